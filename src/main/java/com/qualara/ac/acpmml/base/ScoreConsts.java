package com.qualara.ac.acpmml.base;

/**
 * Contains different constants.
 *
 */
public interface ScoreConsts {

	/**
	 * Value for encoded missing categorical value indication
	 */
	public static final int CATEGORICAL_MISSING_ENCODED_VALUE = -1;

	/**
	 * Value for encoded invalid categorical value indication
	 */
	public static final int CATEGORICAL_INVALID_ENCODED_VALUE = -2;

	/**
	 * Value for indication case when score result is not defined (yet)
	 */
	public static final int SCORE_RESULT_NOT_DEFINED_VALUE = -1;
	
	/**
	 * MIME type for PMML
	 */
	public static final String LEGACY_APPLICATION_VND_SPSS_PMML_XML = "application/vnd.spss.pmml+xml";
	
}
