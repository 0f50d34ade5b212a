/*
 * Mutable holder for four app option strings, all null until set.
 */
package corebridge;

public class AppOptionsData {
    public String apiKey;
    public String appId;
    public String messagingSenderId;
    public String projectId;
}
