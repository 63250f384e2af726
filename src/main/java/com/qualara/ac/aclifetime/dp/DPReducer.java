/*
 * Turns a stream of serialized DPMapResult records into one DPReduceResult per stratum/group,
 * emitted as key/result pairs through a hasNext/next iterator. Records are merged only while
 * consecutive ones share the same group and stratum. The input must therefore keep equal keys
 * together; a key split across two runs comes out twice. fetchNext reads one record ahead, so a
 * key change closes the current run and starts the next one from the record that caused it. reset
 * drops the pending run and, if reading has begun, reopens the channel so the data can be
 * traversed again.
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

import org.apache.log4j.Logger;

/**
 * The Class DPReducer.
 */
public class DPReducer implements TraversableReducer {    
	
	/** The Constant log. */
	private static final Logger log = Logger.getLogger(DPReducer.class);
    //Table of mapperResult
    /** The mapper result. */
    private DPMapResult mapperResult = null;

    /** The group. */
    protected ArrayList<DataVal> group = null;
    
    /** The stratum. */
    protected ArrayList<DataVal> stratum = null;
    
    /** The res map. */
    Map<String, ACSerializable> resMap = new TreeMap<String, ACSerializable>();
    
    /** The has next. */
    boolean hasNext = false;
    
    /** The result. */
    Tuple2<String, ACSerializable> result = null;
    
    /** The iterator. */
    RecordIterator iterator = null;
    
    /** The data channel. */
    RecordChannel dataChannel = null;
    
    /** The is first. */
    boolean isFirst = false;
    
    /** The has record. */
    volatile private boolean hasRecord = false;

    @Override
    public void initReducer(Parameters parameters, VarList varList, DataInput sharedData,
            RecordChannel dataChannel) {
        // Only the channel is kept; parameters, varList and sharedData are not used by this
        // reducer.
        this.dataChannel = dataChannel;
        // Every record left after filtering must deserialize to a DPMapResult, or
        // createMapResultObject throws.
        iterator = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(dataChannel.getRecordIterator());
        // Marks the iterator as unread, so a reset before any fetch keeps it instead of reopening
        // the channel.
        isFirst = true;
    }
    
    /**
     * Process strata group.
     *
     * @return the tuple2
     */
    // Process and output the values for each key
    private Tuple2<String, ACSerializable> processStrataGroup() {
        // Builds the output from the run held in mapperResult, so it must be called before
        // mapperResult is replaced.
        DPReduceResult res = new DPReduceResult();
        res.setStratum(stratum);
        res.setGroup(group);
        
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
        
        // calculator runs here once per emitted result, on the collector handed to the statistics.
        stats.setCollectorInstanceClassName(mapperResult.getTimePointsCollector().getInstanceClassName());
        stats.setTimePointsCollector(mapperResult.getTimePointsCollector());
        stats.getTimePointsCollector().calculator();
           
        
        // Constructs key
        String key = "";
        // The key joins the two lists' toString forms with a space: lists printing as [a] and [b]
        // give "[a] [b]". A null stratum leaves a leading space, and a null group drops the space.
        if (res.getStratum() != null) {
            key += res.getStratum().toString();
        }
        if (res.getGroup() != null) {
            key += " " + res.getGroup().toString();
        }
        return new Tuple2<String, ACSerializable>(key, res);
    }
    
    /**
     * Creates the map result object.
     *
     * @param iterator the iterator
     * @return the dP map result
     */
    private DPMapResult createMapResultObject(RecordIterator iterator) {
        DPMapResult mapRes = null;
        
        Record record = iterator.next();
        mapRes = ACSerializationUtils.readObject(DPMapResult.class, record);
        // A record that does not deserialize stops the reduce with a serialization error instead
        // of being skipped.
        if(mapRes == null) {
            log.error("DPReducer: record is not OPAQUE, can't create mapper result.");
            throw new ACException(ACMessages.SERIALIZATION_ERROR);
        }
        return mapRes;
    }
    
    @Override
    public boolean hasNext() {
        // hasRecord caches a fetched result, so repeated hasNext calls fetch only once.
        if(!hasRecord) hasRecord = fetchNext();
        return hasRecord;
    }
    
    /**
     * Fetch next.
     *
     * @return true, if successful
     */
    private boolean fetchNext() {
        // Clearing isFirst tells reset that the iterator has been read and must be reopened.
        isFirst = false;
        // reads mapper result
        while (iterator.hasNext()) {
            DPMapResult res = createMapResultObject(iterator);
            // The first record of a traversal starts a run, and hasNext marks that a run is
            // pending.
            if (mapperResult == null) {
                mapperResult = res;
                stratum = mapperResult.getStratum();
                group = mapperResult.getGroup();
                hasNext = true;
            } else {
                // Both lists are compared against the current run; only a match on both merges the
                // record.
                if (DPUtils.isListEqual(group, res.getGroup())
                        && DPUtils.isListEqual(stratum, res.getStratum())) {
                    // Merges them.
                    mapperResult.merge(res);
                } else {
                    // Process and output the values for each key.
                    result = processStrataGroup();

                    // The record that ended the previous run becomes the start of the new one, so
                    // it is not lost.
                    mapperResult = res;
                    stratum = mapperResult.getStratum();
                    group = mapperResult.getGroup();
                    return true;
                }
            }
        }

        // When the input runs out, the pending run is emitted exactly once. For inputs A, A, B,
        // the fetches return the merged A (when B arrives), then B, then false.
        if (hasNext) {
            // Process and output the values for last key.
            result = processStrataGroup();
            hasNext = false;
            return true;
        } else {
            return false;
        }
    }
    
    @Override
    public Tuple2<String, ACSerializable> next() {
        //has next() has not run yet - need fetch 
        if(!hasRecord) fetchNext();
        // next fetches a result itself when hasNext was not called first. Clearing hasRecord makes
        // the following hasNext fetch a new result.
        hasRecord = false;
        return result;
    }

    @Override
    public void reset() {
        // Dropping the pending run means the next traversal does not re-emit a leftover key.
        hasNext = false;
        mapperResult = null;
        // The channel is reopened only if fetchNext ran since the iterator was last opened.
        if (!isFirst) {
            iterator = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(dataChannel.getRecordIterator());
            isFirst = true;
        }
    }
}
