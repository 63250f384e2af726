/*
 * Feeds recurrent-event records to the reducer through a lazily read channel keyed by subject ID,
 * instead of building map results. initMapper loads the per-subject M values from shared data. For
 * RECURRENT that data is a DPSharedData; for any other job it is a RecurResult. processRecords
 * only stores the input iterator. Records are read one at a time as the channel's iterator is
 * consumed, and only records whose subject has an M value and that pass the base preprocessing are
 * passed on.
 */
package com.qualara.ac.km.recurrent;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.aclifetime.dp.DPSharedData;
import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.ac.aclifetime.dp.mr.km.RecTimePointsCollector;
import com.qualara.ac.aclifetime.shared.LifeTimeBaseMapper;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.km.enums.MapReduceJob;
import com.qualara.ac.km.settings.SettingParser;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.KeyedRecord;
import com.qualara.analyticframework.api.pull.KeyedRecordIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;

import java.io.DataInput;
import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RecurMapper extends LifeTimeBaseMapper<Integer> {

	private static final long serialVersionUID = 5905801860485543170L;
	private static final Logger log = LogManager.getLogger(RecurMapper.class);

	private RecordIterator recIterator;

	private Record record = null;
	private DataModel dataModel = null;

	private Map<DataVal, Double> mValue = null;
	private DataVal subId = null;

	private MapReduceJob mrJob;

	public RecurMapper(MapReduceJob mrJob) {
		setMrJob(mrJob);
	}

	public void setMrJob(MapReduceJob mrJob) {
		this.mrJob = mrJob;
	}

	@Override
	public void initMapper(Parameters parameters, VarList varList,
			DataInput sharedData) {
		log.debug("--------------------Run into recurrent mapper ------------------");
		this.parameters = parameters;
		this.varList = varList;
		dataModel = VarListHelper.createDataModel(varList);
		if (sharedData != null) {
			if (mrJob == MapReduceJob.RECURRENT) {
				DPSharedData dpSharedData = ACSerializationUtils.readObjectDirect(
						DPSharedData.class, sharedData);
				RecTimePointsCollector collector = (RecTimePointsCollector)dpSharedData.getTimePointsCollector();
				mValue = collector.getSpecifiedIndex();
			} else {
				RecurResult recurResult = new RecurResult();
				try {
					// On IOException the error is only logged at debug level and mValue stays
					// null, as it also does when sharedData is null; verifyRecords needs it
					// non-null once records are read.
					recurResult = (RecurResult) recurResult.readObject(sharedData);
					mValue = recurResult.getMValue();
				} catch (IOException e) {
					log.debug(e.getMessage());
					recurResult = null;
				}
			}
		}
		SettingParser.parse(settings, parameters, varList);
		initFromSettings(settings);
		initEncoder();
	}

	@Override
	public void processRecords(RecordIterator recordIterator) {
		recIterator = recordIterator;
	}

	@Override
	public Map<String, ACSerializable> getMapperResults() {
		// The output of this job flows through getRecordChannel, which createMapOutput uses
		// instead of this map.
		return Collections.emptyMap();
	}

	public RecordChannel getRecordChannel() {

		return new RecordChannel() {

			@Override
			public DataModel getDataModel() {
				return dataModel;
			}

			@Override
			public String getName() {
				return "mapResultsChannel";
			}

			@Override
			public KeyedRecordIterator getRecordIterator() {
				return new KeyedRecordIterator() {
					@Override
					public boolean hasNext() {
						verifyRecords();
						return record != null;
					}

					@Override
					public float getProgress() {
						return recIterator.getProgress();
					}

					@Override
					public KeyedRecord next() {
						// Keys the record found by the last hasNext with its subject ID.
						return new KeyedRecord(subId.toString(), record);
					}
				};
			}

		};
	}

	// Advance to the next record whose subject ID is in the M value and
	// which passes preprocessing; record is left null when none remains
	private void verifyRecords() {
		record = null;
		while (recIterator.hasNext()) {
			record = (Record) recIterator.next();
			subId = record.getField(subIdIndex);
			if (!mValue.containsKey(subId)) {
				record = null;
				continue;
			}

			if (super.preprocessRecord(record)) {
				break;
			} else {
				record = null;
				continue;
			}
		}
	}

	@Override
	public boolean isCensoredStatus(StatusType status) {
		return false;
	}

	@Override
	public boolean isExcludedStatus(StatusType status) {
		return false;
	}

	@Override
	public boolean isExcludedTime(double beginTime, double endTime) {
		return false;
	}
}
