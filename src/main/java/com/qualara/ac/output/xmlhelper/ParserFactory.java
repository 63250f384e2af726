package com.qualara.ac.output.xmlhelper;

/**
 * Hands out the parser that binds output documents (PMML, StatXML) to their classes.
 */
public class ParserFactory {

	private static final ParserFactory INSTANCE = new ParserFactory();

	/**
	 * Shared by every caller; SaxParser has no fields, and each parse builds its own document.
	 */
	private final SaxParser saxParser = new SaxParser();

	private ParserFactory() {
	}

	public static ParserFactory make() {
		return INSTANCE;
	}

	public SaxParser getSaxParser() {
		return saxParser;
	}
}
