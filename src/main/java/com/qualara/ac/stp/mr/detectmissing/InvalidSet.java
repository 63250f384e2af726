/*
 * Holds a span of valid time indexes and a set of invalid location points. They are serialized as
 * the span, a count, then (only when the count is positive) one shared dimension followed by each
 * point.
 */
package com.qualara.ac.stp.mr.detectmissing;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acstem.base.STPoint;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class InvalidSet implements ACSerializable{
	private static final long serialVersionUID = -4135073803003468323L;
	private Span validTimeIndexes;
	private Set<STPoint> invalidLocations;
	public InvalidSet(Span validTimeIndexes, Set<STPoint> invalidLocations){
		this.validTimeIndexes = validTimeIndexes;
		this.invalidLocations = invalidLocations;
	}
	public InvalidSet(){
	    validTimeIndexes = new Span();
	    invalidLocations = new HashSet<STPoint>();
	}
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		ACSerializationUtils.writeObject(Span.class, validTimeIndexes, dataOutput);
		int size = 0;
		// A null set is written the same way as an empty one: count 0 and nothing after it.
		if(invalidLocations==null){
			dataOutput.writeInt(size);
		}else{
			size = invalidLocations.size();
			dataOutput.writeInt(size);
			Iterator<STPoint> invalidIter = invalidLocations.iterator();
			// Only the first point's dimension is written, and the reader builds every point with
			// that dimension, so all points in the set must share it.
			if(invalidIter.hasNext()){
			    STPoint pt = invalidIter.next();
                int dimension = pt.dimension();
			    dataOutput.writeInt(dimension);
				pt.writeObject(dataOutput);
			}
			while(invalidIter.hasNext()){
				invalidIter.next().writeObject(dataOutput);
			}
		}
	}
	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		validTimeIndexes = ACSerializationUtils.readObject(Span.class, dataInput);
		int invalidSize = dataInput.readInt();
		// The dimension is read only for a positive count, matching the writer, which omits it for
		// an empty or null set.
		if(invalidSize>0){
			invalidLocations = new HashSet<STPoint>(invalidSize);
			int dimension = dataInput.readInt();
			for(int i=0; i<invalidSize; i++){
				STPoint pt = new STPoint(dimension);
				pt.readObject(dataInput);
				invalidLocations.add(pt);
			}
		}
		return this;
	}
	/**
	 * get valid time indexes
	 */
	public Span getValidTimeIndexes(){
		return validTimeIndexes;
	}
	/**
	 * get invalid locations
	 */
	public Set<STPoint> getInvalidLocations(){
		return invalidLocations;
	}
}
