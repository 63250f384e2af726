/*
 * Scores a record with a general linear regression model. The parent class first prepares and
 * encodes the record, which is then turned into a sparse predictor vector held in the shared
 * indexes_X/values_X buffers. That vector is multiplied by the first beta row for the prediction
 * and combined with the parameter covariance matrix for the standard error. finishSetup must
 * succeed before score is called, since it allocates those buffers. getPossibleResultDescriptors
 * mirrors the fields that score writes, so the field positions agree.
 */
package com.qualara.ac.acpmml.model.generalregression;

import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.record.OutputRecord;
import com.qualara.datarecord.Record;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * General linear regression model: predicts X * beta and optionally
 * its standard error.
 */
public class GeneralLinearModel extends GeneralRegressionModel {
	private static final Logger LOGGER = Logger.getLogger( GeneralLinearModel.class );
	/**
	 * Returned as the standard error of every record when the algorithm name is linearSVM, instead
	 * of a value computed per record.
	 */
	protected double sigmaValue;
	protected double percentileValue;
	
	public GeneralLinearModel(ScoreModel GRModel) {
		super(GRModel);
	}
	
	@Override
	public Record score( Record inputRecord,  boolean isEncoded )
	{
		inputRecord = super.score(inputRecord, isEncoded);
		double[] record = encodedRecord.encode( inputRecord, isEncoded );

		OutputRecord outputRecord = getOutputRecord();

		// convert record to predictors
		double[] predictors = convertRecordToPredictor( inputRecord, true, record );
		if( null == predictors ) {
			return getOutputRecordWihtMissingValue();
		}
		
		// On success the later steps read indexes_X and values_X, so a failure here returns the
		// missing-value record before any field is written.
		if( !getXVector(predictors) )
		{
			return getOutputRecordWihtMissingValue();
		}
		
		// main code to calculate predicate value
		if( settings.isOutputPrediction() || settings.isOutputAll() )
		{
			double result = Double.NaN;
			result = GeneralRegressionModel.XMultiplyBeta( indexes_X, values_X, betaArray[0] );
			outputRecord.setField( 0, result );
		}
		
		// zero the x values whose beta is zero before computing the covariance term
		for( int i = 0; i < indexes_X.length; i++ )
		{
			// This runs after the prediction, so X * beta still uses the original values; only the
			// covariance term drops them. Example: x = (2, 3) with beta = (0.5, 0) gives values_X
			// = (2, 0).
			if( 0 == betaArray[0][indexes_X[i]] )
			{
				values_X[i] = 0;
			}
		}
		
		double standardError = 0;
		if( settings.isOutputStandardDeviation() || settings.isOutputAll() )
		{
			// The standard error goes to field 1 when the prediction holds field 0, and to field 0
			// otherwise, matching the descriptor order.
			int stdErrIndex = ( settings.isOutputPrediction() || settings.isOutputAll() ) ? 1 : 0;
			// different algorithm linear-SVM
			if( null != getAlgorithmName() && getAlgorithmName().equals( "linearSVM" ) )
			{
				standardError = getSigmaValue();
				outputRecord.setField( stdErrIndex, standardError );
			}
			else if( null != PCovMatrix )
			{
				standardError = PCovMatrix.computeVSV(indexes_X, values_X);
				// Rounding can make x'Vx slightly negative. It is clamped to 0 so sqrt never
				// produces NaN.
				standardError = (standardError < 0) ? 0 : standardError;
				standardError = Math.sqrt(standardError);
				outputRecord.setField( stdErrIndex, standardError );
			}
		}

		return outputRecord;
	}

	@Override
	protected List<ScoreResultDescriptor> getPossibleResultDescriptors()
	{
		List<ScoreResultDescriptor> result = new ArrayList<ScoreResultDescriptor>();
		if( settings.isOutputPrediction() || settings.isOutputAll() )
		{
			result.add( new ScoreResultDescriptor(
				ScoreResultType.PredictedValue, target.getName(), target.getStorage() ) );
		}
		if( settings.isOutputStandardDeviation() || settings.isOutputAll() )
		{
			if( null != PCovMatrix || "linearSVM".equals( getAlgorithmName() ) ) {
				result.add( new ScoreResultDescriptor(
					ScoreResultType.StandardError, target.getName(), VariableStorage.Real ) );
			}
		}
		return result;
	}

	@Override
	public boolean finishSetup()
	{
		if( super.finishSetup() )
		{
			// Buffers are sized by the effect count of the PP matrix, which super.finishSetup is
			// expected to have loaded.
			int size = getPPMatrix().getNEffects();
			// Allocated once here and reused by every score call.
			indexes_X = new int[size];
			values_X = new double[size];
			return true;
		} else {
			return false;
		}
	}

	public void setSigmaValue( double sigma )
	{
		sigmaValue = sigma;
	}

	public double getSigmaValue()
	{
		return sigmaValue;
	}

	public void setPercentileValue( double percentile )
	{
		percentileValue = percentile;
	}

	public double getPercentileValue()
	{
		return percentileValue;
	}

	@Override
	public String getSubType() {
		return "GLR";
	}

}
