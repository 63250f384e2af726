package com.qualara.pes.ui.component.jaxws;

import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.jaxws.RepositoryFileObject;
import com.qualara.repository.client.application.jaxws.RepositoryResource;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * This class is used as a default cell renderer within
 * the folder list view.  It ensures that correct icons are displayed
 * for highlighted and unhighlighted items when viewing objects within a folder
 * on the remote server.
 * 
 */
@Copyright
(
		"\r\n\r\n" +
		"Licensed Materials - Property of Northwind Labs\r\n\r\n" +
		"Northwind Products: Collaboration and Deployment Services\r\n\r\n" +
		"\u00a9 Copyright Northwind Labs 2000, 2016\r\n\r\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n" +
		"Schedule Contract with Northwind Labs.\r\n"+
		"\r\n"
)
public class ResourceListCellRenderer extends DefaultListCellRenderer {
   // A single ResourceView is shared by all renderers, so icon lookups use the same static helper.
   static ResourceView resourceView;

   // Inititialize resourceView
   static {
      resourceView = new ResourceView();
   }
	/**
	 * Returns a new default list cell renderer component.  Uses super class DefaultListCellRenderer
	 * to get the renderer and additionaly overrides the icon
	 */
	@Override
	public Component getListCellRendererComponent(
			JList list,
			Object value,
			int index,
			boolean isSelected,
			boolean hasFocus) {

		// The superclass handles selection colours and the default text; only the icon, and the
		// text for file objects, is changed here.
		Component component = super.getListCellRendererComponent(list, value, index, isSelected, hasFocus);
		if (value instanceof RepositoryResource) {
			setIcon(resourceView.getTypeIcon(value));
			if (value instanceof RepositoryFileObject) {
				RepositoryFileObject fileobj = (RepositoryFileObject)value;
				// For file objects the name replaces the default text, which would otherwise come
				// from toString().
				setText(fileobj.getName());
			}
		} 
		else
		{
			// Renderers are reused across cells, so the icon has to be cleared here or an earlier
			// cell's icon would show on a non-resource entry.
			setIcon(null);
		}
		return component;
	}
}
