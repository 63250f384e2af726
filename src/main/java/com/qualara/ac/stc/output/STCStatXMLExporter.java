/*
 * Turns a finished model's summary into one StatXML document written through a StAX stream writer.
 * export drives the whole run: it opens the root element, adds namespace attributes and build
 * settings, then fills a ModelDiagnostics section by calling the private writers in a fixed order.
 * Each writer reads the STCInfo and STCModel array held by the OutputStat given at construction.
 * Record counts become named statistics, locations become one coordinate array per dimension, the
 * per-location parameter matrix becomes one space-separated array, and each model is listed as a
 * JSON file entry; failures are rethrown as ACException.
 */
package com.qualara.ac.stc.output;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acstem.base.STLocations;
import com.qualara.ac.acxml.StatXMLHelper;
import com.qualara.ac.acxml.XMLExporter;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.stc.base.STCInfo;
import com.qualara.ac.stc.base.STCMessageService;
import com.qualara.ac.stc.base.STCModel;
import com.qualara.ac.stc.settings.STCSettings;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.utilities.i18n.LocMsg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Builds the StatXML output of the model. 
 */
public class STCStatXMLExporter implements XMLExporter {
    
    /**
     * Written out by export through StatXMLHelper; setDataModel can replace it at any time before
     * export runs.
     */
    private DataModel dataModel = null;
    
    /**
     * Shared source for every writer method: its STCInfo supplies counts, locations, labels and
     * the parameter matrix, and its model array supplies names and cluster labels. It and its
     * STCInfo must be non-null before export, since getStatistics reads STCInfo without a check.
     */
    private OutputStat outputStat;

    /**
     * Written into the build-settings element, and read by writeLU for the name of the location
     * label field.
     */
    private Parameters parameters = null;
    
    private STCSettings setting = null;
    /**
     * Constructor.
     * 
     * @param varList    - VarList(metadata). not used.
     * @param setting    - input settings.
     * @param parameters - parameters.
     * @param dataModel  - the data model.
     * @param outputStat - the output statistics and models.
     */
    public STCStatXMLExporter(VarList varList, STCSettings setting, Parameters parameters, DataModel dataModel, OutputStat outputStat) {
        // The VarList argument is not kept; only these four references are stored for export to
        // read later.
        this.dataModel = dataModel;
        this.outputStat = outputStat;
        this.parameters = parameters;
        this.setting = setting;
    }
    
    /**
     * create StatXMl Header.
     * @param xmlWriter
     */
    private void buildStatXMLHeader(XMLStreamWriter xmlWriter){
        // Each call adds an attribute to the StatXML element opened just before, so this must run
        // before any child element is written, because a stream writer only accepts attributes
        // right after a start tag.
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "version", "1.0");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "xmlns", "http://www.ibm.com/software/analytics/spss/xml/extension");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "xsi:schemaLocation", 
            "http://www.ibm.com/software/analytics/spss/xml/extension http://www.ibm.com/software/analytics/spss/xml/extension/StatXML_7.0.xsd");
    }
        
    /**
     * Return all statistics data in a hash map.
     * 
     * @return  a hash map which contains all statistics data.
     */
    private Map<String, DataVal> getStatistics() {
        // Values are held as DataVal so counts (IntVal) and ratios (RealVal) share one map;
        // writeStatistics turns each into text.
        Map<String, DataVal> statistics = new HashMap<String, DataVal>();
        
        STCInfo stcInfo = this.outputStat.getStcInfo();
        
        double endingPoint = stcInfo.getMaxTime();
        double startingPoint = stcInfo.getMinTime();
        long includeRecords = stcInfo.getNCases();      //included records, number of cases
        long excludedRecords = stcInfo.getNBadCases();
        // Total is included plus excluded records, and every percentage below is a fraction of it
        // rather than a value times 100: for 90 included and 10 excluded, total is 100 and
        // includedPercent is 0.9.
        long totalRecords = includeRecords + excludedRecords; 
        long locations = stcInfo.getNLocations();       //Number of locations
        long repeatedRecords = stcInfo.getNRepeatedCases();
        long conflictRecords = stcInfo.getNConflictCases();
        // Regular records are included records that are neither repeated nor conflicting: with 90
        // included, 5 repeated and 3 conflicting, regular is 82 and RegularPercent is 0.82 of a
        // total of 100.
        long regularRecords = includeRecords - repeatedRecords - conflictRecords;
        statistics.put(STCStatXMLTags.VAL_INCLUDE_RECORDS, new IntVal(includeRecords));
        // Multiplying by 1.0 forces double division; long division would give 0 for any share
        // smaller than the whole.
        statistics.put(STCStatXMLTags.VAL_INCLUDE_PERCENT, new RealVal(includeRecords * 1.0 / totalRecords));
        statistics.put(STCStatXMLTags.VAL_EXCLUDE_RECORDS, new IntVal(excludedRecords));
        statistics.put(STCStatXMLTags.VAL_EXCLUDE_PERCENT, new RealVal( excludedRecords * 1.0 / totalRecords));
        statistics.put(STCStatXMLTags.VAL_TOTAL_RECORDS, new IntVal(totalRecords));
        statistics.put(STCStatXMLTags.VAL_REGULAR_RECORDS, new IntVal(regularRecords));
        statistics.put(STCStatXMLTags.VAL_REGULAR_PERCENT, new RealVal(regularRecords * 1.0 / totalRecords));
        statistics.put(STCStatXMLTags.VAL_REPEATED_RECORDS, new IntVal(repeatedRecords));
        statistics.put(STCStatXMLTags.VAL_REPEATED_PERCENT, new RealVal( repeatedRecords * 1.0 / totalRecords));
        statistics.put(STCStatXMLTags.VAL_CONFLICT_RECORDS, new IntVal(conflictRecords));
        statistics.put(STCStatXMLTags.VAL_CONFLICT_PERCENT, new RealVal( conflictRecords * 1.0 /totalRecords));
        statistics.put(STCStatXMLTags.VAL_STARTING_POINT, new RealVal(startingPoint));
        statistics.put(STCStatXMLTags.VAL_ENDING_POINT, new RealVal(endingPoint));
        // Guards the average against a zero location count, which would otherwise give an infinite
        // or NaN value; with 82 regular records over 41 locations the average is 2.0.
        if(0 == locations){
            statistics.put(STCStatXMLTags.VAL_AVERAGE_NUMBER_OF_TIME_POINTS_PER_LOCATION, new RealVal(0.0));
        } else {
            statistics.put(STCStatXMLTags.VAL_AVERAGE_NUMBER_OF_TIME_POINTS_PER_LOCATION, new RealVal(regularRecords * 1.0 / locations));
        }
        statistics.put(STCStatXMLTags.VAL_TOTAL_NUMBER_OF_VALID_LOCATIONS, new IntVal(locations));
        
        return statistics;
    }
    
    /**
     * 
     * Write all statistics data into an XML file, the statistics data are actually some statistics information
     * in the results windows.
     * 
     * @param xmlWriter the stream writer used to write xml file
     */
    private void writeStatistics(XMLStreamWriter xmlWriter) {
        Map<String, DataVal> statistics = getStatistics();
        // HashMap iteration order is unspecified, so statistic elements come out in no fixed order
        // and readers must find them by name.
        for(Map.Entry<String, DataVal> entry : statistics.entrySet()) {
            StatXMLHelper.writeStatisticElement(xmlWriter, entry.getKey(), entry.getValue().toString());            
        }
    }
    
    /**
     * Writes the locations.
     * 
     * @param xmlWriter    - the parent write element
     * @throws XMLStreamException   - when writing fails
     */
    private void writeLU(XMLStreamWriter xmlWriter) throws XMLStreamException {
        // No location element is written at all when STCInfo holds no locations.
        STLocations loc = outputStat.getStcInfo().getLocations();
        if (null == loc) {
            return;
        }
        int size = loc.getNLocations();
        int dim = loc.getDimension();
        // data is the transpose of the location list, with one row per coordinate dimension and
        // one column per location, so each dimension can be written as one array. With two
        // dimensions and three locations, data[0] holds the three first coordinates and data[1]
        // the three second coordinates.
        Double[][] data = new Double[dim][size];
        /*
         * Separate coordinates by its dimension.
         */
        for (int row = 0; row < dim; row++ ) {
            for (int col = 0; col < size; col++) {
                data[row][col] = loc.getLocation(col).getCoordinate(row);
            }
        }
        
        /*
         * Process location labels (String) later.
         */
        ParamParser parser = ParamParser.getParser(this.parameters);
        
        List<String> coords = new ArrayList<String>();
        // Coordinate names are coordinate0, coordinate1 and so on in dimension order, matching the
        // row order of data.
        for (int i = 0; i < dim; i++) {     //location dimensions (X,Y) create data coordinates.
            coords.add(String.format("%s%d", "coordinate", i));
        }
        // index walks the rows of data in step with coords, and is later reset to fill the label
        // array.
        int index = 0;
        
        xmlWriter.writeStartElement("MultivariateData");  //StatXML -> Location.
        xmlWriter.writeAttribute("description", "Locations");
        
        /*
         * Coordinates data.
         */
        xmlWriter.writeStartElement("CoordinatesGroup");
        xmlWriter.writeAttribute("description", "Coodinates of locations");
        for (String coord: coords) {    //each data per element
            StatXMLHelper.writeCoordinatesElement(xmlWriter, "observed", coord, null, data[index++], 1);
        }
        xmlWriter.writeEndElement();  //CoordinatesGroup
        
        /*
         * Labels.
         */
        DataVal[] labels = outputStat.getStcInfo().getLocLabels();
        // The label group is written only when labels exist; a null entry becomes a single space
        // so the string array keeps the same length as labels.
        if (null != labels && labels.length>0) {
            xmlWriter.writeStartElement("CoordinatesGroup");
            xmlWriter.writeAttribute("description", "Labels of locations");
            if (null != labels) {
                String[] strLabels = new String[labels.length];
                index = 0;
                for (DataVal label: labels) {
                    if(label != null) {
                        strLabels[index++] = label.toString();
                    } else {
                        strLabels[index++] = " ";   //space
                    }
                }
                // The field name shown for the labels comes from the locationLabel parameter.
                String labelField = parser.getString("locationLabel");
                StatXMLHelper.writeCoordinatesElement(xmlWriter, "observed", labelField, null, strLabels, 2);
            }
            xmlWriter.writeEndElement();  //CoordinatesGroup
        }
        // Closes MultivariateData, which holds the coordinates group and, when present, the labels
        // group.
        xmlWriter.writeEndElement();  //MultivariateData
    }
    /**
     * write Bj values,
     * <Matrix nbRows="" nbCols=""></Matrix>
     * The model parameter vector for each location, one row per location.
     * @param xmlWriter
     * @throws XMLStreamException
     */
    private void writeBj(XMLStreamWriter xmlWriter) throws XMLStreamException{
        // Nothing is written when STCInfo has no parameter matrix; nCols is taken from the first
        // row, so every row is expected to have that length.
        double[][] bj = this.outputStat.getStcInfo().getBj();
        if(null == bj){
            return;
        }
        
        long nRows = bj.length;
        long nCols = bj[0].length;
        xmlWriter.writeStartElement("Matrix");
        xmlWriter.writeAttribute("nbRows", String.valueOf(nRows));
        xmlWriter.writeAttribute("nbCols", String.valueOf(nCols));
        xmlWriter.writeAttribute("rowMajor", "true");
        xmlWriter.writeAttribute("description", "Model parameter vector for each location");
        xmlWriter.writeStartElement("Array");
        xmlWriter.writeAttribute(STCStatXMLTags.ATT_TYPE, "real");
        // n is the total value count, rows times columns, for example 6 for a 2 by 3 matrix.
        xmlWriter.writeAttribute("n", String.valueOf(nRows * nCols));
        
        long count = 0l;
        long total = nRows * nCols;
        for(int row = 0; row<nRows; row++){
            for(int col = 0; col<nCols; col++){
                double d = bj[row][col];
                // Values go out row by row as one text run separated by single spaces; only the
                // last value, where count equals total minus 1, has no trailing space, so a 2 by 3
                // matrix yields five values followed by spaces and a bare sixth.
                if(count < total - 1){
                    xmlWriter.writeCharacters(Double.toString(d) + " ");
                }
                else{
                    xmlWriter.writeCharacters(Double.toString(d));
                }
                count++;
            }
        }
        xmlWriter.writeEndElement();//Array
        xmlWriter.writeEndElement();//Matrix
    }//end writeBj
    
    /**
     * write to StatXML
     * <DataGroup>
     * <Files>
     * <File name="1" type=".json" />
     * <File name="2" type=".json" />
     * </Files> 
     * </DataGroup>
     * @param xmlWriter
     */
    private void WriteModels(XMLStreamWriter xmlWriter)throws XMLStreamException{
        STCModel[] models = this.outputStat.getStcModels();
        // A null model array writes nothing; otherwise each model gets one File entry named after
        // the model and typed .json.
        if(null != models){
            xmlWriter.writeStartElement("DataGroup");
            xmlWriter.writeStartElement(STCStatXMLTags.ELE_FILES);
            for(STCModel model : models){
                xmlWriter.writeStartElement(STCStatXMLTags.ELE_FILE);
                xmlWriter.writeAttribute("name", model.getName());
                xmlWriter.writeAttribute(STCStatXMLTags.ATT_TYPE, ".json");
                xmlWriter.writeEndElement(); //ELE_FILE
            }
            xmlWriter.writeEndElement(); //ELE_FILES
            xmlWriter.writeEndElement(); //DataGroup
        }
    }
    
    /**
     * 
     * Writes the cluster labels of each model to XML, as "cluster_" followed by the cluster label number.
     * 
     * @param xmlWriter
     */
     public void writeClusterLables(XMLStreamWriter xmlWriter) {
         // Each model gets its own UnivariateData element even when it has no cluster labels, in
         // which case its Coordinates element stays empty.
         STCModel[] models = this.outputStat.getStcModels(); 
         if ( null == models ) {
             return;
         }
         try {
             for ( STCModel model : models ) {
                 xmlWriter.writeStartElement("UnivariateData");
                 xmlWriter.writeAttribute("description", "Labels for model in " + model.getName());
                 xmlWriter.writeStartElement("Coordinates");
                 xmlWriter.writeAttribute("feature", "statistic");
                 xmlWriter.writeAttribute("statistic", "Cluster Labels");
                 int[] intLabels = model.getClusterLabel();
                 if ( null != intLabels ) {
                     String[] labels = new String[intLabels.length];
                     int index = 0;
                     for ( int iLabel : intLabels ) {
                         // A cluster label of 3 becomes the string cluster_3.
                         labels[index++] = String.format("%s%d", "cluster_", iLabel);
                     }
                     XMLHelper.writeArrayElement(xmlWriter, labels);
                 }
                 xmlWriter.writeEndElement();
                 xmlWriter.writeEndElement();
             }
         } catch (Exception e) {
             // Any writer failure is wrapped, with its cause kept, in an ACException.
             throw new ACException(e, ACMessages.STATXML_EXPORT_ERROR);
         }
     }
    /* (non-Javadoc)
     * @see com.qualara.ac.acxml.XMLExporter#export(javax.xml.stream.XMLStreamWriter)
     */
    @Override
    public void export(XMLStreamWriter xmlWriter) {
        try {
            // The call order here fixes the document layout: build settings and data model first,
            // then the DescriptiveModel with its diagnostics.
            xmlWriter.writeStartDocument();
            xmlWriter.writeStartElement("StatXML");
            // Must follow the StatXML start tag directly, since it adds attributes to that
            // element.
            buildStatXMLHeader(xmlWriter);
            StatXMLHelper.writeBuildSettingsElement(xmlWriter, this.parameters);
            StatXMLHelper.writeDataModelElement(xmlWriter, this.dataModel);
            //<DescriptiveModel modelID="stc">
            xmlWriter.writeStartElement("DescriptiveModel");
            xmlWriter.writeAttribute("modelID", "stc");
            //<ModelDiagnostics>
            xmlWriter.writeStartElement("ModelDiagnostics");
            writeStatistics(xmlWriter);
            writeClusterLables(xmlWriter);
            writeLU(xmlWriter); //Location
            // The parameter matrix and the model file list are written only as a pair, when both
            // the matrix and the model array exist.
            double[][] bj = this.outputStat.getStcInfo().getBj();
            STCModel[] models = this.outputStat.getStcModels();
            if(null != bj && models != null){
                writeBj(xmlWriter);
                WriteModels(xmlWriter);
            }
            // Warnings come last inside ModelDiagnostics.
            WriteMessage(xmlWriter);
            //</ModelDiagnostics>
            xmlWriter.writeEndElement();
            //</DescriptiveModel>
            xmlWriter.writeEndElement();
            // Closes the StatXML root element.
            xmlWriter.writeEndElement();
            xmlWriter.writeEndDocument();
        }catch (Exception e) {
            // A failure in any step above, including in the helpers, surfaces as one ACException
            // with the cause attached.
            throw new ACException(e, ACMessages.STATXML_EXPORT_ERROR);
        }
    }
    private void WriteMessage(XMLStreamWriter xmlWriter){
        try{
            // Warnings come from the shared message service instance rather than from OutputStat;
            // a null or empty set adds no Message elements.
            Set<LocMsg> msgs = STCMessageService.getIntance().getWarningMessages();
            if(null == msgs || 0 == msgs.size()){
                return;
            }
            for(LocMsg msg : msgs){
                xmlWriter.writeStartElement("Message");
                xmlWriter.writeAttribute("type", "warning");
                // Only the message code is written as element text, not a formatted message.
                xmlWriter.writeCharacters(msg.getCode());
                xmlWriter.writeEndElement();
            }
        }catch(XMLStreamException e){
            throw new ACException(e, ACMessages.STATXML_EXPORT_ERROR);
        }
    }
    public DataModel getDataModel() {
        return dataModel;
    }

    public void setDataModel(DataModel dataModel) {
        this.dataModel = dataModel;
    }
   
}
