/*
 * Builds the DataModel handed to the stats exporter. It keeps the input model's formats, groups,
 * counts and fields, and rebuilds its field summaries. Summaries follow varList order, and each
 * variable takes the first source that matches. Continuous variables get the computed mean,
 * variance, bins and quartiles. Categorical variables get the computed category counts. Any other
 * variable gets a copy of its input summary, and is left out when there is none. Every object is
 * an anonymous subclass whose instance initializer fills the inherited fields, so each create call
 * chains into the next.
 */
package com.qualara.ac.cme.output;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.cme.mapreduce.OneVarDataSummaryResult;
import com.qualara.ac.cme.settings.OneModelFieldIndex;
import com.qualara.ac.cme.settings.Settings;
import com.qualara.ac.cme.stats.MeanVariance;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.dataSummaries.Category;
import com.qualara.datamodel.dataSummaries.Cluster;
import com.qualara.datamodel.dataSummaries.ContinuousStat;
import com.qualara.datamodel.dataSummaries.DatasetSummaries;
import com.qualara.datamodel.dataSummaries.DiscreteStat;
import com.qualara.datamodel.dataSummaries.DistributionSummary;
import com.qualara.datamodel.dataSummaries.FieldSummaries;
import com.qualara.datamodel.dataSummaries.FieldSummary;
import com.qualara.datamodel.dataSummaries.Percentile;
import com.qualara.datamodel.dataSummaries.Percentiles;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Based on the computed statistics and the initial DataModel, creates the dataModel for stat Export.
 * Field summaries of the computed variables are created, the others are copied from the input.
 */
public class DataModelHelper {	
	private final static Logger log = Logger.getLogger(DataModelHelper.class);
	
	private VarList varList = null;
	private Settings settings = null;
	private WholeDataStats dataStats = null;
	
	public DataModelHelper(VarList varList,Settings settings,WholeDataStats dataUsed){
		this.varList=varList;
		this.settings=settings;
		this.dataStats = dataUsed;
	}
	
	/**
	 * Create the dataModel for stat Export.
	 * The input DataModel parts are copied and the dataset summaries are recreated.
	 * @param inDataModel
	 * @return
	 */
	public DataModel createDataModel(final DataModel inDataModel) {
		// The instance initializer runs inside the anonymous subclass, so it can assign the
		// inherited fields directly; only dataSummaries is rebuilt.
		return new DataModel(){
			{
				fieldFormats = inDataModel.getFieldFormats();
				fieldGroups = inDataModel.getFieldGroups();
				recordCounts = inDataModel.getRecordCounts();
				fields = inDataModel.getFields();
				dataSummaries = DataModelHelper.this.createDatasetSummaries(inDataModel.getDataSummaries());
			}			
		};
	}	
	
	/**
	 * Create the dataSummaries for stat Export.
	 * @param inSummaries
	 * @return
	 */
	public DatasetSummaries createDatasetSummaries(final DatasetSummaries inSummaries) {
		return new DatasetSummaries(){			
			{		
				if(log.isDebugEnabled()){
					log.debug("createDatasetSummaries ");
				}
				// Without input summaries, the computed statistics are still turned into field
				// summaries; only the copy of unmatched fields is lost.
				if (inSummaries != null) {
					fieldSummaries = createFieldSummaries(inSummaries.getFieldSummaries(), dataStats);
				} else {
					fieldSummaries = createFieldSummaries(null, dataStats);
				}
			}			
		};
	}
	
	public FieldSummaries createFieldSummaries(final FieldSummaries inFieldSums, final WholeDataStats wholeDataStats) {
		return new FieldSummaries(){			
			{
				if(log.isDebugEnabled()){
					log.debug("createFieldSummaries ");
				}
				// Both index arrays come from the first model setting only, so this needs at least
				// one model setting.
				int[] contVarIndex = ((OneModelFieldIndex) settings.getModelSetting().get(0)).getContVarIndex();
				int[] catVarIndex = ((OneModelFieldIndex) settings.getModelSetting().get(0)).getCatVarIndex();
				
				// With two continuous variables at varList positions 3 and 7, varList index 7
				// matches contVarIndex position 1. It therefore takes meanVariances[1],
				// disSummary[1] and qmClist.get(1).
				for( int k=0; k<varList.size(); k++ ) {
					boolean updated = false; // check the var from input summaries is updated or not
					final Variable var = varList.getVar(k);
					String varName = var.getName();
					if(null!=contVarIndex){
						MeanVariance[] meanVariances = wholeDataStats.getMeanVariance();
						OneVarDataSummaryResult[][] disSummary = wholeDataStats.getContDstributionSummary();
						List<double[]> qmClist = wholeDataStats.getMedianQuarCutPoints();;
					
						if(null!=disSummary&&null!=meanVariances&&null != qmClist){
							// Position i in contVarIndex lines up with position i in the
							// mean/variance array, the bin array and the quartile list. Those
							// three must be in that same order.
							for( int i = 0 ; i < contVarIndex.length; ++i ) {								
								Variable v = varList.getVar(contVarIndex[i]);
								// Matching is by variable name, not by index, so two variables
								// with the same name take the first matching stats.
								if(null == v || !(varName.equals(v.getName()))) {
									continue;
								} else {
									fieldSummaries.add( createFieldSummary(var, meanVariances[i], disSummary[i], qmClist.get(i) ) );
									updated = true;
									break;
								}
							}
						}
					}
					
					// This is tried only when no continuous match was found, and it also needs the
					// category frequency list to be present.
					if(!updated){
						List<int[]> catFreSet = wholeDataStats.getCatFrequency();
						if((null != catVarIndex) && (null != catFreSet)) {
							
							for( int j = 0 ; j < catVarIndex.length; ++j ) {						
								Variable v = varList.getVar(catVarIndex[j]);
								if( null == v || !(varName.equals(v.getName()))) {
									continue;
								}else {
									fieldSummaries.add( createFieldSummary(var,catFreSet.get(j))  );
									updated = true;
									break;
								}
							}
						}
					}
										
					// This fallback reuses the input summary object as it is, for variables that
					// the jobs did not compute.
					if(!updated && inFieldSums != null) {
						FieldSummary sum = inFieldSums.getFieldSummary( varName );
						if( null != sum ) {
							fieldSummaries.add(sum);
						}
					}
				}
			}
		};	
	}
	
	public FieldSummary createFieldSummary(final Variable var, final MeanVariance meanVariance, final OneVarDataSummaryResult[] dataSummaries, final double[] quarterMedian ) {
		if(log.isDebugEnabled()){
			log.debug("create cont createFieldSummary ");
		}
		return new FieldSummary(){			
			{
				fieldName = var.getName();
				
				double quarter = Double.NaN;
				double median = Double.NaN;
				double thirdQuarter = Double.NaN;
				
				// Anything other than exactly three values (first quartile, median, third
				// quartile) leaves all three as NaN.
				if(null!=quarterMedian&&quarterMedian.length==3){
					quarter=quarterMedian[0];
					median=quarterMedian[1];
					thirdQuarter = quarterMedian[2];
				}
				continuousStatisticsExt = createContinuousStatEx(meanVariance,dataSummaries,quarter,median,thirdQuarter );
			}
		};	
	}
	
	public FieldSummary createFieldSummary(final Variable var, final int[] count ) {
		if(log.isDebugEnabled()){
			log.debug("create cat createFieldSummary ");
		}
		return new FieldSummary(){			
			{				
				fieldName = var.getName();	
				discreteStatisticsExt = createDiscreteStat(var, count);
			}
		};	
	}
	
	public ContinuousStat createContinuousStatEx(final MeanVariance meanVariance, final OneVarDataSummaryResult[] dataSummaries, final double quarter, final double median, final double thirdQuarter) {
		if(log.isDebugEnabled()){
			log.debug("createContinuousStatEx ");
		}
		return new ContinuousStat(){			
			{				
				if(meanVariance!=null){
					mean=toDouble(meanVariance.getfMean());
					variance=toDouble(meanVariance.getfVariance());
				}
				if(null!=dataSummaries&&dataSummaries.length>0){				
					distributionSummary = createDistributionSummary(dataSummaries);
				}	
				// A percentiles block is made when at least one of the three values is not
				// missing; missing values among them are still added as scores.
				if( !( MissingValue.isMissing(quarter)&&MissingValue.isMissing(median)&&MissingValue.isMissing(thirdQuarter))){
					percentiles = createPercentiles(quarter,median,thirdQuarter);					
				}				
			}
		};	
	}
	
	public DistributionSummary createDistributionSummary(final OneVarDataSummaryResult[] dataSummaries){
		if(log.isDebugEnabled()){
			log.debug("createDistributionSummary ");
		}
		return new DistributionSummary(){			
			{				
				int size = dataSummaries.length;
				clusters = new ArrayList<Cluster>(size);	
				for(int i=0;i<size;i++){
					final OneVarDataSummaryResult bin = dataSummaries[i]; 
					// Null or empty bins are dropped, so the cluster list can be shorter than the
					// bin array.
					if(null!=bin&&bin.getCount()>0){
						clusters.add(new Cluster(){
							{
							count = bin.getCount();
							lower = bin.getMin();
							upper = bin.getMax();
							mean = bin.getMean();
							// Fills the variance field from the bin's MeanVariance.
							variance = bin.getMeanVariance().getfVariance();
							}
						});		
					}					
				}						
			}
		};	
	}
	
	public Percentiles createPercentiles(final double quarter, final double median, final double thirdQuarter){
		if(log.isDebugEnabled()){
			log.debug("createPercentiles ");
		}
		return new Percentiles(){			
			{
				percentiles.add(new Percentile(){
					{
						rank=0.25;
						score = quarter;
					}
				});
				percentiles.add(new Percentile(){
					{
						rank=0.50;
						score = median;
					}
				});
				percentiles.add(new Percentile(){
					{
						rank=0.75;
						score = thirdQuarter;
					}
				});
			}
		};	
	}
		
	
	public DiscreteStat createDiscreteStat(final Variable var, final int[] counts){		
		if(log.isDebugEnabled()){
			log.debug("createDiscreteStat ");
		}
		// A null variable or count array gives no discrete stats, and the field summary then has a
		// null discreteStatisticsExt.
		if(null==var||null==counts){
			return null;
		}
		final Encoder encoder = var.getEncoder();
		// Variables whose encoder has no categories also get null.
		if(null!=encoder&&encoder.getNumOfCategories()>0){
			DiscreteStat stat = new DiscreteStat(){
				{
					distributionSummary = createDistributionSummary(encoder,counts);
				}
			};
			return stat;
		}
		else{
			return null;
		}
	}
	
	public DistributionSummary createDistributionSummary(final Encoder encoder, final int[] counts){
		if(log.isDebugEnabled()){
			log.debug("createDistributionSummary ");
		}
		DistributionSummary result = null;
		if(counts!=null&&null!=encoder&&encoder.getNumOfCategories()>0){
			final int numCats = counts.length;
			// The counts must have one entry per encoder category. If an encoder has 3 categories
			// and the counts hold 4 values, the result is null.
			if(numCats!=encoder.getNumOfCategories()){
				//the counts do not match the encoder categories, no summary is created
			}else{
				result = new DistributionSummary(){			
					{
						discrete =true;
						categories = new ArrayList<Category>(numCats);
						for(int i=0;i<numCats;i++){
							// Category index i is decoded by the encoder into its data value,
							// which becomes the category name paired with counts[i].
							final String catName = VarListHelper.getDataVal(encoder.decode(i));
							final int weight = counts[i];
							categories.add(new Category() {
								{
									value=catName;
									count=weight;
								}
							});
						}
					}
				};
			}
		}
		return result;
	}

	/**
	 * Only the first index in the list is used as the mode. The encoder must not be null whenever
	 * the list is non-empty.
	 */
	public String createMode(List<Integer> modeIndexList, Encoder encoder){
		String result = null;
		if(log.isDebugEnabled()){
			log.debug("createMode ");
		}
		if(modeIndexList!=null&&modeIndexList.size()>0){
			Integer  modeIndex = modeIndexList.get(0);
			result = VarListHelper.getDataVal(encoder.decode(modeIndex));
		}
		return result;
	}
	
	/**
	 * Missing values become null, so the mean or variance field is left unset instead of holding
	 * the missing marker.
	 */
	private Double toDouble(double value) {
		if(MissingValue.isMissing(value)) {
			return null;
		}else {
			return value;
		}
	}
}
