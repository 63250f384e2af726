/*
 * Keeps an ordered list of input settings.
 */
package com.qualara.ac.acpmml.model.nearestneighbor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class KNNInputs implements Serializable {
	private List<KNNInput> knnInputs;

	public KNNInputs() {
		this.knnInputs = new ArrayList<KNNInput>();
	}

	/**
	 * Returns the live list, so any changes made through it are kept.
	 */
	public List<KNNInput> getKnnInputs() {
		return knnInputs;
	}

	public void addKnnInput(KNNInput knnInput) {
		this.knnInputs.add(knnInput);
	}

}
