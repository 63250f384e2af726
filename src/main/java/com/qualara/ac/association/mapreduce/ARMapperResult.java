/*
 * Carries one mapper's output for a level: the counted item sets with their counts, a key, and
 * tallies of transactions, valid cases and two kinds of excluded records. These are written to and
 * read from a binary stream in matching field order. ARReducer decodes one of these per record and
 * sums its parts, and ARReducerResult extends it to add rules.
 */
package com.qualara.ac.association.mapreduce;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.association.dictionary.ItemSet;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ARMapperResult implements ACSerializable {
	private static final long serialVersionUID = 1L;
	private List<Tuple2<ItemSet,Integer>> setList = null;
	/**
	 * ARReducer compares this against the first result's key to decide whether the tallies are
	 * summed.
	 */
	private int key = 0;
	private int transCount = 0; //number of active records in this chunk
	private int excludedW = 0; //number of records with missing w
	private int excludedUW = 0; //number of records with missing at other VL
	private int validCases = 0; // number of valid cases
	
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// Field order is transCount, excludedW, excludedUW, validCases, key, then the set count
		// and the pairs. readObject reads in exactly this order, so both methods must change
		// together.
		dataOutput.writeInt(this.transCount);
		dataOutput.writeInt(this.excludedW);
		dataOutput.writeInt(this.excludedUW);
		dataOutput.writeInt(this.validCases);
		dataOutput.writeInt(this.key);
		if ( this.setList == null )
			dataOutput.writeInt(0);
		else {
			dataOutput.writeInt(this.setList.size());
			// Each pair is written as the item set followed by its count as an int.
			for ( Tuple2<ItemSet,Integer> its : this.setList ) {
				its.first.writeObject(dataOutput);
				dataOutput.writeInt(its.second.intValue());
			}
		}
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		this.transCount = dataInput.readInt();
		this.excludedW = dataInput.readInt();
		this.excludedUW = dataInput.readInt();
		this.validCases = dataInput.readInt();
		this.key = dataInput.readInt();
		int len = dataInput.readInt();
		// A count of zero or less creates no list, so a result written with a null or empty list
		// reads back with setList left unassigned by this call.
		if ( len > 0 ) {
			this.setList = new ArrayList<Tuple2<ItemSet,Integer>>(len);
			for (int i=0; i<len; i++ ) {
				ItemSet set = new ItemSet();
				set.readObject(dataInput);
				Integer count = new Integer(dataInput.readInt());
				Tuple2<ItemSet,Integer> pair = new Tuple2<ItemSet,Integer>(set,count);
				this.setList.add(pair);
			}
		}
		return this;
	}

	public List<Tuple2<ItemSet,Integer>> getSetList() {
		return setList;
	}

	public void setSetList(List<Tuple2<ItemSet,Integer>> setList) {
		this.setList = setList;
	}

	public int getTransCount() {
		return transCount;
	}

	public void setTransCount(int transCount) {
		this.transCount = transCount;
	}

	public int getExcludedW() {
		return excludedW;
	}

	public void setExcludedW(int excludedW) {
		this.excludedW = excludedW;
	}

	public int getExcludedUW() {
		return excludedUW;
	}

	public void setExcludedUW(int excludedUW) {
		this.excludedUW = excludedUW;
	}

	public int getValidCases() {
		return validCases;
	}

	public void setValidCases(int validCases) {
		this.validCases = validCases;
	}

	public int getKey() {
		return key;
	}

	public void setKey(int key) {
		this.key = key;
	}
	
	@Override
	public String toString() {
		// Reports transactions, valid cases, excludedW and each set with its count, one set per
		// line.
		String result = "ARMapperResult: " + " N transactions="+this.transCount+", valid cases="+this.validCases
				+ ", excludedW="+this.excludedW+"\n";
		result += "Set list: ";
		if ( this.setList != null ) {
			for (Tuple2<ItemSet,Integer> pair : this.setList) {
				result += pair.first.toString() + " count=" + pair.second.intValue()+"\n";
			}
		}
		return result;
	}
}
