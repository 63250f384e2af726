/*
 * Describes which tables and charts a statistical model can produce, and renders them. Subclasses
 * fill mModelSpecifications; the catalog methods turn those entries into localized _Item lists,
 * and the specification methods turn them into an artifacts JSON string.
 * createJsonGeneratorForPmmlAndStatXml parses PMML and StatXML text into an input container,
 * stores a data model and attaches the artifacts for the requested items. getOutputItemImage,
 * getOutputItemTableHtml and getOutputItemBrunelChartHtml take a StatJSON string, pull out one
 * item with createJSONObject and return it as a PNG data URI or as HTML. The shared mDataModel
 * links the two stages, so table HTML export needs the generator step to have run on the same
 * instance first.
 */
package com.qualara.ac.outputcommon.model;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.renderer.SimpleRenderer;
import com.ibm.statistics.lighttable.tablecomponent.TableComponent;
import com.ibm.vis.interaction.events.RaveEvent;
import com.ibm.vis.interaction.events.RaveListener;
import com.ibm.vis.ui.VisController;
import com.ibm.vis.ui.awt.VisControl;
import com.qualara.ac.outputdeprecated.base.InputContainer;
import com.qualara.ac.outputdeprecated.base.impl.OutputParamUtil;
import com.qualara.ac.output.base.util.FileUtils;
import com.qualara.ac.output.common.DataModel;
import com.qualara.ac.output.common.DataModelHelper;
import com.qualara.ac.outputdeprecated.common.LocalizationProcessorBase;
import com.qualara.ac.output.common.ModelType;
import com.qualara.ac.output.common.Notification;
import com.qualara.ac.outputdeprecated.common.settings.ParameterNamesHelper;
import com.qualara.ac.output.publicapi.RequestResponseObjects;
import com.qualara.ac.output.publicapi.RequestResponseObjects.ITEM_TYPES;
import com.qualara.ac.output.publicapi.RequestResponseObjects._CatalogOfItems;
import com.qualara.ac.output.publicapi.RequestResponseObjects._Format;
import com.qualara.ac.output.publicapi.RequestResponseObjects._FormatOptions;
import com.qualara.ac.output.publicapi.RequestResponseObjects._GlobalFormatOptions;
import com.qualara.ac.output.publicapi.RequestResponseObjects._Input;
import com.qualara.ac.output.publicapi.RequestResponseObjects._Item;
import com.qualara.ac.output.publicapi.RequestResponseObjects._ModelSpec;
import com.qualara.ac.output.publicapi.RequestResponseObjects._ModelSpecFull;
import com.qualara.ac.output.publicapi.RequestResponseObjects._RequestedItem;
import com.qualara.ac.output.publicapi.RequestResponseObjects._RequestedVisualizationSpec;
import com.qualara.ac.output.publicapi.RequestResponseObjects._RequestedVisualizationsForCanvasSpec;
import com.qualara.ac.output.publicapi.RequestResponseObjects._RequestedVisualizationsSpec;
import com.qualara.ac.output.publicapi.RequestResponseObjects._ResponseItemSpecification;
import com.qualara.ac.output.publicapi.RequestResponseObjects._ResponseItemsSpecification;
import com.qualara.ac.output.publicapi.StatsJsonGeneratorInput;
import com.qualara.ac.output.xmldata.pmml.PMML;
import com.qualara.ac.output.xmldata.pmml.dictionary.DataDictionary;
import com.qualara.ac.output.xmldata.pmml.dictionary.DataField;
import com.qualara.ac.output.xmldata.statxml.StatXML;
import com.qualara.ac.output.xmldata.statxml.datamodel.Field;
import com.qualara.ac.output.xmldata.statxml.datamodel.FieldFormats;
import com.qualara.ac.output.xmlhelper.ParserFactory;
import com.qualara.ac.outputcommon.data.CommonOutputLocalizationProcessor;
import com.qualara.ac.outputcommon.data.ContainerType;
import com.qualara.output.client.table.OutputTable;
import com.qualara.output.client.table.create.TableCreator;
import com.qualara.output.vis.charting.OutputVisComponent;
import com.qualara.output.vis.charting.OutputVisComponentImpl;
import com.qualara.output.vis.charting.nativeImpl.util.OutputVisComponentUtil;
import com.qualara.output.vis.common.util.VisualizationUtils;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;
import javax.xml.bind.DatatypeConverter;
import javax.xml.bind.JAXBException;

import org.bouncycastle.util.encoders.Base64;

/**
 * Subclasses supply the model id, display-name key, type, inputs and the visualization entry
 * points. The shared logic here needs mModelSpecifications to be assigned before any catalog or
 * specification method runs, because those loops iterate it directly.
 */
public abstract class AbstractOutputModel {

	/**
	 * Specifications that any model can offer. Each pairs the id used in requests and artifacts
	 * with the key the localization processor resolves into a display name.
	 */
	public enum SHARED_MODEL_SPECIFICATIONS implements MODEL_SPECIFICATIONS {
		table_ModelInformation("table.ModelInformation","Model_Information"), 
		table_RecordsSummary("table.RecordsSummary","Records_Summary"), 
		chart_PredictorImportance("chart.PredictorImportanceJS","Predictor_Importance"),
		chart_ObservedByPredicted("chart.ObservedByPredictedJS", "Observed_By_Predicted"),
		chart_ResidualsByPredicted("chart.ResidualsByPredictedJS","Residuals_By_Predicted"),
		table_TestsofModelEffectsTable("table.TestsofModelEffectsTable", "Tests_of_Model_Effects"),
		table_ParameterEstimates("table.ParameterEstimates", "Parameter_Estimates"),
		table_ConfusionMatrix("table.ConfusionMatrix","Confusion_Matrix"),
		chart_ResidualHistogram("chart.ResidualHistogramJS", "Residual_Histogram");
		private final String mSpecification;
		private final String mLocalizationKey;
		private SHARED_MODEL_SPECIFICATIONS(String specification, String localizationKey){
		    this.mSpecification = specification;
		    this.mLocalizationKey = localizationKey;
		}
		
		@Override
		public String getSpecificationId() {
			return  mSpecification;
		}
		
		@Override
		public String getLocalizationKey(){
		    return mLocalizationKey;
		}
	}
	
    /**
     * Scans the shared enum and compares ids with case-sensitive equals, returning null when
     * nothing matches. For example, "table.modelinformation" finds nothing while
     * "table.ModelInformation" finds table_ModelInformation. Subclass-specific ids are looked up
     * through findFromSpecificModelSpecification instead.
     */
    public SHARED_MODEL_SPECIFICATIONS findFromSharedModelSpecifications(String specification){
    	for(SHARED_MODEL_SPECIFICATIONS s:SHARED_MODEL_SPECIFICATIONS.values()){
    		if(s.getSpecificationId().equals(specification)){
    			return s;
    		}
    	}
    	return null;
    }

	/**
	 * Identity and type hooks read by getModelInformationJSONObject, getModelDisplayName and
	 * createJsonGeneratorForPmmlAndStatXml.
	 */
	public abstract String getModelId();
	public abstract String getModelDisplayNameID();
	public abstract ModelType getModelType();
	public abstract MODEL_SPECIFICATIONS findFromSpecificModelSpecification(String specification);
	/**
	 * Items to render for a canvas request, built per locale by the subclass.
	 */
	protected abstract List<_RequestedItem> buildListOfRequestItemsForCanvas(Locale locale);
    
	/**
	 * Public static, non-final lists shared by every model, so changing them at runtime changes
	 * what the searchDefault*Formats methods accept for all instances. The JPEG and PNG entries
	 * are reused by the table and chart lists below.
	 */
	public static ArrayList<_Format> Default_Image_Formats = 
	    new ArrayList<_Format>(Arrays.asList(
			new _Format(RequestResponseObjects.VISUALIZATION_FORMATS.IMAGE_JPEG.toString()),
			new _Format(RequestResponseObjects.VISUALIZATION_FORMATS.IMAGE_PNG.toString())));
	
	/**
	 * Image formats plus the two HTML table formats. The first two elements are the same _Format
	 * objects held in Default_Image_Formats, so this list must be initialized after that one,
	 * which textual order of static initializers ensures.
	 */
	public static ArrayList<_Format> Default_Table_Formats = 
        new ArrayList<_Format>(Arrays.asList(
            Default_Image_Formats.get(0),
            Default_Image_Formats.get(1),
            new _Format(RequestResponseObjects.VISUALIZATION_FORMATS.HTML_TABLE.toString()),
            new _Format(RequestResponseObjects.VISUALIZATION_FORMATS.DATATABLES_TABLE.toString())));    
    
	/**
	 * Image formats plus the interactive Brunel chart format.
	 */
	public static ArrayList<_Format> Default_Chart_Formats = 
        new ArrayList<_Format>(Arrays.asList(
            Default_Image_Formats.get(0),
            Default_Image_Formats.get(1),
            new _Format(RequestResponseObjects.VISUALIZATION_FORMATS.INTERACTIVE_JS_BRUNEL.toString())));    	
	
		
    /**
     * Inputs reported in the model information; each one is marshalled to JSON there.
     */
    public abstract List<_Input> getModelInputs();
    /**
     * Rendering entry points implemented per model, with each request form offered as an object, a
     * JSON string and a JSONObject.
     */
    public abstract _ResponseItemSpecification visualizationByModelSpecification(_RequestedVisualizationSpec visualizationSpec) 
        throws MalformedURLException, IOException;
    public abstract String visualizationByModelSpecificationJSONString(_RequestedVisualizationSpec visualizationSpec) 
        throws MalformedURLException, IOException;
    public abstract JSONObject visualizationByModelSpecificationJSONObject(_RequestedVisualizationSpec visualizationSpec) 
        throws MalformedURLException, IOException;
    public abstract _ResponseItemsSpecification visualizationsByModelSpecification(_RequestedVisualizationsSpec visualizationsSpec) 
        throws MalformedURLException, IOException;
    public abstract String visualizationsByModelSpecificationJSONString(_RequestedVisualizationsSpec visualizationsSpec) 
        throws MalformedURLException, IOException;
    public abstract JSONObject visualizationsByModelSpecificationJSONObject(_RequestedVisualizationsSpec visualizationsSpec) 
         throws MalformedURLException, IOException;
    public abstract String visualizationsByModelSpecificationForCanvas(_ModelSpecFull modelSpecFull)
         throws MalformedURLException, IOException;
    public abstract String visualizationsByModelSpecificationForCanvasEx(_RequestedVisualizationsForCanvasSpec visualizationsSpec)
         throws MalformedURLException, IOException;
    
    /**
     * Assigned by subclasses and iterated by buildMapOfItems, getDefaultSpecifications and
     * getSpecificationsForRequestedItems, none of which checks for null.
     */
    protected List<ModelSpecification> mModelSpecifications = null;
    /**
     * Set only by createJsonGeneratorForPmmlAndStatXml and read by getExportedTableAsHTML to pass
     * the data model JSON to the HTML exporter.
     */
    private DataModel mDataModel;
	/**
	 * Working buffer for catalog results; each catalog call clears and refills it before handing
	 * it to the returned _CatalogOfItems.
	 */
	private ArrayList<_Item> mListOfItems;

    /**
     * Only the item buffer is created here; mModelSpecifications stays null until a subclass
     * assigns it.
     */
    public AbstractOutputModel(){
    	mListOfItems = new ArrayList<_Item>();
    }
    
    /**
     * Fills listOfItems with one localized item per model specification.
     * @param listOfItems
     * @param locale - java.util.Locale
     */
	protected void buildMapOfItems(ArrayList<_Item> listOfItems, Locale locale) {
		// A single processor per call resolves every specification's localization key for the
		// requested locale.
		LocalizationProcessorBase localizationProcessor = new CommonOutputLocalizationProcessor(locale);
		for (ModelSpecification modelSpecification : mModelSpecifications) {
			_Item item = new _Item();
			// The id stays the raw specification id so that a later request can be matched against
			// it in getSpecificationsForRequestedItems; only the name is localized.
			item.setId(modelSpecification.getSpecification().getSpecificationId());
			item.setName(localizationProcessor.process(modelSpecification.getSpecification().getLocalizationKey()));
			item.setType(modelSpecification.getSpecificationType().toString());
			item.setFormats(modelSpecification.getFormats());
			listOfItems.add(item);
		}
	}

	/**
     * getDefaultSpecifications
     * processes the list of Model Specifications found in mModelSpecifications
     * <pre> 
     * { "artifacts" : 
     *      [ 
     *          { "name" : "table.ModelInformation" }, 
     *          { "name" : "table.RecordsSummary" }
     *      ], 
     *      "locale" : "en_US" 
     * } 
     * </pre>
     *    
	 * @return {@link String} - json model specifications items 
	 */
	public String getDefaultSpecifications(Locale locale) {
		// Lists every specification by its bare id, with no format suffix, e.g.
		// {"name":"table.ModelInformation"}.
		JSONArtifacts artifacts = new JSONArtifacts();
		for (ModelSpecification modelSpecification : mModelSpecifications) {
			artifacts.addObject("name",
					modelSpecification.getSpecification().getSpecificationId());
		}
		// The locale is written with Locale.toString, which gives the underscore form such as
		// en_US rather than a language tag.
		artifacts.setLocale(locale);
		return artifacts.toString();
	}
    
    
	/**
     * getSpecificationsForRequestedItems
     * processes the list of Model Specifications found in mModelSpecifications filtered
     * by the _RequestedItem ( the item Ids)
     * <pre> 
     * { "artifacts" : 
     *      [ 
     *          { "name" : "table.ModelInformation&lt;suffix&gt;" }, 
     *          { "name" : "table.RecordsSummary&lt;suffix&gt;" }
     *      ], 
     *      "locale" : "en_US" 
     * } 
     * </pre> 
     * The suffix appended to the Specification Name depends on the requested format.
     * @param locale
     * @param requestedItemsList List of RequestedItems 
     * @return String json of model specifications items name 
     */
	public String getSpecificationsForRequestedItems(Locale locale, List<_RequestedItem> requestedItemsList) {
		// For each requested item, every specification whose id matches case-insensitively adds
		// one artifact named by that id plus the suffix for the requested format. Unknown ids add
		// nothing, and a duplicated request adds the artifact twice. Every requested item must
		// carry format options, because getFormat is called on them directly.
		JSONArtifacts artifacts = new JSONArtifacts();
		for (_RequestedItem requestedItem : requestedItemsList) {
			String id = requestedItem.getId();
			String format = requestedItem.getFormatOptions().getFormat();

			Iterator<ModelSpecification> iter = mModelSpecifications.iterator();
			while (iter.hasNext()) {
				ModelSpecification modelSpecification = iter.next();
				// The output uses the specification's own casing, so a request for
				// "TABLE.RECORDSSUMMARY" still yields "table.RecordsSummary" followed by the
				// format suffix.
				if (modelSpecification.getSpecification().getSpecificationId().equalsIgnoreCase(id))
					artifacts.addObject("name",
							modelSpecification.getSpecification().getSpecificationId()
									+ RequestResponseObjects.VISUALIZATION_FORMATS.getVmSuffix(format));
			}
		}
		artifacts.setLocale(locale);
		return artifacts.toString();
	}
	
	/**
	 * Case-insensitive membership test, so a format that differs only in letter case still counts
	 * as a default image format. A null format returns false, since equalsIgnoreCase(null) is
	 * false.
	 */
	public static boolean searchDefaultImageFormats(String format){
		Iterator<_Format> iterator = Default_Image_Formats.iterator();
		while(iterator.hasNext()){
			_Format f = iterator.next();
			if(f.getFormat().equalsIgnoreCase(format)){
				return true;
			}
		}
		return false;
	}
	
    /**
     * Same test against the table list, which also accepts the two image formats.
     */
    public static boolean searchDefaultTableFormats(String format){
        Iterator<_Format> iterator = Default_Table_Formats.iterator();
        while(iterator.hasNext()){
            _Format f = iterator.next();
            if(f.getFormat().equalsIgnoreCase(format)){
                return true;
            }
        }
        return false;
    }	

    /**
     * Same test against the chart list; the image formats and the interactive JS format match.
     */
    public static boolean searchDefaultChartFormats(String format){
        Iterator<_Format> iterator = Default_Chart_Formats.iterator();
        while(iterator.hasNext()){
            _Format f = iterator.next();
            if(f.getFormat().equalsIgnoreCase(format)){
                return true;
            }
        }
        return false;
    }   	
	
	
	/**
	 * Serializes the object built by getModelInformationJSONObject.
	 */
	public String getModelInformationJSONString(String locale){
		return getModelInformationJSONObject(locale).toString();
	}
	
	/**
	 * Builds {displayName, name, inputs}. Each input is marshalled to JSON text and parsed again,
	 * so it nests as an object rather than as a string. If marshalling or parsing fails, the error
	 * is printed and the result keeps displayName and name but has no inputs key.
	 */
	public JSONObject getModelInformationJSONObject(String locale){
		JSONObject modelInfo = new JSONObject();
		modelInfo.put("displayName", getModelDisplayName(locale));
		modelInfo.put("name", getModelId());
		
		List<_Input> inputs = getModelInputs();
		try {
			
			JSONArray jInputs = new JSONArray();
			for ( _Input input : inputs ){
				String si = RequestResponseObjects.marshalJavaObjectToJsonString(input);
				JSONObject ji = JSONObject.parse(si);
				jInputs.add(ji);
			}
			modelInfo.put("inputs", jInputs);
			
		} catch (JAXBException | IOException e ){
			e.printStackTrace();
		}
		
		return modelInfo;
	}
	
	/**
	 * Clears the shared item list, rebuilds it for the request locale, and writes the short locale
	 * back into the caller's _ModelSpec before attaching it. For example, a request locale of
	 * "en-GB" comes back as "en-US", and "de-DE" comes back as "de".
	 */
	public _CatalogOfItems itemsCatalogByModelType(_ModelSpec modelSpec){
		mListOfItems.clear();
	   	Locale locale = getJavaLocaleForApiLocale(modelSpec.getLocale());	        	
    	buildMapOfItems(mListOfItems, locale);      	
        modelSpec.setLocale(getShortLocaleNameForLocale(locale));
    	_CatalogOfItems cItems = new _CatalogOfItems();
    	cItems.setModelSpecification(modelSpec);
    	cItems.setItems(mListOfItems);
		return cItems;
	}
	
	/**
	 * Returns null when JAXB marshalling fails; the error is only printed.
	 */
	public String itemsCatalogByModelTypeJSONString(_ModelSpec modelSpec){
        _CatalogOfItems cItems = itemsCatalogByModelType(modelSpec);
        try {
			return RequestResponseObjects.marshalJavaObjectToJsonString(cItems);
		} catch (JAXBException e) {
			e.printStackTrace();
		}
        return null;
	}

	/**
	 * Marshals the catalog to text and then parses it into a JSONObject; returns null if either
	 * step fails.
	 */
	public JSONObject itemsCatalogByModelTypeJSONObject(_ModelSpec modelSpec){
        _CatalogOfItems cItems = itemsCatalogByModelType(modelSpec);
           try {
                String jsonString = RequestResponseObjects.marshalJavaObjectToJsonString(cItems);
                JSONObject jsonObj = JSONObject.parse(jsonString);
				return jsonObj;
			} catch (JAXBException | IOException e) {
				e.printStackTrace();
			}
        return null;
	}

	/**
	 * Works like itemsCatalogByModelType, but the catalog gets a new _ModelSpec built from the
	 * algorithm and the locale. Because setLocale runs before that construction, the new spec
	 * already holds the shortened locale. The passed _ModelSpecFull is modified as well.
	 */
	public _CatalogOfItems itemsCatalogByModelSpecification(_ModelSpecFull modelSpecFull ){
		mListOfItems.clear();
		Locale locale = getJavaLocaleForApiLocale(modelSpecFull.getLocale());
    	buildMapOfItems(mListOfItems, locale);  
    	modelSpecFull.setLocale(getShortLocaleNameForLocale(locale));
    	_CatalogOfItems cItems = new _CatalogOfItems();
    	_ModelSpec ms = new _ModelSpec(modelSpecFull.getAlgorithm(), modelSpecFull.getLocale());
    	cItems.setModelSpecification(ms);
    	cItems.setItems(mListOfItems);
		return cItems;
	}
	
	/**
	 * Returns null when marshalling fails.
	 */
	public String itemsCatalogByModelSpecificationJSONString(_ModelSpecFull modelSpecFull ){
        _CatalogOfItems cItems = itemsCatalogByModelSpecification(modelSpecFull); 
        try {
			return RequestResponseObjects.marshalJavaObjectToJsonString(cItems);
		} catch (JAXBException e) {
			e.printStackTrace();
		}
        return null;
	}

	/**
	 * Returns null on a marshalling or parse failure.
	 */
	public JSONObject itemsCatalogByModelSpecificationJSONObject(_ModelSpecFull modelSpecFull ){
        _CatalogOfItems cItems = itemsCatalogByModelSpecification(modelSpecFull); 
           try {
                String jsonString = RequestResponseObjects.marshalJavaObjectToJsonString(cItems);
                JSONObject jsonObj = JSONObject.parse(jsonString);
				return jsonObj;
			} catch (JAXBException | IOException e) {
				e.printStackTrace();
			}
        return null;
	}
		

	
	/**
	 * Ties one specification to its item type and the formats offered for it; buildMapOfItems
	 * reads all three.
	 */
	protected class ModelSpecification {
		private MODEL_SPECIFICATIONS mSpecification;
		private ITEM_TYPES mSpecificationType;
		private ArrayList<_Format> mFormats;

		public ModelSpecification(MODEL_SPECIFICATIONS specification, ITEM_TYPES specificationType, ArrayList<_Format> formats) {
			mSpecification = specification;
			mSpecificationType = specificationType;
			mFormats = formats;
		}

		/** For a model that hands itself in; the specification belongs to that model. */
		public ModelSpecification(AbstractOutputModel owner, MODEL_SPECIFICATIONS specification, ITEM_TYPES specificationType, ArrayList<_Format> formats) {
			this(specification, specificationType, formats);
		}

		public MODEL_SPECIFICATIONS getSpecification() {
			return mSpecification;
		}

		public void setSpecification(MODEL_SPECIFICATIONS specification) {
			this.mSpecification = specification;
		}

		public ITEM_TYPES getSpecificationType() {
			return mSpecificationType;
		}

		public void setSpecificationType(ITEM_TYPES specificationType) {
			this.mSpecificationType = specificationType;
		}

		public ArrayList<_Format> getFormats() {
			return mFormats;
		}

		public void setFormats(ArrayList<_Format> formats) {
			this.mFormats = formats;
		}

	}

	/**
	 * Null or empty input falls back to the JVM default locale. Any other value is read as a
	 * hyphenated BCP 47 tag such as "en-US".
	 */
	protected Locale getJavaLocaleForApiLocale(String locale) {
		return (locale == null || locale.length() == 0) ? Locale.getDefault() : Locale.forLanguageTag(locale);
	}

	/**
	 * Any English locale collapses to "en-US". Every other locale is reduced to its language code
	 * alone, e.g. fr_CA becomes "fr".
	 */
	protected String getShortLocaleNameForLocale(Locale locale) {
		return (locale.getLanguage().equalsIgnoreCase("en")) ? "en-US":locale.getLanguage(); 
	}

	/**
	 * Implemented by SHARED_MODEL_SPECIFICATIONS and by whatever a subclass returns from
	 * findFromSpecificModelSpecification.
	 */
	public interface MODEL_SPECIFICATIONS {
		String getSpecificationId();
		String getLocalizationKey();
	}
	
	/**
	 * Resolves the subclass's display-name key in the given API locale, with the same default
	 * fallback as getJavaLocaleForApiLocale.
	 */
	public String getModelDisplayName(String locale) {
		LocalizationProcessorBase localizationProcessor = new CommonOutputLocalizationProcessor(getJavaLocaleForApiLocale(locale));
		return localizationProcessor.process(getModelDisplayNameID());
	}
	
	
    /**
     * Builds a new options object. The format always comes from the item, every other setting
     * starts from the global options, and item values override those where they are set. When
     * there are no global options, the item options are returned as they are, with no defaults
     * applied.
     */
    protected _FormatOptions mergeGlobalAndItemFormatOptions(_GlobalFormatOptions globalFormatOptions, 
    			_FormatOptions itemFormatOptions){
    	if (globalFormatOptions == null) return itemFormatOptions;
    	_FormatOptions mergedFormatOptions = new _FormatOptions();
    	mergedFormatOptions.setFormat(itemFormatOptions.getFormat());
    	mergedFormatOptions.setHtmlAssetsRootUrl(globalFormatOptions.getHtmlAssetsRootUrl());
    	mergedFormatOptions.setHtmlPageElements( globalFormatOptions.getHtmlPageElements());
    	mergedFormatOptions.setImageSizeX(globalFormatOptions.getImageSizeX());
    	mergedFormatOptions.setImageSizeY(globalFormatOptions.getImageSizeY());
    	mergedFormatOptions.setRequireJS(globalFormatOptions.getRequireJS());
    	mergedFormatOptions.setStyle(globalFormatOptions.getStyle());
    	// A non-empty item URL wins; otherwise an empty global URL is replaced by the default
    	// setting. Both getters are called without null checks.
    	if (itemFormatOptions.getHtmlAssetsRootUrl().length() > 0){
    		mergedFormatOptions.setHtmlAssetsRootUrl(itemFormatOptions.getHtmlAssetsRootUrl());
    	}else if (mergedFormatOptions.getHtmlAssetsRootUrl().length() < 1 ){
    		mergedFormatOptions.setHtmlAssetsRootUrl(_FormatOptions.getDefaultHtmlAssetsRootUrlSetting());
    	}
    	
    	// The page-elements setting follows the same rule as the assets URL.
    	if (itemFormatOptions.getHtmlPageElements().length() > 0){
    		mergedFormatOptions.setHtmlPageElements(itemFormatOptions.getHtmlPageElements());
    	}else if (mergedFormatOptions.getHtmlPageElements().length() < 1){
    		mergedFormatOptions.setHtmlPageElements(_FormatOptions.getDefaultHtmlPageElementsSetting());
    	}
    	
    	// A positive item width wins, e.g. an item X of 800 overrides a global X of 600. Otherwise
    	// the global width is kept, and it is replaced by the default only when it is negative.
    	if (itemFormatOptions.getImageSizeX() > 0){
    		mergedFormatOptions.setImageSizeX(itemFormatOptions.getImageSizeX());
    	} else if (mergedFormatOptions.getImageSizeX() < 0 ){
    		mergedFormatOptions.setImageSizeX(_FormatOptions.getDefaultImageSizeXSetting());
    	}

    	// Height follows the same rule as width.
    	if (itemFormatOptions.getImageSizeY() > 0){
    		mergedFormatOptions.setImageSizeY(itemFormatOptions.getImageSizeY());
    	}else if (mergedFormatOptions.getImageSizeY() < 0 ){
    		mergedFormatOptions.setImageSizeY(_FormatOptions.getDefaultImageSizeYSetting());
    	}    	

    	return mergedFormatOptions;
    }

	/**
	 * Collects {"name": id} objects and renders them as {"artifacts": [...], "locale": ...}. The
	 * locale stays an empty string unless setLocale is called.
	 */
	public class JSONArtifacts {
		private JSONArray names = new JSONArray();
		private String locale = "";

		public void addObject(String name, String value) {
			JSONObject curObj = new JSONObject();
			curObj.put(name, value);
			names.add(curObj);
		}

		/**
		 * A null locale throws NullPointerException, because toString is called on it.
		 */
		public void setLocale(Locale locale) {
			this.locale = locale.toString();
		}

		/**
		 * Returns null after printing the error if serialization fails.
		 */
		@Override
		public String toString() {
			JSONObject obj = new JSONObject();
			obj.put("artifacts", names);
			obj.put("locale", locale);
			try {
				return obj.serialize();
			} catch (IOException e) {
				e.printStackTrace();
				return null;
			}
		}

	}

	/**
	 * Parses both documents and pushes PMML, StatXML and a notification into one container. It
	 * then derives the target info, rebuilds mDataModel from the StatXML fields, and records the
	 * artifacts for the requested items. A document that fails to parse is still pushed into the
	 * container, as a null object.
	 */
	protected StatsJsonGeneratorInput createJsonGeneratorForPmmlAndStatXml(Locale locale, String pmml, String statXml,ArrayList<_RequestedItem> requestedItems ) {
		
		// Create Object to pass to StatJsonGenerator
		StatsJsonGeneratorInput input = new StatsJsonGeneratorInput();
		
		// Build Container & parse PMML String as Object
		InputContainer inputContainer = new InputContainer();
		// parsePMMLStatXML prints and swallows errors, so pmmlParsed may be null;
		// fillTargetInfoArray checks for that.
		PMML pmmlParsed = parsePMMLStatXML(pmml, "PMML.xml", PMML.class);
		inputContainer.push(ContainerType.PMML, pmmlParsed, PMML.class);
		
		// Build Container & parse StatXML String as Object	
		StatXML statXMLParsed = parsePMMLStatXML(statXml, "StatXML.xml", StatXML.class);
		inputContainer.push(ContainerType.STATXML, statXMLParsed, StatXML.class);
		
		// Extract TargetInfo from PMML 
		input.setTargetInfo(fillTargetInfoArray(pmmlParsed, statXMLParsed != null ? statXMLParsed.getTargetField() : null, locale));
		
		
		// Without parsed StatXML, the data model is created from null fields and null formats.
		List<Field> statxmlFields = null;
		FieldFormats fieldFormats = null;
		if (statXMLParsed != null) {
			statxmlFields = statXMLParsed.getDataModel().getFieldList();
			fieldFormats = statXMLParsed.getDataModel().getFieldFormats();
		}
		// Overwrites the model from any earlier call; getExportedTableAsHTML reads whichever model
		// was set last.
		mDataModel = DataModelHelper.createDataModel(statxmlFields, fieldFormats, null, null, null);	
		
		// Extract Notification from StatXMLParsed 
		Notification notification = new Notification();
		notification.Extract(statXMLParsed);
		inputContainer.push(ContainerType.NOTIFICATION, notification, Notification.class);
		
		// set Inputs Container
		input.setInputContainer(inputContainer);

		// Set ModelType
		ModelType type = getModelType();
		input.setModelType(type);
		// Only EBTS models also receive the raw PMML text as pattern XML.
		if (type == ModelType.EBTS) {
			input.setPatternXml(pmml);
		}
		
		// Output settings for the requested items
		input.setOutputSetting(getSpecificationsForRequestedItems(locale, requestedItems));

		return input;
	}

	/**
	 * parsePMMLStatXML
	 * @param xmlString
	 * @param entryName
	 * @param clazz
	 * @return the parsed object, or null on error
	 */
	public static <T> T parsePMMLStatXML(String xmlString, String entryName, Class<?> clazz) {
		// Returns whatever the SAX processor builds from the string. Any exception, including one
		// caused by a null xmlString, is printed and turned into null.
		try {
			// The cast to T is unchecked, so a clazz that does not match T fails only where the
			// caller uses the result.
			T obj = (T) ParserFactory.make().getSaxParser().process(new StringReader(xmlString), clazz);
			return obj;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * getFileContent
	 * <P>converts the inputs from the RequestedVisualizations{Spec|ForCanvas} into String for processing </P>
	 * @param modelInput
	 * @param fileType
	 * @return
	 * @throws MalformedURLException
	 * @throws IOException
	 */
	public static String getFileContent(_Input modelInput, String fileType) throws MalformedURLException, IOException {
		// An attached input stream takes priority. Otherwise the URI is handled as a base64 XML
		// data URI, a plain UTF-8 XML data URI, or a URL to fetch, in that order. The base64
		// branch decodes the bytes with the platform default charset.
		URI fileURI = null;
		String fileStr = null;
		if (modelInput.getInputStream() != null) {
			fileStr = modelInput.getInputStreamContents();
		}else if (modelInput.getUri().startsWith("data:application/xml;base64,")) {
			fileStr = new String( Base64.decode( modelInput.getUri().substring("data:application/xml;base64,".length())));
		}else if (modelInput.getUri().startsWith("data:application/xml;charset=utf-8," )) {
			// Everything after the comma is returned verbatim, with no percent-decoding.
			fileStr = (String) modelInput.getUri().substring("data:application/xml;charset=utf-8,".length(), modelInput.getUri().length()); 			
		}else{
        	fileURI = URI.create(modelInput.getUri());
        	if (fileURI == null){
        		System.err.println("ERROR [visualizationByModelSpecification]: " + fileType + " URI null");
        		return null;
        	}			
			// Any other URI is converted to a URL and read as text through
			// convertURIContentsToString.
			fileStr = convertURIContentsToString(fileType, fileURI);
		}
		return fileStr;
	}

	/**
	 * Opens the connection with a browser-like User-Agent and an accept-all Accept header, then
	 * reads the whole stream as text. When the result is null or empty, it prints a message naming
	 * the input and returns null.
	 */
	static String convertURIContentsToString(String name, URI uri) throws MalformedURLException, IOException {
		
		String fileContents = null;
		URLConnection connection = uri.toURL().openConnection();
		connection.setRequestProperty("User-Agent", "Mozilla/5.0 ( compatible ) ");
		connection.setRequestProperty("Accept", "*/*");
		InputStream uriInput = connection.getInputStream();
		
        fileContents = FileUtils.readInputStreamAsText(uriInput);
		
		// An empty body is treated the same as a missing one.
		if (fileContents == null || fileContents.length() == 0) {
    		System.err.println("ERROR [visualizationByModelSpecification]: fileContents for \'" + name + "\' null");
			return null;
		}
		return fileContents;
	}
	

	/**
	 * Returns null when there is no target name or no parsed PMML. Otherwise it returns three
	 * strings: the localized "IDS_TARGET" label, the raw field name and a display label. The
	 * display label comes from the data dictionary and falls back to the field name when the
	 * dictionary, the field or its display name is missing or empty. For example, target "y" with
	 * display name "Yield" gives [target label, "y", "Yield"].
	 */
	private String[] fillTargetInfoArray(PMML pmmlParsed, String targetName, Locale locale) {
		String label = targetName;
		if (targetName != null && targetName.length() != 0 && pmmlParsed != null) {
			
			DataDictionary dict = pmmlParsed.getDataDictionary();
			if (dict != null) {
				DataField targetField = dict.getDataField(targetName);
				if (targetField != null) {
					label = targetField.getDisplayName();
					if(label == null || label.equals("")){
						label = targetName;
					}
				}
			}
			
			String[] targetInfo = new String[3];
			
			LocalizationProcessorBase localizationProcessor = new CommonOutputLocalizationProcessor(locale);
			
			targetInfo[0] = localizationProcessor.process("IDS_TARGET");
			targetInfo[1] = targetName;
			targetInfo[2] = label;
			return targetInfo;
		}
		return null;
	}
	

	/**
	 * Wraps the fragment in braces, parses it, walks two levels keyed by the same output name, and
	 * then picks the entry named by outputType. Any outputType other than "visualization",
	 * including "visualizationJS", returns that entry directly. A missing entry falls back to a
	 * warnings table, while a "visualization" template is converted into a vis spec. A parse
	 * failure or any missing level yields null.
	 */
	private JSONObject createJSONObject(String json, String outputItemName, String outputType,
			_FormatOptions formatOptions, Locale locale) {
		JSONObject jsonObj = null;
		try {
			// The fragment arrives without outer braces, e.g. "Name":{...}, so the braces are
			// added before parsing.
			json = "{" + json + "}";
			jsonObj = JSONObject.parse(json);
		} catch (IOException e) {
			System.err.println("Can't parse generated StatJSON: " + e.getMessage());
		}

		if (jsonObj != null) {
			// The same key appears at two nesting levels, as in {Name: {Name: {table: ...}}}.
			JSONObject topModelInfoJson = (JSONObject) jsonObj.get(outputItemName);
			if (topModelInfoJson != null) {
				JSONObject modelInfoJson = (JSONObject) topModelInfoJson.get(outputItemName);
				if (modelInfoJson != null) {
					if (!outputType.equals("visualization")) {
						JSONObject itemJson = (JSONObject) modelInfoJson.get(outputType);
						if (itemJson == null) {
							itemJson = getWarningsJson(modelInfoJson, locale);
						}
						return itemJson;
					} else {
						JSONObject visualizationTemplateJson = (JSONObject) modelInfoJson.get(outputType);
						if(visualizationTemplateJson != null){
							// The conversion uses the JVM default locale and passes no data model
							// JSON.
							JSONObject raveVisualizationJson = convertTemplate(Locale.getDefault(),null,visualizationTemplateJson, formatOptions);
							return raveVisualizationJson;
						}
					}
				}
			}
		}
		return null;
	}

	/**
	 * Adds one row per non-null warning text to a table and returns the table's JSON. Returns null
	 * when the "warning" array is absent or empty, or when the table JSON cannot be parsed.
	 */
	private JSONObject getWarningsJson(JSONObject itemInfoJson, Locale locale) {
		JSONObject warningTableJson = null;
		JSONArray warningsArrayJson = (JSONArray) itemInfoJson.get("warning");
		if (warningsArrayJson != null) {
			if (warningsArrayJson.size() > 0) {
				LocalizationProcessorBase localizationProcessor = new CommonOutputLocalizationProcessor(locale);
				TableCreator tc = new TableCreator(localizationProcessor);
				for (int i = 0; i < warningsArrayJson.size(); i++) {
					JSONObject warningJson = (JSONObject) warningsArrayJson.get(i);
					if (warningJson != null) {
						String warningText = (String) warningJson.get("value");
						if (warningText != null) {
							// Each warning adds its own row under the IDS_WARNING dimension, whose
							// label is hidden, with a single cell holding the text.
							tc.addRowDimension("IDS_WARNING").hideText();
							tc.addRow("IDS_WARNING");
							tc.setRowString(-1);
							tc.addCell(warningText);
						}
					}
				}
				String warningJsonStr = tc.getJSON();
				try {
					warningTableJson = JSONObject.parse(warningJsonStr);
				} catch (IOException e) {
					System.err.println("Can't parse warning JSON: " + e.getMessage());
				}
			}
		}
		return warningTableJson;
	}


	/**
	 * Loads the StatJSON chart template into an output vis component, shows the view, and exports
	 * it as a vis spec. Any exception is printed and yields null.
	 */
	private JSONObject convertTemplate(Locale locale, JSONObject dataModelJson, JSONObject chartJsonTemplate, _FormatOptions formatOptions ) {
		OutputVisComponent visComp = new OutputVisComponentImpl();
		visComp.setLocale(locale.toString());
        try {
            if(chartJsonTemplate == null){
                return null;
            }
            visComp.setViewStatJSON(chartJsonTemplate);
            visComp.setViewDataModelJSON(dataModelJson);
    		visComp.displayFieldAndValueLabel(true);
            visComp.showView(new ArrayList<String>());
            // The exported spec is sized by the format options' image width and height, which
            // mergeGlobalAndItemFormatOptions may have filled from defaults.
            JSONObject visJsonSpec = OutputVisComponentUtil.exportComponentViewAsVisSpec(new VisControl(null, null), visComp, formatOptions.getImageSizeX(), formatOptions.getImageSizeY());
            return visJsonSpec;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
	}
	

	/**
	 * Builds a vis control with a listener that does nothing, loads the spec into it, and sets its
	 * preferred size from the format options.
	 */
	private VisControl createVisControl(JSONObject visJsonSpecification, _FormatOptions formatOptions) {
        RaveListener raveListener = new RaveListener() {
			public void update(RaveEvent raveEvent, VisController visController) {
            }
        };
        VisControl visView = new VisControl(raveListener, "visboard-main");
        visView.setSpecification(visJsonSpecification);
        visView.setPreferredSize(new Dimension(formatOptions.getImageSizeX(), formatOptions.getImageSizeY()));
        return visView;		
	}

	/**
	 * Renders the spec to an image through a freshly built VisControl.
	 */
	private Image createVisImage(JSONObject visJson,  _FormatOptions formatOptions) {
		VisControl visControl = createVisControl(visJson,formatOptions);
		return visControl.makeImage();
	}

	
	/**
	 * Builds an OutputTable from the table JSON and draws its pivot table into an ABGR image.
	 * Returns null when there is no pivot table. If rendering throws, the error is printed and the
	 * partly drawn image is returned; if sizing throws, the result is null.
	 */
	private Image createTableImage(JSONObject tableJson, JSONObject dataModelJson ){
		OutputTable outputTable = new OutputTable(tableJson, dataModelJson, null);
        TableComponent tableComponent = outputTable.getTableComponent();
        LightPivotTable lightPivotTable = tableComponent.getLighttable();
        if (lightPivotTable == null) {
            return null;
        }

        BufferedImage image = null;
        Graphics g = null;
        try {

            // The image takes the table's own size, not the requested image size.
            Dimension size = lightPivotTable.getTableSize();
            image = new BufferedImage(size.width, size.height, BufferedImage.TYPE_4BYTE_ABGR);
            g = image.createGraphics();

            SimpleRenderer renderer = new SimpleRenderer(lightPivotTable);
            renderer.render(g);

        } catch(Exception e){
        	e.printStackTrace();
        }finally {
        	if (g != null){
        		g.dispose();
        	}
        }
        return (Image) image;
	}
	

	/**
	 * Chooses the renderer by id prefix. "table." items are unwrapped with type "table" and drawn
	 * by createTableImage, and "chart." items are unwrapped with "visualization" and drawn by
	 * createVisImage. Other prefixes, or a null specification, give null; a drawn image is
	 * PNG-encoded into a data URI string.
	 */
	protected String getOutputItemImage(String itemName, String jsonSpecification,  _FormatOptions formatOptions, Locale locale){
		Image image = null;
		if(jsonSpecification == null){
			return null;
		}	
        else if (itemName.startsWith("table.")) {
            // handle the table case
        	String vizType = "table";
            // Table items use the parsed visualization class name as the JSON key, while chart
            // items below use the class name directly.
            String outputName = ParameterNamesHelper.parserVizClass(OutputParamUtil.getClassName(itemName));
            image = createTableImage(createJSONObject(jsonSpecification, outputName, vizType, formatOptions, locale), null);
        } 
        else if (itemName.startsWith("chart.")) {
            // handle the chart case
        	String vizType = "visualization";
        	String outputName = OutputParamUtil.getClassName(itemName);
        	JSONObject jsonObj = createJSONObject(jsonSpecification, outputName, vizType, formatOptions, locale);
        	image = createVisImage(jsonObj, formatOptions);
        } else {
        	return null;
        }

		// The cast expects both renderers to produce a BufferedImage. A null image makes
		// ImageIO.write throw, and the catch turns that into null.
		BufferedImage bufImage = (BufferedImage)image;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			ImageIO.write(bufImage, "png", baos);
			byte[] res = baos.toByteArray();
			String encodedImage = DatatypeConverter.printBase64Binary(res);
			StringBuffer bf = new StringBuffer();
			// Prefixes the base64 text with the PNG data-URI header, so the result can be used
			// directly as an image source.
			String imageEnc = "data:image/png;base64,%s";
			bf.append(String.format(imageEnc, encodedImage));
			String imageAsString = bf.toString();
			return imageAsString;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Returns an empty string unless the item is a "table." item with a specification. Otherwise
	 * it unwraps the table JSON and exports it as HTML, and still returns an empty string when
	 * unwrapping gives null.
	 */
	protected String getOutputItemTableHtml(String itemName, String jsonSpecification,  _FormatOptions formatOptions, Locale locale){
		String html="";
		if (jsonSpecification == null || !itemName.startsWith("table.")) {
            return html;
        }
        // handle the table case
    	String vizType = "table";
        String outputName = ParameterNamesHelper.parserVizClass(OutputParamUtil.getClassName(itemName));
        JSONObject itemJson = createJSONObject(jsonSpecification, outputName, vizType, formatOptions, locale);

        if ( itemJson != null ){
        	html = getExportedTableAsHTML(itemJson, formatOptions);
        }

		return html;
	}
	
	
	/**
	 * Only "chart." items with a specification produce output; every other case returns an empty
	 * string. The item's "visualizationJS" entry is unwrapped and turned into either table HTML or
	 * Brunel HTML.
	 */
	protected String getOutputItemBrunelChartHtml(String itemName, String jsonSpecification,  _FormatOptions formatOptions, Locale locale){
		String html = "";
		if (jsonSpecification == null) {
            return html;
        }
		else if (itemName.startsWith("chart.")) {
            // handle the chart case
        	String vizType = "visualizationJS";
        	String outputName = OutputParamUtil.getClassName(itemName);
        	JSONObject jsonObj = createJSONObject(jsonSpecification, outputName, vizType, formatOptions, locale);
        	if ( jsonObj != null ){
        		// Without itemJSImplType, the entry is rendered as an HTML table instead, which
        		// reads mDataModel.
        		if ( jsonObj.get("itemJSImplType") == null){
                	html = getExportedTableAsHTML(jsonObj, formatOptions);
                	return html;
        		}
            	// create the brunel visualization
        		int width = RequestResponseObjects.DEFAULT_IMAGE_VISUALIZATION_WIDTH;
        		int height = RequestResponseObjects.DEFAULT_IMAGE_VISUALIZATION_HEIGHT;
            	if(formatOptions.getImageSizeX()>0){
            		width = formatOptions.getImageSizeX();
            	}
            	if(formatOptions.getImageSizeY()>0){
            		height = formatOptions.getImageSizeY();
            	}
            	html = VisualizationUtils.generateBrunelVisualization(jsonObj, width, height, formatOptions);
    			// make the element ids and script names unique across multiple brunel charts
    			String shortName = itemName.substring("chart.".length());
    			html = html.replace("#visualization.brunel", "#visualization" + shortName + ".brunel");
    			html = html.replace("<svg id=\"visualization\"", "<svg id=\"visualization" + shortName + "\"");
    			// Each replacement must match the generated text exactly, including the double
    			// space after "function", so the renaming depends on that exact output.
    			html = html.replace("function  BrunelVis(visId)", "function  BrunelVis" + shortName + "(visId)");
    			html = html.replace("var table1 = {", "var table" + shortName + " = {");

    			// The constructor and build calls are rewritten to use the renamed instance and
    			// table, covering both the animated and the plain build forms.
    			html = html.replace("var v = new BrunelVis('visualization');", "var v" + shortName + " = new BrunelVis" + shortName + "('visualization" + shortName+ "');");
    			html = html.replace("BrunelD3.animateBuild(v, table1, 700);", "BrunelD3.animateBuild(v"+ shortName + ", table" + shortName + ", 700);");
    			html = html.replace("v.build(table1);", "v" + shortName + ".build(table" + shortName + ");");
        	}else{
        		System.err.println("ERROR [getOutputItemBrunelChartHtml] : jsonObj is NULL");
        	}
		} 
		
		return html;
	}
	
	/**
	 * Reads mDataModel, so createJsonGeneratorForPmmlAndStatXml must have run on this instance
	 * first. If the data model JSON cannot be parsed, the exporter receives a null data model.
	 */
	protected String getExportedTableAsHTML(JSONObject itemJson, _FormatOptions formatOptions){
    	ExportTableToHTML exporter = new ExportTableToHTML(itemJson);
    	String dataModelJson = mDataModel.generateDataModel();
    	JSONObject jsonDMobj = null;
		try {
			jsonDMobj = JSONObject.parse(dataModelJson);
		} catch (IOException e) {
			e.printStackTrace();
		}
    	exporter.setDataModel(jsonDMobj);
    	// if not outputting full page, disable the html page elements
    	if(!formatOptions.useHtmlPageElements())		exporter.exportTableTagOnly();
    	// The style folder is set only together with a non-empty assets root URL.
    	if(formatOptions.getHtmlAssetsRootUrl()!=null && formatOptions.getHtmlAssetsRootUrl().length() > 0 ) {
        	exporter.setUrlPrefix(formatOptions.getHtmlAssetsRootUrl());
			exporter.setStyleSheetBaseFolder(formatOptions.getStyle());
    	}
    	
    	exporter.setUseFixedWidth(false);
    	String html = exporter.convertToHTML();
    	return html;
	}
	
	
}
