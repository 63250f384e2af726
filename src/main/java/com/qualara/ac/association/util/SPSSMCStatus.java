package com.qualara.ac.association.util;

import java.io.Serializable;

/**
 * The status of the Core model, whether ok, error, or warning.
 */
public class SPSSMCStatus implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Both data arrays hold exactly three slots, so indexes 0 to 2 are valid and any other index
	 * throws ArrayIndexOutOfBoundsException.
	 */
	private static final int DATASIZE = 3;

	private long fErrorCode;
	private short fErrorType;
	private long[] fDiscreteData = new long[DATASIZE];
	private double[] fScaleData = new double[DATASIZE];
	
	/**
	 * Constructs the OK status;
	 */
	public SPSSMCStatus() {};
	
	/**
	 * Constructs a status, warning if justWarning == true, error otherwise.
	 * 
	 * @param errorCode error code to report
	 * @param justWarning indicates warning to the reporter.
	 */
	public SPSSMCStatus(long errorCode, boolean justWarning) {
		fErrorCode = errorCode;
		// The sign of the type encodes the status: 0 means OK (the no-argument constructor),
		// positive means warning, negative means error.
		fErrorType = justWarning ? (short) 1 : (short) -1;
	};
	
	/**
	 * Gets the error code associated with this object.
	 * 
	 * @return error code
	 */
	public long getErrorCode() {
		return fErrorCode;
	}
	
	/**
	 * Indicates the process went ok.
	 * 
	 * @return true if process ok
	 */
	public boolean isOK() {
		// True only for objects made with the no-argument constructor; the other constructor never
		// leaves the type at 0.
		return fErrorType == 0;
	}
	
	/**
	 * Indicates the process generated an error condition.
	 * 
	 * @return true if process generated an error condition
	 */
	public boolean isError() {
		return fErrorType < 0;
	}
	
	/**
	 * Indicates the process ended with a warning.
	 * 
	 * @return true if process ended with a warning
	 */
	public boolean isWarning() {
		return fErrorType > 0;
	}

	/**
	 * Sets the discrete datum at i.
	 * 
	 * @param i is the index to set at
	 * @param dValue is the value to set to
	 */
	public void setDiscreteDatum(int i, long dValue) {
		fDiscreteData[i] = dValue;
	}
	
	/**
	 * Sets the scale datum at i.
	 * 
	 * @param i is the index to set at
	 * @param dValue is the value to set to
	 */
	public void setScaleDatum(int i, double dValue) {
		fScaleData[i] = dValue;
	}
	
	/**
	 * Gets the discrete datum at i.
	 * 
	 * @param i is the index to get at
	 * @return value of discrete datum at i
	 */
	public long getDiscreteDatum(int i) {
		return fDiscreteData[i];
	}
	
	/**
	 * Gets the scale datum at i.
	 * 
	 * @param i is the index to get at
	 * @return value of scale datum at i
	 */
	public double getScaleDatum(int i) {
		return fScaleData[i];
	}
}
