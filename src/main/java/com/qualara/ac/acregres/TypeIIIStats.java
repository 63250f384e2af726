/*
 * Holds the Type III test results for one model effect as a mutable record: an effect index plus
 * twelve doubles for the sum and mean squares, the F statistic, two degrees of freedom,
 * significance, and eta-squared values with their confidence bounds. Setters and getters store and
 * return fields unchanged, with no computation or validation. readObject and writeObject move the
 * same thirteen fields as a fixed binary record, so both methods must list the fields in the same
 * order.
 */
package com.qualara.ac.acregres;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

@FromCppClass("MCMATH_NAMESPACE::MCTypeIIIStats")
public class TypeIIIStats implements ACSerializable, Cloneable {
	private static final long serialVersionUID = 559286825959709815L;

	/**
	 * Index of the effect these statistics belong to. The constructor sets it to -1 as the unset
	 * marker, and setEffectIndx accepts any int.
	 */
	protected int effectIndx;
	protected double typeIIISumSquare;
	protected double typeIIIMeanSquare;
	protected double fStatistics;
	/**
	 * Both degrees of freedom are held as doubles, so non-integer values can be stored.
	 */
	protected double dF1;
	protected double dF2;
	protected double sig;
	protected double etaSquared;
	protected double partialEtaSquared;
	protected double lowerCIEtaSquared;
	protected double upperCIEtaSquared;
	protected double lowerCIPartialEtaSquared;
	protected double upperCIPartialEtaSquared;
	
	/**
	 * Every statistic starts as the MissingValue marker rather than Java's default 0.0, so a field
	 * that was never filled cannot be mistaken for a computed zero.
	 */
	public TypeIIIStats() {
		effectIndx = -1;
		typeIIISumSquare = MissingValue.getMissing();
		typeIIIMeanSquare = MissingValue.getMissing();
		fStatistics = MissingValue.getMissing();
		dF1 = MissingValue.getMissing();
		dF2 = MissingValue.getMissing();
		sig = MissingValue.getMissing();
		etaSquared = MissingValue.getMissing();
		partialEtaSquared = MissingValue.getMissing();
		lowerCIEtaSquared = MissingValue.getMissing();
		upperCIEtaSquared = MissingValue.getMissing();
		lowerCIPartialEtaSquared = MissingValue.getMissing();
		upperCIPartialEtaSquared = MissingValue.getMissing();
	}
	
	public void setEffectIndx(int effectIndx) {
		this.effectIndx = effectIndx;
	}
	
	public int getEffectIndx() {
		return effectIndx;
	}
	
	public void setTypeIIISumSquare(double typeIIISumSquare) {
		this.typeIIISumSquare = typeIIISumSquare;
	}
	
	public double getTypeIIISumSquare() {
		return typeIIISumSquare;
	}
	
	public void setTypeIIIMeanSquare(double typeIIIMeanSquare) {
		this.typeIIIMeanSquare = typeIIIMeanSquare;
	}
	
	public double getTypeIIIMeanSquare() {
		return typeIIIMeanSquare;
	}
	
	public void setfStatistics(double fStatistics) {
		this.fStatistics = fStatistics;
	}
	
	public double getfStatistics() {
		return fStatistics;
	}
	
	public void setdF1(double dF1) {
		this.dF1 = dF1;
	}
	
	public double getdF1() {
		return dF1;
	}
	
	public void setdF2(double dF2) {
		this.dF2 = dF2;
	}
	
	public double getdF2() {
		return dF2;
	}
	
	public void setSig(double sig) {
		this.sig = sig;
	}
	
	public double getSig() {
		return sig;
	}
	
	public void setEtaSquared(double etaSquared) {
		this.etaSquared = etaSquared;
	}
	
	public double getEtaSquared() {
		return etaSquared;
	}
	
	public void setPartialEtaSquared(double partialEtaSquared) {
		this.partialEtaSquared = partialEtaSquared;
	}
	
	public double getPartialEtaSquared() {
		return partialEtaSquared;
	}
	
	public void setLowerCIEtaSquared(double lowerCIEtaSquared) {
		this.lowerCIEtaSquared = lowerCIEtaSquared;
	}
	
	public double getLowerCIEtaSquared() {
		return lowerCIEtaSquared;
	}
	
	public void setUpperCIEtaSquared(double upperCIEtaSquared) {
		this.upperCIEtaSquared = upperCIEtaSquared;
	}
	
	public double getUpperCIEtaSquared() {
		return upperCIEtaSquared;
	}
	
	public void setLowerCIPartialEtaSquared(double lowerCIPartialEtaSquared) {
		this.lowerCIPartialEtaSquared = lowerCIPartialEtaSquared;
	}
	
	public double getLowerCIPartialEtaSquared() {
		return lowerCIPartialEtaSquared;
	}
	
	public void setUpperCIPartialEtaSquared(double upperCIPartialEtaSquared) {
		this.upperCIPartialEtaSquared = upperCIPartialEtaSquared;
	}
	
	public double getUpperCIPartialEtaSquared() {
		return upperCIPartialEtaSquared;
	}
	
	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		// Fields are read in exactly the order writeObject writes them: one int, then twelve
		// doubles, which is 100 bytes in standard DataInput encoding. This instance is overwritten
		// and returned. A truncated stream throws an IOException and can leave some fields updated
		// and others unchanged.
		effectIndx = dataInput.readInt();
		typeIIISumSquare = dataInput.readDouble();
		typeIIIMeanSquare = dataInput.readDouble();
		fStatistics = dataInput.readDouble();
		dF1 = dataInput.readDouble();
		dF2 = dataInput.readDouble();
		sig = dataInput.readDouble();
		etaSquared = dataInput.readDouble();
		partialEtaSquared = dataInput.readDouble();
		lowerCIEtaSquared= dataInput.readDouble();
		upperCIEtaSquared = dataInput.readDouble();
		lowerCIPartialEtaSquared = dataInput.readDouble();
		upperCIPartialEtaSquared = dataInput.readDouble();
		return this;
	}
	
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// Writes 4 bytes for the index and 8 bytes per double. Reordering, adding or removing a
		// field here without the same change in readObject misaligns every later value when
		// reading.
		dataOutput.writeInt(effectIndx);
		dataOutput.writeDouble(typeIIISumSquare);
		dataOutput.writeDouble(typeIIIMeanSquare);
		dataOutput.writeDouble(fStatistics);
		dataOutput.writeDouble(dF1);
		dataOutput.writeDouble(dF2);
		dataOutput.writeDouble(sig);
		dataOutput.writeDouble(etaSquared);
		dataOutput.writeDouble(partialEtaSquared);
		dataOutput.writeDouble(lowerCIEtaSquared);
		dataOutput.writeDouble(upperCIEtaSquared);
		dataOutput.writeDouble(lowerCIPartialEtaSquared);
		dataOutput.writeDouble(upperCIPartialEtaSquared);
	}
}
