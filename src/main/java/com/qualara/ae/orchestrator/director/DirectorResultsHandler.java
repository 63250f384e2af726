/*
 * Post-processes a director's results once its run has ended and turns them into the
 * `ExecutionResults` handed back to the orchestrator. `processResults` first runs the director's
 * `postAnalyze` phase through `doPostAnalysis`. It then reconciles the results the director
 * started with against those returned, through `normalizeResults`, which deletes, moves or
 * rewrites the files involved. Next it splits the outcome into one data result, container results
 * and status results, and converts each into `LocInfo` entries. Containers are copied by
 * `copyContainerChannel` to export locations or to a per-execution temp folder. A
 * `hasOnlyDataModel` flag threaded through these helpers decides whether `handleOnlyDataModel`
 * must write a data model and an empty data file instead. Data that has no location is written to
 * a temp CSV by running a local `datawrite` stream in `externalizeData`.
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
import com.qualara.analyticframework.directorapi.DirectorExecutionResults.Result;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults.Result.ResultType;
import com.qualara.analyticframework.directorapi.ExecutionDirector;
import com.qualara.analyticframework.directorapi.PostAnalysisRecordWriter;
import com.qualara.datamodel.DataModel;
import com.qualara.pushback.generators.Destination.DestinationInfo;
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

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This class is responsible for post-processing the results of the director.
 *
 */
public class DirectorResultsHandler {
  private static final Logger log = LogManager.getLogger(DirectorRunner.class);
  
  /**
   * Looked up once per handler from the `ServiceRegistrar`. `lift`, `processResults`,
   * `handleOnlyDataModel` and the write context use this instance, while `normalizeResults` works
   * through a per-user instance.
   */
  private FileSystemProvider fs = (FileSystemProvider)ServiceRegistrar.get().getService(FileSystemProvider.class);

  /**
   * Generated director code; it is the source of the director itself, its output containers,
   * output locations, output data model and context seed.
   */
  private DirectorCode dc;
  
  /**
   * Receives the progress notifications of the post-analysis phase from `doPostAnalysis`.
   */
  private ExecutionTracker _tracker;
  /**
   * Supplies the context path, execution id and user used to build temp paths, resolve relative
   * locations and choose the per-user filesystem.
   */
  private ExecutionInfo _executionInfo;
  
  /**
   * No argument is checked here; a null is only noticed when a later method dereferences it.
   */
  public DirectorResultsHandler(DirectorCode dc, ExecutionInfo executionInfo, ExecutionTracker tracker) {
    this.dc = dc;
    _executionInfo = executionInfo;
    _tracker = tracker;
  }
  
  /**
   * @param dirInfo is the LocInfo of the director results
   * @param prevIterationResults the results of the previous iteration, may be null
   * @return the execution results
   */
  public ExecutionResults processResults(DirectorResultsLocInfo dirInfo, OutputDataComponent writer, ExecutionResults prevIterationResults) {
    // These are the results the director produced during the run; they are passed to `postAnalyze`
    // and then compared with what it returns.
    DirectorExecutionResults previousResults = dirInfo.getResults();
    
    if (log.isEnabled(Level.DEBUG)){
      log.debug("DirectorResultsHandler.processResults: previousResults=" + previousResults);
    }
    
    // Runs the director's `postAnalyze` while reporting progress in the last tenth of the range;
    // the previous results are closed afterwards even if it throws.
    DirectorExecutionResults newResults = doPostAnalysis(previousResults, dc.getDirector(), writer);

    // Collects entries in this order: data and its data model, containers, exported containers of
    // the previous iteration, the data-model-only placeholders, then a single status entry.
    List<LocInfo> rh = new ArrayList<LocInfo>();
   
    long now = System.currentTimeMillis();
    
    // Returns an empty list when `previousResults` is null, so nothing but previous-iteration
    // exports or the data-model-only handling can then reach `rh`.
    List<Result> norm = normalizeResults(previousResults, newResults);
    
    if (log.isEnabled(Level.DEBUG)){
      log.debug("Normalized results in " +(System.currentTimeMillis() - now)+ " ms");
    }
    
    // `_1` is the last DATA result in `norm`, or null if there is none; `_2` holds every CONTAINER
    // result in order.
    Tuple2<Result, Collection<Result>> directorResults = extract(norm);
    Result dataResult = directorResults._1();
    Collection<Result> containerResults = directorResults._2();
    Collection<Result> statusResults = extractStatusResults(norm);
    
    if (log.isEnabled(Level.DEBUG)){
      log.debug("Normalized results : " + norm);
    }

    // Tracks whether the response should consist only of a data model; any container copied later
    // clears it, and an absent data result sets it.
    boolean hasOnlyDataModel = false;
    
    if (dataResult != null) {
      // A records result knows both its data location and its data model location, so both can be
      // registered without touching the filesystem.
      if (dataResult instanceof DirectorRecordsResult) { 
        DirectorRecordsResult res = (DirectorRecordsResult)dataResult;

        Path dmLoc = res.getDataModelLocation();
        Path resDM = dmLoc != null ? dmLoc.asAbsolute() : null;

        // True for a result that points to a data model but has no data, for example one kept by
        // `normalizeResults` through a data-model match.
        hasOnlyDataModel = (res.getLocation() == null && resDM != null);

        if (res.getLocation() != null) {
          FileLocInfo dataLoc = res.getDataLoc();
          // The data path is made absolute before wrapping, so later consumers do not depend on
          // the context path.
          FileLocInfo fli = new DirFileLocInfo(dataLoc.withPath(dataLoc.getPath().asAbsolute()), res);
          rh.add(fli.setIntermediate(res.isIntermediateResult()));
          // The data model entry is added after the data entry and takes over the data result's
          // intermediate flag.
          if (resDM != null)
            rh.add(new DataModelFileLocInfo(resDM).setIntermediate(res.isIntermediateResult()));
          
          if (log.isEnabled(Level.DEBUG)){
            log.debug("Result path " + fli + "; datamodel path " + resDM);
          }
        }
      }
      else {
        // For any other result type the location string is parsed, and the file system metadata
        // decides whether a plain file entry or a folder entry is registered.
        Path loc = new Path(dataResult.getLocation());
        if (!fs.getMetaData(loc).isDir()) {
          //we know it is not a directory
          rh.add(new FileLocInfo(loc.asAbsolute()).setIntermediate(dataResult.isIntermediateResult()));
        } else {
          rh.add(new DirFileLocInfo(loc.asAbsolute(), dataResult));
        }
        // The record channel is opened only to learn whether a data model exists; it is closed in
        // the finally block whether or not one is found, provided it is `Closeable`.
        RecordChannel rch = dataResult.asRecordChannel();
        try {
          if (rch != null) {
            if (log.isEnabled(Level.DEBUG)){
              log.debug("DirectorResultsHandler.processResults: recordChannel=" + rch.toString());
            }
            DataModel dm = rch.getDataModel();
            if (dm != null) {
              // TODO: the dataModel file name should not be hardcoded here.
              // Better would be to fetch it through the dataTextSpec
              // ".xml" should be in a dataTextSpec property
              String last = loc.lastPart();
              // The data model is written beside the data with ".xml" appended to its name, e.g.
              // `/tmp/out/data.csv` gives `/tmp/out/data.csv.xml`.
              Path dmPath = loc.dropLast().appendPart(last+".xml");

              fs.createFile(dm.asBinary(), dmPath, true);
              rh.add(new DataModelFileLocInfo(dmPath.asAbsolute()).setIntermediate(dataResult.isIntermediateResult()));
              
              if (log.isEnabled(Level.DEBUG)){
                log.debug("DirectorResultsHandler.processResults: datamodel exists, resultsHandler=" + rh.toString());
              }
            }
          }
        } finally {
          if (rch instanceof Closeable)
            IOUtils.close((Closeable)rch);
        }
      }
    }
    else {
      if (log.isEnabled(Level.DEBUG)){
        log.debug("This execution does not have any records results. We are going to use the initial computed datamodel as a datamodel response");
      }
      // With no data result, the precomputed or generated output data model becomes the response,
      // subject to `handleOnlyDataModel` having a destination for it.
      hasOnlyDataModel = true;
    }

    if (!containerResults.isEmpty()) {
      if (log.isEnabled(Level.DEBUG)){
        log.debug("We have some container results");
      }
      
      // Each container result is copied in turn; the flag returned by one call is passed into the
      // next, so it ends false if any container was copied.
      for (Result result : containerResults) {
        if (log.isEnabled(Level.DEBUG)){
          log.debug("The container result: " + result.getLocation());
        }
        
        hasOnlyDataModel = copyContainerChannel(rh, hasOnlyDataModel, result.asContainerChannel(), result.isIntermediateResult());
      }
    }
    else {
      if (log.isEnabled(Level.DEBUG)){
        log.debug("We don't have any container results this execution");
      }
    }

    if (log.isEnabled(Level.DEBUG)){
      log.debug("DirectorResultsHandler.processResults: rh=" + rh + ", hasOnlyDataModel=" + hasOnlyDataModel);
    }
    
    // A director that produces containers itself may add more container entries and so clear the
    // flag, even when the results held none.
    hasOnlyDataModel = handleContainerProducerDirector(rh, hasOnlyDataModel);

    // Runs before the data-model-only check and does not change the flag, so carried-forward
    // containers never stop the placeholders from being written.
    addPreviousIterationExportableContainers(rh, prevIterationResults);
    
    if (hasOnlyDataModel)
      handleOnlyDataModel(dirInfo, rh, writer);
    
    // All status results are bundled into one `DirectorResultsLocInfo` and placed last in the
    // list.
    if (!statusResults.isEmpty())
      rh.add(new DirectorResultsLocInfo(new DirectorExecutionResults(statusResults)));
    
    return new ExecutionResults(rh);
  }


  /**
   * Carries forward from the previous iteration only the non-intermediate container entries whose
   * channel name matches an output container marked as export. For example, with export containers
   * "model" and "stats", a previous entry for channel "model" is re-added, while one for "tmp" or
   * one flagged intermediate is dropped. The map is used only as a set of names.
   */
  private void addPreviousIterationExportableContainers(List<LocInfo> rh, ExecutionResults prevIterationResults) {
    if (prevIterationResults != null &&  prevIterationResults.getNumberOfItems() > 0) {
      Collection<ContainerData> outputContainers = dc.getOutputContainers();
      Map<String, ContainerData> name2Uri = new HashMap<String, ContainerData>();
      for (ContainerData containerData : outputContainers) {
        if (containerData.isExport()) {
          name2Uri.put(containerData.getName(), containerData);
        }
      }
      Iterator<LocInfo> it = prevIterationResults.iterator();
      while (it.hasNext()) {
        LocInfo locInfo = it.next();
        if (!locInfo.intermediate() && 
            locInfo instanceof DirContainerFileLocInfo && 
            name2Uri.get(((DirContainerFileLocInfo)locInfo).getContainerChannel().getName()) != null) {
          rh.add(locInfo);
        }
      }
    }
  }

  /**
   * Acts only when the director code declares a file destination for the output data model;
   * otherwise nothing is written or added. Existing files are never overwritten: the data model is
   * written only when absent, and the data file is created empty only when absent. Both
   * destinations are then added to `rh`, the data first.
   */
  private void handleOnlyDataModel(DirectorResultsLocInfo dirInfo, List<LocInfo> rh, OutputDataComponent writer) {
    // In case we  have no results but we have a datamodel defined as user output time to copy this..
    Path userDataDestination = extractUserDataDestination(dc);
    Path userDataModelDestination = extractUserDataModelDestination(dc);
    
    DataModel preComputedOutputDataModel = dirInfo.getPreComputedOutputDataModel();

    // A non-file data model location makes `extractUserDataModelDestination` return null, which
    // skips the whole method.
    if (userDataModelDestination != null) {
      if (!fs.exists(userDataModelDestination)){
        // A data model precomputed for this run takes precedence over the one declared in the
        // director code; if both are null, no data model file is written but the location is still
        // registered.
        if (preComputedOutputDataModel != null) {
          fs.createFile(preComputedOutputDataModel.asBinary(), userDataModelDestination, true);
        } else {
          DataModel outputDataModel = dc.getOutputDataModel();
          if (outputDataModel != null) 
            fs.createFile(outputDataModel.asBinary(), userDataModelDestination, true);
        }
      }

      // We do not have data but maybe the writer had a pre destination defined
      if (userDataDestination == null && writer != null) {
        // Falls back to the writer's first output location, used only when it is a file location
        // that has not been written yet.
        if(writer.getOutputLocations() != null && writer.getOutputLocations().size() > 0 
          && writer.getOutputLocations().get(0) instanceof FileLocInfo) {
          
          Path writerDataDestination = ((FileLocInfo) writer.getOutputLocations().get(0)).getPath();
          if (!fs.exists(writerDataDestination)) {
            userDataDestination = writerDataDestination;
            if (log.isEnabled(Level.DEBUG)){
              log.debug("We have a director writer that did not generate any data. Generate empty one at " + userDataDestination);
            }
          }
        }
        
      }
      if (userDataDestination!= null) {
        if (!fs.exists(userDataDestination)){
          // Creates a zero-length data file so the registered data location exists on disk.
          fs.createFile(new ByteArrayInputStream(new byte[0]), userDataDestination, true);
        }
        rh.add(new FileLocInfo(userDataDestination));
      }
      // Added even when no data model file could be written, because both sources were null.
      rh.add(new DataModelFileLocInfo(userDataModelDestination));
    }
  }


  /**
   * Directors implementing `ContainerProducerDirector` expose their own container channel; its
   * containers are registered as non-intermediate.
   */
  private boolean handleContainerProducerDirector(List<LocInfo> rh, boolean hasOnlyDataModel) {
    ExecutionDirector dir = dc.getDirector();
    if (dir instanceof ContainerProducerDirector) {
      ContainerProducerDirector prod = (ContainerProducerDirector)dir;
      if (log.isEnabled(Level.DEBUG)){
        log.debug("DirectorResultsHandler.handleContainerProducerDirector: prod=" + prod);
      }
      hasOnlyDataModel = copyContainerChannel(rh, hasOnlyDataModel, prod.getContainerChannel(),false);
    }
    return hasOnlyDataModel;
  }

  
  /**
   * Copies every container of the channel to its destination, adds a `DirContainerFileLocInfo`
   * entry for each, and returns false once at least one container was iterated. A null channel, or
   * one with no containers, returns the flag unchanged.
   */
  private boolean copyContainerChannel(List<LocInfo> rh, boolean hasOnlyDataModel, ContainerChannel cch, boolean intermediate) {
    if (cch != null) {
      // Export containers keyed by name; if two share a name, the later one in `outputContainers`
      // wins.
      Collection<ContainerData> outputContainers = dc.getOutputContainers();
      Map<String,ContainerData> name2Uri = new HashMap<String,ContainerData>();
      for (ContainerData containerData : outputContainers) {
        if (containerData.isExport()){
          name2Uri.put(containerData.getName(), containerData );
        }
      }

      FileSystemProvider fs = (FileSystemProvider)ServiceRegistrar.get().getService(FileSystemProvider.class);
      ContainerIterator it = cch.getContainerIterator();
      while(it.hasNext()) {
        hasOnlyDataModel = false;
        ReadableContainer container = it.next();
        // The container is opened before any read; the finally block closes it on every path,
        // including the `continue` below and a thrown exception.
        container.open();
        
        try {
          String containerName = container.getName();
          ContainerData cd = name2Uri.get(containerName);
          
          Path fullPath = null;
          // A container with no export entry is stored under the execution's temp location, e.g.
          // container "model" goes to `<context>/<temp>/.containers/model.con`.
          if (cd == null) {
            PathService ps = (PathService)ServiceRegistrar.get().getService(PathService.class);
            // we don't have anything defined as export, let's put it in the container folder
            fullPath = _executionInfo.getContextPath().concat(ps.getExecutionTempLocation(_executionInfo.getExecutionId()))
                .appendPart(".containers").appendPart(containerName+".con");
          } else {
            Path uriPath = cd.locationAsPath();
            // A relative export location is resolved against the execution's context path.
            fullPath = uriPath.isAbsolute() ? uriPath : _executionInfo.getContextPath().concat(uriPath).asAbsolute();
          }

          // Let's check is this is a ContainerLocality object
          if (container instanceof ContainerLocality) {
            ContainerLocality containerLocality = (ContainerLocality)container;
            
            try {
              Path p = new Path(containerLocality.getLocation());
              // A location-backed container whose location is an existing folder is registered
              // where it lies without copying; any failure of this check is only logged at debug
              // level and the container is copied instead.
              if (fs.exists(p) && fs.getMetaData(p).isDir()) {
                rh.add(new DirContainerFileLocInfo(p, ResultBuilder.buildResult(container, containerName, p)).setIntermediate(intermediate));
                // Skips the copy; the finally block still closes the container.
                continue;
              }
            }
            catch(Exception e) {
              if (log.isEnabled(Level.DEBUG)){
                log.debug("Error copying the object store.", e);
              }
            }
          }
          
          InputStream is = container.asInputStream();

          // An existing file at the target is deleted first, so the copy never mixes old and new
          // content.
          if (fs.exists(fullPath)){
            fs.delete(fullPath);
          }
          FsOutputStream out = fs.createFile(fullPath, true);
          
          try {
            // The buffer size comes from the `read.buffer.size` setting, defaulting to 1024.
            IOUtils.copyStream(is, out, Config.getInt("read.buffer.size", 1024), true);
            
            rh.add(new DirContainerFileLocInfo(fullPath, ResultBuilder.buildResult(container, containerName, fullPath)).setIntermediate(intermediate));
          } catch (IOException e){
            // An I/O failure ends the whole method, so later containers in the channel are not
            // copied.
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
   * Single pass over the normalized results: when several DATA results exist, the last one wins;
   * STATUS and other types are ignored here.
   */
  private Tuple2<Result, Collection<Result>> extract(List<Result> results) {
    Result data = null;
    List<Result>  container = new ArrayList<Result>();
    
    for (Result r : results) {
      if (r.getType() == ResultType.DATA) {
        data = r;
      } else if (r.getType() == ResultType.CONTAINER) {
        container.add(r);
      }
    }
    
    return new Tuple2<Result, Collection<Result>>(data, container);
  }

  /**
   * Keeps STATUS results in their original order.
   */
  private Collection<Result> extractStatusResults(List<Result> results) {
    Collection<Result> statusResults = new ArrayList<Result>();
    
    for (Result r : results) {
      if (r.getType() == ResultType.STATUS) {
        statusResults.add(r);
      }
    }
    
    return statusResults;
  }

  /**
   * Returns the path of the first file location among the declared outputs, or null when none is a
   * `FileLocInfo`.
   */
  private Path extractUserDataDestination(DirectorCode dc) {
    for (LocInfo l : dc.getOutputLocations()) {
      if (l instanceof FileLocInfo) 
        return ((FileLocInfo)l).getPath();
    }
    return null;
  }
  
  /**
   * Returns null unless the declared data model location is a `FileLocInfo`.
   */
  private Path extractUserDataModelDestination(DirectorCode dc) {
    LocInfo l = dc.getOutputDataModelLocation();
    if (l instanceof FileLocInfo) 
      return ((FileLocInfo)l).getPath();
    return null;
  }
  
  /**
   * Gives a record-writing director access to the writer, runs `postAnalyze` on the previous
   * results, and maps its progress onto the last 10% of the execution. The previous results are
   * closed whether `postAnalyze` returns or throws.
   */
  private DirectorExecutionResults doPostAnalysis(final DirectorExecutionResults previousResults, 
      final ExecutionDirector director, final OutputDataComponent writer) {
    
    DirectorDescriptor desc = director.getDescriptor();
    if (log.isEnabled(Level.DEBUG)){
      log.debug("Running postAnalyze phase for director  " + director + " " + desc.getModuleId() + ":" + desc.getDirectorId());
    }
    
    // These callbacks let the director read what the writer produced and get at the writer's
    // stream component.
    if (director instanceof PostAnalysisRecordWriter) {
      ((PostAnalysisRecordWriter)director).setWriterInfo(new PostAnalysisRecordWriter.WriterInfo() {
        
        @Override
        public Result resultFromWriter() {
          // Requires the writer's data model location and first output location to be file
          // locations; the result is built with channel name "dirout" and no parser name.
          Path dataModel = ((FileLocInfo) writer.getDataModelLocation()).getPath();
          if (log.isEnabled(Level.DEBUG)){
            log.debug("DirectorResultsHandler.doPostAnalyses: resultFromWriter invoked, fileLocInfo=" + (FileLocInfo) writer.getOutputLocations().get(0));
          }
          return new DirectorRecordsResult(((FileLocInfo) writer.getOutputLocations().get(0)), 
              dataModel, "dirout", null);
        }
        
        @Override
        public StreamComponent writerComponent() {
          return writer.getComponent();
        }
      });
    }


    DirectorExecutionResults newResults = null;
    
    ProgressMonitor pm = new ProgressMonitor() {
      @Override
      public void onProgress(final float p) {
        _tracker.notifyProgress(new ExecutionProgress(){
          @Override
          public float getPercent() {
            // Maps the director's progress into the range 0.9 to 1.0, e.g. `p = 0.5` reports 0.95.
            return 0.90f + p * 0.1f; //%10 reserved for post analysis phase
          }
        });
      }
    };

    try {
      // A `Progressable` director is watched by a `ProgressWatcher` feeding `pm` while
      // `postAnalyze` runs inside the callable; the watcher is shut down even if the call fails.
      if (director instanceof Progressable) {
        ProgressWatcher watcher = new ProgressWatcher(pm);
        if (log.isEnabled(Level.DEBUG)){
          log.debug("DirectorResultsHandler.doPostAnalyses: director is Progressable");
        }
        try {
            newResults = (DirectorExecutionResults)watcher.watch((Progressable)director, 1000, new Callable<DirectorExecutionResults>() {
              @Override
              public DirectorExecutionResults call() throws Exception {
                if (log.isEnabled(Level.DEBUG)){
                  log.debug("DirectorResultsHandler.doPostAnalyses: watch callback, previousResults=" + previousResults);
                }
                return director.postAnalyze(previousResults);
              }
            });
        } finally {
          watcher.shutdown();
        }
      } else {
        // A director that cannot report progress is run directly, and completion is reported once
        // as 1.0.
        newResults = director.postAnalyze(previousResults);
        pm.onProgress(1f);
      }
      return newResults;
    } finally {
      // Closes the results handed to `postAnalyze`, also when it throws.
      closeResults(previousResults);
    }
  }
  
  private void closeResults(DirectorExecutionResults results) {
    IOUtils.close(results);
  }


  /**
   * Reconciles the results the director started with against those `postAnalyze` returned. An
   * initial data result is kept when the actual results hold the same location, or a data model
   * result at the same path; otherwise its data and data model files are deleted. An initial
   * container is kept when an actual container has the same location. Kept records results are
   * then normalized once, by lifting their files up the folder tree. Actual results unknown to the
   * initial set are appended, with the first location-less data result written out to a file.
   */
  protected List<Result> normalizeResults(DirectorExecutionResults initialResults, DirectorExecutionResults actualResults) {
    //keep the initial results that are still present in the actual results and delete
    //the data and datamodel files of the others
    
    List<Result> keep = new ArrayList<Result>();
    // With no initial results nothing is normalized, even if actual results exist.
    if (initialResults == null)
      return keep;
    
    List<Result> keptItems = new ArrayList<Result>();
    // All existence checks, deletes and rewrites in this method use the executing user's
    // filesystem instance.
    FileSystemProvider fs = ((FileSystemProvider)ServiceRegistrar.get().getService(FileSystemProvider.class)).getInstance(_executionInfo.getUser());
    
    long nowInitRes = System.currentTimeMillis();
    
    for (Result in : initialResults) {
      if (in.getType() == ResultType.DATA) {
        // Assumes every initial DATA result is a `DirectorRecordsResult`.
        DirectorRecordsResult dr = ((DirectorRecordsResult)in);
        String inLoc = dr.getLocation();
        Path dmLoc = dr.getDataModelLocation();        
        
        // May rename a task-suffixed data model file to `dmLoc` before the existence checks below.
        adjustDataModelLocation(fs, dmLoc);
        
        if (inLoc == null && dmLoc == null) //this initial result has no data so skip it
          continue;
        
        // With no actual results, an initial data result is neither kept nor deleted.
        if (actualResults == null) 
          continue;
        
        boolean inputIsInActual = false;
        for (Result act : actualResults) {
          String actLoc = act.getLocation();
          if (inLoc != null && inLoc.equals(actLoc)) {
            RecordChannel rch = act.asRecordChannel();
            try {
              // The actual channel's data model, when present, is written as XML over the data
              // model path of the initial result.
              DataModel updatedDM = rch.getDataModel();
              if (updatedDM!=null) {
                String dmXml = updatedDM.toXmlString();
                try {
                  IOUtils.copyStream(IOUtils.stringToInputStream(dmXml), fs.createFile(dmLoc, true), 1024, true);
                }
                catch(IOException e) {
                  if (log.isEnabled(Level.ERROR)){
                    log.error("Cannot write the data model to path " + inLoc);
                  }
                }
              }
              
              //we found the data in actual so it exists
              inputIsInActual = true;
              // The kept result takes over the actual result's record channel, fetched anew, so
              // closing `rch` below does not close it.
              keptItems.add(dr.withRecordChannel(act.asRecordChannel()));
              //we are done in the actual list
              break;
            } finally {
              if (rch instanceof Closeable)
                IOUtils.close((Closeable)rch);  
            }
          } else if (inLoc == null && dr.isPersistentCachedData()){
            if (log.isEnabled(Level.DEBUG)){
              log.debug("Data is cached...");
            }
            inputIsInActual = true;
            //there is no location defined here but we have cached data
            //which is considered as in actual
          } else if (dmLoc != null && act instanceof DirectorDataModelResult &&
              dmLoc.equals(((DirectorDataModelResult)act).getDataModelLocation())) {

            if (log.isEnabled(Level.DEBUG)){
              log.debug("No data was found but there is a datamodel...");
            }
            // A match on the data model path alone keeps the initial result as it is.
            inputIsInActual = true;
            keptItems.add(dr);
            break;
          }
        }
        
        if (!inputIsInActual) {
          // Unmatched initial data is removed from disk, both the data location and its data model
          // file.
          if (inLoc != null) {
            Path path = new Path(inLoc);
            if (fs.exists(path))
              fs.delete(path);
          }
          if (dmLoc != null && fs.exists(dmLoc))
            fs.delete(dmLoc);
        }
      } else if (in.getType() == ResultType.CONTAINER && actualResults != null) {
        // Containers are matched by exact location; unmatched initial containers are dropped from
        // the list but their files are left in place.
        for (Result act : actualResults) {
          if (act.getType() == ResultType.CONTAINER) {
            if (act.getLocation().equals(in.getLocation())) {
              keep.add(in);
              break;
            }
          }
        }
      }
    }
    if (log.isEnabled(Level.DEBUG)){
      log.debug("Parsed initial res in " +(System.currentTimeMillis()-nowInitRes));
    }
    if (log.isEnabled(Level.DEBUG)){
      log.debug("Keep results "+keptItems.size());
    }
    // Shared by all kept items: set from the first kept result whose data model file exists, then
    // reused for each later one.
    Path dmPath = null;
    for (Result keptItem : keptItems) {
      if (keptItem instanceof DirectorRecordsResult) {
        DirectorRecordsResult dr = (DirectorRecordsResult)keptItem;
        if (!dr.normalized()) {
          // The data channel is closed first so its files can be moved.
          IOUtils.close(dr); // close the data channel so we can remove the old files....
          Path dmLoc = dr.getDataModelLocation();
          if (dmLoc != null && fs.exists(dmLoc) && dmPath == null) {
            // Each `lift` replaces the parent with the item, so for a file `/a/b/m.xml` the first
            // lift turns `/a/b` into that file and the second turns `/a` into it, giving `dmPath =
            // /a`.
            dmPath = lift(lift(dmLoc));
          }
          
          Path dataPath = new Path(keptItem.getLocation()).asAbsolute();
          long now = System.currentTimeMillis();
          // A "." result (the part files of the data location itself, channel "") stays in its folder, as lift keeps
          // "x/." in x; Path drops the ".", so lifting x would pour all beside it into the execution's temp folder.
          if (!"".equals(dr.getChannelName()))
            dataPath = lift(dataPath);
          if (log.isEnabled(Level.DEBUG)){
            log.debug("Lift " +dataPath+" in "+(System.currentTimeMillis()-now)+"");
          }

          // Since the data path is now something different, we have to recreate the FileLocInfo information.  
          FileLocInfo loc = dr.getDataLoc();
          // After lifting, the data location is rebuilt on the new path and the result is marked
          // normalized, so a later call leaves it as is.
          if (loc != null) {
            FileLocInfo dataLoc = loc.withPath(dataPath);
            DirectorRecordsResult normResult = new DirectorRecordsResult(dataLoc, dmPath, dr.getChannelName(), dr.getParserName()).asNormalized();
            // Cached data keeps its record channel, because a path alone cannot reproduce it.
            if (dr.isPersistentCachedData()){
              normResult = normResult.withRecordChannel(dr.asRecordChannel());
            }
            if (dr.isIntermediateResult())
              normResult.asIntermediate();
            keep.add(normResult);
          } 
          else {
            //no data location to rewrite, only mark it as normalized
            keep.add(dr.asNormalized());
          }
        } 
        else {
          keep.add(keptItem); // already normalized so lets keep it
        }
      } 
      else {
        keep.add(keptItem);
      }
    }
    
    // Appends actual results whose location does not appear among the initial results, comparing
    // every pair by string.
    if (actualResults != null) {
      for (Result act : actualResults) {
        if (act.getLocation() != null) {
          //so we have a location, let's verify if it is already in the initial results
          boolean found = false;
          for (Result in : initialResults) {
            if (act.getLocation().equals(in.getLocation())){
              found = true;
              break;
            }
          }

          if (!found) {
            keep.add(act);
          }
        }
        else {
          //We have a result without location, which means the data is probably cached.
          if (act.getType() == ResultType.DATA) {
            Result res = null;
            if (act instanceof DirectorRecordsResult) {
              DirectorRecordsResult r = (DirectorRecordsResult)act;
              if (r.isPersistentCachedData()) {
                //It is made from cached data, so let's create a new 
                //result with the same data but with a new cached datamodel. This is necessary for 
                // creating the parser to read the results.
                res = new DirectorRecordsResult(act.asRecordChannel(), lift(lift(r.getDataModelLocation())), r.getDataLoc().getPath());
              } 
            }
            if (res == null) {
              // We have a data output but no location, so the data has to be written out
              // to produce a result with a location.
              res = constructResult(act);
            }
            
            // Only the first data result without a location is used.
            keep.add(res);
            // Ends the scan of actual results, so results after the first location-less data
            // result are not examined.
            break;
          }
        }
      }
    }
    
    return keep;
  }

  /**
   * Example: if `/r/.datamodel` is missing and `/r` holds `.datamodel-t1` and `.datamodel-t2`, the
   * first one listed by `readFolder` is moved to `/r/.datamodel` and the other is deleted. Folder
   * entries are joined to the folder by their string form.
   */
  private void adjustDataModelLocation(FileSystemProvider fileSystem, Path dataModelLocation) {
    // If the datamodel path does not exist, look in the same folder for entries whose name starts
    // with the datamodel name: the first one is moved to the datamodel path, the others are deleted.
    
    boolean found = false;
    // Does nothing when the path is null or already exists.
    if (dataModelLocation != null && !fileSystem.exists(dataModelLocation)) {
      List<Path> dmLocList = fileSystem.readFolder(dataModelLocation.dropLast());

      for (Path dmLocWithTaskId : dmLocList) {
        if (dmLocWithTaskId.lastPart().startsWith(dataModelLocation.lastPart())) {
          Path dmLocWithTaskIdPath = dataModelLocation.dropLast().appendPart(dmLocWithTaskId.asString());
          if (!found){
            fileSystem.move(dmLocWithTaskIdPath, dataModelLocation, false);
            found = true;
          }
          else {
            fileSystem.delete(dmLocWithTaskIdPath);
          }
        }
      }
    }
  }
  
  /**
   * Moves the item at `p` one level up so that it takes the place of its parent, and returns the
   * parent path. It returns `p` unchanged when `p` is null or does not exist. The temp names are
   * suffixed with the execution id, so the intermediate names do not clash with existing entries.
   */
  private Path lift(Path p){
    Path destination = p;
    String executionId = _executionInfo.getExecutionId();

    // p is a dir or a file
    // Example: (1) /cached/user/12ddw/.datamodel
    // (2) /cached/user/12ddw/data.csv
    if (p != null && fs.exists(p)) {
      FileSystemMeta meta = fs.getMetaData(p);
      Path parent = p.dropLast(); // in the above example that would be /cached/user/12ddw
      if (meta.isDir()) {
        // Counts the parent's children to tell a folder with siblings apart from an only child.
        List<Path> channels = fs.readFolder(parent);

        //So we want to take list of the children of the parent so we can see if we have more than one children.
        // For example in the above case we have 2 children (.datamodel and data.csv) while
        //if we have an entry like is shown below it means that we should 
        //scan the /cached/user/12ddw folder so that we can find the .dir38298093 and list its content 

//          parent
//              ├──  .dir38298093
//              │   └── c000.csv
//              ├── .datamodel
//              └── data.csv
        if (channels.size() > 1) {
          // Example with execution id E: `12ddw/.dir1/c000.csv` is moved to
          // `12ddw/c000.csv-tmp-E`, then `.dir1` is deleted, then the file is renamed to
          // `12ddw/c000.csv`. The siblings stay untouched.
          List<Path> parts = fs.readFolder(p);
          for (Path part : parts) {
            fs.move(p.appendPart(part.asString()), parent.appendPart(part.lastPart()+"-tmp-"+executionId), true);
          }
          
          if (!p.asString().endsWith("/.")) //if it ends with /. it is the same folder as the parent, so no need to delete it
            fs.delete(p);
          
          for (Path part : parts) {
            // The second pass strips the temp suffix, so files end up directly in the parent under
            // their own names.
            fs.move(parent.appendPart(part.lastPart()+"-tmp-"+executionId), parent.appendPart(part.lastPart()), true);
          }
          return parent;
        }
      }

      // So in this case we have either a directory with one file or a file. Go it one level up i.e. in /cached/user/12ddw/data.csv 
      // we will move it to /cached/user/12ddw. In the above case of the directory we notice here that we will be operating on the dir
      // i.e. /cached/user/12ddw/.dir38298093
      Path lifted = new Path(parent.asString() +"-tmp-"+executionId);
      
      fs.move(p, lifted, true);
      // Whatever else remained in the parent is removed with it, before the item is moved onto the
      // parent's path.
      if(fs.exists(parent))
        fs.delete(parent);
      fs.move(lifted, parent, true);

      destination = parent;
    }

    return destination;
  }
  
  /**
   * Wraps one container as a CONTAINER `Result` located at `fullPath`, so it can be reported like
   * any director result. Each `asContainerChannel` call returns a channel whose iterator yields
   * that one container once. Closing the result closes the container.
   */
  public static class ResultBuilder{
    public static Result buildResult(final ReadableContainer container, final String name, final Path fullPath) {
      return new Result(fullPath.asString()) {
        { this.resultType = ResultType.CONTAINER; }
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
                boolean has = true;
                
                @Override
                public boolean hasNext() {
                  return has; 
                }
                
                @Override
                public ReadableContainer next() {
                  // After the single container has been returned, further calls return null
                  // instead of throwing.
                  if (!has)
                    return null;
                  
                  has = false;
                  return container;
                }

                @Override
                public float getProgress() {
                  // Progress is 0 before the container is taken and 1 afterwards.
                  return has ? 0f : 1f;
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
          // A container result has no record view.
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
   * Writes a location-less data result to a new random folder under the execution's temp location,
   * e.g. `T/R/.csv` with its data model at `T/R/.xml`. The record channel is closed after writing.
   * The returned result has that file URI as location and delegates its channel, stream and close
   * calls to `act`.
   */
  private Result constructResult(Result act) {
    Path actLoc = OrchestratorUtils.makeFullTempLocation(_executionInfo.getContextPath(), _executionInfo.getExecutionId())
        .appendPart(StringUtils.randomString(8)).appendPart(".csv");
    
    //We have to write the results of the output of the workflow
    RecordChannel channel = act.asRecordChannel();
    try {
      externalizeData(channel,new DestinationInfo(){
        // No destination type is given; only the two file destinations and the intermediate flag
        // are used.
        @Override public String getType() {  return null;  }
        @Override public boolean isIntermediate() { return act.isIntermediateResult(); }
        @Override
        public LocInfo getDestination() { return new FileLocInfo(actLoc); }

        @Override
        public LocInfo getDataModelDestination() { return new FileLocInfo(actLoc.dropLast().appendPart(".xml")); }
      });
    }
    catch(LocException e) {
      throw e;
    }
    finally {
      // The channel consumed by the write is closed whether the write succeeded or failed.
      if (channel instanceof Closeable){
        IOUtils.close((Closeable)channel);
      }
    }
    
    //Construct the result to replace the data of the results
    
    //we are done and written the data
    Result res = new Result() {
      { 
        // The result now points at the written CSV, which lets the callers register it as a file.
        this.location = actLoc.asUri();
        this.resultType = ResultType.DATA; 
        this.intermediate = act.isIntermediateResult();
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
    return res;
  }
  
  /**
   * Writes a record channel to the file destinations by building a one-component execution stream
   * around the `datawrite` module and running it locally to completion. The channel is mapped as
   * the application input of the stream's start node. A `LocException` is logged and rethrown; any
   * other exception is logged and wrapped as an analytic execution failure.
   */
  private void externalizeData(RecordChannel channel, DestinationInfo destinationInfo) {
    try {
      //The data is written by a 'datawrite' stream component executed locally.
      if (destinationInfo != null) {
        List<Parameter> params = new ArrayList<Parameter>();
        Path path = ((FileLocInfo)destinationInfo.getDestination()).getPath();
        params.add(Parameter.makeStringParam("dataDestination", path.isAbsolute() ? "file://"+path.asString():path.asString()));
        Path dmPath = ((FileLocInfo)destinationInfo.getDataModelDestination()).getPath();
        // With no data model path, the stream gets no `dataModelDestination` parameter.
        if (dmPath != null)
          params.add(Parameter.makeStringParam("dataModelDestination", dmPath.isAbsolute() ? "file://"+dmPath.asString():dmPath.asString()));
        //the writer is given as a 'writer' struct parameter with 'class' and 'config' parameters
        Parameter clasParam = new Parameter("class", new StringParamValue(
            ((IODataService)ServiceRegistrar.get().getService(IODataService.class)).createWriter("csv").getClass().getName()));
        Parameter configParam = new Parameter("config", new StructParamValue());
        Parameter writerParam = new Parameter("writer", new StructParamValue(clasParam,configParam));
        
        params.add(writerParam);
        StreamComponent writeComponent = new StreamComponent() {
          { this.id = "0"; this.componentId= "datawrite"; this.moduleId= "datawrite"; this.parameters = new Parameters(params); } 
        };
        
        ExecutionStream exec =
            new ExecutionStream(new Components(writeComponent), new DataConnections().connect("0", "application"), null);
        // Feeds the channel to the first start node the data connections report.
        final String startId = exec.getDataConnections().getStartNodes().iterator().next();
        // Uses a copy of the stream with the channel set as the application input under the start
        // node id.
        StreamExecutor executor = StreamExecutor.newExecutor(new ExecutionStream(exec) {{
          this.applicationInputData = new IdMapping<TraversableBuilder<RecordChannel>>() {
            {
              List<RecordChannel> set = new ArrayList<>();
              set.add(channel);
              this.mapId(startId, AFUtils.toTraversableBuilder(set));
            }
          };
        }}, new ExecutionContext() {
          @Override
          public ContextProperties getProperties() {
            // Gives the stream components this handler's filesystem, the executing user and that
            // user's consumer name.
            ContextProperties p = new ContextProperties();
            p.put(FileSystemProvider.class.getName(), fs);
            p.put("ae.user.name", _executionInfo.getUser());
            p.put("ae.consumer", _executionInfo.getUser().getConsumer().getName());
            return p;
          }

          @Override
          public String getExecutionId() {
            return _executionInfo.getExecutionId();
          }

          @Override
          public String resolvePath(String path) {
            // Relative paths used by the stream are resolved against the execution's context path.
            return OrchestratorUtils.resolvePath(_executionInfo.getContextPath(), path);
          }

          @Override
          public int getContextSeed() {
            return dc.getContextSeed();
          }
        }, new LocalExecutionConfig());
        
        // Blocks until the write stream has run and terminated, so the files exist when
        // `constructResult` builds its result.
        executor.executeAndTerminate();
      } else {
        // Without destination info nothing is written; only a warning is logged.
        if (log.isEnabled(Level.WARN))
          log.warn("No destinationInfo set");
      }    
    } catch (LocException e) {
      if (log.isEnabled(Level.ERROR))
        log.error ("Exception received on writing data", e);
      throw e;
    } catch (Exception e) {
      if (log.isEnabled(Level.ERROR))
        log.error ("Exception received on writing data", e);
      throw  new LocException(ApplicationCode.ANALYTIC_EXECUTION_FAILED, e);
    }
  }
}
