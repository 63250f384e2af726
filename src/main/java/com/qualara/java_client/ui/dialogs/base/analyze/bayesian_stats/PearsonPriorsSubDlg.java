/*
 * Lets the user choose the prior for the Bayesian Pearson correlation and turns the choice into a
 * /PRIOR line. Three radio buttons in one group and a c-value field are bound to keys; the static
 * getPriorsSyntax reads those keys from the data model and maps the choice to a c value, so the
 * main dialog needs no instance of this dialog. The controls are built in init() before the
 * constructor body selects the uniform prior and attaches listeners. Each radio or text change
 * reruns update(), which enables the c field only for the user-set choice and gates Continue.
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
 * The prior of the Bayesian Pearson correlation: uniform (c = 0), Jeffreys (c = -1.5) or a c
 * value of the user's; its syntax is "/PRIOR C=c".
 */
public class PearsonPriorsSubDlg extends BaseSubDialog implements ItemListener, DocumentListener {

    private static final long serialVersionUID = 1L;

    /**
     * These strings are both resource keys and the model keys getPriorsSyntax reads back.
     */
    static final String UNIFORM = "IDS_PEARSON_PRIORS_UNIFORM";
    static final String JEFFREYS = "IDS_PEARSON_PRIORS_JEFFREYS";
    static final String CUSTOM = "IDS_PEARSON_PRIORS_SET_CVALUE";
    static final String CVALUE = "IDS_PEARSON_PRIORS_CVALUE";

    private JRadioButton mUniformRadio;
    private JRadioButton mJeffreysRadio;
    private JRadioButton mCustomRadio;
    private SpssButtonGroup mGroup;
    private JLabel mCLabel;
    private FloatTextField mCField;

    public PearsonPriorsSubDlg(BaseProcedureDialog parent, String title) {
        super(parent, title, true);
        // Uniform is the starting choice, leaving the c field disabled once update() runs below.
        mUniformRadio.setSelected(true);
        mUniformRadio.addItemListener(this);
        mJeffreysRadio.addItemListener(this);
        mCustomRadio.addItemListener(this);
        mCField.getDocument().addDocumentListener(this);
        // Run by hand because no listener was attached when the initial selection and text were
        // set.
        update();
        setLocationRelativeTo(parent);
    }

    @Override
    public String getDialogHelpID() {
        return "idh_bayesian_pearson_priors";
    }

    /** The /PRIOR subcommand (on its own line). */
    public static String getPriorsSyntax(DialogDataModel model) {
        // Uniform, or a model with no choice set, gives C=0; Jeffreys is tested first, so it wins
        // if both flags are true.
        String c = "0";
        if (model.isTrue(JEFFREYS)) {
            c = "-1.5";
        }
        else if (model.isTrue(CUSTOM)) {
            // Example: a user-set c of 2.5 gives /PRIOR C=2.5; a missing value falls back to 0.
            c = model.getString(CVALUE, "0");
        }
        // Unlike /ESTBF this line is always written, whatever analysis is chosen.
        return "\n" + SyntaxUtil.getSubCommand("/PRIOR") + " C=" + c;
    }

    @Override
    protected void init() {
        super.init();
        mUniformRadio = new JRadioButton(new ToggleButtonAction(this, UNIFORM));
        mJeffreysRadio = new JRadioButton(new ToggleButtonAction(this, JEFFREYS));
        mCustomRadio = new JRadioButton(new ToggleButtonAction(this, CUSTOM));
        mGroup = new SpssButtonGroup();
        mGroup.add(mUniformRadio);
        mGroup.add(mJeffreysRadio);
        mGroup.add(mCustomRadio);
        mCField = new FloatTextField(Double.NaN, Double.NaN, 5, false);
        mCField.setIncludeMinRange(false);
        mCField.setIncludeMaxRange(false);
        mCField.setAction(new TextFieldAction(mParentDlg, CVALUE));
        mCField.setColumns(8);
        // The starting text 0 is the same c value the uniform prior gives.
        mCField.setText("0");
        mCLabel = new JLabel(getResString(CVALUE));
        mCLabel.setLabelFor(mCField);

        JPanel p = getViewPanel();
        GridBagConstraints gbc = new GridBagConstraints();
        Insets in = DialogUtil.getStandardControlInsets();
        Insets indent = new Insets(in.top, in.left + 20, in.bottom, in.right);
        DialogUtil.addUsingGBL(p, mUniformRadio, gbc, 0, 0, 2, 1, GridBagConstraints.LINE_START, in);
        DialogUtil.addUsingGBL(p, mJeffreysRadio, gbc, 0, 1, 2, 1, GridBagConstraints.LINE_START, in);
        DialogUtil.addUsingGBL(p, mCustomRadio, gbc, 0, 2, 2, 1, GridBagConstraints.LINE_START, in);
        DialogUtil.addUsingGBL(p, mCLabel, gbc, 0, 3, 1, 1, GridBagConstraints.LINE_START, indent);
        gbc.weightx = 1;
        gbc.weighty = 1;
        DialogUtil.addUsingGBL(p, mCField, gbc, 1, 3, 1, 1, GridBagConstraints.FIRST_LINE_START, in);
        pack();

        // Tab order: the radio group as one stop, then the c field, then each command button.
        Vector<Object> order = new Vector<Object>();
        order.add(mGroup);
        order.add(mCField);
        for (int i = 0; i < mCmdButtonPanel.getComponentCount(); i++) {
            order.add(mCmdButtonPanel.getComponent(i));
        }
        setFocusTraversalPolicy(new DialogFocusTraversalPolicy(order, false));
    }

    private void update() {
        boolean custom = mCustomRadio.isSelected();
        mCLabel.setEnabled(custom);
        mCField.setEnabled(custom);
        // Continue is refused only while the user-set choice is selected and the c field is blank
        // or only spaces.
        enableContinue(!custom || mCField.getText().trim().length() > 0);
    }

    /**
     * All four listener methods just rerun update().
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
