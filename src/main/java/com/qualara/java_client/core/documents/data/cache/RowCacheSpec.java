package com.qualara.java_client.core.documents.data.cache;

import com.qualara.java_client.core.common.LocallyUniqueId;
import com.qualara.java_client.core.server.packages.IPackage;

/**
 * How a data cache holds a data set by rows: the data set, the back-end package it asks for pages,
 * a page's columns and rows, the number of pages kept, and whether pages next to the one asked
 * for are fetched ahead.
 */
public class RowCacheSpec implements ICacheSpec
{
    private IPackage mDataPackage;
    private LocallyUniqueId mDataSetId;
    private int mNbrColumnsOnPage;
    private int mNbrOfRows;
    private int mNbrOfPages;
    private boolean mReadAhead;

    /**
     * @param inDataPackage     the back-end package of the data set (the data editor package)
     * @param inDataSetId       the data set
     * @param inNbrColumnsOnPage the columns of a page
     * @param inNbrOfRows       the rows of a page
     * @param inNbrOfPages      the pages kept
     * @param inReadAhead       whether the pages next to the one asked for are fetched too
     */
    public RowCacheSpec( IPackage inDataPackage, LocallyUniqueId inDataSetId, int inNbrColumnsOnPage,
            int inNbrOfRows, int inNbrOfPages, boolean inReadAhead)
    {
        // The values are kept as given, with no check on them. The row, column and page counts are
        // taken to be positive.
        mDataPackage = inDataPackage;
        mDataSetId = inDataSetId;
        mNbrColumnsOnPage = inNbrColumnsOnPage;
        mNbrOfRows = inNbrOfRows;
        mNbrOfPages = inNbrOfPages;
        mReadAhead = inReadAhead;
    }

    public LocallyUniqueId getDataSetId()
    {
        return mDataSetId;
    }

    public IPackage getDataPackage()
    {
        return mDataPackage;
    }

    public int getNbrOfRows()
    {
        return mNbrOfRows;
    }

    public int getNbrColumnsOnPage()
    {
        return mNbrColumnsOnPage;
    }

    public int getNbrOfPages()
    {
        return mNbrOfPages;
    }

    /**
     * A shallow copy: the numbers and the read-ahead flag are copied, while the data package and
     * the data set id are shared with this spec.
     */
    public Object clone() throws CloneNotSupportedException
    {
        return super.clone();
    }
}
