/*
 * Holds the allowed values of a field as a sorted map from value to label and answers which value
 * plays each flag or partition role. The constructor snapshots the map's keys, in the map's sort
 * order, into an unmodifiable list. The flag and partition lookups read that snapshot by position.
 * The count and getValues read the live map. No range is ever reported.
 */
package com.qualara.cftool.data;

import com.pasw.framework.common.data.MeasurementType;
import com.pasw.framework.common.data.StorageType;
import com.pasw.framework.common.data.ValidValueDescriptor;
import com.pasw.framework.common.data.ValidValueType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

public class ToolValidValues implements ValidValueDescriptor {
    MeasurementType measurementType;
    StorageType storageType;
    /**
     * The constructor replaces this map with the caller's map, keeping the reference, so a null
     * argument fails at keySet in the constructor.
     */
    TreeMap<Object, String> valueLabels = new TreeMap<Object, String>();
    List<Object> values;

    public ToolValidValues(MeasurementType measurementType,
                            StorageType storageType,
                            TreeMap<Object, String> valueLabels) {
        this.measurementType = measurementType;
        this.storageType = storageType;
        this.valueLabels = valueLabels;

        // Keys are copied once here, so later changes to the caller's map show up in getValueCount
        // and getValues but not in the positional lookups below.
        this.values = Collections.unmodifiableList(new ArrayList<Object>(valueLabels.keySet()));
    }

    public int getValueCount() {
        return valueLabels.size();
    }

    @Override
    public List<Object> getValues() {
        // A fresh copy is built on each call, so callers can change the returned list without
        // touching this object.
        return new ArrayList<Object>(valueLabels.keySet());
    }

    public Object getFlagFalse() {
        return values.size() > 0 ? values.get(0) : null;
    }

    public Object getFlagTrue() {
        return values.size() > 1 ? values.get(1) : null;
    }

    public boolean hasRange() {
        return false;
    }

    public Object getRangeLowerBound() {
        return null; // hasRange() returns false
    }

    public Object getRangeUpperBound() {
        return null; // hasRange() returns false
    }
    
    // Flag and partition values are taken by their position in the sorted values
    @Override
	public Object getValidValue(ValidValueType t) {
    	// Index 0 serves both flagFalse and partitionTraining, index 1 both flagTrue and
    	// partitionTesting, and index 2 partitionValidation. For sorted keys "N","Y", flagTrue
    	// gives "Y" and partitionValidation gives null. Any other type also yields null.
    	Object value=null;
    	if(t==ValidValueType.flagFalse){
    		value = values.size() > 0 ? values.get(0) : null;
    	}
    	else if(t==ValidValueType.flagTrue){
    		value = values.size() > 1 ? values.get(1) : null;
    	}
    	else if(t==ValidValueType.partitionTraining){
    		value = values.size() > 0 ? values.get(0) : null;
    	}
    	else if(t==ValidValueType.partitionTesting){
    		value = values.size() > 1 ? values.get(1) : null;
    	}
    	else if(t==ValidValueType.partitionValidation){
    		value = values.size() > 2 ? values.get(2) : null;
    	}
		return value;
	}
}
