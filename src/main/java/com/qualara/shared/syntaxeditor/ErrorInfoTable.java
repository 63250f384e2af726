package com.qualara.shared.syntaxeditor;

import com.qualara.shared.syntaxeditor.resources.SyntaxEditorResUtil;
import com.qualara.shared.syntaxeditor.shared_objects.ErrorInfo;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

/**
 * The error pane's table: one row per error the back end reported (line, command, information).
 * Its context menu can copy the selected rows and clear the table.
 */
class ErrorInfoTable extends JTable
{
	private static final long serialVersionUID = 1L;

	private final DefaultTableModel mModel;
	private final JPopupMenu mPopup = new JPopupMenu();

	ErrorInfoTable()
	{
		mModel = new DefaultTableModel(new Object[] { SyntaxEditorResUtil.getString("IDS_ERRORPANE_LINE"),
				SyntaxEditorResUtil.getString("IDS_ERRORPANE_COMMAND"), SyntaxEditorResUtil.getString("IDS_ERRORPANE_INFO") }, 0)
		{
			private static final long serialVersionUID = 1L;

			// Rows are read-only to the user; they change only through addRow and setRowCount.
			public boolean isCellEditable(int row, int column)
			{
				return false;
			}
		};
		setModel(mModel);
		setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		addMouseListener(new MouseAdapter()
		{
			// The popup trigger comes on press on some platforms and on release on others, so both
			// events are checked.
			public void mousePressed(MouseEvent e)
			{
				showPopup(e);
			}

			public void mouseReleased(MouseEvent e)
			{
				showPopup(e);
			}
		});
	}

	private void showPopup(MouseEvent e)
	{
		// Before any menu item has been added, no popup is shown.
		if (e.isPopupTrigger() && mPopup.getComponentCount() > 0)
			mPopup.show(this, e.getX(), e.getY());
	}

	void addErrorRow(ErrorInfo info)
	{
		mModel.addRow(new Object[] { info.getLine(), info.getCommand(), info.getMessage() });
	}

	void clearAll()
	{
		mModel.setRowCount(0);
	}

	/** Moves the editor to the selected error's line (by selecting the row again). */
	void doSelectionInTable()
	{
		int row = getSelectedRow();
		if (row >= 0)
		{
			// Clearing first makes reselecting the same row fire a selection change again, so
			// listeners act even when the row was already selected.
			clearSelection();
			setRowSelectionInterval(row, row);
		}
	}

	/** Adds a context menu item that copies the selected rows (tab-separated lines). */
	void addCopyMenuItem(String label)
	{
		JMenuItem item = new JMenuItem(label);
		item.addActionListener(e -> {
			StringBuilder sb = new StringBuilder();
			// Each selected row becomes one line, with tab-separated columns and null cells left
			// empty.
			for (int row : getSelectedRows())
			{
				for (int col = 0; col < mModel.getColumnCount(); col++)
				{
					if (col > 0)
						sb.append('\t');
					Object value = mModel.getValueAt(row, col);
					sb.append(value == null ? "" : value);
				}
				sb.append('\n');
			}
			// No clipboard owner is given, so nothing is told when the content is later replaced.
			Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(sb.toString()), null);
		});
		mPopup.add(item);
	}

	/** Adds a context menu item that clears the table. */
	void addClearMenuItem(String label)
	{
		JMenuItem item = new JMenuItem(label);
		item.addActionListener(e -> clearAll());
		mPopup.add(item);
	}
}
