/*
 * Shows a source as a Swing table and also describes it as a table chart specification.
 * getSpecification declares one user source, tableSource, with the row, column and cell variables
 * in that order. It adds a title frame and a graph whose dimension 1 takes the column variables
 * and dimension 2 the row variables, then calls customizeTable to finish it. rebuild builds that
 * specification only to read the title, then regroups getSource's rows into the JTable through
 * fillTable. The panel, title label and table are made once in the constructor and reused by each
 * rebuild.
 */
package com.qualara.vis.modelviewer.view.common;

import com.qualara.vis.Row;
import com.qualara.vis.Source;
import com.qualara.vis.exception.VisualizationException;
import com.qualara.vis.model.data.source.VariableType;
import com.qualara.vis.modelviewer.copyright.Copyright;
import com.qualara.vis.modelviewer.datamodel.DataModel;
import com.qualara.vis.modelviewer.view.ViewType;
import com.qualara.vis.specification.GraphSpecification;
import com.qualara.vis.specification.LabelFrameSpecification;
import com.qualara.vis.specification.LabelPurposeType;
import com.qualara.vis.specification.VisualizationSpecification;
import com.qualara.vis.specification.axis.AxisSpecification;
import com.qualara.vis.specification.coordinate.CoordinatesSpecification;
import com.qualara.vis.specification.data.SourceVariableSpecification;
import com.qualara.vis.specification.data.UserSourceSpecification;
import com.qualara.vis.specification.dimension.DimensionSpecification;
import com.qualara.vis.specification.label.LabelSpecification;
import com.qualara.vis.util.Log;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * A view that shows a source as a table: a row per value of the row variables, a column per
 * value of the column variables, the cell variables in the cells. Its specification is a table
 * chart of the same source with a title frame.
 */
@Copyright
public abstract class TableBasedView extends GraphboardView {

	private static final String SOURCE_ID = "tableSource";

	/**
	 * Variable names serve both as specification variable ids and as the names read from each
	 * source row by join.
	 */
	private final String[] rowVariables;
	private final String[] columnVariables;
	private final String[] cellVariables;
	/**
	 * Types of the cell variables by position; may be null or shorter than cellVariables, and a
	 * cell variable with no type entry is declared categorical.
	 */
	private final VariableType[] cellTypes;
	/**
	 * Built once: the title label sits above a scrolling table, and rebuild only changes the label
	 * text and the table model.
	 */
	private final JPanel panel = new JPanel(new BorderLayout());
	private final JLabel title = new JLabel();
	private final JTable table = new JTable();

	protected TableBasedView(ViewType type, DataModel dataModel, String[] rowVariables, String[] columnVariables,
			String[] cellVariables, VariableType[] cellTypes) {
		super(type, dataModel);
		this.rowVariables = rowVariables;
		this.columnVariables = columnVariables;
		this.cellVariables = cellVariables;
		this.cellTypes = cellTypes;
		panel.add(title, BorderLayout.NORTH);
		panel.add(new JScrollPane(table), BorderLayout.CENTER);
	}

	/** The source the table shows; its id is tableSource. */
	public abstract Source getSource(Locale locale);

	/** Adds the view's title, axes and sizes to the table's specification. */
	protected abstract void customizeTable(VisualizationSpecification spec, Locale locale) throws VisualizationException;

	@Override
	public List<Source> getSources(Locale locale) {
		return Collections.singletonList(getSource(locale));
	}

	@Override
	public VisualizationSpecification getSpecification(Locale locale) throws VisualizationException {
		VisualizationSpecification spec = new VisualizationSpecification();
		UserSourceSpecification source = new UserSourceSpecification(SOURCE_ID);
		spec.addData(source);
		// Variables go in row, column, cell order; the cell index computed below depends on this
		// order.
		List<String> vars = new ArrayList<String>(Arrays.asList(rowVariables));
		vars.addAll(Arrays.asList(columnVariables));
		vars.addAll(Arrays.asList(cellVariables));
		for (int i = 0; i < vars.size(); i++) {
			SourceVariableSpecification v = new SourceVariableSpecification();
			v.setId(vars.get(i));
			v.setSourceName(vars.get(i));
			// Position among the cell variables, negative for row and column variables. Example: 2
			// row and 1 column variables with cellTypes of length 1 give index 3 → cell 0, typed
			// by cellTypes[0], and index 4 → cell 1, past the array, so categorical.
			int cell = i - rowVariables.length - columnVariables.length;
			boolean categorical = cell < 0 || cellTypes == null || cell >= cellTypes.length || cellTypes[cell].isCategorical();
			v.setAttribute("categorical", String.valueOf(categorical));
			source.addChild(v);
		}
		// setTitle and rebuild both work on the first label frame they find, so this frame is
		// where the title text ends up.
		LabelFrameSpecification frame = new LabelFrameSpecification();
		LabelSpecification label = new LabelSpecification();
		label.setLabelPurpose(LabelPurposeType.TITLE);
		frame.setLabelChild(label);
		spec.addChild(frame);
		GraphSpecification graph = new GraphSpecification();
		graph.setId("main");
		CoordinatesSpecification coords = new CoordinatesSpecification();
		// Dimension 1 gets one axis per column variable and dimension 2 one per row variable,
		// outermost first; a side with no variables gives a dimension with no axes.
		for (int d = 1; d <= 2; d++) {
			DimensionSpecification dim = new DimensionSpecification();
			String[] facet = d == 1 ? columnVariables : rowVariables;
			for (int level = 0; level < facet.length; level++) {
				AxisSpecification axis = new AxisSpecification();
				axis.setAttribute("dimension", String.valueOf(d));
				axis.setAttribute("variable", facet[level]);
				dim.addAxis(axis);
			}
			coords.addDimension(dim);
		}
		graph.addCoordinates(coords);
		spec.addChild(graph);
		// Called last, so the subclass sees the whole specification, including the title frame
		// that setTitle needs.
		customizeTable(spec, locale);
		return spec;
	}

	/** Sets the title of the table, shown or not. */
	protected void setTitle(VisualizationSpecification spec, String text, boolean visible) {
		// With no label frame the call does nothing; otherwise every label in the first frame gets
		// the text, and the frame's visible attribute is set to true or false.
		LabelFrameSpecification[] frames = spec.findTrueDescendantsOfType(LabelFrameSpecification.class);
		if (frames.length == 0) {
			return;
		}
		for (LabelSpecification label : frames[0].findDescendantsOfType(LabelSpecification.class)) {
			label.setText(text);
		}
		frames[0].setAttribute("visible", String.valueOf(visible));
	}

	@Override
	public JComponent getComponent() {
		return panel;
	}

	@Override
	public void rebuild() {
		// Only the Swing table and title are refreshed here; the superclass's graphboard is not
		// used.
		Locale locale = dataModel.getOutputLocale();
		try {
			VisualizationSpecification spec = getSpecification(locale);
			LabelFrameSpecification[] frames = spec.findTrueDescendantsOfType(LabelFrameSpecification.class);
			LabelSpecification[] labels = frames.length > 0 ? frames[0].findDescendantsOfType(LabelSpecification.class)
					: new LabelSpecification[0];
			// The title is cleared when there is no label or the frame's visible attribute is
			// exactly false; any other value, or none, shows the first label's text.
			title.setText(labels.length > 0 && !"false".equals(frames[0].getAttribute("visible")) ? labels[0].getText() : null);
			fillTable(getSource(locale));
		} catch (VisualizationException e) {
			Log.warning("Cannot build the view " + getName() + ": " + e);
		}
	}

	private void fillTable(Source source) throws VisualizationException {
		// Row keys keep first-appearance order through the LinkedHashMap and columns through the
		// list. Example: rows (A,x,1), (A,y,2), (B,x,3) give columns x, y and lines A = 1, 2 and B
		// = 3, null.
		Map<String, Map<String, String>> cells = new LinkedHashMap<String, Map<String, String>>();
		List<String> columns = new ArrayList<String>();
		Iterator<? extends Row> rows = source.iterator(null);
		while (rows.hasNext()) {
			Row row = rows.next();
			String r = join(row, rowVariables);
			String c = join(row, columnVariables);
			if (!columns.contains(c)) {
				columns.add(c);
			}
			Map<String, String> line = cells.get(r);
			if (line == null) {
				line = new LinkedHashMap<String, String>();
				cells.put(r, line);
			}
			// A later source row with the same row and column key replaces the earlier cell text.
			line.put(c, join(row, cellVariables));
		}
		// The model holds only the value columns; the row keys group cells into lines but are not
		// written into the model, and cells a line lacks stay null.
		DefaultTableModel model = new DefaultTableModel(0, columns.size());
		model.setColumnIdentifiers(columns.toArray());
		for (Map<String, String> line : cells.values()) {
			Object[] values = new Object[columns.size()];
			for (int i = 0; i < columns.size(); i++) {
				values[i] = line.get(columns.get(i));
			}
			model.addRow(values);
		}
		table.setModel(model);
	}

	/**
	 * Values are joined with slash separators and null is read as empty. A separator is added only
	 * once something has been written, so values "" and "b" give "b". No variables give the empty
	 * string, which puts every row into one column or one line.
	 */
	private static String join(Row row, String[] variables) throws VisualizationException {
		StringBuilder sb = new StringBuilder();
		for (String v : variables) {
			if (sb.length() > 0) {
				sb.append(" / ");
			}
			String s = row.getString(v);
			sb.append(s == null ? "" : s);
		}
		return sb.toString();
	}

	public JTable getTable() {
		return table;
	}
}
