/*
 * Shows trace messages and stack traces in a scrolling Swing window, which is built only when the
 * system property com.qualara.pes.DebugWindow is "yes" or "true" in any case. getInstance makes
 * one shared instance. The static println and printStackTrace drop their text until getInstance
 * has been called. While debugging is off, every instance method returns without touching the UI,
 * and closing the window turns debugging off for the rest of the run.
 */
package com.qualara.pes;

import com.qualara.repository.Copyright;

import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * A DebugWindow.  It only functions to display
 * syntax, print stack traces or trace messages
 * when activated at startup via a system property.
 */
@Copyright("\r\n\r\nLicensed Materials - Property of IBM\r\n\r\nIBM SPSS Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright IBM Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with IBM Corp.\r\n\r\n")
public class DebugWindow {
	
	/**
	 * Line cap for the text area. Trimming starts only when a print begins with more than this
	 * many lines, so the area can hold one extra line before it is cut back.
	 */
	protected static final int MAX_CONTENT_ROWS = 100;
	
	private static DebugWindow sInstance;
	
	protected JFrame frame = null;
	protected JTextArea contentArea;
	protected boolean debug = true;
	
    public DebugWindow() {
     
    	String x = System.getProperty("com.qualara.pes.DebugWindow");
    	debug = (x == null) ? false : 
    		(x.equalsIgnoreCase("yes") || x.equalsIgnoreCase("true")) ? true : false;
    	
    	if (debug) {
	        frame = new JFrame();
	        contentArea = new JTextArea();
	        JScrollPane scroller = new JScrollPane(contentArea);
	        frame.getContentPane().add(scroller);
	        
	        frame.setTitle("PES Debug Window");
	        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
	        
	        frame.addWindowListener(new WindowAdapter() {
	            public void windowClosing(WindowEvent e) {
	            	// The frame is disposed on close, so clearing debug stops print and setVisible
	            	// from using it afterwards.
	            	debug = false;
	            }
	        });
	        frame.setSize(new Dimension(400, 250));
    	}
    }
	    
	
	/**
	 * Builds the instance on the first call. The property is read only then, so changing it later
	 * has no effect.
	 */
	public static DebugWindow getInstance() {
		if (sInstance == null) {
			sInstance = new DebugWindow();
		}
		return sInstance;
	}
	   
	public void setVisible(final boolean visible) {
		if (debug) {
			SwingUtilities.invokeLater(
					new Runnable() { 
						public void run() {
							frame.setVisible(visible);
						}
					});
		}
	}

	private boolean isVisible() {
		boolean rc = false;
		if (frame != null) {
			rc = frame.isVisible();
		}
		return rc;
	}
	
	public void print(String str) {
		if (debug) {
			try {
				// Counted before appending, so line lineCount-1 is the old last line, which now
				// holds str. For example, an empty area has one line, and appending "abc" puts the
				// caret at offset 4, the start of the new empty line.
				int lineCount = contentArea.getLineCount();
				
				contentArea.append(str + "\n");
				contentArea.setCaretPosition(contentArea.getLineEndOffset(lineCount-1));
				
				if (lineCount > MAX_CONTENT_ROWS)
					removeTopLines();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
	
	/*
	 * remove lines from top of the text area to prevent the window from just getting bigger and bigger
	 */
	private void removeTopLines() {
		try {
		    while (contentArea.getLineCount() > MAX_CONTENT_ROWS)
		    {
		       int nStart = contentArea.getLineStartOffset(0);
		       int nEnd = contentArea.getLineEndOffset(0);
		        
		       contentArea.replaceRange(null, nStart, nEnd);
		    }
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	
	public static void println(String msg) {
		if (sInstance != null) {
			sInstance.print(msg);
		}
	}
	
	public static void printStackTrace(Exception e) {
		ByteArrayOutputStream oStream = new ByteArrayOutputStream();
		e.printStackTrace(new PrintStream(oStream));
		
		try {
			// The trace is decoded as UTF-8. If that throws, the platform default charset is used
			// instead.
			println(oStream.toString("UTF-8"));
		} catch (Exception e1) {
			println(oStream.toString());
		}
	}
}
