package com.qualara.ae.orcinput.read;

import com.qualara.ae.aslcodegen.ComponentCode;
import com.qualara.ae.aslcodegen.InputDataComponent;
import com.qualara.ae.orchestrator.reader.DataReadProvider;
import com.qualara.ae.orchestrator.reader.ReadData;
import com.qualara.ae.orcinput.ORCFileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.path.Path;

import java.util.LinkedList;
import java.util.List;
import java.util.Properties;

/**
 * Read data provider for orc format.<br>
 *
 */
public class OrcDataReadProvider implements DataReadProvider
{

  /**
   * {@inheritDoc}
   */
  public LocInfo buildLoc(final ReadData readData, final String branch,
      final Properties dependencies)
  {
    // The location is the "dataLocation" dependency (a read component's parameter), else the data
    // source's attribute of that name; with neither, the file path is built from the empty string
    // rather than an error.
    final String dataSourceLocation = readData.getAttributes() == null ? null : readData.getAttributes().get("dataLocation");
    return new ORCFileLocInfo(
        new Path("file", dependencies.getProperty("dataLocation", dataSourceLocation == null ? "" : dataSourceLocation)))
        .withUser(readData.getUser()).withBranch(branch);
  }

  /**
   * {@inheritDoc}
   */
  public List<LocInfo> getLocations(final ReadData readData)
  {
    // Only ORC locations are kept, in input order; other location types are dropped without
    // notice, so the list can be empty.
    final List<LocInfo> result = new LinkedList<LocInfo>();

    for (final LocInfo locInfo : readData.getInputLocations())
    {
      if (locInfo instanceof ORCFileLocInfo)
      {
        result.add(locInfo);
      }
    }
    return result;
  }

  public DataModel getOutputDataModel(final ReadData readData)
  {
    // No output data model is derived here; callers get null.
    return null;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ComponentCode createComponentCode(final ReadData readData)
  {
    final StreamComponent component = new StreamComponent.Builder()
        .setComponentId("orcread")
        .setModuleId("orcread").setParameters(buildParameters(readData))
        .build();

    // The component receives every input location, including non-ORC ones, while the parameters
    // describe only the first.
    return new InputDataComponent(component, readData.getInputLocations(), readData.getDataModel());
  }

  /**
   * Builds the parameters for the orc read operation.<br>
   * @param readData A read data with all required information.
   * @return The parameters with all required information.
   */
  private Parameters buildParameters(final ReadData readData)
  {
    // Only the first input location is read into parameters, so it must be an ORCFileLocInfo; an
    // empty list or another type fails here.
    final ORCFileLocInfo locInfo = (ORCFileLocInfo) readData.getInputLocations().get(0);
    final String dataLocation = locInfo.getPath().asAbsolute().asString();

    final Parameter dataLocationParam = Parameter.makeStringParam("dataLocation", dataLocation);

    // The data model must be set on the read data, since it is serialised to XML for the
    // "dataModel" parameter.
    final String dataModelXML = readData.getDataModel().toXmlString();
    final Parameter dataModelParam = Parameter.makeStringParam("dataModel", dataModelXML);

    return new Parameters(new Parameter[] {dataLocationParam, dataModelParam});
  }
}
