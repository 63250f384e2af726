/*
 * Builds the modal options sub-dialog for an ROC curve procedure, stacking four titled groups top
 * to bottom: classification cutoff, test direction, distribution and confidence-level parameters,
 * and missing-value handling. Each radio button, the combo box and the confidence field carry an
 * action bound to the parent dialog under one of the key constants, so choices are reported to the
 * parent by key. init must run initVars first, because the panel builders use the confidence field
 * and append their controls to the shared component vector. The order in which the panels are
 * built becomes the keyboard tab order once setTabTraversalOrder adds the command buttons.
 */
package com.qualara.java_client.ui.dialogs.base.analyze.roc_curve;

import com.qualara.java_client.ui.controls.SpssButtonGroup;
import com.qualara.java_client.ui.dialogs.common.BaseProcedureDialog;
import com.qualara.java_client.ui.dialogs.common.BaseSubDialog;
import com.qualara.java_client.ui.dialogs.common.DialogFocusTraversalPolicy;
import com.qualara.java_client.ui.dialogs.common.DialogUtil;
import com.qualara.java_client.ui.dialogs.common.actions.ComboboxAction;
import com.qualara.java_client.ui.dialogs.common.actions.TextFieldAction;
import com.qualara.java_client.ui.dialogs.common.actions.ToggleButtonAction;
import com.qualara.uitools.controls.FloatTextField;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

public class RocCurveOptions extends BaseSubDialog
{
	/**
	 * Keys under which each control's action reports to the parent dialog, one per radio button,
	 * combo box or text field.
	 */
	final static String INC_CUTOFF_RADIO_KEY = "IDS_INC_CUTOFF_RADIO";
	final static String EXC_CUTOFF_RADIO_KEY = "IDS_EXC_CUTOFF_RADIO";
	final static String LARGER_TEST_RADIO_KEY = "IDS_LARGER_TEST_RADIO";
	final static String SMALLER_TEST_RADIO_KEY = "IDS_SMALLER_TEST_RADIO";
	final static String EXCLUDE_MIS_VAL_RADIO_KEY = "IDS_EXCLUDE_MIS_VAL_RADIO";
	final static String VALID_MIS_VAL_RADIO_KEY = "IDS_VALID_MIS_VAL_RADIO";

	final static String DIST_ASSUM_COMBO_KEY = "IDS_DIST_ASSUM_COMBO";
	final static String CONF_LEVEL_EDIT_KEY = "IDS_CONF_LEVEL_EDIT";

	/**
	 * Initial confidence level, written into the field as the text "95".
	 */
	static final int CONF_LEVEL_DEFAULT = 95;

	private FloatTextField mConfLevelEdit;
	
	/**
	 * Focus order in which controls are appended: three button groups, the combo box and the
	 * confidence field, followed by the command buttons.
	 */
	private Vector<Object> mComponentsVector;
	
	public RocCurveOptions(BaseProcedureDialog parent)
	{
		// The final true argument is passed to the base class, which opens this sub-dialog as
		// modal.
		super(parent,parent.getResString("IDS_ROC_CURVE_OPTIONS_TITLE"),true);
		setLocationRelativeTo(parent);
	}
	
	public String getDialogHelpID()
	{   return "IDH_GROC_OPTIONS";    }

	protected void init()
	{
		// The base init runs first so that the view panel and the command button panel already
		// exist here.
		super.init();
		JPanel yp = getViewPanel();
		initVars();

		int gap = DialogUtil.getComponentGroupGap();
		GridBagConstraints c = new GridBagConstraints();
		// Every group gets weight 1 in both directions, so extra space is shared evenly among the
		// four rows.
		c.weightx = 1.0;  c.weighty = 1.0;  c.fill = GridBagConstraints.BOTH;
		int anchor = GridBagConstraints.FIRST_LINE_START;
		// Only a bottom inset of one group gap is used, which separates each titled group from the
		// one below it.
		Insets groupInsets = new Insets(0, 0, gap, 0);
		DialogUtil.addUsingGBL( yp, setupClassificationPanel(),	c,	0, 0, 1, 1, anchor, groupInsets );
		DialogUtil.addUsingGBL( yp, setupTestDirectionPanel(),	c,	0, 1, 1, 1, anchor, groupInsets );
		DialogUtil.addUsingGBL( yp, setupParameterPanel(),		c,	0, 2, 1, 1, anchor, groupInsets );
		DialogUtil.addUsingGBL( yp, setupMissingValuesPanel(),	c,	0, 3, 1, 1, anchor, groupInsets );

		// This must come after all four panels are built, so the vector already holds every
		// control before the buttons are appended.
		setTabTraversalOrder();

		pack();
	}

	private void initVars()
	{
		// The field is set up before any panel so setupConfLevelPanel can lay it out and add it to
		// the focus order.
		mConfLevelEdit = new FloatTextField( 50.0, 100.0, 1, true );
		mConfLevelEdit.setAllowMinMax(false, false);
		mConfLevelEdit.setColumns( 4 );
		mConfLevelEdit.setText( Integer.toString( CONF_LEVEL_DEFAULT ));
		// Edits to the field are reported to the parent dialog under CONF_LEVEL_EDIT_KEY.
		mConfLevelEdit.setAction( new TextFieldAction( mParentDlg, CONF_LEVEL_EDIT_KEY ));

		mComponentsVector = new Vector<Object>();
	}

	private JPanel setupClassificationPanel() 
	{
		JPanel yp = new JPanel(true);
		yp.setLayout( new GridBagLayout() );
		yp.setBorder( new TitledBorder(getResString("IDS_CLASSIFICATION"))) ;
		
		// Radio Buttons
		SpssButtonGroup gp = new SpssButtonGroup();
		ToggleButtonAction tga = new ToggleButtonAction(mParentDlg, INC_CUTOFF_RADIO_KEY);
		JRadioButton rb1 = new JRadioButton( tga );
		gp.add( rb1 );
		// The first choice of each group starts selected, so the group always has a value before
		// the user acts.
		rb1.setSelected( true );
		
		tga = new ToggleButtonAction(mParentDlg, EXC_CUTOFF_RADIO_KEY);
		JRadioButton rb2 = new JRadioButton( tga );
		gp.add( rb2 );
		
		// The group is added as one focus entry, not its two buttons.
		mComponentsVector.add( gp );
		
		// Layout.
		GridBagConstraints c = new GridBagConstraints();							
		c.weightx = 1.0;  
		c.weighty = 0.0;
		Insets b = DialogUtil.getStandardControlInsets();
		int a = GridBagConstraints.FIRST_LINE_START;
		DialogUtil.addUsingGBL( yp, rb1, c, 0, 0, 1, 1, a, b );
		
		// Only the second row takes vertical weight, so extra height collects below it and both
		// buttons stay packed at the top.
		c.weighty = 1.0;
		DialogUtil.addUsingGBL( yp, rb2, c, 0, 1, 1, 1, a, b );
		
		return yp;
	}

	private JPanel setupTestDirectionPanel() 
	{
		JPanel yp = new JPanel(true);
		yp.setLayout( new GridBagLayout() );
		yp.setBorder( new TitledBorder(getResString("IDS_TEST_DIRECTION"))) ;
		
		// Radio Buttons
		SpssButtonGroup gp = new SpssButtonGroup();
		ToggleButtonAction tga = new ToggleButtonAction(mParentDlg, LARGER_TEST_RADIO_KEY);
		JRadioButton rb1 = new JRadioButton( tga );
		gp.add( rb1 );
		// Same pattern as the classification group, with the larger-value option selected by
		// default.
		rb1.setSelected( true );
		
		tga = new ToggleButtonAction(mParentDlg, SMALLER_TEST_RADIO_KEY);
		JRadioButton rb2 = new JRadioButton( tga );
		gp.add( rb2 );
		
		mComponentsVector.add(gp);
		
		// Layout.
		GridBagConstraints c = new GridBagConstraints();							
		c.weightx = 1.0;  
		c.weighty = 0.0;
		Insets b = DialogUtil.getStandardControlInsets();
		int a = GridBagConstraints.FIRST_LINE_START;
		DialogUtil.addUsingGBL( yp, rb1, c, 0, 0, 1, 1, a, b );
		
		c.weighty = 1.0;
		DialogUtil.addUsingGBL( yp, rb2, c, 0, 1, 1, 1, a, b );
		
		return yp;
	}

	private JPanel setupParameterPanel() 
	{
		JPanel yp = new JPanel(true);
		yp.setLayout( new GridBagLayout() );
		yp.setBorder( new TitledBorder(getResString("IDS_PARAMETERS"))) ;
		int a = GridBagConstraints.FIRST_LINE_START;
		
		GridBagConstraints c = new GridBagConstraints();							
		c.weightx = 1.0;  
		c.weighty = 0.0;
		c.fill = GridBagConstraints.HORIZONTAL;
		
		Insets b = DialogUtil.getStandardControlInsets();
		DialogUtil.addUsingGBL( yp, setupDistAssumptionPanel(),	c,	0, 0, 1, 1, a, b );
		// The confidence row alone gets vertical weight, so the distribution row stays at the top.
		c.weighty = 1.0;

		// Group insets.
		int gap = DialogUtil.getComponentGroupGap();
		b = DialogUtil.getStandardControlInsets();
		// The top inset is replaced by the group gap to leave extra space between the distribution
		// row and the confidence row.
		b = new Insets( gap, b.left, b.bottom, b.right );
		DialogUtil.addUsingGBL( yp, setupConfLevelPanel(),		c,	0, 1, 1, 1, a, b );

		return yp;
	}

	private JPanel setupDistAssumptionPanel() 
	{
		JPanel yp = new JPanel(true);
		yp.setLayout( new GridBagLayout() );
		
		// Label
		JLabel lbl = DialogUtil.createLabel(this, "IDS_DIST_ASSUM_LABEL" );
		
		// Combo box.
		String[] items = {getResString("IDS_NONPARAM"), getResString("IDS_BI_NEG_EXP")};
		JComboBox cb = new JComboBox<String>( items );
		// Pins the preferred size to the value computed from the two initial items, so later
		// content changes do not alter the requested size.
		cb.setPreferredSize(cb.getPreferredSize());
		cb.setAction( new ComboboxAction(mParentDlg,DIST_ASSUM_COMBO_KEY));
		
		// Links the label to the combo box, so the label's mnemonic moves focus to it.
		lbl.setLabelFor( cb );
		
		mComponentsVector.add( cb );
		
		GridBagConstraints c = new GridBagConstraints();
		c.weightx = 0.0;  c.weighty = 0.0;  c.fill = GridBagConstraints.NONE;
		int a = GridBagConstraints.FIRST_LINE_START;
		Insets i = DialogUtil.getStandardControlInsets();
		// The label gets no right inset, and the combo gets a left inset of 4, which places the
		// label 4 pixels from the control.
		DialogUtil.addUsingGBL( yp, lbl, c, 0, 0, 1, 1, a, new Insets( i.top, i.left, i.bottom, 0 ));

		c.fill = GridBagConstraints.HORIZONTAL;  c.weightx = 1.0;
		DialogUtil.addUsingGBL( yp, cb, c, 1, 0, 1, 1, a, new Insets( i.top, 4, i.bottom, i.right ) );

		return yp;
	}

	private JPanel setupConfLevelPanel() 
	{
		// Appended here, after the combo box, so the field comes right after it in tab order.
		mComponentsVector.add( mConfLevelEdit );
		
		JPanel yp = new JPanel(true);
		yp.setLayout( new GridBagLayout() );
		
		JLabel lbl1 = DialogUtil.createLabel(this, "IDS_CONF_LEVEL_LABEL" );
		lbl1.setLabelFor( mConfLevelEdit );
		
		JLabel lbl2	= DialogUtil.createLabel( this, "IDS_PERCENTAGE" );
		
		GridBagConstraints c = new GridBagConstraints();
		c.weightx = 0.0;  c.weighty = 0.0;  c.fill = GridBagConstraints.NONE;
		int a = GridBagConstraints.FIRST_LINE_START;
		Insets i = DialogUtil.getStandardControlInsets();
		DialogUtil.addUsingGBL( yp, lbl1, c, 0, 0, 1, 1, a, new Insets( i.top, i.left, i.bottom, 0 ) );
		
		// The field and the percentage label both reuse these insets, with a 4-pixel left gap
		// after the preceding item.
		i = new Insets( i.top, 4, i.bottom, i.right );
		DialogUtil.addUsingGBL(yp, mConfLevelEdit, c, 1, 0, 1, 1, a, i );
		
		// Only the trailing label stretches, so the label and field keep their natural widths on
		// the left.
		c.fill = GridBagConstraints.HORIZONTAL;  c.weightx = 1.0;
		DialogUtil.addUsingGBL( yp, lbl2, c, 2, 0, 1, 1, a, i );

		return yp;
	}

	private JPanel setupMissingValuesPanel() 
	{
		JPanel yp = new JPanel(true);
		yp.setLayout( new GridBagLayout() );
		yp.setBorder( new TitledBorder(getResString("IDS_MISSING_VALUES"))) ;
		int a = GridBagConstraints.FIRST_LINE_START;
		
		// Radio Buttons
		SpssButtonGroup gp = new SpssButtonGroup();
		ToggleButtonAction tga = new ToggleButtonAction(mParentDlg, EXCLUDE_MIS_VAL_RADIO_KEY);
		JRadioButton rb1 = new JRadioButton( tga );
		gp.add( rb1 );
		// Excluding missing values is the initial choice of the last group.
		rb1.setSelected( true );
		
		tga = new ToggleButtonAction(mParentDlg, VALID_MIS_VAL_RADIO_KEY);
		JRadioButton rb2 = new JRadioButton( tga );
		gp.add( rb2 );
		
		mComponentsVector.add( gp );
		
		// Layout.
		GridBagConstraints c = new GridBagConstraints();							
		c.weightx = 1.0;  
		c.weighty = 0.0;
		Insets b = DialogUtil.getStandardControlInsets();
		DialogUtil.addUsingGBL( yp, rb1, c, 0, 0, 1, 1, a, b );
		
		c.weighty = 1.0;
		DialogUtil.addUsingGBL( yp, rb2, c, 0, 1, 1, 1, a, b );
		
		return yp;
	}
	
	private void setTabTraversalOrder(){
		// The command buttons are appended last, so tab order reaches them after every option
		// control.
		for( Component c : mCmdButtonPanel.getComponents() )
			mComponentsVector.add( c );
		
		// The policy walks the vector in insertion order; group entries stand for their radio
		// buttons.
		DialogFocusTraversalPolicy fp = new DialogFocusTraversalPolicy( mComponentsVector, false );
		setFocusTraversalPolicy(fp);
	}

}
