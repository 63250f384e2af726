/*
 * Pulls raw records and yields a SeriesRecord for each one whose SeriesID the filter accepts,
 * skipping the rest. It reads one record ahead. The constructor and every next call run
 * fetchNextRecord, which advances the raw iterator until it finds an accepted record or reaches
 * the end, and stores the result in curRecord. hasNext therefore only tests curRecord. Each
 * accepted record's values field is converted to doubles, with null elements stored as missing
 * values.
 */
package com.qualara.ac.actimeseries.meta;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.ListVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;
import com.qualara.utilities.control.Progressable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * SeriesRecordIterator is a iterator of {@link SeriesRecord}s.
 */
public class SeriesRecordIterator implements Traversable<SeriesRecord>, Progressable {

	protected RecordIterator rawRecordIterator = null;

	protected int[] dimFieldIndexArray;
	protected int metricFieldIndex;
	protected int valuesFieldIndex;
	protected Set<SeriesID> usedSeriesIDSet = null;

	/**
	 * The next accepted record, or null when no more records are left.
	 */
	protected SeriesRecord curRecord = null;

	/**
	 * The {@link SeriesFilter} to use.
	 */
	protected SeriesFilter filter = null;

	public SeriesRecordIterator(RecordIterator rawRecordIterator, List<Integer> dimFieldIndex, int metricFieldIndex,
			int valuesFieldIndex, SeriesFilter filter) {
		this.rawRecordIterator = rawRecordIterator;
		this.dimFieldIndexArray = ACUtils.toArray(dimFieldIndex);
		this.metricFieldIndex = metricFieldIndex;
		this.valuesFieldIndex = valuesFieldIndex;
		this.filter = filter;

		usedSeriesIDSet = new HashSet<SeriesID>();

		// Prefetching here makes hasNext correct before the first next call, and it consumes raw
		// records during construction.
		fetchNextRecord();
	}

	public SeriesRecordIterator(RecordIterator rawRecordIterator, TSSettings settings, SeriesFilter filter) {
		this(rawRecordIterator, settings.getDimFieldIndexList(), settings.getMetricFieldIndex(),
				settings.getValuesFieldIndex(), filter);
	}

	public SeriesRecordIterator(RecordIterator rawRecordIterator, TSSettings settings) {
		this(rawRecordIterator, settings, settings.getDefaultFilter());
	}

	@Override
	public boolean hasNext() {
		return curRecord != null;
	}

	@Override
	public SeriesRecord next() {
		// Returns the buffered record and then prefetches the next one; after the end it returns
		// null instead of throwing.
		SeriesRecord result = curRecord;
		fetchNextRecord();
		return result;
	}

	@Override
	/**
	 * currently just provide coarsely progress report
	 */
	public float getProgress() {
		return rawRecordIterator.getProgress();
	}

	protected void fetchNextRecord() {
		curRecord = null;

		while (rawRecordIterator.hasNext()) {
			Record record = (Record) rawRecordIterator.next();
			SeriesID id = getSeriesID(record);

			// A rejected record is dropped before conversion, so its values field is never checked
			// for being a list.
			if (accept(id)) {
				double[] values = getSeriesData(record);
				curRecord = new SeriesRecord(id, values, record);
				break;
			}
		}
	}

	protected SeriesID getSeriesID(Record record) {
		List<DataVal> dimValueList = null;
		DataVal metricValue = null;

		// A null or empty index list gives a null dimension list, not an empty one, and a negative
		// metric index means no metric. If neither part exists, the ID is null.
		if (dimFieldIndexArray != null && dimFieldIndexArray.length > 0) {
			dimValueList = new ArrayList<DataVal>(dimFieldIndexArray.length);
			for (int index : dimFieldIndexArray) {
				dimValueList.add(record.getField(index));
			}
		}

		if (metricFieldIndex >= 0) {
			metricValue = record.getField(metricFieldIndex);
		}

		if (dimValueList == null && metricValue == null) {
			return null;
		}

		return new SeriesID(dimValueList, metricValue);
	}

	protected double[] getSeriesData(Record record) {
		double[] result = null;
		DataVal val = record.getField(valuesFieldIndex);

		if (val instanceof ListVal && !val.isNull()) {
			ListVal listVal = (ListVal) val;
			result = new double[listVal.size()];

			int i = 0;
			for (DataVal inVal : listVal) {
				if (inVal.isNull()) {
					result[i] = MissingValue.getMissing();
				} else {
					result[i] = ACUtils.doubleValue(inVal);
				}
				i++;
			}
			return result;
		} else {
			// The Values field is expected to always be a list value.
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
	}

	protected boolean accept(SeriesID id) {
		boolean result = false;

		// With no filter, every record is accepted, even one with a null ID. With a filter, a null
		// ID is rejected before it reaches the filter.
		if (filter == null) {
			result = true;
		} else if (id == null) {
			result = false;
		} else {
			result = filter.accept(id);
		}

		return result;
	}
}
