/*
 * Turns each entry of the "emmeans" list parameter into one EmmeansSpec, checking every referenced
 * field against the VarList and throwing ACException at the first invalid one. For each entry it
 * sets the scale type and p-value adjustment. From the optional terms struct it then collects
 * categorical factors, compare factors and, for a SIMPLE contrast, a reference category. Last it
 * adds covariates, each fixed at a supplied value or stored with NaN. parseAndValidateParams must
 * run before getEmmeansSetting, which returns null until then. isInList is the linear membership
 * test used both for validation and for de-duplication.
 */
package com.qualara.ac.emmeans.settings;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acregres.ContrastType;
import com.qualara.ac.acregres.PAdjustType;
import com.qualara.ac.acregres.RegSettings;
import com.qualara.ac.emmeans.calculation.EmmeansSpec;
import com.qualara.ac.emmeans.i18n.Messages;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.RealParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.datarecord.DataVal;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EmmeansSettings extends RegSettings {
	private static final long serialVersionUID = 8969236701029833246L;

	public VarList varList = null;
	
	/**
	 * Null until parsing. After parsing it holds one spec per input entry, in input order.
	 */
	private List<EmmeansSpec> allEmmSpec = null;
	
	public EmmeansSettings() {}
	
/**
 * The casts assume the value shapes declared by EmmeansSupportedParameters; a value of any other
 * type fails with ClassCastException.
 */
@SuppressWarnings("unchecked")
public void parseAndValidateParams(Parameters parameters, VarList varList) {
		
		// Each call starts a fresh list and drops earlier results. If an exception is thrown, the
		// list keeps only the entries completed before the failure.
		this.allEmmSpec = new ArrayList<EmmeansSpec>();
		
		ListParamValue emmeansParam = (ListParamValue)parameters.getParameter(EmmeansParamConstants.EMMEANS).getValue();
		for(Iterator<ParamValue> iter = (Iterator<ParamValue>)emmeansParam.iterator(); iter.hasNext();){
			EmmeansSpec emmSpec = new EmmeansSpec();
			StructParamValue emmeansVal = (StructParamValue)iter.next();
	           
			StringParamValue emTypeParam = (StringParamValue)emmeansVal.get(EmmeansParamConstants.EMMEANSTYPE).getValue();
			EmmeansType emmType = EmmeansType.fromString((String)emTypeParam.getValue());
			// Only RESPONSE maps to ORIGINAL. LINEAR_PREDICTOR, and the null that fromString
			// returns for unknown text, both give TRANSFORMED.
			ScaleType scaleType = (emmType == EmmeansType.RESPONSE) ? ScaleType.ORIGINAL:ScaleType.TRANSFORMED;
			emmSpec.setScaleType(scaleType);
			
			// adjustSigLevel
			StringParamValue adjustSigLevelPara = (StringParamValue)emmeansVal.get(EmmeansParamConstants.ADJUSTSIGLEVEL).getValue();
			PAdjustType adjType = PAdjustType.fromString((String) adjustSigLevelPara.getValue());
			emmSpec.setPAdjust(adjType);

			// The terms struct is optional. Without it the spec gets no factors or contrast.
			if (null != emmeansVal.get(EmmeansParamConstants.EMMEANSTERMS)){
				StructParamValue emmTermsParam = (StructParamValue)emmeansVal.get(EmmeansParamConstants.EMMEANSTERMS).getValue();
				StringParamValue constrastParam = (StringParamValue)emmTermsParam.get(EmmeansParamConstants.EMMEANSTERMS_CONTRAST).getValue();
				ContrastType constrastType = ContrastType.fromString((String)constrastParam.getValue());
				emmSpec.setContrastType(constrastType);
				ListParamValue fieldsParam = (ListParamValue)emmTermsParam.get(EmmeansParamConstants.EMMEANSTERMS_FIELDS).getValue();
				
				// fieldInds collects distinct categorical factor indexes in input order, and
				// compInds collects distinct compare indexes.
				ArrayList<Integer> fieldInds = new ArrayList<Integer>();
				ArrayList<Integer> compInds = new ArrayList<Integer>();
		           for(Iterator<ParamValue> fieldsIter = (Iterator<ParamValue>)fieldsParam.iterator(); fieldsIter.hasNext();){
		        	   StringParamValue fieldParamVal = (StringParamValue)fieldsIter.next();
		        	   String field = (String)fieldParamVal.getValue();
		        	   // Empty strings, which are the schema's default, are skipped rather than
		        	   // rejected.
		        	   if (field.equals("")) continue;
		        	   int fieldInd = varList.indexOf(field);
		        	   
		        	   // A field must exist, be one of the input variables and be categorical. A
		        	   // repeat is ignored, so fields ["A","B","A"] with A at index 2 and B at
		        	   // index 5 give fieldInds [2,5].
		        	   if (fieldInd != -1){
		        		   if (!isInList(fieldInd, varList.indexesOfInputs()))  	    				    	
			    			  throw new ACException(Messages.SETTING_FIELD_NOTFOUND,
			    					  		EmmeansParamConstants.EMMEANSTERMS, field);
		        		   
		        		   if (varList.getVar(fieldInd).isCategorical()){
		        			   if (!isInList(fieldInd, fieldInds))
		        				   fieldInds.add(fieldInd);			        			   
		        		   }else{
		        			   throw new ACException(Messages.SETTING_EMMEANS_EMTERMS_FIELD, field);
		        		   }
		        	   }else{
		        		   throw new ACException(Messages.SETTING_FIELD_NOTFOUND, 
		        				   EmmeansParamConstants.EMMEANSTERMS, field);
		        	   }		        	   
		           }
		           
		           // compare factors
		           if (constrastType != ContrastType.NONE){
		        	   // The compare list is read only when a contrast is requested. Each compare
		        	   // field must already appear among the factor fields, so the factor loop has
		        	   // to run first.
		        	   ListParamValue compParam = (ListParamValue)emmTermsParam.get(EmmeansParamConstants.EMMEANSTERMS_COMPARE).getValue();
		        	   for(Iterator<ParamValue> compIter = (Iterator<ParamValue>)compParam.iterator(); compIter.hasNext();){
		        		   StringParamValue compStrParam = (StringParamValue)compIter.next();
		        		   String field = (String)compStrParam.getValue();
		        		   
		        		   if (field.equals("")) continue;
		        		   int compInd = varList.indexOf(field);
		        		   if (compInd != -1){
		        			   if (!isInList(compInd, fieldInds))
		        				   throw new ACException(Messages.SETTING_EMMEANS_COMPARE_WRONG, field);
		        			   
		        			   if (!isInList(compInd, compInds)){
		        				   compInds.add(compInd);
		        			   }
		        		   }else{
		        			   throw new ACException(Messages.SETTING_FIELD_NOTFOUND, 
		        					   EmmeansParamConstants.EMMEANSTERMS, field);
		        		   }
		        	   }
		           }
		           
		           // With zero factors, neither branch runs and the spec gets no factors.
		           if (fieldInds.size() == 1){
		        	   // single factor case
		        	   if (constrastType == ContrastType.SIMPLE){
		        		   // A SIMPLE contrast on one factor needs its reference category turned
		        		   // into the variable's encoded index. A category the encoder cannot map
		        		   // comes back missing and is rejected.
		        		   StringParamValue referCatParam = (StringParamValue)emmTermsParam.get(EmmeansParamConstants.EMMEANSTERMS_REFERCAT).getValue();
		        		   
		        		   Variable var = varList.getVar(fieldInds.get(0));
		        		   DataVal referVal = null;
		        		   referVal = var.toDataVal((String)referCatParam.getValue());
		        		   double encodeIndex = var.getEncoder().encode(referVal);
		        		   if (MissingValue.isMissing(encodeIndex)){
		        			   throw new ACException(Messages.SETTING_EMMEANS_SIMPILE_REFCAT);
		        		   }

		        		   emmSpec.setRefCateg((int)encodeIndex);
		        	   }
		        	   
		        	   // In the single-factor case the factor is its own compare factor whenever
		        	   // any contrast is set, and the compare list is not used.
		        	   emmSpec.addFactor(fieldInds.get(0));
					   if (constrastType != ContrastType.NONE){
		        		   emmSpec.addCompareFactor(fieldInds.get(0));
					   }
		           }else if (fieldInds.size() > 1){
		        	   // combination case
		        	   emmSpec.addFactors(fieldInds);
		        	   
					   // Combinations accept only NONE or PAIRWISE. For PAIRWISE with fields [A,B]
					   // and an empty compare list, both A and B become compare factors; with
					   // compare [B], only B does.
					   if (constrastType == ContrastType.NONE || constrastType == ContrastType.PAIRWISE){
		        		   if (constrastType == ContrastType.PAIRWISE){
		        			   if (compInds.size() > 0){
		        				   for(int ind : compInds){
		    	            	   	emmSpec.addCompareFactor(ind);
		    	               	   }	        				   
		        			   }else{
		        				   for(int ind : fieldInds){
		    	            	   	emmSpec.addCompareFactor(ind);
		    	               	   }
		        			   }
		        		   } 
					   }else{
		        		   throw new ACException(Messages.SETTING_EMMEANS_COMBIN_WRONG);
		        	   }		        	   
		           }
			}
			
			// The covariate list is optional. Each non-empty field must exist, be an input and be
			// non-categorical.
			if (null != emmeansVal.get(EmmeansParamConstants.EMMEANSCONTVAR)){
				ListParamValue emmContVal = (ListParamValue)emmeansVal.get(EmmeansParamConstants.EMMEANSCONTVAR).getValue();
				
				for(Iterator<ParamValue> contIter = (Iterator<ParamValue>)emmContVal.iterator(); contIter.hasNext();){
		        	   StructParamValue emmCont = (StructParamValue)contIter.next();
		        	   StringParamValue fieldParam = (StringParamValue)emmCont.get(EmmeansParamConstants.EMMEANSCONTVAR_FIELD).getValue();
		        	   if (((String)fieldParam.getValue()).equals("")) continue;
		        	   int fieldInd = varList.indexOf((String)fieldParam.getValue());
		        	   if (fieldInd == -1)
		        		   throw new ACException(Messages.SETTING_FIELD_NOTFOUND, EmmeansParamConstants.EMMEANSCONTVAR_FIELD,
		        				   fieldParam.getValue());
		        	   
		        	   if (!isInList(fieldInd, varList.indexesOfInputs()))  				    	
		    			  throw new ACException(Messages.SETTING_FIELD_NOTFOUND,
		    					  		EmmeansParamConstants.EMMEANSTERMS, fieldParam.getValue());
		    	    				    
	       			   if (varList.getVar(fieldInd).isCategorical())
	       				   throw new ACException(Messages.SETTING_EMMEANS_EMCONT_FIELD, fieldParam.getValue());
	       			   
		        	   StringParamValue constTypeParam = (StringParamValue)emmCont.get(EmmeansParamConstants.EMMEANSCONTVAR_CONSTTYPE).getValue();
		        	   ConstantType constType = ConstantType.fromString((String)constTypeParam.getValue());
		        	   // Only VALUE reads the numeric value, and it must not be missing. MEAN, or
		        	   // an unrecognised type that parses to null, stores the covariate with NaN
		        	   // in place of a value.
		        	   if (constType == ConstantType.VALUE){
		        		   RealParamValue valueParam = (RealParamValue)emmCont.get(EmmeansParamConstants.EMMEANSCONTVAR_VALUE).getValue();
		        		   double value = (Double)valueParam.getValue();
		        		   if (MissingValue.isMissing(value)){
		        			   throw new ACException(Messages.SETTING_EMMEANS_CONSTVALUE);
		        		   }
		        		   emmSpec.addCovariate(fieldInd, value);
		        	   }else{
		        		   emmSpec.addCovariate(fieldInd,  Double.NaN);
		        	   }
		        		   
		           }
			}
			
            this.allEmmSpec.add(emmSpec);
		}
	}
	
	/**
	 * Scans the whole list with no early exit and returns true if any element equals index.
	 */
	private boolean isInList(int index, List<Integer> indexes){
		boolean ret = false;
		
		for (int ind : indexes){
			if (index == ind){
				ret = true;
			}
		}
		return ret;
	}
	
	/**
	 * Returns the internal list itself, not a copy, or null if parsing has not run.
	 */
	public List<EmmeansSpec> getEmmeansSetting() {
		return this.allEmmSpec;
	}
}
