package com.qualara.java_client.core.common;

import java.awt.Component;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDropEvent;
import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * Takes files dropped on a window and hands them to its listener: a file list, or (as Linux
 * desktops drop them) a list of file URIs as text.
 */
public class FileDrop
{
	/** Told of the files dropped. */
	public interface Listener
	{
		void filesDropped(File[] files);
	}

	/** The flavour of the file URIs Linux desktops drop. */
	private static DataFlavor sUriListFlavor = null;

	private DropTarget mDropTarget;

	public FileDrop(Component component, final Listener listener)
	{
		// Drags offered as copy or move are taken. The drop itself is accepted as a copy.
		mDropTarget = new DropTarget(component, DnDConstants.ACTION_COPY_OR_MOVE, new DropTargetAdapter()
		{
			public void drop(DropTargetDropEvent event)
			{
				File[] files = getDroppedFiles(event);
				if (files == null)
				{
					// A drop with no supported flavour, or one that fails while being read, is
					// rejected and the listener is not told.
					event.rejectDrop();
					return;
				}
				listener.filesDropped(files);
				event.dropComplete(true);
			}
		});
	}

	/** Stops taking drops. */
	public void dispose()
	{
		// Calling dispose again does nothing.
		if (mDropTarget != null)
		{
			mDropTarget.getComponent().setDropTarget(null);
			mDropTarget = null;
		}
	}

	private static synchronized DataFlavor uriListFlavor()
	{
		if (sUriListFlavor == null)
		{
			try
			{
				// Linux desktops drop files as text/uri-list, one URI per line.
				sUriListFlavor = new DataFlavor("text/uri-list;class=java.lang.String");
			}
			catch (ClassNotFoundException e)
			{
				// String is always there
			}
		}
		return sUriListFlavor;
	}

	/** Whether the drop is a list of file URIs as Linux desktops drop files. */
	public static boolean isLinuxDropFilesEvent(DropTargetDropEvent event)
	{
		DataFlavor flavor = uriListFlavor();
		return flavor != null && event.isDataFlavorSupported(flavor);
	}

	/** The files of a drop, which is accepted; null for a drop of no files. */
	@SuppressWarnings("unchecked")
	private static File[] getDroppedFiles(DropTargetDropEvent event)
	{
		Transferable t = event.getTransferable();
		try
		{
			// The platform file list is preferred when both flavours are offered.
			if (t.isDataFlavorSupported(DataFlavor.javaFileListFlavor))
			{
				// The drop must be accepted before its data can be read.
				event.acceptDrop(DnDConstants.ACTION_COPY);
				List<File> list = (List<File>) t.getTransferData(DataFlavor.javaFileListFlavor);
				return list.toArray(new File[list.size()]);
			}
			if (isLinuxDropFilesEvent(event))
			{
				event.acceptDrop(DnDConstants.ACTION_COPY);
				String data = (String) t.getTransferData(uriListFlavor());
				List<File> files = new ArrayList<File>();
				// Lines may end in CRLF or LF.
				for (String line : data.split("\r?\n"))
				{
					line = line.trim();
					// Comment lines and URIs other than file URIs are skipped.
					if (line.startsWith("file:"))
						files.add(new File(URI.create(line)));
				}
				// This may be empty, and an empty array still reaches the listener.
				return files.toArray(new File[files.size()]);
			}
		}
		catch (Exception e)
		{
			return null;
		}
		return null;
	}
}
