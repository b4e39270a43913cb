/*
 * Supplies the fixed list of report reasons, codes 1 to 6 with display labels, built once when the
 * class loads.
 */
package app.data.model;

import java.util.ArrayList;
import java.util.List;

public class ReportReason {

    public static final List<ReportReason> REASONS = new ArrayList<>();

    static {
        REASONS.add(new ReportReason(1, "骚扰信息"));
        REASONS.add(new ReportReason(2, "色情信息"));
        REASONS.add(new ReportReason(3, "性别不符"));
        REASONS.add(new ReportReason(4, "垃圾广告"));
        REASONS.add(new ReportReason(5, "盗用他人资料"));
        REASONS.add(new ReportReason(6, "诈骗"));
    }

    public int code;
    public String label;

    public ReportReason(int code, String label) {
        this.code = code;
        this.label = label;
    }

    /**
     * Returns the shared ArrayList itself, so an add or remove by one caller changes it for every
     * later caller.
     */
    public static List<ReportReason> getReasons() {
        return REASONS;
    }

    @Override
    public String toString() {
        // Code that renders a reason through toString shows its label.
        return label;
    }

    public interface ReportReasonCode {
        /**
         * CODE_0 has no entry in REASONS; codes 1 to 6 match the list.
         */
        int CODE_0 = 0;
        int CODE_1 = 1;
        int CODE_2 = 2;
        int CODE_3 = 3;
        int CODE_4 = 4;
        int CODE_5 = 5;
        int CODE_6 = 6;
    }
}
