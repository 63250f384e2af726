package com.qualara.pes.help;

import com.qualara.pes.util.UIInternationalization;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

/**
 * Provides an easy way for clients storing help keys in resource bundles
 * to associate Actions and KeyEvents and a Helper instance's
 * handleHelp() method.
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n") 
public class HelpUtil {

	/**
	 * The F1 keystroke that triggers help.
	 */
	private static final KeyStroke HELP_KEY_STROKE = KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0);

	
	/**
	 * Creates an Action for this help key that can be used on a button on a panel. 
	 * @param helper
	 * @param helpKey
	 * @return the help action, labelled with the localized help button text
	 */
	public static AbstractAction getHelpButtonAction(final Helper helper, final String helpKey) {
		return new HelpAction(helper, helpKey, UILocale.getLabel(UIInternationalization.BUTTONPANEL_HELP));
	} // ---- getHelpButtonAction(final Helper, final String)

	
	/**
	 * Associates an F1 keystroke to this help key that will trigger an Action will call
	 * the helper.handleHelp(helpKey).
	 * @param comp A JComponent to add the F1
	 * @param helper The Helper class for handling help
	 * @param helpKey The key to pass to handleHelp().
	 */
	public static void addHelpKeyListener(final JComponent comp, final Helper helper, final String helpKey) {
		HelpAction action = new HelpAction(helper, helpKey);
		// Uses the WHEN_FOCUSED input map, so F1 fires only while this exact component has focus,
		// not its children.
		comp.getInputMap().put(HELP_KEY_STROKE, "HELP"); 
		// Binding under the shared "HELP" name replaces any earlier help action on this component.
		comp.getActionMap().put("HELP", action);
	} // ----- addHelpKeyListener(JComponent, Helper, String)

	
	/**
	 * Associates an F1 keystroke to this help key that will trigger an Action will call
	 * the helper.handleHelp(helpKey).  This method recursively associates these with all
	 * child components of the passed component.
	 * @param comp A JComponent to add the F1
	 * @param helper The Helper class for handling help
	 * @param helpKey The key to pass to handleHelp().
	 */
	public static void addHelpKeyListenerRecursively(final JComponent comp, final Helper helper, final String helpKey) {
		// One action instance is shared by the whole subtree, so every component reports the same
		// help key.
		HelpAction action = new HelpAction(helper, helpKey);
		addHelpKeyRecursively(comp, action);
	} // ----- addHelpKeyListenerRecursively(final JComponent , final Helper , final String)
	
	
	/**
	 * Associates all JComponents in this dialog, and their children, with the F1 help.
	 * See addHelpKeyListenerRecursively(JComponent, Helper, String).
	 * @param dialog
	 * @param helper
	 * @param helpKey
	 */
	public static void addHelpKeyListener(final JDialog dialog, final Helper helper, final String helpKey) {
		// Only the content pane's components are bound; the root pane, menu bar and glass pane get
		// no F1 binding.
		Container container = dialog.getContentPane();
		
		for (Component component : container.getComponents()) {
			if (component instanceof JComponent) {
				// Non-Swing AWT children are skipped because only JComponents carry input and
				// action maps.
				addHelpKeyListenerRecursively((JComponent)component, helper, helpKey);
			}
		}
	} // ----- addHelpKeyListener(JDialog, Helper, String)
	

	/**
	 * Associates all JComponents in this frame with the F1 help.
	 * See addHelpKeyListener(JComponent, Helper, String).
	 * @param frame
	 * @param helper
	 * @param helpKey
	 */
	public static void addHelpKeyListener(final JFrame frame, final Helper helper, final String helpKey) {
		Container container = frame.getContentPane();
		
		for (Component component : container.getComponents()) {
			if (component instanceof JComponent) {
				// Like the JDialog overload this binds each child and all of its descendants, so F1
				// works while any of them has focus.
				addHelpKeyListenerRecursively((JComponent)component, helper, helpKey);
			}
		}
	} // ----- addHelpKeyListener(JFrame, Helper, String)
	
	
	/**
	* Binds an ActionListener to F1 on the given root component, wrapping it
	* in an AbstractAction when needed.
	* @param root
	* @param action
	*/
	public static void addHelpKeyStroke(final JComponent root, final ActionListener action) {
		// The ancestor map makes F1 reach this root whenever any descendant has focus, so one
		// binding covers the whole tree.
		root.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(HELP_KEY_STROKE, "HELP");
		
		// An AbstractAction is stored as is, so its enabled state and properties still govern the
		// key.
		if (action instanceof AbstractAction) {
			root.getActionMap().put("HELP", (AbstractAction)action);
		} else {
			root.getActionMap().put("HELP", new AbstractAction() {
				
				@Override
				public void actionPerformed(ActionEvent e) {
					// A null listener still installs the binding but makes F1 do nothing.
					if (action != null) {
						action.actionPerformed(e);
					}
				} // ---- actionPerformed(ActionEvent>
				
			});
		}
	} // ---- addHelpKeyStroke(JComponent, ActionListener)


	// internal stuff
	
	/**
	 * Recursively adds an F1 listener to this component and all children.
	 * @param comp
	 * @param action
	 */
	private static void addHelpKeyRecursively(final JComponent comp, final AbstractAction action) {
		// Each component is bound before its children are visited, so every level of the tree gets
		// the same action.
		comp.getInputMap().put(HELP_KEY_STROKE, "HELP"); 
		comp.getActionMap().put("HELP", action);
		Component[] children = comp.getComponents();
		for (int i = 0; i < children.length; i++) {
			if (children[i] instanceof JComponent) {
				addHelpKeyRecursively((JComponent)children[i], action); 
			}
		}
	} // ----- addHelpKeyRecursively(JComponent, AbstractAction)
	
	
	/**
	 * An action that calls the helper's handleHelp method with the 
	 * supplied help key.
	 */
	private static class HelpAction extends AbstractAction {
		
		private Helper helper;
		private String helpKey;
		
		/**
		 * The button text becomes the action's NAME, which a button built from the action shows as
		 * its label.
		 */
		private HelpAction(Helper helper, String helpKey, String buttonText) {
			super(buttonText);
			setHelperAndKey(helper, helpKey);
		} // ----- HelpAction(Helper, String, String)
		
		/**
		 * No name is set; this form is only put in action maps for key bindings.
		 */
		private HelpAction(Helper helper, String helpKey) {
			setHelperAndKey(helper, helpKey);
		} // ----- HelpAction(Helper, String)

		private void setHelperAndKey(Helper helper, String helpKey) {
			this.helper = helper;
			this.helpKey = helpKey;
		} // ----- setHelperAndKey(Helper, String)
		
		@Override
		public void actionPerformed(ActionEvent e) {
			// A null helper makes this throw NullPointerException on every trigger; nothing checks
			// it when the action is built.
			helper.handleHelp(helpKey);
		} // ---- actionPerformed(ActionEvent)
		
		
	} // ----- class HelpAction
	
} // --- class HelpUtil
