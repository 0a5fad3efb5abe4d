// Stand-in for Gson's ReflectionHelper (Gson 2.13.2's own does the work).
package j6;

import com.google.gson.internal.reflect.ReflectionHelper;

import java.lang.reflect.Constructor;

public final class c_2 {
    public static p4.ua a;

    private c_2() {
    }

    /** constructorToString(constructor): the class name and the parameter types. */
    public static String b(Constructor constructor) {
        return ReflectionHelper.constructorToString(constructor);
    }
}
