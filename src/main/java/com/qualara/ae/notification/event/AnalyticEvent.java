/*
 * Event that also carries an execution id and a message.
 */
package com.qualara.ae.notification.event;

public interface AnalyticEvent extends Event
{
    public String getExecutionId();
    
    public String getMessage();
}
