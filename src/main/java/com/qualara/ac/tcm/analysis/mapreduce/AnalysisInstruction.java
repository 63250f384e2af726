package com.qualara.ac.tcm.analysis.mapreduce;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.actimeseries.meta.FieldID;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Instructions for the mappers.
 *   
 */
public class AnalysisInstruction implements ACSerializable {
	
	private ArrayList<FieldID> series;
	private FieldID target;

	public AnalysisInstruction() {
		series = new ArrayList<FieldID>();
	}
	
	public AnalysisInstruction(FieldID target) {
		series = new ArrayList<FieldID>();
		this.target = target;
	}

	public FieldID getTarget() {
		return target;
	}

	public void setTarget(FieldID target) {
		this.target = target;
	}
	/**
	 * Adds another series ID.
	 *
	 * @param s the FieldID of the series to add
	 */
	public void addSeries(FieldID s) {
		series.add(s);
	}
	
	/**
	 * To obtain a list of series IDs in this instruction.
	 *
	 * @return the list of series IDs
	 */
	public List<FieldID> getSeries() {
		// Returns the live list, not a copy; callers that modify it change this instruction.
		return series;
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		// The read order must match writeObject: target first, then the series list; changing one
		// without the other corrupts the stream.
		target = ACSerializationUtils.readObject(FieldID.class, dataInput);
		// Replaces the list built by the constructor, so lists returned earlier by getSeries no
		// longer reflect this instruction.
		series = ACSerializationUtils.readObjectArrayList(FieldID.class, dataInput);
		return this;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		ACSerializationUtils.writeObject(FieldID.class, target, dataOutput);
		ACSerializationUtils.writeObjectList(FieldID.class, series, dataOutput);
	}

	@Override
	public String toString() {
		return "AnalysisInstruction [series=" + series + ", target=" + target
				+ "]";
	}

}
