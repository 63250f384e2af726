package com.qualara.officeopenxml.excel2007;

import com.qualara.officeopenxml.TemplateEntryException;
import com.qualara.officeopenxml.package_2006.OOXMLPackageOutputStream;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.zip.ZipException;

/**
 * A class writer for multiple graphic objects that have a unique category per observation
 */
public class SimpleBarLine extends SingleElementMGOWriter {
	
	/**
	 * Holds information about the graphic that the using object requires
	 */
	SimpleNoLegendGraphicInfo mSimpleNoLegendGraphicInfo =  null;
	/**
	 * Constructor
	 * @param fFile - file that the written information is sent to
	 * @param graphicInfo - container of information about the graphic
	 * @throws ZipException
	 * @throws IOException
	 */
	public SimpleBarLine(File fFile, SimpleNoLegendGraphicInfo graphicInfo) throws TemplateEntryException, ZipException, IOException {
		super(fFile);
		this.fPackageWriter = new OOXMLPackageOutputStream(new FileOutputStream(fFile));
		this.fFile = fFile;
		mSimpleNoLegendGraphicInfo = graphicInfo;
	}
	
	/**
	 * Returns null for any chart type other than SimpleBar or SimpleLine, so callers get no
	 * template root for other types.
	 */
	public String getResourceRootLocation(){
		String resourceRoot = null;
		if (mSimpleNoLegendGraphicInfo.getChartType() == ChartType.SimpleBar)
			resourceRoot = mSimpleNoLegendGraphicInfo.hasErrorBars() ? "com/qualara/officeopenxml/resources/templates/excelxlsx/simplebar_witherrorbars" : "com/qualara/officeopenxml/resources/templates/excelxlsx/simplebar_noerrorbars";
		else if (mSimpleNoLegendGraphicInfo.getChartType() == ChartType.SimpleLine)
			resourceRoot = mSimpleNoLegendGraphicInfo.hasErrorBars() ? "com/qualara/officeopenxml/resources/templates/excelxlsx/simpleline_witherrorbars" : "com/qualara/officeopenxml/resources/templates/excelxlsx/simpleline_noerrorbars";
		return resourceRoot;
	}
	
	/**
	 * Modify the chart template with values, labels, and error bars.
	 */
	public void modifyXMLFiles() {
		
		// get the XML template
		getChartXMLTemplate();
		
		// Get the axis values from the graphic info and prepare them for writing to the resource file
		SortedValues sortedValues = prepForWritingToXML(mSimpleNoLegendGraphicInfo.getXAxisInfo(), mSimpleNoLegendGraphicInfo.getXAxisInfo().getCategoryOrder(false), mSimpleNoLegendGraphicInfo.getXAxisInfo().getRoleValues(false), mSimpleNoLegendGraphicInfo.getYAxisInfo().getRoleValues(false), mSimpleNoLegendGraphicInfo.getLowErrorBar(), mSimpleNoLegendGraphicInfo.getHighErrorBars());
		// The four lists come from one sort, so the categories, values and error bars stay aligned
		// index by index.
		ArrayList<String> varXPointsCatOrder = sortedValues.getOrderedCats();
		ArrayList<String> varYOrderedValues = sortedValues.getOrderedValues();
		ArrayList<String> lowerToInsert = sortedValues.getOrderedList1();
		ArrayList<String> upperToInsert = sortedValues.getOrderedList2();
		
		// Replace the various markers
		replaceVarXMarker(varXPointsCatOrder, mSimpleNoLegendGraphicInfo.getXFormat());
		replaceVarYMarker(varYOrderedValues, mSimpleNoLegendGraphicInfo.getYFormat());
		replaceChartLabelMarkers(mSimpleNoLegendGraphicInfo.getTitleLabel(), mSimpleNoLegendGraphicInfo.getXAxisLabel(), mSimpleNoLegendGraphicInfo.getYAxisLabel(), "en-US");
		// Error bar markers are only filled when the template was chosen with error bars, matching
		// the branch in getResourceRootLocation.
		if (mSimpleNoLegendGraphicInfo.hasErrorBars())
			replaceErrorBarMarkers(lowerToInsert, upperToInsert);
		// Runs last so the axis start and end markers are resolved after the value markers have
		// been inserted.
		replaceXAxisInfo(mSimpleNoLegendGraphicInfo.getXAxisInfo().isCategorical());
	}
}
