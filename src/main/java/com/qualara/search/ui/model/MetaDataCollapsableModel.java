/*
 * Builds a panel of metadata checkboxes for the search options, one per row in a GridBagLayout,
 * all starting selected. Each click on a box only calls the inherited notifyChangeListeners. The
 * summary text is rebuilt at construction, on reset and on collapsing, so getSummary can lag
 * behind clicks while the panel is expanded. The constructor must create the listener, panel and
 * constraints before addMetaData runs, because addNext uses all three.
 */
package com.qualara.search.ui.model;

import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

import org.apache.commons.lang.Validate;

/**
 * The MetaData search option type model used by the ExpandCollapsablePanel
 */
@Copyright("\r\n\r\nLicensed Materials - Property of IBM\r\n\r\nIBM SPSS Products: Collaboration and Deployment Services\r\n\r\n© Copyright IBM Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with IBM Corp.\r\n\r\n")
public class MetaDataCollapsableModel extends AbstractCollapsableComponentModel {
	/**
	 * Reused buffer: resetSummary empties and refills it, and getSummary reads it.
	 */
	private StringBuilder summary = new StringBuilder();
	protected JCheckBox fileNameBox = new JCheckBox(UILocale.getLabel("MetaDataCollapsableModel.FileName"), true);
	protected JCheckBox authorBox = new JCheckBox(UILocale.getLabel("MetaDataCollapsableModel.Author"), true);
	protected JCheckBox keywordsBox = new JCheckBox(UILocale.getLabel("MetaDataCollapsableModel.Keywords"), true);
	protected JCheckBox descriptionBox = new JCheckBox(UILocale.getLabel("MetaDataCollapsableModel.Description"), true);
	/**
	 * The order boxes are added here is both their row order on the panel and their order in the
	 * summary.
	 */
	private List<JCheckBox> metaDataBoxes;
	/**
	 * Shared by every addNext call; its gridy is advanced after each add, so each box lands on the
	 * next row.
	 */
	private GridBagConstraints constraints;
	private JPanel panel;
	private ActionListener changeActionListener;
	
	public MetaDataCollapsableModel() {
		fileNameBox.setMnemonic(UILocale.getAccessMnemonic("MetaDataCollapsableModel.FileName"));		
		authorBox.setMnemonic(UILocale.getAccessMnemonic("MetaDataCollapsableModel.Author"));
		keywordsBox.setMnemonic(UILocale.getAccessMnemonic("MetaDataCollapsableModel.Keywords"));
		descriptionBox.setMnemonic(UILocale.getAccessMnemonic("MetaDataCollapsableModel.Description"));

		metaDataBoxes = new ArrayList<JCheckBox>();
		// One listener instance is attached to every box, so any box change reaches the same
		// notification.
		changeActionListener = new ActionListener() {
			
			public void actionPerformed(ActionEvent e) {
				notifyChangeListeners();				
			}
		};
		
	    panel = new JPanel();
	    
	    panel.setLayout(new GridBagLayout());
	    constraints = new GridBagConstraints();
	    constraints.weightx = 1.0;
	    constraints.gridx = 0;
	    constraints.gridy = 0;
	    constraints.fill = GridBagConstraints.HORIZONTAL;
	    constraints.anchor = GridBagConstraints.WEST;
	    constraints.insets = new Insets(2, 0, 2, 5);
	    
	    addMetaData();

	    resetSummary();
	}
	
	 /**
	  * setSelected does not fire an ActionEvent, so change listeners are not notified by reset;
	  * only the summary is refreshed.
	  */
	 public void reset(){
		    for(JCheckBox box : metaDataBoxes)
		        box.setSelected(true);
		    
		    resetSummary();
	 }
	
	public JPanel getPanel() {
		return panel;
	}
	
	protected void addMetaData() {
		addNext(fileNameBox);
	    addNext(authorBox);
	    addNext(keywordsBox);
	    addNext(descriptionBox);	    
	}
	
	/**
	 * Validate.notNull throws IllegalArgumentException on null before the box is added anywhere.
	 */
	protected void addNext(JCheckBox box) {
		Validate.notNull(box);
		metaDataBoxes.add(box);
		box.addActionListener(changeActionListener);
	    panel.add(box, constraints);
	    constraints.gridy++;		
	}
	
	/**
	 * Is all the meta data selected ?
	 *
	 */
	public boolean isAllMetaDataSelected() {
	    // With no boxes this returns true, which makes resetSummary show the all-metadata label.
	    for(JCheckBox box : metaDataBoxes) {
	    	if (!box.isSelected())
	    		return false;
	    }
	    
	    return true;		
	}

	/**
	 * Is any of the meta data selected ?
	 *
	 */
	public boolean isAnyMetaDataSelected() {
	    // With no boxes, or none selected, this returns false.
	    for(JCheckBox box : metaDataBoxes) {
	    	if (box.isSelected())
	    		return true;
	    }
	    
	    return false;		
	}
	
	@Override
	public void collapsing()
	{
		super.collapsing();
		
		resetSummary();  // when the contents are collapsed reset the summary
	}
	
	 /**
     * @return True if the Filename meta data is selected
     */
	public boolean isFileNameSelected() {
		return fileNameBox.isSelected();
	}
	
	 /**
     * @return True if the Author meta data is selected
     */
	public boolean isAuthorSelected() {
		return authorBox.isSelected();
	}
	
	 /**
     * @return True if the Keywords meta data is selected
     */
	public boolean isKeywordsSelected() {
		return keywordsBox.isSelected();
	}
	
	 /**
     * @return True if the Description meta data is selected
     */
	public boolean isDescriptionSelected() {
		return descriptionBox.isSelected();		
	}
	
	/**
	 * Rebuilds the summary of the information that this model holds. This will be displayed
	 * when the item is collapsed.
	 */
	private void resetSummary() {
		summary.setLength(0);
		
		 
		// With every box selected the summary is the single localized all-metadata label rather
		// than a list; with none selected it stays empty.
		if (!isAllMetaDataSelected()) {
			boolean first = true;
		    JCheckBox curr = null;
		 
		    for(Iterator<JCheckBox> iter = metaDataBoxes.iterator(); iter.hasNext();)
		    {
		 
		        curr = iter.next();
		 
		        // A separator goes only before a selected box that follows an earlier selected
		        // one, so unselected boxes add nothing: selections [on, off, on] give "A, C" from
		        // those boxes' labels.
		        if(!first && curr.isSelected())
		           summary.append(", ");
		 
		        if(curr.isSelected())
		        {
		           first = false;
		           summary.append(curr.getText()); 
		        }
		    }
		 }
		 else
		 {			 
	    	summary.append(UILocale.getLabel("MetaDataCollapsableModel.AllMetaData"));
		 }
	}
	
	 public String getSummary() {
	        return summary.toString();
	 }
	 
	 public String getTitle() {
	    	return UILocale.getLabel("MetaDataCollapsableModel.ToSearch");
	  }
	 
	 public String getTitleMnemonic() {
	    	return UILocale.getLabel("MetaDataCollapsableModel.ToSearch_key");
	 }
}
