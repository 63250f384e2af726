package com.qualara.pes;

/**
 * The credentials the embedding program keeps for the data sources of reports, by data source
 * key.
 */
public interface VizRepositoryCredentials {

    /**
     * The user name for the data source, or null.
     */
    String getNameFor(String dataSourceKey);

    /**
     * The password for the data source, or null.
     */
    String getPasswordFor(String dataSourceKey);
}
