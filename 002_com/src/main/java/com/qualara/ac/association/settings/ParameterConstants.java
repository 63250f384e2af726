package com.qualara.ac.association.settings;

/**
 * The interface that stores all of the parameter constants name in the algorithm task
 */
public interface ParameterConstants {
	
	/* ----------------- Algorithm parameters ------------------------ */
	
	/**
	 * Parameter used for controlling the field to create items
	 */
	public static final String PARAM_ITEMCREATIONFLAG = "ItemCreationFromFlag";
	/**
	 * Parameter value OnlyTrue for PARAM_ITEMCREATIONFLAG two possible values
	 */
	public static final String PARAMVALUE_ONLY_TRUE = "ONLY_TRUE";
	/**
	 * Parameter value Both for PARAM_ITEMCREATIONFLAG two possible values
	 */
	public static final String PARAMVALUE_BOTH = "BOTH";
	
	/**
	 * Parameter for numbers of bins
	 */
	public static final String PARAM_NBINS = "NBins";
	
	/**
	 * Parameter for binning informatino on continuous fields
	 */
	public static final String PARAM_BINNINGINFO = "BinningInfo";
	/**
	 * Name of the continuous variable participating in the continOuts Field binning
	 */
	public static final String PARAM_CONTINUOUS_VARNAME = "ContVarName";
	/**
	 * Parameter for the cutpoints on one potential continuous field
	 */
	public static final String PARAM_CONTVAR_CUTPOINTS = "CutPoints";
	/**
	 * Parameter minimum support for rules
	 */
	public static final String PARAM_MINRULESUPPORT = "MinSupport";
	/**
	 * Parameter minimum confidence for rules
	 */
	public static final String PARAM_MINRULECONFIDENCE = "MinConfidence";
	/**
	 * Parameter maximum itemset length
	 */
	public static final String PARAM_MAXLENGTH = "MaxLength";
	/**
	 * Minimum support for an rule's antecedent itemset
	 */
	public static final String PARAM_MINANTSUPPORT = "MinAntSupport";
	/**
	 * Parameter for maximum number of items in the rule antecedent 
	 */
	public static final String PARAM_MAXNUMANT = "MaxNAnt";
	/**
	 * Parameter for maxiumum number of items allowed in the rule consequent field
	 */
	public static final String PARAM_MAXNUMCONS = "MaxNCons";
	/**
	 * Parameter for minimum lift
	 */
	public static final String PARAM_MINLIFT = "MinLift";
	/**
	 * Parameter for whether has rules with empty rule antecedents
	 */
	public static final String PARAM_HASEMPTYANTECEDENTRULE = "HasRuleWithEmptyAntecedent";
	/**
	 * Parameter for input fields
	 */
	public static final String PARAM_INPUTFIELDS = "InputFields";
	/**
	 * Parameter for output fields
	 */
	public static final String PARAM_OUTPUTFIELDS = "OutputFields";
	/**
	 * The field should be included in both of the input and output fields
	 */
	public static final String PARAM_BOTHFIELDS = "BothFields";
	/**
	 * Parameter for field pairs to exclude in rule generation
	 */
	public static final String PARAM_PAIRSTOEXCLUDE = "PairsToExclude";
	/**
	 * Parameter value for the first value of the exclude-pair
	 */
	public static final String PARAMVALUE_PAIR_0 = "0";
	/**
	 * Parameter value for the second value of the exclude-pair
	 */
	public static final String PARAMVALUE_PAIR_1 = "1";
	/**
	 * Parameter for sets of fields that have the same encoding
	 */
	public static final String PARAM_SAMEENCODING = "SameEncoding";
	/**
	 * Parameter value for the fields that have the same encoding information
	 */
	public static final String PARAMVALUE_VARSET = "varSet";
	
	/**
	 * Parameter for max number of rules
	 */
	public static final String PARAM_MAXNRULES = "MaxNRules";
	
	/**
	 * Parameter for ranking criterion 
	 */
	public static final String PARAM_RULECRITERION = "RuleCriterion";
	
	/**
	 * Parameter values for ranking criterion
	 */
	public static final String PARAMVALUE_CRITERION_CONF = "Confidence";
	/**
	 * Further accepted values of PARAM_RULECRITERION. The registered default is
	 * PARAMVALUE_CRITERION_CONF.
	 */
	public static final String PARAMVALUE_CRITERION_RULESUP = "RuleSupport";
	public static final String PARAMVALUE_CRITERION_LIFT = "Lift";
	public static final String PARAMVALUE_CRITERION_ANTSUP = "AntSupport";
	public static final String PARAMVALUE_CRITERION_DEPLOY = "Deployability";
	
	/**
	 * Parameter for the field to provide frequency weight
	 */
	public static final String PARAM_FREQUENCYWEIGHT_FIELD = "FrequencyWeight";
	
	/**
	 * The parameter to control the maximum number of rules shown in the business map
	 */
	public static final String PARAM_MAXNUMOFRULES_MAP = "MaxNRules4Map";
	/**
	 * The parameter to control the max number of unusual rules picked
	 */
	public static final String PARAM_MAXUNUSUALRULES = "MaxUnusualRules";
	/**
	 * The parameter as coefficient for unusual rules calculation
	 */
	public static final String PAARM_COEFF_UNUSUAL = "Coeff4Unusual";
	
	/**
	 * Event location indicated on the map
	 */
	public static final String PARAM_EVENT_COORDINATES = "EventCoordinates";
	/**
	 * Parameter value for the X value in scatter point
	 */
	public static final String PARAMVALUE_ABSCISSA_VARNAME = "EventLocX";
	/**
	 * Parameter value for the Y value in scatter point
	 */
	public static final String PARAMVALUE_ORDINATE_VARNAME = "EventLocY";

	/**
	 * Event location id variable, which provide the location index of the field that we are interestd
	 */
	public static final String PARAM_EVENT_LOCATIONIDVAR = "EventLocId";
	
	/**
	 * List of variables holding the location ids of the geo context shapes
	 */
	public static final String PARAM_GEOCONTEXT_IDVARLIST = "GeoContextLocIds";
	
	/**
	 * The parameter to limit the number of categories to process with nominal fields
	 */
	public static final String PARAM_LIMITNUMOFCATS_NOMINAL = "LimitNumOfCats4Nominal";	
	/**
	 * The parameter to limit the number of categories to process with ordinal fields
	 */
	public static final String PARAM_LIMITNUMOFCATS_ORDINAL = "LimitNumOfCats4Ordinal";	

	/**
	 * Parameter to separate between different job type involved in the algorithm.
	 * First type is for model building and rules generation.
	 * Second type is for geo-context information collection
	 */
	public static final String PARAM_JOBTYPE = "JobType";
	/**
	 * Parameter value for the Model Building job type
	 */
	public static final String PARAM_JOBTYPE_MODELBUILDING = "ModelBuilding";
	/**
	 * Parameter value for the geo-context information collection job type, the second job type
	 * described in PARAM_JOBTYPE.
	 */
	public static final String PARAM_JOBTYPE_GEOINFOCOLLECTION = "GeoInfoCollection";
	
	/**
	 * Parameter to limit the maximum item support
	 */
	public static final String PARAM_HIGHESTSUPPORT_ITEM = "HighestSupport4Item";
	
	/**
	 * User can decide whether the rules should be generated in reduce step
	 */
	public static final String PARAM_MININGRULESINREDUCERS = "MiningRulesInReducer";
	
	/**
	 * Whether to use the pre-generated candidate item sets to avoid generating candidates in each iteration
	 */
	public static final String PARAM_USECANDIDATEITEMSETS = "UseCandidateItemSets";
	
	
	/** ---------------------- Distributed computing parameters------------------------- */
	
	/**
	 * Number of mappers to use
	 */
	public static final String PARAM_NUMOFMAPPERS = "NumOfMappers";
	/**
	 * Number of reducers to use
	 */
	public static final String PARAM_NUMOFREDUCERS = "NumOfReducers";
	/**
	 * The actual number of reducers after the adjustment according to candidate number
	 */
	public static final String PARAM_ACTUALNUMOFREDUCERS = "ActualNumOfReducers";
	/** 
	 * Capacity for reduce tasks, which is used in the calculation of the actual number of reducers
	 */
	public static final String PARAM_REDUCETASKCAPACITY = "ReduceTaskCapacity";
	/** 
	 * Number of candidates that need to be checked in current iteration
	 */
	public static final String PARAM_MANAGEREDUCERS_CANDIDATESNUM = "CandidatesNum";
	
	/**
	 * Flag for whether reducer number adjustment mechanics should be enabled
	 */
	public static final String PARAM_MANAGEREDUCERS_FLAG = "ManageReducersFlag";
	
	/** 
	 * Parameter for expected max number of candidates that reducers should process
	 */
	public static final String PARAM_MAX_CANDIDATESNUM = "MaxCandidatesNum";

	/**
	 * Param used to describe the dependence relationship between certain variable and shape/geo variables
	 * <p> Usage: <Param1> <ShapeVariableName>, <Param2> <DependedVarnList> 
	 */
	public static final String PARAM_SHAPEVAR_DEPENDENCE = "ShapeVarDependence";
	
	/**
	 * Parameter to hold shape variable index, which assist in the result collection/dependence variables
	 */
	public static final String PARAM_SHAPE_VARNAME = "ShapeVarName";
	
	/**
	 * Parameter to hold depended variables
	 */
	public static final String PARAM_DEPENDED_VARNAME = "DependedVarName";
}
