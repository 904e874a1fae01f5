// Stand-in for the Hyphenate chat SDK (com.hyphenate; a chat service that is not rebuilt): a message content kept as a local file.
package com.hyphenate.chat;

import java.io.File;

public abstract class EMFileMessageBody extends EMMessageBody {
    protected String localUrl;
    protected String remoteUrl;
    protected String fileName;

    protected EMFileMessageBody(File file) {
        localUrl = file == null ? null : file.getAbsolutePath();
        fileName = file == null ? null : file.getName();
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    /** No file server here: the remote address is the local file. */
    public String getRemoteUrl() {
        return remoteUrl != null ? remoteUrl : localUrl;
    }

    public String getFileName() {
        return fileName;
    }
}
