package com.qualara.pes.util;

import com.qualara.repository.Copyright;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;

/**
 * Visualization Utility static class
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
public class VizUtils {
	
	/**
	 * Register a keystroke on the root pane of the given container.
	 * 
	 * @param container
	 * @param keyEvent
	 * @param action
	 */
	public static void registerKeyStroke(RootPaneContainer container, int keyEvent, AbstractAction action) {
		// Modifiers are 0, so only the bare key triggers the action. Shift, Ctrl and similar
		// combinations do not.
		KeyStroke keyStroke = KeyStroke.getKeyStroke(keyEvent, 0);
		JRootPane rootPane = container.getRootPane();
		// The action key is the key code written in decimal, e.g. VK_ESCAPE (27) becomes "27".
		// Registering the same key code again on this root pane replaces the earlier action.
		final String actionKey = String.valueOf(keyEvent);
		// WHEN_ANCESTOR_OF_FOCUSED_COMPONENT makes the key fire while focus is anywhere inside
		// this root pane.
		rootPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(keyStroke, actionKey);
		rootPane.getActionMap().put(actionKey, action);
	}	
	
	/**
	 * Register escape key stroke so that the given RootPaneContainer is disposed on escape.
	 * 
	 * @param container
	 */
	@Deprecated
	public static void registerEscapeStorke(final RootPaneContainer container) {
		registerKeyStroke(container,
				KeyEvent.VK_ESCAPE,
				new AbstractAction() {
					public void actionPerformed(ActionEvent e) {
						// The window is resolved when the key is pressed, not when it is
						// registered, so the container may be placed in its window later. If it
						// has no window ancestor, nothing happens.
						Window win = SwingUtilities.getWindowAncestor(container.getRootPane());
						if (win != null) {
							win.dispose();
						}
					}
				});
	}
	
	/**
	 * Register escape key stroke so that the given RootPaneContainer is disposed on escape.
	 * 
	 * @param container
	 */
	public static void registerEscapeStroke(final RootPaneContainer container) {
		registerKeyStroke(container,
				KeyEvent.VK_ESCAPE,
				new AbstractAction() {
					public void actionPerformed(ActionEvent e) {
						// The window is found when the key is pressed. A container with no window
						// ancestor is left alone.
						Window win = SwingUtilities.getWindowAncestor(container.getRootPane());
						if (win != null) {
							win.dispose();
						}
					}
				});
	}
	
	/**
	 * Register escape key stroke so that the given RootPaneContainer is disposed
	 * and the given AbstractAction is run. The AbstractAction should include the
	 * call to dispose the container.
	 * 
	 * @param container
	 * @param action
	 */
	@Deprecated
	public static void registerEscapeStorke(RootPaneContainer container, AbstractAction action) {
		registerKeyStroke(container,
				KeyEvent.VK_ESCAPE,
				action);		
	}	
	
	/**
	 * Register escape key stroke so that the given RootPaneContainer is disposed
	 * and the given AbstractAction is run. The AbstractAction should include the
	 * call to dispose the container.
	 * 
	 * @param container
	 * @param action
	 */
	public static void registerEscapeStroke(RootPaneContainer container, AbstractAction action) {
		// The supplied action replaces the default dispose behaviour, so it must dispose the
		// window itself if that is wanted.
		registerKeyStroke(container,
				KeyEvent.VK_ESCAPE,
				action);		
	}	
	
}
