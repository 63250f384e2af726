/*
 * Runs a compiled stream as a sequence of plan segments and merges their progress, results and
 * cleanup into one outer tracker. run turns the code into a RuntimePlan, then takes each
 * PushBackNode or ExecutionNode in order and sends it to the AnalyticEngine. Every segment reports
 * back through the one monitor made by makeTracker. Between segments that monitor keeps the
 * readers, data models and input paths that the next segment consumes, and it saves them as resume
 * state. On resume, read restores those fields and the segment count, and run skips the segments
 * already done.
 */
package com.qualara.ae.orchestrator.engine.impl;

import com.qualara.ae.asl.compiler.AslRuntime;
import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.aslcodegen.CodeRef;
import com.qualara.ae.aslcodegen.DirectorCode;
import com.qualara.ae.aslcodegen.ExecutionCode;
import com.qualara.ae.aslcodegen.InputDataComponent;
import com.qualara.ae.aslcodegen.LocalExecution;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.executionshelldef.ExecutionInfo;
import com.qualara.ae.executionshelldef.ExecutionProgress;
import com.qualara.ae.executionshelldef.ExecutionResults;
import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.executionshelldef.PostExecutionActions;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.notification.NotificationProducer;
import com.qualara.ae.orchestrator.commands.def.EngineCommand;
import com.qualara.ae.orchestrator.commands.impl.PushBackCommand;
import com.qualara.ae.orchestrator.commands.impl.StartCodeExecution;
import com.qualara.ae.orchestrator.engine.AnalyticEngine;
import com.qualara.ae.orchestrator.engine.DefaultInputLocInfoReader;
import com.qualara.ae.orchestrator.engine.ExecutionMonitorBase;
import com.qualara.ae.orchestrator.engine.ExecutionTrackerBase;
import com.qualara.ae.orchestrator.engine.ReadWriteInjector;
import com.qualara.ae.orchestrator.engine.impl.event.ExecutionCleanEvent;
import com.qualara.ae.orchestrator.engine.impl.event.ExecutionPlanEvent;
import com.qualara.ae.orchestrator.executionplan.ExecutionNode;
import com.qualara.ae.orchestrator.executionplan.ExecutionPlanEngine;
import com.qualara.ae.orchestrator.executionplan.PlanNode;
import com.qualara.ae.orchestrator.executionplan.PushBackNode;
import com.qualara.ae.orchestrator.executionplan.RuntimePlan;
import com.qualara.ae.orchestrator.resume.OrchestrationResumeState;
import com.qualara.ae.orchestrator.resume.ResumeService;
import com.qualara.ae.orchestrator.utils.ChannelsUtils;
import com.qualara.ae.orchestrator.utils.OrchestratorUtils;
import com.qualara.ae.pathservice.PathService;
import com.qualara.ae.sharedobjectmodel.locations.ContainerFileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.DataModelFileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.FileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.ae.sharedobjectmodel.locations.RecordChannelFileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.RecordChannelLocInfo;
import com.qualara.analyticframework.api.listeners.RecordListener;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.control.Cancelable;
import com.qualara.utilities.control.ResumeReadable;
import com.qualara.utilities.control.ResumeWritable;
import com.qualara.utilities.format.FormatReader;
import com.qualara.utilities.format.FormatWriter;
import com.qualara.utilities.functional.Function1;
import com.qualara.utilities.functional.Function1Unit;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.io.FileUtils;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.Closeable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Acts as the orchestration resume state, as its own resume reader and writer, and as a cancel
 * target for one stream run. It is used for one run, because run drops the code once the plan is
 * built.
 */
public class StreamEngineRunner implements OrchestrationResumeState, Cancelable,
		ResumeReadable, ResumeWritable, FormatReader<DataInput>, FormatWriter<DataOutput> {

	private static final Logger log = LogManager.getLogger(StreamEngineRunner.class);

	protected ExecutionInfo executionInfo;
	protected Locale locale;
	protected RecordListener recordListener;
	protected Code code;
	protected AslRuntime aslRuntime;
	protected RecordChannelLocInfo applicationData;
	protected String asl;

	protected boolean isResume;
	protected PostExecutionActions postActions;
	/**
	 * Copied from the code at the start of run and passed to every engine command, so all segments
	 * share the same seed.
	 */
	private int contextSeed;
	/**
	 * Tells the monitor whether the running segment is a pushback. Results of a pushback do not
	 * replace nextTransformInputPath.
	 */
	private ExecutionType currentExecution;

	/**
	 * Reader built from the last unreferenced segment's results. runExecution prepends it to the
	 * next root execution and then clears it.
	 */
	private InputDataComponent injectReader;
	/**
	 * Data model of the root stream. It is set by onDataModel for unreferenced segments and feeds
	 * the next execution, pushback commands and final result exposure.
	 */
	private DataModel nextDataModel;
	/**
	 * File locations from the last non-pushback segment. They become the inputPath of later
	 * pushback commands.
	 */
	private List<FileLocInfo> nextTransformInputPath;
	private boolean currentIsReferenced;

	private String currentStreamName;

	/**
	 * Readers and data models of referenced streams, keyed by stream name. CodeRef entries and
	 * referenced executions look them up by name.
	 */
	private Map<String, InputDataComponent> streamRefs = new HashMap<String, InputDataComponent>();
	private Map<String, DataModel> dmRefs = new HashMap<String, DataModel>();
	
	/**
	 * Container locations gathered from every intermediate segment. They are added to the final
	 * results.
	 */
	private List<ContainerFileLocInfo> containersLocations = new ArrayList<>();

	private volatile boolean canceled = false;

	/**
	 * Number of segments finished. It is written to the resume state, and on resume it decides how
	 * many plan nodes to skip.
	 */
	private int segmentCount = 0;
	/**
	 * Highest progress value passed on to the outer tracker, shared by every progress report.
	 */
	private float toalProgress = 0;
	/**
	 * Cache environment name from the last intermediate results, offered to the next execution
	 * that can consume cached results.
	 */
	private String cacheEnvName;
	/**
	 * Node now running. onCloseable uses it to tag resources for the ResourceKeeper.
	 */
	private PlanNode currentPlanNode;

	/**
	 * Prepares final results for the caller. Data model, container and record channel file
	 * locations are kept as they are. A plain FileLocInfo is turned into a record channel file
	 * using nextDataModel and the last part of its path. Locations of any other kind are left out.
	 */
	final ExecutionResults exposeRecordChannels(ExecutionResults res) {
		List<LocInfo> l = new ArrayList<LocInfo>();
		for (LocInfo locInfo : res) {
			if (locInfo instanceof DataModelFileLocInfo) {
				l.add(locInfo);
			} else if (locInfo instanceof ContainerFileLocInfo) {
				l.add(locInfo);
			} else if (locInfo instanceof RecordChannelFileLocInfo) {
				l.add(locInfo);
			} else if (locInfo instanceof FileLocInfo) {
				FileLocInfo o = (FileLocInfo) locInfo;
				RecordChannelFileLocInfo rcFile = ChannelsUtils.buildRecordChannelFileLocInfo(
						o.withUser(executionInfo.getUser()), nextDataModel, o.getPath().lastPart());
				// The channel is closed once here, so only its location is passed on. If no
				// channel can be built, the plain file location is kept.
				if (rcFile != null && (RecordChannel) rcFile.getRecordChannel() != null) {
					rcFile.close();
					l.add(rcFile);
				} else {
					l.add(o);
				}
			}
		}
		return new ExecutionResults(l);
	}

	/**
	 * Wraps the outer tracker in one monitor shared by all totalSegments segments. It counts
	 * successes, keeps temp paths and closeable resources, and moves results on to the next
	 * segment. The done flag stops further progress, a second deletion of temps and late successes
	 * once the run has ended.
	 */
	private ExecutionTracker makeTracker(ExecutionTracker tracker,
			final int totalSegments) {
		return new ExecutionTrackerBase(new ExecutionMonitorBase(tracker) {
			boolean done = false;
			float percent = -1;
			Set<String> tempPaths = new HashSet<String>();
			ResourceKeeper resKeeper = new ResourceKeeper();

			// Paths under the director temp container, director temp files or framework temp
			// location are local folders deleted with FileUtils. Any other path is deleted through
			// the user's FileSystemProvider. Each failure is collected, and they are logged once
			// as a warning.
			final void deleteTemps() {
				List<String> failed = new ArrayList<String>();
				PathService ps = ServiceRegistrar.get().getService(PathService.class);
				Path localContainerPath = ps.getDirectorTempContainerPath(executionInfo.getExecutionId());
				Path localDataPath = ps.getDirectorTempFilesPath(executionInfo.getExecutionId());
				String localComponentsTemp = ps.getAnalyticFrameworkTempPath().asString();
				FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class).getInstance(executionInfo.getUser());
				for (String path : tempPaths) {
					try {
						if (path.startsWith(localContainerPath.asString()) || 
								path.startsWith(localDataPath.asString()) ||
								path.startsWith(localComponentsTemp)) {
							if (!FileUtils.deleteFolder(new File(path))) {
								failed.add(path);
							} else {
								if (log.isEnabled(Level.DEBUG))
									log.debug("Delete temp path: " + path);
							}
						} else {
							fs.delete(new Path(path));
							if (log.isEnabled(Level.DEBUG))
								log.debug("Delete temp path: " + path);
						}
					} catch (Exception e) {
						failed.add(path);
					}
				}
				if (!failed.isEmpty() && log.isEnabled(Level.WARN)) 
					log.warn("Failed to delete temp paths " + failed);
				
			}

			// cleanup runs before done is set, so temp paths are still deleted when the first
			// error arrives.
			public void onError(LocException cause) {
				cleanup();
				super.onError(cause);
				done = true;
			}
			
			public void onCancel() {
				cleanup();
				super.onCancel();
				done = true;
			}

			// Resources are always closed. Temp deletion happens only while not yet done. When a
			// NotificationProducer is registered, deletion is handed to an ExecutionCleanEvent
			// whose cleanup callback runs deleteTemps. Otherwise it runs at once.
			private void cleanup() {
				resKeeper.close();
				resKeeper.cleanup(executionInfo);
				if (!done) {
					NotificationProducer notifService = ServiceRegistrar.get().getService(NotificationProducer.class);
					if (notifService != null) {
						notifService.notify(new ExecutionCleanEvent(executionInfo.getExecutionId()) {
							@Override
							public void cleanup() {
								deleteTemps();
							}
						});
					} else {
						deleteTemps();
					}
				}
			}
			
			public void onCloseable(Closeable resource) {
				resKeeper.add(resource, currentPlanNode);
			};

			// Each success advances segmentCount. The success that brings it to totalSegments
			// finishes the run. Any earlier one passes its results to the next segment and saves
			// resume state, so a restart resumes after this segment.
			@Override
			public void onSuccess(ExecutionResults results) {
				if (log.isEnabled(Level.DEBUG))
					log.debug("Done execution segment " + segmentCount);
				if (done)
					return;
				segmentCount++;
				if (segmentCount == totalSegments) {
					resolveLastResults(tracker, results);
				} else {
					cacheEnvName = results.getCacheEnvName();
					resolveResults(results);
					ResumeService resumeService = ServiceRegistrar.get().getServiceOrNull(ResumeService.class);
					if (resumeService != null) {
						resumeService.getResumeStore().storeOrchestrationState(executionInfo, StreamEngineRunner.this);
					}
				}
			}

			// The outer tracker gets the data model, then post actions run, then completion with
			// the results plus every gathered container location. The resume state is released
			// last, because the run no longer needs resuming.
			private void resolveLastResults(ExecutionTracker tracker,
					ExecutionResults results) {
				tracker.notifyDataModel(nextDataModel);
				postActions.runAllPostActions(results);
				tracker.notifyCompleted(exposeRecordChannels(ExecutionResults
						.combine(results, new ExecutionResults(containersLocations))));
				cleanup();
				done = true;
				removeResumeState();
			}
			
			// Data model locations are dropped and containers are saved for the end. Every other
			// location is tagged with the current stream name as branch and with the user. The
			// callback gets only the file locations when there are any, and all locations
			// otherwise.
			private void resolveResults(ExecutionResults results) {
				List<FileLocInfo> dataLocations = new ArrayList<FileLocInfo>();
				List<LocInfo> allDataLocations = new ArrayList<LocInfo>();
				for (LocInfo l : results) {
					if (l instanceof DataModelFileLocInfo)
						continue;
					if (l instanceof ContainerFileLocInfo) {
						containersLocations.add((ContainerFileLocInfo)l);
						continue;
					}
					if (l instanceof FileLocInfo) {
						FileLocInfo loc = ((FileLocInfo)l).withBranch(currentStreamName)
								.withUser(executionInfo.getUser());
						dataLocations.add(loc);
						allDataLocations.add(loc);
					} else {
						allDataLocations.add(l.withBranch(currentStreamName).withUser(executionInfo.getUser()));
					}
				}
				if (!allDataLocations.isEmpty()) {
					Function1Unit<Collection<? extends LocInfo>> locationsCallback = results.getLocationsCallback();
					if (locationsCallback != null)
						locationsCallback.apply(
								!dataLocations.isEmpty() ? dataLocations : allDataLocations);
					if (currentExecution != ExecutionType.PUSHBACK) {
						nextTransformInputPath = dataLocations;
					}
					// The default reader is chosen by the class of the first location, but it
					// reads all of them.
					LocInfo locInfo = allDataLocations.iterator().next();
					InputDataComponent reader = ServiceRegistrar.get()
							.getService(DefaultInputLocInfoReader.class)
							.getDefaultInputDataComponent(
									locInfo.getClass(),
									getResultDataModel(),
									allDataLocations);
					// A named referenced stream keeps its reader for later CodeRef lookups. Any
					// other result becomes the one-shot reader for the next root execution.
					if (currentIsReferenced && currentStreamName != null) {
						streamRefs.put(currentStreamName, reader);
					} else {
						injectReader = reader;
					}
				}
			}

			private void removeResumeState() {
				ResumeService resumeService = ServiceRegistrar.get().getServiceOrNull(ResumeService.class);
				if (resumeService != null)
					resumeService.getResumeStore().release(executionInfo);
			}

			// A root segment uses nextDataModel, and a named referenced segment uses its entry in
			// dmRefs. A referenced segment with no stream name has no data model, so null is
			// returned.
			private DataModel getResultDataModel() {
				if (!currentIsReferenced)
					return nextDataModel;
				else {
					if (currentStreamName != null) {
						return dmRefs.get(currentStreamName);
					}
				}
				return null;
			}

			public void onDataModel(DataModel dataModel) {
				if (!currentIsReferenced)
					nextDataModel = dataModel;
				else {
					if (currentStreamName != null) {
						dmRefs.put(currentStreamName, dataModel);
					}
				}
			}

			// Components may report values outside 0..1. These are logged and clamped. Overall
			// progress is (segmentCount + percent) / totalSegments, for example segment 1 of 4 at
			// 0.5 gives 0.375. With one segment it is percent * 0.99, so 1.0 is only reached by
			// completion.
			public void onProgress(ExecutionProgress progress) {
				synchronized (this) {
					if (done)
						return;
					float currentPercent = progress.getPercent();
					if ((currentPercent > 1 || currentPercent < 0) && log.isEnabled(Level.WARN))
						log.warn("Current component reports progress of : " + currentPercent);
					currentPercent = currentPercent > 1 ? 1 : currentPercent;
					currentPercent = currentPercent < 0 ? 0 : currentPercent;
					final float prog = totalSegments == 1 ? currentPercent * 0.99f : (segmentCount + currentPercent)
							/ totalSegments;
					// percent starts at -1, so the first report always passes. After that, only
					// increases are forwarded to the outer tracker.
					if (percent < prog) {
						percent = prog;
						if (log.isEnabled(Level.DEBUG))
							log.debug("total percent " + prog + " | " + segmentCount + " | "
									+ totalSegments);
						if (prog >= toalProgress) {
							toalProgress = prog;
							tracker.notifyProgress(new ExecutionProgress() {
								@Override
								public float getPercent() {
									return prog;
								}
							});
						} else {
							if (log.isEnabled(Level.WARN))
								log.warn("Abnormal progress decrese from "
										+ toalProgress + " to " + prog);
						}
					}
				}
			}
			
			// Shell resume state is kept only when a ResumeService is registered. Otherwise it is
			// dropped silently.
			public void onResumeState(String name,
					ResumeWritable state) {
				ResumeService resumeService = ServiceRegistrar.get().getServiceOrNull(ResumeService.class);
				if (resumeService != null) {
					resumeService.getResumeStore().storeExecutionShellState(
							name, executionInfo, state);
					if (log.isEnabled(Level.DEBUG))
						log.debug("Execution ID "
							+ executionInfo.getExecutionId()
							+ " Wrote shell resume state:  "
							+ name);
				}
			}

			@Override
			public void onTempPath(String path) {
				if (log.isEnabled(Level.DEBUG))
					log.debug("Adding temp path " + path);
				tempPaths.add(path);
			}
		});
	}

	private void runExecution(ExecutionCode ec, ExecutionTracker tracker,
			final boolean resume) {
		// A pending injected reader is used once, by the next root execution. A referenced
		// execution takes its stored stream reference instead.
		if (!ec.isReferenced() && injectReader != null) {
			ec.prepend(injectReader);
			injectReader = null;
		} else if (ec.isReferenced() && streamRefs.containsKey(currentStreamName)) {
			ec.prepend(streamRefs.get(currentStreamName));
		}

		if (!currentIsReferenced) {// only root execution is not referenceable
			if (nextDataModel != null) {
				if (ec instanceof DirectorCode
						&&  ((DirectorCode)ec).getPreExecution().getMembers().size() > 0) {
					LocalExecution preExecution = ((DirectorCode)ec).getPreExecution();
					preExecution.setInputDataModel(nextDataModel);
					// Now that the datamodel is set, the output DataModel can be queried
					ec.setInputDataModel(preExecution.getOutputDataModel() == null ? nextDataModel : preExecution.getOutputDataModel());
				} else {
					ec.setInputDataModel(nextDataModel);
				}
			}
		}
		
		// Stream references are replaced after postProcess. Each CodeRef whose name has a stored
		// reader becomes a Code that reads that reader under the same stream name. Names with no
		// stored reader are left as CodeRef.
		ExecutionCode executionCode = ec.postProcess();
		executionCode = executionCode.map(new Function1<Code, Code>() {
			
			@Override
			public Code apply(Code c) {
				if (c instanceof CodeRef) {
					CodeRef r = (CodeRef)c;
					InputDataComponent input = streamRefs.get(r.getReferenceName());
					if (input != null) {
						return new Code().add(input).setStreamName(r.getReferenceName());
					}					
				}
				return c;
			}
		});
		// Only the first execution after a resume reloads shell state, because run clears isResume
		// after it.
		if (resume) {
			executionCode.setResumeStateFunction(new ExecutionCode.ResumeFunc() {
				@Override
				public void apply(String name, ResumeReadable readable) {
					ResumeService resume = ServiceRegistrar.get().getService(ResumeService.class);
					resume.getResumeStore().loadExecutionShellState(name, executionInfo, readable);
					if (log.isEnabled(Level.DEBUG))
						log.debug("Execution ID "
								+ executionInfo.getExecutionId()
								+ " Read shell resume state "
								+ name);
				}
			});
		}
		// The cache name from the previous segment is used only when the code can use cached
		// results and has no cache name of its own.
		if (executionCode.canConsumeCachedResults() && executionCode.getDataCacheEnvName() == null) {
			executionCode.setDataCacheEnvName(cacheEnvName);
		}
		// Child commands run synchronously, stay out of history and point to this execution as
		// their parent.
		StartCodeExecution command = new StartCodeExecution.Builder()
				.setExecutionData(executionCode)
				.setContextPath(executionInfo.getContextPath())
				.setProjectName(executionInfo.getProjectName())
				.setLocale(locale)
				.setContextSeed(contextSeed)
				.setAslRuntime(aslRuntime)
				.setRecordListener(recordListener)
				.setAsync(false)
				.setHistoryEligible(false)
				.setParentExecutionId(executionInfo.getExecutionId()).build();
		AnalyticEngine engine = ServiceRegistrar.get().getService(AnalyticEngine.class);
		engine.execute(executionInfo.getUser(), command, new ExecutionMonitorBase(tracker));
	}

	/**
	 * The command's initializer copies the runner's current data model, seed, pushback input path,
	 * locale, context path and runtime. The values are taken when the command is built, at the
	 * time each pushback node starts.
	 */
	private void runTransformations(PushBackNode transforms,
			ExecutionTracker tracker, final int pushBackSequence, boolean intermediate) {
		EngineCommand command = new PushBackCommand(transforms, pushBackSequence) {
			{
				dataModel = nextDataModel;
				contextSeed = StreamEngineRunner.this.contextSeed;
				inputPath = nextTransformInputPath;
				locale = StreamEngineRunner.this.locale;
				contextPath = executionInfo.getContextPath();
				aslRuntime = StreamEngineRunner.this.aslRuntime;
				isIntermediate = intermediate;
			}
			public boolean isAsynchronous() {
				return false;
			}
			public boolean isHistoryEligible() {
				return false;
			}
			public String getParentExecutionId() {
				return executionInfo.getExecutionId();
			}
		};
		AnalyticEngine engine = ServiceRegistrar.get().getService(
				AnalyticEngine.class);
		engine.execute(executionInfo.getUser(), command, new ExecutionMonitorBase(
				tracker));
	}

	/**
	 * The seed is read before code is set to null, which happens right after planning.
	 */
	public void run(ExecutionTracker tracker) {
		this.contextSeed = code.getContextSeed();
		if (log.isEnabled(Level.DEBUG))
			log.debug("StreamEngineRunner.run: CodeDump: class=" + code.getClass().getName()
					+ ", CodeTrace=>" + code.toString());
		
		// Relative paths in the plan are placed under this execution's full temp location.
		final ExecutionPlanEngine executionPlanEngine = new ExecutionPlanEngine(
				executionInfo, tracker)
				.setPathFunc(new Function1<Path, Path>() {
					@Override
					public Path apply(Path arg) {
						return OrchestratorUtils.makeFullTempLocation(executionInfo.getContextPath(),
									executionInfo.getExecutionId()).concat(arg);
					}
				});
		RuntimePlan plan = executionPlanEngine.run(code);
		code = null;
		plan.optimize();
		if (log.isEnabled(Level.DEBUG))
			log.debug("StreamEngineRunner.run: RuntimePlan=>" + plan.toString());
		
		// The monitor counts the nodes of the optimized plan, so totalSegments matches the loop
		// below.
		final ExecutionTracker innerTracker = makeTracker(tracker,
				plan.getNumberOfNodes());
		// The whole temp location is registered, so cleanup deletes it along with the paths
		// reported by segments.
		innerTracker.notifyTempPath(OrchestratorUtils.makeFullTempLocation(executionInfo.getContextPath(),
				executionInfo.getExecutionId()).asString());
		int pushBackSequence = 1;
		int planIndex = 0;
		Iterator<PlanNode> it = plan.iterator();
		// On resume, segmentCount is the number of segments already done, so those leading nodes
		// are skipped.
		discardExecutedPlans(it);
		if (it.hasNext()) {
			// Cancel is checked only before each node. A node that is already running is not
			// stopped by the flag.
			while (it.hasNext() && !canceled) {
				currentPlanNode = it.next();
				// Each node is removed as it is taken. isIntermediate is then true only when more
				// nodes follow it.
				it.remove();
				boolean isIntermediate = it.hasNext();
				if (currentPlanNode instanceof PushBackNode) {
					NotificationProducer service = ServiceRegistrar.get().getServiceOrNull(NotificationProducer.class);
					AnalyticEngine engine = ServiceRegistrar.get().getServiceOrNull(AnalyticEngine.class);
					if (service != null && engine != null)
						service.notify(new ExecutionPlanEvent(currentPlanNode, executionInfo.getUser(),
								engine.getRootExecution(executionInfo.getUser(), executionInfo.getExecutionId())));
					if (log.isEnabled(Level.DEBUG))
						log.debug("Run pushback node ...");
					currentExecution = ExecutionType.PUSHBACK;
					runTransformations(
							(PushBackNode) currentPlanNode, innerTracker,
							pushBackSequence, isIntermediate);
					pushBackSequence++;
				} else if (currentPlanNode instanceof ExecutionNode) {
					if (log.isEnabled(Level.DEBUG))
						log.debug("Run execution node ...");
					currentExecution = ExecutionType.EXECUTION;
					ExecutionCode executionCode = ((ExecutionNode) currentPlanNode)
							.getExecutionCode();
					// Application data becomes the input of the first node taken in this run, and
					// only when that node is an ExecutionNode.
					if (planIndex == 0 && applicationData != null) {
						executionCode = executionCode.withInputLocations(new LocInfo[]{ applicationData });
					}
					currentIsReferenced = executionCode.isReferenced();
					currentStreamName = executionCode.getStreamName();
					runExecution(executionCode, innerTracker, isResume);
					isResume = false;
				}
				planIndex++;
			}
		} else {
			// An empty plan, or one fully done before a resume, completes at once with no results.
			tracker.notifyCompleted(new ExecutionResults(new LocInfo[] {}));
		}
	}

	// Skips the plan nodes of segments already completed before a resume
	private void discardExecutedPlans(Iterator<PlanNode> it) {
		// For example, segmentCount 2 removes the first two nodes. Running out of nodes early is
		// allowed.
		for (int i=0; i<segmentCount; i++) {
			if (it.hasNext()) {
				it.next();
				it.remove();
			}
		}
	}

	enum ExecutionType {
		EXECUTION, PUSHBACK
	}

	/**
	 * Sets the volatile flag that run's loop reads between nodes.
	 */
	@Override
	public void cancel() {
		canceled = true;
	}

	/**
	 * Layout: a flag plus stream references (count, then name and reader), a flag plus the inject
	 * reader, a flag plus data model XML, a flag plus pushback paths, then segmentCount. read must
	 * follow this order exactly. An empty pushback path list is written as absent.
	 */
	@Override
	public void write(DataOutput out) {
		try {
			boolean hasStreamRefs = streamRefs.size() > 0;
			out.writeBoolean(hasStreamRefs);
			if (hasStreamRefs) {
				out.writeInt(streamRefs.size());
				for (Map.Entry<String, InputDataComponent> e : streamRefs.entrySet()) {
					out.writeUTF(e.getKey());
					writeReader(out, e.getValue());
				}
			}
			boolean hasNextReader = injectReader != null;
			out.writeBoolean(hasNextReader);
			if (hasNextReader) {
				writeReader(out, injectReader);
			}
			boolean hasNextDataModel = nextDataModel != null;
			out.writeBoolean(hasNextDataModel);
			if (hasNextDataModel) {
				writeString(out, nextDataModel.toXmlString());
			}
			boolean hasPushbackInputPaths = nextTransformInputPath != null
					&& nextTransformInputPath.size() > 0;
			out.writeBoolean(hasPushbackInputPaths);
			if (hasPushbackInputPaths) {
				int size = nextTransformInputPath.size();
				out.writeInt(size);
				for (FileLocInfo l : nextTransformInputPath) {
					l.write(out);
				}
			}
			out.writeInt(segmentCount);
			if (log.isEnabled(Level.DEBUG))
				log.debug("Execution ID " + executionInfo.getExecutionId()
					+ " Wrote orchestration resume state successfully");
		} catch (IOException e) {
			throw new LocException(ApplicationCode.CANNOT_WRITE_RESUME_STATE, e);
		}
	}

	/**
	 * Writes the count of file locations, then each one, then the output data model as XML.
	 * Non-file locations are not stored.
	 */
	private void writeReader(DataOutput out, InputDataComponent comp)
			throws IOException {
		DataModel dm = comp.getOutputDataModel();
		Collection<LocInfo> inputs = comp.getInputLocations();
		int fileCount = 0;
		for (LocInfo locInfo : inputs) {
			if (locInfo instanceof FileLocInfo)
				fileCount++;
		}
		out.writeInt(fileCount);
		for (LocInfo locInfo : inputs) {
			// Only file locations are counted and written, so readReader reads exactly the
			// entries that were written.
			if (locInfo instanceof FileLocInfo) {
				FileLocInfo fli = (FileLocInfo) locInfo;
				fli.write(out);
			}
		}
		writeString(out, dm.toXmlString());
	}

	/**
	 * Rebuilds a reader through the ReadWriteInjector builder from the stored files and data
	 * model. The current user is applied again to each location.
	 */
	private InputDataComponent readReader(DataInput in) throws IOException {
		List<FileLocInfo> inputs = new ArrayList<FileLocInfo>();
		int len = in.readInt();
		for (int i = 0; i < len; i++) {
			FileLocInfo fli = new FileLocInfo();
			fli.read(in);
			inputs.add(fli.withUser(executionInfo.getUser()));
		}
		DataModel dm = new DataModel();
		String dmXml = readStrig(in);
		dm.fromXMLString(dmXml);
		return ((ReadWriteInjector) ServiceRegistrar.get().getService(ReadWriteInjector.class))
				.getBuilder().buildReader(dm, inputs);
	}

	/**
	 * Fields are read into locals and assigned only at the end. If reading fails with an
	 * IOException, the fields keep their values, segmentCount included, so no segments are skipped
	 * on restart.
	 */
	@Override
	public void read(DataInput in) {
		try {
			Map<String, InputDataComponent> streamRefs_l = new HashMap<String, InputDataComponent>();
			InputDataComponent injectReader_l = null;
			DataModel nextDataModel_l = null;
			List<FileLocInfo> nextTransformInputPath_l = null;
			int segmentCount_l = 0;
			boolean hasStreamRefs = in.readBoolean();
			if (hasStreamRefs) {
				int len = in.readInt();
				for (int i = 0; i < len; i++) {
					String key = in.readUTF();
					InputDataComponent comp = readReader(in);
					streamRefs_l.put(key, comp);
				}
			}
			boolean hasNextReader = in.readBoolean();
			if (hasNextReader) {
				injectReader_l = readReader(in);
			}
			boolean hasNextDataModel = in.readBoolean();
			if (hasNextDataModel) {
				nextDataModel_l = new DataModel();
				nextDataModel_l.fromXMLString(readStrig(in));
			}
			boolean hasPushbackInputPaths = in.readBoolean();
			if (hasPushbackInputPaths) {
				int size = in.readInt();
				if (size > 0 && nextTransformInputPath_l == null)
					nextTransformInputPath_l = new ArrayList<FileLocInfo>();
				for (int i = 0; i < size; i++) {
					FileLocInfo fli = new FileLocInfo();
					fli.read(in);
					nextTransformInputPath_l.add(fli);
				}
			}
			segmentCount_l = in.readInt();
			if (log.isEnabled(Level.DEBUG))
				log.debug("Execution ID " + executionInfo.getExecutionId()
					+ " Read orchestration resume state successfully");
			// We expect to get here either no exception or no change to fields.
			// No need to protect this section
			streamRefs = streamRefs_l;
			injectReader = injectReader_l;
			nextDataModel = nextDataModel_l;
			nextTransformInputPath = nextTransformInputPath_l;
			segmentCount = segmentCount_l;
		} catch (IOException e) {
			if (log.isEnabled(Level.WARN))
				log.warn("Cannot read orchestratiom resume state. The entire stream will be re-executed.");
		}

	}

	/**
	 * The runner serves as both reader and writer of its own resume state.
	 */
	@Override
	public FormatReader<DataInput> getResumeReader() {
		return this;
	}

	@Override
	public FormatWriter<DataOutput> getResumeWriter() {
		return this;
	}
	/**
	 * Encodes null as a single true flag. Otherwise it writes false, then the UTF-8 byte length
	 * and the bytes. For example, "abc" becomes false, 3 and three bytes.
	 */
	private static void writeString(DataOutput out, String str)
			throws IOException {
		if (str == null) {
			out.writeBoolean(true);
		} else {
			out.writeBoolean(false);
			byte[] strBytes = str.getBytes("UTF-8");
			out.writeInt(strBytes.length);
			out.write(strBytes);
		}
	}

	/**
	 * Mirrors writeString. The length counts bytes, not characters, so "é" is stored with length
	 * 2.
	 */
	private static String readStrig(DataInput in) throws IOException {
		String str = null;
		boolean isNull = in.readBoolean();
		if (isNull)
			return null;
		int length = in.readInt();
		byte[] strBytes = new byte[length];
		in.readFully(strBytes);
		str = new String(strBytes, "UTF-8");
		return str;
	}

}
