package com.qualara.datamodel.exceptions;

import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Thrown when a data model cannot be read, written or built.
 */
public class DataModelException extends LocException {

    private static final long serialVersionUID = 1L;

    /**
     * Takes a LocMsg rather than a plain message string.
     */
    public DataModelException(LocMsg locMsg) {
        super(locMsg);
    }

    public DataModelException(LocMsg locMsg, Throwable cause) {
        super(locMsg, cause);
    }
}
