package com.qualara.ac.paramregresmodel.repLL;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Wrapper class for ArrayList of DistParamComb
 */
public class DistParamCombList implements ACSerializable {

	private static final long serialVersionUID = 1L;

	/** The array list of DistParamComb*/
	private ArrayList<DistParamComb> distParamCombList = null;
	
	/** 
	 * Empty Constructor
	 */
	public DistParamCombList () {
		
	}
	
	/**
	 * Constructor
	 * @param distParamCombList The ArrayList<DistParamComb>
	 */
	public DistParamCombList (ArrayList<DistParamComb> distParamCombList) {
		this.distParamCombList = distParamCombList;
	}

	/**
	 * Get Array list of DistParamComb
	 * @return ArrayList<DistParamComb>
	 */
	public ArrayList<DistParamComb> getDistParamCombList() {
		return distParamCombList;
	}
	
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// The whole list is written as one object list; readObject must use the same element class
		// to read it back.
		ACSerializationUtils.writeObjectList(DistParamComb.class, distParamCombList, dataOutput);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		// Replaces any list set by the constructor and returns this so the framework can use the
		// result of the read directly.
		this.distParamCombList = ACSerializationUtils.readObjectArrayList(DistParamComb.class, dataInput);
		return this;
	}
}
