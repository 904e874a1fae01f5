/*
 * Downloads a url synchronously with the shared download client and streams the body to the target
 * path, emitting percent progress for each 2048-byte chunk. The call blocks its thread;
 * ImageProgressObservable runs it on the io scheduler. A non-success status closes the body and
 * completes without writing a file. An IO failure deletes any file already opened and signals
 * onError.
 */
package com.torravel.health.base.http;

import com.torravel.health.domain.base.http.ApiConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Request;
import okhttp3.Response;

import rx.Subscriber;

public class HttpBitmapProvider implements BitmapProvider {
	@Override
	public void provide(Subscriber<? super Integer> subscriber,String uri,String path) {
		InputStream is=null;
		FileOutputStream output=null;
		try {
			//同步执行
			Request request =new Request.Builder().url(uri).build();
			Response imgResponse = ApiConnection.getInstance().downloadClient.newCall(request).execute();
			if(!imgResponse.isSuccessful()) {
				// Closing the body releases the connection even though nothing is read.
				imgResponse.body().close();
				subscriber.onCompleted();
				return ;
			}

			is = imgResponse.body().byteStream();
			long totalLength = imgResponse.body().contentLength();
			output = new FileOutputStream(path);
			byte[] buffer = new byte[2048];
			long readByte=0;
			int len;
			subscriber.onNext(0);
			while ((len = is.read(buffer)) != -1) {
				readByte+=len;
				// OkHttp reports -1 when the size is unknown, so in that case only the initial 0
				// is emitted.
				if (totalLength > 0) {
					int progress = (int) (readByte * 100 / totalLength);
					subscriber.onNext(progress);
				}
				output.write(buffer, 0, len);
			}
			output.flush();
			output.close();
			is.close();

		} catch (IOException e) {
			if(output!=null)new File(path).delete();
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
