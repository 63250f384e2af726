/*
 * Removes variables from the continuous and categorical index arrays in TwoStepSettings, using the
 * DEResult list built by DEStatXMLHandle. For each index, the first matching rule records one
 * filtering reason for the field name in the settings and flags that position. The unflagged
 * indices are then written back in their original order. The settings object is changed in place,
 * and callers read the reduced index arrays from it afterwards.
 */
package com.qualara.ac.cluster.twostep.featureprepare;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VariableRole;
import com.qualara.ac.cluster.twostep.model.FilteringReasons;
import com.qualara.ac.cluster.twostep.settings.TwoStepSettings;
import com.qualara.math.statistics.CCBitSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Filtering the features based on analysis criterion.
 * These fields are removed:
 * 1. analysis weight, frequency weight and record id fields
 * 2. features holding large number of missing values
 * 3. features contain only one category but high proportion
 * 4. features with low variance, namely coefficient variation
 *
 */
public class FeatureFiltering {

	VarList varList	= null;
	TwoStepSettings settings = null;
	List<DEResult> deResult = null;
	
	public FeatureFiltering (List<DEResult> deResult, TwoStepSettings settings,VarList varList){
        this.varList = varList;
		this.settings = settings;
		this.deResult = deResult;
	}
	
	/**
	 * Returns false and changes nothing when filtering is disabled or there are no results;
	 * otherwise it returns true even if no variable was removed.
	 */
	public boolean filtering (){
		boolean res = true;
		if (!settings.isFeatureFiltering() || deResult == null
				 || deResult.size() <= 0) {
		    res = false;
		} else {
		// A null index array is treated as empty here, but at the end it is left null rather than
		// replaced by an empty array.
		int[] contVarInd = settings.getContVarIndex() == null ? new int[0] : settings.getContVarIndex();
		int[] catVarInd = settings.getCatVarIndex() == null ? new int[0] : settings.getCatVarIndex();
		
		// Bits are set by position in contVarInd, not by variable index.
		CCBitSet contFlag = new CCBitSet(contVarInd.length);
		for (int i = 0; i < contVarInd.length;i++){
		 int index = contVarInd[i];
		 DEResult r = getDEResult(index);
		 // A variable without a DEResult is kept.
		 if (r != null) {
			 VariableRole role = r.getRole();
			 String field = varList.getVar(index).getName();
			 if (role == VariableRole.AnalysisWeight) {
			    settings.addFilteringReason(field,FilteringReasons.ANALYSIS_WEIGHT_FIELD);
			    contFlag.set(i);
		     } else if (role == VariableRole.FrequencyWeight) {
		    	settings.addFilteringReason(field,FilteringReasons.FREQUENCY_WEIGHT_FIELD);
		    	contFlag.set(i);
		     } else if (role == VariableRole.RecordId) {
		    	 settings.addFilteringReason(field,FilteringReasons.RECROD_ID_FIELD);
		    	 contFlag.set(i);
		     } else if (r.getFeatureMisPercent() > settings.getFeatureMisPercent()){
				 settings.addFilteringReason(field,FilteringReasons.MISSING_VALUES);
				 contFlag.set(i);
			 } else if (Math.abs(r.getCoefVariation()) < settings.getCoefRange()) {
				 settings.addFilteringReason(field,FilteringReasons.COEFFICIENT_VARIATION);
				 contFlag.set(i);
			 }
			}
		  }
		
		// deal with categorical var
		CCBitSet catFlag = new CCBitSet(catVarInd.length);
		for (int i = 0; i < catVarInd.length;i++){
			 int index = catVarInd[i];
			 DEResult r = getDEResult(index);
			 if (r != null) {
				 VariableRole role = r.getRole();
				 String field = varList.getVar(index).getName();
				 if (role == VariableRole.AnalysisWeight) {
				    settings.addFilteringReason(field,FilteringReasons.ANALYSIS_WEIGHT_FIELD);
				    catFlag.set(i);
			     } else if (role == VariableRole.FrequencyWeight) {
			    	settings.addFilteringReason(field,FilteringReasons.FREQUENCY_WEIGHT_FIELD);
			    	catFlag.set(i);
			     } else if (role == VariableRole.RecordId) {
			    	 settings.addFilteringReason(field,FilteringReasons.RECROD_ID_FIELD);
			    	 catFlag.set(i);
			     } else if (r.getFeatureMisPercent() > settings.getFeatureMisPercent()){
				 settings.addFilteringReason(field,FilteringReasons.MISSING_VALUES);
				 catFlag.set(i);
			 }  else if (r.getMaxCategoryPercent() > settings.getOneCatLargePercent()) {
				 settings.addFilteringReason(field,FilteringReasons.ONE_CATEGORY_WITH_LARGE_PERCENTAGE);
				 catFlag.set(i);
			 }
			} 
		}
		
		// Example: contVarInd {2, 5, 7} with only position 1 flagged yields {2, 7}.
		List<Integer> contVarList = new ArrayList<>(contVarInd.length);
		for (int i =0; i <contVarInd.length; i++) {
			if (!contFlag.isIn(i)) {
				contVarList.add(contVarInd[i]);
			}
		}
	
		if (settings.getContVarIndex() != null) {
			settings.setContVarIndex(ACUtils.toArray(contVarList));
		}
		
		List<Integer> catVarList = new ArrayList<>(catVarInd.length);
		for (int i =0; i <catVarInd.length; i++) {
			if (!catFlag.isIn(i)) {
				catVarList.add(catVarInd[i]);
			}
		}
		if (settings.getCatVarIndex() != null) {
			settings.setCatVarIndex(ACUtils.toArray(catVarList));
		}
		}
	
		return res;
	}
	
	/**
	 * Get the exploratory results for current variables
	 */
	private DEResult getDEResult (int index) {
		// Linear search that returns the first result with a matching variable index, or null when
		// there is none.
		for (DEResult r : deResult) {
			if (r.getVar() == index){
				return r;
			}
		}
		
		return null;
	}
}
