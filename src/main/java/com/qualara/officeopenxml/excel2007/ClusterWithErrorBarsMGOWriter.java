/*
 * Clustered bar chart writer whose data series carry error bars. It swaps in its own element and
 * legend series templates through getMasterTemplate and getMasterLegendTemplate and reads its
 * template files from the clusteredbar_witherrorbars resource folder. It forces the legend series
 * to get generated idx and order values and lists the ten entries that make up the output package.
 * The rest of the chart building, including the order of marker replacement, is inherited from
 * BaseStackedClusterMGOWriter.modifyXMLFiles.
 */
package com.qualara.officeopenxml.excel2007;

import com.qualara.officeopenxml.TemplateEntryException;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipException;

public class ClusterWithErrorBarsMGOWriter extends BaseStackedClusterMGOWriter
{

    /**
     * Constructor will create the package.
     * 
     *   
     * @param pStandaloneChartFile
     * @throws TemplateEntryException
     * @throws ZipException
     * @throws IOException
     */
    public ClusterWithErrorBarsMGOWriter(File pStandaloneChartFile, LegendSplitGraphicInfo pLegendSplitGraphicInfo)  throws TemplateEntryException, ZipException, IOException {
		super(pStandaloneChartFile, pLegendSplitGraphicInfo);
	}
		
	
    @Override
    public String getResourceRootLocation() {
    	return "com/qualara/officeopenxml/resources/templates/excelxlsx/clusteredbar_witherrorbars";
    }
    
    
	/**
	 * Element series with custom error bars in both directions, where the plus and minus markers
	 * are placeholders for the upper and lower error values. Like all instance fields, this field
	 * is assigned only after the superclass constructor returns, so it reads as null if called
	 * during super construction.
	 */
	public final String CLUSTER_WITH_ERRORBARS_MASTER_TEMPLATE = 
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
			"            <a:effectLst/>\n" +
			"          </c:spPr>\n" +
			"          <c:invertIfNegative val=\"0\"/>\n" +
			"          <c:errBars>\n" +
			"            <c:errBarType val=\"both\"/>\n" +
			"            <c:errValType val=\"cust\"/>\n" +
			"            <c:noEndCap val=\"0\"/>\n" +
			"            <c:plus>\n" +
			"####_HIGH_ERRORBAR_MARKER_####" + 
			"            </c:plus>\n" +
			"            <c:minus>\n" +
			"####_LOW_ERRORBAR_MARKER_####" +
			"            </c:minus>\n" +
			"            <c:spPr>\n" +
			"              <a:noFill/>\n" +
			"              <a:ln w=\"9525\" cap=\"flat\" cmpd=\"sng\" algn=\"ctr\">\n" +
			"                <a:solidFill>\n" +
			"                  <a:schemeClr val=\"tx1\">\n" +
			"                    <a:lumMod val=\"65000\"/>\n" +
			"                    <a:lumOff val=\"35000\"/>\n" +
			"                  </a:schemeClr>\n" +
			"                </a:solidFill>\n" +
			"                <a:round/>\n" +
			"              </a:ln>\n" +
			"              <a:effectLst/>\n" +
			"            </c:spPr>\n" +
			"          </c:errBars>\n" +

			"          <c:cat>\n" +
			"####_VARIABLE_X_MARKER_####" +
			"          </c:cat>\n" +
			"          <c:val>\n" +
			"####_ELEMENT_VALUES_####" + 
			"          </c:val>\n" +
			"          <c:extLst/>\n" +
			"        </c:ser>";

	
	/**
	 * Legend series with no fill and no outline. Its error bars use the standard-error type, so it
	 * carries no plus or minus markers. The value cache declares two points but lists none.
	 */
	public final String CLUSTER_WITH_ERRORBARS_LEGEND_TEMPLATE = 
			"<c:ser>\n" +
			"####_IDX_VAL_########_ORDER_VAL_####" +
			"          <c:tx>\n" +
			"            <c:strRef>\n" +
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
			"          <c:errBars>\n" +
			"            <c:errBarType val=\"both\"/>\n" +
			"            <c:errValType val=\"stdErr\"/>\n" +
			"            <c:noEndCap val=\"0\"/>\n" +
			"            <c:spPr>\n" +
			"              <a:noFill/>\n" +
			"              <a:ln w=\"9525\" cap=\"flat\" cmpd=\"sng\" algn=\"ctr\">\n" +
			"                <a:solidFill>\n" +
			"                  <a:schemeClr val=\"tx1\">\n" +
			"                    <a:lumMod val=\"65000\"/>\n" +
			"                    <a:lumOff val=\"35000\"/>\n" +
			"                  </a:schemeClr>\n" +
			"                </a:solidFill>\n" +
			"                <a:round/>\n" +
			"              </a:ln>\n" +
			"              <a:effectLst/>\n" +
			"            </c:spPr>\n" +
			"          </c:errBars>\n" +
			"          <c:cat>\n" +
			"####_LEGEND_SPLITS_MARKER_####\n" +
			"          </c:cat>\n" +
			"          <c:val>\n" +
			"            <c:numRef>\n" +
			"              <c:numCache>\n" +
			"                <c:formatCode>General</c:formatCode>\n" +
			"                <c:ptCount val=\"2\"/>\n" +
			"              </c:numCache>\n" +
			"            </c:numRef>\n" +
			"          </c:val>\n" +
			"          <c:extLst/>\n" +
			"        </c:ser>";


	
	/**
	 * Overrides the base getter so that modifyXMLFiles passes the error-bar series template to
	 * replaceElementMarker.
	 */
	@Override
	public String getMasterTemplate() {
		return CLUSTER_WITH_ERRORBARS_MASTER_TEMPLATE;
	}
	
	@Override
	public String getMasterLegendTemplate() {
		return CLUSTER_WITH_ERRORBARS_LEGEND_TEMPLATE;
	}
	
	
	//####################################################################
	//# Function: "replaceLegendMarkers"       
	//# Description: Used to replace the legend marker; the index and
	//#    order values are always generated
	//####################################################################
	@Override
	public void replaceLegendMarkers(LegendSplitGraphicInfo pLegendSplitGraphicInfo, String masterLegendTemplate, Integer elementIndex, Integer elementOrder) {
		// Discards any caller-supplied index and order and passes null, so the base method always
		// generates both from the Z-axis element count. modifyXMLFiles already passes null, so
		// that path behaves the same either way.
		super.replaceLegendMarkers(pLegendSplitGraphicInfo, masterLegendTemplate, null, null);
	}		
	
	//####################################################################
	//# Function: "getResourcePackageFiles"       
    //#   Used to map the required files needed to build the style and format of the chart
    //# Returns: PackageFileEntryObject[]
	//####################################################################
    @Override
    public PackageFileEntry[] getResourcePackageFiles(){
    	//  Assemble the files needed for this new Charts type
    	PackageFileEntry[]	pkgFiles =
    		{ 	new PackageFileEntry("[Content_Types].xml", "Content_Types.xml", null),
				new PackageFileEntry("_rels/.rels", "rels/PLACEHOLDER.xml", null),
				new PackageFileEntry("clipboard/charts/chart1.xml", this), // dynamically generated for new chart
				new PackageFileEntry("clipboard/charts/colors1.xml", null),
				new PackageFileEntry("clipboard/charts/style1.xml", null),
				new PackageFileEntry("clipboard/charts/_rels/chart1.xml.rels", "clipboard/charts/rels/PLACEHOLDER.xml", null),
				new PackageFileEntry("clipboard/drawings/drawing1.xml", null),
				new PackageFileEntry("clipboard/drawings/_rels/drawing1.xml.rels", "clipboard/drawings/rels/PLACEHOLDER.xml", null),
				new PackageFileEntry("clipboard/theme/theme1.xml", null),
				new PackageFileEntry("clipboard/theme/themeOverride1.xml", null),
    		};
    	// Ten entries: chart1.xml is the only one built from this writer, passed as this. The
    	// others use a null last argument, and the three-argument forms pair a package path with a
    	// second resource path such as rels/PLACEHOLDER.xml.
    	return pkgFiles;                                                             
    	
    }

}
