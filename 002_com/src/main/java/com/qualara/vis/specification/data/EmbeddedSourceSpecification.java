package com.qualara.vis.specification.data;

/**
 * Data held in the specification itself: columns of values, one array a column, in the order of
 * the source's variables.
 */
public class EmbeddedSourceSpecification extends DataSpecification {

	private String[][] data;

	/** The columns of values; null until set. */
	public String[][] getData() {
		return data;
	}

	public void setData(String[][] data) {
		this.data = data;
	}
}
