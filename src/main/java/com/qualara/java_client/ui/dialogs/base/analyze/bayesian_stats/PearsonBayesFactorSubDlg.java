/*
 * Lets the user choose how the Bayesian Pearson correlation estimates its Bayes factor, and turns
 * that choice into syntax. The radio buttons and the two numeric fields are bound through actions
 * to four keys; the static getBayesFactorSyntax reads the same keys back from a DialogDataModel,
 * so the main dialog can build the /ESTBF line without an instance of this dialog. The controls
 * are built in init(), which must have run before the constructor body uses them. Every radio or
 * text change then runs update(), which enables the fraction and null fields only for the
 * fractional choice and decides whether Continue is allowed.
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
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * How the Bayesian Pearson correlation estimates its Bayes factor: the JZS Bayes factor, or the
 * fractional Bayes factor with its fraction b and the null hypothesis value. Its syntax is the
 * /ESTBF subcommand, written only where a Bayes factor is asked for.
 */
public class PearsonBayesFactorSubDlg extends BaseSubDialog implements ItemListener, DocumentListener {

    private static final long serialVersionUID = 1L;

    /**
     * These strings serve both as resource keys for labels and as the model keys
     * getBayesFactorSyntax reads, so changing one changes both uses.
     */
    static final String JZS = "IDS_PEARSON_BAYES_FACTOR_JZS";
    static final String FRACTIONAL = "IDS_PEARSON_BAYES_FACTOR_FRACTIONAL";
    static final String FRACTION_B = "IDS_PEARSON_BAYES_FACTOR_B";
    static final String NULL_VALUE = "IDS_PEARSON_BAYES_NULL_VALUE";

    private JRadioButton mJzsRadio;
    private JRadioButton mFractionalRadio;
    private SpssButtonGroup mGroup;
    private JLabel mBLabel;
    private FloatTextField mBField;
    private JLabel mNullLabel;
    private FloatTextField mNullField;

    public PearsonBayesFactorSubDlg(BaseProcedureDialog parent, String title) {
        super(parent, title, true);
        // JZS is the starting choice, so the fraction and null fields begin disabled once update()
        // runs below.
        mJzsRadio.setSelected(true);
        mJzsRadio.addItemListener(this);
        mFractionalRadio.addItemListener(this);
        mBField.getDocument().addDocumentListener(this);
        mNullField.getDocument().addDocumentListener(this);
        // Run once by hand: no listener was attached yet when the initial selection and default
        // texts were set.
        update();
        setLocationRelativeTo(parent);
    }

    @Override
    public String getDialogHelpID() {
        return "idh_bayesian_pearson_bayes_factor";
    }

    /** The /ESTBF subcommand (on its own line); empty where only the posterior is asked for. */
    public static String getBayesFactorSyntax(DialogDataModel model, boolean posteriorOnly) {
        // A posterior-only analysis computes no Bayes factor, so the whole subcommand is left out
        // and an empty string is returned.
        if (posteriorOnly) {
            return "";
        }
        // Example: fractional with b = 0.5 and null value 0.2 gives a new line with /ESTBF
        // COMPUTATION=FRACTIONAL FRACTION=0.5 NULLVALUE=0.2; any other state gives
        // COMPUTATION=JZS.
        StringBuilder sb = new StringBuilder("\n").append(SyntaxUtil.getSubCommand("/ESTBF")).append(" COMPUTATION=");
        if (model.isTrue(FRACTIONAL)) {
            // The fallbacks 1 and 0 match the fields' initial texts and are used when the model
            // holds nothing for the key.
            sb.append("FRACTIONAL FRACTION=").append(model.getString(FRACTION_B, "1"));
            sb.append(" NULLVALUE=").append(model.getString(NULL_VALUE, "0"));
        }
        else {
            sb.append("JZS");
        }
        return sb.toString();
    }

    @Override
    protected void init() {
        super.init();
        mJzsRadio = new JRadioButton(new ToggleButtonAction(this, JZS));
        mFractionalRadio = new JRadioButton(new ToggleButtonAction(this, FRACTIONAL));
        mGroup = new SpssButtonGroup();
        mGroup.add(mJzsRadio);
        mGroup.add(mFractionalRadio);
        // Bounds 0 and 1, with the inclusion set just below, keep b in the range (0, 1]: zero is
        // refused and one is allowed.
        mBField = new FloatTextField(0.0, 1.0, 5, true);
        mBField.setIncludeMinRange(false);
        mBField.setIncludeMaxRange(true);
        mBField.setAction(new TextFieldAction(mParentDlg, FRACTION_B));
        mBField.setColumns(8);
        mBField.setText("1");
        // Both ends are excluded, so the null value stays strictly inside (-1, 1), the open range
        // of a correlation.
        mNullField = new FloatTextField(-1.0, 1.0, 5, false);
        mNullField.setIncludeMinRange(false);
        mNullField.setIncludeMaxRange(false);
        mNullField.setAction(new TextFieldAction(mParentDlg, NULL_VALUE));
        mNullField.setColumns(8);
        mNullField.setText("0");
        mBLabel = new JLabel(getResString(FRACTION_B));
        mBLabel.setLabelFor(mBField);
        mNullLabel = new JLabel(getResString(NULL_VALUE));
        mNullLabel.setLabelFor(mNullField);

        JPanel p = getViewPanel();
        GridBagConstraints gbc = new GridBagConstraints();
        Insets in = DialogUtil.getStandardControlInsets();
        // Labels are shifted 20 pixels right so the two fields read as belonging to the fractional
        // choice above them.
        Insets indent = new Insets(in.top, in.left + 20, in.bottom, in.right);
        DialogUtil.addUsingGBL(p, mJzsRadio, gbc, 0, 0, 2, 1, GridBagConstraints.LINE_START, in);
        DialogUtil.addUsingGBL(p, mFractionalRadio, gbc, 0, 1, 2, 1, GridBagConstraints.LINE_START, in);
        DialogUtil.addUsingGBL(p, mBLabel, gbc, 0, 2, 1, 1, GridBagConstraints.LINE_START, indent);
        DialogUtil.addUsingGBL(p, mBField, gbc, 1, 2, 1, 1, GridBagConstraints.LINE_START, in);
        DialogUtil.addUsingGBL(p, mNullLabel, gbc, 0, 3, 1, 1, GridBagConstraints.LINE_START, indent);
        // Giving the last cell all the spare weight keeps the other controls packed at the top
        // left when the dialog grows.
        gbc.weightx = 1;
        gbc.weighty = 1;
        DialogUtil.addUsingGBL(p, mNullField, gbc, 1, 3, 1, 1, GridBagConstraints.FIRST_LINE_START, in);
        pack();

        // Tab order: the radio group as one stop, then b, then the null value, then each command
        // button in panel order.
        Vector<Object> order = new Vector<Object>();
        order.add(mGroup);
        order.add(mBField);
        order.add(mNullField);
        for (int i = 0; i < mCmdButtonPanel.getComponentCount(); i++) {
            order.add(mCmdButtonPanel.getComponent(i));
        }
        setFocusTraversalPolicy(new DialogFocusTraversalPolicy(order, false));
    }

    private void update() {
        boolean fractional = mFractionalRadio.isSelected();
        mBLabel.setEnabled(fractional);
        mBField.setEnabled(fractional);
        mNullLabel.setEnabled(fractional);
        mNullField.setEnabled(fractional);
        // Continue is refused only while fractional is chosen and either field is blank; text made
        // only of spaces counts as blank.
        enableContinue(!fractional
            || (mBField.getText().trim().length() > 0 && mNullField.getText().trim().length() > 0));
    }

    /**
     * Each of the four listener methods just reruns update(), so enabling always reflects the
     * current radio choice and field texts.
     */
    public void itemStateChanged(ItemEvent e) {
        update();
    }

    public void insertUpdate(DocumentEvent e) {
        update();
    }

    public void removeUpdate(DocumentEvent e) {
        update();
    }

    public void changedUpdate(DocumentEvent e) {
        update();
    }
}
