package com.qualara.java_client.ui.dialogs.base.utilities.production;

import com.qualara.java_client.core.server.ServerObject;
import com.qualara.java_client.ui.dialogs.base.utilities.res.UtilitiesResBundle;
import com.qualara.java_client.ui.dialogs.common.BaseSpssTab;
import com.qualara.uitools.dialogs.BaseDialog;
import com.qualara.uitools.help.StatsHelp;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The production job dialog: its tabs (the background job status of a server's jobs) over a Close
 * and a Help button. A tab is built the first time it is shown and told each time it is shown;
 * closing the dialog disposes of the tabs (their server connections end).
 */
public class ProductionJobDlg extends BaseDialog
{
	private static final long serialVersionUID = 1L;

	private ServerObject mServerObject;
	private JTabbedPane mTabbedPane;
	private JButton mCloseButton;
	private JButton mHelpButton;
	private ProductionBKJobStatusTab mJobStatusTab;

	/**
	 * @param serverObject the server whose jobs are shown first; null for the logon manager's
	 */
	public ProductionJobDlg(Frame parent, ServerObject serverObject)
	{
		super(parent, null, false, ResourceBundle.getBundle(UtilitiesResBundle.getDefaultResourceBundleName()), null);
		mServerObject = serverObject;
		setTitle(getResString("IDS_PRODUCTION_MODE_CONSOLE_TITLE"));

		mCloseButton = new JButton(new AbstractAction(getResString("IDS_PRODUCTION_BK_PROGRESS_CLOSE"))
		{
			private static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent e)
			{
				closeDialog();
			}
		});
		mHelpButton = new JButton(createHelpAction());
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(mCloseButton);
		buttons.add(mHelpButton);

		mTabbedPane = new JTabbedPane();
		mJobStatusTab = new ProductionBKJobStatusTab(this, true);
		mTabbedPane.addTab(getResString("IDS_PRODUCTION_BK_JOB_STATUS"), mJobStatusTab);
		// Each time the selected tab changes, the newly selected one is told it is shown.
		mTabbedPane.addChangeListener(new ChangeListener()
		{
			public void stateChanged(ChangeEvent e)
			{
				showTab((BaseSpssTab)mTabbedPane.getSelectedComponent());
			}
		});

		getViewPanel().setLayout(new BorderLayout());
		getViewPanel().add(mTabbedPane, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		// The close box goes the same way as Close, so the tab is disposed of either way.
		addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				closeDialog();
			}
		});
		// The first tab is told here, as no change event fires for the tab selected at start.
		showTab(mJobStatusTab);
		pack();
		setLocationRelativeTo(parent);
	}

	private void showTab(BaseSpssTab tab)
	{
		// Null where no tab is selected.
		if (tab != null)
		{
			tab.showTab();
		}
	}

	private void closeDialog()
	{
		// The tab is disposed of before the dialog, so its connections end when the dialog goes.
		mJobStatusTab.dispose();
		dispose();
	}

	/** The server the dialog was opened for; null where none was given. */
	public ServerObject getServerFromModel()
	{
		return mServerObject;
	}

	public JButton getCloseButton()
	{
		return mCloseButton;
	}

	public JButton getHelpButton()
	{
		return mHelpButton;
	}

	public void doHelp()
	{
		BaseSpssTab tab = (BaseSpssTab)mTabbedPane.getSelectedComponent();
		// No help is shown where no tab is selected or the tab has no help id.
		String helpId = tab != null ? tab.getDialogHelpID() : null;
		if (helpId != null)
		{
			StatsHelp.getStatsHelp().showHelp(StatsHelp.Book.BASE, helpId);
		}
	}
}
