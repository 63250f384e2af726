package com.qualara.shared.syntaxeditor;

import java.awt.Component;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDropEvent;

/**
 * Takes drops on a component: dropped files go to the listener's filesDropped, dropped text to
 * its textDropped (the listener accepts and completes the drop).
 */
class FileDrop
{
	/** Told of what is dropped. */
	interface Listener
	{
		void filesDropped(DropTargetDropEvent event);

		void textDropped(DropTargetDropEvent event, String text);
	}

	private final DropTarget mDropTarget;

	FileDrop(Component component, final Listener listener)
	{
		// The target is active at once (true) and takes copy or move drops.
		mDropTarget = new DropTarget(component, DnDConstants.ACTION_COPY_OR_MOVE, new DropTargetAdapter()
		{
			public void drop(DropTargetDropEvent event)
			{
				Transferable t = event.getTransferable();
				// When a drop offers both files and text, it counts as files.
				if (t.isDataFlavorSupported(DataFlavor.javaFileListFlavor))
				{
					// The listener must accept or reject this drop itself.
					listener.filesDropped(event);
				}
				else if (t.isDataFlavorSupported(DataFlavor.stringFlavor))
				{
					// The catch also covers an exception from the listener; either way the drop is
					// rejected.
					try
					{
						listener.textDropped(event, (String) t.getTransferData(DataFlavor.stringFlavor));
					}
					catch (Exception e)
					{
						event.rejectDrop();
					}
				}
				else
				{
					event.rejectDrop();
				}
			}
		}, true);
	}

	DropTarget getDropTarget()
	{
		return mDropTarget;
	}
}
