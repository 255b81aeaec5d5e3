package com.lorvovex;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shanghaionstarvc.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the upload result. It reads the total and failure counts from the launching intent.
 */
public class FirstuploadReply extends BaseActivity {

    private TextView titleCountText;
    private TextView successCountText;
    private TextView failureCountText;
    private int titleCount;
    private int failureCount;
    private Button actionButton;
    private Button finishButton;
    private LinearLayout backgroundLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.firstuploadfriendsreply);
        Intent intent = getIntent();
        titleCountText = (TextView) findViewById(R.id.titlnum);
        successCountText = (TextView) findViewById(R.id.rightcontactnum);
        failureCountText = (TextView) findViewById(R.id.errocontactnum);
        actionButton = (Button) findViewById(R.id.actionview);
        finishButton = (Button) findViewById(R.id.uploadfinish);
        backgroundLayout = (LinearLayout) findViewById(R.id.firstuploadreplybg);
        // 设置背景
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inPurgeable = true;
        options.inInputShareable = true;

        InputStream is = getResources().openRawResource(R.drawable.yemianbg);
        Bitmap bm = BitmapFactory.decodeStream(is, null, options);
        try {
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        backgroundLayout.setBackgroundDrawable(new BitmapDrawable(bm));
        Log.i("YujiaAssistant", "特别提示设置背景成功");

        finishButton.setOnClickListener(new ReplyBackClickListener(this));
        // The invite action is wired up before the counts are known. It is hidden below when there
        // are no failures.
        actionButton.setOnClickListener(new ReplyInviteClickListener(this));

        if (intent != null) {
            titleCount = intent.getIntExtra("titlecount", 0);
            // The key is read exactly as spelled ("failureConunt"). The sender must use the same
            // spelling, or the count defaults to 0.
            failureCount = intent.getIntExtra("failureConunt", 0);
            if (failureCount == 0) {
                // INVISIBLE keeps the button's layout space, so the rest of the screen does not
                // shift.
                actionButton.setVisibility(View.INVISIBLE);
            }
            titleCountText.setText(titleCount + "");
            // Successes are derived rather than passed in. Example: a total of 10 and 3 failures
            // shows 7.
            successCountText.setText((titleCount - failureCount) + "");
            failureCountText.setText(failureCount + "");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears the view's background before recycling the bitmap so nothing draws it afterwards.
        BitmapDrawable bitmapDrawable = (BitmapDrawable) backgroundLayout.getBackground();
        backgroundLayout.setBackgroundResource(0);
        bitmapDrawable.setCallback(null);
        bitmapDrawable.getBitmap().recycle();
        Log.i("YujiaAssistant", "特别提示销毁背景成功");
    }
}
