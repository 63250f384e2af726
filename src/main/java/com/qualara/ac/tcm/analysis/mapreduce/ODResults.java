/*
 * Gathers ODResult entries keyed by series FieldID, so partial outputs can be combined and sent as
 * one object. merge copies each entry of the other object into this one, and for a FieldID present
 * in both, the other's result replaces this one's. Serialization writes the base AnalysisResult
 * state first, then a presence flag, a count and the key/value pairs.
 */
package com.qualara.ac.tcm.analysis.mapreduce;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.actimeseries.meta.FieldID;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ODResults extends AnalysisResult implements Mergeable<ODResults>, ACSerializable {
	
	private Map<FieldID, ODResult> results = new HashMap<FieldID, ODResult>();

	public ODResults() {}
	
	/**
	 * Adding the same FieldID again replaces the earlier result.
	 */
	public void add(FieldID fid, ODResult r) {
		results.put(fid, r);
	}
	
	/**
	 * Returns null for a FieldID with no result.
	 */
	public ODResult get(FieldID fid) {
		return results.get(fid);
	}
	
	@Override
	public int getNMerged() {
		//TODO: check if this value is needed any used by ACMR
		return 0;
	}

	@Override
	public void merge(ODResults result) {
		results.putAll(result.results);
	}


	@SuppressWarnings("unchecked")
	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		super.readObject(dataInput);
		// results stays null when the flag reads as absent, matching a null map on write.
		results = null;
		if (ACSerializationUtils.readObjectExistFlag("HashMapFieldID2ODResult", dataInput)) {
			int len = dataInput.readInt();
			results = new HashMap<FieldID, ODResult>(len);
			for (int i = 0; i < len; i++) {
				results.put(ACSerializationUtils.readObject(FieldID.class, dataInput),
						    ACSerializationUtils.readObject(ODResult.class, dataInput));
			}
		}

		return this;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		super.writeObject(dataOutput);
		ACSerializationUtils.writeObjectExistFlag("HashMapFieldID2ODResult",
				                                  results != null, dataOutput);
		if (results != null) {
			dataOutput.writeInt(results.size());
			// Entries are written in HashMap iteration order; reading rebuilds a map, so the order
			// does not matter.
			for (Map.Entry<FieldID, ODResult> entry: results.entrySet()) {
				ACSerializationUtils.writeObject(FieldID.class, entry.getKey(), dataOutput);
				ACSerializationUtils.writeObject(ODResult.class, entry.getValue(), dataOutput);
			}
		}
	}

	@Override
	public String toString() {
		return "ODResults [results=" + results + "]";
	}
}
