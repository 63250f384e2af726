/*
 * Holds one row of string cells; setRowValue stores the given list itself, and getRowValue returns
 * it live.
 */
package com.qualara.ac.acpmml.model.nearestneighbor;

import java.util.ArrayList;
import java.util.List;

public class RowNode {
	private ArrayList<String> rowList = new ArrayList<String>();
	
	public List<String> getRowValue(){
		return rowList;
	}
	
	public void setRowValue(ArrayList<String> rowList){
		this.rowList = rowList;
	}
	
	
}
