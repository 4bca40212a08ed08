/*
 * Response model whose feature list resultToMap flattens into a key-to-value map.
 */
package com.drabefen.fastmeetingcloud.model.configCenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 网络功能配置返回 {features:[{key, value}]}
 */
public class ConfigNetResultDto {
    private List<Feature> features;

    public static class Feature {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }

    public Map<String, String> resultToMap() {
        Map<String, String> map = new HashMap<>();
        // A null list, null entries and entries without a key are skipped rather than throwing;
        // with duplicate keys the later entry wins, and null values are kept.
        if (features != null) {
            for (Feature f : features) {
                if (f != null && f.key != null) {
                    map.put(f.key, f.value);
                }
            }
        }
        return map;
    }
}
