package com.qualara.ac.tsc.model;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.VABool;
import com.qualara.ac.acbase.collections.VAInt;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.tsc.forecast.EstimationInfo;
import com.qualara.ac.tsc.forecast.ForecastState;
import com.qualara.ac.tsc.forecast.MakeForecastState;
import com.qualara.ac.tsc.forecast.TSFAMModelProp;
import com.qualara.ac.tsc.forecast.TSFESModelProp;
import com.qualara.ac.tsc.forecast.TSFModel;
import com.qualara.ac.tsc.forecast.TSFModelProp;
import com.qualara.ac.tsc.forecast.TSHistoricalFit;
import com.qualara.ac.tsc.i18n.Messages;
import com.qualara.ac.tsc.model.arima.AMModel;
import com.qualara.ac.tsc.model.es.ESModel;
import com.qualara.ac.tsc.outlier.OutlierSettings;
import com.qualara.ac.tsc.outlier.TSOutlierSpecList;
import com.qualara.ac.tsc.settings.ExpertSettings;
import com.qualara.ac.tsc.settings.ModelSelectCriterion;
import com.qualara.ac.tsc.settings.Settings;
import com.qualara.ac.tsc.settings.TSModelType;
import com.qualara.ac.tsc.spec.AMModelSpec;
import com.qualara.ac.tsc.spec.TSModelSpec;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Time series model builder class.
 */
@FromCppClass("TSModelBuilder")
public class TSModelBuilder {
	/** Flag whether to try to find an ES model. */
	private boolean fTryES = true;
	
	/** Flag whether to enforce stable transfer functions. */
	private static boolean fEnforceStableTF;
	
	/** The count of outlier types. */
	private final int kOTCount = 8;

	/** Flags whether outlier types are to be detected, per OutlierType. */
	private boolean[] fDetectOutlierType = new boolean[kOTCount];

	/** Flag for AO single point outlier replacement. */
	private boolean fDetectAOPatch = false;

	/** Constructor. */
	public TSModelBuilder() {
		fTryES = true;
		// This field is static, so this constructor and SetEnforceStableTF change it for every
		// builder instance, including the static exhaustive ARIMA path.
		fEnforceStableTF = true;
		fDetectAOPatch = false ;

		// A null source resets all kOTCount flags to false, so no outlier type is detected until
		// one is enabled explicitly.
		SetOutlierOpts (fDetectOutlierType, null, kOTCount);
	}
	
	/**
	 * Sets the try ES flag.
	 * 
	 * @param tryES Whether to try to build ES models also.
	 */
	public void SetTryES(boolean tryES) {
		fTryES = tryES;
	}

	/**
	 * Set the enforce stable TF flag.
	 * 
	 * @param enforceStableTF Whether to enforce stable transfer functions.
	 */
	public void SetEnforceStableTF(boolean enforceStableTF) {
		fEnforceStableTF = enforceStableTF;
	}

	/**
	 * Set whether outliers of the type are to be detected.
	 * 
	 * @param outlierType The type of outlier.
	 * @param tryDetect Whether outliers of the type are to be automatically
	 *                  detected. Else all outliers will be manually specified. 
	 */
	public void SetDetectOutlierType(BFSharedConst.OutlierType outlierType, boolean tryDetect) {
		// kOVariance has no slot in the flag array, so setting it is ignored and
		// GetDetectOutlierType always reports false for it.
		if (outlierType != BFSharedConst.OutlierType.kOVariance)
			fDetectOutlierType[outlierType.ordinal()] = tryDetect;
	}

	/**
	 * Sets whether to automatically detect level shifts replaced by AO patches.
	 * 
	 * @param tryDetect Whether to try to detect AO patches.
	 */
	public void SetDetectAOPatches(boolean tryDetect) {
		fDetectAOPatch = tryDetect;
	}

	/**
	 * Builds and estimates the model with the given settings.
	 * 
	 * @param estimationSpan The estimation span for which the model is to be built (maybe not).
	 * @param seasonLength The length of the season for seasonal models.
	 * @param transformType The transform type.
	 * @param ySeries A set of existing series.
	 * @param proposedPredictors A list of proposted predictors.
	 * @param keptPredictors Holds the indices of actually used predictors.
	 * @param historicalFit Correlation and t-statistic of predictors against the time series.
	 * @return Array of estimated time series models. 
	 */
	public TSFModel[] BuildModel(TSSpan estimationSpan,
								int seasonLength,  
								BFSharedConst.TSFunctionType transformType, 
								double[] ySeries,
								TSSeriesArray proposedPredictors, 
								VAInt keptPredictors,
								List<TSHistoricalFit> historicalFit) {
		return BuildModel(estimationSpan, seasonLength, transformType, ySeries, 
							proposedPredictors, keptPredictors, historicalFit, null);
	}
	
	/**
	 * Builds and estimates the model with the given settings.
	 * 
	 * @param estimationSpan The estimation span for which the model is to be built (maybe not).
	 * @param seasonLength The length of the season for seasonal models.
	 * @param transformType The transform type.
	 * @param ySeries A set of existing series.
	 * @param proposedPredictors A list of proposted predictors.
	 * @param keptPredictors Holds the indices of actually used predictors.
	 * @param historicalFit Correlation and t-statistic of predictors against the time series.
	 * @param settings the expert setting
	 * @return Array of estimated time series models. 
	 */
	public TSFModel[] BuildModel(TSSpan estimationSpan,
								int seasonLength,  
								BFSharedConst.TSFunctionType transformType, 
								double[] ySeries,
								TSSeriesArray proposedPredictors, 
								VAInt keptPredictors,
								List<TSHistoricalFit> historicalFit,
								Settings settings) {
		OutlierSettings outSettings = new OutlierSettings();
		boolean detectOutliers = FillOutlierSettings (outSettings);
		OutlierSettings pOutSettings = detectOutliers ? outSettings : null;

		// A single output model unless ExpertSettings asks for more; every per-model output array
		// below is sized by this count.
		int maxNumModels = 1;
		if (null != settings && settings instanceof ExpertSettings) {
			maxNumModels = ((ExpertSettings)settings).getMaxOutputModels();
		}
		
		TSDataSeries ySeriesTS = new TSDataSeries(ySeries);
		TSModelSpec paTSModelSpec[] = new TSModelSpec[maxNumModels];
		BFSharedConst.TSFunctionType transformFunc = BFSharedConst.TSFunctionType.kNone;
		if (transformType != null) {
			transformFunc = transformType;
		}
		TSSpan adjustedSpan = new TSSpan();
		// adjustedSpan is written by this call; all later estimation uses it rather than the
		// caller's estimationSpan.
		TSBUtils.CheckEstimationSpan(estimationSpan, ySeriesTS, /* inout */ adjustedSpan, settings);
		
		TSDataSeriesArray dummyXSeriesArray = new TSDataSeriesArray(); // empty array
		TSDataSeriesArray xSeriesArray = (proposedPredictors != null) ? proposedPredictors.GetDataArray() : dummyXSeriesArray;
		// Predictors are checked against the adjusted span, so a predictor that is too short for
		// the estimation span fails here before any fitting.
		TSBUtils.CheckPredictors(adjustedSpan, xSeriesArray);

		int degreesOfFreedom[] = new int[maxNumModels];
		TSModel paTSModel[] = new TSModel[maxNumModels];

		
		// Array arguments act as outputs: paTSModelSpec, paTSModel and degreesOfFreedom are filled
		// slot by slot, and keptPredictors is resized; errors are raised as exceptions from
		// CheckCompStatus inside.
		EMEstimateModel(ySeriesTS, proposedPredictors, seasonLength, adjustedSpan, 
			fTryES, fEnforceStableTF, pOutSettings, transformFunc,
			transformType != null, 
			degreesOfFreedom, keptPredictors, paTSModelSpec,  paTSModel, settings);

		TSDataSeriesArray subsetXSeriesArray = new TSDataSeriesArray();
		if (proposedPredictors != null) {
			// keptPredictors was filled by EMEstimateModel, so this subset holds only the
			// predictors the chosen model actually uses, and SetResults gets the same columns the
			// model was fitted with.
			proposedPredictors.GetSubsetDataArray(keptPredictors.toArray(), subsetXSeriesArray);
		}
		
		int numOfValidModels = TSBUtils.getNumOfValidModels(paTSModel);
		int index = 0;
		
		TSFModel tsfModels[] = new TSFModel[numOfValidModels];
		
		// Model slots left null by the Expert Modeler are skipped, so tsfModels is packed densely
		// and index counts only non-null models; historicalFit gains one entry per kept model, in
		// the same order.
		for (int i = 0; i < paTSModel.length; i++) {
			if (paTSModel[i] != null) {
				historicalFit.add(new TSHistoricalFit());
				tsfModels[index] = SetResults(paTSModelSpec[i], paTSModel[i], 
									adjustedSpan, degreesOfFreedom[i], ySeriesTS, 
									subsetXSeriesArray, historicalFit.get(index++),
									settings);
			}
		}

		// Reached only when ExpertSettings allowed more than one output model, since maxNumModels
		// is 1 otherwise, so the casts here hold on that path; the encompassing test may reduce or
		// reorder the models.
		if (tsfModels.length > 1) {
			return TSBUtils.encompassingTest(tsfModels, historicalFit, ((ExpertSettings)settings).getWeightType(), 
					((ExpertSettings)settings).getSignificantLevel());
		}

		return tsfModels;
	}

	/**
	 * Builds and estimates a specified model.
	 * @param modelSpecification The requested model specification.
	 * @param estimationSpan The estimation span for which the model is to be built (maybe not).
	 * @param ySeries A set of existing series.
	 * @param predictorsArray A list of proposed predictors.
	 * @param findOutliers Whether outliers should be located.
	 * @param pHistoricalFit Historical fit parameters.
	 * @param settings the expert setting
	 * @return The newly estimated model.
	 */
	public TSFModel EstimateModel(TSFModelProp modelSpecification,
								TSSpan estimationSpan, 
								double[] ySeries,
								TSSeriesArray predictorsArray,
								boolean findOutliers,
								TSHistoricalFit pHistoricalFit,
								Settings settings) {
		OutlierSettings outSettings = new OutlierSettings();
		boolean detectOutliers = FillOutlierSettings (outSettings);
		OutlierSettings pOutSettings = detectOutliers ? outSettings : null;

		TSDataSeries ySeriesTS = new TSDataSeries(ySeries);
		TSSpan adjustedSpan = new TSSpan();
		TSBUtils.CheckEstimationSpan(estimationSpan, ySeriesTS, /* inout */ adjustedSpan, settings);

		// Checked after the span, so a bad span is reported before a bad specification.
		if (modelSpecification.IsEmpty()) {
			throw new ACException(Messages.PRECONDITION_VIOLATION);
		}
		
		// One parameter or fewer is rejected, so a model with no parameters to estimate never
		// reaches estimation.
		if (modelSpecification.GetParameterCount() <= 1) {
			throw new ACException(Messages.AM_NO_PARAMS);
		}

		CompStatus estStatus = new CompStatus();
		TSModelSpec paTSModelSpec = null;
		TSModel paTSModel[] = { null };
		TSDataSeriesArray dummyXSeriesArray = new TSDataSeriesArray(); // empty array
		TSDataSeriesArray pXSeriesArray = (predictorsArray != null) ? predictorsArray.GetDataArray() : dummyXSeriesArray;
		int degreesOfFreedom[] = {0};
		
		if (modelSpecification instanceof TSFESModelProp)      {
			TSFESModelProp pESModelProp = (TSFESModelProp)  (TSFESModelProp) modelSpecification;
			paTSModelSpec = pESModelProp.GetModelSpec();
			// ES models take no predictors, so an empty predictor array is passed even when
			// predictorsArray was given.
			estStatus = EstimateModelNoEM (paTSModelSpec, adjustedSpan, ySeriesTS, new TSDataSeriesArray(), degreesOfFreedom, paTSModel);

		}  else {
			TSFAMModelProp pAMModelProp = (TSFAMModelProp) (TSFAMModelProp)  modelSpecification;
			AMModelSpec paAMModelSpec = pAMModelProp.GetModelSpec();
		
			int xCount = paAMModelSpec.GetXCount();
			if (xCount > 0) {
				// A given AM specification fixes its predictor count, so the supplied predictors
				// must match it exactly; with none wanted, any supplied predictors are ignored.
				if (predictorsArray.SeriesCount() != xCount) {
					throw new ACException(Messages.PRECONDITION_VIOLATION);
				}
				TSBUtils.CheckPredictors(adjustedSpan, pXSeriesArray);
			} else {
				pXSeriesArray = dummyXSeriesArray;
			}

			paAMModelSpec.SetEnforceStableTFs (fEnforceStableTF);	
			paAMModelSpec.SetEstimationMethod(BFSharedConst.AMEstimationMethod.kML);
			// Outlier search runs through the Expert Modeler with the given spec as template,
			// season length 1, and no transform; without it the spec is estimated directly.
			if (findOutliers && pOutSettings != null) {
				TSOutlierSpecList pOutliers = new TSOutlierSpecList();
				// The spec starts with an empty outlier list, so outliers found here replace any
				// it carried.
				paAMModelSpec.SetOutliers(pOutliers);

				CompStatus expStatus = new CompStatus();

				AMModel pAMModel[] = { null };
				AMModelSpec pAMModelSpec[] = { null };
				if (xCount > 0) {
					VABool isEventOrIntervention = new VABool();
					VABool isForcePreds = new VABool();
					predictorsArray.GetEventOrIntervention(isEventOrIntervention);
					predictorsArray.GetForcePreds(isForcePreds);
					VABool droppedRegressors = new VABool();
					ExpertModeling.EMMultiStatus returnCode = ExpertModeling.EMMultiAMFitModel(
						 ySeriesTS, adjustedSpan,
						 1,
						 BFSharedConst.TSFunctionType.kNone, false,
						 pXSeriesArray, isEventOrIntervention, isForcePreds,
						 fEnforceStableTF, droppedRegressors,
						 pAMModelSpec, pAMModel,
						 degreesOfFreedom,
						 expStatus,
						 pOutSettings,
						 paAMModelSpec);

					UpdateEstStatus(estStatus, returnCode, expStatus);
				}
				else {
					ExpertModeling.EMUniStatus returnCode = ExpertModeling.EMUniAMFitModel(
						 ySeriesTS, adjustedSpan,
						 1,
						 BFSharedConst.TSFunctionType.kNone, false,
						 pAMModelSpec, pAMModel,
						 degreesOfFreedom,
						 expStatus, 
						 pOutSettings,
						 paAMModelSpec);

					UpdateEstStatus(estStatus, returnCode, expStatus);
				}
				paTSModel[0] = pAMModel[0];
				paTSModelSpec = pAMModelSpec[0];
			} else {
				paTSModelSpec = paAMModelSpec ;
				estStatus = EstimateModelNoEM(paTSModelSpec, adjustedSpan, ySeriesTS, pXSeriesArray, degreesOfFreedom, paTSModel);
			}
		}
		// Every failure on the paths above comes out here as an exception, before SetResults runs.
		TSBUtils.CheckCompStatus(estStatus);

		return SetResults(paTSModelSpec, paTSModel[0], adjustedSpan, degreesOfFreedom[0], ySeriesTS, pXSeriesArray, pHistoricalFit, settings);
	}
	
	/**
	 * Builds and estimates the exhaustive ARIMA model specification.
	 * @param modelSpecification The requested model specification.
	 * @param estimationSpan The estimation span for which the model is to be built (maybe not).
	 * @param ySeries A set of existing series.
	 * @param predictorsArray A list of proposed predictors.
	 * @param findOutliers Whether outliers should be located.
	 * @param pHistoricalFit Historical fit parameters.
	 * @param settings the expert setting
	 * @return The newly estimated model.
	 */
	public static TSFModel[] buildExhaustiveArimaModel(TSFAMModelProp modelSpecification,
			TSSpan estimationSpan, 
			double[] ySeries,
			TSSeriesArray predictorsArray,
			boolean findOutliers,
			List<TSHistoricalFit> pHistoricalFit,
			ExpertSettings settings) {
		
		TSDataSeries iSeriesAll= new TSDataSeries(ySeries);
		TSSpan adjustedSpan = new TSSpan();
		TSBUtils.CheckEstimationSpan(estimationSpan, iSeriesAll, /* inout */ adjustedSpan, settings);
		if (modelSpecification.IsEmpty()) {
			throw new ACException(Messages.PRECONDITION_VIOLATION);
		}
		
		if (modelSpecification.GetParameterCount() <= 1) {
			throw new ACException(Messages.AM_NO_PARAMS);
		}

		TSDataSeriesArray dummyXSeriesArray = new TSDataSeriesArray(); // empty array
		TSDataSeriesArray pXSeriesArray = (predictorsArray != null) ? predictorsArray.GetDataArray() : dummyXSeriesArray;
		// The predictor array is replaced by the empty one, so the exhaustive ARIMA search is
		// always univariate, whatever predictorsArray holds.
		pXSeriesArray = dummyXSeriesArray;
		TSSpan useSpan = adjustedSpan;
		int seasonLength = settings.getPeriod();
		ModelSelectCriterion criterion = ModelSelectCriterion.BIC;
		int topN = 1;
		TSDataSeries iSeries = iSeriesAll;
		TSDataSeries testSeries= null;
		TSSpan spanAM = useSpan.clone();
		if (settings instanceof ExpertSettings) {
			topN = ((ExpertSettings)settings).getMaxOutputModels();
			criterion = ((ExpertSettings)settings).getModelSelectCriterion();
			// ASE is measured on held-out data, so the series is split into a building part and a
			// testing part, and the ARIMA span is shortened to the building length while keeping
			// its begin and horizon.
			if (criterion == ModelSelectCriterion.ASE) {//for ASE criterion, we need to split the series into
				// building series and testing one
				TSDataSeries[] seriesForBuild = new TSDataSeries[1], seriesForTest = new TSDataSeries[1];
				
				ExpertModeling.splitSeries(iSeriesAll, seasonLength, 
						settings.getMaxTestingSet(), settings.getTestingSet(),
						/* out */seriesForBuild, /*out*/ seriesForTest);
				if (seriesForBuild[0] != null) {
					iSeries = seriesForBuild[0];
					testSeries = seriesForTest[0];
					spanAM = new TSSpan(useSpan.Begin(),
							iSeries.Length(),
							useSpan.Horizon());
				}
			}
		}
		// Keys are the criterion values; the result is taken in map iteration order and only the
		// first topN entries are used, so any ranking depends on the order of the returned map.
		Map<Double, TSResult> retModels = 
			ExpertModeling.EMUniExhaustiveAMFitModel(iSeriesAll, 
			 	spanAM,
			 	seasonLength, 
			 	BFSharedConst.TSFunctionType.kNone, false, fEnforceStableTF,
			 	settings, iSeries, 
			 	testSeries,
			 	modelSpecification);

		// A null map means no model could be fitted, and null is passed on to the caller instead
		// of throwing.
		if (null != retModels) {
			int n = Math.min(topN, retModels.size());
			TSFModel[] tsfModels = new TSFModel[n];
			Iterator<Map.Entry<Double, TSResult>> it = retModels.entrySet().iterator();
			int loop = 0;
			while (it.hasNext() && loop < n) {
				Map.Entry<Double, TSResult> entry = it.next();
				TSDataSeriesArray xSeriesArray = new TSDataSeriesArray();
				int[] degreesOfFreedom = new int[1];
    	    	degreesOfFreedom[0] = entry.getValue().getDegreesOfFreedom();
    	    	CompStatus estStatus = new CompStatus();
    	    	TSModel tsModel = entry.getValue().getTsModel();
    	    	//tsModel will have the ase but not the crtiter val
    	    	if (entry.getValue().isNeedAseRebuild()) { //for ASE, we have to build again on the whole series
    	    		tsModel.Estimate(iSeriesAll, xSeriesArray, useSpan, true, degreesOfFreedom, estStatus);
    	    		TSBUtils.CheckCompStatus(estStatus);
    	    		tsModel.setAse(entry.getKey());
    	    	}
				pHistoricalFit.add(new TSHistoricalFit());
				tsfModels[loop] = SetResults(entry.getKey(), entry.getValue().getTsModelSpec(), 
						tsModel,	adjustedSpan, degreesOfFreedom[0],
						iSeriesAll, pXSeriesArray, pHistoricalFit.get(loop++),
						settings);
			}
			// With task-parallel mapping the encompassing test is skipped, and all candidate
			// models are returned unfiltered.
			if (tsfModels.length > 1 && !settings.isTaskParallelMapper()) {
				return TSBUtils.encompassingTest(tsfModels, pHistoricalFit, settings.getWeightType(), 
						settings.getSignificantLevel());
			}
			return tsfModels;
		} else {
			return null;
		}
	}

	/**
	 * Gets a flag whether to try to find an ES model.
	 * @return A flag whether to try to find an ES model.
	 */
	public boolean GetTryES() {
		return fTryES;
	}

	/**
	 * Gets a flag whether TF stability should be enforced.
	 * @return A flag whether TF stability should be enforced.
	 */
	public boolean GetEnforceStableTF() {
		return fEnforceStableTF;
	}

	/**
	 * Gets a flag whether the particular outlier type is to be automatically detected.
	 * @param outlierType The type of the outlier.
	 * @return A flag whether the particular outlier type is to be automatically detected.
	 */
	public boolean GetDetectOutlierType(BFSharedConst.OutlierType outlierType) {
		boolean detect = false;
		if (outlierType != BFSharedConst.OutlierType.kOVariance)
			detect = fDetectOutlierType[outlierType.ordinal()];
		return detect;
	}

	/**
	 * Gets a flag whether level shift patches are to be detected.
	 * @return A flag whether level shift patches are to be detected.
	 */
	public boolean GetDetectAOPatches()	{
		return fDetectAOPatch;
	}

	/*
	 * Sets outlier options for detection.
	 * 
	 * The options are either copied from a given source array, or they are
	 * reset to their default values, false.
	 * 
	 * @param pTarget The options array which is to be set. If null, nothing is done.
	 * @param pSource The optional source of the settings. If null, all target
	 *                options are set to false.
	 */
	private void SetOutlierOpts(boolean[] pTarget, boolean[] pSource, int otCount)	{
		if (pTarget != null) {
			for (int iOutType = 0; iOutType < otCount; iOutType++) {
				// With a null source each target flag becomes false; otherwise pSource must hold
				// at least otCount entries.
				pTarget [iOutType] = pSource != null ? pSource [iOutType] : false;
			}
		}
	}

	/*
	 * Fills outlier settings as set by the user.
	 * 
	 * @param outSettings The outlier settings which are to be filled according to the
	 * outlier type flags.
	 * @return A flag whether any outlier is set to be automatically detected. If it is
	 * false, the specification has been set to manual and (if there were any) outliers
	 * will be added sequentially by the calling code.
	 */
	private boolean FillOutlierSettings(OutlierSettings outSettings) {
		boolean anOutlierSelected = false;
		for (int iOutType = 0; iOutType < kOTCount; iOutType++) {
			// Uses ordinal positions, so the first kOTCount OutlierType constants must line up
			// with the flag array.
			outSettings.SetDetectType(BFSharedConst.OutlierType.values()[iOutType],
									fDetectOutlierType [iOutType]);
			if (fDetectOutlierType [iOutType]) {
				anOutlierSelected = true;
			}
		}
		// The AO patch flag does not count toward the return value, so it alone does not switch
		// detection on.
		outSettings.SetDetectAOPatch (fDetectAOPatch);
		return anOutlierSelected;
	}

	/*
	 * Sets the array of indices of kept predictors.
	 * 
	 * After SPSS missing predictors had been somehow handled, the indices of remaining
	 * predictors are retrieved in droppedRegressors. If there are no missing predictors, 
	 * this will be a latch of the same size as the predictor series array with all
	 * flags false.
	 * 
	 * @param droppedRegressors Result latch with all dropped predictors flagged as true.
	 * @param keptPredictors Holds the indices of actually used predictors
     *        upon return.
	 */
	private static void SetKeptPredictors(VABool droppedRegressors, VAInt keptPredictors) {
		// Two passes: count first so keptPredictors can be sized exactly, then write indices in
		// ascending order; an empty latch gives an empty result.
		int predictorCount = 0;
        int i;
		for (i = 0; i < droppedRegressors.size(); i++) {
			if (droppedRegressors.get(i) == false) predictorCount++;
		}
		keptPredictors.resize(predictorCount);
		
		int predictorNo = 0;
		for (i = 0; i < droppedRegressors.size(); i++) {
			if (droppedRegressors.get(i) == false) keptPredictors.set(predictorNo++, i);
		}
	}

	/*
	 * Updates estimation status from a multivariate return status from Expert Modeler.
	 * 
	 * If the incoming status is an error, it is left untouched. Certain Expert
	 * Modeler return codes are translated into corresponding CompStatus codes
	 * (e.g. constant dependent, transfer function not stable, etc.). However,
	 * other Expert Modeler codes are assumed to work when they are called. If not,
	 * these codes are all set to the same hardcoded program error CompStatus code
	 * of kRCProgErr. For this reason, this function does not take any messages.
	 * 
	 * @param estStatus Input estimation status.
	 * @param returnCode The return code of a multi-model fitting by the Expert
	 * 	Modeler. This is an enumerated value.
	 * @param expStatus The CompStatus enumeration containing the error specification.
	 */
	private static void UpdateEstStatus(CompStatus estStatus,
										ExpertModeling.EMMultiStatus returnCode, 
										CompStatus expStatus) {
		CompStatus.RetCode multiRCode = CompStatus.RetCode.kRCOK;
		switch (returnCode) {
			case kMultiAMDepMissing  :
				multiRCode = CompStatus.RetCode.kRCExpYTooFew;
				break;
				
			case kMultiAMDepConstant :
				multiRCode = CompStatus.RetCode.kRCExpYConstant;
				break;
				
			case kMultiCannotTransform     :
				multiRCode = CompStatus.RetCode.kRCYDomain;
				break;
				
			case kMultiAMNotEstimated :
				multiRCode = CompStatus.RetCode.kRCExpNoModel;
				// The kRCExpNoModel code is applied to the caller's estStatus below when that
				// status has no error.
				break;
				
			case kMultiAMEmptyModel:
				multiRCode = CompStatus.RetCode.kRCExpNoModel;
				break;
				
			// These are not an error 
			case kMultiAMModel:
			case kMultiESModel:
			case kMultiESAndArimaModel:
				multiRCode = CompStatus.RetCode.kRCOK;
				break;
				
			default:
				multiRCode = CompStatus.RetCode.kRCProgErr;
				break;
		}
		
		// An existing error is never overwritten, so the first failure reported wins.
		if (!estStatus.IsError() && multiRCode != CompStatus.RetCode.kRCOK) {
			estStatus.Reset(multiRCode);
		}
	}

	/*
	 * Updates estimation status from a univariate return status from Expert Modeler.
	 * 
	 * @see UpdateEstStatus (CompStatus* pEstStatus, EMMultiStatus returnCode)
	 * 
	 * @param estStatus Input estimation status.
	 * @param returnCode The return code of a univariate fitting by the Expert
	 * 	Modeler. This is an enumerated value.
	 * @param expStatus The CompStatus enumeration containing the error specification.
	 */
	private static void UpdateEstStatus(CompStatus estStatus,
										ExpertModeling.EMUniStatus returnCode, 
										CompStatus expStatus)	{
		CompStatus.RetCode uniRCode = CompStatus.RetCode.kRCOK;
		switch (returnCode)	{
			case kUniMissing:
				uniRCode = CompStatus.RetCode.kRCExpYTooFew;
				break;
				
		    case kUniConstant:
				uniRCode = CompStatus.RetCode.kRCExpYConstant;
				break;
				
		    case kUniCannotTransform:
				uniRCode = CompStatus.RetCode.kRCYDomain;
				break;
				
			case kUniNotEstimated:
				uniRCode = CompStatus.RetCode.kRCExpNoModel;
				// As in the multivariate version, the Reset below acts on the caller's estStatus.
				break;
				
			case kUniEmptyModel:
				uniRCode = CompStatus.RetCode.kRCExpNoModel;
				break;
				
			// These are not an error 
			case kUniESModel :
			case kUniAMModel :
			case kUniESAndAMModel:
				uniRCode = CompStatus.RetCode.kRCOK;
				break;
					
			default:
				uniRCode = CompStatus.RetCode.kRCProgErr;
				break;
		}

		if (!estStatus.IsError() && uniRCode != CompStatus.RetCode.kRCOK) {
			estStatus.Reset(uniRCode);
		}
	}

	/*
	 * Builds a model with the Expert Modeler.
	 * 
	 * @param ySeries The endogenous series,
	 * @param proposedPredictors The proposed predictors.
	 * @param seasonLength The length of the season.
	 * @param adjustedSpan
	 * @param tryES Flag whether to also try ES models.
	 * @param enforceStableTF Flag whether to enforce stable TF models.
	 * @param pOutSettings Optional outliers settings.
	 * @param transformFunc Transform function type.
	 * @param forceTransform Flag whether there should be no automatic transform.
	 * @param degreesOfFreedom The DF adjustment will be stored here.
	 * @param keptPredictors Holds the indices of actually used predictors
     *        upon return.
	 * @param paTSModelSpec Returned model spec.
	 * @param paTSModel Returned model.
	 * @param settings the settings for some expert mode
	 */
	private static void EMEstimateModel(TSDataSeries ySeries,
									TSSeriesArray proposedPredictors,
									int seasonLength,
									TSSpan adjustedSpan,
									boolean tryES,
									boolean enforceStableTF,
									OutlierSettings pOutSettings,
									BFSharedConst.TSFunctionType transformFunc,
									boolean forceTransform,
									int[] degreesOfFreedom,
									VAInt keptPredictors,
									TSModelSpec[] paTSModelSpec,
									TSModel[] paTSModel,
									Settings settings) {
		CompStatus estStatus = new CompStatus();

		// A second season length above 1 makes only the univariate fit run; keptPredictors is left
		// unchanged on this path.
		if (settings != null && settings.getSecondSeasonLenth() > 1 ) {
			CompStatus expStatus = new CompStatus();
			//once there is second seasonality, only the univariate fit is used
			ExpertModeling.EMUniStatus returnCode = ExpertModeling.EMUniOAFitModel(
				 ySeries, adjustedSpan,
				 seasonLength, settings.getSecondSeasonLenth(), transformFunc, forceTransform, 
				 paTSModelSpec, paTSModel,
				 degreesOfFreedom, expStatus, pOutSettings, null, settings);
			UpdateEstStatus(estStatus, returnCode, expStatus);
			TSBUtils.CheckCompStatus(estStatus);
			return ;
		}
	
		
		// When exhaustive ARIMA is listed, the combined ES/ARIMA fit is used even if ES is off.
		boolean tryExhaustiveArima =
				settings instanceof ExpertSettings ? ((ExpertSettings)settings).getModelTypeList().
				contains(TSModelType.ExhaustiveArima): false;
		TSDataSeriesArray dummyXSeriesArray = new TSDataSeriesArray(); // empty array
		TSDataSeriesArray xSeriesArray = (proposedPredictors != null) ? proposedPredictors.GetDataArray() : dummyXSeriesArray;

		VABool droppedRegressors = new VABool();
		// The multivariate fit runs only with predictors present and, under ExpertSettings, only
		// when ARIMA is an allowed model type; otherwise predictors are ignored.
		if (xSeriesArray.size() > 0 && (settings instanceof ExpertSettings? ((ExpertSettings)settings).getModelTypeList().
									contains(TSModelType.Arima) : true)) {
			ExpertModeling.EMMultiStatus returnCode = ExpertModeling.EMMultiStatus.kMultiAMNotEstimated;

			VABool isEventOrIntervention = new VABool();
			VABool isForcePreds = new VABool();
			proposedPredictors.GetEventOrIntervention(isEventOrIntervention);
			proposedPredictors.GetForcePreds(isForcePreds);
			CompStatus expStatus = new  CompStatus();
			// Without ES or exhaustive ARIMA, the fit is ARIMA only and fills the first slot
			// alone, so later slots stay null.
			if (!tryES && !tryExhaustiveArima) {
				AMModel pAMModel[] = { null };
				AMModelSpec pAMModelSpec[] = { null };

				returnCode = ExpertModeling.EMMultiAMFitModel(
					 ySeries, adjustedSpan,
					 seasonLength,
					 transformFunc, forceTransform,
					 xSeriesArray, isEventOrIntervention, isForcePreds,
					 enforceStableTF, droppedRegressors,
					 pAMModelSpec, pAMModel,
					 degreesOfFreedom,
					 expStatus,
					 pOutSettings, null);
				paTSModel[0] = pAMModel[0];
				paTSModelSpec[0] = pAMModelSpec[0];
			}
			else
			{
				returnCode = ExpertModeling.EMMultiOAFitModel(
						 ySeries, adjustedSpan,
						 seasonLength,
						 transformFunc, forceTransform,
						 xSeriesArray, isEventOrIntervention, isForcePreds,
						 enforceStableTF, droppedRegressors,
						 paTSModelSpec, paTSModel,
						 degreesOfFreedom,
						 expStatus,
						 pOutSettings, 
						 null,
						 settings);
			}
			UpdateEstStatus(estStatus, returnCode, expStatus);

		} else {
			ExpertModeling.EMUniStatus returnCode = ExpertModeling.EMUniStatus.kUniNotEstimated;
			// I don't believe there is any SPSS error check here. Should there be?

			CompStatus expStatus = new CompStatus();
			if (!tryES && !tryExhaustiveArima) {
				AMModel pAMModel[] = { null };
				AMModelSpec pAMModelSpec[] = { null };
			
				returnCode = ExpertModeling.EMUniAMFitModel(
						 ySeries, adjustedSpan,
						 seasonLength,
						 transformFunc, forceTransform,
						 pAMModelSpec, pAMModel,
						 degreesOfFreedom,
						 expStatus, 
						 pOutSettings, null);
				paTSModel[0] = pAMModel[0];
				paTSModelSpec[0] = pAMModelSpec[0];
			}
			else
			{
				returnCode = ExpertModeling.EMUniOAFitModel(
						 ySeries, adjustedSpan,
						 seasonLength, 1, transformFunc, forceTransform,
						 paTSModelSpec, paTSModel,
						 degreesOfFreedom,
						 expStatus, 
						 pOutSettings, null, settings);
			}
			
			UpdateEstStatus(estStatus, returnCode, expStatus);
		}
		// On the univariate branch droppedRegressors stays empty, so keptPredictors becomes empty.
		if (!estStatus.IsError())
			SetKeptPredictors (droppedRegressors, keptPredictors);

		TSBUtils.CheckCompStatus(estStatus);
	}

	/*
	 * Sets up the forecast model from an estimated model.
	 * 
	 * @param tsModelSpec The estimated model specifier. This object does not become
	 * owned by this instance and remains in the caller's arena.
	 * @param tsModel The particular model used for estimation.
	 * @param adjustedSpan The actual estimation span which was used.
	 * @param degreesOfFreedom Number of degrees of freedom.
	 * @param ySeries The endogenous series for estimation.
	 * @param xSeriesArray The predictor series for for estimation.
	 * @param pHistoricalFit Historical fit correlation and t-values.
	 * @param settings the settings
	 */
	public static TSFModel SetResults(TSModelSpec tsModelSpec,
										TSModel tsModel, 
										TSSpan adjustedSpan,
										int degreesOfFreedom, 
										TSDataSeries ySeries,
										TSDataSeriesArray xSeriesArray,
										TSHistoricalFit pHistoricalFit,
										Settings settings) {
		// Either null means the Expert Modeler produced nothing usable for this slot.
		if (tsModelSpec == null || tsModel == null) {
			throw new ACException(Messages.EXP_NO_MODEL);
		}
		
		EstimationInfo estInfo = new EstimationInfo(adjustedSpan, degreesOfFreedom);
		// The error variance is stored as one of the model's parameters, at the index the spec
		// names.
		double errorVariance = tsModel.GetParm(tsModelSpec.VarianceParmIndex());
		estInfo.SetErrorVariance(errorVariance);
		estInfo.setAse(tsModel.getAse());
		
		TSBUtils.ComputeModelStats(tsModel, ySeries, xSeriesArray, adjustedSpan, degreesOfFreedom, 
									estInfo, pHistoricalFit, settings);

		ForecastState paFState = null;
		CompStatus cStatus = new CompStatus();
		
		if (tsModel instanceof AMModel) {
			paFState = MakeForecastState.MakeAMState((AMModel) tsModel, 
					ySeries, xSeriesArray, adjustedSpan, cStatus);
		} else {
			// Every model that is not AM is taken to be ES; any other TSModel type fails this
			// cast.
			paFState = MakeForecastState.MakeESState((ESModel) tsModel, ySeries, adjustedSpan, cStatus);
		}
		TSBUtils.CheckCompStatus(cStatus);
		return new TSFModel(estInfo, paFState);
	}

	
	/*
	 * Sets up the forecast model from an estimated model, recording the
	 * model selection criterion value.
	 * 
	 * @param crtVal The model selection criterion value.
	 * @param tsModelSpec The estimated model specifier. This object does not become
	 * owned by this instance and remains in the caller's arena.
	 * @param tsModel The particular model used for estimation.
	 * @param adjustedSpan The actual estimation span which was used.
	 * @param degreesOfFreedom Number of degrees of freedom.
	 * @param ySeries The endogenous series for estimation.
	 * @param xSeriesArray The predictor series for for estimation.
	 * @param pHistoricalFit Historical fit correlation and t-values.
	 * @param settings the settings
	 */
	private static TSFModel SetResults(double crtVal, TSModelSpec tsModelSpec,
										TSModel tsModel, 
										TSSpan adjustedSpan,
										int degreesOfFreedom, 
										TSDataSeries ySeries,
										TSDataSeriesArray xSeriesArray,
										TSHistoricalFit pHistoricalFit,
										Settings settings) {
		// Unlike the public overload, there is no null check here; callers pass a model taken from
		// a non-null result.
		EstimationInfo estInfo = new EstimationInfo(adjustedSpan, degreesOfFreedom);
		double errorVariance = tsModel.GetParm(tsModelSpec.VarianceParmIndex());
		estInfo.SetErrorVariance(errorVariance);
		estInfo.setAse(tsModel.getAse());
		estInfo.setCriterionVal(crtVal);
		TSBUtils.ComputeModelStats(tsModel, ySeries, xSeriesArray, adjustedSpan, degreesOfFreedom, 
									estInfo, pHistoricalFit, settings);

		ForecastState paFState = null;
		CompStatus cStatus = new CompStatus();
		
		if (tsModel instanceof AMModel) {
			paFState = MakeForecastState.MakeAMState((AMModel) tsModel, 
					ySeries, xSeriesArray, adjustedSpan, cStatus);
		} else {
			paFState = MakeForecastState.MakeESState((ESModel) tsModel, ySeries, adjustedSpan, cStatus);
		}
		TSBUtils.CheckCompStatus(cStatus);
		return new TSFModel(estInfo, paFState);
	}

	
	/*
	 * Estimates one model without Automatic Expert Modeling.
	 * 
	 * The caller must handle the CompStatus return and do error handling.
	 * We do not know who the error is responsible for. It is up to the
	 * caller to decide this.
	 * 
	 * @param modelSpec
	 * @param adjSpan
	 * @param ySeries
	 * @param xSeriesArray
	 * @param degreesOfFreedom
	 * @param paTSModel
	 * @return CompStatus
	 */
	public static CompStatus EstimateModelNoEM(TSModelSpec modelSpec,
											TSSpan adjSpan,
											TSDataSeries ySeries,
											TSDataSeriesArray xSeriesArray,
											int []degreesOfFreedom,
											TSModel []paTSModel) {
		CompStatus estStatus = new CompStatus();

		TSModel paTrialModel = MessageIsolation.ModelSpecToModel(modelSpec);
		
		paTrialModel.Estimate(ySeries, xSeriesArray, adjSpan, 
			true, degreesOfFreedom, estStatus);
		// The model is stored only on success, so on error paTSModel[0] keeps its earlier value,
		// which starts as null in the callers shown.
		if (!estStatus.IsError()) {
			paTSModel[0] = paTrialModel;
		}
		return estStatus;
	}
}
