package com.qualara.vis.component.hit;

import com.qualara.vis.specification.Specification;

import java.awt.Shape;

/**
 * An item of the chart under a point: the specification that drew it, the cases (rows) it
 * shows and its shape.
 */
public class HitInfo {

	private final Specification specification;
	private final int[] cases;
	private final Shape shape;

	/**
	 * The cases array is kept as given and getCases returns that same array.
	 */
	public HitInfo(Specification specification, int[] cases, Shape shape) {
		this.specification = specification;
		this.cases = cases;
		this.shape = shape;
	}

	/** The element specification that drew the item. */
	public Specification getSpecification() {
		return specification;
	}

	public int[] getCases() {
		return cases;
	}

	public Shape getShape() {
		return shape;
	}
}
