package com.qualara.ac.sdp.analysis.rra;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.sdp.base.SDPUtils;
import com.qualara.ac.sdp.settings.SDPSettings;
import com.qualara.ac.sdp.stat.corr.CorrStat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Selection candidate exploration fields. 
 */
public class ExplorationFieldSelection {
	
	protected SDPSettings settings;
	protected VarList varList;

	protected List<List<String>> inputFieldList;
	protected List<String> targetList;

	protected List<List<CorrStat>> corrFieldsVSTarget;

	// settings for select exploration fields
	protected List<List<String>> modelingFieldsList;
	protected List<List<String>> redundantFieldsList;

	// result
	protected Set<String> totalExpFields = new HashSet<String>();

	/**
	 * Create.
	 * 
	 * @param settings settings
	 * @param varList varList
	 * @param inputFieldList list of input fields of all targets.
	 * @param corrFieldsVSTarget correlation coefficient of fields vs targets
	 * @param modelingFieldsList list of good modeling fields
	 * @param redundantFieldsList list of obvious redundant fields
	 */
	public ExplorationFieldSelection(SDPSettings settings, VarList varList, List<List<String>> inputFieldList,
			List<String> targetList, List<List<CorrStat>> corrFieldsVSTarget, List<List<String>> modelingFieldsList,
			List<List<String>> redundantFieldsList) {
		this.settings = settings;
		this.varList = varList;
		this.inputFieldList = inputFieldList;
		this.targetList = targetList;

		this.corrFieldsVSTarget = corrFieldsVSTarget;

		this.modelingFieldsList = modelingFieldsList;
		this.redundantFieldsList = redundantFieldsList;
	}

	/**
	 * Select. 
	 * 
	 * @return list of exploration field of all targets.
	 */
	public List<List<String>> select() {
		
		List<List<String>> candidateExpFieldsList = new ArrayList<List<String>>();
		for (int i = 0; i < inputFieldList.size(); i++) {
			// inputFieldList and corrFieldsVSTarget are indexed by target, so both must hold one
			// entry per target in the same order.
			List<String> candidateExpFields = relevanceRanking(inputFieldList.get(i), corrFieldsVSTarget.get(i));
			candidateExpFieldsList.add(candidateExpFields);
		}

		List<List<String>> expFieldsList = explorationFieldPruning(candidateExpFieldsList);

		// totalExpFields is a set that is never cleared, so repeated select calls merge into it;
		// it holds targets, redundant fields and the chosen exploration fields.
		for (String target : targetList) {
			totalExpFields.add(target);
		}
		
		for (List<String> obRedField : redundantFieldsList) {
			for (String str : obRedField) {
				totalExpFields.add(str);
			}
		}

		for (List<String> expField : expFieldsList) {
			for (String str : expField) {
				totalExpFields.add(str);
			}
		}

		return expFieldsList;
	}

	/**
	 * Correlation calculation. 
	 * 
	 * @param inputFields input field list 
	 * @param corrFT correlation coefficient between FieldsList and Target
	 * @return sorted input fields list
	 */
	private List<String> relevanceRanking(List<String> inputFields, List<CorrStat> corrFT) {

        List<Tuple2<String, Double>> fieldsCorrStat = new ArrayList<Tuple2<String, Double>>();
        
		for (int i = 0; i < inputFields.size(); i++) {
			fieldsCorrStat.add(new Tuple2<String, Double>(inputFields.get(i), corrFT.get(i).getCorrelation()));
		}
		
		SDPUtils.sort(fieldsCorrStat, varList, false);

		List<String> fieldsRanked = new ArrayList<String>(inputFields.size());
		for (int i = 0; i < fieldsCorrStat.size(); i++) {
			fieldsRanked.add(fieldsCorrStat.get(i).first);
		}

		// subList returns a view backed by the sorted list, not a copy.
		if (fieldsRanked.size() > settings.getMaxNumOfRelevantFields()) {
			fieldsRanked = fieldsRanked.subList(0, settings.getMaxNumOfRelevantFields());
		}
		
		return fieldsRanked;
	}

	/**
	 * Pruning exploration fields.
	 * @param candidateExpFieldsList list of candidate exploration fields
	 * @return eventual exploration fields list
	 */
	private List<List<String>> explorationFieldPruning(List<List<String>> candidateExpFieldsList) {
		List<String> totalExpFieldList = getTotalExpFieldsList();
		int totalNum = totalExpFieldList.size();
		// num is the space left once targets, redundant fields and modeling fields are counted,
		// and it may be negative.
		int num = settings.getMaxNumOfTotalExplorationFields() - totalNum;
			
		List<List<String>> expFieldsList = new ArrayList<List<String>>(targetList.size());
		
		 //Candidate exp fields per target is even.
		 if (getNum(candidateExpFieldsList, 0) > num && settings.isLimitTotalExplorationFields()) {
		 	for (int i = 0; i < targetList.size(); i++) {
				List<String> expFList = new ArrayList<String>();
				expFieldsList.add(expFList);
			}
		 	// Each round takes delta = ceil(rest / H) leading fields from every non-empty list,
		 	// where H is the number of non-empty lists. For example, rest 7 and H 3 gives delta 3.
		 	// The ceiling and duplicate fields mean the total can go past the maximum.
		 	while (totalNum < settings.getMaxNumOfTotalExplorationFields()) {
				double rest = settings.getMaxNumOfTotalExplorationFields() - totalNum;
				int H = getNum(candidateExpFieldsList, 1);
				// Stops when all candidate lists are used up, since dividing by zero would follow.
				if (H == 0) {
					break;
				}
				int delta = (int) Math.ceil(rest / H);
				for (int i = 0; i < candidateExpFieldsList.size(); i++) {
					List<String> fList = expFieldsList.get(i);
					List<String> candidateFList = candidateExpFieldsList.get(i);
					for (int j = 0; j < delta; j++) {
						if (j < candidateFList.size()) {
							fList.add(candidateFList.get(j));
						}
					}
				}
	
				// Drops the first delta fields from each list so the next round continues where
				// this one stopped.
				candidateExpFieldsList = resetList(candidateExpFieldsList, delta);
				updateTotalExpFieldList(totalExpFieldList, expFieldsList);
				totalNum = totalExpFieldList.size();
			}
		} else {
			for (List<String> list : candidateExpFieldsList) {
				expFieldsList.add(list);
			}
		}

		// Modeling fields are appended after pruning, so they are always present even beyond the
		// limit.
		for (int i = 0; i < expFieldsList.size(); i++) {
			List<String> modelingFields = modelingFieldsList.get(i);
			for (String str : modelingFields) {
				if (!expFieldsList.get(i).contains(str)) {
					expFieldsList.get(i).add(str);
				}
			}
		}

		return expFieldsList;
	}

	/**
	 * Targets are added in both loops, and contains checks keep the list free of duplicates.
	 */
	private List<String> getTotalExpFieldsList () {
		List<String> totalFields = new ArrayList<String>();
		for (String field : targetList) {
			if (!totalFields.contains(field)) {
				totalFields.add(field);
			}
		}
		
		for (int i = 0; i < targetList.size(); i++) {
			String target = targetList.get(i);
			List<String> redundantFields = redundantFieldsList.get(i);
			List<String> modelingFields = modelingFieldsList.get(i);
			if (!totalFields.contains(target)) {
				totalFields.add(target);
			}
			for (String field : redundantFields) {
				if (!totalFields.contains(field)) {
					totalFields.add(field);
				}
			}
			for (String field : modelingFields) {
				if (!totalFields.contains(field)) {
					totalFields.add(field);
				}	
			}
		}
		
		return totalFields;
	}
	
	/**
	 * Get number of exploration fields column.
	 * 
	 * @param fieldsList fields list
	 * @param flag 0 return number of total fields. 1 return number of non-empty field lists.
	 * @return number of fields
	 */
	private int getNum(List<List<String>> fieldsList, int flag) {
		// With flag 0 this counts distinct fields across all lists; with any other value it counts
		// the non-empty lists.
		int totalNum = 0;
		List<String> totalFields = new ArrayList<String>();
		if (flag == 0) {
			for (List<String> list : fieldsList) {
				for (String field : list) {
					if (!totalFields.contains(field)) {
						totalFields.add(field);
					}
				}
			}
			totalNum = totalFields.size();
		} else {
			for (List<String> list : fieldsList) {
				if (list.size() > 0) {
					totalNum++;
				}
			}
		}
		return totalNum;
	}

	/**
	 * Reset list. 
	 * 
	 * @param fieldsList a double lists
	 * @param subLen sub list length
	 * @return a new double lists
	 */
	private List<List<String>> resetList(List<List<String>> fieldsList, int subLen) {
		List<List<String>> newList = new ArrayList<List<String>>();

		for (int i = 0; i < fieldsList.size(); i++) {
			List<String> subList = new ArrayList<String>();
			if (subLen < fieldsList.get(i).size()) {
				// The tail is a view backed by the previous list, not a copy.
				subList = fieldsList.get(i).subList(subLen, fieldsList.get(i).size());
			}
			newList.add(subList);
		}

		return newList;
	}

	/**
	 * Update total exploration field. 
	 * 
	 * @param totalExpField total exploration field.
	 * @param expFieldList new exploration field list
	 */
	private void updateTotalExpFieldList(List<String> totalExpField, List<List<String>> expFieldList) {
		
		for (int i = 0; i < expFieldList.size(); i++) {
			List<String> subField = expFieldList.get(i);
			for (String field : subField) {
				if (!totalExpField.contains(field)) {
					totalExpField.add(field);
				}
			}
		}
	}

	public Set<String> getTotalExpFields() {
		return totalExpFields;
	}
}
