/*
 * Holds one named set of training data, made of field names plus a list of DenseRectMatrix blocks,
 * together with its CSV and XML file names. Both export methods hand the stored data to an
 * OutputStreamHelper. setTrainData must succeed before exporting, because until then the field
 * list and the matrices are null.
 */
package com.qualara.ac.ppm.output;

import com.qualara.math.matrix.DenseRectMatrix;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * 
 * the class is used to store the training instances and export them as CSV data and an XML data model.
 *
 */

public class TrainingInstances
{
    private static final Logger log = LogManager.getLogger(TrainingInstances.class);

    private String name = "";
    private String csvFile = "";
    private String xmlFile = "";
    private List<String> trainFields = null;
    private List<DenseRectMatrix> trainDataMatries = null;
    /**
     * One helper per instance, shared by the CSV export and the XML export.
     */
    private OutputStreamHelper writeHelper = new OutputStreamHelper();

    /**
     * The constructor sets only the name and the file names; the data is attached later through
     * setTrainData.
     */
    public TrainingInstances( String name, String csvFile, String xmlFile)
    {
        super();
        this.name = name;
        this.csvFile = csvFile;
        this.xmlFile = xmlFile;
    }

    /**
     * @return the name
     */
    public String getName()
    {
        return name;
    }

    /**
     * @return the csvFile
     */
    public String getCsvFile()
    {
        return csvFile;
    }

    /**
     * @return the xmlFile
     */
    public String getXmlFile()
    {
        return xmlFile;
    }

    /**
     * @return the trainFields
     */
    public List<String> getTrainFields()
    {
        return trainFields;
    }

    /**
     * @return the trainDataMatries
     */
    public List<DenseRectMatrix> getTrainDataMatries()
    {
        return trainDataMatries;
    }
    
    /**
     * Only the first matrix is checked: the number of field names must equal its column count. For
     * example, 3 fields and a 5-column first matrix are rejected with a debug log entry, and the
     * previously stored data is kept. An empty matrix list makes get(0) throw
     * IndexOutOfBoundsException.
     */
    public void setTrainData(List<String> trainFields, List<DenseRectMatrix> trainDataMatries)
    {
        if( trainFields.size() != trainDataMatries.get( 0 ).getNCols() )
        {
            log.debug( "ERROR : setTrainData()" );  
        }
        else
        {
            this.trainFields = trainFields;
            this.trainDataMatries = trainDataMatries;
        }
    }
    
    public void exportTrainDataCsv( OutputStream output ) throws IOException
    {
        // Writes the field names together with every stored matrix as CSV.
        writeHelper.writeTransPredictorsCsvData( trainFields, trainDataMatries, output );
    }
    
    public void exportTrainDataXML( OutputStream output ) throws IOException
    {
        // The data model is built from the field names alone; the matrices are not used here.
        writeHelper.writeTransPredictorsDataModel( trainFields, output );
    }

    @Override
    public String toString()
    {
        return "TrainingInstances [name=" + name + ", csvFile=" + csvFile + ", xmlFile=" + xmlFile + ", trainFields=" + trainFields + ", trainDataMatries=" + trainDataMatries + ", writeHelper=" + writeHelper + "]";
    }

}
