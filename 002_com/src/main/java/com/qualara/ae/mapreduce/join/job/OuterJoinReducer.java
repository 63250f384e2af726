/*
 * Outer join for one key: builds the cartesian product of the records each present data set holds,
 * and fills output fields of data sets with no records for the key with typed nulls. joinRecords
 * applies the non-matching-source rule, recursiveJoinRecords walks the data sets depth first, and
 * join wraps each finished combination as a lazy record that reads fields through
 * outputFieldPositions.
 */
package com.qualara.ae.mapreduce.join.job;

import com.qualara.ae.mapreduce.common.join.JoinBinRecord;
import com.qualara.analyticframework.impl.RecordsBuffer;
import com.qualara.datamodel.Field;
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

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Class for outer join of records on reduce side.
 */
public class OuterJoinReducer extends JoinReducer {

    private static final Logger log = Logger.getLogger(OuterJoinReducer. class);

    public OuterJoinReducer() {
        if (log.isEnabledFor(Level.DEBUG)) log.debug("Using outer joiner for map side join");
    }

    @Override
    protected Iterable<Record> joinRecords(final Map<String,RecordsBuffer> keyGroupedRecords) throws IOException {
        // The result buffer is closed in the finally block on both the early and the normal
        // return.
        final RecordsBuffer joinedRecords = makeCache("outerJoinCache", RecordsBuffer.class);
        try {
            boolean hasNonMatchingDSRecord = false;
            for (String ds : nonMatchingSources) {
                if (keyGroupedRecords.containsKey(ds)) {
                    hasNonMatchingDSRecord = true;
                    break;
                }
            }
            // When non-matching sources are configured and none has records for this key, the key
            // yields no output; with none configured every key is joined.
            if (!hasNonMatchingDSRecord && !nonMatchingSources.isEmpty()) {
                return joinedRecords;
            }
            List<String> dsKeys = new LinkedList<String>();
            dsKeys.addAll(keyGroupedRecords.keySet());
            HashMap<String,JoinBinRecord> combination = new HashMap<String,JoinBinRecord>();
            // E.g. data set A with 2 records and B with 3 give 6 joined records.
            recursiveJoinRecords(dsKeys, keyGroupedRecords, combination, joinedRecords);
            return joinedRecords;
        } finally {
            IOUtils.close((Closeable) joinedRecords);
        }
    }

    /**
     * Precondition: dsKeys is non-empty, since its first entry is taken without a check.
     */
    protected void recursiveJoinRecords(List<String> dsKeys, Map<String,RecordsBuffer> keyGroupedRecords, HashMap<String,JoinBinRecord>combination,RecordsBuffer joinedRecords) throws IOException {
        String dsKey = dsKeys.get(0);
        List<String> remainKeys = new LinkedList<String>();
        if (dsKeys.size() > 1) {
            for (int i=1; i<dsKeys.size(); i++) {
                remainKeys.add(dsKeys.get(i));
            }
        }
        RecordsBuffer dsRecords = keyGroupedRecords.get(dsKey);
        Iterator<Record> cacheIter = dsRecords.iterator();
        while(cacheIter.hasNext()) {
            // This data set's slot is overwritten on each pass, while deeper levels fill the
            // remaining slots.
            combination.put(dsKey, (JoinBinRecord)cacheIter.next());

            if(remainKeys.isEmpty()) {
                // The map is cloned so each joined record keeps its own combination after later
                // passes change the shared one.
                joinedRecords.push(join((HashMap)combination.clone()));
            } else {
                recursiveJoinRecords(remainKeys, keyGroupedRecords, combination, joinedRecords);
            }
        }
    }

    protected Record join(final Map<String,JoinBinRecord> combination) {
        Record newRecord = new Record() {
            @Override
            public DataVal getField(int pos) {
                // Finds the stream that owns output position pos; when that stream has a record
                // here, returns its field at the stream-local index.
                JoinBinRecord thisFieldRecord = combination.get(outputFieldPositions.get(pos)._1());
                if(thisFieldRecord != null) {
                    return thisFieldRecord.getField(outputFieldPositions.get(pos)._2());
                } else {
                    // Otherwise returns a null of the field's kind: a list null for list fields,
                    // else by storage, with any storage not named below getting a string null.
                    if(((Field) outputFieldPositions.get(pos)._3()).getStructure() == Structure.LIST) {
                        return ListVal.makeNull();
                    }
                    switch (((Field) outputFieldPositions.get(pos)._3()).getStorage()) {
                        case INT:
                            return IntVal.makeNull();
                        case REAL:
                            return RealVal.makeNull();
                        case DATE:
                            return DateVal.makeNull();
                        case TIME:
                            return TimeVal.makeNull();
                        case TIMESTAMP:
                            return TimestampVal.makeNull();
                        default:
                            return StringVal.makeNull();
                    }
                }
            }

            @Override
            public int getNumFields() {
                return outputFieldPositions.size();
            }
        };
        return newRecord;
    }

}
