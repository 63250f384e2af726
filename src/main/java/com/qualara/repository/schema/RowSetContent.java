package com.qualara.repository.schema;

import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

/**
 * Class RowSetContent.
 */
@Deprecated
public class RowSetContent implements Serializable {
	
	private String _clientKey;
	
	/**
	 * Zero is both the default and a legal value; _has_pageNumber tells an unset page from page 0.
	 */
	private int _pageNumber;
	private boolean _has_pageNumber;
	
	/** holds whichever of content or binContent was set last */
	private Object _choiceValue;
	
	/**
	 * _content and _binContent form a choice: setting one updates _choiceValue but does not clear
	 * the other, so both can hold values at once.
	 */
	private String _content;
	
	private byte[] _binContent;
	
	
	/**
	 * Raw list of Attachment elements, checked only by the casts on read.
	 */
	private List _attachmentList;
	
	
	
	/**
	 * Constructs an empty RowSetContent object
	 */
	public RowSetContent() {
		// Starts empty, so getAttachment() returns a zero-length array rather than null.
		_attachmentList = new ArrayList();
	}
	
	
	/**
	 * Method addAttachment
	 * 
	 * 
	 * 
	 * @param vAttachment
	 * @exception IndexOutOfBoundsException
	 */
	public void addAttachment(Attachment vAttachment)
	throws IndexOutOfBoundsException {
		_attachmentList.add(vAttachment);
	} //-- void addAttachment(Attachment)
	
	/**
	 * Method addAttachment
	 * 
	 * 
	 * 
	 * @param index
	 * @param vAttachment
	 * @exception IndexOutOfBoundsException
	 */
	public void addAttachment(int index, Attachment vAttachment)
	throws IndexOutOfBoundsException {
		// Index may equal size to append; past that the list throws.
		_attachmentList.add(index, vAttachment);
	} //-- void addAttachment(int, Attachment)
	
	/**
	 * Method deletePageNumber
	 */
	public void deletePageNumber() {
		// Only the flag is cleared; getPageNumber keeps returning the old value.
		this._has_pageNumber= false;
	} //-- void deletePageNumber()
	
	/**
	 * Method enumerateAttachment
	 */
	public Enumeration enumerateAttachment() {
		// The enumeration reads the live list, so do not change the list while enumerating.
		return Collections.enumeration(_attachmentList);
	} //-- Enumeration enumerateAttachment()
	
	/**
	 * Method getAttachment
	 * 
	 * 
	 * 
	 * @param index
	 * @exception IndexOutOfBoundsException
	 */
	public Attachment getAttachment(int index)
	throws IndexOutOfBoundsException {
		//-- check bounds for index
		if ( (index < 0) || (index >= _attachmentList.size()) ) {
			// For an empty list the range shown is [0..-1].
			throw new IndexOutOfBoundsException("getAttachment: Index value '" + index + "' not in range [0.." + (_attachmentList.size() - 1) + "]");
		}
		
		return (Attachment) _attachmentList.get(index);
	} //-- Attachment getAttachment(int)
	
	/**
	 * Method getAttachment
	 */
	public Attachment[] getAttachment() {
		int size = _attachmentList.size();
		Attachment[] mArray = new Attachment[size];
		// The presized array is filled in place; it is never null.
		return (Attachment[]) _attachmentList.toArray(mArray);
	} //-- Attachment[] getAttachment()
	
	/**
	 * Method getAttachmentCount
	 */
	public int getAttachmentCount() {
		return _attachmentList.size();
	} //-- int getAttachmentCount()
	
	/**
	 * Returns the value of field 'binContent'.
	 * 
	 * @return the value of field 'binContent'.
	 */
	public byte[] getBinContent() {
		// The stored array itself is returned, not a copy, so changes by the caller alter this
		// object.
		return this._binContent;
	} //-- byte[] getBinContent()
	
	/**
	 * Returns the value of field 'choiceValue'.
	 * 
	 * @return the value of field 'choiceValue'.
	 */
	public Object getChoiceValue() {
		// Holds whichever of content or binContent was set most recently; null until either setter
		// runs.
		return this._choiceValue;
	} //-- Object getChoiceValue()
	
	/**
	 * Returns the value of field 'clientKey'.
	 * 
	 * @return the value of field 'clientKey'.
	 */
	public String /* TYPE_Sdo.ItemKey */ getClientKey() {
		return this._clientKey;
	} //-- String /* TYPE_Sdo.ItemKey */ getClientKey()
	
	/**
	 * Returns the value of field 'content'.
	 * 
	 * @return the value of field 'content'.
	 */
	public String getContent() {
		return this._content;
	} //-- String getContent()
	
	/**
	 * Returns the value of field 'pageNumber'.
	 * 
	 * @return the value of field 'pageNumber'.
	 */
	public int getPageNumber() {
		// Check hasPageNumber first, since an unset page also reads as 0 here.
		return this._pageNumber;
	} //-- int getPageNumber()
	
	/**
	 * Method hasPageNumber
	 */
	public boolean hasPageNumber() {
		return this._has_pageNumber;
	} //-- boolean hasPageNumber()
	
	/**
	 * Method isValid
	 */
	public boolean isValid() {
		try {
			validate();
		}
		catch (ValidationException vex) {
			return false;
		}
		return true;
	} //-- boolean isValid()
	
	/**
	 * Method iterateAttachment
	 */
	public Iterator iterateAttachment() {
		// The iterator is over the live list.
		return _attachmentList.iterator();
	} //-- Iterator iterateAttachment()
	
	/**
	 * Method marshal
	 * 
	 * @param out
	 */
	public void marshal(Writer out)
	throws MarshalException, ValidationException {
		Marshaller.marshal(this, out);
	} //-- void marshal(Writer)
	
	/**
	 * Method marshal
	 * 
	 * @param handler
	 */
	public void marshal(ContentHandler handler)
	throws IOException, MarshalException, ValidationException {
		Marshaller.marshal(this, handler);
	} //-- void marshal(ContentHandler)
	
	/**
	 * Method removeAllAttachment
	 */
	public void removeAllAttachment() {
		_attachmentList.clear();
	} //-- void removeAllAttachment()
	
	/**
	 * Method removeAttachment
	 * 
	 * 
	 * 
	 * @param vAttachment
	 */
	public boolean removeAttachment(Attachment vAttachment) {
		// Removes only the first equal element.
		boolean removed = _attachmentList.remove(vAttachment);
		return removed;
	} //-- boolean removeAttachment(Attachment)
	
	/**
	 * Method removeAttachmentAt
	 * 
	 * 
	 * 
	 * @param index
	 */
	public Attachment removeAttachmentAt(int index) {
		// No bounds check here; the list throws on a bad index.
		Object obj = _attachmentList.remove(index);
		return (Attachment) obj;
	} //-- Attachment removeAttachmentAt(int)
	
	/**
	 * Method setAttachment
	 * 
	 * 
	 * 
	 * @param index
	 * @param vAttachment
	 * @exception IndexOutOfBoundsException
	 */
	public void setAttachment(int index, Attachment vAttachment)
	throws IndexOutOfBoundsException {
		//-- check bounds for index
		if ( (index < 0) || (index >= _attachmentList.size()) ) {
			// set refuses index == size, unlike add, so it cannot append.
			throw new IndexOutOfBoundsException("setAttachment: Index value '" + index + "' not in range [0.." + (_attachmentList.size() - 1) + "]");
		}
		
		_attachmentList.set(index, vAttachment);
	} //-- void setAttachment(int, Attachment)
	
	/**
	 * Method setAttachment
	 * 
	 * 
	 * 
	 * @param vAttachmentArray
	 */
	public void setAttachment(Attachment[] vAttachmentArray) {
		//-- copy array
		_attachmentList.clear();
		
		// A null array fails after the clear and leaves the list empty.
		for (int i = 0; i < vAttachmentArray.length; i++) {
			_attachmentList.add(vAttachmentArray[i]);
		}
	} //-- void setAttachment(Attachment[])
	
	/**
	 * Sets the value of field 'binContent'.
	 * 
	 * @param binContent the value of field 'binContent'.
	 */
	public void setBinContent(byte[] binContent) {
		this._binContent = binContent;
		// Passing null here sets _choiceValue to null, even when content is still set.
		this._choiceValue = binContent;
	} //-- void setBinContent(byte[])
	
	/**
	 * Sets the value of field 'clientKey'.
	 * 
	 * @param clientKey the value of field 'clientKey'.
	 */
	public void setClientKey(String /* set_TYPE_Sdo.ItemKey */ clientKey) {
		this._clientKey = clientKey;
	} //-- void setClientKey(String /* set_TYPE_Sdo.ItemKey */)
	
	/**
	 * Sets the value of field 'content'.
	 * 
	 * @param content the value of field 'content'.
	 */
	public void setContent(String content) {
		this._content = content;
		// Passing null clears the choice even if binContent is still set.
		this._choiceValue = content;
	} //-- void setContent(String)
	
	/**
	 * Sets the value of field 'pageNumber'.
	 * 
	 * @param pageNumber the value of field 'pageNumber'.
	 */
	public void setPageNumber(int pageNumber) {
		this._pageNumber = pageNumber;
		// Any value, 0 included, marks the page number as present.
		this._has_pageNumber = true;
	} //-- void setPageNumber(int)
	
	/**
	 * Constructs a new RowSetContent object from marshalled XML provided by the Reader
	 * 
	 * @param reader The Reader providing the marshalled XML 
	 * @return The new RowSetContent object
	 */
	public static RowSetContent unmarshalRowSetContent(Reader reader)
	throws MarshalException, ValidationException
	{
		// The cast assumes Castor returns this exact class.
		return (RowSetContent) Unmarshaller.unmarshal(RowSetContent.class, reader);
	}
	
	
	/**
	 * Method validate
	 */
	public void validate()
	throws ValidationException {
		Validator validator = new Validator();
		// A fresh Validator is made per call.
		validator.validate(this);
	} //-- void validate()
	
} //-- com.qualara.repository.schema.RowSetContent
