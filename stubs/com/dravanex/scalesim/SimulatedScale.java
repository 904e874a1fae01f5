/*
 * A scale in range of ScaleRadio: a subclass gives its advertisement and, if it takes connections,
 * handles writes and reads, while attach keeps the app's listener so that notifyApp and dropLink
 * can post callbacks to it through the radio's main-looper handler.
 */
package com.dravanex.scalesim;

import java.util.UUID;

/**
 * Stand-in for a physical scale in range of {@link ScaleRadio}: what it advertises and, for a
 * scale that takes connections, what it notifies and what it is sent.
 */
public abstract class SimulatedScale {
    private final String mac;
    private final String name;
    ScaleRadio radio;
    ScaleRadio.LinkListener link;

    protected SimulatedScale(String mac, String name) {
        this.mac = mac;
        this.name = name;
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }

    public int getRssi() {
        return -60;
    }

    abstract byte[] advertisement();

    boolean isConnectable() {
        return false;
    }

    void onWrite(UUID characteristic, byte[] value) {
    }

    boolean onRead(UUID characteristic) {
        return false;
    }

    ScaleRadio.Link attach(final ScaleRadio.LinkListener listener) {
        link = listener;
        radio.post(new Runnable() {
            @Override
            public void run() {
                listener.onConnected();
            }
        });
        return new ScaleRadio.Link() {
            @Override
            public void write(UUID characteristic, byte[] value) {
                onWrite(characteristic, value);
            }

            @Override
            public boolean read(UUID characteristic) {
                return onRead(characteristic);
            }

            @Override
            public void close() {
                link = null;
            }
        };
    }

    /**
     * Steps off / walks away: a connected app sees the link drop.
     */
    public void dropLink() {
        final ScaleRadio.LinkListener l = link;
        link = null;
        if (l != null && radio != null) {
            radio.post(new Runnable() {
                @Override
                public void run() {
                    l.onDisconnected();
                }
            });
        }
    }

    void notifyApp(final UUID characteristic, final byte[] value) {
        final ScaleRadio.LinkListener l = link;
        if (l != null) {
            radio.post(new Runnable() {
                @Override
                public void run() {
                    l.onNotify(characteristic, value);
                }
            });
        }
    }

    void readvertise() {
        if (radio != null) {
            radio.advertise(this);
        }
    }

    static byte checksum(byte[] b, int end) {
        byte x = 0;
        for (int i = 0; i < end; i++) {
            x ^= b[i];
        }
        return x;
    }
}
