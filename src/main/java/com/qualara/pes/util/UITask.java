/*
 * Makes a Task run or spawn through the PESBrowser singleton and gives subclasses helpers to run
 * code on the AWT event dispatch thread, either blocking or queued.
 */
package com.qualara.pes.util;

import com.qualara.pes.PESBrowser;
import com.qualara.pes.exception.TaskInterruptedException;

import java.awt.EventQueue;
import java.lang.reflect.InvocationTargetException;

/**
 * An extension of task to support basic UI task capabilities.
 */
public abstract class UITask extends Task {

	/**
	 * Runs the task through the browser.
	 */
	public void run() {
		PESBrowser.getInstance().runTask(this);
	}

	/**
	 * Spawn this task through the browser.
	 */
	public void spawn() {
		PESBrowser.getInstance().spawnTask(this);
	}

    /**
     * When already on the dispatch thread it runs inline, because EventQueue.invokeAndWait throws
     * an Error there; an interrupt becomes TaskInterruptedException, and the Runnable's own
     * failure is unwrapped and rethrown.
     */
    protected static void invokeAndWait(Runnable doRun)
    {
        if (EventQueue.isDispatchThread()) {
            doRun.run();
        }
        else {
            try {
            	EventQueue.invokeAndWait(doRun);
            }
            catch (InterruptedException e) {
                throw new TaskInterruptedException();
            }
            catch (InvocationTargetException exn)
            {
                Throwable t = exn.getTargetException();
                if (t instanceof Error) throw (Error)t;
                else throw (RuntimeException)exn.getTargetException();
            }
        }
    }

    protected static void invokeLater(Runnable doRun)
    {
    	EventQueue.invokeLater(doRun);
    }
}
