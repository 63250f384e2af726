/*
 * Turns each input record into a list of real values for the target and the predictors, and fills
 * missing entries with a per-location mean or mode taken from the shared mapper data. setShareData
 * must run before generateRealVarList, because it loads the shared object and the location and
 * time-block tables that record generation relies on.
 */
package com.qualara.ac.ppm.mr.refitregression;

import com.qualara.ac.ppm.base.PPMUtils;
import com.qualara.ac.ppm.mr.estimatecovariance.EstimateCovMapResult;
import com.qualara.datarecord.RealVal;
import com.qualara.math.MissingValue;

import java.util.List;

public class RefitRegressionModelMapResult
				extends EstimateCovMapResult
{
	/**
	 * local mean map table
	 */
	private RefitRegressionMapShareData	regMapperShareData;

	@Override
	protected void setShareData()
	{
		regMapperShareData = PPMUtils.readObject( RefitRegressionMapShareData.class, sharedData );
		locations = regMapperShareData.getStLocations();
		timeBlocks = regMapperShareData.getTimeBlocks();
	}

	@Override
	protected void generateRealVarList( int locationIndex, double timeIndex, double[] record, List< RealVal > realVarList )
	{
		for ( int i = 0; i < indexesOfTargetAndPredictors.length; i++ )
		{
			double cur = record[indexesOfTargetAndPredictors[i]];
			// missing values are imputed with the location mean or mode
			if ( MissingValue.isMissing( cur ) )
			{
				// The second argument is i, the position within indexesOfTargetAndPredictors, not
				// the record column, so the mean table is laid out in target-and-predictor order.
				double imputeValue = regMapperShareData.getLocationMeans().getMeanOrModeValue( locationIndex, i );
				realVarList.add( new RealVal( imputeValue ) );
			}
			else
			{
				realVarList.add( new RealVal( cur ) );
			}
		}
	}
}
