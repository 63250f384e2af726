package com.qualara.ac.association.settings;

/**
 * Adds no serialization override, so partitions and maxItemSets are not written or read.
 */
public class FPGrowthSettings extends AssociationAlgorithmSettings {
	
	private int partitions = 1;
	/** upper bound of the number of frequent item sets */
	private int maxItemSets = 100000000; 
	
	/**
	 * get the maximum of the number-of-item-sets
	 * @return the maximum number of frequent item sets
	 */
	public int getMaxItemSets(){ return this.maxItemSets; }
	/**
	 * The field default is 100000000, while the parameter default in SupportedParameters is
	 * 5000000.
	 */
	public void setMaxItemSets(int maxItemSets_){ this.maxItemSets = maxItemSets_; }

}
