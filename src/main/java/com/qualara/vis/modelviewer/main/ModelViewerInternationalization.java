package com.qualara.vis.modelviewer.main;

import com.qualara.vis.modelviewer.copyright.Copyright;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * The model viewer's messages in the user's language, read from the ModelViewerMessages bundle.
 * A key "name.mnemonic" holds the mnemonic character of the message "name".
 */
@Copyright
public class ModelViewerInternationalization {

	/**
	 * Resolved by ResourceBundle against the class path, with fallback from the locale to more
	 * general ones and then the base bundle.
	 */
	private static final String BUNDLE = "com.qualara.vis.modelviewer.main.ModelViewerMessages";

	private ModelViewerInternationalization() {
	}

	/**
	 * The message of the key in the locale; the key itself when the bundle lacks it.
	 */
	public static String getLocalizedMessage(String key, Locale locale) {
		try {
			return getBundle(locale).getString(key);
		} catch (MissingResourceException e) {
			// A missing key is returned as the message itself, so callers never get an exception;
			// getMnemonicKey relies on this to spot an absent mnemonic.
			return key;
		}
	}

	/**
	 * The message of the key in the locale with the arguments put in its {0}, {1} ...
	 */
	public static String getLocalizedMessage(String key, Object[] arguments, Locale locale) {
		// The message is a MessageFormat pattern, so a single quote in it quotes text. A null
		// locale formats in the default one, as getBundle does.
		return new MessageFormat(getLocalizedMessage(key, locale), locale == null ? Locale.getDefault() : locale)
				.format(arguments);
	}

	/**
	 * The key code of the message's mnemonic; 0 when it has none.
	 */
	public static int getMnemonicKey(String key, Locale locale) {
		String mnemonic = getLocalizedMessage(key + ".mnemonic", locale);
		// The key returned back means the bundle has no mnemonic; an empty value also means none.
		if (mnemonic.equals(key + ".mnemonic") || mnemonic.length() == 0) {
			return 0;
		}
		// Upper case because letter key codes equal their upper-case characters, e.g. 'f' gives
		// 70, which is KeyEvent.VK_F.
		return Character.toUpperCase(mnemonic.charAt(0));
	}

	/**
	 * The label as shown with its mnemonic: unchanged when the label holds the mnemonic
	 * character, else followed by the character in brackets (as in languages whose script
	 * lacks it).
	 */
	public static String getLabelWithMnemonic(String label, int mnemonic) {
		// English upper-casing makes the label comparable to the upper-case mnemonic, e.g. "Open"
		// with 'O' stays "Open", with 'X' becomes "Open (X)".
		if (mnemonic == 0 || label.toUpperCase(Locale.ENGLISH).indexOf(mnemonic) >= 0) {
			return label;
		}
		return label + " (" + (char) mnemonic + ")";
	}

	/**
	 * Ties the label to the component and gives the component the accessible name and
	 * description of the message.
	 */
	public static void makeComponentAccessible(JComponent component, JLabel label, String key, Locale locale) {
		String name = getLocalizedMessage(key, locale);
		if (label != null) {
			label.setLabelFor(component);
		}
		component.getAccessibleContext().setAccessibleName(name);
		component.getAccessibleContext().setAccessibleDescription(name);
	}

	private static ResourceBundle getBundle(Locale locale) {
		// A null locale means the default locale.
		return ResourceBundle.getBundle(BUNDLE, locale == null ? Locale.getDefault() : locale);
	}
}
