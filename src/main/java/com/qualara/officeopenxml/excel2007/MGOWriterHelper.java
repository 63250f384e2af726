package com.qualara.officeopenxml.excel2007;

import com.qualara.officeopenxml.TemplateEntryException;
import com.qualara.officeopenxml.excel2007.BaseMGOElementWriter.AxisInfo;
import com.qualara.officeopenxml.excel2007.BaseMGOElementWriter.ExcelFormatInfo.FormatType;
import com.qualara.officeopenxml.excel2007.BaseMGOElementWriter.GraphicInfo.ScatterFitlineType;
import com.qualara.officeopenxml.excel2007.BaseMGOElementWriter.LegendSplitGraphicInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Static utility API functions used by classes that write Excel MGO information out.
 *
 */
public class MGOWriterHelper {

	/**
	 * Helper function to process location of resources for  bar chart.
	 * @return list of package file entry objects for Excel version of the bar chart
	 */
	public static PackageFileEntry[] getBasicResourcePackageFiles(PackageFileEntryHandler handler) {
		// Entry order is positional: getEmptyChart1XMLAsString reads an entry by index, so
		// reordering this array changes which template a caller gets. Only the chart entry carries
		// the handler; the others are passed with null.
		PackageFileEntry[]	pPackageFiles = {
			new PackageFileEntry("[Content_Types].xml", "Content_Types.xml", null),
			new PackageFileEntry("_rels/.rels", "rels/PLACEHOLDER.xml", null),
			new PackageFileEntry("clipboard/charts/chart1.xml", handler),
			new PackageFileEntry("clipboard/charts/colors1.xml", null),
			new PackageFileEntry("clipboard/charts/style1.xml", null),
			new PackageFileEntry("clipboard/charts/_rels/chart1.xml.rels", "clipboard/charts/rels/PLACEHOLDER.xml", null),
			new PackageFileEntry("clipboard/drawings/drawing1.xml", null),
			new PackageFileEntry("clipboard/drawings/_rels/drawing1.xml.rels", "clipboard/drawings/rels/PLACEHOLDER.xml", null),
			new PackageFileEntry("clipboard/theme/theme1.xml", null)
		};
		
		return pPackageFiles;
	}
	
	/**
	 * Helper function to process location of resources for  ChartEx chart.
	 * @return list of package file entry objects for Excel version of the ChartEx chart
	 */
	public static PackageFileEntry[] getChartEx1ResourcePackageFiles(PackageFileEntryHandler handler) {
		// Same layout and order as getBasicResourcePackageFiles, with the chartEx1 part in slot 2
		// instead of chart1, so index-based callers work with either array.
		PackageFileEntry[]	pPackageFiles = {
				new PackageFileEntry("[Content_Types].xml", "Content_Types.xml", null),
				new PackageFileEntry("_rels/.rels", "rels/PLACEHOLDER.xml", null),
				new PackageFileEntry("clipboard/charts/chartEx1.xml", handler),
				new PackageFileEntry("clipboard/charts/colors1.xml", null),
				new PackageFileEntry("clipboard/charts/style1.xml", null),
				new PackageFileEntry("clipboard/charts/_rels/chartEx1.xml.rels", "clipboard/charts/rels/PLACEHOLDER.xml", null),
				new PackageFileEntry("clipboard/drawings/drawing1.xml", null),
				new PackageFileEntry("clipboard/drawings/_rels/drawing1.xml.rels", "clipboard/drawings/rels/PLACEHOLDER.xml", null),
				new PackageFileEntry("clipboard/theme/theme1.xml", null)
		};
		
		return pPackageFiles;
	}

	/**
	 * Reads the resource entry basicResourcePackageFiles[index] below mResourceRoot into a string.
	 * @param mResourceRoot
	 * @param basicResourcePackageFiles
	 * @param index
	 * @return content of the resource, or null if it could not be read
	 * @throws TemplateEntryException if the resource is missing
	 */
	public static String getEmptyChart1XMLAsString(String mResourceRoot, PackageFileEntry[] basicResourcePackageFiles, int index) throws TemplateEntryException {
		String response = null;

		// The Windows-compliant name is used because part names such as "[Content_Types].xml" and
		// "_rels/.rels" are stored under plain resource names in the template tree.
		String entry = mResourceRoot + "/" + basicResourcePackageFiles[index].getWindowsCompliantPackageFileEntryName();
		InputStream is = Thread.currentThread().getContextClassLoader().getResourceAsStream(entry);

		Thread.currentThread().getContextClassLoader().getResource(entry);
		System.out.println("getEmptyChart1XMLAsString" + entry);
		// A missing resource is an error for the caller; a read failure after this point is only
		// printed, and the method then returns null.
		if ( is == null ) {
			throw new TemplateEntryException("Missing template resource entry '" + entry + "'.");
		}
		else {
			//Convert to string
			char[] tmp = new char[4048];
			StringBuilder b = new StringBuilder();
			Reader in;
			try {
				in = new InputStreamReader(is, "UTF-8");
				// Reads in chunks until read() returns -1, so templates of any size are read
				// whole.
				while ( true ) {
					int rsz = in.read(tmp, 0, tmp.length);
					if ( rsz < 0) {
						break;
					}
					b.append(tmp, 0, rsz);
				}
				response = b.toString();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
		return response;
	}
	
	/**
	 *
	 * @param entries
	 * @return
	 */
	public static String createReplacementTextFromVarList(ArrayList<String> entries) {
		// Without a format code or cache wrapper, this emits only the ptCount and pt elements.
		return createReplacementTextFromVarList(entries, null, false);
	}
	
	/**
	 *
	 * @param entries
	 * @param pWriteCache
	 * @return
	 */
	public static String createReplacementTextFromVarList(ArrayList<String> entries, boolean pWriteCache) {
		return createReplacementTextFromVarList(entries, null, pWriteCache);
	}
	
	/**
	 *
	 * @param title
	 * @return
	 */
	public static String createMainTitle(String title) {
			
		StringBuilder builder = new StringBuilder();
		String t = escapeHTMLReservedChars(title);
		//Text represented by chart
		builder.append("<a:t>");
		builder.append(t);
		builder.append("</a:t>");	
		
		return builder.toString();

	}
	
	/**
	 *
	 * @param title
	 * @param language
	 * @return
	 */
	public static String createMainTitle(String title, String language) {
			
			StringBuilder builder = new StringBuilder();
			
			//Text represented by chart
			builder.append("<a:r>\n");	
			//Text language
			builder.append(createLanguage(language));
			//Title text
			builder.append(createMainTitle(title));
			
			builder.append("</a:r>");
			
			return builder.toString();
		}
	
	/**
	 *
	 * @param language
	 * @return
	 */
	private static String createLanguage(String language) {

		StringBuilder builder = new StringBuilder();
		
		//Language attribute
		builder.append("<a:rPr lang=");
		// The language text is not escaped, so it must not contain a double quote.
		builder.append(wrapTextDoubleQuotes(language));
		builder.append(" baseline=\"0\"/>");
		
		return builder.toString();
	}

	
	/**
	 * Generate axes attribute in xml format in MGO excel format.
	 * @param role
	 * @param val
	 * @return xml representation of axes.
	 */
	public static String createStartPosOrWidthHeight(String role, double val) {
		
		StringBuilder builder = new StringBuilder();
		
		builder.append("<c:");
		builder.append(role);
		builder.append(" val=");
		// Double concatenation produces a locale-independent form with a '.' decimal point, so 0.5
		// becomes "0.5" and 1 becomes "1.0".
		builder.append(wrapTextDoubleQuotes(""+val));
		builder.append("/>");
		
		return builder.toString();
	}
	
	/**
	 *
	 * @param entries
	 * @param formatCode
	 * @param pWriteCache
	 * @return
	 */
	public static String createReplacementTextFromVarList(ArrayList<String> entries, String formatCode, boolean pWriteCache) {
		
		StringBuilder builder = new StringBuilder();
		
		// An empty list yields an empty string: no ref, cache or ptCount elements are written.
		if ( entries.size() > 0 ) {

			// the cache type is numerical only if all non-null entries are numbers
			FormatType format = null;
			// Null entries do not count against numeric typing, so a list like ["1", null, "3"] is
			// still numerical.
			boolean mHasAllNumericalEntries = allNumeric(entries);
			if ( pWriteCache ) {
				format = mHasAllNumericalEntries ? FormatType.Numerical : FormatType.String;
			}
			
			// With pWriteCache false the format stays null, so these would be the str tags, but
			// they are only appended when pWriteCache is true.
			String refStartTag = format != null && format == FormatType.Numerical ? "<c:numRef>" : "<c:strRef>";
			String refEndTag = format != null && format == FormatType.Numerical ? "</c:numRef>" : "</c:strRef>";
			String cacheStartTag = format != null && format == FormatType.Numerical ? "<c:numCache>" : "<c:strCache>";
			String cachEndTag = format != null && format == FormatType.Numerical ? "</c:numCache>" : "</c:strCache>";
			
			// start a typed cached reference
			if ( pWriteCache ) {
				builder.append(refStartTag + "\n");
				builder.append(cacheStartTag + "\n");
			}
			
			// if numerical and a formatcode is specified, add it to the cache
			// we don't include it if the axis is made categorical by, for instance,  the user selecting a string variable
			// or if the recoded values map to text
			if ( formatCode != null && !formatCode.equalsIgnoreCase("0") && mHasAllNumericalEntries ) {
				builder.append("<c:formatCode>");
				builder.append(formatCode);
				builder.append("</c:formatCode>");
				builder.append("\n");
			}
			
			builder.append(createPT_HTML(entries));
			
			
			// cap off the cache
			if ( pWriteCache ) {
				builder.append("\n" + cachEndTag + "\n");
				builder.append(refEndTag + "\n");
			}
		}
		return builder.toString();
	}

	/**
	 * @param iRoleValues
	 * @return first non-null value present
	 */
	private static String getFirstNonNull(ArrayList<String> iRoleValues) {
		String retval = null;
		for (int i = 0; i < iRoleValues.size(); i++) {
				if ( iRoleValues.get(i) != null ) {
					retval = iRoleValues.get(i);
					break;
				}
		}
		return retval;
	}

	/**
	 * @param iRoleValues
	 * @return true if all values are numeric or null
	 */
	private static boolean allNumeric(ArrayList<String> iRoleValues) {
		
		// An empty list, or one holding only nulls, counts as all numeric.
		boolean retval = true;		
		for (int i = 0; i < iRoleValues.size(); i++) {
				if ( iRoleValues.get(i) != null && !isNumber(iRoleValues.get(i)) ) {
					retval = false;
					break;
				}
		}
		return retval;
	}
	
	/**
	 * ptCount counts every entry, nulls included, while pt elements are written only for non-null
	 * entries. The idx keeps the original position, so ["1", null, "3"] gives ptCount 3 with pts
	 * idx 0 and 2, leaving a gap at idx 1.
	 */
	private static String createPT_HTML(ArrayList<String> theEntries) {
		StringBuffer buffer = new StringBuffer();
		int i;
		// get the number of non-null entries
		int numNonNullEntries = 0;
		for (i = 0; i < theEntries.size(); i++) {
			if ( theEntries.get(i) != null ) {
				numNonNullEntries++;
			}
		}
		buffer.append("                                " +createPTCountXML(theEntries));
		for (i = 0; i < theEntries.size(); i++) {
			// null entries are skipped
			if ( theEntries.get(i) != null ) {

				// Inside this branch the entry is never null, so the "0" fallback is never taken
				// here.
				String theEntry = theEntries.get(i) != null ? theEntries.get(i) : "0";
				String theNonNullEntry = theEntry;
				theNonNullEntry = escapeHTMLReservedChars(theNonNullEntry);

				buffer.append("                                <c:pt idx=\""
						+ i + "\">\n");
				buffer.append("                                    <c:v>"
						+ theNonNullEntry + "</c:v>\n");
				buffer.append("                                </c:pt>");
				// The line break depends on the index, not on later non-null entries, so a
				// trailing null entry leaves a newline after the last written pt.
				if ( i + 1 < theEntries.size() ) {
					buffer.append("\n");
				}
			}

		}
		return buffer.toString();
	}

	private static String createPT_HTML_GOOD(ArrayList<String> theEntries) {
		StringBuffer buffer = new StringBuffer();
		int i;
		// get the number of non-null entries
		int numNonNullEntries = 0;
		for (i = 0; i < theEntries.size(); i++) {
			if ( theEntries.get(i) != null ) {
				numNonNullEntries++;
			}
		}
		buffer.append(createPTCountXML(theEntries));
		for (i = 0; i < theEntries.size(); i++) {
			// null -> 0.
			String theEntry = theEntries.get(i) != null ? theEntries.get(i) : "0";
			String theNonNullEntry = theEntry;

			buffer.append("                                <c:pt idx=\""
					+ i + "\">\n");
			buffer.append("                                    <c:v>"
					+ theNonNullEntry + "</c:v>\n");
			buffer.append("                                </c:pt>");
			if ( i + 1 < theEntries.size() ) {
				buffer.append("\n");
			}

		}
		return buffer.toString();
	}

	/**
	 * @param theEntries
	 * @return ptCount value formatted appropriately for inclusion into the cached numeric part of a
	 * reference tag.
	 */
	public static String createPTCountXML(ArrayList<String> theEntries) {
		// The count is the full list size, nulls included, to match the idx positions written by
		// createPT_HTML.
		return "<c:ptCount val=" + "\""+ theEntries.size() + "\"/>\n";
	}
	
	/**
	 * Generate element label text in xml format in MGO excel format.
	 * @param value
	 * @return xml representation of element label.
	 */
	public static String createElementLabel(String value) {
			
			StringBuilder builder = new StringBuilder();
			
			builder.append("<c:v>");
			// The value is inserted as given, without escaping; callers must pass text that is
			// already valid inside XML.
			builder.append(value);
			builder.append("</c:v>");
			builder.append("\n");
			
			return builder.toString();
		}
	
	/**
	 * Generate element index value in xml format in MGO excel format.
	 * @param index
	 * @return xml representation of element index value
	 */
	public static String createIDXValue(int index) {
		
		StringBuilder builder = new StringBuilder();
		
		builder.append("<c:idx val=");
		builder.append(wrapTextDoubleQuotes(""+index));
		builder.append("/>");
		builder.append("\n");
		
		return builder.toString();
	}
		
	/**
	 * Generate element order value in xml format in MGO excel format.
	 * @param order
	 * @return xml representation of element order value
	 */
	public static String createOrderValue(int order) {
		
		StringBuilder builder = new StringBuilder();
		
		builder.append("<c:order val=");
		builder.append(wrapTextDoubleQuotes(""+order));
		builder.append("/>");
		builder.append("\n");
		
		return builder.toString();
	}

	/**
	 * Generate color in xml format in MGO excel format.
	 * @param rgb
	 * @return xml representation of color
	 */
	public static String createRGBValue(String rgb) {
		
		StringBuilder builder = new StringBuilder();
		
		builder.append("<a:srgbClr val=");
		builder.append(wrapTextDoubleQuotes(""+rgb));
		builder.append("/>");
		builder.append("\n");
		
		return builder.toString();
	}

	public static String wrapTextDoubleQuotes(String s) {
		return wrapText(s, '"', '"');
	}
	
	public static String wrapText(String s, char before, char after) {
		
		StringBuffer buffer = new StringBuffer("");
		buffer.append(before);
		buffer.append(s);
		buffer.append(after);
		
		return buffer.toString();
	}
	
	/**
	 * Parsing follows the default locale's number format, and the whole trimmed string must be
	 * consumed. In a locale with '.' as decimal separator, "1.5" is a number, while "12abc" stops
	 * after "12" and is rejected.
	 */
	public static boolean isNumber(String aString) {
		boolean retval = false;
		if ( aString != null ) {
			String trim = aString.trim();
			
			DecimalFormat format = (DecimalFormat) DecimalFormat.getNumberInstance(Locale.getDefault());
			ParsePosition pp = new ParsePosition(0);

			retval = format.parse(trim, pp) != null;
			if ( pp.getIndex() != aString.trim().length()) {
				retval = false;
			}
		}
		return retval;
	}
	
	/**
	 * This always writes a string cache, even when every label is numeric.
	 */
	public static String createLegendReplacementText(ArrayList<String> theEntries) {
		StringBuffer buffer = new StringBuffer();
		String cacheStartTag = "<c:strCache>";
		String cachEndTag = "</c:strCache>";
		String refStartTag = "<c:strRef>";
		String refEndTag = "</c:strRef>";
		
		buffer.append(refStartTag);
		buffer.append("\n");
		buffer.append(cacheStartTag);
		buffer.append("\n");
		buffer.append(createPT_HTML(theEntries));
		buffer.append("\n");
		buffer.append(cachEndTag);
		buffer.append("\n");
		buffer.append(refEndTag);
		buffer.append("\n");
		return buffer.toString();
	}
	
	/**
	 * When theIDXs is given it must be at least as long as theEntries. A null entry writes
	 * nothing, but its position still uses up an index, so idx values can have gaps. Entries are
	 * written without escaping.
	 */
	public static String createCX_XML(ArrayList<String> theIDXs, ArrayList<String> theEntries) {
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < theEntries.size(); i++) {
			// null entries are skipped
			String idx = theIDXs == null ? "" + i : theIDXs.get(i);
			String theEntry = theEntries.get(i);//must be the same length as idxs
			String theNonNullEntry = theEntry;
			if ( theNonNullEntry != null ) {
				buffer.append("<cx:pt idx=");
				buffer.append("\"" + idx + "\">");
				buffer.append(theNonNullEntry);
				buffer.append("</cx:pt>");
				buffer.append("\n");
			}
		}
		return buffer.toString();
	}
	
	public static String createLegendReplacementText(AxisInfo axisInfo) {
		StringBuffer buffer = new StringBuffer();
		String cacheStartTag = "<c:strCache>";
		String cachEndTag = "</c:strCache>";
		String refStartTag = "<c:strRef>";
		String refEndTag = "</c:strRef>";
		
		buffer.append(refStartTag);
		buffer.append("\n");
		buffer.append(cacheStartTag);
		buffer.append("\n");
		ArrayList<String> entries = new ArrayList<String>();
		// Labels are collected in index order from 0 to getNumElements() - 1, so pt idx matches
		// the axis element index.
		for (int i = 0; i < axisInfo.getNumElements(); i++) {
			
			entries.add(axisInfo.getLabel(i));
		}
		buffer.append(createPT_HTML(entries));
		buffer.append("\n");
		buffer.append(cachEndTag);
		buffer.append("\n");
		buffer.append(refEndTag);
		buffer.append("\n");
		return buffer.toString();
	}
	
	//Set the Category value and category categories
	public static String replaceCategoryMarker(String theTemplate, ArrayList<String> entries) {
		return replaceTemplateMarker(theTemplate, "####_CATEGORY_MARKER_####", MGOWriterHelper.createBoxplotCategoryXML(entries));
	}
	
	public static String replaceValueMarker(String theTemplate, ArrayList<String> entries) {
		return replaceTemplateMarker(theTemplate, "####_VALUE_MARKER_####", MGOWriterHelper.createBoxplotValueXML(entries));
	}
	
	/**
	 * ptCount is the full list size even when createCX_XML skips null entries.
	 */
	public static String createBoxplotCategoryXML(ArrayList<String> theEntries) {
		StringBuffer buffer = new StringBuffer();
		buffer.append("\n<cx:strDim type=\"cat\">\n");
		buffer.append("<cx:lvl ptCount=\"" + theEntries.size() + "\">");
		buffer.append("\n");
		buffer.append(createCX_XML(null, theEntries));
		buffer.append("\n");
		buffer.append("</cx:lvl>\n");
		buffer.append("</cx:strDim>\n");
		return buffer.toString();
	}
	
	public static String createBoxplotValueXML(ArrayList<String> theEntries) {
		StringBuffer buffer = new StringBuffer();
		buffer.append("\n<cx:numDim type=\"val\">\n");
		buffer.append("<cx:lvl ptCount=\"" + theEntries.size() + "\">");
		buffer.append("\n");
		buffer.append(createCX_XML(null, theEntries));
		buffer.append("\n");
		buffer.append("</cx:lvl>\n");
		buffer.append("</cx:numDim>\n");
		return buffer.toString();
	}
	
	public static String replaceTemplateMarker(String theTemplate, String theMarker, String theReplacement)
	{
		// Every occurrence of the marker is replaced, not only the first.
		return theTemplate.replace(theMarker, theReplacement);
	}
	
	public static String createAxisCX(String s)
	{
		s = escapeHTMLReservedChars(s);
		StringBuffer buffer = new StringBuffer();
		buffer.append("\n<cx:tx>\n");
		buffer.append("<cx:txData>\n");
		buffer.append("<cx:v>");
		buffer.append(s);
		buffer.append("</cx:v>\n");
		buffer.append("</cx:txData>\n");
		buffer.append("</cx:tx>\n");
		
		return buffer.toString();
	}
	
	/**
	 * Replaces the trend-line marker of the template with one trendline element per fitline type.
	 * @param theTemplate
	 * @param fitlineTypes
	 * @param mMuliLinePlotSupport3DLazily
	 * @return
	 */
	public static String replaceTrendlineMarkers(String theTemplate, ArrayList<ScatterFitlineType> fitlineTypes, boolean mMuliLinePlotSupport3DLazily) {
		StringBuffer buffer = new StringBuffer();
		if ( fitlineTypes != null ) {
			for(ScatterFitlineType fitlineType:fitlineTypes) {
				if ( fitlineType != null ) {
					if(fitlineType == ScatterFitlineType.LINEAR) {
						buffer.append(createFitlineXML(fitlineType, mMuliLinePlotSupport3DLazily));
					} else if(fitlineType == ScatterFitlineType.QUADRATIC) {
						buffer.append(createFitlineXML(fitlineType, mMuliLinePlotSupport3DLazily));
					} else if(fitlineType == ScatterFitlineType.CUBIC_FIT) {
						buffer.append(createFitlineXML(fitlineType, mMuliLinePlotSupport3DLazily));
					}
					// A newline is appended for every non-null type, including types that produce
					// no trendline element.
					buffer.append("\n");
				}
			}
		}	
		String result = theTemplate.replace("####_TRENDLINES_####", buffer.toString());
		return result;
	}
	
	public static ArrayList<String> getCategoryNames(LegendSplitGraphicInfo iGraphInfo, String currentLegendCatID) {
		ArrayList<String> xEntries = iGraphInfo.getXAxisInfo().getRoleValues(true);
		ArrayList<String> varVars = iGraphInfo.getYAxisInfo().getRoleValues(true);
		return getCategoryNames(xEntries, varVars, currentLegendCatID);
	}
	
	public static ArrayList<String> getCategoryNames(ArrayList<String> xEntries, ArrayList<String> varVars,
			String currentLegendCatID) {
		ArrayList<String> cats = new ArrayList<String>();
		// xEntries and varVars are matched by position, so xEntries must be at least as long as
		// varVars.
		for (int i = 0; i < varVars.size(); i++) {
			// numeric values may differ in their textual form, so compare them numerically
			if (MGOWriterHelper.areEqual(varVars.get(i),currentLegendCatID))
				cats.add(xEntries.get(i));
		}
		return cats;
	}
	
	/**
	 * 
	 * @param left
	 * @param right
	 * @return true if both are equal, or if they are both numbers and difference less than delta
	 */
	public static boolean areEqual(String left, String right) {
		// left must be non-null, because equals is called on it. Numeric text that differs only in
		// form, such as "2" and "2.00", counts as equal when the values differ by less than
		// 0.0001.
		return left.equals(right) || 
				((MGOWriterHelper.isNumber(left) && MGOWriterHelper.isNumber(right) 
				&& Math.abs(parseNumber(left) - parseNumber(right)) < 0.0001));
	}
	
	static double parseNumber(String aString) {
		try {
			return Double.parseDouble(aString);
		} catch (NumberFormatException e) {
			ParsePosition pp = new ParsePosition(0);
			return DecimalFormat.getNumberInstance(Locale.getDefault()).parse(aString.trim(), pp).doubleValue();
		}
	}
	
	/**
	 * 
	 * @param theGraph
	 * @param theLegendCategory
	 * @return
	 */
	public static ArrayList<String> getValues(LegendSplitGraphicInfo theGraph, String theLegendCategory) {
		ArrayList<String> yValues = theGraph.getZAxisInfo().getRoleValues(true);
		ArrayList<String> xValues = theGraph.getYAxisInfo().getRoleValues(true);
		ArrayList<String> values = getValues(xValues, yValues, theLegendCategory);
		return values;
	}
	
	/**
	 * 
	 * @param xValues
	 * @param yValues
	 * @param theLegendCategory
	 * @return
	 */
	public static ArrayList<String> getValues(ArrayList<String> xValues, ArrayList<String> yValues,
			String theLegendCategory) {
		return getValues(xValues, yValues, theLegendCategory, false);
	}
	
	/**
	 * 
	 * @param xValues
	 * @param yValues
	 * @param theLegendCategory
	 * @param ignoreNulls if true, a null is added for each entry other than theLegendCategory, e.g. A (B, B, null, B)
	 * @return
	 */
	public static ArrayList<String> getValues(ArrayList<String> xValues, ArrayList<String> yValues,
			String theLegendCategory, boolean ignoreNulls) {
		// xValues must hold no nulls, because equalsIgnoreCase is called on each one. yValues must
		// be at least as long as xValues. With ignoreNulls true, the output keeps the input
		// length. For example, x = (A, B, A) and y = (1, 2, 3) with category A give (1, null, 3),
		// and with ignoreNulls false they give (1, 3).
		ArrayList<String> values = new ArrayList<String>();
		for (int i = 0; i < xValues.size(); i++) {
			if (xValues.get(i).equalsIgnoreCase(theLegendCategory)) {
				values.add(yValues.get(i));
			} else if (ignoreNulls) {
				values.add(null);
			}
		}
		return values;
	}
	
	/**
	 * Creates the trendline element for a fitline type.
	 * @param iTypes
	 * @param mMuliLinePlotSupport3DLazily if true, an order element is written
	 * @return
	 */
	public static String createFitlineXML(ScatterFitlineType iTypes, boolean mMuliLinePlotSupport3DLazily) {
		String fitlineText = getFitlineText(iTypes);
		// The order element is written only when the flag is set. If getFitlineOrder returns null,
		// the text "null" is written as the order value.
		String orderVal = mMuliLinePlotSupport3DLazily ? getFitlineOrder(iTypes) + "" : null;
		
		StringBuffer builder = new StringBuffer();
		builder.append("<c:trendline>\n");
		
		builder.append("<c:spPr>\n");
		// Line widths are in EMU, at 12700 per point, so 19050 is 1.5 pt.
		builder.append("<a:ln w=\"19050\" cap=\"rnd\">\n");
		builder.append("<a:solidFill>\n");
		builder.append("<a:schemeClr val=\"accent1\"/>\n");
		builder.append("</a:solidFill>\n");
		builder.append("<a:prstDash val=\"sysDot\"/>\n");//dot
		builder.append("</a:ln>\n");
		builder.append("<a:effectLst/>\n");
		builder.append("</c:spPr>\n");
		
		// A type not handled by getFitlineText writes trendlineType val="null".
		builder.append("<c:trendlineType val=\"" + fitlineText + "\"/>\n");
		if(orderVal != null) {
			builder.append("<c:order val=\"" + orderVal + "\"/>\n");
		}
		builder.append("<c:dispRSqr val=\"0\"/>\n");
		builder.append("<c:dispEq val=\"0\"/>\n");
		builder.append("</c:trendline>");
		
		return builder.toString();
	}
	
	/**
	 * 
	 * @param fitlineType
	 * @return
	 */
	public static String getFitlineText(ScatterFitlineType fitlineType) {
		String fitlineText = null;
		if(fitlineType == ScatterFitlineType.QUADRATIC) {
			fitlineText = "poly";
		} else if(fitlineType == ScatterFitlineType.CUBIC_FIT) {
			fitlineText = "poly";
		} else if(fitlineType == ScatterFitlineType.LINEAR) {
			fitlineText = "linear";
		}
		return fitlineText;
	}
	
	/**
	 * 
	 * @return 2 for quadratic, 3 for cubic and linear, otherwise null.
	 */
	public static Integer getFitlineOrder(ScatterFitlineType fitlineType) {
		Integer orderVal = null;
		if(fitlineType == ScatterFitlineType.QUADRATIC) {
			orderVal = 2;
		} else if(fitlineType == ScatterFitlineType.CUBIC_FIT) {
			orderVal = 3;
		} else if(fitlineType == ScatterFitlineType.LINEAR) {
			orderVal = 3;
		}
		return orderVal;
	}
	
	/**
	 *
	 * @param htmlText
	 * @return
	 */
	protected static String escapeHTMLReservedChars(String htmlText) {
		// The ampersand must be replaced first; otherwise the '&' in the entities added below
		// would be escaped again, so "<" would become "&amp;lt;".
		htmlText = htmlText.replace("&", "&amp;");
		htmlText = htmlText.replace("<", "&lt;");
		htmlText = htmlText.replace(">", "&gt;");
		htmlText = htmlText.replace("\"", "&quot;");
		// The euro sign is written as a numeric character reference rather than as the raw character.
		htmlText = htmlText.replace("\u20AC", "&#8364;");
		return htmlText;
	}
	
	/**
	 * Create a value attribute text.
	 * @param name
	 * @param value
	 * @return
	 */
	protected static String createValueText(String name, String value) {
		StringBuffer buffer = new StringBuffer();
		buffer.append(name);
		buffer.append(" val=");
		buffer.append(wrapTextDoubleQuotes(""+value));
		buffer.append("/>");
		return buffer.toString();
	}
}
