/*
 * Decides which input fields survive a set of data-quality checks, each field judged by its
 * bivariate statistics against one target field. The result starts as a copy of all input field
 * names. Each statistic in `bivStatList` is tested in turn against up to three rule groups:
 * percent of invalid pairs, number of categories, then coefficient of variation or effect size,
 * chosen by the correlation type. A field is removed from the copy once any rule flags it, and
 * later rules for that field are skipped. `inputFieldList`, `inputIndexList` and `bivStatList` are
 * read in parallel by position.
 */
package com.qualara.ac.sdp.analysis.ra;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.sdp.base.SDPUtils;
import com.qualara.ac.sdp.settings.SDPSettings;
import com.qualara.ac.sdp.stat.InputUniStatDeriver;
import com.qualara.ac.sdp.stat.SDPBivStat;
import com.qualara.ac.sdp.stat.UniStat;
import com.qualara.ac.sdp.stat.core.CatUniStat;
import com.qualara.ac.sdp.stat.core.VarianceStat;
import com.qualara.ac.sdp.stat.corr.CatCatBivStat;
import com.qualara.ac.sdp.stat.corr.CatConBivStat;
import com.qualara.ac.sdp.stat.corr.ConCatBivStat;
import com.qualara.ac.sdp.stat.corr.ConConBivStat;
import com.qualara.ac.sdp.stat.corr.CorrStat;
import com.qualara.ac.sdp.stat.uni.DataQualityResults;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RemoveLowQualityFields {

	private static final Logger log = LogManager.getLogger(RemoveLowQualityFields.class);

	protected List<String> inputFieldList;
	/**
	 * Position i here, in `inputFieldList` and in `bivStatList` all refer to the same input field.
	 * `inputIndex` is that field's position in `varList`.
	 */
	protected List<Integer> inputIndexList;
	protected String target;
	protected List<SDPBivStat> bivStatList;
	protected SDPSettings settings;
	protected VarList varList;

	public RemoveLowQualityFields(List<String> inputFieldList, List<Integer> inputIndexList, String target,
			List<SDPBivStat> bivStatList, SDPSettings settings, VarList varList) {
		this.inputFieldList = inputFieldList;
		this.inputIndexList = inputIndexList;
		this.target = target;
		this.bivStatList = bivStatList;
		this.settings = settings;
		this.varList = varList;
	}

	/**
	 * Returns the input fields that pass the low-quality field checks.
	 *
	 */
	public List<String> getRemainedFields() {
		// A null list, or a null entry at any position, fails with `INTERNAL_ERROR` rather than
		// skipping the field.
		if (bivStatList == null) {
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		// Copied so that removing names never changes the caller's `inputFieldList`.
		List<String> remainedFields = new ArrayList<String>();
		for (int i = 0; i < inputFieldList.size(); i++) {
			remainedFields.add(inputFieldList.get(i));
		}
		for (int i = 0; i < bivStatList.size(); i++) {
			if (bivStatList.get(i) == null) {
				throw new ACException(ACMessages.INTERNAL_ERROR);
			}

			int inputIndex = inputIndexList.get(i);
			// Comparing `targetIndex` with `inputIndex` selects which half of the pair statistics
			// describes the input.
			int targetIndex = varList.indexOf(target);
			CorrStat.CorrType type = bivStatList.get(i).getCorrStat().getCorrType();
			SDPBivStat bivStat = bivStatList.get(i);
			// The cast requires every statistic in the list to implement `InputUniStatDeriver`.
			InputUniStatDeriver uniStatDerived = (InputUniStatDeriver) bivStat;
			DataQualityResults dqInfo = uniStatDerived.getDataQualityInfo();

			boolean isRemove = false;

			log.debug("The current field pair is <" + inputFieldList.get(i) + ", " + target + ">");

			// Rule1: Percent Invalid Pairs
			if (settings.isPercentInvalidPairsEnabled()) {
				double invalidPairsPert = dqInfo.getInvalidPairsPert();
				log.debug("The result of Rule1 is " + invalidPairsPert);
				// A missing percentage skips the rule. The comparison is strict: with a threshold
				// of 50, a value of 50 keeps the field and 50.1 removes it.
				if (!MissingValue.isMissing(invalidPairsPert)) {
					if (invalidPairsPert > settings.getPercentInvalidPairs()) {
						isRemove = true;
					}
				}
			}

			// Number of Categories Threshold
			if (!isRemove && settings.isCatNumThresholdEnabled()) {
				Variable inputVar = varList.getVar(inputIndex);
				// Fields listed in the map index list are exempt, and only categorical inputs are
				// counted. For example, 120 categories against a threshold of 100 removes the
				// field.
				if (!settings.getMapIndexList().contains(inputIndex) && inputVar.isCategorical()) {
					if (inputVar.getEncoder().getNumOfCategories() > settings.getCatNumThreshold()) {
						isRemove = true;
					}
				}
			}

			// Coefficient of variation and effect size rules, by correlation type
			if (!isRemove) {
				switch (type) {
				case CONT_CONT:
					if (settings.isCoeOfVarThresholdEnabled()) {
						ConConBivStat conBivStat = (ConConBivStat) bivStat;
						double variate = MissingValue.getMissing();
						// When the input's index is greater than the target's, the first variance
						// and mean are used; otherwise the second pair is used.
						if (inputIndex > targetIndex) {
							// inputIndex > targetIndex
							variate = SDPUtils.getAbsoluteCoefVariation(conBivStat.getFirstVariance(),
									conBivStat.getFirstMean());
						} else {
							// inputIndex < targetIndex
							variate = SDPUtils.getAbsoluteCoefVariation(conBivStat.getSecondVariance(),
									conBivStat.getSecondMean());
						}
						log.debug("The result of Rule3 is " + variate);
						if (!MissingValue.isMissing(variate)) {
							// Low relative spread removes the field. For example, with a threshold
							// of 0.1, a coefficient of 0.05 removes it and 0.1 keeps it.
							if (variate < settings.getCoeOfVarThreshold()) {
								isRemove = true;
							}
						}
					}
					break;
				case CAT_CAT:
					if (settings.isRMESSThresholdEnabled()) {
						CatCatBivStat catBivStat = (CatCatBivStat) bivStat;
						UniStat uniStat = null;
						// The same index comparison as in the continuous case chooses between the
						// derived and the pairwise categorical statistic.
						if (inputIndex > targetIndex) {
							// inputIndex > targetIndex
							uniStat = catBivStat.deriveUniStat();
						} else {
							// inputIndex < targetIndex
							uniStat = catBivStat.getPairwisedCatStat();
						}

						double effectSize = SDPUtils.getEffectSize((CatUniStat) uniStat, dqInfo.getTotalWeight());
						log.debug("The result of Rule2 is " + effectSize);
						if (!MissingValue.isMissing(effectSize)) {
							// Here a large value removes the field, the opposite direction from
							// the coefficient-of-variation rule.
							if (effectSize > settings.getRMSSEThreshold()) {
								isRemove = true;
							}
						}
					}
					break;
				case MIXED:
					Variable inputVar = varList.getVar(inputIndexList.get(i));
					Variable targetVar = varList.getVar(targetIndex);
					VarianceStat vStat = null;
					CatUniStat cStat = null;
					// Both mixed kinds supply one continuous statistic and one categorical
					// statistic; which rule uses them depends on `isConInput` below.
					if (bivStat instanceof ConCatBivStat) {
						ConCatBivStat conCatBivStat = (ConCatBivStat) bivStat;
						vStat = conCatBivStat.getPairwisedConStat();
						cStat = (CatUniStat) conCatBivStat.deriveUniStat();
					} else {
						// CatConBivStat
						CatConBivStat catConBivStat = (CatConBivStat) bivStat;
						vStat = catConBivStat.getPairwisedConStat();
						cStat = (CatUniStat) catConBivStat.deriveUniStat();
					}

					boolean isConInput = false;

					// cat_con correlation: if runRRA: if input is categorical,
					// RMESS_thresh else CV_thresh; else if input is continuous,
					// CV_thresh else RMESS_thresh; con_cat, similar
					if (settings.isRunRRA()) {
						if (targetVar.isCategorical()) {
							// Under `runRRA` the input's kind is taken from the target: a
							// categorical target means the input is treated as continuous.
							isConInput = true;
						}
					} else {
						if (inputVar.isContinuous()) {
							isConInput = true;
						}
					}

					if (isConInput) {
						// when input is continuous
						if (settings.isCoeOfVarThresholdEnabled()) {
							double variate = SDPUtils.getAbsoluteCoefVariation(vStat.getVariance(), vStat.getMean());
							log.debug("The result of Rule3 is " + variate);
							if (!MissingValue.isMissing(variate)) {
								if (variate < settings.getCoeOfVarThreshold()) {
									isRemove = true;
								}
							}
						}
					} else {
						// when input is categorical
						if (settings.isRMESSThresholdEnabled()) {
							double effectSize = SDPUtils.getEffectSize(cStat, dqInfo.getTotalWeight());
							log.debug("The result of Rule2 is " + effectSize);
							if (!MissingValue.isMissing(effectSize)) {
								if (effectSize > settings.getRMSSEThreshold()) {
									isRemove = true;
								}
							}
						}
					}
					break;
				default:
					break;
				}
			}

			// `remove` drops only the first matching name, so with duplicate names each flagged
			// position removes one occurrence.
			if (isRemove && remainedFields.contains(inputFieldList.get(i))) {
				remainedFields.remove(inputFieldList.get(i));
			}
		}

		// Surviving names keep their original order.
		return remainedFields;
	}
}
