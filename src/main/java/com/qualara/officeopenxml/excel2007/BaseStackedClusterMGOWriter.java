/*
 * Builds the chart1.xml part of a standalone clustered or stacked bar chart package by filling
 * placeholder markers in a chart template with series XML drawn from a LegendSplitGraphicInfo. The
 * constructor stores that info and opens a package output stream on the target file.
 * modifyXMLFiles then loads the chart template and fills, in this order, the X-axis variable
 * marker, the per-element data series, the legend series, and the title and axis labels, using the
 * en-US locale. The series markup comes from getMasterTemplate and getMasterLegendTemplate, which
 * subclasses can override.
 */
package com.qualara.officeopenxml.excel2007;

import com.qualara.officeopenxml.TemplateEntryException;
import com.qualara.officeopenxml.package_2006.OOXMLPackageOutputStream;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipException;

public abstract class BaseStackedClusterMGOWriter extends MultiElementMGOWriter {
	
	/**
	 * Series template for one data element. The marker ####_IDX_VAL_########_ORDER_VAL_#### is
	 * ####_IDX_VAL_#### and ####_ORDER_VAL_#### written back to back, so replacing each marker in
	 * turn produces the idx and order parts side by side. The label, category and value markers
	 * take XML fragments. The series has no outline (ln noFill) but keeps its default fill.
	 */
	public final String ELEMENT_MASTER_TEMPLATE = 
			"<c:ser>\n" +
			"####_IDX_VAL_########_ORDER_VAL_####" +
			"          <c:tx>\n" +
			"            <c:strRef>              \n" +    
			"              <c:strCache>\n" +
			"                <c:ptCount val=\"1\"/>\n" +
			"                <c:pt idx=\"0\">\n" +  
			"####_ELEMENT_LABEL_####" +   
			"                </c:pt>\n" +
			"              </c:strCache>\n" +
			"            </c:strRef>\n" +
			"          </c:tx>\n" +
			"          <c:spPr>\n" +
			"            <a:ln>\n" +
			"              <a:noFill/>\n" +
			"            </a:ln>\n" +
			"            <a:effectLst/>\n" +
			"          </c:spPr>\n" +
			"          <c:invertIfNegative val=\"0\"/>\n" +
			"          <c:cat>\n" +
			"####_VARIABLE_X_MARKER_####" +
			"          </c:cat>\n" +
			"          <c:val>\n" +
			"####_ELEMENT_VALUES_####" +
			"          </c:val>\n" +
			"          <c:extLst/>\n" +
			"        </c:ser>";


	/**
	 * Legend-only series with no fill and no outline. Its categories come from the legend-splits
	 * marker, and its value cache declares two points but lists none. replaceLegendMarkers fills
	 * its markers.
	 */
	public final String ELEMENT_MASTER_LEGEND_TEMPLATE =  
			"<c:ser>\n" +
			"####_IDX_VAL_########_ORDER_VAL_####" +
			"          <c:tx>\n" +
			"            <c:strRef>              \n" +
			"              <c:strCache>\n" +
			"                <c:ptCount val=\"1\"/>\n" +
			"                <c:pt idx=\"0\">\n" +
			"####_LEGEND_LABEL_####\n" +
			"                </c:pt>\n" +
			"              </c:strCache>\n" +
			"            </c:strRef>\n" +
			"          </c:tx>\n" +
			"          <c:spPr>\n" +
			"            <a:noFill/>\n" +
			"            <a:ln>\n" +
			"              <a:noFill/>\n" +
			"            </a:ln>\n" +
			"            <a:effectLst/>\n" +
			"          </c:spPr>\n" +
			"          <c:invertIfNegative val=\"0\"/>\n" +
			"          <c:cat>\n" +
			"####_LEGEND_SPLITS_MARKER_####\n" +
			"          </c:cat>\n" +
			"          <c:val>\n" +
			"            <c:numRef>              \n" +
			"              <c:numCache>\n" +
			"                <c:formatCode>General</c:formatCode>\n" +
			"                <c:ptCount val=\"2\"/>\n" +
			"              </c:numCache>\n" +
			"            </c:numRef>\n" +
			"          </c:val>\n" +
			"          <c:extLst/>\n" +
			"        </c:ser>";
	
    /**
     * Fixed legend series with idx and order set to 2 and both category points written out
     * literally, so only the legend label marker needs replacing.
     */
    public final String ELEMENT_MASTER_TEMPLATE_LEGEND1 =  
			"<c:ser>\n" +
			"          <c:idx val=\"2\"/>\n" +
			"          <c:order val=\"2\"/>\n" +
			"          <c:tx>\n" +
			"            <c:strRef>              \n" +
			"              <c:strCache>\n" +
			"                <c:ptCount val=\"1\"/>\n" +
			"                <c:pt idx=\"0\">\n" +
			"####_LEGEND_LABEL_####" +
			"                </c:pt>\n" +
			"              </c:strCache>\n" +
			"            </c:strRef>\n" +
			"          </c:tx>\n" +
			"          <c:spPr>\n" +
			"            <a:noFill/>\n" +
			"            <a:ln>\n" +
			"              <a:noFill/>\n" +
			"            </a:ln>\n" +
			"            <a:effectLst/>\n" +
			"          </c:spPr>\n" +
			"          <c:invertIfNegative val=\"0\"/>\n" +
			"          <c:cat>\n" +
			"            <c:strRef>              \n" +
			"              <c:strCache>\n" +
			"                <c:ptCount val=\"2\"/>\n" +
			"                <c:pt idx=\"0\">\n" +
			"                  <c:v>Female</c:v>\n" +
			"                </c:pt>\n" +
			"                <c:pt idx=\"1\">\n" +
			"                  <c:v>Male</c:v>\n" +
			"                </c:pt>\n" +
			"              </c:strCache>\n" +
			"            </c:strRef>\n" +
			"          </c:cat>\n" +
			"          <c:val>\n" +
			"            <c:numRef>              \n" +
			"              <c:numCache>\n" +
			"                <c:formatCode>General</c:formatCode>\n" +
			"                <c:ptCount val=\"2\"/>\n" +
			"              </c:numCache>\n" +
			"            </c:numRef>\n" +
			"          </c:val>\n" +
			"          <c:extLst/>\n" +
			"        </c:ser>";


	
//#####################################
//#    Constructor
//#####################################
	public BaseStackedClusterMGOWriter(File pStandaloneChartFile, LegendSplitGraphicInfo pLegendSplitGraphicInfo) throws TemplateEntryException, ZipException, IOException {
		super(pStandaloneChartFile);

		// Opening a FileOutputStream creates or truncates pStandaloneChartFile, so its previous
		// contents are gone once the writer is constructed.
		fPackageWriter = new OOXMLPackageOutputStream(new FileOutputStream(pStandaloneChartFile));
		fFile = pStandaloneChartFile;
		
		mLegendSplitGraphicInfo = pLegendSplitGraphicInfo;
	}
	

	/**
	 * Passed as the last argument to replaceElementMarker in modifyXMLFiles.
	 */
	public boolean doReverseElementOrder() {
		return false;
	}

	
	/**
	 * modifyXMLFiles fetches the template through this method rather than the field, so an
	 * overriding subclass changes the element series markup.
	 */
	public String getMasterTemplate() {
		return ELEMENT_MASTER_TEMPLATE;
	}

	
	public String getMasterLegendTemplate() {
				return ELEMENT_MASTER_LEGEND_TEMPLATE;
	}

	
//##########################################################
//# Function: "modifyXMLFiles"         
//# Description: Replace values in the Chart xml with the
//#    markers and keys that have been set 
//##########################################################
@Override
public void modifyXMLFiles() {

	// open the chart template file
	getChartXMLTemplate();

	// Replace variable marker for X Axis
	replaceVarXMarker(mLegendSplitGraphicInfo.getVarX(true), mLegendSplitGraphicInfo.getXFormat());
	
	// Replace element marker
	replaceElementMarker(mLegendSplitGraphicInfo, getMasterTemplate(), false, doReverseElementOrder());
	
	// Replace Legend marker
	replaceLegendMarkers(mLegendSplitGraphicInfo, getMasterLegendTemplate(), null, null);
	
	// Replace the markers in xml with labels
	replaceChartLabelMarkers(mLegendSplitGraphicInfo.getTitleLabel(), mLegendSplitGraphicInfo.getXAxisLabel(), mLegendSplitGraphicInfo.getYAxisLabel(), "en-US");
}


//####################################################################
//# Function: "replaceLegendMarkers"       
//# Description: Used to replace the legend marker
//####################################################################
public void replaceLegendMarkers(LegendSplitGraphicInfo pLegendSplitGraphicInfo, String masterLegendTemplate, Integer elementIndex, Integer elementOrder) {
	// Builds one legend series from masterLegendTemplate and splices it into mChart1Template, so
	// the chart template must already be loaded. String.replace substitutes every occurrence of a
	// marker and leaves the text unchanged when the marker is absent.
	String tempChartTemplate = masterLegendTemplate;
	
	// When elementIndex or elementOrder is null, the value is generated from this Z-axis element
	// count. Otherwise the given number is inserted as plain decimal text, for example 3 becomes
	// "3".
	int numSections = pLegendSplitGraphicInfo.getZAxisInfo().getNumElements();
	
	// get the idx value for the new element
	tempChartTemplate = tempChartTemplate.replace("####_IDX_VAL_####", 
    		elementIndex==null?
    				MGOWriterHelper.createIDXValue(numSections):"" + elementIndex );
    
    // get the order value for the new element
	tempChartTemplate = tempChartTemplate.replace("####_ORDER_VAL_####", 
    		elementOrder==null?
    				MGOWriterHelper.createOrderValue(numSections):"" + elementOrder );
    
	// get the label value for the new element
	tempChartTemplate = tempChartTemplate.replace("####_LEGEND_LABEL_####", 
    		MGOWriterHelper.createElementLabel(pLegendSplitGraphicInfo.getLegendLabel()));	
	
	// Set the Splits XML for Legend
	String legendData = 
			MGOWriterHelper.createLegendReplacementText(pLegendSplitGraphicInfo.getXAxisInfo().getRoleValues(true) );
	
	// Replace the label in the legend section
	tempChartTemplate = tempChartTemplate.replace("####_LEGEND_SPLITS_MARKER_####", 
			legendData);	
	// The point count comes from the X-axis category order and goes into the chart template
	// itself, not into the legend fragment.
	String ptCount = MGOWriterHelper.createPTCountXML( pLegendSplitGraphicInfo.getXAxisInfo().getCategoryOrder(false) );
	mChart1Template = mChart1Template.replace("####_PT_COUNT_####", ptCount);
	
	// Replace the marker for Legend
	mChart1Template = replaceTemplateMarker(mChart1Template, "####_LEGEND_MARKER_####", tempChartTemplate);
	
}		


//####################################################################
//# Function: "replaceHeight"
//#    replaces the height of the the chart depending on the #elements 
//#    that will go into the chart
//####################################################################
private void replaceHeight(int numSections) {
	
	// Set the width to null so it will not be reset
	Double width = null;
	
	// Set the height
	Double height = null;
	// Section counts of 4 or fewer leave height null, 5 to 7 give 0.5711832895888014, and 8 or
	// more give 0.9. For example, 6 sections take the middle value. Width stays null in every
	// case.
	if (numSections > 4 && numSections <= 7)
		height = 0.5711832895888014;
	else if (numSections >= 8)
		height = 0.9;

	replaceWidthHeight(mChart1Template, width, height);
	
}

}
