/*
 * Holds the figures for one contrast test: its test type, p-value adjustment type, degrees of
 * freedom, Wald value, raw and adjusted significance, estimate, standard error, interval bounds
 * and a test count, and moves them through a binary stream. The constructor calls reset, so a new
 * object starts with chi-square and LSD types and every double except df set to the missing-value
 * marker. equals and hashCode cover the same thirteen fields and compare doubles by bit pattern,
 * which keeps the two consistent. writeObject and readObject share one fixed field order.
 */
package com.qualara.ac.acregres.modeltests;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acregres.PAdjustType;
import com.qualara.ac.acregres.TestType;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * A class to represent the various statistics for a contrast test.
 *
 */
@FromCppClass("MCMATH_NAMESPACE::MCTestStats")
public class TestStats implements ACSerializable
{
	private static final long serialVersionUID = -2466262946762080731L;

	/** TestType */
	private TestType testType;

	/** Pairwise Adjust Type */
	private PAdjustType pAdjustType;
	
	/** DegreesOfFreedom */
	private double df;

	/** DF2 */
	private double df2;

	/** WaldValue */
	private double wald;

	/** Sig */
	private double sig;

	/** AdjustedSig */
	private double adjSig;

	/** Contrast estimate. */
	private double contrastEstimate;

	/** Standard error. */
	private double standardError;

	/** Whether the contrast is used in the overall hypotheses test.*/
	private boolean isUsedInOverall;
	
	/** Number of tests for adjustment. */
	private int numberOfNonRedunTests;

	/**
	 * Lower end of the confidence interval; holds the missing-value marker until a setter or
	 * readObject supplies a value.
	 */
	private double lowerBound;

	private double upperBound;

	/**
	 * reset(true) is the only initialisation, so the test and adjustment types are never null on a
	 * new object.
	 */
	public TestStats()
	{
		reset(true);
	}

	/**
	 * Set the test type.
	 * @param testType	Test type.
	 */
	public void setTestType(TestType testType)
	{
		this.testType = testType;
	}

	public TestType getTestType()
	{
		return this.testType;
	}

	/**
	 * Set the P-adjustment type.
	 * @param pAdjustType	P-adjustment type.
	 */
	public void setPAdjType(PAdjustType pAdjustType)
	{
		this.pAdjustType = pAdjustType;
	}

	public PAdjustType getPAdjType()
	{
		return this.pAdjustType;
	}

	public double getDF()
	{
		return this.df;
	}

	public void setDF(double df)
	{
		this.df = df;
	}

	public double getDF2()
	{
		return this.df2;
	}

	public void setDF2(double df2)
	{
		this.df2 = df2;
	}

	public double getWald()
	{
		return this.wald;
	}

	public void setWald(double wald)
	{
		this.wald = wald;
	}

	public double getSig()
	{
		return this.sig;
	}

	public void setSig(double sig)
	{
		this.sig = sig;
	}

	public double getAdjSig()
	{
		return this.adjSig;
	}

	public void setAdjSig(double adjSig)
	{
		this.adjSig = adjSig;
	}

	public double getContrastEstimate()
	{
		return this.contrastEstimate;
	}

	/**
	 * Set the contrast estimate.
	 * @param contrastEstimate	Contrast estimate.
	 */
	public void setContrastEstimate(double contrastEstimate)
	{
		this.contrastEstimate = contrastEstimate;
	}

	public double getStandardError()
	{
		return this.standardError;
	}

	/**
	 * Set the standard error.
	 * @param standardError	Standard error.
	 */
	public void setStandardError(double standardError)
	{
		this.standardError = standardError;
	}

	public boolean isUsedInOverallTest()
	{
		return this.isUsedInOverall;
	}

	/**
	 * Set whether the contrast is used in the overall hypotheses test.
	 * @param isUsedInOverall	Is the contrast is used in the overall hypotheses test.
	 */
	public void setUsedInOverallTest(boolean isUsedInOverall)
	{
		this.isUsedInOverall = isUsedInOverall;
	}

	public int getNumberOfNonRedunTests()
	{
		return this.numberOfNonRedunTests;
	}

	public void setNumberOfNonRedunTests(int numberOfNonRedunTests)
	{
		this.numberOfNonRedunTests = numberOfNonRedunTests;
	}

	public double getLowerConfidenceInterval()
	{
		return this.lowerBound;
	}

	/**
	 * Sets the lower confidence interval.
	 * @param lower	Lower confidence interval.
	 */
	public void setLowerConfidenceInterval(double lower)
	{
		this.lowerBound = lower;
	}

	public double getUpperConfidenceInterval()
	{
		return this.upperBound;
	}

	/**
	 * Set the upper confidence interval.
	 * @param upper	Upper confidence interval.
	 */
	public void setUpperConfidenceInterval(double upper)
	{
		this.upperBound = upper;
	}

	/**
	 * When inclTTPA is false, the test type and adjustment type are kept and only the numeric and
	 * flag fields are cleared, so the same object can be reused for another contrast of the same
	 * kind.
	 */
	public void reset(boolean inclTTPA)
	{
		if (inclTTPA)
		{
			testType = TestType.CHISQUARE;
			pAdjustType = PAdjustType.LSD;
		}

		// df restarts at 0.0 rather than the missing marker, while df2 and all the other
		// statistics use the marker so an unset value can be told apart from a computed zero.
		df = 0.0;
		df2 = MissingValue.getMissing();
		wald = MissingValue.getMissing();
		sig = MissingValue.getMissing();
		adjSig = MissingValue.getMissing();
		contrastEstimate = MissingValue.getMissing();
		standardError = MissingValue.getMissing();
		// A cleared contrast counts toward the overall hypothesis test by default, and the
		// non-redundant test count starts at zero.
		isUsedInOverall = true;
		numberOfNonRedunTests = 0;
		lowerBound = MissingValue.getMissing();
		upperBound = MissingValue.getMissing();
	}

	/**
	 * Uses the usual 31-multiplier chain over the same thirteen fields equals checks. Each double
	 * is folded from its 64-bit pattern by XOR-ing the high and low halves; for example 1.0 has
	 * bits 0x3FF0000000000000, which folds to 0x3FF00000.
	 */
	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		long temp;
		temp = Double.doubleToLongBits(this.adjSig);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(this.contrastEstimate);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(this.df);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(this.df2);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		// 1231 and 1237 are the constants Boolean.hashCode uses for true and false.
		result = prime * result + (this.isUsedInOverall ? 1231 : 1237);
		temp = Double.doubleToLongBits(this.lowerBound);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		result = prime * result + this.numberOfNonRedunTests;
		// A null enum adds 0, so objects whose types were set to null still hash without error.
		result = prime * result + ((this.pAdjustType == null) ? 0 : this.pAdjustType.hashCode());
		temp = Double.doubleToLongBits(this.sig);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(this.standardError);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		result = prime * result + ((this.testType == null) ? 0 : this.testType.hashCode());
		temp = Double.doubleToLongBits(this.upperBound);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(this.wald);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		return result;
	}

	/**
	 * Checks the fields in the same alphabetical order as hashCode, and returns false at the first
	 * one that differs.
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (obj == null)
		{
			return false;
		}
		if (getClass() != obj.getClass())
		{
			return false;
		}
		TestStats other = (TestStats) obj;
		// Comparing bit patterns instead of using == makes NaN equal to NaN and 0.0 differ from
		// -0.0, which matches Double.equals and the hash above.
		if (Double.doubleToLongBits(this.adjSig) != Double.doubleToLongBits(other.adjSig))
		{
			return false;
		}
		if (Double.doubleToLongBits(this.contrastEstimate) != Double.doubleToLongBits(other.contrastEstimate))
		{
			return false;
		}
		if (Double.doubleToLongBits(this.df) != Double.doubleToLongBits(other.df))
		{
			return false;
		}
		if (Double.doubleToLongBits(this.df2) != Double.doubleToLongBits(other.df2))
		{
			return false;
		}
		if (this.isUsedInOverall != other.isUsedInOverall)
		{
			return false;
		}
		if (Double.doubleToLongBits(this.lowerBound) != Double.doubleToLongBits(other.lowerBound))
		{
			return false;
		}
		if (this.numberOfNonRedunTests != other.numberOfNonRedunTests)
		{
			return false;
		}
		// The adjustment and test types are enums, so comparing references is enough.
		if (this.pAdjustType != other.pAdjustType)
		{
			return false;
		}
		if (Double.doubleToLongBits(this.sig) != Double.doubleToLongBits(other.sig))
		{
			return false;
		}
		if (Double.doubleToLongBits(this.standardError) != Double.doubleToLongBits(other.standardError))
		{
			return false;
		}
		if (this.testType != other.testType)
		{
			return false;
		}
		if (Double.doubleToLongBits(this.upperBound) != Double.doubleToLongBits(other.upperBound))
		{
			return false;
		}
		if (Double.doubleToLongBits(this.wald) != Double.doubleToLongBits(other.wald))
		{
			return false;
		}
		return true;
	}

	@Override
	public String toString()
	{
		return "TestStats [testType=" + this.testType + ", pAdjustType=" + this.pAdjustType + ", df=" + this.df + ", df2=" + this.df2 + ", wald=" + this.wald + ", sig=" + this.sig + ", adjSig=" + this.adjSig + ", contrastEstimate=" + this.contrastEstimate + ", standardError=" + this.standardError + ", isUsedInOverall=" + this.isUsedInOverall + ", numberOfNonRedunTests=" + this.numberOfNonRedunTests + ", lowerBound=" + this.lowerBound + ", upperBound=" + this.upperBound + "]";
	}

	/**
	 * Layout: two modified-UTF strings, seven doubles, one boolean, one int and two doubles, which
	 * is 77 fixed bytes after the two strings. Any change must be mirrored in readObject in the
	 * same order.
	 */
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException
	{
		// Each enum is written as its toString text and read back with fromString, so the two
		// conversions must stay inverse to each other.
		dataOutput.writeUTF(testType.toString());
		dataOutput.writeUTF(pAdjustType.toString());

		dataOutput.writeDouble(df);
		dataOutput.writeDouble(df2);
		dataOutput.writeDouble(wald);
		dataOutput.writeDouble(sig);
		dataOutput.writeDouble(adjSig);
		dataOutput.writeDouble(contrastEstimate);
		dataOutput.writeDouble(standardError);

		dataOutput.writeBoolean(isUsedInOverall);
		dataOutput.writeInt(numberOfNonRedunTests);
		dataOutput.writeDouble(lowerBound);
		dataOutput.writeDouble(upperBound);
	}

	/**
	 * Fills this instance in place and returns it, reading fields in exactly the order writeObject
	 * wrote them.
	 */
	@Override
	public Object readObject(DataInput dataInput) throws IOException
	{
		testType = TestType.fromString(dataInput.readUTF());
		pAdjustType = PAdjustType.fromString(dataInput.readUTF());

		df = dataInput.readDouble();
		df2 = dataInput.readDouble();
		wald = dataInput.readDouble();
		sig = dataInput.readDouble();
		adjSig = dataInput.readDouble();
		contrastEstimate = dataInput.readDouble();
		standardError = dataInput.readDouble();

		isUsedInOverall = dataInput.readBoolean();
		numberOfNonRedunTests = dataInput.readInt();
		lowerBound = dataInput.readDouble();
		upperBound = dataInput.readDouble();
		// Returning this lets a caller create a default object and deserialize it in one
		// expression.
		return this;
	}
}
