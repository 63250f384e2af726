/*
 * Turns what a director produced in its post-analysis phase into the list of location infos that
 * make up an execution's results. processResults first runs doPostAnalysis, then normalizeResults
 * reconciles the director's initial results with the ones post-analysis returned: it deletes files
 * that were not reproduced, lifts output directories up a level, and writes in-memory record data
 * out as CSV. The normalized list is then split into data, container and status results. From
 * these the code writes data models, copies containers to files and creates empty placeholder
 * files when only a data model exists. All steps share the filesystem service, the director code
 * (director, output locations and containers) and the execution info (context path, execution id,
 * user).
 */
package com.qualara.ae.orchestrator.director;

import com.qualara.ae.aslcodegen.DirectorCode;
import com.qualara.ae.aslcodegen.OutputDataComponent;
import com.qualara.ae.aslcodegen.struct.ContainerData;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.executionshelldef.ExecutionInfo;
import com.qualara.ae.executionshelldef.ExecutionProgress;
import com.qualara.ae.executionshelldef.ExecutionResults;
import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.filesystem.FileSystemMeta;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.filesystem.FsOutputStream;
import com.qualara.ae.iodata.IODataService;
import com.qualara.ae.orchestrator.director.locs.DirContainerFileLocInfo;
import com.qualara.ae.orchestrator.director.locs.DirFileLocInfo;
import com.qualara.ae.orchestrator.shell.local.LocalExecutionConfig;
import com.qualara.ae.orchestrator.utils.OrchestratorUtils;
import com.qualara.ae.pathservice.PathService;
import com.qualara.ae.sharedobjectmodel.locations.DataModelFileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.FileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.analyticframework.api.ContextProperties;
import com.qualara.analyticframework.api.ExecutionContext;
import com.qualara.analyticframework.api.IdMapping;
import com.qualara.analyticframework.api.StreamExecutor;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.container.ContainerLocality;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.directorapi.ContainerProducerDirector;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.ExecutionDirector;
import com.qualara.analyticframework.directorapi.PostAnalysisRecordWriter;
import com.qualara.datamodel.DataModel;
import com.qualara.pushback.generators.Destination;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.control.ProgressMonitor;
import com.qualara.utilities.control.ProgressWatcher;
import com.qualara.utilities.control.Progressable;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.strings.StringUtils;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class DirectorResultsHandler {
    /**
     * The logger is bound to DirectorRunner's category, so this class's messages appear under that
     * name.
     */
    private static final Logger log = Logger.getLogger(DirectorRunner.class);
    /**
     * Filesystem service looked up once in the constructor; copyContainerChannel and
     * normalizeResults fetch their own instances instead.
     */
    private FileSystemProvider fs;
    /**
     * Supplies the director, its output locations, output containers, output data model and
     * context seed.
     */
    private DirectorCode dc;
    /**
     * Receives the post-analysis progress notifications built in doPostAnalysis.
     */
    private ExecutionTracker tracker;
    /**
     * Gives the context path, execution id and user that are used to build temp paths and to run
     * the CSV writer.
     */
    private ExecutionInfo executionInfo;

    public DirectorResultsHandler(DirectorCode dc, ExecutionInfo executionInfo, ExecutionTracker tracker) {
        this.fs = ServiceRegistrar.get().getService(FileSystemProvider.class);
        this.dc = dc;
        this.executionInfo = executionInfo;
        this.tracker = tracker;
    }

    /**
     * Returns the combined result locations in this order: the data file and its data model,
     * copied containers, containers exported by the previous iteration, placeholder files, and
     * last a single entry holding any status results. prevIterationResults may be null.
     */
    public ExecutionResults processResults(DirectorResultsLocInfo dirInfo, OutputDataComponent writer, ExecutionResults prevIterationResults) {
        final DirectorExecutionResults previousResults = dirInfo.getResults();
        // Post-analysis must run before normalization, because normalization compares the initial
        // results with what postAnalyze returned. doPostAnalysis also closes previousResults in
        // its finally block.
        final DirectorExecutionResults newResults = doPostAnalysis(previousResults, dc.getDirector(), writer);
        final List<LocInfo> rh = new ArrayList<>();
        long now = System.currentTimeMillis();
        List<DirectorExecutionResults.Result> norm = normalizeResults(previousResults, newResults);
        if (log.isEnabledFor(Level.DEBUG)) log.debug("Normalized results in " + (System.currentTimeMillis() - now) + " ms");
        // When several DATA results exist, only the last one is used as dataResult. See extract.
        Tuple2<DirectorExecutionResults.Result,Collection<DirectorExecutionResults.Result>> directorResults = extract(norm);
        DirectorExecutionResults.Result dataResult = directorResults._1();
        Collection<DirectorExecutionResults.Result> containerResults = directorResults._2();
        Collection<DirectorExecutionResults.Result> statusResults = extractStatusResults(norm);
        if (log.isEnabledFor(Level.DEBUG)) log.debug("Normalized results : " + norm);
        // True when the run yielded a data model but no data. Any container that is copied later
        // resets it to false, and a true value at the end triggers handleOnlyDataModel.
        boolean hasOnlyDataModel = false;
        if (dataResult != null) {
            if (dataResult instanceof DirectorRecordsResult) {
                DirectorRecordsResult res = (DirectorRecordsResult)dataResult;
                final Path dmLoc = res.getDataModelLocation();
                final Path resDM = dmLoc != null? dmLoc.asAbsolute():null;
                // Example: a result whose location is null but whose data model path is
                // /out/dm.xml counts as data-model-only. If both are set, the data and its model
                // are reported as results.
                hasOnlyDataModel = res.getLocation() == null && resDM != null;
                if (res.getLocation() != null) {
                    FileLocInfo dataLoc = res.getDataLoc();
                    // The data path is made absolute before wrapping, so later consumers do not
                    // resolve it against another base.
                    FileLocInfo fli = new DirFileLocInfo(dataLoc.withPath(dataLoc.getPath().asAbsolute()), res);
                    rh.add(fli.setIntermediate(res.isIntermediateResult()));
                    if (resDM != null) {
                        rh.add(new DataModelFileLocInfo(resDM).setIntermediate(res.isIntermediateResult()));
                    }
                    if (log.isEnabledFor(Level.DEBUG)) log.debug("Result path " + fli + "; datamodel path " + resDM);
                }
            }
            else {
                // Any other DATA result is described only by a location string. The filesystem
                // metadata decides whether it is reported as a single file or as a directory
                // result.
                Path loc = new Path(dataResult.getLocation());
                FileSystemMeta meta = fs.getMetaData(loc);
                if (!meta.isDir()) {
                    rh.add(new FileLocInfo(loc.asAbsolute()).setIntermediate(dataResult.isIntermediateResult()));
                }
                else {
                    rh.add(new DirFileLocInfo(loc.asAbsolute(), dataResult));
                }
                RecordChannel rch = dataResult.asRecordChannel();
                try {
                    if (rch != null) {
                        DataModel dm = rch.getDataModel();
                        if (dm != null) {
                            String last = loc.lastPart();
                            // The data model is written next to the data under the same name plus
                            // .xml. For example, data at /out/run/result gives a model at
                            // /out/run/result.xml, overwritten if it already exists.
                            Path dmPath = loc.dropLast().appendPart(last + ".xml");
                            fs.createFile(dm.asBinary(), dmPath, true);
                            rh.add(new DataModelFileLocInfo(dmPath.asAbsolute()).setIntermediate(dataResult.isIntermediateResult()));
                        }
                    }
                } finally {
                    // The record channel is closed even when reading or writing the data model
                    // throws.
                    if (rch instanceof Closeable) IOUtils.close((Closeable)rch);
                }
            }
        }
        else {
            if (log.isEnabledFor(Level.DEBUG)) log.debug("This execution does not have any records results. We are going to use the initial computed datamodel as a datamodel response");
            // With no DATA result at all, the run is treated as data-model-only so that
            // handleOnlyDataModel can fall back to the precomputed model.
            hasOnlyDataModel = true;
        }
        if (!containerResults.isEmpty()) {
            if (log.isEnabledFor(Level.DEBUG)) log.debug("We have some container results");
            for (DirectorExecutionResults.Result result : containerResults) {
                if (log.isEnabledFor(Level.DEBUG)) log.debug("The container result: " + result.getLocation());
                // Each container result is copied or registered in turn. The flag is threaded
                // through so that the first container seen clears it.
                hasOnlyDataModel = copyContainerChannel(rh, hasOnlyDataModel, result.asContainerChannel(), result.isIntermediateResult());
            }
        }
        else {
            if (log.isEnabledFor(Level.DEBUG)) log.debug("We don't have any container results this execution");
        }
        // A director that itself produces containers is handled after the result containers, and
        // its containers are never marked intermediate.
        hasOnlyDataModel = handleContainerProducerDirector(rh, hasOnlyDataModel);
        addPreviousIterationExportableContainers(rh, prevIterationResults);
        if (hasOnlyDataModel) {
            handleOnlyDataModel(dirInfo, rh, writer);
        }
        if (!statusResults.isEmpty()) {
            // Status results are not turned into files. They travel as one DirectorResultsLocInfo
            // appended at the end of the list.
            rh.add(new DirectorResultsLocInfo(new DirectorExecutionResults(statusResults)));
        }
        return new ExecutionResults(rh);
    }

    /**
     * Carries forward container locations from the previous iteration, but only those that are not
     * intermediate, are DirContainerFileLocInfo, and whose channel name matches an output
     * container marked for export. Nothing happens when the previous results are null or empty.
     */
    private void addPreviousIterationExportableContainers(List<LocInfo> rh, ExecutionResults prevIterationResults) {
        if (prevIterationResults != null && prevIterationResults.getNumberOfItems() > 0) {
            Collection<ContainerData> outputContainers = dc.getOutputContainers();
            // Keyed by container name; if two exported containers share a name, the later one
            // replaces the earlier in the map. Only the presence of the name is used here.
            final Map<String,ContainerData> name2Uri = new HashMap<>();
            for (ContainerData containerData : outputContainers) {
                if (containerData.isExport()) name2Uri.put(containerData.getName(),containerData);
            }
            for (Iterator<LocInfo> it = prevIterationResults.iterator(); it.hasNext(); ) {
                final LocInfo locInfo = it.next();
                if (locInfo.intermediate()) continue;
                if (locInfo instanceof DirContainerFileLocInfo) {
                    if (name2Uri.get(((DirContainerFileLocInfo)locInfo).getContainerChannel().getName()) != null) rh.add(locInfo);
                }
            }
        }
    }

    /**
     * Acts only when the director code names a file destination for the data model. Without one,
     * nothing is written or added even though the run produced no data.
     */
    private void handleOnlyDataModel(DirectorResultsLocInfo dirInfo,final List<LocInfo> rh, OutputDataComponent writer) {
        //we dont have data but we have a datamodel so we need to add empty files to the result
        final Path userDataDestination = extractUserDataDestination(dc);
        final Path userDataModelDestination = extractUserDataModelDestination(dc);
        final DataModel preComputedOutputDataModel = dirInfo.getPreComputedOutputDataModel();
        if (userDataModelDestination != null) {
            // An existing data model file is left untouched. Otherwise the precomputed model is
            // preferred and the director code's output data model is used as the fallback; if both
            // are null, no file is written.
            if (!fs.exists(userDataModelDestination)) {
                //the user has specified a datamodel without data we need to write it
                if (preComputedOutputDataModel != null) {
                    fs.createFile(preComputedOutputDataModel.asBinary(), userDataModelDestination, true);
                }
                else {
                    DataModel outputDataModel = dc.getOutputDataModel();
                    if (outputDataModel != null) {
                        fs.createFile(outputDataModel.asBinary(), userDataModelDestination, true);
                    }
                }
            }
            Path userDataDestination2 = userDataDestination;
            // With no user data file destination, the writer's first output location is used, but
            // only when it is a FileLocInfo and nothing exists at that path yet. If the writer did
            // produce a file there, no data location is added by this method.
            if (userDataDestination2 == null && writer != null && writer.getOutputLocations() != null && writer.getOutputLocations().size() > 0 &&  writer.getOutputLocations().get(0) instanceof FileLocInfo) {
                Path writerDataDestination = ((FileLocInfo)writer.getOutputLocations().get(0)).getPath();
                if (!fs.exists(writerDataDestination)) {
                    userDataDestination2 = writerDataDestination;
                    if (log.isEnabledFor(Level.DEBUG)) log.debug("We have a director writer that did not generate any data. Generate empty one at " + userDataDestination2);
                }
            }
            if (userDataDestination2 != null) {
                // A zero-byte file is created so that the reported data location exists alongside
                // the data model. An existing file is never replaced.
                if (!fs.exists(userDataDestination2)) fs.createFile(new ByteArrayInputStream(new byte[0]), userDataDestination2, true);
                rh.add(new FileLocInfo(userDataDestination2));
            }
            rh.add(new DataModelFileLocInfo(userDataModelDestination));
        }
    }

    /**
     * Returns the flag unchanged unless the director is a ContainerProducerDirector, in which case
     * its channel is copied like a result container.
     */
    private boolean handleContainerProducerDirector(final List<LocInfo> rh, boolean hasOnlyDataModel) {
        ExecutionDirector dir = dc.getDirector();
        if (dir instanceof ContainerProducerDirector) {
            ContainerProducerDirector prod = (ContainerProducerDirector)dir;
            hasOnlyDataModel = copyContainerChannel(rh, hasOnlyDataModel, prod.getContainerChannel(), false);
        }
        return hasOnlyDataModel;
    }

    /**
     * Copies every container in the channel to a file and adds one DirContainerFileLocInfo per
     * container. It returns false as soon as the channel yields any container, and returns the
     * incoming flag when the channel is null or empty.
     */
    private boolean copyContainerChannel(final List<LocInfo> rh, boolean hasOnlyDataModel, ContainerChannel cch, boolean intermediate) {
        if (cch != null) {
            Collection<ContainerData> outputContainers = dc.getOutputContainers();
            // Only exported output containers get a user-defined destination. Others are written
            // under the execution temp location.
            final Map<String, ContainerData> name2Uri = new HashMap<>();
            for (ContainerData containerData : outputContainers) {
                if (containerData.isExport()) name2Uri.put(containerData.getName(), containerData);
            }
            // This local filesystem lookup shadows the field for the rest of the method.
            FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class);
            ContainerIterator it = cch.getContainerIterator();
            while (it.hasNext()) {
                // The flag is cleared before the copy is tried, so it stays false even if the copy
                // then throws.
                hasOnlyDataModel = false;
                ReadableContainer container = it.next();
                container.open();
                try {
                    String containerName = container.getName();
                    ContainerData cd = name2Uri.get(containerName);
                    Path fullPath = null;
                    if (cd == null) {
                        PathService ps = ServiceRegistrar.get().getService(PathService.class);
                        // Example: a non-exported container named model goes to <context
                        // path>/<execution temp location>/.containers/model.con.
                        fullPath = executionInfo.getContextPath().concat(ps.getExecutionTempLocation(executionInfo.getExecutionId())).appendPart(".containers").appendPart(containerName + ".con");
                    }
                    else {
                        Path uriPath = cd.locationAsPath();
                        // A relative export location is resolved against the execution context
                        // path. An absolute one is used as is.
                        fullPath = uriPath.isAbsolute()?uriPath:executionInfo.getContextPath().concat(uriPath).asAbsolute();
                    }
                    // A container that reports a location that is an existing directory is
                    // registered in place without any copy. Errors while checking this are only
                    // logged at debug level, and the code falls through to the stream copy.
                    if (container instanceof ContainerLocality) {
                        ContainerLocality containerLocality = (ContainerLocality)container;
                        try {
                            Path p = new Path(containerLocality.getLocation());
                            if (fs.exists(p) && fs.getMetaData(p).isDir()) {
                                rh.add( new DirContainerFileLocInfo(p, ResultBuilder.buildResult(container, containerName, p)).setIntermediate(intermediate) );
                                // The continue still runs the outer finally, so the container is
                                // closed on this path too.
                                continue;
                            }
                        }
                        catch (Exception e) {
                            if (log.isEnabledFor(Level.DEBUG)) log.debug("Error copying the object store.", e);
                        }
                    }
                    InputStream is = container.asInputStream();
                    // Any previous file at the target is deleted first, so an earlier run's
                    // content is not kept.
                    if (fs.exists(fullPath))fs.delete(fullPath);
                    FsOutputStream out = fs.createFile(fullPath, true);
                    try {
                        // The buffer size is read from the read.buffer.size config key and
                        // defaults to 1024. An IOException becomes an ANALYTIC_EXECUTION_FAILED
                        // LocException.
                        IOUtils.copyStream(is, out, Config.getInt("read.buffer.size", Integer.valueOf(1024)), true);
                        rh.add( new DirContainerFileLocInfo(fullPath, ResultBuilder.buildResult(container, containerName, fullPath)).setIntermediate(intermediate) );
                    } catch (IOException e) {
                        throw new LocException(ApplicationCode.ANALYTIC_EXECUTION_FAILED, e);
                    }
                } finally {
                    IOUtils.close(container);
                }
            }
        }
        return hasOnlyDataModel;
    }

    /**
     * Single pass over the normalized results. The last DATA result overwrites earlier ones,
     * CONTAINER results are collected in their original order, and every other type is ignored
     * here.
     */
    private Tuple2<DirectorExecutionResults.Result, Collection<DirectorExecutionResults.Result>> extract(List<DirectorExecutionResults.Result> results) {
        DirectorExecutionResults.Result data = null;
        List<DirectorExecutionResults.Result> container = new ArrayList<>();
        for (DirectorExecutionResults.Result r : results) {
            if (r.getType() == DirectorExecutionResults.Result.ResultType.DATA) {
                data = r;
            }
            else if (r.getType() == DirectorExecutionResults.Result.ResultType.CONTAINER) {
                container.add(r);
            }
        }
        return new Tuple2(data, container);
    }

    /**
     * Collects STATUS results in their original order; an empty list means no status entry is
     * added to the execution results.
     */
    private Collection<DirectorExecutionResults.Result> extractStatusResults(List<DirectorExecutionResults.Result> results) {
        Collection<DirectorExecutionResults.Result> statusResults = new ArrayList<>();
        for (final DirectorExecutionResults.Result r : results) {
            if (r.getType() == DirectorExecutionResults.Result.ResultType.STATUS) {
                statusResults.add(r);
            }
        }
        return statusResults;
    }

    /**
     * Returns the path of the first FileLocInfo among the director code's output locations, or
     * null when none is file-based.
     */
    private Path extractUserDataDestination(DirectorCode dc) {
        for (LocInfo l : dc.getOutputLocations()) {
            if (l instanceof FileLocInfo) return ((FileLocInfo)l).getPath();
        }
        return null;
    }

    /**
     * Returns null when the data model location is missing or not file-based, which disables
     * handleOnlyDataModel.
     */
    private Path extractUserDataModelDestination(DirectorCode dc) {
        LocInfo l = dc.getOutputDataModelLocation();
        if (l instanceof FileLocInfo) return ((FileLocInfo)l).getPath();
        return null;

    }

    /**
     * Runs the director's postAnalyze on the previous results and returns what it produced.
     * Progress is reported to the tracker in the 90 to 100 percent band. The previous results are
     * closed whether postAnalyze returns or throws.
     */
    private DirectorExecutionResults doPostAnalysis(final DirectorExecutionResults previousResults, final ExecutionDirector director, final OutputDataComponent writer) {
        DirectorDescriptor desc = director.getDescriptor();
        if (log.isEnabledFor(Level.DEBUG)) log.debug("Running postAnalyze phase for director  " + director + " " + desc.getModuleId() + ":" + desc.getDirectorId());
        // A director that writes records during post-analysis is given access to the writer.
        // resultFromWriter describes the writer's first output location and its data model as a
        // result with channel name dirout. Both casts expect FileLocInfo locations.
        if( director instanceof PostAnalysisRecordWriter) {
            ((PostAnalysisRecordWriter)director).setWriterInfo(new PostAnalysisRecordWriter.WriterInfo() {
                public DirectorExecutionResults.Result resultFromWriter() {
                    Path dataModel = ((FileLocInfo)writer.getDataModelLocation()).getPath();
                    return new DirectorRecordsResult((FileLocInfo)writer.getOutputLocations().get(0), dataModel, "dirout", null);
                }
                public StreamComponent writerComponent() {
                    return writer.getComponent();
                }
            });
        }
        DirectorExecutionResults newResults = null;
        final ProgressMonitor pm = new ProgressMonitor() {
            @Override
            public void onProgress(final float p) {
                tracker.notifyProgress(new ExecutionProgress() {
                    @Override
                    public float getPercent() {
                        // Maps post-analysis progress p in 0..1 onto the last tenth of the run.
                        // For example, p = 0.5 reports 0.95 and p = 1.0 reports 1.0.
                        return 0.9f + (p * 0.1f);
                    }
                });
            }
        };
        try {
            // A Progressable director is run through a ProgressWatcher that relays its progress to
            // pm. The watcher is shut down in the inner finally before the outer finally closes
            // the previous results.
            if (director instanceof Progressable) {
                ProgressWatcher watcher = new ProgressWatcher(pm);
                try {
                    newResults = (DirectorExecutionResults)watcher.watch((Progressable)director, 1000L, new Callable<DirectorExecutionResults>() {
                        @Override
                        public DirectorExecutionResults call() throws Exception {
                            return director.postAnalyze(previousResults);
                        }
                    });
                    return newResults;
                } finally {
                    watcher.shutdown();
                }
            }
            // A director that does not report progress is called directly, and completion (overall
            // 1.0) is reported once it returns.
            newResults = director.postAnalyze(previousResults);
            pm.onProgress(1.0f);
            return newResults;
        } finally {
            closeResults(previousResults);
        }
    }

    private void closeResults(DirectorExecutionResults results) {
        IOUtils.close(results);
    }

    /**
     * Reconciles the director's initial results with those from post-analysis. It returns an empty
     * list when initialResults is null, even if actualResults has entries. Initial data that was
     * not reproduced is deleted, matched data is relocated and marked normalized, and new actual
     * results are appended.
     */
    protected List<DirectorExecutionResults.Result> normalizeResults(final DirectorExecutionResults initialResults, final DirectorExecutionResults actualResults) {
        final List<DirectorExecutionResults.Result> keep = new ArrayList<>();
        if (initialResults != null) {
            final List<DirectorExecutionResults.Result> keptItems = new ArrayList<>();
            // A filesystem scoped to the execution's user, shadowing the field. All deletes, moves
            // and data model writes below go through it.
            FileSystemProvider fs = ((FileSystemProvider)ServiceRegistrar.get().getService(FileSystemProvider.class)).createWithUser(executionInfo.getUser());
            long nowInitRes = System.currentTimeMillis();
            for(DirectorExecutionResults.Result in : initialResults) {
                if (in.getType() == DirectorExecutionResults.Result.ResultType.DATA) {
                    // Every initial DATA result is cast to DirectorRecordsResult, so this loop
                    // requires that type.
                    DirectorRecordsResult dr = (DirectorRecordsResult)in;
                    String inLoc = dr.getLocation();
                    Path dmLoc = dr.getDataModelLocation();
                    // The data model file is repaired before any existence check, so a suffixed
                    // copy left at the expected name can still be found and kept.
                    adjustDataModelLocation(fs, dmLoc);
                    // Entries with neither data nor a data model are skipped, as are all entries
                    // when post-analysis returned nothing. Skipped entries are neither kept nor
                    // deleted.
                    if ((inLoc == null && dmLoc == null) || actualResults == null) {
                        continue;
                    }
                    boolean inputIsInActual = false;
                    for(DirectorExecutionResults.Result act : actualResults) {
                        String actLoc = act.getLocation();
                        if (inLoc != null && inLoc.equals(actLoc)) {
                            // The data model is read from one record channel, which the finally
                            // block closes. A second channel from the same actual result is handed
                            // to the kept item.
                            RecordChannel rch = act.asRecordChannel();
                            try {
                                DataModel updatedDM = rch.getDataModel();
                                if (updatedDM != null) {
                                    String dmXml = updatedDM.toXmlString();
                                    try {
                                        // The updated model is written as XML over the initial
                                        // data model path. A write failure is only logged and the
                                        // result is still kept.
                                        IOUtils.copyStream(IOUtils.stringToInputStream(dmXml), fs.createFile(dmLoc, true), 1024, true);
                                    } catch (IOException e) {
                                        if (log.isEnabledFor(Level.ERROR)) log.error("Cannot write the data model to path " + inLoc);
                                    }
                                }
                                inputIsInActual = true;
                                keptItems.add(dr.withRecordChannel(act.asRecordChannel()));
                            } finally {
                                if (rch instanceof Closeable) IOUtils.close((Closeable)rch);
                            }
                            break;
                        }
                        else if (inLoc == null && dr.isPersistentCachedData()) {
                            if (log.isEnabledFor(Level.DEBUG)) log.debug("Data is cached...");
                            inputIsInActual = true;
                        } 
                        else if (dmLoc != null && act instanceof DirectorDataModelResult) {
                            // Matches a data-model-only actual result by equal data model path.
                            // The initial result is then kept without a record channel.
                            if (dmLoc.equals(((DirectorDataModelResult)act).getDataModelLocation())) {
                                if (log.isEnabledFor(Level.DEBUG)) log.debug("No data was found but there is a datamodel...");
                                inputIsInActual = true;
                                keptItems.add(dr);
                                break;
                            }
                        }
                    }
                    // Initial outputs not confirmed by post-analysis are deleted: the data path if
                    // it exists, and the data model file if it exists.
                    if (!inputIsInActual) {
                        //not produced, delete
                        if (inLoc != null) {
                            Path p = new Path(inLoc);
                            if (fs.exists(p)) fs.delete(p);
                        }
                        if (dmLoc != null && fs.exists(dmLoc))
                            fs.delete(dmLoc);
                    }
                }
                else if (in.getType() == DirectorExecutionResults.Result.ResultType.CONTAINER){
                    // An initial container result is kept as is when an actual CONTAINER result
                    // has the same location. Otherwise it is dropped, but its files are not
                    // deleted.
                    if (actualResults != null) {
                        for(DirectorExecutionResults.Result act : actualResults) {
                            if (act.getType() == DirectorExecutionResults.Result.ResultType.CONTAINER) {
                                if (act.getLocation().equals(in.getLocation())) {
                                    keep.add(in);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            if (log.isEnabledFor(Level.DEBUG)) log.debug("Parsed initial res in " + (System.currentTimeMillis() - nowInitRes));
            if (log.isEnabledFor(Level.DEBUG)) log.debug("Keep results " + keptItems.size());
            // Shared across iterations. The first kept item whose data model exists sets the
            // lifted model path, and every later normalized item reuses it.
            Path dmPath = null;
            for (final DirectorExecutionResults.Result keptItem : keptItems) {
                if (keptItem instanceof DirectorRecordsResult) {
                    DirectorRecordsResult dr = (DirectorRecordsResult)keptItem;
                    if (!dr.normalized()) {
                        // The result is closed before its files are moved by lift.
                        IOUtils.close(dr);
                        Path dmLoc = dr.getDataModelLocation();
                        if (dmLoc != null && fs.exists(dmLoc) && dmPath == null)
                            dmPath = lift(lift(dmLoc));
                        Path dataPath = new Path(keptItem.getLocation()).asAbsolute();
                        long now = System.currentTimeMillis();
                        // The data path is lifted one level, so data under /out/run/part ends up
                        // reported as /out/run.
                        dataPath = lift(dataPath);
                        if (log.isEnabledFor(Level.DEBUG)) log.debug("Lift " + dataPath + " in " + (System.currentTimeMillis() - now));
                        FileLocInfo loc = dr.getDataLoc();
                        if (loc != null) {
                            FileLocInfo dataLoc = loc.withPath(dataPath);
                            // The rebuilt result points at the lifted data and model paths and
                            // keeps the channel and parser names. It is marked normalized so that
                            // a later pass leaves it alone.
                            DirectorRecordsResult normResult = new DirectorRecordsResult(dataLoc, dmPath, dr.getChannelName(), dr.getParserName()).asNormalized();
                            if (dr.isPersistentCachedData()) {
                                // Cached data is not re-read from disk, so the existing record
                                // channel is carried over to the new result.
                                normResult = normResult.withRecordChannel(dr.asRecordChannel());
                            }
                            if (dr.isIntermediateResult()) {
                                normResult.asIntermediate();
                            }
                            keep.add(normResult);
                        }
                        else {
                            // Without a file data location there is nothing to relocate, and the
                            // result is only flagged as normalized.
                            keep.add(dr.asNormalized());
                        }
                    }
                    else {
                        keep.add(keptItem);
                    }
                }
                else {
                    keep.add(keptItem);
                }
            }
            if (actualResults != null) {
                for(DirectorExecutionResults.Result act : actualResults) {
                    // An actual result whose location matches no initial result is new and is
                    // appended unchanged.
                    if (act.getLocation() != null) {
                        boolean found = false;
                        for(DirectorExecutionResults.Result in : initialResults) {
                            if (act.getLocation().equals(in.getLocation())) {
                                found = true;
                                break;
                            }
                        }
                        if (!found) keep.add(act);
                    }
                    else if (act.getType() == DirectorExecutionResults.Result.ResultType.DATA) {
                        DirectorExecutionResults.Result res = null;
                        if (act instanceof DirectorRecordsResult) {
                            DirectorRecordsResult r = (DirectorRecordsResult)act;
                            if (r.isPersistentCachedData()) {
                                // Cached data keeps its record channel, and its data model is
                                // lifted two levels like the kept results above.
                                res = new DirectorRecordsResult(act.asRecordChannel(), lift(lift(r.getDataModelLocation())), r.getDataLoc().getPath());
                            }
                        }
                        if (res == null) {
                            // Other in-memory data is written out to a temp CSV file by
                            // constructResult.
                            res = constructResult(act);
                        }
                        keep.add(res);
                        break;
                    }
                }
            }
        }
        return keep;
    }

    /**
     * When the expected data model file is missing, looks in its folder for entries whose names
     * start with the expected name. For example, dm.xml can match dm.xml_1 and dm.xml_2. The first
     * match returned by readFolder is moved to the expected path without overwriting, and the
     * remaining matches are deleted.
     */
    private void adjustDataModelLocation(FileSystemProvider fileSystem, Path dataModelLocation) {
        boolean found = false;
        if (dataModelLocation != null && !fileSystem.exists(dataModelLocation)) {
            List<Path> dmLocList = fileSystem.readFolder(dataModelLocation.dropLast());
            for (Path dmLocWithTaskId: dmLocList) {
                if (dmLocWithTaskId.lastPart().startsWith(dataModelLocation.lastPart())) {
                    // The folder entry's string form is appended to the parent path, which
                    // presumes readFolder returns bare names.
                    Path dmLocWithTaskIdPath = dataModelLocation.dropLast().appendPart(dmLocWithTaskId.asString());
                    if (!found) {
                        fileSystem.move(dmLocWithTaskIdPath, dataModelLocation, false);
                        found = true;
                    } else {
                        fileSystem.delete(dmLocWithTaskIdPath);
                    }
                }
            }
        }
    }

    /**
     * Moves p up one level so that it takes its parent's place, and returns the new path. A
     * missing or null p is returned unchanged. Temporary names ending in -tmp-<execution id> let
     * an entry named like its parent be moved before the parent is deleted.
     */
    private Path lift(final Path p) {
        Path destination = p;
        String executionId = executionInfo.getExecutionId();
        if (p != null && fs.exists(p)) {
            FileSystemMeta meta = fs.getMetaData(p);
            Path parent = p.dropLast();
            if (meta.isDir()) {
                List<Path> channels = fs.readFolder(parent);
                // When p is a directory that shares its parent with other entries, only p's
                // contents move up. For example, /out/ch/part-0 becomes /out/part-0 and the method
                // returns /out, while siblings of ch are kept.
                if (channels.size() > 1) {
                    List<Path> parts = fs.readFolder(p);
                    for (Path part : parts) {
                        fs.move(p.appendPart(part.asString()), parent.appendPart(part.lastPart()+"-tmp-"+executionId), true);
                    }
                    // A path ending in /. stands for the parent directory itself, so it is not
                    // deleted.
                    if (!p.asString().endsWith("/.")) fs.delete(p);
                    for (Path part : parts) {
                        fs.move(parent.appendPart(part.lastPart()+"-tmp-"+executionId), parent.appendPart(part.lastPart()), true);
                    }
                    destination = parent;
                    return destination;
                }
            }
            // Otherwise p replaces its parent outright. For example, /a/b/c is moved to
            // /a/b-tmp-<id>, /a/b and everything else in it is deleted, and the moved entry is
            // renamed to /a/b.
            final Path lifted = new Path(parent.asString() + "-tmp-" + executionId);
            fs.move(p, lifted, true);
            if (fs.exists(parent)) fs.delete(parent);
            fs.move(lifted, parent, true);
            destination = parent;
        }
        return destination;
    }

    public static class ResultBuilder
    {
        /**
         * Wraps one container as a CONTAINER result located at fullPath. Its container channel
         * reports the given name and yields that container exactly once. It has no record channel,
         * and closing the result closes the container.
         */
        public static DirectorExecutionResults.Result buildResult(final ReadableContainer container, final String name,final Path fullPath) {
            return new DirectorExecutionResults.Result(fullPath.asString()) {
                { resultType = DirectorExecutionResults.Result.ResultType.CONTAINER; }
                @Override
                public ContainerChannel asContainerChannel() {
                    return new ContainerChannel() {
                        @Override
                        public String getName() {
                            return name;
                        }

                        @Override
                        public ContainerIterator getContainerIterator() {
                            return new ContainerIterator() {
                                // Each call to getContainerIterator creates a fresh iterator, so
                                // every new iterator yields the container again.
                                boolean has = true;
                                @Override
                                public boolean hasNext() {
                                    return has;
                                }
                                @Override
                                public ReadableContainer next() {
                                    // After the single container has been returned, next gives
                                    // null instead of throwing.
                                    if (!has) return null;
                                    has = false;
                                    return container;
                                }
                                // Reports 0.0 before the container is taken and 1.0 afterwards.
                                public float getProgress() {
                                    return has?0.0f:1.0f;
                                }
                            };
                        }
                    };
                }
                @Override
                public InputStream asInputStream() {
                    return container.asInputStream();
                }
                @Override
                public RecordChannel asRecordChannel() {
                    return null;
                }
                @Override
                public void close() throws IOException {
                    container.close();
                }
            };
        }
    }

    /**
     * Writes the actual result's in-memory records to a new temp location and returns a DATA
     * result that points at that file. The result's record channel, input stream and close calls
     * are delegated to the original result.
     */
    private DirectorExecutionResults.Result constructResult(final DirectorExecutionResults.Result act) {
        // Example: the data goes to <execution temp location>/<8 random characters>/.csv, and the
        // data model to .xml in the same folder.
        Path actLoc = OrchestratorUtils.makeFullTempLocation(executionInfo.getContextPath(), executionInfo.getExecutionId()).appendPart(StringUtils.randomString(8)).appendPart(".csv");
        RecordChannel channel = act.asRecordChannel();
        try {
            externalizeData(channel, new Destination.DestinationInfo() {
                @Override
                public LocInfo getDestination() {
                    return new FileLocInfo(actLoc);
                }
                @Override
                public LocInfo getDataModelDestination() {
                    return new FileLocInfo(actLoc.dropLast().appendPart(".xml"));
                }
                public String getType() {
                    return null;
                }
                public boolean isIntermediate() {
                    return act.isIntermediateResult();
                }
            });
        } catch (LocException  e) {
            throw e;
        } finally {
            // The record channel used for the write is closed whether or not the write succeeds.
            // The returned result asks act for a new channel when one is needed.
            if (channel instanceof Closeable)IOUtils.close((Closeable) channel);
        }        
        return new DirectorExecutionResults.Result() {
            {
                // The location is stored as a URI string, unlike the plain path strings used for
                // most other results.
                location = actLoc.asUri();
                resultType = DirectorExecutionResults.Result.ResultType.DATA;
                intermediate = act.isIntermediateResult();
            }

            @Override
            public void close() throws IOException {
                act.close();
            }

            @Override
            public RecordChannel asRecordChannel() {
                return act.asRecordChannel();
            }

            @Override
            public ContainerChannel asContainerChannel() {
                return null;
            }

            @Override
            public InputStream asInputStream() {
                return act.asInputStream();
            }
        };
    }

    /**
     * Writes the record channel to the destination by running a one-component datawrite stream
     * locally. The stream's start node receives the channel as application input, and the call
     * blocks in executeAndTerminate. A null destination only logs a warning.
     */
    private void externalizeData(RecordChannel channel, Destination.DestinationInfo destinationInfo) {
        try {
            if (destinationInfo != null) {
                List<Parameter> params = new ArrayList<>();
                Path path = ((FileLocInfo) destinationInfo.getDestination()).getPath();
                params.add(Parameter.makeStringParam("dataDestination", path.isAbsolute() ? ("file://" + path.asString()) : path.asString()));
                Path dmPath = ((FileLocInfo) destinationInfo.getDataModelDestination()).getPath();
                if (dmPath != null) {
                    params.add(Parameter.makeStringParam("dataModelDestination", dmPath.isAbsolute() ? ("file://" + dmPath.asString()) : dmPath.asString()));
                }

                IODataService ds = ServiceRegistrar.get().getService(IODataService.class); 
                // A CSV writer is created only to read its class name, which the datawrite
                // component receives as the writer class with an empty config.
                Parameter clasParam = new Parameter( "class", new StringParamValue( ((Object) ds.createWriter("csv")).getClass().getName() ) );
                Parameter configParam = new Parameter( "config", new StructParamValue(new Parameter[0]) );
                Parameter writerParam = new Parameter( "writer", new StructParamValue(new Parameter[] { clasParam, configParam }) );
                params.add(writerParam);
                final StreamComponent writeComponent = new StreamComponent() {
                    {
                        id = "0";
                        componentId = "datawrite";
                        moduleId = "datawrite";
                        parameters = new Parameters(params);
                    }
                };
                // Component 0 is connected to application, so the channel fed as application data
                // flows into the writer.
                ExecutionStream exec = new ExecutionStream(new Components(new StreamComponent[] { writeComponent }), 
                        new DataConnections().connect("0", "application"), null);
                // The first start node reported by the connections is the id under which the
                // record channel is mapped.
                final String startId = exec.getDataConnections().getStartNodes().iterator().next();
                StreamExecutor e = StreamExecutor.newExecutor(new ExecutionStream(exec) {
                    {
                        applicationInputData = new IdMapping<TraversableBuilder<RecordChannel>>()
                        {
                            {
                                List<RecordChannel> set = new ArrayList<>();
                                set.add(channel);
                                mapId(startId, AFUtils.toTraversableBuilder(set));
                            }
                        };
                    };
                }, new ExecutionContext() {

                    // Each call builds new properties containing the filesystem field, the
                    // execution user and the name of the user's consumer.
                    public ContextProperties getProperties() {
                        ContextProperties p = new ContextProperties();
                        p.put(FileSystemProvider.class.getName(), fs);
                        p.put("ae.user.name", executionInfo.getUser());
                        p.put("ae.consumer",executionInfo.getUser().getConsumer().getName());
                        return p;
                    }

                    public String getExecutionId() {
                        return executionInfo.getExecutionId();
                    }

                    // Relative paths inside the write stream are resolved against the execution
                    // context path.
                    public String resolvePath(String path) {
                        return OrchestratorUtils.resolvePath(executionInfo.getContextPath(), path);
                    }

                    public int getContextSeed() {
                        return dc.getContextSeed();
                    }
                }, new LocalExecutionConfig() );

                e.executeAndTerminate();
            }
            else {
                if (log.isEnabledFor(Level.WARN)) log.warn("No destinationInfo set");
            }
        } catch (LocException  ex) {
            if (log.isEnabledFor(Level.ERROR)) log.error("Exception received on writing data", ex);
            throw ex;
        } catch (Exception e) {
            if (log.isEnabledFor(Level.ERROR)) log.error("Exception received on writing data", e);
            throw new LocException(ApplicationCode.ANALYTIC_EXECUTION_FAILED, e);
        }
    }
}
