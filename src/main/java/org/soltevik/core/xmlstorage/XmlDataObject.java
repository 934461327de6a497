package org.soltevik.core.xmlstorage;

/**
 * Base of the data objects held in the XML storage
 *
 */
public abstract class XmlDataObject {

    private String name;
    private String description;

    /** Creates a data object with the given name and description */
    public XmlDataObject(String name, String description) {
        this.name = name;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
