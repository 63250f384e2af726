package com.qualara.output.spec.generated;

/**
 * A dimension of a table: its name, role (row, column, layer), position among the dimensions of its role and its categories.
 */
public class Dimensions extends AbstractSpec {

	public OutputText text;
	public String role;
	/**
	 * Text such as "2" is parsed as a Double, giving 2.0.
	 */
	public Number position;
	public Boolean hideName;
	public Boolean hideChildren;
	public ChildrenCategory[] children;
}
