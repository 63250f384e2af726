package com.qualara.vis.modelviewer.component;

import java.util.HashMap;

/**
 * Used to track if there is any setting change in the ensemble model setting
 * dialogs. This tracker will cache the current setting and compare it with
 * original cahced setting to see if there are any changes.
 * 
 *
 */
public class EnsembleModelSettingChangeTracker {
	
	public static final String SCORE = "score";
	public static final String REUL_ENABLE = "rule.enable";
	public static final String RULE = "rule";	
	
	/**
	 * Baseline values are compared with the current values only for the SCORE, REUL_ENABLE and
	 * RULE keys.
	 */
	private HashMap<String, String> cacheOrg = new HashMap<String, String>();
	private HashMap<String, String> cacheCur = new HashMap<String, String>();
	
	
	public void cacheNewStat(String key, String newStat) {
		cacheCur.put(key, newStat);
	}
	
	public void cacheOrgStat(String key, String stat) {
		cacheOrg.put(key,stat);
	}
	
	/**
	 * Makes the current values the new baseline; it clones the map so later cacheNewStat calls do
	 * not change the baseline.
	 */
	public void applySettingChange() {
		cacheOrg = (HashMap<String, String>)cacheCur.clone(); 
	}
	
	public boolean isSettingChanged() {
		if (cacheCur.size() == 0 && cacheOrg.size() == 0) {
			return false;
		}
		Object newScore = cacheCur.get(SCORE);
		// Throws NullPointerException if a current value exists but no baseline was cached under
		// the same key.
		if (newScore != null && !cacheOrg.get(SCORE).equals(cacheCur.get(SCORE))) {
			return true;
		}
		
		Object newRuleStatus = cacheCur.get(REUL_ENABLE);
		if (newRuleStatus != null && !cacheOrg.get(REUL_ENABLE).equals(cacheCur.get(REUL_ENABLE))) {
			return true;
		}
		
		Object newRule = cacheCur.get(RULE);
		if (newRule != null && !cacheOrg.get(RULE).equals(cacheCur.get(RULE))) {
			return true;
		}		
		
		return false;
	}
	
	
	
}
