/*
 * Wraps an input record channel so that only valid event records pass, each re-shaped into the
 * layout described by a SortConfig. The constructor gathers from the setting and shared job data
 * which fields to check, which encoders to use, the pattern-mining time window and the invalid
 * entity and event-type codes. The iterator pulls input records lazily through precessRecord,
 * which skips rejected records using validation and builds a MultiKeySortRecord from the
 * survivors. The data model comes from OutputFactory using the same SortConfig, so the record
 * layout and the model stay in step.
 */
package com.qualara.ac.ebtspe.mr.mapper;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.ebtspe.base.JobShareData;
import com.qualara.ac.ebtspe.setting.Setting;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.Record;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MapOutputRecordChannel implements RecordChannel{

	private SortConfig sortConfig;
	private VarList varList; 
	/**
	 * One-record look-ahead shared by the iterator. hasNext fills it and next hands it out and
	 * clears it.
	 */
	private MultiKeySortRecord rec = null;
	private RecordIterator recordIter = null;
	/**
	 * Variable indexes whose encoder's user-missing values make a record invalid.
	 */
	private Set<Integer> userMissingCheckIndex = new HashSet<Integer>();
	private Set<Integer> invalidEntities = new HashSet<Integer>();
	private Set<Integer> invalidEventTypes = new HashSet<Integer>();
	private boolean checkInvalidEntity = false; 
	private boolean checkInvalidEventType = false; 
	private int entityIndex = -1;
	private int eventTypeIndex = -1;
	private Encoder timeEncoder = null;
	private Encoder entityEncoder = null;
	private Encoder eventTypeEncoder = null;
	/**
	 * Parallel to the check index array. An entry is set only when that original variable is
	 * categorical and has an encoder with more than zero categories, so category validation is
	 * skipped for the other entries.
	 */
	private Encoder[] inputEncodes = null;

	private boolean usingTimeSpan = false;
	private int timeIndex = -1;
	/**
	 * The defaults accept every time value. They are replaced only for pattern-mining jobs.
	 */
	private double startTime=Double.NEGATIVE_INFINITY, endTime=Double.MAX_VALUE;
	
	
	public MapOutputRecordChannel(SortConfig sortConfig, RecordChannel recordChannel, 
			JobShareData jobShareData, Setting setting, VarList origVarList) {
		this.sortConfig = sortConfig;
		this.recordIter = recordChannel.getRecordIterator();
		this.varList = jobShareData.getVarList();
		if(sortConfig.getCheckVarIndex()!=null) {
			inputEncodes = new Encoder[sortConfig.getCheckVarIndex().length];
			for(int i=0; i<inputEncodes.length; i++) {
				// The check indexes are looked up in origVarList here, while the missing-value and
				// time encoders below come from the job's shared VarList.
				if(origVarList.getVar(sortConfig.getCheckVarIndex()[i]).isCategorical()
						&& origVarList.getVar(sortConfig.getCheckVarIndex()[i]).getEncoder() != null && 
						origVarList.getVar(sortConfig.getCheckVarIndex()[i]).getEncoder().getNumOfCategories() > 0)
					inputEncodes[i] = origVarList.getVar(sortConfig.getCheckVarIndex()[i]).getEncoder();
			}
		}
		// Only pattern-mining jobs filter records to the configured start and end time window.
		usingTimeSpan = setting.getCurrentJob().isPatternMiningJob();
		if(usingTimeSpan) {
			timeIndex = setting.getEventTimeVarIdx();
			startTime=setting.getStartTime();
			endTime=setting.getEndTime();
			timeEncoder = varList.getVar(timeIndex).getEncoder();
		}
		invalidEntities.addAll(jobShareData.getInvalidEntityIDList());
		invalidEventTypes.addAll(jobShareData.getInvalidEventTypeList());
		// Invalid-ID filtering, and the encoder lookup it needs, happen only when the shared job
		// data lists at least one code.
		checkInvalidEntity = invalidEntities.size() > 0;
		checkInvalidEventType = invalidEventTypes.size() > 0;
		entityIndex = setting.getEntityIDVarIdx();
		eventTypeIndex = setting.getEventTypeVarIdx();
		if(checkInvalidEntity) {
			entityEncoder = varList.getVar(entityIndex).getEncoder();
		}
		if(checkInvalidEventType) {
			eventTypeEncoder = varList.getVar(eventTypeIndex).getEncoder();
		}
		if(jobShareData!=null) {
			if(jobShareData.isCheckEntityIDUserMissing() && varList.getVar(setting.getEntityIDVarIdx()).getEncoder() != null) 
				userMissingCheckIndex.add(setting.getEntityIDVarIdx());
			if(jobShareData.isCheckEventTypeUserMissing() && varList.getVar(setting.getEventTypeVarIdx()).getEncoder() != null)
				userMissingCheckIndex.add(setting.getEventTypeVarIdx());
			// The event value index is checked for being non-negative because an event value field
			// may be absent.
			if(setting.getEventValueVarIdx() >= 0 && jobShareData.isCheckEventValueUserMissing() && varList.getVar(setting.getEventValueVarIdx()).getEncoder() != null)
				userMissingCheckIndex.add(setting.getEventValueVarIdx());
			if(jobShareData.isCheckEventTimeUserMissing() && varList.getVar(setting.getEventTimeVarIdx()).getEncoder() != null)
				userMissingCheckIndex.add(setting.getEventTimeVarIdx());
		}
	}
	
	@Override
	public String getName() {
		return "mapResultsChannel";
	}

	@Override
	public RecordIterator getRecordIterator() {
		return new RecordIterator() {

			@Override
			public boolean hasNext() {
				// Fetching only when the buffer is empty means repeated hasNext calls consume at
				// most one input record.
				if(rec==null) {
					rec = precessRecord(recordIter);
				}
				return rec!=null;
			}

			@Override
			public Record next() {
				// The buffered record is captured in a final local before the buffer is cleared,
				// so the returned view keeps pointing at it after the next fetch.
				final MultiKeySortRecord oneRec = rec;
				rec = null;
				return new Record() {
					@Override
					public DataVal getField(int pos) {
						return oneRec.getField(pos);
					}

					@Override
					public int getNumFields() {
						return oneRec.getNumFields();
					}
				};
			}

			@Override
			public float getProgress() {
				return 0.1f;
			}
		};
	}

	@Override
	public DataModel getDataModel() {
		return OutputFactory.createDataModel(sortConfig, varList);
	}

	/**
	 * Advances the input until a record passes validation, then returns a new record. Its fields
	 * are an optional constant IntVal(1) followed by the fields at the output indexes, in that
	 * order. Returns null once the input is exhausted or the iterator is null.
	 */
	private MultiKeySortRecord precessRecord(RecordIterator recordIter) {
		MultiKeySortRecord res = null;
		while (recordIter != null && recordIter.hasNext()) {
			Record rc = recordIter.next();
			if (!validation(sortConfig.getCheckVarIndex(), rc)) {
				continue;
			}
			List<DataVal> values = new ArrayList<DataVal>();
			if(sortConfig.isKey1Const()) {
				values.add(new IntVal(1));
			}
			if(sortConfig.getOutVarIndex()!=null) {
				for(int i: sortConfig.getOutVarIndex())
					values.add(rc.getField(i));
			}
			res = new MultiKeySortRecord(values);
			break;
		}
		return res;
	}

	/**
	 * @param inds  the checking index array
	 * @param rc the checking record
	 * @return true if record is valid, otherwise false 
	 **/
	private boolean validation(int[] inds, Record rc) {
		int index = 0;
		for(int i : inds) {
			// A field is rejected when it is null, or when a category encoder exists for it and
			// does not accept the value. The index counter keeps inputEncodes aligned with the
			// position in inds.
			if(rc.getField(i).isNull() || (inputEncodes[index] != null && !inputEncodes[index].isValidValue(rc.getField(i))) ){
				return false;
			}
			index++;
			if(userMissingCheckIndex.contains(i) && varList.getVar(i).getEncoder().isMissingValue(rc.getField(i))) {
				return false;
			}
		}
		if(usingTimeSpan) {
			// The bounds are inclusive. With start 10 and end 20, the values 10 and 20 pass and
			// 20.5 fails.
			double timeval = timeEncoder.encodeConst(rc.getField(timeIndex));
			if(timeval<startTime ||timeval>endTime)
				return false;
		}
		if (checkInvalidEntity) {
			// The entity value is encoded to its numeric code and cast to int before the lookup,
			// because the invalid list holds codes, not raw values.
			int ent = (int)entityEncoder.encodeConst(rc.getField(entityIndex));
			if (invalidEntities.contains(ent))
				return false;
		}
		if (checkInvalidEventType) {
			int eventType = (int)eventTypeEncoder.encodeConst(rc.getField(eventTypeIndex));
			if (invalidEventTypes.contains(eventType))
				return false;
		}
		return true;
	}
}
