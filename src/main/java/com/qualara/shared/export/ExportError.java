package com.qualara.shared.export;

/**
 * Unchecked error that ends an export.
 */
public class ExportError extends Error
{
	private static final long serialVersionUID = 1L;

	/**
	 * An Error, not an Exception, so catch (Exception) blocks let it pass and it ends the export.
	 */
	public ExportError(String message) {
		super(message);
	}

	public ExportError(String message, Throwable cause) {
		super(message, cause);
	}
}
