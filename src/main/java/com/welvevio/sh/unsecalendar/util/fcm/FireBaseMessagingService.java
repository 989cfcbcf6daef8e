/*
 * Receives Firebase Cloud Messaging pushes and turns each message carrying data into a
 * notification that opens SplashActivity when tapped. onMessageReceived hands the data map to
 * sendNotification. If the map has no "img" key, sendNotification builds a text notification.
 * Otherwise it downloads the image through getBitmapFromUrl and builds a picture notification.
 * Both branches use the channel id "UnseCalendar" and notification id 0, so a new message replaces
 * the one still showing.
 */
package com.welvevio.sh.unsecalendar.util.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.welvevio.sh.unsecalendar.R;
import com.welvevio.sh.unsecalendar.a00_splash.SplashActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class FireBaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        // Only logs that a token arrived, without its value; the token is not stored or forwarded
        // by this class.
        Log.e("토큰 값", "새 토큰 수신");
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // 데이터가 있는 메시지만 알림으로 표시
        if (remoteMessage.getData().size() > 0) {
            // Messages whose data map is empty produce no notification here.
            sendNotification(remoteMessage.getData());
        }

    }

    private void sendNotification(Map<String, String> messageBody) {
        Intent intent = new Intent(this, SplashActivity.class);
        // CLEAR_TOP finishes any activities stacked above an existing SplashActivity in the task
        // instead of piling another copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets the pending intent fire only once, and request code 0 means every
        // notification reuses the same pending intent slot.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0/* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        // The builder and the channel created below must use this same id, or the notification is
        // posted to a channel that doesn't exist on Android O and later.
        String channelId = "UnseCalendar";
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // The presence of "img" chooses the layout: without it the full "content" text is shown,
        // with it the value is treated as an image URL.
        if (messageBody.get("img") == null) {
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(this, channelId)
                            .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.a_ic_launcher))
                            .setSmallIcon(R.mipmap.a_ic_launcher)
                            .setContentTitle(messageBody.get("title"))     //수신한 fcm Message를 출력
                            .setContentText(messageBody.get("content"))   //수신한 fcm Context를 출력
                            .setAutoCancel(true) //자동 삭제
                            .setSound(defaultSoundUri)
                            .setStyle(new NotificationCompat.BigTextStyle() //확대시 타이틀과 컨텍스트 출력
                                    .setBigContentTitle(messageBody.get("title")) //수신한 fcm Message를 전체출력
                                    .bigText(messageBody.get("content")))         //수신한 fcm Context를 전체출력
                            .setContentIntent(pendingIntent);
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelName = "운세 캘린더";
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
                notificationManager.createNotificationChannel(channel);
            }
            // Id 0 is fixed, so each notification replaces the previous one rather than adding
            // another.
            notificationManager.notify(0, notificationBuilder.build());
        } else {
            // Downloads the image synchronously before building; if the download fails this is
            // null and is passed to bigPicture as is.
            Bitmap bm_result_image = getBitmapFromUrl(messageBody.get("img"));
            //여기서 상태바에 출력될 MessageType을 선언
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(this, channelId)
                            .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.a_ic_launcher))
                            .setSmallIcon(R.mipmap.a_ic_launcher)
                            .setContentTitle(messageBody.get("title"))
                            .setContentText("드래그 하시면 이미지를 볼 수 있어요.")     //상태바에 짧은글 출력
                            .setAutoCancel(true) //자동 삭제
                            .setSound(defaultSoundUri) //문자알림이 올 때 올리는 사운드
                            .setStyle(new NotificationCompat.BigPictureStyle()
                                    .bigPicture(bm_result_image)
                                    .setBigContentTitle(messageBody.get("title"))
                                    .setSummaryText(messageBody.get("content"))
                            )
                            .setContentIntent(pendingIntent);

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelName = "운세 캘린더";
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
                notificationManager.createNotificationChannel(channel);
            }

            notificationManager.notify(0, notificationBuilder.build());
        }
    }

    /**
     * Opens an HTTP connection, decodes the response stream into a Bitmap and returns it; any
     * exception, such as a malformed URL or an I/O error, is printed and turned into a null
     * return.
     */
    public Bitmap getBitmapFromUrl(String imageUrl) {
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
