/*
 * Chooses platform values once, at class load, from the os.name and os.arch system properties: the
 * wrapper library file name, a "64" or "32" architecture tag, and an OS label.
 */
package com.qualara.ae.componentframework;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Constants {
    private static final Logger log = LogManager.getLogger(Constants.class);
    
    /**
     * Any os.name containing "win" in any case picks the .dll name; every other platform gets the
     * .so name.
     */
    public static final String COMPONENT_FRAMEWORK_LIBRARY_NAME = System.getProperty("os.name").toLowerCase().contains("win") ? "cfwrapper.dll" : "libcfwrapper.so";
    public static final String ARCHITECTURE = System.getProperty("os.arch").contains("64") ? "64" : "32";
    /**
     * Starts as "linux" and is only changed by the static block below, so an unrecognised os.name
     * keeps this default.
     */
    public static String OS = "linux";  
    
    static {
        if (log.isEnabled(Level.DEBUG)) {
            log.debug("os.arc:" + System.getProperty("os.arch"));
        }
        String osName=System.getProperty("os.name");
        // These tests are exact and case-sensitive, except the Windows test, which lowercases
        // first.
        if(osName.equals("zLinux")) {
            OS = "zlinux";
        } else if(osName.toLowerCase().contains("windows")) {
            OS = "windows";
        } else if(osName.equals("AIX")) {
            OS = "aix";
        } else if(osName.equals("Linux")) {
            // On Linux a PowerPC architecture, for example os.arch "ppc64le", selects "ppc64le"
            // instead of "linux".
            if(System.getProperty("os.arch").toUpperCase().contains("PPC") ) {
                OS = "ppc64le" ;
            } else {
                OS = "linux" ;
            }
        } else if (log.isEnabled(Level.WARN)) {
            log.warn("Unknown OS: " + osName);
        }
        
        if (log.isEnabled(Level.DEBUG)) {
            log.debug("Binaries taken for OS " + OS + " full OS name: " + osName);
        }
    }
    
    
}
