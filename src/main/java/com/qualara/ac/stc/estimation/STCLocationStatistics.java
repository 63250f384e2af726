/*
 * Keeps one location's per-cluster zJ and bJ vectors, its FcmJ symmetric matrix and a list of
 * neighbors, each a location id paired with a vector. Only the neighbor ids are serialized, and
 * readObject leaves each neighbor vector null for the owner to fill. initZjLoc marks the index
 * that resetzJ sets to 1.
 */
package com.qualara.ac.stc.estimation;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.math.matrix.DenseSymMatrix;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class STCLocationStatistics implements ACSerializable {
	private static final long serialVersionUID = -8306624675687874038L;
	
	/**
	 * Z_ik for each corresponding point
	 */
	private double[] zJ = null;
	private double[] bJ = null;
	private DenseSymMatrix FcmJ = null;
	
	/**
	 * Tuple2 fields are mutable, so entries are updated in place rather than replaced.
	 */
	private List<Tuple2<Integer, double[]>> neighborsInfo;
	
	public STCLocationStatistics(){
		zJ = new double[0];
		bJ = new double[0];
		FcmJ = new DenseSymMatrix();
		neighborsInfo = new ArrayList<Tuple2<Integer, double[]>>();
	}

	public double[] getzJ() {
		return zJ;
	}

	public double[] getbJ() {
		return bJ;
	}

	public DenseSymMatrix getFcmJ() {
		return FcmJ;
	}
	
	public List<Tuple2<Integer, double[]>> getNeighborsInfo() {
		return neighborsInfo;
	}
	
	public void setzJ(double[] zJ) {
		this.zJ = zJ;
	}

	public void setbJ(double[] bJ) {
		this.bJ = bJ;
	}

	public void setFcmJ(DenseSymMatrix fcmJ) {
		this.FcmJ = fcmJ;
	}
	
	public void addNeighborsInfo(Integer coordinate, double[] zJ){
		// Linear scan: an existing id has its vector replaced, and otherwise a new entry is
		// appended, so ids stay unique.
		boolean exist = false;
		for (int i = 0; i < neighborsInfo.size(); ++i) {
			if (coordinate.equals(neighborsInfo.get(i).first)) {
				exist = true;
				neighborsInfo.get(i).second = zJ;
				break;
			}
		}
		if (!exist) {
			neighborsInfo.add(new Tuple2<Integer, double[]>(coordinate, zJ));
		}
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		//write initZjLoc, zJ, bJ, FcmJ, neighbor ids
		dataOutput.writeInt(initZjLoc);
		ACSerializationUtils.writeDoubleArray(zJ, dataOutput);
		ACSerializationUtils.writeDoubleArray(bJ, dataOutput);
		ACSerializationUtils.writeDenseSymMatrix(FcmJ, dataOutput);
		
		// Neighbor vectors are not written; each one is restored as null.
		dataOutput.writeInt(neighborsInfo.size());
		int size = neighborsInfo.size();
		for (int i = 0; i < size; ++i) {
			Tuple2<Integer, double[]> neighbor = neighborsInfo.get(i);
			dataOutput.writeInt(neighbor.first);
		}
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		//read initZjLoc, zJ, bJ, FcmJ, neighbor ids
		initZjLoc = dataInput.readInt();
		zJ = ACSerializationUtils.readDoubleArray(dataInput);
		bJ = ACSerializationUtils.readDoubleArray(dataInput);
		FcmJ = ACSerializationUtils.readDenseSymMatrix(dataInput);
		
		int size = dataInput.readInt();
		// Reading replaces any neighbors already present.
		if (neighborsInfo == null) { neighborsInfo = new ArrayList<Tuple2<Integer, double[]>>(); }
		neighborsInfo.clear();
		for (int i = 0; i < size; ++i) {
			Integer point = dataInput.readInt();
			Tuple2<Integer, double[]> neighbors = new Tuple2<Integer, double[]>(point, null);
			neighborsInfo.add(neighbors);
		}
		
		return this;
	}

	public void resetzJ() {
		// Makes zJ one-hot at initZjLoc in place; a length-3 array with initZjLoc 1 becomes [0, 1,
		// 0].
		if (zJ != null)  {
			Arrays.fill(zJ, 0); 
			zJ[initZjLoc] = 1;
		}
	}

	public int getInitZjLoc() {
		return initZjLoc;
	}

	public void setInitZjLoc(int initZjLoc) {
		this.initZjLoc = initZjLoc;
	}

	/**
	 * Defaults to 0 and is serialized ahead of zJ.
	 */
	private int initZjLoc = 0;
}
