/*
 * Joins DataSummaryRedResult pieces, each covering some fields, into one result over the whole
 * variable list. init creates an empty result sized from the field settings, with a copy of the
 * original variable list. Each join inserts original fields in ascending index order, with their
 * statistics at matching positions, and queues variables that exist only in the piece's variable
 * list. verifyAfterJoin appends the queued variables after the original ones, turns empty
 * statistic lists into null and checks each list against its index list. Calls must go init, any
 * number of joins, then verifyAfterJoin once before getResult, because the queued lists are never
 * cleared.
 */
package com.qualara.ac.descriptives.datasummary;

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

public class MultiKeyDataSummaryHelper {

	/**
	 * The joined result, whose newVarList keeps original variables at their indexes and grows as
	 * variables are appended.
	 */
	private DataSummaryRedResult result;
	/**
	 * Queued entries for variables with an index at or past numVars, held apart so they land after
	 * every original field.
	 */
	private List<Integer> newCatIndexList;
	private List<CountStat> newCatCountStatList;
	private List<CatUniStat> newCatUniStatList;
	private List<Integer> newScaIndexList;
	private List<CountStat> newScaCountStatList;
	private List<ScaUniStat> newScaUniStatList;
	private List<ScaOrdStat> newScaOrdStatList;
	/**
	 * Size of the original variable list: field indexes below it are original fields, and any
	 * other index names a variable present only in a joined piece's list.
	 */
	private int numVars;

	public void init(FieldSettings fieldSettings, VarList varList) {
		List<Integer> scaIndexList = fieldSettings.getScaIndexList();
		List<Integer> catIndexList = fieldSettings.getCatIndexList();
		int numScaVars = scaIndexList.size();
		int numCatVars = catIndexList.size();
		numVars = varList.size();
		result = new DataSummaryRedResult();
		result.newVarList = new DEVarList(varList);
		// The capacities from the field settings only reserve room; every list starts empty.
		result.catIndexList = new ArrayList<Integer>(numCatVars);
		result.catCountStatList = new ArrayList<CountStat>(numCatVars);
		result.catUniStatList = new ArrayList<CatUniStat>(numCatVars);
		result.scaIndexList = new ArrayList<Integer>(numScaVars);
		result.scaCountStatList = new ArrayList<CountStat>(numScaVars);
		result.scaUniStatList = new ArrayList<ScaUniStat>(numScaVars);
		result.scaOrdStatList = new ArrayList<ScaOrdStat>(numScaVars);
		newCatIndexList = new ArrayList<Integer>();
		newCatCountStatList = new ArrayList<CountStat>();
		newCatUniStatList = new ArrayList<CatUniStat>();
		newScaIndexList = new ArrayList<Integer>();
		newScaCountStatList = new ArrayList<CountStat>();
		newScaUniStatList = new ArrayList<ScaUniStat>();
		newScaOrdStatList = new ArrayList<ScaOrdStat>();

	}

	public void join(DataSummaryRedResult redResult) {

		int insertPos;
		// A piece carrying time samples replaces any earlier ones, while pieces without them leave
		// the result alone.
		if (redResult.timeMinNSamplesList != null) {
			result.timeMinNSamplesList = redResult.timeMinNSamplesList;
		}
		DEVarList redVarList = redResult.getNewVarList();
		List<Integer> redScaIndexList = redResult.getScaIndexList();
		if (redScaIndexList != null && !redScaIndexList.isEmpty()) {

			List<CountStat> redCountList = redResult.getScaCountStatList();
			List<ScaUniStat> redUniList = redResult.getScaUniStatList();
			List<ScaOrdStat> redOrdList = redResult.getScaOrdStatList();
			for (Integer scaIndex = 0; scaIndex < redScaIndexList.size(); scaIndex++) {
				Integer fullIndex = redScaIndexList.get(scaIndex);
				if (fullIndex < numVars) {
					// When the index is absent, binarySearch returns -(insertion point)-1; with
					// [2, 7] and field 5 it returns -2, giving position 1 and list [2, 5, 7]. An
					// index already present returns its own position and is inserted beside it,
					// and each statistic goes to the same position so the lists stay aligned.
					insertPos = Collections.binarySearch(result.scaIndexList, fullIndex);
					if (insertPos < 0) {
						insertPos = -insertPos - 1;
					}
					result.scaIndexList.add(insertPos, fullIndex);
					// The variable definition from the piece replaces the copy taken from the
					// original list.
					result.newVarList.setVar(fullIndex, redVarList.getVar(fullIndex));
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
					// The variable takes the next free index in the joined list, and its reference
					// is remapped by name, because indexes in the piece's list need not match the
					// joined list.
					newScaIndexList.add(result.newVarList.size());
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
			}
		}

		List<Integer> redCatIndexList = redResult.getCatIndexList();
		if (redCatIndexList != null && !redCatIndexList.isEmpty()) {

			List<CountStat> redCountList = redResult.getCatCountStatList();
			List<CatUniStat> redUniList = redResult.getCatUniStatList();

			for (int catIndex = 0; catIndex < redCatIndexList.size(); catIndex++) {
				Integer fullIndex = redCatIndexList.get(catIndex);
				// Handled the same way as scale fields, but without order statistics.
				if (fullIndex < numVars) {
					insertPos = Collections.binarySearch(result.catIndexList, fullIndex);
					if (insertPos < 0) {
						insertPos = -insertPos - 1;
					}
					result.catIndexList.add(insertPos, fullIndex);
					result.newVarList.setVar(fullIndex, redVarList.getVar(fullIndex));
					if (redCountList != null) {
						result.catCountStatList.add(insertPos, redCountList.get(catIndex));
					}
					if (redUniList != null) {
						result.catUniStatList.add(insertPos, redUniList.get(catIndex));
					}
				} else {
					newCatIndexList.add(result.newVarList.size());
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

	}

	public void verifyAfterJoin() {
		// Queued entries follow all original fields, which matches the indexes handed out in join.
		result.catIndexList.addAll(newCatIndexList);
		result.catCountStatList.addAll(newCatCountStatList);
		result.catUniStatList.addAll(newCatUniStatList);
		result.scaIndexList.addAll(newScaIndexList);
		result.scaCountStatList.addAll(newScaCountStatList);
		result.scaUniStatList.addAll(newScaUniStatList);
		result.scaOrdStatList.addAll(newScaOrdStatList);

		// An empty statistic list is replaced by null, which hasSameSize accepts for any size.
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

		// Now check lists to see if they are of proper size
		if (hasSameSize(result.catIndexList.size(), result.catCountStatList, result.catUniStatList)
				&& hasSameSize(result.scaIndexList.size(),
						result.scaCountStatList,
						result.scaUniStatList,
						result.scaOrdStatList)) {
			return;
		} else {
			throw new ACException("Size mismatch", ACMessages.INTERNAL_ERROR);
		}
	}

	public DataSummaryRedResult getResult() {
		return result;
	}

	/**
	 * Returns false at the first non-null list whose size differs; for example, an expected size
	 * of 3 with lists of size 3 and null gives true, and with sizes 3 and 2 gives false.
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
