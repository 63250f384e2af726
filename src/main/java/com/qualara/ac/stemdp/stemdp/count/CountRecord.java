/*
 * Holds one count result as a record. The constructor builds a fixed field list once; getField
 * serves positions from that list, and the getters return the raw values passed in. Field order
 * is: geo id if it is non-null, geo key values, region names, time index, count, area, x, y. For
 * example, with an id, two geo keys and no region names there are 8 fields, and the time index
 * sits at position 3.
 */
package com.qualara.ac.stemdp.stemdp.count;

import com.qualara.ac.stemdp.stemdp.base.GeoKeys;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;

import java.util.ArrayList;
import java.util.List;

public class CountRecord implements Record {

    private List<DataVal> fields;
    private GeoKeys geoKeys;
    private int countVal;
    private long timeIndex;
    private double area;
    private double xCoordValue;
    private double yCoordValue;
    private DataVal geoId;

    /**
     * A null geoId, geoKeys or regionNamelist adds no fields, which shifts the positions of every
     * later field; the five trailing values are always present.
     */
    public CountRecord(GeoKeys geoKeys, List<DataVal> regionNamelist, long timeIndex, int countVal, double area, double xCoordValue, double yCoordValue, DataVal geoId) {
        this.geoId = geoId;
        this.geoKeys = geoKeys;
        this.countVal = countVal;
        this.timeIndex = timeIndex;
        this.area = area;
        this.xCoordValue = xCoordValue;
        this.yCoordValue = yCoordValue;

        this.fields = new ArrayList<DataVal>();
        if (geoId != null) {
            fields.add(geoId);
        }
        List<DataVal> dataVals = null;
        int geoKeyNum = 0;
        if (geoKeys != null) {
            dataVals = geoKeys.getDataVals();
            geoKeyNum = dataVals.size();
        }

        for (int i = 0 ; i < geoKeyNum; i++) {
            fields.add(dataVals.get(i));
        }

        if (regionNamelist != null) {
            for (DataVal dt: regionNamelist) {
                fields.add(dt);
            }
        }

        // timeIndex is narrowed to int here, so values beyond the int range wrap, while
        // getTimeIndex still returns the full long.
        fields.add(new IntVal((int)timeIndex));
        fields.add(new IntVal(countVal));
        fields.add(new RealVal(area));
        fields.add(new RealVal(xCoordValue));
        fields.add(new RealVal(yCoordValue));
    }

    @Override
    public DataVal getField(int pos) {
        // An out-of-range position returns null instead of throwing.
        if (pos < 0 || pos >= fields.size())
            return null;

        return fields.get(pos);
    }

    @Override
    public int getNumFields() {
        return fields.size();
    }

    public GeoKeys getGeoKeys() {
        return geoKeys;
    }

    public int getCount() {
        return countVal;
    }

    public long getTimeIndex() {
        return timeIndex;
    }

    public double getArea() {
        return area;
    }

    public double getCoordX() {
        return xCoordValue;
    }

    public double getCoordY() {
        return yCoordValue;
    }

    public DataVal getGeoID() {
        return geoId;
    }

}
