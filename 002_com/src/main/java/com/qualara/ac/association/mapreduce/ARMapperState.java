/*
 * Holds a mapper's per-task state (a list of item ids, an optional set of item sets to count, and
 * the current level) and writes and reads it in one fixed binary order. writeObject emits the item
 * list, then the set count and each set, then the level. readObject must consume the fields in
 * that same order.
 */
package com.qualara.ac.association.mapreduce;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.association.dictionary.ItemSet;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class ARMapperState implements ACSerializable {
	private static final long serialVersionUID = 1L;
	
	private List<Integer> items = new ArrayList<Integer>();
	private HashSet<ItemSet> setList = null; //sets to count occurrence
	private int level = 0;

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		ACSerializationUtils.writeIntList(this.items, dataOutput);
		// A null set is written as a zero count, the same bytes as an empty set, so the reader
		// cannot tell the two apart.
		if (this.setList == null)
			dataOutput.writeInt(0);
		else {
			dataOutput.writeInt(this.setList.size());
			for (ItemSet its : this.setList) {
				its.writeObject(dataOutput);
			}
		}
		dataOutput.writeInt(this.level);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		this.items = ACSerializationUtils.readIntArrayList(dataInput);
		int len = dataInput.readInt();
		if ( len > 0 ) {
			this.setList = new HashSet<ItemSet>(len);
			for (int i=0; i<len; i++ ) {
				ItemSet set = new ItemSet();
				set.readObject(dataInput);
				this.setList.add(set);
			}
		}
		this.level = dataInput.readInt();
		return this;
	}

	public List<Integer> getItems() {
		return items;
	}

	public void setItems(List<Integer> items) {
		this.items = items;
	}

	public HashSet<ItemSet> getSetList() {
		return setList;
	}

	public void setSetList(HashSet<ItemSet> setList) {
		this.setList = setList;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}
}
