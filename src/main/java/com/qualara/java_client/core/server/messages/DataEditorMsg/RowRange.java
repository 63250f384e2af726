package com.qualara.java_client.core.server.messages.DataEditorMsg;

/**
 * A range of rows (cases) of a data set, both ends included.
 */
public class RowRange {

    private final long mStartOfRange;
    private final long mEndOfRange;

    /**
     * The ends are not checked. An end below the start, as in (0, -1), holds no rows.
     */
    public RowRange(long startOfRange, long endOfRange) {
        mStartOfRange = startOfRange;
        mEndOfRange = endOfRange;
    }

    public long getStartOfRange() {
        return mStartOfRange;
    }

    public long getEndOfRange() {
        return mEndOfRange;
    }
}
