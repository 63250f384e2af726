package com.qualara.java_client.ui.dialogs.adv_stats.mixed_models;

import com.qualara.java_client.core.common.VersionInfo;
import com.qualara.java_client.core.documents.data.dictionary.ISpssVariable;
import com.qualara.java_client.ui.controls.ArrowButton;
import com.qualara.java_client.ui.controls.SpssArrowButton;
import com.qualara.java_client.ui.controls.SpssVarFilter;
import com.qualara.java_client.ui.controls.SrcVariableList;
import com.qualara.java_client.ui.controls.TargetVariableList;
import com.qualara.java_client.ui.controls.VariableList;
import com.qualara.java_client.ui.dialogs.adv_stats.res.AdvStatsResBundle;
import com.qualara.java_client.ui.dialogs.common.BaseProcedureDialog;
import com.qualara.java_client.ui.dialogs.common.BootstrapDlg;
import com.qualara.java_client.ui.dialogs.common.DialogDataModel;
import com.qualara.java_client.ui.dialogs.common.DialogFocusTraversalPolicy;
import com.qualara.java_client.ui.dialogs.common.DialogUtil;
import com.qualara.java_client.ui.dialogs.common.IVarMoveHandler;
import com.qualara.java_client.ui.dialogs.common.ProcedureDlgMgr;
import com.qualara.java_client.ui.dialogs.common.SpssAlertOptionPane;
import com.qualara.java_client.ui.dialogs.common.SyntaxUtil;
import com.qualara.java_client.ui.dialogs.common.actions.ToggleButtonAction;
import com.qualara.uitools.res.UIToolResUtil;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * Main dialog for Mixed Model Linear aka MIXED
 * 
 */
public class MixedModelMainDlg extends BaseProcedureDialog implements ListDataListener, IVarMoveHandler {
	/**
	 * Default EM means term used when no valid fixed model term is defined.
	 */
	public static final String OVERALL = "(OVERALL)"; //$NON-NLS-1$

	static final String				SOURCE_LIST_VAR_IDS_KEY				= "IDS_SOURCE_LIST";//$NON-NLS-1$
	static final String				MAIN_DIALOG_SUBJECT_TARGET_LIST_KEY	= "MAIN DIALOG_SUBJECT_TARGET_LIST_KEY";//$NON-NLS-1$
	static final String				TARGET_LIST_KEY						= "TARGET_LIST_KEY";//$NON-NLS-1$
	static final String				FACTORS_TARGET_LIST_KEY				= "FACTORS_TARGET_LIST_KEY";//$NON-NLS-1$
	static final String				COVARIATES_TARGET_LIST_KEY			= "COVARIATES_TARGET_LIST_KEY";//$NON-NLS-1$
	static final String				DEP_VAR_TARGET_LIST_KEY				= "IDS_DEPENDENT_VAR";//$NON-NLS-1$
	static final String				RES_WEIGHT_TARGET_LIST_KEY			= "IDS_RESIDUAL_WEIGHT";//$NON-NLS-1$
	private static final String		FIXED_BUTTON						= "IDS_FIXED_3DOT_BUTTON";
	private static final String		RANDOM_BUTTON						= "IDS_RANDOM_3DOT_BUTTON";
	private static final String		ESTIMATION_BUTTON					= "IDS_ESTIMATION_3DOT_BUTTON";
	private static final String		STATISTICS_BUTTON					= "IDS_COMMON_STATS_3DOT";
	private static final String		EM_MEANS_BUTTON						= "IDS_EM_MEANS_3DOT_BUTTON";
	private static final String		SAVE_BUTTON							= "IDS_SAVE_3DOT_BUTTON";

	/** Source list. */
	private SrcVariableList			mSrcVarList;

	/** Target lists. */
	private TargetVariableList		mDepVarList;
	private TargetVariableList		mFactorList;
	private TargetVariableList		mCovarList;
	private TargetVariableList		mResWeightList;

	// used for tab key navigation...
	private Vector<Object>			mTabOrder;

	private JButton					mFixButton;
	private JButton					mBootstrappingButton;

	private DialogDataModel			mLinearDlgModel;

	private boolean					mIsBootstrapOK;

	private IVarMoveHandler			mVarMoveHandler;

	public MixedModelMainDlg(JFrame parent) {
		super(parent, false, AdvStatsResBundle.getDefaultResourceBundleName(), AdvStatsResBundle.getImageFolder());

		setTitle(getResString("IDS_LINEAR_MIXED_MODEL_TITLE"));
		setLocationRelativeTo(getParent());
	}

	/**
	 * Enables the ok and paste buttons when a dependent variable is added.
	 * 
	 * @param e evt to check
	 */
	@Override
	public void intervalAdded(ListDataEvent e) {
		if (e.getSource() == mDepVarList.getModel()) {
			enableOkPaste(true);
		}
	}

	/**
	 * Disables the ok and paste buttons when the dependent variable is removed; revalidates the models when a factor
	 * or covariate is removed.
	 * 
	 * @param e
	 */
	@Override
	public void intervalRemoved(ListDataEvent e) {
		Object src = e.getSource();
		if (src == mDepVarList.getModel()) {
			enableOkPaste(false);
		} else if (src == mFactorList.getModel() || src == mCovarList.getModel()) {
			// A removed factor or covariate can leave fixed terms and EM means entries that name
			// it, so they are filtered again here.
			validateDialogDataModel();

			if (src == mFactorList.getModel()) {
				enableBootstrappingButton();
			}
		}
	}

	@Override
	public void contentsChanged(ListDataEvent e) {}

	/**
	 * Reset all the panel
	 */
	@Override
	public void reset() {
		super.reset();

		mSrcVarList.loadFromActiveDataset();
		mDepVarList.removeAll();
		mFactorList.removeAll();
		mCovarList.removeAll();
		mResWeightList.removeAll();

		enableOkPaste(false);
		mSrcVarList.setSelectedIndex(0);
		mSrcVarList.requestFocus();

		// Resets the static random model flag, which affects every Random dialog, not only this
		// one's.
		MixedModelRandom.IS_MODEL_EMPTY = true;

		enableBootstrappingButton();
	}

	/**
	 * Indicates if this dialog can be recalled.
	 * 
	 * @return always <code>false</code>
	 */
	@Override
	protected boolean canBeRecalled() {
		return false;
	}

	/**
	 * Generates the Mixed Model Linear (aka MIXED) command syntax.
	 */
	@Override
	public String generateSyntax() {
		DialogDataModel dataModel = getDialogDataModel();
		StringBuffer syntax = SyntaxUtil.startSyntax();

		boolean isEmpty = false;

		DialogDataModel bootstrapModel = (DialogDataModel) getDialogDataModel().getObject(
				BootstrapDlg.DIALOG_KEY);
		// Bootstrap syntax is wrapped around MIXED only when bootstrapping is allowed, the button
		// is enabled and its settings exist; the same flag then adds the restore syntax after the
		// command.
		if (mIsBootstrapOK && mBootstrappingButton.isEnabled() && bootstrapModel != null) {
			isEmpty = true;

			String dependentList = mDepVarList.getVariablesStringList();
			// Factors, covariates and residual weight are joined with spaces; an empty list leaves
			// extra spaces in the string.
			String factorCovariatesList = mFactorList.getVariablesStringList() + " "
					+ mCovarList.getVariablesStringList() + " "
					+ mResWeightList.getVariablesStringList();

			syntax.append(BootstrapDlg.getBootstrapSyntax(dependentList, factorCovariatesList,
					bootstrapModel));
		}

		syntax.append(SyntaxUtil.getMainCommand("MIXED"));
		boolean paramsWritten = false;

		if (mDepVarList.getModel().getSize() != 0) {
			syntax.append(SyntaxUtil.getMainCommandParamters(
					mDepVarList.getVariablesStringList()));//$NON-NLS-1$
			paramsWritten = true;
		}

		if (mFactorList.getModel().getSize() != 0) {
			// BY and WITH are joined onto the dependent list when it was written; otherwise the
			// first keyword opens the command parameters itself.
			if (paramsWritten) {
				syntax.append(" BY ").append(mFactorList.getVariablesStringList());//$NON-NLS-1$
			} else {
				syntax.append(SyntaxUtil.getMainCommandParamters("BY "));//$NON-NLS-1$
				syntax.append(mFactorList.getVariablesStringList());
				paramsWritten = true;
			}
		}

		if (mCovarList.getModel().getSize() != 0) {
			if (paramsWritten) {
				syntax.append(" WITH ").append(mCovarList.getVariablesStringList());//$NON-NLS-1$
			} else {
				syntax.append(SyntaxUtil.getMainCommandParamters("WITH "));//$NON-NLS-1$
				syntax.append(mCovarList.getVariablesStringList());
			}
		}

		syntax.append("\n");
		syntax.append(generateCriteriaSubCommand(dataModel));
		syntax.append(generateFixedDlgSyntax(dataModel));
		syntax.append(generateMethodSubCommand(dataModel));
		syntax.append(generatePrintSubCommand(dataModel));
		syntax.append(generateRandomDlgSyntax(dataModel));
		syntax.append(generateRegWgtSubCommand());
		// The repeated subcommand reads from the linear model loaded from persistent state, not
		// from this dialog's model.
		syntax.append(generateRepeatedSubCommand(mLinearDlgModel));
		syntax.append(generateSaveSubCommand(dataModel));
		syntax.append(generateEMMeansDlgSyntax(dataModel));
		syntax.append(SyntaxUtil.terminateSyntax());

		if (isEmpty) {
			DialogDataModel restoreModel = (DialogDataModel) getDialogDataModel().getObject(
					BootstrapDlg.DIALOG_KEY);
			syntax.append(BootstrapDlg.getRestoreSyntax(restoreModel));
		}

		return syntax.toString();
	}

	@Override
	public String getDialogHelpID() {
		return "idh_mixl"; //$NON-NLS-1$
	}

	@Override
	public String getIActionKey() {
		return "analyze_mixed";
	}

	@Override
	public boolean okPastePressed() {
		boolean isContinue = true;
		DialogDataModel dataModel = getDialogDataModel();
		int factorCount = mFactorList.getModel().getSize();
		int covCount = mCovarList.getModel().getSize();

		// factors or covariates exist, but neither a fixed nor a random model is defined
		if ((factorCount > 0 || covCount > 0)
				&& ((dataModel.getObject("FIXED_MODEL_LIST_ITEMS_KEY_") == null || ((LinkedHashSet) dataModel.getObject("FIXED_MODEL_LIST_ITEMS_KEY_"))
						.size() == 0) && MixedModelRandom.IS_MODEL_EMPTY)) {
			// 1 is the declining answer
			if (SpssAlertOptionPane.showConfirmDialog(this,
					getResString("ERR_NO_MODEL_DEFINED_MSG"), VersionInfo.getAppVersionString(),
					SpssAlertOptionPane.OptionType.YES_NO_OPTION) != 1) {
				isContinue = true;
			} else {
				isContinue = false;
				mFixButton.requestFocus();
			}
		}

		// Pressing OK or Paste without a strata list opens the Bootstrap dialog first and stops
		// this press, so the user must press again after it closes.
		if (isContinue && mIsBootstrapOK && mBootstrappingButton.isEnabled()
				&& BootstrapDlg.isStrataVariableListEmpty(this)) {
			// show the Bootstrap dialog
			BootstrapDlg bootstrapDlg = new BootstrapDlg(this);
			runSubDialog(bootstrapDlg);
			isContinue = false;

		}

		if (isContinue) {
			String sub = getResString("IDS_MIXED_MODE_LINEAR_TITLE");
			int index = sub.indexOf(':');
			if (index > -1) {
				// Only the text before the first colon is used as the recall item name; a title
				// without a colon is used whole.
				sub = sub.substring(0, index);
			}
			ProcedureDlgMgr.getMgr().addRecallItem(sub, "analyze_mixed_linear");
		}

		return isContinue;
	}

	/**
	 * Helper method that ensures that the first variable gets highlighted by default
	 */
	@Override
	public void loadDialogState() {
		super.loadDialogState();
		mSrcVarList.setSelectedIndex(0);
		enableBootstrappingButton();
	}

	/**
	 * Validate fixed model if the model defined in the dialog consists of variables not in the list of the factor or
	 * covariate list.
	 */
	public void validateDialogDataModel() {

		String factorVarsStr = mFactorList.getVariablesStringList();
		String covVarsStr = mCovarList.getVariablesStringList();

		Vector<String> factorVars = new Vector<String>();
		Vector<String> covVars = new Vector<String>();

		// factor variable
		StringTokenizer factorTokenier = new StringTokenizer(factorVarsStr, " ");
		while (factorTokenier.hasMoreTokens()) {
			factorVars.add(factorTokenier.nextToken());
		}

		// covariate variable
		StringTokenizer covTokenier = new StringTokenizer(covVarsStr, " ");
		while (covTokenier.hasMoreTokens()) {
			covVars.add(covTokenier.nextToken());
		}

		DialogDataModel dataModel = getDialogDataModel();

		Vector<String> validVarInFixedModel = new Vector<String>();

		// create new set of valid fixed model -> if the variable in fixed
		// model definitely are not within factor and cov list, they will be
		// not be added to the new valid set
		LinkedHashSet fixedSet = (LinkedHashSet) dataModel.getObject("FIXED_MODEL_LIST_ITEMS_KEY_");

		Object[] fixedModels = null == fixedSet ? null : fixedSet.toArray();

		if (null != fixedModels) {
			for (Object fixedModel : fixedModels) {
				String str = fixedModel.toString();
				// Splitting on '*', '(' and ')' yields the variable names of a term, e.g. "A*B"
				// gives A and B; nesting like "A(B)" gives the same two names.
				StringTokenizer tokenier = new StringTokenizer(str, "*()");

				int counter = tokenier.countTokens();

				for (int i = 0; i < counter; i++) {
					String model = tokenier.nextToken();
					if (factorVars.contains(model) || covVars.contains(model)) {
						// A term is kept only when its last token also matches; the break below
						// stops at the first unknown name, so every name in the term must be a
						// current factor or covariate.
						if (i >= counter - 1) {
							validVarInFixedModel.add(str);
						}
						// continue the inner for loop if model is true
						continue;
					}
					// break the inner for loop if model is false
					break;
				}
			}

			// store the valid fixed model to data model
			fixedSet.clear();
			// The same set instance is cleared and refilled, so other holders of this set see the
			// filtered terms.
			fixedSet.addAll(validVarInFixedModel);
			dataModel.putObject("FIXED_MODEL_LIST_ITEMS_KEY_", fixedSet);
		}

		// if no valid fixed model is left, the overall item is the default
		// valid model
		if (validVarInFixedModel.isEmpty()) {
			// When no fixed term survives, (OVERALL) is the only EM means source entry, so EM
			// means always has at least one choice.
			validVarInFixedModel.add(OVERALL);
		}

		// update the included or excluded list in EM Means dialog
		dataModel.putArray("IDS_EMMEANS_SOURCE_LIST", validVarInFixedModel.toArray());

		// check target list -> delete element if the element is not valid anymore in source list
		Vector<String> targetList = new Vector<String>();

		Object[] targetArr = dataModel.getArray("IDS_EMMEANS_TARGET_LIST");
		if (null != targetArr) {
			for (Object string : targetArr) {
				// Target entries not in the new source list are dropped, keeping the EM means
				// targets a subset of the sources.
				if (validVarInFixedModel.contains(string.toString()))
					targetList.add(string.toString());
			}
			dataModel.putArray("IDS_EMMEANS_TARGET_LIST", targetList.toArray());
		}
	}

	/**
	 * Checks variables moved to the Dependent or Residual Weight target list:
	 * 
	 * 1. Subject variables are not allowed there; an error message is displayed.
	 * 
	 * 2. Repeated variables are not allowed there; an error message is displayed.
	 */
	@Override
	public boolean preMoveVariables(ISpssVariable[] arrayToMove, VariableList targetVariableList) {

		boolean isContinue = true;

		if ((targetVariableList.getIdentifier().equals(DEP_VAR_TARGET_LIST_KEY) || targetVariableList
				.getIdentifier().equals(RES_WEIGHT_TARGET_LIST_KEY))
				&& checkForSubjectVariable(arrayToMove)) {
			SpssAlertOptionPane.showInformationMessageDialog(this,
					getResString("ERR_SUBJECT_VALUE_MSG"), VersionInfo.getAppVersionString());
			isContinue = false;
		} else if ((targetVariableList.getIdentifier().equals(DEP_VAR_TARGET_LIST_KEY) || targetVariableList
				.getIdentifier().equals(RES_WEIGHT_TARGET_LIST_KEY)) && checkForRepeatedVariable()) {
			SpssAlertOptionPane.showInformationMessageDialog(this,
					getResString("ERR_REPEATED_VALUE_MSG"), VersionInfo.getAppVersionString());
			isContinue = false;
		}

		return isContinue;
	}

	@Override
	protected void init() {
		super.init();

		initVars();

		setupViewPanel(getViewPanel());

		setTabPolicy();

		pack();
	}

	@Override
	protected JPanel setupOptionsButtonPanel() {

		JPanel buttonPanel = super.setupOptionsButtonPanel();

		// Fix button..
		ToggleButtonAction a = new ToggleButtonAction(this, FIXED_BUTTON) {
			@Override
			public void actionPerformed(ActionEvent e) {
				// The current factors and covariates are stored before each sub dialog opens, so
				// it sees the lists as they are now.
				getDialogDataModel().putArray(TARGET_LIST_KEY, getTargetListElement().toArray());
				runFixedSubDlg();
			}
		};

		mFixButton = new JButton(a);
		addOptionsPanelButton(buttonPanel, mFixButton);

		// Random Effect button...
		a = new ToggleButtonAction(this, RANDOM_BUTTON) {
			@Override
			public void actionPerformed(ActionEvent e) {

				// save the previous subject value to data model for restoring them in Random dialog
				ISpssVariable[] preSubjectVars = mLinearDlgModel
						.getVarArray("SUBJECT_TARGET_LIST_KEY");

				// save the factor and covariate list in this dialog to data model for updating the list in Random dialog
				getDialogDataModel().putArray(TARGET_LIST_KEY, getTargetListElement().toArray());

				getDialogDataModel().putVarArray(MixedModelMainDlg.MAIN_DIALOG_SUBJECT_TARGET_LIST_KEY, preSubjectVars);

				runRandomSubDlg();
			}
		};
		addOptionsPanelButton(buttonPanel, new JButton(a));

		// Estimation (aka Method) button...
		a = new ToggleButtonAction(this, ESTIMATION_BUTTON) {
			@Override
			public void actionPerformed(ActionEvent e) {
				runEstimationSubDlg();
			}
		};
		addOptionsPanelButton(buttonPanel, new JButton(a));

		// Statistics button...
		a = new ToggleButtonAction(STATISTICS_BUTTON) {
			@Override
			public void actionPerformed(ActionEvent e) {
				runStatisticsSubDlg();
			}
		};
		addOptionsPanelButton(buttonPanel, new JButton(a));

		// EM Means button...
		a = new ToggleButtonAction(this, EM_MEANS_BUTTON) {
			@Override
			public void actionPerformed(ActionEvent e) {
				runEMMeansSubDlg();
			}
		};
		addOptionsPanelButton(buttonPanel, new JButton(a));

		// Save button...
		a = new ToggleButtonAction(this, SAVE_BUTTON) {
			@Override
			public void actionPerformed(ActionEvent e) {
				runSaveSubDlg();
			}
		};
		addOptionsPanelButton(buttonPanel, new JButton(a));

		// Bootstrapping is off unless the version allows it and the dataset is not in MI mode;
		// mIsBootstrapOK then gates the button in every other method.
		mIsBootstrapOK = false;
		if (VersionInfo.allowBootstrapping()) {
			mIsBootstrapOK = true;

			a = new ToggleButtonAction("IDS_COMMON_BOOTSTRAPPING_BUTTON") {
				@Override
				public void actionPerformed(ActionEvent evt) {
					// show the Bootstrap dialog
					BootstrapDlg bootstrapDlg = new BootstrapDlg(MixedModelMainDlg.this);
					runSubDialog(bootstrapDlg);
				}
			};

			mBootstrappingButton = new JButton(a);
			addOptionsPanelButton(buttonPanel, mBootstrappingButton);

			if (BootstrapDlg.isCurrentDatasetInMIMode()) {
				mBootstrappingButton.setEnabled(false);
				mIsBootstrapOK = false;
			}
		}

		return buttonPanel;
	}

	/**
	 * This method loads the factor and covariate elements into an array
	 * 
	 * @return list containing elements from factor and covariate list
	 */
	private ArrayList<String> getTargetListElement() {

		ArrayList<String> targetElement = new ArrayList<String>();

		for (int i = 0; i < mFactorList.getModel().getSize(); i++)
			targetElement.add(mFactorList.getModel().getElementAt(i).getName());

		for (int j = 0; j < mCovarList.getModel().getSize(); j++)
			targetElement.add(mCovarList.getModel().getElementAt(j).getName());

		return targetElement;
	}

	private void initVars() {
		// Source list
		mSrcVarList = new SrcVariableList(VariableList.VarMoveType.eMoveOriginal);
		mSrcVarList.loadFromActiveDataset();
		mSrcVarList.setSelectedIndex(0);

		// The same filter is shared by the dependent, covariate and residual weight lists; the
		// factor list has no filter.
		SpssVarFilter filter = new SpssVarFilter(8, true, false);

		// Dependent variable target list
		mDepVarList = new TargetVariableList(TargetVariableList.TargetListType.single_item);
		mDepVarList.setDragType(VariableList.VarMoveType.eMoveOriginal);
		mDepVarList.getModel().addListDataListener(this);
		mDepVarList.setIdentifier(DEP_VAR_TARGET_LIST_KEY);
		mDepVarList.addVarFilter(filter);

		// Factors variable target list
		mFactorList = new TargetVariableList(TargetVariableList.TargetListType.normal);
		mFactorList.setDragType(VariableList.VarMoveType.eMoveOriginal);
		mFactorList.getModel().addListDataListener(this);
		mFactorList.setIdentifier(FACTORS_TARGET_LIST_KEY);

		// Covariate variable target list
		mCovarList = new TargetVariableList(TargetVariableList.TargetListType.normal);
		mCovarList.setDragType(VariableList.VarMoveType.eMoveOriginal);
		mCovarList.getModel().addListDataListener(this);
		mCovarList.setIdentifier(COVARIATES_TARGET_LIST_KEY);
		mCovarList.addVarFilter(filter);

		mResWeightList = new TargetVariableList(TargetVariableList.TargetListType.single_item);
		mResWeightList.setDragType(VariableList.VarMoveType.eMoveOriginal);
		mResWeightList.getModel().addListDataListener(this);
		mResWeightList.setIdentifier(RES_WEIGHT_TARGET_LIST_KEY);
		mResWeightList.addVarFilter(filter);

		// use for tab key order
		mTabOrder = new Vector<Object>();

		// create the data model
		mLinearDlgModel = new DialogDataModel();

		// Loads the saved state kept under the recall key, which holds the subject, repeated and
		// spatial variables read elsewhere.
		ProcedureDlgMgr.getMgr().loadPersistentState("analyze_mixed_linear", mLinearDlgModel);
	}

	private StringBuffer generateCriteriaSubCommand(DialogDataModel dataModel) {
		StringBuffer syntax = new StringBuffer();
		DecimalFormatSymbols symbols = new DecimalFormatSymbols(UIToolResUtil.getSPSSLocale());

		syntax.append(SyntaxUtil.getSubCommand("/CRITERIA="));

		String confVal = dataModel.getString("IDS_CONFIDENCE_INTERVAL");
		String value = null == confVal ? "95" : confVal;
		syntax.append("CIN(").append(value).append(")");

		String maxIterVal = dataModel.getString("IDS_MAX_ITERATION_TEXT");
		value = null == maxIterVal ? "100" : maxIterVal;
		syntax.append(" MXITER(").append(value).append(")");

		String maxStepHalv = dataModel.getString("IDS_MAX_STEP_HALV_TEXT");
		value = null == maxStepHalv ? "10" : maxStepHalv;
		syntax.append(" MXSTEP(").append(value).append(")");

		String scoreStepVal = dataModel.getString("IDS_MAX_SCORING_STEPS");
		value = null == scoreStepVal ? "1" : scoreStepVal;
		syntax.append(" SCORING(").append(value).append(")");

		String singularity = dataModel.getString("IDS_SINGULARITY_TOLERANCE");
		value = null == singularity ? "0.000000000001" : singularity;
		// Locale decimal separators are swapped for '.', since the syntax needs a period; for
		// example "0,5" with a comma locale becomes "0.5".
		if (-1 != value.indexOf(symbols.getDecimalSeparator())) {
			value = value.replace(symbols.getDecimalSeparator(), '.');
		}
		syntax.append(" SINGULAR(").append(value).append(")");

		String valHc = dataModel.getString("IDS_VALUE_HC");
		value = null == valHc ? "0" : valHc;
		if (-1 != value.indexOf(symbols.getDecimalSeparator())) {
			value = value.replace(symbols.getDecimalSeparator(), '.');
		}
		Boolean absoluteVal = dataModel.getBoolean("IDS_ABSOLUTE_HC_RADIO");
		// Only an explicit false selects RELATIVE; a missing value defaults to ABSOLUTE.
		if (null != absoluteVal && !absoluteVal.booleanValue()) {
			syntax.append(" HCONVERGE(").append(value).append(", RELATIVE)");
		} else {
			syntax.append(" HCONVERGE(").append(value).append(", ABSOLUTE)");
		}

		String valLc = dataModel.getString("IDS_VALUE_LLC");
		value = null == valLc ? "0" : valLc;
		if (-1 != value.indexOf(symbols.getDecimalSeparator())) {
			value = value.replace(symbols.getDecimalSeparator(), '.');
		}
		Boolean absoluteLC = dataModel.getBoolean("IDS_ABSOLUTE_LLC_RADIO");
		if (null != absoluteLC && ! absoluteLC.booleanValue()) {
			syntax.append(" LCONVERGE(").append(value).append(", RELATIVE)");
		} else {
			syntax.append(" LCONVERGE(").append(value).append(", ABSOLUTE)");
		}

		String valPc = dataModel.getString("IDS_VALUE_PC");
		value = null == valPc ? "0.000001" : valPc;
		if (-1 != value.indexOf(symbols.getDecimalSeparator())) {
			value = value.replace(symbols.getDecimalSeparator(), '.');
		}
		Boolean absoultePC = dataModel.getBoolean("IDS_ABSOLUTE_PC_RADIO");
		if (null != absoultePC && !absoultePC.booleanValue()) {
			syntax.append(" PCONVERGE(").append(value).append(", RELATIVE)");
		} else {
			syntax.append(" PCONVERGE(").append(value).append(", ABSOLUTE)");
		}

		syntax.append("\n");

		return syntax;
	}

	private StringBuffer generateRegWgtSubCommand() {
		StringBuffer regWgtsyntax = new StringBuffer();
		int size = mResWeightList.getModel().getSize();
		if (size != 0) {
			regWgtsyntax.append("\n");
			regWgtsyntax.append(SyntaxUtil.getSubCommand("/REGWGT="));
			regWgtsyntax.append(mResWeightList.getVariablesStringList());
		}
		return regWgtsyntax;
	}

	private String generateMethodSubCommand(DialogDataModel dataModel) {
		String syntaxStr = "";

		Boolean remlSelected = dataModel.getBoolean("IDS_REML_RADIO_BUTTON");
		syntaxStr += "\n";
		// Only an explicit false selects ML; a missing value gives REML.
		if (null != remlSelected && ! remlSelected.booleanValue()) {
			syntaxStr += SyntaxUtil.getSubCommand("/METHOD=ML");
		} else { // default: REML
			syntaxStr += SyntaxUtil.getSubCommand("/METHOD=REML");

		}
		return syntaxStr;
	}

	// build the SAVE subcommand from all checked check boxes of the save dialog
	private String generateSaveSubCommand(DialogDataModel dataModel) {
		String saveSubCmd = "";
		String saveKeys = "";

		// iterate all selected checkbox and get the regarding keyword;
		for (Map.Entry<String, String> entry : getSaveCheckMap().entrySet()) {
			Boolean isChecked = dataModel.getBoolean(entry.getKey());
			if (null != isChecked && isChecked) {
				saveKeys += (String) entry.getValue() + " ";
			}
		}

		saveKeys = saveKeys.trim();

		if (saveKeys.length() > 0) {
			saveSubCmd += "\n";
			saveSubCmd += SyntaxUtil.getSubCommand("/SAVE=");
			saveSubCmd += saveKeys;
		}

		return saveSubCmd;
	}

	// build the PRINT subcommand from all checked check boxes of the statistics dialog
	private String generatePrintSubCommand(DialogDataModel dataModel) {
		String syntaxStr = "";
		StringBuffer keys = new StringBuffer();
		StringBuffer historyBuffer = new StringBuffer();

		Boolean history = dataModel.getBoolean("IDS_PRINT_ITER_HISTORY");
		if (null != history && history.booleanValue()) {
			// The step count is not checked for null here, so a checked history box without a
			// stored step value writes HISTORY(null).
			historyBuffer.append("HISTORY").append("(").append(dataModel.getString("IDS_STEPS")).append(")");
		}

		int counter = 0;

		for (Map.Entry<String, String> entry : getPrintCheckMap().entrySet()) {
			// The history keyword goes after the fifth map entry, so it falls between G and
			// LMATRIX; this relies on the LinkedHashMap keeping insertion order, and adding or
			// reordering entries in getPrintCheckMap moves HISTORY.
			if (counter == 5) // put the history keyword between G and LMATRIX
				keys.append(historyBuffer).append(" ");

			Boolean isChecked = dataModel.getBoolean(entry.getKey());
			if (null != isChecked && isChecked) {
				keys.append(entry.getValue()).append(" ");
			}

			counter++;
		}

		String keyStr = keys.toString().trim();

		if (keyStr.length() > 0) {
			syntaxStr += "\n";
			syntaxStr += SyntaxUtil.getSubCommand("/PRINT=");
			syntaxStr += keyStr;
		}

		return syntaxStr;
	}

	private StringBuffer generateRepeatedSubCommand(DialogDataModel dataModel) {
		StringBuffer syntax = new StringBuffer();

		ISpssVariable[] targetRepeatedVarList = dataModel.getVarArray("TARGET_VARIABLE_LIST_KEY_SOMETHING");
		String repeatedVarList = getListVarAsString(targetRepeatedVarList, '*').toString();

		if (!repeatedVarList.trim().equals("")) {
			syntax.append("\n");
			syntax.append(SyntaxUtil.getSubCommand("/REPEATED="));
			syntax.append(repeatedVarList);

			ISpssVariable[] subjectVars = dataModel.getVarArray("SUBJECT_VARIABLE_LIST_KEY");
			String subjectVarList = getListVarAsString(subjectVars, '*').toString();

			if (!subjectVarList.trim().equals("")) {
				syntax.append(" | SUBJECT");
				syntax.append("(");
				syntax.append(subjectVarList);
				syntax.append(")");

			}

			syntax.append(" COVTYPE(");

			Integer keyValue = dataModel.getInteger("IDS_REP_COVAR_TYPE");
			// A null or out-of-range choice index makes get return null, which is appended as the
			// text "null".
			syntax.append((String) getCovariateValue(false).get(keyValue));
			syntax.append(")");

			ISpssVariable[] spatVars = dataModel.getVarArray("TARGET_SPATIAL_VARIABLE_LIST_KEY");
			String spatVarList = getListVarAsString(spatVars, ' ').toString();	
		
			if(spatVarList.trim().length() > 0)
			{
				syntax.append(" SPCOORDS(");
				syntax.append(spatVarList);
				syntax.append(")");	
			}

		}

		return syntax;
	}

	private StringBuffer generateFixedDlgSyntax(DialogDataModel dataModel) {
		StringBuffer syntax = new StringBuffer();
		syntax.append(SyntaxUtil.getSubCommand("/FIXED="));

		Boolean includeIntercept = dataModel.getBoolean("IDS_INCLUDE_INTERCEPTS");

		Object models = dataModel.getObject("FIXED_MODEL_LIST_ITEMS_KEY_");
		if (models != null) {
			Object[] modelArray = ((LinkedHashSet) models).toArray();
			for (Object model : modelArray) {
				syntax.append(model).append(" ");
			}
		}
		// The bar is always written, even with no fixed terms, so the FIXED subcommand always
		// appears.
		syntax.append("|");

		// add the NOINT keyword only when the includeIntercept is set false
		if (null != includeIntercept && !includeIntercept) {
			syntax.append(" NOINT");
		}

		Integer sumSquare = dataModel.getInteger("IDS_SUM_OF_SQUARES");
		// Only a stored 0 selects type 1 sums of squares; any other or missing value gives type 3.
		if (null != sumSquare && sumSquare.intValue() == 0) {
			syntax.append(" SSTYPE(1)");
		} else {
			syntax.append(" SSTYPE(3)");
		}

		return syntax;
	}

	private StringBuffer generateRandomDlgSyntax(DialogDataModel dataModel) {
		StringBuffer mainSyntax = new StringBuffer();
		StringBuffer subSyntax = new StringBuffer();

		// go by each layer to check the existence of syntax of Random
		for (int counter = 1; counter <= 8; counter++) {
			boolean contently = false;

			Boolean includeIntercept = dataModel
					.getBoolean("RAND_INCLUDE_INTERCEPT_LAYER_KEY_" + counter);

			// Layers are read in order from 1 and the first layer without an intercept flag ends
			// the loop, so layers must be stored without gaps; at most 8 layers are read.
			if (null == includeIntercept)
				break;

			subSyntax.setLength(0);
			subSyntax.append("\n");
			subSyntax.append(SyntaxUtil.getSubCommand("/RANDOM="));

			if (includeIntercept) {
				contently = true;
				subSyntax.append("INTERCEPT ");
			}

			// drop terms of this layer whose variables were removed from the factor or covariate list
			ensureVarsConsistent(dataModel, mFactorList, mCovarList, counter);

			// get the model terms
			Object[] models = dataModel.getArray("RAND_MODEL_LAYER_KEY_" + counter);

			// Assumes the layer's model array exists whenever its intercept flag does; a missing
			// array would fail here.
			int count = models.length;

			for (int i = 0; i < count; i++) {
				if (!contently)
					contently = true;
				subSyntax.append(models[i]).append(" ");
			}

			subSyntax.append("| ");

			// SUBJECT is only written when the main dialog model holds at least one subject
			// variable (none are held where no subjects were ever specified).
			if (mLinearDlgModel != null && mLinearDlgModel.getVarArray("SUBJECT_TARGET_LIST_KEY") != null
					&& mLinearDlgModel.getVarArray("SUBJECT_TARGET_LIST_KEY").length > 0) {
				ISpssVariable[] combination = dataModel
						.getVarArray("RAND_COMBINATION_LAYER_KEY_" + counter);

				String combinationStr = getListVarAsString(combination, '*')
						.toString();
				if (!combinationStr.trim().equals("")) {
					subSyntax.append("SUBJECT(").append(combinationStr).append(") ");
				}
			}

			subSyntax.append("COVTYPE(").append(
					getCovariateValue(true).get(
							dataModel.getInteger("RAND_COVARIANCE_TYPE_LAYER_KEY_"
									+ counter))).append(")");

			Boolean isChecked = dataModel
					.getBoolean("RAND_DISPLAY_PARAM_LAYER_KEY_" + counter);
			// Unboxing assumes the display flag is stored for every layer that has an intercept
			// flag.
			if (isChecked)
				subSyntax.append(" SOLUTION");

			// A layer with no intercept and no terms writes nothing, so an empty layer does not
			// produce an empty /RANDOM line.
			if (contently)
				mainSyntax.append(subSyntax);
		}

		return mainSyntax;
	}

	// delete the random model term if the factor or covariate in the term is moved to another control
	private void ensureVarsConsistent(DialogDataModel dataModel, TargetVariableList factorTargetList, TargetVariableList covariateTargetList, int counter) {
		// store all factor and covariate variables into a list for the checking
		Set<String> totalVars = new HashSet<String>();
		if (factorTargetList != null) {
			int factorListSize = factorTargetList.getModel().getSize();
			for (int j = 0; j < factorListSize; j++) {
				String name = factorTargetList.getModel().getElementAt(j).getName();
				totalVars.add(name);
			}
		}

		if (covariateTargetList != null) {
			int covListSize = covariateTargetList.getModel().getSize();
			for (int k = 0; k < covListSize; k++) {
				String name = covariateTargetList.getModel().getElementAt(k).getName();
				totalVars.add(name);
			}
		}

		if (factorTargetList != null && covariateTargetList != null) {
			// get the random model terms
			Object[] models = dataModel.getArray("RAND_MODEL_LAYER_KEY_" + counter);
			ArrayList<Object> modelSet = new ArrayList<Object>(Arrays.asList(models));
			// create a clone list for transaction. Delete term from clone
			// if there is the factor or covariate variable that is removed
			ArrayList<Object> valdateSet = new ArrayList<Object>(Arrays.asList(models));

			int modelSetSize = modelSet.size();

			// Walking backwards over the original list while removing from a separate copy keeps
			// indexes valid; removal is by value, so only the first equal term is dropped per
			// match.
			for (int i = modelSetSize - 1; i >= 0; i--) {
				Object model = modelSet.get(i);

				if (model instanceof String) {
					String str = (String) model;

					Set<String> vars = parseTermString(str);
					// Whatever is left after removing the current factors and covariates is a
					// variable no longer in either list, so the term is dropped. For example,
					// "A*B" with only A in the lists leaves {B}, so it is removed.
					vars.removeAll(totalVars);

					if (vars.size() > 0) {
						valdateSet.remove(str);
					}
				}
			}

			// An empty layer is not written back, so a missing array stays missing rather than
			// becoming empty.
			if (modelSetSize > 0) {
				dataModel.putArray("RAND_MODEL_LAYER_KEY_" + counter, valdateSet.toArray());
			}

		}
	}

	private static Set<String> parseTermString(String term) {
		Set<String> variables = new HashSet<String>();

		StringTokenizer tokenier = new StringTokenizer(term, "*()");

		while (tokenier.hasMoreTokens()) {
			variables.add(tokenier.nextToken());
		}

		return variables;
	}

	private StringBuffer generateEMMeansDlgSyntax(DialogDataModel dataModel) {
		StringBuffer syntax = new StringBuffer();

		final String COMPARE = "COMPARE ";

		Object[] targetValues = dataModel.getArray("IDS_EMMEANS_TARGET_LIST");

		if (null != targetValues) {
			// Unboxing assumes the compare flag is stored whenever an EM means target list exists.
			boolean compareMain = dataModel.getBoolean("IDS_COMPARE_MAIN_EFFECTS");

			String adjValueStr = getEMMeansValue(dataModel
					.getInteger("IDS_CONFIDENCE_INTERVAL_ADJUST"));

			Object[] type = dataModel.getArray("EMMEANS_RADIO_VALUES_KEY");
			Object[] customValue = dataModel.getArray("EMMEANS_CUSTOM_VALUES_KEY");
			int i = 0;
			int j = 0;

			for (Object value : targetValues) {

				syntax.append("\n");
				syntax.append(SyntaxUtil.getSubCommand("/EMMEANS=TABLES"));

				boolean isOverall = value.equals("(OVERALL)");
				if (isOverall) {
					syntax.append(value);
				} else {
					// (A) (B)
					syntax.append("(").append(value).append(") ");
				}

				// neither the (OVERALL) term nor terms containing '*' are compared;
				// COMPARE is indicated in the syntax only when "COMPARE MAIN EFFECTS" checkbox is checked
				if (compareMain && ! isOverall && -1 == ((String) value).indexOf('*')) {

					// type[i] is indexed by i, which counts every target term, so the radio
					// selections are stored one per target entry; customValue[j] is indexed only
					// by custom selections, so it holds one value per term set to custom, in
					// order.
					Integer selection = (Integer) type[i];
					syntax.append(COMPARE);

					// Selection 1 (NONE) writes no REFCAT; 2 and 3 use FIRST and LAST, and 4 takes
					// the next custom value.
					if (selection.intValue() > 1) { // for FIRST, LAST and custom only
						syntax.append("REFCAT(");

						if (4 == selection.intValue()) {// for custom
							syntax.append(customValue[j++]);
						} else {
							syntax.append(getEMMeansRadioValue(selection));
						}

						syntax.append(") ");
					}

					syntax.append("ADJ(").append(adjValueStr);
					syntax.append(")");
				}

				i++;
			}
		}

		return syntax;
	}

	/**
	 * Helper method that returns the E&M Means reference category keyword for a radio selection.
	 * 
	 * @param key based value
	 * @return the keyword, or <code>null</code> for an unknown selection
	 */
	private String getEMMeansRadioValue(Integer key) {
		String rtn = null;

		switch (key.intValue()) {
		case 1:
			rtn = "NONE";
			break;
		case 2:
			rtn = "FIRST";
			break;
		case 3:
			rtn = "LAST";
			break;
		}

		return rtn;
	}

	/**
	 * Helper method that return a new StringBuffer of variables in a list.
	 * 
	 * @param varList - list of variables
	 * @param delim - delimiter between the names
	 * @return new combined string buffer with an arbitrary delimiter
	 */
	private StringBuffer getListVarAsString(Object[] varList, char delim) {
		StringBuffer syntaxSub = new StringBuffer();

		if (null != varList) {
			int count = varList.length;
			for (int i = 0; i < count; i++) {
				// The delimiter goes between names only, e.g. A, B, C with '*' gives "A*B*C"; a
				// null or empty array gives an empty buffer.
				if (i != (count - 1)) { // don't append the delimter
					syntaxSub.append(((ISpssVariable) varList[i]).getName()).append(delim);
				} else {
					syntaxSub.append(((ISpssVariable) varList[i]).getName());
				}
			}
		}

		return syntaxSub;
	}

	private void setupViewPanel(JPanel p) {
		// create labels for the target lists
		JLabel depVarLabel = DialogUtil.createLabel(this, "IDS_DEPENDENT_VAR");
		depVarLabel.setLabelFor(mDepVarList);

		JLabel factorLabel = DialogUtil.createLabel(this, "IDS_FACTOR");
		factorLabel.setLabelFor(mFactorList);

		JLabel covarLabel = DialogUtil.createLabel(this, "IDS_COVARIATE");
		covarLabel.setLabelFor(mCovarList);

		JLabel resWeightLabel = DialogUtil.createLabel(this, "IDS_RESIDUAL_WEIGHT");
		resWeightLabel.setLabelFor(mResWeightList);

		JScrollPane srcVarSP = new JScrollPane(mSrcVarList);
		srcVarSP.setPreferredSize(mSrcVarList.getMinimumSize());
		mSrcVarList.setSelectedIndex(0); // highlight first variable

		JLabel sourceListLabel = DialogUtil.createLabel(this,
				"IDS_MIXED_MODE_LINEAR_SOURCE_LIST_LABEL");
		sourceListLabel.setLabelFor(mSrcVarList);

		JScrollPane depVarSP = new JScrollPane(mDepVarList);
		depVarSP.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		depVarSP.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
		depVarSP.setPreferredSize(mDepVarList.getMinimumSize());

		JScrollPane factorVarSP = new JScrollPane(mFactorList);
		factorVarSP.setPreferredSize(mFactorList.getMinimumSize());

		JScrollPane covarVarSP = new JScrollPane(mCovarList);
		covarVarSP.setPreferredSize(mCovarList.getMinimumSize());

		JScrollPane resWeightSP = new JScrollPane(mResWeightList);
		resWeightSP.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		resWeightSP.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
		resWeightSP.setPreferredSize(mResWeightList.getMinimumSize());

		// create arrow buttons
		ArrowButton depVarButton = new ArrowButton(SpssArrowButton.ButtonOrientation.right);
		depVarButton.setVarMoveHandler(this);
		depVarButton.registerVariableList(mSrcVarList, SpssArrowButton.ButtonOrientation.right);
		depVarButton.registerVariableList(mDepVarList, SpssArrowButton.ButtonOrientation.left);

		ArrowButton factorButton = new ArrowButton(SpssArrowButton.ButtonOrientation.right);
		factorButton.registerVariableList(mSrcVarList, SpssArrowButton.ButtonOrientation.right);
		factorButton.registerVariableList(mFactorList, SpssArrowButton.ButtonOrientation.left);

		ArrowButton covarButton = new ArrowButton(SpssArrowButton.ButtonOrientation.right);
		covarButton.registerVariableList(mSrcVarList, SpssArrowButton.ButtonOrientation.right);
		covarButton.registerVariableList(mCovarList, SpssArrowButton.ButtonOrientation.left);

		ArrowButton resWeightButton = new ArrowButton(SpssArrowButton.ButtonOrientation.right);
		resWeightButton.setVarMoveHandler(this);
		// mVarMoveHandler is set once here, so the dependent and residual weight arrows both route
		// moves through preMoveVariables.
		mVarMoveHandler = this;
		resWeightButton.registerVariableList(mSrcVarList, SpssArrowButton.ButtonOrientation.right);
		resWeightButton.registerVariableList(mResWeightList, SpssArrowButton.ButtonOrientation.left);

		// add arrow buttons to list for tab order.
		mTabOrder.add(mSrcVarList);
		mTabOrder.add(depVarButton);
		mTabOrder.add(factorButton);
		mTabOrder.add(covarButton);
		mTabOrder.add(resWeightButton);

		// add everything to the input panel
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.NONE;
		int anchor = GridBagConstraints.FIRST_LINE_START;
		DialogUtil.addUsingGBL(p, sourceListLabel, gbc, 0, 0, 1, 1, anchor, null);

		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.BOTH;
		Insets arrowBtnInsets = DialogUtil.getArrowButtonInsets();
		int indent = DialogUtil.getComponentGroupGap();
		Insets comboBtnInsets = new Insets(0, arrowBtnInsets.left, 0, arrowBtnInsets.right);
		DialogUtil.addUsingGBL(p, srcVarSP, gbc, 0, 1, 1, 9, anchor, null);

		gbc.weightx = 0.0;
		gbc.weighty = 0.0;
		gbc.fill = GridBagConstraints.NONE;
		anchor = GridBagConstraints.PAGE_END;
		DialogUtil.addUsingGBL(p, depVarButton, gbc, 1, 0, 1, 2, anchor, comboBtnInsets);

		gbc.weightx = 1.0;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		DialogUtil.addUsingGBL(p, depVarLabel, gbc, 2, 0, 1, 1, anchor, null);
		DialogUtil.addUsingGBL(p, depVarSP, gbc, 2, 1, 1, 1, anchor, null);

		anchor = GridBagConstraints.CENTER;
		gbc.weightx = 0.0;
		gbc.fill = GridBagConstraints.NONE;
		DialogUtil.addUsingGBL(p, factorButton, gbc, 1, 3, 1, 1, anchor, arrowBtnInsets);

		gbc.weightx = 1.0;
		anchor = GridBagConstraints.FIRST_LINE_START;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		Insets blankBorder = new Insets(indent, 0, 0, 0);
		DialogUtil.addUsingGBL(p, factorLabel, gbc, 2, 2, 1, 1, anchor, blankBorder);

		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.BOTH;
		DialogUtil.addUsingGBL(p, factorVarSP, gbc, 2, 3, 1, 1, anchor, null);

		anchor = GridBagConstraints.CENTER;
		gbc.weightx = 0.0;
		gbc.weighty = 0.0;
		gbc.fill = GridBagConstraints.NONE;
		DialogUtil.addUsingGBL(p, covarButton, gbc, 1, 5, 1, 1, anchor, arrowBtnInsets);

		gbc.weightx = 1.0;
		anchor = GridBagConstraints.FIRST_LINE_START;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		DialogUtil.addUsingGBL(p, covarLabel, gbc, 2, 4, 1, 1, anchor, blankBorder);

		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.BOTH;
		DialogUtil.addUsingGBL(p, covarVarSP, gbc, 2, 5, 1, 1, anchor, null);

		anchor = GridBagConstraints.PAGE_END;
		gbc.weightx = 0.0;
		gbc.weighty = 0.0;
		gbc.fill = GridBagConstraints.NONE;
		DialogUtil.addUsingGBL(p, resWeightButton, gbc, 1, 6, 1, 2, anchor, comboBtnInsets);

		gbc.weightx = 1.0;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		DialogUtil.addUsingGBL(p, resWeightLabel, gbc, 2, 6, 1, 1, anchor, blankBorder);
		DialogUtil.addUsingGBL(p, resWeightSP, gbc, 2, 7, 1, 1, anchor, null);
	}

	VariableList getFactorsList() {
		return mFactorList;
	}

	VariableList getCovariatesList() {
		return mCovarList;
	}

	private void runFixedSubDlg() {
		MixedModelFixed fixed = new MixedModelFixed(this);
		runSubDialog(fixed);
	}

	private void runRandomSubDlg() {
		MixedModelRandom randomDlg = new MixedModelRandom(this);
		runSubDialog(randomDlg);
		enableBootstrappingButton();
	}

	private void runEstimationSubDlg() {
		MixedModelEstimation estimDlg = new MixedModelEstimation(this);
		runSubDialog(estimDlg);
	}

	private void runStatisticsSubDlg() {
		MixedModelStats statsDlg = new MixedModelStats(this);
		runSubDialog(statsDlg);
	}

	private void runSaveSubDlg() {
		MixedModelSave saveDlg = new MixedModelSave(this);
		runSubDialog(saveDlg);
	}

	private void runEMMeansSubDlg() {
		MixedModelEMMeans emMeans = new MixedModelEMMeans(this);
		runSubDialog(emMeans);
	}

	// use for tab key order
	private void setTabPolicy() {

		// add allowed target buttons to list
		mTabOrder.add(mDepVarList);
		mTabOrder.add(mFactorList);
		mTabOrder.add(mCovarList);
		mTabOrder.add(mResWeightList);

		// This runs after setupViewPanel, so the source list and arrow buttons come before the
		// target lists, then option and command buttons.
		int count = mOptionButtonPanel.getComponentCount();
		for (int i = 0; i < count; i++) {
			// dont add separators and anything but JButton
			if (mOptionButtonPanel.getComponent(i) instanceof JButton)
				mTabOrder.add(mOptionButtonPanel.getComponent(i));
		}

		count = mCmdButtonPanel.getComponentCount();
		for (int i = 0; i < count; i++)
			mTabOrder.add(mCmdButtonPanel.getComponent(i));

		setFocusTraversalPolicy(new DialogFocusTraversalPolicy(mTabOrder, false));
	}

	/**
	 * Check if any of the variables to move is a subject variable, which is not allowed in the dv or rw target list.
	 * 
	 * @param arrayToMove
	 * @return <code>true</code> if a subject variable was found
	 */
	private boolean checkForSubjectVariable(ISpssVariable[] arrayToMove) {
		boolean isSubject = false;
		if (mLinearDlgModel != null) {
			ISpssVariable[] subjectVars = mLinearDlgModel.getVarArray("SUBJECT_TARGET_LIST_KEY");
			int length = arrayToMove.length;

			// check the condition already found the subject variable because it will stop to check the rest condition
			if (null != subjectVars) {
				// The outer loop stops as soon as one match is found; the inner break only ends
				// the scan of subject variables.
				for (int i = 0; ! isSubject && i < length; i++) {
					ISpssVariable var1 = arrayToMove[i];
					for (ISpssVariable var2 : subjectVars) {
						if (var1.getId().equals(var2.getId())) {
							isSubject = true;
							break;
						}
					}
				}
			}
		}
		return isSubject;
	}

	/**
	 * Check if any selected source variable is a repeated variable, which is not allowed in the dv or rw target list.
	 * 
	 * @return <code>true</code> if a repeated variable was found
	 */
	private boolean checkForRepeatedVariable() {
		boolean isRepeated = false;
		if (mLinearDlgModel != null) {
			ISpssVariable[] repVars = mLinearDlgModel.getVarArray("REPEATED_TARGET_LIST_KEY");
			// Unlike the subject check, this looks at the source list selection and not at the
			// variables passed in to be moved.
			ISpssVariable[] selVars = mSrcVarList.getSelectedValues();
			int length = selVars.length;

			// check the condition already found the repeated variable because it will stop to check the rest condition
			if (null != repVars) {
				for (int i = 0; ! isRepeated && i < length; i++) {
					ISpssVariable var1 = selVars[i];
					for (ISpssVariable var2 : repVars) {
						if (var1.getId().equals(var2.getId())) {
							isRepeated = true;
							break;
						}
					}
				}
			}
		}
		return isRepeated;
	}

	/**
	 * Return the map from the check box keys of the Save dialog to their syntax keywords, in syntax order.
	 * 
	 * @return HashMap<String,String> . key : dialog key. value : syntax keyword.
	 */
	private HashMap<String, String> getSaveCheckMap() {
		// LinkedHashMap is used so the keywords come out in the order they are put; a plain
		// HashMap would scramble the SAVE keyword order.
		HashMap<String, String> map = new LinkedHashMap<String, String>();

		map.put("IDS_FIXED_PREDICTED_VALUE", "FIXPRED");
		map.put("IDS_FIXED_STAND_ERROR", "SEFIXP");
		map.put("IDS_FIXED_FREEDOM_DEGREE", "DFFIXP");
		map.put("IDS_RESIDUAL_PREDICTED_VALUE", "PRED");
		map.put("IDS_RESIDUAL_STAND_ERROR", "SEPRED");
		map.put("IDS_RESIDUAL_FREEDOM_DEGREE", "DFPRED");
		map.put("IDS_RESIDUAL", "RESID");

		return map;
	}

	/**
	 * Return the map from the check box keys of the Statistics dialog to their PRINT syntax keywords, in syntax order.
	 * 
	 * @return HashMap<String,String> . key : dialog key. value : syntax keyword.
	 */
	private HashMap<String, String> getPrintCheckMap() {
		// Insertion order matters here beyond display: generatePrintSubCommand places HISTORY by
		// position, counting entries.
		HashMap<String, String> map = new LinkedHashMap<String, String>();

		map.put("IDS_CASE_PROCESS_SUMMARY", "CPS");
		map.put("IDS_COREL_PARAM_ESTIMATE", "CORB");
		map.put("IDS_COVAR_PARAM_ESTIMATE", "COVB");
		map.put("IDS_DESC_STATS", "DESCRIPTIVES");
		map.put("IDS_COVAR_RANDOM_EFFECT", "G");
		map.put("IDS_CONTRAST_COFF_MTRX", "LMATRIX");
		map.put("IDS_COVAR_RESIDUAL", "R");
		map.put("IDS_PARAM_ESTIMATE", "SOLUTION");
		map.put("IDS_TEST_COVAR_PARAM", "TESTCOV");

		return map;
	}

	/**
	 * Return the map from the covariance type choice index to its syntax keyword.
	 * 
	 * @param isForRandom whether the map is for the Random Effect dialog
	 * @return HashMap<Integer,String> . key : choice index. value : syntax keyword.
	 */
	private HashMap<Integer, String> getCovariateValue(boolean isForRandom) {
		HashMap<Integer, String> map = new HashMap<Integer, String>();

		// the Random Effect dialog has the additional VC entry at index 0
		int counter = 0;
		// With isForRandom the indexes shift by one, e.g. AD1 is 1 for the Random dialog but 0 for
		// the repeated covariance type, so the same index gives different keywords in the two
		// calls.
		if (isForRandom)
			map.put(counter++, "VC");

		map.put(counter++, "AD1");
		map.put(counter++, "AR1");
		map.put(counter++, "ARH1");
		map.put(counter++, "ARMA11");
		map.put(counter++, "CS");
		map.put(counter++, "CSR");
		map.put(counter++, "CSH");
		map.put(counter++, "DIAG");
		map.put(counter++, "FA1");
		map.put(counter++, "FAH1");
		map.put(counter++, "HF");
		map.put(counter++, "ID");
		map.put(counter++, "TP");
		map.put(counter++, "TPH");
		map.put(counter++, "UN");
		map.put(counter++, "UNR");
		map.put(counter++, "SP_POWER");
		map.put(counter++, "SP_EXPONENTIAL");
		map.put(counter++, "SP_GAUSSIAN");
		map.put(counter++, "SP_LINEAR");
		map.put(counter++, "SP_LINEARLOG");
		map.put(counter, "SP_SPHERICAL");

		return map;
	}

	/**
	 * Return the syntax keyword of the EM Means Confidence Interval Adjustment choice.
	 * 
	 * @param key is type of searching
	 * @return the syntax keyword.
	 */
	private String getEMMeansValue(int key) {
		// syntax: /EMMEANS = TABLES ((A*B) COMPARE ADJ(LSD)
		HashMap<Integer, String> map = new HashMap<Integer, String>();

		map.put(0, "LSD");
		map.put(1, "BONFERRONI");
		map.put(2, "SIDAK");

		// Keys outside 0 to 2 return null, which is appended as text in ADJ.
		return map.get(key);
	}

	/**
	 * This function checks if the boostrapping button can be disabled.
	 */
	private void enableBootstrappingButton() {
		// check if bootstrap is ok
		if (mBootstrappingButton != null && mIsBootstrapOK) {
			DialogDataModel mixDataModel = getDialogDataModel();
			// Only returns when both models are null; with one of them present the checks below
			// skip the missing one.
			if ((mixDataModel == null) && (mLinearDlgModel == null))
				return;

			// get all repeated variables
			ISpssVariable[] repeatedVars = null;
			if (mLinearDlgModel != null)
				repeatedVars = mLinearDlgModel.getVarArray("TARGET_VARIABLE_LIST_KEY_SOMETHING");

			boolean isFactor = false;
			if (mixDataModel != null) {
				// The same 8-layer limit as generateRandomDlgSyntax; a layer counts only when its
				// intercept flag exists.
				for (int i = 1; i <= 8; i++) {   //8 is max number of mixed dialog model layers
					String intSelection = "RAND_INCLUDE_INTERCEPT_LAYER_KEY_" + i;
					if (null != mixDataModel.getBoolean(intSelection)) {
						Object[] fixedTerms = mixDataModel.getArray("RAND_MODEL_LAYER_KEY_" + i);
						if (fixedTerms != null && fixedTerms.length > 0) {
							isFactor = containAFactor(fixedTerms);
							if (isFactor) {
								break;
							}
						}
					}
				}
			}

			// disable when repeated variables exist or a random term contains a factor
			if ((repeatedVars != null && repeatedVars.length > 0) || isFactor)
				mBootstrappingButton.setEnabled(false);
			else
				mBootstrappingButton.setEnabled(true);
		}
	}

	// check if objects contain a factor
	private boolean containAFactor(Object[] objects) {
		boolean factorFound = false;

		for (Object obj : objects) {
			// Random terms are looked up by exact name in the factor list, so a term such as "A*B"
			// matches only if a factor has that exact name.
			if (mFactorList.getModel().findElementIndexesByName((String) obj).length > 0) {
				factorFound = true;
				break;
			}
		}
		return factorFound;
	}
}
