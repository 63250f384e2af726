package com.qualara.ac.stp.mr.refitregressionmodel;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmath.accumstats.ProvMeans;
import com.qualara.ac.acregres.LiteDesignMatrix;
import com.qualara.ac.acstem.base.ProvMeansState;
import com.qualara.ac.stp.mr.detectmissing.RecordSTIndexes;
import com.qualara.ac.stp.mr.traininginst.TrainingInstRedShareData;
import com.qualara.math.matrix.DenseRectColOrderMatrix;
import com.qualara.math.matrix.DenseRectMatrix;
import com.qualara.math.matrix.DenseSymMatrix;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

import org.apache.log4j.Logger;

public class RefitRegRedMatrixes implements ACSerializable {
	
	
	private static final long serialVersionUID = 7403694327719982462L;

	private final Logger log = Logger.getLogger(RefitRegRedMatrixes.class);

	
	private DenseRectMatrix matX=null;
	
	private DenseRectMatrix matI=null;
	
	private DenseRectMatrix matY=null;
	
	/**
	 * This is the index of the row the next update writes. Like the other three counters it is
	 * transient, so an instance filled by readObject, or built by the copy constructor, starts
	 * with 0 in all four.
	 */
	transient private int nRecords=0;
	
	transient private int nLocationNum=0;
	
	transient private int nRecordsQSize=0;
	
	transient private int nParameters=0;
	
	public RefitRegRedMatrixes() {
		
	}
	
	
	public RefitRegRedMatrixes(RefitRegressionModelRedShareData shareData) {
		nLocationNum=shareData.getLocationNum();
		nRecordsQSize=shareData.getRecordsQ().calculateSize();
		nParameters=shareData.getMatDesign().getNParameters();
		matX=new DenseRectMatrix(shareData.getLocationNum(), 
				shareData.getMatDesign().getNParameters());
		matY=new DenseRectMatrix(shareData.getLocationNum(), 1);
		matI=new DenseRectMatrix(shareData.getLocationNum(), 
				shareData.getRecordsQ().calculateSize());
	}
	
	/**
	 * Sizes the matrices the same way as the other constructor, but takes the location count from
	 * the training share data's locations.
	 */
	public RefitRegRedMatrixes(TrainingInstRedShareData shareData) {
		nLocationNum=shareData.getStLocations().getNLocations();
		nRecordsQSize=shareData.getRecordsQ().calculateSize();
		nParameters=shareData.getMatDesign().getNParameters();
		matX=new DenseRectMatrix(nLocationNum, 
				shareData.getMatDesign().getNParameters());
		matY=new DenseRectMatrix(nLocationNum, 1);
		matI=new DenseRectMatrix(nLocationNum, 
				shareData.getRecordsQ().calculateSize());
	}
	
	
	
	public void update(int timeIndex,int locIndex,double[] record,double[] designRowValues
						,LiteDesignMatrix matLD,RecordSTIndexes recordsQ){
		
		// designRowValues is a scratch buffer owned by the caller, cleared so values from the
		// previous record cannot leak into this row. A failed expansion throws an internal error
		// before any matrix is touched.
		Arrays.fill(designRowValues, 0);
		if (!matLD.expandRowXY(record, designRowValues)) {
			log.error("Error occured when getting the row of design matrix of this record");
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		
		// Every slot except the last goes to X, and the last goes to Y. With a buffer of length 4,
		// slots 0 to 2 fill columns 0 to 2 of X, and slot 3 is the response.
		for (int i = 0; i < designRowValues.length-1; i++) {
			matX.setElem(nRecords, i, designRowValues[i]);
		}
		
		int IRecord=recordsQ.indexOfRecords(locIndex, timeIndex);
		if(IRecord!=-1){
			matI.setElem(nRecords, IRecord, 1);
		}
		
		matY.setElem(nRecords, 0, designRowValues[designRowValues.length-1]);
		nRecords++;
	}
	
	public void multiplyMatHORMatHInv(DenseRectMatrix temp
				,DenseSymMatrix matHORHInv){
		if (matHORHInv.computeLR(matX, temp)) {
			temp.copyTo(matX);
        } else {
        	log.error("multiplyMatHORMatHInv X error");
        	throw new ACException(ACMessages.INTERNAL_ERROR);
        }
		
		
		if (matHORHInv.computeLR(matI, temp)) {
			temp.copyTo(matI);
        } else {
        	log.error("multiplyMatHORMatHInv I error");
        	throw new ACException(ACMessages.INTERNAL_ERROR);
        }
		
		if (matHORHInv.computeLR(matY, temp)) {
			temp.copyTo(matY);
        } else {
        	log.error("multiplyMatHORMatHInv Y error");
        	throw new ACException(ACMessages.INTERNAL_ERROR);
        }
	}
	
	/**
	 * Follows the same X, I, Y sequence, but calls computeLR on a column-ordered wrapper of each
	 * matrix, passes the symmetric matrix as the argument, and copies back through temp.
	 */
	public void multiplyMatHORMatHInvHighSpeed(DenseRectMatrix temp, DenseSymMatrix matHORHInv) {
		if (new DenseRectColOrderMatrix(matX).computeLR(matHORHInv, temp)) {
			temp.copyTo(matX);
		} else {
			log.error("multiplyMatHORMatHInvHighSpeed X error");
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		
		if (new DenseRectColOrderMatrix(matI).computeLR(matHORHInv, temp)) {
			temp.copyTo(matI);
		} else {
			log.error("multiplyMatHORMatHInvHighSpeed I error");
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		
		if (new DenseRectColOrderMatrix(matY).computeLR(matHORHInv, temp)) {
			temp.copyTo(matY);
		} else {
			log.error("multiplyMatHORMatHInvHighSpeed Y error");
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
	}
	
	/**
	 * Passes each matrix as the output of its own wrapper's computeLR, so no temp buffer or copy
	 * step is needed.
	 */
	public void multiplyMatHORMatHInvHighSpeed(DenseSymMatrix matHORHInv) {
		if (!new DenseRectColOrderMatrix(matX).computeLR(matHORHInv, matX)) {
			log.error("multiplyMatHORMatHInvHighSpeed X error");
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		
		if (!new DenseRectColOrderMatrix(matI).computeLR(matHORHInv, matI)) {
			log.error("multiplyMatHORMatHInvHighSpeed I error");
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		
		if (!new DenseRectColOrderMatrix(matY).computeLR(matHORHInv, matY)) {
			log.error("multiplyMatHORMatHInvHighSpeed Y error");
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
	}
	
	
	
	/**
	 * Returns true once update has been called once per location; with three locations, that is
	 * after the third call.
	 */
	public boolean updateFinished(){
		return nRecords==nLocationNum;
	}
	
	
	

	
	public ProvMeansState getProvMeans(DenseRectMatrix matXFinal,DenseRectMatrix matIFinal,
			DenseRectMatrix matYFinal,double[] tempProvRecord) {
		ProvMeansState provMeans=new ProvMeansState(
				new ProvMeans(nParameters+nRecordsQSize+1, false));
		
		for (int i = 0; i < nLocationNum; i++) {
			Arrays.fill(tempProvRecord, 0);
			
			for (int j = 0; j < matXFinal.getNCols(); j++) {
				tempProvRecord[j]=matXFinal.getElem(i, j);
			}
			
			for (int k = 0; k < matIFinal.getNCols(); k++) {
				tempProvRecord[matXFinal.getNCols()+k]=matIFinal.getElem(i, k);
			}
			
			tempProvRecord[tempProvRecord.length-1]=matYFinal.getElem(i, 0);
			
			// A failed update throws while the accumulator still holds only the rows added so far.
			if (!provMeans.getProvMeans().update(tempProvRecord)) {
				log.error("Failed to update cross-products matrix.");
				throw new ACException(ACMessages.INTERNAL_ERROR);
			}
		}
		
		return provMeans;
	}
	
	public ProvMeansState getProvMeans(double[] tempProvRecord) {
		
		return getProvMeans(matX, matI, matY,tempProvRecord);
	}
	

	
	public int getnRecords() {
		return nRecords;
	}


	public void setnRecords(int nRecords) {
		this.nRecords = nRecords;
	}


	public DenseRectMatrix getMatX() {
		return matX;
	}


	public void setMatX(DenseRectMatrix matX) {
		this.matX = matX;
	}


	public DenseRectMatrix getMatI() {
		return matI;
	}


	public void setMatI(DenseRectMatrix matI) {
		this.matI = matI;
	}


	public DenseRectMatrix getMatY() {
		return matY;
	}


	public void setMatY(DenseRectMatrix matY) {
		this.matY = matY;
	}
	
	
	
	/**
	 * Copies the three matrices into new DenseRectMatrix instances. The counters are not copied
	 * and start at 0.
	 */
	public RefitRegRedMatrixes(RefitRegRedMatrixes matrix) {
		this.matX=new DenseRectMatrix(matrix.getMatX());
		this.matY=new DenseRectMatrix(matrix.getMatY());
		this.matI=new DenseRectMatrix(matrix.getMatI());
	}
	
	

	/**
	 * Writes X, then I, then Y; readObject reads them back in that same order.
	 */
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		matX.writeObject(dataOutput);
		
		matI.writeObject(dataOutput);
		
		matY.writeObject(dataOutput);
		
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		matX=new DenseRectMatrix();
		matX.readObject(dataInput);
		
		matI=new DenseRectMatrix();
		matI.readObject(dataInput);
		
		matY=new DenseRectMatrix();
		matY.readObject(dataInput);
		
		return this;
	}
	

}
