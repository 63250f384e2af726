/*
 * Holds a serializable, ordered list of RowNode rows; setRowValues appends one row rather than
 * replacing the list, and getRowValues returns the live list.
 */
package com.qualara.ac.acpmml.model.bayesnet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BaseNodeTable implements Serializable{

	private List<RowNode> rowList;

	public BaseNodeTable() {
		this.rowList = new ArrayList<RowNode>();
	}
	
	public List<RowNode> getRowValues(){
		return this.rowList;
	}
	
	public void setRowValues(RowNode row){
		this.rowList.add(row);
	}	
}
