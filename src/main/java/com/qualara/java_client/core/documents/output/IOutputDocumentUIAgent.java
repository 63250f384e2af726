package com.qualara.java_client.core.documents.output;

import com.qualara.java_client.core.documents.ICoreDocumentUIAgent;
import com.qualara.java_client.core.script.autoscripts.IAutoscriptEvent;
import com.qualara.shared.export.IExportOptions.ObjectToExport;
import com.qualara.shared.export.PDFDocumentExportOptions;
import com.qualara.shared.export.PPTDocumentExportOptions;
import com.qualara.uitools.dialogs.IProgressUIAgent;

/**
 * The window of an output document: told when the document has loaded, and exporting the
 * document to PDF and PowerPoint (which draw through the window).
 */
public interface IOutputDocumentUIAgent extends ICoreDocumentUIAgent
{
	/**
	 * The document has finished loading; the window is told once all of it is in.
	 */
	void notifyDocumentLoadComplete();

	/**
	 * Exports the document to a PDF file.
	 * @param publish	Whether the PDF is published (rather than only written).
	 */
	void doPdfExport(PDFDocumentExportOptions options, String path, ObjectToExport objects, IProgressUIAgent progress,
			boolean publish);

	/**
	 * Exports to a PowerPoint file with no progress agent and no autoscript event.
	 */
	void doPptExport(PPTDocumentExportOptions options, String path, ObjectToExport objects);

	/**
	 * Exports the document to a PowerPoint file, for the autoscript event that asked for it.
	 */
	void doPptExport(PPTDocumentExportOptions options, String path, ObjectToExport objects, IAutoscriptEvent event);
}
