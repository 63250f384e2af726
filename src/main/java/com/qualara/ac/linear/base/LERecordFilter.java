package com.qualara.ac.linear.base;

import com.qualara.ac.acmath.util.StratifiedTwoWayInnerPartition;
import com.qualara.ac.acmetadata.record.RecordFilter;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.linear.settings.LinearSettings;
import com.qualara.math.MissingValue;

/**
 * class for row-wise filter logic
 *
 */
class LERecordFilter implements RecordFilter {
	private int targetIndex = -1;
	private DistributionType distType = null;
	private LinearSettings settings = null;
	private RecordFilter filter = null;
	private StratifiedTwoWayInnerPartition partition = null;
	private boolean getTrainingPart = true;
	private boolean doInnerPart = false;
	private int freqInd = -1;
	private long[] sumTotalFreq = null;
	private long[] sumValidFreq = null;
	private boolean countFreq = true;
	
	/**
	 * The Constructor
	 * @param settings the settings
	 * @param filter the filter
	 */
	public LERecordFilter(LinearSettings settings, RecordFilter filter) {
		this.settings = settings;
		this.filter = filter;
		// This form never counts frequencies and leaves the frequency index at -1, so no weight
		// field is used.
		countFreq = false;
		
		targetIndex = this.settings.getRegSettings().getDependent();
		distType = settings.getRegSettings().getDistributionType();
	}
	
	/**
	 * The Constructor
	 * @param settings the settings
	 * @param filter the filter
	 * @param doInnerPart do inner partition
	 * @param totalFreq the total sum of frequency values in the overall data set
	 * @param tgtCatFreqCounts frequencies of all target categories
	 * @param getTrainingPart get training part
	 * @param countFreq Do frequencies calculation
	 */
	public LERecordFilter(LinearSettings settings, RecordFilter filter, boolean doInnerPart, double totalFreq, 
			double[] tgtCatFreqCounts, boolean getTrainingPart, boolean countFreq) {
		this.settings = settings;
		this.filter = filter;
		
		freqInd = this.settings.getRegSettings().getFrequencyWeightVar();
		targetIndex = this.settings.getRegSettings().getDependent();
		distType = settings.getRegSettings().getDistributionType();
		
		this.doInnerPart = doInnerPart;
		this.countFreq = countFreq;

		this.sumTotalFreq = new long[1];
		this.sumValidFreq = new long[1];
		if (this.doInnerPart) {
			// The fixed seed makes the training and testing split the same on every run for the
			// same data.
			partition = new StratifiedTwoWayInnerPartition(123456.0, totalFreq, tgtCatFreqCounts, 
					this.settings.getModelSettings().getPartitionPercentage());
			this.getTrainingPart = getTrainingPart;
		}
	}

	private boolean InnerPartAccept(double[] record) {
		double[] outW = null;

		if (freqInd >= 0) {
			// With a frequency weight every row is kept, and its weight is swapped for the part's
			// share, which can be zero.
			outW = partition.getPartitionWeights(record[targetIndex], record[freqInd]);
			// put the training or testing weight in the freqInd-th position
			if (getTrainingPart) {
				record[freqInd] = outW[0];
			} else {
				record[freqInd] = outW[1];
			}
			return true;
		}
		// Without weights a unit weight is split, and the row is kept only if its chosen part gets
		// a positive share.
		outW = partition.getPartitionWeights(record[targetIndex], 1.0);
		boolean ret = false;
		
		if (getTrainingPart && outW[0] > 0.0) {
			ret = true;
		} else if (!getTrainingPart && outW[1] > 0.0) {
			ret = true;
		}
		return ret;
	}
	
	@Override
	public boolean accept(double[] record) {
		boolean ret = false;
		
		if (filter.accept(record)) {
			if (doInnerPart) {
				if (isValidTarget(record, record[targetIndex])) {
					ret = InnerPartAccept(record);
				} else {
					ret = false;
				}
			} else {
				ret = isValidTarget(record, record[targetIndex]);
			}
		}
		
		if (countFreq) {
			long freqVal = 1;
			
			if (freqInd >= 0) {
				// Rows with a missing frequency weight are left out of both totals, whatever the
				// filter decided.
				if (MissingValue.isMissing(record[freqInd])) 
					return ret;
				else
					freqVal = (long) record[freqInd];
			}
			
			// Total counts every row seen; valid counts only those accepted, so valid never
			// exceeds total.
			sumTotalFreq[0] += freqVal;
			if (ret) {
				sumValidFreq[0] += freqVal;
			}
		}

		return ret;
	}	

	private boolean isValidTarget(double[] record, double y) {
		boolean result = true;
		
		// Every target is treated as valid here, so the target check never rejects a row.
		return result;
	}
	
	/**
	 * get the total frequency of the records accepted by the filter
	 */
	public long[] getSumValidFreq() {
		// Returns the live one-element array, so its value keeps changing as more rows are
		// filtered.
		return sumValidFreq;
	}
	
	/**
	 * get the total frequency of all records passed through the filter
	 */
	public long[] getSumTotalFreq() {
		return sumTotalFreq;
	}		
}
