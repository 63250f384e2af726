/*
 * Carries the distribution and objective pairs from the mappers to the reducer in its own binary
 * layout. The layout is a presence flag, then a count, then for each pair the distribution name
 * followed by the value as a double. writeObject and readObject must keep this field order in
 * step.
 */
package com.qualara.ac.paramregresmodel.repLL;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.paramregresmodel.base.enums.DistributionType;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Wrapper class for the result pass between mapper and reducer
 */
public class RepLLResultList implements ACSerializable {

	private static final long serialVersionUID = 1L;
	
	/** The distribution types with their log-likelihoods */
	private ArrayList<Tuple2<DistributionType, Double>> repLLResultList = null;
	
	/** 
	 * Empty constructor
	 */
	public RepLLResultList () {
		repLLResultList = new ArrayList<Tuple2<DistributionType, Double>>();
	}
	
	/**
	 * Constructor
	 * @param repLLResultList
	 */
	public RepLLResultList (ArrayList<Tuple2<DistributionType, Double>> repLLResultList) {
		this.repLLResultList = repLLResultList;
	}

	/**
	 * Return the array list of Tuple<DistributionType, Double>
	 * @return ArrayList<Tuple<DistributionType, Double>>
	 */
	public ArrayList<Tuple2<DistributionType, Double>> getRepLLResultList() {
		return repLLResultList;
	}
	

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// A null list is written as the false flag alone, with no count.
		if (repLLResultList == null) {
			dataOutput.writeBoolean(false);
		} else {
			dataOutput.writeBoolean(true);
			int size = repLLResultList.size();
			dataOutput.writeInt(size);
			for (int i = 0; i < size; i++) {
				ACSerializationUtils.writeString(repLLResultList.get(i).first.name(), dataOutput);
				dataOutput.writeDouble(repLLResultList.get(i).second);
			}
		}
		
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		// When the flag is false the current list is kept, which after the empty constructor is an
		// empty list. A distribution name with no matching constant makes valueOf throw.
		if (dataInput.readBoolean()) {
			int size = dataInput.readInt();
			repLLResultList = new ArrayList<Tuple2<DistributionType, Double>>();
			for (int i=0; i<size; i++) {
				repLLResultList.add(new Tuple2<DistributionType, Double>(DistributionType.valueOf(ACSerializationUtils.readString(dataInput)), dataInput.readDouble()));
			}
		} 
		return this;
	}
}
