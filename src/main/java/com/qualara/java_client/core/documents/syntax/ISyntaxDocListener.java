package com.qualara.java_client.core.documents.syntax;

/**
 * The view of a syntax document: given the text of an opened document, asked to put its edited
 * text into the document before it is saved, and told when the document is saved and closed.
 */
public interface ISyntaxDocListener
{
	/** The document was opened with this text. */
	void notifyOpenDocument(String text);

	/** Puts the view's text into the document. */
	void syncContent();

	/**
	 * Told once the document has been saved.
	 */
	void notifySaveDocument();

	/**
	 * Told once the document has been closed.
	 */
	void notifyCloseDocument();
}
