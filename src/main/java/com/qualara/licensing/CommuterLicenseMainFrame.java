/*
 * Builds a single Swing window that lists license servers and their features as a tree, and lets
 * the user check a selected feature out for a typed number of days or check it back in. The
 * private constructor loads resources and calls init. init builds the command button panel first;
 * then initVars reads duration and server settings from stored settings and the environment and
 * creates the tree; then setUpUI lays out the tree and fills it through buildTree. Tree selection
 * events keep the Check Out and Check In buttons in step with the selected feature node's checkout
 * state, and the action classes ask that node to do the work. When no server is usable, buildTree
 * sets a static flag that makes main dispose the window right after showing it.
 */
package com.qualara.licensing;

import java.awt.event.ItemListener;

import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

public class CommuterLicenseMainFrame extends
		javax.swing.JFrame implements TreeSelectionListener, ItemListener, TreeExpansionListener {
	
	/**
	 * Upper bound in days for the maximum duration read from the environment; a larger value there
	 * is cut down to this.
	 */
	public static final int ABSOLUTE_MAX = 30;
	public static final String DEFAULT_DURATION = "1";
	
	private static final long serialVersionUID = 1L;

	private String mVersion = null;
	private String mServer = null;
    private String mDuration = null;
	private String mBase = null;
	    
	/**
	 * Static so getMaxDuration can be read without an instance; initVars may replace it from the
	 * environment.
	 */
	private static int mMaxDuration = 7; // default: 7 days
	
	private javax.swing.JButton mExitButton;
	private javax.swing.JButton mCheckOutButton;
	private javax.swing.JButton mCheckInButton;
	
    private javax.swing.JTextField mDurationTextField;
    
	private javax.swing.JScrollPane mTreePane;
	private javax.swing.JTree mTree;
	private javax.swing.tree.DefaultTreeModel mTreeModel;
	private DefaultMutableTreeNode mTreeNode;
	private DefaultTreeCellRenderer mTreeRenderer;

	private java.util.ResourceBundle mResBundle = null;
	private String mImageFilePath = null;
	private javax.swing.JPanel mCmdButtonPanel = null;

	private static CommuterLicenseMainFrame mCommuterLicenseMainFrame = null;

	private static final int MAIN_BUTTON_GAP = 8;
	
	private static final java.awt.Insets BUTTON_INSETS = new java.awt.Insets(1, 2, 1, 2);
	
	private static final int COMPONENT_GROUP_GAP = 8; // internal component spacing
	
	/**
	 * set this to force the command buttons to the bottom of
	 * the pane rather than to the side.
	 */
	private static boolean sLowerCommandButtons = true;
	private static final java.awt.Insets DIALOG_INSETS = new java.awt.Insets(10, 10, 10, 10);
	
	private static final int PUSHBUTTON_MIN_WIDTH = 40;  // smallest allowed button size in points 

	/**
	 * Set by buildTree when no usable server exists; main checks it after showing the window and
	 * disposes the window if it is set.
	 */
	private static boolean mExitStatus = false;
	/**
	 * 
	 * @return single instance of the class.
	 */
	public static CommuterLicenseMainFrame instance () {

	    // The first call constructs the frame, which runs init and so builds and fills the whole
	    // window before this returns.
	    if (mCommuterLicenseMainFrame == null) {
	        mCommuterLicenseMainFrame = new CommuterLicenseMainFrame ();
	        mCommuterLicenseMainFrame.setDefaultCloseOperation( javax.swing.WindowConstants.EXIT_ON_CLOSE );
	    }
	    return mCommuterLicenseMainFrame;
	}

	public void showErrorDialog(String msg)
		{
		javax.swing.JOptionPane.showMessageDialog(this, msg, getTitle(), javax.swing.JOptionPane.ERROR_MESSAGE);
		}

	/** Returns an URL to the image resource path of product and image file name defined in the resource
	 * bundle. 
	 * @param imageKey A key identifying the image to acquire the URL for.
	 */
	public java.net.URL getResImageURL(String imageKey) {
	    // The image folder is set in the constructor before any image lookup; the URL is that
	    // folder plus the file name stored under imageKey in the bundle.
	    assert(mImageFilePath != null);
		String imageFile = com.qualara.licensing.resources.ResUtil.getString(mResBundle, imageKey);
		return com.qualara.licensing.resources.ResUtil.getImageResourceFullPath(mImageFilePath + imageFile);
	}
	
	public static int getMaxDuration() {
		return mMaxDuration;
	}

	public void valueChanged(TreeSelectionEvent e)
		{
		if (e.getSource().equals(mTree))
			{
			// A null lead path means the selection was cleared, so neither action can apply.
			if (e.getNewLeadSelectionPath() == null)
				{
				mCheckInButton.setEnabled(false);
				mCheckOutButton.setEnabled(false);
				return;
				}
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.getNewLeadSelectionPath().getLastPathComponent();
			// For a feature node exactly one action button ends up enabled, chosen by isCheckout;
			// a host node leaves both buttons as they were.
			if (node instanceof CommuterFeatureTreeNode)
				{
				CommuterFeatureTreeNode featureNode = (CommuterFeatureTreeNode)node;
				if ( ! featureNode.isCheckout())
					{
					mCheckInButton.setEnabled(false);
					mCheckOutButton.setEnabled (true);
					}
				else
					{
					mCheckInButton.setEnabled(true);
					mCheckOutButton.setEnabled(false);
					}
				}
			}
		mTree.setSelectionPath(e.getNewLeadSelectionPath());
		}
	
	public void treeExpanded(TreeExpansionEvent e)
		{
		// This method is invoked when a tree node is expanded.  Necessary for JTree 
		// component implementation as a TreeExpansionListener.
		// No operation implemented for this method.
		}
	
	public void treeCollapsed(TreeExpansionEvent e)
		{
		// This method is invoked when a tree node is collapsed.  Necessary for JTree 
		// component implementation as a TreeExpansionListener.
		// No operation implemented for this method.
		}
	/**
	 * Item state change notification; no operation.
	 */
	public void itemStateChanged( java.awt.event.ItemEvent e ) {}

	public void valueChanged(javax.swing.event.ListSelectionEvent e) {}

	/**
	 * Initialization of UI elements/related variables.
	 */
	protected void initVars()
		{
		// get max duration from environment variable
		String envMaxDuration = System.getenv("SPSS_COMMUTE_MAX_LIFE");
		// A missing or empty variable keeps the 7-day default, and a non-numeric value is
		// swallowed by the empty catch. Example: " 45" trims to 45 and is capped at 30.
		if ( envMaxDuration != null && ! envMaxDuration.equals(""))
			{
			try 
				{
				mMaxDuration = Integer.parseInt(envMaxDuration.trim());
				if (mMaxDuration > ABSOLUTE_MAX) mMaxDuration = ABSOLUTE_MAX;
				}
			catch (NumberFormatException nfe) { }
			}
		
		// set last used duration
		mDuration = CommuterHelper.getSettingString("duration", DEFAULT_DURATION);
		// Example with the default maximum of 7: a stored "10" becomes "7", a stored "3" stays
		// "3", and a non-numeric value such as "abc" also becomes "7".
		try {
		    int theDuration = Integer.parseInt(mDuration);
		    if (theDuration > mMaxDuration) mDuration = Integer.toString(mMaxDuration); 
		    }
		catch (NumberFormatException nfe) 
		    {
		    mDuration = Integer.toString(mMaxDuration);
		    }
	    
	    // The field already exists because init builds the command panel before calling initVars;
	    // this is where its text first gets a value.
	    mDurationTextField.setText(mDuration);
	    
		mBase = CommuterHelper.getSettingString("Base", "0");
		mVersion = CommuterHelper.getSettingString("Version", "16.0");
		
		// set server property from environment, if not yet set
		
		mServer = CommuterHelper.getServerDaemonHostString();
		// When the helper gives no usable server, the LSHOST environment variable is used if set;
		// if that is missing too, mServer stays unusable and buildTree reports the error.
		if (mServer == null || mServer.length() == 0 || mServer.equals("no-net") ) 
				{
				// invalid or empty value??
				String currentServer = java.lang.System.getenv("LSHOST");
				if ( currentServer!= null ) {
				    // valid value, propagate as server.
				    mServer = currentServer;
				}
			}

		mTree = new javax.swing.JTree();
		javax.swing.ToolTipManager.sharedInstance().registerComponent(mTree);
		mTree.addTreeSelectionListener(this);
		mTree.addTreeExpansionListener(this);
		// A click count of 100 means ordinary clicks never expand or collapse nodes; expansion is
		// done in code by buildTree and setUpUI.
		mTree.setToggleClickCount(100); // disable node toggling through mouse click
		
		// The tree is created here, before setUpUI places it through treePanel. The same host
		// image is set for open, closed and leaf states, and the renderer replaces it for each
		// node it paints.
		mTreeRenderer = new CommuterTreeCellRenderer ();
		mTreeRenderer.setOpenIcon (new javax.swing.ImageIcon(getResImageURL ("IDS_HOSTNODE_TREE_IMG")));
		mTreeRenderer.setClosedIcon (new javax.swing.ImageIcon(getResImageURL ("IDS_HOSTNODE_TREE_IMG")));
		mTreeRenderer.setLeafIcon (new javax.swing.ImageIcon(getResImageURL ("IDS_HOSTNODE_TREE_IMG")));
		  
		mTree.setCellRenderer(mTreeRenderer);
		}
	
	/**
	 * Initialization of content panel, variables and layout-related items.
	 */

	protected void init( )
		{
		javax.swing.JPanel contentPanel = new javax.swing.JPanel(new java.awt.BorderLayout(), false);
		
		String osName = System.getProperty( "os.name", "Windows" ).toLowerCase();
		//
		// On the Mac the dialog gets extra space at the bottom.
		//
		java.awt.Insets dialogInsets = getStandardDialogInsets();
		// On macOS the bottom inset grows from 10 to 14 points; os.name falls back to "Windows"
		// when the property is absent.
		if ( osName.startsWith( "mac" ) )
			{
			dialogInsets.bottom = 14;
			}
		
		contentPanel.setBorder( new javax.swing.border.EmptyBorder( dialogInsets ) );
		contentPanel.setOpaque( true );
		
		javax.swing.JPanel comps = 
		    new javax.swing.JPanel( new java.awt.GridBagLayout(), true );
		contentPanel.add( comps, java.awt.BorderLayout.CENTER );
		
		// The button panel must exist before initVars, which writes into its duration field, and
		// before setUpUI, which disables its buttons.
		mCmdButtonPanel = setupCmdButtonPanel( );
		
		if ( mCmdButtonPanel != null )
			{
			normalizeButtonWidths( mCmdButtonPanel );
			
			//
			// Is this a platform where the command buttons appear at the bottom of the
			// dialog?
			//
			boolean commandButtonsAreAtBottom = areCommandButtonsBelow();
			
			// With the default flag the buttons go to the SOUTH edge, otherwise to the EAST edge.
			contentPanel.add( mCmdButtonPanel, commandButtonsAreAtBottom ? 
					java.awt.BorderLayout.SOUTH : java.awt.BorderLayout.EAST);
			}
			
		setContentPane(contentPanel);
   		
		initVars();
		setUpUI(comps);
		pack();
		}
		
	public void setUpUI( javax.swing.JPanel comps )
		{
		java.awt.GridBagConstraints comp_gbc = new java.awt.GridBagConstraints();
		int comp_anchor = (java.awt.GridBagConstraints.FIRST_LINE_START);
		
		comp_gbc.weightx = 1.0;
		comp_gbc.weighty = 1.0;
		comp_gbc.fill = java.awt.GridBagConstraints.BOTH;
		
		java.awt.Insets panelInsets = new java.awt.Insets(COMPONENT_GROUP_GAP, COMPONENT_GROUP_GAP, 0, COMPONENT_GROUP_GAP);
		// The tree panel keeps top and right gaps of 8 but no left gap, since treePanel itself
		// adds 8 on each side.
		panelInsets.left = 0;
		
		// row 0
		
		addUsingGBL(comps, treePanel(), comp_gbc, 0, 0, 6, 5,
			    		comp_anchor, panelInsets);
		
		mTree.removeAll();
		// buildTree installs and fills a new model; row 0 is then the first host node, because
		// treePanel hid the root.
		buildTree();
		mTree.expandPath(mTree.getPathForRow(0));

		// Nothing is selected yet, so both actions start disabled until valueChanged enables one.
		mCheckOutButton.setEnabled(false);
		mCheckInButton.setEnabled(false);
		
		
		}
	
	public static void addUsingGBL(java.awt.Container container, javax.swing.JComponent component, 
			                       java.awt.GridBagConstraints comp_gbc,
			                       int x, int y, int width, int height, 
			                       int anchor, java.awt.Insets theInsets) 
	{
		comp_gbc.gridx = x;
		comp_gbc.gridy = y;
		comp_gbc.gridwidth = width;
		comp_gbc.gridheight = height;
		comp_gbc.anchor = anchor;
		
		// A null insets argument means no margin. GridBagLayout keeps its own copy of the
		// constraints on add, so the same comp_gbc can be reused for the next call.
		if (theInsets == null)
			{
			comp_gbc.insets = new java.awt.Insets(0, 0, 0, 0);
			}
		else
			comp_gbc.insets = theInsets;
		
		container.add(component, comp_gbc);
	}
	//
	// Standard insets for internal elements of dialogs.
	//
	public static java.awt.Insets getStandardDialogInsets()
		{
		return DIALOG_INSETS;
		}

	public static boolean areCommandButtonsBelow()
		{
		return sLowerCommandButtons;
		}

	public static void setLowerCommandButtons( boolean flag )
		{
		sLowerCommandButtons = flag;
		}
	
	//
	// Ensures all of the buttons in containerPanel have the same
	// width, which matches the largest width among them.
	//
	public static void normalizeButtonWidths( javax.swing.JPanel containerPanel )
		{
		// Example: preferred widths 30, 75 and 60 give 75 for all three; widths all below 40 give
		// 40. The label and text field in the same panel are skipped because only JButtons are
		// measured and resized.
		int theWidth = getPushbuttonMinWidth ();
		
		// calculate the maximum width of all the buttons
		java.awt.Component[] comps = containerPanel.getComponents();
		for ( java.awt.Component comp : comps )
			{
			if ( comp instanceof javax.swing.JButton )
				{
				int width = ((javax.swing.JButton)comp).getPreferredSize().width;
				theWidth = (theWidth > width) ? theWidth : width;
				}
			}
		// set width of each button to the maximum width
		for ( java.awt.Component comp : comps )
			{
			if ( comp instanceof javax.swing.JButton )
				{
				javax.swing.JButton button = (javax.swing.JButton)comp;
				java.awt.Dimension lpsD = button.getPreferredSize();
				lpsD.width = theWidth;
				// Setting preferred, minimum and maximum to the same size stops the layout from
				// stretching or shrinking any button.
				button.setPreferredSize( lpsD );
				button.setMaximumSize (lpsD);
				button.setMinimumSize (lpsD);
				}
			}
		}
			
	/**
	 * @return the minimum width of a push button.
	 */
	public static int getPushbuttonMinWidth ()
		{
		return PUSHBUTTON_MIN_WIDTH;
		}

	
	// Creates and displays the dialog.
	
	public static void main(String args[]) {
		// Creating the instance builds the whole window and, through buildTree, sets mExitStatus
		// when no server is usable. In that case the error dialog has already been shown, and the
		// window is disposed straight after it appears.
		CommuterLicenseMainFrame.instance().setVisible(true);
		if(mExitStatus)  {
			CommuterLicenseMainFrame.instance().dispose(); // no usable license server: close again
		}
	}

	/**
	 * Private constructor for the singleton pattern.
	 */
	private CommuterLicenseMainFrame()
		{
		// Order matters: the bundle and image folder are read before the icon lookup and before
		// init, whose renderer setup also loads images through getResImageURL.
		super(	com.qualara.licensing.resources.ResUtil.getString("IDS_TITLE"));

		mResBundle = 
				com.qualara.licensing.resources.ResUtil.getBundle(
						com.qualara.licensing.resources.CommuterResBundle.getDefaultResourceBundleName( ), 
						com.qualara.licensing.resources.ResUtil.getLocale( ));
	    
		mImageFilePath = com.qualara.licensing.resources.CommuterResBundle.getImageFolder();
		   
		setIconImage(
				java.awt.Toolkit.getDefaultToolkit().createImage(
						getResImageURL("IDS_DIALOG_IMG")));
		setLocation(java.awt.Toolkit.getDefaultToolkit().getScreenSize().width/3,
				java.awt.Toolkit.getDefaultToolkit().getScreenSize().height/3);
		setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
		// Set up the contents.
		init();
		}
	
	/**
	 * Panel containing the commuter/feature tree.
	 * 
	 * @return a JPanel containing the commuter/feature tree.
	 */
	private javax.swing.JPanel treePanel()
		{
		javax.swing.JPanel panel = new javax.swing.JPanel(true);
		panel.setLayout(new java.awt.GridBagLayout());

		java.awt.GridBagConstraints comp_gbc = new java.awt.GridBagConstraints();
		int comp_anchor = (java.awt.GridBagConstraints.FIRST_LINE_START);

		mTree.setRootVisible(false);
		mTree.setShowsRootHandles(true);
		
		mTreePane = new javax.swing.JScrollPane(mTree);	
		mTreePane.setMinimumSize(new java.awt.Dimension (500, 400));
		mTreePane.setPreferredSize(new java.awt.Dimension (500, 400));
		
		java.awt.Insets panelInsets = new java.awt.Insets(0, COMPONENT_GROUP_GAP, 0, COMPONENT_GROUP_GAP);
		
		comp_gbc.weightx = 1.0;
		comp_gbc.weighty = 1.0;
		panelInsets.bottom = COMPONENT_GROUP_GAP;
		comp_gbc.fill = java.awt.GridBagConstraints.BOTH;

		// The scroll pane fills the panel with gaps of 8 on the left, right and bottom.
		addUsingGBL(panel, mTreePane, comp_gbc, 0, 1, 3, 3, 
    			comp_anchor, panelInsets);
		
    return panel;
		}
	
	
	/**
	 * Sets up the command button panel for the dialog.
	 * 
	 * @return a JPanel containing the standard command buttons.
	 */
	
	private javax.swing.JPanel setupCmdButtonPanel( )
		{
		javax.swing.JPanel panel = new javax.swing.JPanel(true);
		
		java.awt.Insets ins = BUTTON_INSETS;
		panel.setBorder(new javax.swing.border.EmptyBorder(
				COMPONENT_GROUP_GAP, 0, 0, 0 ));
		// With BUTTON_INSETS of 2 left and 2 right, the FlowLayout gap between components is 4.
		int ins_diff = ins.left + ins.right;

		panel.add(new javax.swing.JLabel(com.qualara.licensing.resources.ResUtil.getString("IDS_DURATION_LABEL")));
		      
		// Four columns wide; the text is empty here because mDuration is only set later, in
		// initVars.
		mDurationTextField = 
			new javax.swing.JTextField( mDuration, 4);
		mDurationTextField.setEditable(true);
		panel.add(mDurationTextField);
    
    	mExitButton = new javax.swing.JButton(new ExitAction ());
		getRootPane().setDefaultButton(mExitButton);    
                
		mCheckOutButton = new javax.swing.JButton(new CheckOutAction());
 		mCheckInButton = new javax.swing.JButton(new CheckInAction());
		                        
		panel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, ins_diff, 0));
		panel.add(mCheckOutButton);
		panel.add(mCheckInButton);
		panel.add(mExitButton);
		
		// This later call replaces Exit as the default button, so Enter triggers Check Out
		// whenever that button is enabled.
		getRootPane().setDefaultButton(mCheckOutButton);
			   
		return panel;
		}
	
	/**
	 * Checks out the selected feature.
	 */
	private class CheckOutAction extends javax.swing.AbstractAction 
	{
		
		CheckOutAction() 
			{
			this.putValue(javax.swing.Action.NAME, com.qualara.licensing.resources.ResUtil.getString("IDS_CHECKOUT"));
			}
	    
		public void actionPerformed(java.awt.event.ActionEvent e)
			{
			// The field text is passed to checkOutFeature as typed, without parsing or range
			// checks here.
			String duration = mDurationTextField.getText();
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) mTree.getLeadSelectionPath().getLastPathComponent();
			if (node instanceof CommuterFeatureTreeNode)
				{
				CommuterFeatureTreeNode featureNode = (CommuterFeatureTreeNode)node;
				// The buttons swap only when the node was not already checked out and
				// checkOutFeature reports success; on failure both stay as they were.
				if (! featureNode.isCheckout() && featureNode.checkOutFeature(duration))
					{
					mCheckInButton.setEnabled(true);
					mCheckOutButton.setEnabled(false);
					}
				}
			
			// Repainting makes the renderer pick the icon for the node's changed state.
			mTree.repaint();
			}

		}

	private class CheckInAction extends javax.swing.AbstractAction 
	{

		CheckInAction() 
			{
			this.putValue(javax.swing.Action.NAME, com.qualara.licensing.resources.ResUtil.getString("IDS_CHECKIN"));
			}
	    
		public void actionPerformed(java.awt.event.ActionEvent e)
			{
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) mTree.getLeadSelectionPath().getLastPathComponent();
			if (node instanceof CommuterFeatureTreeNode)
				{
				CommuterFeatureTreeNode featureNode = (CommuterFeatureTreeNode)node;
				// Mirrors check-out: the buttons swap only when the node was checked out and
				// checkInFeature reports success.
				if (featureNode.isCheckout() && featureNode.checkInFeature())
					{
					mCheckInButton.setEnabled(false);
					mCheckOutButton.setEnabled(true);
					}
				}
				mTree.repaint();
			}

		}

	
	/**
	 * Closes and exists the window.
	 */

	private class ExitAction extends javax.swing.AbstractAction
	{
		
		ExitAction ()
			{
			this.putValue(javax.swing.Action.NAME, com.qualara.licensing.resources.ResUtil.getString("IDS_EXIT"));
			}
	    
		public void actionPerformed(java.awt.event.ActionEvent e)
			{ 
		        
			dispose();
			}

		}
	/**
	 * Build tree representation of Commuters/Features.
	 */
	private void buildTree()
		{
		mTree.setDragEnabled(true);

		mTreeModel = new javax.swing.tree.DefaultTreeModel(mTreeNode);
		mTree.getSelectionModel().setSelectionMode(javax.swing.tree.TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);

		// instead of model.reload
		mTree.setModel(mTreeModel);

		DefaultMutableTreeNode treeNode = new DefaultMutableTreeNode();

		// no usable license server configured
		if (mServer ==  null || mServer.length() == 0 || mServer.equals("no-net") )
		{
	        showErrorDialog(com.qualara.licensing.resources.ResUtil.getString("IDS_ERR_NO_ENV"));
	        mExitStatus = true;
	        return; // short circuit, can't do anything coherent or sane
		}

		// add one host node per license server
		java.util.Vector LsHosts = CommuterHelper.getLicenseDaemonHostString();
		
		// Each server entry except "no-net" adds its host node under treeNode. The model is
		// rebuilt around treeNode after each one, so the tree shows the hosts added so far.
		for (int i=0; i < LsHosts.size() ; i++) {

			if	 ( ! ((String)LsHosts.get(i)).equals("no-net") ) {
			    
			    CommuterHostTreeNode.generateCommuterHostTreeNode((String) LsHosts.get(i),treeNode);
				mTreeModel = new javax.swing.tree.DefaultTreeModel(treeNode);
				mTree.setModel(mTreeModel);
				mTree.requestFocus();
				}
			}
		
		// expand each of the first nodes
		java.util.Enumeration hostEnum = treeNode.children();
		// Only the second level is visited: each feature node under each host has its path
		// expanded.
		while (hostEnum.hasMoreElements())
			{
			DefaultMutableTreeNode hostNode = (DefaultMutableTreeNode) hostEnum.nextElement();
			java.util.Enumeration featureEnum = hostNode.children();
			while (featureEnum.hasMoreElements())
				{
				DefaultMutableTreeNode featureNode = (DefaultMutableTreeNode) featureEnum.nextElement();
				mTree.expandPath(new javax.swing.tree.TreePath (featureNode.getPath()));
				}
			}
		}

	class CommuterTreeCellRenderer extends DefaultTreeCellRenderer
		{

		public CommuterTreeCellRenderer ()
			{
			super ();
			}

		public java.awt.Component getTreeCellRendererComponent(
													javax.swing.JTree tree,
													Object value,
													boolean sel,
													boolean expanded,
													boolean leaf,
													int row,
													boolean hasFocus)
			{
			// The superclass call sets the text, colours and default icon first; the setIcon calls
			// below then replace only the icon.
			super.getTreeCellRendererComponent(
					tree, value, sel,
					expanded, leaf, row,
					hasFocus);
			if (value instanceof CommuterFeatureTreeNode)
				{
				CommuterFeatureTreeNode featureNode = (CommuterFeatureTreeNode)value;
				// updateProductName runs on every paint of a feature node, before its state is
				// read.
				featureNode.updateProductName();
				// A checked-out node gets the out-there image when isOutThere holds and the
				// checkout image otherwise. A node that is not checked out gets the empty image,
				// and every non-feature node, such as a host, gets the host image.
				if (featureNode.isCheckout())
					{
					if (featureNode.isOutThere())
						{
						setIcon(new javax.swing.ImageIcon(getResImageURL( "IDS_OUTTHERE_TREE_IMG")));
						}
					else
						{
						setIcon(new javax.swing.ImageIcon(getResImageURL("IDS_CHECKOUT_TREE_IMG")));
						}
					}
				else
					{
						setIcon(new javax.swing.ImageIcon(getResImageURL( "IDS_EMPTY_TREE_IMG" )));
					}
				}
			else
				{
					setIcon(new javax.swing.ImageIcon(getResImageURL( "IDS_HOSTNODE_TREE_IMG" )));
				}
			
			return this;
			}
}
}
