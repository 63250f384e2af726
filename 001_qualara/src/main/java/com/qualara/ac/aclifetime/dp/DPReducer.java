/*
 * Turns the stream of serialized mapper results on the record channel into one keyed result for
 * each run of records that share a group and stratum. initReducer opens the record iterator.
 * hasNext and next pull from it through fetchNext, which folds consecutive matching DPMapResult
 * records into one accumulator. processStrataGroup turns that accumulator into a DPReduceResult
 * under a string key. reset drops the accumulator and reopens the iterator so the data can be
 * walked again.
 */
package com.qualara.ac.aclifetime.dp;

import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.aclifetime.dp.base.DPUtils;
import com.qualara.ac.aclifetime.slice.TraversableReducer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;

import java.io.DataInput;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/* Implements how Data Preparation's reducer is accumulated.
 */
public class DPReducer implements TraversableReducer {
	private static final Logger log = LogManager.getLogger(DPReducer.class);

	private DPMapResult mapperResult = null;
	protected ArrayList<DataVal> group = null;
	protected ArrayList<DataVal> stratum = null;
	Map<String, ACSerializable> resMap = new TreeMap<String, ACSerializable>();
	/**
	 * True while an accumulator is pending in mapperResult. The first record read sets it, and it
	 * is cleared only when that last pending block is emitted at end of input.
	 */
	boolean hasNext = false;
	Tuple2<String, ACSerializable> result = null;
	RecordIterator iterator = null;
	RecordChannel dataChannel = null;
	boolean isFirst = false;
	/**
	 * Records that fetchNext has already prepared a result that next has not yet handed out, so
	 * repeated hasNext calls do not consume more records.
	 */
	private volatile boolean hasRecord = false;

	@Override
	public void initReducer(Parameters parameters, VarList dataFileVarList, DataInput sharedData, RecordChannel dataChannel) {
		this.dataChannel = dataChannel;
		iterator = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(dataChannel.getRecordIterator());
		isFirst = true;
	}

	/**
	 * Copies the counts, predictors and time points collector of the accumulated mapper result
	 * into a new DPReduceResult, then runs the collector's calculator. The key joins the string
	 * forms of the stratum and group lists with a space. With one value in each it reads like "[s]
	 * [g]"; a null stratum leaves the key starting with the space.
	 */
	private Tuple2<String, ACSerializable> processStrataGroup() {
		DPReduceResult res = new DPReduceResult();
		res.setStratum(stratum);
		res.setGroup(group);
		// fill the variable information
		DPFinalStatistics stats = res.getStatisticTimepoints();
		stats.setConflicted(mapperResult.getConflicted());
		stats.setExcludedUW(mapperResult.getExcludedUW());
		stats.setExcludedW(mapperResult.getExcludedW());
		stats.setTotalWeight(mapperResult.getTotalWeight());
		stats.setTotalUnWeight(mapperResult.getTotalUnWeight());
		stats.setUnwUncensored(mapperResult.getUnwUncensored());
		stats.setUnwIntervalcensored(mapperResult.getUnwIntervalcensored());
		stats.setUnwLeftcensored(mapperResult.getUnwLeftcensored());
		stats.setUnwRightcensored(mapperResult.getUnwRightcensored());
		stats.setUnwCensored(mapperResult.getUnwCensored());

		stats.setPredictors(mapperResult.getPredictors());
		stats.setCollectorInstanceClassName(mapperResult.getTimePointsCollector().getInstanceClassName());
		stats.setTimePointsCollector(mapperResult.getTimePointsCollector());
		stats.getTimePointsCollector().calculator();
		String key = "";
		if (res.getStratum() != null) {
			key += res.getStratum().toString();
		}
		if (res.getGroup() != null) {
			key += " " + res.getGroup().toString();
		}
		return new Tuple2<String, ACSerializable>(key, res);
	}

	/**
	 * Precondition: the iterator has another record. Throws ACException when the record cannot be
	 * read as a DPMapResult.
	 */
	private DPMapResult createMapResultObject(RecordIterator iterator) {
		DPMapResult mapRes = null;
		Record record = (Record) iterator.next();
		mapRes = ACSerializationUtils.readObject(DPMapResult.class, record);
		if (mapRes == null) {
			log.error("DPReducer: record is not OPAQUE, can't create mapper result.");
			throw new ACException(ACMessages.SERIALIZATION_ERROR);
		}

		return mapRes;
	}

	@Override
	public boolean hasNext() {
		if (!hasRecord) {
			hasRecord = fetchNext();
		}
		return hasRecord;
	}

	// read a group-stratum block of data, i.e data belong to same (group, stratum) pair
	private boolean fetchNext() {
		isFirst = false;
		while (iterator.hasNext()) {
			DPMapResult res = createMapResultObject(iterator);
			if (mapperResult == null) {
				mapperResult = res;
				stratum = mapperResult.getStratum();
				group = mapperResult.getGroup();
				hasNext = true;
				continue;
			}
			// Only adjacent records are folded. For keys A, A, B, the second A merges into the
			// first. B then makes this call emit A's result, start a new accumulator with B, and
			// return true.
			if (DPUtils.isListEqual(group, res.getGroup()) && DPUtils.isListEqual(stratum, res.getStratum())) {
				mapperResult.merge(res);
				continue;
			} else {
				result = processStrataGroup();
				mapperResult = res;
				stratum = mapperResult.getStratum();
				group = mapperResult.getGroup();
				return true;
			}
		}
		// At end of input the pending B accumulator is emitted here. A further call finds hasNext
		// false and returns false.
		if (hasNext) {
			result = processStrataGroup();
			hasNext = false;
			return true;
		}
		return false;
	}

	@Override
	public Tuple2<String, ACSerializable> next() {
		if (!hasRecord) {
			fetchNext();
		}
		hasRecord = false;
		return result;
	}

	@Override
	public void reset() {
		hasNext = false;
		mapperResult = null;
		// The iterator is reopened only if fetchNext has read from it since it was last opened, so
		// a reset right after initReducer keeps the new iterator.
		if (!isFirst) {
			iterator = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(dataChannel.getRecordIterator());
			isFirst = true;
		}
	}
}
