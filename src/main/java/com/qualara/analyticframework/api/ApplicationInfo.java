package com.qualara.analyticframework.api;

/**
 * Name, version, vendor and copyright of the application that runs the components.
 */
public interface ApplicationInfo {

    public String getName();

    public String getVersion();

    public String getVendor();

    public String getCopyrightNotice();
}
