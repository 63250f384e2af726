/*
 * Provides a Swing panel for browsing a repository's folders, naming a file object and choosing
 * its type, and it shows the chosen object's version, description and keywords. The constructor
 * builds the folder combo, content list, name field and type picker, then lays them out either
 * directly on the panel or across four tabs. It finishes by selecting the root folder, which fires
 * the folder-changed action. Folder or type changes queue a RefreshContentList on the event
 * thread, which reloads the folder from the repository and rebuilds the list model. A list
 * selection then copies the chosen file object's name, latest version and metadata into the
 * fields. Single and double clicks drive folder rename and navigation, and subclasses supply the
 * name accessors and the file-open action.
 */
package com.qualara.pes.ui.component.jaxws;

import com.qualara.pes.jaxws.UICommandFactory;
import com.qualara.pes.ui.component.AccessibleList;
import com.qualara.pes.ui.component.ButtonPanel;
import com.qualara.pes.ui.model.FileTypeComboBoxModel;
import com.qualara.pes.ui.model.ResourceListModel;
import com.qualara.pes.ui.model.jaxws.FolderComboBoxModel;
import com.qualara.pes.util.LayoutHelper;
import com.qualara.pes.util.RepositoryFileType;
import com.qualara.pes.util.StringUtil;
import com.qualara.pes.util.UIInternationalization;
import com.qualara.pes.util.VisualizationType;
import com.qualara.pes.util.WaitCursorHandler;
import com.qualara.pes.util.jaxws.ControlUtil;
import com.qualara.pes.util.locale.UILocale;
import com.qualara.repository.client.application.RepositoryServerException;
import com.qualara.repository.client.application.jaxws.Repository;
import com.qualara.repository.client.application.jaxws.RepositoryControlledResource;
import com.qualara.repository.client.application.jaxws.RepositoryFileObject;
import com.qualara.repository.client.application.jaxws.RepositoryFileVersion;
import com.qualara.repository.client.application.jaxws.RepositoryFolder;
import com.qualara.repository.client.application.jaxws.RepositoryResource;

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
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.Caret;
import javax.swing.text.JTextComponent;

/**
 * Subclasses must implement the four name accessors and doFileObjectSelectedAction; several
 * methods add behaviour when this is a StorePanel or RetrievePanel.
 */
public abstract class BrowsePanel extends JPanel {

	/**
	 * The icons are read from the look and feel once, when the class loads, so a later
	 * look-and-feel change does not update them.
	 */
	private static final Icon upFolderIcon = UIManager.getIcon("FileChooser.upFolderIcon"); //$NON-NLS-1$
	private static final Icon newFolderIcon = UIManager.getIcon("FileChooser.newFolderIcon"); //$NON-NLS-1$

	protected Repository repository;
	protected JLabel folderLabel;
	protected final FolderComboBox folderPicker;
	protected final AccessibleList folderContentList;
	protected final JTextField nameField;
	protected String originalName;
	protected JLabel fileTypeLabel;

	protected final JComboBox fileTypePicker;
	/**
	 * Holds the folder hit by the previous single click; a second single click on the same
	 * instance arms a rename.
	 */
	private RepositoryFolder lastClickedFolder = null;
	/**
	 * Holds the pending delayed rename so a double click can stop it before it fires.
	 */
	private Timer renameTimer = null;
	/**
	 * The action instances are fields so that exactly these objects are the ones registered as
	 * listeners in createFolderControls.
	 */
	private final CurrentFolderChangedAction folderChangedAction = new CurrentFolderChangedAction();
	private final FileTypeChangedAction fileTypeChangedAction = new FileTypeChangedAction();
	private final UpFolderAction upFolderAction = new UpFolderAction();
	private final NewFolderAction newFolderAction = new NewFolderAction();
	protected JButton upFolderButton;
	protected JButton newFolderButton;
	protected JLabel nameLabel;
	protected JTextArea descriptionArea = new JTextArea();
	/**
	 * Neither text area is added to a layout in this class; createCommonScrollpaneWithTextArea
	 * wraps one in a scroller for placement.
	 */
	protected JLabel descriptionLabel = ControlUtil
			.createLabelFor(
					descriptionArea,
					"BrowsePanel.desc"); //$NON-NLS-1$
	protected JTextArea keywordArea = new JTextArea();
	protected JLabel keywordLabel = ControlUtil
			.createLabelFor(
					keywordArea,
					"BrowsePanel.keyword"); //$NON-NLS-1$

	// version display
	protected JLabel versionLabel = new JLabel(""); //$NON-NLS-1$
	/**
	 * Read-only field that shows either the version's labels or its version string.
	 */
	protected JTextField versionInfo = new JTextField(20);
	/**
	 * Added to the panel only when useTabs is true.
	 */
	protected JTabbedPane tabbedPane = new JTabbedPane();
	
	protected JPanel locationTab = new JPanel();
	protected JPanel informationTab = new JPanel();

	protected JPanel topicsTab = new JPanel();

	protected JPanel securityTab = new JPanel();

	
	/**
	 * Stored and exposed through isNameClearedOnNoSelection and setNameClearedOnNoSelection.
	 */
	private boolean clearNameOnNoSelection = false;
	/**
	 * Set only through setCurrentVersion; it is null when nothing is selected, which makes
	 * getCurrentURI return null.
	 */
	protected RepositoryFileVersion currentVersion;

	/**
	 * Holds the name and type rows when optionType is not 1, and is placed on the information tab
	 * when tabs are used.
	 */
	private JPanel filePanel;

	private JPanel buttonPanel;

	/**
	 * Next free GridBag row in folderPanel or filePanel, exposed by getRow so later rows can be
	 * appended below the ones built here.
	 */
	private int row = 0;
	
	/**
	 * Kept so callers can switch off version updating via setNeedUpdateVersion.
	 */
	private ContentListSelectionListener listSelectionListener = null;

	protected boolean useTabs = false;

	/**
	 * Read from the ButtonPanel; the value 1 puts the name row under the folder list and never
	 * adds the type picker to a layout.
	 */
	private int optionType = 0;
	/**
	 * Every startWaitCursor below is paired with endWaitCursor, in a finally block wherever one is
	 * present.
	 */
	private WaitCursorHandler waitHandler;

	/**
	 * Created only for the SPECIFICATION source type and null otherwise, which usingEmbededData
	 * checks.
	 */
	private JCheckBox checkBoxEmbeded;

	/**
	 * buttonPanel must be a ButtonPanel, because it is cast without a check, and waitHandler must
	 * be non-null.
	 */
	public BrowsePanel(Repository service,
					JPanel buttonPanel, 
					RepositoryFileType sourceType,
					RepositoryFileType[] fileTypes,
					boolean useTabs,
					WaitCursorHandler waitHandler) throws RepositoryServerException
	{
		super();
		this.repository = service;
		this.useTabs = useTabs;
		this.optionType = ((ButtonPanel)buttonPanel).getOptionType();
		this.waitHandler = waitHandler;
		this.buttonPanel = buttonPanel;

		this.waitHandler.startWaitCursor();
		setLayout(new GridBagLayout());
		Border emptyBdr = BorderFactory.createEmptyBorder(5, 5, 5, 5);
		setBorder(emptyBdr);

		// Components for saving content.
		folderPicker = new FolderComboBox(
				new FolderComboBoxModel(repository));
		folderContentList = new AccessibleList(true);
	    nameField = new JTextField();
	    fileTypePicker = new JComboBox(
				new FileTypeComboBoxModel(fileTypes));

	    //New Tabbed pane
	    locationTab.setLayout(new GridBagLayout());
	    informationTab.setLayout(new GridBagLayout());
	    topicsTab.setLayout(new GridBagLayout());
	    securityTab.setLayout(new GridBagLayout());
	    
	    // Layout folder path design. Prepare folder display and version labels
		createFolderControls(useTabs? locationTab:this, sourceType, fileTypes);
		
		// In tabbed mode the tabbed pane fills row 0 across three columns and the buttons sit at
		// column 1, row 1.
		if (useTabs) {
			tabbedPane.addTab(UILocale.getLabel(UIInternationalization.BROWSEPANEL_LOCATION), locationTab);
			tabbedPane.addTab(UILocale.getLabel(UIInternationalization.BROWSEPANEL_INFORMATION), informationTab);
			tabbedPane.addTab(UILocale.getLabel(UIInternationalization.BROWSEPANEL_TOPICS), topicsTab);
			tabbedPane.addTab(UILocale.getLabel(UIInternationalization.BROWSEPANEL_SECURITY), securityTab);

			LayoutHelper.addUsingGBL(this, tabbedPane, 0, 0, 3, 1, 0.0, 1.0,GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHEAST);
			
			// Layout action buttons
			LayoutHelper.addUsingGBL(this, buttonPanel, 1, 1, 1, 1, .1, .1,
					GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHEAST);
		}
		else {
			// Horizontal buttons go below the content at row 3, while vertical buttons sit to the
			// right at column 1, row 2.
			if (((ButtonPanel)buttonPanel).isButtonsHorizonal()) {
				// Layout action buttons
				LayoutHelper.addUsingGBL(this, buttonPanel, 0, 3, 1, 1, 0.0, 0.0,
					GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER);
			}
			else {
				// Layout action buttons
				LayoutHelper.addUsingGBL(this, buttonPanel, 1, 2, 1, 1, 0.0, 1.0,
					GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHEAST);
			}
		}
		
		// Initialize user folder path
		setCurrentFolder(repository.getRootFolder());
		// Selecting the root folder only queues a refresh, so the list is filled after the
		// constructor returns; that refresh starts its own wait cursor.
		this.waitHandler.endWaitCursor();
	}

	/**
	 * Builds and wires the folder combo, content list, name and type controls into parentPanel,
	 * which is either this panel or the location tab.
	 */
	protected void createFolderControls(JPanel parentPanel, RepositoryFileType sourceType, RepositoryFileType[] fileTypes)
	{
		folderLabel = new JLabel(UILocale.getLabel("BrowsePanel.saveIn")); //$NON-NLS-1$

		// Compact icon-only buttons: setting the text to null leaves just the icon, with the
		// tooltip as the label.
		upFolderButton = ControlUtil.createCompactButton(upFolderAction,
				false,
				true);
		upFolderButton.setIcon(upFolderIcon);
		upFolderButton.setText(null);
		upFolderButton
				.setToolTipText(UILocale.getTooltip("BrowsePanel.upFolder")); //$NON-NLS-1$

		newFolderButton = ControlUtil.createCompactButton(newFolderAction,
				false,
				true);
		newFolderButton.setIcon(newFolderIcon);
		newFolderButton.setText(null);
		newFolderButton.setToolTipText(UILocale
				.getTooltip("BrowsePanel.newFolder")); //$NON-NLS-1$

		// VERTICAL_WRAP with a visible row count of -1 fills the viewport height and then wraps
		// into further columns, so the list scrolls sideways.
		folderContentList
				.setLayoutOrientation(JList.VERTICAL_WRAP);
		folderContentList
				.setCellRenderer(new ResourceListCellRenderer());
		folderContentList
				.setVisibleRowCount(-1);
		folderContentList
				.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		JScrollPane folderScroller = new JScrollPane(folderContentList);
		// Tab skips the horizontal scrollbar and goes from the list to the next control.
		folderScroller
				.getHorizontalScrollBar()
				.setFocusable(false);
		// Width is 300 when tabbed and 150 otherwise; height is 150 either way.
		folderScroller
				.setPreferredSize(new Dimension(useTabs? 300:150, 150));
		folderScroller
				.setMinimumSize(new Dimension(useTabs? 300:150, 150));

		nameLabel = ControlUtil.createLabelFor(
				nameField,
				"BrowsePanel.objectName"); //$NON-NLS-1$
		nameField
				.addKeyListener(new NameFieldKeyLisener());
		nameField.addFocusListener(new NameFieldFocusListener());
		// Focus is requested later because the panel is not yet showing in a window during
		// construction.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				nameField.requestFocusInWindow();
			}
		});

		fileTypePicker
				.setRenderer(new FileTypeComboBoxRenderer(true));
		// The source type is preselected before fileTypeChangedAction is attached, so this does
		// not queue a refresh.
		fileTypePicker
				.setSelectedItem(sourceType);
		fileTypeLabel = ControlUtil.createLabelFor(
			fileTypePicker,
			"BrowsePanel.objectType");    //$NON-NLS-1$

		// A non-editable text field's default caret stays hidden on focus, so this makes it
		// visible for keyboard selection in versionInfo.
		FocusAdapter focusAdapter = new java.awt.event.FocusAdapter() {
			public void focusGained(final FocusEvent e) {
				JTextField component = ((JTextField)e.getSource());
				Caret caret = component.getCaret();
				caret.setVisible(true);
			}
		};
		versionInfo.addFocusListener(focusAdapter);
		versionInfo.setEditable(false);
		versionInfo.setBorder(BorderFactory.createEmptyBorder());


		// add folder controls to panel layout
		JPanel folderPanel = new JPanel();
		folderPanel.setLayout(new GridBagLayout());

		filePanel = new JPanel();
		filePanel.setLayout(new GridBagLayout());
		
		// Falls back to the localized "none" label when there is no repository.
		String curHostName = (repository != null) ? repository.getRepositoryConnectionDescriptor().getHostName() : UILocale.getLabel("LoginDialog.NoneRepositoryValue"); //$NON-NLS-1$
		String txt = UILocale.getLabel("BrowsePanel.repository") + " " + curHostName; //$NON-NLS-1$
		JLabel currentRepositoryNameLabel = new JLabel(txt);

		parentPanel.setLayout(new GridBagLayout());
		// Parent rows: repository label at 0, folderPanel at 1, filePanel at 2 when not tabbed,
		// embedded checkbox at 3.
		LayoutHelper.addUsingGBL(parentPanel, currentRepositoryNameLabel,
				0, 0, 3, 1, 0.0, 0.0,
				GridBagConstraints.HORIZONTAL,
				GridBagConstraints.WEST, 
				new Insets(5,3,5,5));

		LayoutHelper.addUsingGBL(folderPanel, folderLabel,
				0, row, 1, 1, 0.0, 0.0,
				GridBagConstraints.NONE,
				GridBagConstraints.WEST);
		LayoutHelper.addUsingGBL(folderPanel, folderPicker,
				1, row, 2, 1, 1.0, 0.0,
				GridBagConstraints.HORIZONTAL,
				GridBagConstraints.WEST);
		LayoutHelper.addUsingGBL(folderPanel, upFolderButton,
				3, row, 1, 1, 0.0, 0.0,
				GridBagConstraints.NONE,
				GridBagConstraints.EAST);
		// A grid width of 0 is GridBagConstraints.REMAINDER, so the button ends the row; row++
		// passes the current row and then advances it.
		LayoutHelper.addUsingGBL(folderPanel, newFolderButton,
				4, row++, 0, 1, 0.0, 0.0,
				GridBagConstraints.NONE,
				GridBagConstraints.EAST);
		// The scroller takes a whole row and grows in both directions.
		LayoutHelper.addUsingGBL(folderPanel, folderScroller,
				0, row++, 0, 1, 1.0, 1.0,
				GridBagConstraints.BOTH,
				GridBagConstraints.WEST);
		
		// Example: row is 0 for the combo line, 1 for the scroller, 2 for the name line, and ends
		// at 3.
		if (optionType == 1) {
			LayoutHelper.addUsingGBL(folderPanel, nameLabel,
					0, row, 1, 1, 0.0, 0.0,
					GridBagConstraints.NONE,
					GridBagConstraints.NORTHWEST,
					new Insets(5, 0, 5, 0));
			LayoutHelper.addUsingGBL(folderPanel, nameField,
					1, row++, 0, 1, 1.0, 0.0,
					GridBagConstraints.HORIZONTAL,
					GridBagConstraints.NORTHWEST,
					new Insets(5, 5, 5, 0));
		}
		else {
			// filePanel has its own rows starting at 0: name at 0, type at 1, leaving row at 2.
			row = 0;
			LayoutHelper.addUsingGBL(filePanel, nameLabel,
					0, row, 1, 1, 0.0, 0.0,
					GridBagConstraints.NONE,
					GridBagConstraints.NORTHWEST,
					new Insets(5, 0, 5, 0));
			LayoutHelper.addUsingGBL(filePanel, nameField,
					1, row++, 0, 1, 1.0, 0.0,
					GridBagConstraints.HORIZONTAL,
					GridBagConstraints.NORTHWEST,
					new Insets(5, 5, 5, 0));
			LayoutHelper.addUsingGBL(filePanel, fileTypeLabel,
					0, row, 1, 1, 0.0, 0.0,
					GridBagConstraints.NONE,
					GridBagConstraints.NORTHWEST,
					new Insets(0, 0, 5, 0));
			LayoutHelper.addUsingGBL(filePanel, fileTypePicker,
					1, row++, 0, 1, 1.0, 0.0,
					GridBagConstraints.HORIZONTAL,
					GridBagConstraints.NORTHWEST,
					new Insets(0, 5, 5, 0));
		}

		LayoutHelper.addUsingGBL(parentPanel, folderPanel,
				0, 1, 2, 1, 1.0, 1.0,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER);
		
		if (useTabs) {
			LayoutHelper.addUsingGBL(informationTab, filePanel,
					0, 0, 3, 3, 1.0, 1.0,
					GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER);
		}
		else {
			LayoutHelper.addUsingGBL(parentPanel, filePanel,
					0, 2, 1, 1, 1.0, 1.0,
					GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER);
		}
		
		// Identity comparison against the VisualizationType constant.
		if (sourceType == VisualizationType.SPECIFICATION) {
			// Show the Embeded Data checkbox only for SPECIFICATION Template
			checkBoxEmbeded = new JCheckBox(
				UILocale.getLabel(UIInternationalization.BROWSEPANEL_EMBEDED));
			LayoutHelper.addUsingGBL(parentPanel, checkBoxEmbeded,
					0, 3, 1, 1, 0.0, 0.0,
					GridBagConstraints.NONE, GridBagConstraints.WEST);
		}

		// Listeners are attached last, so the setup calls above do not trigger refreshes or
		// selection handling.
		folderPicker.addActionListener(folderChangedAction);
		
		listSelectionListener = new ContentListSelectionListener(folderContentList);
		folderContentList.addListSelectionListener(listSelectionListener);
		// Both mouse listeners receive every click, and each one filters on the click count.
		folderContentList.addMouseListener(new ContentListSingleClickListener(folderContentList));
		folderContentList.addMouseListener(new ContentListDoubleClickListener(folderContentList));

		fileTypePicker.addActionListener(fileTypeChangedAction);

	}

	/**
	 * Configures the area for word wrapping in the name field's font and returns a fixed 300 by 50
	 * scroller around it.
	 */
	protected JScrollPane createCommonScrollpaneWithTextArea(JTextArea textArea, boolean enabled)
	{
		// secondary descriptions scroll areas
		textArea.setLineWrap(true);
		textArea.setWrapStyleWord(true);
		textArea.setFont(nameField.getFont());
		setEditablePlusBackground(textArea, enabled);

		// let Tab move focus to the adjacent component instead of inserting a tab
		textArea.setFocusTraversalKeys(
				KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, null);
		textArea.setFocusTraversalKeys(
				KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, null);

		JScrollPane rc = new JScrollPane(textArea);
		rc.setPreferredSize(new Dimension(300, 50));
		rc.setMinimumSize(new Dimension(300, 50));
		return rc;
	}

	/**
	 * Example: labels [A, B] build "A, B, ", and cutting the last two characters gives "A, B";
	 * null or empty labels use getVersion, and a null version blanks the field.
	 */
	public void setCurrentVersion(RepositoryFileVersion version)
			throws RepositoryServerException
	{
		String txt = null;
		if (version != null) {
			List<String> labels = version.getLabels();
			if (labels != null && labels.size()>0) {
				txt = ""; //$NON-NLS-1$
				for (String label : labels)
					txt += label + ", "; //$NON-NLS-1$
				txt = txt.substring(0, txt.length() - 2);
			}
			else
				txt = version.getVersion();
		}
		currentVersion = version;
		versionInfo.setText(txt);
		// Moves the caret to the start so the beginning of long text is visible.
		versionInfo.setCaretPosition(0);
	}

	
	public boolean isNameClearedOnNoSelection()
	{
		return clearNameOnNoSelection;
	}

	public void setNameClearedOnNoSelection(boolean val)
	{
		clearNameOnNoSelection = val;
	}


	protected Repository getRepository()
	{
		return repository;
	}

	/**
	 * Returns null when the combo has no selection.
	 */
	public RepositoryFolder getCurrentFolder()
	{
		return (RepositoryFolder) folderPicker
				.getSelectedItem();
	}

	public void setCurrentFolder(RepositoryFolder folder)
	{
		folderPicker.setSelectedItem(folder);
		// Note: this ends up triggering
		// folderChangedAction
	}

	/**
	 * Queues a refresh that reselects the resource if it is in the reloaded list.
	 */
	public void setSelectedResource(RepositoryResource resource)
	{
		new RefreshContentList(resource);
	}

	public JPanel getFilePanel()
	{
		return this.filePanel;
	}

	public int getRow()
	{
		return row;
	}

	/**
	 * Clearing the list selection fires valueChanged with null, which
	 * doFolderObjectSelectionChanged ignores; the version is always reset.
	 */
	public void doClearSelection(boolean doClearList) throws RepositoryServerException
	{
		try
		{
			waitHandler.startWaitCursor();
			if (doClearList) folderContentList.clearSelection();
			setCurrentVersion(null);
		}
		finally {
			waitHandler.endWaitCursor();
		}
	}

	/**
	 * Scans the list for an entry whose name equals the typed name exactly, case included, then
	 * fetches that child fresh from the repository. It returns null for an empty name or no match.
	 */
	public RepositoryControlledResource getNamedResource()
	{
		String name = getObjectName();
		if (name!=null && name.length() > 0)
		{
    		ListModel lm = folderContentList.getModel();
    		for (int i = 0; i < lm.getSize(); i++)
    		{
    			RepositoryControlledResource o = (RepositoryControlledResource) lm.getElementAt(i);
    			if (o.getName().equals(name))
    			{
    				// An exception here is swallowed and the scan continues, so the method returns
    				// null unless a later entry also matches.
    				try {
						return repository.getChildResource(getCurrentFolder(), name);
					} catch (Exception e) { 
					}
    			}
    		}
    		return null;
		}
		else
			return null;
	}
	
	/**
	 * Same exact-name scan without a repository call; a folder with that name also counts.
	 */
	public boolean isResourceExist()
	{
		String name = getObjectName();
		boolean isExist = false;
		if (name!=null && name.length() > 0)
		{
    		ListModel lm = folderContentList.getModel();
    		for (int i = 0; i < lm.getSize(); i++)
    		{
    			RepositoryControlledResource o = (RepositoryControlledResource) lm.getElementAt(i);
    			if (o.getName().equals(name))
    			{
    				isExist = true;
    				break;
    			}
    		}
		}
		return isExist;
	}

	public abstract String getObjectName();
	
	public abstract void setObjectName(String name);
	
	public abstract String getOriginalObjectName();
	
	public abstract void setOriginalObjectName(String originalObjectName);
	

	public RepositoryFileType getFileType()
	{
		return (RepositoryFileType) fileTypePicker
				.getSelectedItem();
	}

	public void setFileType(RepositoryFileType fileType)
	{
		fileTypePicker.setSelectedItem(fileType);
	}

	public boolean isFileTypeEnabled()
	{
		return fileTypePicker.isEnabled();
	}

	public void setFileTypeEnabled(boolean enabled)
	{
		fileTypePicker.setEnabled(enabled);
	}
	
	public JComboBox getFileTypePicker()
	{
		return fileTypePicker;
	}

	/**
	 * Non-empty keywords are joined with " ; " by StringUtil, while null or empty clears the area.
	 */
	public void setCurrentKeywords(List keywords)
	{
		if (keywords != null && keywords.size() > 0)
		{
			String spacer = " ; "; //$NON-NLS-1$
			String words = StringUtil.formatKeywords(keywords, spacer);
			keywordArea.setText(words);
		}
		else
			keywordArea.setText(""); //$NON-NLS-1$
	}

	public void setCurrentDescription(String desc)
	{
		descriptionArea.setText(desc);
	}

	public void setKeywordAreaEditable(boolean b)
	{
		setEditablePlusBackground(keywordArea, b);
	}

	public void setDescriptionAreaEditable(boolean b)
	{
		setEditablePlusBackground(descriptionArea, b);
	}

	public ContentListSelectionListener getListSelectionListener() {
		return listSelectionListener;
	}

	// sets the editable state and changes the background color
	// and focusability to match it
	protected void setEditablePlusBackground(JTextComponent area, boolean editable) {
		area.setEditable(editable);
		if (!editable) {
			area.setBackground(this.getBackground());
			area.setFocusable(false);
		}
		else {
			area.setBackground(Color.white);
			area.setFocusable(true);
		}
	}

	/**
	 * Reloads the selected folder by full path so that new or renamed children appear. It lists
	 * subfolders first, then file objects, and a null selection first clears the selection and
	 * version.
	 */
	protected void doRefreshFolderView(RepositoryResource selection) throws RepositoryServerException
	{
	    try {
			waitHandler.startWaitCursor();
		
			if (selection == null)
				doClearSelection(true);
			
			RepositoryFolder currentFolder = (RepositoryFolder) folderPicker.getSelectedItem();	
			currentFolder = repository.getFolder(currentFolder.getFullPathName());
			List contents = currentFolder.getFolders();
			RepositoryFileType fileType = (RepositoryFileType) fileTypePicker
					.getSelectedItem();
			// for a specific type, list only file objects of compatible types
			List items;
			// Identity comparison: only OBJECT shows every file object.
			if (fileType != RepositoryFileType.OBJECT) 
			{
			    // Example: a type whose compatible types are X and Y gathers X's files by MIME
			    // type, then Y's.
			    RepositoryFileType[] fileTypes = fileType.getCompatibleTypes();
    			items = new Vector();
    			for (int i = 0; i < fileTypes.length; i++) {
    				items.addAll(currentFolder.getFileObjects(fileTypes[i].getMimeType()));
    			}
			}
			// else we display all the contents
			else {
    			items = currentFolder.getFileObjects();
			}

			contents.addAll(items);
			// Replacing the model drops the old selection.
			folderContentList.setModel(new ResourceListModel(contents));
			// RetrievePanel selects it itself, keeping the version it was given.
			if (selection != null && !(this instanceof RetrievePanel))
				folderContentList.setSelectedValue(selection, true);
	    }
	    finally {
			waitHandler.endWaitCursor();
	    }
	}
	
	public RepositoryFileVersion getCurrentVersion()
	{
		
		return currentVersion;
	}
	
	/**
	 * Null when no version is current.
	 */
	public URI getCurrentURI()
	{
		return currentVersion!=null? currentVersion.toURI() : null;
	}

	protected abstract void doFileObjectSelectedAction(EventObject e);

	/**
	 * A null selection is ignored. A file object fills the name, version and metadata, while a
	 * folder keeps the list selection but clears the version.
	 */
	protected void doFolderObjectSelectionChanged(RepositoryResource selection, boolean needSetVersion) throws RepositoryServerException
	{
		if (selection == null ) return;
	    try {
			waitHandler.startWaitCursor();
			if (selection instanceof RepositoryFileObject) {	
				RepositoryFileObject selectedFileObj = (RepositoryFileObject) selection;
	
				String fileName = selection.getName();
				// Overwrites whatever the user typed in the name field.
				this.setObjectName(fileName);
	
				// A false flag lets a caller keep a version it set itself.
				if (needSetVersion)	setCurrentVersion(selectedFileObj.getLatestVersion());
				List keywords = selectedFileObj.getKeywords();
				setCurrentKeywords(keywords);
				String description = selectedFileObj.getDescription();
				setCurrentDescription(description);
				if (this instanceof StorePanel) {
					((StorePanel)this).setCurrentAuthor(selectedFileObj.getAuthor());
					if (selectedFileObj.getLatestVersion()!=null)
						((StorePanel)this).setCurrentExiprationDate(selectedFileObj.getLatestVersion().getExpirationDate());
					((StorePanel)this).setCurrentTopics(selectedFileObj.getTopics());
					((StorePanel)this).setCurrentPermissions(selectedFileObj.getObjectPermissions());
				}
			} else {
				if (this instanceof StorePanel) ((StorePanel)this).loadInitialPermissions();
				doClearSelection(false);
			}
			// A selection change runs on mouse press, before mouseClicked records the folder, so a
			// click on another item resets the rename tracking; a second click on the already
			// selected folder fires no selection change, so the stored folder stays and can match.
			setLastClickedFolder(null);
	    }
	    finally {
			waitHandler.endWaitCursor();
	    }
	}
	
	/**
	 * Only a StorePanel has fields to reset.
	 */
	protected void resetDialogFields() {
		if (this instanceof StorePanel) {
			((StorePanel)this).resetAllDialogFields();
		}
	}

	// a second single click on the same folder starts renaming it
    protected void setLastClickedFolder(RepositoryFolder folder)
    {
        // Identity match: list items are rebuilt on each refresh, so a folder from an earlier
        // model never matches.
        if (folder!=null && lastClickedFolder == folder)// potential to rename a selected folder
        {
            lastClickedFolder = null;
            // The rename waits one multi-click interval, so a click that becomes a double click
            // lets the double-click listener stop the timer. Example: 500 ms means the rename runs
            // 500 ms later unless stopped.
            Object interval = Toolkit.getDefaultToolkit().getDesktopProperty("awt.multiClickInterval"); //$NON-NLS-1$
            if (interval instanceof Integer) {
                final RepositoryFolder target = folder;
                renameTimer = new Timer(((Integer) interval).intValue(), new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        doRenameFolder(target);
                    }
                });
                renameTimer.setRepeats(false);
                renameTimer.start();
            }
            else
                doRenameFolder(folder);
        }
        else
        {
            // A null value here clears the tracking.
            lastClickedFolder = folder;
        }
    }

    /**
     * Does nothing at the root or with no selection; repository errors are shown in a dialog.
     */
    public void doUpFolder()
    {
    	try {
			waitHandler.startWaitCursor();
	        RepositoryFolder folder = (RepositoryFolder) folderPicker
	            .getSelectedItem();
	        if (folder != null && !folder.isRootFolder()) setCurrentFolder((RepositoryFolder) folder.getParent());
    	}
    	catch (RepositoryServerException e) {
			UICommandFactory.getInstance().showRepositoryErrorDialog(this, e);
			return;
    	}
    	finally {
			waitHandler.endWaitCursor(); 
    	}
    }
       
	/**
	 * A non-null result from the command means a folder was created, so the list is refreshed with
	 * no selection.
	 */
	protected void doNewFolder() {
		if (UICommandFactory.getInstance().newFolderCmd(this, repository, getCurrentFolder()) != null) {
			new RefreshContentList(null);
		}
	}
	
	/**
	 * Refreshes only when the rename command reports success.
	 */
	protected void doRenameFolder(RepositoryFolder folder)
    {
        if (folder != null
            && UICommandFactory.getInstance().renameFolderCmd(this, repository, folder))
        {
            new RefreshContentList(null);
        }
    }

	/**
	 * Returns false when the checkbox was never created.
	 */
	public boolean usingEmbededData()
	{
		if (checkBoxEmbeded!=null && checkBoxEmbeded.isSelected())
			return true;
		else
			return false;	
	}
	
	/**
	 * Every action from the folder combo refreshes the list with no selection.
	 */
	class CurrentFolderChangedAction extends AbstractAction
	{
		public CurrentFolderChangedAction()
		{
			super("CurrentFolderChangedAction"); //$NON-NLS-1$
		}

		public void actionPerformed(ActionEvent e)
		{
			new RefreshContentList(null);
		}
	}

	/**
	 * Passes the current selection so it is reselected if it still passes the new type filter.
	 */
	class FileTypeChangedAction extends AbstractAction
	{
		public FileTypeChangedAction()
		{
			super("FileTypeChangedAction"); //$NON-NLS-1$
		}

		public void actionPerformed(ActionEvent e)
		{
			new RefreshContentList((RepositoryResource)BrowsePanel.this.folderContentList.getSelectedValue());
		}
	}

	class UpFolderAction extends AbstractAction
	{
		public UpFolderAction()
		{
			super("UpFolderAction"); //$NON-NLS-1$
		}

		public void actionPerformed(ActionEvent e)
		{
			doUpFolder();
		}
	}

	class NewFolderAction extends AbstractAction
	{
		public NewFolderAction()
		{
			super("NewFolderAction"); //$NON-NLS-1$
		}

		public void actionPerformed(ActionEvent e)
		{
			doNewFolder();
		}
	}

	/**
	 * Creating an instance is enough: the constructor queues it on the event thread, and run then
	 * shows any repository error as a dialog.
	 */
	class RefreshContentList implements Runnable
	{
		final RepositoryResource selection;
		RefreshContentList(RepositoryResource selection)
		{
			this.selection = selection;
			SwingUtilities.invokeLater(this);
		}
		
		public void run() {
			try {
				doRefreshFolderView(selection);
			}
			catch (RepositoryServerException e) {
				UICommandFactory.getInstance().showRepositoryErrorDialog(BrowsePanel.this, e);
			}
		}
	}


	/**
	 * Ignores adjusting events; needSetVersion starts as true.
	 */
	class ContentListSelectionListener implements ListSelectionListener
	{
		private final JList list;
		private boolean needSetVersion = true;
		
		public ContentListSelectionListener(JList list) {
			this.list = list;
			
		}
		
		public void setNeedUpdateVersion(boolean b) {
			needSetVersion = b;
		}
		

		@Override
		public void valueChanged(ListSelectionEvent e)
		{
			if (!e.getValueIsAdjusting()) 
				try {
					doFolderObjectSelectionChanged((RepositoryResource)list.getSelectedValue(), needSetVersion);
				}
				catch (RepositoryServerException ex) {
					UICommandFactory.getInstance().showRepositoryErrorDialog(list, ex);
				}
		}

	}

	/**
	 * locationToIndex returns the nearest cell, and -1 only for an empty list, so a click in blank
	 * space counts as a click on the closest item.
	 */
	class ContentListSingleClickListener extends MouseAdapter
	{
		final JList list;

		public ContentListSingleClickListener(JList list)
		{
			this.list = list;
		}

		@Override
		public void mouseClicked(MouseEvent e)
		{
			if (SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 1)
			{
				int index = list.locationToIndex(e.getPoint());
				if (index >= 0)
				{
					Object o = list.getModel().getElementAt(index);
					if (o instanceof RepositoryFolder)
                    {
                        setLastClickedFolder((RepositoryFolder) o);
                    }
					else
					    setLastClickedFolder(null);
				}
			}
		}
	}

	/**
	 * Stops any pending rename, then opens a folder or hands a file object to the subclass.
	 */
	class ContentListDoubleClickListener extends MouseAdapter
	{
		final JList list;

		public ContentListDoubleClickListener(JList list)
		{
			this.list = list;
		}

		@Override
		public void mouseClicked(MouseEvent e)
		{
			if (SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 2)
			{
				if (renameTimer != null) renameTimer.stop();
				int index = list.locationToIndex(e.getPoint());
				if (index >= 0)
				{
					Object o = list.getModel().getElementAt(index);
					if (o instanceof RepositoryFolder)
					{
						setCurrentFolder((RepositoryFolder) o);
					}
					else if (o instanceof RepositoryFileObject)
						doFileObjectSelectedAction(e);
				}
			}
		}
	}

	/**
	 * keyPressed runs before the text changes: it drops the list selection and version, unlocks
	 * the metadata areas in a StorePanel and blanks them in a RetrievePanel.
	 */
	class NameFieldKeyLisener extends KeyAdapter
	{
		JTextField field = null;

		public void keyPressed(KeyEvent e)
		{
			folderContentList.clearSelection();
			field = (JTextField)e.getSource();
			try {
				setCurrentVersion(null);
				
				if (BrowsePanel.this instanceof StorePanel){
					setKeywordAreaEditable(true);
					setDescriptionAreaEditable(true);
				}
				else if (BrowsePanel.this instanceof RetrievePanel) {
					descriptionArea.setText((String)null);
					keywordArea.setText((String)null);
				}
			}
			catch (RepositoryServerException ex) {
				UICommandFactory.getInstance().showRepositoryErrorDialog(BrowsePanel.this, ex);
			}
		}

		@Override
		public void keyReleased(KeyEvent e) {
			// keyReleased runs after the text updates, so the retrieve button is enabled only when
			// the typed name matches a listed entry exactly.
			if (((ButtonPanel)buttonPanel).getRetrieveButton() !=null )
				((ButtonPanel)buttonPanel).getRetrieveButton().setEnabled(isResourceExist());
		}
		
		
	}
	
	/**
	 * On focus loss, selects the file object matching the typed name. It remembers that match so
	 * the dialog fields are reset once when the name stops matching.
	 */
	class NameFieldFocusListener extends FocusAdapter
	{
		private RepositoryFileObject fPreviousRFO = null;
		
		public void focusLost(FocusEvent e)
		{
			// Only a file object found by getNamedResource is used; a subfolder whose name equals
			// the typed text counts as no match.
			RepositoryControlledResource named = getNamedResource();
			RepositoryFileObject fileObj = named instanceof RepositoryFileObject ? (RepositoryFileObject) named : null;
			if (fileObj!=null) {
				fPreviousRFO = fileObj;
				// Selecting the value fires valueChanged, which fills the fields from the file
				// object.
				folderContentList.setSelectedValue(fileObj, true);				
			}
			else if (fPreviousRFO!=null) {
				resetDialogFields();
				fPreviousRFO = null;
			}
		}
	}


}
