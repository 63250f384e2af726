package com.qualara.java_client.ui.dialogs.base.graphs.chart_builder.properties;

/**
 * One category of a categorical axis, legend or panel: its value as the data hold it, and whether
 * it is a user-missing value and whether the user excluded it from the chart.
 */
public class RelabelBag {
	private String mStrOrgValue;
	private boolean mUserMissing;
	/**
	 * False until setExcluded is called; the constructor does not set it.
	 */
	private boolean mExcluded;

	public RelabelBag(String strOrgValue, boolean userMissing) {
		// A null value is kept as the empty string, so getStrOrgValue never returns null.
		mStrOrgValue = (strOrgValue == null) ? "" : strOrgValue;
		mUserMissing = userMissing;
	}

	public String getStrOrgValue() {
		return mStrOrgValue;
	}

	public boolean getUserMissing() {
		return mUserMissing;
	}

	public boolean getExcluded() {
		return mExcluded;
	}

	public void setExcluded(boolean excluded) {
		mExcluded = excluded;
	}
}
