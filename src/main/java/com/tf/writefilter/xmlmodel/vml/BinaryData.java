package com.tf.writefilter.xmlmodel.vml;

import java.util.Hashtable;

/**
 * The document's picture store. Each picture is stored once under its name and handed out once;
 * the write context checks at the end that every stored picture was handed out.
 */
public class BinaryData {
    private Hashtable pictures = new Hashtable();
    private Hashtable referenced = new Hashtable();

    /**
     * @throws PictureStoreException when the name is already stored or the data is null
     */
    public void addPicture(String name, byte[] data) throws PictureStoreException {
        if (data == null) {
            throw new PictureStoreException("no data for picture " + name);
        }
        if (pictures.containsKey(name)) {
            throw new PictureStoreException("picture " + name + " is already stored");
        }
        pictures.put(name, new PictureData(name, data));
    }

    public boolean containsPicture(String name) {
        return pictures.containsKey(name);
    }

    public boolean isPictureReferenced(String name) {
        return referenced.containsKey(name);
    }

    /**
     * Hands the picture out and marks it referenced; null when it is not stored.
     */
    public PictureData getPicture(String name) {
        PictureData picture = (PictureData) pictures.get(name);
        if (picture != null) {
            referenced.put(name, Boolean.TRUE);
        }
        return picture;
    }

    public boolean isAllReferenced() {
        return referenced.size() == pictures.size();
    }
}
