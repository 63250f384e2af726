/*
 * Wraps one entry of a style sheet's fills list. The entry is either an existing one looked up by
 * position or a new one appended as a copy of entry 0. A new fill is deep-copied through a
 * marshal/unmarshal round trip, the declared fill count is raised by one, and the wrapper's index
 * becomes the last position. Style-sheet listeners are then notified, and
 * getWrappedStylesheetElement hands the fill to the base class.
 */
package com.qualara.officeopenxml.spreadsheetml_2006;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_FillsFill;

/**
 * Wrapper around a CT_FillsFill element of the style sheet's fills list.
 * 
 *  
 */
public class XLSXFill extends XLSXStyleSheetElement {

	private CT_FillsFill fCT_Fill = null;
	private XLSXStyleSheet fStyleSheet = null;
	/**
	 * Stays -1 until the lookup constructor, addNewFill or setIndex assigns a position.
	 */
	private long fFillIndex = -1;

	protected XLSXFill(XLSXStyleSheet owner) {

		// Adding is refused once the declared count is 256; at count 255 the add passes, the count
		// becomes 256 and the new fill gets index 255.
		if (owner.getStyleSheet().getFills() != null) {
			if (owner.getStyleSheet().getFills().hasCount()) {
				if (owner.getStyleSheet().getFills().getCount() == 256) {
					throw new IllegalStateException(
							"Too many fills already exist!");
				}
			}
		}

		// fStyleSheet must be set before addNewFill, which reads the fills list through it;
		// fCT_Fill is still null here, so a failed copy comes back as null.
		fStyleSheet = owner;
		fCT_Fill = addNewFill(fCT_Fill);
		fContents = getWrappedStylesheetElementContents();
		fStyleSheet.notifyStyleSheetModifiedListeners();

	}

	public XLSXFill(long fillIndex, XLSXStyleSheet styleSheet) {

		fStyleSheet = styleSheet;
		// The index is narrowed to int for the list lookup, and the wrapper holds the list's own
		// element rather than a copy.
		fCT_Fill = fStyleSheet.getStyleSheet().getFills().getCT_FillsFill(
				(int) fillIndex);
		fFillIndex = fillIndex;
		fContents = getWrappedStylesheetElementContents();
	}

	/**
	 * Returns the underlying CT_FillsFill object.
	 * 
	 * @return The underlying CT_FillsFill object
	 */
	public CT_FillsFill getFill() {
		return fCT_Fill;
	}

	protected void setIndex(long fillIndex) {
		fFillIndex = fillIndex;
	}

	public long getIndex() {
		return fFillIndex;
	}

	/**
	 * Clones the first fill of the style sheet, appends the clone to the
	 * fills list, updates the fill count and this fill's index, and returns
	 * the clone.
	 * 
	 */
	private CT_FillsFill addNewFill(CT_FillsFill newCellStyleXf) {
		CT_FillsFill theXf = null;
		// A fills list without a count is treated as having no base fill to copy.
		if (fStyleSheet.getStyleSheet().getFills().hasCount()) {
			theXf = cloneFill(
					fStyleSheet.getStyleSheet().getFills().getCT_FillsFill(0),
					newCellStyleXf);
			if (theXf == null)
				throw new IllegalStateException(
						"the base CT_FillsFill could not be copied");
			fStyleSheet.getStyleSheet().getFills().addCT_FillsFill(theXf);
			if (fStyleSheet.getStyleSheet().getFills().hasCount()) {
				fStyleSheet.getStyleSheet().getFills().setCount(
						fStyleSheet.getStyleSheet().getFills().getCount() + 1);
				// The index is the raised count minus one, e.g. count 2 becomes 3 and the new fill
				// gets index 2.
				fFillIndex = fStyleSheet.getStyleSheet().getFills().getCount() - 1;
			} else {
				fStyleSheet.getStyleSheet().getFills().setCount(1);
				fFillIndex = 0;

			}
		} else {
			throw new IllegalStateException(
					"no base CT_FillsFill found in the XLSX file");

		}
		return theXf;

	}

	protected static CT_FillsFill cloneFill(CT_FillsFill sourceCellStyleXf,
			CT_FillsFill destCellStyleXf) {

		// Deep copy: the source is written as XML into memory with Castor and read back as a new
		// CT_FillsFill.
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

		OutputStreamWriter outputStreamWriter = new OutputStreamWriter(
				byteArrayOutputStream);
		Marshaller marshaller;

		try {
			marshaller = new Marshaller(outputStreamWriter);
			marshaller.marshal(sourceCellStyleXf);
			ByteArrayInputStream bis = new ByteArrayInputStream(
					byteArrayOutputStream.toByteArray());
			InputStreamReader streamReader = new InputStreamReader(bis);
			Unmarshaller unmarshaller = new Unmarshaller(
					CT_FillsFill.class);
			destCellStyleXf = (CT_FillsFill) unmarshaller
					.unmarshal(streamReader);
		} catch (MarshalException e) {
			e.printStackTrace();
		} catch (ValidationException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return destCellStyleXf;
	}

	protected Object getWrappedStylesheetElement() {
		return getFill();
	}
}
