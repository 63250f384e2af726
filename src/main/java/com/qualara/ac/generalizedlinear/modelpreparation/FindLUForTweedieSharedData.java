/*
 * Holds one double, adjPhiByDP, which FindLUForTweedie reads to build its Tweedie helper. It is
 * written and read as a single raw double with no header, so both sides must agree on the stream
 * position. It stays 0 until a value is passed in or read.
 */
package com.qualara.ac.generalizedlinear.modelpreparation;

import com.qualara.ac.acbase.serialization.ACSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class FindLUForTweedieSharedData implements ACSerializable {

	private static final long serialVersionUID = -4564440484278692471L;
	
	private double adjPhiByDP = 0d;
	
	public FindLUForTweedieSharedData() {
		//Empty constructor
	}
	
	//Constructor with a precomputed adjusted phi
	public FindLUForTweedieSharedData(double adjPhiByDP) {
		this.adjPhiByDP = adjPhiByDP;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		dataOutput.writeDouble(adjPhiByDP);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		adjPhiByDP = dataInput.readDouble();
		return this;
	}

	public double getAdjPhiByDP() {
		return adjPhiByDP;
	}


}
