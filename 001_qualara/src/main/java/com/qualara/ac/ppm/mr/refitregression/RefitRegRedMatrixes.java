/*
 * Collects, for one time index, one row per location holding the expanded design values (X),
 * intervention indicators (I) and the dependent value (Y), then transforms the rows and folds them
 * into cross-product statistics. Callers size an instance from share data and call update once per
 * location until updateFinished reports every row filled. They may then left-multiply all three
 * matrices by a symmetric matrix through one of the multiply methods, and finally call
 * getProvMeans. Only the three matrices are serialized or copied; the row counter and sizes are
 * transient.
 */
package com.qualara.ac.ppm.mr.refitregression;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmath.accumstats.ProvMeans;
import com.qualara.ac.acregres.LiteDesignMatrix;
import com.qualara.ac.acstem.base.ProvMeansState;
import com.qualara.ac.ppm.mr.detectmissing.RecordSTIndexes;
import com.qualara.ac.ppm.mr.traininginst.TrainingInstRedShareData;
import com.qualara.math.matrix.DenseRectColOrderMatrix;
import com.qualara.math.matrix.DenseRectMatrix;
import com.qualara.math.matrix.DenseSymMatrix;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RefitRegRedMatrixes implements ACSerializable {
	
	private static final long serialVersionUID = 7403694327719982462L;
	private final Logger log = LogManager.getLogger(RefitRegRedMatrixes.class);
	
	private DenseRectMatrix matX = null;
	private DenseRectMatrix matI = null;	//Intervention
	private DenseRectMatrix matY = null;
	
	/**
	 * Next row written by update; compared with nLocationNum to detect that the time index is
	 * complete.
	 */
	private transient int nRecords = 0;
	private transient int nLocationNum = 0;
	private transient int nRecordsQSize = 0;
	private transient int nParameters = 0;
	
	public RefitRegRedMatrixes(){
		
	}
	
	public RefitRegRedMatrixes(RefitRegressionModelRedShareData shareData){
		
		this.nLocationNum = shareData.getLocationNum();
		this.nRecordsQSize = shareData.getRecordsQ().calculateSize();
		this.nParameters = shareData.getMatDesign().getNParameters();		
		
		matX = new DenseRectMatrix(shareData.getLocationNum(), shareData.getMatDesign().getNParameters());
		matY = new DenseRectMatrix(shareData.getLocationNum(), 1);
		matI = new DenseRectMatrix(shareData.getLocationNum(), shareData.getRecordsQ().calculateSize());
	}
	
	/**
	 * Same shapes as the other constructor, with the location count taken from the training share
	 * data's location set.
	 */
	public RefitRegRedMatrixes(TrainingInstRedShareData shareData){
		
		this.nLocationNum = shareData.getStLocations().getNLocations();
		this.nRecordsQSize = shareData.getRecordsQ().calculateSize();
		this.nParameters = shareData.getMatDesign().getNParameters();		
		
		matX = new DenseRectMatrix(nLocationNum, shareData.getMatDesign().getNParameters());
		matY = new DenseRectMatrix(nLocationNum, 1);
		matI = new DenseRectMatrix(nLocationNum, shareData.getRecordsQ().calculateSize());
	}
	
	/**
	 * Fills row nRecords from one record; designRowValues, of length nParameters + 1, receives the
	 * expanded row with the dependent value in its last slot. Example: with 3 parameters and the
	 * record at queue position 1, row r gets X[r,0..2] from slots 0–2, I[r,1] = 1 and Y[r,0] from
	 * slot 3. At most nLocationNum calls fit the matrices.
	 */
	public void update(int timeIndex, int locIndex, double[] record, double[] designRowValues, LiteDesignMatrix matLD, 
			RecordSTIndexes recordsQ){
		// Cleared first so slots that expandRowXY leaves untouched do not carry values from the
		// previous record.
		Arrays.fill(designRowValues, 0.0);
		if (!matLD.expandRowXY(record, designRowValues)) {
			log.error("Error occured when getting the row of design matrix of this record");
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}else{
			//X
			for (int i = 0; i < designRowValues.length - 1; i++) {
				matX.setElem(nRecords, i, designRowValues[i]);				
			}                           
			//I
			int IRecord = recordsQ.indexOfRecords(locIndex, timeIndex);
			if(IRecord != -1){
				matI.setElem(nRecords, IRecord, 1);
			}			
			//Y
			matY.setElem(nRecords, 0, designRowValues[designRowValues.length - 1]);
			// Reached only when expansion succeeds; a failure throws before any matrix is touched.
			nRecords++;
		}
	}
	
	public void multiplyMatHORMatHInv(DenseRectMatrix temp, DenseSymMatrix matHORHInv){	    
		if(matHORHInv.computeLR(matX, temp)){
		    //Get the result of H*(-lag)*diag(-1/theta)*H^(-1)*X for XTilde
			temp.copyTo(matX);
	    }else{
	    	log.error("multiplyMatHORMatHInv X error");
	    	throw new ACException(ACMessages.INTERNAL_ERROR);
	    }
		
		if(matHORHInv.computeLR(matI, temp)){
		    //Get the result of H*(-lag)*diag(-1/theta)*H^(-1)*I for ITilde
			temp.copyTo(matI);
	    }else{
	    	log.error("multiplyMatHORMatHInv I error");
	    	throw new ACException(ACMessages.INTERNAL_ERROR);
	    }
		
		if(matHORHInv.computeLR(matY, temp)){
		    //Get the result of H*(-lag)*diag(-1/theta)*H^(-1)*Y for YTilde
			temp.copyTo(matY);
	    }else{
	    	log.error("multiplyMatHORMatHInv Y error");
	    	throw new ACException(ACMessages.INTERNAL_ERROR);
	    }
		
	}
	
	/**
	 * Same transform and failure behaviour as multiplyMatHORMatHInv, but the products are computed
	 * from column-order forms of the three matrices, all built before any result is written back.
	 */
	public void multiplyMatHORMatHInvHighSpeed(DenseRectMatrix temp, DenseSymMatrix matHORHInv){		
	    DenseRectColOrderMatrix matXColOrder = new DenseRectColOrderMatrix(this.matX);
	    DenseRectColOrderMatrix matIColOrder = new DenseRectColOrderMatrix(this.matI);
	    DenseRectColOrderMatrix matYColOrder = new DenseRectColOrderMatrix(this.matY);
	    
	    if(matXColOrder.computeLR(matHORHInv, temp)){
		    //Get the result of H*(-lag)*diag(-1/theta)*H^(-1)*X for XTilde
			temp.copyTo(matX);
	    }else{
	    	log.error("multiplyMatHORMatHInvHighSpeed X error");
	    	throw new ACException(ACMessages.INTERNAL_ERROR);
	    }
		
	    if(matIColOrder.computeLR(matHORHInv, temp)){
		    //Get the result of H*(-lag)*diag(-1/theta)*H^(-1)*I for ITilde
			temp.copyTo(matI);
	    }else{
	    	log.error("multiplyMatHORMatHInvHighSpeed I error");
	    	throw new ACException(ACMessages.INTERNAL_ERROR);
	    }
		
	    if(matYColOrder.computeLR(matHORHInv, temp)){
		    //Get the result of H*(-lag)*diag(-1/theta)*H^(-1)*Y for YTilde
			temp.copyTo(matY);
	    }else{
	    	log.error("multiplyMatHORMatHInvHighSpeed Y error");
	    	throw new ACException(ACMessages.INTERNAL_ERROR);
	    }
		
	}
	
	/**
	 * Variant without temp: each product is written straight into matX, matI or matY, while the
	 * column-order form built beforehand is the operand read.
	 */
	public void multiplyMatHORMatHInvHighSpeed(DenseSymMatrix matHORHInv){		
	    DenseRectColOrderMatrix matXColOrder = new DenseRectColOrderMatrix(this.matX);
	    DenseRectColOrderMatrix matIColOrder = new DenseRectColOrderMatrix(this.matI);
	    DenseRectColOrderMatrix matYColOrder = new DenseRectColOrderMatrix(this.matY);
	    
	    // results are written back into matX, matI and matY directly
	    if(!matXColOrder.computeLR(matHORHInv, matX)){
	    	log.error("multiplyMatHORMatHInvHighSpeed X error");
	    	throw new ACException(ACMessages.INTERNAL_ERROR);
	    }
		
	    if(!matIColOrder.computeLR(matHORHInv, matI)){
	    	log.error("multiplyMatHORMatHInvHighSpeed I error");
	    	throw new ACException(ACMessages.INTERNAL_ERROR);
	    }
		
	    if(!matYColOrder.computeLR(matHORHInv, matY)){
	    	log.error("multiplyMatHORMatHInvHighSpeed Y error");
	    	throw new ACException(ACMessages.INTERNAL_ERROR);
	    }
		
	}
	
	/**
	 * True only when the row counter equals nLocationNum, i.e. every location of this time index
	 * has been added.
	 */
	public boolean updateFinished(){
		if(nRecords == nLocationNum){
			return true;
		}else{
			return false;
		}
	}
	
	public ProvMeansState getProvMeans(DenseRectMatrix matXFinal, DenseRectMatrix matIFinal, DenseRectMatrix matYFinal, double[] tempProvRecord){
		ProvMeansState provMeans = new ProvMeansState(new ProvMeans(nParameters + nRecordsQSize + 1, false));
		
		for (int i = 0; i < nLocationNum; ++i) {
			Arrays.fill(tempProvRecord, 0.0);
			
			for(int j = 0; j < matXFinal.getNCols(); j++){
				tempProvRecord[j] = matXFinal.getElem(i, j);
			}
			
			for(int k = 0; k < matIFinal.getNCols(); k++){
				tempProvRecord[k + matXFinal.getNCols()] = matIFinal.getElem(i, k);
			}
			
			tempProvRecord[tempProvRecord.length - 1] = matYFinal.getElem(i, 0);
			
			// A rejected row aborts the whole accumulation with ACException instead of being
			// skipped.
			if (!provMeans.getProvMeans().update(tempProvRecord)) {
				log.error("Failed to update cross-products matrix.");
		        throw new ACException(ACMessages.INTERNAL_ERROR);
			}		
		}
		return provMeans;
	}


	public ProvMeansState getProvMeans(double[] tempProvRecord){
		return getProvMeans(matX, matI, matY, tempProvRecord);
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
	 * Copies the three matrices through the DenseRectMatrix copy constructor; the counters and
	 * sizes stay zero, so getProvMeans on the copy iterates over no rows.
	 */
	public RefitRegRedMatrixes(RefitRegRedMatrixes matrix) {
		this.matX = new DenseRectMatrix(matrix.getMatX());
		this.matY = new DenseRectMatrix(matrix.getMatY());
		this.matI = new DenseRectMatrix(matrix.getMatI());		
	}
	

	/**
	 * Writes X, I, Y in that order; readObject reads them back in the same order.
	 */
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		matX.writeObject(dataOutput);
		matI.writeObject(dataOutput);
		matY.writeObject(dataOutput);
	}

	/**
	 * Replaces all three matrices with fresh ones filled from the stream and returns this
	 * instance; the transient counters keep their current values.
	 */
	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		this.matX = new DenseRectMatrix();
		this.matX.readObject(dataInput);
		
		this.matI = new DenseRectMatrix();
		this.matI.readObject(dataInput);
		
		this.matY = new DenseRectMatrix();
		this.matY.readObject(dataInput);
		return this;
	}
}
