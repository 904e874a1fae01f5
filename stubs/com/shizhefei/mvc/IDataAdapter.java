// Stand-in for MVCHelper (com.shizhefei.mvc; not on Maven Central): the adapter side: receives each loaded page.
package com.shizhefei.mvc;

public interface IDataAdapter<DATA> {
    void notifyDataChanged(DATA data, boolean isRefresh);

    /** The data shown so far; adapters that do not keep it answer null. */
    default DATA getData() {
        return null;
    }

    boolean isEmpty();
}
