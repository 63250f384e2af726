/*
 * Carries one mapper's share of single-model work: the target field ids it handles and an optional
 * second-level model-id range. It serializes the field ids first and then the range, and
 * readObject fills both fields in that same order and returns this instance.
 */
package com.qualara.ac.tsc.mapreduce;

import com.qualara.ac.acbase.collections.IntArray;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * 单个模型的任务分解类
 */
public class UniMapInstruction implements ACSerializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 任务中的目标字段Id
	 */
	private IntArray filedIds = null;

	/**
	 * 二级分解，对目标中的模型Id再进行划分
	 */
	private int[] modelIdRang = null;

	/**
	 * Leaves both fields null until they are set or read from input.
	 */
	public UniMapInstruction() {
	}

	public UniMapInstruction(IntArray filedIds, int[] modelIdRang) {
		this.filedIds = filedIds;
		this.modelIdRang = modelIdRang;
	}

	public IntArray getFiledIds() {
		return this.filedIds;
	}

	public void setFiledIds(IntArray filedIds) {
		this.filedIds = filedIds;
	}

	public int[] getModelIdRang() {
		return this.modelIdRang;
	}

	public void setModelIdRang(int[] modelIdRang) {
		this.modelIdRang = modelIdRang;
	}

	public void writeObject(DataOutput dataOutput) throws IOException {

		ACSerializationUtils.writeObject(IntArray.class, filedIds, dataOutput);
		// Written after the field ids, and readObject reads in that order, so the two methods must
		// change together.
		ACSerializationUtils.writeIntArray(modelIdRang, dataOutput);
	}

	public Object readObject(DataInput dataInput) throws IOException {
		filedIds = ACSerializationUtils.readObject(IntArray.class, dataInput);
		modelIdRang = ACSerializationUtils.readIntArray(dataInput);
		// Returns the object it filled rather than a new one.
		return this;
	}

}
