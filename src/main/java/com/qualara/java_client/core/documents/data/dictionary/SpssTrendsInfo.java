package com.qualara.java_client.core.documents.data.dictionary;

/**
 * The time series settings of a data set, as the back end reports them: its system-missing value
 * and the most new variables one of its commands may make.
 */
public class SpssTrendsInfo implements ITrendsInfo
{
    private ISpssDataSrc mDataSource = null;
    /**
     * Holds OBS.SYSMIS until the back end reports the data set's own value.
     */
    private double mSysMis = OBS.SYSMIS;
    /**
     * Zero until set.
     */
    private int mMaxNewVars = 0;

    public SpssTrendsInfo()
    {
    }

    /** A copy of the settings (for the same data source). */
    public SpssTrendsInfo(SpssTrendsInfo other)
    {
        // The data source is shared, not copied, so the copy belongs to the same source.
        mDataSource = other.mDataSource;
        mSysMis = other.mSysMis;
        mMaxNewVars = other.mMaxNewVars;
    }

    public void setDataSource(ISpssDataSrc dataSource)
    {
        mDataSource = dataSource;
    }

    public ISpssDataSrc getDataSource()
    {
        return mDataSource;
    }

    public void setSysMis(double sysMis)
    {
        mSysMis = sysMis;
    }

    public double getSysMis()
    {
        return mSysMis;
    }

    public void setMaxNewVars(int maxNewVars)
    {
        mMaxNewVars = maxNewVars;
    }

    public int getMaxNewVars()
    {
        return mMaxNewVars;
    }
}
