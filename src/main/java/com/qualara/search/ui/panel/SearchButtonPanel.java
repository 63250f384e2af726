/*
 * Panel with two radio buttons that choose whether a search matches any or all terms, and a Search
 * button that runs the search in a UITask. Clicking Search shows a wait cursor, clears the parent
 * SearchOptionsPanel's results with an empty RepositoryResults, and runs
 * SearchCommandUtility.executeSearch with this panel. It then posts the returned results to the
 * parent and ends the wait cursor in finish. The parent must be a SearchOptionsPanel, which
 * supplies the wait handler and receives the results.
 */
package com.qualara.search.ui.panel;

import com.qualara.pes.util.LayoutHelper;
import com.qualara.pes.util.UITask;
import com.qualara.pes.util.WaitCursorHandler;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;
import com.qualara.search.ui.RepositoryResults;
import com.qualara.search.ui.SearchCommandUtility;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Search button panel of the Search Dialog, with the term matching options.
 */
@Deprecated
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
public class SearchButtonPanel extends JPanel implements KeyListener {
	private SearchOptionsPanel mParent;

	private JRadioButton fContainsAnyTermsRadio;
	private JRadioButton fMustContainRadio;
	private JButton fSearchButton;

	private SearchAction fSearchAction;

	public SearchButtonPanel(JPanel parent) {
		// The cast throws ClassCastException for any other JPanel.
		mParent = (SearchOptionsPanel) parent;
		init();
		setDefaults();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.event.KeyListener#keyTyped(java.awt.event.KeyEvent)
	 */
	@Override
	public void keyTyped(KeyEvent e) {
		/*
		 * Do nothing on typing a character.
		 */
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.event.KeyListener#keyPressed(java.awt.event.KeyEvent)
	 */
	@Override
	public void keyPressed(KeyEvent e) {
		// Enter on a focused radio button clicks it and selects that option; this listener is
		// registered only on the two radio buttons.
		if ((KeyEvent.VK_ENTER == e.getKeyCode())
				&& (e.getSource() instanceof JRadioButton)) {
			((JRadioButton) e.getSource()).doClick();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.event.KeyListener#keyReleased(java.awt.event.KeyEvent)
	 */
	@Override
	public void keyReleased(KeyEvent e) {
		/*
		 * Nothing to do after a character is released.
		 */
	}

	private void init() {
		setOpaque(true); // The default

		this.setLayout(new GridBagLayout());

		/*
		 * The "contains any terms" radio button.
		 */
		fContainsAnyTermsRadio = new JRadioButton();
		fContainsAnyTermsRadio.setText(UILocale
				.getLabel("SearchControlsPanel.containany"));
		// Any-terms matching is the default; the ButtonGroup below then keeps exactly one of the
		// two radios selected.
		fContainsAnyTermsRadio.setSelected(true);
		fContainsAnyTermsRadio.addKeyListener(this);
		LayoutHelper.addUsingGBL(this, fContainsAnyTermsRadio, 0, 0, 1, 1,
				0.5f, 0.0f, GridBagConstraints.HORIZONTAL,
				GridBagConstraints.NORTHWEST, new Insets(5, 5, 0, 5));

		/*
		 * The "must contain all terms" radio button.
		 */
		fMustContainRadio = new JRadioButton();
		fMustContainRadio.addKeyListener(this);
		fMustContainRadio.setText(UILocale
				.getLabel("SearchControlsPanel.containall"));
		LayoutHelper.addUsingGBL(this, fMustContainRadio, 0, 1, 3, 1, 0.5f,
				0.0f, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
				new Insets(0, 5, 0, 5));

		ButtonGroup bg = new ButtonGroup();
		bg.add(fContainsAnyTermsRadio);
		bg.add(fMustContainRadio);

		/*
		 * We need the FlowLayout to maintain the width of the button.
		 */
		JPanel buttons = new JPanel();

		JPanel buttonPanel = new JPanel();
		int rows = 1;
		int cols = 0;
		int hGap = 5;
		int vGap = 5;
		// One row with zero columns lets GridLayout add a column for each button, 5 pixels apart.
		GridLayout layout = new GridLayout(rows, cols, hGap, vGap);
		buttonPanel.setLayout(layout);

		fSearchButton = new JButton(UILocale
				.getLabel("SearchControlsPanel.searchbtn"));
		fSearchButton.setMnemonic(UILocale.getAccessKey(
				"SearchControlsPanel.searchbtn").intValue());
		fSearchAction = new SearchAction();
		fSearchButton.addActionListener(fSearchAction);
		// Search stays disabled until setActionEnabled(true) is called.
		fSearchButton.setEnabled(false);
		buttonPanel.add(fSearchButton);

		buttons.add(buttonPanel, BorderLayout.CENTER);
		LayoutHelper.addUsingGBL(this, buttons, 0, 2, 3, 1, 0.1f, 0.1f,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
				new Insets(5, 5, 5, 5));
		
		// Empty filler in row 3 with weight 1 takes the leftover space, which keeps the controls
		// at the top.
		JPanel j = new JPanel();
		LayoutHelper.addUsingGBL(this, j, 0, 3, 1, 1, 1.0f, 1.0f,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets(0, 0, 5, 5));
	}

	private void setDefaults() {
	}

	// Overrides Component.getParent with a narrower return type and returns the stored parent, not
	// the container this panel is added to.
	@Override
	public SearchOptionsPanel getParent() {
		return mParent;
	}

	public WaitCursorHandler getWaitHandler() {
		return mParent.getWaitHandler();
	}

	public void setResults(RepositoryResults results) {
		mParent.setResults(results);
	}

	public void setActionEnabled(boolean enable) {
		fSearchButton.setEnabled(enable);
	}

	// False means any-terms matching, since the two radios share a ButtonGroup.
	public boolean isMustContainRadioSelected() {
		return fMustContainRadio.isSelected();
	}

	// Appends in focus order: the any-terms radio, the all-terms radio, then the Search button.
	public void addComponentOrder(Vector<Object> componentOrder) {
		componentOrder.add(fContainsAnyTermsRadio);
		componentOrder.add(fMustContainRadio);
		componentOrder.add(fSearchButton);
	}

	private class SearchAction extends AbstractAction {

		@Override
		public void actionPerformed(ActionEvent e) {
			// Started on the calling thread before the task is spawned; finish ends it.
			getWaitHandler().startWaitCursor();

			UITask retrieveTask = new UITask() {
				@Override
				public Object work() {
					// Clears the parent's results first so old results are not shown while the
					// search runs.
					setResults(new RepositoryResults());
					// Passes this panel to the search; the returned results replace the empty
					// ones.
					RepositoryResults results = SearchCommandUtility.instance().executeSearch(SearchButtonPanel.this);
					setResults(results);
					
					return null;
				}

				@Override
				public void finish() {
					getWaitHandler().endWaitCursor();
				}
			};
			retrieveTask.spawn();
		}
	}
}
