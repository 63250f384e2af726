package com.qualara.ac.acpmml.i18n;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

public enum Messages implements LocMsgId
{
	/**
	 * Every constant registers its code in code2Enum, so codes must stay unique; a duplicate code
	 * would silently replace the earlier entry in fromCode lookups.
	 */
	MODEL_NOT_RECOGNIZED("AEQSC0001E"), // there is no model element in input PMML
	MODEL_NOT_SUPPORTED("AEQSC0002E"), // model is not supported
	MODEL_SETUP_ERROR("AEQSC0003E"), // error occurs during model setup
	NO_TARGET("AEQSC0004E"), // there is no target node in tree
	NODE_NOT_FOUND_ERROR("AEQSC0005E"), // node is not found
	ATTRIBUTE_NOT_FOUND_ERROR("AEQSC0006E"), // attribute is not found, like X,Y in cluster node
	VAR_NOT_FOUND_ERROR("AEQSC0007E"), // entity with given variable name is not found
	INVALID_NUMERIC_VALUE("AEQSC0008E"), // value is not valid number
	VALUE_OUT_OF_DOMAIN("AEQSC0009E"), // value is out of domain value
	SEMANTIC_ERROR("AEQSC0010E"),
	VAR_HAS_MISSING_VALUE("AEQSC0011E"), // Some values of input variables are missing
	EMPTY_PARAM_LIST_FOR_NONE_COXREG("AEQSC0012E"),// For None model, param_list shouldn't be empty.
	MISSING_TARGET_CATEGORY_NOT_THE_LAST_ONE("AEQSC0013E"),// If the target attribute has missing values, then this missing values should be the last field
	NO_VALUE_LIST_FOR_TARGET("AEQSC0014E"),// No corresponding value present in ValueList in dictionary for regCell of target category
	CATEGORY_COUNT_DOSE_NOT_MATH_NBROW("AEQSC0015E"),// The number of categories does not match the number of rows in the matrix.
	NO_CATEGORY_FOR_FACTOR("AEQSC0016E"),// No n'category for factor node in PredictorList
	NOT_SCORABLE("AEQSC0017E"),
	ARRAY_TYPE_NOT_REAL_NOR_INT_FOR_FACTOR("AEQSC0018E"),// the only array type allowed for Compressed Coefficient Matrix is Real or Int
	NO_TARGET_CATEGORY_FOR_BINOMIAL("AEQSC0019E"),// No target category for binomial in General Linear Model spec
	INVALID_TARGET_CATEGORY_FOR_BINOMIAL("AEQSC0020E"),// target category, if present, has to be "success" or "failure" for binomial in General Linear Model spec
	INVALID_P_COV_CELL("AEQSC0021E"),// Invaild pCovCell node in PCovMatrix
	INVALID_TARGET_VARIABLE_NAME("AEQSC0022E"),
	TARGET_VARIABLE_NAME_NOT_PRESENTED("AEQSC0023E"),// Target variable names do not match variable names on target field and "cat." concatenated with the target
																							// categories. The name of the target attribute must be specified if there are a total of two or more cat. variable names.
	PROW_NOT_INTERCEPT_FOR_ORDINAL_MULTINOMIAL_MODEL("AEQSC0024E"),// the last one of PARAMETER_LIST and P_MATRIX should be the constant in ordinal multinomial spec
	NOT_SUPPORTED_MODEL_TYPE("AEQSC0025E"),// the value in modelType for general linear model is not supported in general linear model spec
	NOT_SUPPORTED_CUMULATIVE_FUNC("AEQSC0026E"),// the cumulative link function is not supported in general linear model spec
	NOT_SUPPORTED_LINK_FUNC("AEQSC0027E"),// the value in linkFunction for general linear model is not supported in general linear model spec
	MISSING_LINK_PARAMETER("AEQSC0028E"),// the value of linkParameter is missing for the link function specified in general linear model spec
	INVALID_TRIALS_VARIABLE("AEQSC0029E"),// specified trials variable does not exist for generalized linear model
	INVALID_DISTRIBUTION_FOR_GENERALIZED_LINEAR_MODEL("AEQSC0030E"),// specified distribution is not supported for generalized linear model
	INVALID_OFFSET_VARIABLE("AEQSC0031E"),// specified offset variable does not exist
	INVALID_COVARIATE_PREDICTOR_NAME("AEQSC0032E"),// found covariate or predictor name that does not exist in specified name ranges.
	MISSING_CUMULATIVE_FUNC_FOR_ORDINAL_MULTINOMIAL("AEQSC0033E"),// For ordinal multinomial model , the cumulative link function is missing in general linear model spec
	MISSING_DISTRIBUTION_FOR_GENERALIZED_LINEAR("AEQSC0034E"),// the value of distribution is missing for generalized linear model spec
	MISSING_LINK_FUNC_FOR_GENERALIZED_LINEAR("AEQSC0035E"),// the value of linkFunction is missing for generalized linear model spec
	INVALID_STP_MODEL("AEQSC0036E"),// the value of baseline model in STPModel spec is not supported
	INPUT_DATA_NOFIT_STP_MODEL("AEQSC0037E"),// Input data for scoring do not meet the requirements of the specified model covariance structure
	FAILURE_SCORE_STP_MODEL("AEQSC0038E"),// scoring the model failed
	ALG_COMPUTATIONAL_PROBLEM("AEQSC0039E"),// the varianceIcov node is empty in VarianceIcov
	NO_VALID_CLUSTER("AEQSC0040E"),// One cluster in model does not contain a valid positive case.
	No_VALID_CLUSTERINGFIELD("AEQSC0041E"),// No valid clusteringField in analysis
	INVALID_NUMBEROFCLUSTER("AEQSC0042E"),// invalid numberOfClusters for Kohonen spec
	INVALID_ITEM_ID_IN_ITEMSET("AEQSC0043E"),// Invalid item id in itemset
	INVALID_ANTECEDENT_IN_RULE("AEQSC0044E"),
	INVALID_CONSEQUENT_IN_RULE("AEQSC0045E"),// AEQSC0045E: Invalid consequent in rule
	INVALID_ITEM_VALUE("AEQSC0046E"),// message: Invalid item in AssociationRule
	NUM_OF_ITEM_REF_DOSE_NOT_MATCH_ATT_NUMBEROFITEMS("AEQSC0047E"),// messge:The number of itemRef elements in an itemset does not match the numberOfItems attribute
	INVALID_VALUE_FOR_ATT_MULTIPLEMODELMETHOD("AEQSC0048E"),// message: Invalid value for attribute multipleModelMethod
	/**
	 * The codes skip 0049E to 0051E, 0053E and 0063E, so numbers are not contiguous and cannot be
	 * derived from ordinal().
	 */
	INVALID_ENDTIME_VARIABLE("AEQSC0052E"),
	INVALID_SUBJECTID_VARIABLE("AEQSC0054E"),
	INVALID_STATUS_VARIABLE("AEQSC0055E"),
	INVALID_BASE_LINE_STRATA_VARIABLE("AEQSC0056E"),
	INVALID_COLUMN_NAME("AEQSC0057E"),
	INVALID_NORMALIZATION_METHD("AEQSC0058E"),
	INVALID_TARGET_CATEGORY("AEQSC0059E"),
	NOT_A_CONTINUOUS_FIELD_IN_ELEMENT("AEQSC0060E"),
	REGRESSION_WITH_NON_CONTINUOUS_TARGET("AEQSC0061E"),
	CLASSIFICATION_WITH_NON_CATEGORICAL_TARGET("AEQSC0062E"),
	ONE_REGRESSTION_TABLE_FOR_REGRESSION("AEQSC0064E"),
	FIELD_IN_FIELDCOLUMNPAIR_NO_CATEGORICAL("AEQSC0065E"),
	INVALID_PREDICTOR_NAME("AEQSC0066E"),
	ONLY_ON_OFFSETVAR_OFFSETVAL("AEQSC0067E"),
	NUMBER_NOT_MATCHED("AEQSC0068E"), // AEQSC0068E: The number of neuralOutput element doesn't match numberOfOutputs
	REQUIRED_NOT_MATCHED("AEQSC0069E"), // AEQSC0069E: model not conform to MBR schema for invalid mapValues.column
	INVALID_NODE("AEQSC0070E"), // AEQSC0070E: invalid nBNode and the leaf in NBNode should be 2
	MISSING_ENCODER("AEQSC0071E"), // AEQSC0071E: the encoder is not specified
	SOURCE_EQUAL_DEST("AEQSC0072E"), // AEQSC0072E: Current name is same as required name
	INVALID_CONTENT("AEQSC0073E"), // AEQSC0073E: Invalid sequence in content
	MISSING_VALUE_IN_VARLIST("AEQSC0074E"), // AEQSC0074E: missing variable name in input schema for source {0}
	INVALID_PMML("AEQSC0075E"), // AEQSC0075E: Invalid PMML: attribute missing
	INVALID_VALUE("AEQSC0076E"), // AEQSC0076E: Invalid value
	NOT_MATCHED("AEQSC0077E"), // AEQSC0077E: dimensions doesn't match
	NOT_SUPPORTED("AEQSC0078E"), // AEQSC0078E: not supported
	NOT_A_CATEGORICAL_FIELD_IN_ELEMENT("AEQSC0079E"), // AEQSC0079E: not supported syntax for eMBR model
	NO_VALID_RECORDS("AEQSC0080E"), // AEQSC0080E: all records are missing
	JUST_ONE_RECORD("AEQSC0081E"), // AEQSC0081E: only one records is valid
	FEATURE_IS_CONSTANT("AEQSC0082E"), // AEQSC0082E: Feature is constant
	INVALID_STARTTIME_VARIABLE("AEQSC0083E"),// AEQSC0083E: Invalid StartTimeVariable
	TOO_OLD_PMML("AEQSC0084E"), // AEQSC0084E: PMML file version is too old
	INVALID_ATTRIBITE_VALUE("AEQSC0085E"),// AEQSC0085E: Invalid attributing value.
	CLUSTERING_MODEL_WITH_CENTERFIELDS("AEQSC0086E"),// Invalid Clustering model with ClusterField element which has centerField attribute
	AEQSC0001I("AEQSC0001I"), // AEQSC0001I: processing completed successfully
	AEQSC0002I("AEQSC0002I"), // AEQSC0002I: information messages
	AEQSC0003I("AEQSC0003I"), // AEQSC0003I: processing completed with warnings
	AEQSC0004I("AEQSC0004I"), // AEQSC0004I: processing completed with errors
	AEQSC0005I("AEQSC0005I"), // AEQSC0005I: processing terminated
	AEQSC0006I("AEQSC0006I"), // AEQSC0006I: processing terminated after the maximum number of warning is reached
	AEQSC0007I("AEQSC0007I"), // AEQSC0007I: processing terminated after the maximum number of errors is reached
	AEQSC0008I("AEQSC0008I"), // AEQSC0008I: processing terminated due to insufficient resources
	INVALID_DATETIME("AEQSC0009I"), // invalid datetime, information message
	TURN_TO_MCMC("AEQSC0001W"),// set the alg.evaluate.explainability extension to "Fisher" is not appropriate for such kind of model
	/**
	 * The lone semicolon ends the constant list, so new constants go above it.
	 */
	;

	public static final String COPYRIGHT = "IBM Confidential OCO Source Materials IBM SPSS Products: Analytic Engine (C) Copyright IBM Corp. 2012 " + "The source code for this program is not published "
			+ "or otherwise divested of its trade secrets, irrespective of what has been "
			+ "deposited with the U.S. Copyright Office.";

	/**
	 * The map sits in a nested holder class because enum constructors may not touch the enum's own
	 * static fields. The holder is initialised on first use, before the first constant registers
	 * itself.
	 */
	private static final class CodesCache
	{
		static HashMap<String, Messages> code2Enum = new HashMap<String, Messages>();
	}

	private String code;
	private String subCode;

	/**
	 * With this constructor every subCode is null, since all constants use the single-argument
	 * form.
	 */
	Messages(final String code)
	{
		this(code, null);
	}

	Messages(final String code, final String subCode)
	{
		this.code = code;
		this.subCode = subCode;
		// The map is filled during enum class initialisation and never changed afterwards.
		CodesCache.code2Enum.put(code, this);
	}

	@Override
	public String getCode()
	{
		return this.code;
	}

	public String getSubCode()
	{
		return this.subCode;
	}

	public String getBundleName()
	{
		// The bundle name is this enum's fully qualified class name, so the message bundle must be
		// named and placed to match it; renaming or moving the enum changes the lookup.
		return this.getClass().getName();
	}

	public static Messages fromCode(String code)
	{
		// An unknown or null code returns null rather than throwing.
		Messages msgId = CodesCache.code2Enum.get(code);

		return msgId;
	}
}
