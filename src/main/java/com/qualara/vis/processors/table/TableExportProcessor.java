/*
 * Builds an export grid from a faceted table visualization. layOut reads the row and column
 * variables from the graph's faceting cross and the cell variable from its labeling, then collects
 * categories and cell values from that variable's source. It adds title, header, data, line, layer
 * and note items with grid spans, sizes the rows and columns in measure, and sorts the items. clip
 * and addContinuationText then change that layout in place, each working on whatever items and
 * sizes the previous call left.
 */
package com.qualara.vis.processors.table;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.qualara.vis.CustomOutputManager;
import com.qualara.vis.Row;
import com.qualara.vis.Source;
import com.qualara.vis.Visualization;
import com.qualara.vis.exception.VisualizationException;
import com.qualara.vis.specification.AbstractSpecification;
import com.qualara.vis.specification.LabelPurposeType;
import com.qualara.vis.specification.Specification;
import com.qualara.vis.specification.VisualizationSpecification;
import com.qualara.vis.specification.aesthetic.LabelingSpecification;
import com.qualara.vis.specification.data.SourceVariableSpecification;
import com.qualara.vis.specification.data.VariableSpecification;
import com.qualara.vis.specification.facet.CrossSpecification;
import com.qualara.vis.specification.facet.FacetLayoutSpecification;
import com.qualara.vis.specification.facet.FacetingSpecification;
import com.qualara.vis.specification.facet.NestSpecification;
import com.qualara.vis.specification.facet.TableLayoutSpecification;
import com.qualara.vis.specification.facet.VariableReferenceSpecification;
import com.qualara.vis.specification.GraphSpecification;
import com.qualara.vis.specification.label.LabelSpecification;
import com.qualara.vis.specification.style.BorderStyleType;

/**
 * Lays a table visualization out on a grid for export (run it with Visualization.runProcessor):
 * a graph faceted by the cross of a nest of row variables and a nest of column variables, whose
 * cells show the cell variable (the labeling of its element, else the variable "cell"). The grid
 * holds the title row, the column header rows under the corner, one row per row category
 * (row headers, then data cells), the layer label, the caption and the footnotes; rows of other
 * layers than the current one are left out. Sizes are in points.
 */
public class TableExportProcessor {

	/**
	 * Added to each measured text width and used as the default column width, in points.
	 */
	private static final float MARGIN_H = 14f;
	/**
	 * Added to each measured text height and to the default row height: 9 × 1.2 + 4 = 14.8 points
	 * for the default font.
	 */
	private static final float MARGIN_V = 4f;
	/**
	 * Measures with an identity transform, antialiasing and fractional metrics, so the sizes do
	 * not depend on a screen.
	 */
	private static final FontRenderContext FRC = new FontRenderContext(null, true, true);

	/**
	 * Items of the current layout; rebuilt by layOut and rewritten in place by clip and
	 * addContinuationText.
	 */
	private final List<TableItem> items = new ArrayList<TableItem>();
	private float[] rowHeights = new float[0];
	private float[] columnWidths = new float[0];
	/**
	 * Font of the items, from which the bold titles are derived; its size also sets the default
	 * row height.
	 */
	private Font font = new Font(Font.SANS_SERIF, Font.PLAIN, 9);

	/** The items laid out by the last run, row by row and left to right within a row. */
	public Iterator<TableItem> getTableItems() {
		return Collections.unmodifiableList(items).iterator();
	}

	public float[] getRowHeights() {
		// Copies are returned, so callers cannot change the sizes kept here.
		return rowHeights.clone();
	}

	public float[] getColumnWidths() {
		return columnWidths.clone();
	}

	/** Lays the table of the visualization out anew. */
	public void layOut(Visualization vis, CustomOutputManager pager) throws VisualizationException {
		// Items are cleared first, but the row and column sizes keep their old values until
		// measure replaces them near the end.
		items.clear();
		VisualizationSpecification spec = vis.getSpecification();
		GraphSpecification graph = first(spec.findDescendantsOfType(GraphSpecification.class));
		FacetingSpecification faceting = graph == null ? null : graph.getFacetingChild();
		// Only the first graph and the first cross under its faceting are used; operand 0 gives
		// the row variables and operand 1 the column variables, and a missing operand gives none.
		CrossSpecification cross = faceting == null ? null : first(faceting.findDescendantsOfType(CrossSpecification.class));
		if (cross == null) {
			throw new VisualizationException("the visualization is no table: its graph has no faceting cross");
		}
		AbstractSpecification[] sides = cross.getOperands();
		List<SourceVariableSpecification> rowVars = variables(sides.length > 0 ? sides[0] : null);
		List<SourceVariableSpecification> colVars = variables(sides.length > 1 ? sides[1] : null);
		SourceVariableSpecification cellVar = cellVariable(spec, graph);
		Source source = vis.getSourceOf(cellVar);

		List<SourceVariableSpecification> layerVars = pager.getLayerVariables();
		// Without layer variables every source row is used; otherwise only rows whose layer values
		// all equal the pager's current layer.
		String[] layer = layerVars.isEmpty() ? null : pager.getCurrentLayer();

		// the categories of the rows and columns, and the cell values, in the order of the data
		Set<List<String>> rowKeys = new LinkedHashSet<List<String>>();
		// The sets keep first-appearance order and drop repeats, so each category becomes one row
		// or column. A later source row with the same row and column key replaces the earlier
		// cell.
		Set<List<String>> colKeys = new LinkedHashSet<List<String>>();
		Map<List<List<String>>, Object[]> cells = new LinkedHashMap<List<List<String>>, Object[]>();
		Iterator<?> rows = source.iterator(null);
		while (rows.hasNext()) {
			Row row = (Row) rows.next();
			if (layer != null && !Arrays.equals(layer, values(row, layerVars).toArray())) {
				continue;
			}
			List<String> rk = values(row, rowVars);
			List<String> ck = values(row, colVars);
			rowKeys.add(rk);
			colKeys.add(ck);
			// Keeps both the text and the number of the cell; the number is used only for
			// non-categorical cell variables.
			cells.put(Arrays.asList(rk, ck), new Object[] {
				row.getString(cellVar.getSourceName()), Double.valueOf(row.getDouble(cellVar.getSourceName())) });
		}
		List<List<String>> rowList = new ArrayList<List<String>>(rowKeys);
		List<List<String>> colList = new ArrayList<List<String>>(colKeys);

		// At least one header column is kept for the corner even with no row variables. Example: 2
		// row variables, 1 column variable and 3 column categories give headerCols 2, headerRows 1
		// and width 5.
		int headerCols = Math.max(rowVars.size(), 1);
		int headerRows = colVars.size();
		int width = headerCols + Math.max(colList.size(), 1);
		int y = 0;

		Font bold = font.deriveFont(Font.BOLD);
		for (String title : labels(spec, LabelPurposeType.TITLE)) {
			add(TableItemType.TITLE, 0, y++, width, 1, title, bold, TableItem.ALIGN_CENTER);
		}
		int top = y;
		// corner and column headers
		String corner = cornerText(graph);
		// The corner spans all row header columns and all column header rows, or one row when
		// there are no column variables.
		add(TableItemType.CORNER_LABEL, 0, top, headerCols, Math.max(headerRows, 1), corner, font, TableItem.ALIGN_LEFT);
		for (int level = 0; level < headerRows; level++) {
			int x = 0;
			while (x < colList.size()) {
				int span = 1;
				// Adjacent categories that agree on every value up to this level share one header.
				// Example: columns (A,x), (A,y), (B,x) give A spanning 2 and B spanning 1 at level
				// 0, and x, y, x spanning 1 each at level 1. A value that reappears after a
				// different run gets a header of its own.
				while (x + span < colList.size() && samePrefix(colList.get(x), colList.get(x + span), level)) {
					span++;
				}
				add(TableItemType.COLUMN_HEADER, headerCols + x, top + level, span, 1, colList.get(x).get(level), font,
						TableItem.ALIGN_CENTER);
				x += span;
			}
		}
		// Data starts below the header rows, or one row below top when the corner alone fills the
		// header band.
		int dataTop = top + Math.max(headerRows, 1);
		for (int r = 0; r < rowList.size(); r++) {
			List<String> rk = rowList.get(r);
			for (int level = 0; level < rowVars.size(); level++) {
				// Skips a level whose header was already spanned from an earlier row, so each run
				// of equal prefixes gets one header at its first row, in the column of its level.
				if (r > 0 && samePrefix(rowList.get(r - 1), rk, level)) {
					continue;
				}
				int span = 1;
				while (r + span < rowList.size() && samePrefix(rk, rowList.get(r + span), level)) {
					span++;
				}
				add(TableItemType.ROW_HEADER, level, dataTop + r, 1, span, rk.get(level), font, TableItem.ALIGN_LEFT);
			}
			for (int c = 0; c < Math.max(colList.size(), 1); c++) {
				List<String> ck = colList.isEmpty() ? Collections.<String>emptyList() : colList.get(c);
				Object[] cell = cells.get(Arrays.asList(rk, ck));
				String text = cell == null ? "" : (String) cell[0];
				// Missing cells and null texts become empty data cells, so every data row has a
				// cell under each column category.
				TableItem item = add(TableItemType.DATA, headerCols + c, dataTop + r, 1, 1, text == null ? "" : text, font,
						TableItem.ALIGN_MIXED);
				item.setFormat(cellVar.getDisplayFormatChild());
				if (cell != null && !cellVar.getCategorical()) {
					double v = ((Double) cell[1]).doubleValue();
					// NaN is set as the number only when the text is exactly a dot; other NaN
					// values keep just their text.
					if (!Double.isNaN(v) || ".".equals(text)) {
						item.setNumber(v, false);
					}
				}
			}
		}
		// The frame lines end at y, the first row after the data, so the layer, caption and
		// footnote rows lie outside them.
		y = dataTop + rowList.size();
		lines(top, headerCols, dataTop, y, width);
		if (layer != null) {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < layer.length; i++) {
				// Each part reads name: value, where the name is the variable's label attribute if
				// it has one, else its source name, e.g. Region: North, Size: Large.
				sb.append(i > 0 ? ", " : "").append(layerVars.get(i).getAttribute("label") != null
						? layerVars.get(i).getAttribute("label") : layerVars.get(i).getSourceName()).append(": ").append(layer[i]);
			}
			add(TableItemType.LAYER_LABEL, 0, y++, width, 1, sb.toString(), font, TableItem.ALIGN_LEFT);
		}
		for (String caption : labels(spec, LabelPurposeType.SUB_TITLE)) {
			add(TableItemType.SUB_TITLE, 0, y++, width, 1, caption, font, TableItem.ALIGN_LEFT);
		}
		for (String footnote : labels(spec, LabelPurposeType.FOOTNOTE)) {
			add(TableItemType.FOOTNOTE, 0, y++, width, 1, footnote, font, TableItem.ALIGN_LEFT);
		}
		// Rows are counted up to y, so the titles, layer label and notes each get a row height
		// too.
		measure(y, width);
		// Sorted by row, then column. The sort is stable, so items on the same cell keep the order
		// they were added in, as the corner does before the frame lines that start at its cell.
		Collections.sort(items, new Comparator<TableItem>() {
			public int compare(TableItem a, TableItem b) {
				Rectangle ra = a.getGridCellsSpanned(), rb = b.getGridCellsSpanned();
				return ra.y != rb.y ? ra.y - rb.y : ra.x - rb.x;
			}
		});
	}

	/**
	 * Keeps only the part of the last layout in the grid cells (a page of the table): the items
	 * that meet them, cut to them, and their rows and columns, counted from the part's first.
	 */
	public void clip(Rectangle part) {
		// The part is first cut to the laid-out grid; a part that does not overlap it leaves a
		// negative size, and the array copies below then throw.
		Rectangle grid = part.intersection(new Rectangle(0, 0, columnWidths.length, rowHeights.length));
		List<TableItem> kept = new ArrayList<TableItem>();
		for (TableItem item : items) {
			Rectangle r = item.getGridCellsSpanned().intersection(grid);
			if (r.isEmpty()) {
				continue;
			}
			// Items move so the part's first row and column become 0. Example: for a part covering
			// rows 10 to 29, an item on row 12 lands on row 2, and a spanning item is cut to the
			// rows inside the part.
			r.translate(-grid.x, -grid.y);
			kept.add(item.movedTo(r));
		}
		items.clear();
		items.addAll(kept);
		rowHeights = Arrays.copyOfRange(rowHeights, grid.y, grid.y + grid.height);
		columnWidths = Arrays.copyOfRange(columnWidths, grid.x, grid.x + grid.width);
	}

	/**
	 * Puts a continuation text on a row of its own above the part laid out (top) and one below it
	 * (bottom), each across the part; a null text adds no row.
	 */
	public void addContinuationText(String top, String bottom) {
		// A continuation row spans every column, and at least one.
		int width = Math.max(1, columnWidths.length);
		if (top != null) {
			List<TableItem> moved = new ArrayList<TableItem>();
			for (TableItem item : items) {
				Rectangle r = item.getGridCellsSpanned();
				// Every item moves down one row to free row 0 for the top text.
				r.translate(0, 1);
				moved.add(item.movedTo(r));
			}
			items.clear();
			items.add(0, continuation(0, width, top));
			items.addAll(moved);
			float[] heights = new float[rowHeights.length + 1];
			System.arraycopy(rowHeights, 0, heights, 1, rowHeights.length);
			// Continuation rows take the default height, 14.8 points for the 9-point font, and are
			// not measured.
			heights[0] = font.getSize2D() * 1.2f + MARGIN_V;
			rowHeights = heights;
		}
		if (bottom != null) {
			// The bottom row goes after the last row, counted after any top row added above.
			items.add(continuation(rowHeights.length, width, bottom));
			rowHeights = Arrays.copyOf(rowHeights, rowHeights.length + 1);
			rowHeights[rowHeights.length - 1] = font.getSize2D() * 1.2f + MARGIN_V;
		}
		// An empty layout gets one column of margin width, so the continuation rows have a cell to
		// span.
		if (columnWidths.length == 0 && (top != null || bottom != null)) {
			columnWidths = new float[] { MARGIN_H };
		}
	}

	private TableItem continuation(int row, int width, String text) {
		// Continuation texts are footnote-level items aligned to the right.
		TableItem item = new TableItem(TableItemType.SUB_SUB_FOOTNOTE, new Rectangle(0, row, width, 1), text, font);
		item.setHorizontalAlignment(TableItem.ALIGN_RIGHT);
		return item;
	}

	/** The thick frame of the table body and the thin lines under the headers and after the row headers. */
	private void lines(int top, int headerCols, int dataTop, int bottom, int width) {
		BorderStyleType n = BorderStyleType.NONE, thick = BorderStyleType.THICK, thin = BorderStyleType.THIN;
		Color[] black = { Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK };
		// The frame covers headers and data from top to bottom, but not the title, layer or note
		// rows; the second rectangle is the header band and the third the row header columns.
		line(new Rectangle(0, top, width, bottom - top), new BorderStyleType[] { thick, thick, thick, thick }, black);
		line(new Rectangle(0, top, width, dataTop - top), new BorderStyleType[] { n, n, thin, n }, black);
		line(new Rectangle(0, top, headerCols, bottom - top), new BorderStyleType[] { n, n, n, thin }, black);
	}

	private void line(Rectangle cells, BorderStyleType[] types, Color[] colors) {
		// A line item has no text or font, so measure skips it and it never widens a row or
		// column.
		TableItem item = new TableItem(TableItemType.LINE, cells, null, null);
		item.setBorders(types, colors);
		items.add(item);
	}

	private TableItem add(TableItemType type, int x, int y, int w, int h, String text, Font f, int align) {
		TableItem item = new TableItem(type, new Rectangle(x, y, w, h), text, f);
		item.setHorizontalAlignment(align);
		items.add(item);
		// Returned so the caller can add a format and a number to data cells.
		return item;
	}

	/** Sizes the rows and columns to the texts of the items that span one of them. */
	private void measure(int rowCount, int colCount) {
		rowHeights = new float[rowCount];
		columnWidths = new float[colCount];
		// Each row and column starts at the default size and can only grow.
		Arrays.fill(rowHeights, font.getSize2D() * 1.2f + MARGIN_V);
		Arrays.fill(columnWidths, MARGIN_H);
		for (TableItem item : items) {
			if (item.getText() == null) {
				continue;
			}
			Rectangle r = item.getGridCellsSpanned();
			// Empty text is measured as a space, so an empty cell still gets the font's line
			// height.
			Rectangle2D bounds = item.getFont().getStringBounds(item.getText().isEmpty() ? " " : item.getText(), FRC);
			float w = (float) bounds.getWidth() + MARGIN_H;
			item.setExportWidth(w);
			// Only items in a single column or row size it, so spanning headers and titles keep
			// their export width even if it is wider than the cells they cover. Example: a
			// 40-point text widens its column to 54 points.
			if (r.width == 1) {
				columnWidths[r.x] = Math.max(columnWidths[r.x], w);
			}
			if (r.height == 1) {
				rowHeights[r.y] = Math.max(rowHeights[r.y], (float) bounds.getHeight() + MARGIN_V);
			}
		}
	}

	private static boolean samePrefix(List<String> a, List<String> b, int level) {
		// Compares the first level + 1 values; both lists need more than level values, which holds
		// because every key of a side has one value per variable.
		return a.subList(0, level + 1).equals(b.subList(0, level + 1));
	}

	private static List<String> values(Row row, List<SourceVariableSpecification> vars) throws VisualizationException {
		List<String> out = new ArrayList<String>(vars.size());
		for (SourceVariableSpecification v : vars) {
			// One value per variable, in nest order; null values are kept, and List.equals treats
			// two nulls as equal in key comparisons.
			out.add(row.getString(v.getSourceName()));
		}
		return out;
	}

	/** The source variables a side of the cross nests, outermost first (none for a unity). */
	private static List<SourceVariableSpecification> variables(AbstractSpecification side) throws VisualizationException {
		List<SourceVariableSpecification> vars = new ArrayList<SourceVariableSpecification>();
		// A nest yields its variable operands outermost first and a single reference yields one.
		// Any other side, such as a unity, yields none, and nest operands that are not references
		// are skipped.
		if (side instanceof NestSpecification || side instanceof VariableReferenceSpecification) {
			List<AbstractSpecification> refs = side instanceof NestSpecification
					? Arrays.asList(((NestSpecification) side).getOperands()) : Collections.singletonList(side);
			for (AbstractSpecification ref : refs) {
				if (ref instanceof VariableReferenceSpecification) {
					VariableSpecification v = ((VariableReferenceSpecification) ref).getReference();
					if (!(v instanceof SourceVariableSpecification)) {
						// Values are read from each row by source name, so any variable that is
						// not a source variable stops the layout.
						throw new VisualizationException("a table dimension is no source variable: " + ref.getAttribute("variable"));
					}
					vars.add((SourceVariableSpecification) v);
				}
			}
		}
		return vars;
	}

	private static SourceVariableSpecification cellVariable(VisualizationSpecification spec, GraphSpecification graph)
			throws VisualizationException {
		LabelingSpecification labeling = first(graph.findDescendantsOfType(LabelingSpecification.class));
		// The labeling's variable names the cell variable. Without a labeling or variable, the
		// variable with id cell is used, and anything that is not a source variable is an error.
		Specification cell = spec.getSpecification(labeling != null && labeling.getVariable() != null ? labeling.getVariable().getId() : "cell");
		if (!(cell instanceof SourceVariableSpecification)) {
			throw new VisualizationException("the table has no cell variable");
		}
		return (SourceVariableSpecification) cell;
	}

	private static String cornerText(GraphSpecification graph) {
		FacetLayoutSpecification layout = graph.getFacetLayoutChild();
		TableLayoutSpecification corner = layout == null ? null : layout.getCornerChild();
		LabelSpecification label = corner == null ? null : corner.getCornerLabelChild();
		// The text is empty when the graph has no facet layout, corner, corner label or label
		// text.
		return label == null || label.getText() == null ? "" : label.getText();
	}

	/** The texts of the visualization's shown labels of the purpose, in document order. */
	private static List<String> labels(VisualizationSpecification spec, LabelPurposeType purpose) {
		List<String> out = new ArrayList<String>();
		for (LabelSpecification label : spec.findDescendantsOfType(LabelSpecification.class)) {
			// Labels inside a graph, such as axis or corner labels, and labels without text are
			// not taken as table notes.
			if (label.findAncestorOfType(GraphSpecification.class) != null || label.getText() == null) {
				continue;
			}
			if (label.getLabelPurpose() == purpose
					&& (label.getStyle() == null || label.getStyle().getVisible() == null || label.getStyle().getVisible())) {
				out.add(label.getText());
			}
		}
		return out;
	}

	private static <T> T first(T[] found) {
		return found.length == 0 ? null : found[0];
	}
}
