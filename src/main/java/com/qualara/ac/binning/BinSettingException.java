package com.qualara.ac.binning;

import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * A bin request or its settings cannot give bins: a setting is wrong or the statistics it needs are missing.
 */
public class BinSettingException extends LocException {

    private static final long serialVersionUID = 1L;

    /**
     * Thrown both for wrong settings and for missing statistics; the message tells which.
     */
    public BinSettingException(LocMsg locMsg) {
        super(locMsg);
    }
}
