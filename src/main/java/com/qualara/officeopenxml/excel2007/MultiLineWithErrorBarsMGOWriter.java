/*
 * Supplies the two series XML templates for a multi-line chart with error bars, and names the
 * classpath folder that holds this chart's template files. The getters override hooks of
 * BaseStackedClusterMGOWriter. Construction passes the file and legend info straight to that base
 * class.
 */
package com.qualara.officeopenxml.excel2007;

import com.qualara.officeopenxml.TemplateEntryException;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipException;

public class MultiLineWithErrorBarsMGOWriter extends BaseStackedClusterMGOWriter {
	/**
	 * One c:ser block per data series. The IDX, ORDER, ELEMENT_LABEL, VARIABLE_X and
	 * ELEMENT_VALUES markers match the ones replaceElementMarker fills, and the HIGH/LOW markers
	 * go inside c:plus and c:minus. errValType cust means the error amounts come from those plus
	 * and minus lists, and errDir y makes the bars vertical. The bar line width is 9525 EMU, which
	 * is 9525 / 12700 = 0.75 pt. lumMod 65000 with lumOff 35000 lightens the tx1 scheme colour.
	 */
	public final String MULTILINE_WITH_ERRORBARS_MASTER_TEMPLATE =

	"<c:ser>\n" + "####_IDX_VAL_####"
			+ "####_ORDER_VAL_####" +

			"          <c:tx>\n" +
			"            <c:strRef>              \n" +
			"              <c:strCache>\n" +
			"                <c:ptCount val=\"1\"/>\n" +
			"                <c:pt idx=\"0\">\n" + "####_ELEMENT_LABEL_####" +
			"                </c:pt>\n" +
			"              </c:strCache>\n" +
			"            </c:strRef>\n" +
			"          </c:tx>\n" +
			"          <c:spPr>\n" +
			"            <a:effectLst/>\n" +
			"          </c:spPr>\n" +
			"          <c:marker>\n" +
			"            <c:symbol val=\"none\"/>\n" +
			"          </c:marker>\n" +
			"          <c:errBars>\n" +
			"            <c:errDir val=\"y\"/>\n" +
			"            <c:errBarType val=\"both\"/>\n" +
			"            <c:errValType val=\"cust\"/>\n" +
			"            <c:noEndCap val=\"0\"/>\n" +
			"            <c:plus>\n" + "####_HIGH_ERRORBAR_MARKER_####" +
			"            </c:plus>\n" +
			"            <c:minus>\n" + "####_LOW_ERRORBAR_MARKER_####" +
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
			"          <c:cat>\n" + "####_VARIABLE_X_MARKER_####" +
			"          </c:cat>\n" +
			"          <c:val>\n" + "####_ELEMENT_VALUES_####" + "          </c:val>\n" +
			"          <c:smooth val=\"0\"/>\n" +
			"          <c:extLst/>\n" +
			"        </c:ser>";

	/**
	 * Legend series template, filled through the LEGEND_LABEL and LEGEND_SPLITS markers. Its 28575
	 * EMU line (2.25 pt) has noFill, so no line is drawn. The error bars use stdErr, and the value
	 * cache declares 10 points but lists none.
	 */
	public final String MULTILINE_WITH_ERRORBARS_LEGEND_TEMPLATE = "<c:ser>\n" + "####_IDX_VAL_####" +
			"####_ORDER_VAL_####" +

			"          <c:tx>\n" +
			"            <c:strRef>              \n" +
			"              <c:strCache>\n" +
			"                <c:ptCount val=\"1\"/>\n" +
			"                <c:pt idx=\"0\">\n" +
			"####_LEGEND_LABEL_####" +
			"\n" +
			"                </c:pt>\n" +
			"              </c:strCache>\n" +
			"            </c:strRef>\n" +
			"          </c:tx>\n" +
			"          <c:spPr>\n" +
			"            <a:ln w=\"28575\" cap=\"rnd\">\n" +
			"              <a:noFill/>\n" +
			"              <a:round/>\n" +
			"            </a:ln>\n" +
			"            <a:effectLst/>\n" +
			"          </c:spPr>\n" +
			"          <c:marker>\n" +
			"            <c:symbol val=\"none\"/>\n" +
			"          </c:marker>\n" +
			"          <c:errBars>\n" +
			"            <c:errDir val=\"y\"/>\n" +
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
			"####_LEGEND_SPLITS_MARKER_####" +
			"\n" +
			"          </c:cat>\n" +
			"          <c:val>\n" +
			"            <c:numRef>              \n" +
			"              <c:numCache>\n" +
			"                <c:formatCode>General</c:formatCode>\n" +
			"                <c:ptCount val=\"10\"/>\n" +
			"              </c:numCache>\n" +
			"            </c:numRef>\n" +
			"          </c:val>\n" +
			"          <c:smooth val=\"0\"/>\n" +
			"          <c:extLst/>\n" +
			"        </c:ser>";

	public MultiLineWithErrorBarsMGOWriter(File fFile, LegendSplitGraphicInfo inLegendSplitGraphicInfo)
			throws TemplateEntryException, ZipException, IOException {
		super(fFile, inLegendSplitGraphicInfo);

	}

	/**
	 * Classpath folder holding this chart type's template package files.
	 */
	public String getResourceRootLocation() {
		return "com/qualara/officeopenxml/resources/templates/excelxlsx/multiline_witherrorbar";
	}

	@Override
	public String getMasterTemplate() {
		return MULTILINE_WITH_ERRORBARS_MASTER_TEMPLATE;
	}

	@Override
	public String getMasterLegendTemplate() {
		return MULTILINE_WITH_ERRORBARS_LEGEND_TEMPLATE;
	}

}
