/*
 * Hosts a syntax editor panel inside a document frame and connects it to the frame's menus,
 * toolbar, undo manager and the shared search and run actions. Run requests turn a chosen segment
 * of the editor into command text framed by _SLINE lines that carry the start line and the window
 * id. Find and replace compile the user's text into a literal regular expression and step through
 * matches, keeping their progress in the SyntaxSearchOptions passed from call to call. Multi-step
 * edits are grouped into single undo steps through the frame's SyntaxUndoManager, and the
 * document's pre-change callback splits typing at line and word boundaries. The constructor must
 * receive a frame that already has an undo manager, and performClose drops the panel and frame
 * references, so it has to be the last call on a view.
 */
package com.qualara.java_client.ui.doc_types.syntax;

import com.qualara.java_client.core.common.CommandLine;
import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.core.common.FileDrop;
import com.qualara.java_client.core.common.prefs.PrefDefaults;
import com.qualara.java_client.core.common.prefs.PrefsMgr;
import com.qualara.java_client.core.documents.AppMgr;
import com.qualara.java_client.core.documents.ICoreDocument;
import com.qualara.java_client.core.documents.syntax.ISyntaxDocListener;
import com.qualara.java_client.core.documents.syntax.SyntaxMgr;
import com.qualara.java_client.core.server.messages.spsswmsg.SpsswMsgSyntaxError;
import com.qualara.java_client.ui.SpssFrameMgr;
import com.qualara.java_client.ui.command.ActionCatalog;
import com.qualara.java_client.ui.dialogs.base.RenameDlg;
import com.qualara.java_client.ui.dialogs.base.SyntaxKeyboardShortcutsDlg;
import com.qualara.java_client.ui.dialogs.base.edit.find.ISearchProxy;
import com.qualara.java_client.ui.dialogs.base.edit.find.SearchOptions;
import com.qualara.java_client.ui.dialogs.base.edit.find.SyntaxFindDlg;
import com.qualara.java_client.ui.dialogs.base.edit.find.SyntaxSearchOptions;
import com.qualara.java_client.ui.dialogs.base.view.res.ViewResBundle;
import com.qualara.java_client.ui.dialogs.common.SPSSFontChooser;
import com.qualara.java_client.ui.doc_types.SpssFrame;
import com.qualara.java_client.ui.doc_types.SpssView;
import com.qualara.java_client.ui.doc_types.actions.ReplaceAction;
import com.qualara.java_client.ui.doc_types.actions.SyntaxHelpAction;
import com.qualara.java_client.ui.doc_types.actions.syntax.RunAction;
import com.qualara.java_client.ui.doc_types.syntax.undo.SyntaxUndoManager;
import com.qualara.java_client.ui.resources.ResUtil;
import com.qualara.shared.core_tools.utils.FontUtil;
import com.qualara.shared.syntaxeditor.SpssSyntaxTextPane;
import com.qualara.shared.syntaxeditor.SyntaxCommand;
import com.qualara.shared.syntaxeditor.SyntaxHighlightDocument;
import com.qualara.shared.syntaxeditor.SyntaxMasterPanel;
import com.qualara.shared.syntaxeditor.shared_objects.BookmarkInfo;
import com.qualara.shared.syntaxeditor.shared_objects.ErrorInfo;
import com.qualara.shared.syntaxeditor.shared_objects.RunInfo;
import com.qualara.shared.syntaxeditor.shared_objects.SyntaxEditorEnums;
import com.qualara.shared.syntaxeditor.shared_objects.SyntaxEditorState;
import com.qualara.uitools.clipboard.AppClipboard;
import com.qualara.uitools.help.StatsHelp;
import com.qualara.uitools.res.UIToolResUtil;
import com.qualara.uitools.util.EncodingValidator;

import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.CoderResult;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.prefs.Preferences;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTextPane;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.JTextComponent;



/**
 * Implements the editor panel's callback interface, so the panel reports toolbar, modification,
 * undo-grouping, rename and drop events back here through processNotification.
 */
public class SyntaxView extends SpssView implements ISyntaxDocListener, CaretListener, FocusListener,ISearchProxy,SyntaxMasterPanel.SyntaxCallback
{

    /**
     * Key handler shared by every attached text pane; it is built in createSyntaxView and detached
     * and cleared in performClose.
     */
    private KeyAdapter mKeyAdapter = null;
    private ActionListener mActionListener = null;
    /**
     * Opens the context menu from mouse gestures; created by createPopupMenu, so it is null until
     * that has run.
     */
    private MousePopupListener mMousePopupListener = null;
    private SyntaxMasterPanel mSyntaxMasterPanel;
    
    /**
     * Owning frame, used for the undo manager, toolbar refreshes and the modified flag;
     * performClose sets it to null.
     */
    private SyntaxFrame mParentFrame = null;
    private JPopupMenu mPopupMenu;
    private JMenuItem mCutItem;
    private JMenuItem mCopyItem;
    private JMenuItem mPasteItem;
    private JMenuItem mDeleteItem;
    private JMenuItem mSelectCommandItem;
    
    private JMenuItem mRunAllItem;
    private JMenuItem mRunSelectionItem;
    private JMenuItem mRunToEndItem;
    private JMenuItem mRunContinueItem;
    private JMenuItem mBookmarkItem;
    private JMenuItem mRenameBookmarkItem;
    private JMenuItem mBreakpointItem;
    private JMenuItem mHelpItem;
    /**
     * Works out the command block that F2 selects; it keeps the block bounds between the calculate
     * call and the two getters that follow it.
     */
    private SyntaxBuffer mSyntaxBuffer = new SyntaxBuffer();
    
    /**
     * Checks text against the current charset; created in createSyntaxView, so it can be used only
     * after construction.
     */
    private EncodingValidator mEncodingValidator;
    /**
     * Written into every _SLINE header built by the run methods so the output can be matched to
     * this window; -1 until the constructor sets it.
     */
    private long mSyntaxWindowID = -1;
	/**
	 * Receives insert and remove notices before the document changes and uses them to close the
	 * current undo step at line and word boundaries.
	 */
	private PreDocChangeNotification mPreDocChangeNotification = new PreDocChangeNotification();

    public SyntaxView(SyntaxFrame syntaxFrame, long syntaxWindowID)
    {
        // The frame has to be stored before createSyntaxView, which casts the frame's undo manager
        // and hands it the editor pane.
        mParentFrame = syntaxFrame;
        mSyntaxWindowID = syntaxWindowID; 
        // Builds the editor panel; the input map below reads the active pane, which does not exist
        // until this has run.
        createSyntaxView();
        
        // Adds the classic Insert-key clipboard keys: Ctrl+Insert copies, Shift+Insert pastes and
        // Shift+Delete cuts, all through the standard editor-kit actions.
        InputMap map = getActiveSyntaxTextPane().getInputMap(JComponent.WHEN_FOCUSED); 
        map.put(KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, InputEvent.CTRL_MASK), DefaultEditorKit.copyAction);
        map.put(KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, InputEvent.SHIFT_MASK), DefaultEditorKit.pasteAction);
        map.put(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, InputEvent.SHIFT_MASK), DefaultEditorKit.cutAction);
     
		
        // Deferred to the event queue so the font is applied and focus is requested only after the
        // view has been added to its frame.
        SwingUtilities.invokeLater( new Runnable() {
        	public void run() {
        		loadFontFromPrefs();
        		getActiveSyntaxTextPane().requestFocus();
        	}
        });


    }
  
	
   /**
    * Pastes with carriage-return wrapping turned on; see the three-argument form.
    */
   public void pasteSyntax(String syntax,boolean useCurrentPositionOnly)
    {
	   pasteSyntax(syntax,useCurrentPositionOnly,true);    	
    }
    public void pasteSyntax(String fragmentSyntax,boolean useCurrentPositionOnly,boolean addCR)
    {

  	   // When addCR is true the fragment first goes through the syntax manager's paste wrapper;
  	   // otherwise it is inserted exactly as given.
  	   fragmentSyntax =   (addCR) ? SyntaxMgr.getSyntaxMgr().wrapSyntaxForPaste(fragmentSyntax) :fragmentSyntax;

        // At the caret when useCurrentPositionOnly is true, otherwise appended after the last
        // character of the document.
        if (useCurrentPositionOnly) {
        	mSyntaxMasterPanel.pasteAtCursor(fragmentSyntax);
        }
        else {
        	try {
            mSyntaxMasterPanel.append(fragmentSyntax);}
            catch (BadLocationException e) {e.printStackTrace();}
        }

    }
    

    public String toString(SyntaxFrame.SyntaxSegment segment)
    {
        return getTextForSegment(segment);
    }
    

    /**
     * Returns the window id given to the constructor, the same value written into _SLINE headers.
     */
    public long  getSytaxWindowID()
    {
        return mSyntaxWindowID;
    }
    
    @Override
    protected boolean processKeyBinding(KeyStroke ks, KeyEvent e, int condition, boolean pressed)
    {
        // Holding Ctrl or Meta re-enables the frame's mnemonic actions before Swing looks up the
        // binding, so a shortcut reaches an action whose enabled state is current.
        if ((e.isControlDown()) || e.isMetaDown())
        {
            ActionCatalog.getActionCatalog().enableActions(mParentFrame, ActionCatalog.getActionCatalog().getMneumonicActions());
        }
        return super.processKeyBinding(ks, e, condition, pressed);
    }
    
    
    public String processRunSyntax(SyntaxFrame.SyntaxSegment segement)
    {
    	SyntaxEditorEnums.SyntaxSegment editorSegment = convertToSyntaxEditorEnum(segement);
    	
        RunInfo runinfo = mSyntaxMasterPanel.processRunSyntax(editorSegment);
        StringBuilder retval = new StringBuilder();
        
        // A valid range needs a start line of at least 0 and an end line not before it; otherwise
        // nothing is added and the toolbar is left as it was.
        if (runinfo.getStartLineNum() > -1 && runinfo.getEndLineNum() >= runinfo.getStartLineNum())
        {
            retval.append("_SLINE ").append(runinfo.getStartLineNum());
            retval.append(" ").append(mSyntaxWindowID).append(".\n");
            String txt = runinfo.getText().trim();
            retval.append(txt);
            
            // Adds a closing period only when the trimmed text lacks one, so a command that
            // already ends in "." is not given a second one; this reads the last character, so the
            // trimmed text must not be empty.
            if (txt.charAt(txt.length()-1) != '.') {
            	retval.append('.');
            }
            
            retval.append("\n_SLINE OFF.");
 
            // Refreshes toolbar enablement once a run has been prepared.
            mParentFrame.updateToolbarEnableStatus();
        }
        return retval.toString();
    }

    /**
     * Same framing as processRunSyntax, but the text is first given a help command so the run asks
     * for help on the command.
     */
    public String processRunSyntaxToGetExtensionHelp(SyntaxFrame.SyntaxSegment segement)
    {
    	SyntaxEditorEnums.SyntaxSegment editorSegment = convertToSyntaxEditorEnum(segement);
    	
        RunInfo runinfo = mSyntaxMasterPanel.processRunSyntax(editorSegment);
        
        // The check is case-sensitive and looks for only two spellings: text holding "/help" or
        // "/HELP" is left alone, while a form such as "/Help" still gets a help command appended.
        if (!runinfo.getText().contains("/help") && !runinfo.getText().contains("/HELP")) {
        	runinfo.appendHelpCommandToText();
        }
        

        StringBuilder retval = new StringBuilder();
        
        if (runinfo.getStartLineNum() > -1 && runinfo.getEndLineNum() >= runinfo.getStartLineNum())
        {
            retval.append("_SLINE ").append(runinfo.getStartLineNum());
            retval.append(" ").append(mSyntaxWindowID).append(".\n");
            String txt = runinfo.getText().trim();
            retval.append(txt);
            
            if (txt.charAt(txt.length()-1) != '.') {
            	retval.append('.');
            }
            
            retval.append("\n_SLINE OFF.");
 
            mParentFrame.updateToolbarEnableStatus();
        }
        return retval.toString();
    }
    

    
    /**
     * Converts the frame's segment to the editor's enum and returns the editor's text for it.
     */
    public String getTextForSegment(SyntaxFrame.SyntaxSegment segement)
    {
    	SyntaxEditorEnums.SyntaxSegment editorSegment = convertToSyntaxEditorEnum(segement);
        return mSyntaxMasterPanel.getTextForSegment(editorSegment);
    }

    public String getCommandNameForSyntaxSegment(SyntaxFrame.SyntaxSegment syntaxSegment)
    {
    	SyntaxEditorEnums.SyntaxSegment editorSegment = convertToSyntaxEditorEnum(syntaxSegment);
        return mSyntaxMasterPanel.getCommandNameForSyntaxSegment(editorSegment);
    }
    
    public String getCommandHelpFileNameForSyntaxSegment(SyntaxFrame.SyntaxSegment syntaxSegment)
    {
    	SyntaxEditorEnums.SyntaxSegment editorSegment = convertToSyntaxEditorEnum(syntaxSegment);
        return mSyntaxMasterPanel.getCommandHelpFileNameForSyntaxSegment(editorSegment);
    }

	/**
	 * Maps the frame's segment enum onto the editor's. CURRENT is passed on as SELECTION, and any
	 * constant not listed falls back to the editor's CURRENT.
	 */
	public SyntaxEditorEnums.SyntaxSegment  convertToSyntaxEditorEnum(SyntaxFrame.SyntaxSegment syntax_err) {
	
        SyntaxEditorEnums.SyntaxSegment retval = SyntaxEditorEnums.SyntaxSegment.CURRENT;

        switch (syntax_err)
        {
            case ALL:
                retval = SyntaxEditorEnums.SyntaxSegment.ALL;
                break;
            case SELECTION:
                retval = SyntaxEditorEnums.SyntaxSegment.SELECTION;
                break;
            case CURRENT:
                retval = SyntaxEditorEnums.SyntaxSegment.SELECTION;
                break;
            case TO_END:
                retval = SyntaxEditorEnums.SyntaxSegment.TO_END;
                break;
            case STEP_FIRST_COMMAND:
                retval = SyntaxEditorEnums.SyntaxSegment.STEP_FIRST_COMMAND;
                break;
            case STEP_FIRST_COMMAND_IN_SELECTION:
                retval = SyntaxEditorEnums.SyntaxSegment.STEP_FIRST_COMMAND_IN_SELECTION;
                break;
            case CONTINUE:
                retval = SyntaxEditorEnums.SyntaxSegment.CONTINUE;
                break;
            default:
                break;
        }

        return retval;
	}

    /**
     * The full document text, as for the ALL segment.
     */
    public String toString()
    {
        return toString(SyntaxFrame.SyntaxSegment.ALL);
    }
    
    
    /**
     * Only UNDERFLOW counts as valid, the result an encoder gives once all of its input has been
     * consumed without error.
     */
    public static boolean isValidCoderResult(CoderResult coderResult)
    {
        return coderResult == CoderResult.UNDERFLOW;
    }
    
    /**
     * Returns the validator's result for the text; when a non-literal string fails, the user is
     * told and the whole editor is selected so the text can be corrected.
     */
    public CoderResult validateCharacterEncoding(String text,boolean isLiteralString)
    {
    	   
    	// A Unicode server accepts any character, so the check is skipped and success is reported
    	// at once.
    	if (ComponentState.isUnicodeServer()) {
    		return CoderResult.UNDERFLOW;
    	}
    	
    	
    		
        // Null or empty text is reported as success without calling the validator.
        if((text == null) || (text.length() == 0))
        {
            return CoderResult.UNDERFLOW;
        }
    		
        // Without braces this if governs only the nested block below; the return after it runs
        // whatever the validation outcome is.
        if (!mEncodingValidator.validateString(text))
    

            if (!isLiteralString)
            {
                String errorMessage = null;
                // OVERFLOW gets its own message; every other failing result is reported as
                // unmappable.
                if(mEncodingValidator.getResult().equals(CoderResult.OVERFLOW))
                {
                    errorMessage = UIToolResUtil.getString("ERR_STRING_OVERFLOW_MSG");
                }
                else
                {
                    errorMessage = UIToolResUtil.getString("ERR_STRING_UNMAPPABLE_MSG");
                }

                JOptionPane.showMessageDialog(getParent(), errorMessage);
                getActiveSyntaxTextPane().selectAll();
                getActiveSyntaxTextPane().requestFocusInWindow();
            }
            // Reports the validator's result from the last validateString call; callers can pass
            // it to isValidCoderResult.
            return mEncodingValidator.getResult();
  
    }
    
    /**
     * Opens the font chooser seeded with the saved syntax font and, on OK, applies the chosen font
     * and saves it under the same "doc_types/syntax" keys that loadFontFromPrefs reads.
     */
    public void changeFont()
    {
    	Preferences synPrefs =  PrefsMgr.getPrefsMgr().getUIUserPrefs().node("doc_types/syntax");
    	
    	String currentFontFamily = synPrefs.get("font_family", PrefDefaults.DEF_SYNTAX_FONT_FAMILY);
    	int fontStyle = synPrefs.getInt("font_style", Font.PLAIN);
    	int fontSize = synPrefs.getInt("font_size", PrefDefaults.DEF_SYNTAX_FONT_SIZE);
    	
        SPSSFontChooser fontDialog = new SPSSFontChooser(mParentFrame, true, currentFontFamily, fontStyle, fontSize);
        if(fontDialog.getReturnValue() == JOptionPane.OK_OPTION)
        {
            Font font = fontDialog.getSelectedFont();
            mSyntaxMasterPanel.setEditorFont(font);
            
            // The chooser returns a physical point size, but prefs hold the logical size that
            // FontUtil.makeFont receives at load time, so the size is converted before storing.
            int logicalFontSize =  (int)FontUtil.physicalToLogicalSize(font.getSize2D());
            
            // The family name is stored in the UI locale, the same form in which loadFontFromPrefs
            // hands it back to makeFont.
            synPrefs.put("font_family", font.getFamily(ResUtil.getLocale()));
            synPrefs.putInt("font_style", font.getStyle());
            synPrefs.putInt("font_size", logicalFontSize);
        }
    }
    
    private void loadFontFromPrefs()
    {
        // In production mode the saved font is not applied and the editor keeps its current font.
        if (CommandLine.isProduction())
        {
            return;
        }
        
    	Preferences synPrefs =  PrefsMgr.getPrefsMgr().getUIUserPrefs().node("doc_types/syntax");

        // Missing keys fall back to the default family and size and to a plain style.
        Font font = FontUtil.makeFont
        (
        synPrefs.get("font_family", PrefDefaults.DEF_SYNTAX_FONT_FAMILY),
        synPrefs.getInt("font_style", Font.PLAIN),
        synPrefs.getInt("font_size", PrefDefaults.DEF_SYNTAX_FONT_SIZE)
        );

        mSyntaxMasterPanel.setEditorFont(font,false);
    }
    
    /**
     * Returns the selected text, or an empty string when nothing is selected, because start and
     * end then both sit at the caret; null comes back only if the range read fails.
     */
    public String getSelectedText()
    {
    	String sel = null;
    	
    	int start = 0;
    	int end = 0;
    	
    	if (getActiveSyntaxTextPane().getSelectedText() != null) {
    		start = getActiveSyntaxTextPane().getSelectionStart();
    		end =  getActiveSyntaxTextPane().getSelectionEnd();
    	}
    	else {
    		start= end = mSyntaxMasterPanel.getCaretPosition();
    	}
    	
    	try {
			sel = getActiveSyntaxTextPane().getText(start,  end -start);
		} catch (BadLocationException e) {
			e.printStackTrace();
		}
       
        return sel;
    }
    

    public void setSelectAll()
    {
        getActiveSyntaxTextPane().selectAll();
    }

    /**
     * Returns the first index at or after position where searchString occurs ignoring case, or -1.
     * Example: text "abcABC", search "CA", position 0 checks i from 0 to 4 and matches "cA" at 2.
     * A position past the last possible start returns -1 at once.
     */
    public int findSubstringIgnoreCase(String text, String searchString, int position)
    {
        int searchStringEndPosition = searchString.length();
        for (int i=position;i<=(text.length() - searchStringEndPosition);i++) 
            if (text.regionMatches(true,i,searchString,0,searchStringEndPosition))
                return i;
        return -1;
    }    
    
    public boolean selectionEquals(String text, boolean isMatchCase)
    {
        return selectionEquals(getActiveSyntaxTextPane(), text, isMatchCase);
    }

    /**
     * A null selection never equals anything; matchCase chooses between exact and case-insensitive
     * comparison.
     */
    public boolean selectionEquals(JTextComponent textComp, String text, boolean isMatchCase)
    {
        boolean retval = false;
        String selection = textComp.getSelectedText();
        if (isMatchCase){
            retval = (selection != null) && selection.equals(text);
        }
        else{
            retval = (selection != null) && selection.equalsIgnoreCase(text);
        }
        return retval;
    }

    /**
     * Replaces only when the current selection still equals the search text, so a stale or changed
     * selection is left untouched.
     */
    public void replace(String text, String replaceText, boolean isMatchCase)
    {
        if (selectionEquals(text, isMatchCase))
        {
            try
            {
            	// Replaces the whole selected range, from selection start for selection-length
            	// characters, through the editor panel rather than the pane.
            	mSyntaxMasterPanel.replace(replaceText,getActiveSyntaxTextPane().getSelectionStart(),(getActiveSyntaxTextPane().getSelectionEnd()-getActiveSyntaxTextPane().getSelectionStart()));
            }
            catch(BadLocationException eBl)
            {
                eBl.printStackTrace();
            }
        }
    }

    /**
     * Document loading touches Swing components, so off the event thread the work is queued there;
     * on it, it runs at once.
     */
    public void notifyOpenDocument(final String password)
    {

        if(SwingUtilities.isEventDispatchThread())
        {
            processOpenDocument(password);
        }
        else
        {
            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    processOpenDocument(password);
                    
                }
            });
        }

    }
    
    /**
     * Loads the new document into the editor and resets the view: caret and scroll go to the top,
     * and the undo history is discarded so loading cannot be undone.
     */
    private void processOpenDocument(String password)
    {
        mSyntaxMasterPanel.setIsInProcessOpenDoc(true);
        setCoreDocIntoSyntaxPane(getSyntaxCoreDocument());
        loadFontFromPrefs();
        mSyntaxMasterPanel.processOpenDocument(password);
        getActiveSyntaxTextPane().setCaretPosition(0);
        getActiveSyntaxTextPane().scrollRectToVisible(new Rectangle(0, 0, 10, 10));
        mParentFrame.getUndoManager().discardAllEdits();
        // The frame is marked unmodified after the undo history is cleared, as the loaded text
        // matches what is on disk.
        mParentFrame.setModified(false);
        mParentFrame.updateToolbarEnableStatus();
        mSyntaxMasterPanel.setIsInProcessOpenDoc(false);
        
    }
    /**
     * Installs a document in the editor, then its callbacks and the command list, then the saved
     * editor state; the state is applied last, after the document and commands are in place.
     */
    private void setCoreDocIntoSyntaxPane(SyntaxHighlightDocument doc)
    {
        mSyntaxMasterPanel.setIsInProcessOpenDoc(true);
        mSyntaxMasterPanel.setDocument(doc);
        
        updateSyntaxHighlightDocumentCallbacks();
        
        mSyntaxMasterPanel.setSyntaxCommands(SyntaxMgr.getStaticSyntaxCommands());        

       	SyntaxEditorState syntaxEditorState = SyntaxPrefManager.getSyntaxEditorPreferences();

        
        // Production mode switches off auto-complete, error-pane auto display, command spans,
        // highlighting, line numbers, the navigation pane and validation coloring, whatever the
        // saved preferences say.
        if (CommandLine.isProduction())
        {
        	syntaxEditorState.setAutoCompleteActive(false);
        	syntaxEditorState.setAutoDisplayErrorPane(false);
        	syntaxEditorState.setDisplayCommandSpans(false);
        	syntaxEditorState.setDisplayHighlighting(false);
        	syntaxEditorState.setDisplayLineNums(false);
        	syntaxEditorState.setDisplayNavigationPane(false);
        	syntaxEditorState.setDisplayValidationColoring(false);
        }
                
       	mSyntaxMasterPanel.setState(syntaxEditorState);
        mSyntaxMasterPanel.setIsInProcessOpenDoc(false);
    }

    public void notifySaveDocument()
    {
        mParentFrame.updateTitleBar();
        mParentFrame.updateToolbarEnableStatus();
    }

    /**
     * The frame is disposed only while it still has a document; a frame whose document is already
     * null is left alone.
     */
    public void notifyCloseDocument()
    {
        if(mParentFrame.getDocument() != null)
        {
            mParentFrame.dispose();
        }
    }

    /**
     * Tears the view down in dependency order: undo listener, pane listeners and panel first, then
     * popup listeners and items, then the frame reference, and the superclass last.
     */
    public void performClose()
    {
        SyntaxHighlightDocument syntaxDoc = getSyntaxCoreDocument();
        if(syntaxDoc != null)
        {
            // Runs first, while mParentFrame is still set, so the document stops sending edits to
            // the frame's undo manager.
            syntaxDoc.removeUndoableEditListener(mParentFrame.getUndoManager());
        }
        if(mSyntaxMasterPanel != null)
        {
            // Both the main and split panes are detached; a split pane that is null is skipped
            // inside the helper.
            removeSyntaxTextPanelListeners(mSyntaxMasterPanel.getMainSpssSyntaxTextPane());
            removeSyntaxTextPanelListeners(mSyntaxMasterPanel.getSplitSpssSyntaxTextPane());
            getActiveSyntaxTextPane().removeAll();
            mSyntaxMasterPanel = null;
        }
        
        mMousePopupListener = null;
        mKeyAdapter = null;
        // mCutItem being non-null shows the popup was built, so the remaining items exist too.
        if(mCutItem != null)
        {
            mCutItem.removeActionListener(mActionListener);
            mCopyItem.removeActionListener(mActionListener);
            mPasteItem.removeActionListener(mActionListener);
            mSelectCommandItem.removeActionListener(mActionListener);
            mDeleteItem.removeActionListener(mActionListener);
            
            mRunAllItem.removeActionListener(mActionListener);
            mRunSelectionItem.removeActionListener(mActionListener);
            mRunToEndItem.removeActionListener(mActionListener);
            mRunContinueItem.removeActionListener(mActionListener);
            mBreakpointItem.removeActionListener(mActionListener);
            mBookmarkItem.removeActionListener(mActionListener);
            mRenameBookmarkItem.removeActionListener(mActionListener);         
            mHelpItem.removeActionListener(mActionListener);
        }
        mActionListener = null;
        
        if(mPopupMenu != null)
        {
            mPopupMenu.setBorder(null);
            mPopupMenu.removeAll();
            mPopupMenu = null;
        }
        
        removeAll();
        
        // After this the view holds no frame, and any method that reaches the frame or the editor
        // panel will fail.
        mParentFrame = null;        
        super.performClose();
    }
	

	/**
	 * Makes the pane editable and draggable and attaches the caret, focus, key and popup
	 * listeners. The Ctrl+H replace binding is registered on the pane returned by
	 * getActiveSyntaxTextPane.
	 */
	private void addSyntaxTextPanelListeners(SpssSyntaxTextPane textPanel)
    {
        textPanel.addMouseListener(mMousePopupListener);
        textPanel.setEditable(true);
        textPanel.setDragEnabled(true);
        textPanel.addCaretListener(this);
        textPanel.addFocusListener(this);
        textPanel.addKeyListener(mKeyAdapter);
        KeyStroke keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_H, InputEvent.CTRL_MASK, false);
        ReplaceAction replaceAction = new ReplaceAction("edit_replace");
        getActiveSyntaxTextPane().registerKeyboardAction(replaceAction, "Replace", keyStroke, JComponent.WHEN_FOCUSED);

    }
    
	
	
    /**
     * Detaches what addSyntaxTextPanelListeners attached; a null pane is ignored.
     */
    private void removeSyntaxTextPanelListeners(SpssSyntaxTextPane textPanel)
    {
        if(textPanel != null)
        {
            textPanel.removeCaretListener(this);
            textPanel.removeFocusListener(this);
            textPanel.removeKeyListener(mKeyAdapter);
            textPanel.removeMouseListener(mMousePopupListener);
            
        }
    }

 
    /**
     * Appends at the end with wrapping, then updates the title bar so the frame's title reflects
     * the change.
     */
    public void pasteSyntax(String fragmentSyntax)
    {
        pasteSyntax(fragmentSyntax, false);
        
        mParentFrame.updateTitleBar();
    }
 
    /**
     * Hands the text to the editor's own paste handling.
     */
    public void pasteSyntaxAction(final String fragmentSyntax) {
    	mSyntaxMasterPanel.doPaste(fragmentSyntax);
    }

    public void syncContent()
    {
        mParentFrame.updateTitleBar();
    }

    public void setSyntax(String syntaxStr)
    {
        mSyntaxMasterPanel.setContent(syntaxStr);
    }

    /**
     * Errors with no command or no error text are ignored. The syntax line is shifted up by one
     * and passed as a string: a syntax line of 9 is shown as "10".
     */
    public void addSyntaxError(SpsswMsgSyntaxError syntaxError)
    {
        if (syntaxError.getCommand() == null || syntaxError.getErrorInfo() == null) {
            return;   
        }
         
        ErrorInfo errorInfo = new ErrorInfo(String.valueOf(syntaxError.getSyntaxLine() + 1),
            syntaxError.getCommand(), syntaxError.getErrorInfo());
        
        mSyntaxMasterPanel.addSyntaxError(errorInfo);
    }

    public void addRemoveSyntaxCommands(ArrayList<SyntaxCommand> syntaxCommands, boolean add)
    {
        mSyntaxMasterPanel.addRemoveSyntaxCommands(syntaxCommands,  add);
    }

	/**
	 * Only events from the active pane are handled, and none while the editor is in
	 * base-document-only processing, which replace, replace-all, undo and redo turn on.
	 */
	public void caretUpdate(CaretEvent ce)
    {
        if(ce.getSource().equals(getActiveSyntaxTextPane()))
        {
        	if (!mSyntaxMasterPanel.isDoOnlyBaseDocProcessing())
            processCaretUpdate();
        }
    }

	private void processCaretUpdate()
    {
        // Nothing runs while the editor is loading a document.
        if (!mSyntaxMasterPanel.isInProcessOpenDoc())
        {
            int caretPos = mSyntaxMasterPanel.getCaretPosition();
            
            int lineNumber = mSyntaxMasterPanel.getLineNumberFromCharacterPos(caretPos);
            int column = mSyntaxMasterPanel.convertToLineOffset(lineNumber, caretPos);
            
            // The line number gets one added for the frame's display, so the first line shows as
            // 1; the column comes from the editor's line-offset conversion.
            mParentFrame.updateLineColumnNumber(lineNumber + 1, column);
            
            mParentFrame.updateToolbarEnableStatus();

            SpssFrame activeFrame = SpssFrameMgr.getSpssFrameMgr().getLastActiveFrame();
            
            boolean anySelected = (isAnySelected());
            mCutItem.setEnabled(anySelected);
            mCopyItem.setEnabled(anySelected);
            // Paste is enabled only while the application clipboard holds plain text.
            mPasteItem.setEnabled(AppClipboard.getAppClipboard().isFlavorAvailable(DataFlavor.stringFlavor));
            mSelectCommandItem.setEnabled(true);
            
            // Delete follows the selection in the last active frame's view, which need not be this
            // view.
            if(activeFrame instanceof SyntaxFrame)
            {
                mDeleteItem.setEnabled(((SyntaxFrame)activeFrame).getSyntaxView().getSelectedText().length() > 0);
            }
        }
    }
	
	/**
	 * The pane the editor currently treats as active, main or split; every selection and caret
	 * call in this view goes through it.
	 */
	private JTextPane getActiveSyntaxTextPane() {
		return mSyntaxMasterPanel.getSyntaxTextPane();
	}
    
	public void setState(SyntaxEditorState state) {
		mSyntaxMasterPanel.setState(state); 
    }

	
    public void focusGained(FocusEvent e)
    {
    }

    public void focusLost(FocusEvent e)
    {

    }


	/**
	 * An empty name comes back when the frame or its document is missing, so callers never get
	 * null.
	 */
	@Override
	public String getDocumentName() {
		 ICoreDocument  doc = (mParentFrame != null) ?  mParentFrame.getCoreDocument() : null;
		 return doc != null ? doc.getDocName() : "";
	}
	
	@Override
	public boolean findNext(String findStr, SearchOptions options) {
		return selectNext(findStr,(SyntaxSearchOptions)options);
	}
    
	/**
	 * Replaces the current match if the selection still equals it, then selects the next one. It
	 * returns whether a next match was found, not whether a replacement happened.
	 */
	@Override
	public boolean replaceNext(String search,String replace,SearchOptions options) {
		
		// Base-only processing holds off the editor's full updates while the text changes; it is
		// turned off again before the next search runs.
		mSyntaxMasterPanel.setDoOnlyBaseDocProcessing(true);
		
			SyntaxSearchOptions syntaxOptions = (SyntaxSearchOptions)options;
			
			// With treat-newline on, the two characters backslash and n in the user's text stand
			// for a real newline, both when comparing and in the replacement.
			String textInDoc  = syntaxOptions.getTreatNewline() ?   search.replace("\\n", "\n") :  search;
			
			if (selectionEquals(textInDoc, syntaxOptions.getMatchCase()))
			{
				try
				{
					String repStr = syntaxOptions.getTreatNewline() ?   replaceUserNewLine(replace) :   replace;
					mSyntaxMasterPanel.replace(repStr,getActiveSyntaxTextPane().getSelectionStart(),(getActiveSyntaxTextPane().getSelectionEnd()-getActiveSyntaxTextPane().getSelectionStart()));
					
					mParentFrame.setModified(true);
				}
				catch(BadLocationException eBl)
				{
					eBl.printStackTrace();
				}
				
				// Shifts the stored search bounds by the length difference between replacement and
				// search text, set by replaceAll.
				syntaxOptions.offsetEndsBasedOnReplace(syntaxOptions.getWordLengthDiff());
				// Moves the offset to the last character of the replacement, because the forward
				// search begins one past the offset. Example: a match at 10 replaced by "abc" sets
				// 12, and the next find starts at 13, just after it.
				syntaxOptions.setOffset(syntaxOptions.getOffset() + replace.length() -1 );
				
			}
			mSyntaxMasterPanel.setDoOnlyBaseDocProcessing(false);
		
		return selectNext(search, syntaxOptions);
	}
	
    
	/**
	 * Replaces every match as one undo step and returns the count. The first replaceNext call only
	 * selects the first match, and each true return means another match is selected for the
	 * following call to replace.
	 */
	@Override
	public int replaceAll(String findStr, String replaceStr,SearchOptions options)
	{
		options.setFirstSearch(true);
		
		int instanceCount = 0;
		
		// The caret's line is saved rather than its offset, because the replacements move offsets;
		// the caret goes back to the start of that line afterward.
		int origPosition = mSyntaxMasterPanel.getLineNumberFromCharacterPos(getActiveSyntaxTextPane().getCaretPosition());
		
		// Searching the whole document starts from offset 0 with the selection cleared, so the
		// first replaceNext finds a match instead of replacing old selected text.
		if (options.getSearchArea() == SearchOptions.SearchArea.all)
			mSyntaxMasterPanel.getSyntaxTextPane().setCaretPosition(0);
		
		mSyntaxMasterPanel.setDoOnlyBaseDocProcessing(true);
		
		SyntaxSearchOptions syntaxOptions = (SyntaxSearchOptions)options;
		// Length change per replacement, read back in replaceNext to shift the stored bounds.
		syntaxOptions.setWordLengthDiff(replaceStr.length() - findStr.length());
		
		if (syntaxOptions.getSearchArea() == SearchOptions.SearchArea.all) {
			setSelectionRange(0, 0);
		}
		
		SyntaxUndoManager undoAct = (SyntaxUndoManager)mParentFrame.getUndoManager();
		
		// The pending edit is closed first so earlier typing is not merged into the group, and a
		// compound edit is opened so a single undo reverts every replacement.
		undoAct.completeEdit();
		undoAct.startCompoundEdit();
		
		
		while((replaceNext(findStr, replaceStr,options)) == true)
		{
			instanceCount = instanceCount +1;
			
		}
		
		undoAct.completeEdit();
		
	
		 mSyntaxMasterPanel.setDoOnlyBaseDocProcessing(false);
		
		 if (instanceCount > 0 )
			 mParentFrame.setModified(true);
		 
		 int newPos = mSyntaxMasterPanel.getLineStartDocOffset(origPosition);
		 // The saved line may start beyond the new text; the resulting IllegalArgumentException is
		 // ignored and the caret stays put.
		 try {
			 getActiveSyntaxTextPane().setCaretPosition(newPos);
		 }catch(IllegalArgumentException e) {}
		 
		 // Highlighting is redone in full because base-only processing held back updates during
		 // the replacements.
		 mSyntaxMasterPanel.doFullHighlighting();
	   
		 return instanceCount;
	}
	
	@Override
	public void stopSearch() {}
	
	
	/**
	 * Finds and selects the next match, keeping its progress in options: current offset, caret
	 * start, user selection and whether it has wrapped. Example, forward, caret at 20, matches at
	 * 5 and 30: the first call selects 30, the next wraps and selects 5, and the one after finds
	 * nothing before 20 and returns false.
	 */
	private boolean selectNext(String search,SyntaxSearchOptions options) 
	{
		boolean found = false;
		// Any direction other than down counts as a backward search.
		boolean reverse = (options.getSearchDirection() ==  SearchOptions.SearchDirection.down) ? false : true; 	
		boolean selectedOnly = (options.getSearchArea() ==  SearchOptions.SearchArea.selected) ?  true : false;
		
		options.setItemsSearched(1);
		int localOffset =  (int) options.getOffset();
		
	    // The first call records the user's selection and caret and starts from 0 in a
	    // selected-only search, otherwise from the caret.
	    if ( options.isFirstSearch())
	    {
	    	options.setUserSelectionStart(getActiveSyntaxTextPane().getSelectionStart());
	    	options.setUserSelectionEnd(getActiveSyntaxTextPane().getSelectionEnd());
	    	
	    	options.setStartOffset(getActiveSyntaxTextPane().getCaret().getDot());
			options.setFirstSearch(false);
			localOffset =  (int) (selectedOnly ? 0:options.getStartOffset());
			// The start is shifted by one because the forward search reads from offset+1 and the
			// backward one keeps matches strictly before the offset, so the caret position itself
			// is included either way.
			localOffset = (reverse ? localOffset+1 : localOffset-1);
		}

	    // Matches on the first pass must lie at or after this point, and wrapped matches before
	    // it; 0 in a selected-only search.
	    int selectedStart= selectedOnly ? 0:options.getStartOffset();
	   
	    Pattern p = makeSearchPattern(search,options);
	    String searchableText;
	    try {
	    	// In a selected-only search only the recorded selection is searched, so match
	    	// positions are relative to its start.
	    	searchableText = selectedOnly ? getActiveSyntaxTextPane().getText(options.getUserSelectionStart(),options.getUserSelectionEnd()-options.getUserSelectionStart()) : getActiveSyntaxTextPane().getText();
	    } catch (BadLocationException e) {
	    	e.printStackTrace();
	    	return false;
	    }
		try {
	
				Matcher m = p.matcher(searchableText);
			   
				if (!reverse)
				{
					// The first pass is skipped once the search has wrapped, and only matches at
					// or after the starting caret are accepted.
					if ( (localOffset+1 < searchableText.length()) && 	!options.getIsWrapped() && m.find(localOffset+1) && (m.start() >= selectedStart))
	        	    {

		        		options.setOffset((int)m.start());
		        		found = true;
	        	    }
	
					// Wrapping covers the whole document only: it resumes from offset+1 after a
					// wrap, or from 0 the first time, and accepts only matches before the starting
					// caret, so one full cycle ends the search.
					if (!found  && !selectedOnly) {
						int start =   options.getIsWrapped() ? localOffset+1 : 0;
			        	options.setIsWrapped(true);
			        	if ( m.find(start) && (m.start() < selectedStart))
		        	    {
			        		options.setOffset((int)m.start());
			        		found = true;
		        	    }
					}
				}
				else { 

					// With no usable offset the backward search starts from the end of the text.
					if (localOffset <=-1) {
						localOffset = searchableText.length();
					}
					
					
					// A regex matcher cannot scan backward, so every match is visited and the last
					// one before both the offset and the starting caret is kept.
					int lastMatch = -1;
					if (!options.getIsWrapped()) {
						while (m.find(lastMatch+1)) 
	        	    	{
							lastMatch = m.start();
							if ((lastMatch < localOffset) && (lastMatch < selectedStart))
							{
								options.setOffset((int)m.start());
								found = true;
							}
	        	    	}
					}
			        
			        	// Backward wrap searches the part after the starting caret, keeping the
			        	// last match between it and the offset. On entering the wrap the offset is
			        	// moved to the end of the text.
			        	if (!found  &&  !selectedOnly) {
				        	int start =  selectedStart;
				        	if (localOffset <=  selectedStart+1) {
				        		localOffset = searchableText.length();
				        	}
				        	options.setIsWrapped(true);
				        	while (m.find(start +1))
				        	{
				        		start =(int) m.start();
				        		if ((start < localOffset) && (start > selectedStart))
				        		{
				        			options.setOffset((int)m.start());
				        			found = true;
				        		} 
				        	}
			        	}
			        }

	        if (found) 
	        {
	        
	        	// Turns a selection-relative offset into a document offset; the selected length is
	        	// the search text's length, with the newline escape converted first.
	        	int start = selectedOnly ?  (int)options.getUserSelectionStart() +(int) options.getOffset() : (int)options.getOffset();
	        	int end =   start  +  (options.getTreatNewline() ?  search.replace("\\n", "\n").length() : search.length());
	        	
		        getActiveSyntaxTextPane().select(start,end);
		    }
			    
		} catch (Exception e){
			e.printStackTrace();
		}
	    
	    return found;
	}
	
	/**
	 * Builds a literal pattern for the search text. Without match-case it adds the (?i) and (?u)
	 * flags, so case is ignored using Unicode case folding.
	 */
	private  Pattern makeSearchPattern(String stringToSearch,
			SyntaxSearchOptions options) {
		String conversionPasshint =    prepStringForPattern(stringToSearch,options.getTreatNewline());
		String patternStr =  options.getMatchCase() ? conversionPasshint : "(?i)(?u)" + conversionPasshint;
		Pattern p = Pattern.compile(patternStr);
		return p;
	}
	
		// Escapes regex metacharacters so the search text is matched literally.
		private  String prepStringForPattern(String stringToSearch,boolean treatNewline) {
			  // The newline escape is converted before escaping, so the real newline it becomes
			  // passes into the pattern unchanged and matches a line break.
			  stringToSearch = treatNewline ?  stringToSearch.replace("\\n", "\n") :  stringToSearch;
			    
				// Backslashes are doubled first so that the backslashes added by the later hex
				// escapes are not doubled again; each listed metacharacter then becomes a \x
				// escape that Pattern matches literally.
				String tmp = stringToSearch.replace("\\", "\\\\")
										   .replace(".","\\x2E")
										   .replace("*","\\x2A")
										   .replace("$","\\x24")
										   .replace("^","\\x5E")
										   .replace("(","\\x28")
										   .replace(")","\\x29")
										   .replace("[","\\x5B")
										   .replace("]","\\x5D")
										   .replace("{","\\x7B")
										   .replace("|","\\x7C")
										   .replace("}","\\x7D")
										   .replace("+","\\x2B")
										   .replace("-","\\x2D")
										   .replace("%","\\x25")
										   .replace("?","\\x3F");
					
				return (tmp);
		}
	
	/**
	 * Turns each backslash-n pair typed by the user into a real newline in the replacement text.
	 */
	private String replaceUserNewLine(String stringToReplace) {
		return   stringToReplace.replace("\\n", "\n");
	}
	
	
    /**
     * Switches the editor to a new document and attaches the frame's undo manager to it, so edits
     * in the new document can be undone.
     */
    public void updateNewCoreSyntaxDocument(SyntaxHighlightDocument newCoreSyntaxDoc)
	{
	    setCoreDocIntoSyntaxPane(newCoreSyntaxDoc);
	    updateSyntaxHighlightDocumentCallbacks();
		newCoreSyntaxDoc.addUndoableEditListener(mParentFrame.getUndoManager());
   	}
    
    private void updateSyntaxHighlightDocumentCallbacks() {
	
    	 // The panel is its own highlight-document callback; the pre-change notifier is installed
    	 // so typing is split into undo steps.
    	 mSyntaxMasterPanel.setSyntaxHighlightDocCallback(mSyntaxMasterPanel);
    	 
	     mSyntaxMasterPanel.setPreNotificationCallback(mPreDocChangeNotification);
		
	}
    
    
    /**
     * Creates the editor panel and its preferences, key handling, layout and popup menu, and
     * attaches listeners to the main pane only. The split pane is removed here and its listeners
     * are added later by showDivider.
     */
    private void createSyntaxView()
    {
    	SyntaxEditorState syntaxEditorState = SyntaxPrefManager.getSyntaxEditorPreferences(); 	  
    	
    	// When ComponentState.isBtdRtlOrLtr holds, the panel gets false as its third argument;
    	// otherwise the negated isOptimizeRtoL preference.
    	if (ComponentState.isBtdRtlOrLtr())
    	{
    		mSyntaxMasterPanel = new SyntaxMasterPanel(this, SyntaxMgr.getStaticSyntaxCommands(), false);
    	}
    	else
    	{
    		mSyntaxMasterPanel = new SyntaxMasterPanel(this, SyntaxMgr.getStaticSyntaxCommands(), !syntaxEditorState.isOptimizeRtoL());
    	}

    	if (CommandLine.isProduction())
    	{
    		mSyntaxMasterPanel.setBasicEditorMode();
    	}
    	
    	// Whether the error pane opens on a syntax error comes from the "options" preference node
    	// and defaults to true.
    	boolean autoOpenWhenSyntaxError = PrefsMgr.getPrefsMgr().getUIUserPrefs().node("options").getBoolean("syntax_auto_open_err_pane", true);
    	mSyntaxMasterPanel.setAutoOpenErrorWhenError(autoOpenWhenSyntaxError);
    	mSyntaxMasterPanel.removeSyntaxSplit();
   


    	((SyntaxUndoManager)mParentFrame.getUndoManager()).setEditor(mSyntaxMasterPanel.getSyntaxTextPane());
      
        // The validator starts with the current charset; notifyCharsetChange and setEncoding
        // replace it later.
        mEncodingValidator = new EncodingValidator(ComponentState.getCurrentCharset());

            
        mKeyAdapter = new KeyAdapter()
        {
            public void keyPressed(KeyEvent e)
            {
                if (e.getKeyCode() == KeyEvent.VK_F1)
                {
                    // An event already consumed by another handler is ignored, so a key is acted
                    // on only once.
                    if(!e.isConsumed())
                    {
                        doHelp();
                        e.consume();
                    }
                }
            	else if (e.getKeyCode() == KeyEvent.VK_F2) 
                {
                	 String docStr = getActiveSyntaxTextPane().getText() ;
                	// F2 acts only when the document has more than two non-blank characters; Shift
                	// reverses the block search direction passed to the buffer.
                	if ((docStr != null) && ( docStr.trim().length() > 2)) {

                		int start = getActiveSyntaxTextPane().getSelectionStart();
                		int end = getActiveSyntaxTextPane().getSelectionEnd();
                		
                		mSyntaxBuffer.calculateSyntaxBlock(docStr,start,end, e.isShiftDown());
                		// One is added to the end because the buffer's block end is inclusive
                		// while select takes an exclusive end.
                		getActiveSyntaxTextPane().select(mSyntaxBuffer.getSyntaxBlockStart(),mSyntaxBuffer.getSyntaxBlockEnd()+1);
                	}
                
                }
                else if(e.getKeyCode() == KeyEvent.VK_T && e.isControlDown())
                {
                    if(!e.isConsumed())
                    {
                        mSyntaxMasterPanel.doSelectionInErrorPane();
                        e.consume();
                    }
                }
                else if (e.getKeyCode() == KeyEvent.VK_V && e.isControlDown())
                {
                    if(!e.isConsumed())
                    {
                    	// Ctrl+V is routed through the frame's paste rather than the pane's
                    	// default paste.
                    	processPaste();
                        e.consume();
                    }
                    
                }
                else if(e.getKeyCode() == KeyEvent.VK_CONTEXT_MENU || (e.getKeyCode() == KeyEvent.VK_F10 && e.isShiftDown()))
                {
                    if(!e.isConsumed())
                    {
                    	showMainPanelPopup(getCaretPoint());
                        e.consume();
                    }
                }

            }
        };

        GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();

        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.anchor = GridBagConstraints.CENTER;
        setLayout(new java.awt.GridBagLayout());
        add(mSyntaxMasterPanel, gridBagConstraints);      

        
	
        createPopupMenu();
        addSyntaxTextPanelListeners(getSyntaxMasterPanel().getMainSpssSyntaxTextPane());
    }
    
    /**
     * Screen position of the caret within the pane, or null when the caret position cannot be
     * mapped.
     */
    Point getCaretPoint() {
    		Rectangle caretRect = null;
        	try {
        		caretRect = getActiveSyntaxTextPane().modelToView(mSyntaxMasterPanel.getCaretPosition());
        	}
        	catch  (BadLocationException e) {
        	}
        	
        	return caretRect != null ?  new Point((int)caretRect.getX() ,(int)caretRect.getY()) : null ;
    }
    
    /**
     * Builds the context menu and its shared listener; it also runs on a language change, so its
     * labels follow the current locale.
     */
    private void createPopupMenu()
    {
        mPopupMenu = new JPopupMenu();
        
        final ResourceBundle resBundle = ResUtil.getBundle(ViewResBundle.getDefaultResourceBundleName(), ResUtil.getLocale());
        
        mActionListener = new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                // Items are told apart by comparing the action command, which is the item's label,
                // with the localized strings, so each label in the bundle must be unique.
                if(e.getActionCommand().equals(resBundle.getString("IDS_POPUP_CUT_MENU")))
                {
                    processCut();
                }
                else if(e.getActionCommand().equals(resBundle.getString("IDS_POPUP_COPY_MENU")))
                {
                    processCopy();
                }
                else if(e.getActionCommand().equals(resBundle.getString("IDS_POPUP_PASTE_MENU")))
                {
                    processPaste();
                }
                else if(e.getActionCommand().equals(resBundle.getString("IDS_POPUP_DELETE_MENU")))
                {
                    processDelete();
                }
        		else if(e.getActionCommand().equals(resBundle.getString("IDS_POPUP_RUN_ALL_MENU")))
                {
                    processRunAll();
                }
        		else if(e.getActionCommand().equals(resBundle.getString("IDS_POPUP_RUN_SELECTION_MENU")))
                {
                    processRunSelection();
                }
        		else if(e.getActionCommand().equals(resBundle.getString("IDS_POPUP_RUN_TO_END_MENU")))
                {
                    processRunToEnd();
                }
        		else if(e.getActionCommand().equals(resBundle.getString("IDS_POPUP_RUN_STEP_FROM_START")))
                {
                    processRunStepFromStart();
                }
        		else if(e.getActionCommand().equals(resBundle.getString("IDS_POPUP_RUN_STEP_FROM_CURRENT")))
                {
                    processRunStepFromCurrent();
                }
        		else if(e.getActionCommand().equals(resBundle.getString("IDS_POPUP_RUN_CONTINUE_MENU")))
                {
                    processContinue();
                }
        		else if(e.getActionCommand().equals(resBundle.getString("IDS_POPUP_SELECT_COMMAND_MENU")))
                {
                    processSelectCommand();
                    
                }
        		else if(e.getActionCommand().equals(resBundle.getString("IDS_POPUP_BREAKPOINT_MENU")))
                {
                    toggleBreakpoint();
                }
        		else if(e.getActionCommand().equals(resBundle.getString("IDS_POPUP_BOOKMARK_MENU")))
                {
                    toggleBookmark();
                }
        		else if(e.getActionCommand().equals(resBundle.getString("IDS_POPUP_SYNTAX_KEYBOARD_SHORTCUT_DLG")))
                {
                	showKeyboardShortcutsDlg();
                }
        		else if (e.getActionCommand().equals(resBundle.getString("IDS_POPUP_RENAME_BOOKMARK_MENU")))
        		{
        			mSyntaxMasterPanel.doRenameBookmarkDlg(getCaretLine());
        		}
        		else if (e.getActionCommand().equals(resBundle.getString("IDS_POPUP_SYNTAX_HELP_MENU")))
        		{
        			doHelp();
        		} 
        		 else if(e.getActionCommand().equals(resBundle.getString("IDS_POPUP_SYNTAX_HELP_MENU")))
                 {
                     doHelp();
                 }
                 
            }      
        };
        mCutItem = new JMenuItem(resBundle.getString("IDS_POPUP_CUT_MENU"));
        mCutItem.addActionListener(mActionListener);
        // Cut, copy, delete and select-command start disabled; the first caret update sets their
        // real state.
        mCutItem.setEnabled(false);
        mCutItem.setHorizontalTextPosition(SwingConstants.RIGHT);
        
        mPopupMenu.add(mCutItem);
        mCopyItem = new JMenuItem(resBundle.getString("IDS_POPUP_COPY_MENU"));
        mCopyItem.addActionListener(mActionListener);
        mCopyItem.setEnabled(false);
        mCopyItem.setHorizontalTextPosition(SwingConstants.RIGHT);
        mPopupMenu.add(mCopyItem);
        mPasteItem = new JMenuItem(resBundle.getString("IDS_POPUP_PASTE_MENU"));
        mPasteItem.addActionListener(mActionListener);
        mPasteItem.setEnabled(AppClipboard.getAppClipboard().isFlavorAvailable(DataFlavor.stringFlavor));
        mPasteItem.setHorizontalTextPosition(SwingConstants.RIGHT);
        mPopupMenu.add(mPasteItem);
        mDeleteItem = new JMenuItem(resBundle.getString("IDS_POPUP_DELETE_MENU"));
        mDeleteItem.addActionListener(mActionListener);
        mDeleteItem.setEnabled(false);
        mDeleteItem.setHorizontalTextPosition(SwingConstants.RIGHT);
        mPopupMenu.add(mDeleteItem);
        mSelectCommandItem = new JMenuItem(resBundle.getString("IDS_POPUP_SELECT_COMMAND_MENU"));
        mSelectCommandItem.addActionListener(mActionListener);
        mSelectCommandItem.setEnabled(false);
        mSelectCommandItem.setHorizontalTextPosition(SwingConstants.RIGHT);
        mPopupMenu.add(mSelectCommandItem);
        mPopupMenu.addSeparator();
        mRunAllItem = new JMenuItem(resBundle.getString("IDS_POPUP_RUN_ALL_MENU"));
        mRunAllItem.addActionListener(mActionListener);
        mRunAllItem.setEnabled(true);       
        mRunAllItem.setHorizontalTextPosition(SwingConstants.RIGHT);
        mPopupMenu.add(mRunAllItem);
        mRunSelectionItem = new JMenuItem(resBundle.getString("IDS_POPUP_RUN_SELECTION_MENU"));
        mRunSelectionItem.addActionListener(mActionListener);
        mRunSelectionItem.setEnabled(true);
        mRunSelectionItem.setHorizontalTextPosition(SwingConstants.RIGHT);
        mPopupMenu.add(mRunSelectionItem);
        mRunToEndItem = new JMenuItem(resBundle.getString("IDS_POPUP_RUN_TO_END_MENU"));
        mRunToEndItem.addActionListener(mActionListener);
        mRunToEndItem.setEnabled(true);
        mRunToEndItem.setHorizontalTextPosition(SwingConstants.RIGHT);
        mPopupMenu.add(mRunToEndItem);
        mPopupMenu.addSeparator();
        mRunContinueItem = new JMenuItem(resBundle.getString("IDS_POPUP_RUN_CONTINUE_MENU"));
        mRunContinueItem.addActionListener(mActionListener);
        mRunContinueItem.setEnabled(true);
        mRunContinueItem.setHorizontalTextPosition(SwingConstants.RIGHT);
        mPopupMenu.add(mRunContinueItem);
        mPopupMenu.addSeparator();
        mBreakpointItem = new JMenuItem(resBundle.getString("IDS_POPUP_BREAKPOINT_MENU"));
        mBreakpointItem.addActionListener(mActionListener);
        mBreakpointItem.setEnabled(true);
        mBreakpointItem.setHorizontalTextPosition(SwingConstants.RIGHT);
        mPopupMenu.add(mBreakpointItem);
        mBookmarkItem = new JMenuItem(resBundle.getString("IDS_POPUP_BOOKMARK_MENU"));
        mBookmarkItem.addActionListener(mActionListener);
        mBookmarkItem.setEnabled(true);
        mBookmarkItem.setHorizontalTextPosition(SwingConstants.RIGHT);
        mPopupMenu.add(mBookmarkItem);
        mRenameBookmarkItem = new JMenuItem(resBundle.getString("IDS_POPUP_RENAME_BOOKMARK_MENU"));
        mRenameBookmarkItem.addActionListener(mActionListener);
        mRenameBookmarkItem.setEnabled(true);
        mRenameBookmarkItem.setHorizontalTextPosition(SwingConstants.RIGHT);
        mPopupMenu.add(mRenameBookmarkItem);
        
        mPopupMenu.addSeparator();    

        // mHelpItem holds this shortcuts item only until the syntax help item below replaces it.
        mHelpItem = new JMenuItem(resBundle.getString("IDS_POPUP_SYNTAX_KEYBOARD_SHORTCUT_DLG"));
        mHelpItem.addActionListener(mActionListener);
        mHelpItem.setEnabled(true);
        mHelpItem.setHorizontalTextPosition(SwingConstants.RIGHT);
        mPopupMenu.add(mHelpItem);
        
        mPopupMenu.setBorder(new BevelBorder(BevelBorder.RAISED));
        
        mPopupMenu.addSeparator();
        
        mHelpItem = new JMenuItem(resBundle.getString("IDS_POPUP_SYNTAX_HELP_MENU"));
        mHelpItem.addActionListener(mActionListener);
        mHelpItem.setEnabled(true);
        mHelpItem.setHorizontalTextPosition(SwingConstants.RIGHT);
        mPopupMenu.add(mHelpItem);
        
         mPopupMenu.setBorder(new BevelBorder(BevelBorder.RAISED));
            
        mMousePopupListener = new MousePopupListener();  
        
        // Adds copy and clear entries to the editor panel's own menu, using the same bundle.
        mSyntaxMasterPanel.addCopyMenuItem(resBundle.getString("IDS_POPUP_COPY_MENU"));
        mSyntaxMasterPanel.addClearMenuItem(resBundle.getString("IDS_POPUP_CLEAR_ERROR_TABLE_MENU"));
    }
    

	private void showKeyboardShortcutsDlg() {
		SyntaxKeyboardShortcutsDlg syntaxKeyboardShortcutsDlg = new SyntaxKeyboardShortcutsDlg(mParentFrame);
		syntaxKeyboardShortcutsDlg.setVisible(true);
	}

    /**
     * Help runs only when the top-level window is a SyntaxFrame.
     */
    private void doHelp(){
    	

		Container h = getTopLevelAncestor();
		if (h instanceof SyntaxFrame) {
			final SyntaxFrame synFrame = (SyntaxFrame) h;
			SyntaxHelpAction.doHelpForSyntaxFrame(synFrame);
		}
	
        
    }
    
    /**
     * The clipboard helpers act on the last active frame, and only when it is a syntax frame,
     * which need not be this view's frame.
     */
    private void processPaste()
    {
        SpssFrame activeFrame = SpssFrameMgr.getSpssFrameMgr().getLastActiveFrame();
        if(activeFrame instanceof SyntaxFrame)
        {
            activeFrame.doPaste();
        }
    }
    
    private void processCopy()
    {
        SpssFrame activeFrame = SpssFrameMgr.getSpssFrameMgr().getLastActiveFrame();
        if(activeFrame instanceof SyntaxFrame)
        {
            activeFrame.doCopy();
        }       
    }
    
    private void processCut()
    {
        SpssFrame activeFrame = SpssFrameMgr.getSpssFrameMgr().getLastActiveFrame();
        if(activeFrame instanceof SyntaxFrame)
        {
            activeFrame.doCut();
        }      
    }

    private void processDelete()
    {
        SpssFrame activeFrame = SpssFrameMgr.getSpssFrameMgr().getLastActiveFrame();
        if(activeFrame instanceof SyntaxFrame)
        {
            activeFrame.doDelete();
        }    
        
    }

    /**
     * The active syntax frame's error pane is cleared before the run continues in this view's
     * frame.
     */
    private void processContinue() 
    {
    	SpssFrame activeFrame = SpssFrameMgr.getSpssFrameMgr().getLastActiveFrame();
        if(activeFrame instanceof SyntaxFrame)
        {
        	((SyntaxFrame)activeFrame).clearErrorPane();
        	RunAction.doRunForSegment(mParentFrame,SyntaxFrame.SyntaxSegment.CONTINUE );
        }
        
    }

	/**
	 * Asks the editor to select the command it treats as the current selection segment.
	 */
	private void processSelectCommand() {

		mSyntaxMasterPanel.selectSegment(SyntaxEditorEnums.SyntaxSegment.SELECTION);
	}

	private void processRunAll() {

		RunAction.doRunForSegment(mParentFrame,SyntaxFrame.SyntaxSegment.ALL );
		
	}
	
	private void processRunToEnd() {

		RunAction.doRunForSegment(mParentFrame,SyntaxFrame.SyntaxSegment.TO_END );
		
	}
	
	private void processRunStepFromStart() {

		RunAction.doRunForSegment(mParentFrame,SyntaxFrame.SyntaxSegment.STEP_FIRST_COMMAND );
		
	}
	
	private void processRunStepFromCurrent() {

		RunAction.doRunForSegment(mParentFrame,SyntaxFrame.SyntaxSegment.STEP_FIRST_COMMAND_IN_SELECTION );
		
	}
	
	
	private void processRunSelection() {

		RunAction.doRunForSegment(mParentFrame,SyntaxFrame.SyntaxSegment.SELECTION );
	}

	
	/**
	 * Null while the frame has no document, which performClose and processOpenDocument allow for.
	 */
	private SyntaxHighlightDocument getSyntaxCoreDocument()
    {
        return  mParentFrame.getDocument() != null ?  mParentFrame.getDocument().getCoreSyntaxDocument() : null ;  
    }
	    
    public void setEncoding(Charset charEncoding)
    {
        mEncodingValidator.setEncoding(charEncoding);
    }
	
	
    public Charset getEncoding()
    {
        return mEncodingValidator.getEncoding();
    }
    
	/**
	 * Passes the new locale to the editor and rebuilds the popup so its labels and action commands
	 * match the new bundle.
	 */
	@Override
    public void notifyILangChange(Locale newLocale)
    {
        mSyntaxMasterPanel.setResourceLocale(newLocale);
        createPopupMenu();
    }
	
    public void notifyCharsetChange()
    {
        setEncoding(ComponentState.getCurrentCharset());
    }
	
	/**
	 * True for any non-empty selection, whitespace included; hasSelectedText counts only non-blank
	 * text.
	 */
	public boolean isAnySelected() {
		return ( (getActiveSyntaxTextPane().getSelectedText() != null) && (getActiveSyntaxTextPane().getSelectedText().length() > 0) );
	}
	
	/**
	 * Undoes with base-only processing on and puts the caret back at its offset from before the
	 * undo, unless that offset is now outside the text. The deferred call brings the editor's full
	 * state up to date once the undo's events have been handled.
	 */
	public void doUndo() {
		mSyntaxMasterPanel.setDoOnlyBaseDocProcessing(true);
		int caretPos = mSyntaxMasterPanel.getCaretPosition();
		
		SpssFrame activeFrame = SpssFrameMgr.getSpssFrameMgr().getLastActiveFrame();
		activeFrame.getUndoManager().undo();
		
		try {
			getActiveSyntaxTextPane().setCaretPosition(caretPos);
		}catch(IllegalArgumentException e) {}
		
		mSyntaxMasterPanel.setDoOnlyBaseDocProcessing(false);
		
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				mSyntaxMasterPanel.updateAfterIgnoreDocUdates();	
			}
		});
		
	}
	/**
	 * Redoes under the same base-only processing and caret rule as doUndo, without a deferred
	 * update.
	 */
	public void doRedo() {
		mSyntaxMasterPanel.setDoOnlyBaseDocProcessing(true);
		int caretPos = mSyntaxMasterPanel.getCaretPosition();
		
		SpssFrame activeFrame = SpssFrameMgr.getSpssFrameMgr().getLastActiveFrame();
		activeFrame.getUndoManager().redo();
		
		try {
			getActiveSyntaxTextPane().setCaretPosition(caretPos);
		}catch(IllegalArgumentException e) {}
		
		mSyntaxMasterPanel.setDoOnlyBaseDocProcessing(false);
		
	}

	public SyntaxMasterPanel getSyntaxMasterPanel() {
		return mSyntaxMasterPanel;
	}
    
    public void setNavigationPaneVisible(boolean isVisible)
    {
        mSyntaxMasterPanel.setNavigationPaneVisible(isVisible);
    }

    public void setErrorPaneVisible(boolean isVisible)
    {
        mSyntaxMasterPanel.showErrorPane(isVisible);
    }

	

    public void showLineNumbers(boolean showLineNums)
    {
        mSyntaxMasterPanel.showLineNumbers(showLineNums);
    }
    
    public void showCommandSpans(boolean showCommandSpans)
    {
        mSyntaxMasterPanel.showCommandSpans(showCommandSpans);
    }

    public boolean isNavPaneShowing()
    {
        return mSyntaxMasterPanel.isNavPaneShowing();
    }

    public boolean isErrorPaneShowing()
    {
        return mSyntaxMasterPanel.isErrorPaneShowing();
    }

    public boolean isLineNumsShowing()
    {
        return mSyntaxMasterPanel.isLineNumsShowing();
    }

    public boolean isCommandSpansShowing()
    {
        return mSyntaxMasterPanel.isCommandSpansShowing();
    }

	
    public void showHighlighting(boolean isVisible)
    {
       	mSyntaxMasterPanel.showHighlighting(isVisible);
    }

    public boolean isShowHighlight() {
    	return mSyntaxMasterPanel.isDoHighlight();
    }


    public void showErrorHighlighting(boolean isVisible)
    {
       	mSyntaxMasterPanel.showErrorHighlighting(isVisible);
    }

    public boolean isShowErrorHighlighting() {
    	return mSyntaxMasterPanel.isShowErrorHighlighting();
    }
    
    public boolean isAutoCompleteActive()
    {
        return mSyntaxMasterPanel.isAutoCompleteActive();
    }   
    
    public void setAutoCompleteActive(boolean isAutoCompleteActive) {
    	mSyntaxMasterPanel.setAutoCompleteActive(isAutoCompleteActive);
    }
    
    /**
     * Toggles comments as a single undo step; the pending edit is closed first so earlier typing
     * stays separate.
     */
    public void doToggleComments() {
        SyntaxUndoManager u = (SyntaxUndoManager)mParentFrame.getUndoManager();
		u.completeEdit();
		u.startCompoundEdit();

	    mSyntaxMasterPanel.toggleComments();
		mParentFrame.setModified(true);   
		
		u.completeEdit();
    }
    
    
    public void doClearAllBreakpoints()
    {
        mSyntaxMasterPanel.doClearAllBreakpoints();
    }
    
    
    public void setHonorBreakpoints(boolean isHonorBreakpointsOn) {
    	mSyntaxMasterPanel.setHonorBreakpoints(isHonorBreakpointsOn);
    }

    public boolean isHonorBreakpoints() {
    	return mSyntaxMasterPanel.isHonorBreakpoints();
    }
    
    
	public ArrayList<BookmarkInfo> getBookmarkInfos()
    {
        return mSyntaxMasterPanel.getBookmarkInfos();
    }

    public BookmarkInfo getBookmarkInfo(int index)
    {
        return mSyntaxMasterPanel.getBookmarkInfo(index);
    }

    public void doRenameBookmarkDlg(BookmarkInfo bookmarkInfo)
    {
        if(bookmarkInfo != null)
        {
            String newName = doRenameBookmarkDlg(bookmarkInfo.toString());
            mSyntaxMasterPanel.renameBookmark(bookmarkInfo, newName);
        }
    }
    
    /**
     * Shows the rename dialog and returns the new name, or the old name when the dialog is
     * cancelled.
     */
    public String doRenameBookmarkDlg(String oldName)
    {
		RenameDlg renameBookmark = new RenameDlg(mParentFrame, "IDS_RENAME_BOOKMARK_TITLE", "IDS_RENAME_BOOKMARK_LABEL", oldName, StatsHelp.Book.BASE, "IDH_IDD_SYNEDITOR_BOOKMARKS");
        renameBookmark.setVisible(true);
        return renameBookmark.isOk() ? renameBookmark.getNewName() : oldName;
    }
    
    public boolean hasBookmarks()
    {
        return mSyntaxMasterPanel.hasBookmarks();
    }

    public boolean hasNextBookmark()
    {
        return mSyntaxMasterPanel.hasNextBookmark();
    }
    
    public void doNextBookmark()
    {
        mSyntaxMasterPanel.doNextBookmark();
    }

    public boolean hasPreviousBookmark()
    {
        return mSyntaxMasterPanel.hasPreviousBookmark();
    }

    public void doPreviousBookmark()
    {
        mSyntaxMasterPanel.doPreviousBookmark();
    }

    public void gotoBookmark(BookmarkInfo bookmarkInfo)
    {
        mSyntaxMasterPanel.gotoBookmark(bookmarkInfo);
    }
    
    public void doAddBookmark()
    {
        mSyntaxMasterPanel.doAddBookmark();
    }
    
    public void doClearAllBookmarks()
    {
        mSyntaxMasterPanel.doClearAllBookmarks();
    }

	@Override
	public boolean hasSelection() {
		return mSyntaxMasterPanel.hasSelection();
	}
	
	/**
	 * Whitespace-only selections count as no selection here.
	 */
	@Override
	public boolean hasSelectedText() {
		String selected = getActiveSyntaxTextPane().getSelectedText();
		return  (selected != null) && (selected.trim().length() > 0);
	}
    
    public int getCaretLine()
    {
        return mSyntaxMasterPanel.getCaretLine();
    }

    public boolean caretLineHasText()
    {
        int currentLine = getCaretLine();
        return (!mSyntaxMasterPanel.isEmptyLine(currentLine));
    }
    
    public boolean isEditorEmpty()
    {
        return (!mSyntaxMasterPanel.isEditorEmpty());
    }

    public boolean caretLineHasBookmark()
    {
        int currentLine = mSyntaxMasterPanel.getCaretLine();
        
        return mSyntaxMasterPanel.lineHasBoomark(currentLine);
    }

    public boolean caretLineHasBreakpoint()
    {
        int currentLine = mSyntaxMasterPanel.getCaretLine();
        return (mSyntaxMasterPanel.hasBreakPoint(currentLine));
    }
    
    /**
     * Reports false once performClose has cleared the panel, instead of failing.
     */
    public boolean hasNextStepSyntaxBlock()
    {
        return mSyntaxMasterPanel != null ? mSyntaxMasterPanel.hasNextStepSyntaxBlock() : false;
    }
    
    public void toggleBreakpoint()
    {
        mSyntaxMasterPanel.toggleBreakpoint();
    }

    public void toggleBookmark()
    {
        mSyntaxMasterPanel.toggleBookmark();
    }
    
    public int getLineNumberFromCaretPos() {
    	return 	mSyntaxMasterPanel.getLineNumberFromCaretPos();
    }
    
    public boolean isInStep()
    {
        return mSyntaxMasterPanel.isInStep();
    }

    public boolean isInRunBreakPoint()
    {
        return mSyntaxMasterPanel.isInRunBreakPoint();
    }
    
    public boolean canContinue()
    {
        return mSyntaxMasterPanel.canContinue();
    }
    
    public void clearErrorPane()
    {
        mSyntaxMasterPanel.clearErrorPane();
    }
    
    
    // Handles numeric notification codes sent by the syntax editor panel.
    public Object processNotification(int notificationType, Object notificationData)
    {
        // Each code picks one action: 1 and 10 refresh toolbars, 2 refreshes enablement, 3 renames
        // a bookmark and returns the name, 4 marks the frame modified, 5 opens and 6 closes an
        // undo group, and 7 handles a drop. Other codes return null.
        Object retval = null;

        switch (notificationType)
        {
            case  1:
            	   if (mParentFrame != null) {
                   mParentFrame.updateToolbarButtons();
            	   }
                   break;
            case  2:
            	   if (mParentFrame != null) {
                   mParentFrame.updateToolbarEnableStatus();
            	   }
                   break;                
            case 3:
                retval = doRenameBookmarkDlg((String)notificationData);
                break;
            case 4:
            	  if (mParentFrame != null) {
                  mParentFrame.setModified(true);
            	  }
                  break;
            case 5: {
                if (mParentFrame != null) {
	                SyntaxUndoManager undoMgr = (SyntaxUndoManager)mParentFrame.getUndoManager();
					undoMgr.completeEdit();
					undoMgr.startCompoundEdit();
                }
                break;
              }
            case  6: {
                if (mParentFrame != null) {
	                SyntaxUndoManager  undoMgr = (SyntaxUndoManager)mParentFrame.getUndoManager();
					undoMgr.completeEdit();
                }
                break;
              }
            case 7: {
           	    DropTargetDropEvent dtde = (DropTargetDropEvent)notificationData;
           	    retval = processDrop(dtde);
           	    break;
              }  
           case 10: {
               if (mParentFrame != null) {
                   mParentFrame.updateToolbarEnableStatus();
               }
               break;
           }
            default:
                break;
        }

        return retval;
    }
	
	/**
	 * File drops go to the application's dropped-file handler and report true even if it throws;
	 * other drops return false.
	 */
	@Override
	public boolean processDrop(DropTargetDropEvent evt) {
		boolean processed = false;
		
		if (evt.isDataFlavorSupported(DataFlavor.javaFileListFlavor) || FileDrop.isLinuxDropFilesEvent(evt))
		{
			processed = true;
			try {
				AppMgr.processDroppedFiles(evt);
			} catch (UnsupportedFlavorException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
			
			return processed;
	}
	
    /**
     * Swing's select clamps both -1 values to 0, so the selection collapses at the start of the
     * document.
     */
    public void clearSelection()
    {   	
     	setSelectionRange(-1, -1);
    }
    
    
    private void setSelectionRange(int start, int end)
    {
    	getActiveSyntaxTextPane().setSelectionStart(start);
        getActiveSyntaxTextPane().setSelectionEnd(end);
    }


	@Override
	public boolean isDividerOn() {
		return mSyntaxMasterPanel.isSplitPaneOn();
	}


	/**
	 * The split pane gets the same listeners as the main one once it is added; removal detaches
	 * them after the split is gone.
	 */
	@Override
	public void showDivider(boolean isOn) {
		
		if (isOn) {
			mSyntaxMasterPanel.addSyntaxSplit();
			addSyntaxTextPanelListeners(mSyntaxMasterPanel.getSplitSpssSyntaxTextPane());
		}
		else {
			mSyntaxMasterPanel.removeSyntaxSplit();
			removeSyntaxTextPanelListeners(mSyntaxMasterPanel.getSplitSpssSyntaxTextPane());
		}
		
	}
	
	public boolean hasNextSyntaxError() {
		return mSyntaxMasterPanel.hasNextError();
	}
	
	public void gotoNextSyntaxError() {
		mSyntaxMasterPanel.gotoNextError();
	}
	
	public boolean hasPreviousSyntaxError() {
		return mSyntaxMasterPanel.hasPreviousError();
	}
	
	public void gotoPreviousSyntaxError() {
		mSyntaxMasterPanel.gotoPreviousError();
	}
	
	/**
	 * Each indent operation is wrapped as a single undo step, with earlier pending edits closed
	 * first.
	 */
	public void doAutoIndent() {
        SyntaxUndoManager u = (SyntaxUndoManager)mParentFrame.getUndoManager();
		u.completeEdit();
		u.startCompoundEdit();
	    mSyntaxMasterPanel.doAutoIndent();
	    u.completeEdit();
	}

	public void doIndent() {
        SyntaxUndoManager u = (SyntaxUndoManager)mParentFrame.getUndoManager();
		u.completeEdit();
		u.startCompoundEdit();
	    mSyntaxMasterPanel.doIndent();
	    u.completeEdit();
	}

	public void doOutdent() {
		SyntaxUndoManager u = (SyntaxUndoManager)mParentFrame.getUndoManager();
		u.completeEdit();
		u.startCompoundEdit();
	    mSyntaxMasterPanel.doOutdent();
	    u.completeEdit();
	}
	
    /**
     * Checks every mouse phase for the popup trigger because platforms differ in which event
     * carries it.
     */
    class MousePopupListener extends MouseAdapter
    {
    	@Override
		public void mousePressed(MouseEvent evt)
        {
    		// Focus moves to the clicked pane first, so the popup and later actions see that pane
    		// as active.
    		evt.getComponent().requestFocusInWindow();
            checkPopup(evt);
        }

    	@Override
		public void mouseClicked(MouseEvent evt)
        {
            checkPopup(evt);
        }

    	@Override
		public void mouseReleased(MouseEvent evt)
        {
            checkPopup(evt);
            resetSearch();
        }

        /**
         * After a click the find dialog starts a new search, so the next find begins at the new
         * caret.
         */
        private void resetSearch()
        {
        	
        	SyntaxFrame activeFrame =  (SyntaxFrame)SpssFrameMgr.getSpssFrameMgr().getLastActiveFrame();
            SyntaxFindDlg findDlg = activeFrame.getSearchDialog();
            if(findDlg != null)
            {
                findDlg.setFirstSearch();
            }
        }


        private void checkPopup(MouseEvent evt)
        {
            if(evt.isPopupTrigger())
            {
       
                showMainPanelPopup(evt.getPoint());
            }
        }
        

    }  
    
    /**
     * Menu state is recalculated just before showing: continue follows the editor, breakpoint
     * needs text on the caret line, and rename needs a bookmark there.
     */
    private void showMainPanelPopup(Point loc){
    	
     	
      boolean canContinue =  mSyntaxMasterPanel.canContinue();
      mRunContinueItem.setEnabled(canContinue);
  
      boolean caretLineHasText = caretLineHasText();
      mBreakpointItem.setEnabled(caretLineHasText);
      mBookmarkItem.setEnabled(true);
      
      boolean canRenameBookmark =  canRenameBookmark();
      mRenameBookmarkItem.setEnabled(canRenameBookmark);
      mPopupMenu.show(mSyntaxMasterPanel.getSyntaxTextPane(), (int)loc.getX(), (int)loc.getY());
    }

  
    
    
	public void processSyntaxEditAction(String action) {

		SyntaxMasterPanel.SyntaxEditOption synEditAction = convertToSyntaxEditorEnum(action);
		mSyntaxMasterPanel.processSyntaxEditAction(synEditAction);
	}


	/**
	 * Maps an edit action id to the editor's option; unknown ids give UNKNOWN. The shortcuts id
	 * opens its dialog as a side effect and still returns UNKNOWN.
	 */
	protected SyntaxMasterPanel.SyntaxEditOption convertToSyntaxEditorEnum(String actionID) {
	
		SyntaxMasterPanel.SyntaxEditOption syntaxEditOption = SyntaxMasterPanel.SyntaxEditOption.UNKNOWN;
		
		if (actionID.equals("syntax_edit_join_lines")) {
			 syntaxEditOption = SyntaxMasterPanel.SyntaxEditOption.JOIN_LINES;
		}
		else if (actionID.equals("syntax_edit_duplicate_lines")) {
			 syntaxEditOption = SyntaxMasterPanel.SyntaxEditOption.DUPLICATE_LINES;
		}
		else if (actionID.equals("syntax_edit_delete_lines")) {
			 syntaxEditOption = SyntaxMasterPanel.SyntaxEditOption.DELETE_LINES;
		}
		else if (actionID.equals("syntax_edit_remove_empty_lines")) {
			 syntaxEditOption = SyntaxMasterPanel.SyntaxEditOption.REMOVE_EMPTY_LINES;
		}
		else if (actionID.equals("syntax_edit_toggle_column_edit")) {
			 syntaxEditOption = SyntaxMasterPanel.SyntaxEditOption.TOGGLE_COLUMN_EDITING;
		}
		else if (actionID.equals("syntax_edit_exit_column_edit")) {
			 syntaxEditOption = SyntaxMasterPanel.SyntaxEditOption.EXIT_COLUMN_EDITING;
		}
		else if (actionID.equals("syntax_edit_move_lines_up")) {
			 syntaxEditOption = SyntaxMasterPanel.SyntaxEditOption.MOVE_LINES_UP;
		}
		else if (actionID.equals("syntax_edit_move_lines_down")) {
			 syntaxEditOption = SyntaxMasterPanel.SyntaxEditOption.MOVE_LINES_DOWN;
		}
		else if (actionID.equals("syntax_edit_trim_leading")) {
			 syntaxEditOption = SyntaxMasterPanel.SyntaxEditOption.TRIM_LEADING;
		}
		else if (actionID.equals("syntax_edit_trim_trailing")) {
			 syntaxEditOption = SyntaxMasterPanel.SyntaxEditOption.TRIM_TRAILING;
		}
		else if (actionID.equals("syntax_edit_trim_both")) {
			 syntaxEditOption = SyntaxMasterPanel.SyntaxEditOption.TRIM_BOTH;
		}
		else if (actionID.equals("syntax_edit_shortcuts_dialog")) {
			showKeyboardShortcutsDlg();
		  }
		
		return syntaxEditOption;
	}
	
    /**
     * Renaming is offered only when the caret line has a bookmark and nothing is selected.
     */
    private boolean canRenameBookmark() {
    
    	int lineNumber =  mSyntaxMasterPanel.getCaretLine();	
    	boolean lineContainsBookmark = mSyntaxMasterPanel.hasBookmark(lineNumber);
    	
    	int selStart = getActiveSyntaxTextPane().getSelectionStart();
     	int selEnd = getActiveSyntaxTextPane().getSelectionEnd();
     	return lineContainsBookmark && (selStart == selEnd);
    }


	/**
	 * Closes the current undo step before certain single-character changes, so undo goes back a
	 * line or a word at a time.
	 */
	class PreDocChangeNotification implements SyntaxHighlightDocument.PreDocChangeNotification {

		/**
		 * Replacements do not affect undo grouping.
		 */
		@Override
		public void preReplaceNotification(int selectionStart, int selLen,String replaced) {}

		@Override
		public void preRemoveNotification(int offset, int len) {
			   SyntaxUndoManager u = (SyntaxUndoManager)mParentFrame.getUndoManager();
			    // Only single-character deletes split: removing a newline, or a space not followed
			    // by another space.
			    if (len == 1) {
			    	char c = getSyntaxCoreDocument().getCharAt(offset);
			    	
			    	if (c == '\n') {
		        		u.completeEdit();
			    	}
			    	else if ((c == ' ') && (offset +1 < getSyntaxCoreDocument().getLength() ) && (getSyntaxCoreDocument().getCharAt(offset+1) != ' ') ){
			    		u.completeEdit();
			    		}
			   }
				
		}

		@Override
		public void preInsertNotification(int offset, String text) {
			SyntaxUndoManager u = (SyntaxUndoManager)mParentFrame.getUndoManager();	
			// Only single-character inserts split: a newline, or a non-space typed just after a
			// space. Example: typing "ab cd", the "c" at offset 3 follows a space at 2, so "ab "
			// and "cd" undo separately.
			if (text.length() == 1) {
				if (text.charAt(0) == '\n') {
					u.completeEdit();
					}
				else if (text.charAt(0) != ' ' ) {
					if ((offset-1 >=0) && (getSyntaxCoreDocument().getCharAt(offset-1) == ' ') ){
						u.completeEdit();
					}
				}
			}


		}
		
	}



}
