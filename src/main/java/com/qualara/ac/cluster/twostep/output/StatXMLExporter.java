/*
 * Serializes the results of a TwoStep clustering run into a StatXML document on a caller-supplied
 * StAX writer. The export call writes the root element, the build settings and the data model,
 * then a single PMMLModel element. Inside it come a predictive summary, the model diagnostics and
 * any warning messages. Every private writer reads from the shared OutputStats and writes through
 * the xmlWriter field, which only export sets, so export must be the entry point. The same prefix
 * strings name clusters, outliers and outlier groups in several sections, so cluster labels
 * written in one section match those used in another.
 */
package com.qualara.ac.cluster.twostep.output;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acxml.StatXMLHelper;
import com.qualara.ac.acxml.XMLExporter;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.cluster.twostep.model.CFEntry;
import com.qualara.ac.cluster.twostep.model.FilteringReasons;
import com.qualara.ac.cluster.twostep.model.OutlierStats;
import com.qualara.ac.cluster.twostep.model.OutputStats;
import com.qualara.ac.cluster.twostep.model.dist.Distance;
import com.qualara.ac.cluster.twostep.settings.TwoStepSettings;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.i18n.LocMsg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Exports the TwoStep clustering output statistics as StatXML.
 *
 */
public class StatXMLExporter implements XMLExporter {
	/**
	 * Used only by writeClusters to report arrays that are missing or whose lengths differ from
	 * the cluster count.
	 */
	private static final Logger log = LogManager
			.getLogger(StatXMLExporter.class);

	/**
	 * Stays null until export runs; every private write method dereferences it, so calling them
	 * before export fails.
	 */
	private XMLStreamWriter xmlWriter = null;

	private Parameters parameters;

	private DataModel dataModel;

	/**
	 * Single source of all counts, per-cluster statistics, rankings and settings written below.
	 */
	OutputStats outputStats=null;

	/**
	 * Shared prefix that makes matrix labels, per-cluster descriptions and ranking entries agree,
	 * e.g. the second cluster is written as cluster-2 in each place.
	 */
	String clusterPrefix = "cluster-";
	String outlierPrefix = "outlier-";
	String groupPrefix = "group-";

	/**
	 * Holds references to the three inputs and writes nothing; output happens only when export is
	 * called.
	 */
	public StatXMLExporter(Parameters parameters, DataModel dataModel, OutputStats outputStats) {
		this.dataModel = dataModel;
		this.parameters = parameters;
		this.outputStats=outputStats;
	}

	/**
	 * Writes the whole document in a fixed order and then closes the writer, so one instance
	 * should be exported once per writer.
	 */
	@Override
	public void export(XMLStreamWriter xmlWriter) {
		try {
			xmlWriter.writeStartDocument();
			// Stored before any helper runs because exportPMMLModel and everything beneath it
			// write through this field rather than through a parameter.
			this.xmlWriter = xmlWriter;
			xmlWriter.writeStartElement("StatXML");
			StatXMLHelper.writeStatXMLElementAttributes(xmlWriter);

			StatXMLHelper.writeBuildSettingsElement(xmlWriter, parameters);
			StatXMLHelper.writeDataModelElement(xmlWriter, dataModel);

			exportPMMLModel();

			// close root element
			xmlWriter.writeEndElement();
			// Closing the root element before writeEndDocument keeps the document well-formed; the
			// writer is closed right after, so the caller cannot append more.
			xmlWriter.writeEndDocument();

			// close xmlWriter
			xmlWriter.close();
		} catch (XMLStreamException e) {
			// Any StAX failure anywhere in the export is rethrown as ACException carrying the
			// STATXML_EXPORT_ERROR message.
			throw new ACException(e, ACMessages.STATXML_EXPORT_ERROR);
		}
	}

	/**
	 * Export the user selected Model
	 *
	 * @throws XMLStreamException
	 */
	protected void exportPMMLModel() throws XMLStreamException {
		// modelID and modelType are constants, so each export describes exactly one clustering
		// model.
		xmlWriter.writeStartElement("PMMLModel");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "modelID", "1");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "modelType", "Clustering");

		// Summary, diagnostics and messages are children of PMMLModel and must be written before
		// its end tag at the bottom of this method.
		writePredictiveSummary();
		writeModelDiagnostics();
		writeMessages();

		xmlWriter.writeEndElement();
	}

 	/**
 	 * Writes record counts and the headline model sizes, all read straight from OutputStats with
 	 * no computation except the predictor total.
 	 */
 	private void writePredictiveSummary() throws XMLStreamException {
		xmlWriter.writeStartElement("PredictiveSummary");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "algorithmName",
				"TwoStep", "dataUsage", "training");

 		xmlWriter.writeStartElement("Counts");
		// The same value is written under both the frequency and the count attribute, so the
		// totals carry no weighting.
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "totalFreq", outputStats.getTotalCount(), "totalCount", outputStats.getTotalCount());
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "droppedCount", outputStats.getTotalExcludedCount(), "droppedFreq", outputStats.getTotalExcludedCount());
		xmlWriter.writeEndElement();


		// Predictors are the categorical plus continuous field counts, e.g. 3 categorical and 4
		// continuous give 7.
		int numOfPredictors=outputStats.getNumOfCats()+outputStats.getNumOfConts();
		StatXMLHelper.writeStatisticElement(xmlWriter, "predictors", numOfPredictors);
		StatXMLHelper.writeStatisticElement(xmlWriter, "numOfClusters", outputStats.getNumOfClusters());
		// actualOutliers takes the outlier cluster count and extremeOutliers the outlier count;
		// they are two separate OutputStats values.
		StatXMLHelper.writeStatisticElement(xmlWriter, "actualOutliers", outputStats.getNumOutlierClusters());
		StatXMLHelper.writeStatisticElement(xmlWriter, "extremeOutliers", outputStats.getNumOfOutliers());

		xmlWriter.writeEndElement();// PredictiveSummary end
	}

	/**
	 * The call order fixes the order of the child elements inside ModelDiagnostics, so reordering
	 * these calls changes the document layout.
	 */
	private void writeModelDiagnostics() throws XMLStreamException {
		xmlWriter.writeStartElement("ModelDiagnostics");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "dataUsage", "training");
		writeBasicInfomations();
		writeFeatureFiltering();
		writeFieldInformation();
		writeClusters();
		writeOutliers();
		writeClusterRanking();//two part
		writeClusterDistance();
		xmlWriter.writeEndElement(); // ModelDiagnostics
	}


	/**
	 * Writes the pairwise distances between final clusters as a symmetric matrix, storing only the
	 * lower triangle including the diagonal; nothing is written when there are no final clusters.
	 */
	private void writeClusterDistance() throws XMLStreamException {
		List<CFEntry> clusters=outputStats.getFinalClusters();
		if (clusters != null) {

			xmlWriter.writeStartElement("Matrix");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", "clusterdistance");

			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "nbCols", clusters.size());
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "nbRows", clusters.size());
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "kind", "symmetric");


			// The distance measure comes from the run's settings, so the values use the same
			// metric as the clustering itself.
			Distance dist=outputStats.getSettings().createDistance();
			int count=clusters.size();
			// lower triangle of the symmetric distance matrix, row by row
			List<Double> distances=new ArrayList<Double>();
			// For 3 clusters the order is (1,1),(2,1),(2,2),(3,1),(3,2),(3,3), which gives
			// count*(count+1)/2 = 6 values in one flat array.
			for(int i=0;i<count;i++) {
				for(int j=0; j<=i; j++){
					distances.add(dist.getDistance(clusters.get(i), clusters.get(j)));
				}
			}
			XMLHelper.writeArrayElementForDoubles(xmlWriter, distances);


			//row labels
			xmlWriter.writeStartElement("MatrixLabels");
			xmlWriter.writeStartElement("RowColLabels");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "dimension", "both");
			// One label per cluster serves both rows and columns, and it follows the 1-based
			// cluster-N naming used elsewhere.
			for(int i=0;i<count;i++){
				xmlWriter.writeStartElement("Label");
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "label", clusterPrefix+(i+1));
				xmlWriter.writeEndElement();//Label
			}
			xmlWriter.writeEndElement();//rowcollabel
			xmlWriter.writeEndElement();//matriclabels

			xmlWriter.writeEndElement();//Matrix end
		}

	}

	/**
	 * Builds overall field profiles by merging every final cluster's feature entry into one empty
	 * entry, then writes continuous means and variances and categorical counts.
	 */
	private void writeFieldInformation() throws XMLStreamException {

		CFEntry oneAll=new CFEntry(outputStats.getSettings().getContVarIndex(),
				outputStats.getSettings().getCatVarIndex(),
				outputStats.getSettings().getCatVarCntIndex());
		for(CFEntry one: outputStats.getFinalClusters()){
			// Each cluster is cloned before merging, which keeps the clusters in OutputStats apart
			// from the running total held in oneAll.
			oneAll.merge(one.clone());
		}

		xmlWriter.writeStartElement("MultivariateData");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", "fieldinformation");

		// The continuous group is written only when the run had continuous fields.
		if (outputStats.getSettings().getContVarIndex()!=null && outputStats.getSettings().getContVarIndex().length > 0 ) {

			xmlWriter.writeStartElement("CoordinatesGroup");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", "continuesfield");


			xmlWriter.writeStartElement("Coordinates");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "fields",
					"statistic", "mean");

			double[] contsMean=new double[oneAll.getSums().length];
			for(int j=0;j< oneAll.getSums().length; j++ ){

				// A field with no non-missing values would divide by zero, so its mean is written
				// as 0.
				if( oneAll.getNonMissing()[j]!=0 ) {
					contsMean[j]=oneAll.getSums()[j]/oneAll.getNonMissing()[j];
				}else{
					contsMean[j]=0;
				}

			}
			XMLHelper.writeArrayElement(xmlWriter, contsMean);
			xmlWriter.writeEndElement();//Coordinates



			xmlWriter.writeStartElement("Coordinates");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "fields",
					"statistic", "variance");

			double[] contsVariance=new double[ oneAll.getSums().length];
			if (oneAll != null) {
				for (int i = 0; i <  oneAll.getSums().length; i++) {
					if (oneAll.getNonMissing()[i]!=0) {
						// Population variance as (sumSq - sum²/n)/n; for values 1, 2 and 3 that is
						// (14 - 36/3)/3 = 0.667. Fields with no non-missing values keep the array
						// default of 0.
						contsVariance[i]=(oneAll.getSumSquareds()[i] - ( oneAll.getSums()[i] * oneAll.getSums()[i] ) / oneAll.getNonMissing()[i] ) / oneAll.getNonMissing()[i];

						 // protect for round off errors
						if( contsVariance[i] < 0 )
						contsVariance[i] = 0;

					}

				}
			}
			XMLHelper.writeArrayElement(xmlWriter, contsVariance);
			xmlWriter.writeEndElement();//Coordinates

			xmlWriter.writeEndElement();//CoordinateGroup
		}

		//label category field

		if ( outputStats.getSettings().getCatVarIndex()!=null && outputStats.getSettings().getCatVarIndex().length > 0) {

			xmlWriter.writeStartElement("CoordinatesGroup");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", "categoricalfield");

			// NB is one flat array holding all categorical fields in turn, and nbIndex walks it;
			// e.g. a 3-category field takes positions 0-2 and the next field starts at 3.
			int nbIndex=0;

			for(int j=0;j< outputStats.getSettings().getCatVarIndex().length; j++ ){

				xmlWriter.writeStartElement("Coordinates");
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "fields",
						"field", outputStats.getVarList().getVar( outputStats.getSettings().getCatVarIndex()[j]).getName());
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", "mode");

				// The array length is the field's category count from its encoder, so the encoders
				// and the NB layout must agree or the index runs past the end.
				int[] varCatsN=new int[outputStats.getVarList().getVar( outputStats.getSettings().getCatVarIndex()[j]).getEncoder().getNumOfCategories()];
				for(int k=0; k< varCatsN.length; k++){
					// The merged category tallies are stored as doubles and truncated to int for
					// output.
					varCatsN[k]=(int) oneAll.getNB()[nbIndex];
					nbIndex=nbIndex+1;
				}
				XMLHelper.writeArrayElement(xmlWriter, varCatsN);
				xmlWriter.writeEndElement();//Coordinates
			}

			xmlWriter.writeEndElement();//CoodinateGroup

		}


		// Closes MultivariateData, which stays open across both optional groups, so the element is
		// written even when both groups are skipped.
		xmlWriter.writeEndElement();//MultivariateData
	}//end for fields

	/**
	 * Writes the filtered fields together with their filtering reasons.
	 * @throws XMLStreamException
	 */
	private void writeFeatureFiltering() throws XMLStreamException {

		// Writes the fields removed by feature filtering together with the reason for each;
		// nothing is written when the map is empty.
		TwoStepSettings settings = outputStats.getSettings();
		HashMap<String,FilteringReasons> reasons = settings.getFilteringReasons();
		if( reasons.size() >0 ){
			List<String> fields = new ArrayList(reasons.size() );
			List<String> reasonsList = new ArrayList(reasons.size() );

			Set<Map.Entry<String,FilteringReasons>> entries = reasons.entrySet();
			// Both lists are filled in the same pass, so position k in the field list matches
			// position k in the reason list even though HashMap order is unspecified.
			for( Map.Entry<String,FilteringReasons> entry : entries )
			{
					fields.add( entry.getKey() );
					// The enum constant name is written as the reason text.
					reasonsList.add(entry.getValue().name());

			}

			xmlWriter.writeStartElement("UnivariateData");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", "featurefiltering");

			xmlWriter.writeStartElement("Coordinates");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "fields",
					"field", "FeatureList");
			XMLHelper.writeArrayElement(xmlWriter, fields);
			xmlWriter.writeEndElement(); //Coordinates

			xmlWriter.writeStartElement("Coordinates");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic",
					"statistic", "reason");
			XMLHelper.writeArrayElement(xmlWriter, reasonsList);
			xmlWriter.writeEndElement(); //Coordinates

			xmlWriter.writeEndElement();

		}

	}

	/**
	 * Writes the warning messages, if any.
	 * @throws XMLStreamException
	 */
	private void writeMessages() throws XMLStreamException {

		// Warnings are written as one PrintableList under TrainingSummary, and only when at least
		// one warning exists.
		Set<LocMsg> warningMsgs = outputStats.getWarningMessages();
		if( warningMsgs != null && warningMsgs.size() > 0 ){
			xmlWriter.writeStartElement("TrainingSummary");
			xmlWriter.writeStartElement("Message");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "type", "warning");
			xmlWriter.writeStartElement("PrintableList");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "pattern", "");
			for( LocMsg msg : warningMsgs){

				exportLocMsg(msg);
			}
			// Closes PrintableList, Message and TrainingSummary, in that order.
			xmlWriter.writeEndElement();
			xmlWriter.writeEndElement();
			xmlWriter.writeEndElement();
		}

	}

	/**
	 * Each warning becomes one PrintableValue: its code is the label and its text, localized to
	 * the JVM default locale, is the value.
	 */
	private void exportLocMsg( LocMsg msg ) throws XMLStreamException {
		xmlWriter.writeStartElement("PrintableValue");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "storage", "string");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "label", msg.getCode() );
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "value", msg.getLocalizedMessage(Locale.getDefault()) );
		exportStringFormat(xmlWriter);
		xmlWriter.writeEndElement();

	}
	/**
	 * Writes model-level goodness and criterion, then the feature list and their importances as
	 * two parallel Coordinates arrays.
	 */
	private void writeBasicInfomations() throws XMLStreamException {
		StatXMLHelper.writeStatisticElement(xmlWriter,"modelgoodness",outputStats.getModelGoodness());
		StatXMLHelper.writeStatisticElement(xmlWriter,"modelcriterion",outputStats.getModelCriterion());


		xmlWriter.writeStartElement("UnivariateData");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", "featureimportance");
		xmlWriter.writeStartElement("Coordinates");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "fields",
				"field", "FeatureList");
		// When the list is null the Coordinates element is still written, only without an array,
		// which keeps the element structure fixed.
		if(outputStats.getFeatureList()!=null){
			XMLHelper.writeArrayElement(xmlWriter, outputStats.getFeatureList());
		}

		xmlWriter.writeEndElement(); //Coordinates

		xmlWriter.writeStartElement("Coordinates");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic",
				"statistic", "importance");
		if(outputStats.getModelFieldImportance()!=null){
			XMLHelper.writeArrayElement(xmlWriter, outputStats.getModelFieldImportance());
		}

		xmlWriter.writeEndElement(); //Coordinates

		xmlWriter.writeEndElement();

	}

	/**
	 * Writes one MultivariateData per final cluster with its size, its four per-cluster statistics
	 * and its within-cluster field importances.
	 */
	private void writeClusters() throws XMLStreamException {

		List<CFEntry> fClusters=outputStats.getFinalClusters();
		double[] cluTig=outputStats.getClusterTightness();
		double[] cluGod=outputStats.getClusterGoodness();
		double[] cluImp=outputStats.getClusterImportance();
		double[] cluCri=outputStats.getClusterCriterion();
		List<double[]> withinFeaImp=outputStats.getInClusterFieldImportance();
		if (fClusters != null) {

			// The size checks below only log a debug message and do not stop output; the loop
			// still indexes each array by cluster position.
			if(cluTig==null || cluGod==null  || cluImp==null  || cluImp==null) {
				log.debug("cluster tight or goodness or importance is null");
			} else {

				if( fClusters.size()!=outputStats.getNumOfClusters()) {
					log.debug("finalCluster Number have problem");
				}
				if( fClusters.size()!=cluTig.length) {
					log.debug("cluter tight size problem");
				}
				if( fClusters.size()!=cluGod.length) {
					log.debug("cluter goodness size problem");
				}
				if( fClusters.size()!=cluImp.length) {
					log.debug("cluter importance size problem");
				}
			}

			// Cluster i (0-based) is written as cluster-(i+1) with label i+1, matching the
			// distance matrix labels.
			for (int i = 0; i < fClusters.size(); i++) {
				CFEntry curCluster = fClusters.get(i);
				xmlWriter.writeStartElement("MultivariateData");
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description",
						clusterPrefix + (i + 1));


				StatXMLHelper.writeLabelElement(xmlWriter, Integer.toString((i + 1)));
				xmlWriter.writeStartElement("Counts");
				// getN is the cluster's record count, written as both frequency and count.
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "totalFreq",
						curCluster.getN(), "totalCount",
						curCluster.getN());
				xmlWriter.writeEndElement();

				StatXMLHelper.writeStatisticElement(xmlWriter, "tightness",
						cluTig[i]);
				StatXMLHelper.writeStatisticElement(xmlWriter, "goodness",
						cluGod[i]);
				StatXMLHelper.writeStatisticElement(xmlWriter, "importance",
						cluImp[i]);
				StatXMLHelper.writeStatisticElement(xmlWriter, "criterion",
						cluCri[i]);

				xmlWriter.writeStartElement("Coordinates");
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic",
						"statistic", "featureimportance");
				// Within-cluster importances are looked up by the same position as the cluster, so
				// the list has to be in final-cluster order.
				if(withinFeaImp.get(i)!=null){
					XMLHelper.writeArrayElement(xmlWriter, withinFeaImp.get(i) );
				}

				xmlWriter.writeEndElement(); //Coordinates
				xmlWriter.writeEndElement();
			}
		}

	}

	/**
	 * Writes one MultivariateData per final outlier with its size, strength and probability array;
	 * nothing is written when the outlier list is null.
	 */
	private void writeOutliers() throws XMLStreamException {
		List<OutlierStats> outliers=outputStats.getFinalOutliers();
		String outPrefix="outlier-";
		if (outliers != null) {

			for (int i = 0; i < outliers.size(); i++) {
				OutlierStats curOut = outliers.get(i);
				xmlWriter.writeStartElement("MultivariateData");
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description",
						outPrefix + (i + 1));


				// Outliers are labelled O_1, O_2 and so on, while their descriptions use
				// outlier-1, outlier-2 and so on.
				StatXMLHelper.writeLabelElement(xmlWriter, "O_" + (i + 1));
				xmlWriter.writeStartElement("Counts");
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "totalFreq",
						curOut.getSize(), "totalCount",
						curOut.getSize());
				xmlWriter.writeEndElement();


				StatXMLHelper.writeStatisticElement(xmlWriter, "strength", curOut.getStrength());

				xmlWriter.writeStartElement("Coordinates");
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic",
						"statistic", "probability");
				if(curOut.getProbabilities()!=null){
					XMLHelper.writeArrayElement(xmlWriter, curOut.getProbabilities());
				}

				xmlWriter.writeEndElement(); //Coordinates
				xmlWriter.writeEndElement();
			}
		}

	}

	/**
	 * Wraps the cluster rankings in one element that is always written; the regular and outlier
	 * parts are each added only when their count is above zero.
	 */
	private void writeClusterRanking() throws XMLStreamException {
		xmlWriter.writeStartElement("MultivariateData");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description",
				"clusterranking");

		// for regular cluster
		if(outputStats.getNumOfClusters() > 0 ) {
			writeRegularCluRank();
		}
		// Both the outlier ranking and the outlier grouping depend on getNumOfOutliers, so they
		// are written together or not at all.
		if(outputStats.getNumOfOutliers() > 0 ) {
			writeOutlierCluRank();
			writeOutlierCluGroup();
		}

		xmlWriter.writeEndElement();

	}
	/**
	 * Turns the three rank arrays into cluster names, e.g. a tightness rank array of 2,1,3 becomes
	 * cluster-2, cluster-1, cluster-3.
	 */
	private void writeRegularCluRank() throws XMLStreamException {
		xmlWriter.writeStartElement("CoordinatesGroup");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description",
				"RegularClusterRanking");

		String[] cluTig=new String[outputStats.getNumOfClusters()];
		String[] cluImp=new String[outputStats.getNumOfClusters()];
		String[] cluGod=new String[outputStats.getNumOfClusters()];
		// Loops to getNumOfClusters, so each rank array needs at least that many entries.
		for(int i=0;i<outputStats.getNumOfClusters();i++){
			cluTig[i]= clusterPrefix+outputStats.getClusterTightnessRank()[i];
			cluImp[i]= clusterPrefix+outputStats.getClusterImportanceRank()[i];
			cluGod[i]=clusterPrefix+outputStats.getClusterGoodnessRank()[i];
		}
		xmlWriter.writeStartElement("Coordinates");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic",
				"statistic", "ClusterTightness");
		XMLHelper.writeArrayElement(xmlWriter, cluTig);
		xmlWriter.writeEndElement(); //Coordinates

		xmlWriter.writeStartElement("Coordinates");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic",
				"statistic", "ClusterImportance");
		XMLHelper.writeArrayElement(xmlWriter, cluImp);
		xmlWriter.writeEndElement(); //Coordinates

		xmlWriter.writeStartElement("Coordinates");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic",
				"statistic", "ClusterGoodness");
		XMLHelper.writeArrayElement(xmlWriter, cluGod);
		xmlWriter.writeEndElement(); //Coordinates

		xmlWriter.writeEndElement(); // CoordinateGroup
	}

	/**
	 * Builds the outlier size and strength rankings as outlier-N names, sized by getNumOfOutliers.
	 */
	private void writeOutlierCluRank() throws XMLStreamException {

		xmlWriter.writeStartElement("CoordinatesGroup");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description",
				"OutlierClusterRanking");


		String [] outSiz= new String[outputStats.getNumOfOutliers()];
		String [] outStr= new String[outputStats.getNumOfOutliers()];


		for(int i=0;i<outputStats.getNumOfOutliers(); i++) {
			outSiz[i] = outlierPrefix+outputStats.getOutlierSizeRank()[i];
			outStr[i]= outlierPrefix+outputStats.getOutlierStrenghRank()[i];
		}


		xmlWriter.writeStartElement("Coordinates");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic",
				"statistic", "OutlierSize");
		// Unlike the regular ranking, each outlier Coordinates also carries a label element that
		// repeats its statistic name.
		StatXMLHelper.writeLabelElement(xmlWriter, "OutlierSize");

		XMLHelper.writeArrayElement(xmlWriter, outSiz);
		xmlWriter.writeEndElement(); //Coordinates

		xmlWriter.writeStartElement("Coordinates");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic",
				"statistic", "OutlierStrength");
		StatXMLHelper.writeLabelElement(xmlWriter, "OutlierStrength");
		XMLHelper.writeArrayElement(xmlWriter, outStr);
		xmlWriter.writeEndElement(); //Coordinates


		xmlWriter.writeEndElement(); // CoordinateGroup
	}


	/**
	 * Writes each outlier group as its own Coordinates of outlier-N names, numbered by the group's
	 * position.
	 */
	private void writeOutlierCluGroup() throws XMLStreamException {
		xmlWriter.writeStartElement("CoordinatesGroup");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description",
				"OutlierClusterGrouping");

		for(int i=0; i< outputStats.getOutlierGrouping().size(); i++) {
			// Empty groups are skipped but the numbering still uses the position, so groups of
			// sizes 2, 0 and 1 appear as group-1 and group-3.
			if(outputStats.getOutlierGrouping().get(i).length>0)
			{
				String[] gro = new String[outputStats.getOutlierGrouping().get(i).length];

				for (int j = 0; j < gro.length; j++) {
					gro[j] = outlierPrefix + outputStats.getOutlierGrouping().get(i)[j];
				}
				xmlWriter.writeStartElement("Coordinates");
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic",
						"statistic", groupPrefix + (i + 1));
				XMLHelper.writeArrayElement(xmlWriter, gro);

				xmlWriter.writeEndElement(); //Coordinates
			}
		}


		xmlWriter.writeEndElement(); // CoordinateGroup
	}

	/**
	 * Export the string format element
	 *
	 * @param xmlWriter
	 * @throws XMLStreamException
	 */
	protected void exportStringFormat(XMLStreamWriter xmlWriter)
			throws XMLStreamException {
		// Fixed string format attached to every exported message value.
		xmlWriter.writeStartElement("StringFormat");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", "string");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "hexadecimal", 0);
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "width", 0);
		xmlWriter.writeEndElement();
	}

}
