package com.torravel.health.base.http;

import com.torravel.health.other.image.ImageUtils;

import java.io.File;

import rx.Observable;
import rx.Subscriber;

import rx.android.schedulers.AndroidSchedulers;

import com.nostra13.universalimageloader.core.ImageLoader;
import rx.schedulers.Schedulers;

/**
 * 发出图片下载成功的进度的observable
 * 如果出错则直接通过onError发出异常
 * 图片下载成功后直接保存到默认文件路径，本地路径通过getLocalPath获得
 * */
public class ImageProgressObservable {
	private final String uri;
	/**
	 * Written on the io thread during subscription, so a read before that returns null.
	 */
	private String localPath;
	public ImageProgressObservable(String uri){
		this.uri=uri;
	}

	public Observable<Integer> create() {
		return Observable.create(new Observable.OnSubscribe<Integer>() {
			@Override
			public void call(Subscriber<? super Integer> subscriber) {
				subscriber.onNext(0);
				localPath = getFilenameWithUri(uri);

				if (ImageUtils.isThisBitmapCanRead(localPath)) {
					subscriber.onNext(100);
					subscriber.onCompleted();
					return;
				}
				// The prefix check also sends https uris to the http provider.
				if(uri.startsWith("http")){
				        new HttpBitmapProvider().provide(subscriber,uri,localPath);
				}else if(uri.startsWith("data:image")){
					new DataUrlBitmapProvider().provide(subscriber,uri,localPath);
				}else{
					subscriber.onError(new RuntimeException("图片无效"));
				}
			}
		}).subscribeOn(Schedulers.io()).onBackpressureBuffer().observeOn(AndroidSchedulers.mainThread());
	}

	String getFilenameWithUri(String url) {
		if(url.startsWith("file://")){
			return url.substring("file://".length());
		}else {
			File file = ImageLoader.getInstance()
					.getDiskCache().get(url);
			if (file != null)
				return file.getAbsolutePath();
			else
				return ImageLoader.getInstance()
						.getDiskCache().getDirectory().toString()
						+ File.separatorChar
						+ ImageUtils.FILE_NAME_GENERATOR.generate(uri);
		}
	}

	public String getLocalPath() {
		return localPath;
	}
}
