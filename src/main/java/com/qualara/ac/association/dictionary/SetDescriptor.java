package com.qualara.ac.association.dictionary;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Holds a support count together with the ordinal of its entry, and can be written to and read
 * from a binary stream.
 */
public final class SetDescriptor implements SetCounter{
	
	private static final long serialVersionUID = 1L;

	public SetDescriptor(int ordinalOfEntry) {
		this.ordinalOfEntry = ordinalOfEntry;
	}
	
	public SetDescriptor(){
		this.ordinalOfEntry = 0;
	}
	
	/**
	 * Starts at 1, so a new descriptor already counts the occurrence that created it.
	 */
	private int count = 1 ;
	/**
	 * Return the support count
	 * @return int
	 */
	public int getCount()
	{
		return count ;
	}

	/**
	 * Increment the count by one
	 */
	public void incrementCount()
	{
		count++ ;
	}

	
	/**
	 * Increment the count by incr
	 */
	public void incrementCount(int incr)
	{
		count += incr ;
	}
	
	/**
	 * Display an item - this is just a stub
	 */
	public void display() {}

	/**
	 * Set the support count
	 * @param newCount int
	 */
	public void setCount(int newCount)
	{
		count = newCount ;
	}
	
	private int ordinalOfEntry;
	
	public int getOrdinalOfEntry(){
		return ordinalOfEntry;
	}
	
	public void setOrdinalOfEntry(int ordinal) {
		this.ordinalOfEntry = ordinal;
	}
	
	/**
	 * Writes the count first and then the ordinal; readObject must read the two values in this
	 * same order.
	 */
	public void writeObject(DataOutput outf) throws IOException {
		outf.writeInt(count);
		outf.writeInt(ordinalOfEntry);
	}
	
	/**
	 * Overwrites this instance in place and returns it, so callers can chain the read.
	 */
	public Object readObject(DataInput inf) throws IOException {
		count = inf.readInt();
		ordinalOfEntry = inf.readInt();
		return this;
	}
}
