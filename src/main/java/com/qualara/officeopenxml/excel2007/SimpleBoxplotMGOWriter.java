package com.qualara.officeopenxml.excel2007;

import com.qualara.officeopenxml.TemplateEntryException;
import com.qualara.officeopenxml.package_2006.OOXMLPackageOutputStream;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.zip.ZipException;

/**
 * A class for writing simple box plots
 */
public class SimpleBoxplotMGOWriter extends SingleElementMGOWriter {	
	
	/**
	 * Information about the graphic
	 */
	SimpleNoLegendGraphicInfo mSimpleNoLegendGraphicInfo = null;
	
	/**
	 * If only have one boxplot the markers are slightly different.
	 */
	boolean mIsOneD = false;
	/**
	 * Constructor
	 * @param fFile - file to which information is sent
	 * @param graphicInfo - container of information about the graphic 
	 * @throws ZipException
	 * @throws IOException
	 */
	public SimpleBoxplotMGOWriter(File fFile, SimpleNoLegendGraphicInfo graphicInfo, boolean oneD) throws TemplateEntryException, ZipException, IOException {
		super(fFile);
		this.fPackageWriter = new OOXMLPackageOutputStream(new FileOutputStream(fFile));
		this.fFile = fFile;
		mSimpleNoLegendGraphicInfo = graphicInfo;
		mIsOneD = oneD;
	}
	/**
	 * @return the location of resources appropriate for the kind of graph being made
	 */
	public String getResourceRootLocation(){
		// One-dimensional plots use a template whose markers differ from the simple boxplot
		// template.
		return mIsOneD ? "com/qualara/officeopenxml/resources/templates/excelxlsx/boxplot/one_d_boxplot" : "com/qualara/officeopenxml/resources/templates/excelxlsx/boxplot/simple_boxplot";
	}
	
	/**
	 * Box plots use the chartEx resource set instead of the basic chart files that
	 * SingleElementMGOWriter supplies.
	 */
	public PackageFileEntry[] getResourcePackageFiles(){
		return MGOWriterHelper.getChartEx1ResourcePackageFiles(this);
	}
	
	/**
	 * Modify resource files with codes, labels, and settings
	 */
	public void modifyXMLFiles() {
		ArrayList<String> varXPointsCatOrder = null;
		ArrayList<String> varYOrderedValues = null;
		getChartXMLTemplate();
		// Only a multi-box plot has categories to sort, so only it gets the category marker
		// replaced.
		if (!mIsOneD){
			SortedValues sortedValues = prepForWritingToXML(mSimpleNoLegendGraphicInfo.getXAxisInfo(), mSimpleNoLegendGraphicInfo.getXAxisInfo().getCategoryOrder(false), mSimpleNoLegendGraphicInfo.getXAxisInfo().getRoleValues(false), mSimpleNoLegendGraphicInfo.getYAxisInfo().getRoleValues(false), null, null);
			varXPointsCatOrder = sortedValues.getOrderedCats();
			varYOrderedValues = sortedValues.getOrderedValues();
			mChart1Template = MGOWriterHelper.replaceCategoryMarker(mChart1Template, varXPointsCatOrder);
		}
		else
			varYOrderedValues = mSimpleNoLegendGraphicInfo.getYAxisInfo().getRoleValues(false);	
		
		// a one-dimensional boxplot takes its values from the x variable
		ArrayList<String> varYOrdered = mIsOneD ? mSimpleNoLegendGraphicInfo.getVarX(true) : varYOrderedValues;
		// For a one-dimensional plot, the y list computed above is discarded and the x variable's
		// values are used instead.
		mChart1Template = MGOWriterHelper.replaceValueMarker(mChart1Template, varYOrdered);
		// inserts the graph labels
		replaceChartLabelMarkers(mSimpleNoLegendGraphicInfo.getTitleLabel(), mSimpleNoLegendGraphicInfo.getXAxisLabel(), mSimpleNoLegendGraphicInfo.getYAxisLabel(), "en-US");

		
	}
	/**
	 * Replace markers in the XML with axis labels.
	 * @param mainTitle
	 * @param xAxisTitle
	 * @param yAxisTitle
	 * @param langCode
	 */
	public void replaceChartLabelMarkers(String mainTitle, String xAxisTitle, String yAxisTitle, String langCode){
		// This overrides the base version because the chartEx template has separate CX and AR
		// markers for each axis title.
		mChart1Template = replaceMainTitleAxisLabel(mChart1Template, mainTitle, langCode);
		
		// A null title leaves that axis's markers unreplaced in the template.
		if (xAxisTitle != null){
			String xCx = MGOWriterHelper.createAxisCX(xAxisTitle);
			mChart1Template = replaceTemplateMarker(mChart1Template, "####_X_AXIS_CX_####", xCx);
			String xAR = MGOWriterHelper.createMainTitle(xAxisTitle, langCode);
			mChart1Template = replaceTemplateMarker(mChart1Template, "####_X_AXIS_AR_####", xAR);
		}
		if (yAxisTitle != null){
			String yCx = MGOWriterHelper.createAxisCX(yAxisTitle);
			mChart1Template = replaceTemplateMarker(mChart1Template, "####_Y_AXIS_CX_####", yCx);
			String yAR = MGOWriterHelper.createMainTitle(yAxisTitle, langCode);
			mChart1Template = replaceTemplateMarker(mChart1Template, "####_Y_AXIS_AR_####", yAR);
		}
	}
	
	private String createAxisCX(String axisTitle){
		StringBuffer cxFormatBuffer = new StringBuffer();
		cxFormatBuffer.append("\n<cx:tx>\n");
		cxFormatBuffer.append("<cx:txData>\n");
		cxFormatBuffer.append("<cx:v>");
		cxFormatBuffer.append(axisTitle);
		cxFormatBuffer.append("</cx:v>\n");
		cxFormatBuffer.append("</cx:txData>\n");
		cxFormatBuffer.append("</cx:tx>\n");
		return cxFormatBuffer.toString();
	}
}
