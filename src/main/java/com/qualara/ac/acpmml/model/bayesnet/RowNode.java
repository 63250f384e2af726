package com.qualara.ac.acpmml.model.bayesnet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
* <b>RowNode</b> is a class to represent a row in a conditional probability table of 
* discrete BN node. It contains a list of string values of qualitative variable: e.g. (G,
* B), (G, B, G), (G, B, G,B, G) etc. and a total count value for that row.
*/
public class RowNode implements Serializable {
	/**
	 * Total count for this row of the conditional probability table, zero until set.
	 */
	private double totalN=0.0;
	private ArrayList<String> rowList=new ArrayList<String>();
	
	public double getTotalN() {
		return totalN;
	}
	public void setTotalN(double totalN) {
		this.totalN = totalN;
	}
	/**
	 * Returns the live list, so changes made by the caller change this row.
	 */
	public List<String> getRowValue() {
		return rowList;
	}
	/**
	 * Keeps the caller's list itself, so later changes to it show up in this row.
	 */
	public void setRowValue(ArrayList<String> rowList) {		
		this.rowList = rowList;
	}	
}
