/*
 * Runs a modal, step-by-step license dialog with one step per license file that is pending for
 * installation, and records which licenses the user accepts. init fills three parallel lists, one
 * entry per license, then builds the widgets, then lays them out. Back and Next move mStepNum, and
 * refreshVariables redraws the step's extension names, license text, radio choice and counter from
 * those lists. Finish is only enabled on the last step, and only when at least one license is
 * accepted. Cancel clears every choice. getAcceptedExtensionList reads the final choices after the
 * dialog closes.
 */
package com.qualara.shared.extensionmanager.ui;

import com.qualara.shared.extensionmanager.res.EmResUtil;
import com.qualara.shared.extensionmanager.ui.util.DialogUtil;
import com.qualara.shared.extensionmanager.utilities.ExtensionMgr;
import com.qualara.uitools.dialogs.BaseDialog;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.DefaultTableModel;

public class ExtensionShowLicenseDlg extends BaseDialog implements ActionListener{
	
	/**
	 * Parallel with mExtensionNameSetList and mAcceptedOrNotList: index i of all three describes
	 * the same license and step i of the dialog.
	 */
	private ArrayList<File> mLicenseFileList;
	private ArrayList<Set<String>> mExtensionNameSetList;
	private ArrayList<Boolean> mAcceptedOrNotList;
	
	/**
	 * Set only after at least one license is found; the early return in
	 * initLicenseAndExtensionList leaves it at 0.
	 */
	private int mTotalLicenseFileNum;
	/**
	 * Zero-based index of the license currently shown, used to index all three lists.
	 */
	private int mStepNum;
	
    private JPanel mMainPanel;
    private JTextArea mTextAreaIntroduction;
    private JLabel mLabelExtensionList;
    private JScrollPane mScrollPaneExtensionList;
    private JTable mTableListExtensionName;
    private JLabel mLabelLicenseAgreement;
    private JTextArea mTextAreaLicenseContent;
    private JScrollPane mScrollPaneTermsOfUse;
    private JTextArea mTextAreaDescription;
    private JRadioButton mRadioButtonAccept;
    private JRadioButton mRadioButtonNotAccept;
    private JLabel mLabelStepOfTotalLicenseNum;
    private ButtonGroup mButtongrp;
    private JButton mButtonBack; 
	private JButton mButtonNext; 
    private JButton mButtonFinish; 
    private JButton mButtonCancel; 
    
  	/**
  	 * The dialog disposes itself on close, is packed, and is centered over the parent
  	 * ExtensionsManageDialog, whose resources and images it shares.
  	 */
  	public ExtensionShowLicenseDlg(ExtensionsManageDialog parentDialog) throws HeadlessException {
		super(parentDialog, parentDialog.getResString("IDS_LICENSE_AGREEMENT_TITLE"), true, parentDialog.getResourceBundle(), parentDialog.getImageFilePath());
    	
		this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

		setTitle(parentDialog.getResString("IDS_LICENSE_AGREEMENT_TITLE"));
		pack();
		setLocationRelativeTo(getParent());
       
	}
	
	@SuppressWarnings("unchecked")
	private void initLicenseAndExtensionList() {
		mLicenseFileList = new ArrayList<File>();
		mExtensionNameSetList = new ArrayList<Set<String>>();
		mAcceptedOrNotList = new ArrayList<Boolean>();
		
		// Asks the extension manager for the licenses of the pending extensions, keyed by license
		// file, each with the names of the extensions it covers.
		ArrayList<String> readyToInstallExtensionNames = ExtensionMgr.getExtensionMgr().getGetPendingExtensionNames();
		HashMap<File, Set<String>> needToBeShownLicenseList = ExtensionMgr.getExtensionMgr().getLicenseMapNeedToBeShown(readyToInstallExtensionNames);
		// With no licenses all three lists stay empty; the refresh methods read index mStepNum of
		// them, so they need at least one entry.
		if (needToBeShownLicenseList == null || needToBeShownLicenseList.isEmpty()) {
			return;
		}
		
		// Steps follow the HashMap's iteration order, not any sorted order of the license files.
		for (Map.Entry<File,Set<String>> e : needToBeShownLicenseList.entrySet()) {
			File licenseFile = e.getKey();
			// Names are copied into a new set, so the dialog's lists do not share the map's sets.
			Set<String> oneExtensionNameSet = new HashSet<String>();
			oneExtensionNameSet.addAll(e.getValue());
			mLicenseFileList.add(licenseFile);
			mExtensionNameSetList.add(oneExtensionNameSet);
			
			// Each license starts as not accepted, so Not accept is preselected on every step.
			mAcceptedOrNotList.add(false);
		}
		
		mTotalLicenseFileNum = mLicenseFileList.size();
		mStepNum = 0;
		
	}

	public void doHelp() {

	}

	/**
	 * Returns no separate command panel; the Back, Next, Finish and Cancel buttons are laid out in
	 * setupMainPanel instead.
	 */
	protected JPanel setupCmdButtonPanel() {
        return null;
	}

	@SuppressWarnings({ "serial", "rawtypes" })
	public void initVariables () {	
	
		mTextAreaIntroduction = new JTextArea( getResString("IDS_LICENSE_AGREEMENT_TOP_NOTE") );
		mTextAreaIntroduction.setEditable(false);
		mTextAreaIntroduction.setOpaque(false);
		mTextAreaIntroduction.setFocusable(false);
		mTextAreaIntroduction.setWrapStyleWord(true);
		mTextAreaIntroduction.setLineWrap(true);
		
		mLabelExtensionList = new JLabel(getResString("IDS_LICENSE_AGREEMENT_EXTENSION_LIST_LABEL"));
		mLabelLicenseAgreement = new JLabel(getResString("IDS_LICENSE_AGREEMENT_LICENSE_AGREEMENT_LABEL"));
		
		mTableListExtensionName = new JTable();
		mTableListExtensionName.setOpaque(true);
		mTableListExtensionName.setMinimumSize(new Dimension(300, 400));
		mTableListExtensionName.setRowHeight(30);
		mScrollPaneExtensionList = new JScrollPane(mTableListExtensionName);
		mScrollPaneExtensionList.setPreferredSize(mTableListExtensionName.getMinimumSize());
		mScrollPaneExtensionList.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		mScrollPaneExtensionList.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

		// Must follow the table's creation because it replaces the table's model with step 0's
		// names.
		refreshExtensionList();
		
		mTextAreaLicenseContent = new JTextArea();
        mTextAreaLicenseContent.setOpaque(true);
        mTextAreaLicenseContent.setEditable(false);        
		mTextAreaLicenseContent.setMinimumSize(new Dimension(800, 400));
		mTextAreaLicenseContent.setBackground(Color.white);
		mScrollPaneTermsOfUse = new JScrollPane(mTextAreaLicenseContent);
		mScrollPaneTermsOfUse.setPreferredSize(mTextAreaLicenseContent.getMinimumSize());
		mScrollPaneTermsOfUse.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		mScrollPaneTermsOfUse.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

		// Must follow the text area's creation because it writes license 0's text into it.
		refreshLicenseContent();
		
		
		mTextAreaDescription = new JTextArea( getResString("IDS_LICENSE_AGREEMENT_BOTTOM_NOTE") );
		mTextAreaDescription.setEditable(false);
		mTextAreaDescription.setFocusable(false);
		mTextAreaDescription.setOpaque(false);
		mTextAreaDescription.setLineWrap(true);
		mTextAreaDescription.setWrapStyleWord(true);
		
		mRadioButtonAccept = new JRadioButton(getResString("IDS_LICENSE_AGREEMENT_ACCEPT_BUTTON"));
		mRadioButtonNotAccept = new JRadioButton(getResString("IDS_LICENSE_AGREEMENT_NOT_ACCEPT_BUTTON"));
		mRadioButtonAccept.addActionListener(this);
		mRadioButtonNotAccept.addActionListener(this);
		mButtongrp = new ButtonGroup();
		mButtongrp.add(mRadioButtonAccept);
		mButtongrp.add(mRadioButtonNotAccept);
		
		// Syncs the radio buttons with flag 0, which starts as false, so Not accept is selected.
		refreshRadioButtonGroup();
		
		mLabelStepOfTotalLicenseNum = new JLabel();
		refreshStepOfTotalLabel();
		
		mButtonBack = new JButton(new BackAction());
		mButtonNext = new JButton(new NextAction());
		mButtonFinish = new JButton(new FinishAction());
		mButtonCancel = new JButton(new CancelAction());
		
		// On the first step there is nothing to go back to. Finish waits until a license is
		// accepted on the last step.
		mButtonBack.setEnabled(false);
		mButtonFinish.setEnabled(false);
		mButtonCancel.setEnabled(true);
			
		// With a single license, step 0 is already the last step, so Accept there enables Finish
		// straight away (0 + 1 == 1).
		if (mTotalLicenseFileNum == 1) mButtonNext.setEnabled(false);
		else mButtonNext.setEnabled(true);
	
	}

	@Override
    protected void init() {
        super.init();
        
        // Order matters: the lists must exist before initVariables reads them, and the widgets
        // must exist before setupMainPanel places them.
        initLicenseAndExtensionList();
		initVariables();
	
		setupMainPanel(getViewPanel());
		pack();
		
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Checking isSelected ignores events where the button is not left selected. Finish opens
		// only on the last step: with 3 licenses, step index 2 gives 2 + 1 == 3.
		if (e.getSource() == mRadioButtonAccept
				&& mRadioButtonAccept.isSelected()) {
			mAcceptedOrNotList.set(mStepNum, true);
			
			if (mStepNum + 1 == mTotalLicenseFileNum) {
				mButtonFinish.setEnabled(true);
			}
		}
		
		// Declining on the last step keeps Finish enabled only if some other license was accepted.
		// For example, license 1 accepted and license 3 declined leaves Finish enabled; all
		// declined disables it.
		if (e.getSource() == mRadioButtonNotAccept
				&& mRadioButtonNotAccept.isSelected()) {
			
			mAcceptedOrNotList.set(mStepNum, false);
	
			if (mStepNum + 1 == mTotalLicenseFileNum) {
				mButtonFinish.setEnabled(false);
				for (Boolean accept : mAcceptedOrNotList) {
					if (accept == true) {
						mButtonFinish.setEnabled(true);
					}		
				}
			}
		}
	}
	
	private void setupMainPanel(JPanel rootPanel) {
		
		mMainPanel = new JPanel();
        mMainPanel.setFocusable(true);
        mMainPanel.setLayout(new GridBagLayout());
        
     // Panel Init
        mMainPanel = new JPanel();
        mMainPanel.setFocusable(true);
        mMainPanel.setLayout(new GridBagLayout());

     // set up the panel
        // Use standard insets
        Insets standardInsets = (Insets)DialogUtil.getStandardControlInsets().clone();
        
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        DialogUtil.addUsingGBL(mMainPanel, mTextAreaIntroduction, gbc, 0, 0, 0, 1, GridBagConstraints.NORTHWEST, new Insets(standardInsets.top + 20, standardInsets.left, standardInsets.bottom + 20, standardInsets.right));
        
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        gbc.fill = GridBagConstraints.NONE;
        DialogUtil.addUsingGBL(mMainPanel, mLabelExtensionList, gbc, 0, 1, 1, 1, GridBagConstraints.NORTHWEST, standardInsets);

        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        gbc.fill = GridBagConstraints.NONE;
        DialogUtil.addUsingGBL(mMainPanel, mLabelLicenseAgreement, gbc, 2, 1, 0, 1, GridBagConstraints.NORTHWEST, standardInsets);

        // weighty 1.0 on both scroll panes makes the extension list and the license text take any
        // extra height. Only the license pane below also gets weightx 1.0, so it takes the extra
        // width.
        gbc.weightx = 0.0;
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.BOTH;
        DialogUtil.addUsingGBL(mMainPanel, mScrollPaneExtensionList, gbc, 0, 2, 2, 1, GridBagConstraints.NORTHWEST, standardInsets);
        
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.BOTH;
        DialogUtil.addUsingGBL(mMainPanel, mScrollPaneTermsOfUse, gbc, 2, 2, 0, 1, GridBagConstraints.NORTHWEST, standardInsets);
        
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        DialogUtil.addUsingGBL(mMainPanel, mTextAreaDescription, gbc, 0, 3, 0, 1, GridBagConstraints.NORTHWEST, new Insets(standardInsets.top + 20, standardInsets.left, standardInsets.bottom + 20, standardInsets.right));

        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        gbc.fill = GridBagConstraints.NONE;
        DialogUtil.addUsingGBL(mMainPanel, mRadioButtonAccept, gbc, 0, 4, 0, 1, GridBagConstraints.NORTHWEST, new Insets(standardInsets.top, standardInsets.left + 20, standardInsets.bottom, standardInsets.right));
        DialogUtil.addUsingGBL(mMainPanel, mRadioButtonNotAccept, gbc, 0, 5, 0, 1, GridBagConstraints.NORTHWEST, new Insets(standardInsets.top, standardInsets.left + 20, standardInsets.bottom + 20, standardInsets.right));
        
        // buttons
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        gbc.fill = GridBagConstraints.NONE;
        
        // Use standard button insets
        Insets standardButtonInsets = (Insets)DialogUtil.getStandardButtonInsets().clone();
        
        
        // The extra 200 on the right spaces the step counter away from the navigation buttons in
        // the same row.
        DialogUtil.addUsingGBL(mMainPanel, mLabelStepOfTotalLicenseNum, gbc, 0, 6, 3, 1, GridBagConstraints.NORTHWEST, new Insets(standardButtonInsets.top, standardButtonInsets.left, standardButtonInsets.bottom, standardButtonInsets.right + 200));
        DialogUtil.addUsingGBL(mMainPanel, mButtonBack, gbc, 5, 6, 1, 1, GridBagConstraints.NORTHWEST, standardButtonInsets);
        DialogUtil.addUsingGBL(mMainPanel, mButtonNext, gbc, 6, 6, 1, 1, GridBagConstraints.NORTHWEST, standardButtonInsets);
        DialogUtil.addUsingGBL(mMainPanel, mButtonFinish, gbc, 7, 6, 1, 1, GridBagConstraints.NORTHWEST, standardButtonInsets);
        DialogUtil.addUsingGBL(mMainPanel, mButtonCancel, gbc, 8, 6, 1, 1, GridBagConstraints.NORTHWEST, standardButtonInsets);

        
        // The main panel fills the root panel in both directions, so resizing the dialog reaches
        // the weighted scroll panes.
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.BOTH;
        
        // Use 0 insets at the root panel level; the elements added to the
        // main panel carry their own insets.
        Insets rootPanelInsets = new Insets(0, 0, 0, 0);
        
        // add the main panel to the root panel
        DialogUtil.addUsingGBL(rootPanel, mMainPanel, gbc, 0, 0, 1, 1, GridBagConstraints.FIRST_LINE_START, rootPanelInsets);		
 
	}
	
	/*
	 * Returns an ArrayList<String> that contains all the accepted extension names.
	 */
	public ArrayList<String> getAcceptedExtensionList() {
		// Names are added in step order and are not de-duplicated: a name covered by two accepted
		// licenses appears twice. After Cancel every flag is false, so the list comes back empty.
		ArrayList<String> acceptedList = new ArrayList<String>();
		
		for (int i = 0; i < mTotalLicenseFileNum; i++) {
			
			if (mAcceptedOrNotList.get(i) == true) {
				
				for (String extensionName : mExtensionNameSetList.get(i)) {
					
					acceptedList.add(extensionName);
				}
			}
		}
		
		return acceptedList;
    }
	
	class NextAction extends AbstractAction {
		
		NextAction() 
		{
			putValue(NAME, EmResUtil.getString("IDS_LICENSE_AGREEMENT_NEXT_BUTTON"));
		}
		
		@Override
		public void actionPerformed (ActionEvent evt)
		{
			// Finish may already be enabled here if an earlier step accepted a license; reaching
			// the last step enables it when any flag is true.
			mStepNum = mStepNum + 1;
			
			if (mStepNum == mTotalLicenseFileNum - 1) {
				mButtonNext.setEnabled(false);
				mButtonBack.setEnabled(true);
				
				for (Boolean accept : mAcceptedOrNotList) {
					if (accept == true) {
						mButtonFinish.setEnabled(true);
						break;
					}		
				}
			}
			// Redraws the new step from the lists; the flags themselves are not changed by moving
			// between steps.
			refreshVariables();
		}
	}
	
	class FinishAction extends AbstractAction {
		
		FinishAction() 
		{
			putValue(NAME, EmResUtil.getString("IDS_LICENSE_AGREEMENT_FINISH_BUTTON"));
		}
		
		@Override
		public void actionPerformed (ActionEvent evt)
		{
			// Only closes the dialog; the accept flags stay in place for getAcceptedExtensionList.
			dispose();
		}
		
		
	}
	
	class BackAction extends AbstractAction {
		
		BackAction() 
		{
			putValue(NAME, EmResUtil.getString("IDS_LICENSE_AGREEMENT_BACK_BUTTON"));
		}
		
		@Override
		public void actionPerformed (ActionEvent evt)
		{
			// Going back from the last step re-enables Next and disables Finish again, since
			// Finish is only offered on the last step.
			mStepNum = mStepNum - 1;
			
			if (mStepNum <= 0) {
				mButtonBack.setEnabled(false);
			}
			
			if (mStepNum < mTotalLicenseFileNum - 1) {
				mButtonNext.setEnabled(true);
				mButtonFinish.setEnabled(false);
			}
			
			refreshVariables();
		}

	}

	class CancelAction extends AbstractAction {
		
		CancelAction() 
		{
			
			putValue(NAME, EmResUtil.getString("IDS_LICENSE_AGREEMENT_CANCEL_BUTTON"));
		}
		
		@Override
		public void actionPerformed (ActionEvent evt)
		{
			// Choosing No, or closing the confirmation, leaves the dialog open with its choices
			// unchanged.
			int i = JOptionPane.showConfirmDialog(null, getResString("IDS_LICENSE_AGREEMENT_CONFIRM_CANCEL_MSG"),
					getResString("IDS_LICENSE_AGREEMENT_CONFIRM_CANCEL_TITLE"), JOptionPane.YES_NO_OPTION);
			
			if (i == JOptionPane.YES_OPTION) {
				// Clearing every flag makes a cancelled dialog report no accepted extensions.
				for (int j = 0; j < mAcceptedOrNotList.size(); j++) {
					
					mAcceptedOrNotList.set(j, false);
				}
				
				dispose();
			}			
		}
	}
	
	@SuppressWarnings("serial")
	private void refreshExtensionList() {
		
		// Copying into a HashSet means the table rows follow hash order, not insertion order.
		Set<String> set = new HashSet<String>();
		set.addAll(mExtensionNameSetList.get(mStepNum));
		
		// Each extension name becomes one row of a single-column table with an empty header.
		Vector dataVector = new Vector();
		Iterator<String> iterator = set.iterator();
		while (iterator.hasNext()) {
			Vector obj = new Vector();
			obj.add(iterator.next());
			dataVector.add(obj);
		}
		Vector headerVector = new Vector();
		headerVector.add("");
		
		@SuppressWarnings("rawtypes")
		DefaultTableModel dtm = new DefaultTableModel(dataVector, headerVector) {
			public boolean isCellEditable(int rowIndex, int columnIndex) {
				return false;
			}
		};
		
		mTableListExtensionName.setModel(dtm);
	}
	
	private void refreshLicenseContent() {
		try{
			// Reads with the platform's default charset. Each line gets a "\n", so Windows line
			// endings are normalised in the text area.
			File fileLicense = mLicenseFileList.get(mStepNum);
			FileInputStream fileinputstreamLicense = new FileInputStream(fileLicense);
			InputStreamReader inputstreamreaderLicense = new InputStreamReader(fileinputstreamLicense);
			BufferedReader bufferedreaderLicense = new BufferedReader(inputstreamreaderLicense);
			StringBuilder mLicenseContent = new StringBuilder();
			String strLicenseLine;
			
		    while ((strLicenseLine = bufferedreaderLicense.readLine()) != null) {
		    	mLicenseContent.append(strLicenseLine);
		    	mLicenseContent.append("\n");
		    }
		    // If the file cannot be opened or read, the exceptions are caught below and the text
		    // area keeps the previous step's text.
		    mTextAreaLicenseContent.setText(mLicenseContent.toString());
		    scrollToTop();
		    
		    bufferedreaderLicense.close();
			fileinputstreamLicense.close();
			inputstreamreaderLicense.close();
		}catch (FileNotFoundException e) {
        	
        }catch (IOException e) {

		}
	}
	
	public void scrollToTop()   //set the scrollbar to the top of textarea
    {
        mScrollPaneTermsOfUse.getViewport().setViewPosition(new Point(0, 2)) ;
        mScrollPaneTermsOfUse.getViewport().setViewPosition(new Point(0, 0)) ;
    }
	
	private void refreshRadioButtonGroup() {
		// Calling setSelected on a radio button does not fire an ActionEvent, so restoring a
		// step's choice does not re-enter actionPerformed or change the flags.
		mRadioButtonNotAccept.setSelected(! mAcceptedOrNotList.get(mStepNum));
		mRadioButtonAccept.setSelected(mAcceptedOrNotList.get(mStepNum));
	}
	
	private void refreshStepOfTotalLabel() {
		// Passes the one-based step and the total to the resource pattern; step index 1 of 3
		// licenses gives 2 and 3.
		mLabelStepOfTotalLicenseNum.setText(
				MessageFormat.format(getResString("IDS_LICENSE_AGREEMENT_STEP_COUNTER_LABEL"), 
						(mStepNum + 1), 
						mTotalLicenseFileNum));
	}
	
	private void refreshVariables() {
		// Ignores an out-of-range step so that no list is read past its bounds.
		if (mStepNum >= mTotalLicenseFileNum || mStepNum < 0) {
			return;
		}
		
		refreshExtensionList();
		refreshLicenseContent();
		refreshRadioButtonGroup();
		refreshStepOfTotalLabel();
	}
}
