package com.qualara.ac.descriptives.datainterest;

/**
 * This class will be used to get influential categories for two categories.
 */
public class InfluentialCategoriesForTwoCat extends
		InfluentialCategoriesForOneCat {

}
