/*
 * Turns a time series model description into the JSON for a pivot-table view. extract reads the
 * PMML, data model and StatXML containers and fills the instance fields: the model method and its
 * parameters, eleven fit statistics, up to three Ljung-Box values and a predictor count. generate
 * then localizes these, packs them into a map and renders it through a Velocity template into a
 * LeafJson node. generate relies on extract having run first, because it only reads the fields
 * extract filled.
 */
package com.qualara.ac.output.timeseries.output;

import com.qualara.ac.output.base.GeneratorBase;
import com.qualara.ac.outputdeprecated.base.InputContainer;
import com.qualara.ac.output.base.OutputSettingBase;
import com.qualara.ac.output.base.tree.LeafJson;
import com.qualara.ac.output.base.tree.NodeBase;
import com.qualara.ac.outputdeprecated.common.LocalizationProcessorBase;
import com.qualara.ac.output.common.OutputJsonGenerator;
import com.qualara.ac.output.common.ResourceLoader;
import com.qualara.ac.output.common.exception.OutputMessageException;
import com.qualara.ac.output.timeseries.output.data.LocalizationProcessor;
import com.qualara.ac.output.timeseries.output.data.ResUtil;
import com.qualara.ac.output.xmldata.pmml.PMML;
import com.qualara.ac.output.xmldata.pmml.common.MiningField;
import com.qualara.ac.output.xmldata.pmml.timeseries.ARIMA;
import com.qualara.ac.output.xmldata.pmml.timeseries.ExponentialSmoothing;
import com.qualara.ac.output.xmldata.pmml.timeseries.NonseasonalComponent;
import com.qualara.ac.output.xmldata.pmml.timeseries.SeasonalComponent;
import com.qualara.ac.output.xmldata.pmml.timeseries.Seasonality_ExpoSmooth;
import com.qualara.ac.output.xmldata.pmml.timeseries.TimeSeriesModel;
import com.qualara.ac.output.xmldata.pmml.timeseries.Trend_ExpoSmooth;
import com.qualara.ac.output.xmldata.statxml.ModelDiagnostics;
import com.qualara.ac.output.xmldata.statxml.PMMLModel;
import com.qualara.ac.output.xmldata.statxml.StatXML;
import com.qualara.ac.output.xmldata.statxml.common.ModelTestStats;
import com.qualara.ac.output.xmldata.statxml.common.StatisticName;
import com.qualara.ac.outputcommon.data.ContainerType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This class extracts information about time series model from pmml and statxml and converts it into the format used for visualization.
 */
public class TSModelInformation implements GeneratorBase {
    /**
     * Label and value arrays share positions, so label i names value i. Adding a fit statistic
     * means growing this count and extending both the label block and the value block in extract.
     */
    private static int NUM_MODEL_FIT_STATS = 11;
    private static int NUM_LJUNG_BOX_STATS = 3;
    /**
     * Only passed through to the template as NumberOfRowHeaders; nothing in this class reads it.
     */
    private static int NUM_ROW_HEADERS = 4;
    /**
     * extract replaces this with the algorithm name of the first StatXML PMML model. generate
     * compares it with "ARIMA" to choose between ARIMA order text and the smoothing model type.
     */
    private String modelBuildingMethod = "ARIMA"; //for default initialize
    private String arimaNonseasonalParameters = "";
    private String arimaSeasonalParameters = "";
    private String exsmoothModelType = "";
    private String[] modelFitStatisticsLabels = new String[NUM_MODEL_FIT_STATS];
    private Double[] modelFitStatisticsValues = new Double[NUM_MODEL_FIT_STATS];
    private String[] ljungBoxStatisticsLabels = new String[NUM_LJUNG_BOX_STATS];
    /**
     * Starts with length 0 so that generate can tell no Ljung-Box entry was found. extract swaps
     * in a three-element array only when a test-stats entry exists.
     */
    private Double[] ljungBoxStatisticsValues = new Double[0];
    /**
     * Incremented in extract, once for each counted mining field.
     */
    private int numOfPredictors = 0;
    /**
     * Optional message key. When set, generate attaches its localized text to the returned node.
     */
    private String msgKey;

    public String getMsgKey() {
	return msgKey;
    }

    public void setMsgKey(String msgKey) {
	this.msgKey = msgKey;
    }

    /**
     * Returns false without touching any statistic field when the PMML, DATAMODEL or STATXML
     * container is absent, since lookups here return null instead of throwing. Otherwise it fills
     * the fields that generate reads and returns true.
     */
    @Override
    public Boolean extract(String outputWidgetName, OutputSettingBase outputSettings, InputContainer inputContainer)
	    throws OutputMessageException {
	//### INPUT ###
	//pmml
	PMML pmml = (PMML) inputContainer.getContainerWhithoutException(ContainerType.PMML);
	if (null == pmml) {
	    return false;
	}

	//datamodel xml
	StatXML dataModelXML = (StatXML) inputContainer.getContainerWhithoutException(ContainerType.DATAMODEL);
	if (null == dataModelXML) {
	    return false;
	}

	StatXML statXML = (StatXML) inputContainer.getContainerWhithoutException(ContainerType.STATXML);
	if (null == statXML) {
	    return false;
	}

	// Initialize arrays
	modelFitStatisticsLabels[0] = ResUtil.getString("MSE");
	modelFitStatisticsLabels[1] = ResUtil.getString("RMSE");
	modelFitStatisticsLabels[2] = ResUtil.getString("RMSPE");
	modelFitStatisticsLabels[3] = ResUtil.getString("MAE");
	modelFitStatisticsLabels[4] = ResUtil.getString("MAPE");
	modelFitStatisticsLabels[5] = ResUtil.getString("MAXAE");
	modelFitStatisticsLabels[6] = ResUtil.getString("MAXAPE");
	modelFitStatisticsLabels[7] = ResUtil.getString("AIC");
	modelFitStatisticsLabels[8] = ResUtil.getString("BIC");
	modelFitStatisticsLabels[9] = ResUtil.getString("R_SQUARE");
	modelFitStatisticsLabels[10] = ResUtil.getString("STATIONARY_R_SQUARE");

	// NaN marks a statistic as unavailable, and it remains the value when the first model has no
	// diagnostics.
	modelFitStatisticsValues[0] = Double.NaN; // initialize default
	modelFitStatisticsValues[1] = Double.NaN; // initialize default
	modelFitStatisticsValues[2] = Double.NaN; // initialize default
	modelFitStatisticsValues[3] = Double.NaN; // initialize default
	modelFitStatisticsValues[4] = Double.NaN; // initialize default
	modelFitStatisticsValues[5] = Double.NaN; // initialize default
	modelFitStatisticsValues[6] = Double.NaN; // initialize default
	modelFitStatisticsValues[7] = Double.NaN; // initialize default
	modelFitStatisticsValues[8] = Double.NaN; // initialize default
	modelFitStatisticsValues[9] = Double.NaN; // initialize default
	modelFitStatisticsValues[10] = Double.NaN; // initialize default

	ljungBoxStatisticsLabels[0] = ResUtil.getString("STATISTIC");
	ljungBoxStatisticsLabels[1] = ResUtil.getString("DF");
	ljungBoxStatisticsLabels[2] = ResUtil.getString("SIGNIFICANCE");

	List<PMMLModel> pmmlModels = statXML.getPMMLModelList(); // ModelDiagnostics
	if (null != pmmlModels) {
	    if (!pmmlModels.isEmpty()) {
		// Models after index 0 are never read, so method, parameters and statistics all come from
		// this one model.
		PMMLModel pmmlModel = pmmlModels.get(0); //only the first pmmlmodel is used
		if (null != pmmlModel) {
		    modelBuildingMethod = pmmlModel.getPredictiveSummary().getAlgorithmName();
		    // Any algorithm name other than "ARIMA" is treated as exponential smoothing.
		    if (modelBuildingMethod.equals("ARIMA")) {
			arimaNonseasonalParameters = getArimaNonseasonalParameters(pmml);
			arimaSeasonalParameters = getArimaSeasonalParameters(pmml);
		    } else {
			exsmoothModelType = getExponentialSmoothingModelType(pmml);
		    }

		    ModelDiagnostics modelDiagnostics = pmmlModel.getModelDiagnostics();
		    if (null != modelDiagnostics) {
			// Each statistic lands at the same index as its label set above, for example MSE at 0
			// and StationaryRSquared at 10.
			modelFitStatisticsValues[0] = modelDiagnostics.getStatistic(StatisticName.MSE);
			modelFitStatisticsValues[1] = modelDiagnostics.getStatistic(StatisticName.RMSE);
			modelFitStatisticsValues[2] = modelDiagnostics.getStatistic(StatisticName.RMSPE);
			modelFitStatisticsValues[3] = modelDiagnostics.getStatistic(StatisticName.MAE);
			modelFitStatisticsValues[4] = modelDiagnostics.getStatistic(StatisticName.MAPE);
			modelFitStatisticsValues[5] = modelDiagnostics.getStatistic(StatisticName.MaxAE);
			modelFitStatisticsValues[6] = modelDiagnostics.getStatistic(StatisticName.MaxAPE);
			modelFitStatisticsValues[7] = modelDiagnostics.getStatistic(StatisticName.AIC);
			modelFitStatisticsValues[8] = modelDiagnostics.getStatistic(StatisticName.BIC);
			modelFitStatisticsValues[9] = modelDiagnostics.getStatistic(StatisticName.RSquared);
			modelFitStatisticsValues[10] = modelDiagnostics.getStatistic(StatisticName.StationaryRSquared);

			List<ModelTestStats> modelTestStatsList = modelDiagnostics.getModelTestStatsList();
			if (null != modelTestStatsList) { //only the first entry is used, if it exists
			    Iterator<ModelTestStats> modelTestStatsIt = modelTestStatsList.iterator();
			    if (modelTestStatsIt.hasNext()) {
				ModelTestStats modelTestStats = modelTestStatsIt.next();
				// Allocated only here, so the values reach the output only when a test-stats entry
				// exists. The degrees of freedom are converted to double so all three fit in one
				// array.
				ljungBoxStatisticsValues = new Double[NUM_LJUNG_BOX_STATS]; //initalialize
				ljungBoxStatisticsValues[0] = modelTestStats.getChiTestChiSquare();
				ljungBoxStatisticsValues[1] = modelTestStats.getChiTestDF().doubleValue();
				ljungBoxStatisticsValues[2] = modelTestStats.getChiTestSig();
			    }
			}
		    }
		}
	    }
	}

	//FIND NUMBER OF PREDICTORS:
	// - count only fields with importance > 0 AND fields usagetype not predicted
	List<MiningField> miningFields = pmml.getTimeSeriesModel().getMiningSchema().getMiningFieldList();
	// Counts fields whose importance is above zero, excluding the predicted field. Example: target
	// (predicted, importance 1), x1 (importance 0.4), x2 (importance 0) gives 1.
	if (miningFields.size() > 0) {
	    for (MiningField miningField : miningFields) {
		if (miningField.getImportance() > 0) {
		    if (miningField.getUsageType() != MiningField.FieldUsageType.predicted) {
			numOfPredictors++;
		    }
		}
	    }
	}
	return true;
    }

    private String getArimaNonseasonalParameters(PMML pmml) {
	// Each order stays "0" when the model has no ARIMA element or no non-seasonal component. With
	// p=1, d=1, q=0 the result is "p=1,d=1,q=0".
	String p = "0";
	String d = "0";
	String q = "0";
	TimeSeriesModel timeSeriesModel = pmml.getTimeSeriesModel();
	ARIMA arima = timeSeriesModel.getARIMA();
	if (null != arima) {
	    NonseasonalComponent nc = arima.getNonseasonalComponent();
	    if (null != nc) {
		p = nc.getP();
		d = nc.getD();
		q = nc.getQ();
	    }
	}
	String arimaParameters = "p=";
	arimaParameters += p;
	arimaParameters += ",d=";
	arimaParameters += d;
	arimaParameters += ",q=";
	arimaParameters += q;
	return arimaParameters;
    }

    private String getArimaSeasonalParameters(PMML pmml) {
	// Same formatting as the non-seasonal orders, but read from the seasonal component, defaulting
	// to "p=0,d=0,q=0".
	String p = "0";
	String d = "0";
	String q = "0";
	TimeSeriesModel timeSeriesModel = pmml.getTimeSeriesModel();
	ARIMA arima = timeSeriesModel.getARIMA();
	if (null != arima) {
	    SeasonalComponent sc = arima.getSeasonalComponent();
	    if (null != sc) {
		p = sc.getP();
		d = sc.getD();
		q = sc.getQ();
	    }
	}
	String arimaParameters = "p=";
	arimaParameters += p;
	arimaParameters += ",d=";
	arimaParameters += d;
	arimaParameters += ",q=";
	arimaParameters += q;
	return arimaParameters;
    }

    // Maps the trend and seasonality types of the exponential smoothing model to a model type key
    private String getExponentialSmoothingModelType(PMML pmml) {
	// Combinations not matched below keep this value. For example, trend "damped_additive" with
	// additive seasonality returns "ExponentialSmoothing".
	String modelType = "ExponentialSmoothing";
	// An empty string stands for an absent trend or seasonality element, which the length checks
	// below rely on.
	String trend = "";
	String seasonality = "";
	TimeSeriesModel timeSeriesModel = pmml.getTimeSeriesModel();
	ExponentialSmoothing expSmoothing = timeSeriesModel.getExponentialSmoothing();
	if (null != expSmoothing) {
	    Trend_ExpoSmooth trendExpoSmooth = expSmoothing.getTrendExponentialSmoothing();
	    if (null != trendExpoSmooth) {
		trend = trendExpoSmooth.getTrend();
	    }
	    Seasonality_ExpoSmooth seasonalityExpoSmooth = expSmoothing.getSeasonalityExponentialSmoothing();
	    if (null != seasonalityExpoSmooth) {
		seasonality = seasonalityExpoSmooth.getType();
	    }
	    // Example: trend "additive" with seasonality "multiplicative" gives
	    // "Winters_Multiplicative", and no trend with no seasonality gives "Simple". The result is
	    // later used as a localization key.
	    if (trend.length() == 0) {
		if (seasonality.length() == 0) {
		    modelType = "Simple";
		} else if (seasonality.equals("additive")) {
		    //OK - Seasonality is additive
		    modelType = "Simple_Seasonal";
		}
	    } else if (trend.equals("additive")) {
		if (seasonality.length() == 0) {
		    modelType = "Holts_Linear_Trend";
		} else if (seasonality.equals("additive")) {
		    modelType = "Winters_Additive";
		} else if (seasonality.equals("multiplicative")) {
		    modelType = "Winters_Multiplicative";
		}
	    } else if (trend.equals("damped_additive")) {
		if (seasonality.length() == 0) {
		    modelType = "Damped_Trend";
		}
	    } else if (trend.equals("polynomial_exponential")) {
		if (seasonality.length() == 0) {
		    modelType = "Browns_Linear_Trend";
		}
	    }
	}
	return modelType;

    }

    @Override
    public Boolean validate() {
	return true;
    }

    @Override
    public NodeBase generate(OutputSettingBase outputSettings) {
	// Localization follows the client locale from the settings, so labels and model names appear
	// in that locale.
	LocalizationProcessorBase localizationProcessor = new LocalizationProcessor(outputSettings.getClientLocale());
	OutputJsonGenerator generator = new OutputJsonGenerator(localizationProcessor, new ResourceLoader());
	Map<String, Object> outputData = new HashMap<>();
	// Main data needed to view this table
	List<String> cellLabels = new ArrayList<String>();
	List<Object> cellIndex = new ArrayList<Object>();
	// The method name itself is passed through localization as a key.
	String tsBuildMethodStr = generator.getProcessor().process(modelBuildingMethod);
	String tsBuildTypeStr = "";
	// Builds, for example, "Non-seasonal p=1,d=1,q=0; Seasonal p=0,d=0,q=0", with both words
	// localized.
	if (modelBuildingMethod.equals("ARIMA")) {
	    tsBuildTypeStr = generator.getProcessor().process("Non-seasonal");
	    tsBuildTypeStr += " ";
	    tsBuildTypeStr += arimaNonseasonalParameters;
	    tsBuildTypeStr += "; ";
	    tsBuildTypeStr += generator.getProcessor().process("Seasonal");
	    tsBuildTypeStr += " ";
	    tsBuildTypeStr += arimaSeasonalParameters;

	} else {
	    // The smoothing model type chosen in extract is used as a localization key.
	    tsBuildTypeStr = generator.getProcessor().process(exsmoothModelType);
	}

	// Index 0 belongs to the method label and index 1 to the type label. The two lists stay the
	// same length.
	int index = 0;

	cellLabels.add(tsBuildMethodStr);
	cellIndex.add(index++);
	cellLabels.add(tsBuildTypeStr);
	cellIndex.add(index);

	//Putting values to output
	outputData.put("cellLabel", cellLabels);
	outputData.put("cellIndex", cellIndex);
	outputData.put("numOfPredictors", numOfPredictors);
	outputData.put("NumberOfRowHeaders", NUM_ROW_HEADERS);
	outputData.put("numOfModelFitStatistics", NUM_MODEL_FIT_STATS);
	outputData.put("ModelFitStatisticsLabels", modelFitStatisticsLabels);
	outputData.put("ModelFitStatisticsValues", modelFitStatisticsValues);
	outputData.put("numOfLjungBoxStatistics", NUM_LJUNG_BOX_STATS);
	outputData.put("LjungBoxStatisticsLabels", ljungBoxStatisticsLabels);
	// The values key is left out entirely when extract found no Ljung-Box entry, while the labels
	// and count are always sent.
	if (ljungBoxStatisticsValues.length > 0) {
	    outputData.put("LjungBoxStatisticsValues", ljungBoxStatisticsValues);
	}

	// The template receives the map built above and returns the JSON text that is embedded in the
	// node.
	String json = generator.Generator("com/qualara/ac/output/timeseries/vm/TSModelInformation.vm", outputData);
	// With a message key, the node carries a map from that key to its localized text. Otherwise
	// the shorter constructor is used.
	if (null != getMsgKey()) {
	    Map<String, String> msgMap = new HashMap<>();
	    msgMap.put(getMsgKey(), generator.getProcessor().process(getMsgKey()));
	    return new LeafJson("ModelInformation", LeafJson.JSON_TYPE.pivotTable, "ModelInformation", json, null, msgMap);
	}
	return new LeafJson("ModelInformation", LeafJson.JSON_TYPE.pivotTable, "ModelInformation", json, null);
    }

}
