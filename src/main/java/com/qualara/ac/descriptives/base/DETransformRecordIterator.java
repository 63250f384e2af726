/*
 * Wraps another record iterator and widens each record it yields to the size of a variable list.
 * The leading positions copy the source record's fields, and the remaining positions are derived
 * fields computed from their variable's transform rules. A time-variable rule turns a numeric
 * value into an interval index through findTheIndex, while every other derived field runs its
 * variable's user rule chain through getDataVal. hasNext and getProgress pass straight through to
 * the wrapped iterator.
 */
package com.qualara.ac.descriptives.base;

import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.descriptives.transformationrules.TimeVarTransRule;
import com.qualara.ac.descriptives.transformationrules.TransformRule;
import com.qualara.ac.descriptives.transformationrules.TransformType;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.List;

public class DETransformRecordIterator implements RecordIterator {

	private RecordIterator innerIt = null;
	private DEVarList varList;

	public DETransformRecordIterator(DEVarList varList, RecordIterator it) {
		this.varList = varList;
		innerIt = it;
	}

	@Override
	public boolean hasNext() {
		return innerIt.hasNext();
	}

	@Override
	public Record next() {
		// A null record from the inner iterator is passed on as null, and no derived values are
		// computed for it.
		final Record orgRecord = innerIt.next();
		Record newRecord = null;
		if (orgRecord != null) {
			newRecord = new Record() {
				// The array is sized by the variable list rather than the source record, so
				// positions at or past the source's field count hold derived fields.
				private DataVal[] dataValues = new DataVal[varList.size()];

				{
					// This initializer fills every field when the record is created, so getField
					// is only an array read. Positions are filled in ascending order, which lets a
					// derived field read any lower position.
					for (int i = 0; i < dataValues.length; i++) {
						if (i < orgRecord.getNumFields()) {  // for original variables
							dataValues[i] = orgRecord.getField(i);
						} else { // Derived var

							DEVariable var = varList.getVar(i);

	                           // The source value is read back from dataValues, so referIndex must
	                           // name a position this loop has already filled: an original field
	                           // or an earlier derived field.
	                           int referIndex = var.getReferVarIndex();
	                           if (var.isTimeVarTransed()) {
	                        	   boolean flag = false;

		                            // flag records whether any time-variable rule was seen; when
		                            // none is found, the plain rule chain is applied after the
		                            // loop.
		                            ArrayList<TransformRule> udpRules = var.getTransformRules().getUDPRules();
		                            
		                            for (int k = 0; k < udpRules.size(); k++) {
		                            	TransformRule rule = udpRules.get(k);
		            					// Each TIME_VAR_TRANS rule overwrites the field, so if a
		            					// variable has several such rules the last one decides the
		            					// result.
		            					if (rule.getType() == TransformType.TIME_VAR_TRANS) {
		            						flag = true;
		            						List<Double> distValueList = ((TimeVarTransRule)rule).getDistValueList();
		            						// The source value first goes through the variable's
		            						// whole user rule chain, and only then is it converted
		            						// to a number and binned.
		            						DataVal dataVal = var.getDataVal(dataValues[referIndex]);
		            						double dVal = DEUtility.parseNumericValue(dataVal);
		            						// A missing numeric value gives a null integer instead
		            						// of an interval index.
		            						if (MissingValue.isMissing(dVal)) {
		            							dataValues[i] = IntVal.makeNull();
		            						} else {
		            							String referFieldName = var.getOriginalName();
		            							DEVariable orgVar = varList.getVar(referFieldName);
		            							// The storage of the variable named by the original
		            							// name decides the scale. Date values are multiplied
		            							// by 86400 (24 * 3600) before they are compared with
		            							// the cut points; for example, 2.0 becomes 172800.0.
		            							if (orgVar.getStorage() == VariableStorage.Date) {
		            								dVal = dVal * 24 * 3600;
		            							}
		            							
		            							int index = findTheIndex(dVal, distValueList);
		            							dataValues[i] = new IntVal(index);
		            						}
		            					}
		            				}
		            				
		            				// With no time-variable rule, the field is computed the same
		            				// way as for a variable that is not time-transformed.
		            				if (!flag) {
		            					dataValues[i] = var.getDataVal(dataValues[referIndex]);
		            				}
	                           } else {
	                        	   dataValues[i] = var.getDataVal(dataValues[referIndex]);
	                           }
						}
					}
				}

				@Override
				public DataVal getField(int pos) {
					return dataValues[pos];
				}

				@Override
				public int getNumFields() {
					return this.dataValues.length;
				}

			};
		}
		return newRecord;
	}

	@Override
	public float getProgress() {
		return this.innerIt.getProgress();
	}
	
	/**
	 * Find the corresponding index for a value with intervals.
	 */
    private int findTheIndex(double value, List<Double> valueList) {
    	// Expects a non-empty list of cut points in ascending order; an empty list makes get(0)
    	// throw. Values at or below the first point map to 0, values at or above the last point
    	// map to len - 1, and any other value maps to the i where list[i] <= value < list[i+1].
    	// For [0, 10, 20]: -3 gives 0, 10 gives 1, 15 gives 1, and 25 gives 2.
    	int index = -1;
        
    	int len = valueList.size(); 
    	if (value <= valueList.get(0)) {
    		index = 0;
    	} else if (value >= valueList.get(len - 1)) {
    		index = len - 1;
    	} else {
    		for (int i = 0; i < len - 1; i++) {
    			if (value >= valueList.get(i) && value < valueList.get(i + 1) ) {
    				index = i;
    				break;
    			}
    		}
    	}
        
        return index;		
	}
}
