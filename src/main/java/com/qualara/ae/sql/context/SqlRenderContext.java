package com.qualara.ae.sql.context;

/**
 * Context in which sql query is being rendered. Internally contains a string
 * buffer where fragments of sql are accumulated.
 */
public class SqlRenderContext {

	private StringBuffer sqlContext = new StringBuffer();
	private final String indent;
	private StringBuffer currentIndent = new StringBuffer();

	/**
	 * The newline is deferred. appendln only sets this flag, and the next append writes the
	 * newline and the current indent, so a trailing appendln adds nothing.
	 */
	private boolean needNewLine;

	/**
	 * @param indent
	 *            step of increase indent
	 */
	public SqlRenderContext(String indent) {
		this.indent = indent;
	}

	public String toSql() {
		return sqlContext.toString();
	}

	public SqlRenderContext append(Object o) {
		writeNewLineIfNeeded();
		sqlContext.append(o);
		return this;
	}

	public SqlRenderContext append(char c) {
		writeNewLineIfNeeded();
		sqlContext.append(c);
		return this;
	}

	public SqlRenderContext appendln(Object o) {
		writeNewLineIfNeeded();
		sqlContext.append(o);
		needNewLine = true;
		return this;
	}

	/**
	 * Calling this twice still gives a single newline.
	 */
	public SqlRenderContext appendln() {
		needNewLine = true;
		return this;
	}

	/**
	 * Increases indent by one level
	 */
	public void indent() {
		currentIndent.append(indent);
	}

	/**
	 * Decreases indent by one level
	 */
	public void unindent() {
		// This must be paired with indent(). At level zero the length would go negative and
		// setLength throws.
		currentIndent.setLength(currentIndent.length() - indent.length());
	}

	private void writeNewLineIfNeeded() {
		if (needNewLine == true) {
			// The indent used is the one in effect at the next append, not the one at the time of
			// appendln.
			sqlContext.append('\n').append(currentIndent);
			needNewLine = false;
		}
	}

	@Override
	public String toString() {
		return toSql();
	}
}
