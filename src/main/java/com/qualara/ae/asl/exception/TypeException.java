/*
 * Base of the type-checking errors DuplicateValueDeclaration, InvalidParametersNumber and
 * TypeMismatch, holding a Type at fault beside the inherited term. Setters return this so both can
 * be chained onto the constructor call, and explain renders the term's location.
 */
package com.qualara.ae.asl.exception;

import com.qualara.ae.asl.compiler.terms.Term;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.i18n.LocMsgId;

public class TypeException extends TermAwareCompilerException {

    private Type badType;

    public TypeException(LocMsg locMsg, Throwable cause) {
        super(locMsg, cause);
    }

    public TypeException(LocMsg locMsg) {
        super(locMsg);
    }

    public TypeException(LocMsgId locMsgId, Object... parameters) {
        super(locMsgId, parameters);
    }

    public TypeException(LocMsgId locMsgId, String message, Throwable cause, Object... parameters) {
        super(locMsgId, message, cause, parameters);
    }

    public TypeException(LocMsgId locMsgId, Throwable cause, Object... parameters) {
        super(locMsgId, cause, parameters);
    }

    public TypeException setBadType(Type type) {
        badType = type;
        return this;
    }

    /**
     * Overridden only to return TypeException, so setBadType can follow in a chain.
     */
    @Override
    public TypeException setBadTerm(Term term) {
        super.setBadTerm(term);
        return this;
    }

    public Type getBadType() {
        return badType;
    }

    /**
     * Gives an empty string when no bad term is set, else the start input's position explanation
     * or the term's text.
     */
    @Override
    public String explain() {
        String ret = "";
        Term badTerm = getBadTerm();
        if(badTerm != null) {
            ret = badTerm.getStartInput() != null ? badTerm.getStartInput().getPosition().explain() : badTerm.toString();
        }
        return ret;
    }
}
