package com.valnotra.android.reader.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valnotra.android.reader.Constants;
import com.valnotra.android.reader.R;

/**
 * The update notice that home and sign-in start with an update-check result (extra
 * "update_check_result", the name of a Constants.UPDATE_CHECK_RESULT): it says whether the update is
 * required or recommended, and its button opens the app's store page.
 */
public class AppUpdateActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_update);
        boolean required = Constants.UPDATE_CHECK_RESULT.REQUIRED_UPDATE.toString().equals(getIntent().getStringExtra("update_check_result"));
        ((TextView) findViewById(R.id.update_message)).setText(required ? R.string.update_required_message : R.string.update_recommended_message);
        findViewById(R.id.update_button).setOnClickListener(view ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()))));
    }
}
