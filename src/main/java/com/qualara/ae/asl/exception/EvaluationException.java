/*
 * A compiler error for evaluation that records the offending term and, separately, a Type, both
 * set after construction through setters returning this, as in new
 * EvaluationException(id).setBadTerm(t).setBadType(ty). explain and getLineInfo turn the term's
 * start input into text for messages.
 */
package com.qualara.ae.asl.exception;

import com.qualara.ae.asl.compiler.terms.Term;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.combparser.Input;
import com.qualara.ae.combparser.Position;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.i18n.LocMsgId;

public class EvaluationException extends TermAwareCompilerException {

    /**
     * Stays null unless setBadType is called.
     */
    private Type badType;

    public EvaluationException(LocMsg locMsg, Throwable cause) {
        super(locMsg, cause);
    }

    public EvaluationException(LocMsg locMsg) {
        super(locMsg);
    }

    public EvaluationException(LocMsgId locMsgId, Object... parameters) {
        super(locMsgId, parameters);
    }

    public EvaluationException(LocMsgId locMsgId, String message, Throwable cause, Object... parameters) {
        super(locMsgId, message, cause, parameters);
    }

    public EvaluationException(LocMsgId locMsgId, Throwable cause, Object... parameters) {
        super(locMsgId, cause, parameters);
    }

    public Type getBadType() {
        return badType;
    }

    /**
     * Narrows the return type so setBadType can still be chained after setBadTerm.
     */
    @Override
    public EvaluationException setBadTerm(Term badTerm) {
        super.setBadTerm(badTerm);
        return this;
    }

    public EvaluationException setBadType(Type badType) {
        this.badType = badType;
        return this;
    }

    /**
     * Empty without a bad term; otherwise the position explanation of its start input, or the
     * term's own text when it has no start input.
     */
    @Override
    public String explain() {
        String ret = "";
        Term badTerm = getBadTerm();
        if(badTerm != null) {
            ret = badTerm.getStartInput() != null
                    ? badTerm.getStartInput().getPosition().explain()
                    : badTerm.toString();
        }
        return ret;
    }

    public String getLineInfo() {
        Term badTerm = getBadTerm();

        if(badTerm == null)
            return "";

        Input i = badTerm.getStartInput();
        if(i == null)
            return "";

        Position p = i.getPosition();
        if(p != null) {
            int line = p.line();
            int column = p.column();
            return String.format("[%d,%d]: ", line, column);
        }
        return "";
    }
}
