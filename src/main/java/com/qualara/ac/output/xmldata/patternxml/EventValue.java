package com.qualara.ac.output.xmldata.patternxml;

import com.qualara.ac.output.xmldata.copyright.Copyright;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Hashtable;

/**
 * <p><b>Description:</b></p>
 * Event Value Model.
 */
@Copyright
public class EventValue
{
    private CutPoints cutPoints;
    private Values values;
    private ID id;
    private String eventTypeID;
    private String size;
    private Hashtable<Integer, String> mIdValueMap;// id and value mapping
    private Hashtable<Integer, Double> mIdCutpointMap;// id and cut value mapping
    /**
     * Cut points are shown in scientific notation with up to two decimals, for example 1234.5
     * becomes "1.23E03".
     */
    private NumberFormat mFormater = new DecimalFormat( "#.##E00" );

    /**
     * get cut point
     * @return
     */
    public CutPoints getCutPoints()
    {
        return cutPoints;
    }

    /**
     * set cut point
     * @param cutPoints
     */
    public void setCutPoints(final CutPoints cutPoints)
    {
        this.cutPoints = cutPoints;
    }
    
    /**
     * get ID
     * @return
     */
    public ID getID()
    {
        return id;
    }

    /**
     * set ID
     * @param id
     */
    public void setID(final ID id)
    {
        this.id = id;
    }

    /**
     * get eventType ID
     * @return
     */
    public String getEventTypeID()
    {
        return eventTypeID;
    }

    /**
     * set eventType ID
     * @param eventTypeID
     */
    public void setEventTypeID(final String eventTypeID)
    {
        this.eventTypeID = eventTypeID;
    }

    /**
     * get size
     * @return
     */
    public String getSize()
    {
        return size;
    }

    /**
     * set size
     * @param size
     */
    public void setSize(final String size)
    {
        this.size = size;
    }

    /**
     * get values
     * @return
     */
    public Values getValues()
    {
        return values;
    }
    
    /**
     * set values
     * @param values
     */
    public void setValues(Values values)
    {
        this.values = values;
    }

    /**
     * get the cut point string by id index
     * @param idIndex
     * @param and
     * @return
     */
    public String getCutpointString( Integer idIndex, String and )
    {
        String intervalStr = "";
        // The map is built lazily on first use; when building fails it stays null and is retried
        // on the next call.
        if ( mIdCutpointMap == null )
        {
            boolean isOK = buildIDandCutpointMap();
            if ( !isOK )
            {
                return intervalStr;
            }
        }

        // Id 0 is the lowest interval, shown as "<=" the next cut point; with only one entry the
        // stored negative infinity is shown alone.
        if ( idIndex == 0 )
        {
            if ( idIndex + 1 < mIdCutpointMap.size() )
            {
                Double dv = mIdCutpointMap.get( idIndex + 1 );
                intervalStr = "(<=" + mFormater.format( dv ) + ")";
            }
            else // there is only base line.
            {
                Double dv = mIdCutpointMap.get( idIndex );
                intervalStr = "(" + mFormater.format( dv ) + ")";
            }
        }
        else if( idIndex == mIdCutpointMap.size() - 1 ) // last value
        {
            Double dv = mIdCutpointMap.get( idIndex );
            intervalStr = "(>" + mFormater.format( dv ) + ")";
        }
        else if( idIndex < mIdCutpointMap.size() ) // inside
        {
            intervalStr = "(>" + mFormater.format( mIdCutpointMap.get( idIndex ) ) + " " + and + "<=" +
                    mFormater.format( mIdCutpointMap.get( idIndex + 1 ) ) + ")";
        }

        return intervalStr;
    }

    /**
     * get value string based on value id.
     */
    public String getValueString( Integer valueID )
    {
        String result = "";
        if ( mIdValueMap == null )
        {
            boolean isOK = buildIDandValueMap();
            if ( !isOK ){
                return result;
            }
        }

        // An unknown id returns null, not the empty string.
        return mIdValueMap.get( valueID );
    }

    /**
     * build id and cutpoint mapping
     * @return
     */
    private boolean buildIDandCutpointMap()
    {
        Integer[] ids = getID().getArray().asIntArray();
        if(ids==null)
        	return false;
        // There must be one more id than cut points, since the first id stands for the open lower
        // bound.
        Double[] values = getCutPoints().getArray().asDoubleArray();
        // if size is not right
        if ( values == null || ids.length != values.length + 1 )
        {
            return false;
        }

        mIdCutpointMap = new Hashtable<Integer, Double>();
        // The first id has no lower cut point, so it is given negative infinity.
        mIdCutpointMap.put( ids[0], Double.NEGATIVE_INFINITY );
        for( int i = 0; i < values.length; i++ )
        {
            mIdCutpointMap.put( ids[i + 1], values[i] );
        }

        return true;
    }

    /**
     * build mapping of id and value.
     * @return
     */
    private boolean buildIDandValueMap()
    {
        Integer[] ids = getID().getArray().asIntArray();
        if(ids==null)
        	return false;
        
        String[] values = getValues().getArray().asStringArray();

        // if size is not right
        if ( values == null || ids.length != values.length )
        {
            return false;
        }

        mIdValueMap = new Hashtable<Integer, String>();
        for( int i = 0; i < values.length; i++ )
        {
            // Ids and values are matched by position; a duplicate id keeps the later value.
            mIdValueMap.put( ids[i], values[i] );
        }

        return true;
    }

}
