/*
 * Builds, for each join key, every combination of one record per data set that has records under
 * that key, and exposes each combination as one joined record. The base reducer's iterator calls
 * joinRecords with per-data-set caches at every key change. joinRecords may drop the key entirely,
 * then recursiveJoinRecords walks the data set names depth first, and join wraps each finished
 * combination in a record whose fields are looked up through outputFieldPositions.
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

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class OuterJoinReducer extends JoinReducer {

	private static final Logger log = LogManager.getLogger(OuterJoinReducer.class);
	
	public OuterJoinReducer() {
		if (log.isEnabled(Level.DEBUG)) 
			log.debug("Using outer joiner for map side join");
	}

	/* (non-Javadoc)
	 * @see com.qualara.ae.mapreduce.join.job.JoinReducer#joinRecords(java.util.Map)
	 */
	@Override
	protected Iterable<Record> joinRecords(
			Map<String, RecordsBuffer> keyGroupedRecords) throws IOException {
		// Output
		RecordsBuffer joinedRecords = makeCache("outerJoinCache", RecordsBuffer.class);
		// Close when leave
		try {
			// Check whether any non matching source has records for this key
			boolean hasNonMatchingDSRecord = false;
			for (String ds : nonMatchingSources) {
				if (keyGroupedRecords.containsKey(ds)) {
					hasNonMatchingDSRecord = true;
					break;
				}
			}
			// With non-matching sources configured, a key that none of them reached yields an
			// empty buffer: for sources {A}, a key seen only in B produces nothing. With none
			// configured, every key is joined.
			if (!hasNonMatchingDSRecord && !nonMatchingSources.isEmpty())
				return joinedRecords;
			// The nesting order of the combinations follows this key set's iteration order.
			List<String> dsKeys = new LinkedList<String>();
			dsKeys.addAll(keyGroupedRecords.keySet());
			HashMap<String, JoinBinRecord> combination = new HashMap<String, JoinBinRecord>();
			recursiveJoinRecords(dsKeys, keyGroupedRecords, combination, joinedRecords);
			// Return
			return joinedRecords;
		} finally {
			IOUtils.close(joinedRecords);
		}
	}
	
	protected void recursiveJoinRecords(List<String> dsKeys, 
			Map<String, RecordsBuffer> keyGroupedRecords, 
			HashMap<String, JoinBinRecord> combination,
			RecordsBuffer joinedRecords) throws IOException {
		// Build combinations
		String dsKey = dsKeys.get(0);
		List<String> remainKeys = new LinkedList<String>();
		if (dsKeys.size() > 1) {
			for (int i = 1; i < dsKeys.size(); i++) {
				remainKeys.add(dsKeys.get(i));
			}
		}
		// Each level loops over its own data set's records and recurses for the rest, giving the
		// cross product: 2 records in A and 3 in B give 6 joined records.
		RecordsBuffer dsRecords = keyGroupedRecords.get(dsKey);
		Iterator<Record> cacheIter = dsRecords.iterator();
		while (cacheIter.hasNext()) {
			combination.put(dsKey, (JoinBinRecord)cacheIter.next());
			if (remainKeys.isEmpty()) {
				// The combination map is shared and overwritten at each level, so a snapshot is
				// pushed. Otherwise every joined record would read the last values written.
				joinedRecords.push(join((HashMap<String, JoinBinRecord>) combination.clone()));
			} else {
				recursiveJoinRecords(remainKeys, keyGroupedRecords, combination, joinedRecords);
			}
		}
	}
	
	protected Record join(final Map<String, JoinBinRecord> combination) {
		Record newRecord = new Record() {
			@Override
			public DataVal getField(int pos) {
				// Each position holds the stream name, the index within that stream's output
				// fields, and the output field. A stream absent from the combination gets a null
				// matching the field's structure or storage.
				JoinBinRecord thisFieldRecord = combination.get(outputFieldPositions.get(pos)._1());
				if (thisFieldRecord != null) {
					return thisFieldRecord.getField(outputFieldPositions.get(pos)._2());
				}else {
					if (outputFieldPositions.get(pos)._3().getStructure() == Structure.LIST) {
						return ListVal.makeNull();
					}
					switch (outputFieldPositions.get(pos)._3().getStorage()) {
					case INT:	 return IntVal.makeNull();
					case REAL:	 return RealVal.makeNull();
					case DATE:   return DateVal.makeNull();  
					case TIME:   return TimeVal.makeNull(); 
					case TIMESTAMP:  return TimestampVal.makeNull(); 
					default: return StringVal.makeNull();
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
