package com.qualara.search.ui.panel.jaxws;

import com.qualara.pes.DebugWindow;
import com.qualara.pes.ui.component.BaseSpssTab;
import com.qualara.pes.ui.component.jaxws.SearchTab;
import com.qualara.pes.ui.controls.DateChooser;
import com.qualara.pes.ui.dialog.jaxws.RetrieveFileDialog;
import com.qualara.pes.ui.dialog.jaxws.RetrieveSearchDialog;
import com.qualara.pes.ui.dialog.jaxws.SearchDialog;
import com.qualara.pes.util.LayoutHelper;
import com.qualara.pes.util.RepositoryFileType;
import com.qualara.pes.util.WaitCursorHandler;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryServerConnectionFailedException;
import com.qualara.repository.client.application.RepositoryServerErrorException;
import com.qualara.repository.client.application.jaxws.Repository;
import com.qualara.search.client.jaxws.RepositoryField;
import com.qualara.search.ui.RepositoryResults;
import com.qualara.search.ui.SearchUISettings;
import com.qualara.search.ui.model.jaxws.FileTypeOptionsModel;
import com.qualara.uitools.dialogs.BaseDialog;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.ItemSelectable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * This is a class to represent the left top control panel for advanced repository search options.
 * In order to support both the AdvancedSearchWizard and the RetrieveDialog the Repository object
 * is retrieved using logic to determine the current parent dialog.
 * 
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Acme\r\n\r\nAcme Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Acme Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Acme Corp.\r\n\r\n")
public class SearchOptionsPanel extends JPanel implements ActionListener, DocumentListener,FocusListener,KeyListener
{
    /**
     * 
     * @param searchTab
     *            The parent of this panel tab
     */
    public SearchOptionsPanel(BaseSpssTab searchTab)
    {
        super();
        // The cast requires the tab to be a SearchTab; any other BaseSpssTab throws
        // ClassCastException here.
        mSearchTab = (SearchTab)searchTab;
        // init() must run before setDefaults(), because setDefaults() and resetSelectionOptions()
        // use the radio buttons, check boxes and option panels that init() creates.
        init();
        setDefaults();
    }

    /**
     * Handler for DocumentListener changedUpdate().  This change in document status will affect the enabled state of the Search
     * button located to the right of this panel.  Therefore the change will be communicated to that object.
     */
    public void changedUpdate(DocumentEvent e) {
        updateSearchButtonStatus();
    }

    /**
     * Handler for DocumentListener insertUpdate().  This change in document status will affect the enabled state of the Search
     * button located to the right of this panel.  Therefore the change will be communicated to that object.
     */
    public void insertUpdate(DocumentEvent e) {
        updateSearchButtonStatus();
    }

    /**
     * Handler for DocumentListener removeUpdate().  This change in document status will affect the enabled state of the Search
     * button located to the right of this panel.  Therefore the change will be communicated to that object.
     */
    public void removeUpdate(DocumentEvent e) {
        updateSearchButtonStatus();
    }

    /* (non-Javadoc)
     * @see java.awt.event.FocusListener#focusGained(java.awt.event.FocusEvent)
     */
    public void focusGained(FocusEvent evt)
    {
        // The bounds passed to scrollRectToVisible are relative to the parent, so the component
        // must sit directly inside fSearchOptionsPanel for the scroll to land in the right place.
        Component focusedComponent = evt.getComponent();
        // Each text field, list or combo box is replaced by its options panel, a direct child of
        // fSearchOptionsPanel, so the whole panel is scrolled into view. Any other component, such
        // as a check box, is used as it stands.
        if(focusedComponent == fTitleSearchTextField) focusedComponent=fTitleOptionsPanel;
        else if(focusedComponent == fLabelSearchList) focusedComponent=fLabelOptionsPanel;
        else if(focusedComponent == fAuthorSearchTextField) focusedComponent=fAuthorOptionsPanel;
        else if(focusedComponent == fDatesOptionsComboBox) focusedComponent=fDatesOptionsPanel;
        else if(focusedComponent == fKeywordsSearchTextField) focusedComponent=fKeywordsOptionsPanel;
        else if(focusedComponent == fContentSearchTextField) focusedComponent=fContentOptionsPanel;
        else if(focusedComponent == fDescriptionSearchTextField) focusedComponent=fDescriptionOptionsPanel;
        //scroll the focused component to be visible in the viewport
        fSearchOptionsPanel.scrollRectToVisible(focusedComponent.getBounds(null));
        repaint();
    }

    /* (non-Javadoc)
     * @see java.awt.event.FocusListener#focusLost(java.awt.event.FocusEvent)
     */
    public void focusLost(FocusEvent e)
    {
    }

    /* (non-Javadoc)
     * @see java.awt.event.KeyListener#keyTyped(java.awt.event.KeyEvent)
     */

    public void keyTyped(KeyEvent e)
    {
    }

    /* (non-Javadoc)
     * @see java.awt.event.KeyListener#keyPressed(java.awt.event.KeyEvent)
     */
    //Forward the Enter key to the radio button or check box that has the focus so that it
    //gets selected or deselected
    public void keyPressed(KeyEvent e)
    {
        // Only Enter is handled. The space bar and other keys keep their normal behaviour.
        if(KeyEvent.VK_ENTER == e.getKeyCode())
        {
            // doClick() fires the button's action listeners, so Enter has the same effect as a
            // mouse click, including the show or hide of the options panel and the Search button
            // update.
            if(e.getSource() instanceof JRadioButton)
            {
                ((JRadioButton)e.getSource()).doClick();                
            }
            else if(e.getSource() instanceof JCheckBox)
            {
                ((JCheckBox)e.getSource()).doClick();
            }
        }
    }
    
    /* (non-Javadoc)
     * @see java.awt.event.KeyListener#keyReleased(java.awt.event.KeyEvent)
     */
    public void keyReleased(KeyEvent e)
    {
    }
    
    /**
     * The current selections of possible file types that this user can search for.
     * 
     * @return
     */
    public Collection<RepositoryFileType> getSelectedFileTypes()
    {
        //If the user wants to search for all objects or the configuration does not allow any choice, then just pass them the default
        if(!fRestrictiveSearchRadio.isSelected() || fObjectTypesCB == null || !fObjectTypesCB.isSelected() || SearchUISettings.getFileTypes().length <= 1)
        {
            // The configured list is returned in four cases: search all is chosen, there is no
            // object type check box (one or zero types configured), the box is unchecked, or at
            // most one type exists. An unchecked box therefore means every configured type.
            return Collections.unmodifiableCollection(Arrays.asList(SearchUISettings.getFileTypes()));
        }
        else
        {
            // Only reached when Restrict is chosen and the object type box exists and is checked.
            // The result may be empty if the user has unticked every type.
            return Collections.unmodifiableCollection(fFileTypeOptionsModel.getSelectedFileTypes());
        }
    }

    /**
     * The mime types compatible with the default file type, as one space separated string
     */
	public String getDefaultObjectTypes()
	{
		// The result keeps a trailing space. For example, two compatible types give "a/x b/y ". No
		// default type gives "".
		String objectTypes = "";
		RepositoryFileType defaultFileType = getDefaultFileType();
		if(defaultFileType != null)
		{
			// A type counts as compatible with itself only if getCompatibleTypes() includes it;
			// this method adds nothing beyond that array.
			RepositoryFileType [] defaultFileTypes = defaultFileType.getCompatibleTypes();
			for (int i = 0; i < defaultFileTypes.length; i++) 
			{
				// Entries whose mime type is "application/unknown" are left out of the string.
				if (!((RepositoryFileType) defaultFileTypes[i]).getMimeType().equals("application/unknown")) 
				{
					objectTypes +=  ((RepositoryFileType) defaultFileTypes[i]).getMimeType() + " ";					
				}                       
			}
		}
		return objectTypes;
	}

    /**
     * Get the default file type from the parent retrieve dialog.
     * @return
     */
    public RepositoryFileType getDefaultFileType()
    {
        // The default type comes from whichever retrieve dialog holds this panel. Every other
        // parent, including null, falls back to OBJECT, so this method never returns null from its
        // own branches.
        BaseDialog baseDialog = mSearchTab.getParentDialog();
        if(baseDialog instanceof RetrieveSearchDialog)
        {
        	return ((RetrieveSearchDialog)baseDialog).getDefaultFileType();
        }
        else if (baseDialog instanceof  RetrieveFileDialog)
        {
        	return ((RetrieveFileDialog) baseDialog).getDefaultFileType();
        }
        else
        {
        	return RepositoryFileType.OBJECT;
        }

    }

    /**
     * Creates a string from the ones currently selected and the selected ones' compatable types.<br><br>
     * This is used after the user has selected either Search All or Restricted Search
     * @return Used by the client to initialize what object types are representative of the criteria being searched for
     */
    public String getSelectedObjectTypes() {
        // Each selected type contributes all of its compatible types, so the same mime type can
        // appear more than once when two selected types share a compatible type. Each entry is
        // followed by a space.
        String objectTypes = "";
        // This follows getSelectedFileTypes(), so with search all chosen every configured type is
        // included.
        Collection<RepositoryFileType> fileTypes = getSelectedFileTypes();
        for (RepositoryFileType iFileType : fileTypes) 
        {
            RepositoryFileType[] compatibleFileTypes = iFileType.getCompatibleTypes();
            for (int i = 0; i < compatibleFileTypes.length; i++) 
            {
                objectTypes += compatibleFileTypes[i].getMimeType () + " ";                    
            }
        }
        return objectTypes;
    }

    /**
     * Returns the text to search for one field, or null when this panel has none. In search all
     * mode, MIME_TYPE gets null and every other field gets the single general text. In restrict
     * mode, LABEL and any field not listed below get null.
     */
    public String getKeywordsField(RepositoryField field) 
    {
    	String searchText = null;
    	
    	// Only the radio state is checked here. The per-field check boxes are ignored, so a
    	// field's text is returned even when its box is unchecked; getSelectedFields() decides
    	// which fields are actually used.
    	if (fSearchAllFieldsRadio.isSelected()) 
    	{
    		if (field != RepositoryField.MIME_TYPE) 
    		{
    			// The text is returned untrimmed, although the Search button test trims it.
    			searchText = mSearchTextField.getText();
    		}   		
    	} 
    	else 
    	{
    		if (field == RepositoryField.MIME_TYPE) 
    		{
    			// The value is a space-separated list of mime types, built by
    			// getSelectedObjectTypes().
    			searchText = getSelectedObjectTypes();
    		} 
    		else if (field == RepositoryField.TITLE) 
    		{
    			searchText = fTitleSearchTextField.getText();
    		}
    		else if (field == RepositoryField.AUTHOR) 
    		{
    			searchText = fAuthorSearchTextField.getText();
    		}
    		else if (field == RepositoryField.KEYWORD)
    		{
    			searchText = fKeywordsSearchTextField.getText();
    		}
    		else if (field == RepositoryField.DESCRIPTION) 
    		{
    			searchText = fDescriptionSearchTextField.getText();
    		}
    		else if (field == RepositoryField.CONTENT) 
    		{
    			searchText = fContentSearchTextField.getText();
    		}
    	}
    	return searchText;
    }
    
    /**
     * Returns a list of selected fields that will be searched.
     * @return
     */
    public List<RepositoryField> getSelectedFields() 
    {
    	// The order of this list is the order in which fields are added below, and callers receive
    	// it as is.
    	List<RepositoryField> selectedList = new ArrayList<RepositoryField>();
    	
    	// Search all puts every field in the list, including LABEL and MIME_TYPE, whatever the
    	// check boxes say.
    	if (fSearchAllFieldsRadio.isSelected()) 
    	{
    		selectedList.add(RepositoryField.TITLE);
    		selectedList.add(RepositoryField.LABEL);
    		selectedList.add(RepositoryField.AUTHOR);
    		selectedList.add(RepositoryField.KEYWORD);
    		selectedList.add(RepositoryField.DESCRIPTION);
    		selectedList.add(RepositoryField.CONTENT);
    		selectedList.add(RepositoryField.MIME_TYPE);
    	} 
    	else 
    	{
    		// MIME_TYPE is added only when the type check box exists, is checked and has at least
    		// one type ticked.
    		if (fObjectTypesCB != null && fObjectTypesCB.isSelected() && fFileTypeOptionsModel.getSelectedFileTypes().size() > 0) 
    		{
    			selectedList.add(RepositoryField.MIME_TYPE);
    		}
    		else if (fObjectTypesCB == null && SearchUISettings.getFileTypes().length == 1)
    		{
    			selectedList.add(RepositoryField.MIME_TYPE);
    		}
    		
    		// A text field counts only when its box is checked and it holds at least one
    		// character. Whitespace-only text counts here because it is not trimmed.
    		if (fTitleCB.isSelected() && fTitleSearchTextField.getText().length() > 0) 
    		{
    			selectedList.add(RepositoryField.TITLE);
    		}
    		// LABEL and dates are never added in restrict mode. Callers read them through
    		// isLabelSelected() and isDatesSelected() instead.
    		if (fAuthorCB.isSelected() && fAuthorSearchTextField.getText().length() > 0) 
    		{
    			selectedList.add(RepositoryField.AUTHOR);
    		}
    		if (fKeywordsCB.isSelected() && fKeywordsSearchTextField.getText().length() > 0) 
    		{
    			selectedList.add(RepositoryField.KEYWORD);
    		}
    		if (fIndexedContentCB.isSelected() && fContentSearchTextField.getText().length() > 0) 
    		{
    			selectedList.add(RepositoryField.CONTENT);
    		}
    		if (fDescriptionCB.isSelected() && fDescriptionSearchTextField.getText().length() > 0) 
    		{
    			selectedList.add(RepositoryField.DESCRIPTION);
    		}
    	}
    	return selectedList;
    }
    
    /**
     * From the top level dialog in which the search controls panel is contained return the object
     * that represents a connection to repository that can be searched and populated, or null for other dialogs
     * @return
     */
    public Repository getRepository() 
    {
        // Only RetrieveSearchDialog and SearchDialog supply a repository. Other parents, including
        // RetrieveFileDialog, get null.
        Repository repository = null;
		BaseDialog baseDialog = mSearchTab.getParentDialog();
        if(baseDialog instanceof RetrieveSearchDialog)
        {
        	repository = ((RetrieveSearchDialog)baseDialog).getRepository();
        }
        else if (baseDialog instanceof SearchDialog)
        {
        	repository = ((SearchDialog)baseDialog).getRepository();
        }
		return repository;
    }
    
    /**
     * As a client of this object we conditionally determine what the top most parent dialog is and return its wait handler
     * 
     * @return The wait cursor handler of the dialog holding this control, or null
     */
    public WaitCursorHandler getWaitHandler() 
    {
        // This uses the same parent test as getRepository(), so any other parent yields null.
        WaitCursorHandler waitHandler = null;
		BaseDialog baseDialog = mSearchTab.getParentDialog();
        if(baseDialog instanceof RetrieveSearchDialog)
        {
            waitHandler = ((RetrieveSearchDialog)mSearchTab.getParentDialog()).getWaitHandler();
        }
        else if (baseDialog instanceof SearchDialog)
        {
            waitHandler = ((SearchDialog)mSearchTab.getParentDialog()).getWaitHandler();
        }
		return waitHandler;
    }

    /* (non-Javadoc)
     * Inform the SearchTab the results associated with the query we are expected to do for it.
     */
    public void setResults(RepositoryResults results)
    {
        mSearchTab.setResults(results);
    }

    /**
     * Is the search all option selected
     * @return
     */
    public boolean isSearchAllSelected() 
    {
    	return fSearchAllFieldsRadio.isSelected();
    }

    /**
     * Is the option to restrict search on chosen in which case we need to check sub components
     * @return
     */
    public boolean isRetrictSearchSelected()
    {
    	return fRestrictiveSearchRadio.isSelected();
    }


    /**
     * Has the user indicate they want to narrow down there search by a label value
     * @return
     */
	public boolean isLabelSelected() 
	{
		return fLabelCB.isSelected();
	}
	
    /**
     * The labels the user has selected; more than one may be selected
     * @return
     */
    public Object[] getSelectedLabels() 
    {
        // The values are returned in list order. When nothing is selected the array is empty, not
        // null.
        return fLabelSearchList.getSelectedValues();
    }

    /**
     * Has the user indicated they wish to narrow their search by date
     * @return
     */
    public boolean isDatesSelected()
 	{
 		return fDatesCB.isSelected();
 	}

    /**
     * The user has made a choice from the combobox and we need to know what it is
     * @return
     */
    public int getDateSelectedIndex()
    {
		// The index follows the order of dateOptionStrings: 0 is on or before, 1 is between, 2 is
		// on or after. It is -1 if nothing is selected.
		return fDatesOptionsComboBox.getSelectedIndex();
    }
    /**
     * The date in the first date field, or null if it cannot be parsed
     * @return
     */
    public Date getStartingDate()
    {
    	// Stays null when the text is empty or does not match DATE_FORMAT. Every exception is
    	// swallowed here.
    	Date startingDate = null;
        try { 
			startingDate = DATE_FORMAT.parse(fFirstDateTextField.getText());
		} 
		catch (Exception e) {}
		return startingDate;
    }
    
    /**
     * The date in the second date field moved to noon of that day, or null if it cannot be parsed
     * @return
     */
    public Date getEndingDate()
    {
    	// Null when the field is empty, which it is whenever "between" is not chosen, or when the
    	// text cannot be parsed.
    	Date endingDate = null;
        try { 
        	//The date chooser only allows the user to select a date without a time,
        	//so the ending date is moved to the end of the selected day
        	
			endingDate = DATE_FORMAT.parse(fSecondDateTextField.getText());
			
            // A parsed medium date is midnight at the start of that day in the default time zone;
            // it moves to the last millisecond of that day, so the whole end day is covered.
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTime(endingDate);
            endCalendar.add(Calendar.DATE, 1);
            long selectedTime = endCalendar.getTimeInMillis() - 1L;
            endingDate.setTime(selectedTime);

		} 
		catch (Exception e) {}
		return endingDate;
    }
    
	
    /**
     * This panel is itself an ActionListener, so any component that registers it re-checks the
     * Search button.
     */
    public void actionPerformed(ActionEvent e) 
    {
        updateSearchButtonStatus();
    }

    /**
     * Anytime user interaction affects the validity of the search we need to change if the search 
     *   button is enabled or disable.  This object coordinates that effort.
     */
    public void updateSearchButtonStatus() 
    {
        // The restrict branch enables Search when at least one checked criterion is usable. A
        // checked dates box counts even if both date fields are empty or cannot be parsed.
        boolean bSearchSelected = false;
        
    	if(	fRestrictiveSearchRadio.isSelected() && 
    		(	(	(	fObjectTypesCB != null && fObjectTypesCB.isSelected() && fFileTypeOptionsModel.getSelectedFileTypes().size() > 0) ||
    				(	fTitleCB.isSelected() && fTitleSearchTextField.getText().length() > 0) ||
    				(	fLabelCB.isSelected() && fLabelSearchList.getSelectedValues().length > 0) ||
    				fDatesCB.isSelected() ||
    				(	fAuthorCB.isSelected() && fAuthorSearchTextField.getText().length() > 0) ||
    				(	fKeywordsCB.isSelected() && fKeywordsSearchTextField.getText().length() > 0) ||
    				(	fIndexedContentCB.isSelected() && fContentSearchTextField.getText().length() > 0) ||
    				(	fDescriptionCB.isSelected() && fDescriptionSearchTextField.getText().length() > 0)
                )))
    	{
    		bSearchSelected = true;
    	}
        // For search all, the text must contain something other than whitespace.
        boolean bSearchText=false;
        if(fSearchAllFieldsRadio.isSelected())
        {
            bSearchText=mSearchTextField.getText().trim().length()>0;
        }

        // At most one of the two flags can be true, because the two radio buttons are in one
        // ButtonGroup.
        fSearchButtonPanel.setActionEnabled(bSearchSelected || bSearchText);
    }
    
    /**
     * Appends this panel's controls in tab order, then the button panel's. The object type box is
     * skipped when it was never created, so no null entry is added. The list, combo box and date
     * fields are added even when they are hidden.
     */
    public void addComponentOrder(Vector<Object> componentOrder) 
    {
        componentOrder.add(fSearchAllFieldsRadio);
        componentOrder.add(mSearchTextField);
        componentOrder.add(fRestrictiveSearchRadio);
        if (fObjectTypesCB != null)	componentOrder.add(fObjectTypesCB);
        componentOrder.add(fTitleCB);
        componentOrder.add(fTitleSearchTextField);
        componentOrder.add(fLabelCB);
        componentOrder.add(fLabelSearchList);
        componentOrder.add(fDatesCB);
        componentOrder.add(fDatesOptionsComboBox);
        componentOrder.add(fFirstDateTextField);
        componentOrder.add(fSecondDateTextField);
        componentOrder.add(fAuthorCB);
        componentOrder.add(fAuthorSearchTextField);
        componentOrder.add(fKeywordsCB);
        componentOrder.add(fKeywordsSearchTextField);
        componentOrder.add(fIndexedContentCB);
        componentOrder.add(fContentSearchTextField);
        componentOrder.add(fDescriptionCB);
        componentOrder.add(fDescriptionSearchTextField);
        fSearchButtonPanel.addComponentOrder(componentOrder);
    }
    
    /**
     * Lays out the search controls above the search button panel
     *
     */
    private void init()
    {
    	setOpaque(true);
		setLayout(new GridBagLayout());
		
		// The button panel takes this panel so that it can query the search state. It must exist
		// before updateSearchButtonStatus() is first called, because that method writes to it.
		fSearchButtonPanel = new SearchButtonPanel(this);
		
		// createSearchControlsPanel() runs here, so every control is built before the constructor
		// continues to setDefaults().
		JSplitPane splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, createSearchControlsPanel(), fSearchButtonPanel);
		splitPane.setOneTouchExpandable(false);
		
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.weightx = 1;
		gbc.weighty = 1;
		gbc.fill = GridBagConstraints.BOTH;
		int anchor = GridBagConstraints.FIRST_LINE_START;
		
		Insets dlgInset = new Insets(0, 0, 0, 0);
		// Both insets are zero, so the split pane fills this panel completely.
		Insets insets = new Insets(dlgInset.top, dlgInset.left, dlgInset.bottom, 0);
		
        LayoutHelper.addUsingGBL(this, splitPane, gbc, 0, 0, 1, 1, anchor, insets);		
    }
    
    private void setDefaults() 
    {
		//Use All is the default choice
    	fSearchAllFieldsRadio.setSelected(true);
    	// The radios share a ButtonGroup, so this call is redundant after the one above. The
    	// explicit state still feeds resetSelectionOptions().
    	fRestrictiveSearchRadio.setSelected(false);
		
		// Hides and disables every restrict option, leaving only the general text field in use.
		resetSelectionOptions();
	}

    /**
     * Builds up the left side column of this tab which lets the user do a general or extremely specific search.
     * @return
     */
	private JPanel createSearchControlsPanel()
	{
		int row=0;
		JPanel searchControlsPanel = new JPanel();
		
		searchControlsPanel.setLayout(new GridBagLayout());
		
		fSearchAllFieldsRadio = new JRadioButton();
	    fSearchAllFieldsRadio.setText(UILocale.getLabel("SearchControlsPanel.searchall"));
	    fSearchAllFieldsRadio.setMnemonic(UILocale.getAccessKey("SearchControlsPanel.searchall").intValue());
	    // Each radio handler first shows or hides the options and then re-checks Search. Reversing
	    // the order would test the old enabled state.
	    fSearchAllFieldsRadio.addActionListener(new ActionListener() 
	    {
			public void actionPerformed(ActionEvent e) 
			{
				resetSelectionOptions();
				updateSearchButtonStatus();
			}
        });
        fSearchAllFieldsRadio.addKeyListener(this);
        LayoutHelper.addUsingGBL(searchControlsPanel, fSearchAllFieldsRadio, 0, row++, 1, 1, 0.0, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets(0, 0, 0, 5));

	    // Create the search text field
        mSearchTextField = new JTextField(10);
		// This listener does nothing, so pressing Enter in the general text field does not start a
		// search from here.
		mSearchTextField.addActionListener(new java.awt.event.ActionListener() 
		{
			public void actionPerformed(java.awt.event.ActionEvent e) {}
		});
		// Every edit of the general text re-checks the Search button.
		mSearchTextField.getDocument().addDocumentListener(this);
		LayoutHelper.addUsingGBL(searchControlsPanel, mSearchTextField, 0, row++, 2, 1, 0.0, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets(0, 20, 0, 5));
		
		fRestrictiveSearchRadio = new JRadioButton();
	    fRestrictiveSearchRadio.setText(UILocale.getLabel("SearchControlsPanel.restrictsearch"));
	    fRestrictiveSearchRadio.setMnemonic(UILocale.getAccessKey("SearchControlsPanel.restrictsearch").intValue());
        fRestrictiveSearchRadio.setSelected(false);
        fRestrictiveSearchRadio.addActionListener(new ActionListener() 
	    {
			public void actionPerformed(ActionEvent e) 
			{
				resetSelectionOptions();
				updateSearchButtonStatus();
			}
        });
        fRestrictiveSearchRadio.addKeyListener(this);
        LayoutHelper.addUsingGBL(searchControlsPanel, fRestrictiveSearchRadio, 0, row++, 1, 1, 0.0, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets(5, 0, 0, 5));
        
        //Group the two radio buttons and add the search options below them
		ButtonGroup bg = new ButtonGroup();
		bg.add(fSearchAllFieldsRadio);
		bg.add(fRestrictiveSearchRadio);		
        LayoutHelper.addUsingGBL(searchControlsPanel, createSearchOptionsPanel(), 0, row++, 1, 1, 0.0, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets(0, 20, 0, 5));
        // This empty panel takes all spare vertical space, so the controls above stay at the top.
        LayoutHelper.addUsingGBL(searchControlsPanel, new JPanel(), 0, row++, 1, 1, 1.0, 1.0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets(0, 0, 5, 5));
		
		return searchControlsPanel;
	}

    /**
     * Builds the scrollable panel holding the restrictive search options.<br><br>
     * Each option is a check box that shows or hides its own options panel.
     * @return
     */
    private JScrollPane createSearchOptionsPanel()
	{
    	// The row counter is shared by all create*Options() methods. Reset it before they run, and
    	// keep their call order: each one places its rows at the next free index.
    	fRowIndex=0;

		fSearchOptionsPanel = new JPanel();
		
    	fSearchOptionsPanel.setLayout(new GridBagLayout());
    	fSearchOptionsPanel.setBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY));
		
        // The object type option is only offered when more than one file type is configured
		RepositoryFileType[] selectedFileTypes = SearchUISettings.getFileTypes();

		// With zero or one configured type, fObjectTypesCB, fOptionsLabel, fObjectTypePanel and
		// fFileTypeOptionsModel all stay null. That is why every use of them is guarded.
		if (selectedFileTypes.length > 1) createObjectTypeOptions();
			
		createTitleOptions();		
		createLabelOptions(); 
		createDatesOptions();		
		createAuthorOptions();
		createKeywordOptions();
		createIndexedContentOptions();		
		createDescriptionsOptions();

        JScrollPane scrollPane = new JScrollPane();
        scrollPane.setViewportView(fSearchOptionsPanel);
    	// The minimum height keeps a part of the options visible when the split pane divider is
    	// dragged.
    	scrollPane.setMinimumSize(new Dimension(50, 200));
		scrollPane.setOpaque(true);
		
		return scrollPane;
	}
	
    private void createObjectTypeOptions() 
    {
		// Create the "Object Types" check box
		fObjectTypesCB = new JCheckBox();
		fObjectTypesCB.setText(UILocale.getLabel("SearchControlsPanel.objectTypes"));
		fObjectTypesCB.setMnemonic(UILocale.getAccessKey("SearchControlsPanel.objectTypes").intValue());
		fObjectTypesCB.addActionListener(new java.awt.event.ActionListener() 
		{
			public void actionPerformed(java.awt.event.ActionEvent e) 
			{
				// The label and the type list are shown together with the check box state. The
				// list's own selection is kept while it is hidden.
				if (fObjectTypesCB.isSelected()) 
				{
					fOptionsLabel.setVisible(true);
					fObjectTypePanel.setVisible(true);					
				} else 
				{
					fOptionsLabel.setVisible(false);
					fObjectTypePanel.setVisible(false);
				}
				
				updateSearchButtonStatus();
			}
		});
		fObjectTypesCB.addFocusListener(this);
		fObjectTypesCB.addKeyListener(this);

        LayoutHelper.addUsingGBL(fSearchOptionsPanel, fObjectTypesCB, 0,fRowIndex++, 1, 1, 0.5, 0.0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets(0,0,0,5));

    	// Create the "Object Type Options" Label
		fOptionsLabel = new JLabel(UILocale.getLabel("SearchControlsPanel.typeOptions"));
		fOptionsLabel.setFont(new Font("Times New Roman",Font.BOLD,12));
		// This label starts hidden, matching the hidden type panel and the unchecked box.
		fOptionsLabel.setVisible(false);

        LayoutHelper.addUsingGBL(fSearchOptionsPanel, fOptionsLabel, 0,fRowIndex++, 2, 1, 0.5, 0.0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets(0,20,0,5));

		//Create the object type options panel containing the list of selectable types
        LayoutHelper.addUsingGBL(fSearchOptionsPanel, generateObjectTypeOptionsPanel(), 0, fRowIndex++, 2, 1, 0.5, 0.0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets(0,20,0,5));
	}
    
    private void createTitleOptions() 
    {
    	// Create the "Title Contains" check box
    	fTitleCB = new JCheckBox();
    	fTitleCB.setText(UILocale.getLabel("SearchControlsPanel.title"));
    	fTitleCB.setMnemonic(UILocale.getAccessKey("SearchControlsPanel.title").intValue());
    	fTitleCB.addActionListener(new java.awt.event.ActionListener() 
    	{
    		public void actionPerformed(java.awt.event.ActionEvent e) 
    		{
    			// Visibility and enabled state change together. resetSelectionOptions() depends on
    			// this pairing to restore the same state.
    			if (fTitleCB.isSelected()) 
    			{
    				fTitleOptionsPanel.setVisible(true);
    				fTitleSearchTextField.setEnabled(true);
    			} else 
    			{
    				fTitleOptionsPanel.setVisible(false);
    				fTitleSearchTextField.setEnabled(false);
    			}
    			
    			updateSearchButtonStatus();
    		}
    	});
    	fTitleCB.addFocusListener(this);
    	fTitleCB.addKeyListener(this);

        LayoutHelper.addUsingGBL(fSearchOptionsPanel, fTitleCB, 0, fRowIndex++, 1, 1, 0.5, 0.0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets(0, 0, 0, 5));

		//Create the title options panel
        LayoutHelper.addUsingGBL(fSearchOptionsPanel, generateTitleOptionsPanel(), 0, fRowIndex++, 2, 1, 0.5, 0.0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets(0,20,0,5));
	}
    
    /**
     * Creates the label check box and the list of label values to search by
     */
    private void createLabelOptions()
    {
        // Create the "<Label> Contains" check box
        fLabelCB = new JCheckBox();
        fLabelCB.setText(UILocale.getLabel("SearchControlsPanel.label"));
        fLabelCB.setMnemonic(UILocale.getAccessKey("SearchControlsPanel.label").intValue());
        fLabelCB.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent e)
			{
                if (fLabelCB.isSelected())
                {
                    fLabelOptionsPanel.setVisible(true);
                    fLabelSearchList.setEnabled(true);
                } else
                {
                    fLabelOptionsPanel.setVisible(false);
                    fLabelSearchList.setEnabled(false);
                }
                updateSearchButtonStatus();
            }
        });
        fLabelCB.addFocusListener(this);
        fLabelCB.addKeyListener(this);
        LayoutHelper.addUsingGBL(fSearchOptionsPanel, fLabelCB, 0, fRowIndex++, 1, 1, 0.5, 0.0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets(0, 0, 0, 5));

        //Create the label options panel
        LayoutHelper.addUsingGBL(fSearchOptionsPanel, generateLabelOptionsPanel(), 0, fRowIndex++, 2, 1, 0.5, 0.0,
                                 GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets(0, 20, 0, 5));
    }
    
    private void createDatesOptions() 
    {
    	// Create the "Date Created" check box
    	fDatesCB = new JCheckBox();
    	fDatesCB.setText(UILocale.getLabel("SearchControlsPanel.dates"));
    	fDatesCB.setMnemonic(UILocale.getAccessKey("SearchControlsPanel.dates").intValue());
    	fDatesCB.addActionListener(new java.awt.event.ActionListener() 
    	{
    		public void actionPerformed(java.awt.event.ActionEvent e) 
    		{
    			if (fDatesCB.isSelected()) 
    			{
    				fDatesOptionsPanel.setVisible(true);
    				fDatesOptionsComboBox.setEnabled(true);
    				// Only the first date field is re-enabled. The second field stays as it was,
    				// because the combo box listener controls it.
    				fFirstDateTextField.setEnabled(true);  // first date chooser is always enabled.
    			} 
    			else 
    			{
    				fDatesOptionsPanel.setVisible(false);
    				fDatesOptionsComboBox.setEnabled(false);
    				fFirstDateTextField.setEnabled(false);
    				// Both date fields are disabled, but their text is kept, so re-checking the
    				// box shows the old dates.
    				fSecondDateTextField.setEnabled(false);
    			}
    			
    			updateSearchButtonStatus();
    		}
    	});
    	fDatesCB.addFocusListener(this);
    	fDatesCB.addKeyListener(this);

    	LayoutHelper.addUsingGBL(fSearchOptionsPanel, fDatesCB, 0, fRowIndex++, 1, 1, 0.5, 0.0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets(0,0,0,5));

		//Create the date options panel
        LayoutHelper.addUsingGBL(fSearchOptionsPanel, generateDatesOptionsPanel(), 0, fRowIndex++, 2, 1, 0.5, 0.0, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, new Insets(0,20,0,5));
	}
    
    private void createAuthorOptions() 
    {
    	// Create the "Author Contains" check box
        fAuthorCB = new JCheckBox();
        fAuthorCB.setText(UILocale.getLabel("SearchControlsPanel.author"));
        fAuthorCB.setMnemonic(UILocale.getAccessKey("SearchControlsPanel.author").intValue());
        fAuthorCB.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent e)
			{
                if (fAuthorCB.isSelected())
                {
                    fAuthorOptionsPanel.setVisible(true);
                    fAuthorSearchTextField.setEnabled(true);
                } else
                {
                    fAuthorOptionsPanel.setVisible(false);
                    fAuthorSearchTextField.setEnabled(false);
                }
                updateSearchButtonStatus();
            }
        });
        fAuthorCB.addFocusListener(this);
        fAuthorCB.addKeyListener(this);

        LayoutHelper.addUsingGBL(fSearchOptionsPanel, fAuthorCB, 0, fRowIndex++, 1, 1, 0.5, 0.0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets(0,0,0,5));

        //Create the author options panel
        LayoutHelper.addUsingGBL(fSearchOptionsPanel, generateAuthorOptionsPanel(), 0, fRowIndex++, 2, 1, 0.5, 0.0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets(0,20,0,5));
	}
    
    private void createKeywordOptions() 
    {
    	// Create the "Keyword Contains" check box
        fKeywordsCB = new JCheckBox();
        fKeywordsCB.setText(UILocale.getLabel("SearchControlsPanel.keywords"));
        fKeywordsCB.setMnemonic(UILocale.getAccessKey("SearchControlsPanel.keywords").intValue());
        fKeywordsCB.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent e)
			{
                if (fKeywordsCB.isSelected())
                {
                    fKeywordsOptionsPanel.setVisible(true);
                    fKeywordsSearchTextField.setEnabled(true);
                } else
                {
                    fKeywordsOptionsPanel.setVisible(false);
                    fKeywordsSearchTextField.setEnabled(false);
                }
                updateSearchButtonStatus();
            }
        });
        fKeywordsCB.addFocusListener(this);
        fKeywordsCB.addKeyListener(this);

        LayoutHelper.addUsingGBL(fSearchOptionsPanel, fKeywordsCB, 0, fRowIndex++, 1, 1, 0.5, 0.0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets(0,0,0,5));

        //Create the keyword options panel
        LayoutHelper.addUsingGBL(fSearchOptionsPanel, generateKeywordOptionsPanel(), 0, fRowIndex++, 2, 1, 0.5, 0.0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets(0,20,0,5));
    }

    private void createIndexedContentOptions() 
    {
        // Create the "Indexed Content Contains" check box
        fIndexedContentCB = new JCheckBox();
        fIndexedContentCB.setText(UILocale.getLabel("SearchControlsPanel.indexedContent"));
        fIndexedContentCB.setMnemonic(UILocale.getAccessKey("SearchControlsPanel.indexedContent").intValue());
        fIndexedContentCB.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent e)
			{
                if (fIndexedContentCB.isSelected())
                {
                    fContentOptionsPanel.setVisible(true);
                    fContentSearchTextField.setEnabled(true);
                } else
                {
                    fContentOptionsPanel.setVisible(false);
                    fContentSearchTextField.setEnabled(false);
                }
                updateSearchButtonStatus();
            }
        });
        fIndexedContentCB.addFocusListener(this);
        fIndexedContentCB.addKeyListener(this);
        LayoutHelper.addUsingGBL(fSearchOptionsPanel, fIndexedContentCB, 0, fRowIndex++, 1, 1, 0.5, 0.0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets(0, 0, 0, 5));

        //Create the indexed content options panel
        LayoutHelper.addUsingGBL(fSearchOptionsPanel, generateContentOptionsPanel(), 0, fRowIndex++, 2, 1, 0.5, 0.0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets(0,20,0,5));
	}
    
    private void createDescriptionsOptions() 
    {
    	// Create the "Description Contains" check box
        fDescriptionCB = new JCheckBox();
        fDescriptionCB.setText(UILocale.getLabel("SearchControlsPanel.description"));
        fDescriptionCB.setMnemonic(UILocale.getAccessKey("SearchControlsPanel.description").intValue());
        fDescriptionCB.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent e)
			{
                if (fDescriptionCB.isSelected())
                {
                    fDescriptionOptionsPanel.setVisible(true);
                    fDescriptionSearchTextField.setEnabled(true);
                } else
                {
                    fDescriptionOptionsPanel.setVisible(false);
                    fDescriptionSearchTextField.setEnabled(false);
                }
                updateSearchButtonStatus();
            }
        });
        fDescriptionCB.addFocusListener(this);
        fDescriptionCB.addKeyListener(this);
        
        LayoutHelper.addUsingGBL(fSearchOptionsPanel, fDescriptionCB, 0, fRowIndex++, 1, 1, 0.5, 0.0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets(0, 0, 0, 5));

        //Create the decription options panel
        LayoutHelper.addUsingGBL(fSearchOptionsPanel , generateDescriptionOptionsPanel(), 0, fRowIndex++, 2, 1, 0.5, 0.0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets(0,20,0,5));
	}
    
    private JPanel generateObjectTypeOptionsPanel() 
	{
		//Create the parent panel
		fObjectTypePanel = new JPanel();
		
		//Make the parent be a row of panels
		fObjectTypePanel.setLayout(new GridBagLayout());
		fObjectTypePanel.setBorder(BorderFactory.createEtchedBorder(Color.WHITE,Color.LIGHT_GRAY));
		fObjectTypePanel.setVisible(false);
        //Make the object type list panel a child of the type panel
        fFileTypeOptionsModel = new FileTypeOptionsModel(this);

        JScrollPane scrollPane = new JScrollPane(fFileTypeOptionsModel.getPanel());
        scrollPane.setPreferredSize(new Dimension(200, 80));
        LayoutHelper.addUsingGBL(fObjectTypePanel, scrollPane, 0, 0, 1, 1, 0.5, 0.0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets(0,0,0,5));

		return fObjectTypePanel;
    }
	
	private JPanel generateTitleOptionsPanel()
    {
		//Create the parent panel
		fTitleOptionsPanel  = new JPanel();
		
		//Make the parent be a row of panels
		fTitleOptionsPanel.setLayout(new GridBagLayout());
		fTitleOptionsPanel.setVisible(false);

		//Set initial row for text field
		int row=0;
		
        // Create the search text field
		fTitleSearchTextField = new JTextField(10);
		fTitleSearchTextField.addFocusListener(this);
		fTitleSearchTextField.getDocument().addDocumentListener(this);
        LayoutHelper.addUsingGBL(fTitleOptionsPanel, fTitleSearchTextField, 0, row++, 1, 1, 0.5, 0.0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets(0,0,0,5));

		return fTitleOptionsPanel;
    }
	
	private JPanel generateLabelOptionsPanel()
    {
        //Create the parent panel
        fLabelOptionsPanel = new JPanel();

        //Make the parent be a row of panels
        fLabelOptionsPanel.setLayout(new GridBagLayout());
        fLabelOptionsPanel.setVisible(false);

        //Set initial row for the list
        int row = 0;

        // The list is filled once, at construction, from the repository. Labels added later do not
        // appear until the panel is rebuilt.
        fLabelSearchList = new JList(getLabelOptionStrings().toArray());
        JScrollPane scrollPane = new JScrollPane(fLabelSearchList);
        // The first entry, "LATEST" when the load succeeded, starts selected. With an empty list
        // this selects nothing.
        fLabelSearchList.setSelectedIndex(0);
        fLabelSearchList.addFocusListener(this);

        scrollPane.setPreferredSize(new Dimension(200, 80));
        LayoutHelper.addUsingGBL(fLabelOptionsPanel, scrollPane, 0, row++, 1, 1, 0.5, 0.0, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, new Insets(0, 0, 0, 5));
        return fLabelOptionsPanel;
    }

    /**
     * Returns "LATEST" followed by the repository labels, in repository order. If the repository
     * call throws, the list is returned empty, without "LATEST". With a parent that has no
     * repository, the list is just "LATEST".
     */
    private List getLabelOptionStrings()
	{
		List<String> labelsList = new ArrayList<String>();
        
        try
        {
            List<String> listFromRepository = new ArrayList<String>();

            BaseDialog baseDialog = mSearchTab.getParentDialog();
            if(baseDialog instanceof RetrieveSearchDialog)
            {
                Repository repository = ((RetrieveSearchDialog)mSearchTab.getParentDialog()).getRepository();
                if(null != repository)
                {
                    // The exceptions caught below come from this call. The add of "LATEST" is then
                    // skipped because it comes after this call.
                    listFromRepository = repository.getAllLabels();
                }
            }
            else if (baseDialog instanceof SearchDialog)
                {
                    Repository repository = ((SearchDialog)mSearchTab.getParentDialog()).getRepository();
                    if(null != repository)
                    {
                        listFromRepository = repository.getAllLabels();
                    }
            }
            //LATEST is always offered as the first label.
            labelsList.add("LATEST");
            for (Object item : listFromRepository.toArray())
            {
                String labelStr = (String)item;
                // The length is tested before trimming, so an entry of only spaces is kept as an
                // empty string. Non-empty entries are added trimmed.
                if (labelStr.length() > 0) labelsList.add(labelStr.trim());
			}
        }
        catch (RepositoryServerConnectionFailedException e)
        {
        	 DebugWindow.printStackTrace(e);
        }
        catch (RepositoryServerErrorException e)
        {
        	 DebugWindow.printStackTrace(e);
        }
        return labelsList;
    }
	
	private JPanel generateAuthorOptionsPanel()
    {
		//Create the parent panel
		fAuthorOptionsPanel = new JPanel();
		
		//Make the parent be a row of panels
		fAuthorOptionsPanel.setLayout(new GridBagLayout());
		fAuthorOptionsPanel.setVisible(false);

		//Set initial row for text field
		int row=0;
		
        // Create the search text field
		fAuthorSearchTextField = new JTextField(10);
		fAuthorSearchTextField.addFocusListener(this);
		fAuthorSearchTextField.getDocument().addDocumentListener(this);
        LayoutHelper.addUsingGBL(fAuthorOptionsPanel, fAuthorSearchTextField, 0, row++, 1, 1, 0.5, 0.0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets(0,0,0,5));

		return fAuthorOptionsPanel;
    }

	private JPanel generateDatesOptionsPanel() 
    {
		//Create the parent panel
		fDatesOptionsPanel = new JPanel();
		
		//Make the parent be a row of panels
		fDatesOptionsPanel.setLayout(new GridBagLayout());
		fDatesOptionsPanel.setVisible(false);
		
		//Helps to align everything verically
		int row=0;
		
		//(Dates<row> and First Date OR Second Date) 
		JLabel label = new JLabel(UILocale.getLabel("SearchControlsPanel.dates.title"));
        LayoutHelper.addUsingGBL(fDatesOptionsPanel, label, 0, row++, 2, 1, 0.0, 0.0, GridBagConstraints.HORIZONTAL, GridBagConstraints.FIRST_LINE_START, new Insets(0,0,0,5));

        //                                 Date<row> Combo Box
        String[] dateOptionStrings = { 	UILocale.getLabel("SearchControlsPanel.dates.onOrBefore"), 
        								UILocale.getLabel("SearchControlsPanel.dates.between"), 
										UILocale.getLabel("SearchControlsPanel.dates.onOrAfter") };
        
        // Create the combo box
        fDatesOptionsComboBox = new JComboBox(dateOptionStrings);
        fDatesOptionsComboBox.addFocusListener(this);
        // The ItemListener fires for both deselect and select. It reads the current selection, so
        // both events end in the same state.
        fDatesOptionsComboBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) 
            {
                ItemSelectable is = e.getItemSelectable();
                Object [] selected = is.getSelectedObjects();
            	// The match compares against the localized label text, so it depends on the combo
            	// box items being built from the same UILocale key.
            	if (selected.length == 1 && selected[0].equals( UILocale.getLabel("SearchControlsPanel.dates.between")))
                {
            		fSecondDateTextField.setEnabled(true);
                    // set the second text field immediately to the first date because you can't select an earlier one.
                    // don't care if it's before the set first day.
                    try
                    {
                        // The second date starts as a copy of the first, which the date chooser
                        // treats as the earliest selectable day. If the first cannot be parsed,
                        // the second is cleared.
                        Date newDate = DATE_FORMAT.parse(fFirstDateTextField.getText());
                        fSecondDateTextField.setText(DATE_FORMAT.format(newDate));
                    }
                    catch (ParseException e1)
                    {
                        fSecondDateTextField.setText("");
                    }
                } 
                else
                {
                    // only disable the second date chooser.
                	fSecondDateTextField.setEnabled(false);
                    // Clearing the text makes getEndingDate() return null for "on or before" and
                    // "on or after".
                    fSecondDateTextField.setText("");
                }
            }
        });
        LayoutHelper.addUsingGBL(fDatesOptionsPanel, fDatesOptionsComboBox, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, new Insets(0,0,0,5));
        
        //                                 Date<row> First Date Text Field
        fFirstDateTextField = new JTextField(10);
        // The first date field starts as today, formatted in the default locale's medium style.
        Date newDate = Calendar.getInstance().getTime();
        fFirstDateTextField.setText(DATE_FORMAT.format(newDate));
        fFirstDateTextField.addMouseListener(new MouseListener()
        {
            public void mouseClicked(MouseEvent e)
            {
                doMouseAction(e);
            }
            public void mouseEntered(MouseEvent e)
            {
            }
            public void mouseExited(MouseEvent e)
            {
            }
            public void mousePressed(MouseEvent e)
            {
            }
            public void mouseReleased(MouseEvent e)
            {
            }
            private void doMouseAction(MouseEvent e)
            {
                // Clicks on a disabled field are ignored. The chooser opens only while the dates
                // option is active.
                if (fFirstDateTextField.isEnabled())
                {
                    Date newDate = null;
                    if (fFirstDateTextField.getText().length() > 0)
                    {
                        try
                        {
                            // The chooser opens at the current date. Unparseable text leaves the
                            // field unchanged, without opening the chooser.
                            newDate = DATE_CHOOSER.select(DATE_FORMAT.parse(fFirstDateTextField.getText()));
                        }
                        catch (ParseException e1)
                        {
                            newDate = null;
                        }
                    }
                    else
                    {
                        newDate = DATE_CHOOSER.select(Calendar.getInstance().getTime());
                    }
                    // A null result, from a cancelled chooser or a parse failure, leaves the
                    // existing text in place.
                    if (null != newDate)
                    {
                        fFirstDateTextField.setText(DATE_FORMAT.format(newDate));
                    }
                }                
            }
        });
        LayoutHelper.addUsingGBL(fDatesOptionsPanel, fFirstDateTextField, 1, row++, 1, 1, 0.0, 0.0, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, new Insets(0,0,0,5));

        //                                 Date<row> Second Date Text Field
		fSecondDateTextField = new JTextField(10);
        // Disabled until "between" is chosen in the combo box.
        fSecondDateTextField.setEnabled(false);
        fSecondDateTextField.addMouseListener(new MouseListener()
            {
                public void mouseClicked(MouseEvent e)
                {
                    doMouseAction(e);
                }
                public void mouseEntered(MouseEvent e)
                {                    
                }
                public void mouseExited(MouseEvent e)
                {                    
                }
                public void mousePressed(MouseEvent e)
                {                    
                }
                public void mouseReleased(MouseEvent e)
                {                    
                }
                private void doMouseAction(MouseEvent e)
                {
                    if (fSecondDateTextField.isEnabled())
                    {
                        Date endDate = null;
                        if (fSecondDateTextField.getText().length() > 0)
                        {
                            try
                            {
                                // The chooser is seeded from the second date, else from the first,
                                // else from today. Unparseable text gives null without opening it.
                                endDate = DATE_CHOOSER.select(DATE_FORMAT.parse(fSecondDateTextField.getText()));
                            }
                            catch (ParseException e1)
                            {
                                endDate = null;
                            }
                        }
                        else if (fFirstDateTextField.getText().length() > 0)
                        {
                            try
                            {
                                endDate = DATE_CHOOSER.select(DATE_FORMAT.parse(fFirstDateTextField.getText()));
                            }
                            catch (ParseException e1)
                            {
                                endDate = null;
                            }
                        }
                        else
                        {
                            endDate = DATE_CHOOSER.select(Calendar.getInstance().getTime());
                        }
                        // If the chooser returned null, the existing second date is reused so the
                        // check below can still keep it.
                        if (null == endDate && fSecondDateTextField.getText().length() > 0)
                        {
                            try
                            {
                                endDate = DATE_FORMAT.parse(fSecondDateTextField.getText());
                            }
                            catch (ParseException e1)
                            {
                                endDate = null;
                            }
                        }
                        // Today is the fallback start when the first date cannot be parsed.
                        Date startDate = Calendar.getInstance().getTime();
                        try
                        {
                            startDate = DATE_FORMAT.parse(fFirstDateTextField.getText());
                        }
                        catch (ParseException e1)
                        {
                        }
                        // The end date is kept only if it is strictly later than the start.
                        // Otherwise the start date is written, so the range is never reversed. For
                        // example, start 10 May and picked 3 May gives 10 May.
                        if (null != endDate && endDate.getTime() > startDate.getTime())
                        {
                            fSecondDateTextField.setText(DATE_FORMAT.format(endDate));
                        } 
                        else
                        {
                            fSecondDateTextField.setText(DATE_FORMAT.format(startDate));
                        }
                    }
                }
            });
        LayoutHelper.addUsingGBL(fDatesOptionsPanel, fSecondDateTextField, 1, row++, 1, 1, 0.0, 0.0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets(0,0,0,5));
		return fDatesOptionsPanel;
    }
	
	private JPanel generateKeywordOptionsPanel() 
    {
		//Create the parent panel
		fKeywordsOptionsPanel = new JPanel();
		
		//Make the parent be a row of panels
		fKeywordsOptionsPanel.setLayout(new GridBagLayout());
		fKeywordsOptionsPanel.setVisible(false);

		//Set initial row for text field
		int row=0;
		
        // Create the search text field
		fKeywordsSearchTextField = new JTextField(10);
		fKeywordsSearchTextField.addFocusListener(this);
		fKeywordsSearchTextField.getDocument().addDocumentListener(this);
        LayoutHelper.addUsingGBL(fKeywordsOptionsPanel, fKeywordsSearchTextField, 0, row++, 1, 1, 0.5, 0.0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets(0,0,0,5));

		return fKeywordsOptionsPanel;
    }

    private JPanel generateContentOptionsPanel()
    {
        //Create the parent panel
        fContentOptionsPanel = new JPanel();

        //Make the parent be a row of panels
        fContentOptionsPanel.setLayout(new GridBagLayout());
        fContentOptionsPanel.setVisible(false);

        //Set initial row for text field
        int row = 0;

        // Create the search text field
        fContentSearchTextField = new JTextField(10);
        fContentSearchTextField.addFocusListener(this);
        fContentSearchTextField.getDocument().addDocumentListener(this);
        LayoutHelper.addUsingGBL(fContentOptionsPanel, fContentSearchTextField, 0, row++, 1, 1, 0.5, 0.0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets(0,0,0,5));

        return fContentOptionsPanel;
    }
    
	private JPanel generateDescriptionOptionsPanel() 
    {
		//Create the parent panel
		fDescriptionOptionsPanel = new JPanel();
		
		//Make the parent be a row of panels
		fDescriptionOptionsPanel.setLayout(new GridBagLayout());
		fDescriptionOptionsPanel.setVisible(false);

		int row=0;
		
        // Create the search text field
		fDescriptionSearchTextField = new JTextField(10);
		fDescriptionSearchTextField.addFocusListener(this);
		fDescriptionSearchTextField.getDocument().addDocumentListener(this);
        LayoutHelper.addUsingGBL(fDescriptionOptionsPanel, fDescriptionSearchTextField, 0, row++, 1, 1, 0.5, 0.0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets(0,0,0,5));

		return fDescriptionOptionsPanel;
    }
	
    private void resetSelectionOptions() 
    {
        // The restrict branch only enables the check boxes and re-shows options that are already
        // checked. The second date field keeps its own state, set by the combo box.
        if (fRestrictiveSearchRadio.isSelected()) 
        {
	        // In restrict mode the general text is disabled but not cleared.
	        // updateSearchButtonStatus() ignores it because search all is not selected.
	        mSearchTextField.setEnabled(false);
	        
	        if (fObjectTypesCB != null) 
	        {
	        	fObjectTypesCB.setEnabled(true);
				if (fObjectTypesCB.isSelected()) 
				{
					//Make the object type options visible again.
					fOptionsLabel.setVisible(true);
					fObjectTypePanel.setVisible(true);
				}
	        }

	        fTitleCB.setEnabled(true);
			if (fTitleCB.isSelected()) 
			{
				//Make the title options visible again.
				fTitleOptionsPanel.setVisible(true);
				fTitleSearchTextField.setEnabled(true);
			}

			fLabelCB.setEnabled(true);
            if (fLabelCB.isSelected())
            {
                //Make the label options visible again.
                fLabelOptionsPanel.setVisible(true);
                fLabelSearchList.setEnabled(true);
            }

			fDatesCB.setEnabled(true);
			if (fDatesCB.isSelected()) 
			{
				//Make the date options visible again
				fDatesOptionsPanel.setVisible(true);
				fDatesOptionsComboBox.setEnabled(true);
				fFirstDateTextField.setEnabled(true);
			}

			fAuthorCB.setEnabled(true);
			if (fAuthorCB.isSelected()) 
			{
				//Make the author options visible again
                fAuthorOptionsPanel.setVisible(true);
                fAuthorSearchTextField.setEnabled(true);
			}

			fKeywordsCB.setEnabled(true);
			if (fKeywordsCB.isSelected()) 
			{
				//Make the keyword options visible again
                fKeywordsOptionsPanel.setVisible(true);
                fKeywordsSearchTextField.setEnabled(true);
			}

			fIndexedContentCB.setEnabled(true);
			if (fIndexedContentCB.isSelected())
			{
			    //Make the indexed content options visible again
			    fContentOptionsPanel.setVisible(true);
			    fContentSearchTextField.setEnabled(true);
			}

			fDescriptionCB.setEnabled(true);
			if (fDescriptionCB.isSelected()) 
			{
				//Make the description options visible again
				fDescriptionOptionsPanel.setVisible(true);
				fDescriptionSearchTextField.setEnabled(true);
			}
        }
        else
        {
            //Allow for the general search to be used.
            mSearchTextField.setEnabled(true);

			//Disable and hide the restrictive search checkboxes and text fields.
        	
        	if (fObjectTypesCB != null) 
        	{
        		// In search all mode every restrict option is disabled and hidden, but its checked
        		// state and text are kept for when Restrict is chosen again.
        		fObjectTypesCB.setEnabled(false);
        		fOptionsLabel.setVisible(false);
        		fObjectTypePanel.setVisible(false);
        	}
        	
        	fTitleCB.setEnabled(false);
			fTitleOptionsPanel.setVisible(false);
			fTitleSearchTextField.setEnabled(false);

			if (fLabelCB != null) 
			{
				fLabelCB.setEnabled(false);
				fLabelOptionsPanel.setVisible(false);
				fLabelSearchList.setEnabled(false);
			}

			fDatesCB.setEnabled(false);
			fDatesOptionsPanel.setVisible(false);
			fDatesOptionsComboBox.setEnabled(false);
			fFirstDateTextField.setEnabled(false);
			fSecondDateTextField.setEnabled(false);
			
			fAuthorCB.setEnabled(false);
            fAuthorOptionsPanel.setVisible(false);
            fAuthorSearchTextField.setEnabled(false);
            
            fKeywordsCB.setEnabled(false);
            fKeywordsOptionsPanel.setVisible(false);
            fKeywordsSearchTextField.setEnabled(false);

            fIndexedContentCB.setEnabled(false);
            fContentOptionsPanel.setVisible(false);
            fContentSearchTextField.setEnabled(false);

            fDescriptionCB.setEnabled(false);
			fDescriptionOptionsPanel.setVisible(false);
			fDescriptionSearchTextField.setEnabled(false);
        }
    }
	
    /**
     * The next free GridBag row in fSearchOptionsPanel, advanced by each create*Options() method.
     */
    private int fRowIndex = 0;

	/**
     * Top Level SearchAll radio button <br><br>
     * This object is not enabled/disabled based on configurations and is selected by default.
     */
    private JRadioButton fSearchAllFieldsRadio;
    /**
     * Top Level RestrictSearch radio button <br><br>
     * This object is not enabled/disabled based on configurations.
     */
    private JRadioButton fRestrictiveSearchRadio;

    /**
     * This variable represents a top level search text field that
     * enable the user to types a multi-search keywords and find all instance.
     * Sweden will match with all files that contain the text Sweden.
     */
    protected JTextField mSearchTextField;
    /**
     * This check box represents all the different object types that are available for searching.
     * When this is unchecked all the types are selected.
     */
	private JCheckBox fObjectTypesCB;
	private JCheckBox fTitleCB;
	private JCheckBox fAuthorCB;
	private JCheckBox fKeywordsCB;
	private JCheckBox fIndexedContentCB;
	private JCheckBox fDescriptionCB;

	/**
	 * This label is just for aesthetics and is covered by fObjectTypesCB
	 */
	private JLabel fOptionsLabel;
	
	/**
	 * This panel is based on the enable/visible state of fObjectTypesCB
	 */
	private JPanel fObjectTypePanel;
	/**
	 * The actual file types list representation
	 */
	private FileTypeOptionsModel fFileTypeOptionsModel;

	/**
	 * This panel is based on the enable/visible state of fTitleCB
	 */
	private JPanel fTitleOptionsPanel;
	/**
	 * This text field is based on the enable/visible state of fTitleCB
	 */
	private JTextField fTitleSearchTextField;

    private JCheckBox fLabelCB;
    /**
     * This panel is based on the enable/visible state of fLabelCB
     */
    private JPanel fLabelOptionsPanel;
    /**
     * This list is based on the enable/visible state of fLabelCB
     */
    private JList fLabelSearchList;

	
	/**
	 * This panel is based on the enable/visible state of fAuthorCB
	 */
	private JPanel fAuthorOptionsPanel;

	/**
	 * This text field is based on the enable/visible state of fAuthorCB
	 */
	private JTextField fAuthorSearchTextField;

	private JCheckBox fDatesCB;
	/**
	 * This panel is based on the enable/visible state of fDatesCB
	 */
	private JPanel fDatesOptionsPanel;
	/**
	 * This combo box is based on the enable/visible state of fDatesCB.
	 */
	private JComboBox fDatesOptionsComboBox;
	/**
	 * This text field is based on the enable/visible state of fDatesCB.
	 */
	private JTextField fFirstDateTextField;
	/**
	 * This second text field is enabled/visible state of fDatesCB but only usable for the Between option 
	 */
	private JTextField fSecondDateTextField;
	/**
	 * The modal dialog used to pick the dates
	 */
	private static final DateChooser DATE_CHOOSER = new DateChooser((Frame)null, UILocale.getLabel("IDS_CALENDAR_SELECT_DATE"));
	/**
	 * The DateFormat used to show and parse the dates in the date text fields.
	 */
	private static final DateFormat DATE_FORMAT = DateFormat.getDateInstance(DateFormat.MEDIUM);
	/**
	 * This panel is based on the enable/visible state of fKeywordsCB
	 */
	private JPanel fKeywordsOptionsPanel;

	/**
	 * This text field is based on the enable/visible state of fKeywordsCB
	 */
	private JTextField fKeywordsSearchTextField;

	private JPanel fContentOptionsPanel;
	private JTextField fContentSearchTextField;

	/**
	 * This panel is based on the enable/visible state of fDescriptionCB
	 */
	private JPanel fDescriptionOptionsPanel;

	/**
	 * This text field is based on the enable/visible state of fDescriptionCB
	 */
	private JTextField fDescriptionSearchTextField;

    /**
     * This is the parent of this panel which we use to access the Repository and the search panel
     * proper to provide our results.
     */
    private SearchTab mSearchTab;
    
    /**
     * This is the button panel that is responsible for the
     * search buttons.
     */
    private SearchButtonPanel fSearchButtonPanel;

    /**
     * This panel contains all the controls to set search criteria in order to
     * filter the search results. The panel is actually contained in a JScrollPane
     * to make sure all controls can be seen in a small window. 
     */
	private JPanel fSearchOptionsPanel;

    
}
