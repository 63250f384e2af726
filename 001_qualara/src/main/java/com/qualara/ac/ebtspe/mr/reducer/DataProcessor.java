/*
 * Base class for reducer-side processing of event records, where each record carries an entity ID,
 * event type, event time and optional event value. `init` resolves encoders and field positions
 * from the setting and shared job data. For a non-categorical event value, it also wraps the input
 * channel so each record is rewritten into a four-field real-valued record. `run` checks that
 * input exists and then hands off to the subclass's `processData`; `getResult` is read afterwards,
 * so callers must use the order `init`, `run`, `getResult`. The protected accessors read fields
 * through the indices set in `init`, and `createDiscreteRule` turns selected cut-point indices
 * into a `DiscreteRule`.
 */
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
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;

import java.util.Arrays;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Abstract data processor of EBTS-Pro mapreduce job.
 */
public abstract class DataProcessor {

    /** The logger */
    private static final Logger log = LogManager.getLogger(DataProcessor.class);
    
    /** Input stream that contains data */
    protected RecordChannel recordChannel;
    
    /** Information shared by mapper and reducer in EBTS-Pro */
    protected JobShareData jobShareData;
    
    /** EBTS-Pro setting of a MapReduceJob */
    protected Setting setting;
    
    /** Variable list (metadata) */
    protected VarList varList;

    /** Whether value field of numeric type */
    protected boolean isEventValueRealType = true;
    
    /** Encoder for entity ID  */
    protected Encoder entityIDEncoder = null;
    
    /** Encoder for event type */
    protected Encoder eventTypeEncoder = null;
    
    /** Encoder for event value  */
    protected Encoder eventValueEncoder = null;  
    
    /** Error/warning  message collector */
    protected MessageCollector msg = new MessageCollector();
    
    /** Index of entityID in shuffled data */
    protected int entityIDValueIndex = -1;
    
    /** Index of event type */
    protected int eventTypeValueIndex = -1;
    
    /**  Index of event time */
    protected int eventTimeValueIndex = -1;
    
    /** Index of event value */
    protected int eventValueValueIndex = -1;
    
    /**
     * Initialization.
     * 
     * @param recordChannel channel that contains data 
     * @param jobShareData information shared by mapper and reducer in EBTS-Pro
     * @param setting EBTS-Pro setting of a MapReduceJob
     */
    public void init(RecordChannel recordChannel, JobShareData jobShareData, Setting setting) {
        this.jobShareData = jobShareData;
        this.setting = setting;
        varList = jobShareData.getVarList();

        // When the sort config's first key is a constant, that constant occupies field 0, so every
        // field index below is shifted by one.
        int constOffset = OutputFactory.getSortConfig(setting, varList.size()).isKey1Const() ? 1 : 0;
        
        // encoder
        Variable var;
        // Entity ID and event type always get encoders; the event value encoder stays null unless
        // the setting has an event value field.
        entityIDEncoder = varList.getVar(setting.getEntityIDVarIdx()).getEncoder();
        eventTypeEncoder = varList.getVar(setting.getEventTypeVarIdx()).getEncoder();

        if (setting.hasEventValueField()) {
            var = varList.getVar(setting.getEventValueVarIdx());
            eventValueEncoder = var.getEncoder();
            // Any storage other than Real makes `getEventValue` read the field as `IntVal` instead
            // of `RealVal`.
            if (var.getStorage().compareTo(VariableStorage.Real) != 0) {
                isEventValueRealType = false;
            }
        }

        // index
        if(setting.getCurrentJob().isDataOutputJob()) {
            // all fields are in the record.
            this.entityIDValueIndex = constOffset + setting.getEntityIDVarIdx();
            // Data-output jobs carry the full variable list, so each field sits at its variable
            // index plus the offset.
            this.eventTypeValueIndex = constOffset + setting.getEventTypeVarIdx();
            this.eventTimeValueIndex = constOffset + setting.getEventTimeVarIdx();
            this.eventValueValueIndex = constOffset + setting.getEventValueVarIdx();
        } else {
            // only 4 fields are in the record
            this.entityIDValueIndex = constOffset + 0;
            // Other jobs carry four fields in the order entity ID, time, type, value, which is the
            // same layout the wrapping iterator in `createRecordChannel` writes.
            this.eventTypeValueIndex = constOffset + 2;
            this.eventTimeValueIndex = constOffset + 1;
            this.eventValueValueIndex = constOffset + 3;
        }
        
        // non-categorical event value: wrap the input channel
        if (setting.hasEventValueField() && !setting.isEventValueCatVar()) {
             // The wrapper's iterator reads input fields through the index fields and encoders set
             // above, so they must be assigned before iteration starts.
             this.recordChannel = createRecordChannel(recordChannel);
        } else {
            this.recordChannel = recordChannel;
        }
    }
   
    /**
     * Process data in reducer. It may contain statistics, time discretization, value discretization or pattern mining.
     */
    public void run() {
        RecordIterator recordIterator = recordChannel.getRecordIterator();
        // An absent or empty iterator only records a not-enough-records message, and `processData`
        // is not called.
        if (recordIterator == null || !recordIterator.hasNext()) {
            log.debug("RECORD_NO_RECORD");
            msg.addMessageNoEnoughRecord();
        } else {
            processData();
        }
    }

    /**
     * Called by `run` only when the channel has at least one record.
     */
    protected abstract void processData();
    
    /**
     * Gets result of process. 
     */
    public abstract Traversable<? extends RecordChannel> getResult();
    
    /**
     * Creates record channel
     * 
     * @param recordChannel input channel
     * @return new recordChannel
     */
    private RecordChannel createRecordChannel(final RecordChannel recordChannel) {
         // Every call to `getRecordIterator` opens a new iterator on the wrapped channel.
         return new RecordChannel() {
            @Override
            public RecordIterator getRecordIterator() {
                return new RecordIterator() {
                    private RecordIterator inputIterator = recordChannel.getRecordIterator();
                    // One `Record` is reused for every `next()` call, so a caller must copy its
                    // values before advancing if it needs them later.
                    private Record rec = new Record(4);
                    {
                        rec.setField(0, new RealVal());
                        rec.setField(1, new RealVal());
                        rec.setField(2, new RealVal());
                        rec.setField(3, new RealVal());
                    }
                    @Override
                    public boolean hasNext() {
                        return inputIterator.hasNext();
                    }

                    @Override
                    public Record next() {
                        // Field 0 gets the encoded entity ID, 1 the time, 2 the encoded type and 3
                        // the numeric value, all stored as reals.
                        Record reader = inputIterator.next();
                        
                        // entityID
                        ((RealVal)rec.getField(0)).setVal(encodeEntityID(reader));
                        // eventType
                        ((RealVal)rec.getField(2)).setVal(encodeEventType(reader));
                        // eventTime
                        ((RealVal)rec.getField(1)).setVal(getEventTime(reader));
                        // eventValue
                        ((RealVal)rec.getField(3)).setVal(getEventValue(reader));
                       
                        return rec;
                    }

                    @Override
                    public void remove() {
                        inputIterator.remove();
                    }
                };
            }
        };
    }
       
    /**
     * Reads the category count from the variable list rather than from the cached
     * `entityIDEncoder` field.
     */
    protected int getNumberOfEntityID() {
        return varList.getVar(setting.getEntityIDVarIdx()).getEncoder().getNumOfCategories();
    }
         
    protected double encodeEntityID(Record record) {
        return entityIDEncoder.encodeConst(record.getField(entityIDValueIndex));
    }

    protected double getEventTime(Record record) {
        return ((RealVal) record.getField(eventTimeValueIndex)).getVal();
    }
    
    /**
     * An `IntVal` value is widened to double, so both storage kinds come back through one return
     * type.
     */
    protected double getEventValue(Record record) {
        return isEventValueRealType ?  
                    ((RealVal)record.getField(eventValueValueIndex)).getVal() : 
                    ((IntVal)record.getField(eventValueValueIndex)).getVal();
    }
       
    protected double encodeEventType(Record record) {
        return eventTypeEncoder.encodeConst(record.getField(eventTypeValueIndex));
    }
    
    /**
     * Each entry of `states` indexes into `cutPoints`, and a final entry equal to
     * `cutPoints.length` marks the open upper end and is dropped. For example, cutPoints {1.0,
     * 2.5, 4.0} with states {0, 2, 3} gives {1.0, 4.0}, while empty states give an empty cut-point
     * array.
     */
    protected DiscreteRule createDiscreteRule(final int[] states, final double[] cutPoints, final int type) {
        if (log.isDebugEnabled()) {
            log.debug("cutPoints:" + Arrays.toString(cutPoints));
            log.debug("states:" + Arrays.toString(states));
        }
        
        double[] newCutPoints = new double[0];
        if (states.length > 0) {
            int numCutPoints = states.length;
            if (states[numCutPoints - 1] == cutPoints.length) {
                numCutPoints--;
            }
            newCutPoints = new double[numCutPoints];
            for (int i = 0; i < numCutPoints; i++) {
                newCutPoints[i] = cutPoints[states[i]];
            }
        }

        if (log.isDebugEnabled()) {
            log.debug("newCutPoints:" + Arrays.toString(newCutPoints));
        }
        DiscreteRule discreteRule = new DiscreteRule(newCutPoints, type);
        return discreteRule;
    }   
}
