/*
 * Holds one build message by ID and severity type, with the labelled values printed with it.
 */
package com.qualara.ac.output.xmldata.statxml.common;

import com.qualara.ac.output.xmldata.copyright.Copyright;
import com.qualara.ac.output.xmlhelper.annotation.Path;

import java.util.List;

/**
 * A message of a model build: its ID, severity type (warning, error, info) and printable values.
 */
@Copyright
public class Message {
	private String messageId;
	private String type;
	private List<PrintableValue> printableList;

	public String getMessageId() {
		return messageId;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public List<PrintableValue> getPrintableList() {
		return printableList;
	}

	/**
	 * Because of this path the setter runs even with no PrintableValue child, which leaves an
	 * empty list rather than null.
	 */
	@Path(xpath = "PrintableValue")
	public void setPrintableList(List<PrintableValue> printableList) {
		this.printableList = printableList;
	}
}
