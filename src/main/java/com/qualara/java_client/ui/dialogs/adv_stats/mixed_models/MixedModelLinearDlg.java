/*
 * Collects the variables for a linear mixed model (subject, repeated, and spatial coordinate
 * lists, plus a repeated covariance type) and then hands off to the main "analyze_mixed" dialog.
 * Arrow buttons move variables from one source list into the target lists. A nested move handler
 * vetoes moves by checking the main dialog's persisted dependent and residual-weight variables and
 * the current list contents. List-model and combo listeners keep the combo, the spatial list, its
 * arrow and the Continue button in step. Continue validates, clones the selections into the dialog
 * data model, persists it, and opens the main dialog; init must run initVars before setupLists and
 * setTabPolicy.
 */
package com.qualara.java_client.ui.dialogs.adv_stats.mixed_models;

import com.qualara.java_client.core.common.LocallyUniqueId;
import com.qualara.java_client.core.common.VersionInfo;
import com.qualara.java_client.core.documents.DocType;
import com.qualara.java_client.core.documents.data.dictionary.ISpssVariable;
import com.qualara.java_client.ui.SpssFrameMgr;
import com.qualara.java_client.ui.command.ActionCatalog;
import com.qualara.java_client.ui.controls.ArrowButton;
import com.qualara.java_client.ui.controls.SpssArrowButton;
import com.qualara.java_client.ui.controls.SpssVarFilter;
import com.qualara.java_client.ui.controls.SrcVariableList;
import com.qualara.java_client.ui.controls.TargetVariableList;
import com.qualara.java_client.ui.controls.VarListModel;
import com.qualara.java_client.ui.controls.VariableList;
import com.qualara.java_client.ui.dialogs.adv_stats.res.AdvStatsResBundle;
import com.qualara.java_client.ui.dialogs.common.BaseProcedureDialog;
import com.qualara.java_client.ui.dialogs.common.DialogDataModel;
import com.qualara.java_client.ui.dialogs.common.DialogFocusTraversalPolicy;
import com.qualara.java_client.ui.dialogs.common.DialogUtil;
import com.qualara.java_client.ui.dialogs.common.IVarMoveHandler;
import com.qualara.java_client.ui.dialogs.common.ProcedureDlgMgr;
import com.qualara.java_client.ui.dialogs.common.SpssAlertOptionPane;
import com.qualara.java_client.ui.dialogs.common.actions.ComboboxAction;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.actions.ProcedureAction;
import com.qualara.java_client.ui.doc_types.data.DataFrame;
import com.qualara.java_client.ui.doc_types.doc_util.ProcedureDialogLoader;
import com.qualara.java_client.ui.resources.ResUtil;
import com.qualara.uitools.dialogs.BaseDialog;
import com.qualara.uitools.util.TraceSettings;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * Linear Mixed Model variable selection dialog.
 */
public class MixedModelLinearDlg extends BaseProcedureDialog implements ListDataListener, ItemListener {

    /**
     * Each *_TARGET_LIST_KEY and SOURCE_LIST_KEY is set as a list identifier in initVars, and
     * preMoveVariables compares against it to learn the destination; each *_VARIABLE_LIST_KEY is a
     * key under which saveVariables stores a cloned variable array.
     */
    static final String SOURCE_LIST_KEY = "SOURCE_LIST_KEY";
    static final String SUBJECT_TARGET_LIST_KEY = "SUBJECT_TARGET_LIST_KEY";
    static final String SUBJECT_VARIABLE_LIST_KEY = "SUBJECT_VARIABLE_LIST_KEY";
	static final String REPEATED_TARGET_LIST_KEY = "REPEATED_TARGET_LIST_KEY";
	static final String SPATIAL_TARGET_LIST_KEY = "SPATIAL_TARGET_LIST_KEY";
	/**
	 * Key for the saved repeated-variable array; its value differs from the constant's name, but
	 * only the value is used as the data-model key.
	 */
	static final String REPEATED_VARIABLE_LIST_KEY = "TARGET_VARIABLE_LIST_KEY_SOMETHING";
	static final String SPATIAL_VARIABLE_LIST_KEY = "TARGET_SPATIAL_VARIABLE_LIST_KEY";

	/**
	 * Given to the ComboboxAction that drives the covariance combo.
	 */
	static final String CO_VAR_COMBO = "IDS_REP_COVAR_TYPE";
	private SrcVariableList mSrcVarList;
    private TargetVariableList mTargetSubVarList;
	private TargetVariableList mTargetRepVarList;
	private TargetVariableList mTargetSpatialVarList;
	private JComboBox mCoVarCombo;
    /**
     * Built in two stages: setupLists adds the source list and the three arrow buttons, then
     * setTabPolicy appends the target lists, the combo and the command buttons, so Tab visits all
     * arrows before any target list.
     */
    private Vector<Object> mTabOrder;
    /**
     * Holds the persisted state of the main "analyze_mixed" dialog; the move handler reads its
     * dependent and residual-weight arrays, and clearModel empties it on reset.
     */
    private DialogDataModel mMainDlgModel;
    private MixedModelLinearVarMoveHandler mVarMoveHandler;
	/**
	 * Kept as a field, unlike the subject and repeated arrows, because the listeners enable and
	 * disable it together with the spatial list.
	 */
	private ArrowButton mSpatialArrowButton;

	/**
	 * The title comes from the advanced-statistics resource bundle passed to the superclass.
	 */
	public MixedModelLinearDlg(JFrame jframe) {
		super(jframe, false, AdvStatsResBundle.getDefaultResourceBundleName(),
			AdvStatsResBundle.getImageFolder());
		setTitle(getResString("IDS_MIXED_MODE_LINEAR_TITLE"));
		setLocationRelativeTo(getParent());
	}

	@Override
	public String getDialogHelpID() {
		return "idh_mixi";
	}

	@Override
	public String getIActionKey() {
		return "analyze_mixed_linear";
	}

	/**
	 * Returns null because this dialog emits no syntax of its own; its selections leave through
	 * the dialog data model and the main dialog that okPastePressed opens.
	 */
	@Override
	public String generateSyntax() {
		return null;
	}

	@Override
	protected boolean canBeRecalled() {
		return false;
	}

	/**
	 * Besides the superclass reset, clearModel drops the persisted main-dialog state for the
	 * active dataset, so dependent and weight checks no longer see earlier choices. The three
	 * targets are emptied, the source list is reloaded from the dataset, and the covariance type
	 * goes back to Diagonal.
	 */
	@Override
	public void reset() {
		super.reset();
		clearModel();
		mTargetSubVarList.removeAll();
		mTargetRepVarList.removeAll();
		mTargetSpatialVarList.removeAll();
		mSrcVarList.loadFromActiveDataset();
		mCoVarCombo.setSelectedItem(getResString("IDS_DIAGONAL"));
		mSrcVarList.setSelectedIndex(0);
		mSrcVarList.setSelectedIndex(0);

		mSrcVarList.requestFocus();

	}

	/**
	 * Runs for additions to the subject, repeated and spatial list models. The combo is enabled
	 * only while the repeated list has entries. The spatial list is enabled only when that holds
	 * and a spatial type is chosen. The spatial arrow also needs a source selection or a
	 * spatial-list selected index above zero.
	 */
	public void intervalAdded(ListDataEvent listdataevent) {
		// isSpatialCovType reads the combo's enabled state, so the combo must be updated before it
		// is consulted below.
		boolean flag = mTargetRepVarList.getModel().getSize() > 0;
		mCoVarCombo.setEnabled(flag);
		if (flag && isSpatialCovType()) {
			mTargetSpatialVarList.setEnabled(true);
			if (mSrcVarList.getSelectedIndex() >= 0 || mTargetSpatialVarList.getSelectedIndex() > 0)
				mSpatialArrowButton.setEnabled(true);
			else
				mSpatialArrowButton.setEnabled(false);
		} else {
			mTargetSpatialVarList.setEnabled(false);
			mSpatialArrowButton.setEnabled(false);
		}
		// Rechecked here because adding to either the subject or the repeated list can change
		// whether Continue is allowed.
		enableContinue();
	}

	/**
	 * Mirrors intervalAdded for removals; for example, emptying the repeated list disables the
	 * combo, which makes isSpatialCovType false and disables the spatial list and its arrow.
	 */
	public void intervalRemoved(ListDataEvent listdataevent) {
		boolean flag = mTargetRepVarList.getModel().getSize() > 0;
		mCoVarCombo.setEnabled(flag);
		if (flag && isSpatialCovType()) {
			mTargetSpatialVarList.setEnabled(true);
			if (mSrcVarList.getSelectedIndex() >= 0 || mTargetSpatialVarList.getSelectedIndex() > 0)
				mSpatialArrowButton.setEnabled(true);
			else
				mSpatialArrowButton.setEnabled(false);
		} else {
			mTargetSpatialVarList.setEnabled(false);
			mSpatialArrowButton.setEnabled(false);
		}
		enableContinue();
	}

	/**
	 * Only the combo is resynchronised here; the spatial controls and Continue are left as they
	 * are.
	 */
	public void contentsChanged(ListDataEvent listdataevent) {
		mCoVarCombo.setEnabled(mTargetRepVarList.getModel().getSize() > 0);
	}

	// ItemListener implementation.
	public void itemStateChanged(ItemEvent itemevent) {
		// State change 1 is ItemEvent.SELECTED, so only the newly chosen item acts and the
		// matching deselect event is ignored. Choosing one of the spatial types enables the
		// spatial list; any other type disables it and its arrow.
		if (itemevent.getSource() == mCoVarCombo && itemevent.getStateChange() == 1)
			if (isSpatialCovType()) {
				mTargetSpatialVarList.setEnabled(true);
				if (mSrcVarList.getSelectedIndex() >= 0 || mTargetSpatialVarList.getSelectedIndex() > 0)
					mSpatialArrowButton.setEnabled(true);
				else
					mSpatialArrowButton.setEnabled(false);
			} else {
				mTargetSpatialVarList.setEnabled(false);
				mSpatialArrowButton.setEnabled(false);
			}
	}

	/**
	 * After the superclass restores saved state, the first source variable is selected so the
	 * arrow buttons have something to move.
	 */
	@Override
	public void loadDialogState() {
		super.loadDialogState();

		mSrcVarList.setSelectedIndex(0);
	}

	@Override
	protected void init() {
        // The order matters: initVars creates every list, the combo and the handler that
        // setupLists lays out and wires. setTabPolicy appends to the partial tab order that
        // setupLists starts. pack comes last so sizing sees every component.
        super.init();

        // Setup source/target lists.
        initVars();
        setupLists(getViewPanel());
        mSrcVarList.setSelectedIndex(0);
        // With all targets empty at start, this leaves Continue enabled.
        enableContinue();
        setTabPolicy();
        pack();
	}

    /**
     * Continue path. The spatial check runs first and keeps the dialog open on failure.
     */
    @Override
    protected boolean okPastePressed() {
        if (!doValidation()) {
            // Issue an error message instead.
            SpssAlertOptionPane.showWarningMessageDialog(this,
                    getResString("ERROR_MIXED_SPATIAL_LIST_EMPTY"),
                        VersionInfo.getAppVersionString());
            return false;
        }
        // saveVariables writes into the same data model, and the model is persisted after that, so
        // the stored copy includes the cloned variable arrays.
        saveState(getDialogDataModel(), this);
        saveVariables();
        ProcedureDlgMgr.getMgr().savePersistentState(getIActionKey(), getDialogDataModel());
        // Opens the main mixed-model dialog over the same parent frame; this dialog is hidden only
        // afterwards.
        ProcedureDialogLoader.showDialog((ProcedureAction)ActionCatalog.getActionCatalog().
                getSpssAction("analyze_mixed"), (JFrame)getParent());
        setVisible(false);
        return true;
    }

	@Override
	protected JPanel setupCmdButtonPanel() {

		// Call super class to do most of the work.
		JPanel panel = super.setupCmdButtonPanel();

		// The Paste button is dropped and OK is relabelled Continue, because confirming here only
		// leads on to the main dialog.
		panel.remove(getPasteButton());
		getOkButton().setText(ResUtil.getCommonDlgString("IDS_CONTINUE"));
		// Making the relabelled button the default lets Enter trigger Continue.
		getRootPane().setDefaultButton(getOkButton());
		// Now create the command button group.
		DialogUtil.createCmdButtonGroup(panel);

		return panel;
	}

	/*
	 * Enable or disable continue pushbutton depending on whether the repeat
	 * field is empty or not. If it is non-empty, then the subject field must
	 * also be non-empty. If the repeat field is empty, then the subject field
	 * is ignored.
	 */
	private void enableContinue() {
		// Example: subject empty and repeated holding one variable gives false; both empty gives
		// true, because subject only matters once repeated is used.
		boolean flag = true;
		if (mTargetRepVarList.getModel().getSize() > 0 &&
			mTargetSubVarList.getModel().getSize() == 0)
			flag = false;
		getOkButton().setEnabled(flag);
	}

    // Initializes all the variable lists.
    private void initVars() {
        // The handler is created first because setupLists attaches it to the subject and repeated
        // arrows.
        mVarMoveHandler = new MixedModelLinearVarMoveHandler(this);

        // initialise the source variable list
        mSrcVarList = new SrcVariableList(VariableList.VarMoveType.eMoveOriginal);
        mSrcVarList.setDragType(VariableList.VarMoveType.eMoveOriginal);
        mSrcVarList.loadFromActiveDataset();
        mSrcVarList.setSelectedIndex(0);

        // initialise the spatial list.
        mTargetSpatialVarList = new TargetVariableList();
        // The spatial list gets its own variable filter; the other target lists get none here.
        mTargetSpatialVarList.addVarFilter(new SpssVarFilter(8, true, false));
        mSpatialArrowButton = new ArrowButton(SpssArrowButton.ButtonOrientation.right);
        // The spatial arrow is wired to its lists here, while the subject and repeated arrows are
        // wired at the end of setupLists.
        mSpatialArrowButton.registerVariableList(mSrcVarList, SpssArrowButton.ButtonOrientation.right);
        mSpatialArrowButton.registerVariableList(mTargetSpatialVarList, SpssArrowButton.ButtonOrientation.left);

        // initialize the covariance Cobmo.
        new VersionInfo();
        // The order of these 22 entries is significant: isSpatialCovType treats index 16 and above
        // as spatial. Counting from zero, IDS_SP_POWER is 16 and IDS_SP_SPHERICAL is 21, so the
        // six IDS_SP_ entries are the spatial types.
        ArrayList<String> items = new ArrayList<String>();
		items.add(getResString("IDS_ANTE_DEP"));
		items.add(getResString("IDS_AR_1"));
		items.add(getResString("IDS_AR_1_HETR"));
		items.add(getResString("IDS_ARMA_1_1"));
		items.add(getResString("IDS_COMP_SYM"));
		items.add(getResString("IDS_COMP_SYM_COR_METX"));
		items.add(getResString("IDS_COMP_SYM_HETR"));
		items.add(getResString("IDS_DIAGONAL"));
		items.add(getResString("IDS_FACTOR_ANA_FIRST_ORDER"));
		items.add(getResString("IDS_FACTOR_ANA_FIRST_ORDER_HETR"));
		items.add(getResString("IDS_HUYNCH"));
		items.add(getResString("IDS_SCALED_IDENTITY"));
		items.add(getResString("IDS_TOEPLITZ"));
		items.add(getResString("IDS_TOEPLITZ_HETR"));
		items.add(getResString("IDS_UNSTRUCTURED"));
		items.add(getResString("IDS_UNSTRUCTURED_COR_METX"));
		items.add(getResString("IDS_SP_POWER"));
		items.add(getResString("IDS_SP_EXPONENTIAL"));
		items.add(getResString("IDS_SP_GAUSSIAN"));
		items.add(getResString("IDS_SP_LINEAR"));
		items.add(getResString("IDS_SP_LINEARLOG"));
		items.add(getResString("IDS_SP_SPHERICAL"));
		String[] mixlin_covartypes = new String[items.size()];
		items.toArray(mixlin_covartypes);
		ComboboxAction action = new ComboboxAction(this, MixedModelLinearDlg.CO_VAR_COMBO);

		// The combo starts disabled and becomes usable only when the repeated list gets a
		// variable.
		mCoVarCombo = new JComboBox(mixlin_covartypes);
        mCoVarCombo.setAction(action);
		mCoVarCombo.setEnabled(false);
		mCoVarCombo.addItemListener(this);
		// Changing the selection fires itemStateChanged. Because the combo is disabled,
		// isSpatialCovType is false, so the spatial list and arrow are disabled. Both must already
		// exist before this line, which is why they are created above.
		mCoVarCombo.setSelectedItem(getResString("IDS_DIAGONAL"));

        // Target Sub list.
        mTargetSubVarList = new TargetVariableList();
        mTargetSubVarList.setDragType(VariableList.VarMoveType.eMoveOriginal);

        // Target Repeated list.
        mTargetRepVarList = new TargetVariableList();
        mTargetRepVarList.setDragType (VariableList.VarMoveType.eKeepOriginal);

        // Repeated Spatial list.
        mTargetSpatialVarList.setDragType(VariableList.VarMoveType.eKeepOriginal);

        // These identifiers are what listList.getIdentifier() returns inside preMoveVariables to
        // pick the destination's rules.
        mSrcVarList.setIdentifier (SOURCE_LIST_KEY);
        mTargetRepVarList.setIdentifier (REPEATED_TARGET_LIST_KEY);
        mTargetSubVarList.setIdentifier (SUBJECT_TARGET_LIST_KEY);
        mTargetSpatialVarList.setIdentifier (SPATIAL_TARGET_LIST_KEY);

        mTabOrder = new Vector<Object>();

        // Loaded from the persisted state of "analyze_mixed", not this dialog's own key, so the
        // move handler sees the main dialog's dependent and weight choices.
        mMainDlgModel = new DialogDataModel();
        ProcedureDlgMgr.getMgr().loadPersistentState("analyze_mixed",
                                                     mMainDlgModel);
    }

    // Sets up the initial layout of the source/target lists.
    private void setupLists(JPanel jpanel) {
		// Alignment 10 is SwingConstants.LEADING. The three notes take rows 0 to 2 and span four
		// grid columns.
		JLabel jlabel = new JLabel(getResString("IDS_NOTE_1"), 10);
		JLabel jlabel1 = new JLabel(getResString("IDS_NOTE_2"), 10);
		JTextArea jtextarea = new JTextArea(getResString("IDS_NOTE_3"));
		jtextarea.setOpaque(false);
		jtextarea.setLineWrap(true);
		jtextarea.setWrapStyleWord(true);
		jtextarea.setFocusable(false);
		jtextarea.setRows(2);
		jtextarea.setMinimumSize(new Dimension(160, 30));
		// Fixed minimum and preferred sizes keep the wrapped two-row note from widening the
		// dialog.
		jtextarea.setPreferredSize(new Dimension(160, 30));

		// One constraints object is reused for every add. Each block below sets weights and fill
		// before its add, and anything not reset carries over from the previous block.
		GridBagConstraints gridbagconstraints = new GridBagConstraints();
		gridbagconstraints.weightx = 1.0D;
		gridbagconstraints.weighty = 0.0D;
		// fill 2 is GridBagConstraints.HORIZONTAL; later, 0 is NONE and 1 is BOTH.
		gridbagconstraints.fill = 2;
		int i = 23;
		int j = DialogUtil.getComponentGroupGap();
		Insets insets = new Insets(j, 0, 0, 0);
		DialogUtil.addUsingGBL(jpanel, jlabel, gridbagconstraints, 0, 0, 4, 1, i,
			insets);
		DialogUtil.addUsingGBL(jpanel, jlabel1, gridbagconstraints, 0, 1, 4, 1, i,
			insets);
		DialogUtil.addUsingGBL(jpanel, jtextarea, gridbagconstraints, 0, 2, 4, 1,
			i, insets);

		JLabel jlabel2 = DialogUtil.createLabel(this,
			"IDS_MIXED_MODE_LINEAR_SOURCE_LIST_LABEL");
		jlabel2.setLabelFor(mSrcVarList);
		gridbagconstraints.fill = 0;
		DialogUtil.addUsingGBL(jpanel, jlabel2, gridbagconstraints, 0, 3, 1, 1, i,
			null);
		// Sized to 12 rows of the subject list's cell height plus 2. With 16-pixel cells, that is
		// 12*16+2 = 194 pixels, about the height of the five rows 4 to 8 that the source pane
		// spans.
		mSrcVarList.setMinimumSize(new Dimension(DialogUtil.getVarListWidth(),
				 mTargetSubVarList.getFixedCellHeight() * 12 + 2));
		JScrollPane jscrollpane1 = new JScrollPane(mSrcVarList);
		jscrollpane1.setPreferredSize(mSrcVarList.getMinimumSize());
		mTabOrder.add(mSrcVarList);

		gridbagconstraints.weightx = 1.0D;
		gridbagconstraints.weighty = 1.0D;
		gridbagconstraints.fill = 1;
		DialogUtil.addUsingGBL(jpanel, jscrollpane1, gridbagconstraints, 0, 4, 1, 5, i,
			null);

		// Subject Arrow button.
		ArrowButton jbutSubject = new ArrowButton(SpssArrowButton.ButtonOrientation.right);
		// Only the subject and repeated arrows get the move handler here.
		jbutSubject.setVarMoveHandler(mVarMoveHandler);
		mTabOrder.add(jbutSubject);
		gridbagconstraints.weightx = 0.0D;
		gridbagconstraints.weighty = 0.0D;
		gridbagconstraints.fill = 0;
		i = 10;
		Insets insets1 = DialogUtil.getArrowButtonInsets();
		Insets insets2 = new Insets(0, insets1.left, 0, insets1.right);
		DialogUtil.addUsingGBL(jpanel, jbutSubject, gridbagconstraints, 1, 4, 1, 1, i,
			insets2);

		// init Subject Variable list
		JLabel jlabel3 = DialogUtil.createLabel(this, "IDS_SUBJECT");
		jlabel3.setLabelFor(mTargetSubVarList);
		gridbagconstraints.weightx = 0.0D;
		gridbagconstraints.weighty = 0.0D;
		i = 23;
		gridbagconstraints.fill = 2;
		Insets insets3 = new Insets(j, 0, 0, 0);
		DialogUtil.addUsingGBL(jpanel, jlabel3, gridbagconstraints, 2, 3, 1, 1, i,
			insets3);
		JScrollPane jscrollpane2 = new JScrollPane(mTargetSubVarList);
		// Five visible rows plus 2; with 16-pixel cells that is 5*16+2 = 82 pixels. The same
		// formula sizes the repeated and spatial lists.
		mTargetSubVarList.setMinimumSize(new Dimension(DialogUtil.getVarListWidth(),
				mTargetSubVarList.getFixedCellHeight() * 5 + 2));
		jscrollpane2.setPreferredSize(mTargetSubVarList.getMinimumSize());
		gridbagconstraints.weightx = 1.0D;
		gridbagconstraints.weighty = 1.0D;
		gridbagconstraints.fill = 1;
		DialogUtil.addUsingGBL(jpanel, jscrollpane2, gridbagconstraints, 2, 4, 1, 1,
			i, null);
		// Registering on the subject model makes subject changes rerun enableContinue through
		// intervalAdded and intervalRemoved.
		mTargetSubVarList.getModel().addListDataListener(this);

		// Repeated Arrow button.
		ArrowButton jbutRep = new ArrowButton(SpssArrowButton.ButtonOrientation.right);
		jbutRep.setVarMoveHandler(mVarMoveHandler);
		mTabOrder.add(jbutRep);
		i = 10;
		gridbagconstraints.weightx = 0.0D;
		gridbagconstraints.weighty = 0.0D;
		gridbagconstraints.fill = 0;
		DialogUtil.addUsingGBL(jpanel, jbutRep, gridbagconstraints, 1, 6, 1, 1, i,
			insets2);

		// init Repeated Variable list.
		JLabel jlabel4 = DialogUtil.createLabel(this, "IDS_REPEATED");
		jlabel4.setLabelFor(mTargetRepVarList);
		gridbagconstraints.weightx = 1.0D;
		gridbagconstraints.weighty = 0.0D;
		i = 23;
		gridbagconstraints.fill = 2;
		DialogUtil.addUsingGBL(jpanel, jlabel4, gridbagconstraints, 2, 5, 1, 1, i,
			insets3);
		JScrollPane jscrollpane3 = new JScrollPane(mTargetRepVarList);
		mTargetRepVarList.setMinimumSize(new Dimension(DialogUtil.getVarListWidth(),
				mTargetRepVarList.getFixedCellHeight() * 5 + 2));
		jscrollpane3.setPreferredSize(mTargetRepVarList.getMinimumSize());
		i = 23;
		gridbagconstraints.weightx = 1.0D;
		gridbagconstraints.weighty = 1.0D;
		gridbagconstraints.fill = 1;
		// Repeated-list changes drive the combo, the spatial controls and Continue through the
		// ListDataListener methods.
		mTargetRepVarList.getModel().addListDataListener(this);
		DialogUtil.addUsingGBL(jpanel, jscrollpane3, gridbagconstraints, 2, 6, 1, 1, i,
			null);

		// Spatial arrow set up.
		mTabOrder.add(mSpatialArrowButton);
		i = 10;
		gridbagconstraints.weightx = 0.0D;
		gridbagconstraints.weighty = 0.0D;
		gridbagconstraints.fill = 0;
		DialogUtil.addUsingGBL(jpanel, mSpatialArrowButton, gridbagconstraints, 1, 8, 1, 1,
			i, insets2);

		// Spatial Target List.
		JLabel jlabel5 = DialogUtil.createLabel(this, "IDS_SPATIAL_COV_COORD");
		jlabel5.setLabelFor(mTargetSpatialVarList);
		gridbagconstraints.weightx = 1.0D;
		gridbagconstraints.weighty = 0.0D;
		i = 23;
		gridbagconstraints.fill = 2;
		DialogUtil.addUsingGBL(jpanel, jlabel5, gridbagconstraints, 2, 7, 1, 1, i,
			insets3);
		JScrollPane jscrollpane4 = new JScrollPane(mTargetSpatialVarList);
		mTargetSpatialVarList.setMinimumSize(new Dimension(DialogUtil.getVarListWidth(),
				mTargetSpatialVarList.getFixedCellHeight() * 5 + 2));
		jscrollpane4.setPreferredSize(mTargetSpatialVarList.getMinimumSize());
		i = 23;
		gridbagconstraints.weightx = 1.0D;
		gridbagconstraints.weighty = 1.0D;
		gridbagconstraints.fill = 1;
		// Spatial-list changes rerun the same checks, which keeps the spatial arrow state in line
		// with the list.
		mTargetSpatialVarList.getModel().addListDataListener(this);
		DialogUtil.addUsingGBL(jpanel, jscrollpane4, gridbagconstraints, 2, 8, 1, 1, i,
			null);

		// Setup repeated covar type combo box.
		JPanel jpanel2 = new JPanel(new GridBagLayout());
		JLabel jlabel6 = DialogUtil.createLabel(this, "IDS_REP_COVAR_TYPE");
		jlabel6.setLabelFor(mCoVarCombo);
		gridbagconstraints.weightx = 0.0D;
		Insets insets6 = DialogUtil.getStandardControlInsets();
		DialogUtil.addUsingGBL(jpanel2, jlabel6, gridbagconstraints, 0, 0, 1, 1, i,
			new Insets(j, insets6.left, insets6.bottom,
				insets6.right));
		gridbagconstraints.weightx = 1.0D;
		gridbagconstraints.weighty = 0.0D;
		Insets insets7 = new Insets(j, insets6.left, insets6.bottom, 0);
		DialogUtil.addUsingGBL(jpanel2, mCoVarCombo, gridbagconstraints, 1, 0, 1, 1, i,
			insets7);
		// The combo row sits at grid row 9, below all lists, and spans three columns.
		DialogUtil.addUsingGBL(jpanel, jpanel2, gridbagconstraints, 0, 9, 3, 1, i, null);
		// Each arrow is registered with the source list facing right and its own target facing
		// left.
		jbutSubject.registerVariableList(mSrcVarList, SpssArrowButton.ButtonOrientation.right);
		jbutRep.registerVariableList(mSrcVarList, SpssArrowButton.ButtonOrientation.right);
		jbutSubject.registerVariableList(mTargetSubVarList, SpssArrowButton.ButtonOrientation.left);
		jbutRep.registerVariableList(mTargetRepVarList, SpssArrowButton.ButtonOrientation.left);
	}

	/**
	 * Each list is cloned element by element, so later edits to the lists do not touch the saved
	 * arrays. If a clone throws, the message is traced and that slot stays null. An empty list
	 * stores a zero-length array.
	 */
	private void saveVariables() {

        // Saved the selected variables
        VarListModel model = mTargetSubVarList.getModel();
        int targetListItems  = model.getSize();
        ISpssVariable[] sub_VL = new ISpssVariable[targetListItems];
        for (int i = 0; i < targetListItems; i++) {
            ISpssVariable var = model.getElementAt(i);
            try {
                sub_VL[i] = var.clone();
            }
            catch (CloneNotSupportedException cle) {
                TraceSettings.trace(cle.getMessage());
            }
        }
        getDialogDataModel().putVarArray(SUBJECT_VARIABLE_LIST_KEY, sub_VL);

        model = mTargetRepVarList.getModel();
        targetListItems  = model.getSize();
        ISpssVariable[] repeat_VL = new ISpssVariable[targetListItems];
        for (int i = 0; i < targetListItems; i++) {
            ISpssVariable var = model.getElementAt(i);
            try {
                repeat_VL[i] = var.clone();
            }
            catch (CloneNotSupportedException cle) {
                TraceSettings.trace(cle.getMessage());
            }
        }

        getDialogDataModel().putVarArray(REPEATED_VARIABLE_LIST_KEY, repeat_VL);

        // The spatial array is stored only while the spatial list is enabled, meaning repeated
        // variables are present and a spatial type is chosen; otherwise null is stored under the
        // key.
        if(mTargetSpatialVarList.isEnabled()) {
            model = mTargetSpatialVarList.getModel();
            targetListItems  = model.getSize();
            ISpssVariable[] spatial_VL = new ISpssVariable[targetListItems];
            for (int i = 0; i < targetListItems; i++) {
                ISpssVariable var = model.getElementAt(i);
                try {
                    spatial_VL[i] = var.clone();
                }
                catch (CloneNotSupportedException cle) {
                    TraceSettings.trace(cle.getMessage());
                }
            }
            getDialogDataModel().putVarArray(SPATIAL_VARIABLE_LIST_KEY, spatial_VL);
        }
        else
        {
            getDialogDataModel().putVarArray(SPATIAL_VARIABLE_LIST_KEY, null);
        }
	}

    // Establishes the tab traversal order.
    private void setTabPolicy() {

        // Source list tab sequence has already been set.
        // Now set the target lists in order of vertical z order.
        mTabOrder.add(mTargetSubVarList);
        mTabOrder.add(mTargetRepVarList);
        mTabOrder.add(mTargetSpatialVarList);
        mTabOrder.add(mCoVarCombo);
        // Command buttons are appended in their panel order after the combo, so Tab moves from the
        // combo to the buttons.
        int count = mCmdButtonPanel.getComponentCount();
        for (int i = 0; i < count; i++) {
            mTabOrder.add(mCmdButtonPanel.getComponent(i));
        }

        DialogFocusTraversalPolicy policy = new DialogFocusTraversalPolicy(mTabOrder, false);
        setFocusTraversalPolicy(policy);
    }

    private void clearModel() {
        // Persisted main-dialog data is keyed by dataset id. With no designated data-editor
        // window, that step is skipped and only the in-memory model is cleared.
        SpssFrame dataFrame = SpssFrameMgr.getSpssFrameMgr().getDesignatedWindow(DocType.DE_DOC);
        if (dataFrame != null) {
            LocallyUniqueId id = ((DataFrame)dataFrame).getDatasetId();
            ProcedureDlgMgr.getMgr().removePersistenceData(id, "analyze_mixed");
        }

        // mMainDlgModel is null only before initVars has run.
        if (mMainDlgModel != null) {
            mMainDlgModel.clear();
        }
    }

    /*
     * Do some dymanic validation.
     * If the spatial list is activated but is left empty.
     */
    private boolean doValidation() {
        boolean flag = true;
        // Fails only when the spatial list is enabled but empty. An enabled list requires repeated
        // variables and a spatial covariance type, so that choice needs coordinates.
        if (mTargetSpatialVarList.isEnabled() && mTargetSpatialVarList.getModel().getSize() == 0) {
            flag = false;
        }
        return flag;
    }

    private boolean isSpatialCovType() {
        boolean result = false;
        // Requiring the combo to be enabled makes this false whenever the repeated list is empty,
        // whatever type is shown.
        if (mCoVarCombo.isEnabled() && mCoVarCombo.getSelectedIndex() >= 16) {
            result = true;
        }
        return result;
    }


    /**
     * MixedModelLinearVarMoveHandler is responsible for enforcing business rules
     * related to syntax contraints for statistical procedures and advanced statistics.
     * This handler will be consulted when variables are moved into the target lists.
     */
    private class MixedModelLinearVarMoveHandler implements IVarMoveHandler {
    /**
     * Owner for the information dialogs shown when a move is refused.
     */
    private BaseDialog mParent;

    public MixedModelLinearVarMoveHandler(BaseDialog parent) {
        mParent = parent;
    }

    /**
     * Returns false to refuse a move after telling the user why. Dependent-variable matches are
     * checked before residual-weight matches, and only one message is shown. Destination rules run
     * only if those pass: spatial needs all non-string variables, and subject must not reuse
     * repeated or enabled-spatial variables. A null identifier accepts every move.
     */
    public boolean preMoveVariables(ISpssVariable[] movees, VariableList listList) {
        boolean isValid = true;
        String dest = listList.getIdentifier();
        if (dest != null) {
            ISpssVariable[] array  = null;
            ISpssVariable[] varWts = null;
            // The dependent and weight checks are skipped when no main-dialog model exists.
            if (mMainDlgModel != null) {
                array = mMainDlgModel.getVarArray("IDS_DEPENDENT_VAR");
                varWts = mMainDlgModel.getVarArray("IDS_RESIDUAL_WEIGHT");
                if (checkVars(movees, array)) {
                    SpssAlertOptionPane.showInformationMessageDialog(
                        mParent, getResString("ERR_DEPENDENT_VALUE_MSG"),VersionInfo.getAppVersionString());
                    isValid = false;
                }
                else if (checkVars(movees, varWts)) {

                    SpssAlertOptionPane.showInformationMessageDialog(
                        mParent, getResString("ERR_WEIGHT_VALUE_MSG"), VersionInfo.getAppVersionString());
                    isValid = false;
                }
            }

            if (isValid && dest.equals(SPATIAL_TARGET_LIST_KEY))
            {
                if(!isNumericVar(movees))
                {
                    SpssAlertOptionPane.showInformationMessageDialog(
                        mParent, getResString("ERR_WEIGHT_VALUE_MSG"),VersionInfo.getAppVersionString());
                    isValid = false;
                }
            }
            else if (isValid && dest.equals(SUBJECT_TARGET_LIST_KEY) && isUsedByRepeatOrSpatial(movees)) {
               String errorMsg = getResString("ERR_USED_SUBJECT_MSG");
               SpssAlertOptionPane.showInformationMessageDialog(
                   mParent, errorMsg, VersionInfo.getAppVersionString());
               isValid = false;
            }
        }
        return isValid;
    }

    /**
     * Matches by getId equality, not object identity. A null target array or empty source gives
     * false. Example: source [a, b] against target [b] finds b on the second outer pass and
     * returns true. The break leaves only the inner loop, but the flag stays true.
     */
    private boolean checkVars(ISpssVariable[] source, ISpssVariable[] target ) {
        boolean isInArray = false;
        int sourceSize = source.length;
        if (null != target) {
            for (int i = 0; i < sourceSize; i++) {
                ISpssVariable element1 = source[i];
                for (ISpssVariable element2 : target) {
                    if (element1.getId().equals(element2.getId())) {
                        isInArray = true;
                        break;
                    }
                }
           }
        }
        return isInArray;
    }

    /**
     * A single string-format variable makes the whole batch non-numeric; an empty batch counts as
     * numeric.
     */
    private boolean isNumericVar(ISpssVariable[] movees)
    {
        boolean rv = true;
        for(int i = 0; i < movees.length; i++) {
            if(movees[i].getFormat().getFormatType().isStringFormat()) {
                rv = false;
                break;
            }
        }
        return rv;
    }

    /**
     * Membership in the spatial list counts only while it is enabled, so variables left in a
     * disabled spatial list do not block a subject move.
     */
    private boolean isUsedByRepeatOrSpatial(ISpssVariable[] movees)
    {
        boolean rv = false;
        for(int i = 0; i < movees.length; i++) {
            ISpssVariable var = movees[i];
            // findElementIndex returns a non-negative index when the variable is already in the
            // repeated list.
            if (mTargetRepVarList.getModel().findElementIndex(var) >= 0) {
                rv = true;
                break;
            }

            if (mTargetSpatialVarList.isEnabled()) {
                if (mTargetSpatialVarList.getModel().findElementIndex(var) >= 0) {
                    rv = true;
                    break;
                }
            }
        }
        return rv;
    }

 } //end class MixedModelLinearVarMoveHandler
} //end class MixedModelLinearDlg
