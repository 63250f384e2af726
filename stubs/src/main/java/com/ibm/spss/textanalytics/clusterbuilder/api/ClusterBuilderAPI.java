// Stand-in for com.ibm.spss.textanalytics.clusterbuilder.api.ClusterBuilderAPI (the maker's text analytics engine: the cluster builder's types).
package com.ibm.spss.textanalytics.clusterbuilder.api;

import java.util.Collection;
import java.util.Properties;

import com.ibm.json.java.JSONObject;
import com.ibm.spss.textanalytics.PagedResult;
import com.ibm.spss.textanalytics.clusterbuilder.ClusterInfo;

/**
 * The nested settings classes in this stub only hold the JSON or Properties they are given and
 * print it through String.valueOf, so null prints as "null"; nothing is checked or parsed.
 */
public interface ClusterBuilderAPI {

    /** Settings of a cluster build, as JSON. */
    public static class ClusterParams {

        private final JSONObject json;

        public ClusterParams(JSONObject json) {
            this.json = json;
        }

        public JSONObject getJson() {
            return json;
        }

        public String toString() {
            return String.valueOf(json);
        }
    }

    /** How clusters are sorted, from request properties. */
    public static class ClusterSortConfig {

        private final Properties properties;

        public ClusterSortConfig(Properties properties) {
            this.properties = properties;
        }

        public Properties getProperties() {
            return properties;
        }

        public String toString() {
            return String.valueOf(properties);
        }
    }

    /** The outcome of a cluster build. */
    public abstract static class BuildClustersResult {

        public abstract String toJSON();
    }

    ClusterBuilderAPI.BuildClustersResult buildClusters(String repository, ClusterBuilderAPI.ClusterParams params) throws ClusterAPIException;

    PagedResult<ClusterInfo> getClusters(String repository, ClusterBuilderAPI.ClusterSortConfig sortConfig, int _pageNum, int _perPage) throws ClusterAPIException;

    void delete(String repository) throws ClusterAPIException;

    void delete(String repository, Collection<String> clusterNames) throws ClusterAPIException;
}
