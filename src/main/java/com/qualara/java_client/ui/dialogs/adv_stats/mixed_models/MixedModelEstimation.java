/*
 * Builds and runs the estimation-options sub-dialog of the mixed-model dialog: the fitting method,
 * iteration limits, three convergence criteria, scoring steps and singularity tolerance. init
 * creates every control in initVars, lays them out in bordered sub-panels in setupViewPanel, then
 * fixes keyboard order in setTabPolicy; that order matters because the radio button groups only
 * exist once the panels are built. Edits to the integer fields and the print-history check box all
 * go through updateContinueButton, which keeps Continue disabled while a required field is empty.
 * Combo values are shown with the locale's decimal separator, and saveState stores those same
 * strings in the data model after the base class has saved its share.
 */
package com.qualara.java_client.ui.dialogs.adv_stats.mixed_models;

import com.qualara.java_client.ui.controls.SpssButtonGroup;
import com.qualara.java_client.ui.dialogs.common.BaseSubDialog;
import com.qualara.java_client.ui.dialogs.common.DialogDataModel;
import com.qualara.java_client.ui.dialogs.common.DialogFocusTraversalPolicy;
import com.qualara.java_client.ui.dialogs.common.DialogUtil;
import com.qualara.java_client.ui.dialogs.common.actions.ComboboxAction;
import com.qualara.java_client.ui.dialogs.common.actions.TextFieldAction;
import com.qualara.java_client.ui.dialogs.common.actions.ToggleButtonAction;
import com.qualara.uitools.controls.IntTextField;
import com.qualara.uitools.res.UIToolResUtil;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.DecimalFormatSymbols;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Registers itself as item listener on the print-history check box and as document listener on all
 * four integer fields, so every such edit re-checks whether Continue may be enabled.
 */
public class MixedModelEstimation extends BaseSubDialog implements ItemListener, DocumentListener
{
	/**
	 * These keys are handed to the action objects, to the label lookups and, for the combo keys,
	 * directly to DialogDataModel.putString in saveState, so a key must stay identical across all
	 * of those uses.
	 */
	static final String REML_RADIO_KEY = "IDS_REML_RADIO_BUTTON";
	static final String ML_RADIO_KEY = "IDS_ML_RADIO_BUTTON";

	static final String LLC_ABSOLUTE_RADIO_KEY = "IDS_ABSOLUTE_LLC_RADIO";
	static final String LLC_RELATIVE_RADIO_KEY = "IDS_RELATIVE_LLC_RADIO";
	static final String PC_ABSOLUTE_RADIO_KEY = "IDS_ABSOLUTE_PC_RADIO";
	static final String PC_RELATIVE_RADIO_KEY = "IDS_RELATIVE_PC_RADIO";
	static final String HC_ABSOLUTE_RADIO_KEY = "IDS_ABSOLUTE_HC_RADIO";
	static final String HC_RELATIVE_RADIO_KEY = "IDS_RELATIVE_HC_RADIO";

	static final String PRINT_ITERS_HISTORY_CHECK_KEY = "IDS_PRINT_ITER_HISTORY";

	static final String LLC_VALUE_COMBO_KEY = "IDS_VALUE_LLC";
	static final String HC_VALUE_COMBO_KEY = "IDS_VALUE_HC";
	static final String PC_VALUE_COMBO_KEY = "IDS_VALUE_PC";

	static final String MAX_ITERS_TEXT_KEY = "IDS_MAX_ITERATION_TEXT";
	static final String MAX_STEP_HALV_TEXT_KEY = "IDS_MAX_STEP_HALV_TEXT";
	static final String PRINT_ITERS_TEXT_KEY = "IDS_STEPS";

	static final String MAX_SCORE_STEP_TEXT_KEY = "IDS_MAX_SCORING_STEPS";
	static final String SING_TOLERANCE_COMBO_KEY = "IDS_SINGULARITY_TOLERANCE";

	// Default Values
	private static final String HUNDERED = "100";
	/**
	 * HUNDERED seeds the max-iterations field, TEN the step-halving field, and ONE both the
	 * print-interval and the scoring-steps field in initVars.
	 */
	private static final String TEN = "10";
	private static final String FIVE = "5";
	private static final String ONE = "1";

	// Ui controls
	private JRadioButton mRestrictedRadio;
	/**
	 * Each radio pair below is joined into its button group by its panel setup method, not in
	 * initVars, so exactly one of each pair is selected once the layout exists.
	 */
	private JRadioButton mMaximumRadio;
	private JRadioButton mLikelihoodAbsoluteRadio;
	private JRadioButton mLikelihoodRelativeRadio;
	private JRadioButton mParameterAbsoluteRadio;
	private JRadioButton mParameterRelativeRadio;
	private JRadioButton mHessianAbsoluteRadio;
	private JRadioButton mHessianRelativeRadio;
	/**
	 * Drives both the enabled state of mPrintItersEdit and whether that field counts as required
	 * in updateContinueButton.
	 */
	private JCheckBox mPrintItersCheck;
	/**
	 * The combos hold strings already converted to the locale's decimal separator, and saveState
	 * writes exactly those strings, so a stored value may read "0,0001" rather than "0.0001".
	 */
	private JComboBox mLikelihoodValueCombo;
	private JComboBox mParameterValueCombo;
	private JComboBox mHessianValueCombo;
	private JComboBox mSingToleranceCombo;
	/**
	 * All four integer fields carry this dialog as document listener; their emptiness decides
	 * whether Continue is enabled.
	 */
	private IntTextField mMaxItersText;
	private IntTextField mMaxStepHalvText;
	private IntTextField mPrintItersEdit;
	private IntTextField mMaxScoreSteptext;

	// helper objects
	private Vector<Object> mTabOrder;

	/**
	 * Assigned only when setupViewPanel runs the panel setup methods; setTabPolicy adds these
	 * groups as tab stops, so calling it earlier would put nulls into the tab order.
	 */
	private SpssButtonGroup mRestMaxButtonGroup;
	private SpssButtonGroup mParamAbsRelButtonGroup;
	private SpssButtonGroup mLikeAbsRelButtonGroup;
	private SpssButtonGroup mHessAbsRelButtonGroup;

	/**
	 * The title comes from the parent's resources; controls are not built here but later in init.
	 */
	public MixedModelEstimation(MixedModelMainDlg dlg)
	{
		// set up the dialog
		super(dlg, dlg.getResString("IDS_LINEAR_MIXED_MODEL_ESTIMATION_TITLE"), true);
		// Places the dialog over the main mixed-model dialog that owns it.
		setLocationRelativeTo(getParent());
	}

	public String getDialogHelpID()
	{
		return "idh_mixl_esti";
	}

	/**
	 * Enables the print-iterations field when its check box is selected.
	 */
	public void itemStateChanged(ItemEvent event)
	{
		// For an item event fired by a button the item is that button, so the comparison
		// identifies the print-history check box.
		Object source = event.getItem();
		boolean state = (ItemEvent.SELECTED == event.getStateChange());

		if (source == mPrintItersCheck)
			mPrintItersEdit.setEnabled(state);

		// set the opaqueness depending on the enabled state
		mPrintItersEdit.setOpaque(state);

		// A toggle can change validity on its own, e.g. checking the box while the print field is
		// empty disables Continue, and unchecking it enables Continue again if the other three
		// fields have text.
		updateContinueButton();
	}

	/**
	 * Called on text field state change
	 */
	public void insertUpdate(DocumentEvent event)
	{
		// Re-evaluates after typing, so filling the last empty required field enables Continue at
		// once.
		updateContinueButton();
	}

	/**
	 * Called on text field state change
	 */
	public void removeUpdate(DocumentEvent event)
	{
		// Deleting the last digit of, say, the max-iterations field leaves length 0, which
		// disables Continue here.
		updateContinueButton();
	}

	/**
	 * Called on text field state change
	 */
	public void changedUpdate(DocumentEvent event)
	{
		// Handled the same way as insertions and removals so that no kind of document change
		// leaves the Continue state stale.
		updateContinueButton();
	}

	/**
	 * Accepts every press without further checks; empty required fields are already blocked by
	 * updateContinueButton, and the combo values are written in saveState.
	 */
	public boolean continuePressed()
	{
		// Update model and return from dialog.
		return true;
	}

	protected boolean saveState(DialogDataModel model)
	{
		// The combo strings are added only when the base class reports success, and the same
		// result is passed back to the caller.
		boolean ok = super.saveState(model);

		// then
		if (ok)
		{
			// must set these manually
			model.putString(MixedModelEstimation.LLC_VALUE_COMBO_KEY, (String) mLikelihoodValueCombo.getSelectedItem());
			model.putString(MixedModelEstimation.HC_VALUE_COMBO_KEY, (String) mHessianValueCombo.getSelectedItem());
			model.putString(MixedModelEstimation.PC_VALUE_COMBO_KEY, (String) mParameterValueCombo.getSelectedItem());
			model.putString(MixedModelEstimation.SING_TOLERANCE_COMBO_KEY, (String) mSingToleranceCombo.getSelectedItem());
		}

		return ok;
	}

	@Override
	protected void init()
	{
		// Order matters: the base setup provides the view and command-button panels, initVars
		// creates controls, the layout step creates the button groups, and the tab policy needs
		// all of them.
		super.init();

		initVars();

		setupViewPanel(getViewPanel());

		// Must follow setupViewPanel because the button groups it adds are created there, and it
		// reads mCmdButtonPanel filled by super.init.
		setTabPolicy();

		// Sizes the dialog from the preferred sizes set during layout, including the frozen size
		// of the max-iterations field.
		pack();
	}

	/**
	 * Creates every control with its default state: REML and the three absolute-criterion radios
	 * selected, printing off, integer defaults 100, 10, 1 and 1, and locale-formatted combo lists
	 * with a preselected value.
	 */
	private void initVars()
	{
		// no real reason for action based buttons here but what the heck.
		ToggleButtonAction restrictedAction = new ToggleButtonAction(mParentDlg, REML_RADIO_KEY);
		mRestrictedRadio = new JRadioButton(restrictedAction);
		// REML is the default method; the ML radio starts unselected and becomes exclusive with it
		// only once the method panel groups them.
		mRestrictedRadio.setSelected(true);

		ToggleButtonAction maximumAction = new ToggleButtonAction(mParentDlg, ML_RADIO_KEY);
		mMaximumRadio = new JRadioButton(maximumAction);

		// convergence radio buttons
		ToggleButtonAction likelihoodAbsoluteAction = new ToggleButtonAction(mParentDlg, LLC_ABSOLUTE_RADIO_KEY);
		mLikelihoodAbsoluteRadio = new JRadioButton(likelihoodAbsoluteAction);
		// Absolute is the default for all three convergence criteria.
		mLikelihoodAbsoluteRadio.setSelected(true);

		ToggleButtonAction likelihoodRelativeAction = new ToggleButtonAction(mParentDlg, LLC_RELATIVE_RADIO_KEY);
		mLikelihoodRelativeRadio = new JRadioButton(likelihoodRelativeAction);

		ToggleButtonAction parameterAbsoluteAction = new ToggleButtonAction(mParentDlg, PC_ABSOLUTE_RADIO_KEY);
		mParameterAbsoluteRadio = new JRadioButton(parameterAbsoluteAction);
		mParameterAbsoluteRadio.setSelected(true);

		ToggleButtonAction parameterRelativeAction = new ToggleButtonAction(mParentDlg, PC_RELATIVE_RADIO_KEY);
		mParameterRelativeRadio = new JRadioButton(parameterRelativeAction);

		// hessian convergence
		ToggleButtonAction hessianAbsoluteAction = new ToggleButtonAction(mParentDlg, HC_ABSOLUTE_RADIO_KEY);
		mHessianAbsoluteRadio = new JRadioButton(hessianAbsoluteAction);
		mHessianAbsoluteRadio.setSelected(true);

		ToggleButtonAction hessianRelativeAction = new ToggleButtonAction(mParentDlg, HC_RELATIVE_RADIO_KEY);
		mHessianRelativeRadio = new JRadioButton(hessianRelativeAction);

		// iterations check
		ToggleButtonAction printItersAction = new ToggleButtonAction(mParentDlg, PRINT_ITERS_HISTORY_CHECK_KEY);
		mPrintItersCheck = new JCheckBox(printItersAction);
		// This is the only component this dialog registers as item listener, so itemStateChanged
		// only ever sees events from it.
		mPrintItersCheck.addItemListener(this);

		// iterations - add enabler
		mMaxItersText = new IntTextField(0, 99999999, true);
		mMaxItersText.setAction(new TextFieldAction(mParentDlg, MAX_ITERS_TEXT_KEY));
		// Setting the preferred size to a copy of its current value freezes it, so the layout
		// width no longer follows the text content.
		mMaxItersText.setPreferredSize((Dimension) mMaxItersText.getPreferredSize().clone());
		// The text is set before the document listener is attached, so these initial values never
		// trigger updateContinueButton.
		mMaxItersText.setText(HUNDERED);
		// Add document listener
		mMaxItersText.getDocument().addDocumentListener(this);

		// the rest of the iteration text boxes
		mMaxStepHalvText = new IntTextField(1, 99999999, true);
		mMaxStepHalvText.setAction(new TextFieldAction(mParentDlg, MAX_STEP_HALV_TEXT_KEY));
		mMaxStepHalvText.setText(TEN);
		// Add document listener
		mMaxStepHalvText.getDocument().addDocumentListener(this);

		// Print the iteration steps
		mPrintItersEdit = new IntTextField(1, 99999999, true);
		mPrintItersEdit.setAction(new TextFieldAction(mParentDlg, PRINT_ITERS_TEXT_KEY));
		mPrintItersEdit.setColumns(5);
		// Disabled and transparent until the check box is selected, the same pair of states
		// itemStateChanged toggles later.
		mPrintItersEdit.setEnabled(false);
		mPrintItersEdit.setOpaque(false);
		mPrintItersEdit.setText(ONE);
		// Add document listener
		mPrintItersEdit.getDocument().addDocumentListener(this);

		// maximum steps
		mMaxScoreSteptext = new IntTextField(0, 99999999, true);
		mMaxScoreSteptext.setAction(new TextFieldAction(mParentDlg, MAX_SCORE_STEP_TEXT_KEY));
		mMaxScoreSteptext.setText(ONE);
		// Add document listener
		mMaxScoreSteptext.getDocument().addDocumentListener(this);

		// combo boxes
		ComboboxAction likelihoodComboAction = new ComboboxAction(mParentDlg, LLC_VALUE_COMBO_KEY);
		// Written with '.' here; setComboValue swaps in the locale separator before the items are
		// added.
		String[] values = { "0.1", "0.01", "0.001", "0.0001", "0.00001", "0"};
		mLikelihoodValueCombo = new JComboBox();
		setComboValue(mLikelihoodValueCombo, values);
		mLikelihoodValueCombo.setAction(likelihoodComboAction);
		mLikelihoodValueCombo.setEnabled(true);

		//Match the value with the demical seperator and get the proper string
		DecimalFormatSymbols dsyms = new DecimalFormatSymbols(UIToolResUtil.getSPSSLocale());
		// "0" has no '.', so replace leaves it unchanged; the conversion keeps the same pattern as
		// for the other defaults.
		String defaultLikelihoodValue = "0";
		if (dsyms.getDecimalSeparator() != '.')
			defaultLikelihoodValue = defaultLikelihoodValue.replace('.', dsyms.getDecimalSeparator());
		// On a non-editable JComboBox an object not equal to any item leaves the selection
		// unchanged, so this default must match an item string exactly; "0" is the last of the six
		// items.
		mLikelihoodValueCombo.setSelectedItem(defaultLikelihoodValue);


		ComboboxAction parameterComboAction = new ComboboxAction(mParentDlg, PC_VALUE_COMBO_KEY);
		values = new String[]{ "0.0001", "0.00001", "0.000001", "0.0000001", "0.00000001", "0"};
		mParameterValueCombo = new JComboBox();
		setComboValue(mParameterValueCombo, values);
		// Copies the likelihood combo's preferred size so both combos share its width even though
		// this list has longer strings.
		mParameterValueCombo.setPreferredSize(mLikelihoodValueCombo.getPreferredSize());
		mParameterValueCombo.setAction(parameterComboAction);
		mParameterValueCombo.setEnabled(true);

		//Match the value with the demical seperator and get the proper string
		String defaultParameterValue = "0.000001";
		if (dsyms.getDecimalSeparator() != '.')
			defaultParameterValue = defaultParameterValue.replace('.', dsyms.getDecimalSeparator());
		mParameterValueCombo.setSelectedItem(defaultParameterValue);


		ComboboxAction hessianComboAction = new ComboboxAction(mParentDlg, HC_VALUE_COMBO_KEY);
		values = new String[]{ "0.1", "0.01", "0.001", "0.0001", "0.00001", "0"};
		mHessianValueCombo = new JComboBox();
		setComboValue(mHessianValueCombo, values);
		mHessianValueCombo.setAction(hessianComboAction);
		mHessianValueCombo.setEnabled(true);

		//Match the value with the demical seperator and get the proper string
		String defaultHessianValue = "0";
		if (dsyms.getDecimalSeparator() != '.')
			defaultHessianValue = defaultHessianValue.replace('.', dsyms.getDecimalSeparator());
		mHessianValueCombo.setSelectedItem(defaultHessianValue);

		// add singularity tolerance
		ComboboxAction toleranceComboAction = new ComboboxAction(mParentDlg, SING_TOLERANCE_COMBO_KEY);
		// Four tolerances, the default being the first and smallest one.
		values = new String[]{ "0.000000000001", "0.00000000001", "0.0000000001", "0.000000001"};
		mSingToleranceCombo = new JComboBox();
		setComboValue(mSingToleranceCombo, values);
		mSingToleranceCombo.setAction(toleranceComboAction);
		mSingToleranceCombo.setEnabled(true);

		//Match the value with the demical seperator and get the proper string
		String defaultSingToleranceValue = "0.000000000001";
		if (dsyms.getDecimalSeparator() != '.')
			defaultSingToleranceValue = defaultSingToleranceValue.replace('.', dsyms.getDecimalSeparator());
		mSingToleranceCombo.setSelectedItem(defaultSingToleranceValue);

		// sets up the tab traversal policy
		mTabOrder = new Vector<Object>();
	}

	/**
	 * Add items to a combo box, using the locale's decimal separator.
	 *
	 * @param combo - the JComboBox to which we are adding the items
	 * @param source - the array of strings to be added to the combobox
	 */
	private void setComboValue(JComboBox combo, String[] source)
	{
		//Get the decimal seperator
		DecimalFormatSymbols dsyms = new DecimalFormatSymbols(UIToolResUtil.getSPSSLocale());
		// Looks up the separator once per call and converts each string before adding it; with ','
		// as separator "0.001" is added as "0,001", while with '.' every string is added
		// unchanged.
		for (String val : source)
		{
			String value = val;
			if (dsyms.getDecimalSeparator() != '.')
				value = value.replace('.', dsyms.getDecimalSeparator());
			combo.addItem(value);
		}
	}

	/**
	 * The two method radios are stacked in one column and joined into a single button group here.
	 */
	private JPanel setupMethodPanel()
	{
		JPanel panel = new JPanel(true);
		panel.setLayout(new GridBagLayout());
		panel.setBorder(new TitledBorder(getResString("IDS_METHOD_BORDER")));
		GridBagConstraints c = new GridBagConstraints();

		c.weightx = 1.0;
		c.weighty = 0.0;
		c.fill = GridBagConstraints.HORIZONTAL;
		int anchor = GridBagConstraints.FIRST_LINE_START;

		mRestMaxButtonGroup = new SpssButtonGroup();
		mRestMaxButtonGroup.add(mRestrictedRadio);
		mRestMaxButtonGroup.add(mMaximumRadio);

		DialogUtil.addUsingGBL(panel, mRestrictedRadio, c, 0, 0, 1, 1, anchor, null);
		// Giving only the last row vertical weight pushes extra height below the ML radio, so both
		// radios stay at the top.
		c.weighty = 1.0;
		DialogUtil.addUsingGBL(panel, mMaximumRadio, c, 0, 1, 1, 1, anchor, null);

		return panel;
	}

	/**
	 * Three rows: label and field for max iterations, label and field for step halvings, then
	 * check box, print-interval field and its trailing label.
	 */
	private JPanel setupIterationPanel()
	{
		JPanel panel = new JPanel(true);
		panel.setLayout(new GridBagLayout());
		panel.setBorder(new TitledBorder(getResString("IDS_ITERATIONS_BORDER")));
		GridBagConstraints c = new GridBagConstraints();

		c.weightx = 0.0;
		c.weighty = 0.0;
		int anchor = GridBagConstraints.FIRST_LINE_START;

		Insets defaultInsets = DialogUtil.getStandardControlInsets();
		int groupInset = DialogUtil.getComponentGroupGap();
		// The bottom inset is half the group gap and the right inset four standard right insets;
		// with a right inset of 5 and a gap of 10 that gives 20 and 5.
		Insets labelInsets = new Insets(defaultInsets.top, defaultInsets.left, groupInset / 2, 4 * defaultInsets.right);

		// do NOT grow the labels
		c.fill = GridBagConstraints.NONE;

		JLabel maxIterLabel = DialogUtil.createLabel(this, MAX_ITERS_TEXT_KEY);
		maxIterLabel.setLabelFor(mMaxItersText);

		DialogUtil.addUsingGBL(panel, maxIterLabel, c, 0, 0, 1, 1, anchor, labelInsets);

		c.fill = GridBagConstraints.HORIZONTAL;
		c.weightx = 1.0;
		// The field spans columns 1 and 2 so its right edge lines up with the print field and
		// trailing label in the third row.
		DialogUtil.addUsingGBL(panel, mMaxItersText, c, 1, 0, 2, 1, anchor, labelInsets);

		c.fill = GridBagConstraints.NONE;
		c.weightx = 0.0;

		JLabel maxStepHavLabel = DialogUtil.createLabel(this, MAX_STEP_HALV_TEXT_KEY);
		maxStepHavLabel.setLabelFor(mMaxStepHalvText);

		DialogUtil.addUsingGBL(panel, maxStepHavLabel, c, 0, 1, 1, 1, anchor, labelInsets);

		c.fill = GridBagConstraints.HORIZONTAL;
		c.weightx = 1.0;
		DialogUtil.addUsingGBL(panel, mMaxStepHalvText, c, 1, 1, 2, 1, anchor, labelInsets);

		c.fill = GridBagConstraints.NONE;
		c.weightx = 0.0;

		DialogUtil.addUsingGBL(panel, mPrintItersCheck, c, 0, 2, 1, 1, anchor, labelInsets);

		c.fill = GridBagConstraints.HORIZONTAL;
		c.weighty = 1.0;
		c.weightx = 1.0;
		// Row 2 carries vertical weight, so surplus height collects below the last row instead of
		// spreading the rows apart.
		DialogUtil.addUsingGBL(panel, mPrintItersEdit, c, 1, 2, 1, 1, anchor, labelInsets);

		c.weightx = 0.0;
		c.weighty = 1.0;
		// The label follows the field in column 2 and is tied to it with setLabelFor.
		JLabel printItersLabel = new JLabel(getResString(PRINT_ITERS_TEXT_KEY));
		printItersLabel.setLabelFor(mPrintItersEdit);
		DialogUtil.addUsingGBL(panel, printItersLabel, c, 2, 2, 1, 1, GridBagConstraints.FIRST_LINE_START, labelInsets);

		return panel;
	}

	/**
	 * Row 0 holds the absolute and relative radios; row 1 holds a nested panel with the value
	 * label and combo, indented under the radios.
	 */
	private JPanel setupLogPanel()
	{
		JPanel panel = new JPanel(true);
		panel.setLayout(new GridBagLayout());
		panel.setBorder(new TitledBorder(getResString("IDS_LONG_LIKE_CONVERG_BORDER")));
		GridBagConstraints c = new GridBagConstraints();
		c.weightx = 0.0;
		c.weighty = 0.0;
		c.fill = GridBagConstraints.HORIZONTAL;
		int anchor = GridBagConstraints.FIRST_LINE_START;

		int groupInset = DialogUtil.getComponentGroupGap();
		// The left indent is twice the group gap; a gap of 10 gives 20.
		Insets checkBoxInsets = new Insets(0, 2 * groupInset, 0, 0);

		mLikeAbsRelButtonGroup = new SpssButtonGroup();
		mLikeAbsRelButtonGroup.add(mLikelihoodAbsoluteRadio);
		mLikeAbsRelButtonGroup.add(mLikelihoodRelativeRadio);

		JLabel likelihoodLabel = DialogUtil.createLabel(mParentDlg, LLC_VALUE_COMBO_KEY);
		likelihoodLabel.setLabelFor(mLikelihoodValueCombo);

		DialogUtil.addUsingGBL(panel, mLikelihoodAbsoluteRadio, c, 0, 0, 1, 1, anchor, null);

		c.weightx = 1.0;
		DialogUtil.addUsingGBL(panel, mLikelihoodRelativeRadio, c, 1, 0, 1, 1, anchor, null);

		//Add underlying JPanel
		JPanel absComboPanel = new JPanel(new GridBagLayout());

		c.weightx = 0.0;
		//reduce groupInset offset for label
		checkBoxInsets.left -= groupInset / 2;
		DialogUtil.addUsingGBL(absComboPanel, likelihoodLabel, c, 0, 0, 1, 1, anchor, checkBoxInsets);

		c.weightx = 1.0;
		checkBoxInsets.left += groupInset / 2;
		DialogUtil.addUsingGBL(absComboPanel, mLikelihoodValueCombo, c, 1, 0, 1, 1, anchor, checkBoxInsets);

		c.weighty = 1.0;
		checkBoxInsets.bottom = groupInset / 2;
		// The nested panel is added with a bottom inset of half a gap and takes the panel's
		// vertical weight.
		DialogUtil.addUsingGBL(panel, absComboPanel, c, 0, 1, 1, 1, anchor, checkBoxInsets);

		return panel;
	}

	/**
	 * Same structure as the likelihood panel: a radio pair in row 0 and an indented
	 * label-plus-combo panel in row 1.
	 */
	private JPanel setupParameterPanel()
	{
		JPanel panel = new JPanel(true);
		panel.setLayout(new GridBagLayout());
		panel.setBorder(new TitledBorder(getResString("IDS_PARAM_CONVER_BORDER")));
		GridBagConstraints c = new GridBagConstraints();
		c.weightx = 0.0;
		c.weighty = 0.0;
		c.fill = GridBagConstraints.HORIZONTAL;
		int anchor = GridBagConstraints.FIRST_LINE_START;

		int groupInset = DialogUtil.getComponentGroupGap();
		Insets checkBoxInsets = new Insets(0, 2 * groupInset, 0, 0);

		mParamAbsRelButtonGroup = new SpssButtonGroup();
		mParamAbsRelButtonGroup.add(mParameterAbsoluteRadio);
		mParamAbsRelButtonGroup.add(mParameterRelativeRadio);

		JLabel paramLabel = DialogUtil.createLabel(mParentDlg, PC_VALUE_COMBO_KEY);
		paramLabel.setLabelFor(mParameterValueCombo);

		DialogUtil.addUsingGBL(panel, mParameterAbsoluteRadio, c, 0, 0, 1, 1, anchor, null);

		c.weightx = 1.0;
		// The relative radio sits in grid column 2 here, while the other two criterion panels use
		// column 1.
		DialogUtil.addUsingGBL(panel, mParameterRelativeRadio, c, 2, 0, 1, 1, anchor, null);

		//Add underlying Panel
		JPanel absComboPanel = new JPanel(new GridBagLayout());

		c.weightx = 0.0;
		//reduce groupInset offset for label
		checkBoxInsets.left -= groupInset / 2;
		DialogUtil.addUsingGBL(absComboPanel, paramLabel, c, 0, 1, 1, 1, anchor, checkBoxInsets);

		c.weightx = 1.0;
		checkBoxInsets.left += groupInset / 2;
		DialogUtil.addUsingGBL(absComboPanel, mParameterValueCombo, c, 1, 1, 1, 1, anchor, checkBoxInsets);

		c.weighty = 1.0;
		checkBoxInsets.bottom = groupInset / 2;
		DialogUtil.addUsingGBL(panel, absComboPanel, c, 0, 1, 1, 1, anchor, checkBoxInsets);

		return panel;
	}

	/**
	 * Same structure as the likelihood panel, for the Hessian criterion radios and value combo.
	 */
	private JPanel setupHessianPanel()
	{
		JPanel panel = new JPanel(true);
		panel.setLayout(new GridBagLayout());
		panel.setBorder(new TitledBorder(getResString("IDS_HESSIAN_CONVER_BORDER")));
		GridBagConstraints c = new GridBagConstraints();

		c.weightx = 0.0;
		c.weighty = 0.0;
		c.fill = GridBagConstraints.HORIZONTAL;
		int anchor = GridBagConstraints.FIRST_LINE_START;

		int groupInset = DialogUtil.getComponentGroupGap();
		Insets checkBoxInsets = new Insets(0, 2 * groupInset, 0, 0);

		mHessAbsRelButtonGroup = new SpssButtonGroup();
		mHessAbsRelButtonGroup.add(mHessianAbsoluteRadio);
		mHessAbsRelButtonGroup.add(mHessianRelativeRadio);

		JLabel hessianLabel = DialogUtil.createLabel(this, HC_VALUE_COMBO_KEY);
		hessianLabel.setLabelFor(mHessianValueCombo);

		DialogUtil.addUsingGBL(panel, mHessianAbsoluteRadio, c, 0, 0, 1, 1, anchor, null);

		c.weightx = 1.0;
		DialogUtil.addUsingGBL(panel, mHessianRelativeRadio, c, 1, 0, 1, 1, anchor, null);

		//Add underlying Panel
		JPanel absComboPanel = new JPanel(new GridBagLayout());

		c.weightx = 0.0;
		//reduce groupInset offset for label
		checkBoxInsets.left -= groupInset / 2;
		DialogUtil.addUsingGBL(absComboPanel, hessianLabel, c, 0, 0, 1, 1, anchor, checkBoxInsets);

		c.weightx = 1.0;
		checkBoxInsets.left += groupInset / 2;
		DialogUtil.addUsingGBL(absComboPanel, mHessianValueCombo, c, 1, 0, 1, 1, anchor, checkBoxInsets);

		c.weighty = 1.0;
		checkBoxInsets.bottom = groupInset / 2;
		DialogUtil.addUsingGBL(panel, absComboPanel, c, 0, 1, 1, 1, anchor, checkBoxInsets);

		return panel;
	}

	/**
	 * Stacks the five bordered sub-panels in rows 0 to 4, each stretching in both directions, then
	 * a bottom row with scoring steps and singularity tolerance.
	 */
	private void setupViewPanel(JPanel panel)
	{
		// lay out the sub panels in a single column
		JPanel singularityPanel = new JPanel(true);
		singularityPanel.setLayout(new GridBagLayout());
		JLabel maxScoreStepLabel = DialogUtil.createLabel(this, MAX_SCORE_STEP_TEXT_KEY);
		maxScoreStepLabel.setLabelFor(mMaxScoreSteptext);

		JLabel singLabel = DialogUtil.createLabel(this, SING_TOLERANCE_COMBO_KEY);
		singLabel.setLabelFor(mSingToleranceCombo);

		GridBagConstraints c = new GridBagConstraints();

		int componentInset = DialogUtil.getComponentGroupGap();
		Insets defaultInsets = DialogUtil.getStandardControlInsets();
		Insets componentInsets = new Insets(0, 0, componentInset, 0);

		c.weightx = 1.0;
		c.weighty = 1.0;
		c.fill = GridBagConstraints.BOTH;
		int anchor = GridBagConstraints.FIRST_LINE_START;

		// Each setup call also creates its panel's button group, so these calls must run before
		// setTabPolicy.
		DialogUtil.addUsingGBL(panel, setupMethodPanel(), c, 0, 0, 1, 1, anchor, componentInsets);
		DialogUtil.addUsingGBL(panel, setupIterationPanel(), c, 0, 1, 1, 1, anchor, componentInsets);
		DialogUtil.addUsingGBL(panel, setupLogPanel(), c, 0, 2, 1, 1, anchor, componentInsets);
		DialogUtil.addUsingGBL(panel, setupParameterPanel(), c, 0, 3, 1, 1, anchor, componentInsets);
		DialogUtil.addUsingGBL(panel, setupHessianPanel(), c, 0, 4, 1, 1, anchor, componentInsets);

		// Insets for the bottom row's label and control cells, each with a bottom gap of one group
		// gap.
		Insets singularityInsets = new Insets(defaultInsets.top, defaultInsets.right, componentInset, defaultInsets.left);

		c.fill = GridBagConstraints.HORIZONTAL;
		c.weightx = 0.0;
		// The weights are zeroed here and weighty is never raised again, so the bottom row does
		// not grow vertically.
		c.weighty = 0.0;

		DialogUtil.addUsingGBL(singularityPanel, maxScoreStepLabel, c, 0, 0, 1, 1, anchor, singularityInsets);

		c.weightx = 1.0;
		DialogUtil.addUsingGBL(singularityPanel, mMaxScoreSteptext, c, 1, 0, 1, 1, anchor, singularityInsets);

		c.weightx = 0.0;
		DialogUtil.addUsingGBL(singularityPanel, singLabel, c, 0, 1, 1, 1, anchor, singularityInsets);

		c.fill = GridBagConstraints.HORIZONTAL;
		c.weightx = 1.0;
		// The combo takes all extra width in column 1, as the scoring-steps field does in the row
		// above.
		DialogUtil.addUsingGBL(singularityPanel, mSingToleranceCombo, c, 1, 1, 1, 1, anchor, singularityInsets);

		// add the scoring steps / tolerance row at the bottom
		DialogUtil.addUsingGBL(panel, singularityPanel, c, 0, 5, 1, 1, anchor, componentInsets);
	}

	/**
	 * Builds the focus order top to bottom: method group, iteration fields, then each criterion's
	 * radio group followed by its combo, then scoring steps and tolerance.
	 */
	private void setTabPolicy()
	{
		mTabOrder.add(mRestMaxButtonGroup);
		mTabOrder.add(mMaxItersText);
		mTabOrder.add(mMaxStepHalvText);
		mTabOrder.add(mPrintItersCheck);
		mTabOrder.add(mPrintItersEdit);

		mTabOrder.add(mLikeAbsRelButtonGroup);
		mTabOrder.add(mLikelihoodValueCombo);
		mTabOrder.add(mParamAbsRelButtonGroup);
		mTabOrder.add(mParameterValueCombo);
		mTabOrder.add(mHessAbsRelButtonGroup);
		mTabOrder.add(mHessianValueCombo);

		mTabOrder.add(mMaxScoreSteptext);
		mTabOrder.add(mSingToleranceCombo);

		// now add the command buttons
		int buttonCnt = mCmdButtonPanel.getComponentCount();
		// The command buttons follow all option controls, in the order they sit in
		// mCmdButtonPanel.
		for (int i = 0; i < buttonCnt; i++)
			mTabOrder.add(mCmdButtonPanel.getComponent(i));

		// The collected list becomes the dialog's focus traversal policy, so a control missing
		// from mTabOrder is skipped by tabbing.
		setFocusTraversalPolicy(new DialogFocusTraversalPolicy(mTabOrder, false));
	}

	/**
	 * Only text length is checked, not the numeric value.
	 */
	private void updateContinueButton()
	{
		// Continue is allowed only when every required text field is non-empty;
		// the print-iterations field is required only when its check box is selected.
		boolean enabled = true;
		// Example: with the box unchecked and the print field empty, Continue is enabled if all
		// three other fields have text; checking the box then disables it until a print interval
		// is typed.
		enabled = enabled && (mMaxItersText.getText().length() > 0);
		enabled = enabled && (mMaxScoreSteptext.getText().length() > 0);
		enabled = enabled && (mMaxStepHalvText.getText().length() > 0);
		enabled = enabled && ((mPrintItersCheck.isSelected() && (mPrintItersEdit.getText().length() > 0)) || (!mPrintItersCheck.isSelected()));

		enableContinue(enabled);
	}
}
