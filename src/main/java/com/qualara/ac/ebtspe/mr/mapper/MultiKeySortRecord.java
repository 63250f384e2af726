/*
 * Record backed directly by the list it is given, used to carry the sort-key and output fields.
 * readFromRecord copies any record's fields, in order, into a new list.
 */
package com.qualara.ac.ebtspe.mr.mapper;

import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;

import java.util.ArrayList;
import java.util.List;

public class MultiKeySortRecord implements Record{

	private List<DataVal> values;
	
	public MultiKeySortRecord(List<DataVal> valueList) {
		// The list is stored as given, so later changes to it show through this record.
		this.values = valueList;
	}
	
	@Override
	public DataVal getField(int pos) {
		return values.get(pos);
	}

	@Override
	public int getNumFields() {
		return values.size();
	}
	
	@Override
	public String toString() {
		return values.toString();
	}

	public static MultiKeySortRecord readFromRecord(Record rc) {
		List<DataVal> values = new ArrayList<DataVal>();
		int num = rc.getNumFields();
		for(int i=0; i<num; i++) {
			values.add(rc.getField(i));
		}
		return new MultiKeySortRecord(values);
	}
}
