/*
 * Writes a multiple-line chart with the legend split into series, built from template resources.
 * getResourceRootLocation picks the template folder from the chart type and whether error bars are
 * present. modifyXMLFiles then fills that template: it calls getChartXMLTemplate first, then
 * replaces the markers in mChart1Template step by step using data read from
 * mLegendSplitGraphicInfo. The constructor stores that graphic info and opens the package writer
 * on the target file.
 */
package com.qualara.officeopenxml.excel2007;

import com.qualara.officeopenxml.TemplateEntryException;
import com.qualara.officeopenxml.excel2007.BaseMGOElementWriter.ChartType;
import com.qualara.officeopenxml.excel2007.BaseMGOElementWriter.LegendSplitGraphicInfo;
import com.qualara.officeopenxml.package_2006.OOXMLPackageOutputStream;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipException;

public class MultiBarLine extends MultiElementMGOWriter {

	/**
	 * Set once by the constructor and read by every later step, so it must be non-null before
	 * getResourceRootLocation or modifyXMLFiles runs.
	 */
	LegendSplitGraphicInfo mLegendSplitGraphicInfo = null;

	/**
	 *
	 * @param fFile
	 * @param iLegendSplitGraphicInfo
	 * @throws TemplateEntryException
	 * @throws ZipException
	 * @throws IOException
	 */
	public MultiBarLine(File fFile, LegendSplitGraphicInfo iLegendSplitGraphicInfo) throws TemplateEntryException, ZipException, IOException {
		super(fFile);

		// FileOutputStream creates the target file or empties an existing one as soon as the
		// object is built.
		fPackageWriter	= new OOXMLPackageOutputStream(new FileOutputStream(fFile));

		this.fFile					= fFile;
		mLegendSplitGraphicInfo				= iLegendSplitGraphicInfo;

	}
	//
	// Template Specifiers.
	//
	public final String ELEMENT_MASTER_TEMPLATE =
			"<c:ser>\n####_IDX_VAL_####" +
					"####_ORDER_VAL_####          <c:tx>\n" +
					"            <c:strRef>              \n" +
					"              <c:strCache>\n" +
					"                <c:ptCount val=\"1\"/>\n" +
					"                <c:pt idx=\"0\">\n" +
					"####_ELEMENT_LABEL_####                </c:pt>\n" +
					"              </c:strCache>\n" +
					"            </c:strRef>\n" +
					"          </c:tx>\n" +
					"          <c:spPr>\n" +
					"            <a:ln w=\"28575\" cap=\"rnd\">\n" +
					"              <a:round/>\n" +
					"            </a:ln>\n" +
					"            <a:effectLst/>\n" +
					"          </c:spPr>\n" +
					"          <c:marker>\n" +
					"            <c:symbol val=\"none\"/>\n" +
					"          </c:marker>\n" +
					"          <c:cat>\n" +
					"####_VARIABLE_X_MARKER_####" +
					"          </c:cat>\n" +
					"          <c:val>\n" +
					"####_ELEMENT_VALUES_####" +
					"          </c:val>\n" +
					"          <c:smooth val=\"0\"/>\n" +
					"          <c:extLst/>\n" +
					"        </c:ser>";

	@Override
	public String getResourceRootLocation() {

		String entry = null;
		// Only MultipleLine charts get a folder; for any other chart type entry stays null and
		// null is returned.
		if( mLegendSplitGraphicInfo.getChartType() == ChartType.MultipleLine ) {

			if( mLegendSplitGraphicInfo.hasErrorBars() ) {
				entry = "com/qualara/officeopenxml/resources/templates/excelxlsx/simpleline_witherrorbars";
			}
			else {
				entry = "com/qualara/officeopenxml/resources/templates/excelxlsx/multiline_noerrorbars";
			}

		}

		return entry;
	}

	@Override
	public void modifyXMLFiles() {
		// get the template data for the chart1.xml

		getChartXMLTemplate();

		// Runs first after the template is loaded so the shared ####_PT_COUNT_#### and category
		// markers are filled before the series are written.
		replaceLegendInfo();

		// ELEMENT_MASTER_TEMPLATE supplies the per-series skeleton with markers for idx, order,
		// label, categories and values.
		replaceElementMarker(mLegendSplitGraphicInfo, ELEMENT_MASTER_TEMPLATE, true);

		replaceChartLabelMarkers(mLegendSplitGraphicInfo.getTitleLabel(), mLegendSplitGraphicInfo.getXAxisLabel(), mLegendSplitGraphicInfo.getYAxisLabel(), "en-US");

		// The legend label is wrapped as "<c:v>label</c:v>\n" before it replaces the legend title
		// marker.
		String replacement = MGOWriterHelper.createElementLabel(mLegendSplitGraphicInfo.getLegendLabel());
		mChart1Template = mChart1Template.replace("####_LEGEND_TITLE_####", replacement);

		// Error-bar markers exist only in the with-error-bars template chosen in
		// getResourceRootLocation, so they are replaced only in that case.
		if( mLegendSplitGraphicInfo.hasErrorBars() ) {
			replaceErrorBarMarkers(mLegendSplitGraphicInfo.getMasterLowErrorBarList(), mLegendSplitGraphicInfo.getMasterHighErrorBarsList());
		}

		boolean isCategoricalFlag = mLegendSplitGraphicInfo.getXAxisInfo().isCategorical();
		replaceXAxisInfo(isCategoricalFlag);

	}

	private void replaceLegendInfo() {
		replaceVarXMarker(mLegendSplitGraphicInfo.getVarX(true), mLegendSplitGraphicInfo.getXFormat());
		// The count is the size of the category order list; with 4 categories this writes
		// <c:ptCount val="4"/>.
		String ns = MGOWriterHelper.createPTCountXML(mLegendSplitGraphicInfo.getXAxisInfo().getCategoryOrder(false));
		mChart1Template = mChart1Template.replace("####_PT_COUNT_####", ns);
	}

}
