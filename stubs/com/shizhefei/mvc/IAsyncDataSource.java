// Stand-in for MVCHelper (com.shizhefei.mvc; not on Maven Central): a data source that loads on its own and answers through a ResponseSender.
package com.shizhefei.mvc;

public interface IAsyncDataSource<DATA> {
    RequestHandle refresh(ResponseSender<DATA> sender) throws Exception;

    RequestHandle loadMore(ResponseSender<DATA> sender) throws Exception;

    boolean hasMore();
}
