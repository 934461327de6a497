package org.soltevik.core.xmlstorage.xmldatatypes;

import java.io.File;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.soltevik.core.xmlstorage.XmlDataObject;
import org.w3c.dom.Document;

/**
 * Data object that holds an XML document
 *
 */
public class XmlXmlDataObject extends XmlDataObject {

    private Document document = null;

    /** Creates an XML data object that holds no document yet */
    public XmlXmlDataObject(String name, String description) {
        super(name, description);
    }

    public Document xmlDocumentValue() {
        return document;
    }

    /** Parses the file and holds its document. If the parse fails, the held document stays. */
    public void readXmlFromFile(File file) throws Exception {
        document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
    }

    /** The held document as XML text, or an empty string when none is held */
    public String toString() {
        if (document == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        try {
            TransformerFactory.newInstance().newTransformer().transform(new DOMSource(document), new StreamResult(writer));
        } catch (TransformerException e) {
            throw new IllegalStateException(e);
        }
        return writer.toString();
    }
}
