package function;

/**
 * Makes a value when asked (Kotlin's Function0 under another name).
 */
public interface Producer {
    Object invoke();
}
