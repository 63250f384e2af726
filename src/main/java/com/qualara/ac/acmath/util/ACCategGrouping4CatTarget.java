package com.qualara.ac.acmath.util;

import com.qualara.ac.acmath.accumstats.AccumTestStats4CatTarget;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseRectMatrix;
import com.qualara.math.statistics.CCBitSet;
import com.qualara.math.statistics.DistributionFunctions;

import java.util.ArrayList;

/**Find interesting categories in the distribution of a categorical target.
 * <p>
 * Interesting categories are defined to be categ values with values of the
 * categ target that show a statistical impact on the distribution of the
 * target.  Those values can be:
 * <ul>
 * <li> Statistically significantly higher than or lower than expected just
 *      as a part of random flucuation
 * <li> Modes: Target values with the most frequent occurrence.
 * </ul>
 * <p>The constructor for this class requires an input
 * {@link com.qualara.math.matrix.DenseRectMatrix}
 * containing the distribution of target categories for each of the
 * categ values (cells).
 * <pre>
 * The data in mNRecs should be in standard format
 * row 0: N of records matching <cell 0>, one column per tgt categ
 * row 1: N of records matching <cell 1>, one column per tgt categ
 * ...
 * </pre>
 * where the number of columns in mNRecs is equal to the number of target
 * categories.
 * <p>
 * All of the public methods of this class work off an internal cell and
 * target category number.  These numbers are the row and column indices
 * (0,1,...) of the input matrix. */

public class ACCategGrouping4CatTarget
{

  // internal info about the distribution of cases in cells
  // (assumed immutable)
  private DenseRectMatrix mNRecs = null;     //values matrix
  private double[] nRecsArray = null; //internal array version of mNRecs matrix
  private int nCells = 0;             //number of cells
  private int nTargetCategs = 0;      //number of target value categories
  private boolean nRecsOK = false;    //Array structure and contents validated

  // internal cell descriptors (mode info, etc.)
  private double[] cellNRecs = null;      //N of records in each cell across all
                                          //target categories
  private double[] cellConfidence = null; //measure of mode stability for each
                                          //cell
  private int[] cellModeIndex = null;     //index of mode target for each cell
  private int[] cellNModes = null;        //number of modes for each cell
  private boolean modeSetupDone = false;  //flag to indicate when above are set

  // distribution info for categorical target
  private double nRecsTotal = 0;          //N of records in data for target
  private double[] probTargetCategs = null; //distribution of target categories
  private boolean distSetupDone = false;    //flag to indicate when distribution
                                            //is set

  // statistical significance parms and outputs
  private double sigLevel = .05; //raw p-value at or below which a finding is
                                 //judged to be significant.  Defaults to 0.05.
  private CCBitSet sigCellIndicators = null; //per cell indicator of significance
                                          //true==significant finding
  private ArrayList<Integer> sigCells = null; //indices of cells for which
                                        //statistically significant finding
  private ArrayList<Double> sigChiSq = null; //one chi square value for each
                                        //significant cell found
  private ArrayList<Double> sigPVal = null; //one p-value for each
                                        //significant cell found
  private ArrayList<Double> sigEffSizes = null; //one effect size for each
                                        //significant cell found
  private int nSigCells = 0;             //number of significant cells found
  private boolean checkForSigCells = false; //flag to indicate analysis has been
                                        //run


  /**Constructor which accepts the input matrix of cell by target category of N
   * of records.  The data in mNRecs should be in standard format
   * <pre>
   * row 0: N of records matching <cell 0>, one column per tgt categ
   * row 1: N of records matching <cell 1>, one column per tgt categ
   * ...
   * </pre>
   * where the number of columns in mNRecs is equal to the number of target
   * categories.
   * @param mNRecs DenseRectMatrix containing observed N of records per
   * cell and target category.
   */
  public ACCategGrouping4CatTarget(DenseRectMatrix mNRecs){
    this.mNRecs = mNRecs;
    nRecsOK = cellSetup();
  }

  /**Constructor which accepts an initialized accumulating statistics class.
   * The data in catTargetStats should be obtained by accumulating the observed
   * N of records per cell and categorical target into the
   * AccumTestStats4CatTarget class.
   * @param catTargetStats AccumTestStats4CatTarget containing observed N of
   * records per cell and target category.
   */
  public ACCategGrouping4CatTarget(AccumTestStats4CatTarget catTargetStats){
    // Delegates to the matrix constructor, so the same validation applies to accumulated counts.
    this(catTargetStats.getNRecs());
  }


  /**Is the N of records matrix internally valid and available for analysis?
   * @return boolean true--valid array available, false--no valid array
   * available.
   */
  public boolean isNRecsValid(){
    return nRecsOK;
  }


  /**Return the number of modes for a given cell.
   * @param cellX int non-negative cell number.
   * @return int number of modes (number of target categories with equal
   * frequency).  -1 is returned if invalid arguments are supplied
   * (no valid array available or invalid cell index)
   */
  public int getNModes(int cellX)
  {
    int result = -1;
    if(nRecsOK && cellX >= 0 && cellX < nCells){
      if(!modeSetupDone){cellModeSetup();}
      result = cellNModes[cellX];
    }
    return result;
  }


  /**Return the predicted category for a given cell and prediction index.
   * @param cellX int non-negative cell number.
   * @param modeX int index for predicted categories (0,1,...).  For cells with
   * one or more modes, prediction 0 will correspond to the first mode, and
   * predictions 1 thru n will correspond to any additional modes in ascending
   * order of target value.
   * @return int predicted category.  The predicted category is returned as an
   * internal category value.  The value of the predicted category is as an
   * index value (0,1,...).  If the cell does not have the specified predicted
   * category, -1 is returned.
   * @todo Define internal categ number and use it here.
   */
  public int getPredictedCategory(int cellX, int modeX)
  {
    int result = -1;
    if(nRecsOK && cellX >= 0 && cellX < nCells){
      if(!modeSetupDone){cellModeSetup();}
      int nModes = cellNModes[cellX];
      if(modeX >= 0 && modeX < nModes){
        result = cellModeIndex[cellX];

        if(modeX >= 1){
          //extract the modes
          int iMax = cellModeIndex[cellX];
          int cellStart = cellX * nTargetCategs;
          double maxNRecs = nRecsArray[cellStart + iMax];
          int iFound = 0;
          // Further modes can only lie after iMax, because iMax is the first index holding the
          // maximum; the k-th later match with equal count is mode k.
          for(int i=iMax+1; i < nTargetCategs; i++){
            double nRecs = nRecsArray[cellStart+i];
            // Exact floating-point equality matches the test used when nModes was counted, so the
            // number of matches found here agrees with cellNModes.
            if(nRecs == maxNRecs){
              if(++iFound == modeX){
                result = i;
                break;
              }
            }
          }//next target condition i

        }//endif additional modes requested

      }//endif valid requested mode index

    }//endif valid arguments
    return result;
  }


  /**Return the "confidence" for a particular cell.
   * The confidence is defined as the difference between the relative
   * frequency of the modal target category and the relative frequency of the
   * target category with the second largest number of records.  In the large
   * sample size limit, the confidence approaches the difference between the
   * probability for the most likely target category and the probability for
   * the second most likely target category given the category values for the
   * predictorX.  In the case of a tie for the mode, the confidence is zero.
   * @param cellX int non-negative cell number.
   * @return double confidece in range [0,1].  Missing will be returned if cell
   * number is invalid.
   */
  public double getConfidence(int cellX)
  {
    double result = MissingValue.getMissing();
    // Unlike the other accessors this does not test nRecsOK, so it depends on nCells staying 0
    // when the input matrix was rejected.
    if(cellX >= 0 && cellX < nCells){
      if(!modeSetupDone){cellModeSetup();}
      result = cellConfidence[cellX];
    }
    return result;
  }


  //Set up basic info about cell distribution of target
  private boolean cellSetup()
  {

    //Check for valid input array and get basic counts
    boolean result = mNRecs != null;
    if(result){
      // Cells are read from this array in row-major order, cell*nTargetCategs + category; every
      // offset calculation in the class assumes this layout.
      nRecsArray = mNRecs.getMatrix();
      nCells = mNRecs.getNRows();
      nTargetCategs = mNRecs.getNCols();
      // An empty matrix leaves nRecsOK false; the getters that check nRecsOK then return -1 or
      // Missing.
      result = nCells > 0 && nTargetCategs > 0;
    }

    //Extract/compute the counts of targets per cell and total N of records
    if(result){
      cellNRecs = new double[nCells];
      nRecsTotal = 0;
      int cellStart = 0;
      for(int iCell=0; iCell<nCells; iCell++){
        double nRecsInCell = 0;
        for(int iCat=0; iCat < nTargetCategs; iCat++){
          double nRecs = nRecsArray[cellStart+iCat];
          nRecsInCell += nRecs;
        }//next target category
        cellNRecs[iCell] = nRecsInCell;
        nRecsTotal += nRecsInCell;
        cellStart += nTargetCategs;
      }//next cell
    }//endif valid input array and basic info

    return result;

  }


  //Find and characterize modal target values for each cell.  Modes are defined
  //to be the most frequent value(s) of target.  More than one mode may occur
  //in one cell.  The "confidence" is defined as the difference between the
  //relative frequency of the modal target category and the relative frequency
  //of the target category with the second largest number of records.
  private void cellModeSetup()
  {

    if(!modeSetupDone){

      //Allocate space for internal mode/confidence info
      cellConfidence = new double[nCells];
      cellModeIndex = new int[nCells];
      cellNModes = new int[nCells];

      //Find the modes and confidence for each cell
      //<1> modal target:  most frequent type of target.  Save info on both
      //    location and number of observations of modal target.
      //<2> confidence:  difference between relative frequency of modal target
      //    category and the relative frequency of the second most frequent
      //    target category.
      // These two quantities uniquely define the distribution of modal
      // targets (relative frequency of the mode to target, relative frequency
      // of the second mode to target, relative frequemcy of target categories
      // 3-N) for a perfectly representative sample.
      //TODO  As an alternative (no theoretical basis), a confidence measure
      //      could be computed as the difference between the relative
      //      frequency of the mode and the observed average relative frequency
      //      for all target values.
      int cellStart = 0;
      for(int iCell=0; iCell < nCells; iCell++){
        //accumulate records and modes
        double nRecsInCell = 0;
        // With a single target category secondMax stays -1, so confidence is (max+1)/n, which can
        // exceed the documented [0,1] range.
        double maxNRecs = -1;
        double secondMax = -1;
          //2nd mode is worst case drop if there is only one mode.
        int iMax = 0;
        int nModes = 1;
        for(int iCat=0; iCat < nTargetCategs; iCat++){
          double nRecs = nRecsArray[cellStart+iCat];
          nRecsInCell += nRecs;
          // Strictly greater means the first of several tied maxima keeps iMax, so cellModeIndex
          // is always the lowest-index mode; getPredictedCategory relies on this by scanning only
          // to the right of it for further modes.
          if(nRecs > maxNRecs){
            // The old maximum drops to second place; starting both at -1 works for non-negative
            // counts, since the first category always replaces them.
            secondMax = maxNRecs;
            maxNRecs = nRecs;
            iMax = iCat;
            nModes = 1;
          }else if(nRecs == maxNRecs){
            // A tie with the current maximum makes the second largest equal to the mode, so
            // confidence becomes zero for tied modes.
            secondMax = maxNRecs;
            nModes += 1;
          }else if(nRecs > secondMax){
            secondMax = nRecs;
          }
        }//next target category

        //summarize mode for this cell
        if(nRecsInCell > 0){
          // Example: counts {5,3,2} give (5-3)/10 = 0.2. Cells with no records keep the array
          // default of 0.
          cellConfidence[iCell] = (maxNRecs-secondMax)/nRecsInCell;
        }//endif any records for this cell
        cellModeIndex[iCell] = iMax;
        cellNModes[iCell] = nModes;
        cellStart += nTargetCategs;
      }//next cell

      modeSetupDone = true;

    }//endif mode info not done yet

  }


  //Compute the distribution of the target over all cells.
  //This provides the expectation of what the distribution of the target
  //would be in each cell if the distribution of the target were the same
  //over all cells and predictor were independent of categ.
  //This is the basis for tests of statistical significance for cells.
  private void distSetup()
  {

    // Run once only: later changes to the input matrix are not picked up, because the counts are
    // treated as immutable.
    if(!distSetupDone){

      //allocate storage for results (dist over all conditions)
      nSigCells = 0;
      probTargetCategs = new double[nTargetCategs];

      //accumulate N of records per condition over all cells
      for(int iCat=0; iCat < nTargetCategs; iCat++){
        int cellX = iCat;
        double nRecsCateg = 0;
        for(int iCell=0; iCell < nCells; iCell++){
          // Walks one target column down all cells: starting at offset iCat and stepping by
          // nTargetCategs visits row-major entries iCat, iCat+nTargetCategs, and so on, e.g. with
          // 3 categories, column 1 reads indices 1, 4, 7.
          double nRecs = nRecsArray[cellX];
          nRecsCateg += nRecs;
          cellX += nTargetCategs;
        }//next cell

        //compute relative frequency over all cells (probability of category)
        probTargetCategs[iCat] = nRecsCateg / nRecsTotal;
      }//next category

      distSetupDone = true;

    }//endif overall distribution not setup yet

  }


  /**Set the p-value threshold for statistical significance for cell
   * differences.
   * @param sigLevel double ]0,1] lower (higher significance) values.
   */
  public void setSigLevel(double sigLevel)
  {
    this.sigLevel = sigLevel;
  }


  /**Get the current p-value threshold for statistical significance for cell
   * differences.
   * @return double ]0,1] lower (higher significance) values.
   */
  public double getSigLevel()
  {
    return sigLevel;
  }


  /**Find cells for which statistically-significant target differences occur
   * and characterize the significant findings (chi-squares and p-values)
   * for those cells.
   * @return int number of cells for which statistically significant differences
   * in target distribution occurred.
   */
  public int findSigCells()
  {

    //Set up information about overall distribution of target values
    distSetup();

    //Check each cell for a statistically signficant deviation from the overall
    //distribution of target values.

    //Set up storage for results
    nSigCells = 0;
    // Each call rebuilds every result list, so lists returned earlier by the getters are not
    // updated by a later run.
    sigCellIndicators = new CCBitSet(nCells);
    // The initial capacity is 10% of the cells with a floor of 100, e.g. 5000 cells give 500,
    // while 50 cells give 100.
    int initCapacity = (int)Math.max(nCells * .10,100); //10%, 100 at least
    sigCells = new ArrayList<Integer>(initCapacity);
    sigChiSq = new ArrayList<Double>(initCapacity);
    sigPVal = new ArrayList<Double>(initCapacity);
    sigEffSizes = new ArrayList<Double>(initCapacity);

    //find interesting cells
    int cellStart = 0;
    for(int iCell=0; iCell<nCells; iCell++){

      //Compute the chiSquare for this cell
      double chiSq = 0;
      double nRecsInCell = cellNRecs[iCell];
      for(int iCat=0; iCat<nTargetCategs; iCat++){
        double predNRecs = probTargetCategs[iCat] * nRecsInCell;
        // Categories with zero overall probability are skipped, because their expected count is 0
        // and the term would divide by zero.
        if(predNRecs !=0){
          double diff = nRecsArray[cellStart+iCat] - predNRecs;
          chiSq += diff*diff/predNRecs;
        }
      }

      //TODO  Handle window dressing (columns/cell with only one category)
      //correctly.
      //There are two ways to handle this:  1) Define the degrees of freedom
      //on a cell by cell basis and check to see if any cells have df <= 0.
      //2) Get rid of conditions with all zero's before starting the analysis.

      //Compute the p-value corresponding to the chiSquare.  Degrees of freedom
      //are assumed to be the number of target categories minus 1.
      double pValue = DistributionFunctions.cdfChi(chiSq, nTargetCategs - 1);

      //Check for statistical significance.  Check against the input sigLevel
      //to determine if the cell's target distribution is statistically
      //significantly different than the distribution for the data as a whole.
      if(!MissingValue.isMissing(pValue)){
        pValue = 1 - pValue;
        if(pValue <= sigLevel){

          //Flag the cell as being statistically significant
          sigCellIndicators.set(iCell);
          sigCells.add(iCell);

          //Effect size here defined to be the square root of Cramer's phi^2
          //See Field:  Discovering Statistics Using SPSS, 2nd Edition, pg. 113.
          //This statistic does not have the problem of being non-independent of
          //sample size as the p-value itself has.
          double effSize = MissingValue.getMissing();
          // Effect size = sqrt(chiSq / (n*(k-1))), e.g. chiSq 12, n 100, k 4 gives sqrt(0.04) =
          // 0.2. Cells with zero records get Missing.
          double denom = nRecsInCell * (nTargetCategs-1);
          if(denom > 0){
            effSize = Math.sqrt(chiSq/denom);
          }

          //Save useful information about this finding
          sigChiSq.add(chiSq);
          sigPVal.add(pValue);
          sigEffSizes.add(effSize);
          nSigCells += 1;
        }//endif a statistically signficant deviation

      }//endif pValue is not missing

      cellStart += nTargetCategs;
    }//next cell iCell

    checkForSigCells = true;
    return nSigCells;

  }

  /**Find target categories where significiant differences from the overall
   * distribution of target categories occurred for a particular cell.
   * This routine does a test of the number of records in a cell versus the
   * number of records expected in that target category based on overall
   * distribution of target categories.  findSigCells() is run first if it
   * has not been called yet.
   * @param cellX int index of cell to search
   * @param inflCategs ArrayList of categ numbers for statistically-significant
   * influential categories found for the cell. (OUTPUT)
   * @param isHighCateg ArrayList flag showing whether the influential findings
   * are due to an unusually frequent (true) or unusually infrequent
   * (false) occurrence.  One flag per categ is produced. (OUTPUT)
   * @param categChiSq ArrayList of chi square value for the test. *Not a
   * chi-square sum*. (OUTPUT)
   * @param categPVal ArrayList of p-value asssociated with the chi square.
   * (OUTPUT)
   * @param categEffSize ArrayList of effect size statistic (phi: square root of
   * Cramer's phi^2, see Field:  Discovering Statistics Using SPSS, second
   * edition, pg. 113) * <B>always positive* (OUTPUT)
   * @return int number of categories found to be statistically significantly
   * affected.  A negative value is returned if invalid arguments are
   * supplied.  Note other methods in this class
   * (e.g. getSigCellChiSq()) might be easier to use to get the result for the
   * most interesting influential category (if the cell is significant).
   */
  public int findInflCategs(int cellX, ArrayList<Integer> inflCategs,
                            ArrayList<Boolean> isHighCateg,
                            ArrayList<Double> categChiSq,
                            ArrayList<Double> categPVal,
                            ArrayList<Double> categEffSize)
  {

    //declare variables reused for each category
    double prob, nRecs, chiSq, numer, denom, pValue, effSize;
    boolean isHigh;

    //invalid arguments flag
    int result = -1;

    //check for valid arguments:
    // <1> need statistically significant finding for this cell
    // <2> need valid cell index
    // <3> need arrays for results
    if(!checkForSigCells){findSigCells();}
    // Any cell not flagged significant returns -1, and the output lists are then left untouched
    // rather than cleared.
    if(cellX >= 0 && cellX < nCells && sigCellIndicators.get(cellX) &&
       inflCategs !=null && isHighCateg !=null && categChiSq != null &&
       categPVal != null && categEffSize != null){

      //No influential categories found yet
      result = 0;

      //Initialize arrays
      inflCategs.clear();
      isHighCateg.clear();
      categChiSq.clear();
      categPVal.clear();
      categEffSize.clear();

      //check each category for a statistical difference from expectation
      //based on overall distribution of categories
      int cellStart = nTargetCategs * cellX;
      double nRecsInCell = cellNRecs[cellX];
      for(int iCat=0; iCat < nTargetCategs; iCat++){

        //do chiSquare/binomial test
        nRecs = nRecsArray[cellStart+iCat];
        prob = probTargetCategs[iCat];
        chiSq = 0;
        // A one-category binomial test: (observed - n*p)^2 / (n*p*(1-p)). If p is 0 or 1 the
        // denominator is 0, chiSq stays 0 and the category is never significant.
        denom = nRecsInCell * prob * (1 - prob);
        if(denom > 0){
          numer = nRecs - prob * nRecsInCell;
          numer *= numer;
          chiSq = numer/denom;
        }

        //Compute the p-value corresponding to the chiSquare with one degree
        //of freedom.
        pValue = DistributionFunctions.cdfChi(chiSq, 1);
        if(!MissingValue.isMissing(pValue)){
          pValue = 1 - pValue;

          //use conservative Bonferroni adjustment when determining if the
          //relative frequencies for the cateogory are different than
          //would be expected based on the overall distribution of targets.
          pValue *= nTargetCategs;

          //Check for statistical significance
          if(pValue <= sigLevel){

            result += 1;

            //Find out if this is an unusually large or small number in cell
            isHigh = nRecs > nRecsInCell * prob;

            //Compute effect size stat; square root of Cramer's phi square
            effSize = MissingValue.getMissing();
            if(nRecsInCell > 0 && chiSq >= 0){
              // Phi for a single category: e.g. chiSq 9 in a cell of 100 gives sqrt(0.09) = 0.3.
              effSize = Math.sqrt(chiSq / nRecsInCell);
            }

            //Save info about this influential category
            inflCategs.add(iCat);
            isHighCateg.add(isHigh);
            categChiSq.add(chiSq);
            categPVal.add(pValue);
            categEffSize.add(effSize);
          }//endif influential category found

        }//endif valid p-value

      }//next target category

    }//endif valid arguments/cell was marked significant

    return result;

  }


  /**Did the input N of records matrix contain complete and internally
   * consistent information?
   */
  public boolean nRecsOK(){return nRecsOK;}


  /**Has the data been analyzed to find statistically significant cells? */
  public boolean getCheckForSigCells(){return checkForSigCells;}


  /**Return the number of statisically significiant cells found. */
  public int getNSigCells(){return nSigCells;}


  /**Is the given cell number a statistically significant result?
   * If this result if false, the single category value at that cell
   * is not expected to be statistically different from the overall
   * distribution of the target values.  If this result is true, this
   * categ value is expected to show some statistically significant
   * difference in target relative frequencies relative to the overall
   * target distribution.
   */
  public boolean isCellSignif(int cellX)
  {
    boolean result = false;
    if(checkForSigCells &&
       cellX >= 0 && cellX < nCells){
      result = sigCellIndicators.get(cellX);
    }//endif
    return result;
  }


  /**Return the cell index of a statistically significant cell.
   * @param sigCellX int index of a statistically significant cell
   */
  public int getSigCellIndex(int sigCellX){
    int result = -1;
    if(sigCellX >= 0 && sigCellX < nSigCells)
      {result = sigCells.get(sigCellX);}
    return result;
  }


  /**Return the cell chi square for a specified statistically significant cell. */
  public double getSigCellChiSq(int sigCellX){
    double result = MissingValue.getMissing();
    if(sigCellX >= 0 && sigCellX < nSigCells)
      {result = sigChiSq.get(sigCellX);}
    return result;
  }

  /**Return the cell p-value for a specified statistically significant cell. */
  public double getSigCellPValue(int sigCellX){
    double result = MissingValue.getMissing();
    if(sigCellX >= 0 && sigCellX < nSigCells)
      {result = sigPVal.get(sigCellX);}
    return result;
  }


  /**Return the cell effect size for a specified statistically significant cell. */
  public double getSigCellEffSize(int sigCellX){
    double result = MissingValue.getMissing();
    if(sigCellX >= 0 && sigCellX < nSigCells)
      {result = sigEffSizes.get(sigCellX);}
    return result;
  }


  /**Return a list of cell indices for all statistically significant cells. */
  public ArrayList<Integer> getSigCellIndices(){return sigCells;}


  /**Return a list of cell chiSquare's for all statistically significant cells. */
  public ArrayList<Double> getSigCellChiSquares(){return sigChiSq;}


  /**Return a list of cell p-values for all statistically significant cells. */
  public ArrayList<Double> getSigCellPValues(){return sigPVal;}


  /**Return the degrees of freedom for the cell chiSquares.
   * The DF for the chiSquare test statistics should all be the same:
   * Number of target categories minus 1. */
  public double getSigCellDF(){return nTargetCategs - 1;}


  /**Return a list of effect sizes for all statistically significant cells. */
  public ArrayList<Double> getSigCellEffectSizes(){return sigEffSizes;}

} //end class definition
