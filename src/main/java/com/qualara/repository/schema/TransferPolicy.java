/*
 * Holds an ordered, modifiable list of Identifier values plus a free-form reserved string, with
 * Castor calls to turn the object into XML and back. The typed add and set methods only let
 * Identifier values into the raw list, which keeps the casts in the getters valid. The index-based
 * accessors check bounds themselves and report the valid range, while removeResourceIdentifierAt
 * leaves range checking to the list.
 */
package com.qualara.repository.schema;

import java.io.IOException;
import java.io.Reader;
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

@Deprecated
public class TransferPolicy implements java.io.Serializable {
    /**
     * The list is raw, so the typed add and set methods are what keep it holding only Identifier
     * values.
     */
    private List _resourceIdentifierList = new ArrayList();
    private String _reserved;

    public void addResourceIdentifier(Identifier vResourceIdentifier) throws IndexOutOfBoundsException {
        _resourceIdentifierList.add(vResourceIdentifier);
    }

    /**
     * An index from 0 to the current size inclusive is accepted, and the list itself throws for
     * anything else.
     */
    public void addResourceIdentifier(int index, Identifier vResourceIdentifier) throws IndexOutOfBoundsException {
        _resourceIdentifierList.add(index, vResourceIdentifier);
    }

    /**
     * The enumeration reads the live list, so the list should not change while it is being
     * consumed.
     */
    public Enumeration enumerateResourceIdentifier() {
        return Collections.enumeration(_resourceIdentifierList);
    }

    public String getReserved() {
        return _reserved;
    }

    public Identifier getResourceIdentifier(int index) throws IndexOutOfBoundsException {
        // For a list of 3, indexes 0 to 2 pass, and 5 gives the message "Index value '5' not in
        // range [0..2]".
        if (index >= 0 && index < _resourceIdentifierList.size()) {
            return (Identifier)_resourceIdentifierList.get(index);
        }
        else {
            // On an empty list the reported range is [0..-1], because size minus one is computed
            // directly.
            throw new IndexOutOfBoundsException((new StringBuilder("getResourceIdentifier: Index value '")).append(index).append("' not in range [0..").append(_resourceIdentifierList.size() - 1).append("]").toString());
        }
    }

    public Identifier[] getResourceIdentifier() {
        // The zero-length array only supplies the element type, and toArray returns a new array
        // sized to the list.
        Identifier array[] = new Identifier[0];
        array = (Identifier[])_resourceIdentifierList.toArray(array);
        return array;
    }

    public int getResourceIdentifierCount() {
        return _resourceIdentifierList.size();
    }

    public boolean isValid() {
        try {
            validate();
        }
        catch(ValidationException ex) {
            return false;
        }
        return true;
    }

    public Iterator iterateResourceIdentifier() {
        // This returns the list's own iterator, so removing through it changes this object.
        return _resourceIdentifierList.iterator();
    }

    public void marshal(Writer out) throws MarshalException, ValidationException {
        Marshaller.marshal(this, out);
    }

    public void marshal(ContentHandler handler)
    throws IOException, MarshalException, ValidationException {
        Marshaller.marshal(this, handler);
    }

    public void removeAllResourceIdentifier() {
        _resourceIdentifierList.clear();
    }

    public boolean removeResourceIdentifier(Identifier vResourceIdentifier) {
        // This removes the first element equal to the argument and returns false if none matches.
        boolean removed = _resourceIdentifierList.remove(vResourceIdentifier);
        return removed;
    }

    public Identifier removeResourceIdentifierAt(int index) {
        // No range check happens here, and an invalid index throws from the list itself.
        Object obj = _resourceIdentifierList.remove(index);
        return (Identifier)obj;
    }

    public void setReserved(String reserved) {
        _reserved = reserved;
    }

    public void setResourceIdentifier(int index, Identifier vResourceIdentifier) throws IndexOutOfBoundsException {
        // Only an existing slot can be replaced, so this cannot grow the list.
        if (index >= 0 && index < _resourceIdentifierList.size()) {
            _resourceIdentifierList.set(index, vResourceIdentifier);
        }
        else {
            throw new IndexOutOfBoundsException((new StringBuilder("setResourceIdentifier: Index value '")).append(index).append("' not in range [0..").append(_resourceIdentifierList.size() - 1).append("]").toString());
        }
    }

    public void setResourceIdentifier(Identifier vResourceIdentifierArray[]) {
        // Clearing happens first, so a null array throws NullPointerException only after the old
        // entries are gone.
        _resourceIdentifierList.clear();
        // Entries are copied one by one in array order, and the caller's array is not kept.
        for (int i = 0; i < vResourceIdentifierArray.length; i++) {
            _resourceIdentifierList.add(vResourceIdentifierArray[i]);
        }

    }

    public static TransferPolicy unmarshalTransferPolicy(Reader reader) throws MarshalException, ValidationException {
        return (TransferPolicy)Unmarshaller.unmarshal(TransferPolicy.class, reader);
    }

    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
