/*
 * Submit handler for FeedBack that first checks the network, then strips spaces and newlines from
 * the entered text. It starts a FeedBackSubmitTask with that text and replaces any task still held
 * in feedBack.helper. Empty text or no network only shows a toast.
 */
package com.lorvovex;

import android.view.View;
import android.widget.Toast;

import com.elvitor.ApplicationManager.ApplicationEx;

final class FeedbackSubmitListener implements android.view.View.OnClickListener {

	FeedbackSubmitListener(FeedBack feedback1) {
        feedBack = feedback1;
	}

	public final void onClick(View view) {
		if (ApplicationEx.isNetworkAvailable()) {
            // Every space and newline is removed, so text made only of whitespace becomes empty
            // and is rejected below; for example " a b\n" is sent as "ab".
            feedBack.content = feedBack.feedbackEdit.getText().toString().replace(" ", "").replace("\n", "");
            if (feedBack.content != null && !feedBack.content.equals("")) {
                // Cancelling the earlier task first keeps at most one submit task referenced by
                // helper.
                if (feedBack.helper != null) {
                    feedBack.helper.cancel(true);
                    feedBack.helper = null;
                }
                feedBack.helper = new FeedBackSubmitTask(feedBack);
                feedBack.helper.execute(new String[] {
                feedBack.content
                });
            } else {
                Toast.makeText(feedBack, "\u8BF7\u586B\u5199\u60A8\u7684\u5B9D\u8D35\u610F\u89C1\u540E\u518D\u63D0\u4EA4\uFF01", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(feedBack, "\u7F51\u7EDC\u73AF\u5883\u4E0D\u7A33\u5B9A\uFF0C\u8BF7\u7A0D\u540E\u518D\u8BD5\uFF01", Toast.LENGTH_SHORT).show();
        }
	}

	final FeedBack feedBack;
}
