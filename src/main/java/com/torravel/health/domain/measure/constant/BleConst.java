package com.torravel.health.domain.measure.constant;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * The scales the bind screen lists by exact name, and the service of the IBT ("Yolanda") scales.
 */
public class BleConst {
    public static final List<String> LOCAL_SCALE_NAME_STRS = Arrays.asList(
            "QN-Scale", "QN-Scale1", "QN-HS", "QN-HS2", "QN-KS", "KitchenScale", "Yolanda-CS10C");

    public static final UUID UUID_IBT_SERVICES = UUID.fromString("0000ffb0-0000-1000-8000-00805f9b34fb");
}
