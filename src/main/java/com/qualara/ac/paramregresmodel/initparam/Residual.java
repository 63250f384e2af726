/*
 * Carries a squared-error total and a count of how many partial results it combines. These travel
 * between mapper and reducer through its binary form. merge adds another result's total and bumps
 * the count. For example, 3.0 merged with 2.5 gives 5.5 with a count of 2.
 */
package com.qualara.ac.paramregresmodel.initparam;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class Residual implements ACSerializable, Mergeable<Residual> {

	private static final long serialVersionUID = 1349297549601667165L;
	/**
	 * Starts as NaN, meaning "not set", until setResidual or merge gives it a value.
	 */
	private double residual = Double.NaN;
	/**
	 * Counts this object itself, so a fresh instance reports 1.
	 */
	private int nMerged = 1;

	public void setResidual(double residual) {
		this.residual = residual;
	}

	public double getResidual() {
		return residual;
	}

	@Override
	public void merge(Residual result) {
		this.nMerged++;
		// A missing total takes the other value outright instead of adding it to NaN, which would
		// keep the sum missing.
		if (MissingValue.isMissing(this.residual)) {
			this.residual = result.getResidual();
		} else {
			this.residual = this.residual + result.getResidual();
		}
	}

	@Override
	public int getNMerged() {
		return this.nMerged;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// Write order is total then count; readObject must read them in the same order.
		dataOutput.writeDouble(this.residual);
		dataOutput.writeInt(this.nMerged);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		this.residual = dataInput.readDouble();
		this.nMerged = dataInput.readInt();
		return this;
	}

}
