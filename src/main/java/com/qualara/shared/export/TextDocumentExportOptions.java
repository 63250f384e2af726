package com.qualara.shared.export;

/**
 * Export options for text documents (plain, UTF-8 or UTF-16, and other text-like types); the column and border settings are held in DocumentExportOptions.
 * The caller sets the document type.
 */
public class TextDocumentExportOptions extends DocumentExportOptions {
}
