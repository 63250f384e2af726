/*
 * Builds the top decision rules pivot table from a PMML tree model, one row per leaf. extract
 * reads the first target's optype and field, stores the root record count and builds a NodeData
 * tree whose leaves are collected on the root record. generate reads that state, so it must follow
 * an extract call that found a tree. For each leaf it swaps operator tokens for translated words
 * and prefixes all ancestor rules. It then fills cell lists for a categorical template (class and
 * confidence) or a continuous template (mean).
 */
package com.qualara.ac.output.tree.output;

import com.qualara.ac.output.base.GeneratorBase;
import com.qualara.ac.outputdeprecated.base.InputContainer;
import com.qualara.ac.output.base.OutputSettingBase;
import com.qualara.ac.output.base.table.JSONHelper;
import com.qualara.ac.output.base.tree.LeafJson;
import com.qualara.ac.output.base.tree.NodeBase;
import com.qualara.ac.output.common.HelperMethod;
import com.qualara.ac.outputdeprecated.common.LocalizationProcessorBase;
import com.qualara.ac.output.common.OutputJsonGenerator;
import com.qualara.ac.output.common.ResourceLoader;
import com.qualara.ac.output.tree.output.data.TreeLocalizationProcessor;
import com.qualara.ac.output.xmldata.pmml.PMML;
import com.qualara.ac.output.xmldata.pmml.common.DataType;
import com.qualara.ac.output.xmldata.pmml.dictionary.DataDictionary;
import com.qualara.ac.output.xmldata.pmml.dictionary.DataField;
import com.qualara.ac.output.xmldata.pmml.tree.Node;
import com.qualara.ac.output.xmldata.pmml.tree.Target;
import com.qualara.ac.output.xmldata.pmml.tree.Targets;
import com.qualara.ac.output.xmldata.pmml.tree.TreeModel;
import com.qualara.ac.outputcommon.data.ContainerType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Top decision rules table generation.
 *
 */
public class TopDecisionRules
implements GeneratorBase
{
    /**
     * Create TopDecisionRules object.
     */
    public TopDecisionRules() {
        // Categorical is the default and stays so when the PMML declares no targets.
        isCategoricalTarget = true;
    }

    /**
     * Return whether the specified field has a string data type.
     *
     * @param fieldName the field name
     * @return whether the field is a string field
     */
    private Boolean isStringField(String fieldName) {
        // Same lookup as in NodeData: false when there is no data dictionary or the field is
        // absent from it.
        Boolean retval = false;
        DataDictionary dd = pmml.getDataDictionary();
        if( dd != null ) {
            DataField df = dd.getDataField(fieldName);
            if( df != null ) {
                DataType dt = df.getDataType();
                if( dt.isString() ) {
                    retval = true;
                }
            }
        }
        return retval;
    }

    /**
     * Extract the target, total record count and the leaf rules of the
     * tree for the top decision rules table.
     *
     * @param outputWidgetName name of widget
     * @param outputSettings appropriate settings object
     * @param inputContainer input container hierarchy
	 * @return Boolean value representing success of extraction.
     */
    @Override
    public Boolean  extract(String outputWidgetName,
                            OutputSettingBase outputSettings,
                            InputContainer inputContainer)
    {
        // Kept in a field because isStringField, called from generate, reads it later.
        pmml = (PMML)inputContainer.getContainerWhithoutException(ContainerType.PMML);

        if( pmml == null ) {
            return false;
        }
        TreeModel tm = pmml.getTreeModel();
        if( tm != null) {
            Targets ts = tm.getTargets();
            if( ts != null ) {
                List<Target> targets = ts.getTargetList();
                if( targets != null && targets.size() > 0 ) {
                    // Only the first target is used. An optype of continuous in any letter case
                    // selects the mean column, and any other value selects the class and
                    // confidence columns.
                    Target target = targets.get(0);
                    if( target.getOptype().compareToIgnoreCase("continuous") == 0 ) {
                        isCategoricalTarget = false;
                    } else {
                        isCategoricalTarget = true;
                    }
                    setTarget(target.getField());
                }
            }
            Node topNode = tm.getNode();
            if( topNode != null ) {
                // The root count is the denominator of every leaf's percentage.
                totalRecords = topNode.getRecordCount().intValue();
                topNodeData = new NodeData(pmml, topNode, null,
                             andSearch, orSearch, isInSearch,
                             isNotInSearch, isMissingSearch,
                             isNotMissingSearch);
                // Leaves are collected on topNodeData itself, which generate reads.
                topNodeData.findLeaves(topNode, topNodeData);
            }
        }
        // Returns true even with no tree model or no root node, leaving topNodeData null.
        return true;
    }

    /**
     * Validate the underlying data to be used by the output.
     *
     * @return validation result
     */
    @Override
    public Boolean  validate() {
        // No checks are made; validation always passes.
        return true;
    }

    /**
     * Generate the data table
     */
    @Override
    public NodeBase  generate(OutputSettingBase outputSettings) {
        // Client locales such as en_US use an underscore, which a language tag does not use, so it
        // becomes en-US first.
        LocalizationProcessorBase localizationProcessor = new TreeLocalizationProcessor(Locale.forLanguageTag(outputSettings.getClientLocale().replace('_', '-')));
        OutputJsonGenerator generator = new OutputJsonGenerator(localizationProcessor, new ResourceLoader());
        // No leaves means no table, so null is returned instead of a LeafJson.
        ArrayList<NodeData> leafNodes = topNodeData.getLeafNodeList();
        if( leafNodes.isEmpty() ) {
            return null;
        }
        Map<String, Object> output = new HashMap<String, Object>();
        output.put("nodeData", leafNodes);
        output.put("target", this.getTarget());

        List<Integer> ruleCells = new ArrayList<Integer>();
        List<Integer> targetCells = new ArrayList<Integer>();
        List<Double>  meanCells = new ArrayList<Double>();
        List<Integer> countCells = new ArrayList<Integer>();
        List<Double>  pctCells = new ArrayList<Double>();
        List<Double>  confidenceCells = new ArrayList<Double>();
        List<String>  labels   = new ArrayList<String>();

        // Running column index shared by the cell lists. With a categorical target each leaf takes
        // two indices, rule then target, so two leaves give ruleCells 0, 2 and targetCells 1, 3;
        // with a continuous target ruleCells are 0, 1. Each index matches the position of the
        // corresponding entry in labels.
        int cdIdx = 0;
        for( NodeData node : leafNodes ) {
            ruleCells.add(cdIdx++);
            ArrayList<String> compositeList = new ArrayList<String>();

            String ruleText = node.getRule();
            HelperMethod hm = generator.getProcessor();
            // Translated operator words, each falling back to a fixed symbol or English phrase
            // when the lookup returns null or empty.
            String andTrans = hm.process("and");
            if (andTrans == null || andTrans.isEmpty() ) {
                andTrans = "&";
            }
            String orTrans = hm.process("or");
            if ( orTrans == null || orTrans.isEmpty() ) {
                orTrans = "|";
            }
            String isInTrans = hm.process("is_in");
            if( isInTrans == null || isInTrans.isEmpty() ) {
                isInTrans = "is in";
            }
            String isNotInTrans = hm.process("is_not_in");
            if( isNotInTrans == null || isNotInTrans.isEmpty() ) {
                isNotInTrans = "is not in";
            }
            String isMissingTrans = hm.process("is_missing");
            if( isMissingTrans == null || isMissingTrans.isEmpty() ) {
                isMissingTrans = "is missing";
            }
            String isNotMissingTrans = hm.process("is_not_missing");
            if( isNotMissingTrans == null ||
                isNotMissingTrans.isEmpty() ) {
                isNotMissingTrans = "is not missing";
            }
            // Joiner placed between an ancestor's rule and the text below it, ending with a
            // literal backslash followed by n.
            String andStrTranslated = " " + hm.process("and") + " \\n";
            if (andStrTranslated == null || andStrTranslated.isEmpty() ) {
                andStrTranslated = "&";
            }

            // These literals equal the token fields declared below and passed to every NodeData,
            // so each token in the leaf's own rule becomes its translated word.
            ruleText = ruleText.replaceAll("t3xAJCdGPx", andTrans);
            ruleText = ruleText.replaceAll("u3xAJCdGPx", orTrans);
            ruleText = ruleText.replaceAll("w3xAJCdGPx", isInTrans);
            ruleText = ruleText.replaceAll("x3xAJCdGPx", isNotInTrans);
            ruleText = ruleText.replaceAll("y3xAJCdGPx", isMissingTrans);
            ruleText = ruleText.replaceAll("z3xAJCdGPx", isNotMissingTrans);

            compositeList.add(ruleText);

            // Walks up to the root, inserting each non-empty ancestor rule and a joiner at the
            // front, so the text reads from root to leaf. Example: leaf rule L, parent rule P and
            // an empty root rule give P, joiner, L.
            NodeData parent = node.getParent();
            while( parent != null ) {
                String pRule = parent.getRule();
                if( !pRule.isEmpty() ) {
                    pRule = pRule.replaceAll(andSearch, andTrans);
                    pRule = pRule.replaceAll(orSearch, orTrans);
                    pRule = pRule.replaceAll(isInSearch, isInTrans);
                    pRule = pRule.replaceAll(isNotInSearch, isNotInTrans);
                    pRule = pRule.replaceAll(isMissingSearch, isMissingTrans);
                    pRule = pRule.replaceAll(isNotMissingSearch, isNotMissingTrans);
                    compositeList.add(0, JSONHelper.getStringText(andStrTranslated));
                    compositeList.add(0, pRule);
                }
                parent = parent.getParent();
            }
            labels.add(JSONHelper.getCompositeText(compositeList));
            // Categorical rows show the predicted class, formatted by the target's data type, and
            // the confidence as a percentage. For example 0.85 becomes 85.0, or the value is NaN
            // when NodeData found no matching distribution. Continuous rows parse the score as the
            // mean.
            if( isCategoricalTarget ) {
                targetCells.add(cdIdx++);
                if( isStringField(this.getTarget()) ) {
                    labels.add(JSONHelper.getStringDataCellText(
                            this.getTarget(), node.getScore()));
                } else {
                    labels.add(JSONHelper.getNumericDataCellText(
                            this.getTarget(),
                            Double.parseDouble(node.getScore())));
                }
                confidenceCells.add(node.getConfidence().doubleValue() * 100.0);
            } else {
                meanCells.add(Double.parseDouble(node.getScore()));
            }
            countCells.add(node.getRecordCount());
            // The int count is cast to double before dividing, so 30 records out of 200 gives 15.0
            // rather than 0; a total of zero gives an infinite or NaN value.
            pctCells.add((double)node.getRecordCount() / totalRecords * 100.0);
        }
        output.put("ruleCells", ruleCells);
        output.put("countCells", countCells);
        output.put("pctCells", pctCells);
        output.put("labels", labels);
        // Both branches return a pivot table; only the template and the extra cell lists differ.
        if( isCategoricalTarget ) {
            output.put("targetCells", targetCells);
            output.put("confidenceCells", confidenceCells);
            String json = generator.Generator("com/qualara/ac/output/tree/vm/TopDecisionRulesCategorical.vm", output);
            return new LeafJson(
                "TopDecisionRules",
                LeafJson.JSON_TYPE.pivotTable,
                "TopDecisionRules",
                json,
                null);
        } else {
            output.put("meanCells", meanCells);
            String json = generator.Generator("com/qualara/ac/output/tree/vm/TopDecisionRulesContinuous.vm", output);
            return new LeafJson(
                "TopDecisionRules",
                LeafJson.JSON_TYPE.pivotTable,
                "TopDecisionRules",
                json,
                null);
        }
    }

    /**
     * Get whether or not the target is categorical.
     *
     * @return whether or not target is categorical.
     */
    public boolean isCategoricalTarget() {
        return isCategoricalTarget;
    }

    /**
     * Get the name of the prediction target.
     *
     * @return the name of the prediction target
     */
    public String getTarget() {
        return mTarget;
    }
    /**
     * Set the target value.
     *
     * @param target the target name.
     */
    public void setTarget(String target) {
        mTarget = target;
    }

    /**
     * Get root node data.
     *
     * @return root node data.
     */
    public NodeData getTopNodeData() {
        return topNodeData;
    }

    /**
     * Flag whether or not the output is for a categorical target.
     */
    private boolean isCategoricalTarget;
    /**
     * Record Count.
     */
    private int totalRecords;
    /**
     * What is the target field?
     */
    private String mTarget;
    /**
     * PMML document holding the tree model.
     */
    PMML pmml;
    /**
     * AND search string.
     */
    private final String andSearch = "t3xAJCdGPx";
    /**
     * OR search string.
     */
    private final String orSearch  = "u3xAJCdGPx";
    /**
     * IS IN search string.
     */
    private final String isInSearch = "w3xAJCdGPx";
    /**
     * IS NOT IN search string.
     */
    private final String isNotInSearch = "x3xAJCdGPx";
    /**
     * IS MISSING search string.
     */
    private final String isMissingSearch = "y3xAJCdGPx";
    /**
     * IS NOT MISSING search string.
     */
    private final String isNotMissingSearch = "z3xAJCdGPx";
    /**
     * Root node.
     */
    private NodeData topNodeData;

}
