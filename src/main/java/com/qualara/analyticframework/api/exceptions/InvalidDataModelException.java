package com.qualara.analyticframework.api.exceptions;

import com.qualara.utilities.i18n.LocMsg;

/**
 * A data model that cannot be computed or is not valid for the data.
 */
public class InvalidDataModelException extends AFException {

    private static final long serialVersionUID = 1L;

    /**
     * Only LocMsg forms exist; there is no constructor taking a message id.
     */
    public InvalidDataModelException(LocMsg locMsg) {
        super(locMsg);
    }

    public InvalidDataModelException(LocMsg locMsg, Throwable cause) {
        super(locMsg, cause);
    }
}
