// Stand-in for com.ibm.spss.instrumentation.util.OSInfo (the maker's usage-data service: the name of the platform).
package com.ibm.spss.instrumentation.util;

public class OSInfo {

    /** The operating system name and architecture. */
    public static String getPlatformName() {
        return System.getProperty("os.name") + " " + System.getProperty("os.arch");
    }
}
