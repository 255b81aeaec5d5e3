/*
 * Checks for an app update off the UI thread, then sends MainActivity either to an update dialog
 * or on to normal startup. doInBackground only calls ServiceApi.getAppUpdateInfo. The outcome is
 * read afterwards from the shared ServiceResult singleton, so that call must fill it before
 * onPostExecute runs. On success the first "apk" entry in the version list becomes
 * activity.updateInfo, and the activity's needUpdate and forceUpdate flags choose the dialog mode.
 * Every failure path ends in startAfterDelay.
 */
package com.lorvovex;

import android.os.AsyncTask;
import android.util.Log;

import com.elvitor.contactsync.AppVersionInfo;
import com.elvitor.contactsync.GetAppUpdateInfoResult;
import com.elvitor.contactsync.ServiceApi;
import com.elvitor.contactsync.ServiceResult;

import java.util.ArrayList;

final class CheckUpdateTask extends AsyncTask<Object, Integer, String> {
	final MainActivity activity;
	CheckUpdateTask(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected final void onProgressUpdate(Integer... progress) {
		super.onProgressUpdate(progress);
	}

	@Override
	protected final void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected final String doInBackground(Object[] arrobject) {

		// The return value is ignored; the result reaches onPostExecute through
		// ServiceResult.getInstance().
		ServiceApi.getAppUpdateInfo();

		return null;
	}

	@Override
	protected final void onPostExecute(String result) {
		super.onPostExecute(result);
		// Status 0 means the service call succeeded; any other value takes the fallback branch at
		// the bottom.
		int status = ServiceResult.getInstance().getStatus();
		if (status == 0) {

			Log.i("WhiteStar", "服务调用webservice成功");
			activity.updateResult = (GetAppUpdateInfoResult) ServiceResult
					.getInstance().getData();
			activity.versionInfoList = activity.updateResult.getUpdateInfo();
			ArrayList<AppVersionInfo> versionInfo = null != activity.versionInfoList
					? activity.versionInfoList.getVersionList() : null;
			if (null != activity.versionInfoList && null != versionInfo) {

				for (int i = 0; i < versionInfo.size(); i++) {
					AppVersionInfo tempInfo = versionInfo.get(i);
					if (null != tempInfo && null != tempInfo.getFileType()) {
						// Only the first entry whose file type is exactly "apk" is used; entries
						// with a null type are skipped.
						if ("apk".equals(tempInfo.getFileType())) {
							activity.updateInfo = versionInfo.get(i);
							break;
						}
					}
				}

			}

			if (activity.updateInfo != null) {
				// needUpdate and forceUpdate are read only after this call.
				activity.checkVersion();
				String versionUrl = activity.updateInfo.getVersion();
				String tipsInfo = activity.updateInfo.getUpdateInfo();
				if (activity.needUpdate) {

					// Mode 1 is passed for a forced update and 2 for an optional one, with
					// getVersion's value as the third argument.
					if (activity.forceUpdate) {
						activity.showUpdateDialog(tipsInfo, 1, versionUrl);
					} else {
						activity.showUpdateDialog(tipsInfo, 2, versionUrl);
					}

				} else {
					Log.i("WhiteStar", "当前已经是最新版本！");
					activity.startAfterDelay();
				}

			} else {
				try {
					Log.i("WhiteStar", "检测更新失败！");
				} catch (Exception e) {
					Log.i("WhiteStar", "检测更新toast异常：" + e.toString());
				}

				activity.startAfterDelay();

			}

		} else {
			try {
				Log.i("WhiteStar", "检测更新失败！");
			} catch (Exception e) {
				Log.i("WhiteStar", "检测更新toast异常：" + e.toString());
			}

			activity.startAfterDelay();

		}
	}
}
