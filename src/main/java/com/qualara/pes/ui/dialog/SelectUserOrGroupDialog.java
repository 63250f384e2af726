/*
 * A modal dialog for picking one or more users or groups from a chosen security provider. The
 * constructor builds the layout, disables OK, then lists the repository's providers in a combo
 * box. Searching, from the button or Enter in the find field, replaces the result list with the
 * principals that match the typed text under the selected provider, each wrapped in a
 * PrincipalPermissionsHelper. A list selection listener keeps the OK button and the
 * selected-helper array in step. Callers read that array afterwards, and it is null when nothing
 * is selected.
 */
package com.qualara.pes.ui.dialog;

import com.qualara.pes.UICommandFactory;
import com.qualara.pes.util.LayoutHelper;
import com.qualara.pes.util.PrincipalPermissionsHelper;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.DefaultPrincipal;
import com.qualara.repository.client.application.Repository;
import com.qualara.repository.client.application.RepositoryConnection;
import com.qualara.repository.client.application.RepositoryServerConnectionFailedException;
import com.qualara.security.schema.ProviderInfo;
import com.qualara.security.ws.core.ProviderInformation;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.net.MalformedURLException;
import java.rmi.RemoteException;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.xml.rpc.ServiceException;

@Deprecated
 @Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n© Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
public class SelectUserOrGroupDialog extends BaseOptionDialog
{
	private JPanel panel;
	private JLabel selectLabel;
	private JButton searchButton;

	private JList entityList;
	/**
	 * Holds only PrincipalPermissionsHelper items added by searchButtonAction, which is why the
	 * selection listener can cast them back.
	 */
	private DefaultListModel entityListModel = new DefaultListModel();
	private JScrollPane entityListScroller;

	private JComboBox providerPicker;
	/**
	 * Filled once by the constructor; if the provider lookup fails it stays empty, so the selected
	 * item is null and every search returns without querying.
	 */
	private DefaultComboBoxModel providerPickerModel = new DefaultComboBoxModel();

	private JTextField findField;
	private JLabel findLabel;

	private Repository theRepository;

	/**
	 * Rebuilt on each settled selection change and set to null when the selection is cleared; it
	 * is also null before any selection is made.
	 */
	private PrincipalPermissionsHelper[] selectedPrincipalPermissionsHelper;

	public SelectUserOrGroupDialog(JFrame parent, ActionListener helpListener, Repository theRepository)
	{
		super(
			parent,
			UILocale.getLabel("SelectUserOrGroupDialog.title"),
			true,
			0,
			1,
			null,
			helpListener);

		this.theRepository = theRepository;

		// The finally block below ends this wait cursor on every exit path, whether the provider
		// lookup succeeds or throws.
		waitHandler.startWaitCursor();

		// Must run before the layout calls below, because it creates the panel they add.
		initGUI();

		getContentPane().setLayout(new GridBagLayout());
		LayoutHelper.addUsingGBL(getContentPane(), panel, 0, 0, 1, 1, 1.0, 1.0, 1, GridBagConstraints.NORTHWEST, new Insets(0,0,0,0));
		LayoutHelper.addUsingGBL(getContentPane(), getButtonPanel(), 0, 1, 1, 1, 0.0, 0.0, 2, GridBagConstraints.NORTHWEST, new Insets(0,0,0,0));
		this.setPreferredSize(new Dimension(437, 297));

		this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		// Only the list selection listener turns OK back on, so the dialog cannot be confirmed
		// with an empty selection.
		getButtonPanel().getOkButton().setEnabled(false);

		try
		{
			// A separate connection built from the repository's descriptor, used here only to list
			// providers.
			RepositoryConnection rc = new RepositoryConnection(theRepository.getRepositoryConnectionDescriptor());
			ProviderInformation pi = rc.getProviderInformation();
			ProviderInfo[] infos = pi.getProviders();
			for (int i = 0; i < infos.length; i++)
			{
				// Wrapped so the combo box shows each provider's name through the wrapper's
				// toString.
				providerPickerModel.addElement(new ProviderInfoWrapper(infos[i]));
			}
		}
		catch (RemoteException e)
		{
			// Each failure is reported and logged, but construction still completes, so the dialog
			// opens with an empty provider picker.
			UICommandFactory.getInstance().showRepositoryErrorDialog(this, e.getLocalizedMessage());
			e.printStackTrace();
		}
		catch (MalformedURLException e)
		{
			UICommandFactory.getInstance().showRepositoryErrorDialog(this, e.getLocalizedMessage());
			e.printStackTrace();
		}
		catch (ServiceException e)
		{
			UICommandFactory.getInstance().showRepositoryErrorDialog(this, e.getLocalizedMessage());
			e.printStackTrace();
		}
		finally
		{
			waitHandler.endWaitCursor();
		}
	}

	/**
	 * Lays the panel out on a four-column grid: the provider picker spans three columns, the find
	 * field spans two beside the search button, and the result list spans all four with both
	 * weights at 1.0 so it takes any extra space.
	 */
	private void initGUI()
	{
		panel = new JPanel();
		GridBagLayout panelLayout = new GridBagLayout();
		panel.setLayout(panelLayout);
		panel.setSize(400, 300);

		selectLabel = new JLabel();
		selectLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		selectLabel.setText(UILocale.getLabel("SelectUserOrGroupDialog.select"));
		LayoutHelper.addUsingGBL(panel, selectLabel, 0, 0, 1, 1, 0.0, 0.0, 2, GridBagConstraints.NORTHWEST, new Insets(5,5,0,0));

		providerPicker = new JComboBox();
		providerPicker.setModel(providerPickerModel);
		LayoutHelper.addUsingGBL(panel, providerPicker, 1, 0, 3, 1, 1.0, 0.0, 2, GridBagConstraints.NORTHWEST, new Insets(5,5,0,5));

		findLabel = new JLabel();
		findLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		findLabel.setText(UILocale.getLabel("SelectUserOrGroupDialog.find"));
		LayoutHelper.addUsingGBL(panel, findLabel, 0, 1, 1, 1, 0.0, 0.0, 2, GridBagConstraints.NORTHWEST, new Insets(5,5,0,0));

		findField = new JTextField();
		LayoutHelper.addUsingGBL(panel, findField, 1, 1, 2, 1, 0.5, 0.0, 2, GridBagConstraints.NORTHWEST, new Insets(5,5,0,0));
		findField.addKeyListener(new KeyAdapter()
		{
			public void keyPressed(KeyEvent e)
			{
				// Enter in the find field runs the same search as the button.
				if (e.getKeyCode() == KeyEvent.VK_ENTER)
					searchButtonAction();
			}
		});

		searchButton = new JButton();
		searchButton.setText(UILocale.getLabel("SelectUserOrGroupDialog.search"));
		searchButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				searchButtonAction();
			}
		});
		LayoutHelper.addUsingGBL(panel, searchButton, 3, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, new Insets(5,5,0,5));

		entityListScroller = new JScrollPane();
		entityList = new JList();
		entityListScroller.setViewportView(entityList);
		entityList.setModel(entityListModel);
		entityList.addListSelectionListener(new ListSelectionListener()
		{
			public void valueChanged(ListSelectionEvent e)
			{
				// Skips the intermediate events fired while a mouse drag is still changing the
				// selection, so the array is built once per final selection.
				if (!e.getValueIsAdjusting())
				{
					if (entityList.getSelectedIndex() != -1)
					{
						getButtonPanel().getOkButton().setEnabled(true);

						// getSelectedValues returns items in increasing index order, so the array
						// follows the list's display order.
						selectedPrincipalPermissionsHelper = new PrincipalPermissionsHelper[entityList.getSelectedValues().length];

						for (int i = 0; i < entityList.getSelectedValues().length; i++)
						{
							selectedPrincipalPermissionsHelper[i] = (PrincipalPermissionsHelper)entityList.getSelectedValues()[i];
						}
					}
					else
					{
						getButtonPanel().getOkButton().setEnabled(false);
						selectedPrincipalPermissionsHelper = null;
					}
				}
			}
		});

		// When focus leaves the search button and results exist, the first row is selected, and
		// the selection listener then enables OK.
		searchButton.addFocusListener(new FocusAdapter()
		{
			public void focusLost(FocusEvent e)
			{
				if (entityListModel.getSize() != 0)
				{
					entityList.setSelectedIndex(0);
					Color c = entityList.getSelectionBackground();
					c.getRGB();
				}
			}
		});
		LayoutHelper.addUsingGBL(panel, entityListScroller, 0, 2, 4, 2, 1.0, 1.0, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, new Insets(5,5,5,5));
	}

	/**
	 * Runs on the Swing thread and blocks it for the repository call, with the wait cursor showing
	 * meanwhile.
	 */
	protected void searchButtonAction()
	{
		waitHandler.startWaitCursor();
		List items = null;

		// Clearing the model also drops any selection, which the selection listener handles as no
		// selection, so OK is disabled before the new results arrive.
		entityListModel.removeAllElements();

		// Null if the provider list could not be loaded; no search is made then.
		ProviderInfoWrapper providerInfo = (ProviderInfoWrapper)providerPicker.getSelectedItem();

		try
		{
			// Returning inside the try still runs the finally block, so the wait cursor ends even
			// when no search is made.
			if (providerInfo == null)
				return;

			// The find text is passed exactly as typed, including an empty string.
			items = theRepository.getUsersAndGroupsByProvider(providerInfo.getProviderInfo(), findField.getText(), true, true);

			for (int i = 0; i < items.size(); i++)
			{
				// Results are added in the order the repository returns them.
				PrincipalPermissionsHelper pph = new PrincipalPermissionsHelper((DefaultPrincipal)items.get(i), 1);
				entityListModel.addElement(pph);
			}
		}
		catch (RepositoryServerConnectionFailedException e)
		{
			UICommandFactory.getInstance().showRepositoryErrorDialog(this, e.getLocalizedMessage());
			e.printStackTrace();
		}
		finally
		{
			waitHandler.endWaitCursor();
		}
	}

	public PrincipalPermissionsHelper[] getSelectedPrincipalPermissionsHelper()
	{
		// Returns the field itself, so the caller shares the same array the listener last built.
		return selectedPrincipalPermissionsHelper;
	}

	/**
	 * Gives the combo box a display string, the provider name, or null text when the wrapped info
	 * is null.
	 */
	class ProviderInfoWrapper
	{
		private ProviderInfo fInfo = null;

		public ProviderInfoWrapper(ProviderInfo providerInfo)
		{
			fInfo = providerInfo;
		}

		public ProviderInfo getProviderInfo()
		{
			return fInfo;
		}

		public String toString()
		{
			return (fInfo == null) ? null : fInfo.getProviderName();
		}
	}
	
	@Override
	public int getHelpID()
	{
		return 9245;
	}
	
	@Override
	public String getDialogHelpID(){
		return "idh_webhelp_pes_select_security";
	}
}
