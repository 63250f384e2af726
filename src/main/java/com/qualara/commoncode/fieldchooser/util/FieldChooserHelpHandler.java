package com.qualara.commoncode.fieldchooser.util;

/**
 * The <code>FieldChooserHelpHandler</code> shows the help of a field chooser.
 */
public interface FieldChooserHelpHandler {

  /**
   * Takes no arguments; the handler itself knows which help to show.
   */
  void doHelp();
}
