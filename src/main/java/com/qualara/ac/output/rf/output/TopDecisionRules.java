/*
 * Builds the top-decision-rules pivot table for a forest model from StatXML model diagnostics. The
 * caller is expected to run extract first: it reads the target field, decides whether the model is
 * a classification model, and copies rule texts, category values, per-rule category counts and
 * accuracy figures into instance fields. generate then reads those fields and returns a table
 * leaf. For classification without imbalance handling, it renders the rules as nested HTML lists
 * through a template, together with each rule's most frequent category. getIteractivityHTML
 * separately supplies the table's select controls.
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
import com.qualara.ac.output.rf.output.data.RTConstants;
import com.qualara.ac.output.xmldata.pmml.PMML;
import com.qualara.ac.output.xmldata.statxml.ModelDiagnostics;
import com.qualara.ac.output.xmldata.statxml.PMMLModel;
import com.qualara.ac.output.xmldata.statxml.StatXML;
import com.qualara.ac.output.xmldata.statxml.common.Coordinates;
import com.qualara.ac.output.xmldata.statxml.common.MultivariateData;
import com.qualara.ac.output.xmldata.statxml.common.StatisticName;
import com.qualara.ac.output.xmldata.statxml.datamodel.DataModel;
import com.qualara.ac.output.xmldata.statxml.datamodel.Field;
import com.qualara.ac.outputcommon.data.ContainerType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Generates the "TopDecisionRules" table.
 *
 */
public class TopDecisionRules implements GeneratorBase {

    /**
     * Extract information for the "TopDecisionRules" table.
     *
     * @param outputWidgetName The name of output widget.
     * @param outputSettings The setting for output pivot table.
     * @param inputContainer The input container.
     * @return Whether succeed.
     * @throws OutputMessageException
     */
    @Override
    public Boolean extract(String outputWidgetName, OutputSettingBase outputSettings, InputContainer inputContainer)
            throws OutputMessageException {

        // Both containers are fetched without throwing, so a missing StatXML or PMML makes extract
        // return false instead of failing.
        statXML = (StatXML) inputContainer.getContainerWhithoutException(ContainerType.STATXML);
        if (statXML == null) {
            return false;
        }

        pmml = (PMML) inputContainer.getContainerWhithoutException(ContainerType.PMML);
        if (pmml == null) {
            return false;
        }

        handleImbalanceData = false;
        // Only the exact parameter text "true" turns imbalance handling on; any other value or an
        // absent parameter leaves it false.
        if (statXML.getParameterValue("handleImbalanceData") != null && statXML.getParameterValue("handleImbalanceData").equals("true")) {
            handleImbalanceData = true;
        }

        target = statXML.getParameterValue("targetField");
        DataModel dataModel = statXML.getDataModel();
        Field targetField = dataModel.getFieldByName(target);

        // A continuous target measure means a regression model. Every other measure is treated as
        // classification.
        if (targetField.getMeasure().equals(Field.Field_Type.continuous)) {
            isClassificationModel = false;
        } else {
            isClassificationModel = true;
        }

        // Rule data is gathered only for classification without imbalance handling, which matches
        // the cases where generate renders rules. Otherwise the lists keep their empty defaults.
        if (isClassificationModel && !handleImbalanceData) {
            List<PMMLModel> pmmlModels = statXML.getPMMLModelList();
            if (pmmlModels != null && !pmmlModels.isEmpty()) {
                // Only the first PMML model's diagnostics are consulted.
                PMMLModel pmmlModel = pmmlModels.get(0);
                if (pmmlModel != null) {
                    ModelDiagnostics modelDiagnostics = pmmlModel.getModelDiagnostics();
                    if (modelDiagnostics != null) {
                        List<MultivariateData> multivariateDataList = modelDiagnostics.getMultivariateData();
                        MultivariateData multivariateData;
                        Coordinates coordinates;
                        // Each statistic is looked up in every multivariate entry, so when several
                        // entries carry the same statistic, the last one overwrites the earlier
                        // ones.
                        for (int i = 0; i < multivariateDataList.size(); ++i) {
                            multivariateData = multivariateDataList.get(i);
                            if (multivariateData.getDescription().equals("Interesting decision rules")) {
                            }

                            coordinates = multivariateData.getCoordsByFeatureStatistic("statistic", StatisticName.decisionRuleSet);
                            if (coordinates != null) {
                                // Arrays.asList gives a fixed-size list that still supports set,
                                // which is how generate later rewrites each rule in place.
                                rulesCells = Arrays.asList(coordinates.getArray().asStringArray());
                            }

                            coordinates = multivariateData.getCoordsByFeatureStatistic("statistic", StatisticName.categoryValueOrder);
                            if (coordinates != null) {
                                categoryValueCells = Arrays.asList(coordinates.getArray().asStringArray());
                            }

                            coordinates = multivariateData.getCoordsByFeatureStatistic("statistic", StatisticName.categoryDistributionInNodes);
                            if (coordinates != null) {
                                categoryDistributionCells = Arrays.asList(coordinates.getArray().asStringArray());
                            }

                            coordinates = multivariateData.getCoordsByFeatureStatistic("statistic", StatisticName.modelPredictionAccuracy);
                            if (coordinates != null) {
                                forestAccuracyCells = coordinates.getArray().asDoubleListArray();
                            }

                            coordinates = multivariateData.getCoordsByFeatureStatistic("statistic", StatisticName.nodePredictionAccuracy);
                            if (coordinates != null) {
                                ruleAccuracyCells = coordinates.getArray().asDoubleListArray();
                            }

                            coordinates = multivariateData.getCoordsByFeatureStatistic("statistic", StatisticName.interestingnessIndex);
                            if (coordinates != null) {
                                interestingnessIndexCells = coordinates.getArray().asDoubleListArray();
                            }
                        }
                    }

                }
            }
        }

        // Returns true even when no rule data was found. The empty-rules case is handled in
        // generate.
        return true;
    }

    /**
     * Validate the extracted data
     *
     * @return Whether correct.
     */
    @Override
    public Boolean validate() {
        //we don't check whether the result is valid.
        return true;
    }

    /**
     * Generate the output json node.
     *
     * @param outputSettings The setting for output pivot table.
     * @return The output json node.
     */
    @Override
    public NodeBase generate(OutputSettingBase outputSettings) {
        // Building this processor calls ResUtil.setLocale when the client locale is non-empty,
        // which changes the static labels shared by every later ResUtil lookup.
        LocalizationProcessorBase localizationProcessor = new LocalizationProcessor(outputSettings.getClientLocale());
        OutputJsonGenerator generator = new OutputJsonGenerator(localizationProcessor, new ResourceLoader());
        Map<String, Object> output = new HashMap<>();

        output.put("target", target);

        // Regression models and imbalance-handled models get a table leaf with null content
        // instead of rendered rules.
        if (!isClassificationModel || handleImbalanceData) {
            return new LeafJson("TopDecisionRules", LeafJson.JSON_TYPE.pivotTable, "TopDecisionRules", null, null);
        }

        // With no rules, the leaf carries a localized warning message keyed by
        // "NoTopDecisionRules" instead of table content.
        if (rulesCells.isEmpty()) {
            String warningMsgKey = "NoTopDecisionRules";
            Map<String, String> msgMap = new HashMap<>();
            msgMap.put(warningMsgKey, generator.getProcessor().process(warningMsgKey));

            LeafJson lj = new LeafJson("TopDecisionRules", LeafJson.JSON_TYPE.pivotTable, "TopDecisionRules", null, null, msgMap);
            return lj;
        }

        //A list of most frequent categories
        List<String> mostFrequentCategoryCells = new ArrayList<>();
        //A list of most frequent categories' indices
        List<Integer> mostFrequentCategoryIndexCells = new ArrayList<>();

        // Each distribution cell is a whitespace-separated list of integer counts, one per
        // category in categoryValueCells order. The index of the largest count selects the rule's
        // most frequent category.
        Iterator<String> categoryDistributionCellsIt = categoryDistributionCells.iterator();
        while (categoryDistributionCellsIt.hasNext()) {
            String categoryDistributions = categoryDistributionCellsIt.next();
            StringTokenizer tokenizer = new StringTokenizer(categoryDistributions);
            int maxValueFound = 0;
            int indexOfMaxValueFound = 0;
            int indexOfCurrentValue = 0;
            while (tokenizer.hasMoreTokens()) {
                String token = tokenizer.nextToken();
                // A token that is not an integer makes Integer.valueOf throw
                // NumberFormatException.
                int currentValue = Integer.valueOf(token);
                // The comparison is strict, so ties keep the earlier index. For example, "3 7 7 1"
                // gives index 1. A cell of all zeros, or an empty cell, yields index 0.
                if (currentValue > maxValueFound) {
                    maxValueFound = currentValue;
                    indexOfMaxValueFound = indexOfCurrentValue;
                }
                indexOfCurrentValue++;
            }
            mostFrequentCategoryIndexCells.add(indexOfMaxValueFound);
            // The chosen index must fall within categoryValueCells, or get throws
            // IndexOutOfBoundsException.
            mostFrequentCategoryCells.add(categoryValueCells.get(indexOfMaxValueFound));
        }

        for (int i = rulesCells.size() - 1; i >= 0; i--) {
            // Each rule string is replaced in place by its HTML form.
            String rulesCell = updateRule(rulesCells.get(i));
            rulesCells.set(i, rulesCell);
        }

        output.put("rulesCells", rulesCells);
        output.put("categoryValueCells", categoryValueCells);
        output.put("mostFrequentCategoryCells", mostFrequentCategoryCells);
        output.put("mostFrequentCategoryIndexCells", mostFrequentCategoryIndexCells);
        output.put("ruleAccuracyCells", ruleAccuracyCells);
        output.put("forestAccuracyCells", forestAccuracyCells);
        output.put("interestingnessIndexCells", interestingnessIndexCells);

        // Template name and data map together produce the JSON text of the categorical table.
        String json = generator.Generator(RTConstants.VM_PATH + "TopDecisionRulesCategorical.vm", output);
        return new LeafJson("TopDecisionRules", LeafJson.JSON_TYPE.pivotTable, "TopDecisionRules", json, null);
    }

    /**
     * Update a rule to make it suitable for HTML
     *
     * @param rule Rule to be updated
     * @return Updated rule
     */
    private String updateRule(String rule) {
        // Turns a rule's text into nested collapsible HTML lists. Parentheses and comma-separated
        // brace groups become list markup, and " and " separators are removed.
        String retval = rule;

        // These patterns contain no regex metacharacters, so replaceAll acts as a plain
        // replacement that decodes the two entities back to raw characters.
        retval = retval.replaceAll(lessThanStr, "<");
        retval = retval.replaceAll(greaterThanStr, ">");

        //Parens are expanded only when there is more than one opening paren
        int leftParen = retval.indexOf('(');
        int finalLeftParen = retval.lastIndexOf("(");

        // For example, "(a) and (b)" has two opening parens and is expanded, while "x (y)" is left
        // as it is.
        if (!(leftParen < 0 || leftParen == finalLeftParen)) {
            while (leftParen >= 0) {
                retval = retval.substring(0, leftParen) + "<ul class='collapsibleList'><li tabindex='0'>"
                        + retval.substring(leftParen + 1);
                // The index is advanced past the start of the inserted tag before searching again.
                // The tag text itself holds no '(' character, so each original paren is replaced
                // once.
                leftParen++;

                leftParen = retval.indexOf('(', leftParen);
            }
            // Every ')' is replaced, matching the replaced '(' by order, not by nesting.
            int rightParen = retval.indexOf(')');

            while (rightParen >= 0) {
                retval = retval.substring(0, rightParen) + "</li></ul>" + retval.substring(rightParen + 1);
                rightParen++;
                rightParen = retval.indexOf(')', rightParen);
            }
        }

        int leftBracket = retval.indexOf('{');
        // The closing brace is searched only from the opening brace onward, so a '}' that appears
        // earlier is ignored.
        int rightBracket = retval.indexOf('}', leftBracket);

        while (leftBracket >= 0 && rightBracket >= 0) {
            String sub = retval.substring(leftBracket + 1, rightBracket);
            int commaLoc = sub.indexOf(',');
            // A brace group without commas is simply unwrapped. For example, "{x}" becomes "x",
            // while "{x,y}" becomes a list with items x and y.
            if (commaLoc >= 0) {
                while (commaLoc >= 0) {
                    sub = sub.substring(0, commaLoc) + "</li><li tabindex='0'>" + sub.substring(commaLoc + 1);
                    commaLoc++;
                    commaLoc = sub.indexOf(',', commaLoc);
                }
                sub = "<ul class='collapsibleList'><li tabindex='0'>" + sub + "</li></ul>";
            }
            retval = retval.substring(0, leftBracket) + sub + retval.substring(rightBracket + 1);

            leftBracket++;
            // The next search resumes after the spot where the previous group began. The unwrapped
            // text is then scanned from there, so a nested brace pair can be processed again.
            leftBracket = retval.indexOf('{', leftBracket);
            rightBracket = retval.indexOf('}', leftBracket);
        }

        int andLoc = retval.indexOf(" and ");
        while (andLoc >= 0) {
            // The five characters of " and " are cut out, joining the neighbours directly. For
            // example, "p</li></ul> and <ul" becomes "p</li></ul><ul".
            retval = retval.substring(0, andLoc) + retval.substring(andLoc + 5);

            // The search resumes at the cut point, so joined text that forms a new " and " is
            // still caught.
            andLoc = retval.indexOf(" and ", andLoc);
        }
        return retval;
    }

    /**
     * Get iteractivity HTML
     *
     * @param locale locale
     * @return iteractivity HTML
     */
    public String getIteractivityHTML(String locale) {
        String retval;

        LocalizationProcessorBase lp = new LocalizationProcessor(locale);

        // Builds a localized select for choosing the table contents: top rules, top rules by
        // category, or all rules, with top rules preselected.
        retval = "<label for=\"TDRSelect\">" + lp.process("Table_Contents") + ":</label> <select name=\"tableContents\" id=\"TDRSelect\">\n"
                + "<option selected=\"selected\" value=\"TDR\">" + lp.process("Top_Decision_Rules") + "</option>\n"
                + "<option value=\"TDRC\">" + lp.process("Top_Decision_Rules_by_Category") + "</option>\n"
                + "<option value=\"All\">" + lp.process("All_Rules") + "</option>\n"
                + "</select>\n";
        // The target-category select is emitted with no options.
        retval += "<label for=\"TDRTargetCategory\">" + lp.process("Target_category") + ":</label> <select name=\"targetCategoryContents\" id=\"TDRTargetCategory\">\n"
                + "</select>\n";

        return retval;
    }

    private StatXML statXML;
    private PMML pmml;
    private String target;
    /**
     * Stays true unless extract finds a continuous target.
     */
    private boolean isClassificationModel = true;
    private boolean handleImbalanceData = false;

    /**
     * These lists are filled by extract and read by generate. They begin empty, so generate sees
     * no rules when extract skipped the diagnostics.
     */
    private List<String> rulesCells = new ArrayList<>();
    private List<String> categoryValueCells = new ArrayList<>();
    private List<String> categoryDistributionCells = new ArrayList<>();
    /**
     * Per-rule prediction accuracy values, passed unchanged to the template as ruleAccuracyCells.
     */
    private List<Double> ruleAccuracyCells = new ArrayList<>();
    private List<Double> forestAccuracyCells = new ArrayList<>();
    private List<Double> interestingnessIndexCells = new ArrayList<>();

    /**
     * Entity forms that updateRule decodes back to raw comparison characters.
     */
    private final String lessThanStr = "&lt;";
    private final String greaterThanStr = "&gt;";
}
