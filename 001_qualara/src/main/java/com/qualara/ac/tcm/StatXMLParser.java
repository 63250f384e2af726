package com.qualara.ac.tcm;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.ListEncoder;
import com.qualara.ac.actimeseries.meta.TSDPOutput;
import com.qualara.ac.acxml.StatXMLHelper;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.datamodel.DataModel;
import com.qualara.xml.XmlUtils;

import java.io.InputStream;
import java.util.List;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Reads the StatXML of a TCM model to get the build parameters, data model, variable list and
 * maxLag, and, once a TSDPOutput is set, the series length and field indices.
 */
public class StatXMLParser {

    private final static Logger log = LogManager.getLogger(StatXMLParser.class);

    // variables related to StatXML
    private DataModel dataModel;
    private Parameters parameters;
    private VarList varList;

    // variables related to TSDPoutput
    private TSDPOutput tsdpOutput;

    private int t; // When using list, t is the number of elements
    private int[] dimMetricFieldIndex;   // field indices derived from the dimension fields and the metric field

    // The maximum lag
    private int lag;

    /**
     * Creates a new instance of <code>StatXMLParser</code>.
     */
    public StatXMLParser() {
        // nothing to do
    }

    /**
     * Creates a new instance of <code>StatXMLParser</code>.
     *
     * @param stream
     *            The data stream of StatXML.
     */
    public StatXMLParser(final InputStream stream) {
        parse(stream);
    }

    /**
     * Parses StatXML.
     *
     * @param stream
     *            The data stream of StatXML.
     */
    public void parse(final InputStream stream) {
        // retrieve data model
        XMLStreamReader xmlReader = null;

        try {
            XMLInputFactory factory = XMLInputFactory.newInstance();
            // no DTDs or external entities in StatXML
            factory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
            factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
            xmlReader = factory.createXMLStreamReader(stream, "UTF-8");

            // Only a reader positioned at the start of the document is parsed; otherwise the
            // fields stay null and the call to createVarList below is made with nulls.
            if (xmlReader.getEventType() == XMLStreamConstants.START_DOCUMENT) {
                XMLHelper.nextTag(xmlReader);

                String tagName = xmlReader.getLocalName();

                // The root element must be StatXML; any other root is rejected at once.
                if (!tagName.equals("StatXML")) {
                    String errMsg = "The StatXML of TCM is missing.";
                    log.error(errMsg);

                    throw new ACException(ACMessages.STATXML_NOT_EXISTING);
                }

                boolean done = false;

                // Walk the children until the closing StatXML tag. If BuildSettings or DataModel
                // appears more than once, the last one wins; other elements are passed over.
                while (!done) {
                    int eventType = XMLHelper.nextTag(xmlReader);
                    tagName = xmlReader.getLocalName();

                    if ((eventType == XMLStreamConstants.END_ELEMENT) && tagName.equals("StatXML")) {
                        done = true;
                    } else {
                        if (eventType == XMLStreamConstants.START_ELEMENT) {
                            if (tagName.equals("BuildSettings")) {
                                List<Parameter> list = XmlUtils.extractElements(xmlReader, "BuildSettings",
                                        "Parameter", new XmlUtils.ElementBuilder<Parameter>() {
                                            @Override
                                            public Parameter build(final XMLStreamReader xmlReader) throws XMLStreamException {
                                                return StatXMLHelper.readParameterElement(xmlReader);
                                            }
                                        });
                                parameters = new Parameters(list);
                            } else if (tagName.equals("DataModel")) {
                                dataModel = new DataModel();
                                dataModel.read(xmlReader);
                            }
                        }
                    }
                }
            }

            // Built after the whole document is read, because it needs both the data model and the
            // parameters.
            varList = VarListHelper.createVarList(dataModel, parameters);

            // extract maxlag
            Parameter param = parameters.getParameter("maxLag");

            if (param != null) {
                StructParamValue paramValue = (StructParamValue) param.getValueAs(StructParamValue.class);
                Parameter paramLag = paramValue.get("value");
                lag = Integer.parseInt((String) ((StringParamValue) paramLag.getValue()).getValue());
            }
        } catch (XMLStreamException e) {
            String errMsg = "Failed to parse StatXML of TCM.";
            log.error(errMsg);

            throw new ACException(ACMessages.XML_PARSE_ERROR);
        } finally {
            // The reader is closed on every path. A close failure throws ACException, which takes
            // the place of any exception already in flight.
            if (xmlReader != null) {
                try {
                    xmlReader.close();
                } catch (XMLStreamException e) {
                    String errMsg = "Failed to close the XML reader.";
                    log.error(errMsg);

                    throw new ACException(ACMessages.XML_PARSE_ERROR);
                }
            }
        }
    }

    /**
     * Gets the TSDP output.
     *
     * @return the TSDP output.
     */
    public TSDPOutput getTsdpOutput() {
        return tsdpOutput;
    }

    /**
     * Sets the TSDP output.
     *
     * @param tsdpOutput
     *            the TSDP output.
     */
    public void setTsdpOutput(final TSDPOutput tsdpOutput) {
        this.tsdpOutput = tsdpOutput;

        Variable var = varList.getVar(tsdpOutput.getValueField());

        if (var.isList()) {
            ListEncoder encoder = (ListEncoder) var.getEncoder();
            t = encoder.getElementCount();
        }

        dimMetricFieldIndex = Utility.getDimMetricFieldIndex(varList, tsdpOutput.getDimFields(), tsdpOutput.getMetricField());
    }

    /**
     * Gets the data model.
     *
     * @return the data model.
     */
    public DataModel getDataModel() {
        return dataModel;
    }

    /**
     * Gets the parameters.
     *
     * @return the parameters. NULL will be returned when the StatXML of TCM isn't parsed, yet.
     */
    public Parameters getParameters() {
        return parameters;
    }

    /**
     * Gets the variable list.
     *
     * @return the variable list.
     */
    public VarList getVarList() {
        return varList;
    }

    /**
     * Gets the dimension field list.
     *
     * @return the dimension field list. NULL will be returned when TSDPoutput isn't set, yet.
     */
    public List<String> getDimFields() {
        return tsdpOutput != null ? tsdpOutput.getDimFields() : null;
    }

    /**
     * Gets the metric field.
     *
     * @return the metric field. NULL will be returned when TSDPoutput isn't set, yet.
     */
    public String getMetricField() {
        return tsdpOutput != null ? tsdpOutput.getMetricField() : null;
    }

    /**
     * Gets the value field.
     *
     * @return the value field. NULL will be returned when TSDPoutput isn't set, yet.
     */
    public String getValueField() {
        return tsdpOutput != null ? tsdpOutput.getValueField() : null;
    }

    /**
     * Gets the number of time points. When using list, the number should be the number of elements in the list.
     *
     * @return the number of time points; 0 will be returned when TSDPoutput isn't set, yet.
     */
    public int getT() {
        return t;
    }

    /**
     * Gets the field indices derived from the dimension fields and the metric field.
     *
     * @return the field indices. NULL will be returned when TSDPoutput isn't set, yet.
     */
    public int[] getDimMetricFieldIndex() {
        return dimMetricFieldIndex;
    }

    /**
     * Gets the 'maxlag' configured by user.
     *
     * @return the 'maxlag' configured by user. 0 will be returned when the StatXML of TCM isn't parsed, yet.
     */
    public int getLag() {
        return lag;
    }
}
