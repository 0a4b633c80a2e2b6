/*
 * Stand-in for Google Play services' cloud messaging registration service ("com.google.android.c2dm.
 * intent.REGISTER") and, behind it, Firebase Cloud Messaging's token server; both are host services that
 * can't be had here. FirebaseMessaging.getToken() (firebase-messaging, through play-services-cloud-
 * messaging's Rpc) binds the service (see PlayServicesHost) and sends it a request message: what = 1,
 * arg1 = request id, replyTo, data {pkg, oneWay, data: the request}. The service answers the request id
 * with data {data: {registration_id: token}}; the token belongs to the app instance (the request's
 * "appid") and stays the same for it until the app deletes it (a request with delete = 1, answered
 * {unregistered: package}). Offline (PlayServicesHost.setMessagingOnline(false)) it answers
 * {error: SERVICE_NOT_AVAILABLE}, as Play services does without a network.
 */
package host;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class MessagingRegistrationService {
    static final MessagingRegistrationService INSTANCE = new MessagingRegistrationService();

    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Messenger messenger;
    volatile boolean online = true;

    private MessagingRegistrationService() {
        HandlerThread thread = new HandlerThread("PlayServicesMessaging");
        thread.start();
        messenger = new Messenger(new Handler(thread.getLooper(), this::handle));
    }

    IBinder binder() {
        return messenger.getBinder();
    }

    private boolean handle(Message request) {
        Bundle message = request.getData();
        Bundle result = new Bundle();
        if (message.getBoolean("oneWay")) {
            result.putBoolean("ack", true);
        } else {
            Bundle data = new Bundle();
            Bundle tokenRequest = message.getBundle("data");
            // Only appid and delete are read, so the sender and scope the request names play no
            // part, while Play services gives each sender of an app instance its own token.
            String instanceId = tokenRequest.getString("appid", "");
            if (online && "1".equals(tokenRequest.getString("delete"))) {
                tokens.remove(instanceId);
                data.putString("unregistered", message.getString("pkg"));
            } else if (online) {
                data.putString("registration_id",
                        tokens.computeIfAbsent(instanceId, id -> id + ":APA91b" + UUID.randomUUID().toString().replace("-", "")));
            } else {
                data.putString("error", "SERVICE_NOT_AVAILABLE");
            }
            result.putBundle("data", data);
        }
        Message response = Message.obtain();
        response.arg1 = request.arg1;
        response.setData(result);
        try {
            request.replyTo.send(response);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }
}
