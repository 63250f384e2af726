/*
 * Carries the DataInformation and an input-container flag to the mappers. It is serialized as the
 * flag, then a presence flag, then the DataInformation only when it is non-null.
 */
package com.qualara.ac.srf.mr.env;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.srf.base.DataInformation;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/***
 * This is shared data for stat evaluation mapper,
 * It contains records information.
 *
 */
public class GetEnvSharedData implements ACSerializable {

	private DataInformation dataInfo;
	private boolean hasInputContainer = false;
	private static final long serialVersionUID = 3196676809894872822L;

	public GetEnvSharedData(){}
	
	public GetEnvSharedData(DataInformation data, boolean hasInputContainer) {
		dataInfo = data;
		this.hasInputContainer = hasInputContainer;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// readObject reads the two booleans in this same order, so the two methods must stay
		// matched.
		dataOutput.writeBoolean(hasInputContainer);
		boolean exist = dataInfo != null;
		dataOutput.writeBoolean(exist);
		if(exist){
			dataInfo.writeObject(dataOutput);
		}
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		hasInputContainer = dataInput.readBoolean();
		boolean exist = dataInput.readBoolean();
		// When no DataInformation was written, the field keeps its current value, which is null on
		// an instance made with the no-arg constructor.
		if(exist){
			dataInfo = new DataInformation();
			dataInfo.readObject(dataInput);
		}
		
		return this;
	}

	public boolean HasInputContainer() {
		return hasInputContainer;
	}

	/**
	 * @return the dataInfo
	 */
	public DataInformation getDataInfo() {
		return dataInfo;
	}
}
