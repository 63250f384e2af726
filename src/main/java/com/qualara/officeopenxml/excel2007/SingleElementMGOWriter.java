package com.qualara.officeopenxml.excel2007;

import com.qualara.officeopenxml.TemplateEntryException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.zip.ZipException;

/**
 * A place to put general methods for single element graphics.
 */
public abstract class SingleElementMGOWriter extends BaseMGOElementWriter implements PackageFileEntryHandler{

	
	// index of chart from template
	final int CHART1_XML_OFFSET = 2;		
	
	/**
	 * The xml file read from the resource area that will be used as a template and modified.
	 */
	protected String mChart1Template;
	
	/**
	 * Constructor
	 * @param fFile - file to which information is sent
	 * @throws ZipException
	 * @throws IOException
	 */
	public SingleElementMGOWriter(File fFile) throws TemplateEntryException, ZipException, IOException{
		super(fFile);
	}
	
	/**
	 * Read the template from the resource folder.
	 */
	protected void getChartXMLTemplate(){
		// get the XML template
		try {
			// On failure the template stays null and only the stack trace is printed, so later
			// marker replacements fail on a null template.
			mChart1Template = getEmptyChart1XMLAsString();
		} catch (TemplateEntryException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns an array of core resources needed to create a graph.
	 */
	public PackageFileEntry[] getResourcePackageFiles(){
		return MGOWriterHelper.getBasicResourcePackageFiles(this);
	}

	
	/**
	 * The template is chosen by RESOURCE_ROOT, so getResourceRootLocation must be set before this
	 * is called.
	 */
	protected String getEmptyChart1XMLAsString()  throws TemplateEntryException{
		return MGOWriterHelper.getEmptyChart1XMLAsString(RESOURCE_ROOT, PACKAGE_FILES, CHART1_XML_OFFSET);
	}

	/**
	 * Replaces the marker for the x-values.
	 * @param varXOrderedValues - list of x-values
	 * @param format - the format for the axis labels
	 */
	public void replaceVarXMarker(ArrayList<String> varXOrderedValues, ExcelFormatInfo format) {
		mChart1Template = replaceVarXMarker(mChart1Template, varXOrderedValues, format);
	}
	
	/**
	 * Replaces the marker codes for the y-values.
	 * @param varYOrderedValues
	 * @param format
	 */
	public void replaceVarYMarker(ArrayList<String> varYOrderedValues, ExcelFormatInfo format){
		mChart1Template = replaceVarYMarker(mChart1Template, varYOrderedValues, format);
	}
	
	/**
	 * Replaces the marker code for the z-values.
	 * @param varZOrderedValues
	 * @param format
	 */
	public void replaceVarZMarker(ArrayList<String> varZOrderedValues, ExcelFormatInfo format){
		mChart1Template = replaceVarZMarker(mChart1Template, varZOrderedValues, format);
	}
	/**
	 * Define the number of ticks to skip for the graph axis labels.
	 * @param tickLabelSkip - the number of ticks to skip
	 */
	public void replaceTickLabelSkipMarker(int tickLabelSkip){
		mChart1Template = replaceTickLabelSkipMarker(mChart1Template, tickLabelSkip);
	}
	/**
	 * Replace codes for the x-axis values.
	 * @param isCategorical - true if the x-axis is categorical and false if values are numeric
	 */
	public void replaceXAxisInfo(boolean isCategorical){
		// Both the start and the end axis markers must be replaced, or an unresolved marker stays
		// in the XML.
		mChart1Template = replaceXAxisStart(mChart1Template, isCategorical);
		mChart1Template = replaceXAxisEnd(mChart1Template, isCategorical);
	}

	/**
	 * Replace codes for the x-axis values.
	 * @param isCategorical - true if the x-axis is categorical and false if values are numeric
	 */
	public void replaceXAxisEnd(boolean isCategorical){
		mChart1Template = replaceXAxisEnd(mChart1Template, isCategorical);
	}
	
	/**
	 * Insert error bar values into template.
	 * @param lowerErrorBarString
	 * @param upperErrorBarString
	 */
	public void replaceErrorBarMarkers(ArrayList<String> lowerErrorBarString, ArrayList<String> upperErrorBarString) {
		mChart1Template = replaceErrorBarMarkers(mChart1Template, lowerErrorBarString, upperErrorBarString);
	}
	
	/**
	 * Replace markers in the XML with axis labels.
	 * @param mainTitle
	 * @param xLabel
	 * @param yLabel
	 * @param langCode
	 */
	public void replaceChartLabelMarkers(String mainTitle, String xLabel, String yLabel, String langCode){
		mChart1Template = replaceMainTitleAxisLabel(mChart1Template, mainTitle, langCode);
		// Null labels leave the matching axis marker in place.
		if (xLabel != null)
			mChart1Template = replaceAxisLabel(mChart1Template, Axis.xAxis, xLabel, langCode);
		if (yLabel != null)
			mChart1Template = replaceAxisLabel(mChart1Template, Axis.yAxis, yLabel, langCode);
	}
	
	/**
	 * Callback used to write the chart template into the package file.
	 */
	public void packageFileEntryCallback(String packageFileEntryName)
			throws Exception {
		// Only the chart part is written from the modified string; every other entry is left to
		// the default handling.
		String chart1Path = PACKAGE_FILES[CHART1_XML_OFFSET].getPackageFileEntryName();
		if (packageFileEntryName.equals(chart1Path))
			writeStringToZipFileEntryAddToZipFile(chart1Path, mChart1Template);
	}
	
	public void addMajorUnitToChart(){
		String replacementChunk = "<c:majorUnit val=\"1\"/>";
		// The unit value is fixed at 1, and nothing changes if the placeholder is absent.
		mChart1Template = mChart1Template.replace("####_MAJOR_UNIT_PLACEHOLDER####", replacementChunk);
	}
}
