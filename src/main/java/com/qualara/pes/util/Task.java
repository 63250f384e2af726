package com.qualara.pes.util;

import com.qualara.pes.exception.TaskStateException;

// Task a a unit of work of client activity, which can take awhile - usually operations with a server
// To use a task
// 1) extends this class
// 2) implement work. optionally also override prepare, canFinish and finish
//      to coordinate multiple tasks' termination
// 3) create an instance of the subclass with parameters (if any) and drive it
//       through callPrepare, callWork and callFinish
// These protocols define the states of the task through its life cycle
//      so that the work to do can be carefully planned out. 
public abstract class Task
{

    // normal transition
    //    created => preparing => working => finishing => finished
    //    a task may be requested to stop while preparing or working. the task may be stopped cleanly or 
    //        aborted at the discretion of its subclass. but a new cycle cannot be started
    //        until the task hits the finished state first. The finishing stage may be skipped over.
    //    an error or exception may happen in any stage. the fact happened is 
    //        reflected in the state model, but the meaning of whether it is bad or not
    //        is the concern of the subclass.

    public static final int TASK_STATE_CREATED       = 1;
    /**
     * States are single bits so several can be OR-ed into one mask for checkState.
     */
    public static final int TASK_STATE_PREPARING     = 2;
    public static final int TASK_STATE_WORKING       = 4;
    public static final int TASK_STATE_FINISHING     = 8;
    public static final int TASK_STATE_FINISHED      = 16;
    
    private int state = TASK_STATE_CREATED;

    private Object data;
    private Object result;
    private Exception exception;

    private Thread thread;
    /**
     * Cleared at the start of each cycle in callPrepare.
     */
    private boolean interrupted = false;

    private ListenerList taskListeners = new ListenerList();
    
    protected Task() {}
    
    protected Task(Object data)
    {
        this.data = data;
    }

    public synchronized Object getData()
    {
        return data;
    }
    
    protected synchronized void setData(Object data)
    {
        this.data = data;
    }
    
    /**
     * Not synchronized, unlike the other getters; it is written on the thread running callWork.
     */
    public Object getResult()
    {
        return result;
    }

    public synchronized Exception getException()
    {
        return exception;
    }
    
    public synchronized Thread getThread()
    {
        return thread;
    }
    
    protected synchronized void setThread(Thread thread)
    {
        this.thread = thread;
    }
    
    /**
     * True when work or finish threw; the exception stays until the next callPrepare.
     */
    public synchronized boolean isAborted()
    {
        // only an exception counts as abortion; interruption is tracked separately
        if (exception != null)
        {
            return true;
        }
        return false;
    }

    public synchronized boolean isInterrupted()
    {
        return interrupted;
    }
    
    public synchronized int getState()
    {
        return state;
    }
    
    protected void prepare()
    {
        // subclass may override
    }

    protected abstract Object work() throws Exception;

    protected boolean canFinish()
    {
        return true;
    }
    
    protected void finish() throws Exception
    {
        // subclass may override
    }
    
    protected void cleanup() 
    {
        // subclass may override
    }
    
    protected void callPrepare()
    {
        synchronized(this)
        {
            // A new cycle may start only from CREATED or FINISHED; any other state throws
            // TaskStateException.
            checkState(TASK_STATE_FINISHED | TASK_STATE_CREATED);
            result = null;
            exception = null;
            interrupted = false;
            state = TASK_STATE_PREPARING;
        }
        // Listeners are called outside the lock so they can query the task without blocking other
        // threads.
        fireTaskStateEvent(TASK_STATE_PREPARING);
        prepare();
    }
    
    protected void callWork()
    {
        changeState(TASK_STATE_PREPARING, TASK_STATE_WORKING);
        try
        {
            // Exceptions are stored, not thrown, so callFinish can still run and move the task to
            // FINISHED.
            result = work();
        }
        catch (Exception exn)
        {
            exception = exn;
        }
    }
    
    protected void callFinish()
    {
        // Finishing may follow PREPARING directly, skipping work, as the state model allows.
        int fromState = TASK_STATE_PREPARING | TASK_STATE_WORKING;
        // When canFinish is false the FINISHING state and finish() are skipped and the task goes
        // straight to FINISHED.
        if (canFinish())
        {
            changeState(fromState, TASK_STATE_FINISHING);
            fromState = TASK_STATE_FINISHING;
            try
            {
                finish();
            }
            catch (Exception exn)
            {
                // An exception from finish replaces one kept from work.
                exception = exn;
            }
        }
        changeState(fromState, TASK_STATE_FINISHED);
    }
    
    private void changeState(int fromStates, int toState)
    {
        synchronized(this)
        {
            checkState(fromStates);
            state = toState;
        }
        fireTaskStateEvent(toState);
    }
    
    private synchronized void checkState(int states)
    {
        // Example: state WORKING (4) against mask PREPARING|WORKING (6) gives 4, which passes;
        // FINISHED (16) gives 0 and throws.
        if ((state & states) == 0)
        {
            throw new TaskStateException();
        }
    }
    
    public synchronized void interrupt()
    {
        try
        {
            // Outside PREPARING or WORKING the request is dropped without effect.
            checkState(TASK_STATE_PREPARING | TASK_STATE_WORKING);
            interrupted = true;
            if (thread != null)
            {
                // Only signals the thread; work() must check the interrupt status or handle
                // InterruptedException itself.
                thread.interrupt();
            }
        }
        catch (TaskStateException exn)
        {
            // interruption requests outside the preparing or working state are ignored
        }
    }
    
    public void addTaskStateListener(TaskStateListener listener)
    {
        taskListeners.add(listener);
    }

    public void removeTaskStateListener(TaskStateListener listener)
    {
        taskListeners.remove(listener);
    }
    
    private void fireTaskStateEvent(int state)
    {
        Object[] listeners = taskListeners.getListeners();
        if (listeners == null)
        {
            return;
        }
        TaskStateEvent event = new TaskStateEvent(this, state);
        for (int i = 0; i < listeners.length; i++)
        {
            TaskStateListener listener = (TaskStateListener) listeners[i];
            // TASK_STATE_CREATED is never fired, so it has no listener case.
            switch (state)
            {
                case TASK_STATE_PREPARING:
                    listener.taskPreparing(event);
                    break;
                case TASK_STATE_WORKING:
                    listener.taskWorking(event);
                    break;
                case TASK_STATE_FINISHING:
                    listener.taskFinishing(event);
                    break;
                case TASK_STATE_FINISHED:
                    listener.taskFinished(event);
                    break;
            }
        }
    }
    
}
