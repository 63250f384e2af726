/*
 * Accumulates two categorical fields record by record into a cross table and a missing cross
 * table, then merges partial results across mappers. getDerivedStatistics then builds a CatBivStat
 * from the tables. The flow is: construct with the two variables, call update per record, merge
 * the partial statistics, and derive at the end. Serialization writes and reads the two tables in
 * the same order, so that order must not change.
 */
package com.qualara.ac.descriptives.statistics.bivariate;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.descriptives.statistics.MRBivariateStatistics;
import com.qualara.ac.descriptives.statistics.test.ChiSquareTest;
import com.qualara.ac.descriptives.statistics.test.TestStatUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

/**
 * Two categorical fields gathered record by record and merged across mappers: the cross table of
 * their encoded categories and the missing cross table. getDerivedStatistics turns them into a
 * {@link CatBivStat} with the margins, the chi-square test, Cramer's V, Spearman's correlation and
 * Cohen's kappa.
 */
public class MRCatBivStat implements MRBivariateStatistics, ACSerializable {

  private static final long serialVersionUID = 2216532066457404128L;

  protected Crosstabulation crossTable;

  protected MissingCrossTable missTable = new MissingCrossTable();

  /**
   * Builds a cross table with no sizes given, for use before readObject replaces both tables.
   */
  public MRCatBivStat() {
    crossTable = new Crosstabulation();
  }

  /**
   * Rows are the categories of varA, columns those of varB.
   */
  public MRCatBivStat(Variable varA, Variable varB) {
    crossTable = new Crosstabulation(varA.getEncoder().getNumOfCategories(), varB.getEncoder().getNumOfCategories());
  }

  @Override
  public void update(double value1, double value2, double weight) {
    // Both tables see every record; the missing table gets its values before the cross table.
    missTable.update(value1, value2, weight);
    crossTable.update(value1, value2, weight);
  }

  @Override
  public void merge(MRBivariateStatistics other) {
    // A null statistic is skipped; one of another class fails the cast with ClassCastException.
    MRCatBivStat stat = (MRCatBivStat) other;
    if (stat == null) {
      return;
    }
    missTable.merge(stat.missTable);
    crossTable.merge(stat.crossTable);
  }

  @Override
  public void merge(List<? extends MRBivariateStatistics> otherList) {
    for (MRBivariateStatistics other : otherList) {
      merge(other);
    }
  }

  @Override
  public CatBivStat getDerivedStatistics() {
    CatBivStat result = new CatBivStat();
    int numRows = crossTable.getNumRows();
    int numCols = crossTable.getNumCols();
    double[] rows = new double[numRows];
    double[] cols = new double[numCols];
    double total = 0.0;
    // Margins and total come from one pass; e.g. cells [[2,3],[1,4]] give rows {5,5}, cols {3,7}
    // and total 10.
    for (int i = 0; i < numRows; i++) {
      for (int j = 0; j < numCols; j++) {
        double cell = crossTable.get(i, j);
        rows[i] += cell;
        cols[j] += cell;
        total += cell;
      }
    }
    // The result shares these table objects rather than copies, so later updates here also show in
    // it.
    result.missTable = missTable;
    result.crossTable = crossTable;
    result.catADistribution = rows;
    result.catBDistribution = cols;
    result.totalWeight = total;
    ChiSquareTest chiTest = TestStatUtils.getPearsonChiSquareTest(crossTable, total, rows, cols);
    result.pearsonChiTest = chiTest;
    // Cramer's V needs the chi value, so it stays unset when no chi-square test can be formed.
    if (chiTest != null) {
      result.cramerV = TestStatUtils.getCramerV(chiTest.getChiValue(), total, rows, cols);
    }
    result.spearCorr = TestStatUtils.getSpearmanCorrelation(crossTable, total, rows, cols);
    result.kappa = TestStatUtils.getCohenKappa(crossTable, total, rows, cols);
    return result;
  }

  /**
   * The bytes a statistic takes in memory: a double per cell and the four of the missing table.
   */
  public static int getByteLength(int numRowCats, int numColCats) {
    // E.g. 3 by 4 categories give (12 + 4) * 8 = 128 bytes.
    return (numRowCats * numColCats + 4) * 8;
  }

  @Override
  public void writeObject(DataOutput dataOutput) throws IOException {
    ACSerializationUtils.writeObject(Crosstabulation.class, crossTable, dataOutput);
    ACSerializationUtils.writeObject(MissingCrossTable.class, missTable, dataOutput);
  }

  @Override
  public MRCatBivStat readObject(DataInput dataInput) throws IOException {
    // Replaces both tables in the order writeObject wrote them and returns this same instance.
    crossTable = ACSerializationUtils.readObject(Crosstabulation.class, dataInput);
    missTable = ACSerializationUtils.readObject(MissingCrossTable.class, dataInput);
    return this;
  }

  @Override
  public String toString() {
    return "MRCatBivStat [crossTable=" + crossTable + ", missTable=" + missTable + "]";
  }
}
