/*
 * Converts config state into plain maps: the four fetch settings under fixed names, and each
 * parameter as its UTF-8 bytes with a source of remote or default.
 */
package configplugin;

import configservice.ConfigInstance;
import configservice.ConfigValue;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class RemoteConfigBridge implements pluginsupport.AppPlugin {
    public static HashMap<String, Object> describeSettings(ConfigInstance config) {
        HashMap<String, Object> settings = new HashMap<>();
        settings.put("fetchTimeout", config.fetchTimeout);
        settings.put("minimumFetchInterval", config.minimumFetchInterval);
        settings.put("lastFetchTime", config.lastFetchTime);
        settings.put("lastFetchStatus", config.lastFetchStatus);
        return settings;
    }

    public static Map<String, Object> encodeParameters(Map<String, ConfigValue> values) {
        Map<String, Object> parameters = new HashMap<>();
        // Activated values are marked remote and defaults default; e.g. text "on" becomes the
        // bytes 0x6F 0x6E.
        values.forEach((key, value) -> parameters.put(key, Map.of("value",
                value.text().getBytes(StandardCharsets.UTF_8), "source", value.remote() ? "remote" : "default")));
        return parameters;
    }
}
