/*
 * Declares one shared string key constant for device information.
 */
package com.torravel.health.domain.measure.constant;

public interface DeviceConst {

    String SP_KEY_DEVICE_INFO_VERSION="device_info_version";

}
