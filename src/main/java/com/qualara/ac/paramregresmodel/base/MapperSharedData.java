package com.qualara.ac.paramregresmodel.base;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.math.statistics.CCBitSet;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Carries the estimated parameter vector and a CCBitSet, written and read in that fixed order, so
 * readObject must mirror writeObject. readObject fills this instance and returns null rather than
 * a new object. The getters and setters pass the field references directly.
 */
public class MapperSharedData implements ACSerializable {
	private static final long serialVersionUID = 5052451754066143656L;
	/**
	 * estParams用于：存储各种分布以及模型参数
	 */
	protected double[] estParams = null;
	protected CCBitSet ccbit = null;
	
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		ACSerializationUtils.writeDoubleArray(estParams, dataOutput);
		ACSerializationUtils.writeCCBitSet(ccbit, dataOutput);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		estParams = ACSerializationUtils.readDoubleArray(dataInput);
		ccbit = ACSerializationUtils.readCCBitSet(dataInput);
		return null;
	}

	public double[] getEstParams() {
		return estParams;
	}

	public void setEstParams(double[] estParams) {
		this.estParams = estParams;
	}

	public CCBitSet getCcbit() {
		return ccbit;
	}

	public void setCcbit(CCBitSet ccbit) {
		this.ccbit = ccbit;
	}
	

}
