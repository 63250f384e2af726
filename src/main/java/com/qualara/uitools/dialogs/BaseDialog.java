package com.qualara.uitools.dialogs;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.border.EmptyBorder;

import com.qualara.uitools.res.UIToolResUtil;

/**
 * Base of the dialogs of the user interface tools. The constructor builds the dialog through
 * init(): a view panel (grid bag layout) that subclasses fill, and the command button panel that
 * setupCmdButtonPanel gives (none where it gives null), below the view panel or beside it.
 * Texts come from the dialog's resource bundle; F1 and the help action call doHelp.
 */
public abstract class BaseDialog extends JDialog
{
	private static final long serialVersionUID = 1L;

	// margin around the content of the dialog
	private static final int MARGIN = 10;

	protected ResourceBundle mResources;
	protected String mImageFilePath;

	/** the panel that holds the dialog's controls */
	protected JPanel mViewPanel;

	/** the panel of the command buttons; null where the dialog places its own */
	protected JPanel mCmdButtonPanel;

	/** While set, every dialog shown is modal (callers that wait for a dialog's result set it). */
	private static boolean sAlwaysModal = false;

	/**
	 * Whether the dialog pastes or runs the syntax it made (true), or only keeps it for
	 * getGeneratedSyntax (false).
	 */
	protected boolean mPasteExecuteSyntax = true;

	/** The syntax the dialog made when it was last accepted; null before. */
	protected String mGeneratedSyntax = null;

	public static void setAlwaysModal(boolean alwaysModal)
	{
		sAlwaysModal = alwaysModal;
	}

	public static boolean isAlwaysModal()
	{
		return sAlwaysModal;
	}

	public void setPasteExecuteSyntax(boolean pasteExecute)
	{
		mPasteExecuteSyntax = pasteExecute;
	}

	public boolean isPasteExecuteSyntax()
	{
		return mPasteExecuteSyntax;
	}

	public String getGeneratedSyntax()
	{
		return mGeneratedSyntax;
	}

	/** Shows the dialog; modal while setAlwaysModal(true) holds. */
	@Override
	public void setVisible(boolean visible)
	{
		// The dialog is made modal before it is shown; this never sets it back when the flag is
		// cleared.
		if (visible && sAlwaysModal && !isModal())
			setModal(true);
		super.setVisible(visible);
	}

	public BaseDialog(Frame parent, boolean modal, ResourceBundle resources, String imageFilePath)
	{
		// init runs inside this constructor, so an overriding init sees the subclass's fields
		// before their initializers have run.
		super(parent, modal);
		setup(resources, imageFilePath);
	}

	public BaseDialog(Frame parent, String title, boolean modal, ResourceBundle resources, String imageFilePath)
	{
		super(parent, title, modal);
		setup(resources, imageFilePath);
	}

	public BaseDialog(Dialog parent, String title, boolean modal, ResourceBundle resources, String imageFilePath)
	{
		super(parent, title, modal);
		setup(resources, imageFilePath);
	}

	private void setup(ResourceBundle resources, String imageFilePath)
	{
		// Resources are set before init and before the help action, since both read them.
		mResources = resources;
		mImageFilePath = imageFilePath;
		init();
		// F1 works whichever control in the window holds the focus.
		getRootPane().registerKeyboardAction(createHelpAction(), KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0),
			JComponent.WHEN_IN_FOCUSED_WINDOW);
	}

	/**
	 * Builds the view panel and the command button panel. Subclasses that override it call it
	 * first, then fill the view panel.
	 */
	protected void init()
	{
		JPanel content = new JPanel(new BorderLayout());
		content.setBorder(new EmptyBorder(MARGIN, MARGIN, MARGIN, MARGIN));
		mViewPanel = new JPanel(new GridBagLayout());
		content.add(mViewPanel, BorderLayout.CENTER);
		mCmdButtonPanel = setupCmdButtonPanel();
		if (mCmdButtonPanel != null)
			content.add(mCmdButtonPanel, UIToolDialogUtil.areCommandButtonsBelow() ? BorderLayout.SOUTH : BorderLayout.EAST);
		setContentPane(content);
	}

	/**
	 * The panel of the command buttons; none by default.
	 */
	protected JPanel setupCmdButtonPanel()
	{
		// Null means init adds no command button panel.
		return null;
	}

	/**
	 * Shows the help of the dialog.
	 */
	public abstract void doHelp();

	/**
	 * An action, named Help, that calls doHelp.
	 */
	protected Action createHelpAction()
	{
		// The action is named with the help text from the dialog's bundle, or from the shared
		// resources.
		return new AbstractAction(getHelpText())
		{
			private static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent e)
			{
				doHelp();
			}
		};
	}

	private String getHelpText()
	{
		String text = getResString("IDS_HELP");
		// getResString returns the key itself when the key is missing, so getting the key back
		// means the dialog's bundle lacks it. The shared resources are used instead.
		return "IDS_HELP".equals(text) ? UIToolResUtil.getString("IDS_HELP") : text;
	}

	public JPanel getViewPanel()
	{
		return mViewPanel;
	}

	public JPanel getCmdButtonPanel()
	{
		return mCmdButtonPanel;
	}

	public ResourceBundle getResourceBundle()
	{
		return mResources;
	}

	public String getImageFilePath()
	{
		return mImageFilePath;
	}

	/**
	 * The text of key in the dialog's bundle; the key itself where it is missing.
	 */
	public String getResString(String key)
	{
		// A missing bundle or key shows as the key itself rather than failing.
		if (mResources == null)
			return key;
		try
		{
			return mResources.getString(key);
		}
		catch (MissingResourceException e)
		{
			return key;
		}
	}

	/**
	 * The access key (a key code) stored under key in the dialog's bundle; null where there is
	 * none.
	 */
	public Integer getDlgAccessKey(String key)
	{
		Object value = UIToolResUtil.getObject(key, mResources);
		// A value stored under the key that is not an Integer counts as none.
		return value instanceof Integer ? (Integer) value : null;
	}

	/**
	 * The texts stored under key in the dialog's bundle; an empty array where there are none.
	 */
	public String[] getResStringArray(String key)
	{
		Object value = UIToolResUtil.getObject(key, mResources);
		// A new empty array is returned on each call.
		return value instanceof String[] ? (String[]) value : new String[0];
	}

	/** Enables or disables the component and every component inside it. */
	protected void setComponentEnableState(Component component, boolean enable)
	{
		// Every Swing component is a Container, so the whole tree is walked. A control disabled on
		// its own is enabled again along with its parent.
		component.setEnabled(enable);
		if (component instanceof Container)
		{
			for (Component c : ((Container) component).getComponents())
			{
				setComponentEnableState(c, enable);
			}
		}
	}
}
