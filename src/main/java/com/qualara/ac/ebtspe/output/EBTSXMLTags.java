/*
 * Element and attribute names for the exported pattern-exploration XML; ELE_ constants name
 * elements and ATT_ constants name attributes. ModelXMLExporter writes several attributes, such as
 * size, id, vsupport and confidence, as string literals, so renaming a constant here does not
 * rename those.
 */
package com.qualara.ac.ebtspe.output;

public interface EBTSXMLTags
{
    public final static String ELE_EVENTBASEDTIMESERIESPATTERNEXPLORATION = "Event-BasedTimeSeriesPatternExploration";
    public final static String ELE_EventType = "EventType";
    public final static String ELE_ID = "ID";
    public final static String ELE_Values = "Values";
    public final static String ELE_EventValues = "EventValues";
    public final static String ELE_EventValue = "EventValue";
    public final static String ELE_CutPoints = "CutPoints";
    public final static String ELE_TimeInterval = "TimeInterval";
    public final static String ELE_Patterns = "Patterns";
    public final static String ELE_Pattern = "Pattern";
    public final static String ELE_HorizontalSupport = "HorizontalSupport";
    public final static String ELE_Entity = "Entity";
    public final static String ELE_Fields = "Fields";
    public final static String ATT_eventTypeID = "eventTypeID";
    public final static String ATT_vsupport = "vsupport";
    public final static String ATT_TRANSFORMATION = "transformation";
    public final static String ATT_TYPE = "type";
    public final static String ATT_VALUE = "value";
    public final static String ATT_TIME = "time";
    public final static String ATT_ID = "id";
}
