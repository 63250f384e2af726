// Stand-in for com.pasw.framework.common.VersionInfo (the maker's extension framework: the version of the framework).
package com.pasw.framework.common;

/**
 * The version of this stand-in framework.
 */
public class VersionInfo {

    private static final int MAJOR_VERSION = 1;

    public static int getMajorVersion() {
        return MAJOR_VERSION;
    }
}
