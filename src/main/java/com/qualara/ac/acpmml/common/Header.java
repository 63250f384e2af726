/*
 * Stores five strings of a model header, each with a getter and a setter; nothing is checked or
 * converted, and each stays null until set.
 */
package com.qualara.ac.acpmml.common;

/**
 * The Header of a PMML model: its copyright, description, the application
 * that produced it and the time stamp.
 * 
 */
public class Header
{
    private String copyright = null;

    private String description = null;

    private String appName = null;

    /**
     * The version is a free string kept apart from appName, and neither is required.
     */
    private String appVersion = null;

    /**
     * Kept as text and never parsed into a date, so any format given is stored as it is.
     */
    private String timestamp = null;

    public String getCopyright()
    {
        return copyright;
    }

    public void setCopyright(String copyright)
    {
        this.copyright = copyright;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public String getAppName()
    {
        return appName;
    }

    public void setAppName(String appName)
    {
        this.appName = appName;
    }

    public String getAppVersion()
    {
        return appVersion;
    }

    public void setAppVersion(String appVersion)
    {
        this.appVersion = appVersion;
    }

    public String getTimestamp()
    {
        return timestamp;
    }

    public void setTimestamp(String timestamp)
    {
        this.timestamp = timestamp;
    }
}
