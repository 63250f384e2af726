/*
 * Holds one PercentileBin per value range and carries the whole set through serialization and
 * merging as one unit, matching bins by list position.
 */
package com.qualara.ac.descriptives.statistics.univariate;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;

public class PercentileBinList extends ArrayList<PercentileBin> implements ACSerializable{
	private static final long serialVersionUID = -517677800387189485L;
	public PercentileBinList() {
		this(100);
	}
	public PercentileBinList(int num) {
		super(num);
	}
	
	/**
	 * Merges bin i of other into bin i of this list; both lists must have the same length and,
	 * through PercentileBin.merge, the same ranges in the same order.
	 */
	void merge(PercentileBinList other) {
		if (size() == other.size()) {
			int i=0;
			for (PercentileBin bin: other) {
				this.get(i).merge(bin);
				i++;
			}
		} else {
			throw new ACException("merge percentile bin list failed", ACMessages.INTERNAL_ERROR);
		}
	}
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		dataOutput.writeInt(this.size());
		for(PercentileBin bin: this) {
			bin.writeObject(dataOutput);
		}
		
	}
	@Override
	public PercentileBinList readObject(DataInput dataInput) throws IOException {
		// Appends the read bins after any already present, each read into a fresh bin.
		int size = dataInput.readInt();
		for (int i=0; i<size; ++i) {
			add(new PercentileBin().readObject(dataInput));
		}
		return this;
	}
}
