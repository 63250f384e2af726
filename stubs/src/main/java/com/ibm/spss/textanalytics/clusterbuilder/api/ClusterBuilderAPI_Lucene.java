// Stand-in for com.ibm.spss.textanalytics.clusterbuilder.api.ClusterBuilderAPI_Lucene (the maker's text analytics engine). Plain stand-in: the engine is not installed here.
package com.ibm.spss.textanalytics.clusterbuilder.api;

import com.ibm.spss.textanalytics.PagedResult;
import com.ibm.spss.textanalytics.clusterbuilder.ClusterInfo;
import com.ibm.spss.textanalytics.clusterbuilder.api.ClusterBuilderAPI.ClusterParams;
import com.ibm.spss.textanalytics.clusterbuilder.api.ClusterBuilderAPI.ClusterSortConfig;
import java.util.Collection;

public class ClusterBuilderAPI_Lucene {

    static final String MISSING = "the text analytics engine (com.ibm.spss.textanalytics) is not installed";

    public ClusterBuilderAPI.BuildClustersResult buildClusters(String a0, ClusterParams a1) {
        throw new UnsupportedOperationException(MISSING);
    }

    public void delete(String a0) {
        throw new UnsupportedOperationException(MISSING);
    }

    public void delete(String a0, Collection<String> a1) {
        throw new UnsupportedOperationException(MISSING);
    }

    public PagedResult<ClusterInfo> getClusters(String a0, ClusterSortConfig a1, int a2, int a3) {
        throw new UnsupportedOperationException(MISSING);
    }
}
