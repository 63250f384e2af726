/*
 * Scores each base model against the validation data model on a local thread pool, then ensembles
 * the models that produced output and evaluates the ensemble. `init` must run before `ensemble`,
 * which needs the stored context and seeds. `ensemble` submits one worker per PMML/StatXML pair,
 * waits up to ten minutes, then runs ensembling and model evaluation in order on the calling
 * thread. Workers, listeners (through `notifyError`) and the main thread share the `error` field,
 * and any recorded error makes `ensemble` return null.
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
import com.qualara.utilities.time.TimeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Handle processing of scoring and ensembling in local mode (EXECUTION_LOCAL)
 */
public class LocalEnsembler implements Ensembler, ErrorAware {

	private static final Logger log = Logger.getLogger(LocalEnsembler.class);
	/**
	 * Read before each model is submitted and again after the pool wait; setting it does not
	 * interrupt workers already running.
	 */
	private boolean cancel = false;
	private String componentsPath;
	private ShellContext setting;
	private String execId;

	/**
	 * Root of each worker's output path:
	 * tempPath/executionId/model-building-out/base-models/<StatXML file name>.
	 */
	protected Path tempPath;

	/**
	 * Base against which relative model paths are resolved; it is also copied into every worker's
	 * execution context.
	 */
	protected Path contextPath;

	/**
	 * Seeds the per-model seeder, so the seed each model gets depends only on its position in the
	 * input list.
	 */
	private int ensembingMapperSeed;

	/**
	 * Seeds the reducer seeder, whose first value goes to ensembling and second to model
	 * evaluation.
	 */
	private int ensembligReducerSeed;

	/**
	 * Volatile because pool workers and listeners write it while the calling thread reads it; the
	 * last write wins.
	 */
	private volatile Throwable error = null;

	@Override
	public void init(int ensembingMapperSeed, int ensembligReducerSeed, ShellContext setting) {
		this.ensembingMapperSeed = ensembingMapperSeed;
		this.ensembligReducerSeed = ensembligReducerSeed;
		this.setting = setting;
	}

	@Override
	public TaskOutput ensemble(TaskOutput inTOut, ExecutionTracker tracker) {
		this.execId = setting.getExecutionInfo().getExecutionId();
		// Defaults to one thread, so models are scored one after another unless configured
		// otherwise.
		int threadPoolSize = Config.getInt("local.ensembler.pool", 1);
		if (log.isEnabledFor(Level.INFO)) {
			log.info("Ensemble results in the EXECUTION_LOCAL environment" + " on " + threadPoolSize + " threads");
		}
		JobProperties config = JobHelpers.setMapReduceProperties(new JobProperties(), setting, execId);
		long scoringStart = System.currentTimeMillis();
		TaskOutput output = new TaskOutput("ensembledResults");
		try {
			FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class);
			componentsPath = Config.getString("component.framework.bin.path");
			if (log.isEnabledFor(Level.DEBUG)) {
				log.debug("Set CF Bin to: " + componentsPath);
			}

			PsmExecution psmExecution = (PsmExecution) setting.getExecution();
			tempPath = new Path(psmExecution.getTempPath());
			contextPath = setting.getExecutionInfo().getContextPath();

			// An absent or empty PMML list raises ANALYTIC_MISSING_MODELS, which the catch below
			// records, so the method returns null.
			if (inTOut.getItems("PMML-PATH") == null || inTOut.getItems("PMML-PATH").size() == 0) {
				throw new LocException(ApplicationCode.ANALYTIC_MISSING_MODELS, new Object[0]);
			}

			ExecutorService executor =
					Executors.newFixedThreadPool(threadPoolSize, new NamedThreadFactory("LocalEnsembler"));
			final List<String> basePmmlPaths = inTOut.getItems("PMML-PATH");
			// Read by the same index as the PMML list, so entry i of each list must belong to the
			// same model.
			final List<String> baseStatXmlPaths = inTOut.getItems("STATXML_PATH");
			// filled concurrently by the scoring workers
			final List<Tuple2<String, String>> baseModels =
					Collections.synchronizedList(new ArrayList<Tuple2<String, String>>());
			Path refPmmlPaths = new Path(inTOut.getFirstItem("REFERENCE-PMML-PATH"));
			Path refStatXmlPaths = new Path(inTOut.getFirstItem("REFERENCE-STATXML-PATH"));
			// The ensembled output is placed next to the reference model, e.g. a/b/ref.con gives
			// a/b/OutputPMML.con.
			Path ensembledPmmlPath = refPmmlPaths.dropLast().appendPart("OutputPMML.con");
			Path ensembledStatXmlPath = refStatXmlPaths.dropLast().appendPart("OutputStatXML.con");

			if (log.isEnabledFor(Level.DEBUG)) {
				log.debug(
						"Ensemble " + (basePmmlPaths == null ? "none" : basePmmlPaths.size()) + "/" + (baseStatXmlPaths == null ? "none" : baseStatXmlPaths.size()) + " models");
			}

			// Seeds are drawn here on the calling thread in submission order, which keeps them
			// independent of thread scheduling.
			RandomSeeder r = new RandomSeeder(ensembingMapperSeed);
			byte[] binDm = inTOut.getFirstBinItem("SAMPLES-DATA-MODEL");
			DataModel origDM = new DataModel();
			DataModel dmMapper = null;
			// Without a binary data model, `dmMapper` stays null, no model files are written and
			// workers build their input channel from null.
			if (binDm != null) {
				origDM.fromXMLString(new String(binDm, "UTF-8"));
				// The mapper copy is weighted by the validation sample size and the reducer copy
				// by the holdout sample size.
				dmMapper = PsmHelpers.setWeightedCountToDM(origDM, psmExecution.getValidationSampleSize());
				DataModel dmReducer = PsmHelpers.setWeightedCountToDM(origDM, psmExecution.getHoldoutSampleSize());

				PropertyUtils.writeFileDataModel(dmMapper, "input.data.model.mapper", config, contextPath,
						execId, fs);
				PropertyUtils.writeFileDataModel(dmReducer, "input.data.model.reducer", config, contextPath,
						execId, fs);
			}
			// Final copy so the anonymous worker and stream classes can capture it.
			final DataModel dataModel = dmMapper;
			LocalExecution rankingExecution = psmExecution.getRankingExecution();

			for (int i = 0; i < basePmmlPaths.size(); i++) {
				// Once a worker has failed or cancel is set, no more models are queued, but queued
				// ones still run.
				if (error != null || cancel) {
					break;
				}

				final Path pmmlModelPath = contextPath.concat(new Path(basePmmlPaths.get(i))).asAbsolute();
				final Path statXmlModelPath = contextPath.concat(new Path(baseStatXmlPaths.get(i))).asAbsolute();
				final int seed = r.nextIntSeed();
				if (log.isEnabledFor(Level.DEBUG)) {
					log.debug(
							"Score: " + pmmlModelPath.asString() + " statXml: " + " " + statXmlModelPath);
				}

				Runnable worker = new Runnable() {

					@Override
					public void run() {
						try {
							// The StatXML file name also names this model's scoring output file.
							Path statXmlName = statXmlModelPath.lastPartAsPath();
							if (log.isEnabledFor(Level.DEBUG)) {
								log.debug("Set input containers - pmml: " + pmmlModelPath +
										"statsXml: " + statXmlModelPath);
							}
							if (log.isEnabledFor(Level.DEBUG)) {
								log.debug("Random seed: " + seed);
							}

							String gvdsPath = inTOut.getFirstItem("GVDS-PATH");
							LocalExecution scoringExecutionXml =
									EnsembleHelpers.decorateRankingExecutionXml(rankingExecution, pmmlModelPath, statXmlModelPath, gvdsPath);
							if (log.isEnabledFor(Level.DEBUG)) {
								log.debug("Score with executionXML: " +
										scoringExecutionXml.toExecutionStream().toXmlString());
							}
							ExecutionStream execStream = scoringExecutionXml.toExecutionStream();
							Path filePath = tempPath.appendPart(setting.getExecutionInfo().getExecutionId())
									.appendPart("model-building-out").appendPart("base-models").concat(statXmlName);
							final int componentsNo = execStream.getComponents().getSize();
							if (log.isEnabledFor(Level.DEBUG)) {
								log.debug("Components No: " + componentsNo);
							}
							final ContainerReader rc = ServiceRegistrar.get().getService(ContainerReader.class);
							// An anonymous `ExecutionStream` copy whose instance initializer
							// replaces the application inputs for this model.
							StreamExecutor executor = StreamExecutor.newExecutor(
									new ExecutionStream(execStream) {

										{
											// Input "0" is a single record channel built from the
											// data model alone, with no records of its own.
											this.applicationInputData = new IdMapping<TraversableBuilder<RecordChannel>>() {
												{
													RecordChannel t = new EmptyDMChannel(dataModel);
													mapId("0", AFUtils.toTraversableBuilder(new RecordChannel[]{t}));
												}
											};

											Map<String, ContainerChannel> inCons = new HashMap<String, ContainerChannel>();
											List<ContainerData> pmmlConts = new ArrayList<ContainerData>();
											List<ContainerData> statXmlConts = new ArrayList<ContainerData>();
											pmmlConts.add(
													new ContainerData(
															new ContainerFileLocInfo(pmmlModelPath),
															"PMML", false));
											statXmlConts.add(
													new ContainerData(
															new ContainerFileLocInfo(statXmlModelPath),
															"StatXML", false));
											// The PMML container goes to the second-to-last
											// component and the StatXML container to the last,
											// e.g. with 5 components to ids "3" and "4".
											inCons.put("" + (componentsNo - 2),
													rc.makeContainerChannel(
															setting.getExecutionInfo().getUser(),
															setting.getExecutionInfo().getLocale(),
															pmmlConts));
											inCons.put("" + (componentsNo - 1),
													rc.makeContainerChannel(
															setting.getExecutionInfo().getUser(),
															setting.getExecutionInfo().getLocale(),
															statXmlConts));

											this.applicationInputContainers =
													new IdMapping(inCons);

										}
									}
									, new CommonExecutionContext() {
										{
											// The listener writes results to `filePath` and
											// reports failures back through this ensembler's
											// `notifyError`.
											this.contextPath = LocalEnsembler.this.contextPath;
											this.contextSeed = seed;
											this.executionId = LocalEnsembler.this.execId;
											this.executionListener = new RankingExecutionListener(
													LocalEnsembler.this.contextPath, null, filePath, null, LocalEnsembler.this, fs) {};
										}
									}
									, new LocalExecutionConfig()
							);
							long cfStart = System.currentTimeMillis();
							try {
								executor.executeAndTerminate();
								// Only pairs whose two containers both exist go into ensembling; a
								// missing pair is skipped with a warning instead of failing the
								// run.
								if (fs.exists(contextPath.concat(pmmlModelPath)) && fs.exists(contextPath.concat(statXmlModelPath))) {
									baseModels.add(new Tuple2<String, String>(pmmlModelPath.asUri(), statXmlModelPath.asUri()));
								} else {
									if (log.isEnabledFor(Level.WARN)) {
										log.warn("Containers " + pmmlModelPath.asString() + ";" + statXmlModelPath.asString() + " were not found. These will be skipped on ensembling");
									}
								}
							} catch (Exception e) {
								// Records execution failures; the outer catch covers failures
								// while the stream is being set up.
								error = e;
								if (log.isEnabledFor(Level.ERROR)) {
									log.error("Error ", e);
								}
							} finally {
								long end = System.currentTimeMillis();
								if (log.isEnabledFor(Level.INFO)) {
									log.info("Execution time: " + TimeUtils.toHumanTime(end - cfStart));
								}
							}
						} catch (Exception scoreException) {
							if (log.isEnabledFor(Level.ERROR)) {
								log.error("Fail to score", scoreException);
							}
							error = scoreException;
						}
					}
				};
				executor.execute(worker);
			}
			// Lets queued workers finish but accepts no new ones; it does not stop running
			// workers.
			executor.shutdown();
			// A timeout or a cancel both become a "Scoring timeout" error, and ensembling is
			// skipped.
			if (!executor.awaitTermination(10, TimeUnit.MINUTES) || cancel) {
				if (log.isEnabledFor(Level.ERROR)) {
					log.error("Scoring timeout " + (System.currentTimeMillis() - scoringStart) + " ms");
				}
				error = new Exception("Scoring timeout " + (System.currentTimeMillis() - scoringStart) + " ms");
			} else {
				if (log.isEnabledFor(Level.DEBUG)) {
					log.debug("Scoring " + basePmmlPaths.size() + " models executed: " + TimeUtils.toHumanTime(System.currentTimeMillis() - scoringStart));
				}
				// Ensembling runs only if every scoring worker finished without an error.
				if (error == null) {
					if (log.isEnabledFor(Level.INFO)) {
						log.info("Ensemble models after scoring...");
					}
					long ensemblingStart = System.currentTimeMillis();
					RandomSeeder rs = new RandomSeeder(ensembligReducerSeed);
					LocalExecution ensembling = psmExecution.getEnsemblingExecution();
					// The configured model count is narrowed to int before it is set on the
					// ensembling execution.
					ensembling = PsmHelpers.setEnsembleModelsNum(ensembling, (int) psmExecution.getEnsembleModelsNum());

					// The listener writes the ensembled PMML/StatXML to the paths derived above. A
					// false result throws ANALYTIC_ENSEMBLE_MODEL_FAILED, which the catch below
					// records.
					if (!EnsembleHelpers.ensembleResults(ensembling, config, rs.nextIntSeed(), contextPath, execId, refPmmlPaths, refStatXmlPaths, baseModels, new ModelingExecutionListener(null, ensembledPmmlPath, ensembledStatXmlPath, null, inTOut, fs, this))) {
						throw new LocException(ApplicationCode.ANALYTIC_ENSEMBLE_MODEL_FAILED, new Object[0]);
					}
					if (log.isEnabledFor(Level.DEBUG)) {
						log.debug("Ensembling " + basePmmlPaths.size() + " models executed: " + TimeUtils.toHumanTime(System.currentTimeMillis() - ensemblingStart));
					}

					String ghdsPath = inTOut.getFirstItem("GHDS-PATH");
					// Checked again because the listener may have reported an error during
					// ensembling.
					if (error == null) {
						Path pmmlUriPath = new Path(psmExecution.getPmmlUri());
						Path statUriPath = new Path(psmExecution.getStatXMLUri());
						// Evaluates the ensembled model against the GHDS data. A relative PMML URI
						// is resolved against contextPath, while an absolute one gets a null base.
						// The listener fills `output`.
						if (!EnsembleHelpers.modelEvaluate(psmExecution.getModelEvaluationExecution(),
								new Path(ghdsPath), ensembledPmmlPath, ensembledStatXmlPath, ensembledPmmlPath, config, rs.nextIntSeed(), contextPath, execId,
								new ModelingExecutionListener(pmmlUriPath.isAbsolute() ? null : contextPath, pmmlUriPath, statUriPath, null, output, fs, this))) {
							// Recorded instead of thrown, so the evaluation timing log still runs.
							error = new LocException(ApplicationCode.ANALYTIC_EVALUATE_MODEL_FAILED, new Object[0]);
						}
						if (log.isEnabledFor(Level.DEBUG)) {
							log.debug("Model evaluation " + TimeUtils.toHumanTime(System.currentTimeMillis() - ensemblingStart));
						}

					}
				}
			}
		} catch (LocException ex) {
			// Every failure is caught and stored in `error`, so `ensemble` never throws and
			// reports failure only by returning null.
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("Ensembling execution failed: " + ex.getMessage(), ex);
			}
			error = ex;
		} catch (InterruptedException e) {
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("Scoring execution was interrupted: " + e.getMessage(), e);
			}
			error = e;
		} catch (Exception e) {
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("Fail to ensemble local", e);
			}
			error = e;
		} finally {
			if (log.isEnabledFor(Level.INFO)) {
				log.info("Scoring and Ensembling executed: " + TimeUtils.toHumanTime(System.currentTimeMillis() - scoringStart));
			}
		}
		// Returns `output` only when no worker, listener or step recorded an error.
		return error == null ? output : null;
	}

	@Override
	public void cancel() {
		// Only sets the flag. Workers already running keep going, and the pool wait then reports a
		// timeout error.
		cancel = true;
	}

	@Override
	public void notifyError(Throwable thr) {
		if (log.isEnabledFor(Level.ERROR)) {
			log.error(thr);
		}
		error = thr;
	}

}
