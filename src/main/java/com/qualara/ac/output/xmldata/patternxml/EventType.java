package com.qualara.ac.output.xmldata.patternxml;

import com.qualara.ac.output.xmldata.copyright.Copyright;

/**
 * The event type element of a pattern exploration document.
 */
@Copyright
public class EventType
{
}
