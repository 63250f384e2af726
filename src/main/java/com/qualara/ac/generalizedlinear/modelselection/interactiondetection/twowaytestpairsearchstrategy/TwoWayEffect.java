package com.qualara.ac.generalizedlinear.modelselection.interactiondetection.twowaytestpairsearchstrategy;

import com.qualara.ac.acbase.serialization.ACSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * The class to store two-way effect.
 */
public class TwoWayEffect implements ACSerializable, Cloneable {
	private static final long serialVersionUID = 6282853385732823471L;

	/**
	 * The index of first effect in the interation.
	 */
	private int fristIndex;

    /**
     * The index of second effect in the interation.
     */
	private int secondIndex;
	
	/**
	 * The effect size of this interaction.
	 */
	private double effectSize;
	
	/**
	 * Constructor.
	 */
	public TwoWayEffect() {
		
	}
	
	/**
	 * Constructor.
	 * @param frist index of first effect in the interation.
	 * @param second index of second effect in the interation.
	 * @param size effectSize of this interaction.
	 */
	public TwoWayEffect(int frist, int second, double size) {
		// Pair indices are positions in the model effect list, not variable indices; equal indices
		// mark the square of a covariate.
		fristIndex = frist;
		secondIndex = second;
		effectSize = size;
	}

	/**
	 * write two-way effect information to dataOutput.
	 * 
	 * @param dataOutput
	 *            The dataOutput object.
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	public void writeObject(DataOutput dataOutput) throws IOException {
		// Writes two ints then one double; readObject must read them back in the same order.
		dataOutput.writeInt(fristIndex);
		dataOutput.writeInt(secondIndex);
		dataOutput.writeDouble(effectSize);
	}

	/**
	 * Read two-way effect information from dataInput.
	 * 
	 * @param dataInput
	 *            The dataInput object.
	 * @return the object of two-way effect.
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	public Object readObject(DataInput dataInput) throws IOException {
		// Overwrites this instance and returns it, so a reader can reuse an empty object made with
		// the no-argument constructor.
		fristIndex = dataInput.readInt();
		secondIndex = dataInput.readInt();
		effectSize = dataInput.readDouble();
		return this;
	}

	/**
	 * Getter for the fristIndex.
	 * @return The index of first effect in the interation.
	 */
	public int getFristIndex() {
		return fristIndex;
	}
	
	/**
	 * Getter for the secondIndex.
	 * @return the index of second effect in the interation.
	 */
	public int getSecondIndex() {
		return secondIndex;
	}
	
	/**
	 * Getter for the effectSize.
	 * @return the effect size of this interaction.
	 */
	public double getEffectSize() {
		return effectSize;
	}
	
	/**
	 * Setter for the fristIndex.
	 * @param index the index of first effect in the interation.
	 */
	public void setFristIndex(int index) {
		this.fristIndex = index;
	}
	
	/**
	 * Setter for the secondIndex.
	 * @param index index of second effect in the interation.
	 */
	public void setSecondIndex(int index) {
		this.secondIndex = index;
	}

}
