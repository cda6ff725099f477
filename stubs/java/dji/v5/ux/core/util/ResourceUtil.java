// Stand-in for DJI's UX SDK: finds a resource id by name in a class of an R.
package dji.v5.ux.core.util;

public final class ResourceUtil {
    private ResourceUtil() {
    }

    /** -1 when the class has no such resource. */
    public static int getResId(String name, Class<?> rClass) {
        try {
            return rClass.getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            return -1;
        }
    }
}
