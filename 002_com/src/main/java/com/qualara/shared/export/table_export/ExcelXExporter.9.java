package com.qualara.shared.export.table_export;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.base.TableLayer;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.data.LtLayerControlData;
import com.ibm.statistics.lighttable.util.FontProvider;
import com.qualara.java_client.core.documents.data.dictionary.FormatType;
import com.qualara.java_client.core.documents.data.dictionary.SPSS_Format;
import com.qualara.officeopenxml.spreadsheetml_2006.XLSXColor;
import com.qualara.officeopenxml.spreadsheetml_2006.XLSXWorksheetRowCell;
import com.qualara.shared.core_tools.utils.FontUtil;
import com.qualara.uitools.res.UIToolResUtil;
import com.qualara.uitools.util.TraceSettings;
import com.qualara.vis.processors.table.TableExportProcessor;
import com.qualara.vis.processors.table.TableItem;
import com.qualara.vis.processors.table.TableItemType;
import com.qualara.vis.specification.style.BorderStyleType;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.font.TextAttribute;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Vector;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BorderPr;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FontAttributeColor;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeColor;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeSize;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltAttributeVertAlign;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RPrEltItem;
import org.openxmlformats.schemas.spreadsheetml._2006.main.Is;
import org.openxmlformats.schemas.spreadsheetml._2006.main.R;
import org.openxmlformats.schemas.spreadsheetml._2006.main.RFont;
import org.openxmlformats.schemas.spreadsheetml._2006.main.RPr;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_BorderStyle;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_FontScheme;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_PatternType;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_UnderlineValues;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_VerticalAlignRun;

public class ExcelXExporter   {
	private Vector<XLSXFontBag> mCustomXLSXFonts;
	private Vector<FillBag> mFills;
	private Vector<BorderBag> mBorders;
	LtLayerControlData mLayerControlData;
	
	private String mDefaultFamily;
	private Color mDefaultColor;
	private float mDefaultFontSize;
	private int mDefaultStyle;

	/**
	 * Returns a registered font bag matching the font, color and vertical alignment,
	 * registering a new one first if none matches
	 * @param font font to match, the default font if null
	 * @param color text color, the default color if null
	 * @param vertAlignRun 1 for superscript, -1 for subscript, otherwise baseline
	 * @return the matching font bag
	 */
	private XLSXFontBag acquireWBFont(Font font, Color color, Integer vertAlignRun)
	{
		// The default font size is truncated to int here before conversion, so a fractional
		// default size loses its fraction.
		if(font == null)
			font = new Font(mDefaultFamily, mDefaultStyle, (int)mDefaultFontSize);
		
		if(color == null)
			color = mDefaultColor;
	
		// Matching and storing both use the physical family derived from family, style and UI
		// locale, never the logical family name.
		String tmpFamily = FontUtil.logicalToPhysicalFontFamily(font.getFamily(), font.getStyle(), UIToolResUtil.getLocale());
				
		// The stored size is the rounded logical size, so two fonts whose physical sizes round to
		// the same logical point size share one bag.
		int newSize = Math.round(FontUtil.physicalToLogicalSize(font.getSize2D()));
		
		// Style bits: 1 bold, 2 italic, 4 underline, 8 strikethrough
		int mmstyle = 0;
		if(font.isItalic())
			mmstyle |= 2;
		if(font.isBold())
			mmstyle |= 1;
		
		Map attrMap = font.getAttributes();
		Object objUnderline = attrMap.get(TextAttribute.UNDERLINE);
		if(objUnderline != null && TextAttribute.UNDERLINE_ON.equals(objUnderline))
		{
			mmstyle |= 4;
		}
		Object objStrikethrough = attrMap.get(TextAttribute.STRIKETHROUGH);
		if(objStrikethrough != null && TextAttribute.STRIKETHROUGH_ON.equals(objStrikethrough))
		{
			mmstyle |= 8;
		}
		
		// Set up vertical align (superscript, subscript)
		boolean isSuperscript = vertAlignRun != null && vertAlignRun == 1;
		boolean isSubscript = vertAlignRun != null && vertAlignRun == -1;
		ST_VerticalAlignRun runVertAlignSet = null;
		if(isSuperscript) {
			runVertAlignSet = ST_VerticalAlignRun.SUPERSCRIPT;
		}
		else if(isSubscript) {
			runVertAlignSet = ST_VerticalAlignRun.SUBSCRIPT;
		}
		else {
			runVertAlignSet = ST_VerticalAlignRun.BASELINE;
		}
				
		
		short bnum = 0; 
		int num = this.mCustomXLSXFonts.size();
		
		// Linear search over all registered fonts; the first bag equal in family, scheme NONE,
		// size, style bits, vertical alignment and RGBA color is reused, so equal runs share one
		// font entry.
		for(bnum=0; bnum<num; bnum++)
		{
			XLSXFontBag wf_ = this.mCustomXLSXFonts.get(bnum);
			int mmstyle_ = 0;
			
			String aFamily_ = wf_.getFontName();
			
			ST_FontScheme aST_FontScheme_ = wf_.getFontScheme();
			// The color to match does not depend on the loop bag, so it is rebuilt every pass with
			// the same result.
			XLSXColor aSTColor_ = new XLSXColor(color); 
			if(wf_.isFontItalic())
				mmstyle_ |= 2;
			if(wf_.isFontBold())
				mmstyle_ |= 1;
			if(wf_.getFontUnderline() == ST_UnderlineValues.SINGLE)
				mmstyle_ |= 4;
			if(wf_.isFontStrike())
				mmstyle_ |= 8;
			double aSize_ = wf_.getFontSize();
			
			double logicalWF_FontSize = aSize_;
			double logicalFontSize = newSize;
			

			// Match vertical alignment (superscript, subscript)			
			ST_VerticalAlignRun aST_VertAlign_ = wf_.getFontVertAlign();				
			// A bag with a null vertical alignment never matches, since the requested alignment is
			// always set to one of the three values.
			boolean matchFontVertAlign = (aST_VertAlign_ != null) && (aST_VertAlign_ == runVertAlignSet);			
			
			// Match color
			int match_r = aSTColor_.getRgbColor().getRgb()[0];
			int match_g = aSTColor_.getRgbColor().getRgb()[1];
			int match_b = aSTColor_.getRgbColor().getRgb()[2];
			int match_a = aSTColor_.getRgbColor().getRgb()[3];
			CT_FontAttributeColor aWFColor = wf_.getFontColor();
			boolean matchColor = aWFColor != null && 
								 aWFColor.getRgb()[0] == match_r && 
								 aWFColor.getRgb()[1] == match_g &&
								 aWFColor.getRgb()[2] == match_b && 
								 aWFColor.getRgb()[3] == match_a;
								 
			
			// Create final match result
			boolean matchCandidate = aFamily_ != null && aFamily_.equalsIgnoreCase(tmpFamily)
					&& aST_FontScheme_ == ST_FontScheme.NONE
					&& logicalWF_FontSize == logicalFontSize
					&& mmstyle_ == (mmstyle) && 
					matchFontVertAlign && 
					matchColor;

			if(matchCandidate)
			{
				return wf_;
			}
		}
		
		
		
		TraceSettings.trace1(new String("Excelx font count: "+ (num +  1)), 15);
		XLSXFontBag newFont = new XLSXFontBag();
	
		newFont.setFontName(tmpFamily);
		newFont.setFontSize(newSize);
		newFont.setFontScheme(ST_FontScheme.NONE);
		newFont.setFontItalic((mmstyle & 2) != 0);
		newFont.setFontBold((mmstyle & 1) != 0);
		newFont.setFontUnderline(((mmstyle & 4) != 0) ? ST_UnderlineValues.SINGLE : ST_UnderlineValues.NONE);
		
		// The strikethrough attribute is read again here; it gives the same result as bit 8 of the
		// style computed above.
		Object objStrike = attrMap.get(TextAttribute.STRIKETHROUGH);
		boolean strikethroughOn = objStrike != null && TextAttribute.STRIKETHROUGH_ON.equals(objStrike);
		
		newFont.setFontStrike(strikethroughOn);
						
		CT_FontAttributeColor fontColor = new CT_FontAttributeColor();		
		XLSXColor rgbColor = new XLSXColor(color);
		fontColor.setRgb(rgbColor.getRgbColor().getRgb());			
		newFont.setFontColor(fontColor);
		newFont.setFontVertAlign(runVertAlignSet);
		
		
	
		// add the font bag to the list of fonts 
		this.mCustomXLSXFonts.add(newFont);
		
		// Recursing after registering makes the returned bag come from the same match loop as
		// every later lookup; the new bag carries exactly the compared values, so the second pass
		// returns it and never recurses again.
		return acquireWBFont(font, (color == null)? this.mDefaultColor: color, vertAlignRun);
	}
	
	
	/**
	 * Get a unique fill index - if fill is not registered, add it!
	 * @param pattern
	 * @param bkndColor
	 * @return fill index
	 */
	private long getFillIndex(ST_PatternType pattern, XLSXColor bkndColor) {
	
		// true: The fill is already registered => return index
		// false: The fill should be registered!
		for(FillBag aFill : mFills) {
		
			// We already get the needed fill	
			if(aFill.equals(pattern, bkndColor)) {
					return aFill.mFillIndex;
			}
		
		}
	
		FillBag fillBag = new FillBag(pattern, bkndColor);
		this.mFills.add(fillBag);
	
	
		return fillBag.getFillIndex();
	}
	
	
	/**
	 * Get a unique border index - if the border is not registered, add it!
	 * @param leftBorderOM
	 * @param rightBorderOM
	 * @param topBorderOM
	 * @param bottomBorderOM
	 * @param leftRGB
	 * @param rightRGB
	 * @param topRGB
	 * @param bottomRGB
	 * @return border index
	 */
	private long getBorderIndex(CT_BorderPr leftBorderOM,
								CT_BorderPr  rightBorderOM,
								CT_BorderPr topBorderOM, 
								CT_BorderPr bottomBorderOM,
								XLSXColor leftRGB, 
								XLSXColor rightRGB, 
								XLSXColor topRGB, 
								XLSXColor bottomRGB
								)
	{
		
		// Find a matching one
		for(BorderBag aBorderBag : mBorders) {
		
			// Concrete match depending from borderPr/StyleType attributes 
			// and border colors
			if(aBorderBag.equals(leftBorderOM, rightBorderOM, topBorderOM, bottomBorderOM, 
								 leftRGB, rightRGB, topRGB, bottomRGB)) {
						return aBorderBag.borderIndex;
		}
		
	}

	
	// Create a new border instance
	BorderBag newBorderBag = new BorderBag(leftBorderOM, rightBorderOM, topBorderOM, bottomBorderOM, 
		 leftRGB, rightRGB, topRGB, bottomRGB); 
	
	this.mBorders.add(newBorderBag);

	return newBorderBag.getBoderIndex();

	}
		
	
	/**
	 * Border data of one table item; the type and color arrays are indexed 0 to 3 by side, and
	 * getBorderColor and getBorderStyleType map position flags onto these indexes.
	 */
	class BorderInfo {
		private BorderStyleType mBorderTypes[];
		private Color mBorderColors[];
		private Rectangle mCellsSpanned;
		private TableItemType mType;
		
		BorderInfo(BorderStyleType borderTypes[],
				   Color borderColors[],
				   Rectangle cellsSpanned,
				   TableItemType itemType)
		{
			mBorderTypes = borderTypes;
			mBorderColors = borderColors;
			mCellsSpanned = cellsSpanned;
			mType = itemType;
		}
		public Color[] getBorderColors() {
			return mBorderColors;
		}
		public BorderStyleType[] getBorderTypes() {
			return mBorderTypes;
		}
		public Rectangle getCellsSpanned() {
			return mCellsSpanned;
		}
		public TableItemType getType()
		{
			return mType;
		}
		
	}
	
	// Determine the color of a border line; positions 1, 2, 4 and 8 select
	// the entries 1, 3, 0 and 2 of the border color array
	private Color getBorderColor(BorderInfo td,
						int position)
	{
		// A null BorderInfo gives no color, matching the NONE style returned for it by
		// getBorderStyle.
		if(td == null)
			return null;
		
		Color theColor = null;
		Color bselColor[] = td.getBorderColors();
		switch(position)
		{
			case 1:
				theColor = bselColor[1];
				break;
				
			case 2:
				theColor = bselColor[3];
				break;
				
			case 4:
				theColor = bselColor[0];
				break;
				
			case 8:
				theColor = bselColor[2];
				break;
				
			
			// Any position other than 1, 2, 4 or 8 yields null.
			default:break;
		}
		
		return theColor;
	}

	
	private Vector<BorderInfo> getBorderData(TableExportProcessor tep)
	{
		Vector<BorderInfo> theData = new Vector<BorderInfo>();
		
		// Iterate TableItems/TableElements e.g. CellText, LineX, LineY,...
		for(Iterator iterator = tep.getTableItems(); iterator.hasNext();)
		{
			TableItem ti = (TableItem)iterator.next();
			
			// Fetch borderTypes and borderColor info from TableItem
			BorderStyleType borderTypes[] = ti.getBorderTypes();
			Color borderColors[] = ti.getBorderColors();
			
			// Items without border types or colors add no entry, so the result may hold fewer
			// entries than there are table items.
			if(borderTypes == null || borderColors == null) {
				continue;
			}
			
			Rectangle cellsSpanned = ti.getGridCellsSpanned();
			// For a line with zero width or height, a side that is NONE or fully transparent takes
			// the value of its opposite side, so either cell next to the line shows it. These
			// writes change the item's own arrays in place.
			if(ti.getType() == TableItemType.LINE)
			{
				// Assign inner vertical borders
				if(cellsSpanned.width == 0) {
					if (borderTypes[0] == BorderStyleType.NONE)	borderTypes[0] = borderTypes[2];
					else if(borderTypes[2] == BorderStyleType.NONE) borderTypes[2] = borderTypes[0];
					// Alpha 0 counts as no color here; the colors are expected to be non-null once
					// the array is present.
					if (borderColors[0].getAlpha() == 0) borderColors[0] = borderColors[2];
					else if(borderColors[2].getAlpha() == 0) borderColors[2] = borderColors[0];
				} 
				
				// Assign inner horizontal borders
				if(cellsSpanned.height == 0) {
					if(borderTypes[1] == BorderStyleType.NONE) borderTypes[1] = borderTypes[3];
					else if(borderTypes[3] == BorderStyleType.NONE) borderTypes[3] = borderTypes[1];
						
					if(borderColors[1].getAlpha() == 0) borderColors[1] = borderColors[3];
					else if(borderColors[3].getAlpha() == 0) borderColors[3] = borderColors[1];
				}
			}
			
			
			// Pack the obtained values into BorderInfo
			BorderInfo newBorderInfo = new BorderInfo(borderTypes, borderColors, cellsSpanned, ti.getType());
			
			theData.add(newBorderInfo);
		}
		
		
		
		return theData;
	}
	
	
	private ST_BorderStyle getBorderStyle(BorderInfo td, int position)
	{
		if(td == null)
			return ST_BorderStyle.NONE;
		
		// Unmapped style types, and a null from an unknown position, fall through to NONE at the
		// end.
		BorderStyleType BorderStyleT = getBorderStyleType(td, position); // SPSS specific
		
		// BorderStyleType/ST_BorderStyle
		if(BorderStyleT == BorderStyleType.NONE)
			return ST_BorderStyle.NONE;
		else{
		
			// Other
			if(BorderStyleT == BorderStyleType.NORMAL) {
				// NORMAL, SOLID and THIN all map to THIN, and THICK maps to MEDIUM.
				return ST_BorderStyle.THIN;
			}
			else if(BorderStyleT == BorderStyleType.SOLID)	{
				return ST_BorderStyle.THIN;
			}
			else if(BorderStyleT == BorderStyleType.DASHED) {
				return ST_BorderStyle.DASHED;
			}
			else if(BorderStyleT == BorderStyleType.THICK) {
				return ST_BorderStyle.MEDIUM;
			}
			else if(BorderStyleT == BorderStyleType.THIN)
			{
				return ST_BorderStyle.THIN;
			}
			else if(BorderStyleT == BorderStyleType.DOUBLE) {
				return ST_BorderStyle.DOUBLE;
			}
			
		}
		
		
		return ST_BorderStyle.NONE;
	}

	
	// Determine the style of a border line; positions 1, 2, 4 and 8 select
	// the entries 1, 3, 0 and 2 of the border type array
	private BorderStyleType getBorderStyleType(BorderInfo td,
							 int position)
	{
		BorderStyleType borderStyleT = null;
			
		BorderStyleType bst[] = td.getBorderTypes();
		switch(position)
		{
			case 1:
				borderStyleT = bst[1];
				break;
				
			case 2:
				borderStyleT = bst[3];
				break;
				
			case 4:
				borderStyleT = bst[0];
				break;
				
			case 8:
				borderStyleT = bst[2];
				break;
				
			
				
			// For an unknown position this returns the still-null value.
			default: return borderStyleT;
		}
		
		return borderStyleT;
	}
	
	
	private boolean useScientificNotation(LightPivotTable table, CellData cell)
	{
		boolean isNumber = false;
		SPSS_Format cellFormat = cell.getSPSSFormat();
		
		FormatType formatType = cellFormat.getFormatType();
		double smallCutoff = table.getFormatSettings().getSmall();
		boolean isSmall = false;
		boolean bGTest = false;
		if(formatType.isNumericFormat())		
		{
			double doubleVal = cell.getNumber();
			int precision = cellFormat.getWidth();
			double decimalValue = cellFormat.getDecimals();
			// Digits available before the decimal point: width minus decimals and one for the
			// point. For example width 8 with 2 decimals leaves 5.
			int beforeDecimalPlace = precision - (decimalValue > 0.0 ? (int)decimalValue + 1 : (int)decimalValue);
			// Zero never counts as small, so a G-formatted zero keeps normal notation.
			isSmall = Math.abs(doubleVal) > 0.0 && Math.abs(doubleVal) < smallCutoff;
			// A value above 999999 whose rounded digit count exceeds the room before the point
			// needs scientific notation. For example 1234567 has 7 digits, more than 5, so this is
			// true.
			bGTest = doubleVal > 999999D && String.valueOf(Math.round(doubleVal)).length() > beforeDecimalPlace;
			// && binds tighter than ||, so this reads E format, or G format with a small nonzero
			// value, or the overflow test.
			if(formatType == FormatType.E || formatType == FormatType.G && isSmall || bGTest)
				isNumber = true;
		}
		return isNumber;
	}
	
	
	private StyleBag getLayerLabelStyle(LightPivotTable table, CellData cell)
	{
		StyleBag theStyle = new StyleBag();		  
		
		theStyle.setWrapText(true);  // Wrap text						 
		XLSXFontBag newFont = null;
		
		
		Font theFont = null;
		
		// Bold adds 1 and italic adds 2, the same values as Font.BOLD and Font.ITALIC.
		if(cell != null && cell.isStyleSet()) {
			int fontType = 0;
			if(cell.isBold())
				fontType++;
			if(cell.isItalic())
				fontType += 2;
			
			theFont = new Font(cell.getFontFamily(), fontType, cell.getFontSize());
		} else {
		
			theFont = table.getCaptionFont();
		}
		
		
		// Acquire a pre-defined font (registered) or create a new one!
		boolean isSuperscript = false;
		// The boolean false becomes an Integer, not 0 or 1, so it selects baseline alignment.
		newFont = acquireWBFont(theFont, cell.getTextColor(), isSuperscript);
		theStyle.setFont(newFont);
		
		XLSXColor bkColor = null;
		// The cell background overrides the layer format background; the fill is always on.
		if(cell.getBackgroundColor() != null) {
			bkColor = new XLSXColor(cell.getBackgroundColor());
			theStyle.setBkndColor(bkColor);
		}
		else {
			bkColor = new XLSXColor(table.getLayerFormat().getBkndColor());
			theStyle.setBkndColor(bkColor);
		}	
		
		theStyle.setIsFill(true);
		
		theStyle.setAlignHorz(getHAlignment(cell.isAlignmentSet()? cell.getHorizontalAlignment() :
																		 table.getLayerFormat().getHorizontalAlignment(), false));	
										

		theStyle.setAlignVert(getVAlignment(cell.getVerticalAlignment()));
		
		
		return theStyle;
	}
	
	
	protected boolean hasDimBorderLines(final LightPivotTable table, int dim, int row, int col) {
		boolean result = false;
		if (dim==5||dim==6){
			int layerTitleRowHeightOffset = (table.getTitleCellBounds().height>0)?1:0;
			final int layerLabelAreaHeight = (table.getLayerCellBounds().height>0)?table.getlayerLabelRowCount():0;
			int yoffset = layerTitleRowHeightOffset + layerLabelAreaHeight;
			TableLayer currentLayer = table.getCurrentLayer();
			
			
			int [] headingRoles = table.getHeadingRoles(dim, row, col);
			int role = 0;
			// Dim 5 indexes roles by the row past the title and layer label rows; dim 6 uses the
			// column directly.
			int roleIndexToCheck = (dim==5)?(row-yoffset):col;
			// With an out-of-range index the role stays 0, which never passes the role test below.
			if (headingRoles.length>0&&roleIndexToCheck<headingRoles.length)
				role = headingRoles[roleIndexToCheck];
			
			// Only roles 2 and 3 that are not the last heading cell qualify, and only when the
			// axis has more than one heading dimension.
			if (roleIndexToCheck<headingRoles.length-1&&(role==3||role==2)){   // the last heading cell is not allowed
				table.getDataAreaBounds();
					
				// Count number of column and row heading dimensions via axis handle!
				int numHeadingDimensions = 0;
				if (dim==6) {
					numHeadingDimensions = table.getDisplayHeadings().RowHeadingGetNumDimensions(currentLayer.getRowHeadingHandle());
				} else {
					numHeadingDimensions = table.getDisplayHeadings().ColumnHeadingGetNumDimensions(currentLayer.getColumnHeadingHandle());
				} 
					
				if(numHeadingDimensions > 1)
					result = true;
			}
		}
		return result;
	}


	
	/**
	 * Writes a layer label cell, with the footnote markers as a separate
	 * subscripted run
	 * 
	 * @param table
	 * @param cells
	 * @param cd
	 * @param strCaption
	 * @param footnoteMarkers
	 * @param row
	 * @param col
	 * @param useLetter
	 */
	private void writeALayerLabel(LightPivotTable table, XLSXWorksheetRowCell[][] cells, CellData cd, String strCaption, String footnoteMarkers, int row, int col, boolean useLetter) {
		 boolean isSuperscript;
		
		// Footnote markers need a rich inline string with a separate run; without markers the
		// caption is written as plain text.
		if (footnoteMarkers.length() > 0) {

			FontProvider fp=table.getCurrentLayer().getDataCells();
			isSuperscript = false;

			Color fontColor = null;
			int cellStyle;

			// Get the color		
			if(cd.getTextColor() != null) {
				fontColor = cd.getTextColor();
			}				
			else {
				fontColor = table.getLayerFormat().getTextColor();
			}
				
			// Get the style
			Font defFont = null;

			if (cd != null && cd.isStyleSet()) {
				cellStyle = Font.PLAIN;
				if (cd.isBold())
					cellStyle++;
				if (cd.isItalic())
					cellStyle += 2;
				
				defFont = new Font(cd.getFontFamily(), cellStyle, cd.getFontSize());
			}
			else {
				defFont = table.getCaptionFont();
			}
						
			
						
			// Write caption
			Is is_caption = new Is();
					
			R r_caption = new R();		
						
			XLSXFontBag fontCaption = acquireWBFont(defFont, fontColor, isSuperscript);
						
			if(fontCaption != null) {
			
				RPr rpr_caption = new RPr();
							
				CT_RPrEltItem r_item_caption0 = new CT_RPrEltItem();
				CT_RPrEltAttributeSize r_size_caption = new CT_RPrEltAttributeSize();
				r_size_caption.setVal(fontCaption.getFontSize());
				r_item_caption0.setCT_RPrEltAttributeSize(r_size_caption);
				rpr_caption.addCT_RPrEltItem(r_item_caption0);
					
				// RPr - Color
				CT_RPrEltItem r_item_caption1 = new CT_RPrEltItem();
				CT_RPrEltAttributeColor r_color_caption = new CT_RPrEltAttributeColor();
				if (fontCaption.getFontColor().hasIndexed())
					r_color_caption.setIndexed(fontCaption.getFontColor().getIndexed());
				else
					r_color_caption.setRgb(fontCaption.getFontColor().getRgb());
				r_item_caption1.setCT_RPrEltAttributeColor(r_color_caption);
				rpr_caption.addCT_RPrEltItem(r_item_caption1);
				
	
				// RPr - Font
				CT_RPrEltItem r_item_caption2 = new CT_RPrEltItem();
				RFont r_font_caption = new RFont();
				r_font_caption.setVal(fontCaption.getFontName());
				r_item_caption2.setRFont(r_font_caption);
				rpr_caption.addCT_RPrEltItem(r_item_caption2);
				
				r_caption.setRPr(rpr_caption);				
			}					
			
			r_caption.setT(strCaption);
			is_caption.addR(r_caption);
						
						
			// Write footnote			
			R r_footnote = new R();		
			
			
			// isSuperscript is always false here, so -1 is passed and the marker run is always
			// subscripted. Its font comes from the data cells' font provider, not the caption
			// font.
			XLSXFontBag fontSup = acquireWBFont(fp.getCellFont(cd), cd.getTextColor(), (isSuperscript)? 1: -1);			
			if(fontSup != null) {
			
				RPr rpr_footnote = new RPr();
												
				CT_RPrEltItem r_item_footnote0 = new CT_RPrEltItem();
				CT_RPrEltAttributeSize r_size_footnote = new CT_RPrEltAttributeSize();
				r_size_footnote.setVal(fontSup.getFontSize());
				r_item_footnote0.setCT_RPrEltAttributeSize(r_size_footnote);
				rpr_footnote.addCT_RPrEltItem(r_item_footnote0);
					
				// RPr - Color
				CT_RPrEltItem r_item_footnote1 = new CT_RPrEltItem();
				CT_RPrEltAttributeColor r_color_footnote = new CT_RPrEltAttributeColor();
				if (fontSup.getFontColor().hasIndexed())
					r_color_footnote.setIndexed(fontSup.getFontColor().getIndexed());
				else
					r_color_footnote.setRgb(fontSup.getFontColor().getRgb());
				r_item_footnote1.setCT_RPrEltAttributeColor(r_color_footnote);
				rpr_footnote.addCT_RPrEltItem(r_item_footnote1);
				
	
				// RPr - Font
				CT_RPrEltItem r_item_footnote2 = new CT_RPrEltItem();
				RFont r_font_footnote = new RFont();
				r_font_footnote.setVal(fontSup.getFontName());
				r_item_footnote2.setRFont(r_font_footnote);
				rpr_footnote.addCT_RPrEltItem(r_item_footnote2);
				
				
				// RPr - Vertical alignment
				CT_RPrEltItem r_item_footnote3 = new CT_RPrEltItem();
				CT_RPrEltAttributeVertAlign r_vertAlign_footnote = new CT_RPrEltAttributeVertAlign();
				r_vertAlign_footnote.setVal(fontSup.getFontVertAlign());
				r_item_footnote3.setCT_RPrEltAttributeVertAlign(r_vertAlign_footnote);
				rpr_footnote.addCT_RPrEltItem(r_item_footnote3);
				
				r_footnote.setRPr(rpr_footnote);		 		
			}
	
					
					
			r_footnote.setT(footnoteMarkers);	
			is_caption.addR(r_footnote);
			
			
			// Set inline string value
			cells[row][col].setInlineStringValue(is_caption);			
		}
		else {
			setPlainTextCell(cells[row][col], strCaption);
		}

		
		// Styling - apply the layer label style and borders to the cell
		StyleBag styleBag = getLayerLabelStyle(table, cd);
		
		// Border flag 8 with a zero span is passed for the single label cell.
		setCellBorders(table, row,col,0,0, 8, styleBag);
								
		// Border styling is complete, apply the cell style
		cells[row][col].setCellStyle(getCellStyleIndex(styleBag));
	}
	
	
	/**
	 * Write layer labels
	 * 
	 * @param table
	 * @param cells
	 * @param rowStart
	 * @param columnStart
	 */
	private void writeLayerLabelArea(LightPivotTable table,  XLSXWorksheetRowCell[][] cells, int rowStart, int columnStart) {
		int[] dimRoleArray = table.getDimRoleArray();
		// At least one layer dimension is needed to be displayed
		if (dimRoleArray != null && dimRoleArray.length > 0) {
			LinkedHashSet[] catArray = mLayerControlData.getCategoriesArray();
			boolean showDimText = LightTableHTMLExporter.includeDimRole(dimRoleArray);
			String[] markerTextArray = table.getLayerTitleFootnoteMarkers();
			
			String dimName, layerLabel;
			int inRow = 0;
			int lOVar = 0;
	
			boolean bUseLetter = table.getFootnoteHandler().getUseSuperScripts();
		
			CellData[] layerCells = table.getCurrentLayer().getLayerCells();
			dimName = "";

			for (int i = 0; i < dimRoleArray.length; i++) {
				// Role 3 ends a label row: the collected prefix plus this text is matched against
				// the row's categories, then the column resets and writing moves to the next row.
				if (dimRoleArray[i] == 3) {
					// Ends a label row: write the matched category, then continue on the next row
					layerLabel = LightTableHTMLExporter.getMatchedCat(catArray[lOVar], (dimName + layerCells[i].getCellText())); 						
					writeALayerLabel(table, cells, layerCells[i], layerLabel, markerTextArray[i], rowStart + lOVar, inRow, bUseLetter);
					
					++lOVar;
					inRow = 0;
					dimName = "";
				} else if (dimRoleArray[i] == 2) {
					// Collects a prefix for the category match of the row
					dimName = dimName + layerCells[i].getCellText() + " ";
				} else if (showDimText) {
					layerLabel = layerCells[i].getCellText() + ": ";
					writeALayerLabel(table, cells, layerCells[i], layerLabel, markerTextArray[i], rowStart + lOVar, inRow, bUseLetter);
					++inRow;
				}
			}
		}

	}
}
