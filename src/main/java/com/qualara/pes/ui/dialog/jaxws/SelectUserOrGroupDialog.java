/*
 * Lets the user pick one or more users or groups from a repository's security provider and returns
 * them to the caller as PrincipalPermissionsHelper objects. The constructor builds the layout
 * through initGUI, then asks a RepositoryConnection for the provider list and fills the provider
 * combo box from it. Pressing Search, or Enter in the find field, calls searchButtonAction, which
 * clears the result list and refills it from Repository.getUsersAndGroupsByProvider for the chosen
 * provider and search text. A selection listener on the result list keeps
 * selectedPrincipalPermissionsHelper and the OK button in step, and the caller reads the choice
 * through getSelectedPrincipalPermissionsHelper once the dialog is closed.
 */
package com.qualara.pes.ui.dialog.jaxws;

import com.qualara.pes.jaxws.UICommandFactory;
import com.qualara.pes.util.LayoutHelper;
import com.qualara.pes.util.jaxws.PrincipalPermissionsHelper;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryServerConnectionFailedException;
import com.qualara.repository.client.application.jaxws.DefaultPrincipal;
import com.qualara.repository.client.application.jaxws.Repository;
import com.qualara.repository.client.application.jaxws.RepositoryConnection;
import com.qualara.security.schema.jaxb.ProviderInfo;
import com.qualara.security.ws.jaxws.ProviderInformation;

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

/**
 * A dialog used to select users or groups for security permissions.
 * 
 * This dialog is brought up in modal mode.  Set default close operation to
 * DISPOSE_ON_CLOSE to call removeNotify() on dispose.
 *
 */
@Copyright
(
"\r\n" +
"\r\n" +
"Licensed Materials - Property of Example Corp.\r\n" +
"\r\n" +
"Example Products: Sample Suite\r\n" +
"\r\n" +
"© Copyright Example Corp. 2000, 2016\r\n" +
"\r\n" +
"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n" +
"Schedule Contract with Example Corp.\r\n" +
"\r\n"   
)


@SuppressWarnings({"serial", "unchecked"})
public class SelectUserOrGroupDialog extends BaseOptionDialog
{
    // The repository must not be null, because the constructor dereferences it at once to open the
    // provider connection and every later search uses it.
    public SelectUserOrGroupDialog(JFrame parent, 
    								ActionListener helpListener,
    								Repository repository)
    {
        super(parent, UILocale.getLabel("SelectUserOrGroupDialog.title"), true, 
        		0, 
        		1, 
        		null,
        		helpListener);

        // Assigned before the provider lookup below, which reads the connection descriptor from
        // it.
        theRepository= repository;
        
        // The wait cursor is ended in the finally block below, so it is cleared whether the
        // provider lookup succeeds or throws.
        waitHandler.startWaitCursor();  
        
        // initGUI creates the panel added to the content pane next, so it must run first or a null
        // panel would be laid out.
        initGUI();        
        getContentPane().setLayout(new GridBagLayout());
        // Row 0 holds the search panel and takes all extra space through its 1.0 weights, while
        // the button panel in row 1 only stretches horizontally.
        LayoutHelper.addUsingGBL(getContentPane(), panel, 0, 0, 1, 1, 1.0, 1.0,
										GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST,
										new Insets (0, 0, 0, 0));
		LayoutHelper.addUsingGBL(getContentPane(), getButtonPanel(), 0, 1, 1, 1, 0.0, 0.0,
										GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
										new Insets (0, 0, 0, 0));  
		setPreferredSize(new Dimension(437, 297));
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        // OK starts disabled and is only enabled by the list selection listener once a row is
        // selected, so the dialog cannot be confirmed with nothing chosen.
        this.getButtonPanel().getOkButton().setEnabled(false);
        
        RepositoryConnection rc;
        try {
        	// Only MalformedURLException is caught here; after it the error dialog is shown and
        	// the picker stays empty, which searchButtonAction handles by skipping the search.
        	rc = new RepositoryConnection(theRepository.getRepositoryConnectionDescriptor());
			ProviderInformation pi = rc.getProviderInformation();
	        List<ProviderInfo> infos = pi.getProviders();
	        for (ProviderInfo info : infos) {
	        	// Each provider is wrapped so that the combo box shows its provider name through
	        	// the wrapper's toString.
	        	providerPickerModel.addElement(new ProviderInfoWrapper(info));
	        }
	     } catch (MalformedURLException e) {
	    	 UICommandFactory.getInstance().showRepositoryErrorDialog(this, e.getLocalizedMessage());
            e.printStackTrace();
        } finally {
            waitHandler.endWaitCursor();
        }
    }
    /**
     * Initialize all GUI components.
     */
    private void initGUI()
    {
    	panel = new JPanel();
        GridBagLayout panelLayout = new GridBagLayout();
        panel.setLayout(panelLayout);
        panel.setSize(400, 300);

        selectLabel = new JLabel();
        selectLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        selectLabel.setText( UILocale.getLabel("SelectUserOrGroupDialog.select"));
        LayoutHelper.addUsingGBL(panel, selectLabel, 0, 0, 1, 1, 0.0, 0.0,
        											GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
        											new Insets (5, 5, 0, 0));
        // The combo box is bound to providerPickerModel, which already exists from its field
        // initializer, so the constructor can fill it after initGUI returns.
        providerPicker = new JComboBox();
        providerPicker.setModel(providerPickerModel);
        
        LayoutHelper.addUsingGBL(panel, providerPicker, 1, 0, 3, 1, 1.0, 0.0,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
				new Insets (5, 5, 0, 5));

        findLabel = new JLabel();
        findLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        findLabel.setText(UILocale.getLabel("SelectUserOrGroupDialog.find"));
        LayoutHelper.addUsingGBL(panel, findLabel, 0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
				new Insets (5, 5, 0, 0));

        findField = new JTextField();
        LayoutHelper.addUsingGBL(panel, findField, 1, 1, 2, 1, 0.5, 0.0,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
				new Insets (5, 5, 0, 0));

        // Enter in the find field runs the same search as the Search button.
        findField.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
            	if (e.getKeyCode() == KeyEvent.VK_ENTER) {
        				searchButtonAction();
        		}
            }
        });

        searchButton = new JButton();
        searchButton.setText(UILocale.getLabel("SelectUserOrGroupDialog.search"));
        searchButton.addActionListener(new ActionListener() {

        	@Override
        	public void actionPerformed(ActionEvent e) {
        		searchButtonAction();
        	}
        });
        LayoutHelper.addUsingGBL(panel, searchButton, 3, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.NONE, GridBagConstraints.NORTHWEST,
				new Insets (5, 5, 0, 5));
        
        entityListScroller = new JScrollPane();

        entityList = new JList();
        entityListScroller.setViewportView(entityList);
        entityList.setModel( entityListModel);
       
        entityList.addListSelectionListener(new ListSelectionListener(){

			@Override
			public void valueChanged(ListSelectionEvent e) {
				// Events fired while a selection is still being dragged are skipped, so the array
				// is rebuilt once per finished selection change.
				if (!e.getValueIsAdjusting()) {
					if (entityList.getSelectedIndex() != -1) {
						//Enable the Ok button
						getButtonPanel().getOkButton().setEnabled(true);
						// A fresh array is built on each change from getSelectedValues, in
						// ascending row order; selecting rows 0 and 2, for example, gives a
						// two-element array holding those two helpers.
						selectedPrincipalPermissionsHelper = new PrincipalPermissionsHelper[entityList.getSelectedValues().length];
						for(int i=0; i<entityList.getSelectedValues().length;i++){
							selectedPrincipalPermissionsHelper[i] = (PrincipalPermissionsHelper)entityList.getSelectedValues()[i]; 
						}
					} else {
						//selected nothing
						getButtonPanel().getOkButton().setEnabled(false);
						// Null rather than an empty array is stored when nothing is selected, so
						// callers must check for null.
						selectedPrincipalPermissionsHelper = null;
					}	
				}
			}
        });
        
        // When focus leaves the Search button and the last search found something, the first row
        // is selected, which through the selection listener enables OK and records that row as the
        // choice.
        searchButton.addFocusListener(new FocusAdapter(){
			@Override
			public void focusLost(FocusEvent e) {
				int n = entityListModel.getSize();
				if ( n != 0) { //only if found anything we do the following highlighting
					entityList.setSelectedIndex(0);//highlight first row.
					entityList.getSelectionBackground().getRGB();
				}
			}
        });
        // The result list spans all four columns below the two input rows and takes the remaining
        // space in both directions.
        LayoutHelper.addUsingGBL(panel, entityListScroller, 0, 2, 4, 2, 1.0, 1.0,
				GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST,
				new Insets (5, 5, 5, 5));
    }
  
    /**
     * Handle the Search button press.
     * Search for a list of users and/or groups matching the search criteria.
     */
	protected void searchButtonAction() {

		waitHandler.startWaitCursor();	
		List items= null;
		// The old results are cleared before the provider check, so with an empty picker the list
		// is left empty.
		entityListModel.removeAllElements();
		// This is null when the picker is empty, for example after the provider lookup in the
		// constructor failed; no search is made then.
		ProviderInfoWrapper providerInfo = (ProviderInfoWrapper)providerPicker.getSelectedItem();
		try {
			// Returning here still runs the finally block, so the wait cursor is ended.
			if (providerInfo == null)
				return;
			
			// The search text is passed exactly as typed, including an empty string.
			items = theRepository.getUsersAndGroupsByProvider(providerInfo.getProviderInfo(), findField.getText(), true, true);
			for (int i = 0; i < items.size(); i++) {

				// Each result is cast to DefaultPrincipal and wrapped with the value 1 before
				// being shown; an element of another type would throw ClassCastException.
				PrincipalPermissionsHelper pph = new PrincipalPermissionsHelper(
						(DefaultPrincipal) items.get(i),
						1);
				entityListModel.addElement(pph);
			}

		} catch (RepositoryServerConnectionFailedException e1) {
			// A connection failure shows an error dialog and leaves in the list whatever rows were
			// added before it.
			UICommandFactory.getInstance().showRepositoryErrorDialog(this, e1.getLocalizedMessage());
			e1.printStackTrace();
		} finally {
			waitHandler.endWaitCursor();
		}
	}
    /**
     * Returns an array of PrincipalPermissionsHelper objects, as selected by 
     * the user, or null if nothing was selected.
     * @return the selected list (regular selection) of Objects added.
     */
    public PrincipalPermissionsHelper[] getSelectedPrincipalPermissionsHelper()
    {
        // Returns the array itself, which the selection listener replaces on every change, or null
        // when nothing is selected.
        return selectedPrincipalPermissionsHelper;
    }
    
    /** {@inheritDoc} */
    @Override
    public int getHelpID()
    { 
        return 9245;
    }
    // ===================================================================
    // Private members
	/**
	 * Wrapper around ProviderInfo whose toString() returns the provider name.
	 *
	 */
	class ProviderInfoWrapper {
		/**
		 * Holds the provider passed in; toString shows its name and returns null when it is null.
		 */
		private ProviderInfo fInfo = null;

		public ProviderInfoWrapper(ProviderInfo providerInfo) {
			fInfo = providerInfo;
		}
		public ProviderInfo getProviderInfo() {
			return fInfo;
		}

		@Override
		public String toString() {
			return fInfo == null ? null : fInfo.getProviderName();
		}
	}

	/**
	 * The topmost panel
	 */
    private JPanel panel;
    private JLabel selectLabel;
    private JButton searchButton;
    private JList entityList;
    /**
     * A DefaultListModel for PrincipalPermissionsHelper objects.
     */
    private DefaultListModel entityListModel = new DefaultListModel();

    private JScrollPane entityListScroller;
    private JComboBox providerPicker;
    private DefaultComboBoxModel providerPickerModel = new DefaultComboBoxModel();
    private JTextField findField;
    private JLabel findLabel;
    
    /**
     * The repository passed in to the constructor.
     */
    private Repository theRepository;
    
    /**
     * The selected PrincipalPermissionsHelper Objects in the JList.
     */
    private PrincipalPermissionsHelper[] selectedPrincipalPermissionsHelper;
    
    // Help lookup key for this dialog, alongside the numeric help ID above.
    @Override
    public String getDialogHelpID()
    {
        return "idh_webhelp_pes_select_security";
    }
}
