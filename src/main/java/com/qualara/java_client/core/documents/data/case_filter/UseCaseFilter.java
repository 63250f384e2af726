package com.qualara.java_client.core.documents.data.case_filter;

import com.qualara.java_client.core.documents.data.dictionary.ISpssDataSrc;
import com.qualara.java_client.core.documents.data.dictionary.ITrendsInfo;

/**
 * The filter of the cases a time series (trends) procedure uses: the cases of the data source,
 * first to last. A case index outside them is filtered out.
 */
public class UseCaseFilter implements ICaseFilter
{
    private final ISpssDataSrc mDataSource;
    private ITrendsInfo mTrendsInfo;

    public UseCaseFilter( ISpssDataSrc inDataSource, ITrendsInfo inTrendsInfo)
    {
        mDataSource = inDataSource;
        mTrendsInfo = inTrendsInfo;
    }

    /** The data set's trends settings changed (they are copied for the data source). */
    public void setTrendsInfo( ITrendsInfo inTrendsInfo)
    {
        mTrendsInfo = inTrendsInfo;
    }

    /** True where the case lies outside the data source's cases (a row count not known yet filters nothing). */
    public boolean isCaseFiltered( long inCaseIx)
    {
        // The count is read on every call, so the filter follows the data source as its case count
        // changes.
        long theRowCount = mDataSource.rowCount();
        // A negative count means the case count is not known yet.
        if( theRowCount < 0)
        {
            return false;
        }
        // With 100 cases, indexes 0 to 99 pass, while -1 and 100 are filtered out.
        return inCaseIx < 0 || inCaseIx >= theRowCount;
    }
}
