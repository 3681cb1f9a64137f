package lazy;

import function.Producer;

/**
 * A value its producer makes on the first read and that is kept from then on (Kotlin's lazy).
 */
public final class LazyValue {
    private Producer producer;
    private Object value;

    public LazyValue(Producer producer) {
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
