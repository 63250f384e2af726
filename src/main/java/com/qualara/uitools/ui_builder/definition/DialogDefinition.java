package com.qualara.uitools.ui_builder.definition;

import java.io.File;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/**
 * A custom dialog as its package (.spd or .cfe) defines it: its title, where its command goes in
 * the application's menus (or, in a node application, the palette of its node), and the package
 * file it was read from.
 */
public class DialogDefinition
{
	/** The palettes a node of a custom dialog can go in. */
	public enum NodePalette
	{
		SOURCES,
		RECORD_OPS,
		FIELD_OPS,
		GRAPHS,
		MODELING,
		OUTPUT,
		EXPORT
	}

	/** What opens and closes a reference to a control in a syntax template ("%%Target%%"). */
	private static final String ESCAPE_SEQUENCE = "%%";
	/** The reference in a control's own syntax that stands for the control's value. */
	private static final String SELF_VALUE = "%%ThisValue%%";

	public static String getEscapeSequence()
	{
		return ESCAPE_SEQUENCE;
	}

	public static String getSelfValue()
	{
		return SELF_VALUE;
	}

	/** Gives the names the user sees for the menus of a menu path. */
	public interface IUserMenuNames
	{
		String getUserMenuName(String menuId);
	}

	/** Where the dialog's command goes: a menu path (menus separated by '/') and the item's name. */
	public static class CommandLocation
	{
		private final String mMenuPath;
		private final String mItemName;

		public CommandLocation(String menuPath, String itemName)
		{
			mMenuPath = (menuPath == null) ? "" : menuPath;
			mItemName = (itemName == null) ? "" : itemName;
		}

		public String getMenuPath()
		{
			return mMenuPath;
		}

		/** The menu path as the user sees it, ending in the item: "Analyze/Regression/My dialog". */
		public String getUserCommandString(IUserMenuNames names)
		{
			StringBuilder sb = new StringBuilder();
			for (String menu : mMenuPath.split("/"))
			{
				if (menu.length() == 0)
					continue;
				// Empty parts from a leading, trailing or doubled '/' are skipped. Without names,
				// the menu IDs are shown as they are.
				sb.append(names == null ? menu : names.getUserMenuName(menu)).append('/');
			}
			// Path "Analyze/Regression" and item "My dialog" give "Analyze/Regression/My dialog";
			// an empty path gives just the item.
			return sb.append(mItemName).toString();
		}
	}

	private String mDialogTitle = "";
	/**
	 * Starts as an empty location rather than null; setCommandLocation stores whatever it is
	 * given, null included.
	 */
	private CommandLocation mCommandLocation = new CommandLocation("", "");
	/**
	 * OUTPUT unless set.
	 */
	private NodePalette mNodePalette = NodePalette.OUTPUT;
	private File mPackageFile;

	public String getDialogTitle()
	{
		return mDialogTitle;
	}

	public void setDialogTitle(String title)
	{
		mDialogTitle = (title == null) ? "" : title;
	}

	public CommandLocation getCommandLocation()
	{
		return mCommandLocation;
	}

	public void setCommandLocation(CommandLocation location)
	{
		mCommandLocation = location;
	}

	public NodePalette getNodePalette()
	{
		return mNodePalette;
	}

	public void setNodePalette(NodePalette palette)
	{
		mNodePalette = palette;
	}

	/** The package file the dialog was read from. */
	public File getPackageFile()
	{
		return mPackageFile;
	}

	public void setPackageFile(File packageFile)
	{
		mPackageFile = packageFile;
	}

	private DialogDefinition mParentDefinition;
	private final List<PanelDefinition> mPanels = new ArrayList<PanelDefinition>();
	private String mDialogId = "";
	private String mHelpFileName = "";
	private String mCustomPropertiesFile = "";
	private String mDialogSyntax = "";
	/**
	 * Modal unless set otherwise.
	 */
	private boolean mIsModal = true;
	/**
	 * An EnumSet, so each add-on is held once and comes out in declaration order, R before Python.
	 */
	private final Set<AddOnType> mRequiredAddOns = EnumSet.noneOf(AddOnType.class);

	/** The dialog whose subdialog this is; null for a main dialog. */
	public DialogDefinition getParentDefinition()
	{
		return mParentDefinition;
	}

	public void setParentDefinition(DialogDefinition parent)
	{
		mParentDefinition = parent;
	}

	public boolean isSubDialog()
	{
		// Only a dialog with a parent is a subdialog; a null parent makes it a main dialog.
		return mParentDefinition != null;
	}

	/** The dialog's panels, in order. */
	public List<PanelDefinition> getPanels()
	{
		// The live list; changing it changes the dialog.
		return mPanels;
	}

	/** The dialog's identifier (for a main dialog, the name of its extension). */
	public String getDialogId()
	{
		return mDialogId;
	}

	public void setDialogId(String dialogId)
	{
		mDialogId = (dialogId == null) ? "" : dialogId;
	}

	public String getHelpFileName()
	{
		return mHelpFileName;
	}

	public void setHelpFileName(String helpFileName)
	{
		mHelpFileName = (helpFileName == null) ? "" : helpFileName;
	}

	public String getCustomPropertiesFile()
	{
		return mCustomPropertiesFile;
	}

	public void setCustomPropertiesFile(String file)
	{
		mCustomPropertiesFile = (file == null) ? "" : file;
	}

	/** The syntax template of the dialog's command, with %%id%% where a control's syntax goes. */
	public String getDialogSyntax()
	{
		return mDialogSyntax;
	}

	public void setDialogSyntax(String syntax)
	{
		mDialogSyntax = (syntax == null) ? "" : syntax;
	}

	public boolean isModal()
	{
		return mIsModal;
	}

	public void setIsModal(boolean isModal)
	{
		mIsModal = isModal;
	}

	/** The add-ons (R, Python) the dialog's command needs. */
	public Set<AddOnType> getRequiredAddOns()
	{
		// The live set; add-ons are added to or removed from it directly.
		return mRequiredAddOns;
	}
}
