package com.qualara.shared.export.table_export.common;

import java.io.IOException;
import java.io.StringReader;

import javax.swing.text.html.parser.ParserDelegator;

/**
 * Parses the HTML of a text item into styled runs.
 */
public class ParseHtml extends SpssExportTextParaItem {

	/**
	 * Parses the given HTML. Text the parser cannot read ends the runs where it stopped; a null
	 * string gives no runs.
	 */
	public static ParseHtml parse(String html) {
		ParseHtml result = new ParseHtml();
		if (html == null) {
			return result;
		}
		HtmlToRtfTextParserListener callback = new HtmlToRtfTextParserListener();
		try {
			// The third argument makes the parser ignore any charset declaration, since the string
			// is already decoded text.
			new ParserDelegator().parse(new StringReader(html), callback, true);
		} catch (IOException e) {
			// a StringReader does not fail; keep the runs read so far
		}
		// Runs and alignment are read from the listener after the parse, so a parse that stopped
		// early still yields what it read.
		SpssExportTextParaItem item = callback.getParagraphItem();
		result.setTextList(item.getTextList());
		result.setParaAlignment(item.getParaAlignment());
		return result;
	}
}
