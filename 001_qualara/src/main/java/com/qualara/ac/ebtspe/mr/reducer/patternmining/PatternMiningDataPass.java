/*
 * Mines patterns in reducer input by feeding each record to a `PatternSeqCache` built on the
 * shared `PatternForest`. Each record contributes its encoded entity ID and event type, a
 * discretized event value and the discretized time gap since the previous record. A change of
 * entity ID flushes the cache for the finished entity, so records of one entity are expected to
 * arrive consecutively, and gaps are taken between consecutive records in arrival order. When
 * requested, min and max event times are tracked alongside. `getResult` packs the forest's match
 * info into a one-entry channel under key "0".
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Reducer task of pattern mining.
 */
public class PatternMiningDataPass extends DataProcessor {

    /** The logger */
    private static final Logger log = LogManager.getLogger(PatternMiningDataPass.class);
    
    /** The pattern forest (tree) */
    private PatternForest patternForest = null;
    
    /** Time interval transformer */
    private Transformer timeInterTrans = null;
    
    /** Whether to compute min/max event time */
    private boolean isComputeMinMaxTime = false;
    
    /** Min event time seen by this task */
    private double minTime = Double.MAX_VALUE;
    
    /** Max event time seen by this task */
    private double maxTime = -Double.MAX_VALUE;     
          
    /**
     * Runs the base initialization first, then takes the time-gap transformer, the forest and the
     * min/max flag from the shared job data.
     */
    @Override
    public void init(RecordChannel recordChannel, JobShareData jobShareData, Setting setting) {
        super.init(recordChannel, jobShareData, setting);

        this.timeInterTrans = Transformer.newInstance(jobShareData.getTimeIntervalTransMethod());
        this.patternForest = jobShareData.getPatternForest();
        this.isComputeMinMaxTime = jobShareData.isComputeMinMaxTime();
    }
        
    @Override
    public void processData() {
        RecordIterator recordIterator = recordChannel.getRecordIterator();
        runPatternMining(recordIterator);
    }
   
    /**
     * Pattern mining work.
     */
    private void runPatternMining(RecordIterator recordIterator) {

        log.debug("+");
        
        // When event values are not persisted, the value rules map stays null and values go
        // through the categorical encoder instead.
        DiscreteRule timeDiscreteRule = jobShareData.getTimeIntervlDiscreteRule();
        Map<Integer, DiscreteRule> valueDiscreteRules = null;
        boolean hasEventValue = setting.hasEventValueField();
        boolean isEventValuePersist = setting.isEventValuePersist();
        if (isEventValuePersist) {
            valueDiscreteRules = jobShareData.getEventValueDiscreteRules();
        }

        log.debug("maxTreeDepth:" + this.patternForest.getMaxTreeDepth());
        
        // -1 marks that no previous entity has been seen, so the first record never triggers a
        // flush.
        int prevID = -1;
        int id = -1;  

        double prevTime = 0.0;        
        double time = 0.0;
        // Without an event value field, every record is cached with event value -1.
        int eventValue = -1;
        int eventType = -1;
        int timeInterval = -1;
        
        PatternSeqCache cache = new PatternSeqCache(this.patternForest);
        Record rc;

        while (recordIterator.hasNext()) {
            rc = (Record) recordIterator.next();
            id = (int) encodeEntityID(rc);
            eventType = (int) encodeEventType(rc);

            // discretize event value for pattern mining algorithm.
            if (hasEventValue) {
                if (isEventValuePersist) {
                    // Value rules are keyed by encoded event type, so each type has its own value
                    // bins.
                    eventValue = valueDiscreteRules.get(eventType).discretize(getEventValue(rc));
                } else {
                    eventValue = (int) encodeEventValue(rc);
                }
            }

            time = getEventTime(rc);
            // Without this flag, `minTime` and `maxTime` keep their initial extremes.
            if (isComputeMinMaxTime) {
                if (time < minTime) {
                    minTime = time;
                }
                if (time > maxTime) {
                    maxTime = time;
                }
            }
            
            // The gap is transformed before discretizing; for example, a previous time of 10 and a
            // current time of 25 give a raw gap of 15.
            if (id == prevID) {
                timeInterval = timeDiscreteRule.discretize(timeInterTrans.transform(time - prevTime));
            } else {
                // The finished entity is flushed before the new entity's first event is cached,
                // and that first event gets interval -1 because it has no predecessor.
                if (prevID != -1) {
                    // add non-matched transactions in patternSeqCache to root node of tree.
                    cache.newEntity(prevID);
                }
                timeInterval = -1;
            }
            cache.cache(id, eventType, eventValue, timeInterval);

            prevTime = time;
            prevID = id;
        }
        // `id` is still -1 only when the loop never ran; otherwise the last entity would be left
        // unflushed.
        if (id != -1) {
            cache.newEntity(prevID);
        }

        log.debug("-");
    }
    
    @Override
    public Traversable<? extends RecordChannel> getResult() {
        Map<String, ACSerializable> result = new HashMap<String, ACSerializable>();
        PatternMiningResult obj = this.patternForest.getMatchInfo();
        if (this.isComputeMinMaxTime) {
            // With no records read, these remain `Double.MAX_VALUE` and `-Double.MAX_VALUE`.
            obj.setMaxTime(maxTime);
            obj.setMinTime(minTime);
        }
        result.put("0", obj);
        return RecordChannelHelper.generateTraversableCustomRecordChannel("redResultsChannel", result);
    }
    
    /**
     * Used only when event values are not persisted, turning the categorical value into its code.
     */
    private double encodeEventValue(Record record){
        return eventValueEncoder.encodeConst(record.getField(eventValueValueIndex));
    }   
}
