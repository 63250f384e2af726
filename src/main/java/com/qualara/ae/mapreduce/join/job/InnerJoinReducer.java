package com.qualara.ae.mapreduce.join.job;

import com.qualara.ae.mapreduce.common.join.JoinBinRecord;
import com.qualara.analyticframework.impl.RecordsBuffer;
import com.qualara.datamodel.Structure;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.DateVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.ListVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.StringVal;
import com.qualara.datarecord.TimeVal;
import com.qualara.datarecord.TimestampVal;
import com.qualara.utilities.io.IOUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Inner join that emits one output record for every combination of one record per branch, i.e. the
 * cross product of the key group.
 */
public class InnerJoinReducer extends JoinReducer {
    private Map<String, RecordsBuffer> recordsBuffers;
    private LinkedHashMap<String, Iterator<Record>> recordIterators;
    private Map<String, JoinBinRecord> recordsToBeJoined;

    /**
     * A join carried out in a stream wise manner does not instantiate all records in memory.
     * Every combination of one record per source is built by keeping an iterator for each
     * source of the map keyGroupedRecords and resetting iterators that reached their end.
     */
    @Override
    protected Iterable<Record> joinRecords(Map<String, RecordsBuffer> keyGroupedRecords) throws IOException {
        RecordsBuffer joinedRecords = makeCache("innerJoinCache", RecordsBuffer.class);
        // A key lacking records in any branch has no combinations, so an empty closed cache is
        // returned.
        if (keyGroupedRecords.size() != branchNumber) { //join is only meaningful if every branch has records
            IOUtils.close(joinedRecords);
            return joinedRecords;
        }
        
        recordsBuffers = keyGroupedRecords;
        recordIterators = new LinkedHashMap<String, Iterator<Record>>(keyGroupedRecords.size());
        for(Map.Entry<String, RecordsBuffer> recordsBuffer : recordsBuffers.entrySet()) {
            recordIterators.put(recordsBuffer.getKey(), recordsBuffer.getValue().iterator());
        }
        recordsToBeJoined = new HashMap<String, JoinBinRecord>();
        
        // Each pass advances one iterator like an odometer digit: the first iterator that can
        // advance moves and the pass breaks. Exhausted iterators before it are restarted from
        // their buffer, so each pass yields the next combination. With two branches of 2 and 3
        // records this produces 6 outputs.
        boolean hasMore = true;
        try {
            while(hasMore) {
                // the current record of each iterator is collected in recordsToBeJoined 
                // if there is one record for every branch => join
                String toReset = null;
                // The loop ends once a pass finds every iterator exhausted and nothing new was
                // pushed.
                hasMore = false;
                for (Map.Entry<String, Iterator<Record>> branchIterator : recordIterators.entrySet()) {
                    Iterator<Record> currentIterator = branchIterator.getValue();
                    // an iterator can be reset if it's at his end and we iterate through the others
                    if(toReset != null && currentIterator.hasNext()) {   
                        Iterator<Record> newIterator = recordsBuffers.get(toReset).iterator();
                        recordIterators.put(toReset, newIterator);
                        if(pushNext(toReset, newIterator)) toReset = null;
                    }
                    // in the first part all records in recordsToBeJoined, if they haven't, are consumed by pushNext. 
                    if(!recordsToBeJoined.containsKey(branchIterator.getKey())) {
                        pushNext(branchIterator.getKey(), currentIterator);
                        hasMore = true;
                    } else {
                        // either we advance this iterator
                        if(currentIterator.hasNext()) {
                            pushNext(branchIterator.getKey(), currentIterator);
                            hasMore = true;
                            break;
                        // or we mark the iterator which stood still at the end for reset
                        } else {
                            if(toReset != null) {
                                Iterator<Record> newIterator = recordsBuffers.get(toReset).iterator();
                                recordIterators.put(toReset, newIterator);
                                pushNext(toReset, newIterator);
                            }
                            toReset = branchIterator.getKey();
                        } 
                    }
                }
                
                // hasMore false means no iterator advanced, so the last combination was already
                // emitted and must not be pushed again.
                if((recordsToBeJoined.size() == branchNumber) && hasMore) {
                    // A copy is passed because recordsToBeJoined keeps changing while the lazy
                    // record may still be read later.
                    joinedRecords.push(join(new HashMap<String, JoinBinRecord>(recordsToBeJoined)));
                }
            }
        }
        finally {
            IOUtils.close(joinedRecords);
        }
        return joinedRecords;
    }
    
    /**
     * Stores the iterator's next record as the branch's current record; returns false and leaves
     * the previous record in place when the iterator is empty.
     */
    protected boolean pushNext(String branch, Iterator<Record> iterator) {
        if(iterator.hasNext()) {
            JoinBinRecord branchRecord = (JoinBinRecord) iterator.next();
            recordsToBeJoined.put(branch, branchRecord);
            return true;
        } else return false;
    }

    protected Record join(final Map<String, JoinBinRecord> combination) {
        Record newRecord = new Record() {
            @Override
            public DataVal getField(int pos) {
                // Insertion order shall be kept!!!
                JoinBinRecord thisFieldRecord = combination.get(outputFieldPositions.get(pos)._1());
                // A branch with no record in the combination yields a typed null, e.g. null IntVal
                // for INT storage, and a ListVal null for list fields.
                if(thisFieldRecord != null)
                    return thisFieldRecord.getField(outputFieldPositions.get(pos)._2());
                else
                    if(outputFieldPositions.get(pos)._3().getStructure() == Structure.LIST) return ListVal.makeNull();
                    switch (outputFieldPositions.get(pos)._3().getStorage()) {
                    case INT: return IntVal.makeNull(); 
                    case REAL: return RealVal.makeNull();
                    case DATE: return DateVal.makeNull(); 
                    case TIME: return TimeVal.makeNull(); 
                    case TIMESTAMP: return TimestampVal.makeNull(); 
                    case STRING:
                    default: return StringVal.makeNull();
                    }
            }

            @Override
            public int getNumFields() { return outputFieldPositions.size(); }

            @Override
            public String toString() {
                StringBuilder sb = new StringBuilder();
                sb.append("[ ");
                for (int i = 0; i < getNumFields(); i++) {
                    sb.append(getField(i).toString()).append(","); 
                }
                sb.append("]; "); 
                return sb.toString();                
            }
        };
        return newRecord;
    }

}
