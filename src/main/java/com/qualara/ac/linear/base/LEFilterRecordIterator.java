package com.qualara.ac.linear.base;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.record.EncodedRecordIterator;
import com.qualara.ac.acmetadata.record.FilterRecordIterator;
import com.qualara.ac.acmetadata.record.ListWiseRecordFilter;
import com.qualara.ac.linear.settings.LinearSettings;
import com.qualara.analyticframework.api.pull.RecordIterator;

/**
 * The FilterRecordIterator performs row-wise filters.
 *
 */
public class LEFilterRecordIterator extends FilterRecordIterator {
	
	/**
	 * The Constructor.
	 * @param source the source
	 * @param varList the varList
	 * @param settings the settings
	 */
	public LEFilterRecordIterator(RecordIterator source, VarList varList, LinearSettings settings) {
		// This form counts frequencies, does no inner partition, and passes no target category
		// counts.
		this(new LEEncodedRecordIterator(source, varList, settings), settings, false, 0, null, false, true);
	}
	
	/**
	 * The Constructor.
	 * @param source the source
	 * @param varList the varList
	 * @param settings the settings
	 * @param doInnerPart do inner partition
	 * @param totalFreq the total sum of frequency values in the overall data set
	 * @param tgtCatFreqCounts frequencies of all target categories
	 * @param getTrainingPart get training part
	 */
	public LEFilterRecordIterator(RecordIterator source, VarList varList, LinearSettings settings, boolean doInnerPart, 
			double totalFreq, double[] tgtCatFreqCounts, boolean getTrainingPart) {
		// This form can split the data into training and testing parts but never counts
		// frequencies.
		this(new LEEncodedRecordIterator(source, varList, settings), settings, doInnerPart, 
				totalFreq, tgtCatFreqCounts, getTrainingPart, false);
	}
	
	private LEFilterRecordIterator(EncodedRecordIterator encodedIt, LinearSettings settings, boolean doInnerPart, 
			double totalFreq, double[] tgtCatFreqCounts, boolean getTrainingPart, boolean sumFreq) {
		// A row must first have every used variable present (list-wise filter) before the
		// linear-specific checks run.
		super(encodedIt, new LERecordFilter(settings, new ListWiseRecordFilter(ACUtils.toArray(encodedIt.indexesOfUsedVars())), 
				doInnerPart, totalFreq, tgtCatFreqCounts, getTrainingPart, sumFreq));
	}
	
	/**
	 * get total frequency of the records seen by the filter
	 * @return return the total frequency counted over all records 
	 *         passed through the filter
	 */
	public long getTotalFreq() {
		// The filter is always built by this class as an LERecordFilter, so this cast holds.
		LERecordFilter filter = (LERecordFilter) recordFilter;
		// Reads zero unless the record iterator has been run through; the sum grows as rows pass
		// the filter.
		return filter.getSumTotalFreq()[0];
	}

	/**
	 * get valid frequency in the given record iterator
	 * @return return the total frequency of the records accepted by the filter
	 */
	public long getValidFreq() {
		LERecordFilter filter = (LERecordFilter) recordFilter;
		return filter.getSumValidFreq()[0];
	}	
}
