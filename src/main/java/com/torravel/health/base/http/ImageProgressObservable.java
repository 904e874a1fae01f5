package com.torravel.health.base.http;

import com.torravel.health.other.image.ImageUtils;

import java.io.File;

import rx.Observable;
import rx.Subscriber;

import sb.a_2;

import t5.d_2;

/**
 * 发出图片下载成功的进度的observable
 * 如果出错则直接通过onError发出异常
 * 图片下载成功后直接保存到默认文件路径，本地路径通过getLocalPath获得
 * */
public class ImageProgressObservable {
	private final String uri;
	private String localPath;
	public ImageProgressObservable(String uri){
		this.uri=uri;
	}

	/**
	 * Emits 0 first, then 100 at once when a readable local copy exists, or the download progress.
	 */
	public Observable<Integer> create() {
		return Observable.h(new Observable.OnSubscribe<Integer>() {
			@Override
			public void call(Subscriber<? super Integer> subscriber) {
				subscriber.onNext(0);
				// localPath is assigned only on subscription, so getLocalPath returns null before
				// that.
				localPath = getFilenameWithUri(uri);

				if (ImageUtils.isThisBitmapCanRead(localPath)) {
					subscriber.onNext(100);
					subscriber.onCompleted();
					return;
				}
				// The "http" prefix also matches https URLs.
				if(uri.startsWith("http")){
				        new HttpBitmapProvider().provide(subscriber,uri,localPath);
				}else if(uri.startsWith("data:image")){
					new DataUrlBitmapProvider().provide(subscriber,uri,localPath);
				}else{
					subscriber.onError(new RuntimeException("图片无效"));
				}
			}
		}).Q(ac.a_2.c()).E().B(a_2.b());
	}

	String getFilenameWithUri(String url) {
		if(url.startsWith("file://")){
			return url.substring("file://".length());
		}else {
			File file = d_2.i()
					.h().get(url);
			// A known file for this url is reused; otherwise a name is generated from the uri.
			if (file != null)
				return file.getAbsolutePath();
			else
				return d_2.i()
						.h().a().toString()
						+ File.separatorChar
						+ ImageUtils.FILE_NAME_GENERATOR.a(uri);
		}
	}

	public String getLocalPath() {
		return localPath;
	}
}
