/*
 * Computes pairwise statistics over a data pass as a map-reduce job: scale-by-scale,
 * scale-by-category and category-by-category pairs, each kept in its own matrix of per-pair
 * accumulators. Mappers and the reducer both start from a DataSummaryResult read from shared data.
 * That result supplies the variable list and, for each scale variable, the mean and standard
 * deviation used to recode it into three groups when it sits on the category side. Mappers call
 * initMapper, then processRecords, then getMapperResults, and the reducer calls initReducer, then
 * mergeMapperResults, then getReduceResults.
 */
package com.qualara.ac.sdp.datadescriptive;

import com.qualara.ac.acbase.CancelInfo;
import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.Tuple3;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.sdp.base.IndexPair;
import com.qualara.ac.sdp.base.MatrixType;
import com.qualara.ac.sdp.base.MutableParameters;
import com.qualara.ac.sdp.base.SDPMatrixFactory;
import com.qualara.ac.sdp.base.SDPRecordIterator;
import com.qualara.ac.sdp.base.SDPRectMatrix;
import com.qualara.ac.sdp.base.SDPSparseRectMatrix;
import com.qualara.ac.sdp.base.SDPSparseSymMatrix;
import com.qualara.ac.sdp.base.SDPSymMatrix;
import com.qualara.ac.sdp.base.SDPUtils;
import com.qualara.ac.sdp.datasummary.BasicUniStats;
import com.qualara.ac.sdp.datasummary.DataSummaryResult;
import com.qualara.ac.sdp.settings.DataSummarySettings;
import com.qualara.ac.sdp.settings.SDPSettings;
import com.qualara.ac.sdp.stat.SDPBivStat;
import com.qualara.ac.sdp.stat.corr.CatCatBivStat;
import com.qualara.ac.sdp.stat.corr.ConCatBivStat;
import com.qualara.ac.sdp.stat.corr.ConConBivStat;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Serves as both mapper and reducer, so the same initialize path builds identical matrix shapes on
 * each side and lets partial results merge cell by cell.
 */
public class DataDescriptive implements Mapper, Reducer {

	private static Logger log = LogManager.getLogger(DataDescriptive.class);

	private SDPSettings sdpSettings = null;
	private DataSummarySettings dsSettings = null;
	private VarList varList = null;
	/**
	 * Lengths of the raw value buffers, which the record iterator fills in the order of the
	 * settings' scale and category index lists.
	 */
	private int numScaVar = 0;
	private int numCatVar = 0;
	private CancelInfo cancelInfo = null;

	/**
	 * Variable indexes the matrices are laid out over; matrix row or column k stands for the
	 * variable at position k here. A category-side index that also appears in the scale index list
	 * marks a scale variable recoded into three groups.
	 */
	private List<Integer> newScaIndexList = null;
	private List<Integer> newCatIndexList = null;

	/**
	 * Each matrix is null when its flag matrix in the settings has no true cell, and every update,
	 * merge and result step tolerates that.
	 */
	private SDPSymMatrix<ConConBivStat> scaBivStatMatrix = null;
	private SDPRectMatrix<ConCatBivStat> scaByCatBivStatMatrix = null;
	private SDPSymMatrix<CatCatBivStat> catBivStatMatrix = null;
	/**
	 * Replaced by the settings' factory in initialize, so the settings decide the dense or sparse
	 * layout.
	 */
	private SDPMatrixFactory matrixFactory = new SDPMatrixFactory();
	/**
	 * Indexed by position in the settings' scale index list, not by variable index; the recoding
	 * in processRecords looks entries up that way.
	 */
	private List<BasicUniStats> scaUniStat = null;

	/**
	 * Initialize a mapper before processing records.
	 * 
	 * @param parameters
	 *            the parameters of analysis
	 * @param varList
	 *            information of variables
	 * @param sharedData
	 *            shared data between mapper and reducer
	 */
	public void initMapper(Parameters parameters, VarList varList, DataInput sharedData) {
		// The mapper and initReducer read the same shared object, so both allocate the same cells
		// with the same category counts.
		DataSummaryResult dataSummaryResult = (DataSummaryResult) SDPUtils.readObject(
				DataSummaryResult.class, sharedData);
		initialize(parameters, varList, dataSummaryResult);
	}

	public void processRecords(RecordIterator recordIterator) {
		log.trace("processing record begin");

		// An empty input leaves the freshly zeroed matrices untouched, so this mapper still
		// reports a valid, empty result.
		if (!recordIterator.hasNext())
			return;

		List<Integer> scaIndexList = dsSettings.getScaIndexList();
		List<Integer> catIndexList = dsSettings.getCatIndexList();
		// Reused for every record; next overwrites them in place and returns the record's
		// frequency weight.
		double[] scaValues = new double[numScaVar];
		double[] catValues = new double[numCatVar];
		double frqWgtValue = 0.0D;
		SDPRecordIterator desRecordIterator = new SDPRecordIterator(dsSettings, varList, null,	recordIterator);
		desRecordIterator.setUseEncodeConst(true);

		while (desRecordIterator.hasNext()) {
			// Checked once per record, so a cancel stops work within one record and surfaces as an
			// ACException carrying the CANCEL message.
			if (cancelInfo != null && cancelInfo.isCanceled()) {
				log.debug("Process record canceled.");
				throw new ACException(ACMessages.CANCEL);
			}

			frqWgtValue = desRecordIterator.next(scaValues, catValues);

			// skip records whose frequency weight is below 1
			if (frqWgtValue < 1.0D)
				continue;

			// Built fresh per record in matrix order. Each entry is found by a linear indexOf
			// search, which requires every new scale index to be in the settings' scale index
			// list.
			double[] newScaValues = new double[newScaIndexList.size()];
			double[] newCatValues = new double[newCatIndexList.size()];
			for (int i = 0; i < newScaValues.length; i++) {
				int index = newScaIndexList.get(i);
				int oldIndex = scaIndexList.indexOf(index);
				newScaValues[i] = scaValues[oldIndex];
			}
			for (int i = 0; i < newCatValues.length; i++) {
				int index = newCatIndexList.get(i);
				// For example, with mean 10 and standard deviation 2, a value of 7 becomes 0 and
				// 13 becomes 2. Both 8 and 12 fall in the middle group 1, because the bounds are
				// strict.
				if (scaIndexList.indexOf(index) != -1) {
					// recode a scale value into three groups around mean +/- one standard deviation
					int sIndex = scaIndexList.indexOf(index);
					double value = scaValues[sIndex];
					BasicUniStats stat = scaUniStat.get(sIndex);
					// A missing value, or a variable with no univariate statistics, yields a
					// missing category instead of a guessed group.
					if (MissingValue.isMissing(value) || stat == null) {
						newCatValues[i] = MissingValue.getMissing();
						continue;
					}
					double mean = stat.getMean();
					double stdDev = stat.getStdDev();
					if (MissingValue.isMissing(mean) || MissingValue.isMissing(stdDev)) {
						newCatValues[i] = MissingValue.getMissing();
						continue;
					}

					if (value < (mean - stdDev)) {
						newCatValues[i] = 0.0D;
						continue;
					}
					if (value > (mean + stdDev)) {
						newCatValues[i] = 2.0D;
						continue;
					}
					newCatValues[i] = 1.0D;

				} else {
					// A plain categorical value is copied as it stands; the index must be present
					// in the category index list.
					newCatValues[i] = catValues[catIndexList.indexOf(index)];
				}
			}
			
			// Each call does nothing when its matrix is null, so only the requested pair kinds are
			// accumulated.
			updateSymMatrix(scaBivStatMatrix, newScaValues, frqWgtValue);
			updateSymMatrix(catBivStatMatrix, newCatValues, frqWgtValue);
			updateRectMatrix(scaByCatBivStatMatrix, newScaValues, newCatValues, frqWgtValue);
		}
		log.debug("Processing record end");
	}
	
	/**
	 * The result holds references to this mapper's live matrices together with the index lists.
	 * The same string serves as the result's key field and as the map key.
	 */
	public Map<String, ACSerializable> getMapperResults() {
		log.debug("get map result");
		DataDescriptiveMapResult mapResult = new DataDescriptiveMapResult();
		mapResult.newScaIndexList = dsSettings.getNewScaIndexList();
		mapResult.newCatIndexList = dsSettings.getNewCatIndexList();
		mapResult.scaBivStatMatrix = scaBivStatMatrix;
		mapResult.scaByCatBivStatMatrix = scaByCatBivStatMatrix;
		mapResult.catBivStatMatrix = catBivStatMatrix;
		mapResult.key = "mapResultsKey";
		return ACMapReduceUtils.createResults("mapResultsKey", mapResult);
	}

	/**
	 * Initialize a reducer before merging the mapper's result
	 * 
	 * @param parameters
	 *            the parameters of analysis
	 * @param varList
	 *            information of all variables
	 * @param sharedData
	 *            shared data between mapper and reducer
	 */
	public void initReducer(Parameters parameters, VarList varList, DataInput sharedData) {
		DataSummaryResult dataSummaryResult = (DataSummaryResult) SDPUtils.readObject(
				DataSummaryResult.class, sharedData);
		initialize(parameters, varList, dataSummaryResult);
	}

	/**
	 * Each record carries one mapper's compressed, serialized result. mergeObject adds it into the
	 * reducer's matrices, so initReducer must run first to allocate them.
	 */
	public void mergeMapperResults(RecordIterator iterator) {
		log.debug("merge all mapper's result");
		Record dataSummaryMapResults = null;
		while (iterator.hasNext()) {
			dataSummaryMapResults = (Record) iterator.next();
			DataDescriptiveMapResult mapResult =
				(DataDescriptiveMapResult) SDPUtils.readZipObject(DataDescriptiveMapResult.class, dataSummaryMapResults);
			mergeObject(mapResult);
		}
	}
	@SuppressWarnings("unchecked")
	public Map<String, ACSerializable> getReduceResults() {
		log.debug("get reduce result");
		DataDescriptiveRedResult redResult = new DataDescriptiveRedResult();
		redResult.newScaIndexList = newScaIndexList;
		redResult.newCatIndexList = newCatIndexList;
		int newScaNum = newScaIndexList.size();
		int newCatNum = newCatIndexList.size();
		
		if(scaBivStatMatrix != null) {
			redResult.scaBivStatMatrix = matrixFactory.createSymMatrix();
			redResult.scaBivStatMatrix.init(newScaNum);
			Iterator<Tuple3<Integer, Integer, ConConBivStat>> iterator = scaBivStatMatrix.iterator();
			while(iterator.hasNext()) {
				Tuple3<Integer, Integer, ConConBivStat> tup3 = iterator.next();
				if(tup3.third != null) {
					redResult.scaBivStatMatrix.set(tup3.first, tup3.second, tup3.third);
				}
			}
		}
		if(scaByCatBivStatMatrix != null) {
			redResult.scaByCatBivStatMatrix = matrixFactory.createRectMatrix();
			redResult.scaByCatBivStatMatrix.init(newScaNum, newCatNum);
			Iterator<Tuple3<Integer, Integer, ConCatBivStat>> iterator = scaByCatBivStatMatrix.iterator();
			while(iterator.hasNext()) {
				Tuple3<Integer, Integer, ConCatBivStat> tup3 = iterator.next();
				if(tup3.third != null) {
					redResult.scaByCatBivStatMatrix.set(tup3.first, tup3.second, tup3.third);
				}
			}
		}
		if(catBivStatMatrix != null) {
			redResult.catBivStatMatrix = matrixFactory.createSymMatrix();
			redResult.catBivStatMatrix.init(newCatNum);
			Iterator<Tuple3<Integer, Integer, CatCatBivStat>> iterator = catBivStatMatrix.iterator();
			while(iterator.hasNext()) {
				Tuple3<Integer, Integer, CatCatBivStat> tup3 = iterator.next();
				if(tup3.third != null) {
					redResult.catBivStatMatrix.set(tup3.first, tup3.second, tup3.third);
				}
			}
		}
		return ACMapReduceUtils.createResults("redResultsKey", redResult);
	}

	/**
	 * Builds zeroed accumulators with the same dimensions and the same non-null cells as the given
	 * map result, instead of deriving them from the flag matrices. The dsSettings and varList
	 * parameters shadow the fields, and matrixFactory is used as currently set.
	 */
	void initInReducer(SDPSettings dpSettings, DataSummarySettings dsSettings, 
			VarList varList,List<BasicUniStats> dsScaUniStatList,DataDescriptiveMapResult mapResult) {
		
		newScaIndexList = dsSettings.getNewScaIndexList();
		newCatIndexList = dsSettings.getNewCatIndexList();
		
		// The scale matrix keeps the map result's dimension; each non-null cell gets a fresh
		// ConConBivStat.
		if(mapResult.getScaBivStatMatrix() != null) {
			SDPSymMatrix<ConConBivStat> mapBivMatrix = mapResult.getScaBivStatMatrix();
			int scaNum = mapBivMatrix.getDim();
			scaBivStatMatrix = matrixFactory.createSymMatrix();
			scaBivStatMatrix.init(scaNum);
			Iterator<Tuple3<Integer, Integer, ConConBivStat>> iterator = mapBivMatrix.iterator();
			while(iterator.hasNext()) {
				Tuple3<Integer, Integer, ConConBivStat> tup3 = iterator.next();
				if(tup3.third != null) {
					scaBivStatMatrix.set(tup3.first, tup3.second, new ConConBivStat());
				}
			}
		} 
		List<Integer> catIndexList = dsSettings.getCatIndexList();
		if(mapResult.getCatBivStatMatrix() != null) {
			SDPSymMatrix<CatCatBivStat> mapBivMatrix = mapResult.getCatBivStatMatrix();
			int catNum = mapBivMatrix.getDim();
			catBivStatMatrix = matrixFactory.createSymMatrix();
			catBivStatMatrix.init(catNum);
			Iterator<Tuple3<Integer, Integer, CatCatBivStat>> iterator = mapBivMatrix.iterator();
			while(iterator.hasNext()) {
				Tuple3<Integer, Integer, CatCatBivStat> tup3 = iterator.next();
				if(tup3.third != null) {
					int i = tup3.first;
					int j = tup3.second;
					// Each axis's category count comes from its variable. A categorical variable
					// uses its encoder's category count, and a recoded scale variable uses 3 for
					// groups 0, 1 and 2. For example, a four-category variable paired with a
					// recoded scale variable gives CatCatBivStat(4, 3).
					int ni = newCatIndexList.get(i);
					int nj = newCatIndexList.get(j);
					int indexI = catIndexList.indexOf(ni);
					int indexJ = catIndexList.indexOf(nj);
					
					if ((indexI != -1) && (indexJ != -1)) {
						Variable varA = varList.getVar(ni);
						Variable varB = varList.getVar(nj);
						catBivStatMatrix.set(i, j, new CatCatBivStat(varA.getEncoder().getNumOfCategories(), 
								varB.getEncoder().getNumOfCategories()));
					} else if ((indexI == -1) && (indexJ == -1)) {
						catBivStatMatrix.set(i, j, new CatCatBivStat(3, 3));
					} else if ((indexI != -1) && (indexJ == -1)) {
						Variable varA = varList.getVar(ni);
						catBivStatMatrix.set(i, j, new CatCatBivStat(varA.getEncoder().getNumOfCategories(), 3));
					} else {
						Variable varB = varList.getVar(nj);
						catBivStatMatrix.set(i, j, new CatCatBivStat(3, varB.getEncoder().getNumOfCategories()));
					}
				}
			}
		} 
		if(mapResult.getScaByCatBivStatMatrix() != null) {
			SDPRectMatrix<ConCatBivStat> mapBivMatrix = mapResult.getScaByCatBivStatMatrix();
			int scaNum = mapBivMatrix.getNumRows();
			int catNum = mapBivMatrix.getNumCols();
			scaByCatBivStatMatrix = matrixFactory.createRectMatrix();
			scaByCatBivStatMatrix.init(scaNum, catNum);
			Iterator<Tuple3<Integer, Integer, ConCatBivStat>> iterator = mapBivMatrix.iterator();
			while(iterator.hasNext()) {
				Tuple3<Integer, Integer, ConCatBivStat> tup3 = iterator.next();
				
				if(tup3.third != null) {
					int i = tup3.first;
					int j = tup3.second;
					// Only the column, the category side, can be a recoded scale variable; rows
					// are always scale variables, so a ConCatBivStat needs only the column's
					// category count.
					int nj = newCatIndexList.get(j);
					int indexJ = catIndexList.indexOf(nj);
					
					if (indexJ != -1) {
						Variable catVar = varList.getVar(nj);
						scaByCatBivStatMatrix.set(i, j, new ConCatBivStat(catVar.getEncoder().getNumOfCategories()));
					} else {
						scaByCatBivStatMatrix.set(i, j, new ConCatBivStat(3));
					}
				}
			}
		}
	}
	
	/**
	 * Merges cell by cell through SDPUtils, so each incoming matrix must have been built with the
	 * same shape and cells as the reducer's.
	 */
	void mergeObject(DataDescriptiveMapResult mapResult) {
		SDPUtils.mergeSymMatrix(scaBivStatMatrix, mapResult.scaBivStatMatrix);
		SDPUtils.mergeRectMatrix(scaByCatBivStatMatrix, mapResult.scaByCatBivStatMatrix);
		SDPUtils.mergeSymMatrix(catBivStatMatrix, mapResult.catBivStatMatrix);
	}

	/**
	 * The varList field comes from the data summary result, while settings parsing uses the
	 * varList parameter. The settings must be parsed before the counts, index lists and factory
	 * are read, and the factory must be set before createStatistics allocates matrices.
	 */
	void initialize(Parameters parameters, VarList varList, DataSummaryResult dataSummaryResult) {
		log.debug("Initialization begin");

		this.varList = dataSummaryResult.getVarList();

		sdpSettings = new SDPSettings();
		sdpSettings.parseAndValidateParams(new MutableParameters(parameters), varList);

		dsSettings = sdpSettings.getDataSummarySettings();
		dsSettings.parseParameters(parameters, varList);

		// init statistics
		numScaVar = dsSettings.getNumOfScaVars();
		numCatVar = dsSettings.getNumOfCatVars();
		newScaIndexList = dsSettings.getNewScaIndexList();
		newCatIndexList = dsSettings.getNewCatIndexList();

		matrixFactory = dsSettings.getMatrixFactory();
		
		scaUniStat = dataSummaryResult.getScaUniStatList();  //used to recoding
		createStatistics(dataSummaryResult);

		log.debug("Initialization end");
	}

	public SDPSettings getFieldSettings() {
		return sdpSettings;
	}

	/**
	 * For each of the three flag matrices, allocates a matrix only if some flag is true, then
	 * places one zeroed accumulator per flagged cell. Category counts are chosen the same way as
	 * in initInReducer.
	 */
	private void createStatistics(DataSummaryResult dataSummaryResult) {
		List<Integer> catIndexList = dsSettings.getCatIndexList();
		int newScaNum = 0;
		int newCatNum = 0;
		if(newScaIndexList != null) {
			newScaNum = newScaIndexList.size();
		}
		if(newCatIndexList != null) {
			newCatNum = newCatIndexList.size();
		}
		
		SDPSymMatrix<Boolean> newScaBivFlagMatrix = dsSettings.getScaBivFlagMatrix(); 
		// In the scale and scale-by-category matrices, any null or false flag the iterator yields
		// aborts with INTERNAL_ERROR. In the category matrix such entries are skipped.
		if(SDPUtils.hasTrueValue(newScaBivFlagMatrix)) {
			scaBivStatMatrix = matrixFactory.createSymMatrix();
			scaBivStatMatrix.init(newScaNum);
			Iterator<Tuple3<Integer, Integer, Boolean>> iterator = newScaBivFlagMatrix.iterator();
			while(iterator.hasNext()) {
				Tuple3<Integer, Integer, Boolean> tup3 = iterator.next();
				if (tup3.third == null || tup3.third == false) {
					throw new ACException("Input statistics are invalid in Data Descriptive",
							ACMessages.INTERNAL_ERROR);
				}
				int i = tup3.first;
				int j = tup3.second;
				scaBivStatMatrix.set(i, j, new ConConBivStat());
			}
		} else {
			scaBivStatMatrix = null;
		}
		
		SDPSymMatrix<Boolean> newCatBivFlagMatrix = dsSettings.getCatBivFlagMatrix();
		if(SDPUtils.hasTrueValue(newCatBivFlagMatrix)) {
			catBivStatMatrix = matrixFactory.createSymMatrix();
			catBivStatMatrix.init(newCatNum);
			Iterator<Tuple3<Integer, Integer, Boolean>> iterator = newCatBivFlagMatrix.iterator();
			while(iterator.hasNext()) {
				Tuple3<Integer, Integer, Boolean> tup3 = iterator.next();
				if(tup3.third != null && tup3.third == true) {
					int i = tup3.first;
					int j = tup3.second;
					// Matrix positions are mapped back to variable indexes, and then to positions
					// in the category index list; -1 means the variable is a recoded scale
					// variable.
					int ni = newCatIndexList.get(i);
					int nj = newCatIndexList.get(j);
					int indexI = catIndexList.indexOf(ni);
					int indexJ = catIndexList.indexOf(nj);
					
					if ((indexI != -1) && (indexJ != -1)) {
						Variable varA = varList.getVar(ni);
						Variable varB = varList.getVar(nj);
						catBivStatMatrix.set(i, j, new CatCatBivStat(varA.getEncoder().getNumOfCategories(), 
								varB.getEncoder().getNumOfCategories()));
					} else if ((indexI == -1) && (indexJ == -1)) {
						catBivStatMatrix.set(i, j, new CatCatBivStat(3, 3));
					} else if ((indexI != -1) && (indexJ == -1)) {
						Variable varA = varList.getVar(ni);
						catBivStatMatrix.set(i, j, new CatCatBivStat(varA.getEncoder().getNumOfCategories(), 3));
					} else {
						Variable varB = varList.getVar(nj);
						catBivStatMatrix.set(i, j, new CatCatBivStat(3, varB.getEncoder().getNumOfCategories()));
					}
				}
			}
		} else {
			catBivStatMatrix = null;
		}
		
		SDPRectMatrix<Boolean> newScaByCatFlagMatrix = dsSettings.getScaByCatFlagMatrix();
		if(SDPUtils.hasTrueValue(newScaByCatFlagMatrix)) {
			scaByCatBivStatMatrix = matrixFactory.createRectMatrix();
			scaByCatBivStatMatrix.init(newScaNum, newCatNum);
			Iterator<Tuple3<Integer, Integer, Boolean>> iterator = newScaByCatFlagMatrix.iterator();
			while(iterator.hasNext()) {
				Tuple3<Integer, Integer, Boolean> tup3 = iterator.next();
				if (tup3.third == null || tup3.third == false) {
					throw new ACException("Input statistics are invalid in Data Descriptive",
							ACMessages.INTERNAL_ERROR);
				}
				int i = tup3.first;
				int j = tup3.second;
				int nj = newCatIndexList.get(j);
				// An indexJ of -1 means the column variable is not in the category index list; it
				// is a recoded scale variable with three groups.
				int indexJ = catIndexList.indexOf(nj);
				
				if (indexJ != -1) {
					Variable catVar = varList.getVar(nj);
					scaByCatBivStatMatrix.set(i, j, new ConCatBivStat(catVar.getEncoder().getNumOfCategories()));
				} else {
					scaByCatBivStatMatrix.set(i, j, new ConCatBivStat(3));
				}
			}
		} else {
			scaByCatBivStatMatrix = null;
		}
	}

	/**
	 * For a dense matrix it visits only the strict lower triangle, j < i, so each pair is updated
	 * once and diagonal cells never are. For a sparse matrix it updates every stored entry with
	 * the values at its row and column. Any other matrix type is left untouched.
	 */
	private <T extends SDPBivStat> void updateSymMatrix(SDPSymMatrix<T> matrix, double[] dataValues, double frqWgt) {
		
		if(matrix != null) {
			MatrixType matrixType = matrix.getMatrixType();
			if(matrixType == MatrixType.DENSE) {
				int dim = matrix.getDim();
				for(int i=0; i<dim; ++i) {
					for(int j=0; j<i; ++j) {
						SDPBivStat bivStat = matrix.get(i, j);
						if(bivStat != null) {
							bivStat.update(dataValues[i],dataValues[j], frqWgt);
						}
					}
				}
			} else if(matrixType == MatrixType.SPARSE) {
				SDPSparseSymMatrix<T> sparseMatrix = (SDPSparseSymMatrix<T>)matrix;
				Map<IndexPair, T> containers = sparseMatrix.getContainer();
				for(Map.Entry<IndexPair, T> entry : containers.entrySet()) {
					entry.getValue().update(dataValues[entry.getKey().getRowIdx()], dataValues[entry.getKey().getColIdx()], frqWgt);
				}
			}
		}
	}

	/**
	 * Rows index the scale value array and columns the category value array. As in the symmetric
	 * case, dense matrices skip null cells and sparse ones update each stored entry.
	 */
	private <T extends SDPBivStat> void updateRectMatrix(SDPRectMatrix<T> matrix, double[] scaValues, double[] catValues, double frqWgt) {
		
		if(matrix != null) {
			MatrixType matrixType = matrix.getMatrixType();
			if(matrixType == MatrixType.DENSE) {
				int numRows = matrix.getNumRows();
				int numCols = matrix.getNumCols();
				for(int i=0; i<numRows; ++i) {
					for(int j=0; j<numCols; ++j) {
						SDPBivStat bivStat = matrix.get(i, j);
						if(bivStat != null) {
							bivStat.update(scaValues[i],catValues[j], frqWgt);
						}
					}
				}
			} else if(matrixType == MatrixType.SPARSE) {
				SDPSparseRectMatrix<T> sparseMatrix = (SDPSparseRectMatrix<T>)matrix;
				Map<IndexPair, T> containers = sparseMatrix.getContainer();
				for(Map.Entry<IndexPair, T> entry : containers.entrySet()) {
					entry.getValue().update(scaValues[entry.getKey().getRowIdx()], catValues[entry.getKey().getColIdx()], frqWgt);
				}
			}
		}
	}
	
	/**
	 * @param cancelInfo the cancelInfo to set
	 */
	public void setCancelInfo(CancelInfo cancelInfo) {
		// Read once per record in processRecords; null turns cancel checks off.
		this.cancelInfo = cancelInfo;
	}

	public void setMatrixFactory(SDPMatrixFactory matrixFactory) {
		// initialize overwrites this with the settings' factory, so a value set earlier only lasts
		// until then. A value set afterwards is what getReduceResults and initInReducer use.
		this.matrixFactory = matrixFactory;
	}
}
