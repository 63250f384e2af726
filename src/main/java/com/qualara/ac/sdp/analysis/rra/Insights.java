package com.qualara.ac.sdp.analysis.rra;

import java.util.List;

/**
 * Holds the per-target results. The constructor keeps each list reference as given, so a change
 * made by the caller to a list afterwards shows up here too.
 */
public class Insights {	
	protected String targetName; //The target name. 
	protected List<String> redundantFields; //The redundant fields.
	protected List<String> redundantTargets; //The redundant targets.
	protected List<String> modelingFields;// The modeling fields.
	protected List<String> exploreFields; //The fields to explore. 
	/**
	 * relRank and diffRank hold the same modeling field names in two orders, so each should be a
	 * permutation of modelingFields.
	 */
	protected List<String> relRank; //The names of modeling fields ranked by relevance.
	protected List<String> diffRank; //The names of modeling fields ranked by difference.
	/**
	 * One entry per modeling field, in the format SplitFieldPairs reads through getModelingField
	 * and getStrongRelFields.
	 */
	protected List<RedundantInsights> redundantInsights; //A list of RedundantInsights for each modeling field.
	
	/**
	 * Constructor 
	 * @param targetName The target name.
	 * @param redundantFields The redundant fields.
	 * @param redundantTargets The redundant targets.
	 * @param modelingFields The modeling fields for the target
	 * @param exploreFields The fields to explore.
	 * @param relRank The list of modeling fields ranked by relevance.
	 * @param diffRank The list of modeling fields ranked by difference. 
	 * @param redundantInsights The list of RedundantInsights
	 */
	public Insights(String targetName,List<String> redundantFields, List<String> redundantTargets,List<String> modelingFields, List<String> exploreFields,
			List<String> relRank, List<String> diffRank, List<RedundantInsights> redundantInsights)
	{
		// Nothing is checked or copied, so any argument may be null and the getters then return
		// null.
		this.targetName = targetName;
		this.redundantFields = redundantFields;
		this.redundantTargets = redundantTargets;
		this.modelingFields = modelingFields;
		this.exploreFields = exploreFields;
		this.relRank = relRank;
		this.diffRank  = diffRank;
		this.redundantInsights = redundantInsights;
	}
	
	/**
	 * Get the target name
	 * @return the target name.
	 */
	public String getTargetName()
	{
		return targetName;
	}
	

	/**
	 * Get the redundant fields.
	 * @return the redundant fields.
	 */
	public List<String> getRedundantFields()
	{
		return redundantFields;    		
	}
	
	/**
	 * Get the redundant targets.
	 * @return the redundant targets.
	 */
	public List<String> getRedundantTargets()
	{
		return redundantTargets;
	}
	
	
	/**
	 * Get the modeling fields.
	 * @return the modeling fields.
	 */
	public List<String> getModelingFields()
	{
		return modelingFields;
	}
	
	/**
	 * Get the explore fields.
	 * @return the exploring fields.
	 */
	public List<String> getExploreFields()
	{
		return exploreFields;
	}
	
	/**
	 * Get the relevance rank
	 * @return the relevance rank.
	 */
	public List<String> getRelRank()
	{
		return relRank;
	}


	/**
	 * Get the difference rank.
	 * @return the difference rank.
	 */
	public List<String> getDiffRank()
	{
		return diffRank;
	}
	
	/**
	 * Get the redundant insights for all modeling fields.
	 * @return the redundant insights for all modeling fields.
	 */
	public List<RedundantInsights> getRedundantInsights()
	{
		// Returns the stored list itself, so a caller that edits it changes this object.
		return redundantInsights;
	}

}
