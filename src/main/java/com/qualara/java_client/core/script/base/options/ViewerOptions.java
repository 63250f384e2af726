/*
 * Serves scripts that read and change the viewer options: each getter reads one key and returns it
 * as text, with a PrefDefaults value or a fixed default where nothing is stored, and each setter
 * checks the text through one of the put helpers before writing. Most keys live in the viewer
 * node; orientation and the four margins live in the page_attributes node reached through
 * pageNode(). Both nodes are looked up under the shared mOptionsPrefs on every call, so no call
 * order is needed. Font names are checked against the installed families, sizes and colors are
 * parsed as integers, margins as floats.
 */
package com.qualara.java_client.core.script.base.options;

import com.qualara.java_client.core.common.prefs.PrefDefaults;
import com.qualara.java_client.core.common.prefs.PrefsMgr;
import com.qualara.java_client.core.resources.CoreResUtil;
import com.qualara.uitools.util.IOptionConstants;

import java.awt.GraphicsEnvironment;
import java.util.prefs.Preferences;

/**
 * Static accessors for the "viewer" preference node under the user's "options" node: the fonts of
 * titles, page titles and text output, whether each kind of output item is shown or hidden at its
 * creation and how it is aligned, the commands log, and the page setup of printed output (node
 * "page_attributes"). Setters take the script's string value and throw IllegalArgumentException
 * when it is not accepted, storing nothing.
 */
public class ViewerOptions {

	/**
	 * Read once when the class is initialised; node() and pageNode() resolve their children
	 * beneath it on each call, creating them where they do not yet exist.
	 */
	static Preferences mOptionsPrefs = PrefsMgr.getPrefsMgr().getUIUserPrefs().node("options");

	private static Preferences node() {
		// Holds the fonts, the item contents and justifications and the commands log; the page
		// setup is kept apart in pageNode().
		return mOptionsPrefs.node("viewer");
	}

	private static Preferences pageNode() {
		// A sibling of the viewer node, not a child of it; only orientation and the margins use
		// it.
		return mOptionsPrefs.node("page_attributes");
	}

	/** Stores the listed value that matches sValue, ignoring case; anything else is refused. */
	private static void putValue(String key, String[] values, String sValue) throws IllegalArgumentException {
		// A null or unlisted sValue finds no match and ends in IllegalArgumentException; a match
		// is stored in the list's own spelling, so case differences never reach the store.
		for (int i = 0; i < values.length; i++) {
			if (values[i].equalsIgnoreCase(sValue)) {
				node().put(key, values[i]);
				return;
			}
		}
		throw new IllegalArgumentException();
	}

	/** Only "true" or "false" in any case are accepted. */
	private static void putBoolean(String key, String sValue) throws IllegalArgumentException {
		// Written with putBoolean, so the getters must read these keys with getBoolean; a null
		// sValue throws NullPointerException before any check.
		if (sValue.equalsIgnoreCase(Boolean.TRUE.toString()) || sValue.equalsIgnoreCase(Boolean.FALSE.toString())) {
			node().putBoolean(key, sValue.equalsIgnoreCase(Boolean.TRUE.toString()));
		} else {
			throw new IllegalArgumentException();
		}
	}

	/** A font family installed here, for the current resource locale; the caller's spelling is stored. */
	private static void putFont(String key, String sValue) throws IllegalArgumentException {
		// The family list is queried afresh on every call and named for the resource locale, so a
		// name is accepted only as that locale spells it. The caller's text, not the matched
		// family, is stored: "serif" matches "Serif" and is kept as "serif". A null sValue matches
		// nothing and is refused.
		String[] fonts = GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames(CoreResUtil.getLocale());
		for (int i = 0; i < fonts.length; i++) {
			if (fonts[i].equalsIgnoreCase(sValue)) {
				node().put(key, sValue);
				return;
			}
		}
		throw new IllegalArgumentException();
	}

	/** A size in points from 1 to 500. */
	private static void putSize(String key, String sValue) throws IllegalArgumentException {
		// Surrounding spaces are dropped before parsing; text that is not a whole number throws
		// NumberFormatException, itself an IllegalArgumentException, so callers catch one type.
		// The number is stored as text in canonical form: " 012 " becomes "12".
		int size = Integer.parseInt(sValue.trim());
		// Both ends are inclusive: 1 and 500 are kept, 0 and 501 are refused.
		if (size < 1 || size > 500) {
			throw new IllegalArgumentException();
		}
		node().put(key, Integer.toString(size));
	}

	/** A color as an RGB number, decimal or "#"/"0x" hexadecimal (Integer.decode). */
	private static void putColor(String key, String sValue) throws IllegalArgumentException {
		// Integer.decode takes decimal, "0x", "0X" or "#" hexadecimal, and reads a leading zero as
		// octal: "#FF0000" gives 16711680, while "010" gives 8. Unparsable text throws
		// NumberFormatException, an IllegalArgumentException.
		int color = Integer.decode(sValue.trim());
		// The range is 24-bit RGB: "0xFFFFFF" (16777215) is the largest value kept, while
		// "0x1000000" and any negative number are refused.
		if (color < 0 || color > 0xFFFFFF) {
			throw new IllegalArgumentException();
		}
		// Stored as an int, which is why the color getters read with getInt and turn the result
		// back into decimal text.
		node().putInt(key, color);
	}

	/** A margin in points, not negative. */
	private static void putMargin(String key, String sValue) throws IllegalArgumentException {
		// Any syntax Float.parseFloat accepts is taken, so "1e2" gives 100.0; zero is allowed.
		float margin = Float.parseFloat(sValue.trim());
		if (margin < 0) {
			throw new IllegalArgumentException();
		}
		// Written to the page_attributes node as Float.toString text, the same form as the
		// getters' "72.0" defaults: "36" is stored as "36.0".
		pageNode().put(key, Float.toString(margin));
	}

	public static String getTitleFont() {
		// Returned as stored, in the caller's spelling from putFont, or the PrefDefaults family
		// where none is stored.
		return node().get("title_font_name", PrefDefaults.DEF_VIEWER_TITLE_FONT_FAMILY);
	}

	public static void setTitleFont(String sValue) throws IllegalArgumentException {
		putFont("title_font_name", sValue);
	}

	public static String getTitleFontSize() {
		// Kept as text, so the int default is turned into a string to match what putSize writes.
		return node().get("title_font_size", Integer.toString(PrefDefaults.DEF_VIEWER_TITLE_FONT_SIZE));
	}

	public static void setTitleFontSize(String sValue) throws IllegalArgumentException {
		putSize("title_font_size", sValue);
	}

	public static String getTitleFontBold() {
		// getBoolean returns the default when the stored text is not "true" or "false" in any
		// case, so the result is always one of those two words.
		return Boolean.toString(node().getBoolean("title_font_bold", PrefDefaults.DEF_VIEWER_TITLE_FONT_BOLD_VALUE));
	}

	public static void setTitleFontBold(String sValue) throws IllegalArgumentException {
		putBoolean("title_font_bold", sValue);
	}

	public static String getTitleFontItalic() {
		return Boolean.toString(node().getBoolean("title_font_italic", PrefDefaults.DEF_VIEWER_TITLE_FONT_ITALIC_VALUE));
	}

	public static void setTitleFontItalic(String sValue) throws IllegalArgumentException {
		putBoolean("title_font_italic", sValue);
	}

	public static String getTitleFontUnderline() {
		return Boolean.toString(node().getBoolean("title_font_underline", PrefDefaults.DEF_VIEWER_TITLE_FONT_UNDERLINE_VALUE));
	}

	public static void setTitleFontUnderline(String sValue) throws IllegalArgumentException {
		putBoolean("title_font_underline", sValue);
	}

	/** The color as its RGB number in decimal. */
	public static String getTitleFontColor() {
		// A color set as "#00FF00" reads back as "65280".
		return Integer.toString(node().getInt("title_font_color", PrefDefaults.DEF_VIEWER_TITLE_FONT_COLOR_VALUE));
	}

	public static void setTitleFontColor(String sValue) throws IllegalArgumentException {
		// Accepts decimal or hexadecimal text, but the getter always answers in decimal.
		putColor("title_font_color", sValue);
	}

	public static String getPageTitleFont() {
		return node().get("page_title_font_name", PrefDefaults.DEF_VIEWER_PAGE_TITLE_FONT_FAMILY);
	}

	public static void setPageTitleFont(String sValue) throws IllegalArgumentException {
		putFont("page_title_font_name", sValue);
	}

	public static String getPageTitleFontSize() {
		return node().get("page_title_font_size", Integer.toString(PrefDefaults.DEF_VIEWER_PAGE_TITLE_FONT_SIZE));
	}

	public static void setPageTitleFontSize(String sValue) throws IllegalArgumentException {
		// Same 1 to 500 point range as the title size, through putSize.
		putSize("page_title_font_size", sValue);
	}

	public static String getPageTitleFontBold() {
		return Boolean.toString(node().getBoolean("page_title_font_bold", PrefDefaults.DEF_VIEWER_PAGE_TITLE_FONT_BOLD_VALUE));
	}

	public static void setPageTitleFontBold(String sValue) throws IllegalArgumentException {
		putBoolean("page_title_font_bold", sValue);
	}

	public static String getPageTitleFontItalic() {
		return Boolean.toString(node().getBoolean("page_title_font_italic", PrefDefaults.DEF_VIEWER_PAGE_TITLE_FONT_ITALIC_VALUE));
	}

	public static void setPageTitleFontItalic(String sValue) throws IllegalArgumentException {
		putBoolean("page_title_font_italic", sValue);
	}

	public static String getPageTitleFontUnderline() {
		return Boolean.toString(node().getBoolean("page_title_font_underline", PrefDefaults.DEF_VIEWER_PAGE_TITLE_FONT_UNDERLINE_VALUE));
	}

	public static void setPageTitleFontUnderline(String sValue) throws IllegalArgumentException {
		putBoolean("page_title_font_underline", sValue);
	}

	/** The color as its RGB number in decimal. */
	public static String getPageTitleFontColor() {
		return Integer.toString(node().getInt("page_title_font_color", PrefDefaults.DEF_VIEWER_PAGE_TITLE_FONT_COLOR_VALUE));
	}

	public static void setPageTitleFontColor(String sValue) throws IllegalArgumentException {
		putColor("page_title_font_color", sValue);
	}

	public static String getTextOutputFont() {
		return node().get("output_font_name", PrefDefaults.DEF_VIEWER_TEXT_OUTPUT_FONT_FAMILY);
	}

	public static void setTextOutputFont(String sValue) throws IllegalArgumentException {
		// Checked against the families installed at the moment of the call, so a name accepted on
		// one machine may be refused on another.
		putFont("output_font_name", sValue);
	}

	public static String getTextOutputFontSize() {
		// Same text form as the title size, so a script can pass the result straight back to
		// setTextOutputFontSize.
		return node().get("output_font_size", Integer.toString(PrefDefaults.DEF_VIEWER_TEXT_OUTPUT_FONT_SIZE));
	}

	public static void setTextOutputFontSize(String sValue) throws IllegalArgumentException {
		putSize("output_font_size", sValue);
	}

	public static String getTextOutputFontBold() {
		return Boolean.toString(node().getBoolean("output_font_bold", PrefDefaults.DEF_VIEWER_OUTPUT_FONT_BOLD_VALUE));
	}

	public static void setTextOutputFontBold(String sValue) throws IllegalArgumentException {
		putBoolean("output_font_bold", sValue);
	}

	public static String getTextOutputFontItalic() {
		return Boolean.toString(node().getBoolean("output_font_italic", PrefDefaults.DEF_VIEWER_OUTPUT_FONT_ITALIC_VALUE));
	}

	public static void setTextOutputFontItalic(String sValue) throws IllegalArgumentException {
		putBoolean("output_font_italic", sValue);
	}

	public static String getTextOutputFontUnderline() {
		return Boolean.toString(node().getBoolean("output_font_underline", PrefDefaults.DEF_VIEWER_OUTPUT_FONT_UNDERLINE_VALUE));
	}

	public static void setTextOutputFontUnderline(String sValue) throws IllegalArgumentException {
		putBoolean("output_font_underline", sValue);
	}

	/** The color as its RGB number in decimal. */
	public static String getTextOutputFontColor() {
		return Integer.toString(node().getInt("output_font_color", PrefDefaults.DEF_VIEWER_OUTPUT_FONT_COLOR_VALUE));
	}

	public static void setTextOutputFontColor(String sValue) throws IllegalArgumentException {
		putColor("output_font_color", sValue);
	}

	/** Whether the commands are echoed in the log: one of VIEWER_PRINTBACK_VALUES. */
	public static String getDisplayCommandsLog() {
		// The stored spelling is the one from VIEWER_PRINTBACK_VALUES, whatever case the script
		// used.
		return node().get("printback", PrefDefaults.DEF_PRINTBACK);
	}

	public static void setDisplayCommandsLog(String sValue) throws IllegalArgumentException {
		putValue("printback", IOptionConstants.VIEWER_PRINTBACK_VALUES, sValue);
	}

	/** Shown or hidden: one of VIEWER_CONTENTS_VALUES. */
	public static String getLogContents() {
		// Each item kind reads its own PrefDefaults constant where nothing is stored.
		return node().get("log_contents", PrefDefaults.DEF_LOG_CONTENTS);
	}

	public static void setLogContents(String sValue) throws IllegalArgumentException {
		// All the contents setters share VIEWER_CONTENTS_VALUES, so every kind accepts the same
		// words.
		putValue("log_contents", IOptionConstants.VIEWER_CONTENTS_VALUES, sValue);
	}

	/** Shown or hidden: one of VIEWER_CONTENTS_VALUES. */
	public static String getWarningsContents() {
		return node().get("warnings_contents", PrefDefaults.DEF_WARNINGS_CONTENTS);
	}

	public static void setWarningsContents(String sValue) throws IllegalArgumentException {
		putValue("warnings_contents", IOptionConstants.VIEWER_CONTENTS_VALUES, sValue);
	}

	/** One of VIEWER_JUSTIFICATION_VALUES. */
	public static String getWarningsJustification() {
		return node().get("warnings_justification", PrefDefaults.DEF_WARNINGS_JUSTIFICATION);
	}

	public static void setWarningsJustification(String sValue) throws IllegalArgumentException {
		// All the justification setters, the generic one included, share
		// VIEWER_JUSTIFICATION_VALUES.
		putValue("warnings_justification", IOptionConstants.VIEWER_JUSTIFICATION_VALUES, sValue);
	}

	/** Shown or hidden: one of VIEWER_CONTENTS_VALUES. */
	public static String getNotesContents() {
		return node().get("notes_contents", PrefDefaults.DEF_NOTES_CONTENTS);
	}

	public static void setNotesContents(String sValue) throws IllegalArgumentException {
		putValue("notes_contents", IOptionConstants.VIEWER_CONTENTS_VALUES, sValue);
	}

	/** One of VIEWER_JUSTIFICATION_VALUES. */
	public static String getNotesJustification() {
		return node().get("notes_justification", PrefDefaults.DEF_NOTES_JUSTIFICATION);
	}

	public static void setNotesJustification(String sValue) throws IllegalArgumentException {
		putValue("notes_justification", IOptionConstants.VIEWER_JUSTIFICATION_VALUES, sValue);
	}

	/** Shown or hidden: one of VIEWER_CONTENTS_VALUES. */
	public static String getTitleContents() {
		return node().get("title_contents", PrefDefaults.DEF_TITLE_CONTENTS);
	}

	public static void setTitleContents(String sValue) throws IllegalArgumentException {
		putValue("title_contents", IOptionConstants.VIEWER_CONTENTS_VALUES, sValue);
	}

	/** One of VIEWER_JUSTIFICATION_VALUES. */
	public static String getTitleJustification() {
		return node().get("title_justification", PrefDefaults.DEF_TITLE_JUSTIFICATION);
	}

	public static void setTitleJustification(String sValue) throws IllegalArgumentException {
		putValue("title_justification", IOptionConstants.VIEWER_JUSTIFICATION_VALUES, sValue);
	}

	/** Shown or hidden: one of VIEWER_CONTENTS_VALUES. */
	public static String getPageTitleContents() {
		return node().get("page_title_contents", PrefDefaults.DEF_PAGE_TITLE_CONTENTS);
	}

	public static void setPageTitleContents(String sValue) throws IllegalArgumentException {
		putValue("page_title_contents", IOptionConstants.VIEWER_CONTENTS_VALUES, sValue);
	}

	/** One of VIEWER_JUSTIFICATION_VALUES. */
	public static String getPageTitleJustification() {
		return node().get("page_title_justification", PrefDefaults.DEF_PAGE_TITLE_JUSTIFICATION);
	}

	public static void setPageTitleJustification(String sValue) throws IllegalArgumentException {
		putValue("page_title_justification", IOptionConstants.VIEWER_JUSTIFICATION_VALUES, sValue);
	}

	/** Shown or hidden: one of VIEWER_CONTENTS_VALUES. */
	public static String getPivotTableContents() {
		// This contents key lives in the viewer node, apart from the tables node that
		// PivotTableOptions keeps.
		return node().get("pivot_table_contents", PrefDefaults.DEF_PIVOT_TABLE_CONTENTS);
	}

	public static void setPivotTableContents(String sValue) throws IllegalArgumentException {
		putValue("pivot_table_contents", IOptionConstants.VIEWER_CONTENTS_VALUES, sValue);
	}

	/** One of VIEWER_JUSTIFICATION_VALUES. */
	public static String getPivotTableJustification() {
		return node().get("pivot_table_justification", PrefDefaults.DEF_PIVOT_TABLE_JUSTIFICATION);
	}

	public static void setPivotTableJustification(String sValue) throws IllegalArgumentException {
		putValue("pivot_table_justification", IOptionConstants.VIEWER_JUSTIFICATION_VALUES, sValue);
	}

	/** Shown or hidden: one of VIEWER_CONTENTS_VALUES. */
	public static String getChartContents() {
		return node().get("chart_contents", PrefDefaults.DEF_CHART_CONTENTS);
	}

	public static void setChartContents(String sValue) throws IllegalArgumentException {
		putValue("chart_contents", IOptionConstants.VIEWER_CONTENTS_VALUES, sValue);
	}

	/** One of VIEWER_JUSTIFICATION_VALUES. */
	public static String getChartJustification() {
		return node().get("chart_justification", PrefDefaults.DEF_CHART_JUSTIFICATION);
	}

	public static void setChartJustification(String sValue) throws IllegalArgumentException {
		putValue("chart_justification", IOptionConstants.VIEWER_JUSTIFICATION_VALUES, sValue);
	}

	/** Shown or hidden: one of VIEWER_CONTENTS_VALUES. */
	public static String getTextOutputContents() {
		return node().get("text_output_contents", PrefDefaults.DEF_TEXT_OUTPUT_CONTENTS);
	}

	public static void setTextOutputContents(String sValue) throws IllegalArgumentException {
		putValue("text_output_contents", IOptionConstants.VIEWER_CONTENTS_VALUES, sValue);
	}

	/** Shown or hidden: one of VIEWER_CONTENTS_VALUES. */
	public static String getTreeModelContents() {
		return node().get("tree_model_contents", PrefDefaults.DEF_TREE_MODEL_CONTENTS);
	}

	public static void setTreeModelContents(String sValue) throws IllegalArgumentException {
		putValue("tree_model_contents", IOptionConstants.VIEWER_CONTENTS_VALUES, sValue);
	}

	/** The alignment of the items that have none of their own. */
	public static String getGenericJustification() {
		return node().get("generic_justification", PrefDefaults.DEF_GENERIC_JUSTIFICATION);
	}

	public static void setGenericJustification(String sValue) throws IllegalArgumentException {
		putValue("generic_justification", IOptionConstants.VIEWER_JUSTIFICATION_VALUES, sValue);
	}

	/** Whether model viewer items are shown or hidden: one of VIEWER_CONTENTS_VALUES. */
	public static String getDisplayModelViewer() {
		// Stored under model_viewer_contents, apart from the display_modelviewer key that
		// OutputLabelsOptions keeps in its own node.
		return node().get("model_viewer_contents", PrefDefaults.DEF_MODELVIEWER_CONTENTS);
	}

	public static void setDisplayModelViewer(String sValue) throws IllegalArgumentException {
		putValue("model_viewer_contents", IOptionConstants.VIEWER_CONTENTS_VALUES, sValue);
	}

	/** "portrait" or "landscape". */
	public static String getOrientation() {
		// A fixed default of "portrait", not a PrefDefaults value.
		return pageNode().get("orientation", "portrait");
	}

	public static void setOrientation(String sValue) throws IllegalArgumentException {
		// Either word in any case is taken and lower-cased, so "Landscape" is stored as
		// "landscape"; a null sValue throws NullPointerException.
		if (sValue.equalsIgnoreCase("portrait") || sValue.equalsIgnoreCase("landscape")) {
			pageNode().put("orientation", sValue.toLowerCase());
		} else {
			throw new IllegalArgumentException();
		}
	}

	/** In points; one inch (72 points) where none is stored. */
	public static String getPageBottomMargin() {
		// Read as text from page_attributes, not parsed, so the stored Float.toString form is
		// returned as it is.
		return pageNode().get("margin_bottom", "72.0");
	}

	public static void setPageBottomMargin(String sValue) throws IllegalArgumentException {
		// Each margin is checked on its own; nothing compares the margins with each other or with
		// a page size.
		putMargin("margin_bottom", sValue);
	}

	/** In points; one inch (72 points) where none is stored. */
	public static String getPageLeftMargin() {
		return pageNode().get("margin_left", "72.0");
	}

	public static void setPageLeftMargin(String sValue) throws IllegalArgumentException {
		putMargin("margin_left", sValue);
	}

	/** In points; one inch (72 points) where none is stored. */
	public static String getPageRightMargin() {
		return pageNode().get("margin_right", "72.0");
	}

	public static void setPageRightMargin(String sValue) throws IllegalArgumentException {
		putMargin("margin_right", sValue);
	}

	/** In points; one inch (72 points) where none is stored. */
	public static String getPageTopMargin() {
		return pageNode().get("margin_top", "72.0");
	}

	public static void setPageTopMargin(String sValue) throws IllegalArgumentException {
		// Like the other three margin setters, this writes only to page_attributes and leaves the
		// viewer node untouched.
		putMargin("margin_top", sValue);
	}
}
