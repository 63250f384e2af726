package com.qualara.ac.generalizedlinear.base;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.record.EncodedRecordIterator;
import com.qualara.ac.acmetadata.record.FilterRecordIterator;
import com.qualara.ac.acmetadata.record.ListWiseRecordFilter;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.analyticframework.api.pull.RecordIterator;

import java.util.HashSet;

/**
 * The encoded rows of the records that a generalized linear model can use: no used field missing,
 * and a target valid for the distribution (GLERecordFilter). It counts the frequencies of all and
 * of the valid records, and keeps the reasons records were left out.
 */
public class GLEFilterRecordIterator extends FilterRecordIterator {

	/**
	 * All valid records, frequencies counted.
	 */
	public GLEFilterRecordIterator(RecordIterator recordIterator, VarList varList, GLESettings settings) {
		// Without the inner partition, the total frequency and category counts are passed as 0 and
		// null.
		this(new EncodedRecordIterator(recordIterator, varList), settings, false, 0, null, true);
	}

	/**
	 * With doInnerPart, the valid records are split by target category into a training and a
	 * testing part (the settings' seed and partition percentage) and only the part asked for is
	 * kept.
	 */
	public GLEFilterRecordIterator(RecordIterator recordIterator, VarList varList, GLESettings settings,
			boolean doInnerPart, double totalFreq, double[] tgtCatFreqCounts, boolean getTrainingPart) {
		this(new EncodedRecordIterator(recordIterator, varList), settings, doInnerPart, totalFreq, tgtCatFreqCounts,
				getTrainingPart);
	}

	private GLEFilterRecordIterator(EncodedRecordIterator encodedIterator, GLESettings settings,
			boolean doInnerPart, double totalFreq, double[] tgtCatFreqCounts, boolean getTrainingPart) {
		// Only the indexes of the used variables go to the list-wise filter, so a missing value in
		// any other field does not drop a record.
		super(encodedIterator, new GLERecordFilter(settings,
				new ListWiseRecordFilter(ACUtils.toArray(encodedIterator.indexesOfUsedVars())), doInnerPart,
				totalFreq, tgtCatFreqCounts, getTrainingPart, true));
	}

	/**
	 * The frequency of the records read so far.
	 */
	public long getTotalFreq() {
		// These totals grow as records are read. They are complete only after the iterator has
		// been read to the end.
		return ((GLERecordFilter) recordFilter).getSumTotalFreq()[0];
	}

	/**
	 * The frequency of the valid records read so far.
	 */
	public long getValidFreq() {
		return ((GLERecordFilter) recordFilter).getSumValidFreq()[0];
	}

	public HashSet<GLEDataRelatedWarningType> getWarnings() {
		return ((GLERecordFilter) recordFilter).getWarnings();
	}
}
