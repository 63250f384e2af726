package com.qualara.shared.export.table_export;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.base.TableLayer;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.data.LtLayerControlData;
import com.qualara.java_client.core.documents.data.dictionary.FormatType;
import com.qualara.java_client.core.documents.data.dictionary.SPSS_Format;
import com.qualara.shared.export.ISpssExporter;
import com.qualara.vis.processors.table.TableItemType;
import com.qualara.vis.specification.style.BorderStyleType;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.util.LinkedHashSet;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFClientAnchor;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.util.CellRangeAddress;

/**
 * Export the pivot table (light) to Excel format.
 *
 */
public class ExcelExporter implements ISpssExporter
{
	/**
	 * Currency pieces for one custom format: the decimal separator, text around every value, and
	 * extra text around negative values only.
	 */
	class CustomCurrencyInfo
	{
		public char decimal = '.';
		public String allPrefix = "";
		public String allSuffix = "";
		public String negPrefix = "";
		public String negSuffix = "";
	}
	
	class StringRet
	{
		String mStrValue;
	}
	
	class ImageBag
	{
		private HSSFClientAnchor mAnchor;
		private int mRowStart;
		private float mWidth;
		private float mHeight;

		public ImageBag(HSSFClientAnchor anchor,
						float width,
						float height,
						int rowStart)
		{
			this.mAnchor = anchor;
			this.mHeight = height;
			this.mRowStart = rowStart;
			this.mWidth = width;
		}
		
		public HSSFClientAnchor getAnchor()
		{
			return mAnchor;
		}
		
		public float getHeight()
		{
			return mHeight;
		}

		public int getRowStart()
		{
			return mRowStart;
		}

		public float getWidth()
		{
			return mWidth;
		}
	}
	
	class BorderInfo
	{
		private BorderStyleType[] mBorderTypes;
		private Color[] mBorderColors;
		private Rectangle mCellsSpanned;
		private TableItemType mType;

		BorderInfo(BorderStyleType[] types, Color[] colors, Rectangle cellsSpanned, TableItemType type)
		{
			mBorderTypes = types;
			mBorderColors = colors;
			mCellsSpanned = cellsSpanned;
			mType = type;
		}

		public Color[] getBorderColors()
		{
			return mBorderColors;
		}

		public BorderStyleType[] getBorderTypes()
		{
			return mBorderTypes;
		}

		public Rectangle getCellsSpanned()
		{
			return mCellsSpanned;
		}

		public TableItemType getType()
		{
			return mType;
		}
	}
	
	/**
	 * Collected cell style settings. Bags that compare equal can share one workbook cell style.
	 */
	class StyleBag implements Cloneable, Comparable<StyleBag>
	{
		private short mFontId;
		private short mBkndColorId;
		private short mDataFormatId;
		private HorizontalAlignment mAlignHorz;
		private VerticalAlignment mAlignVert;
		private BorderStyle mBorderLeft;
		private BorderStyle mBorderTop;
		private BorderStyle mBorderRight;
		private BorderStyle mBorderBottom;
		private short mBorderColorLeft;
		private short mBorderColorTop;
		private short mBorderColorRight;
		private short mBorderColorBottom;
		private boolean mWrapText;
		private boolean mIsFill;

		public StyleBag()
		{
			clear();
		}
		
		public void clear()
		{
			// A font or data format id of -1 stays in place until a setter assigns a real id.
			mFontId = -1;
			// Fills and borders start as a white background with black border colors, so an unset
			// side still has a valid palette index.
			mBkndColorId = acquireColor(Color.white);
			mDataFormatId = -1;
			mAlignHorz = HorizontalAlignment.CENTER;
			mAlignVert = VerticalAlignment.CENTER;
			mBorderLeft = BorderStyle.NONE;
			mBorderTop = BorderStyle.NONE;
			mBorderRight = BorderStyle.NONE;
			mBorderBottom = BorderStyle.NONE;
			short black = acquireColor(Color.black);
			mBorderColorLeft = black;
			mBorderColorTop = black;
			mBorderColorRight = black;
			mBorderColorBottom = black;
			mWrapText = false;
			mIsFill = false;
		}
		
		public HorizontalAlignment getAlignHorz()
		{
			return mAlignHorz;
		}

		public void setAlignHorz(HorizontalAlignment alignHorz)
		{
			this.mAlignHorz = alignHorz;
		}
		
		public VerticalAlignment getAlignVert()
		{
			return mAlignVert;
		}

		public void setAlignVert(VerticalAlignment alignVert)
		{
			this.mAlignVert = alignVert;
		}

		public short getBkndColorId()
		{
			return mBkndColorId;
		}

		public void setBkndColorId(short colorId)
		{
			this.mBkndColorId = colorId;
		}

		public BorderStyle getBorderBottom()
		{
			return mBorderBottom;
		}

		public void setBorderBottom(BorderStyle mBorderBottom)
		{
			this.mBorderBottom = mBorderBottom;
		}

		public BorderStyle getBorderLeft()
		{
			return mBorderLeft;
		}

		public void setBorderLeft(BorderStyle mBorderLeft)
		{
			this.mBorderLeft = mBorderLeft;
		}

		public BorderStyle getBorderRight()
		{
			return mBorderRight;
		}

		public void setBorderRight(BorderStyle mBorderRight)
		{
			this.mBorderRight = mBorderRight;
		}

		public BorderStyle getBorderTop()
		{
			return mBorderTop;
		}

		public void setBorderTop(BorderStyle mBorderTop)
		{
			this.mBorderTop = mBorderTop;
		}

		public short getDataFormatId()
		{
			return mDataFormatId;
		}

		public void setDataFormatId(short dataFormatId)
		{
			this.mDataFormatId = dataFormatId;
		}

		public short getFontId()
		{
			return mFontId;
		}

		public void setFontId(short fontId)
		{
			this.mFontId = fontId;
		}
		
		public boolean isWrapText()
		{
			return mWrapText;
		}

		public void setWrapText(boolean text)
		{
			mWrapText = text;
		}

		public short getBorderColorBottom()
		{
			return mBorderColorBottom;
		}

		public void setBorderColorBottom(short borderColorBottom)
		{
			this.mBorderColorBottom = borderColorBottom;
		}

		public short getBorderColorRight()
		{
			return mBorderColorRight;
		}

		public boolean isFill()
		{
			return mIsFill;
		}

		public void setBorderColorRight(short borderColorRight)
		{
			this.mBorderColorRight = borderColorRight;
		}

		public short getBorderColorLeft()
		{
			return mBorderColorLeft;
		}

		public void setBorderColorLeft(short borderColorLeft)
		{
			this.mBorderColorLeft = borderColorLeft;
		}

		public short getBorderColorTop()
		{
			return mBorderColorTop;
		}

		public void setBorderColorTop(short mBorderColorTop)
		{
			this.mBorderColorTop = mBorderColorTop;
		}

		public void setIsFill(boolean isFill)
		{
			this.mIsFill = isFill;
		}

		@Override
		public boolean equals(Object obj)
		{
			// All fifteen fields take part, so two bags are equal only when every font, format,
			// alignment, border and fill setting matches.
			if(obj instanceof StyleBag)
			{
				StyleBag compBag = (StyleBag)obj;
				return  mFontId == compBag.mFontId &&
						mBkndColorId == compBag.mBkndColorId &&
						mDataFormatId == compBag.mDataFormatId &&
						mAlignHorz == compBag.mAlignHorz &&
						mAlignVert == compBag.mAlignVert &&
						mBorderLeft == compBag.mBorderLeft &&
						mBorderTop == compBag.mBorderTop &&
						mBorderRight == compBag.mBorderRight &&
						mBorderBottom == compBag.mBorderBottom &&
						mBorderColorLeft == compBag.mBorderColorLeft &&
						mBorderColorTop == compBag.mBorderColorTop &&
						mBorderColorRight == compBag.mBorderColorRight &&
						mBorderColorBottom == compBag.mBorderColorBottom &&
						mWrapText == compBag.mWrapText &&
						mIsFill == compBag.mIsFill;
			}
			return false;
		}

		@Override
		public int compareTo(StyleBag o)
		{
			// Equal bags return 0 first. Otherwise the order uses only the font id and then the
			// data format id. Bags that differ only in other fields also return 0.
			if(this.equals(o))
				return 0;

			if(mFontId != o.mFontId)
				return mFontId < o.mFontId ? -1 : 1;
			if(mDataFormatId != o.mDataFormatId)
				return mDataFormatId < o.mDataFormatId ? -1 : 1;
			
			return 0;
		}

		@Override
		protected StyleBag clone()
		{
			// A shallow copy is enough because every field is a primitive or an enum constant.
			// Since the class implements Cloneable, the catch branch is not reached.
			StyleBag dupeBag = null;
			try
			{
				dupeBag = (StyleBag)super.clone();
			}
			catch (CloneNotSupportedException e)
			{
				e.printStackTrace();
			}
			return dupeBag;
		}
	}

	// Used for Excel Formatting:
	private int mInitialStartingRow;
	private short mInitialStartingCol;
	
	private HSSFWorkbook mExcelWorkbook;
    private HSSFSheet mExcelSheet;

	LtLayerControlData mLayerControlData;

	/**
	 * Returns true when the cell should be written in E notation. This applies only to numeric
	 * formats.
	 */
	private boolean useScientificNotation(
    		LightPivotTable table,
    		CellData cell)
    {
    	boolean useE = false;
		SPSS_Format spssCellFormat = cell.getSPSSFormat();
		FormatType formatType = spssCellFormat.getFormatType();
		
    	double utilizeSmall = table.getFormatSettings().getSmall();
    	if(formatType.isNumericFormat())
    	{
    		double cellNumber = cell.getNumber();
    		// This is the room left for the integer part. For example, width 8 with 2 decimals
    		// gives 8 - 3 = 5, since the decimal point also takes a place. With 0 decimals the
    		// whole width is used.
    		int widthMinusDecimal =
    				spssCellFormat.getWidth() -
    					(spssCellFormat.getDecimals() > 0 ? (int)spssCellFormat.getDecimals() + 1 : (int)spssCellFormat.getDecimals());
    		
    		// A nonzero value whose magnitude is below the table's small-number setting. Only the
    		// G format switches to E on this.
    		boolean needNonScientificSmall =
    				Math.abs(cellNumber) > 0	&&
    				Math.abs(cellNumber) < utilizeSmall;
    			
			// For example, 1234567 rounds to 7 digits, which is more than the 5 integer places, so
			// it goes to E. Values up to 999999 never trigger this.
			boolean needNonScientificBig =
	    		 cellNumber > 999999 &&
	    		 String.valueOf(Math.round(cellNumber)).length() > widthMinusDecimal;
			
			if(formatType == FormatType.E || (formatType == FormatType.G && needNonScientificSmall) || needNonScientificBig)
				useE = true;
    	}
    	
    	return useE;
    }
	
	/**
	 * Layer labels go one row per category. Each category advances the row, and the label cells
	 * before it advance the column within that row.
	 */
	private void writeLayerLabelArea(
				LightPivotTable table,
				HSSFCell[][] hssfCells,
				int startRowOffset,
				int startColOffset)
	{
   		int[] roleArray = table.getDimRoleArray();
   		if(roleArray == null || roleArray.length <= 0)
   			return;

   		LinkedHashSet[] layerCatArray = mLayerControlData.getCategoriesArray();
   		boolean dimRole = LightTableHTMLExporter.includeDimRole(roleArray);
   		String[] layerLabels = table.getLayerTitleFootnoteMarkers();
   		boolean superScript = table.getFootnoteHandler().getUseSuperScripts();
   		
   		int catOffset = 0, textOffset = 0;
   		String labelFullVar = "";
   		CellData[] layerLabelArray = table.getCurrentLayer().getLayerCells();
   		// WRITE ALL CATEGORY LABELS
   		for(int i = 0; i < roleArray.length ; i++)
   		{
   			// Role 3 writes a category and starts a new row with an empty prefix. Role 2 only adds
   			// to the prefix. Other roles write a label, and only when the roles include a
   			// dimension role.
   			if(roleArray[i] == 3)
   			{
   				// CATEGORY
   				String catTextOff = LightTableHTMLExporter.getMatchedCat(layerCatArray[catOffset], (labelFullVar + layerLabelArray[i].getCellText()));
   				writeALayerLabel(table,
   						hssfCells,
   						layerLabelArray[i],
   						catTextOff,
   						layerLabels[i],
   						startRowOffset + catOffset,
   						textOffset,
   						superScript);
   				
   				catOffset++;
   				textOffset = 0;
   				labelFullVar = "";
   			}
   			else if(roleArray[i] == 2)
   			{
   				// prefix for the next category lookup
   				labelFullVar += layerLabelArray[i].getCellText() + " ";
   			}
   			else
   			{
   				// LABEL
   				if(dimRole)
   				{
	   				writeALayerLabel(table,
	   						hssfCells,
	   						layerLabelArray[i],
	   						layerLabelArray[i].getCellText() + ": ",
	   						layerLabels[i],
	   						startRowOffset + catOffset,
	   						textOffset,
	   						superScript);
	   				
	   				textOffset++;
   				}
   			}
   		}
	}
	
	/**
	 * Writes one layer label cell, then merges it across the table's column count starting at its
	 * own column.
	 */
	private void writeALayerLabel(
						LightPivotTable table,
						HSSFCell[][] hssfCells, 
						CellData cData,
						String cellText,
						String footNoteText,
						int rowOffset,
						int colOffset,
						boolean superscript)
	{
		// Only the footnote marker gets its own font. For example, "Sex: " plus marker "a" applies
		// the font to characters 5 to 6.
		if(footNoteText.length() > 0)
		{
			HSSFRichTextString richTextString = new HSSFRichTextString(cellText + footNoteText);
			
			// LET'S CREATE SOME FONT TOO:
			Color foreColor = null;
			if(cData.getTextColor() != null)
			{
				foreColor = cData.getTextColor();
			}
			else
			{
				foreColor = table.getLayerFormat().getTextColor();
			}
			
            Font textFont = null;
            
            // Style bits follow java.awt.Font: bold adds 1 and italic adds 2, so bold italic is 3.
            if(cData != null && cData.isStyleSet())
            {
            	int style = 0;
            	if(cData.isBold())
            		style++;

            	if(cData.isItalic())
            		style += 2;

            	textFont = new Font(cData.getFontFamily(), style, cData.getFontSize());

            }
            else
            {
            	textFont = table.getCaptionFont();
            }
			
		    // Superscript is passed as 1 and non-superscript as -1.
		    HSSFFont wbFont = acquireWBFont(textFont, foreColor, Integer.valueOf(superscript ? 1 : -1));
			
			richTextString.applyFont(cellText.length(), cellText.length() + footNoteText.length(), wbFont);
			hssfCells[rowOffset][colOffset].setCellValue(richTextString);
		}
		else
		{
			setPlainTextCell(hssfCells[rowOffset][colOffset], cellText);
		}
		
		
	    hssfCells[rowOffset][colOffset].setCellStyle(getLayerLabelStyle(table, cData));
	    
	    // A merge that overlaps an existing one, or that is otherwise rejected, is ignored. The
	    // cell stays unmerged rather than stopping the export.
	    try
	    {
			// MERGE ALL CELLS TOGETHER FOR ONE ROW!
			mExcelSheet.addMergedRegion(new CellRangeAddress(mInitialStartingRow + rowOffset, (short)(mInitialStartingCol + colOffset), mInitialStartingRow + rowOffset, (short)((mInitialStartingCol + colOffset) + table.getTableMeasurer().getColumnWidths().length - 1)));
	    }
	    catch(IllegalStateException ise) {}
	    catch(IllegalArgumentException iarg) {}
	}
	
	/**
	 * Builds a new workbook style on every call. Cell values take precedence over the table's
	 * layer format.
	 */
	private HSSFCellStyle getLayerLabelStyle(
						LightPivotTable table,
						CellData lData)
	{
		HSSFCellStyle hssfStyle = mExcelWorkbook.createCellStyle();
		
		if(lData.getBackgroundColor() != null)
		{
			hssfStyle.setFillForegroundColor(acquireColor(lData.getBackgroundColor()));
		}
	    else
	    {
	    	hssfStyle.setFillForegroundColor(acquireColor(table.getLayerFormat().getBkndColor()));
	    }
		
		
		// LET'S CREATE SOME FONT TOO:
		Color foreColor = null;
		if(lData.getTextColor() != null)
		{
			foreColor = lData.getTextColor();
		}
		else
		{
			foreColor = table.getLayerFormat().getTextColor();
		}
		
		
        Font effectiveFont = null;
        
        if(lData != null && lData.isStyleSet())
        {
        	int style = 0;
        	if(lData.isBold())
        		style++;

        	if(lData.isItalic())
        		style += 2;
        	effectiveFont = new Font(lData.getFontFamily(), style, lData.getFontSize());
        }
        else
        {
        	effectiveFont = table.getCaptionFont();
        }
		
		HSSFFont wbFont = acquireWBFont(effectiveFont, foreColor, false);
		
		hssfStyle.setFont(wbFont);
		// The solid pattern is needed for the foreground color set above to show as the cell
		// background.
		hssfStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
		
		int alignInfo = -1;
    	if(lData.isAlignmentSet())
    	{
    		alignInfo = lData.getHorizontalAlignment();
    	}
    	else
    	{
    		alignInfo = table.getLayerFormat().getHorizontalAlignment();
    	}
    	
    	// Alignment code 4 maps to right and 0 maps to center. Any other code leaves the style's
    	// default alignment.
    	if(alignInfo == 4)
    	{
    		hssfStyle.setAlignment(HorizontalAlignment.RIGHT);
    	}
        else if(alignInfo == 0)
		{
        	hssfStyle.setAlignment(HorizontalAlignment.CENTER);
		}
        
        return hssfStyle;
	}
	
	// checks whether the heading at the given position lies between nested dimensions that need a border line.
	protected boolean hasDimBorderLines(LightPivotTable table, int axis, int row, int col)
	{
		int numPathes = 0;
		if(!(axis == 5 || axis == 6))
			return false;
		
		// On axis 5 the row index includes the title row and the layer label rows, which are
		// subtracted to get the heading level. Axis 6 uses the column index directly.
		numPathes = table.getTitleCellBounds().height > 0 ? 1 : 0;
		if(table.getLayerCellBounds().height > 0)
			numPathes += table.getlayerLabelRowCount();
		
		int topPosition = 0;
		TableLayer tlayer = table.getCurrentLayer();
		
		int[] roleArray = table.getHeadingRoles(axis, row, col);
		if(axis == 5)
		{
			topPosition = row - numPathes;
		} 
		else
		{
			topPosition = col;
		}
		
		int currRole = 0;
		// A position outside the role array leaves the role at 0, which never draws a line.
		if(roleArray.length > 0 && topPosition < roleArray.length)
		{
			currRole = roleArray[topPosition];
		}
		
		
		// A line needs a category or role-2 heading that is not the last level. It also needs more
		// than one dimension, counted in the row heading for axis 6 and in the column heading for
		// axis 5.
		if(topPosition < roleArray.length - 1 && (currRole == 3 || currRole == 2))
		{
			table.getDataAreaBounds();

			if (axis == 6)
			{
				int rowDims = table.getDisplayHeadings().RowHeadingGetNumDimensions(tlayer.getRowHeadingHandle());
				if(rowDims > 1)
					return true;

			}
			else
			{
				int colDims = table.getDisplayHeadings().ColumnHeadingGetNumDimensions(tlayer.getColumnHeadingHandle());
				
				if(colDims > 1)
					return true;

			}
		}
			

		return false;
	}
}
