/*
 * Describes a time range from min to max split into reducerNumber equal blocks, serialized as
 * three ints, and maps a time index to the blocks that index touches.
 */
package com.qualara.ac.ppm.base;

import com.qualara.ac.acbase.serialization.ACSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PPMTimeBlocks implements ACSerializable {
	private static final long serialVersionUID = -2812631033314215518L;
	private int min;
	private int max;
	private int reducerNumber;

	public PPMTimeBlocks() {
		super();
	}	
	public PPMTimeBlocks(int minTime, int maxTime, int reducerNumber) {
		super();
		this.max = maxTime;
		this.min = minTime;
		this.reducerNumber = reducerNumber;
	}

	public void writeObject(DataOutput dataOutput) throws IOException {
		dataOutput.writeInt(min);
		dataOutput.writeInt(max);
		dataOutput.writeInt(reducerNumber);
	}

	/**
	 * Reads the ints in the same order writeObject writes them: min, max, reducerNumber.
	 */
	public Object readObject(DataInput dataInput) throws IOException {
		min = dataInput.readInt();
		max = dataInput.readInt();
		reducerNumber = dataInput.readInt();
		return this;
	}

	/**
	 * Needs reducerNumber above zero and at least reducerNumber time points, otherwise integer
	 * division by zero throws ArithmeticException. Example: min 0, max 9 and 3 reducers give
	 * blockSize 3; time 4 with lag 2 yields [1, 2]; time 9 gives index 3, which is clamped to [2].
	 */
	public List<Integer> getBlockList(int timeIndex, int arLag) {
		List<Integer> list = new ArrayList<Integer>();
		int blockSize = (max - min + 1) / reducerNumber;
		int blockIndex = (timeIndex - min) / blockSize;
		int subL = (max - min) - (blockSize) * reducerNumber;

		if (blockIndex < reducerNumber) {
			list.add(blockIndex);
			// add following blocks that lie within the AR lag of this time index
			while (((blockIndex + 1) * blockSize + min) - timeIndex <= arLag) {
				blockIndex++;
				if ((blockIndex * blockSize) > (max - min - subL)
						|| blockIndex >= reducerNumber) {
					break;
				}
				list.add(blockIndex);
			}
		} else {
			blockIndex = reducerNumber - 1;
			list.add(blockIndex);
		}
		return list;
	}

}
