// Stand-in for j$.util.DesugarCollections, the desugared library's (L8) copy of the unmodifiable
// views of java.util.Collections, which no registry serves under that name: it forwards to them.
package j$.util;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class DesugarCollections {

    public static List unmodifiableList(List list) {
        return Collections.unmodifiableList(list);
    }

    public static Map unmodifiableMap(Map map) {
        return Collections.unmodifiableMap(map);
    }
}
