/*
 * Plain holder of two text fields, an unpaid-order flag and a list of IndexData entries.
 */
package com.torravel.health.domain.measure;

import java.util.List;

public class BuyIndexData {
    public String topNotice;
    public String bottomDescription;
    public boolean isExistNotPayOrder;
    public List<IndexData> indexDataList;
}
