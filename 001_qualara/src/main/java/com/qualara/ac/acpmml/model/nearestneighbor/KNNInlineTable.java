/*
 * Collects training rows in the order they arrive.
 */
package com.qualara.ac.acpmml.model.nearestneighbor;

import com.qualara.datarecord.DataVal;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class KNNInlineTable implements Serializable {

	List<DataVal[]> trainData = new ArrayList<DataVal []>();

	/**
	 * Each call appends one row rather than replacing the table.
	 */
	public void setInlineTable(DataVal[] data) {
		trainData.add(data);
	}

	public List<DataVal[]> getInlineTable() {
		return trainData;
	}
}
