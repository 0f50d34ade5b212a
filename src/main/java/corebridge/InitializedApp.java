/*
 * Mutable fields describing an initialized app, all null until assigned.
 */
package corebridge;

import java.util.Map;

public class InitializedApp {
    public String name;
    public AppOptionsData options;
    public Boolean dataCollectionEnabled;
    public Map pluginConstants;
}
