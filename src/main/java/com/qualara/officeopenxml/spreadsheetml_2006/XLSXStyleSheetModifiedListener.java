package com.qualara.officeopenxml.spreadsheetml_2006;

/**
 * Classes implementing this interface can register to be
 * notified of style sheet modifications.
 */
public interface XLSXStyleSheetModifiedListener {
	/**
	 * Notification that the style sheet has been modified
	 */
	public void styleSheetModified();
}
