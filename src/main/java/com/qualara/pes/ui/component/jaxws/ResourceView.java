/*
 * Maps repository objects to an icon and a type name for display. Folders get the look-and-feel
 * closed-folder tree icon, and file types are passed to a shared DescriptorRendererHelper. File
 * objects are first resolved to a file type through their base MIME type and then handled as that
 * type, and getTypeName also follows a version to its file object. For unknown objects or a failed
 * server call, the icon falls back to the default file icon and the name to null.
 */
package com.qualara.pes.ui.component.jaxws;

import com.qualara.pes.util.DescriptorRendererHelper;
import com.qualara.pes.util.RepositoryFileType;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryServerException;
import com.qualara.repository.client.application.jaxws.RepositoryFileObject;
import com.qualara.repository.client.application.jaxws.RepositoryFileVersion;
import com.qualara.repository.client.application.jaxws.RepositoryFolder;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.UIManager;

/**
 * Provides icons and type names for repository resources.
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
public class ResourceView {
	/**
	 * Identifies the icon used as the default for file objects
	 */
	public static final Icon defaultFileTypeIcon = new ImageIcon(UILocale.getImageURL("ResourceView.object"));

	/**
	 * Identifies the icon used as default for folder objects
	 */
	private static final Icon folderIcon  = UIManager.getIcon("Tree.closedIcon");

	// Created once at class load and shared by every instance and by both methods.
	static DescriptorRendererHelper   helper = DescriptorRendererHelper.create();

	/**
	 * Get the icon used to display objects in the viewing area
	 * @param object the repository object to display
	 * @return the icon image used to represent the object
	 */
	public Icon getTypeIcon(Object object)
	{
		if (object instanceof RepositoryFolder) return  folderIcon;
		if (object instanceof RepositoryFileType)
		{
			RepositoryFileType type = (RepositoryFileType)object;
			return helper.getIconForFileType(type); 
		}
		if (object instanceof RepositoryFileObject) {
			try {
				String baseMimeType = ((RepositoryFileObject)object).getBaseMimeType();
				// Recurses with the resolved type; if resolution returns null, the recursive call
				// matches no branch and returns the default icon.
				return getTypeIcon(RepositoryFileType.getRepositoryFileType(baseMimeType));
			} catch (RepositoryServerException e) {
				return defaultFileTypeIcon;
			}
		}
		return defaultFileTypeIcon;
	}

	public String getTypeName(Object object)
	{
		if (object instanceof RepositoryFileObject) {
			try {
				String baseMimeType = ((RepositoryFileObject)object).getBaseMimeType();
				return helper.getTypeForFileType(RepositoryFileType.getRepositoryFileType(baseMimeType));
			} catch (RepositoryServerException e) {
				return null;
			}
		}
		if (object instanceof RepositoryFileType)
		{
			RepositoryFileType type = (RepositoryFileType)object;
			return helper.getTypeForFileType(type); 
		}
		else if (object instanceof RepositoryFileVersion) {
			try {
				// Recurses on the version's file object, which takes the file object branch above;
				// a failure fetching it gives null.
				return getTypeName(((RepositoryFileVersion) object).getFileObject());
			} catch (RepositoryServerException e) {
				return null;
			}

		}
		return null;
	}

}
