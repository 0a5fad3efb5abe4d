/*
 * Exercises pigeon collection types from the caller's side and prints each result: an
 * ArrayMultimap changed directly and through its asMap and keySet views, a one-entry
 * SingletonImmutableMap, windows of a BaseImmutableList subclass, a MapEntry and a
 * MapValueIterator over a LinkedHashMap. Raw types are used throughout, so values read back are
 * cast. Each refused operation is caught and printed, so the run continues to the end.
 */
package examples;

import app.pigeon.ArrayMultimap;
import app.pigeon.MapEntry;
import app.pigeon.MapValueIterator;
import app.pigeon.BaseImmutableList;
import app.pigeon.SingletonImmutableMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * Plays the collections' caller: fills a multimap and reads and removes through its views, reads a
 * one-entry map, walks windows of a read-only list and iterates map entries.
 */
public final class CollectionsExample {
    public static void main(String[] args) {
        ArrayMultimap cams = new ArrayMultimap();
        cams.put("front", "clip1.mp4");
        // The same key and value are put twice, so the printed size shows whether duplicates are
        // kept.
        cams.put("front", "clip1.mp4");
        cams.put("rear", "clip2.mp4");
        cams.put("front", "clip3.mp4");
        System.out.println("multimap " + cams + ", size " + cams.size + ", keys " + cams.keySet());
        // asMap().get returns the key's value collection, cast to List; List.remove(Object) drops
        // only the first matching element, and the next print shows whether the change reached the
        // multimap and its size.
        List front = (List) cams.asMap().get("front");
        front.remove("clip1.mp4");
        System.out.println("removed one clip1.mp4 through asMap().get(front): " + cams + ", size " + cams.size);
        cams.put("side", "clip4.mp4");
        // The key iterator is kept so that a second remove can be tried after the first.
        Iterator keys = cams.keySet().iterator();
        keys.next();
        keys.remove();
        System.out.println("removed the first key through keySet(): " + cams + ", size " + cams.size);
        try {
            // By the Iterator contract a second remove without next between them is illegal, so
            // IllegalStateException is caught here.
            keys.remove();
        } catch (IllegalStateException e) {
            System.out.println("removed again without next(): " + e.getMessage());
        }
        // Removes the whole first entry of asMap, key and values together; the print after it
        // shows what remains.
        Iterator entries = cams.asMap().entrySet().iterator();
        System.out.println("removing the entry " + entries.next() + " through asMap().entrySet()");
        entries.remove();
        System.out.println("left: " + cams + ", size " + cams.size);
        ArrayMultimap other = new ArrayMultimap();
        other.put("side", "clip4.mp4");
        // The multimap is compared with one built from the single pair side=clip4.mp4, and the
        // hash comparison checks that equals and hashCode agree.
        System.out.println("equals another multimap {side=[clip4.mp4]}: " + cams.equals(other) + ", same hash: " + (cams.hashCode() == other.hashCode()));
        cams.clear();
        System.out.println("cleared: " + cams + ", size " + cams.size);

        // get, containsValue, keySet and values are read, and equals is tested against a
        // java.util.HashMap, which the Map contract requires to compare by entries alone.
        SingletonImmutableMap map = new SingletonImmutableMap(0, new Object[] {"resolution", "1080p"});
        System.out.println("one-entry map " + map + ": get " + map.get("resolution") + ", containsValue(1080p) "
                + map.containsValue("1080p") + ", keys " + map.keySet() + ", values " + map.values()
                + ", equals a HashMap with it " + map.equals(new java.util.HashMap(Map.of("resolution", "1080p")))
                + ", hash " + map.hashCode());
        try {
            map.put("fps", "30");
        } catch (UnsupportedOperationException e) {
            System.out.println("put refused: " + e);
        }

        // The anonymous subclass supplies only get and size over five letters; subList,
        // listIterator and toString come from BaseImmutableList.
        BaseImmutableList list = new BaseImmutableList() {
            final String[] clips = {"a", "b", "c", "d", "e"};

            @Override
            public Object get(int i) {
                return clips[i];
            }

            @Override
            public int size() {
                return clips.length;
            }
        };
        // subList(1, 4) covers indices 1 to 3, giving b c d; its own subList(1, 3) counts from the
        // window, giving c d.
        BaseImmutableList window = list.subList(1, 4);
        System.out.println("window [1,4) of " + list + ": " + window + ", its window [1,3): " + window.subList(1, 3));
        // Starting at 3, the window's size, puts the cursor after d, so previous walks d, c, b.
        ListIterator it = window.listIterator(3);
        System.out.print("backwards:");
        while (it.hasPrevious()) {
            System.out.print(" " + it.previous());
        }
        System.out.println();
        // Each lambda breaks a rule: index 3 equals the window's size 3, 6 exceeds the list's size
        // 5, it has no element left before it after the backward walk, and set writes to a
        // read-only list; catching RuntimeException covers all of these.
        for (Runnable bad : new Runnable[] {() -> window.get(3), () -> list.subList(2, 6), () -> it.previous(), () -> it.set("x")}) {
            try {
                bad.run();
            } catch (RuntimeException e) {
                System.out.println("refused: " + e);
            }
        }

        MapEntry entry = new MapEntry("fps", 30);
        try {
            // The catch prints the entry rather than the exception when setValue is refused.
            entry.setValue(60);
        } catch (UnsupportedOperationException e) {
            System.out.println("entry " + entry + " refuses setValue");
        }
        // LinkedHashMap keeps insertion order, a then b, so the loop meets 1 before 2.
        Map<String, Integer> sizes = new java.util.LinkedHashMap<>(Map.of("a", 1));
        sizes.put("b", 2);
        // The wrapper walks the entry iterator, handing out values; the final print shows whether
        // its remove reached sizes.
        Iterator values = new MapValueIterator(sizes.entrySet().iterator());
        System.out.print("values of " + sizes + ":");
        while (values.hasNext()) {
            // The raw next is cast to Integer and unboxed, so == compares numbers, not Integer
            // objects.
            if ((Integer) values.next() == 1) {
                values.remove();
            } else {
                System.out.print(" 2");
            }
        }
        System.out.println(", after removing 1: " + sizes);
    }
}
