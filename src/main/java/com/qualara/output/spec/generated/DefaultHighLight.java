package com.qualara.output.spec.generated;

/**
 * The row highlighted when the table is shown.
 */
public class DefaultHighLight extends AbstractSpec {

	/**
	 * A single meta value reads as an array of one.
	 */
	public String[] rowMeta;
}
