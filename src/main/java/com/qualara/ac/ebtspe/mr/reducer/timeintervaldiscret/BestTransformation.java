/*
 * Pairs a transform method with its score. It is serialized as the score followed by the method's
 * string form, which readObject parses back through TransformMethod.fromString.
 */
package com.qualara.ac.ebtspe.mr.reducer.timeintervaldiscret;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.ebtspe.setting.TransformMethod;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class BestTransformation implements
		ACSerializable {
	
	/**
	 * Negative infinity sits below every finite score, which marks an instance that was built
	 * without one.
	 */
	private double maxScore = Double.NEGATIVE_INFINITY;

	private TransformMethod transMethod = null;

	public BestTransformation() {

	}

	public BestTransformation(double maxScore, TransformMethod transMethod) {
		super();
		this.maxScore = maxScore;
		this.transMethod = transMethod;
	}

	public double getMaxScore() {
		return maxScore;
	}

	public TransformMethod getTransMethod() {
		return transMethod;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		dataOutput.writeDouble(this.maxScore);
		// transMethod must be set before writing, because toString is called on it. The
		// no-argument instance holds null until readObject runs.
		ACSerializationUtils.writeString(this.transMethod.toString(),
				dataOutput);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		this.maxScore = dataInput.readDouble();
		this.transMethod = TransformMethod
				.fromString(ACSerializationUtils.readString(dataInput));
		return this;
	}

}
