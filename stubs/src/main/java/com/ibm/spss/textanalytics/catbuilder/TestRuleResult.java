// Stand-in for com.ibm.spss.textanalytics.catbuilder.TestRuleResult (outside API that no registry serves).
package com.ibm.spss.textanalytics.catbuilder;

public class TestRuleResult {
}
