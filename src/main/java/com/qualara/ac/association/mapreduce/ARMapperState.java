/*
 * Holds a mapper's state and writes and reads it in a fixed binary order. The state is an integer
 * item list, an optional sorted set of item sets and a level. The order is the item list, then a
 * set count followed by each set, then the level, and readObject must consume the fields in that
 * same order.
 */
package com.qualara.ac.association.mapreduce;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.association.dictionary.ItemSet;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * The class for describing the mapper state.
 * 
 */
public class ARMapperState implements ACSerializable {
	/** The serial number. */
	private static final long serialVersionUID = 1L;
	/** The item list. */
	private List<Integer> items = new ArrayList<Integer>();
	/** The item sets. */
	private TreeSet<ItemSet> setList = null;
	private int level = 0;

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		ACSerializationUtils.writeIntList(items, dataOutput);
		if (setList == null) {
			// A null set list is written as a count of zero, so it takes the same space as an
			// empty one.
			dataOutput.writeInt(0);
		} else {
			dataOutput.writeInt(setList.size());
			for (ItemSet its : setList)
				its.writeObject(dataOutput);
		} 
		dataOutput.writeInt(level);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		items = ACSerializationUtils.readIntArrayList(dataInput);
		int len = dataInput.readInt();
		// A zero count builds no TreeSet, so on a fresh object the set list stays null after
		// reading.
		if (len > 0) {
			setList = new TreeSet<ItemSet>();
			for (int i = 0; i < len; i++) {
				ItemSet set = new ItemSet();
				set.readObject(dataInput);
				// The TreeSet orders item sets by their own comparison, and sets that compare
				// equal are kept once.
				setList.add(set);
			}
		}
		level = dataInput.readInt();
		return this;
	}

	/**
	 * @return the item list
	 */
	public List<Integer> getItems() {
		return items;
	}

	/**
	 * @param items
	 *            the item list to set
	 */
	public void setItems(List<Integer> items) {
		this.items = items;
	}

	public TreeSet<ItemSet> getSetList() {
		return setList;
	}

	public void setSetList(TreeSet<ItemSet> setList) {
		this.setList = setList;
	}
	
	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}
}
