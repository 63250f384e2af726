/*
 * Collects exploration output in the form TSEOutputJSONWriter reads. It holds a cross-correlation
 * list, which stays null until setCCF is called, and two maps keyed by cluster label that start
 * empty and are filled by fillClusterRepSeriesAndAllSeries.
 */
package com.qualara.ac.tse.output;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.tse.base.RepSeriesRecord;
import com.qualara.ac.tse.base.TSEUtility;
import com.qualara.ac.tse.cluster.ClusterRespresentSeries;
import com.qualara.ac.tse.settings.TSESettings;
import com.qualara.ac.tse.statistics.impl.CrossCorrelation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TSEOutputResult
{
	private List<CrossCorrelation> ccf;
	private Map<String,List<String>> repSeries = new HashMap<String, List<String>>();
	private Map<String,List<String>> allSeries = new HashMap<String, List<String>>();
	
	public List<CrossCorrelation> getCCF()
	{
		return ccf;
	}
	public void setCCF(List<CrossCorrelation> ccf)
	{
		this.ccf = ccf;
	}
	public Map<String,List<String>> getRepSeries()
	{
		return repSeries;
	}
	
	public Map<String, List<String>> getAllSeries()
	{
		return allSeries;
	}
	
	/**
	 * For each cluster, member IDs are copied as given, while representative series IDs are
	 * encoded with the settings and turned into container keys. If a label is already present,
	 * both of its lists are replaced.
	 */
	public void fillClusterRepSeriesAndAllSeries(Map<String,ClusterRespresentSeries> reps, VarList varList, TSESettings settings)
	{
		for(Map.Entry<String, ClusterRespresentSeries> entry : reps.entrySet())
		{
			List<String> oneReps = new ArrayList<String>();
			List<String> oneAlls = new ArrayList<String>();
			
			oneAlls.addAll(entry.getValue().getAllSeriesIDSet());
			for(RepSeriesRecord oneRep : entry.getValue().getSeriesRecordList())
			{
				oneReps.add(TSEUtility.generateContainerKey(TSEUtility.encodeSeriesID(oneRep.getSeriesID(), varList, settings)));
			}
			
			repSeries.put(entry.getKey(), oneReps);
			allSeries.put(entry.getKey(), oneAlls);
		}
	}
}
