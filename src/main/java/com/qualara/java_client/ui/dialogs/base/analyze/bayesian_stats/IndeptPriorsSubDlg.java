/*
 * Sub-dialog for the priors of a two-group comparison, split into three titled panels: data
 * variance, prior on the variance and prior on the mean. Each check box and radio calls
 * updateEnabling, as does each field's document listener. updateEnabling disables the controls the
 * current choices make inapplicable and turns Continue off while any enabled field is blank.
 * Controls are built on settings keys, and the two static methods read those same keys from a
 * settings model, so the syntax follows the stored settings rather than the live controls.
 */
package com.qualara.java_client.ui.dialogs.base.analyze.bayesian_stats;

import com.qualara.java_client.ui.controls.SpssButtonGroup;
import com.qualara.java_client.ui.dialogs.common.BaseProcedureDialog;
import com.qualara.java_client.ui.dialogs.common.BaseSubDialog;
import com.qualara.java_client.ui.dialogs.common.DialogDataModel;
import com.qualara.java_client.ui.dialogs.common.DialogFocusTraversalPolicy;
import com.qualara.java_client.ui.dialogs.common.DialogUtil;
import com.qualara.java_client.ui.dialogs.common.actions.TextFieldAction;
import com.qualara.java_client.ui.dialogs.common.actions.ToggleButtonAction;
import com.qualara.uitools.controls.FloatTextField;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Priors of the independent-samples inference. Data variance: known (each group's variance
 * given) or unknown, then assumed equal or unequal. Prior on the variance (unknown and equal):
 * Jeffreys or inverse chi-square (degrees of freedom, scale); unknown unequal variances take
 * diffuse priors. Prior on the mean given the variance: diffuse, or normal with each group's
 * location and scale.
 * <p>
 * Syntax: the known variances go on the /INFERENCE line ({@link #getPriorsDataVarSyntax}: "
 * VARIANCE=v1 v2"); the /PRIOR subcommand ({@link #getIndeptPriorSyntax}) is " EQUALDATAVAR=TRUE
 * VARDIST=JEFFREYS2 | INVCHISQ(df scale) MEANDIST=DIFFUSE | NORMAL(l1 l2 s1 s2)".
 */
public class IndeptPriorsSubDlg extends BaseSubDialog implements ItemListener, DocumentListener {

    private static final long serialVersionUID = 1L;

    /**
     * Settings and text keys, one for each check box, radio and field. Each key is both the
     * control's action key and the key the syntax methods read.
     */
    static final String VARIANCE_KNOWN = "IDS_INDEPT_VARIANCE_KNOWN";
    static final String GROUP1_VARIANCE = "IDS_IDEPT_GROUP1_VARIANCE";
    static final String GROUP2_VARIANCE = "IDS_IDEPT_GROUP2_VARIANCE";
    static final String EQUAL_VARIANCE = "IDS_INDEPT_ASSUME_VARIANCE";
    static final String UNEQUAL_VARIANCE = "IDS_INDEPT_ASSUME_UNEQUAL";
    static final String JEFFREYS = "IDS_INDEPT_VARIANCE_JEFFREYS";
    static final String INVCHISQ = "IDS_INDEPT_VARIANCE_INVERSE";
    static final String DEGREES = "IDS_INDEPT_DEGREE_FREEDOM";
    static final String VAR_SCALE = "IDS_INDEPT_SCALE_PARAM";
    static final String MEAN_DIFFUSE = "IDS_INDEPT_MEAN_DIFFUSE";
    static final String MEAN_NORMAL = "IDS_INDEPT_MEAN_NORMAL";
    static final String LOC1 = "IDS_INDEPT_LOC_PARAM_1";
    static final String LOC2 = "IDS_INDEPT_LOC_PARAM_2";
    static final String SCALE1 = "IDS_INDEPT_MEAN_SCALE_PARAM_1";
    static final String SCALE2 = "IDS_INDEPT_MEAN_SCALE_PARAM_2";

    private JCheckBox mKnownCheck;
    private FloatTextField mVar1Field;
    private FloatTextField mVar2Field;
    private JLabel mVar1Label;
    private JLabel mVar2Label;
    private JRadioButton mEqualRadio;
    private JRadioButton mUnequalRadio;
    private JRadioButton mJeffreysRadio;
    private JRadioButton mInvChiRadio;
    private JLabel mDfLabel;
    private FloatTextField mDfField;
    private JLabel mScaleLabel;
    private FloatTextField mScaleField;
    private JRadioButton mDiffuseRadio;
    private JRadioButton mNormalRadio;
    private FloatTextField mLoc1Field;
    private FloatTextField mLoc2Field;
    private FloatTextField mScale1Field;
    private FloatTextField mScale2Field;
    private SpssButtonGroup mEqualGroup;
    private SpssButtonGroup mVarDistGroup;
    private SpssButtonGroup mMeanGroup;

    public IndeptPriorsSubDlg(BaseProcedureDialog parent, String title) {
        // init() must have run by the time super(...) returns, because the lines below use the
        // controls it creates.
        super(parent, title, true);
        // The defaults (equal variances, Jeffreys, diffuse mean) are selected before listeners are
        // added, so no events fire. updateEnabling is then called once to set the starting
        // enabling.
        mEqualRadio.setSelected(true);
        mJeffreysRadio.setSelected(true);
        mDiffuseRadio.setSelected(true);
        // Seven buttons, the check box among them, share this dialog as their item listener.
        for (javax.swing.AbstractButton b : new javax.swing.AbstractButton[] { mKnownCheck, mEqualRadio, mUnequalRadio,
                mJeffreysRadio, mInvChiRadio, mDiffuseRadio, mNormalRadio }) {
            b.addItemListener(this);
        }
        // fields() lists all eight number fields; the same array drives the Continue check.
        for (FloatTextField f : fields()) {
            f.getDocument().addDocumentListener(this);
        }
        updateEnabling();
        setLocationRelativeTo(parent);
    }

    @Override
    public String getDialogHelpID() {
        return "idh_bayesian_indept_priors";
    }

    /** The known variances of the two groups (" VARIANCE=v1 v2"); empty where they are unknown. */
    public static String getPriorsDataVarSyntax(DialogDataModel model) {
        // Example: known variances with none stored give " VARIANCE=1 1", group 1 first, then
        // group 2.
        if (!model.isTrue(VARIANCE_KNOWN)) {
            return "";
        }
        return " VARIANCE=" + model.getString(GROUP1_VARIANCE, "1") + " " + model.getString(GROUP2_VARIANCE, "1");
    }

    /** The /PRIOR subcommand's settings. */
    public static String getIndeptPriorSyntax(DialogDataModel model) {
        StringBuilder sb = new StringBuilder();
        // With known variances, the EQUALDATAVAR and VARDIST parts are left out and only MEANDIST
        // is written.
        if (!model.isTrue(VARIANCE_KNOWN)) {
            boolean unequal = model.isTrue(UNEQUAL_VARIANCE);
            // Example: unknown, equal, Jeffreys and diffuse give " EQUALDATAVAR=TRUE
            // VARDIST=JEFFREYS2 MEANDIST=DIFFUSE". Unknown and unequal give " EQUALDATAVAR=FALSE
            // MEANDIST=..." with no VARDIST.
            sb.append(" EQUALDATAVAR=").append(unequal ? "FALSE" : "TRUE");
            if (!unequal) {
                sb.append(" VARDIST=");
                // Unless INVCHISQ is true, JEFFREYS2 is written. The degrees of freedom and the
                // scale each fall back to 1.
                if (model.isTrue(INVCHISQ)) {
                    sb.append("INVCHISQ(").append(model.getString(DEGREES, "1")).append(' ')
                        .append(model.getString(VAR_SCALE, "1")).append(')');
                }
                else {
                    sb.append("JEFFREYS2");
                }
            }
        }
        sb.append(" MEANDIST=");
        // The four numbers are in the order loc1 loc2 scale1 scale2; with nothing stored this
        // gives NORMAL(0 0 1 1).
        if (model.isTrue(MEAN_NORMAL)) {
            sb.append("NORMAL(").append(model.getString(LOC1, "0")).append(' ').append(model.getString(LOC2, "0")).append(' ')
                .append(model.getString(SCALE1, "1")).append(' ').append(model.getString(SCALE2, "1")).append(')');
        }
        else {
            sb.append("DIFFUSE");
        }
        return sb.toString();
    }

    @Override
    protected void init() {
        super.init();
        // Each field is built before its label, because label() ties the label to that field
        // through setLabelFor.
        mKnownCheck = new JCheckBox(new ToggleButtonAction(this, VARIANCE_KNOWN));
        mVar1Field = field(GROUP1_VARIANCE, "1", true);
        mVar2Field = field(GROUP2_VARIANCE, "1", true);
        mVar1Label = label(GROUP1_VARIANCE, mVar1Field);
        mVar2Label = label(GROUP2_VARIANCE, mVar2Field);
        mEqualRadio = new JRadioButton(new ToggleButtonAction(this, EQUAL_VARIANCE));
        mUnequalRadio = new JRadioButton(new ToggleButtonAction(this, UNEQUAL_VARIANCE));
        // groupButtons returns the group, which is kept for the tab order below.
        mEqualGroup = DialogUtil.groupButtons(mEqualRadio, mUnequalRadio);
        mJeffreysRadio = new JRadioButton(new ToggleButtonAction(this, JEFFREYS));
        mInvChiRadio = new JRadioButton(new ToggleButtonAction(this, INVCHISQ));
        mVarDistGroup = DialogUtil.groupButtons(mJeffreysRadio, mInvChiRadio);
        mDfField = field(DEGREES, "1", true);
        mScaleField = field(VAR_SCALE, "1", true);
        mDfLabel = label(DEGREES, mDfField);
        mScaleLabel = label(VAR_SCALE, mScaleField);
        mDiffuseRadio = new JRadioButton(new ToggleButtonAction(this, MEAN_DIFFUSE));
        mNormalRadio = new JRadioButton(new ToggleButtonAction(this, MEAN_NORMAL));
        mMeanGroup = DialogUtil.groupButtons(mDiffuseRadio, mNormalRadio);
        // The two location fields are built with NaN for both bounds and positive false. Every
        // other field gets a lower bound of 0, excluded.
        mLoc1Field = field(LOC1, "0", false);
        mLoc2Field = field(LOC2, "0", false);
        mScale1Field = field(SCALE1, "1", true);
        mScale2Field = field(SCALE2, "1", true);

        // One GridBagConstraints is shared by the three panels and the view panel; each
        // addUsingGBL call passes its own grid cell.
        GridBagConstraints gbc = new GridBagConstraints();
        Insets in = DialogUtil.getStandardControlInsets();
        // Labels of dependent fields sit 20 pixels further in than the buttons they depend on.
        Insets indent = new Insets(in.top, in.left + 20, in.bottom, in.right);

        JPanel data = DialogUtil.createTitledPanel(this, "IDS_INDEPT_DATA_VARIANCE_TITLE");
        DialogUtil.addUsingGBL(data, mKnownCheck, gbc, 0, 0, 2, 1, GridBagConstraints.LINE_START, in);
        DialogUtil.addUsingGBL(data, mVar1Label, gbc, 0, 1, 1, 1, GridBagConstraints.LINE_START, indent);
        DialogUtil.addUsingGBL(data, mVar1Field, gbc, 1, 1, 1, 1, GridBagConstraints.LINE_START, in);
        DialogUtil.addUsingGBL(data, mVar2Label, gbc, 0, 2, 1, 1, GridBagConstraints.LINE_START, indent);
        DialogUtil.addUsingGBL(data, mVar2Field, gbc, 1, 2, 1, 1, GridBagConstraints.LINE_START, in);
        DialogUtil.addUsingGBL(data, mEqualRadio, gbc, 0, 3, 2, 1, GridBagConstraints.LINE_START, in);
        DialogUtil.addUsingGBL(data, mUnequalRadio, gbc, 0, 4, 2, 1, GridBagConstraints.LINE_START, in);

        JPanel var = DialogUtil.createTitledPanel(this, "IDS_INDEPT_PRIOR_VARIANCE_TITLE");
        DialogUtil.addUsingGBL(var, mJeffreysRadio, gbc, 0, 0, 2, 1, GridBagConstraints.LINE_START, in);
        DialogUtil.addUsingGBL(var, mInvChiRadio, gbc, 0, 1, 2, 1, GridBagConstraints.LINE_START, in);
        DialogUtil.addUsingGBL(var, mDfLabel, gbc, 0, 2, 1, 1, GridBagConstraints.LINE_START, indent);
        DialogUtil.addUsingGBL(var, mDfField, gbc, 1, 2, 1, 1, GridBagConstraints.LINE_START, in);
        DialogUtil.addUsingGBL(var, mScaleLabel, gbc, 0, 3, 1, 1, GridBagConstraints.LINE_START, indent);
        DialogUtil.addUsingGBL(var, mScaleField, gbc, 1, 3, 1, 1, GridBagConstraints.LINE_START, in);
        DialogUtil.addUsingGBL(var, new JLabel(getResString("IDS_INDEPT_DIFFUSE_INFO_LABEL")), gbc, 0, 4, 2, 1,
            GridBagConstraints.LINE_START, in);

        JPanel mean = DialogUtil.createTitledPanel(this, "IDS_INDEPT_PRIOR_MEAN_TITLE");
        DialogUtil.addUsingGBL(mean, mDiffuseRadio, gbc, 0, 0, 3, 1, GridBagConstraints.LINE_START, in);
        DialogUtil.addUsingGBL(mean, mNormalRadio, gbc, 0, 1, 3, 1, GridBagConstraints.LINE_START, in);
        // In the mean panel, column 0 holds the row labels and columns 1 and 2 hold one group
        // each. Row 2 holds the group headings, row 3 the locations and row 4 the scales.
        DialogUtil.addUsingGBL(mean, new JLabel(groupName(1)), gbc, 1, 2, 1, 1, GridBagConstraints.CENTER, in);
        DialogUtil.addUsingGBL(mean, new JLabel(groupName(2)), gbc, 2, 2, 1, 1, GridBagConstraints.CENTER, in);
        DialogUtil.addUsingGBL(mean, new JLabel(getResString("IDS_INDEPT_LOC_PARAM")), gbc, 0, 3, 1, 1,
            GridBagConstraints.LINE_START, indent);
        DialogUtil.addUsingGBL(mean, mLoc1Field, gbc, 1, 3, 1, 1, GridBagConstraints.LINE_START, in);
        DialogUtil.addUsingGBL(mean, mLoc2Field, gbc, 2, 3, 1, 1, GridBagConstraints.LINE_START, in);
        DialogUtil.addUsingGBL(mean, new JLabel(getResString("IDS_PRIORS_SCALE_PARAM")), gbc, 0, 4, 1, 1,
            GridBagConstraints.LINE_START, indent);
        DialogUtil.addUsingGBL(mean, mScale1Field, gbc, 1, 4, 1, 1, GridBagConstraints.LINE_START, in);
        DialogUtil.addUsingGBL(mean, mScale2Field, gbc, 2, 4, 1, 1, GridBagConstraints.LINE_START, in);

        JPanel p = getViewPanel();
        // Weight and fill are set after the panels' own controls are placed. weighty is raised
        // only just before the mean panel, so the mean panel is the one added with vertical
        // weight.
        gbc.weightx = 1;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        // Each panel gets a bottom inset equal to the standard component group gap.
        Insets gap = new Insets(0, 0, DialogUtil.getComponentGroupGap(), 0);
        DialogUtil.addUsingGBL(p, data, gbc, 0, 0, 1, 1, GridBagConstraints.FIRST_LINE_START, gap);
        DialogUtil.addUsingGBL(p, var, gbc, 0, 1, 1, 1, GridBagConstraints.FIRST_LINE_START, gap);
        gbc.weighty = 1;
        DialogUtil.addUsingGBL(p, mean, gbc, 0, 2, 1, 1, GridBagConstraints.FIRST_LINE_START, gap);
        pack();

        // Tab order runs through the panels from top to bottom, with each button group as one
        // entry, then the command buttons.
        Vector<Object> order = new Vector<Object>();
        order.add(mKnownCheck);
        order.add(mVar1Field);
        order.add(mVar2Field);
        order.add(mEqualGroup);
        order.add(mVarDistGroup);
        order.add(mDfField);
        order.add(mScaleField);
        order.add(mMeanGroup);
        order.add(mLoc1Field);
        order.add(mLoc2Field);
        order.add(mScale1Field);
        order.add(mScale2Field);
        for (int i = 0; i < mCmdButtonPanel.getComponentCount(); i++) {
            order.add(mCmdButtonPanel.getComponent(i));
        }
        setFocusTraversalPolicy(new DialogFocusTraversalPolicy(order, false));
    }

    private String groupName(int n) {
        // One trailing colon is cut so the label can serve as a column heading: "A:" becomes "A",
        // and a text without a colon is kept as it is.
        String s = getResString(n == 1 ? "IDS_IDEPT_GROUP_1_LABEL" : "IDS_IDEPT_GROUP_2_LABEL");
        return s.endsWith(":") ? s.substring(0, s.length() - 1) : s;
    }

    private FloatTextField field(String key, String dflt, boolean positive) {
        // When positive is set, the lower bound is 0, excluded by the calls below; otherwise both
        // bounds are NaN.
        FloatTextField f = positive ? new FloatTextField(0.0, Double.NaN, 5, true)
            : new FloatTextField(Double.NaN, Double.NaN, 5, false);
        f.setIncludeMinRange(false);
        f.setIncludeMaxRange(false);
        f.setAction(new TextFieldAction(mParentDlg, key));
        f.setColumns(8);
        f.setText(dflt);
        return f;
    }

    private JLabel label(String key, FloatTextField f) {
        JLabel l = new JLabel(getResString(key));
        l.setLabelFor(f);
        return l;
    }

    private FloatTextField[] fields() {
        return new FloatTextField[] { mVar1Field, mVar2Field, mDfField, mScaleField, mLoc1Field, mLoc2Field,
            mScale1Field, mScale2Field };
    }

    /** Controls that do not apply to the choices made are disabled. */
    private void updateEnabling() {
        // Known variances enable the two variance fields and disable the equal and unequal radios.
        boolean known = mKnownCheck.isSelected();
        mVar1Label.setEnabled(known);
        mVar1Field.setEnabled(known);
        mVar2Label.setEnabled(known);
        mVar2Field.setEnabled(known);
        mEqualRadio.setEnabled(!known);
        mUnequalRadio.setEnabled(!known);
        // The variance prior applies only to unknown, equal variances, and df and scale also need
        // inverse chi-square. Example: unknown, equal and inverse chi-square enable df and scale;
        // checking known then disables the radios and both fields.
        boolean varPrior = !known && mEqualRadio.isSelected();
        mJeffreysRadio.setEnabled(varPrior);
        mInvChiRadio.setEnabled(varPrior);
        boolean inv = varPrior && mInvChiRadio.isSelected();
        mDfLabel.setEnabled(inv);
        mDfField.setEnabled(inv);
        mScaleLabel.setEnabled(inv);
        mScaleField.setEnabled(inv);
        // The four mean fields depend only on the normal radio, not on any variance choice.
        boolean normal = mNormalRadio.isSelected();
        mLoc1Field.setEnabled(normal);
        mLoc2Field.setEnabled(normal);
        mScale1Field.setEnabled(normal);
        mScale2Field.setEnabled(normal);
        // Radios keep their selection while disabled, and only enabled fields count for Continue.
        // Example: an emptied df field blocks Continue under inverse chi-square, but not once
        // Jeffreys is chosen.
        boolean ok = true;
        for (FloatTextField f : fields()) {
            if (f.isEnabled() && f.getText().trim().isEmpty()) {
                ok = false;
            }
        }
        enableContinue(ok);
    }

    public void itemStateChanged(ItemEvent e) {
        // Runs on both SELECTED and DESELECTED events, so a radio switch calls it twice. The
        // result depends only on the current state, so the repeat changes nothing.
        updateEnabling();
    }

    /**
     * Text edits rerun the whole enabling pass, which also rechecks Continue.
     */
    public void insertUpdate(DocumentEvent e) {
        updateEnabling();
    }

    public void removeUpdate(DocumentEvent e) {
        updateEnabling();
    }

    public void changedUpdate(DocumentEvent e) {
        updateEnabling();
    }
}
