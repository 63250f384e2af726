/*
 * Holds one cell change as four values fixed at construction: the row, the column's id and kind,
 * and the new value. It has getters only, so an instance never changes after it is built.
 */
package com.qualara.java_client.core.server.messages.DataEditorMsg;

import com.qualara.java_client.core.common.LocallyUniqueId;
import com.qualara.java_client.core.documents.data.cache.CacheColumnInfo;
import com.qualara.java_client.core.documents.data.dictionary.OBS;

/**
 * A changed cell of a data set: its row, its column's id and kind, and its new value.
 */
public class CellValue {

    /**
     * The row is a long, so row numbers beyond the int range fit.
     */
    private final long mRow;
    private final LocallyUniqueId mColumnId;
    private final CacheColumnInfo.Type mColumnType;
    private final OBS mValue;

    public CellValue(long row, LocallyUniqueId columnId, CacheColumnInfo.Type columnType, OBS value) {
        mRow = row;
        mColumnId = columnId;
        mColumnType = columnType;
        mValue = value;
    }

    public long getRow() {
        return mRow;
    }

    public LocallyUniqueId getColumnId() {
        return mColumnId;
    }

    public CacheColumnInfo.Type getColumnType() {
        return mColumnType;
    }

    public OBS getValue() {
        return mValue;
    }
}
