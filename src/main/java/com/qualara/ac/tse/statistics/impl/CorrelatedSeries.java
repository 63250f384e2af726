package com.qualara.ac.tse.statistics.impl;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.actimeseries.meta.SeriesID;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Used to keep the information of the correlated series.
 */
public class CorrelatedSeries implements ACSerializable{
    private static final long serialVersionUID = -5373172963391522271L;

    protected SeriesID serieID;
    protected SeriesID corrSeriesID;
    protected int lag;
    protected double ccfVal;
    
    /**
     * Default empty constructor.
     */
    public CorrelatedSeries(){
        serieID = null;
        corrSeriesID = null;
        lag = 0;
        ccfVal = 0.00d;
    }
    
    /**
     * Constructor for CorrelatedSeries.
     * @param serieID ID of the reference series.
     * @param corrSeriesID ID of the series which is correlated to the reference series.
     * @param lag lag of the cross correlation value
     * @param ccfVal cross correlation value of the two correlated series at specified lag 
     */
    public CorrelatedSeries(SeriesID serieID, SeriesID corrSeriesID, int lag, double ccfVal){
        this.serieID = serieID;
        this.corrSeriesID = corrSeriesID;
        this.lag = lag;
        this.ccfVal = ccfVal;
    }
    
    /** {@inheritDoc} */
    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // Fields are written in a fixed order (reference ID, correlated ID, lag, value), and
        // readObject must read them back in that same order.
        ACSerializationUtils.writeObject(SeriesID.class, serieID, dataOutput);
        ACSerializationUtils.writeObject(SeriesID.class, corrSeriesID, dataOutput);
        dataOutput.writeInt(lag);
        dataOutput.writeDouble(ccfVal);
    }

    /** {@inheritDoc} */
    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        // Overwrites this instance and returns it, so a reader can reuse one object across
        // records.
        serieID = ACSerializationUtils.readObject(SeriesID.class, dataInput);
        corrSeriesID = ACSerializationUtils.readObject(SeriesID.class, dataInput);
        lag = dataInput.readInt();
        ccfVal = dataInput.readDouble();
        return this;
    }

    public SeriesID getSerieID() {
        return serieID;
    }

    public SeriesID getCorrSeriesID() {
        return corrSeriesID;
    }

    public int getLag() {
        return lag;
    }

    public double getCcfVal() {
        return ccfVal;
    }

    /**
     * Covers all four fields, matching equals. The value is hashed through its bit pattern, so NaN
     * hashes consistently and 0.0 and -0.0 hash differently.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        long temp;
        temp = Double.doubleToLongBits(ccfVal);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        result = prime * result
                + ((corrSeriesID == null) ? 0 : corrSeriesID.hashCode());
        result = prime * result + lag;
        result = prime * result
                + ((serieID == null) ? 0 : serieID.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        CorrelatedSeries other = (CorrelatedSeries) obj;
        // Compares bit patterns rather than using ==, so two NaN values are equal and 0.0 differs
        // from -0.0. This keeps equals consistent with hashCode.
        if (Double.doubleToLongBits(ccfVal) != Double
                .doubleToLongBits(other.ccfVal))
            return false;
        if (corrSeriesID == null) {
            if (other.corrSeriesID != null)
                return false;
        } else if (!corrSeriesID.equals(other.corrSeriesID))
            return false;
        if (lag != other.lag)
            return false;
        if (serieID == null) {
            if (other.serieID != null)
                return false;
        } else if (!serieID.equals(other.serieID))
            return false;
        return true;
    }
    
    /**
     * Copy all data members from the correlated series.
     * @param corrSeries the correlated series to copy from
     */
    public void copy(CorrelatedSeries corrSeries){
        // Series IDs are shared by reference, not duplicated, so both objects point to the same
        // SeriesID instances.
        this.serieID = corrSeries.serieID;
        this.corrSeriesID = corrSeries.corrSeriesID;
        this.lag = corrSeries.lag;
        this.ccfVal = corrSeries.ccfVal;
    }
    
}
