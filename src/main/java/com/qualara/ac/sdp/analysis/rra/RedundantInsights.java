package com.qualara.ac.sdp.analysis.rra;

import java.util.List;

/**
 * Links one modeling field to its related fields. SplitFieldPairs uses only strongRelFields to
 * build redundant pairs.
 */
public class RedundantInsights {
	protected String modelingField;
	protected List<String> strongRelFields;
	protected List<String> highCorFields;
	
	/**
	 * Constructor.
	 * @param modelingField The modeling field. 
	 * @param strongRelFields The fields that are strongly related to the modeling field.
	 * @param highCorFields The fields that are highly correlated with the modeling field.
	 */
	public RedundantInsights(String modelingField, List<String> strongRelFields, List<String> highCorFields)
	{
		// The lists are kept by reference without checks. A null strongRelFields makes splitPairs
		// throw.
		this.modelingField = modelingField;
		this.strongRelFields = strongRelFields;
		this.highCorFields = highCorFields;
	}
	
	/**
	 * Get the modeling field
	 * @return the modeling field.
	 */
	public String getModelingField()
	{
		return modelingField;
	}
	
	/**
	 * Get the fields that are strongly related to the modeling field.
	 * @return the fields that are strongly related to the modeling field.
	 */
	public List<String>  getStrongRelFields()
	{
		return strongRelFields;
	}
	
	/**
	 * Get the fields that are highly correlated with the modeling field.
	 * @return the fields that are highly correlated with the modeling field.
	 */
	public List<String> getHighCorFields()
	{
		return highCorFields;
	}

}
