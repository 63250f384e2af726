/*
 * Shows a Swing browser over a repository: the folder picker holds the current folder, and each
 * action it fires queues a refresh that rebuilds the content list from that folder's subfolders
 * plus the file objects that match the type picker. Selecting a file object copies its name,
 * version, keywords and description into the form, plus author, expiration, topics and permissions
 * when the panel is a StorePanel. Double-clicking a folder opens it, double-clicking a file object
 * calls the subclass action, and a second slow single click on the same folder starts a rename
 * once the multi-click interval has passed. The name field works the other way round: typing
 * clears the list selection and version, and leaving the field selects the entry whose name
 * matches. Subclasses supply where the object name lives and what a file-object double click does.
 */
package com.qualara.pes.ui.component;

import com.qualara.pes.UICommandFactory;
import com.qualara.pes.ui.model.FileTypeComboBoxModel;
import com.qualara.pes.ui.model.FolderComboBoxModel;
import com.qualara.pes.ui.model.ResourceListModel;
import com.qualara.pes.util.ControlUtil;
import com.qualara.pes.util.LayoutHelper;
import com.qualara.pes.util.RepositoryFileType;
import com.qualara.pes.util.StringUtil;
import com.qualara.pes.util.UIInternationalization;
import com.qualara.pes.util.VisualizationType;
import com.qualara.pes.util.WaitCursorHandler;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.client.application.Repository;
import com.qualara.repository.client.application.RepositoryControlledResource;
import com.qualara.repository.client.application.RepositoryFileObject;
import com.qualara.repository.client.application.RepositoryFileVersion;
import com.qualara.repository.client.application.RepositoryFolder;
import com.qualara.repository.client.application.RepositoryResource;
import com.qualara.repository.client.application.RepositoryServerException;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URI;
import java.util.EventObject;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.JTextComponent;

/**
 * BrowsePanel
 * 
 * Base panel for browsing folders and objects in the Repository. Subclasses provide
 * 1. a Browse Panel for save/commit operation, and 
 * 2. a Browse Panel for retrieve/get operation.
 * 
 *  See also: StorePanel and RetrievePanel
 */
@Deprecated
public abstract class BrowsePanel extends JPanel {
	/**
	 * Icons come from the look and feel's file chooser keys, so they are null if the look and feel
	 * defines no such keys.
	 */
	private static final Icon upFolderIcon =
		(Icon) UIManager.getIcon("FileChooser.upFolderIcon");
	private static final Icon newFolderIcon =
		(Icon) UIManager.getIcon("FileChooser.newFolderIcon");
		
	protected Repository repository;
	protected JLabel folderLabel;
	/**
	 * Its selected item is the current folder. getCurrentFolder and setCurrentFolder read and
	 * write it, and the action listener attached in createFolderControls turns every picker action
	 * into a content refresh.
	 */
	protected final FolderComboBox folderPicker;
	/**
	 * Each refresh replaces the whole model, so the list holds subfolders first and then file
	 * objects. The previous selection does not survive a refresh unless it is selected again.
	 */
	protected final AccessibleList folderContentList;

	protected final JTextField nameField;	

	protected String originalName;

	protected JLabel fileTypeLabel;
	/**
	 * The selected type filters which file objects the refresh lists. RepositoryFileType.OBJECT
	 * lists all of them.
	 */
	protected final JComboBox fileTypePicker;

	/**
	 * Folder from the previous single click. A second single click on the same instance starts a
	 * delayed rename.
	 */
	private RepositoryFolder lastClickedFolder = null;
	/**
	 * Pending rename. The double-click listener stops it, so opening a folder with a double click
	 * does not also rename it.
	 */
	private Timer renameTimer = null;
	
	private final CurrentFolderChangedAction folderChangedAction = new CurrentFolderChangedAction();
	private final FileTypeChangedAction fileTypeChangedAction = new FileTypeChangedAction();
	private final UpFolderAction upFolderAction = new UpFolderAction();
	private final NewFolderAction newFolderAction = new NewFolderAction();
	

	protected JButton upFolderButton;
	protected JButton newFolderButton;
	
	protected JLabel nameLabel;
	protected JTextArea descriptionArea = new JTextArea();
	protected JLabel descriptionLabel =
		ControlUtil.createLabelFor(descriptionArea, "BrowsePanel.desc");
	protected JTextArea keywordArea = new JTextArea();
	protected JLabel keywordLabel =
		ControlUtil.createLabelFor(keywordArea, "BrowsePanel.keyword");
	protected JLabel versionLabel = new JLabel("");
	protected JTextField versionInfo = new JTextField(20);
	protected JTabbedPane tabbedPane = new JTabbedPane();
	protected JPanel locationTab = new JPanel();
	protected JPanel informationTab = new JPanel();
	protected JPanel topicsTab = new JPanel();
	protected JPanel securityTab = new JPanel();
	/**
	 * Only stored and returned by its accessors here.
	 */
	private boolean clearNameOnNoSelection = false;
	/**
	 * Null means no version is shown. getCurrentURI derives from it.
	 */
	protected RepositoryFileVersion currentVersion;
	private JPanel filePanel;
	private JPanel buttonPanel;
	/**
	 * Next free grid row. After construction it counts folderPanel rows when optionType is 1 and
	 * filePanel rows otherwise; getRow exposes it so subclasses can append below.
	 */
	private int row = 0;
	private ContentListSelectionListener listSelectionListener = null;
	protected boolean useTabs = false;
    /**
     * Taken from the ButtonPanel. A value of 1 puts the name field under the folder list; any
     * other value puts name and type in filePanel.
     */
    private int optionType = 0;	
	private WaitCursorHandler waitHandler;
	private JCheckBox checkBoxEmbeded;

	/**
	 * Requires buttonPanel to be a ButtonPanel and waitHandler to be non-null, because both are
	 * cast or dereferenced before any other work.
	 */
	public BrowsePanel(
		Repository repository,
		JPanel buttonPanel,
		RepositoryFileType sourceType,
		RepositoryFileType[] fileTypes,
		boolean useTabs,
		WaitCursorHandler waitHandler) throws RepositoryServerException {
		super();
		
		this.repository = repository;
		this.useTabs = useTabs;
		this.optionType = ((ButtonPanel)buttonPanel).getOptionType();
		this.waitHandler = waitHandler;
		this.buttonPanel = buttonPanel;
		this.waitHandler.startWaitCursor();

		setLayout(new GridBagLayout());
		setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
		
		// The controls must exist before createFolderControls lays them out and attaches listeners
		// to them.
		this.folderPicker = new FolderComboBox(new FolderComboBoxModel(repository));
		this.folderContentList = new AccessibleList(true);
		this.nameField = new JTextField();
		this.fileTypePicker = new JComboBox(new FileTypeComboBoxModel(fileTypes));
		
		locationTab.setLayout(new GridBagLayout());
		informationTab.setLayout(new GridBagLayout());
		topicsTab.setLayout(new GridBagLayout());
		securityTab.setLayout(new GridBagLayout());

		// Without tabs the controls go directly on this panel; with tabs they go in the location
		// tab.
		createFolderControls(useTabs ? locationTab : this, sourceType, fileTypes);

		if (useTabs) {
			tabbedPane.addTab(UILocale.getLabel(UIInternationalization.BROWSEPANEL_LOCATION), locationTab);
			tabbedPane.addTab(UILocale.getLabel(UIInternationalization.BROWSEPANEL_INFORMATION), informationTab);
			tabbedPane.addTab(UILocale.getLabel(UIInternationalization.BROWSEPANEL_TOPICS), topicsTab);
			tabbedPane.addTab(UILocale.getLabel(UIInternationalization.BROWSEPANEL_SECURITY), securityTab);
			
			// The tab pane spans three columns of row 0, and the buttons sit below it in column 1.
			LayoutHelper.addUsingGBL(this, tabbedPane, 0, 0, 3, 1, 0.0, 1.0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHEAST);
			LayoutHelper.addUsingGBL(this, buttonPanel, 1, 1, 1, 1, 0.1, 0.1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHEAST);
		} else {
			// Horizontal buttons go in a row under the content. Vertical buttons go in column 1,
			// row 2, beside filePanel, which occupies column 0 of that row.
			if (((ButtonPanel)buttonPanel).isButtonsHorizonal()) {				
				LayoutHelper.addUsingGBL(this, buttonPanel, 0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER);
			} else {
				LayoutHelper.addUsingGBL(this, buttonPanel, 1, 2, 1, 1, 0.0, 1.0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHEAST);
			}
		}
		
		// Selecting the root makes the picker fire its action, which queues the first list refresh
		// through folderChangedAction.
		this.setCurrentFolder(repository.getRootFolder());
		this.waitHandler.endWaitCursor();
	}
	
	/**
	 * Builds the parent's grid in rows: the repository label in row 0, folderPanel in row 1,
	 * filePanel in row 2 when tabs are off, and the optional embedded checkbox in row 3. Listeners
	 * are attached only at the end.
	 */
	protected void createFolderControls(
		JPanel parentPanel,
		RepositoryFileType sourceType,
		RepositoryFileType[] fileTypes) {

		folderLabel = new JLabel(UILocale.getLabel("BrowsePanel.saveIn"));
		upFolderButton =
			ControlUtil.createCompactButton(upFolderAction, false, true);
		upFolderButton.setIcon(upFolderIcon);
		upFolderButton.setText(null);
		upFolderButton.setToolTipText(
			UILocale.getTooltip("BrowsePanel.upFolder"));
		newFolderButton =
			ControlUtil.createCompactButton(newFolderAction, false, true);
		newFolderButton.setIcon(newFolderIcon);
		newFolderButton.setText(null);
		newFolderButton.setToolTipText(
			UILocale.getTooltip("BrowsePanel.newFolder"));
		// VERTICAL_WRAP together with a visible row count of -1 fills each column top to bottom
		// and then wraps into as many columns as the viewport width allows.
		folderContentList.setLayoutOrientation(JList.VERTICAL_WRAP);
		folderContentList.setCellRenderer(new ResourceListCellRenderer());
		folderContentList.setVisibleRowCount(-1);
		folderContentList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		
		JScrollPane folderScroller = new JScrollPane(folderContentList);
		// Keeps Tab from stopping on the horizontal scroll bar.
		folderScroller.getHorizontalScrollBar().setFocusable(false);
		folderScroller.setPreferredSize(
			new Dimension(useTabs ? 300 : 150, 150));
		folderScroller.setMinimumSize(
			new Dimension(useTabs ? 300 : 150, 150));
		
		nameLabel = ControlUtil.createLabelFor(nameField, "BrowsePanel.objectName");
		nameField.addKeyListener(new NameFieldKeyLisener());
		nameField.addFocusListener(new NameFieldFocusListener());
		// Deferred because the field is not yet in a shown window while the constructor runs, so
		// an immediate focus request would have no effect.
		SwingUtilities.invokeLater( new Runnable() { 
			public void run() { 
			   	nameField.requestFocusInWindow(); 
			} 
		});		
		
		fileTypePicker.setRenderer(new FileTypeComboBoxRenderer(true));
		// The type picker's listener is not attached until the end of this method, so this
		// preselection queues no refresh.
		fileTypePicker.setSelectedItem(sourceType);

		fileTypeLabel =
			ControlUtil.createLabelFor(
				fileTypePicker,
				"BrowsePanel.objectType");
		// The version field is read-only, and this listener shows its caret on focus anyway. The
		// cast holds only because the listener is added to versionInfo alone.
		FocusAdapter focusAdapter = new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				JTextField component = (JTextField) e.getSource();
				component.getCaret().setVisible(true);
			}
		};

		versionInfo.addFocusListener(focusAdapter);
		versionInfo.setEditable(false);
		versionInfo.setBorder(BorderFactory.createEmptyBorder());

		JPanel folderPanel = new JPanel();
		folderPanel.setLayout(new GridBagLayout());
		filePanel = new JPanel();
		filePanel.setLayout(new GridBagLayout());

		// When there is no repository, a localized placeholder is shown instead of a host name.
		String curHostName = (repository != null) ? 
				repository.getRepositoryConnectionDescriptor().getHostName() : 
				UILocale.getLabel("LoginDialog.NoneRepositoryValue");		
		String txt = UILocale.getLabel("BrowsePanel.repository") + " " + curHostName;
		JLabel currentRepositoryNameLabel = new JLabel(txt);
		
		
		// Replaces the parent's layout with a fresh GridBagLayout, including this panel's own when
		// tabs are off.
		parentPanel.setLayout(new GridBagLayout());
		LayoutHelper.addUsingGBL(
			parentPanel,
			currentRepositoryNameLabel,
			0,
			0,
			3,
			1,
			0.0,
			0.0,
			GridBagConstraints.HORIZONTAL,
			GridBagConstraints.WEST,
			new Insets(5, 3, 5, 5));

		LayoutHelper.addUsingGBL(
			folderPanel,
			folderLabel,
			0,
			row,
			1,
			1,
			0.0,
			0.0,
			GridBagConstraints.NONE,
			GridBagConstraints.WEST);
		LayoutHelper.addUsingGBL(
			folderPanel,
			folderPicker,
			1,
			row,
			2,
			1,
			1.0,
			0.0,
			GridBagConstraints.HORIZONTAL,
			GridBagConstraints.WEST);
		LayoutHelper.addUsingGBL(
			folderPanel,
			upFolderButton,
			3,
			row,
			1,
			1,
			0.0,
			0.0,
			GridBagConstraints.NONE,
			GridBagConstraints.EAST);
		// The width argument 0 is the value of GridBagConstraints.REMAINDER, so the button closes
		// the picker row. row++ then moves on to the list row.
		LayoutHelper.addUsingGBL(
			folderPanel,
			newFolderButton,
			4,
			row++,
			0,
			1,
			0.0,
			0.0,
			GridBagConstraints.NONE,
			GridBagConstraints.EAST);
		// The scroller spans the rest of its row and takes all spare space in both directions.
		LayoutHelper.addUsingGBL(
			folderPanel,
			folderScroller,
			0,
			row++,
			0,
			1,
			1.0,
			1.0,
			GridBagConstraints.BOTH,
			GridBagConstraints.WEST);

		// 1 = retrieve option: the name field goes below the folder list
		if (optionType == 1) {
			LayoutHelper.addUsingGBL(
				folderPanel,
				nameLabel,
				0,
				row,
				1,
				1,
				0.0,
				0.0,
				GridBagConstraints.NONE,
				GridBagConstraints.NORTHWEST,
				new Insets(5, 0, 5, 0));
			
			LayoutHelper.addUsingGBL(
				folderPanel,
				nameField,
				1,
				row++,
				0,
				1,
				1.0,
				0.0,
				GridBagConstraints.HORIZONTAL,
				GridBagConstraints.NORTHWEST,
				new Insets(5, 5, 5, 0));			
		} else {
			// Restarts the counter so the name and type rows begin at the top of filePanel.
			// Example: name goes in row 0, type in row 1, and row ends at 2.
			row = 0;

			LayoutHelper.addUsingGBL(
				filePanel,
				nameLabel,
				0,
				row,
				1,
				1,
				0.0,
				0.0,
				GridBagConstraints.NONE,
				GridBagConstraints.NORTHWEST,
				new Insets(5, 0, 5, 0));
			
			LayoutHelper.addUsingGBL(
				filePanel,
				nameField,
				1,
				row++,
				0,
				1,
				1.0,
				0.0,
				GridBagConstraints.HORIZONTAL,
				GridBagConstraints.NORTHWEST,
				new Insets(5, 5, 5, 0));
			
			
			LayoutHelper.addUsingGBL(
				filePanel,
				fileTypeLabel,
				0,
				row,
				1,
				1,
				0.0,
				0.0,
				GridBagConstraints.NONE,
				GridBagConstraints.NORTHWEST,
				new Insets(0, 0, 5, 0));

			LayoutHelper.addUsingGBL(
				filePanel,
				fileTypePicker,
				1,
				row++,
				0,
				1,
				1.0,
				0.0,
				GridBagConstraints.HORIZONTAL,
				GridBagConstraints.NORTHWEST,
				new Insets(0, 5, 5, 0));
		}
		
		LayoutHelper.addUsingGBL(
			parentPanel,
			folderPanel,
			0,
			1,
			2,
			1,
			1.0,
			1.0,
			GridBagConstraints.HORIZONTAL,
			GridBagConstraints.CENTER);
							
		if (useTabs) {			
			LayoutHelper.addUsingGBL(
				informationTab,
				filePanel,
				0,
				0,
				3,
				3,
				1.0,
				1.0,
				GridBagConstraints.HORIZONTAL,
				GridBagConstraints.CENTER);
		} else {
            LayoutHelper.addUsingGBL(
				parentPanel,
				filePanel,
				0,
				2,
				1,
				1,
				1.0,
				1.0,
				GridBagConstraints.HORIZONTAL,
				GridBagConstraints.CENTER);
		}

		// Only a SPECIFICATION source gets the embedded-data checkbox. In every other case
		// checkBoxEmbeded stays null, which usingEmbededData treats as unchecked.
		if (sourceType == VisualizationType.SPECIFICATION) {
			checkBoxEmbeded=new JCheckBox(UILocale.getLabel(UIInternationalization.BROWSEPANEL_EMBEDED));
			 LayoutHelper.addUsingGBL(
			            parentPanel,
			            checkBoxEmbeded,
		  				0,
		  				3,
		  				1,
		  				1,
		  				0.0,
		  				0.0,
		  				GridBagConstraints.NONE,
		  				GridBagConstraints.WEST);
		}
		
		folderPicker.addActionListener(folderChangedAction);
		// Kept in a field so subclasses can reach it through getListSelectionListener and switch
		// whether selection loads the latest version.
		listSelectionListener = this.new ContentListSelectionListener(folderContentList);
		folderContentList.addListSelectionListener(listSelectionListener);
		// Both mouse listeners see every click. The first acts only at click count 1 and the
		// second only at count 2, so a double click records the folder first and then opens it.
		folderContentList.addMouseListener(this.new ContentListSingleClickListener(folderContentList));
		folderContentList.addMouseListener(this.new ContentListDoubleClickListener(folderContentList));
		fileTypePicker.addActionListener(fileTypeChangedAction);
	}
	
	/**
	 * Null traversal keys make the area inherit its container's keys, so Tab and Shift+Tab move
	 * focus instead of being typed into the text. The font is copied from the name field so the
	 * areas match it.
	 */
	protected JScrollPane createCommonScrollpaneWithTextArea(JTextArea textArea, boolean enabled) {
		textArea.setLineWrap(true);
		textArea.setWrapStyleWord(true);
		textArea.setFont(nameField.getFont());
		setEditablePlusBackground(textArea, enabled);
		textArea.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, null);
		textArea.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, null);

		JScrollPane rc = new JScrollPane(textArea);
		rc.setPreferredSize(new Dimension(300, 50));
		rc.setMinimumSize(new Dimension(300, 50));

		return rc;
	}
		
	/**
	 * Shows the version's labels joined by ", ", or its version string when it has no labels. A
	 * null version clears the field. Example: labels {"A","B"} build "A, B, ", and the substring
	 * removes the trailing two characters to leave "A, B".
	 */
	public void setCurrentVersion(RepositoryFileVersion version)
		throws RepositoryServerException {
		String txt = null;
		if (version != null) {
			String[] labels = version.getLabels();
			if (labels != null && labels.length > 0) {
				txt = "";
				for (String label : labels) {
					txt += label + ", ";
				}
				txt = txt.substring(0,txt.length()-2);
			} else {
				txt = version.getVersion();
			}
		}
		currentVersion = version;
		versionInfo.setText(txt);
		// Scrolls back to the start so the beginning of a long label list stays visible.
		versionInfo.setCaretPosition(0);
	}
	
	public boolean isNameClearedOnNoSelection() {
		return clearNameOnNoSelection;
	}
	
	public void setNameClearedOnNoSelection(boolean val) {
		clearNameOnNoSelection = val;
	}

	protected Repository getRepository() {
		return repository;
	}

	/**
	 * Null when the picker has no selection.
	 */
	public RepositoryFolder getCurrentFolder() {
		return (RepositoryFolder)folderPicker.getSelectedItem();
	}
	
	public void setCurrentFolder(RepositoryFolder folder) {
		folderPicker.setSelectedItem(folder);
	}
	
	/**
	 * The refresh runs later on the event thread, and this resource is selected again after the
	 * rebuild.
	 */
	public void setSelectedResource(RepositoryResource resource) {
		new RefreshContentList(resource);
	}

	public JPanel getFilePanel() {
		return filePanel;
	}
	
	public int getRow() {
		return row;
	}

    /**
     * Clearing the list fires the selection listener with a null value, and
     * doFolderObjectSelectionChanged ignores null. The version is cleared whether or not the list
     * is cleared.
     */
    public void doClearSelection(boolean doClearList) throws RepositoryServerException {
		try {
			waitHandler.startWaitCursor();
			if (doClearList) {
				folderContentList.clearSelection();
			}
			setCurrentVersion(null);				
		} finally {
			waitHandler.endWaitCursor();
		}
    }
    
	/**
	 * Compares the typed name exactly, case included, with each loaded entry, and on a match asks
	 * the repository for that child of the current folder. A failed lookup moves on to later
	 * entries, so another entry with the same name gets its own try. Returns null for an empty
	 * name or when nothing is found. Every list element must be a RepositoryControlledResource.
	 */
	public RepositoryControlledResource getNamedResource() {
		String name = getObjectName();
		if ( name != null && name.length() > 0 ) {
			ListModel lm = folderContentList.getModel();
			for ( int i = 0; i < lm.getSize(); i++ ) {
				RepositoryControlledResource o = (RepositoryControlledResource)lm.getElementAt(i);
				if ( o.getName().equals(name) ) {
					try {
						return repository.getChildResource(getCurrentFolder(),name);
					} catch ( Exception e ) {
						// lookup failed; keep scanning the remaining entries
					}
				}
			}
			return null;
		} else {
			return null;
		}
	}
	/**
	 * Checks only the entries currently loaded, which may be filtered by file type, and makes no
	 * repository call.
	 */
	public boolean isResourceExist(){
		String name = getObjectName();
		boolean isExist=false;
		if ( name != null && name.length() > 0 ) {
			ListModel lm = folderContentList.getModel();
			for ( int i = 0; i < lm.getSize(); i++ ) {
				RepositoryControlledResource o = (RepositoryControlledResource)lm.getElementAt(i);
				if ( o.getName().equals(name) ) {
					isExist=true;
					break;
				}
			}
		} 
		return isExist;
	}
	
	/**
	 * Subclasses decide where the object name is kept. The name-field listeners, getNamedResource
	 * and selection handling all read and write it through these methods.
	 */
	abstract public String getObjectName();

	abstract public void setObjectName(String objectName);

	abstract public String getOriginalObjectName();

	abstract public void setOriginalObjectName(String originalObjectName);

	public RepositoryFileType getFileType() {
		return (RepositoryFileType)fileTypePicker.getSelectedItem();
	}
	
	public void setFileType(RepositoryFileType fileType) {
		fileTypePicker.setSelectedItem(fileType);
	}
	
	public boolean isFileTypeEnabled() {
		return fileTypePicker.isEnabled();
	}
	
	public void setFileTypeEnabled(boolean enabled) {
		fileTypePicker.setEnabled(enabled);
	}
	
	
	public JComboBox getFileTypePicker() {
		return fileTypePicker;
	}

	/**
	 * Joins the keywords with " ; " through StringUtil. A null or empty list clears the area.
	 */
	public void setCurrentKeywords(List keywords) {
		if (keywords != null && keywords.size() > 0) {
			String spacer = " ; ";
			String words = StringUtil.formatKeywords(keywords, spacer);		
			keywordArea.setText(words);
		} else {
			keywordArea.setText("");
		}
	}

	public void setCurrentDescription(String desc) {
		descriptionArea.setText(desc);
	}

	public void setKeywordAreaEditable(boolean b) {
		setEditablePlusBackground(keywordArea, b);
	}
	
	public void setDescriptionAreaEditable(boolean b) {
		setEditablePlusBackground(descriptionArea, b);
	}
	
	public ContentListSelectionListener getListSelectionListener() {
		return listSelectionListener;
	}
	
	/**
	 * A read-only area takes the panel background and drops out of focus traversal. An editable
	 * area turns white and can take focus again.
	 */
	protected void setEditablePlusBackground(JTextComponent area, boolean editable) {			
		area.setEditable(editable);
		if (!editable) {
			area.setBackground(this.getBackground());
			area.setFocusable(false);
		} else {
			area.setBackground(Color.white);
			area.setFocusable(true);
		}
	}

	/**
	 * Expects both pickers to have a selection. The folder is fetched again by its full path so
	 * the list reflects the repository rather than the object the picker holds. Subfolders come
	 * first, followed by the file objects of each compatible MIME type, or by every file object
	 * when the type is OBJECT.
	 */
	protected void doRefreshFolderView(RepositoryResource selection)
		throws RepositoryServerException {

		try {
			waitHandler.startWaitCursor();
			// A null selection also clears the list selection and the version before the rebuild.
			if (selection == null)
			    doClearSelection(true);
			RepositoryFolder currentFolder =
				(RepositoryFolder)folderPicker.getSelectedItem();
			currentFolder = repository.getFolder(currentFolder.getFullPathName());
			List contents = currentFolder.getFolders();
			
			RepositoryFileType fileType =
				(RepositoryFileType)fileTypePicker.getSelectedItem();
			
			List items = null;
			if (fileType != RepositoryFileType.OBJECT) {
				RepositoryFileType[] fileTypes = fileType.getCompatibleTypes();
				items = new Vector();

				for (int i = 0; i < fileTypes.length; i++) {
					items.addAll(
						currentFolder.getFileObjects(fileTypes[i].getMimeType()));			
				}
			}
			else {
				items = currentFolder.getFileObjects();
			}
			
			contents.addAll(items);
			
			folderContentList.setModel(new ResourceListModel(contents));
			// RetrievePanel selects it itself, keeping the version it was given.
			if (selection != null && !(this instanceof RetrievePanel))
				folderContentList.setSelectedValue(selection, true);
		} finally {
			waitHandler.endWaitCursor();
		}
	}

	public RepositoryFileVersion getCurrentVersion() {
		return currentVersion;
	}

	public URI getCurrentURI() {
		return (currentVersion != null) ? currentVersion.toURI() : null;
	}

	abstract protected void doFileObjectSelectedAction(EventObject e);
	
	/**
	 * A null selection does nothing. A file object fills the form fields. A folder reloads default
	 * permissions on a StorePanel and clears only the version, leaving the list selection in
	 * place.
	 */
	protected void doFolderObjectSelectionChanged(RepositoryResource selection, boolean needSetVersion) 
		throws RepositoryServerException {	
		if (selection == null)
			return;
			
		try {
			waitHandler.startWaitCursor();
			if (selection instanceof RepositoryFileObject) {
				
				RepositoryFileObject selectedFileObj = (RepositoryFileObject) selection;							
				String fileName = selection.getName();
				this.setObjectName(fileName);			
				
				// When false, the version currently shown is left unchanged.
				if (needSetVersion) {
					this.setCurrentVersion(selectedFileObj.getLatestVersion());
				}
				
				List keywords = selectedFileObj.getKeywords();
				this.setCurrentKeywords(keywords);
	
				String description = selectedFileObj.getDescription();
				this.setCurrentDescription(description);
	
				if (this instanceof StorePanel) {
		
					((StorePanel) this).setCurrentAuthor(
						selectedFileObj.getAuthor());
									
					// Expiration is copied only when a latest version exists.
					if (selectedFileObj.getLatestVersion() != null) {
						((StorePanel) this).setCurrentExiprationDate(
							selectedFileObj
								.getLatestVersion()
								.getExpirationDate());
					}
					
					((StorePanel) this).setCurrentTopics(selectedFileObj.getTopics());
					((StorePanel) this).setCurrentPermissions( selectedFileObj.getObjectPermissions() );
				}
				
			} else {				
				
				if (this instanceof StorePanel) {
					((StorePanel) this).loadInitialPermissions();
				}
				
				doClearSelection(false);
			}
			
			// Selection changes on mouse press, before mouseClicked runs. Selecting a different
			// entry therefore forgets the last clicked folder, so only two separate clicks on the
			// same selected folder lead to a rename.
			setLastClickedFolder(null);
		} finally {			
			waitHandler.endWaitCursor();
		}
	}
	
	/**
	 * Has no effect on panels other than StorePanel.
	 */
	protected void resetDialogFields() {
		if (this instanceof StorePanel) {
			((StorePanel) this).resetAllDialogFields();
		}
	}
	
	/**
	 * Folders are compared by identity. On a repeat click the memory is cleared and a one-shot
	 * Swing Timer runs the rename after the desktop multi-click interval, so a double click can
	 * still cancel it. Example: with an interval of 500, the rename runs 500 ms after the second
	 * click. Without that desktop property the rename runs at once.
	 */
	protected void setLastClickedFolder(RepositoryFolder folder) {
		if ((folder != null) && (lastClickedFolder == folder)) {
			lastClickedFolder = null;
			Object interval = Toolkit.getDefaultToolkit().getDesktopProperty("awt.multiClickInterval");
			if (interval instanceof Integer) {
				final RepositoryFolder target = folder;
				renameTimer = new Timer(((Integer) interval).intValue(), new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						doRenameFolder(target);
					}
				});
				renameTimer.setRepeats(false);
				renameTimer.start();
			} else {
				doRenameFolder(folder);
			}
		} else {
			lastClickedFolder = folder;
		}
	}

	/**
	 * At the root, or with no folder selected, nothing changes. Selecting the parent refreshes the
	 * list through the picker's action listener.
	 */
	public void doUpFolder() {
		try {
		    waitHandler.startWaitCursor();
			RepositoryFolder folder = (RepositoryFolder)folderPicker.getSelectedItem();
			if ( folder != null && !folder.isRootFolder() ) {
				this.setCurrentFolder((RepositoryFolder)folder.getParent());
			}
		} catch ( RepositoryServerException e) {
			UICommandFactory.getInstance().showRepositoryErrorDialog(this, e);
		} finally {
			waitHandler.endWaitCursor();
		}
	}
	
	/**
	 * A non-null result from the command means a folder was created, and the list is then reloaded
	 * with nothing selected.
	 */
	protected void doNewFolder() {
		if ( UICommandFactory.getInstance().newFolderCmd(this,repository,this.getCurrentFolder()) != null ) {
			new RefreshContentList(null);
		}
	}

	/**
	 * Refreshes only when a folder was given and the rename command reports success.
	 */
	protected void doRenameFolder(RepositoryFolder folder) {
		if (( folder != null && UICommandFactory.getInstance().renameFolderCmd(this, repository, folder) )) {
			new RefreshContentList(null);
		}
	}
	/**
	 * False whenever the checkbox does not exist.
	 */
	public boolean usingEmbededData(){
		if(checkBoxEmbeded!=null && checkBoxEmbeded.isSelected()){
			return true;
		}
		return false;
	}
	/**
	 * Every picker action reloads the list with no selection, which also clears the version.
	 */
	class CurrentFolderChangedAction extends AbstractAction {
		public CurrentFolderChangedAction() {
			super("CurrentFolderChangedAction");
		}
		public void actionPerformed(ActionEvent e) {
			new RefreshContentList(null);
		}
	}
	/**
	 * Passes the current selection along so the entry is selected again if it is still listed
	 * under the new type.
	 */
	class FileTypeChangedAction extends AbstractAction {
		public FileTypeChangedAction() {
			super("FileTypeChangedAction");
		}
		public void actionPerformed(ActionEvent e) {
			new RefreshContentList((RepositoryResource)folderContentList.getSelectedValue());
		}
	}
	class UpFolderAction extends AbstractAction {
		public UpFolderAction() {
			super("UpFolderAction");
		}
		public void actionPerformed(ActionEvent e) {
			doUpFolder();
		}
	}
	
	class NewFolderAction extends AbstractAction {
		public NewFolderAction() {
			super("NewFolderAction");
		}
		public void actionPerformed(ActionEvent e) {
			doNewFolder();
		}
	}
	/**
	 * Creating an instance posts it to the event queue, so the refresh runs after the current
	 * event finishes. Callers only need to call new. Repository errors open a dialog over this
	 * panel.
	 */
	class RefreshContentList implements Runnable {
		final RepositoryResource selection;
		RefreshContentList(RepositoryResource selection)
		{
			this.selection = selection;
			SwingUtilities.invokeLater(this);
		}
		public void run() {
			try {
                doRefreshFolderView(selection);
            } catch ( RepositoryServerException e) {
                UICommandFactory.getInstance().showRepositoryErrorDialog(BrowsePanel.this, e);
            }
			
		}
	}
	/**
	 * Intermediate adjusting events are ignored, so the fields update once per settled selection.
	 */
	class ContentListSelectionListener implements ListSelectionListener {
		private final JList list;
		/**
		 * Decides whether selecting a file object also shows its latest version.
		 */
		private boolean needSetVersion = true;
		
		public ContentListSelectionListener(JList list) {
			this.list = list;
		}
		
		public void setNeedUpdateVersion(boolean b) {
			needSetVersion = b;
		}
		
		public void valueChanged(ListSelectionEvent e) {							
			if (e.getValueIsAdjusting() == false) {												
				try {
					doFolderObjectSelectionChanged((RepositoryResource) list.getSelectedValue(), needSetVersion);
				} catch (RepositoryServerException ex) {
					UICommandFactory.getInstance().showRepositoryErrorDialog(list, ex);
				}
			}
		}
	}
	class ContentListSingleClickListener extends MouseAdapter {
		final JList list;
		public ContentListSingleClickListener(JList list) {
			this.list = list;
		}
		public void mouseClicked(MouseEvent e) {
			if (SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 1) {
				// locationToIndex returns -1 only for an empty list. A click below the last cell
				// maps to the nearest cell.
				int index = list.locationToIndex(e.getPoint());
				if (index >= 0) {
					Object object = list.getModel().getElementAt(index);
					if (object instanceof RepositoryFolder) {						
						setLastClickedFolder((RepositoryFolder)object);
					} else {
						setLastClickedFolder(null);
					}
				}
			}
		}
	}
	class ContentListDoubleClickListener extends MouseAdapter {
		final JList list;
		public ContentListDoubleClickListener(JList list) {
			this.list = list;
		}
		public void mouseClicked(MouseEvent e) {
			if (SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 2) {
				// Cancels a rename queued by the first click so that opening the folder does not
				// also prompt for a rename.
				if (renameTimer != null) renameTimer.stop();
				int index = list.locationToIndex(e.getPoint());
				if (index >= 0) {
					Object object = list.getModel().getElementAt(index);
					if (object instanceof RepositoryFolder) {
						setCurrentFolder((RepositoryFolder)object);					
					} else if (object instanceof RepositoryFileObject) {	
						doFileObjectSelectedAction(e);
					}
				}
			}
		}
	}
	
	/**
	 * De-select listbox selections
	 */
	class NameFieldKeyLisener extends KeyAdapter {
		
		JTextField field = null;
		/**
		 * Runs on every key press, navigation keys included. A StorePanel unlocks keywords and
		 * description for a new object; a RetrievePanel blanks them.
		 */
		public void keyPressed(KeyEvent e) {								
			folderContentList.clearSelection();
			this.field = (JTextField)e.getSource();
			try {							
				setCurrentVersion(null);
				if (BrowsePanel.this instanceof StorePanel) {
					setKeywordAreaEditable(true);
					setDescriptionAreaEditable(true);
				} else if (BrowsePanel.this instanceof com.qualara.pes.ui.component.RetrievePanel) {
					descriptionArea.setText(null);
					keywordArea.setText(null);
				}
			} catch (RepositoryServerException ex) {
				UICommandFactory.getInstance().showRepositoryErrorDialog(BrowsePanel.this, ex);
			}			
		}
		/**
		 * Key release comes after the typed character has reached the field, so the check sees the
		 * updated name. The retrieve button is enabled only while that name matches a loaded
		 * entry.
		 */
		public void keyReleased(KeyEvent e) {
			if(((ButtonPanel) buttonPanel).getRetrieveButton() != null)
				((ButtonPanel) buttonPanel).getRetrieveButton().setEnabled(isResourceExist());
		}
	}
	
	/**
	 * Selects the list entry matching the typed name, or resets the fields
	 * when the name no longer matches.
	 */
	class NameFieldFocusListener extends FocusAdapter {
		
		/**
		 * The file object matched at the previous focus loss. It makes the fields reset only once
		 * when the name stops matching.
		 */
		private RepositoryFileObject fPreviousRFO = null;
		
		public void focusLost(FocusEvent e) {
			RepositoryControlledResource named = getNamedResource();
			RepositoryFileObject fileObj = (named instanceof RepositoryFileObject) ? (RepositoryFileObject)named : null;

			if (fileObj != null) {									
				fPreviousRFO = fileObj;
				// Selecting the match fires the selection listener, which fills the form from that
				// object.
				folderContentList.setSelectedValue(fileObj, true);	
			}
			else if (fPreviousRFO != null) {
				resetDialogFields();
				fPreviousRFO = null;
			}
		}
	}
	
}
