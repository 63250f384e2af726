/*
 * Writes a StatXML document for survival-analysis output. export opens the StatXML root, writes
 * build settings from a parameter set pruned by algorithm, writes the data model and then, when
 * output stats exist, a PMMLModel element holding diagnostics and warning messages. Diagnostics
 * walk the model tests keyed by stratum index; each stratum gets a DataGroup with its label, every
 * group distribution whose pair key's first value matches it, and its tests. Labels take field
 * names from the VarList by the indexes held in Settings. filterParameters removes entries from
 * the constructor's parameters object itself.
 */
package com.qualara.ac.km.output;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.aclifetime.dp.base.SingletonMessageService;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acxml.StatXMLHelper;
import com.qualara.ac.acxml.XMLExporter;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.km.model.BaseModelTests;
import com.qualara.ac.km.model.KMLTBaseGroupResult;
import com.qualara.ac.km.model.KMLTBaseOutputStats;
import com.qualara.ac.km.settings.Settings;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.i18n.LocMsg;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class KMLTStatXMLExporter implements XMLExporter {

	private DataModel dataModel = null;
	
	private MutableParameters parameters = null;
	
	private KMLTBaseOutputStats outputStats = null;
	
	private VarList varList;
	
	private Settings settings;
	/**
	 * Only stores the references it is given; the parameters object is later pruned in place by
	 * filterParameters.
	 */
	public KMLTStatXMLExporter(DataModel dataModel, VarList varList, MutableParameters parameters, Settings settings, KMLTBaseOutputStats outputStats){
		this.settings = settings;
		this.varList = varList;
		this.dataModel = dataModel;
		this.parameters = parameters;
		this.outputStats = outputStats;
	}

	/**
	 * Names removed from the build settings for every algorithm, and the only ones removed when
	 * outputStats is null.
	 */
	private final String[] commondInvalidParameter = new String[]{
		"jobType",
		"randomSeed"
	};
	/**
	 * Each algorithm list is kept only for its own algorithm; a name in several lists survives
	 * whenever it is in the current algorithm's list, since filterParameters removes those names
	 * from the removal list last.
	 */
	private final String[] LTSpecifiedParameter = new String[]{
		"truncationField",
		"binCutpoints",
		"numCutpoints",
		"maxTime",
		"timeStepLength"
	};
	
	/**
	 * For KM, truncationField is added to the removal list by the recurrent and life-table lists,
	 * but this list takes it out again, so truncationField stays in the build settings.
	 */
	private final String[] KMSpecifiedParameter = new String[]{
		"truncationField",
		"groupComparisonAdjustment"
	};
	
	private final String[] LCSpecifiedParameter = new String[]{
		"turnbullIntervalFactor",
		"lagrangeMultiplierFactor",
		"varianceEstimation",
		"numResamples",
		"sampleRate",
		"groupComparisonAdjustment",
		"testType"
	};
	
	private final String[] ICSpecifiedParameter = new String[]{
		"turnbullIntervalFactor",
		"lagrangeMultiplierFactor",
		"parameterEpsilon",
		"logLikelihoodEpsilon",
		"relLogLikelihoodEpsilon",
		"relParameterEpsilon",
		"fenchelEpsilon",
		"maxIter",
		"fitAlgorithm",
		"convergCriterion",
		"convergChangeType",
		"consecutiveEstimates",
		"varianceEstimation",
		"numResamples",
		"sampleRate",
		"maxStepHalving",
		"lineSearchEpsilon",
		"groupComparisonAdjustment",
		"testType",
		"relLogLikelihoodEpsilon"
	};
	
	
	private final String[] RecurrentSpecifiedParameter = new String[]{
		"subjectField",
		"intervalField",
		"weightSpecified",
		"groupComparisonAdjustment",
		"truncationField"
	};
	
	/**
	 * Diagnostics are written before messages, and the model ID and type are fixed values, not
	 * taken from the result.
	 */
	protected void exportExplorationResult(XMLStreamWriter xmlWriter) throws XMLStreamException {
		// For export StatResult XML compatible with PMML.
		xmlWriter.writeStartElement("PMMLModel");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "modelID", "0");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "modelType", "GeneralRegressionModel");
		
		//Diagnostics node
		exportModelDiagnostics(xmlWriter);
		exportMessages(xmlWriter);
		xmlWriter.writeEndElement();
	}
	
	/**
	 * Warnings come from the process-wide message service, so they include any warnings recorded
	 * there, not only this result's. With none, nothing is written, not even an empty Message
	 * element.
	 */
	protected void exportMessages(XMLStreamWriter xmlWriter) throws XMLStreamException {
		Set<LocMsg> warningMsgs = SingletonMessageService.getInstance().getWarningMessages();
		
		if(warningMsgs.size() <= 0){
			return ;
		}
		
		xmlWriter.writeStartElement("Message");
		xmlWriter.writeAttribute("type", "warning");

		
		xmlWriter.writeStartElement("PrintableList");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "pattern", "");
		
		for( LocMsg msg : warningMsgs){
			exportLocMsg(xmlWriter,msg);
		}

		xmlWriter.writeEndElement();
		xmlWriter.writeEndElement();
	}



	/**
	 * The label is the message code and the value is the text localized with the JVM default
	 * locale.
	 */
	private void exportLocMsg(XMLStreamWriter xmlWriter, LocMsg msg)
			throws XMLStreamException {

		xmlWriter.writeStartElement("PrintableValue");
		
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "storage", "string");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "label", msg.getCode());
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "value", msg.getLocalizedMessage(Locale.getDefault()));
		exportStringFormat(xmlWriter);
		xmlWriter.writeEndElement();
	}

	protected void exportStringFormat(XMLStreamWriter xmlWriter) throws XMLStreamException {
		xmlWriter.writeStartElement("StringFormat");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", "string");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "hexadecimal", 0);
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "width", 0);
		xmlWriter.writeEndElement();
	}

	/**
	 * The stats write their own XML first, then one DataGroup per model-test key. Key -1 stands
	 * for all strata together: it gets the OverAllStratum label only when strata fields are
	 * configured and no label otherwise.
	 */
	protected void exportModelDiagnostics(XMLStreamWriter xmlWriter) throws XMLStreamException{
		xmlWriter.writeStartElement("ModelDiagnostics");
		outputStats.toXML(xmlWriter);
		
		if(outputStats.getModelTests() != null){
			Map<Integer, BaseModelTests> tests = outputStats.getModelTests();
			
			for(Integer strata : tests.keySet()){
				xmlWriter.writeStartElement("DataGroup");
				xmlWriter.writeAttribute("description", strata.toString() );

				// Example: key 2 with stratum values ["M","A"] and strata field indexes [3,5]
				// gives Factor elements pairing variable 3's name with "M" and variable 5's name
				// with "A".
				if(strata != -1){
					exportLable(KMLTStatXMLTags.VAL_STRATUM, (List) outputStats.getIndex2Stratum().get(strata), ACUtils.toList(settings.getStrataFieldIndexes()), xmlWriter);
				}else if ( settings.getStrataFieldIndexes() != null){
					xmlWriter.writeStartElement("Label");
					xmlWriter.writeAttribute("label", KMLTStatXMLTags.VAL_OVER_ALL_STRATA);
					xmlWriter.writeEndElement();
				}
				exportGroupDesributions(xmlWriter, strata);
				
				exportTest(xmlWriter, tests.get(strata));
				xmlWriter.writeEndElement();
			}
		}
		
		xmlWriter.writeEndElement();
	}
	
	/**
	 * Writes nothing when the values are null or empty. Values are matched to names by position,
	 * so there must be at least as many field indexes as values, or fieldNames.get(i) throws.
	 */
	private void exportLable(String label, List<String> fieldValues, List<Integer> fieldNamesIndex, XMLStreamWriter xmlWriter) throws XMLStreamException
	{
		if(fieldValues != null && fieldValues.size() > 0){
			List<String> fieldNames = KMLTXMLHelper.toFieldNames(varList, fieldNamesIndex);
			
			xmlWriter.writeStartElement("Label");
			xmlWriter.writeAttribute("label", label);
			xmlWriter.writeStartElement(KMLTStatXMLTags.ELE_REGREESION_PARAMETER);

			for(int i=0; i<fieldValues.size(); i++){
				xmlWriter.writeStartElement("Factor");
				xmlWriter.writeAttribute("field", fieldNames.get(i));
				xmlWriter.writeAttribute("value", fieldValues.get(i));
				xmlWriter.writeEndElement();
			}
			xmlWriter.writeEndElement();
			xmlWriter.writeEndElement();
		}
	}
	/**
	 * A stratum with no test object just gets no test output.
	 */
	private void exportTest(XMLStreamWriter xmlWriter, BaseModelTests baseModelTests) throws XMLStreamException {
		if(baseModelTests != null){
			baseModelTests.toXML(xmlWriter);
		}
	}
	/**
	 * Scans every distribution once per stratum, writing a separate MultivariateData element for
	 * each one whose key's first part equals the stratum, in the map's iteration order.
	 */
	protected void exportGroupDesributions(XMLStreamWriter xmlWriter, Integer strata) throws XMLStreamException{
		Iterator<Entry<IIPair, KMLTBaseGroupResult>> it = outputStats.getGroupDestributions().entrySet().iterator();
		
	    while (it.hasNext()) {
	        Entry<IIPair, KMLTBaseGroupResult> pairs = it.next();
	        if(pairs.getKey().first == strata){
	    		//group node
	    		xmlWriter.writeStartElement("MultivariateData");
	    		xmlWriter.writeAttribute("description", "Distribution");
	    		exportGroup(xmlWriter, pairs.getKey().second, pairs.getValue());
	    		xmlWriter.writeEndElement();
	        }
	    }
	}
	
	/**
	 * Mirrors the stratum labelling: group -1 means all groups and gets OverAllGroup only when
	 * group fields are configured.
	 */
	protected void exportGroup(XMLStreamWriter xmlWriter, Integer value, KMLTBaseGroupResult groupResult) throws XMLStreamException{
		if(value != -1){
			exportLable(KMLTStatXMLTags.VAL_GROUP, (List) outputStats.getIndex2Group().get(value), ACUtils.toList(settings.getGroupFieldIndexes()), xmlWriter);
		}else if (settings.getGroupFieldIndexes() != null){
			xmlWriter.writeStartElement("Label");
			xmlWriter.writeAttribute("label", KMLTStatXMLTags.VAL_OVER_ALL_GROUP);
			xmlWriter.writeEndElement();
		}
		
		groupResult.toXML(xmlWriter);
	}

	/**
	 * Any XMLStreamException is wrapped in ACException; the finally block closes the writer on
	 * failure too, wrapping a failed close the same way.
	 */
	@Override
	public void export(XMLStreamWriter xmlWriter) {
		try {
			//***IMPORTANT*** : The sequence of writing the nodes in the StatXML should be:
			//StatXML -> BuildSettings -> DataModel -> Result

			xmlWriter.writeStartElement("StatXML");
			
			StatXMLHelper.writeStatXMLElementAttributes(xmlWriter);
			
			// Must run before the build settings are written, and it changes the shared parameters
			// object rather than a copy.
			Parameters filterPara = filterParameters(parameters);

			//Build Settings node
			StatXMLHelper.writeBuildSettingsElement(xmlWriter, filterPara);

			//DataModel Node
			StatXMLHelper.writeDataModelElement(xmlWriter, dataModel);
			
			// Without output stats, the document holds only the settings and the data model.
			if( outputStats != null ){
				exportExplorationResult(xmlWriter);
			}

			xmlWriter.writeEndElement();
			xmlWriter.writeEndDocument();
			xmlWriter.close();
		} catch (XMLStreamException e) {
			throw new ACException(e, ACMessages.STATXML_EXPORT_ERROR);
		}
		finally{
			try {
				if(xmlWriter!=null){
					xmlWriter.close();
				}
			} catch (XMLStreamException e) {
				throw new ACException(e, ACMessages.STATXML_EXPORT_ERROR);
			}
		}
	}
	
	/**
	 * Starts from the common names, adds every other algorithm's list, then deletes the current
	 * algorithm's names from that removal list, and finally removes what is left from the
	 * parameters. For LEFTCENSORED, testType is in the IC list but also in the LC list, so it is
	 * kept.
	 */
	private Parameters filterParameters(MutableParameters parameters){
		List<String> invalidParameters= ACUtils.toList(commondInvalidParameter);
		
		if(this.outputStats != null) switch(this.outputStats.getAlgorithmValue()){
			case LEFTCENSORED:
				invalidParameters.addAll(ACUtils.toList(RecurrentSpecifiedParameter));
				invalidParameters.addAll(ACUtils.toList(KMSpecifiedParameter));
				invalidParameters.addAll(ACUtils.toList(ICSpecifiedParameter));
				invalidParameters.addAll(ACUtils.toList(LTSpecifiedParameter));
				// List.remove deletes one occurrence per call, so the loop repeats until none is
				// left; a name added by more than one list would otherwise stay.
				for(String para : LCSpecifiedParameter){
					while(invalidParameters.remove(para));
				}
				break;
			case INTERVALCENSORED:
				invalidParameters.addAll(ACUtils.toList(RecurrentSpecifiedParameter));
				invalidParameters.addAll(ACUtils.toList(LCSpecifiedParameter));
				invalidParameters.addAll(ACUtils.toList(KMSpecifiedParameter));
				invalidParameters.addAll(ACUtils.toList(LTSpecifiedParameter));
				for(String para : ICSpecifiedParameter){
					while(invalidParameters.remove(para));
				}
				break;
			case KM:
				invalidParameters.addAll(ACUtils.toList(RecurrentSpecifiedParameter));
				invalidParameters.addAll(ACUtils.toList(LCSpecifiedParameter));
				invalidParameters.addAll(ACUtils.toList(ICSpecifiedParameter));
				invalidParameters.addAll(ACUtils.toList(LTSpecifiedParameter));
				for(String para : KMSpecifiedParameter){
					while(invalidParameters.remove(para));
				}
				break;
			case RECURRENT:
				invalidParameters.addAll(ACUtils.toList(KMSpecifiedParameter));
				invalidParameters.addAll(ACUtils.toList(LCSpecifiedParameter));
				invalidParameters.addAll(ACUtils.toList(ICSpecifiedParameter));
				invalidParameters.addAll(ACUtils.toList(LTSpecifiedParameter));
				for(String para : RecurrentSpecifiedParameter){
					while(invalidParameters.remove(para));
				}
				break;

			case LIFETABLE:
				invalidParameters.addAll(ACUtils.toList(RecurrentSpecifiedParameter));
				invalidParameters.addAll(ACUtils.toList(LCSpecifiedParameter));
				invalidParameters.addAll(ACUtils.toList(ICSpecifiedParameter));
				invalidParameters.addAll(ACUtils.toList(KMSpecifiedParameter));
				for(String para : LTSpecifiedParameter){
					while(invalidParameters.remove(para));
				}
				// Only one binning scheme is reported: explicit cut points drop the time-step
				// settings, and their absence drops binCutpoints.
				if(parameters.getParameter("binCutpoints") != null){
					invalidParameters.add("timeStepLength");
					invalidParameters.add("maxTime");
				}else{
					invalidParameters.add("binCutpoints");
				}
				break;
		}
		
		// Removing a name that is not present is passed straight to removeParameter; the list can
		// hold the same name more than once.
		for(String para : invalidParameters){
			parameters.removeParameter(para);
		}
		return parameters;
	}
}
