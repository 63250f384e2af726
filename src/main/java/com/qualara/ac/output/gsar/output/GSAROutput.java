/*
 * Runs the extractors held in outputContainer over one PMML and StatXML pair, with
 * FieldsAndTransformations first. It then links the extractors that depend on each other. It also
 * stores the field list and StatXML so getDataModel can build the data model later. Validate
 * gathers the class names of extractors whose own checks fail.
 */
package com.qualara.ac.output.gsar.output;

import com.qualara.ac.output.gsar.data.field.GSARField;
import com.qualara.ac.output.gsar.data.field.GSARGlobalFields;
import com.qualara.ac.output.gsar.helper.GSARResourceLoader;
import com.qualara.ac.output.log.Logger;
import com.qualara.ac.output.log.LoggerFactory;
import com.qualara.ac.output.xmldata.pmml.PMML;
import com.qualara.ac.output.xmldata.statxml.StatXML;
import com.qualara.ac.outputdeprecated.aobase.OutputDataObject;
import com.qualara.ac.outputdeprecated.common.Extractor;
import com.qualara.ac.outputdeprecated.common.ParametersType;
import com.qualara.ac.outputdeprecated.common.ResourceLoaderBase;

import java.util.List;
import java.util.Map;

public class GSAROutput extends OutputDataObject {
    private final static Logger log = LoggerFactory.getLogger(GSAROutput.class);

    /**
     * These fields are only assigned through their setters. Extract and Validate work on the
     * outputContainer entries instead.
     */
    private BuildSettings buildsetting;
    private FieldsAndTransformations fieldsandtransformations ;
    private RecordsSummary recordssummary;
    private ExcludedInputs excludedinputs;
    private RuleStatistics rulestatistics;
    private MostFrequentItems mostfrequentitems;
    private MostFrequentFields mostfrequentfields;
    private MostInterestingRules mostinterestingrules;
    private RuleOutput ruleoutput;

    //parameters for generate the data model
    private List<GSARField> fields;
    private StatXML statXml;

    /**
     * Needs a completed Extract so that fields is set. A missing StatXML passes null field formats
     * to create.
     */
    public String getDataModel() {
        GSARDataModel gsarDataModel = GSARDataModel.create(fields, statXml == null ? null
                : statXml.getDataModel().getFieldFormats());
        return gsarDataModel.generateDataModel();

    }

    public GSAROutput() {
    	Create();
    }

    private static String Template_Path = "com/qualara/ac/output/gsar/table/";
    protected final String Template_Path() { return Template_Path; }

    protected ResourceLoaderBase getResourceLoader() {
        // A new loader is created on each call.
        return new GSARResourceLoader();
    }

    public void Extract(PMML pmml, StatXML statxml, Map<ParametersType, Object> mapOfparameterList) {

        try {
            
            // FieldsAndTransformations runs first because its Extract stores the transformation
            // map on the global fields object in the parameter map, before the other extractors
            // receive that same map.
            FieldsAndTransformations fat = (FieldsAndTransformations)outputContainer.get("FieldsAndTransformations");
            fat.Extract(pmml, statxml, mapOfparameterList);
            
            for (Extractor extract : outputContainer.values()) {
                // It is skipped here so it is not extracted twice. The remaining extractors run in
                // the container's iteration order.
                if (extract instanceof FieldsAndTransformations) continue;
                log.trace("Start Extract " + extract.getClass().getSimpleName());
                extract.Extract(pmml, statxml, mapOfparameterList);
                log.trace("Complete Extract " + extract.getClass().getSimpleName());
            }

            // Handling special relations between imes
            // set the ruloutputinfo for mostinteringrule
            MostInterestingRules mostInterestingRules = (MostInterestingRules)outputContainer.get("MostInterestingRules");
            RuleOutput ruleOutput = (RuleOutput)outputContainer.get("RuleOutput");
            
            // Linking happens only after every extractor has run on this input.
            mostInterestingRules.setRuleOutput(ruleOutput);
            // set the itemsinfo for mostfrequentitems
            MostFrequentItems mostFrequentItems = (MostFrequentItems)outputContainer.get("MostFrequentItems");
            mostFrequentItems.setItems(ruleOutput.getItems());
            
            // set the variable for data model
            fields = ((GSARGlobalFields) mapOfparameterList.get(ParametersType.FIELDS)).getfieldsList();
            statXml = statxml;
        }
        catch (Exception ex) {
            // Any failure, including a missing container entry, is only logged at trace level and
            // not rethrown.
            log.trace("Extract error" + ex.toString());

        }
    }

    public String Validate() {
        // An empty result means every extractor passed, and each failure adds its class name and a
        // newline. An exception stops the loop early, and the names gathered so far are returned.
        String validresult = "";
        try {
            for (Extractor extract : outputContainer.values()) {
                if (extract.Validate() == false) {
                    validresult += extract.getClass().getName() + " failed\n";
                }
            }
        }
        catch (Exception e) {

        }

        log.trace(validresult);
        return validresult;
    }
    
    public String getSummaryInsightId()
    {
    	return null;
    }

    public BuildSettings getBuildsetting() {
        return buildsetting;
    }

    public void setBuildsetting(BuildSettings buildsetting) {
        this.buildsetting = buildsetting;
    }

    public FieldsAndTransformations getFieldsandtransformations() {
        return fieldsandtransformations;
    }

    public void setFieldsandtransformations(FieldsAndTransformations fieldsandtransformations) {
        this.fieldsandtransformations = fieldsandtransformations;
    }

    public RecordsSummary getRecordssummary() {
        return recordssummary;
    }

    public void setRecordssummary(RecordsSummary recordssummary) {
        this.recordssummary = recordssummary;
    }

    public RuleStatistics getRulestatistics() {
        return rulestatistics;
    }

    public void setRulestatistics(RuleStatistics rulestatistics) {
        this.rulestatistics = rulestatistics;
    }

    public ExcludedInputs getExcludedinputs() {
        return excludedinputs;
    }

    public void setExcludedinputs(ExcludedInputs excludedinputs) {
        this.excludedinputs = excludedinputs;
    }

    public MostFrequentItems getMostfrequentitems() {
        return mostfrequentitems;
    }

    public void setMostfrequentitems(MostFrequentItems mostfrequentitems) {
        this.mostfrequentitems = mostfrequentitems;
    }

    public MostFrequentFields getMostfrequentfields() {
        return mostfrequentfields;
    }

    public void setMostfrequentfields(MostFrequentFields mostfrequentfields) {
        this.mostfrequentfields = mostfrequentfields;
    }

    public MostInterestingRules getMostinterestingrules() {
        return mostinterestingrules;
    }

    public void setMostinterestingrules(MostInterestingRules mostinterestingrules) {
        this.mostinterestingrules = mostinterestingrules;
    }

    public RuleOutput getRuleoutput() {
        return ruleoutput;
    }

    public void setRuleoutput(RuleOutput ruleoutput) {
        this.ruleoutput = ruleoutput;
    }

}
