/*
 * Checks the variable roles of a tree-growing request and copies its parameter values into a
 * Settings object, throwing ACException at the first failed check. The single static parse method
 * runs in a fixed order: target and input checks, weight indexes, numeric and enumerated criteria,
 * the cost matrix, scores, the target class, and finally the choice between p-value and
 * effect-size growth. Several checks read values that earlier steps stored in Settings, so the
 * steps cannot be reordered freely.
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ParametersParser {
    private static final Logger log = LogManager.getLogger(ParametersParser.class);

    public static void parse(Settings settings, Parameters parameters, VarList varList) {
        log.debug("parse()");

        ParamParser parser = ParamParser.getParser(parameters);

        // Step 1: check target variable and input variables
        settings.setTargetIndex(varList.indexOfTarget());
        // An index of -1 means no target, and it is rejected here before getTarget is used on the
        // next line.
        checkValueTrue(settings.getTargetIndex() != -1, ACMessages.METADATA_NO_TARGET, "no target");
        Variable target = varList.getTarget();
        checkValueTrue(!target.isConstant(), ACMessages.METADATA_TARGET_CONSTANT, "target is constant", target.getName());

        settings.setInputIndexList(varList.indexesOfInputs());
        checkValueTrue(settings.getInputIndexList().size() > 0, ACMessages.METADATA_NO_PREDICTOR, "no predictor");
        // The flag stays true only if every input is constant. Each input must also be
        // categorical, so a single continuous input fails at once even when the others are valid.
        boolean allPredictorConstant = true;
        for (Variable predictor : varList.getInputs()) {
			checkValueTrue(predictor.isCategorical(), Messages.CONTINUOUS_PREDICTOR, "predictor is not categorical");
            if (!predictor.isConstant()) {
                allPredictorConstant = false;
            }
        }
        // For example, two categorical inputs that are both constant reach this throw.
        if (allPredictorConstant) {
            throw new ACException(Messages.ALL_PREDICTOR_CONSTANT);
        }


        // Step 2: update information of frequency weight and analysis weight
        settings.setFrequencyWeightIndex(varList.indexOfFrequenceWeight());

        // The case weight index is set only when exactly one variable has the AnalysisWeight role;
        // with none or several, Settings keeps its prior value.
        List<Integer> varIndex = varList.indexesOfVars(VariableRole.AnalysisWeight);
        if (varIndex.size() == 1) {
            settings.setCaseWeightIndex(varIndex.get(0));
        }

        // Step 3: parse general criteria
        settings.setAlphaMerge(parser.getDouble("alphaMerge"));
        settings.setAlphaSplit(parser.getDouble("alphaSplit"));
        settings.setAlphaSplitMerge(parser.getDouble("alphaSplitMerge"));

        // A continuous target takes the F-test threshold and any other target takes the chi-square
        // one, so the initial -1.0 is always replaced.
        double effectSizeThreshold = -1.0;
        if (target.isContinuous()) {
            effectSizeThreshold = parser.getDouble("effectSizeFTest");
        }
        else {
            effectSizeThreshold = parser.getDouble("effectSizeChisqTest");
        }
        settings.setEffectSizeThreshold(effectSizeThreshold);

        settings.setBonferroniAdjustment(parser.getBool("bonferroniAdjustment"));
        settings.setChiSquareType(ChiSquareType.fromString(parser.getString("chiSquareType")));

        // The square matrix is sized by the target's category count, for example 3x3 for three
        // categories.
        int targetNumberOfCategories = target.getEncoder().getNumOfCategories();
        double[][] costs = new double[targetNumberOfCategories][targetNumberOfCategories];
        Parameter param = parameters.getParameter("costs");
        // Each inner list is one row. There may be no more rows than categories, and each row
        // needs exactly one value per category. Rows that are not supplied stay 0.0 from array
        // creation.
        if (param != null) {
        ListParamValue listListParamVal = (ListParamValue) param.getValue();
            int i = 0;
            for (ParamValue paramVal : listListParamVal) {
                checkValueTrue(i < targetNumberOfCategories, Messages.INVALID_COSTS, "Costs size");

                List<Double> value = new ArrayList<Double>();
                ListParamValue listParamVal2 = (ListParamValue)paramVal;
                RealParamValue paramVal2;
                for (ParamValue paramVal3 : listParamVal2){
                	paramVal2 = (RealParamValue)paramVal3;
                    value.add(paramVal2.getValue());
                }

                checkValueTrue(value.size() == targetNumberOfCategories, Messages.INVALID_COSTS, "Costs size");
                // Row i must hold 0 at its own index. With three categories, row 1 given as [2, 0,
                // 4] passes, but [0, 2, 4] fails.
                checkValueTrue(value.get(i).doubleValue() == 0.0, Messages.INVALID_COSTS, "Costs value");
                int s = value.size();
                for (int j = 0; j < s; j++) {
                    costs[i][j] = value.get(j).doubleValue();
                }
                
                i++;
            }
        }
        else {
            // Without a costs parameter, every mismatch costs 1 and every match costs 0, for
            // example [[0,1],[1,0]] for two categories.
            for (int i = 0; i < targetNumberOfCategories; i++) {
                for (int j = 0; j < targetNumberOfCategories; j++) {
                    costs[i][j] = (i == j) ? 0.0 : 1.0;
                }
            }
        }
        settings.setCosts(costs);
        settings.setEpsilon(parser.getDouble("epsilon"));
        settings.setMaxIterations(parser.getInt("maxIterations"));
        settings.setMaxTreeDepth(parser.getInt("maxTreeDepth"));
        settings.setMaxNodeNumber(parser.getInt("maxNodeNumber"));
        settings.setMinChildCasesABS(parser.getLong("minChildCasesABS"));
        settings.setMinChildCasesPct(parser.getInt("minChildCasesPct"));
        settings.setMinParentCasesABS(parser.getLong("minParentCasesABS"));
        // The parent minimum must be strictly larger: parent 100 with child 50 passes, but 50 with
        // 50 fails. The percentage pair below follows the same rule.
        checkValueTrue(settings.getMinParentCasesABS() > settings.getMinChildCasesABS(), Messages.INVALID_MIN_RECORDS, "MinParentCasesABS");
        settings.setMinParentCasesPct(parser.getInt("minParentCasesPct"));
        checkValueTrue(settings.getMinParentCasesPct() > settings.getMinChildCasesPct(), Messages.INVALID_MIN_RECORDS, "MinParentCasesPct");
        settings.setNodeSizeRequirement(NodeSizeRequirement.fromString(parser.getString("nodeSizeRequirement")));

        List<Double> scores = parser.getDoubleList("scores");
        // A missing scores parameter leaves Settings untouched, and an empty list is stored as
        // null.
        if (scores != null) {
            settings.setScores(scores.isEmpty() ? null : scores);
            // The list is read back so that an empty list, now null, skips the checks below.
            scores = settings.getScores();

            if (scores != null) {
                // Scores need one entry per target category, each used only once. For example,
                // [1.0, 2.0, 2.0] fails the uniqueness check because 2.0 occurs twice.
                checkValueTrue(scores.size() == targetNumberOfCategories, Messages.INVALID_SCORES, "Scores");

                for (Double d : scores) {
                    checkValueTrue(Collections.frequency(scores, d) == 1, Messages.INVALID_SCORES, "Scores value");
                }
            }
        }

        settings.setMergingMethod(MergingMethod.fromString(parser.getString("mergingMethod")));
        settings.setSplitMergedCategories(parser.getBool("splitMergedCategories"));
        settings.setSignificanceLevel(parser.getDouble("significanceLevel"));

        // Step 4: get the index of target class if applicable
        if (target.isCategorical()) {
            String targetClass = parser.getString("targetClass");
            if (targetClass != null && !targetClass.isEmpty()) {
            	settings.setTargetClassIndex((int)target.getEncoder().encode(target.toDataVal(targetClass)));
            }
        }

        // Step 5: check the criterion of "p-value" or "effectsize" to be used
        long treeGrowthThreshold = parser.getLong("treeGrowthThreshold");
        long nf;
        
		// The summary supplies the valid record count that the threshold comparison below needs.
		if (target.getSummary() == null)
            throw new ACException(Messages.NO_FIELD_SUMMARY_TARGET);
        
        nf = (long)target.getSummary().getValidCount();
        
        // compare number of data records with the threshold
        boolean isSmallData = (nf <= treeGrowthThreshold);
        settings.setTreeGrowingMethod(isSmallData);
        log.debug("tree_growing_method_is " + (isSmallData ? "p-value" : "effectsize"));

        log.debug("parse() end");
    }

    /**
     * Throws ACException with the message, its localized id and the parameters whenever the
     * condition is false.
     */
    private static void checkValueTrue(boolean value, LocMsgId locMsgId, String msg, Object... params) {
        if (!value) {
            throw new ACException(msg, locMsgId, params);
        }
	}
}
