/*
 * Stores column names, rows in insertion order and a metadata map whose repeated keys overwrite
 * earlier values; getters hand out the live collections.
 */
package com.qualara.ac.acpmml.model.nearestneighbor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SimpleTable {
	private List<String> names = new ArrayList<String>();
	private List<RowNode> rowList = new ArrayList<RowNode>();
	private Map<String,String> metaData = new HashMap<String,String>();
	
	public List<String> getNames(){
		return names;
	}
	
	public void setNames(List<String> names){
		this.names = names;
	}
	
	public List<RowNode> getRowValues(){
		return rowList;
	}
	
	/**
	 * Despite its name, this appends one row rather than replacing the existing rows.
	 */
	public void setRowValues(RowNode row){
		this.rowList.add(row);
	}
	
	public void setMetaData(String name,String value){
		this.metaData.put(name, value);
	}
	
	public Map<String,String> getMetaData(){
		return metaData;
	}
	

}
