/* Stand-in for the cloud-phone SDK's capture callback. */
package com.baidu.armvm.av;

public interface IAVcallback {
    void log(Exception e, String s);

    void log(String s);

    void onErr(String s);

    void onRequestPermission(String permission);

    void sendAVData(int msgType, int type, byte[] data);
}
