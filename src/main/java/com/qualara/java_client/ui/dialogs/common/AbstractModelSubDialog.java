/*
 * Presents a Swing sub-dialog in which the user picks a model type and, in the custom modes,
 * builds a list of model terms from factor, random and covariate variables. The constructor stores
 * the caller's three variable models and runs initialize, which builds the panels, fills the left
 * list with wrapped copies of those variables, sets the tab order and packs. Terms are plain
 * strings: names joined by "*", with nesting written in parentheses. They are made by the combo
 * box plus arrow button, by dragging, or, for univariate and multivariate dialogs only, by the
 * By/Within text builder. Every path checks candidates against the terms list through
 * filterUniqueItems. Data events from the terms list drive the Continue button, and focus and
 * selection events turn the shared arrow button toward the list in use. Subclasses must supply
 * initSubDialog and may override the label getters and subDialogTabOrder.
 */
package com.qualara.java_client.ui.dialogs.common;

import com.qualara.java_client.core.common.VersionInfo;
import com.qualara.java_client.core.documents.data.dictionary.ISpssVariable;
import com.qualara.java_client.core.documents.data.dictionary.SpssCovariateVariable;
import com.qualara.java_client.core.documents.data.dictionary.SpssFactorVariable;
import com.qualara.java_client.core.documents.data.dictionary.SpssRandomVariable;
import com.qualara.java_client.core.documents.data.dictionary.SpssVariable;
import com.qualara.java_client.ui.controls.ArrowButton;
import com.qualara.java_client.ui.controls.ComponentsArrowButton;
import com.qualara.java_client.ui.controls.ModelTermsList;
import com.qualara.java_client.ui.controls.SpssArrowButton;
import com.qualara.java_client.ui.controls.SpssButtonGroup;
import com.qualara.java_client.ui.controls.StringTextField;
import com.qualara.java_client.ui.controls.TargetVariableList;
import com.qualara.java_client.ui.controls.VarListModel;
import com.qualara.java_client.ui.controls.VariableList;
import com.qualara.java_client.ui.controls.drag_drop.ModelsListDropListener;
import com.qualara.java_client.ui.controls.drag_drop.TermsListDragAdapter;
import com.qualara.java_client.ui.dialogs.adv_stats.UnivariateDlg;
import com.qualara.java_client.ui.dialogs.adv_stats.multivariate.MultivariateDlg;
import com.qualara.java_client.ui.dialogs.base.analyze.res.AnalyzeResBundle;
import com.qualara.java_client.ui.dialogs.common.actions.ComboboxAction;
import com.qualara.java_client.ui.dialogs.common.actions.ToggleButtonAction;
import com.qualara.shared.core_tools.system.OSInfo;
import com.qualara.uitools.controls.border.SpssBaseTitleBorder;
import com.qualara.uitools.controls.drag_drop.DragPane;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * 
 * Class contains sub dialog of the Model.
 */
public abstract class AbstractModelSubDialog extends BaseSubDialog implements ActionListener, ListDataListener, FocusListener, ItemListener, ListSelectionListener,
																			  IModelTermsListVarMoveHandler
{
	/**
	 * Resource keys: the custom and build-term keys name the actions of the second and third radio
	 * buttons, and MODEL_TERMS_KEY is passed to the ModelTermsList constructor.
	 */
	public static String MODEL_CUSTOM_KEY = "IDS_MODEL_CUSTOM";
	public static String MODEL_BUILD_CUSTOM_TERM_KEY = "IDS_MODEL_BUILD_CUSTOM_TERM";
	public static String MODEL_TERMS_KEY = "IDS_MODEL_TERMS";
	
	/**
	 * Key for the first radio button's action, taken from the constructor, so each subclass names
	 * its own non-custom option.
	 */
	private String MODEL_NON_CUSTOME_KEY;
	/**
	 * Key given to the ComboboxAction that getComboBoxAction creates for mBuildTermCombo.
	 */
	public static String BUILD_TERMS_COMBO_KEY = "IDS_BUILD_TERMS";
	
	/**
	 * The left list holds the wrapped factor, random and covariate variables built in initDialog;
	 * the right list holds term Strings in a DefaultListModel.
	 */
	protected TargetVariableList mFactorsVarList;
	protected ModelTermsList mTermsVarList;
	
	/**
	 * Caller's source models, read by initDialog; a null model is skipped there, and mFactorsModel
	 * and mCovModel are also searched by the isPresentIn methods.
	 */
	protected VarListModel mFactorsModel;
	protected VarListModel mCovModel;
	protected VarListModel mRandomModel;
	
	protected JPanel mFactorTermPanel;
	/**
	 * Item index 0 to 5 means interaction, main effects, then 2- to 5-way; buildTerms switches on
	 * this index and the ten-variable limit applies to indexes above 1.
	 */
	protected JComboBox mBuildTermCombo;
		
	/**
	 * All three radio buttons join mButtonGrp, but the third is placed on screen only for
	 * UnivariateDlg and MultivariateDlg.
	 */
	protected JRadioButton mNonCustRadio;
	protected JRadioButton mCustomRadio;
	protected JRadioButton mBuildCustomTermRadio;
	
	/**
	 * One arrow button serves both lists: pointing right it adds terms built from the factors
	 * list, pointing left it removes the selected terms.
	 */
	protected ComponentsArrowButton  mArrowButton;
	protected SpssBaseTitleBorder arrowPanel;
	
	private SpssButtonGroup mButtonGrp;
	/**
	 * Focus order built by setTabPolicy; subclasses append their own controls in
	 * subDialogTabOrder.
	 */
	protected Vector<Object> mTabOrder;
	
	protected JLabel mFactorsLbl;
	protected JLabel mTermsLbl;
	/**
	 * Down arrow of the text builder that puts the selected variable's name into mTermTextField.
	 */
	private ArrowButton mNestedTermArrow;
	/**
	 * Panel holding the text builder; it is always created but added to the layout only for the
	 * univariate and multivariate dialogs.
	 */
	JPanel mCustomTermBuilder;

	private JButton mByButton;
	private JButton mWithinButton;
	private JButton mClearButton;
	private JButton mAddModelButton;
	private JButton mRemoveModelButton;
	
	private JLabel mBuildTerm;
	private StringTextField mTermTextField;
	/**
	 * Variable names already placed in the term being typed, used to warn when a factor is used
	 * twice; cleared by Clear and by a successful Add.
	 */
	private ArrayList<String> mAddedElements;
	/**
	 * Set by getElementNameAddedText when it refuses to insert a covariate; reset at the start of
	 * each nested-arrow click.
	 */
	private boolean mErrorFlag;
	/**
	 * Set false at the start of each nested-arrow click and true once a name has been accepted
	 * into the text.
	 */
	private boolean mIsSetText;
	/**
	 * Set true by the Within button and false by Clear.
	 */
	private boolean mFlag = false;
	
	public AbstractModelSubDialog(BaseProcedureDialog dialog, String title, VarListModel factorsModel, VarListModel covModel, 
							VarListModel randomModel, String modelNonCustKey)
	{
		super(dialog, title, true, AnalyzeResBundle.getDefaultResourceBundleName(), AnalyzeResBundle.getImageFolder());
		
		// The models and the key must be stored before initialize runs, since buildViewPanel reads
		// the key and initDialog reads the models. initSubDialog is also called from here, during
		// this constructor, so a subclass override runs before that subclass's own field
		// initializers.
		mFactorsModel = factorsModel;
		mCovModel = covModel;
		mRandomModel = randomModel;
		
		MODEL_NON_CUSTOME_KEY = modelNonCustKey;
		
		initialize(dialog);		
	}		
	
	
	/**
	 * 
	 * method contains steps for initializing the dialog
	 * @param dialog
	 */
	protected void initialize(BaseProcedureDialog dialog)
	{
		// Order matters: buildViewPanel creates the lists that initDialog fills and the controls
		// that setTabPolicy lists, and pack comes last so the size reflects the contents and the
		// drag adapters are installed.
		buildViewPanel(getViewPanel(),dialog);
		initDialog();
		setTabPolicy();

		pack();
		setLocationRelativeTo(getParent());
	}
	
	/**
	 * Building the view panel for the dialog
	 * @param aPanel
	 */
	protected void buildViewPanel(JPanel aPanel,BaseProcedureDialog dialog)
	{
		// This one constraints object is reused for every addUsingGBL call on aPanel and
		// mFactorTermPanel, so weightx, fill and weighty carry over from call to call; weighty set
		// to 1 further down also applies to every later component.
		GridBagConstraints gridbagConstraints = new GridBagConstraints();
		gridbagConstraints.weightx = 1;
		gridbagConstraints.fill = GridBagConstraints.BOTH;
		int spnlAlign = GridBagConstraints.LINE_START;
		
		Insets controlsInsets = new Insets(0, 0, 0, 0);
		
		JPanel modelSelectPanel = new JPanel();
		modelSelectPanel.setLayout(new BoxLayout(modelSelectPanel, BoxLayout.X_AXIS) );
		modelSelectPanel.setBorder(BorderFactory.createTitledBorder( getResString("IDS_MODEL_SPECIFY")));

		// Each radio button reports to itemStateChanged, which enables or disables the term panels
		// to match the chosen mode.
		mNonCustRadio = new JRadioButton(new ToggleButtonAction(this, MODEL_NON_CUSTOME_KEY) );
		mNonCustRadio.addItemListener(this);
		
		mCustomRadio = new JRadioButton(new ToggleButtonAction(this, MODEL_CUSTOM_KEY) );
		mCustomRadio.addItemListener(this);
	
		mBuildCustomTermRadio = new JRadioButton(new ToggleButtonAction(this, MODEL_BUILD_CUSTOM_TERM_KEY) );
		mBuildCustomTermRadio.addItemListener(this);
		
		modelSelectPanel.add(mNonCustRadio);
		modelSelectPanel.add(Box.createRigidArea(new Dimension(40, 1)) );	
		modelSelectPanel.add(mCustomRadio);
		modelSelectPanel.add(Box.createRigidArea(new Dimension(40, 1)) );
		// The third radio button is shown only for these two dialog types, though it is still
		// added to the button group below.
		if (dialog instanceof UnivariateDlg || dialog instanceof MultivariateDlg)
			modelSelectPanel.add(mBuildCustomTermRadio);
		
		DialogUtil.addUsingGBL(aPanel, modelSelectPanel, gridbagConstraints,0, 0, 1, 1, spnlAlign, controlsInsets);

		mButtonGrp = new SpssButtonGroup();
		mButtonGrp.add(mNonCustRadio);
		mButtonGrp.add(mCustomRadio);
		mButtonGrp.add(mBuildCustomTermRadio);
		
		mFactorTermPanel = new JPanel();
		mFactorTermPanel.setLayout(new GridBagLayout());
		mFactorTermPanel.setBorder(BorderFactory.createTitledBorder(""));
		// The non-custom option is the starting mode.
		mButtonGrp.setSelected(mNonCustRadio.getModel(), true);
					
		mFactorsLbl = new JLabel(getFactorListLabel(), SwingConstants.LEADING);
		// Mnemonics are skipped on Mac.
		if( OSInfo.getOSType() != OSInfo.OSType.MAC)
			mFactorsLbl.setDisplayedMnemonic((getDlgAccessKey("IDK_MODEL_FACTORS_KEY")).intValue());	
		
		gridbagConstraints.weightx = 1;
		gridbagConstraints.fill = GridBagConstraints.HORIZONTAL;
		DialogUtil.addUsingGBL(mFactorTermPanel, mFactorsLbl, gridbagConstraints,0, 0, 1, 1, spnlAlign, controlsInsets);

		mFactorsVarList = new TargetVariableList();
		mFactorsVarList.setLoadFromPersistent(false);
		mFactorsVarList.setDragEnabled(true);
		mFactorsVarList.setShowVarLabels(false, false);
		
		// The list's minimum height is thirteen rows plus two pixels; with a fixed cell height of
		// 18 that is 18 * 13 + 2 = 236.
		int maxVisibleRows = 13;
		Dimension listSize = new Dimension(DialogUtil.getVarListWidth(), ((mFactorsVarList.getFixedCellHeight() * maxVisibleRows) + 2));
		
		mFactorsVarList.setMinimumSize(listSize);	

		JScrollPane factorsScrollPane = new JScrollPane(mFactorsVarList);
		factorsScrollPane.setPreferredSize(mFactorsVarList.getMinimumSize());
		
		mFactorsVarList.addFocusListener(this);
		mFactorsVarList.addListSelectionListener(this);
		
		mFactorsLbl.setLabelFor(mFactorsVarList);

		arrowPanel = new SpssBaseTitleBorder();
		arrowPanel.setLayout(new GridBagLayout());
		arrowPanel.setBorder(BorderFactory.createTitledBorder(getBuildTermLabel()));

		// The build-term panel sits in column 1, spanning rows 0 and 1, between the factors list
		// in column 0 and the terms list in column 2.
		DialogUtil.addUsingGBL(mFactorTermPanel, arrowPanel, gridbagConstraints,1, 0, 1, 2, spnlAlign,	new Insets(0, 5, 0, 5));

		GridBagConstraints gbcForArrowPnl = new GridBagConstraints();

		JLabel modelTypeLbl = DialogUtil.createLabel(this, "IDS_MODEL_TYPE");
		DialogUtil.addUsingGBL(arrowPanel, modelTypeLbl, gbcForArrowPnl, 0, 0, 1, 1, spnlAlign, new Insets(0, 5, 0, 5));
	
		// The order of these six strings must match the cases in buildTerms and the index checks
		// in actionPerformed and preMoveVariables.
		String[] model_2_way_DataArray = new String[6];
		model_2_way_DataArray[0] = getResString("IDS_MODEL_INTERACTION");
		model_2_way_DataArray[1] = getResString("IDS_MODEL_MAIN_EFFECTS");
		model_2_way_DataArray[2] = getResString("IDS_MODEL_2_WAY");
		model_2_way_DataArray[3] = getResString("IDS_MODEL_3_WAY");
		model_2_way_DataArray[4] = getResString("IDS_MODEL_4_WAY");
		model_2_way_DataArray[5] = getResString("IDS_MODEL_5_WAY");
		mBuildTermCombo = new JComboBox(model_2_way_DataArray);
		mBuildTermCombo.setAction(getComboBoxAction());
		
		DialogUtil.addUsingGBL(arrowPanel, mBuildTermCombo, gbcForArrowPnl, 0, 1, 1, 1, spnlAlign, new Insets(5, 5, 0, 5));
		modelTypeLbl.setLabelFor(mBuildTermCombo);
		
		// Starts pointing right, toward the terms list; focus and selection events turn it
		// afterwards.
		mArrowButton = new ComponentsArrowButton(SpssArrowButton.ButtonOrientation.right);
		mArrowButton.setAlignmentX(0.5f);
		DialogUtil.addUsingGBL(arrowPanel, mArrowButton, gbcForArrowPnl, 0, 2, 1, 1,
				GridBagConstraints.CENTER, new Insets(10, 0, 5, 5));

		mTermsLbl = new JLabel(getTermsListLabel(), SwingConstants.LEADING);
		if( OSInfo.getOSType() != OSInfo.OSType.MAC)
			mTermsLbl.setDisplayedMnemonic((getDlgAccessKey("IDK_MODEL_TERMS_KEY")).intValue());
		
		gridbagConstraints.fill = GridBagConstraints.BOTH;
		DialogUtil.addUsingGBL(mFactorTermPanel, mTermsLbl, gridbagConstraints,2, 0, 1, 1, spnlAlign, controlsInsets);

		mTermsVarList = new ModelTermsList(MODEL_TERMS_KEY);
		// Other methods cast this model to DefaultListModel, and this dialog listens to it so that
		// adding or removing terms updates Continue.
		mTermsVarList.setModel(new DefaultListModel());
		mTermsVarList.getModel().addListDataListener(this);
		
		JScrollPane termScrollPane = new JScrollPane(mTermsVarList);
		// The terms list is twice as wide as the factors list and just as tall.
		termScrollPane.setPreferredSize(new Dimension(2 * mFactorsVarList.getMinimumSize().width, mFactorsVarList.getMinimumSize().height));
		
		mTermsVarList.addFocusListener(this);
		mTermsVarList.addListSelectionListener(this);
		
		mTermsLbl.setLabelFor(mTermsVarList);

		gridbagConstraints.weighty = 1;
		DialogUtil.addUsingGBL(mFactorTermPanel, factorsScrollPane, gridbagConstraints, 0, 1, 1, 1, spnlAlign, controlsInsets);
		
		DialogUtil.addUsingGBL(mFactorTermPanel, termScrollPane, gridbagConstraints, 2, 1, 1, 1, spnlAlign, controlsInsets);
		

		/*********      Custom Term Builder *********/	
		mNestedTermArrow = new ArrowButton(SpssArrowButton.ButtonOrientation.down);
		// Clicks on the nested arrow are handled in actionPerformed.
		mNestedTermArrow.addActionListener(this);
		
		// By inserts "*" after the last name character, so "A" becomes "A*" and "A(B)" becomes
		// "A(B*)". It then disables By, Within and Add and re-enables the nested arrow until the
		// next name is added.
		ToggleButtonAction byAction = new ToggleButtonAction(this, "IDS_MODEL_CUSTOM_TERM_BY_BUTTON") {
			@Override
			public void actionPerformed(ActionEvent e) {	    					
				mTermTextField.setText(getInteractionAddedText(mTermTextField.getText(),"*"));
				setOnlyFunctionsEnabled(false);
				mNestedTermArrow.setEnabled(true); 
			}
		};

		// Within inserts "()" after the last name character, so "A" becomes "A()" and the next
		// name goes inside the parentheses.
		ToggleButtonAction withinAction = new ToggleButtonAction(this, "IDS_MODEL_CUSTOM_TERM_WITHIN_BUTTON") {
			@Override
			public void actionPerformed(ActionEvent e) {	
				mTermTextField.setText(getInteractionAddedText(mTermTextField.getText(),"()"));
				setOnlyFunctionsEnabled(false);
				mNestedTermArrow.setEnabled(true);
				mFlag = true;
			}    
		};

		// Clear empties the text and the used-name list, disables By, Within, Add and Clear, and
		// leaves only the nested arrow to start a new term.
		ToggleButtonAction clearAction = new ToggleButtonAction(this, "IDS_MODEL_CUSTOM_TERM_CLEAR_BUTTON") {
			@Override
			public void actionPerformed(ActionEvent e) {
				mTermTextField.setText("");
				mAddedElements.clear();
				setAllButtonsEnabled(false);
				mNestedTermArrow.setEnabled(true);
				mFlag = false;
			}    
		};

		// Add checks the trimmed text as a one-term candidate against the terms list. A duplicate
		// shows a warning and keeps the text so it can be edited; otherwise the term is appended,
		// the builder resets and the new last row is selected.
		ToggleButtonAction addModelAction = new ToggleButtonAction(this, "IDS_MODEL_CUSTOM_TERM_ADD_BUTTON") {
			@Override
			public void actionPerformed(ActionEvent e) {
				String addText = mTermTextField.getText().trim();
				if(addText.length() > 0) {

					DefaultListModel model = (DefaultListModel)mTermsVarList.getModel();
					ArrayList<String> modelTerm = new ArrayList<String>();
					modelTerm.add(addText);
					filterUniqueItems(modelTerm,model);
					if (modelTerm.size() == 0){
						SpssAlertOptionPane.showWarningMessageDialog(mParentDlg, getResString("ERR_MODEL_DUPLICATE_MSG1"),
								VersionInfo.getAppVersionString()); 

						return;
					}else{
						model.addElement(addText);
					}

					mTermTextField.setText("");
					mAddedElements.clear();
					setAllButtonsEnabled(false);
					mNestedTermArrow.setEnabled(true);
					//to select new model term. 
					mTermsVarList.setSelectedIndex(model.getSize()-1);
					mTermsVarList.requestFocusInWindow();			
				}
			}    
		};


		// Remove deletes every selected term from the list and disables itself once the list is
		// empty.
		ToggleButtonAction removeModelAction = new ToggleButtonAction(this, "IDS_MODEL_CUSTOM_TERM_REMOVE_BUTTON") {
			@Override
			public void actionPerformed(ActionEvent e) {
				for (Object obj : mTermsVarList.getSelectedValues()) {
					mAddedElements.remove(obj);
					((DefaultListModel)mTermsVarList.getModel()).removeElement(obj);
				}	

				if (mTermsVarList.getModel().getSize() == 0)
					mRemoveModelButton.setEnabled(false);
			}    
		};
		
		mByButton = new JButton(byAction);
		mWithinButton = new JButton(withinAction);
		mClearButton = new JButton(clearAction);
		mAddModelButton = new JButton(addModelAction);
		mRemoveModelButton = new JButton(removeModelAction);

		mTermTextField = new StringTextField();
		mAddedElements = new ArrayList<String>();

		mBuildTerm = DialogUtil.createLabel(this, "IDS_BUILD_TERM");

		mCustomTermBuilder = new JPanel();
		mCustomTermBuilder.setLayout(new GridBagLayout());

		DialogUtil.addUsingGBL(mCustomTermBuilder, mNestedTermArrow, gridbagConstraints, 0, 0, 1, 1, spnlAlign, controlsInsets);
		DialogUtil.addUsingGBL(mCustomTermBuilder, mByButton, gridbagConstraints, 1, 0, 1, 1, spnlAlign, controlsInsets);
		DialogUtil.addUsingGBL(mCustomTermBuilder, mWithinButton, gridbagConstraints, 2, 0, 1, 1, spnlAlign, controlsInsets);
		DialogUtil.addUsingGBL(mCustomTermBuilder, mClearButton, gridbagConstraints, 3, 0, 1, 1, spnlAlign, controlsInsets);
		DialogUtil.addUsingGBL(mCustomTermBuilder, mAddModelButton, gridbagConstraints, 4, 0, 1, 1, spnlAlign, controlsInsets);
		DialogUtil.addUsingGBL(mCustomTermBuilder, mRemoveModelButton, gridbagConstraints, 5, 0, 1, 1, spnlAlign, controlsInsets);
		DialogUtil.addUsingGBL(mCustomTermBuilder, mBuildTerm, gridbagConstraints, 0, 1, 1, 1, spnlAlign, controlsInsets);
		// The term text can only be changed through the builder buttons; its background is matched
		// to the buttons.
		mTermTextField.setEditable(false);
		mTermTextField.setBackground(mByButton.getBackground());
		DialogUtil.addUsingGBL(mCustomTermBuilder, mTermTextField, gridbagConstraints, 0, 2, 6, 1, spnlAlign, controlsInsets);

		// The builder goes in row 3 of the term panel, spanning all three columns.
		if (dialog instanceof UnivariateDlg || dialog instanceof MultivariateDlg)
			DialogUtil.addUsingGBL(mFactorTermPanel, mCustomTermBuilder, gridbagConstraints, 0, 3, 3, 1, spnlAlign, controlsInsets);

		// The term panel gets left and right insets of twice the standard bottom inset.
		controlsInsets.set(0, DialogUtil.getStandardControlInsets().bottom*2, 0, DialogUtil.getStandardControlInsets().bottom*2);

		DialogUtil.addUsingGBL(aPanel,mFactorTermPanel,gridbagConstraints,0,1,1,1,spnlAlign,controlsInsets);

		mArrowButton.setArrowOrientation(SpssArrowButton.ButtonOrientation.right);
		// The arrow button is registered with the factors list for the right direction and with
		// the terms list for the left direction.
		mArrowButton.registerComponents(mFactorsVarList, SpssArrowButton.ButtonOrientation.right);
		mArrowButton.registerComponents(mTermsVarList, SpssArrowButton.ButtonOrientation.left);
		mArrowButton.addActionListener(this);
		
		// The inherited handler field is pointed at this dialog, so the drop listeners made in
		// addDragAdapters call back into isDragAllowed, preMoveVariables and getModifiedData
		// below.
		mModelListVarMoveHandler = this;
		
		// Subclass hook that receives the outer panel and the term panel once all shared controls
		// exist.
		initSubDialog(aPanel, mFactorTermPanel);
	}
	
	
	@Override
    public void actionPerformed(ActionEvent e){
		// Handles both the shared arrow button and the builder's nested arrow; the anonymous
		// builder actions handle the other builder buttons.
		ISpssVariable[] srcObjs = null;

		//Action controlled by arrow button.
		if (e.getSource() == mArrowButton){
			// With more than ten selected variables and a 2- to 5-way combo choice, the move is
			// refused; for example, eleven variables would give 11 * 10 / 2 = 55 two-way terms.
			if (mArrowButton.getArrowOrientation() == SpssArrowButton.ButtonOrientation.right){
				DefaultListModel model = (DefaultListModel)mTermsVarList.getModel();				
				srcObjs = (ISpssVariable[])mFactorsVarList.getSelectedValues();

				int comboIndex = mBuildTermCombo.getSelectedIndex();

				if(srcObjs != null && srcObjs.length > 10 && comboIndex > 1){
					SpssAlertOptionPane.showWarningMessageDialog(this, getResString("ERR_MODEL_MORE_THAN_TEN_ITEMS_WARNING"),
							VersionInfo.getAppVersionString());
					return;
				}

				// buildTerms returns null when nothing is selected or when every candidate already
				// exists, and in that case nothing is added.
				ArrayList<String> termObj = buildTerms(mFactorsVarList,mTermsVarList);

				if (termObj != null){									
					for (Object obj : termObj)
						model.addElement(obj);
						
					// Selects the newly added rows by finding each term's first position in the
					// model; focus moves to the terms list after the current event has finished.
					int[] selIndices = new int[termObj.size()];
					for (int i=0; i<termObj.size(); i++)
					{
						int objIdx = model.indexOf(termObj.get(i));
						if (objIdx > -1)
							selIndices[i] = objIdx;
					}
					
					mTermsVarList.setSelectedIndices(selIndices);
					SwingUtilities.invokeLater(new Runnable(){
						public void run(){
							mTermsVarList.requestFocus();
						}
					});
				}
			}else if (mArrowButton.getArrowOrientation() == SpssArrowButton.ButtonOrientation.left){
				// Removing a single term selects the factor rows whose names equal the term's
				// "*"-separated parts, so the user can see which variables it used.
				if (mTermsVarList.getSelectedValues().length ==1){
					String selectedTerm = mTermsVarList.getModel().getElementAt(mTermsVarList.getSelectedIndex()).toString();
					int[] idx = selectIndices(selectedTerm);
					((DefaultListModel)mTermsVarList.getModel()).removeElement(selectedTerm);
					mFactorsVarList.setSelectedIndices(idx);
				}else{
					// For several terms, the selected indexes are walked from last to first so
					// that removing one row does not shift the rows still to be read; the factor
					// indexes of all removed terms are gathered into one set.
					HashSet<Integer> indices = new HashSet<Integer>();
					int[] idx = mTermsVarList.getSelectedIndices();
					for (int i=idx.length-1; i>=0; i--){
						int j = idx[i];
						Object obj = mTermsVarList.getModel().getElementAt(j);
						((DefaultListModel)mTermsVarList.getModel()).removeElement(obj);
						int[] elements = selectIndices(obj.toString());
						for (int j1=0; j1<elements.length; j1++)
							indices.add(new Integer(elements[j1]));
					}
					int[] role = getIntArray(indices);
					if (role != null)
						mFactorsVarList.setSelectedIndices(role);
				}

				// Focus returns to the factors list after this event, since the terms selection is
				// gone.
				final VariableList source = mFactorsVarList;
				SwingUtilities.invokeLater(new Runnable() {			
					public void run() {
						source.requestFocus();
					}
				});
			}
		} 

		// Custom Term Builder->Nested Model Browse Button.
		if (e.getSource() == mNestedTermArrow){
			String xString;

			mErrorFlag = false;
			mIsSetText = false;

			if(mFactorsVarList.getSelectedValues().length > 1){
				SpssAlertOptionPane.showWarningMessageDialog(this,getResString("ERR_COMPLEX_SAMPLES_COMMON_MODEL_ONLY_ONE_VAR_MSG"),
						VersionInfo.getAppVersionString());
				return;
			}

			// Nothing is added when no variable is selected.
			ISpssVariable factorObj = (ISpssVariable)mFactorsVarList.getSelectedValue();
			if (factorObj == null)
				return;
			xString = factorObj.getName();

			// The one-name list becomes empty when this name is already in mAddedElements, that
			// is, already used in the current term.
			ArrayList<String> list = new ArrayList<String>();
			list.add(xString);
			list.removeAll(mAddedElements);

			// The duplicate warning is given only for variables found in the factors model;
			// isPresentInFactorsList compares names and labels by reference.
			if (isPresentInFactorsList(factorObj) && list.size() == 0)
				SpssAlertOptionPane.showWarningMessageDialog(this,getResString("ERR_COMPLEX_SAMPLES_COMMON_MODEL_FACTOR_UNIQUE_MSG"),
						VersionInfo.getAppVersionString());
			else {
				// The first name fills the empty field; later names are inserted after the last
				// "*" or "(" by getElementNameAddedText.
				if(mTermTextField.getText().trim().length() == 0)
					mTermTextField.setText(xString);
				else
					mTermTextField.setText(getElementNameAddedText(mTermTextField.getText(), xString, isPresentInCovariatesList(factorObj)));

				// If no covariate was refused, By, Within, Add and Clear are enabled and the arrow
				// is disabled until By or Within opens a new place; the name is recorded in
				// mAddedElements even when it was refused.
				if (!mErrorFlag){
					setAllButtonsEnabled(true);
					mNestedTermArrow.setEnabled(false);
				}
				mAddedElements.add(xString);
				mIsSetText = true;
			}
		}
	}
	
	
	/**
	 * Copies the set into an array in the set's iteration order; an empty set gives null, and the
	 * caller then leaves the selection unchanged.
	 */
	private int[] getIntArray(HashSet<Integer> aIntList)
	{
		int[] intArray = null;
		
		if (aIntList.size() > 0)
		{
			int count = 0;
			intArray = new int[aIntList.size()];
			for (int i : aIntList)
			{
				intArray[count] = i;
				count++;
			}
		}
		
		return intArray;
	}
	
	
	@Override
    public void intervalAdded(ListDataEvent e) {
		// Continue requires at least one model term. On removal, non-custom mode keeps Continue
		// enabled, because it needs no terms.
		enableContinue( mTermsVarList.getModel().getSize() > 0);
	}


	@Override
    public void intervalRemoved(ListDataEvent e) {
		enableContinue( mNonCustRadio.isSelected() || mTermsVarList.getModel().getSize() > 0);
	}


	/**
	 * Any change of contents enables Continue only while at least one term remains.
	 */
	@Override
    public void contentsChanged(ListDataEvent e) {
		enableContinue( mTermsVarList.getModel().getSize() > 0);
	}


	/**
	 * The arrow points away from the focused list, right from factors and left from terms, and its
	 * enabled state is then recomputed.
	 */
	@Override
    public void focusGained(FocusEvent e) {		
		Object src = e.getSource();
		
		if(src == mFactorsVarList)
			mArrowButton.setArrowOrientation(SpssArrowButton.ButtonOrientation.right);
		else if(src == mTermsVarList)
			mArrowButton.setArrowOrientation(SpssArrowButton.ButtonOrientation.left);
		
		setArrowButtonEnableStatus();
	}
	
	
	@Override
    public void focusLost(FocusEvent e) {
	}

	
	/**
	 * Selection changes turn the arrow the same way as focus, so clicking a row in either list is
	 * enough.
	 */
	@Override
    public void valueChanged(ListSelectionEvent e) {
		Object src = e.getSource();
		
		if (src == mFactorsVarList)
			mArrowButton.setArrowOrientation(SpssArrowButton.ButtonOrientation.right);
		else if (src == mTermsVarList)
			mArrowButton.setArrowOrientation(SpssArrowButton.ButtonOrientation.left);
		
		setArrowButtonEnableStatus();
	}
	
	
	/**
	 * The event's state is not checked, so a branch also runs when its radio button is deselected;
	 * the final enable states come from whichever event arrives last.
	 */
	@Override
    public void itemStateChanged(ItemEvent e) {
		Object src = e.getSource();
		
		if (src == mNonCustRadio)
		{
			// Non-custom mode disables the whole term panel and always allows Continue, since it
			// needs no terms.
			setComponentEnableState(mFactorTermPanel, false);
			enableContinue(true);
		}
		
		else if (src == mCustomRadio)
		{
			// Custom mode enables the lists and combo but disables the text builder, and enables
			// double-click moves between the lists.
			setComponentEnableState(mFactorTermPanel, true);
			setComponentEnableState(mCustomTermBuilder, false);
			setArrowButtonEnableStatus();
			
			mFactorsVarList.setDoubleClickEnabled(true);
			mTermsVarList.setDoubleClickEnabled(true);
			
			enableContinue(mTermsVarList.getModel().getSize() > 0);
		}
		
		else if (src == mBuildCustomTermRadio)
		{
			// Build-term mode enables the term panel only when a factor is selected, disables the
			// combo and arrow panel, and turns off double-click so names enter only through the
			// nested arrow.
			setComponentEnableState(mFactorTermPanel, mFactorsVarList.getSelectedIndex() >= 0);
			setComponentEnableState(arrowPanel, false);
			
			mTermTextField.setEditable(false);
			mFactorsVarList.setDoubleClickEnabled(false);
			mTermsVarList.setDoubleClickEnabled(false);	    		    
			
			enableContinue(mTermsVarList.getModel().getSize() > 0);
		}
	}
	
	
	@Override
	public void setVisible(boolean b)
	{		
		// Each change in visibility also removes terms whose variables have left the factors list
		// and refreshes the arrow button.
		super.setVisible(b);
		ensureConsistent();
		setArrowButtonEnableStatus();
	}
	
	
	@Override
	public void pack()
	{
		super.pack();
		// Drag adapters are installed only when the glass pane is a DragPane.
		if (getGlassPane() instanceof DragPane)
			addDragAdapters();
	}
	
	
	@Override
	public boolean isDragAllowed(JList sourceList, JList targetList, Object sourceAry[]) {		
		// Any drag between the registered lists is allowed; limits are checked in
		// preMoveVariables.
		return true;
	}
	
	
	@Override
	public Object[] getModifiedData(Object sourceAry[], JList sourceList, ModelTermsList targetList) {		
		ArrayList<String> modifiedList = new ArrayList<String>();
		ArrayList<String> termObj = buildTerms(sourceList, targetList);
		if (termObj != null){
			for (String obj : termObj)
			{
				modifiedList.add(obj.toString());
			}

			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					targetList.requestFocus();
				}
			});
		}
		return modifiedList.toArray();
	}

	@Override
	public boolean preMoveVariables(Object sourceAry[], ModelTermsList targetList){
		ISpssVariable[] srcObjs = (ISpssVariable[])mFactorsVarList.getSelectedValues();
		int comboIndex = mBuildTermCombo.getSelectedIndex();

		if(srcObjs != null && srcObjs.length > 10 && comboIndex > 1){
			SpssAlertOptionPane.showWarningMessageDialog(this,getResString("ERR_MODEL_MORE_THAN_TEN_ITEMS_WARNING"),
					VersionInfo.getAppVersionString());
			return false;
		}
		return true;
	}
	
	
	/**
	 * With fewer than two names, returns one term joining them all, so one name gives just that
	 * name. Otherwise it returns every pair in list order: [A, B, C] gives A*B, A*C, B*C, which is
	 * n(n-1)/2 terms.
	 */
	protected String[] get2WayItems(ArrayList<String> inputList) {
		ArrayList<String> result = new ArrayList<String>();	    
		StringBuffer modelNameBuf;
		String[] modelNames;

		int nNumElement = inputList.size();

		if (nNumElement < 2){
			modelNameBuf = new StringBuffer();
			for ( int i = 0; i < nNumElement; i++ )	{    	        		
				if ( i == 0 )
					modelNameBuf.append(inputList.get(i));
				else
					modelNameBuf.append("*").append(inputList.get(i));
			}
			result.add(modelNameBuf.toString());
		}else{
			for ( int i = 0; i < nNumElement; i++ )	{
				for ( int j = (i + 1); j < nNumElement; j++ )	{
					modelNameBuf = new StringBuffer();
					modelNameBuf.append(inputList.get(i)).append("*");
					modelNameBuf.append(inputList.get(j));
					result.add(modelNameBuf.toString());
				}
			}
		}

		modelNames = new String[result.size()];
		result.toArray(modelNames);
		return modelNames;
	}
	
	
	/**
	 * With fewer than three names, returns one term joining them, so [A, B] gives A*B; otherwise
	 * it returns every triple in list order, so four names give four terms.
	 */
	protected String[] get3WayItems(ArrayList<String> inputList) {
		ArrayList<String> result = new ArrayList<String>();	    
		StringBuffer modelNameBuf;
		String[] modelNames;

		int nNumElement = inputList.size();
		if (nNumElement < 3) {
			modelNameBuf = new StringBuffer();		    	    
			for ( int i = 0; i < nNumElement; i++ ) {    	        		
				if ( i == 0 )
					modelNameBuf.append( inputList.get(i));
				else
					modelNameBuf.append("*").append(inputList.get(i));
			}
			result.add(modelNameBuf.toString());
		} else {
			for ( int i = 0; i < nNumElement; i++ )	{
				for ( int j = (i + 1); j < nNumElement; j++ )	{
					for ( int k = (j+1); k < nNumElement; k++ )	{			
						modelNameBuf = new StringBuffer();
						modelNameBuf.append(inputList.get(i)).append("*");
						modelNameBuf.append(inputList.get(j)).append("*");
						modelNameBuf.append(inputList.get(k));
						result.add(modelNameBuf.toString());
					}
				}
			}
		}		

		modelNames = new String[result.size()];
		result.toArray(modelNames);
		return modelNames;
	}
	
	
	/**
	 * With fewer than four names, returns one joined term, so [A, B, C] gives A*B*C; otherwise it
	 * returns every group of four in list order, so five names give five terms.
	 */
	protected String[] get4WayItems(ArrayList<String> inputList) {
		ArrayList<String> result = new ArrayList<String>();	    
		StringBuffer modelNameBuf;
		String[] modelNames;

		int nNumElement = inputList.size();
		if (nNumElement < 4) {
			modelNameBuf = new StringBuffer();		    	    
			for ( int i = 0; i < nNumElement; i++ ) {    	        		
				if ( i == 0 )
					modelNameBuf.append( inputList.get(i));
				else
					modelNameBuf.append("*").append(inputList.get(i));
			}
			result.add(modelNameBuf.toString());
		} else {
			for ( int i = 0; i < nNumElement; i++ )	{
				for ( int j = (i + 1); j < nNumElement; j++ )	{
					for ( int k = (j+1); k < nNumElement; k++ )	{
						for ( int l = (k+1); l < nNumElement; l++ ) {
							modelNameBuf = new StringBuffer();
							modelNameBuf.append(inputList.get(i)).append("*");
							modelNameBuf.append(inputList.get(j)).append("*");
							modelNameBuf.append(inputList.get(k)).append("*");
							modelNameBuf.append(inputList.get(l));
							result.add(modelNameBuf.toString());
						}
					}
				}
			}
		}		

		modelNames = new String[result.size()];
		result.toArray(modelNames);
		return modelNames;
	}
	
	
	/**
	 * With fewer than five names, returns one joined term; otherwise it returns every group of
	 * five in list order, so six names give six terms and ten names give 252.
	 */
	protected String[] get5WayItems(ArrayList<String> inputList) {
		ArrayList<String> result = new ArrayList<String>();	    
		StringBuffer modelNameBuf;
		String[] modelNames;

		int nNumElement = inputList.size();
		if (nNumElement < 5) {
			modelNameBuf = new StringBuffer();		    	    
			for ( int i = 0; i < nNumElement; i++ ) {    	        		
				if ( i == 0 )
					modelNameBuf.append( inputList.get(i));
				else
					modelNameBuf.append("*").append(inputList.get(i));
			}
			result.add(modelNameBuf.toString());
		} else {
			for ( int i = 0; i < nNumElement; i++ )	{
				for ( int j = (i + 1); j < nNumElement; j++ )	{
					for ( int k = (j+1); k < nNumElement; k++ )	{
						for ( int l = (k+1); l < nNumElement; l++ ) {
							for ( int m = (l+1); m < nNumElement; m++ ) {
								modelNameBuf = new StringBuffer();
								modelNameBuf.append(inputList.get(i)).append("*");
								modelNameBuf.append(inputList.get(j)).append("*");
								modelNameBuf.append(inputList.get(k)).append("*");
								modelNameBuf.append(inputList.get(l)).append("*");
								modelNameBuf.append(inputList.get(m));
								result.add(modelNameBuf.toString());
							}
						}
					}
				}
			}
		}		

		modelNames = new String[result.size()];
		result.toArray(modelNames);
		return modelNames;
	}
	
	
	/**
	 * Ensure Target Item Removes
	 */
	public void ensureConsistent() {
		// Collects the current factor names, then walks the terms from last to first so that
		// removing a row does not skip the next one. A term is removed when any of its parts is
		// missing from that set: with factors A and B, "A*C" is removed and "A(B)" stays.
		Set<String> factorSet = new HashSet<String>();
		int count = mFactorsVarList.getModel().getSize();
		for (int i=0; i<count; i++) {
			factorSet.add(((ISpssVariable)mFactorsVarList.getModel().getElementAt(i)).getName());
		}

		for (int i = mTermsVarList.getModel().getSize()-1; i>=0; i--) {
			Object obj = mTermsVarList.getModel().getElementAt(i);
			if(obj instanceof String){
				String termString = (String)obj;
				Set<String> termSet = parseTermString(termString);
				termSet.removeAll(factorSet);
				if (termSet.size() > 0) {
					((DefaultListModel)mTermsVarList.getModel()).removeElement(termString);
				}
			}
		}	
	}
	
	
	/**
	 * Splits on any of '*', '(' and ')' and drops repeats, so "A(B*C)" gives {A, B, C}.
	 */
	protected Set<String> parseTermString(String aTerm) {
		Set<String> result = new HashSet<String>();
		String delim = "*()";

		StringTokenizer st = new StringTokenizer(aTerm, delim);
		while(st.hasMoreTokens()) {
			result.add(st.nextToken());
		}
		return result;
	}
	
	
	/**
	 * filters the unique items in the model list
	 * 
	 * @param modelTerms
	 */
	protected void filterUniqueItems( ArrayList<String> modelTerms, DefaultListModel model){

		// Removes from modelTerms each candidate already present in model. Compound terms are
		// compared as sorted name lists, so order and delimiters are ignored. For example, with
		// model [A*B, C] and candidates [B*A, C, D], only D is left.
		ArrayList<String> items1 = new ArrayList<String>();
		ArrayList<String> newItem = new ArrayList<String>();

		int count =0;

		count = model.getSize();
		// Each candidate is checked, from the last to the first, so that removing one does not
		// shift the candidates not yet checked.
		for (int c = modelTerms.size()-1; c >= 0; c--){
			String candidate = modelTerms.get(c);

			// Only terms containing '(' or '*' are split into variable names. A plain single name
			// leaves newItem empty and is compared by equal name further down.
			newItem.clear();
			if( candidate.contains("(") || candidate.contains("*")){ 
				StringTokenizer st = new StringTokenizer(candidate, "*()");
				while(st.hasMoreTokens())
					newItem.add(st.nextToken());
			}

			for(int i=0;i<count;i++){

				String first = (String)model.getElementAt(i);

				items1.clear();
				if(first.contains("(") || first.contains("*"))
				{
					StringTokenizer st = new StringTokenizer(mTermsVarList.getModel().getElementAt(i).toString(), "*()");
					while(st.hasMoreTokens())
						items1.add(st.nextToken());
				}

				Collections.sort(newItem);
				Collections.sort(items1);

				// A duplicate compound term, or a plain name equal to an existing plain entry,
				// removes this candidate.
				if((items1.size() > 0 && newItem.size()>0 && items1.size() == newItem.size() && items1.containsAll(newItem))
						|| (items1.size() == 0 && newItem.size()==0 && first.equals(candidate))){
					modelTerms.remove(c);
					break;
				}
			}
		}	
	}
	
	
	/**
	 * The drop listeners let both lists accept drops handled by this dialog, and the drag adapter
	 * lets terms be dragged out of the terms list.
	 */
	protected void addDragAdapters()
	{
		DragPane glassPane = (DragPane)getGlassPane();
		
		ModelsListDropListener modelListDropListener = new ModelsListDropListener(mFactorsVarList, mModelListVarMoveHandler);
		glassPane.addDropListener(modelListDropListener);
		
		TermsListDragAdapter terminationList = new TermsListDragAdapter(mTermsVarList, glassPane, "TermsList");
		DialogUtil.modifyMouseInputListeners(mTermsVarList,terminationList);
		
		modelListDropListener = new ModelsListDropListener(mTermsVarList, mModelListVarMoveHandler);
		glassPane.addDropListener(modelListDropListener);
	}
	
	
	/**
	 * method initializing the dialog
	 */
	public void initDialog(){
		// Clears the factors list and refills it with factor, random and covariate wrappers, in
		// that order. Any exception is printed and swallowed, which can leave the list partly
		// filled.
		try{
			VarListModel varListModel = mFactorsVarList.getModel();
			varListModel.removeAll();

			if (mFactorsModel != null){
				int length = mFactorsModel.getSize();
				for (int i = 0; i < length; i++)
					varListModel.addElement(new SpssFactorVariable((SpssVariable) mFactorsModel.getElementAt(i)));
			}

			if (mRandomModel != null){
				int length = mRandomModel.getSize();
				for (int i = 0; i < length; i++)
					varListModel.addElement(new SpssRandomVariable((SpssVariable) mRandomModel.getElementAt(i)));
			}

			if (mCovModel != null){
				int length = mCovModel.getSize();
				for (int i = 0; i < length; i++)
					varListModel.addElement(new SpssCovariateVariable((SpssVariable) mCovModel.getElementAt(i)));
			}

			//Default selection in mFactorsVarList
			if(varListModel.getSize()>0)
				mFactorsVarList.setSelectedIndex(0);

			// The term panel is enabled only when the custom option is already selected.
			setComponentEnableState(mFactorTermPanel, mCustomRadio.isSelected());
		} catch (Exception e)	{
			e.printStackTrace();
		}
	}
	
	
	//To be overriden by cooresponding sub dialog childs
	protected String getFactorListLabel(){
		// Label of the left list; subclasses override it to rename the factors list.
		return getResString("IDS_MODEL_FACTORS");
	}
	
	
	//To be overriden by cooresponding sub dialog childs
	protected String getTermsListLabel(){
		return getResString("IDS_MODEL_TERMS");
	}
	
	
	//To be overriden by cooresponding sub dialog childs
	protected String getBuildTermLabel(){
		return getResString("IDS_MODEL_BUILD");
	}
	
	
	/**
	 * Tab order runs through the radio group, then the lists and build controls, then the text
	 * builder, then any subclass entries, and finally the command buttons.
	 */
	private void setTabPolicy(){
		// to set tab order in model dialog.	
		mTabOrder = new Vector<Object>();
		mTabOrder.add(mButtonGrp);
		mTabOrder.add(mFactorsVarList);
		mTabOrder.add(mBuildTermCombo);
		mTabOrder.add(mArrowButton);
		mTabOrder.add(mTermsVarList);
		mTabOrder.add(mNestedTermArrow);
		mTabOrder.add(mByButton);
		mTabOrder.add(mWithinButton);
		mTabOrder.add(mClearButton);
		mTabOrder.add(mAddModelButton);
		mTabOrder.add(mRemoveModelButton);
		mTabOrder.add(mBuildTerm);
		mTabOrder.add(mTermTextField);

		//For tab order within the subdialogs
		subDialogTabOrder();
		
		//For tab order in CommandButtonPanel
		int buttonPnlCnt = mCmdButtonPanel.getComponentCount();
		// Command-panel buttons are added after subDialogTabOrder, so they always come last.
		for(int i=0;i<buttonPnlCnt;i++)
			mTabOrder.add(mCmdButtonPanel.getComponent(i));    	
		
		setFocusTraversalPolicy(new DialogFocusTraversalPolicy( mTabOrder, false));
	}
	
	
	//To be overriden by cooresponding sub dialog childs
	protected void subDialogTabOrder(){}
	
	
	/**
	 * Only in custom mode: the arrow is enabled when the list it moves from has a selection. In
	 * the other modes it is left as the panel enable states set it.
	 */
	protected void setArrowButtonEnableStatus(){
		if(mCustomRadio.isSelected()){
			if (mArrowButton.getArrowOrientation() == SpssArrowButton.ButtonOrientation.right)
				mArrowButton.setEnabled(mFactorsVarList.getSelectedIndex() >= 0);
			else if (mArrowButton.getArrowOrientation() == SpssArrowButton.ButtonOrientation.left)
				mArrowButton.setEnabled(mTermsVarList.getSelectedIndex() >= 0);
		}
	}
	
	
	/**
	 * Subclasses may override this to give the combo a different action.
	 */
	protected ComboboxAction getComboBoxAction(){		
		return new  ComboboxAction(this, BUILD_TERMS_COMBO_KEY);
	}
	
	
	/**
	 * Splits the term on "*" only and gathers the index of every factor row whose name equals a
	 * part, in the order of the parts.
	 */
	private int[] selectIndices(String term){
		Vector<Integer> roles = new Vector<Integer>();	

		StringTokenizer st = new StringTokenizer(term, "*");		
		while(st.hasMoreTokens()){
			String token = st.nextToken();
			for(int i = 0; i< mFactorsVarList.getModel().getSize(); i++){
				if(token.equals(mFactorsVarList.getModel().getElementAt(i).getName())){
					roles.add(new Integer(i));
				}
			}
		}

		int[] index = new int[roles.size()];
		for(int i =0;i<index.length;i++)
			index[i] = roles.get(i).intValue();

		return index;
	}
	
	
	/**
	 * Names of the selected variables are sorted, so selecting C, A, B with interaction gives
	 * "A*B*C", and the 2- to 5-way combinations come out in sorted order. Main effects instead
	 * follow the selection order.
	 */
	private ArrayList<String> buildTerms(JList sourceList, ModelTermsList targetList){			
		String modelName = null;
		DefaultListModel newModelModel = (DefaultListModel)targetList.getModel();	

		ISpssVariable srcObjs[] = (ISpssVariable[])sourceList.getSelectedValues();
		int idx[]   = sourceList.getSelectedIndices(); 

		if(srcObjs==null || srcObjs.length ==0)
			return null;

		String srcObjsName[] = new String[srcObjs.length];
		for(int i = 0;i<srcObjsName.length;i++){
			srcObjsName[i] = srcObjs[i].getName();
		}

		Arrays.sort(srcObjsName);

		ArrayList<String> tempNames = new ArrayList<String>();
		for(int i = 0;i<srcObjsName.length;i++){
			tempNames.add(srcObjsName[i]);
		}

		Object termObj = null;		
		ArrayList<String> modelItemList = new ArrayList<String>(); 

		switch (mBuildTermCombo.getSelectedIndex())
		{
		case 0:
			modelName = "";
			for ( int i =0 ; i < srcObjsName.length;i++)
			{
				if(i == srcObjsName.length -1)
					modelName = modelName + srcObjsName[i];
				else
					modelName = modelName + srcObjsName[i] + "*";

			}

			if(srcObjsName.length > 0 ) modelItemList.add(modelName);
			break;
		case 1:
			ISpssVariable[] aryVariable = srcObjs;
			for(ISpssVariable variable:aryVariable){
				modelItemList.add(variable.getName());	    	        	
			}
			break;
		case 2:
			String[] modelsName2Way;
			modelsName2Way = get2WayItems(tempNames);
			for(String modelName2 :modelsName2Way){	    		
				modelItemList.add(modelName2);
			}
			break;
		case 3:
			String[] modelsName3Way;				
			modelsName3Way = get3WayItems(tempNames);				
			for( String s : modelsName3Way){
				modelItemList.add(s);
			}
			break;
		case 4:
			String[] modelsName4Way;	    	            		
			modelsName4Way = get4WayItems(tempNames);	    	            	
			for( String s : modelsName4Way){
				modelItemList.add(s);
			}
			break;
		case 5:
			String[] modelsName5Way;	    	      
			modelsName5Way = get5WayItems(tempNames);  
			for( String s : modelsName5Way){
				modelItemList.add(s);
			}
			break;
		}

		// Duplicates are removed before anything is returned. If nothing is left, an information
		// message is shown, the source selection is restored, focus returns to the source list,
		// and null is returned.
		filterUniqueItems(modelItemList,newModelModel);

		if (modelItemList.size() == 0)
		{
			SpssAlertOptionPane.showInformationMessageDialog(this,getResString("ERR_MODEL_DUPLICATE_MSG1"),
					VersionInfo.getAppVersionString());
			sourceList.setSelectedIndices(idx);

			final JList src = sourceList; 		
			SwingUtilities.invokeLater(new Runnable() {			
				public void run() {
					src.requestFocus();
				}
			});
			return null;
		}	
		return modelItemList;
	}
	
	
	//To be overriden by cooresponding sub dialog childs
	protected abstract void initSubDialog(JPanel aPanel, JPanel aMdlSpecPanel);
	
	
	/**
	 * Inserts the symbol right after the last character that is not '(', ')' or '*'. For example,
	 * "A" with "*" gives "A*", and "A(B)" with "()" gives "A(B())". Text with no such character is
	 * returned unchanged.
	 */
	private String getInteractionAddedText(String aPrefixText,String anInteractionSymbol) {    
		StringBuffer strBuf = new StringBuffer(aPrefixText);

		for (int i = (strBuf.length() - 1); i >= 0; i--)
			if (aPrefixText.charAt(i) != '(' && aPrefixText.charAt(i)!= ')' && aPrefixText.charAt(i)!= '*') {
				strBuf.insert(i + 1, anInteractionSymbol);
				return strBuf.toString();
			}
		return aPrefixText;
	}	
	
	
	/**
	 * Matches on name and label by reference (==), so a match needs the same String instances.
	 */
	private boolean isPresentInFactorsList(ISpssVariable argObj)
	{
		for(int i=0; i< mFactorsModel.getSize(); i++) {
			ISpssVariable obj =mFactorsModel.getElementAt(i);
			if(obj.getName() == argObj.getName() && obj.getLabel() == argObj.getLabel()) return true;	     

		}
		return false;
	}

	
	/**
	 * Inserts the name right after whichever of the last '(' and the last '*' comes later: "A*"
	 * with B gives "A*B", "A()" gives "A(B)", and "A(B*)" with C gives "A(B*C)". A covariate is
	 * refused, with a warning and mErrorFlag set, inside parentheses or after a '*' that is not
	 * the last character. When neither symbol occurs, the text is returned unchanged.
	 */
	private String getElementNameAddedText(String aPrefixText,String anElement, boolean isCovariates)
	{
		StringBuffer strBuf = new StringBuffer(aPrefixText);    
		int starIndex = aPrefixText.lastIndexOf("(");
		int bracketIndex = aPrefixText.lastIndexOf("*");

		if (bracketIndex > starIndex) {
			if (isCovariates && !aPrefixText.endsWith("*")) {
				mErrorFlag = true;
				SpssAlertOptionPane.showWarningMessageDialog(this,
						getResString("ERR_COMPLEX_SAMPLES_COMMON_MODEL_NO_NESTING_COVAR_MSG"), VersionInfo.getAppVersionString());
				return strBuf.toString();
			}
			strBuf.insert((bracketIndex +1), anElement);			
		}else if (bracketIndex < starIndex) {
			if (isCovariates) {
				mErrorFlag = true;
				SpssAlertOptionPane.showWarningMessageDialog(this,
						getResString("ERR_COMPLEX_SAMPLES_COMMON_MODEL_NO_NESTING_COVAR_MSG"), VersionInfo.getAppVersionString());
				return strBuf.toString();
			}

			strBuf.insert((starIndex +1), anElement);
		}
		return strBuf.toString();	    
	}

	
	/**
	 * Checks mCovModel with the same reference comparison of name and label as
	 * isPresentInFactorsList.
	 */
	private boolean isPresentInCovariatesList(ISpssVariable factorObj)
	{
		for(int i=0; i<mCovModel.getSize(); i++)
		{
			ISpssVariable obj = mCovModel.getElementAt(i);
			if(obj.getName() == factorObj.getName() && obj.getLabel() == factorObj.getLabel()) return true;	    		    
		}

		return false;
	}
	
	
	/**
	 * Sets By, Within, Add and Clear together; Remove depends only on whether the terms list has
	 * entries.
	 */
	private void setAllButtonsEnabled(boolean enable)
	{
		mByButton.setEnabled(enable);
		mWithinButton.setEnabled(enable); 
		mAddModelButton.setEnabled(enable);
		mClearButton.setEnabled(enable);

		if (mTermsVarList.getModel().getSize()== 0)
			mRemoveModelButton.setEnabled(false);
		else
			mRemoveModelButton.setEnabled(true);
	}
	
	
	/**
	 * Like setAllButtonsEnabled but leaves Clear as it is, so a half-built term can still be
	 * cleared after By or Within.
	 */
	private void setOnlyFunctionsEnabled(boolean enable)
	{
		mByButton.setEnabled(enable);
		mWithinButton.setEnabled(enable); 
		mAddModelButton.setEnabled(enable);

		if (mTermsVarList.getModel().getSize()== 0)
			mRemoveModelButton.setEnabled(false);
		else
			mRemoveModelButton.setEnabled(true);
	}
	
}
