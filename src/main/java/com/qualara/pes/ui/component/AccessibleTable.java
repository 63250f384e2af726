/*
 * A JTable for a dialog that ends cell edits when focus leaves, always has a default Object
 * renderer, and can drop its column header from an enclosing scroll pane. The header flag is read
 * only in configureEnclosingScrollPane, which Swing calls when the table is placed under a
 * JScrollPane viewport, so setColumnHeadersEnabled(false) must be called before then. Escape and
 * Enter move focus to the next component and then run the enclosing FileVersionSelectionDialog's
 * onCancel or onOk, while other keys get normal JTable handling.
 */
package com.qualara.pes.ui.component;

import com.qualara.pes.ui.dialog.FileVersionSelectionDialog;
import com.qualara.repository.Copyright;

import java.awt.Container;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.KeyEvent;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableModel;

@Deprecated
@Copyright("\r\n\r\nLicensed Materials - Property of Northwind\r\n\r\nNorthwind Analytics Products: Collaboration and Deployment Services\r\n\r\n© Copyright Northwind Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Northwind Corp.\r\n\r\n")
public class AccessibleTable extends JTable {

    protected String label = "";
    private boolean columnHeadersEnabled = true;
    
    /**
     * A null model lets JTable create its own default model, and the label defaults to empty.
     */
    public AccessibleTable() {
        this(null, "");
    }
    public AccessibleTable(TableModel model) {
        this(model, "");
    }
    public AccessibleTable(String label) {
        this(null, label);
    }

    public AccessibleTable(TableModel model, String label) {
        super(model);
        this.label = label;
        
        // With this client property set, JTable stops or cancels an active edit when focus moves
        // to another component, so a typed value is not left in an open editor.
        putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
        
        // Make sure we always have a cell renderer
        setDefaultRenderer(Object.class, new DefaultTableCellRenderer());
        
        // Give the cell editor focus when editing is started by a keystroke
        setSurrendersFocusOnKeystroke(true);
    }
    
    public boolean isColumnHeadersEnabled() {
        return columnHeadersEnabled;
    }
    
    public void setColumnHeadersEnabled(boolean val) {
        columnHeadersEnabled = val;
    }

    /**
     * The superclass installs the table header first, and it is removed again only when headers
     * are disabled and this table is the viewport's view.
     */
    protected void configureEnclosingScrollPane() {
        super.configureEnclosingScrollPane();
        if (!isColumnHeadersEnabled()) {
            Container p = getParent();
            if (p instanceof JViewport) {
                Container gp = p.getParent();
                if (gp instanceof JScrollPane) {
                    JScrollPane scrollPane = (JScrollPane)gp;
                    JViewport viewport = scrollPane.getViewport();
                    // Returns without change when the table is not the scroll pane's direct view.
                    if (viewport == null || viewport.getView() != this) {
                        return;
                    }
                    scrollPane.setColumnHeaderView(null);
                }
            }
        }
    }

    @Override
    protected void processKeyEvent(KeyEvent e){
        int keycode = e.getKeyCode();
        Window win = SwingUtilities.getWindowAncestor(this);
        FileVersionSelectionDialog dlg = (FileVersionSelectionDialog) win;
        // Escape and Enter never reach super.processKeyEvent, so the table's own key bindings for
        // them never run, and consuming the event marks it handled.
        if(keycode == KeyEvent.VK_ESCAPE || keycode == KeyEvent.VK_ENTER){
            KeyboardFocusManager focusManager = KeyboardFocusManager.getCurrentKeyboardFocusManager();
            focusManager.focusNextComponent();
            if(keycode == KeyEvent.VK_ESCAPE) {                  
                dlg.onCancel();
            }else if (keycode == KeyEvent.VK_ENTER) {
                dlg.onOk();
            }
            e.consume();
        }else{
            super.processKeyEvent(e);
        }
    }
}
