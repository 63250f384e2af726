/*
 * Shows the name, host, port and output path of the server definition selected in a list, inside a
 * scrollable white panel. As a ListSelectionListener, it ignores adjusting events. On a settled
 * event it enables the browser's OK button and all panel components, then either greys them out
 * again when nothing is selected or fills the four value labels from the selected element.
 * Captions and tooltips come from the shared ServerDefinitionResources instance under the keys
 * "name", "host", "port" and "output".
 */
package com.qualara.configbrowsers.ui;

import com.qualara.configbrowsers.dialogs.ServerDefinitionBrowser;
import com.qualara.configbrowsers.resources.AbstractConfigDefinitionResource;
import com.qualara.configbrowsers.resources.ServerDefinitionResources;
import com.qualara.pes.util.LayoutHelper;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryServerDefinition;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

@Copyright (
	"\r\n" +
	"\r\n" +
	"Licensed Materials - Property of IBM\r\n" +
	"\r\n" +
	"IBM SPSS Products: Collaboration and Deployment Services\r\n" +
	"\r\n" +
	"© Copyright IBM Corp. 2000, 2016\r\n" +
	"\r\n" +
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n" +
	"Schedule Contract with IBM Corp.\r\n" +
	"\r\n" +
	""
)
public class ServerDefinitionDetailsPanel extends JScrollPane
implements ListSelectionListener {
	private ServerDefinitionBrowser serverDefinitionBrowser=null;
	private JLabel definitionLabel=null;
	private JLabel hostLabel=null;
	private JLabel portLabel=null;
	private JLabel outputLabel=null;
	private JPanel labelholder=null;
	// Keeps the last definition shown even after the selection is cleared, because valueChanged
	// returns before calling setDisplayed in that case.
	private RepositoryServerDefinition displayed=null;

	private AbstractConfigDefinitionResource getResources(){
		// With null, the first getInstance call loads the bundle for the default locale, and later
		// calls return that same instance.
		return ServerDefinitionResources.getInstance(null);
	}

	public ServerDefinitionDetailsPanel(ServerDefinitionBrowser servDefBrowser){
		this.serverDefinitionBrowser=servDefBrowser;

		JPanel pane = new JPanel(new GridBagLayout());
		definitionLabel = new JLabel();
		hostLabel = new JLabel();
		portLabel = new JLabel();
		outputLabel = new JLabel();

		// createJLabel links each caption to its value label and copies the caption's tooltip onto
		// the value label.
		JLabel defLabel = getResources().createJLabel(definitionLabel,
		        "name");
		final JLabel hstLabel = getResources().createJLabel(hostLabel,
		        "host");
		final JLabel prtLabel = getResources().createJLabel(portLabel,
		        "port");
		final JLabel optLabel = getResources().createJLabel(outputLabel,
		        "output");

		// Rows 0, 2, 3 and 4 are used; GridBagLayout gives the empty row 1 no height, so it leaves
		// no gap. The 1.0 y weight on the host row gives that row any extra height, and because
		// its labels are anchored to the top, spare space appears between host and port.
		LayoutHelper.addUsingGBL(pane, defLabel, 0,0,1,1,0.0,0.0,GridBagConstraints.NONE,GridBagConstraints.NORTHEAST, new Insets(5,5,0,5));
		LayoutHelper.addUsingGBL(pane, definitionLabel, 1,0,1,1,1.0,0.0,GridBagConstraints.NONE,GridBagConstraints.NORTHWEST, new Insets(5,5,0,5));
		LayoutHelper.addUsingGBL(pane, hstLabel, 0,2,1,1,0.0,0.0,GridBagConstraints.NONE,GridBagConstraints.NORTHEAST, new Insets(5,5,0,5));
		LayoutHelper.addUsingGBL(pane, hostLabel, 1,2,1,1,0.0,1.0,GridBagConstraints.NONE,GridBagConstraints.NORTHWEST, new Insets(5,5,0,5));
		LayoutHelper.addUsingGBL(pane, prtLabel, 0,3,1,1,0.0,0.0,GridBagConstraints.NONE,GridBagConstraints.NORTHEAST, new Insets(5,5,0,5));
		LayoutHelper.addUsingGBL(pane, portLabel, 1,3,1,1,1.0,0.0,GridBagConstraints.NONE,GridBagConstraints.NORTHWEST, new Insets(5,5,0,5));
		LayoutHelper.addUsingGBL(pane, optLabel, 0,4,1,1,0.0,0.0,GridBagConstraints.NONE,GridBagConstraints.NORTHEAST, new Insets(5,5,5,5));
		LayoutHelper.addUsingGBL(pane, outputLabel, 1,4,1,1,1.0,0.0,GridBagConstraints.NONE,GridBagConstraints.NORTHWEST, new Insets(5,5,5,5));
		pane.setBackground(Color.WHITE);

		// The height is read after all eight labels are added, plus 5 pixels; the width is fixed
		// at 300.
		Dimension size = new Dimension(300,5+ (int) pane.getPreferredSize().getHeight());
		this.setMinimumSize(size);
		this.setPreferredSize(size);
		this.setViewportView(pane);
		labelholder=pane;
		// Starts greyed out because nothing is selected yet.
		setAllEnabled(labelholder,false);
	}

	private void setAllEnabled(JPanel panel,boolean enabled){
		for(int i=0; i< panel.getComponentCount(); i++){
			panel.getComponent(i).setEnabled(enabled);
		}
	}

	public RepositoryServerDefinition getDisplayed() {
		return displayed;
	}

	protected void setDisplayed(RepositoryServerDefinition displayed) {
		this.displayed = displayed;
		// Expects a non-null definition, since it is dereferenced directly; valueChanged calls
		// this only with the element at a valid selected index.
		definitionLabel.setText(displayed.getServerDefinition().getDefinitionName());
		hostLabel.setText(displayed.getServerDefinition().getHostName());
		// The port number is formatted with Integer.toString, so 8080 is shown as "8080".
		portLabel.setText(Integer.toString(displayed.getServerDefinition().getPortNumber()));
		outputLabel.setText(displayed.getServerDefinition().getOutputPath());
	}

	public ServerDefinitionBrowser getServerDefinitionBrowser() {
		return serverDefinitionBrowser;
	}

	@Override
	public void valueChanged(ListSelectionEvent event){
		// Events fired while the selection is still changing are skipped, so the labels update
		// once per settled change.
		if(event.getValueIsAdjusting()){
			return;
		}else{
			// The OK button and labels are enabled first and then disabled again below if the
			// selection turns out to be empty.
			getServerDefinitionBrowser().getOkButton().setEnabled(true);
			setAllEnabled(labelholder,true);
			JList list=(JList)event.getSource();
			// When the selection is cleared, getSelectedIndex returns -1 and the panel is greyed
			// out again.
			if(list.getSelectedIndex()<0){
				getServerDefinitionBrowser().getOkButton().setEnabled(false);
				setAllEnabled(labelholder,false);
				return;
			}
			// The element is cast to RepositoryServerDefinition, so the list model must hold only
			// that type.
			RepositoryServerDefinition rsd = (RepositoryServerDefinition)((JList)event.getSource()).getModel().getElementAt(list.getSelectedIndex());
			this.setDisplayed(rsd);
		}
	}


}
