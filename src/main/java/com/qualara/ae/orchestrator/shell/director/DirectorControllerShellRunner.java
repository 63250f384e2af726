/*
 * Runs director code. execute takes the data and data-model output locations and the output
 * containers from the director code, moves the write component out of the post-execution into the
 * director code, and hands everything to DirectorRunner. For each iteration, DirectorRunner calls
 * runIteration, which starts a synchronous child execution on the analytic engine, using a shell
 * chosen from that iteration's plan. When the whole run succeeds, the wrapping monitor moves the
 * produced data, data model and containers to the requested locations and passes the new locations
 * on. init must run before execute, and cancel only makes later runIteration calls do nothing.
 */
package com.qualara.ae.orchestrator.shell.director;

import com.qualara.ae.aslcodegen.DirectorCode;
import com.qualara.ae.aslcodegen.LocalExecution;
import com.qualara.ae.aslcodegen.OutputDataComponent;
import com.qualara.ae.aslcodegen.struct.ContainerData;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.executionshelldef.ExecutionInfo;
import com.qualara.ae.executionshelldef.ExecutionResults;
import com.qualara.ae.executionshelldef.ExecutionShell;
import com.qualara.ae.executionshelldef.ExecutionShellRegistrar;
import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.executionshelldef.ShellContext;
import com.qualara.ae.executionshelldef.ShellRunner;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.objectstore.ObjectStore;
import com.qualara.ae.objectstore.ObjectStoreException;
import com.qualara.ae.objectstore.ObjectStoreProvider;
import com.qualara.ae.orchestrator.commands.impl.StartCodeExecution;
import com.qualara.ae.orchestrator.director.DirectorRunner;
import com.qualara.ae.orchestrator.director.locs.DirContainerFileLocInfo;
import com.qualara.ae.orchestrator.director.locs.DirFileLocInfo;
import com.qualara.ae.orchestrator.engine.AnalyticEngine;
import com.qualara.ae.orchestrator.engine.ExecutionMonitorBase;
import com.qualara.ae.orchestrator.engine.ExecutionTrackerBase;
import com.qualara.ae.orchestrator.shell.local.LocalEmptyDirectorShell;
import com.qualara.ae.orchestrator.utils.OrchestratorUtils;
import com.qualara.ae.sharedobjectmodel.locations.ContainerFileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.DataModelFileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.FileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.analyticframework.directorapi.plans.DataParallelPlan;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.analyticframework.directorapi.plans.JoinExecutionPlan;
import com.qualara.analyticframework.directorapi.plans.MetaExecutionPlan;
import com.qualara.analyticframework.directorapi.plans.NamedExecutionPlan;
import com.qualara.analyticframework.directorapi.plans.NonEquiJoinPlan;
import com.qualara.analyticframework.directorapi.plans.SortExecutionPlan;
import com.qualara.analyticframework.directorapi.plans.TaskParallelPlan;
import com.qualara.analyticframework.directorapi.plans.UnionExecutionPlan;
import com.qualara.utilities.functional.Function1Unit;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.functional.Tuple3;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

class DirectorControllerShellRunner implements ShellRunner {

	private static final Logger log = LogManager.getLogger(DirectorControllerShellRunner.class) ;

	/**
	 * Set by init and read by execute, the success handler and runIteration, so init must be
	 * called first.
	 */
	private ShellContext setting;

	/**
	 * Volatile so that a cancel from another thread is seen by the thread running iterations.
	 */
	private volatile boolean canceled = false;

	@Override
	public void cancel() {
		this.canceled = true;
	}

	@Override
	public void init(ShellContext setting) {
		this.setting = setting;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void execute(final ExecutionTracker tracker) {
		// This filesystem is scoped to the executing user and is used for existence checks and
		// container moves, while moveResult gets an instance without a user.
		final FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class)
				.getInstance(setting.getExecutionInfo().getUser());

		// The execution must be director code, or this cast throws ClassCastException.
		DirectorCode dc = (DirectorCode)setting.getExecution();

		// We are going to override the data output location just for the director.
		final Collection<LocInfo> outs = dc.getPostExecution().getOutputLocations();
		// The data-model output is added to the same location collection as a
		// DataModelFileLocInfo, so extraWriteLocations can later pick it out as the data-model
		// destination.
		final FileLocInfo outputDataModelLocation = (FileLocInfo)dc.getPostExecution().getOutputDataModelLocation();
		if (outputDataModelLocation != null) {
			DataModelFileLocInfo dmLoc = new DataModelFileLocInfo(outputDataModelLocation.getPath());
			outs.add(dmLoc);
		}

		final Collection<ContainerData> containerOuts = dc.getOutputContainers();

		// The write step is split off: the remaining post-execution is set on the code returned by
		// withWriteComponent, which replaces dc, so the order of these steps matters.
		Tuple2<LocalExecution, OutputDataComponent> ex = dc.getPostExecution()
				.excludeWriteComponent();
		dc = dc.withWriteComponent(ex._2()) ;
		dc.setPostExecution(ex._1());

		DirectorRunner.RunnerData rd = makeRunnerData(tracker, fs, dc, outs,
				containerOuts);

		DirectorRunner.run(rd);
	}

	private DirectorRunner.RunnerData makeRunnerData(final ExecutionTracker tracker, final FileSystemProvider fs,
			DirectorCode dc, final Collection<LocInfo> outs,
			final Collection<ContainerData> containerOuts) {
		// The tracker must be an ExecutionTrackerBase; withMonitor wraps the whole director run
		// with the monitor defined below.
		ExecutionTrackerBase tb = (ExecutionTrackerBase)tracker;
		return new DirectorRunner.RunnerData.Builder()
				.setDirectorCode(dc)
				.setExecutionInfo(setting.getExecutionInfo())
				.setTracker(tb.withMonitor(new ExecutionMonitorBase(tracker) {
					// Example: if outs holds a data file and a data model, and the results report
					// a temp data file, a temp data model and two containers, the file and model
					// are moved to the requested paths, the containers are matched by name, and
					// the forwarded list holds data, model, then containers.
					@Override
					public void onSuccess(ExecutionResults results) {

						// Requested and produced locations are split the same way, so matching
						// slots pair a produced location with its destination.
						Tuple3<FileLocInfo, DataModelFileLocInfo, Collection<LocInfo>> write = extraWriteLocations(outs);
						Tuple3<FileLocInfo, DataModelFileLocInfo, Collection<LocInfo>> actual = extraWriteLocations(results);

						FileLocInfo srcData = actual._1();
						FileLocInfo destData = write._1();

						DataModelFileLocInfo srcDM = actual._2();
						DataModelFileLocInfo destDM = write._2();

						List<LocInfo> list = new ArrayList<>();
						handleResult(fs, srcData, destData, list);
						handleResult(fs, srcDM, destDM, list);

						// Containers and non-file locations go through name matching, and any that
						// are not moved pass through unchanged.
						Collection<LocInfo> other = actual._3();
						if (other != null) {
							list.addAll(moveContainers(other, containerOuts));
						}

						// The forwarded results carry only the relocated list and keep the
						// original locations callback and cache environment name.
						super.onSuccess(new ExecutionResults(results
								.getLocationsCallback(), list)
								.setCacheEnvName(results.getCacheEnvName()));
					}

					// With srcData null and a destination set, moveResult may create an empty
					// file, and the destination is still registered.
					private void handleResult(FileSystemProvider fs, FileLocInfo srcData, FileLocInfo destData, List<LocInfo> list) {
						// Does nothing when the produced result's file is missing, so nothing
						// is registered for it.
						if (srcData == null || fs.exists(srcData.getPath())) {
							moveResult(srcData, destData);
							if (destData != null) {
								if (srcData != null) {
									// The registered destination takes on the read properties of
									// the produced file.
									destData = destData.withReadProps(srcData.getReadProps());
								}
								if (srcData instanceof DirFileLocInfo) {
									// Preserve the keys result information (independent of destination).
									destData = new DirFileLocInfo(destData, ((DirFileLocInfo)srcData).getResult());
								}
								// Register the new location.
								list.add(destData);
							} else {
								if (srcData != null) {
									// We could not move result, but we still need to register it. We leave it where it is.
									list.add(srcData);
								}
							}
						}
					}

					// A move happens only when both locations are set and their path strings
					// differ; equal paths leave the file where it is, and handleResult registers
					// it as the destination.
					private void moveResult(final FileLocInfo source, final FileLocInfo dest) {
						FileSystemProvider resultFS = ServiceRegistrar.get().getService(FileSystemProvider.class).getInstance();
						if (source != null && dest != null && !source.getPath().asString().equals(dest.getPath().asString())) {
							Path ap = dest.getPath();
							Path sp = source.getPath();
							// The destination's parent folder is created first so the move has a
							// folder to land in.
							resultFS.createFolder(ap.dropLast(), true);
							resultFS.move(sp, ap, true);

							// This test uses the source path as it was before the move.
							if (sp.startsWith(OrchestratorUtils.makeFullTempLocation(setting.getExecutionInfo().getContextPath(),
									setting.getExecutionInfo().getExecutionId()))) {
								// The original source lies in the execution's temp location; report it to the tracker.
								tracker.notifyTempPath(sp.asString());
							}
						} else if (source == null && dest != null && !resultFS.exists(dest.getPath())) {
							if (log.isEnabled(Level.DEBUG)) {
								log.debug("We have an empty source. Produce 0 byte file");
							}
							// Empty result: create an empty file unless the destination already exists.
							resultFS.createFile(new ByteArrayInputStream(new byte[] {}), dest.getPath(), false);
						}
					}

					// Each produced location either moves to the output container whose name
					// matches the store's name attribute and is replaced by that container's
					// LocInfo, or stays as it is; the result has one entry per input, in input
					// order.
					private List<LocInfo> moveContainers(Collection<LocInfo> actual, Collection<ContainerData> containerOuts) {
						if (log.isEnabled(Level.DEBUG)) {
							log.debug("Move containers:");
						}
						List<LocInfo> newLocInfo = new ArrayList<>();
						for (LocInfo locInfo : actual) {
							boolean isFound = false;
							if (log.isEnabled(Level.DEBUG)) {
								log.debug("Move container:" + locInfo.toString());
							}
							if (locInfo instanceof DirContainerFileLocInfo) {
								DirContainerFileLocInfo dirCon = (DirContainerFileLocInfo)locInfo;
								ObjectStore objectStore = null;

								try {
									// Only existing directories are opened as object stores;
									// anything else is kept unchanged.
									if (fs.exists(dirCon.getPath()) && fs.getMetaData(dirCon.getPath()).isDir()) {
										objectStore = ServiceRegistrar.get().getService(ObjectStoreProvider.class).getObjectStore(
												setting.getExecutionInfo().getUser());

										objectStore.openStore(dirCon.getPath());
										// A missing name attribute gives null, which equals no
										// container name, and the first container with an equal
										// name wins.
										String name = (String)objectStore.getAttributes().get("name");
										if (log.isEnabled(Level.DEBUG)) {
											log.debug(" with the name: " + name);
										}
										for (ContainerData cd : containerOuts) {
											if (cd.getName().equals(name)) {
												fs.createFolder(cd.locationAsPath(), true);
												if (log.isEnabled(Level.DEBUG)) {
													log.debug(" on: " + cd.locationAsPath());
												}
												fs.move(dirCon.getPath(), cd.locationAsPath(), true);
												newLocInfo.add(cd.getLocInfo());
												isFound = true;
												break;
											}
										}

									}
								} catch( Exception e ) {
									// The container is kept at its current location.
								} finally {
									// Any store that was obtained is closed, even after a failed
									// move, and a failure to close it is ignored.
									if ( objectStore != null ) {
										try {
											objectStore.closeStore();
										} catch (ObjectStoreException e) {}
									}
								}
							}
							// A container that is unmatched, not a directory or whose move failed
							// keeps its original location.
							if (!isFound) {
								newLocInfo.add(locInfo);
							}
						}
						return newLocInfo;
					}

				})).setCallback(new Function1Unit<DirectorRunner.Iteration>() {
					@Override
					public void apply(DirectorRunner.Iteration it) {
						// Each iteration DirectorRunner produces is routed through runIteration,
						// which checks for cancellation.
						runIteration(it);
					}
				}).build();
	}


	/**
	 * Splits the locations into the data file, the data model and the rest; for example,
	 * [FileLocInfo a, DataModelFileLocInfo m, ContainerFileLocInfo c] gives (a, m, [c]). A slot
	 * with no match stays null, and a later match of the same kind replaces an earlier one.
	 */
	private Tuple3<FileLocInfo, DataModelFileLocInfo, Collection<LocInfo>> extraWriteLocations(Iterable<LocInfo> locs) {
		FileLocInfo data = null ;
		DataModelFileLocInfo dataModel = null ;

		List<LocInfo> rest = new ArrayList<>() ;

		for (LocInfo l : locs) {
			// The data-model test must come first because a DataModelFileLocInfo is also a
			// FileLocInfo and would otherwise be taken as the data file.
			if (l instanceof DataModelFileLocInfo) {
				dataModel = (DataModelFileLocInfo)l ;
			}
			else {
				if (l instanceof FileLocInfo) {
					if (l instanceof ContainerFileLocInfo) {
						rest.add(l) ;
					}
					else {
						data = (FileLocInfo)l ;
					}
				}
				else {
					rest.add(l) ;
				}
			}
		}

		return new Tuple3<>(data, dataModel, rest);
	}

	private void runIteration(DirectorRunner.Iteration it) {

		// After cancel, the iteration returns without starting a child and without touching its
		// monitor.
		if ( !this.canceled ) {
			ExecutionInfo executionInfo = setting.getExecutionInfo();
			DirectorCode dc = it.directorCode();
			// The child runs synchronously, stays out of history, is linked to this execution as
			// its parent, and reuses this context's seed, locale and ASL runtime.
			StartCodeExecution command = new StartCodeExecution.Builder()
					.setExecutionData(dc)
					.setContextPath(executionInfo.getContextPath())
					.setLocale(executionInfo.getLocale())
					.setContextSeed(setting.getContextSeed())
					.setAsync(false)
					.setHistoryEligible(false)
					.setParentExecutionId(executionInfo.getExecutionId())
					.setPreferredExecutionShell(shellFromPlan(dc))
					.setAslRuntime(setting.getAslRuntime())
					.build();

			AnalyticEngine ae = ServiceRegistrar.get().getService(AnalyticEngine.class);
			// The child's results go to the iteration's own monitor, not to the tracker of the
			// whole director run.
			ae.execute(executionInfo.getUser(), command, it.monitor());

		}
	}

	/**
	 * A named plan's name is tried first; if that finds nothing, the plan's type picks a fixed
	 * shell name, and a null plan gets a local empty director shell built on this code.
	 * MetaExecutionPlan maps to DirectorRunnerShell, the name DirectorControllerShell's specs
	 * report.
	 */
	private ExecutionShell shellFromPlan(DirectorCode dc) {
		ExecutionPlan ep = dc.getExecutionPlan();
		ExecutionShellRegistrar envReg = ServiceRegistrar.get().getService(ExecutionShellRegistrar.class);
		ExecutionShell shell = null;
		if (ep instanceof NamedExecutionPlan) {
			shell = envReg.byName(((NamedExecutionPlan)ep).getName());
		}
		if (shell == null) {
			// The first matching type wins, so a type that extends another listed type must be
			// tested before it.
			if (ep instanceof JoinExecutionPlan) shell = envReg.byName("JoinJob");
			else if (ep instanceof UnionExecutionPlan) shell = envReg.byName("UnionJob");
			else if (ep instanceof SortExecutionPlan) shell = envReg.byName("SortJob");
			else if (ep instanceof DataParallelPlan) shell = envReg.byName("DataParallelJob");
			else if (ep instanceof TaskParallelPlan) shell = envReg.byName("TaskParallelJob");
			else if (ep instanceof MetaExecutionPlan) shell = envReg.byName("DirectorRunnerShell");
			else if  (ep instanceof NonEquiJoinPlan) shell = envReg.byName("NonEquiJoinJob");
			else if (ep == null) shell = new LocalEmptyDirectorShell(dc);
		}
		// Reached when neither the name nor the type lookup finds a shell, which includes a type
		// whose fixed name is not registered.
		if (shell == null) {
			if (log.isEnabled(Level.ERROR)) {
				log.error("Cannot find an execution shell for " + ep + ". Most likely some modules could not be loaded.");
			}
			throw new LocException( ApplicationCode.ANALYTIC_EXECUTION_FAILED );
		}

		return shell;
	}

}
