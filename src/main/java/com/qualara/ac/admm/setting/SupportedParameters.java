/*
 * Declares the full set of parameters the ADMM component accepts, once at class load, in a single
 * static ExpectParamGenerator. Each entry has a name, a type and the values given in its call.
 * getSupportedParameters hands out the Parameters built from these declarations, and
 * ParametersParser later reads values by the same names. clientModuleID, clientMapperComponentID,
 * objectiveFunction and clientParameter are declared here but not read by ParametersParser.
 */
package com.qualara.ac.admm.setting;

import com.qualara.ac.acbase.parameter.ExpectParamGenerator;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStructParam;

public class SupportedParameters
{
    /**
     * Filled only by the static block below; every call to getSupportedParameters reads this one
     * shared instance.
     */
    private static final ExpectParamGenerator supportParams = new ExpectParamGenerator();

    static {
        supportParams.addStringParam("clientModuleID", "");
        supportParams.addStringParam("clientMapperComponentID", "");
        supportParams.addStringParam("objectiveFunction", "Analytic");
        // String values for enum choices must match the exact spellings ParametersParser compares
        // against, here "None", "L1", "L2" or "L1PlusL2"; any other penalty name falls back to
        // NoPenalty.
        supportParams.addStringParam("penaltyFunction", "None");
        // The -1 values line up with ParametersParser, which ignores a group list whose first
        // entry is negative, so leaving these lists as they are means no groups.
        supportParams.addIntListParam("penaltyGroupStartingParams", -1, Integer.MAX_VALUE, -1);
        supportParams.addIntListParam("noPenaltyGroupStartingParams", -1, Integer.MAX_VALUE, -1);
        supportParams.addRealParam("rho", 1.0, 0.0, Double.POSITIVE_INFINITY, false, false);
        supportParams.addBoolParam("ifRhoFixed", true);
        supportParams.addRealParam("paramMu", 10D, 0D, Double.POSITIVE_INFINITY, true, false);
        supportParams.addRealParam("tauIncr", 2.0, 0.0, Double.POSITIVE_INFINITY, false, false);
        supportParams.addRealParam("tauDecr", 2.0, 0.0, Double.POSITIVE_INFINITY, false, false);
        supportParams.addRealParam("lambda", 1.0, 0.0, Double.POSITIVE_INFINITY, true, false);
        supportParams.addRealParam("lambda1", 1.0, 0.0, Double.POSITIVE_INFINITY, true, false);
        supportParams.addRealParam("lambda2", 1.0, 0.0, Double.POSITIVE_INFINITY, true, false);
        // initialParameters is read only when ifSetInitialParams is true, and initRedundancyInfo
        // only when ifSetInitRedundancyInfo is true.
        supportParams.addBoolParam("ifSetInitialParams", false);
        supportParams.addRealListParam("initialParameters", Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY, 0D);
        supportParams.addBoolParam("ifSetInitRedundancyInfo", false);
        supportParams.addBooleanListParam("initRedundancyInfo", true);
        supportParams.addStringParam("optimizationMethod", "Automatic");
        // ParametersParser rejects a value of 0 here with an ACException, so a caller that sets
        // this must give a positive count.
        supportParams.addIntParam("numOfParameters", 1, 0, Integer.MAX_VALUE, false, false);


        // Admm
        supportParams.addStringParam("outerOptimConvergenceType", "Both");
        supportParams.addIntParam("maxNumOfOuterIterations", 20, 0, 100);
        supportParams.addRealParam("epsilonAbs", 0.0001, 0D, 1D, false, false);
        supportParams.addRealParam("epsilonRel", 0.01, 0D, 1D, false, false);
        // Inner ADMM
        supportParams.addIntParam("maxNumOfInnerIterations", 100, 0, 200);
        supportParams.addIntParam("maxNumOfInnerIterations4LBFGS", 500, 0, 1000);
        supportParams.addBoolParam("checkObjFunCrit", false);
        supportParams.addBoolParam("checkParamCrit", true);
        supportParams.addBoolParam("checkHessianCrit", false);
        supportParams.addRealParam("epsilonF", 0.0001, 0.0, 1.0, false, false);
        supportParams.addRealParam("epsilonP", 0.0001, 0.0, 1.0, false, false);
        supportParams.addRealParam("epsilonH", 0.0001, 0.0, 1.0, false, false);
        supportParams.addStringParam("objFunCriteriaChangeType", "Absolute");
        supportParams.addStringParam("paramCriteriaChangeType", "Absolute");
        supportParams.addStringParam("hessianCriteriaChangeType", "Absolute");
        // ParametersParser looks this key up under exactly this spelling, so renaming it on one
        // side only breaks the lookup.
        supportParams.addIntParam("lenthOfUpdateHistory4LBFGS", 5, 1, 20);
        supportParams.addRealParam("compTol", 1E-12, 0D, 1D, false, false);
        supportParams.addBoolParam("fastADMM", true);
        // Line search
        supportParams.addIntParam("maxNumOfLineSearchIterations", 20, 0, 100);
        // "Cubic-inter" and "Wolfe" correspond to CUBIC_INTERPOL and WOLFE in ParametersParser;
        // other strings must use the exact spellings listed there.
        supportParams.addStringParam("lineSearchMethod", "Cubic-inter");
        supportParams.addStringParam("lineSearchTermRule", "Wolfe");
        supportParams.addIntParam("maxStepHalvings", 5, 1, 20);
        supportParams.addRealParam("initStepInLineSearch", 1D, 0D, 5000D, false, true);
        supportParams.addRealParam("upperBoundInLineSearch", 4000D, 2000D, 5000D);
        supportParams.addBoolParam("allSHValues", false);
        supportParams.addRealParam("lineSearchTau", 0.5, 0.0, 1.0, false, false);
        // Separation check
        supportParams.addBoolParam("ifCheckingForSeparation", false);
        // "Both" maps to CheckForSeparationOperations.Both; the other accepted strings are
        // "Complete" and "Quasi-complete".
        supportParams.addStringParam("checkForSeparationOperations", "Both");
        supportParams.addIntParam("startIterForCS", 20, 1, 20);
        supportParams.addRealParam("completeSepTol", 0.01, 0D, 1D, false, false);
        supportParams.addRealParam("quasiSepCholDiagTol", 3.16E-14, 0D, 1D, false, false);
        supportParams.addRealParam("quasiMin", 0.001, 0D, 1D, false, false);
        supportParams.addRealParam("quasiMax", 0.99, 0D, 1D, false, false);
        supportParams.addBoolParam("ifExportsIterHistory", false);
        supportParams.addRealParam("denomIncr", 1E-6, 0D, 1D, false, false);
        supportParams.addRealParam("lineSearchZeta", 0.1, 0D, 1D, false, false);
        supportParams.addIntParam("threshold4LargeP", 5000, 1, Integer.MAX_VALUE);

        // client parameter
        supportParams.addExpectParam(
                new ExpectParam("clientParameter", new ExpectStructParam(new Parameter[0]), true));

        // ParametersParser.parse copies this value into settings through setContainerEntryName.
        supportParams.addStringParam("containerEntryName", "admmOutput.json");
    }

    /**
     * Class initialization finishes the static block before this method can run, so the returned
     * Parameters always reflect every declaration above.
     */
    public static Parameters getSupportedParameters() {
        return supportParams.getParameters();
    }
}
