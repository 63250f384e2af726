package com.qualara.vis.specification;

/**
 * Where a label stands: title above the plot, footnote below it.
 */
public enum LabelPurposeType {
	/**
	 * Declaration order sets ordinal() and values().
	 */
	TITLE, FOOTNOTE, SUB_TITLE, SUB_SUB_TITLE, LAYER
}
