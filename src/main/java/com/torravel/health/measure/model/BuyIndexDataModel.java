/*
 * Holds the indicators offered for purchase, the notice texts and whether an unpaid order already
 * exists.
 */
package com.torravel.health.measure.model;

import java.util.List;

public class BuyIndexDataModel {

    public String topNotice;
    public String bottomDescription;//底部文字
    public List<IndexDataModel>indexDataModelList;
    public boolean isExistNotPayOrder;//是否存在未支付订单

}
