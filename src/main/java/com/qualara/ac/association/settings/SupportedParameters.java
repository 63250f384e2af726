/*
 * Builds a registry of the parameters the association-mining component accepts, once at class
 * initialisation. Each key from ParameterConstants is paired with its type and the values passed
 * after it. getSupportedParameters exposes the result as a Parameters object. Several of the first
 * values equal field defaults in AssociationAlgorithmSettings, but the two are kept apart, so
 * changing one does not change the other.
 */
package com.qualara.ac.association.settings;

import com.qualara.ac.acbase.parameter.ExpectParamGenerator;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.analyticframework.api.parameters.values.types.RealParamType;
import com.qualara.analyticframework.api.parameters.values.types.StringParamType;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectListParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStructParam;

public class SupportedParameters {
    /**
     * Static and final, so all callers share the one generator that the static block fills; the
     * class holds no other state.
     */
    private final static ExpectParamGenerator supportParams;

	static 
	{
        // Registration happens in a static block, so it runs when the class is first initialised
        // and before any call to getSupportedParameters.
        supportParams = new ExpectParamGenerator();

        supportParams.addStringParam(ParameterConstants.PARAM_ITEMCREATIONFLAG, ParameterConstants.PARAMVALUE_ONLY_TRUE);
        
        // BinningInfo is a list of structs, each pairing a continuous variable name, starting
        // empty, with a list of real cut points.
        supportParams.addExpectParam(ParameterConstants.PARAM_BINNINGINFO, new ExpectListParam(
                new StructParamValue(Parameter.makeStringParam(ParameterConstants.PARAM_CONTINUOUS_VARNAME, ""), new Parameter(ParameterConstants.PARAM_CONTVAR_CUTPOINTS, new ExpectListParam(new RealParamType()))))  );
        supportParams.addIntParam(ParameterConstants.PARAM_NBINS, 5, 2, 10);
        
        // MinSupport, MinConfidence and later MinAntSupport pass 0.1, 0.8 and 0.2 followed by 0.0
        // and 1.0; the first figures match minSupport, minConfidence and minAntSupport in
        // AssociationAlgorithmSettings.
        supportParams.addRealParam(ParameterConstants.PARAM_MINRULESUPPORT, 0.1, 0.0, 1.0, false, false);
        supportParams.addRealParam(ParameterConstants.PARAM_MINRULECONFIDENCE, 0.8, 0.0, 1.0, false, false);
        
        // The first figures for MaxLength, MaxNAnt and MaxNCons, 6, 5 and 1, match maxLengthSet,
        // maxNAnt and maxNCons in AssociationAlgorithmSettings.
        supportParams.addIntParam(ParameterConstants.PARAM_MAXLENGTH,   6, 2, 10);
        supportParams.addRealParam(ParameterConstants.PARAM_MINANTSUPPORT, 0.2, 0.0, 1.0, false, false);
        supportParams.addIntParam(ParameterConstants.PARAM_MAXNUMANT,   5, 1, 9);
        supportParams.addIntParam(ParameterConstants.PARAM_MAXNUMCONS,  1, 1, 5);
        // Unlike the other real parameters here, MinLift passes no trailing flags and uses
        // Double.MAX_VALUE as its last figure.
        supportParams.addRealParam(ParameterConstants.PARAM_MINLIFT, 2.0, 1.0, Double.MAX_VALUE);
        supportParams.addBoolParam(ParameterConstants.PARAM_HASEMPTYANTECEDENTRULE,  false);
        
        // MaxNRules starts at 1000 and RuleCriterion at Confidence, the same as maxNRules and
        // ruleCriterion in AssociationAlgorithmSettings.
        supportParams.addIntParam(ParameterConstants.PARAM_MAXNRULES, 1000, 1, 10000);
        supportParams.addStringParam(ParameterConstants.PARAM_RULECRITERION, ParameterConstants.PARAMVALUE_CRITERION_CONF);
        
        supportParams.addStringParam(ParameterConstants.PARAM_FREQUENCYWEIGHT_FIELD, "");
        
    	// Three plain string lists naming the fields used as inputs, as outputs, or as both.
    	supportParams.addStringListParam(ParameterConstants.PARAM_INPUTFIELDS);
    	supportParams.addStringListParam(ParameterConstants.PARAM_OUTPUTFIELDS);
    	supportParams.addStringListParam(ParameterConstants.PARAM_BOTHFIELDS);
        
    	// Each PairsToExclude entry is a struct of two string members named 0 and 1, both starting
    	// empty.
    	supportParams.addExpectParam(ParameterConstants.PARAM_PAIRSTOEXCLUDE, new ExpectListParam(
                new StructParamValue(Parameter.makeStringParam(ParameterConstants.PARAMVALUE_PAIR_0, ""), 
                        Parameter.makeStringParam(ParameterConstants.PARAMVALUE_PAIR_1, "")))  );
    	
    	// SameEncoding is a list of structs whose one member, varSet, is itself a list of strings.
    	supportParams.addExpectParam(ParameterConstants.PARAM_SAMEENCODING, new ExpectListParam(
                new StructParamValue(new Parameter(ParameterConstants.PARAMVALUE_VARSET, new ExpectListParam(new StringParamType())))));
    	
        // Each ShapeVarDependence entry pairs a shape variable name with a list of dependent
        // variable names.
        supportParams.addExpectParam(ParameterConstants.PARAM_SHAPEVAR_DEPENDENCE, new ExpectListParam(
                new StructParamValue(Parameter.makeStringParam(ParameterConstants.PARAM_SHAPE_VARNAME, ""), 
                                new Parameter(ParameterConstants.PARAM_DEPENDED_VARNAME, new ExpectListParam(new StringParamType())))));
    
        //----Additional parameters for geospatial association mining----//
        supportParams.addIntParam(ParameterConstants.PARAM_MAXNUMOFRULES_MAP, 5, 0, 10);
        // The geospatial limits here start at 5, 10 and 3.0, the same as the constructor values in
        // AssociationAlgorithmSettings.
        supportParams.addIntParam(ParameterConstants.PARAM_MAXUNUSUALRULES, 10, 0, 1000);
        supportParams.addRealParam(ParameterConstants.PAARM_COEFF_UNUSUAL, 3.0, 1.0, 9.0);
        
        //Modeling: Event Coordinates
        supportParams.addExpectParam(ParameterConstants.PARAM_EVENT_COORDINATES, new ExpectStructParam(new StructParamValue(
                Parameter.makeStringParam(ParameterConstants.PARAMVALUE_ABSCISSA_VARNAME, ""), Parameter.makeStringParam(ParameterConstants.PARAMVALUE_ORDINATE_VARNAME, ""))  ) );
        
        //Deployment: Event Location ID
        supportParams.addStringParam(ParameterConstants.PARAM_EVENT_LOCATIONIDVAR, "");
        //Deployment: mining geo info
        supportParams.addStringListParam(ParameterConstants.PARAM_GEOCONTEXT_IDVARLIST);
        
        
        //NumOfMappers
        supportParams.addIntParam(ParameterConstants.PARAM_NUMOFMAPPERS, -1, -1, 1000); //default -1: not set
        //NumOfReducers
        supportParams.addIntParam(ParameterConstants.PARAM_NUMOFREDUCERS, 1, 1, 1000);
        
        //boolean const for flag of mining rules in reducers 
        supportParams.addBoolParam(ParameterConstants.PARAM_MININGRULESINREDUCERS, true);  
        //boolean const for flag of using candidate item sets in creating rules
        supportParams.addBoolParam(ParameterConstants.PARAM_USECANDIDATEITEMSETS, true);
        
        //add parameters of number of categories for nominal and ordinal 
        supportParams.addIntParam(ParameterConstants.PARAM_LIMITNUMOFCATS_NOMINAL, 250, 10, 300);
        // The category limits start at 250 and 50 here, whereas AssociationAlgorithmSettings sets
        // 50 and 24, so the two defaults are independent.
        supportParams.addIntParam(ParameterConstants.PARAM_LIMITNUMOFCATS_ORDINAL, 50, 5, 100);

        //add parameter job type
        supportParams.addStringParam(ParameterConstants.PARAM_JOBTYPE, ParameterConstants.PARAM_JOBTYPE_MODELBUILDING);
        
        // HighestSupport4Item starts at 0.95, matching highestSupport4Item, with 0.9 and 1.0 as
        // its other figures.
        supportParams.addRealParam(ParameterConstants.PARAM_HIGHESTSUPPORT_ITEM, 0.95, 0.9, 1.0);
        
        //add parameter number of reducers
        supportParams.addIntParam(ParameterConstants.PARAM_ACTUALNUMOFREDUCERS, 1, 1, 1000);
        
        //boolean const for flag of managing reducer in run time
        supportParams.addBoolParam(ParameterConstants.PARAM_MANAGEREDUCERS_FLAG, true);
        // CandidatesNum starts at 1000 here, while the cn field in AprioriSettings starts at
        // 50000.
        supportParams.addIntParam(ParameterConstants.PARAM_MANAGEREDUCERS_CANDIDATESNUM, 1000, 100, 1000000);
        
        //number of reduce task capacity
        supportParams.addIntParam(ParameterConstants.PARAM_REDUCETASKCAPACITY, 1, 1, 10000);
        
        //maximum candidates number
        supportParams.addIntParam(ParameterConstants.PARAM_MAX_CANDIDATESNUM, 500000, 10000, 100000000);
        
        // maximum number of frequent item sets
        supportParams.addIntParam(ParameterConstants.PARAM_MAX_ITEMSETS, 5000000, 1, 100000000);
        
        //algorithm configuration
        supportParams.addStringParam(ParameterConstants.PARAM_ALGORITHM, AssociationAlgorithm.Apriori.toString().toUpperCase(), 
        		AssociationAlgorithm.Apriori.toString().toUpperCase(), AssociationAlgorithm.FPGrowth.toString().toUpperCase());
	}
	
	/**
	 * get the supported parameters
	 * @return the supported parameters
	 */
    public static Parameters getSupportedParameters()
    {
    	// Returns what the shared generator produces from the registrations above; each call goes
    	// through the same generator instance.
    	return supportParams.getParameters();
    }
}
