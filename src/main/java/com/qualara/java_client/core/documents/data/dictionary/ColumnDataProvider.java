package com.qualara.java_client.core.documents.data.dictionary;

/**
 * Reads whole columns, or runs of rows of a column, of a data source's values (OBS) through the
 * data source's cache, for the charts' template source and the data view.
 */
public class ColumnDataProvider
{
    private final ISpssDataSrc mDataSource;

    /** @param inDataSource the data source read; null gives no columns */
    public ColumnDataProvider( ISpssDataSrc inDataSource)
    {
        mDataSource = inDataSource;
    }

    /**
     * The values of the variable at the position for every case.
     *
     * @return null where there is no data source, no such variable or no known case count
     */
    public OBS[] getColumn( int inVarIx)
    {
        if( mDataSource == null || mDataSource.rowCount() < 0)
        {
            return null;
        }
        // 50 cases read rows 0 to 49. With 0 cases the range 0 to -1 gives an empty array, not
        // null.
        return getColumnData( inVarIx, 0, mDataSource.rowCount() - 1);
    }

    /**
     * The values of the variable at the position for the cases inFirstRow to inLastRow, both
     * included; a row past the last case gives null in its place.
     *
     * @return null where there is no data source or no such variable
     */
    public OBS[] getColumnData( int inVarIx, long inFirstRow, long inLastRow)
    {
        if( mDataSource == null || inVarIx < 0 || inVarIx >= mDataSource.columnCount()
            || mDataSource.getCacheMgr() == null)
        {
            return null;
        }
        // A reversed range gives an empty array. The count is cast to int, so a range must hold
        // fewer than 2^31 rows.
        int theCount = inLastRow < inFirstRow ? 0 : (int) (inLastRow - inFirstRow + 1);
        OBS[] theValues = new OBS[ theCount];
        // The case count is read once, so the whole range is judged against one count; a negative
        // count leaves every place null.
        long theRowCount = mDataSource.rowCount();
        for( int i = 0; i < theCount; i++)
        {
            long theRow = inFirstRow + i;
            // Negative rows stay null, like rows past the last case.
            if( theRow >= 0 && theRow < theRowCount)
            {
                theValues[ i] = mDataSource.getCacheMgr().getCellValue( theRow, inVarIx);
            }
        }
        return theValues;
    }
}
