package com.qualara.ac.stp.mr.fitautoregressive;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmath.accumstats.ProvMeans;
import com.qualara.ac.acstem.base.MinMaxValues;
import com.qualara.ac.acstem.base.ProvMeansState;
import com.qualara.ac.stp.base.STPUtils;
import com.qualara.ac.stp.base.SequenceValues;
import com.qualara.ac.stp.mr.MultiSortRecord;
import com.qualara.ac.stp.mr.results.StpReduceResult;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;

import java.io.DataInput;

import org.apache.log4j.Logger;

/**
 * This class reduces the z values into the auto-regressive statistics
 */
public class AutoRegresiveReduceResult extends StpReduceResult {
	
	/**
	 * log
	 */
	private final Logger log = Logger.getLogger(AutoRegresiveReduceResult.class);
	/**
	 * shared data to record the red
	 */
	private AutoRegresiveRedShareData redShareData;
	/**
	 * record the reduce result
	 */
	private ProvMeansState reducerResult;	
	/**
	 * min max of zvalue of all data
	 */
	private MinMaxValues minMaxValue = null;
	/**
	 * L parameters for lag L
	 */
	private int arLag;
	/**
	 * store the z value for L, index is the delay level
	 */
	private SequenceValues<RealVal> zLagValues;
	/**
	 * record z<sub>L-1</sub> ... z<sub>t-1</sub> & z<sub>t</sub>
	 */
	private double[] zlagPredictorsAndTarget;
	/**
	 * current point index
	 */
	private long pointIndexCur;

	@Override
	public void init(Parameters parameters, DataInput sharedData) {
		log.debug("init AutoRegresiveReduceResult");
		super.init(parameters, sharedData);
		ParamParser parser = ParamParser.getParser(parameters);
		redShareData = STPUtils.readObject(AutoRegresiveRedShareData.class, sharedData);
		//init parameters
		arLag = parser.getInt("arLag");
		zlagPredictorsAndTarget = new double[arLag + 1];
		// Starts at a value no real location index takes, so the first record always opens a new
		// lag window.
		pointIndexCur = Integer.MIN_VALUE;
		// One column per lag plus one for the target, e.g. arLag 2 accumulates rows of three
		// values.
		reducerResult = new ProvMeansState(new ProvMeans(zlagPredictorsAndTarget.length, false));
	}

	@Override
	public void mergeResult(Record record) {
		//deal with self-defined records
		MultiSortRecord multiRecord = MultiSortRecord.readMultiSortRecord(1, 1, 1, record, null);
		/*
		1. update minMax
		*/
		RealVal zValue = (RealVal) multiRecord.getRealValueList().get(0);
		// Null z values are kept out of the min/max but still enter the lag window below.
		if (!zValue.isNull()) {
			if (minMaxValue == null) minMaxValue = new MinMaxValues(zValue.getVal());
			else minMaxValue.update(zValue.getVal());
		}
		/*
		2. deal with zlagValues
		*/
		long pointIndex = ((IntVal)multiRecord.getSortingFields().get(0)).getVal();
		int timeIndex = (int)(((RealVal)multiRecord.getSecondarySortingFields().get(0)).getVal());
		// Records arrive grouped by location and sorted by time; a new location restarts the
		// window at its first time index.
		if (pointIndexCur != pointIndex) {
			pointIndexCur = pointIndex;
			// update current Point; reset zlagValue
			zLagValues = new SequenceValues<RealVal>(arLag + 1, timeIndex);
		}
		zLagValues.increaseSequence(zValue);
		if (zLagValues.hasInitialValues()) {
			// Index of the newest value in the window, the target z at time t.
			int iLagStart =  zLagValues.getLowerIndexOfSequences() + zLagValues.getSizeOfSequences() - 1;
			//if it is not in the fitmodelChecklist, update the reduceResult
			/*
				iLagStart is the itself; iLagStart - 1 is drop index
			*/
			if (redShareData.getRecordsQZ().indexOfRecords((int)pointIndex,  iLagStart) == -1) {
				// Target goes in the last slot; slots 0..arLag-1 get z at t-1 down to t-arLag.
				zlagPredictorsAndTarget[zlagPredictorsAndTarget.length - 1] = zLagValues.getValue(iLagStart).getVal();
				for (int i = 0; i < arLag; i ++) {
					iLagStart--;
					zlagPredictorsAndTarget[i] = zLagValues.getValue(iLagStart).getVal();
				}
				//update Value
				reducerResult.getProvMeans().update(zlagPredictorsAndTarget);
			}
		}
	}

	@Override
	public ACSerializable getReduceResult() {
		// Min/max is null when every z was null.
		reducerResult.setMinMaxValue(minMaxValue);
		return reducerResult;
	}
	
	public void setL(int l) {
		arLag = l;
	}
}
