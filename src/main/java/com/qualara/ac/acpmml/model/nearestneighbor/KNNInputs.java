/*
 * Keeps the input descriptions in an ordered list that starts empty and grows by one per
 * addKnnInput call.
 */
package com.qualara.ac.acpmml.model.nearestneighbor;

import java.util.ArrayList;
import java.util.List;

public class KNNInputs {
	
	private List<KNNInput> knnInputs;
	
	public KNNInputs(){
		knnInputs = new ArrayList<KNNInput>();
	}
	/**
	 * Returns the live list, not a copy.
	 */
	public List<KNNInput> getKnnInputs() {
		return knnInputs;
	}
	public void addKnnInput(KNNInput knnInput) {
		this.knnInputs.add(knnInput);
	}	
}
