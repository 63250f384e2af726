/*
 * Builds the priors sub-dialog for Bayesian linear regression. The user picks a reference or a
 * conjugate prior; for a conjugate prior they also enter shape and scale values, one prior mean
 * per model term, and a lower-triangular variance-covariance matrix. The constructor creates every
 * control and two tables whose rows come from the factor categories and covariates of the parent's
 * models, then applies defaults, while radio, check box and text listeners keep control enabling
 * and the Continue button in step. saveState puts the tables' row vectors and the variable arrays
 * into the DialogDataModel, and the static getPriorsDlgSyntax later reads those keys to emit the
 * PRIOR subcommand. Each table carries a hidden Boolean column that marks a factor's last
 * category, whose entries stay read-only when the dialog is not opened from ANOVA.
 */
package com.qualara.java_client.ui.dialogs.base.analyze.bayesian_stats;

import com.qualara.java_client.core.documents.data.dictionary.ISpssVariable;
import com.qualara.java_client.ui.controls.FocusableTextArea;
import com.qualara.java_client.ui.controls.SpssButtonGroup;
import com.qualara.java_client.ui.controls.VarListModel;
import com.qualara.java_client.ui.dialogs.base.data.define_var_properties.ScannedVariable;
import com.qualara.java_client.ui.dialogs.common.BaseProcedureDialog;
import com.qualara.java_client.ui.dialogs.common.BaseSubDialog;
import com.qualara.java_client.ui.dialogs.common.DialogDataModel;
import com.qualara.java_client.ui.dialogs.common.DialogFocusTraversalPolicy;
import com.qualara.java_client.ui.dialogs.common.DialogUtil;
import com.qualara.java_client.ui.dialogs.common.SyntaxUtil;
import com.qualara.java_client.ui.dialogs.common.actions.TextFieldAction;
import com.qualara.java_client.ui.dialogs.common.actions.ToggleButtonAction;
import com.qualara.java_client.ui.dialogs.common.res.CommonDlgResBundle;
import com.qualara.java_client.ui.resources.ResUtil;
import com.qualara.shared.core_tools.system.OSInfo;
import com.qualara.uitools.controls.FloatTextField;
import com.qualara.uitools.controls.SPSSTextField;
import com.qualara.uitools.res.UIToolResUtil;

import java.awt.Dimension;
import java.awt.FocusTraversalPolicy;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

/**
 * Bayesian Linear Regression Priors subdialog.
 */
public class BULRPriorsSubDlg extends BaseSubDialog implements ItemListener, DocumentListener
{
	
	/**
	 * Label for the intercept row of the mean table and for the intercept row and column of the
	 * VCM table; neither is added when the dialog comes from ANOVA.
	 */
	private static final String FIRST_VAR = "INTERCEPT";	//not I18N
	
	/**
	 * Keys under which the data model holds the shape and scale text; createPriorsPanel builds the
	 * field labels from them and the fields' TextFieldActions use the same strings.
	 */
	private static final String PRIORS_SHAPE_PARAM = "IDS_INF_SHAPE_PARAM";
	private static final String PRIORS_SCALE_PARAM = "IDS_INF_SCALE_PARAM";
	
	/**
	 * Keys for the variable arrays that saveState stores from the factor and covariate models.
	 */
	public static final String PRIORS_FACTOR_VAR_ARRAY_KEY = "IDS_PRIORS_FACTOR_MODEL_KEY";
	public static final String PRIORS_COV_VAR_ARRAY_KEY = "IDS_PRIORS_COV_MODEL_KEY";
	
	/**
	 * Keys for the two tables' row vectors: saveState writes them, loadState reads them back, and
	 * the syntax helpers read them to build MEANVECTOR and VMATRIX.
	 */
	private static final String PRIORS_MEAN_TABLE_VECTOR_KEY = "IDS_PRIORS_MEAN_TABLE_VECTOR";
	private static final String PRIORS_VCM_TABLE_VECTOR_KEY = "IDS_PRIORS_VCM_TABLE_VECTOR";
	
	private JRadioButton mReferenceRadio;
	private JRadioButton mConjugateRadio;
	private FocusableTextArea mConjugateInfoArea;
	private SpssButtonGroup mRCGroup;
	
	private JLabel mShapeParamLabel;
	private FloatTextField mShapeParamField;
	private JLabel mScaleParamLabel;
	private FloatTextField mScaleParamField;
	
	/**
	 * When true, setDefaults disables both prior-type radios and both tables refuse every edit,
	 * whichever radio is selected.
	 */
	private boolean mIsBayesFactorSelected;
	
	private JLabel mMeanTableLabel;
	private JButton mMeanTableResetButton;
	/**
	 * Rows in order: intercept (unless from ANOVA), one row per category of each factor, then one
	 * row per covariate; column 1 holds the value text and hidden column 2 the Boolean flag.
	 */
	private MeanTable mMeanTable;
	
	private JCheckBox mUseSICheck;
	private JLabel mVCMTableLabel;
	private JButton mVCMTableResetButton;
	/**
	 * Square table: column 0 holds row labels, column j pairs with row j-1, and a hidden last
	 * column holds each row's Boolean flag.
	 */
	private VCMTable mVCMTable;
	
	/**
	 * Models passed in by the parent; factors are expanded into categories through mScanBaseDlg,
	 * covariates give one row each, and saveState stores mCovModel only when it is not null.
	 */
	protected VarListModel mFactorsModel;
	protected VarListModel mCovModel;
	/** 
	 * Row data of the Mean table. 
	 */
	private Vector mMeanVector;
	/** 
	 * Row data of the Variance-Covariance table. 
	 * Parent Vector = Rows of the Table
	 */
	private Vector mVCMVector;
	
	/**
	 * The parent cast to ScanBaseDlg; both table builders ask it which variables are factors and
	 * what their categories are.
	 */
	private ScanBaseDlg mScanBaseDlg;
	/**
	 * When true, no intercept row or column is built, and a factor's last category gets no fixed
	 * value and no read-only cells.
	 */
	private boolean mIsFromAnova;
	private String mDialogHelpID;

/** 
 * Full constructor.
 * @param parentDlg The parent dialog
 * @param title Displayed dialog title
 * @param mIsBayesFactorSelected
 * @param factorsModel
 * @param covModel
 * @param isFromAnova
 */
public BULRPriorsSubDlg(BaseProcedureDialog parentDlg, String title, boolean mIsBayesFactorSelected, VarListModel factorsModel, VarListModel covModel, boolean isFromAnova) {
	super(parentDlg, title, true );
	
	this.mIsBayesFactorSelected = mIsBayesFactorSelected;
	this.mFactorsModel = factorsModel;
	this.mCovModel = covModel;
	this.mIsFromAnova = isFromAnova;
	// The cast must come before setupPanel, which builds both tables through mScanBaseDlg; a
	// parent that is not a ScanBaseDlg throws ClassCastException here.
	mScanBaseDlg=(ScanBaseDlg)mParentDlg;
	// Populate panel
	JPanel vPanel = getViewPanel();
	// setupPanel places the radios, fields, check box and reset buttons created in initVars, so
	// those must exist by now; it also creates the labels and tables that setDefaults later
	// enables or disables.
	setupPanel(vPanel);
	addListeners();
	pack();
	// The traversal order names both tables and the command buttons, so it can only be set once
	// setupPanel and pack have put them in place; setDefaults then runs with every control
	// present.
	setFocusTraversalPolicy();
	// Init default values
	setDefaults();
	// Positioning comes after pack so the dialog is placed using its final size.
	setLocationRelativeTo(parentDlg);
	setDialogHelpID("idh_bayesian_linear_priors");
}

/**
 * Same construction steps as the constructor above; only the help ID differs, since it comes from
 * helpID instead of a fixed value.
 */
public BULRPriorsSubDlg(BaseProcedureDialog parentDlg, String title, boolean mIsBayesFactorSelected, VarListModel factorsModel, VarListModel covModel, boolean isFromAnova, String helpID) {
	super(parentDlg, title, true );
	
	this.mIsBayesFactorSelected = mIsBayesFactorSelected;
	this.mFactorsModel = factorsModel;
	this.mCovModel = covModel;
	this.mIsFromAnova = isFromAnova;
	mScanBaseDlg=(ScanBaseDlg)mParentDlg;
	// Populate panel
	JPanel vPanel = getViewPanel();
	setupPanel(vPanel);
	addListeners();
	pack();
	setFocusTraversalPolicy();
	// Init default values
	setDefaults();
	setLocationRelativeTo(parentDlg);
	setDialogHelpID(helpID);
}

/**
 * Returns the help ID last given to setDialogHelpID, which each constructor calls as its final
 * step.
 */
public String getDialogHelpID() {
    return mDialogHelpID;
}

public void setDialogHelpID(String aDialogHelpID) {
    mDialogHelpID = aDialogHelpID;
}



/** Generate syntax.
 *
 * @param dataModel
 * @param supressed
 * @return the syntax
 */
public static String getPriorsDlgSyntax(DialogDataModel dataModel, boolean supressed)
{
	StringBuffer syntax = new StringBuffer();
	
	// When suppressed, the whole PRIOR subcommand is dropped and an empty string comes back.
	if (supressed)
	{
		return "";
	}
	else {
		syntax.append("\n");
		syntax.append(SyntaxUtil.getSubCommand("/PRIOR"));
	}
	// A model without the conjugate key counts as a reference prior, so only TYPE=REFERENCE is
	// written.
	Boolean isConjugateSelected = false;
	if (dataModel.containsBooleanKey("IDS_BULR_PRIORS_CONJUGATE")) {
		isConjugateSelected= dataModel.getBoolean("IDS_BULR_PRIORS_CONJUGATE");
	}
	syntax.append(" TYPE=");
	syntax.append(isConjugateSelected.booleanValue()?"CONJUGATE":"REFERENCE");
	// Example: conjugate, shape 2, scale 1, mean values 0, 1 and 0, scaled identity checked gives
	// TYPE=CONJUGATE SHAPEPARAM=2 SCALEPARAM=1 MEANVECTOR=0 1 0 VMATRIX=IDENTITY. Shape and scale
	// are appended as stored text, and the table helpers read the vectors that saveState put in
	// the model.
	if (isConjugateSelected) {
		String	shapeParam = dataModel.getString(PRIORS_SHAPE_PARAM);
		String scaleParam = dataModel.getString(PRIORS_SCALE_PARAM);
		syntax.append(" SHAPEPARAM=");
		syntax.append(shapeParam);
		syntax.append(" SCALEPARAM=");
		syntax.append(scaleParam);
		syntax.append(" MEANVECTOR=");
		syntax.append(getMeanTableSyntaxValues(dataModel));
		syntax.append(" VMATRIX=");
		syntax.append(getVCMTableSyntaxValues(dataModel));	
	}
	return syntax.toString();
}

/** 
 * @see com.qualara.java_client.ui.dialogs.common.BaseSubDialog#init()
 */
protected void init() {
	// The base init runs first; initVars then creates the radios, fields, reset buttons and check
	// box that setupPanel and addListeners use.
	super.init();
	initVars();
}

/**
 * Defines focus traversal sequence
 */
private void setFocusTraversalPolicy() {
	Vector<Object> focuseVector=new Vector<Object>();
	focuseVector.add(mRCGroup);
	focuseVector.add(mConjugateInfoArea);
	focuseVector.add(mShapeParamField);
	focuseVector.add(mScaleParamField);
	focuseVector.add(mMeanTable);
	focuseVector.add(mMeanTableResetButton);
	focuseVector.add(mUseSICheck);
	focuseVector.add(mVCMTable);
	focuseVector.add(mVCMTableResetButton);
	// Command buttons are appended after the VCM reset button, in their panel order, so Tab
	// reaches them last.
	int numberOfCommandButtons=mCmdButtonPanel.getComponentCount();
	for (int index=0;index<numberOfCommandButtons;index++)
		focuseVector.add(mCmdButtonPanel.getComponent(index));
	FocusTraversalPolicy policy=new DialogFocusTraversalPolicy (focuseVector,false);
	setFocusTraversalPolicy(policy);
}

/**
 * Initializes the panel: reference and conjugate radios, followed by an indented
 * panel holding the conjugate info, the variance priors and the regression parameters.
 * @param vPanel
 */
private void setupPanel(JPanel vPanel)
{
	//Prior Distribution Group\\
	vPanel.setBorder(BorderFactory.createTitledBorder(getResString("IDS_BULR_PRIORS_DIST_GROUP")));
	
	// One constraints object is reused for every cell, so values set for one cell carry over to
	// every later one.
	final GridBagConstraints vGBC = new GridBagConstraints();
	Insets generalInsets = DialogUtil.getStandardControlInsets();
	
	vGBC.weightx = 1.0;
	vGBC.fill = GridBagConstraints.HORIZONTAL;
	int anchor = GridBagConstraints.FIRST_LINE_START;
	
	// /Prior Distribution Group\\

	// 1 Reference Radio\\
	//add ref radio to whole panel
	DialogUtil.addUsingGBL(vPanel, mReferenceRadio, vGBC, 0, 0, 1, 1, anchor, generalInsets);
	// /Reference Radio\\
	
	// 2 Conjugate Radio\\
	//add conj radio to whole panel
	DialogUtil.addUsingGBL(vPanel, mConjugateRadio, vGBC, 0, 1, 1, 1, anchor, generalInsets);
	// /Conjugate Radio\\
	
	JPanel conjugatePanel = new JPanel (new GridBagLayout());//temp sub panel
	// Cloned so that widening the left inset by 20 indents only the conjugate sub-panel under its
	// radio and leaves generalInsets unchanged for the other cells.
	Insets conjugateInsets = (Insets)generalInsets.clone();//temp insets for the shifted sub panel
	conjugateInsets.left += 20;
	
	//2.1 Conjugate Info Area\\
	ResourceBundle locBundle = ResUtil.getBundle(CommonDlgResBundle.getDefaultResourceBundleName(), ResUtil.getLocale());
	// The info icon's file name comes from the common dialog bundle for the current locale.
	URL imageLoc = ResUtil.getImageResourceFullPath(CommonDlgResBundle.getImageFolder() + ResUtil.getString(locBundle, "IDS_INFO_DOT_IMAGE"));
	mConjugateInfoArea = new FocusableTextArea(getResString ("IDS_BULR_PRIORS_CONJUGATE_INFO"), new ImageIcon (imageLoc));
	mConjugateInfoArea.setPreferredSize(new Dimension (400, 46));
	//add conj info area to sub panel
	DialogUtil.addUsingGBL(conjugatePanel, mConjugateInfoArea, vGBC, 0, 0, 1, 1, anchor, generalInsets);	
	// /Conjugate Info Area\\
	
	// 2.2 Priors Panel\\
	JPanel priorsPanel = createPriorsPanel();
	//Add priors panel to radio panel
	DialogUtil.addUsingGBL(conjugatePanel, priorsPanel, vGBC, 0, 1, 1, 1, anchor, generalInsets);
	// /Priors Panel\\
	
	// 2.3 Regression Parameter Panel\\
	JPanel regrParametersPanel = createRegressionParametersPanel();
	// Set only now, so the radios, info area and priors panel keep weighty 0 while the regression
	// panel and then the conjugate sub-panel get vertical weight; extra height goes to the tables.
	vGBC.weighty = 1.0;
	vGBC.fill = GridBagConstraints.BOTH;
	//Add regre param panel to radio panel
	DialogUtil.addUsingGBL(conjugatePanel, regrParametersPanel, vGBC, 0, 2, 1, 1, anchor, generalInsets);
	// /Regression Parameter Panel\\

	//Add radio panel to main panel
	DialogUtil.addUsingGBL(vPanel, conjugatePanel, vGBC, 0, 2, 1, 1, anchor, conjugateInsets);

}
		
/** 
 * Initializes GUI vars. 
 * */
protected void initVars() {
	
	// Both radios rerun canEnableContinue when clicked, since a conjugate prior needs both fields
	// filled and a reference prior does not.
	mConjugateRadio = new JRadioButton( new ToggleButtonAction(this,"IDS_BULR_PRIORS_CONJUGATE") {
		public void actionPerformed(ActionEvent ae) {
			BULRPriorsSubDlg.this.enableContinue( BULRPriorsSubDlg.this.canEnableContinue());
		}
	});
	
	mReferenceRadio = new JRadioButton( new ToggleButtonAction(this,"IDS_BULR_PRIORS_REFERENCE") {
		public void actionPerformed(ActionEvent ae) {
			BULRPriorsSubDlg.this.enableContinue( BULRPriorsSubDlg.this.canEnableContinue());
		}
	});
	
	// The group makes the radios mutually exclusive, which itemStateChanged relies on to see one
	// SELECTED event per switch.
	mRCGroup = new SpssButtonGroup();
	mRCGroup.add(mReferenceRadio);
	mRCGroup.add(mConjugateRadio);
	
	// Priors Distribution\\
	// Shape Parameter\\
	mShapeParamField = new FloatTextField(0.0, Double.NaN, 2,true);
	// The shape field's lower bound is 0.0 and both ends are marked as excluded, so 0.0 itself
	// lies outside its range; the scale field below is set up the same way.
	mShapeParamField.setIncludeMinRange(false);
	mShapeParamField.setIncludeMaxRange(false);
	// The action key equals PRIORS_SHAPE_PARAM, the key getPriorsDlgSyntax reads the shape text
	// from.
	mShapeParamField.setAction(new TextFieldAction(mParentDlg,"IDS_INF_SHAPE_PARAM"));
	mShapeParamField.setColumns(10);
	// Scale Parameter\\
	mScaleParamField = new FloatTextField(0.0, Double.NaN, 2,true);
	mScaleParamField.setIncludeMinRange(false);
	mScaleParamField.setIncludeMaxRange(false);
	mScaleParamField.setAction(new TextFieldAction(mParentDlg,"IDS_INF_SCALE_PARAM"));
	mScaleParamField.setColumns(10);
	// /Priors Distribution\\
	
	
	// Regression Parameter Panel\\
	// Mean Table\\
	final ToggleButtonAction meanResetAction = new ToggleButtonAction (this, "IDS_BULR_PRIORS_RESET", "IDK_BULR_PRIORS_MEAN_RESET_KEY") {
		public void actionPerformed(ActionEvent actionevent) {			
			// true resets the mean table; the VCM reset action below passes false.
			onResetButton (true);
		}
	};
	mMeanTableResetButton = new JButton(meanResetAction);
	// /Mean Table\\
	// Variance Covariance Table\\
	final ToggleButtonAction vcmResetAction = new ToggleButtonAction (this, "IDS_BULR_PRIORS_RESET", "IDK_BULR_PRIORS_VCM_RESET_KEY") {
		public void actionPerformed(ActionEvent actionevent) {
			onResetButton (false);
		}
	};
	mVCMTableResetButton = new JButton(vcmResetAction);
	
	final ToggleButtonAction useSIAction = new ToggleButtonAction (this, "IDS_BULR_PRIORS_USE_SCALED_IDENTY") {
		public void actionPerformed(ActionEvent actionevent) {
			// The action runs after the box toggles, so isSelected already shows the new state:
			// checked disables the VCM table, unchecked enables it. The box is enabled only for a
			// conjugate prior, so this cannot enable the table under a reference prior.
			onUseSICheck (!mUseSICheck.isSelected());
		}
	};
	mUseSICheck = new JCheckBox(useSIAction);
	// /Variance Covariance Table\\
	// /Regression Parameters Panel\\
	
}


@Override
protected void loadState(DialogDataModel dataModel) {
	// The base load runs first, so the closing onUseSICheck reads the radio and check box as they
	// stand afterwards.
	super.loadState(dataModel);
	
	// Reload the tables, using vectors from data model.
	mMeanVector = (Vector) dataModel.getObject(PRIORS_MEAN_TABLE_VECTOR_KEY);
	mVCMVector = (Vector) dataModel.getObject(PRIORS_VCM_TABLE_VECTOR_KEY);

	// Either vector is null when nothing is stored under its key; the table then keeps its current
	// rows.
	if (mMeanVector != null && mMeanTable != null) mMeanTable.reloadTable(mMeanVector);
	if (mVCMVector != null && mVCMTable != null) mVCMTable.reloadTable(mVCMVector);
	
	// The VCM table is editable only for a conjugate prior with scaled identity unchecked; every
	// other combination disables it.
	onUseSICheck (mConjugateRadio.isSelected() && !mUseSICheck.isSelected());
}

@Override
protected boolean saveState(DialogDataModel dataModel) {
	//save factors model
	dataModel.putVarArray(PRIORS_FACTOR_VAR_ARRAY_KEY, getVarArray(mFactorsModel));
	if (mCovModel != null) dataModel.putVarArray(PRIORS_COV_VAR_ARRAY_KEY, getVarArray(mCovModel));

	// Grab current table values from GUI, and put them into the data model
	if (mMeanTable != null) {
		// DefaultTableModel.getDataVector returns the model's own Vector of row Vectors, so the
		// stored object follows later edits to the table instead of holding a snapshot.
		mMeanVector = ((DefaultTableModel) mMeanTable.getModel()).getDataVector();
		dataModel.putObject(PRIORS_MEAN_TABLE_VECTOR_KEY, mMeanVector);
	}
	if (mVCMTable != null) {
		mVCMVector = ((DefaultTableModel) mVCMTable.getModel()).getDataVector();
		dataModel.putObject(PRIORS_VCM_TABLE_VECTOR_KEY, mVCMVector);
	}
	
	// Returns whatever the base save returns; this method itself never refuses.
	return super.saveState(dataModel);
}

/** Validates that the enabled table cells are not left blank. */
public boolean continuePressed() {
	// A disabled table counts as valid and is not checked.
	boolean isValidMeanCellValue = true;
	boolean isValidVCMCellValue = true;
	if (mMeanTable.isEnabled()) isValidMeanCellValue = mMeanTable.validateTable(false);
	// The VCM table is checked only if the mean table passed, so one press shows at most one
	// warning dialog.
	if (isValidMeanCellValue && mVCMTable.isEnabled()) isValidVCMCellValue = mVCMTable.validateTable(false);
	
	return isValidMeanCellValue && isValidVCMCellValue;
}

/** Reset button action. Resets the relevant table on click.
 * @param isMeanResetAction true to reset the Mean Table, false to reset the variance-covariance matrix. */
private void onResetButton (boolean isMeanResetAction)
{
	// Example, not from ANOVA, factor with categories a, b, c: rows a and b (flag true) are
	// cleared to an empty string, row c (flag false) gets 0 again, and intercept and covariate
	// rows are cleared. From ANOVA every value becomes empty.
	if (isMeanResetAction) {
		for ( int i = 0; i < mMeanTable.getRowCount(); i++ )
		{
			// Column 2 is the hidden flag; the unboxing expects a Boolean in every row, which
			// createMeanTablePanel supplies for each row it adds.
			boolean isVarOrIntercept = (Boolean)mMeanTable.getValueAt(i, 2);
			String clearedValue = (!mIsFromAnova && !isVarOrIntercept) ? "0" : "";
			mMeanTable.setValueAt( clearedValue ,i,1);
		}
	}
	else {
		resetVCMTable ();
	}			
}

/**
 * Gets the variables in the model
 * @param model The factors model.
 * @return Array of the model's variables.
 */
public static ISpssVariable[] getVarArray(VarListModel model) {
	// The array has the model's size and keeps its order; an empty model gives an empty array.
	ISpssVariable varArray[] = new ISpssVariable[model.getSize()];
	for (int i=0; i<model.getSize();i++) {
		varArray[i] = model.getElementAt(i);
	}
	return varArray;
}

/**
 * Resets the Variance from VCM table to 1 on the diagonals and 0 for rest of the table entries.
 */
private void resetVCMTable () {
	// Column j pairs with row j-1 because column 0 holds labels. Example with two rows: row 0 gets
	// 1 in column 1; row 1 gets 0 in column 1 and 1 in column 2; cells above the diagonal are left
	// untouched.
	for ( int i = 0; i < mVCMTable.getRowCount(); i++ )
	{
		// The loop reaches the hidden last column, but that column's index minus one equals the
		// row count, so no row is on or below it and the flags are never overwritten.
		for ( int j = 1; j < mVCMTable.getColumnCount(); j++ ) {
			if ( i == j-1 ) {
				mVCMTable.setValueAt("1" ,i, j );
			} else if ( i > j-1 )	mVCMTable.setValueAt("0" ,i,j);
		}
	}
}

/**
 * Called when user clicks on 'Use Scaled Identity Matrix'.
 */
private void onUseSICheck (boolean isEnabled) {
	// true makes the VCM table editable; every caller passes true only when the conjugate radio is
	// selected and scaled identity is cleared.
	mVCMTable.setEnabled(isEnabled);
}

//Listeners

/**
 * Adds listeners 
 */
private void addListeners() {
	// Item listeners on both radios drive onConjugateRadio; document listeners on the two fields
	// recheck Continue after every edit.
	mConjugateRadio.addItemListener(this);
	mReferenceRadio.addItemListener(this);
	mShapeParamField.getDocument().addDocumentListener(this);
	mScaleParamField.getDocument().addDocumentListener(this);
}

/**
 * Sets default values.
 * */
private void setDefaults() {
	// Listeners are already attached, so selecting the reference radio fires itemStateChanged; the
	// explicit onConjugateRadio(false) below still disables the conjugate controls when no event
	// fires because reference was already selected.
	mReferenceRadio.setSelected(true);
	mShapeParamField.setText("");
	mScaleParamField.setText("");
	//disable radio buttons if Bayes is selected
	mReferenceRadio.setEnabled(!mIsBayesFactorSelected);//reference
	mConjugateRadio.setEnabled(!mIsBayesFactorSelected);//conjugate
	// Scaled identity starts checked, so the VCM table stays disabled after the user picks
	// conjugate until this box is cleared.
	mUseSICheck.setSelected(true);	
	onConjugateRadio(false);
	
	mMeanVector = null;
	// Reset VCM: use the stored row data if present, otherwise the table itself.
	if ( mVCMVector != null ) {
		for ( int i = 0; i < mVCMVector.size(); i++ ) {
			Vector row = (Vector) mVCMVector.get(i);
			for ( int j = 1; j < row.size(); j++ ) {
				if ( i == j )	row.setElementAt("1" ,j);
				else if ( i < j )	row.setElementAt("0" ,j);
			}
		}
	} else	resetVCMTable ();
}
/**
 * Enables or disables options when the Conjugate radio is selected.
 */
private void onConjugateRadio(boolean isConjugateRadioSelected) {
	// Every conjugate-only control follows the radio; the VCM table is set along with the rest and
	// then overridden by onUseSICheck below.
	mConjugateInfoArea.setEnabled(isConjugateRadioSelected);
	mShapeParamLabel.setEnabled(isConjugateRadioSelected);
	mShapeParamField.setEnabled(isConjugateRadioSelected);
	mScaleParamLabel.setEnabled(isConjugateRadioSelected);
	mScaleParamField.setEnabled(isConjugateRadioSelected);

	mMeanTableLabel.setEnabled (isConjugateRadioSelected); 
	mMeanTableResetButton.setEnabled(isConjugateRadioSelected);
	mMeanTable.setEnabled (isConjugateRadioSelected);
	
	mVCMTableLabel.setEnabled (isConjugateRadioSelected); 
	mVCMTableResetButton.setEnabled(isConjugateRadioSelected);
	mVCMTable.setEnabled (isConjugateRadioSelected);
	mUseSICheck.setEnabled (isConjugateRadioSelected);	
	
	// Example: conjugate selected with scaled identity checked leaves the table disabled; clearing
	// the box is the only way to make it editable.
	onUseSICheck (isConjugateRadioSelected && !mUseSICheck.isSelected());

}

//------------------ Panel constructions------------------------------//
/**
 * Creates priors panel
 */
private JPanel createPriorsPanel() {
	JPanel priorsDistPanel = new JPanel (new GridBagLayout());
	priorsDistPanel.setBorder(BorderFactory.createTitledBorder(getResString ("IDS_BULR_PRIORS_VARIANCE_GROUP")));
	
	int anchor = GridBagConstraints.FIRST_LINE_START;
	Insets insets = DialogUtil.getStandardControlInsets();
	
	final GridBagConstraints vGBC = new GridBagConstraints();
	vGBC.weightx = 1.0;
	
	// Shape Parameter\\
	mShapeParamLabel = DialogUtil.createLabel(this,PRIORS_SHAPE_PARAM);
	mShapeParamLabel.setLabelFor(mShapeParamField);		
	// Label in column 0 and field in column 1, with shape on row 0 and scale on row 1.
	DialogUtil.addUsingGBL(priorsDistPanel, mShapeParamLabel, vGBC, 0, 0, 1, 1, anchor, insets);
	DialogUtil.addUsingGBL(priorsDistPanel, mShapeParamField, vGBC, 1, 0, 1, 1, anchor, insets);
	// /Shape Parameter\\
	
	//  Scale Parameter\\
	mScaleParamLabel = DialogUtil.createLabel(this,PRIORS_SCALE_PARAM);
	mScaleParamLabel.setLabelFor(mScaleParamField);		
	DialogUtil.addUsingGBL(priorsDistPanel, mScaleParamLabel, vGBC, 0, 1, 1, 1, anchor, insets);
	DialogUtil.addUsingGBL(priorsDistPanel, mScaleParamField, vGBC, 1, 1, 1, 1, anchor, insets);
	// /Scale Parameter\\
	
	return priorsDistPanel;
}
/**
 * Creates regression parameters panel
 */
private JPanel createRegressionParametersPanel() {
	JPanel regressionParametersPanel = new JPanel(new GridBagLayout());
	regressionParametersPanel.setBorder(BorderFactory.createTitledBorder(getResString ("IDS_BULR_PRIORS_PARAMS_GROUP")));
	// These calls are where mMeanTable and mVCMTable, and their labels, are first assigned.
	JPanel meanTablePanel = createMeanTablePanel();
	JPanel vcmTablePanel = createVCMTablePanel();
	final GridBagConstraints vGBC = new GridBagConstraints();
	Insets insets = DialogUtil.getStandardControlInsets();
	vGBC.fill = GridBagConstraints.BOTH;
	
	int anchor = GridBagConstraints.FIRST_LINE_START;
	vGBC.weightx = 1.0;
	vGBC.weighty = 1.0;
	// Both panels have weight 1 in each direction, so extra space is split between the mean table
	// above and the VCM table below.
	DialogUtil.addUsingGBL(regressionParametersPanel, meanTablePanel, vGBC, 0, 0, 1, 1, anchor, insets);
	DialogUtil.addUsingGBL(regressionParametersPanel, vcmTablePanel, vGBC, 0, 1, 1, 1, anchor, insets);
	return regressionParametersPanel;
}
/**
 * checks if shape and scale params are not empty.
 */
private boolean canEnableContinue() {
	boolean isEnableContinue = true;
	// A reference prior never blocks Continue; a conjugate prior needs text in both fields, and
	// only emptiness is tested here.
	if  (mConjugateRadio.isSelected()) {
		isEnableContinue = (mShapeParamField.getText().length() > 0 && mScaleParamField.getText().length() > 0);
	}
	return isEnableContinue;
}
/**
 * Updates the enabled options when a prior type radio gets selected.
 */
public void itemStateChanged(ItemEvent ie) {
	// Switching radios in a group fires DESELECTED for one and SELECTED for the other; handling
	// only SELECTED runs onConjugateRadio once per switch.
	if (ie.getStateChange() == ItemEvent.SELECTED) {
		final Object src = ie.getSource();
		if (src == mConjugateRadio || src == mReferenceRadio) {
			onConjugateRadio(mConjugateRadio.isSelected());
		}
	}
}
/**
 * Implements DocumentListener.insertUpdate.
 */
public void insertUpdate(DocumentEvent arg0) {
	// Each insertion or removal in either field recomputes whether Continue may be enabled.
	boolean flag = canEnableContinue();
	enableContinue(flag);
}
/**
 * Implements DocumentListener.removeUpdate.
 */
public void removeUpdate(DocumentEvent arg0) {
	boolean flag = canEnableContinue();
	enableContinue(flag);
}
/**
 * Implements DocumentListener.changedUpdate.
 */
public void changedUpdate(DocumentEvent arg0) { }

//------------------ Table Constructions------------------------------//

/**
 * Table of the prior means.
 */
class MeanTable extends BayesianBaseDlg.BaseTable
{
	MeanTable (TableModel model)
	{
		super (model);
		setupColumns();
	}	
	public boolean isCellEditable (int row, int col)
	{
		// Only column 1 is editable, and only for a conjugate prior with no Bayes factor selected;
		// outside ANOVA a row whose flag is false (a factor's last category) stays read-only at 0,
		// and a missing flag counts as editable.
		return !mIsBayesFactorSelected && mConjugateRadio.isSelected() && col == 1 && (mIsFromAnova ||getValueAt(row,2)==null ||(Boolean)getValueAt(row,2));
	}	
	protected boolean validateTable(boolean isSilent) {
		// Stops at the first empty value; unless isSilent is set it shows a warning, selects that
		// cell in column 1 and focuses the table. Returns false only when an empty value was
		// found.
		boolean isValid = true;
		String warningMessage = null;
		for ( int i = 0; i < getRowCount() && isValid; i++ ) {
			// Values are read as String; createMeanTablePanel seeds each one with either an empty
			// string or the text 0.
			String cellValue = (String) getValueAt (i, 1);
			if ( cellValue.length() == 0 ) {
				warningMessage = getResString("ERR_MSG_EMPTY_VALUE_WARNING");
			}
			isValid = warningMessage == null;
			// If not valid show warning
			if ( !isValid && !isSilent )
			{
				SPSSTextField.showWarningDialog(this, warningMessage, UIToolResUtil.getString("IDS_WARNING_TITLE"));
				setRowSelectionInterval(i,i);
				setColumnSelectionInterval(1,1);
				requestFocus();
			}
		}
		
	return isValid;
	}
	private boolean hasEmptyCell () {
		boolean isValid = false;

		// Find any empty cells.
		for ( int i = 0; i < getRowCount() && !isValid; i++ )
		{
			String cellValue = (String) mMeanTable.getValueAt (i, 1);
			if ( cellValue.length() == 0 )
			{
				isValid = true;
				break;
			}
		}
		return isValid;
	}	
	private void setupColumns() {
		// A model without columns is left unconfigured.
		if (columnModel.getColumnCount() == 0) return;
		TableColumn col1 = columnModel.getColumn (0);
	
		// Column 0 shows the row labels; column 1 shows the values and edits them with a float
		// editor whose bounds are both NaN.
		col1.setCellRenderer(new BayesianBaseDlg.VarLabelRenderer(true));
		col1.setPreferredWidth (60);
		col1.setMinWidth (60);
		
		BayesianBaseDlg.ValueRenderer valRendered = new BayesianBaseDlg.ValueRenderer();
		
		TableColumn col2 = columnModel.getColumn (1);
		col2.setCellRenderer(valRendered);
		col2.setPreferredWidth (50);
		col2.setMinWidth (50);		
		col2.setCellEditor(new BayesianBaseDlg.FloatValueCellEditor(Double.NaN, Double.NaN, false));
		
		TableColumn col3 = columnModel.getColumn (2);
		// Column 2 holds the Boolean flags and is collapsed to zero width, so it stays in the
		// model but is not visible.
		col3.setWidth (0);
		col3.setMinWidth (0);		
		col3.setMaxWidth(0);		
	}
}
private void enableResetButton(boolean isMeanTable) {
	if(isMeanTable && mMeanTable!=null) {
		if(!mMeanTable.hasEmptyCell()) {//only if none of the cells is empty
			mMeanTableResetButton.setEnabled(true);
		}
	} 
	else {
		if(mVCMTable!=null) {
			boolean isAllAutoFilled = true;
			for ( int i = 0; i < mVCMTable.getRowCount() && isAllAutoFilled; i++ ) //process all rows
			{
				for ( int j = 1; j < mVCMTable.getColumnCount(); j++ ) {
					String cellValue = (String) mVCMTable.getValueAt(i,1);
					if ( i >= j-1 && cellValue.length() > 0 )
					{
						isAllAutoFilled = false;
						break;
					}
				}
			}
			if (!isAllAutoFilled) {
				mVCMTableResetButton.setEnabled(true);
			}			
		}
	}
}



/**
 * Creates mean table panel
 */
private JPanel createMeanTablePanel() {
	final String[] columnNames =getResStringArray("IDS_BULR_PRIORS_MEAN_TABLE_COL_NAMES"); //table header row
	// Add the hidden third column when only two names are given\\
	String[] regCovariateModelColumnNames = columnNames;
	if (columnNames.length == 2) {
		// The third slot stays null, giving the flag column no header text.
		regCovariateModelColumnNames = new String[3];
		regCovariateModelColumnNames[0] = columnNames[0];
		regCovariateModelColumnNames[1] = columnNames[1];
	}
	JPanel meanTablePanel = new JPanel(new GridBagLayout());
	mMeanTableLabel = DialogUtil.createLabel (this, "IDS_BULR_PRIORS_MEAN_TABLE_LABEL");

	DefaultTableModel model = new DefaultTableModel (regCovariateModelColumnNames, 0)
	{
		public Class getColumnClass(int column)
		{
			// Each column reports the class of its first row's value, so column 1 reports String
			// and column 2 Boolean.
			return getValueAt(0, column).getClass();
		}
	};

	//intercept row only when not from ANOVA
	if (!mIsFromAnova) model.addRow(new Object[] {FIRST_VAR, "", Boolean.valueOf(true)});
	
	// Factors come before covariates, the same order the VCM table uses, so mean rows line up with
	// VCM rows and columns.
	ArrayList<ISpssVariable> varList = getVariables(mFactorsModel, mCovModel);
	for (ISpssVariable var:varList) {
		if(mScanBaseDlg.isVarFromModel(mFactorsModel,var)) {
			ScannedVariable sv=mScanBaseDlg.findScannedVariable(var);
			ArrayList<String> catsList=mScanBaseDlg.getCatsList(sv);
			for (int catIndex=0;catIndex<catsList.size();catIndex++) {
				// Example, not from ANOVA, categories 1, 2, 3: rows 1 and 2 get an empty value and
				// flag true, row 3 gets 0 and flag false. From ANOVA every category gets an empty
				// value and flag false, which isCellEditable and onResetButton ignore in that
				// case.
				boolean isLast=(catIndex==catsList.size()-1)?true:false;
				model.addRow(new Object[] {catsList.get(catIndex),(!mIsFromAnova&&catIndex==catsList.size()-1)?"0":"", Boolean.valueOf(!mIsFromAnova && !isLast)});
			}	
		}
		else {
			// A covariate row stores the variable object itself as its label, with an empty value
			// and flag true.
			model.addRow(new Object[] {var, "", Boolean.valueOf(true)});
		}
	}
	mMeanTable = new MeanTable(model);
	JScrollPane meanTableContainer = new JScrollPane (mMeanTable);
	meanTableContainer.setPreferredSize(new Dimension (250, 200));
	meanTableContainer.setMinimumSize(new Dimension (250, 150));
	mMeanTableLabel.setLabelFor(mMeanTable);
	
	final GridBagConstraints vGBC = new GridBagConstraints();
	Insets insets = DialogUtil.getStandardControlInsets();
	
	vGBC.weightx = 1.0;
	int anchor = GridBagConstraints.NORTHWEST;
	// Label at (0,0), reset button at (1,1) beside the scrolled table at (0,1); only the table
	// takes extra space in both directions.
	DialogUtil.addUsingGBL (meanTablePanel, mMeanTableLabel, vGBC, 0, 0, 1, 1, anchor, insets);
	vGBC.weightx = 0.0;
	DialogUtil.addUsingGBL (meanTablePanel, mMeanTableResetButton, vGBC, 1, 1, 1, 1, anchor, insets);
	vGBC.fill = GridBagConstraints.BOTH;
	vGBC.weightx = 1.0;
	vGBC.weighty = 1.0;
	DialogUtil.addUsingGBL (meanTablePanel, meanTableContainer, vGBC, 0, 1, 1, 1, anchor, insets);
	return meanTablePanel;
}

/**
 * Creates the variance-covariance table
 */
private VCMTable createVCMTable() {
	// Uses the same variable list and ScanBaseDlg lookups as the mean table, so the columns after
	// the label column name the same entries, in the same order, as the rows.
	ArrayList<ISpssVariable> varList = getVariables(mFactorsModel, mCovModel);
	ArrayList<String> columnNames=new ArrayList<String>(); //table header row
	// Column 0 has an empty header because it holds the row labels.
	columnNames.add("");
	if (!mIsFromAnova) columnNames.add( FIRST_VAR);	
	for (ISpssVariable var:varList) {
		if(mScanBaseDlg.isVarFromModel(mFactorsModel,var)) {
			ScannedVariable sv=mScanBaseDlg.findScannedVariable(var);
			ArrayList<String>catsList=mScanBaseDlg.getCatsList(sv);
			for(String cat:catsList) {
				columnNames.add(cat);
			}
		}else {
			columnNames.add(var.getName());
		}
	}
	// A trailing unnamed column holds each row's Boolean flag and is hidden by
	// setupColumns.
	columnNames.add("");				
	
	String vcmLabelStr = MessageFormat.format(getResString ("IDS_BULR_PRIORS_VCM_TABLE_LABEL"), "\u03C3", "\u00B2");
	mVCMTableLabel = new JLabel(vcmLabelStr);
	if ( OSInfo.getOSType() != OSInfo.OSType.MAC ) // No mnemonics for these keys on Mac
	{
		// When the bundle has no access key, the label simply gets no mnemonic.
		Integer vcmTableLabelAccessKey = getDlgAccessKey("IDK_BULR_PRIORS_VCM_TABLE_LABEL_KEY");
		if (vcmTableLabelAccessKey != null)
		{
			mVCMTableLabel.setDisplayedMnemonic(vcmTableLabelAccessKey.intValue());
		}
	}

	DefaultTableModel model = new DefaultTableModel (columnNames.toArray(new String[varList.size()]), 0)
	{
		public Class getColumnClass(int column)
		{
			// Column classes come from the first row, where every value cell is an empty string
			// and the last cell a Boolean.
			return getValueAt(0, column).getClass();
		}
	};
	// The intercept row has an empty string in every value cell and flag true; it is added only
	// outside ANOVA.
	Object[] firstRow = new Object[columnNames.size()];
	java.util.Arrays.fill(firstRow, "");
	if (!mIsFromAnova) {
		firstRow[0] = FIRST_VAR;
		firstRow[firstRow.length-1] = Boolean.valueOf(true);
		model.addRow(firstRow);
	}

	for (ISpssVariable var:varList) {
		if(mScanBaseDlg.isVarFromModel(mFactorsModel,var)) {
			ScannedVariable sv=mScanBaseDlg.findScannedVariable(var);
			ArrayList<String>catsList=mScanBaseDlg.getCatsList(sv);
			for(int j=0;j<catsList.size();j++) {
				// Sized from the model so each row has one cell per column, including the hidden
				// flag.
				Object[] cRow=new Object[model.getColumnCount()];
				java.util.Arrays.fill(cRow, "");
				cRow[0]=catsList.get(j);
				// Every category but the last gets flag true, from ANOVA or not; the constructor
				// reads the flags only outside ANOVA.
				cRow[model.getColumnCount()-1]=j<catsList.size()-1;
				model.addRow(cRow);
			}
		}
		else {
			Object[] cRow=new Object[model.getColumnCount()];
			java.util.Arrays.fill(cRow, "");
			cRow[0]=var;
			// Covariate rows always get flag true, so they stay editable.
			cRow[model.getColumnCount()-1]=true;
			model.addRow(cRow);
		}
	}
		
	VCMTable result = new VCMTable (model){
		public boolean getScrollableTracksViewportWidth() //only fill the viewport when the table is narrower, so columns are not squeezed
		{
			return getPreferredSize ().width < getParent().getWidth();
		}
	};
	mVCMTableLabel.setLabelFor (result);
	result.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);//will make scroll bars appear when table is larger then viewport
	return result;
}
/**
 * Assigns mVCMTable, then puts the VCM label and scaled-identity check on row 0, the reset button
 * at column 2 of row 1, and the scrolled table across columns 0 and 1 of row 1; only the table
 * grows.
 */
private JPanel createVCMTablePanel() {
	JPanel vcmTablePanel = new JPanel(new GridBagLayout());
	mVCMTable = createVCMTable();
	JScrollPane vcmTableContainer = new JScrollPane (mVCMTable);
	vcmTableContainer.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
	vcmTableContainer.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
	vcmTableContainer.setPreferredSize(new Dimension (250, 200));
	vcmTableContainer.setMinimumSize(new Dimension (250, 150));
	mVCMTableLabel.setLabelFor (mVCMTable);
	
	final GridBagConstraints vGBC = new GridBagConstraints();
	Insets insets = DialogUtil.getStandardControlInsets();
		
	vGBC.weightx = 1.0;
	int anchor = GridBagConstraints.NORTHWEST;
	DialogUtil.addUsingGBL (vcmTablePanel, mVCMTableLabel, vGBC, 0, 0, 1, 1, anchor, insets);
	DialogUtil.addUsingGBL (vcmTablePanel, mUseSICheck, vGBC, 1, 0, 1, 1, anchor, insets);
	vGBC.weightx = 0.0;
	DialogUtil.addUsingGBL (vcmTablePanel, mVCMTableResetButton, vGBC, 2, 1, 1, 1, anchor, insets);
	vGBC.weightx = 1.0;
	vGBC.fill = GridBagConstraints.BOTH;
	vGBC.weighty = 1.0;
	DialogUtil.addUsingGBL(vcmTablePanel, vcmTableContainer, vGBC, 0, 1, 2, 1, anchor, insets);
	return vcmTablePanel;
}
/*
 * this method returns the factor variables followed by the covariates
 */
public static ArrayList<ISpssVariable> getVariables (VarListModel factorsModel,VarListModel covModel) {
	// A null model is skipped, so null for both gives an empty list; elements are cast to
	// ISpssVariable, so each model must hold only variables.
	ArrayList<ISpssVariable> result = new ArrayList<ISpssVariable>();
	if(factorsModel!=null) {
		int factorsModelSize=factorsModel.getSize();
		for ( int i = 0; i < factorsModelSize; i++ ) {
			result.add ((ISpssVariable)factorsModel.getElementAt(i));
		}
	}
	if(covModel!=null) {
		int covModelSize=covModel.getSize();
		for ( int i = 0; i < covModelSize; i++ ) {
			result.add ((ISpssVariable)covModel.getElementAt(i));
		}
	}
	return result;
}

//------------------------Syntax Helper methods---------------------------------//
/* 
 * this method generates syntax for mean table values 
 */
private static String getMeanTableSyntaxValues(DialogDataModel dataModel ) { 
	StringBuffer meanVectorValue=new StringBuffer();
	// Reads the vector that saveState stored and joins each row's column 1 value with single
	// spaces, in row order.
	Vector meanVector = (Vector) dataModel.getObject(PRIORS_MEAN_TABLE_VECTOR_KEY);//vector of row entries
	for(int i = 0 ; i< meanVector.size() ; i++) {		
		Vector rowVector = (Vector) meanVector.get(i);
		// Example: values 0.5 and 1 followed by a last category's fixed 0 give 0.5 1 0.
		meanVectorValue.append(rowVector.get(1));//get the value column of the row
		if(i < meanVector.size()-1){
			meanVectorValue.append(" ");
		}
	}
	return meanVectorValue.toString();
}
	
/* 
 * this method generates syntax for vcm values 
 */
private static String getVCMTableSyntaxValues(DialogDataModel dataModel) {
	Vector vcmVector = (Vector) dataModel.getObject(PRIORS_VCM_TABLE_VECTOR_KEY);
	Boolean isUseScaledI = false;
	if(dataModel.containsBooleanKey("IDS_BULR_PRIORS_USE_SCALED_IDENTY")) isUseScaledI= dataModel.getBoolean("IDS_BULR_PRIORS_USE_SCALED_IDENTY");
	Boolean isConjugateSelected = false;
	if(dataModel.containsBooleanKey("IDS_BULR_PRIORS_CONJUGATE")) isConjugateSelected=dataModel.getBoolean("IDS_BULR_PRIORS_CONJUGATE");
	// IDENTITY is returned only when both conjugate and scaled identity are set; the stored table
	// vector is walked only in the other branch.
	boolean isUseMatrix =isConjugateSelected && isUseScaledI; 
		
	if (isUseMatrix) {
		return "IDENTITY";	
	} else {
		StringBuffer vcmTableSyntaxValue= new StringBuffer();
		for(int i = 0 ; i < vcmVector.size() ; i++) {//row size
			Vector rowVector = (Vector) vcmVector.get(i);
			for ( int j = 1; j < rowVector.size()-1; j++) {//skip the label column and the hidden last column
				if (rowVector.get(j) instanceof String) {
					String cellValue =(String) rowVector.get(j);
					if(cellValue!=null && cellValue.length()>0) {//skip empty cells
						vcmTableSyntaxValue.append(cellValue);
						// A space follows each cell below the diagonal, and none follows the
						// diagonal cell that ends a lower-triangular row. Example for two rows
						// holding 1, then 0 and 1: row 0 gives 1, row 1 gives 0 1, and the result
						// is 1;0 1.
						if ( i > j-1 )	{
							vcmTableSyntaxValue.append(" ");
						}
					}
				}
			}	
			vcmTableSyntaxValue.trimToSize();
			// Rows are separated by semicolons, with none after the last row.
			if ( i < vcmVector.size() - 1) {
				vcmTableSyntaxValue.append(";");
			}
		}
		return vcmTableSyntaxValue.toString();

	}
}


//================================
/**
 * Variance-covariance table.
 */
class VCMTable extends BayesianBaseDlg.BaseTable {
	/**
	 * Indices of rows whose hidden flag is false, filled only outside ANOVA; these rows, and the
	 * columns paired with them, cannot be edited.
	 */
	ArrayList<Integer> theRows=new ArrayList<Integer>();
		
	VCMTable (TableModel model) {
		super(model);
		setupColumns();
		if(!mIsFromAnova) {
			setupTheRows();//collect the rows flagged as read-only
		}
	}

	public boolean isCellEditable (int row, int col) {
		boolean isEnabledAndSelected = !mIsBayesFactorSelected && mConjugateRadio.isSelected();// editable only for conjugate priors
		// In bounds means column 1 or later and on or below the diagonal, where column j pairs
		// with row j-1.
		boolean isInBounds=col > 0 && row >= col - 1;
		if(mIsFromAnova) {
			return isEnabledAndSelected && isInBounds;
		}else {
			// Example with rows INTERCEPT, a, b, X, where b is a factor's last category: theRows
			// is [2], so row 2 and column 3 are read-only.
			boolean isTheRow = theRows.contains(row) || theRows.contains(col - 1);
			return isEnabledAndSelected && isInBounds && !isTheRow;				
		}
	}
	/**
	 * Returns the cell editor: positive values on the diagonal, any value below it.
	 */
	public TableCellEditor getCellEditor (int row, int col) {
		TableCellEditor editor = null;
		// Diagonal cells get an editor with lower bound 0.0 and cells below get an unbounded one;
		// column 0, cells above the diagonal, and any state other than a conjugate prior without a
		// Bayes factor get no editor.
		if (!mIsBayesFactorSelected && mConjugateRadio.isSelected() && col > 0) {
			if (row == col - 1) editor = new BayesianBaseDlg.FloatValueCellEditor(0.0, Double.NaN, false);
			else if (row > col - 1) editor = new BayesianBaseDlg.FloatValueCellEditor(Double.NaN, Double.NaN, false);
		}
		return editor;
	}
	
	protected boolean validateTable(boolean isSilent) {
		boolean isValid = true;
		String warningMessage = null;

		// Find any empty cells, so that it can be traversed for each row
		for ( int i = 0; i < getRowCount() && isValid; i++ )
		{
			for ( int j = 1; j < getColumnCount() - 1; j++ ) {
				if (getValueAt(i,j) instanceof String) {
					String cellValue= (String) getValueAt (i, j);
					if ( i >= j-1 && cellValue.length() == 0 ) {//Only need to validate on or below the diagonal
						warningMessage = getResString("ERR_MSG_EMPTY_VALUE_WARNING");
					}else if(i == j-1 && cellValue.length() >0 && Double.parseDouble(cellValue)==0){
						// Produces the number 0 that fills the greater-than message's placeholder,
						// so a diagonal equal to 0 is reported as needing to exceed 0.
						String startingValue = Integer.toString((int)0.0);
						warningMessage=MessageFormat.format(UIToolResUtil.getString("ERR_WARNING_MSG_GREATER_THAN"),Integer.valueOf(startingValue));
					}
					// If not valid show warning
					if(warningMessage!=null) {
						if ( !isSilent )
						{
							SPSSTextField.showWarningDialog(this, warningMessage, UIToolResUtil.getString("IDS_WARNING_TITLE"));
							setRowSelectionInterval(i,i);
							setColumnSelectionInterval(j,j);
							requestFocus();
						}
						return warningMessage==null;
					}
				}
			}

		}
		
	return warningMessage==null;
	}
	
	private void setupColumns() {
		if (columnModel.getColumnCount() == 0) return;
		
		TableColumn firstCol = columnModel.getColumn (0);	
		firstCol.setCellRenderer(new BayesianBaseDlg.VarLabelRenderer(true));//so that small column will not wrap any labels
		firstCol.setPreferredWidth (50);
		firstCol.setMinWidth (50);
		
		int numCols = getModel().getColumnCount();		

		BayesianBaseDlg.ValueRenderer valRendered = new BayesianBaseDlg.ValueRenderer();		

		// Styles every column from 1 onward, including the hidden one, whose width is then forced
		// to 0 below.
		for (int i = 1; i < numCols; i++ ) {
			TableColumn col = columnModel.getColumn (i);
	
			col.setCellRenderer(valRendered);
			col.setPreferredWidth (50);
			col.setMinWidth (50);
		}
		
		//this last column should be empty column with zero width set to make Boolean entries not visible
		TableColumn lastCol = columnModel.getColumn (numCols-1);	
		lastCol.setPreferredWidth (0);
		lastCol.setMinWidth (0);
		lastCol.setMaxWidth (0);
	}
	
	private void setupTheRows() {
		for ( int i = 0; i < getRowCount(); i++ ) {
			// Cells that do not hold a Boolean are skipped; rows with flag true stay editable.
			if(getValueAt(i, getColumnCount()-1) instanceof Boolean) {
				Boolean isConstant = (Boolean)getValueAt(i, getColumnCount()-1);
				if(!isConstant) {
					theRows.add(i);
				}
			}
		}	
	}
}



}
