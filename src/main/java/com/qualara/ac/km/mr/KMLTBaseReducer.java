/*
 * Merges serialized mapper results that share a stratum-group and turns each merged result into
 * one output pair through the subclass's processStrataGroup. The results of each stratum-group
 * must arrive next to each other: a result with a different key closes the current one, so a key
 * that appears again later is processed a second time on its own. mergeMapperResults runs the
 * whole pass in one call, hasNext and next pull outputs one at a time, and reset restarts the pass
 * on a fresh iterator.
 */
package com.qualara.ac.km.mr;

import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.aclifetime.slice.TraversableReducer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.km.settings.SettingParser;
import com.qualara.ac.km.settings.Settings;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;

import java.io.DataInput;

import org.apache.log4j.Logger;

public abstract class KMLTBaseReducer implements TraversableReducer {
	private static final Logger log = Logger.getLogger(KMLTBaseReducer.class);
	/**
	 * The result being accumulated for the current stratum and group; it is null before the first
	 * record and after reset.
	 */
	protected KMLTBaseMapResult mapperResult = null;
	protected Settings settings = new Settings();
	RecordIterator iterator = null;
	RecordChannel dataChannel = null;

	Tuple2<String, ACSerializable> result = null;
	protected int group = -1;
    protected int stratum = -1;
	protected ParamParser paramParser;
	/**
	 * A merged result is pending and must still be processed when input ends.
	 */
	boolean hasNext = false;
	/**
	 * The iterator has not been read since it was opened, so reset need not open a new one.
	 */
	boolean isFirst = false;


	// the flag indicates that a result has been fetched but not yet returned by next()
	private volatile boolean hasRecord = false;

	abstract public Class<?  extends KMLTBaseMapResult> getMapperClass();

	/**
	 * A null return means no output for that stratum-group, and fetchNext then moves on.
	 */
	abstract public Tuple2<String, ACSerializable> processStrataGroup();

	public void mergeMapperResults(RecordIterator iterator) {
		log.debug("LCReducer: mergeMapperResult start");

		while (iterator.hasNext()) {
			KMLTBaseMapResult res = createMapResultObject(iterator);

			if(mapperResult == null) {
				mapperResult = res;
				stratum =  mapperResult.getStratum();
				group = mapperResult.getGroup();
				continue;
			}

			if(res.getGroup() == group && res.getStratum() == stratum) {
				mapperResult.merge(res);
			} else {
				processStrataGroup();
				mapperResult = res;
				group = res.getGroup();
				stratum = res.getStratum();
			}
		}
		processStrataGroup();

		log.debug("LCReducer: mergeMapperResult end");

	}

	/**
	 * Deserializes the next record as the subclass's result class; a record that cannot be read
	 * stops the pass with an ACException.
	 */
	private KMLTBaseMapResult createMapResultObject(RecordIterator iterator) {
		KMLTBaseMapResult mapRes=null;
		Record keyedRecord = iterator.next();
		mapRes = ACSerializationUtils.readObject(getMapperClass(), keyedRecord);

		// mapRes is not expected to be null
		if(mapRes == null) {
			log.error("LCReducer: record is not OPAQUE, can't create mapper result.");
			throw new ACException(ACMessages.SERIALIZATION_ERROR);
		}

		return mapRes;
	}

	@Override
	public void initReducer(Parameters parameters, VarList varList, DataInput sharedData,
			RecordChannel dataChannel) {

		this.dataChannel = dataChannel;
		iterator = RecordChannelHelper
				.filterOutCustomRecordIteratorMultiChunks(dataChannel.getRecordIterator());
		isFirst = true;
		SettingParser.parse(settings, parameters, varList);
		paramParser = ParamParser.getParser(parameters);
	}

	@Override
	public boolean hasNext() {
		// Fetching only when nothing is cached lets repeated hasNext calls return the same result
		// without consuming input.
		if (!hasRecord) {
			hasRecord = fetchNext();
		}
		return hasRecord;
	}

	/**
	 * fetch next
	 */
	private boolean fetchNext() {
		// Reading has begun, so reset must reopen the iterator.
		isFirst = false;
		// Example: with keys A, A, B, the B record closes A (merged from two results) and this
		// call returns A's output; the next call reaches the end and returns B's.
		while (iterator.hasNext()) {
			KMLTBaseMapResult res = createMapResultObject(iterator);
			if(mapperResult == null) {
				mapperResult = res;
				stratum =  mapperResult.getStratum();
				group = mapperResult.getGroup();
				hasNext = true;
				continue;
			}

			if(res.getGroup() == group && res.getStratum() == stratum) {
				mapperResult.merge(res);
			} else {
				result = processStrataGroup();
				mapperResult = res;
				group = res.getGroup();
				stratum = res.getStratum();
				// A null output is skipped by reading on into the next stratum-group instead of
				// ending the iteration.
				if (result != null) {
					return true;
				}
			}
		}
		if (hasNext) {
			result = processStrataGroup();
			// Clearing the flag makes later calls at end of input return false.
			hasNext = false;
			if (result == null) {
				return false;
			} else {
				return true;
			}
		}
		return false;
	}

	@Override
	public Tuple2<String, ACSerializable> next() {
		if (!hasRecord) {
			fetchNext();
		}
		// Clearing the flag lets the next hasNext fetch the following output.
		hasRecord = false;
		return result;
	}

	@Override
	public void reset() {
		hasNext = false;
		hasRecord = false;
		mapperResult = null;
		result = null;
		// The iterator is reopened only if reading has begun.
		if (!isFirst) {
			iterator = RecordChannelHelper
					.filterOutCustomRecordIteratorMultiChunks(dataChannel.getRecordIterator());
			isFirst = true;
		}
	}
}
