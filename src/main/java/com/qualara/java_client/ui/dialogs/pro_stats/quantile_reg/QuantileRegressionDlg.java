package com.qualara.java_client.ui.dialogs.pro_stats.quantile_reg;

import com.qualara.java_client.core.common.VersionInfo;
import com.qualara.java_client.ui.controls.ArrowButton;
import com.qualara.java_client.ui.controls.SpssArrowButton;
import com.qualara.java_client.ui.controls.SpssVarFilter;
import com.qualara.java_client.ui.controls.SrcVariableList;
import com.qualara.java_client.ui.controls.TargetVariableList;
import com.qualara.java_client.ui.controls.VarListModel;
import com.qualara.java_client.ui.controls.VariableList;
import com.qualara.java_client.ui.dialogs.base.analyze.res.AnalyzeResBundle1;
import com.qualara.java_client.ui.dialogs.common.AbstractModelSubDialog;
import com.qualara.java_client.ui.dialogs.common.BaseProcedureDialog;
import com.qualara.java_client.ui.dialogs.common.DialogDataModel;
import com.qualara.java_client.ui.dialogs.common.DialogFocusTraversalPolicy;
import com.qualara.java_client.ui.dialogs.common.DialogUtil;
import com.qualara.java_client.ui.dialogs.common.SpssAlertOptionPane;
import com.qualara.java_client.ui.dialogs.common.SyntaxUtil;
import com.qualara.java_client.ui.dialogs.common.actions.ToggleButtonAction;
import com.qualara.java_client.ui.dialogs.pro_stats.res.ProStatsResBundle;
import com.qualara.java_client.ui.resources.ResUtil;
import com.qualara.uitools.res.UIToolResUtil;
import com.qualara.uitools.util.CharacterUtil;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * This is QuantileRegression Dlg class<br>
 *
 */
@SuppressWarnings("serial")
public class QuantileRegressionDlg extends BaseProcedureDialog implements ListDataListener {
	// list controls
	/**
	 * Target variables
	 */
	private TargetVariableList mTargetList;

	/**
	 * Factor variables
	 */
	private TargetVariableList mFactorsList;

	/**
	 * Covariate variables
	 */
	private TargetVariableList mCovariatesList;

	/**
	 * Weight variable
	 */
	private TargetVariableList mWeightList;

	//checkbox
	/**
	 * "Conserve memory"
	 */
	private JCheckBox mConserveCheckBox;

	// source var list
	/**
	 * source var list
	 */
	private SrcVariableList mSrcVariableList;

	/**
	 * Push button used to move selected items from the source to target list box
	 */
	private ArrowButton mTargetArrowButton;

	/**
	 * Push button used to move selected items from the source to factor list box
	 */
	private ArrowButton mFactorArrowButton;

	/**
	 * Push button used to move selected items from the source to covariate list box
	 */
	private ArrowButton mCovariateArrowButton;

	/**
	 * Push button used to move selected items from the source to weight list box
	 */
	private ArrowButton mWeightArrowButton;

    /**
     * Constructs modeless QuantileRegressionDlg dialog box.
     * @param parent owning parent
     */
    public QuantileRegressionDlg(JFrame parent){
    	// false makes the dialog modeless.
    	super(parent, false,
    		ProStatsResBundle.getDefaultResourceBundleName(), ProStatsResBundle.getImageFolder());
        // Set dialog title.
        setTitle(getResString("IDS_QUANTILE_REGRESSION_TITLE"));
        // Set our location
        setLocationRelativeTo(getParent());
    }

    /**
     * Generates the appropriate syntax for QuantileRegressionDlg dialog box.
     * @return quantile regression syntax string
     */
    @Override
	public String generateSyntax() {

    	DialogDataModel settings = getDialogDataModel();
    	StringBuffer buf = SyntaxUtil.startSyntax();

    	// Generate Dataset Declare syntax (if needed).
    	String strTopmost = generateTopmostSyntaxCommandAsNeeded(settings);

    	// Any DATASET DECLARE commands are each terminated and must come before the main command,
    	// so they are prepended here.
    	buf.append(strTopmost).append(SyntaxUtil.getMainCommand("QUANTILE REGRESSION "));

    	// Add in our target var list.
    	buf.append(mTargetList.getVariablesStringList());

    	// Add in our factor var list as needed.
    	String strFactors = mFactorsList.getVariablesStringList();
    	// BY is written only when at least one factor exists. Likewise WITH is written only when
    	// at least one covariate exists.
    	if (strFactors.length() > 0) {
    		buf.append(" BY ");
    		buf.append(strFactors);
    	}

    	// Add in our covariate var list.
    	String strCovariates = mCovariatesList.getVariablesStringList();
    	if (strCovariates.length() > 0) {
    		buf.append(" WITH ");
    		buf.append(strCovariates);
    	}
    	buf.append("\n");

    	// Generate subCommand syntax:
    	generateCriteriaSyntax(buf, settings);
    	buf.append("\n");
    	buf.append(SyntaxUtil.getSubCommand("/MISSING ")).append("CLASSMISSING=");

    	Boolean boolTemp = settings.getBoolean("IDS_MISSING_EXCLUDE");
    	// A missing setting counts as EXCLUDE.
    	if (boolTemp == null || boolTemp) {
    		buf.append("EXCLUDE");
    	} else {
    		buf.append("INCLUDE");
    	}
    	buf.append("\n");

    	// model
    	String strModelSyntax = generateModelSyntax(settings);
    	buf.append(strModelSyntax);

    	// display
    	String strDisplaySyntax = DisplaySubDlg.generateDisplaySyntax(settings, mFactorsList.getModel(), mCovariatesList.getModel());
    	buf.append(strDisplaySyntax);

    	//save
    	String strSaveSyntax = SaveSubDlg.getSaveDlgSyntax(settings);
    	buf.append(strSaveSyntax);

    	//export
    	buf.append(generateExportDlgSyntax(settings));

    	// /EXTERNAL is added only when the conserve-memory box is checked. It follows the export
    	// subcommand and comes just before the terminator.
    	boolTemp = mConserveCheckBox.isSelected();
    	if (boolTemp) {
    		buf.append("\n");
    		buf.append(SyntaxUtil.getSubCommand("/EXTERNAL"));
    	}

    	buf.append(SyntaxUtil.terminateSyntax());

    	return buf.toString();
    }

    /**
     * Reset the dialog
     */
    @Override
	public void reset() {
    	// The base reset runs first. Then the source list is reloaded before the target lists are
    	// emptied, so their variables are not lost.
    	super.reset();

    	// Put all our vars back into the source list
    	mSrcVariableList.loadFromActiveDataset();

    	// reset controls to default state
    	// list controls
		mCovariatesList.getModel().removeAll();
		mTargetList.getModel().removeAll();
		mFactorsList.getModel().removeAll();
		mWeightList.getModel().removeAll();

    	// checkbox
    	mConserveCheckBox.setSelected(false);


    	// Select first item in src list and give it focus.
    	mSrcVariableList.setSelectedIndex(0);
    	// After reset, focus returns to the source list with its first variable selected.
    	mSrcVariableList.requestFocus();

    }

    /**
     * Returns the action key of this dialog
     * @return String key name
     */
    @Override
	public String getIActionKey() {
    	return "analyze_regression_quantile";
    }

    /**
     * Returns the help topic ID of this dialog
     * @return help ID
     */
    @Override
	public String getDialogHelpID() {
    	return "idh_quantile";
    }

    /**
     * Sent when new items are inserted into the list model.
     */
    public void intervalAdded(ListDataEvent e) {
    	updateOKPaste();
    }

    /**
     * Sent after items are removed from the list model.
     */
    public void intervalRemoved(ListDataEvent e) {
    	updateOKPaste();

    }

    /**
     * Sent when the contents of the list have changed in a way that's too complex
     * to characterize with the previous methods. For example, this is sent when items
     * have been added or removed from the model. The index0 and index1 values represent
     * the event source's notion (in its model coordinates) of the range of cells affected.
     */
    public void contentsChanged(ListDataEvent e) {
    	updateOKPaste();
    }

    @Override
	public boolean okPastePressed() {

    	// ask user for confirmation if they don't have main effects and no intercept in the model
    	boolean bIsFacteorsListEmpty = mFactorsList.getModel().getSize()==0;
    	boolean bIsCovariatesListEmpty = mCovariatesList.getModel().getSize()==0;

    	// if they don't have any effects in the model and they have the intercept, check with the user.
    	boolean interceptAtModelChecked = isInterceptAtModelChecked();

    	// With no factors and no covariates, the model holds only the intercept, so the user is
    	// asked to confirm first. Without the intercept, OK/Paste is already disabled by
    	// updateOKPaste.
    	if (bIsFacteorsListEmpty && bIsCovariatesListEmpty && interceptAtModelChecked) {

        	ResourceBundle AnalyzeResouceBundle = ResUtil.getBundle(AnalyzeResBundle1.getDefaultResourceBundleName(), Locale.getDefault());
            String sNoModelEffectsMsg = AnalyzeResouceBundle.getString("ERR_MODEL_NO_EFFECTS_SPECIFIED_MSG");
            String strAppVersion = VersionInfo.getAppVersionString();

	         int nReturnVal = SpssAlertOptionPane.showConfirmDialog(
             		QuantileRegressionDlg.this,
             		sNoModelEffectsMsg, strAppVersion,
             		SpssAlertOptionPane.IconType.eWarning,
             		SpssAlertOptionPane.OptionType.YES_NO_OPTION);
     		// A return value of 2 stops OK/Paste. Any other answer continues to the base handling.
     		if (nReturnVal == 2) {
     			return false;
     		}
    	}

    	return super.okPastePressed();
    }

    /**
     * Load subdialog state from variable list if displayed.
     */
    @Override
	protected void loadDialogState() {
        // We send up the base version first.  This makes sure the vars are loaded.
        super.loadDialogState();
        // The base class loads the variables first, so selecting index 0 here lands on a loaded
        // list.
        mSrcVariableList.setSelectedIndex(0);
    }

    /**
     * Does some additional initialization that is after the main components are created.
     **/
    @Override
	protected void init() {
    	super.init();

        initVars();

        // Layout component
        //Layout source list
        JScrollPane spSrcVarHolder = new JScrollPane(mSrcVariableList);
        // Make the source list large enough to display 4 lines.
        mSrcVariableList.setMinimumSize(new Dimension(DialogUtil.getVarListWidth() + 20,
        		mSrcVariableList.getFixedCellHeight() * 4));

        // Set preferred size to this min so scroller won't adjust it with extra info.
        spSrcVarHolder.setPreferredSize(mSrcVariableList.getMinimumSize());

        //source label
        JLabel labSrcVar = DialogUtil.createLabel(this, "IDS_QUANTILE_REGRESSION_SOURCE_LIST_LABEL");
        labSrcVar.setLabelFor(mSrcVariableList);

        GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.NONE;

		// Source list and label
		DialogUtil.addUsingGBL(getViewPanel(), labSrcVar, gbc, 0, 0, 1, 1,
				GridBagConstraints.FIRST_LINE_START, null);
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.BOTH;
		DialogUtil.addUsingGBL(getViewPanel(), spSrcVarHolder, gbc, 0, 1, 1, 9,
				GridBagConstraints.CENTER, null);
		gbc.weightx = 0;
		gbc.weighty = 0;

        // Target label and list panel
        gbc.fill = GridBagConstraints.NONE;
        JLabel labTarget = DialogUtil.createLabel(this, "IDS_QUANTILE_TARGET");
        labTarget.setLabelFor(mTargetList);

        Insets insets = DialogUtil.getStandardControlInsets();
        DialogUtil.addUsingGBL(getViewPanel(), labTarget, gbc, 2, 0, 1, 1,
        		GridBagConstraints.FIRST_LINE_START, insets);
        gbc.weightx = 1.0;
		gbc.fill = GridBagConstraints.HORIZONTAL;

		JScrollPane spTarget = new JScrollPane(mTargetList);
		// The pane is sized to the list's own preferred size, and scrollbars are turned off
		// because only a single item fits.
		spTarget.setPreferredSize(mTargetList.getPreferredSize());
		spTarget.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		spTarget.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);

		// Target list panel
		DialogUtil.addUsingGBL(getViewPanel(), spTarget, gbc, 2, 1, 1, 1,
        		GridBagConstraints.PAGE_END, insets);

		// Arrow button for target list
		mTargetArrowButton.registerVariableList(mSrcVariableList,
				SpssArrowButton.ButtonOrientation.right);
		mTargetArrowButton.registerVariableList(mTargetList,
				SpssArrowButton.ButtonOrientation.left);

		gbc.weightx = 0;
		gbc.fill = GridBagConstraints.NONE;
		DialogUtil.addUsingGBL(getViewPanel(),mTargetArrowButton, gbc, 1, 0, 1, 2,
				GridBagConstraints.PAGE_END, insets);
		// These values are overwritten at once, so the constraints end as no weight and no fill
		// for the factor label.
		gbc.weightx = 1.0;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weightx = 0;
		gbc.fill = GridBagConstraints.NONE;

        // Factors label and list

		JLabel labFactors = DialogUtil.createLabel(this, "IDS_FACTORS");
		labFactors.setLabelFor(mFactorsList);
        JScrollPane spFactors = new JScrollPane(mFactorsList);
        // Room for five rows plus 2 pixels. The pane's preferred size is then pinned to this
        // minimum.
        mFactorsList.setMinimumSize(new Dimension(DialogUtil.getVarListWidth(),
        			mFactorsList.getFixedCellHeight() *5 + 2));

        //Set preferred size to this min so scroller won't adjust it with extra info.
        spFactors.setPreferredSize(mFactorsList.getMinimumSize());

        DialogUtil.addUsingGBL(getViewPanel(), labFactors, gbc, 2, 3, 1, 1,
        		GridBagConstraints.LINE_START, insets);
        gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.BOTH;
		DialogUtil.addUsingGBL(getViewPanel(), spFactors, gbc, 2, 4, 1, 1,
        		GridBagConstraints.LINE_START, insets);
		gbc.weighty = 0.0;
		gbc.fill = GridBagConstraints.NONE;

        // Arrow button for factor list
        mFactorArrowButton.registerVariableList(mSrcVariableList,
                SpssArrowButton.ButtonOrientation.right);
        mFactorArrowButton.registerVariableList(mFactorsList,
                SpssArrowButton.ButtonOrientation.left);
        DialogUtil.addUsingGBL(getViewPanel(),mFactorArrowButton, gbc, 1, 3, 1, 2,
        		GridBagConstraints.LINE_START, DialogUtil.getArrowButtonInsets());

        // Covariate label and list

        JLabel labCovariates = DialogUtil.createLabel(this, "IDS_MULTINOMIAL_LOGISTIC_REGRESSION_COVARIATE");
        labCovariates.setLabelFor(mCovariatesList);
        JScrollPane spCovariates = new JScrollPane(mCovariatesList);
        mCovariatesList.setMinimumSize(new Dimension(DialogUtil.getVarListWidth(),
        			mCovariatesList.getFixedCellHeight() *5 + 2));

        //Set preferred size to this min so scroller won't adjust it with extra info.
        spCovariates.setPreferredSize(mCovariatesList.getMinimumSize());

        DialogUtil.addUsingGBL(getViewPanel(), labCovariates, gbc, 2, 5, 1, 1,
        		GridBagConstraints.LINE_START, insets);
        gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.BOTH;
		DialogUtil.addUsingGBL(getViewPanel(), spCovariates, gbc, 2, 6, 1, 1,
        		GridBagConstraints.LINE_START, insets);
		gbc.weighty = 0.0;
		gbc.fill = GridBagConstraints.NONE;

        // Arrow button for covariate list
        mCovariateArrowButton.registerVariableList(mSrcVariableList,
                SpssArrowButton.ButtonOrientation.right);
        mCovariateArrowButton.registerVariableList(mCovariatesList,
                SpssArrowButton.ButtonOrientation.left);
        DialogUtil.addUsingGBL(getViewPanel(),mCovariateArrowButton, gbc, 1, 5, 1, 2,
        		GridBagConstraints.LINE_START, DialogUtil.getArrowButtonInsets());

        //weight variable list panel
        JScrollPane spWeight = new JScrollPane(mWeightList);
		spWeight.setPreferredSize(mWeightList.getPreferredSize());
		spWeight.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		spWeight.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);

		// weight list box panel
		gbc.fill = GridBagConstraints.HORIZONTAL;
		DialogUtil.addUsingGBL(getViewPanel(), spWeight, gbc,
				2, 8, 1, 1, GridBagConstraints.PAGE_END, insets);

		// Arrow button for weight variable list
		mWeightArrowButton.registerVariableList(mSrcVariableList,
				SpssArrowButton.ButtonOrientation.right);
		mWeightArrowButton.registerVariableList(mWeightList,
				SpssArrowButton.ButtonOrientation.left);

		gbc.weightx = 0;
		gbc.fill = GridBagConstraints.NONE;
		DialogUtil.addUsingGBL(getViewPanel(),mWeightArrowButton, gbc, 1, 7, 1, 2,
				GridBagConstraints.PAGE_END, insets);

        // weight variable label
        JLabel labWeight = DialogUtil.createLabel(this, "IDS_QUANTILE_WEIGHT");
        labWeight.setLabelFor(mWeightList);
        DialogUtil.addUsingGBL(getViewPanel(), labWeight, gbc,
        		2, 7, 1, 1, GridBagConstraints.FIRST_LINE_START, insets);

        // Check box insets
        Insets chkbxinsets = (Insets) insets.clone();
        // The checkbox is shifted 5 pixels left of the other controls' insets. The insets are
        // cloned so the shared insets object stays unchanged.
        chkbxinsets.left = chkbxinsets.left - 5;
        // Conserve Memory checkbox
        DialogUtil.addUsingGBL(getViewPanel(), mConserveCheckBox,
        		gbc, 2, 9, 1, 1, GridBagConstraints.FIRST_LINE_START, chkbxinsets);

        // Pack our dialog
        pack();

    }

    /**
     * Set up push buttons associated with this dialog.
     */
    @Override
	protected JPanel setupOptionsButtonPanel() {
		JPanel pnl = super.setupOptionsButtonPanel();

		// Criteria push button
		ToggleButtonAction method = new ToggleButtonAction(this, "IDS_QUANTILE_CRITERIA_3DOT") {
			public void actionPerformed(ActionEvent e) {
				runSubDialog( new CriteriaSubDlg(QuantileRegressionDlg.this, getResString("IDS_QUANTILE_REGRESSION_CRITERIA_TITLE")));
			}
		};
		JButton btnMethod = new JButton(method);
		addOptionsPanelButton(pnl, btnMethod);

		// Model push button
		ToggleButtonAction model = new ToggleButtonAction("IDS_COMMON_MODEL_BUTTON") {
			public void actionPerformed(ActionEvent e) {
				VarListModel factorModel = mFactorsList.getModel();
				VarListModel covModel = mCovariatesList.getModel();
				runSubDialog( new ModelSubDlg(QuantileRegressionDlg.this, getResString("IDS_QUANTILE_REGRESSION_MODEL_TITLE"), factorModel, covModel));
				// The model subdialog can change the intercept setting, which updateOKPaste reads,
				// so button state is recomputed after it closes.
				updateOKPaste();
			}
		};
		JButton btnModel = new JButton(model);
		addOptionsPanelButton(pnl, btnModel);

		// Display push button
		ToggleButtonAction display = new ToggleButtonAction(this, "IDS_QUANTILE_DISPLAY_3DOT") {
			public void actionPerformed(ActionEvent e) {
				runSubDialog( new DisplaySubDlg(QuantileRegressionDlg.this, getResString("IDS_QUANTILE_REGRESSION_DISPLAY_TITLE"), mFactorsList.getModel(), mCovariatesList.getModel()));
			}
		};
		JButton btnDisplay = new JButton(display);
		addOptionsPanelButton(pnl, btnDisplay);

		// Save push button
		ToggleButtonAction save = new ToggleButtonAction("IDS_COMMON_SAVE_BUTTON") {
			public void actionPerformed(ActionEvent e) {
				runSubDialog( new SaveSubDlg(QuantileRegressionDlg.this, getResString("IDS_QUANTILE_REGRESSION_SAVE_TITLE")));
			}
		};
		JButton btnSave = new JButton(save);
		addOptionsPanelButton(pnl, btnSave);

		// Export push button
		ToggleButtonAction export = new ToggleButtonAction(this, "IDS_QUANTILE_EXPORT_3DOT") {
			public void actionPerformed(ActionEvent e) {
				runSubDialog( new ExportSubDlg(QuantileRegressionDlg.this, getResString("IDS_QUANTILE_REGRESSION_EXPORT_TITLE")));
			}
		};
		JButton btnExport = new JButton(export);
		addOptionsPanelButton(pnl, btnExport);

		return pnl;
	}

    /**
     * This updates the state of the OK and Paste buttons based on the state
     * of our different lists
     */
    private void updateOKPaste() {
        boolean bEnable = false;

        // OK/Paste needs a target plus either at least one factor or covariate, or the intercept.
        if (mTargetList.getModel().getSize() > 0) {
        	// We require at least one factor or covariate, unless the user has the Intercept checked on the model subdialog.
        	boolean bDependentAndFactor =  mFactorsList.getModel().getSize() > 0;
        	boolean bDependentAndCovar = mCovariatesList.getModel().getSize() > 0;
        	if (bDependentAndFactor|| bDependentAndCovar || isInterceptAtModelChecked()) {
        		bEnable = true;
        	}

        }

        // Update our OK and Paste button states.
        enableOkPaste(bEnable);
    }

    /**
     * Is the Intercept checkbox checked on the model subdialog.
     *
     * @return true if the checkbox is checked, or if no setting is stored.
     */
    private boolean isInterceptAtModelChecked() {
    	DialogDataModel model = getDialogDataModel();
    	Boolean boolTemp = model.getBoolean("IDS_QUANTILE_INCLUDE_INTERCEPT");
    	// A missing setting counts as checked, so a fresh dialog needs only a target to enable
    	// OK/Paste.
    	return boolTemp != null ? boolTemp : true;
    }

    /**
     * Sets the tab traversal attributes for the quantile regression dialog.
     *
     */
    private void setTabTraversal() {
        Vector<Component> v = new Vector<Component>();

        v.add(mSrcVariableList);
        v.add(mTargetArrowButton);
        v.add(mFactorArrowButton);
    	v.add(mCovariateArrowButton);
    	v.add(mWeightArrowButton);

    	v.add(mTargetList);
    	v.add(mFactorsList);
        v.add(mCovariatesList);
        v.add(mWeightList);

        v.add(mConserveCheckBox);

        // Add buttons
    	for (int i = 0, size = mOptionButtonPanel.getComponentCount(); i < size; i++) {
    		if (mOptionButtonPanel.getComponent(i) instanceof JButton) {
    			v.add(mOptionButtonPanel.getComponent(i));
    		}
    	}
    	for (int i = 0, size = mCmdButtonPanel.getComponentCount(); i < size; i++) {
    		v.add(mCmdButtonPanel.getComponent(i));
    	}

        DialogFocusTraversalPolicy policy = new DialogFocusTraversalPolicy(v, false);

        this.setFocusTraversalPolicy(policy);
    }

	/**
	 * Generate the 'dataset declare' stuff if needed for our post modal data
	 *
	 * @param settings dialog data model
	 * @return either dataset stuff, or "" if we're not posting a modal result
	 */
	private String generateTopmostSyntaxCommandAsNeeded(DialogDataModel settings) {
		StringBuilder topmostSyntax = new StringBuilder("");

		// The dataset name is used as "<dataset name>" or, with separate files for several quantiles,
		// as "<dataset name>_<digits after the decimal separator of the quantile>".
		// The decimal separator is taken from the SPSS locale.
		Locale locale = UIToolResUtil.getSPSSLocale();
		// The separator comes from the SPSS locale, not the JVM default, so quantiles typed with a
		// comma are split correctly under a comma locale.
		char dp = new DecimalFormatSymbols(locale).getDecimalSeparator();

		boolean bMatrixChk0 = settings.containsBooleanKey("IDS_QUANTILE_MATRIX_CHECK0") ? settings.getBoolean("IDS_QUANTILE_MATRIX_CHECK0") : false ;
		boolean bMatrixChk1 = settings.containsBooleanKey("IDS_QUANTILE_MATRIX_CHECK1") ? settings.getBoolean("IDS_QUANTILE_MATRIX_CHECK1") : false ;

		// These defaults must match the ones in generateExportDlgSyntax. Otherwise the declared
		// dataset names and the COVB/CORB targets disagree.
		boolean bDatasetHide0 = settings.containsBooleanKey("IDS_QUANTILE_DATASET_RADIO0") ? settings.getBoolean("IDS_QUANTILE_DATASET_RADIO0") : true ;
		boolean bDatasetHide1 = settings.containsBooleanKey("IDS_QUANTILE_DATASET_RADIO1") ? settings.getBoolean("IDS_QUANTILE_DATASET_RADIO1") : true ;

		boolean bFileSingle = settings.containsBooleanKey("IDS_QUANTILE_FILESAVE_SINGLE_CHECK") ? settings.getBoolean("IDS_QUANTILE_FILESAVE_SINGLE_CHECK") : true ;

		// Declarations are needed only when a matrix is exported and its radio is set to a
		// dataset. A missing radio setting counts as the dataset choice, and a missing matrix
		// check counts as off.
		if ( (bMatrixChk0 && bDatasetHide0) || (bMatrixChk1 && bDatasetHide1) ) {
			String dataset0 = settings.getString("IDS_QUANTILE_DATASET_NAME0");
			String dataset1 = settings.getString("IDS_QUANTILE_DATASET_NAME1");

			Object[] datas=settings.getArray("LIST_ACTION");
			// This falls back to the same single 0.5 quantile that generateCriteriaSyntax writes
			// when no list is stored, so the declared names match the quantiles actually run.
			if(datas==null) {
				Object[] defdata = {"0.5"};
				datas = defdata;
			}
			// With one quantile, or with all quantiles in a single file, only one DATASET DECLARE
			// is written per exported matrix. Otherwise one is written per quantile.
			if(datas.length==1 || bFileSingle) {
				if (bMatrixChk0 && bDatasetHide0) {
					topmostSyntax.append( getSingleDatasetDeclareSyntax(dataset0) );
				}

				if (bMatrixChk1 && bDatasetHide1) {
					topmostSyntax.append( getSingleDatasetDeclareSyntax(dataset1) );
				}
			}
			else if(datas.length>1) {
				for(Object data: datas) {
					// If the quantile text has no decimal separator, indexOf gives -1 and
					// substring(0) keeps the whole text. For example, "0.25" with '.' becomes
					// "25", so a dataset named "cov" is declared as "cov_25".
					int idx=data.toString().indexOf(dp);
					String value=data.toString().substring(idx+1); // digits after the decimal separator

					if (bMatrixChk0 && bDatasetHide0) {
						topmostSyntax.append( getSingleDatasetDeclareSyntax(dataset0+"_"+value) );
					}

					if (bMatrixChk1 && bDatasetHide1) {
						topmostSyntax.append( getSingleDatasetDeclareSyntax(dataset1+"_"+value) );
					}
				}
			}
		}

		return topmostSyntax.toString();
	}


	/**
	 * Generate 'DATASET DECLARE ' syntax from given dataset name
	 *
	 * @param dataSetName dataset name
	 * @return dataset declare syntax
	 */
	private String getSingleDatasetDeclareSyntax(String dataSetName) {
		String result = SyntaxUtil.getCommand("DATASET DECLARE ", false).toString() + dataSetName;
		result += SyntaxUtil.terminateSyntax();
		return result ;
	}


    /**
     * Generates our Criteria subcommand syntax.
     *
     * @param sbuf string buffer holding syntax
     * @param settings current dialog settings
     */
	private void generateCriteriaSyntax(StringBuffer sbuf, DialogDataModel settings) {
		StringBuilder builder;
		//criteria build
    	sbuf.append(SyntaxUtil.getSubCommand("/CRITERIA "));
    	//criteria - quantile
    	builder = new StringBuilder();
    	Object[] datas=settings.getArray("LIST_ACTION");
    	if(datas!=null)
    	{
    		for(Object data:datas){
    			// Each quantile is followed by a space, so the QUANTILE list ends with one. An
    			// empty stored array writes "QUANTILE=" with no values.
    			builder.append(data.toString()).append(" ");
    		}
    	}
    	else
    	{
    		builder.append("0.5");
    	}
    	sbuf.append("QUANTILE=").append(builder);
    	//criteria - method
    	String method="AUTO";
    	Boolean boolTemp=settings.getBoolean("IDS_ESTIMATION_AUTO_RADIO");
    	if(boolTemp!=null && boolTemp)
    		method="AUTO";
    	boolTemp=settings.getBoolean("IDS_ESTIMATION_SIMPLEX_RADIO");
    	if(boolTemp!=null && boolTemp)
    		method="SIMPLEX";
    	boolTemp=settings.getBoolean("IDS_ESTIMATION_INTERIOR_POINT_RADIO");
    	if(boolTemp!=null && boolTemp)
    		method="INTERIOR_POINT";
    	sbuf.append(" METHOD=").append(method);
    	//criteria - iid
    	boolTemp=settings.getBoolean("IDS_POSTESTIMATION_IID");
    	// When no IID setting is stored, IID defaults to TRUE.
    	boolTemp=boolTemp!=null?settings.getBoolean("IDS_POSTESTIMATION_IID"):true;
    	sbuf.append(" IID=").append(boolTemp?"TRUE":"FALSE");
    	boolTemp=settings.getBoolean("IDS_POSTESTIMATION_BOFINGER_RADIO");
    	// When no bandwidth radio setting is stored, BOFINGER is written. False selects
    	// HALL_SHEATHER.
    	boolTemp=boolTemp!=null?settings.getBoolean("IDS_POSTESTIMATION_BOFINGER_RADIO"):true;
    	sbuf.append(" BANDWIDTH=").append(boolTemp?"BOFINGER":"HALL_SHEATHER");
    	//criteria - tol
    	String value=settings.getString("IDS_NUMERIC_METHOD_TOLERANCE");
    	// Both an empty string and a missing value fall back to the literal default, so TOL, CONV,
    	// MAXITER and CILEVEL are always written.
    	sbuf.append(" TOL=").append(value!=null&&value.length()>0?value:"0.000000000001");
    	//criteria - conv
    	value=settings.getString("IDS_NUMERIC_METHOD_CONVERGENCE");
    	sbuf.append(" CONV=").append(value!=null&&value.length()>0?value:"0.000001");
    	//criteria - maxiter
    	value=settings.getString("IDS_NUMERIC_METHOD_MAXITERATION");
    	sbuf.append(" MAXITER=").append(value!=null&&value.length()>0?value:"2000");
    	//criteria - cilevel
    	value=settings.getString("IDS_QUANTILE_CONFIDENCE_INTERVAL");
    	sbuf.append(" CILEVEL=").append(value!=null&&value.length()>0?value:"95");
    }



    /**
     * Generate the Model subcommand syntax.
     *
     * @param settings current dialog settings
     * @return created syntax string
     */
    private String generateModelSyntax(DialogDataModel settings)
    {
    	StringBuilder modelSyn = new StringBuilder();
    	Object[] modeltermsarray = settings.getArray(AbstractModelSubDialog.MODEL_TERMS_KEY);
    	boolean bMainEffect=settings.getBoolean("IDS_MODEL_MAINEFFECTS")!=null?settings.getBoolean("IDS_MODEL_MAINEFFECTS"):true;
    	boolean bIntercept=false;
    	boolean bModelTermsExists=false;
    	if(modeltermsarray!=null && modeltermsarray.length>0)
    	{
    		bModelTermsExists=true;
    	}

    	modelSyn.append(SyntaxUtil.getSubCommand("/MODEL "));
    	StringBuilder linearsyn=new StringBuilder();

    	// Stored terms are written only when main effects are turned off and terms exist. A weight
    	// variable also opens this block, but stored terms are skipped while main effects are on.
    	if((!bMainEffect && bModelTermsExists) || mWeightList.getModel().getSize()>0)
    	{
    		if(!bMainEffect && bModelTermsExists)
    		{
    			for(Object obj:modeltermsarray)
    			{
    				// Terms whose variables have left the factor or covariate lists are dropped
    				// silently. If all are dropped, no term text is added.
    				if (existInTargetLists(obj.toString(),mFactorsList.getModel(), mCovariatesList.getModel() )){
        				linearsyn.append(obj).append(" ");
    				}
    			}
    			if(linearsyn.length()>0) {
    				modelSyn.append(linearsyn.toString());
    			}
    		}

    		if (mWeightList.getModel().getSize()>0)
    		{
    			// REGWGT sits inside /MODEL ahead of INTERCEPT, and the trailing space keeps it
    			// apart from the INTERCEPT keyword.
    			modelSyn.append("REGWGT=").append(mWeightList.getVariablesStringList());
    			modelSyn.append(" ");
    		}
    	}

    	// A missing intercept setting counts as TRUE, the same default as
    	// isInterceptAtModelChecked.
    	bIntercept=settings.getBoolean("IDS_QUANTILE_INCLUDE_INTERCEPT")!=null?settings.getBoolean("IDS_QUANTILE_INCLUDE_INTERCEPT"):true;
    	modelSyn.append("INTERCEPT=");
    	modelSyn.append(bIntercept?"TRUE":"FALSE");
    	return modelSyn.toString();
    }



    /**
     * Return true if exist in target lists
     *
     * @param term modal term to check
     * @param factors factor list model
     * @param covariates covariate list model
     * @return true if exist in target lists
     */
    static boolean existInTargetLists(String term, VarListModel factors, VarListModel covariates) {
    	String[] varNames = term.split("\\*|\\(|\\)");
    	for (String varName : varNames) {
    		int[] index1 = factors.findElementIndexesByName(varName);
    		int[] index2 = covariates.findElementIndexesByName(varName);
    		// A single name missing from both lists rejects the whole term. This way stale terms
    		// from the model subdialog are never written once their variables are removed.
    		if ( index1.length == 0 && index2.length == 0 ) {
    			// the term refers to a variable that is no longer in the lists
    			return false;
    		}
    	}

    	return true;
    }

    /**
     * Generate the Export dialog subcommand syntax.
     *
     * @param settings current dialog settings
     * @return created syntax string
     */
    private String generateExportDlgSyntax(DialogDataModel settings) {
    	StringBuilder sbuf = new StringBuilder();

    	StringBuilder subCmdSynBuf = new StringBuilder();

    	// matrix data file location

    	boolean bMatrixChk0 = settings.containsBooleanKey("IDS_QUANTILE_MATRIX_CHECK0") ? settings.getBoolean("IDS_QUANTILE_MATRIX_CHECK0") : false ;
    	boolean bMatrixChk1 = settings.containsBooleanKey("IDS_QUANTILE_MATRIX_CHECK1") ? settings.getBoolean("IDS_QUANTILE_MATRIX_CHECK1") : false ;


        if(bMatrixChk0){
        	boolean bDatasetHide0 = settings.containsBooleanKey("IDS_QUANTILE_DATASET_RADIO0") ? settings.getBoolean("IDS_QUANTILE_DATASET_RADIO0") : true ;
	    	String dataSetName = settings.getString("IDS_QUANTILE_DATASET_NAME0");
	    	String singleDatafileName = CharacterUtil.smartQuote( settings.getString("IDS_QUANTILE_DATAFILE_PATH0") );
        	// A dataset name is written bare, while a file path is quoted with smartQuote.
        	subCmdSynBuf.append("COVB=").append( bDatasetHide0 ? dataSetName :  singleDatafileName ).append(" ");
        }

        if(bMatrixChk1){
        	boolean bDatasetHide1 = settings.containsBooleanKey("IDS_QUANTILE_DATASET_RADIO1") ? settings.getBoolean("IDS_QUANTILE_DATASET_RADIO1") : true ;
        	String dataSetName = settings.getString("IDS_QUANTILE_DATASET_NAME1");
        	String singleDatafileName = CharacterUtil.smartQuote( settings.getString("IDS_QUANTILE_DATAFILE_PATH1") );
        	subCmdSynBuf.append("CORB=").append( bDatasetHide1 ? dataSetName : singleDatafileName ).append(" ");
        }

        if(bMatrixChk0 || bMatrixChk1){
        	boolean bFileSingle = settings.containsBooleanKey("IDS_QUANTILE_FILESAVE_SINGLE_CHECK") ? settings.getBoolean("IDS_QUANTILE_FILESAVE_SINGLE_CHECK") : true ;

        	// The single-file check maps inversely: checked writes FILE_SEPARATE=FALSE.
        	subCmdSynBuf.append("FILE_SEPARATE=").append( bFileSingle ? "FALSE" : "TRUE" ).append(" ");
        }


        // model file location
        boolean bModelChk = settings.containsBooleanKey("IDS_QUANTILE_EXPORTMODEL_CHECK") ? settings.getBoolean("IDS_QUANTILE_EXPORTMODEL_CHECK") : false ;

        if ( bModelChk ){

        	boolean bModelBool = settings.containsBooleanKey("IDS_QUANTILE_MODEL_RADIO") ? settings.getBoolean("IDS_QUANTILE_MODEL_RADIO") : true ;

        	String modelFileName = CharacterUtil.smartQuote( settings.getString("IDS_QUANTILE_XMLFIlE_PATH") );

        	// The radio picks between MODEL= and PARAMETER= for the same path.
        	subCmdSynBuf.append( ( bModelBool ? "MODEL=" : "PARAMETER=" ) ).append(modelFileName);

        }

        // /OUTFILE is emitted only if at least one keyword was produced, so an empty subcommand
        // never appears.
        if (subCmdSynBuf.length() > 0) {
			sbuf.append("\n");
			sbuf.append(SyntaxUtil.getSubCommand("/OUTFILE ")).append(subCmdSynBuf);
		}

    	return sbuf.toString();
    }

	/**
	 * Initialize variables/models/controls
	 *
	 */
	private void initVars() {
        // variable lists
        mSrcVariableList = new SrcVariableList(VariableList.VarMoveType.eMoveOriginal);
        mSrcVariableList.loadFromActiveDataset();
        mSrcVariableList.setSelectedIndex(0);

        // The target and weight lists each hold one variable, which is why their scroll panes
        // below never show scrollbars.
        mTargetList=new TargetVariableList(TargetVariableList.TargetListType.single_item);
        mTargetList.addVarFilter(new SpssVarFilter(8, true, false));
        mTargetList.setIdentifier("IDS_QUANTILE_TARGET");
        // OK/Paste state depends on the target, factor and covariate lists, so each one reports
        // its changes to this dialog.
        mTargetList.getModel().addListDataListener(this);

        mFactorsList=new TargetVariableList();
        mFactorsList.setIdentifier("IDS_QUANTILE_FACTORS");
        mFactorsList.getModel().addListDataListener(this);

        mCovariatesList=new TargetVariableList();
        mCovariatesList.addVarFilter(new SpssVarFilter(8, true, false));
        mCovariatesList.setIdentifier("IDS_QUANTILE_COVARIATE");
        mCovariatesList.getModel().addListDataListener(this);

        mWeightList = new TargetVariableList(TargetVariableList.TargetListType.single_item);
        mWeightList.setIdentifier("IDS_QUANTILE_WEIGHT");
        mWeightList.addVarFilter(new SpssVarFilter(8, true, false));
        mWeightList.getModel().addListDataListener(this);

    	// checkboxes
        mConserveCheckBox=new JCheckBox(new ToggleButtonAction(this, "IDS_QUANTILE_REGRESSION_CONSERVE"));

        // push buttons
        mTargetArrowButton = new ArrowButton();
        mFactorArrowButton = new ArrowButton();
        mCovariateArrowButton = new ArrowButton();
        mWeightArrowButton = new ArrowButton();

        // This runs after all lists, buttons and the checkbox are created, so the traversal vector
        // holds no null components.
        setTabTraversal();
	}

}
