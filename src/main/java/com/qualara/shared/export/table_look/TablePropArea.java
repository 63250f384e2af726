package com.qualara.shared.export.table_look;

import com.qualara.vis.specification.AbstractSpecification;

/**
 * An area of a table that a table look styles (title, corner, data ...): the specifications of
 * the table that make it up.
 */
public class TablePropArea {

	private AbstractSpecification[] mSourceSpecs;

	/**
	 * The array is kept as given, not copied, so later changes to it show through.
	 */
	public TablePropArea(AbstractSpecification[] sourceSpecs) {
		mSourceSpecs = sourceSpecs;
	}

	public AbstractSpecification[] getSourceSpecs() {
		return mSourceSpecs;
	}

	public void setSourceSpecs(AbstractSpecification[] sourceSpecs) {
		mSourceSpecs = sourceSpecs;
	}
}
