package ixdaren.initclt.notifications;

import ixdaren.initclt.Client;

public class NotificationManager {
    public void registerNotification(String text) {
        Client.addChatMessage(text);
    }
}
