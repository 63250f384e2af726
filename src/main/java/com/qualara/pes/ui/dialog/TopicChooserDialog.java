package com.qualara.pes.ui.dialog;

import com.qualara.pes.PESBrowser;
import com.qualara.pes.ui.component.TopicsUIHelper;
import com.qualara.pes.util.ControlUtil;
import com.qualara.pes.util.LayoutHelper;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.DefaultTopic;
import com.qualara.repository.client.application.Repository;
import com.qualara.repository.client.application.RepositoryServerConnectionFailedException;
import com.qualara.repository.client.application.RepositoryServerErrorException;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.WindowConstants;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * The <code>TopicChooserDialog</code> displays a dialog that lets the user select a topic 
 * for their results. This dialog is modal.
 */
@Deprecated
@Copyright("\r\n\r\nLicensed Materials - Property of Example Vendor\r\n\r\nExample Vendor Products: Collaboration and Deployment Services\r\n\r\n© Copyright Example Vendor Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Vendor Corp.\r\n\r\n")
public class TopicChooserDialog extends BaseOptionDialog {

	// The central panel object which contains the topics tree
	private JPanel panel;          

	// The scroll panel object
	private JScrollPane topicsScrollPane;

	// The tree object which contains the topics list
	private JTree  topicsTree;  

	//The nodes of the tree
	protected MyDefaultMutableTreeNode rootNode;
	/**
	 * This model wraps rootNode; loadTopics adds nodes under rootNode directly, before the tree is
	 * expanded.
	 */
	protected DefaultTreeModel treeModel;
	
	//The selected topic
	public TopicsUIHelper selectedTopic = null;
	
    /**
     * Creates an instance of the topic selection dialog.
     * @param parent The dialog's parent Frame
     * @param absoluteHelper The help implementor object
     */
    public TopicChooserDialog(JFrame parent, ActionListener absoluteHelper) {
        super(parent, UILocale.getLabel("TopicChooserDialog.title"), true, 
              0,
              1,
              null,
              absoluteHelper);

        // init() must run first, because it creates panel and the tree that the layout and
        // loadTopics use.
        init();

        getContentPane().setLayout(new GridBagLayout());
        LayoutHelper.addUsingGBL(getContentPane(), panel, 0, 0, 1,1, 1.0, 1.0, GridBagConstraints.BOTH,
                                 GridBagConstraints.NORTHWEST, new Insets(5,5,0,0)); 
        LayoutHelper.addUsingGBL(getContentPane(), getButtonPanel(), 0, 1, 1, 1, 0.0, 0.0,
                                 GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                                 new Insets(5,5,5,0)); 
            
        setPreferredSize(new Dimension(250, 350));
        setMinimumSize(new Dimension(250,350));
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        
        loadTopics();
        expandAll(topicsTree, true);
    }
    
    private void loadTopics() {
		// load the Topics first time
		waitHandler.startWaitCursor();
		Repository repository = PESBrowser.getRepository();
		// On a server error the topics loaded so far are kept and the tree shows only those, which
		// may be none.
		try {
			List listOfTopics = repository.getAllTopics();
			for (int i = 0; i < listOfTopics.size(); i++) {
				DefaultTopic defaultTopic = (DefaultTopic)listOfTopics.get(i);
				// The root topic "/" is skipped because rootNode stands for it.
				if (!defaultTopic.getFullPathName().equalsIgnoreCase("/")) {
					// insert the topic in a tree structure
					MyDefaultMutableTreeNode startNode = rootNode;
					// A leading '/' gives an empty first element, which the empty-string test
					// below skips; for "/a/b" the parts are "", "a", "b", so j is 1 for "a" and 2
					// for "b".
					String[] topics = defaultTopic.getFullPathName().split("/");
					for (int j = 0; j < topics.length; j++) {
						String topic = (String)topics[j];
						if (!topic.equalsIgnoreCase("")) {
							MyDefaultMutableTreeNode foundNode =
								searchNode(startNode, topic);
							if (foundNode != null) {
								// found a node with the name of this topic at the level equal to the loop iteration
								if (foundNode.getLevel() == j) {
									// reassign the start loop node to continue
									startNode = foundNode;
								}
								else
								{
									// add a new node as a child
									MyDefaultMutableTreeNode newNode =
										new MyDefaultMutableTreeNode(
												new TopicsUIHelper(defaultTopic, topic, 0));
									foundNode.add(newNode);
									startNode = newNode;
								}
							}
							else {
								// add a new node as a child
								MyDefaultMutableTreeNode newNode =
									new MyDefaultMutableTreeNode(
											new TopicsUIHelper(defaultTopic, topic, 0));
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
    
	/** Searches the direct children of startNode for a node whose display name equals nodeStr. */
	private MyDefaultMutableTreeNode searchNode(MyDefaultMutableTreeNode startNode, String nodeStr) {
		MyDefaultMutableTreeNode node = null;
	    // Only the direct children are searched; startNode itself and deeper nodes are not.
	    Enumeration e = startNode.children();
	    TopicsUIHelper t;
	    while (e.hasMoreElements()) {
	        node = (MyDefaultMutableTreeNode)e.nextElement();
	        t = (TopicsUIHelper)node.getUserObject();
	        if (nodeStr.equals(t.getTableDisplayName())) {
	        	return node;
	        }
	    }
	    return null;
	}
	
	private void expandAll(JTree tree, boolean expand) {
	    TreeNode root = (TreeNode)tree.getModel().getRoot();
	    // Traverse tree from root
	    expandAll(tree, new TreePath(root), expand);
	    // No topic is selected at this point, so OK starts disabled until the listener enables it.
	    getButtonPanel().getOkButton().setEnabled(false);
	}

	private void expandAll(JTree tree, TreePath parent, boolean expand) {
	    // Traverse children
	    TreeNode node = (TreeNode)parent.getLastPathComponent();
	    // getChildCount is never negative, so the loop runs for every node.
	    if (node.getChildCount() >= 0) {
	        for (Enumeration e=node.children(); e.hasMoreElements(); ) {
	            TreeNode n = (TreeNode)e.nextElement();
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

    /**
     *  Method to lay out the dialog.
     */
    private void init() {
    	
    	panel = new JPanel();
        GridBagLayout panelLayout = new GridBagLayout();
        panel.setLayout(panelLayout);
        
        // topicsTree is still null here, because it is created a few lines below.
        JLabel topicLabel = ControlUtil.createLabelFor(topicsTree, "TopicChooserDialog.selectATopic");
        
		rootNode = new MyDefaultMutableTreeNode(new TopicsUIHelper(null,
		                    UILocale.getLabel("TopicChooserDialog.topics"),
		                    0));
		treeModel = new DefaultTreeModel(rootNode);
		topicsTree = new JTree(treeModel);
		// Only one topic can be selected at a time, so selectedTopic always refers to a single
		// node.
		topicsTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		topicsTree.setShowsRootHandles(true);
		topicsTree.addTreeSelectionListener(new MyTreeSelectionListener());
        topicsTree.setCellRenderer(new DefaultTreeCellRenderer() );

        topicsScrollPane = new JScrollPane();
        topicsScrollPane.setPreferredSize(new Dimension(125, 250));
        topicsScrollPane.setViewportView(topicsTree);
        
        // add the components to the panel
        panel.add(topicLabel,
                  new GridBagConstraints(0, 0, 5, 1, 0.0, 0.0,
                                         GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                                         new Insets( 5, 5, 5, 5 ), 0, 0));
        
        panel.add(topicsScrollPane,
                new GridBagConstraints(0, 1, 5, 2, 1.0, 1.0,
                                       GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                                       new Insets( 0, 5, 5, 5 ), 0, 0));
    }
    
    /**
     * Returns the primary identifier associated with this dialog.
     * @return Returns the primary identifier associated with this dialog as an integer.
     */
    @Override
    public int getHelpID()
    {
        return 9244;
    }

    /**
     * Simple inner class handling the events when a tree 
     * topic is clicked. Sets the OK button active.
     */
    class MyTreeSelectionListener implements TreeSelectionListener {
        @Override
        public void valueChanged( TreeSelectionEvent e ) {
            MyDefaultMutableTreeNode node = (MyDefaultMutableTreeNode) topicsTree.getLastSelectedPathComponent();
        	// Selecting the root "Topics" node, or clearing the selection, disables OK and clears
        	// selectedTopic.
        	if (node != null && !node.isRoot()) {
        		getButtonPanel().getOkButton().setEnabled(true);
        		
        		String topicPath = "";
        	    // Builds a path such as "/a/b" from the node names under rootNode, with the root
        	    // itself left out.
        	    Enumeration ne = node.pathFromAncestorEnumeration(rootNode);
        	    while (ne.hasMoreElements()) {
        	    	MyDefaultMutableTreeNode n = (MyDefaultMutableTreeNode)ne.nextElement();
        	    	if (!n.isRoot())
        	    		topicPath += "/" + ((TopicsUIHelper)n.getUserObject()).toString();
        	    }
        	    selectedTopic = (TopicsUIHelper)node.getUserObject();
        	    // This overwrites the syntax name on the node's own helper object, which stays in
        	    // the tree.
        	    selectedTopic.setSyntaxDisplayName(topicPath);
        	}
        	else {
    			getButtonPanel().getOkButton().setEnabled(false);
    			selectedTopic = null;
    		}
        }
    }

	
	/**
	 * Returns the ID of the help file associated with this dialog.
	 * @return Returns the ID of the help file associated with this dialog as a String.
	 */
	@Override
	public String getDialogHelpID() { return "idh_webhelp_pes_topic_chooser"; }
}
