/*
 * Shows a splash layout, then opens LIMainActivity after a delay or as soon as the splash is
 * tapped. The delay is the configured splash time, or SPLASH_TIME milliseconds when none is set.
 * initSplash uses lockActivityLaunched so the tap listener and timer are set up only once per
 * instance. Both paths post the shared startMainActivity Runnable to the handler and remove
 * pending copies before launching, and onDestroy removes it so it cannot fire after the activity
 * is gone.
 */
package com.dormedor.aam.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import com.dormedor.aam.R;
import com.dormedor.aam.services.manager.LIConfigManager;
import com.dormedor.aam.util.LIUtils;
import com.dormedor.aam.util.Log;

/**
 * Class LISplashActivity
 *
 * Activity to manage the Splash
 */
public class LISplashActivity extends Activity {

    /**
     * TYPE constant To recognize activity in log messages
     */
    public static final String TYPE = ".activity.LISplashActivity";

    /**
     * CLASSTAG constant to recognize class in log messages
     */
    private static final String CLASSTAG = LISplashActivity.class.getSimpleName();

    /**
     * SPLASH_TIME Default time for displaying the splash
     */
    public static int SPLASH_TIME = 3000;
    /**
     * lock
     */
    protected Object lock = new Object();

    /**
     * activityLaunched
     */
    protected boolean activityLaunched;

    /**
     * splashView
     */
    protected RelativeLayout splashView;

    /**
     * handler
     */
    protected Handler handler = new Handler();

    /**
     * startMainActivity
     */
    protected Runnable startMainActivity = new Runnable() {
        public void run() {
            startMainActivityRun();
        }
    };

    /**
     * onCreate
     *
     * @param savedInstanceState savedInstanceState
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.li_splash);
        splashView = (RelativeLayout) findViewById(R.id.splash);
        initSplash();
    }

    /**
     * onDestroy
     */
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending timer so a destroyed splash does not start the main activity.
        handler.removeCallbacks(startMainActivity);
    }

    /**
     * initSplash
     */
    protected void initSplash() {
        Log.d(CLASSTAG, "initSplash");
        // Only the first call gets true, so a second initSplash adds no second timer.
        if (lockActivityLaunched()) {
            Log.d(CLASSTAG, "initSplash - launched!");

            clickListener();

            prepareHandler();
        }
    }

    /**
     * clickListener
     */
    protected void clickListener() {
        Log.d(CLASSTAG, "clickListener");
        splashView.setOnClickListener(onClickSplash());
    }

    /**
     * prepareHandler
     */
    protected void prepareHandler() {
        long delay = getSplashTime();
        Log.d(CLASSTAG, "prepareHandler - " + delay);
        handler.postDelayed(startMainActivity, delay);
    }

    /**
     * startMainActivityRun
     */
    protected void startMainActivityRun() {
        Log.d(CLASSTAG, "startMainActivityRun");
        // If a tap and the timer both posted the Runnable, this removes the remaining copy, so the
        // main activity starts once.
        handler.removeCallbacks(startMainActivity);
        startMainActivity();
    }

    /**
     * handleOnClickSplash
     */
    protected void handleOnClickSplash() {
        Log.d(CLASSTAG, "handleOnClickSplash");
        // The delayed launch is dropped and one is posted at once.
        handler.removeCallbacks(startMainActivity);
        handler.post(startMainActivity);
    }

    /**
     * onSplashClick
     *
     * @return onClickSplash
     */
    protected View.OnClickListener onClickSplash() {
        return new View.OnClickListener() {
            public void onClick(View v) {
                handleOnClickSplash();
            }
        };
    }

    /**
     * startMainActivity
     */
    protected void startMainActivity() {
        Log.d(CLASSTAG, "startMainActivity");
        startActivity(new Intent(this, LIMainActivity.class));
        // Finished so that going back from the main activity does not return to the splash.
        finish();
    }

    /**
     * getSplashTime Return the configured time or the default
     *
     * @return splashTime
     */
    public int getSplashTime() {
        // The configured value is parsed as milliseconds, so "5000" waits five seconds; a value
        // that is not a number throws NumberFormatException.
        return (LIUtils.hasValue(LIConfigManager.getConfig(this).getSplashTime())) ? Integer.parseInt(LIConfigManager.getConfig(this).getSplashTime()) : SPLASH_TIME;
    }

    /**
     * lockActivityLaunched
     *
     * @return launched
     */
    public boolean lockActivityLaunched() {
        // The local variable shadows the field; the lock makes the check and set one step, so only
        // one caller gets true.
        boolean activityLaunched = true;
        synchronized (lock) {
            if (!this.activityLaunched)
                this.activityLaunched = true;
            else
                activityLaunched = false;
        }
        return activityLaunched;
    }

}
