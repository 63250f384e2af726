package com.qualara.vis.processors.table;

/**
 * What a laid-out part of a table is: the table itself, a border line, its titles, corner,
 * headers, data cells, layer label and footnotes (SUB_TITLE is the caption).
 */
public enum TableItemType {
	/**
	 * Declaration order sets ordinal() and values(). A LINE item carries border sides rather than
	 * text.
	 */
	TABLE, LINE, TITLE, SUB_TITLE, SUB_SUB_TITLE, LAYER_LABEL, CORNER_LABEL, ROW_HEADER, COLUMN_HEADER, DATA,
	FOOTNOTE, SUB_FOOTNOTE, SUB_SUB_FOOTNOTE
}
