/*
 * Presents Bayesian criteria settings in a sub-dialog and turns stored settings into command
 * syntax. The settings are a credible-interval percentage, a missing-value scope, and a numerical
 * method: either adaptive quadrature with a tolerance and an iteration limit, or Monte Carlo with
 * an optional custom seed and a sample count. Enabling cascades from the method radios to their
 * sub-controls and from the seed check box to the seed field. The distribution flag disables the
 * whole method group. Every text edit re-evaluates whether Continue may be enabled. The static
 * syntax builder reads only the data model and substitutes defaults for missing keys, so it does
 * not depend on a dialog instance.
 */
package com.qualara.java_client.ui.dialogs.base.analyze.bayesian_stats;

import com.qualara.java_client.ui.controls.SpssButtonGroup;
import com.qualara.java_client.ui.dialogs.common.BaseProcedureDialog;
import com.qualara.java_client.ui.dialogs.common.BaseSubDialog;
import com.qualara.java_client.ui.dialogs.common.DialogDataModel;
import com.qualara.java_client.ui.dialogs.common.DialogFocusTraversalPolicy;
import com.qualara.java_client.ui.dialogs.common.DialogUtil;
import com.qualara.java_client.ui.dialogs.common.SyntaxUtil;
import com.qualara.java_client.ui.dialogs.common.actions.TextFieldAction;
import com.qualara.java_client.ui.dialogs.common.actions.ToggleButtonAction;
import com.qualara.uitools.controls.FloatTextField;
import com.qualara.uitools.controls.IntTextField;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class CommonCriteriaSubDlg extends BaseSubDialog
	implements ItemListener, DocumentListener
{
	
		/**
		 * These strings are passed to the label and action factories and are also read back as
		 * data-model keys by getCommonCriteriaDlgSyntax, so renaming one affects both the controls
		 * and the generated syntax.
		 */
		public final static String INTERVAL_PERCENTAGE = "IDS_INTERVAL_PERCENTAGE_LABEL";
		public final static String EXCLUDE_ANALYSIS = "IDS_EXCLUDE_ANALYSIS_RADIO";
		public final static String EXCLUDE_LISTWISE = "IDS_EXCLUDE_LISTWISE_RADIO";
		public static final String ADAPTIVE_QUADRATURE = "IDS_ADAPTIVE_QUADRATURE";
		public static final String MONTE_APPROXIMATION = "IDS_MONTE_APPROXIMATION";
		public static final String TOLERANCE = "IDS_TOLERANCE_LABEL";
		public static final String MAX_ITERATIONS = "IDS_MAX_ITERATIONS_LABEL";
		public static final String NUMBER_MC_SAMPLES = "IDS_NUMBER_MC_SAMPLES_LABEL";
		public static final String SET_CUSTOM_SEED = "IDS_SET_CUSTOM_SEED";
		public static final String MCA_SEED_CUSTOM = "IDS_MCA_SEED_CUSTOM_LABEL";
		private FloatTextField mIntervalPercentageField;
		private JRadioButton mAnalysisRadio;
		private JRadioButton mListwiseRadio;
		private SpssButtonGroup mMissingValuesGroup;
		private JRadioButton mAdaptiveRadio;
		private JRadioButton mMonteRadio;
		private SpssButtonGroup mNumericMethodGroup;
		private JLabel mToleranceLabel;
		private FloatTextField mToleranceField;
		private JLabel mNumberLabel;
		private IntTextField mNumberField;
		private JLabel mMaxIterationsLabel;
		private IntTextField mMaxIterationsField;
		private JCheckBox mSetSeedCheck;
		private JLabel mSeedCustomLabel;
		private IntTextField mSeedCustomField;
		
		/**
		 * When true, the numerical-method radios and all their sub-controls stay disabled, and
		 * Continue depends only on the interval field.
		 */
		private boolean mIsDistributionSelected = false;
		
		/**
		 * setDefaults and addListeners dereference the controls built in initVars and
		 * createNumericalMethodPanel, so those controls must exist by the time this constructor
		 * reaches them.
		 */
		public CommonCriteriaSubDlg(BaseProcedureDialog parent, String title, boolean isDistributionSelected) {
			super(parent, title, true);
			mIsDistributionSelected = isDistributionSelected;
			setDefaults();
			// Listeners are attached after the defaults are set, so the default texts and
			// selections fire none of this dialog's handlers; that is why setDefaults sets the
			// enabled states itself.
			addListeners();
			setLocationRelativeTo(parent);
		}
		
		public String getDialogHelpID()
		{
			return "idh_bayesian_onesample_criteria";
		}

		/**
		 * Reads the model rather than the controls, so it can run without the dialog open; every
		 * missing key falls back to a default. With an empty model and ttest false, the output
		 * carries scope ANALYSIS, CILEVEL=95, METHOD=AGL, TOL=0.000001 and MAXITER=2000.
		 */
		public static String getCommonCriteriaDlgSyntax(DialogDataModel dataModel, boolean ttest) {
			StringBuffer buffer = new StringBuffer();
			buffer.append(SyntaxUtil.getSubCommand("/MISSING SCOPE="));
			
			// An absent listwise flag counts as false, which selects the ANALYSIS scope.
			Boolean exclude = dataModel.containsBooleanKey(EXCLUDE_LISTWISE)
					? dataModel.getBoolean(EXCLUDE_LISTWISE) : false;
			buffer.append(exclude.booleanValue()?"LISTWISE":"ANALYSIS").append("\n");
			
			buffer.append(SyntaxUtil.getSubCommand("/CRITERIA"));
			
			// The 95 fallback applies only when the key is absent, not when its value is empty.
			String tempString = dataModel.getString(INTERVAL_PERCENTAGE) != null ? dataModel
					.getString(INTERVAL_PERCENTAGE)
					: "95";
	        buffer.append(" CILEVEL=").append(tempString);
	        // For a t-test only CILEVEL is written; METHOD and its options are omitted entirely.
	        if(!ttest){
	        	Boolean monte = dataModel.containsBooleanKey(MONTE_APPROXIMATION)
	        			? dataModel.getBoolean(MONTE_APPROXIMATION) : false;
				buffer.append(" METHOD=").append(monte.booleanValue()?"MCA":"AGL");
				// Quadrature options: an absent or empty tolerance or iteration value is replaced
				// by 0.000001 or 2000.
				if (!monte.booleanValue()){
					tempString = dataModel.getString(TOLERANCE);
					buffer.append(" TOL=").append(tempString != null && tempString.length() > 0 ?
							tempString : "0.000001");
					tempString = dataModel.getString(MAX_ITERATIONS);
					buffer.append(" MAXITER=").append(tempString != null && tempString.length() > 0 ?
							tempString : "2000");
				}
				else{
					// The flag may be null when the key was never stored, which the condition
					// below treats as false.
					Boolean custom = dataModel.getBoolean(SET_CUSTOM_SEED);
					tempString = dataModel.getString(MCA_SEED_CUSTOM);
					// SEED is written as RANDOM unless the custom-seed flag is true and a
					// non-empty seed string is stored.
					buffer.append(" SEED=").append ((custom != null && custom.booleanValue() && 
							tempString != null && tempString.length() > 0)? tempString : "RANDOM");					
					// The sample count falls back to 1000000 when the key is missing or empty.
					tempString = dataModel.getString(NUMBER_MC_SAMPLES);
					buffer.append(" MCSAMPLES=").append(tempString != null && tempString.length() > 0 ?
							tempString : "1000000");
				}	
	        }
	        // Ends the CRITERIA line, so the result always finishes with a newline.
	        buffer.append("\n");
			return buffer.toString();
		}
		
		/**
		 * The order matters: setupPanel lays out the controls made by initVars, pack must follow
		 * the layout, and the focus policy reads the command buttons, which exist only after
		 * super.init.
		 */
		protected void init() {
			super.init();
			initVars();
			setupPanel(getViewPanel());
			pack();
			setFocusTraversalPolicy();
		}

		protected void initVars() {
			// The interval field is bounded to 0 to 100 and limited to 8 columns; its action
			// writes through the parent dialog.
			mIntervalPercentageField = new FloatTextField(0, 100, 1, true);
			mIntervalPercentageField.setAllowMinMax(false, false);
			mIntervalPercentageField.setColumns(8);
			mIntervalPercentageField.setAction(new TextFieldAction(mParentDlg, INTERVAL_PERCENTAGE));
			
			mAnalysisRadio = new JRadioButton(new ToggleButtonAction(this, EXCLUDE_ANALYSIS));
			mListwiseRadio = new JRadioButton(new ToggleButtonAction(this, EXCLUDE_LISTWISE));
			mMissingValuesGroup = new SpssButtonGroup();
			mMissingValuesGroup.add(mAnalysisRadio);
			mMissingValuesGroup.add(mListwiseRadio);
			
			mAdaptiveRadio = new JRadioButton(new ToggleButtonAction(this, ADAPTIVE_QUADRATURE));
			mMonteRadio = new JRadioButton(new ToggleButtonAction(this, MONTE_APPROXIMATION));
			mNumericMethodGroup = new SpssButtonGroup();
			mNumericMethodGroup.add(mAdaptiveRadio);
			mNumericMethodGroup.add(mMonteRadio);
			
			// Math.abs(Double.MIN_VALUE) is the smallest positive double, so the tolerance bound
			// sits just above zero, with 0.001 as the upper bound; the default 0.000001 lies
			// inside that range.
			mToleranceField = new FloatTextField(Math.abs(Double.MIN_VALUE), 0.001, 3, true);
			mToleranceField.setAction(new TextFieldAction(mParentDlg, TOLERANCE));
			mToleranceField.setColumns(8);
			
			mMaxIterationsField = new IntTextField(1, Integer.MAX_VALUE, true);
			mMaxIterationsField.setAction(new TextFieldAction(mParentDlg, MAX_ITERATIONS));
			mMaxIterationsField.setColumns(8);
			
			mSetSeedCheck = new JCheckBox(new ToggleButtonAction(this, SET_CUSTOM_SEED));
			// Only the seed label is created here; the tolerance, iteration and sample-count
			// labels are created in createNumericalMethodPanel, so the on* methods cannot run
			// before setupPanel.
			mSeedCustomLabel = DialogUtil.createLabel(this, MCA_SEED_CUSTOM);
			mSeedCustomField = new IntTextField(1, Integer.MAX_VALUE, true);
			mSeedCustomField.setAction(new TextFieldAction(mParentDlg, MCA_SEED_CUSTOM));
			mSeedCustomField.setColumns(8);
			mSeedCustomLabel.setLabelFor(mSeedCustomField);
			
			// The sample count is bounded to 1000 to 1000000, which holds the default of 10000.
			mNumberField = new IntTextField(1000, 1000000, true);
			mNumberField.setAction(new TextFieldAction(mParentDlg, NUMBER_MC_SAMPLES));
			mNumberField.setColumns(8);
		}
		
		/**
		 * Item events drive the enabling cascade, and document events on all five text fields
		 * drive the Continue check.
		 */
		private void addListeners() {
			mAnalysisRadio.addItemListener(this);
			mListwiseRadio.addItemListener(this);
			mAdaptiveRadio.addItemListener(this);
			mMonteRadio.addItemListener(this);
			mSetSeedCheck.addItemListener(this);
			mIntervalPercentageField.getDocument().addDocumentListener(this);
			mToleranceField.getDocument().addDocumentListener(this);
			mMaxIterationsField.getDocument().addDocumentListener(this);
			mSeedCustomField.getDocument().addDocumentListener(this);
			mNumberField.getDocument().addDocumentListener(this);
		}
		
		/**
		 * With the flag false and adaptive selected, the tolerance and iteration controls end up
		 * enabled and all Monte Carlo controls disabled. With the flag true, every method control
		 * is disabled.
		 */
		private void setDefaults() {
			mIntervalPercentageField.setText("95");
			mAnalysisRadio.setSelected(true);
			mAdaptiveRadio.setSelected(true);
			mToleranceField.setText("0.000001");
			mMaxIterationsField.setText("2000");
			mSeedCustomField.setText("2000000");
			mNumberField.setText("10000");
			setEnabledForNumericMethodGroup(!mIsDistributionSelected);
			onMonteRadio(false);
		}
		
		private void setEnabledForNumericMethodGroup(boolean b) {
			mAdaptiveRadio.setEnabled(b);
			mMonteRadio.setEnabled(b);
			// Tolerance and iteration controls follow the adaptive radio only when no distribution
			// is selected; otherwise they are forced off.
			onAdaptiveRadio(!mIsDistributionSelected ? mAdaptiveRadio.isSelected() : false);
		}

		private void onAdaptiveRadio(boolean b) {
			mToleranceLabel.setEnabled(b);
			mToleranceField.setEnabled(b);
			mMaxIterationsLabel.setEnabled(b);
			mMaxIterationsField.setEnabled(b);
		}
		
		/**
		 * The call to onSetCustomSeed at the end overrides the seed field state set on the first
		 * line, so the seed field ends up enabled only when Monte Carlo is active and the check
		 * box is ticked.
		 */
		private void onMonteRadio(boolean b) {
			mSeedCustomField.setEnabled(b && !mIsDistributionSelected);
			mNumberLabel.setEnabled(b && !mIsDistributionSelected);
			mNumberField.setEnabled(b && !mIsDistributionSelected);
			mSetSeedCheck.setEnabled(b && !mIsDistributionSelected);
			onSetCustomSeed(b && !mIsDistributionSelected ? mSetSeedCheck.isSelected() : false);
		}
		
		private void onSetCustomSeed(boolean b) {
			mSeedCustomLabel.setEnabled(b);
			mSeedCustomField.setEnabled(b);
		}

		/** Greys out the Monte Carlo method, for a procedure that integrates by quadrature only. */
		protected void disableMonteCarlo() {
			// Only the radio is disabled; the Monte Carlo sub-controls keep whatever state
			// onMonteRadio last gave them.
			mMonteRadio.setEnabled(false);
		}

		private void setupPanel(JPanel view_panel) {
			// A single constraints object is reused for every cell, so each setting made on it
			// carries into all later additions.
			final Insets DEFAULT_INSETS = DialogUtil.getStandardControlInsets();
			GridBagConstraints constraints = new GridBagConstraints();
			int g_gap = DialogUtil.getComponentGroupGap();
			Insets gap_insets = new Insets(g_gap / 2, 0, g_gap / 2, 0);
						
			int anchor = GridBagConstraints.FIRST_LINE_START;
			constraints.weighty = 1.0;

			mIntervalPercentageField.setPreferredSize(new Dimension(100, 26));
			mIntervalPercentageField.setMinimumSize(new Dimension(70, 26));
			JPanel intervalPanel = new JPanel(new GridBagLayout());
			JLabel label = DialogUtil.createLabel(this, "IDS_INTERVAL_PERCENTAGE_LABEL");
			DialogUtil.addUsingGBL(
					intervalPanel, label,
					constraints, 0, 0, 1, 1, anchor,
					DEFAULT_INSETS);
			DialogUtil.addUsingGBL(
					intervalPanel, mIntervalPercentageField,
					constraints, 1, 0, 1, 1, anchor,
					DEFAULT_INSETS);
			DialogUtil.addUsingGBL(
					view_panel, intervalPanel,
					constraints, 0, 0, 1, 1, anchor,
					gap_insets);
			label.setLabelFor(mIntervalPercentageField);
			
			// Set only after the interval row is placed, so that row keeps its natural width while
			// the two titled panels below stretch in both directions.
			constraints.weightx = 1.0;
			constraints.fill = GridBagConstraints.BOTH;
			
			JPanel missingPanel = new JPanel();
			missingPanel.setBorder(BorderFactory.createTitledBorder(getResString("IDS_MISSING_VALUES_TITLE")));
			missingPanel.setLayout(new BoxLayout(missingPanel, BoxLayout.Y_AXIS));
			missingPanel.add(mAnalysisRadio);
			missingPanel.add(mListwiseRadio);
			DialogUtil.addUsingGBL(
					view_panel, missingPanel,
					constraints, 0, 1, 1, 1, anchor,
					gap_insets);
			
			JPanel quadPanel = createNumericalMethodPanel();
			quadPanel.setBorder(BorderFactory.createTitledBorder(getResString("IDS_NUMERICAL_METHOD_TITLE")));
			DialogUtil.addUsingGBL(
					view_panel, quadPanel,
					constraints, 0, 2, 1, 1, anchor,
					gap_insets);
		}
		
		/**
		 * @return created numerical method panel.
		 */
		private JPanel createNumericalMethodPanel() {
			// Column 0 holds the radios and indented labels, column 1 the tolerance, iteration and
			// seed fields, and the sample-count label spans columns 0 and 1 with its field in
			// column 2.
			JPanel quadPanel = new JPanel(new GridBagLayout());
			GridBagConstraints constraints = new GridBagConstraints();
			constraints.fill = GridBagConstraints.HORIZONTAL;

			Insets DEFAULT_INSETS = (Insets) DialogUtil.getStandardControlInsets().clone();
			int anchor = GridBagConstraints.FIRST_LINE_START;
			
			DialogUtil.addUsingGBL(quadPanel, mAdaptiveRadio, constraints, 0, 0, 3, 1, anchor, DEFAULT_INSETS);
			mToleranceLabel = DialogUtil.createLabel(this, TOLERANCE); 
			mToleranceLabel.setLabelFor(mToleranceField);
			mMaxIterationsLabel = DialogUtil.createLabel(this, MAX_ITERATIONS);
			mMaxIterationsLabel.setLabelFor(mMaxIterationsField);
			// The extra 20 pixels of left inset indent each sub-option under its radio.
			DialogUtil.addUsingGBL(
					quadPanel, mToleranceLabel, 
					constraints, 0, 1, 1, 1, anchor,
					new Insets(DEFAULT_INSETS.top, DEFAULT_INSETS.left + 20, DEFAULT_INSETS.bottom, DEFAULT_INSETS.right) );
			DialogUtil.addUsingGBL(
					quadPanel, mMaxIterationsLabel, 
					constraints, 0, 2, 1, 1, anchor,
					new Insets(DEFAULT_INSETS.top, DEFAULT_INSETS.left + 20, DEFAULT_INSETS.bottom, DEFAULT_INSETS.right) );
			
			DialogUtil.addUsingGBL(quadPanel, mMonteRadio, constraints, 0, 3, 3, 1, anchor, DEFAULT_INSETS);
			DialogUtil.addUsingGBL(
					quadPanel, mSetSeedCheck, 
					constraints, 0, 4, 3, 1, anchor, 
					new Insets(DEFAULT_INSETS.top, DEFAULT_INSETS.left + 20, DEFAULT_INSETS.bottom, DEFAULT_INSETS.right ));
			
			// Set after the radios, labels and check box are placed, so the extra width goes to
			// the cells added from here on.
			constraints.weightx = 1;
			DialogUtil.addUsingGBL(quadPanel, mToleranceField, constraints, 1, 1, 1, 1, anchor, DEFAULT_INSETS);
			DialogUtil.addUsingGBL(quadPanel, mMaxIterationsField, constraints, 1, 2, 1, 1, anchor, DEFAULT_INSETS);
			DialogUtil.addUsingGBL(quadPanel, mSeedCustomField, constraints, 1, 5, 1, 1, anchor, DEFAULT_INSETS);
			
			mNumberLabel = DialogUtil.createLabel(this, NUMBER_MC_SAMPLES);
			DialogUtil.addUsingGBL(
					quadPanel, mNumberLabel, 
					constraints, 0, 6, 2, 1, anchor, 
					new Insets(DEFAULT_INSETS.top, DEFAULT_INSETS.left + 20, DEFAULT_INSETS.bottom, DEFAULT_INSETS.right ));
			DialogUtil.addUsingGBL(quadPanel, mNumberField, constraints, 2, 6, 1, 1, anchor, DEFAULT_INSETS);
			mNumberLabel.setLabelFor(mNumberField);
			
			return quadPanel;
		}

		private void setFocusTraversalPolicy() {
			// Button groups are entered as single stops, followed by the text fields in screen
			// order and then each command button in panel order.
			Vector order = new Vector();
			order.add(mIntervalPercentageField);
			order.add(mMissingValuesGroup);
			order.add(mNumericMethodGroup);
			order.add(mToleranceField);
			order.add(mMaxIterationsField);
			order.add(mSetSeedCheck);
			order.add(mSeedCustomField);
			order.add(mNumberField);
			
			for(int i = 0, c = mCmdButtonPanel.getComponentCount(); i < c; i++){
				order.add(mCmdButtonPanel.getComponent(i));
			}
			this.setFocusTraversalPolicy(new DialogFocusTraversalPolicy(order, false));
		}
		
		/**
		 * Only emptiness is checked here; range limits are left to the text fields. With Monte
		 * Carlo selected, the check box unticked, an empty seed field and a sample count of 10000,
		 * the result is true, because an unused seed does not block Continue.
		 */
		private boolean canEnableContinue() {
			boolean b = (mIntervalPercentageField.getText().length() > 0);
			if(b && !mIsDistributionSelected) {
				if(mAdaptiveRadio.isSelected()) {
					b = (mToleranceField.getText().length() > 0) && (mMaxIterationsField.getText().length() > 0);
				}
				else {
					b = mSetSeedCheck.isSelected() ? (mSeedCustomField.getText().length() > 0) : true;
					if(b){
						b = mNumberField.getText().length() > 0;
					}
				}
			}
			return b;
		}
		
		public void itemStateChanged(ItemEvent e) {
			Object eventSource = e.getSource();
			if (eventSource == mMonteRadio || eventSource == mAdaptiveRadio){
				// Switching radios in a group fires DESELECTED on the old radio and SELECTED on
				// the new one, so acting only on SELECTED updates once per switch; both calls read
				// the current selection, so the order of the two events does not matter.
				if(e.getStateChange() == ItemEvent.SELECTED){
					onMonteRadio(mMonteRadio.isSelected());
					onAdaptiveRadio(mAdaptiveRadio.isSelected());
				}
			}
			else if (eventSource == mSetSeedCheck){
				// The check box is handled on both ticking and unticking, so the seed controls
				// follow it in both directions.
				onSetCustomSeed(mSetSeedCheck.isSelected());
			}
		}
		
		/**
		 * Any insert, removal or attribute change in the five watched fields recomputes the
		 * Continue state from scratch.
		 */
		public void insertUpdate(DocumentEvent e){
			enableContinue(canEnableContinue());
		}
		public void removeUpdate(DocumentEvent e) {
			enableContinue(canEnableContinue());
		}
		public void changedUpdate(DocumentEvent e) {
			enableContinue(canEnableContinue());
		}
	}
