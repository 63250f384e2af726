package com.qualara.analyticframework.api.exceptions;

import com.qualara.utilities.i18n.LocMsg;

/**
 * A parameter value that a component or director does not accept.
 */
public class ParamValidationException extends AFException {

    private static final long serialVersionUID = 1L;

    /**
     * Declared by ParamValidator.validate for a value it does not accept.
     */
    public ParamValidationException(LocMsg locMsg) {
        super(locMsg);
    }

    public ParamValidationException(LocMsg locMsg, Throwable cause) {
        super(locMsg, cause);
    }
}
