/*
 * Shows a blocking glass pane over a Swing frame or dialog while work runs. The static factory
 * installs or reuses a BlockingGlassPane on the window and wraps it in a handler. startWaitCursor
 * blocks through a daemon helper thread, which is created lazily and reused while it is alive, and
 * endWaitCursor unblocks. Each startTimer wakes the helper thread, which waits 100 ms and then
 * blocks the pane again if the cursor is still needed and the pane is not blocked.
 */
package com.qualara.pes.util;

import com.qualara.pes.ui.component.BlockingGlassPane;
import com.qualara.repository.Copyright;

import java.awt.Component;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * This class handles cursor blocking and unblocking.
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
public class WaitCursorHandler {

	/**
	 * The pane whose block state this handler changes; every block and status query is delegated
	 * to it.
	 */
	private BlockingGlassPane glassPane;
	/**
	 * Helper thread, replaced by startWaitCursor whenever it is null or has ended.
	 */
	private WaitCursorThread timer;
    /**
     * Set by the WaitCursorThread constructor to the handler it serves; the thread reaches the
     * pane only through it.
     */
    private WaitCursorHandler instance;

	/**
	 * Create a WaitCursor handler based on an existing BlockingGlassPane to
	 * control the cursor state of the associated window.
	 * 
	 * @param gp Blocking glass pane
	 */
	public WaitCursorHandler(BlockingGlassPane gp) {
		glassPane = gp;
	}

    /**
     * This method blocks the top-level dialog.
     * @param isBlock indicates action, true - block, false - unblock
     */
    public synchronized void blockDialog(boolean isBlock) {
        glassPane.block(isBlock);
    }

    public synchronized boolean isNoBlock() {
        return glassPane.isZeroBlockCount();
    }
    
    public synchronized boolean isBlocked() {
        return glassPane.isBlocked();
    }
    
	/**
	 * Start the wait cursor.
	 */
	public void startWaitCursor(){
		// A thread that has ended cannot be restarted, so a new one is made in that case.
		if ((timer == null)||(!timer.isAlive())) {
			timer = new WaitCursorThread(this);
		}
		// startTimer blocks at once and wakes run for its delayed recheck.
		timer.startTimer();
	}
	
	/**
	 * End the wait cursor.
	 */
	public void endWaitCursor() {
		// Before any start there is no thread, so ending does nothing.
		if (timer != null) {
			 timer.stopTimer();
	    }
	}	
    
	/**
	 * Create a WaitCursorHandler for the given window, installing
	 *   or re-using a BlockingGlassPane if needed and creating a
	 *   new WaitCursorHandler associated with that BlockingGlassPane.
	 * 
	 * @param window
	 */
	public static WaitCursorHandler createWaitCursorHandler(Window window) {
        Component glassPane = null;
        
        // An existing BlockingGlassPane is kept, so handlers created for the same window share one
        // pane.
        if (window instanceof JFrame) {
            glassPane = ((JFrame)window).getGlassPane();
            if (!(glassPane instanceof BlockingGlassPane)) {
                glassPane = new BlockingGlassPane();
                ((JFrame)window).setGlassPane(glassPane);
            }
        } else if (window instanceof JDialog) {
            glassPane = ((JDialog)window).getGlassPane();
            if (!(glassPane instanceof BlockingGlassPane)) {
                glassPane = new BlockingGlassPane();
                ((JDialog)window).setGlassPane(glassPane);
            }            
        }
        
        WaitCursorHandler rc = new WaitCursorHandler((BlockingGlassPane)glassPane);
        
        return rc;
	}
	
	
	
	private class WaitCursorThread extends Thread {
        static final int INITIAL_DELAY = 100;
        Boolean needCursor = new Boolean(true);

        public WaitCursorThread(WaitCursorHandler wc) {
            super("WaitCursor Thread");
            // Must precede start, since the daemon flag cannot be changed once the thread is
            // alive.
            setDaemon(true);
            // Any block left on the pane by an earlier thread is cleared before this thread
            // starts.
            instance = wc;
            if (instance.isBlocked()){
            	instance.blockDialog(false);
            }
            start();
        }

        public synchronized void startTimer() {
            synchronized(needCursor) {
                needCursor = new Boolean(true);
                instance.blockDialog(true);
                notify();
            }
        }

        public synchronized void stopTimer() {
            synchronized(needCursor) {
                needCursor = new Boolean(false);
                if (instance.isBlocked()) {
                	instance.blockDialog(false);
                }
            }
        }

        public synchronized void run() {
            try {
                while (true) {
                    // The first wait lasts until startTimer notifies; the second pauses
                    // INITIAL_DELAY ms. Both release the thread monitor, so the synchronized
                    // startTimer and stopTimer can run meanwhile.
                    wait();
                    wait(INITIAL_DELAY);
                    synchronized (needCursor) {
                        // If stopTimer ran during the delay, needCursor is false and nothing is
                        // blocked.
                        if(needCursor && !instance.isBlocked()) {
                        	instance.blockDialog(true);
                        }
                    }
                }                   
            } catch (InterruptedException e) {
                // An interrupt ends the loop, and any block still held is released so the window
                // stays usable.
                if (instance.isBlocked()) {
                	instance.blockDialog(false);
                }
            }
        }

	}

}
