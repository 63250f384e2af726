/*
 * Reads analysis inputs out of every container in a channel: each StatXML.xml entry is parsed into
 * a DataModel and a VarList built from it with the parameters, and, when asked, each
 * SDCOutput.json entry yields its subFieldsForEachListField object. Callers construct the parser,
 * run parseContainer once, then read the results through the getters, which return null for
 * anything not found. Results live in fields, so a later container overwrites what an earlier one
 * set.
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

import java.io.IOException;
import java.io.InputStream;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.log4j.Logger;

/**
 *  class to parse StatXML.xml and SDCOutput.json in container
 */
public class InputContainerParser {
    private static final Logger log = Logger.getLogger(InputContainerParser.class);
    private ContainerChannel inputContainer;
    private DataModel dataModel;
    private Parameters parameters;
    private VarList varList;
    /**
     * Stays null unless parseContainer ran with isParserJson true and an SDCOutput.json entry was
     * found.
     */
    private JSONObject DCOutputJSONObject;
    
    /**
     * constructor
     * @param inputContainer Container containing SPSS data model
     * @param parameters the parameters
     */
    public InputContainerParser(ContainerChannel inputContainer, Parameters parameters) {
        this.inputContainer = inputContainer;
        this.parameters = parameters;
    }

    /**
     * parse the container to get DataModel, SDCOutput and VarList
     * 
     * @param isParserJson to detect going to parse SDCOutput.json in container
     */
    public void parseContainer(boolean isParserJson) {
        ContainerIterator it = inputContainer.getContainerIterator();
        while (it.hasNext()) {
            // Each container is opened before its entries are read and closed with IOUtils.close
            // once both entries have been handled.
            ReadableContainer container = (ReadableContainer) it.next();
            container.open();
            ContainerReadEntry readerEntry = container.getEntry("StatXML.xml");
            if (readerEntry != null) {
                InputStream inputStream = readerEntry.getData();
                parseXML(inputStream);
            }
            // The JSON entry is looked up only on request; the XML entry is looked up for every
            // container.
            if (isParserJson) {
                readerEntry = container.getEntry("SDCOutput.json");
                if (readerEntry != null) {
                    InputStream inputStream = readerEntry.getData();
                    parseJSON(inputStream);
                }
            }
            IOUtils.close(container);
        }
    }
    
    /**
     * parse StatXML.xml to get DataModel and VarList
     * @param inputStream
     */
    private void parseXML(InputStream inputStream) {
        XMLStreamReader xmlReader = null;
        try {
            XMLInputFactory factory = XMLInputFactory.newInstance();
            // do not resolve DTDs or external entities
            factory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
            factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
            xmlReader = factory.createXMLStreamReader(inputStream, "UTF-8");
            // Parsing runs only when the reader starts at the document start; nextTag then moves
            // to the root element, which must be StatXML.
            if (xmlReader.getEventType() == XMLStreamReader.START_DOCUMENT) {
                XMLHelper.nextTag(xmlReader);
                String localName = xmlReader.getLocalName();
                if (!localName.equals("StatXML")) {
                    log.error("The StatXML of Descriptive is missing.");
                    throw new ACException(ACMessages.STATXML_NOT_EXISTING);
                }
                // Steps from tag to tag until the closing StatXML; each DataModel start replaces
                // dataModel with a fresh instance filled by its read, so the last one wins, and
                // other tags cause no action.
                boolean done = false;
                while (!done) {
                    int event = XMLHelper.nextTag(xmlReader);
                    String tag = xmlReader.getLocalName();
                    if (event == XMLStreamReader.END_ELEMENT && tag.equals("StatXML")) {
                        done = true;
                    } else if (event == XMLStreamReader.START_ELEMENT && tag.equals("DataModel")) {
                        dataModel = new DataModel();
                        dataModel.read(xmlReader);
                    }
                }
            }
            // dataModel may still hold a value from an earlier container, in which case the
            // VarList is rebuilt from that one.
            if (dataModel != null){
                varList = VarListHelper.createVarList(dataModel, parameters);
            }
        } catch (XMLStreamException e) {
            log.error("Failed to parse StatXML of Descriptive.");
            // The stream exception is not passed on as cause; only the message key reaches the
            // caller.
            throw new ACException(ACMessages.XML_PARSE_ERROR);
        } finally {
            if (xmlReader != null) {
                try {
                    // An exception thrown from this finally block replaces any exception already
                    // propagating from the try block.
                    xmlReader.close();
                } catch (XMLStreamException e) {
                    log.error("Failed to close the XML reader.");
                    throw new ACException(ACMessages.XML_PARSE_ERROR);
                }
            }
        }
    }

    /**
     * parse SDCOutput.json to get DCOutputJSONObject
     * @param inputStream
     */
    private void parseJSON(InputStream inputStream) {
        try {
            JSONObject jsonObject = JSONObject.parse(inputStream);
            if (jsonObject != null) {
                JsonParser jsonParser = new JsonParser(jsonObject);
                // The cast requires the subFieldsForEachListField value to be a JSON object; any
                // other type raises ClassCastException.
                DCOutputJSONObject = (JSONObject) jsonParser.getObject("subFieldsForEachListField");
            }
        } catch (IOException e) {
            // Only IOException is mapped to the JSON parse error; other runtime failures propagate
            // unchanged.
            throw new ACException(ACMessages.JSON_PARSE_ERROR);
        }
    }
    
    /**
     * @return the parsed DataModel
     */
    public DataModel getDataModel() {
        return dataModel;
    }
    
    /**
     * @return the parameters
     */
    public Parameters getParameters() {
        // Returns the same Parameters given to the constructor.
        return this.parameters;
    }

    /**
     * @return the parsed VarList
     */
    public VarList getVarList() {
        return varList;
    }
    
    /**
     * @return the JSONObject in SDCOutput
     */
    public JSONObject getDCOutputJSONObject() {
        return this.DCOutputJSONObject;
    }
}
