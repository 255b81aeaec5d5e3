/*
 * Provides an X509TrustManager whose check methods return without throwing for any certificate
 * chain. It also has a static helper that installs a new TLS socket factory as the default for
 * HttpsURLConnection.
 */
package app.net;

import android.util.Log;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * 
 * TrustAllManager 类.
 * 
 */
public final class TrustAllManager implements X509TrustManager {

	private X509Certificate[] acceptedIssuers = new X509Certificate[0];

	@Override
	public final void checkClientTrusted(X509Certificate[] x509Certificates, String x) {
	}

	@Override
	public final void checkServerTrusted(X509Certificate[] x509Certificates, String s) {
	}

	@Override
	public final X509Certificate[] getAcceptedIssuers() {
		return this.acceptedIssuers;
	}

	public static void allowAllSsl() {
		SSLContext context = null;

		try {
			context = SSLContext.getInstance("TLS");
			// When the key and trust managers are null, init falls back to the platform's default
			// managers.
			context.init(null, null, new SecureRandom());
		} catch (NoSuchAlgorithmException e) {
			Log.e("allowAllSSL", e.toString());
		} catch (KeyManagementException e) {
			Log.e("allowAllSSL", e.toString());
		}

		// Affects every HttpsURLConnection created afterwards in the process, but not connections
		// already open.
		HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
	}

}
