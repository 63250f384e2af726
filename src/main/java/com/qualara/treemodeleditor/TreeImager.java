/*
 * Parses a tree model's XML, builds a box for each Node element, places the boxes in rows with
 * each parent centred over its children, and paints them onto an image that callers keep in memory
 * or write to a file. Every render goes through renderScaled, which reads the zoom from the
 * display data, measures text, lays the tree out in unscaled pixels and then draws it with the
 * graphics scaled. build creates the TreeBox objects, layout fills in their positions and draw
 * reads them, so the three must run in that order.
 */
package com.qualara.treemodeleditor;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.InflaterInputStream;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Draws a tree model (the PMML TreeModel of a tree output item) as a diagram: each node is a box
 * showing its id, record count and score, joined to its children by lines labelled with the
 * child's predicate. The display data of the item sets the zoom through its factor attribute
 * (a percentage).
 */
public class TreeImager
{
	/** metafile format code of EPS in the export options */
	public static final int FORMAT_EPS = 6;

	/**
	 * All sizes are in unscaled pixels and grow or shrink with the zoom. BOX_GAP separates sibling
	 * slots, LEVEL_GAP separates a box's bottom from its children's tops, PAD pads box text and
	 * edge labels, and MARGIN surrounds the diagram.
	 */
	private static final int BOX_GAP = 24;
	private static final int LEVEL_GAP = 48;
	private static final int PAD = 6;
	private static final int MARGIN = 20;

	private String mSchemaPath = null;

	/**
	 * The folder the application's schemas are in; documents naming a schema are still read
	 * without validation.
	 */
	public void setSchemaPath(String path)
	{
		mSchemaPath = path;
	}

	public String getSchemaPath()
	{
		return mSchemaPath;
	}

	/**
	 * Renders the tree at the zoom factor the display data holds.
	 * @param xml the tree model XML, zlib-compressed or plain
	 * @param displayData the display settings XML, zlib-compressed or plain; may be null
	 */
	public BufferedImage render(byte[] xml, byte[] displayData) throws Exception
	{
		return renderScaled(xml, displayData, 100);
	}

	/**
	 * Renders the tree for export; scale is a percentage applied on top of the display zoom.
	 * The format code only matters when writing a file.
	 */
	public BufferedImage renderToMemory(byte[] xml, byte[] displayData, int format, int scale) throws Exception
	{
		// A scale of 0 or below falls back to 100, and the format code is not used.
		return renderScaled(xml, displayData, scale > 0 ? scale : 100);
	}

	/**
	 * Renders the tree into a file. EPS (format code 6) is written as a raster EPS; other codes
	 * use the image writer named by the file's extension (png, jpg, bmp, gif).
	 * @return false when no writer serves the format
	 */
	public boolean renderToFile(byte[] xml, byte[] displayData, String fileName, int format,
			boolean transparent, int scale) throws Exception
	{
		BufferedImage img = renderScaled(xml, displayData, scale > 0 ? scale : 100);
		if (format == FORMAT_EPS)
		{
			writeEPS(img, new File(fileName));
			return true;
		}
		// The text after the last dot, lower-cased; for a name with no dot this is the whole name,
		// which usually names no writer, so ImageIO.write returns false.
		String ext = fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase();
		// The JPEG and BMP writers get an opaque RGB copy of the picture painted over white, and
		// so does every format when transparency is not asked for.
		if (!transparent || "jpg".equals(ext) || "bmp".equals(ext))
		{
			BufferedImage rgb = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_INT_RGB);
			Graphics2D g = rgb.createGraphics();
			g.setColor(Color.WHITE);
			g.fillRect(0, 0, img.getWidth(), img.getHeight());
			g.drawImage(img, 0, 0, null);
			g.dispose();
			img = rgb;
		}
		return ImageIO.write(img, ext, new File(fileName));
	}

	private BufferedImage renderScaled(byte[] xml, byte[] displayData, int scale) throws Exception
	{
		Document doc = parse(xml);
		Element root = findNode(doc.getDocumentElement());
		// findNode takes the first Node element in document order, which is the tree's root; a
		// model without one cannot be drawn.
		if (root == null)
		{
			throw new IllegalArgumentException("The tree model has no Node");
		}
		// The factor is 100 when there is no display data or no factor attribute; a value that is
		// not an integer makes parseInt throw.
		int factor = 100;
		if (displayData != null && displayData.length > 0)
		{
			String f = findAttribute(parse(displayData).getDocumentElement(), "factor");
			if (f != null && f.length() > 0)
			{
				factor = Integer.parseInt(f.trim());
			}
		}
		// The display factor and the scale multiply: factor 150 with scale 50 gives 1.5 times 0.5,
		// a zoom of 0.75.
		double zoom = factor / 100.0 * scale / 100.0;

		// Boxes must be sized from text widths before the image size is known, so a 1x1 image
		// lends a graphics context with the same font for measuring.
		BufferedImage probe = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
		Graphics2D pg = probe.createGraphics();
		pg.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 12));
		FontMetrics fm = pg.getFontMetrics();
		TreeBox tree = build(root, null, fm);
		pg.dispose();
		// The tree starts at x 0 and y MARGIN; the translate below adds the left margin at draw
		// time.
		layout(tree, 0, MARGIN, fm);

		// Margins are added and the result is rounded up after zooming: a subtree 300 wide at zoom
		// 0.75 gives ceil(340 times 0.75) = 255.
		int w = (int) Math.ceil((tree.subtreeWidth + 2 * MARGIN) * zoom);
		int h = (int) Math.ceil((depthBottom(tree) + MARGIN) * zoom);
		BufferedImage img = new BufferedImage(Math.max(w, 1), Math.max(h, 1), BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = img.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, img.getWidth(), img.getHeight());
		// Scaling comes before translating, so the margin shift is zoomed like the rest of the
		// layout.
		g.scale(zoom, zoom);
		g.translate(MARGIN, 0);
		g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 12));
		draw(g, tree, g.getFontMetrics());
		g.dispose();
		return img;
	}

	/** A node of the diagram: its lines of text, its edge label and where it stands. */
	private static class TreeBox
	{
		/**
		 * lines holds the box text from top to bottom; edgeLabel is the predicate text shown above
		 * the box, null for the root or for a node whose predicate gives no text.
		 */
		final List<String> lines = new ArrayList<String>();
		String edgeLabel;
		final List<TreeBox> children = new ArrayList<TreeBox>();
		int boxWidth;
		int boxHeight;
		int subtreeWidth;
		int x;
		int y;
	}

	private TreeBox build(Element node, String edgeLabel, FontMetrics fm)
	{
		TreeBox box = new TreeBox();
		box.edgeLabel = edgeLabel;
		String id = node.getAttribute("id");
		// getAttribute returns an empty string for a missing id, which is shown as a question
		// mark.
		box.lines.add("Node " + (id.length() > 0 ? id : "?"));
		if (node.hasAttribute("recordCount"))
		{
			box.lines.add("n = " + node.getAttribute("recordCount"));
		}
		if (node.hasAttribute("score"))
		{
			box.lines.add("Predicted: " + node.getAttribute("score"));
		}
		int width = 0;
		for (String s : box.lines)
		{
			width = Math.max(width, fm.stringWidth(s));
		}
		box.boxWidth = width + 2 * PAD;
		// With a line height of 15, a box with id, count and score is 3 times 15 plus 12 = 57
		// high.
		box.boxHeight = box.lines.size() * fm.getHeight() + 2 * PAD;
		for (Element child : childElements(node, "Node"))
		{
			box.children.add(build(child, predicateText(child), fm));
		}
		return box;
	}

	/**
	 * Places the box and its subtree in the span starting at left and returns the subtree's width.
	 * Each child gets a slot as wide as the larger of its subtree and its edge label plus PAD;
	 * slots are separated by BOX_GAP, the row is centred in the span, each child is centred in its
	 * slot, and the box is centred over the span.
	 */
	private int layout(TreeBox box, int left, int top, FontMetrics fm)
	{
		box.y = top;
		int childTop = top + box.boxHeight + LEVEL_GAP;
		int childrenWidth = 0;
		for (TreeBox c : box.children)
		{
			int labelWidth = c.edgeLabel != null ? fm.stringWidth(c.edgeLabel) + PAD : 0;
			childrenWidth += Math.max(measure(c, fm), labelWidth) + BOX_GAP;
		}
		if (childrenWidth > 0)
		{
			// Removes the gap added after the last slot, so n slots carry n - 1 gaps.
			childrenWidth -= BOX_GAP;
		}
		box.subtreeWidth = Math.max(box.boxWidth, childrenWidth);
		// Slots of 60 and 90 give 60 + 24 + 90 = 174; under an 80-wide box the subtree is 174
		// wide, the row starts at left, and the box sits at left + 87 - 40 = left + 47.
		int x = left + (box.subtreeWidth - childrenWidth) / 2;
		for (TreeBox c : box.children)
		{
			int labelWidth = c.edgeLabel != null ? fm.stringWidth(c.edgeLabel) + PAD : 0;
			int slot = Math.max(measure(c, fm), labelWidth);
			layout(c, x + (slot - measure(c, fm)) / 2, childTop, fm);
			x += slot + BOX_GAP;
		}
		box.x = left + box.subtreeWidth / 2 - box.boxWidth / 2;
		return box.subtreeWidth;
	}

	/**
	 * Returns the same width that layout computes but places nothing, so a child's slot is known
	 * before the child is laid out.
	 */
	private int measure(TreeBox box, FontMetrics fm)
	{
		int childrenWidth = 0;
		for (TreeBox c : box.children)
		{
			int labelWidth = c.edgeLabel != null ? fm.stringWidth(c.edgeLabel) + PAD : 0;
			childrenWidth += Math.max(measure(c, fm), labelWidth) + BOX_GAP;
		}
		if (childrenWidth > 0)
		{
			childrenWidth -= BOX_GAP;
		}
		return Math.max(box.boxWidth, childrenWidth);
	}

	private int depthBottom(TreeBox box)
	{
		int bottom = box.y + box.boxHeight;
		for (TreeBox c : box.children)
		{
			bottom = Math.max(bottom, depthBottom(c));
		}
		return bottom;
	}

	/**
	 * Each edge runs from the parent's bottom centre to the child's top centre and is painted
	 * before the child's subtree, and each box is painted after everything below it.
	 */
	private void draw(Graphics2D g, TreeBox box, FontMetrics fm)
	{
		int cx = box.x + box.boxWidth / 2;
		int bottom = box.y + box.boxHeight;
		for (TreeBox c : box.children)
		{
			int ccx = c.x + c.boxWidth / 2;
			g.setColor(Color.GRAY);
			g.setStroke(new BasicStroke(1f));
			g.drawLine(cx, bottom, ccx, c.y);
			if (c.edgeLabel != null)
			{
				g.setColor(Color.DARK_GRAY);
				// The label is centred on the child's centre line, with its baseline just above
				// the child's top so its descenders clear the box.
				g.drawString(c.edgeLabel, ccx - fm.stringWidth(c.edgeLabel) / 2, c.y - fm.getDescent() - 2);
			}
			draw(g, c, fm);
		}
		g.setColor(new Color(0xE6EEF8));
		g.fillRect(box.x, box.y, box.boxWidth, box.boxHeight);
		g.setColor(new Color(0x3E58AC));
		g.drawRect(box.x, box.y, box.boxWidth, box.boxHeight);
		g.setColor(Color.BLACK);
		int ty = box.y + PAD + fm.getAscent();
		for (String s : box.lines)
		{
			g.drawString(s, box.x + PAD, ty);
			ty += fm.getHeight();
		}
	}

	/** The text of the predicate that leads into a node, as "field op value". */
	private String predicateText(Element node)
	{
		// Scans the node's element children in order and uses the first predicate it recognises,
		// skipping other elements; True gives null, so that edge has no label.
		for (Element p : childElements(node, null))
		{
			String name = p.getLocalName() != null ? p.getLocalName() : p.getTagName();
			if ("SimplePredicate".equals(name))
			{
				return p.getAttribute("field") + " " + operator(p.getAttribute("operator")) + " "
						+ p.getAttribute("value");
			}
			if ("SimpleSetPredicate".equals(name))
			{
				StringBuilder values = new StringBuilder();
				for (Element a : childElements(p, "Array"))
				{
					// Whitespace between array values becomes a comma and a space: the text a b c
					// gives a, b, c.
					values.append(a.getTextContent().trim().replaceAll("\\s+", ", "));
				}
				String op = "isNotIn".equals(p.getAttribute("booleanOperator")) ? " not in {" : " in {";
				return p.getAttribute("field") + op + values + "}";
			}
			if ("CompoundPredicate".equals(name))
			{
				List<String> parts = new ArrayList<String>();
				for (Element c : childElements(p, null))
				{
					// Each sub-predicate is cloned into a detached Node element so that this
					// method can read it; cloning leaves the original in place, since appendChild
					// would otherwise move it.
					Element wrapper = node.getOwnerDocument().createElement("Node");
					wrapper.appendChild(c.cloneNode(true));
					String t = predicateText(wrapper);
					if (t != null)
					{
						parts.add(t);
					}
				}
				// Parts that give no text are dropped and the rest are joined with the operator,
				// as in age < 30 and income >= 5000.
				return String.join(" " + p.getAttribute("booleanOperator") + " ", parts);
			}
			if ("True".equals(name))
			{
				return null;
			}
		}
		return null;
	}

	private String operator(String op)
	{
		if ("equal".equals(op)) return "=";
		if ("notEqual".equals(op)) return "<>";
		if ("lessThan".equals(op)) return "<";
		if ("lessOrEqual".equals(op)) return "<=";
		if ("greaterThan".equals(op)) return ">";
		if ("greaterOrEqual".equals(op)) return ">=";
		return op;
	}

	private Element findNode(Element e)
	{
		// A depth-first search that stops at the first Node and does not look inside it.
		String name = e.getLocalName() != null ? e.getLocalName() : e.getTagName();
		if ("Node".equals(name))
		{
			return e;
		}
		for (Element c : childElements(e, null))
		{
			Element found = findNode(c);
			if (found != null)
			{
				return found;
			}
		}
		return null;
	}

	private String findAttribute(Element e, String attribute)
	{
		if (e.hasAttribute(attribute))
		{
			return e.getAttribute(attribute);
		}
		for (Element c : childElements(e, null))
		{
			String found = findAttribute(c, attribute);
			if (found != null)
			{
				return found;
			}
		}
		return null;
	}

	private List<Element> childElements(Element e, String name)
	{
		List<Element> out = new ArrayList<Element>();
		NodeList nl = e.getChildNodes();
		for (int i = 0; i < nl.getLength(); i++)
		{
			Node n = nl.item(i);
			if (n instanceof Element)
			{
				Element c = (Element) n;
				// With the namespace-aware parser the local name ignores any prefix; the tag name
				// covers elements created without namespaces, such as the wrapper in
				// predicateText. A null name selects every element child.
				String local = c.getLocalName() != null ? c.getLocalName() : c.getTagName();
				if (name == null || name.equals(local))
				{
					out.add(c);
				}
			}
		}
		return out;
	}

	/** The XML of the data, inflated when zlib-compressed (a leading 0x78 marks it). */
	static InputStream openXml(byte[] data)
	{
		if (data.length > 0 && data[0] == (byte) 0x78)
		{
			return new InflaterInputStream(new ByteArrayInputStream(data));
		}
		return new ByteArrayInputStream(data);
	}

	private Document parse(byte[] data) throws Exception
	{
		InputStream in = openXml(data);
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		dbf.setNamespaceAware(true);
		dbf.setValidating(false);
		// External DTDs are not loaded and external entities are not resolved.
		dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		try
		{
			return dbf.newDocumentBuilder().parse(in);
		}
		finally
		{
			in.close();
		}
	}

	/** Writes the image as a level 2 EPS holding the picture as RGB hex data. */
	private void writeEPS(BufferedImage img, File file) throws Exception
	{
		int w = img.getWidth();
		int h = img.getHeight();
		PrintWriter out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(file), "US-ASCII"));
		try
		{
			out.println("%!PS-Adobe-3.0 EPSF-3.0");
			out.println("%%BoundingBox: 0 0 " + w + " " + h);
			out.println("%%LanguageLevel: 2");
			out.println("%%EndComments");
			out.println("gsave");
			out.println(w + " " + h + " scale");
			// The matrix maps image rows, stored from the top down, onto PostScript's upward y
			// axis; 3 colorimage reads three 8-bit channels per pixel.
			out.println(w + " " + h + " 8 [" + w + " 0 0 -" + h + " 0 " + h + "]");
			out.println("currentfile /ASCIIHexDecode filter false 3 colorimage");
			StringBuilder line = new StringBuilder();
			for (int y = 0; y < h; y++)
			{
				for (int x = 0; x < w; x++)
				{
					int argb = img.getRGB(x, y);
					// Each channel is blended over white by alpha with integer division: red 100
					// at alpha 128 gives 255 - 155 times 128 / 255 = 178, and alpha 255 keeps the
					// channel as it is.
					int a = (argb >>> 24) & 0xFF;
					// transparent pixels print white
					int r = 255 - (255 - ((argb >> 16) & 0xFF)) * a / 255;
					int gr = 255 - (255 - ((argb >> 8) & 0xFF)) * a / 255;
					int b = 255 - (255 - (argb & 0xFF)) * a / 255;
					line.append(String.format("%02x%02x%02x", r, gr, b));
					// Each pixel takes six hex digits, so a line breaks after 12 pixels, at 72
					// characters.
					if (line.length() >= 72)
					{
						out.println(line);
						line.setLength(0);
					}
				}
			}
			// > marks the end of the ASCIIHexDecode data.
			line.append('>');
			out.println(line);
			out.println("grestore");
			out.println("showpage");
			out.println("%%EOF");
		}
		finally
		{
			out.close();
		}
	}
}
