/*
 * Registers, once at class load, the parameters this package declares on one static
 * ExpectParamGenerator. The static block adds, in turn, role fields, status definitions, conflict
 * and missing-value handling, distribution choice, convergence and frailty settings, output
 * options and PMML output names. setSepLineReplaceValue adds one nested list parameter from within
 * that block. getSupportedParameters and getSupportedParams both read from that same generator, so
 * they reflect exactly what the static block registered.
 */
package com.qualara.ac.paramregresmodel.settings;

import com.qualara.ac.acbase.parameter.ExpectParamGenerator;
import com.qualara.ac.aclifetime.dp.enums.IntervalTreatment;
import com.qualara.ac.aclifetime.dp.enums.StatusTreatment;
import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.ac.paramregresmodel.base.enums.MissingTreatment;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectListParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectRealParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStringParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStructParam;

import java.util.List;

/**
 * This class support explicitly the supported parameters
 *
 */
public class SupportedParameters {

    /** Generate the ExpectParameter that the component supports */
    private static final ExpectParamGenerator supportParams = new ExpectParamGenerator();

    static {
        // Add the role fields. Begin, end, truncation, status and freq fields are single role fields.
        // Strata and predictor fields are multi-role fields.
        supportParams.addStringParam("beginField", "");
        // Each single role field is registered with an empty string as its one value after the
        // name.
        supportParams.addStringParam("endField", "");
        supportParams.addStringParam("truncationField", "");
        supportParams.addStringParam("statusField", "");
        supportParams.addStringParam("freqField", "");
        supportParams.addStringListParam("strataFields");
        supportParams.addStringListParam("predictorFields");

        // Add the expect parameter for "definedStatus"
        ExpectStructParam structParamFT =
                new ExpectStructParam(new Parameter[] {
                        new ExpectParam("from", new ExpectRealParam()),
                        new ExpectParam("to", new ExpectRealParam()) });

        // Each status kind takes this shape: a range struct of real from and to values, and a
        // points list of strings, both built with the flag true.
        ExpectStructParam structParamItem =
                new ExpectStructParam(new Parameter[] {
                        new ExpectParam("range", structParamFT, true),
                        new ExpectParam("points",
                                new ExpectListParam(
                                        new ParamValue[] { new ExpectStringParam("", new String[0]) }),
                                true) });

        // The same item structure object is reused for failure, leftCensored, rightCensored and
        // intervalCensored, so all four kinds share one shape.
        ExpectStructParam structParamDefStatus =
                new ExpectStructParam(new Parameter[] {
                        new ExpectParam("failure", structParamItem, true),
                        new ExpectParam("leftCensored", structParamItem, true),
                        new ExpectParam("rightCensored", structParamItem, true),
                        new ExpectParam("intervalCensored", structParamItem, true) });
        supportParams.addExpectParam(new ExpectParam("definedStatus", structParamDefStatus, true));

        // The values are upper-cased enum constant names, so StatusType.LeftCensored becomes
        // LEFTCENSORED; NONE appears right after the name and again at the end.
        supportParams.addStringParam("undefinedStatus",
                StatusType.None.name().toUpperCase(),
                StatusType.Failure.name().toUpperCase(),
                StatusType.LeftCensored.name().toUpperCase(),
                StatusType.RightCensored.name().toUpperCase(),
                StatusType.IntervalCensored.name().toUpperCase(),
                StatusType.None.name().toUpperCase());
        // Uses upper-cased StatusTreatment names, with DISCARDCONFLICTRECORD given first and
        // repeated last.
        supportParams.addStringParam("statusConflictTreatment",
                StatusTreatment.DISCARDCONFLICTRECORD.name().toUpperCase(),
                StatusTreatment.DERIVATION.name().toUpperCase(),
                StatusTreatment.CONFORMANCE.name().toUpperCase(),
                StatusTreatment.DISCARDCONFLICTRECORD.name().toUpperCase());
        // Here the repeated value DISCARD comes first and second, followed by TREATASNEW.
        supportParams.addStringParam("strataMissingTreatment",
                MissingTreatment.DISCARD.name().toUpperCase(),
                MissingTreatment.DISCARD.name().toUpperCase(),
                MissingTreatment.TREATASNEW.name().toUpperCase());
        // Same pattern with IntervalTreatment: DISCARDCONFLICTRECORD twice, then DISCOVER.
        supportParams.addStringParam("intervalConflictTreatment",
                IntervalTreatment.DISCARDCONFLICTRECORD.name().toUpperCase(),
                IntervalTreatment.DISCARDCONFLICTRECORD.name().toUpperCase(),
                IntervalTreatment.DISCOVER.name().toUpperCase());
        supportParams.addStringListParam("customerFieldsList");
        supportParams.addStringParam("subjectField", "");

        supportParams.addStringParam("intervalField", "");
        // The value 20 lies between 1 and 10000, and the last flag is true, as for curvePointNum,
        // while maxIter and predictorNumThreshold pass false for both flags.
        supportParams.addIntParam("numCutpoints", 20, 1, 10000, false, true);

        // This parameter specify the distribution in model building.
        supportParams.addStringParam("distribution",
                "Weibull",
                "Auto", "Exponential",
                "LogLogistic",
                "LogNormal",
                "Weibull");
        // Unlike the enum-based parameters, distribution and distSelCriterion use literal strings;
        // AIC is given first and repeated among the three choices.
        supportParams.addStringParam("distSelCriterion",
                "AIC",
                "AIC",
                "AICC",
                "BIC");
        supportParams.addBoolParam("featureSelection", true);
        // CILevel and sigLevelLLRatioTest share the value 0.05 with bounds 0.00 and 1.00 and both
        // flags false.
        supportParams.addRealParam("CILevel", 0.05, 0.00, 1.00, false, false);
        supportParams.addRealParam("sigLevelLLRatioTest", 0.05, 0.00, 1.00, false, false);

        // The following is options parameter
        supportParams.addBoolParam("computeGoF", true);

        // The parameter for "User-Specified Initial Values"
        supportParams.addRealListParam("initialValues", true);

        // The parameters for the model settings
        supportParams.addIntParam("maxIter", 20, 0, Integer.MAX_VALUE, false, false);
        supportParams.addBoolParam("checkObjFunCrit", false); // objective function convergence
        supportParams.addBoolParam("checkParamCrit", true); // Parameter convergence
        supportParams.addBoolParam("checkHessianCrit", false); // Hessian convergence
        supportParams.addStringParam("objFunCriteriaChangeType", "Absolute");
        supportParams.addStringParam("paramCriteriaChangeType", "Absolute");
        supportParams.addStringParam("hessianCriteriaChangeType", "Absolute");
        // All three convergence criteria use 0.000001 within 0.00 to 1.00, each matching a check
        // flag and a change type registered above.
        supportParams.addRealParam("objFunConverCrit", 0.000001, 0.00, 1.00, false, false);
        supportParams.addRealParam("paramConverCrit", 0.000001, 0.00, 1.00, false, false);
        supportParams.addRealParam("hessianConverCrit", 0.000001, 0.00, 1.00, false, false);
        supportParams.addBoolParam("outIterHistory", false);
        // epsilonAbs and epsilonRel use different values, 0.0001 and 0.01, within the same 0.00 to
        // 1.00 bounds.
        supportParams.addRealParam("epsilonAbs", 0.0001, 0.00, 1.00, false, false);
        supportParams.addRealParam("epsilonRel", 0.01, 0.00, 1.00, false, false);
        supportParams.addBoolParam("defaultScale", true);
        // FrailModel
        supportParams.addStringParam("initFrailtyVariance",
                "tenPercent",
                "tenPercent",
                "hundredPercent",
                "onePercent");
        // Unlike maxIter, whose lower bound is 0, this threshold starts at 1.
        supportParams.addIntParam("predictorNumThreshold", 2000, 1, Integer.MAX_VALUE, false, false);
        // Frailty distribution
        supportParams.addStringParam("frailtyDistribution", "Gamma");

        // The output options
        supportParams.addBoolParam("outSurvivalCurves", true);
        supportParams.addBoolParam("outRatioTest", false);
        supportParams.addIntParam("curvePointNum", 100, 1, 200, false, true);
        supportParams.addStringParam("sepLineField", "");
        // Called inside the static block, after supportParams is initialised, because the nested
        // list has to be assembled from ExpectParam objects and then added as one parameter.
        setSepLineReplaceValue(supportParams);
        supportParams.addBoolParam("sepLineReplace", false);

        // PMML
        supportParams.addStringParam("namePMMLTime", "");
        // The PMML output name parameters all take an empty string value, like the single role
        // fields.
        supportParams.addStringParam("namePMMLSurvival", "");
        supportParams.addStringParam("namePMMLCumHazard", "");
        supportParams.addStringParam("namePMMLHazard", "");
        supportParams.addBoolParam("cachedRecords", false);
        supportParams.addBoolParam("outPrediction", false);
    }

    /**
     * @return the supportedParameters
     */
    public static Parameters getSupportedParameters() {
        // Reads from the generator filled by the static block, which has completed before any
        // static method of the class can run.
        return supportParams.getParameters();
    }

    /**
     * Setup the ExpectParameter for "sepLineReplaceFields".
     * The parameter contains multiple sub-parameter.
     * The sub-parameters also optional.
     */
    private static void setSepLineReplaceValue(ExpectParamGenerator supportParams) {
        // Both struct members take an empty string and an empty array of strings and are flagged
        // true.
        ExpectParam fieldName = new ExpectParam("sepLineFieldName", new ExpectStringParam("", new String[0]), true);
        ExpectParam fieldValue = new ExpectParam("sepLineFiledValue", new ExpectStringParam("", new String[0]), true);
        ExpectStructParam replaceValItem = new ExpectStructParam(new Parameter[] { fieldName, fieldValue });
        // The list's element template is the two-member struct, so each list entry pairs
        // sepLineFieldName with sepLineFiledValue.
        ExpectListParam replaceValList = new ExpectListParam(new ParamValue[] { replaceValItem });
        supportParams.addExpectParam("sepLineReplaceFields", replaceValList);
    }

    /**
     * Get the list of supported parameters.
     * @return
     *      A list which holds supported ExpectParam
     */
    public static List<Parameter> getSupportedParams() {
        // Gives the same registrations as getSupportedParameters, as a list of Parameter objects.
        return supportParams.getParameterList();
    }
}
