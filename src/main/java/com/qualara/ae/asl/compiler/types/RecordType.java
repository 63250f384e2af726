package com.qualara.ae.asl.compiler.types;

import com.qualara.ae.asl.compiler.MemberTypeAware;
import com.qualara.ae.asl.compiler.terms.Term;
import com.qualara.ae.asl.compiler.typesystem.TypeSystem;
import com.qualara.ae.asl.compiler.typesystem.Unifiable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A record of named, typed fields, written Record { "a" : Int, "b" : String }. Subtyping is by
 * width: a record with more fields is a subtype of one whose fields it holds with subtypes.
 */
public class RecordType extends Type implements MemberTypeAware, Unifiable, Iterable<RecordType.FieldType> {

    /**
     * One named, typed field.
     */
    public static class FieldType {

        private final String name;
        private final Type type;

        public FieldType(String name, Type type) {
            this.name = name;
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public Type getType() {
            return type;
        }

        @Override
        public String toString() {
            return "\"" + name + "\" : " + type;
        }
    }

    /**
     * Fields by name, in declaration order.
     */
    protected Map<String, FieldType> fields = new LinkedHashMap<String, FieldType>();

    /**
     * A record with no fields, which any record is a subtype of.
     */
    public RecordType() {
    }

    public RecordType(FieldType... fields) {
        this(Arrays.asList(fields));
    }

    public RecordType(Iterable<FieldType> fields) {
        for (FieldType f : fields) {
            // A later field with a name already seen replaces the earlier one but keeps the
            // earlier one's position in the order.
            this.fields.put(f.getName(), f);
        }
    }

    /**
     * Keeps the field names but gives every field the type Any, so records whose fields have other
     * types are still accepted.
     */
    public void eraseFieldsTypes() {
        for (Map.Entry<String, FieldType> e : fields.entrySet()) {
            // setValue on an entry may be used during iteration, unlike put, and it keeps the
            // field order.
            e.setValue(new FieldType(e.getKey(), AnyType.get()));
        }
    }

    /**
     * The fields of base with the extra fields added; an extra field replaces a base field of the
     * same name in place.
     */
    public RecordType(RecordType base, FieldType... extra) {
        // The field objects are shared with base, but the map is new, so adding fields here leaves
        // base unchanged.
        this.fields.putAll(base.fields);
        for (FieldType f : extra) {
            this.fields.put(f.getName(), f);
        }
    }

    public int getSize() {
        return fields.size();
    }

    public Collection<String> getFieldsNames() {
        return new ArrayList<String>(fields.keySet());
    }

    public Iterator<FieldType> iterator() {
        return fields.values().iterator();
    }

    public boolean hasMember(String name) {
        return fields.containsKey(name);
    }

    /**
     * Null when the record has no such field.
     */
    public Type getMemberType(String name) {
        FieldType f = fields.get(name);
        return f == null ? null : f.getType();
    }

    @Override
    public String getName() {
        StringBuilder sb = new StringBuilder("Record { ");
        int i = 0;
        for (FieldType f : fields.values()) {
            if (i++ > 0) {
                sb.append(", ");
            }
            // Uses the getName of each field type, where toString uses the toString of each field
            // type.
            sb.append('"').append(f.getName()).append("\" : ").append(f.getType().getName());
        }
        return sb.append(" }").toString();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Record { ");
        int i = 0;
        for (FieldType f : fields.values()) {
            if (i++ > 0) {
                sb.append(", ");
            }
            sb.append(f);
        }
        return sb.append(" }").toString();
    }

    @Override
    public Type parent() {
        return AnyType.get();
    }

    @Override
    public Type refresh() {
        for (FieldType f : fields.values()) {
            // Refreshes the field types in place and returns this same record, not a new one.
            f.getType().refresh();
        }
        return this;
    }

    @Override
    public boolean isSubTypeOf(Type t) {
        if (t instanceof RecordType) {
            RecordType rt = (RecordType) t;
            // Every field of t must be present here with a subtype; extra fields here do not
            // matter. A record with fields a and b can pass against one with only a, but one with
            // only a never passes against one with a and b.
            for (FieldType f : rt.fields.values()) {
                Type mine = getMemberType(f.getName());
                if (mine == null || !mine.isSubTypeOf(f.getType())) {
                    return false;
                }
            }
            return true;
        }
        return super.isSubTypeOf(t);
    }

    /**
     * The record of the fields both records hold, each with the least upper bound of its types.
     */
    @Override
    public Type computeLUB(Type t) {
        if (t instanceof RecordType) {
            RecordType rt = (RecordType) t;
            List<FieldType> common = new ArrayList<FieldType>();
            for (FieldType f : fields.values()) {
                Type other = rt.getMemberType(f.getName());
                if (other != null) {
                    // Fields held by only one record are dropped and the order follows this
                    // record. Two records with no common field give the empty record.
                    common.add(new FieldType(f.getName(), f.getType().computeLUB(other)));
                }
            }
            return new RecordType(common);
        }
        return AnyType.get();
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof RecordType) {
            RecordType rt = (RecordType) o;
            // The sizes match and every field of this record is in rt with an equal type, so both
            // hold the same names. Field order does not count.
            if (rt.fields.size() != fields.size()) {
                return false;
            }
            for (FieldType f : fields.values()) {
                Type other = rt.getMemberType(f.getName());
                if (other == null || !other.equals(f.getType())) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Only the field names are hashed. This agrees with equals, because equal records have the
        // same names.
        return fields.keySet().hashCode();
    }

    /**
     * Unifies the types of the fields that both records hold; a record never unifies with
     * another kind of type.
     */
    public boolean unify(Type r, Term rTerm, TypeSystem typeSystem) {
        if (!(r instanceof RecordType)) {
            return false;
        }
        RecordType rt = (RecordType) r;
        for (FieldType f : fields.values()) {
            Type other = rt.getMemberType(f.getName());
            if (other != null) {
                // Fields held by only one record are skipped, and true is returned for any pair of
                // records.
                typeSystem.unify(f.getType(), other, rTerm);
            }
        }
        return true;
    }
}
