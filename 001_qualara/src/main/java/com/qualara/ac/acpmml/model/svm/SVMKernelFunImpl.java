package com.qualara.ac.acpmml.model.svm;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;

import java.io.Serializable;

/**
 * implementation class of different Kernel Function
 *
 */
public abstract class SVMKernelFunImpl implements SVMKernelFun, Serializable {
    
    /**
     * calculate the product of one sparse vector and one dense vector
     * @param vectValues1
     * @param vectIndex2
     * @param vectValues2
     * @return production of the sparse and dense vector
     */
    @Override
    public double vectorDotProduct(double[] vectValues1, int[] vectIndex2, double[] vectValues2) {
        double ret = 0.0D;
        int index1 = 0;
        int index2 = 0;
        
        int size1 = vectValues1.length;
        int size2 = vectIndex2.length;
        
        // An empty side gives 0, and returning here avoids indexing into an empty array below.
        if(size1 == 0 || size2 == 0) return ret;
        
        //calculate the dot product of two vector; sparse indices are 1-based
        while(true){
            // Sparse indices are 1-based and ascending. For example, index 3 pairs with dense slot
            // 2. Unmatched positions add nothing.
            if(index1 + 1 == vectIndex2[index2]){
                ret = ret + vectValues1[index1] * vectValues2[index2];
                index1 ++;
                index2 ++;
                if(index1 >= size1 || index2 >= size2) break;
            } else if (index1 + 1 < vectIndex2[index2]){
                index1 ++;
                if(index1 >= size1) break;
            } else {
                index2 ++;
                if(index2 >= size2) break;
            }
        }
        
        return ret;
    }
    
    /**
     * calculate the product of two dense vector
     * @param vectValues1
     * @param vectValues2
     * @return the dot product
     */
    @Override
    public double vectorDotProduct(double[] vectValues1, double[] vectValues2) {
        double ret = 0.0D;
        
        // Dense vectors of different lengths throw.
        if(vectValues1.length != vectValues2.length)
            throw new ACException(ACMessages.INTERNAL_ERROR);
        
        for(int i = 0; i < vectValues1.length; i ++){
            ret = ret + vectValues1[i] * vectValues2[i];
        }
        
        return ret;
    }
    
    /**
     * @param vectValues1
     * @param vectIndex2
     * @param vectValues2
     * @return 0, subclasses provide the kernel function value
     */
    @Override
    public double evaluate(double[] vectValues1, int[] vectIndex2, double[] vectValues2) {
        // The base class yields 0, so a subclass that does not override this scores everything as
        // 0.
        return 0.0D;
    }

    @Override
    public double evaluate(double[] vectValues1, double[] vectValues2) {
        return 0;
    }
}
