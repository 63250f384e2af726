/*
 * Severity levels attached to each event type, INFO to ERROR.
 */
package com.qualara.ae.notification.event;

public enum EventSeverity
{
    INFO,
    WARNING,
    ERROR;
}
