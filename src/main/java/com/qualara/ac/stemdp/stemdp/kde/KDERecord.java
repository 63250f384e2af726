/*
 * Holds one KDE result for a geographic unit at a time index and exposes it as a positional
 * record. Each constructor builds the whole field list up front in a fixed order: the optional id,
 * the geo key values, the optional centroid x and y, the KDE value, the point count, the time, the
 * time index and the optional area. The second constructor keeps that layout but fills the KDE
 * value with 0.0 and the count and time with nulls. getField reads that list, while the getters
 * return the values stored in separate members.
 */
package com.qualara.ac.stemdp.stemdp.kde;

import com.qualara.ac.stemdp.stemdp.base.GeoKeys;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.geometry.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * represents KDERecord.
 * 
 */
public class KDERecord implements Record
{
    /** list of fields */
     private List<DataVal> fields;
    
    /** time value*/
    private double time;
    
    /** time index value*/
    private long timeIndex;
    
    /** geo keys */
    private GeoKeys geoKeys;
    
    /** kde value*/
    private double kdeVal;
    
    /** valid point occurrences*/
    private int pointOccRecordNum;
    
    /** x-coordinate */
    private double xCoordinate;
    
    /** y-coordinate */
    private double yCoordinate;
    
    /** region size */
    private double area;
    
    /** the id value */
    private DataVal geoId;
    
    /**
     * With an id, two geo keys, a centroid and hasRegionSize true, the record has 1 + 2 + 2 + 4 +
     * 1 = 10 fields; with none of the optional parts it has 4.
     */
    public KDERecord(GeoKeys geoKeys, Point centroid, double time, long timeIdx, double kde, int pointOccRecordNum, double area, DataVal geoId, boolean hasRegionSize){
        this.geoKeys = geoKeys;
        this.time = time;
        this.timeIndex = timeIdx;
        this.kdeVal = kde;
        this.pointOccRecordNum = pointOccRecordNum;
        // A null centroid leaves both coordinates at 0.0 for the getters and drops the two
        // coordinate fields.
        if(centroid != null){
            this.xCoordinate = centroid.getX();
            this.yCoordinate = centroid.getY();
        }
        // The area is kept for getRegionSize even when hasRegionSize is false and no area field is
        // added.
        this.area = area;
        this.geoId = geoId;
        
        fields = new ArrayList<DataVal>();
        int geoKeyNum = 0;
        List<DataVal> dataVals = null;
        // A null geoKeys adds no key fields.
        if(geoKeys != null){
            dataVals = geoKeys.getDataVals();
            geoKeyNum = dataVals.size();
        }
        
        if (geoId != null) fields.add(geoId);
        
        for(int i=0; i<geoKeyNum; i++){
            fields.add(dataVals.get(i));
        }
        if(centroid != null){
            fields.add(new RealVal(xCoordinate));
            fields.add(new RealVal(yCoordinate));
        }
        fields.add(new RealVal(kde));
        fields.add(new IntVal(pointOccRecordNum));
        fields.add(new RealVal(time));
        fields.add(new IntVal(timeIdx));
        if(hasRegionSize){  
            fields.add(new RealVal(area));   
        }
    }
    
    public KDERecord(GeoKeys geoKeys, Point centroid, long timeIdx, double area, DataVal geoId, boolean hasRegionSize){
        this.geoKeys = geoKeys;
        this.timeIndex = timeIdx;
        if(centroid != null){
            this.xCoordinate = centroid.getX();
            this.yCoordinate = centroid.getY();
        }
        this.area = area;
        this.geoId = geoId;
        int geoKeyNum = 0;
        fields = new ArrayList<DataVal>();
        List<DataVal> dataVals = null;
        if(geoKeys != null){
            dataVals = geoKeys.getDataVals();
            geoKeyNum = dataVals.size();
        }
        
        if (geoId != null) fields.add(geoId);

        for(int i=0; i<geoKeyNum; i++){
            fields.add(dataVals.get(i));
        }
        if(centroid != null){
            fields.add(new RealVal(xCoordinate));
            fields.add(new RealVal(yCoordinate));
        }
        // Only the KDE slot gets a value; the count and time getters return 0 because those
        // members are never assigned here, while their fields hold nulls.
        fields.add(new RealVal(0.0));
        fields.add(IntVal.makeNull());
        fields.add(RealVal.makeNull());
        fields.add(new IntVal(timeIndex));
        if(hasRegionSize){  
            fields.add(new RealVal(area));   
        }
    }
    
    @Override
    public DataVal getField(int pos)
    {
        // An out-of-range position yields null instead of an exception.
        if ( pos < 0 || pos >= fields.size() )
            return null;
        
        return fields.get(pos);
    }

    @Override
    public int getNumFields()
    {
        return fields.size();
    }


    /**
     * @return the time
     */
    public double getTime() {
        return time;
    }


    /**
     * @return the timeIndex
     */
    public long getTimeIndex() {
        return timeIndex;
    }


    /**
     * @return the geoKeys
     */
    public GeoKeys getGeoKeys() {
        return geoKeys;
    }

    /**
     * @return the kdeVal
     */
    public double getKdeVal() {
        return kdeVal;
    }

    /**
     * @return the pointOccRecordNum
     */
    public int getPointOccRecordNum() {
        return pointOccRecordNum;
    }


    /**
     * @return the xCoordinate
     */
    public double getXCoordinate() {
        return xCoordinate;
    }


    /**
     * @return the yCoordinate
     */
    public double getYCoordinate() {
        return yCoordinate;
    }


    /**
     * @return the region area size
     */
    public double getRegionSize() {
        return area;
    }

    /**
     * 
     * @return the id value
     */
    public DataVal getGeoId(){
        return geoId;
    }
}
