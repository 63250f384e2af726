/*
 * Holds ordered sort-key values, each with its own direction, and orders records by them. A
 * descending position flips the sign of that value comparison. Keys are either picked from a full
 * record by index or passed in directly. Serialization writes the count, one ascending flag per
 * field, then the values as a binary record.
 */
package com.qualara.ae.mapreduce.common.sort;

import com.qualara.ae.codes.ApplicationCode;
import com.qualara.analyticframework.directorapi.plans.mixins.SortSpec;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.RecordBinary;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.binaries.BinRecord;
import com.qualara.utilities.i18n.LocException;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SortableBinRecord extends BinRecord {

	private static final long serialVersionUID = 2015L;

	private static final Logger log = LogManager.getLogger(SortableBinRecord.class);

	/**
	 * compareTo and writeFields index this array and sortFieldsDirections by the same position, so
	 * the two are kept the same length.
	 */
	protected DataVal[] sortFields = null;
	
	protected SortSpec.Direction[] sortFieldsDirections = null;

	public SortableBinRecord() {
		// default constructor
	}

	public SortableBinRecord(DataVal[] values, SortSpec.Direction[] sortDirections) {
		this.sortFields = values;
		this.sortFieldsDirections = sortDirections;
	}

	public SortableBinRecord(int[] sortIndexes, SortSpec.Direction[] sortDirections, Record rec) {
		super(null);
		this.sortFields = new DataVal[sortIndexes.length];

		// Take the key values in the order of sortIndexes; for example, indexes {4, 1} take field
		// 4 first and then field 1.
		for (int i = 0; i < sortIndexes.length; i++) {
			this.sortFields[i] = rec.getField(sortIndexes[i]);
		}

		this.sortFieldsDirections = sortDirections;
	}

	@Override
	public int compareTo(Binary o) {
		SortableBinRecord sortable = (SortableBinRecord) o;
		// The loop bound and the direction signs both come from this record, not from the other
		// one.
		for (int i = 0; i < this.getNumFields(); i++) {
			DataVal thisVal = this.getField(i);
			DataVal thatVal = sortable.getField(i);
			int comparVal = 0;
			// Example: values (3, "b") against (3, "a") with directions ASC, DESC tie at position
			// 0; position 1 compares positive and is negated, so this record sorts first.
			if ((comparVal = thisVal.compareTo(thatVal)) != 0) {
				if(sortFieldsDirections[i] == SortSpec.Direction.DESC){
					comparVal = - comparVal;
				}
				return comparVal;
			}
		}
		// all sort fields are equal
		return 0;
	}

	@Override
	public SortableBinRecord copy() {
		SortableBinRecord copy = new SortableBinRecord();
		// The copy refers to the same value and direction arrays as this record.
		copy.sortFields = this.sortFields;
		copy.sortFieldsDirections = this.sortFieldsDirections;
		return copy;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + Arrays.hashCode(sortFields);
		result = prime * result + Arrays.hashCode(sortFieldsDirections);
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
		SortableBinRecord other = (SortableBinRecord) obj;
		if (!Arrays.equals(sortFields, other.sortFields))
			return false;
		if (!Arrays.equals(sortFieldsDirections, other.sortFieldsDirections))
			return false;
		return true;
	}

	@Override
	public void readFields(DataInput in) throws IOException {
		int sortFieldsNo = in.readInt();
		sortFields = new DataVal[sortFieldsNo];
		sortFieldsDirections = new SortSpec.Direction[sortFieldsNo];
		for (int i = 0; i < sortFieldsNo; i++) {
			// A flag of true means ascending, which matches what writeFields writes.
			boolean asc = in.readBoolean();
			sortFieldsDirections[i] = asc ? SortSpec.Direction.ASC : SortSpec.Direction.DESC;
		}
		// The values follow as one binary record, and only its first sortFieldsNo fields are kept.
		Record record = RecordBinary.read(in);
		for (int i = 0; i < sortFieldsNo; i++) {
			sortFields[i] = record.getField(i);
		}
	}

	@Override
	public void writeFields(DataOutput out) throws IOException {
		try {
			// The count comes from the direction array, and RecordBinary.write receives this
			// record itself to write the values.
			out.writeInt(this.sortFieldsDirections.length);
			for (int i = 0; i < this.sortFieldsDirections.length; i++) {
				out.writeBoolean(SortSpec.Direction.ASC == this.sortFieldsDirections[i]);
			}
			RecordBinary.write(this, out);
		} catch (Exception e) {
			if (log.isEnabled(Level.ERROR)) {
				log.error("ERROR", e);
			}
			throw new LocException(ApplicationCode.ANALYTIC_SORT_OPERATION_FAILURE, e);
		}
	}

	@Override
	public DataVal getField(int pos) {
		return this.sortFields[pos];
	}

	@Override
	public int getNumFields() {
		return this.sortFields.length;
	}

	@Override
	public String toString() {
		return "SortableBinRecord [sortFields=" + Arrays.toString(sortFields) + ", sortFieldsDirections=" + Arrays.toString(sortFieldsDirections) + "]";
	}

}
