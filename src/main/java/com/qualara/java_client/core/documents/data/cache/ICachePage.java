package com.qualara.java_client.core.documents.data.cache;

import com.qualara.java_client.core.documents.data.dictionary.OBS;

/**
 * A page of the data cache: a block of rows and columns of the data, with the time it was last
 * used.
 */
public interface ICachePage {

    /**
     * Rows are absolute case numbers and need a long, as rowCount does; columns fit an int.
     */
    long getRowStart();

    int getColStart();

    int getRowWidth();

    int getRowCount();

    int getColCount();

    /** The value of a cell given by its absolute row and column; null outside the page. */
    OBS getCellValue(long absRow, int absCol);

    /** Sets a cell's value; false outside the page. */
    boolean setCellValue(long absRow, int absCol, OBS obs);

    void setTimeStamp();

    long getTimeStamp();
}
