/*
 * Pairs a config JSON object with its personalization metadata object, both fixed at construction.
 */
package configfetch;

import org.json.JSONObject;

public class ConfigSnapshot {
    public final JSONObject configs;
    public final JSONObject personalizationMetadata;

    public ConfigSnapshot(JSONObject configs, JSONObject personalizationMetadata) {
        this.configs = configs;
        this.personalizationMetadata = personalizationMetadata;
    }
}
