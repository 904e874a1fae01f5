/*
 * Decodes the base64 payload of a data url and writes it to the target path, emitting percent
 * progress as 2048-byte chunks are copied. Success ends with onCompleted. A missing base64 marker
 * or an IO failure ends with onError, and after an IO failure the partly written file is deleted.
 */
package com.torravel.health.base.http;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import rx.Subscriber;

public class DataUrlBitmapProvider implements BitmapProvider{
	@Override
	public void provide(Subscriber<? super Integer> subscriber,String uri, String path) {
		byte[] data;
		int start = uri.indexOf(";base64,");
		if(start==-1) {
			subscriber.onError(new RuntimeException("无效的图片data url"));
			return;
		}

		// Everything after the first ";base64," is the payload, so any media type before it is
		// ignored.
		String encodeImage=uri.substring(start+";base64,".length());

		data=Base64.decode(encodeImage,Base64.DEFAULT);

		InputStream is=null;
		FileOutputStream output=null;
		try {
			is=new ByteArrayInputStream(data);
			long totalLength = data.length;
			output = new FileOutputStream(path);
			byte[] buffer = new byte[2048];
			long readByte=0;
			int len;
			subscriber.onNext(0);
			while ((len = is.read(buffer)) != -1) {
				readByte+=len;
				// Progress is bytes copied over total bytes. For example, 5000 bytes gives 40, 81
				// and 100 after chunks of 2048, 2048 and 904. An empty payload never enters the
				// loop, so there is no division by zero.
				int progress = (int) (readByte * 100 / totalLength);
				subscriber.onNext(progress);
				output.write(buffer, 0, len);
			}
			output.flush();
			output.close();
			is.close();

		} catch (IOException e) {
			if(output!=null) {
				try {
					output.close();
				} catch (IOException ignored) {

				}
				new File(path).delete();
			}
			subscriber.onError(e);
			return;
		}finally {
			try {
				if(is!=null)is.close();
			} catch (IOException e) {

			}
			try {
				if(output!=null)output.close();
			} catch (IOException e) {

			}
		}

		subscriber.onCompleted();
	}
}
