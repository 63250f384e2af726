/*
 * Builds the command text for the current chart: a GGRAPH command that lists the dataset columns,
 * missing-value handling, filters and appearance options, followed by a BEGIN GPL ... END GPL
 * block of DATA, COORD, GUIDE, SCALE, TRANS and ELEMENT statements. generateSyntax first takes a
 * snapshot of the canvas properties and fills mVariables with one SyntaxVariable per used column
 * or statistic. It then writes the GGRAPH part and the GPL part into a single buffer. Every later
 * step finds variables in mVariables by zone type or original name, so that list must be built
 * before any text is written. Guide and scale writers register category-collapse transforms in
 * mTransBags; the TRANS step prints them, and element writers swap in the collapsed names through
 * getTransVarName. Dimension numbers are worked out separately in the coordinate, guide, scale and
 * percent-base code, and all of them must agree.
 */
package com.qualara.java_client.ui.dialogs.base.graphs.chart_builder;

import com.qualara.java_client.core.common.prefs.PrefDefaults;
import com.qualara.java_client.core.common.prefs.PrefsMgr;
import com.qualara.java_client.core.documents.data.DataMgr;
import com.qualara.java_client.core.documents.data.dictionary.ISpssVariable;
import com.qualara.java_client.core.documents.data.dictionary.MeasurementLevel;
import com.qualara.java_client.ui.dialogs.base.graphs.chart_builder.properties.ChartProps;
import com.qualara.java_client.ui.dialogs.base.graphs.chart_builder.properties.ElementStat;
import com.qualara.java_client.ui.dialogs.base.graphs.chart_builder.properties.IPropEnum;
import com.qualara.java_client.ui.dialogs.base.graphs.chart_builder.properties.InterpolationGroup;
import com.qualara.java_client.ui.dialogs.base.graphs.chart_builder.properties.Props;
import com.qualara.java_client.ui.dialogs.base.graphs.chart_builder.properties.Props.AngleAxisProps;
import com.qualara.java_client.ui.dialogs.base.graphs.chart_builder.properties.Props.AreaProps;
import com.qualara.java_client.ui.dialogs.base.graphs.chart_builder.properties.Props.AxisProps;
import com.qualara.java_client.ui.dialogs.base.graphs.chart_builder.properties.Props.BarProps;
import com.qualara.java_client.ui.dialogs.base.graphs.chart_builder.properties.Props.CatAxisProps;
import com.qualara.java_client.ui.dialogs.base.graphs.chart_builder.properties.Props.ElProps;
import com.qualara.java_client.ui.dialogs.base.graphs.chart_builder.properties.Props.HiLoCloseProps;
import com.qualara.java_client.ui.dialogs.base.graphs.chart_builder.properties.Props.LegendProps;
import com.qualara.java_client.ui.dialogs.base.graphs.chart_builder.properties.Props.LineProps;
import com.qualara.java_client.ui.dialogs.base.graphs.chart_builder.properties.Props.MatrixProps;
import com.qualara.java_client.ui.dialogs.base.graphs.chart_builder.properties.Props.PanelProps;
import com.qualara.java_client.ui.dialogs.base.graphs.chart_builder.properties.Props.PointProps;
import com.qualara.java_client.ui.dialogs.base.graphs.chart_builder.properties.Props.PyramidProps;
import com.qualara.java_client.ui.dialogs.base.graphs.chart_builder.properties.Props.SSVData;
import com.qualara.java_client.ui.dialogs.base.graphs.chart_builder.properties.Props.ScaleAxisProps;
import com.qualara.java_client.ui.dialogs.base.graphs.chart_builder.properties.Props.SchemaProps;
import com.qualara.java_client.ui.dialogs.base.graphs.chart_builder.properties.Props.TitleProps;
import com.qualara.java_client.ui.dialogs.base.graphs.chart_builder.properties.RelabelBag;
import com.qualara.java_client.ui.dialogs.base.graphs.chart_builder.properties.YXPairs;
import com.qualara.java_client.ui.dialogs.common.DialogUtil;
import com.qualara.shared.core_tools.format.CellValueFormatter;
import com.qualara.shared.core_tools.utils.GplUtil;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.Vector;

/**
 * One instance is bound to one canvas and one options object. Its mutable fields (mProperties,
 * mVariables, mTransBags) are overwritten on each generateSyntax call, so two overlapping calls on
 * the same instance would share and corrupt that state. Nested types such as PolarClockOrder are
 * reached through the IPropEnum interface.
 */
public class SyntaxGenerator implements IPropEnum {
	/**
	 * getFrameSyntax fills each %s with YES or NO. The leading newline and indent put the
	 * subcommand on its own line inside the GGRAPH command.
	 */
	private static final String FRAME_SYNTAX = "\n  /FRAME OUTER=%s INNER=%s";
	/**
	 * getGridlineSyntax fills each %s with YES or NO, first for the x axis and then for the y
	 * axis.
	 */
	private static final String GRIDLINE_SYNTAX = "\n  /GRIDLINES XAXIS=%s YAXIS=%s";

	/**
	 * Supplies the properties, zone manager, imager and resource strings that every step reads. It
	 * is set once in the constructor and never replaced.
	 */
	private ChartCanvas mCanvas;
	/**
	 * This is a snapshot taken at the start of each generateSyntax call. It is null before the
	 * first call, so the private helpers assume generateSyntax is already running.
	 */
	private ChartProps mProperties = null;
	/**
	 * Holds the user's settings: listwise or variablewise missing handling, whether break
	 * (user-missing) values are included, panel wrapping, and chart size percentage.
	 */
	private ChartBuilderOptions mOptions;
	/**
	 * Filled by acquireVariables in ZoneType declaration order. getSyntaxVar(zt) returns the first
	 * entry for a zone, so this order decides which variable a lookup finds when a zone holds
	 * several.
	 */
	private Vector<SyntaxVariable> mVariables = null;
	/**
	 * Keyed by the pre-collapse GPL syntax name. A second collapse registered for the same name
	 * replaces the first. Because this is a HashMap, TRANS lines are not printed in registration
	 * order.
	 */
	private HashMap<String, TransBag> mTransBags = new HashMap<String, TransBag>();

	/**
	 * True if the active dataset has a variable with this exact name.
	 */
	public static boolean isNameInDataset(String testName) {
		// findVarIndex returns -1 for a name that is absent, so any index of 0 or more counts as a
		// match. The lookup always uses the active document's data source, never anything held by
		// this generator.
		if (DataMgr.getDataMgr().getDataSource(DataMgr.getDataMgr().getActiveDocumentId()).findVarIndex(testName) > -1) {
			return true;
		}

		return false;
	}

	/**
	 * Used for uniqueness checks. The variable's own original name never counts as a clash.
	 */
	public boolean isNameInDataset(String testName, String orgName) {
		// For example, with orgName "age", testing "age" gives false even though the dataset
		// contains it. Testing "age1" gives true only if the dataset has a variable with that
		// exact name.
		if (!testName.equals(orgName) && isNameInDataset(testName)) {
			return true;
		}

		return false;
	}

	/**
	 * Only stores the two references. No properties are read and no syntax is built until
	 * generateSyntax is called.
	 */
	public SyntaxGenerator(ChartCanvas canvas, ChartBuilderOptions options) {
		mCanvas = canvas;
		mOptions = options;
	}

	public String generateSyntax() {
		// Collapse transforms are rebuilt on each run, since guide generation fills mTransBags and
		// element generation reads it.
		mTransBags.clear();
		// The properties are read again on every call, so edits made on the canvas between calls
		// are picked up.
		mProperties = mCanvas.getProperties();

		// mVariables must be filled before any syntax is written. All later lookups go through it.
		acquireVariables();

		StringBuffer stringBuffer = new StringBuffer();

		// The output opens with a comment command made from the localized window title and ended
		// with a period, for example "* <title>.".
		stringBuffer.append("* " + mCanvas.getResources().getResString("IDS_CHART_BUILDER_WINDOW_TITLE") + ".\n");

		// The GGRAPH command must come before the GPL block. Both read the variables acquired
		// above.
		addGGraphSyntax(stringBuffer);
		addGPLSyntax(stringBuffer);

		return stringBuffer.toString();
	}

	/**
	 * Writes the whole GGRAPH command, which ends with ".\n". Every piece it appends after
	 * VARIABLES= starts with a space or a newline, so the pieces can be concatenated directly.
	 */
	private void addGGraphSyntax(StringBuffer sb) {

		sb.append("GGRAPH\n");
		sb.append("  /GRAPHDATASET NAME=\"graphdataset\" VARIABLES=");
		// The column list must use the same GGRAPH names that setupGPLDataStatements later passes
		// to col(source(s), name(...)).
		sb.append(getVariableList());
		sb.append(" MISSING=");

		// The same getExcludeListwise option also decides, in setupCategoricalAxisScaleStatement,
		// whether legend scales get an aestheticMissing entry.
		if (mOptions.getExcludeListwise()) {

			sb.append("LISTWISE");
		} else {

			sb.append("VARIABLEWISE");
		}

		sb.append(" REPORTMISSING=");

		// The include-break-variables option drives REPORTMISSING here. It also decides whether
		// user-missing categories are dropped from the DATA notIn lists and the SCALE include
		// lists.
		if (mOptions.getIncludeBreakVars()) {

			sb.append("YES");
		} else {

			sb.append("NO");
		}

		// The filter portion is written only when the canvas has at least one filter variable. Its
		// text starts with a space, so it follows REPORTMISSING on the same line.
		Vector<ISpssVariable> vFilterVars = mCanvas.getFilterVars();
		if (vFilterVars != null && vFilterVars.size() > 0) {

			sb.append(getFilterSyntaxPortion(vFilterVars));
		}

		// When summary variables are present, the y columns are stacked into #SUMMARY/#INDEX.
		// #LOW/#HIGH are added only when the y element shows error bars.
		if (mProperties.getHasSSVs()) {

			sb.append("\n    TRANSFORM=VARSTOCASES(");
			sb.append("SUMMARY=\"#SUMMARY\" INDEX=\"#INDEX\"");
			SyntaxVariable yDepSyntaxVar = getSyntaxVar(ZoneType.zt_y);

			if (isErrorBarDepZone(yDepSyntaxVar)) {
				sb.append(" LOW=\"#LOW\" HIGH=\"#HIGH\"");
			}

			sb.append(")");
		}

		// Difference-area charts stack their high and low columns into "values" and "category".
		// setupGPLDataStatements declares those two names in place of the high and low variables,
		// and the element position uses "values".
		if (mCanvas.getImager().isDifferenceArea()) {
			sb.append("\n    TRANSFORM=VARSTOCASES(SUMMARY=\"values\" INDEX=\"category\")");
		}

		sb.append("\n  /GRAPHSPEC SOURCE=INLINE");

		ChartAppearanceOption chartAppearanceOption = mCanvas.getImager().getChartAppearanceOption();
		String templatePath = chartAppearanceOption.getTemplatePath();
		// An empty or null template path writes nothing, so no TEMPLATE clause appears.
		if (templatePath != null && templatePath.length() > 0) {

			sb.append("\n   TEMPLATE=[");
			sb.append("\"").append(templatePath).append("\"");
			sb.append("]");
		}

		// Only element 0 is checked for fit lines, so a second dual-Y element never adds a FITLINE
		// subcommand.
		ElProps elProps = mProperties.getElementProp(0);
		boolean isPoint = elProps instanceof PointProps;
		boolean isMatrix = elProps instanceof MatrixProps;
		PointProps pointProps = isPoint ? (PointProps) elProps : null;
		MatrixProps matrixProps = isMatrix ? (MatrixProps) elProps : null;

		if (isPoint && pointProps.canHaveRegressionLine()) {

			sb.append(getRegressionLineSyntax(pointProps.hasTotalRegressionLine(), pointProps.hasSubgroupRegressionLine()));
		}

		if (isMatrix && matrixProps.canHaveRegressionLine()) {

			sb.append(getRegressionLineSyntax(matrixProps.hasTotalRegressionLine(), matrixProps.hasSubgroupRegressionLine()));
		}

		// The COLORCYCLE, FRAME and GRIDLINES subcommands are all written only when the custom
		// appearance setting is on. Each of them begins on a new indented line.
		if (chartAppearanceOption.isUseCustomSetting()) {

			sb.append(getColorCycleSyntax(chartAppearanceOption));
			sb.append(getFrameSyntax(chartAppearanceOption));
			sb.append(getGridlineSyntax(chartAppearanceOption));
		}

		sb.append(".\n");
	}

	/**
	 * Writes " DATAFILTER=" once, then one VAR(VALUES=... UNLABELED=...) clause for each filter
	 * panel props. For example, filter variable region with categories 1, 2 and 3, where 2 is
	 * excluded and unlabeled values are excluded, gives " DATAFILTER=region(VALUES=1 3
	 * UNLABELED=EXCLUDE) ".
	 */
	private String getFilterSyntaxPortion(Vector<ISpssVariable> vVars) {
		StringBuffer sb = new StringBuffer();

		if (vVars != null && vVars.size() > 0) {

			// The clauses come from the filter panel props in property order, not from vVars. Each
			// props' panel index is what ties it back to a variable.
			ArrayList<PanelProps> properties = getFilterPanelProps(ZoneType.zt_filter);
			sb.append(" DATAFILTER=");

			for (PanelProps panelProps : properties) {

				Vector<RelabelBag> categories = panelProps.getCategories();
				int iExcludeCount = 0;

				// This first pass only counts exclusions, so that the no-exclusion case can be
				// written as the single word ALL.
				for (RelabelBag category : categories) {

					if (category.getExcluded()) {
						iExcludeCount++;
					}
				}

				// The panel index is 1-based into the filter variable list.
				sb.append(vVars.get(panelProps.getPanelIndex() - 1).getName()).append("(");

				sb.append("VALUES=");

				// With no excluded categories, ALL is written. Otherwise every non-excluded value
				// is listed.
				if (iExcludeCount == 0) {

					sb.append("ALL ");
				} else {

					for (RelabelBag category : categories) {

						if (category.getExcluded() == false) {

							// Values are written raw, with no quoting or escaping, and each is
							// followed by a space.
							sb.append(category.getStrOrgValue());
							sb.append(" ");
						}
					}
				}

				sb.append("UNLABELED=");

				if (panelProps.getIncludeUnlabeled()) {

					sb.append("INCLUDE");
				} else {

					sb.append("EXCLUDE");
				}

				sb.append(") ");
			}
		}

		return sb.toString();
	}

	/**
	 * Builds the space-separated VARIABLES= list from mVariables in list order. vCols remembers
	 * every original name or expression already written, so repeated entries are not listed twice.
	 * bNeedSpace puts a single space between entries.
	 */
	private String getVariableList() {
		StringBuffer sb = new StringBuffer();
		Vector<String> vCols = new Vector<String>();

		boolean bHasSSVs = mProperties.getHasSSVs();
		// With summary variables, the index zone's column is never listed by name, because
		// VARSTOCASES produces it.
		ZoneType setterZt = bHasSSVs ? mCanvas.getZoneMgr().getIndexVarZoneType() : null;
		// These are declared outside the loop and reset or reassigned on each pass.
		boolean bIsSSV;
		ZoneType zt;
		boolean bNeedSpace = false;

		for (SyntaxVariable syntaxVar : mVariables) {

			bIsSSV = false;
			zt = syntaxVar.getZoneType();

			if (bHasSSVs) {

				// Every y or angle variable stands for the whole summary set. retrieveSSVDepVars
				// writes all of them at that point.
				if (zt == ZoneType.zt_y || zt == ZoneType.zt_angle) {

					bIsSSV = true;
				}
			}

			if (bIsSSV) {

				if (bNeedSpace) {

					sb.append(" ");
				}

				// With summary variables, every y or angle entry in mVariables leads to this call.
				// Each call appends all summary expressions and adds them to vCols.
				retrieveSSVDepVars(sb, vCols);
				bNeedSpace = true;
			} else {

				// The same original name is listed only once, even if it is used in several zones.
				if (zt != setterZt && isNameInStringList(vCols, syntaxVar.getOrgName()) == false) {

					vCols.add(syntaxVar.getOrgName());

					if (bNeedSpace) {

						sb.append(" ");
					}

					sb.append(syntaxVar.getOrgName());

					// An error-bar column is written as <expr>[name="N" LOW="N_LOW"
					// HIGH="N_HIGH"], where N is the GGRAPH name. setupGPLDataStatements later
					// reads the N_LOW and N_HIGH columns by exactly these names.
					if (isErrorBarDepZone(syntaxVar)) {

						sb.append("[name=\"").append(syntaxVar.getGGraphName()).append("\" ");
						sb.append("LOW=\"").append(syntaxVar.getGGraphName()).append("_LOW\" ");
						sb.append("HIGH=\"").append(syntaxVar.getGGraphName()).append("_HIGH\"]");
					} else {
						// Brackets are needed when the GGRAPH name differs from the dataset name,
						// or when a display level differs from the stored level. For example, a
						// variable "a" renamed "a1" gives a[name="a1"].
						boolean bAddBrackets = (syntaxVar.getOrgName().equals(syntaxVar.getGGraphName()) == false);
						if (bAddBrackets) {
							sb.append("[name=\"").append(syntaxVar.getGGraphName()).append("\"");
						}
						boolean bLevelInserted = false;
						ISpssVariable var = syntaxVar.getVariable();

						// A LEVEL override is written only when the level shown in the builder
						// differs from the variable's stored level.
						if (var != null && var.getMeasurementLevel() != var.getDisplayMeasurementLevel()) {
							// SCALE is the fallback for any display level other than nominal or
							// ordinal.
							String strLevel = "SCALE";

							if (var.getDisplayMeasurementLevel() == MeasurementLevel.nominal) {

								strLevel = "NOMINAL";
							} else if (var.getDisplayMeasurementLevel() == MeasurementLevel.ordinal) {

								strLevel = "ORDINAL";
							}

							// For example, a variable x with matching names and a nominal display
							// level gives x[LEVEL=NOMINAL]. With a rename to x1, it gives
							// x[name="x1" LEVEL=NOMINAL].
							if (!bAddBrackets) {

								sb.append("[");
							} else {

								sb.append(" ");
							}

							sb.append("LEVEL=").append(strLevel);
							bLevelInserted = true;
						}

						if (bAddBrackets || bLevelInserted) {

							sb.append("]");
						}
					}

					bNeedSpace = true;
				}
			}
		}

		return sb.toString();
	}

	/**
	 * Linear, case-sensitive exact match over the list.
	 */
	private boolean isNameInStringList(Vector<String> vList, String testStr) {
		boolean rc = false;

		for (String str : vList) {

			if (str.equals(testStr)) {
				rc = true;
				break;
			}
		}

		return rc;
	}

	/**
	 * Appends one statistic expression for each summary-set entry of element 0, for example
	 * MEAN(a) MEAN(b). It adds each expression to vCols, so a later entry with the same original
	 * name is not listed again.
	 */
	private void retrieveSSVDepVars(StringBuffer sb, Vector<String> vCols) {
		SSVData ssvData = mProperties.getElementProp(0).getSSVData();
		boolean bNeedsSpace = false;
		// Polar charts carry their summary set on the angle zone. Every other coordinate type
		// carries it on the y zone.
		ZoneType zt = mProperties.getCoords() == Coords.coords_Polar ? ZoneType.zt_angle : ZoneType.zt_y;

		for (ElementStat elStat : ssvData.getSSVVariables()) {

			// The throwaway SyntaxVariable is only used to get the expression that
			// makeDepVarSyntaxName stores as its original name.
			SyntaxVariable syntaxVar = new SyntaxVariable("");
			syntaxVar.setZoneType(zt);

			makeDepVarSyntaxName(syntaxVar, elStat, zt, elStat.getVariable());

			// The original name is now the statistic expression, because makeDepVarSyntaxName has
			// overwritten it.
			vCols.add(syntaxVar.getOrgName());

			if (bNeedsSpace) {

				sb.append(" ");
			}

			sb.append(syntaxVar.getOrgName());
			bNeedsSpace = true;
		}
	}

	/**
	 * Returns true only for a y or y2 variable whose chosen element has flag bit 0x10 set and a
	 * statistic other than percent of cases. Every other zone, and null, gives false.
	 */
	private boolean isErrorBarDepZone(SyntaxVariable syntaxVar) {
		if (syntaxVar == null) {
			return false;
		}

		ZoneType zt = syntaxVar.getZoneType();

		if (zt == ZoneType.zt_y || zt == ZoneType.zt_y2) {
			boolean bSecondElement = zt == ZoneType.zt_y2;
			ElProps propsY = mProperties.getElementProp(bSecondElement ? 1 : 0);

			if (mProperties.getCoords() == Coords.coords_DualY) {
				// The element association string is 1-based. If it does not name the slot this
				// zone maps to, the other element's props are used, because the two dual-Y
				// elements may be bound to either axis. A non-numeric association string throws
				// here.
				if (Integer.valueOf(propsY.getStrElAssoc()) - 1 != (bSecondElement ? 1 : 0)) {
					propsY = mProperties.getElementProp(bSecondElement ? 0 : 1);
				}
			}
			// Percent-of-cases statistics never use the LOW/HIGH error-bar columns. Their interval
			// is built in GPL with region.confi.percent.count instead.
			return (propsY.getStatistic().getStat() != Statistics.PctOfCases) && ((propsY.getFlags() & 0x10) != 0);
		}

		return false;
	}

	/**
	 * Writes the GPL block. An optional PAGE wrapper comes first, then the SOURCE line, and then
	 * the statement groups in the order their dependencies need.
	 */
	private void addGPLSyntax(StringBuffer sb) {

		sb.append("BEGIN GPL\n");

		boolean bPageActive = checkPageSize(sb);

		// The weight clause is empty unless an element uses percent of cases with bit 0x10 set.
		sb.append(String.format("  SOURCE: s=userSource(id(\"graphdataset\")%s)\n", getWeightSyntax()));

		// The statement order matters. DATA must come first, and guides and scales register
		// collapse transforms that the TRANS statements emit before the ELEMENT lines use them.
		setupGPLDataStatements(sb);
		setupGPLCoordStatement(sb);
		setupGPLAxisGuideStatements(sb);
		setupGPLLegendGuideStatements(sb);
		setupGPLTitleStatements(sb);
		setupGPLScaleStatements(sb);
		setupGPLTransStatements(sb);
		// Element 0 is always written. Element 1 is written only on dual-Y charts, which have two
		// elements.
		setupGPLElementStatements(sb, mProperties.getElementProp(0), 0);

		if (mProperties.getCoords() == Coords.coords_DualY) {

			setupGPLElementStatements(sb, mProperties.getElementProp(1), 1);
		}

		if (bPageActive) {

			sb.append("  PAGE: end()\n");
		}

		sb.append("END GPL.\n");
	}

	/**
	 * Returns ", weight(COUNT)" when either element uses percent of cases with bit 0x10 set.
	 * Element 0 is checked first, and the first match returns. A null element props is skipped.
	 */
	private String getWeightSyntax() {
		int iFlags;
		ElProps elProps;

		elProps = mProperties.getElementProp(0);

		if (elProps != null) {

			iFlags = elProps.getFlags();
			boolean bNormCI = (iFlags & 0x10) != 0;

			if (elProps.getStatistic().getStat() == Statistics.PctOfCases && bNormCI) {

				// COUNT names a column in the graph dataset. That column must be present for the
				// weight to resolve.
				return ", weight(COUNT)";
			}
		}

		elProps = mProperties.getElementProp(1);

		if (elProps != null) {

			iFlags = elProps.getFlags();
			boolean bNormCI = (iFlags & 0x10) != 0;

			if (elProps.getStatistic().getStat() == Statistics.PctOfCases && bNormCI) {

				return ", weight(COUNT)";
			}
		}

		return "";
	}

	private boolean checkPageSize(StringBuffer sb) {
		boolean rc = false;
		int iSizePct = mOptions.getChartSizePct();

		// At exactly 100% no PAGE block is written. The returned flag tells addGPLSyntax whether
		// it must close the block with "PAGE: end()".
		if (iSizePct != 100) {

			// This is the base height in pixels before scaling. Width and height use the same
			// percentage.
			int iHeight = 500;
			int iHeightRatio = iSizePct;
			int iWidthRatio = iHeightRatio;

			// The ratio comes from the options/charts/aspect_ratio preference, with a default when
			// it is unset. Double.valueOf throws NumberFormatException if the stored text is not a
			// number.
			String strGridRatio = PrefsMgr.getPrefsMgr().getUIUserPrefs().node("options").node("charts")
					.get("aspect_ratio", PrefDefaults.DEF_CHART_ASPECT_RATIO);
			double gridRatio = Double.valueOf(strGridRatio);
			// The width scales the 500px base height by the preferred aspect ratio and the size
			// percentage. With ratio 1.25 and 80%, width is (int)(1.25*500*80)/100 = 500 and
			// height is 400.
			int iWidth = (int) (gridRatio * iHeight * iWidthRatio) / 100;
			// The height is computed after the width because the width formula reads the unscaled
			// 500 base.
			iHeight = (iHeight * iHeightRatio) / 100;
			sb.append(String.format("  PAGE: begin(scale(%dpx,%dpx))\n", iWidth, iHeight));
			rc = true;
		}

		return rc;
	}

	/**
	 * Rebuilds mVariables from scratch by visiting every ZoneType in declaration order. For each
	 * zone in use it adds statistic columns, summary-set columns, matrix columns or the zone's
	 * first variable. The return value is the same vector as mVariables.
	 */
	private Vector<SyntaxVariable> acquireVariables() {
		boolean hasSSVs = mProperties.getHasSSVs();
		boolean isOverlayScatter = mProperties.getIsOverlayScatter();
		boolean isPyramid = mCanvas.getImager().isPopulationPyramid();
		ZoneMgr zoneMgr = mCanvas.getZoneMgr();
		// The index zone is excluded from the generic branch below, because addSSVDepVars already
		// adds #INDEX for it.
		ZoneType indexVarZoneType = hasSSVs ? mCanvas.getZoneMgr().getIndexVarZoneType() : null;

		mVariables = new Vector<SyntaxVariable>();

		for (ZoneType zt : ZoneType.values()) {

			// On overlay scatter charts, the grouping zone is not taken as a variable. Legends are
			// built from the x/y pair names instead.
			if (isOverlayScatter && zt == ZoneType.zt_group) {
				continue;
			}
			boolean isPyramidDepVar = isPyramid && zt == ZoneType.zt_y;

			// A pyramid's y zone is taken even when the zone manager has no y zone. dropZone can
			// then be null, and the dependent-variable branch below checks for that.
			if (zoneMgr.hasZone(zt) || isPyramidDepVar) {
				DropZone dropZone = zoneMgr.getZone(zt);

				if (isOverlayScatter && (zt == ZoneType.zt_x || zt == ZoneType.zt_y)) {

					addOverlayDepVars(mVariables, zt);
				} else if (isPyramidDepVar || dropZone.isDependentVarZone()) {
					// A pyramid with a scale distribution variable adds no y variable. The element
					// counts with bin.rect instead.
					if (isPyramidDepVar && zoneMgr.hasScaleVar(ZoneType.zt_dist_var)) {
					}
					else if (dropZone == null || dropZone.isEmpty() == false || zt != ZoneType.zt_close) {
						// An empty y zone on a histogram adds no dependent variable. The histogram
						// builds its own count.
						if (zt != ZoneType.zt_y || dropZone == null || dropZone.isEmpty() == false || mCanvas.getImager().isHistogram() == false) {

							if (hasSSVs) {

								addSSVDepVars(zt, mVariables);
							} else {
								addDependentVariables(dropZone, mVariables, isPyramidDepVar);
							}
						}
					}
				} else if (zt == ZoneType.zt_matrix) {
					addMatrixVariables(dropZone, mVariables);
				} else if (dropZone.isEmpty() == false && zt != indexVarZoneType) {
					ISpssVariable var = dropZone.getVariables().get(0);
					SyntaxVariable syntaxVar = new SyntaxVariable(var.getName());
					String strSynName;
					String strGGraphName;

					// Point-id names skip the dataset-uniqueness suffix that other zones get from
					// makeLegalGPLName and makeUniqueGGraphName.
					if (zt == ZoneType.zt_point_id) {
						strSynName = fixupGPLName(GplUtil.makeLegalGplName(var.getName()));
						strGGraphName = fixupGPLName(var.getName());
					} else {
						strSynName = fixupGPLName(makeLegalGPLName(var.getName()));

						String strGGraphBaseName = fixupGPLName(var.getName());
						syntaxVar.setGGraphBaseName(strGGraphBaseName);
						strGGraphName = makeUniqueGGraphName(strGGraphBaseName, var.getName());
					}

					// Syntax names are used inside GPL; GGRAPH names are used in the VARIABLES
					// list and in col(name(...)) lookups.
					syntaxVar.setSyntaxName(strSynName);
					syntaxVar.setGGraphName(strGGraphName);
					syntaxVar.setVariable(var);
					syntaxVar.setZoneType(zt);
					syntaxVar.setAxisLabel(getAxisLabel(zt));
					mVariables.add(syntaxVar);
				}
			}
		}

		return mVariables;
	}

	/**
	 * GPL names cannot hold these characters, so each of ". # $ @ -" becomes an underscore. For
	 * example, "a.b-c" becomes "a_b_c".
	 */
	private String fixupGPLName(String strName) {
		if (strName.indexOf(".") != -1) {
			strName = strName.replace(".", "_");
		}

		if (strName.indexOf("#") != -1) {
			strName = strName.replace("#", "_");
		}

		if (strName.indexOf("$") != -1) {
			strName = strName.replace("$", "_");
		}

		if (strName.indexOf("@") != -1) {
			strName = strName.replace("@", "_");
		}

		if (strName.indexOf("-") != -1) {
			strName = strName.replace("-", "_");
		}

		return strName;
	}

	/**
	 * Adds one entry for each variable in the overlay scatter x or y zone. The syntax name is
	 * fixed up and the GGRAPH name stays raw, and neither gets a uniqueness suffix.
	 */
	private void addOverlayDepVars(Vector<SyntaxVariable> existingList, ZoneType zt) {

		for (ISpssVariable var : mCanvas.getZoneMgr().getZone(zt).getVariables()) {

			// This compares existing syntax names with the raw variable name. A variable that sits
			// in both x and y is therefore added only once, when its name needs no fixup.
			if (isNameInList(var.getName())) {
				continue;
			}

			SyntaxVariable syntaxVar = new SyntaxVariable(var.getName());
			syntaxVar.setZoneType(zt);
			syntaxVar.setAxisLabel(getAxisLabel(zt));
			syntaxVar.setSyntaxName(fixupGPLName(var.getName()));
			syntaxVar.setGGraphName(syntaxVar.getOrgName());
			syntaxVar.setVariable(var);
			existingList.add(syntaxVar);
		}
	}

	/**
	 * Adds two entries: #SUMMARY for the dependent zone and #INDEX for the zone the zone manager
	 * marks as the index. Their GGRAPH names are the #-prefixed columns that VARSTOCASES creates,
	 * and their GPL names are SUMMARY and INDEX.
	 */
	private void addSSVDepVars(ZoneType zt, Vector<SyntaxVariable> existingList) {

		String strName = "#SUMMARY";
		SyntaxVariable syntaxVar = new SyntaxVariable(strName);
		syntaxVar.setZoneType(zt);
		syntaxVar.setAxisLabel(getAxisLabel(zt));
		syntaxVar.setSyntaxName(fixupGPLName("SUMMARY"));
		syntaxVar.setGGraphName(syntaxVar.getOrgName());
		existingList.add(syntaxVar);

		zt = mCanvas.getZoneMgr().getIndexVarZoneType();
		strName = "#INDEX";
		syntaxVar = new SyntaxVariable(strName);
		syntaxVar.setZoneType(zt);
		syntaxVar.setAxisLabel(getAxisLabel(zt));
		syntaxVar.setSyntaxName(fixupGPLName("INDEX"));
		syntaxVar.setGGraphName(syntaxVar.getOrgName());
		// The index zone must hold at least one variable, or get(0) throws.
		ISpssVariable var = mCanvas.getZoneMgr().getZone(zt).getVariables().get(0);
		syntaxVar.setVariable(var);

		existingList.add(syntaxVar);
	}

	/**
	 * Adds the dependent-zone columns. An empty zone, or a pyramid, gets one statistic-only column
	 * such as COUNT(). Otherwise each variable gets one entry, either as a statistic expression or
	 * as the raw variable, depending on the element's statistic.
	 */
	private void addDependentVariables(DropZone dropZone, Vector<SyntaxVariable> existingList, boolean isPyramid) {

		// A pyramid may have no y zone, so its zone type is fixed to y rather than read from
		// dropZone.
		ZoneType depVarZoneType = isPyramid ? ZoneType.zt_y : dropZone.getZoneType();
		ElProps elProps = mProperties.getElementProp(0);

		if (mProperties.getCoords() == Coords.coords_DualY) {

			// On dual-Y charts, the statistic comes from whichever element is bound to this zone's
			// axis.
			boolean propsY1 = mCanvas.getImager().dualYElementWithFirstYAxis(elProps.getStrElId());
			if ((propsY1 == false && depVarZoneType == ZoneType.zt_y) || (propsY1 == true && depVarZoneType == ZoneType.zt_y2)) {

				elProps = mProperties.getElementProp(1);
			}
		}

		// dropZone may be null only for a pyramid, and this test checks isPyramid before it would
		// dereference the zone.
		if (isPyramid || dropZone.isEmpty()) {

			Statistics stat = elProps.getStatistic().getStat();
			int iFlags = elProps.getFlags();
			SyntaxVariable syntaxVar;
			// Error bars on count become COUNTCI(level). The level is formatted with an English
			// locale so the decimal separator is a dot.
			boolean normCI = ((iFlags & 0x10) != 0) && stat != Statistics.PctOfCases;
			// Response percent and cumulative response percent both map to PCTRESPONSES().
			// Responses and cumulative responses map to RESPONSES().
			boolean cumNRPct = (stat == Statistics.ResponsePct || stat == Statistics.CumResponsePct);
			boolean nRespBased = stat == Statistics.Responses || stat == Statistics.CumResponses || cumNRPct;

			if (normCI) {

				String strNameCI = String.format("COUNTCI(%s)", DialogUtil.formatDouble(elProps.getLevel(), Locale.ENGLISH));

				syntaxVar = new SyntaxVariable(strNameCI);
			} else if (nRespBased) {
				if (cumNRPct) {
					syntaxVar = new SyntaxVariable("PCTRESPONSES()");
				} else {
					syntaxVar = new SyntaxVariable("RESPONSES()");
				}
			} else {
				// Plain counts, and percent of cases even with bit 0x10 set, fall through to
				// COUNT().
				syntaxVar = new SyntaxVariable("COUNT()");

			}
			syntaxVar.setZoneType(depVarZoneType);
			syntaxVar.setAxisLabel(getAxisLabel(depVarZoneType));

			if (normCI) {

				// The CI level in the GGRAPH name replaces dots with underscores. For example,
				// 95.5 gives COUNTCI_95_5.
				String strName = DialogUtil.formatDouble(elProps.getLevel()).replace('.', '_');

				syntaxVar.setGGraphName("COUNTCI_" + strName);

				if (mProperties.getCoords() == Coords.coords_DualY) {

					syntaxVar.setSyntaxName(fixupGPLName(syntaxVar.getGGraphName()));
				} else {

					// Outside dual-Y charts, a count-CI variable keeps the plain GPL name COUNT.
					syntaxVar.setSyntaxName("COUNT");
				}
			} else if (nRespBased) {
				if (cumNRPct) {
					syntaxVar.setSyntaxName(fixupGPLName("PCTRESPONSES"));
				} else {
					syntaxVar.setSyntaxName(fixupGPLName("RESPONSES"));
				}
				// For the response columns, the GGRAPH name equals the syntax name, so the
				// VARIABLES entry gets no name bracket.
				syntaxVar.setGGraphName(syntaxVar.getSyntaxName());
			} else {
				syntaxVar.setSyntaxName(fixupGPLName("COUNT"));
				syntaxVar.setGGraphName(syntaxVar.getSyntaxName());
			}
			existingList.add(syntaxVar);
		} else {
			boolean isSchema = mCanvas.getImager().isSchema();
			Statistics stat = elProps.getStatistic().getStat();

			// Every variable in the zone gets an entry, all with the same element statistic.
			for (ISpssVariable var : dropZone.getVariables()) {
				SyntaxVariable syntaxVar = new SyntaxVariable(var.getName());

				syntaxVar.setVariable(var);
				syntaxVar.setZoneType(depVarZoneType);
				syntaxVar.setAxisLabel(getAxisLabel(depVarZoneType));

				// Summary statistics become expressions such as MEAN(x). Schema charts and Value
				// statistics use the raw variable.
				if (stat != Statistics.Value && isSchema == false) {

					String name = makeDepVarSyntaxName(syntaxVar, elProps.getStatistic(), depVarZoneType, var);
					syntaxVar.setSyntaxName(fixupGPLName(name));
					syntaxVar.setGGraphName(syntaxVar.getSyntaxName());
				} else {
					syntaxVar.setSyntaxName(fixupGPLName(makeLegalGPLName(var.getName())));
					syntaxVar.setGGraphName(fixupGPLName(var.getName()));
				}

				existingList.add(syntaxVar);
			}
		}
	}

	/**
	 * Builds the statistic expression for one dependent variable, stores it as the variable's
	 * original name, and sets a flattened GGRAPH name. It returns a GPL name made unique through
	 * makeLegalGPLName. The stat argument is replaced for low and close zones. For y2 the second
	 * element's props are used.
	 */
	private String makeDepVarSyntaxName(SyntaxVariable syntaxVar, ElementStat elStat, ZoneType zt, ISpssVariable var) {

		boolean secondY = zt == ZoneType.zt_y2;
		ElProps elProps = mProperties.getElementProp(secondY ? 1 : 0);
		String strDepExpr = "";
		boolean normCI = isErrorBarDepZone(syntaxVar);

		// Only low and close take their statistic from the high-low props. The high zone keeps the
		// statistic passed in.
		if (zt == ZoneType.zt_low) {

			HiLoCloseProps hiLoProps = (HiLoCloseProps) elProps;
			elStat = hiLoProps.getLowStat();
		} else if (zt == ZoneType.zt_close) {

			HiLoCloseProps hiLoProps = (HiLoCloseProps) elProps;
			elStat = hiLoProps.getCloseStat();
		}

		// Error bars replace the statistic name with the interval form (MEANCI, MEANSE, MEANSD,
		// MEDIANCI, COUNTCI), and always with exactly one parameter.
		String strStatName = normCI ? getErrorBarStatName(elStat.getStat(), elProps.getErrorIntervalType()) : elStat.getStat().getSyntaxString();
		// The GGRAPH name is stat_var_params, with dots and commas turned into underscores. For
		// example, PTILE with x and 25,5 gives PTILE_x_25_5.
		String strName = strStatName + "_" + var.getName();
		// Non-error-bar statistics use parameterCount, so percent of cases, percentiles and
		// above/below counts take one parameter, while inside counts take two.
		int iParmCount = normCI ? 1 : parameterCount(elStat.getStat());

		if (iParmCount > 0) {

			String strParms = normCI ? getErrorBarParmString(elProps) : elStat.getStrParm1();

			if (iParmCount > 1) {

				strParms += "_" + elStat.getStrParm2();
			}

			strName += "_" + strParms;

			strName = strName.replace('.', '_');
			strName = strName.replace(',', '_');
		}

		if (iParmCount == 0) {

			// For example, a zero-parameter statistic on x gives STAT(x), and its GGRAPH name is
			// STAT_x with nothing replaced.
			strDepExpr = String.format("%s(%s)", strStatName, var.getName());
		} else if (iParmCount == 1) {

			String strParm = normCI ? getErrorBarParmString(elProps) : elStat.getStrParm1();

			// Commas in the parameters become dots, so decimal-comma locales still produce valid
			// numbers.
			strParm = strParm.replace(',', '.');
			// For example, parameter "25,5" on x gives STAT(x, 25.5), while the GGRAPH name built
			// above becomes STAT_x_25_5.
			strDepExpr = String.format("%s(%s, %s)", strStatName, var.getName(), strParm);
		} else if (iParmCount == 2) {

			String strParm1 = elStat.getStrParm1();
			String strParm2 = elStat.getStrParm2();

			strParm1 = strParm1.replace(',', '.');
			strParm2 = strParm2.replace(',', '.');
			// For example, an inside statistic with parameters "1" and "5" on x gives STAT(x, 1,
			// 5), named STAT_x_1_5.
			strDepExpr = String.format("%s(%s, %s, %s)", strStatName, var.getName(), strParm1, strParm2);
		}

		// Side effect: the SyntaxVariable's original name becomes the statistic expression, and
		// its GGRAPH name becomes the flattened name.
		syntaxVar.setOrgName(strDepExpr);
		syntaxVar.setGGraphName(strName);

		if (normCI) {

			// For error bars, the returned GPL name drops the interval suffix and uses the base
			// statistic name.
			strName = elStat.getStat().getSyntaxString() + "_" + var.getName();
		}

		// The returned name is suffixed with 1, 2 and so on until it clashes with no existing
		// syntax name and no other dataset variable.
		return makeLegalGPLName(strName);
	}

	/**
	 * Picks the single error-bar parameter: the confidence level for confidence intervals,
	 * otherwise the standard-error or standard-deviation multiplier. Commas become dots, so "1,5"
	 * is written as 1.5.
	 */
	private String getErrorBarParmString(ElProps props) {

		ErrorIntervalType errIntType = props.getErrorIntervalType();
		String result;

		if (errIntType == ErrorIntervalType.eit_Confidence) {

			result = DialogUtil.formatDouble(props.getLevel());
		} else if (errIntType == ErrorIntervalType.eit_MultStdError) {

			result = DialogUtil.formatDouble(props.getMultiplierStdError());
		} else {

			result = DialogUtil.formatDouble(props.getMultiplierStdDev());
		}

		result = result.replace(',', '.');

		return result;
	}

	/**
	 * Returns how many numeric parameters a statistic takes in its expression: 0, 1 or 2.
	 */
	private int parameterCount(Statistics stat) {

		int rc = 0;

		// Percent of cases counts as one parameter, so makeDepVarSyntaxName appends its first
		// parameter to both the name and the expression.
		if (stat == Statistics.PctOfCases || stat == Statistics.PTile || stat == Statistics.GPTile ||
				stat == Statistics.NumAbove || stat == Statistics.NumBelow ||
				stat == Statistics.PctAbove || stat == Statistics.PctBelow) {

			rc = 1;
		} else if (stat == Statistics.NumInside || stat == Statistics.PctInside) {

			rc = 2;
		}

		return rc;
	}

	/**
	 * Returns the label of the first AxisProps whose zone matches, or "" when there is none.
	 * LegendProps are also AxisProps (the legend code assigns one to an AxisProps variable), so
	 * legend zones find their label here too.
	 */
	private String getAxisLabel(ZoneType zt) {
		String strAxisTitle = "";

		for (Props tmpProp : mProperties.getProperties()) {

			if (tmpProp instanceof AxisProps == false) {
				continue;
			}

			AxisProps axisPropsTest = (AxisProps) tmpProp;

			if (axisPropsTest.getZoneType() == zt) {

				strAxisTitle = axisPropsTest.getStrLabel();
				break;
			}
		}

		return strAxisTitle;
	}

	/**
	 * Adds every matrix variable. Its syntax name and GGRAPH name are the same legal, unique name,
	 * and its axis label is the variable label, or the name when the label is empty.
	 */
	private void addMatrixVariables(DropZone dropZone, Vector<SyntaxVariable> vecCols) {

		for (ISpssVariable var : dropZone.getVariables()) {

			SyntaxVariable syntaxVar = new SyntaxVariable(var.getName());
			syntaxVar.setSyntaxName(fixupGPLName(makeLegalGPLName(var.getName())));
			syntaxVar.setGGraphName(syntaxVar.getSyntaxName());
			syntaxVar.setVariable(var);
			syntaxVar.setZoneType(ZoneType.zt_matrix);
			String strLabel = var.getLabel();

			if (strLabel == null || strLabel.length() == 0) {

				strLabel = var.getName();
			}

			syntaxVar.setAxisLabel(strLabel);

			vecCols.add(syntaxVar);
		}
	}

	/**
	 * Writes one DATA statement per variable, in mVariables order. It then adds a $CASENUM id
	 * column for schema charts that have no point-id variable, and LOW/HIGH column declarations
	 * for each element that shows non-percent error bars.
	 */
	private void setupGPLDataStatements(StringBuffer sbStmt) {
		boolean hasSSVs = mProperties.getHasSSVs();
		boolean isDiffArea = mCanvas.getImager().isDifferenceArea();

		for (SyntaxVariable syntaxVar : mVariables) {

			// A point-id or filter variable is skipped if a non-point-id variable already declares
			// the same syntax name. This prevents a duplicate DATA statement for that name.
			if ((syntaxVar.getZoneType() == ZoneType.zt_point_id || syntaxVar.getZoneType() == ZoneType.zt_filter) && hasNonPointIdVarInList(syntaxVar.getSyntaxName())) {
				continue;
			}

			sbStmt.append("  DATA: ");

			// On difference-area charts, the high and low entries declare the stacked "values" and
			// "category" columns instead. category is declared categorical here, and the lines
			// below may add unit.category() again.
			if (isDiffArea && (syntaxVar.getZoneType() == ZoneType.zt_high || syntaxVar.getZoneType() == ZoneType.zt_low)) {
				if (syntaxVar.getZoneType() == ZoneType.zt_high) {

					sbStmt.append("values=col(source(s), name(\"values\")");
				} else {

					sbStmt.append("category=col(source(s), name(\"category\"), unit.category()");
				}
			} else {

				sbStmt.append(syntaxVar.getSyntaxName()).append("=col(source(s), name(\"");

				String strNameForDef = syntaxVar.getGGraphName();

				// When the GGRAPH name was suffixed to be unique, the column is looked up by its
				// original dataset name instead of the generated one.
				if (syntaxVar.getGGraphBaseName() != null && syntaxVar.getGGraphBaseName().equals(strNameForDef)
						== false) {

					strNameForDef = syntaxVar.getOrgName();
				}

				sbStmt.append(strNameForDef).append("\")");
			}

			// Categorical variables get unit.category(). Every categorical zone other than point
			// id also gets a notIn list of its excluded categories.
			if (syntaxVar.isCategorical()) {
				if (syntaxVar.getZoneType() != ZoneType.zt_point_id) {
					StringBuffer sbVals = new StringBuffer();
					int iCount = 0;
					String strLine = "";
					// This assumes each categorical zone has CatAxisProps in the property list.
					// The cast fails if the props found are of another kind.
					AxisProps axisProps = getAxisProp(syntaxVar.getZoneType());
					Vector<RelabelBag> vLabels = ((CatAxisProps) axisProps).getCategories();

					for (RelabelBag bag : vLabels) {

						// With break variables off, user-missing categories are left out of the
						// notIn list, matching REPORTMISSING=NO in the GGRAPH command.
						if (mOptions.getIncludeBreakVars() == false && bag.getUserMissing()) {
							continue;
						}

						if (bag.getExcluded()) {
							int iLenToAdd = bag.getStrOrgValue().length();

							// The notIn list wraps when the line would pass 80 characters, or when
							// a single value is longer than 40 characters.
							if (iLenToAdd > 40 || strLine.length() + iLenToAdd > 80) {

								sbVals.append(strLine + "\n");
								strLine = "";
							}

							if (iCount > 0) {

								strLine += ", ";
							}

							strLine += ("\"" + bag.getStrOrgValue() + "\"");

							++iCount;
						}
					}

					// For example, excluded categories "a" and "b" give ",\nnotIn("a", "b")". A
					// wrap before the first value leaves an empty first line.
					sbVals.append(strLine);

					if (sbVals.length() > 0) {

						sbStmt.append(",\nnotIn(").append(sbVals.toString()).append(")");
					}
				}

				sbStmt.append(", unit.category()");
			}

			sbStmt.append(")\n");
		}

		if (mCanvas.getImager().isSchema() && getSyntaxVar(ZoneType.zt_point_id) == null) {

			// Schema charts label outliers, and without a point-id variable the case number serves
			// as the label column. generateSchemaElementSyntax then writes label(id).
			sbStmt.append("  DATA: id=col(source(s), name(\"$CASENUM\"), unit.category())\n");
		}

		// Only rectangular 2D, dual-Y and 3D charts declare the LOW/HIGH columns. 1D and polar
		// never do.
		if (mProperties.getCoords() == Coords.coords_2D || mProperties.getCoords() == Coords.coords_DualY || mProperties.getCoords() == Coords.coords_3D) {
			ElProps elProps = mProperties.getElementProp(0);
			int iFlags = elProps.getFlags();
			boolean bNormCI = (iFlags & 0x10) != 0;
			boolean bPct = elProps.getStatistic().getStat() == Statistics.PctOfCases;

			if (bNormCI && bPct == false) {

				int iIntervalIndex = 0;

				if (mProperties.getCoords() == Coords.coords_DualY) {

					iIntervalIndex = mCanvas.getImager().dualYElementWithFirstYAxis(elProps.getStrElId()) ? 0 : 1;
				}

				ZoneType zt = iIntervalIndex == 0 ? ZoneType.zt_y : ZoneType.zt_y2;
				// The GGRAPH name here must match the one getVariableList put inside the
				// LOW="..._LOW" and HIGH="..._HIGH" brackets.
				SyntaxVariable syntaxVar = getSyntaxVar(zt);

				sbStmt.append("  DATA: LOW=col(source(s), name(\"");

				// Summary-set charts read the #LOW/#HIGH columns that VARSTOCASES adds when the y
				// element shows error bars.
				if (hasSSVs) {
					sbStmt.append("#LOW").append("\"))\n");
				} else {
					sbStmt.append(syntaxVar.getGGraphName()).append("_LOW").append("\"))\n");
				}

				sbStmt.append("  DATA: HIGH=col(source(s), name(\"");

				if (hasSSVs) {
					sbStmt.append("#HIGH").append("\"))\n");
				} else {
					sbStmt.append(syntaxVar.getGGraphName()).append("_HIGH").append("\"))\n");
				}
			}

			// The second dual-Y element declares LOW2/HIGH2, which getErrorBarElementSyntax
			// substitutes when it handles element 1.
			if (mProperties.getCoords() == Coords.coords_DualY) {

				ElProps elProps2 = mProperties.getElementProp(1);
				iFlags = elProps2.getFlags();
				bNormCI = (iFlags & 0x10) != 0;
				bPct = elProps2.getStatistic().getStat() == Statistics.PctOfCases;

				if (bNormCI && bPct == false) {
					// The extra comparison leaves the value unchanged: it is 0 when the element is
					// on the first y axis, otherwise 1.
					int iIntervalIndex = (mCanvas.getImager().dualYElementWithFirstYAxis(elProps2.getStrElId()) ? 0 : 1) == 0 ? 0 : 1;
					ZoneType zt = iIntervalIndex == 0 ? ZoneType.zt_y : ZoneType.zt_y2;
					SyntaxVariable syntaxVar = getSyntaxVar(zt);

					sbStmt.append("  DATA: LOW2=col(source(s), name(\"");
					sbStmt.append(syntaxVar.getGGraphName()).append("_LOW").append("\"))\n");
					sbStmt.append("  DATA: HIGH2=col(source(s), name(\"");
					sbStmt.append(syntaxVar.getGGraphName()).append("_HIGH").append("\"))\n");
				}
			}
		}
	}

	/**
	 * Returns true if any entry outside the point-id zone has exactly this syntax name.
	 */
	private boolean hasNonPointIdVarInList(String strName) {

		for (SyntaxVariable var : mVariables) {

			if (var.getZoneType() == ZoneType.zt_point_id) {

				continue;
			}

			if (var.getSyntaxName().equals(strName)) {

				return true;
			}
		}

		return false;
	}

	/**
	 * Writes at most one COORD statement. A plain 2D chart with no cluster, transpose, wrap or
	 * pyramid writes none, which leaves GPL's default coordinates in place.
	 */
	private void setupGPLCoordStatement(StringBuffer sb) {
		String strCoordAttrs = "";
		boolean hasXCluster = mCanvas.getImager().hasXCluster();
		boolean transposed = mCanvas.getImager().isTransposed();
		boolean hasHorzPanels = mCanvas.getImager().hasHorzPanels();
		boolean hasVertPanels = mCanvas.getImager().hasVertPanels();
		// Wrapping is used only when there are panels, so the wrap option alone has no effect.
		boolean hasWrap = mOptions.getWrapPanels() && (hasHorzPanels || hasVertPanels);

		Coords coordsEnum = mProperties.getCoords();
		if (coordsEnum == Coords.coords_1D) {

			strCoordAttrs = "rect(dim(1)";

			// In 1D, transpose takes precedence over wrap, and only one of the two is written.
			if (transposed) {

				strCoordAttrs += ", transpose()";
			} else if (hasWrap) {

				strCoordAttrs += ", wrap()";
			}

			strCoordAttrs += ")";
		} else if (coordsEnum == Coords.coords_2D || coordsEnum == Coords.coords_DualY) {

			if (mCanvas.getImager().isPopulationPyramid()) {

				// For example, a pyramid with wrapped panels gives
				// "transpose(mirror(rect(dim(1,2), wrap())))".
				strCoordAttrs = "transpose(mirror(rect(dim(1,2)";

				if (hasWrap) {

					strCoordAttrs += ", wrap()";
				}

				strCoordAttrs += ")))";
			} else if (hasXCluster || transposed || hasWrap) {

				strCoordAttrs = "rect(dim(1,2)";

				if (transposed) {

					strCoordAttrs += ", transpose()";
				}

				if (hasXCluster) {

					// cluster(3,0) nests the x variable at dim 3 inside dim 1, which matches the
					// guide numbering in setupGPLAxisGuideStatements.
					strCoordAttrs += ", cluster(3,0)";
				}

				// wrap() is never combined with transpose().
				if (hasWrap && !transposed) {

					strCoordAttrs += ", wrap()";
				}

				strCoordAttrs += ")";
			}
		} else if (coordsEnum == Coords.coords_3D) {

			boolean hasZCluster = mCanvas.getImager().hasZCluster();

			strCoordAttrs = "rect(dim(1,2,3)";

			if (hasXCluster || hasZCluster || transposed) {

				if (transposed) {

					strCoordAttrs += ", transpose()";
				}

				if (hasXCluster && hasZCluster) {

					// The cluster() arguments follow the 3D layout in setupGPLAxisGuideStatements:
					// each clustered axis is nested in the dimension that holds its cluster
					// variable.
					strCoordAttrs += ", cluster(4,5,0)";
				} else if (hasXCluster) {

					strCoordAttrs += ", cluster(0,4,0)";
				} else if (hasZCluster) {

					strCoordAttrs += ", cluster(4,0,0)";
				}
			}

			if (hasWrap && !transposed) {

				strCoordAttrs += ", wrap()";
			}

			strCoordAttrs += ")";
		} else if (coordsEnum == Coords.coords_Polar) {

			// Polar charts need AngleAxisProps for the angle zone. The cast fails if the props
			// found are of another kind.
			AngleAxisProps axisProps = (AngleAxisProps) getAxisProp(ZoneType.zt_angle);
			// Each clock hour is 30 degrees, counted back from 360. Clock position 3 gives a start
			// angle of 270, 9 gives 90, and 12 would give 0 through the formula, but it is set to
			// 0 explicitly below.
			int iStart = 360 - axisProps.getClockPos() * 30;

			if (axisProps.getClockPos() == 12) {
				iStart = 0;
			}

			strCoordAttrs = String.format("polar.theta(startAngle(%d)", iStart);

			// Without reverse(), angles run clockwise from the start angle.
			if (axisProps.getClockOrder() == IPropEnum.PolarClockOrder.pco_CounterClockwise) {
				strCoordAttrs += ", reverse()";
			}

			if (hasWrap) {
				strCoordAttrs += ", wrap()";
			}

			strCoordAttrs += ")";
		}

		if (strCoordAttrs.length() > 0) {

			sb.append("  COORD: ").append(strCoordAttrs).append("\n");
		}
	}

	/**
	 * Writes axis guides with dimension numbers that must match the COORD layout and
	 * scaleDimNumber. Splom charts take a fixed guide set and return early, so they never get
	 * panel guides.
	 */
	private void setupGPLAxisGuideStatements(StringBuffer sb) {
		Coords coordsEnum = mProperties.getCoords();

		if (coordsEnum == Coords.coords_1D) {
			// 1D layout: x is dim 1, horizontal panels are dim 2 and vertical panels are dim 3.
			addAxisGuide(1, sb, ZoneType.zt_x, false);

			if (mCanvas.getImager().hasHorzPanels()) {

				addAxisGuide(2, sb, ZoneType.zt_panel_horz, true);
			}

			if (mCanvas.getImager().hasVertPanels()) {

				addAxisGuide(3, sb, ZoneType.zt_panel_vert, true);
			}
		} else if (coordsEnum == Coords.coords_2D || coordsEnum == Coords.coords_DualY) {

			if (mCanvas.getImager().isSplom()) {
				setupSplomAxisGuide(sb);
				return;
			}

			boolean hasXCluster = mCanvas.getImager().hasXCluster();

			if (mCanvas.getImager().isPopulationPyramid()) {

				addPyramidAxisGuides(sb);
			} else {
				// An x cluster takes dim 1 and moves the x axis to dim 3, so the panel dimensions
				// start at 4 instead of 3.
				int iXDim = hasXCluster ? 3 : 1;
				addAxisGuide(iXDim, sb, ZoneType.zt_x, false);

				if (coordsEnum == Coords.coords_DualY) {

					addDualYDepVarAxisGuides(sb);
				} else if (mCanvas.getImager().isDifferenceArea() == false) {

					// Difference-area charts get no y axis guide from this method.
					addAxisGuide(2, sb, ZoneType.zt_y, false);
				}

				int iPanelOffset = hasXCluster ? 4 : 3;

				if (mCanvas.getImager().hasHorzPanels()) {

					addAxisGuide(iPanelOffset, sb, ZoneType.zt_panel_horz, true);
				}

				iPanelOffset = hasXCluster ? 5 : 4;

				if (mCanvas.getImager().hasVertPanels()) {

					addAxisGuide(iPanelOffset, sb, ZoneType.zt_panel_vert, true);
				}
			}
		} else if (coordsEnum == Coords.coords_3D) {

			boolean hasXCluster = mCanvas.getImager().hasXCluster();
			boolean hasZCluster = mCanvas.getImager().hasZCluster();
			int iDim = hasZCluster ? 4 : 1;

			addAxisGuide(iDim, sb, ZoneType.zt_z, false);

			// 3D dimension layout: with no clusters, z=1, x=2, y=3. A z cluster pushes z to 4, and
			// an x cluster pushes x to 4, or to 5 when both clusters are present.
			iDim = hasXCluster && hasZCluster ? 5 : hasXCluster ? 4 : 2;
			addAxisGuide(iDim, sb, ZoneType.zt_x, false);
			addAxisGuide(3, sb, ZoneType.zt_y, false);

			if (mCanvas.getImager().hasHorzPanels()) {

				// Panel dimensions come after all coordinate and cluster dimensions: 4/5 with no
				// clusters, 5/6 with one, and 6/7 with both.
				iDim = hasXCluster && hasZCluster ? 6 : !hasXCluster && !hasZCluster ? 4 : 5;
				addAxisGuide(iDim, sb, ZoneType.zt_panel_horz, true);
			}

			if (mCanvas.getImager().hasVertPanels()) {

				iDim = hasXCluster && hasZCluster ? 7 : !hasXCluster && !hasZCluster ? 5 : 6;
				addAxisGuide(iDim, sb, ZoneType.zt_panel_vert, true);
			}
		} else if (coordsEnum == Coords.coords_Polar) {

			// The polar angle guide is written directly, with no delta or label from the props.
			int iDim = 1;
			sb.append("  GUIDE: axis(dim(" + iDim + ")");

			AxisProps props = getAxisProp(ZoneType.zt_angle);
			int iFlags = props.getFlags();
			// The angle axis is drawn only when bit 0x20 of its flags is set. Otherwise it is
			// suppressed with null().
			if ((iFlags & 0x20) == 0) {
				sb.append(", null()");
			}

			sb.append(")\n");

			if (mCanvas.getImager().hasHorzPanels()) {

				addAxisGuide(2, sb, ZoneType.zt_panel_horz, true);
			}

			if (mCanvas.getImager().hasVertPanels()) {

				addAxisGuide(3, sb, ZoneType.zt_panel_vert, true);
			}
		}
	}

	/**
	 * Writes two named-scale guides, y1 and y2. The second is drawn opposite. The colors come from
	 * imager indexes 0 and 1, the same indexes the dual-Y elements and error bars use, so each
	 * axis matches its series color.
	 */
	private void addDualYDepVarAxisGuides(StringBuffer sb) {

		AxisProps yAxisProps = getAxisProp(ZoneType.zt_y);
		// Calling format with no arguments returns the literal text.
		String strGuide = String.format("  GUIDE: axis(scale(y1)");
		String strGuideVal = getAxisDelta(yAxisProps);
		String strLabel = yAxisProps.getStrLabel();

		// The label is escaped before the null check, so a null label would throw here rather than
		// being skipped.
		strLabel = strLabel.replace("\"", "\\\"");

		if (strLabel != null && strLabel.length() > 0) {

			strGuideVal += ", label(\"" + strLabel + "\")";
		}

		String dualYAxisColor = mCanvas.getImager().getDualYAxisColor(0);
		sb.append(strGuide).append(strGuideVal).append(String.format(", color(color.\"%s\"))\n", dualYAxisColor));

		yAxisProps = getAxisProp(ZoneType.zt_y2);
		strGuide = String.format("  GUIDE: axis(scale(y2)");
		strGuideVal = getAxisDelta(yAxisProps);
		strLabel = yAxisProps.getStrLabel();

		strLabel = strLabel.replace("\"", "\\\"");

		if (strLabel != null && strLabel.length() > 0) {

			strGuideVal += ", label(\"" + strLabel + "\")";
		}

		dualYAxisColor = mCanvas.getImager().getDualYAxisColor(1);
		sb.append(strGuide).append(strGuideVal).append(String.format(", color(color.\"%s\"), opposite())\n", dualYAxisColor));
	}

	/**
	 * Writes pyramid guides only when both the distribution and split variables exist. The
	 * distribution is dim 1, the count or statistic is dim 2, the split is dim 3, and a vertical
	 * panel is dim 4.
	 */
	private void addPyramidAxisGuides(StringBuffer sb) {
		AxisProps yAxisProps = getAxisProp(ZoneType.zt_y);

		SyntaxVariable sVarDistDep = getSyntaxVar(ZoneType.zt_dist_var);
		SyntaxVariable sVarSplit = getSyntaxVar(ZoneType.zt_split_var);
		SyntaxVariable sVarPanel2 = getSyntaxVar(ZoneType.zt_panel_vert);

		if (sVarDistDep != null && sVarSplit != null) {
			sb.append("  GUIDE: axis(dim(1), label(\"").append(sVarDistDep.getAxisLabel().replace("\"", "\\\"")).append("\"))\n");

			if (sVarDistDep.isCategorical()) {
				AxisProps props = getAxisProp(ZoneType.zt_dist_var);
				// Only a categorical distribution axis can register a collapse. A scale
				// distribution is binned instead.
				manageCollapsed(props);
			}

			// A second, opposite distribution axis is drawn only without vertical panels. With
			// panels, dim 4 takes the opposite side.
			if (sVarPanel2 == null) {
				sb.append("  GUIDE: axis(dim(1), opposite(), label(\"").append(sVarDistDep.getAxisLabel().replace("\"", "\\\"")).append("\"))\n");
			}

			sb.append("  GUIDE: axis(dim(2), label(\"").append(yAxisProps.getStrLabel().replace("\"", "\\\"")).append("\"))\n");

			sb.append("  GUIDE: axis(dim(3), label(\"").append(sVarSplit.getAxisLabel().replace("\"", "\\\"")).append("\"), opposite(), gap(0px))\n");

			if (sVarPanel2 != null) {
				sb.append("  GUIDE: axis(dim(4), label(\"").append(sVarPanel2.getAxisLabel().replace("\"", "\\\"")).append("\"), opposite(), gap(0px))\n");
				AxisProps props = getAxisProp(ZoneType.zt_panel_vert);
				manageCollapsed(props);
			}
		}
	}

	/**
	 * Writes one axis guide for the zone's props, then registers a category collapse if the props
	 * are categorical. A zone with no props writes nothing.
	 */
	private void addAxisGuide(int dimNo, StringBuffer sb, ZoneType zt, boolean bPanel) {
		AxisProps props = getAxisProp(zt);

		if (props == null) {
			return;
		}

		// Only scale axes with a manual increment give a delta. Every piece here starts with ", ",
		// so the pieces can be joined directly.
		String strGuideVal = getAxisDelta(props);
		String strLabel = props.getStrLabel();
		// Labels are trimmed, and quotes and newlines are escaped so they stay inside one GPL
		// string literal.
		strLabel = strLabel != null ? strLabel.trim() : "";
		strLabel = strLabel.replace("\"", "\\\"");
		strLabel = strLabel.replace("\n", "\\n");
		if (strLabel != null && strLabel.length() > 0) {

			strGuideVal += ", label(\"" + strLabel + "\")";
		}

		if (bPanel) {

			strGuideVal += ", opposite()";
		}

		// A guide is written only if it has a delta, a label or panel placement. A categorical
		// axis still goes through collapse handling.
		if (strGuideVal.length() > 0) {

			sb.append(String.format("  GUIDE: axis(dim(%d)", dimNo)).append(strGuideVal).append(")\n");
		}

		if (props instanceof CatAxisProps == false) {
			return;
		}

		manageCollapsed(props);
	}

	/**
	 * Registers a collapse TRANS for a categorical zone; it does not print it. The TRANS merges
	 * small categories into one "other" value based on a summed variable. Nothing is written to
	 * the buffer here; setupGPLTransStatements prints the stored line later.
	 */
	private void manageCollapsed(AxisProps props) {
		if (props instanceof CatAxisProps == false) {
			return;
		}

		int iFlags = props.getFlags();
		// Collapsing needs the 0x10 setting bit, and is skipped when bit 0x40 is set. The
		// resulting TRANS is stored keyed by the original syntax name, so getTransVarName later
		// swaps in the collapsed name.
		boolean bCollapsedData = (iFlags & 0x40) != 0;
		boolean bCollapsedSetting = (iFlags & 0x10) != 0;

		if (bCollapsedSetting == false || bCollapsedData) {
			return;
		}

		Coords coordsType = mProperties.getCoords();
		CatAxisProps catAxisProps = (CatAxisProps) props;
		SyntaxVariable syntaxVar = getSyntaxVar(catAxisProps.getZoneType());

		if (syntaxVar != null) {

			SyntaxVariable sumVar;

			// The sum variable is the polar angle, or x for 1D and histograms, or y otherwise. If
			// that zone has no variable, the dereference below throws.
			if (coordsType == Coords.coords_Polar) {

				sumVar = getSyntaxVar(ZoneType.zt_angle);
			} else if (coordsType == Coords.coords_1D || mCanvas.getImager().isHistogram()) {

				sumVar = getSyntaxVar(ZoneType.zt_x);
			} else {

				sumVar = getSyntaxVar(ZoneType.zt_y);
			}

			// The collapsed variable is named <name>_TRANS and made unique with a numeric suffix
			// if needed.
			String strTrans = syntaxVar.getSyntaxName() + "_TRANS";

			strTrans = makeLegalGPLName(strTrans);

			String strAttrPrefix = ", ";
			String strMinPct = Integer.toString(catAxisProps.getCollapsePct());
			String strOtherVal = mCanvas.getResources().getResString("IDS_COLLAPSED_CAT");
			String str;

			str = "  TRANS: " + strTrans + " = collapse(category(" + syntaxVar.getSyntaxName() + ")";
			str += strAttrPrefix + "minimumPercent(" + strMinPct + "), sumVariable(" + sumVar.getSyntaxName() + ")";
			// For example, syntax name region with 5 percent and sum variable MEAN_sales gives "
			// TRANS: region_TRANS = collapse(category(region), minimumPercent(5),
			// sumVariable(MEAN_sales), otherValue("<other>"))".
			str += strAttrPrefix + "otherValue(\"" + strOtherVal + "\"))\n";

			TransBag bag = new TransBag();
			bag.mOrgName = syntaxVar.getSyntaxName();
			bag.mSyntaxName = strTrans;
			bag.mTransString = str;
			// Once an entry exists, getGPLPositionStat wraps otherwise plain elements in
			// summary.sum(...).
			mTransBags.put(bag.mOrgName, bag);
		}
	}

	private String makeLegalGPLName(String strName) {
		// GplUtil makes the base name legal. The loop below then only adds numeric suffixes to
		// that legal base.
		String strLegalName = GplUtil.makeLegalGplName(strName);
		String strTestName = strLegalName;
		int i = 1;

		// A candidate name is rejected if another syntax variable already uses it, or if a
		// different dataset variable already has it. The original name itself does not count as a
		// clash. The number suffix starts at 1, so "x" becomes "x1", then "x2".
		while (isNameInList(strTestName) || isNameInDataset(strTestName, strName)) {

			strTestName = String.format("%s%d", strLegalName, i++);
		}

		return strTestName;
	}

	/**
	 * Checks syntax names only. GGRAPH names have their own check in isGGraphNameInList.
	 */
	private boolean isNameInList(String strName) {

		for (SyntaxVariable var : mVariables) {

			if (var.getSyntaxName().equals(strName)) {

				return true;
			}
		}

		return false;
	}

	/**
	 * Exact, case-sensitive match against GGRAPH names.
	 */
	private boolean isGGraphNameInList(String strName) {

		for (SyntaxVariable var : mVariables) {

			if (var.getGGraphName().equals(strName)) {

				return true;
			}
		}

		return false;
	}

	/**
	 * Called while mVariables is still being built, so uniqueness only covers variables added
	 * earlier in the ZoneType order.
	 */
	private String makeUniqueGGraphName(String strName, String strOrgName) {
		String strUniqueName = strName;
		int i = 1;

		// This is the same suffixing scheme as makeLegalGPLName, but it checks GGRAPH names, so
		// the two name spaces are made unique independently.
		while (isGGraphNameInList(strUniqueName) || isNameInDataset(strUniqueName, strOrgName)) {

			strUniqueName = String.format("%s%d", strName, i++);
		}

		return strUniqueName;
	}

	/**
	 * Returns the first entry with this zone type, or null. Many callers dereference the result
	 * directly, so they depend on that zone holding a variable.
	 */
	private SyntaxVariable getSyntaxVar(ZoneType zt) {

		for (SyntaxVariable syntaxVar : mVariables) {

			if (syntaxVar.getZoneType() == zt) {

				return syntaxVar;
			}
		}

		return null;
	}

	/**
	 * Exact, case-sensitive match on the original name. Splom and overlay code uses it to go from
	 * dataset variables back to syntax entries.
	 */
	private SyntaxVariable getSyntaxVar(String strOrgName) {

		for (SyntaxVariable syntaxVar : mVariables) {

			if (syntaxVar.getOrgName().equals(strOrgName)) {

				return syntaxVar;
			}
		}

		return null;
	}

	/**
	 * Returns "" for non-scale axes and for automatic increments. For example, manual increment
	 * "2,5" gives ", delta(2.5)".
	 */
	private String getAxisDelta(AxisProps props) {
		String strGuideVal = "";

		if (props instanceof ScaleAxisProps == false) {
			return strGuideVal;
		}

		int iFlags = props.getFlags();
		// Bit 4 marks an automatic major increment. Only a manual increment writes delta, with a
		// comma decimal turned into a dot.
		if ((iFlags & 4) == 0) {

			ScaleAxisProps scaleProps = (ScaleAxisProps) props;
			String strIncrement = scaleProps.getStrMajorIncrement();

			strIncrement = strIncrement.replace(',', '.');
			strGuideVal += ", delta(" + strIncrement + ")";
		}

		return strGuideVal;
	}

	/**
	 * Writes fixed guides that do not read any props: no ticks on sub-dimensions 1.1 and 2.1, and
	 * no gap between cells on dims 1 and 2.
	 */
	private void setupSplomAxisGuide(StringBuffer sb) {

		sb.append("  GUIDE: axis(dim(1.1)").append(", ticks(null()))\n");
		sb.append("  GUIDE: axis(dim(2.1)").append(", ticks(null()))\n");
		sb.append("  GUIDE: axis(dim(1)").append(", gap(0px))\n");
		sb.append("  GUIDE: axis(dim(2)").append(", gap(0px))\n");
	}

	/**
	 * Writes legend guides for up to two grouping legends. Overlay scatter writes none, difference
	 * area writes one interior-color legend, and pyramids hide the color legend.
	 */
	private void setupGPLLegendGuideStatements(StringBuffer sb) {

		if (mProperties.getIsOverlayScatter()) {
			return;
		} else if (mCanvas.getImager().isDifferenceArea()) {

			sb.append(String.format("  GUIDE: legend(aesthetic(aesthetic.color.interior), label(\"%s\"))\n", generateDiffAreaLegendLabel()));
			return;
		} else if (mCanvas.getImager().isPopulationPyramid()) {

			sb.append("  GUIDE: legend(aesthetic(aesthetic.color), null())\n");
			return;
		}

		LegendProps legendProps = getLegendProp(0);

		if (legendProps != null) {

			// This assumes each legend zone has an entry in mVariables. A missing entry makes the
			// label lookup throw.
			SyntaxVariable sVar = getSyntaxVar(legendProps.getZoneType());
			String strAesthetic = getAestheticString(legendProps, true);
			String strLabel = sVar.getAxisLabel();

			sb.append("  GUIDE: legend(aesthetic(").append(strAesthetic).append("), label(\"");
			sb.append(strLabel.replace("\"", "\\\"")).append("\"))\n");

			AxisProps props = legendProps;
			// Legends register collapses too, so a collapsed grouping variable feeds its _TRANS
			// name into the element aesthetics.
			manageCollapsed(props);
		}

		legendProps = getLegendProp(1);

		if (legendProps != null) {

			SyntaxVariable sVar2 = getSyntaxVar(legendProps.getZoneType());
			String strAesthetic2 = getAestheticString(legendProps, true);
			String strLabel2 = sVar2.getAxisLabel();

			sb.append("  GUIDE: legend(aesthetic(").append(strAesthetic2).append("), label(\"");
			sb.append(strLabel2.replace("\"", "\\\"")).append("\"))\n");

			AxisProps props = legendProps;
			manageCollapsed(props);
		}
	}

	/**
	 * Picks the GPL aesthetic name for a legend from the zone's color-styling flag and the type of
	 * element 0. For example, a color-styled bar legend gives "color.interior", or
	 * "aesthetic.color.interior" when bIncludeDotA is true. An uncolored point legend gives
	 * "shape.interior". Null props give "".
	 */
	private String getAestheticString(LegendProps props, boolean bIncludeDotA) {
		String strAesthetic = "";

		if (props == null) {
			return strAesthetic;
		}

		// Both legend instances use element 0's type, even on dual-Y charts.
		ElProps elProps = mProperties.getElementProp(0);

		boolean bLine = elProps instanceof LineProps;
		boolean bPoint = elProps instanceof PointProps;
		boolean bMatrix = elProps instanceof MatrixProps;
		boolean bSchema = elProps instanceof SchemaProps;
		boolean bIsScatter = mProperties.getIsOverlayScatter();
		// This assumes the legend's zone exists in the zone manager. A null zone throws.
		boolean bIsColorStyle = mCanvas.getZoneMgr().getZone(props.getZoneType()).getUsesColorStyling();
		boolean bIsSimpleBar = false;

		if (elProps instanceof BarProps) {
			BarProps bar = (BarProps) elProps;
			IntervalStyle style = bar.getIntervalStyle();
			// Any interval style other than square counts as a "simple" bar here, which selects
			// shape.exterior.
			bIsSimpleBar = style != IntervalStyle.is_Square;
		}

		if (bIsColorStyle) {

			if (bSchema) {

				strAesthetic = "color";
			} else {

				strAesthetic = "color.interior";
			}
		} else {
			if (bLine || bPoint || bIsScatter || bMatrix) {

				strAesthetic = "shape.interior";
			} else if (bSchema) {

				strAesthetic = "texture.pattern";
			} else if (bIsSimpleBar) {
				strAesthetic = "shape.exterior";
			} else {
				strAesthetic = "texture.pattern.interior";
			}
		}

		if (bIncludeDotA) {

			strAesthetic = "aesthetic." + strAesthetic;
		}

		return strAesthetic;
	}

	/**
	 * Builds the label of the difference-area legend from the high and low statistics of element
	 * 0, which must be HiLoCloseProps.
	 */
	private String generateDiffAreaLegendLabel() {
		String strRc = "";
		HiLoCloseProps props = (HiLoCloseProps) mProperties.getElementProp(0);
		ElementStat lowStat = props.getLowStat();
		ElementStat highStat = props.getHighStat();

		// Same statistic and parameters on both series gives one label. The same variable on both
		// gives that variable's label or name. Otherwise the label is "high \\ low".
		if (lowStat.getStat() == highStat.getStat() && lowStat.getStrParm1().equals(highStat.getStrParm1())
				&& lowStat.getStrParm2().equals(highStat.getStrParm2())) {

			// For example, MEAN on both sides with equal parameters gives a single statistic label
			// taken from the high side.
			strRc = highStat.getStat().getStatLabel(mCanvas.getResources(), highStat);
		} else if (lowStat.getVariable().equals(highStat.getVariable())) {

			strRc = lowStat.getVariable().getLabel();

			if (strRc == null || strRc.length() == 0) {

				strRc = lowStat.getVariable().getName();
			}
		} else {

			// The Java literal holds two backslash characters between the two labels.
			strRc = highStat.getStat().getStatLabel(mCanvas.getResources(), highStat) + " \\\\ " +
					lowStat.getStat().getStatLabel(mCanvas.getResources(), lowStat);
		}

		return strRc;
	}

	/**
	 * Writes the title and footnote guides. Title 1 and both footnotes fall back to template or
	 * default text; title 2 and the subtitle use only their explicit text. Title1 maps to
	 * text.title, Title2 to text.subtitle, Subtitle to text.subsubtitle, Footnote1 to
	 * text.footnote and Footnote2 to text.subfootnote.
	 */
	private void setupGPLTitleStatements(StringBuffer sb) {

		TitleProps titleProps = getTitleProp(TitleFlag.tf_Title1);

		if (titleProps != null) {

			String strTitle = getTitle1Str(titleProps);

			if (strTitle != null && strTitle.length() > 0) {

				// Newlines become \n and quotes become \", so a multi-line title stays one GPL
				// string literal.
				sb.append("  GUIDE: text.title(label(\"").append(strTitle.replace("\n", "\\n").replace("\"", "\\\"")).append("\"))\n");
			}
		}

		titleProps = getTitleProp(TitleFlag.tf_Title2);

		if (titleProps != null && titleProps.getStrTitle().length() > 0) {

			sb.append("  GUIDE: text.subtitle(label(\"").append(titleProps.getStrTitle().replace("\n", "\\n").replace("\"", "\\\"")).append("\"))\n");
		}

		titleProps = getTitleProp(TitleFlag.tf_Subtitle);

		if (titleProps != null && titleProps.getStrTitle().length() > 0) {

			sb.append("  GUIDE: text.subsubtitle(label(\"").append(titleProps.getStrTitle().replace("\n", "\\n").replace("\"", "\\\"")).append("\"))\n");
		}

		titleProps = getTitleProp(TitleFlag.tf_Footnote1);

		if (titleProps != null) {

			String strFootnote = getFootnoteStr(titleProps);

			if (strFootnote != null && strFootnote.length() > 0) {

				sb.append("  GUIDE: text.footnote(label(\"").append(strFootnote.replace("\n", "\\n").replace("\"", "\\\"")).append("\"))\n");
			}
		}

		titleProps = getTitleProp(TitleFlag.tf_Footnote2);

		if (titleProps != null) {

			String strFootnote = getFootnoteStr(titleProps);

			if (strFootnote != null && strFootnote.length() > 0) {

				sb.append("  GUIDE: text.subfootnote(label(\"").append(strFootnote.replace("\n", "\\n").replace("\"", "\\\"")).append("\"))\n");
			}
		}
	}

	/**
	 * Tries, in order: the explicit title text, the template's title for this title type, and then
	 * a composed default when the flags allow it. When none of these applies, the empty explicit
	 * text is returned.
	 */
	private String getTitle1Str(TitleProps titleProps) {
		String strTitle = titleProps.getStrTitle();
		String strTemplateTitle = mCanvas.getImager().getChartAppearanceOption().getTemplateTitle(mCanvas.titleFlagToTitleType(titleProps.getTitleType()));
		int iIndex = titleProps.getUseIndex();

		if (strTitle.length() > 0) {

			return strTitle;
		} else if (strTemplateTitle != null && strTemplateTitle.length() > 0) {

			strTitle = strTemplateTitle;
		} else if (iIndex < 0 || iIndex == 0) {

			int iFlags = titleProps.getFlags();

			// Default titles and footnotes are composed only when no text or template title
			// exists, the use index is 0 or less, and a flag in 0x8002 is set.
			if ((iFlags & 0x8002) != 0) {
				strTitle = mCanvas.composeDefaultTitle();
			}
		}

		return strTitle;
	}

	/**
	 * Follows the same order as getTitle1Str, but composes a default footnote instead of a title.
	 */
	private String getFootnoteStr(TitleProps titleProps) {
		String strFootnote = titleProps.getStrTitle();
		String strTemplateFootnote = mCanvas.getImager().getChartAppearanceOption().getTemplateTitle(mCanvas.titleFlagToTitleType(titleProps.getTitleType()));
		int iIndex = titleProps.getUseIndex();

		if (strFootnote.length() > 0) {

			return strFootnote;
		} else if (strTemplateFootnote != null && strTemplateFootnote.length() > 0) {

			strFootnote = strTemplateFootnote;
		} else if (iIndex < 0 || iIndex == 0) {

			int iFlags = titleProps.getFlags();

			if ((iFlags & 0x8002) != 0) {
				strFootnote = mCanvas.composeDefaultFootnote();
			}
		}

		return strFootnote;
	}

	/**
	 * Writes SCALE statements for the coordinate axes, then for any panels, then either the
	 * pyramid split or the legend scales. The polar chart gets one fixed linear scale in place of
	 * all axis scales.
	 */
	private void setupGPLScaleStatements(StringBuffer sb) {
		boolean isPyramid = mCanvas.getImager().isPopulationPyramid();
		boolean isHiLo = mCanvas.getImager().isHiLoClose();
		boolean isDiffArea = mCanvas.getImager().isDifferenceArea();
		boolean isHistogram = mCanvas.getImager().isHistogram();
		boolean hasScaleOverrideAll = isPyramid || isHiLo || isDiffArea || isHistogram;

		boolean hasHorzPanels = mCanvas.getImager().hasHorzPanels();
		boolean hasVertPanels = mCanvas.getImager().hasVertPanels();

		Coords coordsEnum = mProperties.getCoords();

		if (coordsEnum == Coords.coords_Polar) {

			sb.append("  SCALE: linear(dim(1), dataMinimum(), dataMaximum())\n");
		} else {
			// Visits the zones in this fixed order, so a distribution scale comes before x, y, y2
			// and z.
			ZoneType[] types = new ZoneType[]{ZoneType.zt_dist_var, ZoneType.zt_x, ZoneType.zt_y, ZoneType.zt_y2, ZoneType.zt_z};

			for (ZoneType zt : types) {

				SyntaxVariable sVar = getSyntaxVar(zt);

				if (sVar == null) {

					// With no y variable, only pyramid, high-low, difference-area and histogram
					// charts still write a y scale.
					if (hasScaleOverrideAll == false || zt != ZoneType.zt_y) {
						continue;
					} else {

						// This assumes the y props are ScaleAxisProps. That is true whenever a y
						// scale is forced with no y variable.
						ScaleAxisProps scaleProps = (ScaleAxisProps) getAxisProp(zt);
						setupScaleAxisScaleStatement(sb, scaleProps);
						continue;
					}
				}

				if (sVar.isCategorical()) {
					ISpssVariable var = sVar.getVariable();
					CatAxisProps catAxisProps = (CatAxisProps) getAxisProp(zt);

					// Commas in category values become dots only for non-string formats, so a
					// numeric value "1,5" is written as 1.5 while a string value keeps its comma.
					setupCategoricalAxisScaleStatement(sb, catAxisProps, !var.getFormat().getFormatType().isStringFormat());
				} else {

					ScaleAxisProps scaleProps = (ScaleAxisProps) getAxisProp(zt);
					setupScaleAxisScaleStatement(sb, scaleProps);
				}
			}
		}

		if (hasHorzPanels) {

			PanelProps panelProps = getPanelProp(ZoneType.zt_panel_horz);
			setupCategoricalAxisScaleStatement(sb, panelProps);
		}

		if (hasVertPanels) {

			PanelProps panelProps = getPanelProp(ZoneType.zt_panel_vert);
			setupCategoricalAxisScaleStatement(sb, panelProps);
		}

		// Pyramids scale their split variable and skip the legend scales.
		if (isPyramid) {
			CatAxisProps splitDepVarProps = (CatAxisProps) getAxisProp(ZoneType.zt_split_var);
			setupCategoricalAxisScaleStatement(sb, splitDepVarProps);
		} else {
			LegendProps legendProps = getLegendProp(0);

			if (legendProps != null) {

				CatAxisProps catAxisProps = legendProps;
				setupCategoricalAxisScaleStatement(sb, catAxisProps);
			}

			legendProps = getLegendProp(1);

			if (legendProps != null) {

				CatAxisProps catAxisProps = legendProps;
				setupCategoricalAxisScaleStatement(sb, catAxisProps);
			}
		}
	}

	/**
	 * Replaces commas with dots in every value. Panels, legends and the pyramid split always go
	 * through this path.
	 */
	private void setupCategoricalAxisScaleStatement(StringBuffer sb, CatAxisProps props) {

		setupCategoricalAxisScaleStatement(sb, props, true);
	}

	/**
	 * Builds one categorical SCALE, plus a second dim scale when clustering also maps the legend
	 * onto a dimension. It adds include and sort.values lists, natural or reversed sorting, and a
	 * missing-value aesthetic. If no attributes are collected, nothing is written.
	 */
	private void setupCategoricalAxisScaleStatement(StringBuffer sb, CatAxisProps props, boolean bReplacecd) {

		ScaleBag scaleBag = scaleDimNumber(props);
		int iDimNo = scaleBag.mDimNo;
		boolean bHas2ndScale = scaleBag.mHas2ndScale;
		String strScaleAttrs = "";
		String strScaleAttrs2 = "";
		String strScale = "";
		String strScale2nd = "";
		boolean bHit;
		boolean bSplitVar = props.getZoneType() == ZoneType.zt_split_var;

		// Legend scales bind to the legend aesthetic. The split variable is excluded, so it gets a
		// dim scale even if its props are LegendProps.
		if (bSplitVar == false && props instanceof LegendProps) {

			LegendProps legendProps = (LegendProps) props;
			String strAesthetic = getAestheticString(legendProps, true);
			strScale = String.format("cat(aesthetic(%s)", strAesthetic);

			if (bHas2ndScale) {

				strScale2nd = String.format("cat(dim(%d)", iDimNo);
			}
		} else {

			strScale = String.format("cat(dim(%d)", iDimNo);
		}

		// This first pass only looks for a usable, non-excluded category. The value list below is
		// built only if one exists.
		bHit = false;
		Vector<RelabelBag> categories = props.getCategories();
		for (RelabelBag bag : categories) {

			if (mOptions.getIncludeBreakVars() == false && bag.getUserMissing()) {
				continue;
			}

			if (bag.getStrOrgValue().length() <= 0) {

				continue;
			} else if (bag.getExcluded() == false) {

				bHit = true;
				break;
			}
		}

		StringBuffer sbVals = new StringBuffer();
		String strLine = "";

		// The include and reverse attributes are only emitted when at least one usable category is
		// not excluded. Empty original values and, when break variables are off, user-missing
		// values do not count.
		if (bHit != false) {

			// Bit 0x40 of the category props turns the collected values into an include(...) list.
			boolean bInclude = (props.getFlags() & 0x40) != 0;

			if (mCanvas.getImager().isTransposed()) {
				strScaleAttrs += ", reverse()";
			}

			if (bInclude) {

				if (bHas2ndScale) {

					strScaleAttrs2 += ", ";
					strScaleAttrs2 += "include(";
				}

				strScaleAttrs += ", include(";
			}

			boolean bFirst = true;

			for (RelabelBag bag : categories) {
				if (mOptions.getIncludeBreakVars() == false && bag.getUserMissing()) {
					continue;
				}

				if (bag.getStrOrgValue().length() <= 0) {

					continue;
				} else if (bag.getExcluded() == false) {
					// sbVals is empty only before the first wrap, so every later line uses the
					// 85-character limit.
					boolean firstLine = sbVals.length() == 0;
					// The first line of the include/sort list wraps earlier (60 characters) than
					// later lines (85), because it shares its line with the SCALE prefix.
					int maxLineLen = firstLine ? 60 : 85;
					int iLenToAdd = bag.getStrOrgValue().length();

					if (iLenToAdd > 40 || strLine.length() + iLenToAdd > maxLineLen) {

						sbVals.append(strLine + "\n");
						strLine = "";
					}

					if (bFirst == false) {

						strLine += ", ";
					}

					String strOrgValue = bag.getStrOrgValue();

					if (bReplacecd) {

						strOrgValue = strOrgValue.replace(",", ".");
					}

					// index variable values are 1-based, the scale expects 0-based values
					if (mCanvas.getZoneMgr().getIndexVarZoneType() == props.getZoneType()) {
						// The value must parse as an integer, or Integer.valueOf throws
						// NumberFormatException. For example, "1" becomes "0".
						int iAdjust = Integer.valueOf(strOrgValue);

						iAdjust--;
						strOrgValue = Integer.toString(iAdjust);
					}

					// Each value is quoted and escaped, so a value a"b is written as "a\"b".
					strLine += "\"" + escapeString(strOrgValue) + "\"";

					bFirst = false;
				}
			}

			sbVals.append(strLine);

			// For example, included categories a and b give ', include("a", "b")' on the first
			// scale, and the same list on the second scale when there is one.
			if (bInclude) {
				strScaleAttrs += sbVals.toString() + ")";

				if (bHas2ndScale) {
					strScaleAttrs2 += sbVals.toString() + ")";
				}
			}
		}

		CatSortType sortType = props.getSortType();

		// A custom sort reuses the value list built above as sort.values. If no non-excluded
		// category was found, that list is empty.
		if (sortType == CatSortType.cst_Custom) {

			strScaleAttrs += ", ";
			strScaleAttrs += "sort.values(";
			strScaleAttrs += sbVals.toString();
			strScaleAttrs += ")";

			if (bHas2ndScale) {

				strScaleAttrs2 += ", ";
				strScaleAttrs2 += "sort.values(";
				strScaleAttrs2 += sbVals.toString();
				strScaleAttrs2 += ")";
			}
		} else {

			// A label sort adds sort.natural(). Descending order adds reverse() for every
			// non-custom sort type.
			if (sortType == CatSortType.cst_Label) {

				strScaleAttrs += ", ";
				strScaleAttrs += "sort.natural()";

				if (bHas2ndScale) {

					strScaleAttrs2 += ", ";
					strScaleAttrs2 += "sort.natural()";
				}
			}

			if (props.getSortOrder() == CatSortOrder.cso_Descending) {

				strScaleAttrs += ", ";
				strScaleAttrs += "reverse()";

				if (bHas2ndScale) {

					strScaleAttrs2 += ", ";
					strScaleAttrs2 += "reverse()";
				}
			}
		}

		// With variable-wise missing handling, legend scales get an aestheticMissing entry. Its
		// style matches the legend's aesthetic kind: color for color styling, otherwise a dash, a
		// cross or a mesh texture.
		if (bSplitVar == false && props instanceof LegendProps) {

			if (mOptions.getExcludeListwise() == false) {

				ZoneMgr zoneMgr = mCanvas.getZoneMgr();
				DropZone dropZone = zoneMgr.getZone(props.getZoneType());
				boolean bIsColorStyle = dropZone.getUsesColorStyling();
				ElProps elProps = mProperties.getElementProp(0);
				boolean bLine = elProps instanceof LineProps;
				boolean bPoint = elProps instanceof PointProps;
				boolean bMatrix = elProps instanceof MatrixProps;

				String strMissingAesthetic = "color.black";

				// For example, an uncolored line legend marks missing values with
				// shape.dash_dash2x, and a color-styled legend uses color.black.
				if (bIsColorStyle == false) {
					if (bLine) {

						strMissingAesthetic = "shape.dash_dash2x";
					} else if (bPoint || bMatrix) {

						strMissingAesthetic = "shape.cross";
					} else {

						strMissingAesthetic = "texture.pattern.mesh5";
					}
				}

				String strAesthetic = String.format(", aestheticMissing(%s)", strMissingAesthetic);
				strScaleAttrs += strAesthetic;
			}
		}

		// strScaleAttrs is always non-empty once the open SCALE clause is chosen above? No. It can
		// be empty, and then no SCALE statement is written even though strScale was prepared.
		if (strScaleAttrs.length() > 0) {

			// The closing parenthesis ends the cat( opened above, so the statement reads like
			// cat(dim(1), include("a"), sort.natural()).
			strScaleAttrs += ")";

			if (bHas2ndScale) {

				strScaleAttrs2 += ")";
			}

			sb.append("  SCALE: ").append(strScale).append(strScaleAttrs).append("\n");

			if (bHas2ndScale) {

				sb.append("  SCALE: ").append(strScale2nd).append(strScaleAttrs2).append("\n");
			}
		}
	}

	/**
	 * The dimension numbers here must match those chosen in setupGPLAxisGuideStatements and
	 * setupGPLCoordStatement. Clusters shift every later dimension up. For example, in 2D the
	 * horizontal panel is dim 3, or dim 4 with an x cluster.
	 */
	private ScaleBag scaleDimNumber(AxisProps props) {
		boolean hasXCluster = mCanvas.getImager().hasXCluster();
		boolean hasZCluster = mCanvas.getImager().hasZCluster();
		ZoneType zt = props.getZoneType();
		Coords coordsEnum = mProperties.getCoords();
		int iDim = 1;
		boolean bHas2ndScale = false;

		// These are the base dimensions: in 2D, x is 1 and y is 2; in 3D, z is 1, x is 2 and y is
		// 3. Polar and 1D use the same numbers as 2D for x.
		if (zt == ZoneType.zt_x) {
			iDim = coordsEnum == Coords.coords_3D ? 2 : 1;
		} else if (zt == ZoneType.zt_y || zt == ZoneType.zt_y2) {
			iDim = coordsEnum == Coords.coords_3D ? 3 : 2;
		} else if (zt == ZoneType.zt_z) {
			iDim = 1;
		}

		if (zt == ZoneType.zt_panel_horz) {

			if (coordsEnum == Coords.coords_3D) {

				if (hasXCluster && hasZCluster) {
					iDim = 6;
				} else if (!hasXCluster && !hasZCluster) {
					iDim = 4;
				} else {
					iDim = 5;
				}
			} else if (coordsEnum == Coords.coords_2D || coordsEnum == Coords.coords_DualY) {

				iDim = hasXCluster ? 4 : 3;
			} else if (coordsEnum == Coords.coords_1D || coordsEnum == Coords.coords_Polar) {

				iDim = 2;
			}
		} else if (zt == ZoneType.zt_panel_vert) {

			if (coordsEnum == Coords.coords_3D) {

				if (hasXCluster && hasZCluster) {
					iDim = 7;
				} else if (!hasXCluster && !hasZCluster) {
					iDim = 5;
				} else {
					iDim = 6;
				}
			} else if (coordsEnum == Coords.coords_2D || coordsEnum == Coords.coords_DualY) {

				iDim = hasXCluster ? 5 : 4;
			} else if (coordsEnum == Coords.coords_1D || coordsEnum == Coords.coords_Polar) {

				iDim = 3;
			}
		} else {

			// With no clusters, only pyramids change the numbering: split 3, y 2, and every other
			// zone 1.
			if (!hasXCluster && !hasZCluster) {

				if (mCanvas.getImager().isPopulationPyramid()) {
					if (zt == ZoneType.zt_split_var) {

						iDim = 3;
					} else if (zt == ZoneType.zt_y) {

						iDim = 2;
					} else {

						iDim = 1;
					}
				}
			} else if (hasXCluster && zt == ZoneType.zt_x) {

				if (hasZCluster) {
					iDim = coordsEnum == Coords.coords_3D ? 5 : 3;
				} else {
					iDim = coordsEnum == Coords.coords_3D ? 4 : 3;
				}
			} else if (hasXCluster && props instanceof LegendProps) {
				// With an x cluster, the legend also gets a dim scale. In 2D, legend 0 gets dim 1
				// and two scales, while legend 1 gets only the aesthetic scale. In 3D with both
				// clusters, legend 0 gets dim 2 and legend 1 gets dim 1, both with two scales.
				int legendInstance = legendInstance((LegendProps) props);

				iDim = coordsEnum == Coords.coords_3D ? 2 : 1;
				bHas2ndScale = true;

				if (hasZCluster && legendInstance == 1) {

					iDim = 1;
				}

				if (!hasZCluster && legendInstance == 1) {

					bHas2ndScale = false;
				}
			} else if (hasZCluster && zt == ZoneType.zt_z) {

				iDim = 4;
			} else if (hasZCluster && props instanceof LegendProps) {

				// With only a z cluster, any legend gets a second scale on dim 1.
				iDim = 1;
				bHas2ndScale = true;
			}
		}

		ScaleBag scaleBag = new ScaleBag();
		scaleBag.mDimNo = iDim;
		scaleBag.mHas2ndScale = bHas2ndScale;

		return scaleBag;
	}

	/**
	 * Returns the 0-based position of these props among the legend props, or 0 if they are not
	 * found.
	 */
	private int legendInstance(LegendProps props) {
		int iId = 0;

		for (Props curProp : mProperties.getProperties()) {

			if (curProp instanceof LegendProps) {

				// Compared by reference, so an equal but distinct props object is not found.
				if (props == curProp) {

					return iId;
				} else {

					++iId;
				}
			}
		}

		return 0;
	}

	/**
	 * Writes one SCALE statement for a scale axis: linear, log, safeLog or pow, plus min, max and
	 * origin when they are set by hand. For example, a 2D y axis with log base "10" and manual min
	 * "1,5" gives "  SCALE: log(dim(2), base(10), min(1.5))".
	 */
	private void setupScaleAxisScaleStatement(StringBuffer sb, ScaleAxisProps props) {
		ZoneType zt = props.getZoneType();
		int iFlags = props.getFlags();
		boolean bMinFlag;
		boolean bMaxFlag;
		boolean bOriginFlag;

		// A set bit leaves min, max or origin to the data. A clear bit writes the stored string
		// with commas turned into dots.
		bMinFlag = (iFlags & 1) != 0;
		bMaxFlag = (iFlags & 2) != 0;
		bOriginFlag = (iFlags & 8) != 0;

		// A categorical x variable is what brings in include(0) further down.
		boolean bHasCatVar = mCanvas.getZoneMgr().hasCatVar(ZoneType.zt_x);
		boolean bDualYChart = mProperties.getCoords() == Coords.coords_DualY;
		boolean bIsYAxis = bDualYChart && (zt == ZoneType.zt_y || zt == ZoneType.zt_y2);
		ScaleType enumScaleType = props.getScaleType();

		// Nothing is written for a plain linear axis whose min, max and origin are all automatic.
		// The exceptions are a categorical x variable or a dual-Y axis, which still need a named
		// scale.
		if (bHasCatVar == false &&
				bMinFlag != false &&
				bMaxFlag != false &&
				bOriginFlag != false &&
				enumScaleType == ScaleType.st_Linear &&
				bIsYAxis == false) {

			return;
		}

		String strScaleAttrs = "";
		String _strScale = "";

		if (bIsYAxis) {

			// Dual-Y axes get named scales y1 and y2. The axis guides and elements refer to them
			// as scale(y1) and scale(y2).
			int iYNum = zt == ZoneType.zt_y ? 1 : 2;

			_strScale += String.format("y%d = ", iYNum);
		}

		int iDimNo = scaleDimNumber(props).mDimNo;

		ElProps props0 = mProperties.getElementProp(0);
		// Line, bar and area elements on dual-Y charts still get include(0), so both y scales
		// start at zero.
		boolean bIsIntersting = props0 instanceof LineProps || props0 instanceof BarProps || props0 instanceof AreaProps;
		// dual Y charts with other element types do not force zero into the scale
		boolean bSkipIncludeZero = bDualYChart && bIsIntersting == false;

		if (enumScaleType == ScaleType.st_Log) {
			String strBase = props.getStrBase();
			String strBaseFixed = strBase.replace(',', '.');

			_strScale += String.format("log(dim(%d), base(%s)", iDimNo, strBaseFixed);
		} else if (enumScaleType == ScaleType.st_SafeLog) {
			String strBase = props.getStrBase();
			String strBaseFixed = strBase.replace(',', '.');
			_strScale += String.format("safeLog(dim(%d), base(%s)", iDimNo, strBaseFixed);
		} else if (enumScaleType == ScaleType.st_Power) {
			String strExponent = props.getStrExponent();
			String strExponentFixed = strExponent.replace(',', '.');
			_strScale += String.format("pow(dim(%d), exponent(%s)", iDimNo, strExponentFixed);
		} else {

			_strScale += String.format("linear(dim(%d)", iDimNo);
		}

		if (bMinFlag == false) {

			String strMin = props.getStrMinimum();
			String strMin2 = strMin.replace(',', '.');
			strScaleAttrs += ", min(" + strMin2 + ")";
		} else if (bHasCatVar && enumScaleType == ScaleType.st_Linear && bSkipIncludeZero == false) {
			// For example, a bar chart with a categorical x and automatic min gives
			// "linear(dim(2), include(0))".
			strScaleAttrs += ", include(0)";
		}

		if (bMaxFlag == false) {

			String strTest = props.getStrMaximum();
			String strMax2 = strTest.replace(',', '.');
			strScaleAttrs += ", max(" + strMax2 + ")";
		}

		if (bOriginFlag == false) {

			String strTest = props.getStrOrigin();
			String strOrigin = strTest.replace(',', '.');
			strScaleAttrs += ", origin(" + strOrigin + ")";
		}

		String strScale = _strScale + strScaleAttrs + ")";
		sb.append("  SCALE: ").append(strScale).append("\n");
	}

	/**
	 * Writes the TRANS statements: first one label TRANS per splom variable, then every registered
	 * collapse.
	 */
	private void setupGPLTransStatements(StringBuffer sb) {

		if (mCanvas.getImager().isSplom()) {
			MatrixProps propsSplom = (MatrixProps) mProperties.getElementProp(0);
			Vector<ISpssVariable> vecVars = propsSplom.getMatrixVarList();

			for (ISpssVariable var : vecVars) {
				SyntaxVariable syntaxVar = getSyntaxVar(var.getName());

				if (syntaxVar == null) {
					continue;
				}

				String strDepVar = syntaxVar.getGGraphName();
				String strClause = var.getLabel();

				if (strClause == null || strClause.length() == 0) {

					strClause = var.getName();
				}

				sb.append("  TRANS: ").append(strDepVar).append("_label");
				// For example, variable age labeled "Age in years" gives '  TRANS: age_label =
				// eval("Age in years")'. generateSplomElementSyntax refers to it as age_label.
				sb.append(" = eval(\"").append(strClause).append("\")\n");
			}
		}

		// Collapse TRANS statements are written after the guides and scales that registered them,
		// but before any ELEMENT that refers to them through getTransVarName.
		for (Map.Entry<String, TransBag> entry : mTransBags.entrySet()) {

			sb.append(entry.getValue().mTransString);
		}
	}

	/**
	 * Writes the ELEMENT statement for one element, and then any error-bar, normal-curve and
	 * drop-line elements that go with it. The opening is built as element name, modifiers,
	 * position(, smoother prefix and statistic wrapper. Each coordinate branch then appends the
	 * position expression and the matching closers in order: percent base, position closer,
	 * smoother closer.
	 */
	private void setupGPLElementStatements(StringBuffer sb, ElProps elProps, int iElementIndex) {

		boolean isPoint = elProps instanceof PointProps;
		boolean isHiLoClose = mCanvas.getImager().isHiLoClose();
		boolean isDiffArea = mCanvas.getImager().isDifferenceArea();
		boolean isPyramid = mCanvas.getImager().isPopulationPyramid();
		Coords coords = mProperties.getCoords();

		// Histograms and overlay scatters write their own complete statements and return, so none
		// of the general handling below applies to them.
		if (mCanvas.getImager().isHistogram()) {

			addHistogramElementSyntax(sb, elProps);
			return;
		} else if (mProperties.getIsOverlayScatter()) {
			addOverlayScatterSyntax(sb, elProps);
			return;
		}

		// This is empty unless element 0 is a point or matrix element and the point-id zone holds
		// a variable.
		String strPointLabelStatement = getPointLabelSyntax();

		String strAestheticPrimaryGrouper = getAestheticString(getLegendProp(0), false);
		String strAestheticSecondaryGrouper = getAestheticString(getLegendProp(1), false);

		if (isHiLoClose && elProps instanceof HiLoCloseProps) {

			HiLoCloseProps hiLoProps = (HiLoCloseProps) elProps;
			// The high-low range interval is written before the close point element.
			makeHiLoIntervalSyntax(sb, hiLoProps, strAestheticPrimaryGrouper);

			SyntaxVariable sVar = getSyntaxVar(ZoneType.zt_close);

			// A high-low chart without a close variable emits only the interval element, with no
			// point element for close.
			if (sVar == null || sVar.getSyntaxName().length() == 0) {

				return;
			}

		}

		String strElement = nodeNameForProperty(elProps);
		String strElementStart = "  ELEMENT: " + strElement;

		boolean bHasGroupZone = mCanvas.getZoneMgr().hasZone(ZoneType.zt_group);
		boolean bBarOrAreaElement = (elProps instanceof BarProps || elProps instanceof AreaProps);
		// Bar and area elements stack when there is a grouping variable. Polar elements always
		// stack.
		boolean bStack = (bHasGroupZone && bBarOrAreaElement) | coords == Coords.coords_Polar;

		if (bStack) {

			strElementStart += ".stack";
		}

		// position expression, reused for the error bar element
		String strExpr = "";

		PointProps pointProps = isPoint ? (PointProps) elProps : null;
		boolean isDualY = coords == Coords.coords_DualY;
		// A 1D point element is a dot plot. Its plot shape picks the dodge modifier.
		boolean isScatter = coords == Coords.coords_1D && isPoint;
		boolean dodge = coords == Coords.coords_2D || isDualY;
		// Only point elements with identical values stacked are dodged on 2D and dual-Y charts.
		dodge &= isPoint && pointProps.getStackIdentical();

		if (isScatter) {
			PlotShape plotShape = pointProps.getPlotShape();

			if (plotShape == PlotShape.ps_Asymmetric) {

				strElementStart += ".dodge.asymmetric";
			} else if (plotShape == PlotShape.ps_Symmetric) {

				strElementStart += ".dodge";
			}
		} else if (dodge) {

			strElementStart += ".dodge.symmetric";
		}

		strElementStart += "(position(";

		// This is true for percent-of-cases elements with bit 0x10 set. Their y variable is
		// replaced by 1 in the positions below.
		boolean bPctOfCasesCI = (elProps.getFlags() & 0x10) != 0 && elProps.getStatistic().getStat() == Statistics.PctOfCases;

		SmootherBag smootherBag = new SmootherBag();
		String strStatPrefix = "";

		// A pyramid with a scale distribution variable counts its cases directly with
		// summary.count(bin.rect(...)).
		boolean isPyramidFix = isPyramid && mCanvas.getZoneMgr().hasScaleVar(ZoneType.zt_dist_var);
		boolean isLineAreaOrDifferenceArea = (elProps instanceof LineProps || elProps instanceof AreaProps || isDiffArea);

		if (isLineAreaOrDifferenceArea) {

			// Lines, areas and difference areas may open a smoothing function whose closer is
			// stored in smootherBag.
			strStatPrefix = getSmootherStats(elProps, smootherBag);
		} else if (isPyramidFix) {

			strStatPrefix = "summary.count(";
			smootherBag.mInterpolateMissing = false;
			smootherBag.mJump = false;
			smootherBag.mSmootherClose = ")";
		}

		strElementStart += strStatPrefix;

		PositionBag positionBag = new PositionBag();
		// positionBag.mPositionClose is set here to ")" or "", to match whichever statistic
		// wrapper was opened.
		strElementStart += getGPLPositionStat(elProps, positionBag);
		sb.append(strElementStart);

		// Uses the percent base of the element at this index, so a second dual-Y element gets its
		// own base.
		final String strBaseForPct = getPctBaseString(iElementIndex);
		boolean bIsSchema = elProps instanceof SchemaProps;

		if (coords == Coords.coords_1D) {
			SyntaxVariable coordvar = getSyntaxVar(ZoneType.zt_x);

			if (isScatter) {

				// strExpr is kept so a possible error-bar element can reuse the same position.
				strExpr = coordvar.getSyntaxName() + getPanelElementExpression();

				if (bHasGroupZone) {

					SyntaxVariable legendVar = getSyntaxVar(getLegendProp(0).getZoneType());
					String strAesthetic = strAestheticPrimaryGrouper + "(" + legendVar.getSyntaxName() + ")";

					sb.append("bin.dot(").append(coordvar.getSyntaxName());
					sb.append(getPanelElementExpression()).append(")").append(strBaseForPct).append(positionBag.mPositionClose).append(smootherBag.mSmootherClose);
					// For example, dot plot x with a group gives "bin.dot(x)), <aesthetic>(grp)",
					// where grp is the group syntax name.
					sb.append("), ").append(strAesthetic);
				} else {

					sb.append("bin.dot(").append(coordvar.getSyntaxName());
					sb.append(getPanelElementExpression()).append(")").append(strBaseForPct).append(positionBag.mPositionClose).append(smootherBag.mSmootherClose);
					sb.append(")");
				}
			} else if (bIsSchema) {

				sb.append("bin.quantile.letter(");
				sb.append(getTransVarName(coordvar.getSyntaxName())).append(getPanelElementExpression());
				sb.append(strBaseForPct).append(positionBag.mPositionClose).append(smootherBag.mSmootherClose).append("))");

				SyntaxVariable varPointID = getSyntaxVar(ZoneType.zt_point_id);

				if (varPointID != null) {

					sb.append(", label(").append(varPointID.getSyntaxName()).append(")");
				} else {
					sb.append(", label(id)");
				}
			}
		} else if (coords == Coords.coords_2D || coords == Coords.coords_DualY) {

			if (mCanvas.getImager().isSplom() && elProps instanceof MatrixProps) {

				generateSplomElementSyntax(sb, (MatrixProps) elProps);
			}
			else if (bIsSchema) {

				generateSchemaElementSyntax(sb);
			} else {

				String strPanel1 = getPanelElementExpression();
				SyntaxVariable xAxisVar = getSyntaxVar(ZoneType.zt_x);
				SyntaxVariable yVar = getSyntaxVar(ZoneType.zt_y);
				SyntaxVariable y2Var = getSyntaxVar(ZoneType.zt_y2);
				SyntaxVariable closeVar = getSyntaxVar(ZoneType.zt_close);
				SyntaxVariable legendVar = getSyntaxVar(ZoneType.zt_cluster_x);
				boolean bHasXCluster = mCanvas.getImager().hasXCluster();

				final String strBaseForPct2 = getPctBaseString(iElementIndex);


				// 0 means the element belongs to the first y axis and 1 to the second. Outside
				// dual-Y charts it stays 0.
				int iYIndex = 0;

				if (mProperties.getCoords() == Coords.coords_DualY) {

					iYIndex = mCanvas.getImager().dualYElementWithFirstYAxis(elProps.getStrElId()) ? 0 : 1;
				}

				if (bHasXCluster) {

					if (isHiLoClose) {
						// Clustered positions put the cluster variable first, then y (or close),
						// then x. This matches the cluster(3,0) coordinate, where x sits on dim 3.
						strExpr = String.format("%s*%s*%s", getTransVarName(legendVar.getSyntaxName()), closeVar.getSyntaxName(), getTransVarName(xAxisVar.getSyntaxName()));
						strExpr += strPanel1;

						sb.append(strExpr).append(strBaseForPct2).append(positionBag.mPositionClose).append(smootherBag.mSmootherClose).append(")");
					} else {
						strExpr = String.format("%s*%s*%s", getTransVarName(legendVar.getSyntaxName()), getTransVarName(yVar.getSyntaxName()), getTransVarName(xAxisVar.getSyntaxName()));
						if (bPctOfCasesCI) {

							// For percent-of-cases error bars, the y variable in the position is
							// replaced by 1 so cases are counted instead of summed.
							strExpr = strExpr.replace(getTransVarName(yVar.getSyntaxName()), "1");
						}

						strExpr += strPanel1;

						String strAesthetic = strAestheticPrimaryGrouper + "(" + getTransVarName(legendVar.getSyntaxName()) + ")";

						sb.append(strExpr).append(strBaseForPct2).append(positionBag.mPositionClose).append(smootherBag.mSmootherClose).append("), ").append(strAesthetic);
					}
				}
				else if (bHasGroupZone) {

					SyntaxVariable groupVar = getSyntaxVar(ZoneType.zt_group);

					// For example, x year and y MEAN_sales give "year*MEAN_sales", with each name
					// replaced by its _TRANS name when it is collapsed.
					strExpr = String.format("%s*%s", getTransVarName(xAxisVar.getSyntaxName()), getTransVarName(yVar.getSyntaxName()));

					if (bPctOfCasesCI) {

						strExpr = strExpr.replace(getTransVarName(yVar.getSyntaxName()), "1");
					}

					strExpr += strPanel1;

					String strAesthetic = strAestheticPrimaryGrouper + "(" + getTransVarName(groupVar.getSyntaxName()) + ")";

					sb.append(strExpr).append(strBaseForPct2).append(positionBag.mPositionClose).append(smootherBag.mSmootherClose).append("), ").append(strAesthetic);
				} else {

					if (isHiLoClose) {

						strExpr = String.format("%s*%s", getTransVarName(xAxisVar.getSyntaxName()), closeVar.getSyntaxName());
					} else if (isDiffArea) {

						strExpr = String.format("%s*%s", getTransVarName(xAxisVar.getSyntaxName()), "values");
					} else if (isPyramid) {

						PyramidProps pyramidProps = (PyramidProps) elProps;

						SyntaxVariable distVar = getSyntaxVar(ZoneType.zt_dist_var);
						SyntaxVariable splitVar = getSyntaxVar(ZoneType.zt_split_var);
						boolean bVarCategorical = distVar.isCategorical();
						// A scale distribution is counted with bin.rect, so its middle term is 1.
						// A categorical distribution uses the y statistic.
						String strDepVar = bVarCategorical ? yVar.getSyntaxName() : "1";

						strExpr = String.format("%s*%s*%s", getTransVarName(distVar.getSyntaxName()), strDepVar, getTransVarName(splitVar.getSyntaxName()));

						if (mCanvas.getImager().hasVertPanels()) {
							SyntaxVariable panelVertVar = getSyntaxVar(ZoneType.zt_panel_vert);

							if (panelVertVar != null) {

								strExpr += "*" + getTransVarName(panelVertVar.getSyntaxName());
							}
						}

						if (bVarCategorical == false) {

							ElementStat elStat1 = pyramidProps.getStatistic();
							if (elStat1.getAnchorType() != 0) {

								// binStart is written only when the statistic has a non-zero
								// anchor type, formatted by makeBinStart.
								String strFormattedString = makeBinStart(elStat1.getVariable(), pyramidProps.getAnchorCustVal());

								strExpr += String.format(", binStart(%s)", strFormattedString);
							}

							if (elStat1.getBinSize() != 0) {

								// A zero custom flag writes the interval count, otherwise the
								// interval width.
								if (elStat1.getBinSizeCustom() == 0) {

									strExpr += String.format(", binCount(%s)", pyramidProps.getNoOfIntervals());
								} else {

									strExpr += String.format(", binWidth(%s)", pyramidProps.getIntervalWidth());
								}
							}
						}
					} else if (isDualY && iYIndex == 1) {

						// The second dual-Y axis uses the y2 variable without collapse
						// substitution.
						strExpr = String.format("%s*%s", getTransVarName(xAxisVar.getSyntaxName()), y2Var.getSyntaxName());
					} else {

						strExpr = String.format("%s*%s", getTransVarName(xAxisVar.getSyntaxName()), getTransVarName(yVar.getSyntaxName()));
					}

					if (bPctOfCasesCI) {

						if (isDualY && iYIndex == 1) {

							// Only the y2 name is replaced by 1 here, so a percent interval on the
							// second axis counts cases.
							strExpr = strExpr.replace(y2Var.getSyntaxName(), "1");
						} else {

							strExpr = strExpr.replace(getTransVarName(yVar.getSyntaxName()), "1");
						}
					}

					// A pyramid already appends its own vertical panel variable, so the usual
					// panel expression is not added.
					if (isPyramid == false) {

						strExpr += strPanel1;
					}

					sb.append(strExpr).append(strBaseForPct2).append(positionBag.mPositionClose).append(smootherBag.mSmootherClose).append(")");
				}


				if (mCanvas.getImager().isDifferenceArea()) {

					if (mCanvas.getImager().getUsesColorByDefault()) {

						// The interior of a difference area is split by the stacked category
						// column that the GGRAPH VARSTOCASES transform creates.
						sb.append(", color.interior(category)");
					} else {

						sb.append(", texture.pattern.interior(category)");
					}
				}

				if (elProps instanceof BarProps) {

					BarProps bar = (BarProps) elProps;
					IntervalStyle enumIntervalType = bar.getIntervalStyle();
					String strShape = "square";

					if (enumIntervalType == IntervalStyle.is_IBeam) {

						strShape = "ibeam";
					} else if (enumIntervalType == IntervalStyle.is_Line) {

						strShape = "line";
					}

					// For example, an I-beam bar appends ", shape.interior(shape.ibeam)". Any
					// style not matched here gives square.
					sb.append(", shape.interior(shape.").append(strShape).append(")");
				}

				if (smootherBag.mInterpolateMissing) {

					sb.append(", missing.interpolate()");
				} else if (isLineAreaOrDifferenceArea) {

					// Stacked lines and areas leave gaps at missing values, while unstacked ones
					// draw wings.
					if (bStack) {

						sb.append(", missing.gap()");
					} else {

						sb.append(", missing.wings()");
					}
				}

				if (smootherBag.mJump) {

					sb.append(", jump()");
				}

				if (isPyramid) {

					SyntaxVariable splitVar = getSyntaxVar(ZoneType.zt_split_var);

					if (mCanvas.getImager().getUsesColorByDefault()) {

						sb.append(", color.interior(").append(getTransVarName(splitVar.getSyntaxName())).append(")");
					} else {

						sb.append(", texture.pattern.interior(").append(getTransVarName(splitVar.getSyntaxName())).append(")");
					}
				}

				if (isDualY) {

					String color = mCanvas.getImager().getDualYAxisColor(iYIndex);

					// For example, the second-axis element appends ',
					// color.interior(color."<color>"), scale(y2)', tying it to the y2 scale and
					// axis color.
					sb.append(String.format(", %s(color.\"%s\"), scale(y%d)", "color.interior", color, iYIndex + 1));
				}
			}
		} else if (coords == Coords.coords_3D) {

			boolean bHasXCluster3 = mCanvas.getImager().hasXCluster();
			boolean bHasZCluster = mCanvas.getImager().hasZCluster();
			SyntaxVariable xAxisVar = getSyntaxVar(ZoneType.zt_x);
			SyntaxVariable yVar = getSyntaxVar(ZoneType.zt_y);
			SyntaxVariable zAxisVar = getSyntaxVar(ZoneType.zt_z);
			SyntaxVariable xClusterVar = getSyntaxVar(ZoneType.zt_cluster_x);
			SyntaxVariable zClusterVar = getSyntaxVar(ZoneType.zt_cluster_z);
			String strPanels = getPanelElementExpression();

			if (bHasXCluster3 && bHasZCluster) {
				// 3D positions follow the dimension layout: z cluster, then x cluster, then y,
				// then z, then x, followed by any panels. Percent-of-cases error-bar elements put
				// 1 in the y slot.
				strExpr = String.format("%s*%s*%s*%s*%s%s", getTransVarName(zClusterVar.getSyntaxName()), getTransVarName(xClusterVar.getSyntaxName()), bPctOfCasesCI
						? "1"
						: getTransVarName(yVar.getSyntaxName()), getTransVarName(zAxisVar.getSyntaxName()), getTransVarName(xAxisVar.getSyntaxName()), strPanels);
			} else if (bHasXCluster3) {


				strExpr = String.format("%s*%s*%s*%s%s", getTransVarName(zAxisVar.getSyntaxName()), getTransVarName(xClusterVar.getSyntaxName()), bPctOfCasesCI
						? "1"
						: getTransVarName(yVar.getSyntaxName()), getTransVarName(xAxisVar.getSyntaxName()), strPanels);
			} else if (bHasZCluster) {

				strExpr = String.format("%s*%s*%s*%s%s", getTransVarName(zClusterVar.getSyntaxName()), getTransVarName(xAxisVar.getSyntaxName()), bPctOfCasesCI
						? "1"
						: getTransVarName(yVar.getSyntaxName()), getTransVarName(zAxisVar.getSyntaxName()), strPanels);
			} else {

				strExpr = String.format("%s*%s*%s%s", getTransVarName(zAxisVar.getSyntaxName()), getTransVarName(xAxisVar.getSyntaxName()), bPctOfCasesCI
						? "1"
						: getTransVarName(yVar.getSyntaxName()), strPanels);
			}

			sb.append(strExpr);

			sb.append(strBaseForPct).append(positionBag.mPositionClose).append(smootherBag.mSmootherClose).append(")");

			// At most two aesthetics are added. The primary one comes from the x cluster, or else
			// the z cluster, or else the group. The secondary one is added only when a second
			// legend has an aesthetic name.
			if (bHasGroupZone || bHasXCluster3 || bHasZCluster) {
				SyntaxVariable groupVar = xClusterVar;

				if (groupVar == null) {

					groupVar = zClusterVar;
				}

				if (groupVar == null) {

					groupVar = getSyntaxVar(ZoneType.zt_group);
				}

				if (groupVar != null && strAestheticPrimaryGrouper.length() > 0) {

					sb.append(", ").append(strAestheticPrimaryGrouper).append("(");
					sb.append(getTransVarName(groupVar.getSyntaxName())).append(")");
				}

				// The secondary aesthetic is always taken from the z cluster when there is one,
				// otherwise from the grouping variable.
				groupVar = zClusterVar;

				if (xClusterVar != null) {

					groupVar = zClusterVar;
				}

				if (groupVar == null) {

					groupVar = getSyntaxVar(ZoneType.zt_group);
				}

				if (groupVar != null && strAestheticSecondaryGrouper.length() > 0) {

					sb.append(", ").append(strAestheticSecondaryGrouper).append("(");
					sb.append(getTransVarName(groupVar.getSyntaxName())).append(")");
				}
			}

			// Non-point 3D elements get the point label here, and point elements get it after the
			// coordinate branches, so each element receives it once.
			if (strPointLabelStatement.length() > 0 && (elProps instanceof PointProps) == false) {
				sb.append(strPointLabelStatement);
			}

			if (elProps instanceof BarProps) {

				BarProps bar = (BarProps) elProps;
				String strShape = "square";

				if (bar.getIntervalStyle() == IntervalStyle.is_IBeam) {

					strShape = "ibeam";
				} else if (bar.getIntervalStyle() == IntervalStyle.is_Line) {

					strShape = "line";
				}

				sb.append(", shape.interior(shape.").append(strShape).append(")");
			}

			if (smootherBag.mInterpolateMissing) {

				sb.append(", missing.interpolate()");
			} else if (isLineAreaOrDifferenceArea) {

				sb.append(", missing.wings()");
			}
		} else if (coords == Coords.coords_Polar) {

			SyntaxVariable angleVar = getSyntaxVar(ZoneType.zt_angle);
			SyntaxVariable sTransVar = getSyntaxVar(ZoneType.zt_slice_by);

			// Polar elements are always percent pie slices on the angle variable, colored by the
			// slice-by variable through the primary legend aesthetic.
			sb.append("summary.percent(").append(angleVar.getSyntaxName());
			sb.append(getPanelElementExpression()).append(strBaseForPct).append("))), ");
			sb.append(strAestheticPrimaryGrouper).append("(").append(getTransVarName(sTransVar.getSyntaxName()));
			sb.append(")");
		}

		if (isHiLoClose) {

			HiLoCloseProps hiLoProps = (HiLoCloseProps) elProps;
			// For a high-low close, the symbol shape applies to the close point element written
			// here.
			String shapeString = getSymbolShape(hiLoProps.getSymbolType());
			sb.append(String.format(", shape(shape.%s)", shapeString));
		}

		if (isPoint && strPointLabelStatement.length() > 0) {

			sb.append(strPointLabelStatement);
		}

		sb.append(")\n");

		// The error-bar element reuses strExpr, so it shares the main element's position.
		if ((elProps.getFlags() & 0x10) != 0) {

			sb.append(getErrorBarElementSyntax(elProps, strExpr));
		}

		// The normal curve is drawn only for pyramids whose distribution variable is scale, and
		// only when the statistic asks for it.
		if (elProps instanceof PyramidProps && mCanvas.getZoneMgr().hasScaleVar(ZoneType.zt_dist_var)) {

			PyramidProps pyramidProps = (PyramidProps) elProps;
			boolean bDisplayNormalCurve = pyramidProps.getStatistic().getDisplayNormalCurve();

			if (bDisplayNormalCurve) {

				String str = getPyramidNormalCurveSyntax();
				sb.append(str);
			}
		}

		boolean bScatterOld = coords == Coords.coords_2D || coords == Coords.coords_3D;
		// Drop lines are added only for 2D and 3D point elements with the drop-line option.
		boolean bDropLine = bScatterOld && pointProps != null && pointProps.getHasDropLine();

		if (bDropLine) {

			sb.append(getDropLineSyntax());
		}
	}

	/**
	 * Returns the collapsed variable's name if a collapse was registered for this syntax name,
	 * otherwise the name unchanged.
	 */
	private String getTransVarName(String strSourceName) {
		TransBag bag;

		if (mTransBags.containsKey(strSourceName)) {

			bag = mTransBags.get(strSourceName);
			return bag.mSyntaxName;
		} else {

			return strSourceName;
		}
	}

	/**
	 * Writes the bin.quantile.letter position and the outlier label for a 2D schema (box plot)
	 * element. With no x variable, the x slot is 1. For example, y salary alone gives
	 * "bin.quantile.letter(1*salary)), label(id)".
	 */
	private void generateSchemaElementSyntax(StringBuffer sb) {
		SyntaxVariable xAxisVar = getSyntaxVar(ZoneType.zt_x);
		SyntaxVariable yVar = getSyntaxVar(ZoneType.zt_y);

		String strExpr = "1";

		if (xAxisVar != null && xAxisVar.getSyntaxName().length() != 0) {

			strExpr = getTransVarName(xAxisVar.getSyntaxName());
		}

		sb.append("bin.quantile.letter(");
		String strPanels = getPanelElementExpression();

		// The percent base always comes from element 0.
		final String strBaseForPct2 = getPctBaseString(0);
		String strExprx;

		if (mCanvas.getImager().hasXCluster()) {
			final String strAestheticPrimary = getAestheticString(getLegendProp(0), false);
			final SyntaxVariable xClusterVar = getSyntaxVar(ZoneType.zt_cluster_x);
			strExprx = getTransVarName(xClusterVar.getSyntaxName()) + "*" + getTransVarName(yVar.getSyntaxName()) + "*" + strExpr + strPanels;
			// A clustered schema puts cluster*y*x in the position and maps the cluster onto the
			// primary legend aesthetic.
			sb.append(strExprx).append(strBaseForPct2).append(")), ").append(strAestheticPrimary).append("(").append(xClusterVar.getSyntaxName()).append(")");
		} else {

			strExprx = strExpr + "*" + getTransVarName(yVar.getSyntaxName()) + strPanels;
			sb.append(strExprx).append(strBaseForPct2).append("))");
		}


		final SyntaxVariable varPointID = getSyntaxVar(ZoneType.zt_point_id);

		if (varPointID != null && varPointID.getSyntaxName().length() > 0) {

			sb.append(", label(").append(varPointID.getSyntaxName()).append(")");
		} else {

			sb.append(", label(id)");
		}
	}

	/**
	 * Returns ", label(<point id>)" only when element 0 is a point or matrix element and the
	 * point-id zone is not empty. Otherwise it returns "".
	 */
	private String getPointLabelSyntax() {
		String strLabel = "";
		ElProps elProps = mProperties.getElementProp(0);

		boolean isPoint = elProps instanceof PointProps;
		boolean isMatrix = elProps instanceof MatrixProps;
		ZoneMgr zoneMgr = mCanvas.getZoneMgr();

		if (zoneMgr.hasZone(ZoneType.zt_point_id)) {
			DropZone idZone = zoneMgr.getZone(ZoneType.zt_point_id);
			boolean bShowLabel = (isPoint || isMatrix) && idZone.isEmpty() == false;

			if (bShowLabel) {

				SyntaxVariable sVarID = getSyntaxVar(ZoneType.zt_point_id);

				if (sVarID != null) {

					strLabel = String.format(", label(%s)", sVarID.getSyntaxName());
				}
			}
		}

		return strLabel;
	}

	/**
	 * Builds the splom position by crossing a variable sum with itself. For example, variables a
	 * and b give "(a/a_label+b/b_label)*(a/a_label+b/b_label))". The final parenthesis closes
	 * position(.
	 */
	private void generateSplomElementSyntax(StringBuffer sb, MatrixProps matrixProps) {

		String strElem = "";
		int iCount = 0;

		strElem += "(";

		Vector<ISpssVariable> vVars = matrixProps.getMatrixVarList();
		String strMidBit;

		for (ISpssVariable var : vVars) {

			SyntaxVariable syntaxVar = getSyntaxVar(var.getName());

			if (syntaxVar == null) {

				continue;
			}

			// The GGRAPH name must match the <name>_label TRANS written by
			// setupGPLTransStatements.
			String strGPLDVName = syntaxVar.getGGraphName();
			strMidBit = strGPLDVName;
			strMidBit += "/";
			strMidBit += strGPLDVName;
			strMidBit += "_label";
			strElem += strMidBit;

			++iCount;
			// No "+" is added after the last listed variable. If a later variable has no syntax
			// entry, a trailing "+" remains.
			if (iCount < vVars.size()) {

				strElem += "+";
			}
		}

		strElem += ")";

		String strBase = strElem;

		String strAestheticPrimary = getAestheticString(getLegendProp(0), false);

		if (mCanvas.getZoneMgr().hasZone(ZoneType.zt_group)) {

			SyntaxVariable groupVar = getSyntaxVar(ZoneType.zt_group);

			// The splom position crosses the variable list with itself, and each variable pairs
			// with its _label TRANS.
			strElem = strBase + "*" + strBase + ")";
			strElem += "," + strAestheticPrimary + "(" + getTransVarName(groupVar.getSyntaxName()) + ")";
		} else {

			strElem = strBase + "*" + strBase + ")";
		}

		String strPointLabelStatement = getPointLabelSyntax();

		if (strPointLabelStatement != null && strPointLabelStatement.length() > 0) {
			strElem = strElem + strPointLabelStatement;
		}


		sb.append(strElem);
	}

	/**
	 * Writes a separate interval element that draws a line from each point across the y range. In
	 * 2D the position is x*y; in 3D it is z*x*y, followed by any panels.
	 */
	private String getDropLineSyntax() {

		String strExpr;
		SyntaxVariable syntaxVarX = getSyntaxVar(ZoneType.zt_x);
		SyntaxVariable syntaxVarY = getSyntaxVar(ZoneType.zt_y);
		SyntaxVariable syntaxVarZ = getSyntaxVar(ZoneType.zt_z);
		Coords coords = mProperties.getCoords();

		strExpr = "  ELEMENT: interval(position(region.spread.range(";

		if (coords == Coords.coords_2D) {

			strExpr += getTransVarName(syntaxVarX.getSyntaxName()) + "*" + getTransVarName(syntaxVarY.getSyntaxName());
		} else
		{
			strExpr += getTransVarName(syntaxVarZ.getSyntaxName()) + "*" + getTransVarName(syntaxVarX.getSyntaxName()) + "*" + getTransVarName(syntaxVarY.getSyntaxName());
		}

		strExpr += getPanelElementExpression();
		strExpr += ")),shape(shape.line))\n";

		return strExpr;
	}

	/**
	 * For example, total on and subgroup off on a grouped chart gives "\n  /FITLINE TOTAL=YES
	 * SUBGROUP=NO".
	 */
	private String getRegressionLineSyntax(boolean totalLine, boolean subgroupLine) {
		String strRegLine = "\n  /FITLINE";
		strRegLine = strRegLine + " TOTAL=" + (totalLine ? "YES" : "NO");

		// SUBGROUP is written only when the chart has grouping.
		if (mCanvas.getImager().hasGrouping()) {
			strRegLine = strRegLine + " SUBGROUP=" + (subgroupLine ? "YES" : "NO");
		}

		return strRegLine;
	}

	/**
	 * Writes the COLORCYCLE subcommand from the cycle colors, numbered by their 1-based slot. For
	 * example, a red first slot gives " COLOR1(255,0,0)". The changed-color map only decides
	 * whether the subcommand is written at all.
	 */
	private String getColorCycleSyntax(ChartAppearanceOption chartAppearanceOption) {
		StringBuffer sb = new StringBuffer();

		// The color cycle is written only when some colors were changed. Null slots are skipped,
		// but the 1-based COLOR numbering keeps their position.
		TreeMap myColorMap = (TreeMap) chartAppearanceOption.getChangedColorMap();

		if (myColorMap == null || myColorMap.size() <= 0) {
			return sb.toString();
		}

		sb.append("\n  /COLORCYCLE");

		boolean bHasPreviousItems = false;
		Color[] cycleColors = chartAppearanceOption.getCycleColors();

		for (int i = 0; i < cycleColors.length; i++) {

			if (cycleColors[i] == null) {
				continue;
			}

			if (bHasPreviousItems == true) {

				sb.append(",");
			}

			sb.append(" COLOR" + (i + 1) + "(" + cycleColors[i].getRed() + ","
					+ cycleColors[i].getGreen() + "," + cycleColors[i].getBlue() + ")");

			bHasPreviousItems = true;
		}

		return sb.toString();
	}

	/**
	 * For example, outer frame on and inner off gives "\n  /FRAME OUTER=YES INNER=NO".
	 */
	private String getFrameSyntax(ChartAppearanceOption chartAppearanceOption) {
		String strFrameLine = String.format(FRAME_SYNTAX,
				chartAppearanceOption.isOuterFrameBorder() ? "YES" : "NO",
				chartAppearanceOption.isInnerFrameBorder() ? "YES" : "NO");

		return strFrameLine;
	}

	private String getGridlineSyntax(ChartAppearanceOption chartAppearanceOption) {
		String strGridlineLine =
				String.format(GRIDLINE_SYNTAX, chartAppearanceOption.isGridlineX() ? "YES" : "NO",
						chartAppearanceOption.isGridlineY() ? "YES" : "NO");

		return strGridlineLine;
	}

	/**
	 * Writes a normal density line over the pyramid distribution, split by the split variable. The
	 * middle 1 fills the y slot.
	 */
	private String getPyramidNormalCurveSyntax() {
		SyntaxVariable distVar = getSyntaxVar(ZoneType.zt_dist_var);
		SyntaxVariable splitVar = getSyntaxVar(ZoneType.zt_split_var);
		String strExpr = "  ELEMENT: line(position(density.normal(" + distVar.getSyntaxName();

		strExpr += "*1*" + getTransVarName(splitVar.getSyntaxName());

		if (mCanvas.getImager().hasVertPanels()) {

			SyntaxVariable panelVertVar = getSyntaxVar(ZoneType.zt_panel_vert);

			if (panelVertVar != null) {

				strExpr += "*" + getTransVarName(panelVertVar.getSyntaxName());
			}

		}

		strExpr += ")))\n";

		return strExpr;
	}

	/**
	 * Writes the interval element that draws error bars over the main element's position. Percent
	 * of cases uses region.confi.percent.count with an alpha. Other statistics replace the
	 * dependent variable with the LOW/HIGH range, for example "x*MEAN_y" becomes "x*(LOW+HIGH)".
	 */
	private String getErrorBarElementSyntax(ElProps props, String strPreviousExpr) {
		String strElement;
		String strColorClause = "";
		// Compared by identity, so this is true only for the exact second element object.
		boolean bDualYAxis = props == mProperties.getElementProp(1);
		LegendProps legendProps = getLegendProp(0);
		SyntaxVariable sVar = (legendProps != null) ? getSyntaxVar(legendProps.getZoneType()) : null;

		if (sVar != null) {

			// Bars get no grouping aesthetic on their error bars, and pyramids always draw them in
			// black.
			if (props instanceof BarProps) {
				// bar error bars take no grouping aesthetic
			} else if (props instanceof PyramidProps) {

				strColorClause += ", color(color.black)";
			} else {
				DropZone dropZone = mCanvas.getZoneMgr().getZone(legendProps.getZoneType());
				// A null legend zone counts as color-styled, so the error bars get color.interior.
				boolean bIsColorStyle = dropZone != null ? dropZone.getUsesColorStyling() : true;

				String strDot = bIsColorStyle == false ? "shape.exterior" : "color.interior";

				String strAesthetic = String.format(", %s(%s)", strDot, sVar.getSyntaxName());
				strColorClause += strAesthetic;
			}
		}

		int iIntervalIndex = 0;
		String strDualYColorClause = "";
		// On dual-Y charts, the error bars take the same axis color and named scale as their
		// element.
		if (mProperties.getCoords() == Coords.coords_DualY) {

			boolean bFirstYAxis = mCanvas.getImager().dualYElementWithFirstYAxis(props.getStrElId());
			iIntervalIndex = bFirstYAxis ? 0 : 1;

			String color = mCanvas.getImager().getDualYAxisColor(iIntervalIndex);

			String exteriorText = "color.interior";
			strDualYColorClause += String.format(", %s(color.\"%s\"), scale(y%d)", exteriorText, color, iIntervalIndex + 1);
		}

		String strExpr = strPreviousExpr;
		boolean bPct = props.getStatistic().getStat() == Statistics.PctOfCases;

		ZoneType zt = iIntervalIndex == 0 ? ZoneType.zt_y : ZoneType.zt_y2;
		SyntaxVariable sVarDepVar = getSyntaxVar(zt);

		if (bPct) {

			String strWgtVar = sVarDepVar.getSyntaxName();

			// The dependent variable becomes 1, so the percent interval counts cases.
			if (strExpr.indexOf(strWgtVar) > -1) {
				// replace swaps every occurrence of the name in the expression.
				strExpr = strExpr.replace(strWgtVar, "1");
			}

			String strBaseForPct = getPctBaseString(bDualYAxis ? 1 : 0);
			// Alpha is the CI level over 100. For example, level 95 gives 0.95.
			String strAlpha = DialogUtil.formatDouble(0.01 * props.getLevel()).replace(',', '.');

			strElement = String.format("  ELEMENT: interval(position(region.confi.percent.count(%s, alpha(%s)%s)), shape.interior(shape.ibeam)%s%s)\n",
					strExpr, strAlpha, strBaseForPct, strColorClause, strDualYColorClause);
		} else {

			if (bDualYAxis == false) {

				// The dependent variable is replaced by the LOW/HIGH range declared in the DATA
				// statements. The second dual-Y element uses LOW2/HIGH2.
				strExpr = strExpr.replace(sVarDepVar.getSyntaxName(), "(LOW+HIGH)");
			} else {

				strExpr = strExpr.replace(sVarDepVar.getSyntaxName(), "(LOW2+HIGH2)");
			}


			strElement = String.format("  ELEMENT: interval(position(region.spread.range(%s)), shape.interior(shape.ibeam)%s%s)\n", strExpr, strColorClause, strDualYColorClause);
		}

		return strElement;
	}

	/**
	 * Maps a statistic and interval type to the error-bar statistic name. Mean gives MEANSD,
	 * MEANSE or MEANCI; median always gives MEDIANCI; count always gives COUNTCI. Any other
	 * statistic gives "".
	 */
	private String getErrorBarStatName(Statistics stat, ErrorIntervalType eErrorType) {
		String strStat = "";
		String strErrorIntervalSyntax;

		if (stat == Statistics.Mean) {

			if (eErrorType == ErrorIntervalType.eit_MultStdDev) {

				strErrorIntervalSyntax = "MEANSD";
			} else if (eErrorType == ErrorIntervalType.eit_MultStdError) {

				strErrorIntervalSyntax = "MEANSE";
			} else {

				strErrorIntervalSyntax = "MEANCI";
			}

			strStat = strErrorIntervalSyntax;
		} else if (stat == Statistics.Median) {

			strErrorIntervalSyntax = "MEDIANCI";
			strStat = strErrorIntervalSyntax;
		} else if (stat == Statistics.Count) {

			strErrorIntervalSyntax = "COUNTCI";
			strStat = strErrorIntervalSyntax;
		}

		return strStat;
	}

	/**
	 * Maps a symbol type to a GPL shape keyword. An unlisted type gives "".
	 */
	private String getSymbolShape(SymbolType enumSymbolType) {
		String strShape = "";

		if (enumSymbolType == SymbolType.st_Arrow) {

			strShape = "arrow";
		} else if (enumSymbolType == SymbolType.st_Bowtie) {

			strShape = "bowtie";
		} else if (enumSymbolType == SymbolType.st_Circle) {

			strShape = "circle";
		} else if (enumSymbolType == SymbolType.st_Cross) {

			strShape = "cross";
		} else if (enumSymbolType == SymbolType.st_Female) {

			strShape = "female";
		} else if (enumSymbolType == SymbolType.st_Flower) {

			strShape = "flower";
		} else if (enumSymbolType == SymbolType.st_IBeam) {

			strShape = "ibeam";
		} else if (enumSymbolType == SymbolType.st_Line) {

			strShape = "line";
		} else if (enumSymbolType == SymbolType.st_Male) {

			strShape = "male";
		} else if (enumSymbolType == SymbolType.st_Plus) {

			strShape = "plus";
		} else if (enumSymbolType == SymbolType.st_Polygon) {

			strShape = "polygon";
		} else if (enumSymbolType == SymbolType.st_Square) {

			strShape = "square";
		} else if (enumSymbolType == SymbolType.st_Star) {

			strShape = "star";
		}

		return strShape;
	}

	/**
	 * Writes a TRANS label and a point element for each y/x pair of an overlay scatter. For
	 * example, pair h and w gives '  TRANS: h_w=eval("<h label> - <w label>")' and then "
	 * ELEMENT: point(position(h*w), <aesthetic>(h_w))". Non-point elements write nothing.
	 */
	private void addOverlayScatterSyntax(StringBuffer sb, ElProps elProps) {

		if (elProps instanceof PointProps == false) {

			return;
		}

		Vector<String> vecTransNames = new Vector<String>();
		PointProps pointProps = (PointProps) elProps;
		YXPairs pairs = pointProps.getYXPairs();
		int count = pairs.getCount();

		for (int i = 0; i < count; i++) {

			String strX = pairs.getX(i);
			String strY = pairs.getY(i);

			int iMaxLen = strX.length();
			iMaxLen = Math.min(iMaxLen, 16);
			int iMaxLen2 = strY.length();
			iMaxLen2 = Math.min(iMaxLen2, 16);
			// Each part of the pair name is cut to at most 16 characters. For example, x
			// "abcdefghijklmnopqrst" and y "y" give "abcdefghijklmnop_y".
			String strLegalVarName = strX.substring(0, iMaxLen) + "_" + strY.substring(0, iMaxLen2);
			String strLegalUniqueName = strLegalVarName;
			int iCount = 1;

			// Passing the same string as both the test name and the original name makes the
			// dataset check always false. Only clashes within the syntax list cause a suffix.
			while (isNameInList(strLegalUniqueName) || isNameInDataset(strLegalUniqueName, strLegalUniqueName)) {

				strLegalUniqueName = String.format("%s%d", strLegalVarName, iCount++);
			}

			// vecTransNames keeps the pair order, so the second loop matches each element to its
			// own TRANS name.
			vecTransNames.add(strLegalUniqueName);

			// The x and y names must match the original names of syntax variables, or the label
			// lookup fails with a null.
			SyntaxVariable syntaxVarX = getSyntaxVar(pairs.getX(i));
			SyntaxVariable syntaxVarY = getSyntaxVar(pairs.getY(i));

			sb.append("  TRANS: ").append(strLegalUniqueName).append("=eval(\"");
			String strValue = syntaxVarX.getVariable().getLabel();

			if (strValue == null || strValue.length() == 0) {

				strValue = syntaxVarX.getVariable().getName();
			}

			sb.append(strValue).append(" - ");

			strValue = syntaxVarY.getVariable().getLabel();

			if (strValue == null || strValue.length() == 0) {
				strValue = syntaxVarY.getVariable().getName();
			}

			sb.append(strValue).append("\")\n");
		}

		String strLabelGPLKeyword = getPointLabelSyntax();
		String strAesthetic = getAestheticString(getLegendProp(0), false);
		String strPanels = getPanelElementExpression();

		for (int i = 0; i < count; i++) {

			sb.append("  ELEMENT: point(position(");
			// Positions use the raw pair names, not syntax names.
			sb.append(pairs.getX(i)).append("*").append(pairs.getY(i)).append(strPanels).append("), ");
			sb.append(strAesthetic).append("(").append(vecTransNames.get(i)).append(")").append(strLabelGPLKeyword).append(")\n");
		}
	}

	/**
	 * Returns the statistic wrapper opened around the position, and sets the closer the caller
	 * must append in positionBag. For example, CumPct gives "summary.percent.cumulative(" with
	 * closer ")".
	 */
	private String getGPLPositionStat(ElProps elProps, PositionBag positionBag) {

		String strStat = "";
		positionBag.mPositionClose = ")";
		boolean isPyramid = mCanvas.getImager().isPopulationPyramid();

		if (isPyramid && mCanvas.getZoneMgr().hasScaleVar(ZoneType.zt_dist_var)) {
			// Pyramids with a scale distribution open bin.rect( here. The ")" closer set above
			// stays, so the bin is closed.
			return "bin.rect(";
		}

		boolean bNormCI = (elProps.getFlags() & 0x10) != 0;
		Statistics stat = elProps.getStatistic().getStat();

		if (mProperties.getHasSSVs()) {

			SSVData elStatSsvData = elProps.getSSVData();
			// With summary variables, the statistic comes from the first summary entry, not from
			// the element.
			ElementStat ssvStat = elStatSsvData.getSSVVariables().get(0);
			stat = ssvStat.getStat();
		}

		final boolean bPercent = stat == Statistics.PctOfCases;

		if (bPercent) {

			strStat = bNormCI ? "summary.percent.count(" : "summary.percent(";
		} else if (stat == Statistics.CumCount || stat == Statistics.CumResponses || stat == Statistics.CumSum) {

			strStat = "summary.sum.cumulative(";
		} else if (stat == Statistics.CumPct || stat == Statistics.CumResponsePct) {

			strStat = "summary.percent.cumulative(";
		} else {

			// Statistics other than percent and cumulative ones need no wrapper, so the closing
			// parenthesis is dropped too.
			positionBag.mPositionClose = "";
		}

		// When any category is collapsed, elements without another summary are wrapped in
		// summary.sum, because the collapse merges several categories into one.
		if (strStat.length() == 0 && mTransBags.size() > 0) {

			strStat = "summary.sum(";
			positionBag.mPositionClose = ")";
		}

		return strStat;
	}

	/**
	 * Writes a histogram element that counts, or with HistogramPct takes the percent of, bin.rect
	 * over the x variable, optionally smoothed, stacked and grouped. For example, a plain bar
	 * histogram of age gives "  ELEMENT: interval(position(summary.count(bin.rect(age))),
	 * shape.interior(shape.square))".
	 */
	private void addHistogramElementSyntax(StringBuffer sb, ElProps elProps) {
		String strElement = nodeNameForProperty(elProps);
		boolean bSmooth = elProps instanceof LineProps || elProps instanceof AreaProps;
		boolean bHasGroupZone = mCanvas.getZoneMgr().hasZone(ZoneType.zt_group);
		boolean bNormCI = elProps.getStatistic().getStat() == Statistics.HistogramPct;
		SmootherBag smootherBag = new SmootherBag();
		String strStatPrefix = "";

		if (bSmooth) {

			strStatPrefix = getSmootherStats(elProps, smootherBag);
		}

		sb.append("  ELEMENT: ").append(strElement);

		// Grouped histograms stack, except when the element is a line.
		if (bHasGroupZone && "line".equals(strElement) == false) {

			sb.append(".stack");
		}

		sb.append("(position(");
		if (strStatPrefix.length() > 0) {

			sb.append(strStatPrefix);
		}

		sb.append("summary.");

		if (bNormCI) {

			sb.append("percent.");
		}

		sb.append("count(bin.rect(");

		SyntaxVariable catVar = getSyntaxVar(ZoneType.zt_x);
		sb.append(catVar.getSyntaxName());
		sb.append(getHistoElementParms(elProps));
		sb.append(")");

		if (bNormCI) {

			// Only percent histograms get a base clause, which is inserted after bin.rect closes.
			String strOpenPctBase = getPctBaseSyntaxName(elProps.getStatistic().getPctBaseType());
			sb.append(strOpenPctBase);
		}

		sb.append(smootherBag.mSmootherClose).append("))");

		SyntaxVariable transVar = getSyntaxVar(ZoneType.zt_group);
		if (transVar != null) {
			String aestheticString = getAestheticString(getLegendProp(0), false);
			sb.append(", ").append(aestheticString).append("(");
			sb.append(getTransVarName(transVar.getSyntaxName())).append(")");
		}

		if (bSmooth) {

			if (smootherBag.mInterpolateMissing) {

				sb.append(", missing.interpolate()");
			} else {

				sb.append(", missing.wings()");
			}

			if (smootherBag.mJump) {

				sb.append(", jump()");
			}
		} else {
			// Every histogram that is not a line or area is handled as a bar, and the cast needs
			// BarProps.
			BarProps barProps = (BarProps) elProps;
			IntervalStyle enumIntervalType = barProps.getIntervalStyle();

			if (enumIntervalType == IntervalStyle.is_IBeam) {

				sb.append(", shape.interior(shape.ibeam)");
			} else if (enumIntervalType == IntervalStyle.is_Line) {

				sb.append(", shape.interior(shape.line)");
			} else {

				sb.append(", shape.interior(shape.square)");
			}
		}
		sb.append(")\n");

		if (elProps.getStatistic().getDisplayNormalCurve()) {
			sb.append("  ELEMENT: line(position(density.normal(").append(catVar.getSyntaxName());
			boolean hasHorizPanels = mCanvas.getImager().hasHorzPanels();
			boolean hasVertPanels = mCanvas.getImager().hasVertPanels();
			if (hasHorizPanels || hasVertPanels) {

				SyntaxVariable funnyPanelVar = getSyntaxVar(ZoneType.zt_panel_horz);
				SyntaxVariable panelVertVar = getSyntaxVar(ZoneType.zt_panel_vert);
				// The density curve fills unused dimensions with 1, so the panel variables land on
				// dims 3 and 4.
				sb.append("*1");
				if (hasHorizPanels) {

					sb.append("*").append(funnyPanelVar.getSyntaxName());
				} else {

					sb.append("*1");
				}

				if (hasVertPanels) {

					sb.append("*").append(panelVertVar.getSyntaxName());
				}
			}
			sb.append(")))\n");
		}
	}

	/**
	 * Maps a percentage-base type to a base clause, following the same rules as getPctBaseString.
	 * Grand total and any unlisted type give base.all(acrossPanels()), and panel total gives
	 * base.all().
	 */
	private String getPctBaseSyntaxName(PercentageBaseType enumPctBaseType) {
		String strPctBase = "";
		Coords coords = mProperties.getCoords();
		boolean bHasXCluster = mCanvas.getImager().hasXCluster();
		boolean bHasZCluster = mCanvas.getImager().hasZCluster();

		final String _strPctBase = ", base.all(acrossPanels())";

		strPctBase = _strPctBase;

		if (enumPctBaseType == PercentageBaseType.pbt_GrandTotal) {

			strPctBase = _strPctBase;
		} else if (enumPctBaseType == PercentageBaseType.pbt_LegendTotal1) {

			String strAesthetic = getAestheticString(getLegendProp(0), true);
			strPctBase = String.format(", base.aesthetic(aesthetic(%s))", strAesthetic);
		} else if (enumPctBaseType == PercentageBaseType.pbt_LegendTotal2) {

			String strAesthetic = getAestheticString(getLegendProp(1), true);
			strPctBase = String.format(", base.aesthetic(aesthetic(%s))", strAesthetic);
		} else if (enumPctBaseType == PercentageBaseType.pbt_XAxisTotal) {

			// The x total uses the x dimension, which moves to 3 in 2D, or to 4 or 5 in 3D, when
			// there is an x cluster.
			int iXDim = coords == Coords.coords_3D ? 2 : 1;

			if (bHasXCluster) {

				iXDim = coords == Coords.coords_3D ? bHasZCluster ? 5 : 4 : 3;
			}

			strPctBase = String.format(", base.coordinate(dim(%d))", iXDim);
		} else if (enumPctBaseType == PercentageBaseType.pbt_YAxisTotal) {

			int iXDim = coords == Coords.coords_3D ? 3 : 2;
			strPctBase = String.format(", base.coordinate(dim(%d))", iXDim);
		} else if (enumPctBaseType == PercentageBaseType.pbt_ZAxisTotal) {

			int iXDim = 1;

			if (bHasZCluster) {

				iXDim = 4;
			}

			strPctBase = String.format(", base.coordinate(dim(%d))", iXDim);
		} else if (enumPctBaseType == PercentageBaseType.pbt_PanelTotal) {

			strPctBase = ", base.all()";
		}

		return strPctBase;
	}

	/**
	 * Builds the bin.rect arguments after the x variable: panel terms, then an optional binStart,
	 * then binCount or binWidth. For example, a count of "10" gives ", binCount(10)", and a custom
	 * width "7" on a date x gives ", binWidth(7d)".
	 */
	private String getHistoElementParms(ElProps elProps) {
		String strElement = getPanelElementParms();

		if (elProps.getStatistic().getAnchorType() != 0) {

			strElement += ", binStart(";
			String strVal = makeBinStart( elProps.getStatistic().getVariable(), elProps.getStatistic().getStrParm1() );
			strElement += strVal;
			strElement += ")";
		}

		if (elProps.getStatistic().getBinSize() != 0) {
			String strWidth;

			if (elProps.getStatistic().getBinSizeCustom() == 0) {

				strWidth = ", binCount(";
			} else {

				strWidth = ", binWidth(";
			}

			// The bin count or width is parameter 2. A custom width on a date or time x variable
			// gets a "d" suffix.
			strWidth += elProps.getStatistic().getStrParm2().replace(',', '.');
			if (elProps.getStatistic().getBinSizeCustom() != 0) {
				ISpssVariable sVar = getSyntaxVar( ZoneType.zt_x ).getVariable();
				if (sVar.getFormat().getFormatType().isDateOrTimeFormat()) {

					strWidth += "d";
				}
			}
			strWidth += ")";

			strElement += strWidth;
		}

		return strElement;
	}

	/**
	 * Formats a bin anchor. Date and time variables become a quoted year-month-day string in GMT
	 * when the value parses as a date. Every other value, and a date value that fails to parse, is
	 * returned with commas turned into dots, so "1,5" gives 1.5.
	 */
	private String makeBinStart(ISpssVariable variable, String strVal) {

		String strRc = null;

		// Date anchors are parsed with the variable's format first, then generically, and printed
		// as a quoted "yyyy-mm-dd" in GMT. If parsing fails, the raw value is used with commas
		// turned into dots.
		if (variable != null && variable.getFormat().getFormatType().isDateOrTimeFormat()) {
			Object oDate = CellValueFormatter.parseDate(variable.getFormat(), strVal);

			if (oDate instanceof Date == false) {

				oDate = CellValueFormatter.parseDate(strVal);
			}

			if (oDate instanceof Date != false) {

				Calendar calendar = Calendar.getInstance( TimeZone.getTimeZone("GMT-00:00"));
				calendar.setTime((Date) oDate);

				strRc = String.format("\"%04d-%02d-%02d\"", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
			}
		}

		if (strRc == null) {

			strRc = strVal.replace(',', '.');
		}

		return strRc;
	}

	/**
	 * Returns the smoothing prefix for line, area and high-low elements, and fills smootherBag
	 * with its closer, the jump flag and the interpolate-through-missing flag. Interpolation types
	 * other than spline, jump and step return "", leaving the closer empty.
	 */
	private String getSmootherStats(ElProps elProps, SmootherBag smootherBag) {
		InterpolationGroup interpGrp;

		if (elProps instanceof AreaProps) {

			AreaProps areaProps = (AreaProps) elProps;
			interpGrp = areaProps.getInterpolationGroup();
		} else if (elProps instanceof LineProps) {

			LineProps lineProps = (LineProps) elProps;
			interpGrp = lineProps.getInterpolationGroup();
		} else if (elProps instanceof HiLoCloseProps) {

			HiLoCloseProps hiLoProps = (HiLoCloseProps) elProps;
			interpGrp = hiLoProps.getInterpolationGroup();
		} else {

			return "";
		}

		String strRc = "";

		if (interpGrp.getInterpolationType() == InterpolationType.it_Spline) {

			strRc = "smooth.spline(";
			smootherBag.mSmootherClose = ")";
		} else if (interpGrp.getInterpolationType() == InterpolationType.it_Jump || interpGrp.getInterpolationType() == InterpolationType.it_Step) {

			// Jump and step both use a smooth.step.* function. Only jump also adds jump(). With no
			// matching location, the function name has no opening parenthesis.
			smootherBag.mJump = interpGrp.getInterpolationType() == InterpolationType.it_Jump;
			strRc = "smooth.step.";

			if (interpGrp.getInterpolationLocation() == InterpolationLocation.il_Left) {

				strRc += "left(";
			} else if (interpGrp.getInterpolationLocation() == InterpolationLocation.il_Center) {

				strRc += "center(";
			} else if (interpGrp.getInterpolationLocation() == InterpolationLocation.il_Right) {

				strRc += "right(";
			}

			smootherBag.mSmootherClose = ")";
		}

		// This flag is set for every line, area and high-low element, even when no smoother was
		// opened.
		smootherBag.mInterpolateMissing = interpGrp.getInterpolateThroughMissing();

		return strRc;
	}

	/**
	 * Writes the range interval of a high-low chart from low to high at each x. For example, "
	 * ELEMENT: interval(position(region.spread.range(day*(lo+hi))), shape(shape.ibeam))". With an
	 * x cluster, the cluster goes first and also drives the primary aesthetic.
	 */
	private void makeHiLoIntervalSyntax(StringBuffer sb, HiLoCloseProps props, String strAestheticPrimaryGroup) {

		String strIntervalType = "square";
		boolean bHasXCluster = mCanvas.getImager().hasXCluster();

		if (props.getIntervalStyle() == IntervalStyle.is_IBeam) {

			strIntervalType = "ibeam";
		} else if (props.getIntervalStyle() == IntervalStyle.is_Line) {

			strIntervalType = "line";
		}

		final String strPanels = getPanelElementExpression();
		String strExpr;
		SyntaxVariable xAxisVar = getSyntaxVar(ZoneType.zt_x);
		SyntaxVariable lowVar = getSyntaxVar(ZoneType.zt_low);
		SyntaxVariable highVar = getSyntaxVar(ZoneType.zt_high);

		if (bHasXCluster) {

			strExpr = "  ELEMENT: interval(position(region.spread.range(%s*(%s+%s)*%s%s)), shape(shape.%s), %s(%s))\n";
			SyntaxVariable clusterVar = getSyntaxVar(ZoneType.zt_cluster_x);
			strExpr = String.format(strExpr, clusterVar.getSyntaxName(), lowVar.getSyntaxName(), highVar.getSyntaxName(), xAxisVar.getSyntaxName(), strPanels, strIntervalType,
					strAestheticPrimaryGroup, clusterVar.getSyntaxName());
		} else {

			strExpr = "  ELEMENT: interval(position(region.spread.range(%s*(%s+%s)%s)), shape(shape.%s))\n";
			strExpr = String.format(strExpr, xAxisVar.getSyntaxName(), lowVar.getSyntaxName(), highVar.getSyntaxName(), strPanels, strIntervalType);
		}

		sb.append(strExpr);
	}

	/**
	 * Returns the panel terms appended to a position. For example, "*h" with only a horizontal
	 * panel, "*h*v" with both, and "*1*v" with only a vertical one. Collapsed panel variables use
	 * their _TRANS names.
	 */
	private String getPanelElementExpression() {
		String strPanels = "";
		SyntaxVariable panelHorzVar = getSyntaxVar(ZoneType.zt_panel_horz);
		SyntaxVariable panelVertVar = getSyntaxVar(ZoneType.zt_panel_vert);

		if (panelHorzVar != null && panelVertVar != null) {

			strPanels = "*" + getTransVarName(panelHorzVar.getSyntaxName()) + "*" + getTransVarName(panelVertVar.getSyntaxName());
		} else {

			if (panelHorzVar != null) {

				strPanels = "*" + getTransVarName(panelHorzVar.getSyntaxName());
			} else {

				if (panelVertVar != null) {

					// A vertical panel without a horizontal one fills the horizontal slot with 1,
					// so it stays on the vertical dimension.
					strPanels = "*1*" + getTransVarName(panelVertVar.getSyntaxName());
				}
			}
		}

		return strPanels;
	}

	/**
	 * Like getPanelElementExpression, but always starts with "*1" to fill the y slot inside
	 * bin.rect. For example, "*1*h" with a horizontal panel and "*1*1*v" with only a vertical one.
	 */
	private String getPanelElementParms() {
		String strPanels = "";
		boolean bHasHorzPanels = mCanvas.getImager().hasHorzPanels();
		boolean bHasVertPanels = mCanvas.getImager().hasVertPanels();

		if (bHasHorzPanels || bHasVertPanels) {

			SyntaxVariable funnyPanelVar = getSyntaxVar(ZoneType.zt_panel_horz);
			SyntaxVariable panelVertVar = getSyntaxVar(ZoneType.zt_panel_vert);
			strPanels = "*1";

			if (bHasHorzPanels) {

				strPanels += "*" + getTransVarName(funnyPanelVar.getSyntaxName());
			} else {

				strPanels += "*1";
			}

			if (bHasVertPanels) {

				strPanels += "*" + getTransVarName(panelVertVar.getSyntaxName());
			}
		}

		return strPanels;
	}

	/**
	 * Maps element props to a GPL element name. Bars, pyramids and any other unlisted props
	 * default to "interval". High-low close props give "area.difference" on difference-area charts
	 * and "point" otherwise.
	 */
	private String nodeNameForProperty(ElProps elProps) {
		String strElement = "interval";

		if (elProps instanceof PointProps) {

			strElement = "point";
		} else if (elProps instanceof HiLoCloseProps) {

			if (mCanvas.getImager().isDifferenceArea()) {

				strElement = "area.difference";
			} else {

				strElement = "point";
			}
		} else if (elProps instanceof LineProps) {

			strElement = "line";
		} else if (elProps instanceof AreaProps) {

			strElement = "area";
		} else if (elProps instanceof SchemaProps) {

			strElement = "schema";
		} else if (elProps instanceof MatrixProps) {

			strElement = "point";
		}

		return strElement;
	}

	/**
	 * Only percent-of-cases and cumulative percent get a base clause. Everything else returns an
	 * empty string.
	 */
	private String getPctBaseString(int iIntervalIndex) {
		String strPctBase = "";
		// The index picks which element's statistic decides the base, so dual-Y elements can
		// differ.
		ElementStat elStat = mProperties.getElementProp(iIntervalIndex).getStatistic();
		Statistics stat = elStat.getStat();
		boolean bPercentSpecial;

		bPercentSpecial = stat == Statistics.PctOfCases || stat == Statistics.CumPct;

		if (bPercentSpecial) {

			Coords coords = mProperties.getCoords();
			boolean bHasXCluster = mCanvas.getImager().hasXCluster();
			boolean bHasZCluster = mCanvas.getImager().hasZCluster();
			PercentageBaseType enumPctBaseType = elStat.getPctBaseType();

			if (enumPctBaseType == PercentageBaseType.pbt_XAxisTotal) {

				int iXDim = coords == Coords.coords_3D ? 2 : 1;

				if (bHasXCluster) {

					iXDim = coords == Coords.coords_3D ? bHasZCluster ? 5 : 4 : 3;
				}

				strPctBase = String.format(", base.coordinate(dim(%d))", iXDim);
			} else if (enumPctBaseType == PercentageBaseType.pbt_YAxisTotal) {

				int iXDim = coords == Coords.coords_3D ? 3 : 2;
				strPctBase = String.format(", base.coordinate(dim(%d))", iXDim);
			} else if (enumPctBaseType == PercentageBaseType.pbt_ZAxisTotal) {

				int iXDim = 1;

				if (bHasZCluster) {

					iXDim = 4;
				}

				strPctBase = String.format(", base.coordinate(dim(%d))", iXDim);
			} else if (enumPctBaseType == PercentageBaseType.pbt_LegendTotal1) {

				String strAesthetic = getAestheticString(getLegendProp(0), true);
				strPctBase = String.format(", base.aesthetic(aesthetic(%s))", strAesthetic);
			} else if (enumPctBaseType == PercentageBaseType.pbt_LegendTotal2) {

				String strAesthetic = getAestheticString(getLegendProp(1), true);
				strPctBase = String.format(", base.aesthetic(aesthetic(%s))", strAesthetic);
			} else if (enumPctBaseType == PercentageBaseType.pbt_PanelTotal) {

				strPctBase = String.format(", base.all()");
			} else {

				strPctBase = String.format(", base.all(acrossPanels())");
			}
		}

		return strPctBase;
	}

	/**
	 * Legend props are numbered by their order in the property list. Instance 0 is the primary
	 * grouping and instance 1 the secondary. Returns null when there are fewer legends than
	 * requested.
	 */
	private LegendProps getLegendProp(int instance) {
		int iCount = 0;

		for (Props curProp : mProperties.getProperties()) {

			if (curProp instanceof LegendProps) {

				if (iCount == instance) {

					return (LegendProps) curProp;
				} else {

					++iCount;
				}
			}
		}

		return null;
	}

	/**
	 * Returns the first AxisProps for the zone, or null. PanelProps and LegendProps are also axis
	 * props (both are passed where CatAxisProps is expected), so panel and legend zones resolve
	 * here too.
	 */
	private AxisProps getAxisProp(ZoneType zt) {

		for (Props curProp : mProperties.getProperties()) {

			if (curProp instanceof AxisProps) {

				if (((AxisProps) curProp).getZoneType() == zt) {

					return (AxisProps) curProp;
				}
			}
		}

		return null;
	}

	private PanelProps getPanelProp(ZoneType zt) {

		for (Props curProp : mProperties.getProperties()) {

			if (curProp instanceof PanelProps) {

				if (((PanelProps) curProp).getZoneType() == zt) {

					return (PanelProps) curProp;
				}
			}
		}

		return null;
	}

	/**
	 * Collects every PanelProps for the zone, in property order. Each one's panel index points
	 * into the filter variable list.
	 */
	private ArrayList<PanelProps> getFilterPanelProps(ZoneType zt) {
		ArrayList<PanelProps> result = new ArrayList<>();

		for (Props curProp : mProperties.getProperties()) {

			if (curProp instanceof PanelProps) {

				if (((PanelProps) curProp).getZoneType() == zt) {

					result.add((PanelProps) curProp);
				}
			}
		}

		return result;
	}

	/**
	 * Returns the first title props of this type, or null when the chart has none.
	 */
	private TitleProps getTitleProp(TitleFlag tf) {

		for (Props curProp : mProperties.getProperties()) {

			if (curProp instanceof TitleProps) {
				TitleProps titleProps = (TitleProps) curProp;

				if (titleProps.getTitleType() == tf) {

					return titleProps;
				}
			}
		}

		return null;
	}

	/**
	 * Backslash-escapes quotes, apostrophes, backslashes and control characters. The switch falls
	 * through on purpose to a single append. A null input returns null.
	 */
	private String escapeString(String src) {

		if (src == null) {
			return null;
		}

		StringBuffer sb = new StringBuffer();
		int srcLen = src.length();

		for (int i = 0; i < srcLen; i++) {
			char c = src.charAt(i);
			switch (c) {
				case '"':
				case '\'':

				case '\\':
				case '\b':
				case '\f':
				case '\n':
				case '\r':
				case '\t':
					// For example, a"b is written as a\"b, and a tab becomes a backslash followed
					// by the tab character.
					sb.append('\\');
			}
			sb.append(c);
		}
		return sb.toString();
	}

	/**
	 * Output holder that getGPLPositionStat fills with the closer matching the statistic wrapper
	 * it opened.
	 */
	class PositionBag {
		String mPositionClose;
	}

	/**
	 * Output holder for getSmootherStats. The constructor sets the same defaults as the field
	 * initializers.
	 */
	class SmootherBag {
		String mSmootherClose = "";
		boolean mJump = false;
		boolean mInterpolateMissing = false;

		public SmootherBag() {
			mJump = false;
			mInterpolateMissing = false;
		}
	}

	/**
	 * Result of scaleDimNumber: the dimension number, and whether a legend also needs a second
	 * cat(dim(...)) scale.
	 */
	class ScaleBag {
		int mDimNo;
		boolean mHas2ndScale;
	}

	/**
	 * One registered collapse. mOrgName is the map key, mSyntaxName is the _TRANS name that
	 * getTransVarName returns, and mTransString is the full TRANS line.
	 */
	class TransBag {
		String mSyntaxName;
		String mTransString;
		String mOrgName;
	}
}
