/*
 * Localized exception for failures while building an execution plan. Each constructor passes its
 * arguments unchanged to the matching LocException constructor. The message is identified either
 * by a prepared LocMsg or by a LocMsgId with format parameters, optionally together with a plain
 * message text and a cause.
 */
package com.qualara.ae.orchestrator.executionplan;

import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.i18n.LocMsgId;

/**
 * exception for all sorts of problems during execution plan building
 */
public class ExecutionPlanException extends LocException {

    public ExecutionPlanException(LocMsg locMsg, String message, Throwable cause) {
        super(locMsg, message, cause);
    }

    public ExecutionPlanException(LocMsg locMsg, String message) {
        super(locMsg, message);
    }

    public ExecutionPlanException(LocMsg locMsg, Throwable cause) {
        super(locMsg, cause);
    }

    public ExecutionPlanException(LocMsg locMsg) {
        super(locMsg);
    }

    /**
     * params are the values filled into the message that the id selects.
     */
    public ExecutionPlanException(LocMsgId locMsgId, Object... params) {
        super(locMsgId, params);
    }

    public ExecutionPlanException(LocMsgId locMsgId, String message, Throwable cause, Object... params) {
        super(locMsgId, message, cause, params);
    }

    public ExecutionPlanException(LocMsgId locMsgId, Throwable cause, Object... params) {
        super(locMsgId, cause, params);
    }
}
