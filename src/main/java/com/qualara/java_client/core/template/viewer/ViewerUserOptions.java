/*
 * Builds a viewer-appearance XML document as one string from the user's stored viewer preferences.
 * generateOptionsTemplate resets the shared buffer mOptionString to a fixed header. It then calls
 * private steps in a fixed order, and each step appends its own section: style elements for title,
 * page title and text output, then the initial output state elements, then page setup. Finally it
 * appends the closing root tag. Preference reads go through helpers that lazily cache the
 * "options" node and fall back to PrefDefaults when a key is absent.
 */
package com.qualara.java_client.core.template.viewer;

import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.core.common.prefs.PrefDefaults;
import com.qualara.java_client.core.common.prefs.PrefsMgr;
import com.qualara.java_client.core.resources.ComponentResBundle;
import com.qualara.java_client.core.resources.CoreResUtil;
import com.qualara.uitools.util.IOptionConstants;

import java.util.Locale;
import java.util.prefs.Preferences;

/**
 * ViewerUserOptions class will contain all the methods and variables required
 * for processing the viewer user options. This class defines following methods:
 * generateOptionsTemplate, setTitleOptions, setPageTitleOptions, setupTextOutput,
 * setStateItem, setupStateItems, setPageSetup.
 */
public class ViewerUserOptions {

	/**
	 * Cached "options" node of the UI user preferences. Whichever of the three getPrefsValue
	 * helpers runs first creates it, and it is then reused for every later read, including later
	 * generateOptionsTemplate calls on the same instance.
	 */
	private Preferences mOptionsPrefs = null;

	/**
	 * Output buffer shared by every generating step; each step appends to it, so the order of
	 * calls in generateOptionsTemplate is the order of the XML.
	 */
	private String mOptionString = "";

	/**
	 * XML declaration plus the opening root element, declaring the vps, vtx and vap prefixes that
	 * the later sections use; the matching closing tag is appended at the very end of
	 * generateOptionsTemplate.
	 */
	private static final String mTitle = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\" ?>"
			+ "\n"
			+ "<vap:viewerAppearance \n"
			+ "	xmlns:vps=\"http://xml.qualara.com/spss/viewer/viewer-pagesetup\"\n"
			+ "	xmlns:vtx=\"http://xml.qualara.com/spss/viewer/viewer-text\"\n"
			+ "	xmlns:vap=\"http://xml.qualara.com/spss/viewer/viewer-appearance\"\n"
			+ "	xmlns:vst=\"http://xml.qualara.com/spss/viewer/viewer-style\"\n"
			+ "	xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"\n"
			+ "    xsi:schemaLocation=\"http://xml.qualara.com/spss/viewer/viewer-appearance http://xml.qualara.com/spss/viewer/viewer-appearance-1.1.xsd\">";
	/**
	 * Emitted verbatim into the output as an XML comment, just before the setStyle section.
	 */
	private static final String mComments = "<!-- Set the text style for text viewer output items. -->";
	private static final String mComments1 = "<!-- Set the visibility and alignment of the output objects -->";
	/**
	 * Tag and attribute fragments; the attribute ones already end in "=", so callers append only
	 * the quoted value.
	 */
	private static final String mStartvap = "<vap:";
	private static final String mEndvap = "</vap:";
	private static final String mViewerAppearance = "viewerAppearance";
	private static final String mSetStyle = "setStyle";
	private static final String mElem = "element";
	private static final String mColor = "color=";
	private static final String mFontname = "font-family=";
	private static final String mFontSize = "font-size=";
	private static final String mFontWeight = "font-weight=";
	private static final String mFontStyle = "font-style=";
	private static final String mTextDecor = "text-decoration=";
	private static final String mType = "type=";
	private static final String mTextAlign = "text-align=";
	private static final String mVisi = "visibility=";
	private static final String mSetInitialOutputState = "setInitialOutputState";

	/**
	 * This method generates the viewer appearance xml template from the
	 * user's viewer options.
	 */
	public String generateOptionsTemplate() {
		// Plain assignment rather than append, so output from an earlier call is discarded instead
		// of accumulating.
		mOptionString = mTitle;
		mOptionString += "\n\n" + mComments + "\n";
		// Opens setStyle without closing it; setupTextOutput writes the closing tag, so the three
		// style steps must stay together and setupTextOutput must run last of them.
		mOptionString += mStartvap + mSetStyle + ">" + "\n";
		setTitleOptions();
		setPageTitleOptions();
		setupTextOutput();
		setupStateItems();
		setPageSetup();
		// Closes the root element opened in mTitle.
		mOptionString += mEndvap + mViewerAppearance + ">" + "\n";
		return mOptionString;
	}

	/**
	 * Appends the style element for type "title". Bold defaults to true here, whereas page title
	 * and text output default to normal weight; italic and underline default to off.
	 */
	private void setTitleOptions() {
		// note: font size is in points (e.g. 10 points) so must be changed from
		// Integer to String
		String fontName = getPrefsValue("viewer",
				"title_font_name",
				PrefDefaults.DEF_VIEWER_TITLE_FONT_FAMILY);
		String fontSize = getPrefsValue("viewer",
				"title_font_size",
				String.valueOf(PrefDefaults.DEF_VIEWER_TITLE_FONT_SIZE));
		String fontWeight;
		boolean fontBold = getPrefsValueBoolean("viewer",
				"title_font_bold", true);
		if (fontBold)
			fontWeight = "bold";
		else
			fontWeight = "normal";
		String fontStyle;
		boolean fontItalic = getPrefsValueBoolean("viewer",
				"title_font_italic", false);
		if (fontItalic)
			fontStyle = "italic";
		else
			fontStyle = "normal";
		String textDecor;
		boolean fontUnderline = getPrefsValueBoolean("viewer",
				"title_font_underline", false);
		if (fontUnderline)
			textDecor = "underline";
		else
			textDecor = "none";
		// Colour is stored as an int and written as lowercase hex with no leading zeros or prefix,
		// e.g. 0 gives "0", 255 gives "ff" and 0xFF0000 gives "ff0000"; a negative int gives eight
		// digits, e.g. -1 gives "ffffffff".
		String color = Integer.toHexString(getPrefsValueInt(
				"viewer",
				"title_font_color", 0));

		// The size string gets a "pt" suffix, so a stored "10" becomes font-size="10pt"; the int
		// default is turned into a String so the same string read works whether or not the key
		// exists.
		mOptionString = mOptionString + mStartvap + mElem + " "
				+ mType + "\"title\" " + mFontname + "\"" + fontName + "\" "
				+ mFontSize + "\"" + fontSize + "pt\" " + mFontWeight + "\""
				+ fontWeight + "\" " + mFontStyle + "\"" + fontStyle + "\" "
				+ mTextDecor + "\"" + textDecor + "\" " + mColor + "\"" + color
				+ "\"" + "/>" + "\n";
	}

	/**
	 * Same mapping as setTitleOptions, but reads the page_title_* keys and writes type
	 * "page-title".
	 */
	private void setPageTitleOptions() {
		// note: font size is in points (e.g. 10 points) so must be changed from
		// Integer to String
		String fontName = getPrefsValue("viewer",
				"page_title_font_name",
				PrefDefaults.DEF_VIEWER_PAGE_TITLE_FONT_FAMILY);
		String fontSize = getPrefsValue("viewer",
				"page_title_font_size",
				String.valueOf(PrefDefaults.DEF_VIEWER_PAGE_TITLE_FONT_SIZE));
		String fontWeight;
		boolean fontBold = getPrefsValueBoolean("viewer",
				"page_title_font_bold", false);
		if (fontBold)
			fontWeight = "bold";
		else
			fontWeight = "normal";
		String fontStyle;
		boolean fontItalic = getPrefsValueBoolean("viewer",
				"page_title_font_italic", false);
		if (fontItalic)
			fontStyle = "italic";
		else
			fontStyle = "normal";
		String textDecor;
		boolean fontUnderline = getPrefsValueBoolean("viewer",
				"page_title_font_underline", false);
		if (fontUnderline)
			textDecor = "underline";
		else
			textDecor = "none";
		String color = Integer.toHexString(getPrefsValueInt(
				"viewer",
				"page_title_font_color", 0));

		mOptionString += " " + mStartvap
				+ mElem + " " + mType + "\"page-title\" " + mFontname + "\""
				+ fontName + "\" " + mFontSize + "\"" + fontSize + "pt\" "
				+ mFontWeight + "\"" + fontWeight + "\" " + mFontStyle + "\""
				+ fontStyle + "\" " + mTextDecor + "\"" + textDecor + "\" "
				+ mColor + "\"" + color + "\"" + "/>" + "\n";
	}

	/**
	 * Appends the "text" style element, then closes the setStyle section opened by
	 * generateOptionsTemplate.
	 */
	private void setupTextOutput() {
		// Font name comes from the locale-aware static helper instead of a plain preference read,
		// so the default can depend on the platform encoding.
		String fontName = getFontNameForTextOutput();
		// note: font size is in points (e.g. 10 points) so must be changed from
		// Integer to String
		String fontSize = getPrefsValue("viewer",
				"output_font_size",
				String.valueOf(PrefDefaults.DEF_VIEWER_TEXT_OUTPUT_FONT_SIZE));
		String fontWeight;
		boolean fontBold = getPrefsValueBoolean("viewer",
				"output_font_bold", false);
		if (fontBold)
			fontWeight = "bold";
		else
			fontWeight = "normal";
		String fontStyle;
		boolean fontItalic = getPrefsValueBoolean("viewer",
				"output_font_italic", false);
		if (fontItalic)
			fontStyle = "italic";
		else
			fontStyle = "normal";
		String textDecor;
		boolean fontUnderline = getPrefsValueBoolean("viewer",
				"output_font_underline", false);
		if (fontUnderline)
			textDecor = "underline";
		else
			textDecor = "none";
		String color = Integer.toHexString(getPrefsValueInt(
				"viewer",
				"output_font_color", 0));

		mOptionString += " " + mStartvap + mElem + " "
				+ mType + "\"text\" " + mFontname + "\"" + fontName + "\" "
				+ mFontSize + "\"" + fontSize + "pt\" " + mFontWeight + "\""
				+ fontWeight + "\" " + mFontStyle + "\"" + fontStyle + "\" "
				+ mTextDecor + "\"" + textDecor + "\" " + mColor + "\"" + color
				+ "\"" + "/>" + "\n";

		// Closing setStyle here means no style element can be appended after this step.
		mOptionString += mEndvap + mSetStyle + ">" + "\n\n";
	}
	
	/**
	 * Chooses the default font family for text output, then lets a stored output_font_name
	 * preference override it. For language "zh", encoding x-MS950-HKSCS gives "SansSerif". MS950,
	 * cp936, GB18030/gb18030 and GBK/gbk give "Monospaced". Any other encoding keeps the
	 * PrefDefaults family. Being static, it cannot use the mOptionsPrefs cache and reads the
	 * preference node directly.
	 */
	public static String getFontNameForTextOutput() {
		String retVal = PrefDefaults.DEF_VIEWER_TEXT_OUTPUT_FONT_FAMILY;
		
		Locale.getDefault();
		String language = System.getProperty("user.language");
		String fileEncoding = System.getProperty("file.encoding");
		ComponentState.trace1("file.encoding == " + fileEncoding, 1024);			
		ComponentState.trace1("user.language ==" + language, 1024);			
		// String comparisons are case-sensitive, which is why both upper- and lower-case spellings
		// appear for GB18030 and GBK.
		if (language.equals("zh")) {
			if (fileEncoding.equals("x-MS950-HKSCS")) { //$NON-NLS-1$
				retVal = "SansSerif"; //$NON-NLS-1$
			} else if (fileEncoding.equals("MS950") //$NON-NLS-1$
					   || fileEncoding.equals("GB18030") //$NON-NLS-1$
					   || fileEncoding.equals("cp936") //$NON-NLS-1$
					   || fileEncoding.equals("gb18030") //$NON-NLS-1$
					   || fileEncoding.equals("GBK") //$NON-NLS-1$
					   || fileEncoding.equals("gbk")) { //$NON-NLS-1$
				retVal = "Monospaced"; //$NON-NLS-1$
			}
		}
		
		// Same options/viewer node that getPrefsValue reads; when output_font_name is absent, get
		// returns the locale-based retVal.
		return PrefsMgr.getPrefsMgr().getUIUserPrefs()
				.node("options")
				.node("viewer").get(
						"output_font_name", retVal);
	}

	/**
	 * Appends one initial output state element for the Viewer. The initial
	 * output state refers to the visibility and alignment attributes of a
	 * Viewer output item.
	 */
	private void setStateItem(String anObjectName, String anAlignmentValue,
			String avisibilityValue) {
		// Writes one element: type, an optional text-align, then visibility. For example, ("log",
		// "", "visible") yields `<vap:element type="log" visibility="visible"/>` after two spaces
		// of indentation.
		mOptionString += "  " + mStartvap + mElem
				+ " " + mType + "\"" + anObjectName + "\" ";

		// An empty alignment omits the attribute entirely; callers pass "" rather than null for
		// items without justification.
		if (anAlignmentValue.length() > 0) {
			mOptionString += mTextAlign + "\"" + anAlignmentValue + "\" ";
		}

		mOptionString = mOptionString + mVisi + "\"" + avisibilityValue + "\""
				+ "/>" + "\n";
	}

	/**
	 * Appends the setInitialOutputState section, with one element per output item type. Each
	 * item's stored contents value is converted by getVisibilityString and, where the item has
	 * one, its justification by getAlignString.
	 */
	private void setupStateItems() {
		mOptionString += mComments1 + "\n";
		mOptionString += mStartvap + mSetInitialOutputState + ">" + "\n";

		String noteContentString = getVisibilityString(getPrefsValue(
				"viewer",
				"notes_contents",
				PrefDefaults.DEF_NOTES_CONTENTS));
		String noteJustificationString = getAlignString(getPrefsValue(
				"viewer",
				"notes_justification",
				PrefDefaults.DEF_NOTES_JUSTIFICATION));
		// The type strings passed to setStateItem ("note", "graph", "pivot-table" and so on) go
		// into the XML unchanged. The preference key names, such as chart_contents for "graph",
		// are separate from them.
		setStateItem("note", noteJustificationString, noteContentString);

		String logContentString = getVisibilityString(getPrefsValue("viewer",
				"log_contents", PrefDefaults.DEF_LOG_CONTENTS));
		// Log item has no justification setting
		setStateItem("log", "", logContentString);

		String warningsContentString = getVisibilityString(getPrefsValue("viewer",
				"warnings_contents",
				PrefDefaults.DEF_WARNINGS_CONTENTS));
		String warningsJustiString = getAlignString(getPrefsValue(
				"viewer",
				"warnings_justification",
				PrefDefaults.DEF_WARNINGS_JUSTIFICATION));
		setStateItem("warning", warningsJustiString, warningsContentString);

		String titleContentString = getVisibilityString(getPrefsValue(
				"viewer",
				"title_contents",
				PrefDefaults.DEF_TITLE_CONTENTS));
		String titleJustiString = getAlignString(getPrefsValue(
				"viewer",
				"title_justification",
				PrefDefaults.DEF_TITLE_JUSTIFICATION));
		setStateItem("title", titleJustiString, titleContentString);

		String pageTitleContentString = getVisibilityString(getPrefsValue(
				"viewer",
				"page_title_contents",
				PrefDefaults.DEF_PAGE_TITLE_CONTENTS));
		String pageTitleJustiString = getAlignString(getPrefsValue(
				"viewer",
				"page_title_justification",
				PrefDefaults.DEF_PAGE_TITLE_JUSTIFICATION));
		setStateItem("page-title", pageTitleJustiString,
				pageTitleContentString);

		String pivotTableContentString = getVisibilityString(getPrefsValue(
				"viewer",
				"pivot_table_contents",
				PrefDefaults.DEF_PIVOT_TABLE_CONTENTS));
		String pivotTableJustiString = getAlignString(getPrefsValue(
				"viewer",
				"pivot_table_justification",
				PrefDefaults.DEF_PIVOT_TABLE_JUSTIFICATION));
		setStateItem("pivot-table", pivotTableJustiString,
				pivotTableContentString);

		String chartsContentString = getVisibilityString(getPrefsValue(
				"viewer",
				"chart_contents",
				PrefDefaults.DEF_CHART_CONTENTS));
		String chartJustiString = getAlignString(getPrefsValue(
				"viewer",
				"chart_justification",
				PrefDefaults.DEF_CHART_JUSTIFICATION));
		setStateItem("graph", chartJustiString, chartsContentString);

		String textOutputContentsString = getVisibilityString(getPrefsValue("viewer",
				"text_output_contents",
				PrefDefaults.DEF_TEXT_OUTPUT_CONTENTS));
		// text output item has no justification setting:
		setStateItem("text", "", textOutputContentsString);

		String mapContentString = getVisibilityString(getPrefsValue(
				"viewer",
				"map_contents",
				PrefDefaults.DEF_MAP_CONTENTS));
		String mapJustiString = getAlignString(getPrefsValue(
				"viewer",
				"map_justification",
				PrefDefaults.DEF_MAP_JUSTIFICATION));
		setStateItem("map", mapJustiString, mapContentString);

		String treeModelContentsString = getVisibilityString(getPrefsValue(
				"viewer",
				"tree_model_contents",
				PrefDefaults.DEF_TREE_MODEL_CONTENTS));
		// tree styled models have no justification setting
		setStateItem("tree", "", treeModelContentsString);

		String modelViewerContentsString = getVisibilityString(getPrefsValue(
				"viewer",
				"model_viewer_contents",
				PrefDefaults.DEF_MODELVIEWER_CONTENTS));
		String modelViewerJustiString = getAlignString(getPrefsValue(
				"viewer",
				"model_justification",
				PrefDefaults.DEF_MODEL_JUSTIFICATION));
		setStateItem("model", modelViewerJustiString,
				modelViewerContentsString);

		// Closes the section opened at the top of this method.
		mOptionString += mEndvap + mSetInitialOutputState
				+ ">" + "\n\n";
	}

	/**
	 * Appends the xml to be used for the Page-Setup process. It
	 * defines all the attributes required by the page-setup process.
	 */
	private void setPageSetup() {
		// Whole page setup block is built in a buffer and appended to mOptionString once at the
		// end.
		StringBuffer sb = new StringBuffer();

		sb.append("  " +"<!-- Sets the default page setup information -->\n");
		sb.append("  " +"<vap:setPageSetup>\n");

		sb.append("    " + "<vps:pageSetup");
		// Page number, chart size and space-after come from PageAttributes preferences.
		// Orientation, paper size and all four margins come from resource strings for the current
		// locale, not from user preferences.
		sb.append(" initial-page-number=\"").append(
				PageAttributes.getPrefInitialPageNumber()).append("\"");
		sb.append(" chart-size=\"").append(PageAttributes.getPrefChartSize())
				.append("\"");
		sb.append(" reference-orientation=\"").append(
				getResString("IDS_PAGE_SETUP_PORTRAIT_ORIENTATION"))
				.append("\"");
		sb.append(" space-after=\"")
				.append(PageAttributes.getPrefSpaceAfter()).append("\"");

		sb
				.append(" paper-width=\"")
				.append(
						getResString("IDS_PAGE_SETUP_DEFAULT_PAPER_WIDTH"))
				.append("\"");
		sb
				.append(" paper-height=\"")
				.append(
						getResString("IDS_PAGE_SETUP_DEFAULT_PAPER_HEIGHT"))
				.append("\"");
		sb
				.append(" margin-left=\"")
				.append(
						getResString("IDS_PAGE_SETUP_DEFAULT_MARGIN_LEFT"))
				.append("\"");
		sb
				.append(" margin-right=\"")
				.append(
						getResString("IDS_PAGE_SETUP_DEFAULT_MARGIN_RIGHT"))
				.append("\"");
		sb
				.append(" margin-bottom=\"")
				.append(
						getResString("IDS_PAGE_SETUP_DEFAULT_MARGIN_BOTTOM"))
				.append("\"");
		sb
				.append(" margin-top=\"")
				.append(
						getResString("IDS_PAGE_SETUP_DEFAULT_MARGIN_TOP"))
				.append("\"");
		sb.append(">\n");

		sb.append("      " + "<vps:pageHeader>\n");
		sb.append("        " + "<vps:pageParagraph>\n");
		sb.append("          " + "<vtx:text type=\"text\">\n");
		// Header and footer text is inserted as-is between the vtx:text tags, each on its own
		// indented line.
		sb.append("            ").append(PageAttributes.getPrefPageHeader())
				.append("\n");
		sb.append("          " + "</vtx:text>\n");
		sb.append("        " + "</vps:pageParagraph>\n");
		sb.append("      " + "</vps:pageHeader>\n");

		sb.append("      " + "<vps:pageFooter>\n");
		sb.append("        " + "<vps:pageParagraph>\n");
		sb.append("          " + "<vtx:text type=\"text\">\n");
		sb.append("            ").append(PageAttributes.getPrefPageFooter())
				.append("\n");
		sb.append("          " + "</vtx:text>\n");
		sb.append("        " + "</vps:pageParagraph>\n");
		sb.append("      " + "</vps:pageFooter>\n");

		sb.append("    " + "</vps:pageSetup>\n");
		// Only the setPageSetup wrapper is closed here; the root element is closed by
		// generateOptionsTemplate afterwards.
		sb.append("  " +"</vap:setPageSetup>\n");

		mOptionString += sb.toString();
	}

	/**
	 * Looks up aKey in the component's default resource bundle, loaded for the locale that
	 * CoreResUtil reports.
	 */
	private String getResString(String aKey) {
		return CoreResUtil.getString(CoreResUtil.getBundle(
				ComponentResBundle.getDefaultResourceBundleName(), CoreResUtil
						.getLocale()), aKey);
	}

	/**
	 * Ensures the cached options node exists, then reads aKey from its aBranch child;
	 * Preferences.get returns aDefault when the key is absent.
	 */
	private String getPrefsValue(String aBranch, String aKey, String aDefault) {
		String retString = aDefault;
		if (mOptionsPrefs == null) {
			mOptionsPrefs = PrefsMgr.getPrefsMgr()
					.getUIUserPrefs().node(
							"options");
		}
		retString = mOptionsPrefs.node(aBranch).get(aKey, aDefault);
		return retString;
	}

	/**
	 * Same lookup as getPrefsValue; Preferences.getBoolean also returns aDefault when the stored
	 * string is not "true" or "false", ignoring case.
	 */
	private boolean getPrefsValueBoolean(String aBranch, String aKey,
			boolean aDefault) {
		boolean retBool = aDefault;
		if (mOptionsPrefs == null) {
			mOptionsPrefs = PrefsMgr.getPrefsMgr()
					.getUIUserPrefs().node(
							"options");
		}
		retBool = mOptionsPrefs.node(aBranch).getBoolean(aKey, aDefault);
		return retBool;
	}

	/**
	 * Same lookup pattern; Preferences.getInt returns aDefault when the stored string does not
	 * parse as an int.
	 */
	private int getPrefsValueInt(String aBranch, String aKey, int aDefault) {
		int retInt = aDefault;
		if (mOptionsPrefs == null) {
			mOptionsPrefs = PrefsMgr.getPrefsMgr()
					.getUIUserPrefs().node(
							"options");
		}
		retInt = mOptionsPrefs.node(aBranch).getInt(aKey, aDefault);
		return retInt;
	}
	
	/**
	 * Convert a justification enum String, e.g. "Left Justified",
	 * into a justification attribute String, eg. "left".
	 */
	private String getAlignString(String prefJustificationString) {
		// Only the first two justification constants are matched. Index 0 gives "left", index 1
		// gives "center", and any other stored string, including an unrecognised one, falls
		// through to "right".
		String justiString = "";
		if (prefJustificationString
				.equals(IOptionConstants.VIEWER_JUSTIFICATION_VALUES[0]))
			justiString = "left";
		else if (prefJustificationString
				.equals(IOptionConstants.VIEWER_JUSTIFICATION_VALUES[1]))
			justiString = "center";
		else
			justiString = "right";
		return justiString;
	}
	
	/**
	 * Convert a preference contents String for visibility (eg. "Visible") into
	 * a preference contents attribute String for visibility (eg. "visible").
	 */
	private String getVisibilityString(String prefContentsString) {
		// Only the first contents constant is mapped to "visible"; any other stored value is
		// returned unchanged and written directly into the visibility attribute.
		if (prefContentsString
				.equals(IOptionConstants.VIEWER_CONTENTS_VALUES[0])) {
			return "visible";
		} else {
			return prefContentsString;
		}
	}	
}
