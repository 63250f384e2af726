/*
 * Holds, as string constants in one interface, the element names, attribute names and attribute
 * values of PMML model documents, so that code building or matching a document shares one spelling
 * for each tag. The constants are grouped by the part of the document they serve: the root and
 * header, the data dictionary, transformations, model statistics and quality, output and targets,
 * then one block per model family, and finally a separate lowercase hyphenated vocabulary plus
 * time-series and kernel additions. The interface has no state and no methods. Every field is a
 * compile-time constant, so a referencing class copies the string when it is compiled and sees a
 * changed value only after it is recompiled. Several constants share one string, so a comparison
 * against either of them matches both.
 */
package com.qualara.ac.acbase.tags;

/**
 * Interface fields are implicitly public, static and final, so the explicit modifiers change
 * nothing. A class can reach the constants as PMMLTags.NAME or by implementing the interface,
 * which brings all of them into its scope unqualified.
 */
public interface PMMLTags {

    // Root element
    public static final String ELE_PMML = "PMML";
    // Root PMML attributes
    public static final String ATT_VERSION = "version";
    /**
     * Three separate literals carry the 4.3 version: this one, VAL_XMLNS with its PMML-4_3 suffix,
     * and VAL_SCHEMA_LOCATION. Changing one of them leaves the other two as they are.
     */
    public static final String VAL_PMML_VERSION = "4.3";
    /**
     * Declares the default namespace of the root element, so unprefixed child elements such as
     * Header or DataDictionary belong to the namespace held in VAL_XMLNS.
     */
    public static final String ATT_XMLNS = "xmlns";
    public static final String VAL_XMLNS = "http://www.dmg.org/PMML-4_3";
    /**
     * Binds the xsi prefix to the XML Schema instance namespace. The prefixed xsi:schemaLocation
     * attribute is only well formed when this binding is in scope on the same element or an
     * ancestor.
     */
    public static final String ATT_XMLNS_XSI = "xmlns:xsi";
    public static final String VAL_SCHEMA_INSTANCE = "http://www.w3.org/2001/XMLSchema-instance";
    public static final String ATT_XIS_SCHEMA_LOCATION = "xsi:schemaLocation";
    /**
     * The value is a whitespace-separated pair: a namespace URI followed by the location of its
     * schema. The first token is the same text as VAL_XMLNS, so the two must change together for a
     * validator to pair them.
     */
    public static final String VAL_SCHEMA_LOCATION = "http://www.dmg.org/PMML-4_3 http://www.dmg.org/v4-3/pmml-4-3.xsd";

    public static final String ELE_HEADER = "Header";
    public static final String ATT_COPYRIGHT = "copyright";
    public static final String VAL_COPYRIGHT = "Copyright(c) Example Vendor Inc. 1989-2012. All rights reserved.";
    public static final String ATT_DESCRIPTION = "description";
    public static final String ELE_APPLICATION = "Application";
    public static final String ELE_ANNOTATION = "Annotation";
    /**
     * A generic attribute name that PMML uses on many elements, among them DataField,
     * DerivedField, MiningField and Application, so a match on this name alone does not tell which
     * element it belongs to.
     */
    public static final String ATT_NAME = "name";
    public static final String ELE_TIMESTAMP = "Timestamp";
    /**
     * Extension is the PMML element that carries content outside the standard schema, and extender
     * names who wrote it. The three strings that follow are text for such extensions.
     */
    public static final String ELE_EXTENSION = "Extension";
    public static final String ATT_EXTENDER = "extender";
    public static final String ATT_SPSS = "spss";
    /**
     * Contains a space, so it is usable only as attribute or text content, never as an XML element
     * or attribute name.
     */
    public static final String ATT_SPSS_MODELS = "SPSS Models";
    public static final String ATT_SPSSCOM = "qualara.com";

    public static final String ATT_DERIVED_FIELDS = "DerivedFields";
    /**
     * A name starting with x- marks an extension attribute outside the standard PMML schema. The
     * same prefix appears on x-storageType, x-handleNoise, x-volume, x-nodeId and the two
     * x-kohonen names.
     */
    public static final String ATT_XMEASURE = "x-measure";
    public static final String ATT_ADJUSTMENT = "adjustment";
    public static final String ATT_FLAG= "flag";
    public static final String ATT_FLAGTRUEVALUE = "flagTypeTrueValue";
    /**
     * The lower and upper bound of an invalid range form a pair. One is read together with the
     * other, so a writer that emits one side would normally emit its partner too.
     */
    public static final String ATT_INVALID_RANGELOW = "invalidRangeLower";
    public static final String ATT_INVALID_RANGEHIGH = "invalidRangeUpper";
    /**
     * Despite the VAL_ prefix, these three strings also carry the x- extension prefix, so they
     * read like extension attribute names rather than enumerated values.
     */
    public static final String VAL_DISTANCE_THRESHOLD = "x-distance-threshold";
    public static final String VAL_OUTLIER_THRESHOLD = "x-outlier-threshold";
    public static final String VAL_ADJUSTMENT = "x-adjustment";

    /**
     * In PMML, numberOfFields gives the count of DataField children of DataDictionary. For
     * example, a dictionary with three DataField elements carries numberOfFields="3".
     */
    public static final String ELE_DATA_DICTIONARY = "DataDictionary";
    public static final String ATT_NUMBER_OF_FIELDS = "numberOfFields";
    public static final String ELE_DATA_FIELD = "DataField";
    /**
     * On a DataField, taxonomy names a Taxonomy element, built from ELE_TAXONOMY, that describes a
     * hierarchy of the field's values.
     */
    public static final String ATT_TAXONOMY = "taxonomy";
    public static final String ATT_DISPLAY_NAME = "displayName";
    /**
     * optype takes one of VAL_CATEGORICAL, VAL_ORDINAL or VAL_CONTINUOUS. dataType takes one of
     * the type names from VAL_STRING through the dateTime...Since and date...Since variants.
     */
    public static final String ATT_OPTYPE = "optype";
    public static final String ATT_DATA_TYPE = "dataType";
    /**
     * An extension attribute whose values are the two strings that follow. ATT_XSTORAGE_STRING has
     * the same text as VAL_STRING, so the two compare equal.
     */
    public static final String ATT_XSTORAGE_TYPE = "x-storageType";
    public static final String ATT_XSTORAGE_NUMERIC = "numeric";
    public static final String ATT_XSTORAGE_STRING = "string";
    /**
     * Interval is a child of DataField that bounds valid numeric values. Its closure attribute
     * takes one of the four VAL_*_* closure strings, and leftMargin and rightMargin give the
     * bounds.
     */
    public static final String ELE_INTERVAL = "Interval";
    public static final String ATT_CLOSURE = "closure";
    /**
     * In the closure names the first word is the left end and the second the right end. With
     * leftMargin 0 and rightMargin 10, openClosed accepts 10 but not 0, and closedOpen accepts 0
     * but not 10.
     */
    public static final String VAL_OPEN_CLOSED = "openClosed";
    public static final String VAL_OPEN_OPEN = "openOpen";
    public static final String VAL_CLOSED_OPEN = "closedOpen";
    /**
     * closedClosed includes both ends. With margins 0 and 10, both 0 and 10 are inside, while
     * openOpen excludes both.
     */
    public static final String VAL_CLOSED_CLOSED = "closedClosed";
    /**
     * In PMML an omitted margin leaves that side of the interval unbounded. For example, only
     * leftMargin 5 with closedOpen accepts 5 and everything above it.
     */
    public static final String ATT_LEFT_MARGIN = "leftMargin";
    public static final String ATT_RIGHT_MARGIN = "rightMargin";

    /**
     * Taxonomy holds ChildParent elements. Each one names a table through TableLocator or
     * InlineTable, plus the columns that hold the child value, the parent value and, optionally,
     * the parent level.
     */
    public static final String ELE_TAXONOMY = "Taxonomy";
    public static final String ELE_CHILD_PARENT = "ChildParent";
    public static final String ATT_CHILD_FIELD = "childField";
    public static final String ATT_PARENT_FIELD = "parentField";
    public static final String ATT_PARENT_LEVEL_FIELD = "parentLevelField";
    /**
     * isRecursive takes VAL_NO or VAL_YES rather than the true and false of VAL_TRUE and
     * VAL_FALSE, so a check written against one pair does not recognize the other.
     */
    public static final String ATT_IS_RECURSIVE = "isRecursive";
    public static final String VAL_NO = "no";
    public static final String VAL_YES = "yes";
    /**
     * Table content is either referenced elsewhere through TableLocator or embedded through
     * InlineTable. Inline rows use the lowercase element name row, which is the same text as the
     * attribute name ATT_ROW.
     */
    public static final String ELE_TABLE_LOCATOR = "TableLocator";
    public static final String ELE_INLINE_TABLE = "InlineTable";
    public static final String ELE_ROW = "row";

    /**
     * TransformationDictionary holds DefineFunction and DerivedField definitions visible to the
     * whole document, while LocalTransformations, named further down, holds derived fields scoped
     * to one model.
     */
    public static final String ELE_TRANSFORMATION_TYPE = "TransformationType";
    public static final String ELE_TRANSFORMATION_DICTIONARY = "TransformationDictionary";
    /**
     * DefineFunction declares its inputs as ParameterField children, and an Apply element calls it
     * by name with one argument expression per parameter.
     */
    public static final String ELE_DEFINE_FUNCTION = "DefineFunction";
    public static final String ELE_PARAMETER_FIELD = "ParameterField";
    public static final String ELE_DERIVED_FIELD = "DerivedField";

    /**
     * These three optype values determine which operations PMML allows on a field. For example,
     * categorical values are compared only for equality, while continuous values are also ordered
     * and used in arithmetic.
     */
    public static final String VAL_CATEGORICAL = "categorical";
    public static final String VAL_ORDINAL = "ordinal";
    public static final String VAL_CONTINUOUS = "continuous";
    /**
     * These dataType values are matched as exact, case-sensitive strings, so dateTime and
     * timeSeconds have to keep their internal capitals.
     */
    public static final String VAL_STRING = "string";
    public static final String VAL_INTEGER = "integer";
    public static final String VAL_FLOAT = "float";
    public static final String VAL_DOUBLE = "double";
    public static final String VAL_BOOLEAN = "boolean";
    public static final String VAL_DATE = "date";
    public static final String VAL_TIME = "time";
    public static final String VAL_DATE_TIME = "dateTime";
    public static final String VAL_TIME_SECONDS = "timeSeconds";

    /**
     * TimeCycle lies between the plain date types and the ...Since variants that follow.
     */
    public static final String ELE_TIME_CYCLE = "TimeCycle";

    /**
     * In each ...Since value the bracketed number matches the suffix of its constant name.
     * Milliseconds, seconds, days and months are given for 0, 1960, 1970 and 1980.
     */
    public static final String VAL_DATE_TIME_MILLISECONDS_SINCE_0 = "dateTimeMillisecondsSince[0]";
    public static final String VAL_DATE_TIME_MILLISECONDS_SINCE_1960 = "dateTimeMillisecondsSince[1960]";
    public static final String VAL_DATE_TIME_MILLISECONDS_SINCE_1970 = "dateTimeMillisecondsSince[1970]";
    public static final String VAL_DATE_TIME_MILLISECONDS_SINCE_1980 = "dateTimeMillisecondsSince[1980]";
    public static final String VAL_DATE_TIME_SECONDS_SINCE_0 = "dateTimeSecondsSince[0]";
    public static final String VAL_DATE_TIME_SECONDS_SINCE_1960 = "dateTimeSecondsSince[1960]";
    public static final String VAL_DATE_TIME_SECONDS_SINCE_1970 = "dateTimeSecondsSince[1970]";
    public static final String VAL_DATE_TIME_SECONDS_SINCE_1980 = "dateTimeSecondsSince[1980]";
    /**
     * The day-based variants follow the same bracket pattern, so dateDaysSince[1970] and
     * dateDaysSince[1960] are distinct type names, not interchangeable spellings.
     */
    public static final String VAL_DATE_DAYS_SINCE_0 = "dateDaysSince[0]";
    public static final String VAL_DATE_DAYS_SINCE_1960 = "dateDaysSince[1960]";
    public static final String VAL_DATE_DAYS_SINCE_1970 = "dateDaysSince[1970]";
    public static final String VAL_DATE_DAYS_SINCE_1980 = "dateDaysSince[1980]";
    public static final String VAL_DATE_MONTHS_SINCE_0 = "dateMonthsSince[0]";
    public static final String VAL_DATE_MONTHS_SINCE_1960 = "dateMonthsSince[1960]";
    public static final String VAL_DATE_MONTHS_SINCE_1970 = "dateMonthsSince[1970]";
    public static final String VAL_DATE_MONTHS_SINCE_1980 = "dateMonthsSince[1980]";
    /**
     * Years since is defined here only for the bracket value 0, unlike the other units, which also
     * have 1960, 1970 and 1980 variants.
     */
    public static final String VAL_DATE_YEARS_SINCE_0 = "dateYearsSince[0]";



    /**
     * Apply invokes a function by name, either built in or declared with DefineFunction. Its
     * children are argument expressions such as FieldRef, Constant or a nested Apply, in parameter
     * order.
     */
    public static final String ELE_APPLY = "Apply";


	/**
	 * On MiningField, invalidValueTreatment takes VAL_RETURN_INVALID, VAL_AS_IS or VAL_AS_MISSING,
	 * which decide what happens to a value outside the field's valid set.
	 */
	public static final String ATT_INVALID_VALUE_TREATMENT = "invalidValueTreatment";
	/**
	 * These three names mix capitals and underscores, and XML names are case-sensitive, so a
	 * reader only matches the exact text given here.
	 */
	public static final String ATT_IMPUTE_CAT_FIELD_MISSING_AGAINST_CON_TARGET = "imputeCatFieldMissingAgainstConTarget";
	public static final String ATT_IMPUTE_CON_INPUT_MISSING_X_CAT_TARGET_Y = "imputeConInputMiss_X_CatTarget_Y";
	public static final String ATT_IMPUTE_CAT_INPUT_MISSING_X_CAT_TARGET_Y = "imputeCatInputMiss_X_CatTarget_Y";
	/**
	 * These six strings contain spaces, so they can appear only as attribute values or text, such
	 * as the content of a name attribute, and never as element or attribute names.
	 */
	public static final String ATT_MEAN_VECTOR_OF_Y = "mean vector of Y";
	public static final String ATT_MEAN_VECTOR_OF_X = "mean vector of X";
	public static final String ATT_VARIANCE_VECTOR_OF_Y = "variance vector of Y";
	public static final String ATT_STADARD_DEVIATION_VECTOR_OF_X = "standard deviation vector of X";
	public static final String ATT_FREQUENCY_VECTOR_OF_Y = "frequency vector of Y";
	public static final String ATT_FREQUENCY_VECTOR_OF_XY = "frequency vector of XY";

	/**
	 * Two different spellings exist for the random seed: the spaced text here, usable only as a
	 * value, and the element name RandomSeed on the next line. A lookup by one never finds the
	 * other.
	 */
	public static final String ATT_RANDOM_SEED = "random seed";
	public static final String ELE_RANDOM_SEED = "RandomSeed";

	// Model - Ensemble models
    public static final String ELE_MINING_MODEL = "MiningModel";
    /**
     * modelName, functionName, algorithmName and isScorable are common attributes of PMML model
     * elements. functionName takes one of the mining function values such as VAL_CLASSIFICATION or
     * VAL_REGRESSION.
     */
    public static final String ATT_MODEL_NAME = "modelName";
    public static final String ATT_FUNCTION_NAME = "functionName";
    public static final String ATT_ALGORITHM_NAME = "algorithmName";
    public static final String ATT_IS_SCORABLE = "isScorable";
    /**
     * Segmentation sits inside MiningModel and holds Segment children, whose results are combined
     * according to multipleModelMethod, one of the VAL_ method strings below.
     */
    public static final String ELE_SEGMENTATION = "Segmentation";
    public static final String ATT_MULTIPLE_MODEL_METHOD = "multipleModelMethod";
    public static final String ELE_SEGMENT = "Segment";
    /**
     * Segment carries id and weight, and the weight only matters for the weighted combination
     * methods.
     */
    public static final String ATT_ID = "id";
    public static final String ATT_WEIGHT = "weight";
    /**
     * Majority vote counts one vote per segment, while the weighted variant sums segment weights.
     * For predictions A, A, B, plain voting picks A. With weights 1, 1 and 3, A totals 2 and B
     * totals 3, so B wins.
     */
    public static final String VAL_MAJORITY_VOTE = "majorityVote";
    public static final String VAL_WEIGHTED_MAJORITY_VOTE = "weightedMajorityVote";
    /**
     * For segment predictions 10 and 20 with weights 1 and 3, average gives 15, while
     * weightedAverage gives (10·1 + 20·3) / 4 = 17.5.
     */
    public static final String VAL_AVERAGE = "average";
    public static final String VAL_WEIGHTED_AVERAGE = "weightedAverage";
    /**
     * median takes the middle segment prediction, so 3, 7 and 20 give 7. max and sum take the
     * largest value and the total.
     */
    public static final String VAL_MEDIAN = "median";
    public static final String VAL_MAX = "max";
    public static final String VAL_SUM = "sum";
    /**
     * selectFirst uses the first segment whose predicate is true, selectAll returns the results of
     * all matching segments, and modelChain feeds the outputs of earlier segments to later ones as
     * inputs.
     */
    public static final String VAL_SELECT_FIRST = "selectFirst";
    public static final String VAL_SELECT_ALL = "selectAll";
    public static final String VAL_MODEL_CHAIN = "modelChain";
    /**
     * ResultField names a field that a segment's model produces for use outside that segment.
     */
    public static final String ELE_RESULT_FIELD = "ResultField";
    
    /**
     * feature and value are generic attribute names used, among others, by OutputField to pick
     * which result it reports.
     */
    public static final String ATT_FEATURE = "feature";
    public static final String ATT_VALUE = "value";

	// Model - Regression
	public static final String ELE_REGRESSION = "Regression";
	/**
	 * normalizationMethod takes VAL_NONE or one of the link strings from VAL_SIMPLEMAX to
	 * VAL_CAUCHIT in the regression model block.
	 */
	public static final String ATT_NORMALIZATION_METHOD = "normalizationMethod";

	// Model - Tree Model
	public static final String ELE_DECISION_TREE = "DecisionTree";
    /**
     * missingValueStrategy takes one of VAL_LAST_PREDICTION, VAL_NULL_PREDICTION,
     * VAL_DEFAULT_CHILD, VAL_WEIGHTED_CONFIDENCE, VAL_AGGREGATE_NODES or VAL_NONE.
     * missingValuePenalty is a factor applied to the confidence when a missing value forces one of
     * these strategies.
     */
    public static final String ATT_MISSING_VALUE_STRATEGY = "missingValueStrategy";
    public static final String ATT_MISSING_VALUE_PENALTY = "missingValuePenalty";
    /**
     * noTrueChildStrategy takes VAL_RETURN_NULL_PREDICTION or VAL_RETURN_LAST_PREDICTION, which
     * decide the result when no child node's predicate is true.
     */
    public static final String ATT_NO_TRUE_CHILD_STRATEGY = "noTrueChildStrategy";
    /**
     * splitCharacteristic takes the two values that follow. binarySplit states that each non-leaf
     * node has exactly two children.
     */
    public static final String ATT_SPLIT_CHARACTERISTIC = "splitCharacteristic";
    public static final String VAL_BINARY_SPLIT = "binarySplit";
    public static final String VAL_MULTI_SPLIT = "multiSplit";

	/**
	 * MiningSchema lists one MiningField per field the model uses, and usageType on each field
	 * takes one of the usage values from VAL_ACTIVE to VAL_ANALYSIS_WEIGHT.
	 */
	public static final String ELE_MINING_SCHEMA = "MiningSchema";
    public static final String ELE_MINING_FIELD = "MiningField";
    public static final String ATT_USAGE_TYPE = "usageType";
    
    /**
     * Attributes of the MiningField element
     */
    //lowValue
    public static final String ATT_LOW_VALUE = "lowValue";
    //highValue
    public static final String ATT_HIGH_VALUE = "highValue";
    //MissingValueReplacement
    public static final String ATT_MISSING_VALUE_REPLACEMENT = "missingValueReplacement";
    //MissingValueTreatment
    public static final String ATT_MISSING_VALUE_TREATMENT = "missingValueTreatment";
    
    /**
     * VAL_TARGET and VAL_PREDICTED are different strings, so code that treats both as the model
     * target has to test for both.
     */
    public static final String VAL_ACTIVE = "active";
    public static final String VAL_PREDICTED = "predicted";
    public static final String VAL_TARGET = "target";
    public static final String VAL_SUPPLEMENTARY = "supplementary";
    public static final String VAL_GROUP = "group";
    public static final String VAL_ORDER = "order";  
    public static final String VAL_FREQUENCY_WEIGHT = "frequencyWeight";
    public static final String VAL_ANALYSIS_WEIGHT = "analysisWeight";
    
    /**
     * These are the outlier treatments. With lowValue 0 and highValue 100, the value 150 stays 150
     * under asIs, becomes missing under asMissingValues and becomes 100 under asExtremeValues.
     */
    public static final String VAL_AS_IS = "asIs";
    public static final String VAL_AS_MISSING_VALUES = "asMissingValues";
    public static final String VAL_AS_EXTREME_VALUES = "asExtremeValues";
    /**
     * These are missing-value replacements. asMean, asMode and asMedian take the statistic from
     * the field's stats, while asValue uses the missingValueReplacement attribute.
     */
    public static final String VAL_AS_MEAN = "asMean";
    public static final String VAL_AS_MODE = "asMode";
    public static final String VAL_AS_MEDIAN = "asMedian";
    public static final String VAL_AS_VALUE = "asValue";
    /**
     * These values belong to invalidValueTreatment rather than to outlier treatment, although
     * asMissing reads like asMissingValues. The two strings differ and are not interchangeable.
     */
    public static final String VAL_RETURN_INVALID = "returnInvalid";
    public static final String VAL_AS_MISSING = "asMissing";
    
    
    /**
     * <ModelStats> model statistics element
     */
    public static final String ELE_MODEL_STATS = "ModelStats";
    /**
     * <UnivariateStats> statistics for a single field
     */ 
    public static final String ELE_UNIVARIATE_STATS = "UnivariateStats";
    /**
     * Attribute of <UnivariateStats>
     * 1 - This attribute indicates that the statistics are based on 
     * the frequency or analysis weights
     * 0 - This attribute indicates that the statistics are computed based 
     * on all rows of data
     */
    public static final String ATT_WEIGHTED = "weighted";
    /**
     * These flags are strings, so a match using String.equals treats "1.0" or "true" as different
     * from VAL_1.
     */
    public static final String VAL_0 = "0";
    public static final String VAL_1 = "1";
    
    
    /**
     * <Counts> counts of the values of a field
     */
    public static final String ELE_COUNTS = "Counts";
    /**
     * In PMML, totalFreq counts all records, missing and invalid ones included. With 100 rows, of
     * which 5 are missing and 2 invalid, totalFreq is 100 and missingFreq and invalidFreq are 5
     * and 2.
     */
    public static final String ATT_TOTAL_FREQ = "totalFreq";
    /**
     * Number of missing values of a field
     */
    public static final String ATT_MISSING_FREQ = "missingFreq";
    /**
     * Number of invalid values of a field
     */
    public static final String ATT_INVALID_FREQ = "invalidFreq";
    /**
     * Number of distinct values of a field
     */
    public static final String ATT_CARDINALITY = "cardinality";
    /**
     * NumericInfo groups the mean, standard deviation, median and inter-quartile range attributes
     * that follow, and contains the Quantile children.
     */
    public static final String ELE_NUMERIC_INFO = "NumericInfo";
    
    /**
     * Mean of the values of a field
     */
    public static final String ATT_MEAN = "mean";
    /**
     * Represents standard deviation
     */
    public static final String ATT_STANDARD_DEVIATION = "standardDeviation";
    /**
     * Represents the median value of a field
     */
    public static final String ATT_MEDIAN = "median";
    /**
     * Represents the inter-quartile range of a field
     */
    public static final String ATT_INTER_QUARTILE_RANGE = "interQuartileRange";
    /**
     * Quantiles are descriptive measures that divide a distribution
     * according to its values. Median is one type of Quantiles.
     * The PMML Node <Quantile> represents quantiles for various value of quantileLimit
     */
    public static final String ELE_QUANTILE = "Quantile";
    /**
     * Represents the actual percentile specification
     */
    public static final String ATT_QUANTILE_LIMIT = "quantileLimit";
    /**
     * Represents the quantile value
     */
    public static final String ATT_QUANTILE_VALUE = "quantileValue";
    
    /**
     * Represents statistics for a discrete field
     */
    public static final String ELE_DISCR_STATS = "DiscrStats";
    /**
     * Represents the highest frequency value
     */
    public static final String ATT_MODAL_VALUE = "modalValue";
    /**
     * Represents statistics for a continuous field
     */
    public static final String ELE_CONT_STATS = "ContStats";
    /**
     * Represents the sum of the values
     */
    public static final String ATT_TOTAL_VALUES_SUM = "totalValuesSum";
    /**
     * Represents the sum of squares of values
     */
    public static final String ATT_TOTAL_SQUARES_SUM = "totalSquaresSum";
    /**
     * Represents multivariate statistics for fields
     */
    public static final String ELE_MULTIVARIATE_STATS = "MultivariateStats";
    /**
     * MultivariateStat describes one parameter, for example a regression coefficient. category
     * names a level of a categorical input, and isIntercept marks the constant term.
     */
    public static final String ELE_MULTIVARIATE_STAT = "MultivariateStat";
    public static final String ATT_CATEGORY = "category";
    public static final String ATT_IS_INTERCEPT = "isIntercept";
    /**
     * Reflects the importance of an input
     */
    public static final String ATT_IMPORTANCE = "importance";
    /**
     * Reflects the reliability of the coefficient, 
     * it is used to calculate the degree of confidence and t-statistic
     */
    public static final String ATT_STD_ERROR = "stdError";
    /**
     * tValue is the estimate divided by stdError. A coefficient of 2.0 with stdError 0.5 gives a
     * tValue of 4.
     */
    public static final String ATT_T_VALUE = "tValue";
    /**
     * chiSquareValue and dF describe a chi-square test, and the three p-value names hold the
     * significance level, the value at entry and the final value.
     */
    public static final String ATT_CHI_SQUARE_VALUE = "chiSquareValue";
    public static final String ATT_D_F = "dF";
    public static final String ATT_P_VALUE_ALPHA = "pValueAlpha";
    public static final String ATT_P_VALUE_INITIAL = "pValueInitial";
    public static final String ATT_P_VALUE_FINAL = "pValueFinal";
    /**
     * Specifies the probability level of a confidence interval. 
     * Several confidence levels can be reported for each parameter
     */
    public static final String ATT_CONFIDENCE_LEVEL = "confidenceLevel";
    /**
     * Represents the upper and lower bound of a confidence interval 
     * for this parameter.
     */
    public static final String ATT_CONFIDENCE_LOWER_BOUND = "confidenceLowerBound";
    /**
     * The lower and upper bounds pair with confidenceLevel. For example, confidenceLevel 0.95 with
     * bounds 1.2 and 2.8 reports a 95% interval for the parameter.
     */
    public static final String ATT_CONFIDENCE_UPPER_BOUND = "confidenceUpperBound";
    /**
     * Represents the model explanation
     */
    public static final String ELE_MODEL_EXPLANATION = "ModelExplanation";
    /**
     * Represents the predictive model quality
     */
    public static final String ELE_PREDICTIVE_MODEL_QUALITY = "PredictiveModelQuality";
    /**
     * Target field
     */
    public static final String ATT_TARGET_FIELD = "targetField";
    /**
     * Name of the data set
     */
    public static final String ATT_DATA_NAME = "dataName";
    /**
     * Data set usage
     */
    public static final String ATT_DATA_USAGE = "dataUsage";
    /**
     * dataUsage takes one of these three strings to state which data set the quality figures were
     * computed on.
     */
    public static final String VAL_TRAINING = "training";
    public static final String VAL_TEST = "test";
    public static final String VAL_VALIDATION = "validation";
    /**
     * Represents the mean error for a given data set
     */
    public static final String ATT_MEAN_ERROR = "meanError";
    /**
     * Represents the mean absolute error for a given data set
     */
    public static final String ATT_MEAN_ABSOLUTE_ERROR = "meanAbsoluteError";
    /**
     * Represents the mean squared error for a given data set
     */
    public static final String ATT_MEAN_SQUARED_ERROR = "meanSquaredError";
    /**
     * Represents the root mean squared error for a given data set
     */
    public static final String ATT_ROOT_MEAN_SQUARED_ERROR = "rootMeanSquaredError";
    /**
     * These two names are hyphenated in lowercase, unlike the camelCase names around them, so
     * their exact text has to be kept.
     */
    public static final String ATT_R_SQUARED = "r-squared";
    public static final String ATT_ADJ_R_SQUARED = "adj-r-squared";
    /**
     * The error figures relate: rootMeanSquaredError is the square root of meanSquaredError, so an
     * MSE of 4 gives an RMSE of 2.
     */
    public static final String ATT_SUM_SQUARED_ERROR = "sumSquaredError";
    public static final String ATT_SUM_SQUARED_REGRESSION = "sumSquaredRegression";
    /**
     * numOfRecords and numOfPredictors feed the adjusted R². With R² 0.8, 21 records and 4
     * predictors, it is 1 − 0.2·20/16 = 0.75.
     */
    public static final String ATT_NUM_OF_RECORDS = "numOfRecords";
    public static final String ATT_NUM_OF_RECORDS_WEIGHTED = "numOfRecordsWeighted";
    public static final String ATT_NUM_OF_PREDICTORS = "numOfPredictors";
    public static final String ATT_DEGREES_OF_FREEDOM = "degreesOfFreedom";
    public static final String ATT_F_STATISTIC = "fStatistic";
    /**
     * AIC, BIC and AICc are written in capitals, unlike the camelCase names above. A lowercase aic
     * would not match.
     */
    public static final String ATT_AIC = "AIC";
    public static final String ATT_BIC = "BIC";
    public static final String ATT_AICC = "AICc";
    /**
     * ClusteringModelQuality reports SSE, the sum of squared distances within clusters, and SSB,
     * the sum between clusters.
     */
    public static final String ELE_CLUSTERING_MODEL_QUALITY = "ClusteringModelQuality";
    public static final String ATT_SSE = "SSE";
    public static final String ATT_SSB = "SSB";
    /**
     * LiftData holds the lift graphs for one target value, named by targetFieldValue with an
     * optional display text, and rankingQuality summarises how well the model ranks.
     */
    public static final String ELE_LIFT_DATA = "LiftData";
    public static final String ATT_TARGET_FIELD_VALUE = "targetFieldValue";
    public static final String ATT_TARGET_FIELD_DISPLAY_VALUE = "targetFieldDisplayValue";
    public static final String ATT_RANKING_QUALITY = "rankingQuality";
    
    /**
     * The model, optimum and random lift graphs each wrap a LiftGraph, which holds XCoordinates,
     * YCoordinates and optional boundary values.
     */
    public static final String ELE_MODEL_LIFT_GRAPH = "ModelLiftGraph";
    public static final String ELE_OPTIMUM_LIFT_GRAPH = "OptimumLiftGraph";
    public static final String ELE_RANDOM_LIFT_GRAPH = "RandomLiftGraph";
    public static final String ELE_LIFT_GRAPH = "LiftGraph";
    
    public static final String ELE_X_COORDINATES = "XCoordinates";
    public static final String ELE_Y_COORDINATES = "YCoordinates";
    public static final String ELE_BOUNDARY_VALUES = "BoundaryValues";
    public static final String ELE_BOUNDARY_VALUE_MEANS = "BoundaryValueMeans";
    
    /**
     * ROC names the positive and negative target values, with optional display text, and contains
     * an ROCGraph.
     */
    public static final String ELE_ROC = "ROC";
    public static final String ATT_POSITIVE_TARGET_FIELD_VALUE = "positiveTargetFieldValue";
    public static final String ATT_POSITIVE_TARGET_FIELD_DISPLAY_VALUE = "positiveTargetFieldDisplayValue";
    public static final String ATT_NEGATIVE_TARGET_FIELD_VALUE = "negativeTargetFieldValue";
    public static final String ATT_NEGATIVE_TARGET_FIELD_DISPLAY_VALUE = "negativeTargetFieldDisplayValue";
    
    public static final String ELE_ROC_GRAPH = "ROCGraph";
    /**
     * ConfusionMatrix pairs ClassLabels with a Matrix, so the order of the labels gives the row
     * and column order of the counts.
     */
    public static final String ELE_CONFUSION_MATRIX = "ConfusionMatrix";
    public static final String ELE_CLASS_LABELS = "ClassLabels";
    
    /**
     * Correlations lists the fields in CorrelationFields and the matrix of coefficients in
     * CorrelationValues, with an optional CorrelationMethods matrix.
     */
    public static final String ELE_CORRELATIONS = "Correlations";
    public static final String ELE_CORRELATION_FIELDS = "CorrelationFields";
    public static final String ELE_CORRELATION_VALUES = "CorrelationValues";
    public static final String ELE_CORRELATION_METHODS = "CorrelationMethods";
    
    /**
     * ModelVerification holds sample records with expected results. recordCount and fieldCount
     * give the size of the inline table.
     */
    public static final String ELE_MODEL_VERIFICATION = "ModelVerification";
    public static final String ATT_RECORD_COUNT = "recordCount";
    public static final String ATT_FIELD_COUNT = "fieldCount";
    
    public static final String ELE_VERIFICATION_FIELDS = "VerificationFields";
    public static final String ELE_VERIFICATION_FIELD = "VerificationField";
    public static final String ATT_FIELD = "field";
    public static final String ATT_COLUMN = "column";
    /**
     * precision is a relative tolerance for expected results. An expected 100 with precision 0.01
     * accepts results from 99 to 101. zeroThreshold treats smaller magnitudes as zero, so an
     * expected 0 can be compared at all.
     */
    public static final String ATT_PRECISION = "precision";
    public static final String ATT_ZERO_THRESHOLD = "zeroThreshold";
    
    /**
     * Output holds OutputField children. The feature attribute selects what each one reports, for
     * example VAL_PREDICTED_VALUE, VAL_PROBABILITY or VAL_RESIDUAL.
     */
    public static final String ELE_OUTPUT = "Output";
    public static final String ELE_OUTPUT_FIELD = "OutputField";
    /**
     * For association output, ruleFeature selects the part of a matched rule and algorithm selects
     * VAL_RECOMMENDATION, VAL_EXCLUSIVE_RECOMMENDATION or VAL_RULE_ASSOCIATION as the matching
     * method.
     */
    public static final String ATT_RULE_FEATURE = "ruleFeature";
    public static final String ATT_ALGORITHM = "algorithm";
    public static final String VAL_RECOMMENDATION = "recommendation";
    public static final String VAL_EXCLUSIVE_RECOMMENDATION = "exclusiveRecommendation";
    public static final String VAL_RULE_ASSOCIATION = "ruleAssociation";
    /**
     * rank picks the n-th matched rule, ordered by rankBasis (confidence, support, lift, leverage
     * or affinity) in the direction set by rankOrder. With rankOrder descending, rank 1 is the
     * rule with the highest value.
     */
    public static final String ATT_RANK = "rank";
    public static final String ATT_RANK_BASIS = "rankBasis";
    public static final String VAL_CONFIDENCE = "confidence";
    public static final String VAL_SUPPORT = "support";
    public static final String VAL_LIFT = "lift";
    public static final String VAL_LEVERAGE = "leverage";
    public static final String VAL_AFFINITY = "affinity";
    public static final String ATT_RANK_ORDER = "rankOrder";
    public static final String VAL_DESCENDING = "descending";
    public static final String VAL_ASCENDING = "ascending";
    /**
     * isMultiValued allows an OutputField to return several values, and segmentId lets it report a
     * result from one segment of an ensemble.
     */
    public static final String ATT_IS_MULTI_VALUED = "isMultiValued";
    public static final String ATT_SEGMENT_ID = "segmentId";
    /**
     * These feature values select the predicted value, its display text, the value after target
     * transformation, or a decision.
     */
    public static final String VAL_PREDICTED_VALUE = "predictedValue";
    public static final String VAL_PREDICTED_DISPLAY_VALUE = "predictedDisplayValue";
    public static final String VAL_TRANSFORMED_VALUE = "transformedValue";
    public static final String VAL_DECISION = "decision";
        
    /**
     * Targets holds a Target per predicted field. The prediction is scaled as value·rescaleFactor
     * + rescaleConstant, then castInteger applies. For 2.4 with factor 2 and constant 1, that
     * gives 5.8, so round and ceiling give 6 and floor gives 5.
     */
    public static final String ELE_TARGETS = "Targets";
    public static final String ELE_TARGET = "Target";
    public static final String ATT_CAST_INTEGER = "castInteger";
    public static final String VAL_ROUND = "round";
    public static final String VAL_CEILING = "ceiling";
    public static final String VAL_FLOOR = "floor";
    public static final String ATT_RESCALE_CONSTANT = "rescaleConstant";
    public static final String ATT_RESCALE_FACTOR = "rescaleFactor";
    
    /**
     * TargetValue lists a target category, and priorProbability gives its probability before any
     * input is seen.
     */
    public static final String ELE_TARGET_VALUE = "TargetValue";
    public static final String ATT_PRIOR_PROBABILITY = "priorProbability";
    
    /**
     * AssociationModel summarises the mined data: the transaction counts, the support and
     * confidence thresholds, the limit on rule length, and the counts of items, itemsets and
     * rules.
     */
    public static final String ELE_ASSOCIATION_MODEL = "AssociationModel";
    public static final String ATT_NUMBER_OF_TRANSACTIONS = "numberOfTransactions";
    public static final String ATT_MAX_NUMBER_OF_ITEMS_PER_TA = "maxNumberOfItemsPerTA";
    public static final String ATT_AVG_NUMBER_OF_ITEMS_PER_TA = "avgNumberOfItemsPerTA";
    public static final String ATT_MINIMUM_SUPPORT = "minimumSupport";
    public static final String ATT_MINIMUM_CONFIDENCE = "minimumConfidence";
    public static final String ATT_LENGTH_LIMIT = "lengthLimit";
    public static final String ATT_NUMBER_OF_ITEMS = "numberOfItems";
    public static final String ATT_NUMBER_OF_ITEMSETS = "numberOfItemsets";
    public static final String ATT_NUMBER_OF_RULES = "numberOfRules";
    
    /**
     * An Item carries a value and, optionally, a mappedValue shown in its place.
     */
    public static final String ELE_ITEM = "Item";
    public static final String ATT_MAPPED_VALUE = "mappedValue";
    
    /**
     * ATT_SUPPORT and VAL_SUPPORT share the text support. One is an attribute name on Itemset and
     * AssociationRule, the other a rankBasis value.
     */
    public static final String ELE_ITEMSET = "Itemset";
    public static final String ATT_SUPPORT = "support";
    
    /**
     * The element ItemRef and the attribute itemRef differ only in the case of the first letter,
     * and XML treats them as different names.
     */
    public static final String ELE_ITEM_REF = "ItemRef";
    public static final String ATT_ITEM_REF = "itemRef";
    
    /**
     * An AssociationRule points to an antecedent and a consequent Itemset by id. With rule support
     * 0.2 and antecedent support 0.5, confidence is 0.4. With consequent support 0.25, lift is 0.4
     * / 0.25 = 1.6.
     */
    public static final String ELE_ASSOCIATION_RULE = "AssociationRule";
    public static final String ATT_ANTECEDENT = "antecedent";
    public static final String ATT_CONSEQUENT = "consequent";
    public static final String ATT_CONFIDENCE = "confidence";
    public static final String ATT_LIFT = "lift";
    public static final String ATT_LEVERAGE = "leverage";
    public static final String ATT_AFFINITY = "affinity";
    
    /**
     * TextModel declares the numbers of terms and documents, which size the dictionary and the
     * document-term matrix.
     */
    public static final String ELE_TEXT_MODEL = "TextModel";
    public static final String ATT_NUMBER_OF_TERMS = "numberOfTerms";
    public static final String ATT_NUMBER_OF_DOCUMENTS = "numberOfDocuments";
    
    /**
     * TextDocument carries length and file. TextCorpus lists the documents, and TextDictionary
     * lists the terms.
     */
    public static final String ELE_TEXT_DICTIONARY = "TextDictionary";
    public static final String ELE_TEXT_CORPUS = "TextCorpus";
    public static final String ELE_TEXT_DOCUMENT = "TextDocument";
    public static final String ATT_LENGTH = "length";
    public static final String ATT_FILE = "file";
    
    /**
     * DocumentTermMatrix holds a Matrix with one row per document and one column per term.
     */
    public static final String ELE_DOCUMENT_TERM_MATRIX = "DocumentTermMatrix";
    
    /**
     * TextModelNormalization combines a local weight (termFrequency, binary, logarithmic or
     * augmentedNormalizedTermFrequency) with a global weight taken from the values that follow.
     */
    public static final String ELE_TEXT_MODEL_NORMALIZATION = "TextModelNormalization";
    public static final String ATT_LOCAL_TERM_WEIGHTS = "localTermWeights";
    public static final String VAL_TERM_FREQUENCY = "termFrequency";
    public static final String VAL_BINARY = "binary";
    public static final String VAL_LOGARITHMIC = "logarithmic";
    public static final String VAL_AUGMENTED_NORMALIZED_TERM_FREQUENCY = "augmentedNormalizedTermFrequency";
    public static final String ATT_GLOBAL_TERM_WEIGHTS = "globalTermWeights";
    public static final String VAL_INVERSE_DOCUMENT_FREQUENCY = "inverseDocumentFrequency";
    /**
     * none is shared by several attributes, among them global weights, document normalization,
     * interpolation and regression normalization, so its meaning depends on which attribute holds
     * it.
     */
    public static final String VAL_NONE = "none";
    public static final String VAL_GFIDF = "GFIDF";
    public static final String VAL_NORMAL = "normal";
    public static final String VAL_PROBABILISTIC_INVERSE = "probabilisticInverse";
    
    /**
     * documentNormalization takes VAL_NONE or VAL_COSINE. Cosine scales each document vector to
     * unit length, so (3, 4) becomes (0.6, 0.8).
     */
    public static final String ATT_DOCUMENT_NORMALIZATION = "documentNormalization";
    public static final String VAL_COSINE = "cosine";
    
    /**
     * similarityType takes VAL_EUCLIDEAN or VAL_COSINE.
     */
    public static final String ELE_TEXT_MODEL_SIMILIARITY = "TextModelSimiliarity";
    public static final String ATT_SIMILARITY_TYPE = "similarityType";
    /**
     * Has the same text as ELE_EUCLIDEAN, where the string serves as an element name instead of an
     * attribute value.
     */
    public static final String VAL_EUCLIDEAN = "euclidean";
    
    /**
     * SupportVectorMachineModel carries threshold, svmRepresentation, classificationMethod and
     * maxWins. svmRepresentation takes VAL_SUPPORT_VECTORS or VAL_COEFFICIENTS.
     */
    public static final String ELE_SUPPORT_VECTOR_MACHINE_MODEL = "SupportVectorMachineModel";
    public static final String ATT_THRESHOLD = "threshold";
    public static final String ATT_SVM_REPRESENTATION = "svmRepresentation";
    public static final String ATT_CLASSIFICATION_METHOD = "classificationMethod";
    
    public static final String ATT_MAXWINS = "maxWins";
	/**
	 * OneAgainstAll trains one machine per category, while OneAgainstOne trains one per pair of
	 * categories and chooses by votes. maxWins states whether the larger or the smaller score
	 * wins.
	 */
	public static final String VAL_ONE_AGAINST_ALL = "OneAgainstAll";
	public static final String VAL_ONE_AGAINST_ONE = "OneAgainstOne";
	
	
	/**
	 * These two values have the same text as the element names ELE_SUPPORT_VECTORS and
	 * ELE_COEFFICIENTS, so one string matches both uses.
	 */
	public static final String VAL_SUPPORT_VECTORS = "SupportVectors";
	public static final String VAL_COEFFICIENTS = "Coefficients";
    
    /**
     * Each kernel element reads only some of gamma, coef0 and degree. The polynomial kernel is
     * (gamma·x·y + coef0)^degree, so gamma 1, coef0 1, degree 2 and a dot product of 3 give 16.
     */
    public static final String ELE_LINEAR_KERNEL_TYPE = "LinearKernelType";
    public static final String ELE_POLYNOMIAL_KERNEL_TYPE = "PolynomialKernelType";
    public static final String ATT_GAMMA = "gamma";
    public static final String ATT_COEF0 = "coef0";
    public static final String ATT_DEGREE = "degree";
    public static final String ELE_RADIAL_BASIS_KERNEL_TYPE = "RadialBasisKernelType";
    public static final String ELE_SIGMOID_KERNEL_TYPE = "SigmoidKernelType";
    
    /**
     * VectorDictionary holds numberOfVectors VectorInstance entries, whose components follow the
     * order given in VectorFields.
     */
    public static final String ELE_VECTOR_DICTIONARY = "VectorDictionary";
    public static final String ATT_NUMBER_OF_VECTORS = "numberOfVectors";
    public static final String ELE_VECTOR_FIELDS = "VectorFields";
    public static final String ELE_VECTOR_INSTANCE = "VectorInstance";
    /**
     * SupportVectorMachine describes one binary classifier, with targetCategory on one side and an
     * alternate category on the other.
     */
    public static final String ELE_SUPPORT_VECTOR_MACHINE = "SupportVectorMachine";
    public static final String ATT_TARGET_CATEGORY = "targetCategory";
    public static final String ATT_ALTERNATE_BINARY_TARGET_CATEGORY = "alternateBinaryTargetCategory";
    public static final String ATT_ALTERNATE_TARGET_CATEGORY = "alternateTargetCategory";
    
    /**
     * numberOfSupportVectors and numberOfAttributes size a SupportVectors block, and each
     * SupportVector refers to a VectorInstance by vectorId.
     */
    public static final String ELE_SUPPORT_VECTORS = "SupportVectors";
    public static final String ATT_NUMBER_OF_SUPPORT_VECTORS = "numberOfSupportVectors";
    public static final String ATT_NUMBER_OF_ATTRIBUTES = "numberOfAttributes";
    
    public static final String ELE_SUPPORT_VECTOR = "SupportVector";
    public static final String ATT_VECTOR_ID = "vectorId";
    
    /**
     * Coefficients holds one Coefficient per support vector, and absoluteValue adds a constant
     * term to the weighted sum.
     */
    public static final String ELE_COEFFICIENTS = "Coefficients";
    public static final String ATT_NUMBER_OF_COEFFICIENTS = "numberOfCoefficients";
    public static final String ATT_ABSOLUTE_VALUE = "absoluteValue";
    public static final String ELE_COEFFICIENT = "Coefficient";
   

     
    /**
     * Scorecard starts from initialScore and adds the partialScore of the matched Attribute of
     * each Characteristic. An initial 100 with partial scores 20 and −5 gives 115.
     */
    public static final String ELE_SCORECARD = "Scorecard";
    public static final String ATT_INITIAL_SCORE = "initialScore";
    public static final String ATT_USE_REASON_CODES = "useReasonCodes";

    /**
     * reasonCodeAlgorithm compares each partial score with baselineScore. With baseline 30 and
     * partial 10, pointsBelow ranks that characteristic by 20, while pointsAbove takes partial
     * minus baseline, −20.
     */
    public static final String ATT_REASON_CODE_ALGORITHM = "reasonCodeAlgorithm";
    public static final String VAL_POINTS_ABOVE = "pointsAbove";
    public static final String VAL_POINTS_BELOW = "pointsBelow";
    public static final String ATT_BASELINE_SCORE = "baselineScore";
    /**
     * baselineMethod takes VAL_MAX, VAL_MIN, VAL_MEAN, VAL_NEUTRAL or VAL_OTHER to say how the
     * baseline was derived.
     */
    public static final String ATT_BASELINE_METHOD = "baselineMethod";
    public static final String VAL_MIN = "min";
    public static final String VAL_MEAN = "mean";
    public static final String VAL_NEUTRAL = "neutral";
    public static final String VAL_OTHER = "other";
    
    /**
     * Characteristics wraps the Characteristic elements, and each one lists the Attribute elements
     * whose predicates are tried for a record.
     */
    public static final String ELE_CHARACTERISTICS = "Characteristics";
    public static final String ELE_CHARACTERISTIC = "Characteristic";

    
    /**
     * reasonCode can sit on a Characteristic or on one of its Attribute elements, and is reported
     * when that part lowers the score most.
     */
    public static final String ATT_REASON_CODE = "reasonCode";
    public static final String ELE_ATTRIBUTE = "Attribute";
    public static final String ATT_PARTIAL_SCORE = "partialScore";

    /**
     * ComplexPartialScore replaces a fixed partialScore with an expression, so the points can
     * depend on the input value.
     */
    public static final String ELE_COMPLEX_PARTIAL_SCORE = "ComplexPartialScore";
    
    /**
     * RuleSetModel uses defaultScore and defaultConfidence when no rule fires. nbCorrect counts
     * the training records a rule or set predicted correctly.
     */
    public static final String ELE_RULE_SET_MODEL = "RuleSetModel";        
    public static final String ELE_RULE_SET = "RuleSet";
    public static final String ATT_NB_CORRECT = "nbCorrect";
    public static final String ATT_DEFAULT_SCORE = "defaultScore";
    public static final String ATT_DEFAULT_CONFIDENCE = "defaultConfidence";


    /**
     * criterion decides among fired rules. For rules A with weight 0.3, A with 0.4 and B with 0.6,
     * firstHit returns A, weightedMax returns B and weightedSum returns A, because 0.7 beats 0.6.
     */
    public static final String ELE_RULE_SELECTION_METHOD = "RuleSelectionMethod";
    public static final String ATT_CRITERION = "criterion";
    public static final String VAL_WEIGHTED_SUM = "weightedSum";
    public static final String VAL_WEIGHTED_MAX = "weightedMax";
    public static final String VAL_FIRST_HIT = "firstHit";
    
    /**
     * SimpleRule carries the score it predicts, while CompoundRule nests further rules under a
     * shared predicate.
     */
    public static final String ELE_SIMPLE_RULE = "SimpleRule";
    public static final String ATT_SCORE = "score";
    
    public static final String ELE_COMPOUND_RULE = "CompoundRule";

    /**
     * modelClass takes VAL_CENTER_BASED or VAL_DISTRIBUTION_BASED, and numberOfClusters gives the
     * count of Cluster elements.
     */
    public static final String ELE_CLUSTERING_MODEL = "ClusteringModel";
    public static final String ATT_MODEL_CLASS = "modelClass";
    public static final String VAL_CENTER_BASED = "centerBased";
    public static final String VAL_DISTRIBUTION_BASED = "distributionBased";    
    public static final String ATT_NUMBER_OF_CLUSTERS = "numberOfClusters";
    /**
     * VAL_NOISE is True with a capital T, while VAL_TRUE is lowercase true. A case-sensitive match
     * against one fails on the other.
     */
    public static final String ATT_NOISE = "x-handleNoise";
    public static final String VAL_NOISE = "True";
    public static final String ATT_NOISEVOLUME = "x-volume";
    /**
     * Cluster carries name and size, and MissingValueWeights adjusts distances when inputs are
     * missing.
     */
    public static final String ELE_MISSING_VALUE_WEIGHTS = "MissingValueWeights";
    public static final String ELE_CLUSTER = "Cluster";
    public static final String ATT_SIZE = "size";
    /**
     * KohonenMap places a cluster on a map grid through up to three coordinate attributes.
     */
    public static final String ELE_KOHONEN_MAP = "KohonenMap";
    public static final String ATT_COORD1 = "coord1";
    public static final String ATT_COORD2 = "coord2";
    public static final String ATT_COORD3 = "coord3";    
	/**
	 * ClusteringField sets the weight of a field, whether it is a center field, the
	 * similarityScale and the compareFunction for its values.
	 */
	public static final String ELE_COVARIANCES = "Covariances";
	public static final String ELE_CLUSTERING_FIELD = "ClusteringField";    
    public static final String ATT_IS_CENTER_FIELD = "isCenterField";
    public static final String VAL_TRUE = "true";
    public static final String VAL_FALSE = "false";    
    public static final String ATT_FIELD_WEIGHT = "fieldWeight";    
    public static final String ATT_SIMILARITY_SCALE = "similarityScale";    
    public static final String ATT_COMPARE_FUNCTION = "compareFunction";
    
    public static final String ELE_COMPARISONS = "Comparisons";
    /**
     * These are the compare functions. absDiff of 3 and 7 is 4, delta gives 0 for equal values and
     * 1 otherwise, equal gives 1 for equal and 0 otherwise, and gaussSim uses similarityScale.
     */
    public static final String VAL_ABS_DIFF = "absDiff";
    public static final String VAL_GAUSS_SIM = "gaussSim";
    public static final String VAL_DELTA = "delta";
    public static final String VAL_EQUAL = "equal";
    public static final String VAL_TABLE = "table";
    
    /**
     * ComparisonMeasure has kind, either VAL_DISTANCE or VAL_SIMILARITY, optional minimum and
     * maximum, and one measure element such as ELE_EUCLIDEAN.
     */
    public static final String ELE_COMPARISON_MEASURE = "ComparisonMeasure";
    public static final String VAL_MEASURE = "measure";

    // Attributes of the ComparisonMeasure element
    public static final String ATT_KIND = "kind";
    public static final String VAL_DISTANCE = "distance";
    public static final String VAL_SIMILARITY = "similarity";
    public static final String ATT_MINIMUM = "minimum";
    public static final String ATT_MAXIMUM = "maximum";

    /**
     * The measure element names are lowercase. For the points (0,0) and (3,4), euclidean gives 5,
     * squaredEuclidean 25, cityBlock 7 and chebychev 4.
     */
    public static final String ELE_EUCLIDEAN = "euclidean";
    public static final String ELE_SQUARED_EUCLIDEAN = "squaredEuclidean";
    public static final String ELE_CITY_BLOCK = "cityBlock";
    public static final String ELE_CHEBYCHEV = "chebychev";
    /**
     * minkowski reads p-parameter. A p of 1 gives the cityBlock distance and a p of 2 the
     * euclidean one, so (0,0) to (3,4) is 7 and 5.
     */
    public static final String ELE_MINKOWSKI = "minkowski";
    public static final String ATT_P_PARAMETER = "p-parameter";
    /**
     * The binary measures count matching positions in 0/1 vectors. For 1101 against 1001,
     * simpleMatching gives 3/4, jaccard 2/3 and tanimoto 3/5.
     */
    public static final String ELE_SIMPLE_MATCHING = "simpleMatching";
    public static final String ELE_JACCARD = "jaccard";
    public static final String ELE_TANIMOTO = "tanimoto";
    public static final String ELE_BINARY_SIMILARITY = "binarySimilarity";
    /**
     * binarySimilarity weighs the four match counts, with the c parameters in the numerator and
     * the d parameters in the denominator. c11 and d11 apply to positions where both values are 1.
     */
    public static final String ATT_C00_PARAMETER = "c00-parameter";
    public static final String ATT_C01_PARAMETER = "c01-parameter";
    public static final String ATT_C10_PARAMETER = "c10-parameter";
    public static final String ATT_C11_PARAMETER = "c11-parameter";
    public static final String ATT_D00_PARAMETER = "d00-parameter";
    public static final String ATT_D01_PARAMETER = "d01-parameter";
    public static final String ATT_D10_PARAMETER = "d10-parameter";
    public static final String ATT_D11_PARAMETER = "d11-parameter";
    
    // ADDITIONAL UNOFFICIAL ATTRIBUTES 
    public static final String ATT_EXT_MISSPROPNAME = "MissingProportion";
    /**
     * These values sit under an extension attribute name outside the standard schema.
     */
    public static final String VAL_EXT_MISSPROPNAME = "missingPropVar";
    public static final String VAL_EXT_MEANCLUSTERDIST = "meanClusterDistance";

    
    // regression model
    public static final String ELE_REGRESSION_MODEL = "RegressionModel";
    /**
     * modelType takes one of the three regression kinds below, and targetFieldName names the
     * predicted field.
     */
    public static final String ATT_MODEL_TYPE = "modelType";
    public static final String VAL_LINEAR_REGRESSION = "linearRegression";
    public static final String VAL_STEPWISE_POLYNOMIAL_REGRESSION = "stepwisePolynomialRegression";
    public static final String VAL_LOGISTIC_REGRESSION = "logisticRegression";
    public static final String ATT_TARGET_FIELD_NAME = "targetFieldName";
    /**
     * With simplemax, raw scores 3 and 1 become 0.75 and 0.25. With softmax, scores 1 and 0 become
     * e/(e+1), about 0.731, and 1/(e+1), about 0.269. logit maps a score of 0 to 0.5.
     */
    public static final String VAL_SIMPLEMAX = "simplemax";
    public static final String VAL_SOFTMAX = "softmax";
    public static final String VAL_LOGIT = "logit";
    public static final String VAL_PROBIT = "probit";
    /**
     * At a score of 0, cloglog gives 1−e^−1, about 0.632, loglog gives e^−1, about 0.368, cauchit
     * gives 0.5 and exp gives 1.
     */
    public static final String VAL_CLOGLOG = "cloglog";
    public static final String VAL_EXP = "exp";                    
    public static final String VAL_LOGLOG = "loglog";              
    public static final String VAL_CAUCHIT = "cauchit";

    /**
     * The intercept attribute is lowercase, while VAL_INTERCEPT is the capitalised text Intercept,
     * so the two strings differ.
     */
    public static final String ELE_REGRESSION_TABLE = "RegressionTable";
    public static final String ATT_INTERCEPT = "intercept";
    public static final String VAL_INTERCEPT = "Intercept";
    /**
     * A NumericPredictor adds coefficient·x^exponent. A coefficient of 2 with exponent 2 and x = 3
     * adds 18.
     */
    public static final String ELE_NUMERIC_PREDICTOR = "NumericPredictor";
    public static final String ATT_EXPONENT = "exponent";
    public static final String ATT_COEFFICIENT = "coefficient";
    /**
     * CategoricalPredictor adds its coefficient only when the field equals its value.
     * PredictorTerm multiplies the values of several fields before applying one coefficient.
     */
    public static final String ELE_CATEGORICAL_PREDICTOR = "CategoricalPredictor";
    public static final String ELE_PREDICTOR_TERM = "PredictorTerm";
    
    // output field features
    public static final String VAL_PROBABILITY = "probability";
    /**
     * residual is observed minus predicted, so 10 observed against 8 predicted gives 2.
     */
    public static final String VAL_RESIDUAL = "residual";
    public static final String VAL_STANDARD_ERROR = "standardError";
    /**
     * clusterId and entityId report the matched cluster or instance, and the affinity variants
     * report the distance or similarity to it.
     */
    public static final String VAL_CLUSTER_ID = "clusterId";
    public static final String VAL_CLUSTER_AFFINITY = "clusterAffinity";
    public static final String VAL_ENTITY_ID = "entityId";
    public static final String VAL_ENTITY_AFFINITY = "entityAffinity";
    
    /**
     * These are also feature values: warning, ruleValue and reasonCode. VAL_REASON_CODE has the
     * same text as the attribute name ATT_REASON_CODE.
     */
    public static final String VAL_WARNING = "warning";
    public static final String VAL_RULE_VALUE = "ruleValue";
    public static final String VAL_REASON_CODE = "reasonCode";

	/**
	 * Decisions lists Decision elements with a value, a displayValue and a description, and
	 * businessProblem states what the decisions are about.
	 */
	public static final String ELE_DECISIONS = "Decisions";
    public static final String ATT_BUSINESS_PROBLEM = "businessProblem";
    public static final String ELE_DECISION = "Decision";
    public static final String ATT_DISPLAY_VALUE = "displayValue";
    
    //extension for outputing rule selection related information.
    public static final String VAL_ANTECEDENT = "antecedent";
    /**
     * These rule-related values share text with association attributes, for example consequent
     * with ATT_CONSEQUENT.
     */
    public static final String VAL_CONSEQUENT = "consequent";
    public static final String VAL_RULE = "rule";
    public static final String VAL_RULE_ID = "ruleId";
    

    /**
     * NeuralNetwork sets a default activationFunction for all neurons. width and altitude feed
     * radialBasis neurons, and numberOfLayers counts the NeuralLayer elements.
     */
    public static final String ELE_NEURAL_NETWORK = "NeuralNetwork";
    public static final String ATT_ACTIVATION_FUNCTION = "activationFunction";
    public static final String ATT_WIDTH = "width";
    public static final String ATT_ALTITUDE = "altitude";
    /**
     * The input, layer and output counts should agree with the number of NeuralInput, Neuron and
     * NeuralOutput children they describe.
     */
    public static final String ATT_NUMBER_OF_LAYERS = "numberOfLayers";
    public static final String ELE_NEURAL_INPUTS = "NeuralInputs";
    public static final String ATT_NUMBER_OF_INPUTS = "numberOfInputs";
    public static final String ELE_NEURAL_LAYER = "NeuralLayer";
    public static final String ATT_NUMBER_OF_NEURONS = "numberOfNeurons";
    public static final String ELE_NEURAL_OUTPUTS = "NeuralOutputs";
    public static final String ATT_NUMBER_OF_OUTPUTS = "numberOfOutputs";
    
    /**
     * These are activation values. At z = 0, logistic gives 0.5 and tanh gives 0. At z = 1,
     * Elliott gives 1/(1+1) = 0.5, square gives 1 and reciprocal gives 1. threshold returns 1
     * above the threshold and 0 otherwise.
     */
    public static final String VAL_THRESHOLD = "threshold";
    public static final String VAL_LOGISTIC = "logistic";
    public static final String VAL_TANH = "tanh";
    public static final String VAL_IDENTITY = "identity";
    public static final String VAL_EXPONENTIAL = "exponential";
    public static final String VAL_RECIPROCAL = "reciprocal";
    public static final String VAL_SQUARE = "square";
    public static final String VAL_GAUSS = "Gauss";
    public static final String VAL_SINE = "sine";
    public static final String VAL_ELLIOTT = "Elliott";
    public static final String VAL_ARCTAN = "arctan";
    public static final String VAL_RADIAL_BASIS = "radialBasis";
    
    /**
     * A Neuron sums bias and weight·value over its Con inputs, each naming a source through from.
     * Bias 0.5 with weights 2 and −1 on values 1 and 3 gives −0.5 before activation.
     */
    public static final String ELE_NEURAL_INPUT = "NeuralInput";
    public static final String ELE_NEURON = "Neuron";
    public static final String ATT_BIAS = "bias";
    public static final String ELE_CON = "Con";
    public static final String ATT_FROM = "from";
    /**
     * NeuralOutput maps the neuron named by outputNeuron back to a target field through a derived
     * field.
     */
    public static final String ELE_NEURAL_OUTPUT = "NeuralOutput";
    public static final String ATT_OUTPUT_NEURON = "outputNeuron";

    /**
     * The two plain values and the two x- attribute names differ in text, so a lookup by one form
     * does not find the other.
     */
    public static final String VAL_KOHONENXDIMENSION = "kohonenXDimension";
    public static final String VAL_KOHONENYDIMENSION = "kohonenYDimension";
    public static final String ATT_KOHONENDEMX = "x-kohonenXDimension";
    public static final String ATT_KOHONENDEMY = "x-kohonenYDimension";
    /**
     * NaiveBayesModel holds BayesInputs, one BayesInput per field, and a BayesOutput with the
     * target's value counts.
     */
    public static final String ELE_NAIVE_BAYES_MODEL = "NaiveBayesModel";
    public static final String ELE_BAYES_INPUTS = "BayesInputs";
    public static final String ELE_BAYES_INPUT = "BayesInput";

    /**
     * fieldName names the input or output field that a Bayes element describes.
     */
    public static final String ATT_FIELD_NAME = "fieldName";

    public static final String ELE_BAYES_OUTPUT = "BayesOutput";

    /**
     * Each PairCounts links an input value to TargetValueCounts. Each TargetValueCount gives how
     * often that input value occurred with one target value.
     */
    public static final String ELE_PAIR_COUNTS = "PairCounts";
    public static final String ELE_TARGET_VALUE_COUNTS = "TargetValueCounts";
    public static final String ELE_TARGET_VALUE_COUNT = "TargetValueCount";
    /**
     * TargetValueStats holds continuous inputs as per-target distributions instead of counts.
     */
    public static final String ELE_TARGET_VALUE_STATS = "TargetValueStats";
    public static final String ELE_TARGET_VALUE_STAT = "TargetValueStat";
    public static final String ATT_COUNT = "count";

    /**
     * These strings carry performance details for a self-learning model. The capitalised
     * SelfLearning differs from the camelCase names after it.
     */
    public static final String VAL_SELF_LEARNING = "SelfLearning";
    public static final String VAL_MEAN_PERFORMANCE = "meanPerformance";
    public static final String VAL_TRAINING_SAMPLE_SIZE = "trainingSampleSize";
    public static final String VAL_STD_DEV_PERFORMANCE = "stdDevPerformance";
    public static final String VAL_IS_SELFLEARNING_TARGET = "isSelfLearningTarget";
    /**
     * AnovaRow takes type Model, Error or Total with capital initials. The mean of squares is
     * sumOfSquares/df, and fValue is the model mean over the error mean.
     */
    public static final String ELE_ANOVA = "Anova";
    public static final String ATT_TARGET = "target";
    public static final String ELE_ANOVA_ROW = "AnovaRow";
    public static final String ATT_TYPE = "type";
    public static final String VAL_MODEL = "Model";
    public static final String VAL_ERROR = "Error";
    public static final String VAL_TOTAL = "Total";
    /**
     * For a model sum of 40 on 2 df and an error sum of 90 on 30 df, the means are 20 and 3 and
     * the fValue is 20/3, about 6.67.
     */
    public static final String ATT_SUM_OF_SQUARES = "sumOfSquares";
    public static final String ATT_MEAN_OF_SQUARES = "meanOfSquares";
    public static final String ATT_F_VALUE = "fValue";
    public static final String ATT_P_VALUE = "pValue";
    /**
     * Partition holds PartitionFieldStats for the fields of a data partition.
     */
    public static final String ELE_PARTITION = "Partition";
    public static final String ELE_PARTITION_FIELD_STATS = "PartitionFieldStats";
    
    /**
     * bestFit takes one of the four algorithm names below, and each name also exists as an element
     * name with the same text.
     */
    public static final String ELE_TIME_SERIES_MODEL = "TimeSeriesModel";
    public static final String ATT_BEST_FIT = "bestFit";
    public static final String VAL_ARIMA = "ARIMA";
    public static final String VAL_EXPONENTIAL_SMOOTHING = "ExponentialSmoothing";
    public static final String VAL_SEASONAL_TREND_DECOMPOSITION = "SeasonalTrendDecomposition";
    public static final String VAL_SPECTRAL_ANALYSIS = "SpectralAnalysis";
    /**
     * TimeSeries usage takes original, logical or prediction. interpolationMethod takes VAL_NONE,
     * linear, exponentialSpline or cubicSpline.
     */
    public static final String ELE_TIME_SERIES = "TimeSeries";
    public static final String ATT_USAGE = "usage";
    public static final String ATT_START_TIME = "startTime";
    public static final String ATT_END_TIME = "endTime";
    public static final String ATT_INTERPOLATION_METHOD = "interpolationMethod";
    public static final String VAL_ORIGINAL = "original";
    public static final String VAL_LOGICAL = "logical";
    public static final String VAL_PREDICTION = "prediction";
    /**
     * TimeValue gives an index, an optional time, the value, and a standardError for predictions.
     */
    public static final String ELE_TIME_VALUE = "TimeValue";
    public static final String ATT_INDEX = "index";
    public static final String ATT_TIME = "time";
    public static final String ATT_STANDARD_ERROR = "standardError";
    
    /**
     * TimeAnchor sets offset and stepsize for the time axis, and its type takes one of the include
     * or exclude values that follow.
     */
    public static final String ELE_TIME_ANCHOR = "TimeAnchor";
    public static final String ATT_OFFSET = "offset";
    
    public static final String ATT_STEPSIZE = "stepsize";
    public static final String VAL_INCLUDE_ALL = "includeAll";
    public static final String VAL_INCLUDE_FROM_TO = "includeFromTo";
    public static final String VAL_EXCLUDE_FROM_TO = "excludeFromTo";
    public static final String VAL_INCLUDE_SET = "includeSet";
    public static final String VAL_EXCLUDE_SET = "excludeSet";
    
    /**
     * TimeException marks time points that are either excluded from or included in the series.
     */
    public static final String ELE_TIME_EXCEPTION = "TimeException";
    public static final String VAL_EXCLUDE = "exclude";
    public static final String VAL_INCLUDE = "include";
    public static final String VAL_LINEAR = "linear";
    public static final String VAL_EXPONENTIAL_SPLINE = "exponentialSpline";
    public static final String VAL_CUBIC_SPLINE = "cubicSpline";
    
    
    /**
     * ELE_EXPONENTIAL_SMOOTHING has the same text as VAL_EXPONENTIAL_SMOOTHING. Its transformation
     * attribute takes VAL_NONE, VAL_LOG or VAL_SQUAREROOT.
     */
    public static final String ELE_EXPONENTIAL_SMOOTHING = "ExponentialSmoothing";
    public static final String ATT_RMSE = "RMSE";
    public static final String ATT_TRANSFORMATION = "transformation";
    public static final String VAL_SQUAREROOT = "squareroot";
    
    /**
     * Level smoothing updates alpha·x + (1−alpha)·previous. With alpha 0.5, x = 10 and a previous
     * level of 6, the new level is 8.
     */
    public static final String ELE_LEVEL = "Level";
    public static final String ATT_ALPHA = "alpha";
    public static final String ATT_SMOOTHED_VALUE = "smoothedValue";
    
    
    /**
     * With damped trends, each further step scales the trend by phi. With a trend of 4 and phi
     * 0.5, the two-step forecast adds 4·(0.5+0.25) = 3.
     */
    public static final String ELE_TREND = "Trend";
    public static final String ELE_TREND_EXPO_SMOOTH = "Trend_ExpoSmooth";
    public static final String ATT_TREND = "trend";
    public static final String VAL_ADDITIVE = "additive";
    public static final String VAL_DAMPED_ADDITIVE = "damped_additive";
    public static final String VAL_MULTIPLICATIVE = "multiplicative";
    public static final String VAL_DAMPED_MULTIPLICATIVE = "damped_multiplicative";
    public static final String VAL_POLYNOMIAL_EXPONENTIAL = "polynomial_exponential";
    public static final String ATT_PHI = "phi";
    
    /**
     * Seasonality_ExpoSmooth gives period, unit, phase and delta, the smoothing weight for the
     * seasonal part.
     */
    public static final String ELE_SEASONALITY_EXPO_SMOOTH = "Seasonality_ExpoSmooth";
    public static final String ATT_PERIOD = "period";
    public static final String ATT_UNIT = "unit";
    public static final String ATT_PHASE = "phase";
    public static final String ATT_DELTA = "delta";
    /**
     * SpectralAnalysis, ARIMA and SeasonalTrendDecomposition also exist as bestFit values with the
     * same text.
     */
    public static final String ELE_SPECTRAL_ANALYSIS = "SpectralAnalysis";
    
    public static final String ELE_ARIMA = "ARIMA";
    public static final String ELE_SEASONAL_TREND_DECOMPOSITION = "SeasonalTrendDecomposition";
    
    
    /**
     * LocalTransformations holds DerivedField definitions visible only inside the model that
     * contains it. Constant is a literal argument of an expression.
     */
    public static final String ELE_LOCAL_TRANSFORMATIONS = "LocalTransformations";
    public static final String ELE_CONSTANT = "Constant";
    
    /**
     * On FieldRef, mapMissingTo supplies the value used when the referenced field is missing.
     */
    public static final String ELE_FIELD_REF = "FieldRef";
    public static final String ATT_MAP_MISSING_TO = "mapMissingTo";
    
    /**
     * NormContinuous maps values by interpolating between LinearNorm points. With points (0,0) and
     * (10,1), an input of 4 gives 0.4. outliers governs values beyond the end points.
     */
    public static final String ELE_NORM_CONTINUOUS = "NormContinuous";
    public static final String ATT_OUTLIERS = "outliers";
    
    public static final String ELE_LINEAR_NORM = "LinearNorm";
    public static final String ATT_ORIG = "orig";
    public static final String ATT_NORM = "norm";
    
    
    /**
     * NormDiscrete with method indicator gives 1 when the field equals its value and 0 otherwise.
     */
    public static final String ELE_NORM_DISCRETE = "NormDiscrete";
    public static final String ATT_METHOD = "method";
    public static final String VAL_INDICATOR = "indicator";
    
    /**
     * Discretize maps a value through its DiscretizeBin intervals to a binValue. A value in no bin
     * gets defaultValue.
     */
    public static final String ELE_DISCRETIZE = "Discretize";
    public static final String ATT_DEFAULT_VALUE = "defaultValue";
    
    public static final String ELE_DISCRETIZE_BIN = "DiscretizeBin";
    public static final String ATT_BIN_VALUE = "binValue";
    
    
    
    /**
     * MapValues looks up the row whose columns match the input fields, as paired by
     * FieldColumnPair, and returns the entry in outputColumn.
     */
    public static final String ELE_MAP_VALUES = "MapValues";
    public static final String ATT_OUTPUT_COLUMN = "outputColumn";
    
    public static final String ELE_FIELD_COLUMN_PAIR = "FieldColumnPair";
    
    /**
     * Aggregate applies function to a field, optionally per groupField and filtered by sqlWhere.
     * VAL_MULTISET collects the values rather than reducing them.
     */
    public static final String ELE_AGGREGATE = "Aggregate";
    /**
     * Lag reads a value from an earlier record, and BlockIndicator names fields whose change
     * starts a new block.
     */
    public static final String ELE_LAG = "Lag";
    public static final String ELE_BLOCKINDICATOR = "BlockIndicator";
    public static final String ATT_FUNCTION = "function";
    public static final String VAL_COUNT = "count";
    public static final String VAL_MULTISET = "multiset";    
    public static final String ATT_GROUP_FIELD = "groupField";
    public static final String ATT_SQL_WHERE = "sqlWhere";
    
    /**
     * Value elements list a field's values. property marks each as valid, invalid or missing, and
     * isCyclic marks ordinal values that wrap around.
     */
    public static final String ATT_IS_CYCLIC = "isCyclic";
    public static final String ELE_VALUE = "Value";

    public static final String ATT_PROPERTY = "property";
    public static final String VAL_VALID = "valid";
    public static final String VAL_INVALID = "invalid";
    public static final String VAL_MISSING = "missing";
    
    /**
     * These are ARIMA elements: a constant term, nonseasonal and seasonal components, predictor
     * and outlier effects, and maximum-likelihood or conditional least-squares statistics.
     */
    public static final String ATT_CONSTANT_TERM = "constantTerm";
    public static final String ELE_NONSEASONAL_COMPONENT = "NonseasonalComponent";
    public static final String ELE_SEASONAL_COMPONENT = "SeasonalComponent";
    public static final String ELE_PREDICTER_EFFECT = "PredicterEffect";
    public static final String ELE_OUTLIER_EFFECT = "OutlierEffect";
    public static final String ELE_MAXIMUM_LIKELIHOOD_STAT = "MaximumLikelihoodStat";
    public static final String ELE_CONDICTIONAL_LEAST_SQUARES = "CondictionalLeastSquares";
    /**
     * ATT_p, ATT_d and ATT_q are lowercase, while the seasonal names carry capital suffixes. ATT_p
     * and ATT_P share the text p.
     */
    public static final String ATT_SEASONAL_P = "seasonalP";
    public static final String ATT_SEASONAL_D = "seasonalD";
    public static final String ATT_SEASONAL_Q = "seasonalQ";
    public static final String ATT_p = "p";
    public static final String ATT_d = "d";
    public static final String ATT_q = "q";
    public static final String ATT_MAGNITUDE = "magnitude";
    public static final String ATT_DAMPING_COEFFICIENT = "dampingCoefficient";
    /**
     * AR and MA hold coefficients. delay, Numerator and Denominator describe a transfer function,
     * and the difference attributes give the orders of differencing.
     */
    public static final String ELE_AR = "AR";
    public static final String ELE_MA = "MA";
    public static final String ATT_DELAY = "delay";
    public static final String ELE_Numerator = "Numerator";
    public static final String ELE_Denominator = "Denominator";
    public static final String ELE_NONSEASON_FACTOR = "NonseasonFactor";
    public static final String ELE_SEASON_FACTOR = "SeasonFactor";
    public static final String ATT_DIFFERENCE = "difference";
    public static final String ATT_SEASONALDIFFERENCE = "seasonalDiff";
    public static final String ATT_NONSEASONALDIFFERENCE = "nonSeasonalDiff";
    

    /**
     * maximumOrder, periodDeficit and the state elements hold model state carried from training
     * into scoring.
     */
    public static final String ATT_MAXIMUM_ORDER = "maximumOrder";
    
    public static final String ATT_PERIOD_DEFICIT = "periodDeficit";
    public static final String ELE_PREDICTOR_STATE = "PredictorState";
    public static final String ELE_Z_STATE = "ZState";

    /**
     * These are two alternative states, Kalman filter and theta recursion, chosen by the string
     * values VAL_KALMAN and VAL_THETAR_ECURSION.
     */
    public static final String ELE_KALMAN_STATE = "KalmanState";
    public static final String ELE_THETA_RECURSION_STATE = "ThetaRecursionState";

    /* ARIMA state */
    public static final String ELE_FINAL_PREDICTOR_VALUES = "FinalPredictorValues";
    /**
     * These elements hold the last predictor, transfer-function and Z values so that forecasting
     * can continue from the end of the training data.
     */
    public static final String ELE_FINAL_TRANSFER_FUNCTION_VALUES = "FinalTransferFunctionValues";
    public static final String ELE_FINAL_Z ="FinalZ" ;
    public static final String ELE_FINAL_PREDICTED_Z ="FinalPredictedZ" ;

    /* ARIMA state */
    public static final String ATT_TIME_INDEX ="timeIndex" ;
    /**
     * finalIterationNumber and the Final... elements record the state after the last update.
     */
    public static final String ATT_FINAL_ITERATION_NUMBER = "finalIterationNumber";
    public static final String ELE_FINAL_OMEGA = "FinalOmega";
    public static final String ELE_FINAL_STATE_VECTOR = "FinalStateVector";
    public static final String ELE_H_VECTOR = "HVector";
    public static final String ELE_PI_MATRIX = "PiMatrix";
    public static final String ELE_PSI_MATRIX = "PsiMatrix";
    public static final String ELE_FINAL_NOISE = "FinalNoise";
    public static final String ELE_FINAL_PREDICTED_NOISE = "FinalPredictedNoise";
    public static final String ELE_FINAL_THETA = "FinalTheta";
    public static final String ELE_FINAL_NU = "FinalNu";

    /**
     * These method values select which state element applies.
     */
    public static final String VAL_KALMAN = "kalman";
    public static final String VAL_THETAR_ECURSION = "thetaRecursion";
    public static final String VAL_LEVEL = "level";

    
    /**
     * These are outlier type values. VAL_TREND has the same text as ATT_TREND, once as an outlier
     * type and once as an attribute name.
     */
    public static final String VAL_TRANSIENT = "transient";
    public static final String VAL_SEASONAL_ADDITIVE = "seasonalAdditive";
    public static final String VAL_TREND = "trend";
    public static final String VAL_INNOVATIONAL = "innovational";
    public static final String VAL_VARIANCE_CHANGE = "varianceChange";
    public static final String VAL_ADDTIVEPATCH = "additivePatch";
    /**
     * seasonLength and secondSeasonLength give the lengths of up to two seasonal cycles.
     */
    public static final String ATT_SEASONLENGTH= "seasonLength";
    public static final String ATT_SECOND_SEASON_LENGTH = "secondSeasonLength";

    /**
     * SequenceModel adds transaction-group statistics to the association counts.
     */
    public static final String ELE_SEQUENCE_MODEL = "SequenceModel";
    public static final String ATT_MAX_NUMBER_OF_ITEMS_PER_TRANSACTION = "maxNumberOfItemsPerTransaction";
    public static final String ATT_AVG_NUMBER_OF_ITEMS_PER_TRANSACTION = "avgNumberOfItemsPerTransaction";
    public static final String ATT_NUMBER_OF_TRANSACTION_GROUPS = "numberOfTransactionGroups";
    public static final String ATT_MAX_NUMBER_OF_T_AS_PER_TA_GROUP =
            "maxNumberOfTAsPerTAGroup";
    public static final String ATT_AVG_NUMBER_OF_T_AS_PER_TA_GROUP =
            "avgNumberOfTAsPerTAGroup";
    /**
     * Constraints holds the mining limits as minimum and maximum pairs, for item counts, lift,
     * sequence time and separation times.
     */
    public static final String ELE_CONSTRAINTS = "Constraints";
    public static final String ATT_MINIMUM_NUMBER_OF_ITEMS = "minimumNumberOfItems";
    public static final String ATT_MAXIMUM_NUMBER_OF_ITEMS = "maximumNumberOfItems";
    public static final String ATT_MINIMUM_NUMBER_OF_ANTECEDENT_ITEMS = 
            "minimumNumberOfAntecedentItems";
    public static final String ATT_MAXIMUM_NUMBER_OF_ANTECEDENT_ITEMS = 
            "maximumNumberOfAntecedentItems";
    public static final String ATT_MINIMUM_NUMBER_OF_CONSEQUENT_ITEMS = 
            "minimumNumberOfConsequentItems";
    public static final String ATT_MAXIMUM_NUMBER_OF_CONSEQUENT_ITEMS = 
            "maximumNumberOfConsequentItems";
    public static final String ATT_MINIMUM_LIFT = "minimumLift";
    public static final String ATT_MINIMUM_TOTAL_SEQUENCE_TIME = "minimumTotalSequenceTime";
    public static final String ATT_MAXIMUM_TOTAL_SEQUENCE_TIME = "maximumTotalSequenceTime";
    /**
     * The separation times bound the gap between consecutive itemsets and between the antecedent
     * and the consequent of a rule.
     */
    public static final String ATT_MINIMUM_ITEMSET_SEPARATION_TIME = 
            "minimumItemsetSeparationTime";
    public static final String ATT_MAXIMUM_ITEMSET_SEPARATION_TIME = 
            "maximumItemsetSeparationTime";
    public static final String ATT_MINIMUM_ANT_CONS_SEPARATION_TIME =
            "minimumAntConsSeparationTime";
    public static final String ATT_MAXIMUM_ANT_CONS_SEPARATION_TIME =
            "maximumAntConsSeparationTime";
    
    /**
     * SetPredicate combines items through operator. In sequence rules, VAL_SAME_TIME_WINDOW and
     * VAL_ACROSS_TIME_WINDOWS state whether the items occur together.
     */
    public static final String ELE_SET_PREDICATE = "SetPredicate";
    public static final String ATT_OPERATOR = "operator";

    
    // used by SetPredicate
    public static final String VAL_SAME_TIME_WINDOW = "sameTimeWindow";
    public static final String VAL_ACROSS_TIME_WINDOWS = "acrossTimeWindows";
    
    
    /**
     * Delimiter separates sequence steps with a gap flag, and VAL_UNKNOWN is also a value for it.
     */
    public static final String VAL_UNKNOWN = "unknown";
    public static final String ELE_DELIMITER = "Delimiter";
    public static final String ATT_DELIMITER = "delimiter";
    public static final String ATT_GAP = "gap";
    
    /**
     * Time carries min and max, with the same texts as VAL_MIN and VAL_MAX.
     */
    public static final String ELE_TIME = "Time";
    public static final String ATT_MIN = "min";
    public static final String ATT_MAX = "max";
    
    
    /**
     * Sequence counts its sets in numberOfSets, and SetReference points to a set by setId.
     */
    public static final String ELE_SEQUENCE = "Sequence";
    public static final String ATT_NUMBER_OF_SETS = "numberOfSets";


    public static final String ATT_OCCURRENCE = "occurrence";
    public static final String ELE_SET_REFERENCE = "SetReference";
    public static final String ATT_SET_ID = "setId";
    /**
     * SequenceRule refers to sequences by seqId through the antecedent and consequent sequence
     * elements.
     */
    public static final String ELE_SEQUENCE_RULE = "SequenceRule";
    public static final String ELE_SEQUENCE_REFERENCE = "SequenceReference";
    public static final String ATT_SEQ_ID = "seqId";
    public static final String ELE_ANTECEDENT_SEQUENCE = "AntecedentSequence";
    public static final String ELE_CONSEQUENT_SEQUENCE = "ConsequentSequence";
    /**
     * MiningBuildTask describes how the model was built. The mining function values that follow
     * fill the functionName attribute.
     */
    public static final String ELE_MINING_BUILD_TASK = "MiningBuildTask";
    public static final String VAL_ASSOCIATION_RULES = "associationRules";
    public static final String VAL_SEQUENCES = "sequences";
    public static final String VAL_CLASSIFICATION = "classification";
    public static final String VAL_REGRESSION = "regression";
    public static final String VAL_CLUSTERING = "clustering";
    public static final String VAL_TIME_SERIES = "timeSeries";
    public static final String VAL_MIXED = "mixed";

    /**
     * Array gives its length in n and its type as VAL_INT, VAL_REAL or VAL_STRING. The content "1
     * 2 3" with n="3" holds three entries.
     */
    public static final String ATT_N = "n";
    public static final String VAL_INT = "int";
    public static final String VAL_REAL = "real";
    public static final String ELE_ARRAY = "Array";
    /**
     * Sparse arrays list 1-based Indices with matching Entries. With n = 5, Indices "2 4" and
     * Entries "7 9" expand to 0 7 0 9 0.
     */
    public static final String ELE_INT_SPARSE_ARRAY = "INT-SparseArray";
    public static final String ELE_REAL_SPARSE_ARRAY = "REAL-SparseArray";
    public static final String ELE_INDICES = "Indices";
    public static final String ELE_INT_ENTRIES = "INT-Entries";
    public static final String ELE_REAL_ENTRIES = "REAL-Entries";
    public static final String ELE_ENTRIES = "Entries";
    /**
     * Matrix kind takes diagonal, symmetric or any. diagDefault and offDiagDefault fill cells not
     * given by MatCell row and col.
     */
    public static final String ELE_MATRIX = "Matrix";
    public static final String VAL_DIAGONAL = "diagonal";
    public static final String VAL_SYMMETRIC = "symmetric";
    public static final String VAL_ANY = "any";
    public static final String ATT_NB_ROWS = "nbRows";
    public static final String ATT_NB_COLS = "nbCols";
    public static final String ATT_DIAG_DEFAULT = "diagDefault";
    public static final String ATT_OFF_DIAG_DEFAULT = "offDiagDefault";
    public static final String ELE_MAT_CELL = "MatCell";
    public static final String ATT_ROW = "row";
    public static final String ATT_COL = "col";

    /**
     * NearestNeighborModel reads numberOfNeighbors and separate scoring methods for continuous and
     * categorical targets.
     */
    public static final String ELE_NEAREST_NEIGHBOR_MODEL = "NearestNeighborModel";
    public static final String ATT_NUMBER_OF_NEIGHBORS = "numberOfNeighbors";
    public static final String ATT_CONTINUOUS_SCORING_METHOD = "continuousScoringMethod";
    public static final String ATT_CATEGORICAL_SCORING_METHOD = "categoricalScoringMethod";
    public static final String ATT_INSTANCE_ID_VARIABLE = "instanceIdVariable";
    /**
     * TrainingInstances lists the stored cases. isTransformed states whether the values are
     * already transformed, and KNNInputs lists the fields used for distance.
     */
    public static final String ELE_TRAINING_INSTANCES = "TrainingInstances";
    public static final String ATT_IS_TRANSFORMED = "isTransformed";
    public static final String ELE_INSTANCE_FIELDS = "InstanceFields";
    public static final String ELE_INSTANCE_FIELD = "InstanceField";
    public static final String ELE_KNN_INPUTS = "KNNInputs";
    public static final String ELE_KNN_INPUT = "KNNInput";

    // general regression model
    public static final String ELE_GENERAL_REGRESSION_MODEL = "GeneralRegressionModel";
    /**
     * GeneralRegressionModel uses targetVariableName, and its modelType takes one of the five
     * model kinds below.
     */
    public static final String ATT_TARGET_VARIABLE_NAME = "targetVariableName";
    public static final String VAL_GENERAL_LINEAR = "generalLinear";
    public static final String VAL_MULTINOMIAL_LOGISTIC = "multinomialLogistic";
    public static final String VAL_ORDINAL_MULTINOMIAL = "ordinalMultinomial";
    public static final String VAL_GENERALIZED_LINEAR = "generalizedLinear";
    public static final String VAL_COX_REGRESSION ="CoxRegression";
    /**
     * targetReferenceCategory names the category without its own equation. cumulativeLink applies
     * to ordinal models.
     */
    public static final String ATT_TARGET_REFERENCE_CATEGORY = "targetReferenceCategory";
    public static final String ATT_CUMULATIVE_LINK = "cumulativeLink";
    /**
     * linkFunction takes names such as VAL_LOGIT, VAL_LOG or VAL_POWER. With VAL_POWER,
     * linkParameter 2 links through the square of the mean.
     */
    public static final String ATT_LINK_FUNCTION = "linkFunction";
    public static final String ATT_LINK_PARAMETER = "linkParameter";
    /**
     * The trials attributes give the binomial trials per record, either from a field or as a fixed
     * value.
     */
    public static final String ATT_TRIALS_VARIABLE = "trialsVariable";
    public static final String ATT_TRIALS_VALUE = "trialsValue";
    /**
     * distribution names the error distribution, and distParameter supplies its extra parameter,
     * for example for negbin.
     */
    public static final String ATT_DISTRIBUTION = "distribution";
    public static final String VAL_BINOMIAL = "binomial";
    public static final String VAL_GAMMA = "gamma";
    public static final String VAL_IGAUSS = "igauss";
    public static final String VAL_NEGBIN = "negbin";
    public static final String VAL_POISSON = "poisson";
    public static final String VAL_TWEEDIE = "tweedie";
    public static final String ATT_DIST_PARAMETER = "distParameter";
    /**
     * The offset attributes add a fixed term to the linear predictor, either from a field or as a
     * constant.
     */
    public static final String ATT_OFFSET_VARIABLE = "offsetVariable";
    public static final String ATT_OFFSET_VALUE = "offsetValue";
    public static final String ATT_MODEL_DF = "modelDF";
    /**
     * These Cox regression attributes name the time, subject, status and strata fields.
     */
    public static final String ATT_END_TIME_VARIABLE = "endTimeVariable";
    public static final String ATT_START_TIME_VARIABLE = "startTimeVariable";
    public static final String ATT_SUBJECT_ID_VARIABLE = "subjectIDVariable";
    public static final String ATT_STATUS_VARIABLE = "statusVariable";
    public static final String ATT_BASELINE_STRATA_VARIABLE = "baselineStrataVariable";
    /**
     * ParameterList holds Parameter entries with a name, a label and a referencePoint.
     */
    public static final String ELE_PARAMETER_LIST = "ParameterList";
    public static final String ELE_PARAMETER = "Parameter";
    public static final String ATT_LABEL = "label";
    public static final String ATT_REFERENCE_POINT= "referencePoint";
    /**
     * FactorList and CovariateList name the categorical and continuous Predictor fields.
     * contrastMatrixType selects how Categories are coded.
     */
    public static final String ELE_FACTOR_LIST = "FactorList";
    public static final String ELE_COVARIATE_LIST = "CovariateList";
    public static final String ELE_PREDICTOR = "Predictor";
    public static final String ATT_CONTRAST_MATRIX_TYPE = "contrastMatrixType";
    public static final String ELE_CATEGORIES = "Categories";
    public static final String ELE_CATEGORY = "Category";
    /**
     * PPMatrix holds PPCell entries that link a predictor to a parameter by predictorName and
     * parameterName.
     */
    public static final String ELE_PP_MATRIX = "PPMatrix";
    public static final String ELE_PP_CELL = "PPCell";
    public static final String ATT_PREDICTOR_NAME = "predictorName";
    public static final String ATT_PARAMETER_NAME = "parameterName";
    /**
     * PCovMatrix holds the parameter covariances in PCovCell entries indexed by pRow and pCol,
     * with tRow and tCol for target categories.
     */
    public static final String ELE_P_COV_MATRIX = "PCovMatrix";
    public static final String VAL_ROBUST = "robust";
    public static final String ELE_P_COV_CELL = "PCovCell";
    public static final String ATT_P_ROW = "pRow";
    public static final String ATT_P_COL = "pCol";
    public static final String ATT_T_ROW = "tRow";
    public static final String ATT_T_COL = "tCol";
    /**
     * ParamMatrix holds PCell entries giving beta and df for each parameter.
     */
    public static final String ELE_PARAM_MATRIX = "ParamMatrix";
    public static final String ELE_P_CELL = "PCell";
    public static final String ATT_BETA = "beta";
    public static final String ATT_DF = "df";
    /**
     * BaseCumHazardTables gives cumulative hazards per BaselineStratum, each BaselineCell pairing
     * a time with cumHazard, up to maxTime.
     */
    public static final String ELE_BASE_CUM_HAZARD_TABLES = "BaseCumHazardTables";
    public static final String ATT_MAX_TIME = "maxTime";
    public static final String ELE_BASELINE_STRATUM = "BaselineStratum";
    public static final String ELE_BASELINE_CELL = "BaselineCell";
    public static final String ATT_CUM_HAZARD = "cumHazard";
    public static final String ELE_EVENT_VALUES = "EventValues";
    /**
     * These are further link values next to VAL_LOGIT and VAL_PROBIT.
     */
    public static final String VAL_LOG = "log";
    public static final String VAL_LOGC = "logc";
    public static final String VAL_ODDSPOWER = "oddspower";
    public static final String VAL_POWER = "power";

    /**
     * TreeModel holds Node elements, and defaultChild names the child taken when the predicate
     * cannot be evaluated.
     */
    public static final String ELE_TREE_MODEL = "TreeModel";
    public static final String ELE_NODE = "Node";
    public static final String ATT_DEFAULT_CHILD = "defaultChild";
    public static final String ELE_PREDICATE = "Predicate";
    /**
     * SimplePredicate compares a field with a value using one of the operators below or VAL_EQUAL.
     */
    public static final String ELE_SIMPLE_PREDICATE = "SimplePredicate";
    public static final String VAL_NOT_EQUAL = "notEqual";
    public static final String VAL_LESS_THAN = "lessThan";
    public static final String VAL_LESS_OR_EQUAL = "lessOrEqual";
    public static final String VAL_GREATER_THAN = "greaterThan";
    public static final String VAL_GREATER_OR_EQUAL = "greaterOrEqual";
    /**
     * isMissing and isNotMissing test only whether the field is present, so they use no value
     * attribute.
     */
    public static final String VAL_IS_MISSING = "isMissing";
    public static final String VAL_IS_NOT_MISSING = "isNotMissing";

    /**
     * With surrogate, the first child predicate that gives true or false decides. If the first
     * child's field is missing, the next child decides.
     */
    public static final String ELE_COMPOUND_PREDICATE = "CompoundPredicate";
    public static final String ATT_BOOLEAN_OPERATOR = "booleanOperator";
    public static final String VAL_OR = "or";
    public static final String VAL_AND = "and";
    public static final String VAL_XOR = "xor";
    public static final String VAL_SURROGATE = "surrogate";

    /**
     * SimpleSetPredicate tests membership in an Array through isIn or isNotIn.
     */
    public static final String ELE_SIMPLE_SET_PREDICATE = "SimpleSetPredicate";
    public static final String VAL_IS_IN = "isIn";
    public static final String VAL_IS_NOT_IN = "isNotIn";

    /**
     * True and False are constant predicates. Their capitalised text differs from VAL_TRUE and
     * VAL_FALSE.
     */
    public static final String ELE_TRUE = "True";
    public static final String ELE_FALSE = "False";
    /**
     * ScoreDistribution gives a value with its recordCount and optional probability and
     * confidence. With counts 30 and 10, the probabilities are 0.75 and 0.25.
     */
    public static final String ELE_SCORE_DISTRIBUTION = "ScoreDistribution";
    public static final String ATT_PROBABILITY = "probability";

    /**
     * These values fill missingValueStrategy, and VAL_DEFAULT_CHILD has the same text as
     * ATT_DEFAULT_CHILD.
     */
    public static final String VAL_LAST_PREDICTION = "lastPrediction";
    public static final String VAL_NULL_PREDICTION = "nullPrediction";
    public static final String VAL_DEFAULT_CHILD = "defaultChild";
    public static final String VAL_WEIGHTED_CONFIDENCE = "weightedConfidence";
    public static final String VAL_AGGREGATE_NODES = "aggregateNodes";
    public static final String VAL_RETURN_NULL_PREDICTION = "returnNullPrediction";
    public static final String VAL_RETURN_LAST_PREDICTION = "returnLastPrediction";
    
    /**
     * x-nodeId carries the x- extension prefix, while X-Node and X-RegInfo use a capital X.
     */
    public static final String ATT_EXT_XNODEID = "x-nodeId";
    public static final String ELE_XNODE = "X-Node";
    public static final String ELE_XREGINFO = "X-RegInfo";
    public static final String ATT_STDDEV = "stdDev";
    
    // baseline model
    public static final String ELE_BASELINE_MODEL = "BaselineModel";
    /**
     * TestDistributions selects testStatistic, and resetValue and windowSize feed the CUSUM test.
     */
    public static final String ELE_TEST_DISTRIBUTIONS = "TestDistributions";
    public static final String ATT_TEST_STATISTIC = "testStatistic";
    public static final String ATT_RESET_VALUE = "resetValue";
    public static final String ATT_WINDOW_SIZE = "windowSize";
    public static final String ATT_WEIGHT_FIELD = "weightField";
    public static final String ATT_NORMALIZATION_SCHEME = "normalizationScheme";
    
    /**
     * The zValue is (x − mean)/standard deviation, so x = 12 with mean 10 and standard deviation 2
     * gives 1.
     */
    public static final String VAL_Z_VALUE = "zValue";
    public static final String VAL_CHI_SQUARE_INDEPENDENCE = "chiSquareIndependence";
    public static final String VAL_CHI_SQUARE_DISTRIBUTION = "chiSquareDistribution";
    public static final String VAL_CUSUM = "CUSUM";
    public static final String VAL_SCALAR_PRODUCT = "scalarProduct";
    /**
     * Baseline and Alternate each hold a distribution or a count table to compare against.
     */
    public static final String ELE_BASELINE = "Baseline";
    public static final String ELE_ALTERNATE = "Alternate";
    
    /**
     * Each distribution element reads its own attributes: mean and variance, the Poisson mean, or
     * lower and upper bounds for the uniform.
     */
    public static final String ELE_ANY_DISTRIBUTION = "AnyDistribution";
    public static final String ATT_VARIANCE = "variance";
    public static final String ELE_GAUSSIAN_DISTRIBUTION = "GaussianDistribution";
    public static final String ELE_POISSON_DISTRIBUTION = "PoissonDistribution";
    public static final String ELE_UNIFORM_DISTRIBUTION = "UniformDistribution";
    public static final String ATT_LOWER = "lower";
    public static final String ATT_UPPER = "upper";
    public static final String ATT_SAMPLE = "sample";

    /**
     * FieldValue and FieldValueCount hold the counts for a CountTable, and NormalizedCountTable
     * holds proportions.
     */
    public static final String ELE_FIELD_VALUE = "FieldValue";
    public static final String ELE_FIELD_VALUE_COUNT = "FieldValueCount";
    public static final String ELE_COUNT_TABLE = "CountTable";
    public static final String ELE_NORMALIZED_COUNT_TABLE = "NormalizedCountTable";
    
    // BAYESIAN NETWORK
    public static final String ELE_BNMODEL = "BayesNetModel";
    /**
     * These Bayesian network tags are totalN, parentsNumber, ConditionalTables and
     * DerivedFieldRef.
     */
    public static final String ELE_LINKSOURCE = "LinkSource";
    public static final String ATT_PARENT_NUMBER = "parentsNumber";
    public static final String ELE_CONDITIONALTABLES = "ConditionalTables";
    public static final String ELE_CONDITIONALTABLE = "ConditionalTable";
    public static final String ELE_NAMES ="names";
    public static final String ATT_TOTALN = "totalN";
    public static final String ELE_DERIVEDFIELDREF = "DerivedFieldRef";
    public static final String ELE_BAYESNETSETTINGS= "BayesNetSettings";

    /**
     * ParameterLearning takes VAL_BAYESMETHOD, VAL_ADJUSTEDBAYES or VAL_MAXLIKELIHOOD.
     */
    public static final String ELE_PARAMETERLEARNING = "ParameterLearning";
    public static final String VAL_BAYESMETHOD = "bayesMethod";
    public static final String VAL_ADJUSTEDBAYES = "adjustedBayes";
    public static final String VAL_MAXLIKELIHOOD = "maxLikelihood";
    /**
     * The elements Lower, Upper, Mean and Variance differ in case from ATT_LOWER, ATT_UPPER,
     * ATT_MEAN and ATT_VARIANCE.
     */
    public static final String ELE_LOWER = "Lower";
    public static final String ELE_UPPER = "Upper";
    public static final String ELE_MEAN = "Mean";
    public static final String ELE_Variance = "Variance";
    
    /**
     * The network has DiscreteNode and ContinuousNode elements, whose probabilities depend on
     * ParentValue combinations.
     */
    public static final String ELE_BAYESIAN_NETWORK_MODEL = "BayesianNetworkModel";
    public static final String ELE_BAYESIAN_NETWORK_NODES = "BayesianNetworkNodes";
    public static final String ELE_DISCRETE_NODE = "DiscreteNode";
    public static final String ELE_VALUE_PROBABILITY = "ValueProbability";
    public static final String ELE_PARENT_VALUE = "ParentValue";
    public static final String ATT_PARENT = "parent";
    public static final String ELE_DISCRETE_CONDITIONAL_PROBABILITY = "DiscreteConditionalProbability";
    public static final String ELE_CONTINUOUS_NODE = "ContinuousNode";
    public static final String ELE_CONTINUOUS_CONDITIONAL_PROBABILITY = "ContinuousConditionalProbability";
    public static final String ELE_CONTINUOUS_DISTRIBUTION = "ContinuousDistribution";
    /**
     * These are the continuous distributions for network nodes.
     */
    public static final String ELE_TRIANGULAR_DISTRIBUTIONFORBN = "TriangularDistributionForBN";
    public static final String ELE_NORMALDISTRIBUTION_FOR_BN = "NormalDistributionForBN";
    public static final String ELE_LOGNORMALDISTRIBUTION_FOR_BN = "LognormalDistributionForBN";
    public static final String ELE_UNIFORMDISTRIBUTION_FOR_BN = "UniformDistributionForBN";
    public static final String ATT_INFERENCEMETHOD = "inferenceMethod";
    
    /**
     * SimpleTable has ColumnNames, and ComplexTable adds RowNames.
     */
    public static final String ELE_SIMPLE_TABLE = "SimpleTable";
    public static final String ELE_COLUMN_NAMES = "ColumnNames";

    public static final String ELE_COMPLEX_TABLE = "ComplexTable";
    public static final String ELE_ROW_NAMES = "RowNames";
    /**
     * These nearest-neighbor tags cover the settings: Metadata, Parameters, RescaleMethod,
     * DistMetric and ComputePredValFunc.
     */
    public static final String ELE_NEAREST_NEIGHBOR_MODELS = "NearestNeighborModels";
    public static final String ELE_METADATA ="Metadata";
    public static final String ELE_PARAMETERS = "Parameters";
    public static final String ELE_RESCALE_METHOD = "RescaleMethod";
    public static final String ELE_DIST_METRIC = "DistMetric";
    public static final String ELE_COMPUTE_PREDVALFUNC = "ComputePredValFunc";

    /**
     * These hold the settings for the choice of k, cross-validation folds and feature weights.
     */
    public static final String ELE_SPECIFIED_K = "SpecifiedK";
    public static final String ELE_VFOLD_VALUE = "VFoldValue";
    public static final String ELE_SPECIFIED_ERR_RANGE = "SpecifiedErrRange";
    public static final String ELE_SPECIFIED_FEATURE_WEIGHT = "SpecifiedFeatureWeight";
    public static final String ELE_MIN_K = "MinK";
    public static final String ELE_MAX_K = "MaxK";
    public static final String ELE_VAL_CASEIDVAR = "CaseIDVar";
    public static final String ELE_VAL_VFOLDVAR = "VFoldVar";
    public static final String ELE_VAL_FOCALVAR = "FocalVar";

    /**
     * These flags state whether feature selection, feature weights and automatic k are used.
     */
    public static final String ELE_VAL_ISFEATURESELECTION = "IsFeatureSelection";
    public static final String ELE_VAL_ISFEATUREWEIGHT = "IsFeatureWeight";
    public static final String ELE_VAL_ISAUTOKSELECTION = "IsAutoKSelection";

    public static final String ELE_LISTVALUE = "ListValue";
    public static final String ELE_INPUTS = "Inputs";

    /**
     * use_caselabels is lowercase with an underscore, unlike the capitalised settings around it.
     */
    public static final String ELE_USE_CASELABELS = "use_caselabels";
    public static final String ELE_VAL_CASELABELVAR = "CaseLabelVar";
    
    /**
     * SPSS EXTENDED TAGS
     */
    //scorecard tag
    public static final String ELE_SCORECARD_MODEL = "Scorecard";
    /**
     * PMML VERSION
     */
    public static final String VAL_PMML_VERSION_4_2 = "4.2";
    /**
     * The version strings each have one digit on each side of the dot, so comparing them with
     * String.compareTo gives the same order as comparing them as numbers.
     */
    public static final String VAL_PMML_VERSION_4_1 = "4.1";    
    public static final String VAL_PMML_VERSION_3_2 = "3.2";
    public static final String VAL_PMML_VERSION_3_1 = "3.1";
    public static final String VAL_PMML_VERSION_3_0 = "3.0";
    public static final String VAL_PMML_VERSION_2_1 = "2.1";
    public static final String VAL_PMML_VERSION_2_0 = "2.0";
    public static final String VAL_PMML_VERSION_1_1 = "1.1";
    
    /**
     * SRF MODEL NAME
     */
    public static final String VAL_SCALABLE_RANDOM_FORREST_MODEL = "scalableRandomTrees_Model";
    
    /**
     * modelID and activeModelID identify models as plain string values.
     */
    public static final String VAL_MODEL_ID = "modelID";    
    public static final String VAL_ACTIVE_MODEL_ID = "activeModelID";    
    

    /**
     * TextIndex holds a text search index, and VAL_WEIGHT_MEDIAN is the text weightedMedian.
     */
    public static final String ELE_TEXT_INDEX = "TextIndex";
    public static final String VAL_WEIGHT_MEDIAN = "weightedMedian";

    /**
     * A separate lowercase, hyphenated vocabulary starts here. XML names are case-sensitive, so
     * ELE_CATEGORIES_LOW and ELE_CATEGORIES name different elements.
     */
    public static final String ELE_SPSS_ML = "spss-ml";
    public static final String ELE_DICTIONARY = "dictionary";
    public static final String ELE_VARIABLE = "variable";
    public static final String ATT_STORAGE_TYPE = "storage-type";
    public static final String ATT_MEASURE_LEVEL = "measurement-level";
    
    /**
     * format-spec and var-stats describe the display format and the statistics of a variable.
     */
    public static final String ELE_FORMAT_SPEC = "format-spec";
    public static final String ELE_VAR_STATS = "var-stats";
    public static final String ATT_FORMAT = "format";
    public static final String ATT_DECIMALS = "decimals";
    
    public static final String ELE_CATEGORIES_LOW = "categories";
    public static final String ELE_CATEGORY_LOW = "category";
    public static final String ELE_MISSING_VALUES = "missing-values";

    /**
     * display-value differs from ATT_DISPLAY_VALUE, displayValue, and standard-deviation differs
     * from ATT_STANDARD_DEVIATION.
     */
    public static final String ATT_DISPLAY_VALUE_SEP = "display-value";
    public static final String ELE_RANGE = "range";
    
    public static final String ATT_STANDARD_DEVIATION_SEP = "standard-deviation";
    
    /**
     * model, regression-model and discriminant-model are the model elements of this hyphenated
     * vocabulary.
     */
    public static final String ELE_MODEL = "model";
   
    public static final String ELE_REGRESSION_MODEL_SEP = "regression-model";
    public static final String ELE_DISCRIMINANT_MODEL = "discriminant-model";
    
    // discriminant model
    public static final String ATT_TARGET_VARIABLE_NAME_SEP = "target-variable-name";
    /**
     * These discriminant tags cover the number of functions, function coefficients, group
     * covariance inverses and priors, each given through cell elements.
     */
    public static final String ATT_NUMBER_FUNCTIONS = "number-functions";
    public static final String ELE_FUNCTION_COEFFICIENTS = "function-coefficients";
	public static final String ELE_FGC_MATRIX = "fgc-matrix";
	public static final String ELE_INV_GCOV_MATRICES = "inv-gcov-matrices";
	public static final String ELE_INV_GCOV_MATRIX = "inv-gcov-matrix";
	public static final String ELE_PRIOR_VECTOR = "prior-vector";
	public static final String ELE_PRIOR_VALUE = "prior-value";
	public static final String ELE_CELL = "cell";
	
	
	/**
	 * target-category and unique-id differ from the camelCase targetCategory and id.
	 */
	public static final String ATT_TARGET_CATEGORY_SEP = "target-category";
	
    public static final String ATT_UNIQUE_ID = "unique-id";
    

    /**
     * ResponseCategory takes Response or NonResponse. ProbabilityParameter carries paramA and
     * paramB.
     */
    public static final String ELE_RESPONSE_CATEGORY = "ResponseCategory";
    
    
    public static final String ATT_RESPONSE = "Response";
    public static final String ATT_NON_RESPONSE = "NonResponse";
    public static final String ELE_PROBABLIITY_PARAMETER = "ProbabilityParameter";
    public static final String ATT_PARAM_A = "paramA";
    public static final String ATT_PARAM_B = "paramB";
    
 // GARCH / ARMA
    public static final String ELE_STANDARD_DEVIATION = "StandardDeviation";
    /**
     * ELE_GARCH and VAL_GARCH share the same text.
     */
    public static final String ELE_GARCH = "GARCH";
    public static final String VAL_GARCH = "GARCH";
    public static final String ELE_ARMAPART = "ARMAPart";
    /**
     * ATT_P and ATT_Q have the same text as ATT_p and ATT_q.
     */
    public static final String ATT_P = "p";
    public static final String ATT_Q = "q";
    public static final String ATT_CONSTANT = "constant";
    public static final String ELE_RESIDUALS = "Residuals";
    /**
     * GARCHPart gives gp and gq, with coefficients for squared residuals and past variances.
     */
    public static final String ELE_GARCHPART = "GARCHPart";
    public static final String ATT_GP = "gp";
    public static final String ATT_GQ = "gq";
    public static final String ELE_RES_SQR_COEFFI = "ResidualSquareCoefficients";
    public static final String ELE_VAR_COEFFI = "VarianceCoefficients";
    public static final String ELE_PAST_VAR = "PastVariances";
 // gaussian process model
    public static final String ELE_GUASSIANPROCESSMODEL = "GaussianProcessModel";
    /**
     * These are kernel elements for the Gaussian process model. noiseVariance is an attribute. The
     * lambda attribute and the Lambda element differ only in the case of the first letter.
     */
    public static final String ELE_RADIALBASISKERNEL = "RadialBasisKernel";
    public static final String ELE_ARDSQUAREDEXPONENTIALKERNEL = "ARDSquaredExponentialKernel";
    public static final String ELE_ABSOLUTEEXPONENTIALKERNEL = "AbsoluteExponentialKernel";
    public static final String ELE_GENERALIZEDEXPONENTIALKERNEL = "GeneralizedExponentialKernel";    
    public static final String ATT_NOISEVARIANCE ="noiseVariance";
    public static final String ATT_LAMBDA = "lambda";
    public static final String ELE_LAMBDA = "Lambda";
    
    
    
    /**
     * isFinalResult is an attribute name, paired with ResultField or OutputField.
     */
    public static final String ATT_IS_FINAL_RESULT = "isFinalResult";
    
}
