/*
 * Sub-dialog for two positive prior parameters, shape and scale, each in a text field that starts
 * at 2. Each field gets a TextFieldAction built on the parent dialog and its key. Document
 * listeners on both fields keep Continue enabled only while both hold text. The static
 * getBPPriorsDlgSyntax reads the same keys from a settings model, not from the live fields.
 */
package com.qualara.java_client.ui.dialogs.base.analyze.bayesian_stats;

import com.qualara.java_client.ui.dialogs.common.BaseProcedureDialog;
import com.qualara.java_client.ui.dialogs.common.BaseSubDialog;
import com.qualara.java_client.ui.dialogs.common.DialogDataModel;
import com.qualara.java_client.ui.dialogs.common.DialogFocusTraversalPolicy;
import com.qualara.java_client.ui.dialogs.common.DialogUtil;
import com.qualara.java_client.ui.dialogs.common.actions.TextFieldAction;
import com.qualara.uitools.controls.FloatTextField;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Priors of the one-sample binomial and Poisson inference: the conjugate prior (a Beta
 * distribution for a binomial proportion, a Gamma distribution for a Poisson rate) given by its
 * shape and scale parameters, both above 0 (2 and 2 by default). Its syntax is the /PRIOR
 * subcommand's " TYPE=CONJUGATE SHAPEPARAM=a SCALEPARAM=b".
 */
public class BPPriorsSubDlg extends BaseSubDialog implements DocumentListener {

    private static final long serialVersionUID = 1L;

    /** The settings' keys of the two parameters (also the labels' text keys). */
    static final String SHAPE_PARAM = "IDS_INF_SHAPE_PARAM";
    static final String SCALE_PARAM = "IDS_INF_SCALE_PARAM";
    /** The parameters' value where the settings hold none. */
    static final String DEFAULT_PARAM = "2";

    private JLabel mShapeLabel;
    private FloatTextField mShapeField;
    private JLabel mScaleLabel;
    private FloatTextField mScaleField;

    public BPPriorsSubDlg(BaseProcedureDialog parent, String title) {
        super(parent, title, true);
        // init() must have run by the time super(...) returns, since the fields used here are
        // created there. Listeners are added after positiveField has already set the default text,
        // so that text does not trigger updateContinue.
        mShapeField.getDocument().addDocumentListener(this);
        mScaleField.getDocument().addDocumentListener(this);
        setLocationRelativeTo(parent);
    }

    @Override
    public String getDialogHelpID() {
        return "idh_bayesian_onesample_bp_priors";
    }

    /** The /PRIOR subcommand's settings for the binomial or Poisson conjugate prior. */
    public static String getBPPriorsDlgSyntax(DialogDataModel model) {
        // A null model gives both defaults. Example: a model with no shape and a scale of 0.5
        // yields " TYPE=CONJUGATE SHAPEPARAM=2 SCALEPARAM=0.5".
        String shape = model == null ? DEFAULT_PARAM : model.getString(SHAPE_PARAM, DEFAULT_PARAM);
        String scale = model == null ? DEFAULT_PARAM : model.getString(SCALE_PARAM, DEFAULT_PARAM);
        return " TYPE=CONJUGATE SHAPEPARAM=" + shape + " SCALEPARAM=" + scale;
    }

    @Override
    protected void init() {
        super.init();
        initVars();
        setupPanel(getViewPanel());
        pack();
        // Tab order is the shape field, then the scale field, then each command button in its
        // panel order.
        Vector<Object> components = new Vector<Object>();
        components.add(mShapeField);
        components.add(mScaleField);
        for (int i = 0; i < mCmdButtonPanel.getComponentCount(); i++) {
            components.add(mCmdButtonPanel.getComponent(i));
        }
        setFocusTraversalPolicy(new DialogFocusTraversalPolicy(components, false));
    }

    private void initVars() {
        mShapeField = positiveField(SHAPE_PARAM);
        mScaleField = positiveField(SCALE_PARAM);
        mShapeLabel = new JLabel(getResString(SHAPE_PARAM));
        mShapeLabel.setLabelFor(mShapeField);
        mScaleLabel = new JLabel(getResString(SCALE_PARAM));
        mScaleLabel.setLabelFor(mScaleField);
    }

    private FloatTextField positiveField(String key) {
        // The lower bound is 0 and both ends are excluded below, so a value must be above 0.
        FloatTextField field = new FloatTextField(0.0, Double.NaN, 5, true);
        field.setIncludeMinRange(false);
        field.setIncludeMaxRange(false);
        field.setAction(new TextFieldAction(mParentDlg, key));
        field.setColumns(10);
        field.setText(DEFAULT_PARAM);
        return field;
    }

    private void setupPanel(JPanel p) {
        JPanel group = new JPanel(new GridBagLayout());
        group.setBorder(BorderFactory.createTitledBorder(getResString("IDS_NORMAL_PRIORS_GROUP_TITLE")));
        GridBagConstraints gbc = new GridBagConstraints();
        Insets insets = DialogUtil.getStandardControlInsets();
        DialogUtil.addUsingGBL(group, mShapeLabel, gbc, 0, 0, 1, 1, GridBagConstraints.LINE_START, insets);
        DialogUtil.addUsingGBL(group, mShapeField, gbc, 1, 0, 1, 1, GridBagConstraints.LINE_START, insets);
        DialogUtil.addUsingGBL(group, mScaleLabel, gbc, 0, 1, 1, 1, GridBagConstraints.LINE_START, insets);
        DialogUtil.addUsingGBL(group, mScaleField, gbc, 1, 1, 1, 1, GridBagConstraints.LINE_START, insets);
        // Weights and horizontal fill are set only for the group panel, which then spans the view
        // panel's width and takes its spare height.
        gbc.weightx = 1;
        gbc.weighty = 1;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        DialogUtil.addUsingGBL(p, group, gbc, 0, 0, 1, 1, GridBagConstraints.FIRST_LINE_START, new Insets(0, 0, 0, 0));
    }

    /** Continue is enabled while both parameters are given. */
    private void updateContinue() {
        // Text that is blank or whitespace only in either field disables Continue. Example:
        // clearing the scale field disables Continue until a character is typed again.
        enableContinue(mShapeField.getText().trim().length() > 0 && mScaleField.getText().trim().length() > 0);
    }

    /**
     * All three DocumentListener callbacks rerun the same emptiness check.
     */
    public void insertUpdate(DocumentEvent e) {
        updateContinue();
    }

    public void removeUpdate(DocumentEvent e) {
        updateContinue();
    }

    public void changedUpdate(DocumentEvent e) {
        updateContinue();
    }
}
