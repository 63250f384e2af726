/*
 * Writes a histogram chart using chartex (cx:) markup, which needs its own package file list from
 * MGOWriterHelper. The constructor opens the package output stream on the target file and keeps
 * the chart info. modifyXMLFiles then fetches the chart template, injects the X values as a
 * cx:chartData block and fills the title and axis labels, including the cx-specific axis markers.
 */
package com.qualara.officeopenxml.excel2007;

import com.qualara.officeopenxml.TemplateEntryException;
import com.qualara.officeopenxml.package_2006.OOXMLPackageOutputStream;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.zip.ZipException;

public class HistogramMGOWriter extends SingleElementMGOWriter 
{	
	SimpleNoLegendGraphicInfo mSimpleNoLegendGraphicInfo = null; 
	
	public HistogramMGOWriter(
				File fFile,
	            SimpleNoLegendGraphicInfo oSimpleNoLegendGraphicInfo)
		   throws TemplateEntryException, 
				  ZipException, 
				  IOException
	{
		super(fFile);
		// FileOutputStream creates or truncates the target file as soon as the writer is
		// constructed.
		fPackageWriter = new OOXMLPackageOutputStream(new FileOutputStream(fFile));
		this.fFile = fFile;
		
		mSimpleNoLegendGraphicInfo = oSimpleNoLegendGraphicInfo;
	}

	@Override
	public String getResourceRootLocation() 
	{
		return "com/qualara/officeopenxml/resources/templates/excelxlsx/histogram";
	}

	@Override
	public PackageFileEntry[] getResourcePackageFiles()
	{
	    return MGOWriterHelper.getChartEx1ResourcePackageFiles(this);
	}
	
	@Override
	public void modifyXMLFiles() 
	{
		// This call comes first; the later steps rewrite mChart1Template.
		getChartXMLTemplate();
		
		replaceVarXMarker(mSimpleNoLegendGraphicInfo.getVarX(true), mSimpleNoLegendGraphicInfo.getXFormat()); 
		replaceChartLabelMarkers(
								mSimpleNoLegendGraphicInfo.getTitleLabel(), 
								mSimpleNoLegendGraphicInfo.getXAxisLabel(), 
								mSimpleNoLegendGraphicInfo.getYAxisLabel(), 
								"en-US");
	}
	
	@Override
	public String replaceVarXMarker(
			String sChartTemplate,
			ArrayList<String> aVarX,
			ExcelFormatInfo oXExcelFormatInfo) 
	{
		String sData = createHistogramChartXML(aVarX, oXExcelFormatInfo);
		sChartTemplate = replaceTemplateMarker(sChartTemplate, "####_VARIABLE_X_MARKER_####", sData);
		return sChartTemplate;
	}
	
	@Override
	public void replaceChartLabelMarkers(String sTitle, String sXAxisLabel, String sYAxisLabel, String sStringFormatCode) 
	{
		super.replaceChartLabelMarkers(sTitle, sXAxisLabel, sYAxisLabel, sStringFormatCode);
		// These markers are filled after the base label replacement, so both the shared and the
		// cx-specific axis markers are set.
		mChart1Template = replaceTemplateMarker(mChart1Template, "####_X_AXIS_CX####", createAxisCX(sXAxisLabel));
		mChart1Template = replaceTemplateMarker(mChart1Template, "####_Y_AXIS_CX####", createAxisCX(sYAxisLabel));
	}
	
	private String createHistogramChartXML(
			ArrayList<String> aVarX,
			ExcelFormatInfo oXExcelFormatInfo) 
	{
		// For values ["3", "7"] this produces ptCount="2", then <cx:pt idx="0">3</cx:pt> and
		// <cx:pt idx="1">7</cx:pt>. Values are appended verbatim, and idx is zero-based.
		StringBuffer sbData = new StringBuffer();
		sbData.append("\n<cx:chartData>\n");
		// The data references relationship rId1 of the chart part, and autoUpdate is switched off.
		sbData.append("<cx:externalData r:id=\"rId1\" cx:autoUpdate=\"0\"/>\n");
		sbData.append("<cx:data id=\"0\">\n");
		sbData.append("<cx:numDim type=\"val\">\n");
		sbData.append("<cx:lvl ptCount=\"" + aVarX.size() + "\">");
		sbData.append("\n");							
		for (int iIndx = 0; iIndx < aVarX.size(); iIndx++)
		{
			//Assume numbers
			String sVal = (String)aVarX.get(iIndx);
			sbData.append("<cx:pt idx="); 
			sbData.append("\"" + iIndx + "\">"); 
			sbData.append(sVal);
			sbData.append("</cx:pt>");
			sbData.append("\n");
		}
		sbData.append("</cx:lvl>\n");
		sbData.append("</cx:numDim>\n");
		sbData.append("</cx:data>\n");
		sbData.append("</cx:chartData>\n");
		return sbData.toString(); 
	}
	
	/**
	 * Wraps an axis label in chartex text markup; the label is XML-escaped before insertion.
	 */
	private String createAxisCX(String sLabel) 
	{
		// String.valueOf turns a null label into the text "null" instead of passing null to the
		// helper.
		return MGOWriterHelper.createAxisCX(String.valueOf(sLabel));
	}
}
