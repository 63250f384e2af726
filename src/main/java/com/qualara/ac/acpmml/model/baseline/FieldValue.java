/*
 * Represents one node of a nested field/value tree: each node names a field and a value and holds
 * either child nodes or bottom-level field-value counts, and when counts exist the children are
 * not visited. getFieldsIndex and getValues walk the tree depth first and flatten it into one row
 * per bottom-level count, with the counts list filled in the same order. Each row starts with the
 * count's entry and then this node's, and every ancestor appends its own entry, so a row runs from
 * leaf to root.
 */
package com.qualara.ac.acpmml.model.baseline;

import com.qualara.datarecord.DataVal;

import java.util.ArrayList;
import java.util.List;

public class FieldValue {

	private String field;
	private DataVal value;									// put the value's data type in DataVal
	private List<FieldValue> fieldValues = new ArrayList<FieldValue>();
	private List<FieldValueCount> fieldValueCounts = new ArrayList<FieldValueCount>();			// for bottom level field-value pairs
	
	public void setField(String field){
		this.field = field;
	}
	
	public void setValue(DataVal value){
		this.value = value;
	}
	
	public void addFieldValue(FieldValue fieldValue){
		this.fieldValues.add(fieldValue);
	}
	
	public void addFieldValueCount(FieldValueCount fieldValueCount) {
		this.fieldValueCounts.add(fieldValueCount);
	}
	
	/**
	 * counts must be non-null because it is appended to without a check; the returned list is the
	 * one passed in, or a new one when null is passed.
	 */
	public List<List<Integer>> getFieldsIndex(BaselineModel model, List<List<Integer>> preFieldsIndex, List<Double> counts) {
		if (preFieldsIndex == null) {
			preFieldsIndex = new ArrayList<List<Integer>>();
		}
		
		if (!fieldValueCounts.isEmpty()) {
			for (FieldValueCount fieldValueCount: fieldValueCounts) {
				List<Integer> temp = new ArrayList<Integer>();
				temp.add(model.getVar(fieldValueCount.getField()).valueIndex);
				temp.add(model.getVar(this.field).valueIndex);
				counts.add(new Double(fieldValueCount.getCount()));
				preFieldsIndex.add(temp);
			}
		}
		
		else {
			for (FieldValue fieldValue: fieldValues) {
				// preSize marks where this child's rows begin, so only rows added by its subtree
				// get this node's index appended; e.g. two counts under a child of this node yield
				// two rows [count, child, this].
				int preSize = preFieldsIndex.size();
				preFieldsIndex = fieldValue.getFieldsIndex(model, preFieldsIndex, counts);
				for (int i=preSize; i<preFieldsIndex.size(); ++i) {
					List<Integer> temp = preFieldsIndex.get(i);
					temp.add(model.getVar(this.field).valueIndex);
				}
			}
		}
		
		return preFieldsIndex;
	}
	
	public List<List<DataVal>> getValues(List<List<DataVal>> preValues) {
		if (preValues == null) {
			preValues = new ArrayList<List<DataVal>>();
		}
		
		if (!fieldValueCounts.isEmpty()) {
			for (FieldValueCount fieldValueCount: fieldValueCounts) {
				List<DataVal> temp = new ArrayList<DataVal>();
				temp.add(fieldValueCount.getValue());
				temp.add(this.value);
				preValues.add(temp);
			}
		}
		
		else {
			for (FieldValue fieldValue: fieldValues) {
				int preSize = preValues.size();
				preValues = fieldValue.getValues(preValues);
				for (int i=preSize; i<preValues.size(); ++i) {
					List<DataVal> temp = preValues.get(i);
					temp.add(this.value);
				}
			}
		}
		
		return preValues;
	}
}
