/*
 * Keeps one item set's occurrence count and an ordinal of entry behind the SetCounter interface.
 * The count starts at one and grows through the incrementCount methods, while writeObject and
 * readObject move both values as a pair of ints in a fixed order.
 */
package com.qualara.ac.association.dictionary;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

final public class SetDescriptor implements SetCounter {

	// serial version for object serialization
	private static final long serialVersionUID = 1L;

	/**
	 * Plain int arithmetic: incrementing past Integer.MAX_VALUE wraps to a negative count.
	 */
	private int count;

	private int ordinalOfEntry;

	// ---------------------------------------------------------------------

	public SetDescriptor(int ordinalOfEntry) {
		// Starts at 1, not 0, so a new descriptor already counts one occurrence before any
		// increment.
		count = 1;
		this.ordinalOfEntry = ordinalOfEntry;
	}

	// ---------------------------------------------------------------------

	public SetDescriptor() {
		count = 1;
		ordinalOfEntry = 0;
	}

	// ---------------------------------------------------------------------

	@Override
	public int getCount() {
		return count;
	}

	// ---------------------------------------------------------------------

	@Override
	public void incrementCount() {
		count++;

	}

	// ---------------------------------------------------------------------

	@Override
	public void incrementCount(int incr) {
		count += incr;
	}

	// ---------------------------------------------------------------------

	@Override
	public void display() {
		System.out.println(" count " + count + " TID " + ordinalOfEntry);
	}

	// ---------------------------------------------------------------------

	@Override
	public void setCount(int count_) {
		count = count_;
	}

	// ---------------------------------------------------------------------

	@Override
	public int getOrdinalOfEntry() {
		return ordinalOfEntry;
	}

	// ---------------------------------------------------------------------

	public void setOrdinalOfEntry(int ordinal) {
		ordinalOfEntry = ordinal;
	}

	// ---------------------------------------------------------------------

	@Override
	public void writeObject(DataOutput outf) throws IOException {

		/*
		 * Write the count
		 */
		outf.writeInt(count);
		/*
		 * Write the ordinal of entry
		 */
		outf.writeInt(ordinalOfEntry);

	}

	// ---------------------------------------------------------------------

	@Override
	public Object readObject(DataInput inf) throws IOException {

		/*
		 * Read the count
		 */
		count = inf.readInt();

		/*
		 * Read the ordinal of entry
		 */
		ordinalOfEntry = inf.readInt();

		// Fills this instance, count first and ordinal second to match writeObject's order, and
		// returns it rather than a new object.
		return this;
	}

}
