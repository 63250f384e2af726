/*
 * Collects EstimationResultRecord objects from parallel tasks into one list. It serializes them as
 * a count followed by each record, and it combines partial results by appending.
 */
package com.qualara.ac.stc.estimation;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmapreduce.Mergeable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class EstimationResult implements ACSerializable, Mergeable<EstimationResult> {
	private static final long serialVersionUID = -7217390234724521212L;
	private List<EstimationResultRecord> results;
	private int mergedCount = 0;
	
	public EstimationResult() {
		results = new ArrayList<EstimationResultRecord>();
	}
	
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		dataOutput.writeInt(results.size());
		for (int i=0; i<results.size(); ++i) {
			ACSerializationUtils.writeObject(EstimationResultRecord.class, results.get(i), dataOutput);
		}
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		int size = dataInput.readInt();
		// Clears first, so a reused instance holds only the records read here.
		results.clear();
		for (int i=0; i<size; ++i) {
			EstimationResultRecord record = ACSerializationUtils.readObject(EstimationResultRecord.class, dataInput);
			results.add(record);
		}
		
		return this;
	}

	@Override
	public void merge(EstimationResult result) {
		EstimationResult other = (EstimationResult)result;
		// Appends the other result's record objects themselves, in their order, after this one's.
		for (int i=0; i<other.results.size(); ++i) {
			results.add(other.results.get(i));
		}
	}


	@Override
	public int getNMerged() {
		return mergedCount;
	}

	public void AddRecord(EstimationResultRecord record) {
		results.add(record);
	}
	
	/**
	 * Returns the live list, so changes made by callers affect what is later written and merged.
	 */
	public List<EstimationResultRecord> getResults() {
		return results;
	}
	
}
