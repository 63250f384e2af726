package com.qualara.java_client.ui.dialogs.base.graphs.chart_builder;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * The chart's appearance as the builder's options set it: a chart template to apply (and the titles
 * it brings), and, when custom settings are used, the colors of the color cycle the user changed,
 * the inner and outer frames and the grid lines.
 */
public class ChartAppearanceOption {
	private String mTemplatePath = "";
	private boolean mUseCustomSetting = false;
	/**
	 * A TreeMap, so lastKey is the highest changed position and entries come in position order.
	 */
	private final TreeMap<Integer, Color> mChangedColors = new TreeMap<Integer, Color>();
	private final Map<Integer, String> mTemplateTitles = new HashMap<Integer, String>();
	private boolean mOuterFrameBorder = false;
	private boolean mInnerFrameBorder = true;
	private boolean mGridlineX = false;
	private boolean mGridlineY = false;

	public String getTemplatePath() {
		return mTemplatePath;
	}

	public void setTemplatePath(String templatePath) {
		mTemplatePath = templatePath;
	}

	public boolean isUseCustomSetting() {
		return mUseCustomSetting;
	}

	public void setUseCustomSetting(boolean useCustomSetting) {
		mUseCustomSetting = useCustomSetting;
	}

	/** The changed colors by their 0-based position in the cycle. */
	public Map<Integer, Color> getChangedColorMap() {
		// The live map: changes made through it change these options.
		return mChangedColors;
	}

	public void setCycleColor(int index, Color color) {
		mChangedColors.put(index, color);
	}

	/** The cycle up to its last changed color; positions left unchanged are null. */
	public Color[] getCycleColors() {
		if (mChangedColors.isEmpty()) {
			return new Color[0];
		}

		// Positions must not be negative, or the store below fails. Changed positions 0 and 3 give
		// an array of 4, with positions 1 and 2 null.
		Color[] colors = new Color[mChangedColors.lastKey() + 1];

		for (Map.Entry<Integer, Color> entry : mChangedColors.entrySet()) {
			colors[entry.getKey()] = entry.getValue();
		}

		return colors;
	}

	/** The text the template gives a title or footnote (see ChartCanvas.titleFlagToTitleType); null if none. */
	public String getTemplateTitle(int titleType) {
		return mTemplateTitles.get(titleType);
	}

	public void setTemplateTitle(int titleType, String title) {
		mTemplateTitles.put(titleType, title);
	}

	public boolean isOuterFrameBorder() {
		return mOuterFrameBorder;
	}

	public void setOuterFrameBorder(boolean border) {
		mOuterFrameBorder = border;
	}

	public boolean isInnerFrameBorder() {
		return mInnerFrameBorder;
	}

	public void setInnerFrameBorder(boolean border) {
		mInnerFrameBorder = border;
	}

	public boolean isGridlineX() {
		return mGridlineX;
	}

	public void setGridlineX(boolean gridline) {
		mGridlineX = gridline;
	}

	public boolean isGridlineY() {
		return mGridlineY;
	}

	public void setGridlineY(boolean gridline) {
		mGridlineY = gridline;
	}
}
