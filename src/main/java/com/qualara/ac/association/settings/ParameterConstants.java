/*
 * Collects the string keys and fixed string values under which association-mining parameters are
 * registered in SupportedParameters; as interface fields they are implicitly public, static and
 * final.
 */
package com.qualara.ac.association.settings;

public interface ParameterConstants
{
    /**
     * ItemCreationFromFlag takes one of the two values below, and SupportedParameters registers
     * ONLY_TRUE for it.
     */
    String PARAM_ITEMCREATIONFLAG = "ItemCreationFromFlag";
    String PARAMVALUE_ONLY_TRUE = "ONLY_TRUE";
    String PARAMVALUE_BOTH = "BOTH";

    String PARAM_NBINS = "NBins";
    String PARAM_BINNINGINFO = "BinningInfo";
    String PARAM_CONTINUOUS_VARNAME = "ContVarName";
    String PARAM_CONTVAR_CUTPOINTS = "CutPoints";

    String PARAM_MINRULESUPPORT = "MinSupport";
    String PARAM_MINRULECONFIDENCE = "MinConfidence";
    
    String PARAM_MAXLENGTH = "MaxLength";
    String PARAM_MINANTSUPPORT = "MinAntSupport";
    String PARAM_MAXNUMANT = "MaxNAnt";
    String PARAM_MAXNUMCONS = "MaxNCons";
    String PARAM_MINLIFT = "MinLift";
    String PARAM_HASEMPTYANTECEDENTRULE = "HasRuleWithEmptyAntecedent";

    //input fields
    String PARAM_INPUTFIELDS = "InputFields";
    //output fields
    String PARAM_OUTPUTFIELDS = "OutputFields";
    //both fields
    String PARAM_BOTHFIELDS = "BothFields";
    //pairs to exclude
    String PARAM_PAIRSTOEXCLUDE = "PairsToExclude";
    /**
     * Member names of the two strings inside each PairsToExclude struct.
     */
    String PARAMVALUE_PAIR_0 = "0";
    String PARAMVALUE_PAIR_1 = "1";
    //same encoding
    String PARAM_SAMEENCODING = "SameEncoding";
    /**
     * Name of the string list inside each SameEncoding struct.
     */
    String PARAMVALUE_VARSET = "varSet";
    
    String PARAM_MAXNRULES = "MaxNRules";
    String PARAM_RULECRITERION = "RuleCriterion";
    
    /**
     * These strings equal the RuleCriterion constant names, which lets them map to RuleCriterion
     * by name.
     */
    String PARAMVALUE_CRITERION_CONF = "Confidence";
    String PARAMVALUE_CRITERION_RULESUP = "RuleSupport";
    String PARAMVALUE_CRITERION_LIFT = "Lift";
    String PARAMVALUE_CRITERION_ANTSUP = "AntSupport";
    String PARAMVALUE_CRITERION_DEPLOY = "Deployability";
    
    String PARAM_FREQUENCYWEIGHT_FIELD = "FrequencyWeight";
    
    //Shape Var Dependence
    String PARAM_SHAPEVAR_DEPENDENCE = "ShapeVarDependence";
    String PARAM_SHAPE_VARNAME = "ShapeVarName";
    String PARAM_DEPENDED_VARNAME = "DependedVarName";
    
    //----Additional parameters for geospatial association mining----//
    String PARAM_MAXNUMOFRULES_MAP = "MaxNRules4Map";
    /**
     * The values registered for these keys, 10 and 3.0, match maxUnusualRules and coeff4Unusual in
     * AssociationAlgorithmSettings.
     */
    String PARAM_MAXUNUSUALRULES = "MaxUnusualRules";
    String PAARM_COEFF_UNUSUAL = "Coeff4Unusual";
    
    //Modeling: Event Coordinates
    String PARAM_EVENT_COORDINATES = "EventCoordinates";
    String PARAMVALUE_ABSCISSA_VARNAME = "EventLocX";
    String PARAMVALUE_ORDINATE_VARNAME = "EventLocY";
    //Deployment: Event Location ID
    String PARAM_EVENT_LOCATIONIDVAR = "EventLocId";
    //Deployment: mining geo info
    String PARAM_GEOCONTEXT_IDVARLIST = "GeoContextLocIds";
    
    //NumOfCategories for different measure levels
    String PARAM_LIMITNUMOFCATS_NOMINAL = "LimitNumOfCats4Nominal";
    String PARAM_LIMITNUMOFCATS_ORDINAL = "LimitNumOfCats4Ordinal";
    //job type
    String PARAM_JOBTYPE = "JobType";
    /**
     * Values for JobType; ModelBuilding is the one registered in SupportedParameters.
     */
    String PARAM_JOBTYPE_MODELBUILDING = "ModelBuilding";
    String PARAM_JOBTYPE_GEOINFOCOLLECTION = "GeoInfoCollection";
    
    //the highest support for an item
    String PARAM_HIGHESTSUPPORT_ITEM = "HighestSupport4Item";
    
    //maximum number of frequent item sets
    String PARAM_MAX_ITEMSETS = "MaxItemSets";
	
    /**
     * Algorithm is registered with upper-case values, APRIORI and FPGROWTH, which differ in case
     * from the AssociationAlgorithm constant names.
     */
    String PARAM_ALGORITHM = "Algorithm";
	
	//Hadoop-related parameters
	String PARAM_MININGRULESINREDUCERS = "MiningRulesInReducer";
	/**
	 * Keys for the distributed-run settings held in AprioriSettings, such as mapper and reducer
	 * counts and the candidate limits.
	 */
	String PARAM_USECANDIDATEITEMSETS = "UseCandidateItemSets";
	String PARAM_NUMOFMAPPERS = "NumOfMappers";
	String PARAM_NUMOFREDUCERS = "NumOfReducers";
	String PARAM_ACTUALNUMOFREDUCERS = "ActualNumOfReducers";
	String PARAM_REDUCETASKCAPACITY = "ReduceTaskCapacity";
	String PARAM_MANAGEREDUCERS_FLAG = "ManageReducersFlag";
	/**
	 * CandidatesNum corresponds to the cn field in AprioriSettings, the number of candidates per
	 * reducer.
	 */
	String PARAM_MANAGEREDUCERS_CANDIDATESNUM = "CandidatesNum";
	String PARAM_MAX_CANDIDATESNUM = "MaxCandidatesNum";
}
