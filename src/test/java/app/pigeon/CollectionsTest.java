/*
 * Exercises ArrayMultimap, SingletonImmutableMap, the BaseImmutableList windows, MapEntry and
 * MapValueIterator only through the views and methods a caller uses, checking contents, equality,
 * hash codes and the exact wording of each refusal. Multimap tests read the size field after every
 * removal to show that each view keeps the shared total in step with the value lists. The list
 * tests share LETTERS, a fixed five-element list that is only read, so no test can disturb
 * another.
 */
package app.pigeon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.NoSuchElementException;
import org.junit.Test;

/** The multimap, the one-entry map, the read-only list windows and the map entries, as a caller uses them. */
public class CollectionsTest {

    /**
     * Expects keys and values to alternate, so the argument count must be even. Each put must
     * return true, and the first test shows that this holds even when the same key and value pair
     * is already present.
     */
    private static ArrayMultimap multimap(Object... keysAndValues) {
        ArrayMultimap multimap = new ArrayMultimap();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            assertTrue(multimap.put(keysAndValues[i], keysAndValues[i + 1]));
        }
        return multimap;
    }

    @Test
    public void multimapKeepsDuplicatesAndRemovesThroughEachIterator() {
        // Five puts, duplicates included, give a size of 5, and toString and keySet list the keys
        // in first-insertion order with each key's values in insertion order.
        ArrayMultimap cams = multimap("front", 1, "front", 1, "rear", 2, "side", 3, "side", 4);
        assertEquals(5, cams.size);
        assertEquals("{front=[1, 1], rear=[2], side=[3, 4]}", cams.toString());
        assertEquals(List.of("front", "rear", "side"), new ArrayList<>(cams.keySet()));

        // Trace: removing 3 from the side list takes the size from 5 to 4. Removing front through
        // the key iterator drops both of its values, from 4 to 2. Removing rear through the entry
        // iterator drops it from 2 to 1, which leaves only side=[4].
        Iterator values = ((List) cams.asMap().get("side")).iterator();
        values.next();
        values.remove();
        assertEquals(4, cams.size);
        Iterator keys = cams.keySet().iterator();
        keys.next();
        keys.remove();
        assertEquals(2, cams.size);
        Iterator entries = cams.asMap().entrySet().iterator();
        assertEquals(new SimpleEntry<>("rear", List.of(2)), entries.next());
        entries.remove();
        assertEquals(1, cams.size);
        assertEquals(multimap("side", 4), cams);
        // Equal multimaps must also give equal hash codes, whatever path led to their contents.
        assertEquals(multimap("side", 4).hashCode(), cams.hashCode());

        // clear must reset the size counter and empty the map view together.
        cams.clear();
        assertEquals(0, cams.size);
        assertTrue(cams.asMap().isEmpty());
    }

    @Test
    public void removingTwiceWithoutNextRefuses() {
        ArrayMultimap cams = multimap("front", 1, "rear", 2);
        // Runs the same check on the key-set iterator and then the entry-set iterator. Each one
        // removes one of the two keys, so the size ends at 0.
        for (int view = 0; view < 2; view++) {
            Iterator it = view == 0 ? cams.keySet().iterator() : cams.asMap().entrySet().iterator();
            it.next();
            it.remove();
            // A second remove without a next in between is refused with this exact message, and
            // the removal before it still stands.
            IllegalStateException e = assertThrows(IllegalStateException.class, it::remove);
            assertEquals("no calls to next() since the last call to remove()", e.getMessage());
        }
        assertEquals(0, cams.size);
    }

    @Test
    public void valueListsFollowTheirKey() {
        ArrayMultimap cams = multimap("front", 1);
        // The list taken from the map view writes through to the multimap, so adding 2 raises the
        // size to 2.
        List front = (List) cams.asMap().get("front");
        front.add(2);
        assertEquals(2, cams.size);
        // remove(Object) drops the value 1, and then remove(int) drops index 0, which now holds 2,
        // so the list is empty.
        front.remove(Integer.valueOf(1));
        front.remove(0);
        // The emptied list leaves the map; adding through the view brings the key back.
        assertFalse(cams.keySet().contains("front"));
        front.add(5);
        assertEquals(multimap("front", 5), cams);
        // A list stored anew for the key replaces the one an iterator walks.
        Iterator it = front.iterator();
        cams.clear();
        cams.put("front", 6);
        // After clear and a fresh put, the old iterator fails on hasNext itself, not only on next.
        assertThrows(ConcurrentModificationException.class, it::hasNext);
        // Removing a key through the map view returns its values.
        assertEquals(List.of(6), cams.asMap().remove("front"));
        assertEquals(0, cams.size);
    }

    @Test
    public void singletonMapReadsItsEntryInBothVariants() {
        // Both constructor variants, 0 and 1, must answer every read in the same way.
        for (int variant = 0; variant < 2; variant++) {
            SingletonImmutableMap map = new SingletonImmutableMap(variant, new Object[] {"fps", 30});
            assertEquals(30, map.get("fps"));
            assertNull(map.get("iso"));
            // A null key gives null rather than an exception.
            assertNull(map.get(null));
            assertEquals("none", map.getOrDefault("iso", "none"));
            assertTrue(map.containsKey("fps") && map.containsValue(30) && !map.containsValue(60));
            // Equality is checked in both directions against standard maps, so the hash code must
            // also match the one Map.of gives.
            assertTrue(map.equals(new HashMap<>(Map.of("fps", 30))) && Map.of("fps", 30).equals(map));
            assertEquals(Map.of("fps", 30).hashCode(), map.hashCode());
            assertEquals("{fps=30}", map.toString());
            assertTrue(map.entrySet().contains(new SimpleEntry<>("fps", 30)));
            // Containment compares the value as well as the key, so an entry with the right key
            // and a null value is not found.
            assertFalse(map.entrySet().contains(new SimpleEntry<>("fps", null)));
            assertEquals(List.of("fps"), new ArrayList<>(map.keySet()));
            assertEquals(List.of(30), map.values());
        }
    }

    @Test
    public void singletonMapRefusesEveryMutator() {
        SingletonImmutableMap map = new SingletonImmutableMap(0, new Object[] {"fps", 30});
        assertThrows(UnsupportedOperationException.class, () -> map.put("iso", 100));
        assertThrows(UnsupportedOperationException.class, () -> map.putAll(Map.of()));
        assertThrows(UnsupportedOperationException.class, () -> map.remove("fps"));
        assertThrows(UnsupportedOperationException.class, map::clear);
        // The views refuse to change the map just as the map's own mutators do.
        assertThrows(UnsupportedOperationException.class, () -> map.keySet().iterator().remove());
        assertThrows(UnsupportedOperationException.class, () -> map.values().clear());
    }

    /**
     * Builds each of the five one-letter strings a to e on demand in get; subList and the list
     * iterators come from BaseImmutableList.
     */
    private static final BaseImmutableList LETTERS = new BaseImmutableList() {
        @Override
        public Object get(int i) {
            return "abcde".substring(i, i + 1);
        }

        @Override
        public int size() {
            return 5;
        }
    };

    @Test
    public void listWindowsAndTheirIterator() {
        // The window from 1 to 4 holds b, c and d, and its window from 1 to 3 holds c and d. The
        // inner window points straight at LETTERS, not at the outer window, so windows never stack
        // on one another.
        BaseImmutableList window = LETTERS.subList(1, 4);
        assertEquals(List.of("b", "c", "d"), window);
        BaseImmutableList inner = window.subList(1, 3);
        assertEquals(List.of("c", "d"), inner);
        assertTrue(inner instanceof ListRangeView && ((ListRangeView) inner).base == LETTERS);
        // Starting at 1, next gives c, previous gives c again because the cursor steps back over
        // the same element, then b. At the start, previous throws.
        ListIterator it = window.listIterator(1);
        assertEquals("c", it.next());
        assertEquals("c", it.previous());
        assertEquals("b", it.previous());
        assertThrows(NoSuchElementException.class, it::previous);
        // Starting at the window's size of 3, the cursor is already at the end, so next throws,
        // and set and remove are refused because the list is read-only.
        ListIterator end = window.listIterator(3);
        assertThrows(NoSuchElementException.class, end::next);
        assertThrows(UnsupportedOperationException.class, () -> end.set("x"));
        assertThrows(UnsupportedOperationException.class, end::remove);
    }

    @Test
    public void badIndexOrRangeRefuses() {
        BaseImmutableList window = LETTERS.subList(1, 4);
        // Indexes are checked against the window's size of 3, not the base list's 5, and each
        // message names both numbers.
        assertEquals("index (3) must be less than size (3)",
                assertThrows(IndexOutOfBoundsException.class, () -> window.get(3)).getMessage());
        assertEquals("end index (4) must not be greater than size (3)",
                assertThrows(IndexOutOfBoundsException.class, () -> window.subList(0, 4)).getMessage());
        assertEquals("end index (1) must not be less than start index (2)",
                assertThrows(IndexOutOfBoundsException.class, () -> LETTERS.subList(2, 1)).getMessage());
        assertEquals("index (-1) must not be negative",
                assertThrows(IndexOutOfBoundsException.class, () -> window.listIterator(-1)).getMessage());
        assertEquals("index (4) must not be greater than size (3)",
                assertThrows(IndexOutOfBoundsException.class, () -> window.listIterator(4)).getMessage());
    }

    @Test
    public void entriesAreReadOnlyAndValueIteratorRemovesEntries() {
        // A MapEntry equals a SimpleEntry with the same key and value, and it refuses setValue.
        MapEntry entry = new MapEntry("fps", 30);
        assertThrows(UnsupportedOperationException.class, () -> entry.setValue(60));
        assertEquals(new SimpleEntry<>("fps", 30), entry);
        assertEquals("fps=30", entry.toString());

        // The LinkedHashMap keeps a before b, so the iterator yields 1 and then 2. The remove
        // after the first next deletes the whole entry a from sizes.
        Map<String, Integer> sizes = new LinkedHashMap<>(Map.of("a", 1));
        sizes.put("b", 2);
        MapValueIterator values = new MapValueIterator(sizes.entrySet().iterator());
        assertEquals(1, values.next());
        values.remove();
        assertEquals(2, values.next());
        assertFalse(values.hasNext());
        assertEquals(Map.of("b", 2), sizes);
        // A null underlying iterator is rejected when the iterator is built, not later on first
        // use.
        assertThrows(NullPointerException.class, () -> new MapValueIterator(null));
    }
}
