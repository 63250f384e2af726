/*
 * Carries one mapper's share of model-effect indices as a list of integers and serializes it as an
 * int list through ACSerializationUtils. The default constructor leaves the list null until
 * readObject fills it.
 */
package com.qualara.ac.acregres.modeltests.parallelmodeltests;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;

public class ModelEffectsTypeIIIList implements ACSerializable {
	private static final long serialVersionUID = 6951522694744130221L;
	
	private ArrayList<Integer> effects = null;
	
	public ModelEffectsTypeIIIList() {
	}

	public ModelEffectsTypeIIIList(int size){
		// Starts with an empty list; the size argument does not set its capacity.
		this.effects = new ArrayList<Integer>();
	}
	
	public ModelEffectsTypeIIIList(ArrayList<Integer> effects){
		this.effects = effects;
	}
	
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		ACSerializationUtils.writeIntList( effects, dataOutput);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		effects = ACSerializationUtils.readIntArrayList(dataInput);
		return this;
	}

	/**
	 * Returns the stored list itself, so callers that add to it change this instance.
	 */
	public ArrayList<Integer> getModelEffectsList(){
		return effects;
	}
}
