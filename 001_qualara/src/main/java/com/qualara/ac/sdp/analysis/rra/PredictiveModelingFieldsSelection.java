/*
 * Picks modeling fields for each target in two stages. For each target, relevanceRedundancyRanking
 * takes that target's field names and their correlations with the target, matched by position. It
 * seeds the ranking with the most correlated field, then repeatedly adds the field with the best
 * weighted relevance minus mean redundancy, using the pairwise field correlations held in
 * ddResult. modelingFieldPruning then caps the number of distinct fields across targets by taking
 * fields from each ranked list in rounds. inputFieldList and corrFieldsVSTarget must be the same
 * size, with their entries aligned.
 */
package com.qualara.ac.sdp.analysis.rra;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.sdp.datadescriptive.DataDescriptiveRedResult;
import com.qualara.ac.sdp.settings.DataSummarySettings;
import com.qualara.ac.sdp.settings.SDPSettings;
import com.qualara.ac.sdp.stat.corr.CatCatBivStat;
import com.qualara.ac.sdp.stat.corr.CorrStat;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PredictiveModelingFieldsSelection {
	private static final Logger log = LogManager.getLogger(PredictiveModelingFieldsSelection.class);

	protected SDPSettings settings;

	protected DataSummarySettings dsSettings;

	protected VarList varList;

	/**
	 * One list of field names per target; the i-th list pairs entry by entry with the i-th list of
	 * corrFieldsVSTarget.
	 */
	protected List<List<String>> inputFieldList;

	protected List<List<CorrStat>> corrFieldsVSTarget;

	/**
	 * Supplies field-to-field correlations through getCatBivStatMatrix, indexed by each field's
	 * position in dsSettings.getNewCatIndexList.
	 */
	protected DataDescriptiveRedResult ddResult;

	public PredictiveModelingFieldsSelection(SDPSettings settings, DataSummarySettings dsSettings, VarList varList,
			List<List<String>> inputFieldList, List<List<CorrStat>> corrFieldsVSTarget, DataDescriptiveRedResult ddResult) {
		this.settings = settings;
		this.dsSettings = dsSettings;
		this.varList = varList;
		this.corrFieldsVSTarget = corrFieldsVSTarget;
		this.inputFieldList = inputFieldList;
		this.ddResult = ddResult;
	}

	/**
	 * use the Relevance-Redundancy Analysis algorithm to select useful fields for predictive modeling
	 */
	public List<List<String>> selection() {
		List<List<String>> candidateFieldsList = new ArrayList<List<String>>();

		for (int i = 0; i < inputFieldList.size(); i++) {
			List<String> candidateFields = relevanceRedundancyRanking(inputFieldList.get(i), corrFieldsVSTarget.get(i));
			candidateFieldsList.add(candidateFields);
		}

		List<List<String>> modelFieldsForEachTarget = modelingFieldPruning(candidateFieldsList);

		return modelFieldsForEachTarget;
	}

	/**
	 * get useful variables for each target through Relevance-Redundancy algorithm
	 */
	private List<String> relevanceRedundancyRanking(List<String> fieldsList, List<CorrStat> corrFT) {
		// Maps each position in fieldsList to its settings input index; positions are found again
		// later with indexOf, so each field is assumed to map to a distinct index.
		List<Integer> fieldsIndexList = new ArrayList<Integer>();
		List<Integer> candidateFieldsIndex = new ArrayList<Integer>();

		if (fieldsList.size() > 0) {
			// Starts as the missing value so the first non-missing correlation becomes the
			// maximum; a field with a missing correlation is never chosen as the seed.
			double rIH = MissingValue.getMissing();
			int indexWithMaxCorr = -1;
			int iPos = -1;

			List<Integer> fieldsIndexLeft = new ArrayList<Integer>();

			for (int i = 0; i < fieldsList.size(); i++) {
				// Translates the field name to its position in the settings input list, then to
				// the variable index stored at that position.
				int index = settings.getInputFieldList().indexOf(fieldsList.get(i));
				int ffIndex = (Integer) settings.getInputIndexList().get(index);

				fieldsIndexLeft.add(ffIndex);
				fieldsIndexList.add(ffIndex);

				double corr = corrFT.get(i).getCorrelation();
				if (!MissingValue.isMissing(corr)) {
					if (MissingValue.isMissing(rIH)) {
						rIH = corr;
						iPos = i;
						indexWithMaxCorr = ffIndex;
					} else {
						// has same maximum correlation, select the one which is in the left side of Variable View
						if (Math.abs(rIH - corr) < 1e-14) {
							int vIndex1 = varList.indexOf(varList.getVar(ffIndex).getName());
							int vIndex2 = varList.indexOf(varList.getVar(indexWithMaxCorr).getName());
							if (vIndex1 < vIndex2) {
								iPos = i;
								indexWithMaxCorr = ffIndex;
							}
						} else if (rIH < corr) {
							rIH = corr;
							iPos = i;
							indexWithMaxCorr = ffIndex;
						}
					}
				}
			}

			// When every correlation is missing, nothing is seeded and an empty list is returned.
			if (indexWithMaxCorr == -1) {
				return new ArrayList<String>();
			}

			candidateFieldsIndex.add(indexWithMaxCorr);
			// fieldsIndexLeft still follows fieldsList order here, so the position iPos removes
			// the seed.
			fieldsIndexLeft.remove(iPos); // remove current selected field from left list

			// check candidate field.
			// 1. sub-maximum correlation
			// 2. having correlation
			// 3. low correlation between selected field and candidate field
			double w1 = settings.getRelevanceWeight();
			double w2 = settings.getRedundancyWeight();

			while (candidateFieldsIndex.size() < settings.getMaxNumOfModelingFields() && fieldsIndexLeft.size() > 0) {
				// Gathers fields whose correlation with the last added candidate is below the
				// threshold and whose target p-value is below the significance level.
				List<Integer> omegaS = new ArrayList<Integer>();
				for (int i = 0; i < fieldsIndexLeft.size(); i++) {
					int fIndex = fieldsIndexLeft.get(i);
					int cIndex = fieldsIndexList.indexOf(fIndex);

					double pValue = corrFT.get(cIndex).getpValue();
					// Only the most recent candidate is checked for eligibility; because
					// fieldsIndexLeft is later replaced by the leftover omegaS, a field dropped in
					// one round is not considered again.
					int ctIndex = candidateFieldsIndex.get(candidateFieldsIndex.size() - 1);
					double corr = ((CatCatBivStat) ddResult.getCatBivStatMatrix(). get(dsSettings.getNewCatIndexList().indexOf(fIndex),
						dsSettings.getNewCatIndexList().indexOf(ctIndex))).getCorrStat().getCorrelation();

					int ctInIndex = fieldsIndexList.indexOf(ctIndex);
					log.debug("The correlation between fields <" + fieldsList.get(cIndex) + ", " + fieldsList.get(ctInIndex)
						+ ">" + " is " + corr);

					if (!MissingValue.isMissing(corr) && !MissingValue.isMissing(pValue)) {
						if (corr < settings.getCorrelationThreshold() && pValue < settings.getSigLevel()) {
							if (!omegaS.contains(fIndex)) {
								omegaS.add(fIndex);
							}
						}
					}
				}

				int selectFieldIndex = -1;
				// When no field is eligible, ranking stops and the candidates chosen so far are
				// returned.
				if (omegaS.size() == 0) {
					selectFieldIndex = 0;
					break;
				} else {
					double maxValue = MissingValue.getMissing();
					for (int i = 0; i < omegaS.size(); i++) {
						int fIndex = omegaS.get(i);
						int cIndex = fieldsIndexList.indexOf(fIndex);
						CorrStat corrStat = corrFT.get(cIndex);

						// Score is w1 times relevance minus w2 times the mean correlation with all
						// chosen candidates. For example, with w1 = 1, w2 = 1, relevance 0.6 and
						// correlations 0.2 and 0.4 with two candidates, the score is 0.6 - 0.6/2 =
						// 0.3.
						double value1 = w1 * corrStat.getCorrelation();
						double corrSum = 0;

						for (int j = 0; j < candidateFieldsIndex.size(); j++) {
							int cfIndex = candidateFieldsIndex.get(j);

							corrSum += ((CatCatBivStat) ddResult.getCatBivStatMatrix().
								get(dsSettings.getNewCatIndexList().indexOf(fIndex), dsSettings.
									getNewCatIndexList().indexOf(cfIndex))).getCorrStat().getCorrelation();
						}
						double value2 = w2 * corrSum / candidateFieldsIndex.size();

						double value = value1 - value2;

						if (MissingValue.isMissing(maxValue)) {
							maxValue = value;
							selectFieldIndex = fIndex;
						} else {
							// Ties use the same rule as the seed: the earlier varList position
							// wins.
							if (Math.abs(maxValue - value) < 1e-14) {
								int vIndex1 = varList.indexOf(varList.getVar(selectFieldIndex).getName());
								int vIndex2 = varList.indexOf(varList.getVar(fIndex).getName());

								if (vIndex2 < vIndex1) {
									selectFieldIndex = fIndex;
								}
							} else if (maxValue < value) {
								maxValue = value;
								selectFieldIndex = fIndex;
							}
						}
					}
				}

				candidateFieldsIndex.add(selectFieldIndex);
				// Removes the chosen field by its position; what remains in omegaS is the pool for
				// the next round.
				omegaS.remove(omegaS.indexOf(selectFieldIndex));

				fieldsIndexLeft.clear();

				for (Integer index : omegaS) {
					fieldsIndexLeft.add(index);
				}
			}
		}

		List<String> candidateFields = new ArrayList<String>();

		// Converts the chosen indices back to field names, in selection order.
		for (int i = 0; i < candidateFieldsIndex.size(); i++) {
			int cdIndex = candidateFieldsIndex.get(i);
			int pos = fieldsIndexList.indexOf(cdIndex);
			candidateFields.add(fieldsList.get(pos));
		}

		return candidateFields;
	}

	/**
	 * Limits the total number of modeling fields across all targets by taking fields from each target's candidate
	 * list in turn
	 *
	 * @return list of modeling fields for each target
	 */
	private List<List<String>> modelingFieldPruning(List<List<String>> candidateFieldsList) {
		List<List<String>> modelFieldsForEachTarget = new ArrayList<List<String>>();
		// Counts distinct fields, so a field ranked for several targets counts once.
		int totalCandidateNum = 0;
		List<String> totalCandidateFieldList = new ArrayList<String>();

		for (int i = 0; i < candidateFieldsList.size(); i++) {
			List<String> modelFields = new ArrayList<String>();
			modelFieldsForEachTarget.add(modelFields);

			for (String field : candidateFieldsList.get(i)) {
				if (!totalCandidateFieldList.contains(field)) {
					totalCandidateFieldList.add(field);
				}
			}
		}
		totalCandidateNum = totalCandidateFieldList.size();

		// Pruning runs only when the limit is enabled and the distinct count exceeds the maximum;
		// otherwise the ranked lists are returned unchanged.
		if (totalCandidateNum > settings.getMaxNumOfTotalModelingFields() && settings.isLimitTotalModelingFields()) {
			int totalNum = 0;
			while (totalNum < settings.getMaxNumOfTotalModelingFields()) {
				int rest = settings.getMaxNumOfTotalModelingFields() - totalNum;
				int nonEmptyNum = getNum(candidateFieldsList, 1);

				// Shares the remaining budget evenly across the targets that still have fields,
				// rounding up. For example, with a maximum of 10, nothing taken yet and 3
				// non-empty lists, delta = ceil(10/3) = 4, so up to 4 fields are taken from each
				// list.
				int delta = (int) Math.ceil((double) rest / (double) nonEmptyNum);

				for (int i = 0; i < candidateFieldsList.size(); i++) {
					List<String> candidateFields = candidateFieldsList.get(i);
					for (int j = 0; j < delta && j < candidateFields.size(); j++) {
						modelFieldsForEachTarget.get(i).add(candidateFields.get(j));
					}
				}

				// Drops the first delta entries of each list, so the next round continues after
				// the fields already taken.
				candidateFieldsList = resetList(candidateFieldsList, delta);

				// Counts every entry, including fields repeated across targets; because delta
				// rounds up, the final total can exceed the maximum.
				totalNum = getNum(modelFieldsForEachTarget, 0);
			}

			return modelFieldsForEachTarget;
		} else {
			return candidateFieldsList;
		}
	}

	/**
	 * With flag 0, sums the list sizes; with any other flag, counts the non-empty lists.
	 */
	private int getNum(List<List<String>> fieldsList, int flag) {
		int totalNum = 0;
		if (flag == 0) {
			for (List<String> list : fieldsList) {
				totalNum += list.size();
			}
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
	 * Returns, for each list, the entries after the first subLen, or an empty list when subLen is
	 * at least its size; subList gives a view of the original list.
	 */
	private List<List<String>> resetList(List<List<String>> fieldsList, int subLen) {
		List<List<String>> newList = new ArrayList<List<String>>();
		for (int i = 0; i < fieldsList.size(); i++) {
			List<String> subList = new ArrayList<String>();
			if (subLen < fieldsList.get(i).size()) {
				subList = fieldsList.get(i).subList(subLen, fieldsList.get(i).size());
			}
			newList.add(subList);
		}

		return newList;
	}
}
