/*
 * Holds one interaction-detection setup: a target column index with its min and max, a
 * frequency-weight index, and two lists of four-integer tuples, and writes and reads it as a
 * binary stream. writeObject and readObject walk the fields in the same fixed order, so any change
 * to one must be mirrored in the other. Each tuple list is stored as a presence flag, then a
 * count, then four ints per tuple.
 */
package com.qualara.ac.linear.interactiondetection;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.tuple.Tuple4;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * <pre><code>DetectInteractionState</code> stores the target, frequency weight and
 * interaction tuples used for interaction detection.</pre>
 *
 */
public class DetectInteractionState implements ACSerializable {

	/**
	 * An index of -1 means not set; the no-argument constructor keeps it, and readObject later
	 * overwrites every field.
	 */
	private int targetIndex = -1;
	/**
	 * Min and max stay at the library's missing value unless given to the four-argument
	 * constructor or read from a stream.
	 */
	private double targetMin = MissingValue.getMissing();
    private double targetMax = MissingValue.getMissing();
    private int freqWeightIndex = -1;
    /**
     * Both lists stay null until their first add, and the getters then return null rather than an
     * empty list.
     */
    private List<Tuple4<Integer, Integer, Integer, Integer>> twoFactorsTuple4 = null;
    private List<Tuple4<Integer, Integer, Integer, Integer>> cov2FactorTuple4 = null;
    
    public DetectInteractionState() {
	}

    public DetectInteractionState(int target, double targetMin, double targetMax, int freqWeight) {
		this.targetIndex = target;
		this.targetMin = targetMin;
		this.targetMax = targetMax;
		this.freqWeightIndex = freqWeight;
	}

	public int getTarget() {
		return targetIndex;
	}

	public double getTargetMin() {
		return targetMin;
	}

	public double getTargetMax() {
		return targetMax;
	}

	public int getFreqWeight() {
		return freqWeightIndex;
	}

	public void addTwoFactorsTuple4(Tuple4<Integer, Integer, Integer, Integer> eList) {
		if(this.twoFactorsTuple4 == null) {
			this.twoFactorsTuple4 = new ArrayList<Tuple4<Integer, Integer, Integer, Integer>>();
		}
		this.twoFactorsTuple4.add(eList);
	}

	/**
	 * Returns the stored list itself, so changes made by the caller also change this state.
	 */
	public List<Tuple4<Integer, Integer, Integer, Integer>> getTwoFactorsTuple4() {
		return twoFactorsTuple4;
	}

	public void addCov2FactorTuple4(Tuple4<Integer, Integer, Integer, Integer> eList) {
		if(this.cov2FactorTuple4 == null) {
			this.cov2FactorTuple4 = new ArrayList<Tuple4<Integer, Integer, Integer, Integer>>();
		}
		this.cov2FactorTuple4.add(eList);
	}

	public List<Tuple4<Integer, Integer, Integer, Integer>> getCov2FatorTuple4() {
		return cov2FactorTuple4;
	}
	
	protected List<Tuple4<Integer, Integer, Integer, Integer>> readTuple4List(DataInput in) throws IOException {
        List<Tuple4<Integer, Integer, Integer, Integer>> tuple4 = null;
        // A false flag yields null, so a list that was null at write time is null after reading,
        // while an empty list reads back as empty.
        if (ACSerializationUtils.readObjectExistFlag("eList", in)) {
            int size = in.readInt();
            tuple4 = new ArrayList<Tuple4<Integer, Integer, Integer, Integer>>(size);
            for (int i = 0; i < size; i++) {
                int first = in.readInt();
				int second = in.readInt();
				int third = in.readInt();
				int fourth = in.readInt();
                tuple4.add(new Tuple4<Integer, Integer, Integer, Integer>(first, second, third, fourth));
            }
        }
        return tuple4;
    }
	
	protected void writeTuple4List(List<Tuple4<Integer, Integer, Integer, Integer>> tuple4,
			DataOutput out) throws IOException {
		// Both lists are written under the same label, so only their position in the stream tells
		// them apart.
		ACSerializationUtils.writeObjectExistFlag("eList", tuple4 != null, out);
		if (tuple4 != null) {
			out.writeInt(tuple4.size());
			for (Tuple4<Integer, Integer, Integer, Integer> element : tuple4) {
				// Each component is unboxed, so a null component throws NullPointerException.
				out.writeInt(element.first);
				out.writeInt(element.second);
				out.writeInt(element.third);
				out.writeInt(element.fourth);
			}
		}
	}

	@Override
	public Object readObject(DataInput in) throws IOException {
		// Reads int, double, double, int, then the two-factor list and then the cov2 list, which
		// is the order writeObject writes them.
		this.targetIndex = in.readInt();
		this.targetMin = in.readDouble();
		this.targetMax = in.readDouble();
		this.freqWeightIndex = in.readInt();
		this.twoFactorsTuple4 = readTuple4List(in);
		this.cov2FactorTuple4 = readTuple4List(in);
		return this;
	}

	@Override
	public void writeObject(DataOutput out) throws IOException {
		// The fixed part is 4 + 8 + 8 + 4 = 24 bytes, followed by the two list records.
		out.writeInt(this.targetIndex);
		out.writeDouble(this.targetMin);
		out.writeDouble(this.targetMax);
		out.writeInt(this.freqWeightIndex);
		writeTuple4List(this.twoFactorsTuple4, out);
		writeTuple4List(this.cov2FactorTuple4, out);
	}

	@Override
	public String toString() {
		return "DetectInteractionState [cov2FactorTuple4=" + cov2FactorTuple4 + ", freqWeightIndex=" + freqWeightIndex
				+ ", targetIndex=" + targetIndex + ", targetMax=" + targetMax + ", targetMin=" + targetMin
				+ ", twoFactorsTuple4=" + twoFactorsTuple4 + "]";
	}

}
