package com.qualara.repository.schema;

import com.qualara.repository.schema.types.TransferState;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * Progress report for a migration: current state, process and identifier, an optional snapshot
 * length, and an ordered list of messages.
 */
@SuppressWarnings("serial")
@Deprecated
public class TransferStatus implements Serializable {

    /** Field _transferState */
    private TransferState _transferState;

    /** Field _snapshotLength */
    private long _snapshotLength;

    /** keeps track of state for field: _snapshotLength */
    private boolean _has_snapshotLength;

    /** Field _currentProcess */
    private String _currentProcess;

    /** Field _currentIdentifier */
    private Identifier _currentIdentifier;

    /** Field _transferMessageList */
    private List _transferMessageList = new ArrayList();

    /**
     * All single fields start null or zero and the snapshot length counts as unset until its
     * setter runs.
     */
    public TransferStatus() {
        super();
    }

    /**
     * 
     * 
     * @param vTransferMessage
     * @throws java.lang.IndexOutOfBoundsException if the index will be out of
     *             bounds
     */
    public void addTransferMessage(final TransferMessage vTransferMessage)
            throws java.lang.IndexOutOfBoundsException {
        _transferMessageList.add(vTransferMessage);
    }

    /**
     * 
     * 
     * @param index
     * @param vTransferMessage
     * @throws java.lang.IndexOutOfBoundsException if the index will be out of
     *             bounds
     */
    public void addTransferMessage(final int index, final TransferMessage vTransferMessage)
            throws java.lang.IndexOutOfBoundsException {
        // Index may equal the current size to append; anything outside zero to size throws.
        _transferMessageList.add(index, vTransferMessage);
    }

    /**
     * Only the presence flag is cleared; getSnapshotLength still returns the old number.
     */
    public void deleteSnapshotLength() {
        this._has_snapshotLength = false;
    }

    public java.util.Enumeration enumerateTransferMessage() {
        return Collections.enumeration(_transferMessageList);
    }

    /**
     * Returns the value of field 'currentIdentifier'.
     * 
     * @return Identifier
     */
    public Identifier getCurrentIdentifier() {
        return this._currentIdentifier;
    }

    /**
     * Returns the value of field 'currentProcess'.
     * 
     * @return String
     */
    public String getCurrentProcess() {
        return this._currentProcess;
    }

    /**
     * Returns the value of field 'snapshotLength'.
     * 
     * @return long
     */
    public long getSnapshotLength() {
        return this._snapshotLength;
    }

    /**
     * 
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index will be out of
     *             bounds
     * @return TransferMessage
     */
    public TransferMessage getTransferMessage(final int index)
            throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if ((index < 0) || (index >= _transferMessageList.size())) {
            // An empty list yields the range "[0..-1]" in the message.
            throw new IndexOutOfBoundsException("getTransferMessage: Index value '" + index
                    + "' not in range [0.." + (_transferMessageList.size() - 1) + "]");
        }

        return (TransferMessage) _transferMessageList.get(index);
    }

    /**
     * Method getTransferMessage.Returns the contents of the collection in an
     * Array.
     * 
     * @return TransferMessage[]
     */
    public TransferMessage[] getTransferMessage() {
        TransferMessage[] array = new TransferMessage[0];
        // Returns a new array each call; changes to it do not reach the stored list.
        return (TransferMessage[]) this._transferMessageList.toArray(array);
    }

    /**
     * Method getTransferMessageCount.
     * 
     * @return the size of this collection
     */
    public int getTransferMessageCount() {
        return this._transferMessageList.size();
    }

    /**
     * Returns the value of field 'transferState'.
     * 
     * @return TransferState
     */
    public TransferState getTransferState() {
        return this._transferState;
    }

    /**
     * Method hasSnapshotLength.
     * 
     * @return true if the field 'snapshotLength' has been set
     */
    public boolean hasSnapshotLength() {
        // Distinguishes a snapshot length of zero that was set from one never set, because the
        // long field itself is 0 by default.
        return this._has_snapshotLength;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid() {
        try {
            validate();
        } catch (ValidationException vex) {
            return false;
        }
        return true;
    }

    public java.util.Iterator iterateTransferMessage() {
        return _transferMessageList.iterator();
    }

    /**
     * Method marshal.
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException if object is
     *             null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     *             object is an invalid instance according to the schema
     */
    public void marshal(final java.io.Writer out) throws MarshalException,
            org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, out);
    }

    /**
     * Method marshal.
     * 
     * @param handler
     * @throws java.io.IOException if an IOException occurs during
     *             marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     *             object is an invalid instance according to the schema
     * @throws org.exolab.castor.xml.MarshalException if object is
     *             null or if any SAXException is thrown during marshaling
     */
    public void marshal(final org.xml.sax.ContentHandler handler)
            throws java.io.IOException, MarshalException,
            org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, handler);
    }

    public void removeAllTransferMessage() {
        _transferMessageList.clear();
    }

    /**
     * Method removeTransferMessage.
     * 
     * @param vTransferMessage
     * @return true if the object was removed from the collection.
     */
    public boolean removeTransferMessage(final TransferMessage vTransferMessage) {
        // Only the first equal message is removed.
        boolean removed = _transferMessageList.remove(vTransferMessage);
        return removed;
    }

    /**
     * Method removeTransferMessageAt.
     * 
     * @param index
     * @return the element removed from the collection
     */
    public TransferMessage removeTransferMessageAt(final int index) {
        java.lang.Object obj = _transferMessageList.remove(index);
        return (TransferMessage) obj;
    }

    /**
     * Sets the value of field 'currentIdentifier'.
     * 
     * @param currentIdentifier the value of field 'currentIdentifier'.
     */
    public void setCurrentIdentifier(final Identifier currentIdentifier) {
        this._currentIdentifier = currentIdentifier;
    }

    /**
     * Sets the value of field 'currentProcess'.
     * 
     * @param currentProcess the value of field 'currentProcess'.
     */
    public void setCurrentProcess(final String currentProcess) {
        this._currentProcess = currentProcess;
    }

    /**
     * Sets the value of field 'snapshotLength'.
     * 
     * @param snapshotLength the value of field 'snapshotLength'.
     */
    public void setSnapshotLength(final long snapshotLength) {
        this._snapshotLength = snapshotLength;
        // The flag must be set alongside the value, or hasSnapshotLength would keep reporting the
        // field as absent.
        this._has_snapshotLength = true;
    }

    /**
     * 
     * 
     * @param index
     * @param vTransferMessage
     * @throws java.lang.IndexOutOfBoundsException if the index will be out of
     *             bounds
     */
    public void setTransferMessage(final int index, final TransferMessage vTransferMessage)
            throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if ((index < 0) || (index >= _transferMessageList.size())) {
            throw new IndexOutOfBoundsException("setTransferMessage: Index value '" + index
                    + "' not in range [0.." + (_transferMessageList.size() - 1) + "]");
        }

        _transferMessageList.set(index, vTransferMessage);
    }

    /**
     * 
     * 
     * @param vTransferMessageArray
     */
    public void setTransferMessage(final TransferMessage[] vTransferMessageArray) {
        // -- copy array
        _transferMessageList.clear();

        // The old messages are cleared first, so a null array leaves the list empty before the
        // exception.
        for (int i = 0; i < vTransferMessageArray.length; i++) {
            this._transferMessageList.add(vTransferMessageArray[i]);
        }
    }

    /**
     * Sets the value of field 'transferState'.
     * 
     * @param transferState the value of field 'transferState'.
     */
    public void setTransferState(final TransferState transferState) {
        this._transferState = transferState;
    }

    /**
     * Method unmarshalTransferStatus.
     * 
     * @param reader
     * @return the unmarshaled TransferStatus
     * @throws org.exolab.castor.xml.MarshalException if object is
     *             null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     *             object is an invalid instance according to the schema
     */
    public static TransferStatus unmarshalTransferStatus(final java.io.Reader reader)
            throws MarshalException, org.exolab.castor.xml.ValidationException {
        return (TransferStatus) Unmarshaller.unmarshal(TransferStatus.class, reader);
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     *             object is an invalid instance according to the schema
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }

}
