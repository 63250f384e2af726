package com.qualara.java_client.core.server.packages;

/**
 * Listens to the package manager: told when a package starts and when it closes.
 */
public interface IPkgMgrListener {

    void initializePackage(String packageId);

    /**
     * Called for every open package before any package's own listeners are dropped.
     */
    void closePackage(String packageId);
}
