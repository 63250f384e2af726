package com.qualara.shared.export.table_export;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.data.LtLayerControlData;
import com.qualara.java_client.core.documents.output.lighttable.LightTableItem;
import com.qualara.officeopenxml.TemplateEntryException;
import com.qualara.officeopenxml.spreadsheetml_2006.XLSXColor;
import com.qualara.officeopenxml.spreadsheetml_2006.XLSXWorksheetRowCell;
import com.qualara.shared.core_tools.utils.FontUtil;
import com.qualara.shared.export.DocumentExportOptions;
import com.qualara.shared.export.ISpssExportable;
import com.qualara.uitools.util.TraceSettings;
import com.qualara.vis.processors.table.TableItemType;
import com.qualara.vis.specification.format.FormatSpecification;
import com.qualara.vis.specification.style.BorderStyleType;

import java.awt.Color;
import java.awt.Rectangle;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Vector;

import org.openxmlformats.schemas.spreadsheetml._2006.main.Bottom;
import org.openxmlformats.schemas.spreadsheetml._2006.main.Left;
import org.openxmlformats.schemas.spreadsheetml._2006.main.Right;
import org.openxmlformats.schemas.spreadsheetml._2006.main.Top;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_BorderStyle;

public class ExcelXExporter
{
	
	/**
	 * A mutable holder, so buildDataFormat can hand back the shortened cell text.
	 */
	class StringRet
	{
		String mStrValue;
	}
	
	/**
	 * A border item's side styles and colors, with the cell rectangle it covers and its item type.
	 */
	class BorderInfo
	{
		private BorderStyleType[] mBorderTypes;
		private Color[] mBorderColors;
		private Rectangle mCellsSpanned;
		private TableItemType mType;
		
		BorderInfo(BorderStyleType[] borderTypes, Color[] borderColors, Rectangle cellsSpanned, TableItemType type)
		{
			mBorderTypes = borderTypes;
			mBorderColors = borderColors;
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
		
	private int mInitialStartingCol;
	private boolean mIncludeFootnoteAndCaption;
	private ArrayList<Integer> mRowDimLines = new ArrayList<Integer>();
	LtLayerControlData mLayerControlData;

	/**
	 * Builds an Excel custom number format string from the format specification. Every missing
	 * attribute counts as zero, false or empty. It may also shorten strCellValue so the prefix and
	 * suffix are not shown twice. Example: max 2 and min 1 fraction digits, 1 integer digit, no
	 * grouping gives "####0.0#".
	 */
	private String buildDataFormat(FormatSpecification formatSpec, double numberBeingFormatted, StringRet strCellValue)
	{
		// Get the fraction and integer digits
		final int minimumFractionDigits = Double.valueOf(formatSpec.getAttribute("minimumFractionDigits") == null ? 0 :
			formatSpec.getAttribute("minimumFractionDigits").asDouble()).intValue();
		final int maximumFractionDigits = Double.valueOf(formatSpec.getAttribute("maximumFractionDigits") == null ?
			0 : formatSpec.getAttribute("maximumFractionDigits").asDouble()).intValue();
		final int minimumIntegerDigits = Double.valueOf(formatSpec.getAttribute("minimumIntegerDigits") == null ?
			0 : formatSpec.getAttribute("minimumIntegerDigits").asDouble()).intValue();
		final boolean negInParens = (formatSpec.getAttribute("negativesInParentheses") == null ? false :
			formatSpec.getAttribute("negativesInParentheses").asBoolean());
		final boolean useGrouping = (formatSpec.getAttribute("useGrouping") == null ? false :
			formatSpec.getAttribute("useGrouping").asBoolean());
		final String prefix = (formatSpec.getAttribute("prefix") == null ? "" :
			formatSpec.getAttribute("prefix").toString());
		final String suffix = (formatSpec.getAttribute("suffix") == null ? "" :
			formatSpec.getAttribute("suffix").toString());
		// If there are no fraction or integer digits set, we should display one integer digit
		int integerDigits = minimumIntegerDigits;
		// With no required integer or fraction digits, zero would otherwise show as nothing. One
		// integer digit makes it show "0".
		if(minimumIntegerDigits == 0 && minimumFractionDigits == 0)
		{
			integerDigits = 1;
		}
		// Check if we need scientific
		boolean scientific = "whenNeeded".equals(formatSpec.getAttribute("scientific") == null ?
			"" : formatSpec.getAttribute("scientific").toString());
		boolean useScientific = scientific;
		if(useScientific)
		{
			// Scientific notation is kept for nonzero values whose magnitude is under 0.000001.
			// Other values use it only above 999999, so 1234567 is scientific and -1234567 is not.
			if(Math.abs(numberBeingFormatted) >= .000001 || numberBeingFormatted == 0)
			{
				useScientific = numberBeingFormatted > 999999;
			}
		}
		// Build a custom Excel number format
		StringBuffer formatString = new StringBuffer();
		if(useScientific)
		{
			formatString.append("0.");
			for(int i=0; i<maximumFractionDigits; i++)
			{
				formatString.append("0");
			}
			formatString.append("E+00");
		}
		else
		{
			formatString.append("#");
			if(useGrouping)
			{
				formatString.append(",");
			}
			// Fill the three integer positions with required or optional digits
			for(int i=0; i<3; i++)
			{
				if(integerDigits >= (3-i))
				{
					formatString.append("0");
				}
				else
				{
					formatString.append("#");
				}
			}
			if(maximumFractionDigits > 0)
			{
				formatString.append(".");
				for(int i=0; i<maximumFractionDigits; i++)
				{
					if(i < minimumFractionDigits)
					{
						formatString.append("0");
					}
					else
					{
						formatString.append("#");
					}
				}
			}
		}
		if(negInParens)
		{
			String cf = formatString.toString();
			// Appends a negative section that repeats the same pattern inside parentheses. "_)"
			// pads the positive section by the width of ")" so the digits line up.
			formatString.append("_);(").append(cf).append(")");
		}
		// Put in prefix and suffix.  Excel has a separate format string for positive, negative, zero and text values,
		// so we need to insert our prefix and suffix information where appropriate
		if(prefix.length() > 0)
		{
			// Drops the prefix's leading characters from the cell text, because the number format
			// now supplies the prefix. This assumes the text starts with the prefix and is at
			// least that long, or substring throws.
			strCellValue.mStrValue = strCellValue.mStrValue.substring(prefix.length(), strCellValue.mStrValue.length());
			// With parentheses for negatives, the format has a positive section and a negative
			// section split after "_);". The prefix goes at the start of each, so "$" on
			// "#,##0_);(#,##0)" gives "$#,##0_);($#,##0)".
			int indexOfNegInParens = formatString.indexOf("_);");
			if(indexOfNegInParens > -1)
				formatString.insert(indexOfNegInParens + 3, prefix);
			formatString.insert(0, prefix);
		}
		// A suffix other than "%" is only moved into the format when footnotes and captions are
		// included. Otherwise it stays in the cell text.
		if(suffix.length() > 0 && (mIncludeFootnoteAndCaption || suffix.equals("%")))
		{
			// Drops the suffix's trailing characters from the cell text, because the format now
			// shows the suffix. The text must end with the suffix and be at least that long.
			strCellValue.mStrValue = strCellValue.mStrValue.substring(0, strCellValue.mStrValue.length() - suffix.length());
			// Put it after the neg number this time
			int indexOfNegInParens = formatString.indexOf("_);");
			if(indexOfNegInParens > -1)
			{
				// The suffix goes before "_);" in the positive section, then before the closing
				// ")" in the negative one. "%" on "0_);(0)" gives "0%_);(0%)".
				formatString.insert(indexOfNegInParens, suffix);
				formatString.insert(formatString.length()-1, suffix);
			}
			else
			{
				formatString.append(suffix);
			}
		}
		return formatString.toString();
	}
	
	/**
	 * Sets all four borders on the style. The side codes 1, 2, 4 and 8 mean top, bottom, left and
	 * right. A missing color becomes black, and a fully transparent color turns that side's style
	 * off.
	 */
	private void setCellBorders(StyleBag cellBoxFormat, Rectangle cellsCovered,
		Map<Integer, Vector<BorderInfo>> topBorderInfoMap, Map<Integer, Vector<BorderInfo>> bottomBorderInfoMap,
		Map<Integer, Vector<BorderInfo>> leftBorderInfoMap, Map<Integer, Vector<BorderInfo>> rightBorderInfoMap)
	{
		//Top border
		BorderInfo borderInfo = getTopBorderInfo(topBorderInfoMap, cellsCovered);
	    Color color = getBorderColor(borderInfo, 1);
	    if(color == null)
	    	color = Color.black;
		boolean isTransparent = color.getAlpha() == 0;
		ST_BorderStyle borderStyle = getBorderStyle(borderInfo, 1);
        if(isTransparent)
        {
        	borderStyle = ST_BorderStyle.NONE;
        }
        Top top = new Top();
        top.setStyle(borderStyle);
		cellBoxFormat.setBorderTop(top);
		cellBoxFormat.setBorderColorTop(new XLSXColor(color));
	    
		//Bottom border
		borderInfo = getBottomBorderInfo(bottomBorderInfoMap, cellsCovered);
	    color = getBorderColor(borderInfo, 2);
	    if(color == null)
	    	color = Color.black;
		isTransparent = color.getAlpha() == 0;
		borderStyle = getBorderStyle(borderInfo, 2);
        if(isTransparent)
        {
        	borderStyle = ST_BorderStyle.NONE;
        }
		Bottom bottom = new Bottom();
		bottom.setStyle(borderStyle);
		cellBoxFormat.setBorderBottom(bottom);
		cellBoxFormat.setBorderColorBottom(new XLSXColor(color));

		//Left border
		borderInfo = getLeftBorderInfo(leftBorderInfoMap, cellsCovered);
	    color = getBorderColor(borderInfo, 4);
	    if(color == null)
	    	color = Color.black;
		isTransparent = color.getAlpha() == 0;
		borderStyle = getBorderStyle(borderInfo, 4);
        if(isTransparent)
        {
        	borderStyle = ST_BorderStyle.NONE;
        }
		Left left = new Left();
		left.setStyle(borderStyle);
		cellBoxFormat.setBorderLeft(left);
		cellBoxFormat.setBorderColorLeft(new XLSXColor(color));
		
		//Right border
		borderInfo = getRightBorderInfo(rightBorderInfoMap, cellsCovered);
	    color = getBorderColor(borderInfo, 8);
	    if(color == null)
	    	color = Color.black;
		isTransparent = color.getAlpha() == 0;
		borderStyle = getBorderStyle(borderInfo, 8);
        if(isTransparent)
        {
        	borderStyle = ST_BorderStyle.NONE;
        }
		Right right = new Right();
		right.setStyle(borderStyle);
		cellBoxFormat.setBorderRight(right);
		cellBoxFormat.setBorderColorRight(new XLSXColor(color));
	}
	
	/**
	 * Finds the border drawn along the top edge of a one-row cell range. The first pass only
	 * checks LINE items and the second checks everything else, so a LINE always wins over other
	 * items on the same edge. The entry must span the cell's whole column range, and a zero-width
	 * entry never matches.
	 */
	private BorderInfo getTopBorderInfo(Map<Integer, Vector<BorderInfo>> topBorderInfoMap, Rectangle cellsCovered)
	{
		Vector<BorderInfo> borderInfoVec = topBorderInfoMap.get(cellsCovered.y);
		if (borderInfoVec != null)
		{
			for (int j = 0; j < 2; j++)
			{
				boolean borderWithSpecifics = j == 0;
				for (BorderInfo info : borderInfoVec)
				{
					if (borderWithSpecifics == false || info.getType() == TableItemType.LINE)
					{
						if (borderWithSpecifics || info.getType() != TableItemType.LINE)
						{
							Rectangle spannedCells = info.getCellsSpanned();
							if(spannedCells.width > 0)
							{
								if ((cellsCovered.x >= spannedCells.x) && (cellsCovered.x + cellsCovered.width <= spannedCells.x + spannedCells.width))
								{
									return info;
								}
							}
						}
					}
				}
			}
		}
		return null;
	}

	/**
	 * Same as the top lookup, keyed by the bottom edge, y + height. LINE items come first, and the
	 * entry must cover the cell's columns.
	 */
	private BorderInfo getBottomBorderInfo(Map<Integer, Vector<BorderInfo>> bottomBorderInfoMap, Rectangle cellsCovered)
	{
		Vector<BorderInfo> borderInfoVec = bottomBorderInfoMap.get(cellsCovered.y + cellsCovered.height);
		if (borderInfoVec != null)
		{
			for (int j = 0; j < 2; j++)
			{
				boolean borderWithSpecifics = j == 0;
				for (BorderInfo info : borderInfoVec)
				{
					if (borderWithSpecifics == false || info.getType() == TableItemType.LINE)
					{
						if (borderWithSpecifics || info.getType() != TableItemType.LINE)
						{
							Rectangle spannedCells = info.getCellsSpanned();
							if(spannedCells.width > 0)
							{
								if ((cellsCovered.x >= spannedCells.x) && (cellsCovered.x + cellsCovered.width <= spannedCells.x + spannedCells.width))
								{
									return info;
								}
							}
						}
					}
				}
			}
		}
		return null;
	}

	/**
	 * Same rule for vertical edges, keyed by the left x. LINE items come first, and a zero-height
	 * entry never matches.
	 */
	private BorderInfo getLeftBorderInfo(Map<Integer, Vector<BorderInfo>> leftBorderInfoMap, Rectangle cellsCovered)
	{
		Vector<BorderInfo> borderInfoVec = leftBorderInfoMap.get(cellsCovered.x);
		if (borderInfoVec != null)
		{
			for (int j = 0; j < 2; j++)
			{
				boolean borderWithSpecifics = j == 0;
				for (BorderInfo info : borderInfoVec)
				{
					if (borderWithSpecifics == false || info.getType() == TableItemType.LINE)
					{
						if (borderWithSpecifics || info.getType() != TableItemType.LINE)
						{
							Rectangle spannedCells = info.getCellsSpanned();
							if(spannedCells.height > 0)
							{
								if ((cellsCovered.y >= spannedCells.y) && (cellsCovered.y + cellsCovered.height <= spannedCells.y + spannedCells.height))
								{
									return info;
								}
							}
						}
					}
				}
			}
		}
		return null;
	}

	/**
	 * Same as the left lookup, keyed by the right edge, x + width.
	 */
	private BorderInfo getRightBorderInfo(Map<Integer, Vector<BorderInfo>> rightBorderInfoMap, Rectangle cellsCovered)
	{
		Vector<BorderInfo> borderInfoVec = rightBorderInfoMap.get(cellsCovered.x + cellsCovered.width);
		if (borderInfoVec != null)
		{
			for (int j = 0; j < 2; j++)
			{
				boolean borderWithSpecifics = j == 0;
				for (BorderInfo info : borderInfoVec)
				{
					if (borderWithSpecifics == false || info.getType() == TableItemType.LINE)
					{
						if (borderWithSpecifics || info.getType() != TableItemType.LINE)
						{
							Rectangle spannedCells = info.getCellsSpanned();
							if(spannedCells.height > 0)
							{
								if ((cellsCovered.y >= spannedCells.y) && (cellsCovered.y + cellsCovered.height <= spannedCells.y + spannedCells.height))
								{
									return info;
								}
							}
						}
					}
				}
			}
		}
		return null;
	}
	
	/**
	 * Indexes each border item under all four of its edges, so the lookups can find it by edge
	 * coordinate. Items keep their insertion order within each list, and that order breaks ties in
	 * the lookups.
	 */
	private void fillInBorderMaps(Map<Integer, Vector<BorderInfo>> topBorderInfoMap, Map<Integer, Vector<BorderInfo>> bottomBorderInfoMap, Map<Integer, Vector<BorderInfo>> leftBorderInfoMap, Map<Integer, Vector<BorderInfo>> rightBorderInfoMap, Vector<BorderInfo> borderInfoVec)
	{
		for (BorderInfo info : borderInfoVec)
		{
			Rectangle spannedCells = info.getCellsSpanned();
			// Top
			Vector<BorderInfo> innerVec = topBorderInfoMap.get(spannedCells.y);
			// Bottom
			Vector<BorderInfo> innerVecBottom = bottomBorderInfoMap.get(spannedCells.y + spannedCells.height);
			// Left
			Vector<BorderInfo> leftInnerVec = leftBorderInfoMap.get(spannedCells.x);
			// Right
			Vector<BorderInfo> rightInnerVec = rightBorderInfoMap.get(spannedCells.x + spannedCells.width);
			// Logic pretty much the same for all four
			if (innerVec == null)
			{
				innerVec = new Vector<BorderInfo>();
				topBorderInfoMap.put(spannedCells.y, innerVec);
			}
			if (innerVecBottom == null)
			{
				innerVecBottom = new Vector<BorderInfo>();
				bottomBorderInfoMap.put(spannedCells.y + spannedCells.height, innerVecBottom);
			}
			if (leftInnerVec == null)
			{
				leftInnerVec = new Vector<BorderInfo>();
				leftBorderInfoMap.put(spannedCells.x, leftInnerVec);
			}
			if (rightInnerVec == null)
			{
				rightInnerVec = new Vector<BorderInfo>();
				rightBorderInfoMap.put(spannedCells.x + spannedCells.width, rightInnerVec);
			}
			innerVec.add(info);
			innerVecBottom.add(info);
			leftInnerVec.add(info);
			rightInnerVec.add(info);
		}			
	}
	
	/**
	 * Styles every cell in cellDims with its borders and the given font, reusing one StyleBag that
	 * is cleared for each cell. Any exception is only printed, so the remaining cells stay
	 * unstyled.
	 */
	private void padCells(XLSXWorksheetRowCell[][] cells, Map<Integer, Vector<BorderInfo>> topBorderInfoMap, 
			Map<Integer, Vector<BorderInfo>> bottomBorderInfoMap, Map<Integer, Vector<BorderInfo>> leftBorderInfoMap, 
			Map<Integer, Vector<BorderInfo>> rightBorderInfoMap, Rectangle cellDims, XLSXFontBag xlsxFont)
	{
		try
		{
  		    StyleBag cellBoxFormat = new StyleBag();
			int height = (int)cellDims.height;
			int width = (int)cellDims.width;
			for(int j=0; j<height; j++)
			{
				for(int i=0; i<width; i++)
				{
					Rectangle cellsCovered = new Rectangle(cellDims.x+i, cellDims.y+j, 1, 1);
					cellBoxFormat.clear();
                    setCellBorders(cellBoxFormat, cellsCovered, topBorderInfoMap, 
                           bottomBorderInfoMap, leftBorderInfoMap, rightBorderInfoMap);
					cellBoxFormat.setFont(xlsxFont);
					// Only style cells inside the worksheet's column limit
					if(mInitialStartingCol + cellsCovered.x < 16384)
					{
			   		    cells[cellsCovered.y][cellsCovered.x].setCellStyle(getCellStyleIndex(cellBoxFormat));
					}
				}
			}
		}
		catch(Exception e2)
		{
			e2.printStackTrace();
		}
	}
	
	/**
	 * Exports a light table item. Wrong types, null options or a missing pivot table are traced
	 * and skipped without throwing.
	 */
	private void exportLtTable(ISpssExportable targetItem, DocumentExportOptions options) throws IOException, TemplateEntryException
	{
		if (!(targetItem instanceof LightTableItem))
		{
			TraceSettings.trace1("Bad object type in ExcelExporter.exportLtTable()", Integer.MAX_VALUE);
			return;
		}
		if (options == null)
		{
			TraceSettings.trace1("Null Options in ExcelExporter.exportLtTable()", Integer.MAX_VALUE);
			return;
		}
		
		LightPivotTable lightTable = ((LightTableItem)targetItem).getLightPivotTable();
		if (lightTable == null)
		{
			TraceSettings.trace1("Null LightPivotTable in ExcelExporter.exportLtTable()", Integer.MAX_VALUE);
			return;
		}
		// Row dimension lines are collected per table, so the list from the previous table is
		// cleared here.
		mRowDimLines.clear();
		
		boolean bManyLayers = (lightTable.getLayerCount() > 1);
		boolean bExportAllLayers = targetItem.isExportAllLayers();
		if (lightTable.getLayerCount() > 0)
			mLayerControlData = new LtLayerControlData(lightTable);
		
		// With more than one layer, export each layer when all layers are requested or this is an OMS call
		if (bManyLayers && (options.isExportAllLayers(bExportAllLayers) || FontUtil.isOmsCall()))
		{
			// Exporting the layers changes the table's current layer. The original layer is saved
			// here and restored after the loop.
			int iCurrLayer = lightTable.getCurrentLayerIndex();

			for (int i = 0; i < lightTable.getLayerCount(); ++i)
			{
				lightTable.setCurrentLayerIndex(i);
				
				makeLightTable(targetItem, lightTable);
			}

			lightTable.setCurrentLayerIndex(iCurrLayer);
		}
		else
			makeLightTable(targetItem, lightTable);
	}
}
