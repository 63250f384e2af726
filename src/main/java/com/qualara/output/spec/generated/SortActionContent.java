package com.qualara.output.spec.generated;

/**
 * The column sorted by, the order, the range of rows sorted and how many of the top rows are kept.
 */
public class SortActionContent extends AbstractSpec {

	/**
	 * Numbers given as text are parsed as Double: "3" gives 3.0.
	 */
	public Number columnIndex;
	public Boolean isIncrease;
	public Number rangeLower;
	public Number rangeUpper;
	public Number topNumber;
}
