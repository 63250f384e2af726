package com.qualara.java_client.core.license;

/**
 * The client licence manager as the rest of the client sees it: whether it is bound to the back
 * end, and its binding to the back end's package as the package comes and goes.
 */
public interface ILicenseManager {

    /** Whether the manager is bound to the back end's package. */
    boolean isConnected();

    /** Binds the manager to a package that has started. */
    void initializePackage(String pkg);

    /** Unbinds the manager from a package that has closed. */
    void closePackage(String pkg);
}
