/*
 * Lists (OVERALL) and the fixed-model terms made only of the main dialog's factors. The user moves
 * these terms into a display list. Each displayed term's reference category and custom value are
 * held in two lists parallel to mTarget. mShownTarget records which entry the radios and text
 * field currently show. keepReference writes the controls back into that entry and must run before
 * the shown index changes or the lists shrink. saveState packs the lists into the settings model,
 * and loadState rebuilds them.
 */
package com.qualara.java_client.ui.dialogs.adv_stats.mixed_models;

import com.qualara.java_client.core.common.VersionInfo;
import com.qualara.java_client.ui.controls.SpssButtonGroup;
import com.qualara.java_client.ui.dialogs.adv_stats.GLMBaseDlg;
import com.qualara.java_client.ui.dialogs.common.BaseSubDialog;
import com.qualara.java_client.ui.dialogs.common.DialogDataModel;
import com.qualara.java_client.ui.dialogs.common.DialogUtil;
import com.qualara.java_client.ui.dialogs.common.SpssAlertOptionPane;
import com.qualara.java_client.ui.dialogs.common.actions.ComboboxAction;
import com.qualara.java_client.ui.dialogs.common.actions.ToggleButtonAction;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The EM Means subdialog of linear mixed models: the terms whose estimated marginal means are
 * displayed ((OVERALL) and the fixed model's terms made of factors only), whether main effects
 * are compared, the confidence interval adjustment (LSD, Bonferroni, Sidak) and, for each term
 * displayed, its reference category (none, first, last or a custom value). The main dialog
 * writes one /EMMEANS=TABLES subcommand per term displayed.
 */
public class MixedModelEMMeans extends BaseSubDialog implements ItemListener, ListSelectionListener
{
	private static final long serialVersionUID = 1L;

	static final String SOURCE_KEY = "IDS_EMMEANS_SOURCE_LIST";
	static final String TARGET_KEY = "IDS_EMMEANS_TARGET_LIST";
	static final String COMPARE_KEY = "IDS_COMPARE_MAIN_EFFECTS";
	static final String ADJUST_KEY = "IDS_CONFIDENCE_INTERVAL_ADJUST";
	/**
	 * Keys under which saveState stores the per-term reference categories and the packed custom
	 * values.
	 */
	static final String RADIO_VALUES_KEY = "EMMEANS_RADIO_VALUES_KEY";
	static final String CUSTOM_VALUES_KEY = "EMMEANS_CUSTOM_VALUES_KEY";

	/** The reference category of a term: 1 none, 2 first, 3 last, 4 a custom value. */
	static final int NONE = 1, FIRST = 2, LAST = 3, CUSTOM = 4;

	private final DefaultListModel<Object> mSource = new DefaultListModel<Object>();
	/**
	 * mTarget, mReferences and mCustomValues always have the same length, and index i of each
	 * describes the same displayed term.
	 */
	private final DefaultListModel<Object> mTarget = new DefaultListModel<Object>();
	private final JList<Object> mSourceList = new JList<Object>(mSource);
	private final JList<Object> mTargetList = new JList<Object>(mTarget);
	private final List<Integer> mReferences = new ArrayList<Integer>();
	private final List<String> mCustomValues = new ArrayList<String>();
	private final JCheckBox mCompareCheck;
	private final JComboBox<String> mAdjustCombo;
	private final JRadioButton[] mReferenceRadios = new JRadioButton[4];
	private final JTextField mCustomField = new JTextField(8);
	/**
	 * Index into mTarget of the term whose reference the radios show, or -1 when none is shown.
	 */
	private int mShownTarget = -1;

	public MixedModelEMMeans(MixedModelMainDlg dlg)
	{
		super(dlg, dlg.getResString("IDS_MIXED_MODEL_EM_MEANS_TITLE"), true);
		mCompareCheck = new JCheckBox(new ToggleButtonAction(this, COMPARE_KEY));
		mAdjustCombo = new JComboBox<String>(new String[] { getResString("IDS_COMBO_LSD_NONE"),
			getResString("IDS_COMBO_BONFERRONI"), getResString("IDS_COMBO_SIDAK") });
		mAdjustCombo.setAction(new ComboboxAction(this, ADJUST_KEY));
		String[] radioKeys = { "IDS_NONE_RADIO", "IDS_FIRST_RADIO", "IDS_LAST_RADIO", "IDS_CUSTOM_RADIO" };
		SpssButtonGroup group = new SpssButtonGroup();
		JPanel reference = new JPanel(new GridBagLayout());
		reference.setBorder(BorderFactory.createTitledBorder(getResString("IDS_REFERENCE_CATEGORY_BORDER")));
		GridBagConstraints gbc = new GridBagConstraints();
		for (int i = 0; i < radioKeys.length; i++)
		{
			mReferenceRadios[i] = new JRadioButton(getResString(radioKeys[i]));
			group.add(mReferenceRadios[i]);
			mReferenceRadios[i].addItemListener(this);
			DialogUtil.addUsingGBL(reference, mReferenceRadios[i], gbc, 0, i, 1, 1, GridBagConstraints.LINE_START, null);
		}
		DialogUtil.addUsingGBL(reference, new JLabel(getResString("IDS_VALUE_TEXTFIELD")), gbc, 1, 3, 1, 1, GridBagConstraints.LINE_START, new Insets(0, 10, 0, 5));
		DialogUtil.addUsingGBL(reference, mCustomField, gbc, 2, 3, 1, 1, GridBagConstraints.LINE_START, null);
		mCompareCheck.addItemListener(this);
		mTargetList.addListSelectionListener(this);

		MixedModelMainDlg main = dlg;
		// OVERALL is always the first source entry, whatever the fixed model holds.
		mSource.addElement(MixedModelMainDlg.OVERALL);
		Object fixed = main.getDialogDataModel().getObject(MixedModelFixed.FIXED_MODEL_KEY);
		List<String> factors = GLMBaseDlg.factorNames(main.getFactorsList());
		// MixedModelFixed.saveState stores the fixed model as a LinkedHashSet, so anything else,
		// or nothing stored, leaves only (OVERALL).
		if (fixed instanceof LinkedHashSet)
		{
			for (Object term : (LinkedHashSet<?>)fixed)
			{
				// Splitting on '*', '(' and ')' yields the term's variable names: "a(b*c)" gives
				// a, b and c. The term is offered only if every name is a factor, so a term
				// holding a covariate is skipped.
				if (factors.containsAll(Arrays.asList(term.toString().split("\\*|\\(|\\)"))))
				{
					mSource.addElement(term);
				}
			}
		}

		JButton toTarget = new JButton(">");
		toTarget.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				for (Object term : mSourceList.getSelectedValuesList())
				{
					// A term already displayed is not added twice. Each new term starts at NONE
					// with an empty value so the three lists stay the same length.
					if (!mTarget.contains(term))
					{
						keepReference();
						mTarget.addElement(term);
						mReferences.add(Integer.valueOf(NONE));
						mCustomValues.add("");
					}
				}
				// Selecting the last entry fires valueChanged, which loads that term's reference
				// into the radios.
				mTargetList.setSelectedIndex(mTarget.getSize() - 1);
			}
		});
		JButton fromTarget = new JButton("<");
		fromTarget.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// The shown term's settings are saved before any removal. mShownTarget is then
				// cleared so that selection events fired by the removals cannot write the radios
				// into a shifted index.
				keepReference();
				int[] selected = mTargetList.getSelectedIndices();
				mShownTarget = -1;
				// Removing from the highest selected index down keeps the lower indices valid. For
				// example, selected [1, 3] removes 3 and then 1. remove(int) removes by position,
				// not by value.
				for (int i = selected.length - 1; i >= 0; i--)
				{
					mTarget.remove(selected[i]);
					mReferences.remove(selected[i]);
					mCustomValues.remove(selected[i]);
				}
				updateEnabled();
			}
		});

		JPanel lists = new JPanel(new GridBagLayout());
		lists.setBorder(BorderFactory.createTitledBorder(getResString("IDS_EM_MEANS_LIST_PANEL_BORDER")));
		Dimension size = new Dimension(DialogUtil.getVarListWidth(), 120);
		JScrollPane sourcePane = new JScrollPane(mSourceList);
		sourcePane.setPreferredSize(size);
		JScrollPane targetPane = new JScrollPane(mTargetList);
		targetPane.setPreferredSize(size);
		JPanel moves = new JPanel(new GridBagLayout());
		DialogUtil.addUsingGBL(moves, toTarget, gbc, 0, 0, 1, 1, GridBagConstraints.CENTER, new Insets(0, 5, 3, 5));
		DialogUtil.addUsingGBL(moves, fromTarget, gbc, 0, 1, 1, 1, GridBagConstraints.CENTER, new Insets(0, 5, 0, 5));
		gbc = new GridBagConstraints();
		DialogUtil.addUsingGBL(lists, new JLabel(getResString("IDS_FACTORS_AND_INTERACTION")), gbc, 0, 0, 1, 1, GridBagConstraints.LINE_START, null);
		DialogUtil.addUsingGBL(lists, new JLabel(getResString("IDS_DISPLAY_MEANS")), gbc, 2, 0, 1, 1, GridBagConstraints.LINE_START, null);
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 1;
		gbc.weighty = 1;
		DialogUtil.addUsingGBL(lists, sourcePane, gbc, 0, 1, 1, 1, GridBagConstraints.CENTER, null);
		DialogUtil.addUsingGBL(lists, targetPane, gbc, 2, 1, 1, 1, GridBagConstraints.CENTER, null);
		gbc.fill = GridBagConstraints.NONE;
		gbc.weightx = 0;
		DialogUtil.addUsingGBL(lists, moves, gbc, 1, 1, 1, 1, GridBagConstraints.CENTER, null);
		gbc.fill = GridBagConstraints.HORIZONTAL;
		DialogUtil.addUsingGBL(lists, mCompareCheck, gbc, 2, 2, 1, 1, GridBagConstraints.LINE_START, null);
		DialogUtil.addUsingGBL(lists, new JLabel(getResString(ADJUST_KEY)), gbc, 2, 3, 1, 1, GridBagConstraints.LINE_START, null);
		DialogUtil.addUsingGBL(lists, mAdjustCombo, gbc, 2, 4, 1, 1, GridBagConstraints.LINE_START, null);

		gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 1;
		gbc.weighty = 1;
		DialogUtil.addUsingGBL(getViewPanel(), lists, gbc, 0, 0, 1, 1, GridBagConstraints.FIRST_LINE_START, new Insets(0, 0, 5, 0));
		gbc.weighty = 0;
		DialogUtil.addUsingGBL(getViewPanel(), reference, gbc, 0, 1, 1, 1, GridBagConstraints.FIRST_LINE_START, null);
		updateEnabled();
		pack();
		setLocationRelativeTo(getParent());
	}

	public String getDialogHelpID()
	{
		return "idh_mixl_emm";
	}

	/** Keeps the reference category the radios show for the term shown. */
	private void keepReference()
	{
		// The bounds check covers a shown index left behind after entries were removed.
		if (mShownTarget >= 0 && mShownTarget < mReferences.size())
		{
			for (int i = 0; i < mReferenceRadios.length; i++)
			{
				if (mReferenceRadios[i].isSelected())
				{
					// Radio i maps to the code NONE + i: radio 0 gives 1 (none) and radio 3 gives
					// 4 (custom).
					mReferences.set(mShownTarget, Integer.valueOf(NONE + i));
				}
			}
			// The trimmed text is kept for every term, whether or not its reference is custom.
			mCustomValues.set(mShownTarget, mCustomField.getText().trim());
		}
	}

	public void valueChanged(ListSelectionEvent e)
	{
		// Only the final selection of a drag or multi-step change is handled.
		if (e.getValueIsAdjusting())
		{
			return;
		}
		// The outgoing term is saved before mShownTarget moves to the new selection.
		keepReference();
		mShownTarget = mTargetList.getSelectedIndex();
		if (mShownTarget >= 0)
		{
			// The stored code minus NONE gives back the radio index. Selecting the radio fires
			// itemStateChanged, which refreshes the enabling.
			mReferenceRadios[mReferences.get(mShownTarget).intValue() - NONE].setSelected(true);
			mCustomField.setText(mCustomValues.get(mShownTarget));
		}
		updateEnabled();
	}

	public void itemStateChanged(ItemEvent e)
	{
		updateEnabled();
	}

	/**
	 * The comparison settings are enabled while main effects are compared; the reference category
	 * while a main effect (a term without '*', not (OVERALL)) is selected.
	 */
	private void updateEnabled()
	{
		boolean compare = mCompareCheck.isSelected();
		mAdjustCombo.setEnabled(compare);
		// The shown index may point past the end of the list after removals, so it is checked
		// against the current size.
		Object shown = mShownTarget >= 0 && mShownTarget < mTarget.getSize() ? mTarget.getElementAt(mShownTarget) : null;
		// The reference radios need the comparison check box on. For example, "a" enables them,
		// while "a*b" and (OVERALL) do not. Only '*' is looked for.
		boolean mainEffect = compare && shown != null && !MixedModelMainDlg.OVERALL.equals(shown) && shown.toString().indexOf('*') < 0;
		for (JRadioButton radio : mReferenceRadios)
		{
			radio.setEnabled(mainEffect);
		}
		// The value field is editable only while the custom radio is chosen.
		mCustomField.setEnabled(mainEffect && mReferenceRadios[CUSTOM - NONE].isSelected());
	}

	/** A custom reference category needs its value. */
	public boolean continuePressed()
	{
		keepReference();
		for (int i = 0; i < mReferences.size(); i++)
		{
			// The first term with a custom reference and an empty value stops Continue. Selecting
			// that term shows its empty field, focus moves there, and false keeps the dialog open.
			if (mReferences.get(i).intValue() == CUSTOM && mCustomValues.get(i).length() == 0)
			{
				SpssAlertOptionPane.showWarningMessageDialog(this, getResString("ERR_EMMEANS_BAD_VALUE_MSG"),
					VersionInfo.getAppVersionString());
				mTargetList.setSelectedIndex(i);
				mCustomField.requestFocusInWindow();
				return false;
			}
		}
		return true;
	}

	/**
	 * Keeps the terms (source and displayed), and one reference category per term displayed with
	 * the custom values in the order of the terms that have one.
	 */
	protected boolean saveState(DialogDataModel model)
	{
		boolean ok = super.saveState(model);
		if (ok)
		{
			keepReference();
			// Only custom references carry values into the model, in display order. For example,
			// references [1, 4, 2, 4] with values ["", "x", "", "y"] store ["x", "y"].
			List<String> custom = new ArrayList<String>();
			for (int i = 0; i < mReferences.size(); i++)
			{
				if (mReferences.get(i).intValue() == CUSTOM)
				{
					custom.add(mCustomValues.get(i));
				}
			}
			model.putArray(SOURCE_KEY, mSource.toArray());
			model.putArray(TARGET_KEY, mTarget.toArray());
			model.putArray(RADIO_VALUES_KEY, mReferences.toArray());
			model.putArray(CUSTOM_VALUES_KEY, custom.toArray());
			model.putBoolean(COMPARE_KEY, mCompareCheck.isSelected());
		}
		return ok;
	}

	protected void loadState(DialogDataModel model)
	{
		super.loadState(model);
		// Clearing mShownTarget first stops the selection event fired by clear() from writing the
		// radios into a stale entry.
		mShownTarget = -1;
		mTarget.clear();
		mReferences.clear();
		mCustomValues.clear();
		Object[] targets = model.getArray(TARGET_KEY);
		Object[] references = model.getArray(RADIO_VALUES_KEY);
		Object[] custom = model.getArray(CUSTOM_VALUES_KEY);
		// c walks the packed custom values and advances only for CUSTOM entries, mirroring how
		// saveState packed them.
		int c = 0;
		for (int i = 0; targets != null && i < targets.length; i++)
		{
			// A missing or non-Integer stored reference falls back to NONE.
			Integer reference = references != null && i < references.length && references[i] instanceof Integer
				? (Integer)references[i] : Integer.valueOf(NONE);
			// c advances even for a term dropped below, so the following custom values stay
			// aligned with their terms.
			String value = reference.intValue() == CUSTOM && custom != null && c < custom.length ? custom[c++].toString() : "";
			// a term no longer in the fixed model is not displayed
			if (mSource.contains(targets[i]))
			{
				mTarget.addElement(targets[i]);
				mReferences.add(reference);
				mCustomValues.add(value);
			}
		}
		// Nothing is selected after loading, so the reference radios start disabled.
		updateEnabled();
	}
}
