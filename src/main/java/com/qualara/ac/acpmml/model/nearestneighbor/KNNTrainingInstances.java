/*
 * Mutable holder for a nearest-neighbor training set: a transformed flag, field and record counts,
 * the field definitions and the inline data table, each set through a plain setter and read back
 * unchanged; until set they stay false, 0 or null.
 */
package com.qualara.ac.acpmml.model.nearestneighbor;

public class KNNTrainingInstances {
	private boolean isTransFormed = false;
	/**
	 * Both counts are stored as given and never checked against instFields or trainData.
	 */
	private int fieldCount = 0;
	private int recordCount = 0;
	private KNNInstanceFields instFields = null;
	private KNNInlineTable trainData = null;
	
	public void setTransFormed(boolean isTransFormed){
		this.isTransFormed = isTransFormed;
	}
	
	public boolean getTransFormed(){
		return isTransFormed;
	}
	
	public void setFieldCount(int fieldCount){
		this.fieldCount = fieldCount;
	}
	
	public int getFieldCount(){
		return fieldCount;
	}
	
	public void setRecordCount(int recordCount){
		this.recordCount = recordCount;
	}
	
	public int getRecordCount(){
		return recordCount;
	}
	
	public void setInstanceFields(KNNInstanceFields instFields){
		this.instFields = instFields;
	}
	
	public KNNInstanceFields getInstanceFields(){
		return instFields;
	}
	
	public void setInlineTable(KNNInlineTable trainData){
		this.trainData = trainData;
	}
	
	public KNNInlineTable getInlineTable(){
		return trainData;
	}
}
