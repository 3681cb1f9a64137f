// Stand-in for j$.util.Collection$_EL, the desugared library's (L8) dispatcher of Collection's
// default methods, which no registry serves under that name: it forwards to java.util.
package j$.util;

import java.util.Collection;
import java.util.stream.Stream;

public final class Collection$_EL {

    public static Stream stream(Collection collection) {
        return collection.stream();
    }
}
