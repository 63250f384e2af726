/*
 * Builds a Swing panel where the user either types free text to search every field or restricts
 * the search to chosen fields: object types, title, label, dates, author, keywords, indexed
 * content and description. A vertical split puts these controls above a search button panel. The
 * constructor calls init, which creates every control and wires its listeners, then setDefaults,
 * which selects search-all mode and uses resetSelectionOptions to disable or hide the restricted
 * controls. Radio-button, checkbox and text-document events call updateSearchButtonStatus, which
 * enables the search action only when the current mode has something to search on. Getters such as
 * getSelectedFields, getKeywordsField, getSelectedObjectTypes and the date accessors read the live
 * widget state each time they are called, while the repository, wait handler and default file type
 * come from the parent dialog of the owning tab.
 */
package com.qualara.search.ui.panel;

import com.qualara.pes.DebugWindow;
import com.qualara.pes.ui.component.BaseSpssTab;
import com.qualara.pes.ui.component.SearchTab;
import com.qualara.pes.ui.controls.DateChooser;
import com.qualara.pes.ui.dialog.RetrieveFileDialog;
import com.qualara.pes.ui.dialog.RetrieveSearchDialog;
import com.qualara.pes.ui.dialog.SearchDialog;
import com.qualara.pes.util.LayoutHelper;
import com.qualara.pes.util.RepositoryFileType;
import com.qualara.pes.util.WaitCursorHandler;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.Repository;
import com.qualara.repository.client.application.RepositoryServerConnectionFailedException;
import com.qualara.repository.client.application.RepositoryServerErrorException;
import com.qualara.search.client.RepositoryField;
import com.qualara.search.ui.RepositoryResults;
import com.qualara.search.ui.SearchUISettings;
import com.qualara.search.ui.model.FileTypeOptionsModel;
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
 * This class defines the panel that displays the field options for the search.
 *
 */
@Deprecated
@Copyright("\r\n\r\n"+
		"Licensed Materials - Property of IBM\r\n" +
		"\r\n" +
		"IBM SPSS Products: Collaboration and Deployment Services\r\n" +
		"\r\n" +              
		"\u00A9 Copyright IBM Corp. 2000, 2016\r\n" +
		"\r\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n" + 
		"Schedule Contract with IBM Corp.\r\n" +
		"\r\n" +
		"")
public class SearchOptionsPanel extends JPanel implements ActionListener, DocumentListener, FocusListener, KeyListener
{
	/**
	 * The owning tab, cast to SearchTab in the constructor. Its parent dialog supplies the
	 * repository, the wait handler, the default file type and the label list, and the tab receives
	 * search results through setResults.
	 */
	private SearchTab mSearchTab;

	/**
	 * Bordered grid holding one checkbox row and one options row per field. It is the viewport
	 * view of the options scroll pane and the target of scrollRectToVisible in focusGained.
	 */
	private JPanel 						fSearchOptionsPanel;
	/**
	 * Lower half of the split pane. Its action is enabled or disabled only through
	 * updateSearchButtonStatus, and it is built with this panel as its constructor argument.
	 */
	private SearchButtonPanel 			fSearchButtonPanel;
	
	/**
	 * This creates the panel. 
	 * 
	 * @param searchTab The search tab.
	 */
	public SearchOptionsPanel( BaseSpssTab searchTab )
	{
		// The cast throws ClassCastException for any tab that is not a SearchTab, so only search
		// tabs can host this panel.
		mSearchTab = (SearchTab)searchTab;

		// init must run before setDefaults, because setDefaults reads and changes the radio
		// buttons and field controls that init creates. The field initializers, such as fRowIndex,
		// have already run at this point.
		init();
		// This leaves the panel in search-all mode, with every restricted-field control disabled
		// and its options row hidden.
		setDefaults();
	}

	/**
	 * This is used to update the state of the search button.
	 */
	public void changedUpdate( DocumentEvent e )
	{
		// This panel listens to the document of the free-text field and of the five restricted
		// text fields, so every edit in any of them re-evaluates the search button.
		updateSearchButtonStatus();
	}

	/**
	 * This is used to update the state of the search button.
	 */
	public void insertUpdate( DocumentEvent e )
	{
		// Inserted text can make a field non-empty, which may enable the button.
		updateSearchButtonStatus();
	}

	/**
	 * This is used to update the state of the search button.
	 */
	public void removeUpdate( DocumentEvent e )
	{
		// Removing the last character can leave a field empty, which may disable the button again.
		updateSearchButtonStatus();
	}

	/**
	 * This is used to set the Viewport to show the option fields.
	 */
	public void focusGained( FocusEvent evt )
	{
		// The component is one of the widgets this panel registered itself on as a focus listener:
		// the checkboxes, the five restricted text fields, the label list or the dates combo box.
		Component focusedComponent = evt.getComponent();
		
		// Each inner editor is replaced by the options panel around it, so the whole options row
		// is scrolled into view. A focused checkbox matches no branch, and its own bounds are
		// used.
		if( focusedComponent == fTitleSearchTextField )
			focusedComponent = fTitleOptionsPanel;
		else
		if( focusedComponent == fLabelSearchList )
			focusedComponent = fLabelOptionsPanel;
		else
		if( focusedComponent == fAuthorSearchTextField )
			focusedComponent = fAuthorOptionsPanel;
		else
		if( focusedComponent == fDatesOptionsComboBox )
			focusedComponent = fDatesOptionsPanel;
		else
		if( focusedComponent == fKeywordsSearchTextField )
			focusedComponent = fKeywordsOptionsPanel;
		else
		if( focusedComponent == fContentSearchTextField )
			focusedComponent = fContentOptionsPanel;
		else
		if( focusedComponent == fDescriptionSearchTextField )
			focusedComponent = fDescriptionOptionsPanel;
		
		// getBounds(null) allocates a new rectangle in the coordinates of the component's parent.
		// For the checkboxes and the options panels, that parent is fSearchOptionsPanel, which is
		// the panel being scrolled.
		fSearchOptionsPanel.scrollRectToVisible( focusedComponent.getBounds( null ) );
		repaint();
	}

	/**
	 * This method must be declared since we are implementing the FocusListener interface.
	 */
	public void focusLost( FocusEvent e )
	{
		//nothing to be done here
	}

	/**
	 * This method must be declared since we are implementing the KeyListener interface.
	 */
	public void keyTyped( KeyEvent e )
	{
		//nothing to be done here
	}
	
	/**
	 * This method is used to determine what key was pressed.
	 */
	public void keyPressed( KeyEvent e )
	{
		// When the key code is 10, a radio button or checkbox that has this panel as its key
		// listener is clicked in code. doClick fires its action listeners just as a mouse click
		// would, so the mode or field toggling runs the same way.
		if(10 == e.getKeyCode())
		{
			if( e.getSource() instanceof JRadioButton )
				((JRadioButton)e.getSource()).doClick();
			else
				if( e.getSource() instanceof JCheckBox )
					((JCheckBox)e.getSource()).doClick();
		}
	}

	/**
	 * This method must be declared since we are implementing the KeyListener interface.
	 */
	public void keyReleased( KeyEvent e )
	{
		//nothing to be done here
	}
	
	/**
	 * This is used to return the list of selected file types to be searched.
	 * 
	 * @return
	 */
	public Collection<RepositoryFileType> getSelectedFileTypes()
	{
		// All configured file types are included by default. The result is narrowed only when all
		// four hold: restrict mode is on, the object-types box exists, that box is ticked, and
		// more than one type is configured.
		boolean includeAllTypes = true;
		if( fRestrictiveSearchRadio.isSelected() 					&&
			fObjectTypesCB != null	&&
			fObjectTypesCB.isSelected() &&
			SearchUISettings.getFileTypes().length > 1 )
			includeAllTypes = false;
		// Example: with three configured types, restrict mode on and the box unticked, all three
		// types are returned. Ticking the box returns only the types chosen in
		// fFileTypeOptionsModel, which may be an empty collection.
		Collection<RepositoryFileType> list = includeAllTypes ? Arrays.asList(SearchUISettings.getFileTypes()) : fFileTypeOptionsModel.getSelectedFileTypes();
		// Callers get a read-only view, so calling add or remove on it throws
		// UnsupportedOperationException.
		return Collections.unmodifiableCollection(list);
	}
	
	/**
	 * This is used to return the default object type selected.
	 * 
	 */
	public String getDefaultObjectTypes()
	{
		// The result is a space-separated list of MIME types with a trailing space after each one.
		// It is the empty string when there is no default type.
		String objectTypes = "";
		RepositoryFileType defaultFileType = getDefaultFileType();
		
		// A null default type returns the empty string here, before getCompatibleTypes would be
		// called on null.
		if( defaultFileType == null )
		{
			return objectTypes;
		}
		
		// The default type is expanded to its whole compatible set, so every related type becomes
		// part of the string.
		RepositoryFileType[] defaultFileTypes = defaultFileType.getCompatibleTypes();
		
		for( int i = 0; i < defaultFileTypes.length; i++ )
		{
			// Entries whose MIME type is application/unknown are left out. Example: compatible
			// types with MIME types type/a, application/unknown and type/b produce "type/a type/b
			// ".
			if( !defaultFileTypes[i].getMimeType().equals("application/unknown" ) )
				objectTypes += defaultFileTypes[i].getMimeType() + " ";
		}
		
		return objectTypes;
	}
	
	/**
	 * This is used to return the default file type selected.
	 * Return the OBJECT default as a catchall.
	 * 
	 */
	public RepositoryFileType getDefaultFileType()
	{
		// Only the two retrieve dialogs supply their own default. A plain SearchDialog, or any
		// other parent, falls through to OBJECT.
		BaseDialog baseDialog = mSearchTab.getParentDialog();
		if( baseDialog instanceof RetrieveSearchDialog )
			return ((RetrieveSearchDialog)baseDialog).getDefaultFileType();
		else
			if( baseDialog instanceof RetrieveFileDialog )
				return ((RetrieveFileDialog)baseDialog).getDefaultFileType();
		
		return RepositoryFileType.OBJECT;
	}
	
	/**
	 * This is used to return the selected object type to be searched.
	 * 
	 * @return
	 */
	public String getSelectedObjectTypes()
	{
		// Unlike getDefaultObjectTypes, this method filters out no MIME type and does not remove
		// duplicates. If two selected types share a compatible type, its MIME type appears twice.
		String objectTypes = "";
		Collection<RepositoryFileType> fileTypes = getSelectedFileTypes();
		for( RepositoryFileType fileType : fileTypes)
		{
			// Each selected type adds its whole compatible set, one token per MIME type. Example:
			// two selected types with two compatible types each produce four space-terminated
			// tokens.
			RepositoryFileType[] compatibleFileTypes = fileType.getCompatibleTypes();
			for( int i = 0; i < compatibleFileTypes.length; i++ )
			{
				objectTypes += compatibleFileTypes[i].getMimeType() + " ";
			}
		}
		return objectTypes;
	}

	/**
	 * This is used to return the keywords field to be searched for.
	 * 
	 * @return
	 */
	public String getKeywordsField( RepositoryField field )
	{
		// The method returns null when the field takes no text in the current mode. That is
		// MIME_TYPE in search-all mode, and LABEL or any other field not listed below in restrict
		// mode.
		String searchText = null;
		// In search-all mode every text field receives the same free text, and MIME types are not
		// constrained.
		if( fSearchAllFieldsRadio.isSelected() )
		{
			if( field != RepositoryField.MIME_TYPE )
				searchText = mSearchTextField.getText();
		}
		else
		{
			// In restrict mode, text is read from each field's own editor without checking its
			// checkbox. getSelectedFields applies the checkbox and non-empty tests when it builds
			// its list.
			if( field == RepositoryField.MIME_TYPE )
				searchText = getSelectedObjectTypes();
			else
				if( field == RepositoryField.TITLE )
					searchText = fTitleSearchTextField.getText();
				else
					if( field == RepositoryField.AUTHOR )
						searchText = fAuthorSearchTextField.getText();
					else
						if( field == RepositoryField.KEYWORD )
							searchText = fKeywordsSearchTextField.getText();
						else
							if( field == RepositoryField.DESCRIPTION )
								searchText = fDescriptionSearchTextField.getText();
							else
								if( field == RepositoryField.CONTENT )
									searchText = fContentSearchTextField.getText();
		}
		
		return searchText;
	}
	
	/**
	 * This is used to return the list of selected fields to be searched.
	 * 
	 * @return
	 */
	public List<RepositoryField> getSelectedFields()
	{
		// The order of this list is fixed. Search-all mode returns seven fields, including LABEL
		// and MIME_TYPE.
		List<RepositoryField> selectedList = new ArrayList<RepositoryField>();
		if( fSearchAllFieldsRadio.isSelected() )
		{
			selectedList.add( RepositoryField.TITLE );
			selectedList.add( RepositoryField.LABEL );
			selectedList.add( RepositoryField.AUTHOR );
			selectedList.add( RepositoryField.KEYWORD );
			selectedList.add( RepositoryField.DESCRIPTION );
			selectedList.add( RepositoryField.CONTENT );
			selectedList.add( RepositoryField.MIME_TYPE );
		}
		else
		{
			// MIME_TYPE is added when the object-types box is ticked and at least one type is
			// chosen. It is also added when the box does not exist because exactly one file type
			// is configured, so a single-type setup always restricts to that type.
			if( ( fObjectTypesCB != null &&
				  fObjectTypesCB.isSelected() &&
			 	  fFileTypeOptionsModel.getSelectedFileTypes().size() > 0 ) 		||
			 	( fObjectTypesCB == null && SearchUISettings.getFileTypes().length == 1 ) )
			{
				selectedList.add( RepositoryField.MIME_TYPE );
			}
			
			// A text field counts only when its box is ticked and its text is non-empty. The text
			// is not trimmed here, so a field holding only spaces still counts.
			if( fTitleCB.isSelected() && fTitleSearchTextField.getText().length() > 0 )
			{
				selectedList.add( RepositoryField.TITLE );
			}
			
			if( fAuthorCB.isSelected() && fAuthorSearchTextField.getText().length() > 0 )
			{
				selectedList.add( RepositoryField.AUTHOR );
			}
			
			if( fKeywordsCB.isSelected() && fKeywordsSearchTextField.getText().length() > 0 )
			{
				selectedList.add( RepositoryField.KEYWORD );
			}
			
			if( fIndexedContentCB.isSelected() && fContentSearchTextField.getText().length() > 0 )
			{
				selectedList.add( RepositoryField.CONTENT );
			}
			
			if( fDescriptionCB.isSelected() && fDescriptionSearchTextField.getText().length() > 0 )
			{
				selectedList.add( RepositoryField.DESCRIPTION );
			}
		}
		
		// In restrict mode, LABEL and the dates never appear in this list. Their state is read
		// separately through isLabelSelected, getSelectedLabels, isDatesSelected and the two date
		// getters.
		return selectedList;
	}
	
	/**
	 * This is used to return the repository.
	 * 
	 */
	public Repository getRepository()
	{
		// Only a RetrieveSearchDialog or a SearchDialog parent supplies a repository. Any other
		// parent gives null, which callers must handle.
		BaseDialog baseDialog = mSearchTab.getParentDialog();
		if( baseDialog instanceof RetrieveSearchDialog )
			return ((RetrieveSearchDialog)baseDialog).getRepository();
		else if( baseDialog instanceof SearchDialog )
			return ((SearchDialog)baseDialog).getRepository();
		else
			return null;
	}
	
	/**
	 * This is used to return the WaitCursorHandler of the parent dialog.
	 * 
	 */
	public WaitCursorHandler getWaitHandler()
	{
		// The dispatch is the same as in getRepository, and the parent dialog is fetched again for
		// each cast. Any other parent gives null.
		BaseDialog baseDialog = mSearchTab.getParentDialog();
		if( baseDialog instanceof RetrieveSearchDialog )
			return ((RetrieveSearchDialog)mSearchTab.getParentDialog()).getWaitHandler();
		else if( baseDialog instanceof SearchDialog )
			return ((SearchDialog)mSearchTab.getParentDialog()).getWaitHandler();
		else
			return null;
	}
	
	/**
	 * This is used to set the results of the search.
	 * 
	 * @param results
	 */
	public void setResults( RepositoryResults results )
	{
		// Results are handed straight to the owning tab, and this panel keeps no reference to
		// them.
		mSearchTab.setResults( results );
	}
	
	/**
	 * This is used to return the state of the searchAll radio button.
	 * 
	 * @return
	 */
	public boolean isSearchAllSelected()
	{
		return fSearchAllFieldsRadio.isSelected();
	}
	
	/**
	 * This is used to return the state of the restrict search radio button.
	 * 
	 * @return
	 */
	public boolean isRetrictSearchSelected()
	{
		return fRestrictiveSearchRadio.isSelected();
	}
	
	/**
	 * This is used to return the state of the Label checkbox.
	 * 
	 * @return
	 */
	public boolean isLabelSelected()
	{
		return fLabelCB.isSelected();
	}
	
	/**
	 * This is used to return the selected label values to be searched.
	 * 
	 * @return
	 */
	public Object[] getSelectedLabels()
	{
		// Returns the selected entries in increasing index order, or an empty array if none are
		// selected. Entry 0, LATEST, is selected when the list is built.
		return fLabelSearchList.getSelectedValues();
	}
	
	/**
	 * This is used to return the state of the Dates checkbox.
	 * 
	 * @return
	 */
	public boolean isDatesSelected()
	{
		return fDatesCB.isSelected();
	}
	
	/**
	 * This is used to return the selected date option value.
	 * 
	 * @return
	 */
	public int getDateSelectedIndex()
	{
		// Indexes 0, 1 and 2 are the on-or-before, between and on-or-after entries, in the order
		// generateDatesOptionsPanel adds them.
		return fDatesOptionsComboBox.getSelectedIndex();
	}

	/**
	 * This method will get the first date selected.
	 * 
	 * @return  The date selected.
	 */
	public Date getStartingDate()
	{
		// Null means the first date field is empty or does not parse with DATE_FORMAT. A parsed
		// date is midnight at the start of that day in the default time zone.
		Date startingDate = null;

		try
		{
			startingDate = DATE_FORMAT.parse( fFirstDateTextField.getText() );
		}
		catch( Exception e )
		{
		    // Ignore the exception and return the null value.
		}

		return( startingDate );
	}

	/**
	 * This method will get the last date selected.
	 *
	 * @return Date  The end date selected.
	 */
	public Date getEndingDate()
	{
		// Null covers empty or unparseable text. That is the usual result when the between option
		// is not chosen, because the second field is cleared in that case.
		Date endingDate = null;

		try
		{
			endingDate = DATE_FORMAT.parse( fSecondDateTextField.getText() );
			// An end date parsed as midnight moves to the last millisecond of that day, so the
			// whole end day is covered by this shift.
			Calendar endCalendar = Calendar.getInstance();
			endCalendar.setTime( endingDate );
			// Calendar.add moves by one calendar day rather than a fixed 86,400,000 ms. The end of
			// day therefore stays correct on days that are 23 or 25 hours long in the default time
			// zone.
			endCalendar.add( Calendar.DATE, 1 );
			long selectedTime = endCalendar.getTimeInMillis() - 1L;
			// The parsed Date object itself is changed and returned; no second Date is built.
			endingDate.setTime( selectedTime );
		}
		catch( Exception e )
		{
		}

		return( endingDate );
	}

	/**
	 * This performs the action when the check boxes are selected.
	 */
	public void actionPerformed( ActionEvent e )
	{
		// Any action event delivered to this panel, whatever its source, only re-evaluates the
		// search button.
		updateSearchButtonStatus();
	}
	
	/**
	 * This is used to update the status of the search button
	 */
	public void updateSearchButtonStatus()
	{
		// In restrict mode, the search is usable when at least one criterion has content. The
		// label criterion needs at least one selected list entry. A ticked dates box counts on its
		// own, without reading the date fields.
		boolean bSearchSelected = false;
		if( fRestrictiveSearchRadio.isSelected() == true &&
			(
				( fObjectTypesCB != null &&
				  fObjectTypesCB.isSelected() &&
			 	  fFileTypeOptionsModel.getSelectedFileTypes().size() > 0 )
				  ||
				( fTitleCB.isSelected() && fTitleSearchTextField.getText().length() > 0 )
				  ||
				( fLabelCB.isSelected() && fLabelSearchList.getSelectedValues().length > 0 )
				  ||
				fDatesCB.isSelected()
				  ||
				( fAuthorCB.isSelected() && fAuthorSearchTextField.getText().length() > 0 )
				  ||
				( fKeywordsCB.isSelected() && fKeywordsSearchTextField.getText().length() > 0 )
				  ||
				( fIndexedContentCB.isSelected() && fContentSearchTextField.getText().length() > 0 )
				  ||
				( fDescriptionCB.isSelected() && fDescriptionSearchTextField.getText().length() > 0 )
			) )
		{
			bSearchSelected = true;
		}
		
		boolean bSearchText = false;
		// Search-all mode trims the text, so a query of only spaces keeps the button disabled. The
		// restrict-mode checks above do not trim.
		if( fSearchAllFieldsRadio.isSelected() )
			bSearchText = mSearchTextField.getText().trim().length() > 0;
		
		// At most one flag can be true, because bSearchSelected needs restrict mode, bSearchText
		// needs search-all mode, and a ButtonGroup makes the two radios exclusive.
		fSearchButtonPanel.setActionEnabled( bSearchSelected || bSearchText );
	}
	
	/**
	 * This is used to return a list of all the search components.
	 * 
	 * @param componentOrder
	 */
	public void addComponentOrder( Vector<Object> componentOrder )
	{
		// Controls are appended top to bottom in layout order, whether or not they are currently
		// enabled or visible. The object-types box is appended only when it exists, and the button
		// panel appends its own controls last.
		componentOrder.add( fSearchAllFieldsRadio );
		componentOrder.add( mSearchTextField );
		
		componentOrder.add( fRestrictiveSearchRadio );
		if( fObjectTypesCB != null )
			componentOrder.add( fObjectTypesCB );
		
		componentOrder.add( fTitleCB );
		componentOrder.add( fTitleSearchTextField );
		
		componentOrder.add( fLabelCB );
		componentOrder.add( fLabelSearchList );
				
		componentOrder.add( fDatesCB );
		componentOrder.add( fDatesOptionsComboBox );
		componentOrder.add( fFirstDateTextField );
		componentOrder.add( fSecondDateTextField );
		
		componentOrder.add( fAuthorCB );
		componentOrder.add( fAuthorSearchTextField );
		
		componentOrder.add( fKeywordsCB );
		componentOrder.add( fKeywordsSearchTextField );
		
		componentOrder.add( fIndexedContentCB );
		componentOrder.add( fContentSearchTextField );
		
		componentOrder.add( fDescriptionCB );
		componentOrder.add( fDescriptionSearchTextField );
		
		fSearchButtonPanel.addComponentOrder( componentOrder );
	}

	/**
	 * This method is used to initialize the Search Options panel.
	 */
	private void init()
	{
		// The GridBagLayout has a single cell, and the split pane fills it in both directions with
		// weight 1.0.
		setOpaque( true );
		setLayout( new GridBagLayout() );
		
		// The button panel is created before the field controls, so fSearchButtonPanel already
		// exists when any listener wired below runs.
		fSearchButtonPanel = new SearchButtonPanel( this );
		
		// createSearchControlsPanel runs here as an argument and creates every field control. Its
		// result becomes the top pane, and the buttons form the bottom pane.
		JSplitPane splitPane = new JSplitPane( JSplitPane.VERTICAL_SPLIT, createSearchControlsPanel(), fSearchButtonPanel );
		// The one-touch arrows are turned off, but the divider can still be dragged.
		splitPane.setOneTouchExpandable( false );
		
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.BOTH;
		int anchor;
		Insets dlgInset = new Insets( 0, 0, 0, 0 );
		
		anchor = GridBagConstraints.FIRST_LINE_START;
		// All insets are zero, so the split pane fills the panel edge to edge from the first-line
		// start corner.
		Insets insets = new Insets( dlgInset.top, dlgInset.left, dlgInset.bottom, 0 );
		LayoutHelper.addUsingGBL( this, splitPane, gbc, 0, 0, 1, 1, anchor, insets );
	}

	/**
	 * This method is used to set the initial defaults.
	 */
	private void setDefaults()
	{
		// setSelected does not fire action events, so the radio listeners do not run.
		// resetSelectionOptions must therefore be called explicitly to apply the enabled and
		// visible state for the chosen mode.
		fSearchAllFieldsRadio.setSelected( true );
		fRestrictiveSearchRadio.setSelected( false );
		resetSelectionOptions();
	}

	/**
	 * This method is for creating the search controls panel that is located at the top left of the panel.
	 * This panel will be at 0, 0.
	 */
	private JPanel createSearchControlsPanel()
	{
		// The row counter stacks five rows: the search-all radio, its text field, the restrict
		// radio, the options scroll pane and a filler.
		int row = 0;
		
		JPanel searchControlsPanel = new JPanel();
		searchControlsPanel.setLayout( new GridBagLayout() );
		
		fSearchAllFieldsRadio = new JRadioButton();
		fSearchAllFieldsRadio.setText( UILocale.getLabel( "SearchControlsPanel.searchall" ));
		fSearchAllFieldsRadio.setMnemonic( UILocale.getAccessKey( "SearchControlsPanel.searchall" ).intValue());
		// Switching mode first reapplies the enabled and visible state, so the following button
		// check sees the new mode.
		fSearchAllFieldsRadio.addActionListener( new ActionListener()
		{
			public void actionPerformed( ActionEvent e )
			{
				resetSelectionOptions();
				updateSearchButtonStatus();
			}
		} );
		// The key listener lets key code 10 click this radio; see keyPressed.
		fSearchAllFieldsRadio.addKeyListener( this );
		LayoutHelper.addUsingGBL( searchControlsPanel, fSearchAllFieldsRadio, 0, row++, 1, 1, 0, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets( 0, 0, 0, 5 ) );
		
		mSearchTextField = new JTextField( 10 );
		// Because the field has an action listener, Swing treats Enter as handled by the field
		// instead of passing it on to activate a default button.
		mSearchTextField.addActionListener( new java.awt.event.ActionListener()
		{
	    	public void actionPerformed( java.awt.event.ActionEvent ae )
	    	{
	    		// Pressing Enter in the text field does nothing
	    	}
		} );
		mSearchTextField.getDocument().addDocumentListener( this );
		// The field spans two columns and is indented 20 pixels, so it sits under its radio
		// button.
		LayoutHelper.addUsingGBL( searchControlsPanel, mSearchTextField, 0, row++, 2, 1, 0, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets( 0, 20, 0, 5 ) );
		
		fRestrictiveSearchRadio = new JRadioButton();
		fRestrictiveSearchRadio.setText( UILocale.getLabel( "SearchControlsPanel.restrictsearch" ));
		fRestrictiveSearchRadio.setMnemonic( UILocale.getAccessKey( "SearchControlsPanel.restrictsearch" ).intValue());
		fRestrictiveSearchRadio.setSelected( false );
		fRestrictiveSearchRadio.addActionListener( new ActionListener()
		{
			public void actionPerformed( ActionEvent e )
			{
				resetSelectionOptions();
				updateSearchButtonStatus();
			}
		} );
		fRestrictiveSearchRadio.addKeyListener( this );
		LayoutHelper.addUsingGBL( searchControlsPanel, fRestrictiveSearchRadio, 0, row++, 1, 1, 0, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets( 5, 0, 0, 5 ) );
		
		// The ButtonGroup makes the two radios mutually exclusive, which updateSearchButtonStatus
		// and getSelectedFields rely on.
		ButtonGroup bg = new ButtonGroup();
		bg.add( fSearchAllFieldsRadio );
		bg.add( fRestrictiveSearchRadio );
		
		// The options scroll pane is indented like the free-text field, so it sits under the
		// restrict radio.
		LayoutHelper.addUsingGBL( searchControlsPanel, createSearchOptionsPanel(), 0, row++, 1, 1, 0, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets( 0, 20, 0, 5 ) );

		// The empty panel has weight 1.0 in both directions, so it takes the leftover space and
		// keeps the controls packed at the top.
		LayoutHelper.addUsingGBL( searchControlsPanel, new JPanel(), 0, row++, 1, 1, 1.0, 1.0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets( 0, 0, 5, 5 ) );
		
		return searchControlsPanel;
	}

	/**
	 * This is used to create the search options panel.
	 * 
	 * @return
	 */
	private JScrollPane createSearchOptionsPanel()
	{
		// The row index is reset to zero. Each create*Options call below then takes the next two
		// rows, and the object-types call takes three.
		fRowIndex = 0;

		fSearchOptionsPanel = new JPanel();
		fSearchOptionsPanel.setLayout( new GridBagLayout() );
		fSearchOptionsPanel.setBorder( BorderFactory.createLineBorder(Color.LIGHT_GRAY) );
		
		RepositoryFileType[] selectedFileTypes = SearchUISettings.getFileTypes();
		
		// With one configured type or none, this call is skipped. fObjectTypesCB, fOptionsLabel,
		// fObjectTypePanel and fFileTypeOptionsModel then stay null for the panel's lifetime.
		if( selectedFileTypes.length > 1 )
			createObjectTypeOptions();
		
		createTitleOptions();
		createLabelOptions();
		createDatesOptions();
		createAuthorOptions();
		createKeywordOptions();
		createIndexedContentOptions();
		createDescriptionsOptions();
		
		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setViewportView( fSearchOptionsPanel );
		scrollPane.setMinimumSize( new Dimension( 50, 200 ) );
		scrollPane.setOpaque( true );
		
		return scrollPane;
	}
	
	/**
	 * This is used to create the Object Types options.
	 */
	private void createObjectTypeOptions()
	{
		fObjectTypesCB = new JCheckBox();
		fObjectTypesCB.setText( UILocale.getLabel( "SearchControlsPanel.objectTypes" ));
		fObjectTypesCB.setMnemonic( UILocale.getAccessKey( "SearchControlsPanel.objectTypes" ).intValue());
		fObjectTypesCB.addActionListener( new ActionListener()
		{
			public void actionPerformed( ActionEvent e )
			{
				// Ticking the box shows the caption and the type list. Unticking hides them but
				// keeps the model's choices, which getSelectedFileTypes and
				// updateSearchButtonStatus then ignore.
				if( fObjectTypesCB.isSelected() == true )
				{
					fOptionsLabel.setVisible( true );
					fObjectTypePanel.setVisible( true );
				}
				else
				{
					fOptionsLabel.setVisible( false );
					fObjectTypePanel.setVisible( false );
				}
				
				updateSearchButtonStatus();
			}
		} );
		// The focus listener scrolls this box into view, and the key listener lets key code 10
		// click it.
		fObjectTypesCB.addFocusListener( this );
		fObjectTypesCB.addKeyListener( this );
		LayoutHelper.addUsingGBL( fSearchOptionsPanel, fObjectTypesCB, 0, fRowIndex++, 1, 1, 0.5, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets( 0, 0, 0, 5 ) );
		
		fOptionsLabel = new JLabel( UILocale.getLabel( "SearchControlsPanel.typeOptions" ) );
		fOptionsLabel.setFont( new Font( "Times New Roman", Font.BOLD, 12 ) );
		fOptionsLabel.setVisible( false );
		// The caption spans two columns and stays hidden until the object-types box is ticked.
		LayoutHelper.addUsingGBL( fSearchOptionsPanel, fOptionsLabel, 0, fRowIndex++, 2, 1, 0.5, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets( 0, 20, 0, 5 ) );
		
		// The type list goes on its own row below the caption and starts hidden; see
		// generateObjectTypeOptionsPanel.
		LayoutHelper.addUsingGBL( fSearchOptionsPanel, generateObjectTypeOptionsPanel(), 0, fRowIndex++, 2, 1, 0.5, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets( 0, 20, 0, 5 ) );
	}
	
	/**
	 * This is used to create the Title options.
	 */
	private void createTitleOptions()
	{
		fTitleCB = new JCheckBox();
		fTitleCB.setText( UILocale.getLabel( "SearchControlsPanel.title" ));
		fTitleCB.setMnemonic( UILocale.getAccessKey( "SearchControlsPanel.title" ).intValue());
		fTitleCB.addActionListener( new ActionListener()
		{
			public void actionPerformed( ActionEvent e )
			{
				// Ticking the box shows and enables the title editor. Unticking hides and disables
				// it but keeps its text, which getKeywordsField still returns in restrict mode.
				if( fTitleCB.isSelected() == true )
				{
					fTitleOptionsPanel.setVisible( true );
					fTitleSearchTextField.setEnabled( true );
				}
				else
				{
					fTitleOptionsPanel.setVisible( false );
					fTitleSearchTextField.setEnabled( false );
				}
				
				updateSearchButtonStatus();
			}
		} );
		fTitleCB.addFocusListener( this );
		fTitleCB.addKeyListener( this );
		LayoutHelper.addUsingGBL( fSearchOptionsPanel, fTitleCB, 0, fRowIndex++, 1, 1, 0.5, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets( 0, 0, 0, 5 ) );

		// The options row spans both columns and is indented 20 pixels under its checkbox.
		LayoutHelper.addUsingGBL( fSearchOptionsPanel, generateTitleOptionsPanel(), 0, fRowIndex++, 2, 1, 0.5, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets( 0, 20, 0, 5 ) );
	}
	
	/**
	 * This is used to create the Label options.
	 */
	private void createLabelOptions()
	{
		fLabelCB = new JCheckBox();
		fLabelCB.setText( UILocale.getLabel( "SearchControlsPanel.label" ));
		fLabelCB.setMnemonic( UILocale.getAccessKey( "SearchControlsPanel.label" ).intValue());
		fLabelCB.addActionListener( new ActionListener()
		{
			public void actionPerformed( ActionEvent e )
			{
				// Ticking the box shows and enables the label list. Unticking hides and disables
				// it but keeps its selection.
				if( fLabelCB.isSelected() == true )
				{
					fLabelOptionsPanel.setVisible( true );
					fLabelSearchList.setEnabled( true );
				}
				else
				{
					fLabelOptionsPanel.setVisible( false );
					fLabelSearchList.setEnabled( false );
				}
				
				updateSearchButtonStatus();
			}
		} );
		fLabelCB.addFocusListener( this );
		fLabelCB.addKeyListener( this );
		LayoutHelper.addUsingGBL( fSearchOptionsPanel, fLabelCB, 0, fRowIndex++, 1, 1, 0.5, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets( 0, 0, 0, 5 ) );

		LayoutHelper.addUsingGBL( fSearchOptionsPanel, generateLabelOptionsPanel(), 0, fRowIndex++, 2, 1, 0.5, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets( 0, 20, 0, 5 ) );
	}
	
	/**
	 * This is used to create the Dates options.
	 */
	private void createDatesOptions()
	{
		fDatesCB = new JCheckBox();
		fDatesCB.setText( UILocale.getLabel( "SearchControlsPanel.dates" ));
		fDatesCB.setMnemonic( UILocale.getAccessKey( "SearchControlsPanel.dates" ).intValue());
		fDatesCB.addActionListener( new ActionListener()
		{
			public void actionPerformed( ActionEvent e )
			{
				if( fDatesCB.isSelected() == true )
				{
					fDatesOptionsPanel.setVisible( true );
					fDatesOptionsComboBox.setEnabled( true );
					fFirstDateTextField.setEnabled( true );
				}
				else
				{
					// Unticking also disables the second date field. Ticking does not re-enable
					// it, because that depends on the between option being chosen in the combo
					// box.
					fDatesOptionsPanel.setVisible( false );
					fDatesOptionsComboBox.setEnabled( false );
					fFirstDateTextField.setEnabled( false );
					fSecondDateTextField.setEnabled( false );
				}
				
				updateSearchButtonStatus();
			}
		} );
		fDatesCB.addFocusListener( this );
		fDatesCB.addKeyListener( this );
		LayoutHelper.addUsingGBL( fSearchOptionsPanel, fDatesCB, 0, fRowIndex++, 1, 1, 0.5, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets( 0, 0, 0, 5 ) );

		// The dates row uses fill NONE, so it keeps its natural width instead of stretching like
		// the text rows.
		LayoutHelper.addUsingGBL( fSearchOptionsPanel, generateDatesOptionsPanel(), 0, fRowIndex++, 2, 1, 0.5, 0, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, new Insets( 0, 20, 0, 5 ) );
	}
	
	/**
	 * This is used to create the Author options.
	 */
	private void createAuthorOptions()
	{
		fAuthorCB = new JCheckBox();
		fAuthorCB.setText( UILocale.getLabel( "SearchControlsPanel.author" ));
		fAuthorCB.setMnemonic( UILocale.getAccessKey( "SearchControlsPanel.author" ).intValue());
		fAuthorCB.addActionListener( new ActionListener()
		{
			public void actionPerformed( ActionEvent e )
			{
				// Same show-and-enable pattern as the title box: unticking keeps the author text.
				if( fAuthorCB.isSelected() == true )
				{
					fAuthorOptionsPanel.setVisible( true );
					fAuthorSearchTextField.setEnabled( true );
				}
				else
				{
					fAuthorOptionsPanel.setVisible( false );
					fAuthorSearchTextField.setEnabled( false );
				}
				
				updateSearchButtonStatus();
			}
		} );
		fAuthorCB.addFocusListener( this );
		fAuthorCB.addKeyListener( this );
		LayoutHelper.addUsingGBL( fSearchOptionsPanel, fAuthorCB, 0, fRowIndex++, 1, 1, 0.5, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets( 0, 0, 0, 5 ) );

		LayoutHelper.addUsingGBL( fSearchOptionsPanel, generateAuthorOptionsPanel(), 0, fRowIndex++, 2, 1, 0.5, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets( 0, 20, 0, 5 ) );
	}
	
	/**
	 * This is used to create the Keyword options.
	 */
	private void createKeywordOptions()
	{
		fKeywordsCB = new JCheckBox();
		fKeywordsCB.setText( UILocale.getLabel( "SearchControlsPanel.keywords" ));
		fKeywordsCB.setMnemonic( UILocale.getAccessKey( "SearchControlsPanel.keywords" ).intValue());
		fKeywordsCB.addActionListener( new ActionListener()
		{
			public void actionPerformed( ActionEvent e )
			{
				// Same pattern: unticking hides the keywords editor but keeps its text.
				if( fKeywordsCB.isSelected() == true )
				{
					fKeywordsOptionsPanel.setVisible( true );
					fKeywordsSearchTextField.setEnabled( true );
				}
				else
				{
					fKeywordsOptionsPanel.setVisible( false );
					fKeywordsSearchTextField.setEnabled( false );
				}
				
				updateSearchButtonStatus();
			}
		} );
		fKeywordsCB.addFocusListener( this );
		fKeywordsCB.addKeyListener( this );
		LayoutHelper.addUsingGBL( fSearchOptionsPanel, fKeywordsCB, 0, fRowIndex++, 1, 1, 0.5, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets( 0, 0, 0, 5 ) );

		LayoutHelper.addUsingGBL( fSearchOptionsPanel, generateKeywordOptionsPanel(), 0, fRowIndex++, 2, 1, 0.5, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets( 0, 20, 0, 5 ) );
	}

	/**
	 * This is used to create the Content options.
	 */
	private void createIndexedContentOptions()
	{
		fIndexedContentCB = new JCheckBox();
		fIndexedContentCB.setText( UILocale.getLabel( "SearchControlsPanel.indexedContent" ));
		fIndexedContentCB.setMnemonic( UILocale.getAccessKey( "SearchControlsPanel.indexedContent" ).intValue());
		fIndexedContentCB.addActionListener( new ActionListener()
		{
			public void actionPerformed( ActionEvent e )
			{
				// Same pattern for the indexed-content editor.
				if( fIndexedContentCB.isSelected() == true )
				{
					fContentOptionsPanel.setVisible( true );
					fContentSearchTextField.setEnabled( true );
				}
				else
				{
					fContentOptionsPanel.setVisible( false );
					fContentSearchTextField.setEnabled( false );
				}
				
				updateSearchButtonStatus();
			}
		} );
		fIndexedContentCB.addFocusListener( this );
		fIndexedContentCB.addKeyListener( this );
		LayoutHelper.addUsingGBL( fSearchOptionsPanel, fIndexedContentCB, 0, fRowIndex++, 1, 1, 0.5, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets( 0, 0, 0, 5 ) );

		LayoutHelper.addUsingGBL( fSearchOptionsPanel, generateContentOptionsPanel(), 0, fRowIndex++, 2, 1, 0.5, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets( 0, 20, 0, 5 ) );
	}

	/**
	 * This is used to create the Description options.
	 */
	private void createDescriptionsOptions()
	{
		fDescriptionCB = new JCheckBox();
		fDescriptionCB.setText( UILocale.getLabel( "SearchControlsPanel.description" ));
		fDescriptionCB.setMnemonic( UILocale.getAccessKey( "SearchControlsPanel.description" ).intValue());
		fDescriptionCB.addActionListener( new ActionListener()
		{
			public void actionPerformed( ActionEvent e )
			{
				// Same pattern for the description editor.
				if( fDescriptionCB.isSelected() == true )
				{
					fDescriptionOptionsPanel.setVisible( true );
					fDescriptionSearchTextField.setEnabled( true );
				}
				else
				{
					fDescriptionOptionsPanel.setVisible( false );
					fDescriptionSearchTextField.setEnabled( false );
				}
				
				updateSearchButtonStatus();
			}
		} );
		fDescriptionCB.addFocusListener( this );
		fDescriptionCB.addKeyListener( this );
		LayoutHelper.addUsingGBL( fSearchOptionsPanel, fDescriptionCB, 0, fRowIndex++, 1, 1, 0.5, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets( 0, 0, 0, 5 ) );

		LayoutHelper.addUsingGBL( fSearchOptionsPanel, generateDescriptionOptionsPanel(), 0, fRowIndex++, 2, 1, 0.5, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets( 0, 20, 0, 5 ) );
	}
	
	/**
	 * This is used to generate a Panel that will contain the type options.
	 * 
	 * @return
	 */
	private JPanel generateObjectTypeOptionsPanel()
	{
		// The panel starts hidden and is shown only while the object-types box is ticked.
		fObjectTypePanel = new JPanel();
		fObjectTypePanel.setLayout( new GridBagLayout() );
		fObjectTypePanel.setBorder( BorderFactory.createEtchedBorder( Color.WHITE, Color.LIGHT_GRAY ) );
		fObjectTypePanel.setVisible( false );

		// The model is built with this panel as its argument, and getSelectedFileTypes and
		// getSelectedFields read its selected types.
		fFileTypeOptionsModel = new FileTypeOptionsModel( this );
		JScrollPane scrollPane = new JScrollPane( fFileTypeOptionsModel.getPanel() );
		// The type list sits in a scroll pane with a preferred size of 200 by 80 pixels, so long
		// type lists scroll instead of growing the row.
		scrollPane.setPreferredSize( new Dimension( 200, 80 ) );
		LayoutHelper.addUsingGBL( fObjectTypePanel, scrollPane, 0, 0, 1, 1, 0.5, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets( 0, 0, 0, 5 ) );
		
		return( fObjectTypePanel );
	}
	
	/**
	 * This is used to generate a Panel that will contain the title options.
	 * 
	 * @return
	 */
	private JPanel generateTitleOptionsPanel()
	{
		fTitleOptionsPanel = new JPanel();
		fTitleOptionsPanel.setLayout( new GridBagLayout() );
		// Hidden until the title box is ticked. The text field reports focus changes for scrolling
		// and document edits for the button check.
		fTitleOptionsPanel.setVisible( false );
		
		int row = 0;
		fTitleSearchTextField = new JTextField( 10 );
		fTitleSearchTextField.addFocusListener( this );
		fTitleSearchTextField.getDocument().addDocumentListener( this );
		LayoutHelper.addUsingGBL( fTitleOptionsPanel, fTitleSearchTextField, 0, row++, 1, 1, 0.5, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets( 0, 0, 0, 5 ) );

		return fTitleOptionsPanel;
	}
	
	/**
	 * This is used to generate a Panel that will contain the Label options.
	 * It will assume the first label is the LATEST and will be set as the default.
	 * 
	 * @return
	 */
	private JPanel generateLabelOptionsPanel()
	{
		fLabelOptionsPanel = new JPanel();
		fLabelOptionsPanel.setLayout( new GridBagLayout() );
		fLabelOptionsPanel.setVisible( false );
		
		int row = 0;
		// The repository is asked for labels only once, while the panel is built, so the list does
		// not change afterwards.
		fLabelSearchList = new JList( getLabelOptionStrings().toArray() );
		JScrollPane scrollPane = new JScrollPane( fLabelSearchList );
		// Selects LATEST when the list has entries. If the label fetch failed, the list is empty
		// and no entry is selected.
		fLabelSearchList.setSelectedIndex( 0 );
		fLabelSearchList.addFocusListener( this );
		scrollPane.setPreferredSize( new Dimension( 200, 80 ) );
		LayoutHelper.addUsingGBL( fLabelOptionsPanel, scrollPane, 0, row++, 1, 1, 0.5, 0, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, new Insets( 0, 0, 0, 5 ) );		
		
		return fLabelOptionsPanel;
	}

	/**
	 * This is used to return the list of label options to be populated in the list panel.
	 * @return
	 */
	private List getLabelOptionStrings()
	{
		List<String> labelsList = new ArrayList<String>();

		try
		{
			List<String> listFromRepository = new ArrayList<String>();
			BaseDialog baseDialog = mSearchTab.getParentDialog();
			// Only these two dialog types are asked for labels. Any other parent leaves
			// listFromRepository empty, and the list holds only LATEST.
			if( baseDialog instanceof RetrieveSearchDialog )
				listFromRepository = ((RetrieveSearchDialog)mSearchTab.getParentDialog()).getRepository().getAllLabels();
			else if( baseDialog instanceof SearchDialog )
				listFromRepository = ((SearchDialog)mSearchTab.getParentDialog()).getRepository().getAllLabels();

			// LATEST is added after getAllLabels returns. An exception from that call skips this
			// line, so the list is then empty.
			labelsList.add( "LATEST" );
			
			String labelStr = null;
			for( Object item : listFromRepository )
			{
				// Each item is cast to String. The length is checked before trimming, so " v2 "
				// becomes "v2", while a label of only spaces is added as an empty string.
				labelStr = (String)item;
				if( labelStr.length() > 0 )
					labelsList.add( labelStr.trim() );
			}
		}
		catch( RepositoryServerConnectionFailedException e )
		{
		    // Log the exception and return the labels collected so far.
			DebugWindow.printStackTrace( e );
		}
		catch( RepositoryServerErrorException e )
		{
		    // Log the exception and return the labels collected so far.
			DebugWindow.printStackTrace( e );
		}

		return labelsList;
	}
	
	/**
	 * This is used to generate a Panel that will contain the author options.
	 * 
	 * @return
	 */
	private JPanel generateAuthorOptionsPanel()
	{
		fAuthorOptionsPanel = new JPanel();
		fAuthorOptionsPanel.setLayout( new GridBagLayout() );
		// Hidden until the author box is ticked, with the same focus and document listeners as the
		// title field.
		fAuthorOptionsPanel.setVisible( false );
		
		int row = 0;
		fAuthorSearchTextField = new JTextField( 10 );
		fAuthorSearchTextField.addFocusListener( this );
		fAuthorSearchTextField.getDocument().addDocumentListener( this );
		LayoutHelper.addUsingGBL( fAuthorOptionsPanel, fAuthorSearchTextField, 0, row++, 1, 1, 0.5, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets( 0, 0, 0, 5 ) );

		return fAuthorOptionsPanel;
	}
	
	/**
	 * This is used to generate a Panel that will contain the dates options.
	 * 
	 * @return
	 */
	private JPanel generateDatesOptionsPanel()
	{
		fDatesOptionsPanel = new JPanel();
		fDatesOptionsPanel.setLayout( new GridBagLayout() );
		fDatesOptionsPanel.setVisible( false );
		
		int row = 0;
		JLabel label = new JLabel( UILocale.getLabel( "SearchControlsPanel.dates.title" ));
		// The caption spans both columns on the first row of the dates panel.
		LayoutHelper.addUsingGBL( fDatesOptionsPanel, label, 0, row++, 2, 1, 0, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.FIRST_LINE_START, new Insets( 0, 0, 0, 5 ) );
		
		// The order of these three labels fixes the indexes returned by getDateSelectedIndex:
		// on-or-before is 0, between is 1 and on-or-after is 2.
		String[] dateOptionStrings = new String[]{ UILocale.getLabel( "SearchControlsPanel.dates.onOrBefore" ), UILocale.getLabel( "SearchControlsPanel.dates.between" ), UILocale.getLabel( "SearchControlsPanel.dates.onOrAfter" ) };
		fDatesOptionsComboBox = new JComboBox( dateOptionStrings );
		fDatesOptionsComboBox.addFocusListener( this );
		fDatesOptionsComboBox.addItemListener( new ItemListener()
		{
			public void itemStateChanged( ItemEvent e )
			{
				ItemSelectable is = e.getItemSelectable();
				Object[] selected = is.getSelectedObjects();
				// The between option is recognized by comparing the selected item with the same
				// localized label built above. Choosing it enables the second field and fills it
				// with the first date reformatted through DATE_FORMAT. If the first date does not
				// parse, the second field is cleared.
				if( selected.length == 1 &&
					selected[ 0 ].equals( UILocale.getLabel( "SearchControlsPanel.dates.between" )	) )
				{
					fSecondDateTextField.setEnabled( true );
					try
					{
						Date newDate = DATE_FORMAT.parse( fFirstDateTextField.getText() );
						fSecondDateTextField.setText( DATE_FORMAT.format( newDate ) );
					}
					catch( ParseException e1 )
					{
						fSecondDateTextField.setText( "" );
					}
				}
				else
				{
					// Any other option disables and clears the second field, so getEndingDate then
					// returns null.
					fSecondDateTextField.setEnabled( false );
					fSecondDateTextField.setText( "" );
				}
			}
		} );
		LayoutHelper.addUsingGBL( fDatesOptionsPanel, fDatesOptionsComboBox, 0, row, 1, 1, 0, 0, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, new Insets( 0, 0, 0, 5 ) );

		fFirstDateTextField = new JTextField( 10 );
		Date newDate = Calendar.getInstance().getTime();
		// The first date starts as today's date in DATE_FORMAT. A ticked dates box therefore
		// always has a starting value unless the user clears it.
		fFirstDateTextField.setText( DATE_FORMAT.format( newDate ) );
		fFirstDateTextField.addMouseListener	( 
	    new MouseListener()
		{
	    	public void mouseClicked( MouseEvent e ){
	    		doMouseAction( e );
	    	}
	    	public void mouseEntered (MouseEvent e) {} 
	    	
	    	public void mouseExited  (MouseEvent e) {}
	    	
	    	public void mousePressed (MouseEvent e) {}
	    	
	    	public void mouseReleased (MouseEvent e) {} 
	    	
	    	private void doMouseAction(MouseEvent e){ 
	    		// Clicks are ignored while the field is disabled. The chooser opens on the field's
	    		// current date, or on today if the field is empty. Unparseable text or a null
	    		// choice leaves the field unchanged.
	    		if (fFirstDateTextField.isEnabled()){ 
	    			Date newDate = null;
	    	    	if (fFirstDateTextField.getText().length() > 0)
	    			{
	    	    		try{
	    	    		newDate = DATE_CHOOSER.select( DATE_FORMAT.parse(fFirstDateTextField.getText()) );
	    	    		}catch(ParseException e1){newDate=null;}
	    	    	
	    			} else
	    				newDate = DATE_CHOOSER.select( Calendar.getInstance().getTime() );
	    	    	if (newDate != null){
	    	    		fFirstDateTextField.setText( DATE_FORMAT.format( newDate ) );
	    	    	}
	    		}	
	    			
	    	}
	    	
		} );
		// The first date sits in column 1 beside the combo box on the same row, and the second
		// date goes on the next row below it.
		LayoutHelper.addUsingGBL( fDatesOptionsPanel, fFirstDateTextField, 1, row++, 1, 1, 0, 0, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, new Insets( 0, 0, 0, 5 ) );

		fSecondDateTextField = new JTextField( 10 );
		fSecondDateTextField.setEnabled( false );
		fSecondDateTextField.addMouseListener(
		new MouseListener()
		{
	    	public void mouseClicked( MouseEvent e ){
	    		doMouseAction( e );
	    	} 
	    	
	    	public void mouseEntered (MouseEvent e) {}
	    	
	    	public void mouseExited  (MouseEvent e) {}
	    	
	    	public void mousePressed (MouseEvent e) {}
	    	
	    	public void mouseReleased (MouseEvent e) {}
	    	
	    	private void doMouseAction(MouseEvent e){
    			Date endDate = null;
    			// The chooser is seeded from the field's own text first, then from the first
    			// date's text, and finally from today's date.
    			if (fSecondDateTextField.isEnabled()){
	        		if( fSecondDateTextField.getText().length() > 0)
	    	    		try{
	    	    			endDate = DATE_CHOOSER.select( DATE_FORMAT.parse(fSecondDateTextField.getText()) );
	    	    		}catch(ParseException e1){endDate=null;}
	        		else if( fFirstDateTextField.getText().length() > 0) 
	        			try{
		    	    		endDate = DATE_CHOOSER.select( DATE_FORMAT.parse(fFirstDateTextField.getText()) );
	        			}catch(ParseException e1){endDate=null;}
	        		else 
	        			endDate = DATE_CHOOSER.select( Calendar.getInstance().getTime() );
	    	    	// If the chooser returns nothing, the end date falls back to the date already
	    	    	// in the field.
	    	    	if (endDate==null&&fSecondDateTextField.getText().length() > 0)
	    	    	{
	    	    		try{endDate=DATE_FORMAT.parse(fSecondDateTextField.getText());}catch(ParseException pe){endDate=null;}
	    	    	}
	        		// Defaults to the current time, including the time of day, when the first date
	        		// does not parse.
	        		Date startDate = Calendar.getInstance().getTime();
	        		try{
	            		startDate = DATE_FORMAT.parse(fFirstDateTextField.getText());
	        		}catch(ParseException pe){}
	    			// The end date is written only when it is strictly later than the start;
	    			// otherwise the start date is written. Example: with the start on day 5,
	    			// choosing day 3 writes day 5, and choosing day 5 also writes day 5 because
	    			// equal times fail the test.
	    			if (endDate != null && endDate.getTime()>startDate.getTime())
	    	    		fSecondDateTextField.setText( DATE_FORMAT.format( endDate ) );
	    			else
	    	    		fSecondDateTextField.setText( DATE_FORMAT.format( startDate ) );
    			} 
	    	}
		} );
		// Unlike the first date field, the second date field stretches horizontally in its cell.
		LayoutHelper.addUsingGBL( fDatesOptionsPanel, fSecondDateTextField, 1, row++, 1, 1, 0, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets( 0, 0, 0, 5 ) );		

		return fDatesOptionsPanel;
	}
	
	/**
	 * This is used to generate a Panel that will contain the keyword options.
	 * 
	 * @return
	 */
	private JPanel generateKeywordOptionsPanel()
	{
		fKeywordsOptionsPanel = new JPanel();
		fKeywordsOptionsPanel.setLayout( new GridBagLayout() );
		// Hidden until the keywords box is ticked; edits trigger the button check.
		fKeywordsOptionsPanel.setVisible( false );

		int row = 0;
		fKeywordsSearchTextField = new JTextField( 10 );
		fKeywordsSearchTextField.addFocusListener( this );
		fKeywordsSearchTextField.getDocument().addDocumentListener( this );
		LayoutHelper.addUsingGBL( fKeywordsOptionsPanel, fKeywordsSearchTextField, 0, row++, 1, 1, 0.5, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets( 0, 0, 0, 5 ) );

		return fKeywordsOptionsPanel;
	}

	/**
	 * This is used to generate a Panel that will contain the indexed content options.
	 * 
	 * @return
	 */
	private JPanel generateContentOptionsPanel()
	{
		fContentOptionsPanel = new JPanel();
		fContentOptionsPanel.setLayout( new GridBagLayout() );
		// Hidden until the indexed-content box is ticked; edits trigger the button check.
		fContentOptionsPanel.setVisible( false );

		int row = 0;
		fContentSearchTextField = new JTextField( 10 );
		fContentSearchTextField.addFocusListener( this );
		fContentSearchTextField.getDocument().addDocumentListener( this );
		LayoutHelper.addUsingGBL( fContentOptionsPanel, fContentSearchTextField, 0, row++, 1, 1, 0.5, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets( 0, 0, 0, 5 ) );

		return fContentOptionsPanel;
	}
	
	/**
	 * This is used to generate a Panel that will contain the description options.
	 * 
	 * @return
	 */
	private JPanel generateDescriptionOptionsPanel()
	{
		fDescriptionOptionsPanel = new JPanel();
		fDescriptionOptionsPanel.setLayout( new GridBagLayout() );
		// Hidden until the description box is ticked; edits trigger the button check.
		fDescriptionOptionsPanel.setVisible( false );

		int row = 0;
		fDescriptionSearchTextField = new JTextField( 10 );
		fDescriptionSearchTextField.addFocusListener( this );
		fDescriptionSearchTextField.getDocument().addDocumentListener( this );
		LayoutHelper.addUsingGBL( fDescriptionOptionsPanel, fDescriptionSearchTextField, 0, row++, 1, 1, 0.5, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets( 0, 0, 0, 5 ) );

		return fDescriptionOptionsPanel;
	}
	
	/**
	 * This is used to reset the states of all selection options.
	 * It will take into account the search options (Search All or Restrict Search)
	 */
	private void resetSelectionOptions()
	{
		// Restrict mode enables every checkbox and re-shows only the editors whose boxes are
		// ticked, so earlier choices return intact. The second date field is left as it was.
		if( fRestrictiveSearchRadio.isSelected() == true )
		{
			// Disables the free-text field while restrict mode is on.
			mSearchTextField.setEnabled( false );
			
			if( fObjectTypesCB != null )
			{
				fObjectTypesCB.setEnabled( true );
				if( fObjectTypesCB.isSelected() )
				{
					fOptionsLabel.setVisible( true );
					fObjectTypePanel.setVisible( true );
				}
			}
			
			fTitleCB.setEnabled( true );
			if( fTitleCB.isSelected() )
			{
				fTitleOptionsPanel.setVisible( true );
				fTitleSearchTextField.setEnabled( true );
			}
			
			fLabelCB.setEnabled( true );
			if( fLabelCB.isSelected() )
			{			
				fLabelOptionsPanel.setVisible( true );
				fLabelSearchList.setEnabled( true );
			}
			
			fDatesCB.setEnabled( true );
			if( fDatesCB.isSelected() )
			{	
				fDatesOptionsPanel.setVisible( true );
				fDatesOptionsComboBox.setEnabled( true );
				fFirstDateTextField.setEnabled( true );
			}
			
			fAuthorCB.setEnabled( true );
			if( fAuthorCB.isSelected() )
			{
				fAuthorOptionsPanel.setVisible( true );
				fAuthorSearchTextField.setEnabled( true );
			}
			
			fKeywordsCB.setEnabled( true );
			if( fKeywordsCB.isSelected() )
			{
				fKeywordsOptionsPanel.setVisible( true );
				fKeywordsSearchTextField.setEnabled( true );
			}
			
			fIndexedContentCB.setEnabled( true );
			if( fIndexedContentCB.isSelected() )
			{
				fContentOptionsPanel.setVisible( true );
				fContentSearchTextField.setEnabled( true );
			}
			
			fDescriptionCB.setEnabled( true );
			if( fDescriptionCB.isSelected() )
			{
				fDescriptionOptionsPanel.setVisible( true );
				fDescriptionSearchTextField.setEnabled( true );
			}
		}
		else
		{
			// Search-all mode disables and hides every restricted control but keeps checkbox
			// ticks, texts and list selections. Switching back to restrict mode therefore restores
			// them.
			mSearchTextField.setEnabled( true );
			
			if( fObjectTypesCB != null )
			{
				fObjectTypesCB.setEnabled( false );
				fOptionsLabel.setVisible( false );
				fObjectTypePanel.setVisible( false );
			}
			
			fTitleCB.setEnabled( false );
			fTitleOptionsPanel.setVisible( false );
			fTitleSearchTextField.setEnabled( false );
			
			if( fLabelCB != null )
			{
				fLabelCB.setEnabled( false );
				fLabelOptionsPanel.setVisible( false );
				fLabelSearchList.setEnabled( false );
			}
			
			fDatesCB.setEnabled( false );
			fDatesOptionsPanel.setVisible( false );
			fDatesOptionsComboBox.setEnabled( false );
			fFirstDateTextField.setEnabled( false );
			fSecondDateTextField.setEnabled( false );
			
			fAuthorCB.setEnabled( false );
			fAuthorOptionsPanel.setVisible( false );
			fAuthorSearchTextField.setEnabled( false );
			
			fKeywordsCB.setEnabled( false );
			fKeywordsOptionsPanel.setVisible( false );
			fKeywordsSearchTextField.setEnabled( false );
			
			fIndexedContentCB.setEnabled( false );
			fContentOptionsPanel.setVisible( false );
			fContentSearchTextField.setEnabled( false );
			
			fDescriptionCB.setEnabled( false );
			fDescriptionOptionsPanel.setVisible( false );
			fDescriptionSearchTextField.setEnabled( false );
		}
	}
	
	/**
	 * The next free row in fSearchOptionsPanel, used only while the options are being built.
	 */
	private int							fRowIndex = 0;
	
	private JRadioButton 				fSearchAllFieldsRadio;
	private JRadioButton 				fRestrictiveSearchRadio;
	/**
	 * The free text for search-all mode. It is protected, so subclasses and the package can reach
	 * it, and getKeywordsField returns it for every field except MIME_TYPE.
	 */
	protected JTextField 				mSearchTextField; 
	
	/**
	 * Null unless more than one file type is configured, so every use checks it first.
	 */
	private JCheckBox 					fObjectTypesCB; 
	private JCheckBox 					fTitleCB; 
	private JCheckBox 					fAuthorCB;
	private JCheckBox 					fKeywordsCB;
	private JCheckBox 					fIndexedContentCB;
	private JCheckBox 					fDescriptionCB;

	private JLabel 						fOptionsLabel;
	
	private JPanel 						fObjectTypePanel; 
	/**
	 * Created only together with fObjectTypesCB, so it is null whenever that box is null.
	 */
	private FileTypeOptionsModel 		fFileTypeOptionsModel;
	
	private JPanel 						fTitleOptionsPanel; 
	private JTextField 					fTitleSearchTextField; 
	
	private JCheckBox 					fLabelCB;
	private JPanel 						fLabelOptionsPanel;
	/**
	 * Holds LATEST followed by the repository's labels, and allows more than one entry to be
	 * selected.
	 */
	private JList 						fLabelSearchList;

	private JPanel						fAuthorOptionsPanel;
	private JTextField					fAuthorSearchTextField;
	
	private JCheckBox 					fDatesCB; 
	private JPanel 						fDatesOptionsPanel;
	private JComboBox 					fDatesOptionsComboBox;
	private JTextField 					fFirstDateTextField; 
	private JTextField 					fSecondDateTextField;
	/**
	 * Created once when the class is initialized, with no owner frame, and shared by every
	 * instance of this panel.
	 */
	private static final DateChooser DATE_CHOOSER = new DateChooser(( Frame )null, UILocale.getLabel("IDS_CALENDAR_SELECT_DATE"));
	/**
	 * Medium-style date format for the default locale. Every date field is parsed and formatted
	 * through it, so text in any other format reads as a null date.
	 */
	private static final DateFormat DATE_FORMAT = DateFormat.getDateInstance( DateFormat.MEDIUM );

	private JPanel 						fKeywordsOptionsPanel; 
	private JTextField 					fKeywordsSearchTextField; 
	
	private JPanel 						fContentOptionsPanel; 
	private JTextField 					fContentSearchTextField; 

	private JPanel 						fDescriptionOptionsPanel; 
	private JTextField 					fDescriptionSearchTextField; 
}
