package com.qualara.java_client.core.documents.output;

/**
 * Visits the items of an output document (a heading's items after the heading).
 */
public interface IOutputItemVisitor
{
	/**
	 * Called once for each item the walk reaches.
	 */
	void visit(IOutputItem item);
}
