/*
 * Builds the chart1.xml part of a chart package as one string held in mChart1Template, and fills
 * its placeholder markers in place. getChartXMLTemplate loads the empty chart template, which sits
 * at index CHART1_XML_OFFSET of PACKAGE_FILES. It must run before any replace method, because each
 * of those rewrites mChart1Template through an inherited string overload. replaceElementMarker
 * expands one series entry per legend category and puts them all at the per-element marker. When
 * packageFileEntryCallback gets the chart1.xml entry name, it writes the finished string into the
 * zip.
 */
package com.qualara.officeopenxml.excel2007;

import com.qualara.officeopenxml.TemplateEntryException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.zip.ZipException;

/**
 * Base writer for charts that write one chart1.xml series entry per legend element.
 */
public abstract class MultiElementMGOWriter extends BaseMGOElementWriter implements PackageFileEntryHandler {
	/**
	 * Index of the chart1.xml entry in PACKAGE_FILES. It is used both to load the empty template
	 * and to recognise the entry in packageFileEntryCallback.
	 */
	final int CHART1_XML_OFFSET = 2;

	/**
	 * Chart XML under construction. It stays null until getChartXMLTemplate loads it successfully.
	 */
	protected String mChart1Template;

	LegendSplitGraphicInfo mLegendSplitGraphicInfo = null;

	public MultiElementMGOWriter(File fFile) throws TemplateEntryException, ZipException, IOException {
		super(fFile);
	}

	/**
	 * will set all local templates for internal
	 * replacements
	 */
	protected void getChartXMLTemplate() {
		// If loading throws, only the stack trace is printed and mChart1Template keeps its
		// previous value.
		try {
			mChart1Template = getEmptyChart1XMLAsString();
		} catch (TemplateEntryException e) {
			e.printStackTrace();
		}
	}

	public PackageFileEntry[] getResourcePackageFiles() {
		return MGOWriterHelper.getBasicResourcePackageFiles(this);
	}

	protected String getEmptyChart1XMLAsString() throws TemplateEntryException {
		return MGOWriterHelper.getEmptyChart1XMLAsString(RESOURCE_ROOT, PACKAGE_FILES, CHART1_XML_OFFSET);
	}

	/**
	 * Like the other replace methods here, this delegates to the inherited overload that takes the
	 * template string, then stores the result.
	 */
	public void replaceVarXMarker(ArrayList<String> varXList, ExcelFormatInfo inFormat) {
		mChart1Template = replaceVarXMarker(mChart1Template, varXList, inFormat);
	}

	/**
	 * Same as the four-argument form, without reversing the legend order.
	 */
	public void replaceElementMarker(LegendSplitGraphicInfo legendInfo, String entryTemplate, boolean setIndex) {
		replaceElementMarker(legendInfo, entryTemplate, setIndex, false);
	}

	/**
	 * Walks the y axis categories, reversed when reverseOrder is set, and finds the label/values
	 * pair for each. It sorts that pair's values by the x axis category order and fills one copy
	 * of entryTemplate. The copies are joined with newlines and replace the single per-element
	 * marker. For example, with three legend categories and setIndex true, the idx values are 0,
	 * 1, 2 and the order values are 1, 2, 3.
	 */
	public void replaceElementMarker(LegendSplitGraphicInfo legendInfo, String entryTemplate, boolean setIndex, boolean reverseOrder) {
		StringBuffer sb = new StringBuffer();
		int colorLoop = 0;

		AxisInfo xaxisInfo = legendInfo.getXAxisInfo();
		AxisInfo yaxisInfo = legendInfo.getYAxisInfo();
		AxisInfo zaxisInfo = legendInfo.getZAxisInfo();

		// Label/values pairs come from the z axis info, while the legend order comes from the y
		// axis.
		ArrayList<LabelValuesPair> labelValuesPairs = legendInfo.getLabelValuePairs(zaxisInfo, false);
		ArrayList<String> possibleLegendCats = yaxisInfo.getCategoryOrder(reverseOrder);
		ArrayList<String> possibleCategories = xaxisInfo.getCategoryOrder(false);

		for (int octr = 0; octr < possibleLegendCats.size(); octr++) {
			LabelValuesPair tlvp = findLabelValuePair(possibleLegendCats.get(octr), labelValuesPairs);

			String lineEntryTemplate = entryTemplate;
			// The x values are the same on every pass; only the y values and error lists change
			// per legend category.
			ArrayList<String> xVals = legendInfo.getXAxisInfo().getRoleValues(false);
			ArrayList<String> yVals = tlvp.getValues();
			ArrayList<String> lowEBVals = tlvp.getLowErrorValues();
			ArrayList<String> highEBVals = tlvp.getHighErrorValues();
			// The categories, values and both error bar lists are reordered together, so position
			// i still refers to the same point in every list.
			SortedValues sv = prepForWritingToXML(legendInfo.getXAxisInfo(), possibleCategories, xVals, yVals, lowEBVals,
					highEBVals);
			ArrayList<String> sortedCats = sv.getOrderedCats();
			ArrayList<String> sortedYVals = sv.getOrderedValues();
			ArrayList<String> sortedLowEBVals = sv.getOrderedList1();
			ArrayList<String> sortedHighEBVals = sv.getOrderedList2();

			String tmp = lineEntryTemplate.replace("####_IDX_VAL_####",
					MGOWriterHelper.createIDXValue(octr));
			// With setIndex false, order and idx are equal; with setIndex true, order is shifted
			// up by one.
			int orderVal = setIndex ? (octr + 1) : octr;
			tmp = tmp.replace("####_ORDER_VAL_####",
					MGOWriterHelper.createOrderValue(orderVal));
			tmp = tmp.replace("####_VARIABLE_X_MARKER_####", MGOWriterHelper.createReplacementTextFromVarList(sortedCats,
					xaxisInfo.getFormatInfo()
							.getExcelFormatString(), true));
			tmp = tmp.replace("####_ELEMENT_LABEL_####",
					MGOWriterHelper.createElementLabel(legendInfo.getYAxisInfo().getLabel(tlvp, true)));

			tmp = tmp.replace("####_ELEMENT_VALUES_####", MGOWriterHelper.createReplacementTextFromVarList(sortedYVals,
					yaxisInfo.getFormatInfo()
							.getExcelFormatString(), true));

			//dont care about assigning a color to colorLoop
			colorLoop++;
			colorLoop = colorLoop == COLOR_PALLETTE.length ? 0 : colorLoop;

			// The error bar markers are filled only when the legend info reports error bars.
			if (legendInfo.hasErrorBars()) {
				tmp = replaceLowErrorBarMarkers(tmp, sortedLowEBVals, true);
				tmp = replaceHighErrorBarMarkers(tmp, sortedHighEBVals, true);
			}
			sb.append(tmp + "\n");
		}

		// All generated entries replace the one marker in a single step.
		mChart1Template = replaceTemplateMarker(mChart1Template, "####_ENTRY_FOR_EACH_ELEMENT_####", sb.toString());
	}

	/**
	 * Linear search that returns the first pair whose label equals inLabel, or null when no label
	 * matches or the list is empty.
	 */
	protected LabelValuesPair findLabelValuePair(String inLabel, ArrayList<LabelValuesPair> labelValuesPairs) {
		LabelValuesPair ret = null;

		for (int i = 0; i < labelValuesPairs.size(); i++) {
			LabelValuesPair tpl = labelValuesPairs.get(i);

			if (tpl.getLabel()
					.equals(inLabel)) {
				ret = tpl;
				break;
			}
		}
		return ret;
	}

	public void replaceVarYMarker(ArrayList<String> varYList, ExcelFormatInfo inFormat) {
		mChart1Template = replaceVarYMarker(mChart1Template, varYList, inFormat);
	}

	public void replaceVarZMarker(ArrayList<String> varZList, ExcelFormatInfo inFormat) {
		mChart1Template = replaceVarZMarker(mChart1Template, varZList, inFormat);
	}

	public void replaceErrorBarMarkers(ArrayList<String> lowVals, ArrayList<String> highVals) {
		mChart1Template = replaceErrorBarMarkers(mChart1Template, lowVals, highVals);
	}

	/**
	 * The main title and both axis labels are written with the same language code.
	 */
	public void replaceChartLabelMarkers(String mainTitle, String xAxisLabel, String yAxisLabel, String inLanguageCode) {
		mChart1Template = replaceMainTitleAxisLabel(mChart1Template, mainTitle, inLanguageCode);

		mChart1Template = replaceAxisLabel(mChart1Template, Axis.xAxis, xAxisLabel, inLanguageCode);

		mChart1Template = replaceAxisLabel(mChart1Template, Axis.yAxis, yAxisLabel, inLanguageCode);
	}

	public void replaceTickLabelSkipMarker(int inSkipVal) {
		mChart1Template = replaceTickLabelSkipMarker(mChart1Template, inSkipVal);
	}

	/**
	 * The same reverseXAxis flag drives both the start and the end replacement, so the two stay
	 * consistent.
	 */
	public void replaceXAxisInfo(boolean reverseXAxis) {
		mChart1Template = replaceXAxisStart(mChart1Template, reverseXAxis);
		mChart1Template = replaceXAxisEnd(mChart1Template, reverseXAxis);
	}

	@Override
	public void packageFileEntryCallback(String packageFileEntryName) throws Exception {
		// Only the chart1.xml entry is produced from the in-memory string; calls for any other
		// entry name write nothing here.
		String chartEntryName = PACKAGE_FILES[CHART1_XML_OFFSET].getPackageFileEntryName();

		if (packageFileEntryName.equals(chartEntryName)) {
			writeStringToZipFileEntryAddToZipFile(chartEntryName, mChart1Template);
		}
	}
}
