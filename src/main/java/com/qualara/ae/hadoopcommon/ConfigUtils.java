/*
 * Builds Hadoop Configuration objects from the HADOOP component files that ConfigLocator finds.
 * The files are read once into a static base configuration, and each call hands back a fresh copy
 * of that base.
 */
package com.qualara.ae.hadoopcommon;

import java.io.File;
import java.net.URL;
import java.util.Collection;

import org.apache.hadoop.conf.Configuration;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class ConfigUtils {
    private static final Logger log = Logger.getLogger(ConfigUtils.class);
    private static Configuration hadoopConfig = null;

    private ConfigUtils() {
    }

    /**
     * Create a configuration objected based on external configuration files
     *
     * @return A Configuration object that contains the discovered settings
     */
    public static Configuration buildConfiguration() {
        if (hadoopConfig == null) {
            hadoopConfig = readConfiguration();
        }
        // Copying means a caller's own settings never reach the cached base, so later callers
        // still get only the values from the files.
        return new Configuration(hadoopConfig);
    }

    //Read the external configuration files
    private static Configuration readConfiguration() {
        Configuration config = new Configuration();
        // If no files are found, the result is a plain default Configuration with no external
        // resources added.
        Collection<File> files = ConfigLocator.find(ConfigLocator.Component.HADOOP);

        for (File file : files) {
            try {
                URL url = file.getAbsoluteFile().toURI().toURL();
                if (log.isEnabledFor(Level.DEBUG))
                    log.debug("Loading external Hadoop resource: " + url.toString());
                config.addResource(url);
            } catch (Exception e) {
                if (log.isEnabledFor(Level.WARN))
                    log.warn("External Hadoop configuration failed to be loaded ", e);
            }
        }
        return config;
    }

}
