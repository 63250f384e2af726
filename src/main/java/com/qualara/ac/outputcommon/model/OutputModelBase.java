package com.qualara.ac.outputcommon.model;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.qualara.ac.outputdeprecated.base.InputContainer;
import com.qualara.ac.output.common.ModelType;
import com.qualara.ac.output.common.Notification;
import com.qualara.ac.output.publicapi.RequestResponseObjects;
import com.qualara.ac.output.publicapi.StatsJsonGenerator;
import com.qualara.ac.output.publicapi.StatsJsonGeneratorInput;
import com.qualara.ac.output.xmldata.pmml.PMML;
import com.qualara.ac.output.xmldata.statxml.StatXML;
import com.qualara.ac.output.xmlhelper.ParserFactory;
import com.qualara.ac.outputcommon.data.ContainerType;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;

/**
 * 
 * <p>
 * This class declares and implements the methods which are used in stats output calculation job.
 */
public abstract class OutputModelBase {
	// Engine identifiers
	public static final String SPSS_LINEAR_ENGINE = "le";
	public static final String SPSS_GENERALIZED_LINEAR_ENGINE = "gle";
	public static final String SPSS_TREE_ENGINE = "tree";
	public static final String SPSS_RANDOM_TREES = "rf";
	public static final String SPSS_LINEAR_SVM = "svm";
	public static final String SPSS_TIME_SERIES = "timeseries";
	public static final String SPSS_EVENT_BASED_TIME_SERIES = "ebts";
	public static final String SPSS_LIFE_TIME_ANALYSIS = "lta";
	
	protected StatsJsonGenerator statGenerator;

	protected Locale mLocale;
	
	// saves the temporary files location
	protected String mPMMLFileLocation;
	protected String mStatsXMLFileLocation;
	
	protected Hashtable<String, String> mCataIDandSpec;
	
	// mode : js or imagemode
	protected boolean mIsJSChart = true;
	protected String mTempRoot;
	
	public OutputModelBase(){
		mLocale = Locale.getDefault();
	}
	
	public OutputModelBase(StatsJsonGenerator generator, Locale locale, boolean isJSChart){
		statGenerator = generator;
		mLocale = locale;
		mIsJSChart = isJSChart;
		// Calls the abstract getSpecifications() while the subclass is still being constructed, so
		// subclass fields set in its own constructor are not yet assigned here. The generator must
		// be non-null or this throws.
		statGenerator.setOutputSettings(getSpecifications());
	}
	
	/**
	 * @return json from the stats generator, or an empty string if there is no generator
	 */
	public String getStatJsonAll(){
		if (statGenerator != null)
			return statGenerator.getStatsJson();
		else
			return "";
	}
	
	/**
	 * Returns JSON for all artifacts that are found in the model
	 * 
	 * @param reqSpecFull:
	 * 		Specification in requestedVisualizationsSpec class that contains modelSpecification
	 * @return 
	 * 		Returns the response items built from the JSON generator for all requested items
	 * 		 in the given model using the ResponseItemsSpecification JSON schema
	 */
	public RequestResponseObjects._ResponseItemsSpecification getVisualizationsByModelSpecification(RequestResponseObjects._RequestedVisualizationsSpec reqSpecFull) throws IOException{
		RequestResponseObjects._ResponseItemsSpecification resItemSpec = new RequestResponseObjects._ResponseItemsSpecification();
		ArrayList<RequestResponseObjects._ResponseItem> items = new ArrayList<RequestResponseObjects._ResponseItem>();
		
		String pmmlLoc = "";
		String statxmlLoc = "";
		
		ArrayList<RequestResponseObjects._RequestedItem> ids = (ArrayList<RequestResponseObjects._RequestedItem>) reqSpecFull.getRequestedItems();
		
		// The PMML and StatXML are read from the inputs of the request's model specification.
		String pmmStr = getInputContent(reqSpecFull.getModelSpecification(), "pmml");
		String statxmlStr = getInputContent(reqSpecFull.getModelSpecification(), "statxml");
		StatsJsonGeneratorInput input = createJsonGenerator(mLocale, pmmStr, statxmlStr);
		
		// createJsonGenerator as written never returns null, but an override may, and then the
		// caller gets null rather than an empty response.
		if (input == null) return null;
		
		StatsJsonGenerator statsJsonGenerator = new StatsJsonGenerator(input);
		
		for(RequestResponseObjects._RequestedItem reqItem : ids){
			RequestResponseObjects._ResponseItem item = new RequestResponseObjects._ResponseItem();
			item.setId(reqItem.getId());
			// The name may be null for an unknown catalog id; it is passed to getStatsJson
			// unchecked, unlike the string overloads, which return "" instead.
			item.setName(getSpecNameForCatalogId(reqItem.getId()));
			item.setFormat("");
			item.setData(statsJsonGenerator.getStatsJson(item.getName()));
			items.add(item);
		}

		resItemSpec.setModelSpecification(reqSpecFull.getModelSpecification());
		resItemSpec.setResponseItems(items);
		
		return resItemSpec;
	}
	
	/**
	 * Returns JSON for all artifacts that are found in the model
	 * 
	 * @param locale:
	 * 		Locale in which the results are returned
	 * @param pmml:
	 * 		PMML content as XML string
	 * @param statXml:
	 * 		StatXML content as XML string
	 * @return 
	 * 		Returns JSON from the JSON generator for all visualization items
	 * 		 in the given model
	 */
	public String getVisualizationsByModelSpecification(Locale locale,String pmml, String statXml) {
		// A null or unparsable pmml or statXml does not fail here; the parsed value is null and
		// still goes into the input container.
		StatsJsonGeneratorInput input = createJsonGenerator(locale,pmml, statXml);
		if (input != null){
			StatsJsonGenerator statsJsonGenerator = new StatsJsonGenerator(input);
			return statsJsonGenerator.getStatsJson();
		} else {
			return "";
		}
	}
	
	/**
	 * Gets output for a given artifact
	 * 
	 * @param itemSpec:
	 * 		Specification of requested visualization in RequestedVisualizationSpec format which includes ModelSpecification
	 * @return
	 * 		Returns the response item built from the JSON generator using the ResponseItemSpecification JSON schema
	 */
	public RequestResponseObjects._ResponseItemSpecification getVisualizationByModelSpecification(RequestResponseObjects._RequestedVisualizationSpec itemSpec) throws IOException {
		RequestResponseObjects._ResponseItemSpecification resItemSpec = new RequestResponseObjects._ResponseItemSpecification();

		String pmmlLoc = "";
		String statxmlLoc = "";
		
		RequestResponseObjects._RequestedItem reqItem = itemSpec.getRequestedItem();
		// Same as the multi-item overload: the XML comes from the model specification's inputs.
		String pmmStr = getInputContent(itemSpec.getModelSpecification(), "pmml");
		String statxmlStr = getInputContent(itemSpec.getModelSpecification(), "statxml");
		StatsJsonGeneratorInput input = createJsonGenerator(mLocale, pmmStr, statxmlStr);
		
		if (input == null) return null;
		
		StatsJsonGenerator statsJsonGenerator = new StatsJsonGenerator(input);
		
		RequestResponseObjects._ResponseItem responseItem = new RequestResponseObjects._ResponseItem();
		
		responseItem.setId(reqItem.getId());
		responseItem.setName(getSpecNameForCatalogId(reqItem.getId()));
		responseItem.setFormat("");
		
		responseItem.setData(statsJsonGenerator.getStatsJson(responseItem.getName()));
		
		resItemSpec.setModelSpecification(itemSpec.getModelSpecification());
		resItemSpec.setResponseItem(responseItem);

		return resItemSpec;
	}
	
	/**
	 * Gets output for a given artifact
	 * 
	 * @param locale:
	 * 		Locale in which the results are returned
	 * @param pmml:
	 * 		PMML content as XML string
	 * @param statXml:
	 * 		StatXML content as XML string
	 * @param catelogId: 
	 *		String that uniquely identifies the artifact
	 * @return 
	 * 		Returns JSON from the JSON generator for the given item
	 */
	public String getVisualizationByModelSpecification(Locale locale, String pmml, String statXml, String catelogId) {
		StatsJsonGeneratorInput input = createJsonGenerator(locale, pmml, statXml);
		// A null spec name means the catalog id is unknown; the method then returns "" without
		// calling the generator.
		String specName = getSpecNameForCatalogId(catelogId);
		
		if (input != null && specName != null){
			StatsJsonGenerator statsJsonGenerator = new StatsJsonGenerator(input);
			return statsJsonGenerator.getStatsJson(specName);
		} else {
			return "";
		}
		
	}

	/**
	 * Uses the generator from the constructor, so it returns "" when built with the no-argument
	 * constructor or for an unknown catalog id.
	 */
	public String getStatJsonForCatalogItem(String catalogId) {
		String result = "";
		String specName = getSpecNameForCatalogId(catalogId);
		if (specName != null && statGenerator != null){
			result = statGenerator.getStatsJson(specName);
		}
		return result;
	}
	
	/**
	 * Writes nothing and always returns true; the file location fields are set only through the
	 * setters.
	 */
	public boolean saveStringToTempFiles(String pmmlStr, String statxmlStr){
		boolean result = true;
		return result;
	}
	
	public String getPMMLFileLocation() {
		return mPMMLFileLocation;
	}

	public String getStatXMLFileLocation() {
		return mStatsXMLFileLocation;
	}
	
	public void setPMMLFileLocation(String pmmlFileLocation) {
		mPMMLFileLocation = pmmlFileLocation;
	}

	public void setStatXMLFileLocation(String statxmlFileLocation) {
		mStatsXMLFileLocation = statxmlFileLocation;
	}
	
	public abstract String getSpecNameForCatalogId(String catalogId);
	
	public abstract String getModelId();
	public abstract String getModelTypeString(); 
	public abstract ModelType getModelType(); 
	public abstract String getCatalogOfItems();
	public abstract String getSpecifications();
	public abstract ArrayList<String> getCatalogOfItemIds();
	
	/**
	 * Serializes as {"modelSpecification":{...},"items":[{"id","name","type"},...]};
	 * modelSpecification is left out until it is set.
	 */
	public class JSONCatalog{
		private JSONArray items;
		private JSONObject modelSpecification;
		
		public JSONCatalog(){
			items = new JSONArray();
			modelSpecification = null;
		}

		/** For a model that hands itself in; the catalog belongs to that model. */
		public JSONCatalog(OutputModelBase owner){
			this();
		}
			
		public void addItem(String id, String name, String type){
			JSONObject curItem = new JSONObject();
			curItem.put("id", id);
			curItem.put("name", name);
			curItem.put("type", type);
			items.add(curItem);
		}
		
		public void setModelSpecification(String algorithm, String pmmlLocation, String statxmlLocation){
			modelSpecification = new JSONObject();
			modelSpecification.put("algorithm", algorithm);
			// The locations are written only as a pair; if either is null, only "algorithm" is
			// emitted.
			if (pmmlLocation != null && statxmlLocation != null){
				modelSpecification.put("pmmlLocation", pmmlLocation);
				modelSpecification.put("statxmlLocation", statxmlLocation);
			}
		}
		
		@Override
		public String toString(){
			JSONObject obj = new JSONObject();
			if (modelSpecification != null){
				obj.put("modelSpecification", modelSpecification);
			}
			obj.put("items", items);
			try {
				return obj.serialize();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Returns null, not an empty string, when serialization fails.
			return null;
		}
	}
	
	/**
	 * Each addObject call adds a one-key object, so the result is a list like
	 * [{"a":"1"},{"b":"2"}] rather than one merged object.
	 */
	public class JSONArtifacts{
		private JSONArray names;
		private String locale;
		
		public JSONArtifacts(){
			names = new JSONArray();
			locale = "";
		}

		/** For a model that hands itself in; the artifacts belong to that model. */
		public JSONArtifacts(OutputModelBase owner){
			this();
		}
			
		public void addObject(String name, String value){
			JSONObject curObj = new JSONObject();
			curObj.put(name, value);
			names.add(curObj);
		}
		
		public void setLocale(Locale locale){
			// Throws on a null locale; an unset locale serializes as "".
			this.locale = locale.toString();
		}
		
		@Override
		public String toString(){
			JSONObject obj = new JSONObject();
			obj.put("artifacts", names);
			obj.put("locale", locale);
			try {
				return obj.serialize();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}
	}

	/**
	 * Array order is the order the formats are offered in: jpeg, png, html-table,
	 * datatables-table.
	 */
	JSONArray getTableFormats(){
		JSONObject formatImageJpeg = new JSONObject();
		formatImageJpeg.put("format", "image/jpeg");
		
		JSONObject formatImagePng = new JSONObject();
		formatImagePng.put("format", "image/png");
		
		JSONObject formatHtmlTable = new JSONObject();
		formatHtmlTable.put("format", "html-table");
		
		JSONObject formatDataTables = new JSONObject();
		formatDataTables.put("format", "datatables-table");
		
		JSONArray tableFormats = new JSONArray();
		tableFormats.add(formatImageJpeg);
		tableFormats.add(formatImagePng);
		tableFormats.add(formatHtmlTable);
		tableFormats.add(formatDataTables);
		
		return tableFormats;
	}
	
	JSONArray getChartFormats(){
		JSONObject formatImageJpeg = new JSONObject();
		formatImageJpeg.put("format", "image/jpeg");
		
		JSONObject formatImagePng = new JSONObject();
		formatImagePng.put("format", "image/png");
		
		JSONObject formatChartInteractive = new JSONObject();
		formatChartInteractive.put("format", "interactive-js");
		
		JSONArray chartFormats = new JSONArray();
		chartFormats.add(formatImageJpeg);
		chartFormats.add(formatImagePng);
		chartFormats.add(formatChartInteractive);
		
		return chartFormats;
	}
	
	protected StatsJsonGeneratorInput createJsonGenerator(Locale locale, String pmml, String statXml) {

		// prepare the input
		StatsJsonGeneratorInput input = new StatsJsonGeneratorInput();

		// Preparing the input container
		InputContainer inputContainer = new InputContainer();
		// The entry name argument is not used by the parser; it only labels the call.
		PMML pmmlParsed = parsePMMLStatXML(pmml, "PMML.xml", PMML.class);
		inputContainer.push(ContainerType.PMML, pmmlParsed, PMML.class);
		StatXML statXMLParsed = parsePMMLStatXML(statXml, "StatXML.xml", StatXML.class);
		inputContainer.push(ContainerType.STATXML, statXMLParsed, StatXML.class);
		Notification notification = new Notification();
		// Extract receives the parsed StatXML, which is null when statXml is empty or could not be
		// parsed.
		notification.Extract(statXMLParsed);
		inputContainer.push(ContainerType.NOTIFICATION, notification, Notification.class);
		
		input.setInputContainer(inputContainer);
		// The model type and output settings come from the subclass, so each model supplies its
		// own spec set.
		input.setModelType(this.getModelType());
		input.setOutputSetting(this.getSpecifications());
		
		return input;

	}
	
	
	/**
	 * The content of the last input of the given type ("pmml" or "statxml") in the model
	 * specification, or "" when it has none.
	 */
	private static String getInputContent(RequestResponseObjects._ModelSpecFull modelSpec, String type) throws IOException {
		String content = "";
		for(RequestResponseObjects._Input modelInput : modelSpec.getInputs()){
			if (modelInput.getType().equalsIgnoreCase(type))
				content = AbstractOutputModel.getFileContent(modelInput, type);
		}
		return content;
	}
	
	/**
	 * The return type is chosen by the caller and the cast is unchecked; a clazz that does not
	 * match T fails only at the caller's assignment. Any parse error is printed and yields null.
	 */
	protected static <T> T parsePMMLStatXML(String xmlString, String entryName, Class<?> clazz) {
		try {
			T obj = (T) ParserFactory.make().getSaxParser().process(new StringReader(xmlString), clazz);
			return obj;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
