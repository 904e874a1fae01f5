package com.dravanex.scale.decoder;

import com.dravanex.qnble.scanner.ScanDevice;

/**
 * Decodes what a kitchen scale advertises.
 */
public interface FoodDecoder {
    /**
     * @param record the whole advertisement record of {@code device}
     */
    void decode(byte[] record, ScanDevice device);
}
