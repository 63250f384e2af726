/*
 * An ordered variable list that accepts only ResultField entries and also keeps, for each result
 * feature, a list of the fields carrying it. Each add, insert or replace goes through the
 * superclass first and updates the feature map only when the superclass accepted the change, so
 * the map follows what the list actually holds. A counter tracks fields added or inserted, and
 * replacing leaves it unchanged. Any other Variable type is rejected without touching the list.
 */
package com.qualara.ac.acpmml.common;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ResultFields extends VarList {
	/**
	 * Lists are created lazily, so a feature that was never stored has no entry, and a lookup for
	 * it returns null.
	 */
	protected HashMap<ResultFeature, List<ResultField>> featureToVarsMap = new HashMap<ResultFeature, List<ResultField>>();
	private static final long serialVersionUID = 1L;
	protected int numberOfFields = 0 ;

	public ResultFields() {
		super();

	}

	/*
	 * To add a ResultField variable to VarList.
	 */
	@Override
	public int addVar(Variable var) {
		if (var instanceof ResultField) {

			int retVal = super.addVar(var);
			// A return of -1 from the superclass means the variable was not stored, so the map and
			// the counter are left unchanged.
			if (-1 != retVal) {
				ResultField resultField = (ResultField) var;
				ResultFeature reusltFeature = resultField.getResultFeature();
				List<ResultField> resultFields = this.featureToVarsMap
						.get(reusltFeature);
				if (null == resultFields) {
					resultFields = new ArrayList<ResultField>();
					this.featureToVarsMap.put(reusltFeature, resultFields);
				}

				resultFields.add(resultField);
				this.numberOfFields++;
			}

			return retVal;
		}

		return -1;

	}

	@Override
	public Variable setVar(int index, Variable var) {
		if (var instanceof ResultField) {

			Variable retVar = super.setVar(index, var);
			if (null != retVar) {
				ResultField newField = (ResultField) var;
				ResultField removedField = (ResultField) retVar;
				
				// Remove the varible from the original feature list.
				ResultFeature reusltFeature = removedField.getResultFeature();
				List<ResultField> resultFields = this.featureToVarsMap
						.get(reusltFeature);
				if( null != resultFields){
					
					int size = resultFields.size() ;
					int removedIndex = -1 ;
					// The replaced field is found in its feature list by name, and only the first
					// match is removed; the list stays in the map even when it becomes empty.
					String name = removedField.getName() ;
					ResultField field;
					for( int i=0;i< size ;i++ ){
						field = resultFields.get(i) ;
						if( field.getName().equals(name)){
							removedIndex =i ;
							break ;
						}
					}
				 
					if( -1 != removedIndex){
						resultFields.remove( removedIndex);
					}
					
					// The new field goes into the list for its own feature.
					fieldsForFeature(newField.getResultFeature()).add(newField);
					return retVar;
				}else{
					// When the replaced field's feature had no list, the new field is recorded and
					// nothing is removed.
					fieldsForFeature(newField.getResultFeature()).add(newField);
				}
				
				
			}

			return retVar;
		}

		return null;
	}

	private List<ResultField> fieldsForFeature(ResultFeature feature) {
		List<ResultField> fields = this.featureToVarsMap.get(feature);
		if (null == fields) {
			fields = new ArrayList<ResultField>();
			this.featureToVarsMap.put(feature, fields);
		}
		return fields;
	}

	@Override
	public boolean insertVar(int index, Variable var) {
		if (var instanceof ResultField) {

			boolean retVal = super.insertVar(index, var);
			if (retVal) {
				ResultField resultField = (ResultField) var;
				ResultFeature reusltFeature = resultField.getResultFeature();
				List<ResultField> resultFields = this.featureToVarsMap
						.get(reusltFeature);
				if (null == resultFields) {
					resultFields = new ArrayList<ResultField>();
					this.featureToVarsMap.put(reusltFeature, resultFields);
				}

				resultFields.add(resultField);
				this.numberOfFields++;
			}

			return retVal;
		}

		return false;

	}
  /*
   * Get all fields with given feature.
   */
	public List<ResultField> getFieldsByResultFeature( ResultFeature feature ){
		// Returns the live list, which may be empty after replacements, or null when no field with
		// that feature was ever stored.
		return this.featureToVarsMap.get( feature);
	}
	public int getOuputFieldNumber(){
		return this.numberOfFields ;
	}
}
