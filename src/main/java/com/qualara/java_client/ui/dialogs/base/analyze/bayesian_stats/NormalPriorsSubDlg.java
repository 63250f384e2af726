package com.qualara.java_client.ui.dialogs.base.analyze.bayesian_stats;

import com.qualara.java_client.ui.controls.SpssButtonGroup;
import com.qualara.java_client.ui.dialogs.common.BaseProcedureDialog;
import com.qualara.java_client.ui.dialogs.common.BaseSubDialog;
import com.qualara.java_client.ui.dialogs.common.DialogDataModel;
import com.qualara.java_client.ui.dialogs.common.DialogFocusTraversalPolicy;
import com.qualara.java_client.ui.dialogs.common.DialogUtil;
import com.qualara.java_client.ui.dialogs.common.actions.ComboboxAction;
import com.qualara.java_client.ui.dialogs.common.actions.TextFieldAction;
import com.qualara.java_client.ui.dialogs.common.actions.ToggleButtonAction;
import com.qualara.uitools.controls.FloatTextField;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Normal Priors sub-dialog. This dialog allows the user to
 * A) specify the distribution for the variance or precision,
 * B) specify the distribution of the mean and C) build the relevant
 * syntax portion.
 */
public class NormalPriorsSubDlg extends BaseSubDialog implements
	ItemListener, ActionListener, DocumentListener{

    private static final String PRIOR_DISTRIBUTION = 
	    "IDS_NORMAL_PRIORS_DISTRIBUTION";
    private static final String PRIORS_VARIANCE = 
	    "IDS_NORMAL_PRIORS_VARIANCE";
    private static final String PRIORS_PRECISION = 
	    "IDS_NORMAL_PRIORS_PRECISION";
    private static final String INF_SHAPE_PARAM = "IDS_INF_SHAPE_PARAM";
    private static final String INF_SCALE_PARAM = "IDS_INF_SCALE_PARAM";
    private static final String PRIORS_NORMAL = "IDS_PRIORS_NORMAL";
    private static final String PRIORS_DIFFUSE = "IDS_PRIORS_DIFFUSE";
    private static final String PRIORS_LOCATION_PARAM = 
	    "IDS_PRIORS_LOCATION_PARAM";
    private static final String PRIORS_SCALE_PARAM = "IDS_PRIORS_SCALE_PARAM";
    private static final String PRIORS_KAPPA = "IDS_PRIORS_KAPPA";
    
    
    private JRadioButton							mVarianceRadio;
    private JRadioButton							mPrecisionRadio;
    private SpssButtonGroup							mVPGroup;
    private JLabel									mPriorDistLabel;
    private JComboBox <String>						mPriorDistCombo;
    private JLabel									mInfShapeParamLabel;
    private FloatTextField							mInfShapeParamField;
    private JLabel									mInfScaleParamLabel;
    private FloatTextField							mInfScaleParamField;
    private JRadioButton							mNormalRadio;
    private JRadioButton							mDiffuseRadio;
    private SpssButtonGroup							mNDGroup;
    private JLabel									mLocationParamLabel;
    private FloatTextField							mLocationParamField;
    private JLabel									mPriorScaleParamLabel;
    private FloatTextField							mPriorScaleParamField;
    private JLabel									mKappaLabel;
    private FloatTextField							mKappaField;
    private boolean									mAtLeastOneVarianceKnownDeselected = false;
    private boolean									mAtLeastOneVarianceKnownSelected = false;

    /**
     * Constructor.
     * @param parent The parent dialog
     * @param title String title for this dialog box
     * @param atLeastOneVarianceKnownDeselected if true, the variance/precision
     * radios and the prior distribution combo in this dialog are enabled
     * @param atLeastOneVarianceKnownSelected if false, the prior scale
     * parameter field is disabled
     */
    public NormalPriorsSubDlg(BaseProcedureDialog parent, String title,
            boolean atLeastOneVarianceKnownDeselected,
            boolean atLeastOneVarianceKnownSelected){
	super(parent, title, true);
	mAtLeastOneVarianceKnownDeselected = atLeastOneVarianceKnownDeselected;
	mAtLeastOneVarianceKnownSelected = atLeastOneVarianceKnownSelected;
	// setDefaults must run before addListeners. The radios are selected while no listeners exist,
	// so their item events do not trigger enableContinue during construction.
	setDefaults();
	addListeners();
	setLocationRelativeTo(parent);
    }
    
    /**
     * @return the help ID for this dialog.
     */
    @Override
    public String getDialogHelpID() {
	return "idh_bayesian_onesample_normal_priors";
    }//getDialogHelpID()
    
    /**
     * Returns the syntax for the prior distribution portion.
     * @param dataModel the model holding the dialog settings
     * @param paramsSpecified whether to include the variance or precision
     * distribution syntax
     * @param precisionSpecified whether to append the prior scale parameter
     * to the MEANDIST normal distribution
     * @return the syntax portion
     */
    public static String getNormalPriorsDlgSyntax(DialogDataModel dataModel,
            boolean paramsSpecified, boolean precisionSpecified){
	StringBuffer priorsDistSyntax = new StringBuffer();

	priorsDistSyntax.append(getPriorsDistSyntaxPortion(
		dataModel, paramsSpecified, precisionSpecified));

	return priorsDistSyntax.toString();
    }

    /**
     * Called from the base constructor to init the components in this dialog then 
     * further init this dialog with GridBagLayout.
     */
    @Override
    protected void init() {
	// The base constructor calls init before this constructor sets the two flags. initVars and
	// setupPanel must therefore not read them, and setDefaults only runs after the flags are
	// assigned.
	super.init();
	initVars();
	setupPanel(getViewPanel());
	pack();
	setFocusTraversalPolicy();
    }//init()
    
    /** Sets the focus traversal order of the controls. */
    private void setFocusTraversalPolicy(){
	// The radio groups are added as single entries, so each group takes one stop in the traversal
	// order. The command buttons come after all the fields.
	Vector components = new Vector();
	components.add(mVPGroup); //radio group for VARIANCE/PRECISION
	components.add(mPriorDistCombo); //combobox for PRIOR_DISTRIBUTION
	components.add(mInfShapeParamField);
	components.add(mInfScaleParamField);
	components.add(mNDGroup); //radio group for NORMAL/DIFFUSE
	components.add(mLocationParamField);
	components.add(mPriorScaleParamField);
	components.add(mKappaField);

	int cComps = mCmdButtonPanel.getComponentCount();
	for (int i=0; i<cComps; i++){
	    components.add(mCmdButtonPanel.getComponent(i));
	}//for i, add the cmd buttons
	DialogFocusTraversalPolicy policy 
		= new DialogFocusTraversalPolicy(components, false);
	setFocusTraversalPolicy(policy);
    }//setFocusTraversalPolicy()

    /** Adds the top and bottom panels into the view panel.
     * @param p 
     */
    private void setupPanel(JPanel p){
	// This call's result is not used. The insets used below are only the group gap at the bottom.
	DialogUtil.getStandardControlInsets();
	GridBagConstraints gbc = new GridBagConstraints();
	int groupGap = DialogUtil.getComponentGroupGap();
	Insets insets = new Insets(0, 0, groupGap, 0);
	gbc.weightx = 1;
	gbc.weighty = 0;
	gbc.fill = GridBagConstraints.HORIZONTAL;

	JPanel infPanel = createInfPanel();
	DialogUtil.addUsingGBL(
		p, infPanel, gbc, 0, 0, 1, 1, GridBagConstraints.FIRST_LINE_START, 
		insets);

	// Only the priors panel gets vertical weight, so it takes any extra height and the inference
	// panel keeps its size.
	gbc.weighty = 1;
	JPanel priorsPanel = createPriorsPanel();
	DialogUtil.addUsingGBL(
		p, priorsPanel, gbc, 0, 1, 1, 1, GridBagConstraints.FIRST_LINE_START, 
		insets);
    }//setupPanel()

    /** Inits this dialogs' buttons, combobox and text fields for a later pass 
     * through GridBagLayout that will locate and sizing them into viewPanel.
     */
    protected void initVars() {
	mVarianceRadio = new JRadioButton(new ToggleButtonAction(this,
					PRIORS_VARIANCE));
	mPrecisionRadio = new JRadioButton(new ToggleButtonAction(this,
					PRIORS_PRECISION));
	mVPGroup = new SpssButtonGroup();
	mVPGroup.add(mVarianceRadio);
	mVPGroup.add(mPrecisionRadio);
	
	mPriorDistCombo = new JComboBox<String>();
	ComboboxAction comboAction = new ComboboxAction(this, PRIOR_DISTRIBUTION);
	mPriorDistCombo.setAction(comboAction);

	// Accepts only values greater than 0
    mInfShapeParamField = new FloatTextField(0.0, Double.NaN, 5, true);

    mInfShapeParamField.setIncludeMinRange(false);
    mInfShapeParamField.setIncludeMaxRange(false);
	// The action is bound to the parent dialog, not to this sub-dialog, unlike the radios and the
	// combo.
	TextFieldAction tfAction = new TextFieldAction(mParentDlg, INF_SHAPE_PARAM);
	mInfShapeParamField.setAction(tfAction);
	mInfShapeParamField.setColumns(10);
	
    mInfScaleParamField = new FloatTextField(0.0, Double.NaN, 5, true);
    mInfScaleParamField.setIncludeMinRange(false);
    mInfScaleParamField.setIncludeMaxRange(false);
    tfAction = new TextFieldAction(mParentDlg, INF_SCALE_PARAM);
	mInfScaleParamField.setAction(tfAction);
	mInfScaleParamField.setColumns(10);
		
	// These keys repeat the PRIORS_NORMAL and PRIORS_DIFFUSE constants. The Normal key must match
	// PRIORS_NORMAL, which the syntax builder reads.
	mNormalRadio = new JRadioButton(new ToggleButtonAction(this, "IDS_PRIORS_NORMAL"));
	mDiffuseRadio = new JRadioButton(new ToggleButtonAction(this, "IDS_PRIORS_DIFFUSE"));
	mNDGroup = new SpssButtonGroup();
	mNDGroup.add(mNormalRadio);
	mNDGroup.add(mDiffuseRadio);
	
	// The location parameter has NaN for both bounds and false as the last argument, unlike the
	// other fields, so it is not restricted to positive values.
	mLocationParamField = new FloatTextField(
		Double.NaN, Double.NaN, 5, false);
	tfAction = new TextFieldAction(mParentDlg, PRIORS_LOCATION_PARAM);
	mLocationParamField.setAction(tfAction);
	mLocationParamField.setColumns(10);
	mLocationParamField.setIncludeMinRange(false);
	mLocationParamField.setIncludeMaxRange(false);
	
    mPriorScaleParamField = new FloatTextField(0.0, Double.NaN, 5, true);
    mPriorScaleParamField.setIncludeMinRange(false);
    mPriorScaleParamField.setIncludeMaxRange(false);
	tfAction = new TextFieldAction(mParentDlg, PRIORS_SCALE_PARAM);
	mPriorScaleParamField.setAction(tfAction);
	mPriorScaleParamField.setColumns(10);
	
    // Kappa, like the scale fields, has a lower bound of 0 that is excluded, so it must be
    // strictly positive.
    mKappaField = new FloatTextField(0.0, Double.NaN, 5, true);
	tfAction = new TextFieldAction(mParentDlg, PRIORS_KAPPA);
	mKappaField.setAction(tfAction);
	mKappaField.setColumns(10);
	mKappaField.setIncludeMinRange(false);
	mKappaField.setIncludeMaxRange(false);
	
    }//initVars()
    
    /** Make the listeners key off events in the other components. */
    private void addListeners(){
	mPriorDistCombo.addActionListener(this);
	mVarianceRadio.addItemListener(this);
	mPrecisionRadio.addItemListener(this);
	mNormalRadio.addItemListener(this);
	mDiffuseRadio.addItemListener(this);
	mInfShapeParamField.getDocument().addDocumentListener(this);
	mInfScaleParamField.getDocument().addDocumentListener(this);
	mLocationParamField.getDocument().addDocumentListener(this);
	mPriorScaleParamField.getDocument().addDocumentListener(this);
	mKappaField.getDocument().addDocumentListener(this);
    }
    
    /** Sets the initial default states for controls. */
    private void setDefaults() {
	mVarianceRadio.setSelected(true);
	mDiffuseRadio.setSelected(true);
	onEnteringDialog();
    }//setDefaults()
    
    private void onEnteringDialog(){
    	//variance/precision radios and the distribution combo are enabled only if at least one variance is not known
	mVarianceRadio.setEnabled(mAtLeastOneVarianceKnownDeselected);
	mPrecisionRadio.setEnabled(mAtLeastOneVarianceKnownDeselected);
	mPriorDistLabel.setEnabled(mAtLeastOneVarianceKnownDeselected);
	mPriorDistCombo.setEnabled(mAtLeastOneVarianceKnownDeselected);

	// These are enabled here unconditionally and then narrowed by onComboSelection, which
	// onVarianceRadio calls below.
	mInfShapeParamLabel.setEnabled(true);
	mInfShapeParamField.setEnabled(true);
	mInfScaleParamLabel.setEnabled(true);
	mInfScaleParamField.setEnabled(true);
	
	mNormalRadio.setEnabled(true);
	mDiffuseRadio.setEnabled(true);
	
	onVarianceRadio();//load the combo based on this radio's state
	onNormalRadio();//state of the normal/diffuse radios
    }//onEnteringDialog()
    
    
    /** Based on the selection of either the Variance or Precision radios, 
     * populate the PRIOR_DISTRIBUTION combo with the appropriate strings.
     */
    private void onVarianceRadio(){
	// The old index is read before the items are cleared, because removeAllItems resets the
	// selection. Without it, switching between Variance and Precision would lose the chosen row.
	int selectedIndex = mPriorDistCombo.getSelectedIndex(); //index: 0,1,2...
	mPriorDistCombo.removeAllItems();

	String comboStrings[] = null;
	if (mVarianceRadio.isSelected()){
	    comboStrings = getResStringArray("IDS_NORMAL_PRIORS_DISTR_VARIANCE_ARRAY");
	} else {
	    comboStrings = getResStringArray("IDS_NORMAL_PRIORS_DISTR_PRECISION_ARRAY");
	}

	int cStrings = comboStrings.length;
	for (int i=0; i<cStrings; i++){
	    mPriorDistCombo.addItem(comboStrings[i]);
	}//for each prior distribution string.
	
	 //set back previous selection of the combo, if possible
	if (selectedIndex > -1 && 
		selectedIndex < comboStrings.length){
	    mPriorDistCombo.setSelectedIndex(selectedIndex);
	}
	// The enabled state of the inference fields must be recomputed after the combo is refilled,
	// because the meaning of each index changes with the radio.
	onComboSelection();
    }//onVarianceRadio()
        
    /** Toggle the enabled states in the Priors Panel based on the normal and
     * diffuse buttons. 
     */
    private void onNormalRadio(){
	boolean isNormal = mNormalRadio.isSelected();
	mLocationParamLabel.setEnabled(isNormal);
	mLocationParamField.setEnabled(isNormal);
	// The prior scale parameter needs both the Normal radio and the constructor flag. With the
	// flag false, it stays disabled even when Normal is chosen.
	mPriorScaleParamLabel.setEnabled(mAtLeastOneVarianceKnownSelected && isNormal);
	mPriorScaleParamField.setEnabled(mAtLeastOneVarianceKnownSelected && isNormal);
	mKappaLabel.setEnabled(isNormal);
	mKappaField.setEnabled(isNormal);
    }//onNormalRadio()

    private void onComboSelection(){
	boolean isVariance = mVarianceRadio.isSelected();
	int index = mPriorDistCombo.getSelectedIndex();
	
	// Which inference fields are needed depends on both the radio and the combo index. With
	// Variance, index 1 and 2 (the INVCHISQ and INVGAMMA rows in the syntax builder) take shape
	// and scale; index 0 and 3 and up take neither. With Precision, index 0 (GAMMA) takes both and
	// index 1 (CHISQ) takes only the shape. Keep this in step with getPriorsDistSyntaxPortion if
	// the resource arrays are reordered.
	boolean needInfShape = (isVariance && (index == 1 || index == 2))
		|| (!isVariance && (index == 0 || index == 1));
	mInfShapeParamField.setEnabled(needInfShape);
	mInfShapeParamLabel.setEnabled(needInfShape);

	boolean needInfScale = (isVariance && (index == 1 || index == 2))
		|| (!isVariance && index == 0);
		mInfScaleParamField.setEnabled(needInfScale);
		mInfScaleParamLabel.setEnabled(needInfScale);
    }//onComboSelection()

    /**
     * Forms the Inference panel.
     * @return the Inference panel.
     */
    private JPanel createInfPanel(){
	final JPanel panel = new JPanel(new GridBagLayout());
	panel.setBorder(BorderFactory.createTitledBorder(getResString("IDS_INFERENCE_PARAMETER_TITLE")));
	
	Insets group_insets = DialogUtil.getStandardControlInsets();
	GridBagConstraints constraints = new GridBagConstraints();

	//Variance / Precision radios
	constraints.fill = GridBagConstraints.HORIZONTAL;
	DialogUtil.addUsingGBL(panel,		mVarianceRadio,		constraints,	0, 0, 1, 1, GridBagConstraints.FIRST_LINE_START, group_insets);
	DialogUtil.addUsingGBL(panel,		mPrecisionRadio,	constraints,	1, 0, 1, 1, GridBagConstraints.FIRST_LINE_START, group_insets);

	// Prior Distribution combo
	mPriorDistLabel = DialogUtil.createLabel(this, PRIOR_DISTRIBUTION);
	// The label and combo span two columns so that they sit under both radios.
	DialogUtil.addUsingGBL(panel,		mPriorDistLabel,			constraints,	0, 1, 2, 1, GridBagConstraints.FIRST_LINE_START, group_insets);
	mPriorDistLabel.setLabelFor(mPriorDistCombo);
	DialogUtil.addUsingGBL(panel,		mPriorDistCombo,	constraints,	0, 2, 2, 1, GridBagConstraints.FIRST_LINE_START, group_insets);

	// Infered Shape Parameter edit field
	mInfShapeParamLabel = DialogUtil.createLabel(this, INF_SHAPE_PARAM);
	mInfShapeParamLabel.setLabelFor(mInfShapeParamField);
	DialogUtil.addUsingGBL(panel,		mInfShapeParamLabel,	constraints,	0, 3, 1, 1, GridBagConstraints.FIRST_LINE_START, group_insets);
	DialogUtil.addUsingGBL(panel,		mInfShapeParamField,constraints,	1, 3, 1, 1, GridBagConstraints.FIRST_LINE_START, group_insets);

	// Infered Scale Parameter edit field
	mInfScaleParamLabel = DialogUtil.createLabel(this, INF_SCALE_PARAM);
	mInfScaleParamLabel.setLabelFor(mInfScaleParamField);
	DialogUtil.addUsingGBL(panel,	mInfScaleParamLabel,	constraints,	0, 4, 1, 1, GridBagConstraints.FIRST_LINE_START, group_insets);
	// Weight is set after all the other rows are added. This lets the second column take the extra
	// width, and every later add keeps the weight because the constraints object is reused.
	constraints.weightx = 1.0;
	DialogUtil.addUsingGBL(panel,		mInfScaleParamField,	constraints,	1, 4, 1, 1, GridBagConstraints.FIRST_LINE_START, group_insets);

	return panel;
    }//createInfPanel()

    /** Forms the Priors panel
     * @return the Priors panel.
     */
    private JPanel createPriorsPanel(){
	final JPanel panel = new JPanel(new GridBagLayout());
	panel.setBorder(BorderFactory.createTitledBorder(getResString("IDS_PRIORS_GROUP_TITLE")));
	Insets group_insets = DialogUtil.getStandardControlInsets();
	GridBagConstraints constraints = new GridBagConstraints();

	// Normal / Diffuse radios
	constraints.fill = GridBagConstraints.HORIZONTAL;
	DialogUtil.addUsingGBL(panel,	mNormalRadio,	constraints,	0,	0, 1, 1, GridBagConstraints.FIRST_LINE_START, group_insets);
	DialogUtil.addUsingGBL(panel,	mDiffuseRadio,	constraints,	1,	0, 1, 1, GridBagConstraints.FIRST_LINE_START, group_insets);

	// Location Parameter edit field
	mLocationParamLabel = DialogUtil.createLabel(this, PRIORS_LOCATION_PARAM);
	mLocationParamLabel.setLabelFor(mLocationParamField);
	DialogUtil.addUsingGBL(panel,		mLocationParamLabel,	constraints, 0,1, 1, 1, GridBagConstraints.FIRST_LINE_START, group_insets);
	DialogUtil.addUsingGBL(panel,		mLocationParamField,	constraints, 1,1, 1, 1, GridBagConstraints.FIRST_LINE_START, group_insets);

	// Scale Parameter edit field
	mPriorScaleParamLabel = DialogUtil.createLabel(this, PRIORS_SCALE_PARAM);
	mPriorScaleParamLabel.setLabelFor(mPriorScaleParamField);
	DialogUtil.addUsingGBL(panel,	mPriorScaleParamLabel,	constraints,0,2, 1, 1, GridBagConstraints.FIRST_LINE_START, group_insets);
	DialogUtil.addUsingGBL(panel,	mPriorScaleParamField,	constraints,1,2, 1, 1, GridBagConstraints.FIRST_LINE_START, group_insets);

	// Kappa edit field
	mKappaLabel = DialogUtil.createLabel(this, PRIORS_KAPPA);
	mKappaLabel.setLabelFor(mKappaField);
	DialogUtil.addUsingGBL(panel,	mKappaLabel,			constraints,0,3, 1, 1, GridBagConstraints.FIRST_LINE_START, group_insets);
	constraints.weightx = 1.0;
	DialogUtil.addUsingGBL(panel,	mKappaField,			constraints,1,3, 1, 1, GridBagConstraints.FIRST_LINE_START, group_insets);

	return panel;
    }//createPriorsPanel()
  
    /**
     * Helper method which builds the syntax portion for the Normal Priors Dialog.
     * @param dataModel the model holding the dialog settings
     * @param paramsSpecified whether to include the VARDIST or PRECDIST syntax
     * @param regularSyntax whether to append the prior scale parameter to the
     * MEANDIST normal distribution
     * @return the syntax portion
     */
    private static String getPriorsDistSyntaxPortion(DialogDataModel dataModel, 
	    boolean paramsSpecified, boolean regularSyntax){
	StringBuffer priorsDistSyntax = new StringBuffer();
	
	// When paramsSpecified is false, no VARDIST or PRECDIST clause is written at all, and only the
	// MEANDIST part follows.
	if (paramsSpecified){
	    // A missing PRIORS_PRECISION key counts as Variance, and a missing PRIOR_DISTRIBUTION
	    // counts as index 0. With the defaults this yields " VARDIST=DIFFUSE".
	    Boolean preicsionValue = dataModel.containsBooleanKey(PRIORS_PRECISION)
		? dataModel.getBoolean(PRIORS_PRECISION) : false;
	    final Integer dist_int_value = dataModel.getInteger(PRIOR_DISTRIBUTION) != null
		? dataModel.getInteger(PRIOR_DISTRIBUTION) : 0;
	    final String shape_param = dataModel.getString(INF_SHAPE_PARAM);
	    final String scale_param =dataModel.getString(INF_SCALE_PARAM);

	    if (preicsionValue == false){
		priorsDistSyntax.append(" VARDIST=");
		if (dist_int_value.intValue() == 0){
		    priorsDistSyntax.append("DIFFUSE");
		} else if (dist_int_value == 1 || dist_int_value == 2){
		    // Shape and scale are appended as stored strings, separated by one space. For example,
		    // index 2 with shape "2" and scale "3" gives "INVGAMMA(2 3)". A null string would be
		    // appended as "null", so the fields must be filled whenever this index is chosen.
		    priorsDistSyntax.append(dist_int_value.intValue() == 1 ? "INVCHISQ(" : "INVGAMMA(");
		    priorsDistSyntax.append(shape_param).append(" ");
		    priorsDistSyntax.append(scale_param).append(")");
		} else {
		    // index 3 is JEFFREYS2, any other index JEFFREYS4
		    priorsDistSyntax.append(dist_int_value.intValue() == 3 ? "JEFFREYS2" : "JEFFREYS4");
		}
    
	    } else { // preicsionValue == true: print param as precision
		priorsDistSyntax.append(" PRECDIST=");
		if (dist_int_value.intValue() == 0){
		    priorsDistSyntax.append("GAMMA(");
		    priorsDistSyntax.append(shape_param).append(" ");
		    priorsDistSyntax.append(scale_param).append(")");
		} else if (dist_int_value == 1){
		    priorsDistSyntax.append("CHISQ(");
		    priorsDistSyntax.append(shape_param).append(")");
		}
	    }// end of if (preicsionValue) {...} else{...}
	}//if paramsSpecified
		
	//regardless of Variance/Precision the following syntax will be the same:
	Boolean isNormalValue = dataModel.containsBooleanKey(PRIORS_NORMAL)
		? dataModel.getBoolean(PRIORS_NORMAL) : false;
	priorsDistSyntax.append(" MEANDIST=");
	if (isNormalValue == false){
	    priorsDistSyntax.append("DIFFUSE");
	} else {
	    priorsDistSyntax.append("NORMAL").append("(");
	    final String locationParam = dataModel.getString(PRIORS_LOCATION_PARAM);
	    final String scaleParam = dataModel.getString(PRIORS_SCALE_PARAM);
    
	    priorsDistSyntax.append(locationParam); //first number
	    // regularSyntax decides whether NORMAL takes one number or two. For example, location "0"
	    // and scale "5" give "NORMAL(0 5)" when it is true and "NORMAL(0)" when it is false.
	    if (regularSyntax == true){
		priorsDistSyntax.append(" ").append(scaleParam); // second number
	    }
	    priorsDistSyntax.append(")");
    
	    priorsDistSyntax.append(" KAPPA=");
	    String kappaString = dataModel.getString(PRIORS_KAPPA);
	    // An empty or missing kappa falls back to 1. For example, a normal prior with an empty
	    // kappa field gives " MEANDIST=NORMAL(0 5) KAPPA=1".
	    kappaString = (kappaString != null && kappaString.length() > 0) 
		    ? kappaString : "1";
	    priorsDistSyntax.append(kappaString);
	}
	return priorsDistSyntax.toString();
    }//getPriorsDistSyntaxPortion()
    
    /**
     * Determines whether the Continue button should be enabled.
     * @return true if the Continue button should be enabled.
     */
    private boolean canEnableContinue(){
    	boolean result = true;
    	
        if (mInfShapeParamField.isEnabled()) {
                result = mInfShapeParamField.getText().length() > 0;
        }
        
        if (result && mInfScaleParamField.isEnabled()) {
                result = mInfScaleParamField.getText().length() > 0;
        }

        if (result && mLocationParamField.isEnabled()) {
                result = mLocationParamField.getText().length() > 0;
        }

        if (result && mPriorScaleParamField.isEnabled()) {
                result = mPriorScaleParamField.getText().length() > 0;
        }
        
        if (result && mKappaField.isEnabled()) {
                result = mKappaField.getText().length() > 0;
        }
        
        return result;
    }

    /**
     * Called for the following components:
     * 	 NormalRadio, DiffuseRadio, VarianceRadio, PrecisionRadio.
     * 
     */
    @Override
    public void itemStateChanged(ItemEvent e) {
	// Each radio group fires DESELECTED for the old button and SELECTED for the new one. Reacting
	// only to SELECTED handles each switch once.
	if (e.getStateChange() == ItemEvent.SELECTED){
	    Object source = e.getSource();
	    if (source == mNormalRadio || source == mDiffuseRadio){
		onNormalRadio();
		
		enableContinue(canEnableContinue());
	    } else if (source == mVarianceRadio || source == mPrecisionRadio){
		onVarianceRadio();
		
		enableContinue(canEnableContinue());
	    }
	}
    }//itemStateChanged()

    @Override
    public void actionPerformed(ActionEvent e) {
	if (e.getSource() == mPriorDistCombo){
	    onComboSelection();
	    
	    enableContinue(canEnableContinue());
	}
    }//actionPerformed()

    /**
     * Any edit in one of the five numeric fields rechecks the Continue button.
     */
    @Override
    public void insertUpdate(DocumentEvent e) {
    	enableContinue(canEnableContinue());
    }

    @Override
    public void removeUpdate(DocumentEvent e) {
    	enableContinue(canEnableContinue());
    }

    @Override
    public void changedUpdate(DocumentEvent e) {
    	enableContinue(canEnableContinue());
    }
}//NormalPriorsSubDlg{}
