package com.qualara.java_client.core.documents.data;

import com.qualara.java_client.core.common.LocallyUniqueId;
import com.qualara.java_client.core.documents.data.dictionary.ISpssDataSrc;
import com.qualara.java_client.core.documents.data.dictionary.SpssDataSrc;

/**
 * Checks of the settings that hold for a whole data set while commands run on it.
 */
public class GlobalParameterErrorChecking
{
    /**
     * Whether a USE range (the cases time series procedures use) is in effect for the data set: its
     * data source has the use filter the back end's time series settings set up.
     */
    public static boolean isUSEUsed(LocallyUniqueId datasetId)
    {
        // An unknown id gives a null source, so the answer is false. Only an SpssDataSrc carries a
        // use filter, so any other source also answers false.
        ISpssDataSrc dataSrc = DataMgr.getDataMgr().getDataSource(datasetId);
        return (dataSrc instanceof SpssDataSrc) && ((SpssDataSrc) dataSrc).getUseCaseFilter() != null;
    }
}
