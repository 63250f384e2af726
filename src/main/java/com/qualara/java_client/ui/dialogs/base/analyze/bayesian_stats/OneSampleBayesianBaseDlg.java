package com.qualara.java_client.ui.dialogs.base.analyze.bayesian_stats;

import com.qualara.java_client.ui.controls.SpssArrowButton;
import com.qualara.java_client.ui.controls.TargetVariableList;
import com.qualara.java_client.ui.controls.VarListModel;
import com.qualara.java_client.ui.controls.VariableList;
import com.qualara.java_client.ui.dialogs.common.DialogDataModel;
import com.qualara.java_client.ui.dialogs.common.DialogFocusTraversalPolicy;
import com.qualara.java_client.ui.dialogs.common.DialogUtil;
import com.qualara.java_client.ui.dialogs.common.SyntaxUtil;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

public class OneSampleBayesianBaseDlg extends BayesianBaseDlg
        implements ListDataListener, ItemListener {

    /**
     * Creates the dialog and shows it centered on its parent.
     *
     * @param frame the owner frame
     */
    public OneSampleBayesianBaseDlg(JFrame frame) {
        // The superclass constructor builds the controls before the dialog is positioned and
        // shown. Because setVisible(true) runs inside this constructor, a subclass constructor
        // body only runs after the dialog has been shown.
        super(frame);
        setLocationRelativeTo(getParent());
        setVisible(true);
    }

    protected String getTotalDataSyntax(DialogDataModel model) {
        return "";
    }

    /**
     * A right gap, in pixels, between the middle panel and the command buttons; subclasses can
     * override it.
     */
    protected int getMiddlePanelRightGap() { return 30; }

    /**
      * Creates and returns the data table panel
      * @return null
      */
    protected JPanel createDataTablePanel() {
        return null;
    }

    /**
     * Generates syntax based on the selections made in this dialog.
     */
    public String generateSyntax() {
        DialogDataModel model = getDialogDataModel();

        StringBuffer syntax = SyntaxUtil.startSyntax();
        syntax.append(SyntaxUtil.getMainCommand("BAYES")).append(" ONESAMPLE");
        syntax.append("\n");
        addBayesianBodySyntax(syntax, model);
        syntax.append(SyntaxUtil.terminateSyntax());
        return syntax.toString();
    }

    protected JPanel createRightPanel() {
        JPanel rightPlaceHolder = new JPanel(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.weightx = 0.5;
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.weightx = 0.5;
        gbc.fill = GridBagConstraints.BOTH;

        // Middle panel
        // Has Test Variables and Analysis
        JPanel middlePanel = createMiddlePanel();
        // createMiddlePanel never returns null here, but the check allows a subclass to leave out
        // the middle panel.
        if(middlePanel != null)
            DialogUtil.addUsingGBL(rightPlaceHolder, middlePanel, gbc,
                0, 0, 1, 1, GridBagConstraints.FIRST_LINE_START,
                new Insets(0, 0, 0, getMiddlePanelRightGap()));

        // Right Panel, has command push buttons
        gbc.weightx = 0.0;
        JPanel buttonPanel = createSideButtonPanel(false);
        gbc.fill = GridBagConstraints.HORIZONTAL;
        DialogUtil.addUsingGBL(rightPlaceHolder, buttonPanel, gbc,
                1, 0, 1, 1, GridBagConstraints.NORTHEAST,
                new Insets(10, 20, 0, 10));
        // Widths are evened out only after the buttons have been added to the panel.
        DialogUtil.normalizeButtonWidths(buttonPanel);

        // Bottom Panel
        // Has Data table panel
        int componentGroupGap = DialogUtil.getComponentGroupGap();
        // The data table spans both columns in the second row; it is added only when
        // createDataTablePanel returns a panel, which this class never does.
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.BOTH;
        Insets bottomInsets = new Insets(componentGroupGap, 0,
                componentGroupGap, componentGroupGap);
        JPanel dataTablePanel = createDataTablePanel();
        if(dataTablePanel != null) {
            DialogUtil.addUsingGBL(rightPlaceHolder, dataTablePanel, gbc,
             0, 1, 2, 1, GridBagConstraints.NORTHEAST, bottomInsets);
        }

        return rightPlaceHolder;
    }

    /**
     * Creates the panel holding the test variables list and the analysis panel.
     */
    private JPanel createMiddlePanel() {
        JPanel middlePanel = new JPanel(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();

        // Test Variables label
        JLabel testVarsLabel = DialogUtil.createLabel(this, "IDS_TEST_VARIABLES");
        gbc.fill = GridBagConstraints.HORIZONTAL;
        DialogUtil.addUsingGBL(middlePanel, testVarsLabel, gbc,
                0, 0, 1, 1, GridBagConstraints.NORTHWEST, null);

        // Test Variables list
        gbc.weighty = 1.0;
        gbc.weightx = 1.0;
        gbc.fill = GridBagConstraints.BOTH;
        JScrollPane targetScrollPane = new JScrollPane(mTargetVarList);
        targetScrollPane.setPreferredSize(mTargetVarList.getMinimumSize());
        DialogUtil.addUsingGBL(middlePanel, targetScrollPane, gbc,
                0, 1, 1, 1, GridBagConstraints.FIRST_LINE_START, null);
        testVarsLabel.setLabelFor(mTargetVarList);

        // Analysis panel
        JPanel analysisPanel = createAnalysisPanel();
        int componentGroupGap = DialogUtil.getComponentGroupGap();
        DialogUtil.addUsingGBL(middlePanel, analysisPanel, gbc,
                0, 2, 1, 1, GridBagConstraints.FIRST_LINE_START,
                new Insets(componentGroupGap, 0, 0, 0));

        return middlePanel;
    }

    /**
     * Gets the help topic ID for this dialog
     */
    public String getDialogHelpID() {
        return null;
    }

    /**
     * Gets the IActionKey for this dialog.
     */
    public String getIActionKey() {
        return null;
    }

    /**
     * Reset this dialog's state.
     */
    public void reset() {
        super.reset();
        // Clears the target list in addition to the state the superclass resets.
        mTargetVarList.removeAll();
    }

    /**
     * Add the body (all content) of the bayesian normal syntax.
     *
     * @param syntax the string buffer to which to append the bayes syntax.
     * @param model the dialog data model holding the selections
     */
    protected void addBayesianBodySyntax(StringBuffer syntax,
                                         DialogDataModel model) {
        // Criteria syntax comes first, then /INFERENCE, then /PRIOR, then any data section;
        // subclasses that override getTotalDataSyntax add their text at the end.
        syntax.append(CommonCriteriaSubDlg.getCommonCriteriaDlgSyntax(model,
                mDistributionRadio.isSelected()));

        // process inference
        syntax.append(SyntaxUtil.getSubCommand("/INFERENCE"));
        StringBuffer inferenceBuff = new StringBuffer();
        inferenceBuff.append(" DISTRIBUTION=");;
        // The DISTRIBUTION keyword is chosen by the runtime subclass: the binomial and Poisson
        // dialogs get their own values and every other subclass falls back to NORMAL.
        if (this instanceof OneSampleBiBayesianStatsDlg) {
            inferenceBuff.append("BINOMIAL");
        } else if (this instanceof OneSamplePoBayesianStatsDlg) {
            inferenceBuff.append("POISSON");
        } else {
            inferenceBuff.append("NORMAL");
        }
        // The VARIABLES keyword is left out entirely when the target list is empty, rather than
        // written with an empty value.
        if (mTargetVarList.getModel().getSize() > 0) {
            inferenceBuff.append(" ");
            inferenceBuff.append("VARIABLES=").append(mTargetVarList.getVariablesStringList());
        }
        String analysisType ;
        Boolean bayesFactor = model.getBoolean("IDS_BAYES_FACTOR");
        Boolean both = model.getBoolean("IDS_USE_BOTH");
        // The model values may be null when a choice was never recorded, so each is null-checked
        // before unboxing. The Bayes factor choice wins over BOTH, and POSTERIOR is the default
        // when neither is set.
        if (bayesFactor != null && bayesFactor) {
            analysisType = "BAYESFACTOR";
        }else if (both != null && both) {
            analysisType = "BOTH";
        }else {
            analysisType = "POSTERIOR";
        }
        inferenceBuff.append(" ANALYSIS=").append(analysisType);
        syntax.append(inferenceBuff.toString());
        syntax.append("\n");

        //  process prior
        syntax.append(SyntaxUtil.getSubCommand("/PRIOR"));
        // Any subclass that is neither binomial nor Poisson must be a BayesianNormalStatsDlg, or
        // this cast throws ClassCastException while syntax is being generated.
        if (this instanceof OneSampleBiBayesianStatsDlg
                || this instanceof OneSamplePoBayesianStatsDlg) {
                syntax.append(BPPriorsSubDlg.getBPPriorsDlgSyntax(model));
        } else {
            syntax.append(((BayesianNormalStatsDlg)this).getNormalPriorsDlgSyntax(model));
        }

        // data section
        syntax.append(getTotalDataSyntax(model));
    }

    /**
     * Get the DATA subcommand syntax.
     * @return empty string
     */
    protected String getDATASyntaxSubsets(Vector subIdsVector) {
        return "";
    }

    /**
     * Called when a variable is moved into the right target list box
     *
     * @param varNameWithLabels The variable selected to be added to
     *                             the data table
     */
    protected void addToDataTable(Object varNameWithLabels){
	}

    /**
     * Initialize user controls that make up this dialog.
     * <p/>
     * All instance variables are initialized here.
     */
    protected void initVars() {
        super.initVars();

        mTargetVarList = new TargetVariableList();
        mTargetVarList.setIdentifier("OneSampleBaseTargetVarList");
        // The target list accepts at most 500 variables.
        mTargetVarList.setMaxLimitOfList(500);
        // The minimum height fits seven rows plus two pixels. The scroll pane in createMiddlePanel
        // uses this size as its preferred size, so it has to be set before that panel is built.
        mTargetVarList.setMinimumSize(new Dimension(DialogUtil.getVarListWidth(),
                mTargetVarList.getFixedCellHeight() * 7 + 2));
        mTargetVarList.setDragType(VariableList.VarMoveType.eMoveOriginal);
        // Registering with the arrow button lets it move variables between the source list and
        // this target list.
        mArrowButton.registerVariableList(mTargetVarList, SpssArrowButton.ButtonOrientation.left);
    }

    /**
     * Sets the focus traversal policy for the dialog's components.
     */
    protected void setFocusTraversalPolicy() {

        // create a vector to establish the focus traversal order
        Vector focusOrder = new Vector();
        focusOrder.add(mSrcVarList);
        focusOrder.add(mArrowButton);
        focusOrder.add(mTargetVarList);
        focusOrder.add(mAnalysisGroup);
        focusOrder.add(mDataTable);
        focusOrder.add(mCriteriaButton);
        focusOrder.add(mPriorsButton);
        int count = mCmdButtonPanel.getComponentCount();
        for (int i = 0; i < count; i++) {
            focusOrder.add(mCmdButtonPanel.getComponent(i));
        }
        // The order matches the on-screen layout: the lists, the analysis group, the data table,
        // the sub-dialog buttons, and finally each command button in the order it appears in the
        // panel.
        this.setFocusTraversalPolicy(new DialogFocusTraversalPolicy(focusOrder, false));
    }

    /**
     * Invoked after items have been inserted into the target variable list box
     *
     * @param event The event that caused this method to be invoked
     */
    public void intervalAdded(ListDataEvent event) {

        Object source = event.getSource();
        if (source instanceof VarListModel) {
            // Only events from a VarListModel carry the moved variable that the data table needs;
            // other sources just refresh the button state.
            addToDataTable(((VarListModel) source).getMovedVar());
        }

        // enable the OK and Paste buttons
        enableOkPaste(mTargetVarList.getModel().getSize() > 0);
    }

    /**
     * Invoked after items have been removed from the target variable list box
     *
     * @param event The event that caused this method to be invoked
     */
    public void intervalRemoved(ListDataEvent event) {

        Object source = event.getSource();
        if (source instanceof VarListModel) {
            // This mirrors intervalAdded, so the data table stays in step with the target list.
            removeFromDataTable(((VarListModel) source).getMovedVar());
        }

        // enable the OK and Paste buttons
        enableOkPaste(mTargetVarList.getModel().getSize() > 0);
    }
    /**
     * Invoked when the target variable list box contents change; does nothing.
     *
     * @param event The event that caused this method to be invoked
     */
    public void contentsChanged(ListDataEvent event) {
    }

    /**
     * Adds this object as a registered listener to the appropriate models.
     */
    protected void addListeners() {

        super.addListeners();
        // This listener is what keeps OK/Paste and the data table updated, so it must be attached
        // to the list model that initVars created.
        mTargetVarList.getModel().addListDataListener(this);

    }

}
