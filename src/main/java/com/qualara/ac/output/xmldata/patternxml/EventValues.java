package com.qualara.ac.output.xmldata.patternxml;

import com.qualara.ac.output.xmldata.copyright.Copyright;

import java.util.Hashtable;
import java.util.List;

/**
 * <p><b>Description:</b></p>
 * Event values model.
 */
@Copyright
public class EventValues
{
    private List<EventValue> eventValueList;
    Hashtable<Integer, EventValue> mEventTypeAndValues;

    /**
     * get eventValueList
     * @return
     */
    public List<EventValue> getEventValueList()
    {
        return eventValueList;
    }

    /**
     * set eventValueList
     * @param eventValueList
     */
    public void setEventValueList(final List<EventValue> eventValueList)
    {
        this.eventValueList = eventValueList;
        // The lookup is rebuilt on every set; a null list throws here.
        mEventTypeAndValues = new Hashtable<Integer,EventValue>();

        // build the event type lookup here.
        if ( eventValueList.size() > 0 )
        {
            // Only the first entry is checked for a type id; if it has one, every entry must hold
            // a parseable integer or this throws.
            String type = eventValueList.get( 0 ).getEventTypeID();
            // in case there is no eventType definition
            if ( type != null && type.length() > 0 )
            {
                for ( EventValue ev: eventValueList )
                {
                    Integer typeID = Integer.parseInt( ev.getEventTypeID() );
                    mEventTypeAndValues.put( typeID, ev );
                }
            }
        }

    }

    /**
     * get event description.
     * @param eventTypeId
     * @param eventValueId
     * @param and
     * @return
     */
    public String getEventValueDes( Integer eventTypeId, Integer eventValueId, String and )
    {
        String result = "";
        // If no type ids were given, the lookup is empty and this always returns the empty string.
        EventValue ev = mEventTypeAndValues.get( eventTypeId );
        if ( ev != null )
        {
           result = ev.getCutpointString( eventValueId, and );
        }
        return result;
    }
    
    /**
     * get event value description
     * @param eventValueId
     * @return
     */
    public String getEventValueDes( Integer eventValueId)
    {
    	String result = "";
        // the value is looked up in the first event value
    	EventValue eventValue = eventValueList.get(0); 
    	return eventValue.getValueString(eventValueId);
    }
}
