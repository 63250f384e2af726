/*
 * Modal dialog that asks for an attribute name and, on Yes, saves the current variable order as a
 * custom attribute. Each variable in the frame's dataset gets its 1-based position, zero-padded,
 * as that attribute's value. The dialog also adds "@name" to the dataset's "$VariableView2"
 * attribute and sends both changes through DataMgr. Typing in the name field drives the
 * DocumentListener callbacks, which enable or disable Yes. Afterwards okToProceed reports true
 * after a successful Yes or after No, and false after Cancel.
 */
package com.qualara.java_client.ui.dialogs.documents.data;

import com.qualara.java_client.core.common.VersionInfo;
import com.qualara.java_client.core.common.prefs.PrefsMgr;
import com.qualara.java_client.core.comp_util.OSCheck;
import com.qualara.java_client.core.documents.data.DataMgr;
import com.qualara.java_client.core.documents.data.VarNameValidator;
import com.qualara.java_client.core.documents.data.dictionary.DatasourceAttributes;
import com.qualara.java_client.core.documents.data.dictionary.ExtensionType;
import com.qualara.java_client.core.documents.data.dictionary.IDatasourceAttributes;
import com.qualara.java_client.core.documents.data.dictionary.ISpssDataSrc;
import com.qualara.java_client.core.documents.data.dictionary.ISpssVariable;
import com.qualara.java_client.ui.dialogs.common.DialogUtil;
import com.qualara.java_client.ui.dialogs.common.SpssAlertOptionPane;
import com.qualara.java_client.ui.dialogs.common.res.CommonDlgResBundle;
import com.qualara.java_client.ui.doc_types.data.DataFrame;
import com.qualara.java_client.ui.resources.ResUtil;
import com.qualara.shared.core_tools.system.OSInfo;
import com.qualara.uitools.dialogs.BaseDialog;
import com.qualara.uitools.help.StatsHelp;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class SaveVariableOrderDlg extends BaseDialog implements DocumentListener {

	/**
	 * Read through okToProceed. No also sets it true, so proceeding does not imply the order was
	 * saved.
	 */
	protected boolean mOkToContinue = false;

	protected DataFrame mFrame;
	protected ISpssDataSrc mDataSrc;

	/**
	 * updateYes dereferences both this field and mYesButton, so it only works once init and
	 * setupCmdButtonPanel have created them.
	 */
	protected JTextField mAttrNameEdit;
	
	protected JButton mYesButton;
	protected JButton mNoButton;
	protected JButton mHelpButton;
	
	public SaveVariableOrderDlg(DataFrame mainFrm) throws HeadlessException {
		super(mainFrm, true,
				ResUtil.getBundle(CommonDlgResBundle.getDefaultResourceBundleName(), ResUtil.getLocale()),
				CommonDlgResBundle.getImageFolder());
		mFrame = mainFrm;
		DataMgr dataMgr = DataMgr.getDataMgr();
		// Data source for the frame's dataset; yesPressed reads and rewrites its variables and
		// attributes.
		mDataSrc = dataMgr.getDataSource(mainFrm.getDatasetId());
		setTitle(getResString("IDS_SAVE_CURRENT_ORDER"));
		pack();
		setLocationRelativeTo(getParent());
	}

	@Override
	public void doHelp() {
		StatsHelp p = StatsHelp.getStatsHelp();
		p.showHelp(StatsHelp.Book.BASE, "idh_save_variable_order_attribute");
	}


	public boolean okToProceed() {
		return mOkToContinue;
	}
	
	
	public final String getIActionKey() {
		return "save_current_order";
	}


	/**
	 * All three document events re-evaluate whether Yes should be enabled.
	 */
	@Override
	public void insertUpdate(DocumentEvent arg0) {
		updateYes();
	}

	@Override
	public void removeUpdate(DocumentEvent arg0) {
		updateYes();
	}

	@Override
	public void changedUpdate(DocumentEvent arg0) {
		updateYes();
	}

	
	class YesAction extends AbstractAction {
		YesAction() {
			super();
			putValue(NAME, ResUtil.getCommonDlgString("IDS_YES"));
		}

		/**
		 * The dialog is disposed only on success, so a rejected name or a declined overwrite
		 * leaves it open for another attempt.
		 */
		public void actionPerformed(ActionEvent evt) {
			if (yesPressed()) {
				mOkToContinue = true;
				dispose();
			}
		}
	}


	protected boolean yesPressed() {
		if (isValidAttrName()) {
			String attrName = mAttrNameEdit.getText();
			boolean isUsed = false;
			// The scan stops at the first variable that already has a non-empty value list for
			// this name.
			int numVars = mDataSrc.columnCount();
			for (int i = 0; i < numVars; i++) {
				ISpssVariable var = mDataSrc.getVariable(i);
				IDatasourceAttributes varAttrs = var.getAttributes();
				Vector listValues = varAttrs.values(attrName);
				if (listValues != null && listValues.size() > 0) {
					isUsed = true;
					break;
				}
			}
			
			if (isUsed) {
				String attrInUseMsg = String.format(getResString("ERR_ATTR_IN_USE_QUERY"), attrName, attrName);
				int nOpt = SpssAlertOptionPane.showConfirmDialog(
						this, attrInUseMsg, VersionInfo.getAppVersionString(), SpssAlertOptionPane.OptionType.OK_CANCEL_OPTION);
				// Any answer other than 0 aborts before any variable is touched.
				if (nOpt != 0) {
					return false;	// nothing to do
				}
			}
						
			// zero-pad the order numbers to the width of the largest one
			String sFmt = "%d";
			// The width follows the variable count. For example, 150 variables use "%03d", so
			// variable 7 gets "007", while 9 variables use plain "%d".
			if (numVars > 9999) {
				sFmt = "%05d";
			}
			else if (numVars > 999) {
				sFmt = "%04d";
			}
			else if (numVars > 99) {
				sFmt = "%03d";
			}
			else if (numVars > 9) {
				sFmt = "%02d";
			}
			
			Vector<ISpssVariable> vars = new Vector<ISpssVariable>();
			for (int i = 0; i < numVars; i++) {
				ISpssVariable var = mDataSrc.getVariable(i);
				IDatasourceAttributes varAttrs = var.getAttributes();
				// Each variable's values for the name are replaced by a single-element list
				// holding its position.
				Vector listValues = new Vector();
				listValues.add(String.format(sFmt, i + 1));
				varAttrs.put(attrName, listValues);
				vars.add(var);
			}
			// All modified variables go out in one message after the loop, and the source is then
			// flagged as modified.
			DataMgr.getDataMgr().sendModifyVarsMsg(mDataSrc.getDataSetId(), vars, false);

			mDataSrc.setModified(true);
			

			Vector viewValues = null;
			IDatasourceAttributes attrs = mDataSrc.getAttributes();
			// With no dataset attributes yet, a new set is created and attached, and the view
			// columns start from the preference defaults.
			if (attrs == null) {
				PrefsMgr prefsMgr = PrefsMgr.getPrefsMgr();
				viewValues = prefsMgr.getDefaultVarViewDisplayColumns();
				attrs = new DatasourceAttributes();
				mDataSrc.setAttributes(attrs);
			}
			else {
				viewValues = attrs.values("$VariableView2");
				if (viewValues == null) {
					PrefsMgr prefsMgr = PrefsMgr.getPrefsMgr();
					viewValues = prefsMgr.getDefaultVarViewDisplayColumns();
				}
			}
			// The "@" prefix stores the attribute as a view column; the contains check avoids a
			// duplicate entry when a name is reused.
			boolean hasPresentation = viewValues.contains("@" + attrName);
			if (!hasPresentation) {
				viewValues.add("@" + attrName);
			}
			attrs.put("$VariableView2", viewValues);


			// The whole attribute set is sent as its string form. The frame's undo history is then
			// cleared, so earlier edits cannot be undone across this change.
			DataMgr.getDataMgr().sendDataSrcExtensionsMsg(mDataSrc.getDataSetId(), attrs.toString(), ExtensionType.kDatasetAttributes, 1);
			mFrame.getUndoManager().discardAllEdits();
			return true;
		}
		else {
			return false;
		}
	}

	
	class NoButtonAction extends AbstractAction {

		NoButtonAction() {
			super();
			putValue(NAME, ResUtil.getCommonDlgString("IDS_NO"));
		}

		/**
		 * No closes the dialog reporting proceed without writing any attribute.
		 */
		public void actionPerformed(ActionEvent evt) {
			mOkToContinue = true;
			dispose();
		}
	}



	
	class CancelAction extends AbstractAction {
		CancelAction() {
			super();
			putValue(NAME, ResUtil.getCommonDlgString("IDS_CANCEL"));
		}

		public void actionPerformed(ActionEvent evt) {
			mOkToContinue = false;
			dispose();
		}
	}


	class HelpAction extends AbstractAction {
		HelpAction() {
			super();
			putValue(NAME, ResUtil.getCommonDlgString("IDS_HELP"));
		}

		public void actionPerformed(ActionEvent evt) {
			doHelp();
		}
	}



	/**
	 * Only SPSSNAME_STANDARD and SPSSNAME_WARN_UNDERSCORE results pass; mustBeLocal is passed as
	 * true. On failure the dialog shows a message, then refocuses and selects the field's text so
	 * the user can retype.
	 */
	private boolean isValidAttrName() {
		String attrName = mAttrNameEdit.getText();

		boolean isValid = true;
		boolean mustBeLocal = true;

		VarNameValidator.ValidNameCode nc = VarNameValidator.validateSPSSName(attrName, mustBeLocal);

		if (nc == VarNameValidator.ValidNameCode.SPSSNAME_STANDARD || nc == VarNameValidator.ValidNameCode.SPSSNAME_WARN_UNDERSCORE) {
			// valid name
		}
		else {
			String errMsg = getResString("ERR_INVALID_ATTR_NAME");
			SpssAlertOptionPane.showInformationMessageDialog(this, errMsg, VersionInfo.getAppVersionString());
			isValid = false;
			mAttrNameEdit.requestFocus();
			mAttrNameEdit.selectAll();
		}
			
		return isValid;
	}

	/**
	 * Row 0 holds the prompt label spanning two columns. Row 1 holds the name label and the edit
	 * field, and only the field stretches.
	 */
	protected void init() {

		super.init();

		JPanel topPanel = getViewPanel();
		GridBagConstraints cons = new GridBagConstraints();

		Insets topInsets = new Insets(2, 0, 2, 0);
		JLabel gridLabel = new JLabel(getResString("IDS_SAVE_ORDER_PROMPT"), SwingConstants.LEADING);
		cons.weightx = 1.0;
		cons.weighty = 0.0;
		cons.fill = GridBagConstraints.HORIZONTAL;
		DialogUtil.addUsingGBL(topPanel, gridLabel, cons, 0, 0, 2, 1, GridBagConstraints.FIRST_LINE_START, topInsets);

		JLabel attrNameLabel = new JLabel(getResString("IDS_ATTR_NAME_PROMPT"));
		Insets lowerLabelInsets = new Insets(DialogUtil.getComponentGroupGap(), 0, DialogUtil.getComponentGroupGap(), 0);
		cons.weightx = 0.0;
		cons.fill = GridBagConstraints.NONE;
		DialogUtil.addUsingGBL(topPanel, attrNameLabel, cons, 0, 1, 1, 1, GridBagConstraints.FIRST_LINE_START, lowerLabelInsets);

		mAttrNameEdit = new JTextField();
		Insets lowerEditInsets = new Insets(DialogUtil.getComponentGroupGap(), 4, DialogUtil.getComponentGroupGap(), 0);
		Dimension editSize = new Dimension(280, 22);
		mAttrNameEdit.setPreferredSize(editSize);
		
		cons.weightx = 1.0;
		cons.weighty = 1.0;
		cons.fill = GridBagConstraints.HORIZONTAL;
		DialogUtil.addUsingGBL(topPanel, mAttrNameEdit, cons, 1, 1, 1, 1, GridBagConstraints.FIRST_LINE_START, lowerEditInsets);
		attrNameLabel.setLabelFor(mAttrNameEdit);

		// The field starts empty and the listener is attached, so the closing updateYes call
		// leaves Yes disabled until something is typed.
		mAttrNameEdit.setText("");
		mAttrNameEdit.setCaretPosition(0);
		mAttrNameEdit.getDocument().addDocumentListener(this);

		updateYes();
	}

		
	/**
	 * On macOS with buttons below, Help sits in column 0 and No in column 2 with weight 1, which
	 * pushes No, Cancel and Yes to the right. Elsewhere the buttons flow as Yes, No, Cancel, Help,
	 * or stack vertically when placed beside the content.
	 */
	protected JPanel setupCmdButtonPanel() {
		JPanel bPanel = new JPanel(true);
		Insets insets = DialogUtil.getStandardButtonInsets();
		boolean bBelowButtons = DialogUtil.areCommandButtonsBelow();

		YesAction yesAction = new YesAction();
		mYesButton = new JButton(yesAction);
		
		NoButtonAction noAction = new NoButtonAction();
		mNoButton = new JButton(noAction);

		CancelAction cancelAction = new CancelAction();
		JButton cancelButton = new JButton(cancelAction);

		HelpAction helpAction = new HelpAction();
		mHelpButton  = new JButton(helpAction);

		if (bBelowButtons) {
			bPanel.setBorder(new EmptyBorder(DialogUtil.getMainButtonGap(), 0, 0, 0));
			int horzParam = insets.left + insets.right;
			
			if (OSCheck.getOSType() == OSInfo.OSType.MAC) {
				bPanel.setLayout(new GridBagLayout());
				GridBagConstraints rightCons = new GridBagConstraints();
				Insets leftInsets = new Insets(0, horzParam, 0, 0);
				int bAlign = GridBagConstraints.FIRST_LINE_START;
				rightCons.weightx = 0.0;
				rightCons.weighty = 1.0;
				rightCons.fill = GridBagConstraints.HORIZONTAL;
				DialogUtil.addUsingGBL(bPanel, mHelpButton, rightCons, 0, 0, 1, 1, bAlign, null);
				DialogUtil.addUsingGBL(bPanel, cancelButton, rightCons, 3, 0, 1, 1, bAlign, leftInsets);
				bAlign = GridBagConstraints.FIRST_LINE_END;
				rightCons.weightx = 1.0;
				rightCons.fill = GridBagConstraints.NONE;
				DialogUtil.addUsingGBL(bPanel, mNoButton, rightCons, 2, 0, 1, 1, bAlign, leftInsets);
				rightCons.fill = GridBagConstraints.HORIZONTAL;
				rightCons.weightx = 0.0;
				DialogUtil.addUsingGBL(bPanel, mYesButton, rightCons, 4, 0, 1, 1, bAlign, leftInsets);
			}
			else {
				bPanel.setLayout(new FlowLayout(FlowLayout.CENTER, horzParam, 0));
				bPanel.add(mYesButton);
				bPanel.add(mNoButton);
				bPanel.add(cancelButton);
				bPanel.add(mHelpButton);
			}
		} else {
			bPanel.setBorder(new EmptyBorder(0, DialogUtil.getMainButtonGap(), 0, 0));
			int vertParam = insets.top + insets.bottom;
			bPanel.setLayout(new BoxLayout(bPanel, BoxLayout.Y_AXIS));
			bPanel.add(Box.createVerticalStrut(vertParam*2));
			bPanel.add(mYesButton);
			bPanel.add(Box.createVerticalStrut(vertParam));
			bPanel.add(mNoButton);
			bPanel.add(Box.createVerticalStrut(vertParam));
			bPanel.add(cancelButton);
			bPanel.add(Box.createVerticalStrut(vertParam));
			bPanel.add(mHelpButton);
			bPanel.add(Box.createVerticalStrut(vertParam));
		}
		JRootPane root = getRootPane();
		// Making Yes the default button lets Enter trigger it whenever it is enabled.
		root.setDefaultButton(mYesButton);
		DialogUtil.createCmdButtonGroup(bPanel);
		return bPanel;
	}

	protected void updateYes() {
		// Only emptiness is checked here; the name's validity is checked when Yes is pressed.
		boolean enable = mAttrNameEdit.getDocument().getLength() > 0;	// enable if text typed
		mYesButton.setEnabled(enable);
	}
}
