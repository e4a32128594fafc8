package com.calsatro.ui.home;

import com.calsatro.event.RxBus;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * What one test leaves in the JVM's statics and must not reach the next: the screens of earlier tests
 * stay subscribed to the RxBus (they are never destroyed), and ButterKnife's click debounce is
 * re-enabled by a posted task that is lost if a test ends before it runs.
 */
final class Isolation {

    private Isolation() {
    }

    static void reset() throws Exception {
        Field bus = RxBus.class.getDeclaredField("instance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
    }
}
