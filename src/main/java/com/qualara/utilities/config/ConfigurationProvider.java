package com.qualara.utilities.config;

/**
 * Supplies the cluster configuration; the server registers the first one that a jar manifest names
 * under ClusterConfigurationProvider-Class.
 */
public interface ConfigurationProvider {
}
