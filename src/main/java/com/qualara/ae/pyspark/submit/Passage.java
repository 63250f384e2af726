package com.qualara.ae.pyspark.submit;

/**
 * A message passed between the server and a PySpark program through the gateway: its type, an
 * optional name, and its text (a path, a data model's xml, a container entry's content, an error
 * or output text).
 */
public class Passage {

	/**
	 * What a passage carries.
	 */
	public enum Type {
		DATA, DATAMODEL, CONTAINER, METADATA, ERROR, OUTPUT, CONTENT
	}

	private String name;
	private String msg;
	private final Type msgType;

	public Passage(Type msgType) {
		// Type only: name and text are null, and toString prints the text as null.
		this(null, null, msgType);
	}

	public Passage(String msg, Type msgType) {
		this(null, msg, msgType);
	}

	public Passage(String name, String msg, Type msgType) {
		this.name = name;
		this.msg = msg;
		this.msgType = msgType;
	}

	public String getName() {
		return name;
	}

	public String getMsg() {
		return msg;
	}

	public Type getMsgType() {
		return msgType;
	}

	@Override
	public String toString() {
		// A null name adds nothing, giving "ERROR: text"; with name n this gives "ERROR n: text".
		return msgType + (name == null ? "" : " " + name) + ": " + msg;
	}
}
