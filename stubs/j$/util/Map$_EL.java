// Stand-in for j$.util.Map$_EL, the desugared library's (L8) default methods of java.util.Map,
// which no registry serves under that name: it forwards to them.
package j$.util;

import java.util.Map;
import java.util.function.BiFunction;

public final class Map$_EL {

    public static Object merge(Map map, Object key, Object value, BiFunction remapping) {
        return map.merge(key, value, remapping);
    }
}
