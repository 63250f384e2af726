/*
 * Wraps a single-selection JTree of credential definitions in a scroll pane. The tree model is
 * built from the browser's repository, and the listener passed in is told of every selection
 * change. addCredential inserts a credential through the model and then selects its node, which
 * fires that listener.
 */
package com.qualara.configbrowsers.ui;

import com.qualara.configbrowsers.dialogs.CredentialDefinitionBrowser;
import com.qualara.configbrowsers.models.CredentialDefinitionTreeModel;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryCredentialDefinition;
import com.qualara.repository.client.application.RepositoryDomain;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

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
public class CredentialDefinitionTree extends JScrollPane {
	// Instance variables
	private CredentialDefinitionBrowser credentialDefinitionBrowser=null;
	// Both are set once in the constructor and exposed through getTreeModel and getTree.
	private CredentialDefinitionTreeModel treeModel;
	private JTree tree;

	public CredentialDefinitionTree(CredentialDefinitionBrowser credentialDefinitionBrowser,
			TreeSelectionListener treeSelectionListener) {
		this.credentialDefinitionBrowser = credentialDefinitionBrowser;

		// Any failure while building the tree, including one from the model constructor, is
		// rethrown unchecked with the original as its cause.
		try {
			tree = new JTree();
			tree.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
            tree.addTreeSelectionListener(treeSelectionListener);
            treeModel = new CredentialDefinitionTreeModel(credentialDefinitionBrowser.getRepository());
            tree.setModel(treeModel);
            tree.setVisibleRowCount(7);
            tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
            // The viewport size is read after the model and the seven-row count are set, so it
            // reflects them; the scroll pane is then made 40 pixels taller than that.
            final Dimension d= new Dimension(
                    (int)tree.getPreferredScrollableViewportSize().getWidth(),
                    40+(int)tree.getPreferredScrollableViewportSize().getHeight());
            setMinimumSize(d);
            setPreferredSize(d);
            setViewportView(tree);
		} catch (Exception e) {
			throw new RuntimeException("A fatal error occurred while attempting to crate a CredentialDefinitionPanel",e);
		}
	}

    public void addCredential(RepositoryDomain domain, RepositoryCredentialDefinition credential) {
        // The model inserts the credential under the given domain and returns the new node, whose
        // path is used for the selection.
        DefaultMutableTreeNode node=getTreeModel().addCredential(domain, credential);
        // Selecting the path fires the selection listener given to the constructor, so a listening
        // details panel shows the new credential.
        getTree().setSelectionPath(new TreePath(node.getPath()));
    }

	public CredentialDefinitionBrowser getCredentialDefinitionBrowser() {
		return credentialDefinitionBrowser;
	}

	public JTree getTree() {
		return tree;
	}
	
	public CredentialDefinitionTreeModel getTreeModel() {
		return treeModel;
	}
}
