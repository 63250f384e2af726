/*
 * Reads a scoring input container and sorts its time-series model targets into exponential
 * smoothing targets, ARIMA targets with their predictor names, and top-N mining models with
 * segment counts. Both parsing constructors open the container and require TSDPOutput.json and
 * datamodel.xml, throwing ACException when either entry or its data is absent. They then read
 * model XML with StAX and close the container. One constructor scans every entry named like a
 * model, and the other reads "<target>.xml" for each given name. All results build up in shared
 * fields across documents. The not_score flag records whether any parsed model was marked not
 * scorable.
 */
package com.qualara.ac.tsc.score.base;

import com.qualara.ac.acbase.channels.ContainerUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.actimeseries.meta.TSDPOutput;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.tsc.i18n.Messages;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.io.IOUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.xml.stream.FactoryConfigurationError;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.events.XMLEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ContainerParser {
	private static Logger log = LogManager.getLogger(ContainerParser.class);
	private ReadableContainer inputContainer = null;
	private TSDPOutput tsdpOutput = null;
	private DataModel dataModel = null;
	// this is only for top N
	private List<String> miningModels = new ArrayList<String>();
	private List<String> esModels = new ArrayList<String>();
	/**
	 * Maps target name to active predictor names; top-N mining targets are stored here too, so
	 * hasArimaModel also counts them.
	 */
	private Map<String, ArrayList<String>> arimaModels = new HashMap<String, ArrayList<String>>();
	/**
	 * Filled from arimaModels on first call and cached afterwards; later parseTSModel calls do not
	 * update it.
	 */
	private List<String> NoPredictorArimaTargetList = null;
	private List<String> predictorArimaTargetList = null;
	private boolean isTopN = false;
	/**
	 * Target name to the segment count read from a numberOfSegments extension of a mining model.
	 */
	private Map<String,Integer> targetModelNum = new HashMap<String, Integer>();
	/**
	 * Set to true when any parsed model has isScorable "false" or "FALSE"; no code path sets it
	 * back to false.
	 */
	private boolean not_score = false;

	public ContainerParser(ReadableContainer inputContainer) {
		this.inputContainer = inputContainer;
		parser();
	}

	public ContainerParser(ReadableContainer inputContainer, List<String> targetsList) {
		log.debug("ContainerParser: target list :" + targetsList);
		this.inputContainer = inputContainer;
		parser(targetsList);
	}

	public ContainerParser() {
	}

	private void parser(List<String> targetsList) {
		inputContainer.open();
		parseTSDPOutput();
		parseDataModel();
		parseTSModels(targetsList);
		IOUtils.close(inputContainer);
	}

	private void parser() {
		inputContainer.open();
		parseTSDPOutput();
		parseDataModel();
		// Model entries are scanned only when a data model was obtained.
		if (dataModel != null) {
			parseTSModels();
		}
		IOUtils.close(inputContainer);
	}

	public TSDPOutput getTsdpOutput() {
		return tsdpOutput;
	}

	public DataModel getDataModel() {
		return dataModel;
	}

	public List<String> getEsModelTargetList() {
		return esModels;
	}
	/**
	 * this is only for top N
	 */
	public List<String> getMiningModelTargetList() {
		return miningModels;
	}

	public List<String> getArimaModelTargetList() {
		// Returns a new list of the map's keys in HashMap order, so changes to it do not reach
		// arimaModels.
		return new ArrayList<String>(arimaModels.keySet());
	}
	/**
	 * return <target name, predictor names>
	 */
	public Map<String, ArrayList<String>> getArimaModel()
	{
		return arimaModels;
	}

	public List<String> getNoPredictorArimaModelTargetList() {
		if (NoPredictorArimaTargetList == null) {
			List<String> ret = new ArrayList<String>();
			for (String t : arimaModels.keySet()) {
				// Targets with an empty predictor list count as no-predictor ARIMA targets; the
				// method below takes the rest.
				if (arimaModels.get(t).size() == 0) {
					ret.add(t);
				}
			}
			this.NoPredictorArimaTargetList = ret;
		}
		return NoPredictorArimaTargetList;
	}

	public List<String> getPredictorArimaModelTargetList() {
		if (this.predictorArimaTargetList == null) {
			List<String> ret = new ArrayList<String>();
			for (String t : arimaModels.keySet()) {
				if (arimaModels.get(t).size() != 0) {
					ret.add(t);
				}
			}
			this.predictorArimaTargetList = ret;
		}
		return this.predictorArimaTargetList;
	}

	public boolean hasEsModel() {
		return esModels.size() > 0;
	}

	public boolean hasArimaModel() {
		return arimaModels.size() > 0;
	}
	/**
	 * only for top N now
	 */
	public boolean isMiningModel() {
		return isTopN;
	}

	public Map<String,Integer> getTargetModelNum() {
		return targetModelNum;
	}

	private void parseDataModel() {
		ContainerReadEntry ent = inputContainer.getEntry("datamodel.xml");
		InputStream is = null;
		if (ent == null || ent.getData() == null) {
			throw new ACException(Messages.INVALID_INPUT_CONTAINER);
		} else {
			is = ent.getData();
			dataModel = ScoreUtils.parseDataModel(is);
			IOUtils.close(is);
		}
	}

	private void parseTSDPOutput() {
		ContainerReadEntry ent = inputContainer.getEntry("TSDPOutput.json");
		InputStream is = null;
		if (ent == null || ent.getData() == null) {
			throw new ACException(Messages.INVALID_INPUT_CONTAINER);
		} else {
			is = ent.getData();
			tsdpOutput = new TSDPOutput(is, true, true);
			IOUtils.close(is);
		}
	}

	// model documents need neither DTDs nor external entities
	private static XMLInputFactory newXMLInputFactory() {
		XMLInputFactory factory = XMLInputFactory.newInstance();
		factory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
		factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
		return factory;
	}

	private void parseTSModels(List<String> targetsList) {
		if (targetsList == null) {
			// A null list means no models are read, leaving every model collection empty.
			return;
		}
		for (String entryName : targetsList) {
			if (entryName == null) {
				continue;
			}
			// Names are bare target names, so "42" is read from entry "42.xml".
			entryName = entryName + ".xml";

			InputStream is;
			try {
				is = ContainerUtils.getContainerEntry(inputContainer, entryName);
				XMLStreamReader xmlReader = newXMLInputFactory().createXMLStreamReader(is, "UTF-8");
				parseTSModelElement(xmlReader, entryName);
				xmlReader.close();
				IOUtils.close(is);
			} catch (XMLStreamException | FactoryConfigurationError e) {
				// An entry whose XML cannot be read is skipped, and the remaining targets are
				// still parsed.
				continue;
			}
		}
	}

	/**
	 * Parses a single model document read from the given stream.
	 */
	public void parseTSModel(InputStream is, String entryName) {
		try {
			// Adds to the same shared collections as the constructors, and swallows XML errors
			// silently.
			XMLStreamReader xmlReader = newXMLInputFactory().createXMLStreamReader(is, "UTF-8");
			parseTSModelElement(xmlReader, entryName);
			xmlReader.close();
			IOUtils.close(is);
		} catch (XMLStreamException | FactoryConfigurationError e) {
		}
	}

	private void parseTSModels() {
		for (String entryName : inputContainer.getEntriesSet()) {
			// Takes only entries starting with a digit and ending in ".xml" but not ".es.xml":
			// "12.xml" is read, while "datamodel.xml" and "12.es.xml" are not.
			if (!isModelXML(entryName) || isESModel(entryName)) {
				continue;
			}
			InputStream is;
			try {
				is = ContainerUtils.getContainerEntry(inputContainer, entryName);
				XMLStreamReader xmlReader = newXMLInputFactory().createXMLStreamReader(is, "UTF-8");
				parseTSModelElement(xmlReader, entryName);
				xmlReader.close();
				IOUtils.close(is);
			} catch (XMLStreamException | FactoryConfigurationError e) {
				continue;
			}
		}
	}

	private void parseTSModelElement(XMLStreamReader xmlReader, String entryName) {
		try {
			// Drops the 4-character ".xml" suffix: "12.xml" becomes target "12".
			String targetName = entryName.substring(0, entryName.length() - 4);
			while (xmlReader.hasNext()) {
				int tagStatus = XMLHelper.nextTag(xmlReader);
				// nextTag can land on END_DOCUMENT, which has no local name, so the loop ends
				// before reading one.
				if(tagStatus == XMLEvent.END_DOCUMENT){
					break;
				}
				String localName = xmlReader.getLocalName();
				if(localName.equals("MiningModel") && tagStatus == XMLEvent.START_ELEMENT){
					// A mining model puts the parser in top-N mode, which changes how
					// parseESARIMAModel stores ARIMA predictors.
					isTopN = true;
					String isScoreableStr = XMLHelper.getAttributeValue(xmlReader, "isScorable");
					// The value is trimmed before the check: " false " matches, but "False" does
					// not.
					if(null != isScoreableStr && ("false".equals(isScoreableStr.trim()) || "FALSE".equals(isScoreableStr.trim()))){
						log.error(targetName + " isScorable is false");
						not_score = true;
						break;
					}
					// The first tag after MiningModel is taken to be its MiningSchema, whose
					// active fields become this target's predictors.
					miningModels.add(targetName);
					// miningSchema
					XMLHelper.nextTag(xmlReader);
					ArrayList<String> predList = new ArrayList<String>();
					parseMiningSchema(xmlReader, predList);
					arimaModels.put(targetName,predList);
					// to Segmentation
					XMLHelper.nextTag(xmlReader);
					// Extensions
					XMLHelper.nextTag(xmlReader);
					// The second tag after the schema is read as an extension; only name
					// "numberOfSegments" stores its value as a segment count.
					if(XMLHelper.getAttributeValue(xmlReader, "name").equals("numberOfSegments")){
						int segNum = Integer.parseInt(XMLHelper.getAttributeValue(xmlReader, "value"));
						targetModelNum.put(targetName, segNum);
					}
					// The rest of the document is not read once the mining model header is
					// handled.
					break;
				}
				else if(localName.equals("Segment") && tagStatus == XMLEvent.START_ELEMENT){
					XMLHelper.nextTag(xmlReader); //Predicate
					// The element name of the predicate is kept, so a segment guarded by a True
					// element is the one that gets parsed.
					String predictFlag = xmlReader.getLocalName();
					// An empty predicate closes at once, so one more step is needed to reach the
					// model element.
					if(XMLHelper.nextTag(xmlReader) == XMLEvent.END_ELEMENT){
						XMLHelper.nextTag(xmlReader);   //TimeSeriesModel
					}
					if(predictFlag != null && predictFlag.equals("True")){
						parseESARIMAModel(xmlReader, entryName.substring(0, entryName.length() - 4));
					}
				}
				else if(localName.equals("TimeSeriesModel") && tagStatus == XMLEvent.START_ELEMENT){
					// Same isScorable rule as for mining models; a failing model stops this
					// document.
					String isScoreableStr = XMLHelper.getAttributeValue(xmlReader, "isScorable");
					if(null != isScoreableStr && ("false".equals(isScoreableStr.trim()) || "FALSE".equals(isScoreableStr.trim()))){
						log.error(targetName + " isScorable is false");
						not_score = true;
						break;
					}
					parseESARIMAModel(xmlReader, entryName.substring(0, entryName.length() - 4));
				}
			}
		} catch (XMLStreamException execp) {
		}
	}

	private boolean isESModel(String entryName) {
		return entryName != null && entryName.endsWith(".es.xml");
	}

	private boolean isModelXML(String entryName) {
		return Character.isDigit(entryName.charAt(0)) && entryName.endsWith(".xml");
	}

	private void parseESARIMAModel(XMLStreamReader xmlReader, String targetName) {
		boolean isArima = false;
		String bestFit = XMLHelper.getAttributeValue(xmlReader, "bestFit");
		// Only bestFit "ARIMA" marks an ARIMA model; any other or missing value treats the model
		// as exponential smoothing.
		if (bestFit != null && bestFit.equals("ARIMA")) {
			isArima = true;
		}
		String parentName = "TimeSeriesModel";
		ArrayList<String> predictor = new ArrayList<String>();

		try {
			while (xmlReader.hasNext()) {
				XMLHelper.nextTag(xmlReader);
				String name = xmlReader.getLocalName();
				if (xmlReader.isStartElement()) {
					if (name.equals("ExponentialSmoothing")) {
						// Reading stops at ExponentialSmoothing, so its content is never walked.
						break;
					} else if (name.equals("ARIMA")) {
						continue;
					} else if (name.equals("MiningSchema")) {
						this.parseMiningSchema(xmlReader, predictor);
						if (isArima) {
							if (isTopN) {
								// if current PMML model has other target was
								// analyzed add the predictor to primary model
								if (arimaModels.containsKey(targetName)) {
									ArrayList<String> list = arimaModels.get(targetName);
									HashSet<String> tmp = new HashSet<String>();
									tmp.addAll(list);
									tmp.addAll(predictor);
									arimaModels.put(targetName, new ArrayList<String>(tmp));
								} else {
									arimaModels.put(targetName, predictor);
								}
							} else {
								// Outside top-N mode a later model for the same target replaces
								// the earlier predictor list.
								arimaModels.put(targetName, predictor);
							}
						} else {
							// Exponential smoothing targets keep no predictors, and each model
							// found adds another entry to the list.
							esModels.add(targetName);
						}
					}
				} else if (xmlReader.isEndElement()) {
					// Stops at the closing TimeSeriesModel tag so the caller's loop resumes after
					// this model.
					if (name.equals(parentName)) {
						break;
					} else {
						continue;
					}
				}
			}
		} catch (XMLStreamException execp) {
		}
	}


	private void parseMiningSchema(XMLStreamReader xmlReader , List<String> predictor){
		String parentName = "MiningSchema";
		try {
			while (xmlReader.hasNext()) {
				XMLHelper.nextTag(xmlReader);
				String name = xmlReader.getLocalName();
				if (xmlReader.isStartElement()) {
					if(name.equals("MiningField")){
						String varName = XMLHelper.getAttributeValue(xmlReader, "name");
						String usageType = XMLHelper.getAttributeValue(xmlReader, "usageType");
						// Fields without usageType, or with "active", count as predictors; a field
						// marked "target" is left out.
						if(usageType == null  || usageType.equals("active") ){
							predictor.add(varName);
						}
					}
				} else if (xmlReader.isEndElement()) {
					if (name.equals(parentName)) {
						// Reading stops at the closing MiningSchema tag; fields added before an
						// XML error are kept.
						break;
					} else {
						continue;
					}
				}
			}
		} catch (XMLStreamException execp) {

		}
	}

	public boolean isNot_score() {
		return not_score;
	}
}
