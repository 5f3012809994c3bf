/*
 * Shows the about screen with no title bar, using the aboutmain layout, and gives its confirm
 * button a FinishOnClickListener built with this activity.
 */
package com.garrovex;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;

import com.woweigekuang.R;

public class AboutActivity extends Activity
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aboutmain);
        
        Button confirmBtn = (Button) findViewById(R.id.about_confirmBtn);
        confirmBtn.setOnClickListener(new FinishOnClickListener(this));
    }

}
