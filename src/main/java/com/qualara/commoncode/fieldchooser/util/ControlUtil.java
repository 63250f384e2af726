package com.qualara.commoncode.fieldchooser.util;

import java.awt.image.BufferedImage;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

/**
 * The <code>ControlUtil</code> makes the command buttons of the field chooser from their command
 * keys ("OptionDialog-OK"...) and registers keyboard actions.
 */
public class ControlUtil {

  private ControlUtil() {
  }

  /**
   * The text of a command key: the part after the last '-' ("OptionDialog-OK" gives "OK").
   *
   * @param key the command key
   * @return the text
   */
  public static String getLabel(String key) {
    final int dash = key.lastIndexOf('-');
    return dash >= 0 ? key.substring(dash + 1) : key;
  }

  /**
   * Creates a button labelled with the text of the command key.
   *
   * @param key the command key
   * @return the <code>JButton</code>
   */
  public static JButton createLabelledCommandButton(String key) {
    final JButton b = new JButton(getLabel(key));
    b.setActionCommand(key);
    b.setName(key);
    return b;
  }

  /**
   * Creates an icon button for the command key. There are no icon images, so the icon is a blank
   * placeholder; the text of the key is the tool tip and the accessible name.
   *
   * @param key the command key
   * @return the <code>JButton</code>
   */
  public static JButton createIconCommandButton(String key) {
    final JButton b = new JButton(new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB)));
    b.setActionCommand(key);
    b.setName(key);
    b.setToolTipText(getLabel(key));
    b.getAccessibleContext().setAccessibleName(getLabel(key));
    return b;
  }

  /**
   * Runs action when the key stroke is typed while the component has the focus.
   *
   * @param c the component
   * @param name the name of the action
   * @param action the action
   * @param key the key stroke
   */
  public static void registerKeyboardAction(JComponent c, String name, Action action, KeyStroke key) {
    c.getInputMap(JComponent.WHEN_FOCUSED).put(key, name);
    c.getActionMap().put(name, action);
  }
}
