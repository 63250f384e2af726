/*
 * Keeps a referenced field name and a TransformationType constant. Both are compared by value in
 * equals and stored as two strings by writeObject and readObject.
 */
package com.qualara.ac.srf.extractstats.saxhelper;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.srf.extractstats.SRFStatisticsCollectionUtils;
import com.qualara.ac.srf.extractstats.TransformationType;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * The Extension element of a PMML derived field.
 */
public class Extension
implements ACSerializable{
	
	private static final long serialVersionUID = 2349795586473993681L;
	private String FieldRef;
	private TransformationType type;
	
	public String getFieldRef() {
		return FieldRef;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Extension other = (Extension) obj;
		if (FieldRef == null) {
			if (other.FieldRef != null)
				return false;
		} else if (!FieldRef.equals(other.FieldRef))
			return false;
		// Enum constants are singletons, so comparing references is enough here.
		if (type != other.type)
			return false;
		return true;
	}

	public void setFieldRef(String FieldRef) {
		this.FieldRef = FieldRef;
	}
	
	public TransformationType getTransformationType() {
		return type;
	}
	
	/**
	 * The type arrives as text and is converted with TransformationType.valueOf. That throws
	 * IllegalArgumentException for a name that is not a constant and NullPointerException for
	 * null.
	 */
	public void setTransformationType(String type) {
		this.type = TransformationType.valueOf(type);
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		
		SRFStatisticsCollectionUtils.writeStringObject(FieldRef, dataOutput);
		// A null type is written as a null string, so readObject can restore null instead of
		// passing it to valueOf.
		if(type == null)
			SRFStatisticsCollectionUtils.writeStringObject(null, dataOutput);
		else
			SRFStatisticsCollectionUtils.writeStringObject(type.toString(), dataOutput);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {		
		this.FieldRef = SRFStatisticsCollectionUtils.readStringObject(dataInput);
		String type = SRFStatisticsCollectionUtils.readStringObject(dataInput);
		this.type = (type == null) ? null : TransformationType.valueOf(type);
		return this;
	}

	
}
