/*
 * Downloads the file at the static downloadUrl to external storage in 1024-byte chunks and reports
 * each stage to the attached Handler by Message code: 19 with the server length, 18 with the
 * running byte count, 17 on success, 20 with error text and 21 on cancel. download() blocks, and
 * DownloadTask runs it off the UI thread. Other threads cancel it through the static volatile
 * cancelled flag, which the read loop checks between chunks. When handler is null the reports are
 * dropped but the download still runs.
 */
package com.elvitor.lorvovex.update;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.webkit.URLUtil;

import com.elvitor.contactsync.ContactUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public final class ApkDownloader {
    
    /**
     * Read only at the start of download(); UpdateProgressDialog.startDownload assigns it from
     * ContactUtils.updateUrl just before calling download().
     */
    public static String downloadUrl = ""; //文件下载URL
    private String fileName = "update";
    private String fileExtension = "apk";
    
    /**
     * Static, so all instances share one flag, and volatile, so a value set on the UI thread is
     * seen by the read loop.
     */
    public static volatile boolean cancelled = false;
    public Handler handler;
    private String lastUrl = "";
    public void setHandler(Handler handler) {
    	this.handler = handler;
    }
    
    DownloadCallback callback;
    public void setCallback(DownloadCallback callback) {
    	this.callback = callback;
    }
    
    public void download() {
    	cancelled = false;
        try {
        	try{//获取文件名
        		fileExtension = downloadUrl.substring(downloadUrl.lastIndexOf(".")+1, downloadUrl.length()).toLowerCase();
        		fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/")+1,downloadUrl.lastIndexOf("."));
        	}
        	catch(Exception e){
        		Log.i("WhiteStar","fileNa is wrong!");
        		message.what=20;
        		message.obj="下载安装包失败\n请重新下载";
        		notifyHandler();
        		return;
        	}
        	String targetUrl = downloadUrl;
        	if (!targetUrl.equals(lastUrl))
        		lastUrl = targetUrl;  
        	if (URLUtil.isNetworkUrl(targetUrl)) {
        		if (ContactUtils.isSdCardMounted()) {
        			URL url = null;
        			URLConnection conn = null;
        			InputStream is = null;
        			FileOutputStream fos = null;
        			File file = null;
        			boolean completed = false;
        			try {
        				url = new URL(targetUrl);
        				conn= url.openConnection();
        				// A connect over 30 s or a read stalled over 60 s throws, and the catch
        				// below turns it into code 20.
        				conn.setConnectTimeout(30000);
        				conn.setReadTimeout(60000);
        				conn.connect();
        				// getContentLength returns -1 when the server sends no length. That value
        				// is still forwarded as code 19, and it skips the size check after the
        				// loop.
        				int contentLength = conn.getContentLength();
        				
        				if(handler != null){
           					Message message = new Message();
           					message.what = 19;//已获取目标长度
           					message.obj = contentLength;
           					handler.sendMessage(message);
           				}
        				Log.i("WhiteStar", "conn.connect is done length:"+contentLength);
        				is = conn.getInputStream();
        				if (is == null) {
        					Log.i("WhiteStar", "is is null");
        					throw new RuntimeException("stream is null");
        				}
        				String apkName = fileName+"."+fileExtension;
        				ContactUtils.apkPath = Environment.getExternalStorageDirectory()+"/"+apkName;
        				file = new File(ContactUtils.apkPath);
        				Log.i("WhiteStar",file.getPath());//下载文件的绝对路径
        				if(file.exists()){
        					file.delete();
        					Log.i("WhiteStar","delete is done");
        				}
        				fos = new FileOutputStream(file);
        				int count = 0;
        				byte[] buf = new byte[1024];
        				int len = -1;
        				// cancelled is tested after each read, so a cancel takes effect within one
        				// chunk. Reads of 1024, 1024 and 452 bytes send counts 1024, 2048 and
        				// 2500.
        				while ((len = is.read(buf)) != -1 && !cancelled) {
        					Log.i("WhiteStar","write is before");
        					fos.write(buf, 0, len);
        					Log.i("WhiteStar","write is done");
        					count += len;
        					if(handler != null){
        						Message message = new Message();
        						message.what = 18;//下载进度
        						message.obj = count;
        						handler.sendMessage(message);
        						Log.i("WhiteStar", "progressUpdate");
        					}
        				}
        				if(!cancelled){
        					fos.flush();
        					Log.i("WhiteStar","fos.flush() is done!");
        					Log.i("WhiteStar","服务端文件大小："+contentLength);
        					Log.i("WhiteStar","下载的文件大小："+file.length());
        					// If the server gave a length and it differs from the bytes saved, for
        					// example 5000 announced but 4096 written, the method reports code 20
        					// and completed stays false.
        					if(contentLength!=-1 && contentLength!=file.length()){
        						message.what=20;
        						message.obj="下载安装包失败\n请重新下载";
        						notifyHandler();
        					}
        					else{
        						completed = true;
        					}
        				}
        				else{
        					message.what=21;
        					notifyHandler();
        				}
       				} catch (Exception e) {
       					Log.i("WhiteStar", "getDataSource--fos is wrong!");
       					Log.i("WhiteStar", e.toString());
       					message.what=20;
       					message.obj="下载安装包失败\n请重新下载";
       					notifyHandler();
       				} finally {
       					// Runs on success, failure and cancel. The partial file is deleted only
       					// when the download was cancelled.
       					if (fos != null)
       						fos.close();
       					if (is != null)
       						is.close();
       					if(cancelled && file != null)		//取消下载，删除文件
    						file.delete();
       				}
       				// Sent after the finally block, so both streams are closed before the receiver
       				// learns the file is ready.
       				if(completed && handler != null){
       					Message message = new Message();
       					message.what = 17;//下载完成
       					message.obj = "下载完毕";
       					handler.sendMessage(message);
       				}
        		}
        		else {
        			message.what=20;
        			message.obj="SD卡不可用";
        			notifyHandler();
        			Log.i("WhiteStar", "SD卡不可用");
       			}
       		}
   		} catch (Exception e) {
   			Log.i("WhiteStar", "getFile is wrong!");
   			e.printStackTrace();
			message.what=20;
			message.obj="下载安装包失败\n请重新下载";
			notifyHandler();
   		}
    }
    /**
     * Template for error and cancel reports. notifyHandler sends a copy from Message.obtain
     * because a Message already in a queue cannot be sent again, so the template can be reused.
     */
    Message message = new Message();
    private void notifyHandler(){
    	if (handler != null)
			handler.sendMessage(Message.obtain(message));
    }
}
