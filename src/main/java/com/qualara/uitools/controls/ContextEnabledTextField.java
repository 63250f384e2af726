/*
 * Gives a text field a right-click menu of cut, copy, paste and select all, built afresh each time
 * the popup trigger fires on an enabled field.
 */
package com.qualara.uitools.controls;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.text.DefaultEditorKit;

import com.qualara.uitools.res.UIToolResUtil;

/**
 * A text field with a context menu (cut, copy, paste, select all) on the popup trigger.
 */
public class ContextEnabledTextField extends JTextField
{
	private static final long serialVersionUID = 1L;

	public ContextEnabledTextField()
	{
		super();
		// Both press and release are checked because the popup trigger comes on press on some
		// platforms and on release on others.
		addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent e)
			{
				showMenu(e);
			}

			public void mouseReleased(MouseEvent e)
			{
				showMenu(e);
			}
		});
	}

	private void showMenu(MouseEvent e)
	{
		if (!e.isPopupTrigger() || !isEnabled())
			return;
		// The editor kit actions act on the focused text component, so the field takes focus
		// first.
		requestFocusInWindow();
		JPopupMenu menu = new JPopupMenu();
		menu.add(new DefaultEditorKit.CutAction()).setText(UIToolResUtil.getString("IDS_CUT"));
		menu.add(new DefaultEditorKit.CopyAction()).setText(UIToolResUtil.getString("IDS_COPY"));
		menu.add(new DefaultEditorKit.PasteAction()).setText(UIToolResUtil.getString("IDS_PASTE"));
		menu.addSeparator();
		menu.add(UIToolResUtil.getString("IDS_SELECT_ALL")).addActionListener(ev -> selectAll());
		menu.show(this, e.getX(), e.getY());
	}
}
