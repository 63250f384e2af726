/*
 * Grouped scatter chart writer whose series also carry fit lines. It differs from its parent only
 * in its master template, which adds a trendline slot, and in the folder its templates load from.
 * The series expansion, labels and legend title come unchanged from the inherited modifyXMLFiles
 * and replaceElementMarker.
 */
package com.qualara.officeopenxml.excel2007;

import com.qualara.officeopenxml.TemplateEntryException;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipException;

public class GroupedScatterWithFitLinesMGOWriter extends GroupedScatterMGOWriter
{

    /**
     * Same as the parent template except for the ####_TRENDLINES_#### slot between marker and
     * xVal. The inherited replaceElementMarker fills it through
     * MGOWriterHelper.replaceTrendlineMarkers with getScatterFitlineTypes. Since
     * doOrderInTrendlineXML is not overridden, that flag stays false.
     */
    public final String GROUPED_SCATTER_FITLINES_MASTER_TEMPLATE =  "<c:ser>\n" +
																	"####_IDX_VAL_########_ORDER_VAL_####" +
																	"          <c:tx>\n" +
																	"####_LEGEND_LABEL_####" +
																	"          </c:tx>\n" +
																	"          <c:spPr>\n" +
																	"            <a:ln w=\"19050\" cap=\"rnd\">\n" +
																	"              <a:noFill/>\n" +
																	"              <a:round/>\n" +
																	"            </a:ln>\n" +
																	"            <a:effectLst/>\n" +
																	"          </c:spPr>\n" +
																	"          <c:marker>\n" +
																	"            <c:symbol val=\"circle\"/>\n" +
																	"            <c:size val=\"5\"/>\n" +
																	"          </c:marker>\n" +
																	"####_TRENDLINES_####\n" +
																	"          <c:xVal>\n" + 
																	"####_VARIABLE_X_MARKER_####\n" +
																	"          </c:xVal>\n" +
																	"          <c:yVal>\n" +
																	"####_VARIABLE_Y_MARKER_####\n" +
																	"          </c:yVal>\n" +
																	"          <c:smooth val=\"0\"/>\n" +
																	"          <c:extLst/>\n" +
																	"        </c:ser>";

    public final String MULTILINE_WITH_ERRORBARS_LEGEND_TEMPLATE = "";

	public GroupedScatterWithFitLinesMGOWriter(File fFile,
											   LegendSplitGraphicInfo oLegendSplitGraphicInfo)
			throws TemplateEntryException, ZipException, IOException {
		super(fFile, oLegendSplitGraphicInfo);
	}

	@Override
	public String getResourceRootLocation() {
		return "com/qualara/officeopenxml/resources/templates/excelxlsx/grouped_scatter/fitline";
	}

	@Override
	public String getMasterTemplate() 
	{
		return GROUPED_SCATTER_FITLINES_MASTER_TEMPLATE;
	}

	@Override
	public String getMasterLegendTemplate() 
	{
		// Returns null; as in the parent, no separate legend template is used.
		return null;
	}
}
