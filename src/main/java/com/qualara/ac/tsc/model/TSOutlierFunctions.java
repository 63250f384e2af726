package com.qualara.ac.tsc.model;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.VADouble;
import com.qualara.ac.acbase.collections.VAInt;
import com.qualara.ac.tsc.model.arima.AMModel;
import com.qualara.ac.tsc.outlier.OutlierSettings;
import com.qualara.ac.tsc.outlier.TSOutlierSpec;
import com.qualara.ac.tsc.outlier.TSOutlierSpecList;
import com.qualara.ac.tsc.outlier.VCLevels;
import com.qualara.math.MissingValue;

import java.util.Arrays;

@FromCppClass(value = "TSOutlierFunctions")
public class TSOutlierFunctions {

  static final double regTolerance = 1e-08;

  /**
   * function to compute time series outlier deterministic time series adjusted
   * for the effects of outliers 
   * @param amModel   ARIMA model used in outlier identification 
   * @param oList     list of deterministic outlier specifications 
   * @param tsOrig    original time series used in outlier identification
   * @param tsAdj     output adjusted time series
   * @param span      time span of the data 
   * @param trnCode   transformation applied to the series
   * @param fixTrans  output set to true if the sqrt adjusted values had to be shifted
   */
  public static void AdjustDepTSForDet(AMModel amModel, TSOutlierSpecList oList,
          TSDataSeries tsOrig, TSDataSeries tsAdj, TSSpan span, BFSharedConst.TSFunctionType trnCode,
          boolean[] fixTrans) {
    // make sure span is the same length as ts
    span.SetSpan(span.Begin(), span.Length());
    // compute total effects of all deterministic specifications
    TSDataSeries outlierEffects = new TSDataSeries(span);
    amModel.DetOutlierEffectsZ(span, oList, outlierEffects);
    // subtract outlier effects from original ts
    if (trnCode.compareTo(BFSharedConst.TSFunctionType.kLog) == 0) {
      for (int it=span.Begin(); it<span.End(); it++) {
        if (tsOrig.IsMissing(it)) {
          tsAdj.SetMissing(it);
        } else{
          // Effects are on the log scale, so they are subtracted from log(y) and exponentiated
          // back. Non-positive originals give NaN or -infinity.
          double adjVal = Math.log(tsOrig.get()[it]) - outlierEffects.get(it);
          tsAdj.get()[it] = Math.exp(adjVal);
        }
      }
    } else if (trnCode.equals(BFSharedConst.TSFunctionType.kSqrt)) {
      //If resulting tsAdj is to be SQRT transform, make sure all values >= 0
      // ie, SQRT(orig) - effect >= 0
      //  Find the most negative value
      double diffMin = Double.MAX_VALUE;
      for (int it=span.Begin(); it<span.End(); it++) {
        if (tsOrig.IsMissing(it)) continue;
        // Outlier effects are on the square-root scale, so they are subtracted there and squared
        // back afterwards.
        double adjVal = Math.sqrt(tsOrig.get(it)) - outlierEffects.get(it);
        if (adjVal < diffMin) 
          diffMin = adjVal;
      }
      // The shift is the amount needed to lift the smallest adjusted square root to zero, so
      // squaring cannot fold negative values back up. fixTrans reports that the scale was moved.
      double shift = 0;
      if (diffMin < 0) {
        // need to shift sqrt of each value by -diffMin
        shift = -diffMin;
        fixTrans[0] = true;
      }
      for (int it = span.Begin(); it < span.End(); it++) {
        if (tsOrig.IsMissing(it)) {
          tsAdj.SetMissing(it);
        } else {
          double adjVal = Math.sqrt(tsOrig.get(it)) - outlierEffects.get(it) + shift;
          tsAdj.get()[it] = adjVal * adjVal;
        }
      }
    } else {
      for (int it=span.Begin(); it<span.End(); it++)
        if (tsOrig.IsMissing(it)) 
          tsAdj.SetMissing(it);
        else
          tsAdj.get()[it] = tsOrig.get(it) - outlierEffects.get(it);
    }
  }  // AdjustDepTSForDet
  


  
  /**
   * function to delete most insignificant deterministic outlier from list
   * @param outlList      list of deterministic outlier specifications
   * @param crit          t threshold for deletion
   * @return              true if an outlier was deleted, false otherwise
   */
  public static boolean DeleteMostInsigDet(TSOutlierSpecList outlList, double crit) {
    boolean found = false;
    int nOutl = outlList.GetOutlierSpecCount();
    double tMin = Double.MAX_VALUE;
    int iToDel = -1;
    int maxTag = 0;
    for (int iOutl = 0; iOutl < nOutl; iOutl++) {
      TSOutlierSpec oSpec = outlList.GetOutlierSpec(iOutl);
      BFSharedConst.OutlierType oType = oSpec.GetType();
      if (oType.equals(BFSharedConst.OutlierType.kOVariance)) 
        continue; 
      double parm = outlList.GetOutlierParmValue(iOutl, 0);
      double parmSE = outlList.GetOutlierParmSE(iOutl, 0);
      if (MissingValue.isMissing(parm) || MissingValue.isMissing(parmSE) ||
          parm == 0) {
        // An outlier with a missing estimate, missing SE or zero estimate overrides any t-based
        // choice. Among those, the one with the highest user tag is deleted, which is the last one
        // added.
        tMin = -Double.MAX_VALUE; 
        int curTag = outlList.GetUserTag(iOutl);
        // Tags must be above 0 to be picked here, since maxTag starts at 0.
        if (curTag > maxTag) {
          maxTag = curTag;
          iToDel = iOutl;
        }
      } else if (parmSE > 0) {
        // Specs whose SE is 0 or negative are never deleted on their t value.
        double absTValue =  Math.abs(parm / parmSE);
        if (absTValue < crit && absTValue < tMin) {
          iToDel = iOutl;
          tMin = absTValue;
        }
      }
    }
    found = iToDel >= 0 && outlList.RemoveOutlierSpec(iToDel) >= 0;
    return found;
  }

  
  /**
   * function to delete most insignificant variance change outlier from list
   * @param outlList      list of variance change specifications
   * @param crit          threshold for deletion
   * @return              true if an outlier was deleted, false otherwise
   */
  public static boolean DeleteMostInsigVC(TSOutlierSpecList outlList, double crit) {
    boolean found = false;
    int nOutl = outlList.GetOutlierSpecCount();
    double sMin = Double.MAX_VALUE;
    int iToDel = -1;
    int maxTag = 0;
    for (int iOutl = 0; iOutl < nOutl; iOutl++) {
      TSOutlierSpec oSpec = outlList.GetOutlierSpec(iOutl);
      BFSharedConst.OutlierType oType = oSpec.GetType();
      if (!oType.equals(BFSharedConst.OutlierType.kOVariance)) 
        continue; 
      double parm = outlList.GetOutlierParmValue(iOutl, 0);
      if (MissingValue.isMissing(parm)) { 
        sMin = -Double.MAX_VALUE; 
        int curTag = outlList.GetUserTag(iOutl);
        if (curTag > maxTag) {
          maxTag = curTag;
          iToDel = iOutl;
        }
      } else {
        // A variance change with parameter p scales the standard deviation by 1+p. Significance is
        // the larger of the variance ratio and its inverse, so p = -0.5 gives max(0.25, 4) = 4.
        double sq1 = (1+parm) * (1+parm);
        double sq2 = 1/sq1;
        double sqMax = sq1;
        if (sq2 > sq1) sqMax = sq2;
        if (sqMax < crit && sqMax < sMin) {
          iToDel = iOutl;
          sMin = sqMax;
        }
      }
    }
    found = iToDel >= 0 && outlList.RemoveOutlierSpec(iToDel) >= 0;
    return found;
  }
  
  
  /**
   * function to identify deterministic outlier candidates
   * @param pModel        ARIMA model
   * @param vcList        list of current variance change specs and parm values
   * @param adjResid      vector of current adjusted residuals
   * @param span          current span
   * @param pOSet         outlier settings
   * @param prevNDet      number of outliers detected and added to list
   * @param sigmaSquare   input/ouput variance of series
   * @param detList       input/output list of specs and parmValues of identified deterministic outliers
   * @param oTag          output outlier tag for new outliers
   * @return              number of detected outliers
   */
  public static int IdentifyDetCandidates(AMModel pModel, TSOutlierSpecList vcList, TSDataSeries adjResid,
          TSSpan span, OutlierSettings pOSet, int prevNDet, double[] sigmaSquare,
          TSOutlierSpecList detList, int[] oTag) {
    int nOutl = 0;
    double[] magnitude = new double[1];
    double[] lambda = new double[1];
    TSOutlierSpec oNonPatch = new TSOutlierSpec();  // non aoPatch spec
    TSOutlierSpec oPatch = new TSOutlierSpec();    // AO patch
    int ptLenMax = pOSet.GetMaxAOPatchLength();
    double ptComp = pOSet.GetAOPComp();
    boolean detectAOPatch = pOSet.GetDetectAOPatch();
    VADouble magnitudes = new VADouble(ptLenMax);
    double[] chiSquare = new double[1];
    double[] maxTau = new double[1];
    double critDet = pOSet.GetCritValueDet();
    double critPatch = -1;
    boolean identifying = true;
    double delta = 0.8;
    while (identifying) {
      boolean addNonPatch = false;
      boolean addPatch = false;
      
      IdentifyNonPatch(pModel, vcList, adjResid, span, pOSet, sigmaSquare, oNonPatch, magnitude, lambda);
      BFSharedConst.OutlierType npType = oNonPatch.GetType();
      boolean nonPatchFound = !npType.equals(BFSharedConst.OutlierType.kOUndefined);
      if (detectAOPatch) {
        IdentifyAOPatch(pModel, vcList, adjResid, span, pOSet, sigmaSquare, oPatch, magnitudes,
                chiSquare, maxTau);
      }
      int ptLen;
      boolean patchFound;
      // When patch detection is off, oPatch keeps its initial type, so this branch sees no patch.
      if (oPatch.GetType().equals(BFSharedConst.OutlierType.kOUndefined)) {
        ptLen = 0;
        patchFound = false;
      } else {
        ptLen = oPatch.GetPatchLength();
        // A patch of length one is left to the single-outlier search, since it matches an additive
        // outlier.
        patchFound = ptLen > 1 ? true : false;
      }
      if (patchFound) {
        critPatch = pOSet.GetCritAOPValue(ptLen);
      }
      // A single outlier is chosen when it is significant and either no patch qualifies or the
      // patch falls short of its critical value. The next branch is the mirror case for a patch.
      if (nonPatchFound && lambda[0] >= critDet && (!patchFound || chiSquare[0] < critPatch)) {
        addNonPatch = true;
      } else if ((!nonPatchFound || lambda[0] < critDet) && patchFound && chiSquare[0] >= critPatch)
        addPatch = true;
      else if (nonPatchFound && lambda[0] >= critDet && patchFound && chiSquare[0] >= critPatch) {
        // When both qualify, they are compared on a common scale: the squared lambda ratio against
        // the chi-square ratio weighted by ptComp. For example, lambda = 4 with critDet = 3.5
        // gives about 1.31.
        double ratio1 = (lambda[0] / critDet) * (lambda[0] / critDet);
        double ratio2 = ptComp * chiSquare[0] / critPatch;
        if (ratio1 > ratio2)
          addNonPatch = true;
        else
          addPatch = true;
      }
      if (addNonPatch) {
        // adjust residuals in adjResid for this outlier
        AdjustResidNonPatch(pModel, vcList, oNonPatch, magnitude[0], pOSet, adjResid, span);
        // update detList
        int oIndex = detList.FindMatchingOutlierSpec(oNonPatch);
        // A new spec is appended with a fresh tag. A repeat at the same type and time adds to the
        // existing magnitude instead of being listed twice.
        if (oIndex == -1) {
          oIndex = detList.AddOutlierSpec(oNonPatch);
          detList.SetOutlierParmValue(oIndex, 0, magnitude[0]);
          detList.SetUserTag(oIndex, oTag[0]++);
          if (npType.equals(BFSharedConst.OutlierType.kOTransient))
                  detList.SetOutlierParmValue(oIndex, 1, delta);
          ++nOutl;
        } else {
          double lstPar = detList.GetOutlierParmValue(oIndex, 0);
          lstPar += magnitude[0];
          detList.SetOutlierParmValue(oIndex, 0, lstPar);
          if (npType.equals(BFSharedConst.OutlierType.kOTransient)) {
            lstPar = detList.GetOutlierParmValue(oIndex, 1);
            // A repeated transient averages its decay with 0.8 rather than summing it.
            lstPar = (lstPar + delta) / 2.0;
            detList.SetOutlierParmValue(oIndex, 1, lstPar);
          }
        }
      } else if (addPatch) {
        // adjust residuals in adjResid for this outlier
        AdjustResidPatch(pModel, vcList, oPatch, magnitudes, pOSet, adjResid, span);
        // go back in and update the detList
        ptLen = oPatch.GetPatchLength();
        int startIndex = oPatch.GetStartIndex();
        int aTime;
        for (int offset = 0; offset < ptLen; ++offset) {
          aTime = startIndex + offset;
          magnitude[0] = magnitudes.get()[offset];
          TSOutlierSpec aSpec = new TSOutlierSpec(BFSharedConst.OutlierType.kOAdditive, aTime);
          int oIndex = detList.FindMatchingOutlierSpec(aSpec);
          if (oIndex == -1) {
            oIndex = detList.AddOutlierSpec(aSpec);
            detList.SetOutlierParmValue(oIndex, 0, magnitude[0]);
            detList.SetUserTag(oIndex, oTag[0]++);
            ++nOutl;
          } else {
            double lstPar = detList.GetOutlierParmValue(oIndex, 0);
            lstPar += magnitude[0];
            detList.SetOutlierParmValue(oIndex, 0, lstPar);
          }
        }
      } else
        identifying = false;
      if (identifying) {
        // recompute variance
        int newNDet = prevNDet + nOutl;
        // The trimmed variance is recomputed after each addition with the total count removed from
        // the trim, and the loop keeps going until neither kind of candidate qualifies.
        sigmaSquare[0] = VarianceOfTrimmedTS(adjResid, span, newNDet);
      }
    }
    return nOutl;
  }  // IdentifyDetCandidates


  /**
   * function to identify variance change outlier candidates
   * @param adjResid      input/output vector of adjusted residuals
   * @param span          input/output time span of resid series
   * @param critValue     critical value for variance change candidates
   * @param initNResid    number of initial residuals to skip
   * @param vcList        output list of specs and parm values of identified variance changes
   * @param oTag          output outlier tag for new outliers
   * @return              number of detected outliers
   */
  public static int IdentifyVCCandidates(TSDataSeries adjResid, TSSpan span, double critValue,
          int initNResid, TSOutlierSpecList vcList,
          int[] oTag) {
    int nOutl = 0;
    int tLastSkipped = 0;
    int nNonMiss = 0;
    double RSS = 0.0;     // total residual sum of squares
    double initCRSS = 0.0;   // initial CRSS for first (skipped) residual
    int t;
    for (t = span.Begin(); t < span.End(); t++) {
      if (!adjResid.IsMissing(t)) {
        double resid = adjResid.get(t);
        double sqr = resid * resid;
        nNonMiss++;
        RSS += sqr;
        if (nNonMiss < initNResid) {
          tLastSkipped = t;   // time of last non_missing in initial CRSS
          initCRSS += sqr;
        }
      }
    }
    // With no residual past the skipped start, or a zero starting sum, there is no ratio to form.
    if (RSS == initCRSS || initCRSS == 0.0) {
      return 0;
    }
    BFSharedConst.OutlierType vcType = BFSharedConst.OutlierType.kOVariance;
    int tEnd = 0;
    if (span.End() > initNResid) 
      tEnd = span.End() - initNResid + 2;
    boolean identifying = tEnd > tLastSkipped + 1;
    while (identifying) {
      double CRSS = initCRSS;
      int iNonMiss = initNResid;
      double lambdaMin = Double.MAX_VALUE;
      double lambdaMax = -lambdaMin;
      int tMin = 0;
      int tMax = 0;
      for (t = tLastSkipped + 1; t < tEnd; t++) {
        if (!adjResid.IsMissing(t)) {
          // Ratio of the mean square after t to the mean square before t. A large value means the
          // variance rose at t, and a small value means it fell.
          double r = ((RSS - CRSS) / (double) (nNonMiss - iNonMiss + 1))
                  / (CRSS / (double) (iNonMiss - 1));
          if (lambdaMin >= r) {
            lambdaMin = r;
            tMin = t;
          }
          if (lambdaMax < r) {
            lambdaMax = r;
            tMax = t;
          }
          double resid = adjResid.get(t);
          CRSS += resid * resid;
          iNonMiss++;
        }
      }
      double lambda;
      int vcTime;
      double vcPar;
      // Rises and falls are compared on the same scale by inverting the smallest ratio.
      if ((1.0 / lambdaMin) < lambdaMax) {
        lambda = lambdaMax;
        vcTime = tMax;
        // vcPar is the change in standard deviation, the square root of the variance ratio minus
        // one: a ratio of 4 gives 1.
        vcPar = Math.sqrt(lambdaMax) - 1.0;
      } else {
        lambda = 1.0 / lambdaMin;
        vcTime = tMin;
        vcPar = Math.sqrt(lambdaMin) - 1.0;
      }
      if (lambda > critValue) {
        TSOutlierSpec oSpec = new TSOutlierSpec(vcType, vcTime);
        // update vcList
        int oIndex = vcList.FindMatchingOutlierSpec(oSpec);
        if (oIndex == -1) {
          oIndex = vcList.AddOutlierSpec(oSpec);
          vcList.SetOutlierParmValue(oIndex, 0, vcPar);
          vcList.SetUserTag(oIndex, oTag[0]++);
          ++nOutl;
        } else {
          double lstPar = vcList.GetOutlierParmValue(oIndex, 0);
          // Repeated changes at one time compose multiplicatively: (1+a)(1+b) - 1.
          lstPar = lstPar + vcPar + lstPar * vcPar;
          vcList.SetOutlierParmValue(oIndex, 0, lstPar);
        }
        // now update adjResid for vc
        for (t = vcTime; t < span.End(); t++) {
          if (!adjResid.IsMissing(t)) {
            double resid = adjResid.get(t);
            // Residuals from the change point onward are rescaled back to the earlier level, and
            // RSS is updated in place so the next pass needs no full recomputation.
            double adj = resid / (1 + vcPar);
            RSS = RSS - resid * resid + adj * adj;
            adjResid.set(t, adj);
          }
        }
      } else
        identifying = false;
    }
    return nOutl;
  }
  
  
  
  /**
   * function to merge an added deterministic list into the combined list
   * @param addedList     list of specs and parm values of deterministic outliers being added
   * @param combList      combined list
   * @return              new number of outliers in the combined list
   */
  public static int MergeDetLists(TSOutlierSpecList addedList, TSOutlierSpecList combList) {
    int nComb = combList.GetOutlierSpecCount();
    int nAdded = addedList.GetOutlierSpecCount();
    for (int iAdded=0; iAdded<nAdded; iAdded++) {
      TSOutlierSpec addedSpec = addedList.GetOutlierSpec(iAdded);
      BFSharedConst.OutlierType oType = addedSpec.GetType();
      if (oType.equals(BFSharedConst.OutlierType.kOAdditive) ||
              oType.equals(BFSharedConst.OutlierType.kOLevel) ||
              oType.equals(BFSharedConst.OutlierType.kOTransient) ||
              oType.equals(BFSharedConst.OutlierType.kOSeasonalAdditive) ||
              oType.equals(BFSharedConst.OutlierType.kOTrend) ||
              oType.equals(BFSharedConst.OutlierType.kOInnovational)) {
        double addedPar0 = addedList.GetOutlierParmValue(iAdded, 0);
        double addedPar1 = 0.0;
        if (oType.equals(BFSharedConst.OutlierType.kOTransient))
                addedPar1 = addedList.GetOutlierParmValue(iAdded, 1);
        int combIndex = combList.FindMatchingOutlierSpec(addedSpec);
        if (combIndex == -1) {
          combIndex = combList.AddOutlierSpec(addedSpec);
          combList.SetOutlierParmValue(combIndex, 0, addedPar0);
          if (oType.equals(BFSharedConst.OutlierType.kOTransient)) {
            combList.SetOutlierParmValue(combIndex, 1, addedPar1);
          }
          int oTag = addedList.GetUserTag(iAdded);
          combList.SetUserTag(combIndex, oTag++);
          ++nComb;
        } else {
          double combPar0 = combList.GetOutlierParmValue(combIndex, 0);
          combPar0 += addedPar0;
          combList.SetOutlierParmValue(combIndex, 0, combPar0);
          if (oType.equals(BFSharedConst.OutlierType.kOTransient)) {
            double combPar1 = combList.GetOutlierParmValue(combIndex, 1);
            combPar1 = (combPar1 + addedPar1) / 2.0;
            combList.SetOutlierParmValue(combIndex, 1, combPar1);
          }
        }
      }
    }
    return nComb;
  } 





  /**
   * function to merge vc lists into total list
   * @param vcList        list of specs and parm values of vc outliers being added
   * @param combList      combined list
   *
   * @return              new number of outliers in the combined list
   */
  public static int MergeVCDetLists(TSOutlierSpecList vcList, TSOutlierSpecList combList) {
    int nVC = vcList.GetOutlierSpecCount(BFSharedConst.OutlierType.kOVariance);
    int nComb = combList.GetOutlierSpecCount();
    for (int iVC=0; iVC<nVC; iVC++) {
      // This indexes vcList directly by counting only variance specs, so it assumes they come
      // first in vcList.
      TSOutlierSpec vcSpec = vcList.GetOutlierSpec(iVC);
      double vcPar = vcList.GetOutlierParmValue(iVC, 0);
      boolean isMarked = vcList.IsOutlierSpecMarked(iVC);
      int combIndex = combList.AddOutlierSpec(vcSpec);
      combList.SetOutlierParmValue(combIndex, 0, vcPar);
      if (isMarked) combList.MarkOutlierSpec(combIndex);
      int oTag = vcList.GetUserTag(iVC);
      combList.SetUserTag(combIndex, oTag++);
      ++nComb;
    }
    return nComb;
  }

  /**
   * function to merge temporary vc list into permanent vc list
   * @param addedList     current candidate vc list
   * @param combList      current vc list to be augmented
   * @return              new number of vc outliers in list
   */
  public static int MergeVCLists(TSOutlierSpecList addedList, TSOutlierSpecList combList) {
    int nAdded = addedList.GetOutlierSpecCount();
    int nComb = combList.GetOutlierSpecCount();
    BFSharedConst.OutlierType vcType = BFSharedConst.OutlierType.kOVariance;
    for (int iAdded=0; iAdded<nAdded; iAdded++) {
      TSOutlierSpec addedSpec = addedList.GetOutlierSpec(iAdded);
      if (addedSpec.GetType().equals(vcType)) {
        double addedPar = addedList.GetOutlierParmValue(iAdded, 0);
        int combIndex = combList.FindMatchingOutlierSpec(addedSpec);
        if (combIndex == -1) {
          combIndex = combList.AddOutlierSpec(addedSpec);
          combList.SetOutlierParmValue(combIndex, 0, addedPar);
          int oTag = addedList.GetUserTag(iAdded);
          combList.SetUserTag(combIndex, oTag++);
          ++nComb;
        } else {
          double combPar = combList.GetOutlierParmValue(combIndex, 0);
          // Same multiplicative composition as in IdentifyVCCandidates: 0.5 followed by 1.0 gives
          // 2.0, a threefold standard deviation.
          combPar = combPar + addedPar + combPar * addedPar;
          combList.SetOutlierParmValue(combIndex, 0, combPar);
        }
      }
    }
    return nComb;
  }
  
  /**
   * Change the span to begin at the first non-missing value of
   * resid and end at the last non-missing value.
   * @param resid The adjusted residuals
   * @param span  The span corresponding to resid
   * @return bool True if the span changed; false otherwise.
   */
  public static boolean ShortenSpan(TSDataSeries resid, TSSpan span) {
    int oldBegin = span.Begin();
    int oldLength = span.Length();
    int horizon = span.Horizon();
    int t;
    int reducedLength = oldLength;
    int newBegin = oldBegin;
    // Leading missing values are dropped first, and trailing ones are then trimmed only within
    // what remains. An all-missing span ends with length 0.
    for (t = 0; t < oldLength; t++) {
      int atBegin =  oldBegin + t;
      if (resid.IsMissing(atBegin)) {
        newBegin++;
        reducedLength--;
      } else
        break;
    }
    int newLength = reducedLength;
    for (t = 0; t < reducedLength; t++) {
      int atEnd =  newBegin + reducedLength - 1 - t;
      if (resid.IsMissing(atEnd)) {
        newLength--;
      } else
        break;
    }
    span.SetSpan(newBegin, newLength, horizon);
    return (newBegin != oldBegin || newLength != oldLength);
  } // ShortenSpan



  /**
   * function to transform deterministic outlier parameter values from oldTrn to newTrn scale
   * @param outlList      outlier specification list returned from outlier detection
   * @param oldTrn        transformation of the current parameter values
   * @param newTrn        transformation the parameter values are converted to
   */
  public static void TransOutlParmValues(TSOutlierSpecList outlList,
          BFSharedConst.TSFunctionType oldTrn, BFSharedConst.TSFunctionType newTrn) {
    int nOutl = outlList.GetOutlierSpecCount();
    for (int iOutl=0; iOutl<nOutl; iOutl++) {
      TSOutlierSpec outlSpec = outlList.GetOutlierSpec(iOutl);
      BFSharedConst.OutlierType oType = outlSpec.GetType();
      int ptLen =  outlSpec.GetPatchLength();
      double newValue = 0.0;
      for (int i = 0; i < ptLen; i++) {
        double oldValue = outlList.GetOutlierParmValue(iOutl, i);
        // A transient's second parameter is reset to the default 0.8 and is then converted below
        // like the magnitude whenever the patch length reaches 2.
        if (oType.equals(BFSharedConst.OutlierType.kOTransient)) {
          // default delta;
          outlList.SetOutlierParmValue(iOutl, 1, 0.8);
        }
        if (oType.equals(BFSharedConst.OutlierType.kOVariance) || oType.equals(BFSharedConst.OutlierType.kOUndefined))
          newValue = oldValue;
        else {
          if (oldTrn.equals(BFSharedConst.TSFunctionType.kNone) && newTrn.equals(BFSharedConst.TSFunctionType.kLog)) {
            // Signed log keeps the direction of an effect: -e becomes -1. A zero effect stays
            // zero.
            if (oldValue > 0.0)
              newValue = Math.log(oldValue);
            else if (oldValue < 0.0)
              newValue = -Math.log(-oldValue);
            else
              newValue = 0.0;
          } else if (oldTrn.equals(BFSharedConst.TSFunctionType.kNone) && newTrn.equals(BFSharedConst.TSFunctionType.kSqrt)) {
            if (oldValue >= 0.0)
              newValue = Math.sqrt(oldValue);
            else
              newValue = -Math.sqrt(-oldValue);
          } else if (oldTrn.equals(BFSharedConst.TSFunctionType.kLog) && newTrn.equals(BFSharedConst.TSFunctionType.kNone)) {
            if (oldValue >= 0.0)
              newValue = Math.exp(oldValue);
            else
              newValue = -Math.exp(-oldValue);
          } else if (oldTrn.equals(BFSharedConst.TSFunctionType.kLog) && newTrn.equals(BFSharedConst.TSFunctionType.kSqrt)) {
            if (oldValue >= 0.0)
              newValue = Math.exp(oldValue / 2.0);
            else
              newValue = -Math.exp(-oldValue / 2.0);
          } else if (oldTrn.equals(BFSharedConst.TSFunctionType.kSqrt) && newTrn.equals(BFSharedConst.TSFunctionType.kNone)) {
            if (oldValue >= 0.0)
              newValue = oldValue * oldValue;
            else
              newValue = -oldValue * oldValue;
          } else if (oldTrn.equals(BFSharedConst.TSFunctionType.kSqrt) && newTrn.equals(BFSharedConst.TSFunctionType.kLog)) {
            if (oldValue > 0.0)
              newValue = 2 * Math.log(oldValue);
            else if (oldValue < 0.0)
              newValue = -2 * Math.log(-oldValue);
            else
              newValue = 0.0;
          }
        }
        outlList.SetOutlierParmValue(iOutl, i, newValue);
      }
    }
  } // TransOutlParmValues
  
  
  
  /**
   * function to split up combined list and output lists of deterministic
   * and variance change specs and parameter values
   * @param combList      list of combined outlier specs and parameters
   * @param detList       list of det outlier specs and parameters
   * @param vcList        list of vc outlier specs and parameters
   */
  public static void SplitCombinedList(TSOutlierSpecList combList,
          TSOutlierSpecList detList, TSOutlierSpecList vcList) {
    int nOutl = combList.GetOutlierSpecCount();
    TSOutlierSpecList detNew = new TSOutlierSpecList();
    TSOutlierSpecList vcNew  = new TSOutlierSpecList();
    int detCnt = 0;
    int vcCnt  = 0;
    for (int iOutl=0; iOutl<nOutl; iOutl++) {
      TSOutlierSpec outlSpec = combList.GetOutlierSpec(iOutl);
      BFSharedConst.OutlierType oType = outlSpec.GetType();
      double parmValue = combList.GetOutlierParmValue(iOutl, 0);
      if (oType.equals(BFSharedConst.OutlierType.kOVariance)) {
        vcNew.AddOutlierSpec(outlSpec);
        vcNew.SetOutlierParmValue(vcCnt, 0, parmValue);
        int oTag = combList.GetUserTag(iOutl);
        vcNew.SetUserTag(vcCnt, oTag++);
        ++vcCnt;
      } else  if (!oType.equals(BFSharedConst.OutlierType.kOUndefined)) {
        detNew.AddOutlierSpec(outlSpec);
        detNew.SetOutlierParmValue(detCnt, 0, parmValue);
        if (oType.equals(BFSharedConst.OutlierType.kOTransient)) {
          double delta = combList.GetOutlierParmValue(iOutl, 1);
          detNew.SetOutlierParmValue(detCnt, 1, delta);
        }
        int oTag = combList.GetUserTag(iOutl);
        detNew.SetUserTag(detCnt, oTag++);
        ++detCnt;
      }
    }
    detList.assign(detNew);
    vcList.assign(vcNew);
  }

  
  /**
   * function to compute the variance of a trimmed time series
   * trimming the greatest (in absolute value) 5% of values,
   * up to a maximum of 10 values, less the number of outliers already detected
   * @param ts            input time series
   * @param span          time span of ts
   * @param M2            number of outliers detected and added to list
   * @return              variance of trimmed series
   */
  public static double VarianceOfTrimmedTS(TSDataSeries ts, TSSpan span, int M2) {
    double sum;
    double sumsq;

    int tsLen = span.Length();
    // The trim count rounds 5% of the span length: a length of 50 gives 2.5 + 0.5 = 3 values, and
    // a length of 300 gives 15, which is capped to 10. Outliers already found are then deducted.
    int L = (int) ((double) tsLen * 0.05 + 0.5);
    if (L > 10) L = 10;
    L -= M2;
    if (L < 0) L = 0;
    VADouble buffer = new VADouble(0., L);// keeps first L elements in [] in abs value order
    double pBuffer[] = buffer.get();
    int nNonMiss = 0;
    sum = sumsq = 0.0;
    int nInBuffer = 0;
    for (int t = span.Begin(); t < span.End(); t++) {
      if (!ts.IsMissing(t)) {
        double tsVal = ts.get(t);
        nNonMiss++;
        if (nInBuffer < L) {
          pBuffer[0] = tsVal;
          FirstElmLEOrderAbs(pBuffer, L);
          nInBuffer++;
        } else  if (L > 0) {
          double first = pBuffer[0];
          if (Math.abs(tsVal) <= Math.abs(first)) {
            sum += tsVal;
            sumsq += tsVal *  tsVal;
          } else {
            pBuffer[0] = tsVal;
            FirstElmLEOrderAbs(pBuffer, L);
            sum += first;
            sumsq += first * first;
          }
        } else {
          sum += tsVal;
          sumsq += tsVal * tsVal;
        }
      }
    }
    double result;
    // With no more non-missing values than trimmed ones, the variance is undefined and NaN is
    // returned. A single value left after trimming gives 0.
    if (nNonMiss <= L) 
      result = Double.NaN;
    else if (nInBuffer < L) 
      result = 0.0;
    else if ((nNonMiss == 1) || (nNonMiss - L == 1)) 
      result = 0.0;
    else {
      // Sample variance of the untrimmed values with n - L - 1 degrees of freedom.
      result = (sumsq - (sum * sum) / (double) (nNonMiss - L));
      result /= (double) (nNonMiss - L - 1);
    }
    return result;
  } // Variance Of Trimmed TS

  
  
/**
 * function to update the vector of adjusted residuals for
 * a single (non patch) deterministic outlier
 * @param     pModel model
 * @param     vcList vc list only for computing time varying coefficients
 * @param     oSpec outlier specification
 * @param     magnitude magnitude of the outlier
 * @param     pOSet outlier settings class
 * @param     adjResid input/output adjusted residuals
 * @param     span time span
 */
  private static void AdjustResidNonPatch(AMModel pModel, TSOutlierSpecList vcList,
          TSOutlierSpec oSpec, double magnitude,
          OutlierSettings pOSet, TSDataSeries adjResid,
          TSSpan span) {
    BFSharedConst.OutlierType detType = oSpec.GetType();
    int detTime = oSpec.GetStartIndex();
    TSDataSeries effResid = new TSDataSeries(span);
    ComputePredictor(pModel, vcList, detType, detTime,
            pOSet.GetInitialDelta(), effResid, span);
    double tmp = 0.0;
    for (int t = span.Begin(); t < span.End(); t++) {
      tmp = adjResid.get(t) - effResid.get(t) * magnitude;
      adjResid.set(t, tmp);
    }
  } // AdjustResidNonPatch
  
  
  
  
  
  
  
  


  
/** ---------------------------------------------------------------------
 * update the vector of adjusted residuals for any AO patch
 * included in the model
 * @param pModel
 * @param vcList
 * @param oSpec - specification of outlier to be adjusted
 * @param magnitudes - vector of magnitudes
 * @param pOSet - OutlierSettings class
 * @param adjResid - resid
 * @param span - time span
 */
private static void AdjustResidPatch(AMModel pModel, TSOutlierSpecList vcList,
        TSOutlierSpec oSpec, VADouble magnitudes,
        OutlierSettings pOSet, TSDataSeries adjResid,
        TSSpan span) {
  BFSharedConst.OutlierType detType = oSpec.GetType();
  int ptLen = oSpec.GetPatchLength();
  int startTime = oSpec.GetStartIndex();
  TSDataSeries effResid = new TSDataSeries(span);  //resid effects
  double tcDelta = pOSet.GetInitialDelta();
  for (int offset = 0; offset < ptLen; offset++) {
    int detTime = startTime + offset;
    ComputePredictor(pModel, vcList, detType, detTime,
            tcDelta, effResid, span);
    double magnitude = magnitudes.get(offset);
    double tmp = 0.0;
    for (int t = span.Begin(); t < span.End(); t++) {
      tmp = adjResid.get(t) - effResid.get(t) * magnitude;
      adjResid.set(t, tmp);
    }
  }
}  // AdjustResidPatch

  /** ---------------------------------------------------------------------
   * sets diagonal elements that are too small relative to the largest one to zero.
   * @param nPred number of elements in pDiag
   * @param pDiag vector of diagonal elements
   */
private static void CheckDiagonal(int nPred, double[]pDiag) {
  double vMax = pDiag[0];
  int i;
  for (i = 1; i < nPred; i++) {
    double vCur = pDiag[i];
    if (vCur > vMax)
      vMax = vCur;
  }
  double criterion = regTolerance * vMax;
  for (i = 0; i < nPred; i++) {
    double vCur = pDiag[i];
    // Diagonals below 1e-8 of the largest are zeroed. For example, with a maximum of 100 anything
    // under 1e-6 is treated as a zero predictor.
    if (vCur < criterion) // then force small values to zero
      pDiag[i] = 0.0;
  }
} // CheckDiagonal

/** Checks whether any diagonal element of the xx matrix is non-positive
 * or too small relative to the largest diagonal element.
 * @param nRows number of rows of the matrix
 * @param pXX xx matrix stored row-wise in lower triangular form
 * @return false if any diagonal element is too small; true otherwise.
 */
private static boolean CheckDiagonalXX(int nRows, double[] pXX) {
  boolean diagOK = true;
  int offset = 0;
  double vMax = pXX[0];
  for (int iRow = 0; iRow < nRows; iRow++) {
    double vCur = pXX[offset];
    offset += iRow + 2; // increment offset to next diagonal
    if (vCur <= 0.0) {
      diagOK = false;
      break;
    }
    if (vCur > vMax)
      vMax = vCur;
  }
  if (diagOK) { // then all diagonals are positive
    double vCur;
    double criterion = regTolerance * vMax;
    offset = 0;
    for (int iRow = 0; iRow < nRows; iRow++) {
      vCur = pXX[offset];
      offset += iRow + 2; // increment offset to next diagonal
      if (vCur < criterion) { // then there is collinearity
        diagOK = false;
        break;
      }  // if
    } // for
  } // if
  return diagOK;
}

  /** ---------------------------------------------------------------------
   * check to see if there is any missing data
   * @param ts time series
   * @param span time span
   * @return whether there are missing values in the span
   */
private static boolean CheckForMissing (TSDataSeries ts, TSSpan span) {
   boolean missing = false;
   for (int t = span.Begin(); t < span.End(); t++) {
      if (ts.IsMissing(t)) {
          missing = true;
          break;
      }
   }
   return missing;
}

  /** ---------------------------------------------------------------------
   * function to compute the predictor of a deterministic outlier,
   * scaled by the variance levels of the vc outliers if there are any
   * @param amModel model
   * @param vcList list of variance change outliers
   * @param detType type of deterministic outlier
   * @param detTime time of the outlier
   * @param tcDelta delta for transient outliers
   * @param tsPredictor output predictor series
   * @param span time span
   */
private static void ComputePredictor(AMModel amModel,
        TSOutlierSpecList vcList,
        BFSharedConst.OutlierType detType,
        int detTime, double tcDelta,
        TSDataSeries tsPredictor, TSSpan span) {
  TSOutlierSpec outlierSpec = new TSOutlierSpec(detType, detTime);
  if (!tsPredictor.HasSpan(span)) tsPredictor.SetLength(span);
  boolean deltaPiOK = amModel.DeltaPiDetOutlier (outlierSpec, tcDelta,
          span, tsPredictor);
  if (deltaPiOK) {
    int nVC = vcList.GetOutlierSpecCount();
    if (nVC > 0) {
      VCLevels vcLevels = new VCLevels(vcList);
      for (int t = span.Begin(); t < span.End(); t++) {
        // The predictor is divided by the variance level at each time, so effects line up with
        // residuals that have already been rescaled for variance changes.
        tsPredictor.get()[t] = tsPredictor.get(t) / vcLevels.GetVarianceLevel(t);
      }
    }
  }
}

  /** ---------------------------------------------------------------------
   * compute v = T w where T is a symmetric matrix stored row wise in
   * lower triangular form.
   * @param vLen dimension of input and output vectors
   * @param pT pointer to T
   * @param pInpVec input vector w
   * @param pOutVec output vector v
   */
private static void ComputeTV(int vLen, double[] pT, double[] pInpVec, double[] pOutVec) {
  int iFirst = 0;
  for (int i = 0; i < vLen; i++) {
    double sum = 0.0;
    int j;
    for (j = 0; j <= i; j++)
      sum += pT[iFirst + j] * pInpVec[j];
    // Starts at the diagonal T(i,i), so the first stride lands on T(i+1,i).
    int xSym = iFirst + i;
    int shift = i + 1;
    for (j = i + 1; j < vLen; j++)
      sum += pT[ xSym +=  shift++] * pInpVec[j]; // increases shift
    // iFirst is the offset of the start of the next row, equal to i*(i+1)/2.
    iFirst += i + 1;
    pOutVec[i] = sum;
  }
} // ComputeTV

  /** -----------------------------------------------------------------------
   * Computes (T v)(T v)' where T is a symmetric matrix stored rowwise.
   * @param vLen dimension of v
   * @param pT symmetric matrix T
   * @param pVec vector v
   * @param pOutT output buffer
   * @param pBuf work buffer receiving T v
   * @param xxl length of the stored matrix
   */
private static void ComputeTVVT(int vLen, double[] pT, double[] pVec,
        double[] pOutT, double[] pBuf, int xxl) {
  ComputeTV(vLen, pT, pVec, pBuf);
  // pBuf is copied whole, so pOutT needs at least xxl plus pBuf.length slots.
  for (int i = 0; i < pBuf.length; i++) {
    pOutT[i+xxl] = pBuf[i]; // set pT2 = TV
  }
  ComputeVV(vLen, pBuf, pOutT, xxl);
} // ComputeTVVT

/** -----------------------------------------------------------------------
   * Computes V x T x V' where V is a vector (row of V stored in pVec)
   * and T is a symmetric matrix stored row wise starting with lower
   * triangular.
   * @param vLen dimension of V
   * @param pV vector V
   * @param pT symmetric matrix T
   */
private static double ComputeVTV(int vLen, double[] pV, double[] pT) {
  int i, j, k;
  double result = 0.0;
  // ifst is 1-based here, so ifst + j - 1 addresses T(i,j). After row i it has grown to i*(i+1)/2
  // + 1.
  int ifst = 1;
  for (i = 0; i < vLen; i++) {
    ifst += i;
    double dotprd = 0.0;
    for (j = 0; j <= i; j++) {
        double vVal = pV[j];
        dotprd += vVal * pT[ifst + j - 1];
    }
    // k points at T(i+1,i), the first above-diagonal element read through symmetry; each further j
    // adds a stride of j+1.
    k = ifst + i + i;
    for (j = i + 1; j < vLen; j++) {
        double vVal = pV[j];
        dotprd += vVal * pT[k];
        k += j + 1;
    }
    double vVal = pV[i];
    result += dotprd * vVal;
  }
  return result;
}  // ComputeVTV

/** -----------------------------------------------------------------------
   * compute matrix vv' into pVV and copy the entries from position xxl on
   * back into pVec.
   * @param vLen dimension of the vector
   * @param pVec vector
   * @param pVV output matrix in lower triangular row-wise form
   * @param xxl offset of the entries copied back into pVec
   */
private static void ComputeVV(int vLen, double[] pVec, double[] pVV, int xxl){
  int i, j;
  int iVV = 0;
  for (i = 0; i < vLen; i++) {
    double val = pVec[i];
    for (j = 0; j <= i; j++) {
       pVV[iVV] = val * pVec[j];
       // Writes the entries from offset xxl onward back into pVec, which reuses the work buffer
       // the caller passed in.
       if (iVV >= xxl)
         pVec[iVV - xxl] = pVV[iVV];
        iVV++;
    }
  }
} // ComputeVV

/**
 * Compute the cross product matrix (X,y)'(X,y) where X is the matrix of
 * predictors and y the target, stored row-wise in lower triangular form.
 * Time points where any predictor or the target is missing are skipped.
 * @param tsTarget target series y
 * @param tsPrs predictor series
 * @param span time span
 * @param xx output cross product matrix
 */
private static void ComputeXX(TSDataSeries tsTarget, TSDataSeries[] tsPrs,
                              TSSpan span, VADouble xx) {
  int nPred = tsPrs == null ? 0 : tsPrs.length;
  // Lower-triangular size for nPred predictors plus the target: 2 predictors give 3*4/2 = 6
  // entries.
  int xxSize = (nPred+1) * (nPred+2) / 2;
  if (xxSize != xx.size())
    xx.resize(xxSize);
  xx.fill(0.0);
  double[] pXX = xx.get();
  VADouble obsCase = new VADouble();
  obsCase.resize(nPred+1);
  double[] pCase = obsCase.get();
  int t;
  for (t=span.Begin(); t<span.End(); t++) {
    boolean bMiss = false;
    int iPred = 0;
    while(iPred<nPred) {
      // A time is used only when every predictor and the target are present there (listwise
      // deletion), so all cross products share the same cases.
      double[] pPred = tsPrs[iPred].PointerToArray(t);
      double tsVal = pPred[0];
      if (MissingValue.isMissing(tsVal)) {
        bMiss = true;
        break;
      } else
        obsCase.get()[iPred++] = tsVal;
    }
    if (!bMiss) {
      double tsVal = tsTarget.get(t);
      if (MissingValue.isMissing(tsVal)) 
        bMiss = true;
      else
        obsCase.get()[nPred] = tsVal;
    }
    // add the case if bMiss is false
    if (!bMiss)
      UpdateXX(nPred+1, pCase, pXX);
  }
}  // ComputeXX


/** ---------------------------------------------------------------------
 * Finds the sub-patch running from the first to the last tau value
 * that is significant at the crit level.
 * @param pTau  tau values of the patch
 * @param patchLen  dimension of the array pTau
 * @param crit  must be at least crit to be considered significant
 * @param subStart starting index of sub-patch in original patch
 * @param subLen length of sub-patch
 * @param nSignif number outside +/- crit range
 */
private static void CutPatchAtEnds(double[] pTau, int patchLen,  double crit,
        int[] subStart, int[] subLen, int[] nSignif) {
// Return start, len of the sub-patch. Ignore internal breaks in patch
// occurring below crit value
  subStart[0] = -1;
  // Interior taus below crit do not split the patch. Only the first and last significant positions
  // set the sub-patch.
  subLen[0] = 0;
  nSignif[0] = 0;
  int sigLeft = -1;
  int sigRight = -1;
  for (int t = 0; t < patchLen; t++) 
    if (Math.abs(pTau[t]) >= crit) {
      nSignif[0]++;
      sigRight = t;
      if (sigLeft == -1)
        sigLeft = t;
    }
  if (nSignif[0] > 0)  {
    subStart[0] = sigLeft;
    subLen[0] = sigRight - sigLeft + 1;
  } 
}  // CutPatchAtEnds

  /** -----------------------------------------------------------------------
   * Determines if a patch starting at the given residuals is eligible.
   * @param vLen length of the patch
   * @param pV residuals starting at the patch start
   * @param bFirst whether the patch starts at the first residual or after a missing one
   * @param bLast whether the patch ends at the last possible position
   */
private static boolean EligiblePatch(int vLen, double[] pV,
        boolean bFirst, boolean bLast) {
  boolean result = true;
  boolean prevNonMiss = false;
  for (int i = 0; i < vLen; i++) {
    if (MissingValue.isMissing(pV[i])) {
      // missing in patch interior (or at end) is ineligible
      result = false;
      prevNonMiss = false;
    } else {
      // A second non-missing value in a row ends the check early. At the last window or the first
      // window, later gaps are then allowed as infill outside the sample.
      if (prevNonMiss) {
        if (bLast) {
          // infill after last resid in sample
          result = true;
          break;
        } else if (i == 1 && bFirst) 
          break; // infill before first resid
      } 
      prevNonMiss = true;
    }
  }  // for
  return result;
} //EligiblePatch


/** --------------------------------------------------------------------
 * function to find the start times of the best AO patches
 * @param pModel
 * @param vcList
 * @param tsResid
 * @param span
 * @param pOSet
 * @param sigmaSquare
 * @param ptLen
 * @param nBest
 * @param bestTimes output start times of the nBest patches
 */
  //  Find the nBest patches (greedy algorithm) based on large chi-sq values.
  //  "Best" is locally best; no effort is made to ensure
  //  globally best.
static private void FindBestPatches(AMModel pModel, TSOutlierSpecList vcList,
        TSDataSeries tsResid, TSSpan span, OutlierSettings pOSet,
        double sigmaSquare, int ptLen, int nBest, VAInt bestTimes) {
  int L = nBest;
  if (bestTimes.size() != L) bestTimes.resize(L);
  VADouble chis = new VADouble(L);
  // Sentinel chi-square values make any real window rank above the unused slots in
  // InsertPairGEOrder.
  Arrays.fill( chis.get(), -Double.MAX_VALUE);
  Arrays.fill( bestTimes.get(), 0);
  double[] pChis = chis.get();
  int[] pTimes = bestTimes.get();
  double[] pRes = tsResid.PointerToArray(span.Begin());
  // NaN means there is no residual before the span, and it only counts when sTime is past the
  // first index.
  double pRes_last = Double.NaN;
  if (span.Begin() > 0) 
    pRes_last = tsResid.get(span.Begin() - 1);
  int pRes_index = 0;
  
  BFSharedConst.OutlierType aoType = BFSharedConst.OutlierType.kOAdditive;
  VADouble magnitudes = new VADouble(ptLen);
  double[] pMag = magnitudes.get();
  VADouble taus = new VADouble(ptLen);
  double[] pTau = taus.get();
  double[] chiSquare = new double[1];
  TSDataSeries predictors[] = new TSDataSeries[ptLen];
  for (int i = 0; i < ptLen; ++i) {
    TSDataSeries pPred = new TSDataSeries(span);
    predictors[i] = pPred;
  }
  double tcDelta = pOSet.GetInitialDelta();
  int uTime;
  int predStart = Integer.MIN_VALUE; // start time the predictors were last built for
  for (int sTime = span.Begin(); sTime <= span.End()-ptLen; sTime++) {
    if (pRes_index > 0) pRes_last = pRes[pRes_index-1];
    // A patch is treated as first when it opens the span or follows a missing residual, and
    // EligiblePatch allows leading infill only in that case.
    boolean bFirst = ((sTime == span.Begin()) ? true :
      MissingValue.isMissing(pRes_last));
    boolean bLast = (sTime == span.End() - ptLen);
    // Copy start of patch of ptLen
    double[] pRes_tmp = Arrays.copyOfRange(pRes, pRes_index, pRes.length);
    if (EligiblePatch(ptLen, pRes_tmp, bFirst, bLast)) {
      // The predictors are all built directly unless the previous window was built. Otherwise
      // only the newest time is computed, reusing the oldest series, and the array is rotated so
      // predictors[i] stays at sTime+i.
      if (sTime != predStart + 1) {
        // Save predictors for the whole window
        for (int i = 0; i < ptLen; ++i) {
          int predTime = sTime + i;
          TSDataSeries pPred = predictors[i];
          ComputePredictor(pModel, vcList, aoType, predTime,
                                tcDelta, pPred, span);
        }
      } else {  // replace start predictor vector with end vector
        TSDataSeries pPred = predictors[0];
        int predTime = sTime + ptLen - 1;
        ComputePredictor(pModel, vcList, aoType, predTime, tcDelta,
                                    pPred, span);
        for (int i = 0; i < ptLen - 1; ++i) {
          predictors[i] = predictors[i+1];
        }
        predictors[ptLen-1] = pPred;
      }
      predStart = sTime;
      MagnitudeOneAOPatch(tsResid, predictors, span, sigmaSquare, sTime,
                          pMag, pTau, chiSquare);
      // ignore tau values
      uTime = sTime;
      InsertPairGEOrder(chiSquare[0], uTime, pChis, pTimes, nBest);
    }
    pRes_index++;
  }
}  //  FindBestPatches

/**--------------------------------------------------------------------------
 * Finds the nBest patches (greedy algorithm) based on their chi-square
 * values when there are no variance change outliers. "Best" is locally
 * best only; no effort is made to ensure globally best. In this case
 * recursive update formulas for x'x and its inverse are used.
 * @param pModel  input -- current model
 * @param tsResid input -- the time series of residuals
 * @param span    input -- time span
 * @param sigmaSquare input -- disturbance variance for the series
 * @param ptLen  input -- desired length of patches
 * @param nBest  input -- number of patches found
 * @param bestTimes  output -- start times of best patches
 */
static private void FindBestPatchesNoVC(AMModel pModel,
        TSDataSeries tsResid, TSSpan span, double sigmaSquare,
        int ptLen, int nBest, VAInt bestTimes) {
  // bestTimes; best nBest times ordered by chi-sq
  int L = nBest;
  boolean bMissResid; // check on any missing values in span
  if (bestTimes.size() != L) bestTimes.resize(L);
  bMissResid = CheckForMissing (tsResid, span);
  VADouble chis = new VADouble(L);
  Arrays.fill( chis.get(), -Double.MAX_VALUE);
  Arrays.fill( bestTimes.get(), 0);
  double pChis[] = chis.get();
  int pTimes[] = bestTimes.get();// linearly ordered chisq
  // begin setup:
  int tsLen = span.Length();
  TSDataSeries tsPi = new TSDataSeries(span);
  GetPiValues(pModel, tsPi, span);
  double pPi[] = tsPi.PointerToArray(span.Begin());
  double pRes[] = tsResid.PointerToArray(span.Begin());
  double pRes1[] = pRes;
  int sTime = span.Begin();
  int uTime = sTime;
  boolean xxOK;
  //  current x'x matrix used
  int xxL = ptLen * (ptLen +1) / 2;// general dim for xx
  VADouble xx   = new VADouble(xxL); // complete matrix
  VADouble invXX = new VADouble(xxL); // stored one-dim
  double[] pXX = xx.get(); // points to x'x
  double[] pIXX = invXX.get(); // points to x'x^-1
  //  -- miss versions of both:
  VADouble xxMiss = new VADouble(1); // complete matrix
  VADouble invXXMiss = new VADouble(1); // stored one-dim
  if (bMissResid) {
    xxMiss.resize(xxL);
    invXXMiss.resize(xxL);
  }
  double[] pXXMiss = xxMiss.get();
  double[] pIXXMiss = invXXMiss.get();
  //  - for multiplication results
  int buf2L = ptLen*(ptLen+3)/2;
  VADouble buf1 = new VADouble(ptLen);
  VADouble buf2 = new VADouble(buf2L);
  VADouble uVec =   new VADouble(ptLen);// one incrementing vector
  double pBuf1[] = buf1.get();
  double pBuf2[] = buf2.get();
  double pUVec[] = uVec.get();
  //  -- end setup;
  int nUpd = tsLen - ptLen;
  double chiSquare;
  // Do the 1st segment before iterating:
  RecurXXInit(tsLen, ptLen, pPi, pXX);
  //- - invert xx
  XXInverse(ptLen, pXX, pIXX, pBuf1);
  // - - missing version:
  if (bMissResid) {
    // The current xx and invXX values are copied into pXXMiss and pIXXMiss, so the correction
    // leaves xx and invXX unchanged.
    System.arraycopy(pXX, 0, pXXMiss, 0, xxL);
    System.arraycopy(pIXX, 0, pIXXMiss, 0, xxL);
    RecurCorrectForMiss(tsResid, span, ptLen, sTime,
            pPi, pXXMiss, pIXXMiss, pBuf1, pBuf2);
  }
  // A series shorter than the patch gives no window at all, and the best list then keeps its
  // -MAX_VALUE fill with start time 0.
  if (tsLen >= ptLen) {
    if (bMissResid) {
      RecurMagnitude(tsLen, ptLen, 0, pPi, pRes, pIXXMiss, pBuf1, pBuf2);
      chiSquare = (ComputeVTV(ptLen, pBuf1, pXXMiss) / sigmaSquare);
    } else {
      RecurMagnitude(tsLen, ptLen, 0, pPi, pRes, pIXX, pBuf1, pBuf2);
      chiSquare = (ComputeVTV(ptLen, pBuf1, pXX) / sigmaSquare);
    }
    InsertPairGEOrder(chiSquare, uTime, pChis, pTimes, nBest);
  }
  for (sTime = span.Begin()+1; sTime <= span.End()-ptLen; sTime++) {
    int iUpd = sTime - span.Begin();
    // conceptually reverse so that operator:  xx =- X(i)' * X(i)
    SubVecNReverse(ptLen, tsLen-iUpd-1, pPi, pUVec);
    RecurXXUpdate(ptLen, pXX, pUVec);
    // The collinearity check runs only once at least nBest windows have been scored, so the best
    // list is filled before the scan can stop early.
    if ((iUpd >= nBest)) {
      xxOK = CheckDiagonalXX(ptLen, pXX);
      // A near-singular X'X would make the recursive inverse unreliable, so scanning of later
      // start times stops and the times already ranked are kept.
      if (!xxOK)
        break;
    }
    // update the inverse of xx accordingly
    RecurXXInvUpdate(ptLen, pIXX, pUVec, pBuf2);
    // recompute outlier magnitudes and chi-square
    if (bMissResid) {
      System.arraycopy(pXX, 0, pXXMiss, 0, xxL);
      System.arraycopy(pIXX, 0, pIXXMiss, 0, xxL);
      RecurCorrectForMiss(tsResid, span, ptLen, sTime,
              pPi, pXXMiss, pIXXMiss, pBuf1, pBuf2);
      RecurMagnitude(tsLen, ptLen, iUpd, pPi, pRes, pIXXMiss, pBuf1, pBuf2);
      chiSquare = (ComputeVTV(ptLen, pBuf1, pXXMiss) / sigmaSquare);
    } else {
      RecurMagnitude(tsLen, ptLen, iUpd, pPi, pRes, pIXX, pBuf1, pBuf2);
      chiSquare = (ComputeVTV(ptLen, pBuf1, pXX) / sigmaSquare);
    }
    uTime = sTime;
    InsertPairGEOrder(chiSquare, uTime, pChis, pTimes, nBest);
  }
}  //FindBestPatchesNoVC

/**
 *  ---------------------------------------------------------------------
 *  moves the first entry of pV of length vLen up until it is no larger
 *  in absolute value than the next entry.
 */
private static void FirstElmLEOrderAbs(double[] pV, int vLen) {
  for (int i = 1; i < vLen; i++) {
    // Insertion step for the trimming buffer: the new value in slot 0 moves right until it is no
    // larger in absolute value than its neighbour, so slot 0 always holds the smallest kept
    // magnitude.
    double curr = pV[i - 1];
    double next = pV[i];
    if (Math.abs(curr) > Math.abs(next)) {
      pV[i] = curr;
      pV[i-1] = next;
    }  else // place found
      break;
  } // for
} // FirstElmLEOrderAbs

/**
 * function to set diagonal vector to diagonal of matrix
 * @param nRows     number of rows in matrix
 * @param pXX       matrix
 * @param pDiag     output diagonal vector
 */
private static void GetDiagonal(int nRows, double[] pXX, double[] pDiag) {
  int offset = 0;
  for (int iRow = 0; iRow < nRows; iRow++) {
    pDiag[iRow] =pXX[offset];
    // Same diagonal walk as CheckDiagonalXX: for a 3x3 matrix the diagonal sits at offsets 0, 2
    // and 5.
    offset += iRow + 2; // increment offset to next diagonal
  }
}

/**
* function to load additive delta pi values into a series
* @param amModel       model used to compute the impact of an additive outlier
* @param tsPi          series to which pi values are loaded
* @param span          time span for the model
*/
private static void GetPiValues(AMModel amModel, TSDataSeries tsPi, TSSpan span) {
  if (!tsPi.HasSpan(span)) tsPi.SetLength(span);
  TSOutlierSpec outlierSpec = new TSOutlierSpec(BFSharedConst.OutlierType.kOAdditive, span.Begin());
  amModel.DeltaPiDetOutlier (outlierSpec, 0.0, span, tsPi);
}


/** ---------------------------------------------------------------------
 * identify AO patch with greatest chi-sq value
 * @param pModel
 * @param vcList
 * @param tsResid
 * @param span
 * @param pOSet
 * @param sigmaSquare - input - series sigma sq
 * @param outlier - output - specification of patch of outliers
 * @param magnitudes - output - vector of magnitudes
 * @param chiSquare - output - chi square of outlier effects
 * @param maxTau - output - maximum t value in patch
 */
private static void IdentifyAOPatch(AMModel pModel, TSOutlierSpecList vcList,
        TSDataSeries tsResid, TSSpan span, OutlierSettings pOSet,
        double[] sigmaSquare, TSOutlierSpec outlier, VADouble magnitudes,
        double[] chiSquare, double[] maxTau) {
  double critMin   = pOSet.GetAOPMinCrit();
  double critMax   = pOSet.GetCritValueDet();
  int ptLenMax =  pOSet.GetMaxAOPatchLength();
  int nSteps   =     pOSet.GetAOPNSteps();// for shortening
  int nBest    =     pOSet.GetAOPNBest();// preserving best list size
  // Identify best members of the list of possible aos.
  VAInt bestTimes = new VAInt(nBest);
  //  The best overall chi-sq patch will be in the array returned
  if (vcList.GetOutlierSpecCount() == 0)  // i.e., no vc yet
    FindBestPatchesNoVC(pModel, tsResid, span, sigmaSquare[0], ptLenMax, nBest, bestTimes);
  else
    FindBestPatches(pModel, vcList, tsResid, span, pOSet, sigmaSquare[0], ptLenMax, nBest, bestTimes);
  VADouble magLoc = new VADouble(ptLenMax); // current set
  VADouble  tauLoc = new VADouble(ptLenMax);
  double[] pMagLoc = magLoc.get();
  double[] pTauLoc = tauLoc.get();
  double[] locChiSquare = new double[1];
  //  - second set for looping
  VADouble magLoc2 =  new VADouble(ptLenMax);
  VADouble tauLoc2 =  new VADouble(ptLenMax);
  double[]  pMagLoc2 = magLoc2.get();
  double[]  pTauLoc2 = tauLoc2.get();
  //pass by reference
  int[] sTOut = new int[1];
  int[] ptLenOut = new int[1];
  double[] pMagOut = null;
  double[] pTauOut = null;
  int sTOutL = 0;
  int ptLenOutL = 0;
  double[] pMagOutL = null;
  double[] pTauOutL = null;
  //  - top sub patch:
  int sTTop = 0;
  int ptLenTop = 0;
  //  - secondary top
  int sTTopS = 0;
  int ptLenTopS = 0;
  double[] pMagTopS = null;
  double[] pTauTopS = null;
  // - copy of top sub patch start:
  int sTCopy = 0;
  int ptLenCopy = 0;
  double[] pMagCopy = null;
  double[] pTauCopy = null;
  int iBest = 0;
  sTTop = bestTimes.get(iBest);
  ptLenTop = ptLenMax;
  PatchEffects(pModel, vcList, tsResid, span, pOSet, sigmaSquare[0],
          sTTop, ptLenTop, pMagLoc, pTauLoc, locChiSquare);
  int[] subStart = new int[1];
  int subLen[] = new int[1];
  int nSignif[] = new int[1];
  LongestSubPatch(pTauLoc, ptLenTop, critMin, subStart, subLen, nSignif);
  // The first-ranked patch is reduced to its longest run of significant taus. If no tau is
  // significant, or the run is not the only significant part, the lower-ranked start times are
  // tried with the end cut.
  if (subStart[0] >= 0) {
    sTTopS = sTTop + subStart[0];
    ptLenTopS = subLen[0];
    pMagTopS = Arrays.copyOfRange(pMagLoc, subStart[0], pMagLoc.length);
    pTauTopS = Arrays.copyOfRange(pTauLoc, subStart[0], pTauLoc.length);
  }
  if ( (subStart[0] < 0) || (subLen[0] != nSignif[0]) ) {
    // continue looping
    sTCopy = sTTopS;  //save copies for next time
    ptLenCopy = ptLenTopS;
    pTauCopy = pTauTopS;
    for (iBest = 1; iBest < nBest; ++iBest) {
      sTTop = bestTimes.get(iBest);
      ptLenTop = ptLenMax;
      PatchEffects(pModel, vcList, tsResid, span, pOSet, sigmaSquare[0],
                              sTTop, ptLenTop, pMagLoc2, pTauLoc2, locChiSquare);
      CutPatchAtEnds(pTauLoc2, ptLenTop,  critMin,  subStart, subLen, nSignif);
      if (subStart[0] >= 0) {
        sTTopS = sTTop + subStart[0];
        ptLenTopS = subLen[0];
        pMagTopS = Arrays.copyOfRange(pMagLoc2, subStart[0], pMagLoc2.length);
        pTauTopS = Arrays.copyOfRange(pTauLoc2, subStart[0], pTauLoc2.length);
      }
      if ( (subStart[0] >= 0) && (subLen[0] == nSignif[0]) ) {
        if (subLen[0] > 1) {
          sTOutL = sTTopS;
          ptLenOutL = ptLenTopS;
          pMagOutL = pMagTopS;
          pTauOutL = pTauTopS;
        }
        break;
      } else if ( (iBest == nBest - 1) && (ptLenCopy > 1) ) {
        sTOutL = sTCopy;
        ptLenOutL = ptLenCopy;
        pMagOutL = pMagCopy;
        pTauOutL = pTauCopy;
        }
    }
  } else {
    // otherwise subLen == nSignif  && subStart >= 0
    if (subLen[0] > 1) {
      sTOutL = sTTopS;
      ptLenOutL = ptLenTopS;
      pMagOutL = pMagTopS;
      pTauOutL = pTauTopS;
    }
  }
  // shorten from the ends of length ptLen
  if ( (ptLenOutL > 1) && (pTauOutL != null) )  {
    ShortenPatch(pModel, vcList, tsResid, span, pOSet, sigmaSquare[0],
            sTOutL, ptLenOutL, critMin, critMax,
            nSteps, sTOut, ptLenOut, locChiSquare);
    if (ptLenOut[0] > 0) {
      // ShortenPatch may move the start later. The stored values are offset by that shift so that
      // they line up with the new start.
      int length = sTOut[0] - sTOutL;
      if (length == 0) {
        pMagOut = pMagOutL;
        pTauOut = pTauOutL;
      } else if (length > 0)  {
        if (pMagOutL != null)
          pMagOut = Arrays.copyOfRange(pMagOutL, length, pMagOutL.length);
        if (pTauOutL != null)
          pTauOut = Arrays.copyOfRange(pTauOutL, length, pTauOutL.length);
      }
    }
  }
  if (ptLenOut[0] > 0) {
    // set outlier Mag and Patch:
    TSOutlierSpec oAdd = new TSOutlierSpec(BFSharedConst.OutlierType.kOAdditive, sTOut[0], ptLenOut[0]);
    outlier.assign(oAdd);
    magnitudes.resize(ptLenOut[0]);
    pMagOut = magnitudes.get();
    // recompute magnitudes, taus and chi-square for the final patch
    PatchEffects(pModel, vcList, tsResid, span, pOSet, sigmaSquare[0], sTOut[0], ptLenOut[0],
            pMagOut, pTauLoc, chiSquare);
    // find maxTau for the patch:
    maxTau[0] = -Double.MAX_VALUE;
    for (int iTau = 0; iTau < ptLenOut[0]; iTau++) {
      double dTau = pTauLoc[iTau];
      if (maxTau[0] < dTau)
        maxTau[0] = dTau;
    }
  } else {
    TSOutlierSpec oUndef = new TSOutlierSpec(BFSharedConst.OutlierType.kOUndefined, 0, 0);
    outlier.assign(oUndef);
    magnitudes.fill(Double.NaN);
    chiSquare[0] = Double.NaN;
    maxTau[0] = Double.NaN;
  }
} // IdentifyAOPatch

/** --------------------------------------------------------------------
 * function to identify non patch outliers
 * @param pModel        input - current amModel
 * @param vcList        input - specification of previously selected variance change outliers
 * @param tsResid       input - vector of residuals
 * @param span          input - span for which outliers are identified
 * @param pOSet         input - outlier settings
 * @param sigmaSquare   input - previous sigsq
 * @param outlier       output- specification of detected outlier
 * @param magnitude     magnitude of detected outlier
 * @param lambda        lambda value of detected outlier
 */
static private void IdentifyNonPatch(AMModel pModel, TSOutlierSpecList vcList,
        TSDataSeries tsResid, TSSpan span, OutlierSettings pOSet,
        double[] sigmaSquare, TSOutlierSpec outlier, double[] magnitude,
        double[] lambda) {
  TSOutlierSpec outlUndef = new TSOutlierSpec(); // initialized to (kOUndefined, 0)
  outlier.assign(outlUndef);
  magnitude[0] = Double.NaN;
  lambda[0] = Double.NaN;
  int shiftOLevel = 5;
  boolean skipSA = (pModel.SeasonLength() == 1);
  double lMax = 0;//max sample magnitude
  double mMax = Double.NaN; //magnitude pegged to it
  int tMax = 0;
  BFSharedConst.OutlierType typeMax = BFSharedConst.OutlierType.kOUndefined;
  TSDataSeries tsPredictor = new TSDataSeries(span);
  double tcDelta = pOSet.GetInitialDelta();
  // The enum values from index 1 up to values().length - 1 are the candidate types. This relies on
  // the order of BFSharedConst.OutlierType with kOUndefined at index 0.
  int nDetTypes = BFSharedConst.OutlierType.values().length - 1;
  for (int iType = 1; iType <= nDetTypes; ++iType) {
    BFSharedConst.OutlierType detType = BFSharedConst.OutlierType.values()[iType];
    boolean skipO = skipSA  && (detType == BFSharedConst.OutlierType.kOSeasonalAdditive);
    if (pOSet.GetDetectType(detType) && !skipO) {
      int tBegin = span.Begin();
      int tEnd = span.End();
      // Level shifts are searched only from five points after the span start to three before its
      // end. Note that tEnd >= 3 tests the absolute end index, not the span length.
      if ((detType == BFSharedConst.OutlierType.kOLevel) && (tEnd >= 3)) {
        tBegin += shiftOLevel;  // look for level shifts after adj
        tEnd -= 3;
      }
      double lMaxType = 0.0;
      double mMaxType = Double.NaN;
      int tMaxType = 0;
      for (int t = tBegin; t < tEnd; t++)
        if (!tsResid.IsMissing(t)) {
          ComputePredictor (pModel, vcList, detType, t, tcDelta, tsPredictor, span);
          double[] magnitude1 = new double[1];
          double[] lambda1 = new double[1];
          MagnitudeOneDeterministic(tsResid, tsPredictor, span, sigmaSquare[0], magnitude1, lambda1);
          // Candidates are ranked by the absolute lambda. The magnitude keeps its sign, but the
          // stored lambda of the winner is the absolute value.
          if (!MissingValue.isMissing(lambda1[0]) && (Math.abs(lambda1[0]) > lMaxType)) {
            lMaxType = Math.abs(lambda1[0]);
            mMaxType = magnitude1[0];
            tMaxType = t;
          }
        }
      // Strict comparisons keep the earliest type and time when lambdas tie, and a lambda of
      // exactly 0 never selects a type.
      if (lMaxType > lMax) {
        lMax = lMaxType;
        mMax = mMaxType;
        tMax = tMaxType;
        typeMax = detType;
      }
    } // if detType
  }
  if (typeMax.compareTo(BFSharedConst.OutlierType.kOUndefined) != 0) {
    TSOutlierSpec outlMax = new TSOutlierSpec(typeMax, tMax);
    outlier.assign(outlMax);
    magnitude[0] = mMax;
    lambda[0] = lMax;
  }
}

  /** ---------------------------------------------------------------------
   * increment vector of length vLen referenced by pV by the vector pU
   * @param vLen length of the vectors
   * @param pV vector to be incremented
   * @param pU increment
   */
private static void IncrementVector(int vLen, double[] pV, double[] pU) {
  for (int i = 0; i < vLen; i++)
    pV[i] += pU[i];
} // IncrementVector

/**
 * ---------------------------------------------------------------------
 *  Keeps the top vLen values, ordered descending in pD, in the
 *  pairs pD, pI. dNew is inserted if it is greater than the last value.
 */
private static void InsertPairGEOrder (double dNew, int iNew, double pD[],
        int pI[],  int vLen) {
  int iCurr, iNext;
  double dCurr, dNext;
  // fast check, efficiency
  if (pD[vLen - 1] < dNew) {
    pD[vLen - 1] = dNew;
    pI[vLen - 1] = iNew;  // last elments in list
    for (int i = vLen - 2; i >= 0; i--) {
      dCurr = pD[i];
      dNext = pD[i+1];
      if (dCurr < dNext) {
        // switch order
        iCurr = pI[i];
        iNext = pI[i+1];
        pD[i+1] = dCurr;
        pI[i+1] = iCurr; // swap
        pD[i] = dNext;
        pI[i] = iNext;
      } else  // d0 is in place
        break;
    }
  }
} // InsertPairGEOrder


/**
 * Finds the longest run of consecutive tau values that are significant
 * at the crit level.
 */
private static void LongestSubPatch(double[] pTau, int patchLen,  double crit,
        int[] subStart, int subLen[], int  nSignif[]) {
  // Return start, len of this subPatch and the number of significant values
  subStart[0] = -1;
  subLen[0] = 0;
  nSignif[0] = 0;
  boolean inSubPatch = false;
  boolean signif;
  int curStart = -1;
  int curLen = -1;
  for (int t = 0; t < patchLen; t++) {
    signif = Math.abs(pTau[t]) >= crit;
    if (signif) 
      nSignif[0]++;
    if (inSubPatch) {
      if (signif)
        curLen++;
      else {         // leaving curent subPatch
        // A later run replaces the kept one only when it is strictly longer, so the earliest of
        // equal runs wins.
        if (curLen > subLen[0]) {
          subLen[0] = curLen;
          subStart[0] = curStart;
          curStart = -1;
          curLen = -1;
        }
        // otherwise will keep previous longer subPatch
        inSubPatch = false;
      }  // if signif
    } else { // not inSubPatch
      if (signif) {
        curStart = t;
        curLen = 1;
        inSubPatch = true;
      }
    } // if inSubPatch
  } // for
  if (inSubPatch && (curLen > subLen[0])) { // last subPatch
    subLen[0] = curLen;
    subStart[0] = curStart;
  }
} // LongestSubpatch

/**
 * ---------------------------------------------------------------------
 * Estimates the magnitudes of the AO patch by regressing the residuals
 * on the patch predictors, and computes their tau (t statistics) values.
 * Tau values at missing residuals are set to -Double.MAX_VALUE.
 * @param tsResid - input - present time series under consideration
 * @param tsPatchPred - input - predictors of the outliers in the patch
 * @param span - input - the span
 * @param sigmaSquare -  input -disturbance sigma for series
 * @param sTime - input - start time of the patch
 * @param pMag - output - vector of magnitudes
 * @param pTau - output - vector of t values by regression
 * @param chiSquare - output - the chi square value
 */
private static void MagnitudeOneAOPatch(TSDataSeries tsResid,
        TSDataSeries[] tsPatchPred, TSSpan span, double sigmaSquare,
        int sTime, double[] pMag, double[] pTau, double[] chiSquare) {
  RegMultiPredNoConst(tsResid, tsPatchPred,  span, sigmaSquare,
           pMag, pTau, chiSquare);
  int ptLen = tsPatchPred.length;
  double negValue = -Double.MAX_VALUE;
  for (int i = 0; i < ptLen; ++i) {
    // Taus at missing residuals are pushed far below any critical value, so the cut routines never
    // count those points as significant.
    if (MissingValue.isMissing(tsResid.get(sTime + i)))
      pTau[i] = negValue;
  }
}





  /** ---------------------------------------------------------------------
   * function to estimate the magnitude and lambda statistic of a single
   * deterministic outlier
   * @param tsResid       vector residuals from current model
   * @param tsPredictor   vector of deterministic effects
   * @param span          span over which the regression is computed
   * @param sigmaSquare   current residual variance
   * @param magnitude     output estimated magnitude of outlier effect
   * @param lambda        output lambda statistic for outlier
   */
private static void MagnitudeOneDeterministic(TSDataSeries tsResid,
        TSDataSeries tsPredictor, TSSpan span, double sigmaSquare,
        double[] magnitude, double[] lambda) {
  double[] predSS = new double[1];
  double mVariance = Double.NaN;
  lambda[0] = Double.NaN;
  // magnitude variance = sigma^2 / sum of squares of the predictor
  RegOnePredNoConst(tsResid, tsPredictor, span, magnitude, predSS);
  // The lambda is magnitude / sqrt(sigma^2 / sum of pred^2). For example, a magnitude of 2,
  // sigma^2 = 4 and a predictor SS of 16 give 2 / sqrt(0.25) = 4.
  if (!MissingValue.isMissing(magnitude[0]) && (predSS[0] > 0.0))
    mVariance = sigmaSquare / predSS[0];
  if (!MissingValue.isMissing(mVariance) && (mVariance > 0.0))
    lambda[0] = magnitude[0] / Math.sqrt(mVariance);
}
  
  
  
  
  /** ---------------------------------------------------------------------
   * mutiply vector of length vLen referenced by pV by a constant k
   * @param vLen length of the vector
   * @param pV vector
   * @param k  constant
   */
private static void MultVectorByConst( int vLen, double[]pV, double k) {
  for (int i = 0; i < vLen; i++)
    pV[i] *= k;
}



/**
 * ---------------------------------------------------------------------
 * computes the magnitudes, tau values and chi square of an AO patch
 * @param pModel
 * @param vcList
 * @param tsResid
 * @param span
 * @param pOSet
 * @param sigmaSquare
 * @param sTime
 * @param ptLen
 * @param pMag
 * @param pTau
 * @param chiSquare
 */
private static void PatchEffects(AMModel pModel, TSOutlierSpecList vcList,
       TSDataSeries tsResid, TSSpan span, OutlierSettings pOSet,
       double sigmaSquare, int sTime, int ptLen,
       double[] pMag, double[] pTau, double[] chiSquare) {
  TSDataSeries[] predictors = new TSDataSeries[ptLen];
  BFSharedConst.OutlierType aoType = BFSharedConst.OutlierType.kOAdditive;
  double tcDelta = pOSet.GetInitialDelta();
  for (int i = 0; i < ptLen; ++i) {
    int predTime = sTime + i;
    TSDataSeries pPred = new TSDataSeries(span);
    ComputePredictor(pModel, vcList, aoType, predTime,
                          tcDelta, pPred, span);
    predictors[i] = pPred;
  }
  MagnitudeOneAOPatch(tsResid, predictors, span, sigmaSquare, sTime,
                              pMag, pTau, chiSquare);
}

/**
 * update pXX, pIXX and pBuf arrays for any missing values in tsResid between
 * sTime and span.end
 * The arrays should be set with data up to sTime outside this function
 * @param tsResid
 * @param span
 * @param ptLen
 * @param sTime
 * @param pPi
 * @param pXX
 * @param pIXX
 * @param pBuf1
 * @param pBuf2
 */
private static void RecurCorrectForMiss ( TSDataSeries tsResid,
         TSSpan span,
         int ptLen, int sTime,
         double[] pPi,
         double[] pXX, double[] pIXX,
         double[] pBuf1, double[] pBuf2) {
  for (int t = sTime; t < span.End(); t++) {
    if (tsResid.IsMissing(t)) {
      RecurXRow(ptLen, sTime, t, pPi, pBuf1);// update the entry in pBuf
      RecurXXUpdate(ptLen, pXX, pBuf1);
      RecurXXInvUpdate(ptLen, pIXX, pBuf1, pBuf2);
    }
  }
} // RecurCorrectForMissing


/**
 * compute magnitudes at the given position as (X'X)^-1 X'y
 */
private static void RecurMagnitude (int tsLen, int ptLen, int sTime,
        double[] pPi, double[] pRes,
        double[] pIXX, double[] pMag, double[] pBuf) {
  for (int i = 0; i < ptLen; i++)
    pBuf[i] = ShiftOnceNDotP(tsLen, pRes, pPi, sTime + i);
  ComputeTV(ptLen, pIXX, pBuf, pMag);
}


/**
 * compute row iRow of the X matrix for a patch starting at sTime
 */
private static void RecurXRow (int ptLen, int sTime,
        int iRow, double[] pPi, double[] pRow) {
  // For start sTime, row t of X holds pi values reversed from lag t-sTime, with zeros before the
  // start of the series.
  int xInit = iRow - sTime;
  SubVecNReverse(ptLen, xInit, pPi, pRow);
} // RecurXRow

/**
 * compute entries for matrix x'x of the delta pi values
 * @param pPi
 * @param pXX
 */
private static void RecurXXInit (int vLen, int nRows,  double[] pPi,
                                double[] pXX) {
  int iXX = 0;
  for (int i = 0; i < nRows; i++)
    for (int j = 0; j <= i; j++)
      pXX[iXX++] = ShiftTwiceNDotP(vLen, i, j, pPi);
} // RecurXXInit


/**
 * compute the update for the inverse of the symmetric x'x matrix after
 * the rank one update x'x - u u', using the matrix inversion lemma.
 * @param nRows
 * @param pIXX - input/output inverse of x'x
 * @param pU - rank one update vector
 * @param pBuf
 */
private static void RecurXXInvUpdate (int nRows, double[] pIXX, double[] pU,
        double[] pBuf) {
  int xxL = nRows * (nRows + 1) / 2;// dimensioned as general
  // The work buffer is split: the first xxL slots receive the outer product and the rest serves as
  // scratch for T u. pBuf must therefore hold at least xxL plus nRows values, matching buf2L =
  // ptLen*(ptLen+3)/2.
  double[] pBufTVVT = Arrays.copyOfRange(pBuf,xxL, pBuf.length);
  ComputeTVVT(nRows, pIXX, pU, pBuf,  pBufTVVT, xxL);
  double uixxu = ComputeVTV(nRows, pU, pIXX);// rank update
  // Sherman-Morrison for X'X - u u': the new inverse is old + (A u)(A u)' / (1 - u' A u). The
  // denominator becomes zero when the removed row makes X'X singular, and nothing here guards
  // against that.
  double denom = 1.0 - uixxu;
  double coeff = 1 / denom;
  int vLen = nRows * (nRows + 1) / 2;
  MultVectorByConst(vLen, pBuf, coeff);// TVVT now divided;
  IncrementVector(vLen, pIXX, pBuf);     // pIXX = new x'x^-1
} // RecurXXInvUPdate

/**  subtract u u' from xx in lower triangular form.
 * @param pXX xx matrix
 * @param pU  rank 1 update vector
 */
private static void RecurXXUpdate (int nRows, double[] pXX, double[] pU) {
  int iXX = 0;
  for (int i = 0; i < nRows; i++) {
    double val = pU[i];
    for (int j = 0; j <= i; j++)
      pXX[iXX++] -= val * pU[j];
  } // for
} // RecurXXUpdate


/**
 * Regress tsTarget on the predictors tsPrs using no constant design.
 * Predictors with too small a sum of squares get a coefficient and
 * tau of zero.
 *
 * @param[in] tsTarget
 * @param[in] tsPrs
 * @param[in] span
 * @param[in] sigmaSquare
 * @param[out] pRegCoef regression coefficients, one element for each predictor in tsPrs
 * @param[out] pTau t values of the coefficients
 * @param[out] chiSquare chi square of the coefficients
 */

private static void RegMultiPredNoConst(TSDataSeries tsTarget,
        TSDataSeries[] tsPrs, TSSpan span, double sigmaSquare,
        double[] pRegCoef, double[] pTau, double[] chiSquare) {

  int iPred;
  int nPred = tsPrs == null ? 0 : tsPrs.length;
  for (iPred = 0; iPred < nPred; iPred++) {
     pRegCoef[iPred] = Double.NaN;
     pTau[iPred] = Double.NaN;
  }
  chiSquare[0] = Double.NaN;

  // compute cross product
  VADouble xx = new VADouble();
  xx.resize((nPred+1) * (nPred+2)/2);
  double[] pXX = xx.get();

  ComputeXX(tsTarget, tsPrs, span, xx);

  // save diagonal of xx before sweeping
  VADouble origDiag = new VADouble();
  origDiag.resize(nPred);
  double[] pOrigDiag = origDiag.get();
  GetDiagonal(nPred, pXX, pOrigDiag);
  CheckDiagonal(nPred, pOrigDiag);

  VADouble xxCopy = new VADouble(); // save this to compute chiSquare[0]
  xxCopy.resize((nPred+1) * (nPred+2)/2);
  xxCopy.assign(xx);
  double[] pXXCopy = xxCopy.get();

  for (iPred = 0; iPred < nPred; iPred++) {
    // Predictors that CheckDiagonal zeroed are never swept, and their coefficient and tau are set
    // to 0 below.
    if (origDiag.get()[iPred] > 0.0) // sweep unless highly collinear
      SimpleSweep(nPred+1, iPred, pOrigDiag, pXX);
  }

  // position of the coefficients in the last row of xx
  int pCoeffsInXX = nPred * (nPred+1)/2;

  // get the regression coefficients
  for (iPred = 0; iPred < nPred; iPred++)
    if (origDiag.get()[iPred] > 0.0)
      pRegCoef[iPred] = pXX[pCoeffsInXX+iPred];
    else
      pRegCoef[iPred] = 0.0;  // don't estimate coeffs of zero predictors

  // compute chiSquare and taus of coefficients
  if (sigmaSquare > 0.0) {
    VADouble newDiag = new VADouble();
    newDiag.resize(nPred);
    double[] pNewDiag = newDiag.get();
    GetDiagonal(nPred, pXX, pNewDiag); // extract diagonal of updated xx
    for (iPred = 0; iPred < nPred; iPred++) {
      // A swept diagonal holds -(X'X)^-1 at the diagonal, so a negative value means the sweep
      // happened. Its negation times sigma^2 is the coefficient variance.
      if ((origDiag.get()[iPred] > 0.0) && (newDiag.get()[iPred] < 0.0))
        pTau[iPred] = pRegCoef[iPred] / Math.sqrt( -newDiag.get(iPred) *sigmaSquare);
      else
        pTau[iPred] = 0.0;  // don't estimate taus of coeffs of zero predictors
    }
    // The chi-square is b' X'X b / sigma^2, computed on the copy saved before sweeping. Only the
    // leading nPred-by-nPred block is read, because the target row comes last.
    chiSquare[0] = ComputeVTV(nPred, pRegCoef, pXXCopy) / sigmaSquare;
  }
  return;
} // RegMultiPredNoConst



/**
 * Regress tsTarget on tsPredictor using no constant design
 * Returns the value for coef which minimizes the sum-of-squares
 *   sum{eps{i} = y[i] - coef * tsPrs1[i]} eps^2[i]
 *    where i ranges over valid data (both tsTarget and tsPredictor)
 * The minimizing coef value, is sum{tsPrs[i]*y[i]}/ sum{tsPrs[i]}^2
 *
 * Arguments
 * <dl>
 *    <dt>tsTarget</dt><dd>The dependent variable.</dd>
 *    <dt>tsPredictor</dt><dd>The predictor variable.</dd>
 *    <dt>regCoeff</dt><dd>The regression coeff returned.</dd>
 *    <dt>predSS</dt><dd>The sum of squares of the predictor.</dd>
 * </dl>
 */
 private static void RegOnePredNoConst(TSDataSeries tsTarget, TSDataSeries tsPredictor,
                            TSSpan span, double[] regCoeff,  double[] predSS) {
    regCoeff[0] = Double.NaN;
    predSS[0] = 0.0;

    double dotProduct = 0.0;

    int nValid = 0;
    for (int t = span.Begin(); t < span.End(); t++) {
      double target = tsTarget.get(t);
      double predictor = tsPredictor.get(t);
      if (!MissingValue.isMissing(target) && !MissingValue.isMissing(predictor)) {
        dotProduct += target * predictor;
        predSS[0] += predictor * predictor;
        nValid++;
      }
    }
    // No valid pair or an all-zero predictor leaves the coefficient as NaN. Callers test for that
    // with MissingValue.
    if ((nValid > 0) && (predSS[0] > 0.0))
        regCoeff[0] = dotProduct / predSS[0];
  } // RegOnePredNoConst


/**
 * Computes the dot product of two vectors with an index shift:
 *     sum over i in [shift, vLen) of pVec1[i] * pVec2[i - shift],
 * skipping missing values of pVec1.
 * shift may not be negative.
 * @param    vLen dimension of pVec1 and pVec2
 * @param    pVec1 input first vector
 * @param    pVec2 input second vector
 * @param    shift input shift of pVec2
 */
private static double ShiftOnceNDotP(int vLen, double[] pVec1, double[] pVec2, int shift) {
  double value1, sum;
  sum = 0.0;
  for (int i=shift; i<vLen; i++) {
    value1 = pVec1[i];
    if (!MissingValue.isMissing(value1))
      sum += value1 * pVec2[i-shift];
  }
  return(sum);
} // ShiftOnce

/**
 * ---------------------------------------------------------------------
  * Computes the dot product of a vector with itself using two index shifts:
  *     sum over i in [max(shift1, shift2), vLen) of pVec[i - shift1] * pVec[i - shift2].
  * shifts may not be negative.
  *
  * @param vLen dimension of pVec
  * @param shift1 input shift1 value of pVec
  * @param shift2 input shift2 value of pVec
  * @param pVec
  */
private static double ShiftTwiceNDotP(int vLen, int shift1, int shift2, double[] pVec) {
  double sum = 0.0;
  int maxShift = (shift1 > shift2) ? shift1 : shift2;
  for (int i=maxShift; i<vLen; i++)
    sum += pVec[i-shift1] * pVec[i-shift2];
  return(sum);
} // ShiftTwiceNDotP


/**
 * ---------------------------------------------------------------------
 * Shortens an AO patch from its ends, raising the critical value in
 * nSteps steps from critMin to critMax and cutting off insignificant
 * values at the ends until the patch no longer changes.
 * @param pModel
 * @param vcList
 * @param tsResid
 * @param span
 * @param pOSet
 * @param sigmaSquare
 * @param sTOrig
 * @param ptLenOrig
 * @param critMin
 * @param critMax
 * @param nSteps
 * @param sTFinal
 * @param ptLenFinal
 * @param chiSqFinal
 */
static private void ShortenPatch(AMModel pModel, TSOutlierSpecList vcList,
         TSDataSeries tsResid,
         TSSpan span,
         OutlierSettings pOSet,
         double sigmaSquare,
         int sTOrig, int ptLenOrig,
         double critMin, double critMax, int nSteps,
         //-- outputs: final values of sTFinal, ptLenFinal:
         int[] sTFinal, int[] ptLenFinal, double[] chiSqFinal) {
   double critCur = critMin;
   // The critical value rises in nSteps equal steps: from 2 to 3.5 over 3 steps it reaches 2.5, 3,
   // and then exactly 3.5 on the last step.
   double critIncr = (critMax - critMin) / nSteps;

   VADouble magLoc = new VADouble(ptLenOrig);
   double[] pMagLoc = magLoc.get();
   VADouble tauLoc = new VADouble(ptLenOrig);
   double[] pTauLoc  = tauLoc.get();
   // current AO patch:
   int sTCur = 0;
   int ptLenCur = 0;
   double chiSqCur[] = new double[1];
   // subPatch of current patch
   int sTS   = sTOrig;// current new values
   int ptLenS = ptLenOrig;

   int pTauS = 0; // subpatch start
   int pTauS_all = 0; // subpatch start
   boolean bStop;
   int[] subStart = new int[1];
   int subLen[] = new int[1];
   int nSignif[] = new int[1];
   for (int i = 0; ((i < nSteps) && (pTauS >= 0)); i++) {
      // use new pTau values
      critCur += critIncr;
      if (i == nSteps -1)
         // ensure new = orig final value
         critCur = critMax;

      // one go for all new values:
      sTCur = sTS;
      ptLenCur = ptLenS;
      double[] pTauCur = Arrays.copyOfRange(pTauLoc, pTauS_all, pTauLoc.length);
      PatchEffects(pModel, vcList, tsResid, span, pOSet, sigmaSquare, //AO patch
              sTCur, ptLenCur, pMagLoc, pTauCur, chiSqCur);
      CutPatchAtEnds(pTauCur, ptLenCur, critCur, subStart, subLen, nSignif);
      for (int k = pTauS_all; k < pTauLoc.length; k++) {
        pTauLoc[k] = pTauCur[k - pTauS_all];
      }
      if (nSignif[0] > 0) {
         sTS += subStart[0];
         ptLenS = subLen[0];
         pTauS = subStart[0];
         pTauS_all += pTauS;
      } else {
         pTauS = -1;
         pTauS_all = 0;
      }
   }
   // Cutting continues at the final critical value until a pass keeps the whole patch or finds
   // nothing significant.
   bStop = ((nSignif[0] == 0) || (subStart[0] == 0 && subLen[0] == ptLenCur));
   pTauS_all = 0;
   while (!bStop) {
     // one go for all new values:
     sTCur = sTS;
     ptLenCur = ptLenS;
     double[] pTauCur = Arrays.copyOfRange(pTauLoc, pTauS_all, pTauLoc.length);
     PatchEffects(pModel, vcList, tsResid, span, pOSet, sigmaSquare, //AO patch
              sTCur, ptLenCur, pMagLoc, pTauCur, chiSqCur);
     CutPatchAtEnds(pTauCur, ptLenCur, critCur, subStart, subLen, nSignif);
      for (int k = pTauS_all; k < pTauLoc.length; k++) {
        pTauLoc[k] = pTauCur[k - pTauS_all];
      }
      if (nSignif[0] > 0) {
         sTS += subStart[0];
         ptLenS = subLen[0];
         pTauS = subStart[0];
         pTauS_all += pTauS;
      } else {
         pTauS = -1;
         pTauS_all = 0;
      }
      bStop = ((nSignif[0] == 0) || (subStart[0] == 0 && subLen[0] == ptLenCur));
   }
   if (nSignif[0] > 0) {
      sTFinal[0] = sTS;
      ptLenFinal[0] = ptLenS;
      chiSqFinal[0] = chiSqCur[0];
   } else {
      sTFinal[0] = 0;
      ptLenFinal[0] = 0;
      chiSqFinal[0] = Double.NaN;
   }
} // ShortenPatch


/**
 * This function sweeps the symmetric matrix pXX on the k-th pivot.
 * The matrix is stored as a single-dimensioned vector in lower
 * triangular form with rows stored sequentially, i.e.
 * a(i, j) = pXX[j + i*(i+1)/2] for j <= i.
 * The sweep is skipped if the pivot is too small relative to the
 * original diagonal element or if collinearity with an earlier
 * predictor is detected.
 * @param nRows      number of rows and columns of the matrix
 * @param k          the pivot position
 * @param pOrigDiag  original diagonal elements of the matrix
 * @param pXX        input/output matrix
 */
private static void SimpleSweep(int nRows, int k, double[] pOrigDiag, double[] pXX) {
   double Aik, Akk, Akj, Bkk, Bii;
   double absBkk;
   int Iik, Ikk, Ikj, Iii, Iij;
   int i, j;
   boolean bOK;

   bOK = true;
   if ( (nRows > 0) && (k >= 0) && (k < nRows) ) {

      // A(k, k) pointer
      Ikk = ((k+1) * (k+2)) / 2 - 1;
      Akk = pXX[Ikk];

      // the sweep is terminated for an absurdly small pivot
      if (Akk <= 1.0e-8 * pOrigDiag[k]) {
        bOK = false;
      } else {
        // check if there is collinearity with the kth predictor
        Iik = Ikk - k - 1;
        Iii = - 1;
        for (i = 0; (bOK && (i<k)); i++) {
          Iii += i + 1;
          Iik++;
          if (pOrigDiag[i] <= 0.0) // don't check zero predictors
             continue;
          Aik = pXX[Iik];
          Bii = pXX[Iii] - Aik * (Aik / Akk);
          // After a sweep, Bii is this predictor's residual sum of squares given predictor k. The
          // product test rejects the sweep when that term is strongly negative relative to the
          // original scale.
          bOK = (Bii * 1.0e-8 * pOrigDiag[i]) > -1.0; // test for collinearity
        }
      }

      if (bOK) {
        Iij = -1;
        Iik = Ikk - k - 1;
        // The pivot becomes -1/Akk. When every pivot is swept, the matrix holds the negative
        // inverse, which is why XXInverse negates the result.
        Bkk = -1.0 / Akk;
        absBkk = Math.abs(Bkk);
        pXX[Ikk] = Bkk;
        for (i = 0; i < nRows; i++) {
          Iik++;
          if (i == k)
             Iij += k+1;
          else {
             // For rows below k, A(i,k) lies in row i rather than in row k, so the index jumps
             // ahead by the length of the rows in between.
             if (i > k)
                Iik += i-1;
             Aik = pXX[Iik];
             pXX[Iik] = absBkk * Aik;
             if (Bkk < 0.0)
                Aik = -Aik;
             Ikj = Ikk - k - 1;
             for (j=0; j<=i; j++) {
                Iij++;
                Ikj++;
                if (j == k)
                   continue;
                // Same jump for column entries past k, which are stored in row j and not in row k.
                if (j > k)
                   Ikj += j - 1;
                Akj = pXX[Ikj];
                pXX[Iij] += Aik * Akj;
             }
          }
        }
      }
   }
   return;
} // SimpleSweep


/**
 * function to extract sLen values of pVec in reverse order starting at xInit;
 * positions before the start of pVec are set to zero
 * @param sLen      vector length
 * @param xInit     starting position in pVec
 * @param pVec      array of values
 * @param pSubR     (output) sub vector's values
 */
private static void SubVecNReverse(int sLen, int xInit,
        double[] pVec,
        double[]pSubR) {
  int vX = xInit;
  for (int i = 0; i < sLen; i++)
    pSubR[i] = (vX >= 0) ? pVec[vX--] : 0.0;
} // SubVecNReverse

/**
 * add the outer product of the data row pCase to the matrix pXX,
 * stored row-wise in lower triangular form.
 * @param nRows provides the dimension of pXX.
 * @param pCase  data row
 * @param pXX  xx matrix
 */
private static void UpdateXX ( int nRows,
        double[] pCase, double[] pXX) {
  int iCol;
  double m1;
  double[] pCaseR = pCase;
  int index = 0;
  // when (col > row) this will skip, using symmetry later
  for (int iRow=0; iRow<nRows; iRow++) {
    m1 = pCaseR[iRow];
    double[] pCaseC = pCase;
    for (iCol=0; iCol<=iRow; iCol++) {
      pXX[index++] += pCaseC[iCol] * m1;
    }
  }
} //UpdateXX


/**
 * compute inverse of symmetric x'x matrix (stored in lower triangular form)
 * by sweeping on every pivot
 * @param nRows
 * @param [in] pXX - x'x matrix to be inverted
 * @param [out] pIXX -  inverse x'x^-1
 * @param pBuf  buffer for computation
 */
private static void XXInverse(int nRows,
        double[] pXX, double[] pIXX, double[] pBuf) {
  int vLen = nRows * (nRows + 1) / 2;
  for (int i=0; i < vLen; i++)
    pIXX[i] = pXX[i];
  int j = 0;
  for (int i=0; i < nRows; i++) {
    pBuf[i] = pXX[j];
    // Copies the diagonal of pXX as the reference for SimpleSweep's pivot and collinearity tests,
    // using the same 0, 2, 5, ... offsets.
    j += i + 2;
  }
  for (int i=0; i < nRows; i++) 
    SimpleSweep(nRows, i, pBuf, pIXX);
  // the swept matrix is the negative inverse
  for (int i = 0; i < vLen; i++) 
     pIXX[i] = - pIXX[i];
}  // XxInverse

}
