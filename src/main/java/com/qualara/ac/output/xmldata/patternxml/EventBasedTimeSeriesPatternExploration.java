package com.qualara.ac.output.xmldata.patternxml;

import com.qualara.ac.output.xmldata.copyright.Copyright;

/**
 * <p><b>Description:</b></p>
 * Event based time-series pattern exploration model.
 */
@Copyright
public class EventBasedTimeSeriesPatternExploration
{
	/**
	 * Plain holder; every part stays null until its setter is called.
	 */
	private EventType eventType;

	/**
	 * EventValues builds its event type lookup in its own setter, so it must be given a complete
	 * list.
	 */
	private EventValues eventValues;

	private TimeInterval timeInterval;

	private Patterns patterns;

	private HorizontalSupport horizontalSupport;

	/**
	 * get eventType
	 * @return
	 */
	public EventType getEventType()
	{
		return eventType;
	}

	/**
	 * set eventType
	 * @param eventType
	 */
	public void setEventType(final EventType eventType)
	{
		this.eventType = eventType;
	}

	/**
	 * get eventValues
	 * @return
	 */
	public EventValues getEventValues()
	{
		return eventValues;
	}

	/**
	 * set eventValues
	 * @param eventValues
	 */
	public void setEventValues(final EventValues eventValues)
	{
		this.eventValues = eventValues;
	}
	
	/**
	 * get timeInterval
	 * @return
	 */
	public TimeInterval getTimeInterval()
	{
		return timeInterval;
	}

	/**
	 * set timeInterval
	 * @param timeInterval
	 */
	public void setTimeInterval(final TimeInterval timeInterval)
	{
		this.timeInterval = timeInterval;
	}

	/**
	 * get patterns
	 * @return
	 */
	public Patterns getPatterns()
	{
		return patterns;
	}

	/**
	 * set patterns
	 * @param patternList
	 */
	public void setPatterns(final Patterns patternList)
	{
		this.patterns = patternList;
	}

	/**
	 * get horizontalSupport
	 * @return
	 */
	public HorizontalSupport getHorizontalSupport()
	{
		return horizontalSupport;
	}

	/**
	 * set horizontalSupport
	 * @param horizontalSupport
	 */
	public void setHorizontalSupport(final HorizontalSupport horizontalSupport)
	{
		this.horizontalSupport = horizontalSupport;
	}
}
