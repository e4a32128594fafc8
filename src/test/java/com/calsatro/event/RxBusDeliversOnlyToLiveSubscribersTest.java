/*
 * Checks RxBus delivery under Robolectric, where posted work runs only when the main looper is
 * idled, so every send is followed by idle() before counting. One test subscribes a bare
 * FragmentActivity to code 30 and then destroys it. The other subscribes a fragment to code 31
 * from onCreateView and then detaches it, which destroys the fragment's view. Each receiver is a
 * list of event contents, so its size counts the deliveries.
 */
package com.calsatro.event;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Rule: an event code reaches only the subscribers of that code, on the main thread, and no
 * longer once the subscriber's activity is destroyed or its fragment's view is destroyed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RxBusDeliversOnlyToLiveSubscribersTest {

    public static class ListeningFragment extends Fragment {
        final List<Object> received = new ArrayList<>();

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The subscription is made while the view is created, so the view's destruction is
            // what must end it. The empty FrameLayout only gives the fragment a view to destroy.
            RxBus.withFragment(this).setEvent(31).onNext(events -> received.add(events.getContent())).create();
            return new FrameLayout(getContext());
        }
    }

    /**
     * Events land on the main thread, so nothing is received until the looper runs its queue.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void activitySubscriberGetsItsCodeUntilDestroyed() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        List<Object> received = new ArrayList<>();
        RxBus.withActivity(controller.get()).setEvent(30).onNext(events -> received.add(events.getContent())).create();

        RxBus.getInstance().send(30, "car");
        // Code 29 has no subscriber here, so only the code-30 content "car" may arrive.
        RxBus.getInstance().send(29, "other");
        idle();
        assertEquals(1, received.size());
        assertEquals("car", received.get(0));

        // Taking the activity through pause, stop and destroy must end the subscription, so "late"
        // is not added.
        controller.pause().stop().destroy();
        RxBus.getInstance().send(30, "late");
        idle();
        assertEquals(1, received.size());
    }

    @Test
    public void fragmentSubscriberStopsWhenItsViewIsDestroyed() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ListeningFragment fragment = new ListeningFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        RxBus.getInstance().send(31, "first");
        idle();
        assertEquals(1, fragment.received.size());

        // Detaching keeps the fragment in the manager but destroys its view, which must stop
        // delivery of code 31.
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        RxBus.getInstance().send(31, "after view destroyed");
        idle();
        assertEquals(1, fragment.received.size());
    }
}
