/*
 * Collects training rows as DataVal arrays in the order they are added.
 */
package com.qualara.ac.acpmml.model.nearestneighbor;

import com.qualara.datarecord.DataVal;

import java.util.ArrayList;
import java.util.List;

public class KNNInlineTable {	
	
	List<DataVal[]> trainData= new ArrayList<DataVal[]>();
	
	/**
	 * Despite the setter name, each call appends one row rather than replacing the table.
	 */
	public void setInlineTable(DataVal[] data){
		trainData.add(data);
	}
	public List<DataVal[]> getInlineTable(){
		return trainData;
	}
}
