package com.qualara.java_client.ui.dialogs.base.graphs.chart_builder.properties;

import com.qualara.java_client.core.documents.data.dictionary.ISpssVariable;

/**
 * The statistic an element shows for a variable, with its parameters (a percentile, the bounds of
 * a range; for a histogram the bin start and the bin count or width), its percentage base and
 * whether a normal curve is drawn over it.
 */
public class ElementStat implements IPropEnum {
	/**
	 * A new statistic is a count with no variable, empty parameters, automatic bins and the grand
	 * total as its base.
	 */
	private Statistics mStat = Statistics.Count;
	private ISpssVariable mVariable;
	private String mStrParm1 = "";
	private String mStrParm2 = "";
	private int mAnchorType = 0;
	private int mBinSize = 0;
	private int mBinSizeCustom = 0;
	private boolean mDisplayNormalCurve = false;
	private PercentageBaseType mPctBaseType = PercentageBaseType.pbt_GrandTotal;

	public ElementStat() {
	}

	/**
	 * The parameters and bin settings keep their defaults.
	 */
	public ElementStat(Statistics stat, ISpssVariable variable) {
		mStat = stat;
		mVariable = variable;
	}

	public Statistics getStat() {
		return mStat;
	}

	public void setStat(Statistics stat) {
		mStat = stat;
	}

	public ISpssVariable getVariable() {
		return mVariable;
	}

	public void setVariable(ISpssVariable variable) {
		mVariable = variable;
	}

	public String getStrParm1() {
		return mStrParm1;
	}

	public String getStrParm2() {
		return mStrParm2;
	}

	public void setParms(String strParm1, String strParm2) {
		// Null parameters become empty, so getStatLabel never formats the text "null" into a
		// label.
		mStrParm1 = (strParm1 == null) ? "" : strParm1;
		mStrParm2 = (strParm2 == null) ? "" : strParm2;
	}

	/** 0 when the first bin starts where the data do; otherwise it starts at parameter 1. */
	public int getAnchorType() {
		return mAnchorType;
	}

	public void setAnchorType(int anchorType) {
		mAnchorType = anchorType;
	}

	/** 0 when the bins are sized automatically. */
	public int getBinSize() {
		return mBinSize;
	}

	public void setBinSize(int binSize) {
		mBinSize = binSize;
	}

	/** 0 when parameter 2 gives the number of bins, otherwise their width. */
	public int getBinSizeCustom() {
		return mBinSizeCustom;
	}

	public void setBinSizeCustom(int binSizeCustom) {
		mBinSizeCustom = binSizeCustom;
	}

	public boolean getDisplayNormalCurve() {
		return mDisplayNormalCurve;
	}

	public void setDisplayNormalCurve(boolean display) {
		mDisplayNormalCurve = display;
	}

	public PercentageBaseType getPctBaseType() {
		return mPctBaseType;
	}

	public void setPctBaseType(PercentageBaseType type) {
		mPctBaseType = type;
	}
}
