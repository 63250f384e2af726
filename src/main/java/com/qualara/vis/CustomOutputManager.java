package com.qualara.vis;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.print.PageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import com.qualara.vis.exception.VisualizationException;
import com.qualara.vis.processors.Graphics2DProcessor;
import com.qualara.vis.processors.table.TableExportProcessor;
import com.qualara.vis.specification.facet.CrossSpecification;
import com.qualara.vis.specification.data.SourceVariableSpecification;
import com.qualara.vis.specification.data.VariableSpecification;
import com.qualara.vis.specification.facet.FacetingSpecification;
import com.qualara.vis.specification.facet.LayerSpecification;
import com.qualara.vis.specification.facet.VariableReferenceSpecification;

/**
 * Pages a visualization onto a page format: for a table, its layers (one category of each layer
 * variable) and which of them is shown.
 */
public class CustomOutputManager {

	private final Visualization visualization;
	private PageFormat pageFormat;
	private String[] currentLayer;
	/**
	 * Multiplies the grid sizes and the drawing; 1 keeps the output's own size.
	 */
	private float scale = 1f;
	private boolean shrinkHorizontal;
	private boolean shrinkVertical;
	private PageFormat firstPageFormat;
	/**
	 * 0, the default, or 1 leaves the row breaks unchanged.
	 */
	private int widowOrphanLimit;
	private String continuedAtTop;
	private String continuedAtBottom;
	/**
	 * Only its X and Y scale are used for the page sizes; identity by default.
	 */
	private AffineTransform transform = new AffineTransform();

	CustomOutputManager(Visualization visualization, PageFormat pageFormat) {
		this.visualization = visualization;
		this.pageFormat = pageFormat;
	}

	public PageFormat getPageFormat() {
		return pageFormat;
	}

	void setPageFormat(PageFormat pageFormat) {
		this.pageFormat = pageFormat;
	}

	/** The page format of the first page (less room when the page holds other output above); null: as the others. */
	public void setFirstPageFormat(PageFormat firstPageFormat) {
		this.firstPageFormat = firstPageFormat;
	}

	/** The least rows of a table a page ends or starts with, where a page break would leave fewer. */
	public void setWidowOrphanLimit(int rows) {
		this.widowOrphanLimit = rows;
	}

	/**
	 * The texts a table's page shows where the table goes on from the page before (top) and on
	 * the page after (bottom); null for none.
	 */
	public void setContinuationText(String top, String bottom) {
		this.continuedAtTop = top;
		this.continuedAtBottom = bottom;
	}

	/** Forgets the pages' formats, the current layer and the continuation texts. */
	public void dispose() {
		// After this, pageWidth and pageHeight fall back to the output's own size.
		pageFormat = null;
		firstPageFormat = null;
		currentLayer = null;
		continuedAtTop = null;
		continuedAtBottom = null;
	}

	/** The transform the pages are drawn with (the printout's zoom): a page holds less output as it grows. */
	public void setAffineTransform(AffineTransform transform) {
		this.transform = transform;
	}

	public void setScalingFactor(float scale) {
		this.scale = scale;
	}

	/** Fits the output across (horizontal) or down (vertical) one page. */
	public void setShrinkToFit(boolean horizontal, boolean vertical) {
		shrinkHorizontal = horizontal;
		shrinkVertical = vertical;
	}

	private double pageWidth() {
		// Room in output units: a 468-wide imageable area at scaleX 2 gives 234. With no page
		// format, the whole output is one page.
		return pageFormat != null ? pageFormat.getImageableWidth() / transform.getScaleX() : visualization.getOutputWidth();
	}

	private double pageHeight() {
		return pageFormat != null ? pageFormat.getImageableHeight() / transform.getScaleY() : visualization.getOutputHeight();
	}

	private boolean isTable() {
		// A visualization counts as a table when a CrossSpecification is anywhere under its
		// specification.
		return visualization.getSpecification().findDescendantsOfType(CrossSpecification.class).length > 0;
	}

	/** Where the pages start: the first grid column (or row) of each page, from the sizes in order. */
	private static List<Integer> breaks(float[] sizes, double page, float scale, boolean shrink) {
		// Columns: every page has the same room, and no widow/orphan limit applies.
		return breaks(sizes, page, page, scale, shrink, 0);
	}

	/**
	 * Where the pages start, the first page holding firstPage and the others page; a last page
	 * that would hold fewer than limit of the sizes takes them from the page before, where that
	 * one keeps at least limit.
	 */
	private static List<Integer> breaks(float[] sizes, double firstPage, double page, float scale, boolean shrink, int limit) {
		List<Integer> starts = new ArrayList<Integer>();
		// The first page always starts at 0, so the list is never empty, even with no sizes.
		starts.add(0);
		double used = 0;
		double room = firstPage;
		for (int i = 0; i < sizes.length; i++) {
			double s = sizes[i] * scale;
			// used > 0 puts a size larger than a page on a page of its own, with no empty page
			// before it; shrink keeps everything on one page. With page 100, sizes 60, 50, 30 give
			// [0, 1].
			if (!shrink && used > 0 && used + s > room) {
				starts.add(i);
				used = 0;
				// Only the first page gets firstPage's room.
				room = page;
			}
			used += s;
		}
		int last = starts.size() - 1;
		// Only the last break moves. E.g. limit 3, starts [0, 10] over 11 rows: count 1, before
		// 10, and 10 - 2 >= 3, so the last page starts at 8 with 3 rows.
		if (limit > 1 && last > 0) {
			int count = sizes.length - starts.get(last);
			int before = starts.get(last) - starts.get(last - 1);
			if (count < limit && before - (limit - count) >= limit) {
				starts.set(last, starts.get(last) - (limit - count));
			}
		}
		return starts;
	}

	private double firstPageHeight() {
		return firstPageFormat != null ? firstPageFormat.getImageableHeight() / transform.getScaleY() : pageHeight();
	}

	private List<Integer> rowBreaks(TableExportProcessor table) {
		// Only rows get the first page's height and the widow/orphan limit.
		return breaks(table.getRowHeights(), firstPageHeight(), pageHeight(), scale, shrinkVertical, widowOrphanLimit);
	}

	private TableExportProcessor layOutTable() throws VisualizationException {
		TableExportProcessor table = new TableExportProcessor();
		// Laid out anew on every call, so the breaks follow the settings as they are at that
		// moment.
		table.layOut(visualization, this);
		return table;
	}

	/** How many pages the output takes across (width) and down (height). */
	public Dimension getSizeInPages() throws VisualizationException {
		if (isTable()) {
			TableExportProcessor table = layOutTable();
			// One break entry for each page, so the list sizes are the page counts.
			return new Dimension(breaks(table.getColumnWidths(), pageWidth(), scale, shrinkHorizontal).size(),
					rowBreaks(table).size());
		}
		// ceil of output size over page size, at least 1: 1000 wide at scale 1 on 400-wide pages
		// gives 3.
		int across = shrinkHorizontal ? 1 : (int) Math.max(1, Math.ceil(visualization.getOutputWidth() * scale / pageWidth()));
		int down = shrinkVertical ? 1 : (int) Math.max(1, Math.ceil(visualization.getOutputHeight() * scale / pageHeight()));
		return new Dimension(across, down);
	}

	/** The size of what the page (column width, row height) holds. */
	public Dimension getPageSize(Dimension page) throws VisualizationException {
		if (isTable()) {
			TableExportProcessor table = layOutTable();
			table.clip(pageCells(table, page));
			return new Dimension((int) Math.ceil(sum(table.getColumnWidths()) * scale), (int) Math.ceil(sum(table.getRowHeights()) * scale));
		}
		double w = visualization.getOutputWidth() * scale, h = visualization.getOutputHeight() * scale;
		// The last page holds what is left: 1000 wide, 400-wide pages and page.width 2 give
		// min(400, 1000 - 800) = 200.
		return new Dimension((int) Math.ceil(Math.min(pageWidth(), w - page.width * pageWidth())),
				(int) Math.ceil(Math.min(pageHeight(), h - page.height * pageHeight())));
	}

	private static float sum(float[] sizes) {
		float total = 0;
		for (float s : sizes) {
			total += s;
		}
		return total;
	}

	/** The grid cells of a table's page. */
	private Rectangle pageCells(TableExportProcessor table, Dimension page) {
		List<Integer> cols = breaks(table.getColumnWidths(), pageWidth(), scale, shrinkHorizontal);
		List<Integer> rows = rowBreaks(table);
		// page must lie within getSizeInPages, or get throws IndexOutOfBoundsException.
		int c0 = cols.get(page.width), r0 = rows.get(page.height);
		// The last page runs to the end of the grid.
		int c1 = page.width + 1 < cols.size() ? cols.get(page.width + 1) : table.getColumnWidths().length;
		int r1 = page.height + 1 < rows.size() ? rows.get(page.height + 1) : table.getRowHeights().length;
		// In cells: x and y are the first column and row, width and height the counts.
		return new Rectangle(c0, r0, c1 - c0, r1 - r0);
	}

	/** Lays out the part of the table on the page (column, row) for the processor. */
	public void runProcessor(TableExportProcessor processor, Dimension page) throws VisualizationException {
		TableExportProcessor table = layOutTable();
		Rectangle cells = pageCells(table, page);
		processor.layOut(visualization, this);
		// The processor is laid out over the whole table first, then cut to this page's cells.
		processor.clip(cells);
		if (continuedAtTop != null || continuedAtBottom != null) {
			// The top text goes only where rows come before this page, the bottom text only where
			// rows follow it.
			processor.addContinuationText(cells.y > 0 ? continuedAtTop : null,
					cells.y + cells.height < table.getRowHeights().length ? continuedAtBottom : null);
		}
	}

	/** Draws the page (column, row) of the output, scaled, onto the processor's graphics. */
	public void runProcessor(Graphics2DProcessor processor, Dimension page) throws VisualizationException {
		// A copy, so the translate and scale below leave the processor's own graphics as they
		// were; it is disposed in finally.
		Graphics2D g = (Graphics2D) processor.getGraphics().create();
		try {
			// Translating before scaling keeps the offset unscaled: page column 1 on 400-wide
			// pages moves the drawing 400 left whatever the scale.
			g.translate(-page.width * pageWidth(), -page.height * pageHeight());
			g.scale(scale, scale);
			visualization.runProcessor(new Graphics2DProcessor(g));
		} finally {
			g.dispose();
		}
	}

	/** The layer variables of the table, in their order; empty when it has none. */
	public List<SourceVariableSpecification> getLayerVariables() {
		List<SourceVariableSpecification> vars = new ArrayList<SourceVariableSpecification>();
		// Layer variables at any depth, in the order found; a variable referenced twice is listed
		// twice, and only source variables are kept.
		for (FacetingSpecification faceting : visualization.getSpecification().findDescendantsOfType(FacetingSpecification.class)) {
			for (LayerSpecification layer : faceting.findDescendantsOfType(LayerSpecification.class)) {
				for (VariableReferenceSpecification ref : layer.findDescendantsOfType(VariableReferenceSpecification.class)) {
					VariableSpecification v = ref.getReference();
					if (v instanceof SourceVariableSpecification) {
						vars.add((SourceVariableSpecification) v);
					}
				}
			}
		}
		return vars;
	}

	/**
	 * The layers of the table, each the categories (String[]) of the layer variables, in the
	 * order the data first gives them; null when the table has no layer variables.
	 */
	public List<String[]> getLayers() throws VisualizationException {
		List<SourceVariableSpecification> vars = getLayerVariables();
		if (vars.isEmpty()) {
			return null;
		}
		Set<List<String>> layers = new LinkedHashSet<List<String>>();
		// Every layer variable is read from rows of the first variable's source.
		Source source = visualization.getSourceOf(vars.get(0));
		Iterator<?> rows = source.iterator(null);
		while (rows.hasNext()) {
			Row row = (Row) rows.next();
			String[] layer = new String[vars.size()];
			for (int i = 0; i < layer.length; i++) {
				layer[i] = row.getString(vars.get(i).getSourceName());
			}
			// Lists, not arrays, so the set drops repeated combinations by content and keeps their
			// first appearance.
			layers.add(Arrays.asList(layer));
		}
		List<String[]> out = new ArrayList<String[]>();
		for (List<String> layer : layers) {
			out.add(layer.toArray(new String[layer.size()]));
		}
		// Empty when the source has no rows; getCurrentLayer then gives null.
		return out;
	}

	/** The layer shown; null shows the first. */
	public String[] getCurrentLayer() throws VisualizationException {
		// With no layer set, the data is read again on each call; nothing is cached.
		if (currentLayer == null) {
			List<String[]> layers = getLayers();
			return layers == null || layers.isEmpty() ? null : layers.get(0);
		}
		// Copied both on the way in and on the way out, so callers never hold the stored array.
		return currentLayer.clone();
	}

	public void setCurrentLayer(String[] layer) {
		currentLayer = layer == null ? null : layer.clone();
	}
}
