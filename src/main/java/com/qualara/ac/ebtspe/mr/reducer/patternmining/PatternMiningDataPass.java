/*
 * Streams event records from the channel and encodes each one into an entity ID, an event type, a
 * value and a discretized time gap. It feeds these to a PatternSeqCache, which matches windows
 * against the shared PatternForest. init must run before processData so that the transformer, the
 * forest and the min/max flag are set. getResult then packs the forest's match info and, when
 * requested, the time range it saw. The loop treats each change of entity ID as the end of an
 * entity, so each entity's records are expected to arrive one after another.
 */
package com.qualara.ac.ebtspe.mr.reducer.patternmining;

import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.ebtspe.algorithm.DiscreteRule;
import com.qualara.ac.ebtspe.algorithm.PatternForest;
import com.qualara.ac.ebtspe.base.JobShareData;
import com.qualara.ac.ebtspe.mr.reducer.DataProcessor;
import com.qualara.ac.ebtspe.mr.reducer.timeintervaldiscret.PatternSeqCache;
import com.qualara.ac.ebtspe.mr.reducer.timeintervaldiscret.Transformer;
import com.qualara.ac.ebtspe.setting.Setting;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class PatternMiningDataPass extends DataProcessor {

	private static final Logger log = Logger
			.getLogger(PatternMiningDataPass.class);

	private PatternForest patternForest = null;
	private Transformer timeInterTrans = null;
	
	private boolean isComputeMinMaxTime = false;
	/**
	 * Starting at the opposite extremes lets the first record replace both bounds. For example, a
	 * single record at time 7 leaves minTime and maxTime both at 7.
	 */
	private double minTime = Double.MAX_VALUE;
	private double maxTime = -Double.MAX_VALUE;
	
	public PatternMiningDataPass() {

	}

	@Override
	public void init(RecordChannel recordChannel, JobShareData jobShareData,
			Setting setting) {
		super.init(recordChannel, jobShareData, setting);
		
		this.timeInterTrans = Transformer.newInstance(jobShareData
				.getTimeIntervalTransMethod());
		this.patternForest = jobShareData.getPatternForest();
		isComputeMinMaxTime = jobShareData.isComputeMinMaxTime();
	}

	@Override
	public void processData() {
		RecordIterator recordIterator = recordChannel.getRecordIterator();
		runPatternMining(recordIterator);
	}
	
	private void runPatternMining(RecordIterator recordIterator) {
		log.debug("+");
				
		DiscreteRule timeDiscreteRule = this.jobShareData.getTimeIntervlDiscreteRule();
		Map<Integer, DiscreteRule> valueDiscreteRules = null;
		
		boolean hasEventValue = this.setting.hasEventValueField();
		boolean isEventValuePersist = this.setting.isEventValuePersist();
		// Value rules are fetched only when values are persisted. If there is no value field at
		// all, eventValue stays -1 for every record.
		if (isEventValuePersist) {
			valueDiscreteRules = this.jobShareData.getEventValueDiscreteRules();
		}
		
		log.debug("maxTreeDepth:"  + patternForest.getMaxTreeDepth());
		
		int prevID = -1;
		int id = -1;
		
		double prevTime = 0;
		double time = 0;
		
		int eventValue = -1;
		int eventType = -1;
		int timeInterval = -1;
		
		final PatternSeqCache cache = new PatternSeqCache(patternForest);
		
		for (Record rc = null; recordIterator.hasNext(); ) {
			rc = (Record) recordIterator.next();
			id = (int) encodeEntityID(rc);
			
			eventType = (int) encodeEventType(rc);
			if (hasEventValue) {
				if (isEventValuePersist) {
					eventValue = valueDiscreteRules.get(eventType).discretize(getEventValue(rc));
				} else {
					eventValue = (int) encodeEventValue(rc);
				}
			}
			
			time = getEventTime(rc);
			
			if (isComputeMinMaxTime) {
				if (time < minTime) {
					minTime = time;
				}
				if (time > maxTime) {
					maxTime = time;
				}
			}
			
			// Within one entity, the gap since the previous record is transformed and then
			// discretized. For example, times 10 then 25 pass 15 to the transformer. An entity's
			// first record gets -1, meaning it has no predecessor.
			if (id == prevID) {	
				timeInterval = timeDiscreteRule.discretize(timeInterTrans.transform(time - prevTime));
			} else {
				// prevID is -1 only before the first record, so no entity is flushed at that
				// point.
				if (prevID != -1) {
					cache.newEntity(prevID);
				}
				timeInterval = -1;
			}
			cache.cache(id, eventType, eventValue, timeInterval);	

			prevTime = time;
			prevID = id;
		}
		
		// Flushes the last entity, which no ID change would otherwise close. With an empty
		// channel, id stays -1 and nothing is saved.
		if (id != -1) {
			cache.newEntity(prevID);
		}
		
		log.debug("-");
	}


	@Override
	public Traversable<? extends RecordChannel> getResult() 
	{
		Map<String, ACSerializable> result = new HashMap<String, ACSerializable>();
		
		PatternMiningResult res = patternForest.getMatchInfo();
		
		if ( isComputeMinMaxTime ) {
			res.setMaxTime( maxTime );
			res.setMinTime( minTime );
		}
		
		// The result map holds a single entry under the key "0".
		result.put( "0", res );
			
		return RecordChannelHelper.generateTraversableCustomRecordChannel("redResultsChannel", result);
		
	}
	
	/**
	 * Used only when values are not persisted; it encodes the raw value field as a constant.
	 */
	private double encodeEventValue(Record record) {
		return this.eventValueEncoder.encodeConst(record.getField(this.eventValueValueIndex));
	}

}
