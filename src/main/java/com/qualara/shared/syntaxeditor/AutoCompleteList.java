package com.qualara.shared.syntaxeditor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.ListSelectionModel;

/**
 * The list of an auto-completion popup; a double click chooses the selected item (the
 * callback takes it).
 */
class AutoCompleteList extends JList<String>
{
	private static final long serialVersionUID = 1L;

	/** Takes the item chosen in the list. */
	interface SelectionCallback
	{
		void processAutoCompleteSelection();
	}

	AutoCompleteList(DefaultListModel<String> model, final SelectionCallback callback)
	{
		super(model);
		// One item at a time, so the callback always has a single selected item to take.
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent e)
			{
				// Only a double click chooses an item; a single click just moves the selection.
				// With a null callback, double clicks do nothing.
				if (e.getClickCount() == 2 && callback != null)
					callback.processAutoCompleteSelection();
			}
		});
	}
}
