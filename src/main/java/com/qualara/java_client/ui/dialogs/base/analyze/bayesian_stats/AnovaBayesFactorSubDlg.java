/*
 * Lets the user pick one of four Bayes factor computation methods with radio buttons, and enables
 * only the numeric parameter field that belongs to the selected method. Radio actions and text
 * edits both pass through onComputationRadios, which sets which fields are enabled, and
 * canEnableContinue, which controls the Continue button. The constructor flag mIsDistRadioSelected
 * disables every radio, and through onComputationRadios every parameter field too. The static
 * getByesFactorSyntax reads only the DialogDataModel and turns the stored selection and parameter
 * strings into an /ESTBF subcommand with a COMPUTATION keyword.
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

import java.awt.BorderLayout;
import java.awt.FocusTraversalPolicy;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

public class AnovaBayesFactorSubDlg extends BaseSubDialog implements ListDataListener,
        DocumentListener {

    private JRadioButton mZelinerSiowRadio;
    private JRadioButton mZelinerRadio;
    private JRadioButton mHyperRadio;
    private JRadioButton mRounderRadio;

    /**
     * Makes the four computation radios mutually exclusive, and serves as a single stop in the
     * focus order built by setFocusTraversalPolicy.
     */
    private SpssButtonGroup mCompRadioGroup;

    // G-prior value for Zeliner
    private JLabel mGPriorValueLabel;
    private FloatTextField mGPriorValueField;

    // Scale parameter for Rounder
    private JLabel mScaleParamLabel;
    private FloatTextField mScaleParamField;

    // Shape parameter for Hyper
    private JLabel mShapeParamLabel;
    private FloatTextField mShapeParamField;

    // used to check whether just distribution is selected
    private boolean mIsDistRadioSelected;

    /**
     * Constructor
     *
     * @param dialog Parent dialog, modal
     */
    public AnovaBayesFactorSubDlg(BaseProcedureDialog dialog, String titleResourceString,
            boolean inIsDistRadioSelected) {
        super(dialog, titleResourceString, true);
        // The flag must be stored before setDefaults runs, because onEntry reads it to decide
        // whether the radios are enabled.
        mIsDistRadioSelected = inIsDistRadioSelected;
        // setDefaults works on the radios and fields, so they must already exist by the time the
        // constructor reaches this call.
        this.setDefaults();
        setLocationRelativeTo(dialog);
    }

    /**
     * @return ID string of help file context-sensitive help topic ID for this dialog
     */
    @Override
    public String getDialogHelpID() {
        return "idh_bayesian_anova_bayes";
    }

    @Override
    protected void init() {
        // Order matters here: components are created first, then laid out, then the window is
        // sized, and the focus order is built last from the finished controls and command buttons.
        super.init();
        this.initVars();
        this.setupPanel(this.getViewPanel());
        this.pack();

        setFocusTraversalPolicy();
    }

    protected void initVars() {

        mZelinerSiowRadio = new JRadioButton(new ToggleButtonAction(this, "IDS_BULR_BF_ZELINER_SIOW") {

            @Override
            public void actionPerformed(ActionEvent e) {
                // Each radio first updates which parameter field is enabled, then re-checks
                // Continue against the field that now belongs to the selected method.
                onComputationRadios();
                enableContinue(canEnableContinue());
            }

        });

        mZelinerRadio = new JRadioButton(new ToggleButtonAction(this, "IDS_BULR_BF_ZELINER") {

            @Override
            public void actionPerformed(ActionEvent e) {
                onComputationRadios();
                enableContinue(canEnableContinue());
            }

        });

        mHyperRadio = new JRadioButton(new ToggleButtonAction(this, "IDS_BULR_BF_HYPER") {

            @Override
            public void actionPerformed(ActionEvent e) {
                onComputationRadios();
                enableContinue(canEnableContinue());
            }

        });

        mRounderRadio = new JRadioButton(new ToggleButtonAction(this, "IDS_BULR_BF_ROUNDER") {

            @Override
            public void actionPerformed(ActionEvent e) {
                onComputationRadios();
                enableContinue(canEnableContinue());
            }

        });

        mGPriorValueLabel = DialogUtil.createLabel(this, "IDS_BULR_BF_GPRIOR_VALUE");
        mGPriorValueField = new FloatTextField((double) 0, Double.NaN, 5, true);
        mGPriorValueField.setIncludeMinRange(false);
        mGPriorValueField.setColumns(8);
        mGPriorValueField.setAction(new TextFieldAction(this.mParentDlg, "IDS_BULR_BF_GPRIOR_VALUE"));
        mGPriorValueLabel.setLabelFor(mGPriorValueField);
        mGPriorValueField.getDocument().addDocumentListener(this);

        mScaleParamLabel = DialogUtil.createLabel(this, "IDS_INF_SCALE_PARAM");
        mScaleParamField = new FloatTextField((double) 0, Double.NaN, 5, true);
        mScaleParamField.setIncludeMinRange(false);
        mScaleParamField.setColumns(8);
        mScaleParamField.setAction(new TextFieldAction(this.mParentDlg, "IDS_INF_SCALE_PARAM"));
        mScaleParamLabel.setLabelFor(mScaleParamField);
        mScaleParamField.getDocument().addDocumentListener(this);

        mShapeParamLabel = DialogUtil.createLabel(this, "IDS_INDEPT_FACTOR_SHAPE");
        mShapeParamField = new FloatTextField((double) 2, 4, 5, true);
        mShapeParamField.setIncludeMinRange(false);
        mShapeParamField.setIncludeMaxRange(true);
        mShapeParamField.setColumns(8);
        mShapeParamField.setAction(new TextFieldAction(this.mParentDlg, "IDS_INDEPT_FACTOR_SHAPE"));
        mShapeParamField.getDocument().addDocumentListener(this);
        mShapeParamLabel.setLabelFor(mShapeParamField);

        // The group lets only one radio be selected at a time, which getByesFactorSyntax relies on
        // when it tests the stored flags in a fixed order.
        mCompRadioGroup = new SpssButtonGroup();
        mCompRadioGroup.add(mZelinerSiowRadio);
        mCompRadioGroup.add(mZelinerRadio);
        mCompRadioGroup.add(mHyperRadio);
        mCompRadioGroup.add(mRounderRadio);

    }

    /**
     * Load the dialog state
     *
     * @param model Data source for loading values
     */
    @Override
    protected void loadState(DialogDataModel model) {
        super.loadState(model);
        // Reapplies the radio enablement and parameter field state after the base class has loaded
        // values, so the fields follow whichever radio the loaded state selected.
        this.onEntry();
    }

    /**
     * Return the syntax corresponding to the current state of the dialog
     *
     * @param model Data source for extracting values
     * @param suppressSyntax whether to return empty syntax
     * @return syntax corresponding to the current state of the dialog
     */

    static public String getByesFactorSyntax(DialogDataModel model, boolean suppressSyntax) {

        // A suppressed request yields an empty string with no leading newline, so callers can
        // append the result unconditionally.
        if (suppressSyntax) {
            return ("");
        }

        StringBuffer syntax = new StringBuffer();
        syntax.append("\n");

        /* ESTBF subcommand */
        syntax.append(SyntaxUtil.getSubCommand("/ESTBF"));

        // A missing ZELINER_SIOW key counts as selected, so a model with none of these keys
        // produces COMPUTATION=JZS.
        Boolean zelinerSiow = true;
        if (model.containsBooleanKey("IDS_BULR_BF_ZELINER_SIOW")) {
            zelinerSiow = model.getBoolean("IDS_BULR_BF_ZELINER_SIOW").booleanValue();
        }
        Boolean zeliner = false;
        if (model.containsBooleanKey("IDS_BULR_BF_ZELINER")) {
            zeliner = model.getBoolean("IDS_BULR_BF_ZELINER").booleanValue();
        }
        Boolean hyper = false;
        if (model.containsBooleanKey("IDS_BULR_BF_HYPER")) {
            hyper = model.getBoolean("IDS_BULR_BF_HYPER").booleanValue();
        }

        // The parameter strings are read whatever the selection is, but only the one for the
        // chosen method is written out.
        String gPriorValue = model.getString("IDS_BULR_BF_GPRIOR_VALUE");
        String shapeParam = model.getString("IDS_INDEPT_FACTOR_SHAPE");
        String scalParam = model.getString("IDS_INF_SCALE_PARAM");

        syntax.append(" COMPUTATION=");
        // The flags are tested in a fixed order and the first true one wins. The Rounder branch is
        // taken only when the other three are all false, and no Rounder key is ever read.
        if (zelinerSiow) {
            syntax.append("JZS");
        }
        else if (zeliner) {
            syntax.append("ZELLNER");
            syntax.append("(");
            syntax.append(gPriorValue);
            syntax.append(")");
        }
        else if (hyper) {
            syntax.append("HYPER");
            syntax.append("(");
            // An empty or missing shape value falls back to 3, the same default setDefaults puts
            // in the field. For example, hyper=true with an empty shape gives
            // COMPUTATION=HYPER(3).
            syntax.append(((shapeParam != null) && (shapeParam.length() > 0)) ? shapeParam : "3");
            syntax.append(")");

        }
        else /* Rounder */{
            syntax.append("ROUDER");
            syntax.append("(");
            // An empty or missing scale value falls back to 1, matching the scale field default.
            // For example, all three flags false with scale "0.5" gives COMPUTATION=ROUDER(0.5).
            syntax.append(((scalParam != null) && (scalParam.length() > 0)) ? scalParam : "1");
            syntax.append(")");
        }

        return syntax.toString();
    }

    /**
     * Set defaults
     */
    private void setDefaults() {
        // onEntry runs first so the radios' enabled state is set before a selection is made, and
        // onComputationRadios runs last so the field states reflect the newly selected radio.
        this.onEntry();

        mZelinerSiowRadio.setSelected(true);
        // The g-prior field starts empty, so if the user picks its radio, Continue stays disabled
        // until a value is typed.
        mGPriorValueField.setText("");

        mShapeParamField.setText("3");
        mScaleParamField.setText("1");

        onComputationRadios();
    }

    private void onEntry() {
        // When mIsDistRadioSelected is true, all four radios are disabled, and onComputationRadios
        // then disables every parameter field as well.
        mZelinerSiowRadio.setEnabled(!mIsDistRadioSelected);
        mZelinerRadio.setEnabled(!mIsDistRadioSelected);
        mHyperRadio.setEnabled(!mIsDistRadioSelected);
        mRounderRadio.setEnabled(!mIsDistRadioSelected);

        onComputationRadios();
    }

    private void setupPanel(JPanel inPanel) {
        inPanel.setLayout(new BorderLayout());
        inPanel.add(this.createCompPanel(), BorderLayout.CENTER);
    }

    private JPanel createCompPanel() {
        GridBagConstraints gridConstraints = new GridBagConstraints();
        JPanel compPanel = new JPanel(new GridBagLayout());
        compPanel.setBorder(BorderFactory.createTitledBorder(this
                .getResString("IDS_BULR_BF_COMPUTATION_GROUP")));
        Insets compInsets = DialogUtil.getStandardControlInsets();
        // Cloned so that adding 20 to the left inset indents only the parameter labels and leaves
        // the shared standard insets unchanged.
        Insets inIndentedInsets = (Insets) compInsets.clone();
        inIndentedInsets.left += 20;
        gridConstraints.weightx = 1.0;
        gridConstraints.fill = GridBagConstraints.HORIZONTAL;
        int labelAnchor = GridBagConstraints.FIRST_LINE_START;
        int fieldAnchor = GridBagConstraints.FIRST_LINE_START;

        // In the first column, ZelinerSiow sits at row 0 and Zeliner at row 2, with the g-prior
        // label and field at row 3. Row 1 of column 0 stays empty so each parameter row lines up
        // with a second-column row.
        DialogUtil.addUsingGBL(compPanel, mZelinerSiowRadio, gridConstraints, 0, 0, 2, 1,
                GridBagConstraints.FIRST_LINE_START, compInsets);

        DialogUtil.addUsingGBL(compPanel, mZelinerRadio, gridConstraints, 0, 2, 2, 1,
                GridBagConstraints.FIRST_LINE_START, compInsets);

        DialogUtil.addUsingGBL(compPanel, mGPriorValueLabel, gridConstraints, 0, 3, 1, 1,
                labelAnchor, inIndentedInsets);

        DialogUtil.addUsingGBL(compPanel, mGPriorValueField, gridConstraints, 1, 3, 1, 1,
                fieldAnchor, compInsets);

        // Second column of radios and labels is shifted further right
        Insets secondColumnInsets = (Insets) compInsets.clone();
        secondColumnInsets.left += 10;
        // A fresh copy is taken so that the object already handed over for the first-column label
        // is not changed afterward. Second-column labels end up 30 pixels beyond the standard left
        // inset, against 20 in the first column.
        inIndentedInsets = (Insets) inIndentedInsets.clone();
        inIndentedInsets.left += 10;

        DialogUtil.addUsingGBL(compPanel, mHyperRadio, gridConstraints, 2, 0, 2, 1,
                GridBagConstraints.FIRST_LINE_START, secondColumnInsets);

        DialogUtil.addUsingGBL(compPanel, mShapeParamLabel, gridConstraints, 2, 1, 1, 1,
                labelAnchor, inIndentedInsets);

        DialogUtil.addUsingGBL(compPanel, mShapeParamField, gridConstraints, 3, 1, 1, 1,
                fieldAnchor, compInsets);

        DialogUtil.addUsingGBL(compPanel, mRounderRadio, gridConstraints, 2, 2, 2, 1,
                GridBagConstraints.FIRST_LINE_START, secondColumnInsets);

        DialogUtil.addUsingGBL(compPanel, mScaleParamLabel, gridConstraints, 2, 3, 1, 1,
                labelAnchor, inIndentedInsets);

        // gridConstraints is shared by every add, and this is the last one, so only the bottom row
        // gets the extra vertical weight that pushes the controls to the top.
        gridConstraints.weighty = 1;
        DialogUtil.addUsingGBL(compPanel, mScaleParamField, gridConstraints, 3, 3, 1, 1,
                fieldAnchor, compInsets);

        return compPanel;
    }

    private void onComputationRadios() {

        // A field is enabled only when its radio is both enabled and selected, so a selected but
        // disabled radio still leaves its field disabled.
        boolean enableIt = mZelinerRadio.isEnabled() && mZelinerRadio.isSelected();
        mGPriorValueLabel.setEnabled(enableIt);
        mGPriorValueField.setEnabled(enableIt);

        enableIt = mHyperRadio.isEnabled() && mHyperRadio.isSelected();
        mShapeParamLabel.setEnabled(enableIt);
        mShapeParamField.setEnabled(enableIt);

        enableIt = mRounderRadio.isEnabled() && mRounderRadio.isSelected();
        mScaleParamLabel.setEnabled(enableIt);
        mScaleParamField.setEnabled(enableIt);

    }

    /**
     * Only checks that the selected method's field is non-empty. ZelinerSiow has no parameter, so
     * selecting it always returns true. Range checks are left to the field itself.
     */
    private boolean canEnableContinue() {

        boolean result = true;
        if (mZelinerRadio.isSelected()) {
            result = (mGPriorValueField.getText().length() > 0);
        }
        else if (mHyperRadio.isSelected()) {
            result = (mShapeParamField.getText().length() > 0);
        }
        else if (mRounderRadio.isSelected()) {
            result = (mScaleParamField.getText().length() > 0);
        }

        return result;
    }

    /**
     * The focus traversal policy is set such that it follows the layout order and not the order of
     * the components in the container
     */
    private void setFocusTraversalPolicy() {
        final Vector traversableCtrlList = new Vector();
        // The radio group is added as one entry, followed by the three fields in column order and
        // then each command button in panel order. This gives the tab sequence, rather than the
        // order in which components were added to the container.
        traversableCtrlList.add(mCompRadioGroup);
        traversableCtrlList.add(mGPriorValueField);
        traversableCtrlList.add(mShapeParamField);
        traversableCtrlList.add(mScaleParamField);

        // Get and add the buttons from the command button panel
        final int commandCnt = this.mCmdButtonPanel.getComponentCount();
        for (int index = 0; index < commandCnt; ++index) {
            traversableCtrlList.add(this.mCmdButtonPanel.getComponent(index));
        }

        FocusTraversalPolicy policy = new DialogFocusTraversalPolicy(traversableCtrlList, false);
        setFocusTraversalPolicy(policy);
    }

    // =====================================================================
    // Listeners follow...
    // =====================================================================

    @Override
    public void insertUpdate(DocumentEvent e) {
        // Any edit to one of the three parameter fields re-checks Continue, because emptying the
        // active field must disable it at once.
        enableContinue(canEnableContinue());
    }

    @Override
    public void removeUpdate(DocumentEvent e) {
        enableContinue(canEnableContinue());
    }

    @Override
    public void changedUpdate(DocumentEvent e) {
        enableContinue(canEnableContinue());
    }

    @Override
    public void intervalAdded(ListDataEvent e) {
        // List additions and removals re-check Continue in the same way as text edits.
        enableContinue(canEnableContinue());
    }

    @Override
    public void intervalRemoved(ListDataEvent e) {
        enableContinue(canEnableContinue());
    }

    @Override
    public void contentsChanged(ListDataEvent e) {
    }
}
