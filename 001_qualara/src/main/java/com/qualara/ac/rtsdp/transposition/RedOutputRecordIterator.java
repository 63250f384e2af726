/*
 * Turns a stream of raw records into output records by grouping consecutive raw records that share
 * dimension values and time index offset, then emitting one record per time index of each group.
 * Each raw record is parsed into a CRBRecords, and the metric values of a group are merged into a
 * single CRBRecords. FMDRecordHelper then builds the output record for each index. The constructor
 * loads the first group, so hasNext is correct before the first next call.
 */
package com.qualara.ac.rtsdp.transposition;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.rtsdp.base.RTSDPUtils;
import com.qualara.ac.rtsdp.settings.RTSDPSettings;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;

public class RedOutputRecordIterator implements RecordIterator {

	private RecordIterator rawIt;

	private CRBRecords curCRBRecords;

	private CRBRecords nextCRBRecords;

	private int numOfTimes = 0;

	private int curIndex = 0;

	private FMDRecordHelper fmdRecordHelper;

	private CRBRecordsParser crbRecordParser;

	public RedOutputRecordIterator(RecordIterator rawIt, RTSDPSettings settings,
			VarList varList) {
		this.rawIt = rawIt;
		fmdRecordHelper = new FMDRecordHelper(settings, varList);
		crbRecordParser = new CRBRecordsParser(settings.getNumOfDims());

		fetchNextRecords();
	}

	@Override
	public boolean hasNext() {
		// curCRBRecords is null only once the raw iterator ran out and no carried-over group was
		// left.
		return (curCRBRecords != null && curIndex < numOfTimes);
	}

	@Override
	public Record next() {
		Record result = fmdRecordHelper.getFMDRecord(curCRBRecords, curIndex);

		curIndex++;
		// The next group is loaded as soon as the last index is used, so hasNext answers for the
		// new group. With numOfTimes 3, indexes 0, 1 and 2 are emitted, then a refill happens.
		if (curIndex >= numOfTimes) {
			fetchNextRecords();
		}
		return result;
	}

	@Override
	public float getProgress() {
		return rawIt.getProgress();
	}

	// Groups consecutive raw records with the same dimensions and time offset;
	// the first record of the following group is kept for the next call.
	private void fetchNextRecords() {
		curCRBRecords = nextCRBRecords;
		nextCRBRecords = null;
		curIndex = 0;
		numOfTimes = 0;
		while (rawIt.hasNext()) {
			Record record = rawIt.next();
			CRBRecords crbRecords = crbRecordParser.parse(record);

			// With no carried-over group, the first parsed record starts the group. It then passes
			// the metadata check below, so its metrics are merged like any other member.
			if (curCRBRecords == null) {
				curCRBRecords = new CRBRecords(crbRecords.getDimValues(),
						crbRecords.getTimeIndexOffset(),
						crbRecords.getNumOfTimes());
			}

			if (!metadataEquals(crbRecords, curCRBRecords)) {
				nextCRBRecords = new CRBRecords(crbRecords.getDimValues(),
						crbRecords.getTimeIndexOffset(),
						crbRecords.getNumOfTimes());
				nextCRBRecords.addMetricValues(crbRecords.getMetricValuesMap());
				break;
			}
			else {
				curCRBRecords.addMetricValues(crbRecords.getMetricValuesMap());
			}
		}
		if (curCRBRecords != null) {
			numOfTimes = curCRBRecords.getNumOfTimes();
		}
	}

	private boolean metadataEquals(CRBRecords r1, CRBRecords r2) {
		boolean result = false;
		// Dimension values are compared only when the time index offsets match. Both must agree
		// for two records to be in one group.
		if (r1.getTimeIndexOffset() == r2.getTimeIndexOffset()) {
			result = RTSDPUtils.dimEquals(r1.getDimValues(),
					r2.getDimValues());
		}
		return result;
	}
}
