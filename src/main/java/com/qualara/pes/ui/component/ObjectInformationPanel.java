package com.qualara.pes.ui.component;

import com.qualara.pes.util.LayoutHelper;
import com.qualara.pes.util.StringUtil;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryFileVersion;
import com.qualara.repository.client.application.RepositoryServerException;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;

/**
 * ObjectInformationPanel displays the details of a RepositoryFileVersion.
 *
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\nExample Products: Content Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\n")
public class ObjectInformationPanel extends JPanel
{
	private static final String NEWLINE = "\n"; // NON-NLS
	private final JTextArea textArea;
	
	/**
	 * No args constructor
	 */
	public ObjectInformationPanel()
	{
		setLayout(new GridBagLayout());
		
		textArea = new JTextArea("");	// NON-NLS
		textArea.setLineWrap(true);
		textArea.setWrapStyleWord(true);
		textArea.setRows(6);
		textArea.setEditable(false);
		
		JScrollPane sp = new JScrollPane(textArea, 
			ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
			ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		sp.setPreferredSize(new Dimension(350, 200));

		LayoutHelper.addUsingGBL(this, sp, 0, 0, 1, 1,
			1, 1, GridBagConstraints.BOTH, GridBagConstraints.CENTER,
			null);
	}
	
	/**
	 * Display the selected objects count.
	 *
	 * @param count int number of selected objects
	 */
	public void displaySelectionCount(int count)
	{
		// A count of zero clears the text and disables the area, and any positive count shows the
		// localised count message. Negative counts also take the message branch but leave the area
		// disabled.
		if (count == 0)
		{
			textArea.setText("");	// NON-NLS
		}
		else
		{
			textArea.setText(
				UILocale.getMessage("ObjectInformation.ObjectSelection_count", new Integer(count)));	// NON-NLS
		}

		textArea.setEnabled(count > 0);
	}

	/**
	 * Display the properties for the version.
	 *
	 * @param version RepositoryFileVersion to display the properties for
	 */
	public void displayVersionInformation(RepositoryFileVersion version)
		throws RepositoryServerException
	{
		// Builds one line per property, each ending in NEWLINE. A RepositoryServerException from
		// any getter aborts the call before the text area changes.
		StringBuffer buffer = new StringBuffer();
		
		buffer.append(UILocale.getLabel("ObjectInformation.FileVersionHeader")); // NON-NLS
		buffer.append(NEWLINE);
		buffer.append(
			UILocale.getMessage("ObjectInformation.ObjectName_name", version.getName())); // NON-NLS
		buffer.append(NEWLINE);
		buffer.append(
			UILocale.getMessage("ObjectInformation.VersionName_name", version.getVersion())); // NON-NLS
		buffer.append(NEWLINE);
		buffer.append(
			UILocale.getMessage("ObjectInformation.VersionLabel_name",
				getLabelString(version))); // NON-NLS

		buffer.append(NEWLINE);
		buffer.append(
			UILocale.getMessage("ObjectInformation.CreatedBy_text", version.getCreatedBy())); // NON-NLS
		buffer.append(NEWLINE);
		buffer.append(
			UILocale.getMessage("ObjectInformation.CreationDate_date",
				version.getCreationDate()));
		buffer.append(NEWLINE);
		buffer.append(
			UILocale.getMessage("ObjectInformation.Keywords_text",
				StringUtil.formatKeywords(version.getKeywords()," ; "))); // NON-NLS

		buffer.append(NEWLINE);
		buffer.append(
			UILocale.getMessage("ObjectInformation.Description_text",
				version.getDescription())); // NON-NLS

		buffer.append(NEWLINE);		
		textArea.setEnabled(true);
		textArea.setText(buffer.toString());
		// Moving the caret to 0 scrolls back to the header after the text is replaced.
		textArea.setCaretPosition(0);		// scroll to top
	}

	/**
	 * Get the labels for the passed version and loop through the array 
	 * to produce a string of labels
	 * 
	 * @param version RepositoryFileVersion to get the labels from
	 * @return String of labels separated by commas
	 */
	private String getLabelString(RepositoryFileVersion version)
		throws RepositoryServerException
	{
		String[] labels = version.getLabels();
		String labelTxt = "";	// NON-NLS

		// A null or empty array gives "". Otherwise the trailing ", " is cut off, so {"a","b"}
		// becomes "a, b".
		if((labels != null ) && (labels.length > 0))
		{
			for (String label : labels)
			{
				labelTxt = labelTxt + label + ", "; // NON-NLS
			}
			
			labelTxt = labelTxt.substring(0, labelTxt.length() - 2); 
		}

		return labelTxt;
	}
}
