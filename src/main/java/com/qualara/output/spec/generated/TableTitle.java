package com.qualara.output.spec.generated;

/**
 * A title given by key and value, and its sub-title.
 */
public class TableTitle extends AbstractSpec {

	public String key;
	public String value;
	/**
	 * Sub-titles nest to any depth, each read as another TableTitle.
	 */
	public TableTitle subTitle;
}
