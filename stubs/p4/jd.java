// Stand-in for the shaded Guava's Sets.hashCodeImpl, under the name the tree uses.
package p4;

import java.util.Set;

public final class jd {
    private jd() {
    }

    /** The sum of the elements' hash codes, a null element counting 0. */
    public static int a(Set set) {
        int hash = 0;
        for (Object element : set) {
            hash += element != null ? element.hashCode() : 0;
        }
        return hash;
    }
}
