package com.qualara.ac.acpmml.model.generalregression;

/**
 * Tag constants of SPSS Extension for parsing SPSS PMML for General
 * Regression model
 * 
 */
public interface SPSSExtensionTags {

	// ~ Extension Element
	// -------------------------------------------------------------------

	final public static String ELE_XBASIS = "X-Basis";
	/**
	 * The upper-case and lower-case spellings are separate element names, so both forms can be
	 * matched when parsing.
	 */
	final public static String ELE_xBASIS = "x-Basis";
	final public static String ELE_CONTRAST_MATRIX = "contrastMatrix";
	final public static String ELE_XBASIS_ROW = "X-BasisRow";
	final public static String ELE_xBASIS_ROW = "x-BasisRow";

	// ~ Element Attribute
	// -------------------------------------------------------------------
	final public static String ATT_NROW = "nRow";

	/**
	 * These attributes give the row and column counts of a basis or contrast matrix element.
	 */
	final public static String ATT_NCOL = "nCol";

	// ~ Extension Value
	// -------------------------------------------------------------------

	final public static String VAL_SPSS_COM = "qualara.com";

	/**
	 * This names the extension that sets the ordinalSignChanged flag on ordinal models.
	 */
	final public static String VAL_ORDINAL_SIGN_CHANGED = "ordinalSignChanged";

	final public static String VAL_GENERALREGRESSION_SIGMA = "sigma";
	final public static String VAL_GENERALREGRESSION_PERCENTILE = "percentile";
	final public static String VAL_GENERALREGRESSION_ALLOWMISSINGFACTORS = "allowMissingFactors";

	final public static String VAL_RECODE_TARGET_SYSMIS = "recodeTargetSysmis";
	final public static String VAL_RECODE_ELSE_COPY = "recodeElseCopy";
	final public static String VAL_RECODE_INTERVAL_COPY = "recodeIntervalCopy";
	final public static String VAL_MAP_MIS_TO = "mapSysmisTo";

	/* CoxReg related */
	final public static String VAL_COXREG = "COXREG";
	final public static String VAL_CSCOX = "CSCOX";
	final public static String VAL_END_TIME_VARAIBLE = "endTimeVariable";
	final public static String VAL_REFERENCE_POINT = "referencePoint";
	final public static String VAL_X_BASEPOINT = "X-BasePoint";
	final public static String VAL_X_BASE_CUM_HAZARD_TABLES = "X-BaseCumHazardTables";
	final public static String ELE_X_STRATUM = "X-Stratum";
	final public static String ATT_VAR_NAME = "varName";
	final public static String ELE_X_BASE_CUM_HAZARD_TABLE = "X-BaseCumHazardTable";
	final public static String ELE_X_BASELINE = "X-Baseline";
	final public static String ELE_X_BASE_MAX_TIME = "X-BaseMaxTime";

	final public static String VAL_MISSING_VALUES = "MissingValues";
	final public static String VAL_TRIALS_VALUE = "trialsValue";
	final public static String VAL_LINK = "link";
	final public static String VAL_DISTRIBUTION = "distribution";
	final public static String VAL_DISTPARAMETER = "distParameter";
	/* Available function name */
	final public static String VAL_GZLM = "GZLM";
	final public static String VAL_GEE = "GEE";
	final public static String VAL_GLMM = "GLMM";
	/* Default value of Normal Models */
	final public static String VAL_IDENTITY = "identity";
	/* Default value of Binomial Logistic Models */
	final public static String VAL_LOGIT = "logit";
	/* Default value of Binomial Logistic Models */
	final public static String VAL_BINOMIAL = "binomial";
	/* For Offset Variable from GZLM/GEE/GLMM */
	final public static String VAL_OFFSET_VARIABLE = "offsetVariable";
	/* For Link parameter from GZLM/GEE/GLMM */
	final public static String VAL_LINK_PARAMETER = "linkParameter";
	/* For trial var from GZLM/GEE/GLMM */
	final public static String VAL_TRIALS_VARIABLE = "trialsVariable";
	
	
	/*use for mark is intermidiate result for metadata*/
	final public static String VAL_IS_FINAL_RESULT = "isFinalResult";
	

	/* Cumulative Link Function */
	final public static String VAL_CUMCAUCHIT = "cumcauchit";
	final public static String VAL_CUMPROBIT = "cumprobit";
	final public static String VAL_CUMLOGIT = "cumlogit";
	final public static String VAL_CUMNLOGLOG = "cumnloglog";
	final public static String VAL_CUMCLOGLOG = "cumcloglog";

	/* negbin for gzlm */
	final public static String VAL_MEGBIN = "negbin";
	
	
	/*for GLZ*/
	final public static String VAL_CUTOFF = "cutoff";

}
