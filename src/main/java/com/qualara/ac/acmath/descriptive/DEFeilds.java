package com.qualara.ac.acmath.descriptive;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 *  Descriptive statistics Fields
 */
public class DEFeilds implements Iterable<DEField>, ACSerializable
{
    /** Object version identifier (Must be changed whenever any non-transient fields are modified */
    private static final long serialVersionUID = 1L;

    /** Field name to DEField object mapping */
    private Map<String, DEField> fields = new LinkedHashMap<String, DEField>();

    /** Field name to field position within iterator mapping - field position is a 0-based value denoting the
     * position of field information within the iterator. For example, if we iterate over each DEField object and one
     * of the returned objects is the field with name "age" and it is fourth within the iterated list of fields, the
     * entry {@code <"age", 3>} will be stored in this map.
     *
     * In an array of fields, fieldPos stores the position of each field in the array of fields
     */
    private Map<String, Integer> fieldPos = new LinkedHashMap<String, Integer>();

    /**
     * In an array of fields, posField stores the field name in each position of the filed array.
     */
    private Map<Integer, String> posField = new LinkedHashMap<Integer, String>();

    /**
     * Creates a new instance of {@code DEFeilds}
     */
    public DEFeilds(){}

    /**
     * The three maps are kept as given and must agree: each name in fields needs a position in
     * fieldPos, and posField must map that position back to the name.
     */
    public DEFeilds( final Map<String, DEField> fields, final Map<String, Integer> fieldPos, final Map<Integer, String> posField)
    {
        this.fields = fields;
        this.fieldPos = fieldPos;
        this.posField = posField;
    }

    /**
     * Fetches the field with the indicated name (<tt>null</tt> if not found)
     *
     * @param name field name
     * @return the field with the indicated name (<tt>null</tt> if not found)
     */
    public DEField getField(final String name)
    {
        return this.fields.get(name);
    }

    /**
     * Fetches the indicated field
     *
     * @param pos field position, starting from 0
     * @return the field  (<tt>null</tt> if not found)
     */
    public DEField getField(final int pos)
    {
        // Position lookup goes through posField, so a position with no entry, or a name missing
        // from fields, gives null.
        String name = this.posField.get(pos);
        if( name!= null )
        {
            return this.fields.get(name);
        }
        return null;
    }

    /**
     * Fetches the field position (<tt>null</tt> if not found)
     * @param name field name
     * @return the field position (<tt>null</tt> if not found)
     */
    public Integer getFieldPos( final String name )
    {
        return this.fieldPos.get(name);
    }

    /**
     *  Returns fields count
     * @return fields count
     */
    public int getNumberOfFields()
    {
        return this.fields.size();
    }

    /**
     *  Will add {@code f} to defield list
     * @param f field
     */
    protected void addField( final DEField f)
    {
        // The next position is the current count, so the first field gets 0. Adding a name twice
        // replaces its DEField and position but leaves the old position in posField, so the count
        // and the positions no longer match.
        int pos = this.fieldPos.size();
        String name = f.getName();
        this.fields.put( name, f );
        this.fieldPos.put( name, pos);
        this.posField.put( pos, name );
    }

    /**
     * These getters return the live maps; changes made through them affect lookups and what is
     * written.
     */
    public Map<String, DEField> getFields() {
        return fields;
    }

    public Map<String, Integer> getFieldPos() {
        return fieldPos;
    }

    public Map<Integer, String> getPosField() {
        return posField;
    }

    @Override
    public void writeObject(DataOutput dataOut) throws IOException
    {
        List<DEField> fieldList = new ArrayList<DEField>();
        List<Integer> posList = new ArrayList<Integer>();
        List<String>  nameList = new ArrayList<String>();

        // Names and fields are collected in insertion order of the LinkedHashMap, keeping the two
        // lists aligned by index.
        for(Iterator<Map.Entry<String, DEField>> iter = this.fields.entrySet().iterator();   iter.hasNext(); )
        {
            Map.Entry<String, DEField> entry= (Map.Entry<String, DEField>)iter.next();
            fieldList.add( entry.getValue());
            nameList.add(entry.getKey());
        }

        for(String string : nameList)
        {
            // Positions follow the same name order, so index i in all three lists describes one
            // field.
            posList.add(this.fieldPos.get(string));
        }
        // Three parallel lists are written; readObject joins them again by index.
        ACSerializationUtils.writeObjectList(DEField.class, fieldList, dataOut);
        ACSerializationUtils.writeIntList( posList, dataOut);
        ACSerializationUtils.writeStringList(nameList, dataOut);
    }

    @Override
    public Object readObject(DataInput dataIn) throws IOException
    {
        List<DEField> fieldList = ACSerializationUtils.readObjectArrayList(DEField.class, dataIn);
        List<Integer> posList = ACSerializationUtils.readIntArrayList(dataIn);
        List<String> nameList = ACSerializationUtils.readStringArrayList(dataIn);
        // Entries are added to the existing maps instead of replacing them, so reading into a
        // populated instance merges with the old entries.
        for(int i = 0; i < fieldList.size(); i++)
        {
            this.fields.put(nameList.get(i), fieldList.get(i));
            this.fieldPos.put(nameList.get(i), posList.get(i));
            this.posField.put(posList.get(i), nameList.get(i));
        }
        return this;
    }

    @Override // from interface Iterable
    public Iterator<DEField> iterator()
    {
        // Iteration follows insertion order; the wrapper makes remove() unsupported.
        return Collections.unmodifiableCollection(this.fields.values()).iterator();
    }
}
