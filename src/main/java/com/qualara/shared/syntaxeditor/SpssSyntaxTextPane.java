/*
 * Extends a Swing text pane into a syntax editor whose line views carry per-line state: block
 * type, nesting level, errors, bookmarks, breakpoints, and collapse and column-editing flags.
 * Edits arrive as changed syntax blocks, which the inner MyTimer holds until it calls
 * doFullHighlighting. That pass highlights the text, writes parse results back onto the lines
 * through the master panel, may open the auto-complete popup, and rebuilds block spans. Key and
 * mouse handlers route shortcuts to line operations, error navigation, bookmarks and column
 * editing, and multi-step edits are wrapped between startComplexEdit and endComplexEdit. Run and
 * step requests turn part of the text into syntax blocks, cut them at breakpoints and record run
 * feedback on the breakpoint manager.
 */
package com.qualara.shared.syntaxeditor;

import com.qualara.shared.syntaxeditor.private_objects.LineRange;
import com.qualara.shared.syntaxeditor.resources.SyntaxEditorResUtil;
import com.qualara.shared.syntaxeditor.shared_objects.BookmarkInfo;
import com.qualara.shared.syntaxeditor.shared_objects.RunInfo;
import com.qualara.shared.syntaxeditor.shared_objects.SyntaxEditorEnums;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.font.TextAttribute;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTextPane;
import javax.swing.Popup;
import javax.swing.PopupFactory;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.ToolTipManager;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Caret;
import javax.swing.text.DefaultCaret;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;
import javax.swing.text.Position;
import javax.swing.text.StyleConstants;
import javax.swing.text.View;

//***********************************************************
//This class represents the main Syntax Edit Pane
//***********************************************************
public class SpssSyntaxTextPane extends JTextPane implements SyntaxEditorEnums, AutoCompleteList.SelectionCallback {
	private View[] selectedViews;
	
	/**
	 * Shared owner passed to the system clipboard by doCopy; its lostOwnership does nothing, so
	 * losing the clipboard to another program needs no cleanup.
	 */
	static final ClipboardOwner defaultClipboardOwner = new myClipboardOwner();
	/**
	 * Cursor captured in the constructor before any mouse handling, so processMouseMotionEvent can
	 * put it back when the pointer leaves a selection.
	 */
	private Cursor mDefaultCursor;
	/**
	 * Owning panel. Many line-state setters go through it rather than straight to the views, and
	 * it supplies the callback, bookmark manager, breakpoint manager and gutter.
	 */
	private SyntaxMasterPanel mSyntaxMasterPanel;
	
	/**
	 * Overtype flag and the two carets that setOvertypeMode swaps between; the overtype caret
	 * copies the default caret's blink rate in the constructor.
	 */
	private boolean isOvertypeMode = false;
	private Caret defaultCaret;
	private Caret overtypeCaret;
	
	/**
	 * Non-null only while an auto-complete list exists. doAutoComplete sets it together with
	 * mPopup, and hideAutoCompletePopup clears both. processKeyEvent uses its presence to send
	 * navigation keys to the list first.
	 */
	private AutoCompletePanel mAutoCompletePanel;
	ParseSyntaxThreadManager threadManager = new ParseSyntaxThreadManager();
	
	/**
	 * Delay timer for re-highlighting. processBlockChange hands it changed blocks, and
	 * doFullHighlighting runs when the delay elapses or when fireEventNow is called.
	 */
	MyTimer mTimer = new MyTimer();
	/**
	 * Popup window showing mAutoCompletePanel; null whenever no list is visible.
	 */
	Popup mPopup = null;
	
	/**
	 * Caret position seen by the previous processNewCaretPos call, -1 before the first one. It
	 * tells a one-character step from a jump and shows when the caret changed line.
	 */
	int mOldCaretPos = -1;
	/**
	 * When true, the next doFullHighlighting skips opening or updating the auto-complete popup and
	 * then resets the flag. This keeps programmatic edits such as indenting, commenting or
	 * inserting a chosen entry from starting a new list.
	 */
	boolean mIgnoreNextAutoComplete = false;
	/**
	 * Whether typing may open auto-complete without Ctrl+Space. doToggleColumnEditing turns it off
	 * while lines are marked for column editing, and commentWholeSyntaxBlock turns it off for the
	 * length of one edit.
	 */
	private boolean mAutoCompleteActive = true;
	/**
	 * Raised only around doRunFeedbackForRunSyntaxBlocks in processRunSyntax. While it is up,
	 * caret moves do not end step mode or clear the run feedback.
	 */
	private boolean mDoNotRemoveInStepFlag = false;
	/**
	 * Number of spaces per indent step, used by Tab, auto indent and the TextHelper indent
	 * helpers.
	 */
	private int mIndentSize = 4;
	/**
	 * Block id stored for other components through setSelectedBlockID. Ids are the random doubles
	 * assigned by updateViewCommandSpanInfo, and -1 means no block.
	 */
	double mSelectedBlockID = -1;
	
	/**
	 * Static, so every pane in the process shares one value; each constructor overwrites it from
	 * its own master panel's locale direction.
	 */
	private static boolean bidiEnabled = false;
	
	/**
	 * Values getBTD may return; CONTEXTUAL_BTD is the fallback when the system property is not
	 * set.
	 */
	public static  final int CONTEXTUAL_BTD = 0;
	public static  final int RTL_BTD = 1;
	public static  final int LTR_BTD = 2;
	/**
	 * Public character constants for bidirectional control marks and for quote, bracket and dot
	 * characters, given by their Unicode code points.
	 */
	public static final char Bidi_RLM = 0x200F;
	public static final char Bidi_LRM = 0x200E ;
	public static final char Bidi_LRE = 0x202A ;
	public static final char Bidi_RLE = 0x202B ;
	public static final char Bidi_PDF = 0x202C ;
	public static final char singleQuote_neutral = 0x0027 ;
	public static final char doubleQuote = 0x0022  ;
	public static final char leftDoubleQuote = 0x201C  ;
	public static final char rightDoubleQuote = 0x201D  ;
	public static final char rightSquareBracket = 0x005D  ;
	public static final char dot = 0x002E  ;
	
	/**
	 * Drop handler created in the constructor; file drops go to the master panel's callback and
	 * text drops to its drop manager.
	 */
	private FileDrop mFileDrop;
	
	/**
	 * Cached copy of isColumnEditingActive, refreshed only by doToggleColumnEditing. Because
	 * doClearAllColumnEditing clears the line marks without touching it, canDoColumnEditing also
	 * checks that the selection lies on a marked line.
	 */
	boolean mColumnEditingActive = false;
	
	//*******************************************************
	//Constructor
	//*******************************************************
	SpssSyntaxTextPane(SyntaxMasterPanel inSyntaxMasterPanel, ArrayList<SyntaxCommand> inSyntaxCommands){
		// Delegates with a null document, so this form always builds a new SyntaxHighlightDocument
		// from the command list.
		this(inSyntaxMasterPanel, null, inSyntaxCommands);
	}	
	
	//*******************************************************
	//Constructor
	//*******************************************************
	SpssSyntaxTextPane(SyntaxMasterPanel inSyntaxMasterPanel, SyntaxHighlightDocument inStyledDoc, ArrayList<SyntaxCommand> inSyntaxCommands){
		super();
		
		// The cursor is read before anything changes it, giving processMouseMotionEvent the
		// original to restore.
		mDefaultCursor = getCursor();
		mSyntaxMasterPanel = inSyntaxMasterPanel;
		
		// The editor kit is installed before setDocument; getViewFromLine later casts the line
		// views the kit creates to ViewInterface.
		setEditorKit(new NumberedEditorKit(inSyntaxMasterPanel));
		setDragEnabled(true);
		
		// A supplied document is rewired to call back into this master panel and, when a command
		// list is given, takes that list. Otherwise a fresh document is built from the panel and
		// the commands.
		if (inStyledDoc != null){
			inStyledDoc.setSyntaxHighlightDocCallback(inSyntaxMasterPanel);
			
			if (inSyntaxCommands != null)
				inStyledDoc.setSyntaxCommands(inSyntaxCommands);
		} else {	
			inStyledDoc = new SyntaxHighlightDocument(mSyntaxMasterPanel, inSyntaxCommands);
		}
		
		setDocument(inStyledDoc);
		
		// For right-to-left locales the document is marked for bidirectional layout with a
		// left-to-right base run direction, and the shared bidi flag is raised. That flag switches
		// on the Bidi-mark handling in the key, copy, duplicate, join and run code.
		if (!mSyntaxMasterPanel.isLeftToRightLocale()){
			getDocument().putProperty("i18n",Boolean.TRUE);
			getDocument().putProperty(TextAttribute.RUN_DIRECTION, TextAttribute.RUN_DIRECTION_LTR);
			setBidiEnabled(true);
		} else{
			setBidiEnabled(false);
		}
		
		// Both carets are built once. setOvertypeMode swaps them and sets the caret position again
		// after each swap.
		defaultCaret=getCaret();
		overtypeCaret=new OvertypeCaret();
		overtypeCaret.setBlinkRate(defaultCaret.getBlinkRate());
		// Installing the default caret through setOvertypeMode(false) uses the same path as later
		// toggling, so the starting state matches the toggled state.
		setOvertypeMode(false);
		
		//register drop listener
		mFileDrop = new FileDrop(this, new FileDrop.Listener()
		{
			// Dropped files are not processed here. The event goes to the master panel's callback
			// with notification code 7, and nothing happens when no callback is set.
			public void filesDropped(DropTargetDropEvent inEvent){
				//Outer Class has to handle processing
				SyntaxMasterPanel.SyntaxCallback callback = mSyntaxMasterPanel.getCallback();
				
				if (callback != null){
					callback.processNotification(7, inEvent);
				}
			}
			
			// Dropped text is handed to the master panel's drop manager, and only when the text is
			// not null.
			public void textDropped(DropTargetDropEvent inEvent, String inText){
				if (inText != null)
					mSyntaxMasterPanel.getDropManager().processDrop(inEvent);
			}
			
		});
		
		// Registering with the shared tooltip manager makes Swing call getToolTipText, which shows
		// the parse error under the mouse.
		ToolTipManager.sharedInstance().registerComponent(this);
		
		requestFocusInWindow();
	}
	
	/**
	 * On mouse moves, shows the default arrow cursor while the pointer is over the current
	 * selection and the captured cursor elsewhere. Outside a selection, or with none, the move is
	 * also passed through processMouseEvent before the usual motion handling. The range test
	 * includes both ends, so with a selection from 10 to 15 a pointer at offset 15 still gets the
	 * arrow.
	 */
	public void processMouseMotionEvent(MouseEvent inEvent){
		if (inEvent.getID() == MouseEvent.MOUSE_MOVED){
			
			int posCaret=getCharPosFromPoint(inEvent.getPoint());
			int selStart = getSelectionStart();
			int selEnd = getSelectionEnd();
			if (selStart==selEnd) {
				//defaultSetting
				setCursor(mDefaultCursor);	
				super.processMouseEvent(inEvent);	
			} else {
				if (posCaret >= selStart && posCaret <= selEnd){
					setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				} else {
				setCursor(mDefaultCursor);
				super.processMouseEvent(inEvent);
				}
			}
		}
		super.processMouseMotionEvent(inEvent);
	}

	//*******************************************************
	//processMouseEvent
	//*******************************************************
	public void processMouseEvent(MouseEvent inEvent){
		// A click count above two is consumed before any default handling. On both press and
		// release the caret collapses at the clicked offset, and the command block that
		// calculateCommandBlocks finds for the clicked line is selected instead.
		if (inEvent.getClickCount() > 2){  //triple-click selects the command block instead of all
			inEvent.consume();
			
			if ((inEvent.getID() == MouseEvent.MOUSE_PRESSED) || (inEvent.getID() == MouseEvent.MOUSE_RELEASED)){
				int posCaret=getCharPosFromPoint(inEvent.getPoint());
				select(posCaret, posCaret);
				
				int lineNum = getLineNumberFromPos(inEvent.getPoint());
				ArrayList<SyntaxBlock> syntaxBlocks = getSyntaxHighlightDocument().calculateCommandBlocks(lineNum,lineNum);
				selectSyntaxBlocks(syntaxBlocks);
				repaint();
			}
		}else if (inEvent.getID() == MouseEvent.MOUSE_PRESSED){
			// A right-button press inside the selection keeps it by passing the event on. Outside
			// the selection the press only moves the caret, and the superclass never sees it.
			if (SwingUtilities.isRightMouseButton(inEvent)){
				int posCaret=getCharPosFromPoint(inEvent.getPoint());
				int selStart = getSelectionStart();
				int selEnd = getSelectionEnd();
				if (selStart != -1 && posCaret >= selStart && selEnd != -1 && posCaret <= selEnd){
					super.processMouseEvent(inEvent);	
				}else{
					setCaretPosition(posCaret);
				}
			}else{
				super.processMouseEvent(inEvent);	
			}
		}else{
			super.processMouseEvent(inEvent);	
		}
		
	}
	
	//*******************************************************
	//getCallback
	//*******************************************************
	SyntaxMasterPanel.SyntaxCallback getCallback(){
		return mSyntaxMasterPanel.getCallback();
	}

	//*******************************************************
	//addListeners
	//*******************************************************
	void addListeners(){
		// Not called by the constructor, so caret tracking starts only once the owner calls this.
		// While the document is in base-only processing mode caret moves are ignored, so no popup
		// hiding, run feedback clearing or navigation scrolling happens then.
		this.addCaretListener(new CaretListener(){
			public void caretUpdate(CaretEvent e){
				if (!getSyntaxHighlightDocument().isDoOnlyBaseDocProcessing()){
					processNewCaretPos();
				}
			}
		});
	}
	
	//*******************************************************
	//processNewCaretPos
	//*******************************************************
	void processNewCaretPos(){
		// A caret move of more than one character hides the auto-complete popup, while a step of
		// exactly one either way, as with typing or arrow keys, keeps it. For example, 40 to 41
		// keeps the popup and 40 to 45 hides it.
		int newCaretPos = getCaretPosition();
		if (mOldCaretPos != newCaretPos && (mOldCaretPos+1) != newCaretPos && (mOldCaretPos-1) != newCaretPos)
			hideAutoCompletePopup();
		
		 // Outside processRunSyntax's feedback call, any caret move ends step mode and clears the
		 // run highlight.
		 if (!mDoNotRemoveInStepFlag){
			 getBreakpointManager().setInStep(false);
			 getBreakpointManager().clearRunFeedback();
		 }

		// The navigation pane scrolls only when the caret's line differs from the line of the
		// previous position.
		int lineNum = getLineNumberFromCharacterPos(newCaretPos);
		if (getLineNumberFromCharacterPos(mOldCaretPos) != lineNum){
			mSyntaxMasterPanel.scrollNavPaneToCommandAtLineNum(lineNum);
		}
		
		mOldCaretPos = newCaretPos;
	}
	
	//*******************************************************
	//toggleCollapseView
	//*******************************************************
	void toggleCollapseView(int lineNum){
		// The line must have a view: the result of getViewFromLine is used without a null check,
		// so inLineNum must lie between 0 and the view count.
		boolean doCollapse = !getViewFromLine(lineNum).isCollpased();
		
		if (doCollapse)
			collapseView(lineNum);	
		else
			expandCollapsedView(lineNum);
	}
	
	//*******************************************************
	//expandCollapsedView
	//*******************************************************
	private void expandCollapsedView(int lineNum){
		// Puts back the text that collapseView stored on a block-start view. It is inserted one
		// past the offset getEndDocOffset gives for the collapsed line. The view leaves collapsed
		// state only if the insert does not throw.
		ViewInterface lineView = getViewFromLine(lineNum);
		SyntaxHighlightDocument.LINE_TYPE lineType = lineView.getLineType();
		
		
		if (lineView.isCollpased() && lineType != null && SyntaxHighlightDocument.isBlockStart(lineType)){
			String collapsedText = lineView.getCollapsedText();
			
			if (collapsedText != null){
				int lineStart = getSyntaxHighlightDocument().getEndDocOffset(lineNum);
				try {
					getDocument().insertString(lineStart+1, collapsedText, null);
					lineView.removeCollapsed();
				} catch (BadLocationException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	
	
	//*******************************************************
	//collapseView
	//*******************************************************
	private int collapseView(int lineNum){
		ViewInterface lineView = getViewFromLine(lineNum);
		SyntaxHighlightDocument.LINE_TYPE lineType = lineView.getLineType();
		int numLinesCollapsed = 0;
		
		if (!lineView.isCollpased() && lineType != null && SyntaxHighlightDocument.isBlockStart(lineType)){
			double blockID = lineView.getBlockID();
			// Lines are gathered while they keep the start line's id, which
			// updateViewCommandSpanInfo gives to every line of one block. The first line with
			// another id, or the end of the document, stops the run.
			ArrayList<Integer> lineNumsToRemove = new ArrayList();
			
			//Collect the lines
			for (int i = lineNum + 1; (i < getSyntaxHighlightDocument().getNumLines()) && (getViewFromLine(i).getBlockID() == blockID); i++){
				lineNumsToRemove.add(i);
			}		
			
			if (lineNumsToRemove.size() > 0){
				numLinesCollapsed += lineNumsToRemove.size();
				// The span runs from the start of the first hidden line to the end offset of the
				// last. The text is copied onto the view before remove deletes it, so it can be
				// restored.
				int lineStart = getSyntaxHighlightDocument().getStartDocOffset(lineNumsToRemove.get(0));
				int lineEnd = getSyntaxHighlightDocument().getEndDocOffset(lineNumsToRemove.get(lineNumsToRemove.size()-1));
				
				try {
					String collapsedText = getText(lineStart, lineEnd-lineStart);
					lineView.collapse(collapsedText, numLinesCollapsed);
					//Update the document
					getDocument().remove(lineStart, lineEnd-lineStart);
					
				} catch (BadLocationException e) {
					e.printStackTrace();
				}
			}
		}
		
		return numLinesCollapsed;
	}
	
	//*******************************************************
	//syntaxBlockSizeChange
	//*******************************************************
	void syntaxBlockSizeChange()
	{
	}

	//*******************************************************
	//preprocessBlockChange
	//*******************************************************
	void preprocessBlockChange(String inPartialText)
	{
		// Hides the auto-complete list as soon as the word being typed matches no entry. With no
		// list open it does nothing.
		if (mAutoCompletePanel != null && mAutoCompletePanel.indexOfNameStartingWith(inPartialText) == -1){
			hideAutoCompletePopup();
		}
	}
		
	//*******************************************************
	//processBlockChange
	//*******************************************************
	void processBlockChange(ArrayList<SyntaxBlock> inBlocksChanged)
	{
		// Changed blocks restart the timer instead of being highlighted at once, so fast typing is
		// only re-highlighted after a pause. Dropping the foreground input attribute keeps the
		// color of the text beside the caret from carrying over into newly typed characters.
		mTimer.processChangedSyntaxBlocks(inBlocksChanged);
		getInputAttributes().removeAttribute(StyleConstants.Foreground);
	}
		
	//*******************************************************
	//processSyntaxBlocksMerge
	//*******************************************************
	void processSyntaxBlocksMerge(ArrayList<SyntaxBlock> inMergedBlocksChanged)
	{
		//Set the LINE_TYPE for lines involved in merge
		updateViewCommandSpanInfo(inMergedBlocksChanged);
		
		// After the line types are rebuilt, doAutoIndent selects the blocks around the current
		// selection and re-indents them.
		doAutoIndent();
	}

	//*******************************************************
	//updateViewCommandSpanInfo
	//*******************************************************
	void updateViewCommandSpanInfo(ArrayList<SyntaxBlock> inAllSyntaxBlocks){
		
		// Rewrites the block line type and block id of every line the given blocks cover. The
		// whole range from the first block's start to the last block's end is first reset to
		// EMPTY_VIEW, so lines between blocks stay empty. A null list changes nothing.
		if (inAllSyntaxBlocks != null){
			//Clear the view type
			setViewBlockTypeEmpty(inAllSyntaxBlocks);
			
			int minBlockStartLineNum = Integer.MAX_VALUE;
			int maxBlockEndLineNum = Integer.MIN_VALUE;
			
			for (SyntaxBlock block : inAllSyntaxBlocks){
				// A new random id is drawn for every block on every call, so ids do not survive a
				// recalculation, and an id stored earlier, such as mSelectedBlockID, stops
				// matching after the next highlight.
				double blockId = Math.random();
				boolean processingMultiLineBlock = false;
				
				for (int i = 0; i < block.getNumLines(); i++){
					int lineNum = block.getStartLine()+i;
					ViewInterface view = mSyntaxMasterPanel.getMainViewFromLine(lineNum);
					minBlockStartLineNum = Math.min(minBlockStartLineNum, block.getStartLine());
					maxBlockEndLineNum = Math.max(maxBlockEndLineNum, block.getEndLine());
					
					// A one-line block is BLOCK_SOLO. The first line of a longer block is
					// CMD_BLOCK_START when its parsed command requires an end command, else
					// BLOCK_START, and its last line gets the matching END type. Every line in
					// between is BLOCK_MID. For example, a three-line block of such a command gets
					// CMD_BLOCK_START, BLOCK_MID and CMD_BLOCK_END.
					SyntaxHighlightDocument.LINE_TYPE newType = SyntaxHighlightDocument.LINE_TYPE.BLOCK_MID;
					
					if (view != null){
								
					if (block.getNumLines() == 1){
						newType = SyntaxHighlightDocument.LINE_TYPE.BLOCK_SOLO;
					} else if (i == 0){
						// Decided on the first line and kept for the rest of the block, so the
						// last line's END type matches the START type chosen above.
						processingMultiLineBlock = (view.getCommandParseInfo() != null && view.getCommandParseInfo().getSyntaxCommand().isEndCommandRequired());
						
						if (processingMultiLineBlock)
							newType = SyntaxHighlightDocument.LINE_TYPE.CMD_BLOCK_START;
						else
							newType = SyntaxHighlightDocument.LINE_TYPE.BLOCK_START;
					} else if (i == block.getNumLines()-1){
						if (processingMultiLineBlock)
							newType = SyntaxHighlightDocument.LINE_TYPE.CMD_BLOCK_END;
						else
							newType = SyntaxHighlightDocument.LINE_TYPE.BLOCK_END;
					}
					}
					// The type is set through the master panel even when the main pane has no view
					// for the line, while the id is only set on an existing view.
					mSyntaxMasterPanel.setLineType(lineNum, newType);
					if (view != null)
						view.setBlockID(blockId);
				}	
			}
		}
	}
	
	//*******************************************************
	//setViewBlockTypeEmpty
	//*******************************************************
	private void setViewBlockTypeEmpty(ArrayList<SyntaxBlock> inAllSyntaxBlocks){
		// Takes the start of the first block and the end of the last as the range to reset, so the
		// list is expected in line order.
		if (inAllSyntaxBlocks != null && inAllSyntaxBlocks.size() > 0){
			int startLine = inAllSyntaxBlocks.get(0).getStartLine();
			int endLine = inAllSyntaxBlocks.get(inAllSyntaxBlocks.size()-1).getEndLine();
			
			for (int lineNum = startLine; lineNum <= endLine; lineNum++){
				mSyntaxMasterPanel.setLineType(lineNum, SyntaxHighlightDocument.LINE_TYPE.EMPTY_VIEW);
			}
		}
	}
	
	//*******************************************************
	//isCollapsed
	//*******************************************************
	boolean isCollapsed(int inLineNum){
		ViewInterface view = getViewFromLine(inLineNum);
		
		return (view != null && view.isCollpased());
	}
	
	//*******************************************************
	//warningCallback
	//*******************************************************
	void warningCallback(SyntaxHighlightDocument.ERROR_TYPES inErrorType)
	{
		// Every error type gets the same system beep; the type is not inspected.
		Toolkit.getDefaultToolkit().beep();
	}
	
	//*******************************************************
	//lineHighlighted
	//*******************************************************
	void lineHighlighted(int inLineNum){
		// The line must have a view, since the lookup result is used without a null check.
		getViewFromLine(inLineNum).setHighlighted(true);
	}
	
	//*******************************************************
	//doesBlockHaveErrors
	//*******************************************************
	boolean doesBlockHaveErrors(int inStartLine, int inEndLine){
		// Scans the inclusive range and stops at the first view with normal errors. Lines without
		// a view count as error-free, and a range whose start is after its end returns false.
		boolean returnVal = false;
		
		for (int i = inStartLine; i <= inEndLine; i++){
			ViewInterface view = getViewFromLine(i);
			
			if (view != null && view.hasNormalErrors()){
				returnVal = true;
				break;
			}
		}
		
		return returnVal;
	}
	
	//*******************************************************
	//getBlockID
	//*******************************************************
	double getBlockID(int inLineNum){
		// The id is read from the block's start line, so every line of a block reports the id
		// stored on its first line. Returns -1 when no start is found or the start line has no
		// view.
		double returnVal = -1;
		int startLine = getBlockStart(inLineNum);
		
		if (startLine != -1){
			ViewInterface view = getViewFromLine(startLine);
			
			if (view != null)
				returnVal = view.getBlockID();
		}
		
		return returnVal;
	}
	
	//*******************************************************
	//getBlockStart
	//*******************************************************
	int getBlockStart(int inLineNum){
		int returnVal = -1;
		
		SyntaxHighlightDocument.LINE_TYPE lineType = mSyntaxMasterPanel.getLineType(inLineNum);
		
		if (lineType != null){
			
			switch (lineType){
			case BLOCK_START:
			case CMD_BLOCK_START:
			case BLOCK_SOLO:
			returnVal = inLineNum;
			break;
			
			case BLOCK_MID:
			case BLOCK_END:
			case CMD_BLOCK_END:
				for (int i = inLineNum-1; i >= 0; i--){
					SyntaxHighlightDocument.LINE_TYPE startLineType = mSyntaxMasterPanel.getLineType(i);
					
					if (SyntaxHighlightDocument.isBlockStart(startLineType)){
						returnVal = i;
						break;
					}
				}
			
			default:
				//do nothing
			}
		}
		
		return returnVal;
	}
	
	//*******************************************************
	//getLineType
	//*******************************************************
	SyntaxHighlightDocument.LINE_TYPE getLineType(int inLineNum){
		// Lines without a view report EMPTY_VIEW rather than null.
		ViewInterface view = getViewFromLine(inLineNum);
		
		return (view != null) ? view.getLineType() : SyntaxHighlightDocument.LINE_TYPE.EMPTY_VIEW;
	}
	
	//*******************************************************
	//setLineType
	//*******************************************************
	void setLineType(int inLineNum, SyntaxHighlightDocument.LINE_TYPE inType){
		
		ViewInterface view = getViewFromLine(inLineNum);
		if (view != null){
				view.setType(inType);
		}
	}
	
	//*******************************************************
	//getLineLevel
	//*******************************************************
	int getLineLevel(int inLineNum){
		// Lines without a view report level 0, the same as a top-level line.
		ViewInterface view = getViewFromLine(inLineNum);
		
		return (view != null) ? view.getLevel() : 0;
	}
	
	//*******************************************************
	//setLineLevel
	//*******************************************************
	void setLineLevel(int inLineNum, int inLevel){
		ViewInterface view = getViewFromLine(inLineNum);
		
		if (view != null)
			view.setLevel(inLevel);
	}
	
	//*******************************************************
	//setLineStartLevel
	//*******************************************************
	void setLineStartLevel(int inLineNum, boolean inIsStartLevel){
		ViewInterface view = getViewFromLine(inLineNum);
		
		if (view != null)
			view.setStartLevel(inIsStartLevel);
	}
	
	//*******************************************************
	//isStartLevel
	//*******************************************************
	boolean isStartLevel(int inLineNum){
		ViewInterface view = getViewFromLine(inLineNum);
		
		return (view != null && view.isStartLevel());
	}
		
	//*******************************************************
	//clearLineSecondaryErrors
	//*******************************************************
	void clearLineSecondaryErrors(int inLineNum){
		ViewInterface view = getViewFromLine(inLineNum);
		
		if (view != null)
			view.clearSecondaryErrors();
	}
		
	//*******************************************************
	//setLineErrorInfo
	//*******************************************************
	void setLineErrorInfo(int inLineNum, LineErrorInfo inLineErrorInfo){
		// No null check: the line must have a view.
		getViewFromLine(inLineNum).setLineErrorInfo(inLineErrorInfo);
	}
	
	//*******************************************************
	//addErrors
	//*******************************************************
	void addErrors(int inLineNum, LineErrorInfo inLineErrorInfo){
		ViewInterface view = getViewFromLine(inLineNum);
		
		if (view != null)
			view.addErrors(inLineErrorInfo);
	}
	
	//*******************************************************
	//clearLineErrors
	//*******************************************************
	void clearLineErrors(int inLineNum){
		ViewInterface view = getViewFromLine(inLineNum);
		
		if (view != null)
			view.clearErrors();
	}
	
	//*******************************************************
	//hasNextError
	//*******************************************************
	boolean hasNextError(){
		// Runs the same search as gotoNextError with inDoGo false, so the selection is left alone
		// and only the answer is returned.
		return gotoNextError(false);
	}
	
	//*******************************************************
	//gotoNextError
	//*******************************************************
	boolean gotoNextError(){
		return gotoNextError(true);
	}
	
	//*******************************************************
	//gotoNextError
	//*******************************************************
	boolean gotoNextError(boolean inDoGo){
		// Searches forward from the caret's line. On that line an error detail must start after
		// the selection end. Each later line is searched from a start column of -1, which
		// gotoNextErrorInLine raises to 0 before converting. With inDoGo true the first match is
		// selected, and false is returned when the caret line is out of range or no error follows.
		boolean retVal = false;
		int caretPos = getLineNumberForCaretPos();
		int startCol = getSelectionEnd(); //Use selection end here, so something can be selected
		
		//Validate
		if (caretPos >= 0 && caretPos < getNumLines()){
			int	lineNum = caretPos;
			
			while ((lineNum < getNumLines()) && !retVal){
				 retVal = gotoNextErrorInLine(lineNum,startCol, inDoGo);
				 if (retVal)
					 break;
				 lineNum++;
				 startCol = -1;
			}			
		}
		
		
		return retVal;
	}
	
	//*******************************************************
	//hasPreviousError
	//*******************************************************
	boolean hasPreviousError(){
		return gotoPreviousError(false);
	}
	
	//*******************************************************
	//gotoPreviousError
	//*******************************************************
	boolean gotoPreviousError(){
		return gotoPreviousError(true);
	}
	
	//*******************************************************
	//gotoPreviousError
	//*******************************************************
	boolean gotoPreviousError(boolean inDoGo){
		// Mirror of the forward search, walking upward. On the caret's line a detail must start
		// before the selection start. On earlier lines the search starts from the view's end
		// offset, so the last error of the nearest earlier line with errors is chosen.
		boolean retVal = false;
		int caretPos = getLineNumberForCaretPos();
		int startCol = getSelectionStart();
		
		//Validate
		if (caretPos >= 0 && caretPos < getNumLines()){
			int	lineNum = caretPos;
			
			while ((lineNum >= 0) && !retVal){
				 retVal = gotoPreviousErrorInLine(lineNum,startCol, inDoGo);
				 if (retVal)
					 break;
				 lineNum--;
				 startCol = -1;
			}			
		}
		
		
		return retVal;
	}
	
	//*******************************************************
	//gotoNextErrorInLine
	//*******************************************************
	@SuppressWarnings("unchecked")
	private boolean gotoNextErrorInLine(int inLineNum, int inStartOffset, boolean inDoGo){
		// Details are checked in list order, and the first one starting strictly after the
		// converted offset wins. Because that offset comes from the selection end, an error that
		// is already selected is not matched again.
		boolean retVal = false;
		
		if (inStartOffset < 0)
			inStartOffset = 0;
		
		// The view comes from the master panel's main pane, while offsets are converted with this
		// pane's document.
		ViewInterface view = mSyntaxMasterPanel.getMainSpssSyntaxTextPane().getViewFromLine(inLineNum);
		
		LineErrorInfo lineErrorInfo = (view == null) ? null : view.getLineErrorInfo();
		
		if (lineErrorInfo != null){
			int startOffset = getSyntaxHighlightDocument().convertToLineOffset(inLineNum, inStartOffset);
			
			for (LineErrorInfo.ErrorDetail detail : lineErrorInfo.getErrorDetails()){
				if (detail.getStartOffset() > startOffset){
					if (inDoGo){
						// The detail's line-relative offsets are turned back into document offsets
						// to select the error.
						setSelectionStart(getSyntaxHighlightDocument().convertToDocOffset(inLineNum, detail.getStartOffset()));
						setSelectionEnd(getSyntaxHighlightDocument().convertToDocOffset(inLineNum, detail.getEndOffset()));
					}
					retVal = true;
					break;
				}
			}
		}
		
		
		return retVal;
	}
	
	//*******************************************************
	//gotoPreviousErrorInLine
	//*******************************************************
	@SuppressWarnings("unchecked")
	private boolean gotoPreviousErrorInLine(int inLineNum, int inStartOffset, boolean inDoGo){
		// Walks the details from last to first and takes the first whose start lies strictly
		// before the converted offset, which is the nearest earlier error on the line. A line
		// without a view gives false.
		boolean retVal = false;
		ViewInterface view = mSyntaxMasterPanel.getMainSpssSyntaxTextPane().getViewFromLine(inLineNum);
		if (view != null) {
		if (inStartOffset < 0)
			inStartOffset = view.getEndOffset(); //Look in reverse from end of line
		
		LineErrorInfo lineErrorInfo = (view == null) ? null : view.getLineErrorInfo();
		
		if (lineErrorInfo != null){
			int startOffset = getSyntaxHighlightDocument().convertToLineOffset(inLineNum, inStartOffset);
			int numDetails =lineErrorInfo.getErrorDetails().size();
			
			for (int i = numDetails - 1; i >= 0; i--){
				LineErrorInfo.ErrorDetail detail = lineErrorInfo.getErrorDetails().get(i);
				
				if (detail.getStartOffset() < startOffset){
					retVal = true;
					
					if (inDoGo){
						setSelectionStart(getSyntaxHighlightDocument().convertToDocOffset(inLineNum, detail.getStartOffset()));
						setSelectionEnd(getSyntaxHighlightDocument().convertToDocOffset(inLineNum, detail.getEndOffset()));
					}
					break;
				}
			}
		}
		}//endif view not null
		
		return retVal;
	}
	
	//*******************************************************
	//setLineCommandParseInfo
	//*******************************************************
	void setLineCommandParseInfo(int inLineNum, CommandParseInfo inCommandParseInfo){
		ViewInterface view = getViewFromLine(inLineNum);
		
		if (view != null)
			view.setCommandParseInfo(inCommandParseInfo);
	}
	
	//*******************************************************
	//toggleBookmark
	//*******************************************************
	void toggleBookmark(){
		toggleBookmark(getLineNumberForCaretPos());
	}
	
	//*******************************************************
	//toggleBookmark
	//*******************************************************
	void toggleBookmark(int inLineNum){
		// Removing a bookmark reports the change at once. Adding goes through doAddBookmark, which
		// takes the lowest free id and reports the change inside addBookmark.
		ViewInterface view = getViewFromLine(inLineNum);
		
		if (view != null){
			if (view.hasBookmark()){
				view.clearBookMark();
				mSyntaxMasterPanel.processBookmarkChange();
			} else {
				doAddBookmark(inLineNum);
			}
		}
	}
	
	//*******************************************************
	//processKeyEvent
	//*******************************************************
	public void processKeyEvent(KeyEvent inEvent){
		
		// Central key dispatcher. While an auto-complete list exists, navigation keys go to it
		// first. Every event still reaches super.processKeyEvent at the end, where Swing runs key
		// listeners but skips key bindings for consumed events.
		if (mAutoCompletePanel != null){
			processAutoCompletePanelKeyEvent(inEvent);
		}
		
		// Raised for shortcuts that have already changed the text when bidi is on, which keeps the
		// default key bindings from acting on the same keys. With bidi off those keys are left
		// unconsumed.
		boolean doConsume = false;
		boolean isKeyPressed = (inEvent.getID() == KeyEvent.KEY_PRESSED);
		
		// Escape clears column editing on every line, whether or not a popup is open; the popup
		// branch further down can close the popup on the same key.
		if (isKeyPressed && inEvent.getKeyCode() == KeyEvent.VK_ESCAPE){
			doClearAllColumnEditing();
		}
		
		// Alt+Up and Alt+Down move the selected lines, and Alt+Home moves focus to the navigation
		// pane.
		if (isKeyPressed && inEvent.isAltDown()){
			if ((inEvent.getKeyCode() == KeyEvent.VK_UP) || (inEvent.getKeyCode() == KeyEvent.VK_DOWN)){
				doMoveSelectedLines(inEvent.getKeyCode() == KeyEvent.VK_UP);
				doConsume = isBidiEnabled();
			} else if (inEvent.getKeyCode() == KeyEvent.VK_HOME && inEvent.isAltDown()){
				mSyntaxMasterPanel.setFocusInNavigationPane();
			}
		}
		
		if (isKeyPressed && ((inEvent.isControlDown() || inEvent.isMetaDown()) && !inEvent.isAltDown())){
			if (inEvent.getKeyCode() == KeyEvent.VK_G){
				doToggleColumnEditing();
			} else if (inEvent.getKeyCode() == KeyEvent.VK_E){
				if (inEvent.isShiftDown()){
					gotoPreviousError();
				} else {
					gotoNextError();
				}
			}else if (inEvent.getKeyCode() == KeyEvent.VK_SPACE){
				doAutoComplete(true);
			}else if (inEvent.getKeyCode() == KeyEvent.VK_C){
				// With bidi off the event is not consumed, so after doCopy the default key binding
				// for the same keys still runs.
				doCopy();
				doConsume = isBidiEnabled();
			}else if (inEvent.getKeyCode() == KeyEvent.VK_U){
				doDuplicate();
				doConsume = isBidiEnabled();
			}else if (inEvent.getKeyCode() == KeyEvent.VK_D){
				doDeleteSelectedLines();
				doConsume = isBidiEnabled();
			}else if (inEvent.getKeyCode() == KeyEvent.VK_J){
				doJoin();
				doConsume = isBidiEnabled();
			}else if (inEvent.getKeyCode() == KeyEvent.VK_M){
				doLineCleanup(LineCleanupType.REMOVE_EMPTY_LINES);
				doConsume = isBidiEnabled();
			}else if (inEvent.getKeyCode() == KeyEvent.VK_L){
				doLineCleanup(LineCleanupType.TRIM_LEADING);
				doConsume = isBidiEnabled();
			}else if (inEvent.getKeyCode() == KeyEvent.VK_T){
				doLineCleanup(LineCleanupType.TRIM_TRAILING);
				doConsume = isBidiEnabled();
			}else if (inEvent.getKeyCode() == KeyEvent.VK_B){
				doLineCleanup(LineCleanupType.TRIM_LEADING_TRAILING);
				doConsume = isBidiEnabled();
			}else if (inEvent.getKeyCode() == KeyEvent.VK_UP){
				doCaretHomeUpDown(true);
			}else if (inEvent.getKeyCode() == KeyEvent.VK_DOWN){
				doCaretHomeUpDown(false);
			}else if (inEvent.getKeyCode() == KeyEvent.VK_I){
				processKeyboardAutoIndent();		
			} else if (inEvent.getKeyCode() == KeyEvent.VK_EQUALS){ //goto next bookmark
				getSyntaxMasterPanel().doNextBookmark();
			} else if (inEvent.getKeyCode() == KeyEvent.VK_MINUS){ //goto prev bookmark
				getSyntaxMasterPanel().doPreviousBookmark();			
			} else if (inEvent.getKeyCode() == KeyEvent.VK_V){
				//Do not process, paste is handled separately
			}else{	
				// Any other Ctrl key is tried as a digit from 0 to 9. With Shift it stores that
				// numbered bookmark on the caret line; without Shift it selects the line holding
				// it.
				int bookmarkInt = getKeyInt(inEvent);
				
				if (bookmarkInt >= 0){
					if (inEvent.isShiftDown()){
						int lineNum = getLineNumberForCaretPos();
						
						if (lineNum >= 0){
							getSyntaxMasterPanel().addBookmark(bookmarkInt, lineNum);
						}
					} else {
						getBookmarkManager().selectBookmarkLine(new BookmarkInfo(bookmarkInt));
					}
				}
			}
		} else if (isKeyPressed && 
				(((inEvent.getKeyCode() == KeyEvent.VK_DELETE) && inEvent.isShiftDown()) || 
				(isBidiEnabled() && inEvent.getKeyCode() == KeyEvent.VK_BACK_SPACE) ||
				(mColumnEditingActive && inEvent.getKeyCode() == KeyEvent.VK_BACK_SPACE))){
			
			// Reached for Shift+Delete, and for Backspace when bidi or column editing is on; all
			// of them remove through doRemoveChar as a backspace and are consumed. With bidi on, a
			// Bidi mark just before the caret is stepped over for the offset check, so a caret at
			// 5 with a mark at 4 checks from 4. At offset 0 nothing is removed and the key goes on
			// to default handling.
			int caretPos = getCaretPosition();
			
			//Need to reset caretPos, because of the invisible Bidi character
			if (isBidiEnabled() && caretPos > 1){
				char prevChar =getText().charAt(caretPos-1);
				
				if (SyntaxHighlightDocument.isBidiMark(prevChar)){
					caretPos = caretPos - 1;
				}
			}
			
			if ((caretPos-1) >=0){
				doRemoveChar(DeleteType.BACKSPACE);
				inEvent.consume();
			}
		} else if ((mColumnEditingActive || isBidiEnabled()) && isKeyPressed && inEvent.getKeyCode() == KeyEvent.VK_DELETE){
			// Delete with column editing or bidi on. Column editing always removes here. With bidi
			// alone, the removal happens here only when the character before the caret is a Bidi
			// mark and the caret is not at the very end; otherwise the default delete runs.
			String allText = getText();
			
			int caretPos = getCaretPosition();
			
			if (mColumnEditingActive || (caretPos > 0 && SyntaxHighlightDocument.isBidiMark(allText.charAt(caretPos-1)) && caretPos <= allText.length()-1)){
				doRemoveChar(DeleteType.DELETE);
				inEvent.consume();
			}
		} else if (isKeyPressed && inEvent.getKeyCode() == KeyEvent.VK_TAB){
			// processKeyboardIndentOutdent returns true on every path, so Tab and Shift+Tab are
			// always consumed and never insert a raw tab character.
			if (processKeyboardIndentOutdent(!inEvent.isShiftDown()))
				inEvent.consume();
		} else if (isKeyPressed && ((inEvent.getKeyCode() == KeyEvent.VK_HOME) || (inEvent.getKeyCode() == KeyEvent.VK_END))){
			// Home and End without Alt go to doCaretHomeEnd. The event is not consumed here, so it
			// still reaches the superclass.
			boolean doHome = (inEvent.getKeyCode() == KeyEvent.VK_HOME);
			
			if (!inEvent.isAltDown()){
				doCaretHomeEnd(doHome, inEvent.isShiftDown());
			}
		} else if (inEvent.getID() == KeyEvent.KEY_RELEASED && inEvent.getKeyCode() == KeyEvent.VK_F5){
			highlightAllLines();
		}
		else if (inEvent.getID() == KeyEvent.KEY_RELEASED && inEvent.getKeyCode()==KeyEvent.VK_INSERT
				&& !inEvent.isShiftDown() && !inEvent.isControlDown() && !inEvent.isAltDown())
		{
			// Plain Insert toggles overtype mode on release; with Shift, Ctrl or Alt held it is
			// ignored here.
			setOvertypeMode(!isOvertypeMode());
		}else if (mPopup != null && mAutoCompletePanel != null){
			if (inEvent.getKeyCode() == KeyEvent.VK_ESCAPE || inEvent.getKeyCode() == KeyEvent.VK_LEFT || inEvent.getKeyCode() == KeyEvent.VK_RIGHT){
				hideAutoCompletePopup();
			}
		}else if (inEvent.getID() == KeyEvent.KEY_RELEASED && inEvent.getKeyCode()==KeyEvent.VK_DOWN){
			int caretPos = getCaretPosition();
			
			if ((getLineNumberForCaretPos()+1) == getLineCount()){
				addExtraLineAtBottom(caretPos);
			}
		}

		if (doConsume){
			inEvent.consume();
		}
		
		super.processKeyEvent(inEvent);
	}
	
	//*******************************************************
	//getSelectionStartLine
	//*******************************************************
	private int getSelectionStartLine(){
		 // With no selection the selection start equals the caret, so this is the caret's line.
		 int selectionStart = getSelectionStart();
		 return getSyntaxHighlightDocument().getLineNumberFromCharacterPos(selectionStart);
	}
	
	//*******************************************************
	//getSelectionEndLine
	//*******************************************************
	private int getSelectionEndLine(){
		 int selectionEnd = getSelectionEnd();
		 return getSyntaxHighlightDocument().getLineNumberFromCharacterPos(selectionEnd);
	}
	
	//*******************************************************
	//addExtraLineAtBottom
	//*******************************************************
	private void addExtraLineAtBottom(final int inCaretPos){
		// Appends a newline after the last line only when nothing is selected, then puts the caret
		// back at inCaretPos, since an insert at the caret can move it. Scrolling to the new last
		// line is queued with invokeLater, so it runs after the current event has been handled.
		if (getSelectedText() == null){
		try {
			append("\n");
		} catch (BadLocationException e) {
			e.printStackTrace();
		}
		setCaretPosition(inCaretPos);
		
		SwingUtilities.invokeLater(new Runnable(){
			public void run(){
				Rectangle r = getLineRectangle(getNumLines()-1);
				scrollRectToVisible(r);
			}
		});
		}
	}
	
	//*******************************************************
	//processKeyboardIndentOutdent
	//*******************************************************
	private boolean processKeyboardIndentOutdent(boolean inDoIndent){
		// With a selection, Tab indents and Shift+Tab outdents every touched line inside one
		// complex edit. With no selection, Tab inserts TextHelper's tab string for mIndentSize at
		// the caret through insertString, which does nothing while column editing applies, and
		// Shift+Tab outdents the caret's line.
		int selStart = getSelectionStart();
		int selEnd = getSelectionEnd();
		boolean doConsume = false;
		
		if (selEnd > selStart){
			doConsume = true;
			startComplexEdit();
			if (inDoIndent){
				doIndent();
			} else {
				doOutdent();
			}
			endComplexEdit();
		} else if (inDoIndent) {
			doConsume = true;
			int tabSize = mIndentSize;
			insertString(getCaretPosition(), TextHelper.getTabString(tabSize));
		} else if (!inDoIndent){
			doConsume = true;
			doOutdent();
		}
		
		return doConsume;
	}
	
	//*******************************************************
	//highlightAllLines
	//*******************************************************
	private void highlightAllLines(){
		try {
			getSyntaxHighlightDocument().highlightAllLines();
		} catch (BadLocationException e) {
			e.printStackTrace();
		}
	}
	
	//*******************************************************
	//doCaretHomeEnd
	//*******************************************************
	private void doCaretHomeEnd(boolean inDoHome, boolean inDoSelection){
		
		// Moves the caret to the start or end of its line using the document's line offsets. When
		// extending with Shift, the anchor is the end of the selection away from the caret: the
		// start if the caret sits at the selection end, otherwise the end. Example: a selection
		// from 10 to 20 with the caret at 20, on a line starting at 15, becomes 10 to 15 on
		// Shift+Home, with the caret at 15.
		int lineNumber = getLineNumberForCaretPos();
		int newSelStart = -1;
		int newSelEnd = -1;
		int endNum = -1;
		int startNum=-1;
		if (getCaretPosition() == getSelectionEnd()){
			newSelStart = (inDoSelection) ? getSelectionStart():-1;
			
			if (inDoHome){
				startNum = getLineStartDocOffset(lineNumber);	
			    newSelEnd = (inDoSelection) ?  startNum : -1;
			} else {
				endNum = getLineEndDocOffset(lineNumber);
				newSelEnd = (inDoSelection) ?  endNum : -1;
			}
			
		} else {
			newSelStart =  (inDoSelection) ? getSelectionEnd() : -1;
			
			if (inDoHome){
				startNum = getLineStartDocOffset(lineNumber);
				newSelEnd = (inDoSelection) ?  startNum : -1;
			} else {
				endNum = getLineEndDocOffset(lineNumber);
				newSelEnd = (inDoSelection) ?  endNum : -1;
			}
		}
		
		// Without Shift both selection values stay -1, so the caret just moves to the line start
		// or end.
		if (newSelStart != -1 && newSelEnd != -1){
			setCaretPosition(newSelStart);
			moveCaretPosition(newSelEnd);
		} else if (startNum!= -1){
			setCaretPosition(startNum);
		} else if (endNum != -1){
			setCaretPosition(endNum);
		}
	}
	
	//*******************************************************
	//doCaretHomeUpDown
	//*******************************************************
	private void doCaretHomeUpDown(boolean inDoUp){
		int lineNumber = getLineNumberForCaretPos();
		int newLineNum = lineNumber;
		
		if (inDoUp){
			newLineNum = Math.max(0, lineNumber -1);
		} else {
			newLineNum = Math.min(getNumLines()-1, lineNumber+1);
		}
		
		int docOffset = getLineStartDocOffset(newLineNum);
		setCaretPosition(docOffset);
	}
	
	//*******************************************************
	//processAutoCompletePanelKeyEvent
	//*******************************************************
	private void processAutoCompletePanelKeyEvent(KeyEvent inEvent){
		// Navigation keys move the list selection, and Enter or Tab insert the chosen entry.
		// Consuming them keeps Swing's default key bindings from acting, but the later branches of
		// processKeyEvent still see the key code.
		if (inEvent.getID() == KeyEvent.KEY_PRESSED){
			if (inEvent.getKeyCode() == KeyEvent.VK_UP){
				mAutoCompletePanel.moveSelectionUp();
				inEvent.consume();
			} else if (inEvent.getKeyCode() == KeyEvent.VK_DOWN){
				mAutoCompletePanel.moveSelectionDown();
				inEvent.consume();
			} else if (inEvent.getKeyCode() == KeyEvent.VK_PAGE_UP){
				mAutoCompletePanel.moveSelectionPageUp();
				inEvent.consume();
			} else if (inEvent.getKeyCode() == KeyEvent.VK_PAGE_DOWN){
				mAutoCompletePanel.moveSelectionPageDown();
				inEvent.consume();
			} else if (inEvent.getKeyCode() == KeyEvent.VK_HOME){
				mAutoCompletePanel.moveSelectionHome();
				inEvent.consume();
			} else if (inEvent.getKeyCode() == KeyEvent.VK_END){
				mAutoCompletePanel.moveSelectionEnd();
				inEvent.consume();
			} else if (inEvent.getKeyCode() == KeyEvent.VK_ENTER || inEvent.getKeyCode() == KeyEvent.VK_TAB){
				processAutoCompleteSelection();
				inEvent.consume();
			}
		}
	}
	
	//*******************************************************
	//processAutoCompleteSelection
	//*******************************************************
	public void processAutoCompleteSelection(){
		
		// Replaces the typed partial word with the list's selected entry. With no partial word,
		// the entry goes in at the recorded start offset, or one character later below command
		// level. mIgnoreNextAutoComplete stays up during the insert unless an ' =' was appended,
		// in which case the resulting highlight may open a new list.
		String selectedText = (mAutoCompletePanel != null) ? mAutoCompletePanel.getSelectedText() : null;
		
		//Add the ' =' behind object names if needed
		if (mAutoCompletePanel != null && mAutoCompletePanel.isEqualRequiredForSelectedObject()){
			selectedText += " =";
		}
		
		if (selectedText != null){
			AutoCompleteInfo autoCompleteInfo = (mAutoCompletePanel != null) ? mAutoCompletePanel.getAutoCompleteInfo() : null;
			int startOffset = (autoCompleteInfo != null) ? autoCompleteInfo.getStartDocOffset() : -1;
			
			if (startOffset >= 0){
				try {
					mIgnoreNextAutoComplete = (mAutoCompletePanel == null || !mAutoCompletePanel.isEqualRequiredForSelectedObject());
					
					if (autoCompleteInfo != null){
						if (autoCompleteInfo.getPartialText().length() == 0){
							int offset = startOffset;
							
							if (autoCompleteInfo.getAutoCompleteLevel() != AUTO_COMPLETE_LEVEL.command)
								offset++;
							getSyntaxHighlightDocument().insertString(offset, selectedText, null);
						}else if (canDoColumnEditing()){
							setSelectionStart(startOffset);
							setSelectionEnd(startOffset+autoCompleteInfo.getPartialText().length());
							doColumnEditingReplaceSelection(selectedText);
							
						} else {
							// Example: a partial word "FRE" recorded at offset 120 is replaced
							// over the three characters from 120 to 123, and replace then runs any
							// pending highlight.
							replace(selectedText, startOffset, autoCompleteInfo.getPartialText().length());
						}
					}
					hideAutoCompletePopup();
					mIgnoreNextAutoComplete = false;
				} catch (BadLocationException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	//*******************************************************
	//pasteAtCursor
	//*******************************************************
	void pasteAtCursor(String inText){
		// With a selection, replaceSelection may apply column editing. Without one, the text goes
		// straight into the document at the caret.
		if (hasSelection()){
			replaceSelection(inText);
		} else{
			int caretPos = getCaretPosition();
			try {
				getSyntaxHighlightDocument().insertString(caretPos, inText, null);
			} catch (BadLocationException e) {
				e.printStackTrace();
			}
		}
	}
	
	//*******************************************************
	//doPaste
	//*******************************************************
	 public void doPaste(String inPasteText){
		// Column editing spreads the pasted text over the marked lines. Otherwise
		// doSimpleReplaceSelection handles it, including overtype and auto indent for a single
		// newline.
		if (canDoColumnEditing()){
			doColumnEditingReplaceSelection(inPasteText);
		} else {
			doSimpleReplaceSelection(inPasteText);
		}
	}
	
	//*******************************************************
	//insertString
	//*******************************************************
	void insertString(int inOffset, String inStringToInsert)
	{
		// Does nothing while column editing applies to the selection; callers that must insert
		// regardless use doSimpleInsertString.
		if (!canDoColumnEditing()){
			doSimpleInsertString(inOffset, inStringToInsert);		
		}
	}
	
	//*******************************************************
	//doSimpleInsertString
	//*******************************************************
	void doSimpleInsertString(int inOffset, String inStringToInsert)
	{
			// A bad offset is printed and otherwise ignored.
			try {
				getSyntaxHighlightDocument().insertString(inOffset, inStringToInsert, null);
			} catch (BadLocationException e) {
				e.printStackTrace();
			}
	}
	
	//*******************************************************
	//replace
	//*******************************************************
	void replace(String inReplaceText, int inOffset, int inLength) throws BadLocationException
	{
		// Unlike insertString, this runs any pending timer highlight right away unless the
		// document is in base-only mode.
		getSyntaxHighlightDocument().replace(inOffset, inLength, inReplaceText, null);
		
		if (!getSyntaxHighlightDocument().isDoOnlyBaseDocProcessing())
			mTimer.fireEventNow();
	}
	
	//*******************************************************
	//append
	//*******************************************************
	void append(String inTextToAppend) throws BadLocationException {
		// Inserts at the end offset of the last line, so the text lands after the existing last
		// character.
		int numLines = getNumLines();
		
		if (numLines >= 0){
			int docOffset = getLineEndDocOffset(numLines-1);
			getSyntaxHighlightDocument().insertString(docOffset, inTextToAppend, null);
		}
	}
	
	//*******************************************************
	//doDuplicate
	//*******************************************************
	public void doDuplicate(){
		int selStart = getSelectionStart();
		int selEnd = getSelectionEnd();
		
		//Get lines selected
		SyntaxHighlightDocument doc = getSyntaxHighlightDocument();
		int startLineNum = doc.getLineNumberFromCharacterPos(selStart);
		int endLineNum = doc.getLineNumberFromCharacterPos(selEnd);
		
		//Loop through lines building text
		StringBuffer sb = new StringBuffer();
		int endDocOffset = -1;
		for (int i = startLineNum; i <= endLineNum; i++){
			ViewInterface lineView = getViewFromLine(i);
			String lineText = doc.getText(lineView.getStartOffset(),lineView.getEndOffset()-lineView.getStartOffset());
			if (isBidiEnabled())
				lineText = SyntaxHighlightDocument.removeBidiMarks(lineText);
			sb.append(lineText);
			endDocOffset = lineView.getEndOffset();
		}
		String insertText = sb.toString();
		
		if (endDocOffset != -1 && sb.length() > 0){

				try {
					getSyntaxHighlightDocument().insertString(endDocOffset, insertText, null);
				} catch (BadLocationException e) {
					e.printStackTrace();
				}
		}
		
	}
	
	//*******************************************************
	//doLineCleanup
	//*******************************************************
	public void doLineCleanup(LineCleanupType inType){
		// Rewrites the lines the selection touches under one cleanup rule and then selects the
		// result, all inside one complex edit. The whole line range is removed and the cleaned
		// text inserted at its start. For REMOVE_EMPTY_LINES the text from the end of the selected
		// lines to the end of the document is removed and reinserted along with it.
		startComplexEdit();
		//Get lines selected
		SyntaxHighlightDocument doc = getSyntaxHighlightDocument();
		
		ArrayList<ViewInterface> selectedViews = getSelectedViews();
		int startDocOffset = selectedViews.get(0).getStartOffset();
		// The last view can end one past the document length because of the document's implied
		// final newline, so the end is clamped to getLength.
		int endDocOffset = Math.min(selectedViews.get(selectedViews.size()-1).getEndOffset(), doc.getLength());
		int finalEndDocOffset = endDocOffset;

		String allText = doc.getAllText();
		
		String insertText = getText(doc, selectedViews, inType);
		
		// Length before the final newline is trimmed off; it is used at the end to size the
		// selection over the cleaned lines.
		int initialInsertTextLength = insertText.length();
		
		// The last line's view ends on the document's implied newline, which the removed range
		// never held, so a trim that takes in that line leaves off the newline appended to it.
		if (inType != LineCleanupType.REMOVE_EMPTY_LINES && endDocOffset < selectedViews.get(selectedViews.size()-1).getEndOffset())
			insertText = insertText.substring(0, insertText.length()-1);
		
			int endingDocOffset = endDocOffset;
			
			try {
				if (inType == LineCleanupType.REMOVE_EMPTY_LINES){
				//Capture any text after selection
				endingDocOffset = doc.getAllText().length();
				// Example: with selected lines ending at 80 in a 200-character document, the 120
				// characters from 80 to 200 are appended to the cleaned text before removal.
				String remaingText = getDocument().getText(endDocOffset, Math.max(0,endingDocOffset-finalEndDocOffset));
				
				if (remaingText != null && remaingText.length() > 0)
					insertText += remaingText;
				}
				doc.remove(startDocOffset, endingDocOffset-startDocOffset);
				insertString(startDocOffset, insertText);
				
				setCaretPosition(startDocOffset);
				// The selection stops one character short of the cleaned text's length, leaving
				// out its last newline; for example, 30 characters inserted at 50 select 50 to 79.
				moveCaretPosition(startDocOffset + initialInsertTextLength-1);
			} catch (BadLocationException e) {
			e.printStackTrace();
		}
		
		 endComplexEdit();
		
	}
	
	//*******************************************************
	//doMoveSelectedLines
	//*******************************************************
	public void doMoveSelectedLines(boolean inDoUp){
		// Moves the whole lines the selection touches up or down by one line inside one complex
		// edit and leaves them selected. Moving up removes them first and reinserts them at the
		// start of the line above. Moving down inserts them after the line below first and removes
		// the originals afterward, so the insert offset is still valid when the insert happens.
		// Nothing moves at the top or bottom of the document.
		startComplexEdit();
		//Get lines selected
		SyntaxHighlightDocument doc = getSyntaxHighlightDocument();
		
		int textLength = doc.getAllText().length();
		ArrayList<ViewInterface> selectedViews = getSelectedViews();
		int selStart = selectedViews.get(0).getStartOffset();
		int selEnd = selectedViews.get(selectedViews.size()-1).getEndOffset();
		
		selEnd = (selEnd > textLength) ? textLength : selEnd; //Adjust for last line in doc (no \n)
		
		ArrayList<Integer> selectedLines = getSelectedLineNums();
		
		String moveText = getText(doc, selectedViews);
		
		//Accounting done, now do the move
		int selectStartLine = selectedLines.get(0);
		int selectEndLine = selectedLines.get(selectedLines.size()-1);
		
		if (inDoUp && selectedLines.get(0) > 0){
			int docOffset = -1;
			
			//Delete old place
			try {
				doc.remove(selStart, selEnd-selStart);
			} catch (BadLocationException e) {
				e.printStackTrace();
			}
			
			// Removing the selected lines does not change the index of the line above them, so its
			// start offset is where the moved text goes.
			docOffset = getViewFromLine(selectStartLine-1).getStartOffset();
			doSimpleInsertString(docOffset, moveText);
			
			setCaretPosition(docOffset);
			// Example: moving a 12-character line up to a line starting at offset 30 selects 30 to
			// 41, leaving out the moved text's trailing newline.
			moveCaretPosition(docOffset + moveText.length()-1);
		} else if (!inDoUp && selectEndLine < doc.getNumLines()-1) {
			
			ViewInterface viewAfter = getViewFromLine(selectEndLine+1);
			System.out.println(doc.getAllText());
			
			int docOffset = -1;
			
			//Add to end of view after selection
			docOffset = viewAfter.getEndOffset();
			
			doSimpleInsertString(docOffset, moveText);
			System.out.println(doc.getAllText());
			//Delete old place
			try {
				doc.remove(selStart, selEnd-selStart);
			} catch (BadLocationException e) {
				e.printStackTrace();
      			System.out.println(doc.getAllText()); 
			}
			
			// The originals above the copy were removed afterward, so the copy now ends at
			// docOffset. Example: lines at 10 to 22 inserted at 40 end up at 28 to 40, and 28 to
			// 39 is selected.
			setCaretPosition(docOffset-moveText.length());
			moveCaretPosition(docOffset-1);
		}
		
		endComplexEdit();
	}
	
	//*******************************************************
	//getText
	//*******************************************************
	public String getText(Document inDoc, ArrayList<ViewInterface> inViews){
		return getText(inDoc, inViews, LineCleanupType.NONE);
	}
	
	//*******************************************************
	//getText
	//*******************************************************
	
	public String getText(Document inDoc, ArrayList<ViewInterface> inViews, LineCleanupType inType){
		// Joins the text of the given views, applying one cleanup per line. TRIM_LEADING's pattern
		// strips whitespace at both ends, as trim does for TRIM_LEADING_TRAILING, while
		// TRIM_TRAILING strips only the end. Each trim mode then adds one newline, so "  A  \n"
		// becomes "  A\n" under TRIM_TRAILING. REMOVE_EMPTY_LINES keeps lines unchanged, newline
		// included, and drops those that are blank after trimming.
		StringBuffer sb = new StringBuffer();
		
		for (int i = 0; i < inViews.size(); i++){
			String currentText = inViews.get(i).getText(inDoc);
			String returnText =currentText;
			
			if (inType ==LineCleanupType.TRIM_LEADING){
				returnText = returnText.replaceAll("^\\s+|\\s+$", "");
				returnText += '\n';
			} else if (inType ==LineCleanupType.TRIM_TRAILING){
				returnText = returnText.replaceAll("\\s*$", "");
				returnText += '\n';
			}else if (inType ==LineCleanupType.TRIM_LEADING_TRAILING){
				returnText = returnText.trim();
				returnText += '\n';
			}else if (inType ==LineCleanupType.REMOVE_EMPTY_LINES){
				currentText = currentText.trim();
				
				//Drop blank lines
				if (currentText.length() == 0){
				returnText = null;
				}
			}
			
			if (returnText != null)
				sb.append(returnText);
		}
		
		return sb.toString();
	}	
	
	//*******************************************************
	//getSelectedLineNums
	//*******************************************************
	public ArrayList<Integer> getSelectedLineNums() {
		// Every line from the selection start's line to the selection end's line, both included.
		// With no selection this is just the caret's line, and a selection ending at the very
		// start of a line still includes that line.
		ArrayList<Integer> lineNums = new ArrayList<Integer>();
		
		 int selectionStart = getSelectionStart();
		 int selectionEnd = getSelectionEnd();
		 
		 SyntaxHighlightDocument doc = getSyntaxHighlightDocument();
		 
		 int startLineNum =  doc.getLineNumberFromCharacterPos(selectionStart);
		 int endLineNum = doc.getLineNumberFromCharacterPos(selectionEnd);
		 
		 for(int i = startLineNum; i <= endLineNum; i++){
			 lineNums.add(i);
		 }
		 
		 return lineNums;
	}
	
	//*******************************************************
	//getSelectedViews
	//*******************************************************
	public ArrayList<ViewInterface> getSelectedViews() {
		// Same line range as getSelectedLineNums, returned as line views in order; callers read
		// the first and last entries directly.
		ArrayList<ViewInterface> views = new ArrayList<ViewInterface>();
		
		 int selectionStart = getSelectionStart();
		 int selectionEnd = getSelectionEnd();
		 
		 SyntaxHighlightDocument doc = getSyntaxHighlightDocument();
		 
		 int startLineNum =  doc.getLineNumberFromCharacterPos(selectionStart);
		 int endLineNum = doc.getLineNumberFromCharacterPos(selectionEnd);
		 
		 for(int i = startLineNum; i <= endLineNum; i++){
			 views.add(getViewFromLine(i));
		 }
		 
		 return views;
	}
	
	//*******************************************************
	//doJoin
	//*******************************************************
	public void doJoin(){
		startComplexEdit();
		
		//get lines to join together
		int selStart = getSelectionStart();
		int selEnd = getSelectionEnd();
		
		//Get lines selected
		SyntaxHighlightDocument doc = getSyntaxHighlightDocument();
		int startLineNum = doc.getLineNumberFromCharacterPos(selStart);
		int endLineNum = doc.getLineNumberFromCharacterPos(selEnd);
		
		//Add the line-below, if only joining one line
		if (startLineNum == endLineNum && (endLineNum+1 < getNumLines()))
			endLineNum = endLineNum+1;
		
		//create some local vars to hold start and end stats
		int startDocOffset = -1;
		int endDocOffset = -1;
		boolean breakPointFound = false;
		int bookmarkIDFound = -1;
		
		//Loop through lines building text
		StringBuffer sb = new StringBuffer();
		for (int i = startLineNum; i <= endLineNum; i++){
			ViewInterface view = getViewFromLine(i);
			
			String lineText = view.getText(doc);
			if (isBidiEnabled())
				lineText = SyntaxHighlightDocument.removeBidiMarks(lineText);
			sb.append(lineText.replace("\n", ""));
			
			if (startDocOffset == -1){
				
				//first line start doc offset
				startDocOffset = view.getStartOffset();
				//Set if the first line has a breakpoint or not
				breakPointFound = hasBreakPoint(i);
				
				//Set if the first line has a bookmark or not
				if (hasBookmark(startLineNum))
					bookmarkIDFound = view.getBookmarkNum();
			}
			endDocOffset = view.getEndOffset();
		}
		
		String newText = sb.toString() + "\n";
		
		if (endDocOffset != -1 && sb.length() > 0){
			//replace old with new
			try {
				getSyntaxHighlightDocument().replace(startDocOffset, endDocOffset-startDocOffset, newText, null);
			} catch (BadLocationException e) {
				e.printStackTrace();
			}
			
			ViewInterface viewAfter = getViewFromLine(startLineNum);
			viewAfter.setBreakpoint(breakPointFound);
			
			//replace and redo the bookmark, if any
			if (bookmarkIDFound >= 1){
				// Only a bookmark id of 1 or more is set again.
				viewAfter.setBookmarkID(bookmarkIDFound);
			}
		}
		
		endComplexEdit();
		
		ViewInterface view = getViewFromLine(startLineNum);
		
		if (view != null){
			// End offset minus one is the joined line's newline, so the caret ends after the last
			// visible character.
			setCaretPosition(view.getEndOffset()-1); 
		}
	}
	
	//*******************************************************
	//doCopy
	//*******************************************************
	private void doCopy(){
		// Builds the clipboard text from the selection line by line, removing Bidi marks when bidi
		// is on. When a collapsed block-start line is copied whole, the hidden text stored on its
		// view is added after it.
		int selStart = getSelectionStart();
		int selEnd = getSelectionEnd();
		
		//Get lines selected
		SyntaxHighlightDocument doc = getSyntaxHighlightDocument();
		int startLineNum = doc.getLineNumberFromCharacterPos(selStart);
		int endLineNum = doc.getLineNumberFromCharacterPos(selEnd);
		
		//Loop through lines building text
		StringBuffer sb = new StringBuffer();
		for (int i = startLineNum; i <= endLineNum; i++){
			ViewInterface view = getViewFromLine(i);
			SyntaxHighlightDocument.LINE_TYPE lineType = view.getLineType();
			
			int viewStart = view.getStartOffset();
			int viewEnd = view.getEndOffset();
			int totalCharsCopied = -1;
			boolean fullLineCopied = false;
			String lineText = null;
			
			if (i == startLineNum){
				 // On the first line the copy stops at the selection end or the view's end,
				 // whichever comes first; for example, a selection from 50 to 58 inside a view
				 // from 40 to 70 copies 8 characters.
				 int numCharsToCopy = Math.min(selEnd-selStart, viewEnd-selStart);
				 lineText = doc.getText(selStart, numCharsToCopy);
				 if (isBidiEnabled())
					 lineText = SyntaxHighlightDocument.removeBidiMarks(lineText);
				 sb.append(lineText);
				 
				 totalCharsCopied = numCharsToCopy;
			} else {
				int numCharsToCopy = viewEnd-viewStart;
				
				// Middle lines are copied whole, and the last line stops at the selection end.
				if (i == endLineNum){
					numCharsToCopy = selEnd-viewStart;
				} 
				
				lineText = doc.getText(viewStart, numCharsToCopy);
				if (isBidiEnabled())
					 lineText = SyntaxHighlightDocument.removeBidiMarks(lineText);
				sb.append(lineText);
				
				totalCharsCopied = numCharsToCopy;
			}
			
			
			// A line counts as copied whole when exactly one less than its view length was taken;
			// for a view from 40 to 70 that is 29 characters.
			if ((viewEnd-viewStart-1) == totalCharsCopied){
				fullLineCopied = true;
			}
			
			//Include the hidden text of a collapsed block
			if (fullLineCopied && view.isCollpased() && lineType!= null && SyntaxHighlightDocument.isBlockStart(lineType)){
				String collapsedText = view.getCollapsedText();
				
				if (collapsedText!= null){
					sb.append(collapsedText);		
				}
			}
		}
		
		String copiedText = sb.toString();
		
		if (copiedText != null){
			Clipboard systemClipboard = Toolkit.getDefaultToolkit().getSystemClipboard(); 
			
			if (systemClipboard != null){
				systemClipboard.setContents(new StringSelection(copiedText), defaultClipboardOwner);
			}
		}
	}
	
	//*******************************************************
	//isInRunBreakPoint
	//*******************************************************
	boolean isInRunBreakPoint(){
		// True while a run is stopped at a breakpoint, that is while the breakpoint manager holds
		// an active break line.
		return (getBreakpointManager().getActiveBreakLineNum() != -1);
	}
	
	//*******************************************************
	//isOvertypeMode
	//*******************************************************
	boolean isOvertypeMode(){
		return isOvertypeMode;
	}
	
	//*******************************************************
	//setOvertypeMode
	//*******************************************************
	void setOvertypeMode(boolean inSet){
		// The caret position is read before the caret object is replaced and set again afterward,
		// so switching modes leaves the caret where it was.
		isOvertypeMode = inSet;
		int caretPos = getCaretPosition();
		
		if (isOvertypeMode()){
			setCaret(overtypeCaret);
		} else{
			setCaret(defaultCaret);
		}
		
		setCaretPosition(caretPos);
	}
	
	//*******************************************************
	//replaceSelection
	//*******************************************************
	public void replaceSelection(String inText)
	{
		 // Used for typing as well as programmatic replacement. A selection within one line may go
		 // to column editing. A selection spanning lines first clears column editing on every
		 // line, then replaces normally.
		 int selectionStart = getSelectionStart();
		 int selectionEnd = getSelectionEnd();
		 
		 if (getSyntaxHighlightDocument().getLineNumberFromCharacterPos(selectionStart) == getSyntaxHighlightDocument().getLineNumberFromCharacterPos(selectionEnd)){
			 
			 //Do Column editing, if active and in scope
			 if (canDoColumnEditing()){
				 doColumnEditingReplaceSelection(inText);	 
			 } else {
				 doSimpleReplaceSelection(inText);
			 }
		 } else {
			 doClearAllColumnEditing();
			 doSimpleReplaceSelection(inText);
		 }
	}
	
	//*******************************************************
	//doColumnEditingReplaceSelection
	//*******************************************************
	public void doColumnEditingReplaceSelection(String inText){
		startComplexEdit();
		
		if (inText != null){
			String[] newTextArray = inText.split("\n");
			
			getInputAttributes().removeAttribute(StyleConstants.Foreground);
			
			//Def selection
			int startLineOffset = getSyntaxHighlightDocument().convertToLineOffset(getSelectionStartLine(), getSelectionStart());
			// The selection and caret are turned into columns once, before any line changes, so
			// every line uses the original columns even though earlier edits shift document
			// offsets.
			int endLineOffset = getSyntaxHighlightDocument().convertToLineOffset(getSelectionEndLine(), getSelectionEnd());
			int caretLineOffset = getSyntaxHighlightDocument().convertToLineOffset(getLineNumberForCaretPos(), getCaretPosition());
			
			ArrayList<Integer> lines = getColumnEditingLines();
			for (int i = 0; i < lines.size() && (newTextArray.length <= 1 || i < newTextArray.length); i++){
				int lineNum = lines.get(i);
				String replaceText = (newTextArray.length > 0) ? newTextArray[0] : inText;
				
				//Multi-line text is spread over the column editing lines
				if (newTextArray.length > 1 && i < newTextArray.length)
					replaceText = newTextArray[i];
				
				int caretPos = getSyntaxHighlightDocument().convertToDocOffset(lineNum,caretLineOffset);
				
				// When the original selection has width, that column range is removed on each line
				// first; otherwise the text goes in at the caret column.
				if (startLineOffset != -1 && endLineOffset != -1  && startLineOffset != endLineOffset){
					int docSelectionStart = getSyntaxHighlightDocument().convertToDocOffset(lineNum, startLineOffset);
					int docSelectionEnd = getSyntaxHighlightDocument().convertToDocOffset(lineNum, endLineOffset);
					
					try {
						getSyntaxHighlightDocument().remove(docSelectionStart, docSelectionEnd-docSelectionStart);
					} catch (BadLocationException e1) {
						e1.printStackTrace();
					}
					setCaretPosition(docSelectionStart);
				} else {
					//Just do insert at caret column
					setCaretPosition(caretPos);
				}
				// Calling the superclass avoids re-entering this class's replaceSelection and its
				// column logic for each line.
				super.replaceSelection(replaceText);
			}
		}
		
		endComplexEdit();
	}
	
	//*******************************************************
	//removeChar
	//*******************************************************
	private enum DeleteType {BACKSPACE, DELETE};
	
	/**
	 * Removes one character before the caret (backspace) or at it (delete). When column editing
	 * applies, the same column is removed on every marked line. With a selection, the selection is
	 * removed instead and column editing is cleared. Everything runs inside one complex edit.
	 */
	public void doRemoveChar(DeleteType inDeleteType) {
		startComplexEdit();
		
		try {
			int caretPos = getCaretPosition();
			
			if (inDeleteType == DeleteType.BACKSPACE)
				caretPos = caretPos-1;
			
			int selectionStart = getSelectionStart();
			int selectionEnd = getSelectionEnd();
			
			if (selectionEnd == selectionStart){
				if (canDoColumnEditing()){
					doColumnEditingRemove(caretPos, 1);
				} else {
					getSyntaxHighlightDocument().remove(caretPos, 1);
				}
			} else {
				doClearAllColumnEditing();
				//Remove selected text
				getSyntaxHighlightDocument().remove(selectionStart, selectionEnd-selectionStart);
				getSyntaxMasterPanel().repaintGutter();
			}
		} catch (BadLocationException e) {
			e.printStackTrace();
		}
		
		endComplexEdit();
	}
	
	//*******************************************************
	//endComplexEdit
	//*******************************************************
	private void endComplexEdit(){
		// Paired with startComplexEdit. When a callback exists, any pending timer highlight runs
		// first, unless in base-only mode, and then notification code 6 goes out. Without a
		// callback nothing happens here, not even the pending highlight.
		if (mSyntaxMasterPanel.getCallback() != null){
			//Force remaining blocks to be parsed now
			if (!getSyntaxHighlightDocument().isDoOnlyBaseDocProcessing()){
				mTimer.fireEventNow();
			}
			
			mSyntaxMasterPanel.getCallback().processNotification(6, null);
		}
	}
	
	//*******************************************************
	//doColumnEditingRemove
	//*******************************************************
	public void doColumnEditingRemove(int inOffset, int inLength) throws BadLocationException {
		getInputAttributes().removeAttribute(StyleConstants.Foreground);
		int lineNum = getLineNumberForCaretPos();
		int lineOffset = getSyntaxHighlightDocument().convertToLineOffset(lineNum, inOffset);
		
		ArrayList<Integer> lines = getColumnEditingLines();
		for (int i = 0; i < lines.size(); i++){
			int chosenLine = lines.get(i);
			int docOffset = getSyntaxHighlightDocument().convertToDocOffset(chosenLine, lineOffset);
			getSyntaxHighlightDocument().remove(docOffset, inLength);
		}
	}
	
	//*******************************************************
	//doSimpleReplaceSelection
	//*******************************************************
	public void doSimpleReplaceSelection(String inText){
		// Plain replacement with three extras. In overtype mode a single typed character first
		// selects the next character so it gets replaced, unless the caret is at the end or before
		// a newline. Editing on the last line appends a spare empty line when nothing is selected.
		// A lone newline gets auto-indent spaces added after it.
		getInputAttributes().removeAttribute(StyleConstants.Foreground);
		
		int caretPos = getCaretPosition();
		if (inText != null && inText.length() == 1 && isOvertypeMode() && getSelectedText() == null && caretPos < (getDocument().getLength()) && (getSyntaxHighlightDocument().getCharAt(caretPos) != '\n')){
			moveCaretPosition(caretPos+1);
		}
		
		int lineNum = getLineNumberForCaretPos();
		if ((lineNum+1) == getLineCount()){
			addExtraLineAtBottom(caretPos);
		}
		
		//Try to do smart indent when enter is hit by the user
		if (inText != null && inText.equalsIgnoreCase("\n")){
			inText = attemptAutoIndent(inText, lineNum);
		}
		
		super.replaceSelection(inText);
	}
	
	//*******************************************************
	//attemptAutoIndent
	//*******************************************************
	private String attemptAutoIndent(String inReplacementText, int inLineNum){
		// Acts only when the caret line belongs to exactly one command block. On the block's last
		// line, no indent is added when that line ends in a period, ignoring trailing whitespace,
		// and the caret is at or past that period. Otherwise the newline gets the indent found by
		// calcIndentForNewLineAutoIndent; four leading spaces there, for example, give a newline
		// followed by TextHelper's tab string for 4.
		ArrayList<SyntaxBlock> blocks = getSyntaxHighlightDocument().calculateCommandBlocks(inLineNum, inLineNum);
		String retVal = inReplacementText;
		
		if (blocks != null && blocks.size() == 1){
			int startLine = blocks.get(0).getStartLine();
			int endLine = blocks.get(0).getEndLine();
			int lineOffset = getSyntaxHighlightDocument().convertToLineOffset(inLineNum, getCaretPosition());
			
			if (inLineNum >= startLine){
				
				//Need to figure out how many spaces to add
				String lineText =getLineText(inLineNum);
				boolean skipAutoIndent = false;
				
				
				//No auto indent if lines ends in .
				if (inLineNum == endLine){
					// Trailing whitespace is removed first, so "FREQ x.  " still ends in a period;
					// the caret column must be at or beyond the last non-blank character.
					lineText = getLineText(endLine).replaceAll("\\s*$", "");
					if (lineText.endsWith(".") && lineOffset >= lineText.length()){
						skipAutoIndent = true;
					}
				}
				
				if (!skipAutoIndent){
					int spacesToAdd = calcIndentForNewLineAutoIndent(blocks, inLineNum);

					if (spacesToAdd > 0){
						retVal += TextHelper.getTabString(spacesToAdd);
					}				
				}
			}
		}
		
		return retVal;
	}
	
	//*******************************************************
	//calcIndentForNewLineAutoIndent
	//*******************************************************
	private int calcIndentForNewLineAutoIndent(ArrayList<SyntaxBlock> inBlocks, int lineNum){
		// On a block's first line, when a second line exists, the second line's indent is copied,
		// so a new line under the command lines up with what follows. On any other line the line's
		// own indent is used. Both branches overwrite the starting mIndentSize value, and a null
		// line text gives -1, which adds no indent.
		int spacesToIndentBy = mIndentSize;
		int startLine = inBlocks.get(0).getStartLine();
		int endLine = inBlocks.get(0).getEndLine();
		
		if (lineNum == startLine && (lineNum+1) <= endLine)
			spacesToIndentBy = getNumStartingSpaces(getLineText(lineNum+1));
		else
			spacesToIndentBy = getNumStartingSpaces(getLineText(lineNum));
		
		return spacesToIndentBy;
	}
	
	//*******************************************************
	//getNumStartingSpaces
	//*******************************************************
	private int getNumStartingSpaces(String inLineText){
		// Counts only space characters before the first other character, so a tab ends the count:
		// "   /X" gives 3, and null gives -1.
		int numStartingSpaces = -1;
		
		if (inLineText != null){
			numStartingSpaces = 0;
			
			for (int i = 0; i < inLineText.length(); i++){
				if (inLineText.charAt(i) == ' '){
					numStartingSpaces++;
				} else
					break;
			}
		}
		
		return numStartingSpaces;
	}
	
	//*******************************************************
	//selectLine
	//*******************************************************
	void selectLine(int inLineNum){
		selectLine(inLineNum, false, false);
	}
	
	//*******************************************************
	//selectLine
	//*******************************************************
	void selectLine(int inLineNum, boolean inDoScrollToVisible, boolean inBeepOnFailState){
		// Selects the line up to, but not including, its last character. Scrolling is queued by
		// scrollLineToVisible, and a missing view beeps only when asked to.
		ViewInterface view = getViewFromLine(inLineNum);
		
		if (view != null){
			select(view.getStartOffset(), view.getEndOffset()-1);
		}
		
		if (inDoScrollToVisible)
			scrollLineToVisible(inLineNum);
		
		if (inBeepOnFailState && view == null)
			Toolkit.getDefaultToolkit().beep();
	}
	
	//*******************************************************
	//scrollLineToVisible
	//*******************************************************
	void scrollLineToVisible(final int inLineNum){
		// Queued on the event thread; it scrolls with a margin equal to a quarter of the visible
		// lines' height. If the line is within 20 pixels of the top or above it, the target moves
		// up by that margin; if it is within 20 pixels of the bottom or below it, the target moves
		// down by three margins. Example: 40 visible lines of 15 pixels give a 150-pixel margin
		// and a 450-pixel downward shift.
		SwingUtilities.invokeLater(new Runnable(){
			public void run(){
				Rectangle visibleRect = getVisibleRect();
				Rectangle lineRect = getLineRectangle(inLineNum);
				
				
				int linesDisplayed = visibleRect.height/lineRect.height;
				int scrollAmount =  (lineRect.height*linesDisplayed)/4;
				
				if (visibleRect.y>lineRect.y-20)
					lineRect.y -= (scrollAmount);
				else if (visibleRect.getMaxY()<lineRect.getMaxY()+20)
					lineRect.y += (3*scrollAmount);
				scrollRectToVisible(lineRect);
			}
		});
	}
	
	//*******************************************************
	//getKeyInt
	//*******************************************************
	private int getKeyInt(KeyEvent inEvent){
		// Maps only the main-row digit keys to 0 to 9; keypad digits and every other key give -1.
		int retVal = -1;
		
		switch (inEvent.getKeyCode()){
		case KeyEvent.VK_0:
			retVal = 0;
			break;
		
		case KeyEvent.VK_1:
			retVal = 1;
			break;
			
		case KeyEvent.VK_2:
			retVal = 2;
			break;	
			
		case KeyEvent.VK_3:
			retVal = 3;	
			break;
			
		case KeyEvent.VK_4:
			retVal = 4;	
			break;	
			
		case KeyEvent.VK_5:
			retVal = 5;	
			break;
			
		case KeyEvent.VK_6:
			retVal = 6;
			break;
			
		case KeyEvent.VK_7:
			retVal = 7;	
			break;	
			
		case KeyEvent.VK_8:
			retVal = 8;	
			break;	
			
		case KeyEvent.VK_9:
			retVal = 9;	
			break;					
		}		
			
		
		return retVal;
	}
	
	//*******************************************************
	//getViewCount
	//*******************************************************
	int getViewCount(){
		View rootView = getRootView();
		return (rootView != null) ? rootView.getViewCount() : 0;
	}
	
	//*******************************************************
	//getViewFromLine
	//*******************************************************
	ViewInterface getViewFromLine(int inLineNum){
		// The root's child index equals the line number. Out-of-range lines give null, and the
		// cast relies on the editor kit having built ViewInterface views.
		View rootView = getRootView();
		return (rootView != null && inLineNum >= 0 && inLineNum < rootView.getViewCount()) ? (ViewInterface)rootView.getView(inLineNum) : null;
	}
	
	//*******************************************************
	//getBaseViewFromLine
	//*******************************************************
	View getBaseViewFromLine(int inLineNum){
		View rootView = getRootView();
		return (rootView != null && inLineNum >= 0 && inLineNum < rootView.getViewCount()) ? rootView.getView(inLineNum) : null;
	}
	
	//*******************************************************
	//doAddBookmark
	//*******************************************************
	void doAddBookmark(){
		int lineNum = getLineNumberForCaretPos();
		doAddBookmark(lineNum);
	}
	
	//*******************************************************
	//doAddBookmark
	//*******************************************************
	void doAddBookmark(int inLineNum){
		// Uses the lowest free id from 1 to 9. When all nine are taken, a message dialog says so
		// and nothing is added.
		int bookmarkID = getFreeBookmarkID();
		
		if (bookmarkID != -1){
			addBookmark(bookmarkID, inLineNum);
		}  else {
			showNoEmptyBookmarkID();
		}
	}
	
	//*******************************************************
	//showNoEmptyBookmarkID
	//*******************************************************
	private void showNoEmptyBookmarkID(){
		String message = SyntaxEditorResUtil.getString("IDS_MAX_BOOKMARKS");
		JOptionPane.showMessageDialog(mSyntaxMasterPanel, message);
	}
	
	//*******************************************************
	//addBookmark
	//*******************************************************
	boolean addBookmark(int inBookmarkNum, int inLineNum){
		// A bookmark id lives on one line at a time, so the line already holding inBookmarkNum
		// loses it first. If that was the target line, the bookmark stays removed and false is
		// returned; setting the same number twice on one line therefore toggles it off. The change
		// is reported and run feedback cleared either way.
		int oldLineNum = getBookmarkManager().removeExistingBookmark(inBookmarkNum);
		
		boolean retVal = false;
		
		//if bookmarkLine not same as incoming ID, set it
		if (inLineNum != oldLineNum){
			// No null check: the target line must have a view.
			getViewFromLine(inLineNum).setBookmarkID(inBookmarkNum);
			retVal = true;
		}
		
		mSyntaxMasterPanel.processBookmarkChange();
		
		getBreakpointManager().clearRunFeedback();
		
		return retVal;
	}
	
	//*******************************************************
	//hasBookmark
	//*******************************************************
	boolean hasBookmark(int inLineNum){
		boolean retVal = false;
		ViewInterface view = getViewFromLine(inLineNum);
		
		if (view != null)
			retVal = view.hasBookmark();
		
		return retVal;
	}
	
	//*******************************************************
	//hasBreakPoints
	//*******************************************************
	boolean hasBreakPoints(){
		return getBreakpointManager().hasBreakPoints();
	}
	
	//*******************************************************
	//hasBreakPoint
	//*******************************************************
	boolean hasBreakPoint(int inLineNum){
		return getBreakpointManager().hasBreakPoint(inLineNum);
	}
	
	//*******************************************************
	//getLineCount
	//*******************************************************
	int getLineCount(){
		View rootView = getRootView();
		return (rootView != null) ? rootView.getViewCount() : 0;
	}
	
	//*******************************************************
	//getLineRectangle
	//*******************************************************
	Rectangle getLineRectangle(int inLineNum){
		// Rectangle of the line's first character in pane coordinates, or null when that offset
		// cannot be mapped.
		Rectangle returnVal = null;
		View rootView;
		try {
			rootView = getRootView();
			returnVal = modelToView(rootView.getView(inLineNum).getStartOffset());
		} catch (BadLocationException e) {
		}
		
		return returnVal;
	}
	
	//*******************************************************
	//getPointFromCharPos
	//*******************************************************
	Point getPointFromCharPos(int inPos){
		// Top-left corner of the character's rectangle, or null when the offset cannot be mapped.
		Rectangle r = null;
		
		try {
			r = modelToView(inPos);
		} catch (BadLocationException e) {
		}
		
		return (r != null) ? new Point((int)r.getX(), (int)r.getY()) : null;
	}
	
	//*******************************************************
	//getCharPosFromPoint
	//*******************************************************
	int getCharPosFromPoint(Point inPoint)
	{
		return viewToModel(inPoint);	
	}
	
	
	//*******************************************************
	//getLineNumberFromPos
	//*******************************************************
	int getLineNumberFromPos(Point inPos){
		// -1 when the point maps to no character position.
		int charPos = getCharPosFromPoint(inPos);
		int lineNum = -1;
		
		if (charPos >= 0){
			lineNum = getSyntaxHighlightDocument().getLineNumberFromCharacterPos(charPos);
		}
		
		return lineNum;
	}
	
	//*******************************************************
	//getDisplayLineNumberFromPos
	//*******************************************************
	int getDisplayLineNumberFromPos(Point inPos){
		int lineNum = getLineNumberFromPos(inPos);
		int displayNum = getDisplayNumFromLineNum(lineNum);
		return displayNum;
	}
	
	//*******************************************************
	//getDisplayNumFromLineNum
	//*******************************************************
	int getDisplayNumFromLineNum(int inLineNum){
		// Converts a line index to the 1-based number shown to the user by adding the lines hidden
		// inside collapsed blocks above it. For example, index 10 with one collapsed block of 4
		// hidden lines above gives 10 + 4 + 1 = 15. Every earlier line must have a view, since
		// they are used without a null check.
		int numLinesCollapsed = 0;
		
		for (int i = 0; i < inLineNum; i++){
			ViewInterface view = getViewFromLine(i);
			SyntaxHighlightDocument.LINE_TYPE lineType = view.getLineType();
			
			if (view.isCollpased() && lineType!= null && SyntaxHighlightDocument.isBlockStart(lineType)){
				numLinesCollapsed += view.getNumLinesCollapsed();
			}
		}
		
		int displayNum = inLineNum + numLinesCollapsed + 1;
		
		return displayNum;
	}
	
	//*******************************************************
	//calculateAllCommandBlocks
	//*******************************************************
	ArrayList<SyntaxBlock> calculateAllCommandBlocks(){
		return calculateAllCommandBlocks(false);
	}
	
	//*******************************************************
	//calculateAllCommandBlocks
	//*******************************************************
	ArrayList<SyntaxBlock> calculateAllCommandBlocks(boolean doClearLineTypes){
		return getSyntaxHighlightDocument().calculateAllCommandBlocks(doClearLineTypes);
	}
	
	//*******************************************************
	//getLineNumberFromCharacterPos
	//*******************************************************
	int getLineNumberFromCharacterPos(){
		int caretPos = getCaretPosition();
		return getSyntaxHighlightDocument().getLineNumberFromCharacterPos(caretPos);
	}
	
	//*******************************************************
	//getLineNumberForCaretPos
	//*******************************************************
	int getLineNumberForCaretPos(){
		return getLineNumberFromCharacterPos(getCaretPosition());
	}
	
	//*******************************************************
	//getLineNumberFromCharacterPos
	//*******************************************************
	int getLineNumberFromCharacterPos(int inPos){
		return getSyntaxHighlightDocument().getLineNumberFromCharacterPos(inPos);
	}
	
	//*******************************************************
	//getViewFromPos
	//*******************************************************
	ViewInterface getViewFromPos(Point inPos)
	{
		// Maps the point to a model offset and takes the root child holding it with forward bias.
		// That child is returned only after checking it is one of the root's line views; otherwise
		// the result is null.
		View rootView = getRootView();
		View retView = null;
		View viewAt = rootView.getView(rootView.getViewIndex(viewToModel(inPos), Position.Bias.Forward));
		
		int viewCount = rootView.getViewCount();
		
		for (int i = 0; i < viewCount; i++){
			if (rootView.getView(i) == viewAt){
				retView = viewAt;
				break;
			}
		}
		
		return (ViewInterface)retView;
	}
	
	//*******************************************************
	//getRootView
	//*******************************************************
	private View getRootView(){
		// The UI's root view wraps the document view, so child 0 is the view whose children are
		// the individual lines.
		return getUI().getRootView(this).getView(0);
	}
	
	
	//*******************************************************
	//getSyntaxMasterPanel
	//*******************************************************
	SyntaxMasterPanel getSyntaxMasterPanel(){
		return mSyntaxMasterPanel;
	}
	
	//*******************************************************
	//getBookmarkManager
	//*******************************************************
	SyntaxMasterPanel.BookmarkManager getBookmarkManager(){
		return mSyntaxMasterPanel.getBookmarkManager();
	}
	
	//*******************************************************
	//getBreakpointManager
	//*******************************************************
	SyntaxMasterPanel.BreakpointManager getBreakpointManager(){
		return mSyntaxMasterPanel.getBreakpointManager();
	}
	
	//*******************************************************
	//getSyntaxHighlightDocument
	//*******************************************************
	SyntaxHighlightDocument getSyntaxHighlightDocument(){
		// The cast holds because the constructor always installs a SyntaxHighlightDocument.
		return (SyntaxHighlightDocument)getDocument();
	}
	
	//*******************************************************
	//getLineStartDocOffset
	//*******************************************************
	int getLineStartDocOffset(int inLineNum){
		return getSyntaxHighlightDocument().getStartDocOffset(inLineNum);
	}
	
	//*******************************************************
	//getLineEndDocOffset
	//*******************************************************
	int getLineEndDocOffset(int inLineNum){
		return getSyntaxHighlightDocument().getEndDocOffset(inLineNum);
	}
	
	//*******************************************************
	//hasCollapsedBlocks
	//*******************************************************
	boolean hasCollapsedBlocks(){
		boolean retVal = false;
		
		for (int i = 0; i < getSyntaxHighlightDocument().getNumLines(); i++){
			if (isLineCollapsed(i)){
				retVal = true;
				break;
			}
		}
		
		return retVal;
	}
	
	//*******************************************************
	//isLineCollapsed
	//*******************************************************
	private boolean isLineCollapsed(int inLineNum){
		ViewInterface view = getViewFromLine(inLineNum);
		boolean retVal = false;
		
		if (view != null){
			SyntaxHighlightDocument.LINE_TYPE lineType = view.getLineType();	
			retVal = view.isCollpased() && lineType!= null && SyntaxHighlightDocument.isBlockStart(lineType);
		}
		
		return retVal;
	}
	
	//*******************************************************
	//getTextForSegment
	//*******************************************************
	String getTextForSegment(SyntaxSegment inSegment){
		ArrayList<SyntaxBlock> syntaxBlocks = getSyntaxBlocksForSegment(inSegment);
		return getTextForSyntaxBlocks(syntaxBlocks);
	}
	
	//*******************************************************
	//getTextForSyntaxBlocks
	//*******************************************************
	String getTextForSyntaxBlocks(ArrayList<SyntaxBlock> inSyntaxBlocks){
		// Text from the first block's start offset to the last block's end offset, including
		// anything between blocks. It is null for an empty list or for an empty or reversed span;
		// the list itself must not be null.
		int startOffset = (inSyntaxBlocks.size() > 0) ? inSyntaxBlocks.get(0).getStartDocOffset() : -1;
		int endOffset = (inSyntaxBlocks.size() > 0) ? inSyntaxBlocks.get(inSyntaxBlocks.size()-1).getEndDocOffset() : -1;
		String returnVal = null;
		
		try {
			returnVal = ((startOffset != -1) && (endOffset != -1) && (startOffset < endOffset)) ? getText(startOffset, endOffset-startOffset) : null;
		} catch (BadLocationException e) {
			e.printStackTrace();
		}
		
		return returnVal;
	}
	
	//*******************************************************
	//selectSegment
	//*******************************************************
	void selectSegment(SyntaxSegment inSegment){
		ArrayList<SyntaxBlock> syntaxBlocks = getSyntaxBlocksForSegment(inSegment);
		selectSyntaxBlocks(syntaxBlocks);
	}
	
	//*******************************************************
	//processRunSyntax
	//*******************************************************
	RunInfo processRunSyntax(SyntaxSegment inSegment, ArrayList<SyntaxBlock> inRunSyntax){
		// Builds a RunInfo with the text and the first and last lines of the blocks chosen for a
		// run. For whole runs it records the run's last line and, when breakpoints are honored,
		// cuts the blocks before the first breakpoint after the first block. Step segments turn
		// step mode on, every other segment except continue turns it off, and the run range is
		// shown in the gutter. With an empty list the lines are -1.
		if (inRunSyntax != null && inRunSyntax.size() > 0){
			if (inSegment == SyntaxSegment.ALL || inSegment == SyntaxSegment.CURRENT || inSegment == SyntaxSegment.SELECTION || inSegment == SyntaxSegment.TO_END){
				getBreakpointManager().setRunEndLine(inRunSyntax.get(inRunSyntax.size()-1).getEndLine());
				
				//Adjust the syntax, if needed at breakpoint
				if (getBreakpointManager().isHonorBreakpoints()){
					inRunSyntax = runToFirstBreakPoint(inRunSyntax);
				}
			}
			
			
			if (inSegment == SyntaxSegment.STEP_FIRST_COMMAND || inSegment == SyntaxSegment.STEP_FIRST_COMMAND_IN_SELECTION){
				getBreakpointManager().setInStep(true);
			}else if (inSegment != SyntaxSegment.CONTINUE){
				getBreakpointManager().setInStep(false);
			}
			
			// Raised only for this call, so processNewCaretPos leaves step mode and run feedback
			// alone if the caret moves meanwhile.
			mDoNotRemoveInStepFlag = true;
			doRunFeedbackForRunSyntaxBlocks(inRunSyntax);
			mDoNotRemoveInStepFlag = false;
		}
		
		int startLine = (inRunSyntax != null && inRunSyntax.size() > 0) ? inRunSyntax.get(0).getStartLine() : -1;
		int  endLine = (inRunSyntax != null && inRunSyntax.size() > 0) ? inRunSyntax.get(inRunSyntax.size()-1).getEndLine() : -1;
		String output = getTextForSyntaxBlocks(inRunSyntax);
		
		if (isBidiEnabled())
			output = SyntaxHighlightDocument.removeBidiMarks(output);
		
		return new RunInfo(output,startLine, endLine);
	}
	
	//*******************************************************
	//selectSyntaxBlocks
	//*******************************************************
	private void selectSyntaxBlocks(ArrayList<SyntaxBlock> inSyntaxBlocks){
		// Selects from the first block's start to the last block's end; a null or empty list
		// leaves the selection unchanged.
		int startOffset = (inSyntaxBlocks != null && inSyntaxBlocks.size() > 0) ? inSyntaxBlocks.get(0).getStartDocOffset() : -1;
		int endOffset = (inSyntaxBlocks != null && inSyntaxBlocks.size() > 0) ? inSyntaxBlocks.get(inSyntaxBlocks.size()-1).getEndDocOffset() : -1;
		
		if (startOffset != -1 && endOffset != -1){
			select(startOffset, endOffset);
		}
	}
	
	//*******************************************************
	//getSyntaxBlocksForSegment
	//*******************************************************
	ArrayList<SyntaxBlock> getSyntaxBlocksForSegment(SyntaxSegment inSegment){
		
		// Picks the blocks a run or selection request covers, clearing old run feedback first for
		// every segment except continue. Step segments take the first non-comment command, and
		// continue takes the next step or the text after the active breakpoint. ALL recalculates
		// every block, SELECTION and CURRENT use the selection or the caret line, and TO_END runs
		// from the selection start's line to the last line. Any other segment gives an empty list.
		ArrayList<SyntaxBlock> syntaxBlocks = new ArrayList<SyntaxBlock>();
		
			if (inSegment != SyntaxSegment.CONTINUE){
				getBreakpointManager().clearRunFeedback();
			}
			
		//Process run-to-command and step-to-command 
		if (inSegment == SyntaxSegment.STEP_FIRST_COMMAND || inSegment == SyntaxSegment.STEP_FIRST_COMMAND_IN_SELECTION){
			syntaxBlocks = processsRunStep(inSegment);			
		}else if (inSegment == SyntaxSegment.CONTINUE){
			syntaxBlocks = processContinue();
		}else{
			switch (inSegment){
			case ALL:
				syntaxBlocks = getSyntaxHighlightDocument().calculateAllCommandBlocks(true);
				break;
			
			case SELECTION:
			case CURRENT:
				syntaxBlocks =  calculateSelectionSyntaxBlocks();
				break;
				
			case TO_END:
				int currentLineNum = getSyntaxHighlightDocument().getLineNumberFromCharacterPos(getSelectionStart());
				syntaxBlocks = getSyntaxHighlightDocument().calculateCommandBlocks(currentLineNum, getNumLines()-1);
				break;
			}
		}
		
		return syntaxBlocks;
	}
	
	//*******************************************************
	//runToFirstBreakPoint
	//*******************************************************
	private ArrayList<SyntaxBlock> runToFirstBreakPoint(ArrayList<SyntaxBlock> inSyntaxBlocks){
		
		ArrayList<SyntaxBlock> runSyntaxBlocks = new ArrayList<SyntaxBlock>();
		
		//Reset the active breakpoint
		getBreakpointManager().setActiveBreakLineNum(-1);
		boolean firstUsed = false;
		
		for (SyntaxBlock syntaxBlock : inSyntaxBlocks){
			int lineNum = syntaxBlock.getStartLine();				
			ViewInterface view = getViewFromLine(lineNum);
		
			if (view != null){
				//Stop at the first breakpoint after the first block
				if ( firstUsed && !view.hasBreakPoint()){
					runSyntaxBlocks.add(syntaxBlock);
				} else if (firstUsed){
					getBreakpointManager().setActiveBreakLineNum(lineNum);
					break;
				}  else {			
					runSyntaxBlocks.add(syntaxBlock);
					firstUsed = true;
				}
			} 
		}
		
		// Run feedback is set here, and processRunSyntax may set it again for the same list.
		doRunFeedbackForRunSyntaxBlocks(runSyntaxBlocks);
		
		return runSyntaxBlocks;
	}
	
	//*******************************************************
	//doRunFeedbackForRunSyntaxBlocks
	//*******************************************************
	private void doRunFeedbackForRunSyntaxBlocks(ArrayList<SyntaxBlock> runSyntaxBlocks){
		// Records the first line of the first block and the last line of the last block as the run
		// range, then turns on the gutter's run feedback; a null or empty list changes nothing.
		if (runSyntaxBlocks != null && runSyntaxBlocks.size() > 0){
			SyntaxBlock firstRunBlock = runSyntaxBlocks.get(0);
			getBreakpointManager().setRunFromLine((firstRunBlock != null) ? firstRunBlock.getStartLine() : -1);				
			
			SyntaxBlock lastSyntaxBlock = runSyntaxBlocks.get(runSyntaxBlocks.size()-1);
			getBreakpointManager().setRunToLine((lastSyntaxBlock != null) ? lastSyntaxBlock.getEndLine() : -1);
			mSyntaxMasterPanel.getGutterPanel(this).showRunFeedback(true);
		}
	}
	
	//*******************************************************
	//removeBlocksAfterLineNum
	//*******************************************************
	private ArrayList<SyntaxBlock> removeBlocksAfterLineNum(int inMaxLineNumAllowed, ArrayList<SyntaxBlock> inSyntaxBlocks){
		// Keeps blocks that start at or before the limit, even if they end after it, in their
		// original order.
		ArrayList<SyntaxBlock> editBlocks = new ArrayList<SyntaxBlock>();
		
		for (SyntaxBlock block : inSyntaxBlocks){
			if (block.getStartLine() <= inMaxLineNumAllowed){
				editBlocks.add(block);
			}
		}	
		
		return editBlocks;
	}
	
	//*******************************************************
	//processContinue
	//*******************************************************
	private ArrayList<SyntaxBlock> processContinue(){
		// Works out what a continue request runs. In step mode it recalculates the last run range,
		// takes the next non-comment block after it, merges special cases and widens it to a whole
		// loop when needed. After a breakpoint stop it runs from the active break line to the next
		// breakpoint, capped at the earlier of the original run end and the new run-to line. Since
		// runToFirstBreakPoint sets the active break and run feedback, calling this only as a
		// test, as hasNextStepSyntaxBlock does, also changes that state.
		ArrayList<SyntaxBlock> nextSyntaxBlocks = new ArrayList<SyntaxBlock>();
		
		if (getBreakpointManager().isInStep()){
			ArrayList<SyntaxBlock> blocks = getSyntaxHighlightDocument().calculateCommandBlocks(getBreakpointManager().getRunFromLine(), getBreakpointManager().getRunToLine(),false);
			SyntaxBlock lastBlock = (blocks != null && blocks.size() > 0) ? blocks.get(blocks.size()-1) : null;
			SyntaxBlock nextBlock = getNextStepSyntaxBlock(lastBlock);
			nextSyntaxBlocks = expandBlockToLoopBoundaries(mergeSpecialCaseSyntaxBlocks(nextBlock));			
		}else if (getBreakpointManager().getActiveBreakLineNum() != -1){
			ArrayList<SyntaxBlock> runSyntaxBlocks  = getSyntaxHighlightDocument().calculateCommandBlocks(getBreakpointManager().getActiveBreakLineNum(), getNumLines());

			runSyntaxBlocks = runToFirstBreakPoint(runSyntaxBlocks);
			int numLines = Math.min(getBreakpointManager().getRunEndLine(), getBreakpointManager().getRunToLine());
			nextSyntaxBlocks = removeBlocksAfterLineNum(numLines , runSyntaxBlocks);
		}
		
		return nextSyntaxBlocks;
	}
	
	//*******************************************************
	//processsRunStep
	//*******************************************************
	private ArrayList<SyntaxBlock> processsRunStep(SyntaxSegment inSegment){
		// Takes all blocks or the selection's blocks, drops comment-only commands, and keeps just
		// the first one, merged with the following block when it is a GGRAPH command. An empty
		// result stays empty.
		ArrayList<SyntaxBlock> syntaxBlocks = (inSegment == SyntaxSegment.STEP_FIRST_COMMAND) ? calculateAllCommandBlocks(true) : calculateSelectionSyntaxBlocks();

		//Strip out any comment only command
		syntaxBlocks = getSyntaxHighlightDocument().stripComments(syntaxBlocks);

		if (inSegment == SyntaxSegment.STEP_FIRST_COMMAND || inSegment == SyntaxSegment.STEP_FIRST_COMMAND_IN_SELECTION){
			SyntaxBlock firstBlock = (syntaxBlocks != null && syntaxBlocks.size() > 0) ? syntaxBlocks.get(0) : null;

			if (firstBlock != null){
				syntaxBlocks.clear();
				syntaxBlocks.add(mergeSpecialCaseSyntaxBlocks(firstBlock));
			}
		}
		
		
		return syntaxBlocks;
	}
	
	//*******************************************************
	//mergeSpecialCaseSyntaxBlocks
	//*******************************************************
	private SyntaxBlock mergeSpecialCaseSyntaxBlocks(SyntaxBlock inInBlock){
		// A block whose command id equals GGRAPH, ignoring case, is merged with the next
		// non-comment block so both run as one step. Any other block, or a GGRAPH with nothing
		// after it, is returned unchanged.
		SyntaxBlock returnVal = null;
		
		CommandParseInfo info = getSyntaxHighlightDocument().findCommandForSyntaxBlock(inInBlock);
		
		if (info != null && info.getCommandID().equalsIgnoreCase("GGRAPH")){
			SyntaxBlock outBlock = getNextStepSyntaxBlock(inInBlock);
			
			if (outBlock != null)
				returnVal = getSyntaxHighlightDocument().mergeSyntaxBlocks(inInBlock, outBlock);
		}
		
		return (returnVal != null) ? returnVal : inInBlock;
	}
	
	//*******************************************************
	//expandBlockToLoopBoundaries
	//*******************************************************
	private ArrayList<SyntaxBlock> expandBlockToLoopBoundaries(SyntaxBlock inInBlock){
		// Widens a step block to a whole nested structure. A command that needs a block end runs
		// from its line to the next level-0 line. A block at a non-zero level is widened from the
		// nearest level-0 line above to the next level-0 line below. Otherwise, or when the bounds
		// come out invalid, the block is returned alone, and a null block gives an empty list.
		ArrayList<SyntaxBlock> returnVal = new ArrayList<SyntaxBlock>();
		
		if (inInBlock != null){
			//Find the block end
			int startLineNum = inInBlock.getStartLine();
			int endLineNum = -1;
			ViewInterface view = getViewFromLine(startLineNum);
			
			if (view != null){
				if (getSyntaxHighlightDocument().isBlockEndRequiredCommand(inInBlock)){
					endLineNum = findLoopEndLine(startLineNum);
				} else if (view.getLevel() != 0){
					//Start level view
					startLineNum = findLoopStartLine(startLineNum);
					endLineNum = findLoopEndLine(startLineNum);
				}
			}
			
			if (startLineNum != -1 && endLineNum != -1 && startLineNum <= endLineNum){
				returnVal = getSyntaxHighlightDocument().calculateCommandBlocks(startLineNum, endLineNum);
			}else{
				returnVal.add(inInBlock);
			}
		}
		
		return returnVal;
	}
	
	//*******************************************************
	//findLoopStartLine
	//*******************************************************
	private int findLoopStartLine(int inStartLineNum){
		// Nearest line above with level 0, or the starting line itself when there is none.
		int goLineNum = -1;
		
		for (int i = inStartLineNum-1; i >= 0; i--){
			ViewInterface view = getViewFromLine(i);
			
			if (view != null && view.getLevel() == 0){
				goLineNum= i;
				break;
			}
		}
		
		if (goLineNum < 0)
			goLineNum = inStartLineNum;
		
		return goLineNum;
	}
	
	//*******************************************************
	//findLoopEndLine
	//*******************************************************
	private int findLoopEndLine(int inStartLineNum){
		int goLineNum = Math.max(inStartLineNum+1, getNumLines());
		
		for (int i = inStartLineNum+1; i <getNumLines(); i++){
			ViewInterface view = getViewFromLine(i);
			
			if (view != null && view.getLevel() == 0){
				goLineNum = i;
				break;
			}
		}
		
		if (goLineNum >= getNumLines())
			goLineNum = getNumLines()-1;
		
		return goLineNum;
	}
	
	//*******************************************************
	//canContinue
	//*******************************************************
	boolean canContinue(){
		// True when stepping and another step exists, or when stopped at a breakpoint with
		// non-blank text left to run.
		boolean retVal = false;
		
		if (getBreakpointManager().isInStep() && hasNextStepSyntaxBlock()){
			retVal = true;
		}else if (isInRunBreakPoint() && canContinueAfterBreak()){
			retVal = true;
		}
		
		return retVal;
	}
	
	//*******************************************************
	//canContinueAfterBreak
	//*******************************************************
	boolean canContinueAfterBreak(){
		boolean retVal = false;
		
		// The active break must lie inside the document and before the recorded run end line. The
		// text from the break line to the run-to line, or to the last line when no run-to line is
		// set, must then hold something other than whitespace.
		if (getBreakpointManager().getActiveBreakLineNum() != -1 && (getBreakpointManager().getActiveBreakLineNum() < getNumLines()) && getBreakpointManager().getActiveBreakLineNum() < getBreakpointManager().getRunEndLine()){
			//Check the text to be run to see if anything remains
			String activeBreakText = null;
			
			try {
				int endLineNum = (getBreakpointManager().getRunToLine()!= -1) ? getBreakpointManager().getRunToLine() : getNumLines()-1;
				int startOffset = getLineStartDocOffset(getBreakpointManager().getActiveBreakLineNum());
				int endOffset = getLineEndDocOffset(endLineNum);
				activeBreakText = getText(startOffset, endOffset-startOffset); 
			} catch (BadLocationException e) {
				e.printStackTrace();
			}
			
			retVal = (activeBreakText != null && activeBreakText.trim().length() > 0);
		}
		
		return retVal;
	}
	
	//*******************************************************
	//hasNextStepSyntaxBlock
	//*******************************************************
	boolean hasNextStepSyntaxBlock(){
		boolean retVal = false;
		
		// Runs the full processContinue calculation and reports only whether it produced any
		// block.
		ArrayList<SyntaxBlock> nextSyntaxBlocks = processContinue();
		
		if (nextSyntaxBlocks != null && nextSyntaxBlocks.size() > 0){
			retVal = true;
		}
		
		return retVal;
	}
	
	//*******************************************************
	//getNextStepSyntaxBlock
	//*******************************************************
	private SyntaxBlock getNextStepSyntaxBlock(SyntaxBlock inInBlock){
		// Starts one past the block's end offset, asks the document for the next character
		// position, clamps it to the text length, and calculates blocks from that line to the end.
		// The first non-comment block is returned; a null block or nothing after it gives null.
		SyntaxBlock retVal = null;
		
		if (inInBlock != null){
			int blockEndOffset = inInBlock.getEndDocOffset()+1;
			int numOffset = getSyntaxHighlightDocument().getNextCharacterInDoc(blockEndOffset);
			
			numOffset = Math.min(getText().length(), numOffset);
			
			if (numOffset != -1){
				int lineNum = getSyntaxHighlightDocument().getLineNumberFromCharacterPos(numOffset);
				ArrayList<SyntaxBlock> nextSyntaxBlocks = getSyntaxHighlightDocument().calculateCommandBlocks(lineNum, getNumLines(),false);
				nextSyntaxBlocks = getSyntaxHighlightDocument().stripComments(nextSyntaxBlocks);
				retVal = (nextSyntaxBlocks != null && nextSyntaxBlocks.size() > 0) ? nextSyntaxBlocks.get(0) : null;
			}
		}
		
		return retVal;
	}
	
	//*******************************************************
	//calculateSelectionSyntaxBlocks
	//*******************************************************
	private ArrayList<SyntaxBlock> calculateSelectionSyntaxBlocks(){
		// With no selection, or only whitespace selected, the caret line's blocks are used.
		// Otherwise blank characters at both edges of the selection are skipped before its lines
		// are found. For example, a selection from 100 to 160 that starts with 3 blank characters
		// and ends with 2 uses 103 to 158.
		ArrayList<SyntaxBlock> syntaxBlocks = null;
		int inStartSel = getSelectionStart();
		int inEndSel = getSelectionEnd();
		String selectedText = getSelectedText();
		
		String trimmedSelectedText = selectedText;
		
		if (selectedText != null){
			trimmedSelectedText = selectedText.trim();
		}
					
		if ((trimmedSelectedText == null) || (trimmedSelectedText.length() == 0)){
			
			//No Highlight selected, get the command block for the current line
			int currentLineNum = getLineNumberForCaretPos();
			syntaxBlocks = getSyntaxHighlightDocument().calculateCommandBlocks(currentLineNum, currentLineNum, false, false);
		} else {
			//Highlight selected, use these bounds for Calculating blocks
			
			//Adjust for whitespace on first or last lines of selection
			int blankFirstCharsLength = TextHelper.getNumEmptyCharsAtStart(selectedText);
			inStartSel =  (blankFirstCharsLength > 0) ? inStartSel + blankFirstCharsLength : inStartSel;
			
			blankFirstCharsLength = TextHelper.getNumEmptyCharsAtEnd(selectedText);
			inEndSel =  (blankFirstCharsLength > 0) ? inEndSel - blankFirstCharsLength : inEndSel;
			
			int inStartLineNum = getSyntaxHighlightDocument().getLineNumberFromCharacterPos(inStartSel);
			int inEndLineNum = getSyntaxHighlightDocument().getLineNumberFromCharacterPos(inEndSel);
			
			syntaxBlocks = getSyntaxHighlightDocument().calculateCommandBlocks(inStartLineNum, inEndLineNum,false, true);
		}
		
		return syntaxBlocks;
	}
	
	//*******************************************************
	//getViewText
	//*******************************************************
	String getViewText(ViewInterface inView) throws BadLocationException{
		return getDocument().getText(inView.getStartOffset(),inView.getEndOffset()-inView.getStartOffset());
	}

	//*******************************************************
	//isEditorEmpty
	//*******************************************************
	boolean isEditorEmpty(){
		// Whitespace-only text counts as empty.
		String text = getSyntaxHighlightDocument().getAllText();
		text = (text != null) ? text.trim() : null;
		return (text == null || text.length() == 0);
	}
	
	//*******************************************************
	//getLineText
	//*******************************************************
	String getLineText(int inLineNum){
		// null when the line has no view or its range cannot be read.
		ViewInterface view = getViewFromLine(inLineNum);
		String returnVal = null;
		
		if (view != null){
			try {
				returnVal = getViewText(view);
			} catch (BadLocationException e) {
				e.printStackTrace();
			}
		}
		
		return returnVal;
	}
	
	//*******************************************************
	//processParseMsg
	//*******************************************************
	void processParseMsg(MasterParseInfo inParseInfo){
		
		// Copies the primary parse results onto the lines. Each parsed line gets its command parse
		// info, which is null when the map has none for it. Outside document opening, old errors
		// are cleared and the new error info set. The master panel is then told that error
		// highlighting changed, and a null message is ignored.
		if (inParseInfo != null){
			//Set the Line Attributes
			Iterator<Integer> lineNums = inParseInfo.getParsedLinesIterator();
			HashMap<Integer,CommandParseInfo> commandInfoMap = inParseInfo.getCommandNameMap();
			
			while (lineNums.hasNext()){
				Integer lineNum = lineNums.next();
				CommandParseInfo cmdInfo = commandInfoMap.get(lineNum);
				
				mSyntaxMasterPanel.setLineCommandParseInfo(lineNum, cmdInfo);
				
				if (!mSyntaxMasterPanel.isInProcessOpenDoc()){
					mSyntaxMasterPanel.clearLineErrors(lineNum, false);
				}
			}
			
			//Set the Line Errors
			for (Integer lineNum : inParseInfo.getErrorKeySet()){
				LineErrorInfo lineErrors = inParseInfo.getErrorLineInfo(lineNum);
				
				if (lineErrors != null && !mSyntaxMasterPanel.isInProcessOpenDoc()){
					mSyntaxMasterPanel.setLineErrorInfo(lineNum, lineErrors,false);
				}
			}
			
			mSyntaxMasterPanel.notifyCallbackErrorHighlightChange();
		}
	}
	
	//*******************************************************
	//processSecondaryParseMsg
	//*******************************************************
	void processSecondaryParseMsg(MasterParseInfo inParseInfo){
		
		//Clear old attributes
		Iterator<Integer> lineNums = inParseInfo.getParsedLinesIterator();
		
		// Applies the second parse pass: each parsed line's secondary errors are cleared and the
		// new ones added on top of the primary errors. Each line also gets its nesting level and
		// start-of-level flag, which auto indent and loop widening read later. This runs during
		// document opening too, and inParseInfo must not be null.
		while (lineNums.hasNext()){
			Integer lineNum = lineNums.next();
			mSyntaxMasterPanel.clearLineSecondaryErrors(lineNum,false);
		}
		
		//Set the Line Errors
		for (Integer lineNum : inParseInfo.getErrorKeySet()){
			LineErrorInfo lineErrors = inParseInfo.getErrorLineInfo(lineNum);
			
			if (lineErrors != null){
				mSyntaxMasterPanel.addLineErrors(lineNum, lineErrors,false);
			}
		}
			
		//Set the Line Levels
		for (Integer lineNum : inParseInfo.getLevelKeySet()){
			int levelType = inParseInfo.getLevel(lineNum);
			boolean isStartLevel = inParseInfo.isStartLevel(lineNum);
			mSyntaxMasterPanel.setLineLevel(lineNum, levelType);
			mSyntaxMasterPanel.setLineStartLevel(lineNum, isStartLevel);
		}
			
		mSyntaxMasterPanel.notifyCallbackErrorHighlightChange();	
	}

	//*******************************************************
	//getTooltipText
	//*******************************************************
	public String getToolTipText(MouseEvent inEvent){
		// Swing calls this because the pane is registered with the tooltip manager. An error
		// message under the mouse takes precedence; otherwise the default tooltip is used.
		String tip = null;
		int offset = viewToModel(inEvent.getPoint());
		int lineNum = getLineNumberFromCharacterPos(offset);
		
		tip = createTooltip(lineNum, offset);
		return (tip != null) ? tip : super.getToolTipText(inEvent);
	}
	
	//*******************************************************
	//createTooltip
	//*******************************************************
	String createTooltip(int inLineNum, int inOffset){
		// Returns the message of the first error detail whose column range contains the offset,
		// both ends included, so a detail from column 4 to 9 matches the mouse at column 9.
		ViewInterface view = getViewFromLine(inLineNum);
		String tip = null;
		LineErrorInfo lineErrorInfo = (view!=null) ? view.getLineErrorInfo() : null;
		
		if (lineErrorInfo != null){
			int lineOffset = getSyntaxHighlightDocument().convertToLineOffset(inLineNum, inOffset);
			
			for (Iterator<LineErrorInfo.ErrorDetail> it = lineErrorInfo.getErrorDetails().iterator(); it.hasNext();){
				LineErrorInfo.ErrorDetail detail = it.next();
				
				if ((lineOffset >= detail.getStartOffset()) && (lineOffset <= detail.getEndOffset())){
					tip = detail.getErrorMsg();
					break;
				}
			}
		}
		
		return tip;
	}
	
	//*******************************************************
	//getNumLines
	//*******************************************************
	int getNumLines(){ 
		return getSyntaxHighlightDocument().getNumLines();	
	}
	
	//*******************************************************
	//initFromFileText
	//*******************************************************
	void initFromFileText(String inFileText){
		// Loads the text in base-only mode so setText does no parsing or highlighting, then turns
		// normal processing back on and reports the whole text as changed in one call.
		getSyntaxHighlightDocument().setDoOnlyBaseDocProcessing(true);
		setText(inFileText);
		getSyntaxHighlightDocument().setDoOnlyBaseDocProcessing(false);
		
		try {
			getSyntaxHighlightDocument().processChanged(0, inFileText.length());
		} catch (BadLocationException e) {
			e.printStackTrace();
		}
	}
	
	//*******************************************************
	//hideAutoCompletePopup
	//*******************************************************
	void hideAutoCompletePopup(){
		// Clears both popup fields together and gives focus back to the pane; does nothing when no
		// popup is shown.
		if (mPopup != null){
			mPopup.hide();
			mPopup = null;
			mAutoCompletePanel = null;
			requestFocusInWindow();	
		}
	}
	
	//*******************************************************
	//getBTD
	//*******************************************************
	public static int getBTD()
	{
		// Reads the SPSS_BIDI_BTD system property as an integer and falls back to CONTEXTUAL_BTD
		// when it is unset; a non-numeric value makes parseInt throw NumberFormatException.
		if (System.getProperty("SPSS_BIDI_BTD")!=null)
		{
			
		return Integer.parseInt(System.getProperty("SPSS_BIDI_BTD"));
		}
		else
			return CONTEXTUAL_BTD;
	}
	
	//*******************************************************
	//isBidiEnabled
	//*******************************************************
	public static boolean isBidiEnabled() {
		return bidiEnabled;
	}

	//*******************************************************
	//setBidiEnabled
	//*******************************************************
	public static void setBidiEnabled(boolean bidiEnabled) {
		SpssSyntaxTextPane.bidiEnabled = bidiEnabled;
	}
	
	//*******************************************************
	//isLetter
	//*******************************************************
	public static boolean isLetter(char c)
	{
		boolean isLetter=Character.isLetter(c);
		return isLetter;
	}

	//*******************************************************
	//isLetterOrDigit
	//*******************************************************
	public static boolean isLetterOrDigit(char c)
	{
		boolean isLetterOrDigit=Character.isLetterOrDigit(c);
		return isLetterOrDigit;
	}

	/**
	 * Popup subclass that shows a MyList for this pane with a bevel border and a light blue
	 * background. Key events reach the list through handleKeyEvent, and the constructor requests
	 * focus for both the list and the popup.
	 */
	class MyPopopUp extends Popup {
		
		MyList mList = null;
		MyPopopUp(MyList inList, int x, int y){
			super(SpssSyntaxTextPane.this, inList, x, y);
			

			mList = inList;
			
			inList.setBorder(BorderFactory.createBevelBorder(0));
			inList.setBackground(new Color(208,230,244));
			inList.requestFocusInWindow();
			
			requestFocusInWindow();
			inList.setFocusable(true);
			inList.requestFocus();
			setFocusable(true);
			requestFocus();
			
		}
		
		void handleKeyEvent(KeyEvent event){
			mList.handleKeyEvent(event);
		}
	}
	
	//*******************************************************
	//processKeyboardAutoIndent
	//*******************************************************
	void processKeyboardAutoIndent(){
		// Re-indents the blocks around the selection as one complex edit.
		startComplexEdit();
		doAutoIndent();
		endComplexEdit();
	}
	
	//*******************************************************
	//startComplexEdit
	//*******************************************************
	private void startComplexEdit(){
		// Sends notification code 5 to the callback before a multi-step edit; endComplexEdit sends
		// code 6 afterward. Without a callback it does nothing.
		if (mSyntaxMasterPanel.getCallback() != null){
			mSyntaxMasterPanel.getCallback().processNotification(5, null);
		}
	}
	
	//*******************************************************
	//toggleColumnEditingLines
	//*******************************************************
	void toggleColumnEditingLines(ArrayList<Integer> inLines){
		
		// For lines that have views: when every given line is already marked they are all
		// unmarked, and in every other case they are all marked. An empty list does nothing.
		if (inLines.size() > 0){
		//check if already has lines selected
		if (areAllLinesInSameColumnEditingMode(inLines,true) || areAllLinesInSameColumnEditingMode(inLines,false)){
			ViewInterface view = getViewFromLine(inLines.get(0));
			
			if (view != null){
				setColumnEditingLines(inLines, !view.isColumnEditingLine());
			}
			
		} else {
			setColumnEditingLines(inLines, true);
		}
		}
	}
	
	//*******************************************************
	//areAllLinesInSameColumnEditingMode
	//*******************************************************
	private boolean areAllLinesInSameColumnEditingMode(ArrayList<Integer> inLines, boolean inIsSet){
		//Check for either on or off state
		boolean allLinesInState = true;
			
		//Check for all on
		if (inLines.size() == 1){
			// Each line with a view yields its mark combined with inIsSet, so the answer can be
			// true only when inIsSet is true. Lines without a view are skipped, and an empty list
			// gives false.
			ViewInterface view = getViewFromLine(inLines.get(0));
			
			if (view != null){
				allLinesInState = view.isColumnEditingLine() && inIsSet;
			}
		}else if (inLines.size() > 1){
			for (int lineNum : inLines){
				ViewInterface view = getViewFromLine(lineNum);
				
				if (view != null){
					allLinesInState = view.isColumnEditingLine() && inIsSet;
					
					if (!allLinesInState)
						break;
				}
			}
			
		}else 
			allLinesInState = false;
		
		return allLinesInState;
	}
	
	//*******************************************************
	//setColumnEditingLines
	//*******************************************************
	void setColumnEditingLines(ArrayList<Integer> inLines, boolean inIsColumnEditing){
		// Sets the flag on each given line that has a view, then repaints the gutter.
		ArrayList<LineRange> ranges = new ArrayList<LineRange>();
		
		//Set the column editing state of each line
		for (int lineNum : inLines){
			ViewInterface view = getViewFromLine(lineNum);
			
			if (view != null)
				view.setColumnEditing(inIsColumnEditing);
		}
		
		 getSyntaxMasterPanel().repaintGutter();
	}
	
	//*******************************************************
	//getColumnEditingLines
	//*******************************************************
	ArrayList<Integer> getColumnEditingLines(){
		// Line numbers in ascending order, so index 0 is the topmost marked line.
		ArrayList<Integer> lineNums = new ArrayList<Integer>();
		
		 for (int i = 0; i < getNumLines(); i++){
			 ViewInterface view = getViewFromLine(i);
			 
			 if (view != null && view.isColumnEditingLine())
				 lineNums.add(i);
		 }	
		 
		 return lineNums;
	}
	
	//*******************************************************
	//canDoColumnEditing
	//*******************************************************
	boolean canDoColumnEditing(){
		// Column editing applies only when the cached flag is on, the selection starts and ends on
		// one line, and that line is marked. A selection on an unmarked line, or across lines,
		// edits normally.
		boolean isColumnEditingActive = mColumnEditingActive;
		
		if (mColumnEditingActive){
			//Need to test selection range is still on a column editing line and in same line
			ArrayList<Integer> lineNumsList = getColumnEditingLines();
			int selectionStartLine = getSelectionStartLine();
			int selectionEndLine = getSelectionEndLine();
			isColumnEditingActive = (selectionStartLine == selectionEndLine) && (lineNumsList.contains(selectionStartLine));
		}
		
		return isColumnEditingActive;
	}
	
	//*******************************************************
	//doToggleColumnEditing
	//*******************************************************
	public void doToggleColumnEditing(){
		// Toggles the marks on the selected lines, refreshes the cached flag from all lines, and
		// turns auto-complete off while any line is marked, back on when none is.
		ArrayList<Integer> selectLines = getSelectedLineNums();
		toggleColumnEditingLines(selectLines);
		mColumnEditingActive = isColumnEditingActive();
		
		//Change autocomplete state
		setAutoCompleteActive(!mColumnEditingActive);
	}
	
	//*******************************************************
	//doClearAllColumnEditing
	//*******************************************************
	public void doClearAllColumnEditing(){
		//Set all to false
		for (int i = 0; i < getLineCount(); i++){
			ViewInterface view = getViewFromLine(i);
			
			if (view != null){
				view.setColumnEditing(false);
			}
		}
		 getSyntaxMasterPanel().repaintGutter();
	}
	
	//*******************************************************
	//isColumnEditingActive
	//*******************************************************
	boolean isColumnEditingActive(){
		// True as soon as any line view is marked.
		boolean hasColorEditing = false;
		
		for (int i =0; i < getLineCount(); i++){
			ViewInterface view = getViewFromLine(i);
				
			if (view != null && view.isColumnEditingLine()){
				hasColorEditing = true;
				break;
			}
		}
		
		return hasColorEditing;
	}
	
	//*******************************************************
	//doAutoIndent
	//*******************************************************
	void doAutoIndent(){
		// Selects the blocks of the current selection, or of the caret line when nothing is
		// selected, and re-indents that range.
		selectSegment(SyntaxSegment.SELECTION);
		int startOffset = getSelectionStart();
		int endOffset = getSelectionEnd();
		doAutoIndent(startOffset, endOffset);
	}
	
	//*******************************************************
	//expandSelectionToWholeLine
	//*******************************************************
	void expandSelectionToWholeLine(int inStartOffset, int inEndOffset){
		SyntaxHighlightDocument doc = getSyntaxHighlightDocument();
		
		int startLineNum = (inStartOffset!= -1) ? getLineNumberFromCharacterPos(inStartOffset) : 0;
		int endLineNum =  (inEndOffset != -1) ? getLineNumberFromCharacterPos(inEndOffset) : 0;

		selectLines(startLineNum, endLineNum);
	}
	
	//*******************************************************
	//doAutoIndent
	//*******************************************************
	void doAutoIndent(int inStartOffset, int inEndOffset){
		// Re-indents every line in the range by its nesting level relative to the smallest level
		// in the range. The lines are joined with newlines, with none after the last, and replace
		// the line range through replaceSelection; the pending highlight then runs at once.
		// mIgnoreNextAutoComplete keeps that highlight from opening a list.
		mIgnoreNextAutoComplete = true;
		SyntaxHighlightDocument doc = getSyntaxHighlightDocument();
		
		int startLineNum = (inStartOffset!= -1) ? getLineNumberFromCharacterPos(inStartOffset) : 0;
		int endLineNum =  (inEndOffset != -1) ? getLineNumberFromCharacterPos(inEndOffset) : 0;

		int startDocOffset = doc.getStartDocOffset(startLineNum);
		int endDocOffset = doc.getEndDocOffset(endLineNum);

		setSelectionStart(startDocOffset);
		setSelectionEnd(endDocOffset);
		
		StringBuffer sb = new StringBuffer();
		
		// Example: levels 2, 3 and 2 in the range give a minimum of 2, so the lines are passed
		// levels 0, 1 and 0.
		int minLevel = getLevelDifference(startLineNum, endLineNum);
		
		int resetLevel = 0;
		
		//Loop through each line in the selection
		for (int i = startLineNum; i <= endLineNum; i++){
			boolean processLevelIndent = false;
			
			ViewInterface view = getViewFromLine(i);
			
			boolean isBlockLine = SyntaxHighlightDocument.isBlockStart(view.getLineType()) || SyntaxHighlightDocument.isBlockSolo(view.getLineType());
			
			String lineText = doc.getLineText(i);
			boolean isSubCommand = textStartsWithSubCommand(lineText);
			
			if (!isBlockLine){
				if (processLevelIndent){
					
				} else{
					processLevelIndent = isSubCommand;
				}
			}
			
			//Check if sub command lines took the wrong level
			int level = view.getLevel();
			
			//Set the view back into proper range
			if (processLevelIndent && !isSubCommand){
				level = view.getLevel()+1;	
			}
			
			if (lineText != null){
				// TextHelper rebuilds the leading indent from the level difference, the block line
				// type and mIndentSize. A null line text adds nothing, but the separating newline
				// still follows.
				lineText=TextHelper.indentBasedOnLevel(lineText, level-minLevel, view.getLineType(), mIndentSize);
				sb.append(lineText); 
								
			}
			
			if ((i+1) <= endLineNum){
				sb.append("\n");
			}		
		}
		
		if (sb.length() > 0){
			replaceSelection(sb.toString());
			
			//Force any remaining blocks on the line to be parsed
			mTimer.fireEventNow();
		}		
	}
	
	/**
	 * True when the first non-blank character is a slash not followed by a space, so "
	 * /STATISTICS" counts and "/ STATISTICS" does not; inStr must not be null.
	 */
	private boolean textStartsWithSubCommand(String inStr){
		boolean isSubCommand = false;
			
		if (inStr.length() >= 2 &&  inStr.trim().length() > 0 &&inStr.trim().charAt(0) == '/'  && inStr.trim().charAt(1) != ' '){
			isSubCommand = true;
		}
		
		return isSubCommand;
	}
	
	/**
	 * Smallest nesting level among the lines, ignoring lines at level -1; if every line is -1 the
	 * result is 9999. Each line must have a view.
	 */
	private int getLevelDifference(int inStartLine, int inEndLine){
		int minLevel = 9999;
		int maxLevel = -1;
		
		for (int i = inStartLine; i <= inEndLine; i++){
			ViewInterface view = getViewFromLine(i);
			
			if (view.getLevel() != -1){
				minLevel = Math.min(view.getLevel(), minLevel);
				maxLevel = Math.max(view.getLevel(), maxLevel);
			}
		}
		
		return minLevel;
	}
	
	//*******************************************************
	//doIndent
	//*******************************************************
	void doIndent(){
		doIndent(false, getSelectionStart(), getSelectionEnd());
	}
	
	//*******************************************************
	//doOutdent
	//*******************************************************
	void doOutdent(){
		doIndent(true , getSelectionStart(), getSelectionEnd());
	}
	
	//*******************************************************
	//doIndent
	//*******************************************************
	private void doIndent(boolean inDoOutdent, int inSelStart, int inSelEnd){
		// Indents or outdents every line the range touches by one step, rewriting the whole lines
		// through replaceSelection, then restores a selection shifted by the spaces added. The
		// start moves by the first line's change, but never before the first line's start, and the
		// end moves by the total change. Example: indenting three lines by 4 each, with a
		// selection from 12 to 40 on a first line starting at 10, gives 16 to 52.
		mIgnoreNextAutoComplete = true;
		SyntaxHighlightDocument doc = getSyntaxHighlightDocument();
		
		int startLineNum = (inSelStart != -1) ? getLineNumberFromCharacterPos(inSelStart) : 0;
		int endLineNum =  (inSelEnd != -1) ? getLineNumberFromCharacterPos(inSelEnd) : 0;

		int startDocOffset = doc.getStartDocOffset(startLineNum);
		int endDocOffset = doc.getEndDocOffset(endLineNum);

		setSelectionStart(startDocOffset);
		setSelectionEnd(endDocOffset);
		
		StringBuffer sb = new StringBuffer();
		int totalSpacesAdded = 0;
		
		//Loop through each line in the selection
		for (int i = startLineNum; i <= endLineNum; i++){
			String lineText = doc.getLineText(i);
			
			if (lineText != null){

			// TextHelper returns the new line text and the number of spaces added, which the
			// selection adjustment below relies on.
			TextHelper.IndentInfo info = TextHelper.doIndent(lineText, inDoOutdent, mIndentSize);
			sb.append(info.text); 
			
			totalSpacesAdded += info.spacesAdded;
			
			//Adjust the selStart, which was selecting whitespace
			if (i == startLineNum)
				inSelStart +=info.spacesAdded;
			}
						
			if ((i+1) <= endLineNum){
				sb.append("\n");
			}	
			
			
		}
		
		replaceSelection(sb.toString());
		inSelEnd = inSelEnd+totalSpacesAdded;
		
		//Put back selection
		inSelStart = Math.max(startDocOffset, inSelStart);
		
		setSelectionStart(inSelStart);
		setSelectionEnd(inSelEnd);
		
		//Force any remaining blocks on the line to be parsed
		mTimer.fireEventNow();
	}
	
	//*******************************************************
	//getIndentSize
	//*******************************************************
	public int getIndentSize() {
		return mIndentSize;
	}

	//*******************************************************
	//setIndentSize
	//*******************************************************
	public void setIndentSize(int inIndentSize) {
		mIndentSize = inIndentSize;
	}

	//*******************************************************
	//isAutoCompleteActive
	//*******************************************************
	boolean isAutoCompleteActive() {
		return mAutoCompleteActive;
	}
	
	//*******************************************************
	//setAutoCompleteActive
	//*******************************************************
	void setAutoCompleteActive(boolean do_autocomplete_active) {
		mAutoCompleteActive = do_autocomplete_active;
	}
	
	//*******************************************************
	//isDoHighlight
	//*******************************************************
	boolean isDoHighlight(){
		return getSyntaxHighlightDocument().isDoHighlight();
	}
	
	//*******************************************************
	//isShowErrorHighlighting
	//*******************************************************
	boolean isShowErrorHighlighting(){
		return getSyntaxHighlightDocument().isShowErrorHighlighting();
	}
	
	//*******************************************************
	//toggleComments
	//*******************************************************
	void toggleComments(){
		// Comments all blocks in the selection unless every one already starts with an asterisk,
		// in which case it uncomments them.
		doCommentSelection(!isSelectionAllCommented());
	}
	
	//*******************************************************
	//isSelectionAllCommented
	//*******************************************************
	private boolean isSelectionAllCommented(){
		// Checks only the first line of each block the selection touches, which must start with
		// '*' after trimming. With no blocks the answer is true, and doCommentSelection then finds
		// nothing to change.
		boolean allCommented = true;
		
		int startOffset = getSelectionStart();
		int endOffset = getSelectionEnd();
		int startLineNum = getLineNumberFromCharacterPos(startOffset);
		int endLineNum = getLineNumberFromCharacterPos(endOffset);
		
		
		ArrayList<SyntaxBlock> blocks = getSyntaxHighlightDocument().calculateCommandBlocks(startLineNum, endLineNum, false, false);
		
		for (SyntaxBlock block : blocks){
			String trimmedLineText = getLineText(block.getStartLine());
			trimmedLineText = (trimmedLineText != null) ? trimmedLineText.trim() : "";
			
			//Check if the line is commented
			allCommented = trimmedLineText.startsWith("*");
			
			if (!allCommented)
				break;
		}
		
		return allCommented;
	}
	
	//*******************************************************
	//doCommentSelection
	//*******************************************************
	void doCommentSelection(boolean inDoComment){
		
		// Adds or removes a comment marker on the first line of each block the selection touches.
		// Blocks are handled from last to first, so edits to later blocks do not shift the start
		// offsets of earlier ones. Parsing is suspended with base-only processing during the
		// edits, and one full highlight without auto-complete runs afterward.
		int startOffset = getSelectionStart();
		int endOffset = getSelectionEnd();
		int startLineNum = getLineNumberFromCharacterPos(startOffset);
		int endLineNum = getLineNumberFromCharacterPos(endOffset);
		
		ArrayList<SyntaxBlock> blocks = getSyntaxHighlightDocument().calculateCommandBlocks(startLineNum, endLineNum, false, false);
		
		if (blocks != null && blocks.size() > 0){
			getSyntaxHighlightDocument().setDoOnlyBaseDocProcessing(true);
			
			for (int i = blocks.size()-1; i >= 0; i--){
				SyntaxBlock block = blocks.get(i);
				
				commentWholeSyntaxBlock(block, inDoComment);
			}
			
			getSyntaxHighlightDocument().setDoOnlyBaseDocProcessing(false);
			doFullHighlightingWithoutAutoComplete();
		}
	}
	
	//*******************************************************
	//commentWholeSyntaxBlock
	//*******************************************************
	private void commentWholeSyntaxBlock(SyntaxBlock inSyntaxBlock, boolean inDoComment){
		// Commenting inserts " * " at the block's start offset unless the first line already
		// starts with '*' after trimming. Uncommenting removes the first of " * ", "* " or " *"
		// found at the very start of the raw line, so a marker after other leading spaces, as in "
		// * X", is left alone. Auto-complete is off during the edit and restored afterward.
		int lineNum = inSyntaxBlock.getStartLine();
		String trimmedLineText = getLineText(lineNum);
		trimmedLineText = (trimmedLineText != null) ? trimmedLineText.trim() : "";
		
		//Check if the line is commented
		boolean isCommented = trimmedLineText.startsWith("*");
		
		boolean currentAutoCompleteState = mAutoCompleteActive;
		
		//Turn off auto complete
		mAutoCompleteActive = false;
		
		int docOffset = inSyntaxBlock.getStartDocOffset();
		
		if (inDoComment && !isCommented){
			//Add a comment
			 insertString(docOffset, " * ");
		} else if (!inDoComment && isCommented){
			//Remove a comment
			
			//Try to find the comment
			int foundOffset = -1;
			int foundLength = 1;
			String rawLineText = getLineText(lineNum);
			
			if (rawLineText.startsWith(" * ")){
				foundOffset = rawLineText.indexOf(" * ");
				foundLength = 3;
			} else if (rawLineText.startsWith("* ")){
				foundOffset = rawLineText.indexOf("* ");
				foundLength = 2;
			}  else if (rawLineText.startsWith(" *")){
				foundOffset = rawLineText.indexOf(" *");
				foundLength = 2;
			}
			
			if (foundOffset > -1){
				try {
					getSyntaxHighlightDocument().replace(docOffset+foundOffset, foundLength, null, null);
				} catch (BadLocationException e) {
					e.printStackTrace();
				}
			}
		}
		
		//Reset auto complete state
		mAutoCompleteActive = currentAutoCompleteState;
	}

	/**
	 * True when the selection overlaps the command name recorded for the block's first line:
	 * either selection end falls within the name's offsets, or the selection covers it. For
	 * example, a name at 20 to 28 and a selection from 25 to 40 overlap because 25 lies inside.
	 */
	boolean isCommandNameSelected(SyntaxBlock inManagedSyntaxBlock){
		boolean nameFoundInSelection = false;
		int currentSelectionStart = getSelectionStart();
		int currentSelectionEnd = getSelectionEnd();
		
		ViewInterface view = getViewFromLine(inManagedSyntaxBlock.getStartLine());
		
		if (view != null){
			CommandParseInfo cmdInfo = view.getCommandParseInfo();
			
			if (cmdInfo != null){
				int startCmdOffset = cmdInfo.getStartDocOffset();
				int endCmdOffset = cmdInfo.getEndDocOffset();
				
				if (((currentSelectionStart >= startCmdOffset) && (currentSelectionStart <= endCmdOffset)) ||
						((currentSelectionEnd >= startCmdOffset) && (currentSelectionEnd <= endCmdOffset)) ||
						((currentSelectionStart <= startCmdOffset) && (currentSelectionEnd >= endCmdOffset))){
					nameFoundInSelection = true;
				}
			}
		}
		
		return nameFoundInSelection;
	}
	
	//*******************************************************
	//doUnCommentSelection
	//*******************************************************
	void doUnCommentSelection(){
	}
	
	//*******************************************************
	//hasSelection
	//*******************************************************
	boolean hasSelection(){
		int selStart = getSelectionStart();
		return getSelectionEnd() > selStart;
	}
	
	//*******************************************************
	//doAutoComplete
	//*******************************************************
	private void doAutoComplete(boolean inDoForce){
		// Parses the caret's line for auto-complete, never on a column editing line, and only when
		// auto-complete is on, forced by Ctrl+Space, or a popup is already open. The blocks are
		// highlighted around the caret, and the result decides what the popup shows.
		SyntaxHighlightDocument doc = getSyntaxHighlightDocument();
		int caretPos = getCaretPosition();
		int lineNum = doc.getLineNumberFromCharacterPos(caretPos);
		
		if (!getColumnEditingLines().contains(lineNum) && (mAutoCompleteActive || inDoForce || mPopup != null)){
			try {
				ArrayList<SyntaxBlock> blocks = doc.calculateCommandBlocks(lineNum, lineNum, true);
				
				//A blank line directly after an unterminated command is treated as part of that command
				if (!SyntaxHighlightDocument.doBlocksContainLineNumber(blocks, lineNum) && doc.getLineText(lineNum).trim().length() == 0){
					for (int i = 0; i < blocks.size(); i++){
						SyntaxBlock block = blocks.get(i);
						int endLine = blocks.get(i).getEndLine();
						
						if (endLine+1 == lineNum && !doc.getLineText(endLine).trim().endsWith(".")){
							blocks.remove(i);
							blocks.add(i, new SyntaxBlock(doc.getStartDocOffset(block.getStartLine()), doc.getEndDocOffset(block.getEndLine()), block.getStartLine(), lineNum));
							break;
						}
					}
				}
				
				doAutoComplete(doc.highlightSyntaxBlocks(blocks, caretPos), inDoForce);
			} catch (BadLocationException e) {
				e.printStackTrace();
			}
		}
	}
	
	//*******************************************************
	//doAutoComplete
	//*******************************************************
	private void doAutoComplete(MasterParseInfo inParseInfo, boolean inDoForce){
		// Decides from the parse result whether to open, update or hide the popup. A forced
		// request with no defined level falls back to command level with an empty partial word at
		// the caret. A new popup opens only when the list has entries, the partial word is not
		// already a single exact match, and, unless forced, some entry starts with it. An open
		// popup is kept when its entries still match; otherwise it is hidden.
		if (mAutoCompleteActive || inDoForce || mPopup != null){
			AutoCompleteInfo autoCompleteInfo = inParseInfo.getAutoCompleteInfo();
			
			if (autoCompleteInfo.getAutoCompleteLevel() == AUTO_COMPLETE_LEVEL.undefined && inDoForce){
				autoCompleteInfo.setAutoCompleteLevel(AUTO_COMPLETE_LEVEL.command);
				inParseInfo.getAutoCompleteInfo().setPartialTextInfo("", getCaretPosition());
			}
			
			//Place the popup below the caret line
			Point popupPoint = getPointFromCharPos(getCaretPosition());
			Rectangle lineRect = getLineRectangle(getLineNumberFromCharacterPos(getCaretPosition()));
			popupPoint.y = (int)(lineRect.getY() + lineRect.getHeight());
			SwingUtilities.convertPointToScreen(popupPoint, this);
			
			boolean emptyBeforeCaret = isEmptyBeforeCaret();
			boolean showAllForType = inDoForce && autoCompleteInfo.isDoCursorAllForType();
			// levelDefined excludes the show-all case, and showAllForType needs a forced request,
			// so an unforced show-all request opens nothing. skipPopup blocks unforced requests
			// when the character before the caret is blank.
			boolean levelDefined = !autoCompleteInfo.isDoCursorAllForType() && autoCompleteInfo.getAutoCompleteLevel() != AUTO_COMPLETE_LEVEL.undefined;
			boolean skipPopup = !inDoForce && emptyBeforeCaret;
			
			if (mPopup == null && mAutoCompletePanel == null && !skipPopup && (showAllForType || levelDefined)){
				mAutoCompletePanel = new AutoCompletePanel(getSyntaxMasterPanel(), inParseInfo.getAutoCompleteInfo(), this);
				
				if (mAutoCompletePanel.getNumItemsInList() > 0 
						&& !mAutoCompletePanel.isSingleMatchingMatch(autoCompleteInfo.getPartialText())
						&& (inDoForce || mAutoCompletePanel.indexOfNameStartingWith(autoCompleteInfo.getPartialText()) != -1)){
					// Keys pressed while the list has focus are sent back to this pane by
					// AutoCompleteKeyAdapter.
					mAutoCompletePanel.getListControl().addKeyListener(new AutoCompleteKeyAdapter());
					mPopup = PopupFactory.getSharedInstance().getPopup(this, mAutoCompletePanel, (int)popupPoint.getX(), (int)popupPoint.getY());
					mPopup.show();
				} else {
					mAutoCompletePanel = null;
				}
			} else if (!skipPopup && mAutoCompletePanel != null 
					&& mAutoCompletePanel.indexOfNameStartingWith(autoCompleteInfo.getPartialText()) != -1
					&& autoCompleteInfo.getAutoCompleteLevel() != AUTO_COMPLETE_LEVEL.undefined){
				mAutoCompletePanel.setAutoCompleteInfo(autoCompleteInfo);
				mAutoCompletePanel.getListControl().requestFocusInWindow();
			} else {
				hideAutoCompletePopup();
			}
		}
	}
	
	//*******************************************************
	//doFullHighlightingWithoutAutoComplete
	//*******************************************************
	void doFullHighlightingWithoutAutoComplete(){
		mIgnoreNextAutoComplete = true;
		doFullHighlighting();
	}
	
	//*******************************************************
	//doHighlightingWithoutAutoComplete
	//*******************************************************
	void doHighlightingWithoutAutoComplete(ArrayList<SyntaxBlock> inBlocks){
		mIgnoreNextAutoComplete = true;
		try {
			doFullHighlighting(inBlocks);
		} catch (BadLocationException e) {
			e.printStackTrace();
		}
	}
	
	//*******************************************************
	//isEmptyBeforeCaret
	//*******************************************************
	private boolean isEmptyBeforeCaret(){
		// True at offset 0 or when the character before the caret is blank by TextHelper's rule.
		boolean isEmpty = true;
		
		if (getCaretPosition()-1 >= 0){
			isEmpty = TextHelper.isBlankSpaceChar(getSyntaxHighlightDocument().getCharAt(getCaretPosition()-1));
		}
		
		return isEmpty;
	}
	
	//*******************************************************
	//doFullHighlighting
	//*******************************************************
	void doFullHighlighting(){
		// Recalculates every block only when some feature needs them; otherwise null is passed on,
		// and updateViewCommandSpanInfo ignores it.
		try {
			ArrayList<SyntaxBlock> blocks = null;
			
			if (isDoCommandBlockCalculation()){
				blocks = getSyntaxHighlightDocument().calculateCommandBlocks(0, getNumLines()-1, true);
			}
			
			doFullHighlighting(blocks);
		} catch (BadLocationException e) {
			e.printStackTrace();
		}
	}
	
	//*******************************************************
	//doFullHighlighting
	//*******************************************************
	void doFullHighlighting(ArrayList<SyntaxBlock> inBlocks) throws BadLocationException {
		// The full pass run by the timer and by direct edits. It repaints the gutter, highlights
		// and parses the blocks around the caret, applies the primary results, may show
		// auto-complete, applies the secondary pass, rebuilds block types and ids, and notifies
		// the master panel. The ignore flag is reset on every pass, so one raise suppresses
		// auto-complete for one pass only.
		mSyntaxMasterPanel.repaintGutter();
		int caretPos = getCaretPosition();
		MasterParseInfo parseInfo = getSyntaxHighlightDocument().highlightSyntaxBlocks(inBlocks, caretPos);
		processParseMsg(parseInfo);
		
		if (!mIgnoreNextAutoComplete){
			doAutoComplete(parseInfo, false);
		}
		
		mIgnoreNextAutoComplete = false;
		processSecondaryParseMsg(getSyntaxHighlightDocument().parseSecondaryPass());
		updateViewCommandSpanInfo(inBlocks);
		mSyntaxMasterPanel.processParseCompletedNotification();
	}
	
	//*******************************************************
	//gotoBookmark
	//*******************************************************
	void gotoBookmark(BookmarkInfo inBookmarkInfo){
		getBookmarkManager().selectBookmarkLine(inBookmarkInfo);
	}
	
	//*******************************************************
	//isDoHighlightParsing
	//*******************************************************
	boolean isDoHighlightParsing(){
		// Parsing is needed when any of syntax coloring, error highlighting or auto-complete is
		// on.
		return isDoHighlight() || isShowErrorHighlighting() || isAutoCompleteActive();
	}
	
	//*******************************************************
	//isDoCommandBlockCalculation
	//*******************************************************
	boolean isDoCommandBlockCalculation(){
		// Blocks are also needed for the gutter's command spans and for the navigation pane, even
		// with highlighting off.
		return isDoHighlightParsing() || mSyntaxMasterPanel.getGutterPanel(this).isShowCommandSpans() || mSyntaxMasterPanel.isNavPaneShowing();
	}
	
	//*******************************************************
	//getFreeBookmarkID
	//*******************************************************
	int getFreeBookmarkID(){
		// Collects the ids in use on all lines and returns the lowest unused one from 1 to 9, or
		// -1 when all nine are taken. For example, ids 1, 2 and 4 in use give 3; id 0, which digit
		// shortcuts can set, is never handed out here.
		HashSet<Integer> usedIDs = new HashSet<Integer>();
		
		for (int i = 0; i < getNumLines(); i++){
			ViewInterface view = getViewFromLine(i);
			
			if (view != null && view.hasBookmark()){
				usedIDs.add(view.getBookmarkInfo().getBookmarkID());
			}
		}
		
		int freeID = -1;
		
		for (int id = 1; id < 10; id++){
			if (!usedIDs.contains(id)){
				freeID = id;
				break;
			}
		}
		
		return freeID;
	}
	
	//*******************************************************
	//selectLines
	//*******************************************************
	void selectLines(int inStartLineNum, int inEndLineNum){
		// Selects from the first line's start to one before the last line's end offset, leaving
		// out its newline; nothing happens if either line has no view.
		int startOffset = -1;
		int endOffset = -1;
		
		ViewInterface startView = getViewFromLine(inStartLineNum);
		
		if (startView != null){
			startOffset = startView.getStartOffset();
		}
		
		ViewInterface endView = getViewFromLine(inEndLineNum);
		
		if (endView != null){
			endOffset = endView.getEndOffset();
		}
		
		if (startOffset != -1 && endOffset != -1){
			select(startOffset, endOffset-1);
		}
	}
	
	//*******************************************************
	//doDeleteSelectedLines
	//*******************************************************
	public void doDeleteSelectedLines(){
		deleteLines(getSelectionStartLine(), getSelectionEndLine());
	}
	
	//*******************************************************
	//deleteLines
	//*******************************************************
	void deleteLines(int inStartLineNum, int inEndLineNum){
		// Marks the lines empty first, then removes from the first line's start to one past the
		// last line's end offset, taking its newline along. For example, a start of 40 and an end
		// offset of 79 remove the 40 characters from 40 through 79.
		int startDocOffset = getSyntaxHighlightDocument().getStartDocOffset(inStartLineNum);
		int endDocOffset = getSyntaxHighlightDocument().getEndDocOffset(inEndLineNum);
		setLineTypesEmpty(new LineRange(inStartLineNum, inEndLineNum));
		doDelete(startDocOffset, endDocOffset+1);
	}
	
	//*******************************************************
	//doDelete
	//*******************************************************
	void doDelete(int inStartOffset, int inEndOffset){
		// Both offsets must be set; -1 for either skips the removal.
		if (inStartOffset != -1 && inEndOffset != -1){
			try {
				getSyntaxHighlightDocument().remove(inStartOffset, inEndOffset-inStartOffset);
			} catch (BadLocationException e) {
				e.printStackTrace();
			}
		}
	}
	
	//*******************************************************
	//clearViewSyntaxBlockInfo
	//*******************************************************
	void clearViewSyntaxBlockInfo(){
		// Drops the error info and line type of every line; each line up to the document's line
		// count must have a view.
		for (int i = 0; i < getSyntaxHighlightDocument().getNumLines(); i++){
			ViewInterface view = getViewFromLine(i);
			view.setLineErrorInfo(null);
			view.clearLineType();
		}
	}
	
	//*******************************************************
	//setLineTypesEmpty
	//*******************************************************
	private void setLineTypesEmpty(LineRange inRange){
		if (inRange != null){
			for (int lineNum = inRange.getStartLine(); lineNum <= inRange.getEndLine(); lineNum++){
				mSyntaxMasterPanel.setLineType(lineNum, SyntaxHighlightDocument.LINE_TYPE.EMPTY_VIEW);
			}
		}
	}
	
	//*******************************************************
	//setSelectedBlockID
	//*******************************************************
	public void setSelectedBlockID(double inSelectedBlockID){
		mSelectedBlockID = inSelectedBlockID;
	}
	
	//*******************************************************
	//getSelectedBlockID
	//*******************************************************
	public double getSelectedBlockID(){
		return mSelectedBlockID;
	}
		  	
	/**
	 * Delay grows with document size: 400 for more than 1000 lines, 250 for more than 500, and 0
	 * otherwise, so a 700-line document gives 250.
	 */
	public int getDefaultTimerSetting() {
		int timerSetting = 400;
		int numLines = getSyntaxHighlightDocument().getNumLines();
		
		if (numLines > 1000) 
			timerSetting = 400;
		else if (numLines > 500)
			timerSetting = 250;
		else 
			timerSetting = 0;
		
		System.out.println("Timer Setting = "+timerSetting);
		
		return timerSetting;
	}
	
	/**
	 * Breakpoints and bookmarks are read from the managers before super.setFont and written back
	 * onto the line views afterward. When the views are not ViewInterface yet, both stay null and
	 * nothing is restored.
	 */
	public void setFont(Font inFont) {
		// Breakpoints and bookmarks are only read back and restored when the line views exist
		
		ArrayList<Integer> breakPointList = null;
		HashMap<Integer,BookmarkInfo> bookmarkMap = null;
		
		if (hasViewInterfaces()) {
			breakPointList = getBreakpointManager().getBreakPointLineNums();
			bookmarkMap = getBookmarkManager().getBookmarkMap();
		}
		
		super.setFont(inFont);
		
		if (breakPointList != null)
			setBreakpoints(breakPointList);
		
		if (bookmarkMap != null)
			restoreBookmarks(bookmarkMap);
	}
	
	/**
	 * True when there is at least one line and the first line view implements ViewInterface.
	 */
	private boolean hasViewInterfaces() {
		boolean result = false;
		View rootView = getRootView();
		if (rootView != null && getLineCount() > 0 && rootView.getView(0) instanceof ViewInterface)
			result = true;		
		return result;
	}
	
	/**
	 * Sets breakpoints for lines specified
	 * @param lines List of line breakpoints
	 */
	private void setBreakpoints(ArrayList<Integer> lines) {
		for (int lineNumber : lines) {
			ViewInterface view = getViewFromLine(lineNumber);
			if (view != null)
				view.setBreakpoint(true);
		}
	}
	
	/**
	 * Puts each saved bookmark back on its line; lines that no longer have a view are skipped.
	 */
	private void restoreBookmarks(HashMap<Integer,BookmarkInfo> bookmarkMap) {
		if (bookmarkMap != null) {
			for (int lineNumber : bookmarkMap.keySet()) {
				ViewInterface view = getViewFromLine(lineNumber);
				if (view != null)
					view.setBookmarkInfo(bookmarkMap.get(lineNumber));
			}
		}
	}
	
	/**
	 * Cleanup rules applied by getText and doLineCleanup; NONE returns lines unchanged.
	 */
	public enum LineCleanupType {
		NONE,
		REMOVE_EMPTY_LINES,
		TRIM_TRAILING,
		TRIM_LEADING,
		TRIM_LEADING_TRAILING
	}
	
	/**
	 * List whose handleKeyEvent re-targets a key event to itself and hands it to the current
	 * keyboard focus manager for dispatch.
	 */
	private static class MyList extends JList {
		
		MyList(Vector inList){
			super(inList);
		}
		
		void handleKeyEvent(KeyEvent inEvent){
			
			inEvent.setSource(this);
			KeyboardFocusManager.getCurrentKeyboardFocusManager().dispatchKeyEvent(inEvent);
		}
		
	}
	
	static class myClipboardOwner implements ClipboardOwner {
		public void lostOwnership(Clipboard inClipboard, Transferable inContents) {
		}
	}
	
	//Caret drawn as an underline below the current character
	private static class OvertypeCaret extends DefaultCaret {
		
		public void paint(Graphics g) {
			if (isVisible()) {
				try {
					JTextComponent component = getComponent();
					Rectangle r = component.getUI().modelToView(component, getDot());
					g.setColor(component.getCaretColor());
					int charWidth = g.getFontMetrics().charWidth('w');
					int lineY = r.y + r.height - 2;
					g.drawLine(r.x, lineY, r.x + charWidth - 2, lineY);
				} catch (BadLocationException e) {
				}
			}
		}
		
		/**
		 * Sets the inherited repaint bounds to the character cell, one 'w' wide and the full caret
		 * height, so the whole underline is repainted when the caret blinks or moves.
		 */
		public synchronized void damage(Rectangle r) {
			if (r != null) {
				JTextComponent component = getComponent();
				x = r.x;
				y = r.y;
				width = component.getFontMetrics(component.getFont()).charWidth('w');
				height = r.height;
				repaint();
			}
		}
	}
	
	/**
	 * Delay timer holding the latest changed blocks. It starts with a 400 ms delay, and each
	 * processChangedSyntaxBlocks call restarts the wait, so highlighting runs once edits pause for
	 * that long.
	 */
	class MyTimer extends Timer{
		ArrayList<SyntaxBlock> mCommandBlocks;
		
		MyTimer(){
			super(400, null);
			addActionListener(new TimerActionListener());
		}
		
		/**
		 * Runs the pending highlight synchronously and stops the timer; with nothing pending it
		 * does nothing. The block list is kept afterward, so a later call or tick highlights the
		 * same blocks again.
		 */
		void fireEventNow(){
			if (mCommandBlocks != null){
				try {
					if (mCommandBlocks != null)
					doFullHighlighting(mCommandBlocks);
				} catch (BadLocationException e) {
					e.printStackTrace();
				}
				stop();
			}
		}
		
		/**
		 * Restarts the wait and then replaces the pending list, so each call overwrites the
		 * previous one and only the latest blocks are highlighted when the timer fires.
		 */
		void processChangedSyntaxBlocks(ArrayList<SyntaxBlock> inBlocks){
			restart();
			mCommandBlocks  = inBlocks;
		}
		
		class TimerActionListener implements ActionListener{
			/**
			 * On a tick the highlight is queued with invokeLater rather than run inside the tick,
			 * and the timer is stopped, so it fires once per pause instead of repeating.
			 */
			public void actionPerformed(ActionEvent inEvent){
				if (mCommandBlocks != null){
					SwingUtilities.invokeLater(new Runnable(){
					public void run(){
						try {
							if (mCommandBlocks != null)
							doFullHighlighting(mCommandBlocks);
						} catch (BadLocationException e) {
							e.printStackTrace();
						}
					}
				});
					stop();
				}
				stop();
			}	
		}
		
	}
	
	/**
	 * Sends keys pressed in the auto-complete list on to this pane. The source is changed to the
	 * pane and two non-public AWTEvent flags are set by reflection; if either field is missing or
	 * inaccessible, the stack trace is printed and handling continues.
	 */
	private class AutoCompleteKeyAdapter extends KeyAdapter {

		public void keyPressed(KeyEvent e) {
			
			e.setSource(SpssSyntaxTextPane.this);
			
			try {
				Field field = AWTEvent.class.getDeclaredField("focusManagerIsDispatching");
				field.setAccessible(true);
				field.set(e, Boolean.TRUE);

				field = AWTEvent.class.getDeclaredField("isPosted");
				field.setAccessible(true);
				field.set(e, Boolean.TRUE);
			} catch (NoSuchFieldException ex) {
				ex.printStackTrace();
			} catch (IllegalAccessException ex) {
				ex.printStackTrace();
			}
			
			try {			
			 // Letters are inserted straight into the document at the caret, so typing carries on
			 // into the text. Up, Down and Enter stay with the list, and every other key is
			 // dispatched to the pane.
			 if (Character.isLetter(e.getKeyChar())){
				getSyntaxHighlightDocument().insertString(getCaretPosition(), e.getKeyChar() + "", null);
			 }else 
			 if ((e.getKeyCode() != KeyEvent.VK_UP) &&
					 (e.getKeyCode() != KeyEvent.VK_DOWN) &&
					 (e.getKeyCode() != KeyEvent.VK_ENTER)){
					dispatchEvent(e);
			 }
			} catch(BadLocationException ex) {
				ex.printStackTrace();
			}
		}
	}

}
