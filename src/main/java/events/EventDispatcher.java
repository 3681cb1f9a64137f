/*
 * Hands every posted event straight to EventBus's default bus, so subscribers registered there
 * receive it; the single instance holds no state.
 */
package events;

import org.greenrobot.eventbus.EventBus;

/** Posts app events on the default EventBus. */
public final class EventDispatcher {
    private static final EventDispatcher INSTANCE = new EventDispatcher();

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
