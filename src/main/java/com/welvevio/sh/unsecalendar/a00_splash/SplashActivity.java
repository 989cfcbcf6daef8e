/*
 * Shows the splash layout, subscribes to the "all" messaging topic on first launch, then opens
 * MainActivity after three seconds with a fade. The push flag is kept in the preferences file
 * named by the app_name string, the same file the main screen and its dialogs read.
 */
package com.welvevio.sh.unsecalendar.a00_splash;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.welvevio.sh.unsecalendar.R;
import com.welvevio.sh.unsecalendar.a01_main.MainActivity;
import com.google.firebase.messaging.FirebaseMessaging;

public class SplashActivity extends AppCompatActivity {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a00_act_splash);


        initView();

        pushCheck();

        delayIntent();
    }

    /**
     * The runnable is posted to a main-looper handler, so it runs on the UI thread 3000 ms later;
     * finish() removes the splash from the back stack.
     */
    public void delayIntent(){
        Intent intent = new Intent(this, MainActivity.class);
        handler.postDelayed(() -> {
            startActivity(intent);
            overridePendingTransition(R.anim.fade, R.anim.hold);
            finish();
        }, 3000);
    }

    /** Leaving the splash screen before the delay ends cancels the opening of MainActivity. */
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void pushCheck(){
        SharedPreferences pref = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
        String pushOnOff = pref.getString("push", null);
        // A missing key marks a first launch. Later launches keep whatever value AlarmDialog
        // stored and only log it.
        if(pushOnOff==null){
            FirebaseMessaging.getInstance().subscribeToTopic("all");
            SharedPreferences.Editor edit = pref.edit();
            edit.putString("push", "on");
            edit.apply();
            Log.e("푸시 여부", "값이 없어서 on 으로 설정");
        }else{
            Log.e("푸시 여부", pushOnOff);
        }
    }


    private void initView(){

    }
}
