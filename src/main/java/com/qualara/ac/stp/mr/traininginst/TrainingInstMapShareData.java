/*
 * Serializable bundle of data shared with mappers: spatial-temporal locations, per-location means
 * or modes, the largest time index and the arLag value. writeObject emits the locations, the
 * means, then maxTimeIndex and arLag as ints. readObject reads them back in that same order into
 * fresh objects, so the two methods must keep matching order.
 */
package com.qualara.ac.stp.mr.traininginst;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acstem.base.STLocations;
import com.qualara.ac.stp.mr.detectmissing.LocationMeanModeResults;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Map Share data in "Training Instants" task. Include Location Means, max
 * time index and ArLag.     
 */
public class TrainingInstMapShareData implements ACSerializable {

    private static final long serialVersionUID = 5510467566883408749L;

    private STLocations stLocations;
    
    private LocationMeanModeResults locationMeans;

    private int maxTimeIndex = 0;

    private int arLag = 0;

    /**
     * No-arg form used before readObject; locations and means stay null until it fills them.
     */
    public TrainingInstMapShareData() {}

    public TrainingInstMapShareData(STLocations stLocations,
    		LocationMeanModeResults locationMeans, int maxTimeIndex, int arLag) {
        super();
        this.stLocations = stLocations;
        this.locationMeans = locationMeans;
        this.maxTimeIndex = maxTimeIndex;
        this.arLag = arLag;
    }

    /**
     * @return the stLocations
     */
    public STLocations getStLocations() {
        return stLocations;
    }

    /**
     * @return the locationMeans
     */
    public LocationMeanModeResults getLocationMeans() {
        return locationMeans;
    }

    /**
     * Both stLocations and locationMeans must be set here, as from the four-argument constructor
     * or readObject.
     */
    public void writeObject(DataOutput dataOutput) throws IOException {
        stLocations.writeObject(dataOutput);
        locationMeans.writeObject(dataOutput);
        dataOutput.writeInt(maxTimeIndex);
        dataOutput.writeInt(arLag);
    }

    /**
     * Returns this so a caller can read and use the instance in one expression.
     */
    public Object readObject(DataInput dataInput) throws IOException {

        stLocations = new STLocations();
        stLocations.readObject(dataInput);

        locationMeans = new LocationMeanModeResults();
        locationMeans.readObject(dataInput);

        maxTimeIndex = dataInput.readInt();

        arLag = dataInput.readInt();

        return this;
    }

    /**
     * @return the maxTimeIndex
     */
    public int getMaxTimeIndex() {
        return maxTimeIndex;
    }

    /**
     * @param maxTimeIndex the maxTimeIndex to set
     */
    public void setMaxTimeIndex(int maxTimeIndex) {
        this.maxTimeIndex = maxTimeIndex;
    }

    /**
     * @return the arLag
     */
    public int getArLag() {
        return arLag;
    }

    /**
     * @param arLag the arLag to set
     */
    public void setArLag(int arLag) {
        this.arLag = arLag;
    }
}
