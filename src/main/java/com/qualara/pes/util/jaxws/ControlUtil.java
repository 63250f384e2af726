package com.qualara.pes.util.jaxws;

import com.qualara.pes.jaxws.PESBrowser;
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
 * Utility class for setting/getting/doing common operations on
 * common swing  components.
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Acme\r\n\r\nAcme SPSS Products: Collaboration and Deployment Services\r\n\r\n© Copyright Acme Co. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Acme Co.\r\n\r\n")
public class ControlUtil 
{

    /**
     * Character used as the width unit when columns are sized in characters.
     */
    public static char WIDE_CHAR = '_';

    /**
     * Returns a JLabel for the corresponding componet or control. It also
     * handles editable JComboBox.  Handling involves retreiving proper
     * JLabel from the local string table with the corresponding parameter
     * for accelerator key setup and setting component for the label
     * using "labelFor" property.
     *
     * @param   component   The component for the label
     * @param   labelKey    The key to look up in the string table
     * @return  A JLabel newly created for the given components
     */
    public static JLabel createLabelFor(JComponent component, String labelKey) 
    {
        String ltext = UILocale.getLabel(labelKey);
        JLabel label = new JLabel((ltext != null) ? ltext : labelKey);
        JComponent actualComp = component;
        // For an editable combo the label points at the inner text field, so the mnemonic focuses
        // the editor itself.
        if (isEditableCombo(component)) {
            actualComp = getComboEditor(component);
        }
        label.setLabelFor(actualComp);
        Integer access = UILocale.getAccessKey(labelKey);
        if (access != null) {
            label.setDisplayedMnemonic(access.intValue());
        }
        return label;
    }

    /**
    * Checks if <code>comp</code> is an instance of <code>JComboBox</code>
    * and is marked as <code>editable</code>.
    * <P>
    * <EM>Implementation Note</EM>  Used to facilitate special processing required for editable combos.
    *
    * @param comp  The component in question
    * @return  <CODE>true</CODE> if <code>comp</code> is an editable combo, otherwise returns <CODE>false</CODE>
    */
    public static boolean isEditableCombo(JComponent comp) {
        if (comp instanceof JComboBox && ((JComboBox)comp).isEditable()) {
            return true;
        }
        return false;
    }

    /**
    * Returns the editor for <code>comp</code> if it is an instance
    * of <code>JComboBox</code> and is marked as <code>editable</code>.
    * Otherwise just returns <CODE>null</CODE>.
    * <P>
    * <EM>Implementation Note</EM>  Used to facilitate special processing required for editable combos.
    *
    * @param   comp    The component in question
    * @return  the editor component for an editable JComboBox or null
    */
    public static JTextField getComboEditor(JComponent comp) {
        JTextField rc = null;
        if (isEditableCombo(comp)) {
            ComboBoxEditor editor = ((JComboBox)comp).getEditor();
            // Assumes the combo editor component is a JTextField; any other editor causes a
            // ClassCastException.
            rc = (JTextField)editor.getEditorComponent();
        }
        return rc;
    }

    /**
    * Returns a pre-configured compact button bound to the given action.
    *
    * @param   action              The action for the button
    * @param   addListener         <CODE>true</CODE> to also add the action as listener of the button
    * @param   isFocusTraversable  <CODE>true</CODE> if the button is focus traversable
    * @return  a JButton instance configured as a compact toolbar button
    * @see     #createCompactButton(boolean)
    */
    public static JButton createCompactButton(Action action, boolean addListener, boolean isFocusTraversable)
    {
        JButton button = createCompactButton(isFocusTraversable);
        button.setAction(action);
        if (addListener && action == null) {
            // setAction already registers a non-null action as a listener, so only the
            // null case is handled here, which disables the button.
            addActionListener(button, action);
        }
        return button;
    }

    /**
    * Returns a pre-configured javax.swing.JButton used for compact
    * toolbar buttons, i.e. with a one pixel margin.
    *
    * @param   isFocusTraversable  <CODE>true</CODE> if the button is focus traversable
    * @return  a JButton instance configured as a compact toolbar button
    */
    public static JButton createCompactButton(boolean isFocusTraversable)
    {
        JButton button = new JButton();
        button.setFocusable(isFocusTraversable);
        button.setMargin(new Insets(1, 1, 1, 1));
        return button;
    }

    /**
    * Adds listener to the button and initializes the
    * enabled state of the button based on the state of action.
    * Without an action the button is disabled.
    *
    * @param   button  The button in question
    * @param   action  The actual action to invoke
    */

        public static void addActionListener(AbstractButton button, Action action) {
        if (action != null) {
            button.addActionListener(action);
            button.setEnabled(action.isEnabled());
        }
        else {
            button.setEnabled(false);
        }
    }

    /**
    * Centers a modeless JDialog on the screen and brings it to the front.
    *
    * @param   dialog  The target dialog to work with
    */
    public static void showDialogToFrontCenter(JDialog dialog) {
        showDialogToFrontCenter(dialog, false);
    }

    /**
    * Centers a JDialog on the screen based on its preferred size,
    * brings it to the front and shows it.
    *
    * @param   dialog  The target dialog to work with
    * @param   modal   <code>true</code> to make the target dialog modal, <code>false</code> to make it modeless.
    */

    public static void showDialogToFrontCenter(JDialog dialog, boolean modal)
    {
      // Center on screen
      Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
      Dimension dlgSize = dialog.getPreferredSize();
      // For a 1920x1080 screen and a 400x300 dialog, the location is (760, 390); the preferred
      // size is used because the dialog may not be laid out yet.
      dialog.setLocation((screenSize.width - dlgSize.width)/2, (screenSize.height-dlgSize.height)/2);
      dialog.toFront();
      dialog.setModal(modal);
      // For a modal dialog this call blocks until the dialog is closed, so modality must be set
      // before it.
      dialog.setVisible(true);
    }


    /**
    * Shows a modeless dialog in front, centered relative to its parent.
    *
    * @param   dialog  The dialog in question.
    * @see     #showDialogToFrontCenterOfParent(javax.swing.JDialog, boolean)
    */
    public static void showDialogToFrontCenterOfParent(JDialog dialog) {
        showDialogToFrontCenterOfParent(dialog, false);
    }

    /**
    * Brings the dialog to the front, centers it relative to its parent and shows it.
    * If the parent is null no centering occurs.
    *
    * @param dialog dialog to show
    * @param modal  <code>true</code> to make the dialog modal
    */
    public static void showDialogToFrontCenterOfParent(JDialog dialog, boolean modal)
    {
      dialog.toFront();
      if (dialog.getParent() != null) {
        dialog.setLocationRelativeTo(dialog.getParent());
      }
      // If PESBrowser has repository, perform the refresh action.
      if ( PESBrowser.hasRepository() ) {
            // The repository is refreshed before the dialog is shown, so a modal dialog displays
            // current data.
            PESBrowser.getRepository().refresh();
      }
      dialog.setModal(modal);
      dialog.setVisible(true);
    }

    /**
    * Sets the viewable area of a table based on the column widths and
    * desired rows visible.
    *
    * @param   table   The target table that will have the viewable area set
    * @param   widths    An array containing the preferred widths of the columns, in characters.
    * @param   minWidth    The minimum width of each column, in characters.
    * @param   rows        The rows to display
    */

    public static void setTableDimensions(JTable table, int[] widths, int minWidth, int rows) {

       TableColumnModel columnModel = table.getColumnModel();

       // measure character width of the font the table is using
       FontMetrics ft = table.getFontMetrics(table.getFont());
       // Widths are based on '_' as a representative wide character; sw is that width in pixels.
       int sw = ft.charWidth(WIDE_CHAR);
       int sh = table.getRowHeight();

       // set the preferred column widths in pixels and get the total
       // width in characters, which defines how large the initial view is.
       int cols = setPreferredWidths(columnModel, widths, sw);

       // Now set minimum Column width
       setMinColumnWidth(columnModel, minWidth, sw);

       // The extra pixel leaves room for the grid line. For widths {10, 20}, sw 7 and 5 rows of
       // 16, the viewport is 211x80.
       table.setPreferredScrollableViewportSize(new Dimension(sw*cols + 1 , sh*rows));

    }

    private static int setPreferredWidths(TableColumnModel columnModel, int[] widths, int charWidth) {
      int total = 0;
      // The widths array must not hold more entries than the model has columns, or getColumn
      // throws.
      for(int i = 0; i < widths.length; i++)
      {
        TableColumn col = columnModel.getColumn(i);
        total += widths[i];
        col.setPreferredWidth(charWidth*widths[i]);
      }
      return total;
    }
    /**
    * Sets the minimum width of every column to <code>width</code> characters
    * and returns the total minimum width in pixels.
    */
    private static int setMinColumnWidth(TableColumnModel columnModel, int width, int charWidth)
    {
      int cols = columnModel.getColumnCount();
      int size = width*charWidth;
      for(int i = 0; i < cols; i++)
      {
        TableColumn col = columnModel.getColumn(i);
        col.setMinWidth(size);
      }
      // The returned total is ignored by setTableDimensions.
      return size*cols;
    }

    /**
    * Paints dotted focus rectangle for the component based on the color.
    */
    public static void paintFocus(Graphics graphics, Color focusColor, JComponent component, Rectangle focusRect) {
        if (component.hasFocus()) {
            // Use the focus color passed in
            // If null use the standard button color
            if (focusColor == null) {
              // A null color falls back to the look-and-feel toggle button focus color.
              focusColor = UIManager.getColor("ToggleButton.focus");
            }
            Color oldColor = graphics.getColor();
            // setup the pen's color (the color of the focus)
            graphics.setColor(focusColor);
            BasicGraphicsUtils.drawDashedRect(graphics, focusRect.x, focusRect.y, focusRect.width, focusRect.height);
            // restore the old color
            graphics.setColor(oldColor);
        }
    }

}
