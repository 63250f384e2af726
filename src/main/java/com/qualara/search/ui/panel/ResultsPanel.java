/*
 * Builds the results area: a label naming the repository, a single-selection table backed by
 * ResultsTableModel, and a row with a check box plus Retrieve and Cancel buttons. The caller
 * supplies the retrieve and cancel listeners, which are attached in initBehaviors. The panel
 * itself only enables Retrieve while a row is selected and forwards the check box state to the
 * model. Results, reset and selection queries all go through the table model.
 */
package com.qualara.search.ui.panel;

import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;
import com.qualara.search.ui.RepositoryResults;
import com.qualara.search.ui.model.RepositoryResult;
import com.qualara.search.ui.model.ResultsTableModel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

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
public class ResultsPanel extends JPanel {
	private String repositoryName;
	private ActionListener onRetrieve;
	private ActionListener onCancel;
	private RepositoryResults results;
	
	// Its checked state is passed unchanged to ResultsTableModel.setShowMostRecent.
	private final JCheckBox allVersionsCheckBox = new JCheckBox(UILocale.getLabel("ResultsPanel.DisplayMostRecent"));
	private final JButton retrieveButton = new JButton(UILocale.getLabel("ButtonPanel.retrieve"));
	private final JButton cancelButton = new JButton(UILocale.getLabel("ButtonPanel.cancel"));
	
	private JTable resultsTable;
	private ResultsTableModel resultsTableModel;

	// onRetrieve and onCancel must be stored before init, because initBehaviors, called from init,
	// attaches them to the buttons.
	public ResultsPanel(String repositoryName, ActionListener onRetrieve, ActionListener onCancel) {
        allVersionsCheckBox.setMnemonic(UILocale.getAccessMnemonic("ResultsPanel.DisplayMostRecent"));

        this.repositoryName = repositoryName;
		this.onRetrieve = onRetrieve;
		this.onCancel = onCancel;
		init();
	}
	
	public void setResults(RepositoryResults results) {
		resultsTableModel.setResults(results);
	}
	
	private void init() {
		JPanel upperPanel = new JPanel();
		
		upperPanel.setLayout(new BorderLayout());
		upperPanel.add(createRepositoryPanel(), BorderLayout.NORTH);
		
		if (null != results) {
			resultsTableModel = new ResultsTableModel(results);
		} else {
			resultsTableModel = new ResultsTableModel();
		}
		
		// The header is given to the model only after the table exists, since the header comes
		// from the table.
		resultsTable = new JTable(resultsTableModel);
		resultsTableModel.setSortingHeader(resultsTable.getTableHeader());
		JScrollPane scrollPane = new JScrollPane(resultsTable);
		
		scrollPane.setPreferredSize(new Dimension(400, 200));
		upperPanel.add(scrollPane, BorderLayout.CENTER);
		upperPanel.add(createButtonPanel(), BorderLayout.SOUTH);
		
		setLayout(new BorderLayout());
		add(upperPanel, BorderLayout.CENTER);
		
		initBehaviors();
	}
	
	private void initBehaviors() {
		retrieveButton.addActionListener(onRetrieve);
		cancelButton.addActionListener(onCancel);
		// Retrieve starts disabled because the new table has no selection; after that, the
		// listener below switches it on and off.
		retrieveButton.setEnabled(false);
		
		// With single selection, getSelectedModelRows passes at most one index to the model.
		resultsTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		
		resultsTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			@Override
			public void valueChanged(ListSelectionEvent e) {
				// Acts only on settled selection changes: Retrieve is enabled exactly when a row
				// is selected.
				if (e.getValueIsAdjusting()) return;
				
				if (resultsTable.getSelectedRow() < 0) {
					retrieveButton.setEnabled(false);
				} else {
					retrieveButton.setEnabled(true);
				}
			}
		});
		
		allVersionsCheckBox.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				resultsTableModel.setShowMostRecent(allVersionsCheckBox.isSelected());
			}
		});
	}
	
	private JPanel createRepositoryPanel() {
		JPanel panel = new JPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEADING));
		// Shows the localized label, one space, then repositoryName.
		panel.add(new JLabel(new StringBuilder(String.valueOf(UILocale.getLabel("BrowsePanel.repository"))).append(" ").append(repositoryName).toString()));
		return panel;
	}
	
	private JPanel createButtonPanel() {
		JPanel panel = new JPanel();
		panel.setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 10));
		// Left to right: the check box, glue that pushes the buttons to the right edge, Retrieve,
		// a 5-pixel gap, then Cancel.
		panel.setLayout(new BoxLayout(panel, BoxLayout.LINE_AXIS));
		panel.add(allVersionsCheckBox);
		panel.add(Box.createHorizontalGlue());
		panel.add(retrieveButton);
		panel.add(Box.createHorizontalStrut(5));
		panel.add(cancelButton);
		return panel;
	}

	public JCheckBox getAllVersionsCheckBox() {
		return allVersionsCheckBox;
	}

	public JButton getCancelButton() {
		return cancelButton;
	}

	public RepositoryResults getResults() {
		return results;
	}

	public ResultsTableModel getResultsTableModel() {
		return resultsTableModel;
	}

	public JTable getResultsTable() {
		return resultsTable;
	}

	public JButton getRetrieveButton() {
		return retrieveButton;
	}
	
	public void reset() {
		resultsTableModel.reset();
	}

	// The table's selected indices go straight to the model's getRows, so with single selection
	// zero or one index is passed.
	public Collection<RepositoryResult> getSelectedModelRows() {
		return resultsTableModel.getRows(resultsTable.getSelectedRows());
	}
}
