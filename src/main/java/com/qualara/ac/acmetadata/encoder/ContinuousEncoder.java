/*
 * Passes numeric values through unchanged as doubles and turns any value that fails isValidValue
 * into the missing marker. Decoding, true-value access and limiting the category count all throw.
 * An optional BinningEncoder holds a bin layout, and getNumOfCategories prefers its count over the
 * stored nBins. State is written after the superclass fields in a fixed order (nBins, then the
 * replacement value, then the binning encoder), and readObject reads it back in that same order.
 */
package com.qualara.ac.acmetadata.encoder;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.datarecord.DataVal;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ContinuousEncoder extends AbstractEncoder implements Encoder, Cloneable {
	private static final long serialVersionUID = -4019438256874928812L;
	/**
	 * Used as the category count only while no binning encoder is set; it is still serialized
	 * either way.
	 */
	protected int nBins = 1;
	protected DataVal missValReplacement;
	protected BinningEncoder binEncoder;

	public ContinuousEncoder() {
	}

	public ContinuousEncoder(double vMin, double vMax, int nBins) {
		this.nBins = nBins;
		this.binEncoder = new BinningEncoder(vMin, vMax, nBins);
	}

	public ContinuousEncoder(double[] cutPoints) {
		// Cut points split the range into one more bin than there are points. For example, three
		// cut points give four bins.
		this.nBins = cutPoints.length + 1;
		this.binEncoder = new BinningEncoder(cutPoints);
	}

	@Override
	public EncoderType getEncoderType() {
		return EncoderType.Continuous;
	}

	@Override
	public int getNumOfCategories() {
		int result = nBins;
		if (binEncoder != null) {
			// The two counts can differ after setBinningEncoder or readObject. When they do, the
			// binning encoder's count wins.
			result = binEncoder.getNumOfCategories();                
		}
		return result;
	}

	@Override
	public void setMaxNumOfCategories(int nMax) {
		throw new java.lang.UnsupportedOperationException();
	}

	/**
	 * encode value to double
	 */
	@Override
	public double encode(DataVal val) {
		// Both entry points give the same result here, so encoding carries no per-call state.
		return encodeConst(val);
	}

	@Override
	public double encodeConst(DataVal val) {
		double result = MissingValue.getMissing();
		// Rejected values come back as the missing marker instead of throwing.
		if (isValidValue(val)) {
			result = ACUtils.doubleValue(val);
		}
		return result;
	}

	@Override
	public DataVal decode(int code) {
		throw new UnsupportedOperationException();
	}

	@Override
	public DataVal getMissingValueReplacement() {
		return missValReplacement;
	}

	@Override
	public void setMissingValueReplacement(DataVal mvr) {
		missValReplacement = mvr;
	}

	public void setBinningEncoder(BinningEncoder binEncoder) {
		this.binEncoder = binEncoder;
	}

	public BinningEncoder getBinningEncoder() {
		return binEncoder;
	}

	@Override
	public boolean setTrueValue(DataVal value) {
		throw new UnsupportedOperationException();
	}

	@Override
	public DataVal getTrueValue() {
		throw new UnsupportedOperationException();
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		super.writeObject(dataOutput);

		// write nBins
		dataOutput.writeInt(nBins);

		// write missValReplacement
		ACSerializationUtils.writeDataVal(missValReplacement, dataOutput);
		// write binEncoder
		ACSerializationUtils.writeObject(BinningEncoder.class, binEncoder, dataOutput);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		super.readObject(dataInput);

		// read nBins
		nBins = dataInput.readInt();
		// read missValReplacement
		missValReplacement = ACSerializationUtils.readDataVal(dataInput);
		// Must stay last to mirror writeObject; a null binning encoder is restored as null.
		binEncoder = ACSerializationUtils.readObject(BinningEncoder.class, dataInput);

		return this;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		ContinuousEncoder result = (ContinuousEncoder) super.clone();
		// The bin layout is cloned so that re-binning the copy leaves this encoder untouched.
		result.binEncoder = (binEncoder != null) ? (BinningEncoder)binEncoder.clone() : null;
		return result;
	}

	@Override
	public String toString() {
		return "ContinuousEncoder {" + "encoderType=" + getEncoderType() + ", nBins=" + nBins
				+ ", missValReplacement=" + missValReplacement + ", binEncoder=" + binEncoder + ", "
				+ super.toString() + '}';
	}
}
