/*
 * Pairs a field name with a column name; both stay null until their setters are called.
 */
package com.qualara.ac.acpmml.model.nearestneighbor;

public class KNNInstanceField {
	
	private String field;
	
	private String column;
	
	public void setField(String field){
		this.field = field;
	}
	
	public String getField(){
		return field;
	}
	
	public void setColumn(String column){
		this.column = column;
	}
	
	public String getColumn(){
		return column;
	}

}
