/*
 * Builds and runs the Swing dialog for the RELIABILITY command, turning its state into command
 * syntax. The user moves variables from a source list into an items list, picks a model and may
 * type a scale name; a Statistics button opens a sub-dialog. init() creates the components,
 * applies defaults, lays them out, fixes the focus order and packs, in that order, because each
 * step uses the components made before it. The dialog listens to the items list so OK and Paste
 * are enabled only while it holds two or more variables. generateSyntax() reads the model choice
 * and the statistics flags from the dialog data model.
 */
package com.qualara.java_client.ui.dialogs.base.analyze.scale.reliability_analysis;

import com.qualara.java_client.ui.controls.ArrowButton;
import com.qualara.java_client.ui.controls.FixedLengthDocument;
import com.qualara.java_client.ui.controls.SpssArrowButton;
import com.qualara.java_client.ui.controls.SpssVarFilter;
import com.qualara.java_client.ui.controls.SrcVariableList;
import com.qualara.java_client.ui.controls.StringTextField;
import com.qualara.java_client.ui.controls.TargetVariableList;
import com.qualara.java_client.ui.controls.VariableList;
import com.qualara.java_client.ui.dialogs.base.analyze.res.AnalyzeResBundle;
import com.qualara.java_client.ui.dialogs.common.BaseProcedureDialog;
import com.qualara.java_client.ui.dialogs.common.DialogDataModel;
import com.qualara.java_client.ui.dialogs.common.DialogFocusTraversalPolicy;
import com.qualara.java_client.ui.dialogs.common.DialogUtil;
import com.qualara.java_client.ui.dialogs.common.SyntaxUtil;
import com.qualara.java_client.ui.dialogs.common.actions.ComboboxAction;
import com.qualara.java_client.ui.dialogs.common.actions.TextFieldAction;
import com.qualara.java_client.ui.dialogs.common.actions.ToggleButtonAction;
import com.qualara.uitools.util.CharacterUtil;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * Dialog class for the RELIABILITY procedure.
 */
public class ReliabilityAnalysisDlg extends BaseProcedureDialog implements ListDataListener {

	/**
	 * Identifier given to the items list, under which its contents are kept.
	 */
	private static final String TARGET_LIST_KEY = "IDS_TARGET_LIST_KEY";

	/**
	 * Data-model key under which the model combo's ComboboxAction stores its value; generateSyntax
	 * reads it back as an integer.
	 */
	private static final String MODEL_KEY = "IDS_MODEL_KEY12";

	/**
	 * Largest number of variables the items list will accept, passed to setMaxLimitOfList.
	 */
	private static final int TARGET_MAX_LIMIT_VALUE = 10000;

	private SrcVariableList mSrcVarList;
	private TargetVariableList mTargetVarList;
	
	private JScrollPane mSrcScrollPane, mTargetScrollPane;

	private ArrowButton mArrowButton;

	private JButton mStasticsButton;

	private JComboBox mModelCombo;

	private StringTextField mScaleField;

	public ReliabilityAnalysisDlg(JFrame parentFrame) {
		super(parentFrame, false, AnalyzeResBundle.getDefaultResourceBundleName(), AnalyzeResBundle.getImageFolder());
		setTitle(getResString("IDS_RELIABILITY_ANALYSIS")); //$NON-NLS-1$
		setLocationRelativeTo(getParent());
	}

	@Override
	public void reset() {
		// The parent reset runs first; the items list is then emptied and defaults are applied,
		// which also disables OK and Paste.
		super.reset();
		mTargetVarList.removeAll();
		setDefaults();
	}
	
	@Override
	public String getDialogHelpID() {
		return "idh_reli";
	}

	/**
	 * RELIABILITY
	 *    /VARIABLES= item1 item2 ... itemN
	 *    /SCALE('scale 1') ALL /MODEL=ALPHA
	 */
	@Override
	public String generateSyntax() {
	
		DialogDataModel model = getDialogDataModel();

		StringBuffer syntaxStr = SyntaxUtil.startSyntax();	

		syntaxStr.append(SyntaxUtil.getMainCommand("RELIABILITY")); //$NON-NLS-1$
	
		syntaxStr.append("\n");

		// The items list supplies its variable names as one string; trim() drops any padding
		// before it follows /VARIABLES=.
		String targetVarListStr = mTargetVarList.getVariablesStringList();
		
		syntaxStr.append(SyntaxUtil.getSubCommand("/VARIABLES=") + targetVarListStr.trim() + "\n");
		
		// An empty or all-blank scale name falls back to the quoted label ALL VARIABLES, so /SCALE
		// always gets a name.
		if (mScaleField.getText().trim().length() == 0) {

			syntaxStr.append(SyntaxUtil.getSubCommand("/SCALE("));

			syntaxStr.append(CharacterUtil.smartQuote("ALL VARIABLES")).append(")"); 

		} else {

			syntaxStr.append(SyntaxUtil.getSubCommand("/SCALE(").toString() + CharacterUtil.smartQuote(mScaleField.getText().trim()) + ")");
		}
	
		// Values 0 to 4 are turned into keywords by getModelMap, so 2 gives /MODEL=GUTTMAN.
		int modelValue = model.getInteger(MODEL_KEY);
		
		String modelString = getModelMap().get(modelValue);	

		// A negative value falls back to ALPHA. Both branches first append " ALL" and a newline,
		// which closes the /SCALE subcommand.
		if (modelValue >= 0) {

			syntaxStr.append(" ALL\n");

			syntaxStr.append(SyntaxUtil.getSubCommand("/MODEL=" + modelString));

		} else {

			syntaxStr.append(" ALL\n");

			syntaxStr.append(SyntaxUtil.getSubCommand("/MODEL=ALPHA"));
		}
		
		// Each flag may be null when it has not been set, so every test below checks for null
		// before unboxing.
		Boolean item = model.getBoolean("IDS_ITEM");

		Boolean scale = model.getBoolean("IDS_SCALE");

		Boolean anova = model.getBoolean("IDS_FTEST");

		Boolean cochran = model.getBoolean("IDS_COCHRAN");

		Boolean freidman = model.getBoolean("IDS_FRIEDMAN");

		Boolean correlation = model.getBoolean("IDS_CORRELATIONS");

		Boolean covariance = model.getBoolean("IDS_COVARIANCE");

		Boolean hotellings = model.getBoolean("IDS_HOTELLING");

		Boolean totals = model.getBoolean("IDS_SCALE_DEL");

		Boolean means = model.getBoolean("IDS_MEANS");

		Boolean variance = model.getBoolean("IDS_VARIANCE");

		Boolean covTable = model.getBoolean("IDS_SCOVARIANCE");

		Boolean corrTable = model.getBoolean("IDS_SCORRELATIONS");

		Boolean tukey = model.getBoolean("IDS_TUKEY");

		Boolean intraClass = model.getBoolean("IDS_INTRA_CLASS");

		// /STATISTICS= is written only when at least one of its keywords will follow, so no empty
		// subcommand appears.
		if ((item != null && item) || (hotellings != null && hotellings) || (correlation != null && correlation) || (covariance != null && covariance)
				|| (cochran != null && cochran) || (anova != null && anova) || (freidman != null && freidman) || (tukey != null && tukey)
				|| ((scale != null && scale))) {

			syntaxStr.append("\n" + SyntaxUtil.getSubCommand("/STATISTICS="));
		}

		// Every keyword but the last adds a trailing space. The check after TUKEY removes a single
		// trailing space, so item plus anova gives "DESCRIPTIVE ANOVA ".
		if ((item != null && item)) {

			syntaxStr.append("DESCRIPTIVE ");
		}

		if ((scale != null && scale)) {

			syntaxStr.append("SCALE ");
		}

		if ((hotellings != null && hotellings)) {

			syntaxStr.append("HOTELLING ");
		}

		if ((correlation != null && correlation)) {

			syntaxStr.append("CORR ");
		}

		if ((covariance != null && covariance)) {

			syntaxStr.append("COV ");
		}

		if ((anova != null && anova)) {

			syntaxStr.append("ANOVA ");
		}

		if ((cochran != null && cochran)) {

			syntaxStr.append("ANOVA COCHRAN ");
		}

		if ((freidman != null && freidman)) {

			syntaxStr.append("ANOVA FRIEDMAN ");
		}

		if ((tukey != null && tukey)) {

			syntaxStr.append("TUKEY");
		}

		// deleteCharAt drops that space, so the example ends as "DESCRIPTIVE ANOVA".
		if (syntaxStr.toString().endsWith(" ")) {

			syntaxStr.deleteCharAt(syntaxStr.length() - 1);
		}

		// /SUMMARY= follows the same pattern: the header appears only if a keyword follows, and
		// the last keyword, CORR, has no trailing space.
		if ((totals != null && totals) || (means != null && means) || (variance != null && variance) || (covTable != null && covTable)
				|| (corrTable != null && corrTable)) {

			syntaxStr.append("\n" + SyntaxUtil.getSubCommand("/SUMMARY="));
		}

		if ((totals != null && totals)) {

			syntaxStr.append("TOTAL ");
		}

		if ((means != null && means)) {

			syntaxStr.append("MEANS ");
		}

		if ((variance != null && variance)) {

			syntaxStr.append("VARIANCE ");
		}

		if ((covTable != null && covTable)) {

			syntaxStr.append("COV ");
		}

		if ((corrTable != null && corrTable)) {

			syntaxStr.append("CORR");
		}

		if (syntaxStr.toString().endsWith(" ")) { 

			syntaxStr.deleteCharAt(syntaxStr.length() - 1);
		}

		// The intraclass block reads its combo indices and values from keys that this class never
		// writes. It maps the indices through ReliabilityStatistics' own tables.
		if (intraClass != null && (intraClass)) {

			syntaxStr.append("\n" + SyntaxUtil.getSubCommand("/ICC="));

			int modelVal = model.getInteger("MODEL_COMBO_KEY");

			String modelStr = ReliabilityStatistics.getModelMap().get(modelVal).toString();

			syntaxStr.append("MODEL(" + modelStr + ")"); 

			// TYPE is added only for model indices 0 and 1; any other model writes MODEL(...)
			// followed directly by CIN and TESTVAL.
			if (modelVal == 0 || modelVal == 1) {

				int typeVal = model.getInteger("TYPE_COMBO_KEY");

				String typeStr = ReliabilityStatistics.getTypeMap().get(typeVal).toString();

				syntaxStr.append(" TYPE(" + typeStr + ")"); //$NON-NLS-1$
			}

			syntaxStr.append(" CIN=" + model.getString("IDS_CONFIDENCE_KEY123"));

			syntaxStr.append(" TESTVAL=" + model.getString("IDS_TEST_KEY123"));
		}

		// This removes a trailing space once more before the terminator is appended.
		if (syntaxStr.toString().endsWith(" ")) { 

			syntaxStr.deleteCharAt(syntaxStr.length() - 1);
		}

		syntaxStr.append(SyntaxUtil.terminateSyntax());
		
		return syntaxStr.toString();
	}
	
	@Override
	public String getIActionKey(){
		return "analyze_scale_rel_analysis"; //$NON-NLS-1$
	}

	/**
	 * @see javax.swing.event.ListDataListener#intervalAdded(javax.swing.event.ListDataEvent)
	 */
	@Override
	public void intervalAdded(ListDataEvent e) {
		
		// Two or more items are needed, so adding the first variable still leaves OK and Paste
		// disabled and adding a second enables them.
		enableOkPaste(mTargetVarList.getModel().getSize() > 1);
	}

	/**
	 * @see javax.swing.event.ListDataListener#intervalRemoved(javax.swing.event.ListDataEvent)
	 */
	@Override
	public void intervalRemoved(ListDataEvent e) {
		
		// Removing items down to one disables OK and Paste again.
		enableOkPaste(mTargetVarList.getModel().getSize() > 1);
	}

	/**
	 * @see javax.swing.event.ListDataListener#contentsChanged(javax.swing.event.ListDataEvent)
	 */
	@Override
	public void contentsChanged(ListDataEvent e) {
		
		enableOkPaste(mTargetVarList.getModel().getSize() > 1);
	}
	
	@Override
	protected void init() {
		
		// The parent is initialised first. initVars must come before setDefaults and layout
		// because both use the components it creates.
		super.init();

		initVars();
		setDefaults();
		setupComponents(getViewPanel());
		setFocusTraversalPolicy();
		pack();
	}

	@Override
	public void loadDialogState() {
		
		super.loadDialogState();

		// After state is restored, the caret is moved to the start so the beginning of a long
		// scale name is visible. Then the first source variable is selected and focused.
		mScaleField.setCaretPosition(0);
		mSrcVarList.setSelectedIndex(0);
		mSrcVarList.requestFocus();
	}

	@Override
	protected JPanel setupOptionsButtonPanel() {
		JPanel container = super.setupOptionsButtonPanel();

		// The button's action opens the statistics sub-dialog. The field is kept so the focus
		// order can include the button.
		ToggleButtonAction a = new ToggleButtonAction("IDS_COMMON_STATS_3DOT") {//$NON-NLS-1$

			@Override
			public void actionPerformed(ActionEvent e) {
				runOptionsSubDialog();
			}
		};

		mStasticsButton = new JButton(a);

		addOptionsPanelButton(container, mStasticsButton);
		
		return container;
	}
	
	/**
	 * Keys are the model combo indices. A new map is built on every call.
	 */
	private static Map<Integer, String> getModelMap() {
		
		Map<Integer, String> map = new HashMap<Integer, String>();
		map.put(0, "ALPHA");
		map.put(1, "SPLIT");
		map.put(2, "GUTTMAN");
		map.put(3, "PARALLEL");
		map.put(4, "STRICTPARALLEL");

		return map;
	}

	private void setFocusTraversalPolicy() {

		// Tab order: source list, arrow, items list, model combo, scale field, Statistics button,
		// then every command button in panel order.
		Vector<Component> compList = new Vector<Component>();
		
		compList.add(mSrcVarList);		
		compList.add(mArrowButton);
		compList.add(mTargetVarList);
		compList.add(mModelCombo);
		compList.add(mScaleField);
		compList.add(mStasticsButton);

		int count = mCmdButtonPanel.getComponentCount();

		for (int i = 0; i < count; i++) {

			compList.add(mCmdButtonPanel.getComponent(i));
		}

		// The Vector is handed to DialogFocusTraversalPolicy. This method reads mStasticsButton
		// and mCmdButtonPanel, so it runs after both are built.
		setFocusTraversalPolicy(new DialogFocusTraversalPolicy(compList, false));
	}
	
	
	private void initVars() {

		// Both lists use eMoveOriginal and the same SpssVarFilter arguments.
		mSrcVarList = new SrcVariableList(VariableList.VarMoveType.eMoveOriginal);
		mSrcVarList.addVarFilter(new SpssVarFilter(8, false));
		mSrcScrollPane = new JScrollPane(mSrcVarList);
		mSrcScrollPane.setPreferredSize(mSrcVarList.getMinimumSize());
		
		mTargetVarList = new TargetVariableList();
		mTargetVarList.setDragType(VariableList.VarMoveType.eMoveOriginal);
		// The dialog listens to the items list's model; the three ListDataListener methods above
		// drive the OK and Paste state from it.
		mTargetVarList.getModel().addListDataListener(this);  
		mTargetVarList.setIdentifier(TARGET_LIST_KEY);
		mTargetVarList.setMaxLimitOfList(TARGET_MAX_LIMIT_VALUE);
		// The minimum height is six rows plus 2 pixels, so a cell height of 20 gives 122. The
		// scroll pane below takes that size as its preferred size.
		mTargetVarList.setMinimumSize(new Dimension(DialogUtil.getVarListWidth(),mTargetVarList.getFixedCellHeight() * 6 + 2));
		mTargetVarList.addVarFilter(new SpssVarFilter(8, false));
		mTargetScrollPane = new JScrollPane(mTargetVarList);
		mTargetScrollPane.setPreferredSize(mTargetVarList.getMinimumSize());


		// One arrow button serves both lists: it is registered as pointing right for the source
		// list and left for the items list.
		mArrowButton = new ArrowButton(SpssArrowButton.ButtonOrientation.right);
		mArrowButton.registerVariableList(mSrcVarList, SpssArrowButton.ButtonOrientation.right);
		mArrowButton.registerVariableList(mTargetVarList, SpssArrowButton.ButtonOrientation.left);	

		// The combo shows localized names, and its selected value goes to MODEL_KEY.
		String[] comboVals = getResStringArray("IDS_MODEL_COMBO_VALUES");

		mModelCombo = new JComboBox(comboVals);

		mScaleField = new StringTextField();
		mScaleField.setAction(new TextFieldAction(this, "SCALE_TEXT_KEY"));
		// FixedLengthDocument caps the scale name at 254 characters; the preferred width is set to
		// 350 while the default height is kept.
		mScaleField.setDocument(new FixedLengthDocument(254));
		Dimension dims = new Dimension(350, mScaleField.getPreferredSize().height);
		mScaleField.setPreferredSize(dims);
		
		mModelCombo.setAction(new ComboboxAction(this, MODEL_KEY));

	}

	private void setupComponents(JPanel mainPanel) {

		JLabel targetLabel = DialogUtil.createLabel(this, "IDS_ITEM_COLON"); 
		targetLabel.setLabelFor(mTargetVarList);

		// One constraints object is reused for every add, so each weight, fill and anchor is reset
		// before the add that needs it.
		GridBagConstraints cntrs = new GridBagConstraints();
		cntrs.weightx = 1;
		int anchorVal = GridBagConstraints.FIRST_LINE_START;
		cntrs.fill = GridBagConstraints.HORIZONTAL;
		
		JLabel sourceLabel = DialogUtil.createLabel(this, "IDS_RELIABILITY_ANALYSIS_SOURCE_LABEL"); 
		sourceLabel.setLabelFor(mSrcVarList);
		// Column 0 holds the source label and list, column 1 the arrow and column 2 the items
		// label and list. Row 3 carries the model and scale panel across all three columns.
		DialogUtil.addUsingGBL(mainPanel, sourceLabel, cntrs, 0, 0, 1, 1, anchorVal, null); 		
		// Only the two scroll panes get weighty 1, so extra height goes to the lists.
		cntrs.weighty = 1;	
		cntrs.fill = GridBagConstraints.BOTH;
		DialogUtil.addUsingGBL(mainPanel, mSrcScrollPane, cntrs, 0, 1, 1, 1, anchorVal, null);		
		cntrs.weightx=0;
		cntrs.weighty=0;
		cntrs.fill = GridBagConstraints.NONE;
		anchorVal = GridBagConstraints.CENTER;	
		Insets insets = DialogUtil.getArrowButtonInsets();
		DialogUtil.addUsingGBL(mainPanel, mArrowButton, cntrs, 1, 1, 1, 1, anchorVal, insets); 		
		cntrs.weightx = 1; 
		anchorVal = GridBagConstraints.LINE_START; 		
		cntrs.fill = GridBagConstraints.HORIZONTAL;
		insets = new Insets(0, 0, 0, DialogUtil.getComponentGroupGap());
		DialogUtil.addUsingGBL(mainPanel, targetLabel, cntrs, 2, 0, 1, 1, anchorVal, insets); 

		cntrs.weighty = 1;
		cntrs.fill = GridBagConstraints.BOTH;
		anchorVal = GridBagConstraints.FIRST_LINE_START;
		DialogUtil.addUsingGBL(mainPanel, mTargetScrollPane, cntrs, 2, 1, 1, 1, anchorVal, insets);  

		cntrs.weighty=0;
		cntrs.weightx=0;
		DialogUtil.addUsingGBL(mainPanel, setUpModelScalePanel(), cntrs, 0, 3, 3, 1, anchorVal, insets); 
		
	}

	private void setDefaults() {
		
		// The source list is reloaded from the active dataset, the scale name is cleared and the
		// first model is chosen. OK and Paste stay off until the listener sees two items.
		mSrcVarList.loadFromActiveDataset();
		mSrcVarList.setSelectedIndex(0);
		mSrcVarList.requestFocus();
		mScaleField.setText("");
		mModelCombo.setSelectedIndex(0);
		enableOkPaste(false);
	}
	
	private void runOptionsSubDialog() {

		// ReliabilityStatistics is built with this dialog as parent and a localized title, and is
		// run through runSubDialog.
		runSubDialog(new ReliabilityStatistics(this, getResString("IDS_REL_STAT"), true));
	}
	
	private JPanel setUpModelScalePanel() {
		
		JPanel container = new JPanel();
		container.setLayout(new GridBagLayout());

		JLabel blank2 = new JLabel(getResString("IDS_SCALE_LABEL"),JLabel.LEADING);
				
		JLabel modelLabel = DialogUtil.createLabel(this, "IDS_MODEL_COLON"); 
		modelLabel.setLabelFor(mModelCombo);

		GridBagConstraints c = new GridBagConstraints();
		int anchorVal = GridBagConstraints.FIRST_LINE_START; 
		// One Insets object is reused and changed between adds: the top gap separates the panel
		// from the lists, and left 20 indents the combo and the text field from their labels.
		Insets modelInsets = new Insets(DialogUtil.getComponentGroupGap(), 0, 0, 0);

		c.weightx = 0.0;
		c.weighty = 0.0;
		c.fill = GridBagConstraints.NONE;

		DialogUtil.addUsingGBL(container, modelLabel, c, 0, 0, 1, 1, GridBagConstraints.LINE_START, modelInsets); 
		anchorVal = GridBagConstraints.FIRST_LINE_START;
		modelInsets.left = 20;
		c.fill = GridBagConstraints.HORIZONTAL;
	    DialogUtil.addUsingGBL(container, mModelCombo, c, 1, 0, 2, 1, anchorVal, modelInsets);

	    modelInsets.left = 0;
		c.fill = GridBagConstraints.NONE;
	    DialogUtil.addUsingGBL(container, blank2, c, 0, 1, 1, 1, anchorVal, modelInsets);
		modelInsets.left = 20;
		c.fill = GridBagConstraints.HORIZONTAL;
		// The scale field alone gets weightx 1 and a four-column span, so it takes any extra width
		// in the row.
		c.weightx = 1;
		DialogUtil.addUsingGBL(container, mScaleField, c, 1, 1, 4, 1, anchorVal, modelInsets);

		return container;
	}

}
