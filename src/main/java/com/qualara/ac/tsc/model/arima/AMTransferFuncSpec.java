/*
 * Holds the settings for one transfer function in public fields: an input transform, numerator and
 * denominator polynomial specs, three differencing orders and a delay. assign and clone copy the
 * nested specs rather than sharing them. readObject reads fields in the order writeObject writes
 * them: the three nested objects, then the four integers.
 */
package com.qualara.ac.tsc.model.arima;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.Assignable;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.tsc.model.TSTransformSpec;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

@FromCppClass("AMTransferFuncSpec")
public class AMTransferFuncSpec implements Assignable<AMTransferFuncSpec>, Cloneable, ACSerializable {
	public TSTransformSpec fTransformSpec = new TSTransformSpec();
	public AMPolySpec fNumerator = new AMPolySpec();
	public AMPolySpec fDenominator = new AMPolySpec();
	public int fNonSeasonalDiff = 0;
	public int fSeasonalDiff = 0;
	public int fSecondSeasonalDiff = 0;
	public int fDelay = 0;

	@Override
	public AMTransferFuncSpec assign(AMTransferFuncSpec rhs) {
		// Self-assignment is skipped. Nested specs are copied through their own assign, so the two
		// objects do not share them.
		if (this != rhs) {
			this.fTransformSpec.assign(rhs.fTransformSpec);
			this.fNumerator.assign(rhs.fNumerator);
			this.fDenominator.assign(rhs.fDenominator);
			this.fNonSeasonalDiff = rhs.fNonSeasonalDiff;
			this.fSeasonalDiff = rhs.fSeasonalDiff;
			this.fSecondSeasonalDiff = rhs.fSecondSeasonalDiff;
			this.fDelay = rhs.fDelay;
		}
		return this;
	}

	@Override
	public AMTransferFuncSpec clone() {
		try {
			// super.clone copies the integers. Each non-null nested spec is then replaced by its
			// own clone so later edits do not reach the original; null fields stay null.
			AMTransferFuncSpec result = (AMTransferFuncSpec) super.clone();
			if (this.fTransformSpec != null) {
				result.fTransformSpec = this.fTransformSpec.clone();
			}
			if (this.fNumerator != null) {
				result.fNumerator = this.fNumerator.clone();
			}
			if (this.fDenominator != null) {
				result.fDenominator = this.fDenominator.clone();
			}
			return result;
		} catch (CloneNotSupportedException e) {
			// Object.clone throws this only for classes that do not implement Cloneable, which
			// this class does.
			return null;
		}
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		// The read order must mirror writeObject; any change breaks data written earlier.
		this.fTransformSpec = ACSerializationUtils.readObject(TSTransformSpec.class, dataInput);
		this.fNumerator = ACSerializationUtils.readObject(AMPolySpec.class, dataInput);
		this.fDenominator = ACSerializationUtils.readObject(AMPolySpec.class, dataInput);
		this.fNonSeasonalDiff = dataInput.readInt();
		this.fSeasonalDiff = dataInput.readInt();
		this.fSecondSeasonalDiff = dataInput.readInt();
		this.fDelay = dataInput.readInt();
		return this;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		ACSerializationUtils.writeObject(TSTransformSpec.class, this.fTransformSpec, dataOutput);
		ACSerializationUtils.writeObject(AMPolySpec.class, this.fNumerator, dataOutput);
		ACSerializationUtils.writeObject(AMPolySpec.class, this.fDenominator, dataOutput);
		dataOutput.writeInt(this.fNonSeasonalDiff);
		dataOutput.writeInt(this.fSeasonalDiff);
		dataOutput.writeInt(this.fSecondSeasonalDiff);
		dataOutput.writeInt(this.fDelay);
	}
}
