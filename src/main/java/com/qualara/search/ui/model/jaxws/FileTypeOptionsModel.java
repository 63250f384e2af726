/*
 * Builds a panel of file-type check boxes, one for each type from SearchUISettings.getFileTypes()
 * other than RepositoryFileType.OBJECT, and tracks which types are checked. Each box stores its
 * RepositoryFileType as a client property. Any click runs resetSummary, which rebuilds the
 * selected list from the boxes, asks the parent SearchOptionsPanel to update its search button,
 * and rebuilds an extension summary. Boxes start unchecked, so the selection is empty until boxes
 * are checked or reset is called.
 */
package com.qualara.search.ui.model.jaxws;

import com.qualara.pes.util.RepositoryFileType;
import com.qualara.repository.Copyright;
import com.qualara.search.ui.SearchUISettings;
import com.qualara.search.ui.panel.jaxws.SearchOptionsPanel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

@Copyright
 ("\r\n" +
 "\r\n" +
 "Licensed Materials - Property of IBM\r\n" +
 "\r\n" +
 "IBM SPSS Products: Collaboration and Deployment Services\r\n" +
 "\r\n" +
 "© Copyright IBM Corp. 2000, 2016\r\n" +
 "\r\n" +
 "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n" +
 "Schedule Contract with IBM Corp.\r\n" +
 "\r\n")
public class FileTypeOptionsModel {
	private StringBuilder summary = new StringBuilder();
	private JPanel mPanel;
	private List<RepositoryFileType> mSelectedFileTypes = new ArrayList<RepositoryFileType>();
	// Must be a SearchOptionsPanel, because updateSelectedFileTypes casts it and already runs
	// during construction; any other panel makes the constructor throw ClassCastException.
	private JPanel mParent;
	private List<JCheckBox> checkBoxes = new ArrayList<JCheckBox>();

	// Key under which each check box keeps its RepositoryFileType; updateSelectedFileTypes reads
	// it back.
	private static final String REP_FILE_TYPE_PROP = "FileTypeCollapsablePanel.repositoryFileType"; //$NON-NLS-1$

	public FileTypeOptionsModel(JPanel parent) {
		mParent = parent;
		init();
	}

	private void init() {
		mPanel = new JPanel();

		mPanel.setLayout(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();

		gbc.weightx = 1;
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.WEST;

		// Keeps the default insets and adds 5 pixels on the right of each box.
		Insets insets = gbc.insets;
		gbc.insets = new Insets(insets.top, insets.left, insets.bottom,
				insets.right + 5);

		ActionListener actionListener = new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				resetSummary();
			}
		};
		for (RepositoryFileType fileType : SearchUISettings.getFileTypes()) {
			// Generic objects are not offered as a search filter.
			if (fileType != RepositoryFileType.OBJECT) {
				JCheckBox box = new JCheckBox(getName(fileType), true);
				box.putClientProperty(REP_FILE_TYPE_PROP, fileType);
				box.addActionListener(actionListener);
				box.setSelected(false);
				checkBoxes.add(box);
				mPanel.add(box, gbc);
				mSelectedFileTypes.add(fileType);
				gbc.gridy++;
			}
		}

		resetSummary();
	}

	// setSelected fires no ActionEvent, so the box listener does not run here, and resetSummary is
	// called once after all boxes are checked.
	public void reset() {
		for (JCheckBox box : checkBoxes) {
			box.setSelected(true);
		}
		resetSummary();
	}

	// A type whose title is Stream and whose extension is str is labelled "Stream (str)".
	private static String getName(RepositoryFileType fileType) {
		StringBuilder builder = new StringBuilder();
		builder.append(fileType.getTitleDescription()).append(" (") //$NON-NLS-1$
				.append(fileType.getExtension()).append(")"); //$NON-NLS-1$

		return builder.toString();
	}

	public JPanel getPanel() {
		return mPanel;
	}

	// Extensions str and sav give ".str, .sav"; with no selection the summary is empty.
	private void resetSummary() {
		updateSelectedFileTypes();
		summary.setLength(0);
		Iterator<RepositoryFileType> iter = getSelectedFileTypes().iterator();
		while (iter.hasNext()) {
			summary.append(".").append(iter.next().getExtension()); //$NON-NLS-1$
			if (iter.hasNext()) {
				summary.append(", "); //$NON-NLS-1$
			}
		}
	}

	private void updateSelectedFileTypes() {
		mSelectedFileTypes.clear();
		for (JCheckBox box : checkBoxes) {
			RepositoryFileType fileType = (RepositoryFileType) box
					.getClientProperty(REP_FILE_TYPE_PROP);
			if (box.isSelected()) {
				mSelectedFileTypes.add(fileType);
			} else {
				mSelectedFileTypes.remove(fileType);
			}
		}
		((SearchOptionsPanel)mParent).updateSearchButtonStatus();
	}

	// Read-only view over the live list, so it reflects later check-box changes, but callers
	// cannot modify it.
	public Collection<RepositoryFileType> getSelectedFileTypes() {
		return Collections.unmodifiableCollection(mSelectedFileTypes);
	}
}
