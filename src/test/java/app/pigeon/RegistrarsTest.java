/*
 * Lists the compiled classes of app.pigeon, loads each one without initializing it, and keeps the
 * ValueEncoders other than FormatCodec and MapEntryEncoder, skipping nested classes. Each
 * encoder's INSTANCE must refuse a String with the not-found message. The final count fixes the
 * number of such encoders at 80, so adding or removing one changes the expected total.
 */
package app.pigeon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import encoding.ValueEncoder;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import z5.b_2;

public class RegistrarsTest {
    /** The ValueEncoders of app.pigeon, FormatCodec and MapEntryEncoder aside: the 80 registrars. */
    @Test
    public void everyRegistrarLoadsAndRefusesNamingTheValuesType() throws Exception {
        // Finds the directory through FormatCodec's own class file, so the test needs the classes
        // as files in a directory.
        File dir = new File(FormatCodec.class.getResource("FormatCodec.class").toURI()).getParentFile();
        List<String> refused = new ArrayList<>();
        for (String file : dir.list()) {
            String name = "app.pigeon." + file.replace(".class", "");
            // Passing false loads the class without running its static initializer. Reading
            // INSTANCE below initializes only the encoders that are kept.
            Class<?> type = Class.forName(name, false, getClass().getClassLoader());
            if (name.contains("$") || type == FormatCodec.class || type == MapEntryEncoder.class
                    || !ValueEncoder.class.isAssignableFrom(type)) {
                continue;
            }
            ValueEncoder encoder = (ValueEncoder) type.getField("INSTANCE").get(null);
            b_2 e = assertThrows(b_2.class, () -> encoder.encode("x", null));
            // The class name is the assertion message, so a failure names the encoder that broke.
            assertEquals(name, "Couldn't find encoder for type java.lang.String", e.getMessage());
            refused.add(name);
        }
        assertEquals(80, refused.size());
    }
}
