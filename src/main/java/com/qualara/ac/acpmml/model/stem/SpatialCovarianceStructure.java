/*
 * Stores four covariance parameters, plus the file locations and dimensions of three matrices: a
 * spatial covariance matrix, its inverse and a beta covariance matrix. Each matrix is set by one
 * call that records its CSV path, XML path, row count and column count together. Until that call,
 * the paths are empty strings and the sizes zero. The scalar parameters keep the MissingValue
 * marker unless the five-argument constructor supplies them. The class only stores and returns
 * values; it reads no files and computes nothing.
 */
package com.qualara.ac.acpmml.model.stem;

import com.qualara.math.MissingValue;

import java.io.Serializable;

public class SpatialCovarianceStructure implements Serializable {
	/**
	 * Both constructors assign this flag, so its initializer value is always replaced.
	 */
	private boolean isEOF2FitTests = true;
	/**
	 * These four stay at the missing marker when the one-argument constructor is used, since no
	 * setters exist for them.
	 */
	private double sigmaSquare = MissingValue.getMissing();
	private double theTa = MissingValue.getMissing();
	private double tauSquare = MissingValue.getMissing();
	private double poweredExp = MissingValue.getMissing();

	/**
	 * Row and column counts and paths stay at zero and empty string until setSpatialCovMatrixFile
	 * runs.
	 */
	private int spatialCovMatrixRow = 0;
	private int spatialCovMatrixCol = 0;
	private String spatialCovMatrixCSVFile = "";
	private String spatialCovMatrixXMLFile = "";

	/**
	 * These keep their defaults until setInverseOfSpatialCovMatrixFile is called.
	 */
	private int inverseOfSpatialCovMatrixRow = 0;
	private int inverseOfSpatialCovMatrixCol = 0;
	private String inverseOfSpatialCovMatrixCSVFile = "";
	private String inverseOfSpatialCovMatrixXMLFile = "";

	/**
	 * These keep their defaults until setBetaCovMatrixFile is called.
	 */
	private int betaCovMatrixRow = 0;
	private int betaCovMatrixCol = 0;
	private String betaCovMatrixCSVFile = "";
	private String betaCovMatrixXMLFile = "";

	public SpatialCovarianceStructure(boolean isEOF) {
		this.isEOF2FitTests = isEOF;
	}

	/**
	 * The arguments come in a different order from the field declarations: poweredExp first, then
	 * sigmaSquare, theTa and tauSquare. Callers must follow this order, because all four are
	 * doubles and a swap would not fail to compile.
	 */
	public SpatialCovarianceStructure(boolean isEOF, double poweredExp, double sigmaSquare, double theTa, double tauSquare) {
		this.isEOF2FitTests = isEOF;
		this.poweredExp = poweredExp;
		this.sigmaSquare = sigmaSquare;
		this.theTa = theTa;
		this.tauSquare = tauSquare;
	}

	/**
	 * set the matrix file path in CSV and XML formats
	 * 
	 * @param csvFile
	 * @param xmlFile
	 */
	public void setSpatialCovMatrixFile(String csvFile, String xmlFile, int matrixRow, int matrixCol) {
		// The sizes are stored exactly as given; nothing compares them with the files' contents or
		// with each other.
		this.spatialCovMatrixCSVFile = csvFile;
		this.spatialCovMatrixXMLFile = xmlFile;
		this.spatialCovMatrixRow = matrixRow;
		this.spatialCovMatrixCol = matrixCol;
	}

	public String getSpatialCovMatrixCSVFile() {
		return this.spatialCovMatrixCSVFile;
	}

	public String getSpatialCovMatrixXMLFile() {
		return this.spatialCovMatrixXMLFile;
	}

	public int getSpatialCovMatrixRow() {
		return this.spatialCovMatrixRow;
	}

	public int getSpatialCovMatrixCol() {
		return this.spatialCovMatrixCol;
	}

	/**
	 * set the inverse of the spatial cov matrix file path
	 * 
	 * @param csvFile
	 * @param xmlFile
	 */
	public void setInverseOfSpatialCovMatrixFile(String csvFile, String xmlFile, int matrixRow, int matrixCol) {
		// Set independently of the forward matrix, so nothing ties this matrix's size to the
		// spatial covariance matrix's size.
		this.inverseOfSpatialCovMatrixCSVFile = csvFile;
		this.inverseOfSpatialCovMatrixXMLFile = xmlFile;
		this.inverseOfSpatialCovMatrixRow = matrixRow;
		this.inverseOfSpatialCovMatrixCol = matrixCol;
	}

	public String getInverseOfSpatialCovMatrixCSVFile() {
		return this.inverseOfSpatialCovMatrixCSVFile;
	}

	public String getInverseOfSpatialCovMatrixXMLFile() {
		return this.inverseOfSpatialCovMatrixXMLFile;
	}

	public int getInverseOfSpatialCovMatrixRow() {
		return this.inverseOfSpatialCovMatrixRow;
	}

	public int getInverseOfSpatialCovMatrixCol() {
		return this.inverseOfSpatialCovMatrixCol;
	}

	/**
	 * Each call replaces all four beta-matrix values together, overwriting any earlier ones.
	 */
	public void setBetaCovMatrixFile(String csvFile, String xmlFile, int matrixRow, int matrixCol) {
		this.betaCovMatrixCSVFile = csvFile;
		this.betaCovMatrixXMLFile = xmlFile;
		this.betaCovMatrixRow = matrixRow;
		this.betaCovMatrixCol = matrixCol;
	}

	public int getBetaCovMatrixRow() {
		return this.betaCovMatrixRow;
	}

	public int getBetaCovMatrixCol() {
		return this.betaCovMatrixCol;
	}

	public String getBetaCovMatrixCSVFile() {
		return this.betaCovMatrixCSVFile;
	}

	public String getBetaCovMatrixXMLFile() {
		return this.betaCovMatrixXMLFile;
	}

	public boolean isEOF2FitTests() {
		return isEOF2FitTests;
	}

	public double getPoweredExp() {
		return poweredExp;
	}

	public double getSigmaSquare() {
		return sigmaSquare;
	}

	public double getTheTa() {
		return theTa;
	}

	public double getTauSquare() {
		return tauSquare;
	}

	@Override
	public String toString() {
		// The text is labelled VariogramParameters and covers the scalar parameters plus the
		// spatial and inverse matrix entries.
		return "VariogramParameters [isEOF2FitTests=" + isEOF2FitTests + ", sigmaSquare=" + sigmaSquare + ", theTa=" + theTa + ", tauSquare="
				+ tauSquare + ", poweredExp=" + poweredExp + ", spatialCovMatrixRow=" + spatialCovMatrixRow + ", spatialCovMatrixCol=" + spatialCovMatrixCol
				+ ", spatialCovMatrixCsvFile=" + spatialCovMatrixCSVFile + ", spatialCovMatrixXMLFile=" + spatialCovMatrixXMLFile
				+ ", inverseOfSpatialCovMatrixRow=" + inverseOfSpatialCovMatrixRow + ", inverseOfSpatialCovMatrixCol=" + inverseOfSpatialCovMatrixCol
				+ ", inverseOfSpatialCovMatrixCsvFile=" + inverseOfSpatialCovMatrixCSVFile + ", inverseOfSpatialCovMatrixXMLFile="
				+ inverseOfSpatialCovMatrixXMLFile + "]";
	}

}
