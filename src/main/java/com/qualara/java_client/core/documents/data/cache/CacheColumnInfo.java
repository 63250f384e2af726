package com.qualara.java_client.core.documents.data.cache;

import com.qualara.java_client.core.common.LocallyUniqueId;

/**
 * A column of the data cache: the variable's id, whether it holds numbers or strings, and a
 * string column's length in bytes.
 */
public class CacheColumnInfo {

    /** The kinds of values a column holds. */
    public enum Type {
        Double, String
    }

    /**
     * A new column is numeric, has the null id and has length 0 until it is set.
     */
    private LocallyUniqueId mColumnId = new LocallyUniqueId();
    private Type mColumnType = Type.Double;
    private int mStringLength = 0;

    public LocallyUniqueId getColumnId() {
        return mColumnId;
    }

    public void setColumnId(LocallyUniqueId columnId) {
        mColumnId = columnId;
    }

    public Type getColumnType() {
        return mColumnType;
    }

    public void setColumnType(Type columnType) {
        mColumnType = columnType;
    }

    public int getStringLength() {
        return mStringLength;
    }

    /**
     * Read for String columns; setting the type does not reset it.
     */
    public void setStringLength(int stringLength) {
        mStringLength = stringLength;
    }
}
