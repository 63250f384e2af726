/*
 * Drives an iterative ADMM optimization as a framework director. init parses the settings and
 * seeds the data stream with the initial parameters, redundancy bits and zero Lagrange
 * multipliers. On each round getExecutionPlan builds an ADMMPlan that carries the serialized data
 * stream and global parameters, plus any container data taken in by setContainers. postAnalyze
 * deserializes the reducer's ADMMReduceResults, and consumeMRResults records history and applies
 * the fast-ADMM step, the convergence test and the rho update. Once the state becomes Finished,
 * finished() returns true and getContainerChannel exports the history as JSON into a container.
 */
package com.qualara.ac.admm.wrapper;

import com.qualara.ac.acbase.ACConstants.State;
import com.qualara.ac.acbase.ACDirectorDescriptor;
import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.tuple.Tuple4;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.admm.base.ADMMMessageService;
import com.qualara.ac.admm.i18n.Messages;
import com.qualara.ac.admm.mr.ADMMDataStream;
import com.qualara.ac.admm.mr.ADMMReduceResults;
import com.qualara.ac.admm.output.JsonExporter;
import com.qualara.ac.admm.output.OptimHistoryItem;
import com.qualara.ac.admm.setting.OptimSettings;
import com.qualara.ac.admm.setting.OptimSettings.OuterOptimConvergenceType;
import com.qualara.ac.admm.setting.OptimSettings.PenaltyType;
import com.qualara.ac.admm.setting.ParametersParser;
import com.qualara.ac.admm.setting.SupportedParameters;
import com.qualara.ac.admm.utils.ADMMUtils;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.container.ContainerEntry;
import com.qualara.analyticframework.api.container.ContainerService;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.directorapi.ContainerConsumerDirector;
import com.qualara.analyticframework.directorapi.ContainerProducerDirector;
import com.qualara.analyticframework.directorapi.DirectorContext;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.IterativeExecutionDirector;
import com.qualara.analyticframework.directorapi.plans.DataParallelPlan;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.json.JsonWriter;
import com.qualara.math.statistics.CCBitSet;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.mimetype.MimeType;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@SuppressWarnings("restriction")
public class ADMMDirector implements IterativeExecutionDirector, ContainerConsumerDirector, ContainerProducerDirector {
	private static final Logger log = LogManager.getLogger(ADMMDirector.class);

	/**
	 * Number of estimated parameters, taken from the settings. It sets the length of globalParams,
	 * the initial multipliers and each lagMulsListPrev entry.
	 */
	private int nEstParams = 0;
	private MutableParameters parameters = null;
	private DataParallelPlan admmPlan = null;

	// container collaboration
	private String compSharedDataName;
	/**
	 * Stream of the first readable entry of an input container, passed to each plan paired with
	 * the channel's name. It stays null if no container supplied one.
	 */
	private OpaqueVal compSharedData = null;

	// state from Reducer
	private List<Tuple4<Integer, double[], CCBitSet, double[]>> dataStream;
	private double[] globalParams;
	/**
	 * Moves from Loaded to Initialized in init, and to Finished in consumeMRResults. postAnalyze
	 * only accepts the Initialized state.
	 */
	private State state = State.Loaded;
	private List<OptimHistoryItem> optimHistory;
	private ContainerService containerService;
	private OptimSettings settings;
	private boolean isInternalError = false;
	private int nIter = 0;

	private ReadableContainer readableContainer = null;

	private boolean isQuad = false;

	// Fast-ADMM interface
	private boolean isFastADMM = true;
	/**
	 * Primal and dual residuals from the last round, held in one-element arrays that are handed to
	 * the ADMMUtils convergence checks. init sets them to -1 to mark that there is no earlier
	 * round.
	 */
	private double[] lhsPrimalConvSaved = new double[1];
	private double[] lhsDualConvSaved = new double[1];
	/**
	 * Fast-ADMM momentum factor. While it equals 1, an update only advances it and performs no
	 * extrapolation.
	 */
	private double alphaFast = 1.0;

	// Varying rho interface
	private double paramRho = 1.0;

	/**
	 * Multipliers saved at the last accepted fast-ADMM step, one array per block. It is filled
	 * with zeros when the first reducer result arrives.
	 */
	private List<double[]> lagMulsListPrev = null;

	//message service
	private ADMMMessageService messageServ = ADMMMessageService.getIntance();

	//cov
	private boolean isCov = false;

	@Override
	public DirectorDescriptor getDescriptor() {
		DirectorDescriptor aDirectorDescriptor = new ACDirectorDescriptor(
				"admm",
				"admm",
				"Director of admm",
				SupportedParameters.getSupportedParameters());

		return aDirectorDescriptor;
	}

	@Override
	public void init(Parameters parameters, DirectorContext context) {
		// The mutable copy is what ParametersParser reads and what every ADMMPlan receives.
		this.parameters = new MutableParameters(parameters);
		containerService = context.getContainerService();
		ADMMMessageService.getIntance().setMessageService(context.getMessageService());
		//get objective function
		ParamParser parser1 = ParamParser.getParser(parameters);
		// Only the exact string "Quadratic" turns on the quadratic handling: skipped initial
		// values, ignored method and the one-round finish.
		isQuad = parser1.getString("objectiveFunction").equals("Quadratic");

		// parsing settings from the input parameters.
		settings = new OptimSettings();
		ParametersParser parser = new ParametersParser(this.parameters);
		parser.parse(settings);


		//Warning: If the objective is quadratic and optimization method is not Automatic
		if (isQuad && settings.getOptimizationMethod() != OptimSettings.OptimizationMethod.Automatic) {
			messageServ.sendWarningMessage(Messages.WARNING_SETTING_IGNORE_OPTIM_METHOD_FOR_QUADRATIC);
		}

		// check initial values and other parameters.
		// Init parameters
		nEstParams = settings.getNumberOfParameters();
		ArrayList<Double> initParams = new ArrayList<Double>();
		CCBitSet initRedInfo = new CCBitSet();
		// When no initial values are given, zeros are used; for example, with three parameters
		// this gives [0, 0, 0].
		if (!parser.parseInitialParameters(initParams)) {//not exist
			for (int i = 0; i < nEstParams; i++) {
				initParams.add(0.0);
			}
		} else {
			// Given values must match the parameter count exactly; two values for three parameters
			// throws.
			if (initParams.size() != nEstParams) {// mismatch with num of estParams
				throw new ACException(Messages.ERR_SETTING_INITIAL_PARAM_INVALID);
			}

			//warning for initial values will be ignored if objective is quadratic.
			if (isQuad) {
				messageServ.sendWarningMessage(Messages.WARNING_SETTING_IGNORE_INITIAL_VALUE_FOR_QUADRATIC);
			}
		}

		//red info
		if (!parser.parseInitialRedundancyInfo(initRedInfo)) {//not exist
			// With no redundancy info given, every parameter gets a true bit.
			for (int i = 0; i < nEstParams; i++) {
				initRedInfo.append(true);
			}
		} else {
			// Supplied redundancy info may be longer than nEstParams but not shorter.
			if (initRedInfo.size() < nEstParams) {
				throw new ACException(Messages.ERR_SETTING_REDUN_INFO_INVALID);
			}
		}

		// init Lagrangian Multipliers, paramters and data streams
		double[] lagMuls = new double[nEstParams];
		for (int i = 0; i < nEstParams; i++) {
			lagMuls[i] = 0.0;
		}

		// init globalParams
		globalParams = new double[nEstParams];
		// Safe to index up to nEstParams, because initParams was either zero-filled to that size
		// or checked against it.
		for (int i = 0; i < nEstParams; i++) {
			globalParams[i] = initParams.get(i);
		}

		// init optimization settings
		// FastADMM interface
		isFastADMM = settings.getFastADMM();
		// -1 marks that there is no earlier residual; transformForFastADMM clamps it to 0 in its
		// first comparison.
		lhsPrimalConvSaved[0] = -1.0;
		lhsDualConvSaved[0] = -1.0;
		alphaFast = 1.0;
		// VaryingRho interface
		paramRho = settings.getRho();

		// prepare dataStream
		Integer mapperOffset = Integer.MIN_VALUE;
		dataStream = new ArrayList<Tuple4<Integer, double[], CCBitSet, double[]>>();
		// Integer.MIN_VALUE is the offset of this single seed tuple; the first reducer result
		// replaces the list.
		dataStream.add(new Tuple4<Integer, double[], CCBitSet, double[]>(mapperOffset, ACUtils.toDArray(initParams), initRedInfo, lagMuls));

		//history
		optimHistory = new ArrayList<OptimHistoryItem>();
		// Required by postAnalyze, which throws in any other state.
		state = State.Initialized;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public ExecutionPlan getExecutionPlan() {
		log.debug("[admm director] getExecutionPlan() Enter");
		//create the plan based on params and the dataStream
		admmPlan = new ADMMPlan(this.parameters, this.generateMapSharedData(), new Tuple2(compSharedDataName, compSharedData));
		log.debug("[admm director] getExecutionPlan() Exit");
		return admmPlan;
	}

	@Override
	public DirectorExecutionResults postAnalyze(DirectorExecutionResults results) {
		if (state == State.Initialized) {
			for (DirectorExecutionResults.Result result: results) {
				// Custom records are filtered out, and at most the first remaining record is
				// deserialized as the reduce result.
				RecordIterator recItr = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(result.asRecordChannel().getRecordIterator());

				ADMMReduceResults redResults = null;
				if (recItr.hasNext()) {
					redResults = ACSerializationUtils.readObject(ADMMReduceResults.class, recItr.next());
				}

				consumeMRResults(redResults);

				// Only the first result is used; any further results are returned unchanged
				// without being read.
				break;//only one component(reducer) will be processed
			}

			return results;
		} else {
			log.error("state != Initialized");
			// Reached when a result arrives before init or after the run has finished.
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
	}

	@Override
	public boolean finished() {
		if (state == State.Finished) {
			return true;
		} else {
			return false;
		}
	}

	public int getNumIterationsHint() {
		// 0 gives no hint; the number of rounds is decided by finished().
		return 0;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void setContainers(ContainerChannel containerChannel) {
		// A null channel leaves any earlier container data in place.
		if (containerChannel != null) {//not null
			try {
				Traversable<ReadableContainer> iter = (Traversable<ReadableContainer>) containerChannel.getContainerIterator();
				if (iter.hasNext()) {
					while (iter.hasNext()) {
						ReadableContainer inputContainer = iter.next();
						// Opened before its entries are listed. It is not closed once one of its
						// entry streams is kept, so the stream can still be read when the plan is
						// built.
						inputContainer.open();

						// Take the first entry with a non-null stream.
						Set<String> entries = inputContainer.getEntriesSet();
						if (entries != null) {
							for (String key : entries) {
								InputStream is = inputContainer.getEntry(key).getData();
								if (is != null) {
									this.compSharedDataName = containerChannel.getName();
									this.compSharedData = new OpaqueVal(is);
									return;
								}
							}
							return;
						}

						IOUtils.close(inputContainer);
					}
				}
			} catch (ACException ke) {
				// ACException passes through; any other exception ends the scan, leaving whatever
				// was set before.
				throw ke;
			} catch (Exception e) {
			}
		}
	}

	/**
	 * data for generate shared data in  mapper
	 * required the global parameters
	 * @return
	 */
	private Tuple2<String, InputStream> generateMapSharedData() {
		// Serialized again on every plan from the current fields, under the fixed name
		// "admmMapperSharedData".
		return new Tuple2<String, InputStream>(
				"admmMapperSharedData",
				ComponentUtils.asInputStream(new ADMMDataStream(this.dataStream, this.globalParams)));
	}

	@Override
	public ContainerChannel getContainerChannel() {	
		// Each call after finishing exports again and builds a new container; before finishing the
		// method returns null.
		if (state == State.Finished) {//null if not finished
			export();

			return new ContainerChannel() {
				@Override
				public ContainerIterator getContainerIterator() {
					return new ContainerIterator() {
						// The iterator yields the single exported container exactly once.
						boolean hasNext = true;
						@Override
						public boolean hasNext() {
							return hasNext;
						}

						@Override
						public ReadableContainer next() {
							// Every call returns the same container, the one stored by the latest
							// export.
							hasNext = false;
							return readableContainer;
						}

						public float getProgress() {
							return 0;
						}
					};
				}

				@Override
				public String getName() {
					return "admmOutputContainerChannel";
				}
			};
		}

		return null;
	}

	/**
	 * export data
	 */
	private void export() {
		// The same metadata and mime type are used for the container and its single JSON entry.
		MetaData meta = new MetaData(
				new Tuple2<String, String>("mime-type", MimeType.APPLICATION_VND_SPSS_DATA_BIN.getMimeType())
				);

		WritableContainer writableContainer =
				containerService.buildContainer(settings.getContainerEntryName(), meta);
		try {
			writableContainer.open();
			OutputStream os = writableContainer.createEntry(
					new ContainerEntry("admmOutput.json", meta));
			// The JSON is written as UTF-8 text into the "admmOutput.json" entry.
			Writer writer = new OutputStreamWriter(os, "UTF-8");
			JsonWriter jsonWriter = new JsonWriter(writer, false);

			// export JSON
			JsonExporter exporter = new JsonExporter(optimHistory, isCov, settings.getFlagOfExportIterHistory(), isInternalError);
			exporter.export(jsonWriter);

			// end of export JSON
			writer.flush();
			writer.close();				
			os.flush();
			os.close();
			// The writer, the entry stream and then the container are closed before the readable
			// view is taken, so the view sees the complete JSON.
			writableContainer.close();

			readableContainer = writableContainer.asReadableContainer();
		} catch (IOException e) {//IOException
			log.error("export failed", e);
			// Any I/O failure during export becomes an internal-error ACException.
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
	}

	/**
	 * Consume results from MapReduce
	 * @param redResults
	 */
	private void consumeMRResults(ADMMReduceResults redResults) {
		// update number of iteration
		nIter++;

		// Output result
		dataStream = redResults.getDataStream().getList();
		// The global parameters and data stream come from the reducer; globalParamsPrev holds the
		// values before this round and is used for the dual residual and the fast-ADMM step.
		globalParams = redResults.getDataStream().getGlobalParams();
		isInternalError = redResults.isInternalError();
		int nBlocks = redResults.getNBlocks();
		double[] globalParamsPrev = redResults.getGlobalParamsPrev();

		// initial lagMulsListPrev with 0s
		if (lagMulsListPrev == null) {
			// Sized from the first result's data stream, one zero array per block.
			lagMulsListPrev = new ArrayList<double[]>();
			for (int i = 0; i < dataStream.size(); i++) {
				lagMulsListPrev.add(new double[nEstParams]);
			}
		}

		// store result to history
		optimHistory.add(new OptimHistoryItem(
				globalParams, 
				redResults.getObjFun(),
				redResults.getPenFun(),
				redResults.getParamAverage(),
				redResults.getLagrMultiplierAverage(),
				paramRho));  

		// trace information
		log.debug(ACUtils.displayDArray(globalParams, "globalParams"));
		log.debug("objFun:" + redResults.getObjFun());
		log.debug("penFun:" + redResults.getPenFun());
		log.debug("internal error happens :" + isInternalError);
		log.debug(ACUtils.displayDArray(redResults.getParamAverage(),"paramAverage"));
		log.debug(ACUtils.displayDArray(redResults.getLagrMultiplierAverage(),"lagrMultiplierAverage"));
		log.debug("paramRho:" + paramRho);

		// A quadratic objective with no penalty or L2 penalty needs no further iterations.
		if (!((settings.getPenaltyType() == PenaltyType.NoPenalty
				|| settings.getPenaltyType() == PenaltyType.L2Regularization)
				&& isQuad)) {
			// check max outer iterations
			if (nIter >= settings.getMaxNumOfOuterIters()) {
				// The limit is checked before fast-ADMM and convergence. With a maximum of 50, the
				// 50th result finishes with isCov false even if it would have met the tolerances.
				messageServ.sendWarningMessage(Messages.WARNING_MAX_ITER_REACHED_OUTER_OPTIM);
				state = State.Finished;
				isCov = false;
			} else {
				// Fast-ADMM interface
				if (isFastADMM) {
					// Runs before the convergence check, so the check sees the extrapolated values
					// and the residuals saved by the transform.
					transformForFastADMM(nBlocks, globalParamsPrev);
				}
				// When neither case applies, for example when rho is fixed and the run has not
				// converged, state stays Initialized and another round follows.
				if (checkConvergence(nBlocks, globalParamsPrev)) {
					state = State.Finished;				
					isCov = true;
				} else if (!settings.getIsRhoFixed()) {
					if (!isFastADMM) {
						// Without fast ADMM the saved residuals are refreshed here for
						// updateVaryingRho; with fast ADMM transformForFastADMM has already stored
						// them.
						lhsPrimalConvSaved[0] = ADMMUtils.lhsPrimalConv(nBlocks, nEstParams, dataStream, globalParams);
						lhsDualConvSaved[0] = ADMMUtils.lhsDualConv(nBlocks, nEstParams, paramRho, globalParams, globalParamsPrev);
					}
					// Varyng rho interface
					updateVaryingRho();
				}
			}
		} else {// need not to iterate
			// A quadratic objective with no penalty or L2 penalty ends after its first reducer
			// result, counted as converged.
			state = State.Finished;
			isCov = true;
		}
	}

	/**
	 * transformation for fast ADMM
	 * 
	 * @param nBlocks
	 * @param globalParamsPrev
	 */
	private void transformForFastADMM(int nBlocks, double[] globalParamsPrev) {
		if (isFastADMM) {
			double lhsPrimalConv = ADMMUtils.lhsPrimalConv(nBlocks, nEstParams, dataStream, globalParams);
			double lhsDualConv = ADMMUtils.lhsDualConv(nBlocks, nEstParams, paramRho, globalParams, globalParamsPrev);
			// Positive when the largest current residual is below the largest saved one. For
			// example, saved 0.5 and 0.2 with current 0.3 and 0.1 gives 0.5 - 0.3 = 0.2. In the
			// first round both saved values are -1, so the first term is 0.
			double critE = Math.max(Math.max(0, lhsPrimalConvSaved[0]), Math.max(0, lhsDualConvSaved[0])) - Math.max(lhsPrimalConv, lhsDualConv);

			// The residuals are saved on every call, even when no step is taken.
			lhsPrimalConvSaved[0] = lhsPrimalConv;
			lhsDualConvSaved[0] = lhsDualConv;

			// UPDATE fast-ADMM
			if (critE > 0) {
				// update alpha
				double newAlpha = (1 + Math.sqrt(1 + alphaFast)) * 0.5;

				// update
				if (alphaFast != 1) {
					// Starting from alphaFast 1, newAlpha is (1 + sqrt(2)) / 2, about 1.207, and
					// no extrapolation happens. On the next accepted step, newAlpha is (1 +
					// sqrt(2.207)) / 2, about 1.243, and coef is 0.207 / 1.243, about 0.167.
					double coef = (alphaFast - 1) / newAlpha;

					// theta_hat = theta_k + ((alpha_k-1)/alpha_k1)*(theta_k - theta_k-1)
					ADMMUtils.incrByDiff(globalParams, globalParamsPrev, coef);

					// dataStream = dataStream + (coef * (dataStream - lagMulsListPrev))
					ADMMUtils.incr4Tuple4ByDiff(dataStream, lagMulsListPrev, coef);
				}

				// alpha = newAlpha
				alphaFast = newAlpha;

				// lagMulsListPrev = dataStream
				ADMMUtils.copy4FromTuple4(dataStream, lagMulsListPrev);
			}
		}
	}

	/**
	 * check convergence
	 * 
	 * @param nBlocks
	 * @param globalParamsPrev
	 * @return
	 */
	private boolean checkConvergence(int nBlocks, double[] globalParamsPrev) {
		boolean conv = false;
		OuterOptimConvergenceType convType =
				settings.getOuterOptimConvergenceType();

		// Both requires the primal and the dual test to pass. A type not handled here leaves conv
		// false, so the run continues until the iteration limit.
		if (convType == OuterOptimConvergenceType.Both) {
			conv =
					ADMMUtils.checkPrimalConv(nBlocks, nEstParams, settings.getEpsilonAbsolute(),
							settings.getEpsilonRelative(), dataStream, globalParams, globalParamsPrev, lhsPrimalConvSaved) &&
							ADMMUtils.checkDualConv(nBlocks, nEstParams, settings.getEpsilonAbsolute(),
									settings.getEpsilonRelative(), paramRho, dataStream, globalParams, globalParamsPrev, lhsDualConvSaved);
		} else if (convType == OuterOptimConvergenceType.PrimalResidual) {
			conv = ADMMUtils.checkPrimalConv(nBlocks, nEstParams, settings.getEpsilonAbsolute(),
					settings.getEpsilonRelative(), dataStream, globalParams, globalParamsPrev, lhsPrimalConvSaved);
		} else if (convType == OuterOptimConvergenceType.DualResidual) {
			conv = ADMMUtils.checkDualConv(nBlocks, nEstParams, settings.getEpsilonAbsolute(),
					settings.getEpsilonRelative(), paramRho, dataStream, globalParams, globalParamsPrev, lhsDualConvSaved);
		}

		return conv;
	}

	/**
	 * update varying rho
	 */
	private void updateVaryingRho() {
		double paramMu = settings.getParamMu();
		double tauIncr = settings.getTauIncr();
		double tauDecr = settings.getTauDecr();
		boolean rhoChanged = true;
		double paramRhoOld = paramRho;

		// Keeps the two residuals within a factor paramMu of each other. For example, with paramMu
		// 10 and tauIncr 2, a primal of 5 against a dual of 0.1 doubles rho. A dual that is too
		// large instead divides rho by tauDecr.
		if (lhsPrimalConvSaved[0] > paramMu * lhsDualConvSaved[0]) {
			paramRho *= tauIncr;
		} else if (lhsDualConvSaved[0] > paramMu * lhsPrimalConvSaved[0]) {
			paramRho /= tauDecr;
		} else {
			rhoChanged = false;
		}

		if (rhoChanged) {
			settings.setRho(paramRho);

			// Rescales dataStream by the old rho over the new rho when rho changes. For example,
			// rho going from 1 to 2 gives coef 0.5.
			double coef = paramRhoOld / paramRho;
			// dataStream = (paramRhoOld / paramRho) * dataStream
			ADMMUtils.scaleU(coef, dataStream);
		}
	}
}
