/*
 * Draws a simple chart from a visualization specification and the sources handed to it by id.
 * makeImage, the Graphics2D runProcessor and the InformationProcessor runProcessor all go through
 * draw. draw places the labels, reads each element's x*y position from its source, scales all
 * series to shared axes, and plots bars, lines or points. It returns one ItemInfo for each drawn
 * label, axis and element, in that order. The table and results processors instead lay the chart
 * out through the one CustomOutputManager kept on the instance.
 */
package com.qualara.vis;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.qualara.vis.exception.VisualizationException;
import com.qualara.vis.processors.Graphics2DProcessor;
import com.qualara.vis.processors.picking.InformationProcessor;
import com.qualara.vis.processors.table.TableExportProcessor;
import com.qualara.vis.specification.AbstractSpecification;
import com.qualara.vis.specification.Specification;
import com.qualara.vis.specification.VisualizationSpecification;
import com.qualara.vis.specification.axis.AxisSpecification;
import com.qualara.vis.specification.data.SourceVariableSpecification;
import com.qualara.vis.specification.element.ElementSpecification;
import com.qualara.vis.specification.element.IntervalSpecification;
import com.qualara.vis.specification.element.LineSpecification;
import com.qualara.vis.specification.label.LabelSpecification;
import com.qualara.vis.specification.legend.LegendSpecification;
import com.qualara.vis.specification.style.StyleSpecification;

/**
 * A chart made from its specification and the user sources handed to it. makeImage draws it;
 * runProcessor tells a processor what was drawn for each specification.
 */
public class Visualization {

	/**
	 * These colors go to series that have no color of their own, chosen by series index modulo the
	 * five entries.
	 */
	private static final Color[] PALETTE = {
		new Color(0x3E58AC), new Color(0x2EB848), new Color(0xD3CE97), new Color(0x7C287D), new Color(0xFBF873)
	};

	/**
	 * Spacing in pixels around the plot; the plot's left edge sits at MARGIN and the top labels at
	 * MARGIN / 2.
	 */
	private static final int MARGIN = 50;

	private VisualizationSpecification specification;
	/**
	 * Sources are keyed by id in the order they were added; a later source with the same id
	 * replaces the earlier one but keeps its place in the order.
	 */
	private final Map<String, Source> userSources = new LinkedHashMap<String, Source>();
	private final Map<RenderingHints.Key, Object> renderingHints = new HashMap<RenderingHints.Key, Object>();
	private int width;
	private int height;
	private CustomOutputManager outputManager;

	Visualization(VisualizationSpecification specification) {
		this.specification = specification;
		Integer w = specification.getWidth();
		Integer h = specification.getHeight();
		// When the specification gives no size, the defaults are 400 by 300 pixels.
		width = w != null ? w.intValue() : 400;
		height = h != null ? h.intValue() : 300;
	}

	public VisualizationSpecification getSpecification() {
		return specification;
	}

	/** Draws another specification from now on, with the same sources. */
	public void setSpecification(VisualizationSpecification specification) {
		// The output size set at construction or by setOutputSize stays; the new specification's
		// width and height are not read.
		this.specification = specification;
	}

	/** The source of the id handed to the chart; null when none was. */
	public Source getSource(String id) {
		return userSources.get(id);
	}

	/** Frees the data of the sources handed to the chart and forgets them. */
	public void dispose() {
		for (Source s : userSources.values()) {
			// Each source releases its data before the map is cleared; the EmbeddedSource objects
			// built in getSourceOf are never in this map.
			s.freeContents();
		}
		userSources.clear();
	}

	/** Hands data to the chart; it replaces the source of the same id. */
	public void addUserSource(Source source) {
		userSources.put(source.getID(), source);
	}

	public Map<String, Source> getUserSources() {
		// This is a snapshot copy wrapped read-only, so later additions do not show in it and
		// callers cannot change it.
		return Collections.unmodifiableMap(new LinkedHashMap<String, Source>(userSources));
	}

	public void setOutputSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getOutputWidth() {
		return width;
	}

	/**
	 * The width the visualization is drawn at; its texts, measured in the context, are laid out
	 * within it.
	 */
	public int getOutputWidth(FontRenderContext context) {
		return getOutputWidth();
	}

	public int getOutputHeight() {
		return height;
	}

	public void setRenderingHints(Map<RenderingHints.Key, Object> hints) {
		renderingHints.clear();
		renderingHints.putAll(hints);
	}

	public BufferedImage makeImage() throws VisualizationException {
		// The image is exactly the output size; a zero or negative size makes the BufferedImage
		// constructor throw.
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		try {
			g.addRenderingHints(renderingHints);
			g.setColor(Color.WHITE);
			// The background is painted white first, since an ARGB image starts out transparent.
			g.fillRect(0, 0, width, height);
			draw(g);
		} finally {
			// The graphics is disposed even when drawing throws.
			g.dispose();
		}
		return image;
	}

	/** Draws the chart at its output size onto the processor's graphics, from its origin. */
	public void runProcessor(Graphics2DProcessor processor) throws VisualizationException {
		// Drawing on a copy keeps the hints, font, colors and strokes set here off the processor's
		// own graphics.
		Graphics2D g = (Graphics2D) processor.getGraphics().create();
		try {
			g.addRenderingHints(renderingHints);
			draw(g);
		} finally {
			g.dispose();
		}
	}

	/** Lays the table out on the processor's grid, showing the layer its output manager has current. */
	public void runProcessor(TableExportProcessor processor) throws VisualizationException {
		// Passing null keeps the manager's current page format, or creates the manager without one
		// on the first call.
		processor.layOut(this, getCustomOutputManager(null));
	}

	/** Writes the table's results, the layer its output manager has current, with the processor. */
	public void runProcessor(ResultsProcessor processor) throws VisualizationException {
		processor.process(this);
	}

	/** The manager that pages the visualization (its table layers); one for the visualization. */
	public CustomOutputManager getCustomOutputManager(PageFormat pageFormat) {
		if (outputManager == null) {
			// The first call creates the manager; later calls reuse it and replace its page format
			// only when one is given.
			outputManager = new CustomOutputManager(this, pageFormat);
		} else if (pageFormat != null) {
			outputManager.setPageFormat(pageFormat);
		}
		return outputManager;
	}

	/** The source handed to the visualization for the user source that holds the variable. */
	public Source getSourceOf(SourceVariableSpecification variable) throws VisualizationException {
		// An embedded source is served from the specification itself, as a new EmbeddedSource on
		// every call.
		if (variable.getSource() instanceof com.qualara.vis.specification.data.EmbeddedSourceSpecification) {
			return new EmbeddedSource((com.qualara.vis.specification.data.EmbeddedSourceSpecification) variable.getSource());
		}
		// A variable without a user source looks up null; unless a source is stored under that
		// key, this ends in the exception below.
		String sourceId = variable.getUserSource() != null ? variable.getUserSource().getId() : null;
		Source source = userSources.get(sourceId);
		if (source == null) {
			throw new VisualizationException("no data for the user source " + sourceId);
		}
		return source;
	}

	/** Lays the chart out and hands the processor an ItemInfo for each drawn item. */
	public void runProcessor(InformationProcessor processor) throws VisualizationException {
		// The scratch image is at least 1 by 1, so layout runs even at a zero size, where
		// makeImage would throw; nothing drawn on it is kept.
		BufferedImage scratch = new BufferedImage(Math.max(width, 1), Math.max(height, 1), BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = scratch.createGraphics();
		try {
			for (ItemInfo item : draw(g)) {
				// The processor receives items in draw order: labels, then axes, then one item per
				// element.
				processor.process(item);
			}
		} finally {
			g.dispose();
		}
	}

	/** One element's data: x values as text, y values, and whether x is categorical. */
	private static class Series {
		final ElementSpecification element;
		final List<String> xs = new ArrayList<String>();
		final List<Double> ys = new ArrayList<Double>();
		/**
		 * Set to true when the variable is marked categorical, or when any x value fails to parse
		 * as a number.
		 */
		boolean categorical;

		Series(ElementSpecification element) {
			this.element = element;
		}
	}

	private List<ItemInfo> draw(Graphics2D g) throws VisualizationException {
		List<ItemInfo> items = new ArrayList<ItemInfo>();
		Font font = new Font(Font.SANS_SERIF, Font.PLAIN, 11);
		g.setFont(font);
		FontMetrics fm = g.getFontMetrics();

		int top = MARGIN / 2;
		int bottom = height - MARGIN;
		// Legend titles start one line below the top, and each one pushes the next down by a line.
		int legendY = top + fm.getHeight();
		for (LabelSpecification label : specification.findDescendantsOfType(LabelSpecification.class)) {
			if (label.getText() == null || hidden(label)) {
				continue;
			}
			int tw = fm.stringWidth(label.getText());
			int x = (width - tw) / 2;
			// Footnote labels sit 5 pixels above the bottom edge; every other label is centered on
			// the top line.
			int y = "footnote".equals(label.getPurpose()) ? height - 5 : top;
			if (label.getParent() instanceof LegendSpecification) {
				// legend titles stack down the right side
				x = width - tw - 5;
				y = legendY;
				legendY += fm.getHeight();
			}
			g.setColor(Color.BLACK);
			g.drawString(label.getText(), x, y);
			// The item's box starts one ascent above the baseline and is one full line tall.
			addItem(items, label, new Rectangle2D.Double(x, y - fm.getAscent(), tw, fm.getHeight()));
		}

		List<Series> series = new ArrayList<Series>();
		for (ElementSpecification element : specification.findDescendantsOfType(ElementSpecification.class)) {
			series.add(read(element));
		}
		// With no elements, only the labels are drawn and reported.
		if (series.isEmpty()) {
			return items;
		}

		// Both y bounds start at 0, so the y range always includes zero and bars can grow from a
		// zero line inside the plot; the x bounds start empty.
		double ymin = 0, ymax = 0;
		double xmin = Double.POSITIVE_INFINITY, xmax = Double.NEGATIVE_INFINITY;
		boolean categorical = false;
		List<String> categories = new ArrayList<String>();
		for (Series s : series) {
			// A single categorical series makes the whole chart lay its x values out in category
			// slots.
			categorical |= s.categorical;
			for (int i = 0; i < s.xs.size(); i++) {
				// Categories are the distinct x texts of all series in first-seen order; numeric
				// series add theirs too.
				if (!categories.contains(s.xs.get(i))) {
					categories.add(s.xs.get(i));
				}
				double y = s.ys.get(i);
				// NaN y values are left out of the range.
				if (!Double.isNaN(y)) {
					ymin = Math.min(ymin, y);
					ymax = Math.max(ymax, y);
				}
				if (!s.categorical) {
					// read marks a series categorical as soon as one x value fails to parse, so
					// this parse of a numeric series succeeds.
					double x = Double.parseDouble(s.xs.get(i));
					xmin = Math.min(xmin, x);
					xmax = Math.max(xmax, x);
				}
			}
		}
		// A flat range, such as all values 0, widens to 0..1, so the scaling below never divides
		// by zero.
		if (ymax == ymin) {
			ymax = ymin + 1;
		}
		// A numeric x with one distinct value, or none, gets a span of 2: x values that are all 5
		// give 4..6, and no values give 0..2.
		if (!categorical && !(xmax > xmin)) {
			xmin = xmin == Double.POSITIVE_INFINITY ? 0 : xmin - 1;
			xmax = xmin + 2;
		}

		// At the default 400 by 300, the plot runs from x 50 to 375 and from y 50 down to 250.
		int left = MARGIN, right = width - MARGIN / 2, plotTop = top + MARGIN / 2;
		double plotW = right - left, plotH = bottom - plotTop;

		// axes
		g.setColor(Color.BLACK);
		g.setStroke(new BasicStroke(1f));
		Line2D xAxis = new Line2D.Double(left, bottom, right, bottom);
		Line2D yAxis = new Line2D.Double(left, plotTop, left, bottom);
		g.draw(xAxis);
		g.draw(yAxis);
		for (int t = 0; t <= 4; t++) {
			// Five y ticks sit at quarter steps; a range of 0..8 reads 0, 2, 4, 6 and 8 from the
			// bottom up.
			double v = ymin + (ymax - ymin) * t / 4;
			int py = (int) Math.round(bottom - plotH * t / 4);
			String s = format(v);
			g.drawLine(left - 3, py, left, py);
			g.drawString(s, left - 5 - fm.stringWidth(s), py + fm.getAscent() / 2);
		}
		// There is at least one slot, so the divisions below stay finite.
		int slot = categories.isEmpty() ? 1 : categories.size();
		if (categorical) {
			for (int c = 0; c < categories.size(); c++) {
				String s = categories.get(c);
				// Each category is centered in its slot; with 4 slots over a 325-pixel plot,
				// category 0 sits at left + 40.625.
				double cx = left + plotW * (c + 0.5) / slot;
				g.drawString(s, (int) (cx - fm.stringWidth(s) / 2.0), bottom + fm.getHeight());
			}
		} else {
			for (int t = 0; t <= 4; t++) {
				String s = format(xmin + (xmax - xmin) * t / 4);
				double px = left + plotW * t / 4;
				g.drawString(s, (int) (px - fm.stringWidth(s) / 2.0), bottom + fm.getHeight());
			}
		}
		for (AxisSpecification axis : specification.findDescendantsOfType(AxisSpecification.class)) {
			// Dimension 2 is drawn as the y axis, and any other dimension as the x axis.
			Line2D line = axis.getDimension() == 2 ? yAxis : xAxis;
			if (axis.getLabel() != null && axis.getLabel().getText() != null) {
				String s = axis.getLabel().getText();
				if (axis.getDimension() == 2) {
					g.drawString(s, 5, plotTop - 5);
				} else {
					g.drawString(s, (int) (left + (plotW - fm.stringWidth(s)) / 2), bottom + 2 * fm.getHeight());
				}
			}
			// Each axis is reported with its axis line as its shape, whether or not it has a
			// label.
			addItem(items, axis, line);
		}

		// This is the pixel row of y = 0, where bars start; because the range holds 0, it lies
		// within the plot.
		double zeroY = bottom - plotH * (0 - ymin) / (ymax - ymin);
		for (int n = 0; n < series.size(); n++) {
			Series s = series.get(n);
			// Color.decode reads the element's color text as a number such as #3E58AC and throws
			// NumberFormatException on text it cannot read.
			Color color = s.element.getColor() != null ? Color.decode(s.element.getColor()) : PALETTE[n % PALETTE.length];
			g.setColor(color);
			List<Shape> shapes = new ArrayList<Shape>();
			Path2D path = new Path2D.Double();
			boolean started = false;
			for (int i = 0; i < s.xs.size(); i++) {
				double y = s.ys.get(i);
				// Points without a y value are skipped, and a line simply joins across them.
				if (Double.isNaN(y)) {
					continue;
				}
				double px;
				if (categorical) {
					px = left + plotW * (categories.indexOf(s.xs.get(i)) + 0.5) / slot;
				} else {
					// Numeric x scales linearly: with xmin 0, xmax 10 and plotW 325, x = 4 lands
					// at left + 130.
					px = left + plotW * (Double.parseDouble(s.xs.get(i)) - xmin) / (xmax - xmin);
				}
				double py = bottom - plotH * (y - ymin) / (ymax - ymin);
				Shape shape;
				if (s.element instanceof IntervalSpecification) {
					// Bars are 60% of a slot wide, centered on the x position, and run from the
					// zero line to the value, upward or downward.
					double bw = plotW / slot * 0.6;
					shape = new Rectangle2D.Double(px - bw / 2, Math.min(py, zeroY), bw, Math.abs(zeroY - py));
					g.fill(shape);
				} else if (s.element instanceof LineSpecification) {
					if (started) {
						path.lineTo(px, py);
					} else {
						path.moveTo(px, py);
						started = true;
					}
					// Line points only extend the path; the path is stroked once after the loop
					// and becomes that element's single shape.
					continue;
				} else {
					shape = new Ellipse2D.Double(px - 3, py - 3, 6, 6);
					g.fill(shape);
				}
				shapes.add(shape);
			}
			if (started) {
				// The 2-pixel stroke stays set on the graphics for whatever is drawn next.
				g.setStroke(new BasicStroke(2f));
				g.draw(path);
				shapes.add(path);
			}
			// Every element is reported, even one with no drawn points, which gets an empty shape
			// array.
			ItemInfo item = new ItemInfo(s.element.getId());
			item.put(ItemInfo.SHAPE_KEY, shapes.toArray(new Shape[shapes.size()]));
			item.put(ItemInfo.COLOR_KEY, color);
			items.add(item);
		}
		return items;
	}

	/** Whether the specification or a frame it is in has a main style that hides it. */
	private static boolean hidden(AbstractSpecification spec) {
		// The walk goes from the specification up through its parents while they are
		// AbstractSpecifications, checking only each one's direct style children.
		for (Specification s = spec; s instanceof AbstractSpecification; s = s.getParent()) {
			for (AbstractSpecification child : ((AbstractSpecification) s).getChildren()) {
				if (child instanceof StyleSpecification && "main".equals(child.getAttribute("role"))
						&& "false".equals(child.getAttribute("visible"))) {
					return true;
				}
			}
		}
		return false;
	}

	private void addItem(List<ItemInfo> items, Specification spec, Shape shape) {
		ItemInfo item = new ItemInfo(spec.getId());
		// Labels and axes get a single shape and no color entry.
		item.put(ItemInfo.SHAPE_KEY, new Shape[] { shape });
		items.add(item);
	}

	private Series read(ElementSpecification element) throws VisualizationException {
		Series s = new Series(element);
		String position = element.getPosition();
		// The position must contain a '*', and only its first two parts are used; "a*b*c" reads a
		// and b.
		if (position == null || position.indexOf('*') < 0) {
			throw new VisualizationException("element " + element.getId() + " has no position x*y");
		}
		String[] vars = position.split("\\*");
		SourceVariableSpecification xv = variable(vars[0].trim());
		SourceVariableSpecification yv = variable(vars[1].trim());
		// The x variable picks the source, and the y column is read from the same rows by its
		// source name.
		Source source = getSourceOf(xv);
		s.categorical = xv.getCategorical();
		Iterator<? extends Row> rows = source.iterator(null);
		while (rows.hasNext()) {
			Row row = rows.next();
			String x = row.getString(xv.getSourceName());
			// Rows without an x value are dropped together with their y.
			if (x == null) {
				continue;
			}
			if (!s.categorical) {
				try {
					Double.parseDouble(x);
				} catch (NumberFormatException e) {
					s.categorical = true;
				}
			}
			s.xs.add(x);
			// Sources that follow Row's contract return NaN for missing y values, and those points
			// are skipped when drawing.
			s.ys.add(row.getDouble(yv.getSourceName()));
		}
		return s;
	}

	private SourceVariableSpecification variable(String id) throws VisualizationException {
		// The id is looked up anywhere in the specification, and only a source variable is
		// accepted.
		Specification spec = specification.getSpecification(id);
		if (!(spec instanceof SourceVariableSpecification)) {
			throw new VisualizationException("no source variable " + id);
		}
		return (SourceVariableSpecification) spec;
	}

	private static String format(double v) {
		// Whole numbers print without decimals and others with two, in the default locale: 2.0
		// gives "2" and 2.5 gives "2.50".
		return v == Math.rint(v) ? String.valueOf((long) v) : String.format("%.2f", v);
	}
}
