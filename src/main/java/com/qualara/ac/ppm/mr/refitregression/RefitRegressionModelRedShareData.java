/*
 * Holds the values the refit regression reducer needs: the AR alpha coefficients, the inverse H
 * matrix, the location count, the partition time range, the column index mapping and the design
 * matrix. It travels as shared data through writeObject and readObject, which must handle the
 * fields in exactly the same order. The reducer fills an empty instance through readObject and
 * then reads the fields through the getters.
 */
package com.qualara.ac.ppm.mr.refitregression;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acregres.LiteDesignMatrix;
import com.qualara.ac.acstem.mr.detectmissing.Span;
import com.qualara.ac.ppm.mr.detectmissing.RecordSTIndexes;
import com.qualara.math.matrix.DenseSymMatrix;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Shared data for the refit regression reducer
 */
public class RefitRegressionModelRedShareData
				implements ACSerializable
{
	/**
	 * Fixed so that serialized forms of this class stay compatible with one another.
	 */
	private static final long		serialVersionUID	= -7925999115135746108L;
	/**
	 * Optimal alpha value array AR process
	 */
	private double[]							alphaArray			= null;
	/**
	 * Optimal H inverse matrix
	 */
	private DenseSymMatrix				matHInv					= null;
	/**
	 * Mapping between timeIndex+location+designMatrixParamName and columnIndex
	 */
	private RecordSTIndexes				recordsQ;
	/**
	 * Size of location array
	 */
	private int										locationNum;
	/**
	 * Time index range for every partition
	 */
	private Span									timeIndexRange;
	/**
	 * Store design matrix, including all factors and covariates and interactions
	 */
	private LiteDesignMatrix			matDesign					= null;

	/**
	 * Constructor
	 * @param alphaArr
	 * @param matHInv
	 * @param locationNum
	 * @param recordsQ
	 * @param timeIndexRange
	 * @param matDesign
	 */
	public RefitRegressionModelRedShareData( double[] alphaArr, DenseSymMatrix matHInv, int locationNum, RecordSTIndexes recordsQ, Span timeIndexRange, LiteDesignMatrix matDesign )
	{
		this.alphaArray = alphaArr;
		this.matHInv = matHInv;
		this.locationNum = locationNum;
		this.recordsQ = recordsQ;
		this.timeIndexRange = timeIndexRange;
		this.matDesign = matDesign;
	}

	/**
	 * Used before readObject, so every field stays null or zero until the stream is read.
	 */
	public RefitRegressionModelRedShareData()
	{
	}

	@Override
	public void writeObject( DataOutput output ) throws IOException
	{
		// The field order here (alpha array, H inverse, location count, time range, index mapping,
		// design matrix) must match readObject exactly, or values will be read into the wrong
		// fields. Every object field must be non-null here, because each one is written by calling
		// a method on it.
		ACSerializationUtils.writeDoubleArray( alphaArray, output );
		matHInv.writeObject( output );
		output.writeInt( locationNum );
		timeIndexRange.writeObject( output );
		recordsQ.writeObject( output );
		matDesign.writeObject( output );
	}

	@Override
	public Object readObject( DataInput input ) throws IOException
	{
		alphaArray = ACSerializationUtils.readDoubleArray( input );
		// A fresh instance is created for each object field before reading, so an instance built
		// with the no-arg constructor can be filled in directly.
		matHInv = new DenseSymMatrix();
		matHInv.readObject( input );
		locationNum = input.readInt();
		timeIndexRange = new Span();
		timeIndexRange.readObject( input );
		recordsQ = new RecordSTIndexes();
		recordsQ.readObject( input );
		matDesign = new LiteDesignMatrix();
		matDesign.readObject( input );

		// Returns this same instance, now filled, rather than a copy.
		return this;
	}

	public double[] getAlphaArray()
	{
		return alphaArray;
	}

	public void setAlphaArray( double[] alphaArray )
	{
		this.alphaArray = alphaArray;
	}

	public DenseSymMatrix getMatHInv()
	{
		return matHInv;
	}

	public void setMatHInv( DenseSymMatrix matHInv )
	{
		this.matHInv = matHInv;
	}

	public RecordSTIndexes getRecordsQ()
	{
		return recordsQ;
	}

	public void setRecordsQ( RecordSTIndexes recordsQ )
	{
		this.recordsQ = recordsQ;
	}

	public int getLocationNum()
	{
		return locationNum;
	}

	public void setLocationNum( int locationNum )
	{
		this.locationNum = locationNum;
	}

	public Span getTimeIndexRange()
	{
		return timeIndexRange;
	}

	public void setTimeIndexRange( Span timeIndexRange )
	{
		this.timeIndexRange = timeIndexRange;
	}

	/**
	 * The design matrix has no setter, so only the constructor or readObject can set it.
	 */
	public LiteDesignMatrix getMatDesign()
	{
		return matDesign;
	}
}
