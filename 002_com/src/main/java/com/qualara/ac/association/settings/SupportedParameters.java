package com.qualara.ac.association.settings;

import com.qualara.ac.acbase.parameter.ExpectParamGenerator;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.analyticframework.api.parameters.values.types.RealParamType;
import com.qualara.analyticframework.api.parameters.values.types.StringParamType;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectListParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStructParam;

/**
 * This class is used to control parameters supported by the AssociationRules algorithm. Please change the static block if any parameter 
 * has to be added, modified or removed 
 */
public class SupportedParameters {
	
	/** A {@link ExpectParamGenerator} object internally used to generate parameter set {@link Parameters} */
	private static final ExpectParamGenerator supportParams;
	
	/**
	 * Registers all supported parameters with their defaults and ranges
	 */
	static {
		// Built once when the class loads. Every call to getSupportedParameters reads from this
		// single generator.
		supportParams = new ExpectParamGenerator();
		// parameter indicates how to handle flag variable when generating binary items
		supportParams.addStringParam(ParameterConstants.PARAM_ITEMCREATIONFLAG, ParameterConstants.PARAMVALUE_ONLY_TRUE);
		// binning information for potential continuous or scale fields
		ExpectListParam expectList = new ExpectListParam(new ParamValue[]{new StructParamValue(new Parameter[]{Parameter.makeStringParam(
				ParameterConstants.PARAM_CONTINUOUS_VARNAME, ""), new Parameter(ParameterConstants.PARAM_CONTVAR_CUTPOINTS, 
						new ExpectListParam(new RealParamType()))})});
		// Each list entry is a struct holding a variable name and a list of real cutpoints for
		// that variable.
		supportParams.addExpectParam(ParameterConstants.PARAM_BINNINGINFO, expectList);
		// The int parameters here take default, min and max. For example, NBins defaults to 5
		// within 2..10, which matches the nBins default of 5 in MetadataSettings.
		supportParams.addIntParam(ParameterConstants.PARAM_NBINS, 5, 2, 10);
		// minimum support of a rule
		supportParams.addRealParam(ParameterConstants.PARAM_MINRULESUPPORT, 0.1, 0.0, 1.0, false, false);
		// minimum confidence of a rule
		supportParams.addRealParam(ParameterConstants.PARAM_MINRULECONFIDENCE, 0.8, 0.0, 1.0, false, false);
		// maximum itemset length
		supportParams.addIntParam(ParameterConstants.PARAM_MAXLENGTH, 6, 2, 10);
		// minimum support on an antecedent
		supportParams.addRealParam(ParameterConstants.PARAM_MINANTSUPPORT, 0.2, 0.0, 1.0, false, false);
		// maximum antecedent item number
		supportParams.addIntParam(ParameterConstants.PARAM_MAXNUMANT, 5, 1, 9);
		// maximum consequent item number
		supportParams.addIntParam(ParameterConstants.PARAM_MAXNUMCONS, 1, 1, 5);
		// minimum lift of a rule
		supportParams.addRealParam(ParameterConstants.PARAM_MINLIFT, 2.0, 1.0, Double.MAX_VALUE);
		// whether empty antecedent is allowed
		supportParams.addBoolParam(ParameterConstants.PARAM_HASEMPTYANTECEDENTRULE, false);
		// maximum number of rules
		supportParams.addIntParam(ParameterConstants.PARAM_MAXNRULES, 1000, 1, 10000);
		// criterion used for ranking rules
		supportParams.addStringParam(ParameterConstants.PARAM_RULECRITERION, ParameterConstants.PARAMVALUE_CRITERION_CONF);
		// frequency weight field
		supportParams.addStringParam(ParameterConstants.PARAM_FREQUENCYWEIGHT_FIELD, "");
		// input field
		supportParams.addStringListParam(ParameterConstants.PARAM_INPUTFIELDS);
		// output field
		supportParams.addStringListParam(ParameterConstants.PARAM_OUTPUTFIELDS);
		// Both field
		supportParams.addStringListParam(ParameterConstants.PARAM_BOTHFIELDS);
		// pairs to exclude
		expectList = new ExpectListParam(new ParamValue[]{new StructParamValue(new Parameter[]{Parameter.makeStringParam(
				ParameterConstants.PARAMVALUE_PAIR_0, ""), Parameter.makeStringParam(ParameterConstants.PARAMVALUE_PAIR_1, "")})});
		// Each entry is a struct with string members named "0" and "1", giving the first and
		// second field of a pair to exclude.
		supportParams.addExpectParam(ParameterConstants.PARAM_PAIRSTOEXCLUDE, expectList);
		// Information about same encoding field
		expectList = new ExpectListParam(new ParamValue[]{new StructParamValue(new Parameter[]{new Parameter(ParameterConstants.PARAMVALUE_VARSET,
				new ExpectListParam(new StringParamType()))})});
		// Each entry is a struct whose varSet member is a list of field names that share an
		// encoding.
		supportParams.addExpectParam(ParameterConstants.PARAM_SAMEENCODING, expectList);
		// Var dependence on shape variables/geo context vars
		expectList = new ExpectListParam(new ParamValue[]{new StructParamValue(new Parameter[]{Parameter.makeStringParam(ParameterConstants.PARAM_SHAPE_VARNAME, ""),
				new Parameter(ParameterConstants.PARAM_DEPENDED_VARNAME, new ExpectListParam(new StringParamType()))})});
		// Each entry links one shape variable name to the list of variable names that depend on
		// it.
		supportParams.addExpectParam(ParameterConstants.PARAM_SHAPEVAR_DEPENDENCE, expectList);
		// Maximum number of rules to show on the map
		supportParams.addIntParam(ParameterConstants.PARAM_MAXNUMOFRULES_MAP, 5, 0, 10);		
		// Maximum number of unusual rules to pick
		supportParams.addIntParam(ParameterConstants.PARAM_MAXUNUSUALRULES, 10, 0, 1000);	
		// Coefficient parameter for unusual rules calculation
		supportParams.addRealParam(ParameterConstants.PAARM_COEFF_UNUSUAL, 3.0, 1.0, 9.0);
		// COordinates of the event as the center of the info collection
		supportParams.addExpectParam(ParameterConstants.PARAM_EVENT_COORDINATES, new ExpectStructParam(new StructParamValue(new Parameter[]{Parameter.makeStringParam(
				ParameterConstants.PARAMVALUE_ABSCISSA_VARNAME, ""), Parameter.makeStringParam(ParameterConstants.PARAMVALUE_ORDINATE_VARNAME, "")})));
		// The location id variable which indicates the id of the event location
		supportParams.addStringParam(ParameterConstants.PARAM_EVENT_LOCATIONIDVAR, "");
		// The varname list for geo context locations
		supportParams.addStringListParam(ParameterConstants.PARAM_GEOCONTEXT_IDVARLIST);
		// Number of mappers to use	
		supportParams.addIntParam(ParameterConstants.PARAM_NUMOFMAPPERS, -1, -1, 1000);
		// Number of reducers to use
		supportParams.addIntParam(ParameterConstants.PARAM_NUMOFREDUCERS, 1, 1, 1000);
		// Should mining rules work be done in reducers
		supportParams.addBoolParam(ParameterConstants.PARAM_MININGRULESINREDUCERS, true);
		// Should previously generated candidate itemsets be reused
		supportParams.addBoolParam(ParameterConstants.PARAM_USECANDIDATEITEMSETS, true);
		// How many categories should be used on nominal variables 
		supportParams.addIntParam(ParameterConstants.PARAM_LIMITNUMOFCATS_NOMINAL, 250, 10, 300);
		// How many categories should be used on ordinal variables 
		supportParams.addIntParam(ParameterConstants.PARAM_LIMITNUMOFCATS_ORDINAL, 50, 5, 100);
		// What is job type for current job
		supportParams.addStringParam(ParameterConstants.PARAM_JOBTYPE, ParameterConstants.PARAM_JOBTYPE_MODELBUILDING);
		// Avoid items with extremely high support occur too frequently, like >0.95
		supportParams.addRealParam(ParameterConstants.PARAM_HIGHESTSUPPORT_ITEM, 0.95, 0.9, 1.0);
		// actual number of reducers to use
		supportParams.addIntParam(ParameterConstants.PARAM_ACTUALNUMOFREDUCERS, 1, 1, 1000);
		// Parameter to control whether reducer number adjustment is used at all
		supportParams.addBoolParam(ParameterConstants.PARAM_MANAGEREDUCERS_FLAG, true);
		// Candidates number
		supportParams.addIntParam(ParameterConstants.PARAM_MANAGEREDUCERS_CANDIDATESNUM, 1000, 100, 1000000);
		// Number of tasks that a reducer can process
		supportParams.addIntParam(ParameterConstants.PARAM_REDUCETASKCAPACITY, 1, 1, 10000);
		// Expected maximum number of candidates that reducers should process
		supportParams.addIntParam(ParameterConstants.PARAM_MAX_CANDIDATESNUM, 500000, 10000, 100000000);
		
	}
	
	/**
	 * Method that returns the supported parameters for the algorithm in {@link Parameters} object
	 * @return
	 */
	public static Parameters getSupportedParameters() {
		// All callers get their parameters from the one static generator built above.
		return supportParams.getParameters();
	}

}
