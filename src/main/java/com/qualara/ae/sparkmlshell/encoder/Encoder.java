package com.qualara.ae.sparkmlshell.encoder;

import com.qualara.ae.sparkmlshell.SparkMLException;
import com.qualara.ae.sparkmlshell.i18n.Messages;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Storage;
import com.qualara.datamodel.ValidValue;
import com.qualara.datamodel.ValidValues;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Encoder - encodes / decodes category values to ordinal or one hot values. 
 */
public class Encoder implements Serializable
{
    private static final long serialVersionUID = -8894009868490508425L;

    private int         pos = -1;
    private String[]    values = null;
    private boolean     ordinal = false;

    /**
     * Default constructor (public for reflection)
     */
    public Encoder()
    {

    }

    /**
     * Main constructor.
     * @param pos global field position
     * @param values valid values
     * @param ordinal true if values are encoded as their index, false for one hot encoding.
     */
    public Encoder(final int pos, final String values[], boolean ordinal)
    {
        this.pos = pos;
        this.values = values;
        this.ordinal = ordinal;
    }

    /**
     * Get global field position
     * @return global field position
     */
    public int getPos()
    {
        return pos;
    }

    /**
     * Get valid string values.
     * @return valid values
     */
    public String[] getValues()
    {
        return values;
    }

    /**
     * Ordinal encoding is requested ? 
     * @return true values are encoded as their index, false values are one hot encoded.
     */
    public boolean getOrdinal()
    {
        return ordinal;
    }

    /**
     * Set global field position (public for reflection)
     * @param pos position
     */
    public void setPos(final int pos)
    {
        this.pos = pos;
    }

    /**
     * Set values (public for reflection)
     * @param values values
     */
    public void setValues(String[] values)
    {
        this.values = values;
    }

    /**
     * Set ordinal encoding (public for reflection)
     * @param ordinal true - ordinal encoding, false - one hot encoding. 
     */
    public void setOrdinal(boolean ordinal)
    {
        this.ordinal = ordinal;
    }

    /**
     * Encode value & put in the list
     * @param value category value
     * @param out output collection, param add record
     */
    public void encodeAndOutput(final String value, List<Double> out)
    {
        // Ordinal encoding writes one number per value, the index in the original value order, or
        // -1.0 when the value is not found. For example, with values {low, mid, high}, "mid" gives
        // 1.0.
        if (ordinal)
        {
            int index = -1;
            for (int i = 0; i < values.length; ++i)
            {
                // Values are searched in order, and equals is called on each value, so a null
                // value gives -1.0 and a null entry in values would throw.
                if (values[i].equals(value))
                {
                    index = i;
                    break;
                }
            }
            if (index >= 0)
            {
                out.add((double)index);
                return;
            }
            out.add(-1.0);
            return;
        }

        // one hot encoded, binary search
        int index = value == null ? -1 : Arrays.binarySearch(values, value);
        // One hot encoding always appends values.length slots, all zero if the value is unknown.
        // For example, with {a, b, c}, "b" gives 0,1,0.
        for (int i = 0; i < values.length; ++i)
        {
            out.add(0.0);
        }
        if (index >= 0)
        {
            // The 1.0 is set relative to the end of the list, so earlier fields already in out
            // keep their place.
            out.set(out.size() - values.length + index, 1.0);
        }
    }

    /**
     * Encode value
     * @param value category value
     * @return encoded value(s) - numeric as Double or List (one hot encoding)
     */
    public Object encode(final String value)
    {
        List<Double> result = new ArrayList<Double>();

        encodeAndOutput(value, result);

        // Ordinal encoding yields exactly one element, so a Double is returned instead of the
        // list.
        if (ordinal)
            return result.get(0);
        return result;
    }

    /**
     * Decode value
     * @param itv encoded value iterator
     * @return corresponding category
     */
    public String decode( Iterator<Double> itv)
    {
        if (ordinal)
        {
            return decode(itv.next());
        }

        // one hot encoded, extract the one that has value 1.

        String  value = null;
        // Exactly values.length items are consumed so the iterator lines up with the next field.
        // If several slots exceed 0.1, the last one wins.
        for (int i = 0; i < values.length; ++i)
        {
            if (itv.next() > 0.1)
            {
                value = values[i];
            }
        }
        return value;
    }

    /**
     * Decode value
     * @param val value to decode
     * @return corresponding category
     */
    public String decode(final Double val)
    {
        if (ordinal)
        {
            // The -0.1 threshold catches the -1.0 written for an unknown value. Other values are
            // truncated by intValue and must lie below values.length.
            if (val < -0.1)
                return null;
            return values[val.intValue()];
        }
        return null;
    }

    /**
     * Factory fuction, build encoder for field. Entry point to encoders code. 
     * @param pos position of the field in the data model.
     * @param fields fields data model
     * @param index index of the field
     * @return encoder for the field if needed or null.
     */
    public static Encoder build(int pos, final Fields  fields, int index)
    {
        Field       field = fields.getField(index);
        // Only string fields get an encoder. Null means the field is used as a number as it
        // stands.
        if (field.getStorage() != Storage.STRING)
        {
            // numeric value
            return null;
        }

        ValidValues validValues = null;

        try
        {
            // A missing base field content or missing valid values shows up as a
            // NullPointerException and is reported as an invalid field.
            validValues = field.getBaseFieldContent().getValues();
            if (validValues.getNumberOfValues() == 0)
                throw new SparkMLException(Messages.INVALID_FIELD, field.getName());
        }
        catch (NullPointerException e)
        {
            throw new SparkMLException(Messages.INVALID_FIELD, field.getName());
        }

        String [] values = new String[validValues.getNumberOfValues()];
        Iterator<ValidValue> itv = validValues.iterator();
        int     count = 0;
        while (itv.hasNext())
        {
            values[count++] = itv.next().getValue();
        }

        // Ordinal fields keep their declared order, because the index is the encoded value. All
        // others are sorted for the binary search in encodeAndOutput.
        if (field.getMeasure() != Measure.ORDINAL)
        {
            // sort values
            Arrays.sort(values);
        }
        Encoder encoder = new Encoder();
        encoder.pos = pos;
        encoder.values = values;
        encoder.ordinal = field.getMeasure() == Measure.ORDINAL;

        return encoder;
    }    
}
