package com.qualara.shared.export;

/**
 * Export options for PowerPoint documents; the slide settings (viewer outlines, page setup) are held in DocumentExportOptions.
 * The caller sets the document type.
 */
public class PPTDocumentExportOptions extends DocumentExportOptions {
}
