/*
 * Turns the sorted reducer input into output records, each being the input record with one or two
 * integer fields appended: the discretized or encoded event value when an event value field
 * exists, and the discretized gap since the same entity's previous event. init must run first,
 * because it loads the value rules, the time-interval rule and the interval transformer from the
 * shared job data. getResult then wraps the channel's iterator so that each hasNext or next call
 * pulls one input record through createRecord. processData does no work, and oneRec, prevID and
 * prevTime are shared by every iterator handed out.
 */
package com.qualara.ac.ebtspe.mr.reducer.dataoutput;

import com.qualara.ac.ebtspe.algorithm.DiscreteRule;
import com.qualara.ac.ebtspe.base.JobShareData;
import com.qualara.ac.ebtspe.mr.mapper.OutputFactory;
import com.qualara.ac.ebtspe.mr.mapper.SortConfig;
import com.qualara.ac.ebtspe.mr.reducer.DataProcessor;
import com.qualara.ac.ebtspe.mr.reducer.timeintervaldiscret.Transformer;
import com.qualara.ac.ebtspe.setting.Setting;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;

import java.util.Map;

/**
*
 * The Data Pass  for output data.
 *
 */
public class DataOutputDataPass extends DataProcessor {

	/**the record iterator we need*/
	RecordIterator recordIterator = null;

	/**a record to output*/
	Record    oneRec            = null;
	
	/**
	 * Per-type value rules keyed by the encoded event type; these stay null when there is no event
	 * value field.
	 */
	Map<Integer, DiscreteRule> valueDiscreteRules = null;
	DiscreteRule timeDiscreteRule = null;
	/**
	 * Entity and time of the last record read; an interval is computed only when consecutive
	 * records share an entity, so this relies on each entity's records arriving together.
	 */
	int prevID = -1;
	double prevTime = 0;
	
	private Transformer timeInterTrans = null;
	
	@Override
	public void init(RecordChannel recordChannel, 
			JobShareData jobShareData, Setting setting) {
		super.init(recordChannel, jobShareData, setting);
		
		if(setting.hasEventValueField()) {
			valueDiscreteRules = jobShareData.getEventValueDiscreteRules();
		}
		timeDiscreteRule = jobShareData.getTimeIntervlDiscreteRule();


		timeInterTrans = Transformer.newInstance(jobShareData.getTimeIntervalTransMethod());
	}


	/**
	 * data output doesn't have any data process
	 */
	@Override
	public void processData() {
		
	}


	/**
	 * create a record
	 */
	private boolean createRecord() { 
		// Clearing oneRec first means an exhausted input makes this return false and leaves next
		// returning null.
		oneRec = null;
		Record rc = null;
		

		if(recordIterator.hasNext())
		{
			rc = recordIterator.next();
		}	
		
		if(rc != null) {
			int id = (int)encodeEntityID(rc);
			int eventType = (int)encodeEventType(rc);
			int eventValue = -1;
			if(setting.hasEventValueField()) {
				// Persisted values are cut with the rule for this record's event type; otherwise
				// the raw value is category-encoded.
				if( setting.isEventValuePersist() )
					eventValue = valueDiscreteRules.get(eventType).discretize(getEventValue(rc));
				else eventValue = (int)encodeEventValue(rc);
			}
			double time = getEventTime(rc);
			int eventTime = -1;
			// Example: entity 3 at time 10 and then time 14 gives the second record
			// discretize(transform(4)); the first record of an entity keeps -1, which later
			// becomes a null field.
			if (id == prevID) {
				eventTime = timeDiscreteRule.discretize(
						timeInterTrans.transform(time - prevTime));
			} else {
				prevID = id;
			}
			prevTime = time;
			
			oneRec = createOutputRecord(rc, eventValue, eventTime);
			
		}
		
		return oneRec!=null;
	}


	@Override
	public Traversable<? extends RecordChannel> getResult() {
		
		// Each call restarts the underlying iterator, but prevID and prevTime carry over from any
		// earlier pass.
		recordIterator = recordChannel.getRecordIterator();
		
		final SortConfig sortConfig = OutputFactory.getSortConfig(setting, varList.size());
		final int numEV = getEventValueMaxNumber();
		final int numTI = getTimeIntervalNumber();
		
		RecordChannel res = new RecordChannel() {

			@Override
			public String getName() {
				return "DATA_OUTPUT_RESULT";
			}

			@Override
			public RecordIterator getRecordIterator() {
				return new RecordIterator(){

					private volatile boolean hasRecord = false;
					
					@Override
					public boolean hasNext() {
						if(!hasRecord)
						{
							hasRecord = createRecord();
						}
						return hasRecord;
					}

					@Override
					public Record next() {
						
						// next also works without a preceding hasNext by fetching a record itself;
						// clearing hasRecord makes the following hasNext read a fresh record.
						if(!hasRecord)
							createRecord();
						
						hasRecord = false;
						return oneRec;
					}

					@Override
					public float getProgress() {
						return 0.1f;
					}
				};
			}

			@Override
			public DataModel getDataModel() 
			{
				return OutputFactory.createDataModel(sortConfig, varList, numEV, numTI);
			}
		};

		return AFUtils.toTraversable(new RecordChannel[]{res});
	}



	/**
	 * These overrides read fields at the raw variable indices from setting, not the shifted
	 * indices set up in the base init.
	 */
	@Override
	protected double encodeEntityID(Record record) {
		return entityIDEncoder.encodeConst(
				record.getField(setting.getEntityIDVarIdx()));
	}


	@Override
	protected double getEventTime(Record record) {
		return ((RealVal) record.getField(
				setting.getEventTimeVarIdx())).getVal();
	}


	@Override
	protected double getEventValue(Record record) {
    	if( isEventValueRealType )
    		return ((RealVal)record.getField(setting.getEventValueVarIdx())).getVal();
    	return ((IntVal)record.getField(setting.getEventValueVarIdx())).getVal();
	}


	@Override
	protected double encodeEventType(Record record) {
		return eventTypeEncoder.encodeConst(
				record.getField(setting.getEventTypeVarIdx()));
	}

	
	private double encodeEventValue(Record record) {
		return eventValueEncoder.encodeConst(
				record.getField(setting.getEventValueVarIdx()));
	}
	
	// **************************************************
	//            private functions
	// **************************************************
	

	/**
	 * Appends the discretized event value (if any) and time interval to the input record.
	 */
	private Record createOutputRecord(
			final Record input, final int disEventValue, final int disEventTime) {
		
		if(input == null) return null;
		
		final int numFields = input.getNumFields();
		return new Record() {
			
	        @Override
	        public DataVal getField(int index) {
	        	if( index < numFields)
	        		return input.getField(index);
	        	else if (index == numFields) {
	        		// With no event value field, the first appended slot holds the time interval
	        		// instead, so the record grows by only one field. Example: 5 input fields,
	        		// value 2 and interval -1 give 7 fields, with index 5 = 2 and index 6 null.
	        		if(disEventValue >= 0)
	        			return new IntVal(disEventValue);
	        		else if(disEventTime >= 0) 
	        			return new IntVal(disEventTime);
	        		else return IntVal.makeNull();
	        	} else if (index == numFields + 1) {
	        		if (disEventTime >= 0)
	        			return new IntVal(disEventTime);
	        		else return IntVal.makeNull();
	        	} else {
	        		return null;
	        	}
	        }
	        
	        @Override
	        public int getNumFields() {
	            return disEventValue >= 0 ? numFields + 2 : numFields + 1;
	        }
		};
	}
	
	/**
	 * Returns the largest category count over all per-type value rules, else the value encoder's
	 * category count, else 0; it sizes the output data model.
	 */
	private int getEventValueMaxNumber() {
		int res = 0;
		if(valueDiscreteRules != null && valueDiscreteRules.size() > 0) {
			for(DiscreteRule one : valueDiscreteRules.values()) {
				int number = one.getNumberOfCats();
				if(number > res) res = number;
			}
		} else {
			if(eventValueEncoder != null)
				res = eventValueEncoder.getNumOfCategories();
		}
		return res;
	}
	
	private int getTimeIntervalNumber() {
		int res = 0;
		if(timeDiscreteRule != null)
			res = timeDiscreteRule.getNumberOfCats();
		return res;
	}
}
