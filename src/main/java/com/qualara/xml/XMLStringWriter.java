/*
 * Collects text into a string, writing newline, carriage return and tab as character references
 * when they fall inside a quoted value within a tag. Every overload funnels characters one at a
 * time through write(int), so the tag and quote state stays correct across calls.
 */
package com.qualara.xml;

import java.io.StringWriter;

public class XMLStringWriter extends StringWriter {
	private boolean ltTagEnclosed = true;
	private int quoateNumber = 0;

	public void write(int c) {
		boolean isEscaped = false;

		if (escapeNeeded(c)) {
			if (c == '\n') {
				super.write("&#xA;");
				isEscaped = true;
			} else if (c == '\r') {
				super.write("&#xD;");
				isEscaped = true;
			} else if (c == '\t') {
				super.write("&#x9;");
				isEscaped = true;
			}
		}

		if (!isEscaped) {
			super.write(c);
		}
	}

	@Override
	public void write(char[] cbuf, int off, int len) {
		int length = off + len;

		for (int i = off; i < length; i++) {
			write(cbuf[i]);
		}
	}

	@Override
	public void write(String str) {
		write(str, 0, str.length());
	}

	@Override
	public void write(String str, int off, int len) {
		int length = off + len;

		for (int i = off; i < length; i++) {
			write(str.charAt(i));
		}
	}

	/**
	 * Updates the state for c and reports if c is inside quotes within a tag; every quote
	 * toggles, and '>' resets the count.
	 */
	private boolean escapeNeeded(int c) {
		if (c == '<') {
			ltTagEnclosed = false;
		} else if (c == '>') {
			ltTagEnclosed = true;
			quoateNumber = 0;
		} else if (c == '\"') {
			quoateNumber++;
		}

		// Example: for <a b="x\ny"> the '<' opens the tag and the first quote makes the count 1,
		// so the newline is inside quotes and written as &#xA;; text outside tags passes through.
		return (ltTagEnclosed == false && quoateNumber % 2 == 1);
	}
}
