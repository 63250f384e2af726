/*
 * Runs a generalized linear model fit as a chain of MapReduce jobs, with the jobType field as the
 * state that every method switches on. For the current job, getExecutionPlan writes settings into
 * the parameters and builds the mapper shared data from the ModelBuilder's state. beforeConsume
 * then decodes the returned records into the finalizer result that createFinalizerResult made for
 * the same job type. consumeMRResults passes that result to the ModelBuilder and either chooses
 * the next job or sets finish. Large-P problems and penalized variable selection send estimation
 * through ADMM processes, whose results arrive as containers rather than records.
 */
package com.qualara.ac.generalizedlinear;

import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.BlockArrayInputStream;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acregres.DesignMatrix;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.acregres.LinkFunctionType;
import com.qualara.ac.acregres.ModelEffect;
import com.qualara.ac.acregres.modeltests.EffectAnalysisType;
import com.qualara.ac.acregres.modeltests.parallelmodeltests.ModelEffectsTypeIIIList;
import com.qualara.ac.acregres.modeltests.parallelmodeltests.ModelTestTypeIIIMRResult;
import com.qualara.ac.acregres.modeltests.parallelmodeltests.ModelTestTypeIIIPlan;
import com.qualara.ac.acregres.modeltests.parallelmodeltests.ModelTestTypeIIISharedData;
import com.qualara.ac.generalizedlinear.admm.base.ADMMUtils;
import com.qualara.ac.generalizedlinear.admm.estimation.ADMMEstProcess;
import com.qualara.ac.generalizedlinear.admm.mapper.ADMMSharedData;
import com.qualara.ac.generalizedlinear.admm.variableselection.ADMMVariableSelectionProcess;
import com.qualara.ac.generalizedlinear.base.DummySharedData;
import com.qualara.ac.generalizedlinear.base.GLEBaseDirector;
import com.qualara.ac.generalizedlinear.base.GLEDataRelatedWarningType;
import com.qualara.ac.generalizedlinear.base.GLEMRResult;
import com.qualara.ac.generalizedlinear.base.GLEMessageService;
import com.qualara.ac.generalizedlinear.base.GLEModelType;
import com.qualara.ac.generalizedlinear.base.GLEPlan;
import com.qualara.ac.generalizedlinear.base.MapReduceJob;
import com.qualara.ac.generalizedlinear.estimation.EstimationMRResult;
import com.qualara.ac.generalizedlinear.estimation.EstimationSharedData;
import com.qualara.ac.generalizedlinear.i18n.Messages;
import com.qualara.ac.generalizedlinear.initialvalue.InitialValueLargePMRResult;
import com.qualara.ac.generalizedlinear.initialvalue.InitialValueMRResult;
import com.qualara.ac.generalizedlinear.initialvalue.InitialValueSharedData;
import com.qualara.ac.generalizedlinear.innerscore.InnerScoreMRResult;
import com.qualara.ac.generalizedlinear.innerscore.InnerScoreSharedData;
import com.qualara.ac.generalizedlinear.linear.LinearRegMRResult;
import com.qualara.ac.generalizedlinear.model.ModelBuilder;
import com.qualara.ac.generalizedlinear.modelpreparation.FindLUForTweedie;
import com.qualara.ac.generalizedlinear.modelpreparation.FindLUForTweedieSharedData;
import com.qualara.ac.generalizedlinear.modelpreparation.ModelPreMRResult;
import com.qualara.ac.generalizedlinear.optimizer.GLEOptAccumStats;
import com.qualara.ac.generalizedlinear.output.ModelSelectionHistory;
import com.qualara.ac.generalizedlinear.postestimation.PostDeviancePearsonResult;
import com.qualara.ac.generalizedlinear.postestimation.PostEstimationPlan;
import com.qualara.ac.generalizedlinear.postestimation.PostEstimationResult;
import com.qualara.ac.generalizedlinear.postestimation.PostEstimationSharedData;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.ac.generalizedlinear.settings.ParamNames;
import com.qualara.ac.generalizedlinear.settings.ScaleParaEstType;
import com.qualara.ac.generalizedlinear.settings.VariableSelectionMethod;
import com.qualara.analyticframework.api.container.ContainerService;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectIntParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectListParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStringParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStructParam;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.datarecord.Record;
import com.qualara.math.statistics.CCBitSet;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * It implements the methods in {@link GLEBaseDirector} and uses a
 * {@link ModelBuilder} to provide a facility to build a generalized linear
 * model.
 * 
 */
public class GLEModelBuildDirector implements GLEBaseDirector {
	/**
	 * It is used to conduct the analysis.
	 */
	private ModelBuilder modelBuilder = null;
	/**
	 * It references to the {@link GLESettings}.
	 */
	private GLESettings settings = null;
	/**
	 * It references to the {@link VarList}.
	 */
	private VarList varList = null;
	/**
	 * The shared data passed to the mappers of the current MapReduce job.
	 */
	private ACSerializable mapperSharedData = null;
	/**
	 * The type of the MapReduce job.
	 * 
	 */
	private MapReduceJob jobType = MapReduceJob.UNKNOWN;
	/**
	 * Indicates whether the MapReduce job is finished or not.
	 */
	private boolean finish = false;

	/**
	 * It references to the parameters of the effects specified in
	 * SettingsCollector.
	 */
	private Parameter effectsPara = null;
	/**
	 * Indicate the model type.
	 */
	private GLEModelType modelType = null;
	/**
	 * It references to the {@link GLEMessageService}.
	 */
	private GLEMessageService messageServ = GLEMessageService.getIntance();
	/**
	 * It references to the history of the model selection in automatic model
	 * selection.
	 */
	private ModelSelectionHistory history = null;
	/**
	 * It indicates whether the parameter size warning message has been sent or
	 * not.
	 */
	private boolean parameterSizeWarning = false;
	/**
	 * It references to the {@link ContainerService}.
	 */
	private ContainerService containerService = null;
	/**
	 * ADMM estimation process involved in GLE
	 */
	private ADMMEstProcess admmEstDirector = null;
	/**
	 * Total number of model parameters, including the scale parameter phi
	 */
	private int numOfParams = 0;
	/**
	 * Initial parameter estimates, which optimization starts from
	 */
	private double[] initParam = null;
	/**
	 * Redundancy information indicating whether a model parameter is used (1)
	 * or redundant (0)
	 */
	private CCBitSet initRedun = null;
	/**
	 * Flag indicates whether it is a large P problem
	 */
	private boolean isLargeP = false;
	/**
	 * ADMM variable selection process involved in GLE
	 */
	private ADMMVariableSelectionProcess admmVarSelection = null;
	/**
	 * Flag indicates whether to use ADMM for variable selection
	 */
	private boolean isADMMVarSelect = false;
	/**
	 * Utility class is used to calculate ADMM related number. e.g, number of
	 * model parameters
	 */
	private ADMMUtils admmUtils = null;
	/**
	 * Warm start in optimization
	 */
	private double[] optimParamsFromWarmStart = null;
	/**
	 * Warm start in optimization
	 */
	private CCBitSet optimRedunFromWarmStart = null;

	/**
	 * Minimum ASE obtained from lambda selection
	 */
	private double minLambdaSelectionASE = Double.POSITIVE_INFINITY;
	/**
	 * Boolean value indicates if distribution or link function is selected in
	 * automatic distribution/link function selection mode
	 */
	private boolean isSelectDistOrLinkFun = false;
	/**
	 * Minimum ASE obtained from distribution/link function selection
	 */
	private double minModelSelectionASE = Double.POSITIVE_INFINITY;

	/**
	 * Only MODEL_BUILD models skip building the effects parameter tree, and
	 * parseSettingsToParameter pushes that tree only for the other model types. ADMM variable
	 * selection can be switched on only for VARIABLE_SELECTION and AUTO_DISTLINKFUNC_SELECTION
	 * models. Any other model type or method leaves isADMMVarSelect false, so estimation uses the
	 * regular optimizer unless model preparation later finds a large-P problem.
	 */
	public GLEModelBuildDirector(GLESettings settings, VarList varList,
			GLEModelType modelType) {
		this.settings = settings;
		this.varList = varList;
		this.modelType = modelType;
		if (!modelType.equals(GLEModelType.MODEL_BUILD))
			parseEffectsToParameter();
		if (modelType.equals(GLEModelType.VARIABLE_SELECTION)
				|| modelType.equals(GLEModelType.AUTO_DISTLINKFUNC_SELECTION)) {
			VariableSelectionMethod method = settings.getADMMSettings()
					.getVariableSelectionMethod();
			// VS is activated only if user wants to apply Lasso, elastic-net
			// or ridge for variable selection
			if (method.equals(VariableSelectionMethod.LASSO)
					|| method.equals(VariableSelectionMethod.ELASTIC_NET)
					|| method.equals(VariableSelectionMethod.RIDGE))
				isADMMVarSelect = true;
		}

		// consumeMRResults needs admmUtils after model preparation to count the model parameters
		// that decide the large-P route.
		admmUtils = new ADMMUtils();
	}

	/**
	 * Initialize the MapReduce job (the {@link MapReduceJob}) to model
	 * preparation.
	 */
	@Override
	public void init() {
		// init must run before the first plan. Before it, jobType is UNKNOWN,
		// generateMapSharedData returns null and modelBuilder is still null.
		modelBuilder = new ModelBuilder(settings, varList);
		jobType = MapReduceJob.MODEL_PREPARATION;
	}

	/**
	 * It generates the execution plan based on the job type ({@link MapReduceJob})
	 * and also stores the job-related parameters and configuration to the job.
	 * 
	 * @return The execution plan.
	 */
	@Override
	public ExecutionPlan getExecutionPlan(MutableParameters parameters) {

		// parse all the parameter settings into the parameters list.
		parseSettingsToParameter(parameters);
		// The job type is stored in the parameters under "jobType" as its enum name, after every
		// setting has been written by parseSettingsToParameter.
		parameters.setParameter(Parameter.makeStringParam(
				"jobType", jobType.name()));

		// It generates the shared data of the MapReduce job.
		mapperSharedData = generateMapSharedData();

		// The plan depends on the job type. POST_ESTIMATION gets its own plan, and MODEL_TEST gets
		// a Type III plan over every effect. ESTIMATION gets an ADMM plan only when selection or
		// large P applies and at least one parameter exists; every other job uses the generic
		// GLEPlan. The same ADMM condition appears in generateMapSharedData,
		// createFinalizerResult, beforeConsume and consumeMRResults, and all five must agree.
		if (jobType.name().equals(MapReduceJob.POST_ESTIMATION.name()))
			return new PostEstimationPlan(parameters, varList, mapperSharedData);
		else if (jobType.name().equals(MapReduceJob.MODEL_TEST.name())) {
			// set the default effectsIndicies = All model effects
			ArrayList<Integer> index = new ArrayList<Integer>();
			// The default effect indices cover every model effect: three effects give [0, 1, 2],
			// and no effects give an empty list.
			for (int i = 0; i < settings.getModelEffects().size(); i++) {
				index.add(i);
			}
			return new ModelTestTypeIIIPlan(mapperSharedData, index);
		} else if (jobType.name().equals(MapReduceJob.ESTIMATION.name())
				&& (isADMMVarSelect || isLargeP) && numOfParams > 0) {
			// The variable-selection process is used only when there are effects to select from.
			// Large P without selection, or selection with an empty effect list, falls through to
			// the ADMM estimation process.
			if (isADMMVarSelect && settings.getModelEffects().size() > 0) {
				// A flag, nominal or ordinal dependent field counts as a categorical target for
				// the selection process.
				boolean tgtIsCat = false;
				MeasureLevel tgtMeasureLevel = varList.getVar(
						settings.getDependent()).getMeasureLevel();
				if (tgtMeasureLevel.equals(MeasureLevel.Flag)
						|| tgtMeasureLevel.equals(MeasureLevel.Nominal)
						|| tgtMeasureLevel.equals(MeasureLevel.Ordinal))
					tgtIsCat = true;

				// A new selection process is built for each ADMM estimation plan. beforeConsume
				// fills it from the container result, and consumeMRResults then reads its
				// estimates, objective value and convergence.
				admmVarSelection = new ADMMVariableSelectionProcess(settings,
						varList, modelBuilder.getDesignMatrix(),
						containerService, tgtIsCat, false);
				return admmVarSelection.getExecutionPlan(parameters,
						mapperSharedData, initParam, initRedun, false);
			} else {
				// isADMMVarSelect is written into the variable-selection settings before the
				// estimation process is built from those settings.
				settings.getVarSelectSettings().setUseVariableSelection(
						isADMMVarSelect);
				// The second argument is true whenever phi or the negative binomial k is
				// estimated, so the process knows an extra trailing parameter exists.
				admmEstDirector = new ADMMEstProcess(containerService,
						(settings.isEstPhi() || settings.isEstNegbinK()));
				return admmEstDirector.getEstimatePlan(settings, parameters,
						mapperSharedData, modelBuilder.getDesignMatrix(),
						initParam, initRedun, varList.getTarget().isOrdinal());
			}
		} else
			return new GLEPlan(parameters, varList, mapperSharedData);
	}

	/**
	 * create the shared data for the current MapReduce job.
	 * 
	 * @return the shared data, or null for an unknown job type
	 */
	@Override
	public ACSerializable generateMapSharedData() {
		// The switch has no default branch, so an UNKNOWN job type returns null.
		ACSerializable ret = null;
		int px = 0;
		int i = 0;
		switch (jobType) {
		case MODEL_PREPARATION:
		case ADMM_MODEL_PREPARATION: {
			// Both preparation passes need no model state from the builder, so they share an empty
			// DummySharedData.
			ret = new DummySharedData(0);
			break;
		}
		case COMPUTE_INITIAL_VALUE: {
			// The regular initial-value job always passes false for the intercept flag. The
			// large-P variant below passes the setting's own intercept flag.
			ret = new InitialValueSharedData(modelBuilder.getDesignMatrix(),
					false, isLargeP);
			break;
		}
		case COMPUTE_INITIAL_VALUE_LARGEP: {
			boolean hasIntercept = settings.isIntercept();
			ret = new InitialValueSharedData(modelBuilder.getDesignMatrix(),
					hasIntercept, isLargeP);
			break;
		}
		case LINEAR_REGRESSION: {
			ret = modelBuilder.getDesignMatrix();
			break;
		}
		case ESTIMATION: {
			// ADMM estimation gets ADMMSharedData built from record totals and target bounds. The
			// regular path gets EstimationSharedData, which carries the current and previous
			// estimates plus the optimizer's step-halving changes and its accumulation indicator
			// for the next iteration.
			if ((isADMMVarSelect || isLargeP) && numOfParams > 0)
				ret = new ADMMSharedData(modelBuilder.getDesignMatrix(), false,
						modelBuilder.getNTotalFreqRecords(),
						modelBuilder.getTarDistCount(), false,
						modelBuilder.getMinjTweedie(),
						modelBuilder.getMaxjTweedie(),
						modelBuilder.getMaxLogz(), modelBuilder.getMinLogz(),
						modelBuilder.getMaxj(), modelBuilder.getMinj());
			else
				ret = new EstimationSharedData(modelBuilder.getDesignMatrix(),
						modelBuilder.getParamEstimation(),
						modelBuilder.getPreParamEst(), modelBuilder
								.getPassiveOptimizer()
								.getEstParamsChgForStepHalving(),
						modelBuilder.getRedundancy(), modelBuilder
								.getPassiveOptimizer()
								.getAccumStatsIndicator(), modelBuilder
								.getMinjTweedie(),
						modelBuilder.getMaxjTweedie(),
						modelBuilder.getMaxLogz(), modelBuilder.getMinLogz(),
						modelBuilder.getMaxj(), modelBuilder.getMinj());
			break;
		}
		case POST_ESTIMATION: {
			// POST_ESTIMATION and POST_DEVIANCE_PEARSON build identical shared data from the
			// current estimates, Hessian and phi values. Only their finalizer results and their
			// following steps differ.
			ret = new PostEstimationSharedData(modelBuilder.getDesignMatrix(),
					modelBuilder.getParamEstimation(),
					modelBuilder.getRedundancy(),
					modelBuilder.getTarDistCount(),
					modelBuilder.getInitModelEst(),
					modelBuilder.getLogLikelihoodVal(), modelBuilder.getPhi(),
					modelBuilder.getPhiForInterceptOnly(),
					modelBuilder.getMinjTweedie(),
					modelBuilder.getMaxjTweedie(), modelBuilder.getHessian(),
					modelBuilder.getNValidFreqRecords());
			break;
		}
		case POST_DEVIANCE_PEARSON: {
			ret = new PostEstimationSharedData(modelBuilder.getDesignMatrix(),
					modelBuilder.getParamEstimation(),
					modelBuilder.getRedundancy(),
					modelBuilder.getTarDistCount(),
					modelBuilder.getInitModelEst(),
					modelBuilder.getLogLikelihoodVal(), modelBuilder.getPhi(),
					modelBuilder.getPhiForInterceptOnly(),
					modelBuilder.getMinjTweedie(),
					modelBuilder.getMaxjTweedie(), modelBuilder.getHessian(),
					modelBuilder.getNValidFreqRecords());
			break;
		}
		case INNER_SCORE: {
			// px counts the set bits of the redundancy mask. When phi or k is estimated and the
			// last bit is set, that trailing parameter is subtracted. Example: bits 1,1,0,1 with
			// phi estimated give 3 set bits, the last is set, so px = 2.
			CCBitSet redun = modelBuilder.getRedundancy();
			px = 0;
			for (i = 0; i < redun.size(); i++) {
				if (redun.get(i))
					px++;
			}

			if (settings.isEstNegbinK() || settings.isEstPhi()) {
				if (redun.isIn(redun.size() - 1))
					--px;
			}
			// The long record counts are narrowed to int for the inner-score shared data.
			ret = new InnerScoreSharedData(modelBuilder.getDesignMatrix(),
					modelBuilder.getHatMatrixPart(),
					modelBuilder.getParamEstimation(), modelBuilder.getPhi(),
					px, (int) modelBuilder.getNValidRecords(),
					(int) modelBuilder.getNValidFreqRecords(),
					settings.getPlotMaxFacBinNum(), modelBuilder.getRMSE());
			// The target's minimum and maximum are not constructor arguments, so they are set on
			// the new object afterwards.
			InnerScoreSharedData temp = (InnerScoreSharedData) ret;
			temp.setMinY(modelBuilder.getMinY());
			temp.setMaxY(modelBuilder.getMaxY());
			break;
		}
		case MODEL_TEST: {
			// The Type III test job reuses the shared data the ModelBuilder prepared for it.
			ret = modelBuilder.getModelTestSharedData();
			break;
		}
		case FINDLU_FOR_TWEEDIE: {
			// The Tweedie bound search only needs the phi value adjusted by the builder.
			ret = new FindLUForTweedieSharedData(
					modelBuilder.getAdjPhiByDP());
			break;
		}
		case ADMM_COMPUTE_HESSIAN: {
			// The redundancy mask is rebuilt from the ADMM estimates. The intercept is always
			// kept; any other parameter is kept only when its absolute value is at least 1e-12.
			// Example with an intercept: [0.5, 0, -3e-13, 2.1] sets bits 0 and 3 only. Without an
			// intercept, bit 0 is still set because 0.5 passes the threshold.
			double[] param = modelBuilder.getParamEstimation();
			CCBitSet redun = new CCBitSet(param.length);
			for (int ind = 0; ind < param.length; ind++) {
				if (ind == 0 && settings.isIntercept()) {
					redun.set(0, true);
				} else if (Math.abs(param[ind]) >= 1e-12) {
					redun.set(ind, true);
				}
			}
			// Previous estimates and step-halving changes are passed as null, and the accumulation
			// indicator is a fixed 2 rather than the optimizer's own, because this pass only
			// collects statistics for the Hessian.
			ret = new EstimationSharedData(modelBuilder.getDesignMatrix(),
					modelBuilder.getParamEstimation(), null, null, redun, 2,
					modelBuilder.getMinjTweedie(), modelBuilder
							.getMaxjTweedie(), modelBuilder.getMaxLogz(),
					modelBuilder.getMinLogz(), modelBuilder.getMaxj(),
					modelBuilder.getMinj());
			break;
		}
		}
		return ret;
	}

	/**
	 * It passes the finalizerResult to the {@link ModelBuilder} for further
	 * calculation.
	 * 
	 * @param finalizerResult
	 *            the merged result of the finished MapReduce job
	 */
	@Override
	public void consumeMRResults(ACSerializable finalizerResult) {
		// Each case casts finalizerResult to the type that createFinalizerResult built for the
		// same jobType. It then either leaves jobType at the next job or sets finish.
		switch (jobType) {
		case MODEL_PREPARATION: {
			ModelPreMRResult result = (ModelPreMRResult) finalizerResult;
			// The record counts reach the builder before any check, so they are stored even if an
			// exception is thrown below.
			long nTotalRecords = result.getNTotalRecords();
			long nValidRecords = result.getNValidRecords();
			long nTotalFreqRecords = result.getNTotalFreqRecords();
			long nValidFreqRecords = result.getNValidFreqRecords();
			modelBuilder.setNTotalFreqRecords(nTotalFreqRecords);
			modelBuilder.setNTotalRecords(nTotalRecords);
			modelBuilder.setNValidFreqRecords(nValidFreqRecords);
			modelBuilder.setNValidRecords(nValidRecords);
			// With no valid records, finish is set and an exception is thrown. Without warnings
			// the error is generic. Otherwise the first warning whose name matches one of the
			// listed names throws its own message. If no name matches, the loop ends without
			// throwing and preparation carries on.
			if (nValidRecords == 0) {
				finish = true;
				if (result.getWarnings().size() == 0)
					throw new ACException(
							ACMessages.REGR_NO_VALID_RECORDS_RECS4MODEL);
				else {
					for (GLEDataRelatedWarningType warning : result
							.getWarnings()) {
						String name = warning.name();
						if ("EVENTSINVALID".equals(name))
							throw new ACException(
									Messages.NO_VALID_RECORDS_RECS4MODEL_EVENTSINVALID);
						else if ("TRIALSFIELDINVALID".equals(name))
							throw new ACException(
									Messages.NO_VALID_RECORDS_RECS4MODEL_TRIALSFIELDINVALID);
						else if ("TRIALSVALUEINVALID".equals(name))
							throw new ACException(
									Messages.NO_VALID_RECORDS_RECS4MODEL_TRIALSVALUEINVALID);
						else if ("GAMMAIGAUSSINALID".equals(name))
							throw new ACException(
									Messages.NO_VALID_RECORDS_RECS4MODEL_GAMMAIGAUSSINALID);
						else if ("NEGBINPOISSONINVALID".equals(name))
							throw new ACException(
									Messages.NO_VALID_RECORDS_RECS4MODEL_NEGBINPOISSONINVALID);
						else if ("TWEEDIEINVALID".equals(name))
							throw new ACException(
									Messages.NO_VALID_RECORDS_RECS4MODEL_TWEEDIEINVALID);
						else if ("MISSINGINVALID".equals(name))
							throw new ACException(
									ACMessages.REGR_NO_VALID_RECORDS_RECS4MODEL);
					}
				}
			} else if (nValidRecords < nTotalRecords)
				messageServ.sendWarningMessage(settings,
						Messages.ALG_CASE_SKIP);
			// Each warning is reported once. The Gamma/inverse Gaussian and negative
			// binomial/Poisson warnings are sent only when the chosen distribution is one of those
			// named. Warning types without a case here, such as MISSINGINVALID, produce no
			// message.
			DistributionType dist = settings.getDistributionType();
			for (GLEDataRelatedWarningType e : result.getWarnings()) {
				switch (e) {
				case EVENTSINVALID:
					messageServ.sendWarningMessage(settings,
							Messages.EVENTS_INVALID);
					break;
				case TRIALSFIELDINVALID:
					messageServ.sendWarningMessage(settings,
							Messages.TRIALS_FIELD_INVALID);
					break;
				case TRIALSVALUEINVALID:
					messageServ.sendWarningMessage(settings,
							Messages.TRIALS_VALUE_INVALID);
					break;
				case GAMMAIGAUSSINALID:
					if (dist.name().equals(DistributionType.GAMMA.toString()))
						messageServ.sendWarningMessage(settings,
								Messages.GAMMA_IGAUSS_INALID,
								DistributionType.GAMMA);
					else if (dist.name().equals(
							DistributionType.INVERSE_GAUSS.toString()))
						messageServ.sendWarningMessage(settings,
								Messages.GAMMA_IGAUSS_INALID,
								DistributionType.INVERSE_GAUSS);
					break;
				case NEGBINPOISSONINVALID:
					if (dist.name()
							.equals(DistributionType.NEG_BINOMIAL.toString()))
						messageServ.sendWarningMessage(settings,
								Messages.NEGBIN_POISSON_INVALID,
								DistributionType.NEG_BINOMIAL);
					else if (dist.name().equals(
							DistributionType.POISSON.toString()))
						messageServ.sendWarningMessage(settings,
								Messages.NEGBIN_POISSON_INVALID,
								DistributionType.POISSON);
					break;
				case TWEEDIEINVALID:
					messageServ.sendWarningMessage(settings,
							Messages.TWEEDIE_INVALID);
					break;
				}
			}
			// Preparation is completed before the parameter count below, which reads the
			// fixed-parameter count of the builder's design matrix.
			modelBuilder.completeModelPreparation(result);

			// These ASE minimums come from the setters. They stay positive infinity when
			// setMinLambdaASE or setMinModelASE was never called.
			modelBuilder.setMinASEForLambdaSelection(minLambdaSelectionASE);
			modelBuilder.setMinASEForModelSelection(isSelectDistOrLinkFun,
					minModelSelectionASE);

			// pass number of model parameters w.r.t designMatrix to
			// numOfParams
			numOfParams = admmUtils.getNumOfParams(settings.isIntercept(),
					settings.getDistributionType(), modelBuilder
							.getDesignMatrix().getNFixedParameters(),
					varList.getTarget().getEncoder().getNumOfCategories(),
					settings.getNegBinomAncParaEst(),
					settings.getScaleParaEstType());
			// A problem is large P when the count reaches the threshold. With a threshold of 500,
			// 500 parameters is large P and 499 is not.
			isLargeP = numOfParams >= settings.getADMMSettings()
					.getLargePThreshold();

			DistributionType distType = settings.getDistributionType();
			LinkFunctionType linkFun = settings.getLinkFunctionType();

			// Normal distribution with identity link: without ADMM or large P it goes straight to
			// LINEAR_REGRESSION. Otherwise, large P computes initial values first, and the rest
			// starts estimation from a warm start or a zero vector.
			if (distType == DistributionType.NORMAL
					&& linkFun == LinkFunctionType.IDENTITY) {
				if (isLargeP || isADMMVarSelect) {
					// the penalty param is selected automatically, so the
					// values of a warm start are used if available
					if (!settings.getADMMSettings().getUserSpecPenaltyParams()
							&& modelType
									.equals(GLEModelType.VARIABLE_SELECTION)) {
						// A warm start is used only for VARIABLE_SELECTION models whose penalty
						// parameters are chosen automatically, and only when setOptimParams
						// supplied estimates.
						if (optimParamsFromWarmStart == null)
							if (isLargeP)
								jobType = MapReduceJob.COMPUTE_INITIAL_VALUE_LARGEP;
							else {
								// start from a zero vector
								initParam = new double[numOfParams];
								// The fresh set of numOfParams bits is negated to form the mask
								// paired with the zero start vector. The same pattern follows the
								// large-P initial values.
								initRedun = new CCBitSet(numOfParams);
								initRedun.negate();
								// Every ADMM route needs at least one parameter, so a zero count
								// falls back to LINEAR_REGRESSION.
								if (numOfParams == 0)
									jobType = MapReduceJob.LINEAR_REGRESSION;
								else
									jobType = MapReduceJob.ESTIMATION;
							}
						else {
							// use the estimated values of the warm start
							initParam = optimParamsFromWarmStart;
							// initParam now refers to the same array as the warm-start field; no
							// copy is made.
							initRedun = optimRedunFromWarmStart;
							if (numOfParams == 0)
								jobType = MapReduceJob.LINEAR_REGRESSION;
							else
								jobType = MapReduceJob.ESTIMATION;
						}

					} else {
						// A user-specified penalty, or any other model type, ignores the warm
						// start and always starts from scratch.
						if (isLargeP) {
							jobType = MapReduceJob.COMPUTE_INITIAL_VALUE_LARGEP;
						} else {
							// start from a zero vector
							initParam = new double[numOfParams];
							initRedun = new CCBitSet(numOfParams);
							initRedun.negate();
							if (numOfParams == 0)
								jobType = MapReduceJob.LINEAR_REGRESSION;
							else
								jobType = MapReduceJob.ESTIMATION;
						}
					}
				} else {
					jobType = MapReduceJob.LINEAR_REGRESSION;
				}
			} else {
				// For every other distribution/link pair, user-given initial values take
				// precedence and skip the initial-value job entirely.
				boolean useSpecInitVals = settings
						.getParaEstInitialValues().size() > 0;
				if (useSpecInitVals) {
					jobType = MapReduceJob.ESTIMATION;
					List<Double> userSpecBeta = settings
							.getParaEstInitialValues();
					// The array length follows the user's list, not numOfParams.
					double[] paramEst = new double[userSpecBeta.size()];
					for (int i = 0; i < userSpecBeta.size(); i++) {
						paramEst[i] = userSpecBeta.get(i);
					}
					// pass initParam into estimation director
					initParam = paramEst;
					// One true bit is appended per user value, so every user-given parameter is
					// marked as used.
					initRedun = new CCBitSet();
					for (int i = 0; i < paramEst.length; i++)
						initRedun.append(true);
					// The ADMM and large-P routes only store the values as initial estimates. The
					// regular route also builds the optimizer from them, because it runs the
					// ESTIMATION job directly.
					if ((isLargeP || isADMMVarSelect) && numOfParams > 0) {
						modelBuilder
								.setInitialValue(initParam, initRedun,
										initParam);
					} else {
						modelBuilder.setupOptimizer(paramEst);
					}
				} else {

					// the penalty param is selected automatically, so the
					// values of a warm start are used if available
					if (!settings.getADMMSettings().getUserSpecPenaltyParams()
							&& modelType
									.equals(GLEModelType.VARIABLE_SELECTION)) {
						// Nominal and ordinal targets always use the regular initial-value job,
						// even when large P. Other distributions use the large-P variant when
						// large P applies.
						if (optimParamsFromWarmStart == null)
							if (dist.equals(DistributionType.NOMINAL)
									|| dist.equals(DistributionType.ORDINAL))
								jobType = MapReduceJob.COMPUTE_INITIAL_VALUE;
							else if (isLargeP)
								jobType = MapReduceJob.COMPUTE_INITIAL_VALUE_LARGEP;
							else
								jobType = MapReduceJob.COMPUTE_INITIAL_VALUE;
						else {
							// use the estimated values of the warm start
							initParam = optimParamsFromWarmStart;
							initRedun = optimRedunFromWarmStart;
							// The warm-start vector serves as both the parameter estimates and the
							// initial model estimate.
							modelBuilder.setInitialValue(initParam, initRedun,
									initParam);
							jobType = MapReduceJob.ESTIMATION;
							// without parameters the regular optimizer is
							// used, so it needs to be set up
							if (numOfParams == 0)
								modelBuilder.setupOptimizer(modelBuilder
										.getParamEstimation());
						}
					} else {
						// Without a warm start, the job choice is the same as in the
						// warm-start-free case above.
						if (dist.equals(DistributionType.NOMINAL)
								|| dist.equals(DistributionType.ORDINAL))
							jobType = MapReduceJob.COMPUTE_INITIAL_VALUE;
						else if (isLargeP)
							jobType = MapReduceJob.COMPUTE_INITIAL_VALUE_LARGEP;
						else
							jobType = MapReduceJob.COMPUTE_INITIAL_VALUE;
					}
				}
			}

			// The size warning is sent at most once per director, and setParameterSizeWarningSent
			// can preset the flag. Nominal multiplies the fixed parameters by categories minus
			// one, while ordinal adds categories minus one. Example: 10 fixed parameters and 4
			// categories give 30 for nominal and 13 for ordinal.
			if (!parameterSizeWarning) {
				int paramSize = modelBuilder.getDesignMatrix()
						.getNFixedParameters();
				if (distType == DistributionType.NOMINAL
						|| distType == DistributionType.ORDINAL) {
					int catNum = varList.getTarget().getEncoder()
							.getNumOfCategories();
					if (distType == DistributionType.NOMINAL)
						paramSize = paramSize * (catNum - 1);
					else
						paramSize += catNum - 1;
				}
				if (paramSize > settings.getMaxParameterSize()) {
					messageServ.sendWarningMessage(settings,
							Messages.PARAMETER_TOO_LARGE,
							settings.getMaxParameterSize());
					parameterSizeWarning = true;
				}
			}
			// The history is attached on each model preparation and is null unless setHistory was
			// called.
			modelBuilder.getOutputStats().setModelSelectionHistory(history);
			break;
		}
		case ADMM_MODEL_PREPARATION: {
			// This rerun follows a selection that dropped effects. It repeats no validity checks
			// or warnings, and it keeps numOfParams and isLargeP as set by the ESTIMATION step.
			ModelPreMRResult result = (ModelPreMRResult) finalizerResult;
			long nTotalRecords = result.getNTotalRecords();
			long nValidRecords = result.getNValidRecords();
			long nTotalFreqRecords = result.getNTotalFreqRecords();
			long nValidFreqRecords = result.getNValidFreqRecords();
			modelBuilder.setNTotalFreqRecords(nTotalFreqRecords);
			modelBuilder.setNTotalRecords(nTotalRecords);
			modelBuilder.setNValidFreqRecords(nValidFreqRecords);
			modelBuilder.setNValidRecords(nValidRecords);
			modelBuilder.completeModelPreparation(result);
			modelBuilder.setMinASEForLambdaSelection(minLambdaSelectionASE);
			modelBuilder.setMinASEForModelSelection(isSelectDistOrLinkFun,
					minModelSelectionASE);
			// Large P skips the Hessian pass and goes straight to the post-estimation steps.
			// Otherwise the Hessian is computed for the selected model first.
			if (isLargeP) {
				messageServ.sendWarningMessage(settings,
						Messages.LBFGS_USED,
						settings.getADMMSettings().getLargePThreshold());
				if (settings.getScaleParaEstType() == ScaleParaEstType.PEARSON_CHISQUARE
						|| settings.getScaleParaEstType() == ScaleParaEstType.DEVIANCE)
					jobType = MapReduceJob.POST_DEVIANCE_PEARSON;
				else
					jobType = MapReduceJob.POST_ESTIMATION;
			} else {
				jobType = MapReduceJob.ADMM_COMPUTE_HESSIAN;
			}
			break;
		}
		case COMPUTE_INITIAL_VALUE: {
			// The estimates are stored both in the builder and in initParam/initRedun, which the
			// ADMM plan reads. The regular optimizer is set up only when neither ADMM nor large P
			// applies, or when there are no parameters.
			InitialValueMRResult result = (InitialValueMRResult) finalizerResult;
			modelBuilder.setInitialValue(result.getParamEstimation(),
					result.getRedundancy(), result.getInitialModelEst());
			initParam = result.getParamEstimation();
			initRedun = result.getRedundancy();
			jobType = MapReduceJob.ESTIMATION;
			if ((!isLargeP && !isADMMVarSelect) || numOfParams == 0) {
				modelBuilder.setupOptimizer(modelBuilder.getParamEstimation());
			}
			break;
		}
		case COMPUTE_INITIAL_VALUE_LARGEP: {
			// With an intercept, the start vector is zero except its first slot, taken from
			// initial model estimate 0. When phi or k is estimated, its last slot takes initial
			// model estimate 1. Example with 5 parameters: [b0, 0, 0, 0, phi].
			if (settings.isIntercept()) {
				InitialValueMRResult result = (InitialValueMRResult) finalizerResult;
				double param = result.getInitialModelEst()[0];
				initParam = new double[numOfParams];
				initParam[0] = param;
				if (settings.isEstPhi() || settings.isEstNegbinK()) {
					// last initial value is phi, which is the 2nd output from
					// InitialValueMRResult
					initParam[initParam.length - 1] = result
							.getInitialModelEst()[1];
				}
			} else {
				// Without an intercept, the mapper-computed vector is used, and a trailing phi or
				// k starts at 1.
				InitialValueLargePMRResult result = (InitialValueLargePMRResult) finalizerResult;
				initParam = result.getInitParam();
				if (settings.isEstPhi() || settings.isEstNegbinK()) {
					initParam[initParam.length - 1] = 1d;
				}
			}

			// The redundancy mask is rebuilt from numOfParams bits whichever result type was read.
			initRedun = new CCBitSet(numOfParams);
			initRedun.negate();

			modelBuilder.setInitialValue(initParam, initRedun, initParam);
			jobType = MapReduceJob.ESTIMATION;
			break;
		}
		case LINEAR_REGRESSION: {
			LinearRegMRResult result = (LinearRegMRResult) finalizerResult;
			modelBuilder.setLinearRegStats(result);
			// Pearson chi-square and deviance scale estimates need the POST_DEVIANCE_PEARSON pass
			// before POST_ESTIMATION. Every other scale type goes straight to POST_ESTIMATION, and
			// the same choice recurs below.
			if (settings.getScaleParaEstType() == ScaleParaEstType.PEARSON_CHISQUARE
					|| settings.getScaleParaEstType() == ScaleParaEstType.DEVIANCE)
				jobType = MapReduceJob.POST_DEVIANCE_PEARSON;
			else
				jobType = MapReduceJob.POST_ESTIMATION;
			break;
		}
		// getMapReduceJob returns jobType, which is ESTIMATION here, so the test reduces to the
		// ADMM condition used everywhere else.
		case ESTIMATION: {
			// if ADMMSolver or large p
			if (getMapReduceJob() == MapReduceJob.ESTIMATION
					&& (isADMMVarSelect || isLargeP) && numOfParams > 0) {
				// for ADMMSolver, the parameter estimates are retrived from VS
				// process , otherwise they are retrieved from est process
				if (isADMMVarSelect && admmVarSelection != null) {
					// The ADMM selection estimates arrive as boxed values and are unboxed into an
					// array.
					List<Double> paramEstByADMM = admmVarSelection
							.getEstParams();
					double[] paramEst = new double[paramEstByADMM.size()];
					for (int i = 0; i < paramEst.length; i++) {
						paramEst[i] = paramEstByADMM.get(i);
					}

					// check if variable is actually selected
					boolean isSelected = (paramEst.length < numOfParams) ? true
							: false;

					// Fewer estimates than numOfParams means selection dropped parameters.
					// isLargeP is then recomputed from the selected count, so the following steps
					// follow the reduced model's size.
					isLargeP = (paramEst.length >= settings.getADMMSettings()
							.getLargePThreshold()) ? true : false;

					if (settings.getDistributionType() == DistributionType.NORMAL
							&& settings.getLinkFunctionType() == LinkFunctionType.IDENTITY
							&& !isLargeP
							&& settings.getScaleParaEstType() == ScaleParaEstType.MLE) {
						// For a normal identity model with MLE scale that is not large P, phi is
						// twice the objective over the valid frequency-weighted records and goes
						// into the last slot. Example: objective 150 and 1000 records give phi =
						// 0.3.
						double phi = admmVarSelection.getObjFun() * 2
								/ modelBuilder.getNValidFreqRecords();
						paramEst[paramEst.length - 1] = phi;
					}

					modelBuilder.completeEstimationByADMM(paramEst,
							admmVarSelection.getObjFun(),
							admmVarSelection.getIsConv());
					// When parameters were dropped, model preparation is rerun so the design
					// matrix matches the effects reset in beforeConsume.
					if (isSelected)
						// rerun the model preparation for the selected effects
						jobType = MapReduceJob.ADMM_MODEL_PREPARATION;
					else {
						if (isLargeP) {
							messageServ
									.sendWarningMessage(
											settings,
											Messages.LBFGS_USED,
											settings.getADMMSettings()
													.getLargePThreshold());
							if (settings.getScaleParaEstType() == ScaleParaEstType.PEARSON_CHISQUARE
									|| settings.getScaleParaEstType() == ScaleParaEstType.DEVIANCE)
								jobType = MapReduceJob.POST_DEVIANCE_PEARSON;
							else
								jobType = MapReduceJob.POST_ESTIMATION;
						} else
							jobType = MapReduceJob.ADMM_COMPUTE_HESSIAN;
					}
				} else {
					// admm estimation process used in admm solver case
					List<Double> paramEstByADMM = admmEstDirector
							.getEstParams(settings.getDistributionType(),
									varList.getNumOfTargetCategories());
					double[] paramEst = new double[paramEstByADMM.size()];
					for (int i = 0; i < paramEst.length; i++) {
						paramEst[i] = paramEstByADMM.get(i);
					}
					modelBuilder.completeEstimationByADMM(paramEst,
							admmEstDirector.getObjFun(),
							admmEstDirector.getIsConv());
					messageServ.sendWarningMessage(settings,
							Messages.LBFGS_USED,
							settings.getADMMSettings().getLargePThreshold());
					if (isLargeP) {
						if (settings.getScaleParaEstType() == ScaleParaEstType.PEARSON_CHISQUARE
								|| settings.getScaleParaEstType() == ScaleParaEstType.DEVIANCE)
							jobType = MapReduceJob.POST_DEVIANCE_PEARSON;
						else
							jobType = MapReduceJob.POST_ESTIMATION;
					} else
						jobType = MapReduceJob.ADMM_COMPUTE_HESSIAN;
				}
			} else {
				// On the regular path each MapReduce pass is one optimizer iteration. jobType
				// stays ESTIMATION until checkForEstConvergence reports convergence, so another
				// pass runs.
				GLEOptAccumStats optAccumStats = ((EstimationMRResult) finalizerResult)
						.getOptAccumStats();
				boolean isConv = modelBuilder.checkForEstConvergence(
						optAccumStats, true);
				// If every record was invalid for the link function, an error naming the link is
				// thrown. If only some were invalid, a warning is sent and estimation continues.
				if (optAccumStats.getNBadRecords() > 0
						&& optAccumStats.getNGoodRecords() == 0)
					throw new ACException(
							com.qualara.ac.generalizedlinear.i18n.Messages.AllInvalidRecordsForLinkFunction,
							settings.getLinkFunctionType());
				if (optAccumStats.getNBadRecords() > 0
						&& optAccumStats.getNGoodRecords() > 0)
					messageServ.sendWarningMessage(
							settings,
							com.qualara.ac.generalizedlinear.i18n.Messages.InvalidRecordsForLinkFunction,
							settings.getLinkFunctionType());
				if (isConv) {
					if (settings.getScaleParaEstType() == ScaleParaEstType.PEARSON_CHISQUARE
							|| settings.getScaleParaEstType() == ScaleParaEstType.DEVIANCE)
						jobType = MapReduceJob.POST_DEVIANCE_PEARSON;
					else
						jobType = MapReduceJob.POST_ESTIMATION;
				} else
					jobType = MapReduceJob.ESTIMATION;
			}
			break;
		}
		case POST_ESTIMATION: {
			// After post-estimation, large P ends the run. Nominal and ordinal targets run the
			// Type III test only when there are fixed effects, the analysis type is TYPEIII or
			// BOTH, and the fixed-parameter count reaches the threshold. Other targets first run
			// INNER_SCORE when any diagnostic option is set.
			PostEstimationResult result = (PostEstimationResult) finalizerResult;
			modelBuilder.completePostEstimation(result);
			if (isLargeP) {
				finish = true;
			} else {
				// test the multinomial target is nominal or ordinal
				if (settings.getDistributionType() == DistributionType.ORDINAL
						|| settings.getDistributionType() == DistributionType.NOMINAL) {
					// do model test if necessary, otherwise finish
					if (modelBuilder.getDesignMatrix().getNFixedEffects() > 0
							&& (settings.getAnalysisType() == EffectAnalysisType.TYPEIII || settings
									.getAnalysisType() == EffectAnalysisType.BOTH)
							&& modelBuilder.getDesignMatrix()
									.getNFixedParameters() >= settings
									.getModelEffectsThreshold())
						jobType = MapReduceJob.MODEL_TEST;
					else
						finish = true;
				} else {
					if (settings.isConductDiagPlot()
							|| settings.isConductInflOutliers()
							|| settings.isConductRocCurve()
							|| settings.isConductTrendAnalysis())
						jobType = MapReduceJob.INNER_SCORE;
					else {
						if (modelBuilder.getDesignMatrix().getNFixedEffects() > 0
								&& (settings.getAnalysisType() == EffectAnalysisType.TYPEIII || settings
										.getAnalysisType() == EffectAnalysisType.BOTH)
								&& modelBuilder.getDesignMatrix()
										.getNFixedParameters() >= settings
										.getModelEffectsThreshold()) {
							// do model test
							jobType = MapReduceJob.MODEL_TEST;
						} else {
							// finish
							finish = true;
						}
					}
				}
			}
			break;
		}
		case POST_DEVIANCE_PEARSON: {
			// These two warnings are sent without the settings argument that other warnings use.
			PostDeviancePearsonResult result = (PostDeviancePearsonResult) finalizerResult;
			if (result.getIsFreedomZero()) {
				messageServ.sendWarningMessage(Messages.DEGREE_FREEDOM_IS_ZERO);
			}

			if (result.getIsPhiByDPZero()) {
				messageServ.sendWarningMessage(Messages.PHI_BY_DP_IS_ZERO);
			}
			modelBuilder.completePostDeviancePearson(result);
			// Tweedie needs its bound search between the deviance/Pearson pass and
			// POST_ESTIMATION. Other distributions go straight to POST_ESTIMATION.
			if (settings.getDistributionType() == DistributionType.TWEEDIE)
				jobType = (MapReduceJob.FINDLU_FOR_TWEEDIE);
			else
				jobType = (MapReduceJob.POST_ESTIMATION);
			break;
		}
		case INNER_SCORE: {
			// After scoring, the same Type III test condition as in POST_ESTIMATION decides
			// between MODEL_TEST and finishing.
			InnerScoreMRResult result = (InnerScoreMRResult) finalizerResult;
			modelBuilder.completeInnerScore(result);
			if (isLargeP) {
				finish = true;
			} else {
				if (modelBuilder.getDesignMatrix().getNFixedEffects() > 0
						&& (settings.getAnalysisType() == EffectAnalysisType.TYPEIII || settings
								.getAnalysisType() == EffectAnalysisType.BOTH)
						&& modelBuilder.getDesignMatrix()
								.getNFixedParameters() >= settings
								.getModelEffectsThreshold())
					jobType = MapReduceJob.MODEL_TEST;
				else
					finish = true;
			}
			break;
		}
		case MODEL_TEST: {
			// The Type III test is always the last job.
			ModelTestTypeIIIMRResult result = (ModelTestTypeIIIMRResult) finalizerResult;
			modelBuilder.completeModelTest(result);
			finish = true;
			break;
		}
		case FINDLU_FOR_TWEEDIE: {
			FindLUForTweedie result = (FindLUForTweedie) finalizerResult;
			modelBuilder.completeFindLUForTweedie(result);
			jobType = MapReduceJob.POST_ESTIMATION;
			break;
		}
		case ADMM_COMPUTE_HESSIAN: {
			// The Hessian comes from the accumulated statistics of the pass set up in the
			// ADMM_COMPUTE_HESSIAN shared data.
			EstimationMRResult result = (EstimationMRResult) finalizerResult;
			modelBuilder.completeComputeHessian(result.getOptAccumStats());
			if (settings.getScaleParaEstType() == ScaleParaEstType.PEARSON_CHISQUARE
					|| settings.getScaleParaEstType() == ScaleParaEstType.DEVIANCE)
				jobType = MapReduceJob.POST_DEVIANCE_PEARSON;
			else
				jobType = MapReduceJob.POST_ESTIMATION;
			break;
		}
		}
	}

	/**
	 * DATA results are decoded into finalizerResult before consumeMRResults sees it. CONTAINER
	 * results feed the ADMM processes. The return value is always null.
	 */
	@Override
	public DirectorExecutionResults.Result beforeConsume(DirectorExecutionResults results,
			ACSerializable finalizerResult) {
		Iterator<DirectorExecutionResults.Result> it = results.iterator();
		while (it.hasNext()) {
			DirectorExecutionResults.Result result = it.next();
			if (result.getType() == DirectorExecutionResults.Result.ResultType.DATA) {
				// Custom record iterators spread over several chunks are filtered out before
				// decoding.
				RecordIterator iter = RecordChannelHelper
						.filterOutCustomRecordIteratorMultiChunks(result
								.asRecordChannel().getRecordIterator());
				// During ADMM estimation, record results carry nothing to decode; the estimates
				// come through the container branch.
				if (getMapReduceJob() == MapReduceJob.ESTIMATION
						&& (isLargeP || isADMMVarSelect) && numOfParams > 0) {
					// donothing in est phase
				} else {
					while (iter.hasNext()) {
						// The backing arrays of all opaque fields are gathered in field order.
						// Field 0 must be opaque, or a serialization error is raised after
						// gathering.
						Record keyedRecord = (Record) iter.next();
						int numFields = keyedRecord.getNumFields();
						ArrayList<byte[]> buffers = new ArrayList<byte[]>(
								numFields);
						for (int i = 0; i < numFields; i++) {
							DataVal dataVal = keyedRecord.getField(i);
							if (dataVal.getDataType() == DataVal.DataType.OPAQUE) {
								ByteBuffer byteBuff = ((OpaqueVal) dataVal)
										.getVal();
								buffers.add(byteBuff.array());
							}
						}
						DataVal val = keyedRecord.getField(0);
						if (DataVal.DataType.OPAQUE != val.getDataType()) {
							throw new ACException(
									ACMessages.SERIALIZATION_ERROR);
						}
						// The gathered byte arrays are read as one continuous stream through
						// DataInputStream.
						BlockArrayInputStream inStream = new BlockArrayInputStream(
								buffers);
						DataInput dataInput = new DataInputStream(inStream);
						try {
							// For POST_ESTIMATION each record is decoded into a fresh result and
							// merged, so results from several records add up. Other jobs read
							// straight into finalizerResult and run computeAfterMR after each
							// record, using the Type III result type for MODEL_TEST.
							if (getMapReduceJob() == MapReduceJob.POST_ESTIMATION) {
								ACSerializable tempResult = createFinalizerResult();
								tempResult.readObject(dataInput);
								((GLEMRResult) finalizerResult)
										.merge((GLEMRResult) tempResult);
							} else {
								finalizerResult.readObject(dataInput);
								if (getMapReduceJob() == MapReduceJob.MODEL_TEST)
									((ModelTestTypeIIIMRResult) finalizerResult)
											.computeAfterMR();
								else
									((GLEMRResult) finalizerResult)
											.computeAfterMR();
							}
						} catch (IOException e) {
							// Any read failure becomes an ACException after the stack trace is
							// printed.
							e.printStackTrace();
							throw new ACException(
									ACMessages.SERIALIZATION_ERROR);
						}
					}
				}
			} else if (result.getType() == DirectorExecutionResults.Result.ResultType.CONTAINER) {
				// Container results are used only during ADMM estimation and are ignored for every
				// other job.
				if (getMapReduceJob() == MapReduceJob.ESTIMATION
						&& (isLargeP || isADMMVarSelect) && numOfParams > 0) {
					// retrieve the results from the container
					// for ADMMSolver, the estimation director is not created
					if (isADMMVarSelect && settings.getModelEffects().size() > 0) {
						// After the selection results are generated, a non-converged fit sends a
						// warning. Lasso and elastic-net replace the model effects with the
						// selected ones and rebuild the effects tree, so the next plan sends the
						// reduced effects. Ridge keeps the original effects.
						admmVarSelection.generateVariableSelectionResults(result);
						if (!admmVarSelection.getIsConv())
							messageServ
									.sendWarningMessage(settings,
											Messages.MODEL_NOT_CONVERGED);
						// reset the effects to the selected ones
						VariableSelectionMethod method = settings
								.getADMMSettings().getVariableSelectionMethod();
						if (method.equals(VariableSelectionMethod.LASSO)
								|| method
										.equals(VariableSelectionMethod.ELASTIC_NET)) {
							ArrayList<ModelEffect> effects = admmVarSelection
									.generateOutputEffects();
							settings.setModelEffects(effects);
							// use modified effects to generate expected
							// parameter tree
							parseEffectsToParameter();
						}

					} else {
						// Without selection, the container result goes to the ADMM estimation
						// process, which consumeMRResults then reads for its estimates.
						admmEstDirector.generateEstimationResults(result);
					}
				}
			}
		}
		return null;
	}

	/**
	 * Nothing is done after consumption; all state changes happen in consumeMRResults.
	 */
	@Override
	public void afterConsume() {
	}

	/**
	 * It determines the type of the finalizer result based on the job type of
	 * the MapReduce job.
	 * 
	 * @return the finalizer result, or null if none is needed
	 */
	@Override
	public ACSerializable createFinalizerResult() {
		// Each case casts mapperSharedData to the type generateMapSharedData built for the same
		// jobType. This must therefore run after getExecutionPlan for that job, or the cast throws
		// ClassCastException.
		GLEMRResult result = null;

		switch (jobType) {
		case MODEL_PREPARATION:
		case ADMM_MODEL_PREPARATION: {
			result = new ModelPreMRResult(settings, varList);
			break;
		}
		case COMPUTE_INITIAL_VALUE: {
			result = new InitialValueMRResult(settings, varList,
					(InitialValueSharedData) mapperSharedData);
			break;
		}
		case COMPUTE_INITIAL_VALUE_LARGEP: {
			// The intercept setting picks the result class, and consumeMRResults casts to the
			// matching class under the same test.
			if (settings.isIntercept()) {
				result = new InitialValueMRResult(settings, varList,
						(InitialValueSharedData) mapperSharedData);
			} else {
				result = new InitialValueLargePMRResult(settings, varList,
						(InitialValueSharedData) mapperSharedData);
			}
			break;
		}
		case LINEAR_REGRESSION: {
			result = new LinearRegMRResult(settings, varList,
					(DesignMatrix) mapperSharedData);
			break;
		}
		case ESTIMATION: {
			// ADMM estimation needs no finalizer result because its output arrives as a container.
			if ((isLargeP || isADMMVarSelect) && numOfParams > 0)
				result = null;
			else
				result = new EstimationMRResult(settings, varList,
						(EstimationSharedData) mapperSharedData);
			break;
		}
		case POST_ESTIMATION: {
			// The post-estimation result needs no shared data. beforeConsume also creates one per
			// record and merges it into this one.
			result = new PostEstimationResult();
			break;
		}
		case POST_DEVIANCE_PEARSON: {
			result = new PostDeviancePearsonResult(settings, varList,
					(PostEstimationSharedData) mapperSharedData);
			break;
		}
		case INNER_SCORE: {
			result = new InnerScoreMRResult(settings, varList,
					(InnerScoreSharedData) mapperSharedData);
			break;
		}
		case MODEL_TEST: {
			// set the default effectsIndicies = All model effects
			ArrayList<Integer> index = new ArrayList<Integer>();
			for (int i = 0; i < settings.getModelEffects().size(); i++) {
				index.add(i);
			}
			return new ModelTestTypeIIIMRResult(
					(ModelTestTypeIIISharedData) mapperSharedData,
					new ModelEffectsTypeIIIList(index));
		}
		case FINDLU_FOR_TWEEDIE: {
			result = new FindLUForTweedie(settings,
					(FindLUForTweedieSharedData) mapperSharedData);
			break;
		}
		case ADMM_COMPUTE_HESSIAN: {
			result = new EstimationMRResult(settings, varList,
					(EstimationSharedData) mapperSharedData);
			break;
		}
		}
		return result;
	}

	/**
	 * Returns null until init has run.
	 */
	public ModelBuilder getModelBuilder() {
		return modelBuilder;
	}

	@Override
	public boolean isFinish() {
		return finish;
	}

	@Override
	public MapReduceJob getMapReduceJob() {
		return jobType;
	}

	/**
	 * Setting the job type changes the next plan, shared data and finalizer result, because every
	 * method switches on it.
	 */
	@Override
	public void setMapReduceJob(MapReduceJob mapReduceJob) {
		this.jobType = mapReduceJob;

	}

	@Override
	public ModelSelectionHistory getHistory() {
		return this.history;
	}

	@Override
	public void setHistory(ModelSelectionHistory history) {
		this.history = history;

	}

	/**
	 * This director supplies no data model and always returns null.
	 */
	@Override
	public DataModel getDataModel() {
		return null;
	}

	@Override
	public GLESettings getSettings() {
		return settings;
	}

	@Override
	public VarList getVarList() {
		return varList;
	}

	/**
	 * Builds the "effects" parameter: one struct per effect, holding parallel "fields" and
	 * "nestingLevels" lists of equal length. Variables are visited in the effect's setting order.
	 * A factor adds its own nesting level and makes it current, and a covariate takes the current
	 * level, 0 before any factor. Example: factor A (level 0), covariate X, factor B (level 1),
	 * covariate Z give fields [A, X, B, Z] and levels [0, 0, 1, 1].
	 */
	private void parseEffectsToParameter() {
		List<ExpectStructParam> aEffectList = new ArrayList<ExpectStructParam>();
		List<ModelEffect> effects = settings.getModelEffects();
		for (int i = 0; i < effects.size(); i++) {
			final ModelEffect eff = effects.get(i);
			final List<String> fields = new ArrayList<String>();
			final List<Integer> nestInd = new ArrayList<Integer>();
			ArrayList<Integer> varsIdxInSetting = eff
					.getVarsIndicesForTheEffectInSetting();
			ArrayList<Integer> covVarInds = eff.getCovariates();
			ArrayList<Integer> factorInds = eff.getFactors();
			ArrayList<Integer> factorNests = eff.getFactorNestLevels();
			int nestPre = 0;
			for (int t = 0; t < varsIdxInSetting.size(); t++) {
				int varInd = varsIdxInSetting.get(t);
				Variable var = varList.getVar(varInd);
				String varName = var.getName();
				// A variable listed as both covariate and factor is added twice, once by each
				// test.
				if (covVarInds != null && covVarInds.indexOf(varInd) >= 0) {
					fields.add(varName);
					nestInd.add(nestPre);
				}
				if (factorInds != null && factorInds.indexOf(varInd) >= 0) {
					int factInd = factorInds.indexOf(varInd);
					int nestVal = factorNests.get(factInd);
					fields.add(varName);
					nestInd.add(nestVal);
					nestPre = nestVal;
				}
			}

			// Each list is wrapped in an Iterable that makes a new iterator for each call, so the
			// parameter can be read several times. The captured lists are not changed after this
			// loop.
			aEffectList
					.add(new ExpectStructParam(new Parameter[] {
							new ExpectParam("fields",
									new ExpectListParam(
											new Iterable<ParamValue>() {
												@Override
												public Iterator<ParamValue> iterator() {
													return new Iterator<ParamValue>() {

														private int ind = 0;

														@Override
														public boolean hasNext() {
															return ind < fields
																	.size();
														}

														@Override
														public ParamValue next() {
															// Calling next past the end throws from List.get, so
															// callers must check hasNext first. remove does
															// nothing.
															ParamValue ret = new ExpectStringParam(
																	fields.get(ind));
															ind++;
															return ret;
														}

														@Override
														public void remove() {
														}

													};
												}
											})),
							new ExpectParam(
									"nestingLevels",
									new ExpectListParam(new Iterable<ParamValue>() {
										@Override
										public Iterator<ParamValue> iterator() {
											return new Iterator<ParamValue>() {

												private int ind = 0;

												@Override
												public boolean hasNext() {
													return ind < nestInd.size();
												}

												@Override
												public ParamValue next() {
													ParamValue ret = new ExpectIntParam(
															nestInd.get(ind));
													ind++;
													return ret;
												}

												@Override
												public void remove() {
												}

											};
										}
									})) }));
		}

		// The outer list reads aEffectList the same way, giving one struct per effect in settings
		// order.
		ExpectListParam effectListValue = new ExpectListParam(
				new Iterable<ParamValue>() {
					@Override
					public Iterator<ParamValue> iterator() {
						return new Iterator<ParamValue>() {

							private int ind = 0;

							@Override
							public boolean hasNext() {
								return ind < aEffectList.size();
							}

							@Override
							public ParamValue next() {
								ParamValue ret = aEffectList.get(ind);
								ind++;
								return ret;
							}

							@Override
							public void remove() {
							}

						};
					}
				});
		// The tree is kept here and is only written into the job parameters by
		// parseSettingsToParameter.
		effectsPara = new Parameter("effects", effectListValue);
	}

	/**
	 * MODEL_BUILD leaves the parameters untouched. For other model types each entry is removed and
	 * then set again, so the values from settings replace any earlier ones.
	 */
	private void parseSettingsToParameter(MutableParameters parameters) {
		if (!modelType.equals(GLEModelType.MODEL_BUILD)) {
			parameters.removeParameter("effects");
			parameters.setParameter(effectsPara);
			// scale parameter estimation type
			parameters.removeParameter("scaleParaEst");
			parameters.setParameter(Parameter.makeStringParam(
					"scaleParaEst", settings
							.getScaleParaEstType().name()));
			// scale parameter fixed value
			parameters.removeParameter("scaleParaFixedValue");
			parameters.setParameter(Parameter.makeRealParam(
					"scaleParaFixedValue",
					settings.getScaleParaFixedValue()));
			// negative binomial ancillary parameter estimation type
			parameters.removeParameter("negBinomAncParaEst");
			// A null negative binomial estimation type is written as the NONE constant rather than
			// left out.
			if (settings.getNegBinomAncParaEst() == null)
				parameters.setParameter(Parameter.makeStringParam(
						"negBinomAncParaEst",
						ParamNames.SCALEPARAEST_ENUM_NONE));
			else
				parameters.setParameter(Parameter.makeStringParam(
						"negBinomAncParaEst", settings
								.getNegBinomAncParaEst().name()));

			parameters.removeParameter("negBinomAncFixedVal");
			// The fixed negative binomial value comes from getDistParam, the same getter used for
			// tweedieParam below.
			parameters.setParameter(Parameter.makeRealParam(
					"negBinomAncFixedVal",
					settings.getDistParam()));

			// switch off variable selection in the parameter tree
			parameters.removeParameter("useVariableSelection");
			parameters.setParameter(Parameter.makeBoolParam(
					"useVariableSelection", false));

			// for Dist Link func selection
			if (modelType.equals(GLEModelType.DISTLINKFUNC_SELECTION)
					|| modelType
							.equals(GLEModelType.AUTO_DISTLINKFUNC_SELECTION)) {
				// reset the distribution type and link function type in the
				// parameter tree
				parameters.removeParameter("distribution");
				// Nominal and ordinal distributions are both written as "MULTINOMIAL"; other
				// distributions use their enum name.
				if (settings.getDistributionType().equals(
						DistributionType.NOMINAL)
						|| settings.getDistributionType().equals(
								DistributionType.ORDINAL))
					parameters.setParameter(Parameter.makeStringParam(
							"distribution", "MULTINOMIAL"));
				else
					parameters.setParameter(Parameter.makeStringParam(
							"distribution", settings
									.getDistributionType().name()));

				parameters.removeParameter("linkFunction");
				parameters.setParameter(Parameter.makeStringParam(
						"linkFunction", settings
								.getLinkFunctionType().name()));
				// set tweedie param in the parameter tree for Tweedie
				if (settings.getDistributionType().equals(
						DistributionType.TWEEDIE)) {
					// tweedieParam is replaced only for Tweedie; for other distributions any
					// existing entry is left as it is.
					parameters.removeParameter("tweedieParam");
					parameters.setParameter(Parameter.makeRealParam(
							"tweedieParam",
							settings.getDistParam()));
				}
				// set link param in the parameter tree
				parameters.removeParameter("linkParam");
				parameters.setParameter(Parameter.makeRealParam(
						"linkParam", settings.getLinkParam()));
			}
		}
	}

	@Override
	public boolean parameterSizeWarningSent() {
		return this.parameterSizeWarning;
	}

	@Override
	public void setParameterSizeWarningSent(boolean parameterSizeWarningSent) {
		this.parameterSizeWarning = parameterSizeWarningSent;
	}

	@Override
	public void setContainerService(ContainerService containerService) {
		this.containerService = containerService;
	}

	/**
	 * A non-null estimate list is unboxed into a new array, while a null list keeps any earlier
	 * warm start. The mask is stored as given, even if null. Both are read during model
	 * preparation, and only for VARIABLE_SELECTION models with automatically chosen penalties.
	 */
	public void setOptimParams(Tuple2<List<Double>, CCBitSet> optimParams) {
		if (optimParams.first != null) {
			optimParamsFromWarmStart = new double[optimParams.first.size()];
			for (int i = 0; i < optimParams.first.size(); i++)
				optimParamsFromWarmStart[i] = optimParams.first.get(i);
		}
		optimRedunFromWarmStart = optimParams.second;
	}

	/**
	 * This minimum is passed to the builder at the next model preparation.
	 */
	public void setMinLambdaASE(double minASE) {
		this.minLambdaSelectionASE = minASE;
	}

	/**
	 * The builder receives this minimum together with the selection flag at the next model
	 * preparation.
	 */
	public void setMinModelASE(double minASE) {
		this.minModelSelectionASE = minASE;
	}

	/**
	 * This flag goes with minModelSelectionASE into the builder at the next model preparation.
	 */
	public void setSelectDistOrLinkFun(boolean isSelectDistOrLinkFun) {
		this.isSelectDistOrLinkFun = isSelectDistOrLinkFun;
	}

}
