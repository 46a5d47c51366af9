/*
 * Holds the options handed to the face-verification SDK, fixed at construction through a builder.
 * The builder exposes only build(), so its field initialisers supply every value.
 */
package com.cytelor.tencentkit.face;

import com.webank.facelight.ui.FaceVerifyStatus;

public class FaceConfig {
    /**
     * 刷脸结果提示页
     */
    private boolean showSuccessPage;
    private boolean showFailPage;
    /**
     * 眨眼
     */
    private boolean enableCloseEyes;

    /**
     * 是否上传视频
     */
    private boolean videoUpload;

    /**
     * 是否开启微众语音
     */
    private boolean playVoice;
    /**
     * SDK配色方案，默认黑色 "black"
     */
    private String colorMode;

    /**
     * SDK对比类型，默认身份证 "idCard"
     */
    private String compareType;

    /**
     * 检测类型 动作活体或者反光活体
     */
    private String mode;



    public String getColorMode() {
        return colorMode;
    }

    public String getCompareType() {
        return compareType;
    }

    /**
     * Only the exact string "REFLECTION" maps to REFLECTION; any other value, including null or a
     * different case, falls back to ACT.
     */
    public FaceVerifyStatus.Mode getMode(){
        return "REFLECTION".equals(mode) ? FaceVerifyStatus.Mode.REFLECTION: FaceVerifyStatus.Mode.ACT;
    }

    public boolean isEnableCloseEyes() {
        return enableCloseEyes;
    }

    public boolean isPlayVoice() {
        return playVoice;
    }

    public boolean isShowFailPage() {
        return showFailPage;
    }

    public boolean isShowSuccessPage() {
        return showSuccessPage;
    }

    public boolean isVideoUpload() {
        return videoUpload;
    }

    /**
     * Private, so instances come only from FaceConfigBuilder.build(); mode is kept as text until
     * getMode() converts it.
     */
    private FaceConfig(FaceConfigBuilder builder){
        this.showSuccessPage = builder.showSuccessPage;
        this.showFailPage = builder.showFailPage;
        this.videoUpload = builder.videoUpload;
        this.enableCloseEyes = builder.enableCloseEyes;
        this.playVoice = builder.playVoice;
        this.colorMode = builder.colorMode;
        this.compareType = builder.compareType;
        this.mode = builder.mode;
    }

    /**
     * Defaults: both result pages shown, no video upload, enableCloseEyes off, voice on, colour
     * mode "black", compare type "idCard" and mode "REFLECTION".
     */
    public static class FaceConfigBuilder{
        private boolean showSuccessPage = true;
        private boolean showFailPage = true;
        private boolean videoUpload = false;
        private boolean enableCloseEyes = false;
        private boolean playVoice = true;
        private String colorMode = "black";
        private String compareType = "idCard";
        private String mode = "REFLECTION";


        public FaceConfig build(){
            return new FaceConfig(this);
        }

    }
}
