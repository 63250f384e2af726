/*
 * Converts one layer of a pivot table into an HTML table, with optional keyboard-accessibility
 * attributes and optional decimal-alignment data for web reports. The caller first runs
 * prepareLayerExport, which records the current layer's index, its layer cells and its layer
 * control data. A later exportTable call for any layer compares against that saved state to choose
 * which layer is visible and to fill the layer selector. exportTable walks the measured grid row
 * by row and opens the caption, tbody or tfoot sections by area type. It delegates each cell to
 * formatCell, which combines getAreaClassValue and getBorderClasses for CSS classes with
 * getCellText and exportDecimalInfo for content and data attributes. Fields such as cellFormatter,
 * mDecimalSeparator and firstAccessibleRow are reset at the start of each exportTable call and
 * read by the helpers during that call.
 */
package com.qualara.shared.export.table_export;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.base.ColumnHeader;
import com.ibm.statistics.lighttable.base.Footnote;
import com.ibm.statistics.lighttable.base.RowHeader;
import com.ibm.statistics.lighttable.base.TableLayer;
import com.ibm.statistics.lighttable.data.AreaData;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.data.HeaderCellData;
import com.ibm.statistics.lighttable.data.LtLayerControlData;
import com.ibm.statistics.lighttable.renderer.TableMeasurer;
import com.ibm.statistics.lighttable.util.LtCellFormatter;
import com.qualara.java_client.core.documents.data.dictionary.FormatType;
import com.qualara.java_client.core.documents.data.dictionary.SPSS_Format;
import com.qualara.java_client.core.resources.CoreResUtil;
import com.qualara.shared.export.DocumentExportOptions;
import com.qualara.shared.export.table_look.ColorDecoder;
import com.qualara.shared.export.table_look.TableProperties;
import com.qualara.uitools.res.UIToolResUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.io.IOException;
import java.io.Writer;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Builds HTML in a StringBuilder and keeps state between calls, so one instance should serve one
 * export sequence at a time: prepareLayerExport, then exportTable for each layer.
 */
public class LightTableHTMLExporter {

    /**
     * Name of the script function that the layer select element calls on change, passing the
     * select element itself.
     */
    private static final String layerFunction = "switchLayer";
    /**
     * Layer index that was current when prepareLayerExport ran. exportTable compares each exported
     * layer against it to decide whether the body and footer are shown.
     */
    private int activeLayerIndex;
    /**
     * Table row of the first cell given a data-rc attribute. Set to -1 at the start of each export
     * and fixed at the first accessible cell, so data-rc row numbers start at 0.
     */
    protected int firstAccessibleRow;
    static String copyright(){
    	return
    	"\n\n(C) Copyright Example Vendor Ltd. 1989, 2013.\n\n"
    	;
    }
    /**
     * Layer label cells of the prepared layer. writeLayerLabel reads their text for every exported
     * layer, so each layer's selector shows the prepared layer's values.
     */
    private CellData[] activeLayerCells;
    /**
     * Built by prepareLayerExport and required before exportTable when the table has more than one
     * layer. It supplies the data-layer key and the per-layer category sets used for labels and
     * select options.
     */
    protected LtLayerControlData layerControlData;

    /**
     * Localized text templates loaded once per class. The COUNTS templates are String.format
     * patterns filled with row, column and layer counts.
     */
    protected static String TABLE_TEXT = CoreResUtil.getString("IDS_HTML_TABLE_TEXT");
    protected static String TABLE_COUNTS_TEXT = CoreResUtil.getString("IDS_HTML_TABLE_COUNTS_TEXT");
    protected static String HEADER_COUNTS_TEXT = CoreResUtil.getString("IDS_HTML_HEADER_COUNTS_TEXT");
    protected static String HEADER_COUNTS_LAYERS_TEXT = CoreResUtil.getString("IDS_HTML_HEADER_COUNTS_LAYERS_TEXT");
    /**
     * Decimal separator of the table's locale, or of the fallback locale. It is written as
     * data-decimal-char and compared with each cell's decimal mark.
     */
    protected char mDecimalSeparator;
    /**
     * Taken from the table at the start of exportTable and used later by getIntegerPart and
     * getDecimalMark.
     */
    protected LtCellFormatter cellFormatter;

    /**
     * Set to true after the first successful write through the Writer overload and never reset.
     * From then on, exceptions in later calls print their stack traces.
     */
    private boolean exportDone = false;

    /**
     *
     * @param pivotTable - the Pivot table
     */
    public void prepareLayerExport(LightPivotTable pivotTable) {
    	// Must run before exportTable. The three values captured here are read while the other
    	// layers are exported.
    	activeLayerIndex = pivotTable.getCurrentLayerIndex();
    	activeLayerCells = pivotTable.getCurrentLayer().getLayerCells();
    	layerControlData = new LtLayerControlData(pivotTable);
    }

    /**
     *
     * @return the index of the layer that was current when the export was prepared
     */
    public int getActiveLayerIndex() {
		return activeLayerIndex;
	}

    /**
     *
     * @return the layer cells of the layer that was current when the export was prepared
     */
	public CellData[] getActiveLayerCells() {
		return activeLayerCells;
	}

	/**
	 * @return the control data used by the layer combo
	 */
	public LtLayerControlData getLayerControlData() {
		return layerControlData;
	}

	/**
     * Exports a Light Table to HTML.
     *
     * @param table the Light Table
     * @param opts the export options
     * @param writer the output writer
     * @return whether the export succeeded or not
     */
    public boolean exportTable(LightPivotTable table, DocumentExportOptions opts, Writer writer) {
    	// Defaults to viewer mode. The accessible flag is always false on the Writer path.
    	return exportTable(table, opts, writer, true);
    }

    /**
     * Exports a Light Table to HTML.
     *
     * @param table the Light Table
     * @param opts the export options
     * @param writer the output writer
     * @param inViewer whether we are exporting in the viewer
     * @return whether the export succeeded or not
     */
    public boolean exportTable(LightPivotTable table, DocumentExportOptions opts, Writer writer, boolean inViewer) {
    	try {
	    	// The whole table is built in memory first, so the writer receives nothing if building
	    	// fails with an exception.
	    	StringBuilder html = new StringBuilder();
	    	boolean result = exportTable(table, opts, html, inViewer, false);
	    	writer.append(html.toString());
	    	exportDone = true;
	    	return result;
    	} catch(IOException e) {
    		e.printStackTrace();
    		return false;
    	} catch(Exception e) {
    		if (exportDone == false) {
    			return false;
    		}
    		else {
		    	e.printStackTrace();
		    	return false;
    		}
    	}
    }


    /**
     * Exports a Light Table to HTML.
     *
     * @param table the Light Table
     * @param opts the export options
     * @param html the output builder
     * @param inViewer whether we are exporting in the viewer
     * @param accessible whether the table is made keyboard accessible
     * @return whether the export succeeded or not
     */
    public boolean exportTable(LightPivotTable table,
    		DocumentExportOptions opts,
    		StringBuilder html, boolean inViewer, boolean accessible) {

    	// Kept in a field because getIntegerPart and getDecimalMark use the formatter while cells
    	// are being formatted.
    	cellFormatter = table.getCellFormatter();
        boolean lookNFeel = opts.isHtmlWithStyle();

        try {

        	// Get the decimal separator
        	Locale locale = table.getFormatSettings().getLocale();
        	if (locale == null) {
            	locale = UIToolResUtil.getSPSSLocale();
        	}
        	// The separator comes from the table's locale when it has one, otherwise from the
        	// default locale of UIToolResUtil.
        	mDecimalSeparator = new DecimalFormatSymbols(locale).getDecimalSeparator();

        	// Reset per call, so data-rc coordinates in each exported layer count from that
        	// layer's first accessible cell.
        	firstAccessibleRow = -1;

	        TableProperties tableProperties = table.getTableLook();
	        Dimension cornerDimension = table.getCornerCellDimensions();
	        TableMeasurer measurer = table.getTableMeasurer();
	        int[] columnWidths = measurer.getColumnWidths();
	        int[] rowHeights = measurer.getRowHeights();
	        int numDataRows = measurer.getNumDataRows();
	        int numDataCols = measurer.getNumDataColumns();

	        // Sum of all measured column widths, hidden (zero-width) columns included. It becomes
	        // the table's CSS width.
	        int totalWidth = 0;
	        for (int width : columnWidths) {
	            totalWidth += width;
	        }

	        // Layer 0 is treated as the default layer; only it opens the itemBody wrapper div.
	        // renderAsActiveLayer instead decides which layer's body and footer are displayed.
	        boolean defaultLayer = table.getCurrentLayerIndex() == 0;
	        final boolean renderAsActiveLayer = table.getCurrentLayerIndex() == getActiveLayerIndex();

	        if (defaultLayer) {
	        	html.append("<div class=\"itemBody\">\n");
	        }

	        // Remember we need to escape double quotes in the summary attribute.
	        String summary = table.getTableSummary();
	        // Without an explicit summary, the generated accessibility text (title, header counts,
	        // table counts) is used.
	        if (summary == null || summary.isEmpty())
	        	summary = GetTableAccessiblityText(table);
	        summary = summary.replace("\"", "&quot;");
	        html.append("<table summary=\"").append(summary).append("\"");

	        // Each layer gets a data-layer=<layer key> attribute matching the layer control data.
	        // It is only written if there are multiple layers.
	        Integer currentLayer = table.getCurrentLayerIndex();

	        if (table.getLayerCount() > 1 ) {
		        // The key comes from the control data's index-to-key map, so this fails if
		        // prepareLayerExport was not called for a multi-layer table.
		        String layerName = (String)layerControlData.getIndexKeyMap().get(currentLayer);
		        if (!layerName.isEmpty())
		        	html.append(" data-layer=\"").append(escapeHTMLReservedChars(layerName)).append("\"");
	        }

	        // Are we making this table accessible?
	        if (accessible)
	        	html.append(" tabindex=\"0\" role=\"grid\"");

	        // Write the table.  We need to add the class to the style.
	        html.append(String.format(" style=\"width:%dpx%s", totalWidth,
                    opts.getTableStyle() != null ? " " + opts.getTableStyle() : ""));
	        html.append("\" ");

	        // Get our data for the info project
	        TableLayer activeLayer = table.getCurrentLayer();
            RowHeader rowHeader = activeLayer.getRowHeader();
            String textRowLabels = "";
            String textColLabels = "";
            String textLayerDims = "";
            String textColDims = "";
            String textRowDims = "";

	        // Each string is escaped because it is placed inside a double-quoted attribute below.
	        textColLabels = escapeHTMLReservedChars(getColumnLabels(activeLayer.getColumnHeader()));
		    textRowLabels = escapeHTMLReservedChars(getRowLabels(rowHeader));
		    textLayerDims = escapeHTMLReservedChars(getLayerDimensions(table));
		    textColDims = escapeHTMLReservedChars(getColDimensions(table));
		    textRowDims = escapeHTMLReservedChars(getRowDimensions(table));


            // Write some data to the <table> element indicating where the split line goes and the
            // number of rows and columns.  We write both a class based on the lookname and the
            // table name.
            String maxColWidth = (String)tableProperties.getGeneralProperties().get("maximumColumnWidth");

            //quote our title properly for an HTML attribute
            String theTitle = table.getTableTitle();
            theTitle = theTitle.replace("\"", "&quot;");
            String typeOfLook = "Default";

            // Without style export the look name stays "Default". A restyled web report always
            // uses WebReportBlue; otherwise the table look's own name is used.
            if (lookNFeel)
            {
            	if (opts.isWebReport() && opts.isRestyle())
            	{
            		//map this to WebReportBlue and be done with it
            		typeOfLook = "WebReportBlue";
            	}
            	else
            		//we might have a user defined look here
            		typeOfLook = tableProperties.getTableLookName();
            }
            // The title is concatenated into the format pattern, so each % is doubled to stop
            // String.format from reading it as a specifier. For example, "Growth 5%" becomes
            // "Growth 5%%" and is printed as "Growth 5%". The look name fills both the class and
            // data-lookName.
            html.append(String.format("class=\"%s PivotTable\" aria-label=\"" + theTitle.replace("%", "%%") + "\" role=\"complementary\" " +
            		"data-lookName=\"%s\" data-rowLabelWidth=\"%d\" data-colLabelHeight=\"%d\" " +
            		"data-NumRows=\"%d\" data-NumCols=\"%d\" " +
            		"data-rowLabels=\"%s\" data-decimal-char=\"%s\" " +
            		"data-col-labels=\"%s\" data-row-labels=\"%s\" " +
            		"data-layer-dimension=\"%s\" " +
            		"data-column-dimension=\"%s\" data-row-dimension=\"%s\" " +
            		"data-maxColWidth=\"%s\">\n",
            		typeOfLook, typeOfLook, cornerDimension.width, cornerDimension.height,
            		numDataRows, numDataCols,
            		table.areDimensionNamesInCorner() ? "Corner" : "Nested",
            		mDecimalSeparator,
                    textColLabels, textRowLabels,
                    textLayerDims, textColDims, textRowDims, maxColWidth));

	        boolean layersDone = false;

	        // The same flag later decides whether footnote markers are added to cell text.
	        boolean footerFootnotesAndCaptionsToViewer = opts.isIncludeFootnotesAndCaptions();

	        // Its width is the number of row header columns. It decides which empty cells in the
	        // row header area are still written as blank corner cells.
	        Dimension rhDimension = table.getRowHeaderCellDimensions();
	        boolean bodyStarted = false;
	        boolean footerStarted = false;

	        // Iterate through the table
	        for (int row = 0; row < rowHeights.length; ++row) {
	            // if isn't necessary skip row
	            if (!checkRow(table, row, columnWidths, rowHeights) && rowHeights[row] <= 0) {
	                continue;
	            }

	            // The type of column 0 decides the row-level handling: skipping, opening the
	            // footer or body, and whether a tr is opened.
	            int areaType = table.getCellAreaType(row, 0);

	            // Skip footnotes (3) and captions (2) unless they are to be included.
	            if (!footerFootnotesAndCaptionsToViewer &&
	                    ((areaType == 3) || (areaType == 2))) {
	                continue;
	            }

	            // footnotes and captions go into the table footer
	            if (!footerStarted && ((areaType == 3) || (areaType == 2))) {
	                // Only the layer saved by prepareLayerExport shows its footnotes and captions;
	                // other layers get a hidden tfoot.
	                String style = renderAsActiveLayer ? " style=\"display:table-footer-group\"": " style=\"display:none\"";
	                html.append("</tbody><tfoot").append(style).append(">\n");
	                footerStarted = true;
	            }

	            // layer area
	            if (areaType == 8) {
		            // The layer area can take several grid rows, but only one layerInfo row is
		            // written, spanning every column with a positive width. For example, widths
		            // {40,0,60,60} give colspan 3.
		            if (!layersDone) {
		                final String thisLayerSeparator = "layers titleLayerSeparator";
		                int layerColspan = 0;
		                for (int width : columnWidths) {
		                    if (width > 0)
		                        layerColspan++;
		                }

		                String defaultLayerClass = defaultLayer ? "defaultLayer " : "";

		            	// The layer area is repeated for every column; only the first one is written.
		                html.append(String.format("<tr class=\"layerInfo\">\n<td class=\"%s%s\" " +
		                        "colspan=\"%d\"" + ">\n",
		                        defaultLayerClass, thisLayerSeparator, layerColspan));
		                writeLayerLabel(table, html, opts, defaultLayer, inViewer);
		                html.append("</td>\n</tr>\n\n");
		                layersDone = true;
		            }

		            continue;
	            }

	            // start the body at the first row that is not title, layers, caption or footnotes
	            if (!bodyStarted && areaType != 1 && areaType != 8
	                    && areaType != 2 && areaType != 3) {
	                String classValue = "PivotBody ";
	                classValue += (renderAsActiveLayer ? "defaultLayer " : "" ) +
	                	getBorderClasses(table, areaType, -1, -1);
	                html.append(String.format("<tbody class=\"%s\">\n", classValue));
	                bodyStarted = true;
	                html.append("<tr>\n");
	            } else if (areaType != 1) {
	                html.append("<tr>\n");
	            }

	            for (int column = 0; column < columnWidths.length; ++column) {
	                CellData cellData = table.getCell(row, column);
	                // The area type is re-read per cell because a single row crosses corner,
	                // header and data areas.
	                areaType = table.getCellAreaType(row, column);

	                if (cellData != null) {
	                    int rowSpan = 1;
	                    int colSpan = 1;

	                    if (cellData instanceof HeaderCellData) {
	                        // calculate effective colspan or rowspan
	                        rowSpan = ((HeaderCellData) cellData).getRowSpan();
	                        colSpan = ((HeaderCellData) cellData).getColumnSpan();

	                        if (rowSpan >= 1) {
	                            rowSpan = getVisibleSpan(rowHeights, row, rowSpan, true);
	                        }
	                        if (colSpan >= 1) {
	                            colSpan = getVisibleSpan(columnWidths, column, colSpan, false);
	                        }
	                    } else if (columnWidths[column] <= 0 || rowHeights[row] <= 0) {
	                        continue;
	                    }

	                    // footnotes span the whole table
	                    if (areaType == 3) {
	                        // Footnotes are forced to span every grid column, hidden ones
	                        // included.
	                        colSpan = columnWidths.length;
	                    }

	                    if (colSpan < 1 || rowSpan < 1) {
	                        continue;
	                    }

	                	String formatted = formatCell(table, cellData, areaType, row, column,
	                    		rowSpan, colSpan, footerFootnotesAndCaptionsToViewer,
	                    		lookNFeel, opts.isWebReport(),
	                    		defaultLayer, inViewer, accessible);
	                    html.append(formatted);
	                } else if (areaType != 7 && (areaType != 6 || column < rhDimension.width)) {
	                    // Blank corner cell that is not covered by a merged header cell
	                    if (column < cornerDimension.width && !mergedAbove(table, row, column)
	                            && !mergedLeft(table, row, column) && columnWidths[column] > 0
	                            && rowHeights[row] > 0 && column != rhDimension.width - 1) {
	                        html.append(String.format("<td class=\"%s\" ",
	                        		getAreaClassValue(areaType, lookNFeel, row)));

	                        if (accessible) {
	                        	if (firstAccessibleRow == -1)
	                        		firstAccessibleRow = row;
	                        	// data-rc is "relativeRow_column". For example, if the first
	                        	// accessible cell was in row 3, a cell at row 5, column 2 gets
	                        	// "2_2".
	                        	String cRC = " data-rc=\"" + (row - firstAccessibleRow) + "_" + column + "\"";
	                        	html.append(cRC + " tabindex=\"-1\" ");
	                        }

	                        html.append(" bgcolor=\"#ffffff\"><font color=\"#000000\">&nbsp;</font></td>\n");
	                    }
	                } else if (columnWidths[column] > 0 && rowHeights[row] > 0) {
                        // Empty data cell or row header cell beyond the row header dimension
                        CellData celldata = new CellData();
                        if (areaType == 7)
                        {
				    		TableLayer activelayer = table.getCurrentLayer();
				    		long handleRowDim = activelayer.getRowHeadingHandle();
				    		long handleColDim = activelayer.getColumnHeadingHandle();
				    		Point cellLocationAreaRelative = table.convertToAreaRelativeCellLoc(7, row, column);
				    		table.getDisplayHeadings().GetEmptyCellProperties(table.getLayerHandle(),
				    				handleRowDim, handleColDim,
				    				cellLocationAreaRelative.y, cellLocationAreaRelative.x, celldata);
				    	}
						Color bgColor = celldata.getBackgroundColor();
						String colorValue = (bgColor != null) ? ColorDecoder.getColorValue(bgColor) : "";
						// The background is written inline only when a color exists and style
						// export is on.
						String htmlFormatStr =  (colorValue.length() > 0 && lookNFeel) ? String.format("background:%s;", colorValue) : "";
                        String classHeader = getBorderClasses(table, areaType, row, column);
                        html.append(String.format("<td class=\"%s\"",
                        		getAreaClassValue(areaType, lookNFeel, row) + (classHeader.length() > 0 ? classHeader : "")));

                        if (accessible) {
        	                	if (firstAccessibleRow == -1)
        	                		firstAccessibleRow = row;
        	                	String cRC = " data-rc=\"" + (row - firstAccessibleRow) + "_" + column + "\"";
        	                	html.append(cRC + " tabindex=\"-1\" ");
        	                }

						if (htmlFormatStr.length() > 0)
						    html.append(String.format(" style=\"%s\"", htmlFormatStr));

						if (opts.isWebReport())
							exportDecimalInfo(cellData, html);

						html.append(">&nbsp;</td>\n");
	                }
	            }

	            // areaType now holds the type of the last column of the row, which decides whether
	            // a tr was opened for it.
	            if (areaType != 1) {
	                html.append("</tr>\n");
	            }
	        }

	        // create an empty HTML row so that columns widths are adjusted correctly
	        html.append("<tr>\n");
	        for (int width : columnWidths) {
	            if (width > 0) {
	                html.append(String.format("<td ", width));
	                if (accessible)
	                	html.append(" tabindex=\"-1\" ");
	                html.append(String.format(" style=\"width:%dpx;padding:0px;border-spacing:0px\"></td>\n", width));
	            }
	        }

	        html.append("</tr>\n");

	        // close table
	        html.append(footerStarted ? "</tfoot>\n" : "</tbody>\n");
	        html.append("</table>\n");
        } catch (IOException e) {
    		e.printStackTrace();
    		return false;
    	}

    	return true;
    }
    /*
	 * determine and return what classes to be applied to the table cells
	 *
	 */
	 public String  getAreaClassValue(int areaType, boolean lookNFeel, int row)
	 {
		 // Maps area type to its CSS class: 1 title, 8 layers, 6 rowLabels, 5 columnLabels, 4
		 // cornerLabels, 3 footnotes, 2 caption. Both branches of each conditional give the same
		 // value, so lookNFeel has no effect.
		 String strClassType = "";
         if (areaType == 1) {
        	 strClassType = lookNFeel ? "title" : "title";
         }
         else if (areaType == 8) {
        	 strClassType = lookNFeel ? "layers" : "layers";
         }
         else if (areaType == 6) {
        	 strClassType = lookNFeel ? "rowLabels" : "rowLabels";
         }
         else if (areaType == 5) {
        	 strClassType = lookNFeel ? "columnLabels" : "columnLabels";
         } else if (areaType == 4) {
        	 strClassType = lookNFeel ? "cornerLabels" : "cornerLabels";
         } else if (areaType == 7) {
        	 strClassType = lookNFeel ? "":"";
        	 // Data cells get only a row-parity class, " e" for even grid rows and " o" for odd
        	 // ones. Striping follows the absolute table row, not the row inside the data area.
        	 if ((row % 2) == 0) {
        		 strClassType += " e";
        	 }
        	 else {
        		 strClassType += " o";
        	 }
        } else if (areaType == 3) {
       	 strClassType = lookNFeel ? "footnotes" : "footnotes";
        } else if (areaType == 2) {
        	strClassType = lookNFeel ? "caption" : "caption";
         }

		 return strClassType;
	 }

	/**
	 * Builds a space-separated class list describing cell borders. Row and column both -1 means
	 * the body frame; areas other than 5, 6 and 7 get no border classes.
	 */
	public String getBorderClasses(LightPivotTable pivotTable, int areaType, int row, int column) {
		StringBuffer borderClass = new StringBuffer();
		Point areaOrigin = pivotTable.getOffsetForArea(areaType);

		int[] roleArray = pivotTable.getHeadingRoles(areaType, row, column);
		int roleValue = 0;
		// Column header roles are indexed by the row within the area, others by the column.
		int index = areaType == 5? row - areaOrigin.y : column;
		if(roleArray != null && roleArray.length > 0 && index < roleArray.length){
			roleValue = roleArray[index];
		}

		//columnWidths is sized for the entire table - layers, title, footnotes, data area
		int[] columnWidths = pivotTable.getTableMeasurer().getColumnWidths();

		if (row < 0 && column < 0) {
			// outer border of the table body
			borderClass.append("innerFrameBd");
		} else if (areaType == 6) {
			// set top border to only if in data area row
			if ((row == areaOrigin.y))
				borderClass.append(" ").append("dataAreaTop");

			// Using the Row Header offsets computed above
			ArrayList<String> brids = mergeHeaderBorders(pivotTable, areaType, areaOrigin, row, column, true, false);
			for (String brid : brids)
				borderClass.append(brid.length() > 0 ? brid : "");

			String brid = determineHeaderBorders(pivotTable, areaType, areaOrigin, row, column, false, true);
			borderClass.append(brid.length() > 0 ? (" " + brid): "");
			borderClass.append(" role").append(roleValue);
		}
		else if (areaType == 5) {
			// Find the first visible column of the area
			int dataAreaOrigin = areaOrigin.x;
			// Skips leading hidden columns, so dataAreaLeft goes on the first visible column of
			// the area even when its true first column has zero width.
			while (dataAreaOrigin < columnWidths.length &&
					columnWidths[dataAreaOrigin] <= 0 ) {
				dataAreaOrigin++;
			}

			if (column == areaOrigin.x || column == dataAreaOrigin)
				borderClass.append(" ").append("dataAreaLeft");

			String brid = determineHeaderBorders(pivotTable, areaType, areaOrigin, row, column, true, true);
			borderClass.append(brid.length() > 0 ? brid : "");
			borderClass.append(" role").append(roleValue);
		} else if (areaType == 7) {
			// set top border to only if in data area row
			if ((row == areaOrigin.y)){
				borderClass.append(" ").append("dataAreaTop");
			}

			// Get the area offset for table column, not data area column
			int dataAreaOrigin = areaOrigin.x;
			while (dataAreaOrigin < columnWidths.length &&
					columnWidths[dataAreaOrigin] <= 0 ) {
				dataAreaOrigin++;
			}

			if (column == areaOrigin.x || column == dataAreaOrigin)
				borderClass.append(" ").append("dataAreaLeft");

			// Borders of the row header cells left of the data area in this row
			ArrayList<String> brids = mergeHeaderBorders(pivotTable, 6, areaOrigin, row, areaOrigin.x-1, true, false);
			for (String brid : brids)
				borderClass.append(brid.length() > 0 ? brid : "");

			/**
			 * Bottommost row of the column header above the data area.
			 */
			int dataAreaFirstColumnHeader = areaOrigin.y - 1;
			brids = mergeHeaderBorders(pivotTable, 5, pivotTable.getOffsetForArea(5),
					dataAreaFirstColumnHeader, column, false, true);
			for (String brid : brids)
				borderClass.append(brid.length() > 0 ? brid : "");
		}

		return borderClass.toString();
	}

	/**
	 * Collects determineHeaderBorders results across a header without duplicates: along the row
	 * from column 0 to column for row headers (skipping null cells), or down the column header's
	 * rows from its origin to row. Any other combination returns an empty list.
	 */
	private ArrayList<String> mergeHeaderBorders(LightPivotTable pivotTable, int areaType, Point areaOrigin,
			int row, int column, boolean mergeHorizontal, boolean mergeVertical)
	{
		ArrayList<String> bridList = new ArrayList<String>();
		if (areaType == 6 && mergeHorizontal ) {

			for (int col = 0; col <= column; col++) {
				// first row headers could be null - so check if we really want to worry about the existence.
				if (pivotTable.getCell(row, col) != null)
				{
					String brid = determineHeaderBorders(pivotTable, areaType, areaOrigin, row, col,
							mergeHorizontal, mergeVertical);
					if(! bridList.contains(brid))
						bridList.add(brid);
				}
			}
		}
		else if (areaType == 5 && mergeVertical) {
			for (int r = areaOrigin.y ; r <= row; r++) {
				String brid = determineHeaderBorders(pivotTable, areaType, areaOrigin, r, column,
						mergeHorizontal, mergeVertical);
				if(! bridList.contains(brid))
					bridList.add(brid);
			}
		}

		return bridList;
	}

	/**
	 * Chooses between single (C) and double (D) border classes from the heading roles of the cell
	 * and its neighbours. Role 3 is treated as a column role and role 2 as a row role, as the
	 * inline comments state. The horizontal part starts with a space; the row header's vertical
	 * part does not.
	 */
	private String determineHeaderBorders(LightPivotTable pivotTable, int areaType, Point areaOrigin,
			int row, int column, boolean mergeHorizontal, boolean mergeVertical)
	{
		Dimension cornerDimension = pivotTable.getCornerCellDimensions();
		int[] roleArray = pivotTable.getHeadingRoles(areaType, row, column);
		int roleValue = 0;
		int rightValue = 0;
		int leftValue = 0;

		// Column header roles are indexed by the row within the area, others by the column.
		int index = areaType == 5? row - areaOrigin.y : column;

		// The neighbour roles stay 0 when the index runs off either end of the role array.
		if(roleArray.length > 0 && index < roleArray.length){
			roleValue = roleArray[index];
		}
		if(roleArray.length > 1 && index+1 < roleArray.length){
			rightValue = roleArray[index + 1];
		}
		if(roleArray.length > 1 && index-1 >= 0){
			leftValue = roleArray[index - 1];
		}

		StringBuffer borderClass = new StringBuffer();

		// Row header rules: a vertical border for every column after the first (double when role
		// 1, or role 2 to the right of a role 3). A horizontal border for every row below the
		// area's first row (double only when role 3 has role 2 to its right and role 3 above).
		if (areaType == 6) {

			if( column > 0 && mergeVertical){
				String str1 = "vCR"; //border-right border-space
				if(roleValue == 1 || (roleValue==2 && leftValue == 3)){
					str1 = "vDR"; //double border-right border-space
				}
				borderClass.append(str1);
			}
			if( row > areaOrigin.y && mergeHorizontal) {
				String str1 = "hCR"; //column top border-space
				// read information from upper row level & same column
				int[] upperArray = pivotTable.getHeadingRoles(areaType, row-1, column);
				int upperRoleValue = 0;
				if(index < upperArray.length){
					upperRoleValue = upperArray[index];
				}
				// It is NOT merged cell if
				// 1. role of current cell is column
				// 2. role of right neighbor is row (vertically merged)
				// 3. role of cell above me is column
				if(roleValue == 3 && rightValue==2 && upperRoleValue == 3){
					str1 = "hDR"; //column double top border-space to cover row dimensions
				}
				borderClass.append(str1.length() > 0 ? (" " + str1) : "");
			}
		}
		else
		{
			// check if cells are merged
			if( (areaOrigin.y+cornerDimension.height-1 > row) && mergeHorizontal)
			{
				String str1 = "hCC"; //column top border-space
				// read information from the next column
				int[] nextArray = pivotTable.getHeadingRoles(areaType, row, column+1);
				int nextRoleValue = 0;
				if(index < nextArray.length){
					nextRoleValue = nextArray[index];
				}
				// It is NOT merged cell if the role of current cell is column and
				// the role of the right neighbor or of the next column is row
				if(roleValue == 3 && rightValue==2 || roleValue == 3 && nextRoleValue ==2){
					str1 = "hDC"; //column double top border-space
				}
				borderClass.append(str1.length() > 0 ? (" " + str1) : "");
			}

			// A vertical border is added for every column inside the area, double when a role 3
			// cell has a role 2 neighbour to its right.
			if( column >= areaOrigin.x && mergeVertical )
			{
				String str1 = "vCC"; //border-right border-space
				if(roleValue == 3 && rightValue==2){
					str1 = "vDC"; //double border-right border-space
				}
				borderClass.append(str1.length() > 0 ? (" " + str1) : "");
			}
		}

		return borderClass.toString();
	}

	/**
	 * True when any header cell starting in this row still spans more than one visible row.
	 * exportTable uses this to keep zero-height rows that such a cell needs.
	 */
	protected boolean checkRow(LightPivotTable pivotTable, int row, int[] columnWidths, int[] rowHeights) {
        boolean result = false;
        for (int col = 0; col < columnWidths.length; ++col) {
            CellData cellData = pivotTable.getCell(row, col);
            if (cellData != null && cellData instanceof HeaderCellData) {
                int rowSpan = ((HeaderCellData) cellData).getRowSpan();
                if (rowSpan >= 1) {
                	rowSpan = getVisibleSpan(rowHeights, row, rowSpan, true);
                }
                if (rowSpan > 1) {
                    result = true;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Subtracts hidden entries inside the span; entries past the array end are not counted as
     * hidden. For example, heights {10,0,12} from index 0 with span 3 give 2. For rows that start
     * hidden, one is added back when more than one visible row remains.
     */
    protected int getVisibleSpan(int[] widthOrHeight, int curLoc, int span, boolean isRow) {
        int ret = span;
        for (int k = 0; k < span; k++) {
            if (curLoc + k < widthOrHeight.length && widthOrHeight[curLoc + k] <= 0) {
                ret--;
            }
        }


        if (isRow) {
        	if (widthOrHeight[curLoc] <= 0 && ret > 1)
        		ret++;
        }

        return ret;
    }

    /**
     * Scans rows upward and, in each row, columns leftward. The first header cell found decides
     * the answer: it covers this cell only if its row span exceeds the distance down to this row.
     */
    protected boolean mergedAbove(LightPivotTable pivotTable, int row, int column) {
        for (int upLoc = row - 1; upLoc >= 0; --upLoc) {
            for (int leftLoc = column; leftLoc >= 0; --leftLoc) {
                CellData cellData = pivotTable.getCell(upLoc, leftLoc);
                if (cellData != null && cellData instanceof HeaderCellData) {
                    return ((HeaderCellData) cellData).getRowSpan() > (row - upLoc);
                }
            }
        }

        return false;
    }

    /**
     * Mirror of mergedAbove: scans columns leftward and, in each, rows upward. The first header
     * cell found covers this cell only if its column span exceeds the distance across.
     */
    protected boolean mergedLeft(LightPivotTable pivotTable, int row, int column) {
        for (int leftLoc = column - 1; leftLoc >= 0; --leftLoc) {
            for (int upLoc = row; upLoc >= 0; --upLoc) {
                CellData cellData = pivotTable.getCell(upLoc, leftLoc);
                if (cellData != null && cellData instanceof HeaderCellData) {
                    return ((HeaderCellData) cellData).getColumnSpan() > (column - leftLoc);
                }
            }
        }
        return false;
    }

    protected String formatCell(LightPivotTable pivotTable, CellData cellData, int areaType, int row,
            int column, int rowSpan, int colSpan, boolean includeFootnoteMarkers, boolean lookNFeel,
            boolean isWebReport, boolean defaultLayer, boolean inViewer, boolean accessible){

        // The area's default format supplies horizontal alignment when the cell has none of its
        // own.
        AreaData areaData = getAreaData(pivotTable, areaType);
        boolean mergedSimple = pivotTable.isMergedSimple();
        Color fgColor = cellData.getTextColor();
        Color bgColor = cellData.getBackgroundColor();

        String fgColorValue = fgColor != null ? ColorDecoder.getColorValue(fgColor) : "";
        String bgColorValue = bgColor != null ? ColorDecoder.getColorValue(bgColor) : "";
        String colorStr = fgColorValue.length() > 0 ? String.format(" color:%s;", fgColorValue) : "";
        String bgcolorStr = bgColorValue.length() > 0 ? String.format(" background:%s;", bgColorValue) : "";
        // rowspan and colspan attributes are written only for spans above 1.
        String rowspan = rowSpan > 1 ? String.format(" rowspan=\"%d\"", rowSpan) : "";
        String colspan = colSpan > 1 ? String.format(" colspan=\"%d\"", colSpan) : "";
        String horzAlignment = "";
        String vertAlignment = "";

        // 64173: default justification
        if (areaData.getHorizontalAlignment() == 64173 && !cellData.isNumeric()) {
            horzAlignment = "left";
        }

        // An explicit cell alignment overrides the area default. Horizontal codes map 2 to left, 0
        // to center and 4 to right, and the default code aligns numbers right and text left.
        // Vertical codes map 1 to top, 0 to center and 3 to bottom.
        if (cellData.isAlignmentSet()) {
            int halign = cellData.getHorizontalAlignment();
            if (halign == 2) {
                horzAlignment = "left";
            } else if (halign == 0) {
                horzAlignment = "center";
            } else if (halign == 4) {
                horzAlignment = "right";
            } else if (halign == 64173) {
                horzAlignment = cellData.isNumeric() ? "right" : "left";
            }

            byte valign = cellData.getVerticalAlignment();
            if (valign == 1) {
                vertAlignment = "top";
            } else if (valign == 0) {
                vertAlignment = "center";
            } else if (valign == 3) {
                vertAlignment = "bottom";
            }
        }

        // Simple-merged tables always align cells to the top, overriding any vertical alignment
        // set above.
        if (mergedSimple) {
            vertAlignment = "top";
        }

        StringBuffer style = new StringBuffer();
        String cellText = getCellText(pivotTable, cellData, areaType, row, column, includeFootnoteMarkers, mergedSimple);
        String spacerToken = "";

        // Empty cells get a non-breaking space and only keep their background style.
        if (cellText == null || cellText.trim().length() <= 0) {
            cellText = "&nbsp;";
            if (lookNFeel && bgcolorStr.length() > 0) {
                style.append(bgcolorStr);
            }
        }
        else
        {
        	// In the viewer, titles of layers other than layer 0 are hidden, so one title shows
        	// when all layers are on the page.
        	if (areaType == 1 && !defaultLayer && inViewer)
        		style.append("display:none");
            if (lookNFeel) {
                Font font = null;
                if (cellData != null && cellData.isStyleSet()) {
                    int fontStyle = Font.PLAIN;
                    if (cellData.isBold()) {
                        fontStyle += Font.BOLD;
                    }
                    if (cellData.isItalic()) {
                        fontStyle += Font.ITALIC;
                    }
                    font = new Font(cellData.getFontFamily(), fontStyle, cellData.getFontSize());
                }

                if (font != null) {
                        // Font size is scaled by 72/96 into points, so size 16 becomes 12.0pt.
                        // Java logical family names are mapped to CSS generic families.
                        style.append(String.format(
                        		"font-family:%s; font-weight:%s; font-size:%.1fpt; font-style:%s; text-decoration:%s;",
                               	getFontFamily(font.getFamily()),
                               	font.isBold() ? "bold" : "normal",
                               	font.getSize() * 72.0F / 96.0F,
                               	font.isItalic() ? "italic" : "normal",
                                cellData.isUnderline() ? "underline" : "normal"));
                }

                if (colorStr.length() > 0) {
                    style.append(colorStr);
                }

                if (bgcolorStr.length() > 0) {
                    style.append(bgcolorStr);
                }
            }
        }

		// add CSS class, which contain borderlines and cell area type specific styles
	    String areaClassNameStr = getAreaClassValue(areaType,lookNFeel,row);
	    String borderClassStr = getBorderClasses(pivotTable, areaType, row, column);
	    String cssClass = areaClassNameStr + (borderClassStr.length() > 0 ? borderClassStr : "");

        boolean isDim = false;
        if (areaType == 6) {
        	// Row header cells with heading role 1 get data-dimension="true".
        	isDim = pivotTable.getHeadingRole(pivotTable, areaType, row, column) == 1;
        }

        StringBuilder td = new StringBuilder();
        // The title is written as a caption set to the measured total width. It never receives
        // rowspan or colspan.
        if (areaType == 1) {
        	// Put into the style the width in pixels
        	int totalWidth = pivotTable.getTableMeasurer().getTotalWidth();
        	style.append(style.length() > 0 ? ";" : "").append(String.format("width:%dpx", totalWidth));
        	td.append(String.format("<caption class=\"%s\"", cssClass));
        }
        else {
        	td.append(String.format("<td class=\"%s\"", cssClass));
        	if (accessible) {
        		if (firstAccessibleRow == -1)
        			firstAccessibleRow = row;
		        String cRC = " data-rc=\"" + (row - firstAccessibleRow) + "_" + column + "\"";
		        td.append(cRC + " tabindex=\"-1\" ");
    		}
        }

        if(isWebReport)
        {
	        // add the decimal alignment attributes
	        exportDecimalInfo(cellData, td);
        }

		if (isDim) {
		   td.append(String.format(" data-dimension=\"%s\"", Boolean.toString(isDim)));
		}

		if (horzAlignment.length() > 0) {
		    style.append(String.format("%stext-align:%s;", style.length() > 0 ? " " : "", horzAlignment));
		}

		// Without style export and without any style collected, only the span attributes are
		// added. Vertical alignment is therefore written only when a style attribute exists or
		// style export is on.
		if (!lookNFeel && style.length() <= 0) {
            if (areaType != 1) {
                td.append(rowspan).append(colspan);
            }
        } else {
            if (vertAlignment.length() > 0) {
                style.append(String.format(" vertical-align:%s;", vertAlignment));
            }
            if (style.length() > 0) {
                td.append(String.format(" style=\"%s\"", style.toString()));
            }
            if (areaType != 1) {
                td.append(rowspan).append(colspan);
            }
        }
        // Combine any text from the text component with the actual style.
        String tdw = spacerToken + cellText;
        // Cells outside the footnote area that reference footnotes get a title tooltip listing
        // those footnotes.
        if (areaType != 3 && cellData.getFootnotesIndexArray().length > 0) {
        	String theTip = escapeHTMLReservedChars(getTooltipText(pivotTable, cellData));

        	td.append(String.format(" title=\"%s\"", theTip));
        }

        if (areaType == 1)
        {
        	// Add the accessibility "text"
            String accessibilityTxt = escapeHTMLReservedChars(GetTableAccessiblityText(pivotTable));
            // The caption also carries the generated accessibility text in a span with class
            // details.
            String classSummary = "<span class=\"details\">" + accessibilityTxt + "</span>";
        	return td.toString() + ">" + tdw + classSummary + "</caption>\n";
        }
        else
        	return td.toString() + ">" + tdw + "</td>\n";
    }

    /**
     * Produces one "marker. text" line per referenced footnote, joined by newlines, in the order
     * of the cell's footnote index array.
     */
    protected String getTooltipText(LightPivotTable pivotTable, CellData cellData) {
        int[] footnotesIndexArray = cellData.getFootnotesIndexArray();
        StringBuffer text = new StringBuffer();
        for (int k = 0; k < footnotesIndexArray.length; k++) {
            Footnote footnote = pivotTable.getFootnoteHandler().getFootnote(footnotesIndexArray[k]);
            text.append(footnote.getMarker()).append(". ").append(footnote.getText());
            if (k < footnotesIndexArray.length - 1) {
                text.append("\n");
            }
        }

        return text.toString();
    }

	protected String escapeHTMLReservedChars(String input)
	{
		// The ampersand is replaced first so the entities produced by the later replacements are
		// not escaped again. The euro sign becomes its named entity.
		String output = input.replace("&", "&amp;").replace("<", "&lt;")
                .replace(">", "&gt;").replace("\"", "&quot;").replace("\u20AC", "&euro;");

		return output;
	}

    protected String getCellText(LightPivotTable pivotTable, CellData cellData, int areaType, int row,
            int column, boolean includeFootnoteMarkers, boolean mergedSimple) {

        // The text is escaped before line breaks become br tags, so the inserted tags are not
        // escaped.
        String cellText = cellData.getCellText2(mergedSimple);

        // escape html reserved characters
        cellText = escapeHTMLReservedChars(cellText);

        // for now: just replace line break composed of "\r\n", "\r", "\n" to html line
        // break <br>
        cellText = cellText.replace("\r\n", "<br>").replace("\r", "<br>").replace("\n", "<br>");

        String footnoteMarker = "";
        if (includeFootnoteMarkers) {
            boolean useSuperScripts = pivotTable.getFootnoteHandler().getUseSuperScripts();
            // Markers come first from the footnote handler for this grid position. When that is
            // empty and the table is not simple-merged, the cell's own markers are used and shown
            // as subscripts.
            footnoteMarker = pivotTable.getFootnoteHandler().getMarkerText(row, column);
            if (!mergedSimple && footnoteMarker.length() == 0) {
                footnoteMarker = cellData.getMarkers();
                // do not use superscripts for the cell's own markers
                footnoteMarker = footnoteMarker == null ? "" : footnoteMarker;
                useSuperScripts = false;
            }
            // In the footnote area the marker leads the text, as in "a. text"; elsewhere it trails
            // the text in a sup or sub tag.
            if (footnoteMarker.length() > 0) {
                if (areaType == 3) {
                    footnoteMarker += ". ";
                } else {
                    String tag = useSuperScripts ? "sup" : "sub";
                    footnoteMarker = String.format("<%s>%s</%s>", tag, footnoteMarker, tag);
                }
            }
        }
        return areaType == 3 ? footnoteMarker + cellText : cellText + footnoteMarker;
    }

    /**
     * Maps Java logical font names to CSS generic families; any other name is returned unchanged.
     */
    protected String getFontFamily(String fontName) {
        if (fontName.equals("Serif")) {
            fontName = "serif";
        } else if (fontName.equals("SansSerif") || fontName.equals("Dialog") || fontName.equals("DialogInput")) {
            fontName = "sans-serif";
        } else if (fontName.equals("Monospaced")) {
            fontName = "monospace";
        }
        return fontName;
    }

    /**
     * Returns the table's format for the given area type, or null for a type not listed.
     */
    protected AreaData getAreaData(LightPivotTable pivotTable, int areaType) {
        AreaData areaData = null;
        if (areaType == 4) {
            areaData = pivotTable.getCornerFormat();
        } else if (areaType == 5) {
            areaData = pivotTable.getColumnHeaderFormat();
        } else if (areaType == 6) {
            areaData = pivotTable.getRowHeaderFormat();
        } else if (areaType == 7) {
            areaData = pivotTable.getDataFormat();
        } else if (areaType == 1) {
            areaData = pivotTable.getTitleFormat();
        } else if (areaType == 2) {
            areaData = pivotTable.getCaptionFormat();
        } else if (areaType == 3) {
            areaData = pivotTable.getFootnoteFormat();
        } else if (areaType == 8) {
            areaData = pivotTable.getLayerFormat();
        }
        return areaData;
    }
    /**
     * Writes a nested table of layer labels or selectors into the layer row. It walks the
     * dimension role array, where role 2 entries build a prefix, role 3 entries close a label row,
     * and other entries write one "dimension: value" label per row. Returns without output when
     * the current layer has no label cells.
     */
    protected void writeLayerLabel(LightPivotTable pivotTable, StringBuilder html, DocumentExportOptions opts,
    		boolean defaultLayer, boolean inViewer) throws IOException {
        boolean useSuperScripts = pivotTable.getFootnoteHandler().getUseSuperScripts();
        String[] layerTitleFootnoteMarkers = pivotTable.getLayerTitleFootnoteMarkers();
        CellData[] layerLabelCells = pivotTable.getCurrentLayer().getLayerCells();

        if (layerLabelCells == null || layerLabelCells.length == 0) {
            return;
        }

        final CellData[] activeLayerCells = getActiveLayerCells();

        int[] dimRoleArray = pivotTable.getDimRoleArray();

        // align html label (4: right, 0: center)
        int hAlign = layerLabelCells[0].isAlignmentSet() ? layerLabelCells[0].getHorizontalAlignment()
                : pivotTable.getLayerFormat().getHorizontalAlignment();
        if (hAlign == 4) {
            html.append("<div style=\"float:right;\">");
        } else if (hAlign == 0) {
            html.append("<center>");
        }

        // Outside the viewer every layer's label table is marked defaultLayer. In the viewer only
        // layer 0's is; the others get the noJavaScript classes.
        html.append(String.format("<table class=\"%s\">\n", defaultLayer || !inViewer ? "defaultLayer" : "layers noJavaScript"));
        html.append("<tr>\n");

        boolean includeDimRole = includeDimRole(dimRoleArray);
        ArrayList<String> dimLabels = layerControlData.getDimensionLabels();
        LinkedHashSet<String>[] categories = layerControlData.getCategoriesArray();
        int layerIndex = 0;

        boolean hasCombo = false;
        String dimLabel = "";

        for (int k = 0; k < dimRoleArray.length; k++) {
            String footnoteText = useSuperScripts ? "sup" : "sub";
            String sup_subMarkers = layerTitleFootnoteMarkers[k].length() > 0 ? String.format("<%s>%s</%s>",
                    footnoteText, layerTitleFootnoteMarkers[k], footnoteText) : "";

            // Special case for a single-entry role array with no role 1 on a non-default layer
            // with more than one category. It writes the dimension label with the prepared layer's
            // text and blocks a second label for this row.
            if (includeDimRole == false && !defaultLayer && categories[layerIndex].size() > 1 && dimRoleArray.length == 1) {
                String layerLabel = dimLabels.get(layerIndex) + ": ";
                String cellText = activeLayerCells[k].getCellText();
                writeALabel(opts, layerLabelCells[k], layerLabel, sup_subMarkers, cellText, html, defaultLayer,
                        layerIndex, inViewer, false);
                hasCombo = true;
            }

            // A role 3 entry writes the category whose text contains the accumulated role 2 prefix
            // plus this cell's text, then ends the label row and moves to the next layer
            // dimension.
            if (dimRoleArray[k] == 3) {
                String cellText = "";
                if (k < activeLayerCells.length) {
                    cellText = activeLayerCells[k].getCellText();
                }
                writeALabel(opts, layerLabelCells[k], getMatchedCat(categories[layerIndex], dimLabel
                        + layerLabelCells[k].getCellText()), sup_subMarkers, cellText, html, defaultLayer,
                        layerIndex, inViewer, true);

                html.append("</tr>\n");
                if (k != dimRoleArray.length - 1) {
                    html.append("<tr>\n");
                }
                layerIndex++;
                hasCombo = false;
                dimLabel = "";
            } else if (dimRoleArray[k] == 2) {
                // Role 2 texts are accumulated, each followed by a space, until the next role 3
                // entry uses them to match a category.
                dimLabel += layerLabelCells[k].getCellText() + " ";
            } else if (categories[layerIndex].size() > 0 && !hasCombo && (!defaultLayer || includeDimRole)) {
                String dimLabelName = dimLabels.get(layerIndex);
                writeALabel(opts, layerLabelCells[k], dimLabelName + ": ",
                        sup_subMarkers, activeLayerCells[k].getCellText(), html, defaultLayer,
                        layerIndex, inViewer, false);
                hasCombo = true;
            }
        }
        html.append("</table>");

        if (hAlign == 4) {
            html.append("</div>");
        } else if (hAlign == 0) {
            html.append("</center>");
        }
    }

    /**
     * Returns the first category, in insertion order, whose text contains textToMatch, or null
     * when none does.
     */
    public static String getMatchedCat(LinkedHashSet<String> categories, String textToMatch) {
        Iterator<String> catIterator = categories.iterator();
        while (catIterator.hasNext()) {
            String category = catIterator.next();
            if (category.contains(textToMatch)) {
                return category;
            }
        }

        return null;
    }

    /**
     * Sorts a copy so the caller's role order is left intact, then binary-searches for role 1. It
     * returns false only when the search result is -1.
     */
    public static boolean includeDimRole(int[] dimRoleArray) {
        int[] dimRoleArraySorted = (int[]) dimRoleArray.clone();
        Arrays.sort(dimRoleArraySorted);
        int result = Arrays.binarySearch(dimRoleArraySorted, 1);
        if (result == -1) {
            return false;
        }
        return true;
    }

    /**
     * Builds the opening td for one layer label, including the optional inline style and
     * layerCombo class, and hands it to determineLayerContent along with the escaped label.
     */
    protected void writeALabel(DocumentExportOptions opts, CellData cellStyle, String layerLabel,
        String sup_subMarkers, String labelText, StringBuilder html, boolean defaultLayer, int i, boolean inViewer,
        boolean countCol) throws IOException {
    String font = "";
    String color = "";
    String style = "";

        // if look and feel is not used wipe out all font information
        if (opts.isHtmlWithStyle()) {
            // create style string at end of html tag
            StringBuffer style_temp = new StringBuffer(" style=\"");
            Color textColor = null;
            if (cellStyle.getTextColor() != null) {
                textColor = cellStyle.getTextColor();
            }

            Color backColor = null;
            if (cellStyle.getBackgroundColor() != null) {
                backColor = cellStyle.getBackgroundColor();
            }
            // Convert and append style attributes to HTML style string
            Font l_font = null;
            if (cellStyle.isStyleSet()) {
                int fontStyle = Font.PLAIN;
                if (cellStyle.isBold()) {
                    fontStyle += Font.BOLD;
                }
                if (cellStyle.isItalic()) {
                    fontStyle += Font.ITALIC;
                }
                l_font = new Font(cellStyle.getFontFamily(), fontStyle, cellStyle.getFontSize());
            }
            color = textColor != null ? ColorDecoder.getColorValue(textColor) : "";
            String bgcolor = backColor != null ? ColorDecoder.getColorValue(backColor) : "";
            String colorStr = color.length() > 0 ? String.format("color:%s;", color) : "";
            String bgcolorStr = bgcolor.length() > 0 ? String.format("background=%s;", bgcolor) : "";
            String fontStr = "";
            if (l_font != null) {
            	fontStr = String.format("font-family:%s; font-weight:%s; font-size:%.1fpt; font-style:%s;",
                    getFontFamily(l_font.getFamily()), l_font.isBold() ? "bold" : "normal", l_font.getSize() * 72.0F
                            / 96.0F, l_font.isItalic() ? "italic" : "normal");
            }

            style_temp.append(fontStr);
            // style_temp starts with no semicolon, so a semicolon after index 0 means at least one
            // property was added. Without one, the style attribute is dropped.
            style_temp.append((style_temp.indexOf(";") > 0 ? " " : ""));
            style_temp.append((colorStr.length() > 0 ? colorStr : ""));
            style_temp.append((bgcolorStr.length() > 0 ? bgcolorStr : ""));
            style = (style_temp.indexOf(";") > 0) ? style_temp.toString() + "\"" : "";
        }

        if (layerLabel != null) {
            // The label is escaped before the footnote markup is appended, so the sup or sub tags
            // stay as markup.
            layerLabel = escapeHTMLReservedChars(layerLabel);
        }
        layerLabel += sup_subMarkers;
        // Script features apply to web reports and interactive-layer exports.
        boolean includeJSFeatures = (opts.isWebReport() || opts.isInteractiveLayer());
        // mark the cell as combo cell only for the default layer in an interactive report
        boolean addComboClass = defaultLayer && countCol && includeJSFeatures;
		// Both branches give 1, so the label cell always has colspan 1.
		String colspanStr = " colspan=\"" + (countCol ? 1: 1) + "\"";
    	colspanStr =  (style.length() > 0?(" "+style):"") + colspanStr;
		if(addComboClass)
			colspanStr = " class=\"layerCombo\"" + colspanStr;
    	colspanStr = "<td" + colspanStr + ">";

    	String tagOnLayerCell = colspanStr;
        determineLayerContent(html, includeJSFeatures, tagOnLayerCell,
                layerLabel, labelText, defaultLayer, i, inViewer, countCol);
    }

    /**
     * Writes the label cell's content. For a counted column of the default layer, in the viewer,
     * with script features and more than one category, the cell holds a select element instead of
     * the label text.
     */
    protected void determineLayerContent(StringBuilder html, boolean includeJSFeatures,
            String column, String layerLabel, String labelText, boolean defaultLayer, int i, boolean inViewer, boolean countCol)
            throws IOException {
        LinkedHashSet<String>[] categories = layerControlData.getCategoriesArray();

        boolean hasCombo = false;
        if(defaultLayer && categories[i].size() > 1 && inViewer && includeJSFeatures) {
        	hasCombo = countCol;
        }

        	html.append(column).append(hasCombo?"": layerLabel);
        	if(hasCombo)
        		addLayerCombo(html, labelText, categories[i]);
        	html.append("</td>\n");
        	// The default layer also gets a noJavaScript cell with the plain label, so the label
        	// text is still there when the select cannot be used.
        	if (defaultLayer && countCol && includeJSFeatures) {
        		html.append(String.format("<td class=\"noJavaScript\" colspan=\"%s\">", countCol ? 1: 1));
        		html.append(layerLabel);
        		html.append("</td>\n");
        	}
    }

    /**
     * Writes a visually hidden label and a select whose option values are the 0-based positions in
     * category order. Any category whose trimmed text contains labelText is marked selected.
     * Always returns null.
     */
    protected String addLayerCombo(StringBuilder html, String labelText,
            LinkedHashSet<String> categories) throws IOException {
        // hidden label for the layer selector
        html.append("<label style=\"visibility: hidden\">");
        html.append(CoreResUtil.getString("IDS_LAYERS_DROPBOX"));
        html.append(String.format("</label>\n<select onChange=\"%s(this)\">\n", layerFunction));
        int count = 0;
        Iterator<String> catIterator = categories.iterator();
        while (catIterator.hasNext()) {
            String category = catIterator.next();
            html.append("<option value=\"").append(count).append("\"");
            if (category.trim().contains(labelText)) {
                html.append(String.format(" selected>%s", escapeHTMLReservedChars(category)));
            } else {
                html.append(String.format(">%s", escapeHTMLReservedChars(category)));
            }
            html.append("</option>\n");
            count++;
        }
        html.append("</select>");
        return null;
    }

    /**
     * Adds decimal-alignment data attributes for numeric cells and the listed date and time
     * formats: fraction digits (data-f), decimals (data-d), suffix (data-s), integer part (data-i)
     * and decimal mark (data-dM). Cells without a format, or with another format type, get
     * nothing.
     */
    protected void exportDecimalInfo(CellData cellData, StringBuilder html)
    {
    	if (cellData == null || cellData.getSPSSFormat() == null)
    		return;

    	FormatType formatType = cellData.<SPSS_Format>getSPSSFormat().getFormatType();
    	if (formatType == null ||
    	    (!formatType.isNumericFormat() &&
    		 (cellData.<SPSS_Format>getSPSSFormat().getFormatType() != FormatType.TIME) &&
    		 (cellData.<SPSS_Format>getSPSSFormat().getFormatType() != FormatType.DATETIME) &&
    		 (cellData.<SPSS_Format>getSPSSFormat().getFormatType() != FormatType.DTIME) &&
    		 (cellData.<SPSS_Format>getSPSSFormat().getFormatType() != FormatType.MTIME) &&
    		 (cellData.<SPSS_Format>getSPSSFormat().getFormatType() != FormatType.YMDHMS)))
    		return;

    	double theNumber = Math.abs(cellData.getNumber());
    	// The abs value for +/- Double.MAX_VALUE results in Double.MAX_VALUE.  Just check for
    	// that large of a value and don't set up a decimal alignment.
    	if (theNumber == Double.MAX_VALUE)
    		return;

    	// Digit count of the integer part, which is also the index of the '.' in the plain string
    	// form. For example, 1234.5678 gives 4, so the fraction is "5678".
    	int indexOfDecimal = String.valueOf((int)theNumber).length();
		// Values in scientific notation are reformatted with a fixed number of decimals,
		// at most 13, derived from the exponent.
		String numStrSD = String.valueOf(theNumber);
		int indexOfExp = numStrSD.indexOf('E');
		// Scientific form is rewritten in fixed notation. For example, 1.5E-5 has the E at 3 and
		// exponent -5, so the offset is 3-5-1 = -3 and 10 decimals are kept. The result is then
		// clamped to 0..13.
		if(indexOfExp >= 0)
		{
			String ePart = numStrSD.substring(indexOfExp + 1);
			String mantissa = numStrSD.substring(0, indexOfExp);
			int indexOfDecimalMarkInNumeric = mantissa.indexOf('.');
			if(indexOfExp > indexOfDecimalMarkInNumeric && indexOfDecimalMarkInNumeric >= 0)
			{

				final int numberOfExcessDecimalValues = 13;
				int numberOfDecimalsToKeep = numberOfExcessDecimalValues;
				int exp = Integer.valueOf(ePart);
				int offSet = -1;
				if(exp < 0){
					offSet = indexOfExp + exp - 1;
					numberOfDecimalsToKeep = offSet + numberOfExcessDecimalValues;
				}
				else if(exp < indexOfExp){
					// positive exponents less than the length of the value up until the 'E'
					offSet = indexOfExp - exp - indexOfDecimalMarkInNumeric - 1;
					numberOfDecimalsToKeep = offSet;
				}

				// keep the number of decimals between 0 and 13
				if(numberOfDecimalsToKeep > numberOfExcessDecimalValues)
					numberOfDecimalsToKeep = numberOfExcessDecimalValues;
				if(numberOfDecimalsToKeep < 0)
					numberOfDecimalsToKeep = 0;
				numStrSD = String.format("%." + numberOfDecimalsToKeep + "f", theNumber);
				indexOfDecimal = numStrSD.indexOf('.');
			}
		}
		String numStr = numStrSD.substring(indexOfDecimal+1);
		// data-f is written unless the fraction is exactly "0". For example, 3.0 gives "0" and no
		// data-f, while 2.25 gives "25".
		if(numStr.length() > 1 || numStr.charAt(0) != '0')
		{
	    	html.append(" data-f=\"");
	    	if(formatType.isNumericFormat()){
	    		html.append(numStr);
	    	}
	    	else{
	    		int expE = numStr.indexOf("E");
	    		if(expE > 0)
	    			numStr = numStr.substring(0,expE);
	    		html.append(numStr);
	    	}
	    	html.append("\" ");
		}
    	html.append(" data-d=\"");
    	html.append(cellData.<SPSS_Format>getSPSSFormat().getDecimals());
    	html.append("\"");

    	// Record the suffix of the formatted text (data-s): the trailing non-digits for custom
    	// currency and percent formats, otherwise the exponent part of scientific notation.
    	String suffix = "";
    	// For custom currency and percent formats, the trailing run of non-digits in the formatted
    	// text is the suffix, so "45.0%" gives "%". Otherwise the text after the first 'E' is
    	// used, so "1.2E+05" gives "E+05".
    	if(formatType.isCustomCurrencyFormat() || cellData.<SPSS_Format>getSPSSFormat().getFormatType() == FormatType.PERCENT){
    		String formattedValue = cellData.getCellText();
    		Pattern pattern = Pattern.compile("[^0-9]+$");
    		Matcher matcher = pattern.matcher(formattedValue);
    		if(matcher.find()==true){
				String strSuffix = formattedValue.substring(matcher.start(), matcher.end());
				if(strSuffix!=null && strSuffix.length() > 0)
				{
		    		html.append(" data-s=\"");
		    		html.append(escapeHTMLReservedChars(strSuffix));
		    		suffix = strSuffix;
		    		html.append("\" ");
				}
    		}
    	}
    	else {
    		String formattedValue = cellData.getCellText();
        	String[] arrStr = formattedValue.split("E");
    		if(arrStr.length > 1)
    		{
	    		html.append(" data-s=\"");
	    		html.append(escapeHTMLReservedChars("E" + arrStr[1]));
	    		suffix = "E" + arrStr[1];
	    		html.append("\" ");
    		}
    	}

    	if(cellData.isNumeric())
    	{
    		// get Int Part
    		String tmpInt = getIntegerPart(cellData, suffix);
    		if(tmpInt != null)
    		{
    	    	html.append(" data-i=\"");
    	    	html.append(tmpInt);
    	    	html.append("\" ");
    		}

    		// write the decimal mark only if it differs from the locale's decimal separator
    		String tmpDecimalMark = getDecimalMark(cellData, suffix);
    		// Only the first character of the mark is compared with the locale separator; data-dM
    		// is written only when they differ.
    		boolean hasDecimalMark_SingleChar = tmpDecimalMark!=null && tmpDecimalMark.charAt(0) != mDecimalSeparator;
    		if(hasDecimalMark_SingleChar)
    		{
    	    	html.append(" data-dM=\"");
    	    	html.append(tmpDecimalMark);
    	    	html.append("\" ");
    		}
    	}
    }
    /**
     * Gives an integer part only when the fraction is at least .5 or the value is negative. For
     * example, 2.7 (fraction 0.7) is reformatted, while 2.3 returns null. The value is formatted
     * with the format's decimals set to 15, and the text before the first '.' (or else ',') is
     * returned.
     */
    private String getIntegerPart(CellData cellData, String suffix)
    {
    	double d = cellData.getNumber();

    	if(d - (int)d >= .5 || d < 0)
    	{
    		// Reformat the value with 15 decimals to get the full integer part
    		SPSS_Format spssFmt = cellData.getSPSSFormat();
    		spssFmt.setDecimals((byte)15);
    		String formattedValue = cellFormatter.doFormatNumber(d, spssFmt);
    		// finally find the separator after the parse
    		int indexOfDecimalMark = formattedValue.indexOf(".");
    		if(indexOfDecimalMark < 0){
    			indexOfDecimalMark = formattedValue.indexOf(",");
    		}

    		// A mark at position 0 gives "0". With no mark and no suffix, the whole formatted
    		// string is returned.
    		if(indexOfDecimalMark > 0)
    			return formattedValue.substring(0, indexOfDecimalMark);
    		else if(indexOfDecimalMark >= 0)
    			return "0";
    		else if(suffix.length() > 0)
    		{
    			int indexOfSuffix = formattedValue.indexOf("suffix");
	    		if(indexOfSuffix > 0)
	    			return formattedValue.substring(0, indexOfSuffix);
    		}
    		else
    			return formattedValue;
    	}

		return null;
    }

	/**
	 * Delegates to the cell formatter with the suffix found by exportDecimalInfo.
	 */
	private String getDecimalMark(CellData cellData, String suffix)
    {
    	return cellFormatter.getDecimalMarker(cellData, suffix);
    }

    /**
     * Joins title, table text, each layer title (only when layer labels show), header counts and
     * table counts with ", ". Used for the summary and the caption's details span.
     */
    protected String GetTableAccessiblityText(LightPivotTable pivotTable) {
        String headerCountsText = getHeaderCountsText(pivotTable);
        String tableCountsText = getTableCountsText(pivotTable);
        String accessibilityText;
        if (pivotTable.isLayerLabelShowing()) {
            String[] layerTitles = pivotTable.getCurrentLayer().getLayerTitles();
            String text = pivotTable.getTableTitle() + ", " + TABLE_TEXT + ", ";
            for (String layerTitle : layerTitles) {
                text = text + layerTitle + ", ";
            }
            accessibilityText = text + headerCountsText + ", " + tableCountsText;
        } else {
            accessibilityText = pivotTable.getTableTitle() + ", " + TABLE_TEXT + ", " + headerCountsText + ", "
                    + tableCountsText;
        }
        return accessibilityText;
    }

    /**
     * One entry per header column, built from that column's row labels joined by spaces, with
     * entries separated by ";". For example, rows {A,A} and {x,y} give "A x;A y". Null cells add
     * no text but keep their separator. The column count comes from the first row.
     */
    protected String getColumnLabels(ColumnHeader columnHeader) {
        HeaderCellData[][] cellData = columnHeader.getCellData();
        StringBuffer labels = new StringBuffer();
        if (cellData != null && cellData.length > 0) {
            int numRows = cellData.length;
            int numCols = cellData[0].length;
            if (numRows > 0 && numCols > 0) {
                // one entry per column, made of the labels of all its rows
                for (int col = 0; col < numCols; col++) {
                    for (int row = 0; row < numRows; row++) {
                        if (cellData[row][col] != null) {
                            labels.append(cellData[row][col].getCellText());
                        }
                        if (row < numRows - 1) {
                            labels.append(" ");
                        }
                    }
                    if (col < numCols - 1) {
                        labels.append(";");
                    }
                }
            }
        }
        return labels.toString();
    }

    /**
     * Transposed version of getColumnLabels: one ";"-separated entry per header row, built from
     * that row's column labels joined by spaces.
     */
    protected String getRowLabels(RowHeader rowHeader) {
        HeaderCellData[][] cellData = rowHeader.getCellData();
        StringBuffer labels = new StringBuffer();
        if (cellData != null && cellData.length > 0) {
            int numRows = cellData.length;
            int numCols = cellData[0].length;
            if (numRows > 0 && numCols > 0) {
                // one entry per row, made of the labels of all its columns
                for (int row = 0; row < numRows; row++) {
                    for (int col = 0; col < numCols; col++) {
                        if (cellData[row][col] != null) {
                            labels.append(cellData[row][col].getCellText());
                        }
                        if (col < numCols - 1) {
                            labels.append(" ");
                        }
                    }
                    if (row < numRows - 1) {
                        labels.append(";");
                    }
                }
            }
        }
        return labels.toString();
    }

    protected String getLayerDimensions(LightPivotTable pivotTable) {
        ArrayList<String> names = new ArrayList<String>();
        // One HeaderCellData is refilled for each dimension handle. Every name is followed by ";",
        // as in "Gender;Region;". The result is empty when no handles are returned.
        long[] handles = pivotTable.getPivotTable().GetLayerDimensions(pivotTable.getTableHandle());
        HeaderCellData cellData = new HeaderCellData();
        if (handles != null) {
            for (long handle : handles) {
                pivotTable.getCellText().fillInCellDataEx(cellData, pivotTable.getTableHandle(), handle,
                        pivotTable.getCellFormatter());
                cellData.setCellHandle(handle);
                names.add(cellData.getCellText());
            }
        }
        StringBuffer text = new StringBuffer();
        for (String name : names) {
            text.append(name).append(";");
        }
        return text.toString();
    }

    protected String getColDimensions(LightPivotTable pivotTable) {
        ArrayList<String> names = new ArrayList<String>();
        // Same scheme as getLayerDimensions, applied to the column dimensions.
        long[] handles = pivotTable.getPivotTable().GetColumnDimensions(pivotTable.getTableHandle());
        HeaderCellData cellData = new HeaderCellData();
        if (handles != null) {
            for (long handle : handles) {
                pivotTable.getCellText().fillInCellDataEx(cellData, pivotTable.getTableHandle(), handle,
                        pivotTable.getCellFormatter());
                cellData.setCellHandle(handle);
                names.add(cellData.getCellText());
            }
        }
        StringBuffer text = new StringBuffer();
        for (String name : names) {
            text.append(name).append(";");
        }
        return text.toString();
    }

    protected String getRowDimensions(LightPivotTable pivotTable) {
        ArrayList<String> names = new ArrayList<String>();
        // Same scheme as getLayerDimensions, applied to the row dimensions.
        long[] handles = pivotTable.getPivotTable().GetRowDimensions(pivotTable.getTableHandle());
        HeaderCellData cellData = new HeaderCellData();
        if (handles != null) {
            for (long handle : handles) {
                pivotTable.getCellText().fillInCellDataEx(cellData, pivotTable.getTableHandle(), handle,
                        pivotTable.getCellFormatter());
                cellData.setCellHandle(handle);
                names.add(cellData.getCellText());
            }
        }
        StringBuffer text = new StringBuffer();
        for (String name : names) {
            text.append(name).append(";");
        }
        return text.toString();
    }

    public String getTableCountsText(LightPivotTable pivotTable) {
        Locale locale = pivotTable.getFormatSettings().getLocale();
        if (locale == null) {
            locale = UIToolResUtil.getSPSSLocale();
        }
        // The template receives the column count first, then the row count, formatted in the
        // table's locale or the fallback locale.
        return String.format(locale, TABLE_COUNTS_TEXT, getNumOfColumns(pivotTable), getNumOfRows(pivotTable));
    }

    public String getHeaderCountsText(LightPivotTable pivotTable) {
        Locale locale = pivotTable.getFormatSettings().getLocale();
        if (locale == null) {
            locale = UIToolResUtil.getSPSSLocale();
        }
        // Counts come from the corner cell: height, then width. The layer count goes first when
        // layer labels are showing.
        Dimension cornerDimension = pivotTable.getCurrentLayer().getCornerCell().getCornerCellDimension();
        if (pivotTable.isLayerLabelShowing()) {
            return String.format(locale, HEADER_COUNTS_LAYERS_TEXT, pivotTable.getLayerCount(),
                    cornerDimension.height, cornerDimension.width);
        }
        return String.format(locale, HEADER_COUNTS_TEXT, cornerDimension.height, cornerDimension.width);
    }

    /**
     * Adds up the displayed row groups. For example, a title, 1 layer label row, corner height 2,
     * 10 row header rows, a caption and 3 footnote rows give 1+1+2+10+1+3 = 18.
     */
    public long getNumOfRows(LightPivotTable pivotTable) {
        int rows = 0;
        if (pivotTable.isTitleShowing()) {
            rows++;
        }
        if (pivotTable.isLayerLabelShowing()) {
            rows += pivotTable.getlayerLabelRowCount();
        }
        Dimension cornerDimension = pivotTable.getCurrentLayer().getCornerCell().getCornerCellDimension();
        Dimension rowHeaderDimension = pivotTable.getCurrentLayer().getRowHeader().getRowHeaderDimension();
        rows += cornerDimension.height + rowHeaderDimension.height;
        if (pivotTable.isCaptionShowing()) {
            rows++;
        }
        return rows + pivotTable.getFootnoteRowCount();
    }

    public long getNumOfColumns(LightPivotTable pivotTable) {
        // Row header width plus column header width, which is the corner and data columns of the
        // current layer.
        Dimension rowHeaderDimension = pivotTable.getCurrentLayer().getRowHeader().getRowHeaderDimension();
        Dimension columnHeaderDimension = pivotTable.getCurrentLayer().getColumnHeader().getColumnHeaderDimension();
        return rowHeaderDimension.width + columnHeaderDimension.width;
    }

}
