package com.qualara.search.ui.model;

import com.qualara.pes.util.RepositoryFileType;
import com.qualara.repository.Copyright;
import com.qualara.search.ui.SearchUISettings;
import com.qualara.search.ui.panel.SearchOptionsPanel;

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

/**
 * A Model for the Panel of options for Repository file types to show in the Search results.
 */
@Deprecated
@Copyright("\r\n\r\nLicensed Materials - Property of IBM\r\n\r\nIBM SPSS Products: Collaboration and Deployment Services\r\n\r\n© Copyright IBM Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with IBM Corp.\r\n\r\n")
public class FileTypeOptionsModel {
	/**
	 * Holds the extensions of the checked types, e.g. ".str, .sps", and is rebuilt on every
	 * checkbox action; this class never reads it back.
	 */
	private StringBuilder summary = new StringBuilder();
	

	private JPanel mPanel;
	private List<RepositoryFileType> mSelectedFileTypes = new ArrayList<RepositoryFileType>();
	/**
	 * A reference to the Search Options panel for notifying when the selected
	 * file types have changed.
	 */
	private JPanel mParent;
	/**
	 * Checkbox order sets both the panel order and the order of the selected types and of the
	 * summary.
	 */
	private List<JCheckBox> checkBoxes = new ArrayList<JCheckBox>();
	
	/**
	 * Client property key that ties each checkbox to its file type, so the selection can be
	 * rebuilt from the boxes alone.
	 */
	private static final String REP_FILE_TYPE_PROP = "FileTypeCollapsablePanel.repositoryFileType";
	
    /**
     * The constructor.
     * 
     * @param parent The parent panel, for notification when file types change.
     */
	public FileTypeOptionsModel(JPanel parent) {
		mParent = parent;
		init();
	}
	
	/**
     * Initializes the panel.
     */
    private void init() {
    	mPanel = new JPanel();
    	mPanel.setLayout(new GridBagLayout());
    	
    	GridBagConstraints gbc = new GridBagConstraints();
    	gbc.weightx = 1.0;
    	gbc.gridx = 0;
    	gbc.gridy = 0;
    	gbc.fill = GridBagConstraints.HORIZONTAL;
    	gbc.anchor = GridBagConstraints.WEST;
    	gbc.insets = new Insets(0, 0, 0, 5);
    	
    	ActionListener actionListener = new ActionListener() {
			
			public void actionPerformed(ActionEvent event) {
				resetSummary();
			}
		};
    	
    	// Each type other than OBJECT gets one checkbox in its own grid row, all starting
    	// unchecked.
    	for (RepositoryFileType fileType : SearchUISettings.getFileTypes()) {
    		// The OBJECT type is excluded from consideration
    		if (fileType != RepositoryFileType.OBJECT) {
    			JCheckBox box = new JCheckBox(getName(fileType), true);
    		    box.putClientProperty(REP_FILE_TYPE_PROP, fileType);
    		    
    		    box.addActionListener(actionListener);
    		    
    		    // Overrides the checked state given to the constructor just above, so the panel
    		    // opens with nothing checked.
    		    box.setSelected(false);
    		    checkBoxes.add(box);
    		    
    		    mPanel.add(box, gbc);
    			
    			// This add is discarded: the resetSummary call below clears the list and rebuilds
    			// it from the boxes, all of which are unchecked.
    			mSelectedFileTypes.add(fileType);
    			gbc.gridy++;
    		}
    	}
    	
        // Also notifies the parent panel, so its search button state matches the empty initial
        // selection.
        resetSummary();
    }
    
    /**
     * Selects all objects.
     */
    public void reset(){
    	// setSelected does not fire action events, so the summary and the parent must be refreshed
    	// by hand below.
    	for(JCheckBox box : checkBoxes)
    		box.setSelected(true);
    	
    	resetSummary();
    }
    
    /**
     * Gets the name for the given type including the file extension.
     * 
     * @param fileType Repository File Type
     * @return the file type instance's name
     */
    private static String getName(RepositoryFileType fileType) {
    	// For example, a type titled "Stream" with extension "str" gives "Stream (str)".
    	StringBuilder builder = new StringBuilder();
    	builder.append(fileType.getTitleDescription()).append(" (")
    	       .append(fileType.getExtension()).append(")");
    	
    	return builder.toString();
    }
    
    /**
     * Retrieves the panel that should be presented by the ExpandCollapsablePanelModel.
     * 
     * @return the options panel.
     */
    public JPanel getPanel() {
    	return mPanel;
    }
    
    /**
     * Refreshes summary that will be displayed by the ExpandCollapsablePanelModel.
     */
    private void resetSummary() {
    	// Must run first, since the summary is built from the selected types it computes.
    	updateSelectedFileTypes();
    	summary.setLength(0);
    	
		for (Iterator<RepositoryFileType> iter = getSelectedFileTypes().iterator(); 
		         iter.hasNext();) {
			
			summary.append(".").append(iter.next().getExtension());
			
			if (iter.hasNext())
				summary.append(", ");
		}
    }
    
    /**
     * Detects which files types are to be included based on the selected checkboxes.
     */
    private void updateSelectedFileTypes() {
    	// The list is cleared and refilled from the boxes each time, so it always matches the
    	// checked boxes in box order.
    	mSelectedFileTypes.clear();
		
    	for(JCheckBox box : checkBoxes) {
    		RepositoryFileType fileType = 
    			    (RepositoryFileType)box.getClientProperty(REP_FILE_TYPE_PROP);
    		if(box.isSelected())
    			mSelectedFileTypes.add(fileType);
    		else
    		    mSelectedFileTypes.remove(fileType);
    	}
		
    	((SearchOptionsPanel) mParent).updateSearchButtonStatus();
    }
    
    /**
     * Gets the file types that are selected to be included.
     * 
     * @return Collection of selected file types.
     */
    public Collection<RepositoryFileType> getSelectedFileTypes() {
    	// The view is read-only but live: it reflects later checkbox changes.
    	return Collections.unmodifiableCollection(mSelectedFileTypes);
    }
}
