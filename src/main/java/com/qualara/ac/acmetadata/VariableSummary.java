/*
 * Holds six counts for a field: valid, missing and invalid, each kept twice, once as the plain
 * count and once unweighted. All are doubles, so they may be fractional. Each constructor sets a
 * subset and leaves the rest at 0.0. The stream form is just the six doubles in a fixed order.
 */
package com.qualara.ac.acmetadata;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class VariableSummary implements ACSerializable, Cloneable
{
	
    private static final long serialVersionUID = -6283295319072996333L;

    /**
     * Every count starts at 0.0, and that is what any constructor leaves in a field it does not
     * set.
     */
    protected double validCount = 0.0;
	
    protected double unweightedValid = 0.0;

	protected double missingCount = 0.0;
	
	protected double unweightedMissing = 0.0;
	
	protected double invalidCount = 0.0;
	
	protected double unweightedInvalid = 0.0;
	
	public VariableSummary()
	{
		
	}
	
	/**
	 * Sets only the two valid counts, so missing and invalid stay 0.0. Take care with the
	 * three-argument form: its second argument is the missing count, not the unweighted valid
	 * count.
	 */
	public VariableSummary(double validCount, double unweightedValid)
	{
		super();
		this.validCount = validCount;
		this.unweightedValid = unweightedValid;
	}
	
    /**
     * For example, (10, 2, 1) gives validCount 10, missingCount 2 and invalidCount 1, with all
     * three unweighted counts left at 0.0.
     */
    public VariableSummary(double validCount, double missingCount, double invalidCount)
	{
		this.validCount = validCount;
		this.missingCount = missingCount;
		this.invalidCount = invalidCount;
	}

	public VariableSummary(double validCount, double unweightedValid, double missingCount, double unweightedMissing,
			double invalidCount, double unweightedInvalid)
	{
		super();
		this.validCount = validCount;
		this.unweightedValid = unweightedValid;
		this.missingCount = missingCount;
		this.unweightedMissing = unweightedMissing;
		this.invalidCount = invalidCount;
		this.unweightedInvalid = unweightedInvalid;
	}

	public double getValidCount()
	{
		return validCount;
	}

	public void setValidCount(double validCount)
	{
		this.validCount = validCount;
	}

	public double getUnweightedValidCount()
	{
		return unweightedValid;
	}

	public void setUnweightedValidCount(double unweightedValid)
	{
		this.unweightedValid = unweightedValid;
	}

	public double getMissingCount()
	{
		return missingCount;
	}

	public void setMissingCount(double missingCount)
	{
		this.missingCount = missingCount;
	}

	public double getUnweightedMissingCount()
	{
		return unweightedMissing;
	}

	public void setUnweightedMissingCount(double unweightedMissing)
	{
		this.unweightedMissing = unweightedMissing;
	}

	public double getInvalidCount()
	{
		return invalidCount;
	}

	public void setInvalidCount(double invalidCount)
	{
		this.invalidCount = invalidCount;
	}

	public double getUnweightedInvalidCount()
	{
		return unweightedInvalid;
	}

	public void setUnweightedInvalidCount(double unweightedInvalid)
	{
		this.unweightedInvalid = unweightedInvalid;
	}

	/**
	 * Reads in exactly the order writeObject writes: a 48-byte block of six doubles, each count
	 * followed by its unweighted partner. Returns this same instance.
	 */
	@Override
	public Object readObject(DataInput dataInput)
			throws IOException
	{
		validCount = dataInput.readDouble();
		unweightedValid = dataInput.readDouble();
		missingCount = dataInput.readDouble();
		unweightedMissing = dataInput.readDouble();
		invalidCount = dataInput.readDouble();
		unweightedInvalid = dataInput.readDouble();
		return this;
	}

	@Override
	public void writeObject(DataOutput dataOutput)
			throws IOException
	{
		dataOutput.writeDouble(validCount);
		dataOutput.writeDouble(unweightedValid);
		dataOutput.writeDouble(missingCount);
		dataOutput.writeDouble(unweightedMissing);
		dataOutput.writeDouble(invalidCount);
		dataOutput.writeDouble(unweightedInvalid);
	}

	/**
	 * A shallow copy is enough because every field is a primitive double; the method is protected,
	 * which still lets Variable in the same package call it.
	 */
	@Override
	protected VariableSummary clone()
	{
		try
		{
			return (VariableSummary)super.clone();
		}
		catch ( CloneNotSupportedException e )
		{
			throw new ACException(e, ACMessages.INTERNAL_ERROR);
		}
	}

	@Override
	public String toString()
	{
		return "VariableSummary [invalidCount=" + invalidCount + ", missingCount=" + missingCount
				+ ", unweightedInvalid=" + unweightedInvalid + ", unweightedMissing=" + unweightedMissing
				+ ", unweightedValid=" + unweightedValid + ", validCount=" + validCount + "]";
	}

}
