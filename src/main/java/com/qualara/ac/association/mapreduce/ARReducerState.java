/*
 * Holds the data a reducer receives as shared input: the level, an optional set dictionary, the
 * antecedent and consequent supersets and an optional variable list, each serialized behind a
 * presence flag. ARReducer.initReducer reads it and picks its dictionary path or flat path by
 * whether a dictionary came back.
 */
package com.qualara.ac.association.mapreduce;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.association.dictionary.ItemSet;
import com.qualara.ac.association.dictionary.SetDictionary;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ARReducerState implements ACSerializable {
	private static final long serialVersionUID = 1L;
	
	private SetDictionary dict = null;
	private int level = 0;
	private ItemSet antSuperset = null;
	private ItemSet conSuperset = null;
	private VarList varList = null;

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// The layout is the level and a dictionary flag; when the flag is 1, the dictionary and
		// the two superset flags with their sets follow. The variable-list flag and list come
		// last.
		dataOutput.writeInt(this.level);
		if ( this.dict == null )
			dataOutput.writeInt(0);
		else {
			dataOutput.writeInt(1);
			this.dict.writeObject(dataOutput);
			// The supersets are written only inside the dictionary branch, so when dict is null
			// any superset set here is not serialized and reads back null.
			if ( this.antSuperset == null )
				dataOutput.writeInt(0);
			else {
				dataOutput.writeInt(1);
				this.antSuperset.writeObject(dataOutput);
			}
			if ( this.conSuperset == null )
				dataOutput.writeInt(0);
			else {
				dataOutput.writeInt(1);
				this.conSuperset.writeObject(dataOutput);
			}
		}
		if ( this.varList == null )
			dataOutput.writeInt(0);
		else {
			dataOutput.writeInt(1);
			this.varList.writeObject(dataOutput);
		}
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		this.level = dataInput.readInt();
		int len = dataInput.readInt();
		if ( len > 0 ) {
			this.dict = new SetDictionary();
			this.dict.readObject(dataInput);
			len = dataInput.readInt();
			if ( len > 0 ) {
				this.antSuperset = new ItemSet();
				this.antSuperset.readObject(dataInput);
			}
			len = dataInput.readInt();
			if ( len > 0 ) {
				this.conSuperset = new ItemSet();
				this.conSuperset.readObject(dataInput);
			}
		}
		int hasVarList = dataInput.readInt();
		// The variable list is read only when its flag equals 1, the only non-zero value
		// writeObject emits for it.
		if ( hasVarList == 1 ) {
			this.varList = new VarList();
			this.varList.readObject(dataInput);
		}
		return this;
	}
	
	public SetDictionary getDictionary() {
		return dict;
	}

	public void setDictionary(SetDictionary dictionary) {
		this.dict = dictionary;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public ItemSet getAntSuperset() {
		return antSuperset;
	}

	public void setAntSuperset(ItemSet antSuperset) {
		this.antSuperset = antSuperset;
	}

	public ItemSet getConSuperset() {
		return conSuperset;
	}

	public void setConSuperset(ItemSet conSuperset) {
		this.conSuperset = conSuperset;
	}

	public void setVarList(VarList varList) {
		this.varList = varList;
	}
	
	public VarList getVarList() {
		return this.varList;
	}
}
