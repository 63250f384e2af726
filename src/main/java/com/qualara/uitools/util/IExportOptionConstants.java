package com.qualara.uitools.util;

/**
 * The values the export options take, as stored in the preferences and shown as choices of the
 * Export Output dialog. Code compares a stored value with an entry by its position, so the order
 * of each list is fixed.
 */
public interface IExportOptionConstants
{
	/** The objects exported: all, all visible, the selected ones. */
	String[] EXPORT_OBJECTS_VALUES = { "all", "all_visible", "selected" };
	/** The document types; the Word/RTF document (index 6) is the default. */
	String[] DOC_COMBO_ELEMENT_VALUES = { "html", "web_report", "xls", "xlsx", "xlsm", "pdf", "doc", "ppt",
		"txt_plain", "txt_utf8", "txt_utf16", "none" };
	/** The graphics types, in the order of the dialog's graphics list. */
	String[] GRAPH_COMBO_ELEMENT_VALUES = { "bmp", "emf", "eps", "jpg", "png", "tif", "pdf" };
	/** The names scripts give the graphics types, one for each entry of GRAPH_COMBO_ELEMENT_VALUES. */
	String[] GRAPH_EXPORT_TYPES = { "Windows Bitmap", "Enhanced Metafile", "Enhanced Postscript", "JPEG File",
		"PNG File", "Tagged Image File", "Portable Document Format" };
	/** How the cells of a pivot table exported as plain text are separated: tabs, spaces. */
	String[] TXT_PLAIN_PIVOT_TABLE_FORMAT_VALUES = { "tabs", "spaces" };
	/** How the column widths of a pivot table exported as plain text are set: autofit, custom. */
	String[] TXT_PLAIN_COLUMN_WIDTH_VALUES = { "autofit", "custom" };
}
