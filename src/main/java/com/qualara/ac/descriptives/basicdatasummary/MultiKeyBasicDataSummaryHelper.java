/*
 * Joins reduce results for different fields into one BasicDataSummaryRedResult. init sizes empty
 * lists from the field settings and records how many variables the original list has. join is then
 * called once per partial result, and verifyAfterJoin finishes the result and checks list sizes
 * before getResult is read. Original fields are kept in ascending index order with their
 * statistics inserted at the same positions, while generated variables are buffered and appended
 * after them.
 */
package com.qualara.ac.descriptives.basicdatasummary;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.descriptives.base.DEVarList;
import com.qualara.ac.descriptives.base.DEVariable;
import com.qualara.ac.descriptives.settings.FieldSettings;
import com.qualara.ac.descriptives.statistics.univariate.CatUniStat;
import com.qualara.ac.descriptives.statistics.univariate.CountStat;
import com.qualara.ac.descriptives.statistics.univariate.ScaOrdStat;
import com.qualara.ac.descriptives.statistics.univariate.ScaUniStat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MultiKeyBasicDataSummaryHelper {

	/**
	 * The joined result, built up across join calls; its stat lists stay aligned position by
	 * position with their index lists.
	 */
	private BasicDataSummaryRedResult result;
	
	/**
	 * Buffers for generated variables. They are held apart during join so that the binary search
	 * over the result's index lists sees only original fields; verifyAfterJoin appends them.
	 */
	private List<Integer> newCatIndexList;
	private List<CountStat> newCatCountStatList;
	private List<CatUniStat> newCatUniStatList;
	
	private List<Integer> newScaIndexList;
	private List<CountStat> newScaCountStatList;
	private List<ScaUniStat> newScaUniStatList;
	private List<ScaOrdStat> newScaOrdStatList;
	
	/**
	 * Indexes below this value are original fields; indexes at or above it are generated
	 * variables.
	 */
	private int numVars; //Number of vars in the original var list
	
	public void init(FieldSettings fieldSettings, VarList varList) {
		List<Integer> scaIndexList = fieldSettings.getScaIndexList();
		List<Integer> catIndexList = fieldSettings.getCatIndexList();
		int numScaVars = scaIndexList.size();
		int numCatVars = catIndexList.size();
		numVars = varList.size();

		result = new BasicDataSummaryRedResult();
		
		result.newVarList = new DEVarList(varList);//Newly generated vars are appended to it during join
		
		result.catIndexList = new ArrayList<Integer>(numCatVars);
		result.catCountStatList = new ArrayList<CountStat>(numCatVars);
		result.catUniStatList = new ArrayList<CatUniStat>(numCatVars);
		
		result.scaIndexList = new ArrayList<Integer>(numScaVars);
		result.scaCountStatList = new ArrayList<CountStat>(numScaVars);
		result.scaUniStatList = new ArrayList<ScaUniStat>(numScaVars);
		result.scaOrdStatList = new ArrayList<ScaOrdStat>(numScaVars);
		
		result.listFieldIndexList = new ArrayList<Integer>();
		result.elemCountList = new ArrayList<Integer>();
		
		newCatIndexList = new ArrayList<Integer>();
		newCatCountStatList = new ArrayList<CountStat>();
		newCatUniStatList = new ArrayList<CatUniStat>();
		
		newScaIndexList = new ArrayList<Integer>();
		newScaCountStatList = new ArrayList<CountStat>();
		newScaUniStatList = new ArrayList<ScaUniStat>();
		newScaOrdStatList = new ArrayList<ScaOrdStat>();
	}

	/**
	 * Merges one partial result. Fields from several results may arrive in any order, which is why
	 * original fields are placed by binary search rather than appended.
	 */
	public void join(BasicDataSummaryRedResult redResult) {
		//Join sca vars
		DEVarList redVarList = redResult.getNewVarList();
		List<Integer> redScaIndexList = redResult.getScaIndexList();
		
		if (redScaIndexList != null && !redScaIndexList.isEmpty()) {
			List<CountStat> redCountList = redResult.getScaCountStatList();
			List<ScaUniStat> redUniList = redResult.getScaUniStatList();
			List<ScaOrdStat> redOrdList = redResult.getScaOrdStatList();
			
			Integer scaIndex = 0;
			Integer fullIndex;
			while (scaIndex < redScaIndexList.size()) {
				fullIndex = redScaIndexList.get(scaIndex);
				
				if (fullIndex < numVars) {
					//For the var exists in original var list
					int insertPos = Collections.binarySearch(result.scaIndexList, fullIndex);
					if (insertPos < 0) {//not found
						insertPos = -insertPos - 1;
					}
					result.scaIndexList.add(insertPos, fullIndex);
					result.newVarList.setVar(fullIndex, redVarList.getVar(fullIndex));//It is needed in finalizer
					if (redCountList != null) {
						result.scaCountStatList.add(insertPos, redCountList.get(scaIndex));
					}
					if (redUniList != null) {
						result.scaUniStatList.add(insertPos, redUniList.get(scaIndex));
					}
					if (redOrdList != null) {
						result.scaOrdStatList.add(insertPos, redOrdList.get(scaIndex));
					}
				} else {
					//For the var not in original var list
					newScaIndexList.add(result.newVarList.size());
					//Set var
					DEVariable newVar = redVarList.getVar(fullIndex);
					String referName = redVarList.getVar(newVar.getReferVarIndex()).getName();
					newVar.setReferVarIndex(result.newVarList.indexOf(referName));
					result.newVarList.addVar(newVar);
					if (redCountList != null) {
						newScaCountStatList.add(redCountList.get(scaIndex));
					}
					if (redUniList != null) {
						newScaUniStatList.add(redUniList.get(scaIndex));
					}
					if (redOrdList != null) {
						newScaOrdStatList.add(redOrdList.get(scaIndex));
					}
				}
				scaIndex++;
			}
		}
		
		//Join cat vars
		List<Integer> redCatIndexList = redResult.getCatIndexList();
		
		if (redCatIndexList != null && !redCatIndexList.isEmpty()) {
			List<CountStat> redCountList = redResult.getCatCountStatList();
			List<CatUniStat> redUniList = redResult.getCatUniStatList();
			
			Integer fullIndex;
			for (int catIndex = 0; catIndex < redCatIndexList.size(); catIndex++) {
				fullIndex = redCatIndexList.get(catIndex);
				
				// Placed the same way as scale fields; categorical results carry no ordinal stats.
				if (fullIndex < numVars) {
					//For the var exists in original var list
					int insertPos = Collections.binarySearch(result.catIndexList, fullIndex);
					if (insertPos < 0) {//not found
						insertPos = -insertPos - 1;
					}
					result.catIndexList.add(insertPos, fullIndex);
					result.newVarList.setVar(fullIndex, redVarList.getVar(fullIndex));//It is needed in finalizer
					if (redCountList != null) {
						result.catCountStatList.add(insertPos, redCountList.get(catIndex));
					}
					if (redUniList != null) {
						result.catUniStatList.add(insertPos, redUniList.get(catIndex));
					}
				} else {
					//For the var not in original var list
					newCatIndexList.add(result.newVarList.size());
					//Set var
					DEVariable newVar = redVarList.getVar(fullIndex);
					String referName = redVarList.getVar(newVar.getReferVarIndex()).getName();
					newVar.setReferVarIndex(result.newVarList.indexOf(referName));
					result.newVarList.addVar(newVar);
					if (redCountList != null) {
						newCatCountStatList.add(redCountList.get(catIndex));
					}
					if (redUniList != null) {
						newCatUniStatList.add(redUniList.get(catIndex));
					}
				}
			}
		}
		
		//Merge list field info
		List<Integer> listFieldIndexList = redResult.getListFieldIndexList();
		List<Integer> elemCountList = redResult.getElemCountList();
		// List field entries are appended pairwise, so elemCountList must have at least as many
		// entries as listFieldIndexList.
		if (listFieldIndexList != null && !listFieldIndexList.isEmpty()
				&& elemCountList != null && !elemCountList.isEmpty()) {
			for (int i = 0; i < listFieldIndexList.size(); i++ ){
				result.listFieldIndexList.add(listFieldIndexList.get(i));
				result.elemCountList.add(elemCountList.get(i));
			}
		}
	}
	
	/**
	 * Appends the buffered generated entries after the original ones, so both index lists end with
	 * generated fields in join order. Call it once per helper, because a second call would append
	 * the buffers again.
	 */
	public void verifyAfterJoin() {
		result.catIndexList.addAll(newCatIndexList);
		result.catCountStatList.addAll(newCatCountStatList);
		result.catUniStatList.addAll(newCatUniStatList);
		result.scaIndexList.addAll(newScaIndexList);
		result.scaCountStatList.addAll(newScaCountStatList);
		result.scaUniStatList.addAll(newScaUniStatList);
		result.scaOrdStatList.addAll(newScaOrdStatList);

		//Set empty stat lists to null
		if (result.catCountStatList.isEmpty()) {
			result.catCountStatList = null;
		}
		if (result.catUniStatList.isEmpty()) {
			result.catUniStatList = null;
		}
		if (result.scaCountStatList.isEmpty()) {
			result.scaCountStatList = null;
		}
		if (result.scaUniStatList.isEmpty()) {
			result.scaUniStatList = null;
		}
		if (result.scaOrdStatList.isEmpty()) {
			result.scaOrdStatList = null;
		}
		
		// hasSameSize skips null lists, so a stat list nulled above passes, while a non-null one
		// must match its index list length.
		if (!(hasSameSize(result.catIndexList.size(), result.catCountStatList, result.catUniStatList)
			&& hasSameSize(result.scaIndexList.size(), result.scaCountStatList, result.scaUniStatList, result.scaOrdStatList))) {
			throw new ACException("Size mismatch", ACMessages.INTERNAL_ERROR);
		}
	}
	
	public BasicDataSummaryRedResult getResult() {
		return result;
	}
	
	/**
	 * Returns true when no lists are given or every non-null list has expectSize entries, and
	 * stops at the first mismatch.
	 */
	private boolean hasSameSize(int expectSize, List<?>... listArray) {
		boolean result = true;
		for (List<?> list : listArray) {
			if (list != null && list.size() != expectSize) {
				result = false;
				break;
			}
		}
		return result;
	}
}
