/*
 * Holds a list of integer index pairs and a VarList, and writes and reads them as an
 * ACSerializable. The pair list goes out first as a presence flag, a count and two ints per pair,
 * then the VarList through ACSerializationUtils; readObject consumes them in that order into the
 * instance it returns. The no-argument constructor leaves both fields null so readObject can fill
 * them.
 */
package com.qualara.ac.descriptives.selectionstrategy;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acmetadata.VarList;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SelectionStrategySharedData implements ACSerializable {

	private static final long serialVersionUID = 6557845325004673546L;
	/**
	 * Null and empty differ here: null is written as an absent flag, empty as a zero count.
	 */
	private List<Tuple2<Integer, Integer>> bivPairIndexList = null;
	private VarList varList = null;

	public SelectionStrategySharedData(List<Tuple2<Integer, Integer>> bivPairIndexList, 
			VarList varList) {
		this.bivPairIndexList = bivPairIndexList;
		this.varList = varList;
	}

	/**
	 * For deserialization
	 */
	public SelectionStrategySharedData(){
		this(null, null);
	}

	@Override
	public void writeObject(final DataOutput dataOutput) throws IOException {
		// The flag key "T" must match the one readObject checks.
		ACSerializationUtils.writeObjectExistFlag("T", this.bivPairIndexList != null, dataOutput);
		if (this.bivPairIndexList != null) {
			dataOutput.writeInt(this.bivPairIndexList.size());
			for (final Tuple2<Integer, Integer> pair : this.bivPairIndexList) {
				dataOutput.writeInt(pair.first);
				dataOutput.writeInt(pair.second);
			}
		}

		ACSerializationUtils.writeObject(VarList.class, this.varList, dataOutput);
	}

	@Override
	public SelectionStrategySharedData readObject(final DataInput dataInput) throws IOException {
		// A null input leaves both fields as they were and still returns this.
		if (dataInput != null) {
			if (ACSerializationUtils.readObjectExistFlag("T", dataInput)) {
				int size = dataInput.readInt();
				this.bivPairIndexList = new ArrayList<Tuple2<Integer, Integer>>(size);
				for (int i = 0; i < size; i++) {
					int first = dataInput.readInt();
					int second = dataInput.readInt();
					this.bivPairIndexList.add(new Tuple2<Integer, Integer>(first, second));
				}
			} else {
				this.bivPairIndexList = null;
			}
			
			this.varList = ACSerializationUtils.readObject(VarList.class, dataInput);
		}
		return this;
	}

	public List<Tuple2<Integer, Integer>> getBivPairIndexList() {
		return this.bivPairIndexList;
	}

	public VarList getVarList() {
		return this.varList;
	}
}
