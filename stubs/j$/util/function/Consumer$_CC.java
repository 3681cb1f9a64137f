// Stand-in for j$.util.function.Consumer$_CC, the desugared library's (L8) body of Consumer's
// default methods, which no registry serves under that name.
package j$.util.function;

import java.util.function.Consumer;

public final class Consumer$_CC {

    public static Consumer $default$andThen(Consumer first, Consumer then) {
        return t -> {
            first.accept(t);
            then.accept(t);
        };
    }
}
