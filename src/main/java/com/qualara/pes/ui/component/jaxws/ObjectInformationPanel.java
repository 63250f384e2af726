/*
 * Shows read-only text in a word-wrapped area inside a scroll pane: either a localized count of
 * selected objects or a multi-line summary of one repository file version. Each display method
 * replaces the whole text, so whichever ran last wins. The count method disables the area for
 * zero, while the version method always enables it.
 */
package com.qualara.pes.ui.component.jaxws;

import com.qualara.pes.util.LayoutHelper;
import com.qualara.pes.util.StringUtil;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryServerException;
import com.qualara.repository.client.application.jaxws.RepositoryFileVersion;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * UI control for displaying object information such as count, version details, etc.
 * 
 */
@Copyright
(
		"\r\n\r\n" +
				"Licensed Materials - Property of Northwind Labs\r\n\r\n" +
				"Northwind Products: Collaboration and Deployment Services\r\n\r\n" +
				"\u00a9 Copyright Northwind Labs 2000, 2016\r\n\r\n" +
				"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n" +
				"Schedule Contract with Northwind Labs.\r\n"+
				"\r\n"
)
public class ObjectInformationPanel extends JPanel
{
	// Separates summary lines; a Swing text area uses a plain line feed as its line break.
	private static final String NEWLINE = "\n";

	// Display area
	private final JTextArea textArea;


	/**
	 * Constructor.
	 */
	public ObjectInformationPanel()
	{
		super(new GridBagLayout());

		textArea = new JTextArea("");
		// Wrapping at word boundaries makes long labels and descriptions grow downward, and the
		// vertical scroll bar takes over once the text passes six rows.
		textArea.setLineWrap(true);
		textArea.setWrapStyleWord(true);
		textArea.setRows(6);
		textArea.setEditable(false);

		// make it scrollable in case of long labels
		JScrollPane sp = new JScrollPane(textArea, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		sp.setPreferredSize(new Dimension(350,200));
		LayoutHelper.addUsingGBL(this, sp, 0,0,1,1,1.0,1.0, GridBagConstraints.BOTH, GridBagConstraints.CENTER, null);
	}

	/**
	 * Displays the count of objects selected.
	 */
	public void displaySelectionCount(int count)
	{
		// Zero clears the text; any other count shows the localized message filled with that
		// number, e.g. 3. A negative count is shown but leaves the area disabled, since only a
		// positive count enables it.
		if (count==0)
			textArea.setText("");
		else
			textArea.setText(UILocale.getMessage("ObjectInformation.ObjectSelection_count", new Integer(count)));

		//enable or disable panel
		textArea.setEnabled(count>0);
	}

	/**
	 * Displays the label information for a particular version.
	 */
	public void displayVersionInformation(RepositoryFileVersion version) throws RepositoryServerException
	{
		// Builds a header line and seven field lines, each ending in NEWLINE, so the text ends
		// with a trailing line break.
		StringBuffer buffer = new StringBuffer();

		buffer.append(UILocale.getLabel("ObjectInformation.FileVersionHeader")).append(NEWLINE);

		buffer.append(UILocale.getMessage("ObjectInformation.ObjectName_name",version.getName())).append(NEWLINE);
		buffer.append(UILocale.getMessage("ObjectInformation.VersionName_name", version.getVersion())).append(NEWLINE);
		// getLabelString can throw RepositoryServerException, which ends this method before the
		// area is changed.
		buffer.append(UILocale.getMessage("ObjectInformation.VersionLabel_name", getLabelString(version))).append(NEWLINE);
		buffer.append(UILocale.getMessage("ObjectInformation.CreatedBy_text", version.getCreatedBy())).append(NEWLINE);
		buffer.append(UILocale.getMessage("ObjectInformation.CreationDate_date", version.getCreationDate())).append(NEWLINE);
		buffer.append(UILocale.getMessage("ObjectInformation.Keywords_text", StringUtil.formatKeywords(version.getKeywords(), " ; "))).append(NEWLINE);
		buffer.append(UILocale.getMessage("ObjectInformation.Description_text", version.getDescription())).append(NEWLINE);

		textArea.setEnabled(true);
		textArea.setText(buffer.toString());
		// Moves the caret to the start so the view shows the header rather than wherever the caret
		// was left.
		textArea.setCaretPosition(0);
	}

	/*
	 * Helper to get the list of labels into a formatted string.
	 */
	private String getLabelString(RepositoryFileVersion version) throws RepositoryServerException
	{
		// A null or empty label list yields an empty string; otherwise labels are joined with ",
		// ", e.g. ["prod","v2"] builds "prod, v2, " and cutting the last two characters gives
		// "prod, v2".
		List<String> labels = version.getLabels();
		String labelTxt="";
		if(labels!=null && labels.size()!=0)
		{
			for (String label:labels)
			{
				labelTxt = labelTxt + label + ", ";

			}

			//strip last two characters out (", ")
			labelTxt = labelTxt.substring(0, labelTxt.length()-2);
		}

		return labelTxt;

	}

}
