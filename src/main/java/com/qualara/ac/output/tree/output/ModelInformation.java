/*
 * Collects the values of the model information table in extract and renders them in generate, so
 * extract must run first for real values to appear. extract needs both the StatXML and PMML
 * containers. The record count, node count and algorithm name come from the first PMML model's
 * predictive summary, and the tree depth from its diagnostics. The target field is a StatXML
 * parameter, and the predictors come from the tree model's mining schema. generate passes every
 * field to the ModelInformation template and wraps the resulting JSON in a pivot-table leaf.
 */
package com.qualara.ac.output.tree.output;

import com.qualara.ac.output.base.GeneratorBase;
import com.qualara.ac.outputdeprecated.base.InputContainer;
import com.qualara.ac.output.base.OutputSettingBase;
import com.qualara.ac.output.base.tree.LeafJson;
import com.qualara.ac.output.base.tree.NodeBase;
import com.qualara.ac.outputdeprecated.common.LocalizationProcessorBase;
import com.qualara.ac.output.common.OutputJsonGenerator;
import com.qualara.ac.output.common.ResourceLoader;
import com.qualara.ac.output.tree.output.data.TreeLocalizationProcessor;
import com.qualara.ac.output.xmldata.pmml.PMML;
import com.qualara.ac.output.xmldata.pmml.common.MiningField;
import com.qualara.ac.output.xmldata.statxml.ModelDiagnostics;
import com.qualara.ac.output.xmldata.statxml.PMMLModel;
import com.qualara.ac.output.xmldata.statxml.PredictiveSummary;
import com.qualara.ac.output.xmldata.statxml.StatXML;
import com.qualara.ac.output.xmldata.statxml.common.StatisticName;
import com.qualara.ac.outputcommon.data.ContainerType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * This generator sets up and executes a velocity template for the model
 * information table: Algorithm Name, Target Field, Predictor Fields,
 * Number of Records, Number of Nodes, and Tree Depth.
 *
 */
public class ModelInformation implements GeneratorBase {
    private String algorithmName;
    private String targetField;
    private ArrayList<String> predictorFieldsValues;
    private int numberOfRecords;
    private int numberOfNodes;
    private int treeDepth;

    /**
     * These defaults (empty strings, zeros, empty list) are what generate renders if extract never
     * ran or found no data.
     */
    public ModelInformation() {
        this.algorithmName = "";
        this.targetField = "";
        this.predictorFieldsValues = new ArrayList<String>();
        this.numberOfRecords = 0;
        this.numberOfNodes= 0;
        this.treeDepth = 0;

    }

    @Override
    public Boolean extract(String outputWidgetName, OutputSettingBase outputSetting, InputContainer inputs) {
        // Despite its name, pmmlObj holds the StatXML container. The PMML document is pmmlObj2.
        Object pmmlObj = inputs.getContainerWhithoutException(ContainerType.STATXML);
        if (pmmlObj == null) {
            return false;
        }
        
        // Both containers are checked before any field is assigned, so a false return leaves every
        // field unchanged.
        Object pmmlObj2 = inputs.getContainerWhithoutException(ContainerType.PMML);
        if (pmmlObj2 == null) {
            return false;
        }

        StatXML statXML =  (StatXML) pmmlObj;
        List<PMMLModel> pmmllist = statXML.getPMMLModelList();
        // Only the first model in the list is read. An empty or null list keeps the record count,
        // node count, algorithm name and depth at their defaults.
        if (pmmllist != null && !pmmllist.isEmpty()) {
            PMMLModel pmml = pmmllist.get(0);
            if (pmml != null) {
                PredictiveSummary sum = pmml.getPredictiveSummary();
                if (sum != null) {

                    // A missing total frequency or model size becomes 0 instead of leaving the
                    // field unset.
                    numberOfRecords = (sum.getTotalFreq() == null) ? 0 : sum.getTotalFreq().intValue();
                    numberOfNodes = (sum.getModelSize() == null) ? 0 : sum.getModelSize().intValue();
                    algorithmName = sum.getAlgorithmName();
                }
                
                ModelDiagnostics md = pmml.getModelDiagnostics();
                if (md != null) {
                    treeDepth = md.getStatistic(StatisticName.treeDepth).intValue();
                }
            }
        }
        
        // The target field is read whether or not a PMML model was present above.
        targetField = statXML.getParameterValue("targetField");
        
        PMML pmml = (PMML) pmmlObj2;
        List<MiningField> miningFields = pmml.getTreeModel().getMiningSchema().getMiningFieldList();
        if (miningFields.size() > 0) {
            for (MiningField mf : miningFields) {
                // A field counts as a predictor when it is not the predicted field and its
                // importance is strictly above 0.0. For example, an input with importance 0.0 is
                // left out. Names are added in schema order to the existing list, which is not
                // cleared first, so each call to extract appends.
                if ((mf.getUsageType() != MiningField.FieldUsageType.predicted) && (mf.getImportance() > 0.0)) {
                    predictorFieldsValues.add(mf.getName());
                }
            }
        }

        // Returns true once both containers exist, even if the model list was empty and only
        // defaults were kept.
        return true;
    }

    @Override
    public Boolean validate() {
        // No checks are made; validation always passes.
        return true;
    }

    @Override
    public NodeBase generate(OutputSettingBase outputSetting) {

        // The client locale uses an underscore, as in en_US. It becomes en-US so that
        // forLanguageTag keeps the region instead of rejecting the tag.
        LocalizationProcessorBase localizationProcessor = new TreeLocalizationProcessor(Locale.forLanguageTag(outputSetting.getClientLocale().replace('_', '-')));
        OutputJsonGenerator og = new OutputJsonGenerator(localizationProcessor, new ResourceLoader());

        // These keys are the names under which the template receives the values, so renaming a key
        // changes what the template gets.
        Map<String, Object> valueObj = new HashMap<String, Object>();
        valueObj.put("algorithmName", algorithmName);
        valueObj.put("targetField", targetField);
        valueObj.put("pfValues", predictorFieldsValues);
        valueObj.put("numberOfRecords", numberOfRecords);
        valueObj.put("numberOfNodes", numberOfNodes);
        valueObj.put("treeDepth", treeDepth);

        String jsonResult = 
                og.Generator("com/qualara/ac/output/tree/vm/ModelInformation.vm", valueObj);

        // The leaf is typed as a pivot table and named ModelInformation. The rendered JSON is its
        // content.
        return new LeafJson("ModelInformation", LeafJson.JSON_TYPE.pivotTable, "ModelInformation", jsonResult, null);
    }

    public String getAlgorithmName() {
        return algorithmName;
    }

    public void setAlgorithmName(String algorithmName) {
        this.algorithmName = algorithmName;
    }

    public String getTargetField() {
        return targetField;
    }

    public void setTargetField(String targetField) {
        this.targetField = targetField;
    }

    public int getNumberOfRecords() {
        return numberOfRecords;
    }

    public void setNumberOfRecords(int numberOfRecords) {
        this.numberOfRecords = numberOfRecords;
    }

    public int getNumberOfNodes() {
        return numberOfNodes;
    }

    public void setNumberOfNodes(int numberOfNodes) {
        this.numberOfNodes = numberOfNodes;
    }

    public int getTreeDepth() {
        return treeDepth;
    }

    public void setTreeDepth(int treeDepth) {
        this.treeDepth = treeDepth;
    }

    /**
     * Returns the field itself, so changes made by a caller show up in later generate calls.
     */
    public ArrayList<String> getPredictorFieldsValues() {
        return predictorFieldsValues;
    }

    /**
     * Replaces the list that extract appends predictor names to.
     */
    public void setPredictorFieldsValues(ArrayList<String> predictorFieldsValues) {
        this.predictorFieldsValues = predictorFieldsValues;
    }
}
