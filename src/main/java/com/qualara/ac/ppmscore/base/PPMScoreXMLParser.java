/*
 * Reads the XML description of a PPM model, either from a given stream or from a container in a
 * channel, and keeps the fields that scoring needs: the data dictionary, factor and covariate
 * names, parameter order, time field, observed location fields and area-size field. The container
 * path first calls findPPMXML to check that every required model entry is present and to get the
 * PPMXML.xml stream, then hands it to parsePPMXML. parsePPMXML walks the document's start tags and
 * fills the instance fields, calling parsePredictorList and parseParameterList while the reader
 * sits on a list's start tag. It ends by running isValidPPMXML. Afterwards, enableScore checks a
 * caller's input variables against the stored field names and throws an exception that lists any
 * that are missing.
 */
package com.qualara.ac.ppmscore.base;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acstem.i18n.ACStemMessages;
import com.qualara.ac.acxml.PMMLHelper;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.utilities.io.IOUtils;

import java.io.Closeable;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Scoring XML parser for PPM model
 *
 */
public class PPMScoreXMLParser {
    private static final Logger logger = LogManager.getLogger(PPMScoreXMLParser.class);

    /**
     * Data dictionary used for score
     */
    private VarList scoreDataDicts = null;
    
    /**
     * Factor list
     */
    private List<String> factorsList = null;
    
    /**
     * Covariates list
     */
    private List<String> covariatesList = null;
    
    /**
     * Parameter list
     */
    private Map<String, Integer> parameterList = null;
    
    /**
     * Does the PPM model contain spatial temporal regression
     */
    private boolean hasSpatialTemporalRegression = false;
    
    /**
     * Does the PPM model contain AR model
     */
    private boolean hasARModel = false;
    
    /**
     * Time field
     */
    private String timeField = "";
    
    /**
     * Location list
     */
    private List<String> locations = new ArrayList<String>();
    
    /**
     * Area field for observed areal data
     */
    private String areaSize = "";
    
    /**
     * Does the PPM model contain training instances
     */
    private boolean hasTrainingInstances = false;
    
    /**
     * Does the PPM model contain spatial covariance matrix for space-time data
     */
    private boolean hasSpatialCovarianceST = false;
    
    /**
     * Leaves every field at its initial value, so timeField stays empty and enableScore throws for
     * any input until a model is parsed.
     */
    public PPMScoreXMLParser() {
        super();
    }

    /**
     * A null stream gives an empty parser, as the no-argument constructor does; otherwise an
     * invalid model makes the parse throw out of the constructor.
     */
    public PPMScoreXMLParser(final InputStream ppmXML) {

        if (ppmXML != null) {
            parsePPMXML(ppmXML);
        }
    }

    /**
     * Constructor
     */
    public PPMScoreXMLParser(ContainerChannel containerChannel) {
        super();
        boolean isValid = false;

        if (containerChannel != null) {
            ContainerIterator iterator = containerChannel.getContainerIterator();

            if (iterator != null) {
                // parsePPMXML either returns true or throws, and findPPMXML throws when an entry
                // is missing, so this loop stops after the first container it reads.
                while (!isValid && iterator.hasNext()) {
                    ReadableContainer container = (ReadableContainer) iterator.next();
                    container.open();
                    InputStream ppmXML = findPPMXML(container);
                    isValid = parsePPMXML(ppmXML);
                    // The container is closed only after parsePPMXML has read the entry stream to
                    // the end, because that stream comes from the container.
                    IOUtils.close(new Closeable[] {container});
                }
            }
        }
    }

    /**
     * Check if PPMXML is valid
     * @return true: PPMXML is valid
     *         false: not
     */
    protected boolean isValidPPMXML() {
        // The area-size field, the factors and the covariates are not required here; they are
        // checked only when scoring, in enableScore.
        return (this.scoreDataDicts != null && this.parameterList != null && !this.parameterList.isEmpty()
                && this.hasSpatialTemporalRegression
                && this.hasARModel && this.hasTrainingInstances && !this.timeField.isEmpty() && !this.locations.isEmpty()
                && this.hasSpatialCovarianceST);
    }
    
    /**
     * Whether the PPM model could perform score task
     * @param inputData input data
     * @return true: enable the score task
     */
    public boolean enableScore(VarList inputData) {
        // Starting at false means a null inputData skips every check and throws with an empty list
        // of missing names.
        boolean enable = false;
        StringBuilder mised = new StringBuilder();
        
        if (inputData != null) {
            enable = true;
            // Compare PMML data dictionaries with input data
            // time field
            if (this.timeField.isEmpty()) {
                enable = false;
            }
            else if (!inputData.contains(this.timeField)) {
                // if not found, find next
                enable = false;
                mised.append(this.timeField);
            }
            
            // locations
            if (this.locations.isEmpty()) {
                enable = false;
            }
            else {
                // Each location absent from the input is appended with a comma separator, so every
                // missing name is reported, not just the first. For example, with locations x and
                // y and an area field a, an input that lacks y and a yields the message text "y,
                // a".
                for (String loc : this.locations) {
                    if (!inputData.contains(loc)) {
                        enable = false;
                        if (mised.length() > 0) {
                            mised.append(", ");
                        }
                        mised.append(loc);
                    }
                }
            }
            
            // area size
            if (this.areaSize.isEmpty()) {
                enable = false;
            }
            else if (!inputData.contains(this.areaSize)) {
                // if not found, find next
                enable = false;
                if (mised.length() > 0) {
                    mised.append(", ");
                }
                mised.append(this.areaSize);
            }
            
            // factor list
            if (null != this.factorsList && !this.factorsList.isEmpty()) {
                for (String factor : this.factorsList) {
                    if (!inputData.contains(factor)) {
                        enable = false;
                        if (mised.length() > 0) {
                            mised.append(", ");
                        }
                        mised.append(factor);
                    }
                }
            }
            
            // covariate list
            if (null != this.covariatesList && !this.covariatesList.isEmpty()) {
                for (String cv : this.covariatesList) {
                    if (!inputData.contains(cv)) {
                        enable = false;
                        if (mised.length() > 0) {
                            mised.append(", ");
                        }
                        mised.append(cv);
                    }
                }
            }
        }
        
        // The method never returns false; an unfit input always ends in this exception, so a
        // caller only ever sees true.
        if (!enable) {
            // input data not fit PPM model
            throw new ACException(ACStemMessages.INPUT_DATA_NOT_FIT_STP_OR_PPM_MODEL, mised.toString());
        }
        return enable;
    }
    
    /**
     * Returns the data dictionary according to the score module.
     */
    public VarList getScoreDataDicts() {        
        // Null until a DataDictionary element has been parsed.
        return this.scoreDataDicts;
    }
    
    /**
     * Get the factor list
     * @return factorsList
     */
    public List<String> getFactorsList() {
        // Returns the field itself, so changes made by the caller change this parser's state; null
        // when the model has no FactorList.
        return this.factorsList;
    }

    /**
     * Get the covariate list
     * @return covariatesList
     */
    public List<String> getCovariatesList() {
        // Same as getFactorsList: the live field, or null when the model has no CovariateList.
        return this.covariatesList;
    }    
    
    /**
     * Get the time field
     * @return time field
     */
    public String getTimeField() {
        return this.timeField;
    }
    
    /**
     * Get the location list
     * @return location list
     */
    public List<String> getLocations() {
        // Returns the live list that parsePPMXML appends to, not a copy.
        return this.locations;
    }
    
    /**
     * Find score PPMXML file within the container
     * 
     * @param container
     *            container to find PPMXML
     * @return InputStream obtained from the container
     */
    public InputStream findPPMXML(ReadableContainer container) {
        // Counts how many of the nine expected entry names appear. The keys come from a set, so
        // each name is counted at most once, and a count of nine means all nine are present.
        // Entries with other names are ignored.
        int requiredFiles = 0;
        InputStream ppmXML = null;
        Set<String> keys = container.getEntriesSet();

        // A container with one entry or none is never searched, so ppmXML stays null and the
        // missing-model exception below is thrown.
        if (keys.size() > 1) {
            Iterator<String> iter = keys.iterator();

            while (iter.hasNext()) {
                String key = iter.next();

                if (key.compareTo("PPMXML.xml") == 0) {
                    ContainerReadEntry entry = container.getEntry(key);
                    // The stream is handed back open; the caller reads it and the container is
                    // closed afterwards.
                    ppmXML = entry.getData();
                    logger.debug("find PPMXML.xml");
                    requiredFiles ++;
                }
                else if (key.compareTo("TrainingInstances.csv") == 0) {
                    requiredFiles ++;
                }
                else if (key.compareTo("TrainingInstances.xml") == 0) {
                    requiredFiles ++;
                }
                else if (key.compareTo("SpatialCovarianceMatrix.csv") == 0) {
                    requiredFiles ++;
                }
                else if (key.compareTo("SpatialCovarianceMatrix.xml") == 0) {
                    requiredFiles ++;
                }
                else if (key.compareTo("InverseOfSpatialCovarianceMatrix.csv") == 0) {
                    requiredFiles ++;
                }
                else if (key.compareTo("InverseOfSpatialCovarianceMatrix.xml") == 0) {
                    requiredFiles ++;
                }
                else if (key.compareTo("BetaCovarianceMatrix.csv") == 0) {
                    requiredFiles ++;
                }
                else if (key.compareTo("BetaCovarianceMatrix.xml") == 0) {
                    requiredFiles ++;
                }
            }
        }
        
        // This check runs before the count check, so a container without PPMXML.xml reports the
        // missing model rather than an invalid one.
        if (ppmXML == null) {
            throw new ACException(ACMessages.PMML_NOT_EXISTING);
        }
        
        // all nine model files must be present
        if (requiredFiles != 9) {
            String mn = "PPM";
            
            throw new ACException(ACStemMessages.INVALID_STP_OR_PPM_MODEL, mn);
        }

        return ppmXML;
    }
    
    /**
     * Helper function to parse predictor list from PPMXML
     * @param xmlReader
     *            XMLStreamReader
     * @param varList
     *            VarList
     * @param listName
     *            the name of the node which should be parsed
     * @return a list of predictor names
     */
    protected List<String> parsePredictorList(final XMLStreamReader xmlReader, final VarList varList, final String listName) {
        // Precondition: the reader must be on the start tag named listName, or an empty list is
        // returned without moving the reader. On return the reader sits on that list's end tag.
        List<String> predictors = new ArrayList<String>();

        if (xmlReader.isStartElement() && xmlReader.getLocalName().equals(listName)) {
            try {
                while (true) {
                    int event = XMLHelper.nextTag(xmlReader);
                    String tag = xmlReader.getLocalName();
                    if (event == XMLStreamConstants.END_ELEMENT && tag.equals(listName)) {
                        break;
                    }
                    else if (event == XMLStreamConstants.START_ELEMENT) {
                        // Extension subtrees are skipped whole so that their nested tags are not
                        // mistaken for predictors; any other tag is passed over and the loop
                        // carries on.
                        if (tag.equals("Extension")) {
                            XMLHelper.skipTag(xmlReader, tag);
                        }
                        else if (tag.equals("Predictor")) {
                            String name = XMLHelper.getAttributeValue(xmlReader, "name");
                            // The stored name is the one held by the data dictionary entry that
                            // the attribute resolves to, so the DataDictionary element must be
                            // parsed before any predictor list.
                            predictors.add(varList.getVar(name).getName());
                        }
                    }
                }
            }
            catch (XMLStreamException e) {
                logger.error("Score error: A XML stream exception thrown { " + e + "}");
                throw new ACException(ACMessages.XML_PARSE_ERROR);
            }
        }

        return predictors;
    }

    /**
     * Helper function to parse wrapped required attributes
     * @param xmlReader
     *            XMLStreamReader
     * @param name
     *            name of the attribute
     * @return attribute value
     */
    protected String getAttributeForced(final XMLStreamReader xmlReader, final String name) {
        // Turns a missing attribute into a parse error that names the attribute and the current
        // element.
        String result = XMLHelper.getAttributeValue(xmlReader, name);

        if (result == null) {
            logger.error("Score error: the attribute " + name + " is required for " + xmlReader.getLocalName());
            throw new ACException(ACMessages.XML_PARSE_ERROR);
        }
        return result;
    }
    
    /**
     * Helper function to parse parameter list from PPMXML
     * @param xmlReader
     *            XMLStreamReader
     * @return parameterList
     */
    protected Map<String, Integer> parseParameterList(final XMLStreamReader xmlReader) {
        // Maps each parameter name to its position among the Parameter elements, counting from 0
        // in document order. The reader must be on a ParameterList start tag, or an empty map is
        // returned.
        Map<String, Integer> parameterList = new HashMap<String, Integer>();
        int index = 0;

        if (xmlReader.isStartElement() && xmlReader.getLocalName().equals("ParameterList")) {
            try {
                while (true) {
                    int event = XMLHelper.nextTag(xmlReader);
                    String tag = xmlReader.getLocalName();
                    if (event == XMLStreamConstants.END_ELEMENT && tag.equals("ParameterList")) {
                        break;
                    }
                    else if (event == XMLStreamConstants.START_ELEMENT) {
                        if (tag.equals("Extension")) {
                            XMLHelper.skipTag(xmlReader, tag);
                        }
                        else if (tag.equals("Parameter")) {
                            String name = this.getAttributeForced(xmlReader, "name");
                            // The index advances for every Parameter, so a repeated name keeps its
                            // last position and leaves a gap. For example, the names a, b, a give
                            // {a=2, b=1}.
                            parameterList.put(name, index++);
                        }
                    }
                }
            }
            catch (XMLStreamException e) {
                logger.error("Score error: A XML stream exception thrown { " + e + "}");
                throw new ACException(ACMessages.XML_PARSE_ERROR);
            }
        }

        return parameterList;
    }
    
    /**
     * Parse the PPM model
     * 
     * @param input
     *            InputStream
     * @return true if the model contains required information, otherwise throw an exception
     */
    protected boolean parsePPMXML(final InputStream input) {
        XMLStreamReader xmlReader = null;
        XMLInputFactory factory = XMLInputFactory.newInstance();

        // Turning off entity replacement and external entities stops the reader from resolving
        // entity references or loading external content named in the document.
        factory.setProperty("javax.xml.stream.isReplacingEntityReferences", false);
        factory.setProperty("javax.xml.stream.isSupportingExternalEntities", false);

        try {
            xmlReader = factory.createXMLStreamReader(input, "UTF-8");
            // If the reader does not start at the document start, nothing is parsed and the
            // validity check below throws.
            if (xmlReader.getEventType() == XMLStreamConstants.START_DOCUMENT) {
                String localName;

                XMLHelper.nextTag(xmlReader);
                localName = xmlReader.getLocalName();

                // A root element with any other name leaves the fields unset, so this also ends in
                // the invalid-model exception.
                if (localName.equals("PPMXML")) {
                    // The root's version attribute is passed on so that the data dictionary is
                    // built for that version.
                    String version = XMLHelper.getAttributeValue(xmlReader, "version");
                    boolean finished = false;


                    // Every start tag in the whole document is visited, at any depth, apart from
                    // the children that the list helpers consume. Elements are recognized by local
                    // name alone, wherever they appear.
                    while (!finished) {
                        int event = XMLHelper.nextTag(xmlReader);
                        String tag = xmlReader.getLocalName();
                        if (event == XMLStreamConstants.END_ELEMENT && tag.equals("PPMXML")) {
                            finished = true;
                        }
                        else if (event == XMLStreamConstants.START_ELEMENT) {
                            // DataDictionary must come before FactorList and CovariateList, since
                            // those lists resolve names through scoreDataDicts.
                            if (tag.equals("DataDictionary")) {
                                this.scoreDataDicts = PMMLHelper.createVarList(xmlReader, version);                           
                            }
                            else if (tag.equals("SpatialTemporalRegression")) {
                                // Only an algorithmName equal to "PPM engine" sets the flag; any
                                // other value leaves the model invalid.
                                if (XMLHelper.getAttributeValue(xmlReader, "algorithmName").equals("PPM engine")) {
                                    this.hasSpatialTemporalRegression = true;
                                }
                            }
                            else if (tag.equals("FactorList")) {
                                this.factorsList = this.parsePredictorList(xmlReader, this.scoreDataDicts, "FactorList");
                            }
                            else if (tag.equals("CovariateList")) {
                                this.covariatesList = this.parsePredictorList(xmlReader, this.scoreDataDicts, "CovariateList");
                            }
                            else if (tag.equals("ParameterList")) {
                                this.parameterList = this.parseParameterList(xmlReader);
                            }
                            else if (tag.equals("ARModel")) {
                                // The element's presence is enough; its content is not read here.
                                this.hasARModel = true;
                            }
                            else if (tag.equals("TrainingInstances")) {
                                this.timeField = XMLHelper.getAttributeValue(xmlReader, "timeField");
                            }
                            else if (tag.equals("Coordinates")) {
                                // Each observed Coordinates element adds one location field and
                                // marks the training instances as present. An areaSize element
                                // replaces any earlier area field, so the last one wins.
                                if (XMLHelper.getAttributeValue(xmlReader, "feature").equals("observed")) {
                                    String location = XMLHelper.getAttributeValue(xmlReader, "field");
                                    this.locations.add(location);
                                    
                                    this.hasTrainingInstances = true;
                                }
                                else if (XMLHelper.getAttributeValue(xmlReader, "feature").equals("areaSize")) {
                                    this.areaSize = XMLHelper.getAttributeValue(xmlReader, "field");
                                }
                            }
                            else if (tag.equals("SpatialCovarianceStructure")) {
                                this.hasSpatialCovarianceST = true;
                            }
                        }
                    }
                }
            }
        }
        catch (XMLStreamException e) {
            logger.error("Score error: A XML stream exception thrown { " + e + "}");
            throw new ACException(ACMessages.XML_PARSE_ERROR);
        }
        finally {
            if (xmlReader != null) {
                try {
                    xmlReader.close();
                }
                catch (XMLStreamException e) {
                    logger.error("Score error: A XML stream exception thrown { " + e + "}");
                    throw new ACException(ACMessages.XML_PARSE_ERROR);
                }
            }
        }

        // Validation runs after the reader is closed, so a model that parsed without error but
        // lacks a required part still ends in the invalid-model exception.
        if (!isValidPPMXML()) {
            String mn = "PPM";
            
            throw new ACException(ACStemMessages.INVALID_STP_OR_PPM_MODEL, mn);  
        }
        return true;
    }
}
