/*
 * Renders the current layer of a light pivot table as HTML for web reports, overriding parts of
 * the base HTML exporter. exportTable walks the rows, using the table measurer's sizes to skip
 * hidden rows and columns, and opens tbody and tfoot sections according to each row's area type.
 * The layer row is written once through writeLayerLabel, and every other cell goes through
 * formatCell or the inline empty-cell code. writeLayerLabel walks the dimension roles and calls
 * writeALabel, which hands off to determineLayerContent to write either a label or a combo built
 * from layerControlData. The inherited fields cellFormatter, mDecimalSeparator and
 * firstAccessibleRow are set at the start of exportTable and read while cells are written.
 */
package com.qualara.shared.export.table_export;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.base.TableLayer;
import com.ibm.statistics.lighttable.data.AreaData;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.data.HeaderCellData;
import com.ibm.statistics.lighttable.renderer.TableMeasurer;
import com.qualara.shared.export.DocumentExportOptions;
import com.qualara.shared.export.table_look.ColorDecoder;
import com.qualara.uitools.res.UIToolResUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.io.IOException;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Locale;

/**
 * Class to export a light table to HTML for use with web reports.
 */
public class LightTableCloudExporter extends LightTableHTMLExporter {
    /**
     * Export a table to HTML suitable for Web Reports
     * 
     * @param table the table to export
     * @param options DocumentExportOptions used to control export parameters
     * @param prbuff buffer that receives the HTML
     * @param showAllLayers whether all layers are shown
     * @param accessibility true to add data-rc and tabindex attributes to the cells
     * @return true if the export encountered no errors, false if it did
     */
    @Override
    public boolean exportTable(LightPivotTable table, DocumentExportOptions options, StringBuilder prbuff, boolean showAllLayers, boolean accessibility) {
        boolean styling = true;

        // Stored in the inherited field before any cell is formatted.
        cellFormatter = table.getCellFormatter();

        // The options value replaces the default of true.
        styling = options.isHtmlWithStyle();
        
        try {
            // A table with no locale falls back to the application locale; a locale such as
            // Locale.GERMANY gives ',' as the separator.
            Locale locale = table.getFormatSettings().getLocale();
            if (locale == null) {                
                locale = UIToolResUtil.getSPSSLocale();
            }
            mDecimalSeparator =new DecimalFormatSymbols(locale).getDecimalSeparator();
                        
            // Resetting this per export makes data-rc row numbers start at 0. If the first
            // accessible cell is at row 3, it gets "0_c", and a cell at row 5 gets "2_c".
            firstAccessibleRow = -1;
            
            table.getTableLook();

            Dimension cornerDim = table.getCornerCellDimensions();
            
            // Format matters - use actual width for the table
            TableMeasurer tm= table.getTableMeasurer();            
            // Each array is indexed by table row or column. A width or height of zero or less
            // marks a hidden column or row, and the loops below skip those.
            int columnWidths[] = tm.getColumnWidths();    
            int rowHeights[]   = tm.getRowHeights();

            
            int total= tm.getNumDataRows();
            int totalCols = tm.getNumDataColumns();
            
            int tblWidth = 0;
            for (final int w : columnWidths) {
                tblWidth += w;
            }            
            // True only for layer index 0. That first layer opens the wrapper div and is passed on
            // to the cell and layer-label writers.
            boolean beginningLayerTable = table.getCurrentLayerIndex() == 0;
            boolean endingLayerTable = table.getCurrentLayerIndex() == getActiveLayerIndex();
            
            if( beginningLayerTable ) {
                prbuff.append("<div >\n");
            }            

            // Use the table summary for the summary attribute, falling back to
            // generated accessibility text when there is none.
            String tableSummary = table.getTableSummary();
            if (tableSummary == null || tableSummary.isEmpty()) {
                tableSummary = GetTableAccessiblityText(table);               
            }
            
            // Only double quotes are escaped, which is what keeps the text inside the summary
            // attribute.
            tableSummary = tableSummary.replace("\"", "&quot;");
            
            // The opening tag is closed by the ">" appended after the title handling.
            prbuff.append("<table summary=\"").append(tableSummary).append("\"");

            table.getCurrentLayer();
            String tableTitle = table.getTableTitle();
            tableTitle = tableTitle.replace("\"", "&quot;");
            prbuff.append(">");

            boolean layerLabelsPrinted = false;
            boolean showFootnotesCaptions = options.isIncludeFootnotesAndCaptions();

            Dimension rowHeaderDim = table.getRowHeaderCellDimensions();            
            
            // These flags make sure tbody and tfoot are each opened at most once.
            boolean tbodyStarted = false;
            boolean tfootStarted = false;
            int r = 0;
            while (r < rowHeights.length) {
                
                // A row that fails checkRow is skipped only when its height is zero or less;
                // otherwise it is still written.
                if (!checkRow(table, r, columnWidths, rowHeights)) {
                    if (rowHeights[r] <= 0) {
                        r++;
                        continue;
                    }
                }
                
                // Column 0's area type decides how the whole row is handled.
                int cc = table.getCellAreaType( r, 0 /*c*/ );
                                
                // Rows of area types 2 and 3 are dropped entirely when footnotes and captions are
                // excluded.
                if (!showFootnotesCaptions && (cc == 2 || cc == 3)) {
                    r++;
                    continue;
                }
                // The first row of type 2 or 3 closes the body and opens the footer, and every
                // later row stays in the footer.
                if (!tfootStarted && (cc == 3 || cc == 2)) {
                    prbuff.append("</tbody").append("><tfoot").append(">\n");
                    tfootStarted = true;
                }
                if (cc == 8)  {
                    // layer row: written once, spanning all visible columns
                    if( !layerLabelsPrinted ) {
                        String layerClass = "layers titleLayerSeparator";
                        // Only visible columns are counted; widths {40, 0, 60} give colspan="2".
                        int numCols = 0;
                        for (final int w : columnWidths) {
                            if (w > 0) {
                                ++numCols;
                            }
                        }
                        prbuff.append("<tr ").append(">\n").append(String.format("<td  colspan=\"%d\">\n", numCols));
                        
                        writeLayerLabel(table, prbuff, options, beginningLayerTable, showAllLayers);
                        prbuff.append("</td>\n").append("</tr>\n\n");
                        layerLabelsPrinted = true;
                    }
                } else {
                   
                    // The first row whose type is not 1, 8, 2 or 3 opens tbody. Later non-caption
                    // rows only open a tr, and type 1 rows get none because formatCell writes them
                    // as a caption element.
                    if (!tbodyStarted && cc != 1 && cc != 8 && (cc != 2 && cc != 3)) {
                        prbuff.append("<tbody tabindex=1>");
                        tbodyStarted = true;
                        prbuff.append("<tr>\n");
                    } else if (cc != 1)
                        prbuff.append("<tr>\n");

                        // This loop runs for every non-layer row. cc is reassigned for each cell,
                        // so the closing check after the loop sees the area type of the last
                        // column.
                        for (int c = 0; c < columnWidths.length; ++c) {
                       
                            CellData cdata = table.getCell( r, c);
                            cc = table.getCellAreaType(r, c);

                            if (cdata != null) { // cell has contents
                                
                                // Handle row/col spans. Compute the correct
                                // number of cells to span.                      
                                int rspan = 1;
                                int cspan = 1;
                           
                                // Header spans are passed through getVisibleSpan with the row
                                // heights or column widths. A result below 1 suppresses the cell
                                // at the span check.
                                if (cdata instanceof HeaderCellData) {                               
                                    HeaderCellData hdata = (HeaderCellData) cdata;
                                    rspan = hdata.getRowSpan();
                                    cspan = hdata.getColumnSpan();
                                    if( rspan >= 1 ) {
                                        
                                        rspan = getVisibleSpan(rowHeights, r,  rspan, true );
                                    }
                                    if( cspan >= 1 ) {
                                        cspan = getVisibleSpan(columnWidths, c, cspan, false );
                                    }                                   
                                             
                                } else {
                                    
                                    // Plain cells are dropped when their own row or column is
                                    // hidden. Header cells are not, because their span may cover
                                    // visible cells.
                                    if (columnWidths[c] <= 0)
                                        continue;
                                    if (rowHeights[r] <= 0)
                                        continue;    
                                }
                                
                                // This area spans the full table width.
                                if (cc == 3)  {
                                    // The span counts all columns, hidden ones included.
                                    cspan = columnWidths.length;
                                }
                                
                                if( cspan >= 1 && rspan >= 1 ) {
                                  
                                    prbuff.append(formatCell(table, cdata, cc, 
                                            r, c, rspan, cspan, 
                                            showFootnotesCaptions, 
                                            styling, options.isWebReport(), beginningLayerTable, showAllLayers, accessibility)); 
                                }
                            } else if (cc != 7 && (cc != 6 || c < rowHeaderDim.width)) {
                                // Empty cell outside the label area: only visible corner cells
                                // that are not covered by a merged neighbour are written.
                                if (c < cornerDim.width && !mergedAbove(table, r, c) && !mergedLeft(table, r, c)
                                        && columnWidths[c] > 0 && rowHeights[r] > 0) {
                                    // These corner cells get a class but no inline style.
                                    prbuff.append(String.format("<td class=\"%s\"", getAreaClassValue(cc, styling, r)));
                                    if (accessibility) {
                                        // firstAccessibleRow is set by whichever cell writer
                                        // reaches it first, so the numbering is shared with
                                        // formatCell.
                                        if (firstAccessibleRow == -1)
                                            firstAccessibleRow = r;
                                        prbuff.append(" data-rc=\"" + (r - firstAccessibleRow)
                                                + "_" + c + "\" tabindex=\"-1\" ");
                                    }
                                    prbuff.append("></td>\n");
                                }
                            } else {

                                // Empty cell in the label area, or in the row header
                                // beyond the row header width.
                                if (columnWidths[c] <= 0)
                                    continue;
                                if (rowHeights[r] <= 0)
                                    continue;
                                
                                // A default CellData is used. Only for area type 7 is it filled
                                // from the display headings, using the area-relative position, so
                                // other areas keep its default background.
                                CellData emptyData = new CellData();
                                if ( cc == 7 ) {
                                    // extract the empty cell properties
                                    TableLayer currentLayer = table.getCurrentLayer();
                                    long RowHeading = currentLayer.getRowHeadingHandle();
                                    long ColHeading = currentLayer.getColumnHeadingHandle();
                                    
                                    // The Point's y and then x are passed after the layer and
                                    // heading handles.
                                    Point pos = table.convertToAreaRelativeCellLoc(7, r, c);
                                    table.getDisplayHeadings().GetEmptyCellProperties(table.getLayerHandle(), RowHeading, ColHeading, pos.y, pos.x, emptyData);                                                                               
                                 
                                }
                                Color bgColor = emptyData.getBackgroundColor();
                                // With no background color, bg is empty and no style attribute is
                                // written.
                                String bg = (bgColor != null) ? ColorDecoder.getColorValue(bgColor) : "";
                                
                                String bgStyle = (bg.length() > 0  && styling) ?  
                                                 String.format("background:%s;", bg) : "";
                                
                                String borderClasses = getBorderClasses(table, cc, r, c);
                                prbuff.append("<td");
                                if (accessibility) {
                                    if (firstAccessibleRow == -1)
                                        firstAccessibleRow = r;
                                    // data-rc holds the row (relative to the first accessible row)
                                    // and the column of the cell.
                                    prbuff.append(" data-rc=\"" + (r - firstAccessibleRow)
                                            + "_" + c + "\" tabindex=\"-1\" ");
                                    prbuff.append("");
                                }
                                prbuff.append(String.format(" class=\"%s%s\"", getAreaClassValue(cc, styling, r), borderClasses));
                                if (bgStyle.length() > 0) {
                                    prbuff.append(String.format(" style=\"%s\"", bgStyle));
                                }
                                // Web reports also get decimal alignment information.
                                if (bgStyle.length() > 0 && options.isWebReport()) {
                                    exportDecimalInfo(cdata, prbuff);
                                }
                                prbuff.append(">");
                                // A non-breaking space keeps the empty cell from collapsing in a
                                // browser.
                                prbuff.append("&nbsp;");                            
                                prbuff.append("</td>\n");
                              
                            }
                        }
                        // This uses the last column's area type, not column 0's.
                        if (cc != 1)
                            prbuff.append("</tr>\n");
                    
                }
               
                ++r;
            } 
            // Only the innermost open section is closed before the table end tag.
            if (tfootStarted) {
                prbuff.append("</tfoot>\n");
            } else {
                prbuff.append("</tbody>\n");
            }

            prbuff.append("</table>\n");
            
        } catch (IOException e) {
          // An IOException from a helper ends the export with false, and the partly written HTML
          // stays in prbuff.
          e.printStackTrace();
          return false;
        }
        return true;
    }

    /**
     * Builds one cell's markup: a caption element for area type 1 and a td for every other area.
     * When styling is on or an inline style was built, it adds the class, style and align
     * attributes.
     */
    @Override
    protected String formatCell(LightPivotTable table, CellData cdata, int cellarea, int row, int col, int rspan,
            int cspan, boolean showNotesLabels, boolean stylesOn, boolean forCloud, boolean beginningLayerTable, boolean showLayerTables, boolean accessibility) {
        
        AreaData adata = getAreaData(table, cellarea);
    
        // A merged-simple table forces align to "top" further down, whatever the cell alignment.
        boolean binSimpleButton = table.isMergedSimple();
        
        Color textColor = cdata.getTextColor();
        Color backgroundColor = cdata.getBackgroundColor();
        String fgStr = (textColor != null) ? ColorDecoder.getColorValue(textColor) : "";
        String bgStr = (backgroundColor != null) ? ColorDecoder.getColorValue(backgroundColor) : "";        

        // Both fragments are built regardless of stylesOn, but they are only copied into the style
        // when stylesOn is true.
        String fgStyle = (fgStr.length() > 0) ? String.format(" color:%s;", fgStr) : "";
        String bgStyle = (bgStr.length() > 0) ? String.format(" background:%s;", bgStr) : "";
        
        // A span of 1 produces no attribute.
        String rspanAttr = (rspan > 1) ? String.format(" rowspan=\"%d\"", rspan) : "";
        String cspanAttr = (cspan > 1) ? String.format(" colspan=\"%d\"", cspan) : "";

        String align = "";
        byte valign = 0;
        
        // Non-numeric cells get "left" when the area's horizontal alignment has this code, the
        // same code that the cell mapping below turns into right for numbers and left otherwise.
        if (adata.getHorizontalAlignment() == 64173 && (cdata.isNumeric() == false)) {
            align = "left";
        }
        
        
        // The cell's own alignment wins over the area's. A recognised vertical value then replaces
        // the horizontal one because both write the same variable; for example, halign 4 with
        // valign 3 gives "bottom".
        if (cdata.isAlignmentSet()) {
            int halign = cdata.getHorizontalAlignment();
            if (halign == 2) {
                align = "left";
                
            } else if (halign == 0) {
                align = "center";
                
            } else if (halign == 4) {
                align = "right";
                
            } else if (halign == 64173) {
                align = cdata.isNumeric() ? "right" : "left";                
            }
            valign = cdata.getVerticalAlignment();
            if (valign == 1) {
                align = "top";
            } else if (valign == 0) {
                align = "center";
            } else if (valign == 3) {
                align = "bottom";
            }
        }
        if (binSimpleButton) {
            align = "top";
        }

        StringBuffer cellStyle = new StringBuffer();

        String task = "";
        String cellDataText = getCellText(table, cdata, cellarea, row, col, showNotesLabels, binSimpleButton);
        
        task = ""; // default
        
        // Blank or null text becomes a non-breaking space and gets only the background color.
        if (cellDataText != null && cellDataText.trim().length() > 0) {
            
            // When all layers are shown, captions of layers after the first are hidden, so only
            // the first layer's caption is displayed.
            if (cellarea == 1 && beginningLayerTable == false && showLayerTables) {
                cellStyle.append("display:none");
            }
            
        	if(stylesOn) {
                // add the cell font information inline
    	        Font font = null;
    	        // Attempt to have real fontfamily, bold, italic, and size
    	        if (cdata  != null && cdata.isStyleSet()) {
    	           
	                // The bits match Font.BOLD (1) and Font.ITALIC (2), so a bold italic cell
	                // gives style 3.
	                int style = 0;
	                
	                if (cdata.isBold()) {
	                    ++style;
	                }
	                
	                if (cdata.isItalic()) {
	                    style += 2;
	                }
	                int size = cdata.getFontSize();
	                
	                font = new Font(cdata.getFontFamily(), style, size);
	    	    } 
    	        
    	        if (font != null) {
    	            // font-size is specified in points, converted from 96 dpi
	                float fsize = font.getSize() * 72.0F / 96.0F;
	                cellStyle.append(String.format("font-family:%s; font-weight:%s; font-size:%.1fpt; font-style:%s; text-decoration:%s;",
	                    getFontFamily(font.getFamily()),
	                    font.isBold() ? "bold" : "normal",
	                    fsize, 
	                    font.isItalic() ? "italic" : "normal",
	                    cdata.isUnderline() ? "underline" : "normal"
	                    ));
    	        }
        	
        	    // add the foreground and background colors.
                if (fgStyle.length() > 0) {                
                    cellStyle.append(fgStyle);
                }
                
                if (bgStyle.length() > 0) {
                    cellStyle.append(bgStyle);
                }                   
    	    }            	                        
        } else {
            cellDataText = "&nbsp;";
            // add the cell background color inline
            if (stylesOn && bgStyle.length() > 0) {
                cellStyle.append(bgStyle);
            }
        }
        
        // Apply class information.
        String borderClasses = getBorderClasses(table, cellarea, row, col);
        // Border classes from getBorderClasses are appended directly after the area class.
        String sClassVal = getAreaClassValue(cellarea, stylesOn, row) + ((borderClasses.length()>0)?borderClasses:"");
        
        boolean isTitle = false;
        if (cellarea == 6) {
            boolean isRowHeading = table.getHeadingRole(table, cellarea, row, col) == 1;
        }

        StringBuilder sb = new StringBuilder();
        if( cellarea == 1 ) {
           //we're in the caption area -- print this cell as a caption tag instead of table cell 
           int totalWidth = table.getTableMeasurer().getTotalWidth();
      
           // Captions get the table's total measured width, for example "width:640px", with a ';'
           // in front when other declarations are already present.
           cellStyle.append((cellStyle.length() > 0) ? ";" : "").append(String.format("width:%dpx",totalWidth));
           sb.append("<caption");
        } else {

            sb.append("<td");
            if (accessibility) {
                if( firstAccessibleRow == -1 ) {
                    firstAccessibleRow = row;
                }
                sb.append(" data-rc=\"" + (row-firstAccessibleRow) + "_" + col + "\" " + "tabindex=\"-1\" ");
            }
        }
                    

        // With no styling and no inline style, only the spans are written; otherwise class, style
        // and align follow. Captions never get span attributes.
        if ( ! stylesOn && cellStyle.length() <= 0) {
            // There is no styling for this cell.
            if (cellarea != 1) {
                sb.append(rspanAttr).append(cspanAttr);
            }
        } else {
            if (cellarea != 1) {
                sb.append(rspanAttr).append(cspanAttr);
            }
            sb.append(String.format(" class=\"%s\"", sClassVal));
            if (cellStyle.length() > 0) {
                sb.append(String.format(" style=\"%s\"", cellStyle));
            }
            if (align.length() > 0) {
                sb.append(String.format(" align=\"%s\"", align));
            }
        }
        
        String cellContent = task + cellDataText;
        
        // Cells with footnote indexes get a title tooltip, except cells of area type 3.
        if (cellarea != 3 && cdata.getFootnotesIndexArray().length >0) {
            String tooltipText = getTooltipText( table, cdata);
            sb.append(String.format(" title=\"%s\"", tooltipText));
        }
        
        if( cellarea == 1 ) {
            return sb.toString() + ">" + cellContent + "</caption>\n";
        } else {
            return sb.toString() + ">" + cellContent + "</td>\n";
        }
    }
    
    

    /**
     *  Output the layer label(s)
     * 
     * @throws IOException
     */
    @Override
    protected void writeLayerLabel(LightPivotTable table, StringBuilder prStrBuff, DocumentExportOptions options, boolean forCloud, boolean showAllLayers) throws IOException {
        // Decides whether footnote markers on layer titles are wrapped in sup or sub tags.
        boolean useSuperScripts = table.getFootnoteHandler().getUseSuperScripts();
        String[] layerTitleFootnoteMarkers = table.getLayerTitleFootnoteMarkers();
        CellData[] layerCells = table.getCurrentLayer().getLayerCells();

        // A layer with no layer cells writes nothing, not even the alignment wrappers.
        if (layerCells == null || layerCells.length == 0) {
            return;
        }
        
        CellData[] activeCells = getActiveLayerCells();
        
        int[] dimRole = table.getDimRoleArray();
 
        int first = 0;
        // The first layer cell's alignment is used, or the layer format's when that cell sets
        // none. Code 4 wraps the output in a right-floating div and code 0 wraps it in center; the
        // matching closers are written at the end.
        int horizontalAlignment = layerCells[first].isAlignmentSet() ? layerCells[first].getHorizontalAlignment()
                : table.getLayerFormat().getHorizontalAlignment();
        if (horizontalAlignment == 4 ) { // right
            prStrBuff.append("<div style=\"float:right;\">");
        } else if (horizontalAlignment == 0) { // center
            prStrBuff.append("<center>");
            
        }
        // Title for each layer cell followed by the current value for that layer.
        boolean multipleCellsInRow = true;
        int start = 0;

        if( multipleCellsInRow ) {
            prStrBuff.append( "<table>\n" );
        }

        prStrBuff.append("<tr>\n");
        
        // includeDimRole reports whether any dimension-role mapping applies. That result decides
        // whether labels are written in cloud mode and whether the single-dimension path is used.
        boolean hasMapping = includeDimRole(dimRole);
        boolean hasChanged;
        
        // The labels and category sets are indexed by comboIdx, which moves forward once for each
        // cell of role 3.
        ArrayList layerCatLabels = layerControlData.getDimensionLabels();
        LinkedHashSet[] layerCatArrays = layerControlData.getCategoriesArray();
        
        int comboIdx = 0;
        boolean hasWrittenCategory = false;
        String prevCatStr = "";

        // Role 2 cells build up a prefix, and role 3 cells write a matched category and close
        // their row. Any other role writes "label: " once per combo, and only when that combo has
        // more than one category.
        for (int i = start; i < dimRole.length; i++) {
            String strEnd = useSuperScripts ? "sup" : "sub";
            // With superscripts on, a marker "a" becomes "<sup>a</sup>"; an empty marker gives an
            // empty string.
            String catStr = layerTitleFootnoteMarkers[i].length() > 0 
                    ? String.format("<%s>%s</%s>", strEnd, layerTitleFootnoteMarkers[i], strEnd)
                    : "";
            // Handles the single-dimension case with several categories, outside cloud mode and
            // without a mapping.
            if (!hasMapping && !forCloud && layerCatArrays[comboIdx].size() > 1 && dimRole.length == 1) {
                writeALabel(options, layerCells[i], (String) layerCatLabels.get(comboIdx) + ": ", catStr, activeCells[i].getCellText(), prStrBuff, forCloud, comboIdx, showAllLayers, false);
                hasWrittenCategory = true;
            }

            if (dimRole[i] == 3) {
                // Match against any previous label cells.
                String catValIN = "";
                // The value stays empty when there are fewer active cells than roles.
                if (i < activeCells.length) {
                    catValIN = activeCells[i].getCellText();
                }

                // The collected role 2 text is put in front of this cell's text, so prefix "Region
                // " and text "North" are matched as "Region North".
                String category = getMatchedCat(layerCatArrays[comboIdx], prevCatStr + layerCells[i].getCellText());
                writeALabel(options, layerCells[i], category, catStr, catValIN, prStrBuff, forCloud, comboIdx, showAllLayers, true);

                // end the row
                prStrBuff.append("</tr>\n");
                // A new row is opened unless this was the last role, which keeps the tr tags
                // balanced.
                if (i != dimRole.length - 1) {
                    prStrBuff.append("<tr>\n");
                }

                comboIdx++;
                hasWrittenCategory = false;
                // Resetting the prefix and the written flag makes the next combo start fresh.
                prevCatStr = "";
            } else if (dimRole[i] == 2) {

                // collect the label as a prefix for the next category match
                prevCatStr = prevCatStr + layerCells[i].getCellText() + " ";
            } else {
                // Determine if the layer cell needs it's index to be marked
                hasChanged = layerCatArrays[comboIdx].size() > 1 && !hasWrittenCategory;

                // In cloud mode, labels of roles other than 2 and 3 are written only when a role
                // mapping exists.
                if ((!forCloud || hasMapping) && hasChanged) {
                    String category = (String) layerCatLabels.get(comboIdx);

                    writeALabel(options, layerCells[i], category + ": ", catStr, activeCells[i].getCellText(), prStrBuff, forCloud, comboIdx, showAllLayers, false);

                    hasWrittenCategory = true;
                }
            }
        }

        // multipleCellsInRow is fixed to true here, so the label rows are always wrapped in a
        // nested table.
        if( multipleCellsInRow ) {
            prStrBuff.append( "</table>" );
        }
        
        if (horizontalAlignment == 4 ) {
            prStrBuff.append("</div>");
            
        } else if (horizontalAlignment == 0) {
            prStrBuff.append("</center>" );
            
        }
    }

    /**
     * Appends the footnote markers to the label, works out whether a combo may be shown (web
     * report or interactive layer), and passes everything on with a fixed one-column td opener.
     */
    @Override
    protected void writeALabel(DocumentExportOptions options, CellData cdata, String label, String catStr,
                               String catVal,
                               StringBuilder prStrBuff, boolean showAllLayers, int comboIdx, boolean multipleCellsInRow, boolean muststartrowAfterL)
            throws IOException {

        // Determine if we need to set a properties string for the TD label.
        String tdParams = "";
        String labelValue = "";
        boolean hasChanged = false;

        labelValue = label + catStr;

        boolean fRenderCombo = options.isWebReport() || options.isInteractiveLayer();
        boolean fRenderBoth = showAllLayers && (muststartrowAfterL) && fRenderCombo;

        determineLayerContent(prStrBuff, fRenderCombo, String.format("<td  colspan=\"%s\">", 1), labelValue, catVal, showAllLayers, comboIdx, multipleCellsInRow, muststartrowAfterL);
    }

    /**
     * Writes a layer label cell, or a layer combo box in its place.
     *
     * @param prWriter           The buffer receiving the content.
     * @param fComboChecking     Whether a combobox may be rendered.
     * @param tdParams           The opening cell tag.
     * @param labelValue         The label text.
     * @param catValue           The current category value for the combo.
     * @param comboIdx           The combobox index.
     */
    @Override
    protected void determineLayerContent(StringBuilder prWriter, boolean fComboChecking,
                                         String tdParams, String labelValue, String catValue, boolean layerTables, int comboIdx, boolean isFirstCell, boolean muststartrowAfterL)
            throws IOException {
        // The category set at comboIdx decides whether there is anything to choose from.
        LinkedHashSet[] layerCategories = layerControlData.getCategoriesArray();
                     
        boolean fRenderCombo = fComboChecking;

        // A combo is written only when every condition holds, including more than one category; in
        // all other cases the label text is written.
        if (layerTables && layerCategories[comboIdx].size() > 1 && isFirstCell && muststartrowAfterL && fComboChecking) {
            fRenderCombo = true;
        } else {
            fRenderCombo = false;
        }

        // Open the cell.
        prWriter.append(tdParams);

        // Append the label or the combo.
        if (!fRenderCombo) {
            prWriter.append(labelValue);
        } else {
            // The combo is built from the category set, with the current value passed in.
            addLayerCombo(prWriter, catValue, layerCategories[comboIdx]);

        }
        prWriter.append("</td>\n");

        // Also write the label into a cell of its own.
        if (layerTables && muststartrowAfterL
                && fComboChecking) {
            prWriter.append(String.format("<td  colspan=\"%s\">", 1));
            prWriter.append(labelValue);
            prWriter.append("</td>\n");

        }

    }

}
