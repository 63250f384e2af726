package com.qualara.ae.dataconverter;

import com.qualara.ae.valueconverter.ValueConverter;
import com.qualara.ae.valueconverter.ValueResult;
import com.qualara.ae.valueconverter.ValueType;
import com.qualara.datamodel.Storage;
import com.qualara.datamodel.Structure;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.DateVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.ListVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.StringVal;
import com.qualara.datarecord.TimeVal;
import com.qualara.datarecord.TimestampVal;
import com.qualara.utilities.i18n.LocMsg;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class DataConverter extends ValueConverter
{
  public DataConverter(Properties properties)
  {
    super(properties);
  }

  /**
   * Converts a value to the storage type for each aspect of the field
   *
   * @param value the value to convert
   * @param storage the target storage
   * @param structure the target structure - if the values is a list, primitive, etc
   * @return  a converted value
   */
  public DataVal convertValue(DataVal value, Storage storage, Structure structure)
  {
    // Both a Java null and a DataVal reporting isNull become a typed null of the target shape,
    // e.g. INT with PRIMITIVE gives IntVal.makeNull().
    if (value == null || value.isNull())
    {
      return makeNull(storage, structure);
    }
    else if (value.getDataType() == DataVal.DataType.OPAQUE ||
        value.getDataType() == DataVal.DataType.NULL_OPAQUE)
    {
      // Opaque values are never converted, whatever the target storage.
      return value;
    }
    else if (!Storage.STRING.equals(storage) && !mismatch(value, storage, structure))
    {
      // Values already of the right class are reused as is; STRING storage is excluded from this
      // shortcut, so even a StringVal bound for STRING goes through makeValue and toString.
      return value;
    }
    else
    {
      return makeValue(value, storage, structure);
    }
  }

  /**
   * Reports whether the value's class differs from what storage and structure require; for LIST a
   * non-list always mismatches, while an empty list, or one whose elements all match, does not.
   */
  private boolean mismatch(DataVal value, Storage storage, Structure structure)
  {
    switch (structure)
    {
      case LIST:
        if (value instanceof ListVal)
        {
          ListVal listVal = (ListVal) value;
          // Nested lists are checked as LIST again, so any depth is accepted as long as every leaf
          // fits the storage.
          for (DataVal _value : listVal)
          {
            if (_value instanceof ListVal)
            {
              if (mismatch(_value, storage, Structure.LIST))
              {
                return true;
              }
            }
            else
            {
              if (mismatch(_value, storage, Structure.PRIMITIVE))
              {
                return true;
              }
            }
          }
        }
        else
        {
          return true;
        }
        return false;
      case PRIMITIVE:
        switch (storage)
        {
          case INT:
            return !(value instanceof IntVal);
          // Requires exactly RealVal, not a subclass, unless the data type is NULL_REAL.
          case REAL:
            return value == null ||    // NPE will be thrown anyways, so help out and check pointers
                !(value.getClass().equals(RealVal.class) || value.getDataType().equals(DataVal.DataType.NULL_REAL));
          case DATE:
            return !(value instanceof DateVal);
          case TIME:
            return !(value instanceof TimeVal);
          case TIMESTAMP:
            return !(value instanceof TimestampVal);
          case STRING:
            return !(value instanceof StringVal);
          // UNKNOWN and any other storage always count as a mismatch, sending the value to
          // makeValue, which turns it into a string.
          default:
            return true;
        }
      default:
        // Only LIST and PRIMITIVE are handled here, as in makeNull and makeValue.
        throw new IllegalArgumentException(structure.toString());
    }
  }

  /**
   * Creates a null value
   *
   * @param storage the target storage
   * @param structure the target structure
   * @return a null value
   */
  public static DataVal makeNull(Storage storage, Structure structure)
  {
    switch (structure)
    {
      case LIST:
        // A LIST null is the same ListVal null whatever the storage.
        return ListVal.makeNull();
      case PRIMITIVE:
        switch (storage)
        {
          case INT:
            return IntVal.makeNull();
          case REAL:
            return RealVal.makeNull();
          case DATE:
            return DateVal.makeNull();
          case TIME:
            return TimeVal.makeNull();
          case TIMESTAMP:
            return TimestampVal.makeNull();
          case STRING:
          // UNKNOWN and unlisted storages fall back to a string null, matching makeValue's
          // handling of them.
          case UNKNOWN:
          default:
            return StringVal.makeNull();
        }
      default:
        throw new IllegalArgumentException(structure.toString());
    }
  }

  /**
   * Converts values or lists of values to the storage type
   *
   * @param storage
   * @param structure
   * @return A value with the structure and storage type given
   */
  private DataVal makeValue(DataVal dataVal, Storage storage, Structure structure)
  {
    DataVal ret = null;
    ValueResult<Double> doubleValueResult = null;
    switch (structure)
    {
      case LIST:
        // Only an actual list can become a LIST; a scalar is not wrapped and instead raises
        // FAIL_TRANSFORM_TOLIST.
        if (DataVal.DataType.LIST == dataVal.getDataType())
        {
          // deep conversion
          List<DataVal> converts = new ArrayList<DataVal>();
          for (DataVal original : (ListVal) dataVal)
          {
            if (original.getDataType() != null && original.getDataType() == DataVal.DataType.LIST)
            {
              // Failures inside a nested list are not caught here, so they propagate and abort the
              // whole conversion, unlike scalar elements below.
              converts.add(makeValue(original, storage, Structure.LIST));
            }
            else
            {
              try
              {
                converts.add(makeValue(original, storage, Structure.PRIMITIVE));
              }
              catch (Exception convEx)
              {
                // A scalar element that fails becomes a typed null instead of failing the list;
                // e.g. with INT storage, StringVals "1" and "x" give IntVal 1 and an IntVal null
                // if toLong reports an error for "x".
                converts.add(makeNull(storage, Structure.PRIMITIVE));
              }
            }
          }
          // The list's element type comes from the first converted element's data type; an empty
          // input yields a ListVal from the no-argument constructor.
          ret = converts.size() > 0 ? new ListVal(converts.get(0).getDataType(), converts) : new ListVal();
        }
        else
        {
          throw new ConverterException(new LocMsg(DCMessages.FAIL_TRANSFORM_TOLIST,
              new Object[]{dataVal.toString()}));
        }
        break;
      case PRIMITIVE:
        if (DataVal.DataType.LIST == dataVal.getDataType())
        {
          ListVal listVal = (ListVal) dataVal;
          // A list never collapses to a scalar; its first element, or a typed null when empty,
          // serves only as the error message argument.
          DataVal convert = listVal.size() > 0 ? listVal.getElement(0) : makeNull(storage, Structure.PRIMITIVE);
          throw new ConverterException(new LocMsg(DCMessages.FAIL_TRANSFORM_TOPRIMITIVE,
              new Object[]{convert.toString()}));
        }
        else if (dataVal.isNull())
        {
          // Needed for elements reached through the LIST branch, which bypass convertValue's null
          // check.
          return makeNull(storage, Structure.PRIMITIVE);
        }
        else
        {
          // Every scalar is parsed from the string form of its underlying value, whatever its
          // source class, and the ValueType from DataTypeMapper tells the inherited parser which
          // target it is parsing for.
          String value = dataVal.getUnderlyingValue().toString();
          ValueType valueType = DataTypeMapper.toValueType(storage);
          switch (storage)
          {
            case STRING:
              ValueResult<String> valueResult = toString(value, valueType);
              if (valueResult.isError())
              {
                throw new ConverterException(new LocMsg(DCMessages.FAIL_TRANSFORM_TO,
                    new Object[]{value, "String"}));
              }
              // Each branch turns an error into FAIL_TRANSFORM_TO naming the value and target, and
              // a null parse result into that storage's typed null.
              ret = valueResult.getValue() == null ? StringVal.makeNull() : new StringVal(valueResult.getValue());
              break;
            case INT:
              ValueResult<Long> longValueResult = toLong(value, valueType);
              if (longValueResult.isError())
              {
                throw new ConverterException(new LocMsg(DCMessages.FAIL_TRANSFORM_TO,
                    new Object[]{value, "Long"}));
              }
              ret = longValueResult.getValue() == null ? IntVal.makeNull() : new IntVal(longValueResult.getValue());
              break;
            case REAL:
              doubleValueResult = toDouble(value, valueType);
              if (doubleValueResult.isError())
              {
                throw new ConverterException(new LocMsg(DCMessages.FAIL_TRANSFORM_TO,
                    new Object[]{value, "Double"}));
              }
              ret = doubleValueResult.getValue() == null ? RealVal.makeNull() : new RealVal(doubleValueResult.getValue());
              break;
            case DATE:
              doubleValueResult = toDouble(value, valueType);
              if (doubleValueResult.isError())
              {
                throw new ConverterException(new LocMsg(DCMessages.FAIL_TRANSFORM_TO,
                    new Object[]{value, "Double"}));
              }
              ret = doubleValueResult.getValue() == null ? DateVal.makeNull() : new DateVal(doubleValueResult.getValue());
              break;
            case TIME:
              doubleValueResult = toDouble(value, valueType);
              if (doubleValueResult.isError())
              {
                throw new ConverterException(new LocMsg(DCMessages.FAIL_TRANSFORM_TO,
                    new Object[]{value, "Double"}));
              }
              ret = doubleValueResult.getValue() == null ? TimeVal.makeNull() : new TimeVal(doubleValueResult.getValue());
              break;
            case TIMESTAMP:
              doubleValueResult = toDouble(value, valueType);
              if (doubleValueResult.isError())
              {
                throw new ConverterException(new LocMsg(DCMessages.FAIL_TRANSFORM_TO,
                    new Object[]{value, "Double"}));
              }
              ret = doubleValueResult.getValue() == null ? TimestampVal.makeNull() : new TimestampVal(doubleValueResult.getValue());
              break;
            // UNKNOWN and any unlisted storage are converted exactly like STRING.
            case UNKNOWN:
            default:
              ValueResult<String> tmpValueResult = toString(value, valueType);
              if (tmpValueResult.isError())
              {
                throw new ConverterException(new LocMsg(DCMessages.FAIL_TRANSFORM_TO,
                    new Object[]{value, "String"}));
              }
              ret = tmpValueResult.getValue() == null ? StringVal.makeNull() : new StringVal(tmpValueResult.getValue());
              break;
          }
        }
        break;
      default:
        throw new IllegalArgumentException(structure.toString());
    }
    return ret;
  }

  public enum Property
  {
    // each enum has a wire name which is how the property is referenced when passed in
    FIELD_NAME("fieldName"),
    STORAGE("storage"),
    DATE_FORMAT("dateFormat"),
    TIME_FORMAT("timeFormat"),
    TIMESTAMP_FORMAT("timestampFormat"),
    INPUT_FORMATS("inputFormats"),
    DEFAULT_FORMATS("defaultFormats"),
    FIELD_NAME_PATTERN("fieldNamePattern");

    private String value;

    Property(String value)
    {
      this.value = value;
    }

    /**
     * Uses get rather than getProperty, so non-string entries such as the inputFormats list, the
     * nested defaultFormats Properties and Boolean flags come back as stored; a null Properties
     * yields null, which lets callers chain lookups on a missing nested group.
     */
    public Object from(Properties p)
    {
      return p == null ? null : p.get(value);
    }

    /**
     * Skips null targets and null values, since Properties is a Hashtable and would throw
     * NullPointerException on a null value.
     */
    public void put(Properties p, Object o)
    {
      if (p != null && o != null)
      {
        p.put(value, o);
      }
    }

    @Override
    public String toString()
    {
      return value;
    }
  }
}
