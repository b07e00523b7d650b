/* Stand-in for the cloud-phone SDK's audio capture parameters. */
package com.baidu.armvm.av.audio;

public class AudioParamsBean {
    public int sampleRate;
    public int channelCount;
    public int bitRate;
    public int audioSource;
    public boolean isSaveAudioData;
}
