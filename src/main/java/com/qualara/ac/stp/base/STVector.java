package com.qualara.ac.stp.base;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

/**
 * This object contains a vector and provides statistical methods.
 *
 */
public class STVector implements ACSerializable {
	private static final long serialVersionUID = 1520308776308517539L;

	/**
	 * A size of 0 goes with a null array; only positive sizes allocate.
	 */
	private int size = 0;
    private double[] vector = null;
	
	/**
	 * Constructor.
	 */
    public STVector() {
    	
    }
    
	/**
	 * Constructor.
	 * @param size size of the vector.
	 */
    public STVector(int size) {
    	// A non-positive size leaves the vector empty rather than failing.
    	if (size > 0) {
    		this.size = size;
    	   this.vector = new double[size];
    	}
    }
	
	/**
	 * Get size.
	 * @return size of the vector.
	 */
    public int size() {
    	return this.size; 
    }
    
	/**
	 * Get vector
	 * @return vector
	 */
    public double[] getVector() {
    	return this.vector; 
    }

	/**
	 * Set element at index.
	 * @param index
     * @param value
     * @return true if success.
     * @throws IndexOutOfBoundsException index out of bounds
	 */
    public boolean set(int index, double value) {
    	// An out-of-range index throws, so this never returns false.
    	boolean result = index >= 0 && index < this.size;
    	if (result) {
            this.vector[index] = value;
    	} else {
    		throw new IndexOutOfBoundsException();
    	}
        return result;
    }
    
	/**
	 * Set vector.
	 * @param source the value; elements up to the smaller size are copied to the receiver.
	 */
    public void set(double[] source) {
        int sLen = source.length;
        // The copy is cut to the shorter length and the remaining elements are left unchanged.
        int nCopy = Math.min(this.size, sLen);
        System.arraycopy(source, 0, this.vector, 0, nCopy);
    }

	/**
	 * Get element at index.
	 * @return the value of the element at index.
	 * @throws IndexOutOfBoundsException index out of bounds
	 */
    public double get(int index) {
    	if (index >= 0 && index < this.size) {
    	   return this.vector[index];
    	} else {
    		throw new IndexOutOfBoundsException();
    	}
    }
    
	/**
	 * Re-size the vector
	 * @param size new size.
     * @return true if success.
	 */
    public boolean resize(int size) {
    	boolean result = size > 0;
    	if (result) {
          // Resizing discards the old contents; the new array starts at zero.
          this.vector = new double[size];
          this.size = size; 
    	}
        return result;
    }
  
	/**
	 * Fill all the elements with a value.
	 * @param value
	 */
    public void fill(double value) {
    	Arrays.fill(this.vector, value);
    }
    
	/**
	 * Multiply the vector with itself.
	 * @return the sum of the squared values.
	 */
    public double sumproduct() {
    	double result = 0;
    	for (int i = 0; i < this.size; i++) {
    		result += this.vector[i] * this.vector[i];
    	}
        return result;
    }
    
	/**
	 * Multiply the vector with new vector.
	 * @param other the other vector to be multiplied with. if sizes differ only elements up to the smaller size are multiplied.
	 * @return the sum of the products of each element.
	 */
    public double sumproduct(STVector other) {
    	int oSize = other.size();
    	double[] oVector = other.getVector();
    	
    	double result = 0;
    	// Only the common prefix is multiplied, so sizes may differ.
    	int nMult = Math.min(this.size, oSize);
    	for (int i = 0; i < nMult; i++) {
    		result += this.vector[i] * oVector[i];
    	}
        return result;     
    }
    
	/**
	 * Create a vector from the receiver and the other.
	 * @param other
	 * @return product a vector with size = the size of the receiver times the size of the other.
	 */
    public STVector kronecker(STVector other) {
    	STVector result = new STVector(); 
    	int oSize = other.size();
    	// If only one operand is empty, newSize is 0, resize refuses it and the result keeps size
    	// 0.
    	if (this.size == 0 && oSize == 0) {
    		return result;
    	}
    	int newSize = this.size * oSize;
    	result.resize(newSize);
    	double[] oVector = other.getVector();
    	double[] newVector = result.getVector();
    	int k = 0;
        // Elements are laid out row-major, i.e. this[i]*other[j] goes to i*otherSize+j. For
        // example, sizes 2 and 3 give 6 elements.
        for (int i = 0; i < this.size; i++) {
        	for (int j = 0; j < oSize; j++) {
        		double value = this.vector[i] * oVector[j];
        		newVector[k++] = value;
        	}
        }
        return result;     
    }
    
	/**
	 * Find maximum value.
	 * @return the maximum value in vector.
	 */
    public double max() {
    	// An empty vector yields the missing value rather than throwing.
    	if (this.size == 0) {
    		return MissingValue.getMissing();
    	}
    	
    	double result = this.vector[0];
        for (int i = 1; i < this.size; i++) {
        	result = Math.max(result, this.vector[i]);
        }
        return result;
    }
    
	/**
	 * Find minimum value.
	 * @return the minimum value in vector.
	 */
    public double min() {
    	if (this.size == 0) {
    		return MissingValue.getMissing();
    	}
    	
    	double result = this.vector[0];
        for (int i = 1; i < this.size; i++) {
        	result = Math.min(result, this.vector[i]);
        }
        return result;
    }
    
	/**
	 * Find the sum of elements.
	 * @return the sum of vector values.
	 */
    public double sum() {
    	double result = 0;
        for (int i = 0; i < this.size; i++) {
        	result += this.vector[i];
        }
        return result;
    }
    
	/**
	 * Find mean value.
	 * @return the mean of vector
	 */
    public double mean() {
    	if (this.size == 0) {
    		return MissingValue.getMissing();
    	}
    	
    	double result = this.sum() / this.size;
        return result;
    }
    
	/**
	 * Find variance.
	 * @return the variance of values
	 */
    public double var() {
    	if (this.size <= 1) {
    		return MissingValue.getMissing();
    	}
    	
    	double m = this.mean();
    	double result = 0;
    	for (int i = 0; i < this.size; i++) {
    		double diff = this.vector[i] - m;
    		result += diff * diff;
    	}
    	// This is the sample variance (n-1 divisor), so at least two elements are needed.
    	result /= (this.size - 1);
        return result;
    }
    
	/**
	 * Find standard deviation.
	 * @return the standard deviation of values
	 */
    public double sd() {
    	if (this.size <= 1) {
    		return MissingValue.getMissing();
    	}
    	
    	double result = this.var();
    	result = Math.sqrt(result);   	
    	
        return result;
    }
    
	/**
	 * Find euclidean norm
	 * @return norm
	 */
    public double norm() {
    	double result = this.sumproduct(); 
    	result = Math.sqrt(result);   	
    	
        return result;
    }

	/**
	 * Write object to dataoutput.
	 * @param dout the dataoutput.
	 */
    @Override
    public void writeObject(DataOutput dout) throws IOException {
        // The size is written before the array, and the array only when the size is positive;
        // readObject relies on this layout.
        dout.writeInt(this.size);
        if (this.size > 0) {
            ACSerializationUtils.writeDoubleArray(this.vector, dout);
        }
    }

	/**
	 * Read from datainput.
	 * @param din the datainput.
     * @return Object.
	 */
    @Override
    public STVector readObject(DataInput din) throws IOException {
    	this.size = din.readInt();
    	if (this.size <= 0) {
    		// A non-positive size read back restores the empty state with a null array.
    		this.vector = null;
    	} else {
          this.vector = ACSerializationUtils.readDoubleArray(din);
    	}
        return this;
    }

}
