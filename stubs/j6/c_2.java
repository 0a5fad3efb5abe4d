// Stand-in for Gson's ReflectionHelper. Compile gap: nothing in the tree runs it yet.
package j6;

import java.lang.reflect.Constructor;

public final class c_2 {
    public static p4.ua a;

    private c_2() {
    }

    /** constructorToString(constructor). */
    public static String b(Constructor constructor) {
        return constructor.toString();
    }
}
