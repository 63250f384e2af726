// Stand-in for com.ibm.spss.textanalytics.clusterbuilder.api.ClusterBuilderAPI_Lucene (the maker's text analytics engine). Plain stand-in: the engine is not installed here.
package com.ibm.spss.textanalytics.clusterbuilder.api;

import com.ibm.spss.textanalytics.PagedResult;
import com.ibm.spss.textanalytics.clusterbuilder.ClusterInfo;
import com.ibm.spss.textanalytics.clusterbuilder.api.ClusterBuilderAPI.ClusterParams;
import com.ibm.spss.textanalytics.clusterbuilder.api.ClusterBuilderAPI.ClusterSortConfig;
import java.util.Collection;

/**
 * Each method throws UnsupportedOperationException with MISSING, so no cluster is built, listed or
 * deleted through this stub. It can still be created, because it declares no constructor.
 */
public class ClusterBuilderAPI_Lucene {

    static final String MISSING = "the text analytics engine (com.ibm.spss.textanalytics) is not installed";

    public ClusterBuilderAPI.BuildClustersResult buildClusters(String repositoryPath, ClusterParams params) {
        throw new UnsupportedOperationException(MISSING);
    }

    public void delete(String repositoryPath) {
        throw new UnsupportedOperationException(MISSING);
    }

    public void delete(String repository, Collection<String> clusterNames) {
        throw new UnsupportedOperationException(MISSING);
    }

    public PagedResult<ClusterInfo> getClusters(String repositoryPath, ClusterSortConfig sortConfig, int pageNum, int perPage) {
        throw new UnsupportedOperationException(MISSING);
    }
}
