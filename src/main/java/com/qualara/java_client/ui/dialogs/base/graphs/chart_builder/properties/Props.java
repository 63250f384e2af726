package com.qualara.java_client.ui.dialogs.base.graphs.chart_builder.properties;

import com.qualara.java_client.core.documents.data.dictionary.ISpssVariable;

import java.util.Vector;

/**
 * One group of a chart's settings in the chart builder: an element, an axis, a legend, a panel or
 * a title. Each group keeps its own bit flags, whose meaning depends on the kind of group (for an
 * element 0x10 shows error bars; for an axis 1, 2 and 8 take the minimum, maximum and origin from
 * the data, 4 the major increment, 0x10 collapses small categories and 0x40 includes the listed
 * categories; for a title 0x8002 composes a default text).
 */
public class Props implements IPropEnum {
	/**
	 * Flags start at 0, so no bits are set until someone sets them. Among these classes, only
	 * ScaleAxisProps sets any on construction.
	 */
	private int mFlags;

	public int getFlags() {
		return mFlags;
	}

	public void setFlags(int flags) {
		// This replaces all bits. To change one, read getFlags and set or clear that bit; for
		// example, getFlags() | 0x10 turns on error bars.
		mFlags = flags;
	}

	/**
	 * The summary variables of an element: several variables whose statistics are stacked into
	 * one y column (#SUMMARY) indexed by #INDEX.
	 */
	public static class SSVData {
		/**
		 * The list is returned as is, so callers add summary variables to it directly.
		 */
		private Vector<ElementStat> mSSVVariables = new Vector<ElementStat>();

		public Vector<ElementStat> getSSVVariables() {
			return mSSVVariables;
		}
	}

	/** The settings of a graphic element: its statistic, error bars and the axis it is bound to. */
	public static class ElProps extends Props {
		private String mStrElId = "";
		/**
		 * The default "1" is the first y axis, and an element not found by id also counts as bound
		 * to the first.
		 */
		private String mStrElAssoc = "1";
		/**
		 * Each element starts with its own statistic, a count.
		 */
		private ElementStat mStatistic = new ElementStat();
		private SSVData mSSVData = new SSVData();
		private ErrorIntervalType mErrorIntervalType = ErrorIntervalType.eit_Confidence;
		/**
		 * Error bars default to a 95 percent confidence interval. When those types are chosen
		 * instead, they show 2 standard errors or 2 standard deviations.
		 */
		private double mLevel = 95.0;
		private double mMultiplierStdError = 2.0;
		private double mMultiplierStdDev = 2.0;

		/** The id of the element on the canvas. */
		public String getStrElId() {
			return mStrElId;
		}

		public void setStrElId(String strElId) {
			mStrElId = strElId;
		}

		/** The 1-based number of the y axis the element is bound to on a dual-Y chart. */
		public String getStrElAssoc() {
			return mStrElAssoc;
		}

		public void setStrElAssoc(String strElAssoc) {
			mStrElAssoc = strElAssoc;
		}

		public ElementStat getStatistic() {
			return mStatistic;
		}

		public void setStatistic(ElementStat statistic) {
			// Replacing the statistic also replaces the high series of a HiLoCloseProps, which
			// reads this same field.
			mStatistic = statistic;
		}

		public SSVData getSSVData() {
			return mSSVData;
		}

		public ErrorIntervalType getErrorIntervalType() {
			return mErrorIntervalType;
		}

		public void setErrorIntervalType(ErrorIntervalType type) {
			mErrorIntervalType = type;
		}

		/** The confidence level of the error bars, in percent. */
		public double getLevel() {
			return mLevel;
		}

		public void setLevel(double level) {
			mLevel = level;
		}

		public double getMultiplierStdError() {
			return mMultiplierStdError;
		}

		public void setMultiplierStdError(double multiplier) {
			mMultiplierStdError = multiplier;
		}

		public double getMultiplierStdDev() {
			return mMultiplierStdDev;
		}

		public void setMultiplierStdDev(double multiplier) {
			mMultiplierStdDev = multiplier;
		}
	}

	/** A bar element. */
	public static class BarProps extends ElProps {
		private IntervalStyle mIntervalStyle = IntervalStyle.is_Square;

		public IntervalStyle getIntervalStyle() {
			return mIntervalStyle;
		}

		public void setIntervalStyle(IntervalStyle style) {
			mIntervalStyle = style;
		}
	}

	/** A line element. */
	public static class LineProps extends ElProps {
		private InterpolationGroup mInterpolationGroup = new InterpolationGroup();

		public InterpolationGroup getInterpolationGroup() {
			return mInterpolationGroup;
		}
	}

	/** An area element. */
	public static class AreaProps extends ElProps {
		private InterpolationGroup mInterpolationGroup = new InterpolationGroup();

		public InterpolationGroup getInterpolationGroup() {
			return mInterpolationGroup;
		}
	}

	/** A boxplot element. */
	public static class SchemaProps extends ElProps {
	}

	/** A point element: scatter and dot plots, with their fit lines and drop lines. */
	public static class PointProps extends ElProps {
		/**
		 * Whether fit lines can be offered at all is kept apart from whether the total or subgroup
		 * line is drawn.
		 */
		private boolean mCanHaveRegressionLine;
		private boolean mTotalRegressionLine;
		private boolean mSubgroupRegressionLine;
		private boolean mStackIdentical;
		private boolean mHasDropLine;
		/**
		 * Dots stack asymmetrically unless set otherwise.
		 */
		private PlotShape mPlotShape = PlotShape.ps_Asymmetric;
		private YXPairs mYXPairs = new YXPairs();

		public boolean canHaveRegressionLine() {
			return mCanHaveRegressionLine;
		}

		public void setCanHaveRegressionLine(boolean can) {
			mCanHaveRegressionLine = can;
		}

		public boolean hasTotalRegressionLine() {
			return mTotalRegressionLine;
		}

		public void setTotalRegressionLine(boolean total) {
			mTotalRegressionLine = total;
		}

		public boolean hasSubgroupRegressionLine() {
			return mSubgroupRegressionLine;
		}

		public void setSubgroupRegressionLine(boolean subgroup) {
			mSubgroupRegressionLine = subgroup;
		}

		/** Whether points with identical values are stacked side by side. */
		public boolean getStackIdentical() {
			return mStackIdentical;
		}

		public void setStackIdentical(boolean stack) {
			mStackIdentical = stack;
		}

		public boolean getHasDropLine() {
			return mHasDropLine;
		}

		public void setHasDropLine(boolean hasDropLine) {
			mHasDropLine = hasDropLine;
		}

		public PlotShape getPlotShape() {
			return mPlotShape;
		}

		public void setPlotShape(PlotShape shape) {
			mPlotShape = shape;
		}

		/** The x/y variable pairs of an overlay scatter. */
		public YXPairs getYXPairs() {
			return mYXPairs;
		}
	}

	/** The scatterplot matrix element: its variables and fit lines. */
	public static class MatrixProps extends ElProps {
		/**
		 * The matrix variables are this live list, and callers edit it in place.
		 */
		private Vector<ISpssVariable> mMatrixVarList = new Vector<ISpssVariable>();
		private boolean mCanHaveRegressionLine;
		private boolean mTotalRegressionLine;
		private boolean mSubgroupRegressionLine;

		public Vector<ISpssVariable> getMatrixVarList() {
			return mMatrixVarList;
		}

		public boolean canHaveRegressionLine() {
			return mCanHaveRegressionLine;
		}

		public void setCanHaveRegressionLine(boolean can) {
			mCanHaveRegressionLine = can;
		}

		public boolean hasTotalRegressionLine() {
			return mTotalRegressionLine;
		}

		public void setTotalRegressionLine(boolean total) {
			mTotalRegressionLine = total;
		}

		public boolean hasSubgroupRegressionLine() {
			return mSubgroupRegressionLine;
		}

		public void setSubgroupRegressionLine(boolean subgroup) {
			mSubgroupRegressionLine = subgroup;
		}
	}

	/** The high-low-close and difference area element: a statistic for each series. */
	public static class HiLoCloseProps extends ElProps {
		/**
		 * Low and close start as counts with no variable; only the high series shares the
		 * element's statistic.
		 */
		private ElementStat mLowStat = new ElementStat();
		private ElementStat mCloseStat = new ElementStat();
		private InterpolationGroup mInterpolationGroup = new InterpolationGroup();
		/**
		 * High-low-close intervals default to a line with circle symbols.
		 */
		private IntervalStyle mIntervalStyle = IntervalStyle.is_Line;
		private SymbolType mSymbolType = SymbolType.st_Circle;

		/** The high series' statistic is the element's own. */
		public ElementStat getHighStat() {
			return getStatistic();
		}

		public ElementStat getLowStat() {
			return mLowStat;
		}

		public void setLowStat(ElementStat stat) {
			mLowStat = stat;
		}

		public ElementStat getCloseStat() {
			return mCloseStat;
		}

		public void setCloseStat(ElementStat stat) {
			mCloseStat = stat;
		}

		public InterpolationGroup getInterpolationGroup() {
			return mInterpolationGroup;
		}

		public IntervalStyle getIntervalStyle() {
			return mIntervalStyle;
		}

		public void setIntervalStyle(IntervalStyle style) {
			mIntervalStyle = style;
		}

		public SymbolType getSymbolType() {
			return mSymbolType;
		}

		public void setSymbolType(SymbolType type) {
			mSymbolType = type;
		}
	}

	/** The population pyramid element: the bins of a scale distribution variable. */
	public static class PyramidProps extends ElProps {
		/**
		 * Bin settings are kept as typed text, and they are empty when unset.
		 */
		private String mAnchorCustVal = "";
		private String mNoOfIntervals = "";
		private String mIntervalWidth = "";

		/** Where the first bin starts, when the anchor is set by the user. */
		public String getAnchorCustVal() {
			return mAnchorCustVal;
		}

		public void setAnchorCustVal(String value) {
			mAnchorCustVal = value;
		}

		public String getNoOfIntervals() {
			return mNoOfIntervals;
		}

		public void setNoOfIntervals(String count) {
			mNoOfIntervals = count;
		}

		public String getIntervalWidth() {
			return mIntervalWidth;
		}

		public void setIntervalWidth(String width) {
			mIntervalWidth = width;
		}
	}

	/** An axis: the drop zone it belongs to and its label. */
	public static class AxisProps extends Props {
		private ZoneType mZoneType;
		private String mStrLabel = "";

		public AxisProps(ZoneType zoneType) {
			mZoneType = zoneType;
		}

		public ZoneType getZoneType() {
			return mZoneType;
		}

		public String getStrLabel() {
			return mStrLabel;
		}

		public void setStrLabel(String label) {
			mStrLabel = label;
		}
	}

	/** A scale axis: its range, origin, major increment and scale type. */
	public static class ScaleAxisProps extends AxisProps {
		private ScaleType mScaleType = ScaleType.st_Linear;
		private String mStrMinimum = "";
		private String mStrMaximum = "";
		private String mStrOrigin = "";
		private String mStrMajorIncrement = "";
		/**
		 * Base and exponent are text too: a log scale defaults to base 10, a power scale to
		 * exponent 0.5.
		 */
		private String mStrBase = "10";
		private String mStrExponent = "0.5";

		public ScaleAxisProps(ZoneType zoneType) {
			// The call to super must come first. The flags set next are 1 | 2 | 4 | 8 = 15, so a
			// new scale axis takes all four from the data and leaves 0x10 and 0x40 clear.
			super(zoneType);
			// minimum, maximum, increment and origin are taken from the data
			setFlags(1 | 2 | 4 | 8);
		}

		public ScaleType getScaleType() {
			return mScaleType;
		}

		public void setScaleType(ScaleType type) {
			mScaleType = type;
		}

		public String getStrMinimum() {
			return mStrMinimum;
		}

		public void setStrMinimum(String min) {
			mStrMinimum = min;
		}

		public String getStrMaximum() {
			return mStrMaximum;
		}

		public void setStrMaximum(String max) {
			mStrMaximum = max;
		}

		public String getStrOrigin() {
			return mStrOrigin;
		}

		public void setStrOrigin(String origin) {
			mStrOrigin = origin;
		}

		public String getStrMajorIncrement() {
			return mStrMajorIncrement;
		}

		public void setStrMajorIncrement(String increment) {
			mStrMajorIncrement = increment;
		}

		/** The base of a log scale. */
		public String getStrBase() {
			return mStrBase;
		}

		public void setStrBase(String base) {
			mStrBase = base;
		}

		/** The exponent of a power scale. */
		public String getStrExponent() {
			return mStrExponent;
		}

		public void setStrExponent(String exponent) {
			mStrExponent = exponent;
		}
	}

	/** The angle axis of a polar chart: where it starts on the clock face and which way it turns. */
	public static class AngleAxisProps extends AxisProps {
		/**
		 * The angle axis starts at 12 o'clock and turns clockwise.
		 */
		private int mClockPos = 12;
		private PolarClockOrder mClockOrder = PolarClockOrder.pco_Clockwise;

		public AngleAxisProps() {
			super(ZoneType.zt_angle);
		}

		public int getClockPos() {
			return mClockPos;
		}

		public void setClockPos(int clockPos) {
			mClockPos = clockPos;
		}

		public PolarClockOrder getClockOrder() {
			return mClockOrder;
		}

		public void setClockOrder(PolarClockOrder order) {
			mClockOrder = order;
		}
	}

	/** A categorical axis: its categories (order, exclusions), sorting and collapsing. */
	public static class CatAxisProps extends AxisProps {
		/**
		 * The axis's categories are this live list in their kept order, and callers edit it in
		 * place.
		 */
		private Vector<RelabelBag> mCategories = new Vector<RelabelBag>();
		private CatSortType mSortType = CatSortType.cst_Label;
		private CatSortOrder mSortOrder = CatSortOrder.cso_Ascending;
		/**
		 * With the default of 5, a category under 5 percent is collapsed.
		 */
		private int mCollapsePct = 5;

		public CatAxisProps(ZoneType zoneType) {
			super(zoneType);
		}

		public Vector<RelabelBag> getCategories() {
			return mCategories;
		}

		public CatSortType getSortType() {
			return mSortType;
		}

		public void setSortType(CatSortType type) {
			mSortType = type;
		}

		public CatSortOrder getSortOrder() {
			return mSortOrder;
		}

		public void setSortOrder(CatSortOrder order) {
			mSortOrder = order;
		}

		/** Categories under this percentage are collapsed into one. */
		public int getCollapsePct() {
			return mCollapsePct;
		}

		public void setCollapsePct(int pct) {
			mCollapsePct = pct;
		}
	}

	/** The legend of a grouping zone. */
	public static class LegendProps extends CatAxisProps {
		/**
		 * A legend is a categorical axis of its grouping zone and keeps the same category and sort
		 * settings.
		 */
		public LegendProps(ZoneType zoneType) {
			super(zoneType);
		}
	}

	/** A panel or filter variable: its categories and which of the zone's variables it is. */
	public static class PanelProps extends CatAxisProps {
		/**
		 * The index starts at the zone's first variable.
		 */
		private int mPanelIndex = 1;
		/**
		 * Unlabeled values are kept unless this is turned off.
		 */
		private boolean mIncludeUnlabeled = true;

		public PanelProps(ZoneType zoneType) {
			super(zoneType);
		}

		/** The 1-based position of the variable in its zone. */
		public int getPanelIndex() {
			return mPanelIndex;
		}

		public void setPanelIndex(int index) {
			mPanelIndex = index;
		}

		/** Whether values without a label are kept. */
		public boolean getIncludeUnlabeled() {
			return mIncludeUnlabeled;
		}

		public void setIncludeUnlabeled(boolean include) {
			mIncludeUnlabeled = include;
		}
	}

	/** A title or footnote. */
	public static class TitleProps extends Props {
		private TitleFlag mTitleType;
		private String mStrTitle = "";
		/**
		 * The index starts at 0, which means the typed or default text.
		 */
		private int mUseIndex = 0;

		public TitleProps(TitleFlag titleType) {
			mTitleType = titleType;
		}

		public TitleFlag getTitleType() {
			return mTitleType;
		}

		public String getStrTitle() {
			return mStrTitle;
		}

		public void setStrTitle(String title) {
			// Null is stored as empty, so getStrTitle never returns null.
			mStrTitle = (title == null) ? "" : title;
		}

		/** Which of the offered texts is used; 0 or less for the typed or default text. */
		public int getUseIndex() {
			return mUseIndex;
		}

		public void setUseIndex(int index) {
			mUseIndex = index;
		}
	}
}
