package com.qualara.uitools.dialogs;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;

import javax.swing.AbstractButton;

/**
 * Layout helpers of the dialogs: where the command buttons stand and their common width.
 */
public class UIToolDialogUtil
{
	/**
	 * Whether the command buttons of a dialog stand in a row below its content (true) or in a
	 * column beside it. The client places them below on every platform.
	 */
	public static boolean areCommandButtonsBelow()
	{
		return true;
	}

	/**
	 * Gives every button of the panel the width of the widest one.
	 */
	public static void normalizeButtonWidths(Container panel)
	{
		if (panel == null)
			return;
		// Starts at 0, so a panel with no buttons is left unchanged.
		int width = 0;
		for (Component c : panel.getComponents())
		{
			if (c instanceof AbstractButton)
				width = Math.max(width, c.getPreferredSize().width);
		}
		for (Component c : panel.getComponents())
		{
			if (c instanceof AbstractButton)
			{
				// Only the width is shared; each button keeps its own height. Buttons 60 and 85
				// wide both become 85.
				Dimension size = new Dimension(width, c.getPreferredSize().height);
				c.setPreferredSize(size);
				// The minimum size is set as well, so the shared width also holds in a tight
				// layout.
				c.setMinimumSize(size);
			}
		}
	}
}
