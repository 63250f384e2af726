/*
 * Builds the Display subdialog's controls and, separately, turns saved settings into syntax lines.
 * The constructor copies the names of the factors and then the covariates into an available list
 * once. Add and Remove move names between that list and the effects list. generateDisplaySyntax is
 * static and reads only the settings model, using the same key constants the check boxes and
 * effects list are built with.
 */
package com.qualara.java_client.ui.dialogs.pro_stats.quantile_reg;

import com.qualara.java_client.ui.controls.SerializableList;
import com.qualara.java_client.ui.controls.VarListModel;
import com.qualara.java_client.ui.dialogs.common.BaseSubDialog;
import com.qualara.java_client.ui.dialogs.common.DialogDataModel;
import com.qualara.java_client.ui.dialogs.common.DialogUtil;
import com.qualara.java_client.ui.dialogs.common.SyntaxUtil;
import com.qualara.java_client.ui.dialogs.common.actions.ToggleButtonAction;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The Display subdialog of quantile regression: which tables are printed (parameter estimates,
 * the covariance and correlation matrices of the estimates), whether the parameter estimates are
 * plotted, and the effects (factors and covariates of the model) whose predictions are shown.
 * generateDisplaySyntax writes them as /PRINT, /PLOT and /PREDICT_EFFECTS.
 */
public class DisplaySubDlg extends BaseSubDialog
{
	private static final long serialVersionUID = 1L;

	/**
	 * The same constant names a check box's action and the setting that generateDisplaySyntax
	 * reads, so the two sides stay linked through it.
	 */
	static final String PRINT_PARAMETER_KEY = "IDS_QUANTILE_DISPLAY_PARAMETER";
	static final String PRINT_COVB_KEY = "IDS_QUANTILE_DISPLAY_COVB";
	static final String PRINT_CORB_KEY = "IDS_QUANTILE_DISPLAY_CORB";
	static final String PLOT_PARAMETER_KEY = "IDS_QUANTILE_DISPLAY_PLOT_PARAMETER";
	static final String EFFECTS_KEY = "IDS_QUANTILE_DISPLAY_EFFECTS";

	/**
	 * Holds the names offered as effects. It is built with a DefaultListModel so that the
	 * constructor's cast of its model holds.
	 */
	private final JList<Object> mVariableList = new JList<Object>(new DefaultListModel<Object>());
	private final SerializableList mEffectsList = new SerializableList(EFFECTS_KEY);

	public DisplaySubDlg(QuantileRegressionDlg dlg, String title, VarListModel factors, VarListModel covariates)
	{
		super(dlg, title, true);
		DefaultListModel<Object> variables = (DefaultListModel<Object>)mVariableList.getModel();
		// Factors are listed before covariates. The list is filled once here and does not follow
		// later changes to either model.
		for (VarListModel list : new VarListModel[] { factors, covariates })
		{
			for (int i = 0; i < list.getSize(); i++)
			{
				variables.addElement(list.getElementAt(i).getName());
			}
		}

		JPanel print = new JPanel(new GridBagLayout());
		print.setBorder(BorderFactory.createTitledBorder(getResString("IDS_QUANTILE_DISPLAY_PRINT")));
		// Parameter estimates start checked, matching the default of true that isOn uses for the
		// same key when nothing is stored.
		JCheckBox parameter = check(PRINT_PARAMETER_KEY, true);
		addRow(print, 0, parameter);
		addRow(print, 1, check(PRINT_COVB_KEY, false));
		addRow(print, 2, check(PRINT_CORB_KEY, false));
		addRow(print, 3, check(PLOT_PARAMETER_KEY, false));

		JPanel effects = new JPanel(new GridBagLayout());
		effects.setBorder(BorderFactory.createTitledBorder(getResString("IDS_QUANTILE_DISPLAY_PREDICT_EFFECTS")));
		JButton add = new JButton(getResString("IDS_QUANTILE_CRITERIA_ADD"));
		add.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				DefaultListModel<Object> model = (DefaultListModel<Object>)mEffectsList.getModel();
				// Only names not yet in the effects list are added, so pressing Add twice with the
				// same selection leaves one copy.
				for (Object name : mVariableList.getSelectedValuesList())
				{
					if (!model.contains(name))
					{
						model.addElement(name);
					}
				}
			}
		});
		JButton remove = new JButton(getResString("IDS_QUANTILE_CRITERIA_REMOVE"));
		remove.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				DefaultListModel<Object> model = (DefaultListModel<Object>)mEffectsList.getModel();
				// removeElement drops the first equal entry. Because Add keeps names unique, each
				// selected name leaves the list.
				for (Object name : mEffectsList.getSelectedValuesList())
				{
					model.removeElement(name);
				}
			}
		});
		JPanel buttons = new JPanel(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.HORIZONTAL;
		DialogUtil.addUsingGBL(buttons, add, gbc, 0, 0, 1, 1, GridBagConstraints.CENTER, new Insets(0, 5, 3, 5));
		DialogUtil.addUsingGBL(buttons, remove, gbc, 0, 1, 1, 1, GridBagConstraints.CENTER, new Insets(0, 5, 0, 5));
		// Both lists stretch equally in width, while the button column between them keeps its
		// preferred width.
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 1;
		gbc.weighty = 1;
		DialogUtil.addUsingGBL(effects, new JScrollPane(mVariableList), gbc, 0, 0, 1, 1, GridBagConstraints.CENTER, null);
		gbc.weightx = 0;
		DialogUtil.addUsingGBL(effects, buttons, gbc, 1, 0, 1, 1, GridBagConstraints.CENTER, null);
		gbc.weightx = 1;
		DialogUtil.addUsingGBL(effects, new JScrollPane(mEffectsList), gbc, 2, 0, 1, 1, GridBagConstraints.CENTER, null);

		gbc.fill = GridBagConstraints.BOTH;
		DialogUtil.addUsingGBL(getViewPanel(), print, gbc, 0, 0, 1, 1, GridBagConstraints.FIRST_LINE_START, new Insets(0, 0, 5, 0));
		DialogUtil.addUsingGBL(getViewPanel(), effects, gbc, 0, 1, 1, 1, GridBagConstraints.FIRST_LINE_START, null);
		pack();
		setLocationRelativeTo(getParent());
	}

	public String getDialogHelpID()
	{
		return "idh_quantile_display";
	}

	private JCheckBox check(String key, boolean selected)
	{
		JCheckBox box = new JCheckBox(new ToggleButtonAction(this, key));
		box.setSelected(selected);
		return box;
	}

	private static void addRow(JPanel panel, int row, JCheckBox box)
	{
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weightx = 1;
		DialogUtil.addUsingGBL(panel, box, gbc, 0, row, 1, 1, GridBagConstraints.LINE_START, new Insets(1, 2, 1, 2));
	}

	/**
	 * The /PRINT, /PLOT and /PREDICT_EFFECTS subcommands from the settings: the parameter estimates
	 * are printed unless turned off; effects whose variables have left the factor and covariate
	 * lists are left out.
	 */
	static String generateDisplaySyntax(DialogDataModel settings, VarListModel factors, VarListModel covariates)
	{
		StringBuilder syntax = new StringBuilder();
		StringBuilder print = new StringBuilder();
		// isOn falls back to the given default when the key has no stored value. With nothing
		// stored, only PARAMETER is printed and no plot or predict line is written.
		if (isOn(settings, PRINT_PARAMETER_KEY, true))
		{
			print.append(" PARAMETER");
		}
		if (isOn(settings, PRINT_COVB_KEY, false))
		{
			print.append(" COVB");
		}
		if (isOn(settings, PRINT_CORB_KEY, false))
		{
			print.append(" CORB");
		}
		// The /PRINT line is written only when at least one table is on; with all three off it is
		// omitted.
		if (print.length() > 0)
		{
			syntax.append("\n").append(SyntaxUtil.getSubCommand("/PRINT")).append(print);
		}
		if (isOn(settings, PLOT_PARAMETER_KEY, false))
		{
			syntax.append("\n").append(SyntaxUtil.getSubCommand("/PLOT PARAMETER"));
		}
		// A null array means no effects were stored. Each effect's toString is what gets checked
		// against the lists and written.
		Object[] effects = settings.getArray(EFFECTS_KEY);
		StringBuilder predict = new StringBuilder();
		if (effects != null)
		{
			for (Object effect : effects)
			{
				if (QuantileRegressionDlg.existInTargetLists(effect.toString(), factors, covariates))
				{
					predict.append(" ").append(effect);
				}
			}
		}
		if (predict.length() > 0)
		{
			syntax.append("\n").append(SyntaxUtil.getSubCommand("/PREDICT_EFFECTS")).append(predict);
		}
		return syntax.toString();
	}

	private static boolean isOn(DialogDataModel settings, String key, boolean byDefault)
	{
		Boolean value = settings.getBoolean(key);
		// A stored false overrides a default of true, so turning parameter estimates off drops
		// PARAMETER.
		return value != null ? value.booleanValue() : byDefault;
	}
}
