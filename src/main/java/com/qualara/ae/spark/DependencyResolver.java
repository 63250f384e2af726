/*
 * Ships the libraries and files on the job's classpath, stored on the file system named
 * "mapreduce", to Spark tasks through the given JavaSparkContext. All overloads end in the
 * JobResources variant, which does the work only on the first call after class load or after
 * reset, guarded by a static AtomicBoolean. Folders are walked recursively by addJarsFromFolder,
 * single jars become task jars and other files are shipped as plain files; entries that do not
 * exist are only logged.
 */
package com.qualara.ae.spark;

import com.qualara.ae.filesystem.FileSystemMeta;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.filesystem.NamedFileSystemProvider;
import com.qualara.ae.mapreduce.common.AnalyticExecutionHelpers;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.job.JobResources;
import com.qualara.mapreduce.job.MapReduceJob;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.spark.api.java.JavaSparkContext;

public class DependencyResolver
{
    private static final Logger          log                       = LogManager.getLogger(DependencyResolver.class);
    /**
     * Process-wide flag shared by every caller and every context; it is set before any library is
     * added and is cleared only by reset.
     */
    private static AtomicBoolean resolved = new AtomicBoolean(false);

    public static void loadHdfsLibraries(JavaSparkContext sc, MapReduceJob job) {
        loadHdfsLibraries(sc, job.getResources());
    }

    public static void loadHdfsLibraries(JavaSparkContext sc) {
        loadHdfsLibraries(sc, (JobResources) null);
    }

    public static void loadHdfsLibraries(JavaSparkContext sc, JobResources res) {
        // compareAndSet lets exactly one caller, even among concurrent ones, run the body; every
        // later call returns at once until reset flips the flag back.
        if (resolved.compareAndSet(false, true)) {

            // Without job resources, they are loaded from the configured "root.folder.path", so
            // that setting must be present for the no-resource overload.
            if (res == null) {
                JobProperties props = new JobProperties();
                props.put("root.folder.path", Config.getString("root.folder.path"));
                res = AnalyticExecutionHelpers.loadResources(props, null);
            }

            // Path folders are processed before class path files, in the order the resources
            // return them.
            List<String> cp = new ArrayList<String>();
            cp.addAll(res.getPathFolders());
            cp.addAll(res.getClassPathFiles());

            FileSystemProvider fs = ServiceRegistrar.get().getService(NamedFileSystemProvider.class).byName("mapreduce");

            for (String classPathItem: cp) {
                if (fs.exists(new Path(classPathItem))) {
                    FileSystemMeta metaInfo = fs.getMetaData(new Path(classPathItem));
                    if (log.isEnabled(Level.DEBUG)) {
                        log.debug("Add files to tasks classpath from:  " + classPathItem);
                    }

                    // Folders are scanned for jars and zips; a single jar is added to the tasks
                    // classpath, and any other single file is shipped to tasks as a plain file.
                    if (metaInfo.isDir()) {
                        addJarsFromFolder(classPathItem, sc);
                    } else if (classPathItem.endsWith("jar")) {
                        sc.addJar("hdfs://" + classPathItem);
                    } else {
                        sc.addFile("hdfs://" + classPathItem);
                    }
                } else {
                    if (log.isEnabled(Level.WARN)) {
                        log.warn("Classpath file does not exists " + classPathItem);
                    }
                }
            }
        }
    }

    /**
     * Add jars contain in the given hdfs folder to the Spark classpath
     * @param hdfsFolder  the hdfs path to the lib folder
     * @param sc          the java spark context
     *
     * @return true if it was able to add jars from relative location
     */
    private static boolean addJarsFromFolder(String hdfsFolder, JavaSparkContext sc)
    {
        boolean librariesLoaded = false;
        FileSystemProvider fs = ServiceRegistrar.get().getService(NamedFileSystemProvider.class).byName("mapreduce");

        if (log.isEnabled(Level.DEBUG)) {
            log.debug("Lookup " + hdfsFolder + " for classpath libraries");
        }

        // A null listing means the folder could not be read; the loop below joins each entry with
        // the parent folder, so entries are expected to be names relative to it.
        List<Path> librariesJars = fs.readFolder(new Path(hdfsFolder));
        if (librariesJars != null) {
            int libCount = 0;

            for (Path jarPath : librariesJars) {
                String fullPath  = hdfsFolder + "/" + jarPath.toString();
                String strLibName = jarPath.asString();

                // The suffix test has no dot, so any name ending in the letters "jar" or "zip"
                // matches, and such entries are never checked for being a folder.
                if ((strLibName.endsWith("jar"))) { // add java libraries
                    // libCount counts only this folder's own jars and zips; libraries found in
                    // subfolders are logged by the recursive call instead.
                    libCount++;
                    sc.addJar("hdfs://" + hdfsFolder + "/" + jarPath);
                } else if (strLibName.endsWith("zip")) { // add zipped libraries
                    libCount++;
                    sc.addFile("hdfs://" + hdfsFolder + "/" + jarPath);
                } else {
                    //has to be a folder which needs to recursively scanned
                    FileSystemMeta meta = fs.getMetaData(new Path(fullPath));

                    if (meta.isDir()) {
                        // The recursive result is ignored, so an unreadable subfolder only logs an
                        // error and does not change this folder's return value.
                        addJarsFromFolder(fullPath, sc);
                    }
                }
            }

            if (log.isEnabled(Level.DEBUG)) {
                log.debug("(" + libCount + ") HDFS libraries were loaded to job classpath");
            }

            // True whenever the listing succeeded, even if no library was found.
            librariesLoaded = true;
        } else {
            if (log.isEnabled(Level.ERROR)) {
                log.error("Invalid library classpath folder: " + hdfsFolder);
            }
        }

        return librariesLoaded;
    }

    public static void reset() {
        // Only a true flag is turned back to false, so the next loadHdfsLibraries call ships the
        // libraries again.
        resolved.compareAndSet(true, false);
    }
}
