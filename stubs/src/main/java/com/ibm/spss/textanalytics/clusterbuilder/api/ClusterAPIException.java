// Stand-in for com.ibm.spss.textanalytics.clusterbuilder.api.ClusterAPIException (the maker's text analytics engine: a cluster operation failed).
package com.ibm.spss.textanalytics.clusterbuilder.api;

public class ClusterAPIException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public ClusterAPIException(String message) {
        super(message);
    }

    public ClusterAPIException(Throwable cause) {
        super(cause);
    }
}
