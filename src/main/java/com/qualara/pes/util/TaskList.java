/*
 * Tracks tasks that are still in progress and lets a thread block until none remain. Every access
 * locks the list, and each removal wakes the waiting threads so they check again.
 */
package com.qualara.pes.util;

import com.qualara.repository.Copyright;

import java.util.ArrayList;
import java.util.List;

// a generic task list for tracking enroute tasks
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
public class TaskList
{
    private final List tasksInProgress = new ArrayList(50);
    
    public TaskList() {}
    
    public void add(Task task)
    {
        synchronized(tasksInProgress)
        {
            tasksInProgress.add(task);
        }
    }
    
    public void remove(Task task)
    {
        synchronized(tasksInProgress)
        {
            tasksInProgress.remove(task);
            // Without this, a thread in waitForAllTasksToFinish would keep sleeping after the list
            // became empty.
            tasksInProgress.notifyAll();
        }
    }
    
    public void waitForAllTasksToFinish()
    {
        synchronized(tasksInProgress)
        {
            // every task, failed ones included, must be removed for this to return
            while (!tasksInProgress.isEmpty())
            {
                try
                {
                    // wait releases the list's lock so that add and remove can go ahead; an
                    // interrupt is swallowed and the loop waits again.
                    tasksInProgress.wait();
                }
                catch (InterruptedException exn)
                {
                    // ignore and continue trying to wait for completion
                }
            }
        }
    }
    
}
