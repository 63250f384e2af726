// Stand-in for com.ibm.spss.textanalytics.scoring.CategoryWebTableRow (outside API that no registry serves).
package com.ibm.spss.textanalytics.scoring;

public class CategoryWebTableRow {
}
