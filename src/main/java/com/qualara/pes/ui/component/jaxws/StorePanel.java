package com.qualara.pes.ui.component.jaxws;

import com.qualara.pes.DebugWindow;
import com.qualara.pes.jaxws.PESBrowser;
import com.qualara.pes.jaxws.UICommandFactory;
import com.qualara.pes.ui.component.VersionLabelList;
import com.qualara.pes.ui.controls.DateRadioButtonLabelAndPicker;
import com.qualara.pes.ui.dialog.AddLabelDialog;
import com.qualara.pes.ui.dialog.jaxws.BaseOptionDialog;
import com.qualara.pes.ui.dialog.jaxws.ModifyPermissionsDialog;
import com.qualara.pes.ui.dialog.jaxws.SelectUserOrGroupDialog;
import com.qualara.pes.ui.dialog.jaxws.TopicChooserDialog;
import com.qualara.pes.ui.model.jaxws.LabelsCheckBoxListModel;
import com.qualara.pes.util.LayoutHelper;
import com.qualara.pes.util.RepositoryFileType;
import com.qualara.pes.util.WaitCursorHandler;
import com.qualara.pes.util.accessibility.AccessibilityUtil;
import com.qualara.pes.util.jaxws.ControlUtil;
import com.qualara.pes.util.jaxws.PrincipalPermissionsHelper;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryServerConnectionFailedException;
import com.qualara.repository.client.application.RepositoryServerErrorException;
import com.qualara.repository.client.application.RepositoryServerException;
import com.qualara.repository.client.application.RepositoryServerResourceAuthorizationException;
import com.qualara.repository.client.application.RepositoryServerResourceNotFoundException;
import com.qualara.repository.client.application.jaxws.DefaultTopic;
import com.qualara.repository.client.application.jaxws.Repository;
import com.qualara.repository.client.application.jaxws.RepositoryFolder;
import com.qualara.repository.client.application.jaxws.RepositoryObjectPermissions;
import com.qualara.repository.client.application.jaxws.RepositoryPrincipal;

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
 * Panel for storing a resource in the repository. Besides the location it lets the user set the author, version
 * labels, description, keywords, expiration date, topics and security settings of the resource being stored.
 */
@Copyright("\r\n\r\n" +
        "Licensed Materials - Property of Acme\r\n\r\n" +
        "Acme Products: Collaboration and Deployment Services\r\n\r\n" +
        "\u00a9 Copyright Acme Corp. 2000, 2016\r\n\r\n" +
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n" +
        "Schedule Contract with Acme Corp.\r\n\r\n")
public class StorePanel extends BrowsePanel {

	private LabelsCheckBoxListModel verionsLabelsModel;
	/** The Reporting Authors Field. */
	protected final JTextField authorField = new JTextField();
	/** The Topic names Field. */
	protected final JList topicsList = new JList();
	/** The Topic list Model. */
	protected final DefaultListModel topicsListModel;
	/** The security table. */
	protected final JTable securityTable = new JTable();
	/** The Topic table Add button. */
	protected final JButton addTopicButton = new JButton(UILocale.getLabel("StorePanel.add"));
	/** The Topic table Delete button. */
	protected final JButton deleteTopicButton = new JButton(UILocale.getLabel("StorePanel.delete"));
	/** The Security table Add button. */
	protected final JButton addSecurityButton = new JButton(UILocale.getLabel("StorePanel.add"));
	/** The Security Table Delete button. */
	protected final JButton deleteSecurityButton = new JButton(UILocale.getLabel("StorePanel.delete"));
	/** The Security Table modify button. */
	protected final JButton modifySecurityButton = new JButton(UILocale.getLabel("StorePanel.modify"));
	/** The Security table Model. */
	protected final DefaultTableModel securityTableModel = new DefaultTableModel();
	/** The expires. */
	protected final DateRadioButtonLabelAndPicker expires;
	private JComboBox versionLabelPicker;
	private VersionLabelList labelSearchList;
	/** Whether principals were added to or removed from the security table. */
	private boolean fSecurityTableDirty = false;
	private boolean appendExtension;
	private String extension;
	/** The add label button. */
	protected final JButton addLabelButton = new JButton(UILocale.getLabel("StorePanel.add"));
	/** The lock-on-store checkbox. */
	protected JCheckBox lockCB;

	/**
	 * Creates the store panel with the location, information, topics and security parts.
	 * 
	 * @param service
	 *            the repository server
	 * @param buttonPanel
	 *            the button panel
	 * @param sourceType
	 *            the source file type
	 * @param fileTypes
	 *            the file types
	 * @param waitHandler
	 *            the wait cursor handler
	 * @throws RepositoryServerException
	 */
	public StorePanel(Repository service, JPanel buttonPanel, RepositoryFileType sourceType,
			RepositoryFileType[] fileTypes, WaitCursorHandler waitHandler) throws RepositoryServerException {
		super(service, buttonPanel, sourceType, fileTypes, true, waitHandler);

		topicsListModel = new DefaultListModel();
		appendExtension = PESBrowser.isAppendExtension();
		extension = PESBrowser.getExtension();

		// The default expiration is the same day and month one year ahead, e.g. opened on 15
		// March, it defaults to 15 March of the next year.
		Calendar cal = Calendar.getInstance();
		// End date is set as one year from day of the open dialog by default.
		cal.set(Calendar.YEAR, cal.get(Calendar.YEAR) + 1);
		expires = new DateRadioButtonLabelAndPicker(cal.getTime());
		// The expiration picker and the topics list model must be created before init(), since the
		// information and topics panels built there use them. Permissions load last, once the
		// current folder is known from the base panel.
		init(service);
		loadInitialPermissions();
	}

	/**
	 * gets the contents from the basic BrowsePanel and adds the information panel
	 * <p>
	 * the information panel gets the basic information from the user including the user name, resource description,
	 * expiration dates etc.
	 */
	private void init(Repository service) {
		boolean lockDefault = PESBrowser.getStoreLockDefault();
		lockCB = new JCheckBox(UILocale.getLabel("ButtonPanel.store.locked"), lockDefault);
		// The lock checkbox stays disabled until setObjectName gives the name field a value.
		lockCB.setEnabled(false);
		JPanel locationPanel = locationTab;
		// Places the lock checkbox on the next free row of the location tab, below the rows the
		// base panel already laid out.
		int row = getRow();
		LayoutHelper.addUsingGBL(locationPanel, lockCB, 1, row++, 1, 1, 0.0, 0.0, GridBagConstraints.NONE,
				GridBagConstraints.NORTHWEST, new Insets(0, 0, 5, 0));

		createInformationPanel(service);

		JPanel topicsPanel = createTopicsPanel();
		LayoutHelper.addUsingGBL(topicsTab, topicsPanel, 0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.BOTH,
				GridBagConstraints.NORTHWEST, new Insets(0, 0, 0, 0));

		JPanel securityPanel = createSecurityPanel();
		LayoutHelper.addUsingGBL(securityTab, securityPanel, 0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.BOTH,
				GridBagConstraints.NORTHWEST, new Insets(0, 0, 0, 0));
	}

	private JPanel createInformationPanel(Repository service) {
		// information tab accessibility
		AccessibilityUtil.makeComponentAccessible(folderPicker, folderLabel, "BrowsePanel.saveIn");

		JPanel labelSelectionPanel = createLabelSelectionPanel(service);
		JLabel versionLabelLabel = ControlUtil.createLabelFor(labelSelectionPanel, "StorePanel.versionLabel");
		JLabel authorLabel = ControlUtil.createLabelFor(authorField, "StorePanel.author");
		authorField.addKeyListener(new NameFieldKeyLisener());
		// get the user name from the repository connection and autofill this field for the user.
		authorField.setText(service.getRepositoryConnectionDescriptor().getUserName());
		// Description
		JScrollPane spDesc = createCommonScrollpaneWithTextArea(descriptionArea, true);
		// keywords
		JScrollPane spKey = createCommonScrollpaneWithTextArea(keywordArea, true);

		JLabel expirationLabel = ControlUtil.createLabelFor(expires, "StorePanel.expiration");

		JPanel filePanel = getFilePanel();
		int row = getRow();
		LayoutHelper.addUsingGBL(filePanel, authorLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.NONE,
				GridBagConstraints.NORTHWEST, new Insets(0, 0, 5, 0));
		LayoutHelper.addUsingGBL(filePanel, authorField, 1, row++, 4, 1, 1.0, 0.0, GridBagConstraints.HORIZONTAL,
				GridBagConstraints.NORTHWEST, new Insets(0, 5, 5, 0));
		LayoutHelper.addUsingGBL(filePanel, versionLabelLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.NONE,
				GridBagConstraints.NORTHWEST, new Insets(0, 0, 5, 0));
		LayoutHelper.addUsingGBL(filePanel, labelSelectionPanel, 1, row++, 4, 1, 1.0, 1.0, GridBagConstraints.HORIZONTAL,
				GridBagConstraints.NORTHWEST, new Insets(0, 5, 5, 0));
		LayoutHelper.addUsingGBL(filePanel, descriptionLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.NONE,
				GridBagConstraints.NORTHWEST, new Insets(0, 0, 5, 0));
		LayoutHelper.addUsingGBL(filePanel, spDesc, 1, row++, 4, 1, 1.0, 0.0, GridBagConstraints.HORIZONTAL,
				GridBagConstraints.NORTHWEST, new Insets(0, 5, 5, 0));
		LayoutHelper.addUsingGBL(filePanel, keywordLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.NONE,
				GridBagConstraints.NORTHWEST, new Insets(0, 0, 5, 0));
		LayoutHelper.addUsingGBL(filePanel, spKey, 1, row++, 4, 1, 1.0, 0.0, GridBagConstraints.HORIZONTAL,
				GridBagConstraints.NORTHWEST, new Insets(0, 5, 5, 0));
		LayoutHelper.addUsingGBL(filePanel, expirationLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.NONE,
				GridBagConstraints.NORTHWEST, new Insets(5, 0, 5, 0));
		LayoutHelper.addUsingGBL(filePanel, expires, 1, row, 3, 1, 1.0, 1.0, GridBagConstraints.HORIZONTAL,
				GridBagConstraints.NORTHWEST, new Insets(0, 0, 0, 0));

		return filePanel;
	}

	private JPanel createLabelSelectionPanel(Repository service) {
		// panel to hold the add button and label list
		JPanel labelSelectionPanel = new JPanel();
		labelSelectionPanel.setLayout(new GridBagLayout());
		int row = 0;
		// The label model is filled from the server once here; refreshLabels() reloads it later.
		verionsLabelsModel = new LabelsCheckBoxListModel(service);
		verionsLabelsModel.updateDataModel();
		labelSearchList = new VersionLabelList();
		labelSearchList.setModel(verionsLabelsModel);
		JScrollPane scrollPane = new JScrollPane(labelSearchList);
		scrollPane.setPreferredSize(new Dimension(250, 70));
		LayoutHelper.addUsingGBL(labelSelectionPanel, scrollPane, 0, row, 1, 1, 0.5, 0.0, GridBagConstraints.NONE,
				GridBagConstraints.NORTHWEST, new Insets(0, 0, 0, 5));

		addLabelButton.addKeyListener(new NameFieldKeyLisener());
		addLabelButton.addFocusListener(new NameFieldFocusListener());
		addLabelButton.setMnemonic(UILocale.getAccessKey("StorePanel.add").intValue());
		addLabelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				actionPerformedOnAddLabel();
			}
		});
		LayoutHelper.addUsingGBL(labelSelectionPanel, addLabelButton, 1, row++, 1, 1, 0.5, 0.0,
				GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, new Insets(0, 0, 0, 5));
		return labelSelectionPanel;
	}

	protected void actionPerformedOnAddLabel() {
		AddLabelDialog addLabelDialog = new AddLabelDialog(null);
		JPanel contents = addLabelDialog.createContentPanel();
		addLabelDialog.setBasePanel(contents);
		ControlUtil.showDialogToFrontCenterOfParent(addLabelDialog, true);
		// this stmt blocks and does not execute until the dialog
		// is closed.
		if (addLabelDialog.getValue() == JOptionPane.OK_OPTION) {
			String new_label = addLabelDialog.getNewLabelText();
			List all_label_list = getAllLabels(verionsLabelsModel);
			// Shows the dialog again as long as the user enters a label that already exists and
			// keeps pressing OK. A cancel ends the loop with the last duplicate text still in
			// hand.
			while (all_label_list.contains(new_label) && addLabelDialog.getValue() == JOptionPane.OK_OPTION) {
				JOptionPane.showMessageDialog(null, UILocale.getLabel("Repository.StoreFileLabelExists"), "alert",
						JOptionPane.ERROR_MESSAGE);
				ControlUtil.showDialogToFrontCenterOfParent(addLabelDialog, true);
				new_label = addLabelDialog.getNewLabelText();
			}

			// Repeats the check so that a duplicate left over after a cancel is never added. A new
			// label starts out selected so it is used for the store.
			if (!all_label_list.contains(new_label)) {
				JCheckBox newLabelCheckBox = new JCheckBox(new_label);
				newLabelCheckBox.setSelected(true);
				verionsLabelsModel.addElement(newLabelCheckBox);
			}

		}
	}

	/**
	 * Returns the checkbox texts in model order. Every model element is expected to be a
	 * JCheckBox.
	 */
	private List getAllLabels(LabelsCheckBoxListModel verionsLabelsModel) {
		List allLabels = new ArrayList();
		for (int index = 0; index < verionsLabelsModel.getSize(); index++) {
			allLabels.add(((JCheckBox) verionsLabelsModel.getElementAt(index)).getText());
		}
		return allLabels;
	}

	/**
	 * Gets the List of String version label names to display to the user.
	 * <p>
	 * 
	 * @return the String list
	 */
	private List getLabelOptionStrings() {
		List labelsList = new ArrayList();
		try {
			List listFromRepository = getRepository().getAllLabels();
			// the value "LATEST" is the value of the first choice string.
			labelsList.add("LATEST");
			for (Object item : listFromRepository.toArray()) {
				String labelStr = (String) item;
				// filter out zero length strings
				if (labelStr.length() > 0) {
					labelsList.add(labelStr.trim());
				}
			}
		} catch (RepositoryServerConnectionFailedException e) {
			DebugWindow.printStackTrace(e);
		} catch (RepositoryServerErrorException e) {
			DebugWindow.printStackTrace(e);
		}
		return labelsList;
	}

	/**
	 * Creates the topics panel that contains the panel for adding topics.
	 * <p>
	 * This panel is a tabbed panel option for creating or specifying topics for the given resource.
	 * 
	 * @return the java.awt. panel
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

		/*
		 * Create a JList with model
		 */
		topicsList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		topicsList.setLayoutOrientation(JList.VERTICAL);
		// -1 lets the list show as many rows as the scroll pane's preferred size allows.
		topicsList.setVisibleRowCount(-1);

		topicsList.setModel(topicsListModel);
		topicsList.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				// Reacts only to the final selection event, not to each intermediate step of a
				// drag.
				if (e.getValueIsAdjusting()) {
					return;
				}
				if ((topicsList.getSelectedIndex() == -1) || (topicsListModel.getSize() <= 0)) {
					deleteTopicButton.setEnabled(false);
				} else {
					deleteTopicButton.setEnabled(true);
				}
			}
		});
		JScrollPane topicsListScroller = new JScrollPane(topicsList);
		topicsListScroller.setPreferredSize(new Dimension(250, 80));
		topicsListScroller.setViewportView(topicsList);

		int row = 0;
		LayoutHelper.addUsingGBL(topicsPanel, topicsLabel, 0, row++, 1, 1, 0.0, 0.0, GridBagConstraints.NONE,
				GridBagConstraints.NORTHWEST, new Insets(5, 5, 0, 0));
		LayoutHelper.addUsingGBL(topicsPanel, topicsListScroller, 0, row, 2, 3, 1.0, 1.0, GridBagConstraints.BOTH,
				GridBagConstraints.NORTHWEST, new Insets(5, 5, 5, 0));
		LayoutHelper.addUsingGBL(topicsPanel, addTopicButton, 3, row++, 1, 1, 0.0, 0.0, GridBagConstraints.HORIZONTAL,
				GridBagConstraints.NORTHWEST, new Insets(5, 5, 5, 5));
		LayoutHelper.addUsingGBL(topicsPanel, deleteTopicButton, 3, row++, 1, 1, 0.0, 1.0,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets(0, 5, 5, 5));

		return topicsPanel;
	}

	/**
	 * The action listener activated when the user clicks on the add button on the topic tab. It brings up a topic
	 * selection dialog and adds the selected topic if it does not already exist in the list.
	 *
	 */
	protected void topicTabAddButtonAction() {
		TopicChooserDialog addTopics = new TopicChooserDialog(PESBrowser.getParentFrame(), PESBrowser.getHelpActionListener());
		addTopics.pack();
		addTopics.setModal(true);
		addTopics.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		ControlUtil.showDialogToFrontCenter(addTopics, true);
		// this statement blocks and does not execute until the dialog is closed.
		if ((addTopics.getValue() == JOptionPane.OK_OPTION) && (addTopics.selectedTopic != null)) {
			// only add topic to the list if it does not already exist
			if (!topicExistsInTopicsTable(addTopics.selectedTopic)) {
				// Sets render mode 1, the same mode setCurrentTopics uses for topics it loads.
				addTopics.selectedTopic.setRenderMode(1);
				topicsListModel.addElement(addTopics.selectedTopic);
			}
		}
	}

	/**
	 * The action listener activated when the user clicks on the delete button on the topic tab. It deletes the selected
	 * entry from the topics list.
	 *
	 */
	protected void topicTabDeleteButtonAction() {
		// Removes nothing when no row is selected.
		if (topicsList.getSelectedIndex() > -1) {
			topicsListModel.remove(topicsList.getSelectedIndex());
		}
	}

	/**
	 * The action listener activated when the user clicks on the add button on the security tab. It brings up a Groups
	 * and users selection dialog.
	 *
	 */
	protected void securityTabAddButtonAction() {
		SelectUserOrGroupDialog addSecurity = new SelectUserOrGroupDialog(PESBrowser.getParentFrame(),
				PESBrowser.getHelpActionListener(), getRepository());
		addSecurity.pack();
		addSecurity.setModal(true);
		addSecurity.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		ControlUtil.showDialogToFrontCenter(addSecurity, true);
		// this statement blocks and does not execute until the dialog is closed.
		if (addSecurity.getValue() == JOptionPane.OK_OPTION) {
			// get the selected principal permissions helpers here.
			PrincipalPermissionsHelper[] pph = addSecurity.getSelectedPrincipalPermissionsHelper();
			// add principal to table if it does not already exist.
			if (pph == null) {
				return;
			}
			for (int i = 0; i < pph.length; i++) {
				// Principals are matched by display name, so one already in the table keeps its
				// current permissions. The dirty flag is set only when a row is really added.
				if (!principalExistsInSecurityTable(pph[i].toString())) {
					securityTableModel.addRow(new Object[] { pph[i], pph[i].getCurrentPermissionsAsString() });
					fSecurityTableDirty = true;
				}
			}
		}
	}

	/**
	 * The action listener activated when the user clicks on the Modify button on the security tab. It brings up a
	 * security permissions modifications dialog for the selected principal.
	 *
	 */
	protected void securityTabModifyButtonAction() {
		PrincipalPermissionsHelper pph = (PrincipalPermissionsHelper) securityTableModel.getValueAt(
				securityTable.getSelectedRow(), 0);

		ModifyPermissionsDialog modifySecurity = new ModifyPermissionsDialog(PESBrowser.getParentFrame(),
				PESBrowser.getHelpActionListener());

		modifySecurity.pack();
		modifySecurity.setModal(true);
		modifySecurity.setResizable(false);
		modifySecurity.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		modifySecurity.setInitialPermissions(pph);
		ControlUtil.showDialogToFrontCenter(modifySecurity, true);
		// This statement will block until the user closes the dialog/
		if (modifySecurity.getValue() == JOptionPane.OK_OPTION) {
			// if there are no changes then no need to update table
			if (modifySecurity.getCurrentPermissionMask() == pph.getCurrentPermissions()) {
				return;
			}
			// an existing owner loses the owner role
			if (modifySecurity.isOwnerSelected()) {
				PrincipalPermissionsHelper oldOwner = findObjectOwnerInSecurityTable();
				if (oldOwner != null) {
					// 8 is the modify-ACL bit in the mask built by loadPermissions (1 read, 2
					// write, 4 delete, 8 modify ACL). The former owner keeps only that right.
					oldOwner.setCurrentPermissions(8);
					updatePrincipalInSecurityTable(oldOwner);
				}
			}

			pph.setCurrentPermissions(modifySecurity.getCurrentPermissionMask());
			// Column 0 holds the helper and column 1 its permission text. Both are written again
			// so the shown text matches the new mask.
			securityTableModel.setValueAt(pph, securityTable.getSelectedRow(), 0);
			securityTableModel.setValueAt(pph.getCurrentPermissionsAsString(), securityTable.getSelectedRow(), 1);
		}

	}

	/**
	 * Updates the permission settings for the given principal in the security table.
	 * 
	 * @param principalPermissionsHelper
	 */
	private void updatePrincipalInSecurityTable(PrincipalPermissionsHelper principalPermissionsHelper) {
		for (int i = 0; i < securityTableModel.getRowCount(); i++) {
			PrincipalPermissionsHelper pph = (PrincipalPermissionsHelper) securityTableModel.getValueAt(i, 0);
			// Matches by reference, not by name, so only the very helper object that was passed in
			// is updated.
			if (pph == principalPermissionsHelper) {
				securityTableModel.setValueAt(principalPermissionsHelper, i, 0);
				securityTableModel.setValueAt(principalPermissionsHelper.getCurrentPermissionsAsString(), i, 1);
			}
		}
	}

	/**
	 * Finds the object owner in the security table.
	 * 
	 * @return the owner, or null if the table has none
	 */
	private PrincipalPermissionsHelper findObjectOwnerInSecurityTable() {
		PrincipalPermissionsHelper owner = null;
		for (int i = 0; i < securityTableModel.getRowCount(); i++) {
			PrincipalPermissionsHelper pph = (PrincipalPermissionsHelper) securityTableModel.getValueAt(i, 0);
			// No break: if several rows are owners, the last one in the table is returned.
			if (pph.isOwner()) {
				owner = pph;
			}
		}
		return owner;
	}

	/**
	 * The action listener activated when the user clicks on the delete button on the security tab. It deletes the
	 * selected row from the security table.
	 *
	 */
	protected void securityTabDeleteButtonAction() {
		// Relies on the delete button being enabled only while a row is selected.
		securityTableModel.removeRow(securityTable.getSelectedRow());
		fSecurityTableDirty = true;
	}

	/**
	 * Determine if a topic already exist in the list or not.
	 * 
	 * @param selectedTopic
	 *            the selected topic
	 * 
	 * @return true, if successful
	 */
	private boolean topicExistsInTopicsTable(TopicsUIHelper selectedTopic) {
		boolean rtnVal = false;
		for (int i = 0; i < topicsListModel.getSize(); i++) {
			TopicsUIHelper helper = (TopicsUIHelper) topicsListModel.getElementAt(i);
			// Topics count as equal when their full path names match, even if they are different
			// objects.
			if (helper.getTopic().getFullPathName().equals(selectedTopic.getTopic().getFullPathName())) {
				rtnVal = true;
				break;
			}
		}
		return rtnVal;
	}

	/**
	 * Determine if an principal already exist in the table or not.
	 * 
	 * @param name
	 *            the name
	 *            <p>
	 * @return true, if successful
	 */
	private boolean principalExistsInSecurityTable(String name) {
		boolean rtnVal = false;
		for (int i = 0; i < securityTableModel.getRowCount(); i++) {
			PrincipalPermissionsHelper pph = (PrincipalPermissionsHelper) securityTableModel.getValueAt(i, 0);
			// Principals are compared by their toString() text. That is also the ID written out by
			// getSecuritySettingsAsSyntax.
			if (pph.toString().equals(name)) {
				rtnVal = true;
				break;
			}
		}
		return rtnVal;
	}

	/**
	 * Creates the security panel.
	 * <p>
	 * This panel is a tabbed panel option for creating or specifying security for the given resource.
	 * 
	 * @return the java.awt. panel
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

		// Ask to be notified of selection changes.
		ListSelectionModel rowSM = securityTable.getSelectionModel();
		// The modify and delete buttons follow the table selection, so their actions can assume a
		// selected row.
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
		LayoutHelper.addUsingGBL(securityPanel, securityLabel, 0, row++, 1, 1, 0.0, 0.0, GridBagConstraints.NONE,
				GridBagConstraints.NORTHWEST, new Insets(5, 5, 0, 0));
		LayoutHelper.addUsingGBL(securityPanel, securityTableScroller, 0, row, 2, 4, 1.0, 1.0,
				GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, new Insets(5, 5, 5, 0));
		LayoutHelper.addUsingGBL(securityPanel, addSecurityButton, 3, row++, 1, 1, 0.0, 0.0,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets(5, 5, 5, 5));
		LayoutHelper.addUsingGBL(securityPanel, modifySecurityButton, 3, row++, 1, 1, 0.0, 0.0,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets(0, 5, 5, 5));
		LayoutHelper.addUsingGBL(securityPanel, deleteSecurityButton, 3, row++, 1, 1, 0.0, 1.0,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets(0, 5, 5, 5));

		return securityPanel;
	}

	/**
	 * Checks whether the security settings for the resource have been changed.
	 * 
	 * @return true, if successful
	 */
	private boolean havePermissionsChanged() {
		// The table counts as changed if rows were added or removed, or if any row's permissions
		// were edited or differ from the originally loaded ones. An empty table that was never
		// changed counts as unchanged.
		boolean dirty = false;
		if (fSecurityTableDirty) {
			dirty = true;
		} else if (securityTableModel.getRowCount() > 0) {
			for (int i = 0; i < securityTableModel.getRowCount(); i++) {
				PrincipalPermissionsHelper pph = (PrincipalPermissionsHelper) securityTableModel.getValueAt(i, 0);
				if (pph.isDirty() || (!pph.isOriginalPermission())) {
					dirty = true;
					break;
				}
			}
		}
		return dirty;
	}

	/**
	 * Load permissions onto the security permissions table.
	 * 
	 * @param objectPermissions
	 *            the object permissions
	 */
	protected void loadPermissions(RepositoryObjectPermissions objectPermissions) {
		// get the owner and add the permissions to the table first
		RepositoryPrincipal ownerPrincipal = null;
		// The owner goes into the table first, so it takes row 0 whenever there is one.
		if (objectPermissions.getOwner() != null) {
			ownerPrincipal = objectPermissions.getOwner();
			// 16 marks the owner
			PrincipalPermissionsHelper pph = new PrincipalPermissionsHelper(ownerPrincipal, 16, true);
			securityTableModel.addRow(new Object[] { pph, pph.getCurrentPermissionsAsString() });
		}
		// iterate through the rest of the users, building the permission mask
		Iterator iter = objectPermissions.principalIterator();
		while (iter.hasNext()) {
			RepositoryPrincipal rp = (RepositoryPrincipal) iter.next();
			// Each right adds its own bit to the mask, e.g. read plus delete gives 1 | 4 = 5, and
			// all four rights give 15.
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
			PrincipalPermissionsHelper pph = new PrincipalPermissionsHelper(rp, perms, true);
			securityTableModel.addRow(new Object[] { pph, pph.getCurrentPermissionsAsString() });
		}
	}

	/**
	 * Load initial permissions on to the security permissions table.
	 */
	protected void loadInitialPermissions() {
		// clear the security table first to avoid duplicate entries.
		clearPermissionsTable();
		RepositoryFolder rf = getCurrentFolder();
		try {
			RepositoryObjectPermissions objPerms = rf.getObjectPermissions();
			loadPermissions(objPerms);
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

	/**
	 * clears the security permissions table.
	 */
	public synchronized void clearPermissionsTable() {
		int numrows = securityTableModel.getRowCount();
		// Removes rows from the last to the first, so that the remaining indexes do not shift
		// during the loop.
		for (int i = numrows - 1; i >= 0; i--) {
			securityTableModel.removeRow(i);
		}
	}

	/**
	 * Do clear selection.
	 * 
	 * @param doClearList
	 *            whether to clear the list
	 * @throws RepositoryServerException
	 */
	@Override
	public void doClearSelection(boolean doClearList) throws RepositoryServerException {
		super.doClearSelection(doClearList);
		// Clears the label picker only if it was created. The text areas are made editable again
		// before being emptied.
		if (versionLabelPicker != null) {
			versionLabelPicker.setSelectedItem("");
		}
		if (descriptionArea != null) {
			setEditablePlusBackground(descriptionArea, true);
			descriptionArea.setText(null);
		}
		if (keywordArea != null) {
			setEditablePlusBackground(keywordArea, true);
			keywordArea.setText(null);
		}
	}

	/**
	 * Gets the name from the interface, appending the configured extension if needed.
	 * 
	 * @return the object name
	 */
	@Override
	public String getObjectName() {
		if (nameField != null) {
			String text = nameField.getText();
			// Appends the configured extension only when the option is on and the extension is not
			// blank. The extension is compared including its dot.
			if (appendExtension && extension != null && !extension.trim().equals("")) {

				// A name whose last suffix already matches, ignoring case, is kept as it is.
				// Otherwise the extension is added, e.g. with ".str": "a.STR" stays "a.STR", but
				// "a.txt" becomes "a.txt.str" and "a" becomes "a.str".
				if (text.lastIndexOf(".") != -1) {
					String tempExtension = text.substring(text.lastIndexOf("."));

					if (!tempExtension.equalsIgnoreCase(extension.trim())) {
						text += extension.trim();
					}
				} else {
					text += extension.trim();
				}

			}
			return text;
		}
		return null;
	}

	/**
	 * Set the name for the Edit Window.
	 * 
	 * @param name
	 */
	@Override
	public void setObjectName(String name) {
		if (nameField != null) {
			nameField.setText(name);
			// Enables the lock option once a name is set.
			lockCB.setEnabled(true);
		} else {
			nameField.setText(null);
			lockCB.setEnabled(false);
		}
	}

	/**
	 * The original name of the node selected, this is different than what is in the interface because the user may be
	 * editing the name
	 * 
	 * @return the original name
	 */
	@Override
	public String getOriginalObjectName() {
		return originalName;
	}

	/**
	 * Set the original name of the the file.
	 * <p>
	 * The original name of the node selected, this is different than what is in the interface because the user may be
	 * editing the name
	 * 
	 * @param originalNameStr
	 */
	@Override
	public void setOriginalObjectName(String originalNameStr) {
		this.originalName = originalNameStr;
	}

	/**
	 * Refresh labels from server.
	 */
	public void refreshLabels() {
		verionsLabelsModel.updateDataModel();
	}

	/**
	 * Gets the selected version labels.
	 * <p>
	 * The selected labels are used for the store operation.
	 * 
	 * @return the selected labels
	 */
	public String[] getCurrentVersionLabels() {
		// Collects only selected labels that are not empty. Leading and trailing blanks are
		// trimmed.
		ArrayList<String> labels = new ArrayList<String>();
		String rc = null;
		for (int index = 0; index < verionsLabelsModel.getSize(); index++) {
			JCheckBox cb = (JCheckBox) verionsLabelsModel.getElementAt(index);
			if (cb.isSelected()) {
				String label = cb.getText();
				if (label != null && label.length() > 0) {
					String trimStr = label.trim();
					rc = trimStr.length() > 0 ? trimStr : null;
					labels.add(rc);
				}
			}
		}
		String[] stringArray = labels.toArray(new String[labels.size()]);
		return stringArray;
	}

	/**
	 * Sets the current version label.
	 * <p>
	 * The value to use for the selected label is used for the store operation.
	 * 
	 * @param label
	 */
	public void setCurrentLabel(String label) {
		// Clears every checkbox and then selects only the one whose text matches exactly, so at
		// most one label is left selected. A label that is not found leaves none selected.
		for (int index = 0; index < verionsLabelsModel.getSize(); index++) {
			JCheckBox cb = (JCheckBox) verionsLabelsModel.getElementAt(index);
			cb.setSelected(false);
			String cb_label = cb.getText();
			if (cb_label.equals(label)) {
				cb.setSelected(true);
			}
		}
	}

	/**
	 * Gets the description.
	 * 
	 * @return String: the description
	 */
	public String getDescription() {
		return descriptionArea.getText();
	}

	/**
	 * Gets the keywords.
	 * 
	 * @return the keywords
	 */
	public String getKeywords() {
		return keywordArea.getText();
	}

	/**
	 * Checks if is keyword field editable.
	 * 
	 * @return true, if is keyword field editable
	 */
	public boolean isKeywordFieldEditable() {
		return keywordArea.isEditable();
	}

	/**
	 * Checks if is description field editable.
	 * 
	 * @return true, if is description field editable
	 */
	public boolean isDescriptionFieldEditable() {
		return descriptionArea.isEditable();

	}

	/**
	 * Gets the author.
	 * 
	 * @return the author
	 */
	public String getAuthor() {
		return authorField.getText();
	}

	/**
	 * Checks if is expiration date set.
	 * 
	 * @return true, if is expiration date set
	 */
	public boolean isExpirationDateSet() {
		return expires.getExpireDateRB().isSelected();
	}

	/**
	 * Gets the expiration date.
	 * 
	 * @return the expiration date
	 */
	public Date getExpirationDate() {
		// Returns null when the "no expiration" choice is active, even though the picker still
		// holds a date.
		return isExpirationDateSet() ? expires.getDate() : null;
	}

	/**
	 * Checks if is topics list empty.
	 * 
	 * @return true, if is topics list empty
	 */
	public boolean isTopicsListEmpty() {
		return (topicsListModel.getSize() == 0);
	}

	/**
	 * Gets the topics as string array.
	 * 
	 * @return String[]
	 */
	public String[] getTopicsAsStringArray() {
		// Returns null, not an empty array, when there are no topics.
		ArrayList<String> al = null;
		if (!isTopicsListEmpty()) {
			al = new ArrayList<String>(topicsListModel.getSize());
			for (int i = 0; i < topicsListModel.getSize(); i++) {
				al.add(((TopicsUIHelper) topicsListModel.getElementAt(i)).toString());
			}
		}
		return al == null ? null : (String[]) al.toArray(new String[al.size()]);
	}

	/**
	 * Returns topics as List of String objects.
	 * <p>
	 * 
	 * @return the topics, or null if there are none
	 */
	public List<String> getTopicsAsStringList() {
		ArrayList<String> al = null;
		if (!isTopicsListEmpty()) {
			al = new ArrayList<String>(topicsListModel.getSize());
			for (int i = 0; i < topicsListModel.getSize(); i++) {
				al.add(((TopicsUIHelper) topicsListModel.getElementAt(i)).toString());
			}
		}
		return al;
	}

	/**
	 * Get the topics list contents as a list of DefaultTopic objects suitable for use by the respository client
	 * <p>
	 * 
	 * @return List of DefaultTopic objects
	 */
	public List<DefaultTopic> getTopicsAsDefaultTopicsList() {
		ArrayList<DefaultTopic> al = null;
		if (!isTopicsListEmpty()) {
			al = new ArrayList<DefaultTopic>(topicsListModel.getSize());
			for (int i = 0; i < topicsListModel.getSize(); i++) {
				TopicsUIHelper helper = (TopicsUIHelper) topicsListModel.getElementAt(i);
				al.add(helper.getTopic());
			}
		}
		return al;
	}

	/**
	 * Gets the security settings as a syntax statement. Returns all principals in the table and their permissions, one
	 * /SECURITY subcommand with ID and PERMISSION per principal. Returns null if the permissions have not changed or
	 * the table is empty.
	 * <p>
	 * 
	 * @return the update string
	 */
	public String getSecuritySettingsAsSyntax() {
		// Returns null both when nothing changed and when the table is empty. Otherwise each row
		// adds one line, e.g. "\n  /SECURITY ID='name' PERMISSION=..." with the permission text
		// from the helper.
		boolean dirty = havePermissionsChanged();
		StringBuffer buffer = null;
		if (dirty) {
			if (securityTableModel.getRowCount() > 0) {
				buffer = new StringBuffer(200);
				for (int i = 0; i < securityTableModel.getRowCount(); i++) {
					PrincipalPermissionsHelper pph = (PrincipalPermissionsHelper) securityTableModel.getValueAt(i, 0);

					buffer.append("\n  /SECURITY");
					buffer.append(" ID='").append(pph.toString()).append('\'');
					buffer.append(" PERMISSION=").append(pph.getCurrentPermissionsAsSyntaxString());
				}
			}
		}
		return buffer == null ? null : buffer.toString();
	}

	/**
	 * Gets the Security Settings as a repository objectPermissions object.
	 * 
	 * @return the security settings as permissions
	 */
	public RepositoryObjectPermissions getSecuritySettingsAsPermissions() {
		// Returns null when nothing changed or when reading the folder's permissions fails.
		RepositoryObjectPermissions objPerms = null;
		boolean dirty = havePermissionsChanged();
		if (dirty) {
			RepositoryFolder rf = getCurrentFolder();
			try {
				objPerms = rf.getObjectPermissions();
				ArrayList<RepositoryPrincipal> pl = new ArrayList<RepositoryPrincipal>();
				// collect the principals first instead of removing them while iterating
				Iterator iter = objPerms.principalIterator();
				while (iter.hasNext()) {
					RepositoryPrincipal rp = (RepositoryPrincipal) iter.next();
					pl.add(rp);
				}
				// now remove them from the Repository Object
				Iterator itr = pl.iterator();
				while (itr.hasNext()) {
					RepositoryPrincipal element = (RepositoryPrincipal) itr.next();
					// removePrincipal returns the permissions object to use next, so the result is
					// assigned back each time.
					objPerms = objPerms.removePrincipal(element);
				}
				if (securityTableModel.getRowCount() > 0) {
					for (int i = 0; i < securityTableModel.getRowCount(); i++) {
						PrincipalPermissionsHelper pph = (PrincipalPermissionsHelper) securityTableModel.getValueAt(i,
								0);
						// The owner row is set through setOwner and not added as an ordinary
						// principal. All other rows replace the principals that were just removed.
						if (pph.isOwner()) {
							objPerms.setOwner(pph.getPrincipal());
						} else {
							objPerms = objPerms.addPrincipal(pph.getPrincipal(), pph.canRead(), pph.canWrite(),
									pph.canDelete(), pph.canModifyACL());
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
	 * Triggers the store operation of the enclosing dialog when a file object is selected.
	 * 
	 * @param e
	 *            the event
	 */
	@Override
	protected void doFileObjectSelectedAction(EventObject e) {
		// Assumes the panel sits inside a BaseOptionDialog, so picking a file acts like pressing
		// Store.
		BaseOptionDialog dlg = (BaseOptionDialog) SwingUtilities.getWindowAncestor(this);
		dlg.onStore();
	}

	/**
	 * Sets the current author.
	 * 
	 * @param author
	 *            the new current author
	 */
	public void setCurrentAuthor(String author) {
		// A null or empty author leaves the current field text unchanged.
		if ((author != null) && (author.length() > 0)) {
			authorField.setText(author);
		}
	}

	/**
	 * Sets the current exiprationdate.
	 * 
	 * @param expirationDate
	 *            the new current exiprationdate
	 */
	public void setCurrentExiprationDate(Date expirationDate) {
		if (expirationDate != null) {
			expires.setDate(expirationDate);
		} else {
			// With no date given, the picker is reset to one year from today, and the "none"
			// choice is clicked so that no expiration is reported.
			Calendar cal = Calendar.getInstance();
			// End date is set as one year from day of the open dialog by default.
			cal.set(Calendar.YEAR, cal.get(Calendar.YEAR) + 1);
			expires.setDate(cal.getTime());
			expires.getExpireNoneRB().doClick();

		}
	}

	/**
	 * Sets the current topics.
	 * 
	 * @param topics
	 *            the new current topics
	 */
	public void setCurrentTopics(List topics) {
		// first clear all existing topics
		topicsListModel.removeAllElements();

		// A null or empty list leaves the topics list empty. Each entry must be a DefaultTopic,
		// shown by its full path name.
		if ((topics != null) && (topics.size() > 0)) {
			for (Iterator iter = topics.iterator(); iter.hasNext();) {
				DefaultTopic topic = (DefaultTopic) iter.next();
				TopicsUIHelper helper = new TopicsUIHelper(topic, topic.getFullPathName(), 1);
				helper.setSyntaxDisplayName(topic.getFullPathName());
				topicsListModel.addElement(helper);
			}
		} else {
			topicsListModel.removeAllElements();
		}
	}

	/**
	 * Sets the current permissions.
	 * <p>
	 * Loads the current permissions passed in as parameter into the permissions view.
	 * 
	 * @param objectPermissions
	 *            the new current permissions
	 */
	public void setCurrentPermissions(RepositoryObjectPermissions objectPermissions) {
		// clear the table first
		clearPermissionsTable();
		// A null argument leaves the table empty.
		if (objectPermissions != null) {
			loadPermissions(objectPermissions);
		}
	}

	/**
	 * Resets all the dialog fields to default values, so that settings of one object are not carried over to the
	 * next one.
	 */
	public void resetAllDialogFields() {
		// Restores the defaults in the same way as a newly opened panel: the connection's user
		// name as author, the "LATEST" label, empty texts, the default expiration, no topics and
		// the folder's permissions.
		setCurrentAuthor(getRepository().getRepositoryConnectionDescriptor().getUserName());
		setCurrentLabel("LATEST");
		setCurrentDescription("");
		setCurrentKeywords(Collections.EMPTY_LIST);
		setCurrentExiprationDate(null);
		setCurrentTopics(Collections.EMPTY_LIST);
		loadInitialPermissions();
	}

	/**
	 * Returns the value to use for the selected label for the store operation.
	 * 
	 * @return the trimmed label, or null if none
	 */
	public String getCurrentVersionLabel() {
		String rc = null;
		// Blank or whitespace-only picker text gives null. Otherwise the trimmed text is returned.
		// versionLabelPicker is never assigned in this class, so null is returned while it is unset.
		if (versionLabelPicker == null) return rc;
		String label = (String) versionLabelPicker.getSelectedItem();
		if (label != null && label.length() > 0) {
			String trimStr = label.trim();
			rc = trimStr.length() > 0 ? trimStr : null;
		}
		return rc;
	}

	public void setShowLockCtl(boolean b) {
		lockCB.setVisible(b);
	}

	public boolean getResourceLockSelection() {
		return lockCB.isSelected();
	}

}
