package com.a13.launcher.notification;

import android.service.notification.NotificationListenerService;

/**
 * Receives the posted notifications once the user has given the launcher notification access.
 */
public class NotificationListener extends NotificationListenerService {
}
