/*
 * Summarizes the records of one cluster for internal evaluation. update folds each record into a
 * CF entry, per-field mean and variance, and two sets of equal-frequency bins. Merging follows a
 * required order. writeObject finalizes the map-side bins before streaming them. merge combines
 * entries and mean/variance at once but only collects the bins into per-field lists. secondMerge
 * then combines those lists, and doReducePostOp finalizes the merged bins.
 */
package com.qualara.ac.cme.mapreduce;

import com.qualara.ac.acbase.efbining.EqualFreqBinning;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.cme.base.CFEntry;
import com.qualara.ac.cme.base.CMEUtils;
import com.qualara.ac.cme.settings.OneModelFieldIndex;
import com.qualara.ac.cme.settings.Settings;
import com.qualara.ac.cme.stats.MeanVariance;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class InterEvalDSOneClusterResult
extends InterBaseDataSummaryResult
implements Mergeable<InterEvalDSOneClusterResult>,ACSerializable{
	private static final long serialVersionUID = -4306735749195761855L;
	private static final Logger log = LogManager.getLogger(InterEvalDSOneClusterResult.class);
	private int clusterID = 0;
	private transient  OneModelFieldIndex oneModelFieldIndex;
	/**
	 * Counts merges into this instance and is not part of the serialized stream.
	 */
	private int nMerged;


	public InterEvalDSOneClusterResult() {
	}
	/*constructor*/
	public InterEvalDSOneClusterResult(int clusterID,OneModelFieldIndex oneModelFieldIndex, Settings settings) {
		 this.clusterID = clusterID;
		this.oneModelFieldIndex = oneModelFieldIndex;
		// The field index arrays must exist before init sizes the continuous state from the
		// continuous index count.
		this.oneModelFieldIndex.createArrayIfNull();

		init(settings, oneModelFieldIndex, this.oneModelFieldIndex.getContVarIndex().length);
	}

	/*get mean and variance result*/
	public MeanVariance[] getMeanVariance(){
		return contMeanVariances;
	}

	@Override
	public CFEntry getEntry(){
		return entry;
	}

	@Override
	public  Object readObject(DataInput dataInput) throws IOException {
		clusterID = dataInput.readInt();
		// A count of 0 means writeObject had no mean/variance array, and readObject then leaves
		// the field unchanged.
		int mvSize = dataInput.readInt();
		if(mvSize > 0){
			contMeanVariances = new MeanVariance[mvSize];
			for(int i=0;i<mvSize;i++){
				contMeanVariances[i] = ACSerializationUtils.readObject(MeanVariance.class, dataInput);
			}
		}
		medianQuartilesBins = ACSerializationUtils
				.readObjectArray(EqualFreqBinning.class, dataInput);
		entry = ACSerializationUtils
				.readObject(CFEntry.class, dataInput);
		contVarIndex = ACSerializationUtils.readIntArray(dataInput);

		catVarIndex = ACSerializationUtils.readIntArray(dataInput);
		catVarCntIndex = ACSerializationUtils.readIntArray(dataInput);
		contBins = ACSerializationUtils
				.readObjectArray(EqualFreqBinning.class, dataInput);
		numberOfContBins = dataInput.readInt();
		return this;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		dataOutput.writeInt(clusterID);
		if(null != contMeanVariances){
			dataOutput.writeInt(contMeanVariances.length);
			for(MeanVariance one:contMeanVariances){
				ACSerializationUtils.writeObject(MeanVariance.class, one, dataOutput);
			}
		}else{
			dataOutput.writeInt(0);
		}
		// Each bin set is finalized with its map-side post step before writing, so writeObject
		// changes the bins as well as streaming them.
		if(null!=medianQuartilesBins){
			for(EqualFreqBinning one:medianQuartilesBins){
				one.doMapPostOp();
			}
		}
		if(null!=contBins){
			for(EqualFreqBinning one:contBins){
				one.doMapPostOp();
			}
		}
		ACSerializationUtils.writeObjectArray(EqualFreqBinning.class,
				medianQuartilesBins, dataOutput);
		ACSerializationUtils.writeObject(CFEntry.class,
				entry, dataOutput);
		ACSerializationUtils.writeIntArray(contVarIndex, dataOutput);
		ACSerializationUtils.writeIntArray(catVarIndex, dataOutput);
		ACSerializationUtils.writeIntArray(catVarCntIndex, dataOutput);
		ACSerializationUtils.writeObjectArray(EqualFreqBinning.class,
				contBins, dataOutput);
		dataOutput.writeInt(numberOfContBins);
	}

	@Override
	public void merge(InterEvalDSOneClusterResult r) {
		if (log.isDebugEnabled()) {
			log.debug("merge");
		}
		// Mean/variance entries are merged by position, so both results must cover the same
		// continuous fields in the same order.
		for(int i=0;i<contMeanVariances.length;i++){
			contMeanVariances[i].merge(r.getMeanVariance()[i]);
		}
		// The first merge also collects this instance's own bins, so secondMerge combines every
		// partial bin set, including the local one.
		if(isFirstMerged){
			collectEqualFreqBinningResults(this);
			isFirstMerged=false;
		}
		collectEqualFreqBinningResults(r);
		entry.merge(r.getEntry());
		nMerged ++;

	}

	public void update(double[] oneRec) {
		// Each record becomes a one-record CF entry that is merged into the running entry.
		CFEntry newOne = new CFEntry(contVarIndex, catVarIndex, catVarCntIndex);
		newOne.setValue(oneRec, contVarIndex, catVarIndex, catVarCntIndex);

		entry.merge(newOne);
		if (null != contMeanVariances) {
			for (int i = 0; i < contMeanVariances.length; i++) {
				// A missing mean/variance slot is created lazily, while both bin arrays are
				// indexed by the same position i.
				if (contMeanVariances[i] == null) {
					contMeanVariances[i] = new MeanVariance();
				}
				double oneField = oneRec[contVarIndex[i]];
				contMeanVariances[i].update(oneField);
				if(null != medianQuartilesBins){
					/*update median and quartiles*/
					medianQuartilesBins[i].update(oneField);
				}
				if (null != contBins) {
					/*update continuous bins*/
					contBins[i].update(oneField);
				}
			}
		}
	}

	/*
	 * First collect EqualFreqBinning result
	 */
	private void collectEqualFreqBinningResults(InterEvalDSOneClusterResult r) {
		if (log.isDebugEnabled()) {
			log.debug("collectEqualFreqBinningResults");
		}
		EqualFreqBinning[] rMedianQuartilesBins = r.getMedianQuartilesBins();
		int i;
		if (null != rMedianQuartilesBins) {
			for (i = 0; i < rMedianQuartilesBins.length; i++) {
				// The per-field lists grow as needed, so list i gathers the bins of field i from
				// every collected result.
				if (medianQuartilesBin4allVars.size() <= i) {
					medianQuartilesBin4allVars.add(new ArrayList<EqualFreqBinning>());
				}
				medianQuartilesBin4allVars.get(i).add(rMedianQuartilesBins[i]);
			}
		}
		EqualFreqBinning[] rContBins = r.getContBins();
		if (null != rContBins) {
			for (i = 0; i < rContBins.length; i++) {
				if (contBin4allVars.size() <= i) {
					contBin4allVars.add(new ArrayList<EqualFreqBinning>());
				}
				contBin4allVars.get(i).add(rContBins[i]);
			}
		}
	}

	public void secondMerge() {
		/*second merge of EqualFreqBinning*/
		if (log.isDebugEnabled()) {
			log.debug("secondMerge");
		}
		// The quartile bins are recombined with a fixed 4, and the continuous bins with
		// numberOfContBins. This uses only the lists filled by merge, so it must run after all
		// merges.
		medianQuartilesBins = CMEUtils.mergeEqualFreqBinning(medianQuartilesBins, 4,
				medianQuartilesBin4allVars);
		contBins =  CMEUtils.mergeEqualFreqBinning(contBins, numberOfContBins,
				contBin4allVars);
	}

	/**
	 * Finalizes the merged bins and belongs after secondMerge.
	 */
	public void doReducePostOp() {
		if (null != medianQuartilesBins) {
			for (EqualFreqBinning one : medianQuartilesBins) {
				one.doReducePostOp();
			}
		}
		if (null != contBins) {
			for (EqualFreqBinning one : contBins) {
				one.doReducePostOp();
			}
		}
	}

	@Override
	public int getNMerged() {
		return nMerged;
	}
}
