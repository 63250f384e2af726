/*
 * Shows each RepositoryResource with a type icon from a shared ResourceView, and file objects by
 * their name; other values keep the default text and get no icon.
 */
package com.qualara.pes.ui.component;

import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryFileObject;
import com.qualara.repository.client.application.RepositoryResource;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * ResourceListCellRenderer renders a RepositoryResource as an item in a list.
 *
 */
@Deprecated
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\nExample Products: Content Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\n")
public class ResourceListCellRenderer extends DefaultListCellRenderer
{
	/** Helper tool to translate resource types to icons, names, etc. */
	static ResourceView resourceView = new ResourceView();

	@Override
	public Component getListCellRendererComponent(
		JList list,
		Object value,
		int index,
		boolean isSelected,
		boolean hasFocus)
	{
		Component component = super.getListCellRendererComponent(list, value, index,
			isSelected, hasFocus);

		if (value instanceof RepositoryResource)
		{
			// ResourceView returns its default icon for types it does not recognize.
			setIcon(resourceView.getTypeIcon(value));
			
			if (value instanceof RepositoryFileObject)
			{
				RepositoryFileObject fileobj = ((RepositoryFileObject) value);
				// Other resources keep the toString text that super set.
				setText(fileobj.getName());
			}

		}
		else
		{
			// The single renderer instance is reused for every row, so this keeps an icon from an
			// earlier resource row off a non-resource row.
			setIcon(null);
		}

		return component;	

	}

}
