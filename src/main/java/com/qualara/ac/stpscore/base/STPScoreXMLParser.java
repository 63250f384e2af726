/*
 * Reads a spatio-temporal model description (STPXML) with a StAX reader and keeps the parts needed
 * for scoring: the data dictionary, factor and covariate names, parameter positions, time field
 * and location fields. The XML comes either from a stream or from a container entry. For a
 * container, findSTPXML first checks that the container holds all nine required model entries.
 * parseSTPXML fills the fields in one pass and ends with a validity check that throws if any
 * required section is missing. enableScore then checks that a given input schema has every field
 * the model needs.
 */
package com.qualara.ac.stpscore.base;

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

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class STPScoreXMLParser {

    private static final Logger logger = LogManager.getLogger(STPScoreXMLParser.class);
    private VarList scoreDataDicts;
    private List<String> factorsList;
    private List<String> covariatesList;
    private Map<String, Integer>  parameterList;
    private boolean hasSpatialTemporalRegression;
    private boolean hasARModel;
    private String timeField;
    private List<String> locations;
    private boolean hasTrainingInstances;
    private boolean hasSpatialCovarianceST;

    /**
     * timeField and locations start empty rather than null so the isEmpty checks in isValidSTPXML
     * and enableScore work before parsing; factor and covariate lists stay null until their
     * elements are read.
     */
    public STPScoreXMLParser(){
        scoreDataDicts = null;
        factorsList = null;
        covariatesList = null;
        parameterList = null;
        hasSpatialTemporalRegression = false;
        hasARModel = false;
        timeField = "";
        locations = new ArrayList<>();
        hasTrainingInstances = false;
        hasSpatialCovarianceST = false;
    }

    public STPScoreXMLParser(InputStream stpXML){
        this();
        // A null stream leaves the defaults in place and skips validation entirely.
        if(stpXML != null){
            parseSTPXML(stpXML);
        }
    }

    public STPScoreXMLParser(ContainerChannel containerChannel){
        this();
        boolean isValid = false;
        if(containerChannel != null) {
            ContainerIterator iterator = containerChannel.getContainerIterator();
            if (iterator != null){
                // findSTPXML and parseSTPXML each either succeed or throw, so the loop ends after
                // the first container; a container without a valid model throws rather than
                // letting the loop try the next.
                while(!isValid && iterator.hasNext()) {
                    ReadableContainer container=(ReadableContainer) iterator.next();
                    container.open();
                    InputStream stpXML = findSTPXML(container);
                    isValid = parseSTPXML(stpXML);
                    IOUtils.close(container);
                }
            }
        }

    }


    /**
     * True only when every required section was seen: a dictionary, a non-empty parameter list,
     * the regression and AR sections, at least one Coordinates element, a non-empty time field,
     * and the spatial covariance structure.
     */
    protected boolean isValidSTPXML(){
        return (scoreDataDicts != null && parameterList != null && !parameterList.isEmpty() && hasSpatialTemporalRegression && hasARModel
                 &&  hasTrainingInstances && !timeField.isEmpty() && !locations.isEmpty() && hasSpatialCovarianceST);
    }

    /**
     * Never returns false; any missing requirement throws, with the names of all missing fields
     * joined by ", ". For example, with time field "date" present, locations "lat" and "lon" where
     * "lon" is absent, and factor "region" absent, the message lists "lon, region".
     */
    public boolean enableScore(VarList inputData){
        boolean enable = false;
        StringBuilder mised = new StringBuilder();
        // A null schema leaves enable false and throws with an empty field list.
        if(inputData != null){
            enable = true;
            // An empty time field or empty location list disables scoring without adding a name,
            // since there is no field to report.
            if(timeField.isEmpty()){
                enable = false;
            }else if(!inputData.contains(timeField)){
                enable = false;
                mised.append(timeField);
            }
            if(locations.isEmpty()){
                enable = false;
            }
            else {
                for (String location : locations) {
                    if (!inputData.contains(location)) {
                        enable = false;
                        if (mised.length() > 0) mised.append(", ");
                        mised.append(location);
                    }
                }
            }
            // Factors and covariates are optional: a null or empty list adds no requirement.
            if(factorsList != null && !factorsList.isEmpty()){
                for(String field : factorsList){
                    if(!inputData.contains(field)) {
                        enable = false;
                        if (mised.length() > 0) mised.append(", ");
                        mised.append(field);
                    }
                }
            }
            if(covariatesList != null && !covariatesList.isEmpty()){
                for(String field : covariatesList){
                    if(!inputData.contains(field)) {
                        enable = false;
                        if (mised.length() > 0) mised.append(", ");
                        mised.append(field);
                    }
                }
            }
        }
        if(!enable) throw new ACException(ACStemMessages.INPUT_DATA_NOT_FIT_STP_OR_PPM_MODEL, mised.toString() );
        return enable;
    }

    public VarList getScoreDataDicts() {
        return scoreDataDicts;
    }

    public List<String> getFactorsList() {
        return factorsList;
    }

    public List<String> getCovariatesList() {
        return covariatesList;
    }

    public String getTimeField() {
        return timeField;
    }

    public List<String> getLocations() {
        return locations;
    }

    /**
     * Returns the STPXML.xml entry's data and counts how many of the nine known entry names are
     * present. Entry names in a set are unique, so the count reaches nine only when every one of
     * them exists. A container with one entry or none is not searched and fails as having no
     * model.
     */
    public InputStream findSTPXML(ReadableContainer container){
        int requiredFiles = 0;
        InputStream stpXML = null;
        Set<String> keys = container.getEntriesSet();
        if(keys.size() > 1){
            Iterator<String> iter = keys.iterator();
            while (iter.hasNext()) {
                String key = iter.next();
                if(key.compareTo("STPXML.xml") == 0){
                    ContainerReadEntry entry = container.getEntry(key);
                    stpXML = entry.getData();
                    logger.debug("find STPXML.xml");
                    requiredFiles++;
                }else if(key.compareTo("TrainingInstances.csv") == 0){
                    requiredFiles++;
                }else if(key.compareTo("TrainingInstances.xml") == 0){
                    requiredFiles++;
                }else if(key.compareTo("SpatialCovarianceMatrix.csv") ==0){
                    requiredFiles++;
                }else if(key.compareTo("SpatialCovarianceMatrix.xml") ==0){
                    requiredFiles++;
                }else if(key.compareTo("InverseOfSpatialCovarianceMatrix.csv") ==0){
                    requiredFiles++;
                }else if(key.compareTo("InverseOfSpatialCovarianceMatrix.xml") == 0){
                    requiredFiles++;
                }else if(key.compareTo("BetaCovarianceMatrix.csv") ==0){
                    requiredFiles++;
                }else if(key.compareTo("BetaCovarianceMatrix.xml") == 0){
                    requiredFiles++;
                }
            }
        }
        // A missing STPXML.xml is reported first, before the count of other files is checked.
        if(stpXML == null) throw new ACException(ACMessages.PMML_NOT_EXISTING); //PMML not found
        final int STP_REQUIRED_FILES = 9;
        // For example, a container holding STPXML.xml and all CSV files but only some XML matrices
        // counts fewer than nine and is rejected as an invalid model.
        if(requiredFiles != STP_REQUIRED_FILES) {
            String nm = "STP";
            throw new ACException(ACStemMessages.INVALID_STP_OR_PPM_MODEL, nm);
        }
        return stpXML;
    }

    /**
     * Collects the Predictor names inside the given list element and consumes the reader up to its
     * matching end tag. If the reader is not on that start element, it returns an empty list
     * without moving.
     */
    protected List<String> parsePredictorList(XMLStreamReader xmlReader, VarList varList, String element){

        List<String> predictors = new ArrayList<>();
        if(!xmlReader.isStartElement() || !xmlReader.getLocalName().equals(element))
            return predictors;
        try {
            while (true) {
                int event = XMLHelper.nextTag(xmlReader);
                String tag = xmlReader.getLocalName();

                if ((event == XMLStreamReader.END_ELEMENT) && (tag.equals(element)))
                    break;

                if (event != XMLStreamReader.START_ELEMENT) {
                    continue;
                }
                // Extension subtrees are skipped whole, so Predictor elements nested inside them
                // are not collected.
                if(tag.equals("Extension")){
                    XMLHelper.skipTag(xmlReader, tag);
                }else if(tag.equals("Predictor")) {
                    String name = XMLHelper.getAttributeValue(xmlReader, "name");
                    // Each name is resolved through the dictionary, so this needs DataDictionary
                    // to have been parsed earlier in the document.
                    predictors.add(varList.getVar(name).getName());
                }
            }
        }catch(XMLStreamException e){
            logger.error("Score error: A XML stream exception thrown { " + e + "}");
            throw new ACException(ACMessages.XML_PARSE_ERROR);
        }

        return predictors;
    }

    /**
     * Like getAttributeValue, but a missing attribute is logged with the element name and raised
     * as an XML parse error.
     */
    protected String getAttributeForced(XMLStreamReader xmlReader, String name){
        String result = XMLHelper.getAttributeValue(xmlReader,name);
        if(result == null){
            logger.error("Score error: the attribute " + name + " is required for " + xmlReader.getLocalName());
            throw new ACException(ACMessages.XML_PARSE_ERROR);
        }
        return result;
    }

    protected Map<String, Integer> parseParameterList(XMLStreamReader xmlReader) {

        // Maps each Parameter name to its position among Parameter elements, counting from zero. A
        // repeated name keeps its last position, so names a, b, a give a→2 and b→1, and the map
        // has fewer entries than the highest index implies.
        Map<String, Integer>   parameterList = new HashMap<>();
        int index = 0;
        if (!xmlReader.isStartElement() || !xmlReader.getLocalName().equals("ParameterList")) {
            return parameterList;
        }
        try {
            while(true) {
                int event = XMLHelper.nextTag(xmlReader);
                String tag = xmlReader.getLocalName();

                if ((event == XMLStreamReader.END_ELEMENT) && (tag.equals("ParameterList")))
                    break;

                if (event != XMLStreamReader.START_ELEMENT) {
                    continue;
                }
                if(tag.equals("Extension")){
                    XMLHelper.skipTag(xmlReader, tag);
                }else if(tag.equals("Parameter")){
                    String name = getAttributeForced(xmlReader, "name");
                    parameterList.put(name, index++);
                }
            }
        }catch(XMLStreamException e){
            logger.error("Score error: A XML stream exception thrown { " + e + "}");
            throw new ACException(ACMessages.XML_PARSE_ERROR);
        }
        return parameterList;
    }

    protected boolean parseSTPXML(InputStream input) {
        XMLStreamReader xmlReader = null;

        XMLInputFactory factory = XMLInputFactory.newInstance();
        // Entity references are left unexpanded and external entities are not loaded while reading
        // the model.
        factory.setProperty(XMLInputFactory.IS_REPLACING_ENTITY_REFERENCES, Boolean.FALSE);
        factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);


        try {
            xmlReader = factory.createXMLStreamReader(input, "UTF-8");
            // If the root element is not STPXML, nothing is read and the validity check below
            // throws.
            if (xmlReader.getEventType() == XMLStreamReader.START_DOCUMENT) {
                XMLHelper.nextTag(xmlReader);
                String localName = xmlReader.getLocalName();
                if (localName.equals("STPXML")) {

                    String version = XMLHelper.getAttributeValue(xmlReader, "version");

                    boolean bFinished = false;
                    while(!bFinished){
                        int event = XMLHelper.nextTag(xmlReader);
                        String tag = xmlReader.getLocalName();

                        // Only the closing tag of the root ends the loop; nested end tags and
                        // unrecognized start tags are passed over.
                        if ((event == XMLStreamReader.END_ELEMENT) && (tag.equals("STPXML"))) {
                            bFinished = true;
                            continue;
                        }

                        if (event != XMLStreamReader.START_ELEMENT)
                            continue;
                        //parse dictionary, regression, predictor and parameter lists, AR model, training instances, covariance structure
                        if(tag.equals("DataDictionary")){
                            // DataDictionary must come before FactorList and CovariateList, whose
                            // names are resolved against it.
                            scoreDataDicts = PMMLHelper.createVarList(xmlReader, version);
                        }else if(tag.equals("SpatialTemporalRegression")){
                            hasSpatialTemporalRegression = true;
                        }else if(tag.equals("FactorList")){
                            factorsList = parsePredictorList(xmlReader, scoreDataDicts, "FactorList");
                        }else if(tag.equals("CovariateList")){
                            covariatesList = parsePredictorList(xmlReader, scoreDataDicts, "CovariateList");
                        }else if(tag.equals("ParameterList")){
                            parameterList = parseParameterList(xmlReader);
                        }else if(tag.equals("ARModel")) {
                            hasARModel = true;
                        }else if(tag.equals("TrainingInstances")){
                            // The TrainingInstances element supplies the time field; the location
                            // fields come from its Coordinates entries.
                            timeField = XMLHelper.getAttributeValue(xmlReader, "timeField");
                        }else if(tag.equals("Coordinates")){
                            // Each Coordinates element adds one location field, and seeing at
                            // least one is what marks training instances as present.
                            String location = XMLHelper.getAttributeValue(xmlReader, "field");
                            locations.add(location);
                            hasTrainingInstances = true;
                        } else if(tag.equals("SpatialCovarianceStructure")){
                            hasSpatialCovarianceST = true;
                        }
                    }
                }
            }
        }catch(XMLStreamException e){
            logger.error("Score error: A XML stream exception thrown { " + e + "}");
            throw new ACException(ACMessages.XML_PARSE_ERROR);
        } finally{
            if (xmlReader != null) {
                try {
                    xmlReader.close();
                }catch(XMLStreamException e){
                    logger.error("Score error: A XML stream exception thrown { " + e + "}");
                    throw new ACException(ACMessages.XML_PARSE_ERROR);
                }
            }
        }
        // Validation runs after the reader is closed, and any missing section fails the whole
        // parse with an invalid-model error.
        if(!(isValidSTPXML())){
            String nm = "STP";
            throw new ACException(ACStemMessages.INVALID_STP_OR_PPM_MODEL, nm);
        }


        // Reaching this line means the model is valid; every failure path throws, so callers never
        // receive false.
        return true;
    }

}
