package com.qualara.search.ui.panel.jaxws;

import com.qualara.pes.util.LayoutHelper;
import com.qualara.pes.util.UITask;
import com.qualara.pes.util.WaitCursorHandler;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;
import com.qualara.search.ui.RepositoryResults;
import com.qualara.search.ui.jaxws.SearchCommandUtility;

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
 * This panel holds the radio buttons and the search buttons.
 */
@Copyright("\r\n" + 
		"\r\n" + 
				"Licensed Materials - Property of IBM\r\n" + 
				"\r\n" + 
				"IBM SPSS Products: Collaboration and Deployment Services\r\n" + 
				"\r\n" + 
				"\u00a9 Copyright IBM Corp. 2000, 2016\r\n" + 
				"\r\n" + 
				"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n" + 
				"Schedule Contract with IBM Corp.\r\n" + 
				"\r\n")

public class SearchButtonPanel extends JPanel
	implements KeyListener {
	
	/**
	 * Creates an instance of this panel.
	 * 
	 * @param parent parent panel 
	 */
	public SearchButtonPanel(JPanel parent) {
		super();
		
		// The cast fails with ClassCastException unless the parent is a SearchOptionsPanel;
		// callers must pass one.
		mParent = (SearchOptionsPanel)parent;
		
		init();
		
		setDefaults();
	}

	/**
	 * Listener method.
	 * 
	 * @param e key event, not used
	 */
	public void keyTyped(KeyEvent e)
	{
	}
	
	/**
	 * Listener method. Fires a button click event if the ENTER key is pressed and
	 * the source of the event is a JRadioButton.
	 * 
	 * @param e key event
	 */
	public void keyPressed(KeyEvent e)
	{
		// Radio buttons do not react to ENTER on their own, so the key is turned into a click;
		// other sources are ignored.
		if(KeyEvent.VK_ENTER == e.getKeyCode() &&
		   e.getSource() instanceof JRadioButton)
		{
			JRadioButton rb = (JRadioButton)e.getSource();
			rb.doClick();
		}
	}
	
	/**
	 * Listener method.
	 * 
	 * @param e key event, not used
	 */
	public void keyReleased(KeyEvent e) 
	{
	}
	
	/**
	 * Builds the gui elements inside this panel.
	 */
	private void init() 
	{ 
		setOpaque(true);
		setLayout(new GridBagLayout());
		
		fContainsAnyTermsRadio = new JRadioButton();
		fContainsAnyTermsRadio.setText(UILocale.getLabel("SearchControlsPanel.containany"));
		// "Contains any" is the default choice, so isMustContainRadioSelected returns false until
		// the user switches.
		fContainsAnyTermsRadio.setSelected(true);
		fContainsAnyTermsRadio.addKeyListener(this);
		LayoutHelper.addUsingGBL(this, fContainsAnyTermsRadio, 0, 0, 1, 1, 0.5d, 0d, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets(5, 5, 0, 5));
		
		fMustContainRadio = new JRadioButton();
		fMustContainRadio.addKeyListener(this);
		fMustContainRadio.setText(UILocale.getLabel("SearchControlsPanel.containall"));
		// This radio spans three columns while the first spans one; both stretch horizontally in
		// column 0.
		LayoutHelper.addUsingGBL(this, fMustContainRadio, 0, 1, 3, 1, 0.5d, 0d, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets(0, 5, 0, 5));
		
		// The group makes the two radios mutually exclusive, so exactly one mode is selected at
		// any time.
		ButtonGroup bg = new ButtonGroup();
		bg.add(fContainsAnyTermsRadio);
		bg.add(fMustContainRadio);
		
		JPanel buttons = new JPanel();
		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new GridLayout(1, 0, 5, 5));
		
		fSearchButton = new JButton(UILocale.getLabel("SearchControlsPanel.searchbtn"));
		fSearchButton.setMnemonic(UILocale.getAccessKey("SearchControlsPanel.searchbtn").intValue());
		fSearchAction = new SearchAction();
		fSearchButton.addActionListener(fSearchAction);
		// The button starts disabled; only setActionEnabled turns it on.
		fSearchButton.setEnabled(false);
		buttonPanel.add(fSearchButton);		
		// BorderLayout.CENTER is passed as a constraint, but the plain JPanel keeps its default
		// FlowLayout, which ignores it.
		buttons.add(buttonPanel, BorderLayout.CENTER);
		
		LayoutHelper.addUsingGBL(this, buttons, 0, 2, 3, 1, 0.1d, 0.1d, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets(5, 5, 5, 5));
		// Empty panel at end - acts as a filler.
		LayoutHelper.addUsingGBL(this, new JPanel(), 0, 3, 1, 1, 1d, 1d, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets(0, 0, 5, 5));		
	}
	
	/**
	 * Sets the default widget values; currently there is nothing to set.
	 */
	private void setDefaults() { 
		
	}
	
	/**
	 * Returns the parent of this panel.
	 * 
	 * @return The parent panel.
	 */
	public SearchOptionsPanel getParent() {
		return mParent;
	}
	
	/**
	 * Convenience method to get the wait cursor handler from the parent panel.
	 * 
	 * @return A valid wait cursor handler.
	 */
	public WaitCursorHandler getWaitHandler() {
		return mParent.getWaitHandler();
	}
	
	/**
	 * Pass the search results to the parent panel.
	 * 
	 * @param results The repository results object.
	 */
	public void setResults(RepositoryResults results) {
		mParent.setResults(results);
	}
	
	/**
	 * Enables/disables the Search button.
	 * 
	 * @param enable whether the search button is enabled
	 */
	public void setActionEnabled(boolean enable) {
		fSearchButton.setEnabled(enable);
	}
	
	/**
	 * Getter method for fMustContainRadio.
	 * 
	 * @return true if fMustContainRadio is selected
	 */
	public boolean isMustContainRadioSelected()
	{
		return fMustContainRadio.isSelected();
	}
	
	/**
	 * Adds components in this panel to the passed vector in the order that they exist
	 * on the UI.
	 * 
	 * @param componentOrder Vector of components to which this panel's components should be added
	 */
	public void addComponentOrder(Vector<Object> componentOrder)
	{
		componentOrder.add(fContainsAnyTermsRadio);
		componentOrder.add(fMustContainRadio);
		componentOrder.add(fSearchButton);
	}
	
	private class SearchAction extends AbstractAction 
	{
		
		public void actionPerformed(ActionEvent e) 
		{ 			
			// The wait cursor is started on the calling thread before the task spawns and is ended
			// only in finish.
			getWaitHandler().startWaitCursor();
			UITask retrieveTask = new UITask()
			{
				@Override
				public Object work()
				{
					// An empty result is published first so stale results are cleared while the
					// search runs.
					setResults(new RepositoryResults());
					// The search reads its options from this panel, so the radio state at run time
					// decides the matching mode.
					RepositoryResults results = SearchCommandUtility.instance().executeSearch(SearchButtonPanel.this);
					setResults(results);
    	 			
					return null;
    	 		};
				@Override
				public void finish()
				{
					getWaitHandler().endWaitCursor();
				}
			};
			retrieveTask.spawn();
		}
	}
	
	private SearchOptionsPanel mParent;
	
	private JRadioButton fContainsAnyTermsRadio;
	private JRadioButton fMustContainRadio;
	private JButton fSearchButton;
	private SearchAction fSearchAction;

}
