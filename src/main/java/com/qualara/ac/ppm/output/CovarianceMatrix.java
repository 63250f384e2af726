/*
 * Holds a named symmetric covariance matrix along with csv and xml file names, and writes it
 * through an OutputStreamHelper. setMatrixData supplies the matrix that exportCovMatCsv writes.
 * The XML export writes a data model built from the name alone.
 */
package com.qualara.ac.ppm.output;

import com.qualara.math.matrix.DenseSymMatrix;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Export covariance matrix data to csv and xml
 * 
 */
public class CovarianceMatrix {

	private String name = "";
	/**
	 * The file names are only reported through the getters and toString. Both exports write to the
	 * stream the caller passes in.
	 */
	private String csvFile = "";
	private String xmlFile = "";

	private DenseSymMatrix covMatData = null;

	/**
	 * Stays 0 until setMatrixData runs.
	 */
	private int nbRows = 0;

	/**
	 * writes the csv data and xml model of the covariance matrix
	 */
	private OutputStreamHelper writeHelper = new OutputStreamHelper();

	public CovarianceMatrix(String name, String csvFile, String xmlFile) {
		this.name = name;
		this.csvFile = csvFile;
		this.xmlFile = xmlFile;
	}

	public String getName() {
		return name;
	}

	public String getCsvFile() {
		return csvFile;
	}

	public String getXmlFile() {
		return xmlFile;
	}

	public DenseSymMatrix getCovMatData() {
		return covMatData;
	}

	/**
	 * The row count is cached when the data is set. A null argument throws NullPointerException at
	 * getNRows.
	 */
	public void setMatrixData(DenseSymMatrix covMatData) {
		this.covMatData = covMatData;
		nbRows = covMatData.getNRows();
	}

	public int getMatrixRows() {
		return nbRows;
	}

	public void exportCovMatCsv(OutputStream csvOutput) throws IOException {
		writeHelper.writeCovMatCsvData(name, covMatData, csvOutput);
	}

	/**
	 * Only the name is passed on, so this export does not depend on setMatrixData having been
	 * called.
	 */
	public void exportCovMatXML(OutputStream xmlOutput) throws IOException {
		writeHelper.writeCovMatDataModel(name, xmlOutput);
	}

	@Override
	public String toString() {
		return "CovarianceMatrix [name=" + name + ", csvFile=" + csvFile
				+ ", xmlFile=" + xmlFile + ", covMatData=" + covMatData
				+ ", nbRows=" + nbRows + ", writeHelper=" + writeHelper + "]";
	}
}
