package com.qualara.ac.ebtspe.mr.reducer;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.ebtspe.algorithm.DiscreteRule;
import com.qualara.ac.ebtspe.base.JobShareData;
import com.qualara.ac.ebtspe.base.MessageCollector;
import com.qualara.ac.ebtspe.mr.mapper.OutputFactory;
import com.qualara.ac.ebtspe.setting.Setting;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;

import java.util.Arrays;

import org.apache.log4j.Logger;

public abstract class DataProcessor {

	private static final Logger log = Logger.getLogger(DataProcessor.class);

	protected RecordChannel recordChannel;

	protected JobShareData jobShareData;
	protected Setting setting;
	/** The list of all variables. */
	protected VarList varList;
	protected boolean isEventValueRealType = true;

	protected Encoder entityIDEncoder = null;
	protected Encoder eventTypeEncoder = null;
	protected Encoder eventValueEncoder = null;
	protected MessageCollector msg = new MessageCollector();


	// Sort record at the end of Mapper phase, so we can't use raw index to get value
	protected int entityIDValueIndex = -1;
	protected int eventTypeValueIndex = -1;
	protected int eventTimeValueIndex = -1;
	protected int eventValueValueIndex = -1;


	/**
	 * Init.
	 *
	 * @param recordChannel the record channel
	 * @param jobShareData the job share data
	 * @param setting the setting
	 */
	public void init(RecordChannel recordChannel, JobShareData jobShareData, Setting setting)
	{
		this.jobShareData = jobShareData;
		this.setting = setting;
		this.varList = jobShareData.getVarList();

		// The sorted record may carry a leading constant key field; when it does, every field
		// index below is shifted right by one.
		int isConstField = OutputFactory.getSortConfig(setting, varList.size()).isKey1Const() ? 1 : 0;

		entityIDEncoder   = this.varList.getVar(setting.getEntityIDVarIdx()).getEncoder();
		eventTypeEncoder  = this.varList.getVar(setting.getEventTypeVarIdx()).getEncoder();			

		if (setting.hasEventValueField() ) {
			Variable var = this.varList.getVar(setting.getEventValueVarIdx());
			eventValueEncoder =  var.getEncoder();
			if(var.getStorage().compareTo(VariableStorage.Real) != 0) {
				isEventValueRealType = false;
			}
		}

		// Mapper phase output data format depends on whether this is a data output job
		// Sorted record format: a. const field, b. entity ID, c. time, d. event Type, e. other fields
		if( setting.getCurrentJob().isDataOutputJob() ) {
			// In a data output job the mapper keeps the original variable layout, so indexes are
			// the variable positions plus the optional const field.
			this.entityIDValueIndex   = isConstField + setting.getEntityIDVarIdx();
			this.eventTypeValueIndex  = isConstField + setting.getEventTypeVarIdx();
			this.eventTimeValueIndex  = isConstField + setting.getEventTimeVarIdx();
			this.eventValueValueIndex = isConstField + setting.getEventValueVarIdx();
		}
		else {
			// Otherwise the mapper emits a compact layout: entity ID, time, event type, then event
			// value, so time sits before type.
			this.entityIDValueIndex   = isConstField + 0;
			this.eventTypeValueIndex  = isConstField + 2;
			this.eventTimeValueIndex  = isConstField + 1;
			this.eventValueValueIndex = isConstField + 3;
		}
		
		// Continuous event values: records with the same entity, time and type
		// are merged by summing their values
		if(setting.hasEventValueField() && !setting.isEventValueCatVar()) {
			this.recordChannel = createRecordChannel(recordChannel);
		} else {
			this.recordChannel = recordChannel;
		}

	}

	public void run() {
		RecordIterator recordIterator = recordChannel.getRecordIterator();
		// An empty or absent input is reported as a message instead of running processData.
		if (recordIterator == null || !recordIterator.hasNext()) {
			log.debug("RECORD_NO_RECORD");
			msg.addMessageNoEnoughRecord();
		} else {
			processData();
		}
	}

	/**
	 * Initialize, handle the input, output and step in the loop.
	 */
	protected abstract void processData(); 



	/***
	 * Deal with the result.
	 * @return the RecordChannel of the result.
	 */
	public abstract Traversable<? extends RecordChannel> getResult();


	/**
	 * Wraps the record channel so that consecutive records with the same
	 * entity, time and type are merged into one.
	 */
	private RecordChannel createRecordChannel(
			final RecordChannel recordChannel) {
		return new RecordChannel() {
			@Override
			public DataModel getDataModel() {
				return recordChannel.getDataModel();
			}

			@Override
			public String getName() {
				return recordChannel.getName();
			}

			@Override
			public RecordIterator getRecordIterator() {
				final RecordIterator iter = recordChannel.getRecordIterator();
				// Merge state lives in the channel, so each new iterator resets it; two iterators
				// used at once would share and corrupt it.
				nextRecord = null;
				finalRecord = null;
				used = false;

				return new RecordIterator() {

					@Override
					public boolean hasNext() {
						// A new merged record is built only when none is held yet or the held one
						// was handed out by next, so repeated hasNext calls do not skip records.
						if (null == finalRecord || used) {
							used = false;
							finalRecord = update(iter);
						}
						return null != finalRecord;
					}

					@Override
					public Record next() {
						// next relies on hasNext having been called first; it only marks the
						// current merged record as consumed.
						used =true;
						return finalRecord;
					}

					@Override
					public float getProgress() {
						return 0.1f;
					}
				};
			}
			
			private Record nextRecord = null;
			Record finalRecord = null;
			boolean used = false;
			
			// Returns the next group of consecutive equal-key records merged into one, or null
			// when input is exhausted; the first non-matching record read is kept in nextRecord
			// for the following call.
			final Record update(RecordIterator iter) {
				if ( null == nextRecord ) {
					if(iter.hasNext()) {
						nextRecord = iter.next();
					}
				}
				Record res = nextRecord;
				final Record Origin = nextRecord;
				nextRecord = null;

				// combine following records with the same key into one
				while(iter.hasNext())
				{
					nextRecord = iter.next();
					// Records are compared with the group's first record; input is expected sorted
					// by key so equal keys are adjacent.
					if(!needMerge(Origin, nextRecord))
					{
						break;
					}

					final Record tempRC = res;
					final Record tempNC = nextRecord;

					// Merging wraps the previous result, so a group of n records forms a chain of
					// n-1 wrappers whose event value is summed lazily on each read.
					res = new Record() {

						@Override
						public DataVal getField(int index) {
							if (index == eventValueValueIndex) {
								// The values are summed using the storage type of the
								// event value field.
								if (!isEventValueRealType) {
									return new IntVal(((IntVal)tempRC
											.getField(index)).getVal()
											+ ((IntVal)tempNC
													.getField(index)).getVal());
								}
								return  new RealVal(((RealVal)tempRC
										.getField(index)).getVal()
										+ ((RealVal)tempNC
												.getField(index)).getVal());
							} else {
								return tempRC.getField(index);
							}
						}

						@Override
						public int getNumFields() {
							return tempRC.getNumFields();
						}
					};
					// Cleared so the next call does not reuse a record already merged into this
					// group.
					nextRecord = null;
				}
				return res;
			}


			/**
			 * if two records could be combined into one return true
			 */
			private boolean needMerge(Record ra, Record rb) {

				// Time is compared first as it is the field most likely to differ.
				return valueEquals(ra, rb, eventTimeValueIndex) &&
						valueEquals(ra, rb, eventTypeValueIndex) &&
						valueEquals(ra, rb, entityIDValueIndex);
			}

			/**
			 * Returns whether two records has the same value in 
			 * a specific position.
			 */
			private boolean valueEquals(Record ra, Record rb, int idx) {
				return ra.getField(idx).compareTo(rb.getField(idx)) == 0;
			}
		};
	}



	// **************************************************
	//                 common functions
	// **************************************************

	protected int getNumberOfEntityID() {
		return varList.getVar(setting.getEntityIDVarIdx()).getEncoder().getNumOfCategories();
	}

	/**
	 * Gets entity ID.
	 */
	protected double encodeEntityID(Record record) {
		// Uses the sorted-layout index computed in init, not the raw variable index.
		return entityIDEncoder.encodeConst(
				record.getField(entityIDValueIndex));
	}

	/**
	 * Gets event time.
	 */
	protected double getEventTime(Record record) {
		return ((RealVal) record.getField(eventTimeValueIndex)).getVal();
	}


	protected double getEventValue(Record record) {
		if( isEventValueRealType )
			return ((RealVal)record.getField(eventValueValueIndex)).getVal();
		else return ((IntVal)record.getField(eventValueValueIndex)).getVal();
	}

	/**
	 * Gets the encoded event type.
	 */
	protected double encodeEventType(Record record) {
		return eventTypeEncoder.encodeConst(
				record.getField(eventTypeValueIndex));
	}


	// **************************************************
	//                 job relevant functions
	// **************************************************


	/**
	 * Create a Discrete Rule using states and cut points
	 */
	protected DiscreteRule createDiscreteRule(int[] states, double[] cutPoints, int type) {

		log.debug("cutPoints:"+Arrays.toString(cutPoints));
		log.debug("states:"+Arrays.toString(states));
		// With no states the rule gets no cut points.
		double[] newCutPoints = new double[0];

		if(states.length > 0) {
			int s = states.length;
			// A final state equal to cutPoints.length marks the open upper end and has no cut
			// point, so it is dropped. Example: cutPoints length 4, states {0,2,4} gives cut
			// points at 0 and 2.
			if(states[s-1] == cutPoints.length)
				--s;
			newCutPoints = new double[s];
			for(int i=0;i<s;++i) {
				newCutPoints[i] = cutPoints[states[i]];
			}
		}
		log.debug("newCutPoints:"+Arrays.toString(newCutPoints));

		DiscreteRule discreteRule = new DiscreteRule(newCutPoints, type);
		return discreteRule;
	}
}
