/*
 * Keeps two parallel stacks while the Swing HTML parser calls back: the open tags, and the style
 * in effect under each, one entry longer, so the base style at the bottom is never popped. Each
 * start tag pushes a copy of the current style with that tag's effect, then any style element rule
 * for its name, then its inline style attribute, each later one overriding the earlier. Each text
 * chunk becomes one run styled from the top of the stack. Style element text is buffered and
 * parsed at its end tag, so its rules reach only tags opened later.
 */
package com.qualara.shared.export.table_export.common;

import java.awt.Color;
import java.awt.Font;
import java.awt.font.TextAttribute;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;

import javax.swing.text.MutableAttributeSet;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLEditorKit;

import com.qualara.shared.export.table_look.ColorDecoder;

/**
 * Parser callback that turns HTML text into styled runs. It follows the styles of b, strong, i,
 * em, u, s, strike, sup, sub and font tags, style attributes and simple tag rules of a style
 * element (such as p{font-size:16pt}). Paragraph and line ends become newlines; the run before a
 * paragraph end is marked as paragraph text.
 */
public class HtmlToRtfTextParserListener extends HTMLEditorKit.ParserCallback {
	/**
	 * Points for HTML font sizes 1 to 7, indexed by size minus 1.
	 */
	private static final float[] HTML_FONT_SIZES = { 8f, 10f, 12f, 14f, 18f, 24f, 36f };

	/** The text style in effect at one point of the document. */
	private static class TextStyle implements Cloneable {
		String family;
		float size;
		boolean bold;
		boolean italic;
		boolean underline;
		boolean strike;
		int superscript;
		Color color;

		/**
		 * Colour is not counted, so a run with only a colour gets no font, just the colour.
		 */
		boolean hasFont() {
			return family != null || size > 0 || bold || italic || underline || strike || superscript != 0;
		}

		Font toFont() {
			Map<TextAttribute, Object> attrs = new HashMap<TextAttribute, Object>();
			// An unset family or size falls back to sans serif or 12 points.
			attrs.put(TextAttribute.FAMILY, family != null ? family : Font.SANS_SERIF);
			attrs.put(TextAttribute.SIZE, Float.valueOf(size > 0 ? size : 12f));
			if (bold) {
				attrs.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_BOLD);
			}
			if (italic) {
				attrs.put(TextAttribute.POSTURE, TextAttribute.POSTURE_OBLIQUE);
			}
			if (underline) {
				attrs.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
			}
			if (strike) {
				attrs.put(TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON);
			}
			if (superscript != 0) {
				attrs.put(TextAttribute.SUPERSCRIPT, Integer.valueOf(superscript));
			}
			return new Font(attrs);
		}

		/**
		 * A shallow copy is enough, since the fields are primitives, Strings and Colors, which are
		 * immutable.
		 */
		@Override
		protected TextStyle clone() {
			try {
				return (TextStyle) super.clone();
			} catch (CloneNotSupportedException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	private final SpssExportTextParaItem mParagraph = new SpssExportTextParaItem();
	private final ArrayList<HTML.Tag> mTags = new ArrayList<HTML.Tag>();
	private final ArrayList<TextStyle> mStyles = new ArrayList<TextStyle>();
	private final Map<String, String> mTagRules = new HashMap<String, String>();
	private final StringBuilder mStyleSheet = new StringBuilder();
	private boolean mInStyle;
	private boolean mInHead;
	/**
	 * Set by the first block tag with an align attribute, even when its value is not center, right
	 * or justify; later align attributes are then ignored.
	 */
	private boolean mAlignmentSet;

	public HtmlToRtfTextParserListener() {
		mStyles.add(new TextStyle());
	}

	/**
	 * @return the runs read so far
	 */
	public SpssExportTextParaItem getParagraphItem() {
		return mParagraph;
	}

	@Override
	public void handleStartTag(HTML.Tag t, MutableAttributeSet a, int pos) {
		if (t == HTML.Tag.STYLE) {
			mInStyle = true;
			return;
		}
		if (t == HTML.Tag.HEAD) {
			mInHead = true;
			return;
		}
		TextStyle style = current().clone();
		if (t == HTML.Tag.B || t == HTML.Tag.STRONG) {
			style.bold = true;
		} else if (t == HTML.Tag.I || t == HTML.Tag.EM) {
			style.italic = true;
		} else if (t == HTML.Tag.U) {
			style.underline = true;
		} else if (t == HTML.Tag.S || t == HTML.Tag.STRIKE) {
			style.strike = true;
		} else if (t == HTML.Tag.SUP) {
			style.superscript = 1;
		} else if (t == HTML.Tag.SUB) {
			style.superscript = -1;
		} else if (t == HTML.Tag.FONT) {
			applyFontTag(style, a);
		}
		// t.toString() is the tag name, matched against the selectors kept by parseStyleSheet.
		String rule = mTagRules.get(t.toString());
		if (rule != null) {
			applyCss(style, rule);
		}
		Object css = a.getAttribute(HTML.Attribute.STYLE);
		if (css != null) {
			applyCss(style, css.toString());
		}
		if (t.isBlock()) {
			setAlignment(a);
		}
		mTags.add(t);
		mStyles.add(style);
	}

	@Override
	public void handleEndTag(HTML.Tag t, int pos) {
		if (t == HTML.Tag.STYLE) {
			mInStyle = false;
			parseStyleSheet(mStyleSheet.toString());
			mStyleSheet.setLength(0);
			return;
		}
		if (t == HTML.Tag.HEAD) {
			mInHead = false;
			return;
		}
		// Pops back to the last matching open tag, dropping inner tags left unclosed; an end tag
		// with no match leaves the stacks as they are but can still end a line below.
		int i = mTags.lastIndexOf(t);
		if (i >= 0) {
			while (mTags.size() > i) {
				mTags.remove(mTags.size() - 1);
				mStyles.remove(mStyles.size() - 1);
			}
		}
		// Body and html are left out so their ends add no newline after all the text.
		if (t.breaksFlow() && t != HTML.Tag.BODY && t != HTML.Tag.HTML) {
			endLine(true);
		}
	}

	@Override
	public void handleSimpleTag(HTML.Tag t, MutableAttributeSet a, int pos) {
		if (t == HTML.Tag.BR) {
			endLine(false);
		}
	}

	@Override
	public void handleText(char[] data, int pos) {
		if (mInStyle) {
			mStyleSheet.append(data);
			return;
		}
		if (mInHead) {
			return;
		}
		TextStyle style = current();
		SpssExportTextItemInfo run = new SpssExportTextItemInfo();
		run.setText(new String(data));
		if (style.hasFont()) {
			run.setFont(style.toFont());
		}
		run.setColor(style.color);
		mParagraph.getTextList().add(run);
	}

	@Override
	public void handleComment(char[] data, int pos) {
		// Style content the parser reports as a comment is still collected, so rules wrapped in
		// comment markers count.
		if (mInStyle) {
			mStyleSheet.append(data);
		}
	}

	private TextStyle current() {
		return mStyles.get(mStyles.size() - 1);
	}

	/**
	 * Ends the current line with a newline on the last run; a paragraph end also marks that run
	 * as paragraph text.
	 */
	private void endLine(boolean paragraph) {
		LinkedList<SpssExportTextItemInfo> runs = mParagraph.getTextList();
		// With no runs yet, a br adds a lone newline run while a paragraph end adds nothing, so
		// leading block tags make no empty lines.
		if (runs.isEmpty()) {
			if (!paragraph) {
				SpssExportTextItemInfo run = new SpssExportTextItemInfo();
				run.setText("\n");
				runs.add(run);
			}
			return;
		}
		SpssExportTextItemInfo last = runs.getLast();
		// Nested block ends such as </p></div> give one newline: the first marks the run, the
		// second finds it marked and stops. A br afterwards still adds a newline.
		if (paragraph && last.isParaText()) {
			return;
		}
		last.setText(last.getText() + "\n");
		if (paragraph) {
			last.setParaText(true);
		}
	}

	private void setAlignment(MutableAttributeSet a) {
		if (mAlignmentSet) {
			return;
		}
		Object align = a.getAttribute(HTML.Attribute.ALIGN);
		if (align == null) {
			return;
		}
		String s = align.toString().toLowerCase(Locale.ENGLISH);
		if (s.equals("center")) {
			mParagraph.setParaAlignment(1);
		} else if (s.equals("right")) {
			mParagraph.setParaAlignment(2);
		} else if (s.equals("justify")) {
			mParagraph.setParaAlignment(3);
		}
		mAlignmentSet = true;
	}

	private void applyFontTag(TextStyle style, MutableAttributeSet a) {
		Object face = a.getAttribute(HTML.Attribute.FACE);
		if (face != null) {
			// Only the first name of a comma list is kept.
			style.family = face.toString().split(",")[0].trim();
		}
		Object color = a.getAttribute(HTML.Attribute.COLOR);
		if (color != null) {
			Color c = ColorDecoder.getColor(color.toString());
			if (c != null) {
				style.color = c;
			}
		}
		Object size = a.getAttribute(HTML.Attribute.SIZE);
		if (size != null) {
			try {
				String s = size.toString().trim();
				// A leading + or - makes the size relative to 3: "+2" gives 5 (18 points), "-1"
				// gives 2 (10 points); the result is clamped to 1..7, so "9" gives 36 points and
				// "0" gives 8.
				int n = Integer.parseInt(s.startsWith("+") ? s.substring(1) : s);
				if (s.startsWith("+") || s.startsWith("-")) {
					n += 3;
				}
				style.size = HTML_FONT_SIZES[Math.max(1, Math.min(7, n)) - 1];
			} catch (NumberFormatException e) {
				// not a font size; keep the current one
			}
		}
	}

	/**
	 * Applies the declarations of a CSS style such as "color:#ff0000;font-weight:bold".
	 */
	private void applyCss(TextStyle style, String css) {
		for (String decl : css.split(";")) {
			int colon = decl.indexOf(':');
			if (colon < 0) {
				continue;
			}
			String name = decl.substring(0, colon).trim().toLowerCase(Locale.ENGLISH);
			String value = decl.substring(colon + 1).trim();
			String lower = value.toLowerCase(Locale.ENGLISH);
			if (name.equals("color")) {
				Color c = ColorDecoder.getColor(value);
				if (c != null) {
					style.color = c;
				}
			} else if (name.equals("font-family")) {
				style.family = value.split(",")[0].trim().replace("'", "").replace("\"", "");
			} else if (name.equals("font-size")) {
				float size = parseFontSize(lower);
				if (size > 0) {
					style.size = size;
				}
			} else if (name.equals("font-weight")) {
				// Weights such as 700 count as bold; any other value, such as normal, clears bold
				// set by an enclosing b tag.
				style.bold = lower.equals("bold") || lower.equals("bolder") || lower.startsWith("7")
						|| lower.startsWith("8") || lower.startsWith("9");
			} else if (name.equals("font-style")) {
				style.italic = lower.equals("italic") || lower.equals("oblique");
			} else if (name.equals("text-decoration")) {
				// Both flags come from the same value, so "underline" alone clears a strike set by
				// an outer tag.
				style.underline = lower.contains("underline");
				style.strike = lower.contains("line-through");
			} else if (name.equals("vertical-align")) {
				// Any other value resets to the baseline.
				style.superscript = lower.equals("super") ? 1 : lower.equals("sub") ? -1 : 0;
			}
		}
	}

	private static float parseFontSize(String value) {
		try {
			if (value.endsWith("pt")) {
				return Float.parseFloat(value.substring(0, value.length() - 2).trim());
			}
			if (value.endsWith("px")) {
				// Pixels become points at 3/4: 16px gives 12 points. A bare number counts as
				// points; other units fail to parse and give 0, which applyCss ignores.
				return Float.parseFloat(value.substring(0, value.length() - 2).trim()) * 0.75f;
			}
			return Float.parseFloat(value);
		} catch (NumberFormatException e) {
			return 0f;
		}
	}

	/**
	 * Keeps the rules of a style element that name plain tags, such as "p{color:0}".
	 */
	private void parseStyleSheet(String sheet) {
		int start = 0;
		while (true) {
			int open = sheet.indexOf('{', start);
			int close = open < 0 ? -1 : sheet.indexOf('}', open);
			// An opening brace with no closing brace, and anything after it, is ignored.
			if (open < 0 || close < 0) {
				break;
			}
			String rule = sheet.substring(open + 1, close);
			// Selectors are the text between the previous closing brace and this opening brace,
			// each stored whole, so only one equal to a tag name is ever found; a later rule for
			// the same tag replaces the earlier rather than merging.
			for (String selector : sheet.substring(start, open).split(",")) {
				String tag = selector.trim().toLowerCase(Locale.ENGLISH);
				if (tag.length() > 0) {
					mTagRules.put(tag, rule);
				}
			}
			start = close + 1;
		}
	}
}
