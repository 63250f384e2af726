package com.qualara.pes.util;

import com.qualara.pes.PESBrowser;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.ComboBoxEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicGraphicsUtils;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * This is a static utility class used to make some things easier when
 * dealing with controls in general.
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Examplesoft\r\n\r\n"
        +"Examplesoft Analytics Products: Collaboration and Deployment Services\r\n\r\n"
        +"© Copyright Examplesoft Inc. 2000, 2016\r\n\r\nUS Government Users Restricted "
        +"Rights - Use, duplication or disclosure restricted by GSA ADP\r\n"
        +"Schedule Contract with Examplesoft Inc.\r\n\r\n")
@Deprecated
public class ControlUtil {
    /** The WIDE_CHAR is used to compute a character width in the current
     * font. This number is multiplied against the number of
     * "wide chars" in setTableDimensions in order to arrive at the size
     * that the underlying table will use. Make sure you have enough white
     * space in your calculation to accommodate the scroll bar if the table
     * cannot fit all the contents.*/
    public static char WIDE_CHAR = '_';

    /**
     * Use this method to create a label object for another control.
     *
     * @param component Component for the label
     * @param labelKey the ui key to the string resource.
     * @return A label that is labeled and ready to be used.
     */
    public static JLabel createLabelFor(
            JComponent component, String labelKey) {

        // A missing resource falls back to the raw key as the label text, so an untranslated key
        // still shows something rather than an empty label.
        String ltext = UILocale.getLabel(labelKey);
        JLabel label = new JLabel((ltext == null) ?  labelKey : ltext);
        JComponent actualComp = component;
        // For an editable combo the text field editor is what takes focus, so the label and its
        // mnemonic must point at the editor and not at the combo itself.
        if (isEditableCombo(component)){
            actualComp = getComboEditor( component );
        }
        label.setLabelFor(actualComp);

        // The mnemonic is looked up by the same key as the text; with no access key the label has
        // no mnemonic.
        Integer access = UILocale.getAccessKey(labelKey);
        if (access != null) {
            label.setDisplayedMnemonic(access.intValue());
        }

        return label;
    }
    /**
     * Will we need to manage the editor for this combo. Aka 2 for 1
     *
     * @param comp the component
     * @return true if it's a combo and the combo is editable
     */
    public static boolean isEditableCombo(JComponent comp) {
        // A non-combo or a read-only combo gives false, so callers fall back to the component
        // itself.
        if (comp instanceof JComboBox && ((JComboBox)comp).isEditable()) {
            return true;
        }

        return false;
    }
    /**
     * Gets the embedded JTextField editor on this combo.
     *
     * @param comp REQUIRED the comp to examine.
     * @return   the JTextField used to edit the combo.
     */
    public static JTextField getComboEditor(JComponent comp) {
        // Returns null unless the combo is editable.
        JTextField rc = null;
        // take advantage of knowledge of internal combo structure
        if(isEditableCombo(comp) ) {
            ComboBoxEditor ce = ((JComboBox)comp).getEditor() ;
            // The cast assumes the editor component is a JTextField; a custom editor with another
            // component type throws ClassCastException here.
            rc = (JTextField) ce.getEditorComponent();
        }
        return rc;
    }
    /**
     *  Create a compact JButton with a small margin that uses the given action.
     *  If addListener is true the action is also added as a listener to the button.
     *
     * @param action  The Action object
     * @param addListener Add the action as a listener to the button?
     * @param isFocusTraversable A value passed to the button indicating if it can
     * get focus.
     *
     * @return the new button.
     */
    public static JButton createCompactButton(
            Action action, boolean addListener, boolean isFocusTraversable ) {
        // setAction already registers the action as a listener; here addActionListener is only
        // called for a null action, which leaves the button disabled.
        JButton button = createCompactButton(isFocusTraversable);
        button.setAction( action );
        if (addListener && action == null) {
            addActionListener(button, action);
        }
        return button;
    }
    /**
     * Creates a new 'compact' button with a small margin.
     *
     * @return      The new button
     *
     * @param focusTraversable Can it get focus.
     */
    public static JButton createCompactButton(boolean focusTraversable) {
        JButton button = new JButton();
        button.setFocusable(focusTraversable);
        // A one pixel margin on every side gives the compact look.
        button.setMargin(new Insets(1, 1, 1, 1));

        return button;
    }
    /**
     * Attach the action to the button as a listener.
     *
     * @param button the button to listen.
     * @param action a valid action (Listener) to add. If null, the button will be disabled.
     */
    public static void addActionListener(
            AbstractButton button, Action action) {
        // A null action leaves the button disabled so it cannot be clicked with nothing to run.
        if (action != null) {
            button.addActionListener(action);
            // Enabled state is copied once here and is not kept in step with later changes to the
            // action.
            button.setEnabled(action.isEnabled());
        } else {
            button.setEnabled(false);
        }
    }
    /**
     * Shows a dialog at the center of the screen, modeless, and brings it to
     * the front.
     *
     * @param dialog  dialog to show.
     */
    public static void showDialogToFrontCenter( JDialog dialog ) {
        showDialogToFrontCenter( dialog, false );
    }
    /**
     * Shows a dialog at the center of the screen and brings it to
     * the front.
     *
     * @param dialog  dialog to show.
     * @param modal Is the dialog to be modal or not.
     */
    public static void showDialogToFrontCenter( JDialog dialog, boolean modal ) {
        // Centers on the whole screen using the preferred size, so call after the dialog has
        // content; if the dialog is larger than the screen the offsets go negative. Example: a
        // 1920 by 1080 screen and a 400 by 300 dialog put it at 760, 390.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension dlgSize = dialog.getPreferredSize();
        dialog.setLocation((screenSize.width - dlgSize.width) / 2,
                           (screenSize.height - dlgSize.height) / 2);

        // setVisible on a modal dialog blocks until it closes, so the modality and front order
        // must be set before the last line.
        dialog.toFront();
        dialog.setModal( modal );
        dialog.setVisible(true);
    }
  /**
   * Shows a dialog at the center of it's parent, modeless, and brings it to
   * the front.
   *
   * @param dialog  dialog to show.
   */
  public static void showDialogToFrontCenterOfParent( JDialog dialog ) {
      showDialogToFrontCenterOfParent( dialog, false );
  }
  /**
   * Shows a dialog at the center of it's parent and brings it to
   * the front.
   *
   * @param dialog REQUIRED instance to show.
   * @param isModal indicate modal or not.
   */
  public static void showDialogToFrontCenterOfParent( JDialog dialog, boolean isModal ) {

      // With no parent the dialog keeps whatever location it already had.
      dialog.toFront();
      if ( dialog.getParent() != null) {
         dialog.setLocationRelativeTo(dialog.getParent());
      }
      // refresh the repository browser before showing the dialog
      if ( PESBrowser.hasRepository() ) {
         PESBrowser.getRepository().refresh();
      }

      dialog.setModal( isModal );
      // With isModal true this blocks the caller until the dialog closes.
      dialog.setVisible(true);
    }
    /** This operation is specifically tailored to setting the dimensions of
     * a JTable for which the user wishes to set
     *
     * <ul><li>The minimum width of each column</li>
     *     <li>The total number of rows in the preferred size</li>
     * </ul>
     *
     * The table dimensions are based on the width of WIDE_CHAR for the font
     * being used.
     *
     * @param table the input JTable
     * @param widths   an array of widths in chars for each column. The table
     *                  must have at least as many columns as the array has entries.
     * @param minWidth   the minimum width of each column in char widths
     * @param maxRows   the preferred height of the table in rows
     */
    public static void setTableDimensions(
            JTable table, int[] widths, int minWidth, int maxRows ){

        // Cache some reusable variables
        TableColumnModel columnModel = table.getColumnModel();
        // All sizes are in pixels of one WIDE_CHAR in the table font. Example: a char width of 7
        // and widths {10, 20} give preferred widths of 70 and 140 pixels.
        FontMetrics ft = table.getFontMetrics(table.getFont());
        int sw = ft.charWidth( WIDE_CHAR );
        int sh = table.getRowHeight();
        // Set dimensions
        int cols = setPreferredWidths( columnModel, widths, sw );
        setMinColumnWidth( columnModel, minWidth, sw );
        // Height is the fixed row height times maxRows, with no room for a header or scroll bar.
        table.setPreferredScrollableViewportSize( new Dimension( sw * cols + 1, sh * maxRows ) );

    }
    /**
     * Set the preferred column width based on the character width. The
     * actual column width will be the number of characters multiplied by the charWidth
     * argument.
     *
     * @param columnModel the column model to change
     * @param widths an array of width sizes in chars, one entry per column
     * @param charWidth the width of one char
     *
     * @return the total number of characters wide for the Table
     */
    private static int setPreferredWidths(
            TableColumnModel columnModel, int[] widths, int charWidth) {

        int total = 0;
        for (int i = 0; i < widths.length; i++) {
            // getColumn throws if widths has more entries than the model has columns; extra
            // columns beyond the array keep their own width.
            TableColumn col = columnModel.getColumn(i);
            total += widths[i];
            col.setPreferredWidth( charWidth * widths[i] );
        }
        return total;
    }
    /**
     * Set a common minimum column width for all columns. The
     * actual column width will be the number of characters multiplied by the charWidth
     * argument.
     *
     * @param columnModel the column model to change
     * @param minCharWidth the number of wide chars desired for the minimum column width
     * @param charWidth the width of one char
     *
     * @return the total minimum width of all columns
     */
    private static int setMinColumnWidth(
            TableColumnModel columnModel, int minCharWidth, int charWidth) {

        int cols = columnModel.getColumnCount();
        int size = minCharWidth * charWidth;
        for (int i = 0; i < cols; i++) {
            TableColumn col = columnModel.getColumn(i);
            // Applied to every column in the model, including those not listed in widths.
            col.setMinWidth(size);
        }
        // Returned total is not used by setTableDimensions.
        return (size * cols);
    }
    /**
     * Paints a dashed focus rectangle if the component has the focus.
     *
     * @param     g    The current graphics object
     * @param     focusC A color for the focus. Use the toggle focus color if null.
     * @param     c    The component about to be updated
     * @param     aRect  The rectangle to draw.
     */
    public static void paintFocus(
            Graphics g, Color focusC, JComponent c, Rectangle aRect)
    {
        // Nothing is drawn unless the component has focus.
        if (c.hasFocus()) {
            if (focusC==null) {
                // The look and feel may supply no color for this key, in which case focusC stays
                // null.
                focusC = UIManager.getColor("ToggleButton.focus");
            }
            // The caller's color is put back so later painting is not affected.
            Color old  = g.getColor();
            g.setColor(focusC);
            BasicGraphicsUtils.drawDashedRect(g,
                                              aRect.x, aRect.y,
                                              aRect.width, aRect.height );
            g.setColor( old );
        }
    }
}
