/*
 * Builds the chart XML for a grouped scatter plot, with one series for each category of the Y
 * axis. modifyXMLFiles is the entry point and rewrites mChart1Template in a fixed order: it
 * fetches the chart template first, then expands the series marker, then the chart labels, then
 * the legend title. replaceElementMarker stamps out a copy of the master template per Y category,
 * fills in that group's index, order, legend label and X/Y values, and joins the copies into the
 * element marker. Subclasses swap the template and resource folder through the overridden getters.
 */
package com.qualara.officeopenxml.excel2007;

import com.qualara.officeopenxml.TemplateEntryException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.zip.ZipException;

public class GroupedScatterMGOWriter extends BaseStackedClusterMGOWriter
{

    /**
     * Each per-series placeholder is replaced once per group; the line is set to noFill, so only
     * circle markers of size 5 are drawn and no connecting line.
     */
    public final String GROUPED_SCATTER_MASTER_TEMPLATE = "<c:ser>\n" + 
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

	public GroupedScatterMGOWriter(File fFile,
							       LegendSplitGraphicInfo oLegendSplitGraphicInfo)
			throws TemplateEntryException, ZipException, IOException 
	{
		super(fFile, oLegendSplitGraphicInfo);
	}

	@Override
	public String getResourceRootLocation() {
		return "com/qualara/officeopenxml/resources/templates/excelxlsx/grouped_scatter/simple";
	}

	@Override
	public String getMasterTemplate() 
	{
		return GROUPED_SCATTER_MASTER_TEMPLATE;
	}

	@Override
	public String getMasterLegendTemplate() 
	{
		// Returns null because the legend comes from the series labels and the legend title
		// marker, not a separate template.
		return null;
	}
	
	@Override
	public void modifyXMLFiles() 
	{
			
		// This call must precede the replacements below, which all rewrite mChart1Template.
		getChartXMLTemplate();

	    // Passing false makes each series' order value equal its index value.
	    replaceElementMarker(mLegendSplitGraphicInfo,
							 getMasterTemplate(),
							 false,
							 doReverseElementOrder());
											       
		replaceChartLabelMarkers(mLegendSplitGraphicInfo.getTitleLabel(), 
								 mLegendSplitGraphicInfo.getXAxisLabel(), 
								 mLegendSplitGraphicInfo.getYAxisLabel(), 
								 "en-US");
			
		mChart1Template = replaceTemplateMarker(
									mChart1Template, 
									"####_LEGEND_TITLE####", 
									MGOWriterHelper.createElementLabel(mLegendSplitGraphicInfo.getLegendLabel()));			
    }
	
	/**
	 * X and Y axis info come from the parameter, while labels, values and formats come from
	 * mLegendSplitGraphicInfo. modifyXMLFiles passes that same field, so both sources agree on
	 * that path.
	 */
	@Override
    public void replaceElementMarker(
						LegendSplitGraphicInfo oLegendSplitGraphicInfo,
			  		    String sMasterTemplate,
			  		    boolean bOrderInTrendlineXML,
			  		    boolean bReverseElementOrder)
    {
	    StringBuffer     oElementBuffer;
	    int              iElementOrder;
	    int              iIndx;
	   	
		oElementBuffer = new StringBuffer();       
		iElementOrder = 0;

		AxisInfo oVarXAxisInfo = oLegendSplitGraphicInfo.getXAxisInfo();
		AxisInfo oVarYAxisInfo = oLegendSplitGraphicInfo.getYAxisInfo();
		oLegendSplitGraphicInfo.getLabelValuePairs(
				oLegendSplitGraphicInfo.getZAxisInfo(),
				false);
		// Y categories are taken reversed when bReverseElementOrder is set, and that order fixes
		// the series order.
		ArrayList<String> oVecOrderedVarYValues =
									oVarYAxisInfo.getCategoryOrder(
													bReverseElementOrder);
		ArrayList<String> oVecVarYLabels = 
							mLegendSplitGraphicInfo.getYAxisInfo().convertToLabels(
																	oVecOrderedVarYValues);
		oVarXAxisInfo.getCategoryOrder(false);
		
		// With labels [Male, Female], the series get index 1 and 2 and order 1 and 2, or order 2
		// and 3 when bOrderInTrendlineXML is true.
		for(iIndx = 0; iIndx < oVecVarYLabels.size(); iIndx++)
		{
			//ID
			//Order
			String sTemplate3 = sMasterTemplate.replace("####_IDX_VAL_####", 
														MGOWriterHelper.createIDXValue(iIndx+1));
			
			sTemplate3 = sTemplate3.replace("####_ORDER_VAL_####", 
			        						MGOWriterHelper.createOrderValue(
											        		bOrderInTrendlineXML ? 
											        				iIndx+2 : 
											        				iIndx+1));
			
			String sYLabel = (String)oVecVarYLabels.get((int)iIndx);
			// Within each group, the category names become the series X values and the group's
			// values become its Y values.
			ArrayList<String> oVecCategoryNames = 
						MGOWriterHelper.getCategoryNames(mLegendSplitGraphicInfo, sYLabel);
			
			ArrayList<String> oVecYValues =
						MGOWriterHelper.getValues(mLegendSplitGraphicInfo, sYLabel);						
			
			String sTemplate6 = replaceVarXMarker(sTemplate3, 
								oVecCategoryNames, 
								mLegendSplitGraphicInfo.getXFormat());
				
			sTemplate6 = replaceVarYMarker(sTemplate6, 
										oVecYValues,
										mLegendSplitGraphicInfo.getYFormat());
				
			replaceVarYMarker(oVecYValues, mLegendSplitGraphicInfo.getYFormat());
			
			//Legend label
			sTemplate6 = sTemplate6.replace("####_LEGEND_LABEL_####", 
											MGOWriterHelper.createElementLabel(sYLabel));
			
			boolean doOrderInTrendlineXML = doOrderInTrendlineXML();
			
			String sttmpl = MGOWriterHelper.replaceTrendlineMarkers(
										sTemplate6, 
										mLegendSplitGraphicInfo.getScatterFitlineTypes(),
										doOrderInTrendlineXML);
			
			// The newline separates consecutive series in the joined block.
			oElementBuffer.append(sttmpl + "\n");
		}
		
		// The single element marker is replaced by the whole block of series.
		mChart1Template = replaceTemplateMarker(
									mChart1Template, 
									"####_ENTRY_FOR_EACH_ELEMENT_####", 
									oElementBuffer.toString());
    }

	/**
	 * Protected hook that decides the ordering flag passed to replaceTrendlineMarkers; it is false
	 * here.
	 */
	protected boolean doOrderInTrendlineXML()
	{
	    return false;
	}
}
