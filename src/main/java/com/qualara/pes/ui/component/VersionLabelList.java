/*
 * Shows a list whose model elements are JCheckBox objects and lets the user tick them on or off.
 * The renderer paints each element directly, and a mouse press or the space key flips the checked
 * state of one item in place before asking for a repaint.
 */
package com.qualara.pes.ui.component;

import com.qualara.repository.Copyright;

import java.awt.Component;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

/**
 * VersionLabelList class. Add the ability to check on/off the version label items on the list.
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Acme\r\n\r\nAcme Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Acme Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Acme Corp.\r\n\r\n")
public class VersionLabelList extends JList
{
	/**
	 * Stands in for the look-and-feel focus highlight border on cells that are not selected.
	 */
	protected static Border noFocusBorder = new EmptyBorder(1, 1, 1, 1);

	/**
	 * Constructor to initialize the check box.
	 */
	public VersionLabelList()
	{
		super();
		setCellRenderer(new CheckBoxCellRenderer());
		// add a mouse listener to handle changing selection
		addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent e)
			{
				// JList returns the nearest cell, so a press below the last item toggles that
				// item; -1 comes back only when the list is empty.
				int index = locationToIndex(e.getPoint());
				if (index != -1)
				{
					JCheckBox checkbox = (JCheckBox) getModel().getElementAt(index);
					checkbox.setSelected(!checkbox.isSelected());
					// Flipping the checkbox fires no list model event, so without this repaint the
					// list would keep showing the old state.
					repaint();
				}
			}
		});
		addKeyListener(new KeyAdapter()
		{
			public void keyPressed(KeyEvent e)
			{
				if (e.getKeyCode() == KeyEvent.VK_SPACE)
				{
					int index = getSelectedIndex();
					if (index != -1)
					{
						JCheckBox checkbox = (JCheckBox) getModel().getElementAt(index);
						checkbox.setSelected(!checkbox.isSelected());
						repaint();
					}
				}
			}
		});

		// With single selection, a space press toggles exactly one item.
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	}

	protected class CheckBoxCellRenderer implements ListCellRenderer
	{
		public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
		{
			// The model element itself is returned as the cell, so every element must be a
			// JCheckBox or this cast fails.
			JCheckBox checkbox = (JCheckBox) value;
			checkbox.setBackground(isSelected ? getSelectionBackground() : getBackground());
			checkbox.setForeground(isSelected ? getSelectionForeground() : getForeground());
			checkbox.setEnabled(isEnabled());
			checkbox.setFont(getFont());
			checkbox.setFocusPainted(false);
			checkbox.setBorderPainted(true);
			checkbox.setBorder(isSelected ? UIManager.getBorder("List.focusCellHighlightBorder") : noFocusBorder);
			return checkbox;
		}
	}
}
