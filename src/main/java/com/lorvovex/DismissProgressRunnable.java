/*
 * Runnable that dismisses the UploadFriends loading dialog if it is showing; the byte constructor
 * ignores its argument and delegates.
 */
package com.lorvovex;

final class DismissProgressRunnable implements Runnable {

    DismissProgressRunnable(UploadFriends uploadfriends) {
        uploadFriends = uploadfriends;
    }

    DismissProgressRunnable(UploadFriends uploadfriends, byte ignored) {
        this(uploadfriends);
    }

    public final void run() {
        // loadingDialog must be non-null when this runs, since it is dereferenced without a check.
        if (uploadFriends.loadingDialog.isShowing())
            uploadFriends.loadingDialog.dismiss();
    }

    final UploadFriends uploadFriends;
}
