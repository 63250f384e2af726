/*
 * Builds a sub dialog of statistic options for a reliability (scale) analysis: titled groups of
 * check boxes, a radio group for the ANOVA table, and an intraclass section with model and type
 * combos plus confidence and test value fields. init runs initVars, setDefaults, setUpUI,
 * componentEnable(false) and setTabTraversal in that order. Each later step uses widgets made by
 * initVars, and setTabTraversal walks the panels that setUpUI stores. The intraclass check box
 * turns the model section on and off through itemStateChanged, and choosing the one-way random
 * model disables the type combo. Document and "enabled" events call updateContinueButton, which
 * blocks Continue while any enabled numeric field is empty.
 */
package com.qualara.java_client.ui.dialogs.base.analyze.scale.reliability_analysis;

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
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Reliability coefficient sub dialog
 */
public class ReliabilityStatistics extends BaseSubDialog
                        implements ItemListener, DocumentListener, PropertyChangeListener {

	
	/**
	 * Keys handed to the toggle, text field and combo actions to tag each control. TOTAL_KEY and
	 * SCALE_DEL_KEY hold the same string, so any lookup by key value treats them as one.
	 */
	public static final String MEAN_KEY		   			= "IDS_MEANS";
	public static final String VARIANCE_KEY	   			= "IDS_VARIANCE";
	public static final String COV_KEY		   			= "IDS_COVARIANCE";
	public static final String CORR_KEY		   			= "IDS_CORRELATIONS";
	public static final String TOTAL_KEY	   			= "IDS_SCALE_DEL";
	public static final String DESCRIPTIVE_KEY 			= "DESCRIPTIVE";
	public static final String SCALE_KEY	   			= "IDS_SCALE";
	public static final String FRIEDMAN_KEY	   			= "IDS_FRIEDMAN";
	public static final String COCHRAN_KEY	   			= "IDS_COCHRAN";
	public static final String ANOVA_KEY	   			= "IDS_FTEST";
	public static final String ITEM_KEY		   			= "IDS_ITEM";
	public static final String SCALE_DEL_KEY   			= "IDS_SCALE_DEL";	
	public static final String HOTELLING_KEY   			= "IDS_HOTELLING";
	public static final String TUKEY_KEY       			= "IDS_TUKEY";
	public static final String COV1_KEY        			= "IDS_SCOVARIANCE";
	public static final String CORR1_KEY       			= "IDS_SCORRELATIONS";
	public static final String INTERCLASS_KEY  			= "IDS_INTRA_CLASS";
	/**
	 * These four keys go to actions built on mParentDlg. The check box keys above go to actions
	 * built on this sub dialog.
	 */
	public static final String CONFIDENCE_KEY           = "IDS_CONFIDENCE_KEY123";
	public static final String TESTVALUE_KEY            = "IDS_TEST_KEY123";
	public static final String MODEL_COMBO_KEY          = "MODEL_COMBO_KEY";
	public static final String TYPE_COMBO_KEY           = "TYPE_COMBO_KEY";
	
	
	//widgets
	private JCheckBox mIntraClassCheckBox;
	/**
	 * Laid out beside mHotellingPanel by setUpUI rather than inside it, yet added to
	 * mHotellingradioGroup together with the Hotelling and intraclass check boxes.
	 */
	private JCheckBox mTukeyCheckBox;
	
	/**
	 * Labels of the intraclass section; componentEnable enables and disables them together with
	 * their controls.
	 */
	private JLabel mModelLabel;
	private JLabel mTypeLabel;
	private JLabel mConfidenceLabel;
	private JLabel mTestValueLabel;
	private JLabel mPercentageLabel;
	
	/**
	 * Filled from resource string arrays in initVars. itemStateChanged compares the model combo's
	 * selected text with the IDS_ONE_WAY_RANDOM resource string, so the array entry and that
	 * string must match exactly.
	 */
	private JComboBox mModelComboBox;
	private JComboBox mTypeComboBox;
	
	/**
	 * Numeric inputs of the intraclass section. An empty field that is still enabled keeps
	 * Continue disabled.
	 */
	private FloatTextField   mConfidenceField;
	private FloatTextField   mTestValueField;
	
	
	/** UI durable components **/
	private JPanel mDescriptiveForPanel;
	/**
	 * Kept as fields so setTabTraversal can walk their children after setUpUI builds them. The
	 * ANOVA panel is not walked; its radios enter the order through mradioGroup instead.
	 */
	private JPanel mInterItemPanel;
	private JPanel mSummariesPanel;
	private JPanel mAnovaTablePanel;
	private JPanel mHotellingPanel;
	private JPanel mModelComboPanel;
	/**
	 * mradioGroup holds the four ANOVA radios. mHotellingradioGroup holds the Hotelling, Tukey and
	 * intraclass check boxes.
	 */
	private SpssButtonGroup mradioGroup;
	private SpssButtonGroup mHotellingradioGroup;

	/**note **/
	/**when the one-way random model is chosen, type is disabled**/

	//defaults
	private static final String TEST_DEFAULT_VALUE   = "0";
	/**
	 * Written into the fields by setDefaults before the section is disabled, so the fields are not
	 * empty when the intraclass box is first checked.
	 */
	private static final String CONFIDENCE_DEFAULT_VALUE = "95";
	

	
	
	/**
	 * Positions the dialog over its parent window once the base class has been constructed.
	 */
	public ReliabilityStatistics(BaseProcedureDialog parentDlg, String title, boolean isModal) { 
		super(parentDlg, title, isModal);
		this.setLocationRelativeTo(getParent());
	}

	
	/**
	 * Maps a model combo index to its keyword; for example, index 2 gives ONEWAY. A new HashMap is
	 * built on each call, so a caller that alters its copy does not affect other callers.
	 */
	public static Map<Integer, String> getModelMap() {
		Map<Integer, String> model = new HashMap <Integer, String>();
		model.put(0, "MIXED");
		model.put(1, "RANDOM");
		model.put(2, "ONEWAY");
		return model;
	}
	
	/**
	 * Same scheme for the type combo: index 0 gives CONSISTENCY and index 1 gives ABSOLUTE.
	 * Returns a fresh map on every call.
	 */
	public static Map<Integer, String> getTypeMap() {
		Map<Integer, String> type = new HashMap <Integer, String>();
		type.put(0, "CONSISTENCY");
		type.put(1, "ABSOLUTE");
		return type;
	}
	
	//help
	@Override
	public String getDialogHelpID() {
		// Help topic id that the base dialog uses for this sub dialog.
		return "idh_reli_sta";
	}
	
	
	/**
	 * Reacts to the intraclass check box and the model combo. The type combo is also registered in
	 * initVars, but its events match neither source check and do nothing. A combo fires one event
	 * for the deselection and one for the selection; both read the current selection, so they give
	 * the same result.
	 */
	public void itemStateChanged(ItemEvent event) {
		
		if (event.getSource().equals(mIntraClassCheckBox)) {
			JCheckBox item = (JCheckBox)event.getSource();
			boolean active = item.isSelected();
			// Enabling or disabling the fields fires "enabled" property changes, which
			// propertyChange turns into updateContinueButton calls.
			componentEnable(active);
		} 
		if (event.getSource().equals(mModelComboBox)) {
			JComboBox item = (JComboBox)event.getSource();
			// Compares the display text of the selection, not its index, against the localized
			// string below.
			String intraClassOne = item.getSelectedItem().toString();
			if(intraClassOne.equals(getResString("IDS_ONE_WAY_RANDOM"))) {
					mTypeComboBox.setEnabled(false);
					} else {
						mTypeComboBox.setEnabled(true);
					}				
			}
		
	}
	
	
	/** document listener **/
	@Override
	public void insertUpdate(DocumentEvent e) {	
		// Each insertion into either field's document checks Continue again, so typing into an
		// empty field enables it at once.
		updateContinueButton();
	}

	@Override
	public void removeUpdate(DocumentEvent e) {	
		// Deleting the last character of an enabled field runs this and disables Continue.
		updateContinueButton();		
	}

	@Override
	public void changedUpdate(DocumentEvent e) {	
		// Attribute changes take the same path, so all three kinds of document event give the same
		// result.
		updateContinueButton();		
	}

	
	/**
	 * Order matters. initVars creates every widget that the other steps touch. The setText calls
	 * in setDefaults fire document events while the fields are still enabled and filled, so
	 * Continue stays on. componentEnable(false) then disables the section to match the unchecked
	 * intraclass box, and setTabTraversal must come after setUpUI because the panel fields are
	 * null until then.
	 */
	@Override
	protected void init() {
		//top panel 
		super.init();
		// View panel from the base dialog; setUpUI lays the option groups into it as a two-column
		// grid.
		JPanel topPanel = this.getViewPanel();
		
		//init components
		initVars();
		
		//set defaults
		setDefaults();
		
		//setup up entry panel
		setUpUI(topPanel);
		
		//set initial state
		componentEnable(false);
	
		//set tab traversal
		setTabTraversal();
		
		//adjust the size
		this.pack();	
	}
	
	
	/**
	 * Builds an explicit tab order that follows the layout row by row, ending with the command
	 * buttons. It reads mHotellingPanel.getComponent(0) and getComponent(1) as the Hotelling and
	 * intraclass boxes, which relies on the order in which setUpHotellingCheckBoxPanel adds them.
	 * Tukey sits between them to match its place on the same row.
	 */
	private void setTabTraversal() {
		Vector tabTraversal = new Vector();
		
		//set up a vector of components
		//descriptive panel
		int descritpiveCount = mDescriptiveForPanel.getComponentCount();
		for(int j = 0; j < descritpiveCount; j++) {
			tabTraversal.add(mDescriptiveForPanel.getComponent(j));
		}
		//summaries panel
		int summaryCount = mSummariesPanel.getComponentCount();
		for(int j = 0; j < summaryCount; j++) {
			tabTraversal.add(mSummariesPanel.getComponent(j));
		}
		//inter item panel
		int interItemCount = mInterItemPanel.getComponentCount();
		for(int j = 0; j < interItemCount; j++) {
			tabTraversal.add(mInterItemPanel.getComponent(j));
		}
		//anova table panel
		//button group
		tabTraversal.add(mradioGroup);
		//hotelling panel
		tabTraversal.add(mHotellingPanel.getComponent(0));
		tabTraversal.add(mTukeyCheckBox);
		//intra class
		tabTraversal.add(mHotellingPanel.getComponent(1));
		//model panel
		tabTraversal.add(mModelComboBox);
		tabTraversal.add(mTypeComboBox);
		
		tabTraversal.add(mConfidenceField);
		tabTraversal.add(mTestValueField);
		
		// The command buttons come from mCmdButtonPanel and are appended last, so tabbing from the
		// test value field reaches them.
		int size = mCmdButtonPanel.getComponentCount();
		for(int i = 0; i < size; i++) {
			Component temp = mCmdButtonPanel.getComponent(i);
			tabTraversal.add(temp);
		}
		DialogFocusTraversalPolicy policy = new DialogFocusTraversalPolicy(tabTraversal, false);
		this.setFocusTraversalPolicy(policy);
		
	}

	
    //SETUP GUI
	private JPanel setUpModelComboPanel() {

		// Model label and combo share grid cell (0,0): the combo spans three columns with a left
		// inset of 73, so it starts to the right of the label. The type pair repeats this at
		// column 3 with insets of 20 and 61. Row 1 holds the confidence panel under the model pair
		// and the test value panel under the type pair.
		JPanel pnlOther = new JPanel(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.weightx  = 1.0;
		gbc.weighty  = 0.0;
		int align    = GridBagConstraints.CENTER;
		
//mModelLabel
		Insets inset = new Insets(0, DialogUtil.getComponentGroupGap() + 15, DialogUtil.getComponentGroupGap(), 0);
		gbc.fill = GridBagConstraints.HORIZONTAL;
		DialogUtil.addUsingGBL(pnlOther, mModelLabel, gbc, 0,  0,  1, 1, align, inset);
//mModelComboBox
		align    = GridBagConstraints.CENTER;
		inset = new Insets(0, 73, DialogUtil.getComponentGroupGap(), 0);
		DialogUtil.addUsingGBL(pnlOther, mModelComboBox, gbc, 0,  0,  3, 1, align, inset);

//mTypeLabel
		align    = GridBagConstraints.CENTER;
		inset = new Insets(0, 20, DialogUtil.getComponentGroupGap(), 0);
		DialogUtil.addUsingGBL(pnlOther, mTypeLabel, gbc, 3,  0,  1, 1, align, inset);
		
//mTypeComboBox
		align    = GridBagConstraints.CENTER;
		inset = new Insets(0, 61, DialogUtil.getComponentGroupGap(), 0);
		DialogUtil.addUsingGBL(pnlOther, mTypeComboBox, gbc, 3,  0,  3, 1,align, inset);

		align    = GridBagConstraints.CENTER;
		inset = new Insets(0, DialogUtil.getComponentGroupGap() + 15, 3, 0);
	
		
//ADD VIEW PANEL1
		DialogUtil.addUsingGBL(pnlOther, setupConfiIntervalPanel(), gbc, 0,  1,  1, 1,align, inset);
		// Changed only after the confidence panel is added, so the test value panel gets no
		// horizontal weight and spare width goes to the first column.
		gbc.weightx = 0.0;
		inset = new Insets(0, 18, 3, 0);
//ADD VIEW PANEL2
		DialogUtil.addUsingGBL(pnlOther, setupTestValuePanel(), gbc, 3,  1,  1, 1, align, inset);
		
		return pnlOther;
}

	private JPanel setUpHotellingCheckBoxPanel() {
		
		JPanel panel = new JPanel(new GridBagLayout());
		
		// Created locally and reachable later only as child 0 of this panel, which setTabTraversal
		// depends on.
		JCheckBox radHotelling = new JCheckBox(new ToggleButtonAction(this, HOTELLING_KEY));
		this.mHotellingradioGroup.add(radHotelling);
		// Joins this group even though setUpUI places it in the next grid column instead of in
		// this panel.
		this.mHotellingradioGroup.add(mTukeyCheckBox);
		this.mHotellingradioGroup.add(mIntraClassCheckBox);
	
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.weightx = 1.0;
		gbc.weighty = 0.0;
		int align = GridBagConstraints.FIRST_LINE_START;

//HOTELLING
		Insets inset = DialogUtil.getStandardControlInsets();
		DialogUtil.addUsingGBL(panel, radHotelling, gbc, 0, 0, 1, 1, align, inset);
//INTRACLASS
		DialogUtil.addUsingGBL(panel, mIntraClassCheckBox, gbc, 0, 1, 1, 1, align, inset);
		
		return panel;	
	}
	
	
	/**
	 * Four ANOVA table choices in one group, with None selected at creation so the group always
	 * starts with a choice.
	 */
	private JPanel setUpAnovaTablePanelRadioButtonPanel(){
		
		//set up panel
		JPanel panel = new JPanel(new GridBagLayout());
		TitledBorder aBorder = BorderFactory.createTitledBorder(getResString("IDS_ANOVA_PANEL"));
		panel.setBorder(aBorder);
		
		//add components
		JRadioButton radNone = new JRadioButton(new ToggleButtonAction(this, "IDS_NONE"));
		JRadioButton radAnova = new JRadioButton(new ToggleButtonAction(this, ANOVA_KEY));
		JRadioButton radFriedman = new JRadioButton(new ToggleButtonAction(this, FRIEDMAN_KEY));
		JRadioButton radCochran = new JRadioButton(new ToggleButtonAction(this, COCHRAN_KEY));
		
		//add to a button group
		this.mradioGroup.add(radNone);
		this.mradioGroup.add(radAnova);
		this.mradioGroup.add(radFriedman);
		this.mradioGroup.add(radCochran);
		
		//default to none
		radNone.setSelected(true);
		
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.weightx = 1.0;
		gbc.weighty = 0.0;
		int align = GridBagConstraints.FIRST_LINE_START;

		//NONE
		Insets inset = DialogUtil.getStandardControlInsets();
		DialogUtil.addUsingGBL(panel, radNone, gbc, 0, 0, 1, 1, align, inset);
		
		//ANOVA
		DialogUtil.addUsingGBL(panel, radAnova, gbc, 0, 1, 1, 1, align, inset);
		
		//FRIEDMAN
		DialogUtil.addUsingGBL(panel, radFriedman, gbc, 0, 2, 1, 1, align, inset);
		
		//COCHRAN
		gbc.weighty = 1.0;
		// The last row takes weighty 1.0, so the spare height falls below it and the buttons stay
		// packed at the top. The other option panels use the same pattern.
		DialogUtil.addUsingGBL(panel, radCochran, gbc, 0, 3, 1, 1, align, inset);

		return panel;
	}
	
	/**
	 * Uses COV1_KEY and CORR1_KEY, which differ from the inter-item COV_KEY and CORR_KEY, so
	 * summary and inter-item covariance and correlation stay distinct.
	 */
	private JPanel setUpSummariesCheckBoxPanel() {
		
		//set up panel
		JPanel panel = new JPanel(new GridBagLayout());
		TitledBorder aBorder = BorderFactory.createTitledBorder(getResString("IDS_SUMM_PANEL"));
		panel.setBorder(aBorder);
		
		//add components
		JCheckBox chkMeans    = new JCheckBox(new ToggleButtonAction(this, MEAN_KEY));
		JCheckBox chkVariance = new JCheckBox(new ToggleButtonAction(this, VARIANCE_KEY));
		JCheckBox chkCov      = new JCheckBox(new ToggleButtonAction(this, COV1_KEY));
		JCheckBox chkCorr     = new JCheckBox(new ToggleButtonAction(this, CORR1_KEY));
		
		
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.weightx = 1.0;
		gbc.weighty = 0.0;
		int align = GridBagConstraints.FIRST_LINE_START;
		//MEANS
		Insets inset = DialogUtil.getStandardControlInsets();
		DialogUtil.addUsingGBL(panel, chkMeans, gbc, 0, 0, 1, 1, align, inset);
		
		//VARIANCE
		DialogUtil.addUsingGBL(panel, chkVariance, gbc, 0, 1, 1, 1, align, inset);
		//COV
		DialogUtil.addUsingGBL(panel, chkCov, gbc, 0, 2, 1, 1, align, inset);
		//CORR
		gbc.weighty = 1.0;
		DialogUtil.addUsingGBL(panel, chkCorr, gbc, 0, 3, 1, 1, align, inset);
		
		DialogUtil.createButtonGroup(panel);
		return panel;
	}
	
	
	/**
	 * Inter-item correlation and covariance check boxes, tagged with COV_KEY and CORR_KEY.
	 */
	private JPanel setUpInterItemPanelCheckBoxPanel() {

		//set up panel
		JPanel panel = new JPanel(new GridBagLayout());
		TitledBorder aBorder = BorderFactory.createTitledBorder(getResString("IDS_INTER_PANEL"));
		panel.setBorder(aBorder);
		
		//add components
		JCheckBox chkCorr = new JCheckBox(new ToggleButtonAction(this, CORR_KEY));
		JCheckBox chkCov  = new JCheckBox(new ToggleButtonAction(this, COV_KEY));
		
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.weightx = 1.0;
		gbc.weighty = 0.0;
		int align = GridBagConstraints.FIRST_LINE_START;
		//CORRELATIONS
		Insets inset = DialogUtil.getStandardControlInsets();
		DialogUtil.addUsingGBL(panel, chkCorr, gbc, 0, 0, 1, 1, align, inset);
		
		//COVARIANCE
		gbc.weighty = 1.0;
		DialogUtil.addUsingGBL(panel, chkCov, gbc, 0, 1, 1, 1, align, inset);
		
		DialogUtil.createButtonGroup(panel);
		
		return panel;
	}

	
	
	/**
	 * Item, scale and scale-if-item-deleted check boxes; the last is tagged with SCALE_DEL_KEY,
	 * which has the same value as TOTAL_KEY.
	 */
	private JPanel setUpDesForCheckBoxPanel() {

		//set up panel
		JPanel panel = new JPanel(new GridBagLayout());
		TitledBorder aBorder = BorderFactory.createTitledBorder(getResString("IDS_DESC_PANEL"));
		panel.setBorder(aBorder);
		
		//add components
		JCheckBox chkItem  = new JCheckBox(new ToggleButtonAction(this, ITEM_KEY));
		JCheckBox chkScale = new JCheckBox(new ToggleButtonAction(this, SCALE_KEY));
		JCheckBox chkScaleDel = new JCheckBox(new ToggleButtonAction(this, SCALE_DEL_KEY));
		
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.weightx = 1.0;
		gbc.weighty = 0.0;
		int align = GridBagConstraints.FIRST_LINE_START;
		//ITEM
		Insets inset = DialogUtil.getStandardControlInsets();
		DialogUtil.addUsingGBL(panel, chkItem, gbc, 0, 0, 1, 1, align, inset);
		
		//SCALE
		DialogUtil.addUsingGBL(panel, chkScale, gbc, 0, 1, 1, 1, align, inset);
		
		//SCALE DEL
		gbc.weighty = 1.0;
		DialogUtil.addUsingGBL(panel, chkScaleDel, gbc, 0, 2, 1, 1, align, inset);
		
		DialogUtil.createButtonGroup(panel);
		return panel;
	}


	/** ------------------------------------- setup views -----------------------------------**/
	
	
	
	private void setUpUI(JPanel topPanel) {
		//assuming that all components have been instantiated
		
		mDescriptiveForPanel = setUpDesForCheckBoxPanel();
		// Each builder returns its panel, and it is stored here because setTabTraversal reads
		// these fields later.
		mSummariesPanel 	 = setUpSummariesCheckBoxPanel();
		mInterItemPanel = setUpInterItemPanelCheckBoxPanel();
		mAnovaTablePanel = setUpAnovaTablePanelRadioButtonPanel();
		mHotellingPanel = setUpHotellingCheckBoxPanel();
		mModelComboPanel = setUpModelComboPanel();
		
		
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.fill    = GridBagConstraints.BOTH;
		
		int align = GridBagConstraints.FIRST_LINE_START;

		//TOP LEFT QUARTER
		Insets insets = new Insets(0, 0, DialogUtil.getComponentGroupGap(), DialogUtil.getComponentGroupGap());
		// Left-column panels get a right inset equal to the group gap and right-column panels get
		// none, which leaves a single gap between the columns.
		DialogUtil.addUsingGBL(topPanel, mDescriptiveForPanel, gbc, 0, 0, 1, 1, align, insets);
		insets = new Insets(0, 0, DialogUtil.getComponentGroupGap(), 0);
		
		//TOP RIGHT QUARTER
		DialogUtil.addUsingGBL(topPanel, mInterItemPanel, gbc, 1, 0, 1, 1, align, insets);
		insets = new Insets(0, 0, DialogUtil.getComponentGroupGap(), DialogUtil.getComponentGroupGap());
		
		//BOTTOM LEFT QUARTER
		DialogUtil.addUsingGBL(topPanel, mSummariesPanel, gbc, 0, 1, 1, 1, align, insets);
		insets = new Insets(0, 0, DialogUtil.getComponentGroupGap(), 0);
		
		//BOTTOM RIGHT QUARTER
		DialogUtil.addUsingGBL(topPanel, mAnovaTablePanel, gbc, 1, 1, 1, 1, align, insets);
		// The remaining rows get no vertical weight, so when the dialog grows only the four titled
		// panels stretch.
		gbc.weighty = 0.0;
		
		//MIDDLE
		gbc.fill    = GridBagConstraints.HORIZONTAL;
		
		Insets inset= new Insets(0, 0, DialogUtil.getComponentGroupGap(), 0);
		DialogUtil.addUsingGBL(topPanel, mHotellingPanel, gbc, 0, 2, 1, 1, align, inset);
		
		//TUKEY
		inset= new Insets(0, 0, DialogUtil.getComponentGroupGap(), 0);
		// Tukey sits in the right column of the same row as the Hotelling and intraclass panel.
		DialogUtil.addUsingGBL(topPanel, mTukeyCheckBox, gbc, 1, 2, 1, 1, align, inset);
	
		//BOTTOM HORIZONTAL
		DialogUtil.addUsingGBL(topPanel, mModelComboPanel, gbc, 0, 3, 2, 1, align, null);

	}
	
	
	//CONFIDENCE INTERVAL (%)
	private JPanel setupConfiIntervalPanel() {
		// The standard insets are cloned before being changed, so the object returned by
		// DialogUtil is not modified. The label gets a top inset of 2 and bottom of 0, while the
		// field and percent sign get 1 and 1.
		JPanel panelGrid = new JPanel(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		int align = GridBagConstraints.FIRST_LINE_START;
		gbc.fill = GridBagConstraints.NONE;
		Insets inset = (Insets)DialogUtil.getStandardControlInsets().clone();
		inset.top    = 2;
		inset.bottom = 0;		
		DialogUtil.addUsingGBL(panelGrid, mConfidenceLabel, gbc, 0, 0, 1, 1, align, inset);
		
		inset.top    = 1;
		inset.bottom = 1;
		DialogUtil.addUsingGBL(panelGrid, mConfidenceField, gbc, 1, 0, 1, 1, align, inset);
		
		// The percent label takes all spare width, which keeps the label, field and percent sign
		// together at the left.
		gbc.weightx  = 1.0;
		DialogUtil.addUsingGBL(panelGrid, mPercentageLabel, gbc, 2, 0, 1, 1, align, inset);		

		return panelGrid;
	}
	
	
	//TEST VALUE
	private JPanel setupTestValuePanel() {
		// Same inset scheme as the confidence panel, but the field takes the spare width because
		// no unit label follows it.
		JPanel panelGrid = new JPanel(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		int align = GridBagConstraints.FIRST_LINE_START;
		Insets inset = (Insets)DialogUtil.getStandardControlInsets().clone();
		gbc.fill = GridBagConstraints.NONE;
		inset.top    = 2;
		inset.bottom = 0;
		
		DialogUtil.addUsingGBL(panelGrid, mTestValueLabel, gbc, 0, 0, 1, 1, align, inset);		
		inset.top    = 1;
		inset.bottom = 1;	
		gbc.weightx  = 1.0;
		DialogUtil.addUsingGBL(panelGrid, mTestValueField, gbc, 1, 0, 1, 1, align, inset);
		
		return panelGrid;
	}
	
	

	/** -------------------------------- helpers -------------------------------------**/
	private void initVars() {
		// Combo entries come from resource string arrays. The model list must contain the text of
		// IDS_ONE_WAY_RANDOM for the type combo to be disabled.
		String   [] modelNamesArray = getResStringArray("IDS_MODEL_COMBO_ITEMS");
		String   [] typeNamesArray  = getResStringArray("IDS_TYPE_COMBO_ITEMS");
		
		mModelComboBox    = new JComboBox(modelNamesArray);
		mTypeComboBox     = new JComboBox(typeNamesArray);
		mIntraClassCheckBox  = new JCheckBox(new ToggleButtonAction(this, INTERCLASS_KEY));
		mTukeyCheckBox    = new JCheckBox(new ToggleButtonAction(this, TUKEY_KEY));
		
		mIntraClassCheckBox.addItemListener(this);
		mModelComboBox.addItemListener(this);
		mTypeComboBox.addItemListener(this);
		
		mModelLabel = DialogUtil.createLabel(this, "IDS_MODEL");
		mTypeLabel = DialogUtil.createLabel(this, "IDS_TYPE");
		mConfidenceLabel = DialogUtil.createLabel(this, "IDS_CONFIDENCE");
		mTestValueLabel = DialogUtil.createLabel(this, "IDS_TEST_VALUE");
		// Plain JLabel without setLabelFor, unlike the labels made through DialogUtil.createLabel.
		mPercentageLabel = new JLabel(getResString("IDS_PERCENTAGE"));
		
		mModelLabel.setLabelFor(mModelComboBox);
		mTypeLabel.setLabelFor(mTypeComboBox);
		
		mradioGroup = new SpssButtonGroup();
		mHotellingradioGroup = new SpssButtonGroup();
		
		mConfidenceField = new FloatTextField(50,99.9999,5,true);
		mTestValueField = new FloatTextField(0,0.9999999,7,true);
		
		mConfidenceLabel.setLabelFor(mConfidenceField);
		mTestValueLabel.setLabelFor(mTestValueField);
		
		// Text field and combo actions are built on the parent dialog, while the check box actions
		// are built on this sub dialog.
		mConfidenceField.setAction(new TextFieldAction(this.mParentDlg, 
				CONFIDENCE_KEY));
		mTestValueField.setAction(new TextFieldAction(this.mParentDlg, 
				TESTVALUE_KEY));                       
		mModelComboBox.setAction(new ComboboxAction(this.mParentDlg, 
				MODEL_COMBO_KEY));
		mTypeComboBox.setAction(new ComboboxAction(this.mParentDlg, 
				TYPE_COMBO_KEY));           
		
		// Document listeners follow each edit. Property listeners follow enabling, which changes
		// the Continue rule without any change to the text.
		mConfidenceField.getDocument().addDocumentListener(this);
        mTestValueField.getDocument().addDocumentListener(this);
      //add the update listeners as well
        mTestValueField.addPropertyChangeListener(this);
        mConfidenceField.addPropertyChangeListener(this);
	}
	
	
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		// Reacts only to "enabled" property changes and ignores other properties.
		String property = event.getPropertyName();
		if(property.equals("enabled")) {
			updateContinueButton();
		}
		return;
	}
	
	
	
	
	/**
	 * Each setText fires document events and so calls updateContinueButton; both fields are
	 * enabled and filled at this point in init.
	 */
	private void setDefaults() {
		//test value
		mTestValueField.setText(TEST_DEFAULT_VALUE);
		mConfidenceField.setText(CONFIDENCE_DEFAULT_VALUE);
		
	}
	
	
	
	/**
	 * The boxed Boolean is unboxed at each setEnabled call. Callers pass primitives from
	 * isSelected or a literal.
	 */
	private void componentEnable(Boolean enable) {
		
		//set the labels
		mModelLabel.setEnabled(enable);
		mTypeLabel.setEnabled(enable);
		mConfidenceLabel.setEnabled(enable);
		mTestValueLabel.setEnabled(enable);
		mPercentageLabel.setEnabled(enable);
		
		//set the combo boxes
		mModelComboBox.setEnabled(enable);
		mTypeComboBox.setEnabled(enable);
		
		//set the text fields
		mConfidenceField.setEnabled(enable);
		// Opacity follows the enabled state, so a disabled field draws no background of its own.
		mConfidenceField.setOpaque(enable);
		mTestValueField.setEnabled(enable);
		mTestValueField.setOpaque(enable);

	}
	
	
	
	/** utils **/
	
	private void updateContinueButton() {
		// Starts from true and clears it for each enabled empty field. For example, with the
		// section on and the confidence field empty, Continue is disabled. With the section off,
		// both checks pass whatever the text is. Only emptiness is checked here, not the numeric
		// value.
		boolean okEnable = true;
		
		if (isEnabledAndEmpty(mTestValueField)) {
			okEnable = false;
		}
		if (isEnabledAndEmpty(mConfidenceField)) {
			okEnable = false;
		}
		enableContinue(okEnable);
	}
	
	
	/**
	 * A disabled field never counts as empty. Text of a single space has length 1, so it counts as
	 * filled.
	 */
	private boolean isEnabledAndEmpty(JTextField textbox){
		if (!textbox.isEnabled())
			return false;
		if(textbox.getText().length()==0)
			return true;
		return false;
	}
	

}
