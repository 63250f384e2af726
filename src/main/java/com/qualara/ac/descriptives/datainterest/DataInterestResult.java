/*
 * Holds the five parts of a data interestingness run: scale and categorical univariate lists,
 * symmetric scale and categorical pair matrices, and a rectangular scale-by-categorical matrix.
 * The fields are package-private, so the builder fills them directly. Each stays null when its
 * inputs were missing or the wrong size.
 */
package com.qualara.ac.descriptives.datainterest;

import com.qualara.ac.descriptives.base.DERectMatrix;
import com.qualara.ac.descriptives.base.DESymMatrix;

import java.util.List;

public class DataInterestResult {
    List<ScaUniInterest> scaUniInterestList = null;
    List<CatUniInterest> catUniInterestList = null;
    DESymMatrix<CatBivInterest> catBivInterestMatrix = null;
    DESymMatrix<ScaBivInterest> scaBivInterestMatrix = null;
    DERectMatrix<ScaByCatInterest> scaByCatInterestMatrix = null;
    

    public List<ScaUniInterest> getScaUniInterestList() {
        return scaUniInterestList;
    }
    

    public List<CatUniInterest> getCatUniInterestList() {
        return catUniInterestList;
    }
    

    public DESymMatrix<CatBivInterest>  getCatBivInterestMatrix() {
        return catBivInterestMatrix;
    }
    

    public DESymMatrix<ScaBivInterest>  getScaBivInterestMatrix() {
        return scaBivInterestMatrix;
    }
    

    public DERectMatrix<ScaByCatInterest>  getScaByCatInterestMatrix() {
        return scaByCatInterestMatrix;
    }
}
