/*
 * Presents a criteria subdialog for a Bayesian procedure that edits the credible interval level,
 * missing-value handling, random seed, tolerance, iteration limit, Monte Carlo sample count and
 * posterior sample count, and provides static methods that turn stored data-model values into
 * /MISSING and /CRITERIA syntax. The constructors run a fixed sequence: initVars creates the
 * controls, setupPanel lays them out and creates the numerical-method labels, then setDefaults
 * fills values, addListeners attaches listeners and the focus order is set. Three flags fixed at
 * construction decide which controls appear and are enabled: the log-linear case hides missing
 * values and Monte Carlo samples and shows a sort order group instead. Edits to any listened text
 * field recompute whether Continue is enabled, and the seed checkbox toggles the seed field.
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
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Criteria subdialog
 */
public class PearsonCriteriaSubDlg extends BaseSubDialog implements ItemListener , DocumentListener {
    /**
     * Accepts only values strictly between 0 and 100, because initVars makes both range ends
     * exclusive.
     */
    private FloatTextField mIntervalPercentageField;

    // Missing values controls
    private JRadioButton mPairwiseRadio , mListwiseRadio;
    /**
     * Makes the pairwise and listwise radios mutually exclusive; the focus policy treats it as one
     * stop, and it is added only when not in log-linear mode.
     */
    private SpssButtonGroup mMissingValuesGroup;

    // Posterior samples controls
    private JLabel mSimulatedLabel;
    private IntTextField mSimulatedField;

    // Numerical Method controls
    private JCheckBox mSetSeedCheck;
    private JLabel mSeedCustomLabel , mToleranceLabel , mMaxIterationsLabel , mNumberLabel;
    private IntTextField mSeedCustomField , mMaxIterationsField , mNumberField;
    private FloatTextField mToleranceField;

    /**
     * Fixed at construction. The Bayes factor flag disables posterior samples. The distribution
     * flag disables tolerance, iterations, sample count and the seed field. The log-linear flag
     * changes the layout, the tolerance default and the seed maximum.
     */
    private boolean mIsEstimateBayesFactorSelected , mIsDistributionSelected , mIsFromLogLinear;

    //	options controls
    private JRadioButton mAscendingRadio , mDescendingRadio;
    /**
     * Ascending and descending are exclusive; the group is laid out and placed in the focus order
     * only in log-linear mode.
     */
    private SpssButtonGroup mADGroup;

    private String mDialogHelpID;

    /**
     * Uses the fixed help ID; otherwise it runs the same construction sequence as the constructor
     * that takes a help ID.
     */
    public PearsonCriteriaSubDlg(BaseProcedureDialog parentDlg , String dlgTitle , boolean isEstimateBayesFactorSelected, boolean isDistributionSelected , boolean isFromLogLinear) {
        super(parentDlg , dlgTitle , true);
        mIsEstimateBayesFactorSelected = isEstimateBayesFactorSelected;
        mIsDistributionSelected = isDistributionSelected;
        mIsFromLogLinear = isFromLogLinear;

        initVars();
        setupPanel(getViewPanel() , isFromLogLinear);
        pack();

        // Must follow setupPanel, because setEnableStateForNumericMethod uses labels created in
        // createNumericalMethodPanel and they are null before then.
        setDefaults();
        // Listeners are attached after the defaults are filled in, so the initial setText calls do
        // not trigger Continue checks.
        addListeners();
        setFocusTraversalPolicy();
        setLocationRelativeTo(parentDlg);
        setDialogHelpID("idh_bayesian_pearson_criteria");
    }

    /**
     * Same construction sequence, but with a help ID supplied by the caller.
     */
    public PearsonCriteriaSubDlg(BaseProcedureDialog parentDlg , String dlgTitle , boolean isEstimateBayesFactorSelected, boolean isDistributionSelected , boolean isFromLogLinear, String helpID) {
        super(parentDlg , dlgTitle , true);
        mIsEstimateBayesFactorSelected = isEstimateBayesFactorSelected;
        mIsDistributionSelected = isDistributionSelected;
        mIsFromLogLinear = isFromLogLinear;

        initVars();
        setupPanel(getViewPanel() , isFromLogLinear);
        pack();

        setDefaults();
        addListeners();
        setFocusTraversalPolicy();
        setLocationRelativeTo(parentDlg);
        setDialogHelpID(helpID);
    }

    public String getDialogHelpID() {
        return mDialogHelpID;
    }

    public void setDialogHelpID(String helpID) {
        mDialogHelpID = helpID;
    }

    /**
     * Builds the /MISSING and /CRITERIA subcommand syntax.
     * @param dataModel
     * @param isDistributionSelected
     * @param isEstimateBayesFactorSelected
     * @return the syntax
     */
    public static String getCriteriaDlgSyntax(DialogDataModel dataModel , boolean isDistributionSelected , boolean isEstimateBayesFactorSelected) {
        // With an empty model and both flags false, the result is SCOPE=PAIRWISE followed by
        // CILEVEL=95 SEED=RANDOM MCSAMPLES=1000000 TOL=0.0001 MAXITER=2000 POSTSAMPLES=1000000,
        // each section ending in a newline.
        StringBuffer syntaxBuff = new StringBuffer();

        syntaxBuff.append(SyntaxUtil.getSubCommand("/MISSING SCOPE="));

        // When the key is absent, listwise counts as unselected, so the scope falls back to
        // PAIRWISE.
        Boolean obj = dataModel.containsBooleanKey("IDS_EXCLUDE_LISTWISE_RADIO") ? (Boolean)dataModel.getBoolean("IDS_EXCLUDE_LISTWISE_RADIO") : false;
        boolean listWiseDeleteSelected = ( obj != null ) ? obj.booleanValue() : false;
        syntaxBuff.append(listWiseDeleteSelected ? "LISTWISE" : "PAIRWISE" ).append("\n");

        // Passes false for the log-linear flag, so this path never emits ORDER and does emit
        // MCSAMPLES when distribution is not selected.
        addCriteriaSyntax(dataModel , syntaxBuff , isDistributionSelected , isEstimateBayesFactorSelected , false);
        syntaxBuff.append("\n");

        return syntaxBuff.toString();
    }


    /**
     * Appends the /CRITERIA options to the caller's buffer. Each value comes from the data model,
     * and a fixed fallback is used when the stored string is missing (or, for most options,
     * empty), so the output is complete even when the dialog was never opened.
     */
    public static void addCriteriaSyntax(DialogDataModel dataModel , StringBuffer syntaxBuff , boolean isDistributionSelected , boolean isEstimateBayesFactorSelected , boolean isFromLogLinear) {
        syntaxBuff.append(SyntaxUtil.getSubCommand("/CRITERIA"));

        // interval percentage
        String s = (dataModel.getString("IDS_INTERVAL_PERCENTAGE_LABEL") != null) ? dataModel.getString("IDS_INTERVAL_PERCENTAGE_LABEL") : "95";
        // The 95 fallback applies only when the value is null; any other stored string is appended
        // as it stands.
        syntaxBuff.append(" CILEVEL=").append(s);

        // seed, set a custom seed
        Boolean obj = dataModel.getBoolean("IDS_SET_CUSTOM_SEED");
        boolean setSeedSelected = (obj != null) ? obj.booleanValue() : false;
        s = dataModel.getString("IDS_MCA_SEED_CUSTOM_LABEL");
        // A custom seed is written only when the checkbox state is stored as true and the seed
        // text is non-empty; otherwise RANDOM is used.
        syntaxBuff.append(" SEED=").append((setSeedSelected && s != null && s.length() > 0) ? s : "RANDOM");

        // These options are omitted when distribution is selected, which matches the controls that
        // setEnableStateForNumericMethod disables in that case.
        if (!isDistributionSelected) {
            // MonteCarloSamples
            if (!isFromLogLinear)	// loglinear does not support this
            {
                s = dataModel.getString("IDS_NUMBER_MC_SAMPLES_LABEL");
                syntaxBuff.append(" MCSAMPLES=").append((s != null && s.length() > 0) ? s : "1000000");
            }

            // Tolerance
            s = dataModel.getString("IDS_TOLERANCE_LABEL");
            // The tolerance fallback depends on mode: 0.000001 for log-linear and 0.0001
            // otherwise, the same values setDefaults places in the field.
            syntaxBuff.append(" TOL=").append( (s != null && s.length() > 0) ? s : (isFromLogLinear ? "0.000001" : "0.0001" ));

            // MaxIterations
            s = dataModel.getString("IDS_MAX_ITERATIONS_LABEL");
            syntaxBuff.append(" MAXITER=").append((s != null && s.length() > 0) ? s : "2000");
        }

        // PosteriorSamples
        if (!isEstimateBayesFactorSelected) {
            s = dataModel.getString("IDS_PEARSON_CORR_CRITERIA_SIMULATED");
            syntaxBuff.append(" POSTSAMPLES=").append((s != null && s.length() > 0) ? s : "1000000");
        }

        // options
        if (isFromLogLinear) {
            // ORDER falls back to ASCENDING when the key is absent. For example, in log-linear
            // mode with an empty model, Bayes factor selected and distribution not selected, the
            // options are CILEVEL=95 SEED=RANDOM TOL=0.000001 MAXITER=2000 ORDER=ASCENDING.
            Boolean print = dataModel.containsBooleanKey("IDS_LOG_LINEAR_PRINT_ASCENDING") ? (Boolean)dataModel.getBoolean("IDS_LOG_LINEAR_PRINT_ASCENDING") : true;
            syntaxBuff.append(" ORDER=").append(print ? "ASCENDING" : "DESCENDING");
        }
    }

    private void initVars() {
        // interval percentage
        mIntervalPercentageField = new FloatTextField(0 , 100 , 1 , true);
        // Excluding both ends means that 0 and 100 themselves are out of range.
        mIntervalPercentageField.setIncludeMinRange(false);
        mIntervalPercentageField.setIncludeMaxRange(false);
        mIntervalPercentageField.setColumns(8);
        mIntervalPercentageField.setAction(new TextFieldAction(mParentDlg , "IDS_INTERVAL_PERCENTAGE_LABEL"));

        //	missing values group controls
        mPairwiseRadio = new JRadioButton(new ToggleButtonAction(this , "IDS_PEARSON_CORR_CRITERIA_PAIRWISE"));
        mListwiseRadio = new JRadioButton(new ToggleButtonAction(this , "IDS_EXCLUDE_LISTWISE_RADIO"));
        mMissingValuesGroup = new SpssButtonGroup();
        mMissingValuesGroup.add(mPairwiseRadio);
        mMissingValuesGroup.add(mListwiseRadio);

        // seed controls, set a custom seed
        mSetSeedCheck = new JCheckBox(new ToggleButtonAction(this , "IDS_SET_CUSTOM_SEED"));
        mSeedCustomLabel = DialogUtil.createLabel(this , "IDS_MCA_SEED_CUSTOM_LABEL");
        // Seed values run from 1 up to Integer.MAX_VALUE in log-linear mode, and up to 2000000000
        // otherwise.
        mSeedCustomField = new IntTextField(1 , mIsFromLogLinear ? Integer.MAX_VALUE : 2000000000 , true);
        mSeedCustomField.setAction(new TextFieldAction(mParentDlg , "IDS_MCA_SEED_CUSTOM_LABEL"));
        mSeedCustomField.setColumns(8);
        mSeedCustomLabel.setLabelFor(mSeedCustomField);

        //	tolerance controls
        mToleranceField = new FloatTextField(Double.MIN_VALUE , .001 , 5 , false);
        mToleranceField.setAction(new TextFieldAction(mParentDlg , "IDS_TOLERANCE_LABEL"));
        mToleranceField.setColumns(8);

        //	maximum iterations controls
        mMaxIterationsField = new IntTextField(1 , Integer.MAX_VALUE , true);
        mMaxIterationsField.setAction(new TextFieldAction(mParentDlg , "IDS_MAX_ITERATIONS_LABEL"));
        mMaxIterationsField.setColumns(8);

        //	number of samples controls
        mNumberField = new IntTextField(1000 , 1000000 , true);
        mNumberField.setAction(new TextFieldAction(mParentDlg , "IDS_NUMBER_MC_SAMPLES_LABEL"));
        mNumberField.setColumns(8);

        //	posterior samples controls
        mSimulatedLabel = DialogUtil.createLabel(this , "IDS_PEARSON_CORR_CRITERIA_SIMULATED");
        mSimulatedField = new IntTextField(1000 , 1000000 , true);
        mSimulatedField.setAction(new TextFieldAction(mParentDlg , "IDS_PEARSON_CORR_CRITERIA_SIMULATED"));
        mSimulatedField.setColumns(8);
        mSimulatedLabel.setLabelFor(mSimulatedField);

        // order group controls
        mAscendingRadio = new JRadioButton(new ToggleButtonAction(this , "IDS_LOG_LINEAR_PRINT_ASCENDING"));
        mDescendingRadio = new JRadioButton(new ToggleButtonAction(this , "IDS_LOG_LINEAR_PRINT_DESCENDING"));
        mADGroup = new SpssButtonGroup();
        mADGroup.add(mAscendingRadio);
        mADGroup.add(mDescendingRadio);
    }

    /**
     * Only the missing-value radios and the seed checkbox get item events, and itemStateChanged
     * acts only on the checkbox. The order radios have no listener here.
     */
    private void addListeners() {
        mPairwiseRadio.addItemListener(this);
        mListwiseRadio.addItemListener(this);
        mSetSeedCheck.addItemListener(this);
        mIntervalPercentageField.getDocument().addDocumentListener(this);
        mSeedCustomField.getDocument().addDocumentListener(this);
        mToleranceField.getDocument().addDocumentListener(this);
        mMaxIterationsField.getDocument().addDocumentListener(this);
        mNumberField.getDocument().addDocumentListener(this);
        mSimulatedField.getDocument().addDocumentListener(this);
    }

    private void setDefaults() {
        mIntervalPercentageField.setText("95");
        mPairwiseRadio.setSelected(true);
        mToleranceField.setText(mIsFromLogLinear ? "0.000001" : "0.0001");
        mMaxIterationsField.setText("2000");
        mSeedCustomField.setText("2000000");
        mNumberField.setText("10000");
        mSimulatedField.setText("10000");
        // Runs after the fields are filled, and the enable state of the seed field follows the
        // selection the checkbox holds at this point.
        setEnableStateForNumericMethod();

        mAscendingRadio.setSelected(true);
    }

    /**
     * Disable numerical method controls if select distribution
     * Disable posterior samples if select Bayes Factor
     */
    private void setEnableStateForNumericMethod() {
        boolean enable;

        enable = !mIsDistributionSelected;
        mToleranceLabel.setEnabled(enable);
        mToleranceField.setEnabled(enable);
        mMaxIterationsLabel.setEnabled(enable);
        mMaxIterationsField.setEnabled(enable);
        mNumberLabel.setEnabled(enable);
        mNumberField.setEnabled(enable);

        enable = !mIsEstimateBayesFactorSelected;
        mSimulatedLabel.setEnabled(enable);
        mSimulatedField.setEnabled(enable);

        // The seed field is enabled only when distribution is not selected and the checkbox is
        // checked; the checkbox itself stays enabled.
        onSetCustomSeed((  !mIsDistributionSelected && mSetSeedCheck.isSelected() ));
    }

    /**
     * Set enable state for seed controls
     *
     * @param set
     */
    private void onSetCustomSeed(boolean set) {
        mSeedCustomLabel.setEnabled(set);
        mSeedCustomField.setEnabled(set);
    }

    // --------------------------------------------------------------------------------------
    // general setup methods section
    // --------------------------------------------------------------------------------------
    private void setupPanel(JPanel viewPanel , boolean fromLogLinear) {
        // Rows in viewPanel are: 0 for the interval, 1 for missing values (not log-linear), 1 or 2
        // for the numerical method, and 3 for order (log-linear only). In that case row 2 stays
        // empty, and GridBagLayout gives it no height.
        Insets controlsInsets = DialogUtil.getStandardControlInsets();
        GridBagConstraints gbc = new GridBagConstraints();
        int componentGroupGap = DialogUtil.getComponentGroupGap();
        Insets panelInsets = new Insets(componentGroupGap / 2 , 0 , componentGroupGap / 2 , 0);

        gbc.weighty = 1.0;
        int anchor = GridBagConstraints.FIRST_LINE_START;

        JPanel tmpPanel = new JPanel(new GridBagLayout());
        mIntervalPercentageField.setPreferredSize(new Dimension(100 , 26));
        mIntervalPercentageField.setMinimumSize(new Dimension(70 , 26));
        JLabel lbl = DialogUtil.createLabel(this, "IDS_INTERVAL_PERCENTAGE_LABEL");
        DialogUtil.addUsingGBL(tmpPanel, lbl , gbc , 0 , 0 , 1 , 1 , anchor, controlsInsets);
        DialogUtil.addUsingGBL(tmpPanel , mIntervalPercentageField , gbc , 1 , 0 , 1 , 1 , anchor, controlsInsets);
        DialogUtil.addUsingGBL(viewPanel , tmpPanel , gbc , 0 , 0 , 1 , 1 , anchor, panelInsets);
        lbl.setLabelFor(mIntervalPercentageField);

        // Set after the interval row is added, so only the titled panels below stretch to fill the
        // width.
        gbc.weightx = 1.0;
        gbc.fill = GridBagConstraints.BOTH;

        if (!fromLogLinear) {
            // missing values panel
            tmpPanel = new JPanel();
            tmpPanel.setBorder(BorderFactory.createTitledBorder(getResString("IDS_MISSING_VALUES_TITLE")));
            tmpPanel.setLayout(new BoxLayout(tmpPanel , BoxLayout.Y_AXIS));
            tmpPanel.add(mPairwiseRadio);
            tmpPanel.add(mListwiseRadio);
            // Adds a one-pixel gap below the listwise radio inside the titled border.
            tmpPanel.add(Box.createVerticalStrut(1));
            DialogUtil.addUsingGBL(viewPanel , tmpPanel , gbc , 0 , 1 , 1 , 1 , anchor, panelInsets);
        }

        // numerical method panel
        tmpPanel = createNumericalMethodPanel();
        tmpPanel.setBorder(BorderFactory.createTitledBorder(getResString("IDS_NUMERICAL_METHOD_TITLE")));
        DialogUtil.addUsingGBL(viewPanel , tmpPanel , gbc , 0 , fromLogLinear ? 1 : 2 , 1 , 1 , anchor, panelInsets);


        //	log linear options panel
        if (fromLogLinear) {
            tmpPanel = new JPanel(new FlowLayout(FlowLayout.LEADING , 20 , 0));
            tmpPanel.setBorder(BorderFactory.createTitledBorder(getResString("IDS_LOG_LINEAR_PRINT_FORMAT_GROUP")));
            tmpPanel.add(mAscendingRadio);
            tmpPanel.add(mDescendingRadio);
            DialogUtil.addUsingGBL(viewPanel , tmpPanel , gbc , 0 , 3 , 1 , 1 , anchor, panelInsets);
        }
    }

    /**
     * Create numerical method panel
     *
     * @return the panel
     */
    private JPanel createNumericalMethodPanel() {
        // Creates the labels that setEnableStateForNumericMethod later toggles, so this must run
        // before setDefaults.
        mToleranceLabel = DialogUtil.createLabel(this, "IDS_TOLERANCE_LABEL");
        mToleranceLabel.setLabelFor(mToleranceField);

        mMaxIterationsLabel = DialogUtil.createLabel(this, "IDS_MAX_ITERATIONS_LABEL");
        mMaxIterationsLabel.setLabelFor(mMaxIterationsField);

        mNumberLabel = DialogUtil.createLabel(this, "IDS_NUMBER_MC_SAMPLES_LABEL");
        mNumberLabel.setLabelFor(mNumberField);

        mSeedCustomField.setPreferredSize(new Dimension(100 , 26));
        mSeedCustomField.setMinimumSize(new Dimension(70 , 26));

        int rowIdx = 0;
        JPanel panel = new JPanel(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        Insets controlsInsets = (Insets)DialogUtil.getStandardControlInsets().clone();
        int anchor = GridBagConstraints.FIRST_LINE_START;

        // Labels are placed at rowIdx plus an offset before the fields advance rowIdx. Trace: the
        // checkbox is at row 0 and rowIdx becomes 1. The seed label and field go in row 1,
        // tolerance in row 2 and max iterations in row 3. Samples go in row 4 if not log-linear,
        // and the simulated row then lands in row 5 (row 4 in log-linear mode).
        DialogUtil.addUsingGBL(panel , mSetSeedCheck , gbc , 0 , rowIdx++ , 3 , 1 , anchor, new Insets(controlsInsets.top, controlsInsets.left, controlsInsets.bottom, controlsInsets.right));
        // The extra 40-pixel left inset indents the seed label under its checkbox.
        DialogUtil.addUsingGBL(panel , mSeedCustomLabel , gbc , 0 , rowIdx , 1 , 1 , anchor, new Insets(controlsInsets.top, controlsInsets.left + 40, controlsInsets.bottom, controlsInsets.right));
        DialogUtil.addUsingGBL(panel , mToleranceLabel , gbc , 0 , rowIdx + 1 , 2 , 1 , anchor, controlsInsets);
        DialogUtil.addUsingGBL(panel , mMaxIterationsLabel , gbc , 0 , rowIdx + 2 , 2 , 1 , anchor, controlsInsets);

        // The seed field sits in column 1 with the default zero weight and no fill, so it keeps
        // its preferred width. The tolerance and iteration fields use column 2 because their
        // labels span two columns.
        DialogUtil.addUsingGBL(panel , mSeedCustomField , gbc , 1 , rowIdx++ , 1 , 1 , anchor, controlsInsets);
        // From here on, fields get horizontal weight and fill, so extra width goes to the input
        // boxes in column 2.
        gbc.weightx = 1.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        DialogUtil.addUsingGBL(panel , mToleranceField , gbc , 2 , rowIdx++ , 1 , 1 , anchor, controlsInsets);
        DialogUtil.addUsingGBL(panel , mMaxIterationsField , gbc , 2 , rowIdx++ , 1 , 1 , anchor, controlsInsets);

        if (!mIsFromLogLinear) {
            // Labels get zero weight so that they do not compete with the fields for extra width.
            gbc.weightx = 0;
            DialogUtil.addUsingGBL(panel , mNumberLabel , gbc , 0 , rowIdx , 2 , 1 , anchor, controlsInsets);
            gbc.weightx = 1.0;
            DialogUtil.addUsingGBL(panel , mNumberField , gbc , 2 , rowIdx++ , 1 , 1 , anchor, controlsInsets);
        }

        gbc.weightx = 0.0;
        DialogUtil.addUsingGBL(panel , mSimulatedLabel , gbc , 0 , rowIdx , 2 , 1 , anchor, controlsInsets);
        gbc.weightx = 1.0;
        DialogUtil.addUsingGBL(panel , mSimulatedField , gbc , 2 , rowIdx++ , 1 , 1 , anchor, controlsInsets);

        return panel;
    }


    // Set focus traversal policy for the Components in the dialog
    private void setFocusTraversalPolicy() {
        // The order follows the visual layout. Each button group is one entry, and the command
        // buttons from the base dialog's panel come last.
        Vector order = new Vector();

        order.add(mIntervalPercentageField);
        if (!mIsFromLogLinear)
            order.add(mMissingValuesGroup);
        order.add(mSetSeedCheck);
        order.add(mSeedCustomField);
        order.add(mToleranceField);
        order.add(mMaxIterationsField);
        if (!mIsFromLogLinear)
            order.add(mNumberField);
        order.add(mSimulatedField);
        if (mIsFromLogLinear)
            order.add(mADGroup);

        // Add in the base class command buttons
        for (int i=0 ; i < mCmdButtonPanel.getComponentCount() ; i++)
            order.add(mCmdButtonPanel.getComponent(i));

        setFocusTraversalPolicy(new DialogFocusTraversalPolicy(order , false));
    }

    // This is used to determine whether the continue button should be enabled.
    private boolean canEnableContinue() {
        // Checks only that each enabled field is non-empty; ranges are not tested here. Fields
        // disabled by the distribution or Bayes factor flags are skipped, so blanking them cannot
        // block Continue.
        boolean canEnable = true;
        // mIntervalPercentageField
        canEnable = (mIntervalPercentageField.getText().length() > 0);
        // mSeedCustomField
        if (canEnable && mSetSeedCheck.isSelected())
            canEnable = (mSeedCustomField.getText().length() > 0);
        // mToleranceField, mMaxIterationsField
        if (canEnable && !mIsDistributionSelected) {
            canEnable = (mToleranceField.getText().length() > 0);
            if (canEnable)
                canEnable = (mMaxIterationsField.getText().length() > 0);
            // mNumberField
            if (canEnable)
                canEnable = (mNumberField.getText().length() > 0);

        }
        // mSimulatedField
        if (canEnable && !mIsEstimateBayesFactorSelected)
            canEnable = (mSimulatedField.getText().length() > 0);

        return canEnable;
    }

    // --------------------------------------------------------------------------------------
    // DocumentListener methods section
    // --------------------------------------------------------------------------------------
    public void insertUpdate(DocumentEvent e) {
        // Every insert, remove or attribute change in a listened field re-evaluates the whole
        // dialog, so Continue always reflects the current text of all fields.
        boolean canEnable = canEnableContinue();
        enableContinue(canEnable);
    }

    public void removeUpdate(DocumentEvent e) {
        boolean canEnable = canEnableContinue();
        enableContinue(canEnable);
    }

    public void changedUpdate(DocumentEvent e) {
        boolean canEnable = canEnableContinue();
        enableContinue(canEnable);
    }
    // --------------------------------------------------------------------------------------
    // ItemListener methods section
    // --------------------------------------------------------------------------------------
    /**
     * ItemListener interface implemented method which is invoked when the checkbox/radiobutton value changes.
     */
    public void itemStateChanged(ItemEvent e) {
        // Only the seed checkbox is handled. It enables or disables the seed label and field from
        // its own state alone, without checking the distribution flag.
        Object obj = e.getSource();
        if (obj == mSetSeedCheck)
            onSetCustomSeed(mSetSeedCheck.isSelected());

    }
}
