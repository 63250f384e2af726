/*
 * Main dialog for Bayesian inference on Pearson correlations, shown as soon as it is constructed.
 * Its overrides add the numeric target list and the plot limit field, lay them out beside the
 * analysis choice and the criteria, prior and Bayes factor buttons, and set the tab order.
 * Subdialogs opened from the buttons work on the same data model, and generateSyntax asks their
 * static helpers for their lines in a fixed order around its own /INFERENCE line. OK and Paste
 * follow the target list's size through the list data listener, and need at least two variables.
 */
package com.qualara.java_client.ui.dialogs.base.analyze.bayesian_stats;

import com.qualara.java_client.ui.controls.SpssArrowButton;
import com.qualara.java_client.ui.controls.SpssVarFilter;
import com.qualara.java_client.ui.controls.TargetVariableList;
import com.qualara.java_client.ui.controls.VariableList;
import com.qualara.java_client.ui.dialogs.common.DialogDataModel;
import com.qualara.java_client.ui.dialogs.common.DialogFocusTraversalPolicy;
import com.qualara.java_client.ui.dialogs.common.DialogUtil;
import com.qualara.java_client.ui.dialogs.common.SyntaxUtil;
import com.qualara.java_client.ui.dialogs.common.actions.TextFieldAction;
import com.qualara.uitools.controls.IntTextField;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * Bayesian inference about Pearson correlation (BAYES CORRELATION): two or more numeric
 * variables, the most plots to draw, the analysis (posterior, Bayes factor or both), and the
 * criteria, prior and Bayes factor subdialogs.
 */
public class PearsonCorreBayesianStatsDlg extends BayesianBaseDlg implements ListDataListener {

    private static final long serialVersionUID = 1L;

    static final String MAX_PLOTS = "IDS_BAYESIAN_PEARSON_MAX_PLOTS";
    static final String DEFAULT_MAX_PLOTS = "10";

    private IntTextField mMaxPlotsField;

    public PearsonCorreBayesianStatsDlg(JFrame parent) {
        super(parent);
        setTitle(getResString("IDS_BAYESIAN_PEARSON_CORRE_TITLE"));
        setLocationRelativeTo(getParent());
        setVisible(true);
    }

    @Override
    public String getIActionKey() {
        return "analyze_bayesian_pearson_corre";
    }

    @Override
    public String getDialogHelpID() {
        return "idh_bayesian_pearson";
    }

    @Override
    protected void initVars() {
        super.initVars();
        // Source and target lists get the same filter, so any variable the source list shows can
        // also be held by the target list.
        mSrcVarList.addVarFilter(new SpssVarFilter(8, false));
        mTargetVarList = new TargetVariableList();
        mTargetVarList.setIdentifier("PearsonCorreTargetVarList");
        mTargetVarList.addVarFilter(new SpssVarFilter(8, false));
        mTargetVarList.setDragType(VariableList.VarMoveType.eMoveOriginal);
        // The minimum height fits seven rows plus 2 pixels; the scroll pane below reuses this size
        // as its preferred size.
        mTargetVarList.setMinimumSize(new Dimension(DialogUtil.getVarListWidth(), mTargetVarList.getFixedCellHeight() * 7 + 2));
        // Links the arrow to this list so that it moves variables between the source and target
        // lists.
        mArrowButton.registerVariableList(mTargetVarList, SpssArrowButton.ButtonOrientation.left);
        // The plot limit accepts whole numbers from 1 to 50 and starts at the default of 10.
        mMaxPlotsField = new IntTextField(1, 50, true);
        mMaxPlotsField.setAction(new TextFieldAction(this, MAX_PLOTS));
        mMaxPlotsField.setColumns(5);
        mMaxPlotsField.setText(DEFAULT_MAX_PLOTS);
    }

    @Override
    protected JPanel createRightPanel() {
        JPanel right = new JPanel(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        int gap = DialogUtil.getComponentGroupGap();

        // The middle column stacks, top to bottom: the label, the scrolling target list (the only
        // part that grows vertically), the plot limit row and the analysis choice.
        JPanel middle = new JPanel(new GridBagLayout());
        JLabel testLabel = DialogUtil.createLabel(this, "IDS_TEST_VARIABLES");
        testLabel.setLabelFor(mTargetVarList);
        gbc.fill = GridBagConstraints.HORIZONTAL;
        DialogUtil.addUsingGBL(middle, testLabel, gbc, 0, 0, 1, 1, GridBagConstraints.NORTHWEST, null);
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.BOTH;
        JScrollPane scroll = new JScrollPane(mTargetVarList);
        scroll.setPreferredSize(mTargetVarList.getMinimumSize());
        DialogUtil.addUsingGBL(middle, scroll, gbc, 0, 1, 1, 1, GridBagConstraints.FIRST_LINE_START, null);
        JPanel plots = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
        JLabel plotsLabel = new JLabel(getResString(MAX_PLOTS) + " ");
        plotsLabel.setLabelFor(mMaxPlotsField);
        plots.add(plotsLabel);
        plots.add(mMaxPlotsField);
        gbc.weighty = 0.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        DialogUtil.addUsingGBL(middle, plots, gbc, 0, 2, 1, 1, GridBagConstraints.FIRST_LINE_START, new Insets(gap, 0, 0, 0));
        DialogUtil.addUsingGBL(middle, createAnalysisPanel(), gbc, 0, 3, 1, 1, GridBagConstraints.FIRST_LINE_START,
            new Insets(gap, 0, 0, 0));

        // The middle column takes the spare width while the button column keeps its natural width
        // at the top right.
        gbc.weightx = 0.5;
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.BOTH;
        DialogUtil.addUsingGBL(right, middle, gbc, 0, 0, 1, 1, GridBagConstraints.FIRST_LINE_START,
            new Insets(0, 0, 0, getMiddlePanelRightGap()));
        gbc.weightx = 0.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        JPanel buttons = createSideButtonPanel(true);
        DialogUtil.addUsingGBL(right, buttons, gbc, 1, 0, 1, 1, GridBagConstraints.NORTHEAST, new Insets(10, 20, 0, 10));
        DialogUtil.normalizeButtonWidths(buttons);
        return right;
    }

    @Override
    protected int getMiddlePanelRightGap() {
        return 30;
    }

    @Override
    protected void addListeners() {
        super.addListeners();
        // Listening to the target list's model is what keeps OK and Paste in step with the number
        // of variables.
        mTargetVarList.getModel().addListDataListener(this);
    }

    @Override
    protected void setFocusTraversalPolicy() {
        Vector<Object> order = new Vector<Object>();
        order.add(mSrcVarList);
        order.add(mArrowButton);
        order.add(mTargetVarList);
        order.add(mMaxPlotsField);
        order.add(mAnalysisGroup);
        order.add(mCriteriaButton);
        order.add(mPriorsButton);
        // The Bayes factor button can be null, so it joins the tab order only when present.
        if (mBayesFactorButton != null) {
            order.add(mBayesFactorButton);
        }
        for (int i = 0; i < mCmdButtonPanel.getComponentCount(); i++) {
            order.add(mCmdButtonPanel.getComponent(i));
        }
        setFocusTraversalPolicy(new DialogFocusTraversalPolicy(order, false));
    }

    @Override
    public void reset() {
        super.reset();
        mTargetVarList.removeAll();
        // Reset puts the plot limit back to its default of 10 as well as emptying the target list.
        mMaxPlotsField.setText(DEFAULT_MAX_PLOTS);
    }

    @Override
    protected void onAnalysisRadio() {
        // Bayes factor settings don't apply to a posterior-only analysis, so their button is
        // disabled while that choice is selected.
        if (mBayesFactorButton != null) {
            mBayesFactorButton.setEnabled(!mDistributionRadio.isSelected());
        }
    }

    @Override
    protected void onCriteriaButton() {
        // The criteria dialog is told which of the analysis choices is selected.
        runSubDialog(new PearsonCriteriaSubDlg(this, getResString("IDS_PEARSON_CORR_CRITERIA_TITLE"),
            mBayesFactorRadio.isSelected(), mDistributionRadio.isSelected(), false));
    }

    @Override
    protected void onPriorsButton() {
        runSubDialog(new PearsonPriorsSubDlg(this, getResString("IDS_PEARSON_PRIORS_TITLE")));
    }

    @Override
    protected void onBayesFactorButton() {
        runSubDialog(new PearsonBayesFactorSubDlg(this, getResString("IDS_PEARSON_BAYES_FACTOR_TITLE")));
    }

    @Override
    public String generateSyntax() {
        // Order of the output: the main command, the criteria lines, /INFERENCE with variables,
        // analysis and plot limit, then /ESTBF (left out for posterior only), then /PRIOR.
        DialogDataModel model = getDialogDataModel();
        StringBuffer buf = SyntaxUtil.startSyntax();
        buf.append(SyntaxUtil.getMainCommand("BAYES CORRELATION")).append("\n");
        boolean posteriorOnly = mDistributionRadio.isSelected();
        boolean bayesFactorOnly = mBayesFactorRadio.isSelected();
        buf.append(PearsonCriteriaSubDlg.getCriteriaDlgSyntax(model, posteriorOnly, bayesFactorOnly));
        buf.append(SyntaxUtil.getSubCommand("/INFERENCE"));
        buf.append(" VARIABLES=").append(mTargetVarList.getVariablesStringList());
        // The posterior choice gives POSTERIOR, the Bayes factor choice BAYESFACTOR, and any other
        // state BOTH.
        buf.append(" ANALYSIS=").append(posteriorOnly ? "POSTERIOR" : bayesFactorOnly ? "BAYESFACTOR" : "BOTH");
        String plots = mMaxPlotsField.getText().trim();
        // A blank plot field falls back to 10, so MAXPLOTS always carries a value; e.g. a field
        // holding spaces gives MAXPLOTS=10.
        buf.append(" MAXPLOTS=").append(plots.isEmpty() ? DEFAULT_MAX_PLOTS : plots);
        buf.append(PearsonBayesFactorSubDlg.getBayesFactorSyntax(model, posteriorOnly));
        buf.append(PearsonPriorsSubDlg.getPriorsSyntax(model));
        buf.append(SyntaxUtil.terminateSyntax());
        return buf.toString();
    }

    private void updateOkPaste() {
        // A correlation needs two variables, so OK and Paste stay disabled with zero or one; e.g.
        // moving a second variable in enables them.
        enableOkPaste(mTargetVarList.getModel().getSize() >= 2);
    }

    /**
     * All three list events recheck the count, since adding, removing and replacing entries can
     * each change it.
     */
    public void intervalAdded(ListDataEvent e) {
        updateOkPaste();
    }

    public void intervalRemoved(ListDataEvent e) {
        updateOkPaste();
    }

    public void contentsChanged(ListDataEvent e) {
        updateOkPaste();
    }
}
