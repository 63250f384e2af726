/*
 * Reads a model container once, while the object is being built: it opens the container, loads
 * TSDPOutput.json and datamodel.xml, then streams the chosen model XML entries with StAX and
 * closes the container. Each model entry is scanned for MiningModel, Segment or TimeSeriesModel
 * elements. The active fields of their MiningSchema become predictor lists: ARIMA targets go into
 * a map from target to predictors, and non-ARIMA targets go into an ES target list. Parsing fills
 * instance state that the getters later expose: the two target collections, the segment counts,
 * and the isTopN and not_score flags. So every getter reflects only what the constructor has
 * already read.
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
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.log4j.Logger;

/**
 * Parses the TS model files in a model container and stores the target lists.
 */
public class ContainerParser {

	private static Logger log = Logger.getLogger(ContainerParser.class);
	private ReadableContainer inputContainer = null;

	private TSDPOutput tsdpOutput = null;
	private DataModel dataModel = null;
	private List<String> esModels = new ArrayList<String>();
	private Map<String, ArrayList<String>> arimaModels = new HashMap<String, ArrayList<String>>();
	/**
	 * Both lists are derived lazily from arimaModels by their matching getters; null means the
	 * list has not been computed yet.
	 */
	private List<String> NoPredictorArimaTargetList = null;
	private List<String> predictorArimaTargetList = null;
	/**
	 * Set to true once any parsed entry has a MiningModel start element, and it stays true for
	 * later entries. While it is true, ARIMA predictor lists for a target are merged instead of
	 * replaced.
	 */
	private boolean isTopN = false;
	/**
	 * Maps a target name to the numberOfSegments value read after that MiningModel's schema.
	 */
	private Map<String, Integer> targetModelNum = new HashMap<String, Integer>();
	/**
	 * Set when any TimeSeriesModel or MiningModel has isScorable of false or FALSE after trimming;
	 * the scan of that entry stops there.
	 */
	private boolean not_score = false;

	/**
	 * Parses eagerly, scanning every entry whose name starts with a digit, ends in .xml and does
	 * not end in .es.xml, but only when a data model was read.
	 */
	public ContainerParser(ReadableContainer inputContainer) {
		this.inputContainer = inputContainer;
		parser();
	}


	/**
	 * Parses only the entries named by targetsList, each with .xml appended; a null list skips
	 * model parsing but still reads TSDPOutput and the data model.
	 */
	public ContainerParser(ReadableContainer inputContainer, List<String> targetsList) {
		log.debug("ContainerParser: target list :" + targetsList);
		this.inputContainer = inputContainer;
		parser(targetsList);
	}

	/**
	 * Order matters: TSDPOutput.json is read before datamodel.xml, and if either is missing, the
	 * ACException leaves before any model is parsed.
	 */
	private void parser(List<String> targetsList) {
		// try open inputContainer
		inputContainer.open();
		// start parsing
		this.parseTSDPOutput();
		this.parseDataModel();

		this.parseTSModels(targetsList);
		IOUtils.close(inputContainer);

	}

	private void parser() {
		// try open inputContainer
		inputContainer.open();

		// start parsing
		this.parseTSDPOutput();
		this.parseDataModel();

		// parse the models only when a data model was read
		if (dataModel != null) {
			this.parseTSModels();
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

	public List<String> getArimaModelTargetList() {
		// Returns a new list of the map's keys in the map's iteration order, so changing that list
		// does not touch arimaModels.
		return new ArrayList<String>(arimaModels.keySet());
	}

	public Map<String, ArrayList<String>> getArimaModel() {
		return arimaModels;
	}

	public List<String> getNoPredictorArimaModelTargetList() {
		// Built on the first call from the targets whose predictor list is empty; later calls
		// return the same list.
		if (NoPredictorArimaTargetList == null) {
			List<String> ret = new ArrayList<String>();
			for (String t : arimaModels.keySet()) {
				if (arimaModels.get(t).size() == 0) {
					ret.add(t);
				}
			}

			NoPredictorArimaTargetList = ret;
		}
		return NoPredictorArimaTargetList;
	}

	public List<String> getPredictorArimaModelTargetList() {
		// The complement of the list above, holding targets with at least one active predictor; it
		// is also cached after the first call.
		if (predictorArimaTargetList == null) {
			List<String> ret = new ArrayList<String>();
			for (String t : arimaModels.keySet()) {
				if (arimaModels.get(t).size() != 0) {
					ret.add(t);
				}
			}

			predictorArimaTargetList = ret;
		}
		return predictorArimaTargetList;
	}

	public boolean hasEsModel() {
		return esModels.size() > 0;
	}

	public boolean hasArimaModel() {
		return arimaModels.size() > 0;
	}
	
	public boolean isMiningModel() {
		return isTopN;
	}
	
    public Map<String,Integer> getTargetModelNum() {
        return targetModelNum;
    }  

	private void parseDataModel() {
		// open sub-model data model
		// and validate
		ContainerReadEntry ent = this.inputContainer
				.getEntry("datamodel.xml");
		InputStream is = null;
		// A missing entry and an entry without data both count as an invalid container.
		if (ent == null || ent.getData() == null) {
			throw new ACException(Messages.INVALID_INPUT_CONTAINER);
		}
		is = ent.getData();
		// parse data model
		dataModel = ScoreUtils.parseDataModel(is);

		// close is
		IOUtils.close(is);
	}

	private void parseTSDPOutput() {
		// open the TSDPOutput entry
		// and validate
		ContainerReadEntry ent = this.inputContainer
				.getEntry("TSDPOutput.json");
		InputStream is = null;
		if (ent == null || ent.getData() == null) {
			throw new ACException(Messages.INVALID_INPUT_CONTAINER);
		}
		is = ent.getData();

		tsdpOutput = new TSDPOutput(is, true, true);

		// close is
		IOUtils.close(is);
	}

	// creates a reader factory that resolves no DTDs or external entities
	private static XMLInputFactory newSecureInputFactory() {
		XMLInputFactory factory = XMLInputFactory.newInstance();
		factory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
		factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
		return factory;
	}
	
	/**
	 * Unlike the scan over all entries, names here need not start with a digit and .es.xml is not
	 * excluded; an entry that fails to read as XML is skipped.
	 */
	private void parseTSModels(List<String> targetsList) {
	    if(targetsList==null){
                return;
            }

            for (String entryName : targetsList) {
                if (entryName != null) {
                    entryName = entryName + ".xml";
                    try {
                        // Each entry gets its own stream and reader, closed after the element
                        // scan; parseTSModelElement drops the added .xml again to get the target
                        // name.
                        InputStream is = ContainerUtils.getContainerEntry(
                                inputContainer, entryName);
                        XMLStreamReader xmlReader = newSecureInputFactory()
                                .createXMLStreamReader(is, "UTF-8");
                        parseTSModelElement(xmlReader, entryName);
                        xmlReader.close();
                        IOUtils.close(is);
                    } catch (XMLStreamException e) {
                        // ignore this entry if fail to read it
                        continue;
                    } catch (FactoryConfigurationError e) {
                    }
                }
            }
	}

	private void parseTSModels() {
		// Entry names such as 3.xml qualify, while 3.es.xml and names that do not start with a
		// digit are passed over.
		for (String entryName : this.inputContainer.getEntriesSet()) {
			if (isModelXML(entryName) && !isESModel(entryName)) {
				try {
					InputStream is = ContainerUtils.getContainerEntry(
							inputContainer, entryName);
					XMLStreamReader xmlReader = newSecureInputFactory()
							.createXMLStreamReader(is, "UTF-8");
					parseTSModelElement(xmlReader, entryName);
					xmlReader.close();
					IOUtils.close(is);
				} catch (XMLStreamException e) {
					// ignore this entry if fail to read it
					continue;
				} catch (FactoryConfigurationError e) {
					continue;
				}
			}
		}
	}

	private void parseTSModelElement(XMLStreamReader xmlReader, String entryName) {
		try {
			// Strips the last four characters, the .xml suffix: entry 12.xml gives target 12.
			String targetName = entryName.substring(0, entryName.length() - 4);

			while (xmlReader.hasNext()) {
				int tagStatus = XMLHelper.nextTag(xmlReader);

				// end of document reached; finish
				if (tagStatus == XMLStreamConstants.END_DOCUMENT) {
					break;
				}
				String localName = xmlReader.getLocalName();
				if (localName.equals("MiningModel")
						&& tagStatus == XMLStreamConstants.START_ELEMENT) {
					isTopN = true;
					String isScoreableStr = XMLHelper.getAttributeValue(xmlReader, "isScorable");
					if (null != isScoreableStr && ("false".equals(isScoreableStr.trim()) || "FALSE".equals(isScoreableStr.trim()))) {
						log.error(targetName + " isScorable is false");
						not_score = true;
						break;
					}
					// Moves to the next tag, expected to be the MiningSchema, whose active fields
					// become this target's predictor list.
					XMLHelper.nextTag(xmlReader);
					ArrayList<String> predList=new ArrayList<String>();
					parseMiningSchema(xmlReader, predList);
					arimaModels.put(targetName, predList);
                    // Two tags further on, an element whose name attribute is numberOfSegments
                    // supplies the segment count; for example, value 5 stores 5 for the target.
                    XMLHelper.nextTag(xmlReader);
                    XMLHelper.nextTag(xmlReader);
					if(XMLHelper.getAttributeValue(xmlReader, "name").equals("numberOfSegments")){
						int segNum=Integer.parseInt(XMLHelper.getAttributeValue(xmlReader, "value"));
						targetModelNum.put(targetName, segNum);
					}
					// After a MiningModel, nothing more in the entry is read.
					break;
				} else if (localName.equals("Segment")
						&& tagStatus == XMLStreamConstants.START_ELEMENT) {
					// The name of the Segment's first child element is taken as the predicate
					// flag. Only a child named True leads on to the model parse, after the reader
					// steps past that child's end tag.
					XMLHelper.nextTag(xmlReader);
					String predictFlag=xmlReader.getLocalName();
					if (XMLHelper.nextTag(xmlReader) == XMLStreamConstants.END_ELEMENT) {
						XMLHelper.nextTag(xmlReader);
					}
					if (predictFlag!=null && predictFlag.equals("True"))
					{
						parseESARIMAModel(xmlReader, entryName.substring(0, entryName.length()-4));
					}
					
				} else if (localName
						.equals("TimeSeriesModel")
						&& tagStatus == XMLStreamConstants.START_ELEMENT){
					// Same isScorable test as for MiningModel: a model that is not scorable leaves
					// the rest of the entry unread.
					String isScoreableStr = XMLHelper.getAttributeValue(xmlReader, "isScorable");
					if (null != isScoreableStr && ("false".equals(isScoreableStr.trim()) || "FALSE".equals(isScoreableStr.trim()))) {
						log.error(targetName + " isScorable is false");
						not_score = true;
						break;
					}
					parseESARIMAModel(xmlReader,entryName.substring(0, entryName.length()-4));					
				}else {
					continue;
				}
			}

		} catch (XMLStreamException e) {
			// do nothing
		}
	}

	private boolean isESModel(String entryName) {
		return entryName != null
				&& entryName.endsWith(".es.xml");
	}

	private boolean isModelXML(String entryName) {
		return Character.isDigit(entryName.charAt(0))
				&& entryName.endsWith(".xml");
	}

	private void parseESARIMAModel(XMLStreamReader xmlReader, String targetName) {
		boolean isArima=false;
		// A bestFit of exactly ARIMA marks the target as ARIMA; any other value, or none, is
		// treated as ES.
		String bestFit=XMLHelper.getAttributeValue(xmlReader, "bestFit");
		if(bestFit!=null && bestFit.equals("ARIMA")){
			isArima=true;
		}
		String parentName="TimeSeriesModel";		
		ArrayList<String> predictor=new ArrayList<String>();
		try
		{
			while (xmlReader.hasNext())
			{
				XMLHelper.nextTag(xmlReader);
				String name = xmlReader.getLocalName();
				if (xmlReader.isStartElement())
				{
					// An ExponentialSmoothing start ends the scan, so the target is recorded only
					// if its MiningSchema comes before it.
					if(name.equals("ExponentialSmoothing")){
						return;
					}
					else if (name.equals("ARIMA")){						
					}else if (name.equals("MiningSchema")){
						this.parseMiningSchema(xmlReader, predictor);
						if (isArima)
                        {
                            // add the predictors
                            if (isTopN)
                            {
                                // In TopN mining models the same target can carry several ARIMA
                                // schemas, and their predictors are joined through a HashSet. For
                                // example, [a,b] and [b,c] give a, b and c, in no fixed order.
                                if (arimaModels.containsKey(targetName))
                                {
                                    ArrayList<String> list = arimaModels.get(targetName);
                                    HashSet<String> tmp = new HashSet<String>();
                                    tmp.addAll(list);
                                    tmp.addAll(predictor);
                                    arimaModels.put(targetName, new ArrayList<String>(tmp));
                                }
                                else
                                {
                                    arimaModels.put(targetName, predictor);
                                }
                            }
                            else
                            {
                                arimaModels.put(targetName, predictor);
                            }

                        }
                        else
                        {
                            // A non-ARIMA target is appended once for each schema seen, so repeats
                            // are kept.
                            esModels.add(targetName);
                        }
					}
				} else if (xmlReader.isEndElement())
				{
					// The scan stops at the closing TimeSeriesModel tag.
					if (name.equals(parentName))
					{
						break;
					}
				}
			}
		} catch (XMLStreamException ex)
		{
		}
	}	
	

	private void parseMiningSchema(XMLStreamReader xmlReader,List<String> predictor)
	{
		String parentName="MiningSchema";
		try
		{
			while (xmlReader.hasNext())
			{
				XMLHelper.nextTag(xmlReader);
				String name = xmlReader.getLocalName();
				if (xmlReader.isStartElement())
				{
					if (name.equals("MiningField"))
					{
						String varName = XMLHelper
								.getAttributeValue(xmlReader, "name");
						String usageType = XMLHelper
								.getAttributeValue(xmlReader, "usageType");
						// A MiningField with no usageType counts as active, while one with
						// usageType target or supplementary is not added.
						if (usageType == null || usageType.equals("active"))
						{
							predictor.add(varName);
						}
					}
				} else if (xmlReader.isEndElement())
				{
					// Stops at the closing MiningSchema tag and leaves the reader there for the
					// caller.
					if (name.equals(parentName))
					{
						break;
					}
				}
			}
		} catch (XMLStreamException ex)
		{
		}
	}

    public boolean isNot_score()
    {
        return not_score;
    }
}
