package com.qualara.java_client.core.documents.production;

import com.qualara.java_client.core.comp_util.PassEncrypt;
import com.qualara.java_client.core.xml.SchemaType;
import com.qualara.repository.client.application.jaxws.RepositoryConnectionDescriptor;

import java.util.LinkedHashMap;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A production job: the syntax files it runs, in order, how the back end reads them (interactive or
 * batch rules) and what it does on an error, its locale and encoding, the symbols its syntax uses
 * as macros, the repository it connects to, its output and whether the output is printed. It is
 * read from and written as a job file (the "job" element of the production job schema).
 */
public class ProductionJob
{
    /** The syntax rules the job's files follow. */
    public enum SyntaxFormat
    {
        INTERACTIVE("interactive"), BATCH("batch");

        private final String mValue;

        private SyntaxFormat(String value)
        {
            mValue = value;
        }

        /** The value as the job file and the INSERT command's SYNTAX keyword take it. */
        public String getValue()
        {
            return mValue;
        }
    }

    /** What the job does when a command fails. */
    public enum SyntaxErrorHandling
    {
        CONTINUE("continue"), STOP("stop");

        private final String mValue;

        private SyntaxErrorHandling(String value)
        {
            mValue = value;
        }

        /** The value as the job file and the INSERT command's ERROR keyword take it. */
        public String getValue()
        {
            return mValue;
        }
    }

    private static final String NAMESPACE = SchemaType.SCHEMA_PRODUCTION_JOB_V5.getNamespace();

    /**
     * The returned vector is this live list, so changes made by callers alter the job's run order.
     */
    private final Vector<String> mSyntaxFilenames = new Vector<String>();
    private SyntaxFormat mSyntaxFormat = SyntaxFormat.INTERACTIVE;
    private SyntaxErrorHandling mSyntaxErrorHandling = SyntaxErrorHandling.CONTINUE;
    private boolean mCodepageSyntaxFiles = false;
    private boolean mUnicode = true;
    private String mLanguage = "en";
    private String mCountry = "US";
    private String mCharset = "UTF-8";
    private boolean mPrint = false;
    /**
     * A repeated name replaces the earlier symbol's value but keeps its original position in the
     * order.
     */
    private final LinkedHashMap<String, ProductionSymbol> mSymbols = new LinkedHashMap<String, ProductionSymbol>();
    private RepositoryConnectionDescriptor mRepository = null;
    private ProductionOutput mOutput = new ProductionOutput();

    public ProductionJob()
    {
    }

    /** The syntax files, in the order they run. */
    public Vector<String> getSyntaxFilenames()
    {
        return mSyntaxFilenames;
    }

    public SyntaxFormat getSyntaxFormat()
    {
        return mSyntaxFormat;
    }

    public SyntaxErrorHandling getSyntaxErrorHandling()
    {
        return mSyntaxErrorHandling;
    }

    /** Whether the syntax files are in the local code page (else UTF-8). */
    public boolean getCodepageSyntaxFiles()
    {
        return mCodepageSyntaxFiles;
    }

    public boolean getUnicode()
    {
        return mUnicode;
    }

    public String getLanguage()
    {
        return mLanguage;
    }

    public String getCountry()
    {
        return mCountry;
    }

    public String getCharset()
    {
        return mCharset;
    }

    /** Whether the output is printed once the job has run. */
    public boolean print()
    {
        return mPrint;
    }

    /** The symbols by name, in the order the job file gives them. */
    public LinkedHashMap<String, ProductionSymbol> getSymbols()
    {
        return mSymbols;
    }

    /** The repository the job connects to before its syntax; null for none. */
    public RepositoryConnectionDescriptor getRepositoryConnectionDescriptor()
    {
        return mRepository;
    }

    public ProductionOutput getOutput()
    {
        return mOutput;
    }

    /**
     * Reads the job from the job file's "job" element; what the element lacks keeps its default.
     */
    public void parseJob(Element job)
    {
        // Lists, repository and output are reset so a second parse does not accumulate. Locale
        // fields are not reset, so an absent attribute keeps the value held before this call.
        mSyntaxFilenames.clear();
        mSymbols.clear();
        mRepository = null;
        mOutput = new ProductionOutput();

        String format = job.getAttribute("syntax-format");
        // getAttribute returns "" when the attribute is absent, so anything but exactly "batch"
        // means INTERACTIVE.
        mSyntaxFormat = SyntaxFormat.BATCH.getValue().equals(format) ? SyntaxFormat.BATCH : SyntaxFormat.INTERACTIVE;
        String errors = job.getAttribute("syntax-error");
        // Anything but exactly "stop", including an absent attribute, means CONTINUE.
        mSyntaxErrorHandling = SyntaxErrorHandling.STOP.getValue().equals(errors)
                ? SyntaxErrorHandling.STOP : SyntaxErrorHandling.CONTINUE;
        // parseBoolean is true only for "true" in any case; absent or other values give false.
        mCodepageSyntaxFiles = Boolean.parseBoolean(job.getAttribute("codepage-syntax-files"));
        mPrint = Boolean.parseBoolean(job.getAttribute("print"));

        NodeList children = job.getChildNodes();
        for (int i = 0; i < children.getLength(); i++)
        {
            Node node = children.item(i);
            if (node.getNodeType() != Node.ELEMENT_NODE)
            {
                continue;
            }
            Element e = (Element) node;
            // getLocalName is null for elements created without namespace support, so the node
            // name is used instead.
            String name = e.getLocalName() != null ? e.getLocalName() : e.getNodeName();
            if (name.equals("locale"))
            {
                if (e.hasAttribute("language"))
                    mLanguage = e.getAttribute("language");
                if (e.hasAttribute("country"))
                    mCountry = e.getAttribute("country");
                if (e.hasAttribute("charset"))
                    mCharset = e.getAttribute("charset");
                if (e.hasAttribute("unicode"))
                    mUnicode = Boolean.parseBoolean(e.getAttribute("unicode"));
            }
            else if (name.equals("syntax"))
            {
                // A syntax element without a path adds "" to the list.
                mSyntaxFilenames.add(e.getAttribute("path"));
            }
            else if (name.equals("symbol"))
            {
                ProductionSymbol symbol = new ProductionSymbol();
                symbol.setName(e.getAttribute("name"));
                symbol.setDefault(e.getAttribute("default"));
                symbol.setQuoteValue(Boolean.parseBoolean(e.getAttribute("quote")));
                mSymbols.put(symbol.getName(), symbol);
            }
            else if (name.equals("repository"))
            {
                // An empty password is kept as "" without decryption. The bytes and the resulting
                // string use the platform default charset.
                String password = e.getAttribute("password");
                if (password.length() > 0)
                {
                    password = new String(new PassEncrypt().decryptPrintableString(password.getBytes()));
                }
                // Only one repository is held; a later repository element replaces an earlier one.
                mRepository = new RepositoryConnectionDescriptor(e.getAttribute("url"), e.getAttribute("user"),
                        e.getAttribute("domain"), password);
            }
            else if (name.equals("output"))
            {
                // Each output element is parsed into the same object, so a later one overrides
                // only the attributes it gives.
                mOutput.parse(e);
            }
        }
    }

    /** Writes the job as the document's "job" element (the document is empty). */
    public void writeDOM(Document document)
    {
        // The element is namespaced but its attributes are not, which matches what parseJob reads
        // with getAttribute.
        Element job = document.createElementNS(NAMESPACE, "job");
        job.setAttribute("syntax-format", mSyntaxFormat.getValue());
        job.setAttribute("syntax-error", mSyntaxErrorHandling.getValue());
        job.setAttribute("codepage-syntax-files", Boolean.toString(mCodepageSyntaxFiles));
        job.setAttribute("print", Boolean.toString(mPrint));
        // A DOM document takes only one document element, so appending here fails if the document
        // already has one.
        document.appendChild(job);

        // All locale attributes are always written, so a parse after a write restores every value.
        Element locale = document.createElementNS(NAMESPACE, "locale");
        locale.setAttribute("language", mLanguage);
        locale.setAttribute("country", mCountry);
        locale.setAttribute("charset", mCharset);
        locale.setAttribute("unicode", Boolean.toString(mUnicode));
        job.appendChild(locale);

        for (String path : mSyntaxFilenames)
        {
            Element syntax = document.createElementNS(NAMESPACE, "syntax");
            syntax.setAttribute("path", path);
            job.appendChild(syntax);
        }
        for (ProductionSymbol symbol : mSymbols.values())
        {
            Element e = document.createElementNS(NAMESPACE, "symbol");
            e.setAttribute("name", symbol.getName());
            e.setAttribute("default", symbol.getDefault());
            e.setAttribute("quote", Boolean.toString(symbol.quoteValue()));
            job.appendChild(e);
        }
        if (mRepository != null)
        {
            Element e = document.createElementNS(NAMESPACE, "repository");
            e.setAttribute("url", mRepository.getRepositoryURLString());
            // A null user or domain is written as "" because setAttribute needs a string value.
            e.setAttribute("user", mRepository.getUserName() == null ? "" : mRepository.getUserName());
            e.setAttribute("domain", mRepository.getDomainName() == null ? "" : mRepository.getDomainName());
            String password = mRepository.getPassword();
            // The password is kept only in its encrypted printable form.
            e.setAttribute("password", password == null || password.length() == 0 ? ""
                    : new String(new PassEncrypt().encryptPrintableString(password.getBytes(), "\"'")));
            job.appendChild(e);
        }
        // The output element is always written, and always last.
        job.appendChild(mOutput.write(document, NAMESPACE));
    }
}
