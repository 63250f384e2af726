/*
 * Produces anti-join output for one reduce key. Output is made only when the key's records come
 * from a single source, and that source is the first entry of nonMatchingSources. Each of those
 * records becomes an output record. It takes its values from the record inside the contiguous
 * range of that source's output positions and typed nulls everywhere else. The range is recomputed
 * by getNonMatchingPos on every joinRecords call.
 */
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
import java.util.Iterator;
import java.util.Map;

public class AntiJoinReducer extends JoinReducer {

    /**
     * Inclusive bounds of the output positions that belong to the non-matching source; -1 means no
     * position was found.
     */
    private int nonMatchingLowPos = -1;
    private int nonMatchingUpPos = -1;

    /**
     * Additional to default behavior the fields of non-nonMatchingSources are ignored!
     */
    @Override
    protected Iterable<Record> joinRecords(Map<String, RecordsBuffer> keyGroupedRecords) throws IOException {
        RecordsBuffer joinedRecords = makeCache("antiJoinCache", RecordsBuffer.class);
        // Refreshed per call so the bounds always match the current outputFieldPositions.
        getNonMatchingPos();
        try {
            // A key present in several sources has a match and yields nothing; the buffer is still
            // closed by the finally block before it is returned.
            if (keyGroupedRecords.size() != 1) return joinedRecords;
            
            Iterator<String> iter = nonMatchingSources.iterator();
            // Only the first non-matching source is ever checked.
            if(iter.hasNext()) {
                String nonMatchingSourcesSource =  iter.next();
                if(keyGroupedRecords.containsKey(nonMatchingSourcesSource)) {
                    Iterator<Record> cacheIter = keyGroupedRecords.get(nonMatchingSourcesSource).iterator();
                    while(cacheIter.hasNext()) {
                        // join wraps the record lazily, so each field is read from the source
                        // record when it is asked for.
                        joinedRecords.push(join((JoinBinRecord)cacheIter.next()));
                    }
                }
            }
        }
        finally {
            IOUtils.close(joinedRecords);
        }
        return joinedRecords;
    }

    /**
     * Builds a view record as wide as outputFieldPositions; positions low to up map through the
     * ._2() index into the source record.
     */
    protected Record join(final JoinBinRecord record) {
        Record newRecord = new Record() {
            @Override
            public DataVal getField(int pos) {
                // Insertion order shall be kept!!!
                if(pos>=nonMatchingLowPos && pos<=nonMatchingUpPos)
                    return record.getField(outputFieldPositions.get(pos)._2());
                else
                    if(outputFieldPositions.get(pos)._3().getStructure() == Structure.LIST) return ListVal.makeNull();
                    // Positions outside the range get a null of the field's declared type: LIST
                    // structure first, then by storage, with STRING and unknown storage as a
                    // string null. When both bounds are -1, every position takes this branch.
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
        };
        return newRecord;
    }
    
    /**
     * Scans the output positions for the first run of the non-matching source and stops at the
     * first other source after it. Example: sources [A,B,B,A,B] with B give low 1 and up 2, and
     * the B at 4 is ignored.
     */
    private void getNonMatchingPos() {
        nonMatchingLowPos = -1;
        nonMatchingUpPos = -1; 
        Iterator<String> iter = nonMatchingSources.iterator();
        if(iter.hasNext()) {
            String nonMatchingSourcesSource =  iter.next();
            for(int i=0; i<outputFieldPositions.size(); i++) {
                if(nonMatchingSourcesSource.equals(outputFieldPositions.get(i)._1())) {
                    if(nonMatchingLowPos == -1) nonMatchingLowPos = i;
                    if(i>nonMatchingUpPos) nonMatchingUpPos = i;
                } else {
                    if(nonMatchingUpPos != -1) break;
                }               
            }
        }
    }
}
