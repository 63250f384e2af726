/*
 * Builds a list of field pairs in three stages against a maximum count from the settings: enforced
 * pairs first, then pairs of each target with its modeling fields, spread evenly across targets,
 * then pairs of exploration fields taken in order of their correlations. Correlations come from
 * the bivariate statistic matrices of a data summary result, located through the scale and
 * categorical index lists of its settings. The second and third stages skip any pair already
 * selected in either order.
 */
package com.qualara.ac.sdp.analysis.rra;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acbase.tuple.Tuple3;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.sdp.base.SDPUtils;
import com.qualara.ac.sdp.datadescriptive.DataDescriptiveRedResult;
import com.qualara.ac.sdp.settings.DataSummarySettings;
import com.qualara.ac.sdp.settings.SDPSettings;
import com.qualara.ac.sdp.stat.SDPBivStat;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Selected fields pair to output which could be shown on the output directly.
 * 
 */
public class FieldPairsSelection {

	protected SDPSettings settings;
	protected DataSummarySettings dsSettings;

	protected List<String> targetList;
	protected List<String> expFieldsList;
	protected DataDescriptiveRedResult ddResult;

	/**
	 * Index-aligned with targetList: entry i holds the modeling fields of target i.
	 */
	protected List<List<String>> modelingFieldsList;
	
	/**
	 * Copied into the result before anything else; null means none.
	 */
	protected List<Tuple2<String, String>> enforcedPairs;

	/**
	 * Create.
	 * 
	 * @param settings settings
	 * @param dsSettings data summary settings
	 * @param targetList target list
	 * @param expFieldsList exploration field list
	 * @param ddResult result of data summary
	 * @param modelingFieldsList modeling field list
	 * @param enforcedPairs field pairs that are always selected, may be null
	 */
	public FieldPairsSelection(SDPSettings settings, DataSummarySettings dsSettings, List<String> targetList,
			List<String> expFieldsList, DataDescriptiveRedResult ddResult, List<List<String>> modelingFieldsList,
			List<Tuple2<String, String>> enforcedPairs) {
		this.settings = settings;
		this.dsSettings = dsSettings;
		this.targetList = targetList;
		this.expFieldsList = expFieldsList;
		this.ddResult = ddResult;
		this.modelingFieldsList = modelingFieldsList;
		this.enforcedPairs = enforcedPairs;
	}

	/**
	 * Select field pairs.
	 * 
	 * @return list of Tuple
	 */
	public List<Tuple2<String, String>> selection() {
		List<Tuple2<String, String>> selectedFieldPairs = new ArrayList<Tuple2<String, String>>();
		if (enforcedPairs != null) {
			for (Tuple2<String, String> field : enforcedPairs) {
				selectedFieldPairs.add(field);
			}
		}
		
		List<List<Tuple2<String, String>>> pFieldsList = new ArrayList<List<Tuple2<String, String>>>();
		
		for (int i = 0; i < targetList.size(); i++) {
			List<Tuple2<String, String>> pField = new ArrayList<Tuple2<String, String>>();
			List<String> modelingFields = modelingFieldsList.get(i);
			
			for (String str : modelingFields) {
				// Each modeling field is paired with its target as (field, target).
				pField.add(new Tuple2<String, String>(str, targetList.get(i)));
			}
			
			pFieldsList.add(pField);
		}

		int totalNum = selectedFieldPairs.size();
		// Requiring at least one pair also makes nonEmptyNum positive, so the division below never
		// divides by zero.
		if (totalNum < settings.getMaxNumOfFieldPairs() && getNum(pFieldsList, 0) > 0) {
			int rest = settings.getMaxNumOfFieldPairs() - totalNum;
			int nonEmptyNum = getNum(pFieldsList, 1);
			// Each target contributes up to delta pairs from the front of its list. With a maximum
			// of 10, 2 enforced pairs and 3 non-empty targets, rest is 8 and delta is ceil(8 / 3)
			// = 3, so up to 9 pairs can be added and the total can end above the maximum.
			int delta = (int) Math.ceil(rest / (double)nonEmptyNum);
			
			for (int i = 0; i < pFieldsList.size(); i++) {
				List<Tuple2<String, String>> pFields = pFieldsList.get(i);
				for (int j = 0; j < delta; j++) {
					if (j < pFields.size()) {
						Tuple2<String, String> curPair = pFields.get(j);
						Tuple2<String, String> pariwisePair = new Tuple2<String, String>(curPair.second, curPair.first);
						// A pair already present in either order is skipped but still uses one of
						// the target's delta slots.
						if (selectedFieldPairs.contains(curPair) || selectedFieldPairs.contains(pariwisePair)) {
							continue;
						}
						selectedFieldPairs.add(curPair);
					}
				}
			}
			
			pFieldsList = resetList(pFieldsList, delta);
			totalNum = selectedFieldPairs.size();
		}

		totalNum = selectedFieldPairs.size();
		if (totalNum < settings.getMaxNumOfFieldPairs()) {
			// Exploration field pairs fill the remaining d slots; j < i visits each unordered pair
			// once, stored as (later field, earlier field), and already-selected pairs are left
			// out before their correlation is fetched.
			int d = settings.getMaxNumOfFieldPairs() - totalNum;
			List<Tuple3<String, String, Double>> corrStatList = new ArrayList<Tuple3<String, String, Double>>();
			for (int i = 0; i < expFieldsList.size(); i++) {
				for (int j = 0; j < i; j++) {
					String fieldA = expFieldsList.get(i);
					String fieldB = expFieldsList.get(j);
					if (selectedFieldPairs.contains(new Tuple2<String, String>(fieldA, fieldB))
							|| selectedFieldPairs.contains(new Tuple2<String, String>(fieldB, fieldA))) {
						continue;
					}
					double correlations = getCorrelation(fieldA, fieldB);
					Tuple3<String, String, Double> tmpTuple = new Tuple3<String, String, Double>(fieldA, fieldB,
							correlations);
					corrStatList.add(tmpTuple);
				}
			}
			
			SDPUtils.sort3(corrStatList);
			if (corrStatList.size() > d) {
				Tuple3<String, String, Double> tp;
				Tuple2<String, String> newPair;
				Tuple2<String, String> newPair1;
				int addCount = 0;
				// The list ordered by sort3 is read from its end, so its last entries are
				// preferred; addCount counts only pairs actually added.
				for (int i = corrStatList.size() - 1; i >= 0; i--) {
					tp = corrStatList.get(i);
					newPair = new Tuple2<String, String>(tp.first, tp.second);
					newPair1 = new Tuple2<String, String>(tp.second, tp.first);
					if (!selectedFieldPairs.contains(newPair) && !selectedFieldPairs.contains(newPair1)) {
						selectedFieldPairs.add(newPair);
						addCount++;
					}
					if (addCount >= d) {
						break;
					}
				}
			} else {
				// With no more candidates than free slots, every unselected candidate is added, so
				// no count is needed.
				Tuple3<String, String, Double> tp;
				Tuple2<String, String> newPair;
				Tuple2<String, String> newPair1;
				for (int i = corrStatList.size() - 1; i >= 0; i--) {
					tp = corrStatList.get(i);
					newPair = new Tuple2<String, String>(tp.first, tp.second);
					newPair1 = new Tuple2<String, String>(tp.second, tp.first);
					if (!selectedFieldPairs.contains(newPair) && !selectedFieldPairs.contains(newPair1)) {
						selectedFieldPairs.add(newPair);
					}
				}
			}
		}

		return selectedFieldPairs;

	}

	/**
	 * @param fieldsList fields list
	 * @param flag 0 return number of total fields. 1 return number of non-empty field lists.
	 * @return number of fields 
	 */
	private int getNum(List<List<Tuple2<String, String>>> fieldsList, int flag) {
		// Flag 0 sums list sizes without removing duplicate pairs; any other flag counts the
		// non-empty lists.
		int totalNum = 0;
		if (flag == 0) {
			for (List<Tuple2<String, String>> list : fieldsList) {
				totalNum += list.size();
			}
		} else {
			for (List<Tuple2<String, String>> list : fieldsList) {
				if (list.size() > 0) {
					totalNum++;
				}
			}
		}
		return totalNum;
	}

	/**
	 * Drops the first subLen entries of each list; a list no longer than subLen becomes a new
	 * empty list, and a longer one becomes a subList view sharing storage with the input list.
	 */
	private List<List<Tuple2<String, String>>> resetList(List<List<Tuple2<String, String>>> fieldsList, int subLen) {
		List<List<Tuple2<String, String>>> newList = new ArrayList<List<Tuple2<String, String>>>();

		for (int i = 0; i < fieldsList.size(); i++) {
			List<Tuple2<String, String>> subList = new ArrayList<Tuple2<String, String>>();
			if (subLen < fieldsList.get(i).size()) {
				subList = fieldsList.get(i).subList(subLen, fieldsList.get(i).size());
			}
			newList.add(subList);
		}

		return newList;
	}

	/**
	 * Get correlation coefficient between fieldA and fieldB.
	 * 
	 * @param fieldA field A
	 * @param fieldB field B
	 * @return correlation coefficient
	 */
	private double getCorrelation(String fieldA, String fieldB) {
		// Each field's settings index is mapped to its position in the scale index list, or else
		// the categorical one, to read the scale, scale-by-categorical or categorical matrix, with
		// the scale position as the row in the mixed case; if no statistic is found, an
		// internal-error ACException is thrown.
		double correlations = MissingValue.getMissing();
		int indexA = SDPUtils.getFieldIndex(settings, fieldA);
		int indexB = SDPUtils.getFieldIndex(settings, fieldB);

		SDPBivStat bivStat = null;
		int newIndexA = dsSettings.getNewScaIndexList().indexOf(indexA);

		if (newIndexA != -1) {
			int newIndexB = dsSettings.getNewScaIndexList().indexOf(indexB);
			if (newIndexB != -1) {
				bivStat = (SDPBivStat) ddResult.getScaBivStatMatrix().get(newIndexA, newIndexB);
			} else {
				newIndexB = dsSettings.getNewCatIndexList().indexOf(indexB);
				if (newIndexB != -1) {
					bivStat = (SDPBivStat) ddResult.getScaByCatBivStatMatrix().get(newIndexA, newIndexB);
				}
			}
		} else {
			newIndexA = dsSettings.getNewCatIndexList().indexOf(indexA);
			int newIndexB = dsSettings.getNewScaIndexList().indexOf(indexB);
			if (newIndexB != -1) {
				bivStat = (SDPBivStat) ddResult.getScaByCatBivStatMatrix().get(newIndexB, newIndexA);
			} else {
				newIndexB = dsSettings.getNewCatIndexList().indexOf(indexB);
				if (newIndexB != -1) {
					bivStat = (SDPBivStat) ddResult.getCatBivStatMatrix().get(newIndexA, newIndexB);
				}
			}
		}

		if (bivStat == null) {
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}

		correlations = bivStat.getCorrStat().getCorrelation();
		return correlations;
	}

}
