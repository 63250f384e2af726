package com.qualara.pes.ui.component;

import com.qualara.pes.util.DescriptorRendererHelper;
import com.qualara.pes.util.RepositoryFileType;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryFileObject;
import com.qualara.repository.client.application.RepositoryFileVersion;
import com.qualara.repository.client.application.RepositoryFolder;
import com.qualara.repository.client.application.RepositoryServerException;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.UIManager;

/**
 * ResourceView centralizes interactions with several Repository client tools. It is used to render icons
 * and translate resource types to display strings.
 *
 */
@Deprecated
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\nExample Products: Content Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\n")
public class ResourceView
{
	/** Default file type icon */
	public final static Icon defaultFileTypeIcon =
		new ImageIcon(UILocale.getImageURL("ResourceView.object")); // NON-NLS

	/** Folder icon */
	private final static Icon folderIcon =
		UIManager.getIcon("Tree.closedIcon");

	/** DescriptorRendererHelper helper */
	static DescriptorRendererHelper helper = DescriptorRendererHelper.create();

	/**
	 * Get the icon of any given repository resource type
	 *
	 * @param object
	 * @return Icon, the default file type icon if the type is not recognized
	 */
	public Icon getTypeIcon(Object object)
	{
		// Folders are checked first and use the look-and-feel's closed-folder tree icon.
		if (object instanceof RepositoryFolder)
		{
			return folderIcon;
		}
		else if (object instanceof RepositoryFileType)
		{
			return helper.getIconForFileType((RepositoryFileType) object);
		}
		else if (object instanceof RepositoryFileObject)
		{
			try
			{
				String baseMimeType = ((RepositoryFileObject) object).getBaseMimeType();
				// A file object is resolved to its file type from its base MIME type, then the
				// method recurses to reach the file-type branch.
				return getTypeIcon(RepositoryFileType.getRepositoryFileType(baseMimeType));
			}
			catch (RepositoryServerException e)
			{
				// A server error while reading the MIME type falls back to the default icon
				// instead of propagating.
				return defaultFileTypeIcon;
			}
		}
		
		return defaultFileTypeIcon;
	}
	
	/**
	 *  Get the type name of Repository resources
	 *
	 * @param object any valid resource
	 * @return String type of resource
	 */
	public String getTypeName(Object object)
	{
		// Returns null for unrecognised objects and on any server error, so callers must handle
		// null.
		if (object instanceof RepositoryFileObject)
		{
			try
			{
				String baseMimeType = ((RepositoryFileObject) object).getBaseMimeType();
				return helper.getTypeForFileType(RepositoryFileType.getRepositoryFileType(baseMimeType));
			}
			catch (RepositoryServerException e)
			{
				return null;
			}
		}
		else if (object instanceof RepositoryFileType)
		{
			return helper.getTypeForFileType(((RepositoryFileType) object));
		}
		else if (object instanceof RepositoryFileVersion)
		{
			try
			{
				// A version is named by the type of its owning file object, via recursion.
				return(getTypeName(((RepositoryFileVersion)object).getFileObject()));
			}
			catch (RepositoryServerException e)
			{
				return null;
			}			
		}
		
		return null;
	}
}
