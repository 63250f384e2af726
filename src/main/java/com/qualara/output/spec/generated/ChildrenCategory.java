package com.qualara.output.spec.generated;

/**
 * A category of a dimension and its sub-categories.
 */
public class ChildrenCategory extends AbstractSpec {

	public OutputText text;
	public String meta;
	public String subscript;
	public Boolean show;
	/**
	 * Nests to any depth; a single child object reads as one.
	 */
	public ChildrenCategory[] children;
}
