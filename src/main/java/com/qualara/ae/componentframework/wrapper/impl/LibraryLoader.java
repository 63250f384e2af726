/*
 * Loads the component framework native library from a given folder, after logging the full path.
 */
package com.qualara.ae.componentframework.wrapper.impl;

import com.qualara.ae.componentframework.Constants;

import java.io.File;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LibraryLoader {
    private static final Logger log = LogManager.getLogger(LibraryLoader.class);

    private LibraryLoader() {
    }

    public static void loadComponentFrameworkLibrary(String libFolder) {
        final String lib = new StringBuilder(libFolder).append(File.separatorChar).append(Constants.COMPONENT_FRAMEWORK_LIBRARY_NAME).toString();
        if (log.isEnabled(Level.INFO)) {
            log.info("Loading library from: " + lib);
        }
        // System.load requires an absolute file name, which ComponentFrameworkHostingApplication
        // supplies by passing an absolute folder; a missing or unloadable file raises
        // UnsatisfiedLinkError to the caller.
        System.load(lib);
    }
}
