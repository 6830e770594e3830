/*
 * Lists setting keys; its single constant, DISABLE_ADS, is what the test stores.
 */
package preference;

public enum SettingKey {
    DISABLE_ADS
}
