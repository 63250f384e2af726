/*
 * Carries the task whose state changed, as the event source, and the state it entered, exactly as
 * the firing code passed it.
 */
package com.qualara.pes.util;

import com.qualara.repository.Copyright;

import java.util.EventObject;

@Copyright("\r\n" + 
    "\r\n" + 
    "Licensed Materials - Property of Example Corp.\r\n" +
    "\r\n" +
    "Example Products: Sample Services\r\n" + 
    "\r\n" +
    "© Copyright Example Corp. 2000, 2016\r\n" + 
    "\r\n" + 
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n" + 
    "Schedule Contract with Example Corp.\r\n" + 
    "\r\n")
public class TaskStateEvent extends EventObject
{

    private final int state;
    
    public TaskStateEvent(Task task, int state)
    {
        super(task);
        this.state = state;
    }
    
    public Task getTask()
    {
        // The cast holds because the constructor accepts only a Task as the source.
        return (Task) getSource();
    }
    
    public int getState()
    {
        return state;
    }
    
}
