/*
 * Names the text tags used for extended score outputs. Fields of an interface are implicitly
 * final, so each one is a fixed constant.
 */
package com.qualara.ac.acmetadata.score;

public interface ScoreExtendedTypes
{
	public static String PointPrediction = "PointPrediction";
	public static String VarianceOfPointPrediction = "VAR";
	public static String LowerOfPredictionInterval = "LCI";
	public static String UpperOfPredictionInterval = "UCI";
	public static String Predictor = "Predictor";
	public static String Contribution = "Contribution";
	public static String WEIGHTEDINPUTS = "WeightedInputs";
}
