/*
 * Represents one chart in the output document and carries its chart-options JSON, the binary VDP
 * chart data, the chart image bytes and the metadata of its source variables. The ViZml and VDP
 * listener callbacks fill in the chart XML and the VDP buffer, after which getJsonData decodes
 * that buffer into column arrays inside the options object and getChartOptions adds data-source
 * and export settings to it. createXMLElement writes references to the sidecar files named from
 * the inherited file prefix, and render decodes the stored image bytes for export and for size
 * fallback. Options must be loaded through setChartOptions, setGraphService or
 * readChartOptionsFromFile before getChartOptions or setDataSourceContent, because both write into
 * mGraphService without a null check.
 */
package com.qualara.java_client.core.documents.output.chart;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.json.java.OrderedJSONObject;
import com.qualara.java_client.core.common.CommandLine;
import com.qualara.java_client.core.common.ComponentState;
import com.qualara.java_client.core.common.OutputItemAlignment;
import com.qualara.java_client.core.common.OutputItemType;
import com.qualara.java_client.core.documents.data.DataMgr;
import com.qualara.java_client.core.documents.data.IDataDocument;
import com.qualara.java_client.core.documents.data.dictionary.DisplayAlignment;
import com.qualara.java_client.core.documents.data.dictionary.ISpssVariable;
import com.qualara.java_client.core.documents.data.dictionary.MeasurementLevel;
import com.qualara.java_client.core.documents.data.dictionary.OBS;
import com.qualara.java_client.core.documents.data.dictionary.Role;
import com.qualara.java_client.core.documents.data.dictionary.SPSS_Format;
import com.qualara.java_client.core.documents.data.dictionary.value_labels.IValueLabelMap;
import com.qualara.java_client.core.documents.output.IVDPListener;
import com.qualara.java_client.core.documents.output.IVariableDataProcessor;
import com.qualara.java_client.core.documents.output.IViZmlContainer;
import com.qualara.java_client.core.documents.output.IViZmlListener;
import com.qualara.java_client.core.documents.output.OutputItem;
import com.qualara.java_client.core.documents.output.OutputManager;
import com.qualara.java_client.core.server.IDataStream;
import com.qualara.shared.export.ISpssExportable;
import com.qualara.shared.export.table_export.TableImager;
import com.qualara.vis.model.data.source.VariableType;
import com.qualara.vizimager.VizDataProcessor;
import com.qualara.vizimager.VizDataSource;

import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class GraphServiceItem extends OutputItem implements IViZmlListener,
        IVDPListener {
    /* Fields */
    private boolean mVDPInternal = false;
    /**
     * Metadata JSON, built lazily and then reused by itemMetaData2JSON or replaced wholesale by
     * readMetaDataFromFile, so later calls overwrite its keys rather than starting fresh.
     */
    private JSONObject mMetaDataObj;
    /**
     * Chart options object, shared by several methods: getJsonData adds "dataset", "coltypes" and
     * "nrow", getChartOptions adds "dataSource" and "export", and it stays null until one of the
     * loaders or getJsonData creates it.
     */
    private JSONObject mGraphService;
    /**
     * Matched against the processor id in notifyCompleteVDP to decide whether an incoming buffer
     * belongs to this chart, and written out as the graph element's VDPId attribute.
     */
    private long mVDPid;
    private ByteBuffer mVDPData;// vdp buffer
    /**
     * Stays null until getActiveDocument finds an active data document, and while it is null
     * itemMetaData2JSON returns the metadata object without variable entries.
     */
    private ArrayList<ISpssVariable> mVarialbes;
    private IDataDocument mActiveDocument;
    private OutputItemType mTableType = OutputItemType.GRAPHSERVICE;
    /**
     * Raw image bytes filled by serializeFromStream and then wrapped into mImageData by serialize.
     */
    private byte[] mBytes;
    /**
     * Written as the ViZmlSource attribute of the exported graph element; the constructor sets it
     * to an empty string.
     */
    private String mVizSourceId;
    /**
     * Written as the VDPId attribute of the exported image element, separate from the chart's own
     * mVDPid.
     */
    private long mImageDataId;
    private ByteBuffer mImageData;// image data
    private String mImageType;

    public GraphServiceItem() {
        super();

        mVizSourceId = "";
        mImageType = "jgp";
    }

    /**
     * 序列化对象，将其中的数据存储到指定属性中。
     *
     * @param stream 数据流对象
     * @return true：成功，false：失败
     */
    public boolean serialize(IDataStream stream) {
        // The stream argument is ignored, and mBytes must already be filled, as
        // serializeFromStream does before calling this, because ByteBuffer.wrap throws on a null
        // array; the buffer shares the array rather than copying it.
        setImageData(ByteBuffer.wrap(mBytes));

        return true;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.qualara.java_client.core.documents.output.IOutputItem#getItemTypeString
     * ()
     */
    public String getItemTypeString() {
        return "Chart";
    }

    /*
     * (non-Javadoc)
     *
     * @see com.qualara.java_client.core.documents.output.OutputItem#getType()
     */
    public OutputItemType getType() {
        return OutputItemType.GRAPHSERVICE;
    }

    /*
     * 当VDP数据接收就绪时，这个方法被回调。
     *
     * @see
     * com.qualara.java_client.core.documents.output.IVDPListener#notifyCompleteVDP
     * (com.qualara.java_client.core.documents.output.IVariableDataProcessor)
     */
    public void notifyCompleteVDP(IVariableDataProcessor proc) {
        // Only a buffer whose id matches this chart is kept; any other processor's data is ignored
        // here.
        if (proc.getVDPId() == getVDPid()) {
            // get VDP data
            setVDPData(proc.getData());

            // then set correspond flag
            mVDPInternal = false;
        }
        // The processor is unregistered from the manager whether or not its id matched.
        OutputManager.getOutputManager().removeVDP(proc.getVDPId());
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.qualara.java_client.core.documents.output.IViZmlListener#notifyCompleteViZml
     * (com.qualara.java_client.core.documents.output.IViZmlContainer)
     */
    public void notifyCompleteViZml(IViZmlContainer container) {
        // mXML is inherited from OutputItem and receives the container's ViZml text.
        mXML = container.getViZml();
        OutputManager.getOutputManager().removeViZml(container.getViZmlId());
        long vzId = container.getVDPId();
        // The flag becomes true when the container reports a VDP id of 0 and false for any other
        // id; a later matching notifyCompleteVDP clears it again.
        mVDPInternal = vzId == 0 ? true : false;
    }

    /******** export ********/
    /*
     * (non-Javadoc)
     *
     * @see
     * com.qualara.java_client.core.documents.output.OutputItem#createXMLElement
     * (org.w3c.dom.Element)
     */
    public Element createXMLElement(Element parent) {
        // With no parent there is no owner document to create elements in, so nothing is built.
        if (parent == null)
            return null;

        Element item = null;
        Document doc = parent.getOwnerDocument();
        try {
            item = doc.createElement("container");

            String visibility = "visible";
            if (!this.getVisible())
                visibility = "hidden";

            // The alignment enum name is lowercased, so Center becomes "center".
            item.setAttribute("text-align", getAlignment().toString()
                    .toLowerCase());
            item.setAttribute("visibility", visibility);
            // set break type

            if (this.getPageBreak())
                item.setAttribute("page-break-before", "always");

            Element label = doc.createElement("label");
            label.appendChild(doc.createTextNode(getDescription())); // title

            item.appendChild(label);

            // graph
            String commandName = getProcedureName();
            String creatorVersion = getCreatorVersion();
            // The graph element points at three files derived from mFilePref; for a prefix "out1"
            // these are "out1_chartData.bin", "out1_metadata.json" and "out1_chart.json".
            Element e1 = doc.createElement("vgr:graph");
            item.appendChild(e1);
            e1.setAttribute("VDPId", Long.toString(mVDPid));
            e1.setAttribute("ViZmlSource", mVizSourceId);
            e1.setAttribute("commandName", commandName);
            e1.setAttribute("creator-version", creatorVersion);

            Element e = doc.createElement("vtb:dataPath");
            e.appendChild(doc.createTextNode(mFilePref + "_chartData.bin"));
            e1.appendChild(e);

            Element e2 = doc.createElement("metadata");
            e2.appendChild(doc.createTextNode(mFilePref + "_metadata.json"));
            e1.appendChild(e2);

            Element e3 = doc.createElement("vtb:path");
            e3.appendChild(doc.createTextNode(mFilePref + "_chart.json"));
            e1.appendChild(e3);

            // image
            Element e4 = doc.createElement("image");
            e4.setAttribute("commandName", commandName);
            e4.setAttribute("creator-version", creatorVersion);
            // The image element reuses the attribute name VDPId but carries mImageDataId, and its
            // data path ends in "_imageData.bin".
            e4.setAttribute("VDPId", Long.toString(mImageDataId));

            Element e5 = doc.createElement("vtb:dataPath");
            e5.appendChild(doc.createTextNode(mFilePref + "_imageData.bin"));
            e4.appendChild(e5);

            e1.appendChild(e4);// </image>

            // Appending comes last, so an exception while building any child leaves the parent
            // unchanged.
            parent.appendChild(item);// we need to append the item, otherwise
            // all things are meaningless
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns null on success too; callers only see the result through the element appended to
        // parent.
        return null;
    }

    /**
     * Builds a JSON description of each source variable (name, label, width, type, role,
     * measurement level, format, missing values, alignment and value labels) under "variables",
     * and also records their count as "length".
     */
    public JSONObject itemMetaData2JSON() {
        if (mMetaDataObj == null)
            mMetaDataObj = new JSONObject();

        if (mVarialbes == null) {
            return mMetaDataObj;
        }
        mMetaDataObj.put("length", mVarialbes.size());

        JSONArray variables = new JSONArray();
        for (ISpssVariable var : mVarialbes) {
            JSONObject obj = new JSONObject();
            String name = var.getName();
            String label = var.getLabel();
            Role role = var.getRole();
            MeasurementLevel mea = var.getMeasurementLevel();
            DisplayAlignment align = var.getDisplayAlignment();
            short width = var.getDisplayWidth();
            short type = var.getType();
            SPSS_Format express = var.getFormat();// width,dec,type
            JSONObject spss_format = new JSONObject();
            spss_format.put("decimal", express.getDecimals());
            spss_format.put("type", express.getFormatType().name());
            spss_format.put("width", express.getWidth());

            IValueLabelMap map = var.getValueLabels();
            OBS obs1 = new OBS();
            OBS obs2 = new OBS();
            OBS obs3 = new OBS();
            // getMissingValues fills the three OBS holders and returns the rule, so the array is
            // laid out as [rule, value1, value2, value3], with null in any slot whose holder is
            // empty.
            ISpssVariable.Rule rule = var.getMissingValues(obs1, obs2, obs3);
            JSONArray missvalues = new JSONArray();
            missvalues.add(rule.value());
            Object j1, j2, j3;
            // A variable type of 0 reads the missing-value slots as numbers; any other type reads
            // them as strings.
            if (type == 0) {
                j1 = obs1.isEmpty() ? null : Double.valueOf(obs1.getNum());
                j2 = obs2.isEmpty() ? null : Double.valueOf(obs2.getNum());
                j3 = obs3.isEmpty() ? null : Double.valueOf(obs3.getNum());
            } else {
                j1 = obs1.isEmpty() ? null : obs1.getString();
                j2 = obs2.isEmpty() ? null : obs2.getString();
                j3 = obs3.isEmpty() ? null : obs3.getString();
            }

            missvalues.add(j1);
            missvalues.add(j2);
            missvalues.add(j3);

            JSONObject alarmobj = new JSONObject();
            // Value labels become an object keyed by the value as text: numeric keys go through
            // BigDecimal.toPlainString, so 1.0 becomes "1", 2.5 becomes "2.5" and 1e10 becomes
            // "10000000000" with no exponent form.
            Set<OBS> keys = map.getMap().keySet();
            Iterator iter = keys.iterator();
            while (iter.hasNext()) {
                OBS key = (OBS) iter.next();
                String v = (String) map.getMap().get(key);
                String v1;
                if (key.isString()) {
                    v1 = key.getString();
                } else {
                    v1 = new BigDecimal(key.getNum()).toPlainString();
                }
                alarmobj.put(v1, v);
            }

            obj.put("name", name);
            obj.put("label", label);
            obj.put("columnWidth", width);
            obj.put("type", var.getType());
            obj.put("role", role.name());
            // Measurement level names are uppercased, whereas role names are written as they are.
            obj.put("measurementLevel", mea.name().toUpperCase());
            obj.put("format", spss_format);
            obj.put("missingValues", missvalues);
            obj.put("alignment", align.value());
            obj.put("valueLabels", alarmobj);
            variables.add(obj);
        }
        mMetaDataObj.put("variables", variables);
        // The metadata name is always written as an empty string.
        mMetaDataObj.put("name", "");
        return mMetaDataObj;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.qualara.shared.export.ISpssExportable#getExportItemType()
     */
    public ISpssExportable.ExportItemType getExportItemType() {
        return ISpssExportable.ExportItemType.eImage;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.qualara.shared.export.ISpssExportable#getExportRenderedImage()
     */
    public RenderedImage getExportRenderedImage() {
        return render();
    }

    /*
     * (non-Javadoc)
     *
     * @see com.qualara.shared.export.ISpssExportable#getExportAlignment()
     */
    public int getExportAlignment() {
        // Maps alignment to an export code: Right gives 2, Center gives 1, and anything else,
        // including Left, gives 0.
        OutputItemAlignment alg = getAlignment();
        int align = 0;
        if (alg == OutputItemAlignment.Right)
            align = 2;
        else
            if (alg == OutputItemAlignment.Center)
                align = 1;

        return align;
    }

    public String getVizSourceId() {
        return mVizSourceId;
    }

    public void setVizSourceId(String mVizSourceId) {
        this.mVizSourceId = mVizSourceId;
    }

    /**
     * If parsing fails the exception is printed and mGraphService keeps its previous value.
     */
    public void setChartOptions(String str) {
        try {
            mGraphService = JSONObject.parse(str);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置数据源及导出选项，返回完整的json字符串。
     *
     * @param exportImage 是否导出为png图片
     * @param exportPath 图片导出路径
     * @param serverIP 数据源地址
     * @param port 数据源端口
     * @return json字符串
     */
    public String getChartOptions(boolean exportImage, String exportPath,
                                  String serverIP, int port) {
        // Describes the server data source as SPSS VDP data with the server's unicode mode and the
        // language of the SPSS locale, plus the given address and port.
        JSONObject datasourceObj = new JSONObject();
        datasourceObj.put("type", "spss");
        datasourceObj.put("format", "vdp");
        datasourceObj.put("utf8", ComponentState.isUnicodeServer());
        datasourceObj.put("locale", ComponentState.getSPSSLocale()
                .getLanguage()
                .toString());
        datasourceObj.put("url", serverIP);
        datasourceObj.put("port", port);

        // mGraphService must already hold parsed options here, because this call has no null
        // check.
        mGraphService.put("dataSource", datasourceObj);

        // When exporting, a PNG file export at quality 100 is requested at exportPath; otherwise
        // any earlier export block is removed and backend aggregation is switched on.
        if (exportImage) {
            // png
            JSONObject expobj = new JSONObject();
            expobj.put("format", "png");
            expobj.put("quality", 100);
            expobj.put("type", "file");
            JSONObject obj = new JSONObject();
            obj.put("path", exportPath);
            expobj.put("settings", obj);
            mGraphService.put("export", expobj);
        } else {
            // client
            mGraphService.remove("export");
            mGraphService.put("backendAggregationEnabled", true);
        }

        // exporting
        return mGraphService.toString().replace("\\/", "/");
    }

    public JSONObject getJsonData() {
        // Returns null until the inherited completeness check passes, which leaves the options
        // object untouched.
        if (!isComplete())
            return null;

        // Rewinding makes decoding start at position 0 even if an earlier read advanced the
        // buffer.
        if (getVDPData() != null)
            getVDPData().rewind();
        // get chart options
        if (mGraphService == null) {
            mGraphService = new JSONObject();
        }
        OrderedJSONObject dataset = new OrderedJSONObject();
        JSONObject coltype = new JSONObject();

        // Fresh dataset and coltypes objects replace any from earlier calls and are attached
        // before filling, so a decoding exception still leaves whatever columns were added before
        // it.
        mGraphService.put("dataset", dataset);
        mGraphService.put("coltypes", coltype);

        try {
            VizDataProcessor processor = new VizDataProcessor();
            processor.readDataSources(mVDPData);
            Iterator<VizDataSource> iter = processor.getSources().iterator();
            // 只处理第一个数据源
            if (iter.hasNext()) {
                VizDataSource source = iter.next();
                String[] colNames = source.getColumnNames();
                String[] sourceNames = source.getSourceNames();
                VariableType[] types = source.getType();// infered type

                List<String> colt = new ArrayList<String>();
                for (int i = 0; i < colNames.length; i++) {
                    // columns
                    if (i >= types.length || i >= sourceNames.length)
                        break;
                    JSONArray column = new JSONArray();
                    // Every intrinsic type other than STRING is emitted as a numeric "double"
                    // column; string columns are read back as text and typed "character".
                    if (!types[i].getIntrinsic().equals(
                            VariableType.IntrinsicType.STRING)) {
                        colt.add("double");
                        double[] doubleval = source.getDoubleColumn(colNames[i]);
                        List<Double> obj = new ArrayList<Double>();
                        for (double val : doubleval) {
                            obj.add(val);
                        }
                        column.addAll(obj);
                        // one column
                        dataset.put(colNames[i], column);
                    } else {
                        colt.add("character");
                        String[] val = source.getDoubleColumnAsString(colNames[i]);
                        column.addAll(Arrays.asList(val));
                        dataset.put(colNames[i], column);
                    }
                }
                JSONArray arr = new JSONArray();
                arr.addAll(colt);
                coltype.put("inferred", arr);
                // The same array is stored as both the inferred and the actual column types.
                coltype.put("actual", arr);

                ArrayList<?> rows = source.getDataInArrayList();

                // The row count comes from the source's row list, independently of the column
                // arrays built above.
                mGraphService.put("nrow", rows.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mGraphService;
    }

    public boolean isVDPInternal() {
        return mVDPInternal;
    }

    /* Publics */
    public void setDataSourceContent(String string) {

        // Replaces the server data source with an "api" URL on the local Java server port, ending
        // in "/datasets/" followed by the given string.
        JSONObject datasc = new JSONObject();
        datasc.put("api", "http://localhost:"
                + CommandLine.getJavaServerPortNumber() + "/datasets/" + string);

        mGraphService.put("dataSource", datasc);
    }

    /**
     * Returns immediately and reads the stream on a separate thread, sizing the byte array from
     * available() and then calling serialize, so the image data is set only once that thread
     * finishes; this method does not close the stream.
     */
    public void serializeFromStream(final FileInputStream imgFileStream) {
        Thread serThread = new Thread(new Runnable() {
            public void run() {
                try {
                    mBytes = new byte[imgFileStream.available()];
                    imgFileStream.read(mBytes);
                    serialize(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, "saveGraphServiceItem2Image");

        serThread.start();

    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.qualara.java_client.core.documents.output.OutputItem#render()
     */
    public BufferedImage render() {
        // Decodes the stored image bytes into an image; it returns null when the item is
        // incomplete or no image data is set, and ImageIO also yields null when no reader
        // recognizes the bytes.
        if (!isComplete())
            return null;

        java.awt.image.BufferedImage img = null;
        try {
            ByteBuffer buf = getImageData();
            if (buf == null)
                return null;

            // The backing array of the buffer is used as a whole, regardless of its position or
            // limit.
            InputStream input2 = TableImager.getProperInputStream(buf.array());
            img = javax.imageio.ImageIO.read(input2);
            input2.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return img;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.qualara.java_client.core.documents.output.OutputItem#getHeight()
     */
    @Override
    public int getHeight() {
        // When the inherited height is not positive, the height of the decoded image is used
        // instead, and each such call decodes the image again.
        int height = super.getHeight();
        if (height <= 0) {
            BufferedImage img = render();
            if (img != null)
                height = img.getHeight();
        }
        return height;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.qualara.java_client.core.documents.output.OutputItem#getWidth()
     */
    @Override
    public int getWidth() {
        // Same fallback as getHeight: a non-positive inherited width is replaced by the decoded
        // image's width.
        int width = super.getWidth();
        if (width <= 0) {
            BufferedImage img = render();
            if (img != null)
                width = img.getWidth();
        }
        return width;
    }

    /**
     * Returns the largest row count among all sources in the VDP buffer; for sources of 120 and 80
     * rows it returns 120, and it returns 0 when there are none.
     */
    public int getVDPDatasetRowCount() {
        int vdpRow = 0;
        VizDataProcessor processor = new VizDataProcessor();
        // The buffer is rewound so each call decodes from the start, but a null buffer is still
        // passed to the processor as it is.
        if (mVDPData != null)
            mVDPData.rewind();
        processor.readDataSources(mVDPData);
        Iterator<VizDataSource> iter = processor.getSources().iterator();
        VizDataSource source = null;
        try {
            while (iter.hasNext()) {
                source = iter.next();
                int row = source.getDataInArrayList().size();
                vdpRow = row > vdpRow ? row : vdpRow;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vdpRow;
    }

    /* Getters and setters */
    public ByteBuffer getVDPData() {
        return mVDPData;
    }

    public void setVDPData(ByteBuffer mVDPData) {
        this.mVDPData = mVDPData;
    }

    public ByteBuffer getImageData() {
        return mImageData;
    }

    public void setImageData(ByteBuffer mImageData) {
        this.mImageData = mImageData;
    }

    public String getImageType() {
        return mImageType;
    }

    public void setImageType(String mImageType) {
        this.mImageType = mImageType;
    }

    public long getVDPid() {
        return mVDPid;
    }

    public void setVDPid(long id) {
        this.mVDPid = id;
    }

    public long getImageDataId() {
        return mImageDataId;
    }

    public void setImageDataId(long mImgeId) {
        this.mImageDataId = mImgeId;
    }

    /**
     * 返回完整的json字符串
     *
     * @return
     */
    public String getChartOptions() {
        // exporting
        return mGraphService.toString().replace("\\/", "/");
    }

    public void setGraphService(String cont) {
        try {
            mGraphService = JSONObject.parse(cont);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 这个方法是index可以随意变化。
     *
     * @param idx
     */
    public void addSourceVariable(int idx) {
        // The active document is looked up lazily on first use, and mVarialbes is created only if
        // a document is found.
        if (null == mActiveDocument) {
            getActiveDocument();
        }

        if (null != mActiveDocument) {
            int count = mActiveDocument.columnCount();
            // An index outside 0 to columnCount-1 is silently ignored, while a valid index may be
            // added more than once.
            if (idx >= 0 && idx < count) {
                mVarialbes.add(mActiveDocument.getVariable(idx));
            }
        }
    }

    public ArrayList<ISpssVariable> getSourceVariables() {
        return mVarialbes;
    }

    /**
     * Lines are concatenated without their line breaks, read in the platform default charset, and
     * then parsed through setGraphService; any failure is only printed.
     */
    public void readChartOptionsFromFile(File file) {
        try (FileInputStream fin = new FileInputStream(file);
             BufferedReader inReader = new BufferedReader(
                     new InputStreamReader(fin))) {// 使用InputStreamReader转换
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = inReader.readLine()) != null) {
                builder.append(line);
            }
            setGraphService(builder.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void readMetaDataFromFile(File file) {
        try (FileInputStream fin = new FileInputStream(file);
             BufferedReader inReader = new BufferedReader(
                     new InputStreamReader(fin))) {// 使用InputStreamReader转换
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = inReader.readLine()) != null) {
                builder.append(line);
            }
            // Replaces the metadata object wholesale, so a later itemMetaData2JSON updates this
            // parsed object instead of building a new one.
            mMetaDataObj = JSONObject.parse(builder.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public OutputItemType getTableType() {
        return mTableType;
    }

    /* Privates */
    private void getActiveDocument() {
        // Resolves the backend's active document id to its data document, and starts a new empty
        // variable list whenever one is found.
        DataMgr dm = DataMgr.getDataMgr();
        mActiveDocument = dm.findDataDocument(dm.getActiveBackendDocumentId());

        if (null != mActiveDocument) {
            mVarialbes = new ArrayList<ISpssVariable>();
        }
    }
}
