/*
 * Holds sampled data rows as a list of double arrays so that the map, reduce and finalize steps
 * can pass them along and join them. Only the rows go through writeObject and readObject: the row
 * count comes first, then each row as a double array. The settings and variable list given to the
 * two-argument constructor are not written. merge appends another result's rows to this one's
 * list.
 */
package com.qualara.ac.linear.datasample;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.linear.settings.LinearSettings;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;

/**
 * MapReduce request result of sampling data
 */
public class FetchDataMRResult implements ACSerializable, Cloneable, Mergeable<FetchDataMRResult>{

	private static final long serialVersionUID = 1L;


	/**
	 * Linear abstract parameters 
	 */
	private LinearSettings settings = null;
	/**
	 *  Abstract data description
	 */
	private VarList varList = null;

	/**
	 * Sampled rows, one double array per record. This stays null under the no-argument constructor
	 * until setData or readObject supplies a list, and both writeObject and merge need it set.
	 */
	private ArrayList<double[]> data = null;

	
	
	/**
	 * For serialization into MR.
	 * Should not be used by application directly. 
	 */
	public FetchDataMRResult() {
		super();
	}

	/**
	 * Constructs default mapper result
	 * @param leSettings - linear parameters
	 * @param varList linear abstract data
	 */
	public FetchDataMRResult(LinearSettings leSettings, VarList varList) {
		super();
		this.settings = leSettings;
		this.varList = varList;
		this.data = new ArrayList<double[]>();
	}
	
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		int num=data.size();
		dataOutput.writeInt(num);
		for(int i=0;i<num;i++) {
			ACSerializationUtils.writeDoubleArray(data.get(i), dataOutput);
		}
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		int num = dataInput.readInt();
		data = new ArrayList<double[]>(num);
		double[] arr;
		for(int i=0;i<num;i++) {
			arr=ACSerializationUtils.readDoubleArray(dataInput);
			data.add(arr);
		}
		return this;
	}

	@Override
	public int getNMerged() {
		return 0;
	}

	@Override
	public void merge(FetchDataMRResult o) {
		data.addAll(o.getData());
	}


	public void setData(ArrayList<double[]> data) {
		this.data = data;
	}

	public ArrayList<double[]> getData() {
		return data;
	}

}
