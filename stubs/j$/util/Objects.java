// Stand-in for j$.util.Objects, the desugared-library (L8) copy of java.util.Objects, which no
// registry serves under that name: it forwards to java.util.Objects.
package j$.util;

public final class Objects {

    public static String toString(Object o) {
        return java.util.Objects.toString(o);
    }
}
