/*
 * Accumulates weighted means and cross-products of design-matrix rows, each paired with a log
 * survival time, into a single ProvMeans accumulator. initMapper must run first: it parses the
 * settings, builds the design matrix and sizes the accumulator, which processRecords then fills
 * one record at a time. When no subject field is set, records come through the survival-time
 * encoding iterator and the target depends on the status code. Otherwise raw records are read, and
 * their begin field holds paired start and stop times. getMapperResults returns the accumulator
 * under the key "0".
 */
package com.qualara.ac.paramregresmodel.initparam;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.ac.aclifetime.dp.record.SurvivalTimeEncodedRecordIterator;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmath.accumstats.ProvMeans;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acregres.LiteDesignMatrix;
import com.qualara.ac.paramregresmodel.base.FuncCompUtil;
import com.qualara.ac.paramregresmodel.base.PRMUtility;
import com.qualara.ac.paramregresmodel.settings.PRMSettings;
import com.qualara.ac.paramregresmodel.settings.SettingParser;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;

import java.io.DataInput;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Mapper in first loop<br>
 */
public class InitParamMapper implements Mapper {
	/** Log4j initiator. */
	private static final Logger log = LogManager.getLogger(InitParamMapper.class);

	/** Design matrix. */
	private LiteDesignMatrix designMatrix = null;

	/** Data dictionary. */
	private VarList varList = null;

	/** ProvMeans. */
	private ProvMeans provMeans = null;

	/** fieldIndex of Freq. */
	private int freqIndex = -1;

	/** Bool for large P. */
	private boolean isLargeP = false;

	/** Model settings. */
	private PRMSettings settings = null;

	/**
	 * The settings must be parsed first because the frequency index, the design matrix and the
	 * large-P test all read them. With P parameters below the threshold, the accumulator has P+1
	 * columns, so P = 10 gives 11. At or above the threshold (>=), it keeps only two columns.
	 */
	@Override
	public void initMapper(Parameters parameters, VarList varList, DataInput sharedData) {
		this.varList = varList;
		// initiate settings
		settings = new PRMSettings();
		SettingParser.parse(settings, parameters, varList);
		freqIndex = settings.getFrequencyFieldIndex();
	
		designMatrix = PRMUtility.createDesignMatrix(varList, settings);
		
		isLargeP = designMatrix.getNParameters() >= settings.getThreshold4PredictorNum();
		if(!isLargeP){
			provMeans = new ProvMeans(designMatrix.getNParameters() + 1, true);
		} else {
			// too many parameters: only the first column and the target are accumulated
			provMeans = new ProvMeans(2, true);
		}
	}

	@Override
	public void processRecords(RecordIterator recordIterator) {
		if (settings.getSubjectFieldIndex() == -1) {
			SurvivalTimeEncodedRecordIterator filterRecordIterator = new SurvivalTimeEncodedRecordIterator(
					recordIterator, settings, varList);
			while (filterRecordIterator.hasNext()) {
				// xvalues should be double array like {const,var1,var2,var3},
				// because expandRowX supports double[] input
				double[] record = filterRecordIterator.next();
				double[] expandRowX = new double[designMatrix.getNParameters()];
				double[] rowXY = new double[designMatrix.getNParameters() + 1];
				double[] rowXYLargeP = new double[2];
				boolean result = false;
				// A false result here is not skipped: it reaches the check below and raises the
				// internal error, just as a failed update does.
				result = designMatrix.expandRowX(record, expandRowX);
				if (result) {
					double weight = 1.0;
					if (freqIndex >= 0) {
						// The frequency value is used as given as the weight; without a frequency
						// field, each record counts once.
						weight = record[freqIndex];
					}
					System.arraycopy(expandRowX, 0, rowXY, 0, expandRowX.length);
					
					rowXY[rowXY.length - 1] = getTarget(record);

					if (!isLargeP) {
						result = provMeans.update(rowXY, weight);
					} else {
						// Large-P mode keeps only the first design column and the target, which
						// matches the two-column accumulator built in initMapper.
						rowXYLargeP[0] = rowXY[0];
						rowXYLargeP[1] = rowXY[rowXY.length - 1];
						result = provMeans.update(rowXYLargeP, weight);
					}
				} 
				if (!result) {
					log.error("Failed to update cross-products matrix.");
					throw new ACException(ACMessages.INTERNAL_ERROR);
				}
			}
		} else {
			while (recordIterator.hasNext()) {
				Record record = (Record) recordIterator.next();
				double[] expandRowX = new double[designMatrix.getNParameters()];
				double[] rowXY = new double[designMatrix.getNParameters() + 1];
				double[] rowXYLargeP = new double[2];
				
				int[] predIdx = settings.getPredictorFieldIndexes();
				// Predictor values start at offset 4 and the first four slots stay NaN; for
				// example, two predictors give {NaN, NaN, NaN, NaN, p1, p2}.
				double[] predRecord = ArrayUtils.newArray(Double.NaN, predIdx.length + 4);// push value in predict_index + 4
				for (int i = 0; i < predIdx.length; i++) {
					predRecord[i + 4] = FuncCompUtil.recPredictorTransfer(record.getField(predIdx[i]));
				}

				// Unlike the encoded branch, a row that fails to expand is skipped here without
				// error.
				boolean result = designMatrix.expandRowX(predRecord, expandRowX);
				if (result) {
					System.arraycopy(expandRowX, 0, rowXY, 0, expandRowX.length);
					
					// The begin field yields two parallel lists, with starts at index 0 and stops
					// at index 1. Each pair adds its own unweighted row that shares the same
					// design values.
					List<double[]> timelist = FuncCompUtil.recTimeTransfer(record.getField(settings.getBeginFieldIndex()));
					double[] t1 = timelist.get(0);
					double[] t2 = timelist.get(1);
					if(t1.length == t2.length){
						// The loop stops at the first failed update, which is reported after it.
						for (int i = 0; i < t1.length && result; i++) {
							// For a pair with start 2.0 and stop 5.0 the target is log(3.0).
							rowXY[rowXY.length - 1] = logTime(t2[i] - t1[i]);

							if (!isLargeP) {
								result = provMeans.update(rowXY);
							} else {
								rowXYLargeP[0] = rowXY[0];
								rowXYLargeP[1] = rowXY[rowXY.length - 1];
								result = provMeans.update(rowXYLargeP);
							}
						}
						if (!result) {
							log.error("Failed to update cross-products matrix.");
							throw new ACException(ACMessages.INTERNAL_ERROR);
						}
					}else{
						// Start and stop lists of different lengths cannot be paired, so they
						// raise the same internal error.
						log.error("Failed to update cross-products matrix.");
						throw new ACException(ACMessages.INTERNAL_ERROR);
					}
					
				}
			}
		}
			
	}

	@Override
	public Map<String, ACSerializable> getMapperResults() {
		Map<String, ACSerializable> result = new HashMap<String, ACSerializable>();

		// The only entry is the accumulator, which holds everything processRecords has added; it
		// is null if initMapper never ran.
		result.put("0", provMeans);

		return result;
	}
	
	/**
	 * Picks the time that fits the record's status and returns its log. The status comes from the
	 * status column when one is set and within the record, and from the last element otherwise.
	 * Interval-censored records use the midpoint, so begin 2.0 and end 6.0 give log(4.0).
	 */
	private double getTarget(double[] record) {
		double target = Double.NaN;
		int beginIdx = settings.getBeginFieldIndex();
		int endIdx = settings.getEndFieldIndex();
		int statusIdx = settings.getStatusFieldIndex();
		StatusType status = StatusType.fromInt((int) (-1 != statusIdx && statusIdx < record.length ? record[statusIdx]
				: record[record.length - 1]));
		if (status == StatusType.Failure) {// failure case 
			target = record[beginIdx];
		} else if (status == StatusType.RightCensored) {//right censored case 
			target = record[beginIdx];
		} else if (status == StatusType.LeftCensored) {//Left censored case 
			target =  endIdx != -1 ? record[endIdx] : record[beginIdx];
		} else if (status == StatusType.IntervalCensored) {// interval censored 
			target = (record[beginIdx] + record[endIdx]) / 2.0;
		} 
		// An unmatched status leaves NaN, and NaN passes through to the result.
		return logTime(target);
	}

	// A zero time (equal start and stop, or a zero target) is replaced by the tolerance so the
	// log stays finite.
	private double logTime(double time) {
		// Only an exact zero is replaced; a negative time still reaches Math.log, which returns
		// NaN.
		if (time == 0) {
			time = settings.getTolerance();
		}
		return Math.log(time);
	}
}
