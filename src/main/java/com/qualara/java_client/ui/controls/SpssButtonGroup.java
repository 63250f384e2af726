package com.qualara.java_client.ui.controls;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

/**
 * A group of radio (or toggle) buttons of a dialog that the arrow keys go through, as in the
 * platform's radio groups: an arrow key moves the focus to the next (or previous) enabled button
 * of the group and selects it. The dialog's focus order holds the group once.
 */
public class SpssButtonGroup extends ButtonGroup
{
	private static final long serialVersionUID = 1L;

	public void add(AbstractButton button)
	{
		super.add(button);
		// Down and right go forward, up and left go back; both wrap round at the ends of the
		// group.
		bind(button, KeyEvent.VK_DOWN, "nextInGroup", true);
		bind(button, KeyEvent.VK_RIGHT, "nextInGroup", true);
		bind(button, KeyEvent.VK_UP, "previousInGroup", false);
		bind(button, KeyEvent.VK_LEFT, "previousInGroup", false);
	}

	private void bind(final AbstractButton button, int key, String name, final boolean forward)
	{
		// WHEN_FOCUSED: the keys act only on the button that holds the focus.
		button.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(key, 0), name);
		button.getActionMap().put(name, new AbstractAction()
		{
			private static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent e)
			{
				// The group's buttons are read on each key press, so buttons added later are
				// included.
				List<AbstractButton> group = Collections.list(getElements());
				int index = group.indexOf(button);
				int n = group.size();
				for (int i = 1; i < n; i++)
				{
					// Adding n - i steps backward modulo n: with 4 buttons at index 0, going back
					// tries 3, then 2, then 1.
					AbstractButton next = group.get((index + (forward ? i : n - i)) % n);
					// Disabled and hidden buttons are skipped; if every other button is, the key
					// does nothing.
					if (next.isEnabled() && next.isVisible())
					{
						next.requestFocusInWindow();
						// doClick(0) selects the button and fires its listeners as a real click
						// would, without the pressed-look delay.
						next.doClick(0);
						return;
					}
				}
			}
		});
	}
}
