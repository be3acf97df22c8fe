/*
 * Holds an ordered list of cached entries under an optional parent entry, with a cursor marking
 * the current item and a play mode. getNext and getPrev move the cursor before returning an entry,
 * so each call changes state, while getCurBean only reads it. setCurIndex clamps an invalid index
 * to 0, or to -1 for an empty list.
 */
package com.melnodex.video.player.data;

import java.util.Iterator;
import java.util.List;

public class PlayList extends model.BookList<model.CacheEntry> {
    private static final long serialVersionUID = 1L;

    public model.CacheEntry mParentBook;

    /**
     * Cursor into the list, starting at -1 for no current entry; getCurBean returns null whenever
     * it is out of range.
     */
    private int mIndex = -1;

    private PlayMode mPlayMode = PlayMode.ORDER;

    public PlayList(model.CacheEntry parent) {
        mParentBook = parent;
    }

    public PlayList(model.CacheEntry parent, List<model.CacheEntry> list, int index) {
        clear();
        mParentBook = parent;
        addAll(list);
        // Runs after addAll so the index is checked against the filled list.
        setCurIndex(index);
    }

    /**
     * Removes the first entry with the given id; when it sits at or before the cursor the cursor
     * steps back one, floored at 0, so the same entry stays current where possible.
     */
    public void delete(int id) {
        if (size() == 0) {
            return;
        }
        int index = 0;
        Iterator<model.CacheEntry> iterator = iterator();
        while (iterator.hasNext()) {
            model.CacheEntry entry = iterator.next();
            if (entry.id == id) {
                remove(entry);
                // Deleting the only remaining entry leaves mIndex at 0 on an empty list, so
                // isDataAvaliable then reports false.
                if (index <= mIndex) {
                    mIndex = Math.max(0, mIndex - 1);
                }
                break;
            }
            index++;
        }
    }

    /**
     * Equal when both parents are null or share the same id, and every position holds entries with
     * the same id; a null entry at any position makes them unequal.
     */
    public boolean equal(PlayList playList) {
        if (playList == null) {
            return false;
        }
        if (playList.mParentBook != null && mParentBook != null) {
            if (playList.mParentBook.id != mParentBook.id) {
                return false;
            }
        } else if (playList.mParentBook != null || mParentBook != null) {
            return false;
        }
        if (size() != playList.size()) {
            return false;
        }
        for (int i = 0; i < size(); i++) {
            if (get(i) == null || playList.get(i) == null || get(i).id != playList.get(i).id) {
                return false;
            }
        }
        return true;
    }

    public int getCollectionId() {
        if (mParentBook == null) {
            return 0;
        }
        return mParentBook.id;
    }

    public int getCurIndex() {
        return mIndex;
    }

    /**
     * Advances the cursor and returns the new current entry, wrapping past the end: with 3 entries
     * and mIndex 2, (2+1)%3 gives 0, and from -1 it moves to 0. ORDER and CIRCLE wrap the same
     * way; any other mode leaves the cursor where it is.
     */
    public model.CacheEntry getNext() {

        if (size() == 0) {
            return null;
        }
        switch (mPlayMode) {
            case ORDER:
                mIndex = (mIndex + 1) % size();
                break;
            case CIRCLE:
                mIndex = (mIndex + 1) % size();
                break;
            default:

                break;
        }
        return get(mIndex);

    }

    public model.CacheEntry getCurBean() {
        if (isValide(mIndex)) {
            return get(mIndex);
        }
        return null;
    }

    /**
     * Id of the current entry, or -1 when the cursor is out of range.
     */
    public int getPlayingRid() {
        return getCurBean() == null ? -1 : getCurBean().id;
    }


    public String getCurTitle() {
        final model.CacheEntry p = getCurBean();
        return p == null ? "" : p.title;
    }

    public PlayMode getPlayMode(PlayMode mode) {
        return mPlayMode;
    }

    private boolean isValide(int index) {
        return index >= 0 && index < size();
    }

    /**
     * Steps back one and returns that entry, but returns null without moving at position 0 or on
     * an empty list, so it never wraps to the end. Adding size() before the modulo keeps the
     * result non-negative: with 4 entries and mIndex 2, (2+4-1)%4 gives 1.
     */
    public model.CacheEntry getPrev() {
        if (mIndex == 0 || size() == 0) {
            return null;
        }
        mIndex = (mIndex + size() - 1) % size();
        return get(mIndex);
    }

    public boolean isDataAvaliable() {
        return isValide(mIndex);
    }

    @Override
    public boolean isEmpty() {
        return size() == 0;
    }

    public boolean isFirst() {
        return mIndex == 0;
    }

    public boolean isLast() {
        return size() == 0 || mIndex == size() - 1;
    }

    /**
     * For example, index 7 on 5 entries sets the cursor to 0.
     */
    public void setCurIndex(int index) {
        if (isValide(index)) {
            mIndex = index;
        } else {
            if (size() == 0) {
                mIndex = -1;
            } else {
                mIndex = 0;
            }
        }
        // Logs the requested index, not the resolved mIndex.
        com.melnodex.base.log.AppLog.d("HistoryDataMgr", "setIndex::" + index);
    }

    public void setPlayMode(PlayMode mode) {
        mPlayMode = mode;
    }
}
