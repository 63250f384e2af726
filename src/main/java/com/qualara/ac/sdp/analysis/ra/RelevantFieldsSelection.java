/*
 * Trims the per-target lists of input fields so that the distinct fields across all targets fit
 * within the configured maximum. When they already fit, the lists come back unchanged. Otherwise
 * FieldsRank orders each target's fields into continuous and categorical lists, and fields are
 * taken from the heads of those lists in rounds, with each round's share split between the two
 * kinds by the con/cat ratio. targetList, fieldsForTargets and bivStats are parallel lists indexed
 * by target.
 */
package com.qualara.ac.sdp.analysis.ra;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.sdp.settings.SDPSettings;
import com.qualara.ac.sdp.stat.SDPBivStat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @ClassName: RelevantFieldsSelection
 * @Description: All relevant input fields are selected for each target.
 * 
 */
public class RelevantFieldsSelection {
	protected SDPSettings settings;
	protected VarList varList;
	protected Map<String, Integer> fieldRPMap;
	protected List<String> targetList;
	protected List<List<String>> fieldsForTargets;
	protected List<List<SDPBivStat>> bivStats;
	
	public RelevantFieldsSelection(SDPSettings settings, VarList varList,
			Map<String, Integer> fieldRPMap, List<String> targetList, List<List<String>> fieldsForTargets, 
			List<List<SDPBivStat>> bivStats) {
		super();
		this.settings = settings;
		this.varList = varList;
		this.fieldRPMap = fieldRPMap;
		this.targetList = targetList;
		this.fieldsForTargets = fieldsForTargets;
		this.bivStats = bivStats;
	}

	public List<List<String>> selectRelevantFields(){
		int totalFields = getTotalSize(fieldsForTargets);
		// The very list passed in is returned, not a copy.
		if(totalFields <= settings.getMaxNumOfSelectedFields()){
			return fieldsForTargets;
		}
		
		List<FieldRankedResult> rankedResult = new ArrayList<FieldRankedResult>(fieldsForTargets.size());
		for(int i = 0; i < bivStats.size(); i++){
			List<SDPBivStat> stats = bivStats.get(i);
			List<String> inputFields = fieldsForTargets.get(i);
			
			if(stats.size() != inputFields.size()){
				throw new ACException(ACMessages.INTERNAL_ERROR);
			}
		
			//Rank the input fields of this target
			FieldsRank fieldsRank = new FieldsRank(varList, fieldRPMap, inputFields, targetList.get(i), stats);
			fieldsRank.rank();
			
			FieldRankedResult result = new FieldRankedResult(
					fieldsRank.getContFieldsRanked(), fieldsRank.getCatFieldsRanked());
			rankedResult.add(result);
		}
		
		//Fetch fields from the list of ranked fields using round robin.
		List<List<String>> relevantFields = new ArrayList<List<String>>();
		for(int i = 0; i < targetList.size(); i++){
			List<String> fields = new ArrayList<String>();
			relevantFields.add(fields);
		}
		// Number of targets still sharing the remaining budget; it drops in the round a target
		// takes the last fields from both its lists.
		double count = fieldsForTargets.size();
		// The total is measured again each round because a field picked for several targets uses
		// only one slot.
		while(getTotalSize(relevantFields) < settings.getMaxNumOfSelectedFields()){
			// Each target's share this round comes from the remaining slots: with a maximum of 10,
			// nothing selected and 3 targets, delta is ceil(10/3) = 4, and a ratio of 0.7 gives
			// ceil(2.8) = 3 continuous and ceil(1.2) = 2 categorical fields.
			double delta = Math.ceil((settings.getMaxNumOfSelectedFields() - getTotalSize(relevantFields))/
					count);
			boolean progressed = false;
			
			for(int i = 0; i < targetList.size(); i++){
			
				int deltaA = 0;
				int deltaB = 0;
				
				FieldRankedResult result = rankedResult.get(i);
				List<String> contFields = result.getContFieldsRanked();
				List<String> catFields = result.getCatFieldsRanked();
				
				double valA = Math.ceil(delta * settings.getConCatRatio());
				// A share larger than what is left in a list takes the whole list.
				if(valA > contFields.size()){
					deltaA = contFields.size();
				}else{
					deltaA = (int)valA;
				}				
				double valB = Math.ceil(delta * (1.0-settings.getConCatRatio()));
				if(valB > catFields.size()){
					deltaB = catFields.size();
				}else{
					deltaB = (int)valB;
				}
				
				//Get delta continuous fields and update the contFields
				for(int j = 0; j < deltaA; j++){
					relevantFields.get(i).add(contFields.get(j));
				}
				// The taken heads are dropped with subList views, and the views are stored back
				// into the result below so the next round starts after them.
				contFields = contFields.subList(deltaA, contFields.size());
				
				//Get delta categorical fields and update the catFields
				for(int j = 0; j < deltaB; j++){
					relevantFields.get(i).add(catFields.get(j));
				}
				catFields = catFields.subList(deltaB, catFields.size());
				
				if(deltaA > 0 || deltaB > 0){
					progressed = true;
					//No field left for selecting in this target.
					if(contFields.size() == 0 && catFields.size() == 0){
						count--;
					}
				}
				
				//Update ranked field result
				result.setContFieldsRanked(contFields);
				result.setCatFieldsRanked(catFields);
			}
			// A round that adds no field leaves every list and count unchanged, so later rounds
			// would add none either, and the loop ends below the maximum.
			if(!progressed){
				break;
			}
		}
		
		return relevantFields;
		
	}
	
	/**
	 * Get the total number of fields for all of the targets. The common fields should be counted as one time.
	 */
	private int getTotalSize(List<List<String>> fieldsList){
		// Collects names in first-seen order and counts a field chosen for several targets once;
		// [[a, b], [b, c]] gives 3.
		List<String> revFields = new ArrayList<String>();
		for(int i = 0; i < fieldsList.size(); i++){
			List<String> fList = fieldsList.get(i);
			for(String f : fList){
				if(!revFields.contains(f)){
					revFields.add(f);
				}
			}
		}
		return revFields.size();
	}
}
