/*
 * Pairs two SortableBinRecord instances into one composite key. Ordering compares the left record
 * first and uses the right record only to break a tie. Field access presents the left fields
 * followed by the right ones as one flat record. The left record's field count is cached so that a
 * position can be mapped to the correct half. Serialization writes left then right, and reading
 * has to rebuild the cached count from the left part it has just read.
 */
package com.qualara.ae.mapreduce.common.sort;

import com.qualara.datarecord.DataVal;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.binaries.BinRecord;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Structure comprising of two sortable bin records for data sorting. The left record is compared first; the right
 * record decides the order when the left records are equal.
 */
public class DualSortableBinRecord extends BinRecord {

	private static final long serialVersionUID = 2015L;

	private SortableBinRecord left;

	private SortableBinRecord right;

	/**
	 * Number of fields in the left record, used as the offset where right-side positions begin; it
	 * stays zero until a left record is supplied or read.
	 */
	private int leftFieldsNo;

	public DualSortableBinRecord() {
		left = new SortableBinRecord();
		right = new SortableBinRecord();
		leftFieldsNo = 0;
	}

	public DualSortableBinRecord(SortableBinRecord left, SortableBinRecord right) {
		this.left = left;
		this.right = right;
		this.leftFieldsNo = left.getNumFields();
	}

	@Override
	public DualSortableBinRecord copy() {
		return new DualSortableBinRecord(left.copy(), right.copy());
	}

	@Override
	public void readFields(DataInput in) throws IOException {
		left.readFields(in);
		// Refresh the offset straight after reading the left half, because getField and
		// getNumFields depend on it matching the current left record.
		leftFieldsNo = left.getNumFields();
		right.readFields(in);
	}

	@Override
	public void writeFields(DataOutput out) throws IOException {
		left.writeFields(out);
		right.writeFields(out);
	}

	@Override
	public int compareTo(Binary o) {
		DualSortableBinRecord sortable = (DualSortableBinRecord) o;
		int compVal = 0;

		// Example: if the left records are equal and the right ones compare to -1, the result is
		// -1; if the left records compare to 2, it returns 2 without looking at the right.
		if ((compVal = this.left.compareTo(sortable.left)) == 0) {
			return this.right.compareTo(sortable.right);
		} else {
			return compVal;
		}
	}

	@Override
	public DataVal getField(int pos) {
		// Example: with 2 left fields and 3 right fields, position 3 maps to right field 1, and
		// getNumFields reports 5.
		if (pos >= this.leftFieldsNo) {
			// the right fields start from leftFieldsNo
			return this.right.getField(pos - leftFieldsNo);
		} else {
			return this.left.getField(pos);
		}
	}

	@Override
	public int getNumFields() {
		return leftFieldsNo + this.right.getNumFields();
	}

	public SortableBinRecord getLeft() {
		return left;
	}

	public SortableBinRecord getRight() {
		return right;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((left == null) ? 0 : left.hashCode());
		result = prime * result + ((right == null) ? 0 : right.hashCode());
		// The cached left count takes part in the hash so that hashCode stays consistent with
		// equals, which also compares it.
		result = prime * result + leftFieldsNo;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		DualSortableBinRecord other = (DualSortableBinRecord) obj;
		if (left == null) {
			if (other.left != null)
				return false;
		} else if (!left.equals(other.left))
			return false;
		if (right == null) {
			if (other.right != null)
				return false;
		} else if (!right.equals(other.right))
			return false;
		if (leftFieldsNo != other.leftFieldsNo)
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "DualSortableBinRecord [left=" + left + ", right=" + right + ", leftFieldsNo=" + leftFieldsNo + "]";
	}

}
