/*
 * Computes, for one partition of the data, the sum of squared errors between log times and the
 * linear predictor built from the starting parameters. initMapper must run first. It parses the
 * settings, builds the design matrix, sizes the sparse row buffers and reads the starting
 * parameters from the shared data. processRecords takes one of two paths, depending on whether a
 * subject field is set, and adds into one running total. It stores that total in a Residual, which
 * getMapperResults returns under key "0" for InitParamScaleReducer to sum.
 */
package com.qualara.ac.paramregresmodel.initparam;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.ac.aclifetime.dp.record.SurvivalTimeEncodedRecordIterator;
import com.qualara.ac.acmapreduce.Mapper;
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
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InitParamScaleMapper implements Mapper {

	private LiteDesignMatrix designMatrix = null;
	private VarList varList = null;
	/**
	 * Column of the frequency weight in an encoded record, or a negative value when no frequency
	 * field is configured, in which case every record weighs 1.
	 */
	private int freqIndex = -1;

	/**
	 * Scratch buffers that expandRowX fills for each row with the parameter indexes and values of
	 * that row's nonzero design entries; they are reused and overwritten on every record.
	 */
	protected transient int[] nonZeroInds = null;
	protected transient double[] nonZeroVals = null;

	private double[] initParam = null;
	private double residual = 0;

	private PRMSettings settings = null;

	/**
	 * When true, the predictor terms are left out and each prediction is the intercept
	 * initParam[0] alone.
	 */
	private boolean isLargeP = false;

	/**
	 * Holds the running total once processRecords finishes; it is created empty in initMapper so
	 * getMapperResults has an object to return.
	 */
	private Residual results = null;

	@Override
	public void initMapper(Parameters parameters, VarList varList, DataInput sharedData) {
		this.varList = varList;

		settings = new PRMSettings();
		SettingParser.parse(settings, parameters, varList);

		freqIndex = settings.getFrequencyFieldIndex();

		designMatrix = PRMUtility.createDesignMatrix(varList, settings);
		// For example, with 500 parameters and a threshold of 200, the flag is set and only the
		// intercept is used.
		isLargeP = designMatrix.getNParameters() >= settings.getThreshold4PredictorNum();
		// One slot per model effect; the inner sums in processRecords walk these buffers from
		// index 1.
		nonZeroInds = ArrayUtils.newArray(-1, designMatrix.getModelEffects().size());
		nonZeroVals = ArrayUtils.newArray(Double.NaN, designMatrix.getModelEffects().size());

		// With no shared data, initParam stays null.
		if (sharedData != null) {
			try {
				InitParamResults init = new InitParamResults();
				init.readObject(sharedData);
				initParam = init.getParam();
			} catch (IOException e) {
				// do nothing
			}
		}

		results = new Residual();
	}

	@Override
	public void processRecords(RecordIterator recordIterator) {
		// A subject index of -1 means non-recurrent data, read as encoded survival records. Any
		// other value means recurrent data, whose predictors and time intervals are taken straight
		// from raw record fields.
		if (settings.getSubjectFieldIndex() == -1) {
			SurvivalTimeEncodedRecordIterator filterRecordIterator = new SurvivalTimeEncodedRecordIterator(
					recordIterator,
					settings,
					varList);
			while (filterRecordIterator.hasNext()) {
				double[] record = filterRecordIterator.next();

				// Fills nonZeroInds and nonZeroVals for this row; a false return is treated as an
				// internal error and stops the job.
				boolean result = designMatrix.expandRowX(record, nonZeroInds, nonZeroVals);
				if (result == false) {
					throw new ACException(ACMessages.INTERNAL_ERROR);
				}

				double weight = 1.0;
				if (freqIndex >= 0) {
					weight = record[freqIndex];
				}

				double y = this.getTarget(record);
				// The prediction starts from the intercept. Buffer entry 0 is skipped and entries
				// 1 onward add parameter times design value, so two entries (3, 0.5) and (7, 2.0)
				// add initParam[3]*0.5 + initParam[7]*2.0.
				double sum = this.initParam[0];
				if (isLargeP == false) {
					for (int i = 1; i < this.nonZeroInds.length; i++) {
						sum += initParam[nonZeroInds[i]] * nonZeroVals[i];
					}
				}

				// Weighted squared error, added to a total that is never reset between calls.
				this.residual += ((y - sum) * (y - sum)) * weight;
			}
		} else {
			while (recordIterator.hasNext()) {
				Record record = recordIterator.next();

				int[] predIdx = this.settings.getPredictorFieldIndexes();
				// The predictor values start at offset 4, ahead of which expandRowX finds four NaN
				// slots, so predictor i lands at position i + 4.
				double[] predRecord = ArrayUtils.newArray(Double.NaN, predIdx.length + 4);
				for (int i = 0; i < predIdx.length; i++) {
					predRecord[i + 4] = FuncCompUtil.recPredictorTransfer(record.getField(predIdx[i]));
				}
				boolean result = designMatrix.expandRowX(predRecord, nonZeroInds, nonZeroVals);
				if (result == false) {
					throw new ACException(ACMessages.INTERNAL_ERROR);
				}

				// The begin field holds paired start and stop time lists for the subject's
				// intervals; the two lists must have equal length or the job fails.
				List<double[]> timelist = FuncCompUtil.recTimeTransfer(record.getField(this.settings
						.getBeginFieldIndex()));
				double[] t1 = timelist.get(0);
				double[] t2 = timelist.get(1);
				if (t1.length != t2.length) {
					throw new ACException(ACMessages.INTERNAL_ERROR);
				}

				for (int i = 0; i < t1.length && result; i++) {
					// The target is the log of the interval length. For example, start 1.0 and
					// stop 3.0 give log 2 ≈ 0.693. The condition on result is already true here,
					// because a false result threw above.
					double y = Math.log(t2[i] - t1[i]);
					double sum = this.initParam[0];
					if (isLargeP == false) {
						for (int j = 1; j < this.nonZeroInds.length; j++) {
							sum += initParam[nonZeroInds[j]] * nonZeroVals[j];
						}
					}

					// Unlike the non-recurrent path, no frequency weight is applied here.
					this.residual += ((y - sum) * (y - sum));
				}

			}
		}

		// Stores the cumulative total, so the Residual reflects every record seen by this mapper
		// so far.
		this.results.setResidual(residual);
	}

	@Override
	public Map<String, ACSerializable> getMapperResults() {
		Map<String, ACSerializable> result = new HashMap<String, ACSerializable>();

		// Key "0" holds the only result this mapper emits.
		result.put("0", this.results);

		return result;
	}

	/**
	 * Get the regression target: the log of the time chosen according to the record's censoring status.
	 * 
	 * @param record the encoded record
	 * @return the log-transformed target time
	 */
	private double getTarget(double[] record) {

		double target = Double.NaN;
		int beginIdx = settings.getBeginFieldIndex();
		int endIdx = settings.getEndFieldIndex();
		int statusIdx = settings.getStatusFieldIndex();

		// The status comes from the status column when its index is set and inside the record,
		// otherwise from the record's last element.
		StatusType status = StatusType.fromInt((int) ((-1 != statusIdx && statusIdx < record.length)
				? record[statusIdx] : record[record.length - 1]));
		if (status == StatusType.Failure) {
			target = record[beginIdx];
		} else if (status == StatusType.RightCensored) {
			target = record[beginIdx];
		} else if (status == StatusType.LeftCensored) {
			// With no end column, a left-censored record falls back to the begin time.
			target = (endIdx != -1 ? record[endIdx] : record[beginIdx]);
		} else if (status == StatusType.IntervalCensored) {
			// Interval-censored records use the midpoint. For example, begin 2 and end 6 give 4,
			// and log 4 ≈ 1.386.
			target = (record[beginIdx] + record[endIdx]) / 2.0;
		}

		// A zero time is replaced by the configured tolerance so the log below does not become
		// negative infinity. A status outside the four cases leaves the target NaN, and the log
		// keeps it NaN.
		if (target == 0.0) {
			target = settings.getTolerance();
		}

		target = Math.log(target);

		return target;
	}

}
