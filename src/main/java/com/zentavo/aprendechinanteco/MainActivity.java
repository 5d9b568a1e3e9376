/*
 * Splash screen: after showing its layout it waits two seconds on a background thread, then opens
 * the home screen and finishes itself.
 */
package com.zentavo.aprendechinanteco;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;

public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_main);
        final Intent intent = new Intent(MainActivity.this, HomeActivity.class);
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    // Sleeping on a separate thread keeps the UI thread free to draw the splash;
                    // an interrupt only ends the wait early.
                    sleep(2000);
                } catch (InterruptedException ie) {
                    ie.printStackTrace();
                } finally {
                    // A splash that was left or recreated meanwhile opens nothing.
                    if (!isFinishing() && !isDestroyed()) {
                        startActivity(intent);
                        finish();
                    }
                }
            }
        };
        thread.start();
    }
}
