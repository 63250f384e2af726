package com.qualara.shared.export;

/**
 * Export options for PDF documents; the PDF settings (bookmarks, embedded fonts) are held in DocumentExportOptions.
 * The caller sets the document type.
 */
public class PDFDocumentExportOptions extends DocumentExportOptions {
}
