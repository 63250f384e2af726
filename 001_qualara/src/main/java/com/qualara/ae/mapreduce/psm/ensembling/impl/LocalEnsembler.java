/*
 * Scores each base model listed in the incoming task output on a fixed thread pool, then combines
 * the successfully scored models into one ensembled model and evaluates it against holdout data.
 * init must run before ensemble, because ensemble reads the two seeds and the shell context that
 * init stores. The scoring workers, the execution listeners (through notifyError) and the
 * submitting thread all share the volatile error field. Any recorded error or the cancel flag
 * stops further workers from being queued and skips ensembling. ensemble returns the output filled
 * by the evaluation listener only when no error was recorded, and null otherwise.
 */
package com.qualara.ae.mapreduce.psm.ensembling.impl;

import com.qualara.ae.aslcodegen.LocalExecution;
import com.qualara.ae.aslcodegen.PsmExecution;
import com.qualara.ae.aslcodegen.struct.ContainerData;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.executionshelldef.ShellContext;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.mapreduce.common.JobHelpers;
import com.qualara.ae.mapreduce.common.RandomSeeder;
import com.qualara.ae.mapreduce.common.TaskOutput;
import com.qualara.ae.mapreduce.common.ctx.CommonExecutionContext;
import com.qualara.ae.mapreduce.common.io.PropertyUtils;
import com.qualara.ae.mapreduce.psm.PsmHelpers;
import com.qualara.ae.mapreduce.psm.ensembling.EnsembleHelpers;
import com.qualara.ae.mapreduce.psm.ensembling.Ensembler;
import com.qualara.ae.mapreduce.psm.ensembling.ErrorAware;
import com.qualara.ae.mapreduce.psm.ensembling.ModelingExecutionListener;
import com.qualara.ae.mapreduce.psm.ensembling.RankingExecutionListener;
import com.qualara.ae.orchestrator.shell.local.EmptyDMChannel;
import com.qualara.ae.orchestrator.shell.local.LocalExecutionConfig;
import com.qualara.ae.security.UserScope;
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
import com.qualara.utilities.config.Config;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.thread.NamedThreadFactory;
import com.qualara.utilities.thread.ThreadScope;
import com.qualara.utilities.time.TimeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Ensembles models locally: each base model is scored on a thread pool, then
 * the scored base models are ensembled and the ensembled model is evaluated.
 */
public class LocalEnsembler implements Ensembler, ErrorAware {

	private static final Logger log = LogManager.getLogger(LocalEnsembler.class);
	/**
	 * Set by cancel(); read before each worker is queued and again after the pool terminates,
	 * where it turns the run into a timeout error.
	 */
	private boolean cancel = false;

	private String binPath;
	private ShellContext setting;
	private String execId;
	/**
	 * Assigned at the start of ensemble and read by every scoring worker, so it must be set before
	 * any worker is queued.
	 */
	protected Path tempPath;
	protected Path contextPath;

	/**
	 * The mapper seed drives the per-model scoring seeds; the reducer seed drives the ensembling
	 * and evaluation seeds.
	 */
	private int ensembingMapperSeed;
	private int ensembligReducerSeed;

	/**
	 * Volatile because pool threads, listeners and the calling thread all write or read it; the
	 * last write wins, and any non-null value means the run failed.
	 */
	private volatile Throwable error = null;

	/**
	 * Only stores state; nothing runs until ensemble is called.
	 */
	@Override
	public void init(int ensembingMapperSeed, int ensembligReducerSeed, ShellContext setting) {
		this.ensembingMapperSeed = ensembingMapperSeed;
		this.ensembligReducerSeed = ensembligReducerSeed;
		this.setting = setting;
	}

	@Override
	public TaskOutput ensemble(TaskOutput inTOut, ExecutionTracker tracker) {
		execId = setting.getExecutionInfo().getExecutionId();
		// Defaults to one thread, so models are scored one after another unless the pool size is
		// configured.
		int threadPoolSize = Config.getInt("local.ensembler.pool", 1);

		if (log.isEnabled(Level.INFO))
			log.info("Ensemble results in the EXECUTION_LOCAL environment on " + threadPoolSize + " threads");
		// These job properties go to the data-model file writes and to both the ensembling and the
		// evaluation calls.
		JobProperties config = JobHelpers.setMapReduceProperties(new JobProperties(), setting, execId);

		long scoringStart = System.currentTimeMillis();

		TaskOutput output = new TaskOutput("ensembledResults");

		try {
			FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class);
			binPath = Config.getString("component.framework.bin.path");
			if (log.isEnabled(Level.DEBUG))
				log.debug("Set CF Bin to: " + binPath);

			PsmExecution psmExecution = (PsmExecution) setting.getExecution();

			tempPath = new Path(psmExecution.getTempPath());
			contextPath = setting.getExecutionInfo().getContextPath();

			// A missing or empty PMML-PATH list falls to the else branch, which throws
			// ANALYTIC_MISSING_MODELS; the catch below records it, so ensemble returns null.
			if (inTOut.getItems("PMML-PATH") != null && inTOut.getItems("PMML-PATH").size() != 0) {

				ExecutorService executor = Executors.newFixedThreadPool(threadPoolSize,
						new NamedThreadFactory("LocalEnsembler"));
				List<String> basePmmlPaths = inTOut.getItems("PMML-PATH");
				// Read by the same index as the PMML list, so it must have at least as many
				// entries, in matching order.
				List<String> baseStatXmlPaths = inTOut.getItems("STATXML_PATH");

				// filled concurrently by the scoring workers
				List<Tuple2<String, String>> baseModels = Collections.synchronizedList(new ArrayList<Tuple2<String, String>>());

				Path refPmmlPaths = new Path(inTOut.getFirstItem("REFERENCE-PMML-PATH"));
				Path refStatXmlPaths = new Path(inTOut.getFirstItem("REFERENCE-STATXML-PATH"));
				// The ensembled containers go beside the reference ones: for a reference at
				// a/b/ref.con, the PMML goes to a/b/OutputPMML.con.
				Path ensembledPmmlPath = refPmmlPaths.dropLast().appendPart("OutputPMML.con");
				Path ensembledStatXmlPath = refStatXmlPaths.dropLast().appendPart("OutputStatXML.con");

				if (log.isEnabled(Level.DEBUG))
					log.debug("Ensemble " + (basePmmlPaths == null ? "none" : basePmmlPaths.size()) + "/"
							+ (baseStatXmlPaths == null ? "none" : baseStatXmlPaths.size()) + " models");
				// One seed is drawn per model in submission order, so model i always gets the same
				// seed whatever order the threads run in.
				RandomSeeder r = new RandomSeeder(ensembingMapperSeed);

				// The sample data model is optional; without it dataModel stays null, the empty
				// channel gets null, and no data-model files are written.
				byte[] binDm = inTOut.getFirstBinItem("SAMPLES-DATA-MODEL");
				DataModel origDM = new DataModel();
				DataModel dmMapper = null;
				if (binDm != null) {
					origDM.fromXMLString(new String(binDm, "UTF-8"));
					// The mapper copy is weighted by the validation sample size and the reducer
					// copy by the holdout sample size, and each is written under its own property
					// key.
					dmMapper = PsmHelpers.setWeightedCountToDM(origDM, psmExecution.getValidationSampleSize()); 

					DataModel dmReducer = PsmHelpers.setWeightedCountToDM(origDM, psmExecution.getHoldoutSampleSize());
					PropertyUtils.writeFileDataModel(dmMapper, "input.data.model.mapper", config, contextPath, execId, fs);
					PropertyUtils.writeFileDataModel(dmReducer, "input.data.model.reducer", config, contextPath, execId,
							fs);
				}

				// A final copy so the anonymous worker classes can capture it.
				final DataModel dataModel = dmMapper;

				final LocalExecution rankingExecution = psmExecution.getRankingExecution();

				for (int i = 0; i < basePmmlPaths.size(); i++) {
					// Once a worker fails or cancel is set, no more models are queued; workers
					// already queued still run.
					if (error != null || cancel)
						break;

					// Relative base paths are resolved against the context path and made absolute
					// before they are handed to the worker.
					final Path pmmlModelPath = contextPath.concat(new Path(basePmmlPaths.get(i))).asAbsolute();
					final Path statXmlModelPath = contextPath.concat(new Path(baseStatXmlPaths.get(i))).asAbsolute();
					final int seed = r.nextIntSeed();

					if (log.isEnabled(Level.DEBUG))
						log.debug("Score: " + pmmlModelPath.asString() + " statXml:  " + statXmlModelPath);
				

					Runnable worker = new Runnable() {
						@Override
						public void run() {
							try {
								Path statXmlName = statXmlModelPath.lastPartAsPath();

								if (log.isEnabled(Level.DEBUG))
									log.debug("Set input containers - pmml: " + pmmlModelPath + "statsXml: " + statXmlModelPath);
								if (log.isEnabled(Level.DEBUG))
									log.debug("Random seed: " + seed);

								String gvdsPath = inTOut.getFirstItem("GVDS-PATH");
								// Each worker gets its own ranking execution, decorated with its
								// model's PMML, StatXML and the GVDS path.
								LocalExecution scoringExecutionXml = EnsembleHelpers.decorateRankingExecutionXml(rankingExecution, pmmlModelPath, statXmlModelPath, gvdsPath);


								if (log.isEnabled(Level.DEBUG))
									log.debug("Score with executionXML: " + scoringExecutionXml.toExecutionStream().toXmlString());

								ExecutionStream execStream = scoringExecutionXml.toExecutionStream();
								// The listener writes under temp/<execution
								// id>/model-building-out/base-models/ plus the StatXML file name.
								Path filePath = tempPath.appendPart(setting.getExecutionInfo().getExecutionId()).appendPart("model-building-out").appendPart("base-models").concat(statXmlName);
								int componentsNo = execStream.getComponents().getSize();
								if (log.isEnabled(Level.DEBUG))
									log.debug("Components No: " + componentsNo);
								ContainerReader rc = ServiceRegistrar.get().getService(ContainerReader.class);
								// An anonymous copy of the stream whose instance initializer
								// replaces its application inputs for this one model.
								StreamExecutor executor = StreamExecutor.newExecutor(new ExecutionStream(execStream) {
									{
										applicationInputData = new IdMapping<TraversableBuilder<RecordChannel>>() {
											{
												// Record input "0" is a channel built from the
												// mapper data model.
												RecordChannel t = new EmptyDMChannel(dataModel);
												mapId("0", AFUtils.toTraversableBuilder(new RecordChannel[] { t }));
											}
										};
										// map the container data: PMML, StatXML , ...
										Map<String, ContainerChannel> inCons = new HashMap<>();
										List<ContainerData> pmmlConts = new ArrayList<ContainerData>();
										List<ContainerData> statXmlConts = new ArrayList<ContainerData>();
										pmmlConts.add(new ContainerData(new ContainerFileLocInfo(pmmlModelPath), "PMML", false));
										statXmlConts.add(new ContainerData(new ContainerFileLocInfo(statXmlModelPath), "StatXML", false));

										// The PMML and StatXML containers are keyed by the last
										// two ids derived from the component count; with 5
										// components they map to "3" and "4".
										inCons.put(String.valueOf(componentsNo - 2), rc.makeContainerChannel(setting.getExecutionInfo().getUser(), setting.getExecutionInfo().getLocale(), pmmlConts));
										inCons.put(String.valueOf(componentsNo - 1), rc.makeContainerChannel(setting.getExecutionInfo().getUser(), setting.getExecutionInfo().getLocale(), statXmlConts));

										applicationInputContainers = new IdMapping<>(inCons);

									}
								}, new CommonExecutionContext() {
									{
										// These are the context's own inherited fields, so the
										// listener below receives this copied context path.
										contextPath = LocalEnsembler.this.contextPath;
										contextSeed = seed;
										executionId = execId;
										// The listener is given this ensembler, which implements
										// ErrorAware, so it can report failures through
										// notifyError.
										executionListener = new RankingExecutionListener (contextPath, null, filePath, null,
																						  LocalEnsembler.this,fs){};
									}
								}, new LocalExecutionConfig());

								long cfStart = System.currentTimeMillis();
								try {

									// The stream runs under the execution's user, not under the
									// pool thread's own scope.
									UserScope.get().doWith(LocalEnsembler.this.setting.getExecutionInfo().getUser(),
											new ThreadScope.Scope<Void>() {
												@Override
												public Void apply() {
													executor.executeAndTerminate();
													// A model joins the ensemble only if both containers
													// exist after scoring; a missing one is logged and
													// skipped, not treated as an error.
													if (fs.exists(contextPath.concat(pmmlModelPath)) && fs.exists(contextPath.concat(statXmlModelPath))) 
														baseModels.add(new Tuple2<String, String>(pmmlModelPath.asUri(),
																statXmlModelPath.asUri()));
													else if (log.isEnabled(Level.WARN))
														log.warn("Containers " + pmmlModelPath.asString() + ";"
																+ statXmlModelPath.asString()
																+ " were not found. These will be skipped on ensembling");
													return null;
												}
											});
								} catch (Exception e) {
									// A failed execution records the error; the outer catch
									// handles failures in setting up the stream.
									error = e;
									if (log.isEnabled(Level.ERROR))
										log.error("Error ", e);
								} finally {
									long end = System.currentTimeMillis();
									if (log.isEnabled(Level.INFO))
										log.info("Execution time: " + TimeUtils.toHumanTime(end - cfStart));
								}
							} catch (Exception e) {
								if (log.isEnabled(Level.ERROR))
									log.error("Fail to score", e);
								error = e;
							}
						}
					};// end of Worker

					executor.execute(worker);
				}

				// shutdown lets queued workers finish; the single 10-minute wait covers all models
				// together, not each one.
				executor.shutdown();
				// A timeout and a cancel are both recorded as a scoring timeout, so ensembling is
				// skipped.
				if (!executor.awaitTermination(10, TimeUnit.MINUTES) || cancel) {
					if (log.isEnabled(Level.ERROR))
						log.error("Scoring timeout " + (System.currentTimeMillis() - scoringStart) + " ms");
					error = new Exception("Scoring timeout " + (System.currentTimeMillis() - scoringStart) + " ms");
				} else {
					if (log.isEnabled(Level.DEBUG))
						log.debug("Scoring " + basePmmlPaths.size() + " models executed: "
								+ TimeUtils.toHumanTime(System.currentTimeMillis() - scoringStart));

					// Any error from a worker or listener skips ensembling.
					if (error == null) {
						if (log.isEnabled(Level.INFO))
							log.info("Ensemble models after scoring...");
						long ensemblingStart = System.currentTimeMillis();
						// Draws from this seeder in a fixed order: the first seed goes to
						// ensembling, the second to evaluation.
						RandomSeeder rs = new RandomSeeder(ensembligReducerSeed);
						LocalExecution ensembling = psmExecution.getEnsemblingExecution();
						// The model count is narrowed from long to int.
						ensembling = PsmHelpers.setEnsembleModelsNum(ensembling,
								(int) psmExecution.getEnsembleModelsNum());

						// Only the base models that passed the existence check are ensembled; a
						// false result throws, and the catch turns it into the returned error.
						if (!EnsembleHelpers.ensembleResults(ensembling, config, rs.nextIntSeed(), contextPath, execId,
								refPmmlPaths, refStatXmlPaths, baseModels,
								new ModelingExecutionListener(null, ensembledPmmlPath, ensembledStatXmlPath, null,
										inTOut, fs, LocalEnsembler.this))) {
							throw new LocException(ApplicationCode.ANALYTIC_ENSEMBLE_MODEL_FAILED);
						}

						if (log.isEnabled(Level.DEBUG)) {
							log.debug("Ensembling " + basePmmlPaths.size() + " models executed: "
									+ TimeUtils.toHumanTime(System.currentTimeMillis() - ensemblingStart));
						}

						String ghdsPath = inTOut.getFirstItem("GHDS-PATH");


						// Checked again because the ensembling listener may have called
						// notifyError.
						if (error == null) {
							Path pmmlUriPath = new Path(psmExecution.getPmmlUri());
							Path statUriPath = new Path(psmExecution.getStatXMLUri());

							// The evaluation scores the ensembled model on the GHDS data, and its
							// listener fills the output that is returned; a relative PMML URI is
							// resolved against the context path, while an absolute one gets a null
							// base.
							if (!EnsembleHelpers.modelEvaluate(psmExecution.getModelEvaluationExecution(),
									new Path(ghdsPath), ensembledPmmlPath, ensembledStatXmlPath, ensembledPmmlPath,
									config, rs.nextIntSeed(), contextPath, execId,
									new ModelingExecutionListener(pmmlUriPath.isAbsolute() ? null : contextPath,
											pmmlUriPath, statUriPath, null, output, fs, LocalEnsembler.this))) {
								// Recorded rather than thrown, so the timing below is still
								// logged.
								error = new LocException(ApplicationCode.ANALYTIC_EVALUATE_MODEL_FAILED);
							}
							// Measured from ensemblingStart, so this time includes ensembling too.
							if (log.isEnabled(Level.DEBUG)) {
								log.debug("Model evaluation "
										+ TimeUtils.toHumanTime(System.currentTimeMillis() - ensemblingStart));
							}
						}
					}
				}
			} else
				throw new LocException(ApplicationCode.ANALYTIC_MISSING_MODELS);
		} catch (LocException ex) {
			if (log.isEnabled(Level.ERROR))
				log.error("Ensembling execution failed: " + ex.getMessage(), ex);
			// Each catch below records the exception in error, which makes ensemble return null.
			error = ex;
		} catch (InterruptedException e) {
			if (log.isEnabled(Level.ERROR))
				log.error("Scoring execution was interrupted: " + e.getMessage(), e);
			error = e;
		} catch (Exception e) {
			if (log.isEnabled(Level.ERROR))
				log.error("Fail to ensemble local", e);
			error = e;
		} finally {
			if (log.isEnabled(Level.INFO))
				log.info("Scoring and Ensembling executed: "
						+ TimeUtils.toHumanTime(System.currentTimeMillis() - scoringStart));
		}
		// Callers must treat null as failure; the cause stays in error.
		return error == null ? output : null;

	}

	/**
	 * Only sets the flag; workers that are already running are not interrupted.
	 */
	@Override
	public void cancel() {
		cancel = true;
	}

	/**
	 * Called by listeners, possibly from pool threads; it replaces any earlier error.
	 */
	@Override
	public void notifyError(Throwable thr) {
		if (log.isEnabled(Level.ERROR))
			log.error(thr);
		this.error = thr;
	}

}
