package com.qualara.java_client.core.documents.output;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.qualara.java_client.core.common.OutputItemAlignment;
import com.qualara.java_client.core.common.VersionInfo;
import com.qualara.java_client.core.common.prefs.PrefDefaults;
import com.qualara.java_client.core.common.prefs.PrefsMgr;
import com.qualara.java_client.core.documents.ICoreDocument;
import com.qualara.java_client.core.documents.output.chart.JsonChartItem;
import com.qualara.java_client.core.documents.output.header.HeaderItem;
import com.qualara.java_client.core.documents.output.interactive.DecisionRulesTableInteractiveItem;
import com.qualara.java_client.core.documents.output.interactive.JsonInteractiveItem;
import com.qualara.java_client.core.documents.output.interactive.PredictorImportanceInteractiveItem;
import com.qualara.java_client.core.documents.output.lighttable.JsonTableItem;
import com.qualara.java_client.core.documents.output.lighttable.JsonWarningItem;
import com.qualara.java_client.core.documents.output.text.TextItem;
import com.qualara.java_client.core.documents.output.text.TitleItem;
import com.qualara.java_client.core.resources.ComponentResBundle;
import com.qualara.java_client.core.resources.CoreResUtil;
import com.qualara.shared.export.table_look.SysDefaultTableProperties;
import com.qualara.shared.export.table_look.TableProperties;
import com.qualara.uitools.util.CharacterUtil;
import com.qualara.uitools.util.IOptionConstants;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.prefs.Preferences;

/**
 * Utilities to work with creating and manipulating OneServer output into SPV
 */
public class OneServerOutputUtils {
	
	private static String ONE_SERVER_OUTPUT_MODEL_TYPE_LE = "le";    // Linear Engine
	private static String ONE_SERVER_OUTPUT_MODEL_TYPE_GLE = "gle";    // Generalized Linear Model
	private static String ONE_SERVER_OUTPUT_MODEL_TYPE_TREES = "tree"; // Trees as
	private static String ONE_SERVER_OUTPUT_MODEL_TYPE_RF = "rf";    // Random Trees
	private static String ONE_SERVER_OUTPUT_MODEL_TYPE_SVM = "svm";   // SVM Linear Engine
	private static String ONE_SERVER_OUTPUT_MODEL_TYPE_TS = "timeseries";   // Time Series
	
	/**
	 * Convert a spss-stat json model into an SPV ByteBuffer
	 * 
	 * @param locale The locale
	 * @param json The spss-stats json model
	 * @return A ByteBuffer of the resulting SPV output document
	 * @throws IOException On error converting json to spv
	 */
	public static ByteBuffer statJson2Spv(Locale locale, String json) throws IOException {
		// Stays an empty document if parsing or processing fails, so the caller still gets a valid
		// SPV with no items rather than an exception.
		IOutputDocument outputDoc = new OutputDocument();

		try {
			// Any failure from here on, including a ClassCastException from an unexpected JSON
			// shape, is only printed. The conversion below still runs on whatever was built so
			// far.
			JSONObject jobj = JSONObject.parse(json);
			outputDoc = processStatJson(locale, jobj, outputDoc);
		} catch (Exception e){
			e.printStackTrace();
		} 
		
		// Items added before a failure are kept, so a partly processed model yields a partial
		// document.
		return outputDocument2Spv(outputDoc);
	}

	/**
	 * Convert an IOutputDocument into an SPV byte buffer
	 * 
	 * @param outputDoc The output document
	 * @return A ByteBuffer of the resulting SPV output document
	 * @throws IOException On error converting
	 */
	public static ByteBuffer outputDocument2Spv(ICoreDocument outputDoc) throws IOException {

		// The document can only be saved to a file, so it goes through a temporary file that is
		// read back into memory.
		java.io.File f = null; 
		java.io.FileInputStream fis = null;
		try {
			f = java.io.File.createTempFile("spv_output", ".spv"); //$NON-NLS-1$
			// The file is deleted in the finally block. deleteOnExit covers the case where that
			// delete does not happen.
			f.deleteOnExit();
			boolean success = outputDoc.saveDocument(f, false);
			if (success) {
				// The size is taken from the saved file and cast to int, so the whole document
				// must fit in one array.
				byte[] contents = new byte[(int) f.length()];
				fis = new java.io.FileInputStream(f);
				fis.read(contents); 
				// The stream is closed again in finally. That second close is what releases it
				// when read throws before this line.
				fis.close();
				return ByteBuffer.wrap(contents);
			}
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
				}
			}
			// Runs on every path, so the temporary file does not outlive the call on success, on a
			// failed save or on an exception.
			if (f.exists()) {
				f.delete();
			}			
		}
		// Reached only when saveDocument reports failure. Callers get an empty buffer, not null.
		return ByteBuffer.wrap(new byte[0]);
		
	}
	
	/**
	 * Create a HeaderItem
	 * 
	 * @param description The heading
	 * @return The HeaderItem created
	 */
	public static HeaderItem createHeaderItem(String description) {
		HeaderItem item = new HeaderItem();
		item.setDescription(description);
		item.setCreatorVersion(getCreatorVersion());	
		return item;
	}
	
	/** 
	 * Create a TitleItem
	 * 
	 * @param description The title description
	 * @param contents The title text
	 * @return The TitleItem created
	 */
	public static TitleItem createTitleItem(String description, String contents) {
		TitleItem item = new TitleItem();
		item.setDescription(description);
		item.setCreatorVersion(getCreatorVersion());
		item.setContents(contents);
		// Visibility comes from the viewer preference "title_contents".
		// PrefDefaults.DEF_TITLE_CONTENTS is used when that preference is unset.
		item.setVisible(getViewerItemInitiallyVisibleOption("title_contents", PrefDefaults.DEF_TITLE_CONTENTS)); //$NON-NLS-1$
		return item;
	}
	
	/**
	 * Create a TextItem
	 * 
	 * @param description The text description
	 * @param contents The description text
	 * @return The TextItem created
	 */
	public static TextItem createTextItem(String description, String contents) {
		TextItem item = new TextItem();
		item.setDescription(description);
		item.setCreatorVersion(getCreatorVersion());
		item.setContents(contents);
		item.setVisible(getViewerItemInitiallyVisibleOption("text_output_contents", PrefDefaults.DEF_TEXT_OUTPUT_CONTENTS)); //$NON-NLS-1$
		return item;
	}

	/**
	 * Create a JsonTableItem
	 * 
	 * @param locale The table locale
	 * @param description The table description
	 * @param dataModelJson Table data model json
	 * @param vdpJson Table visual data pairs json
	 * @return The JsonTableItem created
	 */
	public static JsonTableItem createJsonTableItem(String locale, String description, JSONObject dataModelJson, JSONObject vdpJson) {
		JsonTableItem item = new JsonTableItem();
		item.setDescription(description);
		item.setCreatorVersion(getCreatorVersion());
		// Each item kind reads its own viewer preference key, so tables, charts, text and warnings
		// can start shown or hidden independently.
		item.setVisible(getViewerItemInitiallyVisibleOption("pivot_table_contents", PrefDefaults.DEF_PIVOT_TABLE_CONTENTS)); //$NON-NLS-1$
		item.setLocale(locale);
		item.setDataModelJson(dataModelJson);
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// The visual data pairs are stored as serialized bytes, not as a JSONObject. Later
			// changes to vdpJson do not affect the item.
			vdpJson.serialize(baos);
			item.setVDPData(ByteBuffer.wrap(baos.toByteArray()));
			// The table look is applied only after the VDP data is set. If serialization fails,
			// the item is returned with neither.
			applyTableLook(item);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return item;
	}
	
	/**
	 * Create a JsonWarningItem
	 * 
	 * @param locale The output item locale
	 * @param warningText The warning text
	 * @return The JsonWarningItem created
	 */
	public static JsonWarningItem createJsonWarningItem(String locale, String warningText) {
		// The warning title comes from the application's own locale, not from the item locale
		// passed in.
		ResourceBundle rb = CoreResUtil.getBundle(ComponentResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
		JsonWarningItem item = new JsonWarningItem(locale);
		String description = rb.getString("IDS_WARNING"); //$NON-NLS-1$
		
		// The table is built as text. Only warningText is escaped here, so it may hold quotes,
		// backslashes and line breaks.
		String jsonString = "{\"cells\": [{\"cells\": {\"compactCells\": {\"value\": [0]}}}],\n" + //$NON-NLS-1$
							"\"title\": {\"text\": {\"text\": {\"stringText\": {\"value\": \"" + description + "\"}}}}," + //$NON-NLS-1$ //$NON-NLS-2$
							"\"cellLabels\": {\"values\": [\"" + escapeJsonString(warningText) + "\"]}," + //$NON-NLS-1$ //$NON-NLS-2$
							"\"tableId\": \"Warnings\"," + //$NON-NLS-1$
							"\"dimensions\": [{\"position\": 1," + //$NON-NLS-1$
							"\"text\": {\"text\": {\"stringText\": {\"value\": \"Warnings\"}}}," + //$NON-NLS-1$
							"\n" + //$NON-NLS-1$
							"\"numberOfCategories\": 1," + //$NON-NLS-1$
							"\"children\": [{\"text\": {\"text\": {\"stringText\": {\"value\": \"1\",\"key\": \"1\"}}}," + //$NON-NLS-1$
							"\"show\": false}],\n" + //$NON-NLS-1$
							"\"role\": \"row\"," + //$NON-NLS-1$
							"\"hideName\": true}]," + //$NON-NLS-1$
							"\"formats\": [{\"index\": \"*\",\"format\": {\"string\": true}}]}"; //$NON-NLS-1$
		// The item keeps only its constructor state when this string does not parse. A failure
		// here still returns an item, never null.
		JSONObject json = parseJsonSting(jsonString);
		if (json != null) {
			item.setDescription(description);
			item.setCreatorVersion(getCreatorVersion());
			item.setVisible(getViewerItemInitiallyVisibleOption("warnings_contents", PrefDefaults.DEF_WARNINGS_CONTENTS)); //$NON-NLS-1$
			item.setLocale(locale);
			try {
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				json.serialize(baos);
				item.setVDPData(ByteBuffer.wrap(baos.toByteArray()));
				applyTableLook(item);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return item;	
	}

	/**
	 * Create a JsonChartItem
	 * 
	 * @param locale The chart locale
	 * @param description The chart description
	 * @param width The chart width
	 * @param height The chart height
	 * @param vdpJson The chart metadata and visual data pairs json
	 * @param template If the chart is a template
	 * @param actions JSONObject actions to apply to the chart
	 * @param geoJsonID GeoJson IDs used by the chart
	 * @param embedGeoJson If GeoJson data is to be embedded directly
	 * @return The JsonChartItem created
	 */
	public static JsonChartItem createJsonChartItem(String locale, String description, int width, int height, JSONObject vdpJson, 
			boolean template, List<JSONObject> actions, ArrayList<Long> geoJsonID, boolean embedGeoJson) {
		JsonChartItem item = new JsonChartItem();
		item.setDescription(description);
		item.setCreatorVersion(getCreatorVersion());
		item.setVisible(getViewerItemInitiallyVisibleOption("chart_contents", PrefDefaults.DEF_CHART_CONTENTS)); //$NON-NLS-1$
		// A negative width or height, as the callers pass with -1, leaves the item's own default
		// size in place.
		if (width >= 0) {
			item.setWidth(width);
		}
		if (height >= 0) {
			item.setHeight(height);
		}
		item.setTemplate(template);
		item.setLocale(locale);
		item.setEmbedGeoJsonFlag(embedGeoJson);
		// A null actions list leaves the item's existing actions untouched.
		if (actions != null) {
			item.setActions(actions);
		}
		if (geoJsonID != null) {
			// The IDs are appended to the item's own list, so IDs already present on the item are
			// kept.
			for (Long id : geoJsonID) {
				item.getGeoJsonIDs().add(id);
			}
		}
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// Serialization failure is only printed. The item is returned without VDP data.
			vdpJson.serialize(baos);
			item.setVDPData(ByteBuffer.wrap(baos.toByteArray()));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return item;
	}

	/**
	 * Initialize a JsonInteractiveItem
	 * 
	 * @param item The item to initialize
	 * @param locale The item locale
	 * @param description The item description
	 * @param vdpJson The item metadata and visual data pairs json
	 * @param geoJsonID GeoJson IDs used by the item
	 */
	public static void initializeJsonInteractiveItem(JsonInteractiveItem item, String locale, String description, JSONObject vdpJson, ArrayList<Long> geoJsonID) {
		item.setDescription(description);
		item.setCreatorVersion(getCreatorVersion());
		item.setVisible(getViewerItemInitiallyVisibleOption("model_viewer_contents", PrefDefaults.DEF_MODELVIEWER_CONTENTS)); //$NON-NLS-1$
		// Every interactive item is left-aligned and marked as a template, whatever the caller's
		// item type.
		item.setAlignment(OutputItemAlignment.Left);
		item.setTemplate(true);	
		item.setLocale(locale);
		if (geoJsonID != null) {
			for (Long id : geoJsonID) {
				item.getGeoJsonIDs().add(id);
			}
		}
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			vdpJson.serialize(baos);
			item.setVDPData(ByteBuffer.wrap(baos.toByteArray()));
		} catch (IOException e) {
			e.printStackTrace();
		}		
	}

	/**
	 * Sets the table look for a lightTableItem if the table look option is not None.
	 * 
	 * @param lightTableItem The table to apply the table look to
	 */
	public static void applyTableLook(JsonTableItem lightTableItem) {
		String  tlMgrFile = null;
		String tlMgrPreferedTLook = getTableLookOption();

		// "None" is the stored value meaning no table look. It is also the default when the
		// preference is unset, so a missing preference applies nothing.
		if (tlMgrPreferedTLook != null && !tlMgrPreferedTLook.equals("None")) { //$NON-NLS-1$
			tlMgrFile = tlMgrPreferedTLook;

			// strip surrounding quotes from the path
			if (tlMgrFile.startsWith("'") && tlMgrFile.endsWith("'")) { //$NON-NLS-1$ //$NON-NLS-2$
				tlMgrFile = CharacterUtil.unSmartQuote(tlMgrFile);
			}

			lightTableItem.setTableLookPath(tlMgrFile);	
			File f = new File(tlMgrFile);
			// Unlike getTableProperties, this does not check that the file exists before loading
			// it.
			lightTableItem.setDisplayedTableProperties(new TableProperties (f));
		} 
	}
	
	/**
	 * Get the TableProperties for the table look path.
	 *
	 * @param preferredTLook the preferred table look path
	 * @return the table properties
	 */
	public static TableProperties getTableProperties (String preferredTLook) {
		
		File f = null;
		TableProperties tableProperties = null;
		// A null path and a path to a missing file both fall back to the system default table
		// look.
		if (preferredTLook != null) {
			f = new File (preferredTLook);
			if (!f.exists()) {
				f = null;
			} else {
				tableProperties = new TableProperties (f);
			}
		}
		
		// f is null here exactly when no existing file was found, which is what selects the
		// default look.
		if (f == null) {
			tableProperties = getDefaultTableLook();		
		} 
		
		return tableProperties;

	}
	
	private static String getCreatorVersion() {
		return VersionInfo.getMajorMinorVersionString();
	}
	
	private static TableProperties getDefaultTableLook() {
		// The default look is searched in the viewer's "table_look_directory" preference, or the
		// built-in default path when that preference is unset.
		return SysDefaultTableProperties.getSysDefaultTableProperties(getViewerOptions().get("table_look_directory", SysDefaultTableProperties.TABLELOOK_DEFAULT_PATH)); //$NON-NLS-1$
    }	
	
	private static Preferences getViewerOptions() {
		return PrefsMgr.getPrefsMgr().getUIUserPrefs().node("options").node("viewer"); //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	private static Preferences getPivotTableOptions() {
		return PrefsMgr.getPrefsMgr().getUIUserPrefs().node("options").node("tables"); //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	private static boolean getViewerItemInitiallyVisibleOption(String option, String value) {
		boolean result;
		
		// An item is visible only when the stored option equals the first entry of
		// VIEWER_CONTENTS_VALUES. Any other stored value hides it.
		result = getViewerOptions().get(option, value).equals(IOptionConstants.VIEWER_CONTENTS_VALUES[0]);
		return result;
	}
	
	private static String getTableLookOption() {
		String result;
	
		// The path is read from the "tables" preference node, while item visibility is read from
		// the "viewer" node.
		result = getPivotTableOptions().get("table_look_path", "None"); //$NON-NLS-1$ //$NON-NLS-2$
		return result;
	}

	/**
	 * Get a Time Series metric name in the format seasons-differences-metric-sub0:sub1:sub2...subN
	 * 
	 * @param dataModel The data model json
	 * @param id The metric id
	 * @return The metric name
	 */
	private static String getTSMetricName(JSONObject dataModel, String id) {
		// Same as the three-argument form without the field ids in front of each label.
		return getTSMetricName(dataModel, id, false);
	}

	/**
	 * Get a Time Series metric name in the format seasons-differences-metric-sub0:sub1:sub2...subN
	 * 
	 * @param dataModel The data model json
	 * @param id The metric id
	 * @param includeMetricNames If the field ids should be added in front of each value label
	 * @return The metric name
	 */
	private static String getTSMetricName(JSONObject dataModel, String id, boolean includeMetricNames) {

		String metricName = ""; 	//$NON-NLS-1$
		
		// We have names like 0-2-3-0, where the leading numbers index into the fields of the data model
		// giving the names different variants of the data, along with the value label.
		JSONArray fields = (JSONArray)dataModel.get("fields"); 	//$NON-NLS-1$

		// index advances once per numeric token. It selects the field, and the token itself
		// selects the value label within that field.
		int index = 0; 	// the current ids token
		// Example: with id "0-2", field 0 gives its value label at position 0, then field 1 its
		// label at position 2. The result is "labelA:labelB".
		StringTokenizer st = new StringTokenizer(id, "-"); //$NON-NLS-1$
		while (st.hasMoreTokens()) {
			try {
				// A non-numeric token throws before index++, so it is skipped without using up a
				// field.
				int valueIndex = Integer.valueOf(st.nextToken()).intValue();
			
				// This throws an index error when the id has more numeric tokens than the data
				// model has fields. That error is not caught here.
				JSONObject httpField = (JSONObject)fields.get(index);
				if (httpField != null) {
					if (includeMetricNames) {
						metricName += httpField.get("id"); 	//$NON-NLS-1$
						metricName += " "; 	//$NON-NLS-1$
					}
					JSONObject httpValueLabels = (JSONObject)httpField.get("valueLabels"); 	//$NON-NLS-1$
					if (httpValueLabels != null) {
						JSONArray httpValues = (JSONArray)httpValueLabels.get("values"); 	//$NON-NLS-1$
						if (httpValues != null) {
							// An out-of-range value index adds nothing for this field but still
							// advances to the next field.
							if (valueIndex < httpValues.size()) {
								metricName += httpValues.get(valueIndex).toString();
								// The separator depends only on whether tokens remain. A later
								// token that adds nothing can therefore leave a trailing ":".
								if (st.hasMoreTokens()) {
									metricName += ":"; 	//$NON-NLS-1$
								}
							}
						}
					}
				}			
				index++;
			} catch (NumberFormatException e) {}
		}
		
		return metricName;
	}
	
	private static JSONObject getChildJsonFromPath (JSONObject jobj, String path) {
		// path is a "/"-separated chain of keys, for example "a/b". A single key with no "/" looks
		// up one level only.
		String [] tokens = path.split("/");
		JSONObject retj = jobj;
		for (String token : tokens) {
			Object o = retj.get(token);
			// A missing key and a non-object value both end the walk with null. Callers cannot
			// tell the two apart.
			if (o == null) {
				return null;
			} else if (!(o instanceof JSONObject)) {
				return null;
			} else {
				retj = (JSONObject)o;
			}
		}
		return retj;
	}
	
	/*
	 * Parse json from a String
	 */
	private static JSONObject parseJsonSting(String jsonValue) {

		JSONObject json = null;
		try {
			json = JSONObject.parse(jsonValue);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return json;
	}
	
	/*
	 * Escape text for use inside a json string literal
	 */
	private static String escapeJsonString(String text) {
		if (text == null) {
			// A null text stays null rather than becoming an empty string.
			return null;
		}
		// Backslashes must be escaped first. Otherwise the backslashes added for quotes and
		// control characters would be doubled.
		return text.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r").replace("\t", "\\t"); //$NON-NLS-1$
	}
	
	/*
	 * Get the locale part of the spssstats json model
	 */
	private static String getLocaleSpecification (Locale locale) {
		// The quoted locale.toString() value forms a JSON member, for example "locale": "en_US".
		return "\"locale\": \"" + locale.toString() + "\"";
	}

	private static IOutputDocument processStatJson (Locale locale, JSONObject jobj, IOutputDocument outputDoc) {

		// The first model key found wins, checked in this order. A model holding several keys is
		// rendered only as the earliest one.
		if (getChildJsonFromPath(jobj, ONE_SERVER_OUTPUT_MODEL_TYPE_LE) != null) {
			outputDoc = addLEOutput(locale, jobj, outputDoc);
		} else if (getChildJsonFromPath(jobj, ONE_SERVER_OUTPUT_MODEL_TYPE_GLE) != null) {
			outputDoc = addGLEOutput(locale, jobj, outputDoc);
		} else if (getChildJsonFromPath(jobj, ONE_SERVER_OUTPUT_MODEL_TYPE_SVM) != null) {
			outputDoc = addSVMOutput(locale, jobj, outputDoc);
		} else if (getChildJsonFromPath(jobj, ONE_SERVER_OUTPUT_MODEL_TYPE_TREES) != null) {
			outputDoc = addTreesOutput(locale, jobj, outputDoc);
		} else if (getChildJsonFromPath(jobj, ONE_SERVER_OUTPUT_MODEL_TYPE_RF) != null) {
			outputDoc = addRandomTreesOutput(locale, jobj, outputDoc);
		} else if (getChildJsonFromPath(jobj, ONE_SERVER_OUTPUT_MODEL_TYPE_TS) != null) {
			// A model with none of these keys leaves the document unchanged.
			outputDoc = addTimeSeriesOutput(locale, jobj, outputDoc);
		}

		return outputDoc;
	}
	
	/**
	 * evalCommonJson is whichever object holds "PredictorImportance": the evaluation block for
	 * most models, or a single target for time series.
	 */
	private static void addPredictorImportance(Locale locale, String tableName, HeaderItem mainHeaderItem, JSONObject dataModelJson, JSONObject evalCommonJson) {
		JSONObject importanceJson = (JSONObject)evalCommonJson.get("PredictorImportance");
		if (importanceJson != null) {
			JSONObject visualJson = (JSONObject)importanceJson.get("visualization");
			if (visualJson != null) {
				// Interactive items and charts expect the data model under "0" and the
				// visualization under "1", combined into one object.
				JSONObject chartJson = parseJsonSting("{\"0\":"+dataModelJson.toString()+",\"1\":"+visualJson.toString()+"}"); 
				PredictorImportanceInteractiveItem item = new PredictorImportanceInteractiveItem(locale.toString(), null);
				initializeJsonInteractiveItem(item, locale.toString(), tableName, chartJson, null);
				// The chart is preferred. A warning is shown only when there is no visualization,
				// and only the first warning entry is used.
				mainHeaderItem.insertChildItem(item, -1);			
			} else {
				// check for a warning
				JSONArray warningArray = (JSONArray)importanceJson.get("warning");
				if (warningArray != null && warningArray.size() > 0) {
					JSONObject warnObj = (JSONObject)warningArray.get(0);
					if (warnObj != null){
						String warnText = (String)warnObj.get("value");
						if (warnText != null) {
							mainHeaderItem.insertChildItem(createJsonWarningItem(locale.toString(), warnText), -1);
						}
					}
				}
			}
		}
	}

	private static IOutputDocument addLEOutput(Locale locale, JSONObject jobj, IOutputDocument outputDoc){
		ResourceBundle rb = CoreResUtil.getBundle(ComponentResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
		// Get the various table names
		String mainLogModelData = rb.getString("IDS_TITLE"); //$NON-NLS-1$
		String mainTitle = rb.getString("IDS_LINEAR_ENGINE");  //$NON-NLS-1$
		String modelInfoTitle = rb.getString("IDS_MODEL_INFORMATION"); //$NON-NLS-1$	
		String recordsSummaryTitle = rb.getString("IDS_RECORDS_SUMMARY");  //$NON-NLS-1$
		String predictorImportanceTitle = rb.getString("IDS_PREDICTOR_IMPORTANCE"); //$NON-NLS-1$
		String observedTitle = rb.getString("IDS_PREDICTED_BY_OBSERVED"); //$NON-NLS-1$
		// Create a main root node
		HeaderItem mainHeaderItem = createHeaderItem(mainTitle);
		// Index 0 places this model before anything already in the document root.
		outputDoc.getRootItem().insertChildItem(mainHeaderItem, 0);

		// Add the main title
		mainHeaderItem.insertChildItem(createTitleItem(mainLogModelData, mainTitle), 0);
		
		JSONObject dataModelJson = getChildJsonFromPath(jobj, "dataModel");
		// Cannot be null here, because processStatJson dispatches to this method only when this
		// key holds an object.
		JSONObject engineJson = getChildJsonFromPath(jobj, ONE_SERVER_OUTPUT_MODEL_TYPE_LE);
		
		// Add the summary tables, Model Info and Records Summary
		JSONObject reviewJson = (JSONObject)engineJson.get("review");
		if (reviewJson != null) {
			// The plural key "ModelInformations" is read here and for the generalized linear
			// model. The other model types read "ModelInformation".
			JSONObject modelInfosJson = (JSONObject)reviewJson.get("ModelInformations");
			if (modelInfosJson != null) {
				JSONObject tableJson = (JSONObject)modelInfosJson.get("table");
				if (tableJson != null) {
					mainHeaderItem.insertChildItem(createJsonTableItem(locale.toString(), modelInfoTitle, dataModelJson, tableJson), -1);
				}
			}
			JSONObject summaryRecordsJson = (JSONObject)reviewJson.get("RecordsSummary");
			if (summaryRecordsJson != null) {
				JSONObject tableJson = (JSONObject)summaryRecordsJson.get("table");
				if (tableJson != null) {
					mainHeaderItem.insertChildItem(createJsonTableItem(locale.toString(), recordsSummaryTitle, dataModelJson, tableJson), -1);
				}
			}
		}
		
		// Evaluation output
		JSONObject evalJson = (JSONObject)engineJson.get("evaluation");
		if (evalJson != null) {
			
			// Add predictor importance if available
			addPredictorImportance(locale, predictorImportanceTitle, mainHeaderItem, dataModelJson, evalJson); 

			JSONObject obsByPredJson = (JSONObject)evalJson.get("observedByPredicted");
			if (obsByPredJson != null) {
				JSONObject visualJson = (JSONObject)obsByPredJson.get("visualization");
				if (visualJson != null) {
					JSONObject chartJson = parseJsonSting("{\"0\":"+dataModelJson.toString()+",\"1\":"+visualJson.toString()+"}"); 
					// The -1 sizes keep the chart's default size. The template flag and the
					// embedded GeoJson flag are both set.
					mainHeaderItem.insertChildItem(createJsonChartItem(locale.toString(), observedTitle, -1, -1, chartJson, true, null, null, true), -1);
				}
			}
		}
		return outputDoc;
	}

	private static IOutputDocument addGLEOutput(Locale locale, JSONObject jobj, IOutputDocument outputDoc) {
		ResourceBundle rb = CoreResUtil.getBundle(ComponentResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
		// Get the various table names
		String mainLogModelData = rb.getString("IDS_TITLE"); //$NON-NLS-1$
		String mainTitle = rb.getString("IDS_GENERALIZED_LINEAR_MODEL");  //$NON-NLS-1$
		String modelInfoTitle = rb.getString("IDS_MODEL_INFORMATION"); //$NON-NLS-1$	
		String recordsSummaryTitle = rb.getString("IDS_RECORDS_SUMMARY");  //$NON-NLS-1$
		String predictorImportanceTitle = rb.getString("IDS_PREDICTOR_IMPORTANCE"); //$NON-NLS-1$
		String observedTitle = rb.getString("IDS_RESIDUAL_BY_PREDICTED"); //$NON-NLS-1$

		// Create a main root node
		HeaderItem mainHeaderItem = createHeaderItem(mainTitle);
		outputDoc.getRootItem().insertChildItem(mainHeaderItem, 0);

		// Add the main title
		mainHeaderItem.insertChildItem(createTitleItem(mainLogModelData, mainTitle), 0);
		
		JSONObject dataModelJson = getChildJsonFromPath(jobj, "dataModel");
		JSONObject engineJson = getChildJsonFromPath(jobj, ONE_SERVER_OUTPUT_MODEL_TYPE_GLE);
		
		// Add the summary tables, Model Info and Records Summary
		JSONObject reviewJson = (JSONObject)engineJson.get("review");
		if (reviewJson != null) {
			JSONObject modelInfosJson = (JSONObject)reviewJson.get("ModelInformations");
			if (modelInfosJson != null) {
				JSONObject tableJson = (JSONObject)modelInfosJson.get("table");
				if (tableJson != null) {
					mainHeaderItem.insertChildItem(createJsonTableItem(locale.toString(), modelInfoTitle, dataModelJson, tableJson), -1);
				}
			}
			JSONObject summaryRecordsJson = (JSONObject)reviewJson.get("RecordsSummary");
			if (summaryRecordsJson != null) {
				JSONObject tableJson = (JSONObject)summaryRecordsJson.get("table");
				if (tableJson != null) {
					mainHeaderItem.insertChildItem(createJsonTableItem(locale.toString(), recordsSummaryTitle, dataModelJson, tableJson), -1);
				}
			}
		}
		
		// Evaluation output
		JSONObject evalJson = (JSONObject)engineJson.get("evaluation");
		if (evalJson != null) {
			
			// Add predictor importance if available
			addPredictorImportance(locale, predictorImportanceTitle, mainHeaderItem, dataModelJson, evalJson); 

			// Generalized linear models provide a residual chart under "ResidualByPredicted" in
			// place of "observedByPredicted".
			JSONObject predByObsJson = (JSONObject)evalJson.get("ResidualByPredicted");
			if (predByObsJson != null) {
				JSONObject visualJson = (JSONObject)predByObsJson.get("visualization");
				if (visualJson != null) {
					JSONObject chartJson = parseJsonSting("{\"0\":"+dataModelJson.toString()+",\"1\":"+visualJson.toString()+"}"); 
					mainHeaderItem.insertChildItem(createJsonChartItem(locale.toString(), observedTitle, -1, -1, chartJson, true, null, null, true), -1);
				}
			}
		}
		
		return outputDoc;
	}

	private static IOutputDocument addSVMOutput(Locale locale, JSONObject jobj, IOutputDocument outputDoc) {	
		ResourceBundle rb = CoreResUtil.getBundle(ComponentResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
		// Get the various table names
		String mainLogModelData = rb.getString("IDS_TITLE"); //$NON-NLS-1$
		String mainTitle = rb.getString("IDS_SVM_LINEAR_ENGINE");  //$NON-NLS-1$
		String modelInfoTitle = rb.getString("IDS_MODEL_INFORMATION"); //$NON-NLS-1$	
		String recordsSummaryTitle = rb.getString("IDS_RECORDS_SUMMARY");  //$NON-NLS-1$
		String predictorImportanceTitle = rb.getString("IDS_PREDICTOR_IMPORTANCE"); //$NON-NLS-1$
		String observedTitle = rb.getString("IDS_PREDICTED_BY_OBSERVED"); //$NON-NLS-1$	
		String confusionMatrixTitle = rb.getString("IDS_CONFUSION_MATRIX");  //$NON-NLS-1$

		// Create a main root node
		HeaderItem mainHeaderItem = createHeaderItem(mainTitle);
		outputDoc.getRootItem().insertChildItem(mainHeaderItem, 0);

		// Add the main title
		mainHeaderItem.insertChildItem(createTitleItem(mainLogModelData, mainTitle), 0);
		
		JSONObject dataModelJson = getChildJsonFromPath(jobj, "dataModel");
		JSONObject engineJson = getChildJsonFromPath(jobj, ONE_SERVER_OUTPUT_MODEL_TYPE_SVM);
		
		// Add the summary tables, Model Info and Records Summary
		JSONObject reviewJson = (JSONObject)engineJson.get("review");
		if (reviewJson != null) {
			JSONObject modelInfosJson = (JSONObject)reviewJson.get("ModelInformation");
			if (modelInfosJson != null) {
				JSONObject tableJson = (JSONObject)modelInfosJson.get("table");
				if (tableJson != null) {
					mainHeaderItem.insertChildItem(createJsonTableItem(locale.toString(), modelInfoTitle, dataModelJson, tableJson), -1);
				}
			}
			JSONObject summaryRecordsJson = (JSONObject)reviewJson.get("RecordsSummary");
			if (summaryRecordsJson != null) {
				JSONObject tableJson = (JSONObject)summaryRecordsJson.get("table");
				if (tableJson != null) {
					mainHeaderItem.insertChildItem(createJsonTableItem(locale.toString(), recordsSummaryTitle, dataModelJson, tableJson), -1);
				}
			}
		}
		
		// Evaluation output
		JSONObject evalJson = (JSONObject)engineJson.get("evaluation");
		if (evalJson != null) {
			
			// Add predictor importance if available
			addPredictorImportance(locale, predictorImportanceTitle, mainHeaderItem, dataModelJson, evalJson); 

			JSONObject obsByPredJson = (JSONObject)evalJson.get("observedByPredicted");
			if (obsByPredJson != null) {
				JSONObject visualJson = (JSONObject)obsByPredJson.get("visualization");
				if (visualJson != null) {
					JSONObject chartJson = parseJsonSting("{\"0\":"+dataModelJson.toString()+",\"1\":"+visualJson.toString()+"}"); 
					mainHeaderItem.insertChildItem(createJsonChartItem(locale.toString(), observedTitle, -1, -1, chartJson, true, null, null, true), -1);
				}
			}

			JSONObject cfMatJson = (JSONObject)evalJson.get("ConfusionMatrix");
			if (cfMatJson != null) {
				JSONObject tableJson = (JSONObject)cfMatJson.get("table");
				if (tableJson != null) {
					mainHeaderItem.insertChildItem(createJsonTableItem(locale.toString(), confusionMatrixTitle, dataModelJson, tableJson), -1);
				}
			}
		}
		
		return outputDoc;
	}

	private static IOutputDocument addTreesOutput(Locale locale, JSONObject jobj, IOutputDocument outputDoc){
		ResourceBundle rb = CoreResUtil.getBundle(ComponentResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
		// Get the various table names
		String mainLogModelData = rb.getString("IDS_TITLE"); //$NON-NLS-1$
		String mainTitle = rb.getString("IDS_TREES_AS");  //$NON-NLS-1$
		String modelInfoTitle = rb.getString("IDS_MODEL_INFORMATION"); //$NON-NLS-1$	
		String predictorImportanceTitle = rb.getString("IDS_PREDICTOR_IMPORTANCE"); //$NON-NLS-1$
		String topDecisionRulesTitle = rb.getString("IDS_TREES_TOP_DECISION_RULES");  //$NON-NLS-1$
		String topDecisionRulesWarningText = rb.getString("IDS_NO_TOP_DECISION_RULES_WARNING");  //$NON-NLS-1$

		// Create a main root node
		HeaderItem mainHeaderItem = createHeaderItem(mainTitle);
		outputDoc.getRootItem().insertChildItem(mainHeaderItem, 0);

		// Add the main title
		mainHeaderItem.insertChildItem(createTitleItem(mainLogModelData, mainTitle), 0);
		
		JSONObject dataModelJson = getChildJsonFromPath(jobj, "dataModel");
		JSONObject engineJson = getChildJsonFromPath(jobj, ONE_SERVER_OUTPUT_MODEL_TYPE_TREES);
		
		// Add the Model Info summary table
		JSONObject reviewJson = (JSONObject)engineJson.get("review");
		if (reviewJson != null) {
			JSONObject modelInfosJson = (JSONObject)reviewJson.get("ModelInformation");
			if (modelInfosJson != null) {
				JSONObject tableJson = (JSONObject)modelInfosJson.get("table");
				if (tableJson != null) {
					mainHeaderItem.insertChildItem(createJsonTableItem(locale.toString(), modelInfoTitle, dataModelJson, tableJson), -1);
				}
			}
		}

		// Add predictor importance if available
		JSONObject evalJson = (JSONObject)engineJson.get("evaluation");
		if (evalJson != null) {
			// Predictor importance is added before the decision rules, which sets their order in
			// the output.
			addPredictorImportance(locale, predictorImportanceTitle, mainHeaderItem, dataModelJson, evalJson); 
		}
		
		// The decision rules section, including its fallback warning, is skipped entirely when
		// there is no review block.
		if (reviewJson != null) {
			JSONObject topDecRulesJson = (JSONObject)reviewJson.get("TopDecisionRules");
			if (topDecRulesJson != null) {
				JSONObject tableJson = (JSONObject)topDecRulesJson.get("table");
				if (tableJson != null) {
					JSONObject chartJson = parseJsonSting("{\"0\":"+dataModelJson.toString()+",\"1\":"+tableJson.toString()+"}"); 
					DecisionRulesTableInteractiveItem item = new DecisionRulesTableInteractiveItem(locale.toString());
					initializeJsonInteractiveItem(item, locale.toString(), topDecisionRulesTitle, chartJson, null);
					mainHeaderItem.insertChildItem(item, -1);
				}
			} else {
				// warning item
				mainHeaderItem.insertChildItem(createJsonWarningItem(locale.toString(), topDecisionRulesWarningText), -1);
			}
		}
		
		return outputDoc;
	}

	private static IOutputDocument addRandomTreesOutput(Locale locale, JSONObject jobj, IOutputDocument outputDoc) {
		ResourceBundle rb = CoreResUtil.getBundle(ComponentResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
		// Get the various table names
		String mainLogModelData = rb.getString("IDS_TITLE"); //$NON-NLS-1$
		String mainTitle = rb.getString("IDS_RANDOM_TREES");  //$NON-NLS-1$
		String modelInfoTitle = rb.getString("IDS_MODEL_INFORMATION"); //$NON-NLS-1$	
		String recordsSummaryTitle = rb.getString("IDS_RECORDS_SUMMARY");  //$NON-NLS-1$
		String predictorImportanceTitle = rb.getString("IDS_PREDICTOR_IMPORTANCE"); //$NON-NLS-1$
		String topDecisionRulesTitle = rb.getString("IDS_TREES_TOP_DECISION_RULES");  //$NON-NLS-1$
		String topDecisionRulesWarningText = rb.getString("IDS_NO_TOP_DECISION_RULES_WARNING");  //$NON-NLS-1$
		String confusionMatrixTitle = rb.getString("IDS_CONFUSION_MATRIX");  //$NON-NLS-1$

		// Create a main root node
		HeaderItem mainHeaderItem = createHeaderItem(mainTitle);
		outputDoc.getRootItem().insertChildItem(mainHeaderItem, 0);

		// Add the main title
		mainHeaderItem.insertChildItem(createTitleItem(mainLogModelData, mainTitle), 0);
		
		JSONObject dataModelJson = getChildJsonFromPath(jobj, "dataModel");
		JSONObject engineJson = getChildJsonFromPath(jobj, ONE_SERVER_OUTPUT_MODEL_TYPE_RF);
		
		JSONObject reviewJson = (JSONObject)engineJson.get("review");
		if (reviewJson != null) {
			JSONObject modelInfosJson = (JSONObject)reviewJson.get("ModelInformation");
			if (modelInfosJson != null) {
				JSONObject tableJson = (JSONObject)modelInfosJson.get("table");
				if (tableJson != null) {
					mainHeaderItem.insertChildItem(createJsonTableItem(locale.toString(), modelInfoTitle, dataModelJson, tableJson), -1);
				}
			}
			JSONObject summaryRecordsJson = (JSONObject)reviewJson.get("RecordsSummary");
			if (summaryRecordsJson != null) {
				JSONObject tableJson = (JSONObject)summaryRecordsJson.get("table");
				if (tableJson != null) {
					mainHeaderItem.insertChildItem(createJsonTableItem(locale.toString(), recordsSummaryTitle, dataModelJson, tableJson), -1);
				}
			}
		}

		// Add predictor importance if available
		JSONObject evalJson = (JSONObject)engineJson.get("evaluation");
		if (evalJson != null) {
			addPredictorImportance(locale, predictorImportanceTitle, mainHeaderItem, dataModelJson, evalJson); 
		}
		
		if (reviewJson != null) {
			// add top decision rules
			JSONObject topDecRulesJson = (JSONObject)reviewJson.get("TopDecisionRules");
			if (topDecRulesJson != null) {
				JSONObject tableJson = (JSONObject)topDecRulesJson.get("table");
				if (tableJson != null) {
					JSONObject chartJson = parseJsonSting("{\"0\":"+dataModelJson.toString()+",\"1\":"+tableJson.toString()+"}"); 
					DecisionRulesTableInteractiveItem item = new DecisionRulesTableInteractiveItem(locale.toString());
					// Sorting and searching are turned off for random trees only. The trees output
					// keeps the item defaults.
					item.setAllowSorting(false);
					item.setAllowSearching(false);
					initializeJsonInteractiveItem(item, locale.toString(), topDecisionRulesTitle, chartJson, null);
					mainHeaderItem.insertChildItem(item, -1);
				} else {
					// check for a warning
					JSONArray warningArray = (JSONArray)topDecRulesJson.get("warning");
					if (warningArray != null && warningArray.size() > 0) {
						JSONObject warnObj = (JSONObject)warningArray.get(0);
						if (warnObj != null){
							String warnText = (String)warnObj.get("value");
							if (warnText != null) {
								mainHeaderItem.insertChildItem(createJsonWarningItem(locale.toString(), warnText), -1);
							}
						}
					}
				}
			} else {
				// warning item
				mainHeaderItem.insertChildItem(createJsonWarningItem(locale.toString(), topDecisionRulesWarningText), -1);
			}
		}
		
		// The confusion matrix is added after the decision rules, so it comes last in the random
		// trees output.
		if (evalJson != null) {
			// add confusion matrix
			JSONObject cfMatJson = (JSONObject)evalJson.get("ConfusionMatrix");
			if (cfMatJson != null) {
				JSONObject tableJson = (JSONObject)cfMatJson.get("table");
				if (tableJson != null) {
					mainHeaderItem.insertChildItem(createJsonTableItem(locale.toString(), confusionMatrixTitle, dataModelJson, tableJson), -1);
				}
			}
		}

		return outputDoc;
	}

	private static IOutputDocument addTimeSeriesOutput(Locale locale, JSONObject jobj, IOutputDocument outputDoc){
		ResourceBundle rb = CoreResUtil.getBundle(ComponentResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
		// Get the various table names
		String mainLogModelData = rb.getString("IDS_TITLE"); //$NON-NLS-1$
		String mainTitle = rb.getString("IDS_TIME_SERIES");  //$NON-NLS-1$
		String seriesTitle = rb.getString("IDS_TARGET"); //$NON-NLS-1$	
		String modelInfoTitle = rb.getString("IDS_MODEL_INFORMATION"); //$NON-NLS-1$	
		String temporalInfoTitle = rb.getString("IDS_TEMPORAL_INFORMATION_SUMMARY"); //$NON-NLS-1$	
		String predictorImportanceTitle = rb.getString("IDS_PREDICTOR_IMPORTANCE"); //$NON-NLS-1$
		String correlogramTitle = rb.getString("IDS_CORRELOGRAM"); //$NON-NLS-1$	
		String parameterEstimatesTitle = rb.getString("IDS_PARAMETER_ESTIMATES"); //$NON-NLS-1$	

		// Create a main root node
		HeaderItem mainHeaderItem = createHeaderItem(mainTitle);
		outputDoc.getRootItem().insertChildItem(mainHeaderItem, 0);

		// Add the main title
		mainHeaderItem.insertChildItem(createTitleItem(mainLogModelData, mainTitle), 0);
		
		JSONObject dataModelJson = getChildJsonFromPath(jobj, "dataModel");
		JSONObject engineJson = getChildJsonFromPath(jobj, ONE_SERVER_OUTPUT_MODEL_TYPE_TS);
		
		// Add temporal information
		JSONObject commonJson = (JSONObject)engineJson.get("common");
		if (commonJson != null) {
			JSONObject temporalInfoJson = (JSONObject)commonJson.get("TemporalInformation");
			if (temporalInfoJson != null) {
				JSONObject tableJson = (JSONObject)temporalInfoJson.get("table");
				if (tableJson != null) {
					mainHeaderItem.insertChildItem(createJsonTableItem(locale.toString(), temporalInfoTitle, dataModelJson, tableJson), -1);
				}
			}
		}

		// Series output
		JSONArray targetsArray = (JSONArray)engineJson.get("targets");
		// "targets" must be present for time series. A missing array throws and ends processing
		// with the items added so far.
		for (int i=0; i<targetsArray.size(); i++) {
			JSONObject targetJson = (JSONObject)targetsArray.get(i);

			// Create a main root node for the field
			String metricName = getTSMetricName(dataModelJson, (String)targetJson.get("id"));
			HeaderItem metricHeaderItem = createHeaderItem(metricName);
			mainHeaderItem.insertChildItem(metricHeaderItem, -1);

			// Add the main title
			metricHeaderItem.insertChildItem(createTitleItem(mainLogModelData, seriesTitle + ": " + metricName), 0);
			// Only the first target starts expanded. Later targets are collapsed to keep long
			// outputs short.
			metricHeaderItem.setCollapsed(i > 0);

			if (targetJson != null) {

				JSONObject modelInfoJson = (JSONObject)targetJson.get("ModelInformation");
				if (modelInfoJson != null) {
					JSONObject tableJson = (JSONObject)modelInfoJson.get("table");
					if (tableJson != null) {
						metricHeaderItem.insertChildItem(createJsonTableItem(locale.toString(), modelInfoTitle, dataModelJson, tableJson), -1);
					}
				}
				
				// Add predictor importance if available
				addPredictorImportance(locale, predictorImportanceTitle, metricHeaderItem, dataModelJson, targetJson); 

				JSONObject correlogramJson = (JSONObject)targetJson.get("Correlogram");
				if (correlogramJson != null) {
					JSONObject visualJson = (JSONObject)correlogramJson.get("visualization");
					if (visualJson != null) {
						JSONObject chartJson = parseJsonSting("{\"0\":"+dataModelJson.toString()+",\"1\":"+visualJson.toString()+"}"); 
						metricHeaderItem.insertChildItem(createJsonChartItem(locale.toString(), correlogramTitle, -1, -1, chartJson, true, null, null, true), -1);
					} else {
						// check for a warning
						JSONArray warningArray = (JSONArray)correlogramJson.get("warning");
						if (warningArray != null && warningArray.size() > 0) {
							JSONObject warnObj = (JSONObject)warningArray.get(0);
							if (warnObj != null){
								String warnText = (String)warnObj.get("value");
								if (warnText != null) {
									metricHeaderItem.insertChildItem(createJsonWarningItem(locale.toString(), warnText), -1);
								}
							}
						}
					}
				}

				JSONObject peJson = (JSONObject)targetJson.get("ParameterEstimates");
				if (peJson != null) {
					JSONObject tableJson = (JSONObject)peJson.get("table");
					if (tableJson != null) {
						metricHeaderItem.insertChildItem(createJsonTableItem(locale.toString(), parameterEstimatesTitle, dataModelJson, tableJson), -1);
					}
				}
			}
		}
		
		// add warnings
		JSONArray warningArray = (JSONArray)jobj.get("warnings");
		if (warningArray != null) {
			for (int i=0; i<warningArray.size(); i++)
			{
				String warnText = (String)warningArray.get(i);
				if (warnText != null) {
					mainHeaderItem.insertChildItem(createJsonWarningItem(locale.toString(), warnText), -1);
				}
			}
		}

		return outputDoc;
	}

}
