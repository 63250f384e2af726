package com.qualara.ae.hadoopcommon;

import com.qualara.utilities.config.Config;
import com.qualara.utilities.strings.StringUtils;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Looks for a Hadoop configuration
 *
 */
public final class ConfigLocator {
    private static final Logger log = Logger.getLogger(ConfigLocator.class);

    /**
     * Supported Hadoop components.
     */
    public enum Component {
        HADOOP("hadoop-conf", "/etc/hadoop/conf", ".xml"),
        HIVE("hive-conf", "/etc/hive/conf", ".xml"),
        HIVE2("hive2-conf", "/etc/hive2/conf", ".xml"),
        HBASE("hbase-conf", "/etc/hbase/conf", ".xml"),
        SPARK("spark-conf", "/etc/spark/conf", ".conf"),
        /**
         * SPARK2 shares the "spark-conf" standalone folder with SPARK, so both read the same files
         * from under config.folder.path; only their /etc fallbacks differ.
         */
        SPARK2("spark-conf", "/etc/spark2/conf", ".conf"),
        /**
         * YARN shares /etc/hadoop/conf with HADOOP, and find() also reads HADOOP's files from
         * YARN's folder under cloudera.process.conf.dir.
         */
        YARN("yarn-conf", "/etc/hadoop/conf", ".xml");

        public String getStandaloneLocation() {
            return standaloneLocation;
        }

        public String getEtcLocation() {
            return etcLocation;
        }

        public String getFileExtension() {
            return fileExtension;
        }

        private String standaloneLocation = null;
        private String etcLocation = null;
        private String fileExtension = null;

        Component(String standaloneLocation, String etcLocation, String fileExtension) {
            this.standaloneLocation = standaloneLocation;
            this.etcLocation = etcLocation;
            this.fileExtension = fileExtension;
        }
    }

    private ConfigLocator() {
    }

    /**
     * Finds the configuration files of a component.
     * <p>
     * It first looks for the config under the component's standalone folder inside the "config.folder.path"
     * system property (default "."). If not found there it then tries looking under the component's folder in
     * the "cloudera.process.conf.dir" setting (the YARN folder for HADOOP) or, if that is not set, under the
     * component's /etc location. If none are found the returned collection will be empty <em>not null</em>.
     * </p>
     * <p>
     * Only files ending in the component's file extension are returned.
     * </p>
     *
     * @param component the component to look up; may be null, giving an empty collection
     * @return A Collection of File objects.
     */
    public static Collection<File> find(Component component) {
        List<File> list = new ArrayList<>();
        if (component != null) {
            String standAloneLocation = component.getStandaloneLocation();
            String folder = System.getProperty("config.folder.path", ".") + File.separator + standAloneLocation;
            populate(list, new File(folder), component.getFileExtension());
            // The fallbacks run only when the standalone folder gave no matching files; any file
            // found there hides every other location.
            if (list.size() == 0) {
                String clouderProcessDir = Config.getString("cloudera.process.conf.dir");
                if (log.isEnabledFor(Level.DEBUG))
                    log.debug("ConfigLocator.find: cloudera.process.conf.dir is " + clouderProcessDir + ", standAloneLocation=" + standAloneLocation);

                if (!StringUtils.isEmpty(clouderProcessDir)) {
                    String confFolder = clouderProcessDir + File.separator + standAloneLocation;
                    // HADOOP has no folder of its own under the process directory, so it reads the
                    // files of "yarn-conf" there instead.
                    if (component == Component.HADOOP)
                        confFolder = clouderProcessDir + File.separator + Component.YARN.getStandaloneLocation();
                    if (log.isEnabledFor(Level.DEBUG))
                        log.debug("cloudera.process.conf.dir is " + confFolder + "********" + component.name());
                    populate(list, new File(confFolder), component.getFileExtension());
                } else {
                    String etcLocation = component.getEtcLocation();
                    if (log.isEnabledFor(Level.DEBUG))
                        log.debug("ConfigLocator.find: etcLocation=" + etcLocation);

                    try {
                        // Canonicalising resolves symbolic links, since /etc/<component>/conf is
                        // often a link to the active config. If this fails the error is logged and
                        // the list stays empty rather than throwing.
                        populate(list, new File(etcLocation).getCanonicalFile(), component.getFileExtension());
                    } catch (IOException e) {
                        if (log.isEnabledFor(Level.ERROR))
                            log.error("Cannot create a canonical file name from " + etcLocation);
                    }
                }
            }
        }
        return list;
    }

    private static void populate(List<File> list, File folder, String fileExtension) {
        // A missing folder adds nothing, so callers see an empty list, never an error.
        if (folder.exists()) {
            File[] files = folder.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    // The match is a plain suffix test, so with ".xml" a file named
                    // "core-site.xml" is kept and "core-site.xml.bak" is not.
                    return name.endsWith(fileExtension);
                }
            });
            // listFiles returns null when the path is not a directory or cannot be read.
            if (files != null) {
                list.addAll(Arrays.asList(files));
            }
        }
    }

}
