/*
 * Builds the parameter-estimates pivot table for a time-series model. extract reads the PMML,
 * data-model and StatXML containers and walks the parameter stats of the first PMML model in
 * StatXML. It groups consecutive stats into a ModelParameterInfo per metric, each holding a
 * ModelParameterTermsInfo per model term. At the same time it appends every stat's estimate,
 * standard error, t value and significance to four flat lists in the same order. generate must run
 * after extract, because the info list is created there; it localizes transformation and term
 * names, fills a template with the grouped info and the flat lists, and wraps the JSON in a
 * LeafJson.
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
import com.qualara.ac.output.timeseries.TSStatsJsonGenerator;
import com.qualara.ac.output.timeseries.output.data.LocalizationProcessor;
import com.qualara.ac.output.timeseries.output.data.ModelParameterInfo;
import com.qualara.ac.output.timeseries.output.data.ModelParameterTermsInfo;
import com.qualara.ac.output.xmldata.pmml.PMML;
import com.qualara.ac.output.xmldata.pmml.common.MiningField;
import com.qualara.ac.output.xmldata.pmml.timeseries.ARIMA;
import com.qualara.ac.output.xmldata.pmml.timeseries.ExponentialSmoothing;
import com.qualara.ac.output.xmldata.pmml.timeseries.PredicterEffect;
import com.qualara.ac.output.xmldata.pmml.timeseries.TimeSeriesModel;
import com.qualara.ac.output.xmldata.statxml.PMMLModel;
import com.qualara.ac.output.xmldata.statxml.StatXML;
import com.qualara.ac.output.xmldata.statxml.common.ParameterEstimate;
import com.qualara.ac.output.xmldata.statxml.common.ParameterStats;
import com.qualara.ac.output.xmldata.statxml.common.TrainingSummary;
import com.qualara.ac.outputcommon.data.ContainerType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TSParameterEstimates implements GeneratorBase {

    /**
     * Incremented once for each stat that adds one cell to each of the four cell lists, so the
     * lists grow together and stay index-aligned.
     */
    private int numFields = 0;
    /**
     * Null until extract gets past its three container checks; generate and getModelParameterInfo
     * read it without a null check.
     */
    private ArrayList<ModelParameterInfo> modelParameterInfoList;
    /**
     * Filled in stat order, so position i of each cell list belongs to the same parameter; extract
     * never clears these lists.
     */
    private List<Double> coefficientCells = new ArrayList<Double>();
    private List<Double> stdErrorCells = new ArrayList<Double>();
    private List<Double> tCells = new ArrayList<Double>();
    private List<Double> significanceCells = new ArrayList<Double>();
    /**
     * Optional; when set, generate attaches this key with its localized text to the resulting
     * LeafJson.
     */
    private String msgKey;

    public String getMsgKey() {
        return msgKey;
    }

    public void setMsgKey(String msgKey) {
        this.msgKey = msgKey;
    }

    /**
     * Returns false when the PMML, data-model or StatXML container is absent. It returns true when
     * there is no PMML model or training summary, leaving the freshly created info list empty.
     */
    @Override
    public Boolean extract(String outputWidgetName, OutputSettingBase outputSettings, InputContainer inputContainer)
            throws OutputMessageException {
        PMML pmml = (PMML) inputContainer.getContainerWhithoutException(ContainerType.PMML);
        if (pmml == null) {
            return false;
        }

        StatXML dataModelXML = (StatXML) inputContainer.getContainerWhithoutException(ContainerType.DATAMODEL);
        if (dataModelXML == null) {
            return false;
        }

        StatXML statXML = (StatXML) inputContainer.getContainerWhithoutException(ContainerType.STATXML);
        if (statXML == null) {
            return false;
        }

        modelParameterInfoList = new ArrayList<ModelParameterInfo>();
        List<PMMLModel> pmmlModels = statXML.getPMMLModelList();
        if (pmmlModels == null || pmmlModels.isEmpty()) {
            return true;
        }

        // Only the first PMML model in StatXML is read.
        PMMLModel pmmlModel = pmmlModels.get(0);
        if (pmmlModel == null) {
            return true;
        }

        // The algorithm name decides how parameter names are parsed. For ARIMA (matched
        // case-insensitively) a name carries metric key, term and lag, as in "Sales AR Lag 1".
        // Otherwise the whole name is the term and the metric is the model's predicted field.
        boolean isArima = pmmlModel.getPredictiveSummary().getAlgorithmName().equalsIgnoreCase("ARIMA");
        TrainingSummary trainingSummary = pmmlModel.getTrainingSummary();
        if (trainingSummary == null) {
            return true;
        }

        List<ParameterEstimate> parameterEstimatesList = trainingSummary.getParameterEstimates();
        Iterator<ParameterEstimate> parameterEstimatesListIt = parameterEstimatesList.iterator();

        //Assumes parameter stats are grouped by metric and model term
        while (parameterEstimatesListIt.hasNext()) {
            // Grouping state is reset for each ParameterEstimate, so a group never spans two
            // estimates.
            ModelParameterInfo modelParameterInfo = null;
            List<ModelParameterTermsInfo> modelTermsList = new ArrayList<ModelParameterTermsInfo>();
            ModelParameterTermsInfo modelParameterTermsInfo = new ModelParameterTermsInfo();
            List<String> lagsList = new ArrayList<String>();
            String currentMetricName = "";
            String currentModelTerm = "";

            ParameterEstimate parameterEstimate = parameterEstimatesListIt.next();
            List<ParameterStats> parameterStatsList = parameterEstimate.getParameterStatsList();

            Iterator<ParameterStats> parameterStatsListIt = parameterStatsList.iterator();
            while (parameterStatsListIt.hasNext()) {
                ParameterStats parameterStats = parameterStatsListIt.next();

                String paramStr = parameterStats.getParamName();
                // For "Sales AR Lag 1" the text before the first space, "Sales", is looked up in
                // the data model to give the displayed metric name.
                String metricName =
                        (isArima ? metricNameFromParamStr(dataModelXML, paramStr) : getPredictedMetricName(pmml,
                                                                                                           dataModelXML));
                // currentMetricName starts empty, so the first stat with a non-empty metric name
                // opens a new ModelParameterInfo. A later change of metric closes the previous
                // group by adding its open term and term list.
                if (!metricName.equals(currentMetricName)) {
                    if (modelParameterInfo != null) {
                        modelTermsList.add(modelParameterTermsInfo);
                        modelParameterInfo.setModelParameterTerms(modelTermsList);
                        modelParameterInfoList.add(modelParameterInfo);
                    }

                    modelParameterInfo = new ModelParameterInfo();
                    modelTermsList = new ArrayList<ModelParameterTermsInfo>();
                    modelParameterInfo.setFieldName(metricName);
                    // The transformation is looked up with the raw key before the first space
                    // ("Sales"), not with the displayed name; generate turns the key into text
                    // later.
                    modelParameterInfo.setTransformationKey(getTransformation(pmml, metricKeyFromParamStr(paramStr)));

                    currentMetricName = metricName;
                    currentModelTerm = "";
                    // Clearing the open term forces the check below to start a new term, even if
                    // the term text equals the previous metric's last term.
                    modelParameterTermsInfo = null;
                }

                // For "Sales AR Lag 1" the ARIMA term is " AR ", the text from the first space up
                // to "Lag" with its spaces kept.
                String modelTerm = (isArima ? modelTermFromParamStr(paramStr) : paramStr);
                if (modelParameterTermsInfo == null || !modelTerm.equals(currentModelTerm)) {
                    if (modelParameterTermsInfo != null) {
                        modelTermsList.add(modelParameterTermsInfo);
                    }
                    modelParameterTermsInfo = new ModelParameterTermsInfo();
                    // The first ", " and then the first remaining "," each become an underscore: "
                    // AR " gives "AR", "a, b" gives "a_b", and "a, b, c" gives "a_b_ c".
                    String termKey = modelTerm.trim();
                    termKey = termKey.replaceFirst(", ", "_");
                    termKey = termKey.replaceFirst(",", "_");
                    modelParameterTermsInfo.setTermKey(termKey);
                    lagsList = new ArrayList<String>();
                    currentModelTerm = modelTerm;
                }

                // Lags are collected only for ARIMA. The same list object is set on the term for
                // each of its stats, so all lags of one term, such as "1" and "2", end up
                // together; a name without "Lag " adds nothing.
                if (isArima) {
                    String lagStr = lagNumberFromParamStr(paramStr);
                    if (lagStr.length() > 0) {
                        lagsList.add(lagNumberFromParamStr(paramStr));
                    }
                    modelParameterTermsInfo.setLags(lagsList);
                }

                coefficientCells.add(parameterStats.getEstimate());
                stdErrorCells.add(parameterStats.getStdError());
                tCells.add(parameterStats.getTTest());
                significanceCells.add(parameterStats.getSig());
                numFields++;

                // Last modelParameterTerm and modelParameterInfo
                if (!parameterStatsListIt.hasNext()) {
                    modelTermsList.add(modelParameterTermsInfo);
                    modelParameterInfo.setModelParameterTerms(modelTermsList);
                    modelParameterInfoList.add(modelParameterInfo);
                }
            } //for each parameter stat
        } //for each parameter estimate

        return true;
    }

    /**
     * Returns the display name of the mining field marked predicted. If several fields are marked,
     * the last one wins; with none the result is empty.
     */
    private String getPredictedMetricName(PMML pmml, StatXML dataModelXML) {
        String metricName = "";
        List<MiningField> miningFields =
                pmml
                        .getTimeSeriesModel()
                        .getMiningSchema()
                        .getMiningFieldList();
        if (miningFields.size() > 0) {
            for (MiningField miningField : miningFields) {
                if (miningField.getUsageType() == MiningField.FieldUsageType.predicted) {
                    String metricKey = miningField.getName();
                    metricName = TSStatsJsonGenerator.getMetricName(dataModelXML, metricKey);
                }
            }
        }
        return metricName;
    }

    /**
     * Text before the first space, or the whole string if it has no space: "Sales AR Lag 1" gives
     * "Sales".
     */
    private String metricKeyFromParamStr(String paramStr) {
        String metricKey = paramStr;
        int indexOfFirstSpace = paramStr.indexOf(' ');
        if (indexOfFirstSpace != -1) {
            metricKey = paramStr.substring(0, indexOfFirstSpace);
        }
        return metricKey;
    }

    /**
     * A name with no space is returned unchanged, without a data-model lookup.
     */
    private String metricNameFromParamStr(StatXML dataModelXML, String paramStr) {
        String metricName = paramStr;
        int indexOfFirstSpace = paramStr.indexOf(' ');
        if (indexOfFirstSpace != -1) {
            String metricKey = paramStr.substring(0, indexOfFirstSpace);
            metricName = TSStatsJsonGenerator.getMetricName(dataModelXML, metricKey);
        }
        return metricName;
    }

    /**
     * A name without a space gives an empty term. The search for "Lag" starts at the first space,
     * so a metric key containing "Lag" does not cut the term short.
     */
    private String modelTermFromParamStr(String paramStr) {
        String modelTerm = "";
        int indexOfFirstSpace = paramStr.indexOf(' ');
        if (indexOfFirstSpace != -1) {
            int indexOfLag = paramStr.indexOf("Lag", indexOfFirstSpace);
            if (indexOfLag != -1) {
                modelTerm = paramStr.substring(indexOfFirstSpace, indexOfLag);
            } else {
                modelTerm = paramStr.substring(indexOfFirstSpace);
            }
        }
        return modelTerm;
    }

    /**
     * Returns what follows "Lag ", e.g. "1". With no space, indexOf(' ') is -1, which
     * String.indexOf treats as 0, so the whole name is searched.
     */
    private String lagNumberFromParamStr(String paramStr) {
        String lagStr = "";
        int indexOfLag = paramStr.indexOf("Lag ", paramStr.indexOf(' '));
        if (indexOfLag != -1) {
            lagStr = paramStr.substring(indexOfLag);
            lagStr = lagStr.substring("Lag ".length());
        }
        return lagStr;
    }

    /**
     * Uses the ARIMA predictor effect for this key first, then the ARIMA model's own
     * transformation, then exponential smoothing's. "none" remains only when the model has neither
     * ARIMA nor exponential smoothing.
     */
    private String getTransformation(PMML pmml, String metricKey) {
        String transformationStr = "none";

        TimeSeriesModel timeSeriesModel = pmml.getTimeSeriesModel();

        ARIMA arima = timeSeriesModel.getARIMA();
        if (arima != null) {
            PredicterEffect predEffect = arima.getPredicterEffect(metricKey);
            if (predEffect != null) {
                transformationStr = predEffect.getTransformation();
            } else {
                transformationStr = arima.getTransformation();
            }
        } else {
            ExponentialSmoothing expSmoothing = timeSeriesModel.getExponentialSmoothing();
            if (expSmoothing != null) {
                transformationStr = expSmoothing.getTransformation();
            }
        }

        return transformationStr;
    }

    @Override
    public Boolean validate() {
        return true;
    }

    /**
     * Reads the lists built by extract and writes localized strings back into the stored info
     * objects.
     */
    @Override
    public NodeBase generate(OutputSettingBase outputSettings) {
        LocalizationProcessorBase localizationProcessor = new LocalizationProcessor(outputSettings.getClientLocale());
        OutputJsonGenerator generator = new OutputJsonGenerator(localizationProcessor, new ResourceLoader());
        Map<String, Object> output = new HashMap<String, Object>();

        Iterator<ModelParameterInfo> modelParameterInfoListIt = modelParameterInfoList.iterator();

        while (modelParameterInfoListIt.hasNext()) {
            ModelParameterInfo modelParameterInfo = modelParameterInfoListIt.next();
            // Transformation keys get a "TRANSFORMATION_" prefix before localization, so key
            // "none" is looked up as "TRANSFORMATION_none".
            modelParameterInfo.setTransformationStr(generator.getProcessor().process(
                    "TRANSFORMATION_" + modelParameterInfo.getTransformationKey()));

            List<ModelParameterTermsInfo> modelParameterTermsInfoList = modelParameterInfo.getModelParameterTerms();
            Iterator<ModelParameterTermsInfo> modelParameterTermsInfoIt = modelParameterTermsInfoList.iterator();

            while (modelParameterTermsInfoIt.hasNext()) {
                ModelParameterTermsInfo modelParameterTermsInfo = modelParameterTermsInfoIt.next();
                String termKey = modelParameterTermsInfo.getTermKey();
                // Term keys such as "AR" are localized directly to give the displayed term name.
                String termName = generator.getProcessor().process(termKey);
                modelParameterTermsInfo.setTermName(termName);
            }
        }
        output.put("numFields", numFields);
        output.put("modelParameterInfoList", modelParameterInfoList);
        output.put("coefficientCells", coefficientCells);
        output.put("stdErrorCells", stdErrorCells);
        output.put("tCells", tCells);
        output.put("significanceCells", significanceCells);
        String json = generator.Generator("com/qualara/ac/output/timeseries/vm/TSParameterEstimates.vm", output);

        // The two LeafJson forms differ only by the message map, which pairs the key with its
        // localized text.
        if (getMsgKey() != null) {
            Map<String, String> msgMap = new HashMap<String, String>();
            msgMap.put(getMsgKey(), generator.getProcessor().process(getMsgKey()));
            return new LeafJson("ParameterEstimates", LeafJson.JSON_TYPE.pivotTable, "ParameterEstimates", json, null,
                    msgMap);
        }
        return new LeafJson("ParameterEstimates", LeafJson.JSON_TYPE.pivotTable, "ParameterEstimates", json, null);
    }

    /**
     * The index follows extract's grouping order; an out-of-range index makes List.get throw.
     */
    public ModelParameterInfo getModelParameterInfo(int index) {
        return modelParameterInfoList.get(index);
    }

}
