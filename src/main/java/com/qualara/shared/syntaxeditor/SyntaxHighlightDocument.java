/*
 * Keeps a Swing styled document coloured as command-language text is edited. It splits the lines
 * into syntax blocks, finds each block's command, subcommands, parameters and enum values, and
 * sets character attributes while it collects errors, nesting levels and auto-complete context in
 * a MasterParseInfo. insertString and remove compute the blocks around an edit before and after
 * the base edit and pass them to the SyntaxHighlightDocCallback; they call that callback without a
 * null check, so it must be set before any edit that is not in base-only mode.
 * highlightSyntaxBlocks colours block by block and can first rewrite bidi marks, while
 * parseSecondaryPass pairs block-start and block-end commands across the whole document. The
 * instance style fields start as references to the shared static defaults, so the font setters
 * change those objects for every document that still uses them.
 */
package com.qualara.shared.syntaxeditor;

import com.qualara.shared.syntaxeditor.resources.SyntaxEditorResUtil;
import com.qualara.shared.syntaxeditor.shared_objects.FontState;

import java.awt.Color;
import java.awt.Font;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Stack;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

public class SyntaxHighlightDocument extends DefaultStyledDocument
{
	/**
	 * Regex character class that splitText splits on: whitespace, '+', '(', ')', '=', ']' and '['.
	 * Slashes, dots and commas are not separators, so tokens such as "/SUB" or "IF." stay whole
	 * and isCommand and splitText trim them later.
	 */
	public static final String SPLIT_STRING = "[\\s\\+\\(\\)\\=\\]\\[]";
	private static String PARSE_CHARS = "${}()[]=/'\"";
	private String fontName = "Arial";
	
	/**
	 * Inline comment markers; bidiDisplaySyntaxBlocks searches for both strings, while parseLine
	 * checks for '/' followed by '*' character by character.
	 */
	public static final String MULTI_LINE_COMMENT_END = "*/";
	public static final String MULTI_LINE_COMMENT_START = "/*";
	
	public static final String DEFAULT_FONT_FAMILY = "Arial";
    public static final int DEFAULT_FONT_SIZE = 12;

	
	/**
	 * DEFAULT_NORMAL is left empty, so applying it with replace=true clears every colour and font
	 * attribute from a range.
	 */
	public static final SimpleAttributeSet DEFAULT_NORMAL = new SimpleAttributeSet();
	public static final SimpleAttributeSet DEFAULT_COMMENT;
	public static final SimpleAttributeSet DEFAULT_STRING;
	public static final SimpleAttributeSet DEFAULT_QUOTE = new SimpleAttributeSet();
	public static final SimpleAttributeSet DEFAULT_PARAMETER;
	public static final SimpleAttributeSet DEFAULT_COMMAND;
	public static final SimpleAttributeSet DEFAULT_SUBCOMMAND_KEYWORD;
	public static final SimpleAttributeSet DEFAULT_ENUM_KEYWORD;
	public static final SimpleAttributeSet DEFAULT_ERROR;
	public static final SimpleAttributeSet BOLD_ERROR;
	public static final SimpleAttributeSet PARENS_ERROR;
	
	/**
	 * Styles the highlighter applies. mySetCharacterAttributes and replaceCharacterAttributes
	 * decide whether to apply a style by comparing references against errorRegFont,
	 * errorWithinBoldFont and errorWithinCommand, so these fields must keep pointing at the error
	 * objects for the error on/off switch to work.
	 */
	private MutableAttributeSet errorWithinCommand = PARENS_ERROR;
	private MutableAttributeSet errorRegFont = DEFAULT_ERROR;
	private MutableAttributeSet errorWithinBoldFont = BOLD_ERROR;
	private MutableAttributeSet normal = DEFAULT_NORMAL;
	private MutableAttributeSet comment = DEFAULT_COMMENT;
	private MutableAttributeSet command = DEFAULT_COMMAND;
	private MutableAttributeSet parameterKey = DEFAULT_PARAMETER;
	private MutableAttributeSet subCommand = DEFAULT_SUBCOMMAND_KEYWORD;
	private MutableAttributeSet enumKeyword = DEFAULT_ENUM_KEYWORD;
	private MutableAttributeSet quote = DEFAULT_QUOTE;

	/**
	 * mDoHighlight gates keyword and comment colouring, and mShowErrors gates error styles and
	 * error records; setShowHighlighting and setShowErrors change them.
	 */
	private boolean mDoHighlight = true;
	private boolean mShowErrors = true;
	
	/**
	 * parseLine marks any line longer than 251 characters wholly with the error style, records a
	 * line-too-long error, and does not parse that line further.
	 */
	private static int MAX_CHARS_IN_LINE = 251;
	
	/**
	 * All defaults use the Arial family. The three error styles share the same brightened red and
	 * differ only in bold: PARENS_ERROR is explicitly not bold, BOLD_ERROR is bold and
	 * DEFAULT_ERROR leaves bold unset.
	 */
	static
	{
		StyleConstants.setForeground(DEFAULT_QUOTE, Color.ORANGE);
		StyleConstants.setFontFamily(DEFAULT_QUOTE, "Arial");
		
		DEFAULT_ERROR = new SimpleAttributeSet();
		StyleConstants.setForeground(DEFAULT_ERROR, Color.RED.brighter().brighter());
		StyleConstants.setFontFamily(DEFAULT_ERROR, "Arial");
		
		PARENS_ERROR = new SimpleAttributeSet();
		StyleConstants.setForeground(PARENS_ERROR, Color.RED.brighter().brighter());
		StyleConstants.setFontFamily(PARENS_ERROR, "Arial");
		StyleConstants.setBold(PARENS_ERROR, false);
		
		BOLD_ERROR = new SimpleAttributeSet();
		StyleConstants.setForeground(BOLD_ERROR, Color.RED.brighter().brighter());
		StyleConstants.setFontFamily(BOLD_ERROR, "Arial");
		StyleConstants.setBold(BOLD_ERROR, true);
		
		DEFAULT_COMMENT = new SimpleAttributeSet();
		StyleConstants.setForeground(DEFAULT_COMMENT, new Color(153,153,153));
		StyleConstants.setFontFamily(DEFAULT_COMMENT, "Arial");

		DEFAULT_STRING = new SimpleAttributeSet();
		StyleConstants.setForeground(DEFAULT_STRING, new Color(0,100,0));
		StyleConstants.setFontFamily(DEFAULT_STRING, "Arial");
		
		DEFAULT_COMMAND = new SimpleAttributeSet();
		StyleConstants.setForeground(DEFAULT_COMMAND, new Color(0,0,128));//Blue
		StyleConstants.setBold(DEFAULT_COMMAND, true);
		StyleConstants.setFontFamily(DEFAULT_COMMAND, "Arial");
		
		DEFAULT_PARAMETER = new SimpleAttributeSet();
		StyleConstants.setForeground(DEFAULT_PARAMETER, new Color(128,0,128));//purple
		StyleConstants.setBold(DEFAULT_PARAMETER, false);
		StyleConstants.setFontFamily(DEFAULT_PARAMETER, "Arial");
		
		DEFAULT_SUBCOMMAND_KEYWORD = new SimpleAttributeSet();
		StyleConstants.setForeground(DEFAULT_SUBCOMMAND_KEYWORD, new Color(0,128,000));
		StyleConstants.setBold(DEFAULT_SUBCOMMAND_KEYWORD, false);
		StyleConstants.setFontFamily(DEFAULT_SUBCOMMAND_KEYWORD, "Arial");
		
		DEFAULT_ENUM_KEYWORD = new SimpleAttributeSet();
		StyleConstants.setForeground(DEFAULT_ENUM_KEYWORD, new Color(248,152,29)); //orange
		StyleConstants.setBold(DEFAULT_ENUM_KEYWORD, false);
		StyleConstants.setFontFamily(DEFAULT_ENUM_KEYWORD, "Arial");
	}
	
	private SyntaxHighlightDocCallback mSyntaxHighlightDocCallback;
	private PreDocChangeNotification mPreDocChangeNotification;

	/**
	 * Holds the command definitions that findCommandForLineText, findHelpCommandForLineText and
	 * the block-pairing logic search.
	 */
	private SyntaxCommandMaster mSyntaxCommandMaster  = new SyntaxCommandMaster(); 
	
	/**
	 * Sets the end-of-line property to "\n" so lines written out by the editor kit use a single
	 * newline. This constructor leaves the highlight callback null, so
	 * setSyntaxHighlightDocCallback must run before the first edit that is not in base-only mode.
	 */
	public SyntaxHighlightDocument()
	{
		putProperty(DefaultEditorKit.EndOfLineStringProperty, "\n");
	}
	
	synchronized void setSyntaxHighlightDocCallback(SyntaxHighlightDocCallback syntaxHighlightDocCallback)
	{
		mSyntaxHighlightDocCallback = syntaxHighlightDocCallback;
	}
	
	void setPreNotificationCallback(PreDocChangeNotification preDocChangeNotification)
	{
		mPreDocChangeNotification = preDocChangeNotification;
	}
	
	/**
	 * A null or empty command list is swapped for a fresh empty list, so the command master always
	 * receives a non-null list.
	 */
	public SyntaxHighlightDocument(SyntaxHighlightDocCallback syntaxHighlightDocCallback, ArrayList<SyntaxCommand> commands)
	{
		mSyntaxHighlightDocCallback = syntaxHighlightDocCallback;
		putProperty(DefaultEditorKit.EndOfLineStringProperty, "\n");
		if ((commands == null) || (commands.size() <= 0))
			commands = new ArrayList<SyntaxCommand>();
		setSyntaxCommands(commands);
	}
	
	void setSyntaxCommands(ArrayList<SyntaxCommand> commands)
	{
		mSyntaxCommandMaster.setSyntaxCommandinfo(commands);
	}

	SyntaxCommandMaster getSyntaxCommandMaster()
	{
		return mSyntaxCommandMaster;
	}

  /**
   * While either flag is true, insertString and remove act as the plain base document, with no
   * notification and no block recalculation. Only bidiDisplaySyntaxBlocks sets the bidi flag,
   * around its character-by-character patching of the caret line, so that those edits do not
   * trigger highlighting again partway through the rewrite.
   */
  private boolean mDoOnlyBaseDocProcessing = false;
  private boolean mDoOnlyBaseDocProcessingForBidi = false;

  public void insertString(int offset, String origText, AttributeSet set) throws BadLocationException 
	{
	  if ((mDoOnlyBaseDocProcessing == true) || (mDoOnlyBaseDocProcessingForBidi == true))
	  {
		  super.insertString(offset, origText, set);
		  return;
	  }
	  if (mPreDocChangeNotification != null)
	  {
		  mPreDocChangeNotification.preInsertNotification(offset, origText);
	  }
	  int eleIndex =  getDefaultRootElement().getElementIndex(offset);
	  ArrayList<SyntaxBlock> blocks = null;
	  boolean doCalc = mSyntaxHighlightDocCallback.isDoCommandBlockCalculation();
	  if (doCalc)
	  {
		  blocks = calculateCommandBlocks(eleIndex, eleIndex, true);
	  }
	  super.insertString(offset, origText, set);
	  // The callback gets the inserted text even when block calculation is off; remove has no
	  // matching call.
	  mSyntaxHighlightDocCallback.preprocessBlockChange(origText);
	  if (doCalc)
	  {
		  int startLineIdx = getDefaultRootElement().getElementIndex(offset);
		  int endLineIdx = getDefaultRootElement().getElementIndex(offset + origText.length());
		  if ((blocks != null) && (blocks.size() > 0))
		  {
			  startLineIdx = Math.min(startLineIdx, blocks.get(0).getStartLine()); 
			  endLineIdx = Math.max(endLineIdx, blocks.get(blocks.size() - 1).getEndLine());
		  }
		  processChangedLines(startLineIdx,endLineIdx);
	  }
	}
  
	/**
	 * Same before-and-after block capture as insertString. After the removal, offset+length is
	 * resolved against the shortened text, so the end line can fall on a line that followed the
	 * removed range; taking the maximum with the old last block keeps the whole old region
	 * covered.
	 */
	public void remove(int offset, int length) throws BadLocationException
	{
		if ((mDoOnlyBaseDocProcessing == true) || (mDoOnlyBaseDocProcessingForBidi == true))
		{
			super.remove(offset, length);
			return;
		}
		if (mPreDocChangeNotification != null)
		{
			mPreDocChangeNotification.preRemoveNotification(offset, length);
		}
		int eleIndex =  getDefaultRootElement().getElementIndex(offset);
		ArrayList<SyntaxBlock> blocks = null;
		boolean doCalc = mSyntaxHighlightDocCallback.isDoCommandBlockCalculation(); 
		if (doCalc)
		{
			blocks = calculateCommandBlocks(eleIndex, eleIndex, true);
		}
		super.remove(offset, length);
		if (doCalc)
		{
			int startLineIdx = getDefaultRootElement().getElementIndex(offset);
			int endLineIdx = getDefaultRootElement().getElementIndex(offset + length);
			if ((blocks != null) && (blocks.size() > 0))
			{
				startLineIdx = Math.min(startLineIdx, blocks.get(0).getStartLine()); 
				endLineIdx = Math.max(endLineIdx, blocks.get(blocks.size() - 1).getEndLine());
			}
			processChangedLines(startLineIdx, endLineIdx);
		}
	}

  /**
   * Also makes processChangedLines do nothing, so batch loads can fill the document without
   * recalculation.
   */
  void setDoOnlyBaseDocProcessing(boolean doOnlyBaseDocProcessing)
  {
	  mDoOnlyBaseDocProcessing = doOnlyBaseDocProcessing;
  }
  
  boolean isDoOnlyBaseDocProcessing()
  {
	  return mDoOnlyBaseDocProcessing;
  }
  
	/**
	 * Uses the overridden getText, so a failed read gives null instead of an exception.
	 */
	String getAllText()
	{
		return getText(0, getLength());
	}
  
  public String getPostfixSaveText()
  {
  	return mSyntaxHighlightDocCallback.getPostfixSaveText();
  }
  
	/**
	 * Converts a character range to line numbers and reprocesses those lines.
	 */
	synchronized void processChanged(int startDocOffset, int length) throws BadLocationException
	{
		processChangedLines(getDefaultRootElement().getElementIndex(startDocOffset), getDefaultRootElement().getElementIndex(startDocOffset + length));
	}
	
	/**
	 * Collects the blocks touching startLine..endLine, plus one neighbour on each side from the
	 * extended search, and passes them to the callback; this method does no colouring itself.
	 */
	synchronized void processChangedLines(int startLine, int endLine)
	{
		if (mDoOnlyBaseDocProcessing == false)
		{
			ArrayList<SyntaxBlock> syntaxBlocks = calculateCommandBlocks(startLine, endLine, true);
			mSyntaxHighlightDocCallback.processBlockChange(syntaxBlocks);
		}
	}
	
	/**
	 * Passes the line count as the end line, one past the last index, and -1 as the caret offset
	 * so that no auto-complete context is gathered.
	 */
	synchronized MasterParseInfo highlightAllLines() throws BadLocationException
	{
		return highlightLines(0, getNumLines(), -1);
	}
	
	/**
	 * Returns null when block calculation is off; in that case the line range is only reset to the
	 * normal style. startLine and endLine are line indices, and docOffset is the caret offset,
	 * with -1 for none.
	 */
	synchronized MasterParseInfo highlightLines(int startLine, int endLine, int docOffset) throws BadLocationException
	{
		MasterParseInfo parseInfo = null;
		
		if (mSyntaxHighlightDocCallback.isDoCommandBlockCalculation())
		{
			ArrayList<SyntaxBlock> syntaxBlocks = calculateCommandBlocks(startLine, endLine, true);
			parseInfo = highlightSyntaxBlocks(syntaxBlocks, docOffset);
		}
		else
		{
			replaceCharacterAttributes(getStartDocOffset(startLine), getEndDocOffset(endLine), normal);
		}
		return parseInfo;
	}

	/**
	 * Base text direction values compared with the pane's getBTD(); CONTEXTUAL_BTD lets
	 * resolvedDirection pick RTL or LTR from the text itself.
	 */
	public static final int CONTEXTUAL_BTD = 0;
	public static final int RTL_BTD = 1;
	public static final int LTR_BTD = 2;

	/**
	 * Unicode directional formatting characters: RLM and LRM are zero-width direction marks, LRE
	 * and RLE open embeddings, and PDF closes the most recent embedding.
	 */
	public static final char Bidi_RLM = '\u200F';
	public static final char Bidi_LRM = '\u200E';
	public static final char Bidi_LRE = '\u202A';
	public static final char Bidi_RLE = '\u202B';
	public static final char Bidi_PDF = '\u202C';
	
	/**
	 * Rewrites the stored text of each block so mixed right-to-left and Latin syntax displays in a
	 * readable order. Each line is stripped of old direction marks and new RLE/PDF/LRM marks are
	 * placed around right-to-left runs, quoted strings, file paths and inline comments, depending
	 * on the base direction. Only lines that contain right-to-left characters or marks are
	 * rewritten. Command and comment state carries from a block's earlier lines to its later ones,
	 * and docOffsetBump accumulates length changes so later blocks' start offsets move with the
	 * added or removed marks.
	 */
	public void bidiDisplaySyntaxBlocks(ArrayList<SyntaxBlock> syntaxBlocks, int docOffset) throws BadLocationException
	{
		// delimiters are the neutral characters after which a preceding right-to-left run gets an
		// LRM, and where quote and comment detection is tried. commandsWithQuotestoKeep lists
		// command texts whose argument is wrapped whole in one RLE when it has no quotes.
		List<String> delimiters = Arrays.asList(" ", "+", "-", "*", "=", "/", "\\", "~","(", ")", "<", ">", "'", "\"");
		List<String> commandsWithQuotestoKeep = Arrays.asList("COMMENT", "TITLE", "SUBTITLE", "FILE LABEL", "DATASET NAME");
		int caretLine = 0;
		if (docOffset >= 0)
		{
			caretLine = getLineNumberFromCharacterPos(docOffset);
		}
		int docOffsetBump = 0;
		for (SyntaxBlock syntaxBlock : syntaxBlocks)
		{
			docOffset = syntaxBlock.getStartDocOffset() + docOffsetBump;
			int startLine = syntaxBlock.getStartLine();
			int endLine = syntaxBlock.getEndLine();
			String lineText = getLineText(startLine); 
			//search line for the main/master command.
			CommandParseInfo mdi = findCommandForLineText(startLine, removeBidiMarks(lineText), docOffset);
			
			boolean isCommandLine = (mdi != null);
			boolean isCommentLine = (isCommandLine == false) && (lineText != null) && (isComment(removeBidiMarks(lineText)));
			int btd = SpssSyntaxTextPane.getBTD();
			boolean isCommand = isCommandLine;
			boolean isComment = isCommentLine;
			String blockCommandText = null;
			if (isCommand == true)
			{
				blockCommandText = mdi.getCommandText();
			}
			String commandText = blockCommandText;
			// Start of the part to reformat: one leading indentation character ('+', '.' or '-')
			// is skipped, then either the command match length or everything up to and including
			// the first '*' on a comment line. Example: "+LIST x", with a four-character match,
			// gives textOffset 1 + 4 = 5.
			int textOffset = (lineText.length() > 0) && (isIndentationChar(lineText.charAt(0))) ? 1:0;
			if (isCommand == true)
			{
				textOffset +=  mdi.getLength();  //move past the command text.
			}
			else if (isComment == true)
			{
				textOffset = lineText.indexOf("*") + 1; //move past the '*'
			}
			// The first line reuses the detection done above; each later line repeats command and
			// comment detection on its own text.
			for (int lineNum = startLine; lineNum <= endLine; lineNum++)
			{
				StringBuffer newStringBuffer = new StringBuffer();
				if (lineNum != startLine)
				{
					lineText = getLineText(lineNum);
					mdi = findCommandForLineText(lineNum, removeBidiMarks(lineText), convertToDocOffset(lineNum, 0));
					isCommand = (mdi != null);
					// A later line counts as a comment only while no command line has yet been
					// seen in this block, because isCommandLine is the block-wide flag.
					isComment = (isCommandLine == false) && (lineText != null) && (isComment(removeBidiMarks(lineText)));
					commandText = null;
					if (isCommand == true)
					{
						commandText = mdi.getCommandText();
					}
					textOffset = (lineText.length() > 0) && (isIndentationChar(lineText.charAt(0))) ? 1:0;
					if (isCommand == true)
					{
						isCommandLine = true;
						blockCommandText = commandText;
						textOffset +=  mdi.getLength();  //move past the command text.
					}
					else if ((isCommandLine == true) && (isComment == false))
					{
						// continuation line of the block's command
						isCommand = isCommandLine;
						commandText = blockCommandText;
					}

					if (isComment == true)
					{
						isCommentLine = true;
						textOffset = lineText.indexOf("*") + 1; //move past the '*'
					}
					else
					{
						//we may have a comment carryover from another line.
						isComment = isCommentLine;
					}
				}
				// Lines with neither right-to-left characters nor existing marks are left exactly
				// as they are.
				if ((hasBidiChar(lineText) == true) || (hasBidiMarks(lineText) == true))
				{
					if ((isCommand == true) || (isComment == true))
					{
						// For command and comment lines, the split point moves past blanks and
						// marks so the inserted marks land on the first real character.
						// getNextNonBlankChar returns -1 when only blanks remain, and the offset
						// then stays put.
						int nextCharIndex = getNextNonBlankChar(lineText, textOffset);
						if (nextCharIndex > textOffset)
						{
							textOffset = nextCharIndex;
						}
					}
					newStringBuffer.append(removeBidiMarks(lineText.substring(0, textOffset)));
					int resolvedDir = 0;
					String substring = removeBidiMarks(lineText.substring(textOffset));
					// Plain and comment lines: with RTL base direction, the remainder is opened
					// with an RLE unless the line is not a comment and its remainder matches
					// isUncompleteCommand (at most two ASCII-letter words), which is left bare.
					// The RLE is not closed with a PDF.
					if (isCommand == false)
					{
						resolvedDir = btd == CONTEXTUAL_BTD ? resolvedDirection(lineText) : btd;
						newStringBuffer.append(((btd == RTL_BTD) && ((isComment || (isUncompleteCommand(substring) == false))) ? "" + Bidi_RLE : "") + substring);
					}
					else
					{
						// Command lines are reformatted when the remainder has right-to-left
						// characters, or, when the base direction is not LTR, when it has a quoted
						// string or the command is in the keep list; otherwise the remainder is
						// copied unchanged.
						if (hasBidiChar(substring) || ((hasQuotes(substring) || commandsWithQuotestoKeep.contains(commandText)) && (btd != LTR_BTD)))
						{
							if (commandsWithQuotestoKeep.contains(commandText) && (hasQuotes(substring) == false))
							{
								resolvedDir = btd == CONTEXTUAL_BTD ? resolvedDirection(substring) : btd;
								newStringBuffer.append((btd == RTL_BTD ? Bidi_RLE : "") + substring);
							}
							else
							{
								// Walks the remainder character by character. Letters are copied
								// while the code tracks whether the last letter was right-to-left,
								// and a delimiter gets an LRM in front of it after a right-to-left
								// run so the neutral character does not resolve into that run.
								boolean lastWasArabic = false;
								for (int k = 0; k < substring.length(); k++)
								{
									char c1 = substring.charAt(k);
									if (isBidiChar(c1) == true)
									{
										lastWasArabic  = true;
										newStringBuffer.append(c1);
									}
									else if (isLatinChar(c1) == true)
									{
										lastWasArabic  = false;
										newStringBuffer.append(c1);
									}
									else if (delimiters.contains(c1 + "") == true)
									{
										newStringBuffer.append((lastWasArabic == true ? "" + Bidi_LRM : "") + c1);
										lastWasArabic = false;
										// Only a quote character as delimiter can give a quote
										// end; getEndQuotePosition returns -1 for anything else.
										int quoteEndpos = getEndQuotePosition(substring, k);
										if (quoteEndpos > k) //has quote string.
										{
											String quote = substring.substring(k+1, quoteEndpos);
											String quoteDelimiter = null;
											//see if quoted string needs tweeking.'d:\filepath\except' or 'dataset/file'
											if (quote.indexOf('\\') >= 0)
											{
												quoteDelimiter = "\\";
											}
											else if (quote.indexOf('/') >= 0)
											{
												quoteDelimiter = "/"; 
											}
											if (quoteDelimiter != null)
											{
												resolvedDir = LTR_BTD;
												StringBuffer sb = new StringBuffer();
												String todoStr = quote;
												int delimiterPos;
												// The loop stops at a delimiter in position 0 or at
												// a trailing one, so '/data' is left as it is and
												// 'a/' ends after "a/".
												while ((delimiterPos = todoStr.indexOf(quoteDelimiter)) > 0)
												{
													String subQuoteStr = todoStr.substring(0, delimiterPos);
													sb.append(subQuoteStr + (hasBidiChar(subQuoteStr) == true ? Bidi_LRM + "" : "") + quoteDelimiter);
													if (delimiterPos == todoStr.length() - 1)
													{
														todoStr = "";
														break;
													}
													todoStr = todoStr.substring(delimiterPos+1);
												}
												sb.append(todoStr);
												quote = sb.toString();
												int dotPos = quote.lastIndexOf('.');
												quote = dotPos > 0 ? quote.substring(0, dotPos) + Bidi_LRM + quote.substring(dotPos) : quote;
											}
											else
											{
												resolvedDir = btd == CONTEXTUAL_BTD ? resolvedDirection(quote) : btd;
											}
											// A right-to-left quote is embedded as RLE, the text,
											// PDF, then the closing quote and an LRM. c1 is the
											// opening quote character, reused as the closing one
											// because getEndQuotePosition only matches the same
											// character.
											if (resolvedDir == RTL_BTD)
												newStringBuffer.append(Bidi_RLE + "" + quote + Bidi_PDF + c1 + Bidi_LRM);
											else
												newStringBuffer.append(quote + c1);
											
											// k moves to the closing quote, and the loop increment
											// steps past it.
											k = quoteEndpos;
										}
										else if ((k < substring.length() - 1) && (substring.substring(k, k + 2).equals(MULTI_LINE_COMMENT_START)))
										{
											//parse out the next '*/'
											newStringBuffer.append(substring.charAt(k + 1));
											int endOfCommentPos = substring.indexOf(MULTI_LINE_COMMENT_END, k + 2);
											if (endOfCommentPos < 0)
											{
												//no end of comment marker found; comment runs to the end of the line
												endOfCommentPos = substring.length();  
											}
											String commentStr = substring.substring(k + 2, endOfCommentPos);
											resolvedDir = btd == CONTEXTUAL_BTD ? resolvedDirection(commentStr) : btd;
											if (resolvedDir == RTL_BTD)
												newStringBuffer.append(Bidi_RLE + "" + commentStr + (endOfCommentPos < substring.length() ? Bidi_PDF + MULTI_LINE_COMMENT_END + Bidi_LRM : ""));
											else
												newStringBuffer.append(commentStr + (endOfCommentPos < substring.length() ? MULTI_LINE_COMMENT_END : ""));
											// With no end marker, endOfCommentPos equals the
											// length, so k reaches the end and the walk stops.
											k = endOfCommentPos  + (endOfCommentPos < substring.length() ? 1 : 0);
											
										}
									}
									else 
									{
										newStringBuffer.append(c1);
									}
								}
							}
						}
						else
						{
							newStringBuffer.append(substring);
						}
					}
					String newText = newStringBuffer.toString();
					// Accumulated length change from all rewritten lines so far; the next block's
					// start offset is shifted by it.
					docOffsetBump += (newText.length() - lineText.length());
					
					if (newText.equals(lineText) == false)
					{
						if (lineNum != caretLine)
						{
							// Lines other than the caret line are replaced whole and given the
							// normal style; highlighting is applied afterwards by
							// highlightSyntaxBlocks.
							replace(convertToDocOffset(lineNum, 0), lineText.length(), newText, normal);
						}
						else
						{
							// Makes the single-character edits below go straight to the base
							// document, without notifications or block recalculation.
							mDoOnlyBaseDocProcessingForBidi = true;
							//replace one character at a time.
							int origIndex = 0;
							int newIndex = 0;
							int docOffset2 = convertToDocOffset(lineNum, 0); 
							char origChar = 0;
							char newChar = 0;
							lineText = getLineText(lineNum);
							// Each step compares one old and one new character: differing marks
							// are swapped, a mark only in the old text is removed, a mark only in
							// the new text is inserted, and a space in the old text is overwritten
							// with the new character. The line text is read again after each step
							// because these edits shift it; any leftover tail is then inserted or
							// removed.
							while ((newIndex < newText.length()) && (origIndex < lineText.length()))
							{
								origChar = lineText.charAt(origIndex);
								newChar = newText.charAt(newIndex);
								if ((isBidiMark(origChar) == true) && (isBidiMark(newChar) == true))
								{
									if (origChar != newChar)
									{
										replace(docOffset2 + origIndex, 1, newChar + "", null);
									}
								}
								else if (isBidiMark(origChar) == true)
								{
									//extra direction mark; the bidi process changed this, so remove
									remove(docOffset2 + origIndex, 1);
								}
								else if (isBidiMark(newChar) == true)
								{
									insertString(docOffset2 + origIndex, newChar + "", null);
								}
								else if (origChar == ' ')
								{
									replace(docOffset2 + origIndex, 1, newChar + "", null);
								}
								origIndex++;
								lineText = getLineText(lineNum);
								newIndex++;
							}
							if (newIndex < newText.length())
							{
								insertString(docOffset2 + origIndex, newText.substring(newIndex), null);
							}
							else if (origIndex < lineText.length())
							{
								remove(docOffset2 + origIndex, lineText.length() - origIndex);
							}
							mDoOnlyBaseDocProcessingForBidi = false;
						}
					}
				}
			}
			
			// Records the block's shifted start offset for later steps that use this block.
			syntaxBlock.updateStartEndPos(docOffset, docOffset + docOffsetBump);
		}
	}
	/**
	 * True if any character falls in the hard-coded right-to-left script ranges. matches() must
	 * cover the whole string, hence the surrounding ".*"; '.' does not match a line terminator, so
	 * a string holding one never matches.
	 */
	public static boolean hasBidiChar(String s)
	{
		return s.matches(".*[\u05D0-\u065F\u066A-\u06EF\u06FA-\u07FF\uFB1D-\uFDFF\uFE70-\uFEFC].*");
	}
	public static boolean isBidiChar(char c)
	{
		return hasBidiChar (c + "");
	}
	public static boolean hasLatinChar(String s)
	{
		return s.matches(".*[A-Za-z].*");
	}
	public static boolean isLatinChar(char c)
	{
		return hasLatinChar (c + "");
	}
	/**
	 * Builds one character class from the five direction marks.
	 */
	public static boolean hasBidiMarks(String s)
	{
		return s.matches(".*[" + Bidi_LRM + Bidi_RLM + Bidi_LRE + Bidi_RLE + Bidi_PDF + "].*");
	}

	public static boolean isBidiMark(char c)
	{
		return hasBidiMarks (c + "");
	}

	/**
	 * True when a quote character, at least one more character and a second quote character appear
	 * in order; the two quote characters need not be the same kind.
	 */
	public static boolean hasQuotes(String str)
	{
		boolean retVal = false;
		retVal = str.matches(".*['|\"].+['|\"].*");
		return retVal;
	}
	/**
	 * True for at most two words of ASCII letters with one optional leading blank, for example "
	 * LIST V"; the empty string also matches, and any digit or punctuation makes it false.
	 */
	public static boolean isUncompleteCommand(String str)
	{
		boolean retVal = false;
		retVal = str.matches("^\\s?[A-Za-z]*(\\s+[A-Za-z]*\\s*)?$");
		return retVal;
	}
	/**
	 * True when the first non-blank characters are one or more '*', which is how a comment line
	 * starts.
	 */
	public static boolean isComment(String str)
	{
		boolean retVal = false;
		retVal = str.matches("^\\s*[*]+.*$");
		return retVal;
	}
	/**
	 * Index of the next occurrence of the same quote character after startPos, or -1 if the start
	 * is not a quote or no match follows. Example: "'ab'c" from 0 gives 3. Unlike getEndingQuote,
	 * a doubled quote is not treated as escaped.
	 */
	public static int getEndQuotePosition(String str, int startPos)
	{
		int retVal = -1;
		char startChar = str.charAt(startPos);
		if (((startChar == '\'') || (startChar == '"')) && (startPos <= str.length() - 1))
		{
			retVal = str.indexOf(startChar, startPos + 1);
			retVal = retVal > 0 ? retVal : -1;
		}
		return retVal;
	}

	/**
	 * Removes every direction mark anywhere in the string; null and empty input are returned as
	 * they are.
	 */
	public static String removeBidiMarks (String source)
	{
		if ((source == null) || (source.length() == 0))
			return source;
		return source.replaceAll(Bidi_LRM + "", "").replaceAll(Bidi_RLM + "", "").replaceAll(Bidi_LRE + "", "").replaceAll(Bidi_RLE + "", "").replaceAll(Bidi_PDF + "", "");
	}
	/**
	 * Removes only a run of marks at the very start and keeps later marks.
	 */
	public static String stripBidiMarks (String source)
	{
		if ((source == null) || (source.length() == 0))
			return source;
		return source.replaceAll("^[" +Bidi_LRM + "|" + Bidi_RLM + "|" + Bidi_LRE + "|" + Bidi_RLE + "|" + Bidi_PDF + "]+(.*)","$1");
		  
	}
	/**
	 * RTL when the first strong letter, meaning an ASCII letter or a character from the
	 * right-to-left ranges, is right-to-left; otherwise LTR, including text with no such letter at
	 * all. Example: "12 " followed by a right-to-left word gives RTL, and "abc " followed by one
	 * gives LTR. Letters outside A–Z, such as accented Latin, count as neutral here.
	 */
	public static int resolvedDirection(String str)
	{
		boolean isRTL = str.matches("^([^A-Za-z\u05D0-\u065F\u066A-\u06EF\u06FA-\u07FF\uFB1D-\uFDFF\uFE70-\uFEFC])*([\u05D0-\u065F\u066A-\u06EF\u06FA-\u07FF\uFB1D-\uFDFF\uFE70-\uFEFC])+?.*");
		return isRTL ? RTL_BTD : LTR_BTD;
	}
	/**
	 * Returns the index of the first character from position on that is neither blank nor a
	 * direction mark, or -1 when none remain.
	 */
	public static int getNextNonBlankChar(String buf, int position)
	{
		int index = position;
		for (;index < buf.length(); index++)
		{
			char c = buf.charAt(index);
			if ((isBidiMark(c) == false) && (TextHelper.isBlankSpaceChar(c) == false))
			{
				break;
			}
		}
		return index < buf.length() ? index : -1;
	}
	
	
	
	/**
	 * Colours each block and collects its errors into a fresh MasterParseInfo. The bidi rewrite
	 * runs first for all blocks when it is enabled and no document is being opened. Per block the
	 * steps are: an auto-complete test at the caret, lineHighlighted for each line, command-name
	 * colouring, parseLine on the first line from just after the command and on later lines from
	 * column 0, then end-command colouring on the last line. After that come the error checks:
	 * unclosed brackets, unsupported command, missing period, missing end command. When highlight
	 * parsing is off, the blocks' range is only reset to normal.
	 */
	synchronized MasterParseInfo highlightSyntaxBlocks(ArrayList<SyntaxBlock> syntaxBlocks, int docOffset) throws BadLocationException
	{
		
		MasterParseInfo parseInfo = new MasterParseInfo();
		boolean doBlockHighlightParsing = mSyntaxHighlightDocCallback.isDoHighlightParsing();
		
		if ((syntaxBlocks != null) && (SpssSyntaxTextPane.isBidiEnabled() == true) && (mSyntaxHighlightDocCallback.isInProcessOpenDoc() == false))
		{
			bidiDisplaySyntaxBlocks(syntaxBlocks, docOffset);
		}
		if (doBlockHighlightParsing == true)
		{
			String openBlockCommandID = null;
			for (SyntaxBlock syntaxBlock : syntaxBlocks)
			{
				if ((docOffset >= syntaxBlock.getStartDocOffset()) || (docOffset <= syntaxBlock.getEndDocOffset()))
				{
					if (autoCompleteCommandNameTest(docOffset, syntaxBlock, parseInfo) == true)
					{
						// docOffset is shared across blocks, so once the command name claims the
						// caret, no later line or block stores auto-complete context.
						docOffset = -1; //except for the auto complete command, leave all lines as is.
					}
				}
				// previousInfo carries the subcommand, parameter, comment flag and bracket stack
				// from line to line within one block; a fresh one per block means brackets cannot
				// pair across blocks.
				PreviousParseInfo previousInfo = new PreviousParseInfo();
				for (int lineNum = syntaxBlock.getStartLine(); lineNum <= syntaxBlock.getEndLine(); lineNum++)
				{
					mSyntaxHighlightDocCallback.lineHighlighted(lineNum);
				}
				int lineNum = syntaxBlock.getStartLine();
				String lineText = getLineText(lineNum); 
				// A block whose trimmed first line starts with '*' is a comment unless a command
				// is found, in which case the command's own comment flag decides.
				boolean isComment = (lineText != null) && lineText.trim().startsWith("*");
				//search line for the main/master command.
				CommandParseInfo mdi = findCommandForLineText(lineNum, lineText, syntaxBlock.getStartDocOffset());
				if (mdi != null)
				{
					isComment = mdi.isCommentCommand();
				}
				previousInfo.setIsCommentCommand(isComment);
				int startPos = 0;
				if (mdi != null)
				{
					//found the master command; set start position to after the command.
					parseInfo.addCommandBlock(lineNum, mdi);
					highlightCommandName(mdi, isComment);
					// Parsing of the first line starts at the line offset just past the command
					// name, so the name keeps its command style.
					startPos = convertToLineOffset(syntaxBlock.getStartLine(), mdi.getEndDocOffset());
				}
																								
				parseLine(syntaxBlock.getStartLine(), startPos, docOffset, mdi, previousInfo, parseInfo);
				//begindata will cause entire block to be considered a command line.
				for (lineNum = syntaxBlock.getStartLine() + 1; lineNum <= syntaxBlock.getEndLine(); lineNum++)
				{
					if ((mdi != null) && (mdi.getSyntaxCommand().isEndCommandRequired()))
					{
						if (syntaxBlock.getNumLines() > 1)
						{
							if (mdi.getCommandID().equalsIgnoreCase("begindata"))
							{
								lineNum = syntaxBlock.getEndLine();
							}
						}
					}
					parseLine(lineNum, docOffset, mdi, previousInfo, parseInfo);
				}
				doSpecialLastLineHighlighting(syntaxBlock.getEndLine(), mdi);
				
				if (mShowErrors)
				{
					// Openers left on the block's stack are reported as missing a closing bracket
					// at the line and column where they were pushed.
					Stack stack = previousInfo.getStack();
					while ((stack != null) && (stack.empty() == false))
					{
						StackInfo stackInfo = (StackInfo) stack.pop();
						int offset = stackInfo.getLineOffset();
						int docOffset3 = getStartDocOffset(stackInfo.getLineNum()) + offset;
						
						addErrorToMasterParseinfo(parseInfo, SyntaxEditorResUtil.getString("IDS_MISSING_CLOSING_BRAKET"), stackInfo.getLineNum(), docOffset3, docOffset3 + 1);
						if (Character.isLetter(stackInfo.getChar()) == false || isBidiChar(stackInfo.getChar()) == false)
						{
							setCharacterAttributes(docOffset3, 1, errorWithinBoldFont, true);
						}
					}
				}
				
				if (mShowErrors)
				{
					// An unsupported command reports only that error; the period and end-command
					// checks run only for supported commands.
					if (setUnsupportedCommandError(syntaxBlock, mdi, parseInfo) == false)
					{
						parseForEndBlockErrors(syntaxBlock, mdi, parseInfo);
					}
					// When parseInfo reports the block has any error, the command name is
					// recoloured with the error style.
					if ((mdi != null ? parseInfo.doesBlockHaveError(syntaxBlock) : false))
					{
						mySetCharacterAttributes(mdi.getStartDocOffset(), mdi.getLength(), errorRegFont, true);
					}
				}
				else
				{
					lineText = getLineText(syntaxBlock.getEndLine());
					mdi = findCommandForLineText(syntaxBlock.getEndLine(), lineText, syntaxBlock.getStartDocOffset());
					if ((mdi != null) && mdi.getCommandID().equalsIgnoreCase(openBlockCommandID))
					{
						openBlockCommandID = null;
					}
				}
				
				
			}
		}
		else
		{
			// Resets from the first block's start to the last block's end, or from 0 to length-1
			// when there are no blocks; replaceCharacterAttributes always applies the normal
			// style.
			replaceCharacterAttributes(syntaxBlocks != null && syntaxBlocks.size() > 0 ? syntaxBlocks.get(0).getStartDocOffset() : 0, syntaxBlocks != null && syntaxBlocks.size() > 0 ? syntaxBlocks.get(syntaxBlocks.size() - 1).getEndDocOffset() : getLength()-1, normal);
		}
		return parseInfo;
	}
	
	/**
	 * A block is a comment when its trimmed first line starts with '*'.
	 */
	boolean isBlockComment(SyntaxBlock syntaxBlock)
	{
		boolean retVal = false;
		String lineText = getLineText(syntaxBlock.getStartLine());
		retVal = (lineText != null) && lineText.trim().startsWith("*");
		return retVal;
	}
	
	/**
	 * Walks backwards so each removal does not shift indices not yet visited; changes and returns
	 * the same list, and null entries are kept.
	 */
	ArrayList<SyntaxBlock> stripComments(ArrayList<SyntaxBlock> blocks)
	{
		for (int idx =  blocks.size() -1; idx >= 0; idx--)
		{
			SyntaxBlock block = blocks.get(idx);
			if (block != null)
			{
				if (isBlockComment(block) == true)
				{
					blocks.remove(idx);
				}
			}
		}
		return blocks;
	}
	
	/**
	 * For commands that require an end command, or arbitrary commands that require a block end,
	 * colours the closing command words found at the end of the block's last line with the command
	 * style. With no command, every flag is false and nothing happens.
	 */
	private void doSpecialLastLineHighlighting(int lineNum, CommandParseInfo mdi)
	{
		boolean isBlockEndCommandRequired = mdi != null ? mdi.getSyntaxCommand().isBlockEndRequiredCommand() : false;
		boolean isEndCommandRequired = mdi != null ? mdi.getSyntaxCommand().isEndCommandRequired() : false;
		boolean isArbitrary = mdi != null ? mdi.getSyntaxCommand().isArbitrary() : false;
		
		if ((isBlockEndCommandRequired == true) || (isEndCommandRequired == true))
		{
			if ((isArbitrary == true) || (isEndCommandRequired == true))
			{
				String lineText = getLineText(lineNum);
				//highlight the closing command at the end of the line
				ArrayList<WordInfo> acceptableMasterCmdParts = findEndCommandParts(lineText, mdi.getClosingCommandNameParts());
				if (acceptableMasterCmdParts != null)
				{
					int startPos = acceptableMasterCmdParts.get(0).getStartOffset();
					int endPos = acceptableMasterCmdParts.get(acceptableMasterCmdParts.size() - 1).getEndOffset();
					mySetCharacterAttributes(convertToDocOffset(lineNum, startPos), endPos - startPos, command, true);
				}
			}
		}
	}
	/**
	 * Returns true after recording an error over the command name when the command is marked
	 * unsupported; returns false when there is no command or it is supported.
	 */
	private boolean setUnsupportedCommandError(SyntaxBlock syntaxBlock, CommandParseInfo mdi, MasterParseInfo masterParseInfo)
	{
		String lineText;
		lineText = getLineText(syntaxBlock.getEndLine()).trim();
		boolean retVal = false;
		if (mdi != null)
		{
			if (mdi.getSyntaxCommand().isSupported() == false)
			{
				String errorStr = MessageFormat.format(SyntaxEditorResUtil.getString("IDS_COMMAND_UNSUPPORTED"), mdi.getCommandText());
				addErrorToMasterParseinfo(masterParseInfo, errorStr, syntaxBlock.getStartLine(), mdi.getStartDocOffset(), mdi.getEndDocOffset());
				retVal = true;
			}
		}
		return retVal;
	}
	
	/**
	 * A last line not ending in '.' is reported only for commands that need a dot terminator.
	 * Otherwise the final dot is cut so the end-command check sees, for example, "END X" rather
	 * than "END X.".
	 */
	private void parseForEndBlockErrors(SyntaxBlock syntaxBlock, CommandParseInfo mdi, MasterParseInfo masterParseInfo)
	{
		String lineText;
		lineText = getLineText(syntaxBlock.getEndLine()).trim();
		if (mdi != null)
		{
			if (lineText.endsWith(".") == false)
			{
				if (SyntaxCommandMaster.commandRequiresDotTerminator(mdi.getCommandID()) == true)
				{
					String errorStr = SyntaxEditorResUtil.getString("IDS_MISSING_CLOSING_PERIOD");
					addErrorToMasterParseinfo(masterParseInfo, errorStr, syntaxBlock.getStartLine(), mdi.getStartDocOffset(), mdi.getEndDocOffset());
				}
			}
			else
			{
				//remove the final dot, for easy end block calculations.
				lineText = lineText.substring(0, lineText.lastIndexOf("."));
			}
			if (mdi.isEndCommandRequired() == true)
			{
				if (endsWithCommandParts(lineText, mdi.getClosingCommandNameParts()) == false)
				{
					String errorStr = MessageFormat.format(SyntaxEditorResUtil.getString("IDS_COMMAND_REQUIRES_ENDCOMMAND"), mdi.getCommandText(), mdi.getClosingCommandText());
					addErrorToMasterParseinfo(masterParseInfo, errorStr, syntaxBlock.getStartLine(), mdi.getStartDocOffset(), mdi.getEndDocOffset());
				}
			}
		}
	}

	/**
	 * Fires only when the caret character is blank and the one before is not, that is, just after
	 * a word. If that word starts at the block's first non-blank character, the partial command
	 * name and its offset are stored. Example: a block at 100 holding "LIS", caret at 103 on a
	 * space: the previous word starts at 100, getNextCharacterInDoc(100) is 100, so "LIS" is
	 * stored.
	 */
	private boolean autoCompleteCommandNameTest(int caretPosition, SyntaxBlock parseBlock, MasterParseInfo masterParseInfo) 
	{
		boolean retVal = false;
		if ((TextHelper.isBlankSpaceChar(getCharAt(caretPosition)) == true) && (TextHelper.isBlankSpaceChar(getCharAt(caretPosition - 1)) == false))
		{
			WordInfo wordInfo = getPreviousWord(caretPosition - 1);
			if (wordInfo != null)
			{
				int lineNum = getLineNumberFromCharacterPos(caretPosition);
				int docStartOffset = convertToDocOffset(lineNum, wordInfo.getStartOffset());
				String partialText = getText(docStartOffset, wordInfo.getLength());
				int docNextCharOffset = getNextCharacterInDoc(parseBlock.getStartDocOffset()); 
				if (docNextCharOffset == docStartOffset)  // partial text is the 1st word in block
				{
					retVal = true;
					masterParseInfo.setAutoCompleteCommandName();
					AutoCompleteInfo acInfo = masterParseInfo.getAutoCompleteInfo();
					acInfo.setPartialTextInfo(partialText, docStartOffset);
				}
			}
		}
		return retVal;
	}


	/**
	 * Runs the pairing pass over the whole document's merged blocks.
	 */
	synchronized MasterParseInfo parseSecondaryPass() throws BadLocationException
	{
		ArrayList<SyntaxBlock> allSyntaxBlocks = calculateAllCommandBlocks(true);
		MasterParseInfo retVal = parseSecondaryPass(allSyntaxBlocks);
		return retVal;
	}
	/**
	 * Walks all blocks in order, keeping a stack of open block-start commands. Every block is
	 * first stored at the current level with levelForItem true. A block-start command raises the
	 * level for the blocks after it. An ELSE or ELSEIF directly under a DOIF, and a block end that
	 * matches its start, are stored again one level lower with levelForItem false. Example: DOIF
	 * at 0, its body at 1, ELSE at 1 and then 0, END at 1 and then 0.
	 */
	synchronized MasterParseInfo parseSecondaryPass(ArrayList<SyntaxBlock> syntaxBlocks) throws BadLocationException
	{
		MasterParseInfo masterParseInfo = new MasterParseInfo();
		Stack highlightBlockStack = new Stack();
		int level = 0;
		for (SyntaxBlock parseBlock : syntaxBlocks)
		{
			storeLevelinfo(level, true, parseBlock, masterParseInfo);
			int lineNum = parseBlock.getStartLine();
			masterParseInfo.addParsedLine(lineNum);
			CommandParseInfo mdi = findCommandForLineText(lineNum, getLineText(lineNum), parseBlock.getStartDocOffset());
			if (mdi != null)
			{
				if (mSyntaxHighlightDocCallback.doesBlockHaveErrors(lineNum, parseBlock.getEndLine()) == false)
				{
					// The command name is coloured only when the callback reports no errors in
					// this block, so error styling from the first pass is not overwritten.
					highlightCommandName(mdi);
				}
				if (mdi.getSyntaxCommand().isBlockEndRequiredCommand() == true)
				{
					level++;
					highlightBlockStack.push(mdi);
					continue;
				}
			}

			CommandParseInfo lastStartBlockMDI = highlightBlockStack.empty() ? null : (CommandParseInfo) highlightBlockStack.peek();
			// Only the innermost open block is checked, so an ELSE pairs with a DOIF only when no
			// other block is open inside it.
			if ((lastStartBlockMDI != null) && (mdi != null) && (isElseToDoIF(lastStartBlockMDI.getCommandID(), mdi.getCommandID())))
			{
				level--;
				storeLevelinfo(level, false, parseBlock, masterParseInfo);
				level++;
				continue;
			}
			boolean foundStartCommand = false;
			lastStartBlockMDI = null;
			if ((mdi != null) && (mSyntaxCommandMaster.isBlockEndCommand(mdi.getCommandID()) == true))
			{
				// Pops until the matching start is found; each start popped on the way lacks its
				// end and is marked and reported.
				while ((highlightBlockStack.empty() == false) && (foundStartCommand == false))
				{
					lastStartBlockMDI = (CommandParseInfo) highlightBlockStack.pop();
					if (mSyntaxCommandMaster.blockEndMatchesStartCommand(lastStartBlockMDI.getCommandID(), mdi.getCommandID()) == true)
					{
						foundStartCommand = true;
						level--;
						storeLevelinfo(level, false, parseBlock, masterParseInfo);
						break;
					}
					else
					{
						if (mShowErrors)
						{
							setCharacterAttributes(lastStartBlockMDI.getStartDocOffset(), lastStartBlockMDI.getLength(), errorRegFont, true);
							addLoopError(masterParseInfo, lastStartBlockMDI, MessageFormat.format(SyntaxEditorResUtil.getString("IDS_BLOCKCOMMAND_REQUIRES_ENDCOMMAND"), lastStartBlockMDI.getCommandText(), lastStartBlockMDI.getClosingCommandText()));
						}
					}
				}
			}
			// A block-end command with no matching open start is itself marked as missing its
			// start command.
			if ((mShowErrors == true) && (foundStartCommand == false) && (mdi != null) && (mSyntaxCommandMaster.isBlockEndCommand(mdi.getCommandID()) == true))
			{
				setCharacterAttributes(mdi.getStartDocOffset(), mdi.getLength(), errorRegFont, true);
				addLoopError(masterParseInfo, mdi, MessageFormat.format(SyntaxEditorResUtil.getString("IDS_BLOCKCOMMAND_REQUIRES_STARTCOMMAND"), mdi.getCommandText()));
			}
		}
		// Starts still open after the last block are reported as missing their end commands.
		if (mShowErrors == true)
		{
			while ((highlightBlockStack.empty() == false))
			{
				CommandParseInfo lastStartBlockMDI = (CommandParseInfo) highlightBlockStack.pop();
				int offset = lastStartBlockMDI.getStartDocOffset();
				int len = lastStartBlockMDI.getLength();
				String errorStr = MessageFormat.format(SyntaxEditorResUtil.getString("IDS_BLOCKCOMMAND_REQUIRES_ENDCOMMAND"), lastStartBlockMDI.getCommandText(), lastStartBlockMDI.getClosingCommandText());
				addLoopError(masterParseInfo, lastStartBlockMDI, errorStr);
				setCharacterAttributes(offset, len, errorRegFont, true);
			}
		}
		return masterParseInfo;
	}

	private boolean isElseToDoIF(String lastStartBlockCommandName, String currentCommandName)
	{
		return (lastStartBlockCommandName.equalsIgnoreCase("DOIF")) && ((currentCommandName.equalsIgnoreCase("ELSE")) || (currentCommandName.equalsIgnoreCase("ELSEIF")));
	}
	
	/**
	 * Records a nesting error at the command's line, with its start converted to a line offset.
	 */
	private void addLoopError(MasterParseInfo masterParseInfo, CommandParseInfo mdi, String errorStr)
	{
		int startDocPos = convertToLineOffset(mdi.getLineNum(), mdi.getStartDocOffset());
		masterParseInfo.addLoopError(mdi.getLineNum(), startDocPos, mdi.getEndDocOffset(), errorStr);
	}
	
	private void highlightCommandName(CommandParseInfo mdi)
	{
		highlightCommandName(mdi, SyntaxCommandMaster.isCommentCommand(mdi.getCommandID()));
	}

	/**
	 * With highlighting off, the name is reset to normal instead of coloured.
	 */
	private void highlightCommandName(CommandParseInfo mdi, boolean isComment)
	{
		if (mDoHighlight == true)
		{
			if (isComment == true)
			{
				mySetCharacterAttributes(mdi.getStartDocOffset(), mdi.getLength(), comment, true);
			}
			else
			{
				mySetCharacterAttributes(mdi.getStartDocOffset(), mdi.getLength(), command, true);
			}
		}
		else
		{
			setCharacterAttributes(mdi.getStartDocOffset(), mdi.getLength(), normal, true);
		}
	}

	/**
	 * errorRegFont is applied only while errors are shown. errorWithinBoldFont is applied when
	 * errors are shown or highlighting is on. Every other style, including errorWithinCommand,
	 * needs highlighting on.
	 */
	void mySetCharacterAttributes(int offset, int length, AttributeSet s, boolean replace)
	{
		if (((s == errorRegFont) && (mShowErrors == true)) || 
				((s == errorWithinBoldFont) && (mShowErrors == true)) || 
				((s != errorRegFont) && (mDoHighlight == true)))
		{
			setCharacterAttributes(offset, length, s, replace);
		}
	}
	
	/**
	 * Writes the level for every line of the block; negative levels are not stored.
	 */
	private void storeLevelinfo(int level, boolean levelForItem, SyntaxBlock syntaxBlock, MasterParseInfo masterParseInfo)
	{
		if (level >= 0)
		{
			for (int lineNum = syntaxBlock.getStartLine(); lineNum <= syntaxBlock.getEndLine(); lineNum++)
			{
				masterParseInfo.setLevel(lineNum, level, levelForItem);
			}
		}
	}


	int convertToLineOffset(int lineNum, int docOffset)
	{
		return docOffset - getStartDocOffset(lineNum);
	}
	public int convertToDocOffset(int lineNum, int lineOffset)
	{
		return getStartDocOffset(lineNum) + lineOffset;
	}

	private void parseLine(int lineNum, int docOffset, CommandParseInfo basicMDI, PreviousParseInfo previousInfo, MasterParseInfo masterParseInfo)
	{
		parseLine(lineNum, 0, docOffset, basicMDI, previousInfo, masterParseInfo);
	}
	
	private void parseLine(int lineNum, int startPos, int docOffset, CommandParseInfo basicMDI, PreviousParseInfo previousInfo, MasterParseInfo masterParseInfo)
	{
		SubCommandParseInfo previousSCPI = previousInfo != null ? previousInfo.getSubCmdParseInfo() : null;
		ParameterParseInfo previousPPI = previousInfo != null ? previousInfo.getParamaterParseInfo() : null;
		
		masterParseInfo.addParsedLine(lineNum);
		SyntaxCommand basicSC =  basicMDI != null ? basicMDI.getSyntaxCommand() : null;
		String lineText = getLineText(lineNum);
		int sd = getStartDocOffset(lineNum);
		int ed = getEndDocOffset(lineNum);
		
		if (lineText.length() > MAX_CHARS_IN_LINE)
		{
			setCharacterAttributes(sd, lineText.length(), errorWithinCommand, true);
			addErrorToMasterParseinfo(masterParseInfo, SyntaxEditorResUtil.getString("IDS_LINE_TOO_LONG"), lineNum, sd, ed);
			return;
		}
		// previousInfo must be non-null here. Comment-command blocks get the comment style, and
		// arbitrary commands get normal, from startPos to the end of the line.
		if (((basicSC != null) && (basicSC.isArbitrary()) || (previousInfo.isCommentCommand() == true)))
		{
			MutableAttributeSet attributeSet = previousInfo.isCommentCommand() ? comment : normal;
			setCharacterAttributes(convertToDocOffset(lineNum, startPos), lineText.length() - startPos, attributeSet, true);
			return;
		}
		if ((lineText.trim().length() == 0) && (getLineNumberFromCharacterPos(docOffset) == lineNum))
		{
			// A blank line holding the caret stores empty partial text one character before the
			// line start, with doCursorAllForType set.
			storeAutoCompleteInfo("", sd - 1, basicMDI, previousSCPI, previousPPI, masterParseInfo, true);
			return;
		}
		// The caret is dropped when it lies before startPos or after the line end, so this line
		// stores no auto-complete context.
		if ((docOffset < startPos) || (docOffset > ed))
			docOffset = -1;
		
		Stack stack = previousInfo.getStack();
		if (stack == null)
		{
			stack = new Stack();
			previousInfo.setStack(stack);
		}
		int newStartOffset =  sd +  startPos;
		setCharacterAttributes(newStartOffset, lineText.length() - startPos,  normal, true);
		// A block whose command is a comment command is styled as comment from startPos to the
		// line end, with no token scanning.
		if ((basicMDI != null) && (SyntaxCommandMaster.isCommentCommand(basicMDI.getCommandID()) == true))
		{
			replaceCharacterAttributes(newStartOffset, ed, comment);
		}
		else
		{
			for (int k = startPos; k < lineText.length(); k++)
			{
				int newPos = sd + k;
				char c = getCharAt(newPos);
				// ignore screen display bidi marks
				if ((c == Bidi_LRM) || (c == Bidi_RLM) || (c == Bidi_LRE) || (c == Bidi_RLE) || (c == Bidi_PDF))
				{
					continue; //next character
				}
				else if (TextHelper.isBlankSpaceChar(c))
				{
					// The caret sits just after this blank, so empty partial text is stored for a
					// new word.
					if (docOffset - 1 == sd + k)
					{
						storeAutoCompleteInfo("", sd + k, basicMDI, previousSCPI, previousPPI, masterParseInfo, true);
						docOffset = -1;
					}
					continue; //next character
				}
				else if (c == '=')
				{
					// an '=' only matters when the caret is right after it
					if (docOffset - 1 != sd + k)
					{
						continue;
					}
					storeAutoCompleteInfo("", sd + k, basicMDI, previousSCPI, previousPPI, masterParseInfo);
					docOffset = -1;
				}
				boolean matchedQuote = c == '"' || c == '\'';
				if (matchedQuote == true)
				{
					clearNextMustBeEnum(previousPPI);
					clearNextMustBeParam(previousPPI);
					
					// getEndingQuote skips doubled quotes as escapes. Example: "'a''b'" from 0
					// finds the quote at 2, sees another at 3, searches from 4 and ends at 5. An
					// unclosed quote, with errors shown, colours the rest of the line as an error
					// and stops parsing it.
					int endQuoteOffset = getEndingQuote(lineText, k, c == '\'');
					if (endQuoteOffset != -1)
					{
						replaceCharacterAttributes(sd + k, sd + endQuoteOffset + 1, quote);
						k = endQuoteOffset; //loop increment moves past the closing quote
						
					}
					else if (mShowErrors)
					{
						replaceCharacterAttributes(sd + k, ed, errorWithinCommand);
						addErrorToMasterParseinfo(masterParseInfo, SyntaxEditorResUtil.getString("IDS_MISSING_END_QUOTE"), lineNum, sd + k, ed);
						return;
					}
				}
				else if ((mShowErrors) && ((c == '(') || (c == '[')))
				{
					clearNextMustBeEnum(previousPPI);
					clearNextMustBeParam(previousPPI);
					// Openers are kept with line and column on the block-wide stack so a closer on
					// a later line of the block can pair with them.
					stack.push(new StackInfo(c, lineNum, k));
				}
				else if ((mShowErrors) && (((c == ')') || (c == ']')) && ((previousSCPI == null) || (previousSCPI != null && previousSCPI.isParsingParensParam() == false))))
				{
					clearNextMustBeEnum(previousPPI);
					clearNextMustBeParam(previousPPI);
					if (isParenParam(previousSCPI, lineText, k, sd + k) == true)
					{
						k = k > 0 ? k - 1 : 0; //reset to the parentheses so it can be marked as a parameter in the next loop
						previousSCPI.setParsingParensParam(true);
						continue;
					}
					boolean foundMatchingParen = false;
					// Pops until a matching opener is found; each non-matching opener popped on
					// the way is marked bold and reported as missing its end bracket.
					while (stack.empty() == false)
					{
						StackInfo info = (StackInfo) stack.pop();
						if (matches(info.getChar(), c))
						{
							foundMatchingParen = true;
							break;
						}
						else
						{
							int offset = sd + info.getLineOffset();
							setCharacterAttributes(offset, 1, errorWithinBoldFont, true);
							addErrorToMasterParseinfo(masterParseInfo, SyntaxEditorResUtil.getString("IDS_MISSING_END_BRAKET"), lineNum, offset, offset + 1);
						}
					}
					// No opener matched, so the closer itself is reported as lacking an opening
					// bracket.
					if (foundMatchingParen == false)
					{
						int offset = sd + k;
						addErrorToMasterParseinfo(masterParseInfo, SyntaxEditorResUtil.getString("IDS_MISSING_OPENING_BRAKET"), lineNum, offset, offset + 1);
						setCharacterAttributes(offset, 1, errorWithinBoldFont, true);
					}
				}
				
				
				else if (c == '/') // Process Sub Command
				{
					clearNextMustBeParam(previousPPI);
					// Any '/' marks the first subcommand as found, which later changes which
					// subcommand is searched for parameters.
					if (basicMDI !=  null)
					{
						basicMDI.setFirstSubCommandFound();
					}
					//check for multi line comment /* */
					if ((k + 1 < lineText.length()) && (lineText.charAt(k+1) == '*'))
					{
						//search until */ is found.
						int commentBeginIndex = k;
						k++;
						while (k < lineText.length())
						{
							k = lineText.indexOf('*', k + 1);
							if (k == -1)
							{
								k = lineText.length() - 1;
								break;
							}
							else if ((k + 1 < lineText.length()) && (lineText.charAt(k+1) == '/'))
							{
								k++; //move past
								break; 
							}
						}
						if (k >= lineText.length())
						{
							k = lineText.length() -1;
						}
						replaceCharacterAttributes(sd + commentBeginIndex, sd + k + 1, comment);
						continue;
					}
					else
					{
						SubCommandParseInfo subCmd = null;
						// A new subcommand ends the previous parameter context.
						previousPPI = null;

						String remString = lineText.substring(k);

						int subCmdOffset = sd + k;
						WordInfo nextWord =  getNextWord(remString, 0);
						// Auto-complete at a subcommand: with no word after the slash, or the
						// caret right after the slash, empty text is stored at the slash. When the
						// caret is inside the word, that word's text is stored at its start. No
						// subcommand ID is set here, because subCmd is still null.
						if (docOffset != -1)
						{
							if ((nextWord == null) || ((docOffset >= sd + k) && (docOffset <= sd + k + nextWord.getLength())))
							{
								boolean storePartialText = (nextWord == null) || ((nextWord != null) && (docOffset == subCmdOffset + 1));
								String acPartialText2 = storePartialText ? "" : nextWord.getText(remString);
								int cursorOffset3 = nextWord != null ? nextWord.getStartOffset() : 0;
								storeAutoCompleteInfo(acPartialText2, storePartialText ? subCmdOffset : subCmdOffset + cursorOffset3, basicMDI, subCmd, previousPPI, masterParseInfo);
								docOffset = -1;
							}
						}
						
						// The remainder still starts with '/'; isCommand ignores it when matching
						// names.
						subCmd = basicSC != null ? findSubCommand(basicSC, remString, subCmdOffset) : null; 
						previousSCPI = subCmd;
						previousInfo.setSubCmdParseInfo(subCmd);
						if (subCmd != null)
						{
							MutableAttributeSet keywordMAS = this.subCommand;
							boolean isEqualReq = subCmd.getSyntaxSubCommand().isEqualRequired();
							boolean isNoEqualReq = subCmd.getSyntaxSubCommand().isNoEqualRequired();
							EqualParseInfo info = null;
							if (isEqualReq || isNoEqualReq)
							{
								// Checks the text after the subcommand name for the required or
								// forbidden '='; on success the scan also skips past the '='.
								info = parseForEqualRequired(lineText.substring(convertToLineOffset(lineNum, subCmd.getEndDocOffset())), isEqualReq, isNoEqualReq);
								keywordMAS = info.isHasError() ? this.errorRegFont : keywordMAS ;
								k += info.getIndexIncrement();
							}
							int sDocOffset = subCmd.getStartDocOffset() - 1; //back up one for the forward slash.
							mySetCharacterAttributes(sDocOffset, subCmd.getLength() + 1, keywordMAS, true);
							if ((info != null) && (info.isHasError() == true))
							{
								String errorText = isEqualReq ? SyntaxEditorResUtil.getString("IDS_EQUAL_REQUIRED") : SyntaxEditorResUtil.getString("IDS_NOEQUAL_REQUIRED");
								addErrorToMasterParseinfo(masterParseInfo, errorText, lineNum, sDocOffset, sDocOffset + subCmd.getLength() + 1);
							}
							// Skips the matched name so its letters are not parsed again as
							// parameters.
							k += subCmd.getLength(); //skip ahead in this loop.
						}
					}
				}
				else
				{
					// Words are tried only at column 0 or after a blank or non-word character, so
					// a parameter name inside a longer word is not matched.
					int charBeforePos = k - 1;
					boolean isCharBeforeIndented = ((charBeforePos >= 0) && (charBeforePos < lineText.length())) ? true : false;
					boolean isCharBeforeWordBreakPoint = false;
					char charBefore = isCharBeforeIndented == true ? lineText.charAt(charBeforePos) : 0;
					isCharBeforeWordBreakPoint = TextHelper.isBlankSpaceChar(charBefore) || isNonWordChar(charBefore);
					if ((k == 0) || ((isCharBeforeIndented == true) && (isCharBeforeWordBreakPoint == true)))
					{
						int skipToOffset = -1;
						String remString = lineText.substring(k);
						// Parameter search scope: the previous subcommand if there is one.
						// Otherwise, once a subcommand has been seen, the command's spec
						// subcommand, unless the command is global-anywhere; failing that, the
						// command's global subcommand.
						SyntaxSubCommand subCommand = (previousSCPI != null) && (basicMDI != null) ? previousSCPI.getSyntaxSubCommand() : null;
						if ((subCommand == null) && (basicMDI != null))
						{
							if ((basicMDI.isFirstSubCommandFound() == true) && (isGlobalValidAnywhere(basicMDI.getCommandID()) == false))
							{
								subCommand = basicMDI.getSyntaxCommand().getSpecSubCommand();
							}
							else
							{
								subCommand = basicMDI.getSyntaxCommand().getGlobalSubCommand();
							}
						}
						// After a parameter with a satisfied required '=', the next word is its
						// value and not a parameter; clearNextMustBeParam lifts this after one
						// word.
						boolean nextMustNotBeParam = previousPPI != null ? previousPPI.isNextMustNotBeParameter() : false;
						ParameterParseInfo ppi = (subCommand != null) && (nextMustNotBeParam == false) ? findParameter(subCommand, remString, sd + k) : null;
						boolean nextMustBeEnum = previousPPI != null ? previousPPI.isNextMustBeEnum() : false;
						clearNextMustBeParam(previousPPI);
						if ((nextMustBeEnum == false) && (ppi != null))
						{
							previousPPI = ppi;
							previousInfo.setParameterParseInfo(ppi);
							boolean isEqualReq = previousPPI.isEqualRequired();
							boolean isNoEqualReq = previousPPI.isNoEqualRequired();
							MutableAttributeSet keywordMAS = parameterKey;
							EqualParseInfo info = null;
							if (isEqualReq || isNoEqualReq)
							{
								remString = lineText.substring(convertToLineOffset(lineNum, ppi.getEndDocOffset()));
								info = parseForEqualRequired(remString, isEqualReq, isNoEqualReq);
								keywordMAS = info.isHasError() ? this.errorRegFont : keywordMAS ;
								if (isEqualReq && (info.isHasError() == false))
								{
									previousPPI.setNextMustNotBeParameter(true);
								}
								k += info.getIndexIncrement();
							}
							int sDocOffset = ppi.getStartDocOffset();
							mySetCharacterAttributes(sDocOffset, ppi.getLength(), keywordMAS, true);
							// skipToOffset is applied only after the caret check below, which
							// still needs k at the word start.
							skipToOffset = ppi.getLength() - 1; //skip ahead in this loop. -1 because k will be incremented
							if (k + 1 == convertToLineOffset(lineNum, docOffset))
							{
								docOffset = -1;
							}
							if ((info != null)&& (info.isHasError() == true))
							{
								String errorText = isEqualReq ? SyntaxEditorResUtil.getString("IDS_EQUAL_REQUIRED") : SyntaxEditorResUtil.getString("IDS_NOEQUAL_REQUIRED");
								addErrorToMasterParseinfo(masterParseInfo, errorText, lineNum, sDocOffset, sDocOffset + ppi.getLength());
							}
						}
						if (docOffset != -1)
						{
							WordInfo nextWord =  getNextWord(remString, 0);
							// Caret inside this word: stores text from the word start to the
							// caret, or empty text at the caret when the nearest non-blank before
							// it is '='. The cursor is clamped to the line's last character.
							if ((nextWord != null) && (docOffset >= sd + k) && (docOffset <= sd + k + nextWord.getLength()))
							{
								int prevChPos = getPreviousCharacter(docOffset);
								char prevChar = getCharAt(prevChPos);
								String str2 = prevChar == '=' ? "" : lineText.substring(k, convertToLineOffset(lineNum, docOffset));
								int cursorPos = prevChar == '=' ? docOffset : sd + k;
								int ed2 = convertToDocOffset(lineNum, lineText.length() - 1);
								cursorPos = cursorPos > ed2 ? ed2 : cursorPos;
								
								storeAutoCompleteInfo(str2, cursorPos, basicMDI, previousSCPI, previousPPI, masterParseInfo);
								docOffset = -1;
							}
						}
						
						if (skipToOffset >= 0)
						{
							k += skipToOffset;
						}
						// Enum values are looked up among the previous parameter's own parameters,
						// and only when that parameter allows or requires one.
						if ((previousPPI == null) || (previousPPI.isNextCanBeEnum()) || (previousPPI.isNextMustBeEnum()))
						{
							ParameterParseInfo enumParseInfo = previousPPI != null ? findParameter(previousPPI.getParameter(), remString, sd + k) : null;
							if (enumParseInfo != null)
							{
								int sDocOffset = enumParseInfo.getStartDocOffset();
								mySetCharacterAttributes(sDocOffset, enumParseInfo.getLength(), enumKeyword, true);
								k += enumParseInfo.getLength() - 1; //skip ahead in this loop. -1 because k will be incremented
							}
						}
						// nextMustBeEnum is put back as read before this word; nextCanBeEnum is
						// true when the parameter lists named sub-parameters.
						boolean nextCanBeEnum = isNextCanBeEnum(previousPPI);
						if (previousPPI != null)
						{
							previousPPI.setNextMustBeEnum(nextMustBeEnum);
							previousPPI.setNextCanBeEnum(nextCanBeEnum);
						}
						else
						{
							clearNextMustBeEnum(previousPPI);
						}
						
					}
				}
				// Parens-parameter mode lasts for one scanned character only.
				if ((previousSCPI != null))
				{
					previousSCPI.setParsingParensParam(false) ;
				}
			}
		}
		
	}
	
	/**
	 * Commands for which the global subcommand stays in scope even after a subcommand has
	 * appeared.
	 */
	public boolean isGlobalValidAnywhere(String basicMDICommandID)
	{
		return ((basicMDICommandID != null) && ((basicMDICommandID.equalsIgnoreCase("VARIABLELEVEL")) || (basicMDICommandID.equalsIgnoreCase("VARIABLEALIGNMENT"))));
	}
	/**
	 * Text of a range with all direction marks removed, as parsing sees it.
	 */
	public String getTextWoBidiDisplayFormatting(int offset, int len)
	{
		String retVal = getText(offset, len);
		return removeBidiMarks(retVal);
	}

	private String lastEncodingSetting = null;
	public String getLastEncodingSetting()
	{
		return lastEncodingSetting;
	}


	public void setlastEncodingSetting(String lastEncodingSetting)
	{
		this.lastEncodingSetting = lastEncodingSetting;
	}


	private void clearNextMustBeEnum(ParameterParseInfo ppi)
	{
		if (ppi != null)
		{
			ppi.setNextMustBeEnum(false);
		}
	}
	private void clearNextMustBeParam(ParameterParseInfo ppi)
	{
		if (ppi != null)
		{
			ppi.setNextMustNotBeParameter(false);
		}
	}

	/**
	 * True when the subcommand has a parameter whose first name part starts with ')' and that
	 * matches the text at k; the closer is then parsed as that parameter instead of a bracket.
	 */
	private boolean isParenParam(SubCommandParseInfo scpi,
			String lineText, int k, int sdOffset)
	{
		boolean retVal = false;
		String remStr = lineText.substring(k);
		ParameterParseInfo ppi = scpi != null ? findParameter(scpi.getSyntaxSubCommand(), remStr, sdOffset) : null;
		if ((ppi != null) && (ppi.getParameter() != null) && (ppi.getParameter().getNamePart(0).startsWith(")")))
		{
			retVal = true;
		}
		return retVal;
	}

	private boolean isNextMustBeEnum(ParameterParseInfo enumParseInfo)
	{
		boolean isEqualReq = false;
		 
		isEqualReq = enumParseInfo != null ? enumParseInfo != null ? enumParseInfo.isEqualRequired() : false: false;
		
		return isEqualReq;
	}
	
	/**
	 * True when the parameter has at least one named sub-parameter; a null parse info or parameter
	 * gives false.
	 */
	private boolean isNextCanBeEnum(ParameterParseInfo enumParseInfo)
	{
		boolean retVal = false;
		
		retVal = enumParseInfo != null ? enumParseInfo.getParameter() != null ? enumParseInfo.getParameter().getParameterNames().size() > 0: false: false;
		
		return retVal;
	}
	private boolean isIndentationChar(char c)
	{
		return INDENTATION_CHARS.indexOf(c) != -1;
	}
	
	/**
	 * A leading '+', '.' or '-' is an indentation mark that stripIndentChar and the bidi offsets
	 * skip.
	 */
	private static String INDENTATION_CHARS = "+.-";
	private String stripIndentChar(String str)
	{
		//strip away indent char if present
		if ((str != null) && (str.length() > 0) && (isIndentationChar(str.charAt(0))))
			str = str.substring(1);
		return str;
	}

	/**
	 * hasError marks a missing or forbidden '='; indexIncrement is how far the scanner must
	 * advance to step past the '='.
	 */
	private static class EqualParseInfo
	{
		boolean hasError = false;
		int indexIncrement = 0;

		public boolean isHasError()
		{
			return hasError;
		}

		public void setHasError(boolean hasError)
		{
			this.hasError = hasError;
		}

		public int getIndexIncrement()
		{
			return indexIncrement;
		}

		public void setIndexIncrement(int indexIncrement)
		{
			this.indexIncrement = indexIncrement;
		}
	}
	/**
	 * With '=' required, only blanks may come before the first '='. For example, " = 5" gives
	 * increment 2, while " x=5" or no '=' at all is an error when errors are shown. With '='
	 * forbidden, a directly following '=' is an error and is skipped, but only while errors are
	 * shown.
	 */
	private EqualParseInfo parseForEqualRequired(String remStr, boolean isEqualReq, boolean isNoEqualReq)
	{
		EqualParseInfo info = new EqualParseInfo();
		int k = remStr.indexOf('=');
		String str2 = (remStr != null) && (k >= 0) ? remStr.substring(0, k).trim() : null;
		if (isEqualReq)
		{
			if (mShowErrors && ((str2 == null) || (str2.length() >= 1)))
			{
				info.setHasError(true);
			}
			else if ((str2 != null) && (str2.length() == 0))
			{
				info.setIndexIncrement(k + 1);
			}
		}
		else if (isNoEqualReq)
		{
			if (mShowErrors && ((str2 != null) && (str2.length() == 0)))
			{
				info.setHasError(true);
				info.setIndexIncrement(k + 1);
			}
		}
		return info;
	}
	
	private void storeAutoCompleteInfo(String acPartialText2, int cursorOffset, CommandParseInfo basicMDI, SubCommandParseInfo previousSCPI, ParameterParseInfo previousPPI, MasterParseInfo masterParseInfo)
	{
		storeAutoCompleteInfo(acPartialText2, cursorOffset, basicMDI, previousSCPI, previousPPI, masterParseInfo, false );
	}

	/**
	 * Fills the parse info's auto-complete record. The command ID is set when there is subcommand
	 * or parameter context, for calls without doCursorAllForType, or for all-type calls before the
	 * first subcommand; otherwise it is set only for global-anywhere commands. previousPPI must
	 * hold a parameter.
	 */
	private void storeAutoCompleteInfo(String acPartialText2, int cursorOffset, CommandParseInfo basicMDI, SubCommandParseInfo previousSCPI, ParameterParseInfo previousPPI, MasterParseInfo masterParseInfo, boolean doCursorAllForType )
	{
		AutoCompleteInfo acInfo = masterParseInfo.getAutoCompleteInfo();
		if (previousPPI != null)
		{
			acInfo.setParameterID(previousPPI.getParameter().getID());
		}
		if (previousSCPI != null)
		{
			acInfo.setSubCommandID(previousSCPI.getSyntaxSubCommand().getSubComandName());
		}
		if ((basicMDI != null) && ((previousSCPI != null) || (previousPPI != null) || (doCursorAllForType == false) || ((doCursorAllForType == true) && (basicMDI.isFirstSubCommandFound() == false)) ) )
		{
			acInfo.setCommandID(basicMDI.getCommandID());
		}
		else if ((basicMDI != null) && (isGlobalValidAnywhere(basicMDI.getCommandID()) == true))
		{
			acInfo.setCommandID(basicMDI.getCommandID());
			
		}
		acInfo.setPartialTextInfo(acPartialText2, cursorOffset);
		acInfo.setDoCursorAllForType(doCursorAllForType);
		if (basicMDI != null)
		{
			acInfo.setFirstSubCommandFound(basicMDI.isFirstSubCommandFound());
		}
	}
	
	private int getEndingQuote(String lineText, int startPos, boolean isSingleQuote)
	{
		int k;
		int quoteChar = isSingleQuote ? '\'' : '\"';
		//find ending quote character; a doubled quote is an escaped quote
		int c = lineText.indexOf(quoteChar, startPos + 1);
		// A quote followed directly by the same quote is an escaped pair, and the search resumes
		// after the pair.
		while ((c != -1) && (c + 1 < lineText.length()) && (lineText.charAt(c + 1) == quoteChar))
		{
			c = lineText.indexOf(quoteChar, c + 2);
		}
		k = c;
		return k;
	}

	/**
	 * Errors are stored as line-relative columns; both offsets are converted against lineNum's
	 * start.
	 */
	private void addErrorToMasterParseinfo(MasterParseInfo masterParseInfo, String errorStr, int lineNum, int sd, int endPos)
	{
		sd =  convertToLineOffset(lineNum, sd);
		int ed = convertToLineOffset(lineNum, endPos);
		masterParseInfo.addError(lineNum, sd, ed, errorStr);
	}
	
	CommandParseInfo findCommandForSyntaxBlock(SyntaxBlock sb)
	{
		int lineNum = sb.getStartLine();
		return findCommandForLineText(lineNum, getLineText(lineNum), sb.getStartDocOffset());
	}

	CommandParseInfo findCommandForLineText(int lineNum, String lineText, int docOffset)
	{
		return findCommandForLineText(mSyntaxCommandMaster.getSyntaxCommands(), lineNum, lineText, docOffset);
	}
	
	/**
	 * Returns the first command, in list order, whose name parts all match the leading tokens,
	 * with offsets located in the text. A line starting with '*' (no leading blanks) maps to the
	 * command registered as "*". The indentation character is stripped before matching.
	 */
	CommandParseInfo findCommandForLineText(ArrayList<SyntaxCommand> commands, int lineNum, String lineText, int docOffset)
	{
		SyntaxCommand candidate = null;
		ArrayList<String> bestFoundParts = null;
		CommandParseInfo mdi = null;
		if (lineText.startsWith("*") == false)
		{
			lineText = stripIndentChar(lineText);
			
			String[] splits = splitText(lineText);
			
			for (SyntaxCommand sc : commands)
			{
				ArrayList<String> masterCmdParts = findStartingCommandParts(splits, sc.getCommandNameParts()); 
				if (masterCmdParts != null)
				{
					candidate = sc;
					bestFoundParts = masterCmdParts;
					break;
				}
			}
		}
		else
		{
			//do special book marker parsing
			candidate = mSyntaxCommandMaster.findCommand("*");
			if (candidate != null)
			{
				bestFoundParts = new ArrayList<String>();
				bestFoundParts.add("*");
			}
		}			
		if (candidate != null)
		{
			mdi = new CommandParseInfo(candidate, bestFoundParts, lineNum);
			calculateOffset(mdi, lineText, docOffset);
		}
		return mdi;
	}
	
	/**
	 * Picks help text by narrowing commands with the first name variant, token by token, using
	 * prefix matches. One candidate ends the search; none stops it. With several, the last one in
	 * list order whose part equals the token exactly wins, then one whose name ends at this token,
	 * then the first; the candidates become the pool for the next token. Example: "SORT" against
	 * SORT, SORT CASES and SORTED keeps all three and takes the last exact match.
	 */
	String findHelpCommandForLineText(ArrayList<SyntaxCommand> commands, int lineNum, String lineText, int docOffset)
	{
		String helpText = null;
		SyntaxCommand candidate = null;
		if (lineText.startsWith("*") == false)
		{
			lineText = stripIndentChar(lineText);
			
			String[] splits = splitText(lineText);
			if ((splits != null) && (splits.length > 0))
			{
				ArrayList<SyntaxCommand> narrowedScopeCommands = new ArrayList<SyntaxCommand>();
				ArrayList<SyntaxCommand> widerScopeCommands = commands;
				for (int k = 0; k < splits.length; k++)
				{
					String cmdNamePart = splits[k].toUpperCase();
					for (SyntaxCommand sc : widerScopeCommands)
					{
						String[] cmdNameParts = sc.getCommandNameParts().get(0);
						String cmdPart = cmdNameParts != null && k < cmdNameParts.length ? cmdNameParts[k].toUpperCase() : null;
						if (cmdPart != null)
						{
							if (cmdPart.startsWith(cmdNamePart) == true)
							{
								narrowedScopeCommands.add(sc);
							}
						}
					}
					if (narrowedScopeCommands.size() == 1)
					{
						//first pick is the correct one.
						candidate = narrowedScopeCommands.get(0);
						helpText = candidate.getDisplayText();
						k = splits.length;
						break;
					}
					else if (narrowedScopeCommands.size() <= 1)
					{
						break;
					}
					else
					{
						//prefer an exact match of this name part, then the shortest command
						String foundHelpText = null;
						for (SyntaxCommand sc : narrowedScopeCommands)
						{
							String[] cmdNameParts = sc.getCommandNameParts().get(0);
							String cmdPart = cmdNameParts != null && k < cmdNameParts.length ? cmdNameParts[k].toUpperCase() : null;
						
							if (cmdPart.equalsIgnoreCase(cmdNamePart))
							{
								foundHelpText = sc.getDisplayText();
							}
						}
						if (foundHelpText == null)
						{
							for (SyntaxCommand sc : narrowedScopeCommands)
							{
								String[] cmdNameParts = sc.getCommandNameParts().get(0);
								if (cmdNameParts.length <= k + 1)
								{
									foundHelpText = sc.getDisplayText();
									break;
								}
							}
						}
						if (foundHelpText == null)
						{
							foundHelpText = narrowedScopeCommands.get(0).getDisplayText();
						}
						if (foundHelpText != null)
						{
							helpText = foundHelpText;
						}
						widerScopeCommands = narrowedScopeCommands;
						//wide scope for commands is now narrowedScopeCommands by one level, so re-init command collection;
						narrowedScopeCommands = new ArrayList<SyntaxCommand>();
					}
				}
			}
		}
		else
		{
			//do special book marker parsing
			candidate = mSyntaxCommandMaster.findCommand("*");
			if (candidate != null)
			{
				helpText = candidate.getDisplayText();
			}
		}			
		return helpText;
	}
	
	/**
	 * Splits on SPLIT_STRING, drops empty tokens and strips one trailing comma from each. Example:
	 * "LIST a, b" gives ["LIST", "a", "b"].
	 */
	private String[] splitText(String lineText)
	{
		ArrayList<String> tokens = new ArrayList<String>();
		for (String s : lineText.split(SPLIT_STRING))
		{
			if (s.length() > 0)
			{
				if (s.charAt(s.length() - 1) == ',')
				{
					s = s.substring(0, s.length() - 1);
				}
				tokens.add(s);
			}
		}
		String[] arrTokens = (String[]) tokens.toArray(new String[tokens.size()]);
		return arrTokens;
	}
	
	/**
	 * First subcommand in definition order any of whose names matches the leading tokens.
	 */
	SubCommandParseInfo findSubCommand(SyntaxCommand commandContainer, String remLineText, int docOffset)
	{
		SubCommandParseInfo sci = null;
		SyntaxSubCommand candidate = null;
		
		String[] splits = splitText(remLineText);
		for (SyntaxSubCommand ssc : commandContainer.getSubCommands())
		{
			ArrayList<String> subCmdParts = findStartingCommandParts(splits, ssc.getAllNames());
			if (subCmdParts != null)
			{
				candidate = ssc;
				break;
			}
		}
		if (candidate != null)
		{
			sci = new SubCommandParseInfo(candidate);
			calculateOffset(sci, remLineText, docOffset);
		}
		return sci;
	}

	ParameterParseInfo findParameter(ParamContainer commandContainer, String remLineText, int docOffset)
	{
		ParameterParseInfo ppi = null;
		SyntaxParameter candidate = null;
		
		String[] splits = splitText(remLineText);
		for (SyntaxParameter sp : commandContainer.getParameters())
		{
			ArrayList<String> paramParts = findStartingCommandParts(splits, sp.getNameParts());  
			if (paramParts != null)
			{
				candidate = sp;
				break;
			}
		}
		if (candidate != null)
		{
			ppi =new ParameterParseInfo(candidate); 
			calculateOffset(ppi, remLineText, docOffset);
		}
		return ppi;
	}
	
	/**
	 * Locates the match case-insensitively: the start is the first occurrence of the first part
	 * and the end is the first occurrence of the last part plus its length, both searched from 0.
	 * Example: "  END IF." with parts END and IF gives start 2 and end 8, so the info is set at
	 * docOffset+2 with length 6.
	 */
	void calculateOffset(SyntaxCommandParseBase info, String lineText, int docOffset)
	{
		String firstCommand = lineText.toUpperCase();
		String[] cmdParts = info.getMasterCmdParts();
		String lastPart = cmdParts[cmdParts.length - 1].toUpperCase();
		int startSubStringPos = firstCommand.indexOf(cmdParts[0].toUpperCase());
		int endSubStringPos = firstCommand.indexOf(lastPart, 0) + lastPart.length();
		info.setInfo(docOffset + startSubStringPos, endSubStringPos - startSubStringPos);
	}
	
	ArrayList<String> findStartingCommandParts(String[] splits, String[] favorite) 
	{
		ArrayList<String[]> favorites = new ArrayList<String[]>();
		favorites.add(favorite);
		return findStartingCommandParts(splits, favorites);
	}
	/**
	 * Tries each name variant in order and returns the first full match; an empty result counts as
	 * no match.
	 */
	ArrayList<String> findStartingCommandParts(String[] splits, ArrayList<String[]> favorites) 
	{
		ArrayList<String> bestFoundParts = null;
		ArrayList<String> masterCmdParts = null;
		for (String[] favorite : favorites)
		{
			masterCmdParts = isCommand(splits, favorite);
			if ((masterCmdParts != null) && (masterCmdParts.size() > 0))
			{
				bestFoundParts = masterCmdParts;
				break;
			}
		}
		return bestFoundParts;
	}
	
	boolean endsWithCommandParts(String lineText, ArrayList<String[]> favorites)
	{
		return findEndCommandParts(lineText, favorites) != null;
	}
	/**
	 * Matches name parts from the last backwards, each of which must end the remaining upper-cased
	 * text (trailing dots removed) and be preceded by a blank or nothing. Example: "FOO END IF."
	 * finds IF at 8, then END at 4, and succeeds; "XEND IF" fails because 'X' touches END. The
	 * offsets refer to the trimmed text, and each WordInfo end is start plus length.
	 */
	ArrayList<WordInfo> findEndCommandParts(String lineText, ArrayList<String[]> favorites) 
	{
		ArrayList<WordInfo> wordInfos = new ArrayList<WordInfo>();
		if ((favorites == null) || (favorites.size() == 0))
			return null;
		lineText = trimTrailingDots(lineText.trim());
		for (int k = 0; k < favorites.size(); k++)
		{
			String[] cmdNameParts = favorites.get(k);
			int j;
			for (j = cmdNameParts.length - 1; j >= 0; j--)
			{
				String commandPart = cmdNameParts[j];
				lineText = lineText.toUpperCase();
				if (textEndsWith(lineText, commandPart.toUpperCase()) == true)
				{
					//search for word
					int startPos = textLastIndexOf(lineText, commandPart.toUpperCase());
					lineText = lineText.substring(0, startPos);
					wordInfos.add(0, new WordInfo(lineText, startPos, startPos + commandPart.length()));
					// the command part must start at a word boundary
					if ((lineText.length() > 0) && (TextHelper.isBlankSpaceChar(lineText.charAt(lineText.length() - 1)) == false))
					{
						break;
					}
				}
				else
				{
					break;
				}
			}
			if (j < 0)
			{
				break;
			}
			else
			{
				wordInfos = new ArrayList<WordInfo>();
			}
		}
		return wordInfos.size() > 0 ? wordInfos : null;
	}
	
	/**
	 * Removes any number of trailing dots, such as in "END IF . . ".
	 */
	private String trimTrailingDots(String lineText)
	{
		// strip off trailing dot chars, "example: END IF " and "example: END IF .   .  "
		while (lineText.endsWith("."))
		{
			lineText = TextHelper.trimTrailingDot(lineText);
		}
		return lineText;
	}


	
	private boolean textEndsWith(String lineText, String cmdPart)
	{
		return lineText.trim().toUpperCase().endsWith(cmdPart.toUpperCase());
	}
	
	/**
	 * Finds the last occurrence in the trimmed text and adds the count of leading blanks, giving a
	 * position in the untrimmed text.
	 */
	private int textLastIndexOf(String lineText, String cmdPart)
	{
		int startPos = 0;
		for (int k = 0; k < lineText.length(); k++)
		{
			char c = lineText.charAt(k);
			if (TextHelper.isBlankSpaceChar(c))
			{
				startPos++;
			}
			else
			{
				break;
			}
		}
		startPos = lineText.trim().lastIndexOf(cmdPart) + startPos;
		return startPos;
	}

	/**
	 * Matches name parts against the leading tokens in order, case-insensitively, ignoring a
	 * leading '/' and, on the final token, trailing dots. Tokens after a full match are ignored.
	 * The returned list holds the original tokens, so ["END", "IF."] matches END IF. Fewer
	 * matching tokens than name parts gives null.
	 */
	private ArrayList<String> isCommand(String[] splits, String[] cmdNames)
	{
		ArrayList<String> masterCmdParts = null;
		String newCmd = null;
		int commandCount = 0;
		masterCmdParts = new ArrayList<String>();
		for (int k = 0; k < splits.length; k++)
		{
			String masterCmd = splits[k];
			newCmd = masterCmd;
			// ignore command char for main commands. ie. COMMAND /SUBCOMMAND
			if (masterCmd.trim().startsWith("/"))
			{
				masterCmd = masterCmd.substring(1);
			}
			if (k + 1 == splits.length)
			{
				if (masterCmd.trim().endsWith("."))
				{
					masterCmd = trimTrailingDots(masterCmd);
				}
			}
			if ((commandCount < cmdNames.length) && (cmdNames[commandCount].equalsIgnoreCase(masterCmd)))
			{
				masterCmdParts.add(newCmd);
				commandCount++;
				continue;
			}
			
			break;
		}
		if (commandCount != cmdNames.length)
		{
			masterCmdParts = null;
		}
		return masterCmdParts;
	}
	/**
	 * Returns the first word at or after startPos with an inclusive end. Example: "/ STAT=1" gives
	 * the word at 2 to 5.
	 */
	private WordInfo getNextWord(String lineText, int startPos)
	{
		WordInfo wordInfo = null;
		int docOffset = getNextWordCharacter(lineText, startPos);
		if (docOffset != -1)
		{
			int cursorOffset2 = findWordEnd(lineText, docOffset);
			if (cursorOffset2 > docOffset)
			{
				//found a word that is longer than 1 character.
				cursorOffset2--; //move back 1 character to on top of last letter of word
			}
			if ((docOffset >= 0) && (cursorOffset2 >= 0))
			{
				wordInfo  = new WordInfo(lineText, docOffset, cursorOffset2);
			}
		}
		return wordInfo;
	}
	
	WordInfo getPreviousWord(int docOffset)
	{
		int lineNum = getLineNumberFromCharacterPos(docOffset);
		int lineOffset = convertToLineOffset(lineNum, docOffset);
		String lineText = getLineText(lineNum);
		return getPreviousWord(lineText, lineOffset);
	}
	
	/**
	 * findWordStart walks back from startPos, so the word returned is the one containing or ending
	 * at startPos.
	 */
	WordInfo getPreviousWord(String lineText, int startPos)
	{
		WordInfo wordInfo = null;
		int docOffset = findWordStart(lineText, startPos);
		if (docOffset != -1)
		{
			int cursorOffset2 = findWordEnd(lineText, docOffset);
			if (cursorOffset2 > docOffset)
			{
				//found a word that is longer than 1 character.
				cursorOffset2--; //move back 1 character to on top of last letter of word
			}
			if ((docOffset >= 0) && (cursorOffset2 >= 0))
			{
				wordInfo  = new WordInfo(lineText, docOffset, cursorOffset2);
			}
		}
		return wordInfo;
	}

	private int findWordStart(String lineText, int startPos)
	{
		int cursorOffset;
		for (cursorOffset = startPos; cursorOffset >= 0; cursorOffset--)
		{
			char c = lineText.charAt(cursorOffset);
			if (TextHelper.isBlankSpaceChar(c) == true)
			{
				break;
			}
			if (isNonWordChar(c))
			{
				break;
			}
		}
		cursorOffset++;
		return cursorOffset;
	}

	private int findWordEnd(String lineText, int startPos)
	{
		int cursorOffst2;
		for (cursorOffst2 = startPos; cursorOffst2 < lineText.length(); cursorOffst2++)
		{
			char c = lineText.charAt(cursorOffst2);
			if (TextHelper.isBlankSpaceChar(c) == true)
			{
				break;
			}
			if (isNonWordChar(c))
			{
				break;
			}
			// A dot stays inside a word only when a letter or digit follows: "a.b" is one word,
			// while "a." ends before the dot.
			if ((c == '.') && (isKeywordDot (c, lineText, cursorOffst2) == false))
			{
				break;
			}
			
		}
		return cursorOffst2;
	}
	private boolean isKeywordDot(char dotChar, String lineText, int dotPos)
	{
		boolean retVal = true;
		if ((dotChar == '.') && (retVal == true))
		{
			if (dotPos + 1 < lineText.length())
			{
				retVal = Character.isLetterOrDigit(lineText.charAt(dotPos + 1)); 
			}
			else
			{
				retVal = false;
			}
		}
		return retVal;
	}
	
	
	/**
	 * Index of the first word character at or after startPos, or -1 when there is none.
	 */
	private int getNextWordCharacter(String lineText, int startPos)
	{
		int cursorOffst;
		for (cursorOffst = startPos; cursorOffst < lineText.length(); cursorOffst++)
		{
			char c = lineText.charAt(cursorOffst);
			if (isNonWordChar(c) == false)
			{
				if (TextHelper.isBlankSpaceChar(c) == false)
				{
					break;
				}
			}
		}
		return cursorOffst < lineText.length() ? cursorOffst : -1;
	}
	
	private boolean isValidWordChar(char c)
	{
		return Character.isLetterOrDigit(c) || (c=='.') || (c=='_') || (c=='@') || (c=='$');
	}
	
	
	private boolean isNonWordChar(char c)
	{
		return isValidWordChar(c) == false;
	}
	
	/**
	 * Returns null instead of throwing on a bad range, after printing the stack trace; line and
	 * character helpers rely on this.
	 */
	public String getText(int offset, int length)
	{
		String retVal = null;
		try
		{
			retVal = super.getText(offset, length);
		}
		catch (BadLocationException e)
		{
			e.printStackTrace();
		}
		return retVal;
	}

	
	/**
	 * Offsets locate a word within a line; getText reads the same offsets from whatever string it
	 * is given.
	 */
	private static class WordInfo
	{
		private int mStartOffset;
		private int mEndOffset;
		private String mSubString;
		/**
		 * Start and end offsets (inclusive) locate the word within subString.
		 */
		public WordInfo(String subString, int startOffset, int endOffset)
		{
			mSubString = subString;
			mStartOffset = startOffset;
			mEndOffset = endOffset;
		}
		public String getWord()
		{
			return mSubString.substring(mStartOffset, mEndOffset + 1);
		}
		public int getStartOffset()
		{
			return mStartOffset;
		}
		public int getEndOffset()
		{
			return mEndOffset;
		}
		public int getLength()
		{
			return mEndOffset - mStartOffset + 1;
		}
		public String getText(String remString)
		{
			String retVal = remString.substring(mStartOffset, mEndOffset + 1);
			return retVal;
		}
	}
	
	/**
	 * One opening bracket, kept with its line and column so it can be reported later if it is
	 * never closed.
	 */
	static class StackInfo
	{
		int lineOffset = -1;
		int lineNum = -1;
		char aChar;

		public StackInfo(char aChar, int lineNum, int lineOffset)
		{
			this.lineOffset = lineOffset;
			this.lineNum = lineNum;
			this.aChar = aChar;
		}
		public int getLineOffset()
		{
			return lineOffset;
		}
		public void setLineOffset(int lineOffset)
		{
			this.lineOffset = lineOffset;
		}
		public int getLineNum()
		{
			return lineNum;
		}
		public void setLineNum(int lineNum)
		{
			this.lineNum = lineNum;
		}
		public char getChar()
		{
			return aChar;
		}
		public void setChar(char aChar)
		{
			this.aChar = aChar;
		}
	}
	
	/**
	 * Pairs ( with ), [ with ] and { with }; any other opener matches nothing.
	 */
	private boolean matches(char b1, char b2)
	{
		boolean retVal = false;
		switch (b1)
		{
			case '(':
			{
				retVal = b2 == ')';
				break;
			}
			case '[':
			{
				retVal = b2 == ']';
				break;
			}
			case '{':
			{
				retVal = b2 == '}';
				break;
			}
		}
		return retVal;
	}

	/**
	 * Takes an end offset, not a length. normal is always applied and errorRegFont only while
	 * errors are shown; any other style needs errors shown (for the other two error styles) or
	 * highlighting on.
	 */
	void replaceCharacterAttributes(int sd, int ed, AttributeSet s)
	{
		if (((s == errorWithinCommand) && (mShowErrors == true)) || 
				((s == errorRegFont) && (mShowErrors == true)) ||
				((s == errorWithinBoldFont) && (mShowErrors == true)) ||
				((s != errorRegFont) && (mDoHighlight == true)) ||
				((s == normal)))
		{
			setCharacterAttributes(sd, ed - sd, s, true);
		}
	}

	/**
	 * Skips newlines, spaces and tabs; returns -1 when only those remain.
	 */
	int getNextCharacterInDoc(int docOffset)
	{
		int cursorOffst;
		for (cursorOffst = docOffset; cursorOffst < getLength(); cursorOffst++)
		{
			char c = getCharAt(cursorOffst);
			if ((c == '\n'))
			{
			}
			else if (c == ' ')
			{
			}
			else if (c == '\t')
			{
			}
			else
			{
				break;
			}
		}
		return cursorOffst < getLength() ? cursorOffst : -1;
	}
	
	/**
	 * Returns 0 for negative offsets or failed reads.
	 */
	public char getCharAt(int offset)
	{
		
		String retVal = offset >= 0 ? getText(offset, 1) : null;
		char rc = (retVal != null) && (retVal.length() > 0) ? retVal.charAt(0) : 0; 
		return rc;
	}
	
	/**
	 * Nearest non-blank character before docPosition; the result is clamped to 0, so 0 is returned
	 * both when that character is at 0 and when none is found.
	 */
	int getPreviousCharacter(int docPosition)
	{
		int cursorOffst;
		for (cursorOffst = docPosition - 1; cursorOffst >= 0; cursorOffst--)
		{
			char c = getCharAt(cursorOffst);
			if (TextHelper.isBlankSpaceChar(c) == false)
			{
				break;
			}
		}
		if (cursorOffst <= 0)
		{
			cursorOffst = 0;
		}
		return cursorOffst;
	}
	/**
	 * With doMerge, begindata blocks are split first and then arbitrary start and end commands are
	 * merged into single blocks.
	 */
	ArrayList<SyntaxBlock> calculateAllCommandBlocks(boolean doMerge)
	{
		ArrayList<SyntaxBlock> allBlocks = calculateAllCommandBlocks(); 

		if (doMerge)
		{
			allBlocks = splitEndCommandReqNoPeriodBlocks(allBlocks);
			allBlocks = mergeSyntaxBlocks(allBlocks).getSyntaxBlocks();
		}
		return allBlocks;
	}
	
	/**
	 * A block starts at a non-blank line and ends at the first line whose trimmed text ends with
	 * '.', just before a blank line, or at the last line. Example: lines "A", "B.", "", "C" give
	 * blocks 0–1 and 3–3. Blank lines between blocks belong to no block.
	 */
	ArrayList<SyntaxBlock> calculateAllCommandBlocks()
	{
		boolean foundBlock = false;
		int startLine = 0;
		int endLine = 0;
		ArrayList<SyntaxBlock> commandBlocks = new ArrayList<SyntaxBlock>();
		for (int lineNum = 0; lineNum < getNumLines(); lineNum++)
		{
			String lineText = getLineText(lineNum);
			lineText = lineText != null ? lineText.trim() : null;
			if (lineText != null)
			{
				if ((lineText.length() != 0) || (foundBlock == true))
				{
					if (lineText != null)
					{
						boolean doCreateCommands = false;
						if ((lineText.length() > 0) && (foundBlock == false))
						{
							startLine = lineNum;
							foundBlock = true;
						}
						if (lineText.length() == 0)
						{
							endLine = lineNum - 1;
							doCreateCommands = true;
						}
						if (doCreateCommands == false)
						{
							if (lineText.endsWith("."))
							{
								endLine = lineNum;
								doCreateCommands = true;
							}
						}
						if (doCreateCommands == false)
						{
							if (lineNum + 1 == getNumLines())
							{
								doCreateCommands = true;
								endLine = lineNum;
							} 
						}
						if (doCreateCommands == true)
						{
							if (endLine >= startLine) //block less than 0 cannot exist.
							{
								SyntaxBlock block = createSyntaxBlock(startLine, endLine);
								commandBlocks.add(block);
							}
							foundBlock = false;
							startLine = -1;
						}
					}
				}
			}
		}
		return commandBlocks;

	}
	ArrayList<SyntaxBlock> calculateCommandBlocks(int lineNum, int lineNum2)
	{
		return  calculateCommandBlocks(lineNum, lineNum2, false);
	}
	
	ArrayList<SyntaxBlock> calculateCommandBlocks(int lineNum, int lineNum2, boolean extend)
	{
		return calculateCommandBlocks(lineNum, lineNum2, extend, true);
	}	

	/**
	 * Returns the blocks overlapping lineNum..lineNum2 in document order. With extend, the block
	 * before the first match and the one after the last are appended. When nothing overlaps, the
	 * search walks back line by line to the nearest earlier block, recomputing all blocks at each
	 * step, and no following block is added.
	 */
	ArrayList<SyntaxBlock> calculateCommandBlocks(int lineNum, int lineNum2, boolean extend, boolean doMerge)
	{
		ArrayList<SyntaxBlock> commandBlocks = calculateAllCommandBlocks(doMerge);
		
		ArrayList<SyntaxBlock> foundBlocks = new ArrayList<SyntaxBlock>();
		int lastFoundFirstIndex = -1;
		int lastFoundLastIndex = -1;
		for (int k =0; k < commandBlocks.size(); k++)
		{
			SyntaxBlock block = commandBlocks.get(k);
			if ((lineNum >= block.getStartLine() && lineNum <= block.getEndLine()) ||
					(lineNum2 >= block.getStartLine() && lineNum2 <= block.getEndLine()) ||
					((block.getStartLine() >= lineNum) && (block.getStartLine() <= lineNum2)) || 
					((block.getEndLine() >= lineNum) && (block.getEndLine() <= lineNum2)))  
			{
				if (foundBlocks.size() == 0)
				{
					lastFoundFirstIndex = k;
				}
				foundBlocks.add(block);
				lastFoundLastIndex = k;
			}
		}
		if (extend == true)
		{
			if (lastFoundFirstIndex >= 1)
			{
				foundBlocks.add(commandBlocks.get(lastFoundFirstIndex - 1));
			}
			else if (lastFoundFirstIndex < 0) //foundblocks.size() == 0
			{
				//walk backwards from lineNum to 0 to find a block.
				for (int k = lineNum - 1; k >= 0; k--)
				{
					ArrayList<SyntaxBlock> blocks = calculateCommandBlocks(k, k);
					if ((blocks != null) && (blocks.size() > 0))
					{
						foundBlocks.add(blocks.get(0));
						break;
					}
				}
			}
			if ((lastFoundLastIndex >= 0) && (lastFoundLastIndex + 1 < commandBlocks.size()))
			{
				foundBlocks.add(commandBlocks.get(lastFoundLastIndex + 1));
			}
		}
		return foundBlocks;
	}
	int getLineNumberFromCharacterPos(int docOffset)
	{
		return getDefaultRootElement().getElementIndex(docOffset);
	}
	
	
	static boolean doBlocksContainLineNumber(ArrayList<SyntaxBlock> syntaxBlocks, int lineNumber)
	{
		boolean retVal = false;
		for (SyntaxBlock block : syntaxBlocks)
		{
			if (block.containsLineNumber(lineNumber))
			{
				retVal = true;
				break;
			}
		}
		return retVal;
	}
	
	/**
	 * The end offset stops before the last line's newline.
	 */
	SyntaxBlock createSyntaxBlock(int lineNum, int lineNum2)
	{
		int sd =(getStartDocOffset(lineNum));
		int ed = (getEndDocOffset(lineNum2));
		SyntaxBlock block = new SyntaxBlock(sd, ed, lineNum, lineNum2);
		return block;
	}
	int getNumLines()  
	{
		return getDefaultRootElement().getElementCount();
	}
	String getLineText(int lineNum)  
	{
		int sd = (getStartDocOffset(lineNum));
		int ed = getEndDocOffset(lineNum);
		return getText(sd, ed - sd);
	}
	
	String getLineTextWithTrimming(int lineNum)
	{
		String lineText = getLineText(lineNum);
		if (lineText.trim().startsWith("/")) //remove subcommand indicators
		{
			lineText = lineText.substring(1);
		}
		// remove trailing dots.
		if (lineText.trim().endsWith("."))
		{
			lineText = trimTrailingDots(lineText);
		}
		return lineText;
	}
	
	int getStartDocOffset(int lineNum)
	{
		// Line start offset from the root element; lineNum must be a valid element index.
		return getDefaultRootElement().getElement(lineNum).getStartOffset();
	}
	int getEndDocOffset(int lineNum)
	{
		// One less than the element end, which excludes the line's trailing newline.
		return getDefaultRootElement().getElement(lineNum).getEndOffset() - 1;
	}
	
	void setShowHighlighting(boolean v)
	{
		mDoHighlight = v;
	}
	/**
	 * For a multi-line block whose command is "begindata" and requires an end command, each later
	 * line adds a block from the start line to that line and, when lines remain, a block from the
	 * next line to the end. Example: 2–4 gives 2–3, 4–4 and 2–4. Other blocks pass through
	 * unchanged.
	 */
	ArrayList<SyntaxBlock> splitEndCommandReqNoPeriodBlocks(ArrayList<SyntaxBlock> blocks)
	{
		ArrayList<SyntaxBlock> results = new ArrayList<SyntaxBlock>();
		for (int k = 0; k < blocks.size(); k++)
		{
			SyntaxBlock block = blocks.get(k);
			int lineNum = block.getStartLine();
			String lineText = getLineText(lineNum).trim();
			CommandParseInfo mdi = findCommandForSyntaxBlock(block);
			boolean isEndCommandRequired = mdi != null ? mdi.getSyntaxCommand().isEndCommandRequired() : false; 
			if ((isEndCommandRequired == true) && (mdi.getCommandID().equalsIgnoreCase("begindata")) && (block.getNumLines() > 1))
			{
				for (lineNum = block.getStartLine() + 1; lineNum <= block.getEndLine(); lineNum++)
				{
					lineText = getLineText(lineNum).trim();
					if (mdi != null)
					{
						results.add(createSyntaxBlock(block.getStartLine(), lineNum));
						if (lineNum + 1 <= block.getEndLine())
						{
							results.add(createSyntaxBlock(lineNum + 1, block.getEndLine()));
						}
					}
					if (lineNum > block.getEndLine())
					{
						results.add(block);
					}
				}
			}
			else
			{
				results.add(block);
			}
		}
		return results;
	}
	
	/**
	 * Only blocks whose first line can be an arbitrary command are considered. An arbitrary
	 * command requiring an end command, whose own last line lacks it, merges with the first later
	 * block whose last line ends with the closing words. An arbitrary block-end command merges
	 * with the first later block whose last line starts a matching end command. Either way the
	 * index jumps past the consumed blocks, and merged blocks are also listed separately.
	 */
	SyntaxBlockMergeInfo mergeSyntaxBlocks(ArrayList<SyntaxBlock> blocks)
	{
		ArrayList<SyntaxBlock> blocks2 = new ArrayList<SyntaxBlock>();
		ArrayList<SyntaxBlock> mergeBlocks = new ArrayList<SyntaxBlock>();
		//	pass through to merge beginning and ending lines of blocks.
		for (int k = 0; k < blocks.size(); k++)
		{
			SyntaxBlock block = blocks.get(k);
			int lineNum = block.getStartLine();
			String lineText = getLineText(lineNum).trim();
			if (mSyntaxCommandMaster.canBeArbitraryCommand(lineText) == false)
			{
				//this command cannot be an arbitrary command;  add current command to blocks2.
				blocks2.add(block);
			}
			else
			{
				CommandParseInfo mdi = findCommandForSyntaxBlock(block);
				boolean isBlockEndRequiredCommand = mdi != null ? mdi.getSyntaxCommand().isBlockEndRequiredCommand() : false;
				boolean isCommandEndRequired = mdi != null ? mdi.getSyntaxCommand().isEndCommandRequired() : false;
	            boolean isArbitraryCommand = mdi != null ? mdi.getSyntaxCommand().isArbitrary() : false;
				if ((isBlockEndRequiredCommand == true) || (isCommandEndRequired == true))
				{
					if (isArbitraryCommand == true)
					{
						if (isCommandEndRequired == true)
						{
							lineText = getLineText(block.getEndLine()).trim();
							if ((mdi == null) || (endsWithCommandParts(lineText, mdi.getClosingCommandNameParts()) == false))
							{
								MergeInfo mergeInfo = findMatchingEndCommand(blocks, k, block, mdi); 
								if (mergeInfo != null)
								{
									//add merged block to blocks2;
									blocks2.add(mergeInfo.getSyntaxBlock());
									mergeBlocks.add(mergeInfo.getSyntaxBlock());
									k = mergeInfo.getIndex();
								}
								else
								{
									blocks2.add(block);
								}
							}
							else
							{
								//previous if keeps multi line commands like comments from being tested for closing lines.
								blocks2.add(block);
							}
						}
						else
						{
							MergeInfo mergeInfo = findMatchingEndBlockCommand(blocks, k, block, mdi); 
							if (mergeInfo != null)
							{
								//add merged block to blocks2;
								blocks2.add(mergeInfo.getSyntaxBlock());
								mergeBlocks.add(mergeInfo.getSyntaxBlock());
								k = mergeInfo.getIndex() + 1;
							}
						
						}
					}
					else
					{
						//add current command to blocks2.  a ending command found later will be ignored.
						blocks2.add(block);
					}
				}
				else
				{
					blocks2.add(block);
				}
			}
		}
		return new SyntaxBlockMergeInfo(blocks2, mergeBlocks);
	}
	
	/**
	 * Spans both blocks by taking the smallest start and largest end of offsets and lines.
	 */
	SyntaxBlock mergeSyntaxBlocks(SyntaxBlock block1, SyntaxBlock block2)
	{
		int startDocOffset1 = Math.min(block1.getStartDocOffset(), block2.getStartDocOffset());
		int endDocOffset1 = Math.max(block1.getEndDocOffset(), block2.getEndDocOffset());
		int startLineNumber1 = Math.min(block1.getStartLine(), block2.getStartLine());
		int endLineNumber1 = Math.max(block1.getEndLine(), block2.getEndLine());
		return new SyntaxBlock(startDocOffset1, endDocOffset1, startLineNumber1, endLineNumber1);
	}

	/**
	 * Looks for the closing command words at the end of a later block's last line and returns the
	 * merged block with that block's index.
	 */
	private MergeInfo findMatchingEndCommand(
			ArrayList<SyntaxBlock> blocks, int k, SyntaxBlock block, CommandParseInfo mdi)
	{
		MergeInfo info = null;
		for (int k2 = k + 1; k2 < blocks.size(); k2++)
		{
			SyntaxBlock block2 = (SyntaxBlock) blocks.get(k2);
			String lineText2 = getLineText(block2.getEndLine());
			if ((mdi != null) && (endsWithCommandParts(lineText2, mdi.getClosingCommandNameParts()) == true))
			{
				SyntaxBlock newBlock = mergeSyntaxBlocks(block, block2);
				if (newBlock != null)
				{
					info = new MergeInfo(newBlock, k2);
					break;
				}
			}
		}
		return info;
	}
	/**
	 * Looks for a command at the start of a later block's last line that
	 * blockEndMatchesStartCommand pairs with the start command.
	 */
	private MergeInfo findMatchingEndBlockCommand(
			ArrayList<SyntaxBlock> blocks, int k, SyntaxBlock block, CommandParseInfo mdi)
	{
		MergeInfo info = null;
		String dirtyPrint = blocks.get(k).getStartLine() + " : ";
		dirtyPrint = dirtyPrint + "****findMatchingEndBlock ";
		for (int k2 = k + 1; k2 < blocks.size(); k2++)
		{
			SyntaxBlock block2 = (SyntaxBlock) blocks.get(k2);
			int endLineNum = block2.getEndLine();
			String lineText2 = getLineText(endLineNum);
			dirtyPrint = dirtyPrint + " " + endLineNum + " ";
			CommandParseInfo mdi2 = findCommandForLineText(endLineNum, lineText2, block2.getStartDocOffset());
			if ((mdi2 != null) && (mSyntaxCommandMaster.blockEndMatchesStartCommand(mdi.getCommandID(), mdi2.getCommandID())) == true)
			{
				SyntaxBlock newBlock = mergeSyntaxBlocks(block, block2);
				if (newBlock != null)
				{
					info = new MergeInfo(newBlock, k2);
					break;
				}
			}
		}
		return info;
	}

	/**
	 * index is the position in the block list of the block that ended the merge.
	 */
	private static class MergeInfo
	{
		private SyntaxBlock syntaxBlock;
		private int index;
		private MergeInfo(SyntaxBlock syntaxBlock,
				int index)
		{
			super();
			this.syntaxBlock = syntaxBlock;
			this.index = index;
		}
		public SyntaxBlock getSyntaxBlock()
		{
			return syntaxBlock;
		}
		public int getIndex()
		{
			return index;
		}
	}
	
	static class SyntaxBlockMergeInfo
	{
		ArrayList<SyntaxBlock> syntaxBlocks;
		ArrayList<SyntaxBlock> mergedBlocks;
		
		public SyntaxBlockMergeInfo(ArrayList<SyntaxBlock> syntaxBlocks,
				ArrayList<SyntaxBlock> mergedBlocks)
		{
			super();
			this.syntaxBlocks = syntaxBlocks;
			this.mergedBlocks = mergedBlocks;
		}
		public ArrayList<SyntaxBlock> getSyntaxBlocks()
		{
			return syntaxBlocks;
		}
		public ArrayList<SyntaxBlock> getMergedBlocks()
		{
			return mergedBlocks;
		}

	}
	boolean isDoHighlight()
	{
		return mDoHighlight;
	}

	void setShowErrors(boolean b)
	{
		mShowErrors = b;
	}
	boolean isShowErrorHighlighting()
	{
		return mShowErrors;
	}

	
	/**
	 * Copies the family and size into every style, but the base font's bold and italic only into
	 * normal. These may be the shared static defaults, so other documents still using them change
	 * as well.
	 */
	void setBaseFont(Font baseFont)
	{
		setBaseFont(baseFont, normal);
		StyleConstants.setBold(normal, baseFont.isBold());
		StyleConstants.setItalic(normal, baseFont.isItalic());
		setBaseFont(baseFont, comment);
		setBaseFont(baseFont, quote);
		setBaseFont(baseFont, command);
		setBaseFont(baseFont, parameterKey);
		setBaseFont(baseFont, comment);
		setBaseFont(baseFont, subCommand);
		setBaseFont(baseFont, enumKeyword);
		setBaseFont(baseFont, errorWithinCommand);
		setBaseFont(baseFont, errorWithinBoldFont);
		setBaseFont(baseFont, errorRegFont);
	}
	void setBaseFont(Font baseFont, MutableAttributeSet s)
	{
		StyleConstants.setFontFamily(s, baseFont.getFamily());
		StyleConstants.setFontSize(s, baseFont.getSize());
	}
	
	FontState getCommandsFontState()
	{
		return getFontState(command);
	}
	void setCommandsFontState(FontState state)
	{
		setFontState(state, command);
	}
	FontState getSubCommandFontState()
	{
		return getFontState(subCommand);
	}
	void setSubCommandsFontState(FontState state)
	{
		setFontState(state, subCommand);
	}
	FontState getCommentFontState()
	{
		return getFontState(comment);
	}
	void setCommentFontState(FontState state)
	{
		setFontState(state, comment);
	}
	FontState getQuotesFontState()
	{
		return getFontState(quote);
	}
	void setQuoteFontState(FontState state)
	{
		setFontState(state, quote);
	}
	FontState getKeywordFontState()
	{
		return getFontState(parameterKey);
	}
	FontState getValuesFontState()
	{
		return getFontState(enumKeyword);
	}
	void setKeywordFontState(FontState state)
	{
		setFontState(state, parameterKey);
	}
	void setValuesFontState(FontState state)
	{
		setFontState(state, enumKeyword);
	}
	FontState getErrorWithinCommandsFontState()
	{
		return getFontState(errorWithinCommand);
	}
	/**
	 * The bold variant takes the same state and then has bold forced back on.
	 */
	void setErrorWithinCommandsFontState(FontState state)
	{
		setFontState(state, errorWithinCommand);
		setFontState(state, errorWithinBoldFont);
		StyleConstants.setBold(errorWithinBoldFont, true);
	}
	FontState getErrorCommandsFontState()
	{
		return getFontState(errorRegFont);
	}
	void setErrorCommandsFontState(FontState state)
	{
		setFontState(state, errorRegFont);
	}
	/**
	 * Captures bold, italic, underline and colour only; family and size come from setBaseFont.
	 */
	FontState getFontState(MutableAttributeSet s)
	{
		FontState state = new FontState();
		state.setBold(StyleConstants.isBold(s));
		state.setItalic(StyleConstants.isItalic(s));
		state.setUnderline(StyleConstants.isUnderline(s));
		state.setColor(StyleConstants.getForeground(s));
		return state;
	}
	void setFontState(FontState state, MutableAttributeSet s)
	{
		StyleConstants.setUnderline(s, state.isUnderline());
		StyleConstants.setForeground(s, state.getColor());
		StyleConstants.setBold(s, state.isBold());
		StyleConstants.setItalic(s, state.isItalic());
	}
	
	enum ATTR_TYPE {Normal, Comment, Quote, command, parameter, subCommand, errorRegFont, errorWithinBoldFont, data};
	
	/**
	 * Receives the highlighting events from this document; the edit methods and
	 * highlightSyntaxBlocks query it for whether block calculation, highlight parsing and an
	 * open-document load are active.
	 */
	public interface SyntaxHighlightDocCallback
	{
		void lineHighlighted(int lineNum);
		void syntaxBlockSizeChange(); 
		void processBlockChange(ArrayList<SyntaxBlock> syntaxBlocks); 
		boolean doesBlockHaveErrors(int startLine, int endLine);
		void warningCallback(ERROR_TYPES mCannotMergeCollapsedLines); 
		String getPostfixSaveText();
		boolean isDoCommandBlockCalculation();
		boolean isDoHighlightParsing();
		void preprocessBlockChange(String newText);
		boolean isInProcessOpenDoc();
	}
	
	/**
	 * insertString and remove call the matching hook before the base document changes.
	 */
	public interface PreDocChangeNotification
	{
		void preReplaceNotification(int offset, int length, String text); 
		void preInsertNotification(int offset, String text);
		void preRemoveNotification(int offset, int length);
	}
	public enum ERROR_TYPES {CANNOT_MERGE_COLLAPSED_LINES};
	
	/**
	 * True when the block's first line holds a command that requires a block end.
	 */
	boolean isBlockEndRequiredCommand(SyntaxBlock syntaxBlock)
	{
		String lineText = getLineText(syntaxBlock.getStartLine());
		CommandParseInfo basicMDI = findCommandForLineText(syntaxBlock.getStartLine(), lineText, syntaxBlock.getStartDocOffset());
		boolean retVal = basicMDI != null ? basicMDI.isBlockEndRequiredCommand() : false;
		return retVal;
	}

	String getFontName()
	{
		return fontName;
	}
  static String getDefaultFontFamily()
  {
  	return DEFAULT_FONT_FAMILY;
  }
  static int getDefaultFontSize()
  {
  	return DEFAULT_FONT_SIZE;
  }
  
	enum LINE_TYPE
	{
		CMD_BLOCK_START,
		BLOCK_START,
		BLOCK_MID,
		BLOCK_END, 
		CMD_BLOCK_END,
		BLOCK_SOLO,
		EMPTY_VIEW
	}

	/**
	 * Either kind of start line, with or without a command, counts as a block start.
	 */
	public static boolean isBlockStart(LINE_TYPE t)
	{
		return t == LINE_TYPE.BLOCK_START || t == LINE_TYPE.CMD_BLOCK_START;
	}

	public static boolean isBlockEnd(LINE_TYPE t)
	{
		return t == LINE_TYPE.BLOCK_END || t == LINE_TYPE.CMD_BLOCK_END;
	}

	public static boolean isBlockMid(LINE_TYPE t)
	{
		return t == LINE_TYPE.BLOCK_MID;
	}

	public static boolean isBlockSolo(LINE_TYPE t)
	{
		return t == LINE_TYPE.BLOCK_SOLO;
	}
}
