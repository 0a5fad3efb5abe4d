// Stand-in for Gson's UnsafeAllocator (Gson 2.13.2's own allocator does the work): an instance made without
// calling a constructor.
package g6;

import com.google.gson.internal.UnsafeAllocator;

public abstract class x_2 {
    public static x_2 a = new x_2() {
        @Override
        public Object a(Class type) throws Exception {
            return UnsafeAllocator.INSTANCE.newInstance(type);
        }
    };

    /** newInstance(type). */
    public abstract Object a(Class type) throws Exception;
}
