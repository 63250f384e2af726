package com.qualara.ac.acpmml.base;

/**
 * Contains the labels of the scoring result columns (topic).
 */
public interface ScoreCodes {
	
	/** Label column, if available, starts from the value */
	public final static int SCORE_LABEL_MIN_VALUE = 0;
	
	/** The undefined label */
	public final static int LABEL_UNDEFINED_LABEL = 1;

	/** Predicted value label */
	public final static int LABEL_PREDICTED_VALUE = 2;

	/** Categories Probability label */
	public final static int LABEL_PROBABILITY = 3;

	/** Confidence of prediction/predicted probability label */
	public final static int LABEL_CONFIDENCE_PP = 4;

	/** Confidence (of Predicted Int)/predicted interval label */
	public final static int LABEL_CONFIDENCE_PI = 5;

	/** Predictor contribution labels */
	public final static int LABEL_PREDICTOR_CONTRIBUTION = 6;
	
	/**
	 * The codes are consecutive ints from 0, so adding one means taking the next unused number.
	 */
	public final static int LABEL_PREDICTOR_CONTRIBUTION_VALUE = 7;
	
	public final static int LABEL_CUMULATIVE_HAZARD = 8;			

}
