/*
 * Stacks a ResultsPanel above a DetailsPanel in a vertical split pane and keeps the details in
 * step with the results table. When the table selection settles, the selected row's description
 * and keywords are shown, and both fields are cleared when nothing is selected. The remaining
 * public methods delegate to the ResultsPanel.
 */
package com.qualara.search.ui.panel;

import com.qualara.repository.Copyright;
import com.qualara.search.ui.RepositoryResults;
import com.qualara.search.ui.RepositoryVersionRow;
import com.qualara.search.ui.model.RepositoryResult;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.util.Collection;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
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
public class ResultingDetailsPanel extends JPanel {
	private ResultsPanel resultsPanel;
	private DetailsPanel detailsPanel;
	private JSplitPane splitPane;
	
	public ResultingDetailsPanel(String repositoryName, ActionListener onRetrieve,	ActionListener onCancel) {
		resultsPanel = new ResultsPanel(repositoryName, onRetrieve, onCancel);
		detailsPanel = new DetailsPanel();
		splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
		splitPane.setOneTouchExpandable(false);
		splitPane.setLeftComponent(resultsPanel);
		splitPane.setRightComponent(detailsPanel);
		// The top (results) side gets 75% of any extra height when the pane is resized.
		splitPane.setResizeWeight(0.75);
		splitPane.setDividerSize(5);
		
		// Preferred size is the larger of the two children in each dimension, not their sum.
		setPreferredSize(new Dimension(
				Math.max(resultsPanel.getPreferredSize().width, detailsPanel.getPreferredSize().width), 
				Math.max(resultsPanel.getPreferredSize().height, detailsPanel.getPreferredSize().height)));
		
		setLayout(new BorderLayout());
		add(splitPane, BorderLayout.CENTER);
		
		addBehaviors();
	}
	
	public void setResults(RepositoryResults results) {
		resultsPanel.setResults(results);
	}
	
	private void addBehaviors() {
		resultsPanel.getResultsTable().getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			@Override
			public void valueChanged(ListSelectionEvent e) {
				// Skips intermediate events while a selection is still changing, so the details
				// update once per settled change.
				if (e.getValueIsAdjusting()) return;
				
				int selectedRow = resultsPanel.getResultsTable().getSelectedRow();
				// A negative row means no selection, and the details are blanked rather than left
				// showing the previous row.
				if (selectedRow < 0) {
					detailsPanel.setDetails("", "");
				} else {
					RepositoryVersionRow versionRow = resultsPanel.getResultsTableModel().getVersionRow(selectedRow);
					detailsPanel.setDetails(versionRow.getDescription(), versionRow.getKeywords());
				}
			}
		});
	}
	
	@Override
	public void setBounds(int x, int y, int width, int height) {
		super.setBounds(x, y, width, height);
		// Sets the results panel's minimum height to half the new height, for example 300 for a
		// 600-pixel panel, which the split pane respects when it places the divider.
		resultsPanel.setMinimumSize(new Dimension(resultsPanel.getPreferredSize().width, height / 2));
	}

	public JButton getDefaultButton() {
		return resultsPanel.getRetrieveButton();
	}

	public void reset() {
		resultsPanel.reset();
	}

	public Collection<RepositoryResult> getSelectedModelRows() {
		return resultsPanel.getSelectedModelRows();
	}
}
