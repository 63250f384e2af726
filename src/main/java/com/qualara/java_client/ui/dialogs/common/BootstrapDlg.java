/*
 * Runs the bootstrap subdialog and writes the bootstrap syntax that wraps a procedure's command.
 * Each control is bound to a key, either through its action or through DialogUtil. The inherited
 * recursion stores the controls' values by those keys, and saveState gathers them into a nested
 * settings object under DIALOG_KEY. loadState rebuilds the controls from that nested object, or
 * leaves the constructor defaults where there is none. The static helpers read the same nested
 * object with no dialog instance, so the procedure dialog can check it and write syntax.
 * getBootstrapSyntax goes before the procedure's command and getRestoreSyntax after it. Both test
 * the same two flags, so PRESERVE and RESTORE stay paired.
 */
package com.qualara.java_client.ui.dialogs.common;

import com.qualara.java_client.core.common.LocallyUniqueId;
import com.qualara.java_client.core.common.VersionInfo;
import com.qualara.java_client.core.documents.data.DataMgr;
import com.qualara.java_client.core.documents.data.dictionary.ISpssDataSrc;
import com.qualara.java_client.core.documents.data.dictionary.ISpssVariable;
import com.qualara.java_client.ui.controls.ArrowButton;
import com.qualara.java_client.ui.controls.SpssArrowButton;
import com.qualara.java_client.ui.controls.SrcVariableList;
import com.qualara.java_client.ui.controls.TargetVariableList;
import com.qualara.java_client.ui.controls.VariableList;
import com.qualara.java_client.ui.dialogs.common.actions.ToggleButtonAction;
import com.qualara.java_client.ui.dialogs.common.res.CommonDlgResBundle;
import com.qualara.java_client.ui.resources.ResUtil;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * The Bootstrap subdialog of a procedure: whether the procedure runs under bootstrapping, the
 * number of samples, an optional seed of the Mersenne Twister, the confidence intervals (level,
 * percentile or BCa) and simple or stratified sampling (with its strata variables). Its settings
 * are kept in a settings object of their own under DIALOG_KEY in the procedure's settings;
 * getBootstrapSyntax writes the BOOTSTRAP command that goes before the procedure's command and
 * getRestoreSyntax what goes after it.
 */
public class BootstrapDlg extends BaseSubDialog implements ItemListener
{
	private static final long serialVersionUID = 1L;

	/** The key of the bootstrap settings in the procedure's settings. */
	public static final String DIALOG_KEY = "BOOTSTRAP_DIALOG_KEY";

	/**
	 * These keys name settings in the nested model and are shared with the static helpers, so
	 * renaming one orphans settings already kept. NUM_SAMPLES_KEY, SEED_KEY, CONF_LEVEL_KEY and
	 * STRATA_KEY also fetch label texts.
	 */
	static final String PERFORM_KEY = "IDS_COMMON_BOOTSTRAP_PERFORM_BOOTSTRAP";
	static final String NUM_SAMPLES_KEY = "IDS_COMMON_BOOTSTRAP_NUM_SAMPLES_LABEL";
	static final String SET_SEED_KEY = "IDS_COMMON_BOOTSTRAP_SET_SEED_CHECK";
	static final String SEED_KEY = "IDS_COMMON_BOOTSTRAP_SEED_LABEL";
	static final String CONF_LEVEL_KEY = "IDS_COMMON_BOOTSTRAP_CONF_LEVEL_LABEL";
	static final String PERCENTILE_KEY = "IDS_COMMON_BOOTSTRAP_PERCENTILE";
	static final String BCA_KEY = "IDS_COMMON_BOOTSTRAP_BCA";
	static final String SIMPLE_KEY = "IDS_COMMON_BOOTSTRAP_SIMPLE_METHOD";
	static final String STRATIFIED_KEY = "IDS_COMMON_BOOTSTRAP_STRATIFIED_METHOD";
	static final String STRATA_KEY = "IDS_COMMON_BOOTSTRAP_STRATA_VARIABLE_LABEL";

	/**
	 * This is the variable name looked up by isCurrentDatasetInMIMode.
	 */
	private static final String IMPUTATION_VARIABLE = "Imputation_";

	private JCheckBox mPerformCheck;
	private JTextField mNumSamplesField;
	private JCheckBox mSeedCheck;
	private JTextField mSeedField;
	private JTextField mConfLevelField;
	private JRadioButton mPercentileRadio;
	private JRadioButton mBcaRadio;
	private JRadioButton mSimpleRadio;
	private JRadioButton mStratifiedRadio;
	private SrcVariableList mSrcVarList;
	private TargetVariableList mStrataList;
	private ArrowButton mStrataArrow;

	public BootstrapDlg(BaseProcedureDialog dlg)
	{
		// The title is passed as null and set on the next line, from the common dialog bundle
		// handed to super.
		super(dlg, null, true, CommonDlgResBundle.getDefaultResourceBundleName(), CommonDlgResBundle.getImageFolder());
		setTitle(getResString("IDS_COMMON_BOOTSTRAPPING_TITLE"));

		mPerformCheck = new JCheckBox(new ToggleButtonAction(this, PERFORM_KEY));
		// The defaults 1000, 2000000 and 95 match the fallbacks in getBootstrapSyntax, so change
		// them together.
		mNumSamplesField = DialogUtil.createTextField(this, NUM_SAMPLES_KEY, "1000");
		mSeedCheck = new JCheckBox(new ToggleButtonAction(this, SET_SEED_KEY));
		mSeedField = DialogUtil.createTextField(this, SEED_KEY, "2000000");
		mConfLevelField = DialogUtil.createTextField(this, CONF_LEVEL_KEY, "95");
		mPercentileRadio = new JRadioButton(new ToggleButtonAction(this, PERCENTILE_KEY));
		mBcaRadio = new JRadioButton(new ToggleButtonAction(this, BCA_KEY));
		DialogUtil.groupButtons(mPercentileRadio, mBcaRadio);
		mSimpleRadio = new JRadioButton(new ToggleButtonAction(this, SIMPLE_KEY));
		mStratifiedRadio = new JRadioButton(new ToggleButtonAction(this, STRATIFIED_KEY));
		DialogUtil.groupButtons(mSimpleRadio, mStratifiedRadio);
		mSrcVarList = new SrcVariableList(VariableList.VarMoveType.eMoveOriginal);
		mSrcVarList.loadFromActiveDataset();
		mStrataList = new TargetVariableList();
		mStrataList.setIdentifier(STRATA_KEY);
		// The arrow is tied to both lists, the source list on one side and the strata list on the
		// other.
		mStrataArrow = new ArrowButton(SpssArrowButton.ButtonOrientation.right);
		mStrataArrow.registerVariableList(mSrcVarList, SpssArrowButton.ButtonOrientation.right);
		mStrataArrow.registerVariableList(mStrataList, SpssArrowButton.ButtonOrientation.left);

		JPanel top = new JPanel(new GridBagLayout());
		DialogUtil.addRow(top, 0, mPerformCheck, null);
		DialogUtil.addRow(top, 1, new JLabel(getResString(NUM_SAMPLES_KEY)), mNumSamplesField);
		DialogUtil.addRow(top, 2, mSeedCheck, null);
		DialogUtil.addRow(top, 3, new JLabel(getResString(SEED_KEY)), mSeedField);

		JPanel conf = DialogUtil.createTitledPanel(this, "IDS_COMMON_BOOTSTRAP_CONF_PANEL_TITLE");
		DialogUtil.addRow(conf, 0, new JLabel(getResString(CONF_LEVEL_KEY)), mConfLevelField);
		DialogUtil.addRow(conf, 1, mPercentileRadio, null);
		DialogUtil.addRow(conf, 2, mBcaRadio, null);

		JPanel sampling = DialogUtil.createTitledPanel(this, "IDS_COMMON_BOOTSTRAP_SAMPLING_PANEL_TITLE");
		DialogUtil.addRow(sampling, 0, mSimpleRadio, null);
		DialogUtil.addRow(sampling, 1, mStratifiedRadio, null);
		JPanel lists = new JPanel(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		// Each list is sized to six rows plus 4 pixels. For example, a cell height of 18 gives a
		// height of 112.
		Dimension listSize = new Dimension(DialogUtil.getVarListWidth(), mSrcVarList.getFixedCellHeight() * 6 + 4);
		JScrollPane srcPane = new JScrollPane(mSrcVarList);
		srcPane.setPreferredSize(listSize);
		JScrollPane strataPane = new JScrollPane(mStrataList);
		strataPane.setPreferredSize(listSize);
		DialogUtil.addUsingGBL(lists, new JLabel(getResString("IDS_COMMON_BOOTSTRAP_VARIABLE_LABLE")), gbc, 0, 0, 1, 1, GridBagConstraints.LINE_START, null);
		DialogUtil.addUsingGBL(lists, new JLabel(getResString(STRATA_KEY)), gbc, 2, 0, 1, 1, GridBagConstraints.LINE_START, null);
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 1;
		gbc.weighty = 1;
		DialogUtil.addUsingGBL(lists, srcPane, gbc, 0, 1, 1, 1, GridBagConstraints.CENTER, null);
		DialogUtil.addUsingGBL(lists, strataPane, gbc, 2, 1, 1, 1, GridBagConstraints.CENTER, null);
		// The constraints object is reused. The arrow's column gets weightx 0, so the two list
		// columns share all extra width. The weights are restored before the list block is added
		// to the sampling panel.
		gbc.fill = GridBagConstraints.NONE;
		gbc.weightx = 0;
		DialogUtil.addUsingGBL(lists, mStrataArrow, gbc, 1, 1, 1, 1, GridBagConstraints.CENTER, DialogUtil.getArrowButtonInsets());
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 1;
		DialogUtil.addUsingGBL(sampling, lists, gbc, 0, 2, 2, 1, GridBagConstraints.CENTER, null);

		gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 1;
		DialogUtil.addUsingGBL(getViewPanel(), top, gbc, 0, 0, 1, 1, GridBagConstraints.FIRST_LINE_START, new Insets(0, 0, 5, 0));
		DialogUtil.addUsingGBL(getViewPanel(), conf, gbc, 0, 1, 1, 1, GridBagConstraints.FIRST_LINE_START, new Insets(0, 0, 5, 0));
		// Only the sampling panel gets weighty 1, so extra height goes to the variable lists. The
		// top and confidence panels keep their preferred height.
		gbc.weighty = 1;
		DialogUtil.addUsingGBL(getViewPanel(), sampling, gbc, 0, 2, 1, 1, GridBagConstraints.FIRST_LINE_START, null);

		// These defaults are set before any listener is attached, so updateEnabled is called
		// explicitly below. loadState may later overwrite them.
		mPercentileRadio.setSelected(true);
		mSimpleRadio.setSelected(true);
		// Listening on the stratified radio is enough. Choosing simple deselects stratified
		// through the button group, which fires its item event.
		mPerformCheck.addItemListener(this);
		mSeedCheck.addItemListener(this);
		mStratifiedRadio.addItemListener(this);
		updateEnabled();
		pack();
		setLocationRelativeTo(getParent());
	}

	public String getDialogHelpID()
	{
		return "idh_bootstrap";
	}

	public void itemStateChanged(ItemEvent e)
	{
		updateEnabled();
	}

	/** Everything but the perform check box is enabled while bootstrapping is on. */
	private void updateEnabled()
	{
		// The seed field needs both check boxes selected. The strata lists and arrow need
		// bootstrapping on and stratified sampling chosen.
		boolean on = mPerformCheck.isSelected();
		mNumSamplesField.setEnabled(on);
		mSeedCheck.setEnabled(on);
		mSeedField.setEnabled(on && mSeedCheck.isSelected());
		mConfLevelField.setEnabled(on);
		mPercentileRadio.setEnabled(on);
		mBcaRadio.setEnabled(on);
		mSimpleRadio.setEnabled(on);
		mStratifiedRadio.setEnabled(on);
		boolean strata = on && mStratifiedRadio.isSelected();
		mSrcVarList.setEnabled(strata);
		mStrataList.setEnabled(strata);
		mStrataArrow.setEnabled(strata);
	}

	/**
	 * With bootstrapping on: a whole number of samples above 0, a seed from 1 to 2000000000 where
	 * one is set, a confidence level from 50 up to 100, and a strata variable for stratified
	 * sampling.
	 */
	public boolean continuePressed()
	{
		// With bootstrapping off nothing is checked, and the fields are stored as typed.
		if (!mPerformCheck.isSelected())
		{
			return true;
		}
		// The checks short-circuit, so only the first bad field warns and takes the focus. The
		// confidence level may be fractional but must stay below 100: 99.5 passes and 100 fails.
		if (!isInRange(mNumSamplesField, 1, Long.MAX_VALUE, true, "ERR_COMMON_BOOTSTRAP_NUM_SAMPLES")
			|| (mSeedCheck.isSelected() && !isInRange(mSeedField, 1, 2000000000, true, "ERR_COMMON_BOOTSTRAP_RANDOM_SEED"))
			|| !isInRange(mConfLevelField, 50, 100, false, "ERR_COMMON_BOOTSTRAP_CONF_LEVEL"))
		{
			return false;
		}
		// The strata check runs only after all the numeric fields have passed.
		if (mStratifiedRadio.isSelected() && mStrataList.getModel().getSize() == 0)
		{
			SpssAlertOptionPane.showWarningMessageDialog(this, getResString("ERR_COMMON_BOOTSTRAP_EMPTY_STRATA_LIST"),
				VersionInfo.getAppVersionString());
			return false;
		}
		return true;
	}

	private boolean isInRange(JTextField field, double min, double max, boolean whole, String errKey)
	{
		boolean ok;
		try
		{
			// The text is trimmed and a comma becomes a point, so "97,5" reads as 97.5. An empty
			// text throws and counts as invalid. "NaN" parses but fails every comparison.
			double value = Double.parseDouble(field.getText().trim().replace(',', '.'));
			// With whole set, max is inclusive and the value must equal its rounding: "1e3" passes
			// as 1000 and "2.5" fails. Otherwise max is exclusive.
			ok = value >= min && (whole ? value <= max : value < max) && (!whole || value == Math.rint(value));
		}
		catch (NumberFormatException e)
		{
			ok = false;
		}
		if (!ok)
		{
			SpssAlertOptionPane.showWarningMessageDialog(this, getResString(errKey), VersionInfo.getAppVersionString());
			field.requestFocusInWindow();
		}
		return ok;
	}

	/**
	 * Keeps the settings in a settings object of their own, under DIALOG_KEY in the procedure's.
	 */
	protected boolean saveState(DialogDataModel model)
	{
		// A fresh model is used on every save, so settings from earlier saves cannot linger. The
		// procedure's entry under DIALOG_KEY is replaced only when the controls saved
		// successfully.
		DialogDataModel bootstrapModel = new DialogDataModel();
		boolean ok = super.saveState(bootstrapModel);
		if (ok)
		{
			// The strata variables are copied from the list model and stored explicitly under
			// STRATA_KEY.
			ISpssVariable[] strata = new ISpssVariable[mStrataList.getModel().getSize()];
			for (int i = 0; i < strata.length; i++)
			{
				strata[i] = mStrataList.getModel().getElementAt(i);
			}
			bootstrapModel.putVarArray(STRATA_KEY, strata);
			model.putObject(DIALOG_KEY, bootstrapModel);
		}
		return ok;
	}

	protected void loadState(DialogDataModel model)
	{
		// Before any Continue there is no nested model, and the controls keep their current
		// values. Cancel calls this method too, which reverts the controls to the last saved
		// settings.
		Object bootstrapModel = model.getObject(DIALOG_KEY);
		if (bootstrapModel instanceof DialogDataModel)
		{
			super.loadState((DialogDataModel)bootstrapModel);
			ISpssVariable[] strata = ((DialogDataModel)bootstrapModel).getVarArray(STRATA_KEY);
			// Both lists are rebuilt: strata is cleared and the source list reloaded. Each stored
			// strata variable is then removed from the source by name, so no variable appears in
			// both lists.
			mStrataList.getModel().removeAll();
			mSrcVarList.loadFromActiveDataset();
			if (strata != null)
			{
				for (ISpssVariable v : strata)
				{
					mStrataList.getModel().addElement(v);
					int[] found = mSrcVarList.getModel().findElementIndexesByName(v.getName());
					// Indexes are removed from the highest down so the lower ones stay valid. For
					// example, with found [2, 5], 5 is removed before 2.
					for (int i = found.length - 1; i >= 0; i--)
					{
						mSrcVarList.getModel().removeElementAt(found[i]);
					}
				}
			}
		}
		updateEnabled();
	}

	/**
	 * The BOOTSTRAP command for the procedure's dependent and independent variables (blank
	 * separated), with PRESERVE and the seed before it where one is set; empty where bootstrapping
	 * is off.
	 */
	public static String getBootstrapSyntax(String dependentList, String independentList, DialogDataModel bootstrapModel)
	{
		// An empty string lets callers concatenate the result without testing it.
		if (bootstrapModel == null || !bootstrapModel.isTrue(PERFORM_KEY))
		{
			return "";
		}
		StringBuffer syntax = SyntaxUtil.startSyntax();
		// PRESERVE is written only when a seed is set, the same condition getRestoreSyntax uses to
		// write RESTORE.
		if (bootstrapModel.isTrue(SET_SEED_KEY))
		{
			syntax.append(SyntaxUtil.getMainCommand("PRESERVE")).append(SyntaxUtil.terminateSyntax());
			// The seed is written as the stored text, or 2000000 where none was stored.
			syntax.append(SyntaxUtil.getMainCommand("SET RNG=MT MTINDEX=")).append(bootstrapModel.getString(SEED_KEY, "2000000"))
				.append(SyntaxUtil.terminateSyntax());
		}
		syntax.append(SyntaxUtil.getMainCommand("BOOTSTRAP")).append("\n");
		syntax.append(SyntaxUtil.getSubCommand("/SAMPLING METHOD="));
		ISpssVariable[] strata = bootstrapModel.getVarArray(STRATA_KEY);
		// Stratified sampling with no strata variables falls back to SIMPLE. Two strata give, for
		// example, "STRATIFIED(STRATA=region sex)".
		if (bootstrapModel.isTrue(STRATIFIED_KEY) && strata != null && strata.length > 0)
		{
			syntax.append("STRATIFIED(STRATA=");
			for (int i = 0; i < strata.length; i++)
			{
				syntax.append(i > 0 ? " " : "").append(strata[i].getName());
			}
			syntax.append(")");
		}
		else
		{
			syntax.append("SIMPLE");
		}
		syntax.append("\n").append(SyntaxUtil.getSubCommand("/VARIABLES TARGET=")).append(dependentList.trim());
		// Runs of whitespace collapse to one blank, so "  age\n income " becomes "age income". An
		// empty list drops INPUT= entirely.
		String inputs = independentList.trim().replaceAll("\\s+", " ");
		if (inputs.length() > 0)
		{
			syntax.append(" INPUT=").append(inputs);
		}
		// The confidence level gets the same comma-to-point change as validation. CITYPE is BCA
		// only when the BCA flag is true, otherwise PERCENTILE.
		syntax.append("\n").append(SyntaxUtil.getSubCommand("/CRITERIA CILEVEL=")).append(bootstrapModel.getString(CONF_LEVEL_KEY, "95").trim().replace(',', '.'));
		syntax.append(" CITYPE=").append(bootstrapModel.isTrue(BCA_KEY) ? "BCA" : "PERCENTILE");
		syntax.append(" NSAMPLES=").append(bootstrapModel.getString(NUM_SAMPLES_KEY, "1000"));
		syntax.append("\n").append(SyntaxUtil.getSubCommand("/MISSING USERMISSING=EXCLUDE"));
		syntax.append(SyntaxUtil.terminateSyntax());
		return syntax.toString();
	}

	/**
	 * What goes after the procedure's command: RESTORE where the bootstrap syntax set a seed
	 * (after its PRESERVE); empty otherwise.
	 */
	public static String getRestoreSyntax(DialogDataModel bootstrapModel)
	{
		// This uses the same condition as the PRESERVE in getBootstrapSyntax, so a RESTORE is
		// never written without a PRESERVE.
		if (bootstrapModel != null && bootstrapModel.isTrue(PERFORM_KEY) && bootstrapModel.isTrue(SET_SEED_KEY))
		{
			return SyntaxUtil.getMainCommand("RESTORE") + SyntaxUtil.terminateSyntax();
		}
		return "";
	}

	/**
	 * Whether the procedure's bootstrap settings ask for stratified sampling with no strata
	 * variable; the user is told so (and that the Bootstrap subdialog opens).
	 */
	public static boolean isStrataVariableListEmpty(BaseProcedureDialog dlg)
	{
		// Without a saved bootstrap model the result is false and no message is shown.
		Object bootstrapModel = dlg.getDialogDataModel().getObject(DIALOG_KEY);
		if (!(bootstrapModel instanceof DialogDataModel))
		{
			return false;
		}
		DialogDataModel model = (DialogDataModel)bootstrapModel;
		ISpssVariable[] strata = model.getVarArray(STRATA_KEY);
		if (model.isTrue(PERFORM_KEY) && model.isTrue(STRATIFIED_KEY) && (strata == null || strata.length == 0))
		{
			// The warning joins two messages: the empty-strata error and its follow-up text.
			SpssAlertOptionPane.showWarningMessageDialog(dlg, ResUtil.getCommonDlgString("ERR_COMMON_BOOTSTRAP_EMPTY_STRATA_LIST")
				+ ResUtil.getCommonDlgString("ERR_COMMON_BOOTSTRAP_EMPTY_STRATA_LIST_MESG2"), VersionInfo.getAppVersionString());
			return true;
		}
		return false;
	}

	/**
	 * Whether the active data set is in multiple imputation mode: split by its Imputation_
	 * variable. Bootstrapping is not offered then.
	 */
	public static boolean isCurrentDatasetInMIMode()
	{
		// With no active document or data source, the result is false.
		LocallyUniqueId id = DataMgr.getDataMgr().getActiveDocumentId();
		ISpssDataSrc src = id == null ? null : DataMgr.getDataMgr().getDataSource(id);
		if (src == null)
		{
			return false;
		}
		int imputation = src.findVarIndex(IMPUTATION_VARIABLE);
		// The guard treats a negative index as meaning no such variable, which ends the loop at
		// once. The result is true only when that variable is one of the split variables.
		for (int i = 0; imputation >= 0 && i < src.getNSplitVars(); i++)
		{
			if (src.getSplitVarIndex(i) == imputation)
			{
				return true;
			}
		}
		return false;
	}
}
