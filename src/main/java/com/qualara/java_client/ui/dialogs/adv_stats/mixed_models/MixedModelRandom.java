/*
 * Edits up to eight random-effect layers one at a time through a single set of controls. showLayer
 * first copies the controls back into the layer being left (through keepLayer), then loads the
 * chosen layer into them, and appends a fresh layer when the index is one past the end. The
 * subject variables offered for combinations come from the saved state of the linear mixed models
 * dialog. saveState writes every layer under 1-based numbered keys, while loadState reads them
 * back until a key is missing and trims trailing empty layers.
 */
package com.qualara.java_client.ui.dialogs.adv_stats.mixed_models;

import com.qualara.java_client.core.documents.data.dictionary.ISpssVariable;
import com.qualara.java_client.ui.dialogs.adv_stats.GLMBaseDlg;
import com.qualara.java_client.ui.dialogs.common.BaseSubDialog;
import com.qualara.java_client.ui.dialogs.common.DialogDataModel;
import com.qualara.java_client.ui.dialogs.common.DialogUtil;
import com.qualara.java_client.ui.dialogs.common.ProcedureDlgMgr;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The Random Effects subdialog of linear mixed models: up to eight sets (layers) of random
 * effects, each with its covariance type (variance components by default), its terms built from
 * the main dialog's factors and covariates, whether the intercept is included, the combination of
 * subject variables (from the Specify Subjects dialog) it is grouped by, and whether its parameter
 * predictions are displayed. Layer n is kept under the RAND_..._LAYER_KEY_n keys; the main dialog
 * writes each non-empty layer as a /RANDOM subcommand. IS_MODEL_EMPTY tells whether any layer has
 * an effect.
 */
public class MixedModelRandom extends BaseSubDialog
{
	private static final long serialVersionUID = 1L;

	/** Whether no random layer holds an intercept or a term (as last saved). */
	public static boolean IS_MODEL_EMPTY = true;

	/**
	 * Caps the layer count: showLayer disables Next once the last of eight layers is shown, and
	 * both saveState and loadState stop at this many.
	 */
	static final int MAX_LAYERS = 8;
	/**
	 * Each key gets the 1-based layer number appended, so layer 3's intercept flag is kept under
	 * this prefix plus "3"; a present intercept key marks a stored layer.
	 */
	static final String INTERCEPT_KEY = "RAND_INCLUDE_INTERCEPT_LAYER_KEY_";
	static final String MODEL_KEY = "RAND_MODEL_LAYER_KEY_";
	static final String COMBINATION_KEY = "RAND_COMBINATION_LAYER_KEY_";
	static final String COVARIANCE_KEY = "RAND_COVARIANCE_TYPE_LAYER_KEY_";
	static final String DISPLAY_KEY = "RAND_DISPLAY_PARAM_LAYER_KEY_";

	/** The covariance types' texts, in the order of their keywords (VC, AD1, ... SP_SPHERICAL). */
	static final String[] COVARIANCE_TYPE_KEYS = { "IDS_VARIANCE_COMPONENTS", "IDS_ANTE_DEP", "IDS_AR_1", "IDS_AR_1_HETR",
		"IDS_ARMA_1_1", "IDS_COMP_SYM", "IDS_COMP_SYM_COR_METX", "IDS_COMP_SYM_HETR", "IDS_DIAGONAL",
		"IDS_FACTOR_ANA_FIRST_ORDER", "IDS_FACTOR_ANA_FIRST_ORDER_HETR", "IDS_HUYNCH", "IDS_SCALED_IDENTITY",
		"IDS_TOEPLITZ", "IDS_TOEPLITZ_HETR", "IDS_UNSTRUCTURED", "IDS_UNSTRUCTURED_COR_METX", "IDS_SP_POWER",
		"IDS_SP_EXPONENTIAL", "IDS_SP_GAUSSIAN", "IDS_SP_LINEAR", "IDS_SP_LINEARLOG", "IDS_SP_SPHERICAL" };

	/** One set of random effects. */
	static class Layer
	{
		boolean mIntercept = false;
		List<Object> mTerms = new ArrayList<Object>();
		List<ISpssVariable> mCombination = new ArrayList<ISpssVariable>();
		/**
		 * Index into COVARIANCE_TYPE_KEYS and the combo's items, which are added in that order; 0
		 * is the first entry.
		 */
		int mCovarianceType = 0;
		boolean mDisplay = false;

		/**
		 * Only the intercept and terms count; a layer with a covariance type, subjects or display
		 * set but no effect is still empty.
		 */
		boolean isEmpty()
		{
			return !mIntercept && mTerms.isEmpty();
		}
	}

	/**
	 * Never empty once constructed or loaded, so mLayers.get(mCurrent) is valid for keepLayer.
	 */
	private final List<Layer> mLayers = new ArrayList<Layer>();
	/**
	 * Index of the layer the controls show; loadState sets it to the list size for one call to
	 * mark that the controls belong to no layer.
	 */
	private int mCurrent = 0;

	private final JPanel mLayerPanel = new JPanel(new GridBagLayout());
	private final JComboBox<String> mCovarianceCombo = new JComboBox<String>();
	private final MixedModelFixed.TermsPanel mTerms;
	private final JCheckBox mInterceptCheck;
	private final JCheckBox mDisplayCheck;
	/**
	 * Subjects offered for grouping; only the constructor fills it, so it does not change while
	 * the dialog exists.
	 */
	private final DefaultListModel<ISpssVariable> mSubjects = new DefaultListModel<ISpssVariable>();
	/**
	 * Working copy of the shown layer's combination; keepLayer copies it out and showLayer refills
	 * it, so it never holds two layers' subjects.
	 */
	private final DefaultListModel<ISpssVariable> mCombination = new DefaultListModel<ISpssVariable>();
	private final JList<ISpssVariable> mSubjectList = new JList<ISpssVariable>(mSubjects);
	private final JList<ISpssVariable> mCombinationList = new JList<ISpssVariable>(mCombination);
	private final JButton mPreviousButton;
	private final JButton mNextButton;

	public MixedModelRandom(MixedModelMainDlg dlg)
	{
		super(dlg, dlg.getResString("IDS_MIXED_MODEL_RANDOM_EFFECTS_TITLE"), true);
		for (String key : COVARIANCE_TYPE_KEYS)
		{
			mCovarianceCombo.addItem(getResString(key));
		}
		mTerms = new MixedModelFixed.TermsPanel(this, GLMBaseDlg.factorNames(dlg.getFactorsList(), dlg.getCovariatesList()),
			"IDS_RANDOM_");
		mInterceptCheck = new JCheckBox(getResString("IDS_RANDOM_INCLUDE_INTERCEPTS"));
		mDisplayCheck = new JCheckBox(getResString("IDS_RANDOM_DISPLAY_PARAMETER"));

		// The subjects come from the linear mixed models dialog's persisted state, so they reflect
		// what that dialog last saved.
		DialogDataModel linearModel = new DialogDataModel();
		ProcedureDlgMgr.getMgr().loadPersistentState("analyze_mixed_linear", linearModel);
		ISpssVariable[] subjects = linearModel.getVarArray(MixedModelLinearDlg.SUBJECT_TARGET_LIST_KEY);
		// Falls back to the variable list key when the target list key gives null; if both are
		// null, no subjects are listed.
		if (subjects == null)
		{
			subjects = linearModel.getVarArray(MixedModelLinearDlg.SUBJECT_VARIABLE_LIST_KEY);
		}
		for (ISpssVariable subject : subjects != null ? subjects : new ISpssVariable[0])
		{
			mSubjects.addElement(subject);
		}
		// Shared by both lists so each variable is shown by its name rather than its toString.
		DefaultListCellRenderer byName = new DefaultListCellRenderer()
		{
			private static final long serialVersionUID = 1L;

			public java.awt.Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean selected,
				boolean focus)
			{
				return super.getListCellRendererComponent(list, ((ISpssVariable)value).getName(), index, selected, focus);
			}
		};
		mSubjectList.setCellRenderer(byName);
		mCombinationList.setCellRenderer(byName);

		mPreviousButton = new JButton(getResString("IDS_RANDOM_PREVIOUS_BUTTON"));
		mPreviousButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				showLayer(mCurrent - 1);
			}
		});
		mNextButton = new JButton(getResString("IDS_RANDOM_NEXT_BUTTON"));
		mNextButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Next refuses to append a layer after the last one while the live controls have
				// neither an intercept nor a term, so a new layer only follows a layer with an
				// effect.
				if (mCurrent == mLayers.size() - 1 && !mInterceptCheck.isSelected() && mTerms.getTerms().isEmpty())
				{
					return;
				}
				showLayer(mCurrent + 1);
			}
		});
		JButton toCombination = new JButton(">");
		toCombination.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				for (ISpssVariable v : mSubjectList.getSelectedValuesList())
				{
					// Skips subjects already in the combination, so adding the same variable twice
					// leaves one copy.
					if (!mCombination.contains(v))
					{
						mCombination.addElement(v);
					}
				}
			}
		});
		JButton fromCombination = new JButton("<");
		fromCombination.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				for (ISpssVariable v : mCombinationList.getSelectedValuesList())
				{
					mCombination.removeElement(v);
				}
			}
		});

		GridBagConstraints gbc = new GridBagConstraints();
		JPanel navigation = new JPanel();
		navigation.add(mPreviousButton);
		navigation.add(mNextButton);
		JPanel covariance = new JPanel();
		covariance.add(new JLabel(getResString("IDS_RANDOM_COVARIANCE_LABEL")));
		covariance.add(mCovarianceCombo);
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weightx = 1;
		DialogUtil.addUsingGBL(mLayerPanel, navigation, gbc, 0, 0, 1, 1, GridBagConstraints.LINE_START, null);
		DialogUtil.addUsingGBL(mLayerPanel, covariance, gbc, 0, 1, 1, 1, GridBagConstraints.LINE_START, null);
		gbc.fill = GridBagConstraints.BOTH;
		// Only the terms row gets vertical weight, so extra height goes to the terms panel and the
		// other rows keep their size.
		gbc.weighty = 1;
		DialogUtil.addUsingGBL(mLayerPanel, mTerms, gbc, 0, 2, 1, 1, GridBagConstraints.LINE_START, null);
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weighty = 0;
		DialogUtil.addUsingGBL(mLayerPanel, mInterceptCheck, gbc, 0, 3, 1, 1, GridBagConstraints.LINE_START, null);

		JPanel subjectsPanel = new JPanel(new GridBagLayout());
		subjectsPanel.setBorder(BorderFactory.createTitledBorder(getResString("IDS_RANDOM_SUBJECT_BORDER")));
		Dimension size = new Dimension(DialogUtil.getVarListWidth(), 80);
		JScrollPane subjectPane = new JScrollPane(mSubjectList);
		subjectPane.setPreferredSize(size);
		JScrollPane combinationPane = new JScrollPane(mCombinationList);
		combinationPane.setPreferredSize(size);
		JPanel moves = new JPanel(new GridBagLayout());
		GridBagConstraints m = new GridBagConstraints();
		DialogUtil.addUsingGBL(moves, toCombination, m, 0, 0, 1, 1, GridBagConstraints.CENTER, new Insets(0, 5, 3, 5));
		DialogUtil.addUsingGBL(moves, fromCombination, m, 0, 1, 1, 1, GridBagConstraints.CENTER, new Insets(0, 5, 0, 5));
		GridBagConstraints s = new GridBagConstraints();
		DialogUtil.addUsingGBL(subjectsPanel, new JLabel(getResString("IDS_RANDOM_SUBJECT_LABEL")), s, 0, 0, 1, 1, GridBagConstraints.LINE_START, null);
		DialogUtil.addUsingGBL(subjectsPanel, new JLabel(getResString("IDS_RANDOM_COMBINATIONS_LABEL")), s, 2, 0, 1, 1, GridBagConstraints.LINE_START, null);
		s.fill = GridBagConstraints.BOTH;
		s.weightx = 1;
		DialogUtil.addUsingGBL(subjectsPanel, subjectPane, s, 0, 1, 1, 1, GridBagConstraints.CENTER, null);
		DialogUtil.addUsingGBL(subjectsPanel, combinationPane, s, 2, 1, 1, 1, GridBagConstraints.CENTER, null);
		s.fill = GridBagConstraints.NONE;
		s.weightx = 0;
		DialogUtil.addUsingGBL(subjectsPanel, moves, s, 1, 1, 1, 1, GridBagConstraints.CENTER, null);
		DialogUtil.addUsingGBL(mLayerPanel, subjectsPanel, gbc, 0, 4, 1, 1, GridBagConstraints.LINE_START, new Insets(5, 0, 0, 0));
		DialogUtil.addUsingGBL(mLayerPanel, mDisplayCheck, gbc, 0, 5, 1, 1, GridBagConstraints.LINE_START, null);

		gbc.fill = GridBagConstraints.BOTH;
		gbc.weighty = 1;
		DialogUtil.addUsingGBL(getViewPanel(), mLayerPanel, gbc, 0, 0, 1, 1, GridBagConstraints.FIRST_LINE_START, null);

		// Starts with one layer; showLayer(0) first keeps the controls' defaults into it because
		// mCurrent 0 is below the size 1.
		mLayers.add(new Layer());
		showLayer(0);
		pack();
		setLocationRelativeTo(getParent());
	}

	public String getDialogHelpID()
	{
		return "idh_mixl_rand";
	}

	/** Keeps what the controls show in the current layer. */
	private void keepLayer()
	{
		Layer layer = mLayers.get(mCurrent);
		layer.mIntercept = mInterceptCheck.isSelected();
		// The panel's terms replace the layer's list instead of being merged into it.
		layer.mTerms = mTerms.getTerms();
		// Builds a fresh list because showLayer clears and reuses mCombination for the next layer.
		layer.mCombination = new ArrayList<ISpssVariable>();
		for (int i = 0; i < mCombination.getSize(); i++)
		{
			layer.mCombination.add(mCombination.getElementAt(i));
		}
		// getSelectedIndex returns -1 when nothing is selected, which is stored as 0.
		layer.mCovarianceType = Math.max(0, mCovarianceCombo.getSelectedIndex());
		layer.mDisplay = mDisplayCheck.isSelected();
	}

	/**
	 * Shows the layer of that index (a new one past the last, while the last has an effect and
	 * there are fewer than eight); Next is enabled while there is a later layer or room for one, and
	 * moves past the last only while the shown layer has an effect.
	 */
	void showLayer(int index)
	{
		// Skipped when mCurrent is past the end, as loadState sets it, so layers just loaded are
		// not overwritten by the old controls.
		if (mCurrent < mLayers.size())
		{
			keepLayer();
		}
		// Appends only when the index is exactly one past the end; callers move by one step, and
		// Next checks the effect before that step.
		if (index == mLayers.size())
		{
			mLayers.add(new Layer());
		}
		mCurrent = index;
		Layer layer = mLayers.get(index);
		mInterceptCheck.setSelected(layer.mIntercept);
		mTerms.setTerms(layer.mTerms);
		mCombination.clear();
		for (ISpssVariable v : layer.mCombination)
		{
			mCombination.addElement(v);
		}
		mCovarianceCombo.setSelectedIndex(layer.mCovarianceType);
		mDisplayCheck.setSelected(layer.mDisplay);
		// Passes the 1-based position and the layer count, so the third of three layers passes 3
		// and 3.
		mLayerPanel.setBorder(BorderFactory.createTitledBorder(MessageFormat.format(getResString("IDS_RANDOM_UPPER_BORDER"),
			Integer.valueOf(index + 1), Integer.valueOf(mLayers.size()))));
		mPreviousButton.setEnabled(index > 0);
		// With eight layers and the last one shown, 7 < 7 and 8 < 8 are both false, so Next is
		// disabled; before eight, the last layer still enables Next to allow appending.
		mNextButton.setEnabled(index < mLayers.size() - 1 || mLayers.size() < MAX_LAYERS);
	}

	/**
	 * Keeps each layer under its keys (layers kept before and removed since are kept empty, so the
	 * main dialog writes nothing for them).
	 */
	protected boolean saveState(DialogDataModel model)
	{
		// Stores the shown layer first, so edits made since the last Previous or Next are saved.
		keepLayer();
		boolean empty = true;
		int kept = 0;
		// Counts the consecutive layers already stored, starting at 1, to learn how many keys the
		// earlier save wrote.
		while (kept < MAX_LAYERS && model.getBoolean(INTERCEPT_KEY + (kept + 1)) != null)
		{
			kept++;
		}
		// Writes as many layers as the larger count: with 3 stored and 1 now, layer 1 comes from
		// mLayers and layers 2 and 3 are written as new empty Layers.
		for (int n = 1; n <= Math.max(kept, mLayers.size()); n++)
		{
			Layer layer = n <= mLayers.size() ? mLayers.get(n - 1) : new Layer();
			model.putBoolean(INTERCEPT_KEY + n, layer.mIntercept);
			model.putArray(MODEL_KEY + n, layer.mTerms.toArray());
			model.putVarArray(COMBINATION_KEY + n, layer.mCombination.toArray(new ISpssVariable[0]));
			model.putInteger(COVARIANCE_KEY + n, layer.mCovarianceType);
			model.putBoolean(DISPLAY_KEY + n, layer.mDisplay);
			// The padding layers are empty, so only the real layers can make the model non-empty.
			empty &= layer.isEmpty();
		}
		// Static, so the value is shared by every instance and the last save decides it.
		IS_MODEL_EMPTY = empty;
		return true;
	}

	/** Takes the layers kept (the trailing empty ones left out) and shows the first. */
	protected void loadState(DialogDataModel model)
	{
		List<Layer> layers = new ArrayList<Layer>();
		// Reads layers 1, 2, ... until an intercept key is missing or eight are read, so a gap
		// ends the list.
		for (int n = 1; n <= MAX_LAYERS && model.getBoolean(INTERCEPT_KEY + n) != null; n++)
		{
			Layer layer = new Layer();
			layer.mIntercept = model.getBoolean(INTERCEPT_KEY + n).booleanValue();
			Object[] terms = model.getArray(MODEL_KEY + n);
			// A missing terms array gives an empty, modifiable list.
			layer.mTerms = terms != null ? new ArrayList<Object>(Arrays.asList(terms)) : new ArrayList<Object>();
			ISpssVariable[] combination = model.getVarArray(COMBINATION_KEY + n);
			if (combination != null)
			{
				layer.mCombination.addAll(Arrays.asList(combination));
			}
			Integer type = model.getInteger(COVARIANCE_KEY + n);
			layer.mCovarianceType = type != null ? type.intValue() : 0;
			Boolean display = model.getBoolean(DISPLAY_KEY + n);
			// A missing display flag reads as false, as a missing covariance type reads as 0.
			layer.mDisplay = display != null && display.booleanValue();
			layers.add(layer);
		}
		// Drops the empty layers that saveState padded with, from the end: stored layers with an
		// effect, then empty, then empty reduce to the first layer; one layer is always left even
		// if empty.
		while (layers.size() > 1 && layers.get(layers.size() - 1).isEmpty())
		{
			layers.remove(layers.size() - 1);
		}
		// Nothing stored gives a single new layer, keeping the list non-empty.
		if (layers.isEmpty())
		{
			layers.add(new Layer());
		}
		mLayers.clear();
		mLayers.addAll(layers);
		// Moves mCurrent past the end so showLayer(0) skips keepLayer and does not copy the
		// previous controls into the loaded first layer.
		mCurrent = mLayers.size();
		showLayer(0);
	}
}
