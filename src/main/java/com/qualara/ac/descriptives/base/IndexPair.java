/*
 * Pair of row and column indices with value-based equality and hashing, serialized as two ints in
 * row-then-column order. Both indexes default to -1.
 */
package com.qualara.ac.descriptives.base;

import com.qualara.ac.acbase.serialization.ACSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class IndexPair implements ACSerializable {
 
	private static final long serialVersionUID = 2924354718040578855L;
	
	protected int rowIdx = -1;
	protected int colIdx = -1;
	
	//// begin Constructors 
	public IndexPair() {
		this(-1, -1);
	}
	
	public IndexPair(int rowIdx, int colIdx) {
		this.rowIdx = rowIdx;
		this.colIdx = colIdx;
	}
	
	//// end Constructors
	
	//// begin Selectors
	
	public int getRowIdx() {
		return rowIdx;
	}
	
	public int getColIdx() {
		return colIdx;
	}

	//// end Selectors
	
	//// begin Overrides from Object

	@Override
	public int hashCode() {
		// Column is mixed in before row: (2,3) gives 31 * (31 + 3) + 2 = 1056, and (3,2) gives
		// 1026, so swapped pairs usually hash differently.
		int prime = 31;
		int result = 1;
		result = prime * result + colIdx;
		result = prime * result + rowIdx;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// An exact class match is required, so an instance of a subclass never equals an
		// IndexPair.
		if (getClass() != obj.getClass()) {
			return false;
		}
		IndexPair other = (IndexPair) obj;
		if (colIdx != other.colIdx) {
			return false;
		}
		if (rowIdx != other.rowIdx) {
			return false;
		}
		return true;
	}
	
	@Override
	public String toString() {
		return "IndexPair [rowIdx=" + rowIdx + ", colIdx=" + colIdx + "]";
	}
	
	//// end Overrides from Object

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		dataOutput.writeInt(this.rowIdx);
		dataOutput.writeInt(this.colIdx);
	}
	
	@Override
	public IndexPair readObject(DataInput dataInput) throws IOException {
		// Overwrites this instance in place. Doing that while the pair is a key in a hash map
		// would change its hash.
		this.rowIdx = dataInput.readInt();
		this.colIdx = dataInput.readInt();
		
		return this;
	}
}
