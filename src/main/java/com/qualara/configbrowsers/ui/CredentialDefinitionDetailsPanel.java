/*
 * Shows the name and user name of the credential definition selected in a tree, inside a
 * scrollable white panel. As the tree's selection listener, it fills the two value labels when the
 * chosen node's user object is a RepositoryCredentialDefinition, and enables every component in
 * the panel and the browser's OK action. Any other selection, or none, clears the displayed
 * definition and disables them. Captions and tooltips come from the shared
 * CredentialDefinitionResources instance under the keys "name" and "userName".
 */
package com.qualara.configbrowsers.ui;

import com.qualara.configbrowsers.dialogs.CredentialDefinitionBrowser;
import com.qualara.configbrowsers.resources.AbstractConfigDefinitionResource;
import com.qualara.configbrowsers.resources.CredentialDefinitionResources;
import com.qualara.pes.util.LayoutHelper;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryCredentialDefinition;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;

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
public class CredentialDefinitionDetailsPanel extends JScrollPane
implements TreeSelectionListener {
	private CredentialDefinitionBrowser credentialDefinitionBrowser=null;
	private JPanel labelHolder=null;
	private JLabel definitionLabel=null;
	private JLabel userNameLabel=null;
	// Definition currently shown; it is null when the tree selection is not a credential
	// definition.
	private RepositoryCredentialDefinition displayed=null;

	private AbstractConfigDefinitionResource getResources(){
		// With null, the first getInstance call loads the bundle for the default locale, and later
		// calls return that same instance.
		return CredentialDefinitionResources.getInstance(null);
	}

	public CredentialDefinitionDetailsPanel(CredentialDefinitionBrowser credentialDefinitionBrowser){
		this.credentialDefinitionBrowser=credentialDefinitionBrowser;

		JPanel pane = new JPanel(new GridBagLayout());
		definitionLabel = new JLabel();
		userNameLabel = new JLabel();

		// createJLabel ties each caption to its value label and copies the caption's tooltip onto
		// the value label.
		JLabel defLabel = getResources().createJLabel(definitionLabel,
		        "name");
		final JLabel usrLabel = getResources().createJLabel(userNameLabel,
		        "userName");

		// The grid has two rows, with right-aligned captions in column 0 and values in column 1.
		// The 1.0 x weight on the first value lets column 1 take extra width, and the 1.0 y weight
		// on the last value gives that row the spare height, so both rows stay at the top.
		LayoutHelper.addUsingGBL(pane, defLabel, 0,0,1,1,0.0,0.0,GridBagConstraints.NONE,GridBagConstraints.NORTHEAST, new Insets(5,5,0,5));
		LayoutHelper.addUsingGBL(pane, definitionLabel, 1,0,1,1,1.0,0.0,GridBagConstraints.NONE,GridBagConstraints.NORTHWEST, new Insets(5,5,0,5));
		LayoutHelper.addUsingGBL(pane, usrLabel, 0,1,1,1,0.0,0.0,GridBagConstraints.NONE,GridBagConstraints.NORTHEAST, new Insets(5,5,5,5));
		LayoutHelper.addUsingGBL(pane, userNameLabel, 1,1,1,1,0.0,1.0,GridBagConstraints.NONE,GridBagConstraints.NORTHWEST, new Insets(5,5,0,5));
		pane.setBackground(Color.WHITE);

		// The height is read after all labels are added, so it covers both rows, plus 5 pixels;
		// the width is fixed at 300.
		Dimension size = new Dimension(300,5+(int) pane.getPreferredSize().getHeight());
		this.setMinimumSize(size);
		this.setPreferredSize(size);
		this.setViewportView(pane);
		labelHolder=pane;
		// Starts greyed out because nothing is selected yet.
		setAllEnabled(labelHolder,false);
	}

	private void setAllEnabled(JPanel panel,boolean enabled){
		for(int i=0; i< panel.getComponentCount(); i++){
			panel.getComponent(i).setEnabled(enabled);
		}
	}

	public RepositoryCredentialDefinition getDisplayed() {
		return displayed;
	}

	protected void setDisplayed(RepositoryCredentialDefinition displayed) {
		this.displayed = displayed;
		// A null argument only clears the field and leaves the labels showing the last texts;
		// valueChanged greys them out in that case.
		if(this.displayed!=null){
		    definitionLabel.setText(displayed.getCredentialDefinition().getDefinitionName());
		    userNameLabel.setText(displayed.getCredentialDefinition().getUserName());
		}
	}


	public CredentialDefinitionBrowser getCredentialDefinitionBrowser() {
		return credentialDefinitionBrowser;
	}

	@Override
	public void valueChanged(TreeSelectionEvent event){
	     JTree tree = (JTree)event.getSource();
	     // getLastSelectedPathComponent returns null when the selection is empty; the cast
	     // requires the tree to hold DefaultMutableTreeNode nodes.
	     DefaultMutableTreeNode node =(DefaultMutableTreeNode) tree.getLastSelectedPathComponent();
	     // Nodes whose user object is anything other than a credential definition go to the else
	     // branch, so the OK action is enabled only for a credential.
	     if(node!=null && node.getUserObject() instanceof RepositoryCredentialDefinition){
	          setDisplayed((RepositoryCredentialDefinition)node.getUserObject());
	          getCredentialDefinitionBrowser().getOkButton().getAction().setEnabled(true);
	          setAllEnabled(labelHolder,true);
	     }else{
	        setDisplayed(null);
	        getCredentialDefinitionBrowser().getOkButton().getAction().setEnabled(false);
	        setAllEnabled(labelHolder,false);
	     }
	}

}
