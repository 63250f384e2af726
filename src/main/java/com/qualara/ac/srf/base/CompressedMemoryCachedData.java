/*
 * Caches training and validation rows in memory, packing the chosen input columns, the frequency
 * weight and, for a class model, the target into one short array per row. Non-class targets and
 * regression weights stay in parallel Double lists. Rows enter through updateRecord, are read back
 * one at a time through iterater and validIterater, and can be written to and rebuilt from a
 * stream or pooled with other instances through merge. The static helpers build a variable list in
 * the same packed column order and map the split variables of a grown tree from that order back to
 * the original variable list.
 */
package com.qualara.ac.srf.base;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.srf.settings.SRFSettings;
import com.qualara.ac.srf.tree.node.RFTreeNode;
import com.qualara.analyticframework.api.Traversable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CompressedMemoryCachedData implements ACSerializable, Mergeable<CompressedMemoryCachedData> {
	private static final long serialVersionUID = 7570372700304239199L;
	/**
	 * One packed row per training record; when filled, targetData and regData line up with it by
	 * index.
	 */
	private List<short[]> inputData;
	private List<Double> targetData;
	private List<Double> regData;
	/**
	 * Validation counterparts of the three training lists, kept apart so the two sets never mix.
	 */
	private List<short[]> validInputData;
	private List<Double> validTargetData;
	private List<Double> validRegData;
	/**
	 * An estimate, not a measurement: each stored row adds 8 bytes per used field.
	 */
	private long sizeBytes=0;
	private int target=-1;
	private int freqWeight=-1;
	private int regWeight=-1;
	private List<Integer> inputs;
	/**
	 * Source column indexes in packed order: inputs, then the frequency weight if set, then the
	 * target, then the regression weight if set; updateRecord copies only the first inputlen of
	 * them.
	 */
	private List<Integer> useFields;
	private boolean regSet=false;
	private boolean freqSet=false;
	/**
	 * Length of each packed row: the input count, plus one for a frequency weight, plus one for a
	 * class target; for example 3 inputs, a frequency weight and a class model give 5.
	 */
	private int inputlen=0;
	private boolean isClassModel=false;
	/**
	 * View of one row handed out by the iterators; freqVal and regVal stay 1.0 when the row has no
	 * such column.
	 */
	public class CompressRecord {
		public short[] inputs=null;
		public Double target=null;
		public Double freqVal=1.0;
		public Double regVal=1.0;
	}
	/**
	 * Shared instances: each next() call overwrites them, so a caller that keeps a record past the
	 * next call must copy its fields.
	 */
	private CompressRecord record=new CompressRecord();
	private CompressRecord validRecord=new CompressRecord();
	/**
	 * Leaves inputs and useFields null and inputlen at 0, the state readObject fills and merge
	 * takes inputlen into.
	 */
	public CompressedMemoryCachedData()
	{
		inputData=new ArrayList<short[]>();
		targetData=new ArrayList<Double>();
		regData=new ArrayList<Double>();
		validInputData=new ArrayList<short[]>();
		validTargetData=new ArrayList<Double>();
		validRegData=new ArrayList<Double>();		
	}

	public CompressedMemoryCachedData(List<Integer> inputs, int target,
			int frequencyWeight, int regressionWeight,boolean isClassModel) {		
		this.inputs=inputs;
		this.target=target;
		freqWeight=frequencyWeight;
		regWeight=regressionWeight;		
		this.isClassModel=isClassModel;
		useFields=new ArrayList<Integer>();
		useFields.addAll(this.inputs);
		// A negative index means there is no frequency weight column.
		if (freqWeight>=0)
		{
			freqSet=true;
			useFields.add(freqWeight);
		}
		useFields.add(this.target);
		if (regWeight>=0)
		{
			useFields.add(regWeight);
			regSet=true;
		}
		this.inputData=new ArrayList<short[]>();
		this.targetData=new ArrayList<Double>();		
		this.regData=new ArrayList<Double>();
		this.validInputData=new ArrayList<short[]>();
		this.validTargetData=new ArrayList<Double>();		
		this.validRegData=new ArrayList<Double>();
		this.inputlen=inputs.size() ;
		if (freqSet)
			inputlen++;
		// A class target is packed as the last short, so it takes one more slot.
		if (this.isClassModel)
			inputlen++;		
	}
	
	/**
	 * Walks training rows in insertion order; hasNext reads the live list size on each call.
	 */
	public Traversable<CompressRecord> iterater()	
	{				
		return new Traversable<CompressRecord>()
				{
					int curCount=0;
					@Override
					public boolean hasNext() {
						return curCount<CompressedMemoryCachedData.this.inputData.size();
					}

					@Override
					public CompressRecord next() {
						CompressedMemoryCachedData.this.prepareRecord(curCount);
						curCount+=1;
						return CompressedMemoryCachedData.this.record;
					}											
				};		
	}
	
	/**
	 * Unpacks the row at index into the shared record; for a class model with a frequency weight,
	 * the row [a,b,c,f,t] gives freqVal f from inputlen-2 (3) and target t from inputlen-1 (4),
	 * while a non-class model takes its target from targetData.
	 */
	private void prepareRecord(int index) {
		short[] inputVals=this.inputData.get(index);
		record.inputs=inputVals;
		if (freqSet)
		{
			if (this.isClassModel)
			{
				record.freqVal=(double)inputVals[inputlen-2];
				record.target=(double)inputVals[inputlen-1];
			}
			else
			{				
				record.freqVal=(double)inputVals[inputlen-1];
				record.target=this.targetData.get(index);
			}
		}
		else
		{
			if (this.isClassModel)
			{
				record.target=(double)inputVals[inputlen-1];
			}
			else
			{
				record.target=this.targetData.get(index);
			}
		}
		// regVal is only overwritten when a regression weight exists; otherwise it keeps 1.0.
		if (regSet)
			record.regVal=this.regData.get(index);
	}
	
	
	
	/**
	 * Same unpacking as prepareRecord, reading the validation lists into validRecord.
	 */
	private void prepareValidRecord(int index) {
		short[] inputVals=this.validInputData.get(index);
		validRecord.inputs=inputVals;
		if (freqSet)
		{
			if (this.isClassModel)
			{
				validRecord.freqVal=(double)inputVals[inputlen-2];
				validRecord.target=(double)inputVals[inputlen-1];
			}
			else
			{				
				validRecord.freqVal=(double)inputVals[inputlen-1];
				validRecord.target=this.validTargetData.get(index);
			}
		}
		else
		{
			if (this.isClassModel)
			{
				validRecord.target=(double)inputVals[inputlen-1];
			}
			else
			{
				validRecord.target=this.validTargetData.get(index);
			}
		}
		if (regSet)
			validRecord.regVal=this.validRegData.get(index);
	}
	public Traversable<CompressRecord> validIterater()	
	{				
		return new Traversable<CompressRecord>()
				{
					int curCount=0;
					@Override
					public boolean hasNext() {
						return curCount<CompressedMemoryCachedData.this.validInputData.size();
					}

					@Override
					public CompressRecord next() {
						CompressedMemoryCachedData.this.prepareValidRecord(curCount);
						curCount+=1;
						return CompressedMemoryCachedData.this.validRecord;
					}											
				};		
	}
	
	/**
	 * Packs one full-width row, indexed by original column numbers through useFields, with each
	 * value cast to short; isValidation picks which set of lists receives it.
	 */
	public void updateRecord(double[] record,double freqVal,boolean isValidation)
	{
		short[] nRecord=new short[inputlen];
		for (int i=0;i<inputlen;i++)
		{
			nRecord[i]=(short) record[useFields.get(i)];
		}
		// The freqVal argument replaces the value copied from the frequency column, in the slot
		// prepareRecord later reads it from.
		if (freqSet)
		{
			if (isClassModel)
			{
				nRecord[inputlen-2]=(short) freqVal;
			}
			else
			{
				nRecord[inputlen-1]=(short) freqVal;
			}
		}
		if (isValidation)
		{
			this.validInputData.add(nRecord);			
			// A class model already holds its target in the packed row, so this list stays empty.
			if (!isClassModel)
				this.validTargetData.add(record[target]);
			if (this.regSet)
				this.validRegData.add(record[regWeight]);
		}
		else
		{
			this.inputData.add(nRecord);			
			if (!isClassModel)
				this.targetData.add(record[target]);
			if (this.regSet)
				this.regData.add(record[regWeight]);
		}
		// Counts 8 bytes per used field, whatever width the packed row actually has.
		this.sizeBytes+=(this.useFields.size()*8);
	}
	
	public long sizeBytes()
	{
		return this.sizeBytes;
	}
	
	public double sizeKBytes()
	{
		return this.sizeBytes/1024.0;
	}
	
	/**
	 * Training rows only; validation rows are not counted.
	 */
	public int count()
	{
		return this.inputData.size();
	}

	/**
	 * Per set, writes a presence flag, the row count, a row length taken from the first row, every
	 * short row by row, then the targets and, when regSet, the regression weights; inputs, target
	 * and useFields are not written.
	 */
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		dataOutput.writeBoolean(this.isClassModel);
		dataOutput.writeBoolean(this.regSet);
		dataOutput.writeBoolean(this.freqSet);
		dataOutput.writeInt(this.inputlen);
		dataOutput.writeLong(this.sizeBytes);
		boolean exist=this.inputData!=null;
		dataOutput.writeBoolean(exist);
		if (exist)
		{
			dataOutput.writeInt(this.inputData.size());
			int recSize=0;
			if (this.inputData.size()>0)
				recSize=this.inputData.get(0).length;
			// Every row is written with this one length, and readObject rebuilds every row with
			// it.
			dataOutput.writeInt(recSize);
			for (int i=0;i<this.inputData.size();i++)
				for (int j=0;j<recSize;j++)
					dataOutput.writeShort(this.inputData.get(i)[j]);
            // For a class model targetData is empty, which matches readObject reading no targets
            // in that case.
            for (int i=0;i<this.targetData.size();i++)                        
            	dataOutput.writeDouble(this.targetData.get(i));
            if (this.regSet)
            {
            	for (int i=0;i<this.regData.size();i++)                        
                	dataOutput.writeDouble(this.regData.get(i));                	
            }
		}
		
		exist=this.validInputData!=null;
		dataOutput.writeBoolean(exist);
		if (exist)
		{
			dataOutput.writeInt(this.validInputData.size());
			int recSize=0;
			if (this.validInputData.size()>0)
				recSize=this.validInputData.get(0).length;
			dataOutput.writeInt(recSize);
			for (int i=0;i<this.validInputData.size();i++)
				for (int j=0;j<recSize;j++)
					dataOutput.writeShort(this.validInputData.get(i)[j]);
			for (int i=0;i<this.validTargetData.size();i++)                        
            	dataOutput.writeDouble(this.validTargetData.get(i));
            if (this.regSet)
            {
            	for (int i=0;i<this.validRegData.size();i++)                        
                	dataOutput.writeDouble(this.validRegData.get(i));                	
            }
		}
	}

	/**
	 * Reads fields in exactly the order writeObject wrote them and appends rows to any lists
	 * already present rather than replacing them.
	 */
	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		this.isClassModel=dataInput.readBoolean();
		this.regSet=dataInput.readBoolean();
		this.freqSet=dataInput.readBoolean();
		this.inputlen=dataInput.readInt();
		this.sizeBytes=dataInput.readLong();
		boolean exist=dataInput.readBoolean();
		if (exist)
		{
			if (inputData==null)
				inputData=new ArrayList<short[]>();
			if (this.targetData==null)
				this.targetData=new ArrayList<Double>();
			if (this.regData==null)
				this.regData=new ArrayList<Double>();
			int size=dataInput.readInt();
			int recSize=dataInput.readInt();
			for (int i=0;i<size;i++)
			{
				short[] record=new short[recSize];
				for (int j=0;j<recSize;j++)
					record[j]=dataInput.readShort();
				this.inputData.add(record);
			}
			// The number of targets to read is taken to be the row count.
			if (!this.isClassModel)
			{
				for (int i=0;i<size;i++)				
					this.targetData.add(dataInput.readDouble());				
			}
			if (this.regSet)
			{
				for (int i=0;i<size;i++)				
					this.regData.add(dataInput.readDouble());				
			}
		}
		
		exist=dataInput.readBoolean();
		if (exist)
		{
			if (this.validInputData==null)
				this.validInputData=new ArrayList<short[]>();
			if (this.validTargetData==null)
				this.validTargetData=new ArrayList<Double>();
			if (this.validRegData==null)
				this.validRegData=new ArrayList<Double>();
			int size=dataInput.readInt();
			int recSize=dataInput.readInt();
			for (int i=0;i<size;i++)
			{
				short[] record=new short[recSize];
				for (int j=0;j<recSize;j++)
					record[j]=dataInput.readShort();
				this.validInputData.add(record);
			}
			if (!this.isClassModel)
			{
				for (int i=0;i<size;i++)				
					this.validTargetData.add(dataInput.readDouble());				
			}
			if (this.regSet)
			{
				for (int i=0;i<size;i++)				
					this.validRegData.add(dataInput.readDouble());				
			}
		}
		return this;
	}
	
	/**
	 * Builds a variable list and a cloned setting for the packed column order; inputs at original
	 * columns [4,7,9], a frequency weight at 2, a target at 0 and no regression weight give inputs
	 * [0,1,2], frequency weight 3 and target 4.
	 */
	public static Tuple2<VarList ,SRFSettings> getCoordianteVarListASetting(VarList originalVarList,SRFSettings originalSetting)
	{
		VarList varList=new VarList();
		SRFSettings setting=originalSetting.clone();
		List<Integer> nInput=new ArrayList<Integer>();
		for (int i=0;i<originalSetting.getInputFieldsIndexes().size();i++)
		{
			int origInd=originalSetting.getInputFieldsIndexes().get(i);
			varList.addVar(originalVarList.getVar(origInd));
			nInput.add(i);
		}
		setting.setInputFieldsIndexes(nInput);
		// pos holds the last new index handed out, starting at the last input.
		int pos=nInput.size()-1;
		if (originalSetting.getFrequencyWeightFieldIndex()>=0)
		{
			pos+=1;
			varList.addVar(originalVarList.getVar(originalSetting.getFrequencyWeightFieldIndex()));
			setting.setFrequencyWeightFieldIndex(pos);			
		}
		pos+=1;
		setting.setTargetFieldIndex(pos);
		varList.addVar(originalVarList.getVar(originalSetting.getTargetFieldIndex()));
		if (originalSetting.getRegressionWeightFieldsIndex()!=-1)
		{
			pos+=1;
			varList.addVar(originalVarList.getVar(originalSetting.getRegressionWeightFieldsIndex()));
			setting.setRegressionWeightFieldsIndex(pos);			
		}
		return new Tuple2<VarList, SRFSettings>(varList,setting);
	}
	
	/**
	 * Remaps a tree grown on the compact column order back to the original variable list.
	 */
	public static void adjustNodeToCorrect(RFTreeNode node,VarList originalVarList,SRFSettings orignalSetting)
	{
		Tuple2<VarList ,SRFSettings> changedVarAndSetting=getCoordianteVarListASetting(originalVarList, orignalSetting);
		VarList varList=changedVarAndSetting.first;
		adjustNodeToCorrect(node, originalVarList, varList);
	}
	
	/**
	 * Finds each split variable by position in varList, then its position in originalVarList by
	 * name; recursion visits both children of a split node and stops at a node with no split rule.
	 */
	public static void adjustNodeToCorrect(RFTreeNode node,VarList originalVarList, VarList varList)
	{
		if (node.getSplitRule()!=null)
		{
			int ide=node.getSplitRule().getVariableIndex();
			Variable var=varList.getVar(ide);
			int index=originalVarList.indexOf(var.getName());
			node.getSplitRule().setVariableIndex(index);
			adjustNodeToCorrect(node.getLeftChild(), originalVarList, varList);
			adjustNodeToCorrect(node.getRightChild(), originalVarList, varList);			
		}
	}

	/**
	 * Moves all rows from result into this instance and empties result's lists, so result holds no
	 * rows afterwards; flags are ORed, and inputlen is copied only while this side is still 0.
	 */
	@Override
	public void merge(CompressedMemoryCachedData result) {
		if (inputData==null)
			inputData=new ArrayList<short[]>();
		if (this.targetData==null)
			this.targetData=new ArrayList<Double>();
		if (this.regData==null)
			this.regData=new ArrayList<Double>();
		this.inputData.addAll(result.inputData);
		result.inputData.clear();
		this.targetData.addAll(result.targetData);
		result.targetData.clear();
		this.regData.addAll(result.regData);
		result.regData.clear();
		this.isClassModel=this.isClassModel||result.isClassModel;
		this.freqSet=this.freqSet||result.freqSet;
		this.regSet=this.regSet||result.regSet;
		if (this.inputlen==0)
			this.inputlen=result.inputlen;
		if (this.validInputData==null)
			this.validInputData=new ArrayList<short[]>();
		if (this.validTargetData==null)
			this.validTargetData=new ArrayList<Double>();
		if (this.validRegData==null)
			this.validRegData=new ArrayList<Double>();
		this.validInputData.addAll(result.validInputData);
		result.validInputData.clear();
		this.validTargetData.addAll(result.validTargetData);
		result.validTargetData.clear();
		this.validRegData.addAll(result.validRegData);
		result.validRegData.clear();
		this.freqSet=this.freqSet||result.freqSet;
		this.regSet=this.regSet||result.regSet;
		if (this.inputlen==0)
			this.inputlen=result.inputlen;		
	}

	@Override
	public int getNMerged() {
		// Always 0; merges are not counted here.
		return 0;
	}
}
