package com.qualara.shared.export.table_export;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.base.Borders;
import com.ibm.statistics.lighttable.data.AreaData;
import com.ibm.statistics.lighttable.data.HeaderCellData;
import com.qualara.shared.core_tools.utils.FontUtil;
import com.qualara.shared.export.ExportOutputResultWarningItem;
import com.qualara.shared.export.IExportOutputResultItem;
import com.qualara.shared.export.ISpssExporter;
import com.sun.media.jai.codec.ImageCodec;
import com.sun.media.jai.codec.ImageEncoder;
import com.sun.media.jai.codec.PNGEncodeParam;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.image.RenderedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Vector;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFClientAnchor;
import org.apache.poi.hssf.usermodel.HSSFPatriarch;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.ClientAnchor;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * This class supports exporting output tables to Excel format (.xls).
 */
public class ExcelExporter implements ISpssExporter {

	private HorizontalAlignment getHAlignment(int alignType, boolean isRightToLeft) {
		
		// The value 64173 follows the reading direction: right-aligned for right-to-left text and
		// left-aligned otherwise. Unknown values fall back to GENERAL.
		return (alignType == 2) ? HorizontalAlignment.LEFT
                 : (alignType == 0) ? HorizontalAlignment.CENTER
                 : (alignType == 4) ? HorizontalAlignment.RIGHT
                 : (alignType == 64173 && isRightToLeft) ? HorizontalAlignment.RIGHT
                 : (alignType == 64173 && !isRightToLeft) ? HorizontalAlignment.LEFT
                 : (alignType == 61453) ? HorizontalAlignment.JUSTIFY
                 : HorizontalAlignment.GENERAL;
	}
	
	private VerticalAlignment getVAlignment(int alignType) {
		
		// Any value other than 3 or 1 is centered vertically.
		return (alignType == 3) ? VerticalAlignment.BOTTOM
				: (alignType == 1) ? VerticalAlignment.TOP
		       : VerticalAlignment.CENTER;
		
	}    
	/**
	 * Apply the outer item format to every cell of a merged range.
	 */
	private void setMergedOuterItemFormat(LightPivotTable table, HSSFCell [][] dataCells,  int row, int col, int mergedCols,
			int mergedRows, final AreaData itemData, int areaType, Font font) {
		
		for (int r=0; r<mergedRows; ++r) {
			for (int c=0; c<mergedCols; ++c) {
				
				this.setOuterItemFormat(table,dataCells, row + r, col + c, itemData, areaType, font);
			}
		}
		
		return;
	}	
	/**
	 * Apply the outer header item format to every cell of a merged range, marking the
	 * cells on the last row (row categories) or last column (column categories) as edges.
	 */
	private void setMergedOuterHeaderItemFormat(LightPivotTable table, HSSFCell [][] dataCells,  int row, int col, int mergedCols,
			int mergedRows, final AreaData itemData, int areaType, Font font,HeaderCellData cellData) {
		
		for (int r=0; r<mergedRows; ++r) {
			for (int c=0; c<mergedCols; ++c) {
				boolean isEdge = false;
				// Row categories get the dimension border on the last row of the merge, and column
				// categories on the last column. Passing 1 as the extent lets setCellBorders
				// record that line.
				if(areaType == 6 && r==mergedRows-1)
					isEdge =true;
				else if(areaType == 5 && c==mergedCols-1)
					isEdge =true;
				
				
				this.setOuterHeaderItemFormat(table, dataCells, row + r, col + c, itemData, areaType, font,
						isEdge,cellData);
			}
		}
		
		return;
	}	
	
	/**
	 * Set the style of a cell that belongs to an area outside of the data area.
	 * 
	 * @param table the data source
	 * @param dataCells the cells being written
	 * @param row the row containing the item
	 * @param col the column containing the item
	 * @param itemData the physical attributes of the item
	 * @param areaType the type of outer-area item
	 * @param font the font to use
	 */
	private void setOuterHeaderItemFormat(LightPivotTable table, HSSFCell [][] dataCells, int row, int col,
			final AreaData itemData, int areaType, Font font, boolean isEdge,HeaderCellData cellData) {
		
		 boolean highlight = false;
	        StyleBag bag = new StyleBag();
	         bag.setWrapText(true);
	        bag.setFontId(acquireWBFont(font, itemData.getTextColor(), highlight).getIndex());
	        bag.setBkndColorId(acquireBackgroundColor(itemData.getBkndColor()));
	        // A background is filled only when it is not fully transparent and not white, so that
	        // default cells keep no fill.
	        bag.setIsFill( itemData.getBkndColor().getAlpha() != 0 && !itemData.getBkndColor().equals(Color.WHITE) );
	        // Alignment is always resolved as left-to-right here.
	        bag.setAlignHorz(getHAlignment( itemData.getHorizontalAlignment(), false/*rtl*/));
	        bag.setAlignVert(getVAlignment(itemData.getVerticalAlignment()));
	        if(isEdge)
			 setCellBorders(table, row, col, 1, 1, areaType, bag);
	        else
			 setCellBorders(table, row, col, 0, 0, areaType, bag);
	        dataCells[row][col].setCellStyle(getCellStyle(bag, cellData) );
	}
	
	/**
	 * Styles the cells of the merge individually, but takes borders from a single
	 * borderRow/borderCol position instead of from each cell.
	 */
	private void setMergedOuterItemFormat(LightPivotTable table, HSSFCell [][] dataCells,  int row, int col, int borderRow, int borderCol,int mergedCols,
			int mergedRows, final AreaData itemData, int areaType, Font font) {
		
		for (int r=0; r<mergedRows; ++r) {
			for (int c=0; c<mergedCols; ++c) {
				
				this.setOuterItemFormat(table,dataCells, row + r, col + c, borderRow, borderCol, itemData, areaType, font);
			}
		}
		
		return;
	}	
		
	/**
	 * Set the style of a cell that belongs to an area outside of the data area.
	 * 
	 * @param table the data source
	 * @param dataCells the cells being written
	 * @param row the row containing the item
	 * @param col the column containing the item
	 * @param itemData the physical attributes of the item
	 * @param areaType the type of outer-area item
	 * @param font the font to use
	 */
	private void setOuterItemFormat(LightPivotTable table, HSSFCell [][] dataCells, int row, int col,
			final AreaData itemData, int areaType, Font font) {
		
		 boolean highlight = false;
	        StyleBag bag = new StyleBag();
	         bag.setWrapText(true);
	        bag.setFontId(acquireWBFont(font, itemData.getTextColor(), highlight).getIndex());
	        bag.setBkndColorId(acquireBackgroundColor(itemData.getBkndColor()));
	        bag.setIsFill( itemData.getBkndColor().getAlpha() != 0 && !itemData.getBkndColor().equals(Color.WHITE) );
	        bag.setAlignHorz(getHAlignment( itemData.getHorizontalAlignment(), false/*rtl*/));
	        bag.setAlignVert(getVAlignment(itemData.getVerticalAlignment()));
	       
			setCellBorders(table, row, col, 0, 0, areaType, bag);
	        
	        dataCells[row][col].setCellStyle( getCellStyle(bag ) );
		
	}
	
	private void setOuterItemFormat(LightPivotTable table, HSSFCell [][] dataCells, int row, int col,int borderRow,int borderCol,
			final AreaData itemData, int areaType, Font font) {
		
		 boolean highlight = false;
	        StyleBag bag = new StyleBag();
	         bag.setWrapText(true);
	        bag.setFontId(acquireWBFont(font, itemData.getTextColor(), highlight).getIndex());
	        bag.setBkndColorId(acquireBackgroundColor(itemData.getBkndColor()));
	        bag.setIsFill( itemData.getBkndColor().getAlpha() != 0 && !itemData.getBkndColor().equals(Color.WHITE) );
	        bag.setAlignHorz(getHAlignment( itemData.getHorizontalAlignment(), false/*rtl*/));
	        bag.setAlignVert(getVAlignment(itemData.getVerticalAlignment()));
	       
			// The borders come from the given border position rather than from the cell being
			// styled.
			setCellBorders(table, borderRow, borderCol, 0, 0, areaType, bag);
	        
	        dataCells[row][col].setCellStyle( getCellStyle(bag ) );
		
	}



	/**
	 * Set the borders of a cell on the passed style record according to the area it belongs to.
	 * 
	 * @param table 		A light table
	 * @param row			The row that will be exported
	 * @param col			The column that will be exported
	 * @param mergedRows	Row extent used when recording a row dimension line
	 * @param mergedCols	Column extent used when recording a column dimension line
	 * @param areaType		The type of area
	 * @param bag			The object containing border info
	 */
	private void setCellBorders(LightPivotTable table, int row, int col, int mergedRows, int mergedCols, int areaType, StyleBag bag) {
        
        // Sheet rows include the title row and any layer label rows that appear above the corner
        // and the column headers. Every comparison of row against a header boundary therefore adds
        // this offset.
        int offset = ((table.isTitleShowing()) ? 1 : 0)
                + ((table.isLayerLabelShowing()) ? table.getlayerLabelRowCount() : 0);
        
        Borders borders = table.getTableBorders();
        Dimension tableDim =  table.getTableCellDimensions(); 
        Dimension cornerDim = table.getCornerCellDimensions();
        Dimension rowHeaderDim = table.getRowHeaderCellDimensions();
        Dimension colHeaderDim = table.getColumnHeaderCellDimensions();
        
       // Rows and columns measured at zero height or width are hidden, so only visible ones are
       // counted. The last visible header row or column receives the closing frame border.
       final int[] rowHeights = table.getTableMeasurer().getRowHeights();

        int rowHeaderCellsHeight = 0;
        for (int r=offset + cornerDim.height; r<offset + cornerDim.height + rowHeaderDim.height; ++r) {
            if (rowHeights[r] > 0)
                ++rowHeaderCellsHeight;
        }

        
        		
        final int[] colWidths = table.getTableMeasurer().getColumnWidths();
        int colHeaderCellsWidth = 0;
        for (int c=cornerDim.width; c<cornerDim.width + colHeaderDim.width; ++c) {
            if (colWidths[c] > 0)
                ++colHeaderCellsWidth;
        }
		switch (areaType) {
        case 1:
            if (col == 0) {
                setBorderStyle(bag, borders, Borders.Area.left_outer_frame, 4);
            }
            setBorderStyle(bag, borders, Borders.Area.top_outer_frame, 1);
            if (col == tableDim.width-1) {
            	setBorderStyle(bag, borders, Borders.Area.right_outer_frame, 8);
            }
            break;
        case 8:
            if (col == 0) {
                setBorderStyle(bag, borders, Borders.Area.left_outer_frame, 4);
            }
            if (row > 0) {
                setBorderStyle(bag, borders, Borders.Area.title_separator, 1);
            }
            if (col == tableDim.width-1) {
                setBorderStyle(bag, borders, Borders.Area.right_outer_frame, 8);
            }
            break;
        case 4:
            // corner area
            if (col == 0) {
            	// The inner frame takes precedence, and the outer frame is used only when the
            	// inner frame has no stroke.
            	if(borders.getAreaStrokeType(Borders.Area.left_inner_frame) != Borders.StrokeType.none)
            		setBorderStyle(bag, borders, Borders.Area.left_inner_frame, 4);
            	else
            		setBorderStyle(bag, borders, Borders.Area.left_outer_frame, 4);
            }
            if (row == offset) {
                setBorderStyle(bag, borders, Borders.Area.top_inner_frame, 1);
            }
            if (col == cornerDim.width-1) {
                setBorderStyle(bag, borders, Borders.Area.data_area_left, 8);
            }
            if (row == offset+cornerDim.height-1) {
                setBorderStyle(bag, borders, Borders.Area.data_area_top, 2);
            }
            break;
        case 5:
            // column categories
            setBorderStyle(bag, borders, Borders.Area.vertical_cat_columns, 8);
            setBorderStyle(bag, borders, Borders.Area.horizontal_cat_columns, 2);
            // Test for last outermost category level.
            if (hasDimBorderLines(table, 5, row, col) && mergedCols>0) {
                // The last column of a merged outer category is recorded, so that lower header
                // levels in case 5 and data cells in case 7 reuse the same dimension border at
                // that column. For this reason, outer levels must be processed before the cells
                // that read this list.
                mColDimLines.add(col+mergedCols-1);
                setBorderStyle(bag, borders, Borders.Area.vertical_dim_columns, 8);
            }
            // Test for column dimensions at lower levels.
            else if (mColDimLines.contains(col)) {
                setBorderStyle(bag, borders, Borders.Area.vertical_dim_columns, 8);
            }
            
            if (col == cornerDim.width) {
                setBorderStyle(bag, borders, Borders.Area.data_area_left, 4);
            } else {
                setBorderStyle(bag, borders, Borders.Area.vertical_cat_columns, 4);
            }
            if (col == cornerDim.width+colHeaderCellsWidth-1) {
               	if(borders.getAreaStrokeType(Borders.Area.right_inner_frame) != Borders.StrokeType.none)
            		setBorderStyle(bag, borders, Borders.Area.right_inner_frame, 8);
               	else
            		setBorderStyle(bag, borders, Borders.Area.right_outer_frame, 8);
            }
            
            if (row == offset) {
                setBorderStyle(bag, borders, Borders.Area.top_inner_frame, 1);
            } else {
                setBorderStyle(bag, borders, Borders.Area.horizontal_cat_columns, 1);
            }
            if (row == offset+colHeaderDim.height-1) {
                setBorderStyle(bag, borders, Borders.Area.data_area_top, 2);
            }
            break;
        case 6:
            // row categories
            setBorderStyle(bag, borders, Borders.Area.vertical_cat_rows, 8);
            setBorderStyle(bag, borders, Borders.Area.horizontal_cat_rows, 2);
            // Test for last outermost category level.
            if (hasDimBorderLines(table, 6, row, col) && mergedRows>0) {
                // The last row of a merged outer row category is recorded, so that later cells in
                // case 6 and case 7 on that row get the dimension border. The outer level must
                // therefore be processed first.
                mRowDimLines.add(row+mergedRows-1);
                setBorderStyle(bag, borders, Borders.Area.horizontal_dim_rows, 2);
            }
            // Test for row dimensions at lower levels.
            else if (mRowDimLines.contains(row)) {
                setBorderStyle(bag, borders, Borders.Area.horizontal_dim_rows, 2);
                }
            
            if (col == 0) {
                if(borders.getAreaStrokeType(Borders.Area.left_inner_frame) != Borders.StrokeType.none)
            		setBorderStyle(bag, borders, Borders.Area.left_inner_frame, 4);
               	else
            		setBorderStyle(bag, borders, Borders.Area.left_outer_frame, 4);
            }
            else {
                setBorderStyle(bag, borders, Borders.Area.vertical_cat_rows, 4);
            }
            
            if (col == cornerDim.width - 1) {
                setBorderStyle(bag, borders, Borders.Area.data_area_left, 8);
            }
            
            if (row == offset+cornerDim.height) {
        		// When there is no corner area, the first row category sits directly under the top
        		// frame rather than under the data area's top border.
        		if (cornerDim.height == 0) {
        			setBorderStyle(bag, borders, Borders.Area.top_inner_frame, 1);
        		}
        		else {
                    setBorderStyle(bag, borders, Borders.Area.data_area_top, 1);
        		}
            }
            else {
                setBorderStyle(bag, borders, Borders.Area.horizontal_cat_rows, 1);
            }
            if (row == offset+cornerDim.height+rowHeaderCellsHeight-1) {
            	if(borders.getAreaStrokeType(Borders.Area.bottom_inner_frame) != Borders.StrokeType.none)
            		setBorderStyle(bag, borders, Borders.Area.bottom_inner_frame, 2);
            	else if(row == tableDim.height-1)
            		setBorderStyle(bag, borders, Borders.Area.bottom_outer_frame, 2);
            }
            break;
        case 7:
        	setBorderStyle(bag, borders, Borders.Area.vertical_cat_columns, 8);
            setBorderStyle(bag, borders, Borders.Area.horizontal_cat_rows, 2);
           // Test for row dimensions at lower levels.
            if (mRowDimLines.contains(row)) {
                setBorderStyle(bag, borders, Borders.Area.horizontal_dim_rows, 2);
                }
            // Test for column dimensions at lower levels.
            if (mColDimLines.contains(col)) {
                setBorderStyle(bag, borders, Borders.Area.vertical_dim_columns, 8);
            }
            if (col == cornerDim.width) {
                setBorderStyle(bag, borders, Borders.Area.data_area_left, 4);
            } else {
                setBorderStyle(bag, borders, Borders.Area.vertical_cat_columns, 4);
            }
            if (col == cornerDim.width+colHeaderCellsWidth-1) {
            	if(borders.getAreaStrokeType(Borders.Area.right_inner_frame) != Borders.StrokeType.none)
            		setBorderStyle(bag, borders, Borders.Area.right_inner_frame, 8);
               	else
            		setBorderStyle(bag, borders, Borders.Area.right_outer_frame, 8);
                }
            if (row == offset+cornerDim.height) {
        		if (cornerDim.height == 0) {
        			setBorderStyle(bag, borders, Borders.Area.top_inner_frame, 1);
        		}
        		else {
                    setBorderStyle(bag, borders, Borders.Area.data_area_top, 1);
        		}
            }
            else {
                setBorderStyle(bag, borders, Borders.Area.horizontal_cat_rows, 1);
            }
            if (row == offset+cornerDim.height+rowHeaderCellsHeight-1) {
            	if(borders.getAreaStrokeType(Borders.Area.bottom_inner_frame) != Borders.StrokeType.none)
                   		setBorderStyle(bag, borders, Borders.Area.bottom_inner_frame, 2);
                  	else if(row == tableDim.height-1)
                   	 setBorderStyle(bag, borders, Borders.Area.bottom_outer_frame, 2);
              }
             break;
        case 2:
            if (col == 0) {
               setBorderStyle(bag, borders, Borders.Area.left_outer_frame, 4);
            }
            if (col == tableDim.width-1) {
               setBorderStyle(bag, borders, Borders.Area.right_outer_frame, 8);
            }
            if (row == tableDim.height-1) {
               setBorderStyle(bag, borders, Borders.Area.bottom_outer_frame, 2);
            }
            break;
        case 3:
            if (col == 0) {
               setBorderStyle(bag, borders, Borders.Area.left_outer_frame, 4);
            }
            if (col == tableDim.width-1) {
               setBorderStyle(bag, borders, Borders.Area.right_outer_frame, 8);
            }
            if (row == tableDim.height-1) {
               setBorderStyle(bag, borders, Borders.Area.bottom_outer_frame, 2);
            }
            break;
        }
    }
    
	
	/**
	 * Copy the stroke and color of a border area to one side of the style record.
	 * Sides: 1 top, 2 bottom, 4 left, 8 right.
	 */
	private void setBorderStyle(StyleBag bag, Borders borders, Borders.Area borderArea, int side) {
        
		if (side == 4) {
			bag.setBorderLeft(getBorderStyle(borders.getAreaStrokeType(borderArea)) );
			bag.setBorderColorLeft( acquireColor(borders.getAreaColor(borderArea)));
		}
		else if (side == 1) {
			bag.setBorderTop( getBorderStyle(borders.getAreaStrokeType(borderArea)));
			bag.setBorderColorTop(acquireColor(borders.getAreaColor(borderArea)) );
		}
		else if (side == 8) {
			bag.setBorderRight( getBorderStyle(borders.getAreaStrokeType(borderArea)));
			bag.setBorderColorRight(acquireColor(borders.getAreaColor(borderArea)));
		}
		else if (side == 2) {
			bag.setBorderBottom(getBorderStyle(borders.getAreaStrokeType(borderArea)));
			bag.setBorderColorBottom(acquireColor(borders.getAreaColor(borderArea)));
		}
		
    }
	
	private BorderStyle getBorderStyle(Borders.StrokeType type) {
		
		if (type == Borders.StrokeType.dashed) {
			return BorderStyle.DASHED;
		}
		else if (type == Borders.StrokeType.doubleLine) {
			return BorderStyle.DOUBLE;
		}
		else if (type == Borders.StrokeType.none) {
			return BorderStyle.NONE;
		}
		else if (type == Borders.StrokeType.solid) {
			// Both solid and thin strokes map to Excel's THIN style. Unrecognized stroke types
			// produce no border.
			return BorderStyle.THIN;
		}
		else if (type == Borders.StrokeType.thick) {
			return BorderStyle.THICK;
		}
		else if (type == Borders.StrokeType.thin) {
			return BorderStyle.THIN;
		}
		else {
			return BorderStyle.NONE;

		}
	}

	/**
	 * Encode the image as PNG and place it into the sheet at the current starting row.
	 */
	private void exportImage(RenderedImage image) throws IOException {
		
		ByteArrayOutputStream bos = new ByteArrayOutputStream(1024);
		PNGEncodeParam param = PNGEncodeParam.getDefaultEncodeParam(image);
		ImageEncoder encoder = ImageCodec.createImageEncoder("PNG", bos, param);
		encoder.encode(image);
		
		float sizeWidth = FontUtil.physicalToLogicalSize(image.getWidth());
		float sizeHeight = FontUtil.physicalToLogicalSize(image.getHeight());
        
		double defaultColumnWidth = mExcelSheet.getDefaultColumnWidth();
		double imageWidthInChars = sizeWidth / (defaultColumnWidth * mDefaultCharWidth);
		double imageHeightInChars = 1;
		// The whole columns become the end column of the anchor, and the fractional remainder
		// becomes the end offset on a 0..1023 scale. For example, 2.25 columns gives column +2 and
		// dx2 = 255.
		int dx2 = (int)((imageWidthInChars - Math.floor(imageWidthInChars))*1023);

		// An .xls sheet has 256 columns, so an image whose end column would reach that limit is
		// reported as a warning and skipped.
		if (mInitialStartingCol + imageWidthInChars >= 256) {
			// This image cannot be exported due to the column number limitation
			mWarnings.add(new ExportOutputResultWarningItem(mProcedureName, mLabel, (short)-1));
			return;
		}

        int dy2 = 0;
		// An .xls sheet has 65536 rows. Once the next image row would pass that limit, output
		// continues on a new sheet.
		if (mInitialStartingRow + imageHeightInChars > 65536) {
			// Start a new sheet for the remainder of the images
			mExcelSheet = startNewSheet(true);
		}

		HSSFRow row = acquireRow(mInitialStartingRow);
		// Every image is anchored in a single row, with imageHeightInChars fixed at 1, so the row
		// height is set to the image height to make room for it.
		row.setHeightInPoints(sizeHeight);
		
		int pictureIdx = mExcelWorkbook.addPicture(bos.toByteArray(),
				Workbook.PICTURE_TYPE_PNG);
		HSSFClientAnchor anchor = new HSSFClientAnchor(0, 0, dx2, dy2, mInitialStartingCol, mInitialStartingRow, (short)(mInitialStartingCol + imageWidthInChars), (int)(mInitialStartingRow + imageHeightInChars));
		anchor.setAnchorType(ClientAnchor.AnchorType.MOVE_DONT_RESIZE);
		if (mInitialStartingCol + imageWidthInChars >= 256) {
			// This image cannot be exported due to the column number limitation
			mWarnings.add(new ExportOutputResultWarningItem(mProcedureName, mLabel, (short)-1));
		}

		// The anchor is recorded so that processImageAnchors can widen or narrow it after the
		// columns have been resized.
		mImageAnchors.add(new ImageBag(anchor, sizeWidth, sizeHeight, mInitialStartingRow));

		// The drawing patriarch is created once per sheet and then reused for every picture on
		// that sheet.
		if (mPatriarch == null) {
			mPatriarch = mExcelSheet.createDrawingPatriarch();
		}
		mPatriarch.createPicture(anchor, pictureIdx);
		// The next image starts on the row below this one.
		mInitialStartingRow += imageHeightInChars;
	}
	
	
	/**
	 * Acquire the specified row if it exists; create it otherwise.
	 * 
	 * @param rowNumber the 0-based row number
	 * @return the row matching the given number
	 */
	private HSSFRow acquireRow(int rowNumber) {
		
		// Reuses an existing row so that earlier content and height settings on it are kept.
		HSSFRow row = mExcelSheet.getRow(rowNumber);
		if (row == null) {
			row = mExcelSheet.createRow(rowNumber);
		}
		
		return row;
	}

	/**
	 * The images to this point have been resized to the default column width.
	 * Now that columns have been resized, use the anchors vector to resize the image anchors.
	 */
	private void processImageAnchors() {
		double totalColWidth = 0.0;
		for (ImageBag image : mImageAnchors) {
			float width = image.getWidth();
			double cellWidth = 0;
			totalColWidth = 0;
			boolean foundCustSize = false;
			short currCol = (short)mInitialStartingCol;
			int colWidth;
			// Columns are summed from the image's starting column until their widths cover the
			// image width; the last column visited is the one the image ends in.
			while (totalColWidth < width) {
				colWidth = mExcelSheet.getColumnWidth(currCol);
				if (colWidth == mExcelSheet.getDefaultColumnWidth()) {
					cellWidth = colWidth * mDefaultCharWidth;
				} else {
					// Custom width calculation
					cellWidth = colWidth * mDefaultCharWidth / 256.0 / 1.143;
					foundCustSize = true;
				}
				totalColWidth += cellWidth;
				++currCol;
			}
			// No columns were resized, so no need to resize the anchor
			if (false == foundCustSize) {
				// This returns from the whole method, not just this image, so every later anchor
				// is left unchanged when the first image spans only default-width columns.
				return;
			}
			// The loop leaves currCol one past the column where the image ends, so it is stepped
			// back to that column.
			currCol--;
			// This is the fraction of the last column the image occupies. For example, with width
			// 150, a total of 180 and a last cell of 60, (150 - 180 + 60) / 60 = 0.5.
			double imageWidthInChars = (width - totalColWidth + cellWidth) / cellWidth;
			// Anchor offsets within a cell run from 0 to 1023, so the fraction is scaled onto that
			// range.
			int dx2 = (int)(imageWidthInChars*1023);
			HSSFClientAnchor anchor = image.getAnchor();

			int stopRow = image.getRowStart() + 1;

			// The anchor is reset to span exactly one row, from the image's starting row to the
			// next row.
			anchor.setAnchor(mInitialStartingCol, image.getRowStart(), 0, 0 , (short)currCol, stopRow, dx2, 0);
		}
	}

	/**
	 * Holds an image anchor together with the image's logical size and its starting row.
	 */
	class ImageBag {
		
		private HSSFClientAnchor mAnchor;
		private int mRowStart;
		private float mWidth;
		private float mHeight;

		public ImageBag(HSSFClientAnchor anchor, float width, float height, int rowStart) {
			mAnchor = anchor;
			mHeight = height;
			mRowStart = rowStart;
			mWidth = width;
		}

		public HSSFClientAnchor getAnchor() {
			return mAnchor;
		}

		public float getHeight() {
			return mHeight;
		}

		public int getRowStart() {
			return mRowStart;
		}

		public float getWidth() {
			return mWidth;
		}
	}
		
    private int mInitialStartingRow;
    private short mInitialStartingCol;
	private HSSFWorkbook mExcelWorkbook;
	private HSSFSheet mExcelSheet;
	private HSSFPatriarch mPatriarch;
	private Vector<ImageBag> mImageAnchors;
	private Vector<IExportOutputResultItem> mWarnings;
	private String mProcedureName;
	private String mLabel;
	private double mDefaultCharWidth;

	/** Stores row numbers where a dimension category row item is exported. */
	private ArrayList<Integer> mRowDimLines = new ArrayList<Integer>();

	/** Stores column numbers where a dimension category column item is exported. */
	private ArrayList<Integer> mColDimLines = new ArrayList<Integer>();

}
