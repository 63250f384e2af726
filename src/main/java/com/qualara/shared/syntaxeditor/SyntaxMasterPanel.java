package com.qualara.shared.syntaxeditor;

import com.qualara.shared.syntaxeditor.resources.SyntaxEditorResUtil;
import com.qualara.shared.syntaxeditor.shared_objects.BookmarkInfo;
import com.qualara.shared.syntaxeditor.shared_objects.ErrorInfo;
import com.qualara.shared.syntaxeditor.shared_objects.FontState;
import com.qualara.shared.syntaxeditor.shared_objects.RunInfo;
import com.qualara.shared.syntaxeditor.shared_objects.SyntaxEditorEnums;
import com.qualara.shared.syntaxeditor.shared_objects.SyntaxEditorState;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.StringTokenizer;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextPane;
import javax.swing.JViewport;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.event.CaretListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.plaf.basic.BasicSplitPaneUI;
import javax.swing.text.BadLocationException;

/**
 * This class is the Syntax Editors Primary ui component.  It contains 
 * a Syntax Command Panel on the left and a Syntax Editor on the right. 
 */
public class SyntaxMasterPanel extends JPanel implements SyntaxHighlightDocument.SyntaxHighlightDocCallback
{
	public static final String COMMAND_NOT_FOUND_FILE_NAME = "command_not_found";

	private static final String SYNTAX_FILE_PREFIX = "syn_";
	private static final Color FOCUS_BORDER_COLOR = new Color(153, 205, 230);

	private static String kUriListFlavor = "text/uri-list;class=java.lang.String";

	//areas of the editor which can have focus
	public static final int UNKNOWN_AREA = -1;
	public static final int TEXT_PANE = 0;
	public static final int NAVIGATION_PANE = 1;
	public static final int ERROR_TABLE = 2;

	private MyDocumentListener mMyDocumentListener = new MyDocumentListener();
	private SyntaxCommandsPanel mNavigationPanel; //Navigation Panel
	TextGutterContainer mMainTextGutterPane; //Syntax Text Editor
	TextGutterContainer  mSplitTextGutterPane; //The Split version of the Editor

	//Bookmark Manager
	BookmarkManager mBookmarkManager = new BookmarkManager();
	BreakpointManager mBreakpointManager = new BreakpointManager();

	private JSplitPane mNavigationSyntaxSplitter;
	private JSplitPane mSyntaxTextPaneAndErrorPaneSplitter;
	private JSplitPane mSyntaxSplitter;
	private int mOldLocation = -1;
	private ErrorInfoTable mErrorInfoTable;
	private boolean mAutoOpenErrorPaneWhenError = false;
	private double mLastErrorDividerLocation = .8;
	private double mLastSplitDividerLocation = .8;
	private boolean mLeftToRightLocale = true; //true if the locale is left to right

	private SyntaxCallback mCallback = null;
	private JScrollPane mErrorScrollPane = null;
	private JScrollPane mNavigationScrollPane = null;
	private int mDividerSize = 10;

	private boolean mDoRunUI = true; //do the Change Marker/RUN the ServProc UI
	boolean isFirstSplitWindow = true;

	boolean mIsBigFile; //indicates if in large file mode
	boolean mInProcessOpenDoc = false; //indicates that we're in the process of opening a document

	MyDropManager mDropManager; //manages drops

	/**
	 * Default Constructor
	 */
	public SyntaxMasterPanel()
	{
		this(null, null, (ArrayList<SyntaxCommand>) null, true);

	}

	/**
	 * Constructor for a SyntaxPanel -- SyntaxPanel is the ui for the Syntax Editor
	 * @param callback
	 * @param syntaxCommands
	 * @param isLeftToRightLocale
	 */
	public SyntaxMasterPanel(SyntaxCallback callback,
							 ArrayList<SyntaxCommand> syntaxCommands,
							 boolean isLeftToRightLocale)
	{
		this(null, callback, syntaxCommands, isLeftToRightLocale);
		//todo:add copy, cut, paste actions which are aware of the document type.
	}

	/**
	 * Constructor for a SyntaxPanel -- SyntaxPanel is the ui for the Syntax Editor
	 * @param syntaxHighlightDocument
	 * @param commandSchemaFile
	 * @param isLeftToRightLocale
	 */
	public SyntaxMasterPanel(SyntaxHighlightDocument syntaxHighlightDocument,
							 SyntaxCallback callback,
							 File commandSchemaFile,
							 boolean isLeftToRightLocale)
	{
		this(syntaxHighlightDocument, callback, SchemaReader.initSchema(commandSchemaFile),  isLeftToRightLocale);
	}
	/**
	 * Constructor for a SyntaxPanel -- Syntax Panel is the ui for the Syntax Editor
	 * @param syntaxHighlightDocument
	 * @param syntaxCommands
	 * @param isLeftToRightLocale
	 */
	public SyntaxMasterPanel(SyntaxHighlightDocument syntaxHighlightDocument,
							 SyntaxCallback callback,
							 ArrayList<SyntaxCommand> syntaxCommands,
							 boolean isLeftToRightLocale)
	{
		setLayout(new BorderLayout());

		mLeftToRightLocale = isLeftToRightLocale;
		mCallback = callback;
		mNavigationPanel = new SyntaxCommandsPanel(this);
		mMainTextGutterPane = new TextGutterContainer(syntaxHighlightDocument, syntaxCommands);
		// Creates the split container and the splitter; addErrorPane below needs mSyntaxSplitter
		// to exist.
		addSyntaxSplit(mMainTextGutterPane);

		// Space is shared evenly between the two editors when resizing, but the split starts fully
		// collapsed at the bottom.
		mSyntaxSplitter.setResizeWeight(.5);
		mSyntaxSplitter.setDividerLocation(1.0);

		// Must run after the syntax split is built, since the error splitter wraps
		// mSyntaxSplitter. The navigation splitter in turn wraps the error splitter.
		addErrorPane();
		mNavigationSyntaxSplitter = createNavigationSyntaxSpitterPanel();

		add(mNavigationSyntaxSplitter, BorderLayout.CENTER);
		//register the document listener
		getSyntaxHighlightDocument().addDocumentListener(mMyDocumentListener);
		// set some default display settings
		showLineNumbers(true);
		showCommandSpans(true);
		// set the divider size
		mDividerSize = mNavigationSyntaxSplitter.getDividerSize();
		mDropManager = new MyDropManager();
	}
	/**
	 * This method is called from outside of the SyntaxMasterPanel to init the ui layout
	 */
	public void initDefaultLayout()
	{
		positionErrorPaneAtStart();
		positionSyntaxSplitWindowAtStart();
	}

	/**
	 * Set the locale for localized resources
	 * @param locale
	 */
	public void setResourceLocale(Locale locale)
	{
		SyntaxEditorResUtil.setLocale(locale);
	}

	/**
	 * Creates the top level JSplitPane which hosts a navigation panel and a
	 * scrollpane which holds the Syntax Editor
	 *
	 * @return JSplitPane
	 */
	private JSplitPane createNavigationSyntaxSpitterPanel()
	{
		// Built only once; later calls return the existing splitter with its listener already
		// attached.
		if (mNavigationSyntaxSplitter == null)
		{
			mNavigationScrollPane = new JScrollPane(mNavigationPanel);
			mNavigationScrollPane.setMinimumSize(new Dimension(0, 0));
			mNavigationPanel.setMinimumSize(new Dimension(0, 0));

			mNavigationSyntaxSplitter = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,
					mNavigationScrollPane, mSyntaxTextPaneAndErrorPaneSplitter);
			mNavigationSyntaxSplitter.setResizeWeight(0);

			//TODO: Fix divider
			// wire in mouse listener logic so that when the user double-clicks on the internal navigation
			// divider of the splitpane, the navigation pane is toggled to be visible/not-visible
			((BasicSplitPaneUI) mNavigationSyntaxSplitter.getUI()).getDivider().addMouseListener(new MouseAdapter()
			{
				public void mouseClicked(MouseEvent e)
				{
					// A double click on the divider shows or hides the navigation pane.
					if (e.getClickCount() >= 2)
					{
						// toggle the visibility of the navigation pane
						SyntaxMasterPanel.this.toggleNavigationPane();
					}
				}
			});

			// initially hide the left navigation pane
			mNavigationSyntaxSplitter.setDividerLocation(1);
		}

		return mNavigationSyntaxSplitter;
	}

	/**
	 * Sets the Syntax Commands to be used by this panel
	 * @param syntaxCommands ArrayList of Syntax Commands
	 */
	public void setSyntaxCommands(ArrayList<SyntaxCommand> syntaxCommands)
	{
		getSyntaxHighlightDocument().setSyntaxCommands(syntaxCommands);
	}

	/**
	 * sets the call back for hooks such as ProcessSpecialPattern which 
	 * allows clients to add more pattern parsing such as variables
	 * @param callback
	 */
	public void setSyntaxHighlightDocCallback(SyntaxHighlightDocument.SyntaxHighlightDocCallback callback)
	{
		getSyntaxHighlightDocument().setSyntaxHighlightDocCallback(callback);
	}
	/**
	 * sets the call back for pre change notifications so that Syntax Editor can be prepared for document changes
	 * @param callback
	 */
	public void setPreNotificationCallback(SyntaxHighlightDocument.PreDocChangeNotification callback)
	{
		getSyntaxHighlightDocument().setPreNotificationCallback(callback);
	}

	/**
	 * Allows commands to be added to, removed from, and replaced in the syntax editors existing schema.
	 * Existing commands with the same IDs as the given commands are always removed.
	 *
	 * @param addCommands ArrayList of Syntax Commands to add
	 * @param deleteExisting if true the given commands are added after the existing ones have been removed
	 */
	public void addRemoveSyntaxCommands(ArrayList<SyntaxCommand> addCommands, boolean deleteExisting)
	{
		ArrayList<SyntaxCommand> existingCommands = getSyntaxHighlightDocument().getSyntaxCommandMaster().getSyntaxCommands();
		if (addCommands != null)
		{
			for (int i = 0; i < addCommands.size(); i++)
			{
				// Commands with matching IDs are always removed first. The new ones are appended
				// only when deleteExisting is true, so false means delete only.
				SyntaxCommandMaster.removeCommand(existingCommands, addCommands.get(i).getID());
			}
			if (deleteExisting)
			{
				for (int i = 0; i < addCommands.size(); i++)
				{
					existingCommands.add(addCommands.get(i));
				}

			}
			getSyntaxHighlightDocument().getSyntaxCommandMaster().setSyntaxCommandinfo(existingCommands);

			// Rehighlights so that the text reflects the changed command set. Passing null does
			// nothing.
			doFullHighlighting();
		}
	}

	/**
	 * Allows parse errors to be added to the Syntax Editors Error Table
	 *
	 * @param info ErrorInfo containing the message and other parts of the error
	 */
	public void addSyntaxError(ErrorInfo info)
	{
		mErrorInfoTable.addErrorRow(info);
		// The pane opens on an added error only when auto-open is enabled.
		if (mErrorInfoTable.getRowCount() > 0 && mAutoOpenErrorPaneWhenError)
		{
			showErrorPane(true);
		}
	}

	/**
	 * Return the error table
	 * @return ErrorTable
	 */
	private ErrorInfoTable getErrorInfoTable()
	{
		return mErrorInfoTable;
	}

	/**
	 * Returns true if a splitwindow is shown
	 *
	 * @return boolean
	 */
	public boolean isSplitPaneOn()
	{
		// Removing the split sets the divider size to 0, so a non-zero divider size marks the
		// split as present.
		return mSyntaxSplitter.getDividerSize() > 0;
	}

	/**
	 * Clears all errors in the Error Table
	 */
	public void clearErrorPane()
	{
		mErrorInfoTable.clearAll();
	}

	/**
	 * Set the font for the editor
	 * @param font
	 */
	public void setEditorFont(Font font)
	{
		setEditorFont(font, true);
	}

	/**
	 * Set the font for the editor -- note that you may not need to set the base font
	 * since the font size for numbers is derived from the base font size so, saving and
	 * restoring the base font when already set will cause problems if it is reset based on the
	 * derived font
	 * @param font to apply
	 * @param updateBaseFont if true the base font is set
	 */
	public void setEditorFont(Font font, boolean updateBaseFont)
	{
		if (getMainSpssSyntaxTextPane() != null)
		{
			getMainSpssSyntaxTextPane().setFont(font);
		}
		if (getSplitSpssSyntaxTextPane() != null)
		{
			getSplitSpssSyntaxTextPane().setFont(font);
		}
		if (updateBaseFont)
		{
			getSyntaxHighlightDocument().setBaseFont(font);
		}

	}

	/**
	 * Sometimes you want to kick off Syntax Highlighting -- this method
	 * offers that ability without populating autocomplete.
	 */
	public void doFullHighlighting()
	{
		getSpssSyntaxTextPane().doFullHighlightingWithoutAutoComplete();
	}


	/**
	 * Sets the text all of the content in the main and/or split window
	 *
	 * @param text to set
	 */
	public void setContent(String text)
	{
		getMainSpssSyntaxTextPane().initFromFileText(text);
	}

	/**
	 * Get the delegate TextPanel for the main text panel
	 * @return SpssSyntaxTextPane
	 */
	public SpssSyntaxTextPane getMainSpssSyntaxTextPane()
	{
		return (mMainTextGutterPane != null) ? mMainTextGutterPane.getSpssSyntaxTextPane() : null;
	}

	/**
	 * Gets the TextPane for the split window
	 * @return SpssSyntaxTextPane
	 */
	public SpssSyntaxTextPane getSplitSpssSyntaxTextPane()
	{
		return (mSplitTextGutterPane != null) ? mSplitTextGutterPane.getSpssSyntaxTextPane() : null;
	}

	/**
	 * Gets the Main Gutter Panel
	 * @return GutterPanel
	 */
	GutterPanel getMainGutterPanel()
	{
		return mMainTextGutterPane.getGutterPanel();
	}

	/**
	 * Gets the Gutter Panel of the split editor
	 * @return GutterPanel
	 */
	GutterPanel getSplitGutterPanel()
	{
		return mSplitTextGutterPane.getGutterPanel();
	}

	/**
	 * This method is called from the Document Listener when the document changes this
	 * allows the editor to be made aware of content changes when the font changes and in other
	 * circumstances
	 *
	 * @param documentEvent DocumentEvent
	 */
	private void processDocumentChange(DocumentEvent documentEvent)
	{
		mMainTextGutterPane.processDocumentChange(documentEvent);
		if (mSplitTextGutterPane != null)
		{
			mSplitTextGutterPane.processDocumentChange(documentEvent);
		}
	}

	/**
	 * Replaces the document in the main and split text panes
	 *
	 * @param document to set
	 */
	public void setDocument(SyntaxHighlightDocument document)
	{
		getMainSpssSyntaxTextPane().setDocument(document);
		if (mSplitTextGutterPane != null)
		{
			mSplitTextGutterPane.getSpssSyntaxTextPane().setDocument(document);
		}

	}

	/**
	 * This is the currently active edit pane -- could be bottom pane if
	 * split is visible and active else it is the top pane
	 *
	 * @return TextGutterContainer
	 */
	public TextGutterContainer getActiveTextGutterContainer()
	{
		// The split pane counts as active only while it exists and last had focus; otherwise the
		// main pane is active.
		return ((mSplitTextGutterPane != null) && mSplitTextGutterPane.isActive() ? mSplitTextGutterPane : mMainTextGutterPane);
	}

	/**
	 * This is the currently active edit pane -- could be bottom pane if
	 * split is visible and active else it is the top pane
	 *
	 * @return SpssSyntaxTextPane
	 */
	public SpssSyntaxTextPane getActiveSpssTextPane()
	{
		return getActiveTextGutterContainer().getSpssSyntaxTextPane();
	}

	/**
	 * Passes the block change preprocessing on to the active syntax text pane
	 * @param baseProcessedText
	 */

	public void preprocessBlockChange(String baseProcessedText)
	{
		getActiveSpssTextPane().preprocessBlockChange(baseProcessedText);
	}

	public void processBlockChange(ArrayList<SyntaxBlock> blocks)
	{
		getActiveSpssTextPane().processBlockChange(blocks);
	}

	public boolean isCollapsed(int lineNum)
	{
		return getActiveSpssTextPane().isCollapsed(lineNum);
	}

	public void warningCallback(SyntaxHighlightDocument.ERROR_TYPES errorType)
	{
		getActiveSpssTextPane().warningCallback(errorType);
	}

	public void preReplaceNotification(int offset, int docLength, String docText)
	{
		//prepare for document to be updated --
		//this is so we can do processing for Version Compare thumbnails and other visual indicators
	}

	public void preInsertNotification(int offset, String docText)
	{
		//prepare for document to be updated --
		//this is so we can do processing for Version Compare thumbnails and other visual indicators
	}

	/**
	 * Notification that a line has been highlighted and a notification to the active syntax editor
	 * so that we can handle line numbering issues --
	 *
	 * @param lineNum Linenumber that was highlighted
	 */
	public void lineHighlighted(int lineNum)
	{
		getActiveSpssTextPane().lineHighlighted(lineNum);
	}

	public boolean doesBlockHaveErrors(int startLine, int endLine)
	{
		return getActiveSpssTextPane().doesBlockHaveErrors(startLine, endLine);
	}

	public void syntaxBlockSizeChange()
	{
		getActiveGutterPanel().repaint();
	}

	/**
	 * Sets whether syntax highlighting should take place re-calculates and displays all
	 * the syntax blocks with the highlighting on or off
	 *
	 * @param on boolean if true syntax highlighting is performed
	 */
	public void showHighlighting(boolean on)
	{
		getSyntaxHighlightDocument().setShowHighlighting(on);
		getActiveSpssTextPane().doFullHighlightingWithoutAutoComplete();
	}

	/**
	 * Gets whether syntax highlighting should take place
	 *
	 * @return boolean
	 */
	public boolean isDoHighlight()
	{
		return getSyntaxHighlightDocument().isDoHighlight();
	}

	/**
	 * Sets whether we should turn on error highlighting which is displayed
	 * within the command marker pane
	 *
	 * @param on boolean if true error highlighting in span is performed
	 */
	public void showErrorHighlighting(boolean on)
	{
		getSyntaxHighlightDocument().setShowErrors(on);
		getActiveSpssTextPane().doFullHighlightingWithoutAutoComplete();
	}

	/**
	 * If true error highlighting in span is performed
	 *
	 * @return boolean
	 */
	public boolean isShowErrorHighlighting()
	{
		return getSyntaxHighlightDocument().isShowErrorHighlighting();
	}

	/**
	 * Sets whether or not the command span markers on the left are displayed
	 *
	 * @param showSpans boolean if true span are shown
	 */
	public void showCommandSpans(boolean showSpans)
	{
		//perform this to re-calculate syntax blocks only if we need to ie. if
		//we're moving from a true to false or false to true in the doCommandBlockCalculation
		boolean wasDoCommandBlockCalculation = isDoCommandBlockCalculation();

		getMainGutterPanel().setShowCommandSpans(showSpans);
		if (getSplitGutterPanel() != null)
		{
			getSplitGutterPanel().setShowCommandSpans(showSpans);
		}
		if (wasDoCommandBlockCalculation != isDoCommandBlockCalculation())
		{
			getActiveSpssTextPane().doFullHighlightingWithoutAutoComplete();
		}
		revalidate();
		repaint();
	}

	/**
	 * Set whether line numbers are shown or not
	 *
	 * @param showLineNums boolean if true line numbers are shown
	 */
	public void showLineNumbers(boolean showLineNums)
	{
		getMainGutterPanel().setShowLineNums(showLineNums);
		if (getSplitGutterPanel() != null)
		{
			getSplitGutterPanel().setShowLineNums(showLineNums);
		}
		revalidate();
		repaint();
	}

	/**
	 * Returns true if the navigation pane is showing
	 *
	 * @return boolean
	 */
	public boolean isNavPaneShowing()
	{
		// The pane counts as hidden when the divider is within 5 px of the left edge, which
		// matches the near-zero location used to hide it.
		return mNavigationSyntaxSplitter.getDividerLocation() >= 5;
	}

	/**
	 * Returns true is if the Error Pane is currently showing
	 *
	 * @return boolean
	 */
	public boolean isErrorPaneShowing()
	{
		boolean showing = false;
		if (mSyntaxTextPaneAndErrorPaneSplitter != null)
		{
			// The pane counts as showing once the divider is more than 10 px above its lowest
			// possible location.
			showing = mSyntaxTextPaneAndErrorPaneSplitter.getDividerLocation() < (mSyntaxTextPaneAndErrorPaneSplitter.getMaximumDividerLocation() - 10);
		}
		return showing;
	}

	/**
	 * returns the status of whether the line numbers are being shown
	 *
	 * @return boolean if true line numbers are shown
	 */
	public boolean isLineNumsShowing()
	{
		return getActiveGutterPanel().isShowLineNums();
	}

	/**
	 * Returns true if command spans are shown
	 *
	 * @return boolean if true command spans are shown
	 */
	public boolean isCommandSpansShowing()
	{
		return getActiveGutterPanel().isShowCommandSpans();
	}

	/**
	 * Get the current active gutterpane -- top or split window
	 *
	 * @return GutterPanel
	 */
	private GutterPanel getActiveGutterPanel()
	{
		return getActiveTextGutterContainer().getGutterPanel();
	}

	/**
	 * Returns true if auto complete is active else false
	 *
	 * @return boolean
	 */
	public boolean isAutoCompleteActive()
	{
		return getActiveSpssTextPane().isAutoCompleteActive();
	}

	/**
	 * Sets whether auto complete is active within the editor
	 *
	 * @param state boolean if true auto complete is active
	 */
	public void setAutoCompleteActive(boolean state)
	{
		getActiveSpssTextPane().setAutoCompleteActive(state);
	}

	/**
	 * Returns the corresponding Gutter Panel for the given Syntax Text Pane
	 * @param syntaxPane SpssSyntaxTextPane
	 * @return GutterPanel
	 */
	public GutterPanel getGutterPanel(SpssSyntaxTextPane syntaxPane)
	{
		if (getMainSpssSyntaxTextPane() == syntaxPane)
		{
			return getMainGutterPanel();
		}
		else if (getSplitSpssSyntaxTextPane()  == syntaxPane)
		{
			return getSplitGutterPanel();
		}
		else
		{
			return null;
		}
	}

	/**
	 * Gets the scroll pane for just one interior panel. if there is a split window you 
	 * might want to get the other scrollpane
	 *
	 * @return JScrollPane
	 */
	public JScrollPane getScrollPane1()
	{
		return getActiveTextGutterContainer().getSyntaxScrollPane();
	}

	/**
	 * Get a delegate to the text panel
	 *
	 * @return SpssSyntaxTextPane
	 */
	protected SpssSyntaxTextPane getSpssSyntaxTextPane()
	{
		return getActiveSpssTextPane();
	}

	/**
	 *  Get a delegate for the text pane
	 * @return JTextPane
	 */
	public JTextPane getSyntaxTextPane()
	{
		return getSpssSyntaxTextPane();
	}

	/**
	 * Paste the given text at the cursor
	 */
	public void pasteAtCursor(String text)
	{
		getSpssSyntaxTextPane().pasteAtCursor(text);
	}

	public void doPaste(String text)
	{
		getSpssSyntaxTextPane().doPaste(text);
	}

	/**
	 * Inserts text into the editor pane at specified location
	 *
	 * @param startDocOffset position to begin the insert
	 * @param text           to insert
	 */
	public void insertString(int startDocOffset, String text)
	{
		getSpssSyntaxTextPane().insertString(startDocOffset, text);
	}

	/**
	 * Appends text to the bottom of the editor
	 * @param text to append
	 * @throws BadLocationException
	 */
	public void append(String text) throws BadLocationException
	{
		getSpssSyntaxTextPane().append(text);
	}

	/**
	 * Replaces the text at the specified range
	 *
	 * @param newText       to insert
	 * @param offset        offset to start the replace
	 * @param replaceLength length to replace
	 */
	public void replace(String newText, int offset, int replaceLength) throws BadLocationException
	{
		getSpssSyntaxTextPane().replace(newText, offset, replaceLength);
		// While a file is loading, or only the base document is processed, the navigation list is
		// not rebuilt.
		if (!isDoOnlyBaseDocProcessing())
		{
			mNavigationPanel.populateListBox(getMainSpssSyntaxTextPane());			
		}
	}

	/**
	 * This method is called by the client so that the syntax editor can perform special processing -- this is to set up and define classes that
	 * should be processed in a special manner -- in our case the Bookmark Info is used to populate the bookmarks.
	 *
	 * @param text to be passed to the document
	 */
	public void processOpenDocument(String text)
	{
		// The open flag stays set for the whole load. Through isDoOnlyBaseDocProcessing it keeps
		// the navigation list from being rebuilt. An exception before the end leaves it set.
		mInProcessOpenDoc = true;
		// Once large-file mode is set, a smaller file does not reset it.
		testForBigFile(text);
		boolean wasAutocompActive = getMainSpssSyntaxTextPane().isAutoCompleteActive();
		// Bookmark lines are removed from the text before it is inserted; their line numbers go
		// into the map.
		ReadInfo readInfo = mBookmarkManager.readInBookmarks(text);
		//now let our internal document know about changes -- we are not concerned about the view of this change
		//just using the document class to load so that undo/redo are cleared
		setDoOnlyBaseDocProcessing(true);
		try
		{
			//insert the text into the base document
			getSyntaxHighlightDocument().insertString(0, readInfo.getSyntaxText(), null);
		}
		catch (BadLocationException e)
		{
			e.printStackTrace();
		}
		setDoOnlyBaseDocProcessing(false);
		//set the bookmarks into the line views
		mBookmarkManager.setBookmarksIntoLineViews(readInfo.getBookmarkMap());

		//this is to force the width to be recalculated
		recalculateGutters();

		// Autocomplete is restored to its state before loading, in case the load changed it.
		getMainSpssSyntaxTextPane().setAutoCompleteActive(wasAutocompActive);
		mInProcessOpenDoc = false;
	}


	/**
	 * Get all text in the highlight document
	 *
	 * @return String contains all the text
	 */
	public String getAllText()
	{
		return getSpssSyntaxTextPane().getText();
	}

	/**
	 * Get all of the text for a segment
	 *
	 * @param segmentSelection spanning the complete syntax for example DataSet Open DataSet1. <--TOKEN--> is all of the text for OPEN DATASET.  Typically this is a command
	 * @return String contains the complete segment
	 */
	public String getTextSyntaxSegment(SyntaxEditorEnums.SyntaxSegment segmentSelection)
	{
		return getSpssSyntaxTextPane().getTextForSegment(segmentSelection);
	}


	/**
	 * Gets the help segment name used for rendering the html help page - an entire
	 * command may be over several lines of text and within nested brackets.
	 *
	 * @param segmentSelection SyntaxSegment to find the associated command
	 * @return String the filename.
	 */
	public String getCommandHelpFileNameForSyntaxSegment(SyntaxEditorEnums.SyntaxSegment segmentSelection)
	{
		String commandName = getHelpCommandNameForSyntaxSegment(segmentSelection);
		String fileName = "";
		//take the command name and return a unique identifier for the help file
		if ((commandName == null) || commandName.equals(""))
		{
			fileName = COMMAND_NOT_FOUND_FILE_NAME;
		}
		else
		{
			// Example: "DATASET CLOSE" becomes "syn_dataset_close".
			commandName = commandName.replace(" ", "_");
			commandName = commandName.toLowerCase();
			fileName = SYNTAX_FILE_PREFIX + commandName;
		}
		return fileName;
	}

	String getHelpCommandNameForSyntaxSegment(SyntaxEditorEnums.SyntaxSegment segmentSelection)
	{
		String commandName = null;
		ArrayList<SyntaxBlock> segmentBlocks = getSpssSyntaxTextPane().getSyntaxBlocksForSegment(segmentSelection);
		if ((segmentBlocks != null) && (segmentBlocks.size() > 0))
		{
			// The help command comes from the first line of the segment's first block.
			int startLine = segmentBlocks.get(0).getStartLine();
			String lineText = getSyntaxHighlightDocument().getLineTextWithTrimming(startLine);
			ArrayList<SyntaxCommand> syntaxCommands = getSyntaxCommandMaster().getSyntaxCommands();
			//get the command by looking in the vocab at this lineText
			commandName = getSyntaxHighlightDocument().findHelpCommandForLineText(syntaxCommands, startLine,
																				  lineText,
																				  segmentBlocks.get(0).getStartDocOffset());
		}
		return commandName;
	}

	/**
	 * Returns the command name being actively used at the given SyntaxSegment -- the first command
	 * in a sub-command is used.
	 *
	 * @param segmentSelection SyntaxSegment
	 * @return String command name to be used -- example Dataset close
	 */
	public String getCommandNameForSyntaxSegment(SyntaxEditorEnums.SyntaxSegment segmentSelection)
	{
		String commandName = null;
		ArrayList<SyntaxBlock> segmentBlocks = getSpssSyntaxTextPane().getSyntaxBlocksForSegment(segmentSelection);
		if ((segmentBlocks != null) && (segmentBlocks.size() > 0))
		{
			CommandParseInfo info = getSyntaxHighlightDocument().findCommandForSyntaxBlock(segmentBlocks.get(0));
			commandName = (info != null) ? info.getCommandText() : null;
		}
		return commandName;
	}


	public void processBookmarkNext()
	{
		mBookmarkManager.processBookmarkNext();
	}

	public void processBookmarkPrevious()
	{
		mBookmarkManager.processBookmarkPrevious();
	}

	public void addBookmark(int lineNum, int bookmarkNum)
	{
		mBookmarkManager.addBookmark(lineNum, bookmarkNum);
	}

	public boolean lineHasBoomark(int viewLineNum)
	{
		return mBookmarkManager.lineHasBookmark(viewLineNum);
	}

	/**
	 * Notification that bookmark has changed
	 */
	public void processBookmarkChange()
	{
		if (mCallback != null)
		{
			mCallback.processNotification(SyntaxCallback.BOOKMARK_CHANGE, null);
		}
		recalcRepaintGutters();

	}

	/**
	 *
	 * @return boolean true is Syntax Editor contains at least one bookmark
	 */
	public boolean hasBookmarks()
	{
		return mBookmarkManager.hasBookmarks();
	}

	/**
	 * TOggle the Bookmark on the active Line
	 */
	public void toggleBookmark()
	{
		getBookmarkManager().toggleBookmark();
	}

	/**
	 * Toggle the Bookmark on the given line -- if it exists then it is turned off else
	 * it toggles on
	 * @param lineNum int line number
	 */
	public void toggleBookmark(int lineNum)
	{
		getBookmarkManager().toggleBookmark(lineNum);
	}

	/**
	 * Returns true if there is a bookmark before the caret line
	 *
	 * @return boolean
	 */
	public boolean hasPreviousBookmark()
	{
		int lineNum = getActiveSpssTextPane().getLineNumberForCaretPos();
		return getBookmarkManager().hasPreviousBookmark(lineNum);
	}

	/**
	 * Selects the previous bookmark and causes the text pane to scroll to the bookmark location
	 */
	public void doPreviousBookmark()
	{
		getBookmarkManager().doPreviousBookmark();
	}

	/**
	 * Returns true if the next bookmark succeeds the caret line
	 *
	 * @return boolean
	 */
	public boolean hasNextBookmark()
	{
		int lineNum = getActiveSpssTextPane().getLineNumberForCaretPos();
		return getBookmarkManager().hasNextBookmark(lineNum);
	}

	/**
	 * Selects the next bookmark and causes the text to scroll to the bookmark
	 */
	public void doNextBookmark()
	{
		getBookmarkManager().doNextBookmark();
	}

	/**
	 * Goes to the specified bookmark -- moves the cursor to the line the bookmark
	 * is on
	 *
	 * @param info BookmarkInfo
	 */
	public void gotoBookmark(BookmarkInfo info)
	{
		getActiveSpssTextPane().gotoBookmark(info);
	}

	/**
	 * Clears all the bookmarks within the text pane
	 */
	public void doClearAllBookmarks()
	{
		getBookmarkManager().doClearAllBookmarks();
	}

	/**
	 * Toggles a Bookmark on the current line in the text editor
	 */
	public void doAddBookmark()
	{
		getActiveSpssTextPane().doAddBookmark();
	}

	/**
	 * Returns true if the viewLine specified has a bookmark
	 *
	 * @param lineNum position of the view within the document
	 * @return boolean true if the view has a bookmark marker
	 */
	public boolean hasBookmark(int lineNum)
	{
		return (getActiveSpssTextPane() != null) ? getActiveSpssTextPane().hasBookmark(lineNum) : false;
	}

	/**
	 * Returns a list of the Bookmark infos for the document
	 *
	 * @return ArrayList
	 */
	public ArrayList<BookmarkInfo> getBookmarkInfos()
	{
		return getBookmarkManager().getBookmarkInfos();
	}

	/**
	 * Returns the bookmarkinfo associate with the line -- If the line has not 
	 * bookmark it will return null;
	 *
	 * @param lineNum int
	 * @return BookmarkInfo
	 */
	public BookmarkInfo getBookmarkInfo(int lineNum)
	{
		return getBookmarkManager().getBookmarkInfo(lineNum);
	}

	/**
	 * Renames a Bookmark in the editor panel
	 *
	 * @param info        BookmarkInfo containing details of the bookmark to rename
	 * @param msgBookmark String to use as the bookmark value
	 */
	public void renameBookmark(BookmarkInfo info, String msgBookmark)
	{
		getBookmarkManager().renameBookmark(info, msgBookmark);
	}

	/**
	 * Rename the Bookmark at the specified line number
	 *
	 * @param lineNumber int line
	 */
	public void doRenameBookmarkDlg(int lineNumber)
	{
		BookmarkInfo info = getBookmarkInfo(lineNumber);
		if ((info != null) && (mCallback != null))
		{
			String msgTitle = info.toString();
			// The callback returns the new name. A null result is passed through to renameBookmark
			// unchanged.
			String newName = (String) mCallback.processNotification(SyntaxCallback.DO_RENAME_BOOKMARK_DLG, msgTitle);
			renameBookmark(info, newName);
		}
	}

	/**
	 * This is called to force a re-calculation of the width of the gutter panel
	 * based on the maximum line number in the file. This text pane is virtual and thus the current font
	 * is measured to determine the max width.
	 */
	public void recalculateGutters()
	{
		//this is to force the width to be recalculated
		getMainGutterPanel().recalculateWidth();
		if (getSplitGutterPanel() != null)
		{
			getSplitGutterPanel().recalculateWidth();
		}
		this.revalidate();
		this.repaint();
	}

	/**
	 * Cause the active gutter panel to repaint itself -- we do the active gutter because we may be in split mode
	 */
	public void repaintGutter()
	{
		getActiveGutterPanel().repaint();
	}

	/**
	 * Gets the active line number where the caret is
	 *
	 * @return int caret line
	 */
	public int getCaretLine()
	{
		return getActiveSpssTextPane().getLineNumberForCaretPos();
	}

	/**
	 * Returns true is the line has no text in it
	 *
	 * @param lineNum the line upon which we search to determine if the line is empty
	 * @return true if the line is empty.
	 */
	public boolean isEmptyLine(int lineNum)
	{
		String text = getActiveSpssTextPane().getLineText(lineNum);
		return (text == null) || (text.trim().length() == 0);
	}

	/**
	 * Returns the negation of the active text pane's isEditorEmpty
	 *
	 * @return boolean
	 */
	public boolean isEditorEmpty()
	{
		// Returns the opposite of the active pane's isEditorEmpty, as the code is written.
		return (!getActiveSpssTextPane().isEditorEmpty());
	}

	/**
	 * Toggles the Comments in the Syntax Editor
	 */
	public void toggleComments()
	{
		getActiveSpssTextPane().toggleComments();
	}

	/**
	 * Toggles a breakpoint on the caret line
	 */
	public void toggleBreakpoint()
	{
		mBreakpointManager.toggleBreakpoint();
	}

	/**
	 * Toggles a break-point on a specified line
	 *
	 * @param lineNum int line number
	 */
	public void toggleBreakpoint(int lineNum)
	{
		getBreakpointManager().toggleBreakpoint(lineNum);
	}

	/**
	 * Clears all of the break-points within the text pane
	 */
	public void doClearAllBreakpoints()
	{
		mBreakpointManager.doClearAllBreakpoints();
	}

	/**
	 * sets whether or not to honor breakpoints and refresh display
	 *
	 * @param honor true if breakpoints are honored
	 */
	public void setHonorBreakpoints(boolean honor)
	{
		mBreakpointManager.setHonorBreakpoints(honor);
		getActiveGutterPanel().repaint();
	}

	/**
	 * Are breakpoints being honored
	 *
	 * @return access var
	 */
	public boolean isHonorBreakpoints()
	{
		return mBreakpointManager.isHonorBreakpoints();
	}

	/**
	 * This is called to force a re-calculation of the width of the gutter panel
	 * based on the maximum line number in the file. This text pane is virtual and thus the current font
	 * is measured to determine the max width.
	 */
	private void recalcRepaintGutters()
	{
		//this is to force the width to be recalculated
		getMainGutterPanel().recalculateWidth();
		if (getSplitGutterPanel() != null)
		{
			getSplitGutterPanel().recalculateWidth();
		}
		this.revalidate();
		this.repaint();
	}

	/**
	 * are there break-points set in this document
	 *
	 * @return boolean true if there are any break-points
	 */
	public boolean hasBreakPoints()
	{
		return (getActiveSpssTextPane() != null) ? getActiveSpssTextPane().hasBreakPoints() : false;
	}

	/**
	 * Does the line at the view position have a break-point
	 *
	 * @param viewPosition int
	 * @return boolean true if the view has break-point enabled
	 */
	public boolean hasBreakPoint(int viewPosition)
	{
		return (getActiveSpssTextPane() != null) ? getActiveSpssTextPane().hasBreakPoint(viewPosition) : false;
	}

	/*----------------------METHODS THAT DEAL WITH CARET ------------------*/

	/**
	 * Returns the current active caret position
	 *
	 * @return int active caret position
	 */
	public int getCaretPosition()
	{
		return getActiveSpssTextPane().getCaretPosition();
	}

	/**
	 * Add a listener to the editor pane -- by default the listener will be added to the active SpssSyntaxTextPane
	 *
	 * @param listener CaretListener
	 */
	public void addEditorCaretListener(CaretListener listener)
	{
		getActiveSpssTextPane().addCaretListener(listener);
	}

	/**
	 * Returns the view of the given line in the active text pane
	 *
	 * @return ViewInterface
	 */
	public ViewInterface getActiveViewFromLine(int line)
	{
		return  getActiveSpssTextPane().getViewFromLine(line);
	}

	/**
	 * Returns the view of the given line in the main text pane
	 * @param line which is needed in order to get the main document syntax block info
	 * @return ViewInterface
	 */
	ViewInterface getMainViewFromLine(int line)
	{
		return  getMainSpssSyntaxTextPane().getViewFromLine(line);
	}

	public ViewInterface getViewFromPos(Point viewPos)
	{
		return getActiveSpssTextPane().getViewFromPos(viewPos);
	}

	/**
	 * Gets the lineNumber from the document position
	 *
	 * @param characterPos docstart position of the text
	 * @return int lineNumber
	 */
	public int getLineNumberFromCharacterPos(int characterPos)
	{
		return getActiveSpssTextPane().getLineNumberFromCharacterPos(characterPos);
	}

	public int getLineNumberFromCaretPos()
	{
		return getLineNumberFromCharacterPos(getCaretPosition());
	}

	/**
	 * Gets rectangle bounding for the view position
	 * @param line
	 * @return Rectangle
	 */
	public Rectangle getLineRectangle(int line)
	{
		return getActiveSpssTextPane().getLineRectangle(line);
	}

	/**
	 * Returns the line number from a view area position within the text pane
	 *
	 * @param yPos int y position of the view
	 * @return int line number from yPos
	 */
	public int getLineNumberFromPos(int yPos)
	{
		return getActiveSpssTextPane().getLineNumberFromPos(new Point(0, yPos));
	}

	/**
	 * Returns the line number for the given area view point
	 *
	 * @param areaPos Point in pixels of the view area within the text pane
	 * @return int line number of the view
	 */
	public int getLineNumberFromPos(Point areaPos)
	{
		return getActiveSpssTextPane().getLineNumberFromPos(areaPos);
	}


	/**
	 * Returns the number of lines in the document
	 *
	 * @return int num lines
	 */
	public int getLineCount()
	{
		return getActiveSpssTextPane().getSyntaxHighlightDocument().getNumLines();

	}

	/**
	 * Gets the syntax highlight document from the ACTIVE spss text pane
	 *
	 * @return SyntaxHighlightDocument document
	 */
	public SyntaxHighlightDocument getSyntaxHighlightDocument()
	{

		return getActiveSpssTextPane().getSyntaxHighlightDocument();
	}


	/**
	 * if there are any collapsed blocks
	 *
	 * @return boolean
	 */
	public boolean hasCollapsedBlocks()
	{
		return (getActiveSpssTextPane() != null) ? getActiveSpssTextPane().hasCollapsedBlocks() : false;
	}

	/**
	 * if there are any more step syntax blocks true else false
	 *
	 * @return boolean
	 */
	public boolean hasNextStepSyntaxBlock()
	{
		return (getActiveSpssTextPane() != null) ? getActiveSpssTextPane().hasNextStepSyntaxBlock() : false;
	}

	/**
	 * Returns true if we are actively in the process of step running
	 *
	 * @return boolean
	 */
	public boolean isInStep()
	{
		return mBreakpointManager.isInStep();
	}

	/**
	 * Is in the middle of a run to a break point or executing step
	 *
	 * @return boolean
	 */
	public boolean isInRunBreakPoint()
	{
		return getActiveSpssTextPane().isInRunBreakPoint();
	}


	/**
	 * Returns true if the user can continue a run to breakpoint or a step.
	 *
	 * @return boolean
	 */
	public boolean canContinue()
	{
		return getActiveSpssTextPane().canContinue();
	}

	/**
	 * Scrolls the syntax pane to the character offset of the
	 * Syntax Editor
	 *
	 * @param blockStartCharacterPos int
	 */
	public void scrollToCharacterOffset(int blockStartCharacterPos)
	{
		// An offset of -1 clears the block selection instead of scrolling.
		if (blockStartCharacterPos != -1)
		{
			scrollSyntaxPaneToLineNum(getLineNumberFromCharacterPos(blockStartCharacterPos));
		}
		else
		{
			getActiveSpssTextPane().setSelectedBlockID(-1);
		}
	}

	/**
	 * Scrolls the navigation pane to display the command block that is at the parameter <br>
	 * 'supersetStartLine' line number.
	 *
	 * @param superSetStartLineNum int
	 */
	public void scrollNavPaneToCommandAtLineNum(final int superSetStartLineNum)
	{
		if (superSetStartLineNum != -1)
		{
			ViewInterface lineView = getMainSpssSyntaxTextPane().getViewFromLine(superSetStartLineNum);
			if (lineView != null)
			{
				//make this the selected block id
				getActiveSpssTextPane().setSelectedBlockID(lineView.getBlockID());
				mNavigationPanel.scrollToCommandAtLineNum(superSetStartLineNum);
				//force highlighting redraw
				getActiveGutterPanel().repaint();
			}
		}
		else
		{
			//turn off the selected block id
			this.clearSelectedBlockID();
		}
	}

	/**
	 * Scrolls the syntax pane to highlight the lineNum specified
	 *
	 * @param lineNum int
	 */
	public void scrollSyntaxPaneToLineNum(final int lineNum)
	{
		if (lineNum != -1)
		{
			// Uses the main pane's view for the line, which can be null for an invalid line, and
			// applies the selection to the active pane.
			ViewInterface lineView = getMainSpssSyntaxTextPane().getViewFromLine(lineNum);
			//make this the selected block id
			getActiveSpssTextPane().setSelectedBlockID(lineView.getBlockID());
			getActiveSpssTextPane().selectLine(lineNum);
			getActiveSpssTextPane().scrollLineToVisible(lineNum);
			getActiveGutterPanel().repaint();
		}
		else
		{
			//turn off the selected block id
			getActiveSpssTextPane().setSelectedBlockID(-1);
		}
	}

	/**
	 * Toggle the collapsed view of a highlighted region
	 *
	 * @param lineNumber       int line num that is top in the segment in the document
	 */
	public void toggleCollapseView(int lineNumber)
	{
		getActiveSpssTextPane().toggleCollapseView(lineNumber);
	}

	/**
	 * gets the selected blockID
	 *
	 * @return double
	 */
	public double getSelectedBlockID()
	{
		return (getActiveSpssTextPane() != null) ? getActiveSpssTextPane().getSelectedBlockID() : -1;
	}

	/**
	 * Clears the selected blockID
	 */
	public void clearSelectedBlockID()
	{
		getActiveSpssTextPane().setSelectedBlockID(-1);
	}

	/**
	 * Gets the start line of the syntax block containing the view row
	 *
	 * @param viewRow int
	 * @return int start line of the block
	 */
	public int getBlockStart(int viewRow)
	{
		return getActiveSpssTextPane().getBlockStart(viewRow);
	}

	/**
	 * Gets the blockID for the specified viewLine in the document
	 *
	 * @param line        to interroogate.
	 * @return double blockID
	 */
	public double getBlockID(int line)
	{
		return getActiveSpssTextPane().getBlockID(line);
	}

	/**
	 * Sets the visibility of the Navigation Pane
	 *
	 * @param show boolean if true the navigation pane is displayed
	 */
	public void setNavigationPaneVisible(boolean show)
	{
		boolean wasDoCommandBlockCalculation = isDoCommandBlockCalculation();
		if (show)
		{
			int dividerLocation = 200;
			// 200 px is used by default. A remembered location is reused only when it is over 25
			// px, so that a collapsed pane does not reopen as a sliver.
			if ((mOldLocation != -1) && (mOldLocation > 25))
			{
				dividerLocation = mOldLocation;
			}
			mNavigationSyntaxSplitter.setDividerLocation(dividerLocation);
			mNavigationSyntaxSplitter.setLastDividerLocation(dividerLocation);
		}
		else
		{//important to get the location before setting the new dl which turns visible off
			// The location has to be read before it is collapsed, or the collapsed location is
			// what gets remembered.
			mOldLocation = mNavigationSyntaxSplitter.getDividerLocation();
			//hide the divider
			mNavigationSyntaxSplitter.setDividerLocation(.00001);
			mNavigationSyntaxSplitter.setLastDividerLocation(0);
		}

		// Toggling the pane can change whether command blocks are computed. A full rehighlight
		// runs only when that setting actually changed.
		if (wasDoCommandBlockCalculation != isDoCommandBlockCalculation())
		{
			getActiveSpssTextPane().doFullHighlightingWithoutAutoComplete();
		}
	}

	/**
	 * Called when parsing has completed so that the navigation panel can be updated
	 */
	public void processParseCompletedNotification()
	{
		SpssSyntaxTextPane spssTextPane =  getMainSpssSyntaxTextPane();
		//only clear the block view info if syntax blocks haven't already been calculated -- ie. setNavigation visible will do it
		if (!spssTextPane.isDoCommandBlockCalculation())
		{
			spssTextPane.clearViewSyntaxBlockInfo();
		}
		mNavigationPanel.populateListBox(getMainSpssSyntaxTextPane());
	}

	/**
	 * Returns an int indicator of what area of the editor has focus
	 *
	 * @return int {@link #TEXT_PANE}  {@link #NAVIGATION_PANE}  {@link #ERROR_TABLE}
	 */
	public int getAreaThatHasFocus()
	{
		int areaWithFocus = UNKNOWN_AREA;
		// Focus inside the navigation list counts as the navigation pane because the list is a
		// JList.
		Component focusComponent = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
		if (focusComponent instanceof SpssSyntaxTextPane)
		{
			areaWithFocus = TEXT_PANE;
		}
		else if (focusComponent instanceof SyntaxCommandsPanel || focusComponent instanceof JList)
		{
			areaWithFocus = NAVIGATION_PANE;
		}
		else if (focusComponent instanceof ErrorInfoTable)
		{
			areaWithFocus = ERROR_TABLE;
		}
		return areaWithFocus;
	}

	/**
	 * This is the processDelete which is managed by actions.  The first responder is
	 * the Syntax Editor -- the Syntax Editor handles the Delete.  If no Syntax Editor Responder
	 * then we check the navigation panel and delete the selected block in the navpanel
	 *
	 * @exception BadLocationException      if the given position does not represent a valid location in the associated document
	 */
	public void processDelete() throws BadLocationException
	{
		int areaWithFocus = getAreaThatHasFocus();
		if (areaWithFocus == TEXT_PANE)
		{
			// Deletes the selected range by replacing it with an empty string; with no selection
			// the length is 0.
			replace("", getSyntaxTextPane().getSelectionStart(), getSyntaxTextPane().getSelectionEnd() - getSyntaxTextPane().getSelectionStart());
		}
		else if (areaWithFocus == NAVIGATION_PANE)
		{
			//delete in navigation pane
			mNavigationPanel.deleteSelectedCommands();
		}
	}


	public String getPostfixSaveText()
	{
		return getBookmarkManager().getPostfixSaveText();
	}

	public boolean isDoCommandBlockCalculation()
	{
		return getActiveSpssTextPane().isDoCommandBlockCalculation();
	}

	public boolean isDoHighlightParsing()
	{
		return getActiveSpssTextPane().isDoHighlightParsing();
	}

	/**
	 * perform auto-indent of the selection based on syntax -- this is the
	 * one referenced by the action
	 */
	 public void autoIndent()
	{
		getActiveSpssTextPane().doAutoIndent();
	}

	/**
	 * perform auto-indent of the selection based on syntax
	 */
	public void doAutoIndent()
	{
		getActiveSpssTextPane().doAutoIndent();
	}

	/**
	 * Do style indent
	 */
	public void doIndent(){
		getActiveSpssTextPane().doIndent();
	}

	/**
	 * Do style outdent
	 */
	public void doOutdent(){
		getActiveSpssTextPane().doOutdent();
	}

	public void processSecondaryParseMsg(MasterParseInfo masterParseInfo)
	{
			getActiveSpssTextPane().processSecondaryParseMsg(masterParseInfo);
	}

	/**
	 * Returns an object which holds the display settings of the editor
	 * @return SyntaxEditorState
	 */
	public SyntaxEditorState getSyntaxState()
	{
		SyntaxEditorState syntaxEditorState = new SyntaxEditorState();
		syntaxEditorState.setDisplayHighlighting(getSyntaxHighlightDocument().isDoHighlight());
		syntaxEditorState.setDisplayValidationColoring(getSyntaxHighlightDocument().isShowErrorHighlighting());
		syntaxEditorState.setCommandsFontState(getSyntaxHighlightDocument().getCommandsFontState());
		syntaxEditorState.setSubCommandsFontState(getSyntaxHighlightDocument().getSubCommandFontState());
		syntaxEditorState.setKeywordsFontState(getSyntaxHighlightDocument().getKeywordFontState());
		syntaxEditorState.setValueFontState(getSyntaxHighlightDocument().getValuesFontState());
		syntaxEditorState.setQuotesFontState(getSyntaxHighlightDocument().getQuotesFontState());
		syntaxEditorState.setCommentsFontState(getSyntaxHighlightDocument().getCommentFontState());
		syntaxEditorState.setErrorWithinCommandsFontState(getSyntaxHighlightDocument().getErrorWithinCommandsFontState());
		syntaxEditorState.setErrorCommandsFontState(getSyntaxHighlightDocument().getErrorCommandsFontState());
		syntaxEditorState.setAutoCompleteActive(getActiveSpssTextPane().isAutoCompleteActive());
		syntaxEditorState.setDisplayCommandSpans(getActiveGutterPanel().isShowCommandSpans());
		syntaxEditorState.setDisplayLineNums(getActiveGutterPanel().isShowLineNums());
		syntaxEditorState.setIndentSize(getActiveSpssTextPane().getIndentSize());

		return syntaxEditorState;
	}

	/**
	 * This will set all the display settings for the state and refresh the highlighting
	 *
	 * @param syntaxPanelState to use
	 */
	public void setState(SyntaxEditorState syntaxPanelState)
	{
		setNavigationPaneVisible(syntaxPanelState.isDisplayNavigationPane());
		if (syntaxPanelState.isDisplayHighlightingChanged())
		{
			getSyntaxHighlightDocument().setShowHighlighting(syntaxPanelState.isDisplayHighlighting());
		}
		if (syntaxPanelState.isDisplayValidationColoringChanged())
		{
			getSyntaxHighlightDocument().setShowErrors(syntaxPanelState.isDisplayValidationColoring());
		}
		getSyntaxHighlightDocument().setCommandsFontState(syntaxPanelState.getCommandsFontState());
		getSyntaxHighlightDocument().setSubCommandsFontState(syntaxPanelState.getSubCommandsFontState());
		getSyntaxHighlightDocument().setKeywordFontState(syntaxPanelState.getKeywordsFontState());
		getSyntaxHighlightDocument().setValuesFontState(syntaxPanelState.getValueFontState());
		getSyntaxHighlightDocument().setCommentFontState(syntaxPanelState.getCommentsFontState());
		getSyntaxHighlightDocument().setQuoteFontState(syntaxPanelState.getQuotesFontState());
		getSyntaxHighlightDocument().setErrorCommandsFontState(syntaxPanelState.getErrorCommandsFontState());
		getSyntaxHighlightDocument().setErrorWithinCommandsFontState(syntaxPanelState.getErrorWithinCommandsFontState());

		getActiveSpssTextPane().setAutoCompleteActive(syntaxPanelState.isAutoCompleteActive());
		getActiveGutterPanel().setShowCommandSpans(syntaxPanelState.isDisplayCommandSpans());
		getActiveGutterPanel().setShowLineNums(syntaxPanelState.isDisplayLineNums());

		//set bidi and push change to the document
		boolean isBidi = SpssSyntaxTextPane.isBidiEnabled();
		SpssSyntaxTextPane.setBidiEnabled(false);
		getActiveSpssTextPane().doFullHighlightingWithoutAutoComplete();
		SpssSyntaxTextPane.setBidiEnabled(isBidi);
		getActiveSpssTextPane().setIndentSize(syntaxPanelState.getIndentSize());
		setAutoOpenErrorWhenError(syntaxPanelState.isAutoDisplayErrorPane());
	}

	/**
	 * Moves the split window divider to its start location
	 */
	public void positionSyntaxSplitWindowAtStart()
	{
		// 1000 px is larger than the usual height, so the divider is pushed down and the split
		// pane starts collapsed.
		mSyntaxSplitter.setDividerLocation(1000);
	}

	/**
	 * Moves the error pane divider to its start location
	 */
	public void positionErrorPaneAtStart()
	{
		if (mSyntaxTextPaneAndErrorPaneSplitter != null)
		{
			// As with the split, a large pixel location starts the error pane collapsed at the
			// bottom.
			mSyntaxTextPaneAndErrorPaneSplitter.setDividerLocation(1000);
		}
	}

	/**
	 * Show or hide the Error Pane based on the boolean parameter
	 *
	 * @param showErrorPane if true the ErrorPane will be shown
	 */
	public void showErrorPane(boolean showErrorPane)
	{
		if (mSyntaxTextPaneAndErrorPaneSplitter != null)
		{
			// pixel divider locations are converted to a proportion of this height
			int maxAllowed = mSyntaxTextPaneAndErrorPaneSplitter.getParent().getHeight() - 9;
			if (showErrorPane)
			{
				mSyntaxTextPaneAndErrorPaneSplitter.setDividerLocation(
						(mLastErrorDividerLocation <= 1.0) ? mLastErrorDividerLocation : mLastErrorDividerLocation / maxAllowed);
			}
			else
			{
				// The hidden state keeps the last pixel location, so the next show rescales it
				// against the parent height at that time.
				mLastErrorDividerLocation = mSyntaxTextPaneAndErrorPaneSplitter.getDividerLocation();
				mSyntaxTextPaneAndErrorPaneSplitter.setDividerLocation(mSyntaxTextPaneAndErrorPaneSplitter.getMaximumDividerLocation());
			}
		}
	}

	/**
	 * Shows the Syntax Split window based on showSplit if var is true then
	 * show the split else, hide
	 *
	 * @param showSplit true if the split is visible
	 */
	public void showSplitPane(boolean showSplit)
	{
		// Does nothing until the splitter is in a parent, because the parent's height is needed
		// for the conversion.
		if ((mSyntaxSplitter != null) && (mSyntaxSplitter.getParent() != null))
		{
			// pixel divider locations are converted to a proportion of this height
			int maxAllowed = mSyntaxSplitter.getParent().getHeight() - 9;
			if (showSplit)
			{
				mSyntaxSplitter.setDividerLocation((mLastSplitDividerLocation <= 1.0) ?
																  mLastSplitDividerLocation : mLastSplitDividerLocation / maxAllowed);
			}
			else
			{
				// Same rule as the error pane: a pixel location is saved and converted to a
				// proportion when shown again.
				mLastSplitDividerLocation = mSyntaxSplitter.getDividerLocation();
				mSyntaxSplitter.setDividerLocation(mSyntaxSplitter.getMaximumDividerLocation());
			}
		}
	}

	/**
	 * If there is a selection in the table then the edittor is scrolled to to that line
	 * note: this method is called from a preference so that the selection is performed once
	 * the errors are loaded and not per error
	 */
	public void doSelectionInErrorPane()
	{
		mErrorInfoTable.doSelectionInTable();
	}

	/**
	 * The value is read to indicate if we should auto open the error pane when errors are added.
	 *
	 * @param val boolean
	 */
	public void setAutoOpenErrorWhenError(boolean val)
	{
		mAutoOpenErrorPaneWhenError = val;
	}

	/**
	 * Adds navigation pane to it
	 */
	public void addNavigationPane()
	{
		if (mNavigationSyntaxSplitter == null)
		{
			mNavigationSyntaxSplitter = createNavigationSyntaxSpitterPanel();
		}

		mNavigationSyntaxSplitter.setLeftComponent(mNavigationScrollPane);
		mNavigationSyntaxSplitter.setDividerSize(mDividerSize);
	}

	/**
	 * Removes the nav pane by removing the left component of the split pane
	 */
	public void removeNavigationPane()
	{
		mNavigationSyntaxSplitter.remove(mNavigationScrollPane);
		mNavigationSyntaxSplitter.setDividerSize(0);
	}

	/**
	 * Make this pane visible
	 */
	public void addSyntaxSplit()
	{
		addSyntaxSplit(mMainTextGutterPane);
		mMainTextGutterPane.addFocusBorder();
	}

	public void addSyntaxSplit(TextGutterContainer sourcePane)
	{
		if (mSplitTextGutterPane == null)
		{
			mSplitTextGutterPane = createSplitTextGutterPane(sourcePane);
		}

		if (mSyntaxSplitter == null)
		{
			mSyntaxSplitter = new JSplitPane(JSplitPane.VERTICAL_SPLIT, mMainTextGutterPane, mSplitTextGutterPane);
		}

		// The 30 px minimum height stops the divider from fully hiding the split editor once it is
		// added.
		mSplitTextGutterPane.setMinimumSize(new Dimension(200, 30));
		mSyntaxSplitter.setRightComponent(mSplitTextGutterPane);
		mSyntaxSplitter.setDividerSize(mDividerSize);
		// Adds another listener on every call, so repeated adds stack several removal handlers on
		// the divider.
		removeSyntaxSplitterOnDoubleClick();

		//show the split pane once then let the user  control it from here on out
		if (isFirstSplitWindow)
		{
			showSplitPane(true);
			isFirstSplitWindow = false;
		}
		mMainTextGutterPane.addFocusBorder();
	}

	private void removeSyntaxSplitterOnDoubleClick()
	{
		// wire in mouse listener logic so that when the user double-clicks on the internal divider of the splitpane, the split window is removed
		((BasicSplitPaneUI) mSyntaxSplitter.getUI()).getDivider().addMouseListener(new MouseAdapter()
		{

			public void mouseClicked(MouseEvent e)
			{
				if (e.getClickCount() >= 2)
				{
					removeSyntaxSplit();
					if (mCallback != null)
					{
						mCallback.processNotification(SyntaxCallback.SPLIT_WINDOW_REMOVED, null);
					}
				}
			}
		});
	}

	public void removeSyntaxSplit()
	{
		// The split container is kept in memory, so a later add reuses the same editor and its
		// state.
		mSyntaxSplitter.remove(mSplitTextGutterPane);
		mSyntaxSplitter.setDividerSize(0);
		mMainTextGutterPane.removeFocusBorder();
	}

	/**
	 * Process editing actions such as trimming and join lines and others as needed
	 *
	 * @param editOption SyntaxEditChoice
	 */
	public void processSyntaxEditAction(SyntaxEditOption editOption)
	{
		SpssSyntaxTextPane activeSpssPane = getActiveSpssTextPane();
		if (editOption == SyntaxEditOption.JOIN_LINES)
		{
			activeSpssPane.doJoin();
		}
		else if (editOption == SyntaxEditOption.DUPLICATE_LINES)
		{
			activeSpssPane.doDuplicate();
		}
		else if (editOption == SyntaxEditOption.DELETE_LINES)
		{
			activeSpssPane.doDeleteSelectedLines();
		}
		else if (editOption == SyntaxEditOption.REMOVE_EMPTY_LINES)
		{
			activeSpssPane.doLineCleanup(SpssSyntaxTextPane.LineCleanupType.REMOVE_EMPTY_LINES);
		}
		else if (editOption == SyntaxEditOption.TOGGLE_COLUMN_EDITING)
		{
			activeSpssPane.doToggleColumnEditing();
		}
		else if (editOption == SyntaxEditOption.EXIT_COLUMN_EDITING)
		{
			activeSpssPane.doClearAllColumnEditing();
		}
		else if (editOption == SyntaxEditOption.MOVE_LINES_UP)
		{
			activeSpssPane.doMoveSelectedLines(true /*moveUp*/);
		}
		else if (editOption == SyntaxEditOption.MOVE_LINES_DOWN)
		{
			activeSpssPane.doMoveSelectedLines(false /*moveUp*/);
		}
		else if (editOption == SyntaxEditOption.TRIM_LEADING)
		{
			activeSpssPane.doLineCleanup(SpssSyntaxTextPane.LineCleanupType.TRIM_LEADING);
		}
		else if (editOption == SyntaxEditOption.TRIM_TRAILING)
		{
			activeSpssPane.doLineCleanup(SpssSyntaxTextPane.LineCleanupType.TRIM_TRAILING);
		}
		else if (editOption == SyntaxEditOption.TRIM_BOTH)
		{
			activeSpssPane.doLineCleanup(SpssSyntaxTextPane.LineCleanupType.TRIM_LEADING_TRAILING);
		}

	}

	/**
	 * Adds an error panel to display errors
	 */
	public void addErrorPane()
	{
		//since this may be recreated we always need to reset
		if (mSyntaxTextPaneAndErrorPaneSplitter == null)
		{
			mErrorInfoTable = new SyntaxErrorTable();
			mErrorScrollPane = new JScrollPane(mErrorInfoTable);
			mErrorScrollPane.setMinimumSize(new Dimension(0, 0));
			mSyntaxTextPaneAndErrorPaneSplitter = new JSplitPane(JSplitPane.VERTICAL_SPLIT, mSyntaxSplitter, mErrorScrollPane);
			//TODO: Fix Divider
			mSyntaxTextPaneAndErrorPaneSplitter.setResizeWeight(1.0);

			// wire in mouse listener logic so that when the user double-clicks on the internal divider of the splitpane, the errorspane is toggled on/off
			((BasicSplitPaneUI) mSyntaxTextPaneAndErrorPaneSplitter.getUI()).getDivider().addMouseListener(new MouseAdapter()
			{

				public void mouseClicked(MouseEvent e)
				{
					// Only a left double click toggles the error pane. The navigation and split
					// dividers accept any button and two or more clicks.
					if ((e.getButton() == MouseEvent.BUTTON1) && (e.getClickCount() == 2))
					{
						SyntaxMasterPanel.this.toggleErrorPane();
					}
				}
			});
		}

		//always reset this
		mSyntaxTextPaneAndErrorPaneSplitter.setRightComponent(mErrorScrollPane);
		mSyntaxTextPaneAndErrorPaneSplitter.setDividerSize(mDividerSize);

	}

	/**
	 * Removes the error pane from the panel
	 */
	public void removeErrorPane()
	{
		mSyntaxTextPaneAndErrorPaneSplitter.remove(mErrorScrollPane);
		mSyntaxTextPaneAndErrorPaneSplitter.setDividerSize(0);
	}

	/*------------------------ P R I V A T E------------------------------*/


	/**
	 * Creates the split window container if it does not exist yet
	 *
	 * @param sourceContainer source container that shares the common HighlightDocument
	 */
	private TextGutterContainer createSplitTextGutterPane(TextGutterContainer sourceContainer)
	{
		if (mSplitTextGutterPane == null)
		{
			SyntaxHighlightDocument doc = sourceContainer.getSpssSyntaxTextPane().getSyntaxHighlightDocument();
			// The split pane shares the main pane's document, so edits show in both. It is given
			// no command list of its own.
			mSplitTextGutterPane = new TextGutterContainer(doc, null);
			//set these so the divider moves
			mSplitTextGutterPane.setPreferredSize(new Dimension(0, 0));
			mSplitTextGutterPane.getSpssSyntaxTextPane().setPreferredSize(new Dimension(0, 0));
			mSplitTextGutterPane.getGutterPanel().setPreferredSize(new Dimension(0, 0));
			//set these so the divider moves
			mSplitTextGutterPane.setMinimumSize(new Dimension(0, 0));
			mSplitTextGutterPane.getSyntaxScrollPane().setMinimumSize(new Dimension(0, 0));
			mSplitTextGutterPane.getSpssSyntaxTextPane().setMinimumSize(new Dimension(0, 0));

		}
		return mSplitTextGutterPane;
	}

	/**
	 * Called from a double click on the divider to toggle between the errorspane being visible and hidden
	 */
	private void toggleErrorPane()
	{
		showErrorPane(!isErrorPaneShowing());

	}

	/**
	 * Called from a double click on the divider to toggle the navigation pane
	 */
	private void toggleNavigationPane()
	{
		setNavigationPaneVisible(!isNavPaneShowing());
	}

	public void setFocusInNavigationPane()
	{
		setNavigationPaneVisible(true);//else movement is not possible via keys
		mNavigationPanel.takeFocus();
	}

	public void setDoBookmarkUI(boolean doBookmarkUI)
	{
		mBookmarkManager.setDoBookmarkUI(doBookmarkUI);
	}

	public boolean isDoBookmarkUI()
	{
		return mBookmarkManager.isDoBookmarkUI();
	}

	public void setDoRunUI(boolean doRunUI)
	{
		mDoRunUI = doRunUI;
	}

	public boolean isDoRunUI()
	{
		return mDoRunUI;
	}

	public void setBasicEditorMode()
	{
		SyntaxEditorState editorState = getSyntaxState();
		editorState.setAutoCompleteActive(false);
		editorState.setAutoDisplayErrorPane(false);
		editorState.setDisplayCommandSpans(false);
		editorState.setDisplayHighlighting(false);
		editorState.setDisplayLineNums(false);
		editorState.setDisplayNavigationPane(false);
		editorState.setDisplayValidationColoring(false);
		// Turns off the display features and keeps the current fonts.
		editorState.setDisplayNavigationPane(false);
		setState(editorState);
	}

	public boolean isLeftToRightLocale()
	{
		return mLeftToRightLocale;
	}


	SyntaxCallback getCallback()
	{
		return mCallback;
	}

	public void updateAfterIgnoreDocUdates()
	{
		getActiveSpssTextPane().processNewCaretPos();
	}

	public RunInfo processRunSyntax(SyntaxEditorEnums.SyntaxSegment selectedSegment)
	{
		return getBreakpointManager().processRunSyntax(selectedSegment);
	}

	public void selectSegment(SyntaxEditorEnums.SyntaxSegment selectedSegment)
	{
		getActiveSpssTextPane().selectSegment(selectedSegment);
	}

	/**
	 * Returns true if there are more errors ahead of the caret
	 * @return boolean
	 */
	public boolean hasNextError()
	{
		return getActiveSpssTextPane().hasNextError();
	}

	/**
	 * Scroll to the next error bar the location before the caret
	 */
	public void gotoNextError()
	{
		getActiveSpssTextPane().gotoNextError();
	}

	/**
	 * Returns true if there are more errors before the caret
	 * @return boolean
	 */
	public boolean hasPreviousError()
	{
		return getActiveSpssTextPane().hasPreviousError();
	}

	/**
	 * Scroll to the error that is before the location of the caret
	 */
	public void gotoPreviousError() {
		getActiveSpssTextPane().gotoPreviousError();
	}

	/**
	 * Returns true if if text is selected
	 * @return boolean
	 */
	public boolean hasSelection() {
		return getActiveSpssTextPane().hasSelection();
	}

	/**
	 * Gets the complete text of a syntax segment text
	 * @param syntaxSegment Selected Segment
	 * @return String the selected text
	 */
	public String getTextForSegment(SyntaxEditorEnums.SyntaxSegment syntaxSegment) {
		return getActiveSpssTextPane().getTextForSegment(syntaxSegment);
	}

	/**
	 * Get the start line doc offset for the specified line
	 * @param line <code>int</code> line whose
	 * @return <code>int</code> offset of the first character in the line
	 */
	public int getLineStartDocOffset(int line) {
		return getActiveSpssTextPane().getLineStartDocOffset(line);
	}

	public boolean isStartLevel(int lineNum) {
		return getMainSpssSyntaxTextPane().isStartLevel(lineNum);
	}


	public SyntaxCommandMaster getSyntaxCommandMaster()
	{
		return getSyntaxHighlightDocument().getSyntaxCommandMaster();
	}

	public FontState getCommandsFontState()
	{
		return getSyntaxHighlightDocument().getCommandsFontState();
	}

	public FontState getSubCommandFontState()
	{
		return getSyntaxHighlightDocument().getSubCommandFontState();
	}

	public FontState getKeywordFontState()
	{
		return getSyntaxHighlightDocument().getKeywordFontState();
	}

	public FontState getValuesFontState()
	{
		return getSyntaxHighlightDocument().getValuesFontState();
	}

	public void setDoOnlyBaseDocProcessing(boolean doOnlyBaseDoc)
	{
		getSyntaxHighlightDocument().setDoOnlyBaseDocProcessing(doOnlyBaseDoc);
	}

	public boolean isDoOnlyBaseDocProcessing()
	{
		// During a file open, base-document-only processing is reported even if the document flag
		// is off.
		return (mInProcessOpenDoc) ? true : getSyntaxHighlightDocument().isDoOnlyBaseDocProcessing();
	}

	public boolean isInProcessOpenDoc()
	{
		return mInProcessOpenDoc;
	}

	public void setIsInProcessOpenDoc(boolean inProcessOpenDoc)
	{
		mInProcessOpenDoc = inProcessOpenDoc;
		if (!inProcessOpenDoc)
		{
			//set bidi to be false and notify (we don't want it done while processing undo related actions)
			boolean isBidi = SpssSyntaxTextPane.isBidiEnabled();
			// Bidi is switched off for the full rehighlight and then restored to its earlier
			// value.
			SpssSyntaxTextPane.setBidiEnabled(false);
			doFullHighlighting();
			SpssSyntaxTextPane.setBidiEnabled(isBidi);
		}
	}

	public int convertToLineOffset(int eventStart, int i)
	{
		return getSyntaxHighlightDocument().convertToLineOffset(eventStart, i);
	}

	void clearLineSecondaryErrors(int lineNum, boolean notify)
	{
		getMainSpssSyntaxTextPane().clearLineSecondaryErrors(lineNum);
		if (mCallback != null && notify)
		{
			mCallback.processNotification(SyntaxCallback.ERROR_HIGHLIGHT_CHANGE, null);
		}
	}

	void addLineErrors(int lineNum, LineErrorInfo lineErrorInfo, boolean notify)
	{
		getMainSpssSyntaxTextPane().addErrors(lineNum, lineErrorInfo);
		if (mCallback != null && notify)
		{
			mCallback.processNotification(SyntaxCallback.ERROR_HIGHLIGHT_CHANGE, null);
		}
	}

	void setLineErrorInfo(int lineNum, LineErrorInfo lineErrorInfo, boolean notify)
	{
		getMainSpssSyntaxTextPane().setLineErrorInfo(lineNum, lineErrorInfo);
		if (mCallback != null && notify)
		{
			mCallback.processNotification(SyntaxCallback.ERROR_HIGHLIGHT_CHANGE, null);
		}
	}

	void notifyCallbackErrorHighlightChange()
	{
		if (mCallback != null)
		{
			mCallback.processNotification(SyntaxCallback.ERROR_HIGHLIGHT_CHANGE, null);
		}
	}

	void clearLineErrors(int lineNum, boolean notify)
	{
		getMainSpssSyntaxTextPane().clearLineErrors(lineNum);
		if (mCallback != null && notify)
		{
			mCallback.processNotification(SyntaxCallback.ERROR_HIGHLIGHT_CHANGE, null);
		}
	}

	void setLineType(int lineNum, SyntaxHighlightDocument.LINE_TYPE lineType)
	{
		getMainSpssSyntaxTextPane().setLineType(lineNum, lineType);
	}

	SyntaxHighlightDocument.LINE_TYPE getLineType(int lineNum)
	{
		return getMainSpssSyntaxTextPane().getLineType(lineNum);
	}

	void setLineLevel(int lineNum, int lineLevel)
	{
		getMainSpssSyntaxTextPane().setLineLevel(lineNum, lineLevel);
	}

	int getLineLevel(int lineNum)
	{
		return getMainSpssSyntaxTextPane().getLineLevel(lineNum);
	}

	void setLineStartLevel(int lineNum, boolean isStartLevel)
	{
		getMainSpssSyntaxTextPane().setLineStartLevel(lineNum, isStartLevel);
	}

	public void setLineCommandParseInfo(int lineNum, CommandParseInfo info)
	{
		getMainSpssSyntaxTextPane().setLineCommandParseInfo(lineNum, info);
	}

	public TextGutterContainer getOtherTextGutterContainer(TextGutterContainer textGutterContainer)
	{
		// For any container other than the split one, this returns the split container, which can
		// be null.
		return (textGutterContainer == mSplitTextGutterPane)? mMainTextGutterPane : mSplitTextGutterPane;
	}

	public void addCopyMenuItem(String menuLabel)
	{
		getErrorInfoTable().addCopyMenuItem(menuLabel);
	}

	public void addClearMenuItem(String menuLabel)
	{
		getErrorInfoTable().addClearMenuItem(menuLabel);
	}

	/***************** I N N E R   C L A S S E S ********************************/
	class MyDocumentListener implements DocumentListener
	{
		public void insertUpdate(DocumentEvent editEvent)
		{
			processDocumentChange(editEvent);
		}

		public void removeUpdate(DocumentEvent editEvent)
		{
			processDocumentChange(editEvent);
		}

		public void changedUpdate(DocumentEvent editEvent)
		{
			processDocumentChange(editEvent);
		}
	}

	/*-----------------------------*/
	BookmarkManager getBookmarkManager()
	{
		return mBookmarkManager;
	}

	BreakpointManager getBreakpointManager()
	{
		return mBreakpointManager;
	}

	public void testForBigFile(String text)
	{
		// Text longer than 250,000 characters switches on large-file mode.
		if (text.length() > 250000)
		{
			mIsBigFile = true;
		}
	}

	public boolean isBigFile() {
		return mIsBigFile;
	}

	public MyDropManager getDropManager()
	{
		return mDropManager;
	}

	/**
	 * Error table which moves the caret of the active editor to the line of the selected error
	 */
	class SyntaxErrorTable extends ErrorInfoTable
	{
		/*---------------------------V A L U E  C H A N G E D --------------*/
		public void valueChanged(ListSelectionEvent e)
		{
			super.valueChanged(e);
			// Acts only on the final selection event, so the caret does not jump while a selection
			// is still being dragged.
			if (!e.getValueIsAdjusting())
			{
				int selRow = getSelectedRow();
				if (selRow > -1)
				{
					// Column 0 holds a 1-based line number as text. Line 5 becomes document line
					// 4, offset 0. Rows whose text is not a number, or is below 1, are ignored.
					String line = (String) getModel().getValueAt(selRow, 0);
					int lineNum = 0;
					try
					{
						lineNum = Integer.parseInt(line);
						if (lineNum >= 1)
						{
							// Converts the 1-based line to a 0-based document offset before moving
							// the caret.
							int newDocOffset = getActiveSpssTextPane().getSyntaxHighlightDocument().convertToDocOffset(lineNum - 1, 0);
							getActiveSpssTextPane().setCaretPosition(newDocOffset);
							getActiveSpssTextPane().requestFocusInWindow();
						}
					}
					catch (NumberFormatException e1)
					{
					}
				}
			}
		}

		public SyntaxErrorTable()
		{
			super();
		}

		protected void processKeyEvent(KeyEvent e)
		{
			if (e.getID() == KeyEvent.KEY_PRESSED)
			{
				// Ctrl+E (or Meta+E on the Mac) without Alt returns focus to the active editor.
				// Other keys are consumed without default table handling, because super is not
				// called.
				if (((e.isControlDown() || e.isMetaDown()) && !e.isAltDown()))
				{
					switch (e.getKeyCode())
					{
						case KeyEvent.VK_E:
							getActiveSpssTextPane().requestFocusInWindow();
							break;
					}
				}
			}
		}
	}

	/**
	 * Holds a syntax text pane together with its gutter panel
	 */
	private class TextGutterContainer extends JPanel
	{
		private JScrollPane mSyntaxScrollPane;
		JScrollPane mGutterScrollPane;
		private SpssSyntaxTextPane mSyntaxTextPane;
		private GutterPanel mGutterPanel;
		private ComponentFocusFramer mFocusFramer;
		private boolean mIsActive;

		//todo: allow option for the locale to be set in this class which is aware of l-to-r and sets the
		//todo: whole syntax analyzer up to be aware of l-to-r sides

		/**
		 * Constructor
		 *
		 * @param document                 HighlightDocument doc
		 * @param commands                 ArrayList of syntax commands
		 */
		private TextGutterContainer(SyntaxHighlightDocument document, ArrayList<SyntaxCommand> commands)
		{
			super();
			mSyntaxTextPane = new SpssSyntaxTextPane(SyntaxMasterPanel.this, document, commands);
			mGutterPanel = new GutterPanel(mSyntaxTextPane);
			mSyntaxScrollPane = new JScrollPane(mSyntaxTextPane);
			// The horizontal bar appears only when lines are wider than the view.
			mSyntaxScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			//set the scroll increment and then when the scroll bar is shown it uses the increment 
			mSyntaxScrollPane.getVerticalScrollBar().setUnitIncrement(25);
			mGutterScrollPane = new JScrollPane(mGutterPanel);
			//the horizontal bar policy is changed dynamically to match the syntax pane
			mGutterScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
			mGutterScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
			//set an invisible scrollbar on the gutterscrollpane so it sizes to the horizontal scroll bar of the editor pane
			mGutterScrollPane.setHorizontalScrollBar(new HiddenScrollBar(mSyntaxScrollPane.getHorizontalScrollBar().getHeight(), new Color(225, 225, 225)));
			addListeners();

			mFocusFramer = createComponentFocusFramer();
			Color framingColor = getFocusBorderColor();
			mFocusFramer.setFramingColor(framingColor);
			syncGutterSyntaxScrolling(mGutterScrollPane, mSyntaxScrollPane);
 
			setLayout(new BorderLayout());
			add(mGutterScrollPane, BorderLayout.WEST);
			add(mSyntaxScrollPane, BorderLayout.CENTER);
		}

		private ComponentFocusFramer createComponentFocusFramer()
		{
			return new ComponentFocusFramer(-1, this, UIManager.getColor("border.color.focus"), 2);

		}
		public Color getFocusBorderColor()
		{
			// Falls back to the fixed light blue when the look and feel defines no focus border
			// color.
			return (UIManager.getColor("border.color.focus") == null)? FOCUS_BORDER_COLOR :  UIManager.getColor("border.color.focus");
		}

		public Color convertIfColorEqualsBackground(Color convBackgroundColor, Color colorToConv)
		{

			Color altColor = colorToConv;
			// Keeps a color from vanishing against a background of the same color: black becomes
			// white, and anything else is darkened twice.
			if (colorToConv.equals(convBackgroundColor))
			{
				if (colorToConv.equals(Color.black))
				{
					altColor = Color.white;
				}
				else
				{
					altColor = colorToConv.darker().darker();
				}
			}
			return altColor;
		}

		/**
		 * Add necessary listeners to the editor
		 */
		private void addListeners()
		{
			mSyntaxTextPane.addFocusListener(new FocusAdapter()
							   {
								   /**
									* Invoked when a component gains the keyboard focus.
									*/
								   public void focusGained(FocusEvent e)
								   {
									   super.focusGained(e);
									   TextGutterContainer.this.setActive(true);
									   // When a container gains focus it marks itself active and
									   // the other one inactive, so only one focus frame is shown.
									   TextGutterContainer otherTextGutterContainer = getOtherTextGutterContainer(TextGutterContainer.this);
									   if (otherTextGutterContainer != null)
									   {
										   if (mCallback != null)
										   {
											   //this forces the UI on the container that just got focus to be set to active--
											   //while you might expect this to already be done  -- there are some times
											   //such as in the dialogs that our code moves focus to the editor
											   //without going through the normal path of clicking in the pane
											   //clicking in the text pane doesn't cause the renderer to be installed
											   //so by this call we guarantee that the active editor is in the proper state
											   mCallback.processNotification(SyntaxCallback.ACTIVE_PANEL_CHANGE, null);
										   }
										   otherTextGutterContainer.setActive(false);
									   }
								   }

								   /**
									* Invoked when a component loses the keyboard focus.
									*/
								   public void focusLost(FocusEvent e)
								   {
									   super.focusLost(e);
								   }
							   }
							  );

			//this listener is necessary to ensure that the gutter panel height the size of the text editor
			//we listen for this on the text pane when it resizes then we set the prefered size of the text panel
			mSyntaxTextPane.addComponentListener(new ComponentAdapter()
									{
										public void componentResized(ComponentEvent e)
										{
											// Keeps the gutter exactly as tall as the text pane so
											// that both viewports scroll over the same height.
											TextGutterContainer.this.mGutterPanel.setPreferredSize(new Dimension(TextGutterContainer.this.mGutterPanel.getWidth(), TextGutterContainer.this.mSyntaxTextPane.getHeight()));
											boolean isHorizVisible = isHorizScrollbarVisible();
											// The gutter's horizontal bar is shown only while the
											// editor's is, which keeps the two viewports aligned
											// vertically.
											TextGutterContainer.this.mGutterScrollPane.setHorizontalScrollBarPolicy(isHorizVisible ? ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS : ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
										}
									}
									);

			mSyntaxTextPane.addPropertyChangeListener(new PropertyChangeListener()
										{
											public void propertyChange(PropertyChangeEvent evt)
											{
												// When the pane's document is replaced, the shared
												// listener moves from the old document to the new
												// one, so change notifications keep coming from the
												// current document.
												if (evt.getPropertyName().equalsIgnoreCase("document"))
												{
													if ((evt.getOldValue() != null) && (evt.getOldValue() instanceof SyntaxHighlightDocument))
													{
														((SyntaxHighlightDocument) evt.getOldValue()).removeDocumentListener(mMyDocumentListener);
													}
													if ((evt.getNewValue() != null) && (evt.getNewValue() instanceof SyntaxHighlightDocument))
													{
														((SyntaxHighlightDocument) evt.getNewValue()).addDocumentListener(mMyDocumentListener);
													}
												}
											}
										}
										);

			//repaint the gutters when then scrollbar position changes -- we get this notification here
			//when you click on the scrollbar while pressing and holding the mouse it doesn't generate the
			//mouse event on the scrollbar -- this is used to fire an the repaint when scrolling
			//using the scrollbar (instead of the roller ball)
			mSyntaxScrollPane.getVerticalScrollBar().addAdjustmentListener(new AdjustmentListener()
			{
				public void adjustmentValueChanged(AdjustmentEvent e)
				{
					// Any vertical scroll closes the autocomplete popup and repaints the gutter
					// and the container.
					mSyntaxTextPane.hideAutoCompletePopup();
					mGutterPanel.repaint();
					TextGutterContainer.this.repaint(); //repaint the whole thing -- weird artifacts remain if you don't repaint the entire container
				}
			});

			mGutterPanel.initListeners();
			mSyntaxTextPane.addListeners();

		}

		/**
		 * Sync the gutters scrollpane to the syntax scrollpane
		 *
		 * @param gutterScrollPane the gutter scroll pane
		 * @param syntaxScrollPane the syntax scroll pane
		 */
		private void syncGutterSyntaxScrolling(final JScrollPane gutterScrollPane, final JScrollPane syntaxScrollPane)
		{
			//listen to the vertical adjustments to keep the gutter jscroll pane scrolling with the syntax pane
			syntaxScrollPane.getVerticalScrollBar().addAdjustmentListener(new AdjustmentListener()
			{
				public void adjustmentValueChanged(AdjustmentEvent e)
				{
					//adjust the gutter scrollbar visibility to match the horizontal scrollbar of the syntax pane
					boolean isHorizVisible = isHorizScrollbarVisible();
					// The scrollbar policy is reset only when it differs, to avoid layout churn on
					// every scroll step.
					if (isHorizVisible && (TextGutterContainer.this.mGutterScrollPane.getHorizontalScrollBarPolicy() != ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS) ||
							!isHorizVisible && (TextGutterContainer.this.mGutterScrollPane.getHorizontalScrollBarPolicy() != ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER))
					{
						TextGutterContainer.this.mGutterScrollPane.setHorizontalScrollBarPolicy((isHorizVisible) ? ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS : ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
					}

					//this is our Y location in the syntaxScrollPane -- we will move the gutterscrollpane to highlight the same Y location as the syntaxpanel in the syntaxscrollpale
					int viewportY = (int) syntaxScrollPane.getViewport().getViewPosition().getY();
					Point newPosition = gutterScrollPane.getViewport().getViewPosition();
					//we only need to move the y position and y will be driven by the syntaxscrollpane
					newPosition = new Point((int) newPosition.getX(), viewportY);
					gutterScrollPane.getViewport().setViewPosition(newPosition);
					mGutterPanel.revalidate();
					mGutterPanel.repaint();
				}
			});

		}

		public void processDocumentChange(DocumentEvent documentEvent)
		{

		}

		public JScrollPane getSyntaxScrollPane()
		{
			return mSyntaxScrollPane;
		}

		public SpssSyntaxTextPane getSpssSyntaxTextPane()
		{
			return mSyntaxTextPane;
		}

		public GutterPanel getGutterPanel()
		{
			return mGutterPanel;
		}

		public boolean isActive()
		{
			return mIsActive;
		}

		public void setActive(boolean isActive)
		{
			if (isActive)
			{
				mFocusFramer.doFraming();
			}
			else
			{
				mFocusFramer.removeFraming();
			}
			this.mIsActive = isActive;
		}

		/**
		 * Removes the frame border on the focus component -- so this doesn't trigger
		 * another restart of the border timer we call stop
		 */
		public void removeFocusBorder()
		{
			mFocusFramer.stopFraming();
		}

		/**
		 * Restart the focus border timer - only works if the border has already been removed and stopped
		 */
		public void addFocusBorder()
		{
			mFocusFramer.restartFraming();
		}

		private boolean isHorizScrollbarVisible()
		{
			JViewport viewport = mSyntaxScrollPane.getViewport();
			// The horizontal bar counts as visible when the view is wider than the viewport.
			// Example: a 900 px view in an 800 px viewport.
			return (viewport.getView().getWidth() - viewport.getWidth() > 0);
		}

		private int getScrollBarOffset()
		{
			int horizHeight = mSyntaxScrollPane.getHorizontalScrollBar().getHeight();
			int scrollbarOffset = 0;

			JViewport viewport = mSyntaxScrollPane.getViewport();
			// This is the distance from the bottom of the viewport to the bottom of the view. It
			// is kept only while the horizontal bar is visible and the distance is within that
			// bar's height; otherwise it is 0.
			scrollbarOffset = viewport.getView().getHeight() - (viewport.getHeight() + viewport.getViewPosition().y);
			scrollbarOffset = ((isHorizScrollbarVisible()) && (scrollbarOffset <= horizHeight)) ? scrollbarOffset : 0;
			return scrollbarOffset;
		}

	}

	/**
	 * for some reason offsets get skewed when the scroll bar isn't visible and it toggles on set up this buffer
	 * to account for that -- the scroll bar will be showing but this extra scrolling is also taking place
	 * by putting the scroll bar in the same layout managed pane the scroll bar remains visible and the virtual pane
	 * takes on the scrolling
	 */
	class HiddenScrollBar extends JScrollBar
	{
		Color mBGColor;

		HiddenScrollBar(int height, Color bgColor)
		{
			super(SwingConstants.HORIZONTAL);
			setSize(new Dimension(15, height));
			mBGColor = bgColor;
			// With both minimum and maximum at 0 the bar has no range to scroll; it only takes up
			// space.
			setMinimum(0);
			setMaximum(0);

		}

		public void paint(Graphics g)
		{
			Graphics2D g2 = (Graphics2D) g;
			g2.setColor(mBGColor);//todo:should get from laf
			Rectangle r = getBounds();
			// Paints a flat fill instead of the normal scrollbar so that it reads as blank space.
			g2.fillRect(0, 0, r.width, r.height);
		}
	}

/*************************** LISTENER DEFINITIONS AND COMMENTS ******************************************
 C l a s s   T h a t   P r o v i d e s   N o t i f i c a t i o n   o f  events from SyntaxMasterPanel:
 The Syntax Editor sends all notifications and events to this execution context and it is the implementors
 responsibility to handle those events and perform an action if necessary
 **********************************************************************************************************/

	/**
	 * This is a listener which is called to notify the client of editor events such as the removal
	 * of the split window or bookmark changes.
	 */
	public interface SyntaxCallback
	{
		//action indicating the user has removed the split from the Main Pane in the SyntaxEditor and we need to fixup
		//up the next/prev visiblity
		public static final int SPLIT_WINDOW_REMOVED = 1;
		//action indicating that the active editor in split mode has changed
		public static final int ACTIVE_PANEL_CHANGE = 2;
		//requests a dialog for renaming of the bookmarks
		public static final int DO_RENAME_BOOKMARK_DLG = 3;
		//indicates that the bookmark state changed -- we are giving prev/next notification
		public static final int BOOKMARK_CHANGE = 4;
		//indicates that a complex edit is in play
		public static final int START_COMPLEX_EDIT = 5;
		//indicates that the complex edit has completed
		public static final int END_COMPLEX_EDIT = 6;
		//Handles drop events
		public static final int PROCESS_DROP = 7;
		//notification so that client can process request for AutoComplete list
		public static final int GET_USER_AUTO_COMPLETE_LIST = 9;
		//indicates that the error highlighting has changed
		public static final int ERROR_HIGHLIGHT_CHANGE = 10;

		/**
		 * The return value depends on the notification type. For DO_RENAME_BOOKMARK_DLG it is the
		 * new name as a String.
		 */
		public Object processNotification(int notificationType, Object arg);
	}


	/**
	 * Defines the commands which can be called on the selected block -- this allows for selection
	 * of one or more blocks or placeholders for kb/master menu bindings
	 */
	public enum SyntaxEditOption
	{
		JOIN_LINES,
		DUPLICATE_LINES,
		REMOVE_EMPTY_LINES,
		DELETE_LINES,
		TOGGLE_COLUMN_EDITING, //adds column editing if not present else removes it
		EXIT_COLUMN_EDITING,
		MOVE_LINES_UP,
		MOVE_LINES_DOWN,
		TRIM_LEADING,
		TRIM_TRAILING,
		TRIM_BOTH,
		UNKNOWN;
	}

	public class MyDropManager
	{

		public void processDrop(DropTargetDropEvent dtde)
		{
			//FIRST StringFlavor
			if (((dtde.getDropAction() & (DnDConstants.ACTION_COPY | DnDConstants.ACTION_MOVE))!= 0)
					&& !dtde.isLocalTransfer())
			{
				dtde.acceptDrop(dtde.getDropAction());
				copyText(dtde);
				dtde.dropComplete(true);
			}
			//MOVE
			else if (dtde.getDropAction() == DnDConstants.ACTION_MOVE)
			{
				dtde.acceptDrop(dtde.getDropAction());
				moveSelectedText(dtde);
				dtde.dropComplete(true);
			}
			//COPY
			else if (dtde.getDropAction() == DnDConstants.ACTION_COPY)
			{
				dtde.acceptDrop(dtde.getDropAction());
				copyText(dtde);
				dtde.dropComplete(true);
				// The drop target context's removeNotify is no longer public (Java 9 on); the
				// context is released by the drop target when the drop completes.
			}
		}

		/**
		 * Copy the text from the transferreable into the Main Edit Pane - Note: Only works for flavors
		 * that can be translated to string flavor
		 * @param dtde Drop target event
		 */
		void copyText(DropTargetDropEvent dtde)
		{
			// Get the Transferable Object
			String s = getStringRepresentation(dtde);
			if (s != null)
			{
				//get caret location and insert there -- if there is a selection in the panel
				//should we remove the selection
				Point dropPoint = dtde.getLocation();
				int dropPos = getActiveSpssTextPane().viewToModel(dropPoint);
				getActiveSpssTextPane().insertString(dropPos, s);
				getActiveSpssTextPane().setSelectionStart(dropPos);
				// The inserted text stays selected, spanning dropPos to dropPos plus its length.
				getActiveSpssTextPane().setSelectionEnd(dropPos + s.length());
			}
		}

		String getStringRepresentation(DropTargetDropEvent dtde)
		{
			Transferable tr = dtde.getTransferable();
			String s = null;
			if (tr.isDataFlavorSupported(DataFlavor.stringFlavor))
			{
				try
				{
					s = (String) tr.getTransferData(DataFlavor.stringFlavor);
				}
				catch (UnsupportedFlavorException e)
				{
					e.printStackTrace();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
			return s;
		}

		void moveSelectedText(DropTargetDropEvent dtde)
		{
			String s = getStringRepresentation(dtde);
			// A move is done only when the dragged text is shorter than the whole document. This
			// keeps the removal from the source from emptying the document before the insert.
			if ((s != null) && (s.length()< getSyntaxHighlightDocument().getLength()))
			{
				//get caret location and insert there -- if there is a selection in the panel
				//should we remove the selection
				Point dropPoint = dtde.getLocation();
				int dropPos = getActiveSpssTextPane().viewToModel(dropPoint);
				SpssSyntaxTextPane sourceSelected = getSourceSyntaxTextPane(dtde);
                //remove this from the source
				sourceSelected.replaceSelection("");
                //check to see if the text actually was moved back into the same selected location -- if it was in the same
				if (sourceSelected == getActiveSpssTextPane())
				{
					int start = sourceSelected.getSelectionStart();
					int end = sourceSelected.getSelectionEnd();
					// Dropping inside the text's own former selection leaves dropPos unchanged, so
					// the text goes back at the same offset.
					if ((dropPos >= start && dropPos <= end))
					{
						//then do nothing, if we've dropped back into the same place
					}
					else
					{
						if (dropPos> end)
						{
							// Example: dragging 5 characters selected at offsets 10 to 15 and
							// dropping at 30. After the removal the drop point is 25.
							dropPos -= s.length();
						}
					}
				}

				getActiveSpssTextPane().insertString(dropPos, s);
				getActiveSpssTextPane().setSelectionStart(dropPos);
				getActiveSpssTextPane().setSelectionEnd(dropPos + s.length());
			}
		}

		private SpssSyntaxTextPane getSourceSyntaxTextPane(DropTargetDropEvent dtde)
		{
			SpssSyntaxTextPane syntaxTextPane = null;
			if (dtde.getSource() instanceof DropTarget)
			{
				Component comp = ((DropTarget) dtde.getSource()).getComponent();
				if (comp instanceof SpssSyntaxTextPane)
				{
					syntaxTextPane = (SpssSyntaxTextPane) comp;
				}
			}
			return syntaxTextPane;

		}

		private boolean isLinuxDropFilesEvent(DropTargetDropEvent dtde)
		{
			boolean isDropFiles = false;
			try
			{
				DataFlavor flavor = new DataFlavor(SyntaxMasterPanel.kUriListFlavor);
				isDropFiles = dtde.getTransferable().isDataFlavorSupported(flavor);
			}
			catch (ClassNotFoundException e2)
			{
				e2.printStackTrace();
			}
			return isDropFiles;
		}
	}

	public class BreakpointManager
	{
		private boolean mHonorBreakpoints = true;
		private int mRunToLine = -1;
		private int mRunFromLine = -1;
		private int mRunEndLine = -1;
		private boolean mInStep = false;
		private int mActiveBreakLineNum = -1; //this is the block triggering the break on RTB

		public ArrayList <Integer> getBreakPointLineNums()
		{
			ArrayList <Integer>lines = new ArrayList<Integer> ();
			for (int i=0; i < getLineCount(); i++)
			{
				if (hasBreakPoint(i))
				{
					lines.add(i);
				}
			}
			return lines;
		}

		public RunInfo processRunSyntax(SyntaxEditorEnums.SyntaxSegment selectedSegment)
		{
			ArrayList<SyntaxBlock> blocks = getActiveSpssTextPane().getSyntaxBlocksForSegment(selectedSegment);
			RunInfo info = getMainSpssSyntaxTextPane().processRunSyntax(selectedSegment, blocks);
			//now recalc this line
			recalcRepaintGutters();
		    return info;
		}

		/**
		 * Clears all of the breakpoints within the text pane
		 */
		void doClearAllBreakpoints()
		{
			ViewInterface docView;
			int line;
			for (line = 0; line < getMainSpssSyntaxTextPane().getNumLines(); line++)
			{
				docView = getMainSpssSyntaxTextPane().getViewFromLine(line);
				if (docView != null)
				{
					docView.clearBreakpoint();
				}
			}
			//RUN
			clearRunFeedback();
			getActiveGutterPanel().repaint();
		}

		/**
		 * Set or clears a breakpoint on the caret line
		 */
		void toggleBreakpoint()
		{
			toggleBreakpoint(getActiveSpssTextPane().getLineNumberForCaretPos());
		}

		/**
		 * Set or clears a breakpoint on the lineNum line's block
		 *
		 * @param lineNum index of the line
		 */
		void toggleBreakpoint(int lineNum)
		{
			//get the start of the block and set it to the first position
			ViewInterface view;
			int blockStart = -1;
			int blockLine = -1;
			// Walks upward from lineNum and toggles the breakpoint on the first level-0 line that
			// starts a block. If none is found, nothing is toggled and nothing is scrolled.
			for (int i = lineNum; i >= 0; i--)
			{
				blockLine = getBlockStart(i);
				view = getMainSpssSyntaxTextPane().getViewFromLine(blockLine);
				if (view != null && getLineLevel(blockLine) == 0)
				{
					if (isStartLevel(blockLine))
					{
						view.toggleBreakpoint();
						blockStart = blockLine;
						break;
					}
				}
			}
			if (blockStart != -1)
			{
				getActiveSpssTextPane().scrollLineToVisible(blockStart);
			}
			clearRunFeedback();
			recalcRepaintGutters();
		}

		/**
		 * cleans up breakpoint, timer and marker feedback
		 */
		void clearRunFeedback()
		{
			getBreakpointManager().clearRunInfo();
			// Feedback is cleared on both the active and the split gutter so that neither keeps
			// showing a stale run marker.
			getGutterPanel(getActiveSpssTextPane()).showRunFeedback(false);
			if (getSplitSpssSyntaxTextPane() != null)
			{
				getGutterPanel(getSplitSpssSyntaxTextPane()).showRunFeedback(false);
			}
		}

		/**
		 * allow clients to determine is breakpoints have been hit within the text pane
		 *
		 * @return boolean
		 */
		boolean hasBreakPoints()
		{
			boolean hasBreakpoints = false;
			for (int i = 0; i < getLineCount(); i++)
			{
				if (hasBreakPoint(i))
				{
					hasBreakpoints = true;
					break;
				}
			}
			return hasBreakpoints;
		}

		/**
		 * does the specified viewPosition have a breakpoint
		 *
		 * @param viewPosition position of the line within the view
		 * @return boolean true if there is a break point
		 */
		boolean hasBreakPoint(int viewPosition)
		{
			boolean hasBreakpoint = false;
			ViewInterface docView = getMainSpssSyntaxTextPane().getViewFromLine(viewPosition);
			if (docView != null)
			{
				hasBreakpoint = docView.hasBreakPoint();
			}
			return hasBreakpoint;
		}

		/**
		 * sets whether to honor breakpoints
		 *
		 * @param honor
		 */
		void setHonorBreakpoints(boolean honor)
		{
			mHonorBreakpoints = honor;
		}

		/**
		 * Are breakpoints being honored?
		 *
		 * @return access var
		 */
		boolean isHonorBreakpoints()
		{
			return mHonorBreakpoints;
		}

		public int getRunToLine()
		{
			return mRunToLine;
		}

		public void setRunToLine(int runToLine)
		{
			mRunToLine = runToLine;
		}

		public int getRunFromLine()
		{
			return mRunFromLine;
		}

		/*------------------------------------------------------------*/
		public void setRunFromLine(int runFromLine)
		{
			mRunFromLine = runFromLine;
		}

		/*------------------------------------------------------------*/
		public int getRunEndLine()
		{
			return mRunEndLine;
		}

		/*------------------------------------------------------------*/
		public void setRunEndLine(int runEndLine)
		{
			mRunEndLine = runEndLine;
		}

		/*------------------------------------------------------------*/
		public boolean isInStep()
		{
			return mInStep;
		}

		/*------------------------------------------------------------*/
		public void setInStep(boolean inStep)
		{
			mInStep = inStep;
		}

		public int getActiveBreakLineNum()
		{
			return mActiveBreakLineNum;
		}

		public void setActiveBreakLineNum(int activeBreakLineNum)
		{
			mActiveBreakLineNum = activeBreakLineNum;
		}

		public void clearRunInfo()
		{
			mRunFromLine = -1;
			mRunToLine = -1;
			mRunEndLine = -1;
		}

	}

	public class BookmarkManager
	{
		//this is referenced by the parser and internal bookmarker - If the
		//user types this in the file then it will be picked up as a bookmark
		static final String SERIALIZATION_BOOKMARK_TAG = "COMMENT BOOKMARK;";
		//these are tokens which are written out in the serialized string
		static final String BOOKMARK_LINENUM_TAG = "LINE_NUM";
		static final String BOOKMARK_NAME_TAG = "NAME";
		static final String BOOKMARK_ID_TAG = "ID";

		/**
		 * Turns the bookmark UI on or off.
		 */
		private boolean mDoBookmarkUI = true;

		/**
		 * Return al the bookmarks as a hashmap whose key is the line number
		 *
		 * @return hashmap
		 */
		public HashMap<Integer, BookmarkInfo> getBookmarkMap()
		{
			HashMap<Integer, BookmarkInfo> bookmarks = new HashMap<Integer, BookmarkInfo>();
			ViewInterface view;
			for (int lineNum = 0; lineNum < getLineCount(); lineNum++)
			{
				if (hasBookmark(lineNum))
				{

					view = getMainSpssSyntaxTextPane().getViewFromLine(lineNum);
					bookmarks.put(lineNum, view.getBookmarkInfo());
				}
			}
			return bookmarks;
		}

		/**
		 * Clears all the bookmarks within the text pane
		 */
		public void doClearAllBookmarks()
		{
			ViewInterface docView;
			for (int line = 0; line < getMainSpssSyntaxTextPane().getNumLines(); line++)
			{
				docView = getMainSpssSyntaxTextPane().getViewFromLine(line);
				if (docView != null)
				{
					docView.clearBookMark();
				}
			}
			getBreakpointManager().clearRunFeedback();
			recalcRepaintGutters();
		}

		/**
		 * sets whether the bookmark ui is active
		 */
		public void setDoBookmarkUI(boolean doBookmarkUI)
		{
			mDoBookmarkUI = doBookmarkUI;
		}

		/**
		 * Returns true is we are handling displaying bookmarks
		 *
		 * @return true if the ui is active
		 */
		public boolean isDoBookmarkUI()
		{
			return mDoBookmarkUI;
		}

		/**
		 * Moves to the next bookmark
		 */
		public void processBookmarkNext()
		{
			getBookmarkManager().doNextBookmark();
		}

		/**
		 * Moves to the previous bookmark
		 */
		public void processBookmarkPrevious()
		{
			getBookmarkManager().doPreviousBookmark();
		}

		/**
		 * Add a bookmark at the specified line number with the specified bookmarknum
		 * @param lineNum int line to add bookmark
		 * @param bookmarkNum int bookmark num
		 */
		public void addBookmark(int lineNum, int bookmarkNum)
		{
			getMainSpssSyntaxTextPane().addBookmark(lineNum, bookmarkNum);
			//now we need to make room for the marker surface    //todo:should call an API to widen the surface
			getActiveGutterPanel().recalculateWidth();

		}


		void selectBookmarkLine(BookmarkInfo info)
		{
			if (info != null)
			{
				int index = findBookmarkLine(info);
				getActiveSpssTextPane().selectLine(index, true, true);
			}
		}

		/**
		 * Returns the Line number for the bookmarkinfo specified -- first does a match based on
		 * the ID then does a search based on Name matching.
		 * Note: This is a file-reload issue because the line number cannot be reloaded.
		 *
		 * @param info BookmarkInfo
		 * @return int Line where the Bookmark info is found
		 */
		int findBookmarkLine(BookmarkInfo info)
		{
			int line = -1;
			for (int i = 0; i < getLineCount(); i++)
			{
				String bookmarkName;
				ViewInterface lineView = getMainSpssSyntaxTextPane().getViewFromLine(i);
				int bookmarkID = info.getBookmarkID();
				bookmarkName = info.getBookMarkName();
				// An ID other than -1 takes precedence; the name is compared only when the ID is
				// -1.
				if (bookmarkID != -1)
				{
					if (lineView.getBookmarkNum() == bookmarkID)
					{
						line = i;
						break;
					}
				}
				else if (bookmarkName != null)
				{
					// Assumes every line view exists; a line without BookmarkInfo or without a
					// name does not match.
					if ((lineView.getBookmarkInfo() != null) && bookmarkName.equals(lineView.getBookmarkInfo().getBookMarkName()))
					{
						line = i;
						break;
					}
				}
			}
			return line;
		}

		/**
		 * Get the next bookmark index based on the forwardAllowed wrapping indicator
		 *
		 * @param lineNum                int line number to start searching from
		 * @param forwardRelativeAllowed If true the bookmark will wrap around if there
		 *                               is no bookmark after the current location then it
		 *                               takes the bookmark before the line based on a 0 base
		 *                               (Similar to when the user is in the last cell and presses tab --
		 *                               then tab goes back to the first cell)
		 * @return index element of the next bookmark or -1
		 */
		int findNextBookmarkLine(int lineNum, boolean forwardRelativeAllowed)
		{
			int startingLine = lineNum;  //save the starter so I can go from zero to the start if necessary
			int index = lineNum + 1;  //start with the next one down
			int line = -1; //the return line
			if (forwardRelativeAllowed)
			{
				// index is lineNum+1, so this holds only when lineNum is at or past the last line.
				// Only then does the wrap search start from 0 and stop before line 0, which makes
				// it scan nothing.
				if (index > getLineCount())
				{
					startingLine = 0;
				}
			}

			for (int i = index; i < getLineCount(); ++i)
			{
				ViewInterface lineView = getMainSpssSyntaxTextPane().getViewFromLine(i);
				if (lineView != null)
				{
					if (lineView.getBookmarkNum() != -1)
					{
						line = i;
						break;
					}
				}
			}
			//if line = -1 then we need to start at 0 and go to potentially the start line
			if (line == -1)
			{
				if (forwardRelativeAllowed)
				{
					for (int i = 0; i < startingLine; i++)
					{
						ViewInterface lineView = getMainSpssSyntaxTextPane().getViewFromLine(i);
						if (lineView != null)
						{
							if (lineView.getBookmarkNum() != -1)
							{
								line = i;
								break;
							}
						}
					}
				}
			}
			return line;
		}

		/**
		 * Gets the prev bookmark based on the parameter
		 *
		 * @param lineNum line num to look from
		 * @return line number of the previous bookmark
		 */
		int findPreviousBookmarkLine(int lineNum)
		{
			int foundIndex = -1;
			// Searches upward from the line above; the line itself is never a match.
			for (int i = lineNum - 1; i >= 0; --i)
			{
				ViewInterface lineView = getMainSpssSyntaxTextPane().getViewFromLine(i);
				if (lineView != null)
				{
					if (lineView.getBookmarkNum() != -1)
					{
						foundIndex = i;
						break;
					}
				}
			}
			return foundIndex;
		}

		/**
		 * Look for the existing bookmark and if it exists remove it -- WARNING:  this
		 * should not be called if the bookmark is going to move to another location. Caller
		 * should notify the bookmark listeners of a removal and processBookmarkChange
		 *
		 * @param bookmarkID the bookmark ID to remove
		 * @return int line index of where the bookmark was if it existed
		 */
		int removeExistingBookmark(int bookmarkID)
		{
			// The info is built from the ID alone, so it is matched by ID.
			BookmarkInfo info = new BookmarkInfo(bookmarkID);
			int line = findBookmarkLine(info);
			if (line != -1)
			{
				// Removes the bookmark from the line without notifying anyone; callers must fire
				// the bookmark change themselves.
				getMainSpssSyntaxTextPane().getViewFromLine(line).clearBookMark();
			}
			return line;
		}

		/**
		 * Determines if there are any bookmarks in the current document being edited
		 *
		 * @return boolean if true there are one or more bookmarks
		 */
		public boolean hasBookmarks()
		{
			boolean hasBookmark = false;
			if (getMainSpssSyntaxTextPane() != null)
			{
				for (int i = 0; i < getMainSpssSyntaxTextPane().getLineCount(); i++)
				{
					// Assumes every line from 0 to getLineCount()-1 has a view; a null view here
					// throws NullPointerException.
					int num = getMainSpssSyntaxTextPane().getViewFromLine(i).getBookmarkNum();
					if (num != -1)
					{
						hasBookmark = true;
						break;
					}
				}
			}
			return hasBookmark;
		}

		ViewInterface findBookmarkView(BookmarkInfo info)
		{
			ViewInterface view = null;
			int foundLine = findBookmarkLine(info);
			if (foundLine != -1)
			{
				view = getActiveViewFromLine(foundLine);
			}
			return view;
		}

		/**
		 * This will toggle a bookmark on the caret line in the document
		 */
		public void toggleBookmark()
		{
			int activeLine = getActiveSpssTextPane().getLineNumberForCaretPos();
			toggleBookmark(activeLine);
		}

		/**
		 * will toggle a bookmark on a line in the document -- 
		 *
		 * @param lineNum the line to toggle bookmark
		 */
		public void toggleBookmark(int lineNum)
		{
			getMainSpssSyntaxTextPane().toggleBookmark(lineNum);
			getBreakpointManager().clearRunFeedback();
			recalcRepaintGutters();
		}

		/**
		 * This will look for the next bookmark from the beginning of the selected line ie,
		 * (the caret position). As the caret is moved, if there is no selection then the
		 * caret is moved the selected line will be the line where the Caret is being displayed
		 */
		void doNextBookmark() //move selection to the next bookmark in the view of the document
		{
			int nextBookmarkLine = findNextBookmarkLine(getActiveSpssTextPane().getLineNumberForCaretPos(), false);
			if (nextBookmarkLine != -1)
			{
				getActiveSpssTextPane().selectLine(nextBookmarkLine);
			}
			else
			{
				Toolkit.getDefaultToolkit().beep();
			}
		}

		/**
		 * This checks to determine if there are more bookmarks after the given line
		 *
		 * @return access boolean if there are more Bookmarks after the line
		 */
		boolean hasNextBookmark(int lineNum)
		{
			return findNextBookmarkLine(lineNum, false) >= 0;
		}

		/**
		 * This checks to determine if there are more bookmarks before the given line
		 *
		 * @return access boolean if there are more Bookmarks before the line
		 */
		boolean hasPreviousBookmark(int lineNum)
		{
			return findPreviousBookmarkLine(lineNum) >= 0;
		}

		/**
		 * This will look for the previous bookmark before the caret line and select it,
		 * beeping if there is none
		 */
		public void doPreviousBookmark() //move selection to the previous bookmark in the view of the document
		{
			int previousBookmarkLine = findPreviousBookmarkLine(getActiveSpssTextPane().getLineNumberForCaretPos());
			if (previousBookmarkLine != -1)
			{
				getActiveSpssTextPane().selectLine(previousBookmarkLine);
			}
			else
			{
				Toolkit.getDefaultToolkit().beep();
			}
		}

		/**
		 * Get the bookmark info of the line or null
		 */
		public BookmarkInfo getBookmarkInfo(int lineNum)
		{
			BookmarkInfo bookmarkInfo = null;
			ViewInterface view = getMainSpssSyntaxTextPane().getViewFromLine(lineNum);
			if (view != null)
			{
				bookmarkInfo = view.getBookmarkInfo();
			}
			return bookmarkInfo;
		}

		/**
		 * Set the new name value into the Bookmark if the bookmark is found
		 */
		void renameBookmark(BookmarkInfo info, String bookmarkName)
		{
			ViewInterface view = findBookmarkView(info);
			if (view != null)
			{
				// The name is set on the info object that was passed in. The view must hold that
				// same object for the rename to appear.
				info.setBookMarkName(bookmarkName);
			}
		}


		ArrayList<BookmarkInfo> getBookmarkInfos()
		{
			ViewInterface view;
			ArrayList<BookmarkInfo> bookmarkInfos = new ArrayList<BookmarkInfo>();
			for (int line = 0; line < getMainSpssSyntaxTextPane().getNumLines(); line++)
			{
				view = getMainSpssSyntaxTextPane().getViewFromLine(line);
				BookmarkInfo info = (view != null) ? view.getBookmarkInfo() : null;
				if (info != null)
				{
					bookmarkInfos.add(info);
				}
			}
			return bookmarkInfos;
		}

		/**
		 * sepcialized reader for reading in the bookmarks
		 *
		 * @param documentText to process the bookmarks
		 */
		ReadInfo readInBookmarks(String documentText)
		{
			String newSource = "";
			ReadInfo readInfo = new ReadInfo();
			newSource = readInBookmarks(documentText, readInfo);
			readInfo.setSyntaxText(newSource);
			return readInfo;
		}

		/**
		 * map the bookmarks into the lines
		 *
		 * @param bookmarkMap of hashbookmarks by line number
		 */
		private void setBookmarksIntoLineViews(HashMap<Integer, BookmarkInfo> bookmarkMap)
		{
			ViewInterface lineView;
			for (Integer aIntegerIndex : bookmarkMap.keySet())
			{
				int lineNum = aIntegerIndex;
				lineView = getActiveViewFromLine(lineNum);
				// A line number read from the file that has no view gives null here. The map comes
				// from the file, so its line numbers are not checked against the document.
				lineView.setBookmarkInfo(bookmarkMap.get(lineNum));
			}
		}

		/**
		 * This will read in the bookmarks into the line Objects
		 *
		 * @param documentText to read from
		 * @param readInfo
		 * @return String the text that excludes the bookmark lines
		 */
		String readInBookmarks(String documentText, ReadInfo readInfo)
		{
			// Bookmark lines are found by splitting on "\n". The newlines come back as tokens, so
			// the other lines, blank ones included, are kept as they are.
			StringTokenizer lineTokenizer = new StringTokenizer(documentText, "\n", true);
			StringBuilder keptText = new StringBuilder();
			boolean skipNewline = false;
			while (lineTokenizer.hasMoreTokens())
			{
				String lineText = lineTokenizer.nextToken();
				if (lineText != null)
				{
					if (skipNewline && lineText.equals("\n"))
					{
						skipNewline = false;
					}
					else if (lineText.trim().startsWith(SERIALIZATION_BOOKMARK_TAG))
					{
						readInBookmark(lineText, readInfo);
						skipNewline = true;
					}
					else
					{
						keptText.append(lineText);
						skipNewline = false;
					}
				}
			}
			// Bookmark lines, and the newline ending each of them, are left out of the kept
			// text wherever they occur in the file; a text without them comes back whole.
			return keptText.toString();
		}

		/**
		 * Reads in one line of the bookmark block and sets the attributes in the bookmark map
		 *
		 * @param lineText to read
		 * @param readInfo
		 * @return the number of characters to reduce
		 */
		int readInBookmark(String lineText, ReadInfo readInfo)
		{
			int numCharacters = 0;

			if ((lineText != null) && lineText.trim().startsWith(SERIALIZATION_BOOKMARK_TAG))
			{
				lineText = lineText.trim();
				// The +1 counts the "\n" that ended the line. For "COMMENT BOOKMARK;LINE_NUM=3."
				// (28 chars) that gives 29. Leading and trailing spaces are trimmed first and so
				// are not counted, and a final line without a newline still adds one.
				numCharacters += lineText.length() + 1;
				// The text after the tag has its trailing dot removed and is then split on ";".
				// For example, "LINE_NUM=3;NAME=a;ID=2" yields three key=value items.
				StringTokenizer bookmarkTokenizer = new StringTokenizer(TextHelper.trimTrailingDot(lineText.substring(SERIALIZATION_BOOKMARK_TAG.length(), lineText.length())), ";");
				int lineNum = -1;
				int bookmarkID = -1;
				String bookmarkName = null;
				while (bookmarkTokenizer.hasMoreTokens())
				{
					TokenPair pair = readNextValue(bookmarkTokenizer);
					if (pair == null)
					{
						continue;
					}
					String value = pair.getValue();
					String key = pair.getKey();
					if (key.equals(BOOKMARK_LINENUM_TAG))
					{
						if (value != null)
						{
							// A non-numeric value is ignored, which leaves the line number unset.
							try
							{
								lineNum = (new Integer(value)).intValue();
							}
							catch (NumberFormatException e)
							{
							}
						}
					}
					else if (key.equals(BOOKMARK_NAME_TAG))
					{
						if (value != null)
						{
							bookmarkName = value;
						}
					}
					else if (key.equals(BOOKMARK_ID_TAG))
					{
						if (value != null)
						{
							try
							{
								bookmarkID = (new Integer(value)).intValue();
							}
							catch (NumberFormatException e)
							{
							}
						}
					}
				}
				// An entry is kept only when it has a line number and at least a name or an ID. A
				// later entry for the same line replaces an earlier one in the map.
				if ((lineNum != -1) && ((bookmarkName != null) || (bookmarkID != -1)))
				{
					BookmarkInfo info = new BookmarkInfo(bookmarkName, bookmarkID);
					readInfo.getBookmarkMap().put(lineNum, info);
				}
			}
			return numCharacters;
		}

		/**
		 * Read the next set of tokens into a value pair
		 *
		 * @param bookmarkTokenizer the tokenizer to use
		 * @return the value pair value pair that was read in
		 */
		private TokenPair readNextValue(StringTokenizer bookmarkTokenizer)
		{
			TokenPair pair = null;
			if (bookmarkTokenizer.hasMoreTokens())
			{
				String tok = bookmarkTokenizer.nextToken();
				if (tok != null)
				{
					pair = readInBookmarkItem(tok.trim());
				}
			}
			return pair;
		}

		/**
		 * This will process the segment and return the keyword and the value
		 *
		 * @param inToken the variable to be processed
		 * @return the Tokenpair with name and value
		 */
		TokenPair readInBookmarkItem(String inToken)
		{
			TokenPair retVal = null;
			// Because the item is split on "=", a value that contains "=" keeps only its part
			// before the second "=". An item with no "=" gives no value, so the method returns
			// null and the caller skips it.
			StringTokenizer segmentTokenizer = new StringTokenizer(inToken, "=");

			String value = null;
			String key = null;
			if (segmentTokenizer.hasMoreTokens())
			{
				String tok = segmentTokenizer.nextToken();
				key = (tok != null) ? tok.trim() : null;
			}
			if (segmentTokenizer.hasMoreTokens())
			{
				String tok = segmentTokenizer.nextToken();
				value = (tok != null) ? tok.trim() : null;
			}
			if ((key != null) && (value != null))
			{
				retVal = new TokenPair(key, value);
			}
			return retVal;

		}

		/**
		 * Looks for all the bookmarks in the current view and writes them out in a simple
		 * serialized format which list the line number, bookmark id and bookmark name
		 *
		 * @return String representing the bookmarks
		 */
		String getPostfixSaveText()
		{
			// Writes one line per bookmark in the form TAG + "LINE_NUM=n[;NAME=x][;ID=k].\n". This
			// is the same format readInBookmark parses, and the output is meant to be appended
			// after the syntax text.
			StringBuffer bookmarkText = new StringBuffer();
			for (int i = 0; i < getLineCount(); i++)
			{
				ViewInterface view = getActiveViewFromLine(i);
				if (view.hasBookmark())
				{
					//mark and add it to the vector
					bookmarkText.append(SERIALIZATION_BOOKMARK_TAG);
					bookmarkText.append(BOOKMARK_LINENUM_TAG + "=" + i);
					String bookmarkName = view.getBookmarkInfo().getBookMarkName();
					if (bookmarkName != null)
					{
						bookmarkText.append(";");
						// A name that contains ";" or "=" would be split apart when the file is
						// read back.
						bookmarkText.append(BOOKMARK_NAME_TAG + "=" + bookmarkName);
					}
					int bookmarkID = view.getBookmarkInfo().getBookmarkID();
					if (bookmarkID != -1)
					{
						bookmarkText.append(";");
						bookmarkText.append(BOOKMARK_ID_TAG + "=" + bookmarkID);
					}
					bookmarkText.append(".\n");
				}
			}
			return bookmarkText.toString();
		}

		public boolean lineHasBookmark(int index)
		{
			return getMainSpssSyntaxTextPane().hasBookmark(index);
		}

	}
	private static class ReadInfo
	{
		String syntaxText = null; //the source file without the bookmark text
		HashMap<Integer, BookmarkInfo> bookmarkMap = new HashMap<Integer, BookmarkInfo>();
		String getSyntaxText()
		{
			return syntaxText;
		}

		void setSyntaxText(String syntaxText)
		{
			this.syntaxText = syntaxText;
		}

		HashMap<Integer, BookmarkInfo> getBookmarkMap()
		{
			return bookmarkMap;
		}

		void setBookmarkMap(HashMap<Integer, BookmarkInfo> bookmarkMap)
		{
			this.bookmarkMap = bookmarkMap;
		}
	}

	private static class TokenPair
	{
		String key;
		String value;
		TokenPair(String key, String value)
		{
			this.key = key;
			this.value = value;
		}

		String getKey()
		{
			return key;
		}

		String getValue()
		{
			return value;
		}
	}
}
