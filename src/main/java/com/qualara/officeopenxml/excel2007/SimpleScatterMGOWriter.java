package com.qualara.officeopenxml.excel2007;

import com.qualara.officeopenxml.TemplateEntryException;
import com.qualara.officeopenxml.package_2006.OOXMLPackageOutputStream;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipException;

public class SimpleScatterMGOWriter extends SingleElementMGOWriter {
	/**
	 * Information about the graphic to be written
	 */
	SimpleNoLegendGraphicInfo mSimpleNoLegendGraphicInfo = null;
	/**
	 * Constructor
	 * @param fFile - file to which information is sent
	 * @param graphicInfo - container of information about the graphic
	 * @throws ZipException
	 * @throws IOException
	 */
	public SimpleScatterMGOWriter(File fFile, SimpleNoLegendGraphicInfo graphicInfo) throws TemplateEntryException, ZipException, IOException {
		super(fFile);
		this.fPackageWriter = new OOXMLPackageOutputStream(new FileOutputStream(fFile));
		this.fFile = fFile;
		mSimpleNoLegendGraphicInfo = graphicInfo;
	}
	
	/**
	 * Determine the location of the resources corresponding to the type of graphic.
	 */
	public String getResourceRootLocation(){
		String resourceRoot = null;
		// Every chart type other than SimpleScatter falls through to the fit-line template.
		if (mSimpleNoLegendGraphicInfo.getChartType() == ChartType.SimpleScatter)
			resourceRoot = "com/qualara/officeopenxml/resources/templates/excelxlsx/simple_scatter";
		else
			resourceRoot = "com/qualara/officeopenxml/resources/templates/excelxlsx/scatter_fitline";
		return resourceRoot;
	}
	
	/**
	 * Insert the scatterplot info into the resource files.
	 */
	public void modifyXMLFiles() {
		// Get the xml resource file
		getChartXMLTemplate();
		
		// insert the values into the xml document
		replaceVarXMarker(mSimpleNoLegendGraphicInfo.getVarX(true), mSimpleNoLegendGraphicInfo.getXFormat());
		replaceVarYMarker(mSimpleNoLegendGraphicInfo.getVarY(true), mSimpleNoLegendGraphicInfo.getYFormat());
		replaceChartLabelMarkers(mSimpleNoLegendGraphicInfo.getTitleLabel(), mSimpleNoLegendGraphicInfo.getXAxisLabel(), mSimpleNoLegendGraphicInfo.getYAxisLabel(), "en-US");
		
		// whether the trendline is written before the data series
		boolean addTrendlineFirst = doOrderInTrendlineXML();
		// insert the trendline information
		mChart1Template = MGOWriterHelper.replaceTrendlineMarkers(mChart1Template, mSimpleNoLegendGraphicInfo.getScatterFitlineTypes(), addTrendlineFirst);  
	}
	
	/**
	 * Specify whether to add the trendline to the xml before or after the plot points
	 * @return
	 */
	protected boolean doOrderInTrendlineXML(){
		// By default the trendline is written before the data series.
		return true;
	}

}
