package com.calsatro.ui.home;

import com.calsatro.event.RxBus;

import org.junit.rules.ExternalResource;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Keeps what a test leaves in the JVM's statics from reaching the next test: the screens of a test are
 * never destroyed and stay subscribed to the RxBus, and ButterKnife's click debounce is re-enabled by
 * a posted task that is lost if a test ends before it runs. Both are reset before and after each test.
 */
public class Isolation extends ExternalResource {

    @Override
    protected void before() throws Exception {
        Field bus = RxBus.class.getDeclaredField("instance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
    }

    @Override
    protected void after() {
        try {
            before();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
