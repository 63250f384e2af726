package com.qualara.output.spec.generated;

/**
 * The title of a table and whether it shows.
 */
public class Title extends AbstractSpec {

	public OutputText text;
	public Boolean show;
}
