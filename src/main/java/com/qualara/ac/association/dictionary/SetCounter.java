/*
 * Declares the counter kept for each stored item set: a count to read, set or raise, an ordinal of
 * entry and a display routine, serializable through ACSerializable.
 */
package com.qualara.ac.association.dictionary;

import com.qualara.ac.acbase.serialization.ACSerializable;

/**
 * Counters are handed out by reference, so changes apply to the stored count.
 */
public interface SetCounter extends ACSerializable {

	// ---------------------------------------------------------------------

	public int getCount();

	// ---------------------------------------------------------------------

	public void setCount(int count);

	// ---------------------------------------------------------------------

	public void incrementCount();

	// ---------------------------------------------------------------------

	public void incrementCount(int incr);

	// ---------------------------------------------------------------------

	public int getOrdinalOfEntry();

	// ---------------------------------------------------------------------

	public void display();
	
	
}
