// Stand-in for MVCHelper (com.shizhefei.mvc; not on Maven Central): a data source that loads synchronously (run off the main thread).
package com.shizhefei.mvc;

public interface IDataSource<DATA> {
    DATA refresh() throws Exception;

    DATA loadMore() throws Exception;

    boolean hasMore();
}
