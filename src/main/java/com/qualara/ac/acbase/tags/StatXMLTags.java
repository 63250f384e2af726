/*
 * Gathers the StatXML vocabulary as String constants so that code which writes or reads these
 * documents shares one spelling of each literal instead of repeating it. The prefixes sort the
 * entries: every ELE_ value is a capitalized element name, every ATT_ value is an attribute name
 * that starts lower-case, and VAL_ values are attribute values, mostly lower-case but with
 * capitalized exceptions. Fields declared in an interface are implicitly public, static and final,
 * and each one here is a compile-time constant, so the compiler copies the literal into every
 * class that uses it. A changed value only takes effect in classes recompiled against it. The
 * interface has no methods and no state.
 */
package com.qualara.ac.acbase.tags;

/**
 * Defines the StatXML tags
 */
public interface StatXMLTags {
    /**
     * Heads the block that follows, where each ATT_ name is listed just before the VAL_ string
     * written for it: version, default namespace, the xsi prefix declaration and the schema
     * location.
     */
    static final String ELE_STAT_XML = "StatXML";
    static final String ATT_VERSION = "version";
    /**
     * A string, not a number, so it is matched by text: "1.0" equals it, but "1" or "1.00" do not.
     */
    static final String VAL_STATXML_VERSION = "1.0";
    static final String ATT_XMLNS = "xmlns";
    /**
     * Default namespace URI declared through ATT_XMLNS. Namespace-aware parsers compare it
     * character for character, so any edit here puts the unprefixed elements of documents written
     * before and after the edit in different namespaces.
     */
    static final String VAL_XMLNS = "http://www.ibm.com/software/analytics/spss/xml/extension";
    /**
     * A prefixed attribute name whose part after the colon is the prefix being declared. It must
     * stay equal to the prefix in ATT_XIS_SCHEMA_LOCATION, or that attribute's prefix is unbound.
     */
    static final String ATT_XMLNS_XSI = "xmlns:xsi";
    /**
     * The namespace URI fixed by the XML Schema standard for schema-instance attributes; binding
     * the xsi prefix to anything else makes validating parsers ignore the schema-location hint.
     */
    static final String VAL_SCHEMA_INSTANCE = "http://www.w3.org/2001/XMLSchema-instance";
    static final String ATT_XIS_SCHEMA_LOCATION = "xsi:schemaLocation";
    /**
     * Two tokens separated by one space, as the schema-location attribute requires: first a
     * namespace URI, which is the same text as VAL_XMLNS, then the location of the schema document
     * for it. If VAL_XMLNS changes and the first token does not, the hint names a namespace the
     * document no longer uses.
     */
    static final String VAL_SCHEMA_LOCATION = "http://www.ibm.com/software/analytics/spss/xml/extension http://www.ibm.com/software/analytics/spss/xml/extension/StatXML_7.0.xsd";
    static final String ELE_BUILD_SETTINGS = "BuildSettings";
    static final String ELE_PMML_MODEL = "PMMLModel";
    static final String ATT_MODEL_ID = "modelID";
    static final String ATT_SEGMENT_ID = "segmentID";
    static final String ATT_MODEL_TYPE = "modelType";
    /**
     * Only the attribute name. No true or false constant is defined anywhere in this interface, so
     * the boolean text written for this and the other isX attributes is chosen elsewhere.
     */
    static final String ATT_IS_ACTIVE = "isActive";
    /**
     * "SplitGroup" differs from VAL_SPLIT_GROUP, "splitGroup", only in its first letter. XML names
     * are case-sensitive, so both stay distinct as long as every comparison uses exact equality.
     */
    static final String ELE_SPLIT_GROUP = "SplitGroup";
    static final String ATT_SPLIT_NAME = "splitName";
    static final String ATT_SPLIT_ID = "splitID";
    static final String ELE_SPLIT_FIELD = "SplitField";
    static final String ATT_NAME = "name";
    /**
     * Generic names that ELE_VALUE, "Value", mirrors with a capital letter. A case-insensitive
     * match would confuse the element with this attribute.
     */
    static final String ATT_VALUE = "value";
    static final String ATT_IS_NULL = "isNull";
    static final String ELE_MODEL_DIAGNOSTICS = "ModelDiagnostics";
    static final String ATT_TARGET_FIELD = "targetField";
    static final String ATT_DATA_NAME = "dataName";
    static final String ATT_DATA_USAGE = "dataUsage";
    /**
     * VAL_TEST here is "test", while VAL_TESTING near the end is "testing". They are separate
     * strings, so a check against one never accepts the other.
     */
    static final String VAL_TRAINING = "training";
    static final String VAL_TEST = "test";
    static final String VAL_VALIDATION = "validation";
    static final String ELE_UNIVARIATE_DATA = "UnivariateData";
    static final String ATT_DESCRIPTION = "description";
    static final String ELE_BIVARIATE_DATA = "BivariateData";
    static final String ELE_COORDINATES = "Coordinates";
    static final String ATT_FEATURE = "feature";
    static final String ATT_FIELD = "field";
    static final String ATT_STDDEVIATION = "stdDeviation";
    static final String ATT_STATISTIC = "statistic";
    static final String VAL_OBSERVED = "observed";
    static final String VAL_FREQUENCY = "frequency";
    static final String ATT_PREDICTED = "predicted";
    /**
     * The same text as ATT_STATISTIC. Because both are constants with equal values, one switch on
     * a String cannot use both as case labels (the compiler rejects the duplicate), and a value
     * check against either matches both.
     */
    static final String VAL_STATISTIC = "statistic";
    /**
     * Differs from VAL_STATISTIC only by the final s. Exact equality keeps them apart, but a
     * startsWith("statistic") test would accept both.
     */
    static final String VAL_STATISTICS = "statistics";
    static final String VAL_FIELDS = "fields";
    static final String ELE_RECORD_INFO = "RecordInfo";
    static final String ATT_RECORD_ID = "recordId";
    static final String ATT_RECORD_LABEL = "recordLabel";
    static final String ELE_ARRAY = "Array";
    static final String ATT_N = "n";
    static final String ATT_TYPE = "type";
    /**
     * The short forms "int" and "real". VAL_INTEGER further down is the separate string "integer",
     * so a reader keyed to one spelling rejects the other.
     */
    static final String VAL_INT = "int";
    static final String VAL_REAL = "real";
    static final String VAL_STRING = "string";
    static final String ELE_COUNTS = "Counts";
    static final String ATT_TOTAL_FREQ = "totalFreq";
    static final String ATT_TOTAL_COUNT = "totalCount";
    static final String ATT_DROPPED_COUNT = "droppedCount";
    static final String ATT_BAD_WEIGHT_COUNT = "badWeightCount";
    static final String ATT_DROPPED_FREQ = "droppedFreq";
    static final String ATT_PREDICTORS = "predictors";
    static final String ATT_MODEL_SIZE = "modelSize";
    static final String ATT_ACCURACY = "accuracy";
    static final String ELE_TRAINING_SUMMARY = "TrainingSummary";
    static final String ATT_STOPPING_RULE = "stoppingRule";
    static final String ELE_ITERATION_HISTORY = "IterationHistory";
    static final String ELE_ITERATION = "Iteration";
    static final String ATT_ITERATION_NUMBER = "iterationNumber";
    static final String ELE_PARAMETER_ESTIMATES = "ParameterEstimates";
    static final String ATT_PARAMETER_SOURCE = "parameterSource";
    static final String ATT_PARAMETER_TYPE = "parameterType";
    static final String VAL_FIXED = "fixed";
    static final String VAL_RANDOM = "random";
    static final String VAL_REPEATED = "repeated";
    static final String ATT_BLOCK = "block";
    static final String ELE_PARAMETER_STATS = "ParameterStats";
    static final String ATT_PARAM_NAME = "paramName";
    static final String ATT_PARAM_LABEL = "paramLabel";
    static final String ATT_ESTIMATE = "estimate";
    static final String ATT_STD_ERROR = "stdError";
    static final String ATT_DF = "df";
    static final String ATT_CONF_INTERVAL_LOWER = "confIntervalLower";
    static final String ATT_CONF_INTERVAL_UPPER = "confIntervalUpper";
    /**
     * ATT_T_TEST "tTest" and ELE_T_TEST "TTest" differ only in the case of the first letter, as do
     * ATT_Z_TEST and ELE_Z_TEST. They name an attribute and an element that only collide under a
     * case-insensitive comparison.
     */
    static final String ATT_T_TEST = "tTest";
    static final String ATT_Z_TEST = "zTest";
    static final String ATT_SIG = "sig";
    static final String ATT_CHI_SQUARE = "chiSquare";
    static final String ATT_EXP_ESTIMATE = "expEstimate";
    static final String ATT_EXP_CI_LOWER = "expCILower";
    static final String ATT_EXP_CI_UPPER = "expCIUpper";
    static final String ATT_IS_REDUNDANT = "isRedundant";
    static final String ELE_MODEL_TEST_STATS = "ModelTestStats";
    static final String ATT_TEST_ID = "testID";
    static final String ATT_USER_LABEL = "userLabel";
    static final String ATT_TEST_TYPE = "testType";
    /**
     * Roman-numeral text, not numbers: Integer.parseInt on any of them throws
     * NumberFormatException. Plain string ordering happens to keep them in sequence, since "III"
     * sorts before "IV" because 'I' precedes 'V'.
     */
    static final String VAL_I = "I";
    static final String VAL_II = "II";
    static final String VAL_III = "III";
    static final String VAL_IV = "IV";
    static final String ATT_ADJUSTMENT = "adjustment";
    static final String ELE_CHI_TEST = "ChiTest";
    static final String ELE_F_TEST = "FTest";
    static final String ELE_T_TEST = "TTest";
    static final String ELE_Z_TEST = "ZTest";
    static final String ELE_M_TEST = "MTest";
    static final String ATT_F_STATISTIC = "fStatistic";
    static final String ATT_DF1 = "df1";
    static final String ATT_DF2 = "df2";
    static final String ATT_T_STATISTIC = "tStatistic";
    static final String ATT_ALTERNATIVE = "alternative";
    static final String ATT_Z_STATISTIC = "zStatistic";
    static final String VAL_ONE_SIDED = "oneSided";
    static final String VAL_TWO_SIDED = "twoSided";
    static final String ATT_NUM_HYPOTHESES = "numHypotheses";
    static final String ATT_METHOD = "method";
    /**
     * Capitalized values, unlike most VAL_ strings, so "bonferroni" does not equal VAL_BONFERRONI.
     * VAL_SEQ_BONFERRONI ends with "Bonferroni" and VAL_SEQ_SIDAK with "Sidak", so a contains or
     * endsWith test cannot tell a method from its Seq variant; only equals can.
     */
    static final String VAL_LSD = "LSD";
    static final String VAL_BONFERRONI = "Bonferroni";
    static final String VAL_SIDAK = "Sidak";
    static final String VAL_SEQ_BONFERRONI = "SeqBonferroni";
    static final String VAL_SEQ_SIDAK = "SeqSidak";
    static final String ELE_CONTRAST = "Contrast";
    static final String ATT_CONTRAST_LABEL = "contrastLabel";
    static final String ATT_HYPOTHESIS = "hypothesis";
    static final String ATT_DIFFERENCE = "difference";
    static final String ELE_MESSAGE = "Message";
    static final String VAL_WARNING = "warning";
    static final String VAL_ERROR = "error";
    static final String VAL_INFO = "info";
    /**
     * "Statistic" is the element; ATT_STATISTIC and VAL_STATISTIC are both the lower-case
     * "statistic". That gives three constants that differ only in the case of one letter.
     */
    static final String ELE_STATISTIC = "Statistic";
    static final String ELE_DESCRIPTIVE_MODEL = "DescriptiveModel";
    static final String ELE_MODEL_SUMMARY = "ModelSummary";
    static final String ELE_PREDICTIVE_SUMMARY = "PredictiveSummary";
    static final String ATT_ALGORITHM_NAME = "algorithmName";
    static final String ATT_SCORING_METHOD = "scoringMethod";
    static final String ELE_DESCRIPTIVE_SUMMARY = "DescriptiveSummary";
    static final String ELE_MULTIVARIATE_DATA = "MultivariateData";
    static final String ELE_COORDINATES_GROUP = "CoordinatesGroup";
    static final String ELE_STRUCTURED_DATA = "StructuredData";
    static final String ELE_SEGMENT_DATA = "SegmentData";
    static final String ELE_SEGMENT_INFO = "SegmentInfo";
    static final String ELE_FIELD_INFO = "FieldInfo";
    static final String ATT_FIELD_NAME = "fieldName";
    static final String ATT_FIELD_VALUE = "fieldValue";
    static final String ELE_LABEL = "Label";
    /**
     * Lower-case twin of ELE_LABEL, "Label", just above. The element and the attribute share every
     * letter but the first.
     */
    static final String ATT_LABEL = "label";
    static final String ELE_MATRIX = "Matrix";
    static final String ATT_KIND = "kind";
    /**
     * These three strings follow ATT_KIND in the listing, but nothing in the interface ties a
     * value to its attribute. Which attribute accepts which VAL_ string is decided by whatever
     * code writes and reads the document.
     */
    static final String VAL_DIAGONAL = "diagonal";
    static final String VAL_SYMMETRIC = "symmetric";
    static final String VAL_ANY = "any";
    static final String ATT_NB_ROWS = "nbRows";
    static final String ATT_NB_COLS = "nbCols";
    static final String ATT_ROW_MAJOR = "rowMajor";
    static final String ELE_INDICES = "Indices";
    static final String ATT_DIMENSION = "dimension";
    /**
     * "row" and "col" are abbreviated differently from each other: the column value is not
     * "column", so a reader expecting the full word rejects VAL_COL.
     */
    static final String VAL_ROW = "row";
    static final String VAL_COL = "col";
    static final String ELE_MATRIX_LABELS = "MatrixLabels";
    static final String ELE_ROW_COL_LABELS = "RowColLabels";
    static final String VAL_BOTH = "both";
    static final String ELE_DATA_GROUP = "DataGroup";
    static final String ELE_REGRESSION_PARAMETER = "RegressionParameter";
    static final String ATT_IS_INTERCEPT = "isIntercept";
    static final String ELE_COVARIATE = "Covariate";
    static final String ATT_POWER = "power";
    static final String ELE_FACTOR = "Factor";
    static final String ATT_NEST = "nest";
    static final String ELE_STRING_MAP = "StringMap";
    static final String ATT_MAP_ID = "mapId";
    static final String ELE_MAP_ENTRY = "MapEntry";
    static final String ELE_BIVARIATE_SUMMARIES = "BivariateSummaries";
    static final String ELE_BIVARIATE_SUMMARY = "BivariateSummary";
    static final String ATT_FIELD_A = "fieldA";
    static final String ATT_FIELD_B = "fieldB";
    static final String ATT_DEPENDENT_FIELD = "dependentField";
    static final String ELE_UNIVARIATE_SUMMARIES = "UnivariateSummaries";
    static final String ELE_RECOMMENDED_FIELDS = "RecommendedFields";
    static final String ELE_UNIVARIATE_SUMMARY = "UnivariateSummary";
    static final String ELE_FIELD_LIST = "FieldList";
    static final String ELE_PRINTABLE = "Printable";
    static final String ELE_PRINTABLE_VALUE = "PrintableValue";
    static final String ELE_PRINTABLE_LIST = "PrintableList";
    static final String ATT_PATTERN = "pattern";
    static final String ATT_IS_KEY = "isKey";
    static final String ELE_PRINTABLE_V_LIST = "PrintableVList";
    static final String ELE_PARAMETERS = "Parameters";
    static final String ELE_PARAMETER = "Parameter";
    static final String ATT_IS_ENCRYPTED = "isEncrypted";
    static final String ELE_KEY_VALUE = "KeyValue";
    static final String ELE_ATTRIBUTE = "Attribute";
    static final String ELE_MAP_VALUE = "MapValue";
    static final String ELE_STRUCTURED_VALUE = "StructuredValue";
    static final String ELE_LIST_VALUE = "ListValue";
    static final String ELE_VALUE = "Value";
    static final String ELE_EXPRESSION = "Expression";
    static final String ELE_OVERALL_SUMMARIES = "OverallSummaries";
    static final String ELE_FIELD_SUMMARIES = "FieldSummaries";
    static final String ELE_RECORD_COUNTS_EXT = "RecordCountsExt";
    static final String ATT_CURRENT = "current";
    static final String ATT_INCLUDE_U_MISSING = "includeUMissing";
    static final String ATT_INCLUDE_NOT_VALID = "includeNotValid";
    static final String ELE_FIELD_SUMMARY = "FieldSummary";
    static final String ELE_CONTINUOUS_STATISTICS_EXT = "ContinuousStatisticsExt";
    static final String ELE_DISCRETE_STATISTICS_EXT = "DiscreteStatisticsExt";
    static final String ATT_VALID_COUNT = "validCount";
    static final String ATT_UNWEIGHTED_VALID = "unweightedValid";
    static final String ATT_MISSING_COUNT = "missingCount";
    static final String ATT_UNWEIGHTED_MISSING = "unweightedMissing";
    static final String ATT_INVALID_COUNT = "invalidCount";
    static final String ATT_UNWEIGHTED_INVALID = "unweightedInvalid";
    /**
     * ELE_PERCENTILES "Percentiles" and ELE_PERCENTILE "Percentile" differ only by a trailing s. A
     * prefix match on the shorter name would also accept the longer one.
     */
    static final String ELE_PERCENTILES = "Percentiles";
    static final String ELE_DISTRIBUTION_SUMMARY = "DistributionSummary";
    static final String ATT_MINIMUM = "minimum";
    static final String ATT_MAXIMUM = "maximum";
    /**
     * "range" is the attribute; ELE_RANGE is "Range", the element, differing only in the first
     * letter.
     */
    static final String ATT_RANGE = "range";
    static final String ATT_MEAN = "mean";
    static final String ATT_HARMONIC_MEAN = "harmonicMean";
    static final String ATT_VARIANCE = "variance";
    static final String ATT_STD_DEV = "stdDev";
    static final String ATT_STD_ERR_MEAN = "stdErrMean";
    static final String ATT_COEFFICIENT_VARIATION = "coefficientVariation";
    static final String ATT_SKEWNESS = "skewness";
    static final String ATT_STD_ERR_SKEWNESS = "stdErrSkewness";
    static final String ATT_KURTOSIS = "kurtosis";
    static final String ATT_STD_ERR_KURTOSIS = "stdErrKurtosis";
    static final String ATT_OUTLIER_LOWER_BOUND = "outlierLowerBound";
    static final String ATT_OUTLIER_UPPER_BOUND = "outlierUpperBound";
    static final String ELE_PERCENTILE = "Percentile";
    static final String ATT_INTER_QUARTILE_RANGE = "interQuartileRange";
    static final String ATT_INTER_QUARTILE_MEAN = "interQuartileMean";
    static final String ATT_RANK = "rank";
    static final String ATT_SCORE = "score";
    static final String ATT_LOWER = "lower";
    static final String ATT_UPPER = "upper";
    static final String ELE_CLUSTER = "Cluster";
    /**
     * ELE_CATEGORY "Category" and ATT_CATEGORY "category" differ only in the first letter.
     */
    static final String ELE_CATEGORY = "Category";
    static final String ATT_DISCRETE = "discrete";
    static final String ATT_MODE = "mode";
    static final String ATT_MAX_CATS_EXCEEDED = "maxCatsExceeded";
    static final String ATT_MEDIAN = "median";
    static final String ATT_PERCENTAGE = "percentage";
    static final String ATT_CUM_PERCENTAGE = "cumPercentage";
    static final String ELE_DATA_MODEL = "DataModel";
    static final String ELE_FIELD_FORMATS = "FieldFormats";
    static final String ELE_FIELD_GROUPS = "FieldGroups";
    static final String ELE_RECORD_COUNTS = "RecordCounts";
    static final String ELE_FIELDS = "Fields";
    static final String ELE_DATASET_SUMMARIES = "DatasetSummaries";
    static final String ELE_FIELD = "Field";
    static final String ATT_COUNT = "count";
    static final String ATT_CASE_SENSITIVE = "caseSensitive";
    static final String ELE_BASE_FIELD = "BaseField";
    static final String ATT_MEASURE = "measure";
    static final String ATT_STORAGE = "storage";
    static final String ATT_ROLE = "role";
    static final String ATT_MAX_STRING_LENGTH = "maxStringLength";
    /**
     * Attribute twin of ELE_DISPLAY_LABEL "DisplayLabel". The same name serves as an attribute or
     * an element depending on case alone.
     */
    static final String ATT_DISPLAY_LABEL = "displayLabel";
    static final String ATT_SUB_ROLE = "subRole";
    static final String ELE_DISPLAY_LABEL = "DisplayLabel";
    static final String ELE_RANGE = "Range";
    static final String ELE_VALUES = "Values";
    static final String ELE_MISSING_VALUES = "MissingValues";
    static final String ELE_VALUE_LABELS = "ValueLabels";
    static final String ELE_FIELD_FORMAT = "FieldFormat";
    static final String ATT_USE_NAMED_FORMAT = "useNamedFormat";
    static final String ELE_MODEL_FIELD = "ModelField";
    static final String ATT_TREAT_NULL_AS_MISSING = "treatNullAsMissing";
    static final String ATT_TREAT_WHITESPACE_AS_MISSING = "treatWhitespaceAsMissing";
    static final String ATT_MIN_VALUE = "minValue";
    static final String ATT_MAX_VALUE = "maxValue";
    static final String ATT_FLAG_VALUE = "flagValue";
    static final String ATT_DEFINE_PARTITION = "definePartition";
    static final String ATT_LANG = "lang";
    static final String VAL_UNKNOWN = "unknown";
    static final String VAL_PREDICTED_VALUE = "predictedValue";
    static final String VAL_PROBABILITY = "probability";
    static final String VAL_CONFIDENCE = "confidence";
    static final String VAL_RESIDUAL = "residual";
    static final String VAL_STANDARD_ERROR = "standardError";
    static final String VAL_CLUSTER_ID = "clusterId";
    static final String VAL_CLUSTER_AFFINITY = "clusterAffinity";
    static final String VAL_ENTITY_ID = "entityId";
    static final String VAL_ENTITY_AFFINITY = "entityAffinity";
    static final String VAL_UPPER_CONFIDENCE_LIMIT = "upperConfidenceLimit";
    static final String VAL_LOWER_CONFIDENCE_LIMIT = "lowerConfidenceLimit";
    static final String VAL_PROPENSITY = "propensity";
    /**
     * The same text as ATT_RECORD_ID, "recordId". The two cannot both label cases in one String
     * switch, and an equality test against either matches both.
     */
    static final String VAL_RECORD_ID = "recordId";
    static final String VAL_CUMULATIVE_HAZARD = "cumulativeHazard";
    static final String VAL_RULE_VALUE = "ruleValue";
    static final String VAL_DERIVED = "derived";
    static final String VAL_EXTENDED = "extended";
    static final String VAL_ANTECEDENT = "antecedent";
    static final String VAL_CONSEQUENT = "consequent";
    static final String VAL_RULE = "rule";
    static final String VAL_RULE_ID = "ruleId";
    static final String VAL_SUPPORT = "support";
    static final String VAL_LIFT = "lift";
    static final String ATT_EXTENDED_ROLE = "extendedRole";
    static final String ATT_RULE_FEATURE = "ruleFeature";
    static final String ATT_TARGET_FIELD_STORAGE = "targetFieldStorage";
    static final String ATT_GROUP = "group";
    static final String ATT_TAG = "tag";
    static final String ELE_FIELD_GROUP = "FieldGroup";
    /**
     * ELE_FIELD_NAME "FieldName" and ATT_FIELD_NAME "fieldName" differ only in the first letter,
     * as ELE_FIELD_GROUP "FieldGroup" and VAL_FIELD_GROUP "fieldGroup" do.
     */
    static final String ELE_FIELD_NAME = "FieldName";
    static final String ATT_GROUP_TYPE = "groupType";
    static final String ATT_COUNTED_VALUE = "countedValue";
    static final String ATT_UNWEIGHTED_COUNT = "unweightedCount";
    static final String ATT_WEIGHTED_COUNT = "weightedCount";
    static final String ATT_WEIGHTED_DROPPED_COUNT = "weightedDroppedCount";
    static final String ELE_STRING_FORMAT = "StringFormat";
    static final String ATT_HEXADECIMAL = "hexadecimal";
    static final String ATT_WIDTH = "width";
    static final String ATT_ALIGNMENT = "alignment";
    static final String ELE_NUMBER_FORMAT = "NumberFormat";
    static final String ATT_FORMAT_TYPE = "formatType";
    static final String ATT_DECIMAL_PLACES = "decimalPlaces";
    static final String ATT_DECIMAL_SYMBOL = "decimalSymbol";
    static final String ATT_GROUPING_SYMBOL = "groupingSymbol";
    static final String ELE_DECORATED_FORMAT = "DecoratedFormat";
    static final String ATT_PREFIX = "prefix";
    static final String ATT_SUFFIX = "suffix";
    static final String ATT_NEG_PREFIX = "negPrefix";
    static final String ATT_NEG_SUFFIX = "negSuffix";
    static final String ATT_CUSTOM_CURR_TYPE = "customCurrType";
    static final String ELE_TIME_FORMAT = "TimeFormat";
    static final String ATT_SEPARATOR = "separator";
    static final String ATT_PADDED_HMS = "paddedHMS";
    static final String ELE_DATE_FORMAT = "DateFormat";
    static final String ATT_TWO_DIGIT_YEAR = "twoDigitYear";
    static final String ATT_NAMES_LOCAL = "namesLocal";
    static final String ATT_DEFAULT_NUMBER_FORMAT = "defaultNumberFormat";
    static final String ATT_DEFAULT_DATE_FORMAT = "defaultDateFormat";
    static final String ATT_DEFAULT_TIME_FORMAT = "defaultTimeFormat";
    static final String ATT_DEFAULT_STRING_FORMAT = "defaultStringFormat";
    static final String ELE_CONTINUOUS_STATISTICS = "ContinuousStatistics";
    static final String ATT_SUM_FREQ_WTS = "sumFreqWts";
    static final String ATT_SUM_COMP_WTS = "sumCompWts";
    static final String ATT_EXACT_MINIMUM = "exactMinimum";
    static final String ATT_EXACT_MAXIMUM = "exactMaximum";
    static final String ELE_DISCRETE_STATISTICS = "DiscreteStatistics";
    static final String ATT_CATEGORY = "category";
    static final String VAL_CONTINUOUS = "continuous";
    static final String VAL_NOMINAL = "nominal";
    static final String VAL_ORDINAL = "ordinal";
    static final String VAL_FLAG = "flag";
    /**
     * Equals ATT_DISCRETE, so it collides with that attribute name in any String switch or lookup
     * table keyed by these constants.
     */
    static final String VAL_DISCRETE = "discrete";
    static final String VAL_TYPELESS = "typeless";
    static final String VAL_INTEGER = "integer";
    static final String VAL_DATE = "date";
    static final String VAL_TIME = "time";
    static final String VAL_TIMESTAMP = "timestamp";
    static final String VAL_BOOLEAN = "boolean";
    static final String VAL_FIELD_GROUP = "fieldGroup";
    static final String VAL_MULTI_CATEGORY_SET = "multiCategorySet";
    static final String VAL_MULTI_DICHOTOMY_SET = "multiDichotomySet";
    static final String VAL_SPLIT_GROUP = "splitGroup";
    static final String VAL_STANDARD = "standard";
    static final String VAL_SCIENTIFIC = "scientific";
    static final String VAL_GENERAL = "general";
    static final String VAL_RESTRICTED = "restricted";
    static final String VAL_INT_BIN = "intBin";
    static final String VAL_POS_INT_BIN = "posIntBin";
    static final String VAL_POS_INT_BIN_HEX = "posIntBinHex";
    static final String VAL_ZONED = "zoned";
    static final String VAL_PACKED = "packed";
    static final String VAL_UNSIGNED_PACKED = "unsignedPacked";
    static final String VAL_REAL_BIN = "realBin";
    static final String VAL_POS_REAL_BIN = "posRealBin";
    static final String VAL_PERIOD = "period";
    static final String VAL_COMMA = "comma";
    static final String VAL_LOCAL = "local";
    static final String VAL_NONE = "none";
    static final String VAL_SPACE = "space";
    static final String VAL_CURRENCY = "currency";
    /**
     * Equals ATT_PERCENTAGE, "percentage". VAL_PERCENT, "Percent", near the end is a different,
     * capitalized and shorter string.
     */
    static final String VAL_PERCENTAGE = "percentage";
    /**
     * Patterns written as letters joined by hyphens, with the hyphens part of the value. "H-M"
     * equals VAL_HM, but "HM" or "H:M" do not, and "D-H-M-S" must keep its exact letter order.
     */
    static final String VAL_HM = "H-M";
    static final String VAL_HMS = "H-M-S";
    static final String VAL_MS = "M-S";
    static final String VAL_DHMS = "D-H-M-S";
    static final String VAL_DMY = "D-M-Y";
    static final String VAL_MDY = "M-D-Y";
    static final String VAL_YMD = "Y-M-D";
    static final String VAL_QY = "Q-Y";
    static final String VAL_WY = "W-Y";
    /**
     * Mixes single letters with camel-case words inside one hyphenated value, so the lower-case
     * "monthName" in the middle is part of the literal and must keep its case.
     */
    static final String VAL_DMONTH_NAME_Y = "D-monthName-Y";
    static final String VAL_MONTH_NAME_Y = "monthName-Y";
    static final String VAL_YDAY_NO = "Y-dayNo";
    static final String VAL_DAY_NAME = "dayName";
    static final String VAL_MONTH_NAME = "monthName";
    /**
     * Separators are spelled as words, so VAL_COLON is the text "colon" and not the character
     * itself, and VAL_DASH and VAL_SLASH work the same way.
     */
    static final String VAL_COLON = "colon";
    static final String VAL_DASH = "dash";
    static final String VAL_SLASH = "slash";
    /**
     * Alignment words. VAL_CENTER uses the "center" spelling, so "centre" does not match.
     */
    static final String VAL_LEFT = "left";
    static final String VAL_RIGHT = "right";
    static final String VAL_CENTER = "center";
    static final String VAL_AUTO = "auto";
    static final String VAL_INPUT = "input";
    static final String VAL_TARGET = "target";
    static final String VAL_PARTITION = "partition";
    static final String VAL_SPLIT = "split";
    /**
     * Camel-case role values. Any change in letter case, such as "freqweight", fails an exact
     * comparison.
     */
    static final String VAL_FREQ_WEIGHT = "freqWeight";
    static final String VAL_ANALYSIS_WEIGHT = "analysisWeight";
    static final String VAL_REGRESSION_WEIGHT = "regressionWeight";
    static final String VAL_TESTING = "testing";

    /**
     * Capitalized like an element name rather than like the other VAL_ strings, so code matching
     * it must keep the capital M in both words.
     */
    static final String VAL_MININGMODEL = "MiningModel";
    /**
     * The string written is "RandomTrees", which does not match the wording of the constant's
     * name. A lookup built from the name's wording would miss it.
     */
    static final String VAL_RANDOM_FOREST = "RandomTrees";

    /**
     * Starts lower-case, unlike the capitalized values on either side of it in this tail section.
     */
    static final String VAL_MODELEFFECT = "modelEffect";

    /**
     * Attribute names for sums, means and eta-squared figures with their confidence bounds. Each
     * bound pairs with its figure only through a shared stem, such as lowerCIEtaSquared with
     * etaSquared.
     */
    static final String ATT_SUM_OF_SQUARES = "sumOfSquares";
    static final String ATT_MEAN_OF_SQUARES = "meanOfSquares";
    static final String ATT_ETASQUARED = "etaSquared";
    static final String ATT_LOWER_CI_ETASQUARED = "lowerCIEtaSquared";
    static final String ATT_UPPER_CI_ETASQUARED = "upperCIEtaSquared";
    static final String ATT_PARTIAL_ETASQUARED = "partialEtaSquared";
    /**
     * The stem "CIPartial" puts CI before Partial, while ATT_PARTIAL_ETASQUARED has no CI, so
     * building these names by concatenating pieces must follow this exact order.
     */
    static final String ATT_LOWER_CIPARTIAL_ETASQUARED = "lowerCIPartialEtaSquared";
    static final String ATT_UPPER_CIPARTIAL_ETASQUARED = "upperCIPartialEtaSquared";

    /**
     * Capitalized values, unlike the lower-case VAL_ strings earlier, so matching them has to keep
     * their case.
     */
    static final String VAL_UNIVARIATESTATS = "UnivariateStats";
    static final String VAL_CONTINUOUS_DESCRIPTIVES = "ContinuousDescriptives";
    static final String VAL_CATEGORICAL_FREQUENCIES = "CategoricalFrequencies";

    /**
     * "Number", "Percent" and "UnweightedNumber" are capitalized. VAL_UNWEIGHTED_NUMBER starts
     * with "Unweighted", not "Number", so a suffix test for "Number" accepts both VAL_NUMBER and
     * VAL_UNWEIGHTED_NUMBER.
     */
    static final String VAL_NUMBER = "Number";
    static final String VAL_PERCENT = "Percent";
    static final String VAL_UNWEIGHTED_NUMBER = "UnweightedNumber";
}
