package com.qualara.ac.tcm.modeling.mr;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

public class ArgMinParameterList implements ACSerializable {
	private static final long serialVersionUID = -8404637309774892997L;
	private List<ArgMinParameter> modelInfo = null;
	
	/**
	 * A default constructor as required by the AF framework.
	 */
	public ArgMinParameterList() {
	}
	
	/**
	 * construct an ArgMinParameterList from a list of ArgMinParameters.
	 * @param modelInfo A list of ArgMinParameters
	 */
	public ArgMinParameterList(List<ArgMinParameter> modelInfo) {
		// The list is kept by reference.
		this.modelInfo = modelInfo;
	}
	
	/**
	 * get the list of ArgMinParameters
	 * @return A list of ArgMinParameters
	 */
	public List<ArgMinParameter> getModelInfo() {
		return modelInfo;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// The list is written element by element as ArgMinParameter. On read it comes back as a
		// new list.
		ACSerializationUtils.writeObjectList(ArgMinParameter.class, modelInfo, dataOutput);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		modelInfo = ACSerializationUtils.readObjectArrayList(ArgMinParameter.class, dataInput);
		return this;
	}

}
