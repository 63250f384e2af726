package com.qualara.ac.paramdistfit.mle.loglogistic;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.aclifetime.dp.base.DPUtils;
import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.ac.acmapreduce.RecordUpdatable;
import com.qualara.ac.acmath.optimizer.common.BaseOptAccumStats;
import com.qualara.ac.paramdistfit.mle.PDFStepHalfSaver;
import com.qualara.ac.paramdistfit.mle.PDFTruncateUpdatable;
import com.qualara.ac.paramdistfit.mr.PDFUtils;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.MathFun;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Log-likelihood accumulator for the log-logistic fit, with parameters {mu, tau} and scale sigma =
 * tau^2. accumStatsIndicator picks the work done per record. 0 accumulates only objFun at
 * estParams. 3 accumulates value, gradient and Hessian for every step-halving candidate in
 * estParamsArray. Any other nonzero value accumulates value, gradient and Hessian at estParams.
 */
public class PDFLogLogisticAccumStats extends BaseOptAccumStats implements ACSerializable, PDFTruncateUpdatable,
    PDFStepHalfSaver, RecordUpdatable {
  /**
   * One parameter vector per step-halving step, filled by generateEstParams. Entry i pairs with
   * objFunSHValues[i], gradientStepHalf[i] and hessStepHalf[i].
   */
  private ArrayList<double[]> estParamsArray = null;
  private boolean hasTruncationVar = false;

  /**
   * Per-candidate gradient and Hessian sums, used only in mode 3. They are allocated zeroed by
   * reset(3).
   */
  private ArrayList<double[]> gradientStepHalf = null;
  private ArrayList<DenseSymMatrix> hessStepHalf = null;

  public PDFLogLogisticAccumStats() {

  }

  /**
   * Only two parameters are supported. Each update4* method writes gradient[0..1] and hessian
   * entries [0..2] directly.
   */
  public PDFLogLogisticAccumStats(double[] estParams, int accumStatsIndicator, boolean hasTruncation) {
    super(estParams.length, accumStatsIndicator);
    if (estParams.length != 2) {
      throw new ACException(ACMessages.INTERNAL_ERROR);
    }
    // The caller's array is kept by reference, not copied.
    this.estParams = estParams;
    this.hasTruncationVar = hasTruncation;
  }

  @Override
  public void updateForRecord(double[] record) {
    update(record);
  }

  @Override
  public ArrayList<double[]> getGradientStepHalf() {
    return this.gradientStepHalf;
  }

  @Override
  public ArrayList<DenseSymMatrix> getHessStepHalf() {
    return this.hessStepHalf;
  }

  /**
   * Picks the step-halving candidate with the largest accumulated objective. On ties the lowest
   * index wins, which is the longest step, because only a strictly greater value replaces the
   * current best.
   */
  @Override
  public void setGradientAndHessianByMaxSH() {
    double maxLL = this.objFunSHValues[0];
    int maxIndex = 0;
    for (int i = 1; i < this.nStepHalvings; ++i) {
      if (this.objFunSHValues[i] > maxLL) {
        maxIndex = i;
        maxLL = this.objFunSHValues[i];
      }
    }

    this.objFun = maxLL;
    // Values are copied rather than shared, so the step-halving buffers can be reset and reused
    // without changing the chosen gradient, Hessian or parameters.
    System.arraycopy(gradientStepHalf.get(maxIndex), 0, gradient, 0, nEstParams);

    if (this.hessian == null) {
      this.hessian = new DenseSymMatrix(this.estParams.length);
    }

    // Copies the whole backing array of the symmetric matrix. Both matrices have estParams.length
    // rows, so the lengths match.
    System.arraycopy(this.hessStepHalf.get(maxIndex).getMatrix(), 0, this.hessian.getMatrix(), 0, this.hessian
        .getMatrix().length);

    System.arraycopy(this.estParamsArray.get(maxIndex), 0, this.estParams, 0, this.nEstParams);

    // Switches out of step-halving mode now that a single parameter point has been chosen.
    this.accumStatsIndicator = 2;
  }

  /**
   * Adds the truncation term freq * ln(1 + exp(epsilon)). It follows the same mode dispatch as the
   * censoring updates.
   */
  @Override
  public void updateForTruncateField(double t, double freq) {
    // Mode 3 assumes reset(3) has already built estParamsArray and the per-step buffers. Otherwise
    // get(i) fails.
    if (this.accumStatsIndicator == 3) {
      for (int i = 0; i < this.estParamsArray.size(); ++i) {
        double mu = this.estParamsArray.get(i)[0];
        double tau = this.estParamsArray.get(i)[1];

        this.objFunSHValues[i] += update4Truncated(mu, tau, t, freq, this.gradientStepHalf.get(i),
            this.hessStepHalf.get(i).getMatrix());
      }
    } else if (this.accumStatsIndicator != 0) {
      double mu = this.estParams[0];
      double tau = this.estParams[1];
      this.objFun += update4Truncated(mu, tau, t, freq, this.gradient, this.hessian.getMatrix());
    } else {
      double mu = this.estParams[0];
      double tau = this.estParams[1];
      double sigma = tau * tau;
      double epsilon = (Math.log(t) - mu) / sigma;
      this.objFun += freq * Math.log(1 + Math.exp(epsilon));
    }
  }

  /**
   * Combines partial sums, for example from separate map tasks. Sums are additive, so the merge
   * order does not change the result beyond rounding.
   */
  @Override
  public boolean merge(BaseOptAccumStats one) {
    // confirm type
    PDFLogLogisticAccumStats other = (PDFLogLogisticAccumStats) one;

    // The step-halving count is taken from the other side, not summed. Both sides are expected to
    // share the same setting.
    this.nStepHalvings = other.nStepHalvings;
    this.accumWeight += other.accumWeight;
    this.objFun += other.objFun;

    this.objFunSHValues = DPUtils.sum(this.objFunSHValues, other.objFunSHValues);
    this.gradient = DPUtils.sum(this.gradient, other.gradient);

    // hessian
    if ((this.hessian != null) && (other.hessian != null)) {
      this.hessian.computeAXpY(1, other.hessian);
    } else if (other.hessian != null) {
      // When this side has no Hessian, the other side's matrix is adopted by reference. Later
      // merges then modify that object in place.
      this.hessian = other.hessian;
    }

    // merge step-halving parts
    if (this.hessStepHalf == null) {
      // Adopts the other side's lists by reference when this side has none. If both are null, the
      // fields stay null.
      this.hessStepHalf = other.hessStepHalf;
      this.gradientStepHalf = other.gradientStepHalf;
    } else if (other.hessStepHalf != null) {
      for (int i = 0; i < this.nStepHalvings; ++i) {
        this.hessStepHalf.get(i).computeAXpY(1.0, other.hessStepHalf.get(i));
        this.gradientStepHalf.set(i, DPUtils.sum(this.gradientStepHalf.get(i), other.gradientStepHalf.get(i)));
      }
    }

    return true;
  }

  /**
   * The field order here must match readObject exactly. A presence flag or a count comes before
   * each optional part.
   */
  @Override
  public void writeObject(DataOutput dataOutput) throws IOException {

    dataOutput.writeInt(this.nStepHalvings);
    dataOutput.writeDouble(this.accumWeight);
    dataOutput.writeInt(this.accumStatsIndicator);
    dataOutput.writeDouble(this.objFun);
    dataOutput.writeInt(this.nEstParams);
    ACSerializationUtils.writeDoubleArray(this.gradient, dataOutput);

    if (this.hessian == null) {
      dataOutput.writeBoolean(false);
    } else {
      dataOutput.writeBoolean(true);
      this.hessian.writeObject(dataOutput);
    }

    ACSerializationUtils.writeDoubleArray(this.objFunSHValues, dataOutput);

    // this.gradientStepHalf, this.hessStepHalf
    int iSize = 0;
    if (this.gradientStepHalf != null) {
      iSize = this.gradientStepHalf.size();
    }

    // A count of 0 stands for both null and empty. After a read, an empty list therefore becomes
    // null.
    dataOutput.writeInt(iSize);
    if (iSize > 0) {
      for (int i = 0; i < iSize; ++i) {
        ACSerializationUtils.writeDoubleArray(this.gradientStepHalf.get(i), dataOutput);
      }
    }

    iSize = 0;
    if (this.hessStepHalf != null) {
      iSize = this.hessStepHalf.size();
    }

    dataOutput.writeInt(iSize);
    if (iSize > 0) {
      for (int i = 0; i < iSize; ++i) {
        this.hessStepHalf.get(i).writeObject(dataOutput);
      }
    }

    ACSerializationUtils.writeDoubleArray(this.estParams, dataOutput);

    // serialize this.estParamsArray
    boolean exist = this.estParamsArray != null;
    dataOutput.writeBoolean(exist);

    if (exist) {
      dataOutput.writeInt(this.estParamsArray.size());

      for (int i = 0; i < this.estParamsArray.size(); ++i) {
        ACSerializationUtils.writeDoubleArray(this.estParamsArray.get(i), dataOutput);
      }
    }
  }

  /**
   * nEstParams is read before the step-halving Hessians, because each of those matrices is sized
   * with it before its contents are read.
   */
  @Override
  public Object readObject(DataInput dataInput) throws IOException {
    this.nStepHalvings = dataInput.readInt();
    this.accumWeight = dataInput.readDouble();
    this.accumStatsIndicator = dataInput.readInt();
    this.objFun = dataInput.readDouble();
    this.nEstParams = dataInput.readInt();
    this.gradient = ACSerializationUtils.readDoubleArray(dataInput);
    boolean hasHessian = dataInput.readBoolean();
    if (hasHessian) {
      // The main Hessian is created empty and sized by its own readObject. If the flag is false,
      // any existing hessian is left as it was.
      this.hessian = new DenseSymMatrix();
      this.hessian.readObject(dataInput);
    }

    this.objFunSHValues = ACSerializationUtils.readDoubleArray(dataInput);

    // this.gradientStepHalf, this.hessStepHalf
    int tmp = dataInput.readInt();
    if (tmp > 0) {
      this.gradientStepHalf = new ArrayList<double[]>(tmp);
      for (int i = 0; i < tmp; ++i) {
        this.gradientStepHalf.add(ACSerializationUtils.readDoubleArray(dataInput));
      }
    }

    tmp = dataInput.readInt();
    if (tmp > 0) {
      this.hessStepHalf = new ArrayList<DenseSymMatrix>(tmp);
      for (int i = 0; i < tmp; ++i) {
        DenseSymMatrix matr = new DenseSymMatrix(this.nEstParams);
        matr.readObject(dataInput);
        this.hessStepHalf.add(matr);
      }
    }

    this.estParams = ACSerializationUtils.readDoubleArray(dataInput);

    // deserialize this.estParamsArray
    boolean exist = dataInput.readBoolean();
    if (exist) {
      int size = dataInput.readInt();
      // Allocated only when the flag was written. An empty list survives the round trip as an
      // empty list, not null.
      this.estParamsArray = new ArrayList<double[]>();

      for (int i = 0; i < size; ++i) {
        double[] param = ACSerializationUtils.readDoubleArray(dataInput);
        this.estParamsArray.add(param);
      }
    }

    return this;
  }

  /**
   * format: {time, second time or truncation time, weight, status}; the given weight is used instead of record[2]
   */
  @Override
  public boolean update(double[] record, double weight) {
    if (weight > 0) {
      this.accumWeight += weight;

      // With a truncation variable, record[1] is the truncation time. Without one, it is the
      // second endpoint for left- and interval-censored records.
      if (this.hasTruncationVar) {
        updateTruncateStatistics(record[0], record[1], weight, (int) record[3]);
      } else {
        updateIntervalStatistics(record[0], record[1], weight, (int) record[3]);
      }

      return true;
    }

    return false;
  }

  /**
   * format: {time, second time or truncation time, weight, status}
   */
  @Override
  public boolean update(double[] record) {
    // Same as update(record, weight), but the weight is taken from record[2].
    if (record[2] > 0) {
      this.accumWeight += record[2];

      if (this.hasTruncationVar) {
        this.updateTruncateStatistics(record[0], record[1], record[2], (int) record[3]);
      } else {
        this.updateIntervalStatistics(record[0], record[1], record[2], (int) record[3]);
      }

      return true;
    }

    return false;
  }

  /**
   * In mode 3, candidate parameters are generated before the per-step buffers are allocated.
   * generateEstParams returns null unless the mode is already 3, so the superclass reset must run
   * first.
   */
  @Override
  public void reset(int accumStatsIndicator) {
    super.reset(accumStatsIndicator);

    if (accumStatsIndicator == 3) {
      this.generateEstParams(this.initStep);

      this.gradientStepHalf = new ArrayList<double[]>(this.nStepHalvings);
      this.hessStepHalf = new ArrayList<DenseSymMatrix>(this.nStepHalvings);

      // initial
      for (int i = 0; i < this.nStepHalvings; ++i) {
        double[] arr = new double[this.nEstParams];
        this.gradientStepHalf.add(arr);

        DenseSymMatrix matr = new DenseSymMatrix(this.nEstParams);
        this.hessStepHalf.add(matr);
      }
    }
  }

  /**
   * Get the estimation params according to the current parameters, the current searching direction and the coef in
   * the step-halving.
   *
   * @param coef the step coefficient of the first step, halved for each following step
   *
   * @return the estimation params of each step, or null when not in step-halving mode
   */
  public ArrayList<double[]> generateEstParams(double coef) {
    // Outside mode 3 the list is neither built nor changed.
    if (this.accumStatsIndicator != 3) {
      return null;
    }

    // Existing arrays are reused and overwritten. The list is sized by nStepHalvings only when it
    // is first built.
    if ((this.estParamsArray == null) || this.estParamsArray.isEmpty()) {
      this.estParamsArray = new ArrayList<double[]>();

      for (int i = 0; i < this.nStepHalvings; ++i) {
        this.estParamsArray.add(new double[this.nEstParams]);
      }
    }

    for (int i = 0; i < this.nStepHalvings; ++i) {
      double[] estParamsInSH = this.estParamsArray.get(i);
      MathFun.dCopy(this.estParamsCur, estParamsInSH);

      // estParamsInSH = estParamsCur + coef * estParamsChg
      MathFun.daxpy(this.estParamsCur.length, coef, this.estParamsChg, 0, 1, estParamsInSH, 0, 1);
      // Each step uses half the previous coefficient. For example, coef = 1 with 3 steps gives the
      // candidates estParamsCur + 1, 0.5 and 0.25 times estParamsChg.
      coef *= 0.5;
    }

    return this.estParamsArray;
  }

  public boolean isHasTruncationVar() {
    return this.hasTruncationVar;
  }

  ArrayList<double[]> getEstParamsArray() {
    return this.estParamsArray;
  }

  /**
   * Only right-censored and failure records are handled in truncation mode. Any other status still
   * counts toward accumWeight but adds no likelihood term.
   */
  private void updateTruncateStatistics(double time, double truncateTime, double frequency, int type) {
    StatusType status = PDFUtils.intToStatus(type);

    switch (status) {
    case RightCensored:
      this.updateForRightCensored(time, frequency);
      // A truncation time of 0 or less means the record is not truncated, so no truncation term is
      // added.
      if (truncateTime > 0) {
        this.updateForTruncateField(truncateTime, frequency);
      }
      break;
    case Failure:
      this.updateForFailure(time, frequency);
      if (truncateTime > 0) {
        this.updateForTruncateField(truncateTime, frequency);
      }
      break;
    }
  }

  private void updateIntervalStatistics(double ti1, double ti2, double freq, int type) {
    StatusType status = PDFUtils.intToStatus(type);

    switch (status) {
    case RightCensored:
      this.updateForRightCensored(ti1, freq);
      break;
    case Failure:
      this.updateForFailure(ti1, freq);
      break;
    // Left-censored records use the second time, ti2, as the upper bound.
    case LeftCensored:
      this.updateForLeftCensored(ti2, freq);
      break;
    case IntervalCensored:
      this.updateForIntervalCensored(ti1, ti2, freq);
      break;
    }
  }

  /**
   * <p>
   * In failure case the objective function is accumulated by freq * [ (ln(time) - mu)/sigma - ln(sigma) -
   * 2*ln(1+exp((ln(time) - mu)/sigma))], with sigma = tau^2.
   * </p>
   *
   * @param time   the time
   * @param freq   the freq
   */
  private void updateForFailure(double time, double freq) {
    if (this.accumStatsIndicator == 3) {
      // update the objective function counterpart in each step-halving step
      for (int i = 0; i < this.estParamsArray.size(); ++i) {
        double mu = this.estParamsArray.get(i)[0];
        double tau = this.estParamsArray.get(i)[1];

        this.objFunSHValues[i] += update4Failure(mu, tau, time, freq, this.gradientStepHalf.get(i), this.hessStepHalf
            .get(i).getMatrix());
      }
    } else if (this.accumStatsIndicator != 0) {
      double mu = this.estParams[0];
      double tau = this.estParams[1];
      this.objFun += update4Failure(mu, tau, time, freq, this.gradient, this.hessian.getMatrix());
    } else {
      double mu = this.estParams[0];
      double tau = this.estParams[1];
      double sigma = tau * tau;
      double epsilon = (Math.log(time) - mu) / sigma;
      double expEps = Math.exp(epsilon);
      double total = epsilon - Math.log(sigma) - 2 * Math.log(1 + expEps);
      this.objFun += freq * total;
    }
  }

  /**
   * The objective function of failure is : 1/sigma*(ln(x)-mu) - ln(sigma) - 2*ln(1+exp(1/sigma*(ln(x)-mu))), and this
   * function returns freq times its value.
   *
   * @param mu          the location parameter
   * @param tau         the parameter with sigma = tau^2
   * @param time        time
   * @param freq        freq
   * @param gradient    the gradient, accumulated for x
   * @param hessianMat  the hessian matrix, accumulated for x
   * @return freq times the value of objective function
   */
  private double update4Failure(double mu, double tau, double time, double freq, double[] gradient, double[] hessianMat) {
    double sigma = tau * tau;
    double epsilon = (Math.log(time) - mu) / sigma;
    double expEps = Math.exp(epsilon);

    // Let epsilon = 1/sigma*(ln(x)-mu)
    // the objective function: epsilon - ln(sigma) - 2*ln(1+exp(epsilon))
    double total = epsilon - Math.log(sigma) - 2 * Math.log(1 + expEps);

    // Value-only mode returns before any gradient or Hessian work. In that mode the gradient and
    // hessianMat arguments are not touched.
    if (this.accumStatsIndicator == 0) {
      return freq * total;
    }

    // 1st-order derivatives with respect to mu and tau
    double tmp1 = (expEps - 1) / (expEps + 1);
    double grd1 = (-1 + (2 * expEps) / (1 + expEps)) / sigma;
    double grd2 = 2 / tau * (epsilon * tmp1 - 1);

    // accumulate the gradient vector with freq
    gradient[0] += freq * grd1;
    gradient[1] += freq * grd2;

    // 2nd-order derivatives with respect to mu and tau
    double sigmaSq = sigma * sigma;
    double tmp2 = (1 + expEps) * (1 + expEps);
    double tmp3 = (epsilon * expEps) / (expEps + 1);
    double hes1 = (-2 / sigmaSq) * (expEps / tmp2);
    double hes2 = 2 * tau * (1 - 2 * (expEps / (1 + expEps)) - 2 * (tmp3 / (1 + expEps))) / sigmaSq;
    double hes3 = (-2 / sigma) * (epsilon * tmp1 - 1) - 4 * (epsilon / sigma) * (tmp3 + tmp1 - tmp3 * tmp1);

    // accumulate the hessian matrix with freq
    hessianMat[0] += freq * hes1; // cp_mu
    hessianMat[1] += freq * hes2; // cp_mutau
    hessianMat[2] += freq * hes3; // cp_tau
    return freq * total;
  }

  /**
   * <p>
   * In right-censored case the objective function is accumulated by -freq * [ln(1 + exp((ln(time) - mu)/sigma))], with
   * sigma = tau^2.
   * </p>
   *
   * @param time   the time
   * @param freq   the freq
   */
  private void updateForRightCensored(double time, double freq) {
    if (this.accumStatsIndicator == 3) {
      // update the objective function counterpart in each step-halving step
      for (int i = 0; i < this.estParamsArray.size(); ++i) {
        double mu = this.estParamsArray.get(i)[0];
        double tau = this.estParamsArray.get(i)[1];

        this.objFunSHValues[i] += update4RightCensored(mu, tau, time, freq, this.gradientStepHalf.get(i),
            this.hessStepHalf.get(i).getMatrix());
      }
    } else if (this.accumStatsIndicator != 0) {
      double mu = this.estParams[0];
      double tau = this.estParams[1];
      this.objFun += update4RightCensored(mu, tau, time, freq, this.gradient, this.hessian.getMatrix());
    } else {
      double mu = this.estParams[0];
      double tau = this.estParams[1];
      double sigma = tau * tau;
      double epsilon = (Math.log(time) - mu) / sigma;
      this.objFun -= freq * Math.log(1 + Math.exp(epsilon));
    }
  }

  /**
   * The objective function of right censored is : -ln(1+exp(1/sigma*(ln(x)-mu))), and this function returns freq times
   * its value.
   *
   * @param mu          the location parameter
   * @param tau         the parameter with sigma = tau^2
   * @param time        time
   * @param freq        freq
   * @param gradient    the gradient, accumulated for x
   * @param hessianMat  the hessian matrix, accumulated for x
   * @return freq times the value of objective function
   */
  private double update4RightCensored(double mu, double tau, double time, double freq, double[] gradient, double[] hessianMat) {
    double sigma = tau * tau;
    double epsilon = (Math.log(time) - mu) / sigma;
    double expEps = Math.exp(epsilon);
    double total = Math.log(1 + expEps);
    // 1st-order derivatives with respect to mu and tau
    double tmp1 = expEps / (expEps + 1);
    double grd1 = (1 / sigma) * (expEps / (1 + expEps));
    double grd2 = -2 * epsilon / tau * tmp1;
    // accumulate the gradient vector with freq
    gradient[0] += freq * grd1;
    gradient[1] -= freq * grd2;
    // 2nd-order derivatives with respect to mu and tau
    double sigmaSq = sigma * sigma;
    double tmp2 = (1 + expEps) * (1 + expEps);
    double tmp3 = 1 / (1 + expEps);
    double hes1 = (-1 / sigmaSq) * (expEps / tmp2);
    double hes2 = 2 * tau * (-expEps * tmp3 - (expEps * epsilon * tmp3) / (1 + expEps)) / sigmaSq;
    double hes3 = (2 / sigma) * epsilon * tmp1 * (1 + 2 * (epsilon + 1 - epsilon * tmp1));
    hessianMat[0] += freq * hes1;
    hessianMat[1] += freq * hes2;
    hessianMat[2] -= freq * hes3;
    return -freq * total;
  }

  /**
   * <p>
   * In left-censored case the objective function is accumulated by freq * [ (ln(time) - mu)/sigma - ln(1+exp((ln(time)
   * - mu)/sigma))], with sigma = tau^2.
   * </p>
   *
   * @param time   the time
   * @param freq   the freq
   */
  private void updateForLeftCensored(double time, double freq) {

    if (this.accumStatsIndicator == 3) {
      // update the objective function counterpart in each step-halving step
      for (int i = 0; i < this.estParamsArray.size(); ++i) {
        double mu = this.estParamsArray.get(i)[0];
        double tau = this.estParamsArray.get(i)[1];

        this.objFunSHValues[i] += update4LeftCensored(mu, tau, time, freq, this.gradientStepHalf.get(i),
            this.hessStepHalf.get(i).getMatrix());
      }
    } else if (this.accumStatsIndicator != 0) {
      double mu = this.estParams[0];
      double tau = this.estParams[1];

      this.objFun += update4LeftCensored(mu, tau, time, freq, this.gradient, this.hessian.getMatrix());
    } else {
      double mu = this.estParams[0];
      double tau = this.estParams[1];
      double sigma = tau * tau;
      double epsilon = (Math.log(time) - mu) / sigma;
      double total = epsilon - Math.log(Math.exp(epsilon) + 1);
      this.objFun += freq * total;
    }
  }

  /**
   * The objective function of left censored is : 1/sigma*(ln(x)-mu) - ln(1+exp(1/sigma*(ln(x)-mu))), and this function
   * returns freq times its value.
   *
   * @param mu          the location parameter
   * @param tau         the parameter with sigma = tau^2
   * @param time        time
   * @param freq        freq
   * @param gradient    the gradient, accumulated for x
   * @param hessianMat  the hessian matrix, accumulated for x
   * @return freq times the value of objective function
   */
  private double update4LeftCensored(double mu, double tau, double time, double freq, double[] gradient, double[] hessianMat) {
    double sigma = tau * tau;
    double epsilon = (Math.log(time) - mu) / sigma;
    double expEps = Math.exp(epsilon);
    double total = epsilon - Math.log(expEps + 1);
    // 1st-order derivatives with respect to mu and tau
    double tmp1 = 1 / (1 + expEps);
    double grd1 = (-1 / sigma) * (1 / (1 + expEps));
    double grd2 = -2 * epsilon / tau * tmp1;
    // accumulate the gradient vector with freq
    gradient[0] += freq * grd1;
    gradient[1] += freq * grd2;
    // 2nd-order derivatives with respect to mu and tau
    double sigmaSq = sigma * sigma;
    double tmp2 = expEps * tmp1;
    double tmp3 = (1 + expEps) * (1 + expEps);
    double hes1 = (-1 / sigmaSq) * (expEps / tmp3);
    double hes2 = 2 * tau * ((tmp1 - epsilon * tmp1 * tmp2) / sigmaSq);
    double hes3 = (2 / sigma) * epsilon * tmp1 * (3 - 2 * epsilon * tmp2);
    hessianMat[0] += freq * hes1;
    hessianMat[1] += freq * hes2;
    hessianMat[2] += freq * hes3;
    return freq * total;
  }

  private void updateForIntervalCensored(double t1, double t2, double freq) {
    if (this.accumStatsIndicator == 3) {
      // update the objective function counterpart in each step-halving step
      for (int i = 0; i < this.estParamsArray.size(); ++i) {
        double mu = this.estParamsArray.get(i)[0];
        double tau = this.estParamsArray.get(i)[1];

        this.objFunSHValues[i] += update4IntervalCensored(mu, tau, t1, t2, freq, this.gradientStepHalf.get(i),
            this.hessStepHalf.get(i).getMatrix());
      }
    } else if (this.accumStatsIndicator != 0) {
      double mu = this.estParams[0];
      double tau = this.estParams[1];

      this.objFun += update4IntervalCensored(mu, tau, t1, t2, freq, this.gradient, this.hessian.getMatrix());
    } else {
      double mu = this.estParams[0];
      double tau = this.estParams[1];
      double sigma = tau * tau;
      double epsilon1 = (Math.log(t1) - mu) / sigma;
      double epsilon2 = (Math.log(t2) - mu) / sigma;
      double expEps1 = Math.exp(epsilon1);
      double expEps2 = Math.exp(epsilon2);
      double total = Math.log(expEps2 - expEps1) - Math.log(expEps1 + 1) - Math.log(expEps2 + 1);
      this.objFun += freq * total;
    }
  }

  /**
   * The objective function of interval censored is : [ln(exp(1/sigma*(ln(x2)-mu)) - exp(1/sigma*(ln(x1)-mu)))
   * - ln(1+exp(1/sigma*(ln(x1)-mu))) - ln(1+exp(1/sigma*(ln(x2)-mu)))], and this function returns freq times its
   * value.
   *
   * @param mu          the location parameter
   * @param tau         the parameter with sigma = tau^2
   * @param t1          t1, left endpoint
   * @param t2          t2, right endpoint
   * @param freq        freq
   * @param gradient    the gradient, accumulated for x
   * @param hessianMat  the hessian matrix, accumulated for x
   * @return freq times the value of objective function
   */
  private double update4IntervalCensored(double mu, double tau, double t1, double t2, double freq, double[] gradient, double[] hessianMat) {
    double sigma = tau * tau;
    double epsilon1 = (Math.log(t1) - mu) / sigma;
    double epsilon2 = (Math.log(t2) - mu) / sigma;
    double expEps1 = Math.exp(epsilon1);
    double expEps2 = Math.exp(epsilon2);
    double total = Math.log(expEps2 - expEps1) - Math.log(expEps1 + 1) - Math.log(expEps2 + 1);
    // 1st-order derivatives with respect to mu and tau
    double tmp1 = 1 / (expEps1 + 1);
    double tmp2 = 1 / (expEps2 + 1);
    double tmp3 = expEps1 * tmp1;
    double tmp4 = expEps2 * tmp2;
    // tmp5 is the derivative of ln(e^eps2 - e^eps1) with respect to the epsilons, weighted by
    // epsilon. It is shared by the tau-gradient and the tau-tau Hessian.
    double tmp5 = (epsilon2 * expEps2 - epsilon1 * expEps1) / (expEps2 - expEps1);
    double grd1 = (-1 + ((expEps1) / (1 + expEps1) + (expEps2) / (1 + expEps2))) / sigma;
    double grd2 = (2 / tau) * ((epsilon1 * tmp3) + (epsilon2 * tmp4) - tmp5);
    // accumulate the gradient vector with freq
    gradient[0] += freq * grd1;
    gradient[1] += freq * grd2;
    // 2nd-order derivatives with respect to mu and tau
    double sigmaSq = sigma * sigma;
    double tmp7 = (1 + expEps1) * (1 + expEps1);
    double tmp8 = (1 + expEps2) * (1 + expEps2);
    double hes1 = (-1 / sigmaSq) * ((expEps1) / tmp7 + (expEps2) / tmp8);
    double hes2 = 2 * tau * ((1 / sigmaSq) - (1 / sigmaSq) * ((expEps1) / (1 + expEps1) + (expEps2) / (1 + expEps2)) - (1 / sigmaSq) * ((expEps1 * epsilon1) / tmp7 + (expEps2 * epsilon2) / tmp8));
    // hes3 reuses grd2, so grd2 must be computed before this line.
    double hes3 = (-grd2 / tau) - (4 / sigma) * ((epsilon1 * tmp3 * (epsilon1 + 1 - epsilon1 * tmp3) + epsilon2 * tmp4 * (epsilon2 + 1 - epsilon2 * tmp4) - (epsilon2 * expEps2 * (epsilon2 + 1) - epsilon1 * expEps1 * (epsilon1 + 1)) / (expEps2 - expEps1)) + tmp5 * tmp5);
    hessianMat[0] += freq * hes1;
    hessianMat[1] += freq * hes2;
    hessianMat[2] += freq * hes3;
    return freq * total;
  }

  /**
   * <p>
   * In truncated case the objective function is accumulated by freq * [ln(1 + exp((ln(time) - mu)/sigma))], with
   * sigma = tau^2.
   * </p>
   *
   * @param time        t
   * @param freq        freq
   * @param gradient    the gradient, accumulated for x
   * @param hessianMat  the hessian matrix, accumulated for x
   * @return freq times the value of objective function
   */
  private double update4Truncated(double mu, double tau, double time, double freq, double[] gradient, double[] hessianMat) {
    double sigma = tau * tau;
    double epsilon = (Math.log(time) - mu) / sigma;
    double expEps = Math.exp(epsilon);
    double total = Math.log(1 + expEps);
    // 1st-order derivatives with respect to mu and tau
    double tmp1 = expEps / (expEps + 1);
    double grd1 = (1 / sigma) * (expEps / (1 + expEps));
    double grd2 = -2 * epsilon / tau * tmp1;

    // accumulate the gradient vector with freq
    gradient[0] -= freq * grd1;
    gradient[1] += freq * grd2;

    // 2nd-order derivatives with respect to mu and tau
    double sigmaSq = sigma * sigma;
    double tmp2 = (1 + expEps) * (1 + expEps);
    double hes1 = (-1 / sigmaSq) * (expEps / tmp2);
    double hes2 = 2 * tau * (-expEps / (1 + expEps) / sigmaSq - (expEps * epsilon / tmp2 / sigmaSq));
    double hes3 = (2 / sigma) * epsilon * tmp1 * (1 + 2 * (epsilon + 1 - epsilon * tmp1));

    // accumulate the hessian matrix with freq
    hessianMat[0] -= freq * hes1;
    hessianMat[1] -= freq * hes2;
    hessianMat[2] += freq * hes3;
    return freq * total;
  }
}
