package lazy;

import kotlin.jvm.functions.Function0;

/**
 * A value its producer makes on the first read and that is kept from then on (Kotlin's lazy).
 */
public final class LazyValue {
    private Function0 producer;
    private Object value;

    public LazyValue(Function0 producer) {
        this.producer = producer;
    }

    public synchronized Object getValue() {
        if (producer != null) {
            value = producer.invoke();
            producer = null;
        }
        return value;
    }
}
