/*
 * Activity that only sets activity_message as its content view and adds no behaviour of its own.
 */
package com.fenvevia.tzz.ui.mine.message;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvevia.tzz.R;

public class MessageActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
    }
}
