/*
 * Holds static helpers for the orchestrator, which look up their services from ServiceRegistrar on
 * each call and share no mutable state. getOutputDataModel derives a flow's output data model by a
 * dry run against an empty input channel. getDirectorOutputDataModel asks a data-model-producing
 * director for its model after initializing it. The writer-parameter builders assemble a nested
 * writer struct, choosing compressor settings for the sequence writer. Smaller helpers resolve and
 * descend paths and validate a converter specification before it is spliced into a program.
 */
package com.qualara.ae.orchestrator.utils;

import com.qualara.ae.asl.compiler.AslRuntime;
import com.qualara.ae.aslcodegen.DirectorCode;
import com.qualara.ae.aslcodegen.LocalExecution;
import com.qualara.ae.aslcodegen.struct.ContainerData;
import com.qualara.ae.datacompressordef.DataCompressorService;
import com.qualara.ae.executionshelldef.ExecutionResults;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.orchestrator.commands.StartAslExecution;
import com.qualara.ae.orchestrator.commands.def.NoDataMode;
import com.qualara.ae.orchestrator.commands.impl.StartCodeExecution;
import com.qualara.ae.orchestrator.director.DirectorInitializer;
import com.qualara.ae.orchestrator.engine.AnalyticEngine;
import com.qualara.ae.orchestrator.engine.ExecutionMonitorBase;
import com.qualara.ae.orchestrator.engine.ExecutionShellSelector;
import com.qualara.ae.orchestrator.shell.local.EmptyDMChannel;
import com.qualara.ae.orchestrator.shell.local.LocalExecutionShell;
import com.qualara.ae.pathservice.PathService;
import com.qualara.ae.security.Permissions;
import com.qualara.ae.security.PermissionsDef;
import com.qualara.ae.security.User;
import com.qualara.ae.sharedobjectmodel.containers.ContainerReader;
import com.qualara.ae.sharedobjectmodel.locations.FileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.ae.sharedobjectmodel.locations.RecordChannelLocInfo;
import com.qualara.analyticframework.api.exceptions.AFException;
import com.qualara.analyticframework.api.exceptions.InvalidDataModelException;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.CustomData;
import com.qualara.analyticframework.directorapi.DataModelProducer;
import com.qualara.analyticframework.directorapi.ExecutionDirector;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.functional.Function0;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.perf.TimeQuantifier;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Utility class for Orchestrator.
 */
public class OrchestratorUtils {
  
  /**
   * Compared by both buildWriterParameter overloads to decide whether compressor and sequence-file
   * settings are added.
   */
  private static final String SEQ_WRITER_FQDN = "com.qualara.ae.seqwriter.SeqWriter";
  
  private static final Logger log = LogManager.getLogger(OrchestratorUtils.class);

  /**
   * An absolute path is returned as its own string form, and a relative one is joined under
   * contextPath, so a relative "out/a" resolves inside the context folder.
   */
  public static String resolvePath(Path contextPath, String path) {
    Path p = new Path(path);
    if (p.isAbsolute()) {
      return p.asString();
    }
    return contextPath.concat(p).asString();
  }
  
  /**
   * The temporary location comes from the path service for this execution id, is placed under the
   * context path and is made absolute.
   */
  public static Path makeFullTempLocation(Path contexPath, String executionId) {
    PathService ps = (PathService)ServiceRegistrar.get().getService(PathService.class);
    return contexPath.concat(ps.getExecutionTempLocation(executionId)).asAbsolute();
  }
  
  public static DataModel getOutputDataModel(
      final LocalExecution exec,
      final User user,
      final Path contextPath,
      final DataModel dataModel,
      final AslRuntime runtime
      ){
    // Passes false, so AF exceptions other than an invalid data model are logged and swallowed,
    // and the caller then gets whatever model was recorded, possibly null.
    return getOutputDataModel(exec, user, contextPath, dataModel, runtime, false);
  }
  
  public static DataModel getOutputDataModel(
      final LocalExecution exec,
      final User user,
      final Path contextPath,
      final DataModel dataModel,
      final AslRuntime runtime,
      final boolean propagateAFExceptions
      ){
    // The array lets the anonymous monitor store the data model it receives, since captured locals
    // must be final.
    final DataModel[] outDM = new DataModel[1];

    // Wraps the whole dry run so its elapsed time can be logged at debug level after it returns.
    TimeQuantifier tq = new TimeQuantifier();
    DataModel dm = tq.run(new Function0<DataModel>(){

      @Override
      public DataModel apply() {
        try {
          // Runs the flow against an empty channel carrying only the data model, so the output
          // model is computed without reading any data.
          LocalExecution nexec = exec.withInputLocations(
              new LocInfo[] { new NoDataRecordChannelLocInfo(dataModel) } );
          
          // With no execution shell selector registered, the input model is returned unchanged.
          if (ServiceRegistrar.get().getServiceOrNull(ExecutionShellSelector.class) == null) return dataModel;
          
          // The input model is set as the output model on the copy before the write component is
          // stripped.
          nexec.setOutputDataModel(dataModel);
          // The write component is removed so this dry run writes no output.
          nexec = nexec.excludeWriteComponent()._1();

          // The command is synchronous, uses an English locale and seed 0, stays out of history
          // and runs on a local shell with core failure logging suppressed; the user is granted
          // EXECUTE only on the copy passed to execute.
          StartCodeExecution command = new StartCodeExecution.Builder()
          .setExecutionData(nexec)
          .setContextPath(contextPath)
          .setLocale(java.util.Locale.ENGLISH)
          .setContextSeed(0)
          .setDescription("InternalDataModelBuilder")
          .setAslRuntime(runtime)
          .setAsync(false)
          .setHistoryEligible(false)
          .setPreferredExecutionShell(new LocalExecutionShell(false))
          .preventCoreFailureLogging()
          .build();

          ((AnalyticEngine)ServiceRegistrar.get().getService(AnalyticEngine.class)).execute(
              user.withPermissions(
                  user.getPermissions().add(
                      Permissions.of(PermissionsDef.EXECUTE)
                      )
                  ), 
              command, new ExecutionMonitorBase(){
                // Each call overwrites outDM, so if several plain models are reported, the last
                // one wins.
                @Override
                public void onDataModel(DataModel dataModel) {
                  // CustomData models are ignored; only the last plain data model reported is
                  // kept.
                  if (!((Object) dataModel instanceof CustomData)) outDM[0] = dataModel;
                }

                // Results that are not file locations are left untouched.
                @Override
                public void onSuccess(ExecutionResults results) {
                  // Any files that the dry run still produced are deleted as temporary leftovers.
                  FileSystemProvider fs = ((FileSystemProvider)ServiceRegistrar.get().
                      getService(FileSystemProvider.class)).getInstance(user);
                  // The filesystem instance is bound to the calling user, so deletions run with
                  // that user's access.
                  for(LocInfo locResult: results) {
                    if(locResult instanceof FileLocInfo) {
                      FileLocInfo fli = (FileLocInfo)locResult;
                      Path locPath = fli.getPath();
                      // Each file result is deleted before the debug line, so the log records
                      // paths that were already removed.
                      fs.delete(locPath);
                      if (log.isEnabled(Level.DEBUG)) {
                        log.debug("Cleanup temporary loc info: " + fli + " absolute path: " + locPath.asString());
                      }
                    } 
                  }
                }
              });
        
        } catch(InvalidDataModelException e) {
          // The warning is logged before the rethrow, so the failure is recorded even when a
          // caller catches it.
          if(log.isEnabled(Level.WARN)) {
            log.warn("Cannot compute the output data model without the data.", e);
          }
          // An invalid data model is always rethrown, while other AF exceptions are rethrown only
          // when propagateAFExceptions is set.
          throw e;
        } catch(AFException e) {
          if (log.isEnabled(Level.WARN)) {
            log.warn("AF Exception during compute the output data model", e);
          }
          // Without the flag the method falls through and returns outDM, which may still be null.
          if (propagateAFExceptions) {
            throw e;
          }
        } catch (RuntimeException e) {
          // Any other runtime failure is only logged; a model reported before the failure is still
          // returned.
          if(log.isEnabled(Level.WARN)) {
            log.warn("Cannot compute the output data model without the data.", e);
          }
        }
        // Returns null when the run failed without rethrowing or when no plain data model was
        // reported.
        return outDM[0];
      }
      
    });
    // The debug line reports the elapsed time of the whole dry run.
    if(log.isEnabled(Level.DEBUG)) {
      log.debug("Computing data model ran in: " + tq.getElapsedTime() + " ms");
    }

    // dm is the value that apply returned, either the unchanged input model or the recorded output
    // model.
    return dm;
  }
  
  /**
   * Returns a new builder on each call, so callers never share builder state.
   */
  public static StartAslExecution.Builder makeAslExecutionBuilder() {
    return new StartAslExecution.Builder();
  }

  /**
   * Looks up the director by module and entity id, initializes it with the given model, parameters
   * and input containers, and then asks it for its output model.
   */
  public static DataModel getDirectorOutputDataModel(String moduleId, String entityId, User user,
      Parameters inputParameters, DataModel inputDataModel, List<ContainerData> inputContainers,
      List<ContainerData> outputContainers) {
    try{
      ExecutionDirector director = ((AnalyticEngine) ServiceRegistrar.get().getService(AnalyticEngine.class)).
        getEnvironment().getDirectorProvider().getDirector(moduleId, entityId);
      // Only directors that produce a data model can answer this, so any other yields null.
      if(director == null || !(director instanceof DataModelProducer)) {
        return null;
      }
      
      // The director is wrapped in an anonymous DirectorCode subclass so the initializer can
      // receive it.
      DirectorCode dc = new DirectorCode(director){};
      
      DirectorInitializer.InitData.Builder builder = new DirectorInitializer.InitData.Builder();
      
      // Input containers are opened as one channel for the user with the JVM default locale.
      ContainerChannel inputContainerChannel = ((ContainerReader)ServiceRegistrar.get()
          .getService(ContainerReader.class))
          .makeContainerChannel(user, Locale.getDefault(), inputContainers);
      
      // outputContainers is not passed to the initializer here.
      DirectorInitializer.InitData init = builder
          .setDataModel(inputDataModel)
          .setDirectorCode(dc)
          .setInputContainers(inputContainerChannel)
          .setParameters(inputParameters)
          .build();

      // Initialization runs before getDataModel, so the director has its inputs when asked for its
      // model.
      DirectorInitializer.initialize(init);
      
      return ((DataModelProducer) director).getDataModel();
    }catch (Exception ex){
      // Every failure yields null; the error is logged only when error logging is enabled.
      if (!log.isEnabled(Level.ERROR)){
        return null;
      }
      log.error("OrchestratorUtils.getDirectorOutputDataModel failed", ex);   
      return null;
    }
    
  }

  /**
   * Marks the input as NoDataMode so the execution can recognise that this channel carries only a
   * data model.
   */
  private static class NoDataRecordChannelLocInfo extends RecordChannelLocInfo implements NoDataMode {

    public NoDataRecordChannelLocInfo(DataModel dataModel) {
      // The empty channel is named inputData.
      super(new EmptyDMChannel(dataModel) { public String getName() { return "inputData"; }});
    }
  }
  
  /**
   * Builds a "writer" struct holding "class" and a "config" struct; for the sequence writer,
   * config holds the compressor name and class plus is_sequence_file and write_header, both true,
   * and for any other writer it is empty.
   */
  public static Parameter buildWriterParameter(String writerClassName, String compressorName, String compressorClassName){
    List<Parameter> writeConfigParams = new ArrayList<Parameter>();
    Parameter clasParam = new Parameter("class", new StringParamValue(writerClassName));
    // Only the sequence writer gets compressor and header settings; other writers get an empty
    // config struct.
    if (writerClassName.equals(SEQ_WRITER_FQDN)) {
      writeConfigParams.add(Parameter.makeStringParam("compressor_name", compressorName));
      writeConfigParams.add(Parameter.makeStringParam("compressor_class", compressorClassName));
      writeConfigParams.add(Parameter.makeBoolParam("is_sequence_file", true));
      writeConfigParams.add(Parameter.makeBoolParam("write_header", true));
    }
    Parameter configParam = new Parameter("config", new StructParamValue(writeConfigParams));
    Parameter writerParam = new Parameter("writer", new StructParamValue(clasParam, configParam));
    return writerParam;
  }
  
  /**
   * Compressor names stay null for writers other than the sequence writer, and the public overload
   * then ignores them.
   */
  private static Parameter buildWriterParameter(String writerClass){
    String compressorName = null;
    String compressorClassName = null;
    
    if(SEQ_WRITER_FQDN.equals(writerClass)){
      DataCompressorService dataCompressorSrv = (DataCompressorService)ServiceRegistrar.get().
          getService(DataCompressorService.class); 
      List<String> compressorList = dataCompressorSrv.listAvailableCompressors();
      // cmx is preferred when available, otherwise gz, and the compressor class follows the same
      // choice.
      compressorName = compressorList.contains("cmx") ? "cmx" : "gz";
      // The list is checked a second time, so name and class always agree: both cmx or both gzip.
      compressorClassName = compressorList.contains("cmx") ? 
          "com.qualara.ae.datacompressor.codec.CmxCompressor" : 
            "com.qualara.ae.datacompressor.codec.GZipCompressor";
    }
    return buildWriterParameter(writerClass, compressorName, compressorClassName);
  }

  /**
   * The data-model destination is optional; when it is null, the result holds only the data
   * destination and the writer parameter.
   */
  public static Parameters buildDefaultWriterParameters(String writerClass, 
      Parameter dataDestination, Parameter dataModelDestination) {

    if (dataModelDestination != null){
      return new Parameters(dataDestination, dataModelDestination, buildWriterParameter(writerClass));
    }
    return new Parameters(dataDestination, buildWriterParameter(writerClass));
  }

  /**
   * Descends through folders until a file is reached, preferring a child named channelName and
   * otherwise the first entry; an empty folder makes get(0) throw.
   */
  public static Path scanResultsInDepth(FileSystemProvider fs, String channelName, Path path) {
    if(fs.getMetaData(path).isDir()) {
      List<Path> content = fs.readFolder(path);
      // Membership is tested with a Path built from channelName, so for a folder holding part1 and
      // out with channelName out, out is chosen; otherwise the first listed entry is used.
      String child = (channelName != null) && (content.contains(new Path(channelName))) ?
          channelName : content.get(0).toString();
      path = path.appendPart(child);
      // Recursion continues with the same channelName at every level until a non-directory path is
      // reached.
      return scanResultsInDepth(fs, channelName, path);
    }
    return path;
  }

  /**
   * Returns the given converter specification when it is one object literal of names, numbers,
   * words and strings, so it can be spliced into an ASL program; anything else throws
   * IllegalArgumentException.
   */
  public static String checkObjectLiteral(String s) {
    // String.valueOf turns null into "null", which fails at its first character, so a null input
    // throws instead of returning.
    String t = String.valueOf(s).trim();
    int depth = 0;
    boolean inStr = false;
    boolean ok = true;
    // The loop stops at the first failing character; ok stays true only if every character passes.
    for (int i = 0; ok && i < t.length(); i++) {
      // Outside strings at depth 0, only an opening brace at position 0 is allowed, so "{a:1}x"
      // fails at x and "{}{}" fails at its second brace.
      char c = t.charAt(i);
      if (inStr) {
        // Control characters inside a string are rejected; a backslash consumes the next
        // character, which must exist and must not be a control character.
        if (c < 0x20)
          ok = false;
        else if (c == '\\') {
          i++;
          ok = i < t.length() && t.charAt(i) >= 0x20;
        } else if (c == '"')
          inStr = false;
      } else if (depth == 0 && (i > 0 || c != '{'))
        ok = false;
      else if (c == '"')
        inStr = true;
      else if (c == '{' || c == '[')
        depth++;
      else if (c == '}' || c == ']')
        depth--;
      else if (!Character.isLetterOrDigit(c) && !Character.isWhitespace(c) && ":,+-.".indexOf(c) < 0)
        ok = false;
    }
    // An unterminated string such as {a:"x or an unbalanced count of brackets fails here, even if
    // every single character passed.
    if (!ok || inStr || depth != 0)
      throw new IllegalArgumentException("Invalid converter specification");
    // The original string is returned untrimmed, not the trimmed copy that was checked.
    return s;
  }
}
