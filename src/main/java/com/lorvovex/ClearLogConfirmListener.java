/*
 * Dialog button handler that asks WhiteStar to open a second confirmation dialog before any cloud
 * contact clearing starts.
 */
package com.lorvovex;

import android.content.DialogInterface;

final class ClearLogConfirmListener implements DialogInterface.OnClickListener {

    ClearLogConfirmListener(WhiteStar whitestar1) {
        whiteStar = whitestar1;
        action = 1;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        // The only constructor fixes action at 1, so this branch always runs.
        if (action == 1) {
            whiteStar.showConfirmDialog("\u63D0\u793A", "\u6E05\u7A7A\u4E91\u7AEF\u901A\u8BAF\u5F55\u4FE1\u606F\uFF0C\u5C06\u4E0D\u80FD\u4F7F\u7528\u8BED\u97F3\u547C\u53EB\u8054\u7CFB\u4EBA\u529F\u80FD\uFF0C\u662F\u5426\u7EE7\u7EED\uFF1F");
        }
    }

    private final int action;
    final WhiteStar whiteStar;
}
