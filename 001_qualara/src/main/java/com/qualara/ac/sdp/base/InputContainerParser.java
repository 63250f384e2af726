/*
 * Reads input containers to get the data model, the variable list and, if asked, a sub-field JSON
 * object. parseContainer must run before the getters, which otherwise return null. In each
 * container, StatXML.xml feeds parseXML, which builds dataModel and then varList. When
 * isParserJson is true, SDCOutput.json feeds parseJSON, which keeps its
 * "subFieldsForEachListField" object. With several containers, a later container's entries replace
 * values set from an earlier one.
 */
package com.qualara.ac.sdp.base;

import com.ibm.json.java.JSONObject;
import com.qualara.ac.acbase.json.JsonParser;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.io.IOUtils;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class InputContainerParser {
	private static final Logger log = LogManager.getLogger(InputContainerParser.class);

	private ContainerChannel inputContainer;

	private DataModel dataModel;

	private Parameters parameters;

	private VarList varList;

	/**
	 * Holds the "subFieldsForEachListField" object from SDCOutput.json, or null when no JSON was
	 * parsed.
	 */
	private JSONObject DCOutputJSONObject;

	public InputContainerParser(ContainerChannel inputContainer, Parameters parameters) {
		this.inputContainer = inputContainer;
		this.parameters = parameters;
	}

	/**
	 * parse the StatXML.xml of Descriptive Component and, if requested, SDCOutput.json if it exists
	 */
	public void parseContainer(boolean isParserJson) {
		ContainerIterator it = inputContainer.getContainerIterator();

		while (it.hasNext()) {
			ReadableContainer container = (ReadableContainer) it.next();
			// The container is opened before its entries are read and closed at the end of each
			// pass.
			container.open();

			ContainerReadEntry readerEntry = container.getEntry("StatXML.xml");
			if (readerEntry != null) {
				InputStream inputStream = readerEntry.getData();
				parseXML(inputStream);
			}
			
			if(isParserJson) {
				readerEntry = container.getEntry("SDCOutput.json");
				if (readerEntry != null) {
					InputStream inputStream = readerEntry.getData();
					parseJSON(inputStream);
				}
			}

			IOUtils.close(new Closeable[]{container});
		}
	}

	/**
	 * parse StatXML
	 */
	private void parseXML(InputStream inputStream) {
		XMLStreamReader xmlReader = null;
		try {
			XMLInputFactory factory = XMLInputFactory.newInstance();
			// Turns off external entity resolution for the StAX reader.
			factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);

			xmlReader = factory.createXMLStreamReader(inputStream, "UTF-8");

			// The first tag must be StatXML, or STATXML_NOT_EXISTING is thrown.
			if (xmlReader.getEventType() == XMLStreamReader.START_DOCUMENT) {
				XMLHelper.nextTag(xmlReader);
				String localName = xmlReader.getLocalName();
				if (!localName.equals("StatXML")) {
					log.error("The StatXML of Descriptive is missing.");
					throw new ACException(ACMessages.STATXML_NOT_EXISTING);
				}

				boolean done = false;
				// Scans tags until StatXML closes; only a DataModel element is read, and
				// DataModel.read consumes it from the reader.
				while (!done) {
					int event = XMLHelper.nextTag(xmlReader);
					String tag = xmlReader.getLocalName();
					if (event == XMLStreamReader.END_ELEMENT && tag.equals("StatXML")) {
						done = true;
						continue;
					}

					else if (event == XMLStreamReader.START_ELEMENT && tag.equals("DataModel")) {
						dataModel = new DataModel();
						dataModel.read(xmlReader);
					}
				}
			}

			// varList is built only when a DataModel element was found.
			if (dataModel != null) {
				varList = VarListHelper.createVarList(dataModel, parameters);
			}
		} catch (XMLStreamException e) {
			log.error("Failed to parse StatXML of Descriptive.");
			throw new ACException(ACMessages.XML_PARSE_ERROR);
		} finally {
			if (xmlReader != null) {
				try {
					xmlReader.close();
				} catch (XMLStreamException e) {
					log.error("Failed to close the XML reader.");
					throw new ACException(ACMessages.XML_PARSE_ERROR);
				}
			}
		}
	}

	private void parseJSON(InputStream inputStream) {
		try {
			JSONObject jsonObject = JSONObject.parse(inputStream);
			// When parse returns null, DCOutputJSONObject keeps its earlier value.
			if (jsonObject != null) {
				JsonParser jsonParser = new JsonParser(jsonObject);
				DCOutputJSONObject = (JSONObject) jsonParser.getObject("subFieldsForEachListField");
			}
		} catch (IOException e1) {
			throw new ACException(ACMessages.JSON_PARSE_ERROR);
		}
	}

	public DataModel getDataModel() {
		return dataModel;
	}

	public Parameters getParameters() {
		return parameters;
	}

	public VarList getVarList() {
		return varList;
	}

	public JSONObject getDCOutputJSONObject() {
		return DCOutputJSONObject;
	}
}
