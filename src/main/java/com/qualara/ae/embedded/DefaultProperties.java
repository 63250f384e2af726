/*
 * Builds the embedded server's default configuration as a Properties map. The map holds fixed keys
 * for paths, pool and cache sizes, the module list and the Spark master, plus two Spark keys taken
 * from environment variables when those are set. The copy constructor lays caller properties over
 * these defaults. It then lets a spark.conf file, found through the config.folder.path system
 * property, override the Spark master and fold a task-failure count into a local master. Errors
 * while reading the environment or the file are logged at error level, and the values set before
 * the error stay in place.
 */
package com.qualara.ae.embedded;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;
import java.util.StringTokenizer;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Default properties used for the embedded/local analytic server.
 */
public class DefaultProperties extends Properties {

    private static final long serialVersionUID = 4910491268788324450L;

    private static final Logger log = Logger
            .getLogger(DefaultProperties.class);

    /**
     * Sets up the default properties.
     */
    public DefaultProperties() {

        // Relative on purpose: LocalAnalyticServer.boot turns root.folder.path into an absolute
        // path against the working directory before bootstrapping.
        setProperty("root.folder.path", "analytic-root");
        setProperty("external.modules.path", "modules");
        setProperty("ae.temp.path", "as/tmp");
        setProperty("af.temp.path", "as/af/tmp");
        setProperty("af.components.path", "as/af/components");
        setProperty("af.warn.messages.as.errors", "false");
        // 33554432 is 32 × 1024 × 1024.
        setProperty("af.io.cache.size", "33554432");
        setProperty("component.framework.bin.path", "as/cf");
        setProperty("component.framework.temp.path", "as/cf");
        setProperty("component.framework.max.threads", "2");
        setProperty("component.framework.max.cache", "64");
        setProperty("orchestrator.thread.pool", "2");
        setProperty("local.ensembler.pool", "1");
        setProperty("mapred.ensembling.limit", "1");
        setProperty("split.reducers", "-1");
        setProperty("split.sort.mb", "128");
        setProperty("esri.temp.path", "as/af/tmp");
        setProperty("mmr.threads", "2");
        // 10485760 is 10 × 1024 × 1024.
        setProperty("mmr.synthetic.block.size", "10485760");

        // One comma-separated string with no spaces and no trailing comma after the last name, so
        // a new module appended at the end needs a comma added to the entry before it.
        setProperty(
                "ae.modules",
                "servicedefs,"
                //base impl
                        + "afcomponentloader,"
                        + "pathservice,"
                        + "objectstore,"
                        + "localfilesystem,"
                        + "notification,"
                        + "monitoring,"
                        + "defaultenvselector,"
                        + "orchestrator,"
                        + "localClient,"
                        + "aslfunctionsprovider,"
                        + "validation,"
                        + "iodata,"
                        + "esrimetastore,"
                        + "regexparser,"
                        //data formats
                        + "asbfparser,"
                        + "seqparser,"
                        + "delimitedparser,"
                        + "fixedparser,"
                        + "excelparser,"
                        + "fsdataconverterstore,"
                        // MapReduce impl
                        //-- binning
                        + "binningexecutionshell,"
                        //--standard
                        + "hadoopmapreduce,"
                        + "mapreducepsm,"
                        + "mapreducesplitfile,"
                        + "mapreducedataparallel,"
                        + "mapreducesort,"
                        + "mapreduceunion,"
                        + "mapreducejoin,"
                        + "mapreducenonequijoin,"
                        + "mapreducetaskparallel,"
                        + "m3rmapreduce,"

                        + "binreadwriteinjector,"
                        //Geospatial
                        + "geospatial,"
                        + "geodatareadprovider,"
                        + "shapefileparser,"
                        + "esridataparser,"
                        // reporting
                        + "execplanreporting,"
                        + "pcsautodection,"
                        + "esrimapservicesclient,"
                        + "sqltransformationenv,"
                        + "asbfwriter,"
                        + "seqwriter,"
                        + "csvwriter,"
                        + "datacompressor,"
                        + "jsonwriter,"
                        + "savwriter,"
                        + "mapreduceta,"
                        + "talanguage,"
                        // spark config
                        + "sparkmapreduce,"
                        + "pyspark,"
                        + "pysparkshell,"
                        + "sparkml,"
                        + "sparkmlshell");

        // Spark's local mode with two worker threads; overrideFromSparkConf parses this bracket
        // form to add a failure count.
        setProperty("spark.context.master", "local[2]");
        setProperty("preferred.mapreduce", "m3r");

        // System.getenv can throw SecurityException when a security manager denies access;
        // spark.python.lib.path is then simply left unset.
        try {
            String spark_home = System.getenv("SPARK_HOME");
            if (spark_home != null) {
                // For example, SPARK_HOME=/opt/spark gives /opt/spark/python on a system whose
                // separator is '/'.
                String spark_python_lib_path = spark_home
                        + File.separatorChar + "python";
                setProperty("spark.python.lib.path",
                        spark_python_lib_path);
            }
        }
        catch (SecurityException ex) {
            if (log.isEnabledFor(Level.ERROR)) {
                log.error("failed to set SPARK_HOME", ex);
            }
        }

        //======================= Configuration for spark mapreduce ===============
        try {
            // Only set when PYSPARK_PYTHON exists, so the driver's Python otherwise falls to
            // whatever default the Spark modules use.
            String pyspark_python = System.getenv("PYSPARK_PYTHON");
            if (pyspark_python != null) { // python executable specified
                setProperty("spark.driver.python", pyspark_python);
            }
        }
        catch (SecurityException ex) {
            if (log.isEnabledFor(Level.ERROR)) {
                log.error("failed to set SPARK_HOME", ex);
            }
        }
    }
    
    /**
     * Order sets precedence: built-in defaults first, then the caller's entries replace any same
     * keys, then spark.conf wins over both. The no-argument constructor never reads spark.conf.
     */
    public DefaultProperties(Properties newProps) {
        this();
        putAll(newProps);
        overrideFromSparkConf();
    }

    /**
     * Reads only spark.context.master and spark.task.maxFailures from spark.conf; every other key
     * in that file is ignored here.
     */
    private void overrideFromSparkConf() {
        try {
            // A JVM system property, not an environment variable; when it is absent nothing is
            // overridden.
            String path = System.getProperty("config.folder.path");
            if (path != null) {
                // For example, config.folder.path=/etc/ae gives /etc/ae/spark-conf/spark.conf.
                File f = new File(
                        path + File.separator + "spark-conf" + File.separator + "spark.conf");
                Properties sparkProps = new Properties();
                // A missing or unreadable file throws here and is caught by the outer handler,
                // leaving the master as it was.
                sparkProps.load(new FileInputStream(f));
                Object contextMasterObj = sparkProps.get("spark.context.master");
                if (contextMasterObj != null)
                    put("spark.context.master", contextMasterObj.toString());
                Object maxFailures = sparkProps.get("spark.task.maxFailures");
                if (maxFailures != null) {
                    //adjust the master such that the failures are reflected correctly for local spark 
                    try {
                        // A non-numeric value throws NumberFormatException, which the inner
                        // handler logs; the master then keeps whatever value it already had.
                        int maxFailCount = Integer.parseInt(maxFailures.toString());
                        // Uses the master after any spark.conf override above, or the default or
                        // caller value otherwise.
                        String contextMaster = get("spark.context.master").toString();
                        // Each of '[', ',' and ']' splits tokens: "local[2]" gives "local" and
                        // "2", while "local[2,3]" gives three tokens and "local" gives one, so
                        // those are left untouched.
                        StringTokenizer tok = new StringTokenizer(contextMaster,"[,]");
                        if (2 == tok.countTokens()) {
                            //only relevant for 'local' spark runtime
                            if (tok.nextToken().equals("local")) {
                                // With master local[2] and maxFailures 4 this builds local[2,4],
                                // Spark's form for 2 threads and 4 allowed task failures; local[*]
                                // becomes local[*,4].
                                String adjustedContextMaster = "local[" + tok.nextToken() + ","
                                        + maxFailCount + "]";
                                put("spark.context.master", adjustedContextMaster);
                                if (log.isEnabledFor(Level.DEBUG)) {
                                    log.debug(
                                            "Adjusting spark.context.master to add task retry configuration: was:"
                                                    + contextMaster + ", now:"
                                                    + adjustedContextMaster);
                                }
                            }
                        }
                    }
                    catch (Exception ex) {
                        if (log.isEnabledFor(Level.ERROR)) {
                            log.error(
                                    "failed to reconfigure spark.context.master with task retries",
                                    ex);
                        }
                    }
                }
            }
        } catch (Exception e) {
            if (log.isEnabledFor(Level.ERROR)) {
                log.error("failed to override spark configuration from spark.conf", e);
            }
        }
    }
}
