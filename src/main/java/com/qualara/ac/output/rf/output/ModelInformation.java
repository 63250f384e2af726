/*
 * Collects summary facts about a random trees model and renders them as a pivot-table JSON leaf.
 * extract reads the StatXML and PMML containers and stores the target, the model kind, the
 * predictor count and the fit statistics in instance fields. generate later turns those fields
 * into a map, fills a template with it and wraps the result in a LeafJson. generate only reads the
 * fields, so it reports zeros, empty arrays and a null method name unless extract has succeeded
 * first on the same instance.
 */
package com.qualara.ac.output.rf.output;

import com.qualara.ac.output.base.GeneratorBase;
import com.qualara.ac.outputdeprecated.base.InputContainer;
import com.qualara.ac.output.base.OutputSettingBase;
import com.qualara.ac.output.base.tree.LeafJson;
import com.qualara.ac.output.base.tree.NodeBase;
import com.qualara.ac.outputdeprecated.common.LocalizationProcessorBase;
import com.qualara.ac.output.common.OutputJsonGenerator;
import com.qualara.ac.output.common.ResourceLoader;
import com.qualara.ac.output.common.exception.OutputMessageException;
import com.qualara.ac.output.rf.output.data.LocalizationProcessor;
import com.qualara.ac.output.xmldata.pmml.PMML;
import com.qualara.ac.output.xmldata.statxml.ModelDiagnostics;
import com.qualara.ac.output.xmldata.statxml.PMMLModel;
import com.qualara.ac.output.xmldata.statxml.StatXML;
import com.qualara.ac.output.xmldata.statxml.Value;
import com.qualara.ac.output.xmldata.statxml.common.Coordinates;
import com.qualara.ac.output.xmldata.statxml.common.MultivariateData;
import com.qualara.ac.output.xmldata.statxml.common.StatisticName;
import com.qualara.ac.output.xmldata.statxml.datamodel.DataModel;
import com.qualara.ac.output.xmldata.statxml.datamodel.Field;
import com.qualara.ac.outputcommon.data.ContainerType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * random trees model information
 */
public class ModelInformation implements GeneratorBase {
    /**
     * Replaced by the targetField parameter in extract. It is used to look up the data model field
     * and the display name, and is also emitted unchanged as "target".
     */
    private String target = "";
    private String targetDisplayName;
    private String modelBuildingMethod;
    /**
     * Filled together with truePositiveRates from the same diagnostics entry. The empty default
     * makes generate report zero categories when no imbalance diagnostics were read.
     */
    private String[] truePositiveCategories = new String[] {};
    private int numOfPredictors = 0;
    /**
     * Only the metrics that match the model kind are overwritten in extract. The rest keep their
     * defaults and are still emitted, so a regression model reports an accuracy of 0.
     */
    private double modelAccuracy = 0;
    private double rmse = 0;
    private double rSquare = 0;
    private double gMean = 0;
    private Double[] truePositiveRates = new Double[] {};
    /**
     * When set, generate attaches a message map that pairs this key with its localized text.
     */
    private String msgKey;

    private boolean isClassificationModel = true;
    private boolean handleImbalanceData = false;

    public String getMsgKey() {
        return msgKey;
    }

    public void setMsgKey(String msgKey) {
        this.msgKey = msgKey;
    }

    public String getTarget() {
        return target;
    }

    public void setTargetDisplayName(String targetDisplayName) {
        this.targetDisplayName = targetDisplayName;
    }

    public String getTargetDisplayName() {
        return targetDisplayName;
    }

    @Override
    public Boolean extract(String outputWidgetName, OutputSettingBase outputSettings, InputContainer inputContainer)
            throws OutputMessageException {
        // Both containers are required. Returning false here leaves every field as it was after
        // any earlier call.
        StatXML statXML = (StatXML) inputContainer.getContainerWhithoutException(ContainerType.STATXML);
        if (statXML == null)
            return false;
        PMML pmml = (PMML) inputContainer.getContainerWhithoutException(ContainerType.PMML);
        if (pmml == null)
            return false;
        
        // Reset on each call so a true value from an earlier extract does not carry over. Only the
        // exact string "true" turns it on.
        handleImbalanceData = false;
        if (statXML.getParameterValue("handleImbalanceData") != null
                && statXML.getParameterValue("handleImbalanceData").equals("true"))
            handleImbalanceData = true;
        
        target = statXML.getParameterValue("targetField");
        // The raw target name serves as the fallback label. It is replaced only when the PMML data
        // dictionary holds a field with that name.
        setTargetDisplayName(this.getTarget());
        if (null != pmml.getDataDictionary() && null != pmml.getDataDictionary().getDataField(target))
            setTargetDisplayName(pmml.getDataDictionary().getDataField(target).getDisplayName());

        //num of features input
        List<Value> predictorFields = statXML.getParameterListValue("inputFieldList");

        // When the parameter list is absent, the count keeps its previous value, which is 0 on a
        // fresh instance.
        if(predictorFields != null){
            numOfPredictors = predictorFields.size();
        }

        DataModel dataModel = statXML.getDataModel();
        Field targetField = dataModel.getFieldByName(this.target);
        //check if is classification model or regression model
        if(targetField.getMeasure().equals(Field.Field_Type.continuous)){
            this.isClassificationModel = false;
            modelBuildingMethod = "Random_Trees_Regression";
        }
        else{
            this.isClassificationModel = true;
            modelBuildingMethod = "Random_Trees_Classification";
        }

        List<PMMLModel> pmmlModels = statXML.getPMMLModelList();
        if(pmmlModels != null && !pmmlModels.isEmpty()){
            // Only the first PMML model in the list supplies diagnostics.
            PMMLModel pmmlModel = pmmlModels.get(0);
            if(pmmlModel != null){
                ModelDiagnostics modelDiagnostics = pmmlModel.getModelDiagnostics();
                if(modelDiagnostics != null){
                    if(this.isClassificationModel){
                        // With imbalance handling, the G-mean and the per-category true positive
                        // rates are reported instead of accuracy.
                        if(handleImbalanceData){
                            gMean = modelDiagnostics.getStatistic(StatisticName.Gmean);
                            List<MultivariateData> multivariateDataList = modelDiagnostics.getMultivariateData();
                            // Every multivariate entry is checked for both coordinate sets. When
                            // several entries carry them, the last one read supplies the stored
                            // arrays.
                            for(int i=0; i < multivariateDataList.size(); i++){
                                MultivariateData multivariateData = multivariateDataList.get(i);
                                if(multivariateData.getDescription().equals("Imbalance Classification Diagnostics")){

                                }
                                Coordinates categoryNamesCoordinates = multivariateData.getCoordsByFeatureStatistic("statistic", StatisticName.categoryValues);
                                if(categoryNamesCoordinates != null){
                                    this.truePositiveCategories = categoryNamesCoordinates.getArray().asStringArray();
                                }
                                Coordinates truePositiveRateValuesCoordinates = multivariateData.getCoordsByFeatureStatistic("statistic", StatisticName.truePositiveRate);
                                if(truePositiveRateValuesCoordinates != null){
                                    this.truePositiveRates = truePositiveRateValuesCoordinates.getArray().asDoubleArray();
                                }
                            }
                        }
                        else{
                            // Balanced classification sets only the accuracy and leaves gMean and
                            // the rate arrays at their earlier values.
                            modelAccuracy = modelDiagnostics.getStatistic(StatisticName.modelAccuracy);
                        }
                    }
                    else{
                        // Each regression statistic is copied only when it is present. A missing
                        // one keeps its earlier value.
                        if(modelDiagnostics.getStatistic(StatisticName.RMSE) != null){
                            rmse = modelDiagnostics.getStatistic(StatisticName.RMSE);
                        }
                        if(modelDiagnostics.getStatistic(StatisticName.RSquare) != null){
                            rSquare = modelDiagnostics.getStatistic(StatisticName.RSquare);
                        }
                    }
                }
            }
        }

        // Once both containers exist the result is true, even if no diagnostics were found.
        return true;
    }

    @Override
    public Boolean validate() {
        return true;
    }

    @Override
    public NodeBase generate(OutputSettingBase outputSettings) {
        // Keys are localized for the client's locale. The same processor later translates the
        // message key.
        LocalizationProcessorBase localizationProcessor = new LocalizationProcessor(outputSettings.getClientLocale());
        OutputJsonGenerator generator = new OutputJsonGenerator(localizationProcessor, new ResourceLoader());
        Map<String, Object> output = new HashMap<>();

        // The labels and indices are parallel lists. Index 0 holds the target display name and
        // index 1 holds the localized method name.
        List<String> cellLabels = new ArrayList<>();
        List<Object> cellIndex = new ArrayList<>();
        int index = 0;

        cellLabels.add(targetDisplayName);
        cellIndex.add(index);
        index++;

        String randomTreesStr = generator.getProcessor().process(modelBuildingMethod);
        cellLabels.add(randomTreesStr);
        cellIndex.add(index);
        output.put("cellLabel", cellLabels);
        output.put("cellIndex", cellIndex);

        output.put("target", target);
        output.put("isClassificationModel", isClassificationModel ? "true" : "false");
        output.put("handleImbalanceData", handleImbalanceData ? "true" : "false");

        output.put("modelBuildingMethod", randomTreesStr);
        output.put("numOfPredictors", numOfPredictors);
        output.put("modelAccuracy", modelAccuracy);
        // This is derived from accuracy, so 0.82 accuracy gives 0.18. With no accuracy read it
        // comes out as 1.
        output.put("misclassificationRate", 1-modelAccuracy);
        output.put("rootMeanSquaredError", rmse);
        // The relative error is 1 − R², so an R² of 0.75 gives 0.25 relative error and 0.75
        // variance explained. A NaN R² yields NaN for both values.
        if(Double.isNaN(rSquare)){
            output.put("relativeError", Double.NaN);
            output.put("varianceExplained", Double.NaN);
        }
        else{
            output.put("relativeError", 1-rSquare);
            output.put("varianceExplained", rSquare);
        }
        output.put("gMean", gMean);
        // The length check guards against a null array, which would otherwise count as zero
        // categories.
        output.put("numOfTruePositiveCategories", truePositiveCategories != null ? truePositiveCategories.length : 0);
        output.put("truePositiveCategories", truePositiveCategories);
        output.put("truePositiveRates", truePositiveRates);
        // The template on the classpath receives the map built above and produces the JSON text.
        String json = generator.Generator("com/qualara/ac/output/rf/vm/ModelInformation.vm", output);

        // Only a non-null message key adds the localized message map. Otherwise the leaf is built
        // without one.
        if(this.getMsgKey() != null){
            Map<String, String> msgMap = new HashMap<>();
            msgMap.put(this.getMsgKey(), generator.getProcessor().process(this.getMsgKey()));
            return new LeafJson("ModelInformation", LeafJson.JSON_TYPE.pivotTable, "ModelInformation", json, null, msgMap);
        }
        else{
            return new LeafJson("ModelInformation", LeafJson.JSON_TYPE.pivotTable, "ModelInformation", json, null);
        }
    }
}
