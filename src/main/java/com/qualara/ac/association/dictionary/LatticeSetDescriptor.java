package com.qualara.ac.association.dictionary;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * This class stores the descriptor of item sets in the Itemset Lattice.
 */
public final class LatticeSetDescriptor implements SetCounter {
	private static final long serialVersionUID = 1L;
	/**
	 * the count of the item set represented by this descriptor.
	 */
	private int count;

	/**
	 * The lattice array index of descriptor at the same level of the lattice .
	 */
	private int ordinalOfEntry;
	
	/**
	 * the chain of adjacent items.
	 */
	private int[] adjacentItems;

	/**
	 * Main constructor of LatticeSetDescriptor.
	 * @param count_ the count of the descriptor
	 * @param ordinalOfEntry_ the orinal number of the descriptor.
	 * @param initialSize the initial number of adjacent items.
	 */	
	public LatticeSetDescriptor(int count_, int ordinalOfEntry_, int initialSize) {
		// The adjacent array starts filled with zeros until setAdjacentItem fills it; getNAdjacent
		// counts these zeros as items.
		this.count = count_;
		adjacentItems = new int[initialSize];
		this.ordinalOfEntry = ordinalOfEntry_;
	}

	/**
	 * Default constructor. 
	 */
	public LatticeSetDescriptor() {
		// The ordinal is left at 0 here.
		count = 1;
		adjacentItems = new int[0];		
	}

	/** Copy constructor; the adjacent item array is cloned.
	 * @param old  the old descriptor.
	 */
	public LatticeSetDescriptor(LatticeSetDescriptor old) {
		this.count = old.count;
		this.ordinalOfEntry = old.ordinalOfEntry;
		this.adjacentItems = old.adjacentItems.clone();
	}

	/** Print out debug information.*/
	
	@Override
	public void display() {
		for (int i = 0; i < adjacentItems.length; i++) {

		}
	}

	/**  Set counter method */
	
	@Override
	public int getCount() {
		return count;
	}

	@Override
	public void incrementCount() {
		count++;
	}

	@Override
	public void incrementCount(int incr) {
		count = count + incr;
	}

	@Override
	public void setCount(int count_) {
		count = count_;
	}
	
	
	@Override
	public int getOrdinalOfEntry() {

		return ordinalOfEntry;
	}

	/**
	 * Method setOrdinalOfEntry.
	 * @param ordinal
	 */

	public void setOrdinalOfEntry(int ordinal) {

		ordinalOfEntry = ordinal;
	}

	/**
	 * Method adjacent.
	 * @param item
	 * 
	 * @return boolean
	 */

	public boolean adjacent(int item) {
		return false;
	}

	/**
	 * Method getNAdjacent.
	 * 
	 * @return int
	 */

	public int getNAdjacent() {

		// A null array can only come from setAdjacentItems(null) or from readObject, and it is
		// treated as empty.
		return (adjacentItems != null) ? adjacentItems.length : 0;

	}
	
	/**
	 * @param item
	 * @param k
	 */

	public void setAdjacentItem(int item, int k) {

		adjacentItems[k] = item;

	}

	/**
	 * Method getAdjacentItem.
	 * @param k
	 * 
	 * @return int
	 */

	public int getAdjacentItem(int k) {

		// For a null array this returns 0 for any k, which cannot be told apart from a stored item
		// 0.
		return (adjacentItems != null) ? adjacentItems[k] : 0;
	}

	/**
	 * @return value of adjacentItems
	 */
	public int[] getAdjacentItems() {
		return adjacentItems;
	}

	/**
	 * Method addAdjacentItem.
	 * @param d
	 */

	public void addAdjacentItem(int d) {
		int[] newList;
		int i;
		// Grows by exactly one slot per call, so n additions copy O(n squared) elements. This
		// keeps the array exactly full, so getNAdjacent stays accurate.
		newList = new int[(adjacentItems != null) ? adjacentItems.length + 1 : 1];
		for (i = 0; i < newList.length-1; i++) {
			newList[i] = adjacentItems[i];
		}
		newList[newList.length - 1] = d;		
		adjacentItems = newList; 
		// The whole array is re-sorted so adjacent items stay in ascending order after each
		// insert.
		sortAdjacent(0, adjacentItems.length);
	}
	
	public void setAdjacentItems(int[] propValue) {	
		// The array is stored as given, without a copy or a sort, so the caller must supply sorted
		// input if ordering matters.
		adjacentItems = propValue;
	}

	/**
	 * Method sortAdjacent.
	 * @param l
	 * @param r
	 */

	public void sortAdjacent(int l, int r) {
		int hold, j;
		if (adjacentItems == null || r <= l)
			return;
		for (int i = l + 1; i < r; i++) {
			hold = adjacentItems[i];
			j = i - 1;
			// The loop stops at 0, not l, so when l > 0 items can shift into the range below l.
			while (j >= 0) {
				if (adjacentItems[j] <= hold)
					break;
				adjacentItems[j + 1] = adjacentItems[j];
				j--;
			}
			adjacentItems[j + 1] = hold;
		}
	}

	@Override
	public void writeObject(DataOutput output) throws IOException {
		output.writeInt(this.count);
		output.writeInt(this.ordinalOfEntry);		
		ACSerializationUtils.writeIntArray(this.adjacentItems, output);
	}

	@Override
	public Object readObject(DataInput input) throws IOException {
		this.count = input.readInt();
		this.ordinalOfEntry = input.readInt();
		this.adjacentItems = ACSerializationUtils.readIntArray(input);
		return this;
	}

}
