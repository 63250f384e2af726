/*
 * Looks up localized UI strings in a ResourceBundle and applies them to Swing actions, labels and
 * buttons. Each UI element is named by a reference key, and its text, tooltip and mnemonic are
 * read from that key with ".text", ".tooltip" or ".mnemonic" appended, so "host" reads
 * "host.text", "host.tooltip" and "host.mnemonic". getString is the single lookup point and turns
 * a missing key into null. The helpers build the keys and skip or clear properties depending on
 * that null.
 */
package com.qualara.configbrowsers.resources;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;

public abstract class AbstractConfigDefinitionResource {
    public static final String TEXT = ".text";
    public static final String TOOLTIP = ".tooltip";
    public static final String MNEMONIC = ".mnemonic";

	/**
	 * Bundle supplied by the subclass constructor; every lookup in this class goes through it.
	 */
	private ResourceBundle resourceBundle;

	protected AbstractConfigDefinitionResource (ResourceBundle bundle) {
		resourceBundle = bundle;
	}

	protected ResourceBundle getResourceBundle() {
 		return resourceBundle;
 	}

	/**
	 * Simple function to return textual resource equaling the parameter <b>key</b>.
	 *
	 *@param key Key value in resource properties file.
	 *@return String value.
	 */
	public String getString(String key) {
		// A missing key yields null rather than an exception, so every helper below tests for null
		// instead of catching.
		String toReturn = null;
		try {
            toReturn = getResourceBundle().getString(key);
        } catch (MissingResourceException mre) {
            // Ignore exception and leave as null
        }
		return toReturn;
	}

	//*****************************************************************************
	// Some utility methods to help with getting resources for menu items,buttons, etc.
	public String getText(String reference) {
		return getString(reference + TEXT);
	}

	public String getTooltip(String reference) {
		return getString(reference + TOOLTIP);
	}

	public Character getMnemonic(String name) {
		Character toReturn = null;
		try {
			String mnemonic=getString(name+MNEMONIC);
			// Only a value of exactly one character becomes a mnemonic: "N" gives 'N', while "Na",
			// an empty value or a missing key gives null.
			if(mnemonic!=null && mnemonic.length()==1){
				toReturn = new Character(mnemonic.charAt(0));
			}
		}catch (MissingResourceException mre) {
			System.out.println("MissingResource: Class: " + mre.getClassName() + " Key:" + mre.getKey());
		}
		return toReturn;
	}

	public void setActionResources(Action action, String reference) {
		String text = this.getText(reference);
		// Only keys present in the bundle overwrite the action's NAME and SHORT_DESCRIPTION, so an
		// action keeps its existing name when the ".text" key is missing.
		if (text!=null)
			action.putValue(Action.NAME, text);
  		 String tooltip = this.getTooltip(reference);
  		 if (tooltip!=null)
  		 	action.putValue(Action.SHORT_DESCRIPTION, tooltip);
	}

	public JLabel createJLabel(JComponent labelFor, String reference) {
		 // The reference is only the initial text; the next line replaces it with the bundle text,
		 // which is null when the ".text" key is missing.
		 JLabel label = new JLabel(reference);
		 label.setText(this.getText(reference));
		 label.setToolTipText(this.getTooltip(reference));
		 Character mnemonic=this.getMnemonic(reference);
		 if (mnemonic!=null)
			label.setDisplayedMnemonic(mnemonic.charValue());
		 if (labelFor!=null) {
			 label.setLabelFor(labelFor);
			 // The described component gets the same tooltip as its caption, so hovering over
			 // either one shows it.
			 labelFor.setToolTipText(label.getToolTipText());
		 }
		 return label;
	}

	public JButton getJButton(String name) {
		JButton button = new JButton(name);
		// As with labels, the name passed to the constructor is replaced by the bundle text, and a
		// mnemonic is set only when one single-character value exists.
		button.setText(this.getText(name));
		button.setToolTipText(this.getTooltip(name));
		Character mnemonic = this.getMnemonic(name);
		if(mnemonic!=null)
			button.setMnemonic(mnemonic.charValue());
		return button;
	}
}
