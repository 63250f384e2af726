/*
 * Dialog for choosing one repository topic from a tree. The constructor runs init to build an
 * empty tree under a localized root and lays it out. loadTopics then fills the tree by splitting
 * each topic's full path on '/' and reusing matching child nodes, and expandAll opens every node
 * and disables OK. Selecting a non-root node enables OK and puts its TopicsUIHelper in
 * selectedTopic, with the slash-joined path from the root as its syntax display name. Clearing the
 * selection or selecting the root disables OK and clears selectedTopic.
 */
package com.qualara.pes.ui.dialog.jaxws;

import com.qualara.pes.jaxws.PESBrowser;
import com.qualara.pes.ui.component.jaxws.TopicsUIHelper;
import com.qualara.pes.util.LayoutHelper;
import com.qualara.pes.util.jaxws.ControlUtil;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryServerConnectionFailedException;
import com.qualara.repository.client.application.RepositoryServerErrorException;
import com.qualara.repository.client.application.jaxws.DefaultTopic;
import com.qualara.repository.client.application.jaxws.Repository;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Dialog to choose a topic from the topics defined in a Repository.
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Example Vendor\r\n\r\nExample Vendor Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Vendor Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Vendor Corp.\r\n\r\n")
public class TopicChooserDialog extends BaseOptionDialog 
{
    //=================================================
    // Members
    //=================================================
        
    private JPanel panel;
    
    private JScrollPane topicsScrollPane;
    private JTree topicsTree;
    
    /**
     * Holds a TopicsUIHelper with no DefaultTopic and a localized label; it is never a valid
     * choice, since the listener disables OK when it is selected.
     */
    protected   MyDefaultMutableTreeNode rootNode;
    protected   DefaultTreeModel  treeModel;
    
    /**
     * Null until a non-root node is selected and reset to null when the selection is cleared or is
     * the root; it is the node's own user object, so changes to it change that node too.
     */
    public TopicsUIHelper selectedTopic = null;
    	
    //=================================================
    // Constructors
    //=================================================
    
    public TopicChooserDialog(JFrame parent, ActionListener helpListener)
	{
        super(parent, 
        		 UILocale.getLabel("TopicChooserDialog.title"), 
        		 true, 0, 1,
        		 null,
        		 helpListener
        		);
    	        
    	// init must run first: it creates panel, topicsTree and rootNode, which the layout,
    	// loadTopics and expandAll use.
    	init();
        
		getContentPane().setLayout(new GridBagLayout());
		
		LayoutHelper.addUsingGBL(getContentPane(), panel, 
				0, 0, 1, 1, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, new Insets(5, 5, 0, 0));		
		LayoutHelper.addUsingGBL(getContentPane(), getButtonPanel(), 
				0, 1, 1, 1, 0, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, new Insets(5, 5, 5, 0));		
		
		// Ensure the dialog has a minimum required size, width & height.	
		setPreferredSize(new Dimension(250, 350));
		setMinimumSize(new Dimension(250, 350));		
		
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		
		// Topics are loaded after the tree exists and before expansion, so expandAll reaches every
		// node.
		loadTopics();
		// expandAll also disables OK, since nothing is selected yet.
		expandAll(topicsTree, true);
    }

    private void loadTopics() {
    	waitHandler.startWaitCursor();
    	// The repository comes from PESBrowser's static accessor, not from a constructor argument.
    	Repository repository = PESBrowser.getRepository();
    	try {
    		// On a connection or server error the exception is printed and the tree keeps the
    		// nodes added so far; finally always ends the wait cursor.
    		List listOfTopics = repository.getAllTopics();
    		for(int i=0; i< listOfTopics.size(); i++) {
    			DefaultTopic defaultTopic = (DefaultTopic)listOfTopics.get(i);
    			// The topic "/" is skipped because rootNode already stands for it.
    			if (!defaultTopic.getFullPathName().equalsIgnoreCase("/")) {
    				MyDefaultMutableTreeNode startNode = rootNode;
    				// For "/Finance/Reports" split gives "", "Finance", "Reports"; the empty first
    				// part is skipped, so j is 1 for Finance and 2 for Reports, matching the level
    				// of a child of root and of a child of Finance.
    				String topics[] = (defaultTopic.getFullPathName()).split("/");
    				for(int j=0;j<topics.length;j++){
    					String topic = topics[j];
    					if(!topic.equalsIgnoreCase("")) {
        					// The search looks only at the direct children of startNode, so a
        					// match is at the wanted level. It is used only when its
        					// level equals j; otherwise a new child is added under the node that
        					// was found.
        					MyDefaultMutableTreeNode foundNode = searchNode(startNode, topic);
        					if (foundNode!=null) {
        						if (foundNode.getLevel()==j) {
        							startNode = foundNode;
        						} else {
            						MyDefaultMutableTreeNode newNode = new MyDefaultMutableTreeNode(new TopicsUIHelper(defaultTopic, topic, 0));
            						foundNode.add(newNode);
            						startNode = newNode;
        						}
        					} else {
        						// A missing segment becomes a new child of the current node,
        						// holding the DefaultTopic being processed and the segment as its
        						// name, and deeper segments of the same path nest under it.
        						MyDefaultMutableTreeNode newNode = new MyDefaultMutableTreeNode(new TopicsUIHelper(defaultTopic, topic, 0));
        						startNode.add(newNode);
        						startNode = newNode;
        					}
    					}
    				}
    			}
    		}
		} catch (RepositoryServerConnectionFailedException e) {
			e.printStackTrace();
		} catch (RepositoryServerErrorException e) {
			e.printStackTrace();
		} finally {
			waitHandler.endWaitCursor();
		}
    }
    
    /**
     * Matches names case-sensitively and returns the first matching direct child of startNode.
     */
    private MyDefaultMutableTreeNode searchNode(MyDefaultMutableTreeNode startNode, String nodeStr){
        MyDefaultMutableTreeNode node = null;
        Enumeration e = startNode.children();
        TopicsUIHelper t;
        while(e.hasMoreElements()) {
            node = (MyDefaultMutableTreeNode) e.nextElement();
            t = (TopicsUIHelper) node.getUserObject();
            // Matching is on getTableDisplayName, so topics whose names differ only in case become
            // separate siblings.
            if (nodeStr.equals(t.getTableDisplayName())) {
                return node;
            }
        }
        // Null means no direct child has that name; deeper levels are never searched.
        return null;
    }
    
    private void expandAll(JTree tree, boolean expand) {
        TreeNode root = (TreeNode) tree.getModel().getRoot();
        expandAll(tree, new TreePath(root), expand);
        // Runs after expansion so the tree starts with OK unusable until a topic is picked.
        getButtonPanel().getOkButton().setEnabled(false);
    }
    
    private void expandAll(JTree tree, TreePath parent, boolean expand) {
        // Traverse children
        TreeNode node = (TreeNode) parent.getLastPathComponent();
        if (node.getChildCount() >= 0) {
            for (Enumeration e=node.children(); e.hasMoreElements(); ) {
                TreeNode n = (TreeNode) e.nextElement();
                // Each recursive call extends the path by one child, so every node below the start
                // is visited depth-first.
                TreePath path = parent.pathByAddingChild(n);
                expandAll(tree, path, expand);
            }
        }
        // Expansion or collapse must be done bottom-up
        if (expand) {
            tree.expandPath(parent);
        } else {
            tree.collapsePath(parent);
        }
    }
    
    private void init() {    	
        panel = new JPanel();
        
    	GridBagLayout panelLayout = new GridBagLayout();
    	panel.setLayout(panelLayout);
    	
    	// Create the controls and labels.
    	rootNode = new MyDefaultMutableTreeNode(new TopicsUIHelper(null, UILocale.getLabel("TopicChooserDialog.topics"), 0));
    	// The model wraps rootNode, so nodes that loadTopics later adds under it belong to this
    	// tree.
    	treeModel = new DefaultTreeModel(rootNode);
    	topicsTree = new JTree(treeModel);
    	JLabel topicLabel = ControlUtil.createLabelFor(topicsTree, "TopicChooserDialog.selectATopic");
    	// Single selection makes getLastSelectedPathComponent in the listener the one selected
    	// node.
    	topicsTree.getSelectionModel().setSelectionMode (TreeSelectionModel.SINGLE_TREE_SELECTION);
    	topicsTree.setShowsRootHandles(true);
    	topicsTree.addTreeSelectionListener(new MyTreeSelectionListener());
    	topicsTree.setCellRenderer(new DefaultTreeCellRenderer());
    	
    	topicsScrollPane = new JScrollPane();
    	topicsScrollPane.setPreferredSize(new Dimension(125,250));
    	topicsScrollPane.setViewportView(topicsTree);
    	
    	    	    	
    	// Place the controls on the panel.
		// Row 1.
    	panel.add(topicLabel,              new GridBagConstraints(0, 0, 5, 1, 0.00, 0.00, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    	
		// Row 2.
    	panel.add(topicsScrollPane,        new GridBagConstraints(0, 1, 5, 2, 1.00, 1.00, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 5, 5, 5),                      0, 0));    	    	

    }
        
    //=================================================
    // Methods
    //=================================================
    
    @Override
    public int getHelpID() {
		return 9244;
	}
        
    class MyTreeSelectionListener implements TreeSelectionListener {
	    @Override
	    public void valueChanged(TreeSelectionEvent e) {
	    	// Also called when the selection is cleared, in which case node is null.
	    	MyDefaultMutableTreeNode node = (MyDefaultMutableTreeNode) TopicChooserDialog.this.topicsTree
		.getLastSelectedPathComponent();
	    	if ((node!=null) && (!node.isRoot())) {
	    		getButtonPanel().getOkButton().setEnabled(true);
	    		String topicPath = "";
	    		// The enumeration runs from rootNode down to the selected node and skips the root,
	    		// so selecting Reports under Finance gives "/Finance/Reports".
	    		Enumeration ne = node.pathFromAncestorEnumeration(rootNode);
	    		while (ne.hasMoreElements()) {
	    			MyDefaultMutableTreeNode n = (MyDefaultMutableTreeNode) ne.nextElement();
	    			if (!n.isRoot()) {
	    				topicPath+="/"+((TopicsUIHelper) n.getUserObject()).toString();
	    			}
	    		}
	    		selectedTopic = (TopicsUIHelper) node.getUserObject();
	    		// Writes into the node's own TopicsUIHelper, so the full path stays on that object
	    		// after the selection moves.
	    		selectedTopic.setSyntaxDisplayName(topicPath);
	    	} else {
	    		// With no selection or the root selected there is nothing to choose, so OK is
	    		// disabled.
	    		getButtonPanel().getOkButton().setEnabled(false);
	    		selectedTopic = null;
	    	}    	  
	    }
	}
    
	@Override
	public String getDialogHelpID() {
		return "idh_webhelp_pes_topic_chooser";
	}
	
}
