/*
 * Runs a PySpark script as a director execution step, with the shell handing out a new
 * PySparkJobRunner on each getRunner call. invoke drives a run: preProcess resets the shared props
 * and checks the plan, then computeOutputLocations and initPySparkExecutor fill props with paths,
 * credentials and input passages. The executor then runs, and its result passages are split into
 * data, data model and container. On success the data model file is written and output containers
 * and messages become results; on failure the error goes to the tracker and is thrown. Every step
 * reads or writes props, so preProcess must run first.
 */
package com.qualara.ae.pyspark.shell;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.aslcodegen.ExecutionCode;
import com.qualara.ae.aslcodegen.struct.ContainerData;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.executionshelldef.ExecutionProgress;
import com.qualara.ae.executionshelldef.ExecutionShell;
import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.executionshelldef.ShellRunner;
import com.qualara.ae.executionshelldef.ShellSpecs;
import com.qualara.ae.filesystem.FileSystemAuth;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.hadoopcommon.HdfsAuthenticator;
import com.qualara.ae.orchestrator.director.DirectorResultsHandler;
import com.qualara.ae.orchestrator.director.DirectorShellBase;
import com.qualara.ae.orchestrator.utils.OrchestratorUtils;
import com.qualara.ae.pathservice.PathService;
import com.qualara.ae.pyspark.submit.Passage;
import com.qualara.ae.pyspark.submit.PySparkException;
import com.qualara.ae.pyspark.submit.PySparkExecutionResult;
import com.qualara.ae.pyspark.submit.PySparkExecutor;
import com.qualara.ae.pysparkshell.i18n.Messages;
import com.qualara.ae.security.User;
import com.qualara.ae.security.tokens.KerberosAuthenticationToken;
import com.qualara.ae.sharedobjectmodel.locations.FileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.ae.spark.io.AsFileOutputFormat;
import com.qualara.ae.spark.jobs.py.ShellUtils;
import com.qualara.analyticframework.api.ContextProperties;
import com.qualara.analyticframework.api.Message;
import com.qualara.analyticframework.api.MessageService;
import com.qualara.analyticframework.api.MsgType;
import com.qualara.analyticframework.api.container.ContainerLocality;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.plans.BatchExecutionPlan;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.analyticframework.directorapi.plans.PySparkExecutionPlan;
import com.qualara.datamodel.DataModel;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.job.JobRunner;
import com.qualara.mapreduce.job.JobRunnerIO;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.control.ResumeReadable;
import com.qualara.utilities.control.ResumeWritable;
import com.qualara.utilities.format.FormatReader;
import com.qualara.utilities.format.FormatWriter;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.functional.Tuple3;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.strings.StringUtils;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.UnsupportedEncodingException;
import java.security.AccessController;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.security.auth.Subject;
import javax.security.auth.kerberos.KerberosTicket;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PySparkExecutionShell implements ExecutionShell {
	
	public ShellSpecs getSpecs() {
		return new PySparkShellSpec();
	}

	public FunctionDef[] getAslFunctions() {
		return null;
	}
	
	public ShellRunner getRunner() {
		// Each call gets a new runner with its own props and executor.
		return new PySparkJobRunner();
	}

	/**
	 * Runs one execution. setting, execution, executionId, fs and preComputedOutputDataModel are
	 * not declared here, so they come from DirectorShellBase. The resume reader and writer persist
	 * runner and outMeta.
	 */
	protected class PySparkJobRunner extends DirectorShellBase implements ResumeWritable, ResumeReadable {
		private final Logger log = LogManager.getLogger(PySparkJobRunner.class);
		private OutMeta outMeta;
		private JobRunner runner;
		/**
		 * Reused across invocations and cleared at the start of preProcess.
		 */
		private ContextProperties props = new ContextProperties();
		/**
		 * Created lazily in initPySparkExecutor and then kept, so cancel does nothing before the
		 * first run.
		 */
		private PySparkExecutor batchExecutor;

		protected PySparkJobRunner() {
			super((FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class));
		}

		public void cancel() {
			if(batchExecutor != null) {
				batchExecutor.cancel();
			}
		}

		protected DirectorOutput invoke(final ExecutionTracker tracker) {
			// A non-null result ends the run with those results.
			Collection<DirectorExecutionResults.Result> res = preProcess(tracker);
			if(res != null)
				return new DirectorOutput(res, null);

			res = new ArrayList<DirectorExecutionResults.Result>();
			Path contextPath = setting.getExecutionInfo().getContextPath();
			if(log.isEnabled(Level.DEBUG))
				log.debug("Consumer Path: " + contextPath.asString());
			// The plan must be a PySparkExecutionPlan; later code also casts it to
			// BatchExecutionPlan, which preProcess checked.
			if(!(execution.getExecutionPlan() instanceof PySparkExecutionPlan)) {
				throw new LocException(ApplicationCode.ANALYTIC_NO_DATA_PARALLEL_PLAN);
			}
			// The type decides which outputs are required: read, process and applymodel need a
			// data model passage, while buildmodel has no such check.
			String type = getExecutionType();
			Tuple3<Path, Path, FileLocInfo> locations = computeOutputLocations();
			try {
				initPySparkExecutor(locations, tracker).execute();
			} finally {
				// The monitor is removed even when execute throws, so it never outlives the run.
				batchExecutor.removeSparkMonitor(executionId);
			}
			PySparkExecutionResult executionResult = this.batchExecutor.getExecutionResult();
			if(executionResult.isSuccessful()) {
				final Tuple3<Passage, Passage, Passage> outputs = getOutput(executionResult);
				if("read".equals(type) || "process".equals(type) || "applymodel".equals(type)) {
					// Data may be missing only when computeDataModelOnly is true; the data model
					// passage is always required. For example, data null, flag true and model
					// present lets the run continue.
					if((outputs._1() == null && !Boolean.TRUE.equals(props.getBoolean("computeDataModelOnly"))) || outputs._2() == null) {
						throw new LocException(ApplicationCode.ANALYTIC_EXECUTION_PLAN_RESULT_EMPTY, "PySparkExecutionPlan");
					} else {
						// Written only when a data model output path exists, which is also when
						// initPySparkExecutor set execution.datamodel.path.
						if(locations._2() != null) {
							outputDataModel(outputs._2(), new Path(props.getAsString("execution.datamodel.path")), executionResult.getError());
						}
						res.addAll(scanOutput(setting.getExecutionInfo().getUser(), locations._1(), locations._2(), null));
					}
				} else if("buildmodel".equals(type)) {
						
				}
				// Runs for every successful type; buildmodel relies on the container passage here.
				containerPostHandle(outputs._3(), executionResult, res, "buildmodel".equals(type));
				tracker.notifyProgress(new ExecutionProgress() {
					public float getPercent() {
						return 1f;
					}
				});
				return new DirectorOutput(res, null);
			} else {
				if(log.isEnabled(Level.ERROR)) {
					log.error("ERROR on pyspark job with", executionResult.getException());
				}
				// Carries the script's error text to both the tracker and the thrown exception.
				LocMsg  locMsg = new LocMsg(ApplicationCode.ANALYTIC_EXECUTION_FAILED_WITH_REASON, executionResult.getError(), "pyspark script execution failed");
				tracker.notifyMessage(locMsg);
				throw new LocException(locMsg);
			}
		}

		private Collection<DirectorExecutionResults.Result> preProcess(final ExecutionTracker tracker) {
			// Clearing stops values from an earlier invoke on this runner leaking into this one.
			props.clear();
			Path contextPath = setting.getExecutionInfo().getContextPath();
			String executionId = setting.getExecutionInfo().getExecutionId();
			props.put("ae.user.name", setting.getExecutionInfo().getUser());
			props.put("ae.consumer", setting.getExecutionInfo().getUser().getConsumer());
			// Context folder path
			props.put("context.path", contextPath.asAbsolute());
			props.put("execution.id", executionId);

			ExecutionPlan plan = execution.getExecutionPlan();
			if(plan instanceof  BatchExecutionPlan) {
				// The temp folder is keyed by execution id; initPySparkExecutor derives the data,
				// data model and container paths from the same location.
				final Path fullTempLocation = OrchestratorUtils.makeFullTempLocation(contextPath, executionId);
				fs.createFolder(fullTempLocation, true);
				try {
					ExecutionCode.ResumeFunc resumeStateFunction = execution.getResumeStateFunction();
					// Passes this runner to the resume-state function under the key "job"; any
					// exception is logged and rethrown as ANALYTIC_EXECUTION_FAILED.
					if(resumeStateFunction != null) {
						resumeStateFunction.apply("job", this);
					}
				} catch(Exception e) {
					if(log.isEnabled(Level.ERROR))
						log.error("ERROR on hadoop job", e);
					throw new LocException(ApplicationCode.ANALYTIC_EXECUTION_FAILED, e);
				}
			} else {
				throw new LocException(ApplicationCode.ANALYTIC_NO_DATA_PARALLEL_PLAN);
			}
			return null;
		}

		public FormatReader<DataInput> getResumeReader() {
			return new FormatReader<DataInput>() {
				// Reads in the same order the writer uses: JobRunner first, then OutMeta.
				public void read(DataInput in) {
					JobRunner jobRunner = JobRunnerIO.read(in);
					OutMeta meta = new OutMeta();
					meta.read(in);
					PySparkJobRunner.this.runner = jobRunner;
					PySparkJobRunner.this.outMeta = meta;
				}
			};
		}

		public FormatWriter<DataOutput> getResumeWriter() {
			return new FormatWriter<DataOutput>() {
				public void write(DataOutput out) {
					JobRunnerIO.write(runner, out);
					outMeta.write(out);
				}
			};
		}
		
		/**
		 * Later passages of a type replace earlier ones, other types are ignored, and any type
		 * that never appears stays null.
		 */
		private Tuple3<Passage, Passage, Passage> getOutput(PySparkExecutionResult executionResult) {
			Iterator<Passage> iterator = executionResult.iterator();
			Passage data = null;
			Passage dataModel = null;
			Passage container = null;
			while(iterator.hasNext()) {
				Passage passage = iterator.next();
				if(passage.getMsgType() == Passage.Type.DATA) {
					data = passage;
				} else if(passage.getMsgType() == Passage.Type.DATAMODEL) {
					dataModel = passage;
				} else if(passage.getMsgType() == Passage.Type.CONTAINER) {
					container = passage;
				}
			}
			return new Tuple3<Passage, Passage, Passage>(data, dataModel, container);
		}
		
		/**
		 * Builds a data model from the passage and trace, serialises it as UTF-8 XML and writes it
		 * as part-r-0 under path.
		 */
		private void outputDataModel(Passage p, Path path, String trace) {
			ByteArrayInputStream bais = null;
			try {
				DataModel out = ShellUtils.createDataModel(p, trace);
				bais = new ByteArrayInputStream(out.toXmlString().getBytes("UTF-8"));
				((FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class))
						.createFile(bais, path.appendPart("part-r-0"), true);
			} catch(UnsupportedEncodingException e){
				throw new PySparkException(Messages.INVALID_OUTPUT_DATAMODEL);
			} finally {
				// The stream is closed whether or not the write succeeds.
				IOUtils.close(bais);
			}
		}
		
		private String getExecutionType() {
			BatchExecutionPlan batchPlan = (BatchExecutionPlan) execution.getExecutionPlan();
			return batchPlan.getProperties().getAsString("execution.type");
		}
		
		/**
		 * Returns the data output path, the data model output path (possibly null) and the first
		 * output location whose class is exactly FileLocInfo, or null if none is.
		 */
		private Tuple3<Path, Path, FileLocInfo> computeOutputLocations() {
			JobProperties jobProperties = new JobProperties();			
			jobProperties.put("execution.id", executionId);
			Tuple2<Path, Path> outputPaths = computeOutputLocations(execution.getPostExecution(), jobProperties);	
			FileLocInfo dataLocation = null;
			Collection<LocInfo> dataLoc = execution.getPostExecution().getOutputLocations();		
			if (dataLoc != null) {
				for (LocInfo locationInfo : dataLoc) {
					// An exact class comparison, so subclasses of FileLocInfo are not chosen.
					if (FileLocInfo.class == locationInfo.getClass()) {
						dataLocation = (FileLocInfo) locationInfo;
						if (log.isEnabled(Level.DEBUG)) {
							log.debug("Shell output data location: " + dataLocation);
						}
						break;
					}
				}
			}		
			return new Tuple3<Path, Path, FileLocInfo>(outputPaths._1(), outputPaths._2(), dataLocation);
		}
		
		private PySparkExecutor initPySparkExecutor(Tuple3<Path, Path, FileLocInfo> locations, ExecutionTracker tracker) {
			if(batchExecutor == null) {
				batchExecutor = new PySparkExecutor();
			}

			// Order matters: output-format props, then plan properties, then computed paths, so
			// each later put overrides earlier keys of the same name.
			props.putAll(AsFileOutputFormat.buildOutputProps(locations._3()));
			Path contextPath = setting.getExecutionInfo().getContextPath();
			BatchExecutionPlan batchPlan = (BatchExecutionPlan) execution.getExecutionPlan();
			props.putAll(batchPlan.getProperties());
			Path tempPath = OrchestratorUtils.makeFullTempLocation(contextPath, executionId);
			// The path is the temp location, then the last part of the data output path, then
			// "data". For example, an output ending "out" gives <temp>/out/data.
			props.put("execution.data.path", tempPath.appendPart(locations._1().lastPart()).appendPart("data").asAbsolute().asString());
			if(locations._2() != null)
				props.put("execution.datamodel.path", tempPath.appendPart(locations._2().lastPart()).appendPart("datamodel").asAbsolute().asString());
			props.put("execution.container.path", tempPath.appendPart(".container").asAbsolute().asString());
			// Set again after the plan properties are merged, so setKerberosProps reads the User
			// object put here.
			props.put("ae.user.name", setting.getExecutionInfo().getUser());
			setKerberosProps();
			Collection<Passage> passages = new ArrayList<Passage>();
			addInputDataPassages(passages);
			if(execution.getInputDataModel() != null) {
				passages.add(new Passage(Passage.Type.DATAMODEL.name(), execution.getInputDataModel().toXmlString(), Passage.Type.DATAMODEL));
			}
			// init must come before the passages are added and before the spark monitor is
			// registered.
			batchExecutor.init(executionId, props).addInPassage(passages);
			// Only applymodel also receives the execution's input containers as a passage.
			if("applymodel".equals(getExecutionType())) {
				batchExecutor.addInPassage(ShellUtils.generateInputContainer(execution.getInputContainers(), tempPath, executionId));
			}
			if(!"buildmodel".equals(getExecutionType())) {
				// For every type except buildmodel, the expected output data model is taken from
				// the execution.
				this.preComputedOutputDataModel = execution.getOutputDataModel();
			}
			//add spark monitor
			batchExecutor.addSparkMonitor(executionId, ShellUtils.createSparkJobMonitor(tracker, execution.getInputLocations()));
			return batchExecutor;
		}
		
		/**
		 * Acts only when the user's subject has a Kerberos ticket and a FileSystemAuth service
		 * exists. It authenticates with the configured hdfs user and keytab, then inside that
		 * login builds "userName,serializedToken" from the current access-control subject's
		 * ticket. A missing ticket or any exception in the callback yields null, and then
		 * hadoop.job.ugi is not set.
		 */
		private void setKerberosProps() {
			User user = props.getAs("ae.user.name", User.class);
			Subject subject = user.getSubject();	
			KerberosTicket ticket = HdfsAuthenticator.getInstance().getKerberosTicket(subject);
			if(ticket != null){
				FileSystemAuth fsa = (FileSystemAuth) ServiceRegistrar.get().getServiceOrNull(FileSystemAuth.class);			
				if(fsa != null){
					final String finalUser = Config.getString("hdfs.user");
					final String finalKeytab = Config.getString("hdfs.keytab");
					String ugi = (String)fsa.auth(finalUser,
							finalKeytab,
							new FileSystemAuth.Callback<String>() {
						public String call() {
							try {
								Subject subject = Subject.getSubject(AccessController.getContext());	
								KerberosTicket ticket = HdfsAuthenticator.getInstance().getKerberosTicket(subject);
								if(ticket == null)
									return null;
								KerberosAuthenticationToken kerberosAuthenticationToken = new KerberosAuthenticationToken(ticket);
								return user.getName() + "," + kerberosAuthenticationToken.getSerializedKerberosAuthenticationToken();
							} catch (Exception e) {
							}
							return null;
						}
						
					});
					if(ugi != null){
						props.put("hadoop.job.ugi", ugi);
					}
				}
			}
		}
		
		/**
		 * Turns execution output into results. The "model" container is built from the passages
		 * when buildModel is set; other containers named in the error list get the error text, and
		 * those in the output list get the message text. A name in both lists produces two
		 * containers.
		 */
		private void containerPostHandle(Passage dataPassage, PySparkExecutionResult executionResult, Collection<DirectorExecutionResults.Result> res, boolean buildModel){
			 
			Collection<ContainerData> outContainers = setting.getExecution().getOutputContainers();

			Collection<String> errNames = getContainerNames("errorContainerkey");
			Collection<String> msgNames = getContainerNames("outputContainerkey");

			PathService ps = (PathService) ServiceRegistrar.get().getService(PathService.class);
			// A local temp folder per execution id holds the created containers.
			Path localTmp = ps.getAnalyticEngineTempPath().appendPart(executionId);

 			if(outContainers != null){
				ReadableContainer container = null;
				Collection<ReadableContainer> containers = new ArrayList<ReadableContainer>();
			  for(ContainerData cd: outContainers){
			  	String conName = cd.getName();
				  if("model".equals(conName) && buildModel){
					  container  = ShellUtils.constuctOutContainer(dataPassage, executionResult.iterator(), localTmp);
					  containers.add(container);
				  } else {
				  	if(errNames != null && errNames.contains(conName)){
				  		container = ShellUtils.createOutContainer(executionResult.getError(), conName, localTmp);
				  		containers.add(container);
				  	}
				  	if(msgNames != null && msgNames.contains(conName)){
				  		container = ShellUtils.createOutContainer(executionResult.getMessage(), conName, localTmp);
				  		containers.add(container);
				  	}
				  }
			  }
			  for(ReadableContainer c : containers){
				  // Each container built above is cast to ContainerLocality to get its location.
				  Path p = new Path(((ContainerLocality) c).getLocation());
				  res.add(DirectorResultsHandler.ResultBuilder.buildResult(c, c.getName(), p));
			  }
		  }
			// A "messages" entry also sends non-empty error text as a WARN through the
			// MessageService held in props.
			if(errNames != null && errNames.contains("messages") && !StringUtils.isEmpty(executionResult.getError())){
				MessageService ms = (MessageService) props.getAs("messageService", MessageService.class);
				ms.sendMessage(new Message() {
					public MsgType getMsgType() {
						return MsgType.WARN;
					}

					public LocMsg getLocMsg() {
						return new LocMsg(Messages.ERROR_MSG, executionResult.getError());
					}
				});
			}

			// Likewise, non-empty message text is sent as INFO.
			if(msgNames != null && msgNames.contains("messages") && !StringUtils.isEmpty(executionResult.getMessage())){
				MessageService ms = (MessageService) props.getAs("messageService", MessageService.class);
				ms.sendMessage(new Message() {
					public MsgType getMsgType() {
						return MsgType.INFO;
					}

					public LocMsg getLocMsg() {
						return new LocMsg(Messages.OUTPUT_MSG, executionResult.getMessage());
					}
				});
			}
		}

		private Collection<String> getContainerNames(String key){
			return  props.getAs(key, Collection.class);
		}

		/**
		 * Casts each input to FileLocInfo and skips entries whose metadata lookup throws. Only the
		 * first readable entry is added, because both branches return. A plain file named
		 * "part-..." is replaced by its folder, for example /d/out/part-00000 becomes /d/out.
		 */
		private Collection<Passage> addInputDataPassages(Collection<Passage> input) {
			Iterator<LocInfo> inputs = execution.getInputLocations().iterator();
			while(inputs.hasNext()){
				LocInfo locInfo = inputs.next();
				FileLocInfo fileLocInfo = (FileLocInfo) locInfo;
				Path p = fileLocInfo.getPath().asAbsolute();
				Boolean isDir = null;
				try {
					FileSystemProvider fs = (FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class);
					isDir = fs.getMetaData(p).isDir();
				} catch (Exception e){
					continue;
				}
				if(isDir!= null && !isDir && p.lastPart().startsWith("part-")){
					input.add(new Passage("File", p.asAbsolute().dropLast().asString(), Passage.Type.DATA));
					return input;
				}
				input.add(new Passage("File", p.asAbsolute().asString(), Passage.Type.DATA));
				return  input;
			}
			return input;
		}

	}
}
