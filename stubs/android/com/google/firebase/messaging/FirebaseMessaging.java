package com.google.firebase.messaging;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the push service's client (firebase-messaging is not served here): it reaches no
 * push service and keeps the topics it was asked to subscribe to.
 */
public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private final Set<String> topics = new LinkedHashSet<>();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public void subscribeToTopic(String topic) {
        topics.add(topic);
    }

    public Set<String> getTopics() {
        return topics;
    }
}
