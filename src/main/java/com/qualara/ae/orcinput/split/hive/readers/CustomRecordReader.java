/*
 * Turns rows from a Hive ORC RecordReader into Record objects shaped by a DataModel. The
 * constructor pairs each model field with the struct field at the same position. For each pair it
 * builds one FieldReader by dispatching on the inspector's category and primitive type, and list
 * columns recurse to get an element reader. next then pulls one row and wraps it in a Record whose
 * getField converts a column only when asked, using the shared inspector, struct fields and
 * readers.
 */
package com.qualara.ae.orcinput.split.hive.readers;

import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Structure;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;

import java.io.IOException;

import org.apache.hadoop.hive.ql.io.orc.OrcStruct;
import org.apache.hadoop.hive.ql.io.orc.RecordReader;
import org.apache.hadoop.hive.serde2.objectinspector.ListObjectInspector;
import org.apache.hadoop.hive.serde2.objectinspector.ObjectInspector;
import org.apache.hadoop.hive.serde2.objectinspector.StructField;
import org.apache.hadoop.hive.serde2.objectinspector.StructObjectInspector;
import org.apache.hadoop.hive.serde2.objectinspector.primitive.BooleanObjectInspector;
import org.apache.hadoop.hive.serde2.objectinspector.primitive.ByteObjectInspector;
import org.apache.hadoop.hive.serde2.objectinspector.primitive.DateObjectInspector;
import org.apache.hadoop.hive.serde2.objectinspector.primitive.DoubleObjectInspector;
import org.apache.hadoop.hive.serde2.objectinspector.primitive.FloatObjectInspector;
import org.apache.hadoop.hive.serde2.objectinspector.primitive.HiveCharObjectInspector;
import org.apache.hadoop.hive.serde2.objectinspector.primitive.HiveDecimalObjectInspector;
import org.apache.hadoop.hive.serde2.objectinspector.primitive.HiveVarcharObjectInspector;
import org.apache.hadoop.hive.serde2.objectinspector.primitive.IntObjectInspector;
import org.apache.hadoop.hive.serde2.objectinspector.primitive.LongObjectInspector;
import org.apache.hadoop.hive.serde2.objectinspector.primitive.ShortObjectInspector;
import org.apache.hadoop.hive.serde2.objectinspector.primitive.StringObjectInspector;
import org.apache.hadoop.hive.serde2.objectinspector.primitive.TimestampObjectInspector;
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CustomRecordReader {
  
  private static Logger log = LogManager.getLogger(CustomRecordReader.class);

  /**
   * Pairing is by index: model field i is read from struct field i. The model's field order must
   * therefore follow the ORC schema's column order, and the struct must have at least as many
   * fields as the model.
   */
  public CustomRecordReader(ObjectInspector objectInspector, DataModel dataModel) {
    if (objectInspector instanceof StructObjectInspector) {
      structOI = (StructObjectInspector)objectInspector;
      final Fields fields = dataModel.getFields();

      structFields = (StructField[])structOI.getAllStructFieldRefs().toArray(new StructField[0]);

      final FieldReader[] fieldReaders = new FieldReader[fields.getNumberOfFields()];
      for (int i = 0; i < fieldReaders.length; i++) {
        Field f = fields.getField(i);
        fieldReaders[i] = createFieldReader(f, structFields[i].getFieldObjectInspector());
      }
      this.fieldReaders = fieldReaders;
    } else {
      // Any top-level inspector that is not a struct is rejected, since each row is read as a
      // struct of columns.
      throw new IllegalArgumentException();
    }
    
  }
  
  // Create a FieldReader based on the field and its ObjectInspector
  protected static FieldReader createFieldReader(Field f, ObjectInspector oi) {
    switch (oi.getCategory()) {
      case PRIMITIVE:
        // The instanceof chain picks the factory that matches the Hive primitive type. A primitive
        // inspector not listed here falls to a null reader for the field.
        if (oi instanceof FloatObjectInspector) {
          return new FloatFieldReaders().createFieldReader(f, oi);
        } else if (oi instanceof DoubleObjectInspector) {
          return new DoubleFieldReaders().createFieldReader(f, oi);
        } else if (oi instanceof BooleanObjectInspector) {
          return BooleanFieldReaders.createFieldReader(f, oi);
        } else if (oi instanceof ByteObjectInspector) {
          return new ByteFieldReaders().createFieldReader(f, oi);
        } else if (oi instanceof ShortObjectInspector) {
          return new ShortFieldReaders().createFieldReader(f, oi);
        } else if (oi instanceof IntObjectInspector) {
          return new IntFieldReaders().createFieldReader(f, oi);
        } else if (oi instanceof LongObjectInspector) {
          return new LongFieldReaders().createFieldReader(f, oi);
        } else if (oi instanceof StringObjectInspector) {
          return new StringFieldReaders().createFieldReader(f, oi);
        } else if (oi instanceof HiveCharObjectInspector) {
          return new HiveCharFieldReaders().createFieldReader(f, oi);
        } else if (oi instanceof HiveVarcharObjectInspector) {
          return new HiveVarcharFieldReaders().createFieldReader(f, oi);
        } else if (oi instanceof TimestampObjectInspector) {
          return new TimestampFieldReaders().createFieldReader(f, oi);
        } else if (oi instanceof DateObjectInspector) {
          return new DateFieldReaders().createFieldReader(f, oi);
        } else if (oi instanceof HiveDecimalObjectInspector) {
          return new HiveDecimalFieldReaders().createFieldReader(f, oi);
        } else {
          return NullFieldReaders.createNullFieldReader(f);
        }
      case LIST:
        // A Hive list is read as a list only when the model field is a LIST too; otherwise control
        // falls through to the null reader.
        if ((f.getStructure() == Structure.LIST)) {
          ListObjectInspector loi = (ListObjectInspector)oi;
          // The element field keeps the name and storage and goes one level shallower. Depth 2
          // gives a LIST of depth 1, depth 1 gives a LIST of depth 0, and depth 0 gives a
          // PRIMITIVE, so the recursion for a nested array ends at a primitive reader.
          final Field newField = new Field.Builder().setName(f.getName()).setStorage(f.getStorage()).
              setStructure(f.getDepth() == 0 ? Structure.PRIMITIVE : Structure.LIST).
              setDepth(f.getDepth() == 0 ? 0 : f.getDepth() - 1).build();
          final FieldReader elementReader = createFieldReader(newField, loi.getListElementObjectInspector());
          return new ListFieldReader(elementReader, loi);
        }
        //$FALL-THROUGH$
      default:
        return NullFieldReaders.createNullFieldReader(f);    
    }
  }

  /**
   * Holds the last row object so it can be handed back to reader.next, which may fill it in place
   * rather than allocate a new one.
   */
  private OrcStruct prev = null;
  public Record next(RecordReader reader) {
    try {
      prev = (OrcStruct)reader.next(prev);
      // The returned Record captures this struct, and getField reads from it when called, not when
      // next returns. The same object is passed to the following reader.next call, so a Record's
      // fields should be read before next is called again.
      final OrcStruct _struct = prev;
      return new Record() {
        private static final long serialVersionUID = 1L;

        public DataVal getField(int pos) {
          // An index outside the model's field range returns null rather than throwing.
          if (pos >= 0 && pos < fieldReaders.length) {
            return fieldReaders[pos].getFieldFrom(structOI.getStructFieldData(_struct, structFields[pos]));
          } else {
            return null;
          }
        }

        public int getNumFields() {
          return fieldReaders.length;
        }
      };
    } catch (IOException e) {
      // A read failure is logged and rethrown unchecked, so it is not mistaken for the end of data.
      if (log.isEnabled(Level.ERROR)) {
        log.error(e);
      }
      throw new RuntimeException(e);
    }
  }

  /**
   * Set once in the constructor and shared by every Record this reader returns; structFields and
   * fieldReaders are indexed by the same field position.
   */
  final StructObjectInspector structOI;
  final StructField[] structFields;
  final FieldReader[] fieldReaders;
}
