/*
 * Turns a JSON table description into HTML text by building an OutputTable, taking its
 * LightPivotTable, and passing it to EditableLightTableHTMLExporter, which writes into a
 * StringWriter. By default the table is wrapped in an html document whose head holds a title and a
 * stylesheet link. exportTableTagOnly switches output to the table markup alone. Setters must be
 * called before convertToHTML, which reads them.
 */
package com.qualara.ac.outputcommon.model;

import com.ibm.json.java.JSONObject;
import com.ibm.statistics.lighttable.LightPivotTable;
import com.qualara.ac.output.publicapi.RequestResponseObjects;
import com.qualara.output.client.table.OutputTable;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ExportTableToHTML
{
	private OutputTable _outputTable;
	private JSONObject _jsonTable;
	private JSONObject _dataModel;
	private String _pageTitle;
	private boolean _fullHTML;
	private boolean _useFixedWidth;
	private String _htmlAssetsRootUrl;
	private String _styleSheetBaseFolder;
	
	public ExportTableToHTML(JSONObject jsonTable)
	{
		_jsonTable = jsonTable;
		_outputTable = null;
		_dataModel = null;
		_pageTitle = "";
		_fullHTML = true; 
		_useFixedWidth = true;
		// The assets root starts from the shared format option default, and setUrlPrefix can
		// override it.
		_htmlAssetsRootUrl = RequestResponseObjects._FormatOptions.getDefaultHtmlAssetsRootUrlSetting(); 
		_styleSheetBaseFolder = "";
	}
	
	public void setDataModel(JSONObject dataModel)
	{
		_dataModel = dataModel;
	}
	
	public void setPageTitle(String title)
	{
		_pageTitle = title;
	}
	
	public void exportTableTagOnly()
	{
		_fullHTML = false;
	}
	
	public void setUseFixedWidth(boolean useFixedWidth)
	{
		_useFixedWidth = useFixedWidth;
	}
	
	public void setUrlPrefix(String htmlAssetsRootUrl)
	{
		// Null or empty input restores the default root instead of clearing it.
		_htmlAssetsRootUrl = htmlAssetsRootUrl != null && htmlAssetsRootUrl.length() > 0 ? htmlAssetsRootUrl : RequestResponseObjects._FormatOptions.getDefaultHtmlAssetsRootUrlSetting();
	}
	
	public void setStyleSheetBaseFolder(String styleSheetBaseFolder)
	{
		// Null or empty input is ignored, so the earlier folder is kept.
		if (styleSheetBaseFolder != null && styleSheetBaseFolder.length() > 0)
			_styleSheetBaseFolder = styleSheetBaseFolder;
	}
	public OutputTable getOutputTable()
	{
		// Built lazily and then cached. convertToHTML replaces this cached table on every call.
		if (_outputTable == null)
			_outputTable = new OutputTable(_jsonTable, _dataModel, null);
		return _outputTable;
	}
	
	public String convertToHTML()
	{
		// Rebuilt on every call so that a data model set after an earlier conversion is used.
		_outputTable = new OutputTable(_jsonTable, _dataModel, null);
    	LightPivotTable table = _outputTable.getLightPivotTable();
    	
        StringWriter stringWriter = new StringWriter();
		PrintWriter printWriter = new PrintWriter(stringWriter);
		
		writeHTMLTable(table, printWriter);
		
		// Pushes everything appended so far through to the StringWriter before its contents are
		// read.
		printWriter.flush();
		return stringWriter.toString();
	}
	
	private void writeHTMLTable(LightPivotTable table, PrintWriter printWriter)
	{
		if (_fullHTML)
		{
			printWriter.append("<html><head><meta charset=\"UTF-8\" content=\"HTML, CSS, JavaScript\"/>");
			printWriter.append("<title>");
			// An explicit page title takes precedence over the table's own title. Both are escaped
			// before being written into the title element.
			if (_pageTitle.length() > 0)
				printWriter.append(escapeHtml(_pageTitle));
			else
				printWriter.append(escapeHtml(table.getTableTitle()));
			printWriter.append("</title>");
			printWriter.append(getTableStyles());
			printWriter.append("</head>");
			printWriter.append("<body>");
		}
		writeHTMLTableTag(table, printWriter);
		if (_fullHTML)
			printWriter.append("</body></html>");
	}
	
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

	private void writeHTMLTableTag(LightPivotTable table, PrintWriter printWriter)
	{
		EditableLightTableHTMLExporter exporter = new EditableLightTableHTMLExporter(table, printWriter);
    	exporter.setUseFixedWidth(_useFixedWidth);
		exporter.exportTable();

	}
	
	public String getTableStyles()
	{
		// Produces "<root>/mdlvr/assets/stylesheets/<folder>/tablestyles.css" from the current
		// root and the stylesheet base folder.
		String retval = "<link rel=\"stylesheet\" type=\"text/css\" href=\"" + _htmlAssetsRootUrl + "/mdlvr/assets/stylesheets/" + _styleSheetBaseFolder + "/tablestyles.css\">";
		return retval;
	}

}
