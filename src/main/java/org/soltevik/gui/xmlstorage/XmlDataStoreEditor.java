package org.soltevik.gui.xmlstorage;

/**
 * The host's editor of a data store, which holds the editors of its data objects
 *
 */
public interface XmlDataStoreEditor {
}
