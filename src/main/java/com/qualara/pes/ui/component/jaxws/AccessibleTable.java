package com.qualara.pes.ui.component.jaxws;

import com.qualara.pes.ui.dialog.jaxws.FileVersionSelectionDialog;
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

/**
 * An extension of JTable that adds accessibility support. This class extends JTable
 * by adding keyboard interactivity.
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Acme\r\n\r\nAcme Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Acme Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Acme Corp.\r\n\r\n")
public class AccessibleTable extends JTable 
{
	protected String label = "";
	private boolean columnHeadersEnabled = true;

	/**
	 * Constructs a default <code>JTable</code> that is initialized with a default
	 * data model, a default column model, and a default selection
	 * model.
	 */
	public AccessibleTable() 
	{
		// A null model makes JTable create its default data model.
		this(null, "");
	}

	/**
	 * Constructs a <code>JTable</code> that is initialized with 
	 * <code>dm</code> as the data model, a default column model,
	 * and a default selection model.
	 *
	 * @param dm        the data model for the table
	 */
	public AccessibleTable(TableModel dm) 
	{
		this(dm, "");
	}

	/**
	 * Constructs a default <code>JTable</code> that is initialized with 
	 * a default data model, a default column model, and a default selection
	 * model.
	 *
	 * @param label the <code>accessibleLabel</code> of the
	 *        <code>AccessibleJComponent</code>
	 */
	public AccessibleTable(String label) 
	{
		this(null, label);
	}

	/**
	 * Constructs a <code>JTable</code> that is initialized with 
	 * <code>tm</code> as the data model, a default column model,
	 * and a default selection model.
	 *
	 * @param tm        the data model for the table
	 * @param label     the <code>accessibleLabel</code> of the
	 *        <code>AccessibleJComponent</code>
	 */
	public AccessibleTable(TableModel tm, String label) 
	{
		super( tm);
		this.label = label;
      
		// needed to handle cell editing
		putClientProperty( "terminateEditOnFocusLost", Boolean.TRUE);
		// Replaces JTable's default Object renderer with a plain DefaultTableCellRenderer.
		setDefaultRenderer( Object.class, new DefaultTableCellRenderer());
		// needed to have true table editing using keyboard only
		setSurrendersFocusOnKeystroke(true);
	}

	/**
	 * Returns true if column header is enabled.
	 * @return true if column header is enabled.
	 */
	public boolean isColumnHeadersEnabled() {
		return columnHeadersEnabled;
	}

	/**
	 * Enables or disables the column headers of this JTable
	 * @param val - boolean value.
	 */
	public void setColumnHeadersEnabled(boolean val) {
		columnHeadersEnabled = val;
	}

	 /**
     * Supports the disabling of the column header.
     */
    protected void configureEnclosingScrollPane() {
    	super.configureEnclosingScrollPane();
		// The header is removed only while configureEnclosingScrollPane runs, so calling
		// setColumnHeadersEnabled(false) after the table is already in a scroll pane has no effect
		// until this method runs again.
		if (!isColumnHeadersEnabled()) {
			Container p = getParent();
			if (p instanceof JViewport) {
				Container gp = p.getParent();
				if (gp instanceof JScrollPane) {
					JScrollPane scrollPane = (JScrollPane)gp;
					JViewport viewport = scrollPane.getViewport();
					// The header is left alone unless this table is the view of the enclosing
					// viewport.
					if ((viewport == null) ||
								(viewport.getView() != this)) 
					{
							return;
					}
				scrollPane.setColumnHeaderView(null);
				}
			}
		}
    }

	/**
	 * Overrides to add keyboard accessability
	 */

	protected void processKeyEvent(KeyEvent e) 
	{
		int keycode = e.getKeyCode();
		Window win = SwingUtilities.getWindowAncestor(this);
		// This cast runs for every key press, so the table works only inside a
		// FileVersionSelectionDialog window.
		FileVersionSelectionDialog dlg = (FileVersionSelectionDialog) win;

		if ((keycode == KeyEvent.VK_ESCAPE) || (keycode == KeyEvent.VK_ENTER))
		{
			KeyboardFocusManager focusManager =	KeyboardFocusManager.getCurrentKeyboardFocusManager();
			// Focus leaves the table first so that any open cell edit ends before the dialog
			// cancels or commits.
			focusManager.focusNextComponent();
        
			if (keycode == KeyEvent.VK_ESCAPE)
			{
				dlg.onCancel();
			}
			else if (keycode == KeyEvent.VK_ENTER)
			{
				dlg.onOk();
			}
			// Consuming the event stops JTable's own Escape and Enter handling, such as moving to
			// the next row, from also running.
			e.consume();
		}
		else
		{
			super.processKeyEvent(e);
		}

	}
}
