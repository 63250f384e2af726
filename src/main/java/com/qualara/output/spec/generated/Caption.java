package com.qualara.output.spec.generated;

/**
 * The caption of a table and whether it shows.
 */
public class Caption extends AbstractSpec {

	/**
	 * A single text object reads as an array of one.
	 */
	public OutputText[] text;
	public Boolean show;
}
