package model;

import java.io.Serializable;

/**
 * One video of the catalog: b is its id, g its title and url its address.
 */
public class CacheEntry implements Serializable {
    private static final long serialVersionUID = 1L;

    public int b;
    public String g;
    public String url;

    public CacheEntry(int id, String title, String url) {
        this.b = id;
        this.g = title;
        this.url = url;
    }
}
