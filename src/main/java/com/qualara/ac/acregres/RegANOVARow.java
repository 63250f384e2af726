package com.qualara.ac.acregres;

import com.qualara.ac.acbase.serialization.ACSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * One row of a regression's analysis of variance: its source (model, error, total), sum of
 * squares, degrees of freedom, mean square and, for the model row, the F value and its
 * significance. Values that do not apply are NaN.
 */
public class RegANOVARow implements ACSerializable, Cloneable {
	private static final long serialVersionUID = 1L;

	/**
	 * The source of a row; toString gives the PMML name of the source.
	 */
	public enum ANOVARowType {
		MODEL("Model"), ERROR("Error"), TOTAL("Total");

		private final String pmmlName;

		ANOVARowType(String pmmlName) {
			this.pmmlName = pmmlName;
		}

		@Override
		public String toString() {
			return pmmlName;
		}
	}

	/**
	 * Without arguments, the row is a model row with every value NaN.
	 */
	private ANOVARowType etype = ANOVARowType.MODEL;
	private double sumOfSquares = Double.NaN;
	private double degreeOfFreedom = Double.NaN;
	private double meanOfSquares = Double.NaN;
	private double fValue = Double.NaN;
	private double pValue = Double.NaN;

	public RegANOVARow() {
	}

	public RegANOVARow(ANOVARowType etype, double sumOfSquares, double degreeOfFreedom, double meanOfSquares,
			double fValue, double pValue) {
		this.etype = etype;
		this.sumOfSquares = sumOfSquares;
		this.degreeOfFreedom = degreeOfFreedom;
		this.meanOfSquares = meanOfSquares;
		this.fValue = fValue;
		this.pValue = pValue;
	}

	public ANOVARowType getEtype() {
		return etype;
	}

	public double getSumOfSquares() {
		return sumOfSquares;
	}

	public double getDegreeOfFreedom() {
		return degreeOfFreedom;
	}

	public double getMeanOfSquares() {
		return meanOfSquares;
	}

	public void setMeanOfSquares(double meanOfSquares) {
		this.meanOfSquares = meanOfSquares;
	}

	public double getfValue() {
		return fValue;
	}

	public double getpValue() {
		return pValue;
	}

	@Override
	public RegANOVARow clone() {
		try {
			// A shallow copy suffices: every field is a primitive or an enum constant.
			return (RegANOVARow) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// The type is stored as its ordinal. Reordering ANOVARowType changes how saved rows read
		// back, and an ordinal past the last constant throws on read.
		dataOutput.writeInt(etype.ordinal());
		// This write order is the stored layout; readObject must keep it.
		dataOutput.writeDouble(sumOfSquares);
		dataOutput.writeDouble(degreeOfFreedom);
		dataOutput.writeDouble(meanOfSquares);
		dataOutput.writeDouble(fValue);
		dataOutput.writeDouble(pValue);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		etype = ANOVARowType.values()[dataInput.readInt()];
		sumOfSquares = dataInput.readDouble();
		degreeOfFreedom = dataInput.readDouble();
		meanOfSquares = dataInput.readDouble();
		fValue = dataInput.readDouble();
		pValue = dataInput.readDouble();
		return this;
	}
}
