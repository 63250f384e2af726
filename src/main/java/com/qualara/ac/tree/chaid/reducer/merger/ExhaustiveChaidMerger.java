package com.qualara.ac.tree.chaid.reducer.merger;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.tree.chaid.parameter.Settings;
import com.qualara.ac.tree.chaid.reducer.merger.math.PValueCalculator;
import com.qualara.ac.tree.chaid.statistics.SummaryStatistics;
import com.qualara.ac.tree.chaid.tree.PValue;
import com.qualara.ac.tree.chaid.tree.Predictor;

/**
 * Merge categories according to Exhaustive Chi-Squared Automatic Interaction Detection algorithm 
 * for nominal, ordinal and continuous predictor.
 */
class ExhaustiveChaidMerger extends AbstractMerger {
	/**
	 * The p-value after categories being merged in this step
	 */
	private PValue pValueMerge = null;
	
	/**
	 * Constructs this merger
	 * @param setting	The tree growth specification settings
	 * @param predictor	The predictor
	 * @param pValueCalculator	The test statistics calculator
	 */
	public ExhaustiveChaidMerger(Settings setting, Predictor predictor, PValueCalculator pValueCalculator) {
		Init(setting, predictor, pValueCalculator);
	}
	
	/**
	 * @see com.qualara.ac.tree.chaid.reducer.merger.NonsignificantCategoryMerger#merge()
	 */
	@Override
	public void merge() {
		// Exhaustive merging keeps going down to two categories and keeps the best grouping seen,
		// instead of stopping at the first significant pair.
		int numberOfCats = getPredictorNumberOfCatsNoMissing(mergedCatsSumStats);
		
		if(numberOfCats > 1) {
			SummaryStatistics finalSummStats = mergedCatsSumStats.newInstance();
			// The unmerged grouping is the baseline; a later grouping replaces it only if its
			// p-value is no worse.
			PValue minPValue = computePValueForMergedCategories(finalSummStats, isTreeGrowingMethodPValue);
			
			while(true) {
				numberOfCats = getPredictorNumberOfCatsNoMissing(mergedCatsSumStats);
				if(numberOfCats <= 1) {
					break;
				}
				
				pValueMerge = mergeCategory();
				// mergeCategory must always pick a pair while more than one category remains, so
				// -1 here means the loop cannot make progress.
				if(newMergedCatsInfoIndex == -1) {
					throw new ACException(ACMessages.INTERNAL_ERROR);
				}
				//continue merge categories into 2 categories
				int numberOfMergedCategories = newMergedCatsInfo.getNumberOfMergedCategories();
				//the number of categories to be merged can not be too large because of the complexity
				if(setting.isSplitMergedCategories() && numberOfMergedCategories > 2 && numberOfMergedCategories < 16) {
					splitNewMergedCategories();
				}
				
				PValue pv = computePValueForMergedCategories(mergedCatsSumStats, isTreeGrowingMethodPValue);
				// Using <= lets a tie go to the later, coarser grouping, so the fewest categories
				// win when p-values are equal.
				if(PValue.compare(pv, minPValue, isTreeGrowingMethodPValue) <= 0) {
					// This stores a copy, because the merge steps that follow go on changing
					// mergedCatsSumStats.
					finalSummStats = mergedCatsSumStats.newInstance();
					minPValue = pv;
				}
			}

			mergedCatsSumStats = finalSummStats;
			pValue = minPValue;
		}
		
		// mergeOther runs whether or not the loop ran, so one-category predictors still get a
		// split rule.
		mergeOther();
		
		createSplitRule();
	}

	/**
	 * @see com.qualara.ac.tree.chaid.reducer.merger.AbstractMerger#canMergeCategories(com.qualara.ac.tree.chaid.tree.PValue)
	 */
	@Override
	protected boolean canMergeCategories(PValue pValue) {
		// Exhaustive CHAID merges whatever the p-value is; only the loop's best-p-value check
		// picks the result.
		return true;
	}

	/**
	 * @see com.qualara.ac.tree.chaid.reducer.merger.AbstractMerger#canSplitMergedCategories(com.qualara.ac.tree.chaid.tree.PValue)
	 */
	@Override
	protected boolean canSplitMergedCategories(PValue pValue) {
		// A split is accepted only if it is strictly better than the merge chosen in this step;
		// pValueMerge must be set by mergeCategory first.
		return PValue.compare(pValue, pValueMerge, isTreeGrowingMethodPValue) < 0;
	}
}
