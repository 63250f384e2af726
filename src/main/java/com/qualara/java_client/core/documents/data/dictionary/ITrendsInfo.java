package com.qualara.java_client.core.documents.data.dictionary;

/**
 * The back end's settings of a data set that its time series commands use: the system-missing
 * value and the most new variables a command may make. The data source gives itself to it.
 */
public interface ITrendsInfo
{
    /**
     * Lets the settings reach the data set they belong to.
     */
    void setDataSource(ISpssDataSrc dataSource);

    void setSysMis(double sysMis);

    void setMaxNewVars(int maxNewVars);
}
