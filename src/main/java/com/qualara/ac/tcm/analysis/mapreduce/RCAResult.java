/*
 * Records, for each time-lag point, the cause series with the highest objective value and that
 * value. The three-argument constructor builds a result for one series at one point, and merge
 * folds such results together. Per point, merge keeps the higher value and unions the series when
 * values tie. Serialization writes the base AnalysisResult state and then each map behind a
 * presence flag and a count, and readObject must read them in the same order.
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
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class RCAResult extends AnalysisResult implements ACSerializable, Mergeable<RCAResult>{
	
	/** Integer is the time lag, FieldID is the root cause for the time lag */
	private Map<Integer, Set<FieldID>> causes;
	/**
	 * Objective value per point, with the same keys as causes; merge relies on both maps having an
	 * entry for each point.
	 */
	private Map<Integer, Double> maxObjs;
	
	public RCAResult() {
		causes = new HashMap<Integer, Set<FieldID>>();
		maxObjs = new HashMap<Integer, Double>();
	}
	
	/**
	 * Builds a result with one point, a set holding only this series, and its value.
	 */
	public RCAResult(Integer point, 
			         FieldID series, 
			         double value) {
		causes = new HashMap<Integer, Set<FieldID>>();
		maxObjs = new HashMap<Integer, Double>();
		HashSet<FieldID> set = new HashSet<FieldID>();
		set.add(series);
		causes.put(point, set);
		maxObjs.put(point, value);
	}
	
	public Set<FieldID> getCauses(Integer point) {
		return causes.get(point);
	}
	
	/**
	 * A point with no entry throws NullPointerException, since the missing Double is unboxed.
	 */
	public double getMaxObj(Integer point) {
		return maxObjs.get(point);
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		super.readObject(dataInput);
		
		// Each map stays null when its flag reads as absent, matching a null map on write.
		causes = null;
		if (ACSerializationUtils.readObjectExistFlag("HashMapInt2FieldIDSet", dataInput)) {
			int len = dataInput.readInt();
			causes = new HashMap<Integer, Set<FieldID>>(len);
			for (int i = 0; i < len; i ++ ) {
				// Each set goes through readFieldIDSet, which returns null when that set's own
				// flag is absent.
				causes.put(dataInput.readInt(), readFieldIDSet(dataInput));
			}
		}
		
		maxObjs = null;
		if (ACSerializationUtils.readObjectExistFlag("HashMapInt2Double", dataInput)) {
			int len = dataInput.readInt();
			maxObjs = new HashMap<Integer, Double>(len);
			for (int i = 0; i < len; i ++ ) {
				maxObjs.put(dataInput.readInt(), dataInput.readDouble());
			}
			
		}
		return this;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		super.writeObject(dataOutput);
		
		ACSerializationUtils.writeObjectExistFlag("HashMapInt2FieldIDSet", causes != null, dataOutput);
		if (causes != null) {
			dataOutput.writeInt(causes.size());
			for (Map.Entry<Integer, Set<FieldID>> entry: causes.entrySet()) {
				dataOutput.writeInt(entry.getKey());
				writeFieldIDSet(entry.getValue(), dataOutput);
			}
		}
		
		ACSerializationUtils.writeObjectExistFlag("HashMapInt2Double", maxObjs != null, dataOutput);
		if (maxObjs != null) {
			dataOutput.writeInt(maxObjs.size());
			for (Map.Entry<Integer, Double> entry: maxObjs.entrySet()) {
				dataOutput.writeInt(entry.getKey());
				dataOutput.writeDouble(entry.getValue());
			}
		}
	}
	
	/**
	 * Writes a flag, then the count and each FieldID; a null set writes only the flag.
	 */
	private void writeFieldIDSet(Set<FieldID> fidSet, DataOutput dataOutput) throws IOException {
		ACSerializationUtils.writeObjectExistFlag("fieldIDSet", fidSet != null, dataOutput);
		if (fidSet != null) {
			dataOutput.writeInt(fidSet.size());
			for (FieldID fid: fidSet) {
				ACSerializationUtils.writeObject(FieldID.class, fid, dataOutput);
			}
		}
	}
	
	private Set<FieldID> readFieldIDSet(DataInput dataInput) throws IOException {
		Set<FieldID> fidSet = null;
		if (ACSerializationUtils.readObjectExistFlag("fieldIDSet", dataInput)) {
			int size = dataInput.readInt();
			fidSet = new HashSet<FieldID>(size);
			for (int i = 0; i < size; i ++ ) {
				fidSet.add(ACSerializationUtils.readObject(FieldID.class, dataInput));
			}
		}
		return fidSet;
	}

	@Override
	public int getNMerged() {
		//TODO: check if this value is needed any used by ACMR
		return 0;
	}

	@Override
	public void merge(RCAResult result) {
		// Visits each point found in either result. Example: at point 3 this result holds {A} at
		// 0.5 and the other holds {B} at 0.8, so this becomes {B} at 0.8. At a tie of 0.5 it
		// becomes {A, B}, and a lower value leaves it unchanged.
		Set<Integer> points = new HashSet<Integer>(); 
		points.addAll(causes.keySet());
		points.addAll(result.causes.keySet());
		
		for (Integer point: points) {
			Set<FieldID> series = causes.get(point);
			Set<FieldID> series2 = result.causes.get(point);
			if (series != null) {
				if (series2 != null) {
					double max = maxObjs.get(point);
					double max2 = result.maxObjs.get(point);
					if (max2 > max) {
						// The set is changed in place, not replaced with a new one.
						series.clear();
						series.addAll(series2);
						maxObjs.put(point, max2);
					} else if (max2 == max) {
						series.addAll(series2);
					}
				}
			} else {
				if (series2 != null) {
					// The other result's set is stored by reference, so the two results share it
					// from then on.
					causes.put(point, series2);
					maxObjs.put(point, result.maxObjs.get(point));
				}
			}
		}
	}

	@Override
	public String toString() {
		return "RCAResult [causes=" + causes
		       + ", minObjs=" + maxObjs + "]";
	}
}
