/*
 * Sub-dialog that picks one of three methods with radio buttons in one group. The mean and
 * variance fields are enabled only for the second method, and the shape field only for the third.
 * onMethod sets that enabling, and updateContinue keeps Continue off while an enabled field is
 * blank; item and document listeners drive both. The static getByesFactorSyntax reads the same
 * keys from a settings model to write the /ESTBF line, and falls back to ROUDER when neither other
 * method key is true. The constructor ends by showing the dialog.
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

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * How the independent-sample inference estimates its Bayes factor: Rouder's method, Gonen's
 * method (with the effect size's mean and variance, 0 and 1 by default) or the hyper-prior
 * method (with its shape parameter, -0.75 by default). Its syntax is the /ESTBF subcommand,
 * written only where a Bayes factor is asked for (not for the posterior distribution alone).
 * Made with {@code new}, the dialog shows itself.
 */
public class BayesFactorSubDlg extends BaseSubDialog implements ItemListener, DocumentListener {

    private static final long serialVersionUID = 1L;

    /**
     * Settings and text keys for the three method radios and the three parameter fields. The
     * DEFAULT_ strings are the fields' starting text and the syntax's fallback values.
     */
    static final String ROUDER = "IDS_INDEPT_FACTOR_ROUDER";
    static final String GONEN = "IDS_INDEPT_FACTOR_GONEN";
    static final String HYPER = "IDS_INDEPT_FACTOR_HYPER";
    static final String MEAN = "IDS_INDEPT_FACTOR_MEAN";
    static final String VARIANCE = "IDS_INDEPT_FACTOR_VARIANCE";
    static final String SHAPE = "IDS_INDEPT_FACTOR_SHAPE";
    static final String DEFAULT_MEAN = "0";
    static final String DEFAULT_VARIANCE = "1";
    static final String DEFAULT_SHAPE = "-0.75";

    private JRadioButton mRouderRadio;
    private JRadioButton mGonenRadio;
    private JRadioButton mHyperRadio;
    private SpssButtonGroup mMethodGroup;
    private JLabel mMeanLabel;
    private FloatTextField mMeanField;
    private JLabel mVarianceLabel;
    private FloatTextField mVarianceField;
    private JLabel mShapeLabel;
    private FloatTextField mShapeField;

    /**
     * posteriorOnly: the procedure dialog asks for the posterior distribution alone (no Bayes
     * factor); the methods are then shown but not used.
     */
    public BayesFactorSubDlg(BaseProcedureDialog parent, String title, boolean posteriorOnly) {
        // init() must have run by the time super(...) returns, because the lines below use the
        // controls it creates.
        super(parent, title, true);
        // Rouder is selected and onMethod is run before any listener is added, so the starting
        // state is set once without events. With Rouder chosen, onMethod disables all three
        // parameter fields.
        mRouderRadio.setSelected(true);
        onMethod();
        mRouderRadio.addItemListener(this);
        mGonenRadio.addItemListener(this);
        mHyperRadio.addItemListener(this);
        mMeanField.getDocument().addDocumentListener(this);
        mVarianceField.getDocument().addDocumentListener(this);
        mShapeField.getDocument().addDocumentListener(this);
        setLocationRelativeTo(parent);
        // Callers do not call setVisible; constructing the dialog shows it.
        setVisible(true);
    }

    @Override
    public String getDialogHelpID() {
        return "idh_bayesian_indept_bayes_factor";
    }

    /**
     * The /ESTBF subcommand (on its own line) for the settings; empty where only the posterior
     * distribution is asked for.
     */
    public static String getByesFactorSyntax(DialogDataModel model, boolean posteriorOnly) {
        // With posteriorOnly set, the whole subcommand is left out, whatever the model holds.
        if (posteriorOnly) {
            return "";
        }
        StringBuilder sb = new StringBuilder("\n");
        sb.append(SyntaxUtil.getSubCommand("/ESTBF")).append(" COMPUTATION=");
        // GONEN is tested before HYPER, so if both are true GONEN wins. Example: GONEN true, mean
        // 0.5 and variance 2 give a newline, the /ESTBF subcommand from SyntaxUtil and "
        // COMPUTATION=GONEN(0.5 2)". A null model gives ROUDER.
        if (model != null && model.isTrue(GONEN)) {
            sb.append("GONEN(").append(model.getString(MEAN, DEFAULT_MEAN)).append(' ')
                .append(model.getString(VARIANCE, DEFAULT_VARIANCE)).append(')');
        }
        else if (model != null && model.isTrue(HYPER)) {
            sb.append("HYPER(").append(model.getString(SHAPE, DEFAULT_SHAPE)).append(')');
        }
        else {
            sb.append("ROUDER");
        }
        return sb.toString();
    }

    @Override
    protected void init() {
        super.init();
        mRouderRadio = new JRadioButton(new ToggleButtonAction(this, ROUDER));
        mGonenRadio = new JRadioButton(new ToggleButtonAction(this, GONEN));
        mHyperRadio = new JRadioButton(new ToggleButtonAction(this, HYPER));
        mMethodGroup = new SpssButtonGroup();
        mMethodGroup.add(mRouderRadio);
        mMethodGroup.add(mGonenRadio);
        mMethodGroup.add(mHyperRadio);
        // The mean passes NaN for both bounds. The variance has lower bound 0 with positive set.
        // The shape is bounded by -1.0 and -0.5.
        mMeanField = field(MEAN, DEFAULT_MEAN, Double.NaN, Double.NaN, false);
        mVarianceField = field(VARIANCE, DEFAULT_VARIANCE, 0.0, Double.NaN, true);
        mShapeField = field(SHAPE, DEFAULT_SHAPE, -1.0, -0.5, false);
        // Only the shape field has both bounds made inclusive, overriding the exclusion set in
        // field(), so -1.0 and -0.5 themselves are accepted.
        mShapeField.setIncludeMinRange(true);
        mShapeField.setIncludeMaxRange(true);
        mMeanLabel = label(MEAN, mMeanField);
        mVarianceLabel = label(VARIANCE, mVarianceField);
        mShapeLabel = label(SHAPE, mShapeField);

        JPanel p = getViewPanel();
        JPanel group = new JPanel(new GridBagLayout());
        group.setBorder(BorderFactory.createEtchedBorder());
        GridBagConstraints gbc = new GridBagConstraints();
        Insets insets = DialogUtil.getStandardControlInsets();
        // Parameter labels are placed 20 pixels further right than the radios, so they sit under
        // their method.
        Insets indent = new Insets(insets.top, insets.left + 20, insets.bottom, insets.right);
        int y = 0;
        // y counts rows: Rouder 0, Gonen 1, mean 2, variance 3, Hyper 4, shape 5. A label's call
        // leaves y unchanged, so its field lands on the same row before y++ moves on.
        DialogUtil.addUsingGBL(group, mRouderRadio, gbc, 0, y++, 2, 1, GridBagConstraints.LINE_START, insets);
        DialogUtil.addUsingGBL(group, mGonenRadio, gbc, 0, y++, 2, 1, GridBagConstraints.LINE_START, insets);
        DialogUtil.addUsingGBL(group, mMeanLabel, gbc, 0, y, 1, 1, GridBagConstraints.LINE_START, indent);
        DialogUtil.addUsingGBL(group, mMeanField, gbc, 1, y++, 1, 1, GridBagConstraints.LINE_START, insets);
        DialogUtil.addUsingGBL(group, mVarianceLabel, gbc, 0, y, 1, 1, GridBagConstraints.LINE_START, indent);
        DialogUtil.addUsingGBL(group, mVarianceField, gbc, 1, y++, 1, 1, GridBagConstraints.LINE_START, insets);
        DialogUtil.addUsingGBL(group, mHyperRadio, gbc, 0, y++, 2, 1, GridBagConstraints.LINE_START, insets);
        DialogUtil.addUsingGBL(group, mShapeLabel, gbc, 0, y, 1, 1, GridBagConstraints.LINE_START, indent);
        DialogUtil.addUsingGBL(group, mShapeField, gbc, 1, y, 1, 1, GridBagConstraints.LINE_START, insets);
        gbc.weightx = 1;
        gbc.weighty = 1;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        DialogUtil.addUsingGBL(p, group, gbc, 0, 0, 1, 1, GridBagConstraints.FIRST_LINE_START, new Insets(0, 0, 0, 0));
        pack();

        Vector<Object> components = new Vector<Object>();
        // The button group is one entry in the tab order, ahead of the three fields and the
        // command buttons.
        components.add(mMethodGroup);
        components.add(mMeanField);
        components.add(mVarianceField);
        components.add(mShapeField);
        for (int i = 0; i < mCmdButtonPanel.getComponentCount(); i++) {
            components.add(mCmdButtonPanel.getComponent(i));
        }
        setFocusTraversalPolicy(new DialogFocusTraversalPolicy(components, false));
    }

    private FloatTextField field(String key, String dflt, double min, double max, boolean positive) {
        FloatTextField f = new FloatTextField(min, max, 5, positive);
        f.setIncludeMinRange(false);
        f.setIncludeMaxRange(false);
        // Each field's action is built on the parent dialog and its key, the same key that
        // getByesFactorSyntax reads.
        f.setAction(new TextFieldAction(mParentDlg, key));
        f.setColumns(8);
        f.setText(dflt);
        return f;
    }

    private JLabel label(String key, FloatTextField field) {
        JLabel l = new JLabel(getResString(key));
        l.setLabelFor(field);
        return l;
    }

    /** The parameters of the chosen method only are enabled. */
    private void onMethod() {
        // With Rouder selected, both flags are false and every parameter field is disabled.
        boolean gonen = mGonenRadio.isSelected();
        boolean hyper = mHyperRadio.isSelected();
        mMeanLabel.setEnabled(gonen);
        mMeanField.setEnabled(gonen);
        mVarianceLabel.setEnabled(gonen);
        mVarianceField.setEnabled(gonen);
        mShapeLabel.setEnabled(hyper);
        mShapeField.setEnabled(hyper);
        updateContinue();
    }

    private void updateContinue() {
        boolean ok = true;
        // Disabled fields are skipped. A blank mean does not block Continue while Hyper is chosen,
        // but a blank enabled field does.
        for (FloatTextField f : new FloatTextField[] { mMeanField, mVarianceField, mShapeField }) {
            if (f.isEnabled() && f.getText().trim().isEmpty()) {
                ok = false;
            }
        }
        enableContinue(ok);
    }

    public void itemStateChanged(ItemEvent e) {
        // Choosing a method also fires DESELECTED on the radio being left. Acting only on SELECTED
        // gives one onMethod call per change.
        if (e.getStateChange() == ItemEvent.SELECTED) {
            onMethod();
        }
    }

    /**
     * Text edits only recheck Continue, since enabling does not depend on field contents.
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
