package com.qualara.java_client.ui.dialogs.base.graphs.chart_builder;

import com.qualara.java_client.core.documents.data.dictionary.ISpssVariable;
import com.qualara.java_client.ui.dialogs.common.DialogUtil;
import com.qualara.java_client.ui.dialogs.base.graphs.chart_builder.properties.ChartProps;
import com.qualara.java_client.ui.dialogs.base.graphs.chart_builder.properties.ElementStat;
import com.qualara.java_client.ui.dialogs.base.graphs.chart_builder.properties.IPropEnum;
import com.qualara.java_client.ui.dialogs.base.graphs.chart_builder.properties.Props.ElProps;

import java.util.Vector;

/**
 * The chart builder's canvas: the chart being built, as its settings (properties), its drop zones
 * with the variables dropped on them, the filter variables of the data set and what kind of chart
 * it is (imager). It composes the titles and footnotes a chart gets by default.
 */
public class ChartCanvas implements IPropEnum {
	private final ChartProps mProperties = new ChartProps();
	private final ZoneMgr mZoneMgr = new ZoneMgr();
	/**
	 * The imager is handed this canvas while the canvas is still being constructed. Its
	 * constructor only stores the reference, and it reads the properties and zones declared above
	 * only later.
	 */
	private final ChartImager mImager = new ChartImager(this);
	private final ChartBuilderResources mResources = new ChartBuilderResources();
	/**
	 * getFilterVars returns this list itself, so callers that add to it change the canvas.
	 */
	private final Vector<ISpssVariable> mFilterVars = new Vector<ISpssVariable>();

	public ChartProps getProperties() {
		return mProperties;
	}

	public ZoneMgr getZoneMgr() {
		return mZoneMgr;
	}

	public ChartImager getImager() {
		return mImager;
	}

	public ChartBuilderResources getResources() {
		return mResources;
	}

	/** The variables whose categories filter the chart's data. */
	public Vector<ISpssVariable> getFilterVars() {
		return mFilterVars;
	}

	/** The number a template gives the title or footnote of that kind (see ChartAppearanceOption). */
	public int titleFlagToTitleType(TitleFlag titleFlag) {
		// The number is the declaration order of TitleFlag (tf_Title1 is 0, tf_Footnote2 is 4), so
		// reordering that enum renumbers titles.
		return titleFlag.ordinal();
	}

	/**
	 * The title of a chart whose title was left empty: its statistic of its y variable by its x
	 * variable ("Mean of salary by gender").
	 */
	public String composeDefaultTitle() {
		// Only the first element is described, so a dual-Y chart's second element never appears in
		// the title.
		ElProps elProps = mProperties.getElementProp(0);

		if (elProps == null) {
			return "";
		}

		ElementStat elStat = elProps.getStatistic();
		StringBuilder sb = new StringBuilder(elStat.getStat().getStatLabel(mResources, elStat));
		String strY = variableNames(ZoneType.zt_y);
		String strX = variableNames(ZoneType.zt_x);

		// Count takes no y variable, so only its label and the x part are kept.
		if (strY.length() > 0 && elStat.getStat() != Statistics.Count) {
			sb.append(" of ").append(strY);
		}

		if (strX.length() > 0) {
			sb.append(" by ").append(strX);
		}

		return sb.toString();
	}

	/** The footnote of a chart whose footnote was left empty: what its error bars show, if it has any. */
	public String composeDefaultFootnote() {
		ElProps elProps = mProperties.getElementProp(0);

		// There is no footnote unless the element has the error-bar flag 0x10.
		if (elProps == null || (elProps.getFlags() & 0x10) == 0) {
			return "";
		}

		ErrorIntervalType type = elProps.getErrorIntervalType();

		if (type == ErrorIntervalType.eit_MultStdDev) {
			return String.format(mResources.getResString("IDS_ERROR_BARS_SD_FOOTNOTE"), DialogUtil.formatDouble(elProps.getMultiplierStdDev()));
		} else if (type == ErrorIntervalType.eit_MultStdError) {
			return String.format(mResources.getResString("IDS_ERROR_BARS_SE_FOOTNOTE"), DialogUtil.formatDouble(elProps.getMultiplierStdError()));
		}

		// eit_Confidence, and any type not named above, falls through to the confidence text,
		// filled with the level (95.0 by default).
		return String.format(mResources.getResString("IDS_ERROR_BARS_CI_FOOTNOTE"), DialogUtil.formatDouble(elProps.getLevel()));
	}

	private String variableNames(ZoneType zt) {
		DropZone zone = mZoneMgr.getZone(zt);
		StringBuilder sb = new StringBuilder();

		if (zone != null) {

			for (ISpssVariable var : zone.getVariables()) {

				if (sb.length() > 0) {
					sb.append(", ");
				}

				String label = var.getLabel();
				// An empty or null label falls back to the name, and several variables are joined
				// as "salary, bonus".
				sb.append(label == null || label.length() == 0 ? var.getName() : label);
			}
		}

		return sb.toString();
	}
}
