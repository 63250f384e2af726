/*
 * Combines partial two-step clustering results from several DCReducerResult objects and turns them
 * into final clusters and outlier statistics. init runs first to build the settings and variable
 * list, merge is then called once per reducer result to pool sub-clusters, outliers, case counts
 * and continuous minimums and maximums, and finish runs the automatic or fixed-count clustering
 * over the pooled sub-clusters followed by the outlier pass. Transient fields are working state
 * for that sequence; writeObject and readObject carry only the results, so a deserialized object
 * has just those result fields set.
 */
package com.qualara.ac.cluster.twostep.mapreduce;

import com.qualara.ac.acbase.collections.DoubleArray;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACMessageService;
import com.qualara.ac.acmapreduce.MapReduceResult;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.cluster.twostep.i18n.Messages;
import com.qualara.ac.cluster.twostep.model.CFEntry;
import com.qualara.ac.cluster.twostep.model.OutlierStats;
import com.qualara.ac.cluster.twostep.model.clustering.AutoClustering;
import com.qualara.ac.cluster.twostep.model.dist.Distance;
import com.qualara.ac.cluster.twostep.settings.SettingParser;
import com.qualara.ac.cluster.twostep.settings.TwoStepSettings;
import com.qualara.analyticframework.api.parameters.Parameters;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DCFinalizerResult implements MapReduceResult, Finishable {
    /*
     * the log reporter
     */
    private static final Logger LOG = LogManager.getLogger(DCFinalizerResult.class);
    
    private transient TwoStepSettings settings;
    
    private transient VarList varList;

    // record the subclusters
    private transient List<CFEntry> subclusters = new ArrayList<CFEntry>();

    // record all the outliers
    private transient List<CFEntry> outliers;

    private transient int[] contVarIndex;
    
    private long nCases; // the total number of cases
    
    private long nExcludedCasee; 
    
    /**
     * One entry per continuous variable, indexed like contVarIndex; the first merged reducer's
     * arrays seed these and later merges widen them.
     */
    private double[] contVarMin;

    private double[] contVarMax;

    // the final cluster result: the list of sub-clusters
    private List<CFEntry> finalSubclusters;

    // the outliers
    private List<OutlierStats> finalOutliers;
    
    // outlier stats information
    private double outlierStrength = Double.NaN;
    
    // the goodness of automatic clustering process
    private double[] clusterGoodness;
    
    private double modelGoodness = Double.NaN;
    
    // distance threshold of each cluster
    private double[] disThresholds;

    /**
     * Outliers left after reabsorption, counted before the cap on reported outliers.
     */
    private int numOfActualOutliers;
    
    private int numOutlierClusters;

    private transient AutoClustering autoClustering; // transient来修饰的变量不参加序列化会置成null
    
    private transient int nMerged; // 记录merge了多少个DCReducerResult;
    
    private transient Distance distance; //computeThreshold, computeStrength, getClosestEntry使用
    
    /*
     * 以下信息不需要进行序列化
     */
    private ACMessageService msgService;
    
    @Override
    public void init(Parameters paras, VarList varList, DataInput sharedData)
    {
        //读取sharedVarList
        this.varList = varList;  
        // A varList passed in wins; the shared data is read only when none is given.
        if (this.varList == null && sharedData != null)
            this.varList = ACSerializationUtils.readObjectDirect(VarList.class, sharedData);
        
        //对Parameter重新进行解析得到解析结果,下面当前类中需要使用的该参数
        SettingParser parser = new SettingParser(this.varList, paras, msgService);
        settings = parser.parse(); //不需要进行序列化操作
        
        // The list exists only with outlier handling enabled, which finish relies on before it
        // reads outliers.size().
        if (settings.isOutlierHandling()) 
            outliers = new ArrayList<CFEntry>();
    }

    @Override
    public int getNMerged()
    {
        return nMerged;
    }

    @Override
    public void merge(MapReduceResult result)
    {
        DCReducerResult reducerResult = (DCReducerResult) result;
        
        nCases += reducerResult.getNumCases();
        nExcludedCasee += reducerResult.getNumExcludedCasee();

        subclusters.addAll(reducerResult.getSubClusters());
        if (outliers != null)
            outliers.addAll(reducerResult.getOutliers());

        // The first merged reducer supplies the continuous variable indexes and the starting min
        // and max arrays; the loop below indexes every later reducer's arrays up to
        // contVarIndex.length.
        if (contVarIndex == null)
        {
            contVarIndex = reducerResult.getContVarIndex();
            contVarMax = reducerResult.getContVarMax();
            contVarMin = reducerResult.getContVarMin();
        }
        
        // On the first merge, once contVarIndex is known, the settings receive the variable
        // indexes and the distance and AutoClustering objects are built a single time.
        if (autoClustering == null)
        {
            settings.setContVarIndex(contVarIndex); //由于merge会多次进行操作，下面的代码直到初始化才执行
            settings.setCatVarIndex(reducerResult.getCatVarIndex());
          
            distance = settings.createDistance();
            autoClustering = new AutoClustering(varList, settings);
        }

        // merge min and max for the continuous variable
        for (int i = 0; i < contVarIndex.length; i++)
        {
            if (reducerResult.getContVarMax()[i] > contVarMax[i])
                contVarMax[i] = reducerResult.getContVarMax()[i];
            
            if(reducerResult.getContVarMin()[i] < contVarMin[i])
                contVarMin[i] = reducerResult.getContVarMin()[i];
        }
       
        nMerged++;
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException
    {
        // Fields are read in exactly the order writeObject writes them; a change to one method
        // must be matched in the other.
        nCases = dataInput.readLong();
        contVarMin = ACSerializationUtils.readDoubleArray(dataInput);
        contVarMax = ACSerializationUtils.readDoubleArray(dataInput);
        finalSubclusters = ACSerializationUtils.readObjectArrayList(CFEntry.class, dataInput);
        finalOutliers = ACSerializationUtils.readObjectArrayList(OutlierStats.class, dataInput);
        
        //Model Stats information
        outlierStrength = dataInput.readDouble();
        clusterGoodness = ACSerializationUtils.readDoubleArray(dataInput);
        modelGoodness = dataInput.readDouble();
        disThresholds = ACSerializationUtils.readDoubleArray(dataInput);
        numOfActualOutliers = dataInput.readInt();
        
        return this;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException
    {
        dataOutput.writeLong(nCases);
        ACSerializationUtils.writeDoubleArray(contVarMin, dataOutput);
        ACSerializationUtils.writeDoubleArray(contVarMax, dataOutput);
        ACSerializationUtils.writeObjectList(CFEntry.class, finalSubclusters, dataOutput);
        ACSerializationUtils.writeObjectList(OutlierStats.class, finalOutliers, dataOutput);
        
        //Model Stats information
        dataOutput.writeDouble(outlierStrength);
        ACSerializationUtils.writeDoubleArray(clusterGoodness, dataOutput);
        dataOutput.writeDouble(modelGoodness);
        ACSerializationUtils.writeDoubleArray(disThresholds, dataOutput);
        dataOutput.writeInt(numOfActualOutliers);
    }

    /*
     * Final clustering of the merged sub-clusters and outlier handling.
     */
    @Override
    public boolean finish()
    {
    	LOG.debug("The number of sub-clusters=" + subclusters.size());
        LOG.debug("The number of outliers=" + (outliers!=null?outliers.size():0));
        
        // Single-element array used as an output slot: cluster writes the model goodness into
        // goodness[0], copied to modelGoodness below.
        double []goodness = new double[] { 0.0 };
        DoubleArray clusterGoodnessHolder = new DoubleArray();
        // cluster fills this with one list per final cluster, in the order of the returned
        // clusters; the outlier pass reads entry i for cluster i.
        List<List<CFEntry>> sub4RegClusters = new ArrayList<List<CFEntry>>();
        if (settings.isAutoCluster())
        {
            // Fewer cases than the largest cluster count only sends a warning; clustering still
            // runs.
            if (nCases < settings.getMaxClusterNum())
            {   // not enough samples
                if (settings.hasMsgService())
                    settings.getMsgService().sendWarningMessage(Messages.CE_TOO_FEW_CASES);
            }

            finalSubclusters =  autoClustering.cluster(subclusters, 
            		  (int) settings.getMinClusterNum(), 
            		  (int) settings.getMaxClusterNum(), 
            		  goodness, 
            		  clusterGoodnessHolder,
            		  null,
            		  sub4RegClusters);
        }
        else
        {
        	if (nCases < settings.getFixedClusterNum())
        	{   // not enough samples
        		if (settings.hasMsgService())
        			settings.getMsgService().sendWarningMessage(Messages.CE_TOO_FEW_CASES);
        	}
        	
        	// Passing the fixed count as both minimum and maximum asks for exactly that many
        	// clusters.
        	finalSubclusters = autoClustering.cluster(subclusters, (int) settings.getFixedClusterNum(), (int) settings.getFixedClusterNum(),
        			goodness, clusterGoodnessHolder, null,  sub4RegClusters);
        }

        modelGoodness = goodness[0];
        clusterGoodness = clusterGoodnessHolder.toArray();
   
        // With outlier handling off or no pooled outliers, disThresholds and finalOutliers are
        // left as they were and outlierStrength keeps its value.
        if (settings.isOutlierHandling() && outliers.size() > 0)
        {
        	final int numClusters = finalSubclusters.size();
            int numOutliers = outliers.size();
            List<List<CFEntry>> centers = new ArrayList<List<CFEntry>>(numClusters);
            disThresholds = new double[numClusters];
            double[] distances = new double[numClusters];
            double[] probabilities = new double[numClusters];
            
            // compute disThresholds for each cluster.
            for (int i = 0; i < numClusters; i++)
            {
                // Each cluster's threshold is measured against the centers of the sub-clusters it
                // was built from.
                List<CFEntry> regClusters = sub4RegClusters.get(i);
                List<CFEntry> centerList = new ArrayList<CFEntry>(regClusters.size());
                
                for (int j = 0; j < regClusters.size(); j++)
                {
                    centerList.add(regClusters.get(j).center(settings.getCatVarCntIndex()));
                }
                
                centers.add(centerList);
            }
            
            for (int i = 0; i < numClusters; i++)
            {
                disThresholds[i] = computeThreshold(finalSubclusters.get(i), centers.get(i));
            }

            // the outlier handling
            for (int i = numOutliers-1; i>= 0; i--)
            {
                CFEntry outlier = outliers.get(i);
                // To see if outlier really needs not to be outlier
                Tuple2<Integer, Double> item = getClosestEntry(outlier);
                // An outlier no farther from its nearest cluster than that cluster's threshold
                // joins it; its center is added and the threshold recomputed, so later outliers in
                // the loop are tested against the widened bound.
                if (item.second <= disThresholds[item.first])
                {
                    outliers.remove(i);
                    finalSubclusters.get(item.first).merge(outlier);
                    centers.get(item.first).add(outlier.center(settings.getCatVarCntIndex()));
                    disThresholds[item.first] = computeThreshold(finalSubclusters.get(item.first), centers.get(item.first));
                }
            }
            numOutliers = outliers.size();
            numOfActualOutliers = numOutliers;

            if (numOutliers > 0)
            {
                finalOutliers = new ArrayList<OutlierStats>(numOutliers);
                for (int i = 0; i < numOutliers; i++)
                {
                    CFEntry outlier = outliers.get(i);
                    OutlierStats stats = new OutlierStats(outlier);
                    finalOutliers.add(stats);
                    
                    // distances and probabilities are scratch arrays reused for every outlier, so
                    // probabilities is cloned before the next call overwrites it.
                    stats.setStrength(computeStrength(outlier, distances, disThresholds, probabilities));
                    stats.setProbabilities(probabilities.clone());
                }

                // Sort outliers.
                Collections.sort(finalOutliers);
                // The top share picks which sorted outlier sets outlierStrength, for example 7
                // outliers and a share of 0.3 give (int) 2.1 = 2, so the second outlier's strength
                // is used; a product below 1 is raised to 1.
                int index = (int) (numOutliers * settings.getTopPercentOutliers());
                
                if (index == 0)
                    index = 1;
                
                outlierStrength = finalOutliers.get(index - 1).getStrength();
                numOutlierClusters = index;
                // finalOutliers is then cut to at most the extreme-outlier setting, while
                // numOfActualOutliers keeps the uncapped count.
                numOutliers = Math.min(numOutliers, (int)settings.getExtremeOutlierClusters()); // cap the number of reported outliers

                finalOutliers = finalOutliers.subList(0, numOutliers);

                // A zero threshold in any cluster makes the reported outlierStrength NaN.
                for (double d : disThresholds)
                {
                    if (d == 0)
                    {
                        outlierStrength = Double.NaN;
                        break;
                    }
                }
            }
            
            LOG.debug("The total final number of outliers=" + numOfActualOutliers);
            LOG.debug("The final number of outliers=" + numOutliers);
        }
        
        return true;
    }

    /**
     * Returns the largest distance from the cluster to any of the given centers; an empty list
     * returns -Double.MAX_VALUE.
     */
    private double computeThreshold(CFEntry k, List<CFEntry> centers)
    {
        double max = -Double.MAX_VALUE;
        
        for (int j = 0; j < centers.size(); j++)
        {
            double d = distance.getDistance(k, centers.get(j));
            if (d > max)
                max = d;
        }
        
        return max;
    }

    /**
     * Weights each distance-to-threshold ratio by a probability from a softmax over negative
     * distances, shifted by the minimum so the largest term is exp(0) = 1. Example: distances 1
     * and 2 give weights 1 and 0.368, probabilities 0.731 and 0.269; with thresholds 2 and 4 the
     * strength is 0.5 × 0.731 + 0.5 × 0.269 = 0.5. Clusters with a zero threshold add nothing.
     */
    private double computeStrength(CFEntry k, double[] distances, double[] thresholds, double[] probabilities)
    {
        double strength = 0;
        CFEntry center = k.center(settings.getCatVarCntIndex());
        double sum = 0;
        double min = Double.MAX_VALUE;
        
        for (int j = 0; j < finalSubclusters.size(); j++)
        {
            distances[j] = distance.getDistance(finalSubclusters.get(j), center);
            if (distances[j] < min)
                min = distances[j];
        }
        
        for (int j = 0; j < finalSubclusters.size(); j++)
        {
            sum += Math.exp(-(distances[j] - min));
        }
        
        for (int j = 0; j < finalSubclusters.size(); j++)
        {
            probabilities[j] = Math.exp(-(distances[j] - min)) / sum;
            if (thresholds[j] > 0)
                strength += distances[j] / thresholds[j] * probabilities[j];
        }

        return strength;
    }

    /**
     * Returns the index of the final cluster nearest to the entry's center with that distance; on
     * a tie the earlier cluster wins because the comparison is strict.
     */
    private Tuple2<Integer, Double> getClosestEntry(CFEntry k)
    {
        int index = -1;
        double mind = Double.MAX_VALUE;
        CFEntry center = k.center(settings.getCatVarCntIndex());
        
        for (int i = 0; i < finalSubclusters.size(); i++)
        {
            double d = distance.getDistance(center, finalSubclusters.get(i));
            if (d < mind)
            {
                mind = d;
                index = i;
            }
        }
        
        return new Tuple2<Integer, Double>(index, mind);
    }

    public double[] getContVarMin()
    {
        return contVarMin;
    }

    public double[] getContVarMax()
    {
        return contVarMax;
    }

    public List<CFEntry> getFinalSubclusters()
    {
        return finalSubclusters;
    }

    public List<OutlierStats> getFinalOutliers()
    {
        return finalOutliers;
    }

    public double getOutlierStrength()
    {
        return outlierStrength;
    }

    public double[] getClusterGoodness()
    {
        return clusterGoodness;
    }

    public double getModelGoodnesss()
    {
        return modelGoodness;
    }

    public VarList getVarList()
    {
        return varList;
    }
    
    public long getNumCases()
    {
        return nCases;
    }
    
    public long getNumExcludedCasee()
    {
        return nExcludedCasee;
    }
   
    public double[] getDisThresholds()
    {
        return disThresholds;
    }

    public int getNumOfActualOutliers()
    {
        return numOfActualOutliers;
    }
    
    public int getNumOutlierClusters()
    {
		return numOutlierClusters;
	}
    
    public ACMessageService getMsgService()
    {
        return msgService;
    }

    public void setMsgService(ACMessageService msgService)
    {
        this.msgService = msgService;
    }
}
