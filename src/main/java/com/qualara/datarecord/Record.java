package com.qualara.datarecord;

/**
 * A row of values, read by position.
 */
public interface Record {

    /**
     * Positions run from 0 to getNumFields() - 1.
     */
    DataVal getField(int pos);

    int getNumFields();
}
