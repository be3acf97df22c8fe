package model;

import java.io.Serializable;

/**
 * One video of the catalog: its id, title and address.
 */
public class CacheEntry implements Serializable {
    /**
     * Keep this at 1 so that stored entries still deserialize.
     */
    private static final long serialVersionUID = 1L;

    public int id;
    public String title;
    public String url;

    public CacheEntry(int id, String title, String url) {
        this.id = id;
        this.title = title;
        this.url = url;
    }
}
