/*
 * Holds an image resource id, a name and a detail string, read and written through getters and
 * setters.
 */
package com.cmcc.btcpredictor.entity;

import com.cmcc.btcpredictor.R;

public class UserModel {
    private String detail;
    private Double id;

    public UserModel(int imageId, String imageName) {
        // Field initializers run before this body, so the passed imageId replaces the about_fill
        // default.
        this.imageId = imageId;
        this.name = imageName;
    }

    private int imageId = R.drawable.about_fill;
    private String name;

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public String getImageName() {
        return name;
    }

    public void setImageName(String imageName) {
        this.name = imageName;
    }

    public void setDetail(String detail){
        this.detail = detail;
    }
    public String getDetail(){
         // A null detail comes back as an empty string, so callers never get null here.
         return detail == null ?"":detail;
    }
}
