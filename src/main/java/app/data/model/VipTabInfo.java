/*
 * Describes one VIP tab: its name, a default_check string, a list of goods and a named list of
 * rights, each parsed into the given bean types.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;
import com.rabbit.modellib.data.model.VipGoodListBean;
import com.rabbit.modellib.data.model.VipLegalRightListBean;

import java.util.List;

public class VipTabInfo {

    @SerializedName("tab_name")
    public String tabName;

    @SerializedName("default_check")
    public String defaultCheck;

    @SerializedName("good_list")
    public List<VipGoodListBean> goodList;

    @SerializedName("legal_right_name")
    public String legalRightName;
    @SerializedName("legal_right_list")
    public List<VipLegalRightListBean> legalRightList;
}
