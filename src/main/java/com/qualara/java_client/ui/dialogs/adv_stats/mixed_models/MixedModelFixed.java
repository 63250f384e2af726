package com.qualara.java_client.ui.dialogs.adv_stats.mixed_models;

import com.qualara.java_client.core.common.VersionInfo;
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
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * The Fixed Effects subdialog of linear mixed models: the terms of the fixed model, built from
 * the main dialog's factors and covariates (factorial, main effects, interaction, all 2- to
 * 5-way), whether the intercept is included and the type of the sums of squares (Type III by
 * default). The terms are kept under FIXED_MODEL_LIST_ITEMS_KEY_ as a set; the main dialog writes
 * them as /FIXED.
 */
public class MixedModelFixed extends BaseSubDialog
{
	private static final long serialVersionUID = 1L;

	/**
	 * MixedModelEMMeans reads the fixed model's terms under this same key.
	 */
	static final String FIXED_MODEL_KEY = "FIXED_MODEL_LIST_ITEMS_KEY_";
	static final String INCLUDE_INTERCEPT_KEY = "IDS_INCLUDE_INTERCEPTS";
	static final String SUM_OF_SQUARES_KEY = "IDS_SUM_OF_SQUARES";

	/** The kinds of terms built, in the order of the combo. */
	static final String[] BUILD_TERM_KEYS = { "IDS_MIXED_MODEL_FACTORIAL", "IDS_MIXED_MODEL_MAIN_EFFECTS",
		"IDS_MIXED_MODEL_INTERACTION", "IDS_MIXED_MODEL_2_WAY", "IDS_MIXED_MODEL_3_WAY", "IDS_MIXED_MODEL_4_WAY",
		"IDS_MIXED_MODEL_5_WAY" };

	private final TermsPanel mTerms;

	public MixedModelFixed(MixedModelMainDlg dlg)
	{
		super(dlg, dlg.getResString("IDS_MIXED_MODEL_FIXED_EFFECTS_TITLE"), true);
		mTerms = new TermsPanel(this, GLMBaseDlg.factorNames(dlg.getFactorsList(), dlg.getCovariatesList()), "IDS_");
		mTerms.setBorder(BorderFactory.createTitledBorder(getResString("IDS_FIXED_EFFECTS_BORDER")));

		JCheckBox intercept = new JCheckBox(new ToggleButtonAction(this, INCLUDE_INTERCEPT_KEY));
		intercept.setSelected(true);
		JComboBox<String> sumOfSquares = new JComboBox<String>(new String[] { getResString("IDS_MIXED_MODEL_TYPE_1"),
			getResString("IDS_MIXED_MODEL_TYPE_3") });
		// Index 1 is Type III. It is set before the action is attached, so the default does not go
		// through ComboboxAction.
		sumOfSquares.setSelectedIndex(1);
		sumOfSquares.setAction(new ComboboxAction(this, SUM_OF_SQUARES_KEY));
		JPanel options = new JPanel(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		DialogUtil.addUsingGBL(options, intercept, gbc, 0, 0, 1, 1, GridBagConstraints.LINE_START, new Insets(0, 0, 0, 20));
		DialogUtil.addUsingGBL(options, DialogUtil.createLabel(this, SUM_OF_SQUARES_KEY), gbc, 1, 0, 1, 1, GridBagConstraints.LINE_START, new Insets(0, 0, 0, 5));
		DialogUtil.addUsingGBL(options, sumOfSquares, gbc, 2, 0, 1, 1, GridBagConstraints.LINE_START, null);

		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 1;
		gbc.weighty = 1;
		DialogUtil.addUsingGBL(getViewPanel(), mTerms, gbc, 0, 0, 1, 1, GridBagConstraints.FIRST_LINE_START, new Insets(0, 0, 5, 0));
		gbc.weighty = 0;
		DialogUtil.addUsingGBL(getViewPanel(), options, gbc, 0, 1, 1, 1, GridBagConstraints.FIRST_LINE_START, null);
		pack();
		setLocationRelativeTo(getParent());
	}

	public String getDialogHelpID()
	{
		return "idh_mixl_fixd";
	}

	protected boolean saveState(DialogDataModel model)
	{
		boolean ok = super.saveState(model);
		if (ok)
		{
			// A LinkedHashSet keeps the model's order and each term once. loadState and
			// MixedModelEMMeans accept only this type.
			model.putObject(FIXED_MODEL_KEY, new LinkedHashSet<Object>(mTerms.getTerms()));
		}
		return ok;
	}

	protected void loadState(DialogDataModel model)
	{
		super.loadState(model);
		Object terms = model.getObject(FIXED_MODEL_KEY);
		// Anything but a LinkedHashSet leaves the model empty.
		mTerms.setTerms(terms instanceof LinkedHashSet ? new ArrayList<Object>((LinkedHashSet<?>)terms) : new ArrayList<Object>());
	}

	/**
	 * The terms of a kind (an index of BUILD_TERM_KEYS) made of the variables: factorial (every
	 * combination, smaller ones first), main effects, the interaction of all of them, or every
	 * combination of 2 to 5 of them.
	 */
	static List<String> buildTerms(List<String> names, int kind)
	{
		List<String> terms = new ArrayList<String>();
		if (names.isEmpty())
		{
			return terms;
		}
		// The combo index maps as 0 factorial, 1 main effects, 2 interaction of all the variables,
		// and 3 to 6 the 2- to 5-way terms. kind - 1 gives the size, so kind 3 gives 2.
		switch (kind)
		{
		case 0:
			GLMBaseDlg.addFullFactorial(terms, names);
			break;
		case 1:
			terms.addAll(names);
			break;
		case 2:
			GLMBaseDlg.addCombinations(terms, names, names.size(), 0, "");
			break;
		default:
			GLMBaseDlg.addCombinations(terms, names, kind - 1, 0, "");
			break;
		}
		return terms;
	}

	/**
	 * The variables, the kind of terms to build, and the model's terms; Add builds terms of the
	 * selected variables into the model (each term once), Remove takes the selected terms out.
	 * Below, a nested term is built a variable at a time: the arrow puts the selected variable in
	 * the term where By* or (Within) left room for it ("a*b", "a(b)", "a(b*c)"); Build Term adds the
	 * term once it is complete.
	 */
	static class TermsPanel extends JPanel
	{
		private static final long serialVersionUID = 1L;

		private final JList<String> mVariables;
		private final DefaultListModel<Object> mModel = new DefaultListModel<Object>();
		private final JList<Object> mModelList = new JList<Object>(mModel);
		private final JComboBox<String> mKindCombo = new JComboBox<String>();

		private final BaseSubDialog mDlg;
		private final JTextField mTermField = new JTextField(20);

		/**
		 * @param keyPrefix the start of the texts' keys: "IDS_" (fixed effects) or "IDS_RANDOM_"
		 */
		TermsPanel(BaseSubDialog dlg, List<String> names, String keyPrefix)
		{
			super(new GridBagLayout());
			mDlg = dlg;
			String variablesKey = keyPrefix + "FACT_AND_COVAR";
			String modelKey = keyPrefix + "MODEL";
			mVariables = new JList<String>(names.toArray(new String[0]));
			for (String key : BUILD_TERM_KEYS)
			{
				mKindCombo.addItem(dlg.getResString(key));
			}
			JButton add = new JButton(dlg.getResString("IDS_ADD_BUTTON"));
			add.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// A term already in the model is not added again.
					for (String term : buildTerms(mVariables.getSelectedValuesList(), mKindCombo.getSelectedIndex()))
					{
						if (!mModel.contains(term))
						{
							mModel.addElement(term);
						}
					}
				}
			});
			JButton remove = new JButton(dlg.getResString("IDS_REMOVE_BUTTON"));
			remove.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					for (Object term : mModelList.getSelectedValuesList())
					{
						// removeElement takes out the first equal element; terms are kept once, so
						// that is the term selected.
						mModel.removeElement(term);
					}
				}
			});
			JPanel middle = new JPanel(new GridBagLayout());
			GridBagConstraints gbc = new GridBagConstraints();
			gbc.fill = GridBagConstraints.HORIZONTAL;
			DialogUtil.addUsingGBL(middle, new JLabel(dlg.getResString("IDS_BUILD_TERMS")), gbc, 0, 0, 1, 1, GridBagConstraints.CENTER, new Insets(0, 5, 2, 5));
			DialogUtil.addUsingGBL(middle, mKindCombo, gbc, 0, 1, 1, 1, GridBagConstraints.CENTER, new Insets(0, 5, 5, 5));
			DialogUtil.addUsingGBL(middle, add, gbc, 0, 2, 1, 1, GridBagConstraints.CENTER, new Insets(0, 5, 5, 5));
			DialogUtil.addUsingGBL(middle, remove, gbc, 0, 3, 1, 1, GridBagConstraints.CENTER, new Insets(0, 5, 0, 5));

			Dimension size = new Dimension(DialogUtil.getVarListWidth(), 160);
			JScrollPane variables = new JScrollPane(mVariables);
			variables.setPreferredSize(size);
			JScrollPane model = new JScrollPane(mModelList);
			model.setPreferredSize(size);
			gbc = new GridBagConstraints();
			DialogUtil.addUsingGBL(this, new JLabel(dlg.getResString(variablesKey)), gbc, 0, 0, 1, 1, GridBagConstraints.LINE_START, null);
			DialogUtil.addUsingGBL(this, new JLabel(dlg.getResString(modelKey)), gbc, 2, 0, 1, 1, GridBagConstraints.LINE_START, null);
			gbc.fill = GridBagConstraints.BOTH;
			gbc.weightx = 1;
			gbc.weighty = 1;
			DialogUtil.addUsingGBL(this, variables, gbc, 0, 1, 1, 1, GridBagConstraints.CENTER, null);
			DialogUtil.addUsingGBL(this, model, gbc, 2, 1, 1, 1, GridBagConstraints.CENTER, null);
			gbc.fill = GridBagConstraints.NONE;
			gbc.weightx = 0;
			DialogUtil.addUsingGBL(this, middle, gbc, 1, 1, 1, 1, GridBagConstraints.CENTER, null);

			// The term can be built only through the buttons, which keeps it in the shape that
			// insertPoint and addBuiltTerm expect.
			mTermField.setEditable(false);
			JButton insert = new JButton("\u2193");
			insert.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// Only the first selected variable is inserted.
					if (mVariables.getSelectedValue() != null)
					{
						insertVariable(mVariables.getSelectedValue());
					}
				}
			});
			JButton by = new JButton(dlg.getResString(keyPrefix + "BY_BUTTON"));
			by.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					insertAfterName("*");
				}
			});
			JButton within = new JButton(dlg.getResString(keyPrefix + "WITH_IN_BUTTON"));
			within.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					insertAfterName("()");
				}
			});
			JButton clear = new JButton(dlg.getResString(keyPrefix + "CLEAR_TERM_BUTTON"));
			clear.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					mTermField.setText("");
				}
			});
			JButton build = new JButton(dlg.getResString(keyPrefix + "BUILD_TERM"));
			build.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					addBuiltTerm();
				}
			});
			JPanel nested = new JPanel(new GridBagLayout());
			nested.setBorder(BorderFactory.createTitledBorder(dlg.getResString(keyPrefix + "BUILD_NESTED_TERMS")));
			gbc = new GridBagConstraints();
			DialogUtil.addUsingGBL(nested, insert, gbc, 0, 0, 1, 1, GridBagConstraints.LINE_START, new Insets(2, 2, 2, 5));
			DialogUtil.addUsingGBL(nested, by, gbc, 1, 0, 1, 1, GridBagConstraints.LINE_START, new Insets(2, 0, 2, 5));
			DialogUtil.addUsingGBL(nested, within, gbc, 2, 0, 1, 1, GridBagConstraints.LINE_START, new Insets(2, 0, 2, 5));
			DialogUtil.addUsingGBL(nested, clear, gbc, 3, 0, 1, 1, GridBagConstraints.LINE_START, new Insets(2, 0, 2, 2));
			DialogUtil.addUsingGBL(nested, new JLabel(dlg.getResString(keyPrefix + "BUILD_TERMS_LABEL")), gbc, 0, 1, 1, 1,
				GridBagConstraints.LINE_START, new Insets(2, 2, 2, 5));
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.weightx = 1;
			DialogUtil.addUsingGBL(nested, mTermField, gbc, 1, 1, 2, 1, GridBagConstraints.LINE_START, new Insets(2, 0, 2, 5));
			gbc.fill = GridBagConstraints.NONE;
			gbc.weightx = 0;
			DialogUtil.addUsingGBL(nested, build, gbc, 3, 1, 1, 1, GridBagConstraints.LINE_START, new Insets(2, 0, 2, 2));
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.weightx = 1;
			DialogUtil.addUsingGBL(this, nested, gbc, 0, 2, 3, 1, GridBagConstraints.LINE_START, new Insets(5, 0, 0, 0));
		}

		/** Where the next part goes: before the closing brackets the term ends with. */
		private static int insertPoint(String term)
		{
			int at = term.length();
			// Skips trailing ')'. For "a(b*)" it returns 4, before the ')'; for "a(b)" it returns
			// 3.
			while (at > 0 && term.charAt(at - 1) == ')')
			{
				at--;
			}
			return at;
		}

		/**
		 * Puts the variable in the term where there is room for one (an empty term, or after By* or
		 * (Within)); a variable already in the term is refused.
		 */
		void insertVariable(String name)
		{
			String term = mTermField.getText();
			int at = insertPoint(term);
			// A variable goes in only when the term is empty or the point follows '*' or '('.
			// After a variable nothing happens.
			if (at > 0 && term.charAt(at - 1) != '*' && term.charAt(at - 1) != '(')
			{
				return;
			}
			// The names already in the term are its parts split on '*', '(' and ')'. For example,
			// "a(b*c)" has a, b and c.
			if (Arrays.asList(term.split("\\*|\\(|\\)")).contains(name))
			{
				SpssAlertOptionPane.showWarningMessageDialog(mDlg, mDlg.getResString("ERR_UNIQUE_FACTORS_MSG"),
					VersionInfo.getAppVersionString());
				return;
			}
			// For example, "a()" with b gives "a(b)", and "a(b*)" with c gives "a(b*c)".
			mTermField.setText(term.substring(0, at) + name + term.substring(at));
		}

		/** Puts "*" or "()" after the term's last variable. */
		void insertAfterName(String symbol)
		{
			String term = mTermField.getText();
			int at = insertPoint(term);
			// A symbol goes in only after a variable: the term must not be empty and the point
			// must not follow '*' or '('.
			if (at == 0 || term.charAt(at - 1) == '*' || term.charAt(at - 1) == '(')
			{
				return;
			}
			// For example, "a" with "()" gives "a()", and "a(b)" with "*" gives "a(b*)".
			mTermField.setText(term.substring(0, at) + symbol + term.substring(at));
		}

		/** Adds the term built to the model (once) when it is complete, and clears it. */
		void addBuiltTerm()
		{
			String term = mTermField.getText();
			if (term.length() == 0)
			{
				return;
			}
			// "*)", "()" or a trailing '*' mark a place still waiting for a variable.
			if (term.contains("*)") || term.contains("()") || term.endsWith("*"))
			{
				SpssAlertOptionPane.showWarningMessageDialog(mDlg, mDlg.getResString("ERR_INCOMPLETE_EFFECT_MSG"),
					VersionInfo.getAppVersionString());
				return;
			}
			if (!mModel.contains(term))
			{
				mModel.addElement(term);
			}
			// The field is cleared whenever the term is complete, even when the model already had
			// it.
			mTermField.setText("");
		}

		List<Object> getTerms()
		{
			List<Object> terms = new ArrayList<Object>();
			for (int i = 0; i < mModel.getSize(); i++)
			{
				terms.add(mModel.getElementAt(i));
			}
			return terms;
		}

		void setTerms(List<Object> terms)
		{
			mModel.clear();
			for (Object term : terms)
			{
				mModel.addElement(term);
			}
		}
	}
}
