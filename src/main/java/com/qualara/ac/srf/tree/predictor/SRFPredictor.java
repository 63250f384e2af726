/*
 * Base for split finders: it holds the settings and statistics, and subclasses fill splitRule
 * during findBestSplit.
 */
package com.qualara.ac.srf.tree.predictor;

import com.qualara.ac.srf.settings.SRFSettings;
import com.qualara.ac.srf.tree.split.SplitRule;
import com.qualara.ac.srf.tree.split.SplitStatistics;

public abstract class SRFPredictor {

	SplitRule splitRule;
	SplitStatistics statistics;
	SRFSettings settings;
	public SRFPredictor(SRFSettings settings,SplitStatistics statistics){
		this.statistics = statistics;
		this.settings = settings;
	}
	
	
	/**
	 * Null until a subclass's findBestSplit has run.
	 */
	public SplitRule getSplitRule() {
		return splitRule;
	}

	public abstract void findBestSplit();
	
	public abstract double getSplitCriterion();
	
	public abstract String history() ;
}
