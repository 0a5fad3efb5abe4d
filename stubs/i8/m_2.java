// Stand-in for Kotlin's collectionSizeOrDefault, under the name the tree uses.
package i8;

import java.util.Collection;

public final class m_2 {
    private m_2() {
    }

    public static int f(Iterable elements, int defaultSize) {
        return elements instanceof Collection ? ((Collection) elements).size() : defaultSize;
    }
}
