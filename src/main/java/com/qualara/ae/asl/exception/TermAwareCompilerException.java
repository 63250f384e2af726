/*
 * Extends CompilerException with a slot for the term at fault, set after construction by
 * setBadTerm. Subclasses override setBadTerm with a narrower return type so chained setters keep
 * their own type.
 */
package com.qualara.ae.asl.exception;

import com.qualara.ae.asl.compiler.terms.Term;
import com.qualara.ae.combparser.Failure;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.i18n.LocMsgId;

public class TermAwareCompilerException extends CompilerException {
    /**
     * Null until setBadTerm is called, so readers such as explain must handle its absence.
     */
    private Term badTerm;

    /**
     * The only constructor here that takes a parser Failure; the subclasses shown do not expose
     * it.
     */
    public TermAwareCompilerException(LocMsg locMsg, Failure<?> fail) {
        super(locMsg, fail);
    }

    public TermAwareCompilerException(LocMsg locMsg, Throwable cause) {
        super(locMsg, cause);
    }

    public TermAwareCompilerException(LocMsg locMsg) {
        super(locMsg);
    }

    public TermAwareCompilerException(LocMsgId locMsgId, Object... parameters) {
        super(locMsgId, parameters);
    }

    public TermAwareCompilerException(LocMsgId locMsgId, String message, Throwable cause, Object... parameters) {
        super(locMsgId, message, cause, parameters);
    }

    public TermAwareCompilerException(LocMsgId locMsgId, Throwable cause, Object... parameters) {
        super(locMsgId, cause, parameters);
    }

    public Term getBadTerm() {
        return badTerm;
    }

    public TermAwareCompilerException setBadTerm(Term badTerm) {
        this.badTerm = badTerm;
        return this;
    }
}
