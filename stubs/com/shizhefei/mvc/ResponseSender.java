// Stand-in for MVCHelper (com.shizhefei.mvc; not on Maven Central): how an async data source hands back its data or error.
package com.shizhefei.mvc;

public interface ResponseSender<DATA> {
    void sendError(Exception exception);

    void sendData(DATA data);
}
