/*
 * Pairs an image's multipart upload part with its Base64 text so both travel together. The part
 * has the type that uploadImage accepts, and the constructor takes the part first and the text
 * second.
 */
package com.cytelor.life.commonsdk.model;

import okhttp3.MultipartBody;

public class CompressImageResult {

    private String imgBase64;
    private MultipartBody.Part part;

    public CompressImageResult(MultipartBody.Part part, String imgBase64) {
        this.part = part;
        this.imgBase64 = imgBase64;
    }

    public String getImgBase64() {
        return imgBase64;
    }

    public MultipartBody.Part getPart() {
        return part;
    }

    public void setImgBase64(String imgBase64) {
        this.imgBase64 = imgBase64;
    }

    public void setPart(MultipartBody.Part part) {
        this.part = part;
    }
}
