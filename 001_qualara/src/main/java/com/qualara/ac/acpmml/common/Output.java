/*
 * Holds the output fields of a model as a VarList and also indexes them by result feature in
 * featureToVarsMap. addVar, insertVar and setVar update the base list first and touch the index
 * only after the base call succeeds, so the two stay in step. Anything that is not an OutputField
 * is rejected without reaching the base list. numberOfFields counts the fields that were added or
 * inserted. clone gives the copy its own per-feature lists.
 */
package com.qualara.ac.acpmml.common;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.score.ScoreResultType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * PMML <Output> class contains a list of OutputFields information.
 * 
 */
public class Output extends VarList implements Cloneable {
    /**
     * Each list keeps its fields in the order they reached this map, not their index order in the
     * base list. A feature's list is created with its first field, and setVar removes the list
     * once it becomes empty. The lists hold the same field objects as the base list.
     */
    protected HashMap<ScoreResultType, List<OutputField>> featureToVarsMap = new HashMap<ScoreResultType, List<OutputField>>();
    
    // Indicate if this Output instance is NestedReference
    protected boolean isNestedReference;
    
    private static final long serialVersionUID = 1L;

    /**
     * setVar leaves this count unchanged, because it swaps one field for another and does not add
     * one.
     */
    protected int numberOfFields;

    public Output() {
        isNestedReference = false;
        numberOfFields = 0;
    }

    @Override
    public Output clone() {
        try {
            Output result = (Output) super.clone();
            // The map is copied, and the loop below gives the copy its own per-feature lists.
            result.featureToVarsMap = (HashMap<ScoreResultType, List<OutputField>>) this.featureToVarsMap.clone();
            Iterator<Map.Entry<ScoreResultType, List<OutputField>>> iter = featureToVarsMap.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<ScoreResultType, List<OutputField>> entry = iter.next();
                // Copy each list so changes to the copy leave the original's lists alone.
                result.featureToVarsMap.put(entry.getKey(), new ArrayList<OutputField>(entry.getValue()));
            }

            result.isNestedReference = this.isNestedReference;
            result.numberOfFields = this.numberOfFields;
            return result;
        } catch (Exception e) {
            // Any failure during copying, including CloneNotSupportedException from super.clone,
            // is rethrown as an ACException with INTERNAL_ERROR.
            throw new ACException(e, ACMessages.INTERNAL_ERROR);
        }
    }

    /**
     * Returns -1 for a non-OutputField without calling the base class. Otherwise it returns the
     * base result and files the field under its feature only when that result is not -1.
     */
    @Override
    public int addVar(Variable var) {
        if (var instanceof OutputField) {
            int retVal = super.addVar(var);
            if (-1 != retVal) {
                OutputField outputField = (OutputField)var;
                ScoreResultType reusltFeature = outputField.getResultFeature();
                List<OutputField> outputFields = featureToVarsMap.get(reusltFeature);
                if (null == outputFields) {
                    outputFields = new ArrayList<OutputField>();
                    featureToVarsMap.put(reusltFeature, outputFields);
                }
                outputFields.add((OutputField)var);
                numberOfFields += 1;
            }
            
            return retVal;
        }
        
        return -1;
    }

    /**
     * When the base call returns null, the method returns null straight away and the feature index
     * is not updated.
     */
    @Override
    public Variable setVar(int index, Variable var) {
        if (var instanceof OutputField) {
            // Stores the replaced var field.
            Variable retVar = super.setVar(index, var);
            if (null == retVar) {
                return retVar;
            }
            
            OutputField newField = (OutputField)var;
            OutputField removedField = (OutputField)retVar;
            // The replaced field is removed from its feature's list, and the new field is filed
            // under its own feature.
            ScoreResultType reusltFeature = removedField.getResultFeature();
            List<OutputField> outputFields = featureToVarsMap.get(reusltFeature);
            if (null != outputFields) {
                int size = outputFields.size();
                int removedIndex = -1;
                String name = removedField.getName();
                // The old field is found by name, and only the first match in its feature's list
                // is removed. For example, in the list [a, b, a], replacing a removes the entry at
                // position 0.
                for (int i = 0; i < size; ++i) {
                    OutputField field = outputFields.get(i);
                    if (field.getName().equals(name)) {
                        removedIndex = i;
                        break;
                    }
                }
                
                if (-1 != removedIndex) {
                    outputFields.remove(removedIndex);
                }
                // An emptied list is dropped, so getFieldsByResultFeature returns null for that
                // feature rather than an empty list.
                if (outputFields.isEmpty()) {
                    featureToVarsMap.remove(reusltFeature);
                }
            }
            reusltFeature = newField.getResultFeature();
            outputFields = featureToVarsMap.get(reusltFeature);
            if (null == outputFields) {
                outputFields = new ArrayList<OutputField>();
                featureToVarsMap.put(reusltFeature, outputFields);
            }
            // The new field goes to the end of its feature's list, whatever its index in the base
            // list.
            outputFields.add(newField);
            
            return retVar;
        } else {
            return null;
        }
    }
    
    @Override
    public boolean insertVar(int index, Variable var) {
        if (var instanceof OutputField) {
            boolean retVal = super.insertVar(index, var);
            if (retVal) {
                OutputField outputField = (OutputField)var;
                ScoreResultType reusltFeature = outputField.getResultFeature();
                List<OutputField> outputFields = featureToVarsMap.get(reusltFeature);
                if (null == outputFields) {
                    outputFields = new ArrayList<OutputField>();
                    featureToVarsMap.put(reusltFeature, outputFields);
                }
                // As in addVar, the field is appended to its feature's list; the index argument
                // does not affect the list order.
                outputFields.add((OutputField) var);
                numberOfFields += 1;
            }
            
            return retVal;
        } else {
            return false;
        }
    }
    
    /**
     * Returns the map's own list, so a caller's changes alter this index. Returns null when no
     * field has this feature.
     */
    public List<OutputField> getFieldsByResultFeature(ScoreResultType feature) {
        return this.featureToVarsMap.get(feature);
    }
    
    public boolean isNestedReference() {
        return isNestedReference;
    }

    public void setNestedReference(boolean isOutputFieldNestedReference) {
        this.isNestedReference = isOutputFieldNestedReference;
    }
}
