package com.cmcc.btcpredictor.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StrategyTools {
    /**
     * The order of this array fixes the order of getPriceList's output and the keys
     * findStrongPoint can mark.
     */
    public static final String[] kKEYFBLQ = new String[]{
            "mbPress1", "press1", "press2", "mbSupport1", "support1", "support2",
    };

    /**
     * Marks the entries of levels that lie close to an opposite-kind level of dayLevels.
     */
    public static Map findStrongPoint(Map levels, Map<String, Double> dayLevels) {
        // Returns an empty map when dayLevels has no support1. press1 must also be present, since
        // it is unboxed together with support1.
        if (levels == null || dayLevels == null) {
            return null;
        }
        Map ret = new HashMap();
        Double support = dayLevels.get("support1");
        Double press = dayLevels.get("press1");
        if (support == null) {
            return ret;
        }
        double basic = (press + support) / 2.0f;
        // The tolerance is 0.618% of the support1/press1 midpoint. Example: a midpoint of 10000
        // gives 61.8.
        double basicm = basic * 0.00618;

        for (int i = 0; i < kKEYFBLQ.length; ++i) {
            Double t1 = (Double) levels.get(kKEYFBLQ[i]);
            boolean support_tag = kKEYFBLQ[i].contains("upport");

            if (t1 == null) {
                continue;
            }
            for (Map.Entry<String, Double> en : dayLevels.entrySet()) {
                // A support level of levels is compared only with dayLevels keys that do not
                // contain "ess", and a press level only with keys that do not contain "upport".
                // Keys containing neither are compared in both cases.
                if ((support_tag ? en.getKey().contains("ess") : en.getKey().contains("upport"))) {
                    continue; //no match
                }
                // String values are treated as 0, so they only match levels within the tolerance
                // of zero.
                Double d1 = (((Object) en.getValue()) instanceof String ? 0.0 : en.getValue()) - t1;
                d1 = (d1 > 0 ? d1 : -d1);
                if (d1 <= basicm) {
                    // The map's value is the key itself, so it works as a set of matched names.
                    ret.put(kKEYFBLQ[i], kKEYFBLQ[i]);
                }
            }
        }
        return ret;
    }

    public static String findNearest(double price, Map<String, Double> levels) {
        if (levels == null) {
            return null;
        }
        Double support = levels.get("support1");
        Double press = levels.get("press1");
        if (support != null) {

            // The tolerance is 6.18% of the press1 minus support1 range. Example: 9000 to 10000
            // gives 61.8. The first match found in map iteration order wins.
            double basicm = (press - support) * 0.0618;
            for (Map.Entry<String, Double> en : levels.entrySet()) {
                Double d1 = (((Object) en.getValue()) instanceof String ? 0.0 : en.getValue()) - price;
                d1 = (d1 > 0 ? d1 : -d1);
                if (d1 <= basicm) {
                    return en.getKey();
                }
            }
        }
        return null;
    }

    public static List getPriceList(Map priceMap) {
        List ret = new ArrayList();

        if (priceMap == null) {
            return ret;
        }

        // Missing levels are skipped, so the list can be shorter than six and has no nulls.
        for (int i = 0; i < kKEYFBLQ.length; ++i) {
            Double t = (Double) priceMap.get(kKEYFBLQ[i]);
            if (t != null) {
                ret.add(t);
            }
        }
        return ret;

    }

}
