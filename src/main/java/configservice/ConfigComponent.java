/*
 * Hands out one ConfigInstance, created on the first getDefault call under the component's lock.
 */
package configservice;

public class ConfigComponent {
    private ConfigInstance instance;

    public synchronized ConfigInstance getDefault() {
        if (instance == null) {
            instance = new ConfigInstance();
        }
        return instance;
    }
}
