package com.qualara.ac.tree.chaid.reducer.merger;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.tree.chaid.parameter.Settings;
import com.qualara.ac.tree.chaid.reducer.merger.math.ContTargetPValueCalculator;
import com.qualara.ac.tree.chaid.reducer.merger.math.NominalTargetPValueCalculator;
import com.qualara.ac.tree.chaid.reducer.merger.math.OrdinalTargetPValueCalculator;
import com.qualara.ac.tree.chaid.reducer.merger.math.PValueCalculator;
import com.qualara.ac.tree.chaid.tree.Predictor;

/**
 * Picks the merger from the settings and the p-value test from the target's measurement level.
 */
public class NonsignificantCategoryMergerFactory {
	/**
	 * Create the merger for merge nonsignificant categories
	 * @param setting	tree growth specifications settings
	 * @param varList	list of user specified variables
	 * @param predictor	the predictor
	 * @return the actual nonsignificant category merger
	 */
	public static NonsignificantCategoryMerger createMerger(Settings setting, VarList varList, Predictor predictor) {
		// The calculator is built before the merger so that both merger types get the same test.
		PValueCalculator pValueCalculator = createPValueCalculator(setting, varList);
		NonsignificantCategoryMerger merger = null;
		
		// Exhaustive CHAID has its own merge loop; any other setting falls back to ChaidMerger.
		if(setting.isExhaustiveCHAID()) {
			merger = new ExhaustiveChaidMerger(setting, predictor, pValueCalculator);
		} else {
			merger = new ChaidMerger(setting, predictor, pValueCalculator);
		}
		
		return merger;
	}
	
	/**
	 * Create p-value calculator for the merger according to the target variable's measurement level
	 * @param setting	tree growth specifications settings
	 * @param varList	list of user specified variables
	 * @return the P-Value calculator for the merger
	 */
	private static PValueCalculator createPValueCalculator(Settings setting, VarList varList) {
		PValueCalculator calculator = null;
		
		// getTargetIndex must point to a valid entry in varList, since target is used without a
		// null check.
		Variable target = varList.getVar(setting.getTargetIndex());
		// Continuous is checked before ordinal, so ordinal gets its own test only when the target
		// is not continuous, and everything else uses the nominal test.
		if(target.isContinuous()) {
			calculator = new ContTargetPValueCalculator(setting);
		} else if(target.isOrdinal()) {//ordinal target
			calculator = new OrdinalTargetPValueCalculator(setting);
		} else {
			calculator = new NominalTargetPValueCalculator(setting);
		}
		
		return calculator;
	}
}
