package com.qualara.ac.acmath.accumstats;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.math.matrix.DenseSymMatrix;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Accumulates selected sufficient statistics for cases of training data
 * with valid (corresponding variable not missing) values of target and
 * all provisional predictors.
 *
 */
@FromCppClass( "MCMATH_NAMESPACE::MCProvMeans" )
public class ProvMeans extends MeansXProdData implements ACSerializable, Cloneable{

	private static final long serialVersionUID = 2769263037176152361L;

    /**
     * Default constructor (for explicit deserialization).
     */
    public ProvMeans() { }

    /**
     * Constructor.
     *
     * @param nVars number of all variables
     */
    public ProvMeans(int nVars){
        super(nVars);
    }

    /**
     * Constructor.
     *
     * @param nVars number of all variables
     * @param hasIntercept <b> true </b> if the intercept is to be included into
     * regression model, <b> false </b> otherwise.
     */
    public ProvMeans(int nVars, boolean hasIntercept){
        super(nVars, hasIntercept);
    }

    /**
     * Copy constructor.
     *
     * @param other Source object.
     */
    public ProvMeans(final ProvMeans other){
        super(other);
    }

    //-------------------------------------------------------------------------
    /**
     * Updates object according to substitution of its argument
     *
     * @param data array of values of all variables of next case
     * @param weight positive, negative or zero (case is excluded) value of weight
     *
     * @return whether all elements of `data` array were used
     */
    public boolean update(double[] data, double weight){

        // A negative weight removes a previously added case. The update is rejected if it would
        // drive the count below zero.
        double newNCases = nCases + weight;
        boolean result = (data.length >= nVars);
        result = result && ( newNCases >= 0 );
        if( result ){
            // When the count reaches exactly zero, all accumulators are reset instead of
            // subtracting the case. This avoids carrying rounding residue into an empty state.
            if( newNCases == 0 ) {
                super.clear();
            }
            else if( weight > 0 ) {
                super.addCase( data, weight );
            }
            else if( weight < 0 ){
                super.deleteCase( data, - weight );
            }
        }

        return result;
    }

    /**
     * Updates object with case given by `data` containing only variables,
     * indices of which are given by `provDataGIndices`
     *
     * @param data array of data
     * @param provDataGIndices global indices of variables in `data` in the
     * concatenated list of provisional predictors (for which statistics is computed)
     * and target in the last position.
     * @param weight positive, negative or zero (case is excluded) value of weight
     *
     * @return `true` if the resulting number of cases is not negative,
     * `false` otherwise.
     */
    public boolean update(double[] data, int[] provDataGIndices, double weight){
        double newNCases = nCases + weight;
        boolean result = ( provDataGIndices[ provDataGIndices.length - 1 ] >= nVars );
        // This overwrites the index check on the line above, so the result depends only on the new
        // case count staying non-negative.
        result = ( newNCases >= 0 );

        if( result ){
            if( newNCases == 0 ) {
                super.clear();
            }
            else if( weight > 0 ) {
                super.addCase( data, provDataGIndices, weight );
            }
            else if( weight < 0 ){
                super.deleteCase( data, provDataGIndices, - weight );
            }
        }

        return result;
    }

    /**
     * Updates object according to substitution of its argument.
     * Assumes that new case is unweighted (weight = 1).
     *
     * @param data new data array
     *
     * @return <b>true</b> if added/deleted case has been valid, <b> false </b> otherwise.
     */
    public boolean update(double[] data){
        return update(data, 1.0);
    }

    /**
     * Merges data from another object of the same type.
     *
     * @param other object to merge from
     * @return <b>true</b> if merge is successfull, <b> false </b> otherwise.
     *
     */
    public boolean merge(ProvMeans other){
      return super.merge( other );
    }

    //-------------------------------------------------------------------------
    @Override
    public boolean merge(Object[] others){
      return super.merge( others );
    }

    //-------------------------------------------------------------------------
    @Override
    public double getNCases(){
        return super.getNCases();
    }

    //-------------------------------------------------------------------------
    @Override
    public double[] getMeans(){
        return super.getMeans();
    }

    //-------------------------------------------------------------------------
    @Override
    public DenseSymMatrix getXProds(){
        return super.getXProds( );
    }

    //-------------------------------------------------------------------------
    @Override
    public void writeObject(DataOutput dataOutput) throws IOException{

        dataOutput.writeInt( nVars );
        dataOutput.writeBoolean( hasIntercept );
        dataOutput.writeDouble( nCases );
        ACSerializationUtils.writeDoubleArray( meansArray, dataOutput );
        // The flag is written before the matrix so that readObject knows whether a matrix size and
        // data array follow.
        ACSerializationUtils.writeObjectExistFlag( "DenseSymMatrix",
                                       (mXProds != null), dataOutput);
        if(mXProds != null){
            dataOutput.writeInt( mXProds.getNRows( ) );
            ACSerializationUtils.writeDoubleArray( mXProds.getMatrix(), dataOutput );
        }
    }

    //-------------------------------------------------------------------------
    @Override
    public Object readObject(DataInput dataInput) throws IOException{
      nVars = dataInput.readInt( );
      hasIntercept = dataInput.readBoolean( );
      nCases = dataInput.readDouble( );
      meansArray = ACSerializationUtils.readDoubleArray( dataInput );

      mXProds = null;
      xProdsArray = null;
      if( ACSerializationUtils.readObjectExistFlag( "DenseSymMatrix",
                                                    dataInput ) ){

        mXProds = new DenseSymMatrix( dataInput.readInt() );
        // The stored array must hold at least as many elements as a symmetric matrix of the stored
        // dimension. Any extra elements are ignored.
        System.arraycopy(ACSerializationUtils.readDoubleArray( dataInput ), 0,
                                        mXProds.getMatrix(), 0,
                                        mXProds.getMatrix().length);
        xProdsArray = mXProds.getMatrix( );
      }
      return this;
    }
    
    @Override
    public ProvMeans clone(){
    	return (ProvMeans)super.clone();
    }
}
