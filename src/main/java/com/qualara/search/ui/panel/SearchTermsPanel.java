package com.qualara.search.ui.panel;

import com.qualara.pes.util.ControlUtil;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;
import com.qualara.search.ui.component.CollapsableComponentGroup;
import com.qualara.search.ui.model.DropDownMetaDataCollapsableModel;
import com.qualara.search.ui.model.FileTypeCollapsableModel;
import com.qualara.search.ui.model.VersionCollapsableModel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * This class wraps the keywordsField and the collapsables for refining the search.
 *  
 * Represents the panel containing the search terms  [ keywordsField ] and lets the user perform the search
 * also contains the fileformat, meta data, and version collapsable panels.  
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

public class SearchTermsPanel extends JPanel
{
	//Wraps the search button behavior
	private SearchAction searchAction;
	//also used inside a keyword listener
	private JTextField keywordsField;
	private JButton searchButton;
	private JButton resetButton;
	//models of the collapsables
	private FileTypeCollapsableModel fileTypeCollapsable;	
	private DropDownMetaDataCollapsableModel metaDataCollapsable;
    private VersionCollapsableModel versionCollapsable;
	
	public SearchTermsPanel (ActionListener searchAction, ActionListener resetAction) {        
        init(searchAction, resetAction);
	}
	
	public JTextField getKeywordsField()
	{
		return keywordsField;
	}

	public FileTypeCollapsableModel getFileTypeCollapsable() {
		return fileTypeCollapsable;
	}

    public DropDownMetaDataCollapsableModel getMetaDataCollapsable() {
        return metaDataCollapsable;
    }
    
    public VersionCollapsableModel getVersionCollapsable() {
        return versionCollapsable;
    }
    
	private void updateSearchButtonStatus()
	{
		// Search is enabled when at least one file type is selected or the trimmed keyword text is
		// non-empty, so whitespace-only input alone keeps it disabled.
		boolean selectedFile = fileTypeCollapsable.getSelectedFileTypes().size()>0;
		boolean keyword = keywordsField.getText().trim().length() > 0;
		// The state is set on the wrapped action rather than the button, so the button built from
		// it follows automatically.
		searchAction.setEnabled(selectedFile || keyword);
	}
	
	private void init(ActionListener searchAction, ActionListener resetAction) {
	    //wraps the search action
		this.searchAction = new SearchAction(searchAction);
		ChangeListener listener = new ChangeListener(){
			public void stateChanged(ChangeEvent changeEvent) {
				updateSearchButtonStatus();
			}
		};
		
		// Only the file type model gets the change listener, because only its selection feeds the
		// enabled check; metadata and version changes never toggle search.
		fileTypeCollapsable = new FileTypeCollapsableModel();
		fileTypeCollapsable.addChangeListener(listener);
		metaDataCollapsable = new DropDownMetaDataCollapsableModel();
        versionCollapsable = new VersionCollapsableModel();
        
		setLayout(new GridBagLayout());
		setPreferredSize(new Dimension(200,400));
		setMinimumSize(getPreferredSize());
		setBorder(BorderFactory.createEmptyBorder(5,10,10,10));

		// Layout all the components vertically.
		GridBagConstraints gbc = new GridBagConstraints();		
		
		gbc.weightx=1;
		gbc.gridx=0;
		gbc.gridy=0;
		gbc.insets = new Insets(2,2,2,2);
		
		// We need to set this here so that the components don't fill the out panel.
		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.WEST;
		
		// The field must exist before the document listener and the label are attached, and before
		// updateSearchButtonStatus can run.
		keywordsField = new JTextField();
		
		JLabel label = ControlUtil.createLabelFor(keywordsField, "SearchTermsPanel.SearchTerms");
	
        //listens to text typed in the Search Terms Field
		keywordsField.getDocument().addDocumentListener(new DocumentListener(){
			// All three document callbacks re-check the state, so typing, deleting and attribute
			// changes are each covered.
			public void changedUpdate(DocumentEvent e) {
				updateSearchButtonStatus();
			}

			public void insertUpdate(DocumentEvent e) {
				updateSearchButtonStatus();
			}

			public void removeUpdate(DocumentEvent e) {
				updateSearchButtonStatus();

			}});
		
		label.setLabelFor(keywordsField);
		
		searchButton = new JButton(this.searchAction);							
		// Unlike search, reset is a plain button with its own mnemonic and is never disabled here.
		resetButton = new JButton(UILocale.getLabel("SearchTermsPanel.ResetButton"));
        resetButton.setMnemonic(UILocale.getAccessMnemonic("SearchTermsPanel.ResetButton"));		
        		
		CollapsableComponentGroup collapsablePanelGroup = new CollapsableComponentGroup(fileTypeCollapsable, metaDataCollapsable, versionCollapsable);
		
		//add the passed in reset action listener first then ours
		if (resetAction!=null)
            resetButton.addActionListener(resetAction);
		// Swing notifies listeners in reverse order of registration, so this clearing listener
		// runs before a caller's reset listener added above.
		resetButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent actionEvent) {
				// Clearing the text fires removeUpdate, which already re-checks the state; the
				// explicit call after the group reset catches the file type reset as well.
				keywordsField.setText(""); // reset the keywords field
				collapsablePanelGroup.reset();
				updateSearchButtonStatus();
			}
		});
		
		
		collapsablePanelGroup.setAlignmentY(Component.TOP_ALIGNMENT);
		
		add(label,gbc);
		gbc.gridy++;
		// Only the keyword field stretches horizontally; the label and buttons keep their
		// preferred width.
		gbc.fill=GridBagConstraints.HORIZONTAL;
		add(keywordsField,gbc);
		gbc.gridy++;
		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.EAST;
		add(searchButton,gbc);
		gbc.gridy++;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill=GridBagConstraints.BOTH;
		add(collapsablePanelGroup, gbc);	
		gbc.gridy++;
		gbc.fill = GridBagConstraints.NONE;
		// Giving weighty only to the last row pushes all spare vertical space into it, so the
		// reset button sits at the bottom right.
		gbc.weighty = 1.0d;
		gbc.anchor = GridBagConstraints.SOUTHEAST;
		add(resetButton,gbc);
		// The action starts disabled, so this call syncs it with the initial models in case a file
		// type is preselected.
		updateSearchButtonStatus();

		
		
	}
	
	/**
	 * This class handles the state of the searchButton.
	 */
	private static class SearchAction extends AbstractAction {
		//holds the ActionListener
	    private ActionListener searchActionListener;     
	    
	    
	    public SearchAction (ActionListener searchActionListener) {            
            //attach the name and access key on the searchButton
		    putValue(NAME, UILocale.getLabel("SearchTermsPanel.SearchButton"));                        
	        putValue(MNEMONIC_KEY, UILocale.getAccessKey("SearchTermsPanel.SearchButton"));
	        //assigns the searchActionListener
	        this.searchActionListener = searchActionListener;
	        // Disabled until the panel's first status check decides otherwise.
	        setEnabled(false);
	    }
		
		//runs the inner listener that performs the search
	    public void actionPerformed(ActionEvent e) { 
	        // The wrapped listener is called directly, so a null listener given to the constructor
	        // fails here on click rather than at construction.
	        searchActionListener.actionPerformed (e);	
	    }
	}

	public JButton getSearchButton() {
		return searchButton;
	}

}
