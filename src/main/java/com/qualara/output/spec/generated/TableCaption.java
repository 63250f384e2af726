package com.qualara.output.spec.generated;

/**
 * A caption given by key and value.
 */
public class TableCaption extends AbstractSpec {

	/**
	 * Any JSON value is read as its text here.
	 */
	public String key;
	public String value;
}
