package com.qualara.ac.tsc.model;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.tsc.forecast.ESForecastState;
import com.qualara.ac.tsc.forecast.EstimationInfo;
import com.qualara.ac.tsc.forecast.MakeForecastState;
import com.qualara.ac.tsc.forecast.TSFModel;
import com.qualara.ac.tsc.forecast.TSHistoricalFit;
import com.qualara.ac.tsc.i18n.Messages;
import com.qualara.ac.tsc.model.BFSharedConst.ESModelType;
import com.qualara.ac.tsc.model.BFSharedConst.TSFunctionType;
import com.qualara.ac.tsc.model.CompStatus.RetCode;
import com.qualara.ac.tsc.model.es.ESModel;
import com.qualara.ac.tsc.model.es.ESOutliers;
import com.qualara.ac.tsc.outlier.OutlierDetectMethod;
import com.qualara.ac.tsc.settings.ESSettings;
import com.qualara.ac.tsc.settings.ExpertSettings;
import com.qualara.ac.tsc.settings.ForecastMethod;
import com.qualara.ac.tsc.settings.ModelSelectCriterion;
import com.qualara.ac.tsc.settings.Settings;
import com.qualara.ac.tsc.spec.ESModelSpec;
import com.qualara.ac.tsc.spec.TSModelSpec;

import java.util.ArrayList;
import java.util.List;

/**
 * The exponential smoothing (ES) model builder should be used to create a ES model and estimate the model
 * parameters from historical time series data. When no model type is given, the ES models are chosen
 * by expert modeling.
 */
@FromCppClass("TSESBuilder")
public class TSESBuilder{
	
	/**
	 * Builds the model.
	 * @param estimationSpan 
	 *         The span to use for estimation for this model
	 * @param seasonLength 
	 *         The season-length for this model
	 * @param modelType
	 *         The exponential smoothing model type
	 * @param transformType
	 *         Use the transformation you want
	 * @param ySeries
	 *         raw time series data
	 * @return fitted model
	 */
	public static TSFModel BuildModel(TSSpan estimationSpan, int seasonLength, ESModelType modelType,
			TSFunctionType transformType, double[] ySeries) {

		// Without settings only one model spec is allocated, so the array holds exactly one entry
		// unless estimation produced no valid model, in which case indexing element zero fails.
		TSFModel[] models = BuildModelImp(estimationSpan, seasonLength, modelType, transformType, ySeries, null, null);

		return models[0];
	}

	/**
	 * Builds the model.
	 * @param estimationSpan 
	 * 			The span to use for estimation for this model
	 * @param seasonLength 
	 *            The season-length for this model
	 * @param secondSeasonLength
	 * 			  The second season-length for this model
	 * @param modelType
	 *            The exponential smoothing model type
	 * @param transformType
	 *            Use the transformation you want
	 * @param ySeries
	 *            raw time series data
	 * @param settings
	 * 			  Builder settings
	 * @return fitted model
	 */
	public static TSFModel BuildModel(TSSpan estimationSpan, int seasonLength, int secondSeasonLength,
			ESModelType modelType, TSFunctionType transformType, double[] ySeries,Settings settings) {

		// Settings may be ExpertSettings with more than one output model, but only the first
		// surviving model, after any encompassing test, is returned.
		TSFModel[] models = BuildModelImp(estimationSpan, seasonLength, secondSeasonLength, modelType, transformType,
				ySeries, null,settings);

		return models[0];
	}

	/**
	 * Builds the model.
	 * @param estimationSpan 
	 *            The span to use for estimation for this model
	 * @param seasonLength 
	 *            The season-length for this model
	 * @param modelType
	 *            The exponential smoothing model type
	 * @param transformType
	 *            Use the transformation you want
	 * @param ySeries
	 *            raw time series data
	 * @param settings
	 * 			 Builder settings
	 * @return fitted model
	 */
	public static TSFModel BuildModel(TSSpan estimationSpan, int seasonLength, ESModelType modelType,
			TSFunctionType transformType, double[] ySeries, Settings settings) {

		// A second season length of 1 marks the model as single-seasonal; double-seasonal types
		// are rejected later unless both lengths exceed 1.
		TSFModel[] models = BuildModelImp(estimationSpan, seasonLength,1, modelType, transformType, ySeries, null,settings);

		return models[0];
	}

	
	/**
	 * Builds the model.
	 * @param estimationSpan 
	 *            The span to use for estimation for this model
	 * @param seasonLength 
	 *            The season-length for this model
	 * @param modelType
	 *            The exponential smoothing model type
	 * @param transformType
	 *            Use the transformation you want
	 * @param ySeries raw time series data
	 * @param historicalFit
	 * 		  Reference to historical fit
	 * @return fitted model
	 */
	public static TSFModel BuildModel(TSSpan estimationSpan, int seasonLength, ESModelType modelType,
			TSFunctionType transformType, double[] ySeries,TSHistoricalFit historicalFit) {

		// A fresh list is passed so the build appends one fit per valid model; only the first is
		// copied into the caller's object.
		List<TSHistoricalFit> historicalFitList = new ArrayList<TSHistoricalFit>();
		TSFModel model = BuildModel(estimationSpan, seasonLength, modelType, transformType, ySeries, historicalFitList,null)[0];
		if(null != historicalFit){
			// The list is non-empty whenever a model was built, because one fit is added per valid
			// model before it is returned.
			historicalFit.reset(historicalFitList.get(0));
		}
		return model;
	}
	
	/**
	 * Builds the model.
	 * @param estimationSpan 
	 *            The span to use for estimation for this model
	 * @param seasonLength 
	 *            The season-length for this model
	 * @param secondSeasonLength
	 * 		      The second season-length for this model
	 * @param modelType
	 *            The exponential smoothing model type
	 * @param transformType
	 *            Use the transformation you want
	 * @param ySeries raw time series data
	 * @param  historicalFit
	 * 		   Reference to historical fit
	 * @return fitted model
	 */
	public static TSFModel BuildModel(TSSpan estimationSpan, int seasonLength, int secondSeasonLength, ESModelType modelType,
			TSFunctionType transformType, double[] ySeries,TSHistoricalFit historicalFit) {

		// Same pattern as the single-season overload: collect fits into a local list, then copy
		// the first into the caller's object.
		List<TSHistoricalFit> historicalFitList = new ArrayList<TSHistoricalFit>();
		TSFModel model =  BuildModel(estimationSpan, seasonLength, secondSeasonLength, modelType, transformType, ySeries, historicalFitList,null)[0];
		if(null != historicalFit){
			historicalFit.reset(historicalFitList.get(0));
		}
		return model;
	}

	/**
	 * Builds the best model.
	 * @param estimationSpan 
	 *            The span to use for estimation for this model
	 * @param seasonLength 
	 *            The season-length for this model
	 * @param modelType
	 *            The exponential smoothing model type
	 * @param transformType
	 *            Use the transformation you want
	 * @param ySeries raw time series data
	 * @param historicalFit
	 * 			  Reference to historical fit
	 * @param settings
	 * 			  Builder settings
	 * @return fitted models
	 */
	public static TSFModel[] BuildModel(TSSpan estimationSpan, int seasonLength,
			ESModelType modelType, TSFunctionType transformType,
			double[] ySeries, List<TSHistoricalFit> historicalFit,Settings settings){
		// Forwards with a second season length of 1, the single-seasonal marker.
		return BuildModel(estimationSpan, seasonLength, 1, modelType, transformType, ySeries, historicalFit,settings);
	}
	
	/**
	 * Builds the best model.
	 * @param estimationSpan 
	 *            The span to use for estimation for this model
	 * @param seasonLength 
	 *            The season-length for this model
	 * @param secondSeasonLength
	 * 			  The second season-length for this model
	 * @param modelType
	 *            The exponential smoothing model type
	 * @param transformType
	 *            Use the transformation you want
	 * @param ySeries raw time series data
	 * @param historicalFit
	 * 			  Reference to historical fit
	 * @param settings
	 * 			  Builder settings
	 * @return fitted models
	 */
	public static TSFModel[] BuildModel(TSSpan estimationSpan, int seasonLength, int secondSeasonLength,
			ESModelType modelType, TSFunctionType transformType,
			double[] ySeries, List<TSHistoricalFit> historicalFit,Settings settings){
	
		// The returned array may be shorter than the requested maximum number of models, since
		// null estimates are dropped.
		TSFModel[] models = BuildModelImp(estimationSpan, seasonLength, secondSeasonLength, modelType, transformType, ySeries, historicalFit, settings);
		return models;
	    
	}
	
	/**
	 * Estimate the model.
	 * @param ySeriesALL
	 * 			The time series data
	 * @param seasonLength
	 * 			The season-length for this model
	 * @param adjustedSpan
	 * 			The span to use for estimation for this model
	 * @param transformFunc
	 *            Use the transformation you want
	 * @param forceTransform
	 * 			  Whether to force transforming data
	 * @param degreesOfFreedom
	 * 			  Receives the degrees of freedom of each model
	 * @param esModelSpec
	 * 			Exponential smoothing model specification array
	 * @param settings
	 * 			  Builder settings
	 * @return the estimated models
	 */
	private static TSModel[] EstimateModel( TSDataSeries ySeriesALL, int seasonLength, 
			TSSpan adjustedSpan,TSFunctionType transformFunc, boolean forceTransform, 
			int[] degreesOfFreedom, TSModelSpec[] esModelSpec, Settings settings){

		CompStatus estStatus = new CompStatus();
		
		// One slot per requested output model; slots left null by estimation are skipped by the
		// caller.
		ESModel[] pESModel = new ESModel[esModelSpec.length];
		double[]  esCriterionValues = new double[esModelSpec.length];
		
		ESModelSpec[] pESModelSpec = new ESModelSpec[esModelSpec.length];
		
		// built in functions don't need a dummy array
		// however, the TS interface requires one to be passed
		TSDataSeriesArray dummyXSeriesArray = new TSDataSeriesArray();
	
		// A non-null first spec means an explicit model type was given, so exactly one model is
		// estimated; otherwise expert modeling chooses the specs.
		if(esModelSpec[0] != null){
			// Set spec's transform.
			esModelSpec[0].SetYTransformSpec(new TSTransformSpec(transformFunc));
			// Estimate the model.
			pESModel[0] = (ESModel)MessageIsolation.ModelSpecToModel(esModelSpec[0]);
	
			// The value true forces the transform, letting estimation overwrite the transform spec
			// set just above.
			pESModel[0].Estimate(ySeriesALL, dummyXSeriesArray, adjustedSpan,
					true, degreesOfFreedom, estStatus);
		}else{
			// return code of Expert Modeling
			ExpertModeling.EMUniStatus returnCode = ExpertModeling.EMUniStatus.kUniNotEstimated;	
			
			CompStatus expStatus = new CompStatus();
			TSDataSeries testSeries = null;
			// BIC is the default criterion; only ExpertSettings can change it.
			ModelSelectCriterion criterion = ModelSelectCriterion.BIC;
			ForecastMethod forecastMethod = ForecastMethod.MultiStep;
			TSDataSeries ySeries = null;
	
	        if(settings instanceof ExpertSettings){
	        	criterion = ((ExpertSettings)settings).getModelSelectCriterion();
		        if(criterion == ModelSelectCriterion.ASE){
		        	TSDataSeries[] seriesForBuild = new TSDataSeries[1];
		    		TSDataSeries[] seriesForTest = new TSDataSeries[1];
		    		// For ASE the series is split into build and test parts so the criterion can
		    		// be measured on held-out data; other criteria keep both parts null.
		    		ExpertModeling.splitSeries(ySeriesALL, seasonLength, ((ExpertSettings)settings).getMaxTestingSet(),((ExpertSettings)settings).getTestingSet(), seriesForBuild, seriesForTest);
		    		ySeries = seriesForBuild[0];
		    		testSeries = seriesForTest[0];
		    		forecastMethod = ((ExpertSettings)settings).getForecastMethod();
		        }	        	
	        }
	             
			// Estimating the ES model.
	        returnCode = ExpertModeling.EMESFitModel(ySeriesALL, adjustedSpan, seasonLength, 
	        		null != settings ? settings.getSecondSeasonLenth() : 1, transformFunc, forceTransform, 
	        		pESModelSpec, pESModel, degreesOfFreedom, expStatus,
	        		criterion,forecastMethod,ySeries,testSeries,esCriterionValues,settings);
	
	        // Copies the specs chosen by expert modeling back into the caller's array, because the
	        // caller later reads each spec's variance parameter index.
	        for(int i =0 ;i < pESModelSpec.length ;i++){
	        	esModelSpec[i] = pESModelSpec[i];
	        }
	         
			RetCode esRCode = RetCode.kRCOK;
			
			switch (returnCode) {
				case kUniMissing:
					esRCode = CompStatus.RetCode.kRCExpYTooFew;
					break;
				case kUniConstant:
					esRCode = CompStatus.RetCode.kRCExpYConstant;
					break;
				case kUniNotEstimated:
					esRCode = CompStatus.RetCode.kRCExpNoModel;
					// Only this case keeps the detailed status from expert modeling; the other
					// codes replace it with a generic code.
					estStatus.assign(expStatus);
					break;
				case kUniEmptyModel:
					esRCode = CompStatus.RetCode.kRCExpNoModel;
					break;
				case kUniESModel:
				case kUniAMModel:
					esRCode = CompStatus.RetCode.kRCOK;
					break;
				default:
					esRCode = CompStatus.RetCode.kRCProgErr;
					break;
			}
			// An error already recorded is kept; only a clean status is overwritten with the
			// mapped code, so the first failure wins.
			if (! estStatus.IsError() && (esRCode.compareTo(RetCode.kRCOK) != 0)) {
				estStatus.Reset(esRCode);
			}		
		}
	
		// check status for return codes
		TSBUtils.CheckCompStatus(estStatus);
		
		// Entries may still be null after expert modeling; callers must skip them.
		return pESModel;
	}
	

	/**
	 * Builds the best model.
	 * @param estimationSpan 
	 *            The span to use for estimation for this model
	 * @param seasonLength 
	 *            The season-length for this model
	 * @param esModelType
	 *            ES model type
	 * @param transformFunc
	 *            Use the transformation you want
	 * @param ySeriesVA raw time series data
	 * @param historicalFit
	 * 			  Reference to historical fit
	 * @param settings
	 * 			  Builder settings
	 * @return fitted models
	 */
	private static TSFModel[] BuildModelImp(TSSpan estimationSpan, int seasonLength, ESModelType esModelType, TSFunctionType transformFunc, 
			double[] ySeriesVA, List<TSHistoricalFit> historicalFit,Settings settings) {
		return BuildModelImp(estimationSpan, seasonLength, 1, esModelType,
				transformFunc, ySeriesVA, historicalFit, settings);
	}

	private static TSFModel[] BuildModelImp(TSSpan estimationSpan, int seasonLength, int secondSeasonLength, ESModelType esModelType, 
			TSFunctionType transformFunc, double[] ySeriesVA, 
			List<TSHistoricalFit> historicalFit,Settings settings) {
		TSDataSeries ySeries = new TSDataSeries (ySeriesVA);
		
		int maxNumModels = 1;
		
		// The instanceof test alone already rejects null settings; any other settings type keeps a
		// single model.
		if(null != settings && settings instanceof ExpertSettings){
			maxNumModels = ((ExpertSettings)settings).getMaxOutputModels();
		}
		
		TSModelSpec[] esModelSpec = new TSModelSpec[maxNumModels];
		
		if (esModelType != null) {
			// Seasonal types need a season length above 1, and double-seasonal types need both
			// lengths above 1, or the spec cannot be built.
			if ((ESModelSpec.RequiresSeasonalData(esModelType) && seasonLength <= 1) || (ESModelSpec.RequiresDoubleSeasonalData(esModelType) && (seasonLength <= 1 || secondSeasonLength <= 1))) 
		    {
				throw new ACException(Messages.NOT_SEASONAL);
		    }
		   //create model spec
		    esModelSpec[0] = ESModelSpec.MakeESModelSpec(esModelType, seasonLength,secondSeasonLength);
		}
	    
	    // Check estimation span
	    TSSpan adjustedSpan = new TSSpan();
	    // The checked span is written into adjustedSpan, which replaces the requested span for all
	    // later estimation and statistics.
	    TSBUtils.CheckEstimationSpan(estimationSpan, ySeries, adjustedSpan, settings);
	   
	     //Estimate model
	    // Compute model degrees of freedom
	    int[] degreesOfFreedom = new int[maxNumModels];
	    
	    // When esModelType is null, esModelSpec is filled in by this call, so it must happen
	    // before the spec lookups in the loop below.
	    TSModel[] tsModel = EstimateModel(ySeries, seasonLength, adjustedSpan, transformFunc, true, degreesOfFreedom, esModelSpec,settings);
	    
	    int numOfValidModels = TSBUtils.getNumOfValidModels(tsModel);
	    
		TSFModel[] models = new TSFModel[numOfValidModels];
	    
		
		int index = 0;
		for(int i=0;i< tsModel.length;i++){
			
			if (tsModel[i] != null) {
			    // degreesOfFreedom and esModelSpec are indexed by i, the position in tsModel, not
			    // by index, the position in the compacted result.
			    EstimationInfo estInfo = new EstimationInfo(adjustedSpan, degreesOfFreedom[i]);
			    // Cache the last variance for reference
			    double errorVariance = tsModel[i].GetParm(esModelSpec[i].VarianceParmIndex()); 
			    estInfo.SetErrorVariance(errorVariance);
			    estInfo.setAse(tsModel[i].getAse());
			    TSDataSeriesArray dummyXSeriesArray = new TSDataSeriesArray();     //	 built in functions don't need a dummy array	    
			    TSHistoricalFit oneHistoricalFit = new TSHistoricalFit();
			    if(historicalFit != null){
			    	// The list gains one fit per non-null model in order, so its positions line up
			    	// with the compacted models array, not with i.
			    	historicalFit.add(oneHistoricalFit);
			    }
			    TSBUtils.ComputeModelStats(tsModel[i], ySeries, dummyXSeriesArray, adjustedSpan, degreesOfFreedom[i], estInfo, oneHistoricalFit,settings);
			
			    // for Exponential smoothing build the forecast state
		 	    CompStatus cStatus = new CompStatus();
		 	    ESModel esModel = (ESModel)tsModel[i];
			    ESForecastState esFState = MakeForecastState.MakeESState(esModel, ySeries, adjustedSpan, cStatus);
			    TSBUtils.CheckCompStatus(cStatus);
			    //add outlier data to the esFState
			    if(null != settings && null != settings.getDetectOutlier() && settings.getDetectOutlier().equals(OutlierDetectMethod.EAUTO)){
			    	if(settings instanceof ESSettings){
			    		ESSettings esSettings = (ESSettings)settings;
			    		// The fit computed for this model supplies the fitted values.
			    		ESOutliers esOutlers = new ESOutliers(ySeriesVA, oneHistoricalFit.GetFittedBand().GetForecasts(), estInfo.GetGOFStats()[0], esSettings.getOutlieThreshold(),esSettings.getOutliersTopN());
			    		esFState.setOutliers(esOutlers);
			    	}else if (settings instanceof ExpertSettings){
			    		ExpertSettings expertSettings = (ExpertSettings)settings;
			    		ESOutliers esOutlers = new ESOutliers(ySeriesVA, oneHistoricalFit.GetFittedBand().GetForecasts(), estInfo.GetGOFStats()[0], expertSettings.getOutlieThreshold(),expertSettings.getOutliersTopN());
			    		esFState.setOutliers(esOutlers);
			    	}
			    	
			    }
			    
			    models[index++] =  new TSFModel(estInfo, esFState, ySeriesVA);
			}
			
		}  
	    // More than one model can occur only with ExpertSettings, which makes the cast safe on
	    // this path.
	    if(models.length > 1){
	    	//do encompassing test
	    	return TSBUtils.encompassingTest(models, historicalFit,((ExpertSettings)settings).getWeightType(),((ExpertSettings)settings).getSignificantLevel());
	    }else{
	    	return models;
	    }
	    
	}
}
