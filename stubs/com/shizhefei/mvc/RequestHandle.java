// Stand-in for MVCHelper (com.shizhefei.mvc; not on Maven Central): a running request that can be cancelled.
package com.shizhefei.mvc;

public interface RequestHandle {
    void cancle();

    boolean isRunning();
}
