/*
 * Translates a framework Parameters bag into an OptimSettings for the ADMM optimizer by reading
 * each named value through one ParamParser built in the constructor. parse does most of the work
 * in a single fixed pass. It maps fixed strings to enum values, rejects a zero parameter count,
 * can reduce the requested penalty when its weights are zero, checks the penalty group layout, and
 * copies the remaining numbers and flags straight across. parseInitialParameters and
 * parseInitialRedundancyInfo fill caller-owned containers with optional starting values and return
 * whether those values were requested. An enum-choice string that matches none of the expected
 * spellings calls no setter, so that setting keeps whatever it held before.
 */
package com.qualara.ac.admm.setting;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.admm.fitting.common.LineSearchMethod;
import com.qualara.ac.admm.fitting.common.LineSearchTermRule;
import com.qualara.ac.admm.i18n.Messages;
import com.qualara.ac.admm.setting.OptimSettings.CheckForSeparationOperations;
import com.qualara.ac.admm.setting.OptimSettings.CritChangeType;
import com.qualara.ac.admm.setting.OptimSettings.OptimizationMethod;
import com.qualara.ac.admm.setting.OptimSettings.OuterOptimConvergenceType;
import com.qualara.ac.admm.setting.OptimSettings.PenaltyType;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.math.statistics.CCBitSet;

import java.util.ArrayList;
import java.util.List;

public class ParametersParser {
    /**
     * Every parse method reads through this one parser, built from the Parameters passed to the
     * constructor, so all reads see the same parameter set.
     */
    ParamParser parser = null;

    public ParametersParser(Parameters params) {
        parser = ParamParser.getParser(params);
    }

    /*
     * parse parameters, and store them into settings
     * the settings could be used to setup the ADMM optimizer.
     */
    public void parse(OptimSettings settings) {
        // Matching uses exact, case-sensitive equals; an unrecognized value calls no setter, so
        // the optimization method in settings is left unchanged.
        String paramOptimMethod = parser.getString("optimizationMethod");
        if (paramOptimMethod.equals("Newton-Raphson"))
            settings.setOptimizationMethod(OptimizationMethod.NewtonRaphson);
        else if (paramOptimMethod.equals("L-BFGS"))
            settings.setOptimizationMethod(OptimizationMethod.LBFGS);
        else if (paramOptimMethod.equals("Automatic"))
            settings.setOptimizationMethod(OptimizationMethod.Automatic);

        settings.setContainerEntryName(parser.getString("containerEntryName"));

        int numOfEstimatedParameters = parser.getInt("numOfParameters");
        // A count of 0 aborts parsing with an ACException, but the optimization method and
        // container entry name have already been written to settings by then.
        if (numOfEstimatedParameters == 0) {
            throw new ACException(Messages.ERR_SETTING_MISSING_REQUIRED_PARAM, "numOfParameters");
        }
        settings.setNumberOfParameters(numOfEstimatedParameters);

        // parse penalty function related parameters
        String paramPenaltyFunction = parser.getString("penaltyFunction");
        // Both "None" and any unrecognized name give NoPenalty, which skips the whole penalty
        // block below, including both group lists.
        PenaltyType penaltyType = parsePenaltyType(paramPenaltyFunction);

        if (penaltyType != PenaltyType.NoPenalty) {
            if (penaltyType == PenaltyType.L1Regularization || penaltyType == PenaltyType.L2Regularization) {
                double lambda = parser.getDouble("lambda");
                // A lambda of exactly 0.0 stores NoPenalty and writes no lambda; Double.compare
                // tells -0.0 apart from 0.0, so only positive zero takes this branch.
                if (Double.compare(lambda, 0.0) == 0) {
                    settings.setPenaltyType(PenaltyType.NoPenalty);
                } else {
                    settings.setPenaltyType(penaltyType);
                    settings.setLambda(lambda);
                }
            } else if (penaltyType == PenaltyType.L1PlusL2Regularization) {
                double lambda1 = parser.getDouble("lambda1");
                double lambda2 = parser.getDouble("lambda2");
                // The combined penalty is reduced according to which weights are zero; for example
                // lambda1 = 0.5 and lambda2 = 0.0 store L1Regularization with 0.5 via setLambda,
                // not setLambda1.
                if (Double.compare(lambda1, 0.0) == 0 && Double.compare(lambda2, 0.0) == 0) {
                    settings.setPenaltyType(PenaltyType.NoPenalty);
                } else if (Double.compare(lambda1, 0.0) != 0 && Double.compare(lambda2, 0.0) == 0) {
                    settings.setPenaltyType(PenaltyType.L1Regularization);
                    settings.setLambda(lambda1);
                } else if (Double.compare(lambda1, 0.0) == 0 && Double.compare(lambda2, 0.0) != 0) {
                    settings.setPenaltyType(PenaltyType.L2Regularization);
                    settings.setLambda(lambda2);
                } else {
                    // Only when both weights are nonzero are the separate setLambda1 and
                    // setLambda2 setters used.
                    settings.setPenaltyType(penaltyType);
                    settings.setLambda1(lambda1);
                    settings.setLambda2(lambda2);
                }
            }

            // The group lists are read whenever the name asked for a penalty, even if a zero
            // lambda stored NoPenalty above, and each tuple carries the type parsed from the name
            // rather than the type stored in settings.
            List<Integer> groupStartingParams = parser.getIntList("penaltyGroupStartingParams");
            // A list that is empty or starts with a negative value means no groups were given, and
            // the setter is not called; SupportedParameters declares -1 for this key.
            if (groupStartingParams.size() > 0 && groupStartingParams.get(0) >= 0) {
                if (!validatePenaltyGroupParams(groupStartingParams)) {
                    throw new ACException(Messages.ERR_SETTING_INVALID_PENALTY_PARAMS_FOR_PENALTY_FUN,
                            "penaltyGroupStartingParams", paramPenaltyFunction);
                }

                // Every group gets the same penalty type, paired with the index where the group
                // starts: for example [0, 3, 7] gives (type, 0), (type, 3) and (type, 7).
                ArrayList<Tuple2<PenaltyType, Integer>> penaltyGroupStartingParams = new ArrayList<Tuple2<PenaltyType, Integer>>(groupStartingParams.size());
                for (int i = 0; i < groupStartingParams.size(); i++) {
                    penaltyGroupStartingParams.add(new Tuple2<PenaltyType, Integer>(penaltyType, groupStartingParams.get(i)));
                }
                settings.setPenaltyGroupStartingParams(penaltyGroupStartingParams);
            }

            // unpenalized parameters are not stored in a tuple because of no penalty types assigned to them, only starting position is needed.
            List<Integer> noPenaltyParams = parser.getIntList("noPenaltyGroupStartingParams");
            // Same empty or negative-first-entry rule as the group list above, but the values are
            // copied into a primitive array without the ordering check applied to penalty groups.
            if (noPenaltyParams.size() > 0 && noPenaltyParams.get(0) >= 0) {
                int[] noPenaltyParamIndices = new int[noPenaltyParams.size()];
                for (int i = 0; i < noPenaltyParams.size(); i++) {
                    noPenaltyParamIndices[i] = noPenaltyParams.get(i).intValue();
                }
                settings.setNoPenaltyGroups(noPenaltyParamIndices);
            }
        }

        // Only "PrimalResidual", "DualResidual" and "Both" are recognized; any other value leaves
        // the convergence type unchanged.
        String paramOutOptConvergenceType = parser.getString("outerOptimConvergenceType");
        if (paramOutOptConvergenceType.equals("PrimalResidual"))
            settings.setOuterOptimConvergenceType(OuterOptimConvergenceType.PrimalResidual);
        else if (paramOutOptConvergenceType.equals("DualResidual"))
            settings.setOuterOptimConvergenceType(OuterOptimConvergenceType.DualResidual);
        else if (paramOutOptConvergenceType.equals("Both"))
            settings.setOuterOptimConvergenceType(OuterOptimConvergenceType.Both);
        // From here on, numeric and boolean values are copied straight into settings, with no
        // range checks in this method.
        settings.setMaxNumOfOuterIters(parser.getInt("maxNumOfOuterIterations"));
        settings.setEpsilonAbsolute(parser.getDouble("epsilonAbs"));
        settings.setEpsilonRelative(parser.getDouble("epsilonRel"));
        settings.setRho(parser.getDouble("rho"));
        settings.setIsRhoFixed(parser.getBool("ifRhoFixed"));
        settings.setParamMu(parser.getDouble("paramMu"));
        settings.setTauIncr(parser.getDouble("tauIncr"));
        settings.setTauDecr(parser.getDouble("tauDecr"));

        settings.setObjFunConverCritCheckFlag(parser.getBool("checkObjFunCrit"));
        settings.setParamConverCritCheckFlag(parser.getBool("checkParamCrit"));
        settings.setHessianConverCritCheckFlag(parser.getBool("checkHessianCrit"));
        settings.setObjFunConverCrit(parser.getDouble("epsilonF"));
        settings.setParamConverCrit(parser.getDouble("epsilonP"));
        settings.setHessianConverCrit(parser.getDouble("epsilonH"));
        String changeType = parser.getString("objFunCriteriaChangeType");
        if (changeType.equals("Absolute"))
            settings.setObjFunChangeType(CritChangeType.Absolute);
        else if (changeType.equals("Relative"))
            settings.setObjFunChangeType(CritChangeType.Relative);
        changeType = parser.getString("paramCriteriaChangeType");
        if (changeType.equals("Absolute"))
            settings.setParamChangeType(CritChangeType.Absolute);
        else if (changeType.equals("Relative"))
            settings.setParamChangeType(CritChangeType.Relative);
        changeType = parser.getString("hessianCriteriaChangeType");
        if (changeType.equals("Absolute"))
            settings.setHessianChangeType(CritChangeType.Absolute);
        else if (changeType.equals("Relative"))
            settings.setHessianChangeType(CritChangeType.Relative);

        settings.setMaxIter(parser.getInt("maxNumOfInnerIterations"));
        settings.setMaxIter4LBFGS(parser.getInt("maxNumOfInnerIterations4LBFGS"));
        settings.setLengthOfHistory4LBFGS(parser.getInt("lenthOfUpdateHistory4LBFGS"));
        settings.setCompTol(parser.getDouble("compTol"));
        settings.setFastADMM(parser.getBool("fastADMM"));
        // The same ifSetInitialParams flag is read again by parseInitialParameters, which fetches
        // the values themselves.
        settings.setFlagOfHasInitParams(parser.getBool("ifSetInitialParams"));
        settings.setMaxLineSearchIter(parser.getInt("maxNumOfLineSearchIterations"));
        String paramLSMethod = parser.getString("lineSearchMethod");
        // Display strings map to LineSearchMethod constants; note that "Non-monotonic" selects
        // NON_MON_BACKTRACKING.
        if (paramLSMethod.equals("Step-halving"))
            settings.setLineSearchMethod(LineSearchMethod.STEP_HALVING);
        else if (paramLSMethod.equals("Backtracking"))
            settings.setLineSearchMethod(LineSearchMethod.BACKTRACKING);
        else if (paramLSMethod.equals("Non-monotonic"))
            settings.setLineSearchMethod(LineSearchMethod.NON_MON_BACKTRACKING);
        else if (paramLSMethod.equals("Bisection"))
            settings.setLineSearchMethod(LineSearchMethod.BISECTION);
        else if (paramLSMethod.equals("Quad-inter"))
            settings.setLineSearchMethod(LineSearchMethod.QUAD_INTERPOL);
        else if (paramLSMethod.equals("Cubic-inter"))
            settings.setLineSearchMethod(LineSearchMethod.CUBIC_INTERPOL);

        String paramLSTermRule = parser.getString("lineSearchTermRule");
        // Recognized rules are "Armijo", "Armijo-Goldstein" and "Wolfe"; any other string leaves
        // the termination rule unchanged.
        if (paramLSTermRule.equals("Armijo"))
            settings.setLineSearchTermRule(LineSearchTermRule.ARMIJO);
        else if (paramLSTermRule.equals("Armijo-Goldstein"))
            settings.setLineSearchTermRule(LineSearchTermRule.ARMIJO_GOLDSTEIN);
        else if (paramLSTermRule.equals("Wolfe"))
            settings.setLineSearchTermRule(LineSearchTermRule.WOLFE);

        settings.setMaxStephalvings(parser.getInt("maxStepHalvings"));
        settings.setInitStepInLineSearch(parser.getDouble("initStepInLineSearch"));
        settings.setUpperBoundInLineSearch(parser.getDouble("upperBoundInLineSearch"));
        settings.setAllSHValues(parser.getBool("allSHValues"));
        settings.setLineSearchTau(parser.getDouble("lineSearchTau"));

        // The separation-check flag and the operation choice are set independently, so the
        // operation is stored even when checking is switched off.
        settings.setFlagOfCheckingForSeparation(parser.getBool("ifCheckingForSeparation"));
        String paramCheckOp = parser.getString("checkForSeparationOperations");
        if (paramCheckOp.equals("Complete"))
            settings.setCheckForSepOperation(CheckForSeparationOperations.Complete);
        else if (paramCheckOp.equals("Quasi-complete"))
            settings.setCheckForSepOperation(CheckForSeparationOperations.QuasiComplete);
        else if (paramCheckOp.equals("Both"))
            settings.setCheckForSepOperation(CheckForSeparationOperations.Both);
        settings.setStartIterForCS(parser.getInt("startIterForCS"));
        settings.setCompleteSepTol(parser.getDouble("completeSepTol"));
        settings.setQuasiSepCholDiagTol(parser.getDouble("quasiSepCholDiagTol"));
        settings.setQuasiMin(parser.getDouble("quasiMin"));
        settings.setQuasiMax(parser.getDouble("quasiMax"));
        settings.setFlagOfExportIterHistory(parser.getBool("ifExportsIterHistory"));
        settings.setDenomIncr(parser.getDouble("denomIncr"));
        settings.setLineSearchZeta(parser.getDouble("lineSearchZeta"));
        settings.setThreshold4LargeP(parser.getInt("threshold4LargeP"));
    }

    /**
     * Replaces the contents of the caller's list with initialParameters only when
     * ifSetInitialParams is true; otherwise the list is left as it was passed in. The return value
     * tells the caller whether the list was filled.
     */
    public boolean parseInitialParameters(ArrayList<Double> initParams) {
        boolean result = parser.getBool("ifSetInitialParams");
        if (result) {
            List<Double> params = parser.getDoubleList("initialParameters");
            initParams.clear();
            initParams.addAll(params);
        }
        return result;
    }

    /**
     * When ifSetInitRedundancyInfo is true, the bit set is resized to the boolean list's length
     * and each index is assigned that list's value at the same position. Otherwise the caller's
     * bit set is untouched.
     */
    public boolean parseInitialRedundancyInfo(CCBitSet initRedInfo) {
        boolean result = parser.getBool("ifSetInitRedundancyInfo");
        if (result) {
            List<Boolean> paramInitRedInfo = parser.getBooleanList("initRedundancyInfo");
            initRedInfo.resize(paramInitRedInfo.size());
            for (int i = 0; i < paramInitRedInfo.size(); i++) {
                initRedInfo.set(i, paramInitRedInfo.get(i));
            }
        }
        return result;
    }

    /**
     * The NoPenalty default covers both "None" and any unrecognized name, so a misspelled name
     * turns penalization off without an error.
     */
    private PenaltyType parsePenaltyType(String penaltyName) {
        PenaltyType type = PenaltyType.NoPenalty;
        if (penaltyName.equals("None"))
            type = PenaltyType.NoPenalty;
        else if (penaltyName.equals("L1"))
            type = PenaltyType.L1Regularization;
        else if (penaltyName.equals("L2"))
            type = PenaltyType.L2Regularization;
        else if (penaltyName.equals("L1PlusL2"))
            type = PenaltyType.L1PlusL2Regularization;

        return type;
    }

    /**
     * Groups must start at parameter 0 and their starting indices must strictly increase: [0, 4,
     * 9] passes, while [2, 5] and [0, 4, 4] fail. A single-entry list [0] passes because the loop
     * runs zero times. The only caller checks that the list is non-empty first, so get(0) has an
     * element to read.
     */
    private boolean validatePenaltyGroupParams(List<Integer> startingParams) {
        boolean result = true;
        if (startingParams.get(0) != 0) {
            result = false;
        }
        if (result) {
            // Stops at the first adjacent pair that is not strictly increasing.
            for (int i = 0; i < startingParams.size() - 1; i++) {
                if (startingParams.get(i + 1) <= startingParams.get(i)) {
                    result = false;
                    break;
                }
            }
        }
        return result;
    }
}
