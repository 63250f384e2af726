/*
 * Turns a model described by two text documents, a PMML document and a StatXML document, into
 * rendered visualization items. Every public entry point funnels into one private pipeline. That
 * pipeline reads both documents from the model inputs and builds one generator input from them. It
 * then renders each requested item as an image, a table or a chart from the generator's JSON,
 * giving it a localized name and description. The wrappers differ only in what they return: a
 * single item, a batch of items, JAXB-marshalled JSON text or a parsed JSONObject. The two canvas
 * variants choose their own item list, filter it and pass the result to the compact canvas HTML
 * builder.
 */
package com.qualara.ac.outputcommon.model;

import com.ibm.json.java.JSONObject;
import com.qualara.ac.outputdeprecated.common.LocalizationProcessorBase;
import com.qualara.ac.output.publicapi.RequestResponseObjects;
import com.qualara.ac.output.publicapi.RequestResponseObjects.VISUALIZATION_FORMATS;
import com.qualara.ac.output.publicapi.RequestResponseObjects._FormatOptions;
import com.qualara.ac.output.publicapi.RequestResponseObjects._Input;
import com.qualara.ac.output.publicapi.RequestResponseObjects._ModelSpecFull;
import com.qualara.ac.output.publicapi.RequestResponseObjects._RequestedItem;
import com.qualara.ac.output.publicapi.RequestResponseObjects._RequestedVisualizationSpec;
import com.qualara.ac.output.publicapi.RequestResponseObjects._RequestedVisualizationsForCanvasSpec;
import com.qualara.ac.output.publicapi.RequestResponseObjects._RequestedVisualizationsSpec;
import com.qualara.ac.output.publicapi.RequestResponseObjects._ResponseItem;
import com.qualara.ac.output.publicapi.RequestResponseObjects._ResponseItemSpecification;
import com.qualara.ac.output.publicapi.RequestResponseObjects._ResponseItemsSpecification;
import com.qualara.ac.output.publicapi.StatsJsonGenerator;
import com.qualara.ac.output.publicapi.StatsJsonGeneratorInput;
import com.qualara.ac.outputcommon.data.CommonOutputLocalizationProcessor;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.xml.bind.JAXBException;

/**
 * Subclasses can override the two input-label methods to read inputs under other type names, and
 * the rest of the pipeline stays unchanged.
 */
public abstract class AbstractOutputModelTwoInputs extends AbstractOutputModel {
	@Override
	public List<_Input> getModelInputs()
	{
		// Lists the two inputs this model expects, PMML first and StatXML second, each with the
		// location kind "uri_to_location". A new list is built on every call, so a caller may
		// change it freely.
		ArrayList<_Input> inputsList = new ArrayList<>();
		_Input pmmlInput = new _Input("pmml", "uri_to_location");
		inputsList.add(pmmlInput);
		_Input statXmlInput = new _Input("statxml", "uri_to_location");
		inputsList.add(statXmlInput);
		return inputsList;
	}
	
	@Override
	public String visualizationByModelSpecificationJSONString(_RequestedVisualizationSpec _requestedVisualizationSpec)
			throws MalformedURLException, IOException {
		// If JAXB marshalling fails, the stack trace is printed and null is returned, so callers
		// must handle a null result. IOExceptions from building the response happen before the try
		// block and still propagate.
		_ResponseItemSpecification responseItemSpecification = visualizationByModelSpecification(_requestedVisualizationSpec);
		try {
			return RequestResponseObjects.marshalJavaObjectToJsonString(responseItemSpecification);
		} catch (JAXBException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public JSONObject visualizationByModelSpecificationJSONObject(_RequestedVisualizationSpec _requestedVisualizationSpec)
			throws MalformedURLException, IOException {
		// Parsing the marshalled text can throw an IOException, and that one is caught here and
		// turns into a null result. The same exception type raised while rendering the items still
		// reaches the caller.
		_ResponseItemSpecification responseItemSpecification = visualizationByModelSpecification(_requestedVisualizationSpec);
		try {
			String jsonString = RequestResponseObjects.marshalJavaObjectToJsonString(responseItemSpecification);
			JSONObject jsonObj = JSONObject.parse(jsonString);
			return jsonObj;
		} catch (JAXBException | IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public _ResponseItemSpecification visualizationByModelSpecification(_RequestedVisualizationSpec _requestedVisualizationSpec)
			throws MalformedURLException, IOException {
		// Wraps the single requested item as a one-item batch so the batch pipeline does all the
		// work. Arrays.asList is copied into a real ArrayList because the pipeline casts the
		// requested items to ArrayList, and the fixed-size list from Arrays.asList would fail that
		// cast.
		_RequestedVisualizationsSpec requestedVisualizationsSpec = new _RequestedVisualizationsSpec();
		requestedVisualizationsSpec.setModelSpecification(_requestedVisualizationSpec.getModelSpecification());
		requestedVisualizationsSpec.setRequestedItems(new ArrayList<_RequestedItem>(Arrays.asList(_requestedVisualizationSpec.getRequestedItem())));
		_ResponseItemsSpecification responseItems = visualizationsByModelSpecification(requestedVisualizationsSpec);
		_ResponseItemSpecification resItemSpec = new _ResponseItemSpecification();
		resItemSpec.setModelSpecification(_requestedVisualizationSpec.getModelSpecification());
		// Only the first response item is returned. If the single requested item rendered to
		// nothing, the list is empty and no response item is set.
		if (!responseItems.getResponseItems().isEmpty())
			resItemSpec.setResponseItem(responseItems.getResponseItems().get(0));
		return resItemSpec;
	}
	
	@Override
	public String visualizationsByModelSpecificationJSONString(_RequestedVisualizationsSpec _requestedVisualizationsSpec)
			throws MalformedURLException, IOException
	{
		// Same null-on-marshalling-failure behaviour as the single-item JSON string method, but
		// for the whole batch.
		_ResponseItemsSpecification responseItemsSpecification = visualizationsByModelSpecification(_requestedVisualizationsSpec);
		try {
			return RequestResponseObjects.marshalJavaObjectToJsonString(responseItemsSpecification);
		} catch (JAXBException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	@Override
	public JSONObject visualizationsByModelSpecificationJSONObject(_RequestedVisualizationsSpec _requestedVisualizationsSpec)
			throws MalformedURLException, IOException
	{
		_ResponseItemsSpecification responseItemsSpecification = visualizationsByModelSpecification(_requestedVisualizationsSpec);
		try {
			String jsonString = RequestResponseObjects.marshalJavaObjectToJsonString(responseItemsSpecification);
			JSONObject jsonObj = JSONObject.parse(jsonString);
			return jsonObj;
		} catch (JAXBException | IOException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	@Override
	public _ResponseItemsSpecification visualizationsByModelSpecification(_RequestedVisualizationsSpec _requestedVisualizationsSpec)
			throws MalformedURLException, IOException
	{
		// Turns the pipeline's null result into an IOException, so public callers get an exception
		// instead of a null specification.
		ResponseItemsAndInputs responseItemsAndInputs = visualizationsByModelSpecificationInternal(_requestedVisualizationsSpec);
		if (responseItemsAndInputs == null)
			throw new IOException("Unable to build generator input from the model inputs");
		return responseItemsAndInputs.getResponseItemsSpecification();
	}
	
	// Holds the response items together with the generator input they were built from
	private class ResponseItemsAndInputs
	{
		private _ResponseItemsSpecification responseItemsSpecification; 
		/**
		 * Kept so the canvas methods can hand the same generator input to the HTML builder after
		 * the items have been rendered.
		 */
		private StatsJsonGeneratorInput statsJsonGeneratorInput;
		
		public ResponseItemsAndInputs(_ResponseItemsSpecification responseItemsSpecification, StatsJsonGeneratorInput statsJsonGeneratorInput)
		{
			this.responseItemsSpecification = responseItemsSpecification;
			this.statsJsonGeneratorInput = statsJsonGeneratorInput;
		}
		
		public _ResponseItemsSpecification getResponseItemsSpecification()
		{
			return responseItemsSpecification;
		}
		public StatsJsonGeneratorInput getStatsJsonGeneratorInput()
		{
			return statsJsonGeneratorInput;
		}
	}
	
	/**
	 * Runs the shared pipeline for every public entry point: reads the primary and secondary
	 * inputs, builds one StatsJsonGeneratorInput, then renders each requested item. Returns null
	 * when the generator input cannot be built, and callers report that case as an IOException.
	 */
	private ResponseItemsAndInputs visualizationsByModelSpecificationInternal(_RequestedVisualizationsSpec _requestedVisualizationsSpec)
			throws MalformedURLException, IOException
	{
		_ResponseItemsSpecification resItemsSpec = new _ResponseItemsSpecification();
		List<_ResponseItem> items = new ArrayList<>();
		
		// Each string stays null if no input of its type is present, and it is passed to the
		// generator factory as it is.
		String pmmlStr = null;
		String statxmlStr = null;
		
		ArrayList<_Input> modelInputs = (ArrayList<_Input>)_requestedVisualizationsSpec.getModelSpecification().getInputs();
		for (_Input modelInput : modelInputs)
		{
			// An input counts as primary when its type matches the primary label or the literal
			// "pmml", ignoring case, so renaming the primary label still accepts "pmml". The
			// secondary input matches only its label. If several inputs match, the last one read
			// wins, and the content is always fetched with the fixed kind "pmml" or "statxml"
			// whatever the label is.
			if (modelInput.getType().equalsIgnoreCase(getPrimaryInputLabel()) || modelInput.getType().equalsIgnoreCase("pmml"))
				pmmlStr = getFileContent(modelInput, "pmml");
			if (modelInput.getType().equalsIgnoreCase(getSecondaryInputLabel()))
				statxmlStr = getFileContent(modelInput, "statxml");
		}
		
		ArrayList<_RequestedItem> reqItems = (ArrayList<_RequestedItem>)_requestedVisualizationsSpec.getRequestedItems();
		// The locale is converted once and shared by the localization processor, the generator
		// input and every renderer.
		Locale locale = getJavaLocaleForApiLocale(_requestedVisualizationsSpec.getModelSpecification().getLocale());
		LocalizationProcessorBase localizationProcessor = new CommonOutputLocalizationProcessor(locale);

		// One generator input is built from both documents and the full list of requested items. A
		// single StatsJsonGenerator then serves every item below.
		StatsJsonGeneratorInput input = createJsonGeneratorForPmmlAndStatXml(locale, pmmlStr, statxmlStr, reqItems);
		
		if (input == null)
		{
			System.err.println("ERROR [visualizationByModelSpecification]: input null");
			return null;
		}
			
		StatsJsonGenerator statsJsonGenerator = new StatsJsonGenerator(input);
		
		for (_RequestedItem reqItem: reqItems)
		{
			_ResponseItem item = new _ResponseItem();
			item.setId(reqItem.getId());
			
			// Shared specifications are searched first, so a shared id wins over a model-specific
			// one with the same id.
			MODEL_SPECIFICATIONS mSpec = findFromSharedModelSpecifications(reqItem.getId());
			if (mSpec == null)
				mSpec = findFromSpecificModelSpecification(reqItem.getId());
			
			// Only these seven chart ids get a localized description. Every other specification
			// gets an empty string instead of null.
			switch(mSpec.getSpecificationId())
			{
				case "chart.PredictorImportanceJS":
					item.setDescription(localizationProcessor.process("Predictor_Importance_Description"));
					break;
				case "chart.ObservedByPredictedJS":
					item.setDescription(localizationProcessor.process("Observed_By_Predicted_Description"));
					break;
				case "chart.ResidualsByPredictedJS":
					item.setDescription(localizationProcessor.process("Residuals_By_Predicted_Description"));
					break;
				case "chart.TargetHistogramJS":
					item.setDescription(localizationProcessor.process("Target_Histogram_Description"));
					break;
				case "chart.ResidualHistogramJS":
					item.setDescription(localizationProcessor.process("Residual_Histogram_Description"));
					break;
				case "chart.ROCCurveChart":
					item.setDescription(localizationProcessor.process("roc_curve_chart_Description"));
					break;
				case "chart.SurvivalCurveChart":
					item.setDescription(localizationProcessor.process("Survival_Curve_Description"));
					break;
				default:
					item.setDescription("");
			}
				
			item.setName(localizationProcessor.process(mSpec.getLocalizationKey()));
			item.setFormat(reqItem.getFormatOptions().getFormat());
			
			// Rendering uses the merged global and item options, but the item's reported format
			// comes only from the item's own options.
			_FormatOptions mergedOptions = mergeGlobalAndItemFormatOptions(_requestedVisualizationsSpec.getGlobalFormatOptions(), reqItem.getFormatOptions());

			String vizStr = "";
			
			// The format is checked against image, table and chart formats in that order, and the
			// first match wins. The JSON key is the item id followed by the format's suffix. A
			// format in none of the three lists leaves vizStr empty, so that item is dropped
			// below.
			if (searchDefaultImageFormats(reqItem.getFormatOptions().getFormat()))
			{
				vizStr = getOutputItemImage(item.getId(), 
					statsJsonGenerator.getStatsJson(item.getId() + VISUALIZATION_FORMATS.getVmSuffix(item.getFormat())), 
					mergedOptions, 
					locale);
			}
			else if (searchDefaultTableFormats(reqItem.getFormatOptions().getFormat()))
			{
				vizStr = getOutputItemTableHtml(item.getId(), 
					statsJsonGenerator.getStatsJson(item.getId() + VISUALIZATION_FORMATS.getVmSuffix(item.getFormat())), 
					mergedOptions, 
					locale);
			}
			else if (searchDefaultChartFormats(reqItem.getFormatOptions().getFormat()))
			{
				vizStr = getOutputItemBrunelChartHtml(item.getId(), 
					statsJsonGenerator.getStatsJson(item.getId() + VISUALIZATION_FORMATS.getVmSuffix(item.getFormat())), 
					mergedOptions, 
					locale);
			}
			
			// Both null and empty output drop the item. For example, three requested items of
			// which the second renders nothing give a two-item response, in request order.
			if (vizStr != null && vizStr.length() > 0)
			{
				item.setData(vizStr);
				items.add(item);
			}
		}
		// The request's model specification is echoed back unchanged with the rendered items.
		resItemsSpec.setModelSpecification(_requestedVisualizationsSpec.getModelSpecification());
		resItemsSpec.setResponseItems(items);
		
		return new ResponseItemsAndInputs(resItemsSpec, input);
	}
	
	public String getPrimaryInputLabel(){ return "pmml"; }
	/**
	 * Only this label selects the secondary input; it has no literal fallback like the primary
	 * one.
	 */
	public String getSecondaryInputLabel(){ return "statxml"; }
	
	/**
	 * Returns a new list in the original order, keeping only non-null items whose data has at
	 * least one character. The list passed in is not modified.
	 */
	private List<_ResponseItem> cleanUpResponseItems(List<_ResponseItem> responseItems)
	{
		List<_ResponseItem> rtnList = new ArrayList<>();
		for(_ResponseItem responseItem : responseItems)
		{
			if (responseItem != null && responseItem.getData().length() >= 1)
			{
				rtnList.add(responseItem);
			}
		}
		return rtnList;
	}
	
	@Override
	public String visualizationsByModelSpecificationForCanvas(_ModelSpecFull modelSpecFull) throws MalformedURLException, IOException
	{
		Locale locale = getJavaLocaleForApiLocale(modelSpecFull.getLocale());
		// The canvas ignores any caller choice of items and renders the list built for the locale.
		// This constructor carries no global format options.
		List<_RequestedItem> requestedItems = buildListOfRequestItemsForCanvas(locale);
		_RequestedVisualizationsSpec requestedVisualizationsSpec = new _RequestedVisualizationsSpec(modelSpecFull, requestedItems);
		ResponseItemsAndInputs responseItemsAndInputs = visualizationsByModelSpecificationInternal(requestedVisualizationsSpec); //Make the call to the common method
		if (responseItemsAndInputs == null)
			throw new IOException("Unable to build generator input from the model inputs");
		// The item list is replaced by its filtered copy before the HTML is built, so the builder
		// receives only items with data.
		responseItemsAndInputs.getResponseItemsSpecification().setResponseItems(cleanUpResponseItems(responseItemsAndInputs.getResponseItemsSpecification().getResponseItems()));
		return NGWBCanvasCompactHTMLBuilder.getNGWBCanvasHTML(
				responseItemsAndInputs.getStatsJsonGeneratorInput(),
				responseItemsAndInputs.getResponseItemsSpecification().getResponseItems());
	}
	
	@Override
	public String visualizationsByModelSpecificationForCanvasEx(_RequestedVisualizationsForCanvasSpec visualizationsForCanvasSpec) throws MalformedURLException, IOException
	{		
		// Unlike the plain canvas method, this one carries the caller's global format options into
		// both the rendering pipeline and the canvas HTML builder.
		Locale locale = getJavaLocaleForApiLocale(visualizationsForCanvasSpec.getModelSpecification().getLocale());
		List<_RequestedItem> requestedItems = buildListOfRequestItemsForCanvas(locale);
		_RequestedVisualizationsSpec requestedVisualizationsSpec = new _RequestedVisualizationsSpec(
				visualizationsForCanvasSpec.getModelSpecification(), 
				requestedItems, 
				visualizationsForCanvasSpec.getGlobalFormatOptions());
		ResponseItemsAndInputs responseItemsAndInputs = visualizationsByModelSpecificationInternal(requestedVisualizationsSpec); //Make the call to the common method
		if (responseItemsAndInputs == null)
			throw new IOException("Unable to build generator input from the model inputs");
		responseItemsAndInputs.getResponseItemsSpecification().setResponseItems(cleanUpResponseItems(responseItemsAndInputs.getResponseItemsSpecification().getResponseItems()));
		return NGWBCanvasCompactHTMLBuilder.getNGWBCanvasHTMLEx(
				responseItemsAndInputs.getStatsJsonGeneratorInput(),
				responseItemsAndInputs.getResponseItemsSpecification().getResponseItems(),
				visualizationsForCanvasSpec.getGlobalFormatOptions());
	}
}
