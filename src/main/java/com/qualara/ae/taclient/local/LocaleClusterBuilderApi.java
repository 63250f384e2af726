/*
 * Maps the cluster-builder client interface onto RestClusterBuilderHelpers for building, paging
 * through and deleting a repository's clusters. Arguments pass through unchanged.
 */
package com.qualara.ae.taclient.local;

import com.ibm.spss.textanalytics.PagedResult;
import com.ibm.spss.textanalytics.clusterbuilder.ClusterInfo;
import com.ibm.spss.textanalytics.clusterbuilder.api.ClusterAPIException;
import com.ibm.spss.textanalytics.clusterbuilder.api.ClusterBuilderAPI;
import com.qualara.ae.restclusterbuilderapi.executors.RestClusterBuilderHelpers;
import com.qualara.ae.security.User;
import com.qualara.ae.taclient.ClusterBuilderClientApi;

import java.util.Collection;
import java.util.Locale;

public class LocaleClusterBuilderApi implements ClusterBuilderClientApi
{
    private User user;
    private Locale locale;
    public LocaleClusterBuilderApi(User user, Locale locale){
        this.user = user;
        this.locale = locale;
    }
    /**
     * Builds clusters for the whole repository from params. Read them back with getClusters below.
     */
    @Override
    public ClusterBuilderAPI.BuildClustersResult buildClusters(String repository, ClusterBuilderAPI.ClusterParams params) throws ClusterAPIException {
        return RestClusterBuilderHelpers.buildClusters(repository,params);
    }

    /**
     * Pages through clusters in the order given by sortConfig. Page arguments are forwarded
     * untouched.
     */
    @Override
    public PagedResult<ClusterInfo> getClusters(String repository, ClusterBuilderAPI.ClusterSortConfig sortConfig, int _pageNum, int _perPage) throws ClusterAPIException {
        return RestClusterBuilderHelpers.getClusters(repository,sortConfig,_pageNum,_perPage);
    }

    /**
     * Deletes the repository's clusters with no name filter.
     */
    @Override
    public void delete(String repository) throws ClusterAPIException {
        RestClusterBuilderHelpers.delete(repository);
    }

    @Override
    public void delete(String repository, Collection<String> clusterNames) throws ClusterAPIException {
        throw new UnsupportedOperationException("Not implemented");
    }
}
