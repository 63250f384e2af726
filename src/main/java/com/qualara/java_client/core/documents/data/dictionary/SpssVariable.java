/*
 * Holds one dictionary variable's settings and decides, by its missing-value rule, whether a value
 * counts as user-missing. A variable's missing values live in three OBS slots that are copied on
 * the way in and on the way out, so callers never hold the variable's own objects. clone gives its
 * copy its own missing values and attributes, while the formats and value labels stay shared with
 * the original. The copy constructor builds on clone, so role subclasses start with the same id
 * and settings but their own missing values.
 */
package com.qualara.java_client.core.documents.data.dictionary;

import com.qualara.java_client.core.common.LocallyUniqueId;
import com.qualara.java_client.core.documents.data.dictionary.value_labels.IValueLabelMap;

/**
 * A variable of a data set's dictionary (see ISpssVariable). A new variable is numeric, F8.2,
 * eight wide, right aligned, of unknown measurement level and input role, without labels or
 * missing values.
 */
public class SpssVariable implements ISpssVariable
{
    private LocallyUniqueId mId = new LocallyUniqueId();
    /**
     * -1 until an index in the data set is set.
     */
    private int mDatasetIndex = -1;
    private String mName = "";
    private String mLabel = "";
    /**
     * A type of 0 is what getDisplayMeasurementLevel shows as scale; any other type shows as
     * nominal.
     */
    private short mType = 0;
    private SPSS_Format mFormat = new SPSS_Format();
    private SPSS_Format mWriteFormat = new SPSS_Format();
    private short mDisplayWidth = 8;
    private DisplayAlignment mDisplayAlignment = DisplayAlignment.right;
    private MeasurementLevel mMeasurementLevel = MeasurementLevel.unknown;
    private Role mRole = Role.input;
    /**
     * Null means no value labels, which is also what removeValueLabelMap leaves.
     */
    private IValueLabelMap mValueLabels = null;
    private IDatasourceAttributes mAttributes = new DatasourceAttributes();
    private Rule mMissingRule = Rule.none;
    /**
     * Always exactly three slots; clone and setMissingValues both keep that count, and isMissing
     * reads them by position.
     */
    private OBS[] mMissing = { new OBS(), new OBS(), new OBS() };

    public SpssVariable()
    {
    }

    /**
     * A variable with all the settings of the source, its id included (a copy, as clone makes), for
     * the variables that stand for the source in another role.
     */
    protected SpssVariable(SpssVariable source)
    {
        SpssVariable copy;
        try
        {
            copy = source.clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
        // Fields are taken from the clone, not the source, so the missing values and attributes
        // are this object's own and not the source's.
        mId = copy.mId;
        mDatasetIndex = copy.mDatasetIndex;
        mName = copy.mName;
        mLabel = copy.mLabel;
        mType = copy.mType;
        mFormat = copy.mFormat;
        mWriteFormat = copy.mWriteFormat;
        mDisplayWidth = copy.mDisplayWidth;
        mDisplayAlignment = copy.mDisplayAlignment;
        mMeasurementLevel = copy.mMeasurementLevel;
        mRole = copy.mRole;
        mValueLabels = copy.mValueLabels;
        mAttributes = copy.mAttributes;
        mMissingRule = copy.mMissingRule;
        mMissing = copy.mMissing;
    }

    @Override
    public SpssVariable clone() throws CloneNotSupportedException
    {
        SpssVariable copy = (SpssVariable) super.clone();
        // super.clone would share the array and its OBS objects, so each slot is copied anew.
        copy.mMissing = new OBS[3];
        for (int i = 0; i < 3; i++)
            copy.mMissing[i] = copyObs(mMissing[i]);
        copy.mAttributes = (IDatasourceAttributes) mAttributes.clone();
        return copy;
    }

    private static OBS copyObs(OBS from)
    {
        OBS to = new OBS();
        copyObs(from, to);
        return to;
    }

    /**
     * Copies only the value and whether it is empty, a string or a number; the imputed flag is not
     * carried.
     */
    private static void copyObs(OBS from, OBS to)
    {
        if (from.isEmpty())
            to.setEmpty(true);
        else if (from.isString())
            to.setString(from.getString());
        else
            to.setNum(from.getNum());
    }

    public LocallyUniqueId getId() { return mId; }

    public void setId(LocallyUniqueId id) { mId = id; }

    public int getDatasetIndex() { return mDatasetIndex; }

    public void setDatasetIndex(int index) { mDatasetIndex = index; }

    public String getName() { return mName; }

    public void setName(String name) { mName = name; }

    public String getLabel() { return mLabel; }

    public void setLabel(String label) { mLabel = label; }

    public short getType() { return mType; }

    public void setType(short type) { mType = type; }

    public SPSS_Format getFormat() { return mFormat; }

    public void setFormat(SPSS_Format format) { mFormat = format; }

    public SPSS_Format getWriteFormat() { return mWriteFormat; }

    public void setWriteFormat(SPSS_Format format) { mWriteFormat = format; }

    public short getDisplayWidth() { return mDisplayWidth; }

    public void setDisplayWidth(short width) { mDisplayWidth = width; }

    public DisplayAlignment getDisplayAlignment() { return mDisplayAlignment; }

    public void setDisplayAlignment(DisplayAlignment alignment) { mDisplayAlignment = alignment; }

    public MeasurementLevel getMeasurementLevel() { return mMeasurementLevel; }

    public void setMeasurementLevel(MeasurementLevel level) { mMeasurementLevel = level; }

    public MeasurementLevel getDisplayMeasurementLevel()
    {
        if (mMeasurementLevel != MeasurementLevel.unknown)
            return mMeasurementLevel;
        // Example: a variable of unknown level and type 8 shows as nominal; one of type 0 shows as
        // scale.
        return (mType == 0) ? MeasurementLevel.scale : MeasurementLevel.nominal;
    }

    public Role getRole() { return mRole; }

    public void setRole(Role role) { mRole = role; }

    public IValueLabelMap getValueLabels() { return mValueLabels; }

    public void setValueLabels(IValueLabelMap labels) { mValueLabels = labels; }

    public void removeValueLabelMap() { mValueLabels = null; }

    public IDatasourceAttributes getAttributes() { return mAttributes; }

    /**
     * The three OBS are outputs: they receive copies of the slots, and the rule is returned.
     */
    public Rule getMissingValues(OBS first, OBS second, OBS third)
    {
        copyObs(mMissing[0], first);
        copyObs(mMissing[1], second);
        copyObs(mMissing[2], third);
        return mMissingRule;
    }

    public void setMissingValues(Rule rule, OBS first, OBS second, OBS third)
    {
        mMissingRule = rule;
        // Copies are kept, so later changes to the caller's OBS do not reach the variable.
        mMissing[0] = copyObs(first);
        mMissing[1] = copyObs(second);
        mMissing[2] = copyObs(third);
    }

    public boolean isMissing(OBS value)
    {
        switch (mMissingRule)
        {
        case none:
            return false;
        case range:
            // Both ends are included; a string value is never in a range.
            return inRange(value);
        case range_one:
            // The third slot holds the one discrete value beside the range in slots 0 and 1.
            return inRange(value) || value.compareTo(mMissing[2]) == 0;
        default:
            // The rule's ordinal is the number of leading slots checked as discrete values; for
            // example, ordinal 2 checks slots 0 and 1 and skips any that are empty.
            int count = mMissingRule.ordinal();
            for (int i = 0; i < count; i++)
                if (!mMissing[i].isEmpty() && value.compareTo(mMissing[i]) == 0)
                    return true;
            return false;
        }
    }

    private boolean inRange(OBS value)
    {
        return !value.isString() && value.getNum() >= mMissing[0].getNum() && value.getNum() <= mMissing[1].getNum();
    }
}
