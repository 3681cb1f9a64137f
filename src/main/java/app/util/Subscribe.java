/*
 * Runtime-visible annotation that sets an event subscriber's thread mode, sticky delivery and
 * priority, with defaults of posting thread, non-sticky and 0.
 */
package app.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.greenrobot.eventbus.ThreadMode;

@Retention(RetentionPolicy.RUNTIME)
public @interface Subscribe {
    ThreadMode threadMode() default ThreadMode.POSTING;

    boolean sticky() default false;

    int priority() default 0;
}
