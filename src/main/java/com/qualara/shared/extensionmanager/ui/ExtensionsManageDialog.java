/*
 * Presents a modal dialog for browsing, installing, downloading and removing extensions. It shows
 * Explore, Installed and Settings tabs when the extension manager reports internet access, and
 * only an Installed tab when it does not. Each tab is built with a reference to this dialog, whose
 * public methods refresh the OK button, scroll a tab's list or clear its select-all box. Pressing
 * OK reads the pending get and remove lists from the shared ExtensionMgr, asks for confirmations
 * and license acceptance, hides the dialog and runs an ExtensionUpdater thread behind a progress
 * dialog. A summary built from the manager's action counters follows, then the message history and
 * manager instances are cleared and the dialog is disposed.
 */
package com.qualara.shared.extensionmanager.ui;

import com.qualara.shared.core_tools.system.OSInfo;
import com.qualara.shared.custom_gui.ui_builder.app.ExtensionHubAppInfo;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.shared.extensionmanager.res.EmResUtil;
import com.qualara.shared.extensionmanager.ui.panels.ExtensionListPanel;
import com.qualara.shared.extensionmanager.ui.tabs.ExtensionExploreTab;
import com.qualara.shared.extensionmanager.ui.tabs.ExtensionInstalledTab;
import com.qualara.shared.extensionmanager.ui.tabs.ExtensionSettingTab;
import com.qualara.shared.extensionmanager.ui.util.BaseTab;
import com.qualara.shared.extensionmanager.ui.util.DialogFocusTraversalPolicy;
import com.qualara.shared.extensionmanager.ui.util.DialogUtil;
import com.qualara.shared.extensionmanager.ui.util.ExtensionMgrAlertPane;
import com.qualara.shared.extensionmanager.utilities.ExtensionGeneralInfo;
import com.qualara.shared.extensionmanager.utilities.ExtensionInfoMgr;
import com.qualara.shared.extensionmanager.utilities.ExtensionManageUtil;
import com.qualara.shared.extensionmanager.utilities.ExtensionMgr;
import com.qualara.uitools.dialogs.BaseDialog;
import com.qualara.uitools.dialogs.UIToolDialogUtil;
import com.qualara.uitools.ui_builder.definition.AppType;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ExtensionsManageDialog extends BaseDialog implements ChangeListener
{
	private JButton mOkButton;
	private JButton mCancelButton;
	private JButton mHelpButton;
	private JTabbedPane mTabbedPane;
	/**
	 * Created only when the manager reports internet access, so it stays null offline; methods
	 * that take isInstalledTab=false reach it and are only usable online.
	 */
	private ExtensionExploreTab mExploreTab;
	private ExtensionInstalledTab mInstalledTab;
	/**
	 * Like the explore tab, created only in online mode; isDownloadOnly null-checks it, while the
	 * OK path reaches it only after that check or after an online test.
	 */
	private ExtensionSettingTab mSettingTab;
	private ExtensionHubAppInfo mAppInfo;
	/**
	 * Shared with the ExtensionUpdater thread, which posts progress messages to it and hides it
	 * when its loops finish; it is always assigned before the worker is started.
	 */
	private ExtensionProgressDlg mProgressDlg;
	
	public ExtensionsManageDialog(JFrame parent, ExtensionHubAppInfo appInfo, ResourceBundle rb, String title)
	{
		super(parent, false, rb, title);
		setModal(true);
		setDefaultCloseOperation( WindowConstants.DISPOSE_ON_CLOSE );
		setTitle(EmResUtil.getString("IDS_MANAGE_EXTENSION"));
		if(parent!=null && parent.getIconImage()!=null)
		{
			setIconImage(parent.getIconImage());
		}
		mAppInfo = appInfo;

		// The size captured here, right after the base constructor returns, becomes the minimum
		// that the resize listener below enforces. For example, if it is 500x400 and the user
		// drags to 300x450, the bounds are reset to 500x450.
		final int height = this.getHeight();
		final int width = this.getWidth();
		
		this.addComponentListener(new ComponentAdapter()
		{
			public void componentResized(ComponentEvent evt)
			{
				Rectangle rect = getBounds();
				if(rect.width<width) rect.width=width;
				if(rect.height<height) rect.height=height;
				setBounds( rect );
				super.componentResized(evt);
			}
		});
		// The OK button state is re-evaluated each time the dialog regains window focus, so it
		// matches whatever the tabs and manager report at that moment.
		this.addWindowFocusListener(new WindowFocusListener()
		{
			public void windowGainedFocus(WindowEvent event)
			{
				updateOkButton();
			}
			public void windowLostFocus(WindowEvent event) {}
			
		});
	}
	
	public void unCheckSelectAll(boolean isInstalledTab)
	{
		if(isInstalledTab)
		{
			mInstalledTab.unCheckSelectAll();
		}
		else 
		{
			mExploreTab.unCheckSelectAll();
		}
	}
	
	public void scrollToTop(boolean isInstalledTab)
	{
		if(isInstalledTab)
		{
			mInstalledTab.getExplorePanel().scrollToTop();
		}
		else 
		{
			mExploreTab.getExplorePanel().scrollToTop();
		}
	}
	
	/**
	 * Online, OK is enabled only when the Settings tab allows it and at least one of Explore or
	 * Installed does. Offline, only the Installed tab is consulted, because the other two tabs
	 * were never created.
	 */
	public void updateOkButton()
	{
		if(ExtensionMgr.getExtensionMgr().getInternetStatus())
		{
			if((!mExploreTab.canOkEnabled()&&!mInstalledTab.canOkEnabled())||!mSettingTab.canOkEnabled())
			{
				mOkButton.setEnabled(false);
			}
			else
			{
				mOkButton.setEnabled(true);
			}
		}
		else
		{
			if(mInstalledTab.canOkEnabled())
			{
				mOkButton.setEnabled(true);
			}
			else
			{
				mOkButton.setEnabled(false);
			}
		}
	}
	
	public void disableOkButton()
	{
		mOkButton.setEnabled(false);
	}
	
	/**
	 * Returns false when no Settings tab exists, so offline runs always take the install/remove
	 * path.
	 */
	public boolean isDownloadOnly()
	{
		if(mSettingTab!=null)
		{
			return mSettingTab.isDownloadOnly();
		}
		else
		{
			return false;
		}
	}
			
	protected void init()
	{
		super.init();
		setupTabbedPane( this.getViewPanel() );
		// visit every tab once, then settle on the first one
		for (int i = 0; i < mTabbedPane.getTabCount(); i++)
		{
			mTabbedPane.setSelectedIndex(i);
		}
		mTabbedPane.setSelectedIndex(0);
		this.setResizable(true);
		pack();
	}
	
	/**
	 * Window closing uses DISPOSE_ON_CLOSE and the OK and Cancel paths call dispose, so each of
	 * these routes resets both manager instances before the base dispose runs.
	 */
	public void dispose()
	{
		ExtensionMgr.cleanInstance();
		ExtensionInfoMgr.cleanInstance();
		super.dispose();
	}
	
	public void doHelp()
	{
		mAppInfo.showHelp("");
	}
	
	/**
	 * The index mapping assumes the online tab order Explore=0, Installed=1, Settings=2. The
	 * offline test must come first, because offline the only tab is Installed at index 0, and
	 * casting it to ExtensionExploreTab would fail.
	 */
	public ExtensionMgr.SORT_BY_KEYWORD getSortOption(int tabIndex)
	{
		if(!ExtensionMgr.getExtensionMgr().getInternetStatus())
		{
			return ExtensionMgr.SORT_BY_KEYWORD.SORT_BY_NAME;
		}
		else
		{
			if(0==tabIndex)
			{
				return ((ExtensionExploreTab)mTabbedPane.getComponentAt(tabIndex)).getSortOption();
			}
			else if(1==tabIndex)
			{
				return ((ExtensionInstalledTab)mTabbedPane.getComponentAt(tabIndex)).getSortOption();
			}
			else // setting tab
			{
				return ExtensionMgr.SORT_BY_KEYWORD.SORT_BY_NAME;
			}	
		}
	}
	
	public boolean isShowPrivateExtensions()
	{
		boolean showPrivateExtensions = false;
		if(mInstalledTab!=null)
		{
			showPrivateExtensions = mInstalledTab.isShowPrivateExtensions();
		}
		return showPrivateExtensions;
	}
	
	/**
	 * Runs on every tab switch. The selected tab's component order gains the tabbed pane only
	 * once, because contains guards against duplicates on reselection. A new traversal policy is
	 * then built from that vector, so keyboard focus cycles through the current tab's components
	 * and the tab strip.
	 */
	public void stateChanged(ChangeEvent evt)
	{
		final BaseTab currentTab = (BaseTab)mTabbedPane.getSelectedComponent();
		currentTab.setEnabled(true);
		currentTab.setFocusable(true);
		Vector v=currentTab.mComponentOrder;
		if (!v.contains(mTabbedPane))
			v.add(mTabbedPane);
		setFocusTraversalPolicy(new DialogFocusTraversalPolicy(
  			currentTab.mComponentOrder, false));
		currentTab.updateExtenionListPanel();
		updateOkButton();
	}

	/**
	 * Builds the OK, Cancel and Help buttons in one of three layouts. OK starts disabled until
	 * updateOkButton decides otherwise, and it is registered below as the root pane's default
	 * button so Enter triggers it.
	 */
	protected JPanel setupCmdButtonPanel()
	{
		JPanel cmdButtonPanel = new JPanel( true);
		Insets btnMargin = new Insets( 1, 2, 1, 2 );
		mOkButton = new JButton(new OkAction());
		mOkButton.setEnabled(false);
		mCancelButton = new JButton(new CancelAction());
		mHelpButton = new JButton( new HelpAction() );
		if( UIToolDialogUtil.areCommandButtonsBelow() )
		{
			cmdButtonPanel.setBorder(new EmptyBorder(8, 0, 0, 0));
			// gap between the command buttons
			int gap = btnMargin.left + btnMargin.right;
			// On macOS Help sits alone in column 0. Cancel is in column 2 with weightx 1 and an
			// end anchor, which pushes Cancel and OK (column 3) to the right edge, and column 1 is
			// left empty.
			if( OSInfo.getOSType()==OSInfo.OSType.MAC )
			{
				DialogUtil.setupMacHelpButton(mHelpButton);
				cmdButtonPanel.setLayout(new GridBagLayout());
				GridBagConstraints cmdButtonPanelGBC = new GridBagConstraints();
				Insets baseButtonInsets = new Insets( 0, gap, 0, 0 );
				int fixCmdBtnPanelBGC_anchor = GridBagConstraints.FIRST_LINE_START;
				cmdButtonPanelGBC.weightx = 0;
				cmdButtonPanelGBC.weighty = 1;
				cmdButtonPanelGBC.fill = GridBagConstraints.HORIZONTAL;
				DialogUtil.addUsingGBL(cmdButtonPanel, mHelpButton,
						cmdButtonPanelGBC, 0, 0, 1, 1, fixCmdBtnPanelBGC_anchor, null); // insets: none
				int cmdBtnAnchor = GridBagConstraints.FIRST_LINE_END;
				cmdButtonPanelGBC.weightx = 1;
				cmdButtonPanelGBC.fill = GridBagConstraints.NONE;
				DialogUtil.addUsingGBL(cmdButtonPanel, mCancelButton,
						cmdButtonPanelGBC, 2, 0, 1, 1, cmdBtnAnchor, baseButtonInsets);
				cmdButtonPanelGBC.fill = GridBagConstraints.HORIZONTAL;
				cmdButtonPanelGBC.weightx = 0;
				DialogUtil.addUsingGBL(cmdButtonPanel, mOkButton,
						cmdButtonPanelGBC, 3, 0, 1, 1, cmdBtnAnchor, baseButtonInsets);
			}
			else
			{
				// FlowLayout keeps the buttons centered horizontally with a gap between them
				cmdButtonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, gap, 0));
				
				cmdButtonPanel.add( mOkButton );
				cmdButtonPanel.add( mCancelButton );
				cmdButtonPanel.add( mHelpButton );
			}
		}
		else
		{
			// In the side layout the buttons stack vertically. The gap is top plus bottom margin,
			// 1+1=2 pixels, with a 4-pixel strut above OK.
			cmdButtonPanel.setBorder(new EmptyBorder(0, DialogUtil.getMainButtonGap(), 0, 0));
			int gap = btnMargin.top + btnMargin.bottom;
			cmdButtonPanel.setLayout(new BoxLayout(cmdButtonPanel, BoxLayout.Y_AXIS));
			cmdButtonPanel.add(Box.createVerticalStrut(gap * 2));
			cmdButtonPanel.add(mOkButton);
			cmdButtonPanel.add(Box.createVerticalStrut(gap));
			cmdButtonPanel.add(mCancelButton);
			cmdButtonPanel.add(Box.createVerticalStrut(gap));
			cmdButtonPanel.add(mHelpButton);
			cmdButtonPanel.add(Box.createVerticalStrut(gap));
		}
		getRootPane().setDefaultButton(mOkButton);
		DialogUtil.createCmdButtonGroup( cmdButtonPanel );
		return cmdButtonPanel;
	}
	
	public ExtensionListPanel getExtListPanel(boolean isInstalledTab)
	{
		if(isInstalledTab)
		{
			return mInstalledTab.getExplorePanel().getExtensionListPanel();
		}
		else
		{
			return mExploreTab.getExplorePanel().getExtensionListPanel();	
		}
	}

	/**
	 * Online the tabs are added as Explore, Installed, Settings (indices 0, 1, 2); offline only
	 * Installed exists, at index 0. getSortOption and HelpAction depend on this order.
	 */
	private void setupTabbedPane(JPanel viewPanel)
	{
		mTabbedPane = new JTabbedPane();
		mTabbedPane.setFocusable(true);
		mTabbedPane.addChangeListener( this );
		mTabbedPane.addFocusListener( new FocusAdapter()
		{
			public void focusLost( FocusEvent fEvt ) { mTabbedPane.repaint(); }
		});
		mTabbedPane.addMouseListener(new MouseAdapter()
		{
			// Clicking the tab strip gives the pane keyboard focus, so arrow keys and the
			// traversal policy set in stateChanged apply to it.
			public void mouseClicked(MouseEvent e)
			{
				mTabbedPane.requestFocusInWindow();
			}
		});
		mTabbedPane.setTabLayoutPolicy(JTabbedPane.WRAP_TAB_LAYOUT);
		if(ExtensionMgr.getExtensionMgr().getInternetStatus())
		{
			String defaultDownloadFolder = ExtensionManageUtil.getInstance().getExtensionDownloadPath();
			mSettingTab = new ExtensionSettingTab(this, false, defaultDownloadFolder);
			mSettingTab.setDefaults();
			mExploreTab = new ExtensionExploreTab(this, false);
			mExploreTab.setDefaults();
		}
		mInstalledTab = new ExtensionInstalledTab(this, false);
		mInstalledTab.setDefaults();
		if(ExtensionMgr.getExtensionMgr().getInternetStatus())
		{
			mTabbedPane.addTab(EmResUtil.getString("IDS_EXPLORE"), mExploreTab);
		}
		mTabbedPane.addTab(EmResUtil.getString("IDS_INSTALLED"), mInstalledTab);
		if(ExtensionMgr.getExtensionMgr().getInternetStatus())
		{
			mTabbedPane.addTab(EmResUtil.getString("IDS_SETTINGS"), mSettingTab);
		}
		GridBagConstraints fixTabbedPaneGBC = new GridBagConstraints();
		fixTabbedPaneGBC.weightx = 1;
		fixTabbedPaneGBC.weighty = 1;
		fixTabbedPaneGBC.fill = GridBagConstraints.BOTH;
		Insets noInsets = new Insets( 0, 0, 0, 0 );
		DialogUtil.addUsingGBL(viewPanel, mTabbedPane,
				fixTabbedPaneGBC, 0, 0, 1, 1, GridBagConstraints.FIRST_LINE_START, noInsets);
	}

	class OkAction extends AbstractAction
    {
		OkAction()
		{
			putValue(Action.NAME,  EmResUtil.getString("IDS_BTN_OK"));
		}
		
		/**
		 * In download-only mode an invalid Settings tab disables OK and ends the action with the
		 * dialog still open; otherwise the work is routed by the current internet status.
		 */
		public void actionPerformed(ActionEvent ae)
		{
			if(isDownloadOnly())
			{
				if(!mSettingTab.canOkEnabled())
				{
					mOkButton.setEnabled(false);
					return;
				}
			}
			 
			Window owner = getOwner();
			if( ExtensionMgr.getExtensionMgr().getInternetStatus())
			{
				actionPerformedWithInternet(owner);
			}
			else
			{
				actionPerformedWithoutInternet(owner);
			}
		}
		
		/**
		 * Offline only removals are possible. With an empty remove list, control skips straight to
		 * clearing history, the manager instance and the dialog.
		 */
		private void actionPerformedWithoutInternet(Window owner)
		{
			final ArrayList<String> toRemoveList = ExtensionMgr.getExtensionMgr().getRemovePendingExtensionNames();
			if(toRemoveList.size()>0)
			{
				mProgressDlg = new ExtensionProgressDlg(owner, getResString("IDS_EXTENSION_BUNDLES_PROGRESS_BAR_TITLE"));
				mProgressDlg.setLocationRelativeTo(owner);
				final ExtensionUpdater eu = new ExtensionUpdater(new ArrayList<String>(), toRemoveList);
				mProgressDlg.setInterruptThread(eu);
				// The dialog is hidden before the worker starts and the progress dialog is shown.
				// The code after setVisible relies on it returning only once the progress dialog
				// closes, either through the worker hiding it or through a cancel.
				setVisible(false);
				eu.start();
				mProgressDlg.setVisible(true);//mProgressDlg will close itself after extension installation work is done
				// On cancel the worker is interrupted, which also empties its lists, and the
				// dialog is disposed without showing any summary.
				if (mProgressDlg.isCancel())// exit immediately
				{
					eu.interrupt();
					dispose();
					return;
				}
				int errorCount = eu.getErrorCount();
				if (toRemoveList.size()>0)
				{
					// normal case, show all message
					ExtensionMgrAlertPane.showInformationMessageDialog(owner, getResultString(errorCount), 
							ExtensionManageUtil.getInstance().getAppNameString());
				}
				// show the collected result messages
				String messages = ExtensionManageUtil.getInstance().getResultMsg();
				ExtensionManageUtil.getInstance().showResultMessages(messages);
			}
			ExtensionManageUtil.getInstance().cleanMessageHistory();
			ExtensionMgr.cleanInstance();
			dispose();
		}
		
		/**
		 * The steps run in order: save the download folder and confirm overwriting existing files;
		 * confirm removing private extensions; filter the pending gets through license acceptance;
		 * stop if nothing is left; check the folder; run the worker; show the summary and install
		 * paths; clean up. An early return at any confirmation leaves the dialog open with its
		 * selections intact.
		 */
		private void actionPerformedWithInternet(Window owner)
		{
			ArrayList<String> toGetList = ExtensionMgr.getExtensionMgr().getGetPendingExtensionNames();
			ArrayList<String> toRemoveList = ExtensionMgr.getExtensionMgr().getRemovePendingExtensionNames();
			if(isDownloadOnly())
			{
				String folderPath = mSettingTab.getDownloadFolder();
				mAppInfo.setExtensionDownloadPath(folderPath);
				if(hasExistingFile(toGetList))
				{
					int ok = ExtensionMgrAlertPane.showConfirmDialog(owner, EmResUtil.getString("IDS_FILE_EXIST_WARNING_MESSAGE"),
							ExtensionManageUtil.getInstance().getAppNameString(), ExtensionMgrAlertPane.IconType.eQuestion, 
							ExtensionMgrAlertPane.OptionType.YES_NO_OPTION);
					// Only a result of 1 from the confirm dialog continues; any other answer
					// returns and the dialog stays open.
					if(ok != 1)
					{
						return;
					}
				}
			}
			if(hasPrivateExtension(toRemoveList))
			{
				int ok = ExtensionMgrAlertPane.showConfirmDialog(owner, EmResUtil.getString("IDS_PRIVATE_ALERT"),
						ExtensionManageUtil.getInstance().getAppNameString(), ExtensionMgrAlertPane.IconType.eQuestion, 
						ExtensionMgrAlertPane.OptionType.YES_NO_OPTION);
				if(ok != 1)
				{
					return;
				}
			}
			ArrayList<String> extensionsAccepted = new ArrayList<String>();
			if(toGetList.size()>0) // get or update
			{
				HashMap<?, ?> licenseMap = null;
				licenseMap = ExtensionMgr.getExtensionMgr().getLicenseMapNeedToBeShown(toGetList);
				if(licenseMap != null && !licenseMap.isEmpty())
				{
					final ExtensionShowLicenseDlg licenseDlg = new ExtensionShowLicenseDlg(ExtensionsManageDialog.this);
					// The helper thread waits in 100 ms steps until the license dialog reports
					// itself visible, then scrolls it to the top. This way the scroll is applied
					// after the dialog is on screen rather than before it is shown.
					Thread t = new Thread(new Runnable()
					{
					    public void run()
					    {
					        try 
					        {
								do
								{
								    Thread.sleep(100);
								}
								while(!licenseDlg.isVisible());
								licenseDlg.scrollToTop();
							} 
					        catch (InterruptedException e)
							{
							}
					    }
					});
					t.start();
					licenseDlg.setVisible(true);
					// Only the extensions whose licenses were accepted continue to installation;
					// when no license needs showing, the whole pending get list is used.
					extensionsAccepted = licenseDlg.getAcceptedExtensionList();
				}
				else
				{
					extensionsAccepted = toGetList;
				}
			}	
			// If every license was declined and nothing is pending removal (0+0), the action ends
			// here with the dialog still open.
			if(extensionsAccepted.size()+toRemoveList.size()<=0)
			{
				return;
			}
			if(extensionsAccepted.size()+toRemoveList.size()>0)
			{
				// check if download folder is valid
				if(isDownloadOnly())
				{
					String folderPath = mSettingTab.getDownloadFolder();
					File downloadFolder = new File(folderPath);
					// When the chosen folder is not an existing directory, no worker runs. The
					// accepted count is passed to getResultString as its error count, so the
					// summary reports that number of errors.
					if(!downloadFolder.isDirectory() || !downloadFolder.exists())
					{
						// simply show result message, since no background work needs to be done
						ExtensionMgrAlertPane.showInformationMessageDialog(owner, getResultString(extensionsAccepted.size()), 
								ExtensionManageUtil.getInstance().getAppNameString());
						return;
					}
				}
				mProgressDlg = new ExtensionProgressDlg(owner, getResString("IDS_EXTENSION_BUNDLES_PROGRESS_BAR_TITLE"));
				mProgressDlg.setLocationRelativeTo(owner);
				final ExtensionUpdater eu = new ExtensionUpdater(extensionsAccepted, toRemoveList);
				mProgressDlg.setInterruptThread(eu);
				setVisible(false);
				eu.start();
				mProgressDlg.setVisible(true);//mProgressDlg will close itself after extension installation work is done
				if (mProgressDlg.isCancel())// exit immediately
				{
					eu.interrupt();
					dispose();
					return;
				}
				// Read only after the progress dialog has closed, when the worker has finished or
				// been cancelled.
				int errorCount = eu.getErrorCount();
				if (extensionsAccepted.size()>0 || toRemoveList.size()>0)
				{
					// normal case, show all message
					if(isDownloadOnly())
					{
						ExtensionMgrAlertPane.showInformationMessageDialog(owner, getResultString(errorCount), 
								ExtensionManageUtil.getInstance().getAppNameString());
					}
					else
					{
						ExtensionMgrAlertPane.showInformationMessageDialog(owner, getResultString(errorCount), 
								ExtensionManageUtil.getInstance().getAppNameString());
					}
				}
				// show the collected result messages
				// get or set extensions, show their installed path
				String messages = ExtensionManageUtil.getInstance().getResultMsg();
				// Install locations are appended only when something was fetched, one line for
				// extension files and one for dialog files, each only if the utility reports a
				// path.
				if(extensionsAccepted.size()>0)
				{
					String installedSPEPath = ExtensionManageUtil.getInstance().getInstalledExtensionFilesPath();
					if(!"".equals(installedSPEPath))
					{
						String message = MessageFormat.format(BuilderResUtil.getString("IDS_EXTENSION_FILES_INSTALLED_TO"),
								installedSPEPath);
						messages = messages + "\n" + message;
					}
					String installedCDBPath = ExtensionManageUtil.getInstance().getInstalledCDBFilesPath();
					if(!"".equals(installedCDBPath))
					{
						String message = MessageFormat.format(BuilderResUtil.getString("IDS_DIALOG_FILES_INSTALLED_TO"),
								installedCDBPath);
						messages = messages + "\n" + message;
					}
				}
				ExtensionManageUtil.getInstance().showResultMessages(messages);
			}
			ExtensionManageUtil.getInstance().cleanMessageHistory();
			ExtensionMgr.cleanInstance();
			dispose();
		}
		
		/**
		 * Builds each candidate path as folder, separator, name and extension: ".spe" for the
		 * STATS app type, ".mpe" otherwise. For example, folder "dl" and name "foo" under STATS
		 * give "dl" + separator + "foo.spe". It returns true on the first file that exists.
		 */
		private boolean hasExistingFile(ArrayList<String> getList)
		{
			String folderPath = mSettingTab.getDownloadFolder();
			// The separator is appended only when missing, so folders given with or without a
			// trailing separator yield the same paths.
			if(!folderPath.endsWith(File.separator))
				folderPath += File.separator;
			String fileName;
			for(String s : getList)
			{
				File file;
				String ext;
				if(ExtensionManageUtil.getInstance().getAppType() == AppType.STATS)
				{
					ext = ".spe";	
				}
				else
				{
					ext = ".mpe";
				}
				fileName = ext;
				fileName = folderPath + s + fileName;
				file = new File(fileName);
				if(file.exists())
					return true;
			}
			return false;
		}
		
		/**
		 * generalInfos is passed to filterStatus with a set holding only PRIVATE and then searched
		 * by name. Any pending removal whose name matches an entry makes the result true; the
		 * break leaves only the inner loop, but the result cannot return to false.
		 */
		private boolean hasPrivateExtension(ArrayList<String> toRemoveList)
		{
			boolean hasPrivate = false;
			ArrayList<ExtensionGeneralInfo> generalInfos = ExtensionMgr.getExtensionMgr().getExtensionGeneralInfos();
			Set<ExtensionGeneralInfo.ExtensionProperty> filterSet = new HashSet<ExtensionGeneralInfo.ExtensionProperty>();
			filterSet.add(ExtensionGeneralInfo.ExtensionProperty.PRIVATE);
			ExtensionMgr.getExtensionMgr().filterStatus(generalInfos, filterSet);
	    	for(String s : toRemoveList)
	    	{	
				for(ExtensionGeneralInfo ei : generalInfos)
				{
					if(s.equals(ei.getName()))
					{
						hasPrivate = true;
						break;
				    }
				}
	    	}
			return hasPrivate;
		}
		
		/**
		 * Counter slots 0 and 1 are counted as gets and slot 2 as removals. In download-only mode,
		 * counters {2,1,3} with no errors produce get "3" and remove "3". For a normal install,
		 * exactly one slot-0 action with no errors and nothing else appends the utility's success
		 * messages after a blank line.
		 */
		private String getResultString(int errorCount)
		{
			String messages = null;
			if(ExtensionMgr.getExtensionMgr().getInternetStatus())
			{
				if(!isDownloadOnly())
				{
					int[] actionCounter = ExtensionMgr.getExtensionMgr().getActionCounter();
					messages = MessageFormat.format(EmResUtil.getString("IDS_EXTENSION_BUNDLE_INSTALL_N_REMOVE"), 
							actionCounter[0], actionCounter[1], actionCounter[2], String.valueOf(errorCount));
					if(1==actionCounter[0] && 0==errorCount && 0==actionCounter[1] && 0==actionCounter[2])
					{
						StringBuilder strb = new StringBuilder(messages);
						strb.append("\n\n");
						strb.append(ExtensionManageUtil.getInstance().getSuccessMessages());
						messages=strb.toString();
					}
				}
				else
				{
					String getNo = String.valueOf(ExtensionMgr.getExtensionMgr().getActionCounter()[0]+
							ExtensionMgr.getExtensionMgr().getActionCounter()[1]);
					String removeNo = String.valueOf(ExtensionMgr.getExtensionMgr().getActionCounter()[2]);
					messages = MessageFormat.format(EmResUtil.getString("IDS_EXTENSION_BUNDLE_DOWNLOAD_N_REMOVE"), getNo, removeNo, String.valueOf(errorCount));
				}
			}
			else
			{
				String removeNo = String.valueOf(ExtensionMgr.getExtensionMgr().getActionCounter()[2]);
				messages = MessageFormat.format(EmResUtil.getString("IDS_EXTENSION_BUNDLE_REMOVE"), removeNo, String.valueOf(errorCount));
			}
			return messages;
		}
    }
	
	/**
	 * Runs the fetch and remove loops off the calling thread, counting failures in mErrCount for
	 * the summary. OkAction reads the count after the progress dialog closes.
	 */
	class ExtensionUpdater extends Thread implements Runnable 
	{
		ArrayList<String> mGetList, mRemoveList;
		int mErrCount;
		
		public ExtensionUpdater(ArrayList<String> getList, ArrayList<String> removeList)
		{
			mGetList = getList;//update
			mRemoveList = removeList;
			mErrCount = 0;
		}
		
		/**
		 * Besides the thread interrupt, this empties both lists and resets the error count. A loop
		 * still iterating can then hit a ConcurrentModificationException, which run catches and
		 * ends on, skipping the final progress-dialog calls.
		 */
		public void interrupt()
		{
			super.interrupt();
			mGetList.clear();
			mRemoveList.clear();
			mErrCount = 0;
		}

		public int getErrorCount()
		{
			return mErrCount;
		}

		/**
		 * Only the STATS and MODELER app types run the loops, and both branches do the same work.
		 * Each get counts one error if installExtensionBundle returns false or throws; each
		 * removal counts one error if unInstallExtensionBundle returns false.
		 */
		public void run()
		{
			try
			{
				if(ExtensionManageUtil.getInstance().getAppType() == AppType.STATS)
				{
					for(String s: mGetList)
					{
						try
						{
							String message;
							if(isDownloadOnly())
							{
								message = EmResUtil.getString("IDS_EXTENSION_BUNDLES_DOWNLOADING");
							}
							else
							{
								message = EmResUtil.getString("IDS_EXTENSION_BUNDLES_DOWNLOADING_INSTALLING");
							}
							message = MessageFormat.format(message, s);
							mProgressDlg.setMessage(message);
							if(!ExtensionManageUtil.getInstance().installExtensionBundle(s, isDownloadOnly()))
							{
								mErrCount++;
							}
						}
						catch(Exception e)
						{
							mErrCount++;
						}
					}
					for(String s: mRemoveList)
					{
						String message;
						message = MessageFormat.format(EmResUtil.getString("IDS_EXTENSION_BUNDLES_REMOVING"), s);
						mProgressDlg.setMessage(message);
						if(!ExtensionManageUtil.getInstance().unInstallExtensionBundle(s))
						{
							mErrCount++;
						}
					}
					// Marking the work done before hiding the dialog is what closes the progress
					// display and lets the OK handler continue.
					mProgressDlg.setWorkDone(true);
					mProgressDlg.setVisible(false);
				}
				else if(ExtensionManageUtil.getInstance().getAppType() == AppType.MODELER)
				{
					for(String s: mGetList)
					{
						try
						{
							String message;
							if(isDownloadOnly())
							{
								message = EmResUtil.getString("IDS_EXTENSION_BUNDLES_DOWNLOADING");
							}
							else
							{
								message = EmResUtil.getString("IDS_EXTENSION_BUNDLES_DOWNLOADING_INSTALLING");
							}
							message = MessageFormat.format(message, s);
							mProgressDlg.setMessage(message);
							if(!ExtensionManageUtil.getInstance().installExtensionBundle(s, isDownloadOnly()))
							{
								mErrCount++;
							}
						}
						catch(Exception e)
						{
							mErrCount++;
						}
					}
					for(String s: mRemoveList)
					{
						String message;
						message = MessageFormat.format(EmResUtil.getString("IDS_EXTENSION_BUNDLES_REMOVING"), s);
						mProgressDlg.setMessage(message);
						if(!ExtensionManageUtil.getInstance().unInstallExtensionBundle(s))
						{
							mErrCount++;
						}
					}
					mProgressDlg.setWorkDone(true);
					mProgressDlg.setVisible(false);
				}
			}
			catch(ConcurrentModificationException e)
			{
			}
		}
	}	
	
	/**
	 * Discards all pending choices: hides and disposes the dialog, then resets the manager
	 * instance.
	 */
	class CancelAction extends AbstractAction
    {
		CancelAction()
		{
			putValue(Action.NAME, EmResUtil.getString("IDS_BTN_CANCEL"));
		}
		
		public void actionPerformed(ActionEvent ae)
		{
			setVisible( false );
	        dispose();
			ExtensionMgr.cleanInstance();
		}
    }
	
	class HelpAction extends AbstractAction
    {
		HelpAction()
		{
			putValue(Action.NAME, EmResUtil.getString("IDS_HELP"));
		}
		
		/**
		 * Picks a help topic from the selected tab index using the online tab order. Offline,
		 * Installed is the only tab, so its topic is always used.
		 */
		public void actionPerformed(ActionEvent ae)
		{
			if(ExtensionMgr.getExtensionMgr().getInternetStatus())
			{
				if(mTabbedPane.getSelectedIndex()==0)
				{
					mAppInfo.showHelp("idh_extension_hub_explore");
				}
				else if(mTabbedPane.getSelectedIndex()==1)
				{
					mAppInfo.showHelp("idh_extension_hub_installed");
				}
				else if(mTabbedPane.getSelectedIndex()==2)
				{
					mAppInfo.showHelp("idh_extension_hub_settings");
				}
				else if(mTabbedPane.getSelectedIndex()==3)
				{
					mAppInfo.showHelp("idh_extension_hub_private");
				}
			}
			else
			{
				mAppInfo.showHelp("idh_extension_hub_installed");
			}
		}
    }
}
