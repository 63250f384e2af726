package com.qualara.java_client.core.documents.output.export;

import com.qualara.java_client.core.documents.output.IOutputItem;
import com.qualara.shared.export.DocumentExportOptions;
import com.qualara.shared.export.GraphExportOptions;
import com.qualara.shared.export.IExportOutputResultItem;

import java.util.Vector;

/**
 * Exports output items to files: prepared with the document's and the charts' options for a
 * path, given the items one at a time, then ended; it gathers the warnings of the export.
 */
public interface IOutputExporter
{
	/** Whether the export was asked for by the back end (an OUTPUT EXPORT command). */
	void setFromBackendCall(boolean fromBackend);

	/**
	 * Prepares an export to a path.
	 * @param docOptions	The document's export options (null for charts only).
	 * @param graphOptions	The charts' export options (null for the document only).
	 * @return whether the export can go on.
	 */
	boolean prepareExport(String path, DocumentExportOptions docOptions, GraphExportOptions graphOptions);

	/**
	 * Called once for each item, after prepareExport has answered true.
	 */
	void doExport(IOutputItem item);

	void endDocumentExport();

	void endGraphExport();

	/**
	 * The warnings gathered so far in this export.
	 */
	Vector<IExportOutputResultItem> getExportWarnings();
}
