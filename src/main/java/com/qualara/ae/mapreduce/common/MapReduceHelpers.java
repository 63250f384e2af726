/*
 * Prepares a MapReduce task process to run the analytic engine, plus small helpers for its jobs.
 * initEngine boots each missing engine service into the process-wide ServiceRegistrar once,
 * guarded by a static flag, builds the path service from the task's localized cache files and
 * archives, links R shared libraries into the working directory and hands job properties to the
 * engine; every call then rechecks the PathService and reloads Config. The OS key set at class
 * load picks the link command and the R library folder.
 */
package com.qualara.ae.mapreduce.common;

import com.qualara.ae.afcomponentloader.AFComponentLoaderModule;
import com.qualara.ae.asl.compiler.FunctionHolder;
import com.qualara.ae.aslfunctionsprovider.AslFunctionsModule;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.esri.metastore.EsriMetaStoreModule;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.geospatial.GeoSpatialModule;
import com.qualara.ae.iodata.IODataService;
import com.qualara.ae.iodata.impl.IODataServiceImpl;
import com.qualara.ae.localclient.LocalClientModule;
import com.qualara.ae.locking.LockManager;
import com.qualara.ae.objectstore.ObjectStoreModule;
import com.qualara.ae.objectstore.ObjectStoreProvider;
import com.qualara.ae.orchestrator.engine.AnalyticEngine;
import com.qualara.ae.pathservice.PathService;
import com.qualara.ae.pathservice.resolvers.ProjectFileResolver;
import com.qualara.ae.projectversioning.filesystem.FSProjectVersioningModule;
import com.qualara.ae.servicedefs.ServiceDefsModule;
import com.qualara.ae.sharedobjectmodel.services.CoordinateSystemSearchService;
import com.qualara.ae.storagemetricsdef.StorageMetricsProvider;
import com.qualara.analyticframework.api.ComponentProvider;
import com.qualara.analyticframework.api.DirectorProvider;
import com.qualara.analyticframework.api.pull.KeyedRecord;
import com.qualara.analyticframework.api.pull.KeyedRecordIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Storage;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.datarecord.Record;
import com.qualara.geometry.GeometryAPI;
import com.qualara.geometry.impl.EsriGeometryImpl;
import com.qualara.mapreduce.Pair;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.task.TaskContext;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;
import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Helper class for all scripts working with Analytic engine MR jobs
 */
public class MapReduceHelpers {

    private static final Logger log = LogManager.getLogger(MapReduceHelpers.class);
    /**
     * Suffix of the cache archive that prepareREngine treats as the R distribution.
     */
    private static final String R_ZIP = "R.zip";

    /**
     * OS key chosen once at class load; "linux" stays when os.name matches none of the known
     * names.
     */
    private static String OS = "linux";

    static {
        // Exact names are compared except for Windows, which matches any case of "windows"; a
        // "Linux" host whose os.arch contains PPC in any case becomes "ppc64le".
        String osName = System.getProperty("os.name");
        if (osName.equals("zLinux")) {
            OS = "zlinux";
        } else if (osName.toLowerCase().contains("windows")) {
            OS = "windows";
        } else if (osName.equals("AIX")) {
            OS = "aix";
        } else if (osName.equals("Linux")) {
            OS = "linux";
            if (System.getProperty("os.arch").toUpperCase().contains("PPC")) {
                OS = "ppc64le";
            }
        } else {
            if (log.isEnabled(Level.WARN)) {
                log.warn("Unknown OS: " + osName);
            }
        }
        if (log.isEnabled(Level.DEBUG)) {
            log.debug("Binaries taken for OS " + OS + " full OS name: " + osName);
        }
    }

    private static void createSymLink(File sourceFile, File targetFolder) throws IOException {

        // The link keeps the source file's name inside the target folder.
        String targetFileStr = targetFolder.getAbsolutePath() + File.separatorChar + sourceFile.getName();
        String sourceFileStr = sourceFile.getAbsolutePath();
        String[] commands = {"ln", "-s", sourceFileStr, targetFileStr};
        if (OS.equalsIgnoreCase("windows")) {
            // mklink takes the link first and the target second, the reverse of ln -s.
            commands = new String[]{"cmd.exe", "/C", "mklink", targetFileStr, sourceFileStr};
        }

        Process p = Runtime.getRuntime().exec(commands);
        try {
            // Waiting makes each link exist before the caller continues; an interrupt is only
            // logged.
            p.waitFor();
        } catch (InterruptedException e) {
            if (log.isEnabled(Level.ERROR)) {
                log.error(e);
            }
        }
    }

    /**
     * Static and shared by every task in the JVM: once true, initEngine skips the whole boot block
     * and only refreshes PathService and Config.
     */
    private static boolean asInitialized = false;

    /**
     * Mark AnalyticEngine as completely initialized so it will not be initialized next time.
     */
    public static void markAsInitialized(){
        // Lets a caller that set up the services itself make initEngine skip booting them.
        asInitialized = true;
    }

    /**
     * Initialize Analytic Engine with help of configuration set inside context JobProperties
     *
     * @param context TaskContext to grab configuration from.
     *
     * @throws java.io.IOException
     */
    public static void initEngine(TaskContext context) throws IOException {
        if (log.isEnabled(Level.DEBUG)) {
            log.debug("Current pid:" + getTaskPid());
        }

        JobProperties props = context.getJobProperties();

        ServiceRegistrar reg = ServiceRegistrar.get();
        if (!asInitialized) {
            if (log.isEnabled(Level.DEBUG)) {
                log.debug("Register factories on context " + context);
            }

            // Each module boots only when its marker service is absent, so calling initEngine
            // repeatedly or after partial setup does not boot a module twice.
            if (reg.getServiceOrNull(LockManager.class) == null) {
                new ServiceDefsModule().boot();
            }

            if (reg.getServiceOrNull(PathService.class) == null) {
                registerNewPathService(context);
            } else if (log.isEnabled(Level.INFO)) {
                log.info("Not null PathService");
            }

            if (reg.getServiceOrNull(ComponentProvider.class) == null || reg.getServiceOrNull(DirectorProvider.class) == null) {
                new AFComponentLoaderModule().boot();
            }

            if (reg.getServiceOrNull(ProjectFileResolver.class) == null) {
                new FSProjectVersioningModule().boot();
            }

            if (reg.getServiceOrNull(FunctionHolder.class) == null) {
                new AslFunctionsModule().boot();
            }

            if (reg.getServiceOrNull(ObjectStoreProvider.class) == null) {
                new ObjectStoreModule().boot();
            }

            if (reg.getServiceOrNull(LocalClientService.class) == null) {
                new LocalClientModule().boot();
            }

            if (reg.getServiceOrNull(AnalyticEngine.class) == null) {
                ServiceRegistrar.get().registerService(AnalyticEngine.class, new AnalyticEngine());
            }

            if (reg.getServiceOrNull(GeometryAPI.class) == null) {
                // Any Throwable, including missing classes, is logged and dropped, so geometry
                // support is optional and initialisation goes on without it.
                try {
                    ServiceRegistrar.get().registerService(GeometryAPI.class, new EsriGeometryImpl());
                    new GeoSpatialModule().boot();
                } catch (Throwable e) {
                    if (log.isEnabled(Level.WARN)) {
                        log.warn("Fail to boot GeometryAPI ", e);
                    }
                }
            }

            if (reg.getServiceOrNull(IODataService.class) == null) {
                ServiceRegistrar.get().registerService(IODataService.class, new IODataServiceImpl());
            }

            if (reg.getServiceOrNull(CoordinateSystemSearchService.class) == null) {
                try {
                    // Like the geometry boot, a failure here is logged only.
                    new EsriMetaStoreModule().boot();
                } catch (Throwable e) {
                    if (log.isEnabled(Level.WARN)) {
                        log.warn("Unable to load ESRI dependencies", e);
                    }
                }
            }

            if (reg.getServiceOrNull(StorageMetricsProvider.class) == null) {
                ServiceRegistrar.get().registerService(StorageMetricsProvider.class, new MRStorageMetricsProvider(context));
            } else if (reg.getService(StorageMetricsProvider.class) instanceof MRStorageMetricsProvider) {
                MRStorageMetricsProvider storageMetrics = (MRStorageMetricsProvider) reg.getServiceOrNull(StorageMetricsProvider.class);
                storageMetrics.setContext(context);
            }

            // The flag is set only after R linking and engine setup; if either throws, the next
            // call runs the whole block again.
            prepareREngine(context);

            AEMapReduceConfig frameworkConfig = new AEMapReduceConfig(props);
            ((AnalyticEngine)ServiceRegistrar.get().getService(AnalyticEngine.class)).initEnvironment(frameworkConfig);
            asInitialized = true;
        }

        // Runs on every call: a PathService without a CF archive path, because cf.zip was not in
        // the cache when it was built, is rebuilt from the current context.
        synchronized (PathService.class) {
            if (reg.getServiceOrNull(PathService.class) == null || ((PathService) reg.getServiceOrNull(PathService.class)).getComponentFrameworkArchivePath() == null) {
                registerNewPathService(context);
            }
        }

        // Load Config with hadoop job properties
        Properties configProperties = new Properties();
        // Every job property but Hadoop's "mapreduce" settings is copied into Config, replacing the previous load on
        // each call: a task on the local runner shares the server's Config, whose "mapreduce" settings every later
        // job takes, and the task's own (its local folder, its job's id, its comparators) must not reach them.
        for (Pair<String, String> pair : props) {
            // For example "mapreduce.job.id" is skipped while "mapred.job.id" and "execution.id"
            // are copied, since only the literal prefix "mapreduce" is tested.
            if (!pair.getKey().startsWith("mapreduce")) {
                configProperties.put(pair.getKey(), pair.getValue());
            }
        }

        Config.load(configProperties);
    }

    /**
     * Replaces any registered PathService; the CF archive path given to it may be null.
     */
    private static void registerNewPathService(TaskContext context) {
        if (log.isEnabled(Level.DEBUG)) {
            log.debug("Register path service in context " + context);
        }

        Map<String, String> applications = getApplications(context);
        if (log.isEnabled(Level.DEBUG)) {
            log.debug("Applications mapping " + applications);
        }

        Path cfArchivePath = getCFArchivePath(context);
        if (log.isEnabled(Level.DEBUG)) {
            log.debug("CfArchivePAth " + cfArchivePath);
        }

        ServiceRegistrar.get().registerService(PathService.class,
                new MRPathService(new Path(getLocalAFComponentsPath(context)), cfArchivePath, applications));
    }

    /**
     * Uses the first local cache archive ending in R.zip and looks for an "R" folder directly
     * under that archive path.
     */
    private static void prepareREngine(TaskContext context) throws IOException {
        String path = null;
        Collection<String> caches = context.getLocalCacheArchives();
        if (log.isEnabled(Level.DEBUG)) {
            log.debug("catches:" + caches);
        }

        if (caches != null && caches.size() > 0) {
            for (String cache : caches) {
                if (cache.endsWith(R_ZIP)) {
                    path = cache;
                    break;
                }
            }
        }

        if (log.isEnabled(Level.DEBUG)) {
            log.debug("path:" + path);
        }

        if (path != null) {
            String source = path + File.separatorChar + "R";
            File sourcePath = new File(source);

            // only an extracted "R" folder gets its shared libraries linked into the working directory
            if (sourcePath.exists()) {
                String[] shared = null;
                File lib = null;

                if (OS.equalsIgnoreCase("windows")) {
                    // Windows builds pick bin/x64 when os.arch contains "64", otherwise bin/i386.
                    String bitsFolder = System.getProperty("os.arch").contains("64") ? "x64" : "i386";
                    lib = new File(source + File.separatorChar + "bin" + File.separatorChar + bitsFolder);
                    shared = lib.list(new FilenameFilter() {
                        public boolean accept(File dir, String name) {
                            // A substring test, not a suffix test, so any name containing ".dll"
                            // is linked.
                            return name.indexOf(".dll") != -1;
                        }
                    });
                } else {
                    lib = new File(source, "lib");
                    shared = lib.list(new FilenameFilter() {
                        public boolean accept(File dir, String name) {
                            // Versioned names such as libR.so.1 also match because ".so" only has
                            // to appear somewhere in the name.
                            return name.indexOf(".so") != -1;
                        }
                    });
                }

                // list returns null when the library folder is missing, and then nothing is
                // linked.
                if (shared != null) {
                    File cwd = new File(".");
                    for (String libFileName : shared) {
                        MapReduceHelpers.createSymLink(new File(lib, libFileName), cwd);
                    }
                }
            }
        }
    }

    /**
     * Every local cache archive ending in ".zip", R.zip included, is registered under its
     * lastPart() with dropLast() as its location; a repeated name keeps the last one seen.
     */
    private static Map<String, String> getApplications(TaskContext context) {
        String path = null;
        String name = null;
        Map<String, String> applications = new HashMap<String, String>();

        Collection<String> caches = context.getLocalCacheArchives();

        if (caches != null && caches.size() > 0) {
            for (String cachePathFile : caches) {
                if (cachePathFile.endsWith(".zip")) {
                    Path outputPath = new Path(cachePathFile);
                    path = outputPath.dropLast().asString();
                    name = outputPath.lastPart();
                    applications.put(name, path);
                }
            }
        }
        return applications;
    }

    /**
     * Searches cache files, not archives, and returns the first one ending in cf.zip; null when
     * none matches, which makes initEngine rebuild the PathService on its next call.
     */
    private static Path getCFArchivePath(TaskContext context) {

        Collection<String> caches = context.getLocalCacheFiles();
        if (log.isEnabled(Level.DEBUG)) {
            log.debug("CF archive taken from context " + context);
        }

        if (caches != null && caches.size() > 0) {
            for (String cachePathFile : caches) {
                if (cachePathFile.endsWith("cf.zip")) {
                    return new Path(cachePathFile);
                }
            }
        }

        if (log.isEnabled(Level.WARN)) {
            log.warn("Unable to find CF archive in hadoop cache " + caches);
        }

        return null;
    }

    /**
     * Returns the first cache file ending with the last part of the af.components.path job
     * property.
     */
    private static String getLocalAFComponentsPath(TaskContext context) {
        String af_path = "";

        Path p = new Path(context.getJobProperties().get(Names.ANALYTIC_FRAMEWORK_BIN_PATH));
        Collection<String> caches = context.getLocalCacheFiles();
        if (log.isEnabled(Level.DEBUG)) {
            log.debug("ANALYTIC_FRAMEWORK_BIN_PATH: " + p);
        }
        if (caches != null && caches.size() > 0) {
            for (String cachePathFile : caches) {
                if (cachePathFile.endsWith(p.lastPart())) {
                    return cachePathFile;
                }
            }
        } else {
            if (log.isEnabled(Level.WARN)) {
                log.warn("Fail to get AF components path. Use process lounch path (pwd) ");
            }
            // Only an empty or null cache falls back to "."; a non-empty cache with no match
            // returns the empty string.
            af_path = ".";
            if (log.isEnabled(Level.DEBUG)) {
                log.debug("ANALYTIC_FRAMEWORK_BIN_PATH: " + af_path);
            }
        }
        return af_path;
    }

    /**
     * Helper method to make RecordChannel to pass MapReduce specific data object
     *
     * @param sharedDataPath path to MapReduce data file to be uploaded
     *
     * @param sharedName name for shared data
     *
     * @param fs file system to read the shared data from
     *
     * @return RecordChannel to be passed in Custom Map operator
     */
    public static RecordChannel makeSharedDataChannel(final Path sharedDataPath, final String sharedName, final FileSystemProvider fs) {
        // A null path gives a null channel instead of an empty one.
        if (sharedDataPath != null) {
            InputStream  in = null;
            try{
                in = new BufferedInputStream(fs.readFile(sharedDataPath));
                // The whole file is read into memory here, so the stream can be closed in finally
                // before the channel is used.
                final byte[] buf = IOUtils.toRawBytes(in);
                return new RecordChannel() {
                    public DataModel getDataModel() {
                        return new DataModel() {
                            {
                                fields = new Fields() {
                                    {
                                        addField(new Field() {
                                            {
                                                name = sharedName;
                                                storage = Storage.UNKNOWN;
                                                measure = Measure.TYPELESS;
                                            }
                                        });
                                    }
                                };
                            }
                        };
                    }

                    public String getName() {
                        return sharedName;
                    }

                    public KeyedRecordIterator getRecordIterator() {
                        return new KeyedRecordIterator() {
                            // The iterator yields a single record; hasNext turns false on the
                            // first next call.
                            boolean hasNext = true;

                            public boolean hasNext() {
                                return hasNext;
                            }

                            public KeyedRecord next() {
                                hasNext = false;

                                return new KeyedRecord("mapperSharedData", //key
                                        new Record() {
                                            public DataVal getField(int arg0) {
                                                // Every call wraps the same byte array again,
                                                // whatever the index, so the single field always
                                                // carries the whole file.
                                                OpaqueVal opaqueVal = new OpaqueVal(ByteBuffer.wrap(buf));
                                                return opaqueVal;
                                            }

                                            public int getNumFields() {
                                                return 1;
                                            }
                                        });
                            }

                            public float getProgress() {
                                // Progress is 0 before the record is taken and 1 after.
                                return hasNext ? 0f : 1f;
                            }
                        };
                    }
                };
            } finally {
                IOUtils.close(in);
            }
        }

        return null;
    }

    /**
     * Shared utility for the intermediate results path inside analytic engine.
     *
     * @param executionId execution id
     * @return temp data location of the execution
     */
    public static com.qualara.utilities.path.Path makeTempDataLocation(String executionId) {
        // Relies on a PathService already being registered, as initEngine does.
        return ((PathService)ServiceRegistrar.get().getService(PathService.class)).getProjectTempDataLocation(executionId);
    }

    public static com.qualara.utilities.path.Path makeTempDataModelLocation(String executionId) {
        return ((PathService)ServiceRegistrar.get().getService(PathService.class)).getProjectTempDataModelLocation(executionId);
    }

    /**
     * Really simple utility to make job name for parallel execution
     *
     * @param consumer - consumerName
     * @param user - user id
     * @param name - job name inside engine
     * @return job name
     */
    public static String jobName(String consumer, String user, String name) {
        // For example consumer "c", user "u" and name "n" give "AS/c/u/n".
        return "AS/" + consumer + "/" + user + "/" + name;
    }

    /**
     * Utility to get pid of running task
     * @return pid of current process as String value
     */
    public static String getTaskPid() {
        RuntimeMXBean runtime = ManagementFactory.getRuntimeMXBean();
        String name = runtime.getName();
        try {
            // The runtime name has the form pid@host, so "12345@node1" gives "12345"; a name
            // without '@' makes substring throw and null is returned.
            return name.substring(0, name.indexOf('@'));
        } catch (Exception e) {
            return null;
        }
    }
}
