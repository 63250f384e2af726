/*
 * Holds the redundancy bitset sent to mappers as shared data; its serialized form is only that
 * bitset, which is what the mapper's initMapper reads back.
 */
package com.qualara.ac.paramregresmodel.repLL;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.math.statistics.CCBitSet;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Wrapper class for Shared Data
 */
public class RepLLShareData implements ACSerializable {

	private static final long serialVersionUID = 1L;

	private CCBitSet redun = null;
	
	/** 
	 * Empty constructor
	 */
	public RepLLShareData () {
		
	}
	
	/**
	 * Constructor
	 * @param redun Redundant model effect
	 */
	public RepLLShareData (CCBitSet redun) {
		this.redun = redun;
	}

	/**
	 * Return CCBitSet of redundancy
	 * @return CCBitSet
	 */
	public CCBitSet getRedun() {
		return redun;
	}
	
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// Writing only the bitset keeps the single-CCBitSet layout that the mapper side reads.
		ACSerializationUtils.writeCCBitSet(redun, dataOutput);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		this.redun = ACSerializationUtils.readCCBitSet(dataInput);
		return this;
	}

}
