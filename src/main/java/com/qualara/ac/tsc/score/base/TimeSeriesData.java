/*
 * Holds one series of doubles with its field identity and a kind tag, and writes or reads them in
 * a fixed binary layout. The constructors copy the given array, while toArray hands back the held
 * array itself, so a caller's changes alter this object. writeObject emits the array, then the
 * FieldID, then the kind's name. readObject must consume them in that same order, turning the name
 * back into a DataType.
 */
package com.qualara.ac.tsc.score.base;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.actimeseries.meta.FieldID;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class TimeSeriesData implements ACSerializable {

	private static final long serialVersionUID = -8493507016808132829L;

	/**
	 * The type of this time series data.
	 */
	public static enum DataType {
		SelectedPredictorData, RawInputData, substituedData, TargetName;
		/**
		 * Returns the enum names in declaration order; for example, index 0 is
		 * SelectedPredictorData.
		 */
		public static String[] allStringValues(){
			DataType[] values =DataType.values() ;
			String[] result=new String[values.length];
			int i=0;
			for(DataType v: values){
				result[i]=v.toString();
				i++;
			}
			return result;
		}
		
		/**
		 * Accepts only an exact enum name; any other string, including one in a different case,
		 * raises ACException.
		 */
		public static DataType fromString(String value){
			if(value.equals(SelectedPredictorData.toString())){
				return SelectedPredictorData;
			}
			if(value.equals(RawInputData.toString())){
				return RawInputData;
			}
			if(value.equals(substituedData.toString())){
				return substituedData;
			}
			if(value.equals(TargetName.toString())){
				return TargetName;
			}
			throw new ACException(ACMessages.UNKNOWN_ERROR);
		}
	}	
	
	private double data[] = null;
	private FieldID fieldID = null;
	/**
	 * This default is kept by the two-argument constructor, which sets no type.
	 */
	private DataType dataType = DataType.SelectedPredictorData;

	/**
	 * Leaves data null, so the series has no length until readObject fills it.
	 */
	public TimeSeriesData() {
	}

	public TimeSeriesData(FieldID fieldID, double[] data) {
		this.fieldID = fieldID;
		this.data = new double[data.length];
		System.arraycopy(data, 0, this.data, 0, data.length);
	}

	public TimeSeriesData(FieldID fieldID, double data[], DataType dataType) {
		this.fieldID = fieldID;
		this.data = new double[data.length];
		System.arraycopy(data, 0, this.data, 0, data.length);
		this.dataType = dataType;
	}

	public FieldID getFieldID() {
		return this.fieldID;
	}

	public DataType getDataType() {
		return this.dataType;
	}

	public int getNumberOfTimePoints() {
		return this.data.length;
	}

	public double[] toArray() {
		return this.data;
	}

	/*
	 * (non-Javadoc)
	 * @see com.qualara.ac.acbase.serialization.ACSerializable#writeObject(java.io.DataOutput)
	 */
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		ACSerializationUtils.writeDoubleArray(this.data, dataOutput);
		ACSerializationUtils.writeObject(FieldID.class, this.fieldID,
				dataOutput);
		// The type is stored by its name, so renaming a constant stops data written before the
		// rename from being read.
		dataOutput.writeUTF(this.dataType.toString());
	}

	/*
	 * (non-Javadoc)
	 * @see com.qualara.ac.acbase.serialization.ACSerializable#readObject(java.io.DataInput)
	 */
	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		this.data = ACSerializationUtils.readDoubleArray(dataInput);
		this.fieldID = ACSerializationUtils.readObject(FieldID.class,
				dataInput);
		this.dataType = DataType.fromString(dataInput.readUTF());
		return this;
	}
}
