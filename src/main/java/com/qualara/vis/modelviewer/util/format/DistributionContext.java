/*
 * Fills the parameter values of a distribution statistic specification, formatting each one with
 * the formatter the data model provides for this field and parameter. configSpecification creates
 * the specification if it is null, finds the distribution from the specification's type, and
 * formats at most the first two parameters from the attribute strings. It returns the
 * specification unchanged when the distribution is unknown or there are too few attributes.
 */
package com.qualara.vis.modelviewer.util.format;

import com.qualara.vis.modelviewer.copyright.Copyright;
import com.qualara.vis.modelviewer.datamodel.DataModel;
import com.qualara.vis.modelviewer.datamodel.common.CommonDistribution;
import com.qualara.vis.modelviewer.datamodel.common.CommonStatisticsAttribute;
import com.qualara.vis.specification.DataValue;
import com.qualara.vis.specification.statistic.DistributionStatisticSpecification;

import java.util.List;

@Copyright
public class DistributionContext extends SpecificationFieldFormatContext<DistributionStatisticSpecification> {

	DistributionContext(String fieldName, DataModel dataModel) {
		super(fieldName, dataModel);
	}

	@Override
	public DistributionStatisticSpecification configSpecification(DistributionStatisticSpecification spec,
			String... attributes) {
		//make sure something is built...
		if (spec == null) {
			spec = new DistributionStatisticSpecification();
		}
		//FIXME only formatting first two parameters at the moment
		CommonDistribution dist = CommonDistribution.getDistribution(spec.getDistributionType());
		if (dist == null) {
			return spec;
		}
		List<CommonStatisticsAttribute> params = dist.getParams();
		//there must be at least as many attributes as expected parameters
		if (attributes.length == 0 || params.size() == 0 || attributes.length < params.size()) {
			return spec;
		}
		DataValue parameter1 = formatParameter(params.get(0), attributes[0]);
		if (parameter1 != null) {
			spec.setParameter(parameter1);
		}
		//only when there is a second parameter
		if (params.size() > 1) {
			DataValue parameter2 = formatParameter(params.get(1), attributes[1]);
			if (parameter2 != null) {
				spec.setSecondaryParameter(parameter2);
			}
		}
		return spec;
	}

	private DataValue formatParameter(CommonStatisticsAttribute param, String value) {
		// A null attribute leaves the matching parameter unset on the specification.
		if (value == null) {
			return null;
		}
		Formatter formatter = dataModel.getFormatterFactory().getFormatter(fieldName, param, false);
		return new DataValue(formatter.format(value));
	}

}
