/*
 * Keeps a static map from event name to subscriber list, guarded by the class lock in subscribe,
 * unsubscribe and the lookup in post. post copies the list under the lock and calls the observers
 * outside it, so an observer may subscribe or unsubscribe during delivery without a
 * ConcurrentModificationException; such a change takes effect from the next post. An exception
 * thrown by an observer stops delivery to the rest and reaches the poster.
 */
package com.obraren.tool.core.bus;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hands each posted value to the subscribers of its event at once, on the posting thread.
 */
public class MessageBus {
    /**
     * Lists keep subscription order; an observer subscribed twice is called twice per post.
     */
    private static final Map<String, List<Observer<Integer>>> SUBSCRIBERS = new HashMap<>();

    public static synchronized void subscribe(String event, Observer<Integer> observer) {
        List<Observer<Integer>> observers = SUBSCRIBERS.get(event);
        if (observers == null) {
            observers = new ArrayList<>();
            SUBSCRIBERS.put(event, observers);
        }
        observers.add(observer);
    }

    public static synchronized void unsubscribe(String event, Observer<Integer> observer) {
        List<Observer<Integer>> observers = SUBSCRIBERS.get(event);
        if (observers != null) {
            // remove drops only the first matching entry, so an observer subscribed twice stays
            // subscribed once; an emptied list stays in the map.
            observers.remove(observer);
        }
    }

    public static void post(String event, int value) {
        List<Observer<Integer>> observers;
        synchronized (MessageBus.class) {
            List<Observer<Integer>> current = SUBSCRIBERS.get(event);
            if (current == null) {
                return;
            }
            observers = new ArrayList<>(current);
        }
        for (Observer<Integer> observer : observers) {
            observer.onChanged(value);
        }
    }
}
