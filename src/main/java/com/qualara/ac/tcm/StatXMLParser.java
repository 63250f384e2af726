/*
 * Reads a StatXML stream with StAX and keeps its BuildSettings parameters and DataModel, then
 * builds a VarList from them and reads the optional maxLag setting. Call parse first, through the
 * stream constructor or directly. Call setTsdpOutput after it, because that method looks up the
 * value field in the VarList to set t and computes the dimension and metric field indexes. The
 * getters return null, 0, or the last parsed values until those steps have run.
 */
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

import org.apache.log4j.Logger;

public class StatXMLParser {
    private static final Logger log = Logger.getLogger(StatXMLParser.class);

    // StatXML
    private DataModel dataModel;
    private Parameters parameters;
    // Calculated meta data
    private VarList varList;
    private TSDPOutput tsdpOutput;
    /**
     * t stays 0 unless setTsdpOutput finds that the value field is a list variable.
     */
    private int t = 0;
    /**
     * The array is null until setTsdpOutput fills it.
     */
    private int[] dimMetricFieldIndex;

    /**
     * lag stays 0 when the maxLag parameter is absent.
     */
    private int lag;

    /**
     * With this constructor, every field is empty until parse is called.
     */
    public StatXMLParser() {

    }

    public StatXMLParser(InputStream inputStream) {
        parse(inputStream);
    }

    public void parse(InputStream inputStream) {
        XMLStreamReader xmlReader = null;
        try {
            XMLInputFactory factory = XMLInputFactory.newInstance();
            // Turning off external entities means the reader does not resolve external entity
            // references in the input.
            factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
            xmlReader = factory.createXMLStreamReader(inputStream, "UTF-8");

            // The element loop runs only when the reader starts at the beginning of the document.
            if (xmlReader.getEventType() == XMLStreamConstants.START_DOCUMENT) {

                // the beginning of StatXML
                XMLHelper.nextTag(xmlReader);
                String localName = xmlReader.getLocalName();
                // The first element must be StatXML; anything else throws STATXML_NOT_EXISTING.
                if (!localName.equals("StatXML")) {
                    log.error("The StatXML of TCM is missing.");
                    throw new ACException(ACMessages.STATXML_NOT_EXISTING);
                }

                // inside StatXML
                boolean done = false;
                // Reads tag by tag until the closing StatXML element. Only BuildSettings and
                // DataModel start tags are acted on, and if either appears twice, the later one
                // replaces the earlier.
                while (!done) {
                    int event = XMLHelper.nextTag(xmlReader);
                    final String tag = xmlReader.getLocalName();
                    if (event == XMLStreamConstants.END_ELEMENT) {
                        if (tag.equals("StatXML")) {
                            done = true;
                            continue;
                        }
                    }

                    if (event == XMLStreamConstants.START_ELEMENT) {
                        if (tag.equals("BuildSettings")) {
                            // Collects each Parameter child of BuildSettings, using
                            // StatXMLHelper.readParameterElement to build it.
                            List<Parameter> list = XmlUtils.extractElements(xmlReader, "BuildSettings",
                                    "Parameter",
                                    new XmlUtils.ElementBuilder<Parameter>() {
                                        @Override
                                        public Parameter build(XMLStreamReader xmlReader) throws XMLStreamException {
                                            return StatXMLHelper.readParameterElement(xmlReader);
                                        }
                                    });
                            parameters = new Parameters(list);
                        } else if (tag.equals("DataModel")) {
                            dataModel = new DataModel();
                            dataModel.read(xmlReader);
                        }
                    }

                }
            }

            // Runs after the loop, so the VarList reflects the final parameters and DataModel.
            varList = VarListHelper.createVarList(dataModel, parameters);

            // Max lag
            Parameter param = parameters.getParameter("maxLag");
            if (param != null) {
                StructParamValue paramValue = (StructParamValue) param
                        .getValueAs(StructParamValue.class);
                Parameter paramLag = paramValue.get("value");
                lag = Integer.parseInt((String) ((StringParamValue) paramLag
                        .getValue()).getValue());
            }

        } catch (XMLStreamException e) {
            log.error("Failed to parse StatXML of TCM.");
            throw new ACException(ACMessages.XML_PARSE_ERROR);
        } finally {
            // The reader is closed on every exit path. If close fails, its ACException replaces
            // any exception thrown from the try block.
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

    public TSDPOutput getTsdpOutput() {
        return tsdpOutput;
    }

    /**
     * Call this only after parse, since it reads varList. For a list value field with 12 elements,
     * t becomes 12; for a non-list field, t keeps its previous value.
     */
    public void setTsdpOutput(TSDPOutput tsdpOutput) {
        this.tsdpOutput = tsdpOutput;

        Variable var = varList.getVar(tsdpOutput.getValueField());
        if (var.isList()) {
            ListEncoder encoder = (ListEncoder) var.getEncoder();
            t = encoder.getElementCount();
        }

        // Fill dimension and metric field  index of original data.
        dimMetricFieldIndex = Utility.getDimMetricFieldIndex(varList, tsdpOutput.getDimFields(), tsdpOutput.getMetricField());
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

    /**
     * Returns null until setTsdpOutput has been called; the same holds for the next two getters.
     */
    public List<String> getDimFields() {
        return tsdpOutput != null ? tsdpOutput.getDimFields() : null;
    }

    public String getMetricField() {
        return tsdpOutput != null ? tsdpOutput.getMetricField() : null;
    }

    public String getValueField() {
        return tsdpOutput != null ? tsdpOutput.getValueField() : null;
    }

    public int getT() {
        return t;
    }

    public int[] getDimMetricFieldIndex() {
        return dimMetricFieldIndex;
    }

    public int getLag() {
        return lag;
    }

}
