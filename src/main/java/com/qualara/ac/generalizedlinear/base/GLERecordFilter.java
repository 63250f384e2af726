/*
 * Decides whether each data record may enter generalized linear model fitting. It first applies a
 * wrapped filter, then checks that the target suits the distribution type. Optionally, a
 * stratified inner partition splits records into a training or holdout share. Each failed check
 * adds a warning type to a set that the caller reads afterwards. When counting is on, it sums
 * total and accepted frequency in one-element arrays.
 */
package com.qualara.ac.generalizedlinear.base;

import com.qualara.ac.acmath.util.StratifiedTwoWayInnerPartition;
import com.qualara.ac.acmetadata.record.RecordFilter;
import com.qualara.ac.acregres.DependentType;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.Power;

import java.util.HashSet;

/**
 * Class for GLE record filter
 */
class GLERecordFilter implements RecordFilter {

	private int targetIndex = -1;
	private DistributionType distType = null;
	private GLESettings settings = null;
	private RecordFilter filter = null;
	private StratifiedTwoWayInnerPartition partition = null;
	private boolean getTrainingPart = true;
	private boolean doInnerPart = false;
	private int freqInd = -1;
	/**
	 * One-element arrays are returned by reference, so callers see the running totals.
	 */
	private long[] sumTotalFreq = null;
	private long[] sumValidFreq = null;
	// count the frequency or not
	private boolean countFreq = true;
	private HashSet<GLEDataRelatedWarningType> warnings = null;

	/**
	 * Filter that does not count frequencies
	 * 
	 * @param settings
	 */
	public GLERecordFilter(GLESettings settings, RecordFilter filter) {
		this.settings = settings;
		this.filter = filter;
		// This constructor leaves sumTotalFreq and sumValidFreq null, so their getters return
		// null.
		this.countFreq = false;
		this.targetIndex = settings.getDependent();
		this.distType = settings.getDistributionType();
		this.warnings = new HashSet<GLEDataRelatedWarningType>();
	}

	/**
	 * Filter with optional inner partition and frequency counting
	 * 
	 * @param settings
	 */
	public GLERecordFilter(GLESettings settings, RecordFilter filter,
			boolean doInnerPart, double totalFreq, double[] tgtCatFreqCounts,
			boolean getTrainingPart, boolean countFreq) {

		this.settings = settings;
		this.filter = filter;
		this.freqInd = settings.getFrequencyWeightVar();
		this.targetIndex = settings.getDependent();
		this.distType = settings.getDistributionType();
		this.doInnerPart = doInnerPart;
		this.countFreq = countFreq;

		sumTotalFreq = new long[1];
		sumValidFreq = new long[1];

		// The partition exists only when doInnerPart is set; otherwise getTrainingPart stays true
		// and InnerPartAccept is never called.
		if (this.doInnerPart) {

			// stratified partition according to target field
			partition = new StratifiedTwoWayInnerPartition(
					this.settings.getRandomSeed(), totalFreq, tgtCatFreqCounts,
					this.settings.getPartitionPercentage());
			this.getTrainingPart = getTrainingPart;
		}
		this.warnings = new HashSet<GLEDataRelatedWarningType>();
	}

	/**
	 * With a frequency variable, the record is always accepted but its weight is overwritten in
	 * place with the chosen share. Without one, it is accepted only when its share of a unit
	 * weight is positive. For example, outW {0.0, 1.0} sends the record to holdout only.
	 */
	private boolean InnerPartAccept(double[] record) {

		double[] outW = null;

		// with freq var
		if (freqInd >= 0) {
			outW = partition.getPartitionWeights(record[targetIndex],
					record[freqInd]);

			if (this.getTrainingPart) {
				record[freqInd] = outW[0];
			} else {
				record[freqInd] = outW[1];
			}
			return true;
		} else {

			// without freq var
			// the original weight is 1.0
			outW = partition.getPartitionWeights(record[targetIndex], 1.0);

			boolean ret = false;
			if (this.getTrainingPart && outW[0] > 0.0) {
				ret = true;
			} else if (!this.getTrainingPart && outW[1] > 0.0) {
				ret = true;
			} else {
				ret = false;
			}
			return ret;
		}
	}

	@Override
	public boolean accept(double[] record) {

		boolean ret = false;

		// A record rejected by the wrapped filter gets only the MISSINGINVALID warning; its target
		// is never checked.
		if (this.filter.accept(record)) {

			if (doInnerPart) {
				if (isValidTarget(record, record[targetIndex])) {
					ret = InnerPartAccept(record);
				} else {
					ret = false;
				}

			} else {
				ret = isValidTarget(record, record[targetIndex]);
			}

		} else {
			warnings.add(GLEDataRelatedWarningType.MISSINGINVALID);
		}

		// still need to run this code when ret is false
		if (this.countFreq) {
			long freqVal = 1L;
			if (freqInd >= 0) {
				// A missing frequency skips counting entirely, leaving both totals unchanged.
				if (MissingValue.isMissing(record[freqInd])) {
					return ret;
				}
				// The cast truncates, and after an inner partition it reads the rewritten weight:
				// a share of 2.6 counts as 2.
				freqVal = (long) record[freqInd];
			}
			sumTotalFreq[0] += freqVal;
			if (ret) {
				sumValidFreq[0] += freqVal;
			}
		}
		return ret;
	}

	/**
	 * only check the target field for distribution type
	 */
	private boolean isValidTarget(double[] record, double y) {

		boolean result = true;

		// Gamma and inverse Gaussian need y > 0. Poisson and negative binomial need a non-negative
		// integer. Tweedie needs y >= 0.
		switch (this.distType) {
		case GAMMA:
		case INVERSE_GAUSS:
			result = y > 0.0d;

			if (!result) {
				warnings.add(GLEDataRelatedWarningType.GAMMAIGAUSSINALID);
			}
			break;

		case NEG_BINOMIAL:
		case POISSON:
			result = (Power.isInteger(y) && y >= 0.0d);

			if (!result) {
				warnings.add(GLEDataRelatedWarningType.NEGBINPOISSONINVALID);
			}
			break;

		case BINOMIAL:
			result = isValidBinomial(record, y);

			break;

		case TWEEDIE:
			result = y >= 0.0d;

			if (!result) {
				warnings.add(GLEDataRelatedWarningType.TWEEDIEINVALID);
			}
			break;

		// Any other distribution accepts every target value.
		default:
			break;
		}
		return result;
	}

	/**
	 * The target must be a non-negative integer. With a constant trial count it may not exceed
	 * that count. With a trials field, the field must be a positive integer at least y; for
	 * example, y=3 with m=2 fails with TRIALSFIELDINVALID. Otherwise only 0 or 1 pass.
	 */
	private boolean isValidBinomial(double[] record, double y) {

		boolean result = Power.isInteger(y) && y >= 0.0d;

		if (result) {

			DependentType depType = this.settings.getDependentType();

			if (depType == DependentType.EVENTS_CONSTANT) {
				result = y <= settings.getTrialsVal();
				if (!result) {
					warnings.add(GLEDataRelatedWarningType.TRIALSVALUEINVALID);
				}

			} else if (depType == DependentType.EVENTS_TRIALS) {
				double m = record[this.settings.getTrialsField()];
				result = (Power.isInteger(m) && m > 0.0d && y <= m);

				if (!result) {
					warnings.add(GLEDataRelatedWarningType.TRIALSFIELDINVALID);
				}
			} else {
				result = y <= 1.0d;
			}
		} else {
			warnings.add(GLEDataRelatedWarningType.EVENTSINVALID);
		}

		return result;
	}

	public long[] getSumValidFreq() {
		return sumValidFreq;
	}

	public long[] getSumTotalFreq() {
		return sumTotalFreq;
	}

	/**
	 * The set is live and accumulates across all accept calls on this filter.
	 */
	public HashSet<GLEDataRelatedWarningType> getWarnings() {
		return warnings;
	}

}
