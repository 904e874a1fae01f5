package com.dravanex.qnble.scanner;

/**
 * Scan timing in ms: how long a scan may find nothing before it fails (0 never), after how long
 * a running scan is restarted (0 never), and the pause before the restart.
 */
public class ScanParams {
    private final long scanTimeout;
    private final long restartInterval;
    private final long restartDelay;

    private ScanParams(Builder builder) {
        this.scanTimeout = builder.scanTimeout;
        this.restartInterval = builder.restartInterval;
        this.restartDelay = builder.restartDelay;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public long getScanTimeout() {
        return scanTimeout;
    }

    public long getRestartInterval() {
        return restartInterval;
    }

    public long getRestartDelay() {
        return restartDelay;
    }

    public static class Builder {
        private long scanTimeout = 0;
        private long restartInterval = 30_000;
        private long restartDelay = 500;

        public Builder scanTimeout(long ms) {
            this.scanTimeout = ms;
            return this;
        }

        public Builder restartInterval(long ms) {
            this.restartInterval = ms;
            return this;
        }

        public Builder restartDelay(long ms) {
            this.restartDelay = ms;
            return this;
        }

        public ScanParams build() {
            return new ScanParams(this);
        }
    }
}
