/*
 * Runs a multi-stage map-reduce fit and carries state from one job to the next. For each
 * MapReduceJob, getExecutionPlan builds a plan from map-side and reduce-side shared data.
 * consumeFinalizerResult then stores that job's reduced result in fields that later jobs read. The
 * jobs depend on each other in this order: missing detection sets the locations, time range and
 * missing-record indexes; regression fitting sets beta; AR fitting sets alpha; covariance
 * estimation sets spatialCovar; then the refits, model test, training and post-estimation jobs
 * follow. export writes the accumulated OutputStats to the output containers.
 */
package com.qualara.ac.ppm.mr;

import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.acregres.LiteDesignMatrix;
import com.qualara.ac.acregres.ModelEffect;
import com.qualara.ac.acregres.RegParamAttributes;
import com.qualara.ac.acregres.RegSettings;
import com.qualara.ac.acregres.RegrParameter;
import com.qualara.ac.acregres.TestType;
import com.qualara.ac.acregres.modeltests.parallelmodeltests.ModelTestTypeIIIMRResult;
import com.qualara.ac.acregres.modeltests.parallelmodeltests.ModelTestTypeIIIPlan;
import com.qualara.ac.acregres.modeltests.parallelmodeltests.ModelTestTypeIIISharedData;
import com.qualara.ac.acstem.base.LocationCluster;
import com.qualara.ac.acstem.base.ProvMeansState;
import com.qualara.ac.acstem.base.STPoint;
import com.qualara.ac.acstem.i18n.ACStemMessages;
import com.qualara.ac.acstem.mr.detectmissing.Span;
import com.qualara.ac.stp.exporter.Timer;
import com.qualara.ac.ppm.base.PPMLocations;
import com.qualara.ac.ppm.base.PPMMessageService;
import com.qualara.ac.ppm.base.PPMSpatialCovar;
import com.qualara.ac.ppm.base.PPMUtils;
import com.qualara.ac.ppm.mr.detectmissing.LocationMeanModeResults;
import com.qualara.ac.ppm.mr.detectmissing.Locations;
import com.qualara.ac.ppm.mr.detectmissing.RecordSTIndexes;
import com.qualara.ac.ppm.mr.estimatecovariance.EstimateCovMapShareData;
import com.qualara.ac.ppm.mr.estimatecovariance.EstimateCovRedResult;
import com.qualara.ac.ppm.mr.estimatecovariance.EstimateCovRedShareData;
import com.qualara.ac.ppm.mr.fitarmodel.AutoRegresiveRedShareData;
import com.qualara.ac.ppm.mr.fitarmodel.AutoRegresiveShareData;
import com.qualara.ac.ppm.mr.fitregression.FitRegressionPlan;
import com.qualara.ac.ppm.mr.fitregression.FitRegressionResult;
import com.qualara.ac.ppm.mr.fitregression.FitRegressionSharedData;
import com.qualara.ac.ppm.mr.innerscore.InnerScoreMRresult;
import com.qualara.ac.ppm.mr.innerscore.InnerScoreRedShareData;
import com.qualara.ac.ppm.mr.refitarmodel.RefitARModelRedShareData;
import com.qualara.ac.ppm.mr.refitregression.RefitRegRedResult;
import com.qualara.ac.ppm.mr.refitregression.RefitRegressionMapShareData;
import com.qualara.ac.ppm.mr.refitregression.RefitRegressionModelRedShareData;
import com.qualara.ac.ppm.mr.traininginst.TrainingInstMapShareData;
import com.qualara.ac.ppm.mr.traininginst.TrainingInstRedResult;
import com.qualara.ac.ppm.mr.traininginst.TrainingInstRedShareData;
import com.qualara.ac.ppm.output.OutputStats;
import com.qualara.ac.ppm.settings.PPMSettings;
import com.qualara.analyticframework.api.ApplicationInfo;
import com.qualara.analyticframework.api.container.ContainerService;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.datamodel.DataModel;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;
import com.qualara.math.statistics.DistributionFunctions;
import com.qualara.utilities.functional.Tuple2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Controller for PPM MR execution
 *
 */
public class Controller {
	/**
	 * Together with outputContainers and appInfo, this is only handed on to OutputStats.exportPPM
	 * during export.
	 */
	ContainerService containerService;
	List<ReadableContainer> outputContainers;
	ApplicationInfo appInfo = null;
	private VarList varList;
	private final DataModel dataModel;
	private PPMSettings settings;
	/**
	 * Passed unchanged to every PPMPlan built by getExecutionPlan.
	 */
	private List<Integer> totalBlocks = new ArrayList<>();
	private MutableParameters parameters;
	private OutputStats outputStats = new OutputStats();
	/**
	 * Null until the MISSING_DETECTING result is consumed; getExecutionPlan treats null as zero
	 * locations.
	 */
	private PPMLocations validLocations;
	/**
	 * Starts as an empty Span and is replaced by the range found during missing detection; its
	 * small, large and count values drive every degrees-of-freedom formula below.
	 */
	private Span timeIndexRange = new Span();
	private Set<STPoint> invalidLocations;
	/**
	 * Replaced only when missing detection finds records in recordsQ; otherwise the empty default
	 * is what the refit and training jobs receive.
	 */
	private LocationMeanModeResults locationMeans = new LocationMeanModeResults();
	/**
	 * recordsQZ feeds the AR-side reducers and the alpha degrees of freedom, while recordsQ feeds
	 * the regression side and the missing-record count.
	 */
	private RecordSTIndexes recordsQZ;
	private RecordSTIndexes recordsQ;
	/**
	 * designMatrix is built in getMapSharedData(FIT_REGRESSION), and matLD is built in
	 * getRedSharedData(REFIT_REGRESSION); both stay null until those calls.
	 */
	LiteDesignMatrix designMatrix = null;
	LiteDesignMatrix matLD = null;
	/**
	 * Set first from FIT_REGRESSION and replaced by the REFIT_REGRESSION estimate, which the model
	 * test, training and post-estimation jobs use.
	 */
	private double[] beta;
	private double yMean = 0.0;
	/**
	 * Created for FIT_AR_MODEL and reused as map data by the covariance, AR refit and
	 * post-estimation jobs, so it must exist before any of them.
	 */
	private AutoRegresiveShareData arSharedData;
	/**
	 * Created by FIT_AR_MODEL; REFIT_AR_MODEL later overwrites its contents in place, so the array
	 * length stays the one set by the first fit.
	 */
	private double[] alpha;
	private PPMSpatialCovar spatialCovar;
	private DenseSymMatrix matVAlpha = null;
	private DenseSymMatrix matVBeta = null;
	private double[] fullBeta;
	/**
	 * Residual degrees of freedom from the regression refit, reused by the model test and by
	 * postComputation.
	 */
	private int df_beta = 0;

	/**
	 * Becomes true only when the design matrix has more parameters than the model-effect threshold
	 * and Type III tests are requested; the tests then run as the separate MODEL_TEST job instead
	 * of in postComputation.
	 */
	private boolean ModelTestJob = false;

	private static final Logger log =
		      LogManager.getLogger(Controller.class);

	/**
	 * Constructor for PPM
	 * @param containerService
	 * @param outputContainers
	 * @param appInfo
	 * @param dataModel
	 * @param theSettings
	 * @param theVarList
	 * @param theParameters
	 */
	public Controller(ContainerService containerService, List<ReadableContainer> outputContainers, ApplicationInfo appInfo,
			final DataModel dataModel,PPMSettings theSettings, VarList theVarList,MutableParameters theParameters) {
		// Only stores references; the analysis state in the fields above is filled later by
		// consumeFinalizerResult and the shared-data builders.
		this.containerService = containerService;
		this.outputContainers = outputContainers;
		this.appInfo = appInfo;
		this.dataModel = dataModel;
		this.settings = theSettings;
		this.varList = theVarList;
		this.parameters = theParameters;
	}

	/**
	 * Both shared-data builders have side effects (designMatrix, matLD), so the plan for a job
	 * must be built before that job's result is consumed. FIT_REGRESSION gets a plan with map data
	 * only.
	 */
	public ExecutionPlan getExecutionPlan(MapReduceJob mrJob) {
		ExecutionPlan result = null;
		int locSize = 0;
		if (validLocations != null)
			locSize = validLocations.getNLocations();
		if (mrJob == MapReduceJob.FIT_REGRESSION) {
			result = new FitRegressionPlan(parameters,
					this.getMapSharedData(mrJob));
		} else {
			// MODEL_TEST returns its own plan early and never reaches PPMPlan; its effect indexes
			// are simply 0 to n-1.
			if(mrJob.name().equals(MapReduceJob.MODEL_TEST.name())){
				ModelTestTypeIIISharedData sd = (ModelTestTypeIIISharedData) this
						.getMapSharedData(mrJob);
				return new ModelTestTypeIIIPlan(sd, this.getEffectIndex(sd.getModelEffect()));
			}
			result = new PPMPlan(mrJob, parameters, settings, varList,
					this.getMapSharedData(mrJob),
					this.getRedSharedData(mrJob), timeIndexRange,locSize,totalBlocks);
		}
		return result;
	}
	
	public VarList getVarList() {
		return varList;
	}

	public MutableParameters getParameters() {
		return parameters;
	}

	/**
	 * Consume finalizer result from MR service
	 * @param mrJob
	 * @param finalizerResult
	 */
	public void consumeFinalizerResult(MapReduceJob mrJob,
			ACSerializable finalizerResult) {
		// Each case casts the result to the type that job's finalizer produces; a job with no case
		// changes nothing here.
		switch (mrJob) {
		case MISSING_DETECTING:
					Locations locations = (Locations)finalizerResult;
					
					// Must run before the getters below, which read the valid and invalid sets it
					// computes.
					locations.generateFinalValidAndInvalidLocatios(varList,settings);
					
					this.validLocations = locations.getValidLocationList();
					this.timeIndexRange = locations.getTimeIndexRange();
					this.invalidLocations = locations.getInvalidLocations();
					this.recordsQ = locations.getRecordsQ();
					this.recordsQZ = locations.getRecordsQZ();
					
					if(this.recordsQ.calculateSize() > 0){
						this.locationMeans = locations.getLocationMeans();
					}
					
					log.debug("validLocations = "+this.validLocations.toString());
					log.debug("timeIndexRange = "+this.timeIndexRange.toString());				
					log.debug("invalidLocations = "+this.invalidLocations.toString());				
					log.debug("recordsQ = "+this.recordsQ.toString()+", recordsQZ = "+this.recordsQZ.toString());
					log.debug("locationMeans = "+this.locationMeans.toString());
					break;
				case FIT_REGRESSION:
					FitRegressionResult result = (FitRegressionResult) finalizerResult;
					// PPMUtils.estimate turns the reduced provisional means into the coefficient
					// vector; the mean of the target is kept for the post-estimation reducer.
					beta = PPMUtils.estimate(result.getProvMeans());
					yMean = result.getyMean();
					break;
				case FIT_AR_MODEL:
					ProvMeansState provMeansStateAuto = (ProvMeansState) finalizerResult;
					// Aborts with the perfect-fit regression error when the min/max value is the
					// same within the compute tolerance.
					if (provMeansStateAuto.getMinMaxValue().isSame(settings.getComputeTolerance())) {
						throw new ACException(ACStemMessages.ALG_PERFECT_FIT_REG);
					}
					alpha = PPMUtils.estimate(provMeansStateAuto.getProvMeans());
					break;

				case ESTIMATE_COVARIANCE:
					EstimateCovRedResult redResult = (EstimateCovRedResult) finalizerResult;
					if (redResult.isArPerfectFit()) {
						throw new ACException(ACStemMessages.ALG_PERFECT_FIT_AR);
					}
					DenseSymMatrix distMat = new DenseSymMatrix();
					this.validLocations.getAllDistances(distMat);
					// Builds the covariance, correlation and inverse from the reducer output for
					// the current number of valid locations.
					spatialCovar = redResult.handleFinRes(this.validLocations.getNLocations(),settings);
					
					outputStats.getSpaCovMatData().setMatrixData(spatialCovar.getCovar());
	
					// Correlation entries are checked against the range -1 to 1 before they are
					// stored for output and for clustering in postComputation.
					DenseSymMatrix spatialCorr = PPMUtils.createCorrelationMatrixByAddDiagonal(spatialCovar.getCorr());
	
					PPMUtils.checkCorrelation(spatialCorr,1.0,-1.0);
					outputStats.getCorrelationCovMat().setMatrixData(spatialCorr);
					outputStats.setMaxValueInfo(spatialCorr);
					log.debug("Correlation = "+spatialCorr.toString());
	
					outputStats.getInvCovMatData().setMatrixData(spatialCovar.getHInverse());
					log.debug("hInverse = "+spatialCovar.getHInverse().toString());
					break;
				case REFIT_AR_MODEL:
					ProvMeansState provMeansStateRefitAR = (ProvMeansState) finalizerResult;
					
					List<CCBitSet> redunARList = new ArrayList<CCBitSet>();
					double[] rzzAndVz = new double[2];
					// Alongside the augmented estimate, this call fills redunARList and the
					// two-element rzzAndVz array used for the error sum of squares.
					double[] alphaAug=PPMUtils.estimate(provMeansStateRefitAR.getProvMeans(),redunARList,rzzAndVz);
			    	CCBitSet redunAR = redunARList.get(0);
					// Only the leading alpha.length entries are copied back into the existing
					// alpha, so alpha must already be set by FIT_AR_MODEL.
					System.arraycopy(alphaAug, 0, this.alpha, 0, alpha.length);
					
					// L_star counts the bits set by inRangeS over the alpha positions, and qz_star
					// counts the rest of the bitset.
					int L_star = redunAR.inRangeS(0, alpha.length );
			    	int qz_star = redunAR.inRangeS(0,redunAR.size()) - L_star;
			    	// Observations are N locations times (T minus lag) time points. For example,
			    	// 10 locations, 20 times and lag 2 give 180, so the multiplier is 179; with
			    	// L_star 3 and qz_star 2, dfe is 175.
			    	double sse = rzzAndVz[0]*rzzAndVz[1]*(this.validLocations.getNLocations()*(this.timeIndexRange.count()-this.settings.getArLag())-1);
					double dfe= this.validLocations.getNLocations()*(this.timeIndexRange.count()-this.settings.getArLag()) - (L_star+qz_star);
			    	
					// The covariance of alpha is this V matrix scaled by sse/dfe.
					matVAlpha= PPMUtils.getV(provMeansStateRefitAR.getProvMeans(),this.settings.getArLag());
					matVAlpha.multiplyByNumber(sse/dfe);
					
					double[] t_stats_a=new double[this.alpha.length];
					double[] p_values_a=new double[this.alpha.length];
					// Type 1 selects alpha, matVAlpha and the recordsQZ-based degrees of freedom.
					int df_alpha = computetStatsANDpValue(t_stats_a,p_values_a,L_star,1);
					
					outputStats.setDesignMatrix(designMatrix);
					outputStats.getAlphaCovMat().setMatrixData(matVAlpha);
					outputStats.setAlpha(alpha,redunAR.getSubset(0, alpha.length-1));
					// The false flag marks these as AR parameter statistics; the regression refit
					// passes true.
					outputStats.processParameterStats(false, matVAlpha.getDiagonal(), t_stats_a, p_values_a, df_alpha,this.settings.getConfidenceLevel());
					log.debug("alphaAug:"+Arrays.toString(alpha));
					log.debug("alphaOfAR:"+Arrays.toString(alpha));
					log.debug("V Alpha:"+matVAlpha.toString());
					break;
				case REFIT_REGRESSION:
					RefitRegRedResult refitregResult = (RefitRegRedResult) finalizerResult;
					// Needs matLD, which exists only after getRedSharedData(REFIT_REGRESSION) has
					// run for this job's plan.
					beta=refitregResult.getBeta(this.matLD.getNParameters());
					fullBeta = refitregResult.getFullBeta();
					CCBitSet redunReg = refitregResult.getRedun();
					double[] ryyAvy = refitregResult.getRyyAndVy();
					int D_star = redunReg.inRangeS(0, this.matLD.getNParameters() );
					int q_star = redunReg.inRangeS(0,redunReg.size()) - D_star;
					// Same sum-of-squares and error degrees-of-freedom formula as the AR refit,
					// with D_star and q_star counted over the regression parameters.
					double sse_reg = ryyAvy[0]*ryyAvy[1]*(this.validLocations.getNLocations()*(this.timeIndexRange.count()-this.settings.getArLag())-1);
					double dfe_reg= this.validLocations.getNLocations()*(this.timeIndexRange.count()-this.settings.getArLag()) - (D_star+q_star);
					
					matVBeta= PPMUtils.getV(refitregResult.getProvMeanState().getProvMeans(),this.matLD.getNParameters());
					matVBeta.multiplyByNumber(sse_reg/dfe_reg);
					double[] t_stats_b=new double[this.beta.length];
					double[] p_values_b=new double[this.beta.length];
					
					// Type 2 selects beta and matVBeta; the returned degrees of freedom are kept
					// for the Type III tests.
					df_beta = computetStatsANDpValue(t_stats_b,p_values_b,D_star,2);
					outputStats.setBeta(this.beta,redunReg.getSubset(0, this.matLD.getNParameters()-1) );
					outputStats.processParameterStats(true, matVBeta.getDiagonal(), t_stats_b, p_values_b, df_beta,this.settings.getConfidenceLevel());
					
					// Parameter attributes are built from designMatrix only the first time; the
					// training job later reads them.
					if(outputStats.getBetaOfRegParamAttributes() == null){
						List<RegrParameter> regParams = designMatrix.getParameters();
						List<RegParamAttributes> regParamAttributes = outputStats.createRegParamAttributes(this.varList, regParams);
						outputStats.setBetaOfRegParamAttributes(regParamAttributes);
					}
					outputStats.getBetaCovMatData().setMatrixData(matVBeta);
					log.debug("beta:"+Arrays.toString(beta));
					log.debug("VBeta:"+matVBeta.toString());
					break;

				case MODEL_TEST:
					ModelTestTypeIIIMRResult modelTestResult = (ModelTestTypeIIIMRResult) finalizerResult;
					// Must run before getTypeIIITestStats is read.
					modelTestResult.computeAfterMR();
					
					log.debug("MR Model Effect Test");
					outputStats.setTestIII(PPMUtils.computeModelTestIIIStats(this.df_beta, beta, matVBeta, settings, varList, modelTestResult.getTypeIIITestStats()));
					break;
				case TRAINING_INST:
					TrainingInstRedResult trainingInstResult = (TrainingInstRedResult) finalizerResult;
					// Depends on the beta parameter attributes set during REFIT_REGRESSION.
					outputStats.getTrainData().setTrainData(
							trainingInstResult.getTrainingFields(this.outputStats.getBetaOfRegParamAttributes(), settings, this.varList), 
							trainingInstResult.getTrainingInst(this.timeIndexRange.getLarge(), this.settings.getArLag()));
					break;

				case POST_ESTIMATION:
					InnerScoreMRresult res = (InnerScoreMRresult) finalizerResult;
					// MSE and adjusted R-square both get the location count, the time count, the
					// missing-record count, and the inRangeS count over the beta redundancy
					// indicator.
					outputStats.setMSE(res.getMse(this.validLocations.getNLocations(), this.timeIndexRange.count(), this.recordsQ.calculateSize(),
							this.outputStats.getBetaOfRedundancyIndicator().inRangeS(0, this.outputStats.getBetaOfRedundancyIndicator().size())));
					outputStats.setRSquare(res.getRSquare());
					outputStats.setAdjustRSquare(res.getAdjustRSquare(this.validLocations.getNLocations(), this.timeIndexRange.count(), this.recordsQ.calculateSize(),
							this.outputStats.getBetaOfRedundancyIndicator().inRangeS(0, this.outputStats.getBetaOfRedundancyIndicator().size())));
					break;
				default:
					break;
				}
				// Clustering and Type III tests run only after the final post-estimation job.
				if(mrJob == MapReduceJob.POST_ESTIMATION)
					postComputation();

		}

	/**
	 * Export Map reduce result
	 * @throws IOException 
	 */
	public void export() throws IOException {
		// Needs missing detection and the regression fit to be done, since designMatrix, recordsQ
		// and invalidLocations are read here.
		outputStats.setLocations(this.validLocations);
		String timeVarName = varList.getVar(settings.getTimeIndexField()).getName();
		// The exported timer spans the detected time range and is labelled with the time field's
		// name.
		Timer timer = new Timer(timeVarName,this.timeIndexRange.getSmall(),this.timeIndexRange.getLarge());
		
		outputStats.setTimer(timer);
		outputStats.setRegrModelEffects(designMatrix.getModelEffects());
		outputStats.setNumOfMissingRecords(this.recordsQ.calculateSize());
		outputStats.setNumOfExcludeLocations(this.invalidLocations.size());
		
		outputStats.exportPPM(varList, settings, appInfo, dataModel, this.parameters,containerService, outputContainers);		
	}

	/**
	 * Returns null for any job without a case here, including MISSING_DETECTING.
	 */
	public ACSerializable getMapSharedData(MapReduceJob mrJob) {
		ACSerializable ret = null;
		switch (mrJob) {
			case FIT_REGRESSION:
				designMatrix = PPMUtils.createDesignMatrix(varList, settings);
									
				// Only this case decides whether Type III tests need their own MODEL_TEST job.
				if(designMatrix.getNParameters() > settings.getModelEffectThreshold()){
					if(this.settings.isComputeTypeIII()){
						ModelTestJob = true;
					}
					
				}
				
				ret = new FitRegressionSharedData(settings.getLocationFieldList(),
						this.invalidLocations, designMatrix,
						settings.getAreaSizeField(),
						settings.getTargetCountThreshold());				
				
				break;
			
			case FIT_AR_MODEL:
				// Carries the first-fit beta; POST_ESTIMATION swaps in the refit beta.
				arSharedData = new AutoRegresiveShareData(
						this.validLocations, designMatrix, beta);				
				ret = arSharedData;
				break;
			case ESTIMATE_COVARIANCE:
				// Covariance estimation and the AR refit receive the same map data, built around
				// arSharedData.
				ret = new EstimateCovMapShareData(arSharedData, null);
				break;
			case REFIT_AR_MODEL:
				ret = new EstimateCovMapShareData(arSharedData, null);
				break;
			case REFIT_REGRESSION:
				ret = new RefitRegressionMapShareData(this.validLocations,
						this.locationMeans, null);
				break;
			case MODEL_TEST:				
				// Uses df_beta, so REFIT_REGRESSION must already be consumed.
				ret = getModelTestSharedData(df_beta);
				break;
			case TRAINING_INST:
				ret = new TrainingInstMapShareData(this.validLocations,
						this.locationMeans, timeIndexRange.getLarge());
				break;
				
			case POST_ESTIMATION:
				// Updates the shared arSharedData object so post-estimation maps use the refit
				// coefficients.
				arSharedData.setBeta(this.beta);
				ret = new EstimateCovMapShareData(arSharedData, null);
				break;

			default:
				break;
		}
		return ret;
	}

	/**
	 * Returns null for any job without a case here, including FIT_REGRESSION and MODEL_TEST.
	 */
	public ACSerializable getRedSharedData(MapReduceJob mrJob) {
		ACSerializable ret = null;
		switch (mrJob) {
			case FIT_AR_MODEL:
				ret = new AutoRegresiveRedShareData(recordsQZ);
				break;
				
			case ESTIMATE_COVARIANCE:
				EstimateCovRedShareData redShareDataFitModelCheck = new EstimateCovRedShareData();
				redShareDataFitModelCheck.setAlphaArray(this.alpha);
				redShareDataFitModelCheck.setLocationSize(this.validLocations.getNLocations());
				ret = redShareDataFitModelCheck;
				break;
				
			case REFIT_AR_MODEL:
				ret = new RefitARModelRedShareData(spatialCovar.getHInverse(),
						recordsQZ);
				break;
			case REFIT_REGRESSION:
				// Builds matLD as a side effect; consuming REFIT_REGRESSION and building
				// TRAINING_INST data both rely on it.
				matLD = PPMUtils.createRefitRegDesignMatrix(varList, settings);
				ret = new RefitRegressionModelRedShareData(alpha,
						spatialCovar.getHInverse(),
						this.validLocations.getNLocations(), recordsQ,
						timeIndexRange, matLD);
				break;
			case TRAINING_INST:
				// Uses fullBeta and matLD from the regression refit and the transformed inverse
				// from spatialCovar.
				ret = new TrainingInstRedShareData(this.fullBeta,spatialCovar.getHInvTransHInv(),
						validLocations, recordsQ, timeIndexRange,
						matLD);
				break;
			case POST_ESTIMATION:
				InnerScoreRedShareData redSD = new InnerScoreRedShareData();
				redSD.setAlphaArr(this.alpha);
				redSD.setyMean(this.yMean);
				ret = redSD;
				break;
			default:
				break;
		}
		return ret;
	}
	
	/**
	 * Fills the t statistics and p-values in place and returns the degrees of freedom used, or -1
	 * for null arrays or a type other than 1 or 2.
	 */
	private int computetStatsANDpValue(double[] tStats, double[] pValue,int df_par,int type) {
		if (tStats == null || pValue == null) {
			return -1;
		}
		
		int df = 0;
		double[] stdArr = null;
		DenseSymMatrix vMat = null;
		if(type == 1){
			// Type 1 counts observations over times from small plus lag to large, minus the
			// recordsQZ entries at each of those times. For example, 10 locations, T=20 and lag 2
			// give 180; 5 such records leave 175, and df_par 3 gives 172.
			int maxV = this.timeIndexRange.getLarge();
			int minV = this.timeIndexRange.getSmall() + this.settings.getArLag();
			int sigmaNt = this.validLocations.getNLocations() * (this.timeIndexRange.count() - this.settings.getArLag());
			for (int i = minV; i <= maxV; i++) {
				List<Tuple2<Integer, Integer>> locs = this.recordsQZ.getLocationsByTime(i);
				sigmaNt -= locs.size();
			}
			df = sigmaNt - df_par;
			stdArr = alpha;
			vMat = matVAlpha;
		}else if(type == 2){
			// Type 2 uses all times: for example, 10×20 minus 4 missing records minus D_star 6
			// gives 190.
			df = this.validLocations.getNLocations() * this.timeIndexRange.count()
					- this.recordsQ.calculateSize() - df_par;
			stdArr = beta;
			vMat = matVBeta;
		}else{
			return -1;
		}

		double[] vMatDig = vMat.getDiagonal();
		for (int i = 0; i < tStats.length; i++) {
			// Entries with a non-positive variance are skipped and keep their zero t statistic and
			// p-value.
			if (vMatDig[i] <= 0)
				continue;
			// TODO, should throw exception when there are negative diagnoals
			tStats[i] = stdArr[i] / Math.sqrt(vMatDig[i]);
			// Two-sided p-value from Student's t with df degrees of freedom.
			pValue[i] = 2 * (1 - DistributionFunctions.cdfT(
					Math.abs(tStats[i]), df));
		}
		return df;
	}
	
	/**
	 * Runs only after post-estimation, because clustering reads the correlation matrix stored
	 * during ESTIMATE_COVARIANCE. Type III statistics come from beta and matVBeta here only when
	 * no MODEL_TEST job produced them.
	 */
	private void postComputation(){
		if (settings.isComputeLocationCluster()) {
			List<LocationCluster> clusters = LocationCluster.mergeLocationCluster(this.outputStats.getCorrelationCovMat().getCovMatData(), 
					settings.getSimilarityThreshold(), settings.getTopNCluster());
			// An empty cluster list produces a warning and leaves the output clusters unset.
			if(clusters.size() == 0){
				PPMMessageService.getIntance().sendWarningMessage(ACStemMessages.ALG_NO_LOCATION_CLUSTER);
			}else{
				outputStats.setLocationClusters(clusters);
			}
		}
		
		if(settings.isComputeTypeIII() && !ModelTestJob)
			outputStats.setTestIII(PPMUtils.computeModelTestIIIStats(this.df_beta, this.beta, this.matVBeta, 
					settings, varList, null));
	}
		
	public boolean isModelTestJob() {
		return ModelTestJob;
	}
	
	/**
	 * Effect 0 is the intercept when settings ask for one, so RegSettings is told not to add its
	 * own intercept. Input field i becomes effect i+1, with G-matrix start and width per effect.
	 * For example, an intercept, a 3-level categorical field and a continuous field give starts
	 * [0,1,4] and widths [1,3,1].
	 */
	private ModelTestTypeIIISharedData getModelTestSharedData(int df){
		RegSettings regSetting = new RegSettings();
		regSetting.setDistributionType(DistributionType.NORMAL);
		regSetting.setTestType(TestType.F_TEST);
		regSetting.setInterceptUse(false);
		regSetting.setTransformEffects(false);
		
		int nIncludedEffects = this.settings.getInputFieldList().size();
		List<ModelEffect> effects = new ArrayList<>(nIncludedEffects);
		List<Integer> indicesForGMatrix = new ArrayList<>();
		List<Integer> numForGMatrix = new ArrayList<>();
		int indexForG = 0;
		if (this.settings.isIntercept()) {
			ModelEffect efa = new ModelEffect();
			efa.addCovariate(0);
			regSetting.addModelEffect(efa);
			effects.add(efa);
			indicesForGMatrix.add(0);
			numForGMatrix.add(1);
			indexForG = 1;
		}
		for (int i = 0; i < nIncludedEffects; ++i) {
			
			Integer varIndex = (Integer) this.settings.getInputFieldList().get(i);
			ModelEffect ef = new ModelEffect();
			if (this.varList.getVar(varIndex).isCategorical()) {
				int nLevels = this.varList.getVar(varIndex).getEncoder()
							.getNumOfCategories();

				ef.addNewFactor(i + 1);
				indicesForGMatrix.add(indexForG);
				indexForG+=nLevels;
				numForGMatrix.add(nLevels);
			} else {
				ef.addCovariate(i + 1);
				indicesForGMatrix.add(indexForG);
				indexForG+=1;
				numForGMatrix.add(1);
			}
			regSetting.addModelEffect(ef);
			effects.add(ef);
		}
		
		// Beta is boxed into a list in its original order, matching the effect columns.
		List<Double> paramEstim = new ArrayList<>(this.beta.length);
		for(int i=0;i<this.beta.length;i++){
			paramEstim.add(this.beta[i]);
		}
		
		DenseSymMatrix covarMatrix = this.matVBeta.clone();
		regSetting.setDF(df);
		// The same covariance matrix fills both covariance arguments.
		return new ModelTestTypeIIISharedData(regSetting, (ArrayList)effects, paramEstim, indicesForGMatrix, numForGMatrix,
				covarMatrix,covarMatrix,null,2,null,null,null);
	}
	
	/**
	 * Returns one index per effect, 0 to n-1, so every effect is tested; an empty list yields an
	 * empty result.
	 */
	public ArrayList<Integer> getEffectIndex(List<ModelEffect> effects) {
		ArrayList<Integer> index = new ArrayList<>();
		for (int i = 0; i < effects.size(); i++) {
			index.add(new Integer(i));
		}
		return index;
	}
}
