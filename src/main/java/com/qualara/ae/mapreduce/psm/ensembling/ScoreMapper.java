/*
 * Runs a ranking analytic execution on each map call for one pair of model files and emits the
 * result as a TaskOutput. init must run first: it loads settings from the job properties, reads
 * the mapper execution stream through the FileSystemProvider and starts the engine. Each map call
 * sorts the key's locations into a PMML path and a StatXML path, binds them into the execution,
 * and runs it with a seed derived from the numeric key. A RankingExecutionListener saves the
 * StatXML and adds the model weight to the TaskOutput that map then emits. Errors are kept in a
 * shared field, reported to the task context and rethrown.
 */
package com.qualara.ae.mapreduce.psm.ensembling;

import com.qualara.ae.aslcodegen.LocalExecution;
import com.qualara.ae.aslcodegen.struct.ContainerData;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.mapreduce.common.MapReduceHelpers;
import com.qualara.ae.mapreduce.common.RandomSeeder;
import com.qualara.ae.mapreduce.common.TaskOutput;
import com.qualara.ae.mapreduce.common.ctx.CommonExecutionContext;
import com.qualara.ae.mapreduce.common.input.Text;
import com.qualara.ae.mapreduce.common.input.models.FileLocations;
import com.qualara.ae.mapreduce.common.io.PropertyUtils;
import com.qualara.ae.orchestrator.shell.local.EmptyDMChannel;
import com.qualara.ae.orchestrator.shell.local.LocalExecutionConfig;
import com.qualara.ae.pathservice.PathService;
import com.qualara.ae.security.Consumer;
import com.qualara.ae.security.Permissions;
import com.qualara.ae.security.PermissionsDef;
import com.qualara.ae.security.User;
import com.qualara.ae.sharedobjectmodel.containers.ContainerReader;
import com.qualara.ae.sharedobjectmodel.locations.ContainerFileLocInfo;
import com.qualara.analyticframework.api.IdMapping;
import com.qualara.analyticframework.api.StreamExecutor;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.datamodel.DataModel;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.task.Emitter;
import com.qualara.mapreduce.task.Map;
import com.qualara.mapreduce.task.TaskContext;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.strings.StringUtils;
import com.qualara.utilities.time.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class ScoreMapper implements Map<Text, FileLocations, Text, TaskOutput>, ErrorAware {

    private static final Logger log = Logger.getLogger(ScoreMapper.class);

    private static boolean initialized = false;



    private FileSystemProvider fs;

    private String gvdsPath;

    protected Path tempPath;

    protected Path projectExecutionPath;

    private LocalExecution executionLocal;

    private TaskContext context;

    private String executionId;

    /**
     * Written by map's catch block and by notifyError from listener callbacks; volatile makes a
     * write from another thread visible. It is never cleared, so once it is set, every later map
     * call on this instance ends by throwing.
     */
    private volatile Throwable error = null;

    /**
     * Kept so release can cancel the run started by the most recent map call.
     */
    private StreamExecutor executor;

    public void init(TaskContext context) {
        this.context = context;
        // Load default properties
        JobProperties cfg = context.getJobProperties();

        Properties props = new Properties();
        // Properties.setProperty rejects null, so read.buffer.size must be present in the job
        // properties or a NullPointerException is thrown here.
        props.setProperty("read.buffer.size", cfg.get("read.buffer.size"));

        Config.load(props);

        if (log.isEnabledFor(Level.DEBUG)) {
            log.debug("USERNAME: " + cfg.get("ae.user.name"));
        }

        if (log.isEnabledFor(Level.DEBUG)) {
            log.debug("CONSUMER: " + cfg.get("ae.consumer"));
        }

        if (log.isEnabledFor(Level.DEBUG)) {
            log.debug("HOME: " + cfg.get("context.path"));
        }

        if (log.isEnabledFor(Level.DEBUG)) {
            log.debug("EXECUTION_XML_PATH: " + cfg.get("execution.xml.mapper"));
        }

        if (log.isEnabledFor(Level.DEBUG)) {
            log.debug("EXECUTION_TEMP_PATH: " + cfg.get("execution.temp.path"));
        }

        if (log.isEnabledFor(Level.DEBUG)) {
            log.debug("GVDS PATH: " + cfg.get("GVDS-PATH"));
        }

        tempPath = new Path(cfg.get(
                "execution.temp.path"));

        projectExecutionPath = new Path(cfg.get("context.path"));

        // The file system must be fetched before the execution stream below, which is read through
        // it.
        fs = (FileSystemProvider)ServiceRegistrar.get().getService(FileSystemProvider.class);

        // Get GVDS Path
        gvdsPath = cfg.get("GVDS-PATH");

        ExecutionStream stream = PropertyUtils.readFileExecutionStream(
                cfg, "execution.xml.mapper", fs);
        executionLocal = new LocalExecution(
                stream);
        executionId = cfg.get("execution.id");
        
        try {
            // Initialize engine
            MapReduceHelpers.initEngine(context);
        } catch (Exception e) {
            // Any engine start failure becomes an IllegalStateException and fails task setup.
            throw new IllegalStateException(e);
        }

    }

    /**
     * Map - ranking
     * 
     * @param key
     * @param value
     * @param output
     */
    @Override
    public void map(Text key, FileLocations value,
            Emitter<Text, TaskOutput> output) {
        JobProperties config = context.getJobProperties();

        try {
            // Get local temp path
            Path localTempPath = ((PathService)ServiceRegistrar.get().getService(PathService.class))
                    .getAnalyticFrameworkTempPath();

            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("Using local path: " + localTempPath);
            }

            // One TaskOutput per call, named after the key. The listener adds WEIGHT to it during
            // the run, and the two input URIs are added afterwards.
            TaskOutput mapOutput = new TaskOutput("map-" + key.toString());

            Path inputPmmlPath = null;

            Path inputStatXmlPath = null;

            // normally must be only 2 inputs !
            int idx = getIndex(key.toString());
            // The seed depends only on the key and the configured base seed.
            int seed = makeRandomSeed(config, idx);
            
            for (String fileStr : value.getLocations()) {

                if (log.isEnabledFor(Level.DEBUG)) {
                    log.debug("File to ensemble:(" + key.toString() + "): " + fileStr);
                }

                // Locations are sorted by substring. A later match overwrites an earlier one, and
                // a location matching neither is skipped. A kind with no match stays null, which
                // fails at the latest when its URI is added after the run.
                if (fileStr.contains(".pmml_")) {
                    inputPmmlPath = new Path(fileStr);
                } else if (fileStr.contains(".statxml_")) {
                    inputStatXmlPath = new Path(fileStr);
                }

            }

            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("Set input containers - PMML:" + inputPmmlPath + " - StatxML: "
                        + inputStatXmlPath);
            }

            // Bind input containers into the ranking execution
            executionLocal = EnsembleHelpers.decorateRankingExecutionXml(executionLocal,
                    inputPmmlPath,
                    inputStatXmlPath, gvdsPath);

            // The decorated result replaced the field, so the next map call starts from this value
            // and not from the one built in init.
            ExecutionStream af = executionLocal.toExecutionStream();

            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("Rank with executionXML: " + af.toXmlString());
            }

            Path localProjectPath = projectExecutionPath;
            User user = new User(new Consumer(config.get("ae.consumer")),
                    config.get("ae.user.name"))
                    .withPermissions(Permissions.of(PermissionsDef.EXECUTE,
                            PermissionsDef.MANAGE_EXTERNAL_FILESYSTEM))
                    .withRootPath(new Path(config.get("root.folder.path")));

            String loc = config.get("ae.locale");

            // A missing ae.locale falls back to en.
            final Locale locale = new Locale(loc != null ? loc : "en");

            // The listener saves the produced StatXML at the project path joined with this input
            // path.
            Path filePath = inputStatXmlPath;

            final DataModel dm = PropertyUtils.readFileDataModel(config,
                    "input.data.model.mapper",
                    fs);

            final Path inputPmmlPathF = inputPmmlPath;

            final Path inputStatXmlF = inputStatXmlPath;

            // Used to address the last two components by id. With 5 components, the PMML channel
            // goes to id 3 and the StatXML channel to id 4.
            final int componentsNo = af.getComponents().getSize();

            if (log.isEnabledFor(Level.DEBUG)) {
                log.debug("Components No: " + componentsNo);
            }

            ContainerReader rc = (ContainerReader)ServiceRegistrar.get().getService(ContainerReader.class);

            // Instance initialisers in the anonymous subclasses fill the stream's input mappings
            // and the context's fields before the executor is built.
            executor = StreamExecutor.newExecutor(new ExecutionStream(af) {
                {
                    applicationInputData = new IdMapping<TraversableBuilder<RecordChannel>>() {
                        {
                            // Application input 0 gets an EmptyDMChannel over the data model read
                            // above.
                            RecordChannel t = new EmptyDMChannel(dm);

                            mapId("0", AFUtils.toTraversableBuilder(t));

                        }

                    };

                    // Add input containers and add map
                    java.util.Map<String, ContainerChannel> inCons = new HashMap<String, ContainerChannel>();

                    List<ContainerData> pmmlConts = new ArrayList<ContainerData>();

                    List<ContainerData> statXmlConts = new ArrayList<ContainerData>();

                    pmmlConts.add(new ContainerData(new ContainerFileLocInfo(inputPmmlPathF), "PMML", false));

                    statXmlConts.add(new ContainerData(new ContainerFileLocInfo(inputStatXmlF), "StatXML", false));

                    // The last two components take the PMML and StatXML containers
                    inCons.put(String.valueOf(componentsNo - 2), rc.makeContainerChannel(user, locale, pmmlConts));

                    inCons.put(String.valueOf(componentsNo - 1), rc.makeContainerChannel(user, locale, statXmlConts));

                    applicationInputContainers = new IdMapping(inCons);

                    // TODO: Must be made to support all types of scripts
                    // and arbitrary number of input containers

                }

            }, new CommonExecutionContext() {
                {
                    contextPath = ScoreMapper.this.projectExecutionPath;
                    contextSeed = seed;
                    // A GUID suffix gives each run its own execution id, even when map runs
                    // several times under one execution.
                    executionId = ScoreMapper.this.executionId + "_" + StringUtils.generateGUID();
                    executionListener = new RankingExecutionListener(localProjectPath, mapOutput, filePath, output,
                            ScoreMapper.this, ScoreMapper.this.fs);

                }
            }, new LocalExecutionConfig());

            long end = 0;
            long cfStart = System.currentTimeMillis();

            try {
                //TODO - not terminate if some action fail
                executor.executeAndTerminate();

                mapOutput.addItem("PMML-PATH", inputPmmlPath.asUri());

                mapOutput.addItem("STATXML_PATH", inputStatXmlPath.asUri());

                // Every successful call emits under the same key, scoringTask.
                output.emit(new Text("scoringTask"), mapOutput);

            } catch (Exception e) {

                if (log.isEnabledFor(Level.ERROR)) {
                    log.error("Error ", e);
                }

                // The outer catch wraps this again, so the cause chain runs IllegalStateException,
                // IllegalStateException, LocException, then the original error.
                throw new IllegalStateException(new LocException(ApplicationCode.ANALYTIC_EXECUTION_FAILED, e));
            } finally {
                // Elapsed time is logged whether the run succeeded or failed.
                end = System.currentTimeMillis();

                if (log.isEnabledFor(Level.INFO)) {

                    log.info("Execution time: " + TimeUtils.toHumanTime(end - cfStart));

                }
            }

        } catch (Exception e) {

            if (log.isEnabledFor(Level.ERROR)) {
                log.error("Scoring with mapper failed", e);
            }
            error = e;
            // Rethrow exception to fail whole task
            throw new IllegalStateException(e);
        } finally {
            // Also runs on success, so an error stored earlier, or stored by the listener during
            // this run, is reported here too.
            if (error != null && context != null) {
                context.notifyMessage("Scoring PSM error ", error);
            }
        }

        // An error the listener reported during the run does not stop the emit above, but it makes
        // the call throw here afterwards.
        if (error != null) {
            throw new IllegalStateException(error);
        }

    }



    /**
     * Creates the random seed for the given task index
     * 
     * @param config
     * @param idx
     * @return the seed
     */
    private int makeRandomSeed(JobProperties config, int idx) {
        // The seeder starts from psm.ensembling.mapper.seed, default 0, and draws idx + 1 values,
        // returning the last one; idx 2 returns the third draw.
        RandomSeeder r = new RandomSeeder(config.getInt(
                "psm.ensembling.mapper.seed", 0));

        int randomSeed = r.nextIntSeed();

        for (int i = 0; i < idx; i++) {
            randomSeed = r.nextIntSeed();
        }

        return randomSeed;
    }

    /**
     * Return current tasks index
     * 
     * @param name
     * @return the index, 0 if the name is not a number
     */
    private int getIndex(String name) {
        int idx = 0;

        try {
            // Key 3 gives 3 and key part-a gives 0. Key -1 gives -1, for which the seed loop adds
            // no draws, so it gets the same seed as key 0.
            idx = Integer.parseInt(name);
        } catch (Exception e) {
            // No-op
        }

        return idx;
    }

    public void release() {

        // Only the executor from the latest map call is cancelled; executor is null before any map
        // call.
        if (executor != null) {
            executor.cancel();
        }

    }

    @Override
    public void notifyError(Throwable thr) {
        // Called by RankingExecutionListener; the stored error makes map throw once the run
        // returns.
        this.error = thr;

        if (this.context != null) {
            this.context.notifyMessage("Scoring PSM fail ", thr);
        }

    }

}
