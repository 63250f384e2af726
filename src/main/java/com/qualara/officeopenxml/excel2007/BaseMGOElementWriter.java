/*
 * Builds chart XML for an Excel package by swapping fixed "####_..._####" markers in template text
 * for generated fragments, then writes each finished string as an entry through a package output
 * stream that is opened on the target file at construction. The nested holders carry what the
 * fragments are built from: GraphicInfo and its subclasses hold the chart type, titles, error bars
 * and three AxisInfo slots, and each AxisInfo holds LabelValuesPair lists, an ExcelFormatInfo, an
 * id-to-label map and a category order. prepForWritingToXML reorders value lists to follow a
 * category order and turns category values into display labels before they are written. Marker
 * replacement is plain substring replacement, so each replace method changes only text that still
 * contains its marker.
 */
package com.qualara.officeopenxml.excel2007;

import com.qualara.officeopenxml.TemplateEntryException;
import com.qualara.officeopenxml.package_2006.OOXMLPackageOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;

/**
 * Abstract base for chart writers; fPackageWriter and fFile are superclass fields that the
 * constructor assigns, and every write goes through fPackageWriter.
 */
public abstract class BaseMGOElementWriter extends AbstractPackageWriterFromTemplate implements PackageFileEntryHandler
{
	/**
	 * Chart kinds stored on a GraphicInfo through setChartType; nothing in this class branches on
	 * them.
	 */
	public enum ChartType{
		SimpleBar,
		ClusteredBar,
		StackedBar,
		SimpleLine,
		MultipleLine,
		SimpleErrorBar,
		ClusteredErrorBar,
		PieChart,
		SimpleScatter,
		SimpleScatterWithFitLine,
		GroupedScatter,
		GroupedScatterWithFitLine,
		SimpleHistogram,
		SimpleBoxplot,
		ClusteredBoxplot,
		OneDBoxplot,
		Other
	}
	
        /**
         * Six colour strings in a public, non-final static array, so any code can replace the
         * array or change its entries.
         */
        static public String COLOR_PALLETTE[] = {
                "5B9BD5",
                "ED7D31",
                "A5A5A5",
                "FFC000",
                "4472C4",
                "70AD47"};
        
	/**
	 * Legend position defaults that replaceStartPos uses whenever the caller passes null for a
	 * coordinate; the width and height defaults below serve replaceWidthHeight the same way.
	 */
	public static final double DEFAULT_LEGEND_X_POS = 0.7160774278215224;
	public static final double DEFAULT_LEGEND_Y_POS = 0.38554316127150773;
	public static final double DEFAULT_LEGEND_WIDTH = 0.2700336832895888;
	public static final double DEFAULT_LEGEND_HEIGHT = 0.23437664041994752;
	
	/**
	 * Opens the output file at once, creating or truncating it, so a failure to open surfaces here
	 * as an IOException before any template work starts.
	 */
	public BaseMGOElementWriter(File inDoc) throws TemplateEntryException, ZipException, IOException {		
		fPackageWriter = new OOXMLPackageOutputStream(new FileOutputStream(inDoc));

		fFile = inDoc;
		
		
	}
	
	/**
	 * A literal replacement of every occurrence, not a regex; text without the marker comes back
	 * unchanged, and a null marker or replacement throws NullPointerException.
	 */
	public String replaceTemplateMarker(String inMasterText, String inMarker, String inReplacementText)
	{
		return inMasterText.replace(inMarker, inReplacementText);
	}
	
	/**
	 * inExcelFormatInfo must be non-null, because its format string is read before the helper
	 * builds the replacement from the value list.
	 */
	public String replaceVarXMarker(String inXMLText, ArrayList<String> inVarX, ExcelFormatInfo inExcelFormatInfo){
	    String varXText = MGOWriterHelper.createReplacementTextFromVarList(inVarX, inExcelFormatInfo.getExcelFormatString(), true);
            return replaceTemplateMarker(inXMLText, "####_VARIABLE_X_MARKER_####", varXText);
	}
	
	public String replaceVarYMarker(String inXMLText, ArrayList<String> inVarY, ExcelFormatInfo inExcelFormatInfo){
		
		String varYText = MGOWriterHelper.createReplacementTextFromVarList(inVarY, inExcelFormatInfo.getExcelFormatString(), true);
		return replaceTemplateMarker(inXMLText, "####_VARIABLE_Y_MARKER_####", varYText);
	}
	
	public String replaceVarZMarker(String inXMLText, ArrayList<String> inVarZ, ExcelFormatInfo inExcelFormatInfo){
		
		String varZText = MGOWriterHelper.createReplacementTextFromVarList(inVarZ, inExcelFormatInfo.getExcelFormatString(), true);
		return replaceTemplateMarker(inXMLText, "####_VARIABLE_Z_MARKER_####", varZText);
	}
	
	/**
	 * The skip count comes from createTickLabelSkipMarker, so it grows with the number of items on
	 * the axis.
	 */
	public String replaceTickLabelSkipMarker(String inXMLText, int inItemCount){
		return replaceTemplateMarker(inXMLText, "####_TICK_LABEL_SKIP_####", createTickLabelSkipMarker(inItemCount));
	}
	
	public String replaceXAxisStart(String inXMLText, boolean isCategorical){		
		return replaceTemplateMarker(inXMLText, "####_X_AXIS_START####", createXAxisStart(isCategorical));
	}
	
	public String replaceXAxisEnd(String inXMLText, boolean isCategorical){		
		return replaceTemplateMarker(inXMLText, "####_X_AXIS_END####", createXAxisEnd(isCategorical));
	}

	/**
	 * Opens either a category axis or a date axis element; the result must be paired with
	 * createXAxisEnd called with the same flag, or the opening and closing tags will not match.
	 */
	public String createXAxisStart(boolean isCategorical){
		StringBuilder xAxisBuilder = new StringBuilder();
		if (isCategorical){
			xAxisBuilder.append("<c:catAx>");
		}
		else{
			xAxisBuilder.append("<c:dateAx>");
		}
		return xAxisBuilder.toString();

	}
	
	/**
	 * Writes the axis children that follow the template's shared axis content, then closes the
	 * element. A category axis gets auto 1, centred label alignment, a label offset and
	 * noMultiLvlLbl 0; a date axis gets auto 0, the same label offset and a base time unit of
	 * days. Each child is followed by a newline.
	 */
	public String createXAxisEnd(boolean isCategorical){
		StringBuilder xAxisBuilder = new StringBuilder();
		if (isCategorical){
			xAxisBuilder.append(MGOWriterHelper.createValueText("<c:auto", "1")+ '\n');
			xAxisBuilder.append(MGOWriterHelper.createValueText("<c:lblAlgn", "ctr")+ '\n');
			xAxisBuilder.append(MGOWriterHelper.createValueText("<c:lblOffset", "100")+ '\n');
			xAxisBuilder.append(MGOWriterHelper.createValueText("<c:noMultiLvlLbl", "0")+ '\n');
			xAxisBuilder.append("</c:catAx>");
		}
		else{
			xAxisBuilder.append(MGOWriterHelper.createValueText("<c:auto", "0")+ '\n');
			xAxisBuilder.append(MGOWriterHelper.createValueText("<c:lblOffset", "100")+ '\n');
			xAxisBuilder.append(MGOWriterHelper.createValueText("<c:baseTimeUnit", "days")+ '\n');
			xAxisBuilder.append("</c:dateAx>");
		}
		return xAxisBuilder.toString();

	}
	
	public String createTickLabelSkipMarker(int inItemCount){
		// Integer division, floored at 1: 23 items give 4, while 3 items give 0, which is raised
		// to 1; zero or negative counts also give 1.
		int count = Math.max(inItemCount/5, 1);
		StringBuilder startBuilder = new StringBuilder();
		startBuilder.append("<c:tickLblSkip val=");
		startBuilder.append(MGOWriterHelper.wrapTextDoubleQuotes("" + count));
		startBuilder.append("/>");
		return startBuilder.toString();
	}
	
	/**
	 * Fills both error-bar markers with the helper overload that takes no format or value-type
	 * flag; the low marker is replaced first, and the high one is replaced in the result.
	 */
	public String replaceErrorBarMarkers(String inXMLText, ArrayList<String> inLowErrorBars, ArrayList<String> inHighErrorBars) {
		String newXMLText = replaceTemplateMarker(inXMLText, "####_LOW_ERRORBAR_MARKER_####", MGOWriterHelper.createReplacementTextFromVarList(inLowErrorBars));
		newXMLText = replaceTemplateMarker(newXMLText, "####_HIGH_ERRORBAR_MARKER_####", MGOWriterHelper.createReplacementTextFromVarList(inHighErrorBars));
		return newXMLText;

	}

        /**
         * Fills only the low error-bar marker, passing isValueType through to the helper;
         * replaceHighErrorBarMarkers below is its mirror for the high marker.
         */
        public String replaceLowErrorBarMarkers(String inXMLText, ArrayList<String> inLowErrorBars, boolean isValueType) {
                String lowErrorBarsText = MGOWriterHelper.createReplacementTextFromVarList(inLowErrorBars, isValueType);
		return replaceTemplateMarker(inXMLText, "####_LOW_ERRORBAR_MARKER_####", lowErrorBarsText);
	}


        public String replaceHighErrorBarMarkers(String inXMLText, ArrayList<String> inHighErrorBars,boolean isValueType) {
                String highErrorBarsText = MGOWriterHelper.createReplacementTextFromVarList(inHighErrorBars, isValueType);
		return replaceTemplateMarker(inXMLText, "####_HIGH_ERRORBAR_MARKER_####", highErrorBarsText);
	}

	
	public String replaceMainTitleAxisLabel(String inXMLText, String inChartTitle, String inAxisTitle){
		// A null axis title selects the one-argument createMainTitle overload, so only the chart
		// title is passed on.
		String mainTitleText = inAxisTitle == null? MGOWriterHelper.createMainTitle(inChartTitle): MGOWriterHelper.createMainTitle(inChartTitle, inAxisTitle);
		return replaceTemplateMarker(inXMLText, "####_MAIN_TITLE_####", mainTitleText);
	}

	
	
	/**
	 * The title text is built the same way as in replaceMainTitleAxisLabel; only the marker
	 * differs, chosen by inAxis.
	 */
	public String replaceAxisLabel(String inXMLText, Axis inAxis, String inChartTitle, String inAxisTitle){
		String axisTitleText = inAxisTitle == null? MGOWriterHelper.createMainTitle(inChartTitle): MGOWriterHelper.createMainTitle(inChartTitle, inAxisTitle);
		String marker = null;
		if (inAxis == Axis.xAxis){
			marker = "####_X_AXIS_####";
		}
		else if (inAxis == Axis.yAxis){
			marker =  "####_Y_AXIS_####";
		}
		else{
			marker =  "####_Z_AXIS_####";
		}
		return replaceTemplateMarker(inXMLText, marker, axisTitleText);
	}

	public String replaceStartPos(String inXMLText, Double inXPos, Double inYPos){
		// Null coordinates fall back to the DEFAULT_LEGEND constants; the "x" and "y" keys tell
		// the helper which fragment to build for each marker.
		inXPos = inXPos == null? DEFAULT_LEGEND_X_POS: inXPos;
		inYPos = inYPos == null? DEFAULT_LEGEND_Y_POS: inYPos;
		String newXMLText = replaceTemplateMarker(inXMLText, "####_LEGEND_X_POS_####", MGOWriterHelper.createStartPosOrWidthHeight("x", inXPos));
		return replaceTemplateMarker(newXMLText, "####_LEGEND_Y_POS_####", MGOWriterHelper.createStartPosOrWidthHeight("y", inYPos));
	}

	public String replaceWidthHeight(String inXMLText, Double inWidth, Double inHeight){
		inWidth = inWidth == null ? DEFAULT_LEGEND_WIDTH : inWidth;
		inHeight = inHeight == null ? DEFAULT_LEGEND_HEIGHT: inHeight;
		String newXMLText = replaceTemplateMarker(inXMLText, "####_LEGEND_WIDTH####", MGOWriterHelper.createStartPosOrWidthHeight("w", inWidth));
		return replaceTemplateMarker(newXMLText, "####_LEGEND_HEIGHT####", MGOWriterHelper.createStartPosOrWidthHeight("h", inHeight));
	}


	/**
	 * Writes inData as a new package entry named inZipFileItemName and encodes it as UTF-8. The
	 * entry is opened here but not closed.
	 */
	public void writeStringToZipFileEntryAddToZipFile(String inZipFileItemName, String inData) throws IOException{
		ZipEntry ze = new ZipEntry(inZipFileItemName);
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		OutputStreamWriter oos = new OutputStreamWriter(bos);


		//Drop anything in inData (the chart XML) that precedes the XML declaration.
		int index = inData.indexOf("<?xml version=\"1.0\"");
		// A declaration at index 0 needs no trimming, and a missing one (index -1) leaves the text
		// as it is; only leading text before a later declaration is dropped.
		if (index > 0){
			inData = inData.substring(index);
		}
		oos.write(inData);
		oos.flush();
		// "UTF8" is a Java alias for the UTF-8 charset, so the bytes written to the package are
		// UTF-8 regardless of the platform default.
		byte[] buffer = inData.getBytes("UTF8");
		fPackageWriter.putNextEntry(ze);
		fPackageWriter.write(buffer, 0, buffer.length);
		
	}


	/**
	 * Parses with the default locale's number format and accepts only when the parse consumed the
	 * whole trimmed string. Under an English locale "1,234.5" gives true, while "12abc" parses 12
	 * but stops at index 2 of 5 and gives false; null and "" give false. Results can differ by
	 * locale for grouping and decimal separators.
	 */
	static public boolean isNumber(String inNum){
		boolean result = false;
		if (inNum != null){
			inNum = inNum.trim();
			DecimalFormat formatter = (DecimalFormat)NumberFormat.getNumberInstance(Locale.getDefault());
			ParsePosition pPos = new ParsePosition(0);
			Object strNum = formatter.parse(inNum, pPos);
			result = (strNum != null) && (pPos.getIndex() == inNum.length());
		}
		return result;
	}
	
	//This method will sort the two list by the order specified by the first list.
	//It is used to sort the y value and maybe some additional value by a given order(normally the x value list)
        public SortedValues prepForWritingToXML(AxisInfo inAxisOrder, ArrayList<String> categoryLabels, ArrayList<String> categoryValues, ArrayList<String> orderedValues1, ArrayList<String> origOrderedList1, ArrayList<String> origOrderedList2) {

		// Delegates with isClusteredBar set to false.
		return prepForWritingToXML(inAxisOrder, categoryLabels, categoryValues, orderedValues1, origOrderedList1, origOrderedList2, false);
	}
        
	//This method will sort the two list by the order specified by the first list.
	//It is used to sort the y value and maybe some additional value by a given order(normally the x value list)
        public SortedValues prepForWritingToXML(AxisInfo inAxisOrder, ArrayList<String> categoryLabels, ArrayList<String> categoryValues, ArrayList<String> orderedValues1, ArrayList<String> origOrderedList1, ArrayList<String> origOrderedList2, boolean isClusteredBar) {
		
		// The output lists are built in category-label order. A matched index appends to
		// newOrderedList1 or newOrderedList2 only when the matching original list is non-empty,
		// while an unmatched label appends null to all four.
		ArrayList<String> newCatLabels = new ArrayList<String>();
		ArrayList<String> newOrderedValues = new ArrayList<String>();
		ArrayList<String> newOrderedList1 = new ArrayList<String>();
		ArrayList<String> newOrderedList2 = new ArrayList<String>();
		//Sort the other set of values to be the same order as the category type values
		for (int i = 0, size = categoryLabels.size(); i < size; ++i){
			String catLabel = categoryLabels.get(i);
                        // When there are fewer labels than values, findCatNames returns every
                        // matching index, not only the first. For example, labels [A,B] and values
                        // [A,B,A] give cats [A,A,B] and values [v0,v2,v1], so repeated category
                        // values each keep a point.
                        ArrayList<Integer> indexList = findCatNames(categoryValues, catLabel, categoryLabels.size() < categoryValues.size());
			if (indexList != null){
                                for (int j = 0; j < indexList.size(); ++j) {
                                        Integer indexObj = indexList.get(j);
                                        // The category text is taken from categoryValues, not from
                                        // the label, so a numerically equal match keeps the
                                        // value-side spelling before convertToLabels runs.
                                        newCatLabels.add(categoryValues.get(indexObj));
                                        newOrderedValues.add(orderedValues1.get(indexObj));
                                        if (origOrderedList1 != null && origOrderedList1.size() > 0){
                                                newOrderedList1.add(origOrderedList1.get(indexObj));
                                        }
                                        if (origOrderedList2!= null && origOrderedList2.size() > 0){
                                                newOrderedList2.add(origOrderedList2.get(indexObj));
                                        }
                                }
				}
			else{
				// A label with no matching value still gets a category slot, with null
				// placeholders in each value list.
				newCatLabels.add(catLabel);
				newOrderedValues.add(null);
				newOrderedList1.add(null);
				newOrderedList2.add(null);
			}
		}

		//categoryLabels here actually should be referred to as category values.
		//They must be converted to labels, since labels are the values used when
		//writing cat's to the chart chunk.
		newCatLabels = inAxisOrder.convertToLabels(newCatLabels);
			
		// The fourth SortedValues slot, named for high error bars, receives the reordered
		// origOrderedList2 whatever that list holds.
		return new SortedValues(newCatLabels, newOrderedValues, newOrderedList1, newOrderedList2);
	}
	
	private int findCatName(ArrayList<String> inPossibleCatNames, String inCatName){
		int result = -1;
		for (int i = 0, size = inPossibleCatNames.size(); i < size; ++i){
			String catName = inPossibleCatNames.get(i);
			if (catName.equals(inCatName)){
				result = i;
				break;
			}
		}
		return result;
	}
	
        /**
         * Returns null, not an empty list, when nothing matches, and prepForWritingToXML checks
         * for that. When inIgnoreCase is false, the scan stops at the first match, so the list
         * holds one index.
         */
        private ArrayList<Integer> findCatNames(ArrayList<String> inPossibleCatNames, String inCatName, boolean inIgnoreCase){
		ArrayList<Integer> indexes = new ArrayList<Integer>();
		for (int i = 0, size = inPossibleCatNames.size(); i < size; ++i){
			String catName = inPossibleCatNames.get(i);
			if (areEqual(inCatName, catName)){
				indexes.add(i);
                                if (inIgnoreCase == false){
                                    break;
                                }
			}
		}
		return indexes.size()>0? indexes: null;
	}

        /**
         * Tries exact string equality first. Otherwise, when both strings pass
         * MGOWriterHelper.isNumber, it compares their parsed double values, so two spellings of
         * the same number can count as equal.
         */
        private boolean areEqual(String inCatName1, String inCatName2) {
                boolean result = false;
		if (inCatName2.equals(inCatName1)){
                        result = true;
		}
		else if(MGOWriterHelper.isNumber(inCatName1) && MGOWriterHelper.isNumber(inCatName2)){
                        Double numDouble = MGOWriterHelper.parseNumber(inCatName1);
			Double catNameDouble = MGOWriterHelper.parseNumber(inCatName2);
			if(numDouble.doubleValue() == catNameDouble.doubleValue()){
                                result = true;
			}
		}
                return result;

	}


	/**
	 * Chooses which axis marker replaceAxisLabel fills.
	 */
	public enum Axis{
		xAxis, yAxis, zAxis
	}

	public enum AxisName{
		X_AXIS,Y_AXIS, Z_AXIS
	}

	/**
	 * Adds master low and high error-bar lists and a y-axis label kept by this object instead of
	 * read from the y AxisInfo. The label starts as "" rather than null, and the setters store the
	 * caller's list references.
	 */
	static public class LegendSplitGraphicInfo extends GraphicInfo{
		ArrayList<String> mLowErrorBars = new ArrayList<String>();
		ArrayList<String> mHighErrorBars = new ArrayList<String>();;
		String mYAxisLabel = "";
		
		public ArrayList<String> getMasterLowErrorBarList(){
			return mLowErrorBars;
		}
		
		public void setMasterLowErrorBarList(ArrayList<String> inLowErrorBarList){
			mLowErrorBars = inLowErrorBarList;
		}
		
		//Own y axis label, independent of the y axis info.
		@Override
		public String getYAxisLabel(){
			return this.mYAxisLabel;
		}
		
		public void setYAxisLabel(String inYAxisLabel){
			this.mYAxisLabel = inYAxisLabel;
		}
		
		public ArrayList<String> getMasterHighErrorBarsList(){
			return mHighErrorBars;
		}
		
		public void setMasterHighErrorBarsList(ArrayList<String> inHighErrorBarsList){
			mHighErrorBars = inHighErrorBarsList;
		}
		
	}

	/**
	 * Holds one low and one high error-bar list, each starting empty; the setters store the
	 * caller's lists by reference.
	 */
	static public class SimpleNoLegendGraphicInfo extends GraphicInfo{
		ArrayList<String> mLowErrorBars = new ArrayList<String>();
		ArrayList<String> mHighErrorBars = new ArrayList<String>();;
		
		public ArrayList<String> getLowErrorBar(){
			return mLowErrorBars;
		}
		
		public void setLowErrorBar(ArrayList<String> inLowErrorBarList){
			mLowErrorBars = inLowErrorBarList;
		}
		
		public ArrayList<String> getHighErrorBars(){
			return mHighErrorBars;
		}
		
		public void setHighErrorBars(ArrayList<String> inHighErrorBarsList){
			mHighErrorBars = inHighErrorBarsList;
		}
		
	}
	
	/**
	 * The three AxisInfo slots start null. getXAxisLabel and getYAxisLabel return null for a
	 * missing axis, but the other axis accessors dereference the AxisInfo directly and need it set
	 * first.
	 */
	static public class GraphicInfo{
		ChartType mChartType;
		
		String mTitleLabel;
		String mLegendLabel;
		boolean mHasErrorBars = false;
		
	     AxisInfo mXAxisInfo = null;
	     AxisInfo mYAxisInfo = null;
	     AxisInfo mZAxisInfo = null;
		
		public void setChartType(ChartType inType){
			this.mChartType = inType;
		}
		
		public void setTitleLabel(String inTitle){
			this.mTitleLabel= inTitle;
		}
		
		public void setLegendLabel(String inSLabel){
			this.mLegendLabel= inSLabel;
		}
		
		public String getLegendLabel(){
			return mLegendLabel;
		}
		
		public void setHasErrorBars(boolean inHasErrorBars){
			this.mHasErrorBars = inHasErrorBars;
		}
		
		public boolean hasErrorBars(){
			return mHasErrorBars;
		}

		public ChartType getChartType(){
			return this.mChartType;
		}
		
		public String getTitleLabel(){
			return mTitleLabel;
		}

        /**
         * Returns the first pair's values of the x axis, mapped through its id-to-label map when
         * isLabel is true; getVarY and getVarZ do the same for their axes.
         */
        public ArrayList<String> getVarX(boolean isLabel){
                return getXAxisInfo().getRoleValues(isLabel);
		}
		
        public ArrayList<String> getVarY(boolean isLabel){
                return getYAxisInfo().getRoleValues(isLabel);
		}
		
        public ArrayList<String> getVarZ(boolean isLabel){
                return getZAxisInfo().getRoleValues(isLabel);
		}

		public String getXAxisLabel(){
			String label = null;
			AxisInfo axisInfo = getXAxisInfo();
			if(axisInfo != null){
				label = axisInfo.getLabel(0);	
			}
			return label;
		}

		public String getYAxisLabel(){
			String label = null;
			AxisInfo axisInfo = getYAxisInfo();
			if(axisInfo != null){
				label = axisInfo.getLabel(0);	
			}
			return label;
		}
		
		public String getZAxisLabel(){
			return getZAxisInfo().getLabel(0);
		}
		
		public ExcelFormatInfo getXFormat(){
			return getXAxisInfo().getFormatInfo();
		}

		public ExcelFormatInfo getYFormat(){
			return getYAxisInfo().getFormatInfo();
		}
		
		public ExcelFormatInfo getZFormat(){
			return getZAxisInfo().getFormatInfo();
		}
		
		public boolean isYAxisCategorical(){
			return getYAxisInfo().isCategorical();
		}
		
		/**
		 * Uses only the AxisInfo passed in, not this object's axes. For a non-y axis it returns
		 * the axis's own list, so changes show in the axis; for the y axis it returns a reversed
		 * copy, so pairs [A,B,C] come back as [C,B,A].
		 */
		public ArrayList<LabelValuesPair> getLabelValuePairs(AxisInfo inAxisInfo, boolean isYAxis){
			ArrayList<LabelValuesPair> values = null;
			if (!isYAxis) {
				values = inAxisInfo.mLabelValuesPairs;
			}
			else{
				ArrayList<LabelValuesPair> origValues = inAxisInfo.mLabelValuesPairs;
				values = new ArrayList<LabelValuesPair>();
				//Reverse the order of the values
				for (int i = origValues.size()-1; i >= 0; --i){
					values.add(origValues.get(i));
				}
			}
			
			return values;
		}
		
		public AxisInfo getYAxisInfo(){
			return mYAxisInfo;
		}
		
		public AxisInfo getXAxisInfo(){
			return mXAxisInfo;
		}
		
		public AxisInfo getZAxisInfo(){
			return mZAxisInfo;
		}
		
		public void setVarXInfo(AxisInfo inXAxisInfo){
			mXAxisInfo = inXAxisInfo;
		}
		
		public void setVarYInfo(AxisInfo inYAxisInfo){
			this.mYAxisInfo = inYAxisInfo;
		}
		
		public void setVarZInfo(AxisInfo inZAxisInfo){
			this.mZAxisInfo = inZAxisInfo;
		}
		
		public enum ScatterFitlineType{
			NONE, LINEAR, QUADRATIC, CUBIC_FIT
		}
		
		/**
		 * Null until setScatterFitlineType is called, so readers must handle a null list.
		 */
		ArrayList<ScatterFitlineType> mScatterFitlineTypes = null;
		
		
		public ArrayList<ScatterFitlineType> getScatterFitlineTypes(){
			return mScatterFitlineTypes;
		}
		
		public void setScatterFitlineType(ArrayList<ScatterFitlineType> inScatterFitlineTypes){
			mScatterFitlineTypes = inScatterFitlineTypes;
		}
	}
	
	/**
	 * The first LabelValuesPair is the primary one: getRoleValues(boolean), getLabel(0) and
	 * modifyValues all read index 0. resetAxisInfo always adds one pair, so a constructed axis has
	 * at least one.
	 */
	static public class AxisInfo{
		ArrayList<LabelValuesPair> mLabelValuesPairs;
		ExcelFormatInfo mFormatInfo; 
		String mRoleName;
		boolean mIsCategorical;
		/**
		 * Replaced by the constructor's map, so this empty map is never seen. Label lookups in
		 * getRoleValues, getLabel and convertToLabels need the supplied map to be non-null.
		 */
		HashMap<String, String> mIdToLabelMap = new HashMap<String, String>();

		ArrayList<String> mCategoryOrder = new ArrayList<String>();
		
		public AxisInfo(String inLabel, ArrayList<String> inValues, String inRoleName, HashMap<String, String> inValueToLabelMap, ArrayList<String> inCategoryOrder, ExcelFormatInfo inFormatInfo, boolean inIsCategorical){
			resetAxisInfo(inLabel, inValues, inRoleName, inValueToLabelMap, inCategoryOrder, inFormatInfo, inIsCategorical);
		}

		public void resetLabelValuesPairs(ArrayList<LabelValuesPair> inLabelValuesPair){
			mLabelValuesPairs = inLabelValuesPair;
		}

		/**
		 * Keeps the first pair's label but drops every pair, including extra pairs and their error
		 * values, leaving one pair holding inValues.
		 */
		public void modifyValues(ArrayList<String> inValues){
			String label = mLabelValuesPairs.get(0).getLabel();
			mLabelValuesPairs = new ArrayList<LabelValuesPair>();
			addLabelValuesPair(label, inValues);
		}
		
		/**
		 * Rebuilds the pair list with a single pair; the format, map and category-order arguments
		 * are stored by reference, not copied.
		 */
		public void resetAxisInfo(String inLabel, ArrayList<String> inValues, String inRoleName, HashMap<String, String> inValueToLabelMap, ArrayList<String> inCategoryOrder, ExcelFormatInfo inFormatInfo, boolean inIsCategorical){
			mLabelValuesPairs = new ArrayList<LabelValuesPair>();
			addLabelValuesPair(inLabel, inValues);
			mFormatInfo = inFormatInfo;
			mRoleName = inRoleName;
			mIsCategorical = inIsCategorical;
			mCategoryOrder = inCategoryOrder;
			mIdToLabelMap = inValueToLabelMap;
		}
		
		/**
		 * Pairs added here carry no error values; both error lists are null.
		 */
		public void addLabelValuesPair(String inLabel, ArrayList<String> inValues){
			LabelValuesPair labelValues = new LabelValuesPair(inLabel, inValues, null, null);
			mLabelValuesPairs.add(labelValues);
		}

		public boolean isSingleElement(){
			return getNumElements() == 1;
		}
		
                public ArrayList<String> getRoleValues(boolean isLabel){
                    return getRoleValues(mLabelValuesPairs.get(0), isLabel);
		}
		
                /**
                 * With isLabel false, it returns the pair's own value list rather than a copy.
                 * With isLabel true, it builds a new list with each id mapped through the
                 * id-to-label map, keeping the id when there is no entry; for example, map
                 * {"1"→"Male"} and values ["1","3"] give ["Male","3"].
                 */
                public ArrayList<String> getRoleValues(LabelValuesPair inLabelValues, boolean isLabel){
			ArrayList<String> list = new ArrayList<String>();
			ArrayList<String> values = inLabelValues.getValues();;
			
			if (!isLabel){
				list = values;
			}
			else{
					for (int i = 0, size = values.size(); i < size; ++i){
						String id = values.get(i);
						String value = getIdToLabelMap().get(id);
						list.add(value != null? value: id);
					}
			}
			return list;
		}
		
		/**
		 * Returns null for an index at or beyond the number of pairs, or when the list is null,
		 * instead of throwing.
		 */
		public String getLabel(int inIndex){
			return mLabelValuesPairs != null && mLabelValuesPairs.size() > inIndex? mLabelValuesPairs.get(inIndex).getLabel(): null;
		}
		
		public String getRoleName(){
			return mRoleName;
		}
		
		public void setRoleName(String inRoleName){
			mRoleName = inRoleName;
		}
		
		public void setFormatInfo(ExcelFormatInfo inFormatInfo){
			mFormatInfo = inFormatInfo;
		}
		
		public ExcelFormatInfo getFormatInfo(){
			return mFormatInfo;
		}
		
		public boolean isCategorical(){
			return mIsCategorical;
		}
		
		public int getNumElements(){
			return mLabelValuesPairs.size();
		}
		
                /**
                 * A true flag gives a reversed copy; false gives the stored list itself.
                 */
                public ArrayList<String> getCategoryOrder(boolean inReversOrder){
                    return inReversOrder? reverseOrder(mCategoryOrder): mCategoryOrder;
		}
		
                private ArrayList<String> reverseOrder(ArrayList<String> inOrder){
                    ArrayList<String> newOrdre = new ArrayList<String>();
				for (int i = inOrder.size() - 1; i >= 0; --i){
                        newOrdre.add(inOrder.get(i));
				}
				return newOrdre;
		}
		
		public HashMap<String, String> getIdToLabelMap(){
			return mIdToLabelMap;
		}
		
                /**
                 * Looks the pair's label up in the id-to-label map only when isLabel is true,
                 * falling back to the raw label.
                 */
                public String getLabel(LabelValuesPair inLabelPair, boolean isLabel){
			String label = isLabel? getIdToLabelMap().get(inLabelPair.getLabel()): null;
                        return label != null? label: inLabelPair.getLabel();
		}
		
                /**
                 * Maps each value through the id-to-label map. On a miss, a value passing the
                 * outer locale-based isNumber check is parsed, cast to int and retried as integer
                 * text, so a value such as "2.0" can find the key "2". A value still unmatched is
                 * kept as it is.
                 */
                public ArrayList<String> convertToLabels(ArrayList<String> inValues){
			ArrayList<String> labels = new ArrayList<String>();
			for (int i = 0, size = inValues.size(); i < size; ++i){
				String value = inValues.get(i);
				String label = getIdToLabelMap().get(value);
				if (label == null){
					if (isNumber(value)){
						Integer intVal = (int) MGOWriterHelper.parseNumber(value);
						label = getIdToLabelMap().get(intVal + "");
					}
				}

				label = label != null? label: value;
				labels.add(label);
			}
			return labels;
		}
		
		/**
		 * Replaces the category order with the first pair's values, using the same list and not a
		 * copy. For a non-categorical axis whose previous order had more than one entry, the sort
		 * direction comes from the previous first two entries. It is ascending unless both parse
		 * and the second is smaller. The order then becomes the distinct values sorted numerically
		 * in that direction. For example, a previous order ["10","5"] is descending, so values
		 * ["3","1","3","2"] become ["3","2","1"].
		 */
		public void setCategoryOrderToXAxisOrder(){

                    ArrayList<String> categoryVlues = mCategoryOrder;
			mCategoryOrder = getRoleValues(false);
			if (!mIsCategorical && categoryVlues.size() > 1){
				//check if it's increasing order or decreasing order
				Double first = null;
				Double second = null;
				try{
					first = Double.parseDouble(categoryVlues.get(0));
					second = Double.parseDouble(categoryVlues.get(1));
				}catch(NumberFormatException ex){
					
				}

                                // Missing or unparseable first entries default to ascending.
                                boolean isAscending = ((first == null || second == null) || (second >= first));

                                // The HashSet drops duplicates and loses their order, which the
                                // sort below restores; every value must parse with Double.valueOf,
                                // or the comparator throws NumberFormatException.
                                ArrayList<String> uniqueCatNames = new ArrayList<String>(new HashSet<String>(mCategoryOrder));
				String[] uniqueCat = new String[uniqueCatNames.size()];
				uniqueCat = uniqueCatNames.toArray(uniqueCat);

                                Arrays.sort(uniqueCat,new Comparator<String>(){
					@Override
					public int compare(String o1, String o2) {
						Double d1 = Double.valueOf(o1);
						Double d2 = Double.valueOf(o2);
						int multiplyValue = 1;
						if(!isAscending){
							multiplyValue = -1;
						}

						return multiplyValue * d1.compareTo(d2);
					}
                                });

				mCategoryOrder = new ArrayList<String>(Arrays.asList(uniqueCat));
			}
                        
		}
	}
	
	/**
	 * Pairs an Excel number-format string with its FormatType; both are set once in the
	 * constructor and have no setters.
	 */
	static public class ExcelFormatInfo{
		public enum FormatType{
			Numerical, String, Date, Time, DateTime
		}

		
			String mExcelFormatString;
			FormatType mFormatType;
			
			public ExcelFormatInfo(String inExcelFormatString, FormatType inFormatType){
				mExcelFormatString = inExcelFormatString;
				mFormatType = inFormatType;
			}
			
			public String getExcelFormatString(){
				return mExcelFormatString;
			}
			
			public FormatType getFormatType(){
				return mFormatType;
			}
	}
	
	/**
	 * Value lists are stored by reference, and the two-argument constructor leaves both error
	 * lists null.
	 */
	static public class LabelValuesPair{
		String mLabel;
		ArrayList<String> mValues;
		ArrayList<String> mHighErrorValues;
		ArrayList<String> mLowErrorValues;
		
		public LabelValuesPair(String inLabel, ArrayList<String> inValues){
			mLabel = inLabel;
			mValues = inValues;
			mLowErrorValues = null;
			mHighErrorValues = null;
		}
		
		public LabelValuesPair(String inLabel, ArrayList<String> inValues, ArrayList<String> inLowErrorValues, ArrayList<String> inHighErrorValues){
			mLabel = inLabel;
			mValues = inValues;
			mLowErrorValues = inLowErrorValues;
			mHighErrorValues = inHighErrorValues;
		}
		
		public String getLabel(){
			return mLabel;
		}
		
		public ArrayList<String> getValues(){
			return mValues;
		}
		
		public ArrayList<String> getLowErrorValues(){
			return mLowErrorValues;
		}
		
		public ArrayList<String> getHighErrorValues(){
			return mHighErrorValues;
		}
		
	}
	/**
	 * getOrderedList2 returns the fourth constructor argument, held in the field named
	 * orderedHighErrorBars; the field initializers are always replaced by the constructor.
	 */
	static public class SortedValues{
		ArrayList<String> orderedCats = new ArrayList<String>();
		ArrayList<String> orderedValues = new ArrayList<String>();
		ArrayList<String> orderedList1 = new ArrayList<String>();
		ArrayList<String> orderedHighErrorBars = new ArrayList<String>();
		
		public SortedValues(ArrayList<String> inOrderedCats, ArrayList<String> inOrderedValues1, ArrayList<String> inOrderedList1, ArrayList<String> inOrderedHighErrorBars){
			orderedCats = inOrderedCats;
			orderedValues = inOrderedValues1;
			orderedList1 = inOrderedList1;
			orderedHighErrorBars = inOrderedHighErrorBars;
		}
		
		public ArrayList<String> getOrderedCats(){
			return orderedCats;
		}
		
		public ArrayList<String> getOrderedValues(){
			return orderedValues;
		}
		
		public ArrayList<String> getOrderedList1(){
			return orderedList1;
		}
		
		public ArrayList<String> getOrderedList2(){
			return orderedHighErrorBars;
		}
	}
	
}
