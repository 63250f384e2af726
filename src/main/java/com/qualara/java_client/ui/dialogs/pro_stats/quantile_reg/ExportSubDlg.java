/*
 * Builds the Export subdialog and keeps the enabled state of its fields in step with the user's
 * choices. Two matrix panels share one layout, indexed 0 and 1, with their resource keys built by
 * appending the index. The dialog listens to the matrix check boxes, their radio buttons and the
 * model check box, and every change reruns updateEnabled. continuePressed then checks, for each
 * export that is on, the text field its radio selects.
 */
package com.qualara.java_client.ui.dialogs.pro_stats.quantile_reg;

import com.qualara.java_client.core.common.VersionInfo;
import com.qualara.java_client.ui.dialogs.common.BaseSubDialog;
import com.qualara.java_client.ui.dialogs.common.DialogUtil;
import com.qualara.java_client.ui.dialogs.common.SpssAlertOptionPane;
import com.qualara.java_client.ui.dialogs.common.actions.TextFieldAction;
import com.qualara.java_client.ui.dialogs.common.actions.ToggleButtonAction;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * The Export subdialog of quantile regression: the covariance matrix (COVB) and the correlation
 * matrix (CORB) of the estimates, each written to a new data set (named) or a data file (a path),
 * all quantiles in one file or one per quantile, and the model written to an XML file as the
 * model or as its parameter estimates. The main dialog writes them as DATASET DECLARE and
 * /OUTFILE. Continue needs a name or path for each thing exported.
 */
public class ExportSubDlg extends BaseSubDialog implements ItemListener
{
	private static final long serialVersionUID = 1L;

	/**
	 * The five arrays are parallel: index i of each holds the controls of matrix i.
	 */
	private final JCheckBox[] mMatrixChecks = new JCheckBox[2];
	private final JRadioButton[] mDatasetRadios = new JRadioButton[2];
	private final JRadioButton[] mFileRadios = new JRadioButton[2];
	private final JTextField[] mDatasetNames = new JTextField[2];
	private final JTextField[] mFilePaths = new JTextField[2];
	private JCheckBox mSingleFileCheck;
	private JCheckBox mModelCheck;
	private JRadioButton mModelRadio;
	private JRadioButton mParameterRadio;
	private JTextField mXmlPath;

	public ExportSubDlg(QuantileRegressionDlg dlg, String title)
	{
		super(dlg, title, true);
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 1;
		for (int i = 0; i < 2; i++)
		{
			DialogUtil.addUsingGBL(getViewPanel(), createMatrixPanel(i), gbc, 0, i, 1, 1, GridBagConstraints.FIRST_LINE_START,
				new Insets(0, 0, 5, 0));
		}
		mSingleFileCheck = new JCheckBox(new ToggleButtonAction(this, "IDS_QUANTILE_FILESAVE_SINGLE_CHECK"));
		mSingleFileCheck.setSelected(true);
		DialogUtil.addUsingGBL(getViewPanel(), mSingleFileCheck, gbc, 0, 2, 1, 1, GridBagConstraints.LINE_START, new Insets(0, 0, 5, 0));
		DialogUtil.addUsingGBL(getViewPanel(), createModelPanel(), gbc, 0, 3, 1, 1, GridBagConstraints.FIRST_LINE_START, null);
		// Called here once every control exists, since it reads all of them; after this, the item
		// listeners rerun it on each change.
		updateEnabled();
		pack();
		setLocationRelativeTo(getParent());
	}

	public String getDialogHelpID()
	{
		return "idh_quantile_export";
	}

	private JPanel createMatrixPanel(int i)
	{
		// Keys are built by suffixing the index, as in "IDS_QUANTILE_MATRIX_CHECK1" for matrix 1.
		JPanel panel = DialogUtil.createTitledPanel(this, "IDS_QUANTILE_MATRIX_BORDER" + i);
		mMatrixChecks[i] = new JCheckBox(new ToggleButtonAction(this, "IDS_QUANTILE_MATRIX_CHECK" + i));
		mDatasetRadios[i] = new JRadioButton(new ToggleButtonAction(this, "IDS_QUANTILE_DATASET_RADIO" + i));
		mFileRadios[i] = new JRadioButton(new ToggleButtonAction(this, "IDS_QUANTILE_DATAFILE_RADIO" + i));
		DialogUtil.groupButtons(mDatasetRadios[i], mFileRadios[i]);
		// The data set radio starts selected, so a newly enabled matrix asks for a data set name.
		mDatasetRadios[i].setSelected(true);
		mDatasetNames[i] = textField("IDS_QUANTILE_DATASET_NAME" + i);
		mFilePaths[i] = textField("IDS_QUANTILE_DATAFILE_PATH" + i);
		// The radios are listened to as well, because switching between data set and file changes
		// which text field is enabled.
		mMatrixChecks[i].addItemListener(this);
		mDatasetRadios[i].addItemListener(this);
		mFileRadios[i].addItemListener(this);
		DialogUtil.addRow(panel, 0, mMatrixChecks[i], null);
		DialogUtil.addRow(panel, 1, mDatasetRadios[i], mDatasetNames[i]);
		DialogUtil.addRow(panel, 2, mFileRadios[i], mFilePaths[i]);
		return panel;
	}

	private JPanel createModelPanel()
	{
		JPanel panel = DialogUtil.createTitledPanel(this, "IDS_QUANTILE_EXPORTMODEL_BORDER");
		mModelCheck = new JCheckBox(new ToggleButtonAction(this, "IDS_QUANTILE_EXPORTMODEL_CHECK"));
		mModelRadio = new JRadioButton(new ToggleButtonAction(this, "IDS_QUANTILE_MODEL_RADIO"));
		mParameterRadio = new JRadioButton(new ToggleButtonAction(this, "IDS_QUANTILE_PARAMETER_RADIO"));
		DialogUtil.groupButtons(mModelRadio, mParameterRadio);
		mModelRadio.setSelected(true);
		mXmlPath = textField("IDS_QUANTILE_XMLFIlE_PATH");
		// Only the check box is listened to, because the model and parameter radios enable nothing
		// else.
		mModelCheck.addItemListener(this);
		DialogUtil.addRow(panel, 0, mModelCheck, null);
		DialogUtil.addRow(panel, 1, mModelRadio, null);
		DialogUtil.addRow(panel, 2, mParameterRadio, null);
		DialogUtil.addRow(panel, 3, new JLabel(getResString("IDS_QUANTILE_XMLFIlE_PATH")), mXmlPath);
		return panel;
	}

	private JTextField textField(String key)
	{
		JTextField field = new JTextField(20);
		field.setAction(new TextFieldAction(this, key));
		return field;
	}

	public void itemStateChanged(ItemEvent e)
	{
		updateEnabled();
	}

	/** The fields of a matrix or of the model are enabled while it is to be exported. */
	private void updateEnabled()
	{
		for (int i = 0; i < 2; i++)
		{
			boolean on = mMatrixChecks[i].isSelected();
			mDatasetRadios[i].setEnabled(on);
			mFileRadios[i].setEnabled(on);
			// A text field is enabled only while its matrix is on and its radio is chosen. For
			// example, a matrix that is on with file chosen enables the path and disables the
			// name.
			mDatasetNames[i].setEnabled(on && mDatasetRadios[i].isSelected());
			mFilePaths[i].setEnabled(on && mFileRadios[i].isSelected());
		}
		// The single-file choice matters only when some matrix is exported, so it is disabled
		// while both are off.
		mSingleFileCheck.setEnabled(mMatrixChecks[0].isSelected() || mMatrixChecks[1].isSelected());
		boolean model = mModelCheck.isSelected();
		mModelRadio.setEnabled(model);
		mParameterRadio.setEnabled(model);
		mXmlPath.setEnabled(model);
	}

	/**
	 * Each matrix exported needs its data set name or file path, the model exported its file path.
	 */
	public boolean continuePressed()
	{
		for (int i = 0; i < 2; i++)
		{
			if (mMatrixChecks[i].isSelected())
			{
				// The radios form one group with the data set radio preselected, so the file path
				// is checked exactly when the file radio is chosen.
				JTextField field = mDatasetRadios[i].isSelected() ? mDatasetNames[i] : mFilePaths[i];
				// The loop returns at the first missing entry, so only one warning is shown per
				// press.
				if (!isGiven(field))
				{
					return false;
				}
			}
		}
		// The XML path is checked only after both matrices pass, and not at all while the model
		// export is off.
		return !mModelCheck.isSelected() || isGiven(mXmlPath);
	}

	private boolean isGiven(JTextField field)
	{
		// Text of only spaces counts as missing.
		if (field.getText().trim().length() > 0)
		{
			return true;
		}
		SpssAlertOptionPane.showWarningMessageDialog(this, getResString("ERR_QUANTILE_EXPORT_NAME_REQUIRED"),
			VersionInfo.getAppVersionString());
		field.requestFocusInWindow();
		return false;
	}
}
