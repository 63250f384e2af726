package com.qualara.officeopenxml.spreadsheetml_2006;

import java.io.ByteArrayOutputStream;
import java.io.OutputStreamWriter;

import org.exolab.castor.xml.Marshaller;

/**
 * The base class for XLSX stylesheet elements.
 */
public abstract class XLSXStyleSheetElement {
	/**
	 * The stylesheet element contents
	 */
	protected byte[] fContents = null;
	
	/**
	 * Get the wrapped stylesheet element. Subclasses must override
	 * this method.
	 * @return The XLSX stylesheet element
	 */
	protected abstract Object getWrappedStylesheetElement();
	
	/**
	 * Set the stylesheet element contents
	 * @param contents The element contents
	 */
	protected void setContents(byte[] contents) {
		fContents = contents;
	}
	
	/**
	 * Recalculate the contents of this element
	 */
	protected void recalculateContents() {
		// The cache is cleared first so the getter below serializes again instead of returning the
		// stale bytes.
		fContents = null;
		fContents = getWrappedStylesheetElementContents();
	}
	
	/**
	 * Gets the stylesheet element contents
	 * @return The contents of the stylesheet element
	 */
	protected byte[] getWrappedStylesheetElementContents() {
		// Bytes are computed lazily and cached; if the bean changes later, recalculateContents
		// must run or comparisons use old bytes.
		if (fContents == null) {
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			// The writer uses the platform default charset, so the byte form depends on that
			// setting; comparisons stay consistent within one run.
			OutputStreamWriter writer = new OutputStreamWriter(outputStream);
			try {
				Marshaller marshaller = new Marshaller(writer);
				marshaller.marshal(getWrappedStylesheetElement());
				fContents = outputStream.toByteArray();
			} catch (Exception e) {
				// On a marshalling failure the cache stays null and null is returned;
				// Arrays.equals treats two nulls as equal.
				e.printStackTrace();
			}
		}
		
		return fContents;
	}
	
	protected static byte[] getStylesheetElementContents(Object obj) {
		byte[] result = null;
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		OutputStreamWriter writer = new OutputStreamWriter(outputStream);
		try {
			Marshaller marshaller = new Marshaller(writer);
			marshaller.marshal(obj);
			result = outputStream.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
