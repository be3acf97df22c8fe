package model;

import java.util.ArrayList;

public class BookList<T> extends ArrayList<T> {
    /**
     * Changing this makes lists serialized earlier unreadable.
     */
    private static final long serialVersionUID = 1L;
}
