package com.qualara.ac.ppm.mr.refitregression;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmath.accumstats.ProvMeans;
import com.qualara.ac.acstem.base.ProvMeansState;
import com.qualara.ac.acstem.mr.Finishable;
import com.qualara.ac.ppm.mr.MultiSortRecord;
import com.qualara.ac.ppm.mr.results.PPMReduceResult;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;

import java.io.DataInput;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Refit Regression Reducer IO implementation
 */
public class RefitRegressionModelReduceResult
				extends PPMReduceResult
				implements Finishable
{
	private static final Logger					log					= Logger.getLogger( RefitRegressionModelReduceResult.class );

	/**
	 * Unfiltered matrices keyed by time index, for the current reducer key only; the oldest entry
	 * is dropped each time a filtered time index is computed.
	 */
	private transient Map<Integer, RefitRegRedMatrixes>	matrixes				= new HashMap<Integer, RefitRegRedMatrixes>();

	private RefitRegRedResult		reducerResult		= null;

	private transient RefitRegressionModelRedShareData			shareData				= new RefitRegressionModelRedShareData();

	private transient int																	maxTimeLag			= 0;

	private transient int																	realValueSize		= 0;

	/**
	 * Smallest time index still held in matrixes, used to tell how many earlier time indexes are
	 * available.
	 */
	private transient int																	minTimeIndex		= Integer.MAX_VALUE;

	// for observed variable value range
	private transient double															yMax				= - Double.MAX_VALUE;

	private transient double															yMin				= Double.MAX_VALUE;

	/**
	 * Scratch matrices reused for every filtered computation; each use overwrites them through
	 * copyTo.
	 */
	private RefitRegRedMatrixes					matrixCur			= null;

	private transient double[]																designRowValues		= null;

	private transient double[]																tempProvRecord		= null;

	/**
	 * Starts at MAX_VALUE; the first record causes no clearing anyway, because matrixes is still
	 * empty.
	 */
	private transient int																	curRedKey			= Integer.MAX_VALUE;

	@Override
	public void init( Parameters parameters, DataInput sharedData )
	{
		super.init( parameters, sharedData );
		ParamParser parser = ParamParser.getParser( parameters );

		// arLag sets how many previous time indexes are subtracted, so the shared alpha array
		// needs at least this many entries.
		this.maxTimeLag = parser.getInt( "arLag" );
		// read shared data
		try
		{
			shareData.readObject( sharedData );
		}
		catch ( IOException e )
		{
			e.printStackTrace();
		}

		// read real value Size and assign to reduce result
		realValueSize = shareData.getMatDesign().getFactors().size() + shareData.getMatDesign().getCovariates().size() + 1;
		reducerResult = new RefitRegRedResult();
		// the size of ProvMeans
		reducerResult.setProvMeans( new ProvMeansState( new ProvMeans( shareData.getMatDesign().getNParameters() + shareData.getRecordsQ().calculateSize() + 1, false ) ) );
		// to collect last updated record
		matrixCur = new RefitRegRedMatrixes( shareData );
		// to collect design matrix values for every call as update will not call
		designRowValues = new double[shareData.getMatDesign().getNParameters() + 1];
		// Reusable buffer whose length must equal the ProvMeans dimension set above.
		tempProvRecord = new double[shareData.getMatDesign().getNParameters() + shareData.getRecordsQ().calculateSize() + 1];
		log.debug( "init RefitRegressionModelReduceResult" );
	}

	@Override
	public void mergeResult( Record record )
	{
		// Reads one primary sort field (the reducer key) and two secondary fields (the time index
		// stored as a RealVal and the location stored as an IntVal), followed by realValueSize
		// real values.
		MultiSortRecord multiRecord = MultiSortRecord.readMultiSortRecord( 1, 2, realValueSize, record, null );
		long redKey = ((IntVal) multiRecord.getSortingFields().get( 0 )).getVal();
		int timeIndex = (int) ((RealVal) multiRecord.getSecondarySortingFields().get( 0 )).getVal();
		int locIndex = (int) ((IntVal) multiRecord.getSecondarySortingFields().get( 1 )).getVal();

		// A new reducer key discards the previous key's time-index matrices and restarts
		// minTimeIndex at this record's time index; yMax and yMin are not reset, so they span all
		// keys.
		if ( curRedKey != redKey && matrixes.size() > 0 )
		{
			log.debug( "curRedKey:" + curRedKey + " |redKey:" + redKey );
			matrixes.clear();
			minTimeIndex = timeIndex;
		}
		curRedKey = (int) redKey;

		double[] realValue = new double[multiRecord.getRealValueList().size()];
		for ( int i = 0; i < realValue.length; i++ )
		{
			realValue[i] = ((RealVal) multiRecord.getRealValueList().get( i )).getVal();
		}
		// determine observed variable max value
		// The dependent Variable value index is size-1
		if ( realValue[realValue.length - 1] > yMax )
		{
			yMax = realValue[realValue.length - 1];
		}
		// determine observed variable min value
		if ( realValue[realValue.length - 1] < yMin )
		{
			yMin = realValue[realValue.length - 1];
		}
		// for first record of every time index
		if ( matrixes.get( timeIndex ) == null )
		{
			matrixes.put( timeIndex, new RefitRegRedMatrixes( shareData ) );
			if ( timeIndex < minTimeIndex )
			{
				minTimeIndex = timeIndex;
			}
		}
		matrixes.get( timeIndex ).update( timeIndex, locIndex, realValue, designRowValues, shareData.getMatDesign(), shareData.getRecordsQ() );
		// has finished update for a list one time index
		if ( matrixes.get( timeIndex ).updateFinished() )
		{
			log.debug( "Job5 reducer key:" + redKey + " | time index:" + timeIndex + " update finished" );
			Runtime rt = Runtime.getRuntime();
			log.debug( "-Before computing:" );
			log.debug( "---Max Memory  = " + rt.maxMemory() );
			log.debug( "---Total Memory= " + rt.totalMemory() );
			log.debug( "---Free Memory = " + rt.freeMemory() );
			int curInd = timeIndex - minTimeIndex;
			// Filtering needs maxTimeLag earlier time indexes. With maxTimeLag 2 and minTimeIndex
			// 5: index 6 gives curInd 1 and is skipped, index 7 gives 2 and uses 6 and 5, and then
			// 5 is dropped. Time indexes are looked up as timeIndex minus 1, 2 and so on, so they
			// must arrive consecutively.
			if ( curInd >= maxTimeLag )
			{
				double[] curXTemp = null;
				double[] preXTemp = null;

				double[] curITemp = null;
				double[] preITemp = null;

				double[] curYTemp = null;
				double[] preYTemp = null;

				double alpha = 0d;

				// copy
				matrixes.get( timeIndex ).getMatX().copyTo( matrixCur.getMatX() );
				matrixes.get( timeIndex ).getMatI().copyTo( matrixCur.getMatI() );
				matrixes.get( timeIndex ).getMatY().copyTo( matrixCur.getMatY() );

				// start compute X_1-alpha1*X_2-alpha2*X_1...
				curXTemp = matrixCur.getMatX().getMatrix();

				curITemp = matrixCur.getMatI().getMatrix();
				curYTemp = matrixCur.getMatY().getMatrix();
				// Q*Q, M*M and M*Q size remain same for every time range
				// Aggregate all lag result
				for ( int i = 0; i < maxTimeLag; i++ )
				{
					// alpha[i] weights lag i+1; for example, with alphas 0.5 and 0.2, a current
					// value of 10 and lagged values of 4 and 5 give 10 - 2 - 1 = 7.
					alpha = shareData.getAlphaArray()[i];
					// minus the value of previous time stamp
					log.debug( "compute X I Y start" );
					preXTemp = matrixes.get( timeIndex - (i + 1) ).getMatX().getMatrix();
					for ( int j = 0; j < curXTemp.length; j++ )
					{
						curXTemp[j] = curXTemp[j] - alpha * preXTemp[j];
					}
					preITemp = matrixes.get( timeIndex - (i + 1) ).getMatI().getMatrix();
					for ( int j = 0; j < curITemp.length; j++ )
					{
						curITemp[j] = curITemp[j] - alpha * preITemp[j];
					}
					preYTemp = matrixes.get( timeIndex - (i + 1) ).getMatY().getMatrix();
					for ( int j = 0; j < curYTemp.length; j++ )
					{
						curYTemp[j] = curYTemp[j] - alpha * preYTemp[j];
					}
					log.debug( "compute X I Y end" );
				}
				// remove time stamp
				log.debug( "-Before remove:" );
				log.debug( "---Max Memory  = " + rt.maxMemory() );
				log.debug( "---Total Memory= " + rt.totalMemory() );
				log.debug( "---Free Memory = " + rt.freeMemory() );
				// The oldest held time index cannot serve as a lag for any later index, so it is
				// dropped, and minTimeIndex advances by one on the assumption that the indexes are
				// consecutive.
				matrixes.remove( minTimeIndex );
				minTimeIndex++;

				// multiply Hinverse only once [M(JM)]
				log.debug( "-Before HInv:" );
				log.debug( "---Max Memory  = " + rt.maxMemory() );
				log.debug( "---Total Memory= " + rt.totalMemory() );
				log.debug( "---Free Memory = " + rt.freeMemory() );

				// The inverse H multiplication runs once per filtered time index, after all lags
				// have been subtracted.
				matrixCur.multiplyMatHORMatHInvHighSpeed( shareData.getMatHInv() );

				log.debug( "-After HInv:" );
				log.debug( "---Max Memory  = " + rt.maxMemory() );
				log.debug( "---Total Memory= " + rt.totalMemory() );
				log.debug( "---Free Memory = " + rt.freeMemory() );

				log.debug( "getProvMeans start" );
				// The filtered, H-multiplied values are added into the running ProvMeans, with
				// tempProvRecord as the work buffer.
				reducerResult.getProvMeanState().merge( matrixCur.getProvMeans( tempProvRecord ) );
			}
		}
	}

	/**
	 * Releases the working buffers before returning, so mergeResult must not be called after this.
	 */
	@Override
	public ACSerializable getReduceResult()
	{
		log.debug( "get RefitRegressionModelReduceResult" );
		matrixes = null;
		shareData = null;
		designRowValues = null;
		tempProvRecord = null;
		// UPDATE WHEN FINISH()
		reducerResult.setyMax( yMax );
		reducerResult.setyMin( yMin );
		return reducerResult;
	}

	public int getMaxTimeLag()
	{
		return maxTimeLag;
	}

	public void setMaxTimeLag( int maxTimeLag )
	{
		this.maxTimeLag = maxTimeLag;
	}

	/**
	 * Releases all working state, including matrixCur, logs the sizes of the result matrices,
	 * stores the dependent-variable range and returns false.
	 */
	@Override
	public boolean finish()
	{

		log.debug( "finish()" );
		log.debug( "********************************************************" );
		matrixes = null;
		shareData = null;
		matrixCur = null;
		designRowValues = null;
		tempProvRecord = null;

		// for test
		int resMatSize = reducerResult.getMatrixes().size();
		log.debug( "Map< Integer, RefitRegRedMatrixes > size: " + resMatSize );
		for ( Map.Entry<Integer, RefitRegRedMatrixes> ent : reducerResult.getMatrixes().entrySet() )
		{
			log.debug( "RefitRegRedMatrixes:" + ent.getKey() );
			log.debug( "----matX row=" + ent.getValue().getMatX().getNRows() + "|matX col=" + ent.getValue().getMatX().getNCols() );
			log.debug( "----matY row=" + ent.getValue().getMatY().getNRows() + "|matY col=" + ent.getValue().getMatY().getNCols() );
			log.debug( "----matI row=" + ent.getValue().getMatI().getNRows() + "|matI col=" + ent.getValue().getMatI().getNCols() );
		}

		// The null checks keep the size logging from failing when the means or the cross-product
		// matrix are not set.
		if ( reducerResult.getProvMeanState().getProvMeans().getMeans() != null )
		{
			log.debug( "reducerResult ProvMeans meansArray size:" + reducerResult.getProvMeanState().getProvMeans().getMeans().length );
		}
		if ( reducerResult.getProvMeanState().getProvMeans().getXProds() != null )
		{
			log.debug( "reducerResult ProvMeans XProds(SymMat) row:" + reducerResult.getProvMeanState().getProvMeans().getXProds().getNRows() );
		}
		// for test end
		// UPDATE WHEN FINISH()
		reducerResult.setyMax( yMax );
		reducerResult.setyMin( yMin );
		Runtime rt = Runtime.getRuntime();
		log.debug( "-Finish() Memory Info:" );
		log.debug( "---Max Memory  = " + rt.maxMemory() );
		log.debug( "---Total Memory= " + rt.totalMemory() );
		log.debug( "---Free Memory = " + rt.freeMemory() );
		return false;
	}
}
