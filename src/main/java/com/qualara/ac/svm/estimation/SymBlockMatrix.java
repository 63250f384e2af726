/*
 * Represents a square symmetric matrix of nBlockRows*nRowsInBlock rows as a grid of equal-sized
 * blocks, storing only the blocks on or below the block diagonal. VecIndex maps any block position
 * to its slot in the packed array, so getElem and setElem accept either triangle by splitting the
 * global index into a block part and an in-block part. setNRows allocates and sizes the blocks,
 * either directly or through the sizing constructor, and must run before any element access.
 * copyToSymMatrix flattens the blocks into one DenseSymMatrix, while writeObject and readObject
 * stream the dimensions and blocks in the same order.
 */
package com.qualara.ac.svm.estimation;

import com.qualara.math.matrix.BaseMatrix;
import com.qualara.math.matrix.DenseSymMatrix;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class SymBlockMatrix implements BaseMatrix
{
	/**
	 * The value -1 marks an unsized or failed matrix, which isValid detects.
	 */
	private int nBlockRows 		= -1;
	private int nRowsInBlock 	= -1;
	/**
	 * Packed lower-triangular array of blocks, nBlockRows*(nBlockRows+1)/2 long.
	 */
	private DenseSymMatrix[] vSymMatrices = null;
	
	/**
	 * Leaves the matrix unsized with no blocks; setNRows or readObject must follow before use.
	 */
	public SymBlockMatrix() {
	}

    public SymBlockMatrix(int nBlockRows, int nRowsInBlock) {
        this.nBlockRows = nBlockRows;
        this.nRowsInBlock = nRowsInBlock;
        this.setNRows(nBlockRows, nRowsInBlock);
    }
    
    public void clear() {
        for ( int i=0; i<vSymMatrices.length; i++) {
            vSymMatrices[i].clear();
        }
    }    
    /**
     * @param	sym	the target matrix 
     * 			array data in the matrix will be overwritten
     * 			matrix sym will have the dimensions of this matrix block
     * 			matrix block will be symmetrized to form a full symmetric matrix
     * @return	number of rows of sym, or -1 if sym could not be resized
     */	
    public int copyToSymMatrix(DenseSymMatrix sym) {

        int result = nBlockRows * nRowsInBlock;
        if ( sym.getNRows() != result ) {
            if ( !sym.setNRows( result ) )
                result = -1;
        }        
        if ( result >= 0 ) {
            // A single block already has the target's size and storage layout, so its raw array is
            // copied directly.
            if ( nBlockRows == 1 ) {
                DenseSymMatrix block0 = vSymMatrices[0];
                double[] oldEntries = block0.getMatrix(); 
                double[] dest = sym.getMatrix();
                System.arraycopy(oldEntries, 0, dest, 0, oldEntries.length );                
            } else {
                for ( int iRowSS=0; iRowSS<nBlockRows; iRowSS++ ) {
                    // Only blocks with iColSS<=iRowSS are visited; diagonal blocks copy their
                    // lower triangle and off-diagonal blocks copy every column. Example: with 2
                    // block rows of 3, block (1,0) is slot 1 and fills rows 3-5, columns 0-2 of
                    // sym.
                    for ( int iColSS=0; iColSS<=iRowSS; iColSS++ ) {
                        int iMatSS = VecIndex(iRowSS, iColSS);
                        DenseSymMatrix theBlock = vSymMatrices[iMatSS];
                        for ( int iRowSM=0; iRowSM<nRowsInBlock; iRowSM++ ) {
                            int maxColSM = nRowsInBlock; 
                            if ( iColSS == iRowSS ) {
                                maxColSM = iRowSM + 1;
                            }
                            for ( int iColSM=0; iColSM < maxColSM; iColSM++ ) {
                                double value = theBlock.getElem(iRowSM, iColSM);
                                int iRow = iRowSS * nRowsInBlock + iRowSM;
                                int iCol = iColSS * nRowsInBlock + iColSM;
                                sym.setElem(iRow, iCol, value);
                            }
                        }                                    
                    }
                }           
            }
        }

        return result;
    }

	public double getElem(int row, int col) {
		double result = 0.0;
				
		// Example with nRowsInBlock=3: element (4,1) lies in block (1,0), at position (1,1) inside
		// it.
		int blockRow 	= row / nRowsInBlock;
		int blockCol 	= col / nRowsInBlock;
		int rowInBlock  = row % nRowsInBlock;
		int colInBlock  = col % nRowsInBlock;
		
		result = vSymMatrices[ VecIndex(blockRow, blockCol) ].getElem(rowInBlock, colInBlock);		
		return result;		
	}   
	
	/**
	 * Returns the stored block itself, so changes through it alter this matrix; (i,j) and (j,i)
	 * return the same block.
	 */
	public DenseSymMatrix getElemSSRef(int iRowSS, int iColSS) {
		return vSymMatrices[ VecIndex(iRowSS, iColSS) ];
	}

	public int getNBlockRows() {
		return nBlockRows;
	}

	public int getNCols() {
		return (nBlockRows * nRowsInBlock);
	}

	@Override
	public int getNRows() {
		return (nBlockRows * nRowsInBlock);
	}
	
	public int getNRowsInBlock() {
		return nRowsInBlock;
	}

	public void setElem(int row, int col, double val) {
		int blockRow 	= row / nRowsInBlock;
		int blockCol 	= col / nRowsInBlock;
		int rowInBlock  = row % nRowsInBlock;
		int colInBlock  = col % nRowsInBlock;
		
		vSymMatrices[ VecIndex(blockRow, blockCol) ].setElem(rowInBlock, colInBlock, val);
	}
	
	public boolean setNRows(int nRowsSB, int nRowsSM) {
		boolean result = true;
		
		// Negative sizes are treated as zero.
		if (nRowsSB >= 0)
			nBlockRows = nRowsSB;
		else {
			nBlockRows = 0;
			nRowsSB    = 0;
		}
		
		if (nRowsSM >= 0)
			nRowsInBlock = nRowsSM;
		else {
			nRowsInBlock = 0;
			nRowsSM      = 0;
		}
		
		// Number of blocks in the lower triangle; for example, 3 block rows give 6 blocks.
		int nElemsSB = nRowsSB * (nRowsSB + 1 ) / 2;
		
		try {
			vSymMatrices = new DenseSymMatrix[ nElemsSB ];			
			for (int i=0; i < nElemsSB; i++) {
				vSymMatrices[ i ] = new DenseSymMatrix();
			}
		}
		catch (OutOfMemoryError e) {
			vSymMatrices = null;
			nBlockRows 	 = -1;
			nRowsInBlock = -1;			
			return false;
		}
		
		for (int iElemSB = 0; iElemSB < nElemsSB; iElemSB++) {
			if ( !vSymMatrices[iElemSB].setNRows(nRowsSM) ) {
				vSymMatrices = null;
				nBlockRows 	 = -1;
				nRowsInBlock = -1;				
				result = false;
				break;
			}
		}
		return result;
	}	
	
	public boolean isValid() {
		return (nBlockRows >= 0 && nRowsInBlock >= 0);		
	}

	/**
	 * Layout: block rows, rows per block, block count (0 when there are no blocks), then each
	 * block in packed order.
	 */
	public void writeObject(DataOutput dataOutput) throws IOException {
		dataOutput.writeInt(nBlockRows);
        dataOutput.writeInt(nRowsInBlock);
		
        if ( vSymMatrices != null) {
            dataOutput.writeInt( vSymMatrices.length );
            for ( int i=0; i<vSymMatrices.length; i++) {
                vSymMatrices[i].writeObject(dataOutput);
            }
        } else {
            dataOutput.writeInt(0);
        }
	}

	public Object readObject(DataInput dataInput) throws IOException {
		nBlockRows = dataInput.readInt();
		nRowsInBlock = dataInput.readInt();
		
		int matLen = dataInput.readInt();
		// A zero count leaves the existing block array as it was.
		if (matLen > 0 ) {
		    vSymMatrices = new DenseSymMatrix[matLen];
		    for ( int i=0; i<matLen; i++) {
		        vSymMatrices[i] = new DenseSymMatrix();
		        vSymMatrices[i].readObject(dataInput);
		    }
		}
		return this;
	}

	/** 
	 * @param iRow, iCol 
	 * @return index in lower triangular regular matrix of sym.matrix
	 */
	private int VecIndex( int iRow, int iCol ) {
		// lower triangular
	    return 
	        (iRow >= iCol ) ?
	            (iRow * (iRow + 1)) / 2 + iCol
		      : (iCol * (iCol + 1)) / 2 + iRow;
	}	
}
