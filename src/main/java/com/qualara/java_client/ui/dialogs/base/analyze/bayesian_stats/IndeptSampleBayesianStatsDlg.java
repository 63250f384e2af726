package com.qualara.java_client.ui.dialogs.base.analyze.bayesian_stats;

import com.qualara.java_client.core.documents.data.dictionary.ISpssVariable;
import com.qualara.java_client.ui.controls.ArrowButton;
import com.qualara.java_client.ui.controls.CustomVarListCellRenderer;
import com.qualara.java_client.ui.controls.SpssArrowButton;
import com.qualara.java_client.ui.controls.SpssVarFilter;
import com.qualara.java_client.ui.controls.TargetVariableList;
import com.qualara.java_client.ui.dialogs.base.analyze.comp_means.ind_samples_ttest.IndSamplesGroupVarFormatter;
import com.qualara.java_client.ui.dialogs.base.analyze.comp_means.ind_samples_ttest.IndSamplesGroupVarModel;
import com.qualara.java_client.ui.dialogs.common.DialogDataModel;
import com.qualara.java_client.ui.dialogs.common.DialogFocusTraversalPolicy;
import com.qualara.java_client.ui.dialogs.common.DialogUtil;
import com.qualara.java_client.ui.dialogs.common.SyntaxUtil;
import com.qualara.java_client.ui.dialogs.common.actions.ToggleButtonAction;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 *<code>IndeptSampleBayesianStatsDlg</code> is the main dialog for Bayesian Stats > Independent Sample. The dialog
 * allows choosing the test variable(s) and a grouping variable. OK and Paste are only enabled when the grouping
 * variable has its groups defined and there is at least 1 test variable.
 */
public class IndeptSampleBayesianStatsDlg extends BayesianBaseDlg implements ListDataListener {
	/**
	 * Target list used to display list of selected group variables.
	 */
	private TargetVariableList mTargetGroupVarList;

	/**
	 * Arrow buttons for moving variables to/from the group holders.
	 */
	private ArrowButton mGroupArrowButton;

	private JButton mDefineGroupsButton;

	/**
	 * Variable map formatter for the target group variables.
	 */
	private IndSamplesGroupVarFormatter mTargetGroupVarFormatter;

	/**
	 * The dialog is shown from the constructor, so all controls must be initialized by the base
	 * class before setVisible(true) runs.
	 */
	public IndeptSampleBayesianStatsDlg(JFrame jParent) {
		super(jParent);
		setTitle(getResString("IDS_BAYESIAN_INDEPT_SAMPLE_NORMAL_TITLE"));
		setLocationRelativeTo(getParent());
		setVisible(true);
	}

	/**
	 * Returns the help topic identifier for this dialog.
	 * 
	 * @return The help topic identifier as a String.
	 */
	public String getDialogHelpID() {
		return "idh_bayesian_independent_sample_inference"; //$NON-NLS-1$
	}

	/**
	 * Return the IAction key.
	 * 
	 * @return The IAction key as a String.
	 */
	public String getIActionKey() {
		return "analyze_bayesian_indept_sample"; //$NON-NLS-1$
	}

	public void intervalAdded(ListDataEvent e) {
		boolean enableOkPaste = false;

		// The Define Groups button follows only whether a grouping variable is present, not
		// whether its groups are already defined.
		if (mTargetGroupVarList.getModel().getSize() > 0) {
			mDefineGroupsButton.setEnabled(true);
			ISpssVariable var = mTargetGroupVarList.getModel().getElementAt(0);
			String[] defs = (String[]) (mTargetGroupVarFormatter.getVarMap()).get(var.getId().asInt());
			// A grouping variable counts as defined only when its map entry exists and its first
			// value is not the "?" placeholder; OK and Paste also need at least one test variable.
			if (defs != null && !defs[0].equals("?")) { //$NON-NLS-1$
				if (mTargetVarList.getModel().getSize() > 0) enableOkPaste = true;
			}
		} else {
			mDefineGroupsButton.setEnabled(false);
		}
		enableOkPaste(enableOkPaste);
	}

	public void intervalRemoved(ListDataEvent e) {
		boolean enableOkPaste = false;

		// Same enablement rule as intervalAdded, rerun after a variable leaves either list.
		if (mTargetGroupVarList.getModel().getSize() > 0) {
			mDefineGroupsButton.setEnabled(true);
			ISpssVariable var = mTargetGroupVarList.getModel().getElementAt(0);
			String[] defs = (String[]) (mTargetGroupVarFormatter.getVarMap()).get(var.getId().asInt());
			if (defs != null && !defs[0].equals("?")) { //$NON-NLS-1$
				if (mTargetVarList.getModel().getSize() > 0) enableOkPaste = true;
			}
		} else {
			mDefineGroupsButton.setEnabled(false);
		}
		enableOkPaste(enableOkPaste);
	}

	public void contentsChanged(ListDataEvent e) {
		boolean enableOkPaste = false;

		// Same enablement rule, rerun when list contents are replaced.
		if (mTargetGroupVarList.getModel().getSize() > 0) {
			mDefineGroupsButton.setEnabled(true);
			ISpssVariable var = mTargetGroupVarList.getModel().getElementAt(0);
			String[] defs = (String[]) (mTargetGroupVarFormatter.getVarMap()).get(var.getId().asInt());
			if (defs != null && !defs[0].equals("?")) { //$NON-NLS-1$
				if (mTargetVarList.getModel().getSize() > 0) enableOkPaste = true;
			}
		} else {
			mDefineGroupsButton.setEnabled(false);
		}
		enableOkPaste(enableOkPaste);
	}

	/**
	 * Returns the Grouping Variables list.
	 * 
	 * @return The grouping variable list, as a TargetVariableList.
	 */
	public TargetVariableList getGroupVarList() {
		return mTargetGroupVarList;
	}

	public String generateSyntax() {
		DialogDataModel dialogDataModel = getDialogDataModel();
		StringBuffer buf = SyntaxUtil.startSyntax();

		buf.append(SyntaxUtil.getMainCommand("BAYES INDEPENDENT")); //$NON-NLS-1$

		// criteria
		buf.append("\n"); //$NON-NLS-1$
		buf.append(IndeptCriteriaSubDlg.getIndeptCriteriaDlgSyntax(dialogDataModel));

		// Independent sampled t-test specific data
		buf.append(SyntaxUtil.getSubCommand("/INFERENCE")); //$NON-NLS-1$
		buf.append(" DISTRIBUTION=NORMAL"); //$NON-NLS-1$

		// test variables
		if (mTargetVarList.getModel().getSize() > 0) {
			buf.append(" VARIABLES="); //$NON-NLS-1$
			buf.append(mTargetVarList.getVariablesStringList());
		}

		// computation group
		String ANALYSIS_STR;
		Boolean bfactor = dialogDataModel.getBoolean("IDS_BAYES_FACTOR"); //$NON-NLS-1$
		Boolean both = dialogDataModel.getBoolean("IDS_USE_BOTH"); //$NON-NLS-1$
		// Bayes factor takes precedence over "both", and POSTERIOR is the fallback when neither
		// flag is stored or both are false.
		if (bfactor != null && bfactor.booleanValue()) {
			ANALYSIS_STR = "BAYESFACTOR"; //$NON-NLS-1$
		} else if (both != null && both.booleanValue()) {
			ANALYSIS_STR = "BOTH"; //$NON-NLS-1$
		} else {
			ANALYSIS_STR = "POSTERIOR"; //$NON-NLS-1$
		}
		buf.append(" ANALYSIS="); //$NON-NLS-1$
		buf.append(ANALYSIS_STR);

		// group related data
		buf.append(" GROUP="); //$NON-NLS-1$
		// Assumes the grouping list holds one variable; OK and Paste are enabled only in that
		// case, so syntax is generated with element 0 present.
		buf.append(mTargetGroupVarList.getModel().getElementAt(0).getName());
		buf.append(" SELECT="); //$NON-NLS-1$
		buf.append(mTargetGroupVarFormatter.getDisplaySyntax(mTargetGroupVarList.getModel().getElementAt(0)));

		// category priors
		buf.append(IndeptPriorsSubDlg.getPriorsDataVarSyntax(dialogDataModel));

		// Independent sampled t-test specific prior data
		buf.append("\n"); //$NON-NLS-1$
		// The /PRIOR subcommand starts on a new line after the category prior syntax.
		buf.append(SyntaxUtil.getSubCommand("/PRIOR")); //$NON-NLS-1$
		buf.append(IndeptPriorsSubDlg.getIndeptPriorSyntax(dialogDataModel));

		// bayes factor
		Boolean isNormal = mDistributionRadio.isSelected() ? true : false;
		buf.append(BayesFactorSubDlg.getByesFactorSyntax(dialogDataModel, isNormal));

		buf.append(SyntaxUtil.terminateSyntax());

		return buf.toString();
	}

	/**
	 * Reset all controls to default. *
	 */
	public void reset() {
		super.reset();

		// Clear the target variable list
		mTargetVarList.removeAll();
		mTargetGroupVarList.removeAll();

		// Load up UI with defaults
		setDefaults();

		// Set focus on source list
		mSrcVarList.requestFocus();
	}

	/**
	 * Save Dialog state to model.
	 */
	protected void saveDialogState() {
		super.saveDialogState();

		// The group definitions are keyed by the grouping list identifier, so loadDialogState must
		// read them with the same identifier.
		getDialogDataModel().putMap(mTargetGroupVarList.getIdentifier(), mTargetGroupVarFormatter.getVarMapForSerialization());
	}

	/**
	 * Load Dialog state from model.
	 */
	protected void loadDialogState() {
		super.loadDialogState();
		// map for the grouping variables
		mTargetGroupVarFormatter.setVarMap(getDialogDataModel()
				.getMap(mTargetGroupVarList.getIdentifier()));
		// handle button enablement
		boolean enableOkPaste = false;

		if (mTargetGroupVarList.getModel().getSize() > 0) {
			mDefineGroupsButton.setEnabled(true);
			ISpssVariable var = mTargetGroupVarList.getModel().getElementAt(0);
			String[] defs = (String[]) (mTargetGroupVarFormatter.getVarMap()).get(var.getId().asInt());
			if (defs != null && !defs[0].equals("?")) { //$NON-NLS-1$
				if (mTargetVarList.getModel().getSize() > 0) enableOkPaste = true;
			}
		} else {
			mDefineGroupsButton.setEnabled(false);
		}
		enableOkPaste(enableOkPaste);
		// Selects the first source variable after restoring state.
		mSrcVarList.setSelectedIndex(0);
	}

	/**
	 * Initializes the button panel to the right of the other controls panel.
	 * 
	 * @return An SPSSJPanel that holds the buttons displayed to the right of the dialogs main panel.
	 */
	protected JPanel setupOptionsButtonPanel() {
		return createSideButtonPanel(true);
	}

	/**
	 * Initialize controls. *
	 */
	protected void initVars() {
		// Initialize base controls (includes src list)
		super.initVars();

		/*
		 * 1. Independent sampled t-test specific controls
		 */

		// Test variables - list
		mTargetVarList = new TargetVariableList();
		mTargetVarList.addVarFilter(new SpssVarFilter(8, false));
		mTargetVarList.setIdentifier("TARGET_LIST"); //$NON-NLS-1$
		// The dialog listens to both lists so that OK/Paste and Define Groups enablement stay
		// current when either changes.
		mTargetVarList.getModel().addListDataListener(this);
		mTargetVarList.setMinimumSize(new Dimension(DialogUtil.getVarListWidth(),
				mTargetVarList.getFixedCellHeight() * 6 + 2));
		// Basic interaction with src list
		mArrowButton.registerVariableList(mTargetVarList, SpssArrowButton.ButtonOrientation.left);

		// Grouping variable - list
		mTargetGroupVarList = new TargetVariableList(TargetVariableList.TargetListType.single_item);
		// The formatter, model and renderer share one formatter so that stored group values show
		// in the list and in the SELECT syntax.
		mTargetGroupVarFormatter = new IndSamplesGroupVarFormatter(mTargetGroupVarList);
		mTargetGroupVarList.setModel(new IndSamplesGroupVarModel(mTargetGroupVarFormatter));
		mTargetGroupVarList.setCellRenderer(new CustomVarListCellRenderer(mTargetGroupVarFormatter));
		mTargetGroupVarList.getModel().addListDataListener(this);
		mTargetGroupVarList.setIdentifier("GROUP_VARIALE_LIST"); //$NON-NLS-1$
		// Arrows
		mGroupArrowButton = new ArrowButton(SpssArrowButton.ButtonOrientation.right);
		// Basic interaction with src list
		mGroupArrowButton.registerVariableList(mSrcVarList, SpssArrowButton.ButtonOrientation.right);
		// Basic interaction with the Independent Sampled t list
		mGroupArrowButton.registerVariableList(mTargetGroupVarList, SpssArrowButton.ButtonOrientation.left);

		// Define groups Button
		Action defineGroupsAction = new ToggleButtonAction(this, "IDS_BAYESIAN_INDEPT_DEFINE_GROUP_BUTTON") { //$NON-NLS-1$
			public void actionPerformed(ActionEvent e) {
				runDefineGroupsSubDialog();
				// Give this targetVarList focus so that defineGroupsButton is
				// "ready" for keyboaredr use
				mTargetGroupVarList.requestFocus();
			}
		};
		mDefineGroupsButton = new JButton(defineGroupsAction);
		// Enabled here, but the list listeners and loadDialogState turn it off whenever the
		// grouping list is empty.
		mDefineGroupsButton.setEnabled(true);

	}

	/**
	 * Set the focus traversal policy
	 */
	protected void setFocusTraversalPolicy() {
		// Tab order runs from the source list through both arrows and target lists, then the
		// option buttons, then every command button in panel order.
		Vector order = new Vector();

		order.add(mSrcVarList);
		order.add(mArrowButton);
		order.add(mGroupArrowButton);
		order.add(mTargetVarList);
		order.add(mTargetGroupVarList);
		order.add(mDefineGroupsButton);
		order.add(mAnalysisGroup);
		order.add(mCriteriaButton); // 'Criteria...' button
		order.add(mPriorsButton); // 'Priors...' button
		order.add(mBayesFactorButton); // 'Bayes Factor...' button

		for (int i = 0; i < mCmdButtonPanel.getComponentCount(); i++)
			order.add(mCmdButtonPanel.getComponent(i));

		setFocusTraversalPolicy(new DialogFocusTraversalPolicy(order, false));
	}

	/**
	 * Set up the main panel. Note that more layout is done in <code>createAnalysisPanel()</code>.
	 * 
	 * @param panel
	 *            The SPSSJPanel onto which the controls will be positioned.
	 */
	protected void setupPanel(JPanel panel) {
		// Initialize GridBagConstraints for this panel
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.weightx = 1.0;
		final int INTERACTIVE_ANCHOR = GridBagConstraints.FIRST_LINE_START;
		final int NON_INTERACTIVE_ANCHOR = GridBagConstraints.FIRST_LINE_START;
		gbc.fill = GridBagConstraints.HORIZONTAL;

		/*
		 * 1. Source
		 */
		JLabel srcLabel = DialogUtil.createLabel(this, "IDS_BAYESIAN_SOURCE_LABEL"); //$NON-NLS-1$
		srcLabel.setLabelFor(mSrcVarList);
		DialogUtil.addUsingGBL(panel, srcLabel, gbc, 0, 0, 1, 1, NON_INTERACTIVE_ANCHOR, null);
		// Src list
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.BOTH;
		JScrollPane scrollPane = new JScrollPane(mSrcVarList);
		scrollPane.setPreferredSize(mSrcVarList.getMinimumSize());
		DialogUtil.addUsingGBL(panel, scrollPane, gbc, 0, 1, 1, 5, INTERACTIVE_ANCHOR, null);

		/*
		 * 2. Arrow
		 */
		gbc.weightx = 0.0;
		gbc.weighty = 0.0;
		gbc.fill = GridBagConstraints.NONE;
		Insets arrowInsets = DialogUtil.getArrowButtonInsets();
		DialogUtil.addUsingGBL(panel, mArrowButton, gbc, 1, 1, 1, 1, GridBagConstraints.CENTER, arrowInsets);

		/*
		 * 3. Final 2 holders - one for the test var list another for the grouping var
		 */
		// Test variables label
		gbc.weightx = 1.0;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		Insets insets = new Insets(0, 0, 0, DialogUtil.getComponentGroupGap());
		JLabel testVarsLabel = DialogUtil.createLabel(this, "IDS_TEST_VARIABLES"); //$NON-NLS-1$
		testVarsLabel.setLabelFor(mTargetVarList);
		DialogUtil.addUsingGBL(panel, testVarsLabel, gbc, 2, 0, 1, 1, NON_INTERACTIVE_ANCHOR, insets);
		// Test vars list
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.BOTH;
		scrollPane = new JScrollPane(mTargetVarList);
		scrollPane.setPreferredSize(mTargetVarList.getMinimumSize());
		// move the list a little to the left so the arrow button could have some room
		Insets insets2Test = (Insets) insets.clone();
		// Extra right inset of 20 pixels narrows the test list so the group arrow column has room;
		// the grouping list and analysis panel reuse it so their edges line up.
		insets2Test.right += 20;
		DialogUtil.addUsingGBL(panel, scrollPane, gbc, 2, 1, 1, 1, NON_INTERACTIVE_ANCHOR, insets2Test);

		// Group arrow
		gbc.weightx = 0.0;
		gbc.weighty = 0.0;
		gbc.fill = GridBagConstraints.NONE;
		Insets groupArrowInsets = DialogUtil.getArrowButtonInsets();
		// Top and bottom insets are dropped so the group arrow sits at the bottom of its two-row
		// span, next to the grouping list.
		groupArrowInsets = new Insets(0, groupArrowInsets.left, 0, groupArrowInsets.right);
		// Spans rows 2 and 3, the grouping label and list, and is anchored at PAGE_END so it
		// aligns with the list.
		DialogUtil.addUsingGBL(panel, mGroupArrowButton, gbc, 1, 2, 1, 2, GridBagConstraints.PAGE_END, groupArrowInsets);

		gbc.weightx = 1.0;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		// Grouping variable label
		insets = new Insets(DialogUtil.getGroupBoxInnerMargin(), 0, 0, DialogUtil.getComponentGroupGap());
		JLabel groupVarLabel = DialogUtil.createLabel(this, "IDS_BAYESIAN_INDEPT_GROUPING_VARIABLES"); //$NON-NLS-1$
		groupVarLabel.setLabelFor(mTargetGroupVarList);
		DialogUtil.addUsingGBL(panel, groupVarLabel, gbc, 2, 2, 1, 1, NON_INTERACTIVE_ANCHOR, insets);
		// grouping var list
		JScrollPane groupVarScrollPane = new JScrollPane(mTargetGroupVarList);
		// Scroll bars are turned off because the list holds a single variable and must not show
		// scroll rectangles.
		groupVarScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		groupVarScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
		groupVarScrollPane.setPreferredSize(mTargetGroupVarList.getMinimumSize());
		// use the insets setup for the test var list to remove the "rectangles" effect
		DialogUtil.addUsingGBL(panel, groupVarScrollPane, gbc, 2, 3, 1, 1, NON_INTERACTIVE_ANCHOR, insets2Test);

		// Define group ibutton
		gbc.weightx = 0.0;
		gbc.fill = GridBagConstraints.NONE;
		insets = new Insets(DialogUtil.getGroupBoxInnerMargin(), 0, 0, DialogUtil.getComponentGroupGap());
		DialogUtil.addUsingGBL(panel, mDefineGroupsButton, gbc, 2, 4, 1, 1, NON_INTERACTIVE_ANCHOR, insets);

		// Analysis radio buttons
		JPanel analysisPanel = createAnalysisPanel();
		gbc.fill = GridBagConstraints.HORIZONTAL;
		DialogUtil.addUsingGBL(panel, analysisPanel, gbc, 2, 5, 1, 1, NON_INTERACTIVE_ANCHOR, insets2Test);
	}

	protected void onCriteriaButton() {
		runSubDialog(new IndeptCriteriaSubDlg(this, getResString("IDS_INDEPT_CRITERIA_SUBDLG_TITLE"))); //$NON-NLS-1$
	}

	protected void onPriorsButton() {
		runSubDialog(new IndeptPriorsSubDlg(this, getResString("IDS_INDEPT_PRIORS_SUBDLG_TITLE"))); //$NON-NLS-1$
	}

	/**
	 * Attempts to display the Define Groups sub-dialog associated with this dialog.
	 */
	private void runDefineGroupsSubDialog() {
		runSubDialog(new DefineIndeptSampleGroup(this,
				mTargetGroupVarList.getModel().getElementAt(0).getType() != 0));
	}
}
