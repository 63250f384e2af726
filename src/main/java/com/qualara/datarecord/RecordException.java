package com.qualara.datarecord;

import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Thrown when a value or a record cannot be read, written or made.
 */
public class RecordException extends LocException {

    private static final long serialVersionUID = 1L;

    public RecordException(LocMsg locMsg) {
        super(locMsg);
    }

    public RecordException(Throwable cause) {
        // Every wrapped cause gets the IO_ERROR message, whatever its kind. The cause stays
        // attached.
        super(new LocMsg(DataRecordMessages.IO_ERROR), cause);
    }
}
