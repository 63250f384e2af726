/*
 * Serializes fitted TCM and autoregressive models as a TCMXML document written into a named
 * container entry. Each public export opens the entry and calls exportStart, which creates the
 * shared xmlWriter and writes the root and header. It then writes a TemporalCausalModeling element
 * through the private helpers and finishes with exportEnd, which ends the document and closes
 * writer and stream. Because every exportStart replaces xmlWriter, exports on one instance must
 * not overlap. Coefficients and per-lag statistics form one block of maxLag values per predictor,
 * and each block is written in reversed order.
 */
package com.qualara.ac.tcm.modeling.output;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.acxml.PMMLHelper;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.tcm.Utility;
import com.qualara.ac.tcm.modeling.model.ARModel;
import com.qualara.ac.tcm.modeling.model.PValue;
import com.qualara.ac.tcm.modeling.model.TCMModel;
import com.qualara.analyticframework.api.ApplicationInfo;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.utilities.io.IOUtils;

import java.io.Closeable;
import java.io.OutputStream;
import java.util.List;

import javax.xml.stream.FactoryConfigurationError;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class TCMXMLExporter {
	private ApplicationInfo appInfo=null;
	/**
	 * Width of each predictor's block in the gamma and t-test lists, also written as the maxLags
	 * attribute for both model kinds.
	 */
	private int maxLag=0;
	/**
	 * Null until the first exportStart. After that, every method writes through it until exportEnd
	 * closes it.
	 */
	private XMLStreamWriter xmlWriter=null;
	
	public TCMXMLExporter(ApplicationInfo appInfo, int maxLag){
		this.appInfo=appInfo;
		this.maxLag=maxLag;
	}
	
	/**
	 * Writes Predictors, then ModelDiagnostics, then PCovMatrix only when exportCovarianceMatrix
	 * is true, all inside one TemporalCausalModeling element. Only XMLStreamException is caught
	 * here, because exportStart and exportEnd wrap their own failures.
	 */
	public void exportTCMModel(MetaData metaData, WritableContainer writableContainer,
			String containEntryName, TCMModel tcmModel, boolean exportCovarianceMatrix ){
		try {
			OutputStream os=Utility.createContainerEntry(writableContainer, containEntryName, metaData);
			exportStart(os);
			FieldID targetField=tcmModel.getTarget();
			
			xmlWriter.writeStartElement("TemporalCausalModeling");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter,"algorithmName", "TCM");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter,"targetField", targetField.toString());
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter,"maxLags", Integer.valueOf(maxLag));
			
			List<FieldID> predictors=tcmModel.getSelectedPredictorList();
			
			exportPredictors(xmlWriter,targetField, predictors, tcmModel);
			
			exportModelDiagnostics(xmlWriter, tcmModel);
			
			if ( exportCovarianceMatrix ){
				exportCovariance(xmlWriter, tcmModel.getCovariance(), predictors);
			}	
			xmlWriter.writeEndElement();	
			
			exportEnd(os);
		} catch (XMLStreamException e
				) {
			throw new ACException(e, ACMessages.XML_EXPORT_ERROR);
		}
	}
	
	/**
	 * The target itself is the sole predictor, so the whole gamma array forms one Coefficients
	 * block, and the intercept carries only its value with no test statistics.
	 */
	public void exportARModel(MetaData metaData, WritableContainer writableContainer,
			String containEntryName, ARModel arModel){
		try {
			OutputStream os=Utility.createContainerEntry(writableContainer, containEntryName, metaData);
			exportStart(os);
			FieldID targetField=arModel.getTargetFieldID();
			
			xmlWriter.writeStartElement("TemporalCausalModeling");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter,"algorithmName", "AR");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter,"targetField", targetField.toString());
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter,"maxLags", Integer.valueOf(maxLag));
			
			xmlWriter.writeStartElement("Predictors");
			
			xmlWriter.writeStartElement("Intercept");
			XMLHelper.writeAttributeIfNotMissing(xmlWriter,"value", arModel.getIntercept());
			xmlWriter.writeEndElement();
			
			xmlWriter.writeStartElement("Predictor");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter,"name", targetField.toString());
			
			// reverse works in place on the array getGamma returns, so the coefficients are
			// written from last element to first, matching the per-block order of
			// exportPredictors.
			double[] arGamma=reverse(arModel.getGamma());
			xmlWriter.writeStartElement("Coefficients");
			XMLHelper.writeArrayElement(xmlWriter, arGamma);
			xmlWriter.writeEndElement();
			
			xmlWriter.writeEndElement();
			xmlWriter.writeEndElement();
			
			xmlWriter.writeStartElement("ModelDiagnostics");
			exportStatistic(xmlWriter, "residualSumOfSquares", arModel.getRSS());
			// Adding 0.1 before truncating keeps a value computed as 11.9999 from dropping to 11:
			// 12.0999 truncates to 12.
			exportStatistic(xmlWriter, "degreeOfFreedom", Integer.toString((int)(arModel.getDOF()+0.1)));
			xmlWriter.writeEndElement();
			
			xmlWriter.writeEndElement();					

			exportEnd(os);
		} catch (XMLStreamException e
				) {
			throw new ACException(e, ACMessages.XML_EXPORT_ERROR);
		}		
	}
	
	/**
	 * Must run before any element is written because it creates xmlWriter. The TCMXML root it
	 * opens stays open until exportEnd.
	 */
	private void exportStart (OutputStream outputStream){
		try {
			xmlWriter = XMLHelper.newXMLStreamWriter(outputStream);
			xmlWriter.writeStartDocument();
			xmlWriter.writeStartElement("TCMXML");
			
			PMMLHelper.writeHeaderElement(xmlWriter, appInfo, "TCM Engine");
		} catch (Exception e) {
			throw new ACException(e, ACMessages.XML_EXPORT_ERROR);
		} catch (FactoryConfigurationError e) {			
			// FactoryConfigurationError is an Error, not an Exception, so it needs its own catch
			// to be wrapped the same way.
			throw new ACException(e, ACMessages.XML_EXPORT_ERROR);	
		}
	}
	
	private void exportEnd(OutputStream outputStream){
		try {
			// writeEndDocument also closes the still-open TCMXML root. The stream is closed
			// separately because closing the writer leaves it open.
			xmlWriter.writeEndDocument();
			xmlWriter.close();
			
			IOUtils.close(new Closeable[]{outputStream});
		} catch (XMLStreamException e) {
			throw new ACException(e, ACMessages.XML_EXPORT_ERROR);
		}
	}
	
	private void exportPredictors(XMLStreamWriter xmlWriter, FieldID target, List<FieldID> predictors, TCMModel tcmModel) throws XMLStreamException{
		xmlWriter.writeStartElement("Predictors");
		
		PValue pv= tcmModel.getInterceptTTestStatistics();
		xmlWriter.writeStartElement("Intercept");
		XMLHelper.writeAttributeIfNotMissing(xmlWriter,"value", tcmModel.getIntercept());
		XMLHelper.writeAttributeIfNotMissing(xmlWriter,"tTest", pv.getTestStats());
		XMLHelper.writeAttributeIfNotMissing(xmlWriter,"stdError", pv.getStdError());
		XMLHelper.writeAttributeIfNotMissing(xmlWriter,"sig", pv.getpValue());
		XMLHelper.writeAttributeIfNotMissing(xmlWriter,"confIntervalLower", pv.getConfIntevalLower());
		XMLHelper.writeAttributeIfNotMissing(xmlWriter,"confIntervalUpper", pv.getConfIntevalUpper());
		xmlWriter.writeEndElement();		
		
		// The F-test list holds one entry per predictor and is indexed by i, while the t-test list
		// holds one entry per coefficient and is indexed through s.
		List<PValue> fTest=tcmModel.getFTestStatistics();
		for(int i=0; i<predictors.size(); i++){
			FieldID predictorIndex=predictors.get(i);
			xmlWriter.writeStartElement("Predictor");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter,"name", predictorIndex.toString());
			XMLHelper.writeAttributeIfNotMissing(xmlWriter,"sig", fTest.get(i).getpValue());
			XMLHelper.writeAttributeIfNotMissing(xmlWriter,"fTest", fTest.get(i).getTestStats());
			XMLHelper.writeAttributeIfNotMissing(xmlWriter,"df1", fTest.get(i).getDf1());
			XMLHelper.writeAttributeIfNotMissing(xmlWriter,"df2", fTest.get(i).getDf2());

			// each predictor owns a block of maxLag consecutive coefficients
			int s=i*maxLag;			
			// With maxLag 3 and i 1, s is 3, and gamma[3], gamma[4], gamma[5] are written as
			// [gamma[5], gamma[4], gamma[3]]. The source array is not modified.
			double[] tcmGamma=getSubArrayReverse(tcmModel.getGamma(), s, maxLag);
			
			xmlWriter.writeStartElement("Coefficients");
			XMLHelper.writeArrayElement(xmlWriter, tcmGamma);
			xmlWriter.writeEndElement();	
			
			xmlWriter.writeStartElement("Sigs");
			// The five helpers below read indexes s to s+maxLag-1 with the same reversal, so Sigs,
			// TTests, StdError and both interval arrays line up position by position with
			// Coefficients.
			List<PValue> TTestStats=tcmModel.getTTestStatistics();
			double[] sigs=getPValues(maxLag, TTestStats, s);
			XMLHelper.writeArrayElement(xmlWriter, sigs);
			xmlWriter.writeEndElement();
			
			xmlWriter.writeStartElement("TTests");
			double[] stats=getTStats(maxLag, TTestStats, s);
			XMLHelper.writeArrayElement(xmlWriter, stats);
			xmlWriter.writeEndElement();
			
			xmlWriter.writeStartElement("StdError");
			double[] stdError=getStdError(maxLag, TTestStats, s);
			XMLHelper.writeArrayElement(xmlWriter, stdError);
			xmlWriter.writeEndElement();
			
			double[] confIntervalLower=getConfIntervalLower(maxLag, TTestStats, s);
			xmlWriter.writeStartElement("ConfIntervalLower");
			XMLHelper.writeArrayElement(xmlWriter, confIntervalLower);
			xmlWriter.writeEndElement();
			
			double[] confIntervalUpper=getConfIntervalUpper(maxLag, TTestStats, s);
			xmlWriter.writeStartElement("ConfIntervalUpper");
			XMLHelper.writeArrayElement(xmlWriter, confIntervalUpper);
			xmlWriter.writeEndElement();
			
			xmlWriter.writeEndElement();
		}
		
		xmlWriter.writeEndElement();	
	}
	
	/**
	 * Writes a header listing the intercept first and then each predictor name, followed by one
	 * Values array per matrix row.
	 */
	private void exportCovariance(XMLStreamWriter xmlWriter,
			 DenseSymMatrix covariance, List<FieldID> predictors) throws XMLStreamException {
		xmlWriter.writeStartElement("PCovMatrix");
		
		xmlWriter.writeStartElement("RowColumns");
		
		xmlWriter.writeStartElement("RowColumnFiled");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "isIntercept", "true");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", "intercept");
		xmlWriter.writeEndElement();
		
		for (FieldID id : predictors) {
			xmlWriter.writeStartElement("RowColumnFiled");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "isIntercept", "false");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", id.toString());
			xmlWriter.writeEndElement();
		}
		
		xmlWriter.writeEndElement();
		
		xmlWriter.writeStartElement("Values");
		
		// The row count comes from the matrix itself, not from the predictor list.
		int r = covariance.getNRows();
		for (int i = 0; i < r; i++) {
			double[] values = new double[r];
			for (int j = 0; j < r; j++) {
				values[j] = covariance.getElem(i, j);
			}
			
			// after the intercept column, reverse the lag order within each predictor block
			for (int m = 1; m <= r - maxLag; m += maxLag) {
				// With r 7 and maxLag 3, m takes 1 and 4, reversing columns 1–3 and 4–6. At m 7
				// the loop stops because 7 exceeds r - maxLag (4), and column 0 keeps its place.
				reverse(values, m, maxLag);
			}
			
			// only the upper triangle of the row is written
			double[] v = new double[r - i];
			// The slice is taken after the column reversal. Row i yields r - i values starting at
			// column i, so with r 7, row 0 writes seven values and row 6 writes one.
			System.arraycopy(values, i, v, 0, v.length);

			XMLHelper.writeArrayElement(xmlWriter, v);
		}
		
		xmlWriter.writeEndElement();

		xmlWriter.writeEndElement();
	}

	/**
	 * The eight fit statistics are always written. The four interestingness values are added only
	 * when isInterestingness is true.
	 */
	private void exportModelDiagnostics(XMLStreamWriter xmlWriter, TCMModel model) throws XMLStreamException{
		xmlWriter.writeStartElement("ModelDiagnostics");
		exportStatistic(xmlWriter, "residualSumOfSquares", model.getRSS());
		exportStatistic(xmlWriter, "degreeOfFreedom", Integer.toString((int)(model.getDOF()+0.1)));
		exportStatistic(xmlWriter, "meanSquaredError", model.getMSE());
		exportStatistic(xmlWriter, "rootMeanSquaredError", model.getRMSE());
		exportStatistic(xmlWriter, "BIC", model.getBIC());
		exportStatistic(xmlWriter, "AIC", model.getAIC());
		exportStatistic(xmlWriter, "RMSPE", model.getRMSPE());
		exportStatistic(xmlWriter, "r-Squared", model.getRSquare());
		
		if ( model.isInterestingness() ){
			exportStatistic(xmlWriter, "modelFitInterestingness", model.getInterOfModelFit());
			exportStatistic(xmlWriter, "complexityInterestingness", model.getInterOfComplexity());
			exportStatistic(xmlWriter, "additiveOutlierInterestingness", model.getInterOfOutliers());
			exportStatistic(xmlWriter, "overallInterestingness", model.getOverallInterestingness());
		}
		
		xmlWriter.writeEndElement();
	}
	
	private void exportStatistic(XMLStreamWriter xmlWriter, String name, double value){
		// Double.toString gives text such as "12.5", "NaN" or "Infinity", so special values are
		// written as those words.
		exportStatistic(xmlWriter, name, Double.toString(value));
	}
	
	private void exportStatistic(XMLStreamWriter xmlWriter, String name, String value){
		XMLHelper.writeElement(xmlWriter, "Statistic",
				"name", name, "value", value);
	}
	
	/**
	 * Reads maxLag entries starting at index and stores entry index+i at position maxLag-1-i,
	 * reversing the block like the coefficients. index+maxLag must not exceed the list size.
	 */
	private double[] getPValues(int maxLag, List<PValue> pValues, int index){
		double[] sigs=new double[maxLag];
		for(int i=0;i<maxLag; i++){
			PValue p=pValues.get(index+i);
			sigs[maxLag-1-i]=p.getpValue();
		}
		return sigs;
	}
	
	/**
	 * Works like getPValues, as do the three helpers below, but each takes a different PValue
	 * field.
	 */
	private double[] getTStats(int maxLag, List<PValue> pValues, int index){
		double[] stats=new double[maxLag];
		for(int i=0;i<maxLag; i++){
			PValue p=pValues.get(index+i);
			stats[maxLag-1-i]=p.getTestStats();
		}
		return stats;
	}
	
	private double[] getStdError(int maxLag, List<PValue> pValues, int index){
		double[] stdError=new double[maxLag];
		for(int i=0;i<maxLag; i++){
			PValue p=pValues.get(index+i);
			stdError[maxLag-1-i]=p.getStdError();
		}
		return stdError;
	}
	
	private double[] getConfIntervalLower(int maxLag, List<PValue> pValues, int index){
		double[] value=new double[maxLag];
		for(int i=0;i<maxLag; i++){
			PValue p=pValues.get(index+i);
			value[maxLag-1-i]=p.getConfIntevalLower();
		}
		return value;
	}
	
	private double[] getConfIntervalUpper(int maxLag, List<PValue> pValues, int index){
		double[] value=new double[maxLag];
		for(int i=0;i<maxLag; i++){
			PValue p=pValues.get(index+i);
			value[maxLag-1-i]=p.getConfIntevalUpper();
		}
		return value;
	}
	
	private double[] reverse(double[] array){
		return reverse(array, 0, array.length);
	}
	
	/**
	 * Swaps elements in place from both ends toward the middle and returns the same array. For
	 * start 1 and len 3, last is 3 and middle is 2, so only positions 1 and 3 swap. A len of 0 or
	 * 1 changes nothing.
	 */
	private double[] reverse(double[] array, int start, int len){
		int last=start+len-1;
		int middle=start+len/2;
		double t=0;
		for(int i=start;i<middle;i++){
			t=array[i];
			array[i]=array[last];
			array[last]=t;
			last--;
		}
		return array;
	}
	
	/**
	 * Unlike reverse, this builds a new array of length lag and leaves the source untouched.
	 * start+lag must not exceed array.length.
	 */
	private double[] getSubArrayReverse(double[] array, int start,  int lag){
		double[] data=new double[lag];
		for(int i=0; i<lag; i++){
			data[lag-1-i]=array[start+i];
		}
		return data;
	}

}
