package com.qualara.java_client.ui.dialogs.base.graphs.chart_builder;

import com.qualara.java_client.ui.dialogs.base.graphs.chart_builder.properties.IPropEnum.ZoneType;
import com.qualara.java_client.ui.dialogs.base.graphs.chart_builder.properties.Props;
import com.qualara.java_client.ui.dialogs.base.graphs.chart_builder.properties.Props.ElProps;

/**
 * What the chart on the canvas is: its kind as chosen from the gallery (which decides the
 * statements its syntax needs), whether it is transposed, and the clusters, panels and groups its
 * drop zones hold.
 */
public class ChartImager {

	/** The kinds of chart the gallery offers that need their own syntax. */
	public enum ChartKind {
		standard,
		histogram,
		boxplot,
		hiLoClose,
		differenceArea,
		populationPyramid,
		scatterMatrix
	}

	/** The colors of the two y axes of a dual-Y chart and of their elements. */
	private static final String[] DUAL_Y_AXIS_COLORS = { "#3E58AC", "#2EB848" };

	private final ChartCanvas mCanvas;
	/**
	 * A new imager describes a standard, untransposed chart that tells groups apart by color.
	 */
	private ChartKind mChartKind = ChartKind.standard;
	private boolean mTransposed = false;
	private boolean mUsesColorByDefault = true;
	private final ChartAppearanceOption mChartAppearanceOption = new ChartAppearanceOption();

	public ChartImager(ChartCanvas canvas) {
		// The reference is only stored here, because the canvas may still be under construction.
		mCanvas = canvas;
	}

	public ChartKind getChartKind() {
		return mChartKind;
	}

	public void setChartKind(ChartKind chartKind) {
		mChartKind = chartKind;
	}

	public boolean isHistogram() {
		return mChartKind == ChartKind.histogram;
	}

	public boolean isSchema() {
		return mChartKind == ChartKind.boxplot;
	}

	public boolean isHiLoClose() {
		return mChartKind == ChartKind.hiLoClose;
	}

	public boolean isDifferenceArea() {
		return mChartKind == ChartKind.differenceArea;
	}

	public boolean isPopulationPyramid() {
		return mChartKind == ChartKind.populationPyramid;
	}

	public boolean isSplom() {
		return mChartKind == ChartKind.scatterMatrix;
	}

	public boolean isTransposed() {
		return mTransposed;
	}

	public void setTransposed(boolean transposed) {
		mTransposed = transposed;
	}

	/** Whether groups are told apart by color unless their zone says otherwise. */
	public boolean getUsesColorByDefault() {
		return mUsesColorByDefault;
	}

	public void setUsesColorByDefault(boolean usesColor) {
		mUsesColorByDefault = usesColor;
	}

	public ChartAppearanceOption getChartAppearanceOption() {
		return mChartAppearanceOption;
	}

	public boolean hasXCluster() {
		return hasVariables(ZoneType.zt_cluster_x);
	}

	public boolean hasZCluster() {
		return hasVariables(ZoneType.zt_cluster_z);
	}

	public boolean hasHorzPanels() {
		return hasVariables(ZoneType.zt_panel_horz);
	}

	public boolean hasVertPanels() {
		return hasVariables(ZoneType.zt_panel_vert);
	}

	/** True if the chart is split into groups by a grouping or cluster variable. */
	public boolean hasGrouping() {
		return hasVariables(ZoneType.zt_group) || hasXCluster() || hasZCluster();
	}

	/**
	 * True if the element with that id is bound to the first y axis of a dual-Y chart (its
	 * association is "1"); an element not on the canvas counts as bound to the first.
	 */
	public boolean dualYElementWithFirstYAxis(String strElId) {
		// The first element with a matching id decides, and other kinds of settings are skipped.
		for (Props props : mCanvas.getProperties().getProperties()) {

			if (props instanceof ElProps && ((ElProps) props).getStrElId().equals(strElId)) {
				return "1".equals(((ElProps) props).getStrElAssoc());
			}
		}

		// An id that no element has, null included, counts as bound to the first axis.
		return true;
	}

	/** The color of the first (0) or second (1) y axis of a dual-Y chart. */
	public String getDualYAxisColor(int index) {
		// Any index other than 0 gives the second color, so a negative or large index never leaves
		// the array.
		return DUAL_Y_AXIS_COLORS[index == 0 ? 0 : 1];
	}

	private boolean hasVariables(ZoneType zt) {
		DropZone zone = mCanvas.getZoneMgr().getZone(zt);

		// A zone the chart lacks and a zone with no variables both count as having none.
		return zone != null && zone.isEmpty() == false;
	}
}
