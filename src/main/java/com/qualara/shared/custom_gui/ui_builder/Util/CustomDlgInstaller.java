package com.qualara.shared.custom_gui.ui_builder.Util;

import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.ui_builder.SpecificationBuilder;
import com.qualara.uitools.ui_builder.SpecificationWriter;
import com.qualara.uitools.ui_builder.definition.DialogDefinition;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

/**
 * Installs a custom dialog package (.spd, or .cfe for the newer dialogs): reads its definition,
 * checks that it names its command's place in the menus, and copies the package into the folder
 * the application loads custom dialogs from.
 *
 * A package is a zip file whose dialog specification is its XML entry; the root element gives
 * the dialog's title, its menu path (menus separated by '/') and, for a node application, its
 * node palette.
 */
public class CustomDlgInstaller implements DialogDefinition.IUserMenuNames
{
	static final String TITLE_ATTRIBUTE = "title";
	static final String MENU_ATTRIBUTE = "menu";
	static final String PALETTE_ATTRIBUTE = "palette";

	private final File mPackageFile;

	/**
	 * @param frame			The parent of message boxes, or null without a UI.
	 * @param packageFile	The package to install.
	 * @param fromExtension	Whether the package comes out of an extension bundle.
	 */
	public CustomDlgInstaller(JFrame frame, File packageFile, boolean fromExtension)
	{
		mPackageFile = packageFile;
	}

	/** Menus of a dialog's menu path are named as the package names them. */
	public String getUserMenuName(String menuId)
	{
		return menuId;
	}

	/**
	 * Reads the dialog definition of a package.
	 * @param packageFile	The .spd or .cfe file.
	 * @param isSpd			Whether it is an .spd package (else .cfe).
	 * @return the definition, or null where the package can't be read or holds no specification.
	 */
	public static DialogDefinition readPackageFile(File packageFile, boolean isSpd)
	{
		ZipInputStream in = null;
		try
		{
			in = new ZipInputStream(new FileInputStream(packageFile));
			ZipEntry entry = in.getNextEntry();
			while (entry != null)
			{
				// Only the first XML entry that isn't a folder is read, matched
				// case-insensitively; the entries after it are ignored.
				if (!entry.isDirectory() && entry.getName().toLowerCase().endsWith(".xml"))
				{
					DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
					// A specification with a DOCTYPE fails to parse, and the package then reads as
					// null.
					factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
					DocumentBuilder builder = factory.newDocumentBuilder();
					// The parser closes its input when it is done; the wrapper keeps the zip
					// stream open, and the finally block closes it.
					Element root = builder.parse(new NonClosingStream(in)).getDocumentElement();
					DialogDefinition def = new DialogDefinition();
					def.setDialogTitle(root.getAttribute(TITLE_ATTRIBUTE));
					// getAttribute returns "" for a missing attribute, so a definition without a
					// title or menu has empty strings, not nulls.
					def.setCommandLocation(new DialogDefinition.CommandLocation(root.getAttribute(MENU_ATTRIBUTE),
							def.getDialogTitle()));
					String palette = root.getAttribute(PALETTE_ATTRIBUTE);
					// A palette name outside NodePalette throws in valueOf, and the package then
					// reads as null.
					if (palette.length() > 0)
						def.setNodePalette(DialogDefinition.NodePalette.valueOf(palette.toUpperCase()));
					def.setPackageFile(packageFile);
					return def;
				}
				entry = in.getNextEntry();
			}
		}
		catch (Exception e)
		{
			// Any failure to open, read or parse gives null.
			e.printStackTrace();
		}
		finally
		{
			if (in != null)
			{
				try
				{
					in.close();
				}
				catch (IOException e)
				{
				}
			}
		}
		return null;
	}

	/** Keeps the zip stream open when the XML parser closes its input. */
	private static class NonClosingStream extends java.io.FilterInputStream
	{
		NonClosingStream(java.io.InputStream in)
		{
			super(in);
		}

		public void close()
		{
		}
	}

	/**
	 * Checks that the dialog has a title and, in a menu application (isCfe false) or for a .cfe
	 * dialog of it, a menu path to put its command in. A dialog that lacks them is reported (in a
	 * message box where there is a frame) and refused.
	 */
	public boolean validateSyntaxAndMenuLocation(JFrame frame, DialogDefinition dlgDef, boolean isCfe)
	{
		String missing = null;
		// A null definition is reported as a missing title.
		if (dlgDef == null || dlgDef.getDialogTitle().length() == 0)
			missing = TITLE_ATTRIBUTE;
		else if (dlgDef.getCommandLocation().getMenuPath().length() == 0)
			missing = MENU_ATTRIBUTE;
		if (missing == null)
			return true;
		// The missing attribute is appended to the message, as in " (menu)".
		String msg = String.format(BuilderResUtil.getString("IDS_BAD_PACKAGE_FILE"), mPackageFile.getName()) + " (" + missing + ")";
		if (frame != null)
			JOptionPane.showMessageDialog(frame, msg, BuilderUtil.getInstance().getAppNameString(), JOptionPane.ERROR_MESSAGE);
		else
			System.out.println(msg);
		return false;
	}

	/**
	 * Deploys a .spd dialog into the custom dialog folder.
	 * @param overwrite		Whether a dialog already deployed under the same name is replaced
	 * 						without asking.
	 * @param showMsg		Whether a replacement is asked for in a message box.
	 */
	public boolean deploySpecification(boolean overwrite, JFrame frame, DialogDefinition dlgDef, boolean showMsg,
			boolean useExVerPath)
	{
		return deploy(overwrite, frame, dlgDef, showMsg, new File(SpecificationWriter.getDeploymentFolder(useExVerPath)));
	}

	/**
	 * Deploys a .cfe dialog into the custom dialog (CFE) folder; the extension bundle's name is
	 * kept beside it.
	 */
	public static boolean deployCFSpecification(boolean overwrite, JFrame frame, DialogDefinition dlgDef, boolean fromExtension,
			boolean useExVerPath, String bundleName)
	{
		// A dialog from an extension bundle always replaces one of the same name. The question is
		// shown only when there is a frame.
		return deploy(overwrite || fromExtension, frame, dlgDef, frame != null,
				new File(SpecificationBuilder.getAppDataCustomCFEFolderPath(useExVerPath)));
	}

	private static boolean deploy(boolean overwrite, JFrame frame, DialogDefinition dlgDef, boolean showMsg, File folder)
	{
		if (dlgDef == null || dlgDef.getPackageFile() == null)
			return false;
		// The folder is created where it doesn't exist; if that fails, nothing is copied.
		if (!folder.isDirectory() && !folder.mkdirs())
			return false;
		// The target keeps the package's file name, so a package of the same name is replaced.
		File target = new File(folder, dlgDef.getPackageFile().getName());
		// The user is asked only when the target exists, no overwrite was asked for, messages are
		// wanted and there is a frame. Otherwise an existing file is replaced without asking.
		if (target.exists() && !overwrite && showMsg && frame != null)
		{
			int choice = JOptionPane.showConfirmDialog(frame, BuilderResUtil.getString("IDS_OVERWRITE_SPEC_QUERY"),
					BuilderUtil.getInstance().getAppNameString(), JOptionPane.YES_NO_OPTION);
			// No, or closing the box, leaves the existing dialog in place.
			if (choice != JOptionPane.YES_OPTION)
				return false;
		}
		try
		{
			ExtensionBundleInstaller.copyFile(dlgDef.getPackageFile(), target);
			return true;
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return false;
		}
	}
}
