package com.qualara.java_client.ui.dialogs.base.graphs.chart_builder.properties;

import com.qualara.java_client.ui.dialogs.base.graphs.chart_builder.ChartBuilderResources;

/**
 * The kinds of settings a chart in the chart builder is made of: the drop zones of its canvas, its
 * coordinate system, the statistics of its elements and the styles of its axes, intervals and
 * symbols.
 */
public interface IPropEnum {

	/** The drop zones of the chart canvas, in the order their variables are listed in GGRAPH. */
	enum ZoneType {
		/**
		 * Reordering these changes the order in which variables are listed in GGRAPH.
		 */
		zt_x,
		zt_y,
		zt_y2,
		zt_z,
		zt_angle,
		zt_group,
		zt_cluster_x,
		zt_cluster_z,
		zt_slice_by,
		zt_panel_horz,
		zt_panel_vert,
		zt_high,
		zt_low,
		zt_close,
		zt_dist_var,
		zt_split_var,
		zt_matrix,
		zt_point_id,
		zt_filter
	}

	/** The coordinate system of a chart. */
	enum Coords {
		coords_1D,
		coords_2D,
		coords_3D,
		coords_DualY,
		coords_Polar
	}

	/**
	 * The statistics an element can show: the GGRAPH function that computes each and the key of
	 * its label in the graphs' bundle (a label with %s takes the statistic's parameters).
	 */
	enum Statistics {
		/**
		 * Histogram reuses COUNT and HistogramPct reuses PCT, so the syntax string alone does not
		 * identify the constant. Only the label keys differ.
		 */
		Value("VALUE", "IDS_VALUE_STAT"),
		Count("COUNT", "IDS_NUM_OF_CASES_STAT"),
		CumCount("CUFREQ", "IDS_CUM_NUM_CASES_STAT"),
		Mean("MEAN", "IDS_MEAN_OF_VALS_STAT"),
		Median("MEDIAN", "IDS_MEDIAN_OF_VALS_STAT"),
		Mode("MODE", "IDS_MODE_OF_VALS_STAT"),
		StdDev("SD", "IDS_STD_DEVIATION_STAT"),
		Variance("VARIANCE", "IDS_VARIANCE_STAT"),
		Minimum("MINIMUM", "IDS_MIN_VALUE_STAT"),
		Maximum("MAXIMUM", "IDS_MAX_VALUE_STAT"),
		Sum("SUM", "IDS_SUM_OF_VALS_STAT"),
		CumSum("CUSUM", "IDS_CUM_SUM_STAT"),
		GroupMedian("GMEDIAN", "IDS_GROUP_MEDIAN_STAT"),
		ValidN("VALIDN", "IDS_VALID_N_STAT"),
		Responses("RESPONSES", "IDS_RESPONSES_STAT"),
		CumResponses("CUMRESPONSES", "IDS_CUM_RESPONSES_STAT"),
		PctOfCases("PCT", "IDS_PCT_OF_CASES_STAT"),
		CumPct("CUPCT", "IDS_CUM_PCT_CASES_STAT"),
		PTile("PTILE", "IDS_PCTILE_STAT"),
		GPTile("GPTILE", "IDS_GPCTILE_STAT"),
		NumAbove("NGT", "IDS_NUM_ABOVE_STAT"),
		NumBelow("NLT", "IDS_NUM_BELOW_STAT"),
		ResponsePct("PCTRESPONSES", "IDS_RESPONSE_PCT_STAT"),
		CumResponsePct("CUMPCTRESPONSES", "IDS_CUM_RESPONSE_PCT_STAT"),
		PctAbove("PGT", "IDS_PCT_ABOVE_STAT"),
		PctBelow("PLT", "IDS_PCT_BELOW_STAT"),
		NumInside("NIN", "IDS_NUM_IN_RANGE_STAT"),
		PctInside("PIN", "IDS_PCT_IN_RANGE_STAT"),
		Histogram("COUNT", "IDS_HISTOGRAM_STAT"),
		HistogramPct("PCT", "IDS_HISTOGRAM_PCT_STAT");

		private final String mSyntax;
		private final String mLabelKey;

		Statistics(String syntax, String labelKey) {
			mSyntax = syntax;
			mLabelKey = labelKey;
		}

		/** The GGRAPH summary function of the statistic: MEAN, PTILE ... */
		public String getSyntaxString() {
			return mSyntax;
		}

		/** The label the user sees, with the statistic's parameters filled in. */
		public String getStatLabel(ChartBuilderResources res, ElementStat elStat) {
			String label = res.getResString(mLabelKey);

			// A text without % is returned as it stands. This also covers a key missing from the
			// bundle, which comes back as the key.
			if (label.indexOf('%') < 0) {
				return label;
			}

			// Both parameters are always passed. A label with one %s uses only the first, and the
			// unused argument is ignored.
			return String.format(label, elStat.getStrParm1(), elStat.getStrParm2());
		}
	}

	enum SymbolType {
		st_Arrow,
		st_Bowtie,
		st_Circle,
		st_Cross,
		st_Female,
		st_Flower,
		st_IBeam,
		st_Line,
		st_Male,
		st_Plus,
		st_Polygon,
		st_Square,
		st_Star
	}

	/** What a percentage is taken of. */
	enum PercentageBaseType {
		pbt_GrandTotal,
		pbt_LegendTotal1,
		pbt_LegendTotal2,
		pbt_PanelTotal,
		pbt_XAxisTotal,
		pbt_YAxisTotal,
		pbt_ZAxisTotal
	}

	/** The shape of a bar or an interval. */
	enum IntervalStyle {
		is_Square,
		is_IBeam,
		is_Line
	}

	/** The titles and footnotes of a chart. */
	enum TitleFlag {
		/**
		 * titleFlagToTitleType uses the ordinal, so this order is the numbering of titles and
		 * footnotes, 0 to 4.
		 */
		tf_Title1,
		tf_Title2,
		tf_Subtitle,
		tf_Footnote1,
		tf_Footnote2
	}

	enum ScaleType {
		st_Linear,
		st_Log,
		st_SafeLog,
		st_Power
	}

	enum InterpolationType {
		it_Straight,
		it_Spline,
		it_Step,
		it_Jump
	}

	enum InterpolationLocation {
		il_Left,
		il_Center,
		il_Right
	}

	enum ErrorIntervalType {
		/**
		 * composeDefaultFootnote names only the two multiplier types, so eit_Confidence is also
		 * what any other type falls back to.
		 */
		eit_Confidence,
		eit_MultStdError,
		eit_MultStdDev
	}

	/** How a dot plot stacks its dots. */
	enum PlotShape {
		ps_Asymmetric,
		ps_Symmetric,
		ps_Flat
	}

	enum CatSortType {
		cst_Label,
		cst_Value,
		cst_Custom
	}

	enum CatSortOrder {
		cso_Ascending,
		cso_Descending
	}

	enum PolarClockOrder {
		pco_Clockwise,
		pco_CounterClockwise
	}
}
