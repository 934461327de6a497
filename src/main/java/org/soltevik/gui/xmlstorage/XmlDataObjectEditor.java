package org.soltevik.gui.xmlstorage;

import org.soltevik.core.xmlstorage.XmlDataObject;

/**
 * Editor of one data object, held by a data store editor
 *
 */
public interface XmlDataObjectEditor {

    /** Binds the object to edit and shows it */
    void setObject(XmlDataObject obj);

    /** Sets the width of the caption, so that the editors of a store line up */
    void setCaptionWidth(int width);

    /** Writes the edited value into the bound object */
    void updateValue();

    /** Hands over the data store editor that holds this editor */
    void setParent(XmlDataStoreEditor parent);

    /** Shows the bound object's value again */
    void resetValue();

    /** Tells the editor that the store's helper data changed */
    void helperDataChanged();
}
