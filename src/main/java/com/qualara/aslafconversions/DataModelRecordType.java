package com.qualara.aslafconversions;

import com.qualara.ae.asl.compiler.types.RecordType;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.util.StorageUtils;
import com.qualara.ae.asl.values.RecordData;
import com.qualara.ae.asl.values.RecordDataImpl;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * The ASL record type of the records of a data model: one field per data model field, in the
 * same order and with the ASL type of its storage and structure. Fields added to the data model
 * fields afterwards (as a builder adds derived fields) join the type when it is next read.
 */
public class DataModelRecordType extends RecordType {

    private final Fields dataModelFields;
    private final List<FieldType> byPos = new ArrayList<FieldType>();

    public DataModelRecordType(DataModel dataModel) {
        this(dataModel.getFields());
    }

    public DataModelRecordType(Fields fields) {
        super(toFieldTypes(fields));
        this.dataModelFields = fields;
        this.byPos.addAll(this.fields.values());
    }

    /**
     * Takes in the fields added to the data model fields since the type was made.
     */
    private void sync() {
        for (int i = byPos.size(); i < dataModelFields.getNumberOfFields(); i++) {
            Field f = dataModelFields.getField(i);
            FieldType ft = new FieldType(f.getName(), StorageUtils.fieldToType(f));
            this.fields.put(ft.getName(), ft);
            this.byPos.add(ft);
        }
    }

    @Override
    public int getSize() {
        sync();
        return super.getSize();
    }

    @Override
    public boolean hasMember(String name) {
        sync();
        return super.hasMember(name);
    }

    @Override
    public Type getMemberType(String name) {
        sync();
        return super.getMemberType(name);
    }

    @Override
    public Collection<String> getFieldsNames() {
        sync();
        return super.getFieldsNames();
    }

    @Override
    public Iterator<FieldType> iterator() {
        sync();
        return super.iterator();
    }

    private static List<FieldType> toFieldTypes(Fields fields) {
        List<FieldType> l = new ArrayList<FieldType>();
        for (Field f : fields) {
            l.add(new FieldType(f.getName(), StorageUtils.fieldToType(f)));
        }
        return l;
    }

    /**
     * The data model fields the type was made from.
     */
    public Fields getFields() {
        return this.dataModelFields;
    }

    /**
     * The position of the field in the record, or null when there is no such field.
     */
    public Integer getFieldPos(String name) {
        sync();
        for (int i = 0; i < byPos.size(); i++) {
            if (byPos.get(i).getName().equals(name)) {
                return i;
            }
        }
        return null;
    }

    public FieldType getFieldType(int pos) {
        sync();
        return byPos.get(pos);
    }

    /**
     * A record of this type with no values, to work out the types of functions of such records.
     */
    public RecordData asRecordData() {
        return new RecordDataImpl(this);
    }
}
