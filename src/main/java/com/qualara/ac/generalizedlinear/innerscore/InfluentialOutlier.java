package com.qualara.ac.generalizedlinear.innerscore;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acregres.DesignMatrix;
import com.qualara.ac.generalizedlinear.settings.GLESettings;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Record of influential outlier.
 */
public class InfluentialOutlier implements ACSerializable, Cloneable {
    /**
     * The serial version UID, change when class is updated!
     */
    private static final long serialVersionUID = 7349254150790946756L;
    /**
     * Record ID.
     */
    private double recordID; 
    /**
     * Cooks d on this record.
     */
    private double cookDistance; 
    /**
     * Deviance residual on this record.
     */
    private double devianceResidual; 
    /**
     * Observed dependent value on this record.
     */
    private double observed; 
    /**
     * Fitted dependent value on this record.
     */
    private double predicted; 
   
    /**
     * This constructor ignores its arguments and leaves every field at 0; the values must be set
     * through the setters.
     */
    public InfluentialOutlier(GLESettings settings, DesignMatrix dMatrix, double[] beta, double[] h, double phi){}
    public InfluentialOutlier(){}
    /**
	 * Write out properties.
	 * @param dataOutput Output data stream
	 * @throws IOException If there is error while writing to the data object
	 */
    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
    	// The field order here, observed, recordID, predicted, cook's distance and deviance
    	// residual, must match readObject exactly, because the stream holds bare doubles with no
    	// tags.
    	dataOutput.writeDouble(observed);
    	dataOutput.writeDouble(recordID);
    	dataOutput.writeDouble(predicted);
    	dataOutput.writeDouble(cookDistance);
    	dataOutput.writeDouble(devianceResidual);
          
    }
    /**
	 * Read in data
	 * @param dataInput Data input to get the data object
	 * @return The read data object
	 * @throws IOException If there is error while processing with the data object
	 */
    @Override
    public Object readObject(DataInput dataInput) throws IOException {
    	// The fields are read in the same order that writeObject wrote them. Swapping two reads
    	// would silently assign the wrong fields, since every value is a double.
    	observed = dataInput.readDouble();
    	recordID = dataInput.readDouble();
    	predicted = dataInput.readDouble();
    	cookDistance = dataInput.readDouble();
    	devianceResidual = dataInput.readDouble();
        return this;
    }
    /**
	 * Set cooksDistance.
	 * @param cooksDistance  Cooks d on this record.
	 */
    public void setCooksDistance(double cooksDistance) {
        this.cookDistance = cooksDistance;
    }
    /**
	 * Set devianceResidual.
	 * @param devianceResidual  Deviance residual on this record.
	 */
    public void setDevianceResidual(double devianceResidual) {
        this.devianceResidual = devianceResidual;
    }
    /**
	 * Set recordID.
	 * @param recordID Record ID.
	 */
    public void setRecordID(double recordID) {
        this.recordID = recordID;
    }
    /**
	 * Set setObserved.
	 * @param observed Observed dependent value on this record.
	 */
    public void setObserved(double observed) {
        this.observed = observed;
    }
    /**
	 * Set predicted.
	 * @param predicted Fitted dependent value on this record.
	 */
    public void setPredicted(double predicted) {
        this.predicted = predicted;
    }
    
    /**
	 * Get Cooks D.
	 * @return cookDistance  Cooks d on this record.
	 */
    public double getCooksDistance() {
        return cookDistance;
    }
    /**
	 * Get deviance residual.
	 * @return devianceResidual  Deviance residual on this record.
	 */
    public double getDevianceResidual() {
        return devianceResidual;
    }
    /**
	 * Get record ID.
	 * @return recordID Record ID.
	 */
    public double getRecordID() {
        return recordID;
    }
    /**
	 * Get Observed.
	 * @return observed Observed dependent value on this record.
	 */
    public double getObserved() {
        return observed;
    }
    /**
	 * Get Predicted.
	 * @return predicted Fitted dependent value on this record.
	 */
    public double getPredicted() {
        return predicted;
    }
}
