/*
 * Pins down PlayList's cursor arithmetic and comparison on lists from entries(), where entry n has
 * id n, title "tn" and url "un". Most lists pass a null parent, because only equal reads the
 * parent in these tests.
 */
package com.melnodex.video.player.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.CacheEntry;

@RunWith(RobolectricTestRunner.class)
public class PlayListTest {
    private static List<CacheEntry> entries(int... ids) {
        List<CacheEntry> list = new ArrayList<>();
        for (int id : ids) {
            list.add(new CacheEntry(id, "t" + id, "u" + id));
        }
        return list;
    }

    @Test
    public void setCurIndexClampsOutOfRangeToTheStartOrMinusOneWhenEmpty() {
        // A start index past the end or negative resets to 0, an in-range one is kept, and an
        // empty list gives -1.
        assertEquals(0, new PlayList(null, entries(1, 2, 3), 7).getCurIndex());
        assertEquals(0, new PlayList(null, entries(1, 2, 3), -1).getCurIndex());
        assertEquals(2, new PlayList(null, entries(1, 2, 3), 2).getCurIndex());
        assertEquals(-1, new PlayList(null, entries(), 0).getCurIndex());
    }

    @Test
    public void deleteStepsTheCursorBackOnlyForEntriesAtOrBeforeIt() {
        PlayList list = new PlayList(null, entries(1, 2, 3, 4), 3);
        // delete takes an id: id 2 sits at index 1, before the cursor at 3, so the cursor steps
        // back to 2 and stays on id 4; the unknown id 9 changes nothing.
        list.delete(2);
        assertEquals(2, list.getCurIndex());
        assertEquals(4, list.getPlayingRid());
        list.delete(9);
        assertEquals(3, list.size());
        list = new PlayList(null, entries(1, 2, 3), 0);
        // Deleting an entry after the cursor leaves it alone; deleting the current entry at index
        // 0 keeps index 0, which now holds "t2".
        list.delete(3);
        assertEquals(0, list.getCurIndex());
        list.delete(1);
        assertEquals(0, list.getCurIndex());
        assertEquals("t2", list.getCurTitle());
    }

    @Test
    public void nextWrapsToTheStartAndPrevStopsAtTheFirst() {
        PlayList list = new PlayList(null, entries(1, 2, 3), 1);
        // From index 1, next gives id 3, at the end it wraps to id 1, and prev at the first entry
        // gives null; next on an empty list is null.
        assertEquals(3, list.getNext().id);
        assertTrue(list.isLast());
        assertEquals(1, list.getNext().id);
        assertTrue(list.isFirst());
        assertNull(list.getPrev());
        list.setCurIndex(2);
        assertEquals(2, list.getPrev().id);
        assertNull(new PlayList(null, entries(), 0).getNext());
    }

    @Test
    public void equalComparesParentsAndEntryIdsInOrder() {
        CacheEntry parent = new CacheEntry(10, "p", null);
        PlayList a = new PlayList(parent, entries(1, 2), 0);
        // equal compares parent ids (not titles) and entry ids in order, ignores the cursor,
        // treats two null parents as equal, rejects a null list, and never matches null entries.
        assertTrue(a.equal(new PlayList(new CacheEntry(10, "other", null), entries(1, 2), 1)));
        assertFalse(a.equal(new PlayList(parent, entries(2, 1), 0)));
        assertFalse(a.equal(new PlayList(parent, entries(1), 0)));
        assertFalse(a.equal(new PlayList(null, entries(1, 2), 0)));
        assertFalse(a.equal(new PlayList(new CacheEntry(11, "p", null), entries(1, 2), 0)));
        assertTrue(new PlayList(null, entries(1), 0).equal(new PlayList(null, entries(1), 0)));
        assertFalse(a.equal(null));
        assertFalse(new PlayList(null, Arrays.asList((CacheEntry) null), 0)
                .equal(new PlayList(null, Arrays.asList((CacheEntry) null), 0)));
    }
}
