/*
 * Holds a message code and its string parameters, and moves them through the ACSerializable stream
 * contract. The two-argument constructor copies the parameters into a new String array.
 * writeObject and readObject handle the code first and then the parameter array, in that same
 * order.
 */
package com.qualara.ac.tcm.modeling.output;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class MessageWraper implements ACSerializable{

	private static final long serialVersionUID = -7812550111993130166L;
	
	private String code=null;
	private String[] param=null;

	public MessageWraper() {
	}
	
	/**
	 * Each element is cast to String, so a non-String entry throws ClassCastException. A null
	 * param throws NullPointerException at param.length.
	 */
	public MessageWraper (String code, Object[] param){
		this.code=code;
		this.param=new String[param.length];
		for(int i=0;i<param.length;i++){
			this.param[i]=(String)param[i];
		}
	}

	public String getCode() {
		return code;
	}

	public String[] getParam() {
		return param;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		ACSerializationUtils.writeString(code, dataOutput);
		ACSerializationUtils.writeStringArray(param, dataOutput);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		code=ACSerializationUtils.readString(dataInput);
		param=ACSerializationUtils.readStringArray(dataInput);
		return this;
	}
}
