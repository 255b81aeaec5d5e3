/*
 * Downloads the file at the static downloadUrl to the external storage root and reports to an
 * optional Handler through message codes. Code 19 carries the content length, 18 the bytes written
 * so far after each chunk, 17 completion, and 20 a failure text. The caller sets downloadUrl and
 * the handler, then calls download. Setting the static cancelled flag stops the copy loop and
 * causes the partial file to be deleted.
 */
package com.widget;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.webkit.URLUtil;

import com.elvitor.contactsync.ContactUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * 文件下载.
 *
 */
public final class ApkDownloader {
	
	public Handler handler;
	
	/** 文件路径 扩展名 */
	private String extension = "apk";
	/** 文件路径 文件名 */
	private String fileName = "update";
	
	/**
	 * 描述：下载监听.
	 *
	 */
	com.ralvilor.DownloadListener listener;
	
	/**
	 * 下载地址
	 */
	public static String downloadUrl = "";
	/**
	 * 是否取消下载
	 */
	public static boolean cancelled = false;
	
    /** 描述：失败通知消息. */
    Message message = new Message();
    
    /** 最近下载地址 */
    private String lastUrl = "";
    
	/**
	 * 描述：后台文件下载.
	 */
	public final void download() {
		
		cancelled = false;
		
		try{
			// Takes the extension after the last dot and the name between the last slash and that
			// dot, so ".../dl/App.APK" gives "apk" and "App". If there is no dot, or the only dot
			// comes before the last slash, the second substring throws and code 20 is sent.
			extension = downloadUrl.substring(downloadUrl.lastIndexOf(".") + 1, downloadUrl.length()).toLowerCase();
			fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1, downloadUrl.lastIndexOf("."));
		}catch(Exception ex)
		{
			Log.i("carvp", "fileNa is wrong!");
			message.what = 20;
			message.obj = "下载安装包失败\n请重新下载";
			notifyHandler();
			return;
		}
		
		//记录最近下载地址
		String url = downloadUrl;
		try{
			if(!url.equals(lastUrl)) {
				lastUrl = url;
			}
		
			//判断是否为网络url
			if(!URLUtil.isNetworkUrl(url)) {
				// A URL that is not a network URL ends the download silently, with no message to
				// the handler.
				return ;
			}
		
			//判断sd卡是否存在
			if(!ContactUtils.isSdCardMounted()){
				message.what = 20;
				message.obj = "SD卡不可用";
				notifyHandler();
				
				Log.i("carvp", "SD卡不可用");
				return ;
			}
			
		}catch(Exception ex)
		{
			Log.i("carvp", "getFile is wrong!");
			ex.printStackTrace();
			message.what = 20;
			message.obj = "下载安装包失败\n请重新下载";
			notifyHandler();
			return ;
		}
		
		InputStream is = null;
		OutputStream os = null;
		URL doc = null;
		URLConnection conn = null;
		
		File file = null;
		
		try {
			try {
				doc = new URL(url);
				conn = doc.openConnection();
				
				conn.setConnectTimeout(1000 * 30); //connect时若超过30秒则抛出SocketTimeoutException
				conn.setReadTimeout(60000);//InputStream.read()时超过60秒，抛出SocketTimeoutException

				conn.connect();

				// getContentLength returns -1 when the server sends no length; that value is
				// reported as code 19 and later fails the size check.
				int length = conn.getContentLength();
				if(handler!=null) {
					Message msg = new Message();
					msg.what = 19;
					msg.obj = length;
					handler.sendMessage(msg);
				}
				
				Log.i("carvp", "conn.connect is done length:" + length);
				is = conn.getInputStream();

				if(is == null){
					Log.i("carvp", "is is null");
					if (is != null) {
						is.close();
					}
					throw new RuntimeException("stream is null");
				}
				
				String path = fileName +"." + extension;
				
				// The target path is published through ContactUtils.apkPath, for example the
				// external storage root plus "/update.apk".
				ContactUtils.apkPath = Environment.getExternalStorageDirectory()+"/"+path;
				file = new File(ContactUtils.apkPath);
				Log.i("carvp", file.getPath());
				//如果目标文件已经存在，则删除。保证删除已经存在的文件
				if(file.exists()){
					file.delete();
					Log.i("carvp", "delete is done");
				}
				
				os = new FileOutputStream(file);
				
				//将输入流写入文件
				byte[] buffer = new byte[1024];
				int hasRead;
				long hasReadCount = 0;

				while((hasRead = is.read(buffer)) != -1){
					// The flag is checked after a read, so the chunk just read is dropped. Leaving
					// the loop then reaches the size check, and the finally block deletes the
					// file.
					if(cancelled) break;
					Log.i("carvp", "write is before");
					os.write(buffer, 0, hasRead);
					Log.i("carvp", "write is done");
					hasReadCount += hasRead;
					if(handler!=null) {
						Message msg = new Message();
						msg.what = 18;
						// The running count is cast to int for the message, so it wraps for files
						// larger than Integer.MAX_VALUE bytes.
						msg.obj = (int)hasReadCount;
						handler.sendMessage(msg);
						Log.i("carvp", "progressUpdate");
					}
				}
				os.flush();
				Log.i("carvp", "fos.flush() is done!");
				Log.i("carvp", "服务端文件大小：" + length);
				Log.i("carvp", "下载的文件大小：" + file.length());
				
				// Any mismatch, including a shorter file after cancelling, sends code 20 instead
				// of 17.
				if (length!=file.length())
				{
					message.what = 20;
					message.obj = "下载安装包失败\n请重新下载";
					notifyHandler();
					return;
				}
				
			} catch (Exception e){
				//捕获异常
				Log.i("carvp", "getDataSource--fos is wrong!");
				Log.i("carvp", e.toString());
				
				message.what = 20;
				message.obj = "下载安装包失败\n请重新下载";
				notifyHandler();
				return;
			}
			finally{
				if(os != null){
					os.close();
				}
				if(is != null){
					is.close();
				}
				if(cancelled) {
					file.delete();
				}
			}
			
			if(handler!=null){
				Message msg = new Message();
				msg.what = 17;
				msg.obj = "下载完毕";
				handler.sendMessage(msg);
			}
		} catch (Exception e) {
			Log.i("carvp", "getFile is wrong!");
			e.printStackTrace();
			message.what = 20;
			message.obj = "下载安装包失败\n请重新下载";
			notifyHandler();
		}
	}
	
	/**
	 * 描述：设置消息处理Handler.
	 *
	 * @param handler 处理器
	 */
	public final void setHandler(Handler handler) {
		this.handler = handler;
	}

	/**
	 * 描述：发送消息通知消息处理Handler处理消息.
	 */
	private void notifyHandler(){
		if(handler != null){
			handler.sendMessage(message);
		}
	}
	
	/**
	 * 描述：设置下载监听.
	 *
	 * @param listener 监听
	 */
	public final void setListener(com.ralvilor.DownloadListener listener) {
		this.listener = listener;
	}
	
}
