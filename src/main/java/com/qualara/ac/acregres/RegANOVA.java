/*
 * RegANOVA holds the three rows of an analysis of variance table: model, error and total. Each
 * setter builds a new row, filling with NaN the statistics that the row does not carry. The error
 * row has no F or p value, and the total row has no mean square either. clone copies each row, so
 * changing a copy's row, for example through setMeanOfSquares, leaves the original untouched.
 * writeObject and readObject handle the rows in the same fixed order, so a change to one must be
 * matched in the other.
 */
package com.qualara.ac.acregres;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acregres.RegANOVARow.ANOVARowType;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * The analysis of variance of a regression model: the rows of the model, the error and the total.
 * A row not yet set is null.
 */
public class RegANOVA implements ACSerializable, Cloneable {
	private static final long serialVersionUID = 1L;

	private RegANOVARow rowOfModel = null;
	private RegANOVARow rowOfError = null;
	private RegANOVARow rowOfTotal = null;

	public RegANOVA() {
	}

	public void setAnovaRowOfModel(double sumOfSquares, double df, double meanOfSquares, double fValue,
			double pValue) {
		rowOfModel = new RegANOVARow(ANOVARowType.MODEL, sumOfSquares, df, meanOfSquares, fValue, pValue);
	}

	public void setAnovaRowOfError(double sumOfSquares, double df, double meanOfSquares) {
		// The error row carries no F test, so its F and p values are NaN.
		rowOfError = new RegANOVARow(ANOVARowType.ERROR, sumOfSquares, df, meanOfSquares, Double.NaN, Double.NaN);
	}

	public void setAnovaRowOfTotal(double sumOfSquares, double df) {
		// Only the sum of squares and degrees of freedom apply to the total.
		rowOfTotal = new RegANOVARow(ANOVARowType.TOTAL, sumOfSquares, df, Double.NaN, Double.NaN, Double.NaN);
	}

	public RegANOVARow getANOVARowOfModel() {
		return rowOfModel;
	}

	public RegANOVARow getANOVARowOfError() {
		return rowOfError;
	}

	public RegANOVARow getANOVARowOfTotal() {
		return rowOfTotal;
	}

	/**
	 * @return the F value of the model, NaN when the model row is not set
	 */
	public double getfValue() {
		return rowOfModel == null ? Double.NaN : rowOfModel.getfValue();
	}

	@Override
	public RegANOVA clone() {
		try {
			// super.clone shares the rows, so each one is replaced by its own clone below.
			RegANOVA cloned = (RegANOVA) super.clone();
			cloned.rowOfModel = rowOfModel == null ? null : rowOfModel.clone();
			cloned.rowOfError = rowOfError == null ? null : rowOfError.clone();
			cloned.rowOfTotal = rowOfTotal == null ? null : rowOfTotal.clone();
			return cloned;
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		ACSerializationUtils.writeObject(RegANOVARow.class, rowOfModel, dataOutput);
		ACSerializationUtils.writeObject(RegANOVARow.class, rowOfError, dataOutput);
		ACSerializationUtils.writeObject(RegANOVARow.class, rowOfTotal, dataOutput);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		// The order must match writeObject: model, error, then total.
		rowOfModel = ACSerializationUtils.readObject(RegANOVARow.class, dataInput);
		rowOfError = ACSerializationUtils.readObject(RegANOVARow.class, dataInput);
		rowOfTotal = ACSerializationUtils.readObject(RegANOVARow.class, dataInput);
		return this;
	}
}
