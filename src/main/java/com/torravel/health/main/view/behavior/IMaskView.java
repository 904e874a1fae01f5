/*
 * Holds only string key constants: a combine flag, mask data, and first and second page data.
 */
package com.torravel.health.main.view.behavior;

public interface IMaskView {
    //是否合体
    String KEY_IS_COMBINE = "key_is_combine";
    //蒙层页包的数据
    String KEY_MASK_DATAS = "key_mask_datas";

    String KEY_FIRST_PAGE_DATA = "key_first_page_data";

    String KEY_SECOND_PAGE_DATA = "key_second_page_data";
}
