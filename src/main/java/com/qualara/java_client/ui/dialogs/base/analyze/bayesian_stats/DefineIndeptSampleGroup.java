package com.qualara.java_client.ui.dialogs.base.analyze.bayesian_stats;

import com.qualara.java_client.core.common.VersionInfo;
import com.qualara.java_client.ui.controls.SpssButtonGroup;
import com.qualara.java_client.ui.controls.TargetVariableList;
import com.qualara.java_client.ui.dialogs.base.analyze.comp_means.ind_samples_ttest.IndSamplesGroupVarModel;
import com.qualara.java_client.ui.dialogs.common.BaseProcedureDialog;
import com.qualara.java_client.ui.dialogs.common.BaseSubDialog;
import com.qualara.java_client.ui.dialogs.common.DialogDataModel;
import com.qualara.java_client.ui.dialogs.common.DialogFocusTraversalPolicy;
import com.qualara.java_client.ui.dialogs.common.DialogUtil;
import com.qualara.java_client.ui.dialogs.common.SpssAlertOptionPane;
import com.qualara.java_client.ui.dialogs.common.actions.TextFieldAction;
import com.qualara.java_client.ui.dialogs.common.actions.ToggleButtonAction;
import com.qualara.uitools.controls.ContextEnabledTextField;
import com.qualara.uitools.controls.FloatDocument;
import com.qualara.uitools.controls.FloatTextField;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class DefineIndeptSampleGroup extends BaseSubDialog implements DocumentListener
{
	// resource IDs
	static final String SPECIFIED_VALUES_RADIO_KEY		= "IDS_IDEPT_SPECIFIED_VALUES_RADIO";
	static final String MID_VALUES_RADIO_KEY			= "IDS_IDEPT_MID_VALUES_RADIO";
	static final String USE_CUT_POINT_RADIO_KEY			= "IDS_IDEPT_USE_CUT_POINT_RADIO";
	static final String GROUP1_TEXT						= "IDS_IDEPT_GROUP1_TEXT";
	static final String GROUP2_TEXT						= "IDS_IDEPT_GROUP2_TEXT";
	static final String CUTPOINT_TEXT					= "IDS_IDEPT_CUTPOINT_TEXT";

	// UI components
	private SpssButtonGroup				mButtonGroup;
	private JRadioButton				mSpecifiedValuesRadio;
	private JRadioButton				mUseMidValueRadio;
	private JRadioButton				mCutPointRadio;
	private JLabel						mGroup1Label;
	private JLabel						mGroup2Label;
	private ContextEnabledTextField		mGroup1Text;
	private ContextEnabledTextField		mGroup2Text;
	private JLabel						mCutpointLabel;
	private FloatTextField				mCutPointText;
	
	private boolean						mIsForStringVar;	// TRUE indicates the variable is of type String.

	public DefineIndeptSampleGroup(BaseProcedureDialog parentDlg, boolean isVarString)
	{
		super(parentDlg, parentDlg.getResString("IDS_IDEPT_DEFINE_GROUPS_TITLE"), true);
		mIsForStringVar = isVarString;
		// setupPanel must run before setDefaults, since setDefaults uses the group value fields
		// created inside setupPanel.
		setupPanel(getViewPanel());
		setDefaults();
		// Tab order is built after setupPanel and setDefaults because setTabTraversal reads the
		// group value fields that setupPanel creates.
		setFocusTraversalPolicy(new DialogFocusTraversalPolicy(setTabTraversal(), false));
		pack();
	}

	/**
	 * @see javax.swing.event.DocumentListener#insertUpdate(javax.swing.event.DocumentEvent)
	 */
	@Override
	public void insertUpdate(DocumentEvent de)
	{
		// Every edit of a group or cut point field rechecks whether Continue may be enabled.
		enableContinue(canEnableContinue());
	}

	/**
	 * @see javax.swing.event.DocumentListener#removeUpdate(javax.swing.event.DocumentEvent)
	 */
	@Override
	public void removeUpdate(DocumentEvent de)
	{
		enableContinue(canEnableContinue());
	}

	/**
	 * @see javax.swing.event.DocumentListener#changedUpdate(javax.swing.event.DocumentEvent)
	 */
	@Override
	public void changedUpdate(DocumentEvent de)
	{
		enableContinue(canEnableContinue());
	}

	/**
	 * On "Continue" take selected properties of Independent group variable and
	 * apply them.
	 */
	@Override
	public boolean continuePressed()
	{
        // Stick the properties in the element
        String[] elementProperties = new String[2];
        if (mSpecifiedValuesRadio.isSelected()) {
            elementProperties[0] = mGroup1Text.getText();
            elementProperties[1] = mGroup2Text.getText();
        }
        else if (mUseMidValueRadio.isSelected()) {
            // Midpoint mode stores two empty strings; the empty first slot is what distinguishes
            // it from cut point mode, which stores the cut point there.
            elementProperties[0] = "";
            elementProperties[1] = "";
        }
        else {
            // Cut point mode stores only the first slot; the second stays empty.
            elementProperties[0] = mCutPointText.getText();
            elementProperties[1] = "";
        }
       
        // Apply properties to the selected element of the groups target list
        // (the first element if none is selected).
        TargetVariableList groupVarList = ((IndeptSampleBayesianStatsDlg)mParentDlg).getGroupVarList();  
        // With no selection the properties go to index 0, so an empty list selection still updates
        // the first grouping variable.
        int selectedIndex = (groupVarList.getSelectedIndex() > -1) ? groupVarList.getSelectedIndex() : 0;
        ((IndSamplesGroupVarModel)groupVarList.getModel()).setElementPropertyAt(selectedIndex, elementProperties);
        
		// Group 1 and group 2 values must not have the same value.
		if (mSpecifiedValuesRadio.isSelected() && mGroup1Text.getText().equals(mGroup2Text.getText())) {
			// The properties were already stored on the target list above, so returning false here
			// keeps the dialog open while the model already holds the equal values.
			SpssAlertOptionPane.showWarningMessageDialog(
				this, getResString("ERR_IDEPT_EQUAL_VALUES_WARNING"),
				VersionInfo.getAppVersionString());
			return false;
		}

		return true;
	}

	/**
	 * Help ID depends on whether the grouping variable is a string or numeric.
	 */
	@Override
	public String getDialogHelpID()
	{
		return mIsForStringVar ?
			"idh_bayesian_independent_sample_define_groups_string" :
			"idh_bayesian_independent_sample_define_groups_numeric";
	}

	/**
	 * Load the state of the dialog from the data structure passed to the dialog.
	 */
	@Override
	protected void loadState(DialogDataModel model)
	{
		// The base load restores radio selection; the enable state of the text fields is then
		// re-derived from it, since loading does not fire the radio actions.
		super.loadState(model);

		// Enable or disable various components based on state of radio buttons.
		onUserSpecified(mSpecifiedValuesRadio.isSelected());
		onCutPoint(mCutPointRadio.isSelected());
	}

	/**
	 * Base initialization followed by creation of the UI components.
	 */
	@Override
	protected void init()
	{
		super.init();
		// Runs during base initialization, before the constructor body, so the radio buttons and
		// cut point field exist before setupPanel lays them out.
		initVars();
	}

	/**
	 * Initialize various UI components.
	 */
	private void initVars()
	{
		mButtonGroup = new SpssButtonGroup();

		// Create radio buttons and add to button group.
		ToggleButtonAction specifiedValuesAction = new ToggleButtonAction(mParentDlg, SPECIFIED_VALUES_RADIO_KEY){
			// All three radio actions do the same thing: re-derive which fields are enabled from
			// the current selection, then recheck Continue.
			@Override
			public void actionPerformed(ActionEvent ae)
			{
				onUserSpecified(mSpecifiedValuesRadio.isSelected());
				onCutPoint(mCutPointRadio.isSelected());
				enableContinue(canEnableContinue());
			}
		};
		mSpecifiedValuesRadio = new JRadioButton(specifiedValuesAction);
		mButtonGroup.add(mSpecifiedValuesRadio);

		ToggleButtonAction midValuesAction = new ToggleButtonAction(mParentDlg, MID_VALUES_RADIO_KEY){
			@Override
			public void actionPerformed(ActionEvent ae)
			{
				onUserSpecified(mSpecifiedValuesRadio.isSelected());
				onCutPoint(mCutPointRadio.isSelected());
				enableContinue(canEnableContinue());
			}
		};
		mUseMidValueRadio = new JRadioButton(midValuesAction);
		mButtonGroup.add(mUseMidValueRadio);

		ToggleButtonAction cutPointAction = new ToggleButtonAction(mParentDlg, USE_CUT_POINT_RADIO_KEY){
			@Override
			public void actionPerformed(ActionEvent ae)
			{
				onUserSpecified(mSpecifiedValuesRadio.isSelected());
				onCutPoint(mCutPointRadio.isSelected());
				enableContinue(canEnableContinue());
			}
		};
		mCutPointRadio = new JRadioButton(cutPointAction);
		mButtonGroup.add(mCutPointRadio);

		// label
		mCutpointLabel = DialogUtil.createLabel(this, "IDS_IDEPT_CUT_POINT");
		// text field
		TextFieldAction cutPointTextAction = new TextFieldAction(mParentDlg, CUTPOINT_TEXT);
		// Cut point entry is bounded to -9.999999E06 through 9.9999999E07.
		mCutPointText = new FloatTextField(-9.999999E06, 9.9999999E07, 15, false);
		mCutpointLabel.setLabelFor(mCutPointText);
		mCutPointText.setAction(cutPointTextAction);
		// Replacing the document drops any listener on the old one, so the document listener must
		// be added after this call, as the next lines do.
		mCutPointText.setDocument(new FloatDocument());
		mCutPointText.setColumns(8);
		mCutPointText.getDocument().addDocumentListener(this);
	}

	/**
	 * Create group 1 and group 2 value entry fields. Group 1 and group 2 value
	 * text fields will be <code>FloatTextField</code>s if the independent
	 * variable is numeric. If the independent variable is a <code>String</code>
	 * then the group values will be entered in <code>ContextEnabledTextField</code>s.
	 */
	private void createGroupValueFields()
	{
		// label
		mGroup1Label = DialogUtil.createLabel(this, "IDS_IDEPT_GROUP_1_LABEL");
		// text field
		TextFieldAction group1TextAction = new TextFieldAction(mParentDlg, GROUP1_TEXT);
		if (mIsForStringVar) {	// independent variable is String
			mGroup1Text = new ContextEnabledTextField();
		} else {	// independent variable is numeric
			// NaN bounds are passed for the group value fields, unlike the explicit range used for
			// the cut point field.
			mGroup1Text = new FloatTextField(Double.NaN, Double.NaN, 5, false);
		}
		mGroup1Text.setAction(group1TextAction);
		mGroup1Text.setColumns(8);
		mGroup1Text.getDocument().addDocumentListener(this);
		mGroup1Label.setLabelFor(mGroup1Text);

		// label
		mGroup2Label = DialogUtil.createLabel(this, "IDS_IDEPT_GROUP_2_LABEL");
		// text field
		TextFieldAction group2TextAction = new TextFieldAction(mParentDlg, GROUP2_TEXT);
		if (mIsForStringVar) {	// independent variable is String
			mGroup2Text = new ContextEnabledTextField();
		} else {	// independent variable is numeric
			mGroup2Text = new FloatTextField(Double.NaN, Double.NaN, 5, false);
		}
		mGroup2Text.setAction(group2TextAction);
		mGroup2Text.setColumns(8);
		mGroup2Text.getDocument().addDocumentListener(this);
		mGroup2Label.setLabelFor(mGroup2Text);
	}

	/**
	 * Check state of radio buttons and associated text entry fields. If
	 * required settings are not present (depending on what button of the group
	 * of radio buttons is selected) then don't allow "Continue" button to be
	 * enabled.
	 * 
	 * @return true to enable "Continue" button; false otherwise
	 */
	private boolean canEnableContinue()
	{
		// Only enabled fields are checked, so disabled fields may hold stale text without blocking
		// Continue; with the midpoint radio selected, no field is enabled and Continue is always
		// allowed.
		boolean enable = true;

		if (mGroup1Text.isEnabled())
		{
			String group1Val = mGroup1Text.getText();
			if (group1Val.length() == 0) {
				enable = false;
			}
		}

		if (enable && mGroup2Text.isEnabled())
		{
			String group2Val = mGroup2Text.getText();
			if (group2Val.length() == 0) {
				enable = false;
			}
		}

		if (enable && mCutPointText.isEnabled())
		{
			String cutPointVal = mCutPointText.getText();
			if (cutPointVal.length() == 0) {
				enable = false;
			}
		}
		return enable;
	}

	/**
	 * Initialize values of radio button and associated text entry fields.
	 */
	private void setDefaults()
	{
		// Starts in specified values mode with all fields empty, so Continue is disabled until
		// both group values are typed.
		mSpecifiedValuesRadio.setSelected(true);
		mGroup1Text.setText("");
		mGroup2Text.setText("");
		mCutPointText.setText("");
		onUserSpecified(true);
		onCutPoint(false);
		// Called directly because setting text and selection programmatically here is not relied
		// on to trigger the Continue check.
		enableContinue(false);
	}

	/**
	 * Set tab traversal order. Note that a separate traversal order in
	 * "Command Button" panel is created which is already available to a panel
	 * with Continue, Cancel, Help, and Optionally, Reset and Paste buttons.
	 * 
	 * @return - Vector of components in tab traversal order
	 */
	private Vector<Object> setTabTraversal()
	{
		Vector<Object> tabVect = new Vector<Object>();
		// The button group is added as one tab stop rather than each radio button separately.
		tabVect.add(mButtonGroup);
		tabVect.add(mGroup1Text);
		tabVect.add(mGroup2Text);
		tabVect.add(mCutPointText);

		// Add command button panel (Continue, Cancel, and Help buttons).
		// Command buttons panel is available to <code>BaseSubDialog</code>.
		for (int i=0; i<mCmdButtonPanel.getComponentCount(); i++) {
			tabVect.add(mCmdButtonPanel.getComponent(i));
		}

		return tabVect;
	}

	/**
	 * Layout components of the <code>DefineIndeptSampleGroup</code> dialog.
	 * 
	 * @param panel - main view panel used to contain various UI components.
	 */
	private void setupPanel(JPanel panel)
	{
		// NOTE: "rows" with "weighty" set to a non-zero number indicates a row
		// that contains a component whose height can be expanded to take up
		// unused space.

		createGroupValueFields();

		GridBagConstraints gbc = new GridBagConstraints();
		final int ANCHOR = GridBagConstraints.FIRST_LINE_START;
		// The standard insets are cloned so later changes do not alter the shared instance.
		Insets insets = (Insets)DialogUtil.getStandardControlInsets().clone();
		// The numeric layout shows all three radio buttons; the string layout places none of them,
		// leaving only the two group value fields, which stay enabled because specified values is
		// the default selection.
		if (!mIsForStringVar) {
			gbc.weightx = 1;
			gbc.weighty = 0;
			DialogUtil.addUsingGBL(panel, mSpecifiedValuesRadio, gbc,
				0, 0, 2, 1, ANCHOR, insets);

			gbc.weightx = 0;
			// Indents the group and cut point labels past the radio button so they read as
			// belonging to the option above them.
			int indent = 20 + DialogUtil.getComponentGroupGap();
			Insets insets2 = new Insets(0, indent, DialogUtil.getGroupBoxInnerMargin(), 0);
			gbc.fill = GridBagConstraints.NONE;
			DialogUtil.addUsingGBL(panel, mGroup1Label, gbc,
				0, 1, 1, 1, ANCHOR, insets2);
			gbc.weightx = 1;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			DialogUtil.addUsingGBL(panel, mGroup1Text,
				gbc, 1, 1, 1, 1, ANCHOR, null);

			gbc.weightx = 0;
			DialogUtil.addUsingGBL(panel, mGroup2Label, gbc,
				0, 2, 1, 1, ANCHOR, insets2);
			gbc.weightx = 1;
			DialogUtil.addUsingGBL(panel, mGroup2Text, gbc,
				1, 2, 1, 1, ANCHOR, null);

			gbc.weightx = 0;
			DialogUtil.addUsingGBL(panel, mUseMidValueRadio, gbc,
				0, 3, 2, 1, ANCHOR, insets);

			// The cut point radio sits alone on row 4 and its label and field go on row 5, beneath
			// it.
			DialogUtil.addUsingGBL(panel, mCutPointRadio, gbc,
				0, 4, 1, 1, ANCHOR, insets);
			gbc.weightx = 1;
			DialogUtil.addUsingGBL(panel, mCutPointText, gbc,
				1, 5, 1, 1, ANCHOR, null);
			gbc.weightx = 0;
			// The last row takes the spare vertical space so the controls stay at the top when the
			// dialog is taller than needed.
			gbc.weighty = 1;
			DialogUtil.addUsingGBL(panel, mCutpointLabel, gbc,
				0, 5, 1, 1, ANCHOR, insets2);

		} else { // String grouping variable
			gbc.fill = GridBagConstraints.NONE;
			JLabel infoLabel = DialogUtil.createLabel(
				this, "IDS_IDEPT_DEFINE_GROUPS_STRINGVAR_INFO");
			Insets insets3 = (Insets)insets.clone();
			// Adds 5 pixels below the information label to separate it from the value fields.
			insets3.bottom += 5;
			DialogUtil.addUsingGBL(panel, infoLabel, gbc,
				0, 1, 2, 1, ANCHOR, insets3);

			DialogUtil.addUsingGBL(panel, mGroup1Label, gbc,
				0, 2, 1, 1, ANCHOR, insets);
			DialogUtil.addUsingGBL(panel, mGroup1Text, gbc,
				1, 2, 1, 1, ANCHOR, insets);

			DialogUtil.addUsingGBL(panel, mGroup2Label, gbc,
				0, 3, 1, 1, ANCHOR, insets);
		
			gbc.weightx = 1;
			DialogUtil.addUsingGBL(panel, mGroup2Text,
				gbc, 1, 3, 1, 1, ANCHOR, insets);
		}
	}

	/**
	 * Enable/disable dialog components based on whether or not the
	 * "Specified values" radio button is selected.
	 * 
	 * @param isSpecifiedValuesSelected - true if "Specified values" is selected; false
	 * otherwise
	 */
	private void onUserSpecified(boolean isSpecifiedValuesSelected)
	{
		mGroup1Label.setEnabled(isSpecifiedValuesSelected);
		mGroup1Text.setEnabled(isSpecifiedValuesSelected);
		mGroup2Label.setEnabled(isSpecifiedValuesSelected);
		mGroup2Text.setEnabled(isSpecifiedValuesSelected);
	}

	/**
	 * Enable/disable dialog components based on whether or not the "Use cut
	 * point" radio button is selected.
	 * 
	 * @param isCutPointSelected - true if "Cut point" radio button is selected;
	 * false otherwise
	 */
	private void onCutPoint(boolean isCutPointSelected)
	{
		mCutpointLabel.setEnabled(isCutPointSelected);
		mCutPointText.setEnabled(isCutPointSelected);
	}
}
