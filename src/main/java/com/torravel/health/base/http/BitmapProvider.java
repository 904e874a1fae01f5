/*
 * Contract for saving an image uri to a file path, emitting percent progress.
 */
package com.torravel.health.base.http;

import rx.Subscriber;

public interface BitmapProvider {
	public void provide(Subscriber<? super Integer> subscriber,String uri,String path);
}
