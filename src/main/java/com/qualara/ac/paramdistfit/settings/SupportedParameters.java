package com.qualara.ac.paramdistfit.settings;

import com.qualara.ac.acbase.parameter.ExpectParamGenerator;
import com.qualara.ac.aclifetime.dp.enums.MissingTreatment;
import com.qualara.ac.aclifetime.dp.enums.StatusTreatment;
import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.ac.paramdistfit.enums.ModelSelectionCriterion;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectListParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectRealParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStringParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStructParam;

/**
 * Storing all the parameters for ParamDistFit component.
 *
 */
public class SupportedParameters {

    /**
     * Instance that stores all parameters (constant)
     */
    private final static ExpectParamGenerator parameter = new ExpectParamGenerator();

    //add all the parameters to the instance
    static {
        // Input field parameter
        parameter.addStringParam("beginField", "");
        // Field name parameters default to empty strings, which stand for no field chosen.
        parameter.addStringParam("endField", "");
        parameter.addStringParam("truncationField", "");
        parameter.addStringParam("statusField", "");
        parameter.addStringParam("freqField", "");
        // A string list with no default; an empty list means no grouping fields.
        parameter.addStringListParam("groupFields");

        // Group missing treatment
        parameter.addStringParam(
                "groupMissingTreatment",
                MissingTreatment.DISCARD.name().toUpperCase(),	//default value
                MissingTreatment.DISCARD.name().toUpperCase(),	//discard => default value
                MissingTreatment.TREATASNEW.name().toUpperCase());

        // StatusConflictTreatment
        parameter.addStringParam(
                "statusConflictTreatment",
                StatusTreatment.DISCARDCONFLICTRECORD.name().toUpperCase(),	//default value
                StatusTreatment.DERIVATION.name().toUpperCase(),
                StatusTreatment.CONFORMANCE.name().toUpperCase(),
                StatusTreatment.DISCARDCONFLICTRECORD.name().toUpperCase());	//discard => default value

        // Defined status parameter
        ExpectStructParam structParamFT = new ExpectStructParam(
                new ExpectParam("from", new ExpectRealParam()),		//begin time value of designed range
                new ExpectParam("to", new ExpectRealParam()));		//end time value of designed range

        //designed points or failure time interval
        ExpectStructParam structParamItem = new ExpectStructParam(
                new ExpectParam("range", structParamFT, true),	//range for certain time interval
                new ExpectParam(
                        "points",
                        new ExpectListParam(new ExpectStringParam("")), true)	//points string list
                );

        //a list for defined status information.
        ExpectStructParam structParamDefStatus = new ExpectStructParam(
                new ExpectParam("failure", structParamItem, true),		//failure status
                new ExpectParam("leftCensored", structParamItem, true),		//leftCensored status
                new ExpectParam("rightCensored", structParamItem, true),	//rightCensored status
                new ExpectParam("intervalCensored", structParamItem, true)	//intervalCensored status
                );
        // The final true is passed for definedStatus, as it is for each status kind and for range
        // and points inside it.
        parameter.addExpectParam(new ExpectParam("definedStatus", structParamDefStatus, true));

        // Undefined Status
        parameter.addStringParam(
                "undefinedStatus",
                StatusType.None.name().toUpperCase(),	//default value
                StatusType.Failure.name().toUpperCase(),
                StatusType.LeftCensored.name().toUpperCase(),
                StatusType.RightCensored.name().toUpperCase(),
                StatusType.IntervalCensored.name().toUpperCase(),
                StatusType.None.name().toUpperCase());	//None => default value


        // StatusConflictTreatment
        parameter.addStringParam(
                "statusConflictTreatment",
                StatusTreatment.DISCARDCONFLICTRECORD.name().toUpperCase(),	//default value
                StatusTreatment.DERIVATION.name().toUpperCase(),
                StatusTreatment.CONFORMANCE.name().toUpperCase(),
                StatusTreatment.DISCARDCONFLICTRECORD.name().toUpperCase());	//discard => default value


        //The expected max allowing observations for analytic, default is 10,000, the minimum is 10, maximum is 100,000
        parameter.addIntParam(
                "maxNumObservedTimePoints",
                Integer.valueOf(10000),	//default value is 10000
                Integer.valueOf(10),	    //minimum value is 10
                Integer.valueOf(100000),	//maximum value is 100,000
                true,
                true);

        // Distribution
        parameter.addStringParam(
                "distribution",
                "Auto"	//Auto is the default value
                );

        //Parameter Estimation Method
        parameter.addStringParam(
                "estimationMethod",
                "MLE"	//MLE as the default
                );

        //method to obtain median rank
        parameter.addStringParam(
                "medianRankObtainMethod",
                "Bernard"
                );

        //method to estimate median rank
        parameter.addStringParam(
                "medianRankEstimation",
                "RRY",
                "RRY",
                "RRX");

        //stopping tolerance used for ReliaSoft
        parameter.addRealParam(
                "stopTol4ReliaSoft",
                Double.valueOf(0.001),      //default value is 0.001
                Double.valueOf(0.0000000001),    //minimum value is 1e-10
                Double.valueOf(0.01)        //maximum value
                );

        //used for goodness-of-fit test
        parameter.addRealParam(
                "sigLevel4GoF",
                Double.valueOf(0.05),      //default value is 0.05
                Double.valueOf(0.01),    //minimum value
                Double.valueOf(0.1)        //maximum value
                );

        // Convergence criteria
        //Maximum iterations
        parameter.addIntParam(
                "maxIter",
                Integer.valueOf(50),	                        //default value is 50
                Integer.valueOf(0),	                            //minimum value is zero
                Integer.valueOf(Integer.MAX_VALUE),             //maximum value is no limit
                false,
                false);

        //Maximum change in parameter estimates for convergence
        parameter.addRealParam(
                "paramConvergCriterion",
                Double.valueOf(0.000001),      //default value is 0.000001
                Double.valueOf(0.0),    //minimum value is zero
                Double.valueOf(0.1)        //maximum value is 0.1
                );

        //Maximum change in objective function value for convergence
        parameter.addRealParam(
                "objFunConvergCriterion",
                Double.valueOf(0.0001),      //default value is 0.0001
                Double.valueOf(0.0),    //minimum value is zero
                Double.valueOf(0.1)        //maximum value is 0.1
                );

        //Maximum change in hessian matrix for convergence
        parameter.addRealParam(
                "hessianConvergCriterion",
                Double.valueOf(0.0001),      //default value is 0.0001
                Double.valueOf(0.0),    //minimum value is zero
                Double.valueOf(0.1)        //maximum value is 0.1
                );

        //Use relative change in parameter values for iteration stopping rule
        parameter.addBoolParam(
                "useRelativeParamChange",
                false    //default is false
                );

        //Use relative change in objective function values for iteration stopping rule
        parameter.addBoolParam(
                "useRelativeObjFunChange",
                false    //default is false
                );

        //Use relative change in Hessian values for iteration stopping rule
        parameter.addBoolParam(
                "useRelativeHessianChange",
                false    //default is false
                );

        //Initial values of parameters
        parameter.addRealListParam(
                "initialValues",
                true    //emptyAllowed
        );

        //level of confidence interval
        parameter.addRealParam(
                "CILevel",
                Double.valueOf(0.95),     //default
                Double.valueOf(0.0),    //minimum value
                Double.valueOf(1.0)        //maximum value
                );

        //criterian for distribution selection
        parameter.addStringParam(
                "distSelCriterion",
                ModelSelectionCriterion.AIC.name(), //AIC or BIC
                ModelSelectionCriterion.AIC.name(),
                ModelSelectionCriterion.BIC.name());

        // Export probability density function, default false
        parameter.addBoolParam("outProbDensityFunc", false);

        // Export cumulative distribution function, default false
        parameter.addBoolParam("outCumDistFunc", false);

        // Export survival function, default true
        parameter.addBoolParam("outSurvivalFunc", true);

        // Export hazard function, default false
        parameter.addBoolParam("outHazardFunc", false);

        // Export regression plot or not
        parameter.addBoolParam("outRegressionPlot", false);

        // Export median rank regression plot or not
        parameter.addBoolParam("outMedianRankRegPlot", false);

        // Hypothesis test results on goodness of fit, default false
        parameter.addBoolParam("computeGoF", false);

        // Whether to do group comparisons
        parameter.addBoolParam("computeGroupComparison", false);

        //maximum allowed groups to do the comparison
        parameter.addIntParam(
                "maxNumGroups4Comparison",
                Integer.valueOf(10),	            //default value is 10
                Integer.valueOf(10),	            //minimum value is 10
                Integer.valueOf(30),              //maximum value is 30
                true,
                true);

        //naming pmml for time
        parameter.addStringParam("namePMMLTime", "");

        //naming pmml for survival status
        parameter.addStringParam("namePMMLSurvival", "");

        //naming pmml for hazard rate
        parameter.addStringParam("namePMMLHazardRate", "");

        //naming pmml for cumulative hazard
        parameter.addStringParam("namePMMLCumHazard", "");

    }

    /**
     * Fetch an instance that stores all parameters
     * @return Instance that stores all parameters
     */
    public static Parameters getSupportedParameters() {
        // Every call reads from the one shared generator filled once in the static block when the
        // class loads.
        return parameter.getParameters();
    }
}
