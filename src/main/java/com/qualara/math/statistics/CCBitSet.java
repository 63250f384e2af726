package com.qualara.math.statistics;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.BitSet;

import com.qualara.ac.acbase.serialization.ACSerializable;

/**
 * A set of flags of a fixed, changeable size. Positions run from 0 to size() - 1; ranges named by
 * inRange, getSubset and setRange include both ends, inRangeS excludes the end.
 */
public class CCBitSet implements ACSerializable, Cloneable {

	/**
	 * Bump this only when the serialized fields change.
	 */
	private static final long serialVersionUID = 1L;

	private BitSet bits;

	private int size;

	/**
	 * Creates an empty set of size 0.
	 */
	public CCBitSet() {
		this(0);
	}

	/**
	 * Creates a set of the given size with all flags false.
	 */
	public CCBitSet(int size) {
		this.size = size;
		// The logical size is kept apart from BitSet, whose capacity only grows. A negative size
		// throws NegativeArraySizeException.
		this.bits = new BitSet(size);
	}

	/**
	 * Creates a copy of another set.
	 */
	public CCBitSet(CCBitSet other) {
		this.size = other.size;
		// The BitSet is cloned so that the two sets never share flags.
		this.bits = (BitSet) other.bits.clone();
	}

	public int size() {
		return size;
	}

	public boolean get(int index) {
		checkIndex(index);
		return bits.get(index);
	}

	/**
	 * Whether the flag at index is set; a position beyond the size is not in the set.
	 */
	public boolean isIn(int index) {
		// Only positions at or beyond the size give false unchecked; a negative index still
		// throws.
		return index < size ? get(index) : false;
	}

	public void set(int index) {
		set(index, true);
	}

	public void set(int index, boolean value) {
		checkIndex(index);
		bits.set(index, value);
	}

	/**
	 * Sets the flags from first to last, both included.
	 */
	public void setRange(int first, int last, boolean value) {
		if (last < first) {
			return;
		}
		checkIndex(first);
		checkIndex(last);
		// BitSet ranges exclude their end, hence last + 1.
		bits.set(first, last + 1, value);
	}

	/**
	 * Adds one flag at the end.
	 */
	public void append(boolean value) {
		// No index check here, since position size is one past the end.
		bits.set(size, value);
		size++;
	}

	/**
	 * Changes the size; new positions are false.
	 */
	public void resize(int newSize) {
		resize(newSize, false);
	}

	/**
	 * Changes the size; new positions get the given value.
	 */
	public void resize(int newSize, boolean value) {
		if (newSize < size) {
			// Dropped positions are cleared, so that every flag at or beyond size is always false.
			// equals, hashCode and inSet read the whole BitSet and rely on this.
			bits.clear(newSize, Math.max(size, newSize));
		} else if (newSize > size) {
			// With value false this clears the new positions, which also keeps the rule above.
			bits.set(size, newSize, value);
		}
		size = newSize;
	}

	/**
	 * Sets every flag to false, keeping the size.
	 */
	public void clear() {
		// The size is kept: positions stay valid but read false.
		bits.clear();
	}

	/**
	 * Flips every flag.
	 */
	public void negate() {
		// Only 0..size-1 are flipped, so positions beyond the size stay false.
		bits.flip(0, size);
	}

	/**
	 * Returns the number of flags set.
	 */
	public int inSet() {
		// Counts the whole BitSet, which is correct only because positions beyond the size are
		// false.
		return bits.cardinality();
	}

	/**
	 * Returns the number of flags set from first to last, both included.
	 */
	public int inRange(int first, int last) {
		return inRangeS(first, last + 1);
	}

	/**
	 * Returns the number of flags set from first (included) to end (excluded).
	 */
	public int inRangeS(int first, int end) {
		if (end <= first) {
			return 0;
		}
		// The range is clamped at both ends: with size 5, inRangeS(-2, 4) counts positions 0..3.
		return bits.get(Math.max(first, 0), Math.min(end, size)).cardinality();
	}

	/**
	 * Returns the flags from first to last, both included, as a new set.
	 */
	public CCBitSet getSubset(int first, int last) {
		// last < first gives an empty set without checking either index.
		int n = Math.max(last - first + 1, 0);
		CCBitSet result = new CCBitSet(n);
		if (n > 0) {
			checkIndex(first);
			checkIndex(last);
			// The new BitSet starts at 0, so position first becomes position 0.
			result.bits = bits.get(first, last + 1);
		}
		return result;
	}

	/**
	 * Tests whether a flag set here is cleared in the other set, among the first n positions.
	 */
	public boolean isNewFalse(CCBitSet other, int n) {
		// Reads the BitSets directly: positions beyond either size count as false, and n may
		// exceed both sizes.
		for (int i = 0; i < n; i++) {
			if (bits.get(i) && !other.bits.get(i)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Orders sets by their flags from position 0: at the first position where they differ, the set
	 * with the flag cleared is less. A shorter set that matches the start of a longer one is less.
	 */
	public boolean less(CCBitSet other) {
		// Sets compare as in lexicographic order: "01" is less than "1", and "10" is less than
		// "101".
		int n = Math.min(size, other.size);
		for (int i = 0; i < n; i++) {
			boolean a = bits.get(i);
			boolean b = other.bits.get(i);
			if (a != b) {
				return b;
			}
		}
		return size < other.size;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof CCBitSet)) {
			return false;
		}
		CCBitSet other = (CCBitSet) obj;
		// Both sizes must match, so "0" and "00" differ even though their BitSets are equal.
		return size == other.size && bits.equals(other.bits);
	}

	@Override
	public int hashCode() {
		// Uses the same fields as equals, so equal sets hash alike.
		return 31 * size + bits.hashCode();
	}

	@Override
	public CCBitSet clone() {
		return new CCBitSet(this);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(size);
		for (int i = 0; i < size; i++) {
			sb.append(bits.get(i) ? '1' : '0');
		}
		return sb.toString();
	}

	public void writeObject(DataOutput dataOutput) throws IOException {
		// Format: an int size, then one boolean per flag in order. readObject reads exactly this.
		dataOutput.writeInt(size);
		for (int i = 0; i < size; i++) {
			dataOutput.writeBoolean(bits.get(i));
		}
	}

	public Object readObject(DataInput dataInput) throws IOException {
		size = dataInput.readInt();
		// Replaces both fields, so the object ends up as the stored set.
		bits = new BitSet(size);
		for (int i = 0; i < size; i++) {
			bits.set(i, dataInput.readBoolean());
		}
		return this;
	}

	private void checkIndex(int index) {
		if (index < 0 || index >= size) {
			throw new IndexOutOfBoundsException("index " + index + ", size " + size);
		}
	}
}
