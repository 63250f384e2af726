package com.qualara.officeopenxml.excel2007;

import com.qualara.officeopenxml.TemplateEntryException;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipException;

/**
 * <BR>
 * Writes a clustered error bar chart.
 * </BR>
 */
public class ErrorBarClusteredMGOWriter extends BaseStackedClusterMGOWriter{
    
    /**
     * This is the per element template for creating the xml unique to each element or category name.
     * It is not meant for per legend item or inner category.
     * 
     */
    public final String ERRORBAR_MASTER_TEMPLATE =
            "<c:ser>\n" +
            "####_IDX_VAL_########_ORDER_VAL_####" +
            "          <c:tx>\n" +
            "            <c:strRef>\n" +
            "              <c:strCache>\n" +
            "                <c:ptCount val=\"1\"/>\n" +
            "                <c:pt idx=\"0\">\n" +
            "####_ELEMENT_LABEL_####" +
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
            "            <c:symbol val=\"circle\"/>\n" +
            "            <c:size val=\"5\"/>\n" +
            "          </c:marker>\n" +
            "          <c:errBars>\n" +
            "            <c:errDir val=\"y\"/>\n" +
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
            "          <c:smooth val=\"0\"/>\n" +
            "          <c:extLst/>\n" +
            "        </c:ser>";
    
    
    /**
     * This is the per Legend template for creating the xml unique to each legend item or inner category (like Age range categories).
     * It is not meant for per Element (i.e., per outer category like yes/no or Gender).
     */
    public final String ERRORBAR_LEGEND_TEMPLATE  =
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
            "            <a:ln w=\"28575\" cap=\"rnd\">\n" +
            "              <a:noFill/>\n" +
            "              <a:round/>\n" +
            "            </a:ln>\n" +
            "            <a:effectLst/>\n" +
            "          </c:spPr>\n" +
            "          <c:marker>\n" +
            "            <c:symbol val=\"circle\"/>\n" +
            "            <c:size val=\"5\"/>\n" +
            "            <c:spPr>\n" +
            "              <a:noFill/>\n" +
            "              <a:ln w=\"9525\">\n" +
            "                <a:noFill/>\n" +
            "              </a:ln>\n" +
            "              <a:effectLst/>\n" +
            "            </c:spPr>\n" +
            "          </c:marker>\n" +
            "          <c:cat>\n" +
            "####_LEGEND_SPLITS_MARKER_####\n" +
            "          </c:cat>\n" +
            "          <c:val>\n" +
            "            <c:numRef>              \n" +
            "              <c:numCache>\n" +
            "                <c:formatCode>General</c:formatCode>\n" +
            "####_PT_COUNT_####\n" + 
            "              </c:numCache>\n" +
            "            </c:numRef>\n" +
            "          </c:val>\n" +
            "          <c:smooth val=\"0\"/>\n" +
            "          <c:extLst/>\n" +
            "        </c:ser>";
    
      public final String ERRORBAR_LEGEND_TEMPLATE_SVE =
              "<c:ser>\n" +
              "####_IDX_VAL_########_ORDER_VAL_####" +
              "          <c:tx>\n" +
              "            <c:strRef>\n" +
              "####_LEGEND_LABEL_####\n" +
              "              <c:strCache>\n" +
              "                <c:ptCount val=\"1\"/>\n" +
              "                <c:pt idx=\"0\">\n" +
              "                  <c:v>Gender</c:v>\n" +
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
              "            <c:symbol val=\"circle\"/>\n" +
              "            <c:size val=\"5\"/>\n" +
              "            <c:spPr>\n" +
              "              <a:noFill/>\n" +
              "              <a:ln w=\"9525\">\n" +
              "                <a:noFill/>\n" +
              "              </a:ln>\n" +
              "              <a:effectLst/>\n" +
              "            </c:spPr>\n" +
              "          </c:marker>\n" +
              "          <c:cat>\n" +
              "####_LEGEND_SPLITS_MARKER_####\n" +
              "          </c:cat>\n" +
              "          <c:val>\n" +
              "            <c:numRef>\n" +
              "              <c:numCache>\n" +
              "                <c:formatCode>General</c:formatCode>\n" +
              "                <c:ptCount val=\"10\"/>\n" +
              "              </c:numCache>\n" +
              "            </c:numRef>\n" +
              "          </c:val>\n" +
              "          <c:smooth val=\"0\"/>\n" +
              "          <c:extLst/>\n" +
              "        </c:ser>";
            
    
      /**
       * This creates a hidden series with no fill for the top level categories.
       */
      public final String ELEMENT_MASTER_TEMPLATE_LEGEND1  =
              "<c:ser>\n" +
              "          <c:idx val=\"2\"/>\n" +
              "          <c:order val=\"2\"/>\n" +
              "          <c:tx>\n" +
              "            <c:strRef>              \n" +
              "              <c:strCache>\n" +
              "                <c:ptCount val=\"1\"/>\n" +
              "                <c:pt idx=\"0\">\n" +
              "####_LEGEND_LABEL_####" +  /** This would be the level category such as gender or nested categories */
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
    
    /**
     * 
     * @param templateDir            - The template location of the shell xlsx file.
     * @param legendSplitGraphicInfo - The graphic information to be written.
     * @throws TemplateEntryException - If a template entry cannot be used.
     * @throws ZipException         - Thrown if there is a problem unzipping the shell xlsx.
     * @throws IOException          - Thrown if there is a problem unzipping the shell xlsx.
     */
    public ErrorBarClusteredMGOWriter(File templateDir, BaseMGOElementWriter.LegendSplitGraphicInfo legendSplitGraphicInfo) throws TemplateEntryException, ZipException, IOException{
      // Template unpacking and base setup happen in the shared stacked/cluster base constructor;
      // its exceptions pass through.
      super(templateDir, legendSplitGraphicInfo); 
    }

    /**
     * Returns the root location of the resources for this MGO writer.
     */
    @Override
    public String getResourceRootLocation(){
      // The package files for this chart are looked up under this resource root.
      return "com/qualara/officeopenxml/resources/templates/excelxlsx/error_bar/cluster_error_bar";
    }
  
    /**
     * The element sections of this chart are written in reverse order.
     */
    @Override
    public boolean doReverseElementOrder() {
      // Returning true makes the base writer emit the element sections last to first. A chart that
      // needs them in source order must return false here.
      return true;
    }
  
    /**
     * This is the template used for each occurrence of the Element data in the chart.
     * 
     * @return String - A template.
     */
    @Override
    public String getMasterTemplate() {
      // The base writer fills this per-element template. Its index and order markers sit on one
      // line with no separator, so both are replaced as text inside the same line. The high and
      // low markers supply custom plus and minus error-bar values.
      return this.ERRORBAR_MASTER_TEMPLATE;
    }
  
    /**
     * This is the template used for each occurrence of the Legend data in the chart.
     * 
     * @return String - A Template.
     */
    @Override
    public String getMasterLegendTemplate(){
      // The base writer fills this per-inner-category template once for each legend item. Its
      // ####_PT_COUNT_#### marker stands in for the whole point list of the numeric cache.
      return this.ERRORBAR_LEGEND_TEMPLATE;
    }
    
 }
