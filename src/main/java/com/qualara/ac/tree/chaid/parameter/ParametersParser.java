/*
 * Validates the variable metadata and copies each tuning parameter into a Settings object,
 * stopping with an ACException at the first broken rule. parse runs top to bottom: metadata checks
 * first, then scalar parameters, then the cost matrix and scores, which both depend on the
 * target's category count, and last the choice of growing method from the target's valid case
 * count. Every check goes through checkValueTrue, which turns a false condition into an
 * ACException carrying a localized message id. Settings is filled in place, so when an exception
 * is thrown midway the fields not yet reached keep their defaults.
 */
package com.qualara.ac.tree.chaid.parameter;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableRole;
import com.qualara.ac.tree.chaid.parameter.type.ChiSquareType;
import com.qualara.ac.tree.chaid.parameter.type.MergingMethod;
import com.qualara.ac.tree.chaid.parameter.type.NodeSizeRequirement;
import com.qualara.ac.tree.i18n.Messages;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.RealParamValue;
import com.qualara.utilities.i18n.LocMsgId;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Parse Parameters.
 * 
 *
 */
public class ParametersParser {
    private final static Logger log = Logger.getLogger(ParametersParser.class);

    /**
     * parse parameters
     * 
     * @param settings
     *            settings
     * @param parameters
     *            input parameters
     * @param varList
     *            input varList
     */
    public static void parse(Settings settings, Parameters parameters, VarList varList) {
        log.debug("parse()");
        ParamParser parser = ParamParser.getParser(parameters);

        //metadata check
        settings.setTargetIndex(varList.indexOfTarget());
        // The target is resolved before anything else because every later step reads it; an index
        // of -1 is treated as no target.
        checkValueTrue(settings.getTargetIndex() != -1, ACMessages.METADATA_NO_TARGET,
                "no target");
        Variable target = varList.getTarget();
        checkValueTrue(!target.isConstant(), ACMessages.METADATA_TARGET_CONSTANT,
                "target is constant", target.getName());

        // At least one input must exist; the loop then requires every input to be categorical and
        // notes whether at least one is non-constant, so a single varying predictor is enough to
        // pass.
        settings.setInputIndexList(varList.indexesOfInputs());
        checkValueTrue(settings.getInputIndexList().size() > 0, ACMessages.METADATA_NO_PREDICTOR, "no predictor");
        boolean allPredictorConstant = true;
        for (Variable predictor : varList.getInputs()) {
            checkValueTrue(predictor.isCategorical(), Messages.CONTINUOUS_PREDICTOR,
                    "predictor is not categorical");
            if (!predictor.isConstant()) {
                allPredictorConstant = false;
            }
        }

        // Tested only after the whole loop, so a continuous predictor is reported ahead of the
        // all-constant case.
        if (allPredictorConstant) {
            throw new ACException(Messages.ALL_PREDICTOR_CONSTANT);
        }
        settings.setFrequencyWeightIndex(varList.indexOfFrequenceWeight());
        // The case weight index is set only when exactly one analysis-weight variable exists; with
        // none or several it keeps its value in Settings, -1 on a fresh object.
        List<Integer> varIndex = varList.indexesOfVars(VariableRole.AnalysisWeight);
        if (varIndex.size() == 1) {
            settings.setCaseWeightIndex(varIndex.get(0));
        }

        settings.setAlphaMerge(parser.getDouble(ParametersName.ALPHA_MERGE));
        settings.setAlphaSplit(parser.getDouble(ParametersName.ALPHA_SPLIT));
        settings.setAlphaSplitMerge(parser.getDouble(ParametersName.ALPHA_SPLIT_MERGE));
        // One threshold field serves both tests: a continuous target reads the F-test value
        // (default 0.04), any other target reads the chi-square value (default 0.2).
        double effectSizeThreshold = -1.0d;
        if (target.isContinuous()) {
            effectSizeThreshold = parser.getDouble(ParametersName.EFFECT_SIZE_F_TEST);
        } else {
            effectSizeThreshold = parser.getDouble(ParametersName.EFFECT_SIZE_CHISQ_TEST);
        }
        settings.setEffectSizeThreshold(effectSizeThreshold);
        settings.setBonferroniAdjustment(parser.getBool(ParametersName.BONFERRONI_ADJUSTMENT));
        settings.setChiSquareType(ChiSquareType.fromString(parser.getString(ParametersName.CHISQUARE_TYPE)));

        // costs: each row must match the target's category count and have 0 on the diagonal;
        // without the parameter, 0 on the diagonal and 1 elsewhere
        int targetNumberOfCategories = target.getEncoder().getNumOfCategories();
        // Example without the costs parameter and 3 categories: the else branch builds
        // [[0,1,1],[1,0,1],[1,1,0]].
        double[][] costs = new double[targetNumberOfCategories][targetNumberOfCategories];
        // Read as a raw Parameter rather than through the typed parser because the value is a list
        // of lists of reals, one inner list per matrix row.
        Parameter param = parameters.getParameter(ParametersName.COSTS);
        if (param != null) {
            @SuppressWarnings("unchecked")
            ListParamValue listListParamVal = (ListParamValue) param.getValue();
            int i = 0;
            for (ParamValue paramVal : listListParamVal) {

                @SuppressWarnings("unchecked")
                List<Double> value = new ArrayList<>();
                ListParamValue listParamVal2 = (ListParamValue) paramVal;
                for (ParamValue paramVal2 : listParamVal2) {
                    value.add(((RealParamValue) paramVal2).getValue());
                }
                int j;
                // With 3 categories each row needs exactly 3 values, a fourth row fails the i
                // bound, and row i must hold 0.0 at its own position i; so a second row [1, 0, 1]
                // passes and [1, 2, 1] fails.
                checkValueTrue(value.size() == targetNumberOfCategories, Messages.INVALID_COSTS, "Costs size");
                checkValueTrue(i < targetNumberOfCategories, Messages.INVALID_COSTS, "Costs size");
                checkValueTrue(value.get(i) == 0.0d, Messages.INVALID_COSTS, "Costs value");
                int s = value.size();
                for (j = 0; j < s; j++) {
                    costs[i][j] = value.get(j);
                }
                i++;
            }
        } else {
            int i;
            for (i = 0; i < targetNumberOfCategories; i++) {
                int j;
                for (j = 0; j < targetNumberOfCategories; j++) {
                    costs[i][j] = i == j ? 0.0d : 1.0d;
                }
            }
        }
        settings.setCosts(costs);

        settings.setEpsilon(parser.getDouble(ParametersName.EPSILON));
        settings.setMaxIterations(parser.getInt(ParametersName.MAX_ITERATIONS));
        settings.setMaxTreeDepth(parser.getInt(ParametersName.MAX_TREE_DEPTH));
        settings.setMaxNodeNumber(parser.getInt(ParametersName.MAX_NODE_NUMBER));
        settings.setMinChildCasesABS(parser.getLong(ParametersName.MIN_CHILD_CASES_ABS));
        settings.setMinChildCasesPct(parser.getInt(ParametersName.MIN_CHILD_CASES_PCT));
        settings.setMinParentCasesABS(parser.getLong(ParametersName.MIN_PARENT_CASES_ABS));
        
        // Checked only after both absolute limits are set, and the parent limit must be strictly
        // greater: the defaults 100 and 50 pass, 50 and 50 fail.
        checkValueTrue(settings.getMinParentCasesABS() > settings.getMinChildCasesABS(),
                Messages.INVALID_MIN_RECORDS, "MinParentCasesABS");
        settings.setMinParentCasesPct(parser.getInt(ParametersName.MIN_PARENT_CASES_PCT));
       
        // Same strict rule for percentages: the defaults 2 and 1 pass, 1 and 1 fail.
        checkValueTrue(settings.getMinParentCasesPct() > settings.getMinChildCasesPct(),
                Messages.INVALID_MIN_RECORDS, "MinParentCasesPct");
        settings.setNodeSizeRequirement(NodeSizeRequirement.fromString(parser
                .getString(ParametersName.NODE_SIZE_REQUIREMENT)));
        // An empty list is stored as null, so later code sees null both when scores were not given
        // and when they were given empty; a non-empty list needs exactly one entry per target
        // category.
        List<Double> scores = parser.getDoubleList(ParametersName.SCORES);
        if (scores != null) {
            settings.setScores(scores.isEmpty() ? null : scores);
            scores = settings.getScores();
            if (scores != null) {
                checkValueTrue(scores.size() == targetNumberOfCategories, Messages.INVALID_SCORES, "Scores");
                // Collections.frequency compares with equals, so each value must appear exactly
                // once; e.g. [1.0, 2.0, 2.0] fails on the second 2.0.
                for (Double d : scores) {
                    // scores must be distinct
                    checkValueTrue(Collections.frequency(scores, d) == 1, Messages.INVALID_SCORES, "Scores value");
                }
            }
        }
        settings.setMergingMethod(MergingMethod.fromString(parser.getString(ParametersName.MERGING_METHOD)));
        settings.setSplitMergedCategories(parser.getBool(ParametersName.SPLIT_MERGED_CATEGORIES));
        settings.setSignificanceLevel(parser.getDouble(ParametersName.SIGNIFICANCE_LEVEL));
        // Only a categorical target reads a target class; a non-empty name is turned into a data
        // value, encoded, and narrowed to an int index, otherwise the index stays -1.
        if (target.isCategorical()) {
            String targetClass = parser.getString(ParametersName.TARGET_CLASS);
            if (targetClass != null && !targetClass.isEmpty()) {
                settings.setTargetClassIndex((int) target.getEncoder().encode(
                        target.toDataVal(targetClass)));
            }
        }
        long treeGrowthThreshold = parser.getLong(ParametersName.TREE_GROWTH_THRESHOLD);
        long nf = 0l;
        // The valid case count comes from the target summary, so a target without one is rejected
        // here.
        if (target.getSummary() == null) {
            throw new ACException(Messages.NO_FIELD_SUMMARY_TARGET);
        } else {
            nf = (long) (target.getSummary().getValidCount());
        }
        // Example with the default threshold 1,000,000: a target with 1,000,000 valid cases gives
        // p-value growing, one with 1,000,001 gives effect size growing.
        boolean isSmallData = nf <= treeGrowthThreshold;
        settings.setTreeGrowingMethod(isSmallData); // true for p-value
        log.debug("tree_growing_method_is " + (isSmallData ? "p-value" : "effectsize"));
        log.debug("parse() end");
    }

    /**
     * Throws with the plain text, the localized id and any extra params, such as the target name,
     * used to fill the message.
     */
    private static void checkValueTrue(boolean value, LocMsgId locMsgId, String msg, Object... params) {
        if (!value) {
            throw new ACException(msg, locMsgId, params);
        }
    }

}
