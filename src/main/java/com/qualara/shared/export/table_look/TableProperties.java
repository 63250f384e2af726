package com.qualara.shared.export.table_look;

import java.io.File;
import java.util.Hashtable;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.Attributes;

/**
 * A table look: the general, footnote, cell format, border and printing properties of a
 * &lt;tableProperties&gt; document (a .stt file). General, footnote and printing properties are
 * kept by attribute name; cell formats by area name (title, layers, cornerLabels, rowLabels,
 * columnLabels, data, caption, footnotes) as VizXMLTableCellStyle; borders by border name as
 * TableBorderStyle.
 */
public class TableProperties {

	private static final String STT_SUFFIX = ".stt";

	/**
	 * Hashtable takes no null keys or values.
	 */
	private final Hashtable<Object, Object> mGeneralProperties = new Hashtable<Object, Object>();
	private final Hashtable<Object, Object> mFootnoteProperties = new Hashtable<Object, Object>();
	private final Hashtable<Object, Object> mCellFormatProperties = new Hashtable<Object, Object>();
	private final Hashtable<Object, Object> mBorderProperties = new Hashtable<Object, Object>();
	private final Hashtable<Object, Object> mPrintProperties = new Hashtable<Object, Object>();
	/**
	 * Stays "Default" unless the look is read from a file or copied from another look.
	 */
	private String mTableLookName = "Default";

	/** An empty look (isEmpty): its user takes the system default. */
	public TableProperties() {
	}

	/** The look the &lt;tableProperties&gt; element describes. */
	public TableProperties(Element tableProperties) {
		// Only the element's direct children are read, and the name stays "Default".
		read(tableProperties);
	}

	/** The look of a .stt file; named after the file. */
	public TableProperties(File file) {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// With namespace awareness, elements get a local name; localName still strips a prefix
			// when there is none.
			factory.setNamespaceAware(true);
			// Secure processing is on and external entities and DTD loading are off, so reading a
			// look fetches nothing outside the file. A factory that does not know one of these
			// features throws, and the file is then reported as unreadable.
			factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			read(factory.newDocumentBuilder().parse(file).getDocumentElement());
		} catch (Exception e) {
			// Every failure, in configuration or parsing, becomes an IllegalArgumentException,
			// which createTableProp turns into null.
			throw new IllegalArgumentException("cannot read the table look " + file, e);
		}
		String name = file.getName();
		// The suffix is compared in lower case, so "Look.STT" is named "Look"; other names are
		// kept whole.
		mTableLookName = name.toLowerCase().endsWith(STT_SUFFIX)
				? name.substring(0, name.length() - STT_SUFFIX.length()) : name;
	}

	/** The look of a .stt file; null when the file cannot be read. */
	public static TableProperties createTableProp(File file) {
		try {
			return new TableProperties(file);
		} catch (IllegalArgumentException e) {
			// The trace is printed and the caller gets null; TableLookToCssConverter then falls
			// back to an empty look.
			e.printStackTrace();
			return null;
		}
	}

	private void read(Element root) {
		// Only direct children of the root are read, and unknown element names are skipped. A
		// repeated section adds to the same map, and its later values win.
		for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() != Node.ELEMENT_NODE) {
				continue;
			}
			Element e = (Element) n;
			String name = localName(e);
			if ("generalProperties".equals(name)) {
				putAttributes(mGeneralProperties, e);
			} else if ("footnoteProperties".equals(name)) {
				putAttributes(mFootnoteProperties, e);
			} else if ("printingProperties".equals(name)) {
				putAttributes(mPrintProperties, e);
			} else if ("cellFormatProperties".equals(name)) {
				// Each element child of cellFormatProperties is an area, keyed by its local name
				// (as "data").
				for (Node a = e.getFirstChild(); a != null; a = a.getNextSibling()) {
					if (a.getNodeType() != Node.ELEMENT_NODE) {
						continue;
					}
					// Style elements are sought in any namespace first; the vizml:style name
					// covers a DOM built without namespaces.
					NodeList styles = ((Element) a).getElementsByTagNameNS("*", "style");
					if (styles.getLength() == 0) {
						styles = ((Element) a).getElementsByTagName("vizml:style");
					}
					// An area with no style element still gets an empty style, so it counts as
					// defined and isEmpty is false.
					VizXMLTableCellStyle style = new VizXMLTableCellStyle();
					if (styles.getLength() > 0) {
						// Only the first style element of an area is read.
						NamedNodeMap attrs = styles.item(0).getAttributes();
						for (int i = 0; i < attrs.getLength(); i++) {
							setStyleValue(style, attrs.item(i).getNodeName(), attrs.item(i).getNodeValue());
						}
					}
					// A repeated area replaces the earlier style.
					mCellFormatProperties.put(localName((Element) a), style);
				}
			} else if ("borderProperties".equals(name)) {
				for (Node b = e.getFirstChild(); b != null; b = b.getNextSibling()) {
					if (b.getNodeType() == Node.ELEMENT_NODE) {
						Element be = (Element) b;
						// getAttribute gives an empty string, not null, for a missing attribute.
						mBorderProperties.put(localName(be),
								border(be.getAttribute("borderStyleType"), be.getAttribute("color")));
					}
				}
			}
		}
	}

	private static String localName(Element e) {
		// getLocalName is null for nodes built without namespaces; the node name is then used with
		// its prefix stripped, so "vizml:data" gives "data".
		String name = e.getLocalName() != null ? e.getLocalName() : e.getNodeName();
		int colon = name.indexOf(':');
		return colon < 0 ? name : name.substring(colon + 1);
	}

	private static void putAttributes(Hashtable<Object, Object> map, Element e) {
		NamedNodeMap attrs = e.getAttributes();
		for (int i = 0; i < attrs.getLength(); i++) {
			// Keys keep any prefix as written, and a repeated name overwrites the earlier value.
			map.put(attrs.item(i).getNodeName(), attrs.item(i).getNodeValue());
		}
	}

	private static void putAttributes(Hashtable<Object, Object> map, Attributes attribs) {
		for (int i = 0; i < attribs.getLength(); i++) {
			// Keys are qualified names, prefix included, as in the DOM reading.
			map.put(attribs.getQName(i), attribs.getValue(i));
		}
	}

	private static TableBorderStyle border(String styleType, String color) {
		TableBorderStyle border = new TableBorderStyle();
		border.setStyleType(styleType);
		border.setBorderColor(color);
		return border;
	}

	/** Sets the value of a vizml:style attribute on the area style; other attributes are ignored. */
	private static void setStyleValue(VizXMLTableCellStyle style, String attribute, String value) {
		// The prefix is dropped, so vizml:font-size and font-size set the same value.
		String a = attribute.indexOf(':') < 0 ? attribute : attribute.substring(attribute.indexOf(':') + 1);
		if ("color".equals(a)) {
			style.setColor(value);
		} else if ("color2".equals(a)) {
			style.setColor2(value);
		} else if ("font-family".equals(a)) {
			style.setFontFamily(value);
		} else if ("font-size".equals(a)) {
			style.setFontSize(value);
		} else if ("font-weight".equals(a)) {
			style.setFontWeight(value);
		} else if ("font-style".equals(a)) {
			style.setFontStyle(value);
		} else if ("font-underline".equals(a)) {
			style.setFontUnderline(value);
		} else if ("textAlignment".equals(a)) {
			style.setTextAlignment(value);
		} else if ("decimal-offset".equals(a)) {
			style.setDecimalOffset(value);
		} else if ("labelLocationVertical".equals(a)) {
			style.setLabelLocationVertical(value);
		} else if ("margin-top".equals(a)) {
			style.setMarginTop(value);
		} else if ("margin-left".equals(a)) {
			style.setMarginLeft(value);
		} else if ("margin-bottom".equals(a)) {
			style.setMarginBottom(value);
		} else if ("margin-right".equals(a)) {
			style.setMarginRight(value);
		}
	}

	/** Whether the look holds no properties at all (then the system default stands for it). */
	public boolean isEmpty() {
		return mGeneralProperties.isEmpty() && mFootnoteProperties.isEmpty() && mCellFormatProperties.isEmpty()
				&& mBorderProperties.isEmpty() && mPrintProperties.isEmpty();
	}

	/** Makes this look a copy of the other one (its area and border entries copied too). */
	public void cloneValues(TableProperties other) {
		// Copying a look onto itself would clear its maps before reading them, so that case is
		// skipped.
		if (other == null || other == this) {
			return;
		}
		copy(other.mGeneralProperties, mGeneralProperties);
		copy(other.mFootnoteProperties, mFootnoteProperties);
		copy(other.mCellFormatProperties, mCellFormatProperties);
		copy(other.mBorderProperties, mBorderProperties);
		copy(other.mPrintProperties, mPrintProperties);
		mTableLookName = other.mTableLookName;
	}

	private static void copy(Hashtable<Object, Object> from, Hashtable<Object, Object> to) {
		// Entries the other look lacks are removed, not kept.
		to.clear();
		for (Map.Entry<Object, Object> entry : from.entrySet()) {
			Object value = entry.getValue();
			try {
				if (value instanceof VizXMLTableCellStyle) {
					// Styles and borders are cloned so that editing one look's area leaves the
					// other look unchanged; other values are shared as they are.
					value = ((VizXMLTableCellStyle) value).clone();
				} else if (value instanceof TableBorderStyle) {
					value = ((TableBorderStyle) value).clone();
				}
			} catch (CloneNotSupportedException e) {
				// A style or border that refuses to clone ends the copy with an unchecked
				// exception, leaving this look partly copied.
				throw new IllegalStateException(e);
			}
			to.put(entry.getKey(), value);
		}
	}

	public void setGeneralPropertyFor(Attributes attribs) {
		putAttributes(mGeneralProperties, attribs);
	}

	public void setFootnotePropertyFor(Attributes attribs) {
		putAttributes(mFootnoteProperties, attribs);
	}

	public void setPrintPropertyFor(Attributes attribs) {
		putAttributes(mPrintProperties, attribs);
	}

	/** Sets the style of the cell format area (its name, as "data") from a vizml:style element's attributes. */
	public void setCellFormatPropertyFor(Attributes attribs, String area) {
		// Attributes merge into an area's existing style; properties not given keep their values.
		VizXMLTableCellStyle style = (VizXMLTableCellStyle) mCellFormatProperties.get(area);
		if (style == null) {
			style = new VizXMLTableCellStyle();
			mCellFormatProperties.put(area, style);
		}
		for (int i = 0; i < attribs.getLength(); i++) {
			setStyleValue(style, attribs.getQName(i), attribs.getValue(i));
		}
	}

	/** Sets the border of the name (as "dataAreaTop") from its element's attributes. */
	public void setBorderPropertyFor(Attributes attribs, String qname) {
		// The prefix is dropped as in the DOM reading, but missing attributes give null here where
		// the DOM gives empty strings.
		String name = qname.indexOf(':') < 0 ? qname : qname.substring(qname.indexOf(':') + 1);
		mBorderProperties.put(name, border(attribs.getValue("borderStyleType"), attribs.getValue("color")));
	}

	/**
	 * These getters return the live maps, so changes go straight into this look.
	 */
	public Hashtable<Object, Object> getGeneralProperties() {
		return mGeneralProperties;
	}

	public Hashtable<Object, Object> getFootnoteProperties() {
		return mFootnoteProperties;
	}

	public Hashtable<Object, Object> getCellFormatProperties() {
		return mCellFormatProperties;
	}

	public Hashtable<Object, Object> getBorderProperties() {
		return mBorderProperties;
	}

	public Hashtable<Object, Object> getPrintProperties() {
		return mPrintProperties;
	}

	public boolean isPrintAllLayers() {
		// String.valueOf turns a missing value into "null", which reads as false; "TRUE" reads as
		// true.
		return "true".equalsIgnoreCase(String.valueOf(mPrintProperties.get("printAllLayers")));
	}

	public boolean isPrintEachLayerOnNewPage() {
		return "true".equalsIgnoreCase(String.valueOf(mPrintProperties.get("printEachLayerOnSeparatePage")));
	}

	public boolean isRescaleWideTblToFitPage() {
		return "true".equalsIgnoreCase(String.valueOf(mPrintProperties.get("rescaleWideTableToFitPage")));
	}

	public boolean isRescaleLongTblToFitPage() {
		return "true".equalsIgnoreCase(String.valueOf(mPrintProperties.get("rescaleLongTableToFitPage")));
	}

	/** The least rows kept together at a page's end or start (windowOrphanLines); 2 when unset. */
	public int getOrphanLines() {
		Object lines = mPrintProperties.get("windowOrphanLines");
		try {
			// For example, " 3 " gives 3, while a missing value or "x" gives 2.
			return lines == null ? 2 : Integer.parseInt(lines.toString().trim());
		} catch (NumberFormatException e) {
			return 2;
		}
	}

	/** The text that marks a table continued on another page (continuationText); null when unset. */
	public String getContText() {
		Object text = mPrintProperties.get("continuationText");
		// An empty string is returned as it is; only a missing value gives null.
		return text == null ? null : text.toString();
	}

	public boolean isContTextAtBottom() {
		return "true".equalsIgnoreCase(String.valueOf(mPrintProperties.get("continuationTextAtBottom")));
	}

	public boolean isContTextAtTop() {
		return "true".equalsIgnoreCase(String.valueOf(mPrintProperties.get("continuationTextAtTop")));
	}

	/** The name of the look: its file's name without .stt, or "Default". */
	public String getTableLookName() {
		return mTableLookName;
	}
}
