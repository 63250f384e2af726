package com.qualara.search.ui.model;

import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * The version model used by the ExpandCollapsablePanel.
 */
@Copyright("\r\n\r\nLicensed Materials - Property of IBM\r\n\r\nIBM SPSS Products: Collaboration and Deployment Services\r\n\r\n© Copyright IBM Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with IBM Corp.\r\n\r\n")
public class VersionCollapsableModel extends AbstractCollapsableComponentModel  {   
	/**
	 * Either radio button can be selected, but never both at once.
	 */
	private JPanel versionPanel;
	private ButtonGroup radialGroup;
	/**
	 * All starts selected, so a new model searches every version.
	 */
	private final JRadioButton latestRadio = new JRadioButton(UILocale
			.getLabel("MetaDataCollapsableModel.Latest"), false);
	private final JRadioButton allRadio = new JRadioButton(UILocale
			.getLabel("MetaDataCollapsableModel.All"), true);

	public VersionCollapsableModel() {	
		latestRadio.setMnemonic(UILocale.getAccessMnemonic("MetaDataCollapsableModel.Latest"));
 	    allRadio.setMnemonic(UILocale.getAccessMnemonic("MetaDataCollapsableModel.All"));
	    initVersionPanel();	    
	}
	 
	/**
	 * Set this model's option values back to the initial values when it's created.
	 */
	public void reset(){
		// Deselecting a grouped radio button is ignored, so select the other one instead
		allRadio.setSelected(true);
	}
	 
	/**
	 * Initialize the panel.
	 * 
	 * @internal
	 */
	private void initVersionPanel(){
		versionPanel = new JPanel();
		versionPanel.setLayout(new GridBagLayout());
		
		GridBagConstraints gbc = new GridBagConstraints();
    	gbc.weightx = 1.0;
    	gbc.gridx = 0;
    	gbc.gridy = 0;
    	gbc.fill = GridBagConstraints.HORIZONTAL;
    	gbc.anchor = GridBagConstraints.WEST;
    	gbc.insets = new Insets(2, 0, 2, 5);
    	
    	radialGroup = new ButtonGroup();
    	radialGroup.add(latestRadio);
    	radialGroup.add(allRadio);
    	versionPanel.add(latestRadio, gbc);

    	gbc.gridy++;
    	versionPanel.add(allRadio, gbc);

    	Dimension latestPreferred = latestRadio.getPreferredSize();
    	Dimension allPreferred  = allRadio.getPreferredSize();
    	// Width adds 5 pixels to the wider button, for the right inset.
    	int width = (int)(5 + Math.max(latestPreferred.width, 
    			allPreferred.getWidth()));
    	
    	// Height adds 4 pixels for the 2-pixel top and bottom insets around both rows.
    	int height = 4 + latestPreferred.height + allPreferred.height;
    	
    	versionPanel.setPreferredSize(new Dimension(width, height));
	}
	
	/**
	 * Retrieves the panel that should be presented by the ExpandCollapsablePanelModel.
	 * 
	 * @return the options panel.
	 */
	public JPanel getPanel(){
		return versionPanel;
	}
	
	
	/**
	 * Return the description of the version option to use when the panel is collapsed.
	 * 
	 * @return the option description.
	 */
	public String getSummary(){
		// Returns the label of whichever button is selected, e.g. the "Latest" text once that
		// button is chosen.
		return isLatestVersion() ? latestRadio.getText() : allRadio.getText();
	}
	
	public boolean isLatestVersion() {
		return latestRadio.isSelected();
	}
	
	public boolean isAllVersion() {
		return allRadio.isSelected();
	}
	
	public String getTitle() {
    	return UILocale.getLabel("VersionCollapsableModel.Version");
	}
	 
	public String getTitleMnemonic() {
    	return UILocale.getLabel("VersionCollapsableModel.Version_key");
	}

}
