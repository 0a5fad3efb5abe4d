/*
 * Checks that MapEntryEncoder of kind 0 writes a map entry as key under tag 1 and then value under
 * tag 2, in that order. It also checks that any other kind refuses the entry with the not-found
 * message that names the entry's class.
 */
package app.pigeon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.IOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import z5.b_2;
import z5.e_2;

public class MapEntryEncoderTest {
    private final Map.Entry<String, Integer> entry = new AbstractMap.SimpleEntry<>("fps", 30);

    @Test
    public void kind0WritesTheKeyUnderTag1ThenTheValueUnderTag2() throws IOException {
        List<String> added = new ArrayList<>();
        // The lambda records each field as its name, its EncodedField tag and its value, so both
        // the order and the tags can be compared.
        new MapEntryEncoder(0).encode(entry, (e_2) (field, value) -> added.add(field.name + " "
                + ((EncodedField) field.properties.get(EncodedField.class)).value() + " " + value));
        assertEquals(List.of("key 1 fps", "value 2 30"), added);
    }

    @Test
    public void otherKindsRefuseNamingTheValuesType() {
        // The refusal comes before the context is used, so the null context is never touched.
        b_2 e = assertThrows(b_2.class, () -> new MapEntryEncoder(1).encode(entry, null));
        assertEquals("Couldn't find encoder for type java.util.AbstractMap.SimpleEntry", e.getMessage());
    }
}
