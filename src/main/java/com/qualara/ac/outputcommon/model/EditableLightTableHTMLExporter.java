/*
 * Renders a LightPivotTable as HTML on a caller-supplied Writer: a table element with an optional
 * caption, thead, tfoot and tbody sections, followed by a jQuery-style script. exportTable sorts
 * rows by the area type of their column-0 cell. It writes the leading header rows first, then the
 * trailing run of type 2/3 rows, then the body rows, and passes each row to writeRowData to emit
 * th or td cells. Cells that carry footnotes get a "foot" plus marker class, and type-3 cells
 * whose text has a '.' get a "footnote" plus marker class; the generated script pairs these two
 * classes for hover highlighting. Row write failures are kept in a shared flag that exportTable
 * folds into its result.
 */
package com.qualara.ac.outputcommon.model;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.base.Footnote;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.data.HeaderCellData;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.io.IOException;
import java.io.Writer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * This utility class exports a <code>LightPivotTable</code> in to an HTML table.
 **/

public class EditableLightTableHTMLExporter
{
	final HashMap<String, Object> i_parameters = new HashMap<String, Object>();
	private LightPivotTable i_lightPivotTable;
	private Writer i_writer;
	/**
	 * When true, exportTable sets the table's width attribute to the pivot table's pixel width
	 * from getTableSize().
	 */
	private boolean i_useFixedWidth = true;
	/**
	 * The marker is appended to this prefix to build the class on cells that reference a footnote
	 * (see addFootnoteAttributes). The script in createFootnoteScript matches it against
	 * footnoteClassPrefix plus the same marker.
	 */
	private final String footClassPrefix = "foot";
	private final String footnoteClassPrefix = "footnote";
	/**
	 * Set by writeRowData when an IOException is caught inside a row, so export can continue with
	 * later rows. It is reset at the start of each exportTable call.
	 */
	private boolean i_rowWriteFailed = false;

	public EditableLightTableHTMLExporter(LightPivotTable table, Writer writer)
	{
		i_lightPivotTable = table;
		i_writer = writer;
	}	
	
	/**
	 * Returns an empty string when the table has no footnotes. Otherwise it returns one
	 * document-ready block with two hover bindings per footnote. For marker "a", hovering
	 * ".footnotea" toggles "footSelected" on ".foota", and hovering ".foota" toggles it on
	 * ".footnotea".
	 */
	private String createFootnoteScript()
	{
		String retval = "";
		HashMap<Integer, Footnote> footnoteIds = i_lightPivotTable.getFootnoteHandler().getTableFootnotes();
		if (footnoteIds.size() > 0)
		{
			retval += "\n<script>\n";
			retval += "\t$(document).ready(function(){\n";
			Iterator it = footnoteIds.entrySet().iterator();
		    while (it.hasNext()) {
		        Map.Entry pair = (Map.Entry)it.next();
		        Integer id = (Integer)pair.getKey();
		        Footnote note = i_lightPivotTable.getFootnoteHandler().getFootnote(id);
		        String currFootId = footClassPrefix + note.getMarker();
		        String currFootnoteId = footnoteClassPrefix + note.getMarker();
		        retval += "\t\t$(\"." + currFootnoteId + "\").hover(function(){\n";
		        retval += "\t\t\t$(\"." + currFootId + "\").addClass(\"footSelected\");\n";
		        retval += "\t\t},\n\t\tfunction(){\n";
		        retval += "\t\t\t$(\"." + currFootId + "\").removeClass(\"footSelected\");\n";
		        retval += "\t\t});\n";
		        
		        retval += "\t\t$(\"." + currFootId + "\").hover(function(){\n";
		        retval += "\t\t\t$(\"." + currFootnoteId + "\").addClass(\"footSelected\");\n";
		        retval += "\t\t},\n\t\tfunction(){\n";
		        retval += "\t\t\t$(\"." + currFootnoteId + "\").removeClass(\"footSelected\");\n";
		        retval += "\t\t});\n";
		    }
		    retval += "\t});\n</script>\n";
		}
		return retval;
	}
	
	public void setParameter(String key, String value)
	{
		i_parameters.put(key, value);
	}
	
	public void setParameter(String key, Object value)
	{
		i_parameters.put(key, value);
	}

	public boolean getUseFixedWidth()
	{
		return i_useFixedWidth;
	}

	public void setUseFixedWidth(boolean useFixedWidth)
	{
		i_useFixedWidth = useFixedWidth;
	}
	
	/**
	 * Exports the encapsulated <code>LightPivotTable</code> as an HTML table.
	 * @return <code>false</code> if errors occur, otherwise <code>true</code>.
	 **/	
	public boolean exportTable()
	{
		if (i_lightPivotTable == null)
		{
			return false;
		}
		
		// Clears the flag left by an earlier export, so that only failures from this run affect
		// the return value.
		i_rowWriteFailed = false;
		float totalWidth = i_lightPivotTable.getTableSize().width;
    	try
    	{
            HtmlElement tableElement = new HtmlElement(HtmlConstants.TAGNAME_TABLE);
            if (this.getUseFixedWidth())
            	tableElement.addAttribute(HtmlConstants.ATTRIBUTE_WIDTH, Float.toString(totalWidth));
            tableElement.addAttribute(HtmlConstants.ATTRIBUTE_BORDER, "1");
            tableElement.addAttribute("class", "cell-border hover");
			i_writer.append(tableElement.createOpenTagString());
			
			// The caption text and its footnote markers are both taken from the footnote ids at
			// cell (0,0), through getCaptionMarker and addFootnoteAttributes.
			if (i_lightPivotTable.getTitleCell().isVisible())
			{
				String capText =  escapeHtml(i_lightPivotTable.getTitleCell().getCellText()) + getCaptionMarker(); 
				HtmlSimpleElement captionElement = new HtmlSimpleElement(HtmlConstants.TAGNAME_CAPTION, capText, (HtmlAttributes)null, null);
		    	int[] footnoteIds = i_lightPivotTable.getFootnoteHandler().getCellFootnoteIds(0, 0);
		    	addFootnoteAttributes(footnoteIds, captionElement);
				i_writer.append(captionElement.createOpenTagString());
				i_writer.append(captionElement.getDecoratedValue());
				i_writer.append(captionElement.createCloseTagString());
			}
			
			HtmlElement colHeader = null;
			HtmlElement bodyHeader = null;
			HtmlElement footHeader = null;
			
			//Find first column data row
			int firstDataRow = 0;
        	Dimension tableDim = i_lightPivotTable.getTableCellDimensions();  
			if (tableDim.height > 0)
			{
				//Find first column footer row
				int lastFooterRow = 0;	        
				// Scans upward from the last row and stops at the first type-6 row or at row 1, so
				// row 0 is never examined. Each type-2 or type-3 row seen before that stop lowers
				// lastFooterRow. Rows of other types are passed over without ending the scan. A
				// result of 0 means no footer section is written.
				for (int row = tableDim.height-1; row > 0; row--)
				{
					int area = i_lightPivotTable.getCellAreaType(row, 0);
					if (area == 3 || 
							area == 2)
					{
						lastFooterRow = row;			
					}
					else if (area == 6)
					{
						break;
					}
				}

		        // Write occurrences of column header and data until other headers occur
				for (int row = 0; row < tableDim.height; row++)
				{
					// Type-1 rows are skipped. Types 4 and 5 open thead on first use. The first
					// type-6 or type-7 row records where the body starts and ends this pass. Any
					// other row type is written as it stands.
					int area = i_lightPivotTable.getCellAreaType(row, 0);
					if (area == 1)
					{
						// Ignore these rows
    				}
					else if (area == 5 || 
							 area == 4)
					{
						if (colHeader == null)
						{
							colHeader = new HtmlElement(HtmlConstants.TAGNAME_THEADER);
							i_writer.append(colHeader.createOpenTagString());
						}
						writeRowData(row, tableDim);
					}
					else if (area == 6 ||
							 area == 7)
					{
						firstDataRow = row;
						break;
					}
					else
						writeRowData(row, tableDim);
				}
				
				if (colHeader != null)
				{
					i_writer.append(colHeader.createCloseTagString());
					colHeader = null;
				}

				
				// The footer is emitted before the body. Every row from lastFooterRow to the end
				// goes into it, whatever its type, because the first of those rows is type 2 or 3
				// and opens tfoot.
				if (lastFooterRow > 0)
				{
					for (int row = lastFooterRow; row < tableDim.height; row++)
					{
						int area = i_lightPivotTable.getCellAreaType(row, 0);
						if (area == 3 || 
			    			area == 2)
						{
							if (footHeader == null)
							{
								footHeader = new HtmlElement(HtmlConstants.TAGNAME_FOOTER);
								i_writer.append(footHeader.createOpenTagString());

							}
            			}
						writeRowData(row, tableDim);

					}
					if (footHeader != null)
					{
						i_writer.append(footHeader.createCloseTagString());
						footHeader = null;

					}
				}
			}
			//Cycle through all rows build data/row headers and footers
			for (int row = firstDataRow; row < tableDim.height; row++)
			{
				// Only a type-6 row opens tbody. Rows of other types that come before it are still
				// written, outside tbody.
				int area = i_lightPivotTable.getCellAreaType(row, 0);
				if (area == 6)
				{
					if (bodyHeader == null)
					{
						bodyHeader = new HtmlElement("tbody");
						i_writer.append(bodyHeader.createOpenTagString());
					}                		
				}
				else if (area == 3 ||
                		area == 2)
				{
					// Stops at the first type-2 or type-3 row, because those rows were already
					// written in the footer section.
					break;
				}
				writeRowData(row, tableDim);			
			}

			if (bodyHeader != null)
			{
				i_writer.append(bodyHeader.createCloseTagString());
				bodyHeader = null;
			}
	                				
			

			i_writer.append(tableElement.createCloseTagString());
			// The script is appended after the closing table tag, so it goes to the Writer even
			// when the table has no footnotes (it is then empty).
			i_writer.append(createFootnoteScript());
		}
        catch (IOException e)
        {
        	e.printStackTrace();
        	return false;
        }
        // An IOException in exportTable itself returns false above. A failure inside any row
        // surfaces here through i_rowWriteFailed.
        return !i_rowWriteFailed;
	}
	
	/**
	 * Joins the escaped markers of the footnotes at cell (0,0) with commas inside sup or sub,
	 * depending on the handler's superscript setting. For example, ids with markers a and b give
	 * "<sup>a,b</sup>". With no ids it returns "".
	 */
	private String getCaptionMarker()
	{
		String retval = "";
    	boolean useSuperScripts = i_lightPivotTable.getFootnoteHandler().getUseSuperScripts();

    	int[] footnoteIds = i_lightPivotTable.getFootnoteHandler().getCellFootnoteIds(0, 0);
    	if (footnoteIds != null && footnoteIds.length > 0)
    	{
    		String markers = "";
			for (int idx = 0; idx < footnoteIds.length; idx++)
			{
				if (idx > 0)
					markers += ",";
				markers += escapeHtml(String.valueOf(i_lightPivotTable.getFootnoteHandler().getMarker(footnoteIds[idx])));
			}
			String script = "sup";
			if (!useSuperScripts)
				script = "sub";
			retval = String.format("<%s>%s</%s>", script, markers, script);
    	}
		return retval;
	}
	
	/**
	 * For footnotes with markers a and b, this sets title to "a. text<br />b. text" and adds the
	 * classes "foota footb" after any existing class. An id with no Footnote still adds its
	 * separators, but no text.
	 */
	private void addFootnoteAttributes(int[] footnoteIds, HtmlSimpleElement element)
	{
    	if (null != footnoteIds && footnoteIds.length > 0)
    	{
    		String title = "";
    		String classValue = element.getAttribute("class");
    		if (null == classValue)
    			classValue = "";
    		for (int footnoteIdx = 0; footnoteIdx < footnoteIds.length; footnoteIdx++)
    		{
    			Footnote note = i_lightPivotTable.getFootnoteHandler().getFootnote(footnoteIds[footnoteIdx]);
    			if (footnoteIdx > 0)
    			{
    				title += "<br />";
    				classValue += " ";
    			}
    			if (null != note)
    			{
    				title += (note.getMarker() + ". " + note.getText());
    				classValue += (footClassPrefix + note.getMarker());
    			}
    		}
			element.addAttribute("title", title);
			element.addAttribute("class", classValue);
    	}
	}
	
	/**
	 * Writes one tr element and visits every column. Columns with no cell rect are skipped
	 * entirely. Catching IOException here sets the shared failure flag, so one bad row does not
	 * stop the rest of the table.
	 */
	private void writeRowData(int row, Dimension tableDim)
	{
		try
		{
			HtmlElement rowElement = new HtmlElement(HtmlConstants.TAGNAME_ROW);
			i_writer.append(rowElement.createOpenTagString());
			for (int col = 0; col < tableDim.width; col++)
			{
				CellData cellData = i_lightPivotTable.getCell(row, col);
		        Rectangle bounds = i_lightPivotTable.getCellRect(row, col);
		        if (bounds != null)
		        {
		        	int area = i_lightPivotTable.getCellAreaType(row, col);
					if (cellData != null)
					{
						int rowSpan = 1;
						int colSpan = 1;
		                if (cellData instanceof HeaderCellData)
		                {
			                HeaderCellData hdrCellData = (HeaderCellData) cellData;
			                rowSpan = hdrCellData.getRowSpan();
			                colSpan = hdrCellData.getColumnSpan();
		                }
	                    // Cells of area type 2 or 3 are widened to span every column, whatever
	                    // span the cell data reports.
	                    if (area == 3 || 
	                    	area == 2)
	                    {
	                    	colSpan = tableDim.width;
	                    }

		                // The rect's width and height are overwritten with the column and row span
		                // counts before the rect is passed to HtmlSimpleElement.
		                bounds.width = colSpan;
		                bounds.height = rowSpan;
		    	    	int[] footnoteIds = i_lightPivotTable.getFootnoteHandler().getCellFootnoteIds(row, col);

		                if (cellData instanceof HeaderCellData)
		                {
	                    	String cellText = this.getCellText(i_lightPivotTable, cellData, area, row, col, true); 
		            		HtmlSimpleElement thElement = new HtmlSimpleElement(HtmlConstants.TAGNAME_HEADER, cellText, cellData, bounds);
		    		    	addFootnoteAttributes(footnoteIds, thElement);
		            		String meta = cellData.getFontFamily(); 
		            		if (meta != null && meta.length() > 0)
		            			thElement.addAttribute("data-meta", meta);
		            		writeElement(thElement, cellData);
		    			}
					    else
					    {
		                    // Write <td> open
	                    	String cellText = this.getCellText(i_lightPivotTable, cellData, area, row, col, true);
	            			HtmlSimpleElement tdElement = new HtmlSimpleElement("td", cellText, cellData, bounds);
	    			    	addFootnoteAttributes(footnoteIds, tdElement);
	    			    	// Relies on getCellText putting "marker. " before type-3 text. Text
	    			    	// "a. Some note" gets the class "footnotea", which the hover script
	    			    	// links to cells with the class "foota".
	    			    	if (area == 3 && cellText.indexOf('.') >= 0)
	    			    	{
	    			    		String classValue = tdElement.getAttribute("class");
	    			    		if (null == classValue)
	    			    			classValue = "";
	    			    		if (classValue.length() > 0)
	    			    			classValue += " ";
	    			    		classValue += (footnoteClassPrefix + cellText.substring(0, cellText.indexOf('.')));
	    						tdElement.addAttribute("class", classValue);
	    			    	}
				    		writeElement(tdElement, cellData);
						}
					}                    
	                else if (area == 7)
	                {
	                	// An empty placeholder cell is written for type-7 positions that have no
	                	// cell data.
	                	i_writer.append("<td>" + "&nbsp" + "</td>");							
					}
					else if (col == 0 && !mergedAbove(i_lightPivotTable, row, col))
					{
                        i_writer.append("<td>" + "&nbsp" + "</td>");							
					}
				}
			}
			i_writer.append(rowElement.createCloseTagString());
		}
        catch (IOException e)
        {
        	e.printStackTrace();
        	i_rowWriteFailed = true;
        }		
	}
	/**
	 * Escapes the text first and then turns CR, LF and CRLF into <br />, so the inserted tags are
	 * not escaped. Type-3 cells get markers as a "m. " prefix. Other cells get them appended in
	 * sup or sub.
	 */
	private String getCellText(LightPivotTable table, CellData cell, int area, int row, int col, boolean includeFootnotes)
	{
		if (cell == null)
			return "";
		String cellText =  escapeHtml(cell.getCellText());
		
		// replace \r or \r\n with <br />
        cellText = cellText.replace("\r\n", "<br />").replace(
            "\r", "<br />").replace(
            "\n", "<br />");

		String markers = "";
    	if (includeFootnotes)
    	{
	    	boolean useSuperScripts = table.getFootnoteHandler().getUseSuperScripts();

	    	
	    	markers = table.getFootnoteHandler().getMarkerText(row, col);
	    	// If the handler has no marker text, the cell's own markers are used instead, and
	    	// those are always rendered as subscript.
	    	if (markers.length() == 0)
	    	{
	    		markers = cell.getMarkers();
	    		markers = markers != null ? markers : "";
	    		useSuperScripts = false;
	    	}
	    	markers = escapeHtml(markers);
	    	if (markers.length() > 0)
	    	{
	    		if (area == 3)
	    		{
	    			markers += ".";
	    			markers += " ";
	    		}
	    		else
	    		{
	    			String supSub = "sub";
	    			if (useSuperScripts)
	    				supSub = "sup";
	    			markers = String.format("<%s>%s</%s>", supSub, markers, supSub);
	    		}
	    	}
    	}
		if (area == 3)
			return markers + cellText;
		else
			return cellText + markers;
	}

	/**
	 * Returns null for null. Replaces only &, <, >, double quote and single quote, and copies
	 * every other character unchanged.
	 */
	private static String escapeHtml(String text)
	{
		if (text == null)
			return null;
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			switch (c)
			{
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Walks upward past null cells to the first non-null cell. It reports a merge only if that
	 * cell is a header whose row span reaches this row. For example, a header at row 2 with span 3
	 * covers row 4 (3 > 2) but not row 5 (3 > 3 is false).
	 */
	private boolean mergedAbove(LightPivotTable table, int row, int col)
	{
		int tableRow = row - 1;
		while (tableRow >= 0)
        {
            CellData cell = table.getCell(tableRow, col);
            if (cell == null)
                tableRow--;
            else if (cell instanceof HeaderCellData)
            	return (((HeaderCellData) cell).getRowSpan() > (row - tableRow));
            else 
            	break;
        }
		return false;
	}
	/**
	 * With cell data, the open tag, decorated value and close tag are written separately.
	 * Otherwise the element's own full HTML string is used.
	 */
	private void writeElement(HtmlSimpleElement element, CellData cellData) throws IOException
	{
		if (cellData != null)
		{
	        i_writer.append(element.createOpenTagString());
	        i_writer.append(element.getDecoratedValue());
	        i_writer.append(element.createCloseTagString());
		}
		else
		{
	        i_writer.append(element.createHtmlString());
		}
	}
}
