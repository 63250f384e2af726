/*
 * Holds one named set of training data: the CSV and XML file names it belongs to, plus the
 * training field names and their data matrices. setTrainData stores fields and matrices only when
 * the field count matches the column count of the first matrix. The two export methods pass the
 * stored values to a per-instance OutputStreamHelper, which writes the data as CSV or the field
 * list as an XML data model.
 */
package com.qualara.ac.stp.exporter;

import com.qualara.math.matrix.DenseRectMatrix;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TrainingInstances {

    static private final Logger log = LogManager.getLogger(TrainingInstances.class);
    private String name = "";
    private String csvFile = "";
    private String xmlFile = "";
    private List<String> trainFields = null;
    private List<DenseRectMatrix> trainDataMatries = null;

    private OutputStreamHelper writeHelper = new com.qualara.ac.stp.exporter.OutputStreamHelper();

    public TrainingInstances(String name, String csvFile, String xmlFile) {
        this.name = name;
        this.csvFile = csvFile;
        this.xmlFile = xmlFile;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @return the csvFile
     */
    public String getCsvFile() {
        return csvFile;
    }

    /**
     * @return the xmlFile
     */
    public String getXmlFile() {
        return xmlFile;
    }

    /**
     * @return the trainFields
     */
    public List<String> getTrainFields() {
        return trainFields;
    }

    /**
     * @return the trainDataMatries
     */
    public List<DenseRectMatrix> getTrainDataMatries() {
        return trainDataMatries;
    }

    /**
     * Rejects the pair with a debug log, leaving earlier data in place, when the field count
     * differs from the first matrix's columns; e.g. three fields with a five-column matrix are
     * ignored. Only the first matrix is checked, and an empty matrix list throws here.
     */
    public void setTrainData(List<String> trainFields, List<DenseRectMatrix> trainDataMatries) {
        if (trainFields.size() != trainDataMatries.get(0).getNCols()) {
            log.debug("ERROR : setTrainData()");
            return;
        }
        this.trainFields = trainFields;
        this.trainDataMatries = trainDataMatries;
    }

    /**
     * Until a successful setTrainData, the fields and matrices handed to the helper are still
     * null.
     */
    public void exportTrainDataCsv(OutputStream output) throws IOException {
        writeHelper.writeTransPredictorsCsvData(trainFields, trainDataMatries, output);
    }

    public void exportTrainDataXML(OutputStream output) throws IOException {
        writeHelper.writeTransPredictorsDataModel(trainFields, output);
    }

    @Override
    public String toString() {
        return "TrainingInstances [name=" + name + ", csvFile=" + csvFile + ", xmlFile=" + xmlFile + ", trainFields="
                + trainFields + ", trainDataMatries=" + trainDataMatries + ", writeHelper=" + writeHelper + "]";
    }

}
