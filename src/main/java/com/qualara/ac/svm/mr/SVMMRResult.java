/*
 * Result merged across reducers and then finalized once by computeAfterMR before it is read.
 */
package com.qualara.ac.svm.mr;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmapreduce.IteratorUpdatable;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.svm.base.ResultClassType;

public interface SVMMRResult extends ACSerializable, IteratorUpdatable, Mergeable<SVMMRResult>  {
	ResultClassType getType();
	void computeAfterMR();
}
