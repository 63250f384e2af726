package com.qualara.java_client.core.template.viewer;

import com.qualara.java_client.core.resources.CoreResUtil;
import com.qualara.shared.core_tools.format.CommonState;

import java.util.prefs.Preferences;

/**
 * The user's page attributes for printed and exported output: the header and footer, the first
 * page number, the space between items and the size of printed charts. They are kept in the
 * user interface preferences (node options/page_attributes); the defaults come from the client's
 * resources.
 */
public class PageAttributes
{
	/** The printed chart sizes, in the order printing reads them: as is, full, half and quarter page height. */
	public static final String[] CHART_SIZE = { "as-is", "full-height", "half-height", "quarter-height" };

	private static final String DEFAULT_SPACE_AFTER = "12pt";

	private static Preferences getPrefs()
	{
		// Looked up again on every read, so a value changed in the preferences is seen on the next
		// call; nothing is cached here.
		return CommonState.getUIUserPrefs().node("options").node("page_attributes");
	}

	public static String getPrefChartSize()
	{
		// The stored text is returned as is; it is not checked against CHART_SIZE.
		return getPrefs().get("chart_size", CoreResUtil.getString("IDS_PAGE_ATTRIBUTES_DEFAULT_CHART_SIZE"));
	}

	public static String getPrefInitialPageNumber()
	{
		return getPrefs().get("initial_page_number", CoreResUtil.getString("IDS_PAGE_ATTRIBUTES_DEFAULT_INITIAL_PAGE_NUMBER"));
	}

	public static String getPrefSpaceAfter()
	{
		// Unlike the other defaults, this one is fixed in code rather than read from the client's
		// resources.
		return getPrefs().get("space_after", DEFAULT_SPACE_AFTER);
	}

	public static String getPrefPageHeader()
	{
		return getPrefs().get("page_header", CoreResUtil.getString("IDS_PAGE_ATTRIBUTES_DEFAULT_PAGE_HEADER"));
	}

	public static String getPrefPageFooter()
	{
		return getPrefs().get("page_footer", CoreResUtil.getString("IDS_PAGE_ATTRIBUTES_DEFAULT_PAGE_FOOTER"));
	}
}
