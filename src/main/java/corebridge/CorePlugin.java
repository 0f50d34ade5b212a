/*
 * toOptions returns a new holder copying the four option fields, so later field changes on either
 * object stay separate.
 */
package corebridge;

public class CorePlugin {
    public static AppOptionsData toOptions(AppOptionsData options) {
        AppOptionsData data = new AppOptionsData();
        data.apiKey = options.apiKey;
        data.appId = options.appId;
        data.messagingSenderId = options.messagingSenderId;
        data.projectId = options.projectId;
        return data;
    }
}
