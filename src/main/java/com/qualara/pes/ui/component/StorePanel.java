package com.qualara.pes.ui.component;

import com.qualara.pes.DebugWindow;
import com.qualara.pes.PESBrowser;
import com.qualara.pes.UICommandFactory;
import com.qualara.pes.ui.controls.DateRadioButtonLabelAndPicker;
import com.qualara.pes.ui.dialog.AddLabelDialog;
import com.qualara.pes.ui.dialog.BaseOptionDialog;
import com.qualara.pes.ui.dialog.ModifyPermissionsDialog;
import com.qualara.pes.ui.dialog.SelectUserOrGroupDialog;
import com.qualara.pes.ui.dialog.TopicChooserDialog;
import com.qualara.pes.ui.model.LabelsCheckBoxListModel;
import com.qualara.pes.util.ControlUtil;
import com.qualara.pes.util.LayoutHelper;
import com.qualara.pes.util.PrincipalPermissionsHelper;
import com.qualara.pes.util.RepositoryFileType;
import com.qualara.pes.util.WaitCursorHandler;
import com.qualara.pes.util.accessibility.AccessibilityUtil;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.DefaultTopic;
import com.qualara.repository.client.application.Repository;
import com.qualara.repository.client.application.RepositoryFolder;
import com.qualara.repository.client.application.RepositoryObjectPermissions;
import com.qualara.repository.client.application.RepositoryPrincipal;
import com.qualara.repository.client.application.RepositoryServerConnectionFailedException;
import com.qualara.repository.client.application.RepositoryServerErrorException;
import com.qualara.repository.client.application.RepositoryServerException;
import com.qualara.repository.client.application.RepositoryServerResourceAuthorizationException;
import com.qualara.repository.client.application.RepositoryServerResourceNotFoundException;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.EventObject;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

/**
 * This class is the custom JPanel used by <code>BaseOptionDialog</code>
 * for storing content in the repository.
 * 
 * @see com.qualara.pes.ui.dialog.BaseOptionDialog
 *
 */
@Copyright("ZTZ")
@Deprecated
public class StorePanel extends BrowsePanel
{
	private LabelsCheckBoxListModel verionsLabelsModel;
	protected final JTextField authorField;
	protected final JList topicsList;
	protected final DefaultListModel topicsListModel;
	protected final JTable securityTable;
	protected final JButton addTopicButton;
	protected final JButton deleteTopicButton;
	protected final JButton addSecurityButton;
	protected final JButton deleteSecurityButton;
	protected final JButton modifySecurityButton;
	protected final DefaultTableModel securityTableModel;
	protected final DateRadioButtonLabelAndPicker expires;
	private JComboBox versionLabelPicker;
	private VersionLabelList labelSearchList;
	protected final JButton addLabelButton;

	
	private boolean fSecurityTableDirty = false;  //flag to indicate if the security table items has changed
	
	private boolean appendExtension;
	private String extension;
	protected JCheckBox lockCB;
	/**
	 * constructor
	 * @param  service [in] - reference to a live repository service
	 * @param buttonPanel  [in] - the button panel associated with this panel
	 * @param sourceType [in] - file type to show in the pick-list
	 * @param fileTypes [in] - file types to show in the pick-list
	 * @param waitHandler the currently executing handler to be used to set the wait cursor
	 * @throws RepositoryServerException
	 */
	public StorePanel(Repository service, JPanel buttonPanel, final RepositoryFileType sourceType, 
			final RepositoryFileType[] fileTypes, final WaitCursorHandler waitHandler)
			throws RepositoryServerException {
		
        super(service, buttonPanel, sourceType, fileTypes, true, waitHandler);
        
		authorField = new JTextField();
		topicsList = new JList();
		securityTable = new JTable();
		addTopicButton = new JButton(UILocale.getLabel("StorePanel.add"));
		deleteTopicButton = new JButton(UILocale.getLabel("StorePanel.delete"));
		addSecurityButton = new JButton(UILocale.getLabel("StorePanel.add"));
		deleteSecurityButton = new JButton(UILocale.getLabel("StorePanel.delete"));
		modifySecurityButton = new JButton(UILocale.getLabel("StorePanel.modify"));
		securityTableModel = new DefaultTableModel();
		topicsListModel = new DefaultListModel();
		addLabelButton = new JButton(UILocale.getLabel("StorePanel.add"));
		appendExtension = PESBrowser.isAppendExtension();
		extension = PESBrowser.getExtension();
		
		//Set default expiration date to 1 year from today
		Calendar cal = Calendar.getInstance();
		// The default expiry is this date and time next year. On 29 February this rolls over to 1
		// March, because Calendar is lenient.
		cal.set (Calendar.YEAR, cal.get(Calendar.YEAR)+1);
		expires = new DateRadioButtonLabelAndPicker(cal.getTime());
		// init must run after every final control is created, because the panel layout uses them.
		// Permissions are loaded afterwards so the security table model is already set on the
		// table.
		init(service);
		loadInitialPermissions();
		
	}


	
	/**
	 * Method init
	 * @param service reference to repostory service
	 */
	private void init(Repository service) {

        final boolean lockDefault = PESBrowser.getStoreLockDefault();
        lockCB = new JCheckBox(UILocale.getLabel("ButtonPanel.store.locked"), lockDefault);
        // The lock box starts disabled and is enabled only once setObjectName finds a name field.
        lockCB.setEnabled(false);
        JPanel locationPanel = locationTab;
        // Rows are placed after those the base panel already uses in the location tab.
        int row = getRow();
        LayoutHelper.addUsingGBL(locationPanel, lockCB, 1, row++, 1, 1, 0, 0, GridBagConstraints.NONE, 
                GridBagConstraints.NORTHWEST, new Insets(0, 0, 5, 0));

		createInformationPanel(service);
	    
		JPanel topicsPanel = createTopicsPanel();
		LayoutHelper.addUsingGBL(topicsTab, topicsPanel, 0,  0, 1, 1, 1, 1, GridBagConstraints.BOTH,
				 GridBagConstraints.NORTHWEST, new Insets( 0, 0, 0, 0));
	
		JPanel securityPanel = createSecurityPanel();
		LayoutHelper.addUsingGBL(securityTab, securityPanel, 0,  0, 1, 1, 1.0,  1,  GridBagConstraints.BOTH,
				GridBagConstraints.NORTHWEST, new Insets( 0, 0, 0, 0));
	}

	/**
	 * Method createInformationPanel
	 * @param service reference to repository service
	 * @return the file panel with the information controls added
	 */
	private JPanel createInformationPanel(Repository service) {
		
		AccessibilityUtil.makeComponentAccessible(folderPicker, folderLabel, "BrowsePanel.saveIn");
		

		JPanel labelSelectionPanel = createLabelSelectionPanel(service);
		JLabel versionLabelLabel = ControlUtil.createLabelFor(labelSelectionPanel, "StorePanel.versionLabel");
		JLabel authorLabel = ControlUtil.createLabelFor(authorField, "StorePanel.author");
		authorField.addKeyListener(new NameFieldKeyLisener());

		//authorField is text field, with name of currently logged in user
		final String owner = service.getRepositoryConnectionDescriptor().getUserName();
		authorField.setText(owner);

		JScrollPane spDesc = createCommonScrollpaneWithTextArea(descriptionArea, true);
		JScrollPane spKey = createCommonScrollpaneWithTextArea(keywordArea, true);
		JLabel expirationLabel = ControlUtil.createLabelFor(expires, "StorePanel.expiration");

		
        //Add the controls to the file panel
        JPanel filePanel = getFilePanel();
        
        int row = getRow();
        LayoutHelper.addUsingGBL(filePanel, authorLabel, 0, row,     1, 1, 0,   0, GridBagConstraints.NONE, 
                GridBagConstraints.NORTHWEST, new Insets(0, 0, 5, 0));
        LayoutHelper.addUsingGBL(filePanel,  authorField,     1, row++, 4, 1, 1,   0, GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST, new Insets(0, 5, 5, 0));
        LayoutHelper.addUsingGBL(filePanel, versionLabelLabel, 0, row,   1, 1, 0,   0, GridBagConstraints.NONE, 
                GridBagConstraints.NORTHWEST, new Insets(0, 0, 5, 0));
        LayoutHelper.addUsingGBL(filePanel,labelSelectionPanel, 1, row++,  4, 1, 1,   1, GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST, new Insets(0, 5, 5, 0));
        LayoutHelper.addUsingGBL(filePanel,descriptionLabel,         0, row,   1, 1, 0,   0, GridBagConstraints.NONE, 
                GridBagConstraints.NORTHWEST, new Insets(0, 0, 5, 0));
        LayoutHelper.addUsingGBL(filePanel, spDesc,                        1, row++, 4, 1, 1,   0, GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST, new Insets(0, 5, 5, 0));
        LayoutHelper.addUsingGBL(filePanel,keywordLabel,                 0, row,   1, 1, 0,   0, GridBagConstraints.NONE, 
                GridBagConstraints.NORTHWEST, new Insets(0, 0, 5, 0));
        LayoutHelper.addUsingGBL(filePanel,spKey,                       1, row++, 4, 1, 1,   0, GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST, new Insets(0, 5, 5, 0));
        LayoutHelper.addUsingGBL(filePanel, expirationLabel,          0, row,   1, 1, 0,   0, GridBagConstraints.NONE, 
                GridBagConstraints.NORTHWEST, new Insets(5, 0, 5, 0));
        LayoutHelper.addUsingGBL(filePanel,expires,                      1, row,   3, 1, 1,   1, GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST, new Insets(0, 0, 0, 0));
                
        return filePanel;
        
	}
	

	/**
	 * Method createLabelSelectionPanel
	 * @param service a reference to live repository connection
	 * @return a new panel
	 */
	private JPanel createLabelSelectionPanel(Repository service) {
		
		JPanel labelSelectionPanel = new JPanel();
		labelSelectionPanel.setLayout(new GridBagLayout());
		int row = 0;
		
        verionsLabelsModel = new LabelsCheckBoxListModel(service); 
    	verionsLabelsModel.updateDataModel();
    	
		labelSearchList = new VersionLabelList();
		labelSearchList.setModel(verionsLabelsModel);
		JScrollPane scrollPane = new JScrollPane(labelSearchList);
		scrollPane.setPreferredSize(new Dimension(250, 70));

		LayoutHelper.addUsingGBL(labelSelectionPanel, scrollPane, 0,  row, 1, 1, 0.5, 0, GridBagConstraints.NONE, 
				GridBagConstraints.NORTHWEST, new Insets(0, 0, 0, 5));
		
		
        addLabelButton.addKeyListener(new NameFieldKeyLisener());
        addLabelButton.addFocusListener(new NameFieldFocusListener());
        addLabelButton.setMnemonic(UILocale.getAccessKey("StorePanel.add").intValue()); 
        addLabelButton.addActionListener(new ActionListener() {
				@Override
                public void actionPerformed(ActionEvent e) {
					actionPerformedOnAddLabel();
                }});
        
		LayoutHelper.addUsingGBL(labelSelectionPanel, addLabelButton, 1,  row++, 1, 1, 0.5, 0, GridBagConstraints.NONE, 
				GridBagConstraints.NORTHWEST, new Insets(0, 0, 0, 5));

		return labelSelectionPanel;
	}	

	protected void actionPerformedOnAddLabel() {
		AddLabelDialog addLabelDialog = new AddLabelDialog(null);
		
		addLabelDialog.setBasePanel(addLabelDialog.createContentPanel());
		
		ControlUtil.showDialogToFrontCenterOfParent(addLabelDialog, true);
		if (addLabelDialog.getValue() == JOptionPane.OK_OPTION) {
			String new_label = addLabelDialog.getNewLabelText();
			// The existing label texts are captured once, before the loop. Labels added to the
			// model during the loop are not in this list.
			List all_label_list = getAllLabels(verionsLabelsModel);
			// The dialog is shown again until the user enters a label that is not in the list or
			// cancels. After a cancel, the check below stops a duplicate from being added.
			while (all_label_list.contains(new_label) && addLabelDialog.getValue() == JOptionPane.OK_OPTION) {
				JOptionPane.showMessageDialog(null, UILocale.getLabel("Repository.StoreFileLabelExists"),"alert", JOptionPane.ERROR_MESSAGE);
				ControlUtil.showDialogToFrontCenterOfParent(addLabelDialog, true);
				new_label = addLabelDialog.getNewLabelText();
			}
			if (! all_label_list.contains(new_label)) {
				JCheckBox newLabelCheckBox = new JCheckBox(new_label);
				newLabelCheckBox.setSelected(true);
				// The new label is added only to the local model and is checked so that it is
				// stored with the object. The list is refilled by refreshLabels().
				verionsLabelsModel.addElement(newLabelCheckBox);
			}				
		}	
	}

	
	private List getAllLabels(LabelsCheckBoxListModel verionsLabelsModel) {
		List allLabels = new ArrayList();
		for (int index = 0;index < verionsLabelsModel.getSize();index++) {
			JCheckBox cb = (JCheckBox)verionsLabelsModel.getElementAt(index);
			String label = cb.getText();
			allLabels.add(label);
		}
		return allLabels;
	}
	
	private List getLabelOptionStrings() {
		List labelsList = new ArrayList();
		try {
			List listFromRepository = getRepository().getAllLabels();
			// "LATEST" always comes first, even when the repository returns no labels. When the
			// server call fails, the list that was built so far is returned.
			labelsList.add("LATEST");	
			for (Object item : listFromRepository.toArray()) {
				String labelStr = (String)item; 
				// Empty strings are skipped before trimming. A label made only of spaces is still
				// added, as an empty string.
				if (labelStr.length() > 0) {
					labelsList.add(labelStr.trim());
				}
			}
			return labelsList;
		} catch (RepositoryServerConnectionFailedException e) {
			DebugWindow.printStackTrace(e);
		} catch (RepositoryServerErrorException e) {
			DebugWindow.printStackTrace(e);
		}
		return labelsList;
	}

	
	/**
	 * Method createTopicsPanel
	 * @return a new JPanel
	 */
	private JPanel createTopicsPanel() {

		JPanel topicsPanel = new JPanel();
		GridBagLayout thisLayout = new GridBagLayout();
		topicsPanel.setLayout(thisLayout);
	
		JLabel topicsLabel = ControlUtil.createLabelFor(topicsList, "StorePanel.topics");

		topicsList.addKeyListener(new NameFieldKeyLisener());
		topicsList.addFocusListener(new NameFieldFocusListener());
		
		addTopicButton.addKeyListener(new NameFieldKeyLisener());
		addTopicButton.addFocusListener(new NameFieldFocusListener());
		addTopicButton.setMnemonic(UILocale.getAccessKey("StorePanel.add").intValue());
		addTopicButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				topicTabAddButtonAction();
			}
            
        });
		
		deleteTopicButton.addKeyListener(new NameFieldKeyLisener());
		deleteTopicButton.addFocusListener(new NameFieldFocusListener());
		deleteTopicButton.setMnemonic(UILocale.getAccessKey("StorePanel.delete").intValue());
		deleteTopicButton.setEnabled(false);
		deleteTopicButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				topicTabDeleteButtonAction();
			}
            
        });
		

		topicsList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        topicsList.setLayoutOrientation(JList.VERTICAL);
		topicsList.setVisibleRowCount(-1);
		topicsList.setModel(topicsListModel);
		
		topicsList.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				
				if (!e.getValueIsAdjusting()) {
					// The Delete button is enabled only when there is a real selection in a
					// non-empty list. Events that are still adjusting are ignored so the state is
					// not toggled mid-gesture.
					if (topicsList.getSelectedIndex() == -1 ||  topicsListModel.getSize() <= 0 ){
						deleteTopicButton.setEnabled(false);
					} else {
						deleteTopicButton.setEnabled(true);
					}
				}
			}
		});

	
		JScrollPane topicsListScroller = new JScrollPane(topicsList);
		topicsListScroller.setPreferredSize(new Dimension(250, 80));
		topicsListScroller.setViewportView(topicsList);
		
		int row = 0;
		LayoutHelper.addUsingGBL(topicsPanel, topicsLabel,       0, row++, 1, 1, 0, 0, GridBagConstraints.NONE,
	              GridBagConstraints.NORTHWEST, new Insets(5, 5, 0, 0));
		LayoutHelper.addUsingGBL(topicsPanel, topicsListScroller,0, row,   2, 3, 1.0, 1.0, GridBagConstraints.BOTH, 
              GridBagConstraints.NORTHWEST, new Insets(5, 5, 5, 0)); 

		LayoutHelper.addUsingGBL(topicsPanel, addTopicButton,    3, row++, 1, 1, 0, 0, GridBagConstraints.HORIZONTAL, 
	              GridBagConstraints.NORTHWEST, new Insets(5, 5, 5, 5));
		LayoutHelper.addUsingGBL(topicsPanel, deleteTopicButton, 3, row++, 1, 1, 0, 1.0, GridBagConstraints.HORIZONTAL,
								  GridBagConstraints.NORTHWEST, new Insets(0, 5, 5, 5));

        return topicsPanel;
		
	}	

	
	/**
	 * Method topicTabAddButtonAction
	 */
	protected void topicTabAddButtonAction() {
		final TopicChooserDialog addTopics = new TopicChooserDialog(PESBrowser.getParentFrame(), 
				PESBrowser.getHelpActionListener());
        addTopics.pack();
        addTopics.setModal(true);
        addTopics.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		ControlUtil.showDialogToFrontCenter(addTopics, true);

        if (addTopics.getValue() == JOptionPane.OK_OPTION) {
            if( addTopics.selectedTopic != null ) {
                // Duplicates are detected by the topic's full path name, not by object identity.
                // The same topic chosen twice is ignored.
                if( ! topicExistsInTopicsTable(addTopics.selectedTopic)) {
                    addTopics.selectedTopic.setRenderMode(1);
                    topicsListModel.addElement( addTopics.selectedTopic );
                }
            }
        }
        
	}
	
	/**
	 * Method topicTabDeleteButtonAction
	 */
	protected void topicTabDeleteButtonAction( ) {
		if (topicsList.getSelectedIndex() > -1) {
			topicsListModel.remove(topicsList.getSelectedIndex()); 
		}
		
	}

	/**
	 * Method for adding new permissions
	 */
	protected void securityTabAddButtonAction() {
		final SelectUserOrGroupDialog addSecurity = 
			new SelectUserOrGroupDialog(PESBrowser.getParentFrame(),
				PESBrowser.getHelpActionListener(), getRepository());
		addSecurity.pack();
		addSecurity.setModal(true);
		addSecurity.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		ControlUtil.showDialogToFrontCenter(addSecurity, true);
		
		if (addSecurity.getValue() == JOptionPane.OK_OPTION) {
			PrincipalPermissionsHelper[] pph = addSecurity.getSelectedPrincipalPermissionsHelper();
			// A null selection after OK adds nothing and leaves the dirty flag unchanged.
			if( pph == null )
				return;
			
			for (int i = 0; i < pph.length; i++) {
				// Duplicates are matched on the principal's toString() text. Only principals that
				// are actually new mark the table dirty.
				if( ! principalExistsInSecurityTable(pph[i].toString()))  { 
					securityTableModel.addRow(new Object[] { pph[i], pph[i].getCurrentPermissionsAsString() });
					fSecurityTableDirty = true;
				}
			}

		}
	}
		
	protected void securityTabModifyButtonAction() {
		
		PrincipalPermissionsHelper pph = null;
		// This assumes a row is selected. The Modify button is enabled only while the table
		// selection is non-empty, so getSelectedRow() should not be -1 here.
		pph = (PrincipalPermissionsHelper) securityTableModel.getValueAt(securityTable.getSelectedRow(), 0);
		final ModifyPermissionsDialog modifySecurity = new 
			ModifyPermissionsDialog(PESBrowser.getParentFrame(), PESBrowser.getHelpActionListener());
		modifySecurity.pack();
		modifySecurity.setModal(true);
		modifySecurity.setResizable(false);
		modifySecurity.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		modifySecurity.setInitialPermissions(pph);
		ControlUtil.showDialogToFrontCenter(modifySecurity, true);
		
		if (modifySecurity.getValue() == JOptionPane.OK_OPTION) {
			
			// The change is applied only when the mask differs. Pressing OK with the same bits
			// leaves both the row and the old owner untouched.
			if (modifySecurity.getCurrentPermissionMask() != pph.getCurrentPermissions()) {
				
				//Owner is changing, remove ownership set permissions for the old owner 
				// so they won't interfere if written to the server
				if (modifySecurity.isOwnerSelected()) {
				
					// This must run before the selected row takes the owner mask. Once it does, a
					// search for isOwner() could find the newly selected principal as well as the
					// old owner.
					PrincipalPermissionsHelper  oldOwner = findObjectOwnerInSecurityTable(); 
					if (oldOwner != null) {
						// The old owner is left with just the modify-ACL bit (8) from the
						// read/write/delete/modify-ACL scheme used in loadPermissions.
						oldOwner.setCurrentPermissions(8);
						updatePrincipalInSecurityTable(oldOwner);
					}
				}
	
				pph.setCurrentPermissions(modifySecurity.getCurrentPermissionMask());
				
				securityTableModel.setValueAt(pph, securityTable.getSelectedRow(), 0);
				securityTableModel.setValueAt(pph.getCurrentPermissionsAsString(), securityTable.getSelectedRow(), 1);
			}

		}
	}	
	
	/**
	 * Refreshes the table row that holds the given principal
	 * @param principalPermissionsHelper
	 */
	private void updatePrincipalInSecurityTable(PrincipalPermissionsHelper principalPermissionsHelper) {
		
		for (int i = 0; i < securityTableModel.getRowCount(); i++) {
			PrincipalPermissionsHelper pph = (PrincipalPermissionsHelper) securityTableModel.getValueAt(i, 0);
			// Rows are matched by reference, not by name. Setting the same object again makes the
			// table redraw the principal's new permission text.
			if  (pph == principalPermissionsHelper) {
				securityTableModel.setValueAt(principalPermissionsHelper, i, 0);
				securityTableModel.setValueAt(principalPermissionsHelper.getCurrentPermissionsAsString(),  i, 1);
			}
		}
	}

	/**
	 * Finds and returns the principal marked as owner in the security table
	 * @return the owner's PrincipalPermissionsHelper or null if not found
	 */
	private PrincipalPermissionsHelper findObjectOwnerInSecurityTable() {

		PrincipalPermissionsHelper owner = null;
		for (int i = 0; i < securityTableModel.getRowCount(); i++) {
			PrincipalPermissionsHelper pph = (PrincipalPermissionsHelper) securityTableModel.getValueAt(i, 0);
			// No break is used here, so if several rows claim ownership, the last one wins. Null
			// means there is no owner row.
			if (pph.isOwner()) {
				owner = pph;
			}
		}
		return owner;
	}
	
	/**
	 * Method securityTabDeleteButtonAction
	 */
	protected void securityTabDeleteButtonAction( ) {
			// This assumes a row is selected. The Delete button is enabled only while the
			// selection is non-empty. The dirty flag is set even if the deleted row was unchanged.
			securityTableModel.removeRow(securityTable.getSelectedRow());
			fSecurityTableDirty = true;
	}

	
	/**
	 * Checks to see if the specific topic exists as an entry in the topics table
	 * @param selectedTopic the topic to search for
	 * @return true if the topic exists, otherwise false
	 */
	private boolean topicExistsInTopicsTable(TopicsUIHelper selectedTopic) {

        boolean rtnVal = false;
		for (int i = 0; i < topicsListModel.getSize(); i++) {
            TopicsUIHelper helper = (TopicsUIHelper)topicsListModel.getElementAt(i);
			if (helper.getTopic().getFullPathName().equals(selectedTopic.getTopic().getFullPathName())) {
                rtnVal = true;
				break;
			}
		}

		return rtnVal;
	}
	
	/**
	 * Checks to see if the specific principal exists in the security panel table.
	 * 
	 * @param name
	 * @return true if the principal exists, otherwise false
	 */
	private boolean principalExistsInSecurityTable(String name) {
		
        boolean rtnVal = false;
		for (int i = 0; i < securityTableModel.getRowCount(); i++) {
			PrincipalPermissionsHelper pph = (PrincipalPermissionsHelper) securityTableModel.getValueAt(i, 0);
			if (pph.toString().equals(name)) {
				rtnVal = true;
				break;
			}
		}
		return rtnVal;
	}

	/**
	 * creates and returns a new <code>JPanel</code> for the security tab
	 * 
	 * @return new <code>JPanel</code> for the security tab
	 */
	private JPanel createSecurityPanel() {
		
		JPanel securityPanel = new JPanel();
		GridBagLayout thisLayout = new GridBagLayout();
		securityPanel.setLayout(thisLayout);

		JLabel securityLabel = ControlUtil.createLabelFor(securityTable, "StorePanel.security");

		securityTable.addKeyListener(new NameFieldKeyLisener());
		securityTable.addFocusListener(new NameFieldFocusListener());

		addSecurityButton.addKeyListener(new NameFieldKeyLisener());
		addSecurityButton.addFocusListener(new NameFieldFocusListener());
		addSecurityButton.setMnemonic(UILocale.getAccessKey("StorePanel.add").intValue());
		addSecurityButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				securityTabAddButtonAction();
			}
		});

		modifySecurityButton.addKeyListener(new NameFieldKeyLisener());
		modifySecurityButton.addFocusListener(new NameFieldFocusListener());
		modifySecurityButton.setMnemonic(UILocale.getAccessKey("StorePanel.modify").intValue());
		modifySecurityButton.setEnabled(false);
		modifySecurityButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				securityTabModifyButtonAction();
			}
		});

		deleteSecurityButton.addKeyListener(new NameFieldKeyLisener());
		deleteSecurityButton.addFocusListener(new NameFieldFocusListener());
		deleteSecurityButton.setMnemonic(UILocale.getAccessKey("StorePanel.delete").intValue());
		deleteSecurityButton.setEnabled(false);
		deleteSecurityButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				securityTabDeleteButtonAction();
			}
		});

		securityTableModel.addColumn(UILocale.getLabel("StorePanel.principal"));
		securityTableModel.addColumn(UILocale.getLabel("StorePanel.permissions"));
		securityTable.setModel(securityTableModel);
		securityTable.setShowGrid(true);
		securityTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		securityTable.setColumnSelectionAllowed(false);
		securityTable.setRowSelectionAllowed(true);

		ListSelectionModel rowSM = securityTable.getSelectionModel();
		rowSM.addListSelectionListener(new ListSelectionListener() {

			public void valueChanged(ListSelectionEvent e) {
				// Ignore extra messages.
				if (e.getValueIsAdjusting()) {
					return;
				}

				ListSelectionModel lsm = (ListSelectionModel) e.getSource();
				if (lsm.isSelectionEmpty()) {
					modifySecurityButton.setEnabled(false);
					deleteSecurityButton.setEnabled(false);
				} else {
					modifySecurityButton.setEnabled(true);
					deleteSecurityButton.setEnabled(true);
				}
			}
		});

		JScrollPane securityTableScroller = new JScrollPane(securityTable);
		securityTableScroller.setPreferredSize(new Dimension(300, 80));
		securityTableScroller.setMinimumSize(new Dimension(300, 80));
		securityTableScroller.setViewportView(securityTable);

		int row = 0;
		LayoutHelper.addUsingGBL(securityPanel, securityLabel, 0, row++, 1, 1, 0, 0, GridBagConstraints.NONE,
				GridBagConstraints.NORTHWEST, new Insets(5, 5, 0, 0));

		LayoutHelper.addUsingGBL(securityPanel, securityTableScroller, 0, row, 2, 4, 1.0, 1.0, GridBagConstraints.BOTH,
				GridBagConstraints.NORTHWEST, new Insets(5, 5, 5, 0));

		LayoutHelper.addUsingGBL(securityPanel, addSecurityButton, 3, row++, 1, 1, 0, 0, GridBagConstraints.HORIZONTAL,
				GridBagConstraints.NORTHWEST, new Insets(5, 5, 5, 5));

		LayoutHelper.addUsingGBL(securityPanel, modifySecurityButton, 3, row++, 1, 1, 0, 0, GridBagConstraints.HORIZONTAL,
				GridBagConstraints.NORTHWEST, new Insets(0, 5, 5, 5));
		
		LayoutHelper.addUsingGBL(securityPanel, deleteSecurityButton, 3, row++, 1, 1, 0, 1.0, GridBagConstraints.HORIZONTAL,
				GridBagConstraints.NORTHWEST, new Insets(0, 5, 5, 5));

		return securityPanel;
	}

	/**
	 * Method havePermissionsChanged
	 * @return true if the security table differs from the loaded permissions
	 */
	private boolean havePermissionsChanged() {
	
		boolean dirty = false;
		// An add or delete sets this flag directly. Otherwise every row is checked for a changed
		// or non-original permission, so modifying a row counts as a change even when the flag is
		// never set.
		if( fSecurityTableDirty ) {
			dirty = true;
		}
		else if( securityTableModel.getRowCount() > 0) {
			for (int i = 0; i < securityTableModel.getRowCount(); i++) {
				PrincipalPermissionsHelper pph = (PrincipalPermissionsHelper) securityTableModel.getValueAt(i, 0);
				 if (pph.isDirty() || ! pph.isOriginalPermission())  {
					 dirty = true;
					 break;
				 }
			}
		}
		return dirty;	

	}


	/**
	 * Adds the specified permissions to the security table
	 * @param objectPermissions the specified permissions from the repository server
	 */
	protected void loadPermissions(RepositoryObjectPermissions objectPermissions) {

		PrincipalPermissionsHelper pph;
		RepositoryPrincipal ownerPrincipal = null;
    	
		if( objectPermissions.getOwner() != null) {
		    ownerPrincipal = objectPermissions.getOwner();
		    // The owner row is created with mask 16, which lies outside the four bits built below,
		    // and with the same "original" flag as the loaded principals. The owner is always
		    // added as the first row.
		    pph = new PrincipalPermissionsHelper(ownerPrincipal, 16, true);
		    securityTableModel.addRow(new Object[] { pph, pph.getCurrentPermissionsAsString()});
		}
		
		for (final Iterator iter = objectPermissions.principalIterator(); iter.hasNext();) {
    	    final RepositoryPrincipal rp = (RepositoryPrincipal) iter.next();

    		// permission bits: read, write, delete, modify ACL
    		int perms = 0;
    		if (objectPermissions.getCanRead(rp)) {
    			perms |= 1;
    		}
    		if (objectPermissions.getCanWrite(rp)) {
    			perms |= 2;
    		}
    		if (objectPermissions.getCanDelete(rp)) {
    			perms |= 4;
    		}
    		if (objectPermissions.getCanModifyACL(rp)) {
    			perms |= 8;
    		}
    		
			// build up the data for the new section
    		pph = new PrincipalPermissionsHelper(rp, perms, true);

    		securityTableModel.addRow(new Object[] { pph, pph.getCurrentPermissionsAsString()});
    	}
	}

	   /**
	    * Retrieves existing file permissions from the current folder
	    * and calls <code>loadPermissions</code>.
	    * 
	    * @see com.qualara.pes.ui.component.StorePanel#loadPermissions(RepositoryObjectPermissions)
	    * 
	    */
		protected void loadInitialPermissions() {
	    	
			clearPermissionsTable();
			
	    	//initial permissions should be for the current folder
			final RepositoryFolder rf = getCurrentFolder();
			RepositoryObjectPermissions objPerms;
			try {
			    // The initial permissions come from the folder the panel currently shows. On a
			    // server error the dialog is shown and the table stays empty.
			    objPerms = rf.getObjectPermissions();
				loadPermissions(objPerms);
			}
			catch (RepositoryServerConnectionFailedException e) {
				UICommandFactory.getInstance().showRepositoryErrorDialog(this, e);
			}
			catch (RepositoryServerResourceNotFoundException e) {
				UICommandFactory.getInstance().showRepositoryErrorDialog(this, e);
			}
			catch (RepositoryServerResourceAuthorizationException e) {
				UICommandFactory.getInstance().showRepositoryErrorDialog(this, e);
			}
			catch (RepositoryServerErrorException e) {
				UICommandFactory.getInstance().showRepositoryErrorDialog(this, e);
			}
		}
		
		/**
		 * Clears out all rows from the permissions/security table
		 *  
		 */
		public synchronized void clearPermissionsTable() {
			
			final int numrows = securityTableModel.getRowCount(); 
			// Rows are removed from the end, so the indexes still to be removed do not shift.
			for (int i = numrows - 1; i >= 0; i--) {
				securityTableModel.removeRow(i);
			}
		}
		
	    /**
	     * Override of <code>BrowsePanel</code> funciton.
	     * Resets dynamic components on the forms to their initial conditions.
	     * @param doClearList 
	     * @see com.qualara.pes.ui.component.BrowsePanel#doClearSelection()
	     */
	    @Override
		public void doClearSelection( boolean doClearList ) throws RepositoryServerException
	    {
	    	super.doClearSelection( doClearList );
	    	
	    	// The picker may be null here, which is why it is checked before use.
	    	if( versionLabelPicker != null ){
	    		versionLabelPicker.setSelectedItem( "" );
	    	}
	    	if( descriptionArea != null )
	    	{
	    		setEditablePlusBackground( descriptionArea, true );
	    		descriptionArea.setText(null);
	    		
			}
	    	
			if (keywordArea != null) 
			{
	    		setEditablePlusBackground( keywordArea, true );
	    		keywordArea.setText(null);
			}
	    }
	    
	    /**
	     * return the name of the object as specified in the file location
	     * panel.
	     * 
	     * @return the name of the object for store operation
	     * 
	     */
	    @Override
	    public String getObjectName() {
	    	if (nameField != null) {
	    		String text = nameField.getText();
	    		// Both settings are read once in the constructor. A later change in PESBrowser
	    		// does not affect a panel that already exists.
	    		if (appendExtension) {
	    			// An extension that is null or only whitespace is never appended, even when
	    			// appendExtension is set.
	    			if ((extension != null) && (!extension.trim().equals(""))) {
	    				// This checks only the text after the last dot, ignoring case. "a.SPV"
	    				// with extension ".spv" is left as it is, while "a.txt" becomes
	    				// "a.txt.spv".
	    				if (text.lastIndexOf(".") != -1) {
	    					String tempExtension = text.substring(text.lastIndexOf("."));
	    					if (!tempExtension.equalsIgnoreCase(extension.trim())) {
	    						text += extension.trim();
	    					}
	    				} else {
	    					text += extension.trim();
	    				}
	    			}	    			
	    		}
	    		return text;
	    	}
	    	return null;
	    }


	    @Override
	    public void setObjectName(String name) {
			if (nameField != null) {
				nameField.setText(name);
				lockCB.setEnabled(true);
			} else {
				lockCB.setEnabled(false);
			}
		}

		@Override
		public String getOriginalObjectName() {
			return originalName;
		}

		@Override
		public void setOriginalObjectName(String originalNameStr) {
			this.originalName = originalNameStr;
		}
		
		public void refreshLabels() {
			verionsLabelsModel.updateDataModel();
		}

	    /**
	     * return the list of version labels as currently selected for the object 
	     * being stored.  
	     * 
	     * @return the list of version labels associated with the object for store operation
	     */
		public String[] getCurrentVersionLabels() {
			ArrayList<String> labels = new ArrayList<String>();
			String rc =null;
			for (int index = 0;index < verionsLabelsModel.getSize();index++) {
				JCheckBox cb = (JCheckBox)verionsLabelsModel.getElementAt(index);
				if (cb.isSelected()) {
					String label = cb.getText();
					// Selected labels that are empty are skipped. A label made only of spaces adds
					// a null to the result array.
					if ((label == null) || label.length() <= 0) continue;
					String trimStr = label.trim();													
					rc = trimStr.length() > 0 ? trimStr : null;
					labels.add(rc);		
				}
			}
			String[] stringArray = (String[]) labels.toArray(new String[labels.size()]);
			return stringArray;
		}
		
	    /**
	     * sets the the initial version label to be marked as the value to display
	     * on the user interface
	     * 
	     * @param label version label to be marked as current for the store operation
	     */
		public void setCurrentLabel(String label) {
			for (int index = 0;index < verionsLabelsModel.getSize();index++) {
				JCheckBox cb = (JCheckBox)verionsLabelsModel.getElementAt(index);
				// Every checkbox is cleared first, so at most the labels whose text equals the
				// argument stay selected. A label that matches nothing leaves all of them
				// unchecked.
				cb.setSelected(false);
				String cb_label = cb.getText();
				if (cb_label.equals(label)) {
					cb.setSelected(true);
				}
			}
		}
			
	    /**
	     * return the description as currently defined for the object being stored.
	     * 
	     * @return the description associated with the object for store operation
	     */
	    public String getDescription() {
	        return descriptionArea.getText();
	    }

	    /**
	     * return the keywords as currently defined for the object being stored.
	     * 
	     * @return the keywords associated with the object for store operation
	     */
	    public String getKeywords() {
	        return keywordArea.getText();
	    }

	    public boolean isKeywordFieldEditable() {
	        return keywordArea.isEditable();
	    }

	    public boolean isDescriptionFieldEditable() {
	        return descriptionArea.isEditable();
	    }
	    
		/**
		 * return the author of the object as currently defined for the
		 * object being stored.
		 * 
		 * @return the author associated with the object for store
		 * 
		 */
		public String getAuthor() {
			return authorField.getText();
		}
	    
	    /**
	     * return true if an expiration date is set for the object being stored.
	     * 
	     * @return true if an expiration date is associated with the object for store operation
	     */
	    public boolean isExpirationDateSet() {
	        return expires.getExpireDateRB().isSelected();
	    }

	    /**
	     * return the expiration date as set on the user interface
	     * for the object being stored.
	     * 
	     * @return date object as specified on the user interface
	     */
	    public Date getExpirationDate() {
	        //If end selected, show as expired, otherwise, no expiration date.
	        return isExpirationDateSet() ? expires.getDate() : null;
	    }


	    /**
	     * return true if the topic list for the object being stored is empty.
	     * 
	     * @return true if the topic list for the object being stored is empty
	     */
	    public boolean isTopicsListEmpty() {
	        return topicsListModel.getSize() == 0;
	    }

	    /**
	     * return the list of topics for the object as currently selected for the object 
	     * being stored.  Returned only if list of topics is not empty.
	     * 
	     * @return the list of topics (as strings) associated with the object for store operation, yet only if it is not empty. 
	     */
	    public String[] getTopicsAsStringArray() {
	        ArrayList<String> al = null;
			if( ! isTopicsListEmpty())
			{
				al = new ArrayList<String>(topicsListModel.getSize());
				for (int i = 0; i < topicsListModel.getSize(); i++) {
				    al.add(((TopicsUIHelper)topicsListModel.getElementAt(i)).toString());
				}
			}
	        // An empty topics list gives null, not an empty array. The List variants below behave
	        // the same way.
	        return al == null ? null : al.toArray(new String[al.size()]);
	    }
	    
	    /**
	     * return the list of topics for the object as currently selected for the object 
	     * being stored.  Returned only if list of topics is not empty.
	     * 
	     * @return the list of topics (as strings) associated with the object for store operation, yet only if it is not empty. 
	     */
	    public List<String> getTopicsAsStringList() {
	        ArrayList<String> al = null;
			if( ! isTopicsListEmpty())
			{
				al = new ArrayList<String>(topicsListModel.getSize());
				for (int i = 0; i < topicsListModel.getSize(); i++) {
					al.add(((TopicsUIHelper)topicsListModel.getElementAt(i)).toString());
				}
				return al;
			}
	        return al;
	    }
	    
	    /**
	     * return the list of topics for the object as currently selected for the object 
	     * being stored.  Returned only if list of topics is not empty.
	     * 
	     * @return the list of topics (as DefaultTopic objects) associated with the object for store operation, yet only if it is not empty. 
	     */
	    public List<DefaultTopic> getTopicsAsDefaultTopicsList() {
	        ArrayList<DefaultTopic> al = null;
			if( ! isTopicsListEmpty())
			{
				al = new ArrayList<DefaultTopic>(topicsListModel.getSize());
				for (int i = 0; i < topicsListModel.getSize(); i++) {
					TopicsUIHelper helper = (TopicsUIHelper)topicsListModel.getElementAt(i);
					al.add(helper.getTopic());
				}
				return al;
			}
	        return al;
	    }
	    
	    /**
	     * return permission settings <code>(Syntax)</code> as currently selected for the object 
	     * being stored.  Returned only if list of principals contained in the security table for the object 
	     * being stored is not empty and the permissions have changed since the panel was initialized.
	     * 
	     * Each principal is written as <code>/SECURITY ID='principal' PERMISSION=...</code>
	     * 
	     * @return the security settings for the object being stored as a string
	     */
	    public String getSecuritySettingsAsSyntax() {
	    	
	    	final boolean dirty = havePermissionsChanged();
	    	StringBuffer buffer = null;
	        // Nothing is returned unless the permissions changed. An empty table also gives null,
	        // even if every row was deleted.
	        if( dirty && securityTableModel.getRowCount() > 0) {
                buffer = new StringBuffer(200);
                for (int i = 0; i < securityTableModel.getRowCount(); i++) {
                	
                    final PrincipalPermissionsHelper pph = (PrincipalPermissionsHelper)securityTableModel.getValueAt(i, 0);
                    
                    // Each principal becomes one line that starts with a newline and two spaces,
                    // so the result begins with a line break.
                    buffer.append("\n").append("  /SECURITY");
                    
                    //Principal
                    buffer.append(" ID='").append(pph.toString()).append('\'');
                    
                    //Permissions
    				buffer.append(" PERMISSION=").append( pph.getCurrentPermissionsAsSyntaxString());
    				
                }
            }
            return buffer == null ? null : buffer.toString();
	    }
	    
	    /**
	     * Returns permission settings RepositoryObjectPermissions as currently selected for the object 
	     * being stored.  Returned only if the permissions have changed since the panel was initialized.
	     * 
	     * @return the security settings for the object being stored as RepositoryObjectPermissions
	     */
	    
	    public RepositoryObjectPermissions getSecuritySettingsAsPermissions() {
	    	
	    	RepositoryObjectPermissions objPerms = null;
	    	// This returns null when nothing is dirty or when the server call fails. Callers must
	    	// treat null as "leave permissions as they are".
	    	final boolean dirty = havePermissionsChanged();
	    	if( dirty) {
				
				//Modify the folder's existing permissions (using it as the starting point)
				
				final RepositoryFolder rf = getCurrentFolder();
				try {
				    // This starts from the current folder's permissions as read from the server
				    // now, not from the snapshot loaded when the panel opened. Only the principals
				    // are rebuilt from the table.
				    objPerms = rf.getObjectPermissions();
    				
    				//remove all existing principals and re-add those from the table
    				ArrayList<RepositoryPrincipal> pl1 = new ArrayList<RepositoryPrincipal>();
					// The principals are copied into a separate list before any are removed.
					// Calling removePrincipal while walking principalIterator would change the
					// collection that is being iterated.
					for (final Iterator iter = objPerms.principalIterator(); iter.hasNext();) {
                	    final RepositoryPrincipal rp = (RepositoryPrincipal) iter.next();
	                    pl1.add(rp);
	                }
	                for (Iterator itr = pl1.iterator(); itr.hasNext();) {
	                    final RepositoryPrincipal element = (RepositoryPrincipal) itr.next();
	                    objPerms = objPerms.removePrincipal(element);
	                }
	                
	                if( securityTableModel.getRowCount() > 0 ){  //Any new perms in table?
	                	for (int i = 0; i < securityTableModel.getRowCount(); i++) {
		                    final PrincipalPermissionsHelper pph = (PrincipalPermissionsHelper)securityTableModel.getValueAt(i, 0);

		                    if (pph.isOwner()){
	                    		objPerms.setOwner(pph.getPrincipal());
	                    	} else {
			    				// Every non-owner row is rebuilt from scratch by addPrincipal with
			    				// four flags: read, write, delete and modify ACL. Owner rows only
			    				// call setOwner and add no principal entry.
			    				objPerms = objPerms.addPrincipal(pph.getPrincipal(), pph.canRead(), 
	                    				pph.canWrite(), pph.canDelete(), pph.canModifyACL());
	                    	}
		                }
		            }
	    	    	
	        	} catch (RepositoryServerConnectionFailedException e) {
	        		UICommandFactory.getInstance().showRepositoryErrorDialog(this, e);
	        	} catch (RepositoryServerResourceNotFoundException e) {
	        		UICommandFactory.getInstance().showRepositoryErrorDialog(this, e);
	        	} catch (RepositoryServerResourceAuthorizationException e) {
	        		UICommandFactory.getInstance().showRepositoryErrorDialog(this, e);
	        	} catch (RepositoryServerErrorException e) {
	        		UICommandFactory.getInstance().showRepositoryErrorDialog(this, e);
	        	}
		    }
			return objPerms;
	    }
			    
			
	    /**
	     * Override of <code>BrowsePanel</code> function.
	     * Close dialog if user double-clicks list element.
	     *       
	     * @see com.qualara.pes.ui.component.BrowsePanel#doFileObjectSelectedAction(java.util.EventObject)
	     * @param	anEventObject	the double-click event on the file object
	     */
	    @Override
		protected void doFileObjectSelectedAction( final EventObject anEventObject )
	    {
	        // This assumes the panel sits inside a BaseOptionDialog. Any other window ancestor
	        // causes a ClassCastException.
	        final BaseOptionDialog dlg = ((BaseOptionDialog) SwingUtilities.getWindowAncestor(this));
	        dlg.onStore();
	    }

		public void setCurrentAuthor(String author) {
			// A null or empty author is ignored, so the previous text remains.
			if ((author != null) && (author.length() > 0 ) ) {
				authorField.setText(author);
			}			
		}


		public void setCurrentExiprationDate(Date theDate) {
			if (theDate != null) {
				expires.setDate(theDate);
			} else {
				Calendar cal = Calendar.getInstance();
				cal.set(Calendar.YEAR, cal.get(Calendar.YEAR)+1);
				expires.setDate(cal.getTime());
				// When there is no date, the picker still gets a date one year ahead, but the
				// "none" radio button is selected. getExpirationDate then returns null.
				expires.getExpireNoneRB().doClick();
			}				
		}


		public void setCurrentTopics(List topics) {
			// The list is always emptied first. A null or empty argument therefore leaves no
			// topics.
			topicsListModel.removeAllElements();
			if (topics != null && topics.size() > 0) {
				Iterator iter =topics.iterator();
				while (iter.hasNext()) {
					DefaultTopic topic = (DefaultTopic)iter.next();
					TopicsUIHelper helper = new TopicsUIHelper(topic, topic.getFullPathName(), 1);
					helper.setSyntaxDisplayName( topic.getFullPathName());
					topicsListModel.addElement(helper);
				}
			} else {
				topicsListModel.removeAllElements();
			}				
		}


		public void setCurrentPermissions(RepositoryObjectPermissions objectPermissions) {
			// The table is cleared even when the argument is null, which leaves it empty.
			clearPermissionsTable();
			if( objectPermissions != null ){
				loadPermissions(objectPermissions);
			}
			
		}
		
		public void resetAllDialogFields() {
			setCurrentAuthor(getRepository().getRepositoryConnectionDescriptor().getUserName());
			setCurrentLabel("LATEST");
			setCurrentDescription("");
			setCurrentKeywords(Collections.emptyList());
			setCurrentExiprationDate(null);
			setCurrentTopics(Collections.emptyList());
			// Permissions are reloaded from the current folder, not from the object's own
			// settings.
			loadInitialPermissions();	
		}


		/**
	     * return the version label for the object being stored.
	     * 
	     * @return the current version label selected for the object being stored
	     */
		public String getCurrentVersionLabel() {
			String rc =null;
			// versionLabelPicker is never assigned in this class, so null is returned while it is
			// unset.
			if (versionLabelPicker == null) return rc;
			String label = (String) versionLabelPicker.getSelectedItem();
	        if ((label == null) || label.length() <= 0) return rc;
	        String trimStr = label.trim();													
			rc = trimStr.length() > 0 ? trimStr : null;
			return rc;
		}

		public void setShowLockCtl(boolean b) {
			lockCB.setVisible(b);		
		}
		
		public boolean getResourceLockSelection() {
			return lockCB.isSelected();
		}
}
