/*
 * Blocking HTTP helper. get and post open a connection with 15-second connect and read timeouts,
 * read the whole body as UTF-8 and always disconnect. Any failure, including a timeout or a status
 * of 400 or above (getInputStream throws on those), is printed and returned as null, so callers
 * must treat null as failure.
 */
package com.garrovex.api;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;

/**
 * 网络请求 get/post 返回服务器应答内容，出错时返回 null
 */
public final class HttpClient {

	private static final int TIMEOUT = 15000;

	public HttpClient() {
	}

	public String get(String url) {
		HttpURLConnection conn = null;
		try {
			conn = open(url);
			conn.setRequestMethod("GET");
			return read(conn);
		} catch (Exception e) {
			System.out.println("(HttpClient)GET 失败：" + url + " --> " + e);
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	public String post(String url, String key, String value) {
		HttpURLConnection conn = null;
		try {
			conn = open(url);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			// The body is exactly one pair, both parts URL-encoded. For example, key "a b" and
			// value "x" give "a+b=x".
			byte[] body = (URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(value, "UTF-8")).getBytes("UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(body);
			out.close();
			return read(conn);
		} catch (Exception e) {
			System.out.println("(HttpClient)POST 失败：" + url + " --> " + e);
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	// 参数中的中文、空格等按 UTF-8 编码后再请求；已编码的 %XX 保持不变
	private HttpURLConnection open(String url) throws Exception {
		URL u = new URL(url);
		// The multi-argument URI constructor quotes illegal characters and writes non-ASCII as
		// UTF-8 escapes in toASCIIString. It also quotes '%', so "%20" becomes "%2520". The URL's
		// fragment is not passed and is dropped.
		URI uri = new URI(u.getProtocol(), u.getAuthority(), u.getPath(), u.getQuery(), null);
		// Turns "%25" plus two hex digits back into "%" plus those digits, so "%2520" returns to
		// "%20" and existing escapes survive.
		HttpURLConnection conn = (HttpURLConnection) new URL(uri.toASCIIString().replaceAll("%25([0-9A-Fa-f]{2})", "%$1")).openConnection();
		conn.setConnectTimeout(TIMEOUT);
		conn.setReadTimeout(TIMEOUT);
		return conn;
	}

	private String read(HttpURLConnection conn) throws Exception {
		InputStream in = conn.getInputStream();
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		byte[] b = new byte[4096];
		int n;
		while ((n = in.read(b)) != -1) {
			buffer.write(b, 0, n);
		}
		in.close();
		// The whole body is decoded at once, so a multi-byte character split across two 4096-byte
		// reads still decodes correctly.
		return buffer.toString("UTF-8");
	}
}
