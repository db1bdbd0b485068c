// Stand-in for the push service's com.urbanairship.AirshipConfigOptions: the app's keys for the
// push host. The stand-in only keeps them; no host is contacted.
package com.urbanairship;

public class AirshipConfigOptions {

    public String developmentAppKey;
    public String developmentAppSecret;
    public String productionAppKey;
    public String productionAppSecret;
    public boolean inProduction;
    public String gcmSender;

    public String getAppKey() {
        return inProduction ? productionAppKey : developmentAppKey;
    }
}
