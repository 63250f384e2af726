package com.qualara.officeopenxml.spreadsheetml_2006;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.openxmlformats.schemas.spreadsheetml._2006.main.BgColor;
import org.openxmlformats.schemas.spreadsheetml._2006.main.Bottom;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BorderPr;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BorderPrColor;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BordersBorder;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellStyleXfsXf;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CellXfsXf;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FillsFill;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontsFont;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_NumFmtsNumFmt;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Xf;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CellStyle;
import org.openxmlformats.schemas.spreadsheetml._2006.main.FgColor;
import org.openxmlformats.schemas.spreadsheetml._2006.main.Left;
import org.openxmlformats.schemas.spreadsheetml._2006.main.NumFmts;
import org.openxmlformats.schemas.spreadsheetml._2006.main.PatternFill;
import org.openxmlformats.schemas.spreadsheetml._2006.main.Right;
import org.openxmlformats.schemas.spreadsheetml._2006.main.StyleSheet;
import org.openxmlformats.schemas.spreadsheetml._2006.main.Top;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_PatternType;

/**
 * The XLSXStyleSheet class models the spreadsheetml:styleSheet element. 
 * This class is responsible for managing the data formats, fonts,  fills, 
 * borders, and cell xf records. The class also provides access to themes. 
 * 
 */
public class XLSXStyleSheet {
	
	/**
	 * The maximum number of data formats permitted by the XLSX specification
	 */
	public final static int MAX_XLSX_NUM_FORMATS = 64000;
	/**
     * The maximum number of cell xf records permitted by the XLSX specification
     */
	public final static int MAX_XLSX_NUM_CELL_STYLES = 64000;
	/**
     * The maximum number of fill records permitted by the XLSX specification
     */
	public final static int MAX_XLSX_NUM_CELL_FILLS = 256;
	/**
     * The maximum number of border records permitted by the XLSX specification
     */
	public final static int MAX_XLSX_NUM_CELL_BORDERS = 256;
	/**
     * The maximum number of fonts permitted by the XLSX specification
     */
	public final static int MAX_XLSX_NUM_FONTS = 512;
	
	private StyleSheet fStyleSheet = null;
	/**
	 * Format ids below 164 are built-in, so user-defined formats start here; initDataFormats
	 * raises it past the highest id read from numFmts, e.g. ids 164 and 170 in the file make the
	 * next new id 171.
	 */
	private int fNextUserDefinedFormatId = 164;	
	private XLSXDataFormat fDataFormat = null;
	/**
	 * A TreeMap so getCellAttributes can compare against lastKey(); keys are cellXfs positions.
	 */
	private final TreeMap<Long, XLSXCellAttributes> fXLSXCellAtrributesMap = new TreeMap<Long, XLSXCellAttributes>();
	private final HashMap<Long, XLSXCellStyle> fXLSXCellStyleMap = new HashMap<Long, XLSXCellStyle>();
	private final HashMap<Long, XLSXFont> fXLSXFontMap = new HashMap<Long, XLSXFont>();
	private final HashMap<Long, XLSXBorder> fXLSXBorderMap = new HashMap<Long, XLSXBorder>();
	private final HashMap<Long, XLSXFill> fXLSXFillMap = new HashMap<Long, XLSXFill>();
	private final TreeMap<Integer, String> fDataFormats = new TreeMap<Integer, String>();
	private final ArrayList<XLSXStyleSheetModifiedListener> fStyleSheetModifiedListeners = new ArrayList<XLSXStyleSheetModifiedListener>();
	private XLSXThemeProxy fThemeProxy = null;
	
	/**
	 * Create a new instance based on the Castor bean variant of the spreadsheetml styleSheet element.
	 * @param styleSheet The Castor bean variant.
	 */
	public XLSXStyleSheet(StyleSheet styleSheet) {
		fStyleSheet = styleSheet;
		// Data formats and cell attributes are loaded before XLSXDataFormat is built, so that
		// object sees a populated style sheet.
		initDataFormats();
		initCellAttributes();
		fDataFormat = new XLSXDataFormat(this);
		fThemeProxy = XLSXThemeProxy.getInstance();
	}
	
	/**
	 * Specify an XLSXStyleSheetModifiedListener that should be notified of
	 * modifications. Modifications occur when objects are added to the style sheet. 
	 * @param styleSheetModifiedListener The listener
	 */
	public void addStyleSheetModifiedListener(XLSXStyleSheetModifiedListener styleSheetModifiedListener) {
		fStyleSheetModifiedListeners.add(styleSheetModifiedListener);
	}
	
	/**
	 * Remove an XLSXStyleSheetModifiedListener. 
	 * @param styleSheetModifiedListener The listener to remove.
	 */
	public void removeStyleSheetModifiedListener(XLSXStyleSheetModifiedListener styleSheetModifiedListener) {
		fStyleSheetModifiedListeners.remove(styleSheetModifiedListener);
	}
	
	/**
	 * Invoke the styleSheetModified method on each listener.
	 */
	protected void notifyStyleSheetModifiedListeners() {
		for (XLSXStyleSheetModifiedListener listener : fStyleSheetModifiedListeners) {
			listener.styleSheetModified();
		}
	}

	/**
	 * Initialize the data formats. Built-in formats and
	 * any user defined formats will be added to the data
	 * format map. User defined formats are read from the
	 * styleSheet element.
	 */
	private void initDataFormats() {
		fDataFormats.put(0,"General");
		fDataFormats.put(1,"0");
		fDataFormats.put(2,"0.00");
		fDataFormats.put(3,"#,##0");
		fDataFormats.put(4,"#,##0.00");
		fDataFormats.put(9,"0%");
		fDataFormats.put(10,"0.00%");
		fDataFormats.put(11,"0.00E+00");
		fDataFormats.put(12,"# ?/?");
		fDataFormats.put(13,"# ??/??");
		fDataFormats.put(14,"mm-dd-yy");
		fDataFormats.put(15,"d-mmm-yy");
		fDataFormats.put(16,"d-mmm");
		fDataFormats.put(17,"mmm-yy");
		fDataFormats.put(18,"h:mm AM/PM");
		fDataFormats.put(19,"h:mm:ss AM/PM");
		fDataFormats.put(20,"h:mm");
		fDataFormats.put(21,"h:mm:ss");
		fDataFormats.put(22,"m/d/yy h:mm");
		fDataFormats.put(37,"#,##0 ;(#,##0)");
		fDataFormats.put(38,"#,##0 ;[Red](#,##0)");
		fDataFormats.put(39,"#,##0.00;(#,##0.00)");
		fDataFormats.put(40,"#,##0.00;[Red](#,##0.00)");
		fDataFormats.put(45,"mm:ss");
		fDataFormats.put(46,"[h]:mm:ss");
		fDataFormats.put(47,"mmss.0");
		fDataFormats.put(48,"##0.0E+0");
		fDataFormats.put(49,"@");
		
		// The numFmt children gate the read: a numFmts element with children contributes its user
		// formats whether or not the count attribute is present.
		if (fStyleSheet.getNumFmts() != null && fStyleSheet.getNumFmts().getCT_NumFmtsNumFmtCount() > 0) {
			Enumeration<? extends CT_NumFmtsNumFmt> numFmtsNumFmts = fStyleSheet.getNumFmts().enumerateCT_NumFmtsNumFmt();
			while (numFmtsNumFmts.hasMoreElements()) {
				CT_NumFmtsNumFmt numFmtsNumFmt = numFmtsNumFmts.nextElement();
				// A file entry with a built-in id replaces the built-in code for that id.
				fDataFormats.put((int)numFmtsNumFmt.getNumFmtId(), numFmtsNumFmt.getFormatCode());
				fNextUserDefinedFormatId = (int)Math.max(fNextUserDefinedFormatId, numFmtsNumFmt.getNumFmtId()+1);
			}
		}
	}
	
	/**
	 * Initialize the cell attributes.
	 * Iterates through the cell xf records, fills, borders, and fonts
	 * in the style sheet and creates the XLSXCellAttribute, XLSXFill, XLSXBorder
	 * and XLSXFont wrapper objects.
	 */
	private void initCellAttributes() {
		// Wrappers are keyed by array position, so key i always matches the i-th record in the
		// bean; the add methods keep this by appending only.
		if (fStyleSheet.getCellXfs() != null && fStyleSheet.getCellXfs().getCount() > 0) {
			CT_CellXfsXf[] cellXfsXfs = fStyleSheet.getCellXfs().getCT_CellXfsXf();
			for (int i=0; i < cellXfsXfs.length; i++) {
				XLSXCellAttributes XLSXCellAttributes = new XLSXCellAttributes(i, this);
				fXLSXCellAtrributesMap.put((long)i, XLSXCellAttributes);
			}
		}
		
		if (fStyleSheet.getFills() != null && fStyleSheet.getFills().getCount() > 0) {
			CT_FillsFill[] fills = fStyleSheet.getFills().getCT_FillsFill();
			for (int i=0; i < fills.length; i++) {
				XLSXFill XLSXFill = new XLSXFill(i, this);
				fXLSXFillMap.put((long)i, XLSXFill);
			}
		}
		
		if (fStyleSheet.getBorders() != null && fStyleSheet.getBorders().getCount() > 0) {
			CT_BordersBorder[] borders = fStyleSheet.getBorders().getCT_BordersBorder();
			for (int i=0; i < borders.length; i++) {
				XLSXBorder XLSXBorder = new XLSXBorder(i, this);
				fXLSXBorderMap.put((long)i, XLSXBorder);
			}
		}
		
		if (fStyleSheet.getFonts() != null && fStyleSheet.getFonts().getCount() > 0) {
			CT_FontsFont[] fonts = fStyleSheet.getFonts().getCT_FontsFont();
			for (int i=0; i < fonts.length; i++) {
				XLSXFont XLSXFont = new XLSXFont(i, this);
				fXLSXFontMap.put((long)i, XLSXFont);
			}
		}
	}
	
	/**
	 * Get the data format associated with the specified id
	 * @param id The format id
	 * @return The format code associated with the data format id. If no data
	 * format exists, null will be returned.
	 */
	public String getFormat(int id) {
		return fDataFormats.get(id);
	}
	
	/**
	 * Get the index of the specified data format
	 * @param format The format code
	 * @return The index of the data format. -1 is returned
	 * if there is no data format associated with the format
	 * code and the XLSX limit has been reached.
	 */
	public int getFormatIndex(String format) {
		int result = -1;
		
		// Linear search in ascending id order, so when two ids share a code the lowest id wins.
		Iterator<Map.Entry<Integer, String>> iterator = fDataFormats.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<Integer, String> tmp = (Map.Entry<Integer, String>)iterator.next();
			if (tmp.getValue().equals(format)) {
				result = tmp.getKey().intValue();
				break;
			}
		}
		
		// An unknown code is registered as a new user format as a side effect, so this lookup can
		// modify the style sheet and notify listeners.
		if (result == -1) {
			if (fStyleSheet.getNumFmts() == null) {
				// create a numFmts element
				NumFmts numFmts = new NumFmts();
				fStyleSheet.setNumFmts(numFmts);
			}
			
			// The limit is checked against the number of numFmt children, not against the id
			// counter, and -1 is returned once it is reached.
			if (fStyleSheet.getNumFmts().getCT_NumFmtsNumFmtCount() < MAX_XLSX_NUM_FORMATS) {
				result = fNextUserDefinedFormatId++;
				fDataFormats.put(result, format);
				CT_NumFmtsNumFmt numFmtsNumFmt = new CT_NumFmtsNumFmt();
				numFmtsNumFmt.setFormatCode(format);
				numFmtsNumFmt.setNumFmtId(result);
				fStyleSheet.getNumFmts().addCT_NumFmtsNumFmt(numFmtsNumFmt);
				// The count attribute is kept in step by hand; it is not derived from the child
				// list.
				fStyleSheet.getNumFmts().setCount(fStyleSheet.getNumFmts().getCount()+1);
				notifyStyleSheetModifiedListeners();
			}
		}
		
		return result;
	}
	
	/**
	 * Gets the number of fonts contained in this style sheet
	 * @return The number of fonts contained in this style sheet
	 */
	public short getNumberOfFonts() {
		// The cast to short truncates counts above 32767; the fonts limit keeps sheets built here
		// well below that.
		return (short)(fStyleSheet.getFonts() == null ? 0 : fStyleSheet.getFonts().getCT_FontsFontCount());
	}
	
	/**
	 * Gets the XLSXFont object at the specified index
	 * @param index Zero-based index
	 * @return The XLSXFont object or null if no font is associated with the index.
	 */
	public XLSXFont getFontAt(short index) {
		XLSXFont XLSXFont = null;
		// Wrappers are cached per index, so repeated calls return the same object and identity
		// comparisons elsewhere hold.
		if (fXLSXFontMap.containsKey((long)index) == true) {
			XLSXFont = fXLSXFontMap.get((long)index);
		} else if (fStyleSheet.getFonts() != null && index < fStyleSheet.getFonts().getCT_FontsFontCount()) {
			CT_FontsFont font = fStyleSheet.getFonts().getCT_FontsFont(index);
			XLSXFont = new XLSXFont(font, this);
			XLSXFont.setIndex(index);
			XLSXFont.recalculateContents();
			fXLSXFontMap.put((long)index, XLSXFont);
		}
		
		return XLSXFont;
	}

	/**
	 * Gets the XLSXBorder object at the specified index
	 * @param index Zero-based index
	 * @return The XLSXBorder or null if no border is associated with the index.
	 */
	public XLSXBorder getBorderAt(short index) {
		XLSXBorder XLSXBorder = null;
		if (fXLSXBorderMap.containsKey((long)index) == true) {
			XLSXBorder = fXLSXBorderMap.get((long)index);
		} else if (fStyleSheet.getBorders() != null && index < fStyleSheet.getBorders().getCT_BordersBorderCount()) {
			XLSXBorder = new XLSXBorder(index, this);
			XLSXBorder.setIndex(index);
			fXLSXBorderMap.put((long)index, XLSXBorder);
		}

		return XLSXBorder;
	}
	
	/**
	 * Gets the XLSXFill object at the specified index
	 * @param index Zero-based index
	 * @return The XLSXFill or null if no fill is associated with the index.
	 */
	public XLSXFill getFillAt(short index) {
		XLSXFill XLSXFill = null;
		if (fXLSXFillMap.containsKey((long)index) == true) {
			XLSXFill = fXLSXFillMap.get((long)index);
		} else if (fStyleSheet.getFills() != null && index < fStyleSheet.getFills().getCT_FillsFillCount()) {
			XLSXFill = new XLSXFill(index, this);
			XLSXFill.setIndex(index);
			fXLSXFillMap.put((long)index, XLSXFill);
		}

		return XLSXFill;
	}
	
	/**
	 * Gets the index of the font
	 * @param font The XLSXFont
	 * @return The index of the font. -1 if the font is not found.
	 */
	public short getFontIndex(XLSXFont font) {
		short result = -1;
		if (fXLSXFontMap.containsValue(font) == true) {
			Iterator<Map.Entry<Long, XLSXFont>> iterator = fXLSXFontMap.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry<Long, XLSXFont> entry = iterator.next();
				// Identity, not equals, is used so that only the cached wrapper instance matches.
				if (entry.getValue() == font) {
					result = entry.getKey().shortValue();
					break;
				}
			}
		} else if (fStyleSheet.getFonts() != null && font != null) {
			CT_FontsFont[] fonts = fStyleSheet.getFonts().getCT_FontsFont();
			for (int i=0; i < fonts.length; i++) {
				// Matches on the wrapped bean's identity; a match caches the given wrapper under
				// that index, replacing any lookup by index afterwards.
				if (fonts[i] == font.getFont()) {
					result = (short)i;
					fXLSXFontMap.put((long)i, font);
					break;
				}
			}
		}

		return result;
	}
	
	/**
	 * Create a new font instance. The font is initialized to the font
	 * of the first cell style.
	 * @return A new XLSXFont object. Null is returned if the cell
	 * styles have no count.
	 */
	public XLSXFont createFont() {
		XLSXFont font = null;
		
		// Assumes cellStyles, cellStyleXfs and fonts are all present; the first cell style's xf
		// supplies the font that the new font is cloned from.
		if (fStyleSheet.getCellStyles().hasCount() != false) {
			CellStyle cellStyle = fStyleSheet.getCellStyles().getCellStyle(0);
			CT_CellStyleXfsXf cellStyleXfsXf = fStyleSheet.getCellStyleXfs().getCT_CellStyleXfsXf((int)cellStyle.getXfId());
			CT_FontsFont fontsFont = fStyleSheet.getFonts().getCT_FontsFont((int)cellStyleXfsXf.getFontId());
			// The clone is not added to the sheet; callers pass it to addFont, which requires an
			// index of -1.
			font = XLSXFont.cloneFont(new XLSXFont(fontsFont, this), null);
		}
		
		return font;
	}
	
	/**
	 * Add the specified font to this stylesheet. If an equivalent font
	 * already exists, that font is returned. Otherwise the font is
	 * added to the font list.
	 * @param font The XLSXFont to add. Since this method is used
	 * to create a new font it is an error to pass in a font that 
	 * has already been added.
	 * @return The added font object.  Null is returned if the XLSX 
	 * font limit has been reached.
	 */
	public XLSXFont addFont(XLSXFont font) {
		if (font.getIndex() != -1)
			throw new IllegalArgumentException("Can not add a font that was already added");
		
		byte[] fontContents = font.getWrappedStylesheetElementContents();
		
		// Deduplication compares marshalled XML bytes, so two fonts count as equal only when every
		// serialized attribute matches.
		for (Map.Entry<Long, XLSXFont> entry : fXLSXFontMap.entrySet()) {
			XLSXFont value = entry.getValue();
			if (Arrays.equals(fontContents, value.getWrappedStylesheetElementContents())) {
				return value;
			}
		}
		
		// Uses the count attribute, not the child count; with a missing count the limit check does
		// not reflect the children.
		if (fStyleSheet.getFonts().getCount() == MAX_XLSX_NUM_FONTS)
			return null;
		
		fStyleSheet.getFonts().addCT_FontsFont(font.getFont());
		if (fStyleSheet.getFonts().hasCount()) {	
			fStyleSheet.getFonts().setCount(fStyleSheet.getFonts().getCount() + 1);
		} else {
			fStyleSheet.getFonts().setCount(fStyleSheet.getFonts().getCT_FontsFontCount());
		}
		font.setIndex(fStyleSheet.getFonts().getCount() - 1);
		notifyStyleSheetModifiedListeners();
		// Cached under the new last index so that later lookups and deduplication see the added
		// font.
		fXLSXFontMap.put(fStyleSheet.getFonts().getCount() - 1, font);
		
		return font;
	}
	
    /**
     * Add a new border to the style sheet. If an equivalent border already
     * exists, the index to that border will be returned.
     * @param left The left CT_BorderPr object.
     * @param right The right CT_BorderPr object.
     * @param top The top CT_BorderPr object.
     * @param bottom The bottom CT_BorderPr object.
     * @param leftColor The left border color.
     * @param rightColor The right border color.
     * @param topColor The top border color.
     * @param bottomColor The bottom border color.
     * @return The index of the added border or -1 if the XLSX
     * border limit has been reached.
     */
	public long addBorder(CT_BorderPr left, CT_BorderPr right, CT_BorderPr top, CT_BorderPr bottom,
			               XLSXColor leftColor, XLSXColor rightColor, XLSXColor topColor, XLSXColor bottomColor) {
		
		// Each side gets a fresh color object; sharing one instance would make all four sides
		// alias the same bean.
		CT_BorderPrColor borderPrColor = new CT_BorderPrColor();
		if (leftColor.isIndexedColor()) {
			borderPrColor.setIndexed(leftColor.getIndexedColor());
		} else {
			borderPrColor.setRgb(leftColor.getRgbColor().getRgb());
		}
		left.setCT_BorderPrColor(borderPrColor);
		borderPrColor = new CT_BorderPrColor();
		if (rightColor.isIndexedColor()) {
			borderPrColor.setIndexed(rightColor.getIndexedColor());
		} else {
			borderPrColor.setRgb(rightColor.getRgbColor().getRgb());
		}
		right.setCT_BorderPrColor(borderPrColor);
		borderPrColor = new CT_BorderPrColor();
		if (topColor.isIndexedColor()) {
			borderPrColor.setIndexed(topColor.getIndexedColor());
		} else {
			borderPrColor.setRgb(topColor.getRgbColor().getRgb());
		}
		top.setCT_BorderPrColor(borderPrColor);
		borderPrColor = new CT_BorderPrColor();
		if (bottomColor.isIndexedColor()) {
			borderPrColor.setIndexed(bottomColor.getIndexedColor());
		} else {
			borderPrColor.setRgb(bottomColor.getRgbColor().getRgb());
		}
		bottom.setCT_BorderPrColor(borderPrColor);
		
		CT_BordersBorder border = new CT_BordersBorder();
        // The casts require callers to pass the concrete Left, Right, Top and Bottom beans; any
        // other CT_BorderPr throws ClassCastException.
        border.setLeft((Left)left);
        border.setRight((Right)right);
        border.setTop((Top)top);
        border.setBottom((Bottom)bottom);
		
		// Serialized once and compared with each cached border's bytes to reuse an identical
		// existing record.
		byte[] borderContents = XLSXStyleSheetElement.getStylesheetElementContents(border);
		
		for (Map.Entry<Long, XLSXBorder> entry : fXLSXBorderMap.entrySet()) {
			XLSXBorder value = entry.getValue();
			if (Arrays.equals(borderContents, value.getWrappedStylesheetElementContents())) {
				return value.getIndex();
			}
		}
		
		// Here the limit uses the child count, so it holds even when the count attribute is
		// missing.
		if (fStyleSheet.getBorders().getCT_BordersBorderCount() == MAX_XLSX_NUM_CELL_BORDERS)
			return -1;
		
		fStyleSheet.getBorders().addCT_BordersBorder(border);
        if (fStyleSheet.getBorders().hasCount()) {
            fStyleSheet.getBorders().setCount(fStyleSheet.getBorders().getCount() + 1);
        } else {
            fStyleSheet.getBorders().setCount(1);
        }
        notifyStyleSheetModifiedListeners();
	    
	    // The new record is last, so its index is child count minus one; with 3 existing borders
	    // the new one is index 3.
	    fXLSXBorderMap.put((long)(fStyleSheet.getBorders().getCT_BordersBorderCount()-1), new XLSXBorder(fStyleSheet.getBorders().getCT_BordersBorderCount()-1, this));
	    
	    return fStyleSheet.getBorders().getCT_BordersBorderCount()-1;
	}
    
    /**
     * Create a new instance of XLSXCellStyle.
     * @return The newly created XLSXCellStyle instance or null 
     * if the XLSX limit has been reached.
     */
    public XLSXCellStyle createCellStyle() {  	  
    	// The limit counts cellStyles entries, not cellXfs records.
    	if (fStyleSheet.getCellStyles().getCellStyleCount() == MAX_XLSX_NUM_CELL_STYLES) {
    		return null;
    	}
    	
        XLSXCellStyle cellStyle = new XLSXCellStyle(this);
        // Keyed by the style's own index; a style with an index already present replaces the
        // cached entry.
        fXLSXCellStyleMap.put(cellStyle.getIndex(), cellStyle);
        return cellStyle;
    }
    
	/**
	 * Gets the index of the cell style
	 * @param cellStyle The CellStyle object
	 * @return The index of the cell style. -1 if the cell style is not found.
	 */
	public int getCellStyleIndex(CellStyle cellStyle) {
		int result = -1;
		
		if (cellStyle != null) {
			CellStyle[] cellStyles = fStyleSheet.getCellStyles().getCellStyle();
			for (int i=0; i < cellStyles.length; i++) {
				// Identity comparison: an equal but distinct CellStyle bean is not found.
				if (cellStyles[i] == cellStyle) {
					result = i;
					break;
				}
			}
		}
		
		return result;
	}
    
	/**
	 * Add a cell xf style to the cell xfs
	 * @param xf The xf object
	 * @return The index of the added style
	 */
    public long addCellStyleXf(CT_Xf xf) {
    	// The cast means only CT_CellStyleXfsXf instances are accepted despite the CT_Xf parameter
    	// type.
    	fStyleSheet.getCellStyleXfs().addCT_CellStyleXfsXf((CT_CellStyleXfsXf)xf);
    	if (fStyleSheet.getCellStyleXfs().hasCount()) {	
			fStyleSheet.getCellStyleXfs().setCount(fStyleSheet.getCellStyleXfs().getCount() + 1);
		} else {
			fStyleSheet.getCellStyleXfs().setCount(1);
		}
		notifyStyleSheetModifiedListeners();
		
		// Index is the last position after appending; e.g. with two xfs present the added one gets
		// 2.
		return fStyleSheet.getCellStyleXfs().getCT_CellStyleXfsXfCount() - 1;
    }
    
    /**
     * Gets the XLSX style sheet
     * @return The XLSX style sheet
     */
	public StyleSheet getStyleSheet() {
		return fStyleSheet;
	}
    
	/**
	 * Get the XLSXDataFormat instance
	 * @return The XLSXDataFormat instance
	 */
	public XLSXDataFormat getDataFormat() {
		return fDataFormat;
	}
	
	/**
	 * Add a new fill based on the fill type and fill color
	 * @param fillType The pattern type
	 * @param color The fill color
	 * @return The index of the added fill or -1 if the XLSX
	 * fill limit has been reached.
	 */
	public long addFill(ST_PatternType fillType, XLSXColor color) {
		CT_FillsFill fill = new CT_FillsFill();
		PatternFill patternFill = new PatternFill();
		patternFill.setPatternType(fillType);
		// For solid fills the color goes into fgColor; other patterns put it into bgColor.
		if (fillType == ST_PatternType.SOLID) {
            FgColor fgColor = new FgColor();
            if (color.isIndexedColor()) {
                fgColor.setIndexed(color.getIndexedColor());
            } else {
                fgColor.setRgb(color.getRgbColor().getRgb());
            }
            patternFill.setFgColor(fgColor);
            
            // This bgColor is built but never attached to the pattern fill, so the serialized
            // solid fill has no bgColor element.
            BgColor bgColor = new BgColor();
            bgColor.setAuto(true);
        } else {
            BgColor bgColor = new BgColor();
            if (color.isIndexedColor()) {
            	bgColor.setIndexed(color.getIndexedColor());
            } else {
            	bgColor.setRgb(color.getRgbColor().getRgb());
            }
            patternFill.setBgColor(bgColor);
        }
		fill.setPatternFill(patternFill);
		
		// Dedup compares serialized bytes against cached fills, so only fills already wrapped in
		// the map are candidates.
		byte[] fillContents = XLSXStyleSheetElement.getStylesheetElementContents(fill);
		
		for (Map.Entry<Long, XLSXFill> entry : fXLSXFillMap.entrySet()) {
			XLSXFill value = entry.getValue();
			if (Arrays.equals(fillContents, value.getWrappedStylesheetElementContents())) {
				return value.getIndex();
			}
		}
		
		if (fStyleSheet.getFills().getCount() == MAX_XLSX_NUM_CELL_FILLS)
			return -1;
		
		fStyleSheet.getFills().addCT_FillsFill((CT_FillsFill)fill);
		if (fStyleSheet.getFills().hasCount()) {	
			fStyleSheet.getFills().setCount(fStyleSheet.getFills().getCount() + 1);
		} else {
			fStyleSheet.getFills().setCount(fStyleSheet.getFills().getCT_FillsFillCount());
		}
		notifyStyleSheetModifiedListeners();
		
		// The key and index come from the count attribute after increment, which equals the new
		// position only while count matches the child list.
		fXLSXFillMap.put((long)fStyleSheet.getFills().getCount()-1, new XLSXFill(fStyleSheet.getFills().getCount()-1, this));
		
		return fStyleSheet.getFills().getCount() - 1;
	}
	
	/**
	 * Updates stylesheet with the contents of the specified
	 * XLSXFill
	 * @param fill The XLSXFill
	 */
	public void updateXLSXFill(XLSXFill fill) {
		// Clears and rebuilds the cached bytes so later dedup comparisons see the current bean
		// state.
		fill.recalculateContents();
	}
	
	/**
	 * Updates stylesheet with the contents of the specified
	 * XLSXBorder
	 * @param border The XLSXBorder
	 */
	public void updateXLSXBorder(XLSXBorder border) {
		border.recalculateContents();
	}
	
	/**
	 * Updates stylesheet with the contents of the specified
	 * XLSXFont
	 * @param font The XLSXFont
	 */
	public void updateXLSXFont(XLSXFont font) {
		font.recalculateContents();
	}
	
	/**
	 * Returns the single shared instance; no new object is created.
	 */
	public XLSXDataFormat createDataFormat() {
		return fDataFormat;
	}
	
	public XLSXCellStyleXfsXf createCellStyleXfsXf() {
		return new XLSXCellStyleXfsXf(this);
	}
	
	public XLSXCellXfsXf createCellXfsXf() {
		return new XLSXCellXfsXf(this);
	}
	
	public XLSXCellAttributes createCellAttributes(String styleName) {
		// Returns null once the number of cellStyles reaches the limit.
		if (fStyleSheet.getCellStyles().getCellStyleCount() == MAX_XLSX_NUM_CELL_STYLES) {
			return null;
		}
		
		XLSXCellAttributes cellAttributes = new XLSXCellAttributes(styleName, this);
		// Keyed by the style index the new attributes report, so getCellAttributes can find it.
		fXLSXCellAtrributesMap.put(cellAttributes.getStyleIndex(), cellAttributes);
		
		return cellAttributes;
	}
	
	/**
	 * Get the XLSXCellAttributes associated with the
	 * specified XLSX cell style index.
	 * @param styleIndex The zero-based XLSX cell style index
	 * @return The XLSXCellAttributes or null if there are
	 * no cell attributes associated with the index.
	 */
	public XLSXCellAttributes getCellAttributes(long styleIndex) {
		XLSXCellAttributes result = null;
		
		// The lastKey test runs only on a non-empty map, since lastKey throws on an empty TreeMap.
		if (fXLSXCellAtrributesMap.isEmpty() == false && styleIndex <= fXLSXCellAtrributesMap.lastKey() && fXLSXCellAtrributesMap.containsKey(styleIndex))
			result = fXLSXCellAtrributesMap.get(styleIndex);
		
		return result;
	}
	
	/**
	 * Get the XLSXThemeProxy instance associated with this workbook.
	 * @return The XLSXThemeProxy instance
	 */
	public XLSXThemeProxy getXLSXThemeProxy() {
        return fThemeProxy;
    }
}
