/*
 * Robolectric tests for FireBaseMessagingService. receive() creates the service, passes one
 * RemoteMessage to onMessageReceived and returns notification id 0 from the shadow
 * NotificationManager. A data message is expected to post a big-text notification on the
 * UnseCalendar channel that opens SplashActivity. An "img" entry makes the service download that
 * URL, here served from a local HttpServer, and post a big-picture notification instead. An empty
 * message posts nothing, and onNewToken writes a log entry.
 */
package com.welvevio.sh.unsecalendar.util.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.sun.net.httpserver.HttpServer;
import com.welvevio.sh.unsecalendar.a00_splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FireBaseMessagingServiceTest {
    private static NotificationManager manager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static Notification receive(RemoteMessage message) {
        // Each call builds a new service instance, so no state carries over from one message to
        // the next.
        Robolectric.buildService(FireBaseMessagingService.class).create().get().onMessageReceived(message);
        return shadowOf(manager()).getNotification(0);
    }

    @Test
    public void dataMessageShowsBigTextNotificationThatOpensSplash() {
        Context app = RuntimeEnvironment.getApplication();
        // Confirms that the manifest registers this service for the messaging event inside the
        // app's own package.
        assertEquals(FireBaseMessagingService.class.getName(), app.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0).get(0).serviceInfo.name);
        Notification n = receive(new RemoteMessage.Builder("x").addData("title", "오늘의 운세").addData("content", "행운이 가득").build());
        assertEquals("운세 캘린더", manager().getNotificationChannel("UnseCalendar").getName().toString());
        assertEquals("UnseCalendar", n.getChannelId());
        assertEquals("오늘의 운세", n.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString());
        assertEquals("행운이 가득", n.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString());
        assertEquals("행운이 가득", n.extras.getCharSequence(NotificationCompat.EXTRA_BIG_TEXT).toString());
        // The notification is expected to dismiss itself when tapped and to start SplashActivity
        // through its content intent.
        assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void imageMessageDownloadsThePictureForABigPictureNotification() throws Exception {
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/card_00.png"));
        // Binding to port 0 on loopback lets the system choose a free port, which is read back to
        // build the URL.
        HttpServer images = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        images.createContext("/push.png", exchange -> {
            exchange.sendResponseHeaders(200, png.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(png);
            }
        });
        images.start();
        try {
            String url = "http://127.0.0.1:" + images.getAddress().getPort() + "/push.png";
            Notification n = receive(new RemoteMessage.Builder("x").addData("title", "이벤트")
                    .addData("content", "새 타로가 열렸어요").addData("img", url).build());
            // With an image, the visible text becomes a fixed drag hint, and the message content
            // moves to the summary line.
            assertEquals("드래그 하시면 이미지를 볼 수 있어요.", n.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString());
            assertEquals("새 타로가 열렸어요", n.extras.getCharSequence(NotificationCompat.EXTRA_SUMMARY_TEXT).toString());
            assertNotNull(n.extras.getParcelable(NotificationCompat.EXTRA_PICTURE));
            assertEquals(60, ((android.graphics.Bitmap) n.extras.getParcelable(NotificationCompat.EXTRA_PICTURE)).getWidth());
        } finally {
            // The server is stopped in finally, so a failed assertion does not leave it running.
            images.stop(0);
        }
    }

    @Test
    public void messageWithoutDataPostsNothingAndANewTokenIsLogged() {
        // A message with no data entries is expected to post no notification at all.
        receive(new RemoteMessage.Builder("x").build());
        assertTrue(shadowOf(manager()).getAllNotifications().isEmpty());
        Robolectric.buildService(FireBaseMessagingService.class).create().get().onNewToken("token");
        // A new token is expected to produce at least one log line under this tag.
        assertFalse(ShadowLog.getLogsForTag("토큰 값").isEmpty());
    }
}
