/*
 * Collects the results of a clustering run by reading two XML entries, PMML.xml and StatXML.xml,
 * from each container in a channel and storing the values in per-cluster and per-feature lists.
 * parseXMLFromCluster opens each container, gives each entry to a StAX reader with DTD support and
 * external entities turned off, and sends it to parserPMML or parseStatXML. Both parsers append to
 * shared lists, so results from several containers add up rather than replace each other.
 * parserPMML tracks whether it is inside MiningSchema or its Extension through two instance flags,
 * and parseArray and the verify helpers turn attribute and text values into numbers.
 * validateClusterResult checks the parsed features against a data model, and writeObject and
 * readObject carry every field except the two parse flags in one fixed order.
 */
package com.qualara.ac.tse.cluster;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Fields;
import com.qualara.utilities.io.IOUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.events.XMLEvent;

import org.apache.log4j.Logger;

/**
 * 外部调用模块得到 time series 的结果，解析 PMML 和 StatXML 得到结果值
 *
 */
public class ClusterResults implements ACSerializable {

	private static final long serialVersionUID = 856550260591455034L;

	private static Logger log = Logger.getLogger(ClusterResults.class);
	
	/** 聚类算法 */
	protected String algorithm;
	
	/** 时间序列数量 */
	protected long numOfSeries;
	
	/** 距离度量方法 */
	protected String distMeasureMethod;
	
	/** 聚类标准 */
	protected String criterionOfClustering;
	
	/** 总共聚类的类别数 */
	protected long clusterNum;
	
	/** 各个类别的标签名 */
	protected List<String> clusterLableList;
	
	/** 各个类中的序列数量 */
	protected List<Long> numOfSeriesInClusters;
	
	/** 各个类中序列的特征均值 */
	protected List<double[]> featMeansInClusters;
	
	/** 序列的特征列表，顺序与特征均值的顺序一致*/
	protected List<String> feats;
	
	/** 序列特征的最大值，顺序与特征均值的顺序一致 */
	protected List<Double> maxFeats;
	
	/** 序列特征的最小值，顺序与特征均值的顺序一致 */
	protected List<Double> minFeats;
	
	/** 聚类质量 */
	protected double clusterQuality;
	
	/** 特征重要度 */
	protected List<Double> preImportance;
	
	/** 特征在每个类中的重要度 */
	protected List<double[]> preImpInClusters;
	
	/** 每个类中的代表序列 */
	protected List<ArrayList<String>> representRecords;
	
	/** 判断解析PMML的状态 */
	private boolean inMiningSchema = false;
	
	/** 判断解析PMML的状态 */
	private boolean inExtension = false;
	
	
	/**
	 * The list capacities are only sizing hints; every list starts empty. readObject relies on
	 * this because it appends to four of these lists instead of replacing them.
	 */
	public ClusterResults(){
		super();
		this.numOfSeries = 0;
		this.clusterLableList = new ArrayList<String>(2);
		this.numOfSeriesInClusters = new ArrayList<Long>();
		this.featMeansInClusters = new ArrayList<double []>(36);
		this.feats = new ArrayList<String>(36);
		this.maxFeats = new ArrayList<Double>(36);
		this.minFeats = new ArrayList<Double>(36);
		this.clusterQuality = 0.0;
		this.preImportance = new ArrayList<Double>();
		this.preImpInClusters = new ArrayList<double []>();
		this.representRecords = new ArrayList<ArrayList<String>>(2);
	}
	
	/**
	 * 获取聚类算法
	 * @return String 聚类算法
	 */
	public String getAlgorithm() {
		return algorithm;
	}
	
	/**
	 * 获取时间序列数量
	 * @return long 时间序列数量
	 */
	public long getNumOfSeries() {
		return numOfSeries;
	}
	
	/**
	 * 获取聚类所用的距离度量方法
	 * @return String 距离度量方法
	 */
	public String getDistMeasureMethod() {
		return distMeasureMethod;
	}
	
	/**
	 * 获取聚类标准
	 * @return String 聚类标准
	 */
	public String getCriterionOfClustering() {
		return criterionOfClustering;
	}
	
	/**
	 * 获取聚类数目
	 * @return long 聚类数目
	 */
	public long getClusterNum() {
		return clusterNum;
	}

	/**
	 * 获取各个簇的类别标签
	 * @return List 簇的类别标签列表
	 */
	public List<String> getClusterLableList() {
		return clusterLableList;
	}
	
	/**
	 * 获取各个簇中时间序列的数量
	 * @return List 簇中时间序列的数量
	 */
	public List<Long> getNumOfSeriesInClusters() {
		return numOfSeriesInClusters;
	}

	/**
	 * 获取各个簇中特征值的均值
	 * @return List 簇中特征值的均值 
	 */
	public List<double[]> getFeatMeansInClusters() {
		return featMeansInClusters;
	}

	/**
	 * 获取序列特征列表
	 * @return List 序列特征列表
	 */
	public List<String> getFeats() {
		return feats;
	}

	/**
	 * 获取特征的最大值
	 * @return List 特征最大值列表
	 */
	public List<Double> getMaxFeats() {
		return maxFeats;
	}

	/**
	 * 获取特征的最小值
	 * @return List 特征最小值列表
	 */
	public List<Double> getMinFeats() {
		return minFeats;
	}

	/**
	 * 获取聚类质量
	 * @return double 聚类质量
	 */
	public double getClusterQuality() {
		return clusterQuality;
	}

	/**
	 * 获取特征重要度
	 * @return List 特征重要度列表
	 */
	public List<Double> getPreImportance() {
		return preImportance;
	}

	/**
	 * 获取特征在每个簇中的重要度
	 * @return List 簇中特征重要度列表 
	 */
	public List<double[]> getPreImpInClusters() {
		return preImpInClusters;
	}

	/**
	 * 设置簇的代表序列
	 * @param representRecords	代表序列列表
	 */
	public void setRepresentRecords(List<ArrayList<String>> representRecords) {
		// The list is stored by reference, not copied.
		this.representRecords = representRecords;
	}

	/**
	 * 获取各个类别的代表序列
	 * @return 代表序列列表
	 */
	public List<ArrayList<String>> getRepresentRecords() {
		return representRecords;
	}
	
	
	/**
	 * The four list-of-arrays fields have no helper, so each is written as an int count followed
	 * by its elements. readObject reads in exactly this order, so any change here must be mirrored
	 * there.
	 */
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		ACSerializationUtils.writeString(algorithm, dataOutput);
		dataOutput.writeLong(numOfSeries);
		
		ACSerializationUtils.writeString(distMeasureMethod, dataOutput);
		ACSerializationUtils.writeString(criterionOfClustering, dataOutput);
		dataOutput.writeLong(clusterNum);
		
		ACSerializationUtils.writeStringList(clusterLableList, dataOutput);
		dataOutput.writeDouble(clusterQuality);
		ACSerializationUtils.writeStringList(feats, dataOutput);
		
		ACSerializationUtils.writeDoubleList(maxFeats, dataOutput);
		ACSerializationUtils.writeDoubleList(minFeats, dataOutput);
		ACSerializationUtils.writeDoubleList(preImportance, dataOutput);
		
		dataOutput.writeInt(numOfSeriesInClusters.size());
		for (Long l : numOfSeriesInClusters)
			dataOutput.writeLong(l);
		
		dataOutput.writeInt(featMeansInClusters.size());
		for (double d[] : featMeansInClusters)
			ACSerializationUtils.writeDoubleArray(d, dataOutput);
		
		dataOutput.writeInt(preImpInClusters.size());
		for(double d[] : preImpInClusters)
			ACSerializationUtils.writeDoubleArray(d, dataOutput);
		
		dataOutput.writeInt(representRecords.size());
		for (ArrayList<String> arr : representRecords)
			ACSerializationUtils.writeStringList(arr, dataOutput);
	}

	/**
	 * Scalars and flat lists are replaced with values from the stream, but numOfSeriesInClusters,
	 * featMeansInClusters, preImpInClusters and representRecords are appended to. Reading into an
	 * object that already holds data therefore mixes old and new entries; call this on a freshly
	 * constructed instance.
	 */
	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		algorithm = ACSerializationUtils.readString(dataInput);
		numOfSeries = dataInput.readLong();
		
		distMeasureMethod = ACSerializationUtils.readString(dataInput);
		criterionOfClustering = ACSerializationUtils.readString(dataInput);
		clusterNum = dataInput.readLong();
		
		clusterLableList = ACSerializationUtils.readStringArrayList(dataInput);
		clusterQuality = dataInput.readDouble();
		feats = ACSerializationUtils.readStringArrayList(dataInput);
		
		maxFeats = ACSerializationUtils.readDoubleArrayList(dataInput);
		minFeats = ACSerializationUtils.readDoubleArrayList(dataInput);
		preImportance = ACSerializationUtils.readDoubleArrayList(dataInput);
		
		
		// Each count is the one written by writeInt in writeObject; for example, 3 clusters give
		// the int 3 followed by three longs.
		int size =  dataInput.readInt();
		for (int i = 0; i < size; i++)
			numOfSeriesInClusters.add(dataInput.readLong());
		
		size = dataInput.readInt();
		for (int i = 0; i < size; i++)
			featMeansInClusters.add(ACSerializationUtils.readDoubleArray(dataInput));
		
		size = dataInput.readInt();
		for (int i = 0; i < size; i++) {
			preImpInClusters.add(ACSerializationUtils.readDoubleArray(dataInput));
		}

		size = dataInput.readInt();
		for (int i = 0; i < size; i++)
			representRecords.add(ACSerializationUtils.readStringArrayList(dataInput));

		return this;
	}

	
	
	/**
	 * Each container is opened before its entries are requested. A missing entry is skipped: a
	 * container with only PMML.xml still supplies sizes and centers but leaves clusterQuality at
	 * 0.0 and criterionOfClustering null.
	 */
	public void parseXMLFromCluster(ContainerChannel clusterContainer) {
		
		try {
			ContainerIterator it = clusterContainer.getContainerIterator();

			while (it.hasNext()) {
                ReadableContainer container = (ReadableContainer) it.next();
				
				//  解析 entry 中的 PMML.xml
                container.open();
                ContainerReadEntry readerEntry = container.getEntry("PMML.xml");
				if (readerEntry != null) {
					InputStream  inputStream = readerEntry.getData();
					// A new factory is built for each entry, and these two properties stop the
					// reader from processing DTDs or resolving external entities in the entry.
					XMLInputFactory factory = XMLInputFactory.newInstance();
					factory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
					factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
					XMLStreamReader xmlReader = factory.createXMLStreamReader(inputStream);
					
					// Parsing consumes the first stream, so the debug branch asks the entry for
					// its data a second time to log the raw XML text.
					parserPMML(xmlReader);
					IOUtils.close(inputStream);
					
					if (log.isDebugEnabled()) {
						inputStream = readerEntry.getData();
						String pmml = IOUtils.stringify(inputStream);
						log.debug("Cluster PMML:");
						log.debug(pmml);
						IOUtils.close(inputStream);
					}
				}
				
				// 解析 entry 中的  StatXML.xml
				readerEntry = container.getEntry("StatXML.xml");
				if (readerEntry != null) {
					InputStream inputStream = readerEntry.getData();
					XMLInputFactory factory = XMLInputFactory.newInstance();
					factory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
					factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
					XMLStreamReader xmlReader = factory.createXMLStreamReader(inputStream);
					
					parseStatXML(xmlReader);
					
					IOUtils.close(inputStream);
					if (log.isDebugEnabled()) {
						inputStream = readerEntry.getData();
						String pmml = IOUtils.stringify(inputStream);
						log.debug("Cluster StatXML:");
						log.debug(pmml);
						IOUtils.close(inputStream);
					}
				}
				
				IOUtils.close(container);
			}
		} catch (XMLStreamException e) {
			// Only XMLStreamException becomes PMML_PARSE_ERROR. IllegalArgumentException from
			// parseArray or the verify helpers, and ACException from parseArray, pass through
			// unchanged.
			throw new ACException(ACMessages.PMML_PARSE_ERROR);
		}
		
	}
	
	/**
	 * 	验证数据的合法性
	 * @param clusterDataModel 		data Model
	 */
	public void validateClusterResult(DataModel clusterDataModel) {
		
		Fields field = clusterDataModel.getFields();
		int num = field.getNumberOfFields();
		
		// The fields must match feats in both count and order: feats [a, b] against fields named
		// b, a fails at index 0 with XML_PARSE_ERROR even though both hold the same names.
		if(num != feats.size())
			throw new ACException(ACMessages.XML_PARSE_ERROR);
		
		for(int i = 0; i < num; i++){
			
			String feature = field.getField(i).getName();
			if(!feature.equals(feats.get(i))){
				throw new ACException(ACMessages.XML_PARSE_ERROR);
			}	
		}
	}

	/**
	 * 解析 PMML.xml 的内容
	 * @param xmlReader
	 *            xml reader
	 * @throws XMLStreamException
	 *             xml parser exception
	 */
	private void parserPMML(XMLStreamReader xmlReader) throws XMLStreamException {
		
		// Each START_ELEMENT takes the first branch that matches, so the order of branches
		// matters. A branch that does not call skipTag lets the loop continue into the element's
		// children, which is how elements nested in ClusteringModel, MiningSchema and Cluster are
		// reached.
		while (xmlReader.hasNext()) {
			
			int event = xmlReader.next();
			if (event == XMLEvent.START_ELEMENT) {
				
				String eleName = xmlReader.getLocalName();
				
				// PMML and ComparisonMeasure are only containers; continue moves on to their
				// children instead of handing them to skipTag.
				if (eleName.equals("PMML")) {
					 continue;
				}
					
				else if (eleName.equals("ComparisonMeasure")) {
					continue;
				}
				
				else if (eleName.equals("MiningSchema")) {
					// The matching END_ELEMENT handling below clears this flag again.
					inMiningSchema = true;
				}
				
				// 获取到 Extension 节点
				else if (eleName.equals("Extension") && inMiningSchema) {
					// 如果在 MiningSchema 中，是 <Extension>节点是特征重要度
					// An Extension outside MiningSchema falls through to the later Extension
					// branch.
					inExtension = true;
				}
				
				else if (eleName.equals("ClusteringModel")) {
					// If numberOfClusters is absent, clusterNum keeps its value; a non-integer
					// value throws IllegalArgumentException through verifyLong.
					algorithm = getAttribute(xmlReader, "algorithmName");
					String cstCount = getAttribute(xmlReader, "numberOfClusters");
					if (cstCount != null) {
						clusterNum = verifyLong(cstCount);
					}
				}
				
				else if (eleName.equals("MiningField") && !inExtension) {
					// A MiningField inside the MiningSchema Extension fails this test and falls
					// through to skipTag. Each other MiningField appends one entry to each of the
					// four parallel lists, so index i names the same feature in all of them. A
					// missing lowValue, highValue or importance is stored as 0.
					String feat = getAttribute(xmlReader, "name");
					String minStr = getAttribute(xmlReader, "lowValue");
					String maxStr = getAttribute(xmlReader, "highValue");
					String importance = getAttribute(xmlReader, "importance");
					double max = 0;
					double min = 0;
					double preImpt = 0;
					
					if (maxStr != null)
						max = verifyDouble(maxStr);
					if (minStr != null)
						min = verifyDouble(minStr);
					if (importance != null)
						preImpt = verifyDouble(importance);
					
					
					feats.add(feat);
					maxFeats.add(max);
					minFeats.add(min);	
					preImportance.add(preImpt);
				}
				
				// 获取到 Extension 节点，获取到距离度量方法
				else if (eleName.equals("Extension")) {
					// Only the x-measure Extension carries the distance method; the outlier and
					// distance threshold Extensions carry numbers.
					if ("x-measure".equals(getAttribute(xmlReader, "name"))) {
						distMeasureMethod = getAttribute(xmlReader, "value");
					}
				}
				
				else if (eleName.equals("Cluster")) {
					
					// A Cluster with no name adds no label but still adds its size, so
					// clusterLableList can be shorter than numOfSeriesInClusters. Sizes add up
					// into numOfSeries: sizes 10 and 15 give 25, on top of any earlier container.
					String label = getAttribute(xmlReader, "name");
					if (label != null) {
						clusterLableList.add(label);
					}
					String strCount = getAttribute(xmlReader, "size");
					long size = 0;
					if (strCount != null){
						size = verifyLong(strCount);		
					}
					
					numOfSeriesInClusters.add(size);			
					numOfSeries += size;
				}
				
				// 获取到<Array n = ...>,是 cluster中心向量，即 cluster中各特征的 mean值
				else if (eleName.equals("Array")) {								
					
					// Every Array that reaches this branch is appended as a center in document
					// order, so the i-th Array lines up with the i-th Cluster only when each
					// Cluster holds exactly one.
					double mFeat[] = parseArray(xmlReader, "n");
					featMeansInClusters.add(mFeat);
				} 
					
				else {
					XMLHelper.skipTag(xmlReader, eleName);
				}
			}
			
			// inExtension is reset by any closing Extension tag that this loop sees, including one
			// outside MiningSchema.
			if (event == XMLEvent.END_ELEMENT) {
				String eleName = xmlReader.getLocalName();
				
				if (eleName.equals("MiningSchema"))
					inMiningSchema = false;
				
				else if (eleName.equals("Extension"))
					inExtension = false;
			}
		}
	
	}
	
	/**
	 * 解析 StatXML.xml中的参数是，聚类质量，Cluster特征重要度
	 * @param xmlReader
	 * @throws XMLStreamException
	 */
	private void parseStatXML(XMLStreamReader xmlReader) throws XMLStreamException {
		
		// This works like parserPMML but keeps no flags. The listed wrapper elements continue into
		// their children, Parameter and Statistic read name and value attributes, and each Array
		// adds one row to preImpInClusters.
		while (xmlReader.hasNext()) {
			
			int event = xmlReader.next();
			if (event == XMLEvent.START_ELEMENT) {
				
				String eleName = xmlReader.getLocalName();
				
				if (eleName.equals("StatXML")) {
					continue;
				}
		
				else if(eleName.equals("BuildSettings")){
					continue;
				}
				
				else if(eleName.equals("PMMLModel"))
					continue;
				
				else if((eleName.equals("ModelDiagnostics"))){
					continue;
				}
				
				else if(eleName.equals("MultivariateData")){
					continue;
				}
				
				else if(eleName.equals("Coordinates")){
					continue;
				}
				
				// 获取到 Parameter 节点即 criterion 节点,是哪种聚类质量评价标准
				else if(eleName.equals("Parameter")){
					
					String str = getAttribute(xmlReader, "name");
					// Only the Parameter named criterion is used; Parameters with other names are
					// ignored.
					if(str.equals("criterion"))
						criterionOfClustering = getAttribute(xmlReader, "value");	
				}
				
				/*  获取到 Statistic 节点中的 modelgoodness，即聚类质量 */
				else if(eleName.equals("Statistic")){
					
					String str = getAttribute(xmlReader, "name");
					// A modelgoodness Statistic with no value leaves clusterQuality as it was,
					// which is 0.0 after the constructor.
					if(str.equals("modelgoodness")){
						String gStr = getAttribute(xmlReader, "value");
						
						if(gStr != null){
							double goodness = verifyDouble(gStr);
							clusterQuality = goodness;
						}
					}
					
				}
				
				// 获取到 <Array n = ...> ，即特征在 Cluster中的重要度
				else if(eleName.equals("Array")){
					
					double featImportance[] = parseArray(xmlReader, "n");		
					preImpInClusters.add(featImportance);
				}
				
				else {  
						XMLHelper.skipTag(xmlReader, eleName);
				}
							
			}
		}
	}
	

	/**
	 * 解析XML中的 Array 节点
	 * @param xmlReader	xml 解析器
	 * @param attribute n(表示个数) 
	 * @return double[]
	 * @throws XMLStreamException
	 */
	private double[] parseArray(XMLStreamReader xmlReader, String attribute) throws XMLStreamException {
		
		// For example, <Array n="3">1.5 2 3</Array> gives [1.5, 2.0, 3.0], and n="2" with three
		// numbers throws IllegalArgumentException. An absent n, or n of zero, skips the count
		// check.
		String strCount = getAttribute(xmlReader, attribute);   // 属性是 n
		
		int count = 0;
		if (strCount != null) {
			count = verifyInt(strCount);
		}
			
		xmlReader.next(); // 这里必须调用 next 才可以用 hasText
		if (xmlReader.hasText()) {
			String allValues = xmlReader.getText();
			allValues = allValues.trim();
			// Trimming and then splitting on runs of whitespace accepts numbers separated by
			// several spaces or line breaks. Text that trims to nothing leaves one empty token,
			// which verifyDouble rejects with IllegalArgumentException.
			String[] ss = allValues.split("\\s{1,}");
			if (count != 0) {
				if (ss.length != count) {
					throw new IllegalArgumentException();
				}
			}
			double[] result = new double[ss.length];
			for (int i = 0; i < ss.length; i++) {
				result[i] = verifyDouble(ss[i]);
			}
			
			XMLHelper.skipTag(xmlReader);
			return result; 
		} else {
			// This is reached when the event right after the Array start tag is not text, such as
			// an immediate end tag.
			throw new ACException(ACMessages.XML_PARSE_ERROR);
		}
	}


	/**
	 * 获取 xml 中的 name 对应的值
	 * 
	 * @param xmlReader
	 *            xml reader
	 * @param name	属性的名称
	 * @return String
	 */
	private String getAttribute(XMLStreamReader xmlReader, String name) {
		// This returns null when the attribute is absent, which is why callers check for null
		// before converting.
		return xmlReader.getAttributeValue("", name);
	}

	/**
	 * Any NumberFormatException, including out-of-range input such as "3000000000" for an int,
	 * becomes an IllegalArgumentException with no message, which parseXMLFromCluster does not
	 * catch.
	 */
	private int verifyInt(String value){
		try {
			return Integer.valueOf(value);
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException();
		}
	}
	
	private long verifyLong(String value){
		try{
			return Long.valueOf(value);
		}catch(NumberFormatException e){
			throw new IllegalArgumentException();
		}
	}
	
	private double verifyDouble(String value){
		try{
			return Double.valueOf(value);
		}catch(NumberFormatException e){
			throw new IllegalArgumentException();
		}
	}
	
}
