// Stand-in for DJI's Mobile SDK: how SDKManager.init links (the remote-pilot flavour: the plug-in's config for Pilot).
package dji.v5.common.register;

public class InitSettings {
    private Object pluginAppConfig;

    public InitSettings(SDKLinKMode linkMode) {
    }

    /** Pilot's PluginAPPConfig (dji.open.pilot), held for the host. */
    public Object getPluginAppConfig() {
        return pluginAppConfig;
    }

    public void setPluginAppConfig(Object pluginAppConfig) {
        this.pluginAppConfig = pluginAppConfig;
    }
}
