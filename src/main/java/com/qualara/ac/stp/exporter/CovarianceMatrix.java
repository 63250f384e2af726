package com.qualara.ac.stp.exporter;

import com.qualara.math.matrix.DenseSymMatrix;

import java.io.IOException;
import java.io.OutputStream;

/**
 * This class is used to represent the covariance matrix to be exported.
 */
public class CovarianceMatrix {

    private String name = "";
    private String csvFile = "";
    private String xmlFile = "";
    /**
     * Stays null until setMatrixData is called, so the CSV export and toString see no data before
     * then.
     */
    private DenseSymMatrix covMatData = null;
    /**
     * Stays 0 until setMatrixData runs; after that it is only refreshed by the next setMatrixData
     * call.
     */
    private int nbRows = 0;

    /**
     * helper class to create the xml data
     */
    private OutputStreamHelper writeHelper = new OutputStreamHelper();

    /**
     * constructor of the class.
     * 
     * @param name
     *            The name of the covariance matrix ("SpatialCovarianceMatrix",
     *            "InverseOfSpatialCovarianceMatrix" or
     *            "BetaCovarianceMatrix").
     * @param csvFile
     *            The csv filename of the matrix.
     * @param xmlFile
     *            The xml filename of the matrix.
     */
    public CovarianceMatrix(String name, String csvFile, String xmlFile) {
        this.name = name;
        this.csvFile = csvFile;
        this.xmlFile = xmlFile;
    }

    /**
     * Get name of the matrix
     * 
     * @return The name of the matrix.
     */
    public String getName() {
        return name;
    }

    /**
     * Get csv filename for the matrix
     * 
     * @return The csv filename of the matrix.
     */
    public String getCsvFile() {
        return csvFile;
    }

    /**
     * Get xml filename for the matrix
     * 
     * @return The xml filename of the matrix.
     */
    public String getXmlFile() {
        return xmlFile;
    }

    /**
     * Returns the covariance matrix data.
     * 
     * @return The covariance matrix data.
     */
    public DenseSymMatrix getCovMatData() {
        return covMatData;
    }

    /**
     * Sets the matrix data to the covariance matrix class.
     * 
     * @param matrix
     *            the matrix data.
     */
    public void setMatrixData(DenseSymMatrix matrix) {
        // A null matrix throws NullPointerException on the row count below, after covMatData has
        // already been set to null.
        covMatData = matrix;
        // The row count is read once here, so if the same matrix object is resized later,
        // getMatrixRows still reports the old size.
        nbRows = matrix.getNRows();
    }

    /**
     * Get the matrix rows (=to cols, because its symmatrix).
     */
    public int getMatrixRows() {
        // A symmetric matrix is square, so this is also the column count.
        return nbRows;
    }

    /**
     * Exports/writes the matrix data to a CSV file.
     * 
     * @param csvStream
     *            the output stream
     * 
     * @throws IOException
     *             If writing to the output stream fails.
     */
    public void exportCovMatCsv(OutputStream csvStream) throws IOException {

        // Passes covMatData as it stands, which is null when setMatrixData has not been called.
        writeHelper.writeCovMatCsvData(name, covMatData, csvStream);

    }

    /**
     * <p>
     * Exports the matrix data information model.
     * </p>
     * 
     * @param xmlStream
     *            the output stream
     * 
     * @throws IOException
     *             If writing to the output stream fails.
     */
    public void exportCovMatXML(OutputStream xmlStream) throws IOException {
        // Only the name goes to the data model, not the matrix values or the row count, so this
        // can run before any matrix data is set.
        writeHelper.writeCovMatDataModel(name, xmlStream);
    }

    @Override
    public String toString() {
        return "CovarianceMatrix [name=" + name + ", csvFile=" + csvFile + ", xmlFile=" + xmlFile + ", covMatData=" + covMatData + ", nbRows=" + nbRows + ", writeHelper=" + writeHelper + "]";
    }

}
