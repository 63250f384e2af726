/*
 * Builds one chart description from a few controls and turns it into command syntax. initVars
 * creates the source list, three single-item zone lists with their arrow buttons, the gallery and
 * statistic combos and the title field; setDefaults fills them and setupComponents lays them out.
 * Every zone list model and the gallery combo report changes to this dialog, so OK and Paste are
 * re-checked through isComplete. generateSyntax calls buildCanvas, which maps the gallery index to
 * element properties, a statistic, drop zones, axes, an optional legend and a title, and then
 * hands the result with mOptions to SyntaxGenerator.
 */
package com.qualara.java_client.ui.dialogs.base.graphs.chart_builder;

import com.qualara.java_client.core.documents.data.dictionary.ISpssVariable;
import com.qualara.java_client.core.documents.data.dictionary.MeasurementLevel;
import com.qualara.java_client.ui.controls.ArrowButton;
import com.qualara.java_client.ui.controls.SpssArrowButton;
import com.qualara.java_client.ui.controls.SrcVariableList;
import com.qualara.java_client.ui.controls.TargetVariableList;
import com.qualara.java_client.ui.controls.VariableList;
import com.qualara.java_client.ui.dialogs.base.graphs.chart_builder.ChartImager.ChartKind;
import com.qualara.java_client.ui.dialogs.base.graphs.chart_builder.properties.ElementStat;
import com.qualara.java_client.ui.dialogs.base.graphs.chart_builder.properties.IPropEnum;
import com.qualara.java_client.ui.dialogs.base.graphs.chart_builder.properties.Props.AreaProps;
import com.qualara.java_client.ui.dialogs.base.graphs.chart_builder.properties.Props.AxisProps;
import com.qualara.java_client.ui.dialogs.base.graphs.chart_builder.properties.Props.BarProps;
import com.qualara.java_client.ui.dialogs.base.graphs.chart_builder.properties.Props.CatAxisProps;
import com.qualara.java_client.ui.dialogs.base.graphs.chart_builder.properties.Props.ElProps;
import com.qualara.java_client.ui.dialogs.base.graphs.chart_builder.properties.Props.LegendProps;
import com.qualara.java_client.ui.dialogs.base.graphs.chart_builder.properties.Props.LineProps;
import com.qualara.java_client.ui.dialogs.base.graphs.chart_builder.properties.Props.PointProps;
import com.qualara.java_client.ui.dialogs.base.graphs.chart_builder.properties.Props.ScaleAxisProps;
import com.qualara.java_client.ui.dialogs.base.graphs.chart_builder.properties.Props.SchemaProps;
import com.qualara.java_client.ui.dialogs.base.graphs.chart_builder.properties.Props.TitleProps;
import com.qualara.java_client.ui.dialogs.base.graphs.res.GraphsResBundle;
import com.qualara.java_client.ui.dialogs.common.BaseProcedureDialog;
import com.qualara.java_client.ui.dialogs.common.DialogUtil;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * The chart builder: a chart chosen from the gallery (bar, line, area, scatter, histogram,
 * boxplot), the variables dropped on its x-axis, y-axis and grouping zones, the statistic its
 * elements show and its title. Its syntax is the GGRAPH command with the GPL of that chart, which
 * the syntax generator writes from the chart's settings. OK and Paste stay off until the zones the
 * chart needs hold a variable (the x-axis; for a scatter or a boxplot the y-axis too).
 */
public class ChartBuilderDlg extends BaseProcedureDialog implements ListDataListener, IPropEnum {
	private static final long serialVersionUID = 1L;

	/** The gallery's charts, in the order the gallery lists them. */
	static final String[] GALLERY_KEYS = { "IDS_BAR", "IDS_LINE", "IDS_AREA", "IDS_SCATTER_DOT", "IDS_HISTOGRAM", "IDS_SCHEMA" };
	/**
	 * These are indices into GALLERY_KEYS and into the gallery combo, which is filled from it in
	 * the same order. buildCanvas, isComplete and the gallery listener compare getSelectedIndex
	 * with them, so reordering one without the other changes which chart is built.
	 */
	static final int BAR = 0, LINE = 1, AREA = 2, SCATTER = 3, HISTOGRAM = 4, BOXPLOT = 5;

	/** The statistics a bar, line or area shows. */
	static final Statistics[] STATISTICS = { Statistics.Count, Statistics.Mean, Statistics.Median, Statistics.Sum,
			Statistics.Minimum, Statistics.Maximum };

	SrcVariableList mSrcVarList;
	TargetVariableList mXList;
	TargetVariableList mYList;
	TargetVariableList mGroupList;
	private ArrowButton mXArrow;
	private ArrowButton mYArrow;
	private ArrowButton mGroupArrow;
	JComboBox<String> mGalleryCombo;
	JComboBox<String> mStatCombo;
	JTextField mTitleField;
	private ChartBuilderOptions mOptions;

	public ChartBuilderDlg(JFrame parent) {
		super(parent, false, GraphsResBundle.getDefaultResourceBundleName(), GraphsResBundle.getImageFolder());
		setTitle(getResString("IDS_CHART_BUILDER_WINDOW_TITLE"));
		setLocationRelativeTo(getParent());
	}

	@Override
	public String getIActionKey() {
		return "graphs_chart_builder";
	}

	/**
	 * Order matters: setDefaults uses the controls that initVars creates, setupComponents places
	 * them, and pack sizes the dialog only after all of them are added.
	 */
	@Override
	protected void init() {
		super.init();
		initVars();
		setDefaults();
		setupComponents();
		pack();
	}

	@Override
	public void reset() {
		super.reset();
		// removeAll is called on each zone list before setDefaults reloads the source list, resets
		// the combos and the title, and turns OK and Paste off.
		mXList.removeAll();
		mYList.removeAll();
		mGroupList.removeAll();
		setDefaults();
	}

	/** The chart's settings as the dialog's controls give them. */
	public ChartCanvas buildCanvas() {
		ChartCanvas canvas = new ChartCanvas();
		int chart = mGalleryCombo.getSelectedIndex();
		// The zone lists are single-item, so the first entry is the zone's variable; it is null
		// when the zone is empty.
		ISpssVariable x = first(mXList);
		ISpssVariable y = first(mYList);
		ISpssVariable group = first(mGroupList);

		ElProps elProps;
		Statistics stat;
		if (chart == SCATTER) {
			elProps = new PointProps();
			stat = Statistics.Value;
		} else if (chart == HISTOGRAM) {
			elProps = new BarProps();
			stat = Statistics.Histogram;
			canvas.getImager().setChartKind(ChartKind.histogram);
		} else if (chart == BOXPLOT) {
			elProps = new SchemaProps();
			stat = Statistics.Value;
			canvas.getImager().setChartKind(ChartKind.boxplot);
		} else {
			// Any index not matched above, including -1, falls through to a bar.
			elProps = chart == LINE ? new LineProps() : chart == AREA ? new AreaProps() : new BarProps();
			// Bar, line and area take the statistic from the combo; Math.max guards against index
			// -1 when nothing is selected.
			stat = STATISTICS[Math.max(0, mStatCombo.getSelectedIndex())];
		}
		// The statistic summarises the y variable, or the x variable when y is empty. For a bar of
		// Count with only x = region set, the ElementStat is Count of region.
		elProps.setStatistic(new ElementStat(stat, y != null ? y : x));
		canvas.getProperties().addProperty(elProps);

		addZone(canvas, ZoneType.zt_x, false, x);
		// A histogram always gets an empty y zone and a y-axis built without a variable, even when
		// a y variable was dropped.
		addZone(canvas, ZoneType.zt_y, true, chart == HISTOGRAM ? null : y);
		canvas.getProperties().addProperty(axisProps(ZoneType.zt_x, x));
		AxisProps yAxis = axisProps(ZoneType.zt_y, chart == HISTOGRAM ? null : y);
		if (y == null && chart != HISTOGRAM) {
			// a count has no variable: its axis is labelled with the statistic
			yAxis.setStrLabel(stat.getStatLabel(canvas.getResources(), elProps.getStatistic()));
		}
		canvas.getProperties().addProperty(yAxis);
		// The grouping zone and its legend are added only when a grouping variable is set; the
		// legend takes the label that an axis for that variable would get.
		if (group != null) {
			addZone(canvas, ZoneType.zt_group, false, group);
			LegendProps legend = new LegendProps(ZoneType.zt_group);
			legend.setStrLabel(axisProps(ZoneType.zt_group, group).getStrLabel());
			canvas.getProperties().addProperty(legend);
		}

		TitleProps title = new TitleProps(TitleFlag.tf_Title1);
		// The title is trimmed; an empty field still adds a title property, with empty text.
		title.setStrTitle(mTitleField.getText().trim());
		canvas.getProperties().addProperty(title);
		return canvas;
	}

	/** The GGRAPH command, with its GPL, of the chart the controls describe. */
	@Override
	public String generateSyntax() {
		return new SyntaxGenerator(buildCanvas(), mOptions).generateSyntax();
	}

	/** The chart needs a variable on its x-axis, and a scatter or boxplot one on its y-axis too. */
	@Override
	protected boolean okPastePressed() {
		return isComplete();
	}

	@Override
	public void intervalAdded(ListDataEvent e) {
		// Every zone list model has this dialog as a listener (see newZoneList), so adding,
		// removing or changing a variable re-checks completeness.
		enableOkPaste(isComplete());
	}

	@Override
	public void intervalRemoved(ListDataEvent e) {
		enableOkPaste(isComplete());
	}

	@Override
	public void contentsChanged(ListDataEvent e) {
		enableOkPaste(isComplete());
	}

	private boolean isComplete() {
		int chart = mGalleryCombo.getSelectedIndex();
		boolean needsY = chart == SCATTER || chart == BOXPLOT;
		// Bar, line, area and histogram need only an x variable; scatter and boxplot need both x
		// and y. The grouping zone never counts.
		return mXList.getModel().getSize() > 0 && (needsY == false || mYList.getModel().getSize() > 0);
	}

	private static ISpssVariable first(VariableList list) {
		return list.getModel().getSize() > 0 ? list.getModel().getElementAt(0) : null;
	}

	private static void addZone(ChartCanvas canvas, ZoneType zt, boolean dependent, ISpssVariable var) {
		// Every zone is added to the canvas, even an empty one; a variable is put into it only
		// when it is non-null.
		DropZone zone = new DropZone(zt, dependent);
		if (var != null) {
			zone.addVariable(var);
		}
		canvas.getZoneMgr().addZone(zone);
	}

	/** A categorical axis for a nominal or ordinal variable, a scale axis otherwise; labelled with the variable. */
	private static AxisProps axisProps(ZoneType zt, ISpssVariable var) {
		// A missing variable counts as scale, so an axis with no variable becomes a ScaleAxisProps
		// with no label.
		MeasurementLevel level = var == null ? MeasurementLevel.scale : var.getDisplayMeasurementLevel();
		AxisProps props = (level == MeasurementLevel.nominal || level == MeasurementLevel.ordinal)
				? new CatAxisProps(zt) : new ScaleAxisProps(zt);
		if (var != null) {
			String label = var.getLabel();
			// The variable's label is used when it is non-empty, otherwise its name: a variable
			// named inc with the label "Income" gives "Income", and with no label it gives "inc".
			props.setStrLabel(label == null || label.length() == 0 ? var.getName() : label);
		}
		return props;
	}

	TargetVariableList newZoneList(String identifier) {
		TargetVariableList list = new TargetVariableList(VariableList.TargetListType.single_item);
		list.setDragType(VariableList.VarMoveType.eMoveOriginal);
		list.setIdentifier(identifier);
		// Registering this dialog as a listener keeps OK and Paste in step with the zone's
		// contents.
		list.getModel().addListDataListener(this);
		return list;
	}

	private ArrowButton newArrow(TargetVariableList target) {
		// Each arrow is registered with the shared source list and with its own zone list, with
		// opposite orientations.
		ArrowButton arrow = new ArrowButton(SpssArrowButton.ButtonOrientation.right);
		arrow.registerVariableList(mSrcVarList, SpssArrowButton.ButtonOrientation.right);
		arrow.registerVariableList(target, SpssArrowButton.ButtonOrientation.left);
		return arrow;
	}

	private void initVars() {
		mOptions = new ChartBuilderOptions();
		mSrcVarList = new SrcVariableList(VariableList.VarMoveType.eMoveOriginal);
		mXList = newZoneList("IDS_X_AXIS");
		mYList = newZoneList("IDS_Y_AXIS");
		mGroupList = newZoneList("IDS_GROUPING_VAR");
		mXArrow = newArrow(mXList);
		mYArrow = newArrow(mYList);
		mGroupArrow = newArrow(mGroupList);

		String[] charts = new String[GALLERY_KEYS.length];
		for (int i = 0; i < charts.length; i++) {
			charts[i] = getResString(GALLERY_KEYS[i]);
		}
		mGalleryCombo = new JComboBox<String>(charts);
		ChartBuilderResources res = new ChartBuilderResources();
		String[] stats = new String[STATISTICS.length];
		for (int i = 0; i < stats.length; i++) {
			// The labels come from getStatLabel with a default ElementStat and a fresh
			// ChartBuilderResources, in STATISTICS order, so combo index i stands for
			// STATISTICS[i] in buildCanvas.
			stats[i] = STATISTICS[i].getStatLabel(res, new ElementStat());
		}
		mStatCombo = new JComboBox<String>(stats);
		mGalleryCombo.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				int chart = mGalleryCombo.getSelectedIndex();
				// Scatter and boxplot use Value, and histogram uses Histogram, whatever the combo
				// shows, so the combo is disabled for them. OK and Paste are re-checked because
				// the y requirement depends on the chart.
				mStatCombo.setEnabled(chart == BAR || chart == LINE || chart == AREA);
				enableOkPaste(isComplete());
			}
		});
		mTitleField = new JTextField(30);
	}

	private void setDefaults() {
		// This runs at init and on every reset, so the source list reflects the dataset that is
		// active at that time.
		mSrcVarList.loadFromActiveDataset();
		mGalleryCombo.setSelectedIndex(BAR);
		mStatCombo.setSelectedIndex(0);
		mTitleField.setText("");
		// OK and Paste start off; the zone listeners and the gallery listener turn them on once
		// isComplete holds.
		enableOkPaste(false);
	}

	private void setupComponents() {
		GridBagConstraints c = new GridBagConstraints();
		int anchor = GridBagConstraints.FIRST_LINE_START;
		Insets gap = new Insets(0, 0, DialogUtil.getComponentGroupGap(), DialogUtil.getComponentGroupGap());

		c.fill = GridBagConstraints.HORIZONTAL;
		// Layout: column 0 holds the labels and the source list, column 1 the arrows, and column 2
		// the chooser, the zone lists, the statistic and the title.
		DialogUtil.addUsingGBL(getViewPanel(), DialogUtil.createLabel(this, "IDS_CHOOSE_FROM"), c, 0, 0, 1, 1, anchor, gap);
		DialogUtil.addUsingGBL(getViewPanel(), mGalleryCombo, c, 2, 0, 1, 1, anchor, gap);

		DialogUtil.addUsingGBL(getViewPanel(), DialogUtil.createLabel(this, "IDS_VARIABLES"), c, 0, 1, 1, 1, anchor, gap);
		c.fill = GridBagConstraints.BOTH;
		c.weightx = 1;
		c.weighty = 1;
		// The source list spans rows 2 to 8, beside the three zones at rows 2-3, 4-5 and 6-7. It
		// is the only cell with weighty 1, so it alone grows in height.
		DialogUtil.addUsingGBL(getViewPanel(), new JScrollPane(mSrcVarList), c, 0, 2, 1, 7, anchor, gap);
		c.weighty = 0;

		addZoneRow(2, mXArrow, "IDS_X_AXIS", mXList);
		addZoneRow(4, mYArrow, "IDS_Y_AXIS", mYList);
		addZoneRow(6, mGroupArrow, "IDS_GROUPING_VAR", mGroupList);

		c.fill = GridBagConstraints.HORIZONTAL;
		JLabel statLabel = DialogUtil.createLabel(this, "IDS_STATISTIC_COLON");
		statLabel.setLabelFor(mStatCombo);
		DialogUtil.addUsingGBL(getViewPanel(), statLabel, c, 0, 9, 1, 1, anchor, gap);
		DialogUtil.addUsingGBL(getViewPanel(), mStatCombo, c, 2, 9, 1, 1, anchor, gap);
		JLabel titleLabel = DialogUtil.createLabel(this, "IDS_TITLE1");
		titleLabel.setLabelFor(mTitleField);
		DialogUtil.addUsingGBL(getViewPanel(), titleLabel, c, 0, 10, 1, 1, anchor, gap);
		DialogUtil.addUsingGBL(getViewPanel(), mTitleField, c, 2, 10, 1, 1, anchor, gap);
	}

	private void addZoneRow(int row, ArrowButton arrow, String key, TargetVariableList list) {
		GridBagConstraints c = new GridBagConstraints();
		c.fill = GridBagConstraints.HORIZONTAL;
		c.weightx = 1;
		JLabel label = DialogUtil.createLabel(this, key);
		label.setLabelFor(list);
		// Each zone takes two rows: its label at row, and its arrow and list at row + 1.
		DialogUtil.addUsingGBL(getViewPanel(), label, c, 2, row, 1, 1, GridBagConstraints.LINE_START, null);
		c.weightx = 0;
		c.fill = GridBagConstraints.NONE;
		// weightx 0 and fill NONE keep the arrow at its own width while the list beside it
		// stretches.
		DialogUtil.addUsingGBL(getViewPanel(), arrow, c, 1, row + 1, 1, 1, GridBagConstraints.CENTER, DialogUtil.getArrowButtonInsets());
		c.weightx = 1;
		c.fill = GridBagConstraints.HORIZONTAL;
		DialogUtil.addUsingGBL(getViewPanel(), new JScrollPane(list), c, 2, row + 1, 1, 1, GridBagConstraints.FIRST_LINE_START, null);
	}
}
