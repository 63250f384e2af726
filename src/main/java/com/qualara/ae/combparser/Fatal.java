package com.qualara.ae.combparser;

import com.qualara.utilities.i18n.LocMsg;

/**
 * A failure after which no alternative is tried.
 */
public class Fatal<T> extends Failure<T> {

    /**
     * or, opt, rep and repSep pass this on unchanged instead of trying another branch.
     */
    public Fatal(LocMsg msg, Input input) {
        super(msg, input);
    }
}
