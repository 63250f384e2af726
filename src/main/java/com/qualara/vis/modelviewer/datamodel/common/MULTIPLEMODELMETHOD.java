package com.qualara.vis.modelviewer.datamodel.common;

/**
 * How an ensemble combines the scores of its models.
 */
public enum MULTIPLEMODELMETHOD {
	/**
	 * The constants are used as spelled; renaming one changes the text name() gives.
	 */
	MAJORITY_VOTE, CATIGORICAL_AVERAGE, CONTINUIOUS_AVERAGE, MAX, MEDIAN
}
